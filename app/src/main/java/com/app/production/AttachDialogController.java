/*
 * Drives one shared attach dialog in one of three modes set by setupDialog: attaching a lot to a
 * pending order item, generating a requirement sheet for a chosen process, or adding item input
 * relations to a job. Callers get the instance, give it context with setPendingItem,
 * setJobSelection or setSelectedItems, and set the mode. loadCurrentValue reacts to the chosen
 * list entry, and submit validates the fields, sends a message or request and closes the dialog.
 * The mode, pending item, job id and selected lines persist between calls, and clearInstance lets
 * the next getInstance build and show a fresh dialog.
 */
package com.app.production;

import com.as.production.*;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.commonUI.AttachDialog;
import com.as.common.EntryLine;
import com.as.common.EntryRecord;
import com.as.common.LineRecord;
import com.as.common.LotRecord;
import com.as.common.messages.BatchInfo;
import com.as.common.messages.ConfirmMessage;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.LotMessage;
import com.as.common.messages.ProcessRecord;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.DialogListener;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JOptionPane;

final class AttachDialogController implements DialogListener {
    private DataService appContext;
    
    private ValueFormatter formatter;
    
    private AttachDialog dialog;
    
    /**
     * Mode string set by setupDialog; every check trims it, so "BM_ORDER " with a trailing space
     * still selects the order mode.
     */
    private String action;
    
    private FieldValidator validator = new FieldValidator();
    
    /**
     * Order item the lot is attached to; its item id goes into the message sent in the order mode,
     * so setPendingItem must run before submit there.
     */
    private ConfirmMessage pendingItem;
    
    /**
     * Ids placed in the order message; setPendingItem appends the item id here, but submit
     * replaces the vector with one holding only the chosen lot id.
     */
    private Vector entityIds;
    
    /**
     * Id of the entry picked in the relation mode, stored by loadCurrentValue and stamped onto
     * every selected line by submit; it stays 0 until a pick is made.
     */
    private long jobId;
    
    /**
     * Process given to setJobSelection and handed to the requirement-sheet generator on submit.
     */
    private ProcessRecord jobSelection;
    
    /**
     * Input lines to relate, given by setSelectedItems; submit fills each one in place before
     * sending them.
     */
    private Vector selectedItems;
    
    /**
     * Created lazily by getInstance and reset by clearInstance.
     */
    private static AttachDialogController instance = null;
    
    /**
     * Creating the instance also creates and shows the dialog, so the first call opens a window;
     * later calls reuse it until clearInstance runs.
     */
    public static AttachDialogController getInstance() {
        if (instance == null)
            instance = new AttachDialogController(DataService.getInstance()); 
        return instance;
    }
    
    /**
     * Takes the value formatter from the client cache, has the handler build the dialog with this
     * controller as its listener, centres it from its current size and shows it at once, before
     * any mode is set.
     */
    private AttachDialogController(DataService appContext) {
        this.entityIds = new Vector();
        this.appContext = appContext;
        this.formatter = ClientDataCache.getInstance().getResolver();
        this.dialog = appContext.getHandler().createAttachDialog(this);
        this.dialog.setLocation(DateFormatter.getCenterPoint(this.dialog.getSize()));
        this.dialog.setVisible(true);
    }
    
    /**
     * Clears the dialog and relabels it for the given action; an action matching none of the three
     * modes leaves it cleared and unlabelled. The requirement mode empties the item list until
     * setJobSelection fills it, and the relation mode loads every item of the current session and
     * labels the optional box.
     */
    public final void setupDialog(String action) {
        this.action = action;
        this.dialog.clear();
        if (this.action.trim().equals("BM_ORDER")) {
            this.dialog.getBorderPanel().setBorder(DataService.titledBorder(
                        "Attach Order Dialog"));
            this.dialog.setTitle("Attach Order Dialog :www.erp-suite.example");
            this.dialog.getItemLabel().setText("Lot No.");
            this.dialog.getQuantityLabel().setText("Quantity");
            // The quantity starts at 0.00 here, while the other two modes start at 1.00.
            this.dialog.getValueField().setText("0.00");
            this.dialog.getOptionalBox().setVisible(true);
            this.dialog.pack();
        } else if (action.trim().equals("GENERATE_REQUIREMENT_SHEET")) {
            this.dialog.setHeading("Generate Requirement Sheet");
            this.dialog.setTitle(
                    "Generate Requirement Sheet :www.erp-suite.example");
            this.dialog.getItemLabel().setText("Item");
            this.dialog.getQuantityLabel().setText("Quantity");
            this.dialog.getValueField().setText("1.00");
            this.dialog.getItemList().setItems((ArrayList)null);
            this.dialog.pack();
        } else if (action.trim().equals("UPDATE_ITEM_JOB_INPUT_REL")) {
            this.dialog.setHeading("Add Item I/O Relation");
            this.dialog.setTitle("Item Job Relation :www.erp-suite.example");
            this.dialog.getItemLabel().setText("Item");
            this.dialog.getQuantityLabel().setText("Quantity");
            this.dialog.getValueField().setText("1.00");
            this.dialog.getOptionalBox().setVisible(true);
            this.dialog.getOptionalBox().setText("Optional");
            this.dialog.getItemList().setItems(this.appContext.listItems(
                    ClientDataCache.getInstance().getSession(), false));
            this.dialog.pack();
        } 
    }
    
