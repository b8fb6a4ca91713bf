package com.jalvelio.index;

import com.jalvelio.common.TreePath;

/**
 * Index entry for a symbolic link or a junction.
 */
public class LinkIndexEntry extends AbstractIndexEntry {

   public LinkIndexEntry(final TreePath path) {
      super(path);
   }

   @Override
   public void accept(IndexEntryVisitor visitor) {
      visitor.visit(this);
   }
}
