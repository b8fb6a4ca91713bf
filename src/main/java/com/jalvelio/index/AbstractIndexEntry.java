package com.jalvelio.index;

import com.jalvelio.common.TreePath;
import com.google.common.base.Preconditions;

/**
 * The path that an index entry indexes. Equality needs the exact class as well as the path, so
 * entries of two kinds at one path are never equal.
 */
abstract class AbstractIndexEntry implements IndexEntry {
   private final TreePath path;

   AbstractIndexEntry(final TreePath path) {
      Preconditions.checkNotNull(path, "path must have a value");

      this.path = path;
   }

   @Override
   public boolean equals(final Object o) {
      if (this == o) {
         return true;
      }

      if ((o == null) || (getClass() != o.getClass())) {
         return false;
      }

      return this.path.equals(((AbstractIndexEntry) o).path);
   }

   @Override
   public int hashCode() {
      return this.path.hashCode();
   }

   @Override
   public String toString() {
      return getClass().getSimpleName() + "{path=" + this.path + '}';
   }
}
