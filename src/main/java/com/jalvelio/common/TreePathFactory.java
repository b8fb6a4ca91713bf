package com.jalvelio.common;

import com.google.common.base.Preconditions;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;

/**
 * Makes paths from backslash-separated text. Empty elements are kept, so "\\srv\share" and a
 * trailing backslash come back unchanged from toString.
 */
public class TreePathFactory {

   public TreePath create(final String text) {
      Preconditions.checkNotNull(text, "text");

      return new TreePath(ImmutableList.copyOf(Splitter.on('\\').split(text)));
   }

   /**
    * The empty path, with no elements.
    */
   public TreePath create() {
      return new TreePath(ImmutableList.<String> of());
   }
}
