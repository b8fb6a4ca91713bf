/*
 * Warns when one volume's selections are reached through more than one mount point. For each
 * volume, every pair of mount points whose selection model, made relative to that mount, has
 * inclusion roots produces one warning naming the volume and both paths.
 */
package com.jalvelio.check;

import com.jalvelio.common.TreePath;
import com.jalvelio.common.issue.Issue;
import com.jalvelio.scan.Volume;
import com.jalvelio.selection.SelectionModel;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class CheckDuplicateSelections implements Check
{
    @Override
    public List<Issue> check(SelectionModel selectionModel, Iterable<Volume> volumes)
    {
        List<Issue> issues = Lists.newArrayList();

        // Lets go over all volumes:
        for (Volume volume : volumes)
        {
            // Mount points are copied into a list so pairs can be addressed by index. The inner
            // loop starts at i+1, so each unordered pair is reported once: three selected mount
            // points give (0,1), (0,2) and (1,2), which is three warnings.
            final ArrayList<TreePath> paths = new ArrayList<>();
            for (TreePath path : volume.getMountPoints())
            {
                paths.add(path);
            }

            // every pair of mount points of this volume that both have selections is reported:
            for(int i = 0 ; i < paths.size(); i++)
            {
                if (!selectionModel.getRelativeSelectionModel(paths.get(i)).hasInclusionRoots()) continue;

                for (int j = i +1 ; j < paths.size(); j++)
                {
                    if (selectionModel.getRelativeSelectionModel(paths.get(j)).hasInclusionRoots())
                    {
                        issues.add(Issue.warning("duplicate_selection", volume.getName(), paths.get(i).toString(), paths.get(j).toString()));
                    }
                }
            }
        }

        return issues;
    }
}
