/*
 * Change event pairing an index entry with a compatible scan entry, which accept routes to
 * visit(UnmodifiedChangeEvent). It has the same shape and validation as ModifiedChangeEvent but is
 * a separate class, so visitors and equals keep the two apart even when their entries match.
 */
package com.jalvelio.change;

import com.jalvelio.index.IndexEntry;
import com.jalvelio.scan.ScanEntry;

public class UnmodifiedChangeEvent implements ChangeEvent
{
    private final IndexEntry indexEntry;
    private final ScanEntry scanEntry;

    public UnmodifiedChangeEvent(IndexEntry indexEntry, ScanEntry scanEntry)
    {
        if (indexEntry == null)  throw new IllegalArgumentException("indexEntry null");
        if (scanEntry == null)   throw new IllegalArgumentException("scanEntry null");
        // Rejects a pair when scanEntry.isCompatible(indexEntry) returns false; the null checks
        // above ensure isCompatible is never called with null.
        if (!scanEntry.isCompatible(indexEntry)) throw new IllegalArgumentException("incompatible index and scan entry");

        this.indexEntry = indexEntry;
        this.scanEntry = scanEntry;
    }

    public IndexEntry getIndexEntry()
    {
        return indexEntry;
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
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        UnmodifiedChangeEvent that = (UnmodifiedChangeEvent) o;

        if (!indexEntry.equals(that.indexEntry))
        {
            return false;
        }
        if (!scanEntry.equals(that.scanEntry))
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        // An index hash of 3 and a scan hash of 4 give 31*3+4 = 97; an identical
        // ModifiedChangeEvent also hashes to 97, but equals still tells the two apart by class.
        int result = indexEntry.hashCode();
        result = 31 * result + scanEntry.hashCode();
        return result;
    }
}
