/*
 * Drives a single-field dialog that renames either an owner or a folder, then sends the edited
 * OwnerMessage to the shared manager. getInstance builds and shows the dialog on first use.
 * configure picks the mode and its labels, setItems supplies the list whose first element is
 * edited, and submit checks the text, updates that element, sends it and closes the dialog.
 * clearInstance drops the cached instance, so the next getInstance builds a new dialog.
 */
package com.as.dms;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.RenameDialog;
import com.as.common.messages.OwnerMessage;
import com.as.interfaces.RenameDialogContract;
import com.as.interfaces.cellRenderer.KeyListenerFactory;

import java.util.Vector;

public final class RenameDialogPresenter implements RenameDialogContract {

    private static RenameDialogPresenter instance = null;
    private DmsManager app;
    private RenameDialog dialog;
    private String mode;
    private Vector items;

    public static RenameDialogPresenter getInstance() {
        if (instance == null) {
            instance = new RenameDialogPresenter(DmsManager.getInstance());
        }
        return instance;
    }

    private RenameDialogPresenter(DmsManager app) {
        this.app = app;
        ClientDataCache.getInstance().getDateUtils();
        this.dialog = this.app.getViewFactory().createRenameDialog(this);
        this.dialog.setLocation(ClientUtils.centerPoint(this.dialog.getSize()));
        this.dialog.setVisible(true);
    }

    @Override
    public final void configure(String mode) {
        // Every mode first hides the auxiliary labels and the remarks field and makes the name
        // field editable. Only "Rename_Owner_Name" and "Rename_Folder_Name" then set the label,
        // title and heading and add the cancel key listener; any other mode just packs the dialog.
        this.mode = mode;
        this.dialog.getOwnerLabel().setVisible(false);
        this.dialog.getRemarksLabel().setVisible(false);
        this.dialog.getFolderLabel().setVisible(false);
        this.dialog.getRemarksField().setVisible(false);
        this.dialog.getNameField().setEditable(true);
        if (mode.equals("Rename_Owner_Name")) {
            this.dialog.getNameLabel().setText("Owner Name :");
            this.dialog.getOwnerLabel().setVisible(false);
            this.dialog.getFolderLabel().setVisible(false);
            this.dialog.getRemarksField().setVisible(false);
            this.dialog.getRemarksLabel().setVisible(false);
            this.dialog.setTitle("Rename Owner Name : www.vendor.example");
            this.dialog.setHeading("Rename Owner Name");
            this.dialog.getNameField().addKeyListener(KeyListenerFactory.getInstance().getCancelKeyListener());
        } else if (mode.equals("Rename_Folder_Name")) {
            this.dialog.getNameLabel().setText("Folder Name :");
            this.dialog.getOwnerLabel().setVisible(false);
            this.dialog.getFolderLabel().setVisible(false);
            this.dialog.getRemarksField().setVisible(false);
            this.dialog.getRemarksLabel().setVisible(false);
            this.dialog.setTitle("Rename Folder Name : www.vendor.example");
            this.dialog.setHeading("Rename Folder Name");
            this.dialog.getNameField().addKeyListener(KeyListenerFactory.getInstance().getCancelKeyListener());
        }
        this.dialog.pack();
    }

    @Override
    public final void submit() {
        // Empty text is rejected only in the two known modes, with a warning that names the field.
        // Text made only of spaces is not empty, so it passes here and is then stored trimmed as
        // an empty string.
        if ((this.mode != null && this.mode.equals("Rename_Owner_Name")) || (this.mode != null && this.mode.equals("Rename_Folder_Name"))) {
            if (this.dialog.getNameField().getText().isEmpty() && this.mode != null && this.mode.equals("Rename_Owner_Name")) {
                MessageDialogs.showWarning(this.dialog, "Please Enter Owner Name");
                return;
            } else if (this.dialog.getNameField().getText().isEmpty() && this.mode != null && this.mode.equals("Rename_Folder_Name")) {
                MessageDialogs.showWarning(this.dialog, "Please Enter Folder Name");
                return;
            }
        }
        OwnerMessage accountM;
        // Owner mode sets the name; any other mode, including null, sets the folder name. Both
        // branches edit the first element of items, so setItems must already have supplied at
        // least one OwnerMessage.
        if (this.mode != null && this.mode.equals("Rename_Owner_Name")) {
            accountM = (OwnerMessage) this.items.elementAt(0);
            accountM.setName(this.dialog.getNameField().getText().trim());
            accountM.setMode(this.mode);
            this.dialog.close();
        } else {
            accountM = (OwnerMessage) this.items.elementAt(0);
            accountM.setFolderName(this.dialog.getNameField().getText().trim());
            accountM.setMode(this.mode);
        }

        // The object taken from items is changed in place and then sent, so the caller's list also
        // sees the new name, mode and modify flag.
        accountM.setModifyRequest(true);
        this.app.sendMessage(accountM);
        this.dialog.close();
    }

    @Override
    public final String getMode() {
        return mode;
    }

    @Override
    public final void onClose() {
        // Method stub
    }

    @Override
    public final void clearInstance() {
        // Only the static reference is cleared; the dialog is not touched here.
        instance = null;
    }

    @Override
    public final void setItems(Vector list) {
        items = list;
    }
}
