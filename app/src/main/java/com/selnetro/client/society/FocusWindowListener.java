/*
 * Forwards focus gained and lost events to ApartmentMasterDialog's property-name field handlers,
 * passing each event unchanged to the dialog given at construction.
 */
package com.selnetro.client.society;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusWindowListener extends FocusAdapter {
   private ApartmentMasterDialog owner;

   FocusWindowListener(ApartmentMasterDialog dialogArg0) {
      this.owner = dialogArg0;
   }

   public final void focusGained(FocusEvent evtArg0) {
      this.owner.propertyNameFieldFocusGained(evtArg0);
   }

   public final void focusLost(FocusEvent evtArg0) {
      this.owner.propertyNameFieldFocusLost(evtArg0);
   }
}
