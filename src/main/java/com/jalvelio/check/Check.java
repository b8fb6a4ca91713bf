package com.jalvelio.check;

import com.jalvelio.common.issue.Issue;
import com.jalvelio.scan.Volume;
import com.jalvelio.selection.SelectionModel;

import java.util.List;

/**
 * One rule that VolumeChecks runs over the selection and all volumes at once.
 */
public interface Check
{
    List<Issue> check(SelectionModel selectionModel, Iterable<Volume> volumes);
}
