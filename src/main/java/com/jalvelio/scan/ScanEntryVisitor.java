/*
 * Visitor with no result and one overload per scan entry kind, called back from each entry's
 * accept.
 */
package com.jalvelio.scan;

public interface ScanEntryVisitor {
   void visit(ScanItem entry);

   void visit(ScanNode entry);

   void visit(ScanSymLink entry);

   void visit(ScanMount entry);

   void visit(ScanError entry);

   void visit(ScanJunction entry);
}