    /**
     * Every mode first validates the item list and requires a non-empty quantity; a failed check
     * returns with the dialog still open, and only a completed send closes it.
     */
    public final void submit() {
        // Does nothing until setupDialog has set an action.
        if (this.action != null && this.action.trim().equals("BM_ORDER")) {
            if (!FieldValidator.validate(this.dialog.getItemList(), "Lot No."))
                return; 
            if (this.dialog.getValueField().getText() != null && 
                    !this.dialog.getValueField().getText().isEmpty()) {
                // A fresh vector is built, so the item id added by setPendingItem is dropped and
                // the message lists only the chosen lot.
                this.entityIds = new Vector();
                LotRecord lot;
                // With no lot selected nothing is sent and the dialog stays open.
                if ((lot = (LotRecord)this.dialog.getItemList().getSelected()) != 
                        null) {
                    int choice;
                    // A lot already registered elsewhere needs confirmation; answering No or
                    // Cancel returns without sending.
                    if (lot.getRegisteredFor() != null && (
                            (choice = MessageDialogs.showConfirm(this.dialog, 
                                    (Object) ("This lot already registered for: \n" + 
                                    lot.getRegisteredFor()), "Confirmation")) == 
                            JOptionPane.NO_OPTION || 
                            choice == JOptionPane.CANCEL_OPTION))
                        return; 
                    this.entityIds.add(Long.valueOf(lot.getId()));
                    LotMessage lotMessage = new LotMessage();
                    lotMessage.setEntries(this.entityIds);
                    lotMessage.setItemId(this.pendingItem.getItemId());
                    lotMessage.setQuantity(ValueFormatter.parseAmount(
                                this.dialog.getValueField().getText()));
                    // The message type is fixed to LOT_SALE_ORDER rather than the dialog's action
                    // before the context's handleResponse receives it.
                    lotMessage.setType("LOT_SALE_ORDER");
                    this.appContext.handleResponse(lotMessage);
                    this.dialog.close();
                } 
            } else {
                MessageDialogs.showWarning(this.dialog, "This field cannot be left");
                this.dialog.getValueField().requestFocus();
                return;
            } 
        } else {
            if (this.action != null && 
                    this.action.trim().equals("GENERATE_REQUIREMENT_SHEET")) {
                if (!FieldValidator.validate(this.dialog.getItemList(), "Item "))
                    return; 
                if (this.dialog.getValueField().getText() == null || 
                        this.dialog.getValueField().getText().isEmpty()) {
                    MessageDialogs.showWarning(this.dialog, 
                            "This field cannot be left");
                    this.dialog.getValueField().requestFocus();
                    return;
                } 
                // The request uses the process stored by setJobSelection, the key of the chosen
                // list entry and the quantity parsed by parseAmount.
                RequirementSheetGenerator sender = RequirementSheetGenerator.getInstance();
                sender.setAction(this.action);
                sender.setProcess(this.jobSelection);
                sender.send(this.dialog.getItemList().getSelectedKey(), 
                        ValueFormatter.parseAmount(
                            this.dialog.getValueField().getText()));
                this.dialog.close();
            } else if (this.action != null && 
                    this.action.trim().equals("UPDATE_ITEM_JOB_INPUT_REL")) {
                if (!FieldValidator.validate(this.dialog.getItemList(), "Item "))
                    return; 
                if (this.dialog.getValueField().getText() == null || 
                        this.dialog.getValueField().getText().isEmpty()) {
                    MessageDialogs.showWarning(this.dialog, 
                            "Please Enter Valid Quantity");
                    this.dialog.getValueField().requestFocus();
                    return;
                } 
                LotMessage lotMessage = new LotMessage();
                // Each selected line is changed in place: it gets the job id from
                // loadCurrentValue, output id and quantity 0, the optional flag from the checkbox
                // and the entered quantity as its amount. For example, two lines and a quantity of
                // 2.00 both leave with amount 2.00 and the same job id; setSelectedItems must have
                // run, since the vector is read directly.
                for (int i = 0; i < this.selectedItems.size(); i++) {
                    EntryLine lm = (EntryLine)this.selectedItems.elementAt(i);
                    lm.setJobId(this.jobId);
                    lm.setOutputId(0L);
                    lm.setQuantity(0L);
                    lm.setOptional(this.dialog.getOptionalBox().isSelected());
                    lm.setAmount(ValueFormatter.parseAmount(
                                this.dialog.getValueField().getText()));
                } 
                lotMessage.setEntries(this.selectedItems);
                // Here the message type is the action itself, UPDATE_ITEM_JOB_INPUT_REL.
                lotMessage.setType(this.action);
                this.appContext.handleResponse(lotMessage);
                this.dialog.close();
            } 
        } 
    }
    
