package com.jalvelio.index;

import com.jalvelio.common.TreePath;
import com.google.common.base.Preconditions;

/**
 * Index entry for a symbolic link or a junction.
 */
public class LinkIndexEntry implements IndexEntry {
   private final TreePath path;

   public LinkIndexEntry(final TreePath path) {
      Preconditions.checkNotNull(path, "path must have a value");

      this.path = path;
   }

   @Override
   public void accept(IndexEntryVisitor visitor) {
      visitor.visit(this);
   }

   @Override
   public boolean equals(final Object o) {
      if (this == o) {
         return true;
      }

      if ((o == null) || (getClass() != o.getClass())) {
         return false;
      }

      return this.path.equals(((LinkIndexEntry) o).path);
   }

   @Override
   public int hashCode() {
      return this.path.hashCode();
   }

   @Override
   public String toString() {
      return "LinkIndexEntry{path=" + this.path + '}';
   }
}
