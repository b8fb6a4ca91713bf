/*
 * Declares one visit callback for each kind of scanned path.
 */
package com.jalvelio.scan;

public interface ScanPathVisitor {

    void visit(ScanItemPath scanItemPath);

    void visit(ScanNodePath scanNodePath);

}
