/*
 * Contract for path kinds that dispatch themselves to the matching ScanPathVisitor overload.
 */
package com.jalvelio.scan;

public interface ScanPath {
   void accept(ScanPathVisitor visitor);
}
