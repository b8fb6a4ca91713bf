/*
 * A group of volumes that opens, closes and builds a change list group.
 */
package com.jalvelio.scan;

import com.jalvelio.change.ChangeListGroup;

public interface VolumeGroup {

    void open();

    void close();

    ChangeListGroup computeChangeListGroup();

}
