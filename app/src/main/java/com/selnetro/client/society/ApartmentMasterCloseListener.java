/*
 * Clears WindowRegistry's apartment master dialog reference once that dialog closes, so the
 * registry's next request builds a new one.
 */
package com.selnetro.client.society;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ApartmentMasterCloseListener extends WindowAdapter {
   private WindowRegistry owner;

   ApartmentMasterCloseListener(WindowRegistry registryArg0) {
      this.owner = registryArg0;
   }

   public final void windowClosed(WindowEvent evtArg0) {
      this.owner.apartmentMasterDialog = null;
   }
}
