/*
 * Closes the vehicle dialog from the Ctrl+W shortcut, after asking the user to confirm.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelKeyListener
  implements ActionListener
{
  private VehicleCreationDialog dialog;

  CancelKeyListener(VehicleCreationDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent evt) {
    // Only a confirm result of 0 clears the text fields and disposes the dialog; any other answer
    // leaves the form open and untouched.
    if (MessageDialogs.showConfirm(this.dialog, "Do you want to close this form", "Cancel") == 0) {
      this.dialog.clearFields();
      this.dialog.dispose();
      return;
    }
  }
}
