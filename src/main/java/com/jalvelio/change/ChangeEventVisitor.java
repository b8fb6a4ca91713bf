/*
 * Double dispatch target: each change event's accept calls the visit overload matching its own
 * class.
 */
package com.jalvelio.change;

public interface ChangeEventVisitor
{
    void visit(NewChangeEvent newChangeEvent);

    void visit(UnmodifiedChangeEvent unmodifiedChangeEvent);

    void visit(ModifiedChangeEvent modifiedChangeEvent);

    void visit(RemovedChangeEvent removedChangeEvent);
}
