/*
 * Names a volume and gives its devices and its mount-point tree paths.
 */
package com.jalvelio.scan;

import com.jalvelio.common.TreePath;

public interface Volume {

    String getName();

    Iterable<Device> getDevices();

    Iterable<TreePath> getMountPoints();

}
