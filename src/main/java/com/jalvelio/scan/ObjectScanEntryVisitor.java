/*
 * Generic visitor that returns a value of type T for each scan entry kind; the entry's accept
 * passes the result straight back.
 */
package com.jalvelio.scan;

public interface ObjectScanEntryVisitor<T> {

   T visit(ScanItem entry);

   T visit(ScanSymLink entry);

   T visit(ScanNode entry);

   T visit(ScanMount entry);

   T visit(ScanError entry);

   T visit(ScanJunction entry);
}
