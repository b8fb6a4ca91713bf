/*
 * Holds an immutable, ordered collection of ChangeLists assembled by ChangeListGroupBuilder;
 * getChangeLists exposes the stored Guava list, and close does nothing.
 */
package com.jalvelio.change;

import com.google.common.collect.ImmutableList;

public class ChangeListGroup implements AutoCloseable
{
    private final ImmutableList<ChangeList> changeLists;

    public ChangeListGroup(ImmutableList<ChangeList> changeLists)
    {
        this.changeLists = changeLists;
    }

    public Iterable<ChangeList> getChangeLists()
    {
        return changeLists;
    }

    @Override
    public void close() throws Exception
    {

    }
}
