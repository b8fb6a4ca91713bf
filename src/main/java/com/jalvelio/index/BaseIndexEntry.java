package com.jalvelio.index;

import com.jalvelio.common.TreePath;

/**
 * Index entry for an item as stored in full.
 */
public class BaseIndexEntry extends AbstractIndexEntry {

   public BaseIndexEntry(final TreePath path) {
      super(path);
   }

   @Override
   public void accept(IndexEntryVisitor visitor) {
      visitor.visit(this);
   }
}
