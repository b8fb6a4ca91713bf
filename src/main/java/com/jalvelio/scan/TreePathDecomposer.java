/*
 * Places a tree path on a volume by finding the deepest mount point that equals the path or is an
 * ancestor of it. The result splits the path into that mount point, its volume and the path that
 * remains below it. It is absent when no mount point matches.
 */
package com.jalvelio.scan;

import com.jalvelio.common.TreePath;
import com.jalvelio.common.TreePathFactory;
import com.google.common.base.Optional;

public class TreePathDecomposer {

    private final TreePathFactory treePathFactory;

    private final Iterable<Volume> volumes;

    public TreePathDecomposer(TreePathFactory treePathFactory, Iterable<Volume> volumes) {
        this.treePathFactory = treePathFactory;
        this.volumes = volumes;
    }

    public Optional<DecomposedTreePath> find(TreePath path) {
        Optional<DecomposedTreePath> longestMountPath = Optional.absent();

        // A mount point replaces the current best only if it has strictly more elements, so on a
        // tie the first one iterated wins.
        for (Volume volume : volumes) {
            for (TreePath mountPoint : volume.getMountPoints()) {
                if (mountPoint.equals(path)) {
                    if (!longestMountPath.isPresent()) {
                        longestMountPath = Optional.of(new DecomposedTreePath(mountPoint, volume, treePathFactory.create()));
                    } else if (longestMountPath.get().getMountPoint().getElementCount() < mountPoint.getElementCount()) {
                        longestMountPath = Optional.of(new DecomposedTreePath(mountPoint, volume,
                               path.subPath(mountPoint.getElementCount(), path.getElementCount())));
                    }
                } else if (mountPoint.isAncestorOf(path)) {
                    if (!longestMountPath.isPresent()) {
                        // The remainder drops the mount point's leading elements. For mount point
                        // [a] and path [a, b, c], subPath(1, 3) gives [b, c]. A later mount point
                        // [a, b] has 2 > 1 elements, so it replaces that result and leaves [c].
                        longestMountPath = Optional.of(new DecomposedTreePath(mountPoint, volume,
                                path.subPath(mountPoint.getElementCount(), path.getElementCount())));
                    } else if (longestMountPath.get().getMountPoint().getElementCount() < mountPoint.getElementCount()) {
                        longestMountPath = Optional.of(new DecomposedTreePath(mountPoint, volume,
                                path.subPath(mountPoint.getElementCount(), path.getElementCount())));
                    }
                }
            }
        }

        return longestMountPath;
    }

}
