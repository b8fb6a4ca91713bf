/*
 * Wraps an immutable map of attribute names to values. The constructor is private, so the shared
 * empty instance is the only one this class creates.
 */
package com.jalvelio.index;

import com.google.common.collect.ImmutableMap;

/**
 * The extra attributes that a scan or index entry carries, by name.
 */
public class ExtraMap {
   /**
    * One shared instance. empty() returns it on every call, so empty maps are equal both by
    * reference and by content.
    */
   private static final ExtraMap EMPTY = new ExtraMap(ImmutableMap.<String, String> of());

   private final ImmutableMap<String, String> extras;

   private ExtraMap(final ImmutableMap<String, String> extras) {
      this.extras = extras;
   }

   public static ExtraMap empty() {
      return EMPTY;
   }

   @Override
   public boolean equals(final Object o) {
      if (this == o) {
         return true;
      }

      if ((o == null) || (getClass() != o.getClass())) {
         return false;
      }

      ExtraMap that = (ExtraMap) o;

      // Compares the maps' contents, not their identity.
      return this.extras.equals(that.extras);
   }

   @Override
   public int hashCode() {
      return this.extras.hashCode();
   }

   @Override
   public String toString() {
      return "ExtraMap" + this.extras;
   }
}
