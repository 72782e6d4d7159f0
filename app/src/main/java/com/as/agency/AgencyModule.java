/*
 * Reacts to the agency messages that come back from the server and keeps the client's cached
 * accounting figures in line with them. handleMessage checks each message's type, then its key,
 * action or response id. It then shows a dialog, opens or refreshes a report panel, or edits the
 * discount, ledger and stock-item entries held by ClientDataCache. Saved or changed agency sales
 * run applyAgencyBalances, which sends each voucher's ledgers through applyCustomerBalance and its
 * item details through updateAgencyBalances and mergeSaleItem. Any ledger or stock item that is
 * not cached yet is asked for again through sendMessage. createReport builds the table model for
 * each agency report name that handleMessage gives a panel.
 */
package com.as.agency;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ModuleHandler;
import com.as.common.Unit;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.StockItem;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.DeliveryModeResponse;
import com.as.common.messages.MasterFetchRequest;
import com.as.common.messages.AgencyVoucher;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Module handler for messages whose module name is "AGENCY", and the factory for the agency report
 * table models. Every balance it changes lives in the shared ClientDataCache, not in this object.
 */
public final class AgencyModule implements ModuleHandler {

    /**
     * Filled lazily by getInstance. The constructor is public, so objects made with new are never
     * stored here.
     */
    private static AgencyModule instance = null;

    /**
     * Built once in the constructor with a reference back to this module, so the handler can send
     * requests and reach the module's data.
     */
    private final AgencyActionHandler handler;

    /** The agency commissions (AgencyCommission rows) the discount report lists. */
    private final Vector agencyCommissions = new Vector();

    /**
     * Creates the shared module on the first call and returns that same object on every later
     * call.
     */
    public static AgencyModule getInstance() {
        if (instance == null) {
            instance = new AgencyModule();
        }
        return instance;
    }

    /**
     * Builds the action handler, which holds a reference to this module.
     */
    public AgencyModule() {
        this.handler = new AgencyActionHandler(this);
    }

    /**
     * Outgoing messages that have no module name are stamped "AGENCY", the name handleMessage
     * accepts, so the replies come back to this module. A name that is already set is kept. Either
     * way the message is then handed to ClientDataCache to be submitted.
     */
    public void sendMessage(com.as.common.Message object) {
        if(object.getModuleName() == null) {
            object.setModuleName("AGENCY");
        }
        ClientDataCache.getInstance().submitRequest(object);
    }

    public Vector getAgencyCommissions() {
        return agencyCommissions;
    }

    public AgencyActionHandler getHandler() {
        return this.handler;
    }

