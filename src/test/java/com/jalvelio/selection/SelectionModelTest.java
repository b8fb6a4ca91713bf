/*
 * Tests how SelectionModel decides inclusion from the deepest included or excluded path. Also
 * tests how getRelativeSelectionModel narrows a model to one subtree.
 */
package com.jalvelio.selection;

import com.jalvelio.common.TreePathFactory;
import com.google.common.collect.ImmutableList;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SelectionModelTest {
   private final TreePathFactory factory = new TreePathFactory();
   // Includes \a, but not \a\b, and again \a\b\c.
   private final SelectionModel model = new SelectionModel(
         ImmutableList.of(this.factory.create("\\a"), this.factory.create("\\a\\b\\c")),
         ImmutableList.of(this.factory.create("\\a\\b")));

   private InclusionResult included(final SelectionModel selectionModel, final String path) {
      return selectionModel.isIncluded(new SelectionNode(this.factory.create(path)));
   }

   @Test
   public void theDeepestIncludedOrExcludedPathDecides() {
      assertEquals(InclusionResult.Yes, included(this.model, "\\a"));
      // For \a\x the deepest inclusion is \a at 2 elements, and no exclusion lies above, so the
      // result is Yes.
      assertEquals(InclusionResult.Yes, included(this.model, "\\a\\x"));
      // For \a\b the exclusion at 3 elements beats \a at 2, but \a\b\c lies below, so the result
      // is Partial.
      assertEquals(InclusionResult.Partial, included(this.model, "\\a\\b"));
      // For \a\b\d the exclusion at 3 elements wins and nothing included lies below, so the result
      // is No.
      assertEquals(InclusionResult.No, included(this.model, "\\a\\b\\d"));
      // For \a\b\c\d the inclusion \a\b\c at 4 elements beats the exclusion at 3, so the result is
      // Yes.
      assertEquals(InclusionResult.Yes, included(this.model, "\\a\\b\\c\\d"));
      // The path made from empty text is a proper prefix of both included paths, and nothing lies
      // at or above it, so the result is Partial.
      assertEquals(InclusionResult.Partial, included(this.model, ""));
      assertEquals(InclusionResult.No, included(this.model, "\\z"));
   }

   @Test
   public void relativeModelKeepsWhatAppliesToTheSubtree() {
      // \a\x is included through \a, so the narrowed model gets \a\x itself as an inclusion root.
      final SelectionModel underInclusion = this.model.getRelativeSelectionModel(this.factory.create("\\a\\x"));
      assertTrue(underInclusion.hasInclusionRoots());
      assertEquals(InclusionResult.Yes, included(underInclusion, "\\a\\x\\y"));

      // \a\b is excluded, so it is not added as a root. Only \a\b\c from the inclusions and \a\b
      // from the exclusions are kept.
      final SelectionModel aboveInclusion = this.model.getRelativeSelectionModel(this.factory.create("\\a\\b"));
      assertTrue(aboveInclusion.hasInclusionRoots());
      assertEquals(InclusionResult.Partial, included(aboveInclusion, "\\a\\b"));
      assertEquals(InclusionResult.No, included(aboveInclusion, "\\a\\b\\d"));
      assertEquals(InclusionResult.Yes, included(aboveInclusion, "\\a\\b\\c"));

      // Neither \a\b\d nor \z is included, and nothing included lies below either one, so both
      // narrowed models are left with no inclusion roots.
      assertFalse(this.model.getRelativeSelectionModel(this.factory.create("\\a\\b\\d")).hasInclusionRoots());
      assertFalse(this.model.getRelativeSelectionModel(this.factory.create("\\z")).hasInclusionRoots());
   }
}
