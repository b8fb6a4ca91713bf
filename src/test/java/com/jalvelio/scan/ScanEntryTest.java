/*
 * Tests the scan entry types. Each of the six kinds must reach its own overload of all four entry
 * visitors, and the two path kinds must reach theirs in ScanPathVisitor. ScanItem must refuse a
 * negative size. isCompatible must pair each kind only with certain index entry kinds and must
 * refuse null. ScanError.forException must map exception classes to error types, keeping the
 * exception only for unrecognised ones.
 */
package com.jalvelio.scan;

import com.jalvelio.common.TreePath;
import com.jalvelio.common.TreePathFactory;
import com.jalvelio.index.BaseIndexEntry;
import com.jalvelio.index.ExtraMap;
import com.jalvelio.index.IndexEntry;
import com.jalvelio.index.LinkIndexEntry;
import com.jalvelio.index.NodeIndexEntry;
import com.jalvelio.index.PatchIndexEntry;
import com.google.common.collect.ImmutableList;
import org.junit.Test;

import java.io.IOException;
import java.nio.file.AccessDeniedException;
import java.nio.file.InvalidPathException;
import java.nio.file.NoSuchFileException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

public class ScanEntryTest {
   private static final TreePath PATH = new TreePathFactory().create("\\a\\b");
   private static final ExtraMap EXTRA = ExtraMap.empty();

   private static final ScanItem ITEM = new ScanItem(PATH, 1, 2, EXTRA);
   private static final ScanNode NODE = new ScanNode(PATH, 1, EXTRA);
   private static final ScanSymLink SYMLINK = new ScanSymLink(PATH, "t", 1, EXTRA);
   private static final ScanMount MOUNT = new ScanMount(PATH, "t", 1, EXTRA);
   private static final ScanError ERROR = new ScanError(PATH, ScanError.ErrorType.UnknownEntry, EXTRA);
   private static final ScanJunction JUNCTION = new ScanJunction(PATH, "t", 1, EXTRA);
   /**
    * ENTRIES and KINDS are parallel lists: position i of one names position i of the other. The
    * integer visitor below returns that same position.
    */
   private static final List<ScanEntry> ENTRIES = ImmutableList.of(ITEM, NODE, SYMLINK, MOUNT, ERROR, JUNCTION);
   private static final List<String> KINDS = ImmutableList.of("item", "node", "symlink", "mount", "error", "junction");

   @Test
   public void eachEntryDispatchesToItsOwnOverloadOfEveryVisitor() {
      // The plain and boolean visitors share seen, so after one entry it must hold that entry's
      // label exactly twice.
      final List<String> seen = new ArrayList<>();
      final ScanEntryVisitor plain = new ScanEntryVisitor() {
         public void visit(ScanItem entry) { seen.add("item"); }
         public void visit(ScanNode entry) { seen.add("node"); }
         public void visit(ScanSymLink entry) { seen.add("symlink"); }
         public void visit(ScanMount entry) { seen.add("mount"); }
         public void visit(ScanError entry) { seen.add("error"); }
         public void visit(ScanJunction entry) { seen.add("junction"); }
      };
      // These overloads are declared in a different order from the plain visitor's. Dispatch
      // follows the parameter type, so declaration order does not matter.
      final BooleanScanEntryVisitor bool = new BooleanScanEntryVisitor() {
         public boolean visit(ScanItem entry) { return seen.add("item"); }
         public boolean visit(ScanSymLink entry) { return seen.add("symlink"); }
         public boolean visit(ScanNode entry) { return seen.add("node"); }
         public boolean visit(ScanMount entry) { return seen.add("mount"); }
         public boolean visit(ScanError entry) { return seen.add("error"); }
         public boolean visit(ScanJunction entry) { return seen.add("junction"); }
      };
      // Returns each kind's position in ENTRIES, so the result of accept can be checked against
      // the loop index.
      final IntegerScanEntryVisitor integer = new IntegerScanEntryVisitor() {
         public int visit(ScanItem entry) { return 0; }
         public int visit(ScanNode entry) { return 1; }
         public int visit(ScanSymLink entry) { return 2; }
         public int visit(ScanMount entry) { return 3; }
         public int visit(ScanError entry) { return 4; }
         public int visit(ScanJunction entry) { return 5; }
      };
      final ObjectScanEntryVisitor<String> object = new ObjectScanEntryVisitor<String>() {
         public String visit(ScanItem entry) { return "item"; }
         public String visit(ScanSymLink entry) { return "symlink"; }
         public String visit(ScanNode entry) { return "node"; }
         public String visit(ScanMount entry) { return "mount"; }
         public String visit(ScanError entry) { return "error"; }
         public String visit(ScanJunction entry) { return "junction"; }
      };

      for (int i = 0; i < ENTRIES.size(); i++) {
         final ScanEntry entry = ENTRIES.get(i);
         entry.accept(plain);
         entry.accept(bool);
         // For the integer and object visitors, accept returns the visitor's own result, so the
         // value itself proves which overload ran.
         assertEquals(i, entry.accept(integer));
         assertEquals(KINDS.get(i), entry.accept(object));
         // A second call to any overload would show as a third label. Clearing after each entry
         // keeps every check to one entry.
         assertEquals(ImmutableList.of(KINDS.get(i), KINDS.get(i)), seen);
         seen.clear();
      }

      // The two scan path kinds have a visitor of their own with two overloads, checked apart from
      // the six entry kinds.
      final ScanPathVisitor paths = new ScanPathVisitor() {
         public void visit(ScanItemPath scanItemPath) { seen.add("item"); }
         public void visit(ScanNodePath scanNodePath) { seen.add("node"); }
      };
      new ScanItemPath().accept(paths);
      new ScanNodePath().accept(paths);
      assertEquals(ImmutableList.of("item", "node"), seen);
   }

