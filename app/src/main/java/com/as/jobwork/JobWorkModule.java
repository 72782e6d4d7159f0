/*
 * Dispatches each server message of module "JW" by its class: master data goes into LookupService
 * and the ClientDataCache maps, order and info replies go to the outsource or sale order panel,
 * slip data goes to the return slip or outward slip panel, and responses and queries go to two
 * private routers. Each window is fetched through its findInstance, so a message can build a
 * window and its panel before the window is opened. handleMessage returns false for other modules
 * and for message types it does not list.
 */
package com.as.jobwork;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ModuleHandler;
import com.as.common.Message;
import com.as.common.messages.Company;
import com.as.common.messages.InwardSlipListMessage;
import com.as.common.messages.OutwardSlipDetail;
import com.as.common.messages.OutwardSlipMessage;
import com.as.common.messages.Party;
import com.as.common.messages.ProcessorMessage;
import com.as.common.messages.Product;
import com.as.common.messages.ProductInfo;
import com.as.common.messages.PurchaseInfoMessage;
import com.as.common.messages.PurchaseOrderMessage;
import com.as.common.messages.QueryMessage;
import com.as.common.messages.ResponseMessage;
import com.as.common.messages.ReturnSlipMessage;
import com.as.common.messages.SupplierRecord;
import com.as.interfaces.UiFiles.ReportTableModel;

/**
 * The job work module's handler (5004): takes the server's replies of module "JW" and hands each
 * to the job work window that reads it. The module's master data (its items, parties, processors
 * and the seller) fill LookupService and the job work maps the 026 printers read. The order save
 * replies (ResponseMessage, status 174 ...) go to the finance context, which tells the order
 * windows listening for them (AppContext.responseReceived), except the outward slip's codes.
 */
public final class JobWorkModule implements ModuleHandler {

    private static JobWorkModule instance;

    public static synchronized JobWorkModule getInstance() {
        if (instance == null) {
            instance = new JobWorkModule();
        }
        return instance;
    }

    @Override
    public boolean handleMessage(Message message) {
        // The module name is checked before any cast, so messages of other modules are left
        // untouched and reported as unhandled.
        if (!"JW".equals(message.getModuleName())) {
            return false;
        }
        ClientDataCache cache = ClientDataCache.getInstance();
        if (message instanceof ProductInfo) {
            ProductInfo item = (ProductInfo) message;
            LookupService.getInstance().putItem(item);
            // The item is stored three ways: in the lookup tables for the job work panels, and in
            // the cache's product info and product maps; the Product reuses the item id as its
            // third constructor argument and narrows the unit id to int.
            cache.getProductInfos().put(item.getId(), item);
            cache.getProductMap().put(item.getId(), new Product(item.getId(), item.getName(), item.getId(), (int) item.getUnitId()));
        } else if (message instanceof Party) {
            Party party = (Party) message;
            cache.getPartyMap().put(party.getId(), party);
            // Only id and name are copied into the SupplierRecord the lookup tables hold; the full
            // Party stays in the cache's party map.
            LookupService.getInstance().putParty(new SupplierRecord(party.getId(), party.getName()));
        } else if (message instanceof ProcessorMessage) {
            LookupService.getInstance().putProcessor((ProcessorMessage) message);
        } else if (message instanceof Company) {
            // the company's heading: the seller, under -1 (SaleOrderPrinter), and among the companies (ChallanPrinter's "OS")
            cache.companies.put(-1L, (Company) message);
            cache.getCompanyList().add((Company) message);
        } else if (message instanceof ResponseMessage) {
            handleResponse((ResponseMessage) message);
        } else if (message instanceof PurchaseOrderMessage) {
            PurchaseOrderMessage order = (PurchaseOrderMessage) message;
            // Order type "O" is routed to the outsource (purchase) panel; any other type, null
            // included, goes to the sale order panel.
            if ("O".equals(order.getOrderType())) {
                JW_PurchaseOrderTopComponent.findInstance().getOrderPanel().handleMessage(order);
            } else {
                JW_SaleOrderTopComponent.findInstance().getOrderPanel().handleMessage(order);
            }
        } else if (message instanceof PurchaseInfoMessage) {
            PurchaseInfoMessage info = (PurchaseInfoMessage) message;
            // The request type is checked before the info type, so an "OSR" request reaches the
            // return slip even if its info type is "SaleInfo".
            if ("OSR".equals(info.getRequestType())) {
                ReturnSlipPanel panel = JobWorkReturnSlipTopComponent.findInstance().getSlipPanel();
                // The request is stored on the panel before loadSlips is called.
                panel.request = info;
                panel.loadSlips();
            } else if ("SaleInfo".equals(info.getInfoType())) {
                JW_SaleOrderTopComponent.findInstance().getOrderPanel().handleMessage(info);
            } else {
                JW_PurchaseOrderTopComponent.findInstance().getOrderPanel().handleMessage(info);
            }
        } else if (message instanceof OutwardSlipDetail) {
            ReturnSlipPanel panel = JobWorkReturnSlipTopComponent.findInstance().getSlipPanel();
            panel.setSlipData((OutwardSlipDetail) message);
            panel.recalculateReturnQty();
        } else if (message instanceof InwardSlipListMessage) {
            ReturnSlipPanel panel = JobWorkReturnSlipTopComponent.findInstance().getSlipPanel();
            panel.setInwardRequest((InwardSlipListMessage) message);
            panel.loadInwardSlips();
        } else if (message instanceof ReturnSlipMessage) {
            // Only when isOriginalClient is true does the window confirm, reset and reload;
            // otherwise the message is still reported as handled.
            if (message.isOriginalClient()) {
                JobWorkReturnSlipTopComponent win = JobWorkReturnSlipTopComponent.findInstance();
                MessageDialogs.showInfo(win, "Return slip entered sucessfully.");
                win.getSlipPanel().resetForm();
                // the slips again, with their balances less this return
                win.getSlipPanel().inwardBoxActionPerformed(null);
            }
        } else if (message instanceof OutwardSlipMessage) {
            OutwardSlipTopComponent.findInstance().getSlipPanel().loadSlip((OutwardSlipMessage) message);
        } else if (message instanceof QueryMessage) {
            handleQuery((QueryMessage) message);
        } else {
            return false;
        }
        return true;
    }

