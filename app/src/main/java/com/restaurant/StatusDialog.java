/*
 * Keeps one status-entry dialog for the restaurant module and turns its input into a status-change
 * request. The dialog is built from the RestaurantMessageHandler singleton's factory with this
 * object as its handler, shown at once and filled from the parent's combo list. Callers pass the
 * chosen row ids through setSelectedRows before applyStatus. applyStatus builds a
 * ServiceAllocMessage from those ids and the dialog fields, sends it through the parent and closes
 * the dialog. clearInstance lets the next getInstance build a fresh dialog.
 */
package com.restaurant;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.StatusEntryDialog;
import com.as.common.messages.ServiceAllocMessage;
import com.as.interfaces.StatusDialogHandler;

import java.util.Vector;

public final class StatusDialog implements StatusDialogHandler
{
    /**
     * Null until the first getInstance call and again after clearInstance.
     */
    private static StatusDialog instance;
    private RestaurantMessageHandler parent;
    private StatusEntryDialog dialog;
    private Vector selectedRows;

    /**
     * Builds and shows the dialog on the first call, then returns that same object until
     * clearInstance resets the field.
     */
    public static StatusDialog getInstance()
    {
        if (instance == null)
            instance = new StatusDialog(RestaurantMessageHandler.getInstance());

        return instance;
    }

    private StatusDialog(RestaurantMessageHandler parent)
    {
        this.parent = parent;
        // Passing this as the handler links the created dialog back to this object.
        this.dialog = parent.getDialogFactory().createStatusDialog(this);
        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
        dialog.setVisible(true);
        dialog.getStatusField().setItems(this.parent.getCombList());
        // Preselects "NA" among the items just loaded from the parent's combo list.
        dialog.getStatusField().setSelectedValue("NA");
        dialog.getOptionalPanel().setVisible(false);
        dialog.getMainPanel().setBorder(RestaurantMessageHandler.createHeaderBorder("Set Status"));
        dialog.setTitle("Status Dialog : www.vendor.example");
    }

    public final void setSelectedRows(Vector selectedRows)
    {
        // Stored as given and later sent as the message ids, so it is null if never set.
        this.selectedRows = selectedRows;
    }

    public final void clearInstance()
    {
        // Only forgets the shared reference and leaves the dialog itself untouched.
        instance = null;
    }

    public final void applyStatus()
    {
        // An empty status text shows a prompt, and nothing is sent.
        if (dialog.getStatusField().getSelectedText().isEmpty())
        {
            MessageDialogs.showMessage(dialog, "Please specify status.");

            return;
        }

        ServiceAllocMessage message = new ServiceAllocMessage();

        message.setIds(selectedRows);

        // The blank check uses the trimmed text, but the untrimmed text is what gets stored.
        if (!dialog.getRemarksField().getText().trim().isEmpty())
            message.setRemarks(dialog.getRemarksField().getText());

        message.setFy_from_date(com.as.common.utils.AppHelper.formatDate(dialog.getDateField().getDate()));
        message.setAction("Set_Status");
        // The selected status text is the key into the parent's name-to-Combo map, and that
        // Combo's id becomes the status id.
        message.setStatusId(((com.as.common
                                                       .messages.Combo) parent.getCombMapByName().get(dialog
                                                                                                           .getStatusField().getSelectedText())).getId());
        message.setModuleName("REST");
        parent.sendRequest(message);
        dialog.closeDialog();
    }
}
