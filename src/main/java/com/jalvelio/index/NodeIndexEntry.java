package com.jalvelio.index;

import com.jalvelio.common.TreePath;

/**
 * Index entry for a node or a mount.
 */
public class NodeIndexEntry extends AbstractIndexEntry {

   public NodeIndexEntry(final TreePath path) {
      super(path);
   }

   @Override
   public void accept(IndexEntryVisitor visitor) {
      visitor.visit(this);
   }
}
