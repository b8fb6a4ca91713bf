package com.jalvelio.common;

import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

/**
 * Immutable path of string elements. Paths are made by TreePathFactory; toString joins the
 * elements with backslashes, giving back the text the path was made from.
 */
public class TreePath {
   private final ImmutableList<String> elements;

   TreePath(final ImmutableList<String> elements) {
      Preconditions.checkNotNull(elements, "elements");

      this.elements = elements;
   }

   /**
    * The last element, or "" for the empty path.
    */
   public String getName() {
      return this.elements.isEmpty() ? "" : this.elements.get(this.elements.size() - 1);
   }

   public int getElementCount() {
      return this.elements.size();
   }

   /**
    * True only for a proper prefix: a path is not its own ancestor.
    */
   public boolean isAncestorOf(final TreePath path) {
      Preconditions.checkNotNull(path, "path");

      return (this.elements.size() < path.elements.size())
            && this.elements.equals(path.elements.subList(0, this.elements.size()));
   }

   /**
    * The elements from from to to - 1.
    */
   public TreePath subPath(final int from, final int to) {
      return new TreePath(this.elements.subList(from, to));
   }

   @Override
   public boolean equals(final Object o) {
      if (this == o) {
         return true;
      }

      if ((o == null) || (getClass() != o.getClass())) {
         return false;
      }

      TreePath that = (TreePath) o;

      return this.elements.equals(that.elements);
   }

   @Override
   public int hashCode() {
      return this.elements.hashCode();
   }

   @Override
   public String toString() {
      return Joiner.on('\\').join(this.elements);
   }
}
