package com.jalvelio.index;

/**
 * Entry of an index. accept dispatches to the visitor method for the entry's concrete type.
 */
public interface IndexEntry {
   void accept(IndexEntryVisitor visitor);
}