    public final String getAction() { return this.action; }
    
    /**
     * Only the static reference is dropped; the current dialog is not closed here.
     */
    public final void clearInstance() { instance = null; }
    
    /**
     * In the relation mode the chosen entry is an ItemRecord whose id becomes jobId for submit. In
     * other modes, only when the chkLotQty_Entry setting is on (off by default), the chosen entry
     * is read as a LotRecord and its quantity copied into the field, with "0.0" when it has none.
     */
    public final void loadCurrentValue() {
        if (this.action != null && this.action.trim().equals("UPDATE_ITEM_JOB_INPUT_REL")) {
            this.jobId = ((ItemRecord)this.dialog.getItemList()
                    .getSelected()).getId();
            return;
        } 
        SettingsStore store = SettingsStore.getInstance();
        boolean isShown = store.isEnabledOrDefault("chkLotQty_Entry", false);
        if (isShown) {
            LotRecord lot = (LotRecord)this.dialog.getItemList().getSelected();
            this.dialog.getValueField().setText(
                    (lot.getQuantity() == null) ? "0.0" : (lot.getQuantity() + 
                        ""));
        } 
    }
    
    public final void setPendingItem(ConfirmMessage pendingItem) {
        this.pendingItem = pendingItem;
        // Each call appends one more id; submit in the order mode replaces this vector anyway.
        this.entityIds.add(Long.valueOf(pendingItem.getItemId()));
        // The list is loaded with the items matching the pending item's code, and the quantity
        // field takes the pending quantity or "0.0" when there is none.
        this.dialog.getItemList().loadItems(false, this.appContext.listItemsByCode(
                pendingItem.getItemCode(), false));
        this.dialog.getValueField().setText(
                (pendingItem.getQuantity() == null) ? "0.0" : 
                pendingItem.getQuantity());
    }
    
    /**
     * Walks the process lines from last to first, collecting each line whose looked-up record has
     * type code J and stopping after a collected line of type M. For lines A, B and C, all J
     * records with B of type M, C and then B are collected and A is skipped.
     */
    public final void setJobSelection(ProcessRecord jobSelection) {
        this.jobSelection = jobSelection;
        Vector jobs = new Vector();
        for (int i = jobSelection.getLines().size() - 1; i >= 0; i--) {
            LineRecord line = (LineRecord)jobSelection.getLines().elementAt(i);
            BatchInfo job;
            if ((job = this.appContext
                    .getDepartmentById(line.getItemId())).getTypeCode().equals(
                        "J")) {
                jobs.add(job);
                if (line.getType().equals("M"))
                    break; 
            } 
        } 
        // In the requirement-sheet mode the item list holds the entries of every job collected; in
        // the example above, C's and then B's entries are shown. Other modes leave it untouched.
        ArrayList items = new ArrayList();
        for (Object jobObj : jobs) {
            BatchInfo job = (BatchInfo)jobObj;
            if (this.action != null && this.action.trim().equals("GENERATE_REQUIREMENT_SHEET")) {
                // The same list is reused for every job, so each pass re-sets the item list with
                // the entries gathered so far and the last pass shows them all, each by its
                // formatted item, lot and batch name.
                ArrayList list = items;
                for (Object obj : job.getEntries()) {
                    EntryRecord entry = (EntryRecord)obj;
                    list.add(ClientDataCache.getInstance().getResolver().formatItemName(entry.getItemId(), 
                            entry.getLotId(), entry.getBatchNo()));
                }
                this.dialog.getItemList().setItems(list);
                this.dialog.getValueField().setText("1.00");
            } 
        } 
    }
    
    /**
     * Stores the lines by reference; submit in the relation mode mutates and sends them, so this
     * must be called before that submit.
     */
    public final void setSelectedItems(Vector selectedItems) {
        this.selectedItems = selectedItems;
    }
}
