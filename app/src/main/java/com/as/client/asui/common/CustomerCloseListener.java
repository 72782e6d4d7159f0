package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears WindowRegistry's customerPanel slot once the dialog is disposed, so the next request builds a
 * new one.
 */
final class CustomerCloseListener extends WindowAdapter {
   private WindowRegistry owner;

   CustomerCloseListener(WindowRegistry registryArg0) {
      this.owner = registryArg0;
   }

   public final void windowClosed(WindowEvent evtArg0) {
      this.owner.customerPanel = null;
   }
}
