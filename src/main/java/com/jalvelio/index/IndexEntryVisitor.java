package com.jalvelio.index;

/**
 * Visitor with no result, with one overload per concrete index entry type.
 */
public interface IndexEntryVisitor {
   void visit(BaseIndexEntry entry);

   void visit(PatchIndexEntry entry);

   void visit(LinkIndexEntry entry);

   void visit(NodeIndexEntry entry);
}
