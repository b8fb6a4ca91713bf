/*
 * Immutable holder that splits a tree path into three parts: a mount point, the volume behind that
 * mount point, and the remaining path relative to it.
 */
package com.jalvelio.scan;

import com.jalvelio.common.TreePath;
import com.google.common.base.Preconditions;

public class DecomposedTreePath {
   private final TreePath mountPoint;
   private final Volume volume;
   private final TreePath relativePath;

   /**
    * All three parts are required, and a null argument fails at once with a NullPointerException
    * named after the parameter, so the getters never return null.
    */
   public DecomposedTreePath(final TreePath mountPoint, final Volume volume, final TreePath relativePath) {
      Preconditions.checkNotNull(mountPoint, "mountPoint");
      Preconditions.checkNotNull(volume, "volume");
      Preconditions.checkNotNull(relativePath, "relativePath");

      this.mountPoint = mountPoint;
      this.volume = volume;
      this.relativePath = relativePath;
   }

   public TreePath getMountPoint() {
      return this.mountPoint;
   }

   public Volume getVolume() {
      return this.volume;
   }

   public TreePath getRelativePath() {
      return this.relativePath;
   }
}
