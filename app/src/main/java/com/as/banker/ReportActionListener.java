/*
 * Handles the popup menu commands of the banker report table, matching the action command
 * case-insensitively against fixed labels. Renew, Reverse Entry and Delete need a selected row and
 * act only on records with status Y. Payment and Receipt gather the selected records whose
 * supplier or customer balance is positive into one TransactionListMessage for the FIN module. The
 * Modify commands hand the first selected record to an edit controller. All table, row and module
 * access goes through the owning BankerReportTableModel's package fields.
 */
package com.as.banker;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.TransactionMessage;
import com.as.common.messages.WorkingMessage;
import com.as.common.messages.TransactionListMessage;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JOptionPane;

final class ReportActionListener implements ActionListener {

    /**
     * Supplies the table view, rows, module and date formatter used by every command.
     */
    private BankerReportTableModel owner;

    ReportActionListener(BankerReportTableModel tm){
        owner = tm;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // A null command is ignored, and a label that matches no branch does nothing.
        if (e.getActionCommand() != null) {
            if (e.getActionCommand().equalsIgnoreCase("Renew")) {
                if (owner.tableView.getTable().getSelectedRow() < 0) {
                    MessageDialogs.showMessage(owner.tableView, "Please select a row first");
                    return;
                }
                // The selected row index is used directly as the index into owner.rows.
                TransactionMessage   tm = (TransactionMessage)owner.rows.elementAt(owner.tableView.getTable().getSelectedRow());
                // Only status Y can be renewed; any other or null status is reported as already
                // processed.
                if(tm.getStatus() != null && tm.getStatus().equals("Y")){
                    NewTransactionDialog jFrame;
                    (jFrame = owner.module.getWindows().getAssignDialog(true)).setMode("PRINCIPAL_RENEW");
                    jFrame.loadTransactionMessage(tm);
                    jFrame.setTitle( "Re-New Transaction: www.bookkeeper.example" );
                    jFrame.setLocation(ClientUtils.centerInScreen(jFrame.getSize()));
                    jFrame.setVisible(true);
                }else{
                    MessageDialogs.showMessage(owner.tableView, "Entry already processed");
                }

            } else if(e.getActionCommand().equalsIgnoreCase("Reverse Entry")){

                if (owner.tableView.getTable().getSelectedRow() < 0) {
                    MessageDialogs.showMessage(owner.tableView, "Please select a row first");
                    return;
                }
                TransactionMessage   tm = (TransactionMessage)owner.rows.elementAt(owner.tableView.getTable().getSelectedRow());
                if(tm.getStatus() != null && tm.getStatus().equals("Y")){
                    // Reversal goes ahead only when P-1 equals the supplier balance and P-2 equals
                    // the customer balance. For example, P-1 100 with a supplier balance of 100,
                    // and P-2 50 with a customer balance of 50, proceeds; a supplier balance of 80
                    // does not.
                    if(ValueFormatter.compare(tm.getP1Amount(), tm.getSupplierBalance()) != 0 || ValueFormatter.compare(tm.getP2Amount(), tm.getCustomerBalance()) != 0){

                    }else{
                        ModifyEntryController jd;
                        ( jd = ModifyEntryController.getInstance()).setMode("Reverse_Entry");
                        jd.setEntry(tm);
                    }
                }else{
                    MessageDialogs.showMessage(owner.tableView, "Entry already processed");
                }


            } else if (e.getActionCommand().equalsIgnoreCase("Delete")) {
                if (owner.tableView.getTable().getSelectedRow() < 0) {
                    MessageDialogs.showMessage(owner.tableView, "Please select a row first");
                    return;
                }
                // The user confirms before the row is read. No or closing the dialog aborts, and
                // any other answer continues.
                int res = MessageDialogs.confirm((Component) owner.tableView, (Object) "Do You want to delete", "Delete");
                if (res == JOptionPane.NO_OPTION || res == JOptionPane.CLOSED_OPTION) {
                    return;
                }
                TransactionMessage   tm = (TransactionMessage)owner.rows.elementAt(owner.tableView.getTable().getSelectedRow());
                if (tm != null) {
                    // Only entries whose date passes isInDateRange go further.
                    if (owner.dateFormatter.isInDateRange(tm.getDate())) {
                        if((tm.getStatus() != null && tm.getStatus().equals("Y"))){
                            // Deletion needs the amount to equal both balances. For example, an
                            // amount of 1000 with a supplier balance of 1000 and a customer
                            // balance of 600 is refused with the adjustment message.
                            if(ValueFormatter.compare(tm.getAmount(), tm.getSupplierBalance()) != 0 || ValueFormatter.compare(tm.getAmount(), tm.getCustomerBalance()) != 0){
                                MessageDialogs.showMessage(owner.tableView,"Financial adjustment exists against this entry");
                                return;
                            }else{
                                // The record is marked for principal deletion in the BANKER module
                                // and sent with a flag taken from isWithinModifyPeriod on its
                                // date.
                                tm.setAction("DELETE_PRINCIPAL");
                                tm.setModuleName("BANKER");
                                tm.setDeletionRequest(true);
                                owner.module.sendFlagged(tm, owner.dateFormatter.isWithinModifyPeriod(tm.getDate()));
                            }
                        }else{
                            MessageDialogs.showMessage(owner.tableView, "This Entry is already Processed");
                        }


                    }

                }
            } else if (e.getActionCommand().equalsIgnoreCase("Payment")) {
                Vector v = new Vector();
                // Works on the records returned by the table's selection, not on owner.rows.
                Vector vec = owner.tableView.getTable().getSelectedRows();

                for (int i = 0; i < vec.size(); i++) {
                    TransactionMessage tm = (TransactionMessage) vec.elementAt(i);
                    // Every selected record gets action L, including those left out of the batch.
                    tm.setAction("L");

                    // Only a supplier balance above zero qualifies. For example, balances of 500,
                    // 0 and -20 send only the first record.
                    if (ValueFormatter.compare(tm.getSupplierBalance(), BigDecimal.ZERO) == 1) {
                        v.add(tm);
                    }
                }

                // Nothing is sent when no selected record qualifies.
                if (!v.isEmpty()) {
                    TransactionListMessage blm = new TransactionListMessage();
                    blm.setRecords(v);
                    blm.setAction("BANKER_PAYMENT");
                    blm.setModuleName("FIN");
                    ClientDataCache.getInstance().sendRequest(blm);
                }
            } else if (e.getActionCommand().equalsIgnoreCase("Receipt")) {
                // Mirrors Payment but filters on customer balance and sends BANKER_RECEIPT.
                Vector v = new Vector();
                Vector vec = owner.tableView.getTable().getSelectedRows();

                for (int i = 0; i < vec.size(); i++) {
                    TransactionMessage tm = (TransactionMessage) vec.elementAt(i);
                    tm.setAction("L");

                    if (ValueFormatter.compare(tm.getCustomerBalance(), BigDecimal.ZERO) == 1) {
                        v.add(tm);
                    }
                }

                if (!v.isEmpty()) {
                    TransactionListMessage blm = new TransactionListMessage();
                    blm.setRecords(v);
                    blm.setAction("BANKER_RECEIPT");
                    blm.setModuleName("FIN");
                    ClientDataCache.getInstance().sendRequest(blm);
                }
            }else if(e.getActionCommand().equalsIgnoreCase("Modify Worker")){
                if (owner.tableView.getTable().getSelectedRow() < 0) {
                    MessageDialogs.showMessage(owner.tableView, "Please select a row first");
                    return;
                }
                // Uses only the first selected record, wraps it in a WorkingMessage and opens the
                // controller in MODIFY_WORKER mode before passing the message.
                TransactionMessage tm = (TransactionMessage)owner.tableView.getTable().getSelectedRows().elementAt(0);
                WorkingMessage m = new WorkingMessage();
                m.setTransaction(tm);
                WorkerAssignDialogController wdc = WorkerAssignDialogController.getInstance();
                wdc.open("MODIFY_WORKER");
                wdc.setWorkerMessage(m);
            }else if(e.getActionCommand().equalsIgnoreCase("Modify Remarks")){
                if (owner.tableView.getTable().getSelectedRow() < 0) {
                    MessageDialogs.showMessage(owner.tableView, "Please select a row first");
                    return;
                }
               // Uses the first selected record and puts the controller in MODIFY_REMARKS mode
               // before setting the entry.
               TransactionMessage tm = (TransactionMessage)owner.tableView.getTable().getSelectedRows().elementAt(0);
                ModifyEntryController jd;
                ( jd = ModifyEntryController.getInstance()).setMode("MODIFY_REMARKS");
                jd.setEntry(tm);
            }else if(e.getActionCommand().equalsIgnoreCase("Modify Cheque Number")){

            }
        }
    }
}
