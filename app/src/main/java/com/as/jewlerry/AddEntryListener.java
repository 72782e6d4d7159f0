/*
 * Validates the ledger, amount and narration inputs of ReceiptDialog, builds one LedgerEntry from
 * them and appends it to the dialog's shared entries vector, then redraws the table and clears the
 * inputs. The add button's text acts as the mode flag. When it reads "Modify", the row picked by a
 * double-click in tableMouseClickedAction is skipped by the duplicate check, removed, and replaced
 * by an entry appended at the end. Each failed check shows a message and returns with nothing
 * stored, and any exception is reported as a generic error.
 */
package com.as.jewlerry;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.LedgerEntry;
import com.as.common.messages.LedgerAccount;

import java.math.BigDecimal;
import java.util.Vector;

final class AddEntryListener implements java.awt.event.ActionListener {
        private ReceiptDialog dialog;

        AddEntryListener(ReceiptDialog dialog) {
            this.dialog = dialog;
        }
		public final void actionPerformed(java.awt.event.ActionEvent evt) {
             
         try {
            
            // Guards the later size, elementAt and add calls against a null vector.
            if(dialog.entries == null) {
                dialog.entries = new Vector();
            }
           
            // The ledger is looked up by the text shown in the lookup field; text that matches no
            // party gives null, which stops here with focus back on that field.
            LedgerAccount ledger = dialog.owner.getPartyByName(dialog.ledgerField.getSelectedText());
            if(ledger == null) {
            	String message = "Please Select Ledger A/C \n";
            	
                MessageDialogs.showError(null, message);
                dialog.ledgerField.requestFocus();
                return;
            }
            BigDecimal enteredAmount = ValueFormatter.parseAmount(dialog.amountField.getText());
             	// Tests the raw text rather than the parsed value, so an empty field gets its own
             	// message.
             	if(dialog.amountField.getText() == null || dialog.amountField.getText().length() == 0)
                {
                com.as.client.asui.common.MessageDialogs.showError(JewelMessageHandler.getInstance().getFrame(), "Please Enter Amount");
                    dialog.amountField.requestFocus();
                    return;
                }

                // A result of 0 from compare is refused for every voucher type, and other types
                // also need a result of 1, so only Adjustments may go on with -1; the field is
                // reset to 0.00 before focus returns to it.
                if(ValueFormatter.compare(enteredAmount, null) == 0 || (!dialog.voucherType.equals("Adjustments")  && ValueFormatter.compare(enteredAmount, null) != 1)) {
                    com.as.client.asui.common.MessageDialogs.showError(JewelMessageHandler.getInstance().getFrame(), "Please Enter Valid Amount");
                    dialog.amountField.setText("0.00");
                    dialog.amountField.requestFocus();
                    return;
                }
                
            LedgerEntry newEntry = new LedgerEntry();
                
                newEntry.setLedgerName(dialog.ledgerField.getSelectedText());                            
                newEntry.setChequeNo(dialog.chequeNoField.getText());
                // Adjustments keep the entered sign; every other voucher type stores the absolute
                // value.
                if(dialog.voucherType.trim().equals("Adjustments")) 
                    newEntry.setAmount(enteredAmount);
                else {
                    newEntry.setAmount(enteredAmount.abs());
                }                
                
    		if(  dialog.entries != null) {
    			// An existing row with the same ledger id and an identical narration blocks the
    			// add; in Modify mode the row being edited is skipped, so saving it unchanged is
    			// not flagged as a duplicate of itself.
    			for(int index = 0; index < dialog.entries.size(); index++)
                        {
                            LedgerEntry item;
                                if(dialog.addButton.getText().equals("Modify") && index == dialog.entryTable.getSelectedRow())
                                {
                            
                                }
                                else
                                {
                                    item = (LedgerEntry)dialog.entries.elementAt(index);
                                    if(item.getLedgerId() == ledger.getId() && item.getNarration().equals(dialog.narration.getText())) {
                                            com.as.client.asui.common.MessageDialogs.showError(dialog, "This Entry of "+dialog.ledgerField.getSelectedText()+" already exist.");
                                            return;
                                    }
                                }
                        }
                        
                        // Ledgers of group 12 get account type "C", all others "B". These values
                        // are set for every new entry, the first one too.
                        if(ValueFormatter.isSameId(ledger.getGroupId(), 12L)) {
                            newEntry.setAccountType("C");
                        }
                        else
                            newEntry.setAccountType("B");
                        // DrCr is set again from the amount's sign further down, so this C never
                        // reaches the stored entry.
                        newEntry.setDrCr("C");


    		}
    		// The first row's DrCr fixes the sign later rows need: D refuses amounts that compare
    		// as 1, C refuses those that compare as -1. The check is skipped when modifying the
    		// only row, since that row is the one being replaced.
    		if(dialog.entries.size() > 1 || !dialog.addButton.getText().equals("Modify")) 
                {                
          		if(dialog.entries.size() > 0 && ((LedgerEntry)dialog.entries.elementAt(0)).getDrCr().equals("D")) 
                        {
              			if(ValueFormatter.compare(enteredAmount, null) == 1) 
                                {                            
                    			com.as.client.asui.common.MessageDialogs.showWarning(dialog, "Only negative amount should be entered");
                                          return;
              			}    		
    		}
            else if(dialog.entries.size() > 0 && ((LedgerEntry)dialog.entries.elementAt(0)).getDrCr().equals("C")) 
            {
                if(com.as.client.asui.common.ValueFormatter.compare(enteredAmount, null) == -1) 
                {                            
                        com.as.client.asui.common.MessageDialogs.showWarning(dialog, "Only positive amount should be entered");
                                  return;
                }    		
            }
                }
    		
    		
                      // The normalized amount decides the side: below zero gives D, zero or above
                      // gives C.
                      if (ValueFormatter.normalize(enteredAmount).compareTo(BigDecimal.ZERO) <0) {
                        newEntry.setDrCr("D");
                       } else {
                        newEntry.setDrCr("C");
                       }
                      newEntry.setNarration(dialog.narration.getText());
    		// Ends Modify mode by removing the edited row at the still-selected index and
    		// re-enabling the table; the replacement is appended below, so a modified row moves to
    		// the end of the list.
    		if(dialog.addButton.getText().equals("Modify")) {
    			dialog.addButton.setText("Add");                    
    			dialog.entries.remove(dialog.entryTable.getSelectedRow());                    
    			dialog.entryTable.getTable().setEnabled(true);
    		}						
                
                if(dialog.voucherType.equals("Adjustments"))
                    newEntry.setAdjustmentLedgerId(ledger.getId());
                else
                    newEntry.setAdvanceLedgerId(ledger.getId());
				newEntry.setNarration(dialog.narration.getText());					
                
		dialog.entries.add(newEntry);
                
                // The cheque field is re-enabled because modifying a Cash row disables it.
                dialog.entryTable.setData(dialog.entries);		
                dialog.amountField.setText("0.00");                
                dialog.ledgerField.setSelectedText("");
                dialog.narration.setText("");
                dialog.chequeNoField.setEnabled(true);
                dialog.chequeNoField.setText("");
    	}
        catch(Exception e) 
        {
                // Any exception raised above, parsing included, is reported here with only a
                // generic message, and the stack trace goes to standard error.
                e.printStackTrace();
                com.as.client.asui.common.MessageDialogs.showError(dialog, "Error in data added.");
                return;
        }
          // Runs only after a successful add, because every validation failure and the catch
          // return before it.
          dialog.entryTable.setData(dialog.entries);	 
     }
}
