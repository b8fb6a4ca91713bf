/*
 * Collects ChangeLists in order and wraps them in a ChangeListGroup; the Guava builder rejects
 * null lists, and each build includes every list added so far.
 */
package com.jalvelio.change;

import com.google.common.collect.ImmutableList;

public class ChangeListGroupBuilder
{
    private final ImmutableList.Builder<ChangeList> changeLists = new ImmutableList.Builder<ChangeList>();

    public void addChangeList(ChangeList changeList)
    {
        changeLists.add(changeList);
    }

    public ChangeListGroup build()
    {
        return new ChangeListGroup(changeLists.build());
    }
}
