/*
 * Visitor that returns an int for each scan entry kind, reached through each entry's matching
 * accept overload.
 */
package com.jalvelio.scan;

public interface IntegerScanEntryVisitor {
   int visit(ScanItem entry);

   int visit(ScanNode entry);

   int visit(ScanSymLink entry);

   int visit(ScanMount entry);

   int visit(ScanError entry);

   int visit(ScanJunction entry);
}
