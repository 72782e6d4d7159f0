/*
 * Drives one shared modify-value dialog that collects a date, a number, some text or a ledger
 * choice for rows picked elsewhere, then sends the result to the coordinator as a message.
 * getInstance builds the controller and shows the dialog at once. configure then relabels and
 * hides fields for an action key, and setSelection stores the picked rows and prefills fields for
 * two of the actions. Because setSelection reads the stored action, configure has to run first for
 * those prefills to happen. submit checks the input for the current action, builds an EditMessage,
 * ListRequest or UpdateMessage, or reuses the selected GroupInfo, sends it and closes the dialog.
 * clearInstance drops the static instance so that the next getInstance builds a new dialog.
 */
package com.app.coordinator;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.ModifyValueDialog;
import com.as.common.admin.CompanyAccount;
import com.as.common.GroupInfo;
import com.as.common.messages.EditMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ListRequest;
import com.as.common.messages.UpdateMessage;
import com.as.interfaces.ValueDialogHandler;

import java.sql.Date;
import java.util.Vector;

public final  class ModifyValueDialogController implements ValueDialogHandler
{
	/**
	 * Single shared instance, created on the first getInstance call and reset to null by
	 * clearInstance.
	 */
	private static ModifyValueDialogController instance = null;
	/**
	 * Taken from the client data cache's menu state; submit uses it to parse the numeric text
	 * typed into the value field.
	 */
	private ValueFormatter formatter;
	private ModifyValueDialog dialog = null;
	private CoordinatorMessageHandler coordinator;
	/**
	 * Action key set by configure and compared after trimming in submit and setSelection; while it
	 * is null, submit matches no branch and does nothing.
	 */
	private String action;
	/**
	 * Rows passed to setSelection. What each element must be depends on the action: CompanyAccount
	 * for Enter_Provisional and Enter_Monthly, a Long at index 0 for Modify_Tag, and a GroupInfo
	 * at index 0 for MODIFY_GROUP_NAME. Other actions forward the vector as message items
	 * unchanged.
	 */
	private Vector selection;

	public static ModifyValueDialogController getInstance()
	{
		if(instance == null)
			instance = new ModifyValueDialogController(CoordinatorMessageHandler.getInstance());
		return instance;
	}

	/**
	 * Private, so only getInstance creates it. The coordinator's attribute form builds the dialog
	 * with this controller as its handler, centres it by its current size and shows it before
	 * configure has set any labels.
	 */
	private ModifyValueDialogController(CoordinatorMessageHandler coordinator)
	{
		this.coordinator = coordinator;
		formatter = ClientDataCache.getInstance().getMenuState();
		dialog = coordinator.getAttributeForm().createModifyValueDialog(this);
		dialog.setLocation(ClientUtils.centerOf(dialog.getSize()));
		dialog.setVisible(true);
	}

