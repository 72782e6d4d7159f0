/*
 * Routes server messages for the "REST" and "SPA" modules to the matching restaurant window,
 * dialog or cache update, and gives the module's panels one place to reach caches, settings and
 * outgoing requests. handleMessage checks the module name first, then dispatches on the message
 * class and, inside a class, on a trimmed type string; the two biggest cases are passed to
 * handleRecordUpdate and handleSaleMessage. Requests leave through sendRequest, which tags a
 * message with "REST" only when it has no module name and then hands it to ClientDataCache.
 * Lookups read through the shared AppCache2 instance, while listener registration either forwards
 * to AppCache2 or ClientDataCache or is kept in keyed tables here.
 */
package com.restaurant;

import com.as.client.asui.common.ModuleHandler;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import com.as.actions.KOTAction;
import com.as.actions.KOTReportAction;
import com.as.actions.StoreIssueAction;
import com.as.actions.StoreIssueReportAction;
import com.as.client.asui.common.AsuiDialog;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.InvoicePrintParamsBuilder;
import com.as.client.asui.common.SalesTopComponent;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.TaxCalculator;
import com.as.client.asui.common.Translator;
import com.as.common.messages.CompanyInfo;
import com.as.common.Message;
import com.as.common.TaxDefinition;
import com.as.common.TaxInfo;
import com.as.common.messages.AdvanceBookNotice;
import com.as.common.messages.ErpRequest;
import com.as.common.messages.Combo;
import com.as.common.messages.IssueSlipResponse;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.LabTestMessage;
import com.as.common.messages.LedgerUpdate;
import com.as.common.messages.LedgerUpdateResponse;
import com.as.common.messages.MessageBroker;
import com.as.common.messages.RestaurantRequest;
import com.as.common.messages.SaleResponse;
import com.as.common.messages.ServiceMessage;
import com.as.common.messages.ServiceRecord;
import com.as.common.messages.SessionInfo;
import com.as.common.messages.StockItem;
import com.as.common.messages.StoreIssueReportResponse;
import com.as.common.messages.ServiceAllocMessage;
import com.as.common.messages.Visitor;
import com.as.common.messages.VoucherBook;
import com.as.interfaces.DataChangeListener;
import com.as.interfaces.RefreshListener;
import com.as.interfaces.ResponseListener;
import com.as.interfaces.UpdateListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.restprint.KotPrinter;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import org.openide.util.actions.SystemAction;
import org.openide.windows.TopComponent;

/**
 * As a ModuleHandler, it answers handleMessage with true when it consumed a message and false for
 * other modules or unmatched classes; invokeByName, invokeById and createReport answer named
 * events, numbered events and report-type requests.
 */
public final class RestaurantMessageHandler implements ModuleHandler{

    /**
     * Created on the first getInstance call and kept from then on, so every caller of getInstance
     * shares one handler and one WindowCache.
     */
    private static RestaurantMessageHandler instance;
    /**
     * Taken once from the AppCache2 singleton when the handler is built; all booking, tax, visitor
     * and combo lookups below read through it.
     */
    private AppCache2 clientManager = AppCache2.getInstance();
    /**
     * Built with this handler; both checkout request types and a successful service-tax modify get
     * their bill dialog from getBillDialog(true) on it.
     */
    private WindowCache dialogFactory = new WindowCache(this);

    /**
     * Lazy creation: the first call builds the instance and later calls return it unchanged.
     */
    public static RestaurantMessageHandler getInstance() {
        if(instance == null){
            instance = new RestaurantMessageHandler();
        }
        return instance;
    }

    public WindowCache getDialogFactory() {
        return dialogFactory;
    }

    public AppCache2 getClientManager() {
        return clientManager;
    }
    /**
     * Returns the voucher books held by the client cache; there is no separate message list behind
     * it.
     */
    public Vector<VoucherBook> getMessageList() {
        return clientManager.getVoucherBooks();
    }

    public ValueFormatter getClientSettings() {
        return ClientDataCache.getInstance().getMenuState();
    }

    /**
     * Used as the owner frame of every info, error, warning and confirm dialog this handler shows.
     */
    public Frame getParentFrame() {
        return ClientDataCache.getInstance().getFrame();
    }
    
    public MessageBroker getMessageBroker() {
        return clientManager.getMessageBroker();
    }
    
    public CompanyInfo getCompanyInfo() {
        return ClientDataCache.getInstance().getSettings();
    }
    
    public SessionInfo getSessionInfo() {
        return ClientDataCache.getInstance().getSessionInfo();
    }

    public String getLoginName() {
        return ClientDataCache.getInstance().getLoginName();
    }
    
