/*
 * Handles the popup menu of the owner table in DmsTypeDialog: both rename commands put the owner
 * at the selected row into a one-element vector and pass it to RenameDialogPresenter, configured
 * with a mode string that differs by command.
 */
package com.as.dms;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JMenuItem;

/**
 * this class handles the right click menu items of owner's report view
 */
final class OwnerMenuListener implements ActionListener {

   private DmsTypeDialog dialog;

   OwnerMenuListener(DmsTypeDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
      if (e.getSource() instanceof JMenuItem && e.getActionCommand() != null) {
         // The command is trimmed and compared ignoring case, so " change owner name " matches as
         // well.
         if (e.getActionCommand().trim().equalsIgnoreCase("Change Owner Name")) {
            if (dialog.ownerTable.getSelectedRow() < 0) {
               MessageDialogs.showMessage(dialog, "plase select a row first");
               return;
            }
            Vector selected = new Vector();
            // The table's selected index is used on dialog.owners, which works because loadOwners
            // gives the table that same vector.
            selected.add(dialog.owners.elementAt(dialog.ownerTable.getSelectedRow()));
            // The vector always holds one element here, so the presenter is always opened once a
            // row is selected.
            if (!selected.isEmpty()) {
               RenameDialogPresenter presenter = RenameDialogPresenter.getInstance();
               presenter.configure("Rename_Owner_Name");
               presenter.setItems(selected);
            }
         } else if (e.getActionCommand().trim().equalsIgnoreCase("Change Folder Name")) {
            if (dialog.ownerTable.getSelectedRow() < 0) {
               MessageDialogs.showMessage(dialog, "plase select a row first");
               return;
            }
            Vector selected = new Vector();
            selected.add(dialog.owners.elementAt(dialog.ownerTable.getSelectedRow()));
            if (!selected.isEmpty()) {
               RenameDialogPresenter presenter = RenameDialogPresenter.getInstance();
               // Same steps as the owner rename, with a folder-rename mode string instead.
               presenter.configure("Rename_Folder_Name");
               presenter.setItems(selected);
            }
         }
      }
   }
}
