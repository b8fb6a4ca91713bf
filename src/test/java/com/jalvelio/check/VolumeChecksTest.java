/*
 * Tests VolumeChecks and its two checks against stub volumes built from path texts. VolumeChecks
 * must refuse null input and concatenate issues in the order its checks were given. Duplicate
 * selections must warn about selected mount points of one volume. Cyclic selections must be found
 * in both of their cases.
 */
package com.jalvelio.check;

import com.jalvelio.common.TreePath;
import com.jalvelio.common.TreePathFactory;
import com.jalvelio.common.issue.Issue;
import com.jalvelio.scan.Device;
import com.jalvelio.scan.Volume;
import com.jalvelio.selection.SelectionModel;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class VolumeChecksTest {
   private static final TreePathFactory FACTORY = new TreePathFactory();

   /**
    * Lists.transform returns a lazy view, so each read parses the text again. The resulting paths
    * still compare equal by value.
    */
   private static List<TreePath> paths(final String... texts) {
      return Lists.transform(Arrays.asList(texts), FACTORY::create);
   }

   /**
    * Stub volume with no devices, whose mount points are parsed from the given texts.
    */
   private static Volume volume(final String name, final String... mountPoints) {
      return new Volume() {
         public String getName() { return name; }
         public Iterable<Device> getDevices() { return ImmutableList.of(); }
         public Iterable<TreePath> getMountPoints() { return paths(mountPoints); }
      };
   }

   /**
    * Lets included paths be passed as a built list and excluded ones as plain text.
    */
   private static SelectionModel selection(final List<TreePath> included, final String... excluded) {
      return new SelectionModel(included, paths(excluded));
   }

   /**
    * Writes one line per issue, with severity, key and argument list, so a whole result compares
    * as a single string.
    */
   private static String describe(final List<Issue> issues) {
      final StringBuilder text = new StringBuilder();
      for (Issue issue : issues) {
         text.append(issue.getSeverity()).append(' ').append(issue.getKey()).append(' ').append(issue.getArguments()).append('\n');
      }
      return text.toString();
   }

   @Test
   public void volumeChecksRefusesNullsAndJoinsIssuesInTheOrderOfTheChecks() {
      final VolumeChecks checks = new VolumeChecks(selection(paths("\\a")), new CheckCyclicSelections(), new CheckDuplicateSelections());

      // Both a null iterable and an iterable holding a null volume must raise
      // IllegalArgumentException.
      for (Iterable<Volume> volumes : Arrays.asList(null, Arrays.asList(volume("v", "\\a"), null))) {
         try {
            checks.check(volumes);
            fail("accepted " + volumes);
         } catch (IllegalArgumentException expected) {
         }
      }

      // Volume v is mounted at \a and at \a\b, and \a is selected. The cyclic check was passed
      // first, so its fatal issue comes before the duplicate warning.
      assertEquals("Fatal cyclic_selection_1st_case [v:\\a, v:\\a\\b]\nWarning duplicate_selection [v, \\a, \\a\\b]\n",
            describe(ImmutableList.copyOf(checks.check(ImmutableList.of(volume("v", "\\a", "\\a\\b"))))));
   }

   @Test
   public void duplicateSelectionsWarnOfEveryPairOfSelectedMountPoints() {
      final List<Volume> volumes = ImmutableList.of(volume("v", "\\a", "\\x", "\\y"));
      final CheckDuplicateSelections check = new CheckDuplicateSelections();

      // With \a\f and \y selected, the warning names \a and \y. \a is named although only \a\f
      // below it is selected, and \x, which nothing selects, is left out.
      assertEquals("Warning duplicate_selection [v, \\a, \\y]\n", describe(check.check(selection(paths("\\a\\f", "\\y")), volumes)));
      // A single selected mount point has no partner, so no warning is given.
      assertEquals("", describe(check.check(selection(paths("\\x")), volumes)));
   }

   @Test
   public void cyclicSelectionsFindBothCases() {
      final CheckCyclicSelections check = new CheckCyclicSelections();
      // The example of CheckCyclicSelections' class comment.
      final List<Volume> crossed = ImmutableList.of(volume("A", "\\a", "\\x\\y"), volume("B", "\\a\\b", "\\x"));
      // The expected chain steps from A:\a down to the selected B:\a\b, across to B's other mount
      // \x, and down to A:\x\y, which is back on A.
      assertEquals("Fatal cyclic_selection_2nd_case [[A:\\a, B:\\a\\b, B:\\x, A:\\x\\y]]\n",
            describe(check.check(selection(paths("\\a\\b")), crossed)));
      // The cycle back onto A is found two levels deep, with sibling mounts of C still to look at.
      final List<Volume> deep = ImmutableList.of(volume("A", "\\a", "\\y\\a"), volume("B", "\\a\\b", "\\x"), volume("C", "\\x\\c", "\\x\\d", "\\y"));
      // C:\x\d does not appear. Only the mounts on the path that returns to A are reported.
      assertEquals("Fatal cyclic_selection_2nd_case [[A:\\a, B:\\a\\b, B:\\x, C:\\x\\c, C:\\y, A:\\y\\a]]\n",
            describe(check.check(selection(paths("\\a")), deep)));

      final List<Volume> nested = ImmutableList.of(volume("v", "\\a", "\\a\\b"));
      // One volume mounted at \a and again below itself at \a\b gives the first case, with both
      // mount points as arguments.
      assertEquals("Fatal cyclic_selection_1st_case [v:\\a, v:\\a\\b]\n", describe(check.check(selection(paths("\\a")), nested)));
      // Excluding \a\b takes the nested mount out of the selection, so no cycle is reported.
      assertEquals("", describe(check.check(selection(paths("\\a"), "\\a\\b"), nested)));
   }
}
