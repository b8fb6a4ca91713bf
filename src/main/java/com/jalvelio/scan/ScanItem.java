/*
 * Scan entry for a regular file, holding its path, modification time, non-negative size and extra
 * map. It dispatches itself to each visitor flavour and compares and hashes by all four fields. It
 * reports itself compatible with base and patch index entries but not with link or node entries.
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

public class ScanItem implements ScanEntry {
   private final TreePath path;
   private final long lastModified;
   private final long size;
   private final ExtraMap extra;

   /**
    * Size must be zero or more, or IllegalArgumentException is thrown; lastModified is stored as
    * given, with no range check.
    */
   public ScanItem(final TreePath path, final long lastModified, final long size, final ExtraMap extra) {
      Preconditions.checkNotNull(path, "path must have a value");
      Preconditions.checkNotNull(extra, "extra must have a value");
      Preconditions.checkArgument(size >= 0, "size must be non-negative");

      this.path = path;
      this.lastModified = lastModified;
      this.size = size;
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

   public long getSize() {
      return this.size;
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

      if ((o == null) || (getClass() != o.getClass())) {
         return false;
      }

      ScanItem scanItem = (ScanItem) o;

      // Checks the same four fields that hashCode mixes, which keeps hashes equal for equal items.
      if (this.lastModified != scanItem.lastModified) {
         return false;
      }

      if (this.size != scanItem.size) {
         return false;
      }

      if (!this.path.equals(scanItem.path)) {
         return false;
      }

      if (!this.extra.equals(scanItem.extra)) {
         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      int result;
      result = this.path.hashCode();
      // Folds each 64-bit value into 32 bits by xoring its high and low halves; for example,
      // 0x1_0000_0001 becomes 1 ^ 1 = 0 in the low word, so the int cast yields 0.
      result = 31 * result + (int) (this.lastModified ^ (this.lastModified >>> 32));
      result = 31 * result + (int) (this.size ^ (this.size >>> 32));
      result = 31 * result + this.extra.hashCode();
      return result;
   }

   /**
    * A null argument throws IllegalArgumentException. Otherwise the index entry's accept chooses
    * one overload below, and that overload sets the result.
    */
   @Override
   public boolean isCompatible(final IndexEntry indexEntry) {
      if (indexEntry == null) {
         throw new IllegalArgumentException("indexEntry null");
      }

      // The flag starts false, so if accept were to reach none of the overloads, the item would
      // count as incompatible.
      final AtomicBoolean result = new AtomicBoolean();

      indexEntry.accept(new IndexEntryVisitor() {
         @Override
         public void visit(BaseIndexEntry entry) {
            result.set(true);
         }

         @Override
         public void visit(PatchIndexEntry entry) {
            result.set(true);
         }

         // Link and node index entries do not fit a file item, so both yield false.
         @Override
         public void visit(LinkIndexEntry entry) {
            result.set(false);
         }

         @Override
         public void visit(NodeIndexEntry entry) {
            result.set(false);
         }
      });

      return result.get();
   }

   @Override
   public String toString() {
      return "ScanItem{" +
            "path=" + this.path +
            ", lastModified=" + this.lastModified +
            ", size=" + this.size +
            ", extra=" + this.extra +
            '}';
   }
}