    /** The outward slip's save codes go to its panel (OutwardSlipPanel: 396 saved, else failed); the rest to the finance context. */
    private void handleResponse(ResponseMessage response) {
        OutwardSlipPanel slipPanel;
        // Code 396 goes to the submit handler; the five codes 34, 66, 397, 439 and 404 go to an
        // error display whose variant the panel's isEdit flag picks; every other code, such as
        // 174, falls through to the finance context.
        switch (response.getCode()) {
            case 396:
                OutwardSlipTopComponent.findInstance().getSlipPanel().handleSubmitResponse(response);
                break;
            case 34:
            case 66:
            case 397:
            case 439:
            case 404:
                slipPanel = OutwardSlipTopComponent.findInstance().getSlipPanel();
                // Example: code 404 with isEdit true shows the update error; the same code with
                // isEdit false shows the submit error.
                if (slipPanel.isEdit) {
                    slipPanel.showUpdateError(response);
                } else {
                    slipPanel.showSubmitError(response);
                }
                break;
            default:
                com.as.finance.AppContext.getInstance().responseReceived(response);
        }
    }

    /** The outward slip's stock queries, by the query type it sent. */
    private void handleQuery(QueryMessage query) {
        OutwardSlipPanel panel = OutwardSlipTopComponent.findInstance().getSlipPanel();
        // A null query type becomes empty, which matches none of the branches, so the query is
        // dropped; surrounding spaces are trimmed before comparing.
        String type = query.getQueryType() == null ? "" : query.getQueryType().trim();
        if (type.equals("Stock")) {
            panel.loadLots(query);
        } else if (type.equals("InvBalQty")) {
            panel.loadInvoiceItems(query);
        } else if (type.startsWith("ShowAll")) {
            // ShowAll is tested before Show because every ShowAll type also starts with Show; in
            // the other order, ShowAll queries would reach showStockRow.
            panel.loadStockRows(query);
        } else if (type.startsWith("Show")) {
            panel.showStockRow(query);
        }
    }

    /**
     * The name, id and report hooks all return null; the module provides nothing through them.
     */
    @Override
    public Object invokeByName(String name, int type) {
        return null;
    }

    @Override
    public Object invokeById(Long id, int type) {
        return null;
    }

    @Override
    public ReportTableModel createReport(String reportName, AsuiReportPanelTopComponent pane) {
        return null;
    }
}
