package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears WindowRegistry's toolsPanel slot once the dialog is disposed, so the next request builds a
 * new one.
 */
final class ToolsCloseListener extends WindowAdapter {
   private WindowRegistry owner;

   ToolsCloseListener(WindowRegistry registryArg0) {
      this.owner = registryArg0;
   }

   public final void windowClosed(WindowEvent evtArg0) {
      this.owner.toolsPanel = null;
   }
}
