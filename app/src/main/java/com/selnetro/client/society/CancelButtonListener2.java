/*
 * Cancel button of the vehicle creation dialog: once the user confirms, it clears the dialog's
 * fields and then disposes of the dialog.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelButtonListener2
  implements ActionListener
{
  private VehicleCreationDialog dialog;

  CancelButtonListener2(VehicleCreationDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent evt) {
    int option;
    // Only result 0 closes the form; any other answer leaves it open with its fields as they are.
    if ((option = MessageDialogs.showConfirm(this.dialog, "Do you want to close this form", "Cancel")) == 0) {
      this.dialog.clearFields();
      this.dialog.dispose();
      return;
    }
  }
}
