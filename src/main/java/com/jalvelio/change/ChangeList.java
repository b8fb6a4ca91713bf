/*
 * Holds an immutable, ordered sequence of change events built by ChangeListBuilder; close does
 * nothing, so using it in try-with-resources releases nothing.
 */
package com.jalvelio.change;

import com.google.common.collect.ImmutableList;

public class ChangeList implements AutoCloseable
{
    private final ImmutableList<ChangeEvent> changes;

    public ChangeList(ImmutableList<ChangeEvent> changes)
    {
        this.changes = changes;
    }

    public Iterable<ChangeEvent> getChanges()
    {
        return changes; // Warning: returns the Guava type
    }

    @Override
    public void close() throws Exception
    {

    }
}
