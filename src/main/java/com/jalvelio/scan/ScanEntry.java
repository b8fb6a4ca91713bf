/*
 * Common view of one scanned file-system entry: its path, name and extra map, double dispatch to
 * four visitor flavours, and a test of whether a given index entry kind fits this scan kind.
 */
package com.jalvelio.scan;

import com.jalvelio.common.TreePath;
import com.jalvelio.index.ExtraMap;
import com.jalvelio.index.IndexEntry;

public interface ScanEntry {
   String getName();

   TreePath getPath();

   ExtraMap getExtra();

   void accept(ScanEntryVisitor visitor);

   int accept(IntegerScanEntryVisitor visitor);

   boolean accept(BooleanScanEntryVisitor visitor);

   <T> T accept(ObjectScanEntryVisitor<T> visitor);

   boolean isCompatible(IndexEntry indexEntry);
}
