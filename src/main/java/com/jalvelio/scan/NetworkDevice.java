/*
 * Shared singleton device with a fixed name; network volumes use it as their only device.
 */
package com.jalvelio.scan;

public class NetworkDevice implements Device {
   public final static NetworkDevice INSTANCE = new NetworkDevice();

   private NetworkDevice() {
   }

   @Override
   public String getName() {
      return "Network device";
   }
}
