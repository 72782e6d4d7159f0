/*
 * Handles the dialog's submit button. It first checks that a message was typed. It then gathers
 * mobile numbers for every selected row, asking the message handler with each row's ChargeItem id.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ChargeItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class SubmitButtonListener
	implements ActionListener
{

	SubmitButtonListener(SendSmsDialog _dialog)
	{
		dialog = _dialog;
	}

	public final void actionPerformed(ActionEvent e)
	{
		String message = dialog.messageArea.getText().trim();
	
		// trim runs first, so a message made only of spaces counts as empty and stops here with a
		// warning.
		if(message.isEmpty() || message.length() == 0)       
                {
                    MessageDialogs.showWarning(null, "Specify Message to Send");
                    return;
                }
		 Vector mobiles = new Vector();
		for(int index=0;index<dialog.selectedRows.size();index++){
			
		 // Every element of selectedRows must be a ChargeItem, or the cast throws
		 // ClassCastException. Numbers from different rows are appended in order, duplicates
		 // included.
		 Vector arr =  SocietyMessageHandler.getInstance().getMobileNumbers(((ChargeItem)dialog.selectedRows.elementAt(index)).getId());
		 if(arr!=null && !arr.isEmpty()){
			 mobiles.addAll(arr);
		 }
		}
                ClientDataCache.getInstance();
		message = dialog.messageArea.getText();
		
	}

	private SendSmsDialog dialog;
}
