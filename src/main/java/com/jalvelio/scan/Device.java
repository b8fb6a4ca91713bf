/*
 * Contract for a storage device that exposes only a display name.
 */
package com.jalvelio.scan;

public interface Device {

   String getName();
}
