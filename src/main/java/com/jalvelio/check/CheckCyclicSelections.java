package com.jalvelio.check;

import com.jalvelio.common.Pair;
import com.jalvelio.common.TreePath;
import com.jalvelio.common.issue.Issue;
import com.jalvelio.scan.Volume;
import com.jalvelio.selection.InclusionResult;
import com.jalvelio.selection.SelectionModel;
import com.jalvelio.selection.SelectionNode;
import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Reports fatal issues when selections follow mounts back onto a volume already visited. Example:
 * volume A is at /a and /x/y, volume B is at /a/b and /x, and the selection includes /a/b under
 * /a. The path A:/a, B:/a/b, B:/x, A:/x/y then reenters A.
 */
public class CheckCyclicSelections implements Check
{

    @Override
    public List<Issue> check(SelectionModel selectionModel, Iterable<Volume> volumes)
    {
        List<Issue> issues = Lists.newArrayList();
        // Every mount point of every volume is paired with its volume name. Pairs are compared by
        // both name and path.
        List<Pair<String, TreePath>> mountPoints = new LinkedList<>();

        for (Volume volume : volumes)
        {
            for (TreePath path : volume.getMountPoints())
            {
                mountPoints.add(new Pair<>(volume.getName(), path));
            }
        }

        search(selectionModel, mountPoints, issues);
        return issues;
    }

    private void search(SelectionModel selectionModel, List<Pair<String, TreePath>> mountPoints, List<Issue> issues)
    {
        for (Pair<String, TreePath> mount1 : mountPoints) {
            SelectionModel relativeSelectionModel = selectionModel.getRelativeSelectionModel(mount1.getRight());
            // Only mounts whose relative selection has inclusion roots can start a cycle.
            if (!relativeSelectionModel.hasInclusionRoots()) continue;
            else
            {
                for (Pair<String, TreePath> mount2 : mountPoints) {
                    // mount2 must lie under mount1's path and must not be excluded by mount1's
                    // relative selection.
                    if (mount1.equals(mount2) || !mount1.getRight().isAncestorOf(mount2.getRight())) continue;
                    else if (relativeSelectionModel.isIncluded(new SelectionNode(mount2.getRight())) == InclusionResult.No) continue;

                    // Special case where mount1 and mount2 are on same volume. This is not an everyday occurrence, so
                    // we feel comfortable dispatching an issue and moving on:
                    if (mount1.getLeft().equals(mount2.getLeft()))
                    {
                        issues.add(Issue.fatal( "cyclic_selection_1st_case",
                                mount1.getLeft()+":"+mount1.getRight() , mount2.getLeft()+":"+mount2.getRight()));
                        // After the first same-volume hit this mount1 stops scanning, and the
                        // outer loop moves on to the next mount1.
                        break;
                    }
                    else
                    {
                        // Let's start traversal:
                        ArrayList<Pair<String, TreePath>> traversedPath = Lists.newArrayList(mount1, mount2);
                        // The path starts as [mount1, mount2]. From here the search alternates two
                        // steps: jump to another mount of the same volume, then descend by path.
                        traverseOutgoingMountsForVolume(traversedPath, mountPoints, issues, mount2);
                    }
                }
            }
        }
    }

    /**
     * Tree traversal search method. It starts at some volume/mount root X and looks for *other* mounts on the same
     * volume X.
     * @param traversed traversed path up to and including this point. should be not null
     * @param mountPoints all mount points of all volumes
     * @param issues issue collector
     * @param parentVolume volume/mount where we start our search for other mounts from
     */
    private boolean traverseOutgoingMountsForVolume(List<Pair<String, TreePath>> traversed, List<Pair<String, TreePath>> mountPoints, List<Issue> issues, Pair<String, TreePath> parentVolume)
    {
        for (Pair<String, TreePath> mount : mountPoints) {
            // Mounts already on the path are skipped, so each step lengthens the path. Recursion
            // depth is therefore bounded by the number of mount points.
            if (traversed.contains(mount)) continue;
            if (!parentVolume.getLeft().equals(mount.getLeft())) continue;

            // Each branch gets its own copy, so sibling branches never share path elements.
            final ArrayList<Pair<String, TreePath>> childTraversedPath = Lists.newArrayListWithCapacity(traversed.size() + 1);
            childTraversedPath.addAll(traversed);
            childTraversedPath.add(mount);

            if (traverseDescendantMounts(childTraversedPath, mountPoints, issues, mount))
            {
                return true; // only find the very first cycle. Nothing gained from endless loops of errors
            }
        }
        return false;
    }

    /**
     * Tree traversal search method. It starts at some volume/mount X and looks for descendant mounts.
     * @param traversed traversed path up to and including this point. should be not null
     * @param mountPoints all mount points of all volumes
     * @param issues issue collector
     * @param parentMount volume/mount where we start our search for other mounts from
     */
    private boolean traverseDescendantMounts(List<Pair<String, TreePath>> traversed, List<Pair<String, TreePath>> mountPoints, List<Issue> issues, Pair<String, TreePath> parentMount)
    {
        for (Pair<String, TreePath> mount : mountPoints) {
            if (traversed.contains(mount)) continue;
            // Only mounts located under parentMount's path are descendants.
            if (!parentMount.getRight().isAncestorOf(mount.getRight())) continue;

            // Check for cycle in traversed list: any element but the last one on the same volume as this mount
            for (int i = 0; i < traversed.size() - 1; i++) {
                if (traversed.get(i).getLeft().equals(mount.getLeft()))
                {
                    // This appends to the list passed in. Callers always pass a fresh copy, so no
                    // sibling branch sees it.
                    traversed.add(mount); // final element
                    // Arrays.deepToString prints the whole path, first mount to the reentering
                    // one, as "[volume:path, ...]".
                    issues.add(Issue.fatal( "cyclic_selection_2nd_case",
                            Arrays.deepToString(Lists.transform(traversed, new Function<Pair<String, TreePath>, Object>()
                            {
                                @Nullable
                                @Override
                                public String apply(@Nullable Pair<String, TreePath> input)
                                {
                                    if (input == null) return "";
                                    return input.getLeft() + ":" + input.getRight();
                                }
                            }).toArray())));
                    return true;
                }
            }

            // Nothing bad so far, let's step down (continue recursion):
            final ArrayList<Pair<String, TreePath>> childTraversedPath = Lists.newArrayListWithCapacity(traversed.size() + 1);
            childTraversedPath.addAll(traversed);
            childTraversedPath.add(mount);
            if (traverseOutgoingMountsForVolume(childTraversedPath, mountPoints, issues, mount))
            {
                return true;
            }
        }
        return false;
    }

}
