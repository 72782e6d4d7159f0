/*
 * Handles the vehicle dialog's Add button. It checks that a registration number and a parking
 * number are filled in, then builds a VehicleMessage from the dialog's fields, submits it through
 * the client data cache and closes the dialog.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ParkingMessage;
import com.as.common.messages.VehicleMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddButtonListener
  implements ActionListener
{
  private VehicleCreationDialog dialog;

  AddButtonListener(VehicleCreationDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent evt) {
    ActionEvent ev = evt;
    // Only events from addButton are acted on; events from any other source fall through and do
    // nothing.
    if (ev.getSource() == this.dialog.addButton)
    {
      // Whitespace-only input such as "  " trims to length 0 and is rejected. Focus goes back to
      // the field and nothing is sent.
      if (this.dialog.registrationField.getText().trim().length() == 0) {
        MessageDialogs.showWarning(this.dialog, "Register cannot be left Empty");
        this.dialog.registrationField.requestFocus();
        return;
      }
      if ((this.dialog.parkingSelector.getSelectedText() == null) || (this.dialog.parkingSelector.getSelectedText().isEmpty())) {
        MessageDialogs.showWarning(this.dialog, "Parking No cannot be left Empty");
        this.dialog.parkingSelector.requestFocus();
        return;
      }
      VehicleMessage vm = new VehicleMessage();
      vm.setRegistrationNo(this.dialog.registrationField.getText().trim());
      vm.setColor(this.dialog.colorField.getText().trim());
      vm.setMake(this.dialog.makeField.getText().trim());

      vm.setType(this.dialog.typeField.getText().trim());

      // The selected parking number is the key into the handler's by-name map, and the
      // ParkingMessage found there supplies the id sent with the vehicle.
      vm.setParkingId(((ParkingMessage)this.dialog.dataStore.getEntriesByName().get(this.dialog.parkingSelector.getSelectedText())).getId());

      vm.setModuleName("SOC");
      ClientDataCache.getInstance().submitRequest(vm);
      // Add stays disabled while the request is pending; the dialog's vehicle response callbacks
      // turn it back on.
      this.dialog.addButton.setEnabled(false);
      this.dialog.dispose();
    }
  }
}
