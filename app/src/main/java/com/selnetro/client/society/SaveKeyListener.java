/*
 * Runs the Ctrl+S shortcut that the vehicle dialog registers on its Add button. It does the same
 * validation, VehicleMessage building, submission and closing as AddButtonListener.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ParkingMessage;
import com.as.common.messages.VehicleMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveKeyListener
  implements ActionListener
{
  private VehicleCreationDialog dialog;

  SaveKeyListener(VehicleCreationDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent evt)
  {
    ActionEvent ev = evt;
    // Keyboard actions registered on addButton are delivered with that button as their source, so
    // the shortcut passes this check.
    if (ev.getSource() == this.dialog.addButton)
    {
      // A blank or whitespace-only registration stops the save with a warning, and focus moves
      // back to that field.
      if (this.dialog.registrationField.getText().trim().length() == 0) {
        MessageDialogs.showWarning(this.dialog, "Register cannot be left Empty");
        this.dialog.registrationField.requestFocus();
        return;
      }
      // A null or empty parking selection is rejected the same way, so the map lookup below always
      // gets a non-empty key.
      if ((this.dialog.parkingSelector.getSelectedText() == null) || (this.dialog.parkingSelector.getSelectedText().isEmpty())) {
        MessageDialogs.showWarning(this.dialog, "Parking No cannot be left Empty");
        this.dialog.parkingSelector.requestFocus();
        return;
      }
      VehicleMessage vm = new VehicleMessage();
      vm.setRegistrationNo(this.dialog.registrationField.getText().trim());
      vm.setColor(this.dialog.colorField.getText().trim());
      vm.setMake(this.dialog.makeField.getText().trim());

      // Color, make and type are sent trimmed and are never checked, so any of them may go out as
      // an empty string.
      vm.setType(this.dialog.typeField.getText().trim());

      vm.setParkingId(((ParkingMessage)this.dialog.dataStore.getEntriesByName().get(this.dialog.parkingSelector.getSelectedText())).getId());

      vm.setModuleName("SOC");
      ClientDataCache.getInstance().submitRequest(vm);
      this.dialog.addButton.setEnabled(false);
      this.dialog.dispose();
    }
  }
}