    /**
     * Returns true for every message whose module name is "AGENCY" and whose type is one of the
     * five listed below, even when no branch inside acts on it. For all other messages it returns
     * false.
     */
    @Override
    public boolean handleMessage(com.as.common.Message object) {
        if (!object.getModuleName().equals("AGENCY")) {
            return false;
        }
        // Agency sale replies. Dialogs and form resets happen only when isOriginalClient is true.
        // The cached balances change in every client that receives a response with id 57 (with the
        // modify key) or 55.
        if (object instanceof com.as.common.messages.AgencySaleMessage){

            com.as.common.messages.AgencySaleMessage response = (com.as.common.messages.AgencySaleMessage) object;

        	// A print request is handled first, before the key and response id are checked, so a
        	// print message never changes balances or the sale window.
        	if (response.isPrintRequest()) {
        			com.as.agencyprint.AgencyPrintJob agencyPrint =  new com.as.agencyprint.AgencyPrintJob(response);
        			agencyPrint.print();
			} else if (response.getMsg_key() != null && response.getMsg_key().equals("S_AGENCY")) {
                // Opens the sale window if it is closed, loads the server's sale into it, then
                // brings it to the front.
                AgencySaleTopComponent agencySale = AgencySaleTopComponent.findInstance();
                if (!agencySale.isOpened()) {
                    agencySale.open();
                }
                agencySale.setCreateSale(response);
                agencySale.requestActive();
            } else if (response.getMsg_key() != null && response.getMsg_key().equals("MODIFY_AGENCY_SALE") && response.getResponse_id() == 57) {
                if (response.isOriginalClient()) {
                    com.as.client.asui.common.MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Agency Sale updated Successfully.");
                    AgencySaleTopComponent agencySale = AgencySaleTopComponent.findInstance();
                    agencySale.clear();
                }
                for (int i = 0; i < response.getVouchers().size(); i++) {
                    AgencyVoucher objVouch = (AgencyVoucher) response.getVouchers().elementAt(i);
                    applyAgencyBalances(objVouch);
                }
            } else if (response.getResponse_id() == 55) {
                // Balances are applied before the originating client's form is refreshed. The form
                // is given the response, cleared, and then has its submit button turned back on.
                for (int i = 0; i < response.getVouchers().size(); i++) {
                    AgencyVoucher objVouch = (AgencyVoucher) response.getVouchers().elementAt(i);
                    applyAgencyBalances(objVouch);
                }
                if (response.isOriginalClient()) {
                    AgencySaleTopComponent agencySale = AgencySaleTopComponent.findInstance();
                    agencySale.actionAgencySale(response);
                    agencySale.clear();
                    agencySale.btnSubmit(true);
                }
            } else if (response.getResponse_id() == 56) {
                // Builds the error text from a fixed line plus the server's fail message. A null
                // fail message adds nothing.
                if (response.isOriginalClient()) {
                    String msg = "Sale Failed. \n";
                    msg += response.getFailMessage() != null ? response.getFailMessage() : "";
                    com.as.client.asui.common.MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg);
                }
            }
            return true;

        } else if (object instanceof com.as.common.messages.LedgerReportResponse) {
            // Ledger report replies. A null or empty row list only shows a notice. Otherwise the
            // report key picks which named panel shows the rows.
            com.as.common.messages.LedgerReportResponse response = (com.as.common.messages.LedgerReportResponse) object;

            if (response.getRows() == null || response.getRows().isEmpty()) {
                com.as.client.asui.common.MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),"There is no data to Show");
            } else {
                // A cached panel with the matching name is reused. Otherwise a new one is created
                // and given that report type, which createReport later uses to choose the table
                // model. A report key that matches none of the three names is still taken as
                // handled.
                if (response.getReportKey() != null && response.getReportKey().equals("Agency_Sup")) {
                    AsuiReportPanelTopComponent agencyReport = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Agency Supplier Detail Report");
                    if (agencyReport == null) {
                        agencyReport = new AsuiReportPanelTopComponent();
                        agencyReport.setReportType("Agency Supplier Detail Report");
                    }
                    agencyReport.open();
                    agencyReport.setResponse(response);
                    agencyReport.requestActive();

                } else if (response.getReportKey() != null && response.getReportKey().equals("Agency_Cust")) {
                    AsuiReportPanelTopComponent agencyReport = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Agency Customer Detail Report");
                    if (agencyReport == null) {
                        agencyReport = new AsuiReportPanelTopComponent();
                        agencyReport.setReportType("Agency Customer Detail Report");
                    }
                    agencyReport.open();
                    agencyReport.setResponse(response);
                    agencyReport.requestActive();

                } else if (response.getReportKey() != null && response.getReportKey().equals("Agency_Register")) {

                    AsuiReportPanelTopComponent agencyReport = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Agency Register");
                    if (agencyReport == null) {
                        agencyReport = new AsuiReportPanelTopComponent();
                        agencyReport.setReportType("Agency Register");
                    }
                    agencyReport.open();
                    agencyReport.setResponse(response);
                    agencyReport.requestActive();

                }
            }
            return true;
        } else if (object instanceof com.as.common.messages.DiscountMaster) {
            // Replies to adding a discount master. Only the action "ADD" is acted on, after
            // trimming. Other actions are taken without any effect.
            com.as.common.messages.DiscountMaster response = (com.as.common.messages.DiscountMaster) object;

            if (response.getAction() != null && response.getAction().trim().equals("ADD")) {
                if (response.getResponse_id() == 882) {
                    if (response.isOriginalClient()) {
                        com.as.client.asui.common.MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Discount Information Entered successfully.");
                    }
                    // On success the returned master is added to the shared cached list, in every
                    // receiving client. A failure (883) changes no cached data.
                    ClientDataCache.getInstance().getDiscountMasters().add(response);

                } else if (response.getResponse_id() == 883) {
                    if (response.isOriginalClient()) {
                        com.as.client.asui.common.MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Discount Information Entered Failed.");
                    }
                }
            }
            return true;
        } else if (object instanceof com.as.common.messages.BalanceReportMessage) {
            // Balance report replies are shown only for the key "Agency_Bal". An empty entry list
            // shows a notice instead of opening the "Agency Balance Report" panel.
            com.as.common.messages.BalanceReportMessage response = (com.as.common.messages.BalanceReportMessage) object;
            if (response.getReportKey() != null && response.getReportKey().equals("Agency_Bal")) {

                if (response.getEntries() != null && response.getEntries().isEmpty()) {
                    com.as.client.asui.common.MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),"There is no data to Show");
                } else {
                    AsuiReportPanelTopComponent agencyReport = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Agency Balance Report");
                    if (agencyReport == null) {
                        agencyReport = new AsuiReportPanelTopComponent();
                        agencyReport.setReportType("Agency Balance Report");
                    }
                    agencyReport.open();
                    agencyReport.setResponse(response);
                    agencyReport.requestActive();
                }

            }
            return true;
        } else if (object instanceof com.as.common.messages.AgencyUpdateResponse) {
            // Replies that change existing discount masters. The action chooses delete, a customer
            // in/out rate update, or a supplier in/out rate update. When no action matches,
            // request code 785 is checked for a remarks reply. Only the "DEL" check trims the
            // action.
            com.as.common.messages.AgencyUpdateResponse response = (com.as.common.messages.AgencyUpdateResponse) object;

            if (response.getAction() != null && response.getAction().trim().equals("DEL")) {
                if (response.getResponse_id() == 882) {
                    if (response.isOriginalClient()) {
                        com.as.client.asui.common.MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Discount Information Deleted Successfully.");
                    }

                    // Each returned master is matched by id against the cached discount masters,
                    // and the cached entries with that id are removed.
                    for (int i = 0; i < response.getMasters().size(); i++) {
                        com.as.common.messages.DiscountMaster agencyMaster = (com.as.common.messages.DiscountMaster) response.getMasters().elementAt(i);
                        for (int j = 0; j < ClientDataCache.getInstance().getDiscountMasters().size(); j++) {
                            com.as.common.messages.DiscountMaster master = (com.as.common.messages.DiscountMaster) ClientDataCache.getInstance().getDiscountMasters().elementAt(j);
                            if (master.getId() == agencyMaster.getId()) {
                                ClientDataCache.getInstance().getDiscountMasters().removeElementAt(j);
                            }

                        }
                    }
                } else if (response.getResponse_id() == 883) {
                    if (response.isOriginalClient()) {
                        com.as.client.asui.common.MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Discount Information Deleted Failed.");
                    }
                }
            } else if (response.getAction() != null && (response.getAction().equals("AGENCY_IN") || response.getAction().equals("AGENCY_OUT"))) {
                if (response.getResponse_id() == 882) {
                    if (response.isOriginalClient()) {
                        com.as.client.asui.common.MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Information Updated Successfully.");
                    }

                    // Only cached masters whose id equals a returned master's id are updated, and
                    // only in place. A returned master with no cached match is dropped, not added.
                    for (int i = 0; i < response.getMasters().size(); i++) {
                        com.as.common.messages.DiscountMaster agencyMaster = (com.as.common.messages.DiscountMaster) response.getMasters().elementAt(i);
                        for (int j = 0; j < ClientDataCache.getInstance().getDiscountMasters().size(); j++) {
                            com.as.common.messages.DiscountMaster master = (com.as.common.messages.DiscountMaster) ClientDataCache.getInstance().getDiscountMasters().elementAt(j);
                            if (master.getId() == agencyMaster.getId()) {
                                // "AGENCY_IN" copies the in rate, type and start and end dates.
                                // Any other action reaching here ("AGENCY_OUT") copies the
                                // matching out fields. The other side of the master is left alone.
                                if (response.getAction().equals("AGENCY_IN")) {
                                    master.setInRate(agencyMaster.getInRate());
                                    master.setInType(agencyMaster.getInType());
                                    master.setInStartDate(agencyMaster.getInStartDate());
                                    master.setInEndDate(agencyMaster.getInEndDate());
                                } else {
                                    master.setOutRate(agencyMaster.getOutRate());
                                    master.setOutType(agencyMaster.getOutType());
                                    master.setOutStartDate(agencyMaster.getOutStartDate());
                                    master.setOutEndDate(agencyMaster.getOutEndDate());
                                }

                            }

                        }
                    }
                } else if (response.getResponse_id() == 883) {
                    if (response.isOriginalClient()) {
                        com.as.client.asui.common.MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Information Updation Failed.");
                    }
                }
            }
            else if (response.getAction() != null && (response.getAction().equals("SUPP_AGENCY_IN") || response.getAction().equals("SUPP_AGENCY_OUT"))) {
                if (response.getResponse_id() == 882) {
                    if (response.isOriginalClient()) {
                        com.as.client.asui.common.MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Information Updated Successfully.");
                    }

                    // Same id matching and field copy as the customer branch above, keyed on the
                    // supplier actions.
                    for (int i = 0; i < response.getMasters().size(); i++) {
                        com.as.common.messages.DiscountMaster agencyMaster = (com.as.common.messages.DiscountMaster) response.getMasters().elementAt(i);
                        for (int j = 0; j < ClientDataCache.getInstance().getDiscountMasters().size(); j++) {
                            com.as.common.messages.DiscountMaster master = (com.as.common.messages.DiscountMaster) ClientDataCache.getInstance().getDiscountMasters().elementAt(j);
                            if (master.getId() == agencyMaster.getId()) {
                                if (response.getAction().equals("SUPP_AGENCY_IN")) {
                                    master.setInRate(agencyMaster.getInRate());
                                    master.setInType(agencyMaster.getInType());
                                    master.setInStartDate(agencyMaster.getInStartDate());
                                    master.setInEndDate(agencyMaster.getInEndDate());
                                } else {
                                    master.setOutRate(agencyMaster.getOutRate());
                                    master.setOutType(agencyMaster.getOutType());
                                    master.setOutStartDate(agencyMaster.getOutStartDate());
                                    master.setOutEndDate(agencyMaster.getOutEndDate());
                                }

                            }

                        }
                    }
                } else if (response.getResponse_id() == 883) {
                    if (response.isOriginalClient()) {
                        com.as.client.asui.common.MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Information Updation Failed.");
                    }
                }

            } 
            else if (response.getRequestCode() == 785L) {
                if (response.getResponse_id() == 786) {
                    if (response.isOriginalClient()) {
                        com.as.client.asui.common.MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Remarks Updated Successfully.");
                    }
                } else if (response.getResponse_id() == 787) {
                    if (response.isOriginalClient()) {
                        com.as.client.asui.common.MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Remarks Updation Failed.");
                    }
                }
            }
            return true;
        } else if (object instanceof DeliveryModeResponse) {
        	// Delivery mode replies are acted on only when the trimmed mode type is
        	// "DMode_Agency".
        	DeliveryModeResponse response = (DeliveryModeResponse) object;
        	if (response.getModeType() != null && response.getModeType().trim().equals("DMode_Agency")) {
        		// Only id 362 counts as success. Every other id, for the originating client, shows
        		// the failure dialog.
        		if (response.getResponse_id() == 362) {
        			if (response.isOriginalClient()) {
        				com.as.client.asui.common.MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Delivery Mode Information Updated successfully.");
					}
				} else if (response.isOriginalClient()) {
					com.as.client.asui.common.MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Delivery Mode Information Updation Failed.");
				}
        	}
        	return true;
        } else {
            // Any other message type is reported back as not handled by this module.
            return false;
        }

    	
    }

    @Override
    public Object invokeByName(String key, int type) {
        return null;
    }

    @Override
    public Object invokeById(Long ID, int type) {
        return null;
    }

    /**
     * Maps a report name to its table model and sets the panel's component name and tooltip. The
     * names match the report types handleMessage gives new panels. The two detail reports share
     * AgencyDetailTable. Names that match nothing return null. Only the last three names are
     * trimmed before they are compared.
     */
    @Override
    public com.as.interfaces.UiFiles.ReportTableModel createReport(String Report_Type, AsuiReportPanelTopComponent lr) {
        if (Report_Type.equals("Agency Supplier Detail Report")) {
            lr.getComponent().setName("Agency Supplier Detail");
            lr.getComponent().setToolTipText("This is Agency Supplier Detail Report");
            return new AgencyDetailTable(this, lr);
        } else if (Report_Type.equals("Agency Customer Detail Report")) {
            lr.getComponent().setName("Agency Customer Detail");
            lr.getComponent().setToolTipText("This is Agency Customer List Report");
            return new AgencyDetailTable(this, lr);
        } else if (Report_Type.trim().equals("Agency Discount Report")) {
            lr.getComponent().setName("Agency Discount Report");
            lr.getComponent().setToolTipText("This is Agency Discount Report");
            return new AgencyCommissionTableModel(this, lr);
        } else if (Report_Type.trim().equals("Agency Balance Report")) {
            lr.getComponent().setName("Agency Balance Report");
            lr.getComponent().setToolTipText("This is Agency Balance Report");
            return new AgencyBalanceTableModel(this, lr);
        }  else if (Report_Type.trim().equals("Agency Register")) {
            lr.getComponent().setName("Agency Register");
            lr.getComponent().setToolTipText("This is Agency Register");
            return new AgencyRegisterTable(this, lr);
        }
        return null;
    }

    /**
     * Looks up a cached ledger account by its name.
     */
    public LedgerAccount findByKey(String key) {
        // Its callers pass the book or party name the report dialog's lists offer (AccountListProvider names).
        return ClientDataCache.getInstance().getLedgerAccountsByName().get(key);
    }

    /**
     * Looks up a cached ledger account by its numeric id. applyCustomerBalance uses this to find
     * the cached copy of a voucher's ledger.
     */
    public LedgerAccount findById(long id) {
        return ClientDataCache.getInstance().getLedgerAccountsById().get(id);
    }

    /**
     * Applies one voucher to the cached balances, ledgers first and then item details. Both parts
     * use the voucher's financial-year-from date.
     */
    private void applyAgencyBalances(AgencyVoucher voucher) {

        Vector mLedgers = voucher.getLedgers();
        java.util.Date mfisc_from_date = voucher.getFy_from_date();
        // A null or empty ledger list skips the ledger part. The item details are still processed
        // below.
        if (mLedgers != null && !mLedgers.isEmpty()) {
            Vector ledList = new Vector();
            for (LedgerAccount ld : (Vector<LedgerAccount>) mLedgers) {
                try {
                    // A ledger that is not cached by id is only queued for a fetch. Its balance
                    // change is not applied now, and the fetched copy arrives without it.
                    if (!ClientDataCache.getInstance().getLedgerAccountsById().containsKey(ld.getId())) {
                        ledList.add(ld.getId());
                        continue;
                    }
                    applyCustomerBalance(ld, mfisc_from_date);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (ledList.size() > 0) {
                // Ledgers not yet cached locally are requested from the server
                MasterFetchRequest request = new MasterFetchRequest();
                request.setIds(ledList);
                request.setRequestType("NL");
                sendMessage(request);

            }
        }
        // The item details go through the same date rules in updateAgencyBalances, which fetches
        // any stock items it doesn't know.
        mLedgers = voucher.getItemDetails();
        mfisc_from_date = voucher.getFy_from_date();
        updateAgencyBalances(mLedgers, mfisc_from_date);
    }

    /**
     * Adds each sale item's amounts to its cached stock item, to the stock item's group, and to
     * the ledger with id 4. The date decides which figures change. Take a voucher date inside the
     * financial year and an item with total 100, cash 60 and pending 40. Agency balance rises 40,
     * current cash 60, current pending 40, group current balance 60, and ledger 4's current
     * balance 60. A date before the year start also raises the opening figures. A null date
     * changes no balance, but the item is still merged into the sale items.
     */
    private void updateAgencyBalances(Vector ItemsDetails, java.util.Date mfisc_from_date) {
        Vector itemList = new Vector();
        for (com.as.common.SaleItemDetail itmdt1 : (Vector<com.as.common.SaleItemDetail>) ItemsDetails) {
            try {
                // Unknown stock items are collected for one fetch at the end and get no balance
                // update in this pass.
                if (!ClientDataCache.getInstance().getAgencyStockItems().containsKey(itmdt1.getStockItemId())) {
                    itemList.add(itmdt1.getStockItemId());
                    continue;
                }
                StockItem stockItem = ClientDataCache.getInstance().getAgencyStockItems().get(itmdt1.getStockItemId());
                AccountGroup stockGroup = null;
                // The inner try confines a failure, such as a group that isn't cached, to this one
                // item, so the other items in the voucher are still applied.
                try {
                    stockGroup = ClientDataCache.getInstance().findAccountGroupById(stockItem.getStockGroupId());
                    // Opening figures: agency balance takes the full total, while opening pending,
                    // opening cash, group opening and ledger 4 opening take the pending or cash
                    // parts.
                    if (mfisc_from_date != null && ClientDataCache.getInstance().getFinancialYear().getStartDate().compareTo(mfisc_from_date) == 1) {                    // Sale dated before the financial year start
                        stockItem.setAgencyBalance(ClientDataCache.getInstance().getMenuState().toBigDecimal(stockItem.getAgencyBalance()).add(ClientDataCache.getInstance().getMenuState().toBigDecimal(itmdt1.getTotalAmount())));
                        stockItem.setOpeningPending(ClientDataCache.getInstance().getMenuState().toBigDecimal(stockItem.getOpeningPending()).add(ClientDataCache.getInstance().getMenuState().toBigDecimal(itmdt1.getPendingAmount())));
                        stockItem.setOpeningCash(ClientDataCache.getInstance().getMenuState().toBigDecimal(stockItem.getOpeningCash()).add(ClientDataCache.getInstance().getMenuState().toBigDecimal(itmdt1.getCashAmount())));
                        stockGroup.setOpeningBalance(ClientDataCache.getInstance().getMenuState().toBigDecimal(stockGroup.getOpeningBalance()).add(ClientDataCache.getInstance().getMenuState().toBigDecimal(itmdt1.getCashAmount())));

                        // Ledger 4's opening balance is added to directly, without toBigDecimal or
                        // rounding.
                        LedgerAccount Cash_Account = getCashAccount(4L);
                        Cash_Account.setOpeningBalance(Cash_Account.getOpeningBalance().add(ClientDataCache.getInstance().getMenuState().toBigDecimal(itmdt1.getCashAmount())));

                    }
                    // Sale dated before the financial year end
                    if (mfisc_from_date != null && ClientDataCache.getInstance().getFinancialYear().getEndDate().compareTo(mfisc_from_date) == 1) {

                        // A date before the year start falls in this block as well. So for such a
                        // sale the agency balance grows by the total and again by the pending
                        // amount.
                        stockItem.setAgencyBalance(ClientDataCache.getInstance().getMenuState().toBigDecimal(stockItem.getAgencyBalance()).add(ClientDataCache.getInstance().getMenuState().toBigDecimal(itmdt1.getPendingAmount())));
                        stockItem.setCurrentCash(ClientDataCache.getInstance().getMenuState().toBigDecimal(stockItem.getCurrentCash()).add(ClientDataCache.getInstance().getMenuState().toBigDecimal(itmdt1.getCashAmount())));
                        stockItem.setCurrentPending(ClientDataCache.getInstance().getMenuState().toBigDecimal(stockItem.getCurrentPending()).add(ClientDataCache.getInstance().getMenuState().toBigDecimal(itmdt1.getPendingAmount())));

                        stockGroup.setCurrentBalance(ClientDataCache.getInstance().getMenuState().toBigDecimal(stockGroup.getCurrentBalance()).add(ClientDataCache.getInstance().getMenuState().toBigDecimal(itmdt1.getCashAmount())));

                        // Ledger 4's current balance changes only when the date is not before the
                        // year start, since earlier sales already went to its opening balance
                        // above.
                        if(ClientDataCache.getInstance().getFinancialYear().getStartDate().compareTo(mfisc_from_date) != 1){
                            LedgerAccount Cash_Account = getCashAccount(4L);
                            Cash_Account.setCurrentBalance(ClientDataCache.getInstance().getMenuState().toBigDecimal(Cash_Account.getCurrentBalance()).add(ClientDataCache.getInstance().getMenuState().toBigDecimal(itmdt1.getCashAmount())));
                        }
                    }
                    stockGroup = ClientDataCache.getInstance().findAccountGroupById(stockItem.getParentGroupId());

                    // An existing sale-item list is merged into, keyed on the item's two keys. An
                    // empty or missing list is replaced by a new list that holds only this item.
                    if (stockItem.getSaleItems() != null && stockItem.getSaleItems().size() > 0) {
                        mergeSaleItem(itmdt1, stockItem.getSaleItems(), mfisc_from_date);
                    } else {
                        stockItem.setSaleItems(new Vector());
                        stockItem.getSaleItems().add(itmdt1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Sends one "NI" fetch for all stock item ids this voucher referenced that were not
        // cached.
        if (itemList.size() > 0) {
            MasterFetchRequest request = new MasterFetchRequest();
            request.setIds(itemList);
            request.setRequestType("NI");
            sendMessage(request);
        }
    }

    /**
     * Applies the voucher ledger's current balance, as a delta, to the cached ledger with the same
     * id and to its group. A credit group adds the delta to opening figures when the date is
     * before the year start, and to current figures when the date is not after the year end. For a
     * non-credit group, take a delta of 250 and a date inside the year. The ledger and its group
     * current balances rise 250, and ledger 4's current balance falls 250.
     */
    private void applyCustomerBalance(LedgerAccount Agency_Accnt, java.util.Date mfisc_from_date) {
        try {
            // A null date changes nothing. Any failure, for example a ledger or group not in the
            // cache, is printed and the voucher's other ledgers go on.
            if (mfisc_from_date != null) {

                LedgerAccount cust_Accnt = findById(Agency_Accnt.getId());
                AccountGroup cust_group = ClientDataCache.getInstance().findAccountGroupById(cust_Accnt.getGroupId());
                if (ClientDataCache.getInstance().getFinancialYear().getStartDate().compareTo(mfisc_from_date) == 1) { //Customer Opening Balance
                	// Credit groups have the delta added to the ledger's and group's opening
                	// balances, rounded to the amount scale. For other groups only ledger 4's
                	// opening balance is reduced by the delta.
                	if (cust_group.isCredit()) {
						cust_Accnt.setOpeningBalance(ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getAmountScale(), ClientDataCache.getInstance().getMenuState().toBigDecimal(cust_Accnt.getOpeningBalance()).add(ClientDataCache.getInstance().getMenuState().toBigDecimal(Agency_Accnt.getCurrentBalance()))));
						cust_group.setOpeningBalance(ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getAmountScale(), ClientDataCache.getInstance().getMenuState().toBigDecimal(cust_group.getOpeningBalance()).add(ClientDataCache.getInstance().getMenuState().toBigDecimal(Agency_Accnt.getCurrentBalance()))));
                	}else{
                        LedgerAccount Cash_Account = getCashAccount(4L);
                        Cash_Account.setOpeningBalance(Cash_Account.getOpeningBalance().add(ClientDataCache.getInstance().getMenuState().toBigDecimal(Agency_Accnt.getCurrentBalance()).negate()));
                	}
                }
                // Here a date equal to the year end still counts, because the test is >= 0.
                // updateAgencyBalances uses a strict comparison instead.
                if (ClientDataCache.getInstance().getFinancialYear().getEndDate().compareTo(mfisc_from_date) >= 0) { //Customer Current Balance
                	// Non-credit ledgers dated before the year start are skipped here, because the
                	// opening step already moved their delta through ledger 4.
                	if (cust_group.isCredit() || (!cust_group.isCredit() && ClientDataCache.getInstance().getFinancialYear().getStartDate().compareTo(mfisc_from_date) != 1)) {
						cust_Accnt.setCurrentBalance(ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getAmountScale(), ClientDataCache.getInstance().getMenuState().toBigDecimal(cust_Accnt.getCurrentBalance()).add(ClientDataCache.getInstance().getMenuState().toBigDecimal(Agency_Accnt.getCurrentBalance()))));
						cust_group.setCurrentBalance(ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getAmountScale(), ClientDataCache.getInstance().getMenuState().toBigDecimal(cust_group.getCurrentBalance()).add(ClientDataCache.getInstance().getMenuState().toBigDecimal(Agency_Accnt.getCurrentBalance()))));
						// For non-credit groups ledger 4's current balance moves opposite to the
						// customer's, by the same delta.
						if (!cust_group.isCredit()) {
                            LedgerAccount Cash_Account = getCashAccount(4L);
                            Cash_Account.setCurrentBalance(ClientDataCache.getInstance().getMenuState().toBigDecimal(Cash_Account.getCurrentBalance()).add(ClientDataCache.getInstance().getMenuState().toBigDecimal(Agency_Accnt.getCurrentBalance()).negate()));
						}
                	}
                }
            }
        } catch (Exception Ex) {
            Ex.printStackTrace();
        }
    }

    /**
     * Folds a new sale item detail into a stock item's list. Each entry with the same primary and
     * secondary key has the new amounts added. If nothing matches, the detail is appended. A null
     * detail is ignored.
     */
    private void mergeSaleItem(com.as.common.SaleItemDetail obj1, Vector itmArray, java.util.Date mfisc_from_date) {

        // Set to 1 once any entry matches, so a detail that is merged is not also appended.
        int flag = 0;
        if (obj1 != null) {
            for (int j = 0; itmArray.size() > j; j++) {
                com.as.common.SaleItemDetail obj2 = (com.as.common.SaleItemDetail) itmArray.elementAt(j);
                if (obj2.getPrimaryKey() == obj1.getPrimaryKey() && obj2.getSecondaryKey() == obj1.getSecondaryKey()) {

                    // Opening pending is rounded to the unit's decimal places from
                    // getDecimalPlaces. The other amounts use the amount scale.
                    if (mfisc_from_date != null && ClientDataCache.getInstance().getFinancialYear().getStartDate().compareTo(mfisc_from_date) > 0) {
                        obj2.setOpeningPendingAmount(ClientDataCache.getInstance().getMenuState().round(getDecimalPlaces(obj1.getStockItemId()), obj2.getOpeningPendingAmount()).
                                add(ClientDataCache.getInstance().getMenuState().round(getDecimalPlaces(obj1.getStockItemId()), obj1.getPendingAmount())));
                    }
                    // Sale dated before the financial year end
                    if (mfisc_from_date != null && ClientDataCache.getInstance().getFinancialYear().getEndDate().compareTo(mfisc_from_date) > 0) {
                        // Cash and pending add up only for dates before the year end. Example at
                        // scale 2: existing cash 10.50 plus new cash 4.25 gives 14.75.
                        obj2.setCashAmount(ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getAmountScale(), ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getAmountScale(), obj2.getCashAmount()))
                                .add(ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getAmountScale(), obj1.getCashAmount())));                        
                        obj2.setPendingAmount(ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getAmountScale(), obj2.getPendingAmount()).
                                add(ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getAmountScale(), obj1.getPendingAmount())));
                    }

                    // Sale, paid, due, commission and net values are added whatever the date, even
                    // when the date is null.
                    obj2.setSaleValue(ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getAmountScale(), obj2.getSaleValue()).
                            add(ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getAmountScale(), obj1.getSaleValue())));
                    obj2.setPaidValue(ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getAmountScale(), obj2.getPaidValue()).
                            add(ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getAmountScale(), obj1.getPaidValue())));
                    obj2.setDueValue(ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getAmountScale(), obj2.getDueValue()).
                            add(ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getAmountScale(), obj1.getDueValue())));
                    obj2.setCommission(ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getAmountScale(), obj2.getCommission()).
                            add(ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getAmountScale(), obj1.getCommission())));
                    obj2.setNetValue(ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getAmountScale(), obj2.getNetValue()).
                            add(ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getAmountScale(), obj1.getNetValue())));
                    flag = 1;
                }
            }
            // No entry matched, so the detail itself is added to the list, and later merges change
            // it in place.
            if (flag == 0) {
                itmArray.add(obj1);
            }
        }
    }

    /**
     * Returns the decimal count of the stock item's unit. When the id is zero or negative, the
     * item isn't cached, or its unit isn't in the unit map, it returns 3.
     */
    private int getDecimalPlaces(long StockItemId) {
        StockItem stkItm = null;
        if (StockItemId > 0) {
            stkItm  = ClientDataCache.getInstance().getAgencyStockItems().get(StockItemId);
            if (stkItm != null) {
                long unt = stkItm.getUnitId();
                Unit units =  (Unit) ClientDataCache.getInstance().getUnitMap().get(unt);
                if(units != null){
                    return units.getDecimals();
                }
            }
        }
        // Example: an id of 0, or an item whose unit id has no entry in the unit map, gives 3.
        return 3;
    }

    /**
     * Returns the ledger cached under id 4. Every cash-side adjustment in this module goes through
     * this lookup.
     */
    private LedgerAccount getCashAccount(long cashID){
        LedgerAccount cashAct = ClientDataCache.getInstance().getLedgerAccountsById().get(4L);
        return cashAct;
    }

    /**
     * Finds a cached account group by its code.
     */
    public AccountGroup getLedgerByKey(String key) {
        return ClientDataCache.getInstance().findAccountGroupByCode(key);
    }

    /**
     * Builds a titled border in bold Tahoma 14 and dark blue (0, 0, 102), at the default position
     * and justification. Passing null as the base border leaves the line to the look and feel's
     * default titled border.
     */
    public static Border createTitledBorder(String title) {
        Border lineBorder = BorderFactory.createTitledBorder(null, title, TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 14), new Color(0, 0, 102));
        return lineBorder;
    }
}
