/*
 * Drives one shared dialog for moving an order from its table to another table or to a room.
 * getInstance creates and shows the dialog. configure("Transfer Table") sets it up for dock or
 * table mode, as reported by the message broker. setOrder records the order being moved and
 * refills the target list. submit checks the chosen target, asks for confirmation if that table is
 * occupied, and hands it to postTransfer, which sends the source and target ids and closes the
 * dialog.
 */
package com.restaurant;

import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.TransferSelectionDialog;
import com.as.common.messages.LedgerUpdate;
import com.as.common.OrderLine;
import com.as.common.messages.RestaurantRequest;
import com.as.interfaces.TransferDialogHandler;

import java.util.ArrayList;

public final class TableTransferDialog implements TransferDialogHandler {

    /**
     * Created lazily by getInstance and cleared by clearInstance, which lets the next call build a
     * new dialog.
     */
    private static TableTransferDialog instance = null;
    private TransferSelectionDialog dialog;
    private RestaurantMessageHandler frameManager;
    /**
     * Only "Transfer Table" (after trimming) has a layout in configure and a path in submit.
     */
    private String transferType;
    private FieldValidator validator = new FieldValidator();
    /**
     * The order whose table is being moved. Its table id is excluded from the targets and sent as
     * the source id. setOrder must set it to a non-null value before a transfer is submitted,
     * because postTransfer reads it.
     */
    private RestaurantRequest order;

    public static TableTransferDialog getInstance() {
        if (instance == null) {
            instance = new TableTransferDialog(RestaurantMessageHandler.getInstance());
        }
        return instance;
    }

    private TableTransferDialog(RestaurantMessageHandler frameManager) {
        this.frameManager = frameManager;
        this.dialog = this.frameManager.getDialogFactory().createTransferDialog(this);
        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
        dialog.setVisible(true);
    }

    /**
     * Resets visibility and empties the target combo, then hides the secondary field and label for
     * a table transfer. In dock mode the combo is left empty; in table mode it is filled with the
     * other tables. The combo is editable, so a name can be typed as well as picked.
     */
    public final void configure(String transferType) {
        this.transferType = transferType;
        dialog.requestFocus();
        dialog.getTargetCombo().setVisible(true);
        dialog.getSecondaryField().setVisible(true);
        dialog.getTargetCombo().setItems((ArrayList) null);
        dialog.getSecondaryField().setVisible(true);
        dialog.getHeaderLabel().setVisible(true);
        dialog.getSecondaryLabel().setVisible(true);
        dialog.getActionPanel().setVisible(true);
        dialog.getSecondaryField().textField.requestFocus();

        if (transferType.trim().equals("Transfer Table")) {
            dialog.getSecondaryField().setVisible(false);
            if (frameManager.getMessageBroker().isDockMode()) {
                dialog.getHeaderLabel().setText("Transfer Dock");
                dialog.setTitle("Transfer Dock: www.samplevendor.example");
            } else if (frameManager.getMessageBroker().isTableMode()) {
                dialog.getHeaderLabel().setText("Transfer Table");
                dialog.setTitle("Transfer Table: www.samplevendor.example");
                dialog.getTargetCombo().setItems(buildTargetTableList());
            }
            dialog.getSecondaryLabel().setVisible(false);
            dialog.getTargetCombo().setEditable(true);
            dialog.getTargetCombo().requestFocus();
            dialog.setSize(dialog.getMainPanel().getSize());
            dialog.pack();
        }
    }

    /**
     * Returns without sending anything for other transfer types, when the selection fails
     * validation, or when the typed name matches no booking.
     */
    public final void submit() {
        if (transferType != null && transferType.trim().equals("Transfer Table")) {
            if (!FieldValidator.validateField(dialog.getTargetCombo(), "Selection")) {
                return;
            }
            LedgerUpdate ledgerUpdate;
            if ((ledgerUpdate = frameManager.getBookingByName(dialog.getTargetCombo().getSelectedText())) != null) {
                TableOccupancyChecker tableOccupancyChecker = TableOccupancyChecker.getInstance();
                // an occupied target table is merged only after confirmation
                if (tableOccupancyChecker.reportView.isOccupied(ledgerUpdate)) {
                    int confirm;
                    // Proceeds only when the confirm result is 0; any other answer leaves the
                    // dialog open and sends nothing.
                    if ((confirm = MessageDialogs.confirm(dialog,
                            "Table is Already Occupied, \n Do You Still Want to Marged this Table",
                            "Information")) == 0) {
                        postTransfer(ledgerUpdate);
                    }
                } else {
                    postTransfer(ledgerUpdate);
                }
            }
        }
    }

    /**
     * The request type follows the target's type: "G" gives REST_TABLE_TRANSFER and "R" gives
     * REST_TABLE_ROOM_TRANSFER. For a null or other type, the request is still sent with no
     * request type set.
     */
    private void postTransfer(LedgerUpdate ledgerUpdate) {
        RestaurantRequest report = new RestaurantRequest();
        report.setTargetTableId(ledgerUpdate.getId());
        report.setTableId(this.order.getTableId());
        if (ledgerUpdate.getType() != null && ledgerUpdate.getType().equals("G")) {
            report.setRequestType("REST_TABLE_TRANSFER");
        } else if (ledgerUpdate.getType() != null && ledgerUpdate.getType().equals("R")) {
            report.setRequestType("REST_TABLE_ROOM_TRANSFER");
        }
        report.setModuleName("REST");
        frameManager.sendRequest(report);
        dialog.closeDialog();
    }

    public final void clearInstance() {
        instance = null;
    }

    /**
     * Lists bookings of trimmed type "G", skipping the order's current table; with no order, every
     * such table is listed. For example, if the order is on table id 5 and bookings 5 and 7 are
     * both "G", only the name of 7 is returned.
     */
    private ArrayList buildTargetTableList() {
        ArrayList arrayList = new ArrayList();
        for (int tableAt = 0; tableAt < frameManager.getBookingList().size(); ++tableAt) {
            LedgerUpdate bookingAt;
            if ((bookingAt = (LedgerUpdate) frameManager.getBookingList().elementAt(tableAt))
                    .getType().trim().equals("G") && (this.order == null || bookingAt.getId() != this.order.getTableId())) {
                arrayList.add(bookingAt.getName());
            }
        }
        return arrayList;
    }

    /**
     * Builds the target list, then appends the ledger name of each order line's table id. When the
     * lookup returns null or the "Not Fount" default, it shows "Table Not Found" instead, once per
     * line.
     */
    public final void setOrder(RestaurantRequest order) {
        this.order = order;
        ArrayList targetTableList = buildTargetTableList();
        if (this.order != null && !this.order.getItems().isEmpty()) {
            for (int elementAt = 0; elementAt < this.order.getItems().size(); ++elementAt) {
                OrderLine line;
                String d;
                if ((d = AddressFormatter.getLedgerName((line = (OrderLine) this.order.getItems().elementAt(elementAt)).getTableId(), "Not Fount")) != null && !d.equals("Not Fount")) {
                    targetTableList.add(d);
                } else {
                    MessageDialogs.showMessage(this.dialog, "Table Not Found");
                }
            }
        }

        // The combo is replaced only when at least one name was collected; otherwise it keeps its
        // earlier items.
        if (!targetTableList.isEmpty()) {
            dialog.getTargetCombo().setItems(targetTableList);
        }
    }
}
