/*
 * Volume for a network share, built from a name string. It strips one trailing backslash, turns
 * the rest into a tree path through the given factory, and uses that path as the volume's single
 * mount point and as the source of its name. The path alone also decides equality and hash code.
 * The only device is the shared network device singleton, so every instance reports the same
 * device list.
 */
package com.jalvelio.scan;

import com.jalvelio.common.TreePath;
import com.jalvelio.common.TreePathFactory;
import com.google.common.base.Preconditions;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

public class NetworkVolume implements Volume {
   private final Iterable<Device> devices;
   private final Iterable<TreePath> mountPoints;
   private final TreePath path;

   /**
    * The name parameter is reassigned after the trailing-separator check, so the factory only ever
    * sees the trimmed string.
    */
   public NetworkVolume(final TreePathFactory pathFactory, String name) {
      Preconditions.checkNotNull(pathFactory, "pathFactory");
      Preconditions.checkNotNull(name, "name");

      this.devices = Iterables.unmodifiableIterable(Lists.newArrayList(NetworkDevice.INSTANCE));

      // Only one trailing backslash is dropped, so for example server\share\ becomes server\share,
      // while a name ending in two backslashes keeps one. A name given with or without the
      // trailing separator therefore reaches the factory as the same string.
      if (name.endsWith("\\")) {
         name = name.substring(0, name.length() - 1);
      }

      final TreePath path = pathFactory.create(name);

      // The same path object serves as both the sole mount point and the name source, so the two
      // can never disagree.
      this.mountPoints = Iterables.unmodifiableIterable(Lists.newArrayList(path));

      this.path = path;
   }

   @Override
   public String getName() {
      return this.path.getName();
   }

   @Override
   public Iterable<Device> getDevices() {
      return this.devices;
   }

   @Override
   public Iterable<TreePath> getMountPoints() {
      return this.mountPoints;
   }

   /**
    * Equality looks only at the path, because the devices are always the singleton and the mount
    * points are derived from the path; comparing those would add nothing.
    */
   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }

      if ((o == null) || (getClass() != o.getClass())) {
         return false;
      }

      NetworkVolume that = (NetworkVolume) o;

      if (!this.path.equals(that.path)) {
         return false;
      }

      return true;
   }

   /**
    * Hashes the path alone, matching equals.
    */
   @Override
   public int hashCode() {
      return this.path.hashCode();
   }
}
