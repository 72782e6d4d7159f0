/*
 * Handles a click on the submit button, following the same steps as the Ctrl+S handler except for
 * the focus change. It refuses while in Modify mode and warns when there are no entries. Otherwise
 * it passes the entries and voucher type to the sales window's setInfo, then calls resetForm and
 * dispose, in that order.
 */
package com.as.jewlerry;

final class SubmitListener implements java.awt.event.ActionListener {
        private ReceiptDialog dialog;

        SubmitListener(ReceiptDialog dialog) {
                this.dialog = dialog;
        }
		public final void actionPerformed(java.awt.event.ActionEvent evt) 
                {
                    
                   // The button text is the only mode flag, so this check keeps a half-finished
                   // edit from being submitted.
                   if(dialog.addButton.getText().equals("Modify")) 
                   {
                        com.as.client.asui.common.MessageDialogs.showWarning(dialog, "Please modify your entry before submit.");
                        return;
                   }  
                   
                    if(dialog.entries != null && dialog.entries.size()>0) 
                    {
                      
                        com.as.client.asui.common.SalesTopComponent SaleWin = com.as.client.asui.common.SalesTopComponent.findInstance();
                        
                        if(dialog.voucherType.trim().equals("Cash As Advance")) {
                            SaleWin.setInfo(dialog.entries, null, dialog.voucherType);
                        }
                        if(dialog.voucherType.trim().equals("Adjustments")) {
                             SaleWin.setInfo(dialog.entries, null, dialog.voucherType);      
                        }
                        // resetForm empties the same vector object that was just passed to
                        // setInfo.
                        dialog.resetForm();
                        dialog.dispose();
                    }
                    else 
                    {
                            com.as.client.asui.common.MessageDialogs.showError(dialog, "There is no entry.");
                            return;
                    }
               }
}
