/*
 * Collects change events in insertion order and wraps them in a ChangeList; the Guava builder
 * rejects null events, and each build call includes every event added so far.
 */
package com.jalvelio.change;

import com.google.common.collect.ImmutableList;

public class ChangeListBuilder
{
    private final ImmutableList.Builder<ChangeEvent> changes = new ImmutableList.Builder<ChangeEvent>();

    public void addChange(ChangeEvent change)
    {
        changes.add(change);
    }

    public ChangeList build()
    {
        return new ChangeList(changes.build());
    }
}
