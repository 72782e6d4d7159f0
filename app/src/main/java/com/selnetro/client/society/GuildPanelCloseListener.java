/*
 * Clears WindowRegistry's guildPanel field, which holds the consumption chart dialog, once it
 * closes, so a later request rebuilds it.
 */
package com.selnetro.client.society;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class GuildPanelCloseListener extends WindowAdapter {
   private WindowRegistry owner;

   GuildPanelCloseListener(WindowRegistry registryArg0) {
      this.owner = registryArg0;
   }

   public final void windowClosed(WindowEvent evtArg0) {
      this.owner.guildPanel = null;
   }
}
