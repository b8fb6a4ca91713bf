/*
 * Scan entry for a junction, holding its path, its target as a raw string, its modification time
 * and its extra map. It dispatches itself to each visitor flavour and compares and hashes by all
 * four fields. Among index entry kinds it reports itself compatible only with link entries, unlike
 * a mount, which carries the same fields.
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

public class ScanJunction implements ScanEntry {
   private final TreePath path;
   private final String target;
   private final long lastModified;
   private final ExtraMap extra;

   /**
    * Path, target and extra must be non-null, or a NullPointerException is thrown; an empty target
    * string and any lastModified value are accepted unchecked.
    */
   public ScanJunction(final TreePath path, final String target, final long lastModified, final ExtraMap extra) {
      Preconditions.checkNotNull(path, "path must have a value");
      Preconditions.checkNotNull(target, "target must have a value");
      Preconditions.checkNotNull(extra, "extra must have a value");

      this.path = path;
      this.target = target;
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

   public String getTarget() {
      return this.target;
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

   /**
    * The getClass test keeps a junction from ever equalling a mount, even when path, target, time
    * and extra all match.
    */
   @Override
   public boolean equals(final Object o) {
      if (this == o) {
         return true;
      }

      if ((o == null) || (getClass() != o.getClass())) {
         return false;
      }

      ScanJunction that = (ScanJunction) o;

      if (this.lastModified != that.lastModified) {
         return false;
      }

      if (!this.path.equals(that.path)) {
         return false;
      }

      // Targets compare as plain strings, so two spellings of the same location count as different
      // junctions.
      if (!this.target.equals(that.target)) {
         return false;
      }

      if (!this.extra.equals(that.extra)) {
         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Mixes path, target, time and extra in the same order for every instance, so equal
      // junctions always hash equally.
      int result = this.path.hashCode();
      result = 31 * result + this.target.hashCode();
      // Xors the high and low halves of the time before the int cast, so both halves affect the
      // hash; for example, 0x1_0000_0000 becomes 1.
      result = 31 * result + (int) (this.lastModified ^ (this.lastModified >>> 32));
      result = 31 * result + this.extra.hashCode();
      return result;
   }

   /**
    * A null argument throws IllegalArgumentException. Otherwise the flag starts false, and only a
    * link index entry sets it to true through the dispatched overload.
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

         // The only kind that matches a junction, so a junction scanned where the index holds a
         // file or a node is reported as incompatible.
         @Override
         public void visit(LinkIndexEntry entry) {
            result.set(true);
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
      return "ScanJunction{" +
            "path=" + this.path +
            ", target='" + this.target + '\'' +
            ", lastModified=" + this.lastModified +
            ", extra=" + this.extra +
            '}';
   }
}
