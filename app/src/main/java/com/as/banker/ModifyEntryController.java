/*
 * Drives the shared modify-entry dialog for banker transactions, editing one field of an existing
 * TransactionMessage and sending the change through BankerHandler. One instance is created lazily
 * and kept in a static field. Creating it fetches the form dialog from the handler's window
 * manager, centres it and shows it, and reset() drops the instance so the next getInstance()
 * builds a new one. Callers set the mode, then the entry, then call save. setMode shapes the
 * dialog, setEntry stores the entry only for a recognised mode, and save sends a request whose
 * type follows from the mode.
 */
package com.as.banker;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.commonUI.ModifyEntryDialog;
import com.as.common.messages.TransactionMessage;
import com.as.interfaces.EntryModifier;

import java.math.BigDecimal;

public final class ModifyEntryController implements EntryModifier {

    private BankerHandler app;
    private ValueFormatter formatter;
    private ModifyEntryDialog dialog;
    private TransactionMessage entry;
    /**
     * The mode is compared after trim() against MODIFY_AMOUNT, MODIFY_DATE, MODIFY_CHEQUE_NUMBER,
     * MODIFY_REMARKS or Reverse_Entry; any other value makes setEntry and save do nothing.
     */
    private String fieldMode;
    private static ModifyEntryController instance = null;

    /**
     * The first call builds the instance with the BankerHandler singleton, and the constructor
     * shows the dialog as a side effect.
     */
    public static ModifyEntryController getInstance() {
        if (instance == null) {
            instance = new ModifyEntryController(BankerHandler.getInstance());
        }
        return instance;
    }

    private ModifyEntryController(BankerHandler ah) {

        app = ah;
        formatter = ClientDataCache.getInstance().getMenuState();
        dialog = ah.getWindows().getFormDialog(this);
        // The dialog is centred using its current size before it is made visible.
        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
        dialog.setVisible(true);
    }

    @Override
    public void setMode(String mode) {
        fieldMode = mode;
        // Every call starts from the same state, with the value field cleared and every date and
        // value input and label visible; the matching mode then hides what it does not use.
        dialog.getValueField().setText("");
        dialog.getDateField().setVisible(true);
        dialog.getValueField().setVisible(true);
        dialog.getDateLabel().setVisible(true);
        dialog.getValueLabel().setVisible(true);

        // In amount mode the date is hidden and the value field shows 0.00 until setEntry replaces
        // it with the entry's amount.
        if (fieldMode != null && fieldMode.trim().equals("MODIFY_AMOUNT")) {
            dialog.getValueField().requestFocus();
            dialog.getValueField().setText("0.00");
            dialog.getDateLabel().setVisible(false);
            dialog.getDateField().setVisible(false);
            dialog.getValueField().setVisible(true);
            dialog.setTitle("Modify Amount");
            dialog.pack();
            return;
        }
        // Date mode hides the value field and its label, and focus goes to the editor inside the
        // date field.
        if (fieldMode != null && fieldMode.trim().equals("MODIFY_DATE")) {
            dialog.getDateField().dateEditor.requestFocus();
            dialog.getDateField().setVisible(true);
            dialog.getValueField().setVisible(false);
            dialog.getValueLabel().setVisible(false);
            dialog.setTitle("Modify Date");
            dialog.pack();
            return;
        }
        if (fieldMode != null && fieldMode.trim().equals("MODIFY_CHEQUE_NUMBER")) {
            dialog.getValueField().requestFocus();
            dialog.getValueField().setText("");
            dialog.getDateLabel().setVisible(false);
            dialog.getDateField().setVisible(false);
            dialog.getValueField().setVisible(true);

            dialog.setTitle("Modify Cheque Number");
            dialog.pack();
            return;
        }
        if (fieldMode != null && fieldMode.trim().equals("MODIFY_REMARKS")) {
            dialog.getValueField().requestFocus();
            dialog.getValueField().setText("");
            dialog.getDateLabel().setVisible(false);
            dialog.getDateField().setVisible(false);
            dialog.getValueField().setVisible(true);

            dialog.setTitle("Modify Remarks");
            dialog.pack();
            return;
        }

        // Reverse_Entry keeps both the date and the value inputs, hides the option panel and
        // relabels the value field as Remarks.
        if(fieldMode != null && fieldMode.trim().equals("Reverse_Entry"))
        {
            dialog.setTitle("Reverse Entry Date");
            dialog.getOptionPanel().setVisible(false);
            dialog.getValueLabel().setText("Remarks");
            
            dialog.pack();
        }
    }

