/*
 * Scan entry for a directory-like node, holding its path, its modification time and its extra map,
 * with no size. It dispatches itself to each visitor flavour and compares and hashes by all three
 * fields. Among index entry kinds it reports itself compatible only with node entries.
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

public class ScanNode implements ScanEntry {
   private final TreePath path;
   private final long lastModified;
   private final ExtraMap extra;

   /**
    * Path and extra must be non-null, or a NullPointerException is thrown; lastModified is stored
    * with no range check.
    */
   public ScanNode(final TreePath path, final long lastModified, final ExtraMap extra) {
      Preconditions.checkNotNull(path, "path must have a value");
      Preconditions.checkNotNull(extra, "extra must have a value");

      this.path = path;
      this.lastModified = lastModified;
      this.extra = extra;
   }

   @Override
   public String getName() {
      return this.path.getName();
   }

   @Override
   public TreePath getPath() {
      return this.path;
   }

   public long getLastModified() {
      return this.lastModified;
   }

   @Override
   public ExtraMap getExtra() {
      return this.extra;
   }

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
   public boolean equals(final Object o) {
      if (this == o) {
         return true;
      }

      // The getClass test means a node never equals a mount, even though both match node index
      // entries.
      if ((o == null) || (getClass() != o.getClass())) {
         return false;
      }

      ScanNode scanNode = (ScanNode) o;

      // Checks the same three fields that hashCode mixes, so equal nodes always hash equally.
      if (this.lastModified != scanNode.lastModified) {
         return false;
      }

      if (!this.path.equals(scanNode.path)) {
         return false;
      }

      if (!this.extra.equals(scanNode.extra)) {
         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      int result = this.path.hashCode();
      // Xors the high and low halves of the time before the int cast; for example, 0x1_0000_0001
      // yields 0.
      result = 31 * result + (int) (this.lastModified ^ (this.lastModified >>> 32));
      result = 31 * result + this.extra.hashCode();
      return result;
   }

   /**
    * A null argument throws IllegalArgumentException. Otherwise the flag starts false, and only a
    * node index entry sets it to true, so file and link index entries are reported as mismatches
    * for this path.
    */
   @Override
   public boolean isCompatible(final IndexEntry indexEntry) {
      if (indexEntry == null) {
         throw new IllegalArgumentException("indexEntry null");
      }

      final AtomicBoolean result = new AtomicBoolean();

      indexEntry.accept(new IndexEntryVisitor() {
         @Override
         public void visit(BaseIndexEntry entry) {
            result.set(false);
         }

         @Override
         public void visit(PatchIndexEntry entry) {
            result.set(false);
         }

         @Override
         public void visit(LinkIndexEntry entry) {
            result.set(false);
         }

         @Override
         public void visit(NodeIndexEntry entry) {
            result.set(true);
         }
      });

      return result.get();
   }

   @Override
   public String toString() {
      return "ScanNode{" +
            "path=" + getPath() +
            ", lastModified=" + this.lastModified +
            ", extra=" + this.extra +
            '}';
   }
}
