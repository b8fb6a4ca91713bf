package com.jalvelio.change;

/**
 * A difference between a scan and an index. accept calls the visitor's overload for the event's
 * own type.
 */
public interface ChangeEvent
{
    void accept(ChangeEventVisitor visitor);
}
