/*
 * Marker path kind for a node; accept calls the visitor overload for this class.
 */
package com.jalvelio.scan;

public class ScanNodePath implements ScanPath {
   public ScanNodePath() {
   }

   @Override
   public void accept(ScanPathVisitor visitor) {
      visitor.visit(this);
   }
}
