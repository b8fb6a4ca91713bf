/*
 * Declares no methods, so implementing it imposes no contract.
 */
package com.jalvelio.change;

public interface ChangeListWriter
{
}
