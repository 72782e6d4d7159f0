/*
 * Highlights the dialog's parking number field and selects all its text on focus gained, so typing
 * replaces the old value; the highlight is removed on focus lost.
 */
package com.selnetro.client.society;

import com.as.interfaces.utilities.ColorPalette;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ParkingNoFocusListener extends FocusAdapter {

   private ParkingMasterDialog form;

   ParkingNoFocusListener(ParkingMasterDialog form) {
      super();
      this.form = form;
   }

   @Override
   public final void focusGained(FocusEvent arg0) {
      ColorPalette.highlight(form.parkingNoField, true);
      form.parkingNoField.selectAll();
   }

   @Override
   public final void focusLost(FocusEvent arg0) {
      ColorPalette.unhighlight(form.parkingNoField, true);
   }
}
