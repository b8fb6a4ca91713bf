/*
 * Change event carrying only a scan entry, with no index counterpart, which accept routes to
 * visit(NewChangeEvent). It is immutable, compares equal by its scan entry, and takes both its
 * hash and its text form directly from that entry.
 */
package com.jalvelio.change;

import com.jalvelio.scan.ScanEntry;

public class NewChangeEvent implements ChangeEvent
{
    private final ScanEntry scanEntry;

    public NewChangeEvent(ScanEntry scanEntry)
    {
        if (scanEntry == null)   throw new IllegalArgumentException("scanEntry null");

        this.scanEntry = scanEntry;
    }

    public ScanEntry getScanEntry()
    {
        return scanEntry;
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
        // never equals a plain NewChangeEvent.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        NewChangeEvent that = (NewChangeEvent) o;

        if (!scanEntry.equals(that.scanEntry))
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        return scanEntry.hashCode();
    }

    @Override
    public String toString()
    {
        return "NewChangeEvent{" +
                "scanEntry=" + scanEntry +
                '}';
    }
}
