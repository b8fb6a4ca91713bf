/*
 * Scan entry recording that a path could not be scanned as expected. The error is either the
 * Exception kind, which keeps the causing exception, or one of the classified kinds, which keep
 * none; the two constructors enforce that split. The static forException factories map I/O and
 * invalid-path failures onto these kinds, always with an empty extra map. An error matches no
 * index entry kind, takes part in visitor dispatch like the other entries, and compares by all
 * four fields.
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
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.nio.file.AccessDeniedException;
import java.nio.file.InvalidPathException;
import java.nio.file.NoSuchFileException;
import java.util.concurrent.atomic.AtomicBoolean;

public class ScanError implements ScanEntry {
   private final TreePath path;
   private final ErrorType error;
   /**
    * Present exactly when error is Exception; each constructor sets the pair together, so callers
    * can rely on getException being absent for every classified kind.
    */
   private final Optional<Exception> exception;
   private final ExtraMap extra;

   /**
    * Classified failure kinds; only Exception is paired with a stored exception, and every other
    * kind must go through the public constructor.
    */
   public enum ErrorType {
      Exception,
      ItemInsteadOfNode,
      SymlinkInsteadOfNode,
      NodeInsteadOfItem,
      JunctionInsteadOfItem,
      MountInsteadOfItem,
      UnknownEntry,
      MissingEntry,
      MissingNode,
      MissingItem,
      AccessDenied,
      InvalidPath
   }

   /**
    * Private, so an Exception-kind error can only be made inside this class, which is what
    * forException does for I/O failures it cannot map to a specific kind.
    */
   private ScanError(final TreePath path, final Exception exception, final ExtraMap extra) {
      Preconditions.checkNotNull(path, "path must have a value");
      Preconditions.checkNotNull(exception, "exception must have a value");
      Preconditions.checkNotNull(extra, "extra must have a value");

      this.path = path;
      this.error = ErrorType.Exception;
      this.extra = extra;
      this.exception = Optional.<Exception> of(exception);
   }

   /**
    * Rejects the Exception kind with IllegalArgumentException, because that kind must carry an
    * exception and only the private constructor accepts one.
    */
   public ScanError(final TreePath path, final ErrorType error, final ExtraMap extra) {
      Preconditions.checkNotNull(path, "path must have a value");
      Preconditions.checkNotNull(error, "error must have a value");
      Preconditions.checkNotNull(extra, "extra must have a value");
      Preconditions.checkArgument(error != ErrorType.Exception, "use constructor with exception");

      this.path = path;
      this.error = error;
      this.exception = Optional.<Exception> absent();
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

   public ErrorType getError() {
      return this.error;
   }

   public Optional<Exception> getException() {
      return this.exception;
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
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }

      // The getClass test rather than instanceof means an instance of any subclass never equals a
      // plain ScanError.
      if ((o == null) || (this.getClass() != o.getClass())) {
         return false;
      }

      ScanError scanError = (ScanError) o;

      if (this.error != scanError.error) {
         return false;
      }

      if (!this.path.equals(scanError.path)) {
         return false;
      }

      // Optional equality compares the wrapped exceptions, and exceptions usually compare by
      // identity, so two Exception-kind errors for the same path are equal only when they hold the
      // same exception object.
      if (!this.exception.equals(scanError.exception)) {
         return false;
      }

      if (!this.extra.equals(scanError.extra)) {
         return false;
      }

      return true;
   }

   /**
    * Mixes the same four fields that equals compares, using the multiply-by-31 scheme, so equal
    * errors always get equal hashes.
    */
   @Override
   public int hashCode() {
      int result = this.path.hashCode();
      result = 31 * result + this.error.hashCode();
      result = 31 * result + this.exception.hashCode();
      result = 31 * result + this.extra.hashCode();
      return result;
   }

   /**
    * Every index entry kind yields false, so an error entry is never compatible with any index
    * entry. A null argument throws IllegalArgumentException before any dispatch.
    */
   @Override
   public boolean isCompatible(final IndexEntry indexEntry) {
      if (indexEntry == null) {
         throw new IllegalArgumentException("indexEntry null");
      }

      // The AtomicBoolean works as a mutable holder that the anonymous visitor can write to, since
      // the visitor cannot assign a local variable; it starts false.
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
            result.set(false);
         }
      });

      return result.get();
   }

   @Override
   public String toString() {
      return "ScanError{" +
            "path=" + getPath() +
            ", error=" + this.error +
            ", exception=" + this.exception +
            ", extra=" + this.extra +
            '}';
   }

   /**
    * Maps an I/O failure to an error entry. Access-denied and no-such-file become their dedicated
    * kinds and drop the exception, while any other IOException is wrapped whole as the Exception
    * kind.
    */
   static public ScanError forException(final TreePath path, final IOException exception) {
      Preconditions.checkNotNull(path, "path");
      Preconditions.checkNotNull(exception, "exception");

      // Both checked types are separate FileSystemException subclasses and neither extends the
      // other, so the order of the two tests does not change the outcome.
      if (exception instanceof AccessDeniedException) {
         return new ScanError(path, ErrorType.AccessDenied, ExtraMap.empty());
      }
      else if (exception instanceof NoSuchFileException) {
         return new ScanError(path, ErrorType.MissingEntry, ExtraMap.empty());
      }
      else {
         return new ScanError(path, exception, ExtraMap.empty());
      }
   }

   /**
    * An invalid path always maps to the InvalidPath kind, and the exception's message and details
    * are not kept.
    */
   static public ScanError forException(final TreePath path, final InvalidPathException exception) {
      Preconditions.checkNotNull(path, "path");
      Preconditions.checkNotNull(exception, "exception");

      return new ScanError(path, ErrorType.InvalidPath, ExtraMap.empty());
   }
}
