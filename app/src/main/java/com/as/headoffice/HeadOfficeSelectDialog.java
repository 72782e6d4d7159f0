/*
 * Drives one shared lookup dialog that lets the head-office user pick a branch, group or ledger
 * account and turns that pick into one request to the main application. Callers get the instance,
 * may pass records with setItems and a reservoir id with setReservoirId, then call configure with
 * a mode string, and submit later reads the same mode to choose which message to build. In
 * attach_show mode, setItems has to come before configure, because the combo's choices are built
 * from those records. Each mode that sends a request closes the dialog afterwards.
 */
package com.as.headoffice;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.commonUI.InputDialog;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.UpdateMessage;
import com.as.common.messages.ClientGroupRenameMessage;
import com.as.common.messages.AttachMessage;
import com.as.common.messages.ClientGroupUpdateMessage;
import com.as.common.messages.AnalysisMessage;
import com.as.interfaces.ClientGroupListener;
import com.as.interfaces.InputDialogListener;

import java.util.ArrayList;
import java.util.Vector;

public final class HeadOfficeSelectDialog
        implements ClientGroupListener, InputDialogListener {

    /**
     * The one shared object; it stays null until getInstance first runs, and becomes null again
     * after resetInstance.
     */
    private static HeadOfficeSelectDialog instance = null;
    private InputDialog dialog;
    /**
     * Set by configure and read again by submit; both compare it after trim, so surrounding spaces
     * do not change the chosen mode.
     */
    private String mode;
    private FieldValidator validator = new FieldValidator();
    private MainApp controller;
    /**
     * Records from setItems: sent as the message records in LED_GROUP, ITEM_GROUP and
     * Attach_Reservior, and used as the combo source in attach_show.
     */
    private Vector extraData;
    private long reservoirId;

    /**
     * Creating the instance also builds and shows the window, so the first call has a visible side
     * effect; later calls return the same object until resetInstance.
     */
    public static HeadOfficeSelectDialog getInstance() {
        if (instance == null) {
            instance = new HeadOfficeSelectDialog(MainApp.getInstance());
        }
        return instance;
    }

    /**
     * The lookup window is obtained with this object as its listener, centred on screen from its
     * current size, and shown at once, before any mode is configured.
     */
    private HeadOfficeSelectDialog(MainApp controller) {
        this.controller = controller;
        this.dialog = controller.getHelper().getLookupWindow(this);
        this.dialog.setLocation(ClientUtils.getCenteredLocation(dialog.getSize()));
        this.dialog.setVisible(true);
    }

    /**
     * Starts with all three controls visible and lets each mode hide what it does not use; an
     * unrecognised mode keeps that default and leaves the combo unchanged.
     */
    public final void configure(String mode) {
        this.mode = mode;
        dialog.getOptionPanel().setVisible(true);
        dialog.getComboLabel().setVisible(true);
        dialog.getComboBox().setVisible(true);
        // Both pending-order modes fill the combo with the branch list and preselect All; only the
        // border and title differ.
        if (this.mode.trim().equals("PENDING_ORDER") || mode.trim().equals("PENDING_ORDER_VOR")) {
            dialog.getOptionPanel().setVisible(false);
            if (this.mode.trim().equals("PENDING_ORDER")) {
                dialog.getContentPanel().setBorder(MainApp.createTitledBorder("Process Order"));
                dialog.setTitle("Process Order:www.ledgerapp.example");
            } else if (mode.trim().equals("PENDING_ORDER_VOR")) {
                dialog.getContentPanel().setBorder(MainApp.createTitledBorder("VOR Order"));
                dialog.setTitle("VOR Order:www.ledgerapp.example");
            }
            dialog.getComboLabel().setText("Branch Code");
            dialog.getComboBox().setItems(true, CompletionUiManager.getInstance().getBranchList(true));
            dialog.getComboBox().setText("All");
        } else if (this.mode.trim().equals("LED_GROUP")) {
            dialog.setListTitle("Ledger Group");
            dialog.setTitle("Ledger Group :www.ledgerapp.example");
            dialog.getComboLabel().setText("Group");
            dialog.getComboBox().setItems(CompletionUiManager.getInstance().getAccountSource(ClientDataCache.getInstance().getAccountGroups()));
        } else if (this.mode.trim().equals("ITEM_GROUP")) {
            dialog.setListTitle("Ledger Group");
            dialog.setTitle("Ledger Group :www.ledgerapp.example");
            dialog.getComboLabel().setText("Group");
            CompletionUiManager.getInstance();
            ItemGroup treeDataObject;
            ArrayList transListHoldar = new ArrayList();
            Vector originalData = AppCache2.getInstance().getItemGroups();
            for (int i = 0; i < originalData.size(); i++) {
                treeDataObject = (ItemGroup) originalData.elementAt(i);
                if (treeDataObject.getType() != null) {
                    if (treeDataObject.getType().equals("I")) {
                        if (!ClientDataCache.getInstance().getDescendantIds(80L).contains(treeDataObject.getId())) {
                            if (!treeDataObject.getName().trim().equals("Work in Process")) {
                                if (treeDataObject.getId() > 0) {
                                    transListHoldar.add(treeDataObject.getName());
                                }
                            }
                        }
                    }
                }
            }

            // fixed groups are always offered after the item groups
            transListHoldar.add(ClientDataCache.getInstance().getGroupsById().get(Long.valueOf(30)).getName());
            transListHoldar.add(ClientDataCache.getInstance().getGroupsById().get(Long.valueOf(29)).getName());
            transListHoldar.add(ClientDataCache.getInstance().getGroupsById().get(Long.valueOf(31)).getName());
            transListHoldar.add(ClientDataCache.getInstance().getGroupsById().get(Long.valueOf(60)).getName());
            // The combo offers names only; submit maps the chosen name back to an id with
            // getItemGroupByName.
            dialog.getComboBox().setItems(transListHoldar);
        } else if (this.mode.trim().equals("attach_show")) {
            dialog.setListTitle("Select Dialog");
            dialog.setTitle("Select Dialog :www.ledgerapp.example");
            dialog.getComboLabel().setText("Selection");
            // extraData must already hold the ledger records from setItems, or this mode has no
            // choices to offer.
            dialog.getComboBox().setItems(CompletionUiManager.getInstance().createLedgerSource(this.extraData));
        } else if (this.mode.trim().equals("Attach_Reservior")) {
            dialog.setListTitle("Select Dialog");
            dialog.setTitle("Select Branch Dialog :www.ledgerapp.example");
            dialog.getComboLabel().setText("Branch");
            dialog.getComboBox().setItems(true, CompletionUiManager.getInstance().getBranchList(true));
            dialog.getOptionPanel().setVisible(false);
        }

        // Sizes the window to the content panel, then pack refits it to the controls shown or
        // hidden above.
        dialog.setSize(dialog.getContentPanel().getSize());
        dialog.pack();
    }

    /**
     * Sends at most one request for the mode chosen in configure; each early return leaves the
     * dialog open so the user can correct the entry, and a mode matching no branch does nothing.
     */
    public final void submit() {
        // attach_show is left out of the generic text check because it validates the selected
        // object instead.
        if (this.mode != null && !this.mode.trim().equals("attach_show")) {
            if (!FieldValidator.validateField(dialog.getComboBox(), "Selection")) {
                return;
            }
        }
        if (this.mode != null && (this.mode.trim().equals("PENDING_ORDER") || this.mode.trim().equals("PENDING_ORDER_VOR"))) {
            AnalysisMessage message = new AnalysisMessage();
            // The branch text, which may be All, is turned into dealer ids by the controller, and
            // the mode string itself is sent as the report type.
            message.setDealerIds(controller.getDealerIds(dialog.getComboBox().getText()));
            message.setReportType(this.mode);
            controller.sendRequest(message);
            this.dialog.closeDialog();
        } else if (this.mode.trim().equals("LED_GROUP")) {
            // Repeats the check with the label Group for the warning text.
            if (!FieldValidator.validateField(dialog.getComboBox(), "Group")) {
                return;
            }
            String selectedGroup = dialog.getComboBox().getText();
            UpdateMessage updateGroup = new UpdateMessage();
            // Command id 854 here and 848 in ITEM_GROUP are the only differences between the two
            // group updates; in both, the group id is looked up by name, so the text must match a
            // known group.
            updateGroup.setCommandId(854);
            updateGroup.setRecords(extraData);
            updateGroup.setGroupName(selectedGroup);
            updateGroup.setGroupId(this.controller.getItemGroupByName(selectedGroup).getId());
            updateGroup.setModuleName("HEADOFFICE");
            controller.sendRequest(updateGroup);
            this.dialog.closeDialog();
        } else if (this.mode.trim().equals("ITEM_GROUP")) {
            if (dialog.getComboBox().getText().isEmpty() || dialog.getComboBox().getText() == null) {
                MessageDialogs.showWarning(this.dialog, "Please Specified Group of item First");
                return;
            }
            String selectedGroup = dialog.getComboBox().getText();
            UpdateMessage updateGroup = new UpdateMessage();
            updateGroup.setCommandId(848);
            updateGroup.setRecords(extraData);
            updateGroup.setGroupName(selectedGroup);
            updateGroup.setGroupId(this.controller.getItemGroupByName(selectedGroup).getId());
            updateGroup.setModuleName("HEADOFFICE");
            controller.sendRequest(updateGroup);
            this.dialog.closeDialog();
        } else if (this.mode.trim().equals("attach_show")) {
            // Only an entry actually picked from the ledger source yields a LedgerAccount; on
            // null, focus returns to the text with it selected so the user can retype it.
            LedgerAccount newDealer = (LedgerAccount) dialog.getComboBox().getSelectedObject();
            if (newDealer == null) {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select valid Account First.");
                dialog.getComboBox().textField.requestFocus();
                dialog.getComboBox().textField.selectAll();
                return;
            }

            AttachMessage attach = new AttachMessage();
            attach.setAction("ATTACH_DEALER_RESERVIOR_ID");
            attach.setAccountId(newDealer.getAccountId());
            attach.setAccountName(newDealer.getAccountName());
            // Sent as given to setReservoirId, or 0 if it was never set on this instance.
            attach.setReservoirId(this.reservoirId);
            attach.setModuleName("HEADOFFICE");
            controller.sendRequest(attach);
            this.dialog.closeDialog();
        } else if (this.mode.trim().equals("Attach_Reservior")) {

            if (dialog.getComboBox().getText().isEmpty() || dialog.getComboBox().getText() == null) {
                MessageDialogs.showWarning(this.dialog, "Please Specified value First");
                dialog.getComboBox().textField.requestFocus();
                return;
            }
            UpdateMessage updateDealer = new UpdateMessage();
            // The branch id comes from the combo text through the same controller lookup used for
            // pending orders.
            updateDealer.setBranchId(Long.valueOf(controller.getDealerIds(dialog.getComboBox().getText())));
            updateDealer.setRecords(extraData);
            updateDealer.setAction("UPDATE_DEALER_BRANCH");
            controller.sendRequest(updateDealer);
            this.dialog.closeDialog();
        }

    }

    /**
     * Only clears the static reference; the next getInstance builds and shows a new window.
     */
    public final void resetInstance() {
        HeadOfficeSelectDialog.instance = null;
    }

    /**
     * Group renames and updates are ignored, so lists already built by configure are not refreshed
     * while the dialog is open.
     */
    public final void clientgrouprenamereceived(ClientGroupRenameMessage message) {

    }

    public final void clientgroupupdatereceived(ClientGroupUpdateMessage message) {
    }

    /**
     * Keeps the reference without copying it; call this before configure for attach_show and
     * before submit for the modes that send records.
     */
    public final void setItems(Vector items) {
        this.extraData = items;
    }

    public final void setReservoirId(long reservoirId) {
        this.reservoirId = reservoirId;
    }
}
