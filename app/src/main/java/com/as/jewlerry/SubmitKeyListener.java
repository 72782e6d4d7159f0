/*
 * Runs when Ctrl+S is pressed, a shortcut bound in the ReceiptDialog constructor. It first moves
 * focus to the submit button, then follows the same steps as SubmitListener. While the add button
 * reads Modify it refuses with a warning, and with no entries it shows an error. Otherwise it
 * hands the entries and voucher type to the sales window through setInfo, then resets and disposes
 * the dialog.
 */
package com.as.jewlerry;

final class SubmitKeyListener implements java.awt.event.ActionListener 
{
        private ReceiptDialog dialog;
        
        SubmitKeyListener(ReceiptDialog dialog) 
        {
            this.dialog = dialog;
        }

		public final void actionPerformed(java.awt.event.ActionEvent evt) 
                {
                    // Focus moves before any check, so it lands on the submit button even when the
                    // submit is refused.
                    dialog.submitButton.requestFocus();
                    
                    // Submitting mid-edit is blocked, since the row being modified is still in its
                    // old form in the entries vector.
                    if(dialog.addButton.getText().equals("Modify")) 
                    {
                        com.as.client.asui.common.MessageDialogs.showWarning(dialog, "Please modify your entry before submit.");
                        
                        return;
                    }
                    
                     if(dialog.entries != null && dialog.entries.size()>0) 
                     {
                      
                        com.as.client.asui.common.SalesTopComponent SaleWin = com.as.client.asui.common.SalesTopComponent.findInstance();

                        // setInfo receives the same arguments for both known types; for any other
                        // type it is not called, but the dialog is still reset and disposed.
                        if(dialog.voucherType.trim().equals("Cash As Advance")) {
                            SaleWin.setInfo(dialog.entries, null, dialog.voucherType);
                        }
                        if(dialog.voucherType.trim().equals("Adjustments")) {
                             SaleWin.setInfo(dialog.entries, null, dialog.voucherType);      
                        }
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
