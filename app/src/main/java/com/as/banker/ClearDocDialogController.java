/*
 * Drives the clear-document dialog. getInstance lazily builds one controller, whose constructor
 * gets the dialog from BankerHandler, centers it and shows it. open stores the command and, only
 * for CLEAR_DOC, fills the reason lookup and registers for Clear_Doc lookup updates. handleMessage
 * then refreshes the reasons on a type 545 update named ClearReason or MOD_ClearReason. Callers
 * must call setMessages before submit.
 */
package com.as.banker;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupCodes;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.ClearDocDialog;
import com.as.common.messages.LookupUpdateMessage;
import com.as.common.messages.TransactionMessage;
import com.as.common.messages.WorkingMessage;
import com.as.interfaces.ClearDocDialogHandler;
import com.as.interfaces.LookupChangeListener;

import java.util.Vector;

final class ClearDocDialogController implements ClearDocDialogHandler,LookupChangeListener {
	
	private BankerHandler app;
	private ClearDocDialog dialog;
	private Vector messages;
	private String command;
	private static ClearDocDialogController instance = null;

	public static ClearDocDialogController getInstance() {
		if(instance == null) {
			instance = new ClearDocDialogController(BankerHandler.getInstance());
		}
		return instance;
	}
	
	private ClearDocDialogController(BankerHandler app) {
		this.app = app;	
		dialog = this.app.getWindows().getInfoDialog(this);
		dialog.setLocation(ClientUtils.centerLocation(dialog.getSize()));
		dialog.setVisible(true);
	}
	
	public final void open(String command) {
		this.command = command;
		// The command is trimmed before comparing, so a padded CLEAR_DOC still matches; any other
		// command leaves the dialog unconfigured.
		if(this.command.trim().equals("CLEAR_DOC")) {
			dialog.getMainPanel().setBorder(BankerHandler.createTitledBorder("Cheque Clearing Dialog"));
			dialog.setTitle("Order Clearing Dialog :www.vendor.example");
			dialog.getReasonLabel().setText("Reason");
			dialog.getExtraLabel().setVisible(false);
			dialog.getReasonField().setItems(LookupCodes.getInstance().getValues(false));
			dialog.getReasonField().setFreeText(true);
			dialog.getReasonField().setLookupType(17);
			dialog.getExtraField().setVisible(false);
			dialog.setVisible(true);	
			ClientDataCache.getInstance().registerListener("Clear_Doc",this);
			dialog.pack();
		}
	}
	
	public final void onCancel() {

	}
	
	/*
		Sends the first pending message with the selected
		clearing reason
	*/

	public final void submit() {
		if(command.trim().equals("CLEAR_DOC")) {
			// Requires a non-empty vector from setMessages; a null or empty vector makes
			// elementAt(0) throw.
			WorkingMessage request = (WorkingMessage)messages.elementAt(0);
			if(request != null) {
				TransactionMessage trans = request.getTransaction();
				// The reason text the user sees is mapped back to its code through LookupCodes
				// before the message is sent.
				trans.setClearReason(LookupCodes.getInstance().getCode(dialog.getReasonField().getSelectedText()));
				request.setCommand("CLEAR_DOC");
				app.send(request);
				dialog.dispose();
			}
		}
	}
	
	public final String getCommand() {
		return command;
	}

	/**
	 * Clears the static reference, so the next getInstance builds a new controller and dialog.
	 */
	public final void clearInstance() {
		instance = null;
	}
	
	public final void setMessages(Vector messages) {
		this.messages = messages;
	}
	
	public final void handleMessage(LookupUpdateMessage message) {
		if(message.getType() == 545L) {
			if(message.getName().trim().equals("ClearReason") || message.getName().trim().equals("MOD_ClearReason")) {
				dialog.getReasonField().setItems(LookupCodes.getInstance().getValues(false));	
			}
		}
	}	

	
}
