/*
 * Marker path kind for a file; accept calls the visitor overload for this class.
 */
package com.jalvelio.scan;

public class ScanItemPath implements ScanPath {
   public ScanItemPath() {
   }

   @Override
   public void accept(ScanPathVisitor visitor) {
      visitor.visit(this);
   }
}
