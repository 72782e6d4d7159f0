package com.as.jewlerry;

/**
 * Close button action; a confirm result of 0 means the user agreed to close.
 */
final class CloseListener implements java.awt.event.ActionListener {
        private ReceiptDialog dialog;

        CloseListener(ReceiptDialog dialog) {
            this.dialog = dialog;
        }
		public final void actionPerformed(java.awt.event.ActionEvent evt) 
                {
                       
                int confirm = com.as.client.asui.common.MessageDialogs.showConfirm(dialog, "Do You want to close this Form " , "cancel");
                if(confirm!=0)return;dialog.dispose();
                 // Runs only when the user confirmed, so choosing not to close keeps
                 // the form.
                 dialog.resetForm();
                }
}
