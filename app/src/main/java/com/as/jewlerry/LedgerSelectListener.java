/*
 * Reacts to a ledger being chosen in the lookup field. It resolves the ledger by its shown name,
 * places the ledger's info as the field's hint, and makes the cheque number field editable or not
 * by the ledger's group. The ledger list it chooses from is filled by
 * ReceiptDialog.setVoucherType, and the cheque field it changes is later read by AddEntryListener.
 */
package com.as.jewlerry;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.LedgerAccount;

final class LedgerSelectListener implements java.awt.event.ActionListener {
        private ReceiptDialog dialog;

        LedgerSelectListener(ReceiptDialog dialog) {
            this.dialog = dialog;
        }
		public final void actionPerformed(java.awt.event.ActionEvent evt) {
                                JewelMessageHandler common = dialog.owner;
                                String selectedLedger = dialog.ledgerField.getSelectedText();
                                LedgerAccount item = common.getPartyByName(selectedLedger);
                            
                               // The hint is fetched by the selected name, independent of the
                               // party lookup above.
                               dialog.ledgerField.setHint(common.getCommonManager().getLedgerInfo(selectedLedger));
                                
                                // a cheque number is only taken for ledgers of groups 14 and 46
                                if(ValueFormatter.isSameId(item.getGroupId(), 14L)|| ValueFormatter.isSameId(item.getGroupId(), 46L))
                                    dialog.chequeNoField.setEditable(true);
                               else
                                {
                                    
                                    // The text is cleared before locking the field, so a cheque
                                    // number typed for an earlier ledger is not carried onto a
                                    // ledger outside those groups.
                                    dialog.chequeNoField.setText("");
                                    dialog.chequeNoField.setEditable(false);   
                                    
                                }
                                
            }
}
