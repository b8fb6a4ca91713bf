package com.jalvelio.change;

import com.jalvelio.index.IndexEntry;

/**
 * Change event carrying only an index entry, with no scan counterpart, which accept routes to
 * visit(RemovedChangeEvent). It is immutable, compares equal by its index entry, and takes both
 * its hash and its text form directly from that entry.
 */
public class RemovedChangeEvent implements ChangeEvent
{
    private final IndexEntry indexEntry;

    public RemovedChangeEvent(IndexEntry indexEntry)
    {
        if (indexEntry == null)  throw new IllegalArgumentException("indexEntry null");

        this.indexEntry = indexEntry;
    }

    public IndexEntry getIndexEntry()
    {
        return indexEntry;
    }

    @Override
    public void accept(ChangeEventVisitor visitor)
    {
        visitor.visit(this);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Because getClass is compared rather than using instanceof, an instance of a subclass
        // never equals a plain RemovedChangeEvent.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        RemovedChangeEvent that = (RemovedChangeEvent) o;

        if (!indexEntry.equals(that.indexEntry))
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        return indexEntry.hashCode();
    }

    @Override
    public String toString()
    {
        return "RemovedChangeEvent{" +
                "indexEntry=" + indexEntry +
                '}';
    }
}
