/*
 * Visitor that returns a boolean for each scan entry kind; every entry's
 * accept(BooleanScanEntryVisitor) calls the overload that matches its own class.
 */
package com.jalvelio.scan;

public interface BooleanScanEntryVisitor {

   boolean visit(ScanItem entry);

   boolean visit(ScanSymLink entry);

   boolean visit(ScanNode entry);

   boolean visit(ScanMount entry);

   boolean visit(ScanError entry);

   boolean visit(ScanJunction entry);
}
