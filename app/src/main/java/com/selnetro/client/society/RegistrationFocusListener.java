/*
 * Turns the ColorPalette highlight on the vehicle dialog's registration field on when the field
 * gains focus and off when it loses focus. The dialog also highlights the field once when it is
 * built.
 */
package com.selnetro.client.society;

import com.as.interfaces.utilities.ColorPalette;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class RegistrationFocusListener extends FocusAdapter
{
  private VehicleCreationDialog dialog;

  RegistrationFocusListener(VehicleCreationDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public final void focusGained(FocusEvent evt) {
    ColorPalette.highlight(this.dialog.registrationField, true);
  }

  @Override
  public final void focusLost(FocusEvent evt) {
    ColorPalette.unhighlight(this.dialog.registrationField, true);
  }
}
