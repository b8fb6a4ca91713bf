/*
 * Gives out the volume groups as an iterable, with no other operations.
 */
package com.jalvelio.scan;

public interface VolumeSource {

    Iterable<VolumeGroup> getVolumeGroups();

}
