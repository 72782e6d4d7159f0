/*
 * Acts as the Ctrl+S counterpart of the submit button. It moves focus to the submit button, then
 * runs the same empty-message check and mobile-number collection as SubmitButtonListener.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ChargeItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class SubmitKeyAction implements ActionListener {

	private SendSmsDialog dialog;

	SubmitKeyAction(SendSmsDialog _dialog) {
		dialog = _dialog;
	}

	public final void actionPerformed(ActionEvent e) {
		// Focus moves before the check, so it lands on the button even when the warning is shown.
		dialog.submitButton.requestFocus();
		String message = dialog.messageArea.getText().trim();
		if (message.isEmpty() || message.length() == 0) {

			MessageDialogs.showWarning(null, "Specify Message to Send");
			return;
		}
		Vector mobiles = new Vector();
		for (int index = 0; index < dialog.selectedRows.size(); index++) {
			// A null or empty result for a row adds nothing to the collected numbers.
			Vector arr = SocietyMessageHandler.getInstance().getMobileNumbers(((ChargeItem) dialog.selectedRows.elementAt(index)).getId());
			if (arr != null && !arr.isEmpty()) {
				mobiles.addAll(arr);
			}

		}
		ClientDataCache.getInstance();
		message = dialog.messageArea.getText();
	}
}
