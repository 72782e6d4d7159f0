/*
 * Drives a single shared text-entry dialog used to rename an item, rename a ledger account or
 * change its description, and sends each change to MainApp.handleUpdateResponse. getInstance
 * creates the controller lazily, and the private constructor builds the dialog through the service
 * helper, centres it and shows it. configure sets the mode, hides the amount, result and option
 * controls and relabels the dialog, while setItemId, setOldName and applyDefaultCode supply the
 * data. submit then reads the text field and builds the message that fits the mode. clearInstance
 * drops the shared controller so that the next getInstance builds a new dialog.
 */
package com.as.headoffice;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.commonUI.InputDialog;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Item;
import com.as.common.messages.ItemRenameMessage;
import com.as.interfaces.InputDialogListener;

import java.awt.Dimension;

public final class RenameDialogController implements InputDialogListener {

    private ValueFormatter formatter;
    /**
     * Shared controller, set by getInstance and cleared by clearInstance.
     */
    private static RenameDialogController instance = null;
    private MainApp service;
    private InputDialog dialog;
    /**
     * Chooses both the dialog layout in configure and the message built in submit.
     */
    private String mode;
    /**
     * Holds an item id for item renames and a dealer id for account renames and description
     * changes.
     */
    private long itemId;
    private String oldName;
    /**
     * Set through applyDefaultCode and copied only into item rename messages.
     */
    private int typeCode;

    public static RenameDialogController getInstance() {
        // The first call builds and shows the dialog as a side effect; later calls reuse the same
        // controller and dialog.
        if (instance == null) {
            instance = new RenameDialogController(MainApp.getInstance());
        }
        return instance;
    }

    private RenameDialogController(MainApp service) {
        this.service = service;
        formatter = ClientDataCache.getInstance().getMenuState();        
        // The helper is given this controller as the dialog's InputDialogListener.
        this.dialog = service.getHelper().getEntryWindow(this);
        Dimension dim = this.dialog.getSize();
        // Centres the dialog based on its current size.
        this.dialog.setLocation(ClientUtils.getCenteredLocation(dim));
        this.dialog.setVisible(true);
    }

    @Override
    public void configure(String mode) {
        this.mode = mode;
        // Every mode hides the amount, result and option controls and makes the text field
        // editable, leaving only the label and the text field in use.
        this.dialog.getAmountLabel().setVisible(false);
        this.dialog.getAmountField().setVisible(false);
        this.dialog.getResultLabel().setVisible(false);
        this.dialog.getResultField().setVisible(false);
        this.dialog.getTextField().setEditable(true);
        this.dialog.getOptionField().setVisible(false);
        this.dialog.getOptionButton().setVisible(false);

        // mode must be non-null. Most branches compare it exactly, while Rename_Account is trimmed
        // first, and any unmatched mode gets the generic rename labels.
        if (mode.equals("Change_Item_Name")) {
            this.dialog.getFieldLabel().setText("New Name :");
            this.dialog.setTitle("Specify New Name : www.ho-portal.example");
            this.dialog.setListTitle("Specify New Name");
            
        }else if (mode.equals("ChangeItemCETSH") || mode.equals("ChangeItemCETSH_HO")) {
            this.dialog.getFieldLabel().setText("Description :");
            this.dialog.setTitle("Modify Description Dialog");
            this.dialog.setListTitle("Modify Description");
        } else if (mode.trim().equals("Rename_Account")) {
            this.dialog.getFieldLabel().setText("New Name :");
            this.dialog.getTextField().setVisible(true);
            this.dialog.setTitle("Rename Dialog : www.ho-portal.example");
        } else if (mode.equals("Modify_Description")) {
            this.dialog.getFieldLabel().setText("Description :");
            this.dialog.getTextField().setVisible(true);
            this.dialog.setTitle("Modify Description : www.ho-portal.example");
            this.dialog.setListTitle("Modify Description");
        } else {
            this.dialog.getFieldLabel().setText("New Name :");
            this.dialog.setTitle("Rename Dialog : www.ho-portal.example");
        }
        // pack resizes the dialog after the label texts and visibility have changed.
        this.dialog.pack();
    }

