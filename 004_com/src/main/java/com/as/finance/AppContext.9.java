package com.as.finance;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.BarcodeItemMapper;
import com.as.client.asui.common.ChallanReceiptRefresher;
import com.as.client.asui.common.ErrorMessages;
import com.as.client.asui.common.ForeignCurrencyTopComponent;
import com.as.client.asui.common.InvoicePad;
import com.as.client.asui.common.JournalInvoiceTopComponent;
import com.as.client.asui.common.JournalSaleInvoiceTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.PurchaseReturnTopComponent;
import com.as.interfaces.ResponseListener;
import com.as.client.asui.common.SaleReturnTopComponent;
import com.as.common.messages.StockItem;
import com.as.common.messages.AddressResponse;
import com.as.common.messages.ChallanResponse;
import com.as.common.messages.GradeScheme;
import com.as.common.messages.InvoiceInfoResponse;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.OrderReportResponse;
import com.as.common.messages.StockUpdateResponse;
import com.as.common.utils.StringUtils;
import com.as.interfaces.GradeSchemeListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class AppContext implements ResponseListener {

	private Hashtable entries;
	
	/**
	 * Applies a grade scheme result to the shared caches in ClientContext and fans it out to every
	 * registered GradeSchemeListener; other response ids are ignored.
	 */
	private void handleGradeSchemeResponse(GradeScheme response)
	{
		switch(response.getResponse_id())
		{
		// Code 567 is a failed save: only the client that sent the request sees the dialog, but
		// every listener on every client is told.
		case 567:
			if(response.isOriginalClient())
			{
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Grade Scheme entered failed");
			}

			Enumeration observers = ClientDataCache.getInstance().getGradeSchemeListeners().elements();
			while(observers.hasMoreElements())
			{
				GradeSchemeListener observer = (GradeSchemeListener) observers.nextElement();
				observer.onGradeSchemeFailed();
			}
			break;
		// Code 568 reports a duplicate; listeners get onGradeSchemesChanged rather than the
		// failure callback.
		case 568:
			if(response.isOriginalClient())
			{
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Duplicate entry failed");
			}

			//duplication error
			Enumeration sObservers = ClientDataCache.getInstance().getGradeSchemeListeners().elements();
			while(sObservers.hasMoreElements())
			{
				GradeSchemeListener observer = (GradeSchemeListener) sObservers.nextElement();
				observer.onGradeSchemesChanged();
			}
			break;
		// Code 569 is a success, covering both delete and add, told apart by isDeletionRequest.
		case 569:
			if(response.isDeletionRequest())
			{
				if(response.isOriginalClient())
				{
					MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),"Grade deleted successfully!");
				}
				// A deletion is dropped from all three caches (by id, by name, and the ordered
				// vector) before listeners run, so onGradeSchemesChanged always sees the
				// post-delete state.
				ClientDataCache.getInstance().getGradeSchemesById().remove(response.getId());
				ClientDataCache.getInstance().getGradeSchemesByName().remove(response.getName());
				// The loop re-reads size() each pass, but after removeElementAt(i) it still
				// advances i, so the element that slid into slot i is not checked; only the first
				// of two adjacent schemes with the same id is sure to be removed.
				for(int i = 0; i < ClientDataCache.getInstance().getGradeSchemes().size(); i++)
				{
					GradeScheme storedScheme = (GradeScheme)ClientDataCache.getInstance().getGradeSchemes().elementAt(i);
					if(storedScheme.getId()==response.getId())
					{
						ClientDataCache.getInstance().getGradeSchemes().removeElementAt(i);
					}
				}
				Enumeration deleteObservers = ClientDataCache.getInstance().getGradeSchemeListeners().elements();
				while(deleteObservers.hasMoreElements())
				{
					GradeSchemeListener observer = (GradeSchemeListener) deleteObservers.nextElement();
					observer.onGradeSchemesChanged();
				}
			}
			else
			{
				// On add, the response object itself becomes the cached scheme, and the same
				// instance is passed to onGradeSchemeAdded below.
				ClientDataCache.getInstance().getGradeSchemesById().put(response.getId(),response);
				ClientDataCache.getInstance().getGradeSchemesByName().put(response.getName(),response);
				// The vector may not exist yet when the first scheme arrives, so it is created
				// here; the id and name tables are assumed to exist already.
				if(ClientDataCache.getInstance().getGradeSchemes()==null)
				{
					ClientDataCache.getInstance().setGradeSchemes(new Vector());
				}
				ClientDataCache.getInstance().getGradeSchemes().add(response);
				if(response.isOriginalClient())
				{
					MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),"Grade Scheme entered successfully!");
				}
				Enumeration addObservers = ClientDataCache.getInstance().getGradeSchemeListeners().elements();
				while(addObservers.hasMoreElements())
				{
					GradeSchemeListener observer = (GradeSchemeListener) addObservers.nextElement();
					observer.onGradeSchemeAdded(response);
				}
			}
			break;
		default:
			break;
		}
	}
	
	private void onAddressResponse(AddressResponse response) {
		
		// getOperation is trimmed here before the null test on the next branch, so a null
		// operation fails at this line and never reaches that test.
		if(response.getOperation().trim().equals("Mod_Address")){
			LedgerAccount ledger_account=null;
			// Only a ledger already held in this context is updated in place; if none matches, the
			// success dialog is still shown to the sender.
			if((ledger_account=getMessageById(response.getLedgerId().longValue()))!=null){
			ledger_account.getAddress().setAddressLine(response.getAddressLine());
			ledger_account.setContactPerson(response.getContactPerson());
			ledger_account.getAddress().setCity(response.getCity());
			ledger_account.getAddress().setStateId(response.getStateId().longValue());
			ledger_account.getAddress().setCountryId(response.getCountryId().longValue());
			ledger_account.getAddress().setPinCode(response.getPinCode());
			ledger_account.getAddress().setPhone(response.getPhone());
			ledger_account.getAddress().setMobile(response.getMobile());
			ledger_account.setEmail(response.getEmail());
			ledger_account.getAddress().setFax(response.getFax());
			ledger_account.setWebsite(response.getWebsite());
			}
			if(response.isOriginalClient()){
				MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),"Address Modify Successfully");
			}
		}
		else if(response.getOperation()!=null && response.getOperation().equals("Dealer_Mod_Address")){
			// For dealer address changes, 35 means success and 33 means failure; any other code
			// shows nothing.
			if(response.getResponse_id()==35){
				if(response.isOriginalClient()){
					MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),"Address Updated Successfully");
				}
			}
			else if(response.getResponse_id()==33){
				if(response.isOriginalClient()){
					String msg = "Address Updation Failed";
					// The failure text is appended with no separator, and a null reason adds
					// nothing.
					msg += response.getFailMessage() != null ? response.getFailMessage() : "";
					MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),msg);
				}
			}
		}
	}
	
	private void onOrderReopenResponse(StockUpdateResponse response){
		// Request types 1 and 2 go to the sale order report, 3 and 4 to the purchase order report,
		// 5 and 6 carry a reopen result; any other type is ignored.
		switch(response.requestType)
		{
		case 1:
		case 2:
			AsuiReportPanelTopComponent comp1 = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent("Sale Order Report");
			// The report tab is reused when one with this name is already open, so a fresh
			// response replaces the shown data rather than opening a second tab.
			if(comp1 == null)
			{
				comp1 = new AsuiReportPanelTopComponent();
				comp1.setReportType("Sale Order Report");
			}
			comp1.setResponse(response);
			comp1.open();
			comp1.setVisible(true);
			break;
		case 3:
		case 4:
			AsuiReportPanelTopComponent comp = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent("Purchase Order Report");
			if(comp == null)
			{
				comp = new AsuiReportPanelTopComponent();
				comp.setReportType("Purchase Order Report");
			}
			comp.setResponse(response);
			comp.open();
			comp.setVisible(true);
			break;
		case 5:
		case 6:
			if(response.responseCode== 435 && response.isOriginalClient()){
				MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),"Order Reopened Successfully");
			}
			else if(response.responseCode== 436 && response.isOriginalClient()){
				String msg = "Order Reopened Faild \n";
				msg += response.getFailMessage() != null ? response.getFailMessage() : "";
				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),msg);	
			}
			break;
		}
		
	}
	
