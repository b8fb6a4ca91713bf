package com.jalvelio.index;

import com.jalvelio.common.TreePath;

/**
 * Index entry for an item stored as a patch against an earlier version.
 */
public class PatchIndexEntry extends AbstractIndexEntry {

   public PatchIndexEntry(final TreePath path) {
      super(path);
   }

   @Override
   public void accept(IndexEntryVisitor visitor) {
      visitor.visit(this);
   }
}
