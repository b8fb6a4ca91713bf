/*
 * Tests NetworkVolume's name, mount point, devices and equality. Also tests how TreePathDecomposer
 * chooses a mount point, including an exact match and a path that no volume holds.
 */
package com.jalvelio.scan;

import com.jalvelio.common.TreePathFactory;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

public class VolumeTest {
   private final TreePathFactory factory = new TreePathFactory();

   @Test
   public void networkVolumeIsMountedAtItsOwnPath() {
      // The expected name is the last path element, share, and the mount point list holds just the
      // volume's own path.
      final NetworkVolume volume = new NetworkVolume(this.factory, "\\\\srv\\share");

      assertEquals("share", volume.getName());
      assertEquals(ImmutableList.of(this.factory.create("\\\\srv\\share")), ImmutableList.copyOf(volume.getMountPoints()));
      assertEquals(ImmutableList.of(NetworkDevice.INSTANCE), ImmutableList.copyOf(volume.getDevices()));
      // A trailing backslash adds an empty element under TreePathFactory, yet the test expects the
      // two volumes to be equal.
      assertEquals(volume, new NetworkVolume(this.factory, "\\\\srv\\share\\"));
   }

   @Test
   public void decomposerPicksTheDeepestMountPoint() {
      // Both volumes cover \a\b\c\d. The inner one must win because its mount point has more
      // elements.
      final NetworkVolume outer = new NetworkVolume(this.factory, "\\a");
      final NetworkVolume inner = new NetworkVolume(this.factory, "\\a\\b");
      final TreePathDecomposer decomposer = new TreePathDecomposer(this.factory, ImmutableList.<Volume> of(outer, inner));

      final DecomposedTreePath below = decomposer.find(this.factory.create("\\a\\b\\c\\d")).get();
      assertEquals(this.factory.create("\\a\\b"), below.getMountPoint());
      assertSame(inner, below.getVolume());
      // The remainder keeps only the elements after the mount point, c and d, so it prints with no
      // leading backslash.
      assertEquals("c\\d", below.getRelativePath().toString());

      final DecomposedTreePath exact = decomposer.find(this.factory.create("\\a\\b")).get();
      assertSame(inner, exact.getVolume());
      // An exact match leaves an empty remainder, equal to factory.create().
      assertEquals(this.factory.create(), exact.getRelativePath());

      // \z\a shares only its last element with \a, so neither mount point is a prefix and the
      // result is absent.
      final Optional<DecomposedTreePath> none = decomposer.find(this.factory.create("\\z\\a"));
      assertFalse(none.isPresent());
   }
}