   @Test(expected = IllegalArgumentException.class)
   public void itemRefusesNegativeSize() {
      // The same arguments as ITEM, except -1 in the size position, must throw
      // IllegalArgumentException.
      new ScanItem(PATH, 1, -1, EXTRA);
   }

   @Test
   public void entriesAreCompatibleOnlyWithTheirKindsOfIndexEntry() {
      // All four index kinds share one path, so only the kind can decide compatibility.
      final List<IndexEntry> index = ImmutableList.<IndexEntry> of(new BaseIndexEntry(PATH),
            new PatchIndexEntry(PATH), new LinkIndexEntry(PATH), new NodeIndexEntry(PATH));
      // Per entry, in the order of ENTRIES: compatible with base, patch, link, node.
      final boolean[][] expected = {
            { true, true, false, false },
            { false, false, false, true },
            { false, false, true, false },
            { false, false, false, true },
            { false, false, false, false },
            { false, false, true, false } };

      // expected[i][j] reads row i from ENTRIES and column j from index. For example, the item row
      // is true for base and patch, and the error row is false everywhere.
      for (int i = 0; i < ENTRIES.size(); i++) {
         for (int j = 0; j < index.size(); j++) {
            // The message includes the index entry's toString, which gives its class name and
            // path, so a failing pair can be identified.
            assertEquals(KINDS.get(i) + " with " + index.get(j), expected[i][j], ENTRIES.get(i).isCompatible(index.get(j)));
         }
         // Every kind, even the error kind that matches nothing, must throw
         // IllegalArgumentException on null rather than just return false.
         try {
            ENTRIES.get(i).isCompatible(null);
            fail(KINDS.get(i) + " accepted a null index entry");
         } catch (IllegalArgumentException expectedException) {
         }
      }
   }

   @Test
   public void errorForExceptionMapsEachKindOfException() {
      // Each of the three recognised exception classes maps to its own error type.
      assertEquals(ScanError.ErrorType.AccessDenied, ScanError.forException(PATH, new AccessDeniedException("x")).getError());
      assertEquals(ScanError.ErrorType.MissingEntry, ScanError.forException(PATH, new NoSuchFileException("x")).getError());
      assertEquals(ScanError.ErrorType.InvalidPath,
            ScanError.forException(PATH, new InvalidPathException("x", "bad")).getError());
      // For a recognised class the exception is not kept, so getException is absent.
      assertFalse(ScanError.forException(PATH, new AccessDeniedException("x")).getException().isPresent());

      // Any other IOException maps to the Exception type, and assertSame checks that the same
      // instance is kept.
      final IOException other = new IOException("disk");
      final ScanError error = ScanError.forException(PATH, other);
      assertEquals(ScanError.ErrorType.Exception, error.getError());
      assertSame(other, error.getException().get());

      // In this test the Exception type is reached only through forException. The public
      // constructor must refuse it with IllegalArgumentException.
      try {
         new ScanError(PATH, ScanError.ErrorType.Exception, EXTRA);
         fail("public constructor accepted the Exception type");
      } catch (IllegalArgumentException expectedException) {
      }
   }
}
