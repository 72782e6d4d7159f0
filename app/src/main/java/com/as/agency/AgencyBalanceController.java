/*
 * Asks the server for the agency balance report of one ledger group. getInstance lazily builds a
 * single controller whose report dialog comes from the module's handler. open stores the report
 * key and shows the dialog with only a sorted group combo. submitRequest resolves the chosen name
 * to an AccountGroup, gathers that group's ledger ids from AppCache2 and sends them in a
 * BalanceReportMessage. resetInstance drops the singleton when the dialog closes. open must run
 * before submitRequest, because the report key it stores is the message's report key.
 */
package com.as.agency;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.commonUI.ReportDialog;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.BalanceReportMessage;
import com.as.common.messages.LedgerAccount;
import com.as.interfaces.ReportDialogHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * Controller of the agency balance report dialog: the user picks a ledger group, and the balance
 * report is asked for the agents (ledgers) of that group. The reply opens "Agency Balance Report".
 */
final public class AgencyBalanceController implements ReportDialogHandler {

    /**
     * Null before the first getInstance and again after resetInstance; the next getInstance then
     * builds a new controller and a new dialog.
     */
    private static AgencyBalanceController instance = null;

    private final AgencyModule dialogModule;
    private final ReportDialog dialog;
    private String action;

    public static AgencyBalanceController getInstance() {
        if (instance == null) {
            instance = new AgencyBalanceController(AgencyModule.getInstance());
        }
        return instance;
    }

    private AgencyBalanceController(AgencyModule dialogModule) {
        this.dialogModule = dialogModule;
        // The handler's dialog already hides the supplier and customer rows and both option
        // panels, and it sends Submit and close back to this controller.
        dialog = dialogModule.getHandler().createReportDialog(this);
        // The dialog is centred once, using its size at construction; open later hides rows and
        // packs again without moving it.
        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
    }

    /** The dialog was closed: the next getInstance() makes a new one. */
    @Override
    public void resetInstance() {
        instance = null;
    }

    /** Shows the dialog with only the group choice. */
    public void open(String _action) {
        // Kept until submitRequest, where it becomes the message's report key.
        this.action = _action;
        dialog.resetFields();
        // The balance report takes no period, so both date rows are hidden.
        dialog.getFromDateLabel().setVisible(false);
        dialog.getFromDateField().setVisible(false);
        dialog.getToDateLabel().setVisible(false);
        dialog.getToDateField().setVisible(false);
        dialog.getOptionLabel().setText("Group");
        dialog.getOptionLabel().setVisible(true);
        dialog.getOptionCombo().setVisible(true);
        // Group names are copied from the cache and sorted alphabetically before they fill the
        // combo.
        ArrayList names = new ArrayList();
        for (Object o : ClientDataCache.getInstance().getAccountGroups()) {
            names.add(((AccountGroup) o).getName());
        }
        Collections.sort(names);
        dialog.getOptionCombo().setItems(names);
        dialog.getMainPanel().setBorder(AgencyModule.createTitledBorder("Agency Balance Report"));
        dialog.setTitle("Agency Balance Report");
        dialog.pack();
        dialog.setVisible(true);
        dialog.getOptionCombo().requestFocus();
    }

    /** Sends the balance report request for the agents of the chosen group. */
    @Override
    public void submitRequest() {
        // When the combo fails validation, the method returns and the dialog stays open.
        if (!FieldValidator.validateField(dialog.getOptionCombo(), "Group")) {
            return;
        }
        AccountGroup group = null;
        // The loop never breaks, so if two groups share a name, the last one in the cache list is
        // used.
        for (Object o : ClientDataCache.getInstance().getAccountGroups()) {
            if (((AccountGroup) o).getName().equals(dialog.getOptionCombo().getSelectedText())) {
                group = (AccountGroup) o;
            }
        }
        // Text that matches no cached group name leaves group null. The user is told, and nothing
        // is sent.
        if (group == null) {
            MessageDialogs.showMessage(dialog, "Please select a valid Group");
            dialog.getOptionCombo().requestFocus();
            return;
        }
        Vector ledgerIds = new Vector();
        // Every ledger of the group goes in as an agent id. A group with no ledgers sends an empty
        // vector.
        for (LedgerAccount agent : AppCache2.getInstance().getLedgersByGroup(group.getId())) {
            ledgerIds.add(agent.getId());
        }
        BalanceReportMessage message = new BalanceReportMessage();
        message.setGroupId(group.getId());
        message.setLedgerIds(ledgerIds);
        message.setReportKey(action);
        message.setModuleName("AGENCY");
        dialogModule.sendMessage(message);
        // The dialog closes only after the message has been handed to the module.
        dialog.closeDialog();
    }
}
