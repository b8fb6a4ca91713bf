/*
 * Wraps a non-null path that SelectionModel.isIncluded reads back through getPath.
 */
package com.jalvelio.selection;

import com.jalvelio.common.TreePath;
import com.google.common.base.Preconditions;

/**
 * A path whose inclusion a SelectionModel decides.
 */
public class SelectionNode {
   private final TreePath path;

   public SelectionNode(final TreePath path) {
      // A null path fails here at once, not later inside isIncluded.
      Preconditions.checkNotNull(path, "path must have a value");

      this.path = path;
   }

   public TreePath getPath() {
      return this.path;
   }
}
