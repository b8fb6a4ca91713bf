package com.jalvelio.selection;

/**
 * Yes: the node is included. Partial: it is not, but something below it is. No: neither.
 */
public enum InclusionResult {
   Yes,
   Partial,
   No
}