    /**
     * Static so any panel can build a header border without the handler: a titled border in bold
     * 14-point Tahoma and dark blue (RGB 0, 0, 102), at the default justification and position,
     * with no underlying border.
     */
    public static Border createHeaderBorder(String title) {
    return BorderFactory.createTitledBorder(null, title, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 14), new Color(0, 0, 102));

    }


    /**
     * The "REST" default applies only when no module name is set, so a request already tagged
     * "SPA", like the advance booking request, keeps its tag when it is sent.
     */
    public void sendRequest(Message message) {
        if (message.getModuleName() == null) {
            message.setModuleName("REST");
        }
        ClientDataCache.getInstance().sendRequest(message);
    }


    /**
     * Precondition: the message's module name must be non-null, because equals is called on it
     * directly. The method returns true for every message class it recognises, even when no branch
     * inside that class matched, and false only for other modules or unknown classes.
     */
    @Override
    @SuppressWarnings("null")
    public boolean handleMessage(Message message) {
        // Both "REST" and "SPA" messages go on to the class checks; any other module returns false
        // before its class is looked at.
        if (!message.getModuleName().equals("REST") && !message.getModuleName().equals("SPA")) {
            return false;
        } else if (((Object) message) instanceof AdvanceBookNotice) {
            if (getMessageBroker().isAdvanceBookingEnabled()) {
                RestaurantRequest advanceRequest = new RestaurantRequest();
                advanceRequest.setRequestType("GET_ADVANCE_BOOK_DATA");
                advanceRequest.setModuleName("SPA");
                sendRequest((Message)(Object) advanceRequest);
            }
            return true;
        } else if (message instanceof ServiceMessage) {
           ServiceMessage response = (ServiceMessage) message;
           // A KOT Report panel that is already registered under that name is reused; otherwise a
           // new one is created, and createReport's "KOT Report" branch supplies its table model.
           // The panel is then opened, given the response, shown and made active.
           if (response.getServiceType() != null && response.getServiceType().trim().equals("REST_SERVICE_DATA")) {
            AsuiReportPanelTopComponent reportPanel = (AsuiReportPanelTopComponent)findTopComponent("KOT Report");
            if (reportPanel == null) {
                reportPanel = new AsuiReportPanelTopComponent();
                reportPanel.setReportType("KOT Report");
            }
	    reportPanel.open();
            reportPanel.setResponse(response);
	    reportPanel.setVisible(true);
	    reportPanel.requestActive();
		} else if (response.getServiceType() != null && (response.getServiceType().trim().equals("REST_TABLE_TRANSFER") || response.getServiceType().trim().equals("REST_TABLE_ROOM_TRANSFER")) ){
                    if (response.isOriginalClient()) {
                        if (response.getResponse_id() == 838) {
                            MessageDialogs.showInfo(getParentFrame(), new StringBuilder().append(Translator.getInstance().translate("Table")).append(" Transfer Successfully").toString());
                        } else if (response.getResponse_id() == 839) {
                            MessageDialogs.showError(getParentFrame(), new StringBuilder().append(Translator.getInstance().translate("Table")).append(" Transfer Failed").toString());
                        }
                    }
                }
			else if(response.getServiceType() != null && response.getServiceType().trim().equals("Rest_ExPrs")){
                                // The expense response reaches the store issue window only when
                                // the window is open and this is the original client; otherwise it
                                // is dropped.
                                if (response.isOriginalClient()) {
                                    StoreIssueTopComponent storeIssue = StoreIssueTopComponent.findInstance();
                                    if (storeIssue.isOpened()) {
                                        storeIssue.setBookResponse(response);
                                    }
                                }
                            }
		else if (response.getServiceType() != null && response.getServiceType().trim().equals("PENDING_INVOICE")) {
    // The showDialog flag picks the target: when set, the Pending Invoice dialog; when not, the
    // table occupancy panel's report view. sendPendingInvoiceRequest always sets the flag on the
    // request it sends.
    if (response.isShowDialog()) {
        String title = "Pending Invoice";
        // The dialog is found by its title "Pending Invoice" and created with that dialog type
        // only if none exists; createReport's "Pending Invoice" branch builds its table model.
        AsuiDialog adialog = (AsuiDialog) ClientDataCache.getInstance().getDialog(title);
        if (adialog == null) {
            adialog = new AsuiDialog();
            adialog.setDialogType("Pending Invoice");
        }
        adialog.setResponse(response);
        adialog.setVisible(true);
        // Centring uses the dialog's size as it stands after setVisible, so the dialog lands in
        // the middle of the screen.
        adialog.setLocation(ClientUtils.centerInScreen(adialog.getSize()));

    } else {
       // When findInstance gives null, the response is dropped without any notice.
       TableOccupancyChecker panel = TableOccupancyChecker.findInstance();
        if (panel != null) {
           panel.open();
           panel.requestActive();
           panel.reportView.onServiceDataMessage(response);
        }
          
    }
        }
        // Every ServiceMessage is consumed here, including those with a null or unmatched service
        // type.
        return true;
    } else if (message instanceof RestaurantRequest) {
        // Each type test but REST_CONTROLLER trims the request type first, so "PrintKOT " with a
        // trailing space still matches while "REST_CONTROLLER " does not.
        RestaurantRequest request = (RestaurantRequest) message;
                // EMPTY_LIST and OCCUPIED_LIST go to the same controller, which tells them apart
                // from the request itself.
                if (request.getRequestType().trim().equals("EMPTY_LIST")) {
                    OccupiedTableListController reportCreator = OccupiedTableListController.getInstance();
                    reportCreator.onMessage(request);
                } else if (request.getRequestType().trim().equals("SEARCH_ITEM_KOT")) {
                    KOTTopComponent kotTopComponent = KOTTopComponent.findInstance();
                    // Loads the item's sale details into the KOT window, with both numeric
                    // arguments passed as 0.
                    kotTopComponent.setSaleDetailsForItemId(request.getItemId(), 0, 0);
                } else if (request.getRequestType().trim().equals("OCCUPIED_LIST")) {
                    OccupiedTableListController reportCreator = OccupiedTableListController.getInstance();
                    reportCreator.onMessage(request);
                } else if (request.getRequestType().trim().equals("DISC_TABLE_CHECK_OUT")) {
                    // DISC_TABLE_CHECK_OUT and TABLE_CHECK_OUT take identical steps: the checkout
                    // request is set before the dialog is shown, resizing is turned off, and the
                    // dialog is centred by its current size.
                    BillGenerationDialog billDialog = dialogFactory.getBillDialog(true);
                    billDialog.setCheckoutRequest(request);
                    billDialog.setVisible(true);
                    billDialog.setResizable(false);
                    billDialog.setLocation(ClientUtils.centerInScreen(billDialog.getSize()));
                } else if (request.getRequestType().trim().equals("TABLE_CHECK_OUT")) {
                    BillGenerationDialog billDialog = dialogFactory.getBillDialog(true);
                    billDialog.setCheckoutRequest(request);
                    billDialog.setVisible(true);
                    billDialog.setResizable(false);
                    billDialog.setLocation(ClientUtils.centerInScreen(billDialog.getSize()));
                } else if (request.getRequestType().trim().equals("PrintKOT")) {
                    // A PrintKOT reply prints only when its print flag is set; otherwise it is
                    // consumed with no effect.
                    if (request.isPrintRequest()) {
                        KotPrinter printKOT = new KotPrinter();
                        printKOT.print(request.getPrintData());
                    }
                } else if (request.getRequestType().equals("REST_CONTROLLER")) {
                    // Same steps as the non-dialog PENDING_INVOICE path, but the request goes to
                    // the report view's occupancy handler.
                    TableOccupancyChecker panel = TableOccupancyChecker.findInstance();
                    if (panel != null) {
                        panel.open();
                        panel.requestActive();
                        panel.reportView.onOccupancyMessage(request);
                    }
                } else if (request.getRequestType().trim().equals("REST_OCCUPANCY")) {
                    // Looks the panel up on ClientDataCache directly, which is the same lookup
                    // findTopComponent wraps; createReport's "Table List Report" branch builds the
                    // model for a new panel.
                    AsuiReportPanelTopComponent pos2 = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().findComponent("Table List Report");
                    if (pos2 == null) {
                        pos2 = new AsuiReportPanelTopComponent();
                        pos2.setReportType("Table List Report");
                        
                    }
                    pos2.open();
                    pos2.setResponse(request);
                    pos2.requestActive();
                } else if (request.getRequestType().trim().equals("REST_CLEAR") || request.getRequestType().trim().equals("REST_CANCEL")) {
                    // Only the original client is told. 838 gives the success text for the type,
                    // 839 the failure text, and any other id shows nothing; the message text is
                    // chosen again by request type inside each outcome.
                    if (request.isOriginalClient()) {
                        if (request.getResponse_id() == 838) {
                            if (request.getRequestType().trim().equals("REST_CANCEL")) {
                                MessageDialogs.showInfo(getParentFrame(), new StringBuilder().append(Translator.getInstance().translate("KOT ")).append("Cancelled successfully").toString());
                            } else if (request.getRequestType().trim().equals("REST_CLEAR")) {
                                MessageDialogs.showInfo(getParentFrame(), new StringBuilder().append(Translator.getInstance().translate("KOT ")).append("Updated as Non Charged successfully").toString());
                            }
                        } else if (request.getResponse_id() == 839) {
                            if (request.getRequestType().trim().equals("REST_CANCEL")) {
                                MessageDialogs.showError(getParentFrame(), new StringBuilder().append(Translator.getInstance().translate("KOT ")).append("Cancelled failed").toString());
                            } else if (request.getRequestType().trim().equals("REST_CLEAR")) {
                                MessageDialogs.showError(getParentFrame(), new StringBuilder().append(Translator.getInstance().translate("KOT ")).append("Non Charged Failed").toString());
                            }
                        }
                    }
                } else if (request.getRequestType().trim().equals("REST_UNCLEAR")) {
                    // Same 838 success and 839 failure rule as REST_CLEAR, shown only to the
                    // original client.
                    if (request.isOriginalClient()) {
                        if (request.getResponse_id() == 838) {
                            MessageDialogs.showInfo(getParentFrame(), new StringBuilder().append(Translator.getInstance().translate("KOT ")).append(" Updated as Charged successfully").toString());
                        } else if (request.getResponse_id() == 839) {
                            MessageDialogs.showError(getParentFrame(), new StringBuilder().append(Translator.getInstance().translate("KOT ")).append("Charged Failed").toString());
                        }
                    }
                } else if (request.getRequestType() != null && request.getRequestType().trim().equals("REST_TRANSFER_HOTEL")){
                    // The singleton transfer dialog takes the order before configure is called
                    // with its title.
                    TableTransferDialog dialog  = TableTransferDialog.getInstance();
                    dialog.setOrder(request);                    
                    dialog.configure("Transfer Table");
                }
        
        return true;

    } else if (message instanceof ServiceAllocMessage) {
        // All service allocation replies are handled in handleRecordUpdate and counted as
        // consumed.
        ServiceAllocMessage updateMessage = (ServiceAllocMessage) message;
        handleRecordUpdate(updateMessage);
       return true;
    } else if (message instanceof SaleResponse) {
        SaleResponse saleMessage = (SaleResponse) message;
        handleSaleMessage(saleMessage);
        return true;
    } else if (message instanceof StoreIssueReportResponse) {
        StoreIssueReportResponse storeIssueReportResponse = (StoreIssueReportResponse) message;
        // Only the HSIR report code is shown; any other code is consumed silently. For an empty
        // row list the user gets a plain notice and no panel is opened.
        if (storeIssueReportResponse.getReportCode().trim().equals("HSIR")) {
            if(!storeIssueReportResponse.getRows().isEmpty()){
                // Unlike the KOT Report path, the response is set before the panel is opened;
                // createReport's "StoreIssueReportClass" branch builds the model for a new panel.
                AsuiReportPanelTopComponent pos2 = (AsuiReportPanelTopComponent)findTopComponent("StoreIssueReportClass");
                if(pos2 == null){//if pos is null
                    pos2 = new AsuiReportPanelTopComponent();
                    pos2.setReportType("StoreIssueReportClass");
                }
                pos2.setResponse(storeIssueReportResponse);
                pos2.open();//open our pos
                pos2.requestActive();//make it active
                pos2.setVisible(true);//set its visible
            } else {
                MessageDialogs.showMessage(getParentFrame(),"There is no data to show");
            }
        }
        return true;
    } else if (message instanceof ErpRequest) {
        ErpRequest batchInfo = (ErpRequest) message;
        // The challan batch information is passed on only when the store issue window is open.
        if (batchInfo.getRequestKey().equals("Rest_ExChallan")) {
            StoreIssueTopComponent storeIssue = StoreIssueTopComponent.findInstance();
            if (storeIssue.isOpened()) {
                storeIssue.setBatchInfo(batchInfo);
            }
        }
        return true;
    } else if (message instanceof IssueSlipResponse) {
        IssueSlipResponse createIssueDetailSlipResponse = (IssueSlipResponse) message;
        // Only status "A" is forwarded, and only to an open store issue window; a null or other
        // status is consumed with no effect.
        if (createIssueDetailSlipResponse.getStatus() != null && createIssueDetailSlipResponse.getStatus().equals("A")) {
            StoreIssueTopComponent storeIssue = StoreIssueTopComponent.findInstance();
            if (storeIssue.isOpened()) {
                storeIssue.setCreateIssueSlipResponse(createIssueDetailSlipResponse);
            }
        }
        return true;
    } else if (message instanceof SaleResponse) {
        SaleResponse saleMessage = (SaleResponse) message;
        handleSaleMessage(saleMessage);
        return true;
    } else if (((Object) message) instanceof Combo) {
        return true;
    } else if (((Object) message) instanceof LedgerUpdateResponse) {
        LedgerUpdateResponse response = (LedgerUpdateResponse)(Object) message;
        // 599 tells the original client the party change worked and then refreshes pending
        // invoices; 22 only refreshes. Both refresh with false, so the credit account is not
        // searched. Any other id is consumed silently.
        switch (response.getResponse_id()) {
            case 599:
                if (response.isOriginalClient()) {
                    MessageDialogs.showInfo(getParentFrame(), "Invoice party modify successfull.");
                }
                sendPendingInvoiceRequest(false);
                break;
            case 22:
                sendPendingInvoiceRequest(false);
                break;

        }
        return true;
    } else if (((Object) message) instanceof StockItem) {
        StockItem itemRequest = (StockItem)(Object) message;
        // Job worker, steward and table search results go to the KOT window's item list; other
        // keys or a null key are ignored.
        if (itemRequest.getMsg_key() != null && (itemRequest.getMsg_key().trim().equals("SEARCH_JOBWORKER_STEWARD") || (itemRequest.getMsg_key().trim().equals("SEARCH_TABLE")))) {
            KOTTopComponent kotTopComponent = KOTTopComponent.findInstance();
            kotTopComponent.itemUpdateList(itemRequest);
        }
        return true;
    } else if (((Object) message) instanceof LabTestMessage) {
        LabTestMessage labTestMessage = (LabTestMessage)(Object) message;
        // An IPD lab test opens the KOT window if needed and loads its combo id, the same steps
        // invokeById takes for event 99.
        if (labTestMessage.getTestType() != null && labTestMessage.getTestType().equals("LAB_TEST_IPD")) {
            KOTTopComponent kOTTopComponent = KOTTopComponent.findInstance();
            if (!kOTTopComponent.isOpened()) {
                kOTTopComponent.open();
            }
            kOTTopComponent.setCombData(labTestMessage.getComboId());
            kOTTopComponent.requestActive();
        }
        return true;
    }
    // Reached only by "REST" or "SPA" messages whose class matched none of the branches above.
    return false;
    }
    
    /**
     * Builds and sends a PENDING_INVOICE request for the logged-in user, branch and current
     * financial year, with showDialog set so that the reply goes to the Pending Invoice dialog
     * path of handleMessage. A positive branch id is kept and anything else becomes 0, so a branch
     * id of -1 is sent as 0. findCreditAc is true only from invokeByName's previous-invoice event.
     */
    public void sendPendingInvoiceRequest(boolean findCreditAc) {
        
         ServiceMessage pIRequest = new ServiceMessage();
         pIRequest.setUserInfo(ClientDataCache.getInstance().getLoginName());         
         pIRequest.setBranchId(getSessionInfo().getBranchId()>0 ? getSessionInfo().getBranchId() : 0);
         pIRequest.setFromDate(ClientDataCache.getInstance().getFinancialYear().getFromDate());
         pIRequest.setToDate(ClientDataCache.getInstance().getFinancialYear().getToDate());
         pIRequest.setModuleName("REST");
         pIRequest.setServiceType("PENDING_INVOICE");
         pIRequest.setShowDialog(true);
         if(findCreditAc)
             pIRequest.setFindCreditAccount(true);
         // The request has its module name set to "REST" already, so sendRequest leaves it
         // unchanged.
         sendRequest((Message)(Object) pIRequest);
        
    }

    /**
     * Dispatches on the update type. The first two type tests call trim without a null check, so
     * the type must be non-null; later tests also check for null.
     */
    private void handleRecordUpdate(ServiceAllocMessage updateMessage) {
        LedgerUpdate ledgerUpdate;
        if (updateMessage.getUpdateType().trim().equals("Set_Status")) {
            // Each id must be a Long present in bookingsById; the status from the message is
            // written straight onto the cached booking object.
            for (int i = 0; i < updateMessage.getIds().size(); i++) {
                Long bookId = (Long) updateMessage.getIds().elementAt(i);
                ledgerUpdate = (LedgerUpdate) clientManager.bookingsById.get(bookId);
                ledgerUpdate.setStatus(updateMessage.getStatus());
            }
            if (updateMessage.isOriginalClient()) {
                MessageDialogs.showInfo(getParentFrame(), "Status Set successfully ");
            }
        } else if (updateMessage.getUpdateType().trim().equals("GROUP_TAXATION")) {
            // On 856 every table list entry whose id equals the tax group id gets both taxes from
            // the message; for example, with tax group id 4, only entries with id 4 are changed.
            // On 857 only the original client is told of the failure.
            if (updateMessage.getResponse_id() == 856) {
                if (updateMessage.isOriginalClient()) {
                    MessageDialogs.showInfo(getParentFrame(), "Group Tax successfully created");
                }
                for (int i = 0; i < getTableList().size(); i++) {
                    ItemRecord taxGroup = (ItemRecord) getTableList().elementAt(i);
                    if (taxGroup.getId() == updateMessage.getTaxGroupId()) {
                        taxGroup.setFirstTax(updateMessage.getFirstTax());
                        taxGroup.setSecondTax(updateMessage.getSecondTax());
                    }
                }
            } else if (updateMessage.getResponse_id() == 857) {
                if (updateMessage.isOriginalClient()) {
                    MessageDialogs.showError(getParentFrame(), "Group Tax Failed");
                }
            }
        } else if (updateMessage.getUpdateType() != null && updateMessage.getUpdateType().equals("SERVICE_ALLOC_REST")) {
            // Nothing happens on clients other than the sender. On 838, quick allocation clears
            // the KOT form after a notice; otherwise the KOT window handles the success message
            // itself. Any other id shows the failure, with the server's fail message appended when
            // present, and the KOT window's buttons are reset with setButton.
            if (updateMessage.isOriginalClient()) {
                if (updateMessage.getResponse_id() == 838) {
                    if (ClientDataCache.getInstance().getMessageBroker().isQuickAllocation()) {
                        MessageDialogs.showInfo(getParentFrame(), new StringBuilder().append(Translator.getInstance().translate("KOT ")).append("Allocated Success").toString());
                        KOTTopComponent kotTopComponent = KOTTopComponent.findInstance();
                        kotTopComponent.clearData();
                    } else {
                        KOTTopComponent kotTopComponent = KOTTopComponent.findInstance();
                        kotTopComponent.handleCreationSucessMessage(updateMessage);
                    }
                } else {
                    MessageDialogs.showError(getParentFrame(), new StringBuilder().append(Translator.getInstance().translate("KOT ")).append("Allocated Failed\n").append(updateMessage.getFailMessage() != null ? updateMessage.getFailMessage() : "").toString());
                    KOTTopComponent kotTopComponent = KOTTopComponent.findInstance();
                    kotTopComponent.setButton();
                }
            }
        } else if (updateMessage.getUpdateType() != null && (updateMessage.getUpdateType().trim().equals("MODIFY_SERV_TAX1") || updateMessage.getUpdateType().trim().equals("MODIFY_SERV_TAX2"))) {
            // On 1215 the bill dialog from WindowCache takes the server update and is shown
            // centred on every client, with the success notice only on the sender; any other id
            // warns the sender only.
            if (updateMessage.getResponse_id() == 1215) {
                BillGenerationDialog billDialog = dialogFactory.getBillDialog(true);
                billDialog.applyServerUpdate(updateMessage);
                billDialog.setVisible(true);
                billDialog.setLocation(ClientUtils.centerInScreen(billDialog.getSize()));
                if (updateMessage.isOriginalClient()) {
                   MessageDialogs.showInfo(getParentFrame(), "Modify Tax Successfully");
                }
            } else {
                if (updateMessage.isOriginalClient()) {
                    MessageDialogs.showWarning(getParentFrame(), "Modify Tax Failed");
                }
            }
        } else if (updateMessage.getUpdateType() != null && (updateMessage.getUpdateType().equals("DELETE_PERSON") || updateMessage.getUpdateType().equals("DELETE_PERSON_WITH_TAX"))) {

            if (updateMessage.getResponse_id() == 1174) {
                // The outer loop re-reads the visitor list size on each pass. Removing an
                // element shifts later visitors down by one index, so i is stepped back and the
                // element that slides into slot i is checked next.
                for (int i = 0; i < AppCache2.getInstance().getVisitorStore().getVisitors().size(); i++) {
                    Visitor visitor = (Visitor) AppCache2.getInstance().getVisitorStore().getVisitors().elementAt(i);
                    for (int j = 0; j < updateMessage.getIds().size(); j++) {
                        if (visitor.getId() == (((Long) updateMessage.getIds().elementAt(j)).longValue())) {
                            // The removal happens inside the inner id loop, which stops at the
                            // first matching id, so remove(i) runs once per visitor.
                            AppCache2.getInstance().getVisitorStore().getVisitors().remove(i);
                            // The deletion is recorded with the removed visitor's id, name and
                            // object, read from the local variable because the list no longer
                            // holds it.
                            AppCache2.getInstance().getVisitorStore().recordDeletion(Long.valueOf(visitor.getId()), visitor.getName(), visitor);
                            // For example, with visitors of ids 5, 7, 9 and ids {7, 9}: at i=1, id
                            // 7 is removed and i drops to 0; the loop then moves i to 1, where id
                            // 9 now sits, which is removed too, leaving only visitor 5.
                            i--;
                            break;
                        }
                    }
                }
                // The success notice is shown only to the original client, after the local visitor
                // list has been updated on every client.
                if (updateMessage.isOriginalClient()) {
                     MessageDialogs.showInfo(getParentFrame(), "Visitor Deleted Successfully");
                }
            } else if (updateMessage.getResponse_id() == 1175) {
                if (updateMessage.isOriginalClient()) {
                    // On 1175 the sender is asked to confirm. On yes, the same ids are sent again
                    // as DELETE_PERSON_WITH_TAX, with the "REST" module set here because this path
                    // calls ClientDataCache directly instead of sendRequest; that reply comes back
                    // through this method.
                    int choice = MessageDialogs.showConfirm(getParentFrame(), "Discount available for this Account \n Do you Still want to delete ? ", "Confirm");
                    if (choice == JOptionPane.YES_OPTION) {
                        ServiceAllocMessage updateMessageLocal = new ServiceAllocMessage();
                        updateMessageLocal.setIds(updateMessage.getIds());
                        updateMessageLocal.setUpdateType("DELETE_PERSON_WITH_TAX");
                        updateMessageLocal.setModuleName("REST");
                        ClientDataCache.getInstance().sendRequest((Message)(Object) updateMessageLocal);
                    }
                }
            } else if (updateMessage.getResponse_id() == 1173) {
                if (updateMessage.isOriginalClient()) {
                    String msg = "Visitor Deletion Failed";
                    // The server's fail message is added on a new line only when it is non-null
                    // and non-empty.
                    if (updateMessage.getFailMessage() != null && !updateMessage.getFailMessage().isEmpty()) {
                        msg += "\n"+updateMessage.getFailMessage();
                    }
                    MessageDialogs.showWarning(getParentFrame(), msg);
                }
            }
        }
    }
    
    private void handleSaleMessage(SaleResponse saleMessage) {
        // The sale window is looked up before any branch because both the invoice-detail path and
        // the success path use it.
        SalesTopComponent createSale = SalesTopComponent.findInstance();
            // GET_INVOICE_DETAIL loads an existing invoice into the sale window: it opens the
            // window if needed, copies the key onto the sale, fills the prefix from the book id,
            // the invoice and book numbers and the ids, leaves modify mode off, and returns before
            // the print and result handling below.
            if (saleMessage.getMsg_key() != null && saleMessage.getMsg_key().equals("GET_INVOICE_DETAIL")) {
                if (!createSale.isOpened()) {
                    createSale.open();
                }
                saleMessage.getSale().setMsg_key(saleMessage.getMsg_key());
                createSale.setCreateSale(saleMessage.getSale());
                createSale.setSaleModify(false);
                createSale.setPrefix(clientManager.getBookPrefix(saleMessage.getSale().getBookId()));
                createSale.setInvoiceNo(saleMessage.getSale().getInvoiceNo());
                createSale.setPrimaryKey(saleMessage.getSale().getPrimaryKey());
                createSale.setBookNo(saleMessage.getSale().getBookNo());
                createSale.setSale_id(saleMessage.getSale().getSaleId());
                createSale.requestActive();
                return;
            }
            
                // Everything below runs only on the client that sent the sale. A print request
                // prints straight away with the builder's default preview setting and skips the
                // result handling.
                if (saleMessage.isOriginalClient()) {
                    if (saleMessage.isPrintRequest()) {
                        InvoicePrintParamsBuilder printSaleDetail = new InvoicePrintParamsBuilder(saleMessage.getSale());
                        printSaleDetail.print();
                    } else {
                        if (saleMessage.getResponse_id() == 55) {
                            // The voucher book for the sale's book id is read before the prompt;
                            // any exception while printing, including from this lookup, is printed
                            // and the ledger refresh still runs.
                            VoucherBook sale = AppCache2.getInstance().getVoucherBookMap().get(saleMessage.getSale().getBookId());
                            int choice = MessageDialogs.showConfirm(getParentFrame(), "Sale entry success. Do you want to quick print", "cancel");
                            // Choice 0 prints directly and choice 1 shows a preview. Each book
                            // type branch does the same thing, and any other choice prints
                            // nothing.
                            if (choice == 0) {
                                try {
                                    if (sale.getBookType() != 61
                                            && sale.getBookType() != 43
                                            && sale.getBookType() != 42 && sale.getBookType() != 101 && sale.getBookType() != 104) {
                                        InvoicePrintParamsBuilder printSaleDetail = new InvoicePrintParamsBuilder(saleMessage.getSale());
                                        printSaleDetail.setPreview(false);
                                        printSaleDetail.print();

                                    } else {
                                        InvoicePrintParamsBuilder printSaleDetail = new InvoicePrintParamsBuilder(saleMessage.getSale());
                                        printSaleDetail.setPreview(false);
                                        printSaleDetail.print();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            } else if (choice == 1) {
                                try {
                                    if (sale.getBookType() != 61
                                            && sale.getBookType() != 43
                                            && sale.getBookType() != 42) {
                                        InvoicePrintParamsBuilder printSaleDetail = new InvoicePrintParamsBuilder(saleMessage.getSale());
                                        printSaleDetail.setPreview(true);
                                        printSaleDetail.print();
                                    } else {
                                        InvoicePrintParamsBuilder printSaleDetail = new InvoicePrintParamsBuilder(saleMessage.getSale());
                                        printSaleDetail.setPreview(true);
                                        printSaleDetail.print();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            // Every ledger update that comes with the sale refreshes both its
                            // ledger and its counter ledger for the financial year that begins on
                            // the given date.
                            for (int i = 0; i < saleMessage.getLedgerUpdates().size(); i++) {
                                LedgerUpdateResponse updateLedger = (LedgerUpdateResponse) saleMessage.getLedgerUpdates().elementAt(i);
                                AppCache2.getInstance().refreshLedger(updateLedger.getLedger(), updateLedger.getFy_from_date());
                                AppCache2.getInstance().refreshCounterLedger(updateLedger.getCounterLedger(), updateLedger.getFy_from_date());
                            }

                            // After printing, the sale form is cleared and pending invoices are
                            // requested again, without searching the credit account.
                            createSale.clearSaleData();
                            sendPendingInvoiceRequest(false);

                        } else {
                            // Any response id other than 55 shows an error built from the first
                            // ledger update and a text holding the id, so id 12 gives "Sale
                            // entered failed. Error code -> 12"; the ledger update list must then
                            // hold at least one entry.
                            MessageDialogs.showError(getParentFrame(), TaxCalculator.getInstance().buildErrorMessage((LedgerUpdateResponse) saleMessage.getLedgerUpdates().elementAt(0), new StringBuilder().append("Sale entered failed. Error code -> ").append(saleMessage.getResponse_id()).toString()));
                            
                    }
                    
                }
            }

    }

    /**
     * Event 44 opens the personal info dialog configured with "PERSONAL_INFO". Any other event
     * sends a pending invoice request with credit-account search only when the client is online
     * and arg equals "REST_PREVIOUS_INVOIVE". The result is always null.
     */
    @Override
    public Object invokeByName(String arg, int event) {
        switch (event) {
            case 44://for personal Notification...
              PersonalInfoDialog handler = PersonalInfoDialog.getInstance();
              handler.configure("PERSONAL_INFO", "");
              break;
            //return null by default
            default:
                if (ClientDataCache.getInstance().isOnline()) {
                    if (arg != null && arg.equals("REST_PREVIOUS_INVOIVE")) {
                       sendPendingInvoiceRequest(true);
                    }
                }
                break;
        }
        return null;
    }

    /**
     * Event 99 opens the KOT window if needed and loads the combo with the given id; event 69
     * enables the four restaurant and store actions. Both return true, and any other event returns
     * false.
     */
    @Override
    public Object invokeById(Long id, int event) {
        switch (event) {
            case 99:
        KOTTopComponent kotTopComponent = KOTTopComponent.findInstance();
        if (!kotTopComponent.isOpened()) {
            kotTopComponent.open();
        }
        kotTopComponent.setCombData(id);
        kotTopComponent.requestActive();
        return true;
            case 69:
    ((KOTAction) SystemAction.get(KOTAction.class)).setEnabled(true);
    ((KOTReportAction) SystemAction.get(KOTReportAction.class)).setEnabled(true);
    ((StoreIssueAction) SystemAction.get(StoreIssueAction.class)).setEnabled(true);
    ((StoreIssueReportAction) SystemAction.get(StoreIssueReportAction.class)).setEnabled(true);
    return true;
            default:
                return false;
        }     
    }

    /**
     * Picks the table model by the trimmed report type and first names the top component and sets
     * its tooltip, translated for most types. KOT Report also hides the top component and sets its
     * tooltip on the panel itself; Pending Invoice sets the dialog title instead. Unknown types
     * give null.
     */
    @Override
    public ReportTableModel createReport(String type, AsuiReportPanelTopComponent panelDesign) {
           if(type.trim().equals("StoreIssueReportClass")){
            panelDesign.getTopComponent().setName("Store Issue Report");
            panelDesign.getTopComponent().setToolTipText("This is Store Issue Report");
            /*store issue report*/
            return new StoreIssueReport(this , panelDesign);
        } else if (type.trim().equals("KOT Report")) {//KOT Report   
            panelDesign.getTopComponent().setVisible(false);
            panelDesign.getTopComponent().setName(Translator.getInstance().translate("KOT Report"));
            panelDesign.setToolTipText("This is a " + Translator.getInstance().translate("KOT Report"));
            return new RestaurantKotReport( getInstance(), panelDesign);
        } else if (type.trim().equals("Table Report")) {
            panelDesign.getTopComponent().setName(Translator.getInstance().translate("Table Report"));
            panelDesign.getTopComponent().setToolTipText("This is "+ Translator.getInstance().translate("Table Report"));
            return new TableListReport(getInstance(), panelDesign);
        } else if (type.trim().equals("Table List Report")) {
            panelDesign.getTopComponent().setName(Translator.getInstance().translate("Table List Report"));
            panelDesign.getTopComponent().setToolTipText("This is "+ Translator.getInstance().translate("Table List Report"));
            return new RestaurantTableListReport( getInstance(), panelDesign);
        } else if (type.trim().equals("Upcoming Anvy/DOB Report")) {
            panelDesign.getTopComponent().setName(Translator.getInstance().translate("Upcoming Anvy/DOB Report"));
            panelDesign.getTopComponent().setToolTipText("This is "+ Translator.getInstance().translate("Upcoming Anvy/DOB Report"));
            return new VisitorTableModel( getInstance(), panelDesign);
        } else if (type.trim().equals("Visitor List Report")) {
            panelDesign.getTopComponent().setName("Visitor List Report");
            panelDesign.getTopComponent().setToolTipText("This is a Visitor List.");
            return new VisitorListReport(getInstance(),panelDesign);
        } else if (type.trim().equals("Pending Invoice")) {
            panelDesign.getDialog().setTitle("Pending Invoice Dialog : www.vendor.example");
            return new PendingInvoiceReport( getInstance(), panelDesign);
        }
        return null;
    }

    /**
     * Plain lookups into the client cache follow; each returns null when the key is absent, and
     * casts are applied where the cache map is untyped.
     */
    public TaxDefinition getTaxDefinitionById(long id) {
        return (TaxDefinition) getClientManager().getTaxDefinitions().get(id);
    }

    public LedgerUpdate getBookingById(long id) {
        // Reads getBookingMap, while handleRecordUpdate updates bookings through the bookingsById
        // field of the same cache object.
        return getClientManager().getBookingMap().get(id);
    }

    public Hashtable<Long, LedgerUpdate> getBookingMap() {
        return getClientManager().getBookingMap();
    }

    public LedgerUpdate getBookingByName(String name) {
        return getClientManager().getBookingNameMap().get(name);
    }

    /** The touch panel's name of getBookingByName (tables and stewards are ledgers). */
    public LedgerUpdate getLedgerByName(String name) {
        return getBookingByName(name);
    }

    public Hashtable<String, LedgerUpdate> getBookingNameMap() {
        return getClientManager().getBookingNameMap();
    }

    public ItemRecord getTaxGroupById(long id) {
        return (ItemRecord) getClientManager().getTaxGroupIdMap().get(id);
    }

    public Vector<LedgerUpdate> getBookingList() {
        return clientManager.getBookingList();
    }

    /**
     * Raw Vector; handleRecordUpdate casts its entries to ItemRecord when it applies group taxes.
     */
    public Vector getTableList() {
        return clientManager.getTableList();
    }

    public Hashtable<String, ItemRecord> getTaxGroupMap() {
        return clientManager.getTaxGroupMap();
    }

    public ItemRecord getTaxGroupByName(String name) {
        return getTaxGroupMap().get(name);
    }    
    
   public StockItem getVisitorById(long id) {
        return getClientManager().getVisitorMap().get(id);
    }

    public StockItem getVisitorByName(String name) {
        return getClientManager().getVisitorNameMap().get(name);
    }
        
    
    private Hashtable<Long, StockItem> getVisitorMap() {
        return getClientManager().getVisitorMap();
    }
    
    public Hashtable<String, StockItem> getVisitorNameMap() {
        return getClientManager().getVisitorNameMap();
    }
    
    /**
     * A positive id must belong to a known visitor whose tax id maps to a TaxInfo; the rate comes
     * from that TaxInfo. Zero or a negative id returns 3 without any lookup, so getTaxRate(0) is
     * 3.
     */
    public int getTaxRate(long id) {
        if (id > 0) {
            StockItem visitor = (StockItem) getVisitorMap().get(id);
            TaxInfo taxInfo = getTaxInfo(visitor.getTaxId());
            return taxInfo.getRate();
        }
        return 3;
    }

    public ArrayList getItemList() {
        return clientManager.getItemList();
    }

    @SuppressWarnings("empty-statement")
    public ServiceRecord getServiceByName(String name) {
        return (ServiceRecord)getClientManager().getServiceNameMap().get(name);
    }

    public ServiceRecord getServiceById(long itemId) {
        return (ServiceRecord)getClientManager().getServiceIdMap().get(itemId);

    }    
    
    @SuppressWarnings("empty-statement")
    public int getTaxPercent(long taxId) {
        TaxInfo taxInfo = getTaxInfo(taxId);
        return taxInfo.getRate();
    }
    
        private TaxInfo getTaxInfo(long taxId) {
        return (TaxInfo) getClientManager().getTaxInfoMap().get(taxId);
    }
    public Hashtable<Long, Combo> getCombMapById() {
        return getClientManager().getCombMapById();
    }

    public Hashtable<String, Combo> getCombMapByName() {
        return getClientManager().getCombMapByName();
    }

    public ArrayList getCombList() {
        return getClientManager().getCombList();
    }
    
    /**
     * Finds an open component by its registered name through ClientDataCache; the report paths
     * above create a new panel when this gives null.
     */
    public TopComponent findTopComponent(String componentName) {
        return ClientDataCache.getInstance().findComponent(componentName);
    }

    /**
     * Each listener kind has its own add and remove on the cache, keyed by domain. Removal passes
     * only the domain, so the listener argument plays no part in it.
     */
    public void register(Object domain, UpdateListener listener) {
        clientManager.addUpdateListener(domain, listener);
    }

    public void unregister (Object domain, UpdateListener listener) {
        clientManager.removeUpdateListener(domain);
    }

    public void register(Object domain, RefreshListener listener) {
        clientManager.addRefreshListener(domain, listener);
    }

    public void unregister (Object domain, RefreshListener listener) {
        clientManager.removeRefreshListener(domain);
    }

    public void register(Object domain, ResponseListener listener) {
        clientManager.addResponseListener(domain, listener);
    }

    public void unregister (Object domain, ResponseListener listener) {
        clientManager.removeResponseListener(domain);
    }

    public void register(Object domain, DataChangeListener listener) {
        clientManager.addDataChangeListener(domain, listener);
    }

    public void unregister (Object domain, DataChangeListener listener) {
        clientManager.removeDataChangeListener(domain);
    }

    /**
     * One listener per key: putting a second listener under the same key replaces the first.
     */
    private final Hashtable<String, com.as.interfaces.JobWorkerListener> jobWorkerListeners = new Hashtable<>();
    private final Hashtable<String, com.as.interfaces.StoreIssueListener> storeIssueListeners = new Hashtable<>();

    public void addJobWorkerListener(String key, com.as.interfaces.JobWorkerListener listener) {
        jobWorkerListeners.put(key, listener);
    }

    public void removeJobWorkerListener(String key, com.as.interfaces.JobWorkerListener listener) {
        jobWorkerListeners.remove(key);
    }

    public Hashtable<String, com.as.interfaces.JobWorkerListener> getJobWorkerListeners() {
        return jobWorkerListeners;
    }

    // Form listeners by key ("Worker"); one form may register under several listener roles.
    private final Hashtable<String, java.util.Vector<Object>> formListeners = new Hashtable<>();

    /**
     * The list for a key is created on first use, and a listener that is already in it (by equals)
     * is not added twice. A WorkerCreationListener is also put into ClientDataCache's job worker
     * table under the same key, replacing any earlier entry there.
     */
    public void addListener(String key, Object listener) {
        java.util.Vector<Object> list = formListeners.computeIfAbsent(key, k -> new java.util.Vector<>());
        if (!list.contains(listener)) {
            list.add(listener);
        }
        // A worker form is told of the saved worker as the production reply's job worker listeners are.
        if (listener instanceof com.as.interfaces.WorkerCreationListener) {
            ClientDataCache.getInstance().getJobWorkerListeners().put(key, listener);
        }
    }

    /**
     * An emptied list stays in the map. The ClientDataCache entry is removed by key alone,
     * whatever listener is stored there.
     */
    public void removeListener(String key, Object listener) {
        java.util.Vector<Object> list = formListeners.get(key);
        if (list != null) {
            list.remove(listener);
        }
        if (listener instanceof com.as.interfaces.WorkerCreationListener) {
            ClientDataCache.getInstance().getJobWorkerListeners().remove(key);
        }
    }

    public java.util.Vector<Object> getListeners(String key) {
        java.util.Vector<Object> list = formListeners.get(key);
        // Returns a copy, so a caller can go through it while listeners are added or removed; an
        // unknown key gives an empty vector, never null.
        return list == null ? new java.util.Vector<>() : new java.util.Vector<>(list);
    }

    /**
     * Keyed like the job worker table: a new listener under an existing key replaces the old one.
     */
    public void addStoreIssueListener(String key, com.as.interfaces.StoreIssueListener listener) {
        storeIssueListeners.put(key, listener);
    }

    public void removeStoreIssueListener(String key, com.as.interfaces.StoreIssueListener listener) {
        storeIssueListeners.remove(key);
    }

    public Hashtable<String, com.as.interfaces.StoreIssueListener> getStoreIssueListeners() {
        return storeIssueListeners;
    }

    public void addClientDeleteListener(String key, com.as.interfaces.ClientDeleteListener listener) {
        // Client delete and item update listeners are kept in ClientDataCache by key; removal uses
        // the key alone.
        ClientDataCache.getInstance().registerClientDeleteListener(key, listener);
    }

    public void removeClientDeleteListener(String key, com.as.interfaces.ClientDeleteListener listener) {
        ClientDataCache.getInstance().unregisterClientDeleteListener(key);
    }

    public void addItemUpdateListener(String key, com.as.interfaces.ItemUpdateListener listener) {
        ClientDataCache.getInstance().registerItemUpdateListener(key, listener);
    }

    public void removeItemUpdateListener(String key, com.as.interfaces.ItemUpdateListener listener) {
        ClientDataCache.getInstance().unregisterItemUpdateListener(key);
    }

    public Vector getStaffList() {
        return clientManager.getStaffList();
    }

    // other names of the members above, as the module's panels call them
    public void send(Message message) {
        // Goes through sendRequest, so the "REST" module default applies here as well.
        sendRequest(message);
    }

    public void sendBookRequest(Message message) {
        sendRequest(message);
    }

    public Frame getMainFrame() {
        return getParentFrame();
    }

    /** The party (ledger account) of that name; null when none. */
    public com.as.common.messages.LedgerAccount findParty(String name) {
        // Reads ClientDataCache's ledger accounts by name, not the booking name map used by
        // getBookingByName.
        return ClientDataCache.getInstance().getLedgerAccountsByName().get(name);
    }

    /** The ledgers by name (bill dialog's name of getBookingNameMap). */
    public Hashtable<String, LedgerUpdate> getLedgerMap() {
        return getBookingNameMap();
    }

    /** The bill dialog's sale: sent to the server, whose SaleResponse comes back to handleMessage. */
    public void handleSaleMessage(com.as.common.messages.SaleMessage saleMessage) {
        // Only sends the message; the module name is set to "REST" when it has none, and the reply
        // arrives later as a SaleResponse.
        sendRequest(saleMessage);
    }

    /** The stock quantity held for the store item (0 when none is known). */
    public double getTotalStock(long itemId) {
        // The item is read from the id-keyed StockItem map. A missing item or a null quantity
        // gives 0; otherwise the stored quantity is returned as a double, so a stored 12 gives
        // 12.0.
        StockItem item = getVisitorMap().get(itemId);
        return item == null || item.getStockQty() == null ? 0d : item.getStockQty().doubleValue();
    }
}