	@Override
	public final void configure(String action)
	{
		this.action = action;
		dialog.resetFields();
		if(action.trim().equals("Enter_Monthly"))
		{
			dialog.getDateLabel().setText("Date");
			dialog.getValueLabel().setText("Value");
			dialog.setTitle("Monthly Subscription");
			dialog.setHeading("Modify Month Subscription");
			dialog.setSize(dialog.getMainPanel().getSize());
			dialog.pack();
		}
		else if(action.trim().equals("Enter_Provisional"))
		{
			dialog.getDateLabel().setText("Valid Date");
			dialog.getValueLabel().setText("Token Id");
			// Prefills the cached token; setSelection writes the same cached value again once rows
			// arrive.
			dialog.getValueField().setText(ClientDataCache.getInstance().getTokenId());
			dialog.setTitle("Extend Trial Period");
			dialog.setHeading("Modify Valid Date");
			dialog.setSize(dialog.getMainPanel().getSize());
			dialog.pack();
		}
		else if(action.trim().equals("SMS_CREDIT"))
		{
			dialog.getValueLabel().setText("Sms");
			dialog.getDateLabel().setVisible(false);
			dialog.getDateField().setVisible(false);
			dialog.setTitle("Add Credit SMS");
			dialog.setHeading("Enter Credit SMS");
			dialog.setSize(dialog.getMainPanel().getSize());
			dialog.pack();
		}
		else if(action.trim().equals("MOBILE_CREDIT"))
		{
			dialog.getValueLabel().setText("Mobile");
			dialog.getDateLabel().setVisible(false);
			dialog.getDateField().setVisible(false);
			dialog.setTitle("Add Credit Mobile");
			dialog.setHeading("Enter Credit");
			dialog.setSize(dialog.getMainPanel().getSize());
			dialog.pack();
		}
		else if(action.trim().equals("ALLOCATE_GROUP"))
		{
			dialog.getValueLabel().setText("Group");
			dialog.getDateLabel().setVisible(false);
			dialog.getDateField().setVisible(false);
			dialog.setTitle("Allocate Group");
			dialog.setHeading("Allocate Group");
			dialog.setSize(dialog.getMainPanel().getSize());
			dialog.pack();
		}
		else if(action.trim().equals("ALLOCATE_ACCNT"))
		{
			dialog.getValueLabel().setText("Account");
			dialog.getDateLabel().setVisible(false);
			dialog.getDateField().setVisible(false);
			// For this action the ledger combo replaces the value text field, and submit reads the
			// selected LedgerAccount instead of text.
			dialog.getLedgerCombo().setVisible(true);
			dialog.getValueField().setVisible(false);
			// The combo choices come from the ledgers held in the client data cache.
			dialog.getLedgerCombo().setItems(ClientDataCache.getInstance().getLedgers());
			dialog.setTitle("Allocate Account");
			dialog.setHeading("Allocate Account");
			dialog.setSize(dialog.getMainPanel().getSize());
			dialog.pack();
		}
		else if(action.trim().equals("MODIFY_DISCOUNT"))
		{
			dialog.getValueLabel().setText("Discount");
			dialog.getDateLabel().setVisible(false);
			dialog.getDateField().setVisible(false);
			dialog.setTitle("Modify Discount");
			dialog.setHeading("Modify Discount");
			dialog.setSize(dialog.getMainPanel().getSize());
			dialog.pack();
		}
		else if(action.trim().equals("MODIFY_PERIOD"))
		{
			dialog.getValueLabel().setText("Period");
			dialog.getDateLabel().setVisible(false);
			dialog.getDateField().setVisible(false);
			dialog.setTitle("Modify Period");
			dialog.setHeading("Modify Period");
			dialog.setSize(dialog.getMainPanel().getSize());
			dialog.pack();
		}
		else if(action.trim().equals("Modify_Tag"))
		{
			dialog.getDateLabel().setVisible(false);
			dialog.getDateField().setVisible(false);
			dialog.getValueLabel().setText("Enter Tag");
			dialog.getValueField().setVisible(true);
			dialog.setTitle("Enter Tag : www.sample.example");
			dialog.setHeading("Enter Tag");
			dialog.setSize(dialog.getMainPanel().getSize());
			dialog.pack();
			
		}
		else if(action.trim().equals("VerifyDate")){
			// Only the date row stays in use; the value label and field are hidden because submit
			// sends the date alone.
			dialog.getDateLabel().setText("Date");
			dialog.getValueLabel().setVisible(false);
			dialog.getValueField().setVisible(false);
			dialog.setTitle("Enter Date Dialog");
			dialog.setHeading("Enter Date Dialog :");
			dialog.setSize(dialog.getMainPanel().getSize());
			dialog.pack();
		}
		else if(action.trim().equals("MODIFY_GROUP_NAME")){
			dialog.getValueLabel().setText("Group Nmae");
			dialog.getValueLabel().setVisible(true);
			dialog.getDateLabel().setVisible(false);
			dialog.getDateField().setVisible(false);
			dialog.getValueField().setVisible(true);
			dialog.setTitle("Enter Group Name");
			dialog.setHeading("Enter Group Name :");
			dialog.setSize(dialog.getMainPanel().getSize());
			dialog.pack();
			
		}
	}

