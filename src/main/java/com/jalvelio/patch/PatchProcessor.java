/*
 * Callback contract that receives a scanned file item paired with either a base index entry or a
 * patch index entry, with the overload chosen by the entry's static type.
 */
package com.jalvelio.patch;

import com.jalvelio.index.BaseIndexEntry;
import com.jalvelio.index.PatchIndexEntry;
import com.jalvelio.scan.ScanItem;

public interface PatchProcessor {

   void process(BaseIndexEntry baseEntry, ScanItem scanItem);

   void process(PatchIndexEntry patchEntry, ScanItem scanItem);
}
