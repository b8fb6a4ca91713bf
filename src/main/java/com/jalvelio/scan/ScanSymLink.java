/*
 * Holds the scanned state of a symbolic link: its tree path, link target text, last-modified time
 * and extra attributes. The accept overloads let callers branch on the entry kind without casts.
 * isCompatible pairs the link only with link entries from the index. Equality and hashing use all
 * four fields, so two scans of the same unchanged link compare equal.
 */
package com.jalvelio.scan;

import com.jalvelio.common.TreePath;
import com.jalvelio.index.BaseIndexEntry;
import com.jalvelio.index.ExtraMap;
import com.jalvelio.index.IndexEntry;
import com.jalvelio.index.IndexEntryVisitor;
import com.jalvelio.index.LinkIndexEntry;
import com.jalvelio.index.NodeIndexEntry;
import com.jalvelio.index.PatchIndexEntry;
import com.google.common.base.Preconditions;

import java.util.concurrent.atomic.AtomicBoolean;

public class ScanSymLink implements ScanEntry {

    private final TreePath path;

    private final String target;

    private final long lastModified;

    private final ExtraMap extra;

    /**
     * A null path, target or extra fails here with NullPointerException from checkNotNull, while
     * lastModified is stored as given with no range check.
     */
    public ScanSymLink(TreePath path, String target, long lastModified, ExtraMap extra) {
        Preconditions.checkNotNull(path, "path must have a value");
        Preconditions.checkNotNull(target, "target must have a value");
        Preconditions.checkNotNull(extra, "extra must have a value");
        this.path = path;
        this.target = target;
        this.lastModified = lastModified;
        this.extra = extra;
    }

    /**
     * The name is read from the path on each call rather than stored, so it always agrees with
     * getPath().
     */
    public String getName() {
        return path.getName();
    }

    @Override
    public TreePath getPath() {
        return path;
    }

    public String getTarget() {
        return target;
    }

    public long getLastModified() {
        return lastModified;
    }

    public ExtraMap getExtra() {
        return extra;
    }

    /**
     * Each accept overload calls the visitor's visit overload chosen at compile time for
     * ScanSymLink and returns whatever that call yields.
     */
    @Override
    public void accept(ScanEntryVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int accept(IntegerScanEntryVisitor visitor) {
        return visitor.visit(this);
    }

    @Override
    public boolean accept(BooleanScanEntryVisitor visitor) {
        return visitor.visit(this);
    }

    @Override
    public <T> T accept(ObjectScanEntryVisitor<T> visitor) {
        return visitor.visit(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ScanSymLink scanSymLink = (ScanSymLink) o;

        // Every one of the four fields must match for two links to be equal.
        if (lastModified != scanSymLink.lastModified) return false;
        if (!path.equals(scanSymLink.path)) return false;
        if (!target.equals(scanSymLink.target)) return false;
        if (!extra.equals(scanSymLink.extra)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = path.hashCode();
        result = 31 * result + target.hashCode();
        // Folds the 64-bit time into 32 bits by XORing its high and low halves: 1L << 32 has high
        // half 1 and low half 0, so it contributes 1.
        result = 31 * result + (int) (lastModified ^ (lastModified >>> 32));
        result = 31 * result + extra.hashCode();
        return result;
    }

    @Override
    public boolean isCompatible(IndexEntry indexEntry) {
        // A null argument fails with IllegalArgumentException here, unlike the
        // NullPointerException the constructor throws.
        if (indexEntry == null) {
            throw new IllegalArgumentException("indexEntry null");
        }

        // The anonymous visitor cannot assign to a captured local, so it writes into this holder.
        // The holder starts false, so if accept calls no visit method the answer stays false.
        final AtomicBoolean result = new AtomicBoolean();

        indexEntry.accept(new IndexEntryVisitor() {
            @Override
            public void visit(BaseIndexEntry baseIndexEntry) {
                result.set(false);
            }

            @Override
            public void visit(PatchIndexEntry patchIndexEntry) {
                result.set(false);
            }

            @Override
            public void visit(LinkIndexEntry linkIndexEntry) {
                // Only a link index entry matches a scanned symlink, while base, patch and node
                // entries all give false.
                result.set(true);
            }

            @Override
            public void visit(NodeIndexEntry nodeIndexEntry) {
                result.set(false);
            }
        });

        return result.get();
    }

    @Override
    public String toString() {
        return "ScanSymLink{" +
                "path=" + path +
                ", target='" + target + '\'' +
                ", lastModified=" + lastModified +
                ", extra=" + extra +
                '}';
    }

}