	@Override
	public final void submit()
	{
		if(action != null && action.trim().equals("Enter_Provisional"))
		{
			// A blank or all-space token is rejected.
			if(dialog.getValueField().getText().trim().length() == 0)
			{
				MessageDialogs.showError(dialog, "Please enter a valid Token");
				dialog.getValueField().requestFocus();
				return;
			}
			// The typed token is saved to the cache before the selection check, so it is kept even
			// when no message is sent.
			ClientDataCache.getInstance().setTokenId(dialog.getValueField().getText());
			// With a null selection nothing is sent and the dialog stays open.
			if(selection != null)
			{
				// Only the account ids are sent, not the CompanyAccount objects; for example,
				// selected accounts with ids 7 and 9 give items [7, 9].
				Vector vec = new Vector();
				for(CompanyAccount tabledata : (Vector<CompanyAccount>) selection)
				{
					vec.add(tabledata.getId());
				}
				EditMessage msg = new EditMessage();
				msg.setDate(ValueFormatter.toSqlDate(dialog.getDateField().getDateValue()));
				msg.setItems(vec);
				msg.setAction(action);
				// The typed token travels in the oldName slot, where the other branches put the
				// cached token.
				msg.setOldName(dialog.getValueField().getText());
				msg.setModuleName("CORD");
				coordinator.sendMessage(msg);
				dialog.closeDialog();
			}
		}
		else if(action != null && action.trim().equals("SMS_CREDIT"))
		{
			// The text is parsed with the menu-state formatter and accepted only when
			// ValueFormatter.compare of the result against null returns 1; any other result keeps
			// the dialog open.
			if(ValueFormatter.compare(formatter.parseAmount(dialog.getValueField().getText()),null) != 1)
			{
				MessageDialogs.showError(dialog, "Please enter a Sms");
				dialog.getValueField().requestFocus();
				return;
			}
			EditMessage msg = new EditMessage();
			msg.setAction(action);
			msg.setItems(selection);
			msg.setAmount(formatter.parseAmount(dialog.getValueField().getText()));
			// The cached token, not anything typed, goes into oldName.
			msg.setOldName(ClientDataCache.getInstance().getTokenId());
			msg.setModuleName("CORD");
			coordinator.sendMessage(msg);
			dialog.closeDialog();
		}
		else if(action != null && action.trim().equals("MOBILE_CREDIT"))
		{
			if(ValueFormatter.compare(formatter.parseAmount(dialog.getValueField().getText()),null) != 1)
			{
				MessageDialogs.showError(dialog, "Please enter a No.");
				dialog.getValueField().requestFocus();
				return;
			}
			EditMessage msg = new EditMessage();
			msg.setAction(action);
			msg.setItems(selection);
			msg.setAmount(formatter.parseAmount(dialog.getValueField().getText()));
			msg.setOldName(ClientDataCache.getInstance().getTokenId());
			msg.setModuleName("CORD");
			coordinator.sendMessage(msg);
			dialog.closeDialog();
		}
		else if(action != null && action.trim().equals("Enter_Monthly"))
		{
			if(ValueFormatter.compare(formatter.parseAmount(dialog.getValueField().getText()),null) != 1)
			{
				MessageDialogs.showError(dialog, "Please enter a valid Amount");
				dialog.getValueField().requestFocus();
				return;
			}
			EditMessage msg = new EditMessage();
			// The date field was disabled by setSelection for this action, so the date sent is
			// whatever the field holds, not a user edit.
			msg.setDate(ValueFormatter.toSqlDate(dialog.getDateField().getDateValue()));
			msg.setItems(selection);
			msg.setAction(action);
			msg.setOldName(ClientDataCache.getInstance().getTokenId());
			msg.setAmount(formatter.parseAmount(dialog.getValueField().getText()));
			msg.setModuleName("CORD");
			coordinator.sendMessage(msg);
			dialog.closeDialog();
		}
		else if(action != null && action.trim().equals("ALLOCATE_GROUP"))
		{
			if(ValueFormatter.compare(formatter.parseAmount(dialog.getValueField().getText()),null) != 1)
			{
				MessageDialogs.showError(dialog, "Please enter Group Id");
				dialog.getValueField().requestFocus();
				return;
			}
			ListRequest grprq = new ListRequest();
			grprq.setAction(action);
			grprq.setItems(selection);
			// The parsed number is narrowed with longValue to become the target group id.
			grprq.setTargetId(formatter.parseAmount(dialog.getValueField().getText()).longValue());
			grprq.setOldName(ClientDataCache.getInstance().getTokenId());
			grprq.setModuleName("CORD");
			coordinator.sendMessage(grprq);
			dialog.closeDialog();
		}
		else if(action != null && action.trim().equals("ALLOCATE_ACCNT"))
		{
			// The choice comes from the ledger combo filled in configure; with nothing chosen the
			// value is null and is rejected.
			LedgerAccount ledger = (LedgerAccount)dialog.getLedgerCombo().getSelectedValue();
			if(ledger == null)
			{
				MessageDialogs.showError(dialog, "Please enter Ledger");
				dialog.getLedgerCombo().requestFocus();
				return;
			}
			ListRequest grprq = new ListRequest();
			grprq.setAction(action);
			grprq.setItems(selection);
			grprq.setTargetId(ledger.getId());
			grprq.setOldName(ClientDataCache.getInstance().getTokenId());
			grprq.setModuleName("CORD");
			coordinator.sendMessage(grprq);
			dialog.closeDialog();
		}
		else if(action != null && action.trim().equals("MODIFY_PERIOD"))
		{
			if(ValueFormatter.compare(formatter.parseAmount(dialog.getValueField().getText()),null) != 1)
			{
				MessageDialogs.showError(dialog, "Please enter Period.");
				dialog.getValueField().requestFocus();
				return;
			}
			EditMessage msg = new EditMessage();
			msg.setAction(action);
			msg.setItems(selection);
			// The period is sent as a row count through intValue, not as an amount.
			msg.setRows(formatter.parseAmount(dialog.getValueField().getText()).intValue());
			msg.setOldName(ClientDataCache.getInstance().getTokenId());
			msg.setModuleName("CORD");
			coordinator.sendMessage(msg);
			dialog.closeDialog();
		}
		else if(action != null && action.trim().equals("MODIFY_DISCOUNT"))
		{
			if(ValueFormatter.compare(formatter.parseAmount(dialog.getValueField().getText()),null) != 1)
			{
				MessageDialogs.showError(dialog, "Please enter Discount.");
				dialog.getValueField().requestFocus();
				return;
			}
			EditMessage msg = new EditMessage();
			msg.setAction(action);
			msg.setItems(selection);
			msg.setAmount(formatter.parseAmount(dialog.getValueField().getText()));
			msg.setOldName(ClientDataCache.getInstance().getTokenId());
			msg.setModuleName("CORD");
			coordinator.sendMessage(msg);
			dialog.closeDialog();
		}
		else if(action != null && action.trim().equals("VerifyDate")){
			// This branch has no input check, and it sends the date under its own action key
			// instead of the dialog's action.
			UpdateMessage sndDateMsg = new UpdateMessage();
			
			java.sql.Date date =ValueFormatter.toSqlDate(dialog.getDateField().getDateValue());
			sndDateMsg.setDate(date);
			sndDateMsg.setItems(selection);
			sndDateMsg.setAction("UPDATE_PAYMENT_VERIFY_DATE");
			sndDateMsg.setModuleName("CORD");
			coordinator.sendMessage(sndDateMsg);
			dialog.closeDialog();
			
		}
		else if(action != null && action.trim().equals("Modify_Tag")){
			// Blank or all-space text is rejected.
			if(dialog.getValueField().getText().isEmpty() || dialog.getValueField().getText().trim().length() == 0){
				MessageDialogs.showMessage(dialog, "Please Enter Tag First");
				dialog.getValueField().requestFocus();
				return;
			}
			UpdateMessage msg = new UpdateMessage();
			msg.setAction("UPDATE_COMP_TAG");
			msg.setValue(dialog.getValueField().getText());
			// Expects the selection to hold at least one element, a Long id, at index 0; only that
			// first element is used.
			msg.setTargetId((Long)selection.elementAt(0));
			msg.setModuleName("CORD");
			coordinator.sendMessage(msg);
			dialog.closeDialog();
			
		}
		else if(action != null && action.trim().equals("MODIFY_GROUP_NAME")){
			// Blank or all-space text is rejected before the group is renamed.
			if(dialog.getValueField().getText().isEmpty() || dialog.getValueField().getText().trim().length() == 0){
				MessageDialogs.showMessage(dialog, "Please Enter Tag First");
				dialog.getValueField().requestFocus();
				return;
			}
			if(selection != null){
				// The selected GroupInfo object itself is renamed and sent, so the caller's
				// selection element changes in place.
				GroupInfo grpmsg = (GroupInfo)selection.elementAt(0);
				grpmsg.setName(dialog.getValueField().getText());
				grpmsg.setMsg_key("MODIFY_GROUP");
				grpmsg.setModifyRequest(true);
				coordinator.sendMessage(grpmsg);
				dialog.closeDialog();
			}
		}
	}

