/*
 * Tests the change events. accept must reach the visitor overload for each event's own type, and
 * the constructors must refuse null arguments and node index entries. Equality must hold only
 * within one event type. ChangeListBuilder and ChangeListGroupBuilder must return their items in
 * the order they were added.
 */
package com.jalvelio.change;

import com.jalvelio.common.TreePath;
import com.jalvelio.common.TreePathFactory;
import com.jalvelio.index.BaseIndexEntry;
import com.jalvelio.index.ExtraMap;
import com.jalvelio.index.IndexEntry;
import com.jalvelio.index.NodeIndexEntry;
import com.jalvelio.scan.ScanEntry;
import com.jalvelio.scan.ScanItem;
import com.google.common.collect.ImmutableList;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

public class ChangeEventTest {
   /**
    * All fixtures share the path \a\b. ScanEntryTest marks a base index entry as compatible with a
    * scan item, so the modified and unmodified events built here are valid.
    */
   private static final TreePath PATH = new TreePathFactory().create("\\a\\b");
   private static final IndexEntry INDEX = new BaseIndexEntry(PATH);
   private static final ScanEntry SCAN = new ScanItem(PATH, 1, 2, ExtraMap.empty());

   private final ChangeEvent added = new NewChangeEvent(SCAN);
   private final ChangeEvent unmodified = new UnmodifiedChangeEvent(INDEX, SCAN);
   private final ChangeEvent modified = new ModifiedChangeEvent(INDEX, SCAN);
   private final ChangeEvent removed = new RemovedChangeEvent(INDEX);

   @Test
   public void eachEventDispatchesToItsOwnOverload() {
      final List<String> seen = new ArrayList<>();
      // Each overload records its own label, so the list shows which overload ran and in what
      // order.
      final ChangeEventVisitor visitor = new ChangeEventVisitor() {
         public void visit(NewChangeEvent newChangeEvent) { seen.add("new"); }
         public void visit(UnmodifiedChangeEvent unmodifiedChangeEvent) { seen.add("unmodified"); }
         public void visit(ModifiedChangeEvent modifiedChangeEvent) { seen.add("modified"); }
         public void visit(RemovedChangeEvent removedChangeEvent) { seen.add("removed"); }
      };

      for (ChangeEvent event : ImmutableList.of(this.added, this.unmodified, this.modified, this.removed)) {
         event.accept(visitor);
      }

      // Labels must match the input order one to one. This shows each event called exactly one
      // overload.
      assertEquals(ImmutableList.of("new", "unmodified", "modified", "removed"), seen);
   }

   @Test
   public void constructorsRefuseNullAndIncompatibleEntries() {
      final IndexEntry node = new NodeIndexEntry(PATH);
      // Each lambda builds one event from a null or from a node index entry. A node entry is not
      // compatible with a scan item, so both two-argument events must refuse it.
      final List<Runnable> refused = ImmutableList.<Runnable> of(
            () -> new NewChangeEvent(null),
            () -> new RemovedChangeEvent(null),
            () -> new ModifiedChangeEvent(null, SCAN),
            () -> new ModifiedChangeEvent(INDEX, null),
            () -> new ModifiedChangeEvent(node, SCAN),
            () -> new UnmodifiedChangeEvent(null, SCAN),
            () -> new UnmodifiedChangeEvent(INDEX, null),
            () -> new UnmodifiedChangeEvent(node, SCAN));

      // The index i goes into the failure message so an accepted case can be found. A
      // NullPointerException is not caught and also fails the test, so nulls must be refused with
      // IllegalArgumentException.
      for (int i = 0; i < refused.size(); i++) {
         try {
            refused.get(i).run();
            fail("case " + i + " was accepted");
         } catch (IllegalArgumentException expected) {
         }
      }
   }

   @Test
   public void eventsAreEqualOnlyWithinTheirOwnType() {
      // A fresh base entry at the same path equals INDEX, so events compare by value, not by
      // identity.
      assertEquals(new ModifiedChangeEvent(new BaseIndexEntry(PATH), SCAN), this.modified);
      // Both orders are checked because the two types hold the same entries, and equals must stay
      // symmetric across them.
      assertNotEquals(this.modified, this.unmodified);
      assertNotEquals(this.unmodified, this.modified);
   }

   @Test
   public void buildersKeepTheOrderOfWhatWasAdded() {
      final ChangeListBuilder builder = new ChangeListBuilder();
      builder.addChange(this.removed);
      builder.addChange(this.added);
      final ChangeList first = builder.build();
      // Adding removed and then added gives that same order back; nothing is sorted by kind.
      assertEquals(ImmutableList.of(this.removed, this.added), ImmutableList.copyOf(first.getChanges()));

      // An empty change list can be built and grouped, and groups also keep their insertion order.
      final ChangeList second = new ChangeListBuilder().build();
      final ChangeListGroupBuilder groupBuilder = new ChangeListGroupBuilder();
      groupBuilder.addChangeList(second);
      groupBuilder.addChangeList(first);
      assertEquals(ImmutableList.of(second, first), ImmutableList.copyOf(groupBuilder.build().getChangeLists()));
   }
}
