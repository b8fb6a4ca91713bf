/*
 * Stores two values in final fields and exposes each through a getter. Equality and hash go
 * through Guava's Objects helpers, so either side may be null.
 */
package com.jalvelio.common;

import com.google.common.base.Objects;

/**
 * Two values side by side. Equality and hashing use both.
 */
public class Pair<L, R> {
   private final L left;
   private final R right;

   public Pair(final L left, final R right) {
      this.left = left;
      this.right = right;
   }

   public L getLeft() {
      return this.left;
   }

   public R getRight() {
      return this.right;
   }

   @Override
   public boolean equals(final Object o) {
      if (this == o) {
         return true;
      }

      // Comparing getClass means a subclass of Pair never equals a plain Pair, even when both
      // values match.
      if ((o == null) || (getClass() != o.getClass())) {
         return false;
      }

      Pair<?, ?> that = (Pair<?, ?>) o;

      // Objects.equal treats two nulls as equal, so new Pair(null, "x") equals another new
      // Pair(null, "x").
      return Objects.equal(this.left, that.left) && Objects.equal(this.right, that.right);
   }

   @Override
   public int hashCode() {
      return Objects.hashCode(this.left, this.right);
   }
}