	@Override
	public final void clearInstance()
	{
		// Only the static reference is cleared; this method does not close the current dialog, and
		// the next getInstance builds and shows a new one.
		instance = null;		
	}

	@Override
	public final void setSelection(Vector values)
	{
		// Always stores the vector. Only Enter_Provisional and Enter_Monthly prefill fields, and
		// only from the first row; a null or empty vector is stored but prefills nothing.
		selection = values;
		if(selection != null && selection.size() > 0)
		{
			if(action != null &&  action.trim().equals("Enter_Provisional"))
			{
				CompanyAccount tabledata = (CompanyAccount) selection.elementAt(0);
				// an already expired validity date is replaced by today
				if(tabledata.getValidDate().compareTo(new java.util.Date()) < 0)
					dialog.getDateField().setDateValue(ValueFormatter.formatDate(new java.util.Date()));
				else
					dialog.getDateField().setDateValue(ValueFormatter.formatDate(tabledata.getValidDate()));
				// The date field is locked, so submit sends the prefilled date.
				dialog.getDateField().setEnabled(false);
				// The value field gets the cached token again, replacing anything typed since
				// configure.
				dialog.getValueField().setText(ClientDataCache.getInstance().getTokenId());
			}
			else if(action != null && action.trim().equals("Enter_Monthly"))
			{
				CompanyAccount tabledata = (CompanyAccount) selection.elementAt(0);
				// The row's monthly amount is formatted by the default number formatter and
				// written into the value field.
				dialog.getValueField().setText(AdcNumberFormatter.getDefault().setAmount(tabledata.getMonthlyAmount()).toString());
				// The date field is disabled for this action, though this method sets no date in
				// it.
				dialog.getDateField().setEnabled(false);
			}
		}
	 }// end method setSelection()
}// end class
