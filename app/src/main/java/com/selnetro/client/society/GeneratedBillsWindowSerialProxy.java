/*
 * Resolves on deserialization to the shared GeneratedBillsWindow from getInstance, not a new
 * window.
 */
package com.selnetro.client.society;

import java.io.Serializable;

final class GeneratedBillsWindowSerialProxy implements Serializable {
   public final Object readResolve() {
      return GeneratedBillsWindow.getInstance();
   }
}
