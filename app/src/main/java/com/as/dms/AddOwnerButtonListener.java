/*
 * Checks the owner form of a DmsTypeDialog when its add button fires and, if the typed name is not
 * already taken, builds an OwnerMessage from the form fields and passes it to the dialog's model
 * to send. It reads the dialog's package-visible text fields and model directly, so those must
 * exist before the button can fire.
 */
package com.as.dms;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.OwnerMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Vector;

/**
 * this class hadles the events ownwer add button
 * of doc owner dialog
 */
final class AddOwnerButtonListener implements ActionListener {

   private DmsTypeDialog dialog;

   AddOwnerButtonListener(DmsTypeDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
      // The name is checked before the folder, so a form with both fields empty reports only the
      // missing name.
      if (dialog.ownerNameField.getText().isEmpty()) {
         MessageDialogs.showMessage(dialog, "please select a name first.");
         return;
      }
      if (dialog.folderNameField.getText().isEmpty()) {
         MessageDialogs.showMessage(dialog, "please select a folder name.");
         return;
      }
      DmsTypeDialog view = dialog;
      OwnerMessage owner = new OwnerMessage();
      boolean unique = true;
      // Duplicates are looked up in the model's owner list, not in the dialog's table copy.
      Vector owners = dialog.model.getOwners();
      String name = dialog.ownerNameField.getText();
      for (Iterator it = owners.iterator(); it.hasNext();) {
         OwnerMessage info = (OwnerMessage) it.next();
         // The comparison ignores case, so typing "tax" is rejected when "TAX" exists; the loop
         // stops at the first match and appends that owner's fail message if it has one.
         if (info.getName().toLowerCase().equals(name.toLowerCase())) {
            String mess = "Dulipcate owner name not allowed. \n";
            if (info.getFailMessage() != null) {
               mess = mess + info.getFailMessage();
            }
            MessageDialogs.showMessage(view, mess);
            unique = false;
            break;
         }
      }
      if (unique) {
         owner.setName(dialog.ownerNameField.getText());
         owner.setFolderName(dialog.folderNameField.getText());
         // A null remarks text is sent as an empty string.
         owner.setRemarks((dialog.remarksField.getText() == null) ? ("") : (dialog.remarksField.getText()));
         owner.setOwnerType("DOCUMENT_OWNER_INFO");
         // The dialog's table is not reloaded here; it changes only when refreshTable or
         // showDialog runs loadOwners.
         dialog.model.sendMessage(owner);
      }
   }
}
