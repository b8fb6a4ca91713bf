/*
 * Runs both checks over a network share and a local disk mounted at C: and at C:\mnt\loop, and
 * prints every issue. It then splits a file path at the deepest mount point that holds it, and
 * prints the mount point, volume name and remainder when one is found.
 */
package com.jalvelio.example;

import com.jalvelio.check.CheckCyclicSelections;
import com.jalvelio.check.CheckDuplicateSelections;
import com.jalvelio.check.VolumeChecks;
import com.jalvelio.common.TreePath;
import com.jalvelio.common.TreePathFactory;
import com.jalvelio.common.issue.Issue;
import com.jalvelio.scan.DecomposedTreePath;
import com.jalvelio.scan.Device;
import com.jalvelio.scan.NetworkVolume;
import com.jalvelio.scan.TreePathDecomposer;
import com.jalvelio.scan.Volume;
import com.jalvelio.selection.SelectionModel;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

/**
 * A caller of the library: checks a selection against its volumes, then splits a path by the
 * volumes' mount points.
 */
public class Example {

   /**
    * A local disk that is mounted at two places, the second one under the first.
    */
   static class LocalVolume implements Volume {
      /**
       * The given iterable is kept as it is, not copied.
       */
      private final Iterable<TreePath> mountPoints;

      LocalVolume(final Iterable<TreePath> mountPoints) {
         this.mountPoints = mountPoints;
      }

      @Override
      public String getName() {
         return "disk";
      }

      @Override
      public Iterable<Device> getDevices() {
         return ImmutableList.of();
      }

      @Override
      public Iterable<TreePath> getMountPoints() {
         return this.mountPoints;
      }
   }

   public static void main(final String[] args) {
      final TreePathFactory factory = new TreePathFactory();
      // The share is written with a trailing backslash. VolumeTest expects such a volume to equal
      // one written without it.
      final ImmutableList<Volume> volumes = ImmutableList.of(
            new NetworkVolume(factory, "\\\\srv\\share\\"),
            new LocalVolume(ImmutableList.of(factory.create("C:"), factory.create("C:\\mnt\\loop"))));
      // C: is selected whole, so the disk's second mount at C:\mnt\loop lies inside a selected
      // mount of the same disk. VolumeChecksTest expects this layout to give
      // cyclic_selection_1st_case.
      final SelectionModel selection = new SelectionModel(
            ImmutableList.of(factory.create("C:"), factory.create("\\\\srv\\share\\docs")),
            ImmutableList.<TreePath> of());

      final VolumeChecks checks = new VolumeChecks(selection, new CheckDuplicateSelections(), new CheckCyclicSelections());
      for (Issue issue : checks.check(volumes)) {
         System.out.println(issue);
      }

      // find prefers the deeper mount point, here C:\mnt\loop over C:, which leaves notes.txt as
      // the remainder. When no mount point matches, the result is absent and nothing is printed.
      final Optional<DecomposedTreePath> split = new TreePathDecomposer(factory, volumes)
            .find(factory.create("C:\\mnt\\loop\\notes.txt"));
      if (split.isPresent()) {
         System.out.println("mount point: " + split.get().getMountPoint()
               + ", volume: " + split.get().getVolume().getName()
               + ", remainder: " + split.get().getRelativePath());
      }
   }
}
