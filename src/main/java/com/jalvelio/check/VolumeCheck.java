/*
 * Runs a check over a group of volumes and returns the issues it finds.
 */
package com.jalvelio.check;

import com.jalvelio.common.issue.Issue;
import com.jalvelio.scan.Volume;

public interface VolumeCheck
{
    Iterable<Issue> check(Iterable<Volume> volumes);
}
