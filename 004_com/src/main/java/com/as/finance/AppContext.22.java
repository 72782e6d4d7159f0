package com.as.finance;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ChangePasswordDialog;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ProductionManagerWindow;
import com.as.client.asui.common.PurchaseOrderTopComponent;
import com.as.interfaces.ResponseListener;
import com.as.client.asui.common.SaleOrderTopComponent;
import com.as.client.asui.common.SalesTopComponent;
import com.as.client.asui.common.SalesmanMasterWindow;
import com.as.client.asui.common.SettingsContext;
import com.as.client.asui.common.UserMasterWindow;
import com.as.client.asui.common.WindowPlacement;
import com.as.common.messages.ConfigResponse;
import com.as.common.messages.DeliveryRecord;
import com.as.common.messages.FlagResponse;
import com.as.common.messages.HeaderNameMessage;
import com.as.common.messages.ItemOrder;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.UserMasterResponse;
import com.as.interfaces.BarcodeListener;
import com.as.interfaces.DataChangeListener;
import com.as.interfaces.HeaderNameListener;
import com.as.interfaces.NamedListener;
import com.as.interfaces.RecordUpdateListener;
import com.as.interfaces.RefreshListener;
import com.as.interfaces.SelectionListener;
import com.as.services.utilities.FileEncryption;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public final class AppContext implements ResponseListener {

	// ============== CLASS FIELDS ==============
	private DialogFactory windowManager;
	private Hashtable entries;

	// ============== CLASS METHODS ==============

	private void handleUserMasterResponse(UserMasterResponse response) {

		//User Master
		if (response.getResponse_id() == 553)
		{
			// The cached user settings are replaced only when the response is for the logged-in
			// user. A change made for another user leaves this session's settings as they are.
			if (ClientDataCache.getInstance().getCurrentUser().getUserId() == response.getUserId())
			{
				ClientDataCache.getInstance().applyUserMaster(response);
			}

			// Only the client that sent the request shows the dialog and closes its window. Other
			// clients get the broadcast but change no UI.
			if (response.isOriginalClient()) {
				MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),
						"User Master Settings Entered Successfully");

				// The old name picks which master window sent the request. Any name other than
				// these two, or a null name, is treated as the general user master window.
				if (response.getOldName() != null && response.getOldName().equals("Sales_Man"))
				{
					SalesmanMasterWindow salesmanner = ClientDataCache.getInstance().getWindowFactory().getSalesmanMasterWindow(true);
					salesmanner.dispose();
				} else if (response.getOldName() != null && response.getOldName().equals("prd_manager"))
				{
					ProductionManagerWindow productionmanner = ClientDataCache.getInstance().getWindowFactory().getProductionManagerWindow(true);
					productionmanner.dispose();
				}
				else
				{
					UserMasterWindow usermanner = ClientDataCache.getInstance().getWindowFactory().getUserMasterWindow(true);
					usermanner.dispose();
				}
			}
		}

		else if (response.getResponse_id() == 554)
		{
			// On failure the salesman and production manager windows are closed, but the user
			// master window stays open with input enabled again so the user can correct the entry
			// and resubmit.
			if (response.isOriginalClient()) {
				MessageDialogs.showFailure(ClientDataCache.getInstance().getFrame(),
						"User Master settings entered failed");

				if (response.getOldName() != null && response.getOldName().equals("Sales_Man"))
				{
					SalesmanMasterWindow salesmanner = ClientDataCache.getInstance().getWindowFactory().getSalesmanMasterWindow(true);
					salesmanner.dispose();
				} else if (response.getOldName() != null && response.getOldName().equals("prd_manager"))
				{
					ProductionManagerWindow productionmanner = ClientDataCache.getInstance().getWindowFactory().getProductionManagerWindow(true);
					productionmanner.dispose();
				}
				else
				{
					UserMasterWindow usermanner = ClientDataCache.getInstance().getWindowFactory().getUserMasterWindow(true);
					usermanner.setInputEnabled(true);
				}
			}

		}

	}

	private void handleFlagRequest(FlagResponse eqflag) {

		// The target type says which cache the target ids refer to. The cached record is flagged
		// in place and stored again so lookups by key return the updated copy. Ids with no cached
		// record are skipped.
		switch (eqflag.getTargetType()) {
		case 22:

			for(int j = 0; j < eqflag.getTargetIds().size(); j++) {
				LedgerAccount ledgerAccount = this.getMessageById(((Long) eqflag.getTargetIds().elementAt(j)).longValue());
				if(ledgerAccount != null) {
					ledgerAccount.setFlag_id(eqflag.getFlag_id());
					ledgerAccount.setFlagMessage(eqflag.getFlagMessage());
					ClientDataCache.getInstance().getLedgerAccounts().put(ledgerAccount.getAccountKey(), ledgerAccount);
				}
			}

			break;

		case 23:

			for(int j = 0; j < eqflag.getTargetIds().size(); j++) {
				Long itemId = (Long) eqflag.getTargetIds().elementAt(j);
				ItemRecord item = (ItemRecord) ClientDataCache.getInstance().getItemMap().get(itemId);

				if(item != null) {
					item.setFlag_id(eqflag.getFlag_id());
					item.setFlagMessage(eqflag.getFlagMessage());
					// The item list may hold a separate entry for this id, so every entry with a
					// matching id is removed before the flagged item is added. This leaves exactly
					// one entry per id.
					ClientDataCache.getInstance().getItemList().removeIf((record) -> {
						if(record.getItemId() == itemId.longValue())
							return true;
						else
							return false;
					});
					ClientDataCache.getInstance().getItemList().add(item);
				}
			}

			break;

		case 24 :

			for (int i = 0; i < eqflag.getTargetIds().size(); i++) {
				Long orderId = (Long)eqflag.getTargetIds().elementAt(i);
				ItemOrder itemorder = (ItemOrder) SettingsContext.getInstance().getOrderCache().get(orderId);
				if (itemorder != null) {
					itemorder.setFlag_id(eqflag.getFlag_id());
					itemorder.setFlagMessage(eqflag.getFlagMessage());
					// The order cache is keyed by both the order id and the order key. Putting the
					// order back under both keeps the two lookups consistent.
					SettingsContext.getInstance().getOrderCache().put(orderId, itemorder.getOrderKey(), itemorder);
				}
			}
			break;

		}

		// The caches above are updated even for a duplicate request. Only the message to the user
		// is suppressed, so a repeated notice does not show the dialog twice.
		if (!eqflag.isDuplicateRequest()) {
			switch (eqflag.getResponse_id()) {

			case 670:
				//Flag Request Success.
				MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),"Flag allocated successfully.");
				break;

			case 671:
				//Flag Request Failed.
				MessageDialogs.showFailure(ClientDataCache.getInstance().getFrame(),"Flag allocation failed.");
				break;

			case 964 :
				//Flag Removed Success.
				MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),"Flag Removed successfully.");
				break;

			case 965:
				//Flag Removed Failed.
				MessageDialogs.showFailure(ClientDataCache.getInstance().getFrame(),"Flag Remove failed.");
				break;

			}
		}

	}

	public final Hashtable getSettingsTable() {
		return ClientDataCache.getInstance().getSettingsTable();
	}

	/**
	 * The check is strictly after. A date equal to the limit date returns false.
	 */
	public final boolean isAfterLimitDate(Date date) {
		int result = date.compareTo(ClientDataCache.getInstance().getDateLimits().getLimitDate());
		if(result > 0)
			return true;
		return false;
	}

	public static Border createTitleBorder(String title) {
		return BorderFactory.createTitledBorder(null, title, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 14), new Color(0, 0, 102));
	}

	public final void registerDataChangeListener(Object source, DataChangeListener listener) {
		AppCache2.getInstance().addListener(source, listener);
	}

	public final void registerRecordUpdateListener(Object source, RecordUpdateListener listener) {
		AppCache2.getInstance().addListener(source, listener);
	}

	public final void registerSelectionListener(Object source, SelectionListener listener) {
		AppCache2.getInstance().addListener(source, listener);
	}

	public final void registerBarcodeListener(Object source, BarcodeListener listener) {
		AppCache2.getInstance().addListener(source, listener);
	}

	public final void unregisterBarcodeListener(Object source, BarcodeListener listener) {
		ClientDataCache.getInstance().removeListener(source, listener);
	}

	public final void unregisterRefreshListener(Object source, RefreshListener listener) {
		ClientDataCache.getInstance().removeListener(source, listener);
	}

	private void handleHeaderNameResponse(HeaderNameMessage response) {

		if(response.getResponse_id() == 809) {

			if(response.isDeletionRequest()) {
				if(response.isOriginalClient()) {
					MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Header Name deleted successfully!");
				}
				// Any entry matching both header id and module id is removed, so a deleted header
				// stops showing in lists built from this vector.
				for(int i = 0 ; i < ClientDataCache.getInstance().getHeaderNames().size() ; i++) {
					HeaderNameMessage headerName = (HeaderNameMessage) ClientDataCache.getInstance().getHeaderNames().elementAt(i);
					if(headerName.getHeaderId() == response.getHeaderId() && headerName.getModuleId() == response.getModuleId()) {
						ClientDataCache.getInstance().getHeaderNames().removeElementAt(i);
					}
				}
			}

			else if(response.isModifyRequest()) {
				if(response.isOriginalClient()) {
					MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Header Name updated successfully!");
				}
				// Any old copy of the header is removed first, so the re-insert below does not
				// leave two entries for the same header and module.
				for(int i = 0 ; i < ClientDataCache.getInstance().getHeaderNames().size() ; i++) {
					HeaderNameMessage headerName = (HeaderNameMessage) ClientDataCache.getInstance().getHeaderNames().elementAt(i);
					if(headerName.getHeaderId() == response.getHeaderId() && headerName.getModuleId() == response.getModuleId()) {
						ClientDataCache.getInstance().getHeaderNames().removeElementAt(i);
					}
				}
				// The modified header is put back at the one-based position it carries, so
				// position 1 goes to index 0. A position of 0, or one beyond the list size plus
				// one, throws IndexOutOfBoundsException.
				ClientDataCache.getInstance().getHeaderNames().add(response.getPosition() - 1, response);	
			}

			else {
				if(response.isOriginalClient()) {
					MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Header Name entered successfully!");
				}
				ClientDataCache.getInstance().getHeaderNames().add(response);
			}

			//notify all registered header name listeners
			Enumeration eList = entries.elements();
			while(eList.hasMoreElements()) {
				HeaderNameListener eventListener = (HeaderNameListener) eList.nextElement();
				eventListener.onHeaderNamesChanged();
			}
		}
		else {
			if(response.isDeletionRequest()) {
				if(response.isOriginalClient()) {
					getInstance();
					MessageDialogs.showFailure(ClientDataCache.getInstance().getFrame(), "Header Name not deleted successfully!");
				}
			}
			else if(response.isModifyRequest()) {
				if(response.isOriginalClient()) {
					getInstance();
					MessageDialogs.showFailure(ClientDataCache.getInstance().getFrame(), "Header Name not updated successfully!");
				}
			}
			else {
				if(response.isOriginalClient()) {
					getInstance();
					MessageDialogs.showFailure(ClientDataCache.getInstance().getFrame(), "Header Name not entered successfully!");
				}
			}
		}
	}

	public final void registerNamedListener(String key, NamedListener listener) {
		ClientDataCache.getInstance().getNamedListeners().put(key, listener);
	}

	/**
	 * Header name listeners live in this object's table, keyed by the caller. Registering again
	 * under the same key replaces the earlier listener, and the key is what unregisterListener
	 * removes.
	 */
	public final void registerHeaderNameListener(Object key, HeaderNameListener listener) {
		entries.put(key, listener);
	}

	public final void unregisterListener(Object key) {
		entries.remove(key);
	}

	private void handleConfigResponse(ConfigResponse commonRes) {
		
		// A password reset is told apart by its message key, not its result code. The dialog is
		// re-enabled before the result is shown so the user can retry after a failure.
		if(commonRes.getMsg_key() != null && commonRes.getMsg_key().equals("FORGOT_PASSWORD")) {
			if(commonRes.isOriginalClient()) {
				ChangePasswordDialog chPassword = ChangePasswordDialog.getInstance();
				if(chPassword != null) { chPassword.setInputEnabled(true); }
				if(commonRes.getResponse_id() == 843) {
					MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Password Changed Request Submit Successfully\n For Security reasons your new Password will be effective after 30 mins from now.");
					if(chPassword != null) { chPassword.dispose(); }
				}
				else {
					Frame frame = ClientDataCache.getInstance().getFrame();
					WindowPlacement.getInstance();
					MessageDialogs.showError(frame, WindowPlacement.join("Password Changed Request Submit Failed \n", commonRes.getFailMessage()));
				}
			}
		}
		else {
			switch(commonRes.getResultCode()) {

			case 1221 :
				MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "GST Configuration Entered Success");
				// Config fields are copied only when the message key is not SET_GST_CONFIG. The
				// popup appears either way.
				if(commonRes.getMsg_key() == null || !commonRes.getMsg_key().equals("SET_GST_CONFIG")) {
					SettingsContext.getInstance().getGstConfig().setUserName(commonRes.getUserName());
					SettingsContext.getInstance().getGstConfig().setSettings(commonRes.getSettings());
					SettingsContext.getInstance().getGstConfig().setRows(commonRes.getRows());
				}
				break;

			case 1220:
				MessageDialogs.showFailure(ClientDataCache.getInstance().getFrame(), "GST Configuration Submission Failed");
				break;
				
			case 1251 :
				// The server's failure text is added only when present, so a null text leaves just
				// the fixed heading rather than the word "null".
				String ewaybill_failed = "E Way Bill Configuration Submission Failed \n" + ((commonRes.getFailMessage() != null) ? commonRes.getFailMessage() : "");
				MessageDialogs.showFailure(ClientDataCache.getInstance().getFrame(), ewaybill_failed);
				break;

			case 8:
				ClientDataCache.getInstance().getCompanyProfile().setCode(commonRes.getCode());
				ClientDataCache.getInstance().getCompanyProfile().setUserName(commonRes.getUserName());
				ClientDataCache.getInstance().getCompanyProfile().setDetails(commonRes.getDetails());
				ClientDataCache.getInstance().getCompanyProfile().setSettings(commonRes.getSettings());
				MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Success....");
				break;
				
			case 1252 :
				MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "E Way Bill Configuration Entered Success");
				SettingsContext.getInstance().getEwayBillConfig().setUserName(commonRes.getUserName());
				SettingsContext.getInstance().getEwayBillConfig().setSettings(commonRes.getSettings());
				break;
				
			case 1323 :
				String einvoice_failed = "E Invoice Configuration Submission Failed \n" + ((commonRes.getFailMessage() != null) ? commonRes.getFailMessage() : "");
				MessageDialogs.showFailure(ClientDataCache.getInstance().getFrame(), einvoice_failed);
				break;
				
			case 1324 :
				MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "E Invoice Configuration Entered Success");
				SettingsContext.getInstance().getEInvoiceConfig().setUserName(commonRes.getUserName());
				SettingsContext.getInstance().getEInvoiceConfig().setSettings(commonRes.getSettings());
				break;
				
			case 1341 :
				MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "CallerDesk Configuration Entered Success");
				SettingsContext.getInstance().getCallerDeskConfig().setUserName(commonRes.getUserName());
				SettingsContext.getInstance().getCallerDeskConfig().setSettings(commonRes.getSettings());
				SettingsContext.getInstance().getCallerDeskConfig().setOldName(commonRes.getPreviousName());
				SettingsContext.getInstance().getCallerDeskConfig().setRows(commonRes.getRows());
				break;
				
			case 1342 :
				String callerdesk_failed = "CallerDesk Configuration Submission Failed \n" + ((commonRes.getFailMessage() != null) ? commonRes.getFailMessage() : "");
				MessageDialogs.showFailure(ClientDataCache.getInstance().getFrame(), callerdesk_failed);
				break;
			}
		}
	}

	public final DeliveryRecord getDeliveryRecordById(long id) {
		return (DeliveryRecord) ClientDataCache.getInstance().getDeliveryRecordsById().get(id);
	}

	public final DeliveryRecord getDeliveryRecordByName(String name) {
		return (DeliveryRecord) ClientDataCache.getInstance().getDeliveryRecordsByName().get(name);
	}

	/**
	 * The list follows the order of the delivery records vector. When that vector is null, an
	 * empty list is returned rather than null.
	 */
	public final ArrayList getDeliveryRecordNames() {
		ArrayList list = new ArrayList();

		if(ClientDataCache.getInstance().getDeliveryRecords() != null) {

			for(int i = 0; i < ClientDataCache.getInstance().getDeliveryRecords().size(); i++) {
				list.add(((DeliveryRecord) ClientDataCache.getInstance().getDeliveryRecords().elementAt(i)).getName());
			}
		}
		return list;
	}

	/**
	 * Whatkind picks the action. The return value depends on it: a Boolean for the file check (-2)
	 * and for item windows (65), a File from decryption (-1), the opened component for 90 and 52,
	 * and null otherwise or for unknown codes.
	 */
	public final Object openWindowForAction(String information, int whatkind) {
		Object returnObject = null;

		switch(whatkind) {

		// Any IOException is reported as a missing file. Every other throwable yields false with
		// no message.
		case -2 :
			// the file check reports true only when the file passes verification
			try {
				try {
					FileEncryption.verify(new File(information));
				} catch (IOException ex) {
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "File not found. " + information);
					return false;
				}
			} catch (Throwable ex) {
				// any other failure means the file did not pass
				return false;
			}
			return true;

		// The decryption key is built from the company id. If decryption fails, the original file
		// is returned so callers still get a File, though it is not decrypted.
		case -1 :
			try {
				return FileEncryption.decrypt(information, "ADC" + ClientDataCache.getInstance().getCompanyProfile().getCompanyId() + "ADC");
			} catch (Exception ex) {
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Error in File Decryption");
				return new File(information);
			}

		case 74 :
			// The two group names map to the short ledger types "D" and "C". Any other text is
			// passed through unchanged as the ledger type.
			switch(information.trim()) {
			case "Customers" :
				openLedgerCreation("D");
				break;

			case "Suppliers" :
				openLedgerCreation("C");
				break;

			default :
				openLedgerCreation(information);
			}
			break;

		case 46 :
			CityMasterDialog cardlayout = CityMasterDialog.getInstance();
			cardlayout.open("City_Master");
			break;

		case 30 :
			SimpleMasterDialog OccupationForm = SimpleMasterDialog.getInstance();
			OccupationForm.open("Occupation");
			break;

		case 98 :
			CityMasterDialog citymaster = CityMasterDialog.getInstance();
			citymaster.open("City_Master");
			break;

		case 77 :
			MasterFormController ledgerCreation = MasterFormController.getInstance();
			ledgerCreation.open("Create_Group");
			break;

		case 78 :
			SimpleMasterDialog streamedit = SimpleMasterDialog.getInstance();
			streamedit.open("Stream");
			break;

		case 79 :
			BudgetLimitDialog.show(this);
			break;

		case 80 :
			MasterFormController itemCreation = MasterFormController.getInstance();
			itemCreation.open("Item_Group");
			break;

		case 39 :
			// Only the module differs between the two branches: PAYROLL when payroll is enabled,
			// otherwise FIN.
			if(ClientDataCache.getInstance().getCompanyProfile().isPayrollEnabled()) {
				DesignationDialog designationWindow = windowManager.getSideDialog(true);
				designationWindow.setModule("PAYROLL");
				designationWindow.setLocation(WindowPlacement.centerLocation(designationWindow.getSize()));
				designationWindow.setTitle("Designation Master: AccountsDeck.com");
				designationWindow.setVisible(true);
			}
			else {
				DesignationDialog designationWindow = windowManager.getSideDialog(true);
				designationWindow.setModule("FIN");
				designationWindow.setLocation(WindowPlacement.centerLocation(designationWindow.getSize()));
				designationWindow.setTitle("Designation Master: AccountsDeck.com");
				designationWindow.setVisible(true);
			}
			break;

		case 84 :
			SimpleMasterDialog reasonmaster = SimpleMasterDialog.getInstance();
			reasonmaster.open("ClearReason");		
			break;

		case 60 :
			EntryDialog reasonEntry = EntryDialog.getInstance();
			reasonEntry.configureForAction("CreateReason");
			break;

		case 90 :
			TaxMasterTopComponent taxmaster = TaxMasterTopComponent.findInstance();
			if(!taxmaster.isOpened()) {
				taxmaster.open();
			}
			taxmaster.requestActive();
			returnObject = taxmaster;
			break;

		case 91 :
			CollectionBoyDialog collection = CollectionBoyDialog.getInstance();
			collection.open("Collection_Boy");
			break;

		case 61 : 
			Fin_ReceiptTopComponent receipt = Fin_ReceiptTopComponent.findInstance();

			// A buy option dialog needs a debit ledger. Without an open receipt window that has
			// one, the user gets a warning and nothing opens.
			if(receipt != null && receipt.getDebitLedger() != null) {
				BuyOptionDialog buyoption = BuyOptionDialog.create(this);
				buyoption.setLedger(receipt.getDebitLedger());
			}
			else {
				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select Valid Account First.");
			}

			break;

		case 59 :
			MailConfigDialog dispatch = MailConfigDialog.create(this);
			dispatch.setLocation(WindowPlacement.centerLocation(dispatch.getSize()));
			dispatch.setVisible(true);
			break;	

		case 75 :
			PortfolioWindow portfolioWindow = getInstance().windowManager.getPortfolioWindow(true);
			portfolioWindow.setLocation(WindowPlacement.centerLocation(portfolioWindow.getSize()));
			portfolioWindow.setVisible(true);
			break;

		case 52 :
			// The information text must match exactly, including case. Any other text opens
			// nothing and leaves the return value null.
			if(information.equals("JobWork Order")) {
				SaleOrderTopComponent saleorder = SaleOrderTopComponent.findInstance();
				if(!saleorder.isOpened()) {
					saleorder.open();
				}
				saleorder.setJwork(true);
				saleorder.requestActive();
				returnObject = saleorder;
			}
			else if(information.equals("Outsource Order")) {
				PurchaseOrderTopComponent saleorder = PurchaseOrderTopComponent.findInstance();
				if(!saleorder.isOpened()) {
					saleorder.open();
				}
				saleorder.setJwork(true);
				saleorder.requestActive();
				returnObject = saleorder;
			}
			else if(information.equals("Payment Voucher")) {
				Fin_PaymentTopComponent paymentwindow = Fin_PaymentTopComponent.findInstance();
				if(!paymentwindow.isOpened()) {
					paymentwindow.open();
				}
				paymentwindow.requestActive();
				returnObject = paymentwindow;
			}
			break;

		case 65 :
			// Only the dismantle path resets the item id to 0 and prepares dismantling. The other
			// two paths open the window as it is. Every path returns true.
			if(information.equals("Dismantle_Item")) {
				ItemFormWindow itemform = windowManager.getTradeWindow(true);
				itemform.setItemId(0L);
				itemform.prepareDismantle();
				itemform.setLocation(WindowPlacement.centerLocation(itemform.getSize()));		
				itemform.setTitle("Item Creation : AccountsDeck.com");
				itemform.setVisible(true);						
				return true;
			}
			else if(information.equals("Create_New_Part")) {
				ItemFormWindow itemform = windowManager.getTradeWindow(true);
				itemform.setLocation(WindowPlacement.centerLocation(itemform.getSize()));		
				itemform.setTitle("Item Creation : AccountsDeck.com");
				itemform.setVisible(true);						
				return true;
			}
			else {
				ItemFormWindow itemform = windowManager.getTradeWindow(true);
				itemform.setLocation(WindowPlacement.centerLocation(itemform.getSize()));		
				itemform.setTitle("Item Creation : AccountsDeck.com");
				itemform.setVisible(true);						
				return true;
			}

		case 45 :
			// In general contact mode the dialog starts with ledger id 0. Otherwise it preselects
			// the current sales invoice's ledger, but only when that id is positive.
			if(ClientDataCache.getInstance().getCompanyProfile().isGeneralContactMode()) {
				ContactPersonDialog depositcontactair = this.windowManager.getDepositWindow(true);
				depositcontactair.setLedgerId(0L);
				depositcontactair.loadContacts(new Vector(), "Modify");
				depositcontactair.setMode("Add_Contact");
				depositcontactair.setLocation(WindowPlacement.centerLocation(depositcontactair.getSize()));
				depositcontactair.setVisible(true);
			}
			else {
				Vector emp = new Vector();

				//Preselect the ledger of the current sales invoice
				ContactPersonDialog deposit = this.windowManager.getDepositWindow(true);
				if(SalesTopComponent.findInstance().getInvoiceLedgerId() > 0) {
					deposit.setLedgerId(SalesTopComponent.findInstance().getInvoiceLedgerId());
				}
				deposit.loadContacts(emp,"Modify");
				deposit.setMode("Add_Contact");

				//setLocation of Window
				deposit.setLocation(WindowPlacement.centerLocation(deposit.getSize()));
				deposit.setVisible(true);
			}
			break;

		default :
			break;
		}

		return returnObject;
	}
}