    @Override
    public void reset() {
        instance = null;

    }

    @Override
    public void setEntry(TransactionMessage e) {

        // entry is assigned only inside a matching branch, so with an unknown mode the previously
        // stored entry stays.
        if (fieldMode != null && fieldMode.trim().equals("MODIFY_AMOUNT")) {
            entry = e;
            // The entry's amount is passed through AdcNumberFormatter and shown via toString().
            dialog.getValueField().setText(AdcNumberFormatter.getDefault().setAmount(entry.getAmount()).toString());
            return;
        }
        if (fieldMode != null && fieldMode.trim().equals("MODIFY_CHEQUE_NUMBER")) {
            entry = e;
            dialog.getValueField().setText(e.getChequeNo());
            return;
        }

        if (fieldMode != null && fieldMode.trim().equals("MODIFY_DATE")) {
            entry = e;
            return;
        }

        if (fieldMode != null && fieldMode.trim().equals("MODIFY_REMARKS")) {
            entry = e;
            return;
        }
        // Any mode other than the five handled ones leaves without storing e.
        if (fieldMode == null || !fieldMode.trim().equals("Reverse_Entry")) {
            return;
        }
        entry = e;
        // Existing remarks take priority; otherwise a default text with the cheque number is
        // proposed, so cheque 123 gives "Principale returned vide Chq No. 123".
        String value = entry.getRemarks() != null ? entry.getRemarks()
                : "Principale returned vide Chq No. " + entry.getChequeNo();
        dialog.getValueField().setText(value);

    }

    @Override
    public void save() {
        if (fieldMode != null && fieldMode.trim().equals("MODIFY_AMOUNT")) {
            // If ValueFormatter.compare gives a result below zero for the parsed amount, focus
            // returns to the field and nothing is sent.
            BigDecimal amount = formatter.parse(dialog.getValueField().getText());
            if (ValueFormatter.compare(AdcNumberFormatter.getDefault().setAmount(amount), null) < 0) {
                dialog.getValueField().requestFocus();
                return;
            }
            // With no entry set, nothing is sent and the dialog stays open.
            if (entry != null) {
                entry.setRequestType(fieldMode);
                entry.setAmount(AdcNumberFormatter.getDefault().setAmount(formatter.parse(dialog.getValueField().getText())));
                entry.setModuleName("BANKER");
                // Amount and date changes are flagged as modify requests; the cheque, remarks and
                // reverse branches do not set this flag.
                entry.setModifyRequest(true);
                app.send(entry);
                dialog.closeDialog();
            }
            return;
        }
        if (fieldMode != null && fieldMode.trim().equals("MODIFY_DATE")) {

            if (entry != null) {
                entry.setNewDate(dialog.getDateField().getDate());
                entry.setRequestType(fieldMode);

                entry.setModuleName("BANKER");
                entry.setModifyRequest(true);
                app.send(entry);
                dialog.closeDialog();
            }
            return;
        }

        if (fieldMode != null && fieldMode.trim().equals("MODIFY_CHEQUE_NUMBER")) {

            if (entry != null) {
                entry.setRequestType(fieldMode);

                entry.setModuleName("BANKER");
                // The old cheque number is copied into oldName before it is overwritten, so the
                // message carries both the old and the new value.
                entry.setOldName(entry.getChequeNo());
                entry.setChequeNo(dialog.getValueField().getText());
                app.send(entry);
                dialog.closeDialog();
            }
            return;
        }
        if (fieldMode != null && fieldMode.trim().equals("MODIFY_REMARKS")) {

            if (entry != null) {

                entry.setRequestType(fieldMode);

                entry.setModuleName("BANKER");
                // The remarks work the same way: the previous remarks go into oldName and the new
                // text replaces them.
                entry.setOldName(entry.getRemarks());
                entry.setRemarks(dialog.getValueField().getText());
                app.send(entry);
                dialog.closeDialog();
            }
            return;
        }

        if(fieldMode != null && fieldMode.trim().equals("Reverse_Entry"))
        {
            if(entry != null)
            {
                // A reverse uses the dialog date as the reverse date and sends request type
                // RETURN_PRINCIPAL_ONLY rather than the mode string.
                entry.setReverseDate(dialog.getDateField().getDate());
                entry.setRemarks(dialog.getValueField().getText());
                entry.setRequestType("RETURN_PRINCIPAL_ONLY");
                entry.setModuleName("BANKER");
                app.send(entry);
                dialog.closeDialog();
            }
        }

    }
}