    @Override
    public void submit() {

        // Each branch accepts any non-empty text, including text of spaces only. Empty text shows
        // a warning and leaves the dialog open with focus back on the field. Any other mode, null
        // included, makes submit do nothing.
        if (this.mode != null && this.mode.trim().equals("Change_Item_Name")) {
            if (this.dialog.getTextField().getText() != null && !this.dialog.getTextField().getText().isEmpty()) {
                // The item must be in the service's item map; otherwise no message is sent and the
                // dialog stays open.
                Item itemRecord = service.getItemMap().get(itemId);
                if (itemRecord != null) {
                    ItemRenameMessage renameItem = new ItemRenameMessage();
                    renameItem.setItemId(itemId);                    
                    renameItem.setNewName(this.dialog.getTextField().getText());
                    renameItem.setTypeCode(this.typeCode);
                    // The mode string itself serves as the message key, and the old name from
                    // setOldName travels with the new one.
                    renameItem.setMsg_key(mode);
                    renameItem.setOldName(oldName);
                    renameItem.setModuleName("HEADOFFICE");
                    service.handleUpdateResponse(renameItem);
                    this.dialog.closeDialog();
                }
            } else {
                MessageDialogs.showWarning(this.dialog, "Change Item Name can't be left empty");
                this.dialog.getTextField().requestFocus();
                // Highlights the field's contents so the user can retype them.
                this.dialog.getTextField().selectAll();
            }
        } else if (this.mode != null && this.mode.trim().equals("Rename_Account")) {
            if (this.dialog.getTextField().getText() != null && !this.dialog.getTextField().getText().isEmpty()) {
                LedgerAccount model = new LedgerAccount();
                model.setNewText(this.dialog.getTextField().getText());
                // itemId is reused as the dealer id for account changes.
                model.setDealerId(itemId);;
                // Rename and description changes differ only in this key: UPDATE_DEALER_NAME
                // versus UPDATE_DEALER_DESC.
                model.setMsg_key("UPDATE_DEALER_NAME");
                model.setModuleName("HEADOFFICE");
                service.handleUpdateResponse(model);
                this.dialog.closeDialog();
            } else {
                MessageDialogs.showWarning(this.dialog, "This field cannot be left empty");
                this.dialog.getTextField().requestFocus();
            }
        } else if (this.mode != null && this.mode.trim().equals("Modify_Description")) {
            if (this.dialog.getTextField().getText() != null && !this.dialog.getTextField().getText().isEmpty()) {
                LedgerAccount model = new LedgerAccount();
                model.setNewText(this.dialog.getTextField().getText());
                model.setDealerId(itemId);
                model.setMsg_key("UPDATE_DEALER_DESC");
                model.setModuleName("HEADOFFICE");
                service.handleUpdateResponse(model);
                this.dialog.closeDialog();
            } else {
                MessageDialogs.showWarning(this.dialog, "This field cannot be left empty");
                this.dialog.getTextField().requestFocus();
            }
        }
    }

    public String getMode() {
        return mode;
    }

    public void clearInstance() {
        // Resets the shared static field, so the next getInstance builds and shows a new dialog.
        this.instance = null;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;       
        // Prefills the text field, so a rename starts from the current name.
        this.dialog.getTextField().setText(this.oldName);
    }

    @Override
    public void applyDefaultCode(int typeCode) {        
        this.typeCode = typeCode;
    }

    @Override
    public void updateDifference() {
        // Only Touch_Sale mode updates the result field, and mode must be non-null here. The
        // result is the amount minus the entered text; for example, amount 150 and entry 120.5
        // give 29.5.
        if(this.mode.equals("Touch_Sale")) {
            this.dialog.getResultField().setText(formatter.toBigDecimal(this.dialog.getAmountField().getText()).subtract(formatter.toBigDecimal(this.dialog.getTextField().getText())).toString());
        }
    }
}
