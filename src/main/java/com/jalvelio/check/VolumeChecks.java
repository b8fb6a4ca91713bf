/*
 * Runs a fixed list of Checks against one SelectionModel and merges their issues into a single
 * iterable, ordered as the checks were passed to the constructor.
 */
package com.jalvelio.check;

import com.jalvelio.common.issue.Issue;
import com.jalvelio.scan.Volume;
import com.jalvelio.selection.SelectionModel;
import com.google.common.base.Preconditions;
import com.google.common.collect.Iterables;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VolumeChecks implements VolumeCheck
{
    private final List<Check> checkList;
    private final SelectionModel selectionModel;

    public VolumeChecks(SelectionModel selectionModel, Check... checks)
    {
        Preconditions.checkNotNull(selectionModel, "selectionModel");
        Preconditions.checkNotNull(checks, "checks");
        this.selectionModel = selectionModel;
        this.checkList = Arrays.asList(checks);
    }

    @Override
    public Iterable<Issue> check(Iterable<Volume> volumes)
    {
        if (volumes == null) throw new IllegalArgumentException("volumes may not be null");
        // The volumes are iterated here for validation and again by every check, so the iterable
        // must support repeated iteration.
        for (Volume volume : volumes) if (volume == null) throw new IllegalArgumentException("volume elements may not be null");
        
        Iterable<Issue> issues = Collections.emptyList();

        for (Check check : checkList)
        {
            // Each check runs immediately, but concat only chains views of the results; with no
            // checks, the result remains the empty list.
            issues = Iterables.concat(issues, check.check(selectionModel, volumes));
        }

        return issues;
    }
}