//	order report response
	private void onOrderReportResponse(OrderReportResponse response) {
		// Order types other than "P" and "S" are ignored; a null order type throws here.
		if(response.getOrderType().trim().equals("P")){
			
			AsuiReportPanelTopComponent orderReportPanelTopComponent = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent("Purchase Order Report");
			if(orderReportPanelTopComponent == null)
			{
				orderReportPanelTopComponent = new AsuiReportPanelTopComponent();
				orderReportPanelTopComponent.setReportType("Purchase Order Report");
			}
			orderReportPanelTopComponent.setResponse(response);
			orderReportPanelTopComponent.open();
			orderReportPanelTopComponent.setVisible(true);
		
		}
		else if(response.getOrderType().trim().equals("S")){
			AsuiReportPanelTopComponent orderReportPanelTopComponent = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent("Sale Order Report");
			if(orderReportPanelTopComponent == null)
			{
				orderReportPanelTopComponent = new AsuiReportPanelTopComponent();
				orderReportPanelTopComponent.setReportType("Sale Order Report");
			}
			orderReportPanelTopComponent.setResponse(response);
			orderReportPanelTopComponent.open();
			orderReportPanelTopComponent.setVisible(true);
		}
	}
	
	private void onChallanResponse(ChallanResponse response){

		// A barcode response fills the shared entry dialog; more than one item switches it to
		// multi-barcode mode.
		if(response.getMsg_key()!=null && response.getMsg_key().equals("L_BARCODE")){
			Vector itemList = new Vector();
			try{	
				for(int i = 0; i < response.getItems().size(); i++) {
					StockItem item = (StockItem)response.getItems().elementAt(i);
					Object entry_form_bean = BarcodeItemMapper.fromStockItem(item);
					itemList.add( entry_form_bean);
				}
				EntryDialog dialog = EntryDialog.getInstance();
				if(itemList.size() > 1){
					dialog.configureForAction("Generate_Multiple_Barcode");	
				}
				else{
					dialog.configureForAction("Generate Barcode");
				}
				dialog.setItems(itemList);

			}catch(Exception e){

			}
			
		}
		else if(response.getChallanType()!=null && response.getChallanType().equals("A")){
			// Modify results post voucher items on every client, but only the sender gets the
			// dialog; 168 is the success status.
			if(response.isModifyRequest()){
					postVoucherItems(response.getIssueItems(),response.getFy_from_date());
					if(response.isOriginalClient())
					{
						ExChallanIssueTopComponent comp =ExChallanIssueTopComponent.findInstance();
						if(response.getStatusCode() == 168){
							MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),"Issue Slip modified successfully");
							comp.clear();
						}
						else{
							String msg = ErrorMessages.getInstance().getMessage(response.getStatusCode(),response.getFailMessage());
							MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),msg);
						}
					}
			}
			else if(response.getMsg_key()!=null && response.getMsg_key().trim().equals("Issue_Modify")){
					if(response.isOriginalClient())
					{
						ExChallanIssueTopComponent comp =ExChallanIssueTopComponent.findInstance();
						if(!comp.isOpened()){comp.open();}
						comp.setKey("Issue");
						comp.setcreateIssueSlip(response);
						comp.requestActive();
					}
			}
			else{
				
				// A print request is sent back out with module "PRD" and print format 371, and
				// returns early so no voucher items are posted.
				if(response.isPrintRequest()){
					response.setModuleName("PRD");
					response.setPrintFormat(371);
					ClientDataCache.getInstance().sendRequest(response);
					return;
				}
				postVoucherItems(response.getIssueItems(),response.getFy_from_date());
				if(response.isOriginalClient())
				{
					ExChallanIssueTopComponent comp =ExChallanIssueTopComponent.findInstance();
					if(comp.isOpened())
					{
						comp.setCreateIssueSlipResponse(response);
					}
				}
			}
		}
		else if(response.getChallanType()!=null && response.getChallanType().equals("L")){
			
			if(response.isPrintRequest()){
				response.setModuleName("PRD");
				response.setPrintFormat(371);
				ClientDataCache.getInstance().sendRequest(response);
				return;
			}
			Vector items = response.getReceiptItems();
			// Receipts post against the current financial year start, while issues use the date
			// carried in the response.
			postVoucherItems(items,ClientDataCache.getInstance().getFinancialYear().getFromDate());
			if(response.isOriginalClient())
			{
				ExChallanReceiptTopComponent comp = ExChallanReceiptTopComponent.findInstance();
			
				if(comp.isOpened())
				{
					comp.setCreateIssueSlipResponse(response);
				
				}else{
					// The status dialog and refresh happen only when the receipt window is closed
					// and both the slip and receipt ids are set.
					if(response.getSis_id()>0 && response.getReceiptId()>0)
					{
						if(response.getStatusCode()==168)
						{
							MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),"Data Updated.");
						}
						else
						{
							MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"UpdatION Failed.");
						}
						ChallanReceiptRefresher.refresh();
					}
				}
				
			}
		}
	}
	
	private void onInvoiceResponse(InvoiceInfoResponse response) {
		
		// Code 330 is the success path, dispatched on requestType; any type that matches no branch
		// is ignored.
		if(response.invoices != null){
			if(response.responseCode == 330L){
				if(response.requestType.trim().equals("IT_ADJ")){
					if(response.invoices.size()>0)
					{
						AdjustmentDialog adjustment_instance = AdjustmentDialog.getInstance();
						adjustment_instance.configureForAction("IT_ADJ");
						adjustment_instance.setInvoices(response.invoices);
						adjustment_instance.setReference(response.getOldName());
						Vector l = new Vector();
						l.add(response.accountId);
						adjustment_instance.setAccountIds(l);
					}else{
						// This message has no parent frame, unlike the other dialogs here.
						MessageDialogs.showMessage(null, "There is no data.");
					}
				}
				else if(response.requestType.trim().equals("R")|| response.requestType.trim().equals("RM")){

					Fin_ReceiptTopComponent comp = Fin_ReceiptTopComponent.findInstance();
					if(comp.isOpened())
					{
						comp.setInvoiceInfo(response);
					}
				}
				else if(response.requestType.trim().equals("PINV_CHECK")){	
					String msg="Invoice No "+response.invoiceNo+" already exists on "
							+ClientDataCache.getInstance().getDateFormatter().format(response.getFy_from_date());
					MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),msg);
				}
				else if(StringUtils.equalsAny(response.requestType,new String[]{"PUR_GR_TPT","PUR_STK_SWITCH"})){
					if(response.invoices.size()>0){
						AdjustmentDialog adjustment_instance = AdjustmentDialog.getInstance();
						adjustment_instance.configureForAction(response.requestType);
						adjustment_instance.setInvoices(response.invoices);
						adjustment_instance.setDetails(response.details);
						// The reference sent to the dialog is the response date as epoch
						// milliseconds in text form.
						adjustment_instance.setReference(response.getFy_from_date().getTime()+"");
					}else{
						MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "There is no data to show.");	
					}
				}
				else if(response.requestType.equals("RAdv") || response.requestType.equals("PM_Adv") || response.requestType.equals("R_Adv")  ){

					AsuiReportPanelTopComponent reportPanelTopComponent = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent("UnAdjusted Voucher");
					if(reportPanelTopComponent == null)
						reportPanelTopComponent = new AsuiReportPanelTopComponent();
					reportPanelTopComponent.open();
					reportPanelTopComponent.setResponse(response);
				}
				else if(response.requestType.trim().equals("S") || response.requestType.trim().equals("SM")){
					SaleReturnTopComponent comp = SaleReturnTopComponent.findInstance();
					if(comp.isOpened())
					{
						comp.setInvoiceInfo(response);
					}
				}
				else if(response.requestType.trim().equals("I") || response.requestType.trim().equals("IM")){
					PurchaseReturnTopComponent comp = PurchaseReturnTopComponent.findInstance();
					if(comp.isOpened())
					{
						comp.setInvoiceInfo(response);
					}
					
				}
				else if(response.requestType.trim().equals("P") || response.requestType.trim().equals("PM")){
					Fin_PaymentTopComponent comp = Fin_PaymentTopComponent.findInstance();
					if(comp.isOpened())
					{
						comp.setInvoicesInfo(response);
					}
				}
				else if(response.requestType.trim().equals("J")  || response.requestType.trim().equals("JM")){
					Fin_JournalTopComponent comp = Fin_JournalTopComponent.findInstance();
					if(comp.isOpened())
					{
						comp.setInvoiceInfo(response);
					}
				}
				else if(response.requestType.trim().equals("FR") || response.requestType.trim().equals("FP")){
					ForeignCurrencyTopComponent comp = ForeignCurrencyTopComponent.findInstance();
					if(comp.isOpened())
					{
						comp.setInvoicesInfo(response);
					}
				}
				else if(response.requestType.trim().equals("G")){
					// The pad factory is asked for a pad with true; the response goes to whatever
					// pad it returns.
					InvoicePad pad = ClientDataCache.getInstance().getPadFactory().getPad(true);
					pad.setInvoiceInfo(response);
				}
				else if(response.requestType.trim().equals("Attach_Purchase")){	
					
					ActionDialog dialog = ActionDialog.getInstance();
					dialog.loadRequest(response);
					dialog.configure(response.requestType);
				}
				else if(response.requestType.trim().equals("JR")){	
					JournalInvoiceTopComponent comp = JournalInvoiceTopComponent.findInstance();
					if(comp.isOpened())
					{
						 comp.setInvoiceInfo(response);
					}
				}
				else if(response.requestType.trim().equals("JR_SAL")){	
					JournalInvoiceTopComponent comp = JournalInvoiceTopComponent.findInstance();
					if(comp.isOpened())
					{
						 comp.setInvoiceInfo(response);
					}
				}
				else if(response.requestType.trim().equals("JR_PUR")){	
					JournalSaleInvoiceTopComponent comp = JournalSaleInvoiceTopComponent.findInstance();
					if(comp.isOpened())
					{
						 comp.setInvoiceInfo(response);
					}
				}
			}
			else if(response.requestType.trim().equals("PINV_CHECK")){
		
				String msg="Invoice No "+response.invoiceNo+" doesnot exists ";
				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),msg);
			}
		}
		else if(!response.requestType.equals("JI")){
			MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "There is no data to show for this Account.");
		}
	}

	
}
