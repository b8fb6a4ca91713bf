package com.jalvelio.selection;

import com.jalvelio.common.TreePath;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

/**
 * The backup selection: absolute paths that are included and paths that are excluded. A node is
 * included when the deepest of these paths at or above it is an included one.
 */
public class SelectionModel {
   private final ImmutableSet<TreePath> includedPaths;
   private final ImmutableSet<TreePath> excludedPaths;

   public SelectionModel(final Iterable<TreePath> includedPaths, final Iterable<TreePath> excludedPaths) {
      Preconditions.checkNotNull(includedPaths, "includedPaths");
      Preconditions.checkNotNull(excludedPaths, "excludedPaths");

      this.includedPaths = ImmutableSet.copyOf(includedPaths);
      this.excludedPaths = ImmutableSet.copyOf(excludedPaths);
   }

   public boolean hasInclusionRoots() {
      return !this.includedPaths.isEmpty();
   }

   public InclusionResult isIncluded(final SelectionNode node) {
      Preconditions.checkNotNull(node, "node");

      final TreePath path = node.getPath();

      // On a tie, the same path both included and excluded, the exclusion wins.
      if (deepestAtOrAbove(this.includedPaths, path) > deepestAtOrAbove(this.excludedPaths, path)) {
         return InclusionResult.Yes;
      }

      for (TreePath includedPath : this.includedPaths) {
         if (path.isAncestorOf(includedPath)) {
            return InclusionResult.Partial;
         }
      }

      return InclusionResult.No;
   }

   /**
    * The selection as it applies to the subtree at path: the included and excluded paths at or
    * below it, and path itself as included when it is included here. Paths stay absolute.
    */
   public SelectionModel getRelativeSelectionModel(final TreePath path) {
      Preconditions.checkNotNull(path, "path");

      final ImmutableSet.Builder<TreePath> included = ImmutableSet.builder();

      if (isIncluded(new SelectionNode(path)) == InclusionResult.Yes) {
         included.add(path);
      }

      return new SelectionModel(included.addAll(atOrBelow(this.includedPaths, path)).build(),
            atOrBelow(this.excludedPaths, path));
   }

   private static int deepestAtOrAbove(final Iterable<TreePath> paths, final TreePath path) {
      int deepest = -1;

      for (TreePath candidate : paths) {
         if (candidate.equals(path) || candidate.isAncestorOf(path)) {
            deepest = Math.max(deepest, candidate.getElementCount());
         }
      }

      return deepest;
   }

   private static ImmutableSet<TreePath> atOrBelow(final Iterable<TreePath> paths, final TreePath path) {
      final ImmutableSet.Builder<TreePath> result = ImmutableSet.builder();

      for (TreePath candidate : paths) {
         if (candidate.equals(path) || path.isAncestorOf(candidate)) {
            result.add(candidate);
         }
      }

      return result.build();
   }
}
