/*
 * Runs the Ctrl+S submit for the date dialog. In "Modify_Date" mode it checks the from-date
 * against the bill date, asks for confirmation and sends the BillLine as a "SOC" request; in any
 * other mode it just disposes the dialog.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.BillLine;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DateRangeSubmitKeyAction implements ActionListener {
   private DateRangeDialog dialog;

   DateRangeSubmitKeyAction(DateRangeDialog dialogArg0) {
      this.dialog = dialogArg0;
   }

   public final void actionPerformed(ActionEvent evtArg0) {
      // Focus moves to Submit before the from-date field is read below.
      this.dialog.submitButton.requestFocus();
      DateRangeDialog dateDialog = this.dialog;
      if(this.dialog.mode != null && dateDialog.mode.trim().equals("Modify_Date")) {
         BillLine billLine;
         (billLine = (BillLine)dateDialog.entry).setDateField("DUE_DATE");
         // A null date becomes "", so the length test rejects it as empty.
         String dateText = dateDialog.fromDateField.getDate() == null ? "" : dateDialog.fromDateField.getDate().toString();
         if(dateText.length() == 0) {
            MessageDialogs.showError(dateDialog, "Date cannot be left empty");
            return;
         } else if(billLine.getBillDate().after(dateDialog.fromDateField.getDate())) {
            MessageDialogs.showWarning(dateDialog, "Due Date must be grater than Bill generation Date \n Enter After: " + ClientDataCache.getInstance().getDateFormatter().format(billLine.getBillDate()));
            return;
         } else {
            int choice = MessageDialogs.showConfirm(ClientDataCache.getInstance().getFrame(), "Are you sure  to change date for this entry ", "Date");
            if(choice == 0) {
               ClientDataCache.getInstance().getDateFormatter();
               billLine.setDate(ValueFormatter.convertDate(dateDialog.fromDateField.getDate()));
               billLine.setModuleName("SOC");
               ClientDataCache.getInstance().sendRequest(billLine);
            }

         }
      }
      // Reached when mode is not "Modify_Date" or once the confirmation returns, whether or not
      // the request was sent.
      dateDialog.dispose();
   }
}
