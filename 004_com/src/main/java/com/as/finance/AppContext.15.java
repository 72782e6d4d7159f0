package com.as.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.EinvoiceService;
import com.as.client.asui.common.EwayBillService;
import com.as.client.asui.common.EwayBillWindow;
import com.as.interfaces.InvoicePrinter;
import com.as.client.asui.common.ItemConverter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.MessageSender;
import com.as.client.asui.common.OrderPrinter;
import com.as.client.asui.common.PackageSalesTopComponent;
import com.as.client.asui.common.PurchaseOrderTopComponent;
import com.as.client.asui.common.PurchaseTopComponent;
import com.as.interfaces.ResponseListener;
import com.as.client.asui.common.SaleOrderTopComponent;
import com.as.client.asui.common.SaleReturnTopComponent;
import com.as.client.asui.common.SalesTopComponent;
import com.as.client.asui.common.WindowPlacement;
import com.as.common.AccountEntry;
import com.as.common.messages.ItemEntry;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.PurchaseRecord;
import com.as.common.messages.ResponseMessage;
import com.as.common.messages.SaleReturnRequest;
import com.as.common.VoucherEntry;
import com.as.lanriza.ChallanPrinter;
import com.as.lanriza.ReceiptPrinter;
import com.as.lanriza.SaleInvoicePrinter;
import com.as.interfaces.SalePurchaseListener;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.SwingUtilities;

public final class AppContext implements ResponseListener {

    private WindowRegistry windowManager;
    private Hashtable lookupTable;

    /**
     * Failed responses are sorted by message key first, then by doc type, then by source, and
     * finally by code. The first check that matches handles the message.
     */
    private void responseReceived(final ResponseMessage message) {
        if (message.isSuccess()) {
            // A successful message with key "CHALLAN_PREVIEW" opens the search dialog. Other
            // successful messages are either printed as a challan or loaded into the challan
            // window.
            if (message.getMsg_key() != null && message.getMsg_key().equals("CHALLAN_PREVIEW")) {
                InvoiceNumberDialog invoiceNumberDialog = windowManager.getSearchWindow(false);
                invoiceNumberDialog.setLocation(WindowPlacement.centeredLocation(invoiceNumberDialog.getSize()));
                invoiceNumberDialog.setMessage(message);
                invoiceNumberDialog.setVisible(true);
            } else if (message.isPrintRequest()) {
                // A print request with no items is treated as an unknown challan number, and
                // nothing is printed.
                if (message.getItems() != null && !message.getItems().isEmpty()) {
                    ChallanPrinter challanPrinter = new ChallanPrinter(message);
                    challanPrinter.print();
                } else {
                    MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Challan no does not exist");
                }
            } else {
                // The challan window is opened if needed, then given the response and its items
                // before it is activated.
                ChallanTopComponent challanTopComponent = ChallanTopComponent.findInstance();
                if (!challanTopComponent.isOpened()) {
                    challanTopComponent.open();
                }
                challanTopComponent.setResponse(message);
                challanTopComponent.setChallanInfo(message.getItems());
                challanTopComponent.requestActive();
            }
        } else {
            // The message key is trimmed before it is compared with "S_Config". "CHALLAN_PREVIEW"
            // in the success path is compared without trimming.
            if (message.getMsg_key() != null && message.getMsg_key().trim().equals("S_Config")) {
                InvoiceNumberDialog invoiceNumberDialog = windowManager.getSearchWindow(false);
                invoiceNumberDialog.setLocation(WindowPlacement.centeredLocation(invoiceNumberDialog.getSize()));
                invoiceNumberDialog.setMessage(message);
                invoiceNumberDialog.setVisible(true);
            }else if (message.getMsg_key() != null && message.getMsg_key().equals("COMP_PUR_ORDER")) {
                // Only the client that sent the purchase order handles the reply. Other clients
                // that receive the same message ignore it.
                if(message.isOriginalClient()){
                    PurchaseOrderHandler handler = PurchaseOrderHandler.forContext(this);
                    if (handler != null) {
                        handler.handle(message);
                    }
                }
            } else if (message.getDocType() != null && message.getDocType().equals("PO_BARCODE")) {
                // Each item is converted to an ItemRecord tagged with type "P". The dialog's
                // action name depends on how many items result: more than one item uses the
                // multiple-barcode action.
                Vector items = new Vector();
                try {
                    for (int j = 0; j < message.getItems().size(); j++) {
                        ItemEntry itemEntry = (ItemEntry) message.getItems().elementAt(j);
                        ItemRecord itemRecord = ItemConverter.toItemRecord(itemEntry);
                        itemRecord.setType("P");
                        items.add(itemRecord);
                    }
                    EntryDialog dialog = EntryDialog.getInstance();
                    if(items.size()>1){
                        dialog.configureForAction("Generate_Multiple_Barcode");
                    }else{
                         dialog.configureForAction("Generate Barcode");
                    }
                   
                dialog.setItems(items);
                } catch (Exception ex) {
                }
            
            } else if (message.getMsg_key() != null && message.getMsg_key().equals("FOR_SEND_SMS")) {
                // The whole message is passed to the message sender with no other processing.
                MessageSender.getInstance().send(message);
            } else if (message.getMsg_key() != null && message.getMsg_key().equals("DELIEVERY_MODE_WITHOUT_AMT")) {
                // Only the original client sends this message, which carries the invoice number
                // and the value 82.
                if (message.isOriginalClient()) {
                    MessageSender.getInstance().send(message, message.getInvoiceNo(), 82);
                }

            } else if (message.getMsg_key() != null && message.getMsg_key().trim().equals("GENERATE_EWAY_BILL")) {

                // The e-way bill window is shown only when process returns true. The flag message
                // is set to "N" before the window gets the message.
                if (EwayBillService.forClient(ClientDataCache.getInstance()).process(message)) {
                    message.setFlagMessage("N");
                    EwayBillWindow ewayBillWindow = EwayBillWindow.getInstance();
                    ewayBillWindow.show(message);
                }

            } else if (message.getMsg_key() != null 
                    && (message.getMsg_key().trim().equals("GENERATE_EINVOICE_BILL") || message.getMsg_key().trim().equals("GENERATE_EINVOICE_BILL_WITH_EWAY")
                        || message.getMsg_key().trim().equals("GENERATE_EINVOICE_BILL_PR"))) {
                // All three e-invoice keys go to the same generate call. The trimmed key is the
                // only thing that tells them apart.
                EinvoiceService service = EinvoiceService.getInstance();
                service.generate(message);

            } else if (message.getMsg_key() != null && message.getMsg_key().trim().equals("UPDATE_EWAY_DETAIL")) {
                // Response id 58 shows an error that ends with the message's fail text, if there
                // is any. Any other id passes the details to EwayBillService.updateDetail.
                if (message.getResponse_id() == 58) {
                    String errorMessage = "E Way Bill Updation Failed";
                    errorMessage += message.getFailMessage() != null ? message.getFailMessage() : "";
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errorMessage);
                } else {
                    EwayBillService service = EwayBillService.forClient(ClientDataCache.getInstance());
                    service.updateDetail(message);
                }

            } else if (message.getDocType() != null && message.getDocType().trim().equals("SOM_Config")||message.getDocType() != null && message.getDocType().trim().equals("POM_Config")) {
                InvoiceNumberDialog invoiceNumberDialog = windowManager.getSearchWindow(false);
                invoiceNumberDialog.setLocation(WindowPlacement.centeredLocation(invoiceNumberDialog.getSize()));
                invoiceNumberDialog.setMessage(message);
                invoiceNumberDialog.setVisible(true);
            } else if (message.getDocType() != null && message.getDocType().trim().equals("ImportPurchase")) {
                if (message.getItems() != null && !message.getItems().isEmpty()) {
                    PurchaseTopComponent purchaseTopComponent = PurchaseTopComponent.findInstance();
                    if (!purchaseTopComponent.isOpened()) {
                        purchaseTopComponent.open();
                    }
                    PurchaseRecord purchaseRecord = purchaseTopComponent.getCreatePurchase();
                    // An id of 0 on the purchase window's current record stops the import with an
                    // error. Nothing from the message is applied to the window.
                    if (purchaseRecord.getId() == 0) {
                        MessageDialogs.showError(purchaseTopComponent, "Please select Purchase Book First.\n");
                        return;
                    }

                    PurchaseRecord purchase = ItemConverter.toPurchase(message);
                    // The series number of the imported purchase is overwritten with the message's
                    // purchase number after conversion.
                    purchase.setSeriesNo(message.getPurchaseNo());
                    purchaseTopComponent.setResponseForAutoPurchase(purchase);
                }
            }else if (message.getSource() != null && message.getSource().trim().equals("DI")) {

                // Code 76 tells the sale-return window that the operation failed, whether or not
                // the window is open. Other codes update that window only when it is already open.
                if (message.getCode() == 76) {
                    SaleReturnTopComponent saleReturnTopComponent2 = SaleReturnTopComponent.findInstance();
                    saleReturnTopComponent2.DIFailed();
                } else {
                    SaleReturnTopComponent saleReturnTopComponent = SaleReturnTopComponent.findInstance();
                    if (saleReturnTopComponent.isOpened()) {
                        saleReturnTopComponent.setCreateSale(message);
                    }
                }

            } else {
                // This switch is reached only for failed responses that matched none of the
                // message key, doc type or source checks above.
                switch (message.getCode()) {
                    case 75:
                        // PackSlip messages with code 75 are displayed with InvoicePrinter's
                        // display(false) instead of being printed. The break skips the print and
                        // edit handling below.
                        if (message.getDocType() != null && message.getDocType().equals("PackSlip")) {
                            if (message.getItems() != null && !message.getItems().isEmpty()) {
                                InvoicePrinter invoicePrinter = new InvoicePrinter(message);
                                invoicePrinter.display(false);
                            } else {
                                String errorMessage = "Invoice not valid.\n";
                                errorMessage += message.getFailMessage() != null ? message.getFailMessage() : "";

                                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errorMessage);
                            }
                            break;
                        }

                        if (message.isPrintRequest()) {
                            // A print request with a series number other than "0" always goes to
                            // InvoicePrinter. isInvoice is only checked when the series number is
                            // null or "0".
                            if (message.getSeriesNo() != null && !message.getSeriesNo().equals("0")) {
                                if (message.getItems() != null && !message.getItems().isEmpty()) {
                                    InvoicePrinter invoicePrinter = new InvoicePrinter(message);
                                    invoicePrinter.print();
                                } else {
                                    String errorMessage = "Invoice not valid.\n";
                                    errorMessage += message.getFailMessage() != null ? message.getFailMessage() : "";

                                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errorMessage);
                                }
                            } else if (message.isInvoice()) {
                                if (message.getItems() != null && !message.getItems().isEmpty()) {
                                    ReceiptPrinter receiptPrinter = new ReceiptPrinter(message);
                                    receiptPrinter.print();
                                } else {
                                    String errorMessage = "Invoice not valid.\n";
                                    errorMessage += message.getFailMessage() != null ? message.getFailMessage() : "";

                                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errorMessage);
                                }

                            } else if (message.isInvoice() == false) {

                                if (message.getItems() != null && !message.getItems().isEmpty()) {
                                    // Action 2 always prints with SaleInvoicePrinter. For any
                                    // other action, the printer depends on the voucher type found
                                    // in the client's voucher table.
                                    if(message.getAction() != 2){
                                    VoucherEntry vchEntry = (VoucherEntry) ClientDataCache.getInstance().getVoucherTable().get(message.getVoucherId());
                                    // voucher type 96 is printed with the sale invoice layout
                                    if(vchEntry != null && vchEntry.getVoucherType() == 96){
                                        SaleInvoicePrinter ip = new SaleInvoicePrinter(message);
                                        ip.printInvoice();
                                }else {
                                    InvoicePrinter ip = new InvoicePrinter(message);
                                    ip.print();
                                        System.gc();
                                    }
                                } else {
                                    SaleInvoicePrinter ip = new SaleInvoicePrinter(message);
                                    ip.printInvoice();
                                    }
                                } else {
                                    String errorMessage = "Invoice not valid.\n";
                                    errorMessage += message.getFailMessage() != null ? message.getFailMessage() : "";

                                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errorMessage);
                                }
                            }
                        } else {
                            // In the non-print path, series number "0" sends the message to a sale
                            // or package-sale window for editing. Any other series number hands it
                            // to InvoiceLoader.
                            if (message.getSeriesNo().equals("0")) {
                                if (message.getItems() != null && message.getItems().size() != 0) {
                                    // The checks run in a fixed order: invoice messages open the
                                    // package-sale window, then the sale-return key is tested,
                                    // then action 11. The order decides which window a message
                                    // reaching more than one test opens.
                                    if (message.isInvoice()) {
                                    PackageSalesTopComponent packageSalesTopComponent = PackageSalesTopComponent.findInstance();
                                    if (!packageSalesTopComponent.isOpened()) {
                                        packageSalesTopComponent.open();
                                    }
                                        packageSalesTopComponent.setCreateSale(message);
                                        // A duplicate request opens the sale with modify mode off.
                                        // Any other request opens it with modify mode on.
                                        if (!message.isDuplicateRequest()) {
                                            packageSalesTopComponent.setSaleModify(true);
                                        } else {
                                            packageSalesTopComponent.setSaleModify(false);
                                        }

                                        packageSalesTopComponent.setsale_id(message.getSaleId());
                                        packageSalesTopComponent.setPrefix(ClientDataCache.getInstance().getPrefix(message.getVoucherId()));
                                        packageSalesTopComponent.setInvoiceNo(message.getInvoiceNo());
                                        packageSalesTopComponent.setPrimaryKey(message.getPrimaryKey());
                                        packageSalesTopComponent.setBookNo(message.getBookNo());
                                        packageSalesTopComponent.requestActive();
                                    } else if (message.getMsg_key() != null && message.getMsg_key().equals("INV_TRAN_SALE_RETURN")) {
                                        SaleReturnRequest saleReturnRequest = new SaleReturnRequest();
                                        saleReturnRequest.type = "S";
                                        saleReturnRequest.refId = message.getRefId();
                                        saleReturnRequest.bookId = message.getBookNo();
                                        saleReturnRequest.setMsg_key("INV_TRAN_SALE_RETURN");
                                        // The sale-return request is submitted before the return
                                        // window is filled, so a reply to it can arrive while that
                                        // window is being set up.
                                        submitRequest(saleReturnRequest);
                                        SaleReturnTopComponent saleReturnTopComponent2 = SaleReturnTopComponent.findInstance();
                                        if (!saleReturnTopComponent2.isOpened()) {
                                            saleReturnTopComponent2.open();
                                        }
                                        saleReturnTopComponent2.setCreateSale(message);
                                        saleReturnTopComponent2.requestActive();
                                    } else if (message.getAction() != 11) {
                                        SalesTopComponent salesTopComponent = SalesTopComponent.findInstance();
                                        if (!salesTopComponent.isOpened()) {
                                            salesTopComponent.open();
                                        }
                                        salesTopComponent.setCreateSale(message);
                                        if (!message.isDuplicateRequest()) {
                                            salesTopComponent.setSaleModify(true);
                                        } else {
                                            salesTopComponent.setSaleModify(false);
                                        }

                                        salesTopComponent.setPrefix(ClientDataCache.getInstance().getPrefix(message.getVoucherId()));
                                        salesTopComponent.setInvoiceNo(message.getInvoiceNo());
                                        salesTopComponent.setPrimaryKey(message.getPrimaryKey());
                                        salesTopComponent.setBookNo(message.getBookNo());
                                        salesTopComponent.setSale_id(message.getSaleId());

                                        salesTopComponent.requestActive();
                                    } else {
                                        MessageDialogs.showWarning(null, "Agency Sale Modification Not Available Now. \n Please Try Later.");
                                }
                            } else {
                                    String errorMessage = "Invoice not valid.\n";
                                    errorMessage += message.getFailMessage() != null ? message.getFailMessage() : "";

                                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errorMessage);
                                }
                            } else {
                                if (message.getItems() != null && message.getItems().size() != 0) {
                                    // InvoiceLoader is queued with SwingUtilities.invokeLater, so
                                    // it runs later on the event dispatch thread, after this
                                    // method returns. It is given this context and the message.
                                    SwingUtilities.invokeLater(new InvoiceLoader(this, message));
                                } else {
                                    String errorMessage = "Invoice not valid.\n";
                                    errorMessage += message.getFailMessage() != null ? message.getFailMessage() : "";

                                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errorMessage);
                            }
                        }
                    }
                    break;
                    // Code 76 only shows an error that points the user to the Day Book, followed
                    // by any fail text.
                    case 76:
                        String errorMessage = "Please try from Day Book \n";
                        errorMessage += message.getFailMessage() != null ? message.getFailMessage() : "";

                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errorMessage);

                        break;
                    case 174:
                        // amounts are reset before the account list is posted
                        Vector accountList = message.getAccountList();
                        Enumeration voucherItems0;
                        // Every AccountEntry in the message's account list has its debit and
                        // credit amounts set to zero in place. postVoucherItems then receives that
                        // same list, read again through getAccountList.
                        for (voucherItems0 = accountList.elements(); voucherItems0.hasMoreElements();) {
                            AccountEntry accountEntry = (AccountEntry)voucherItems0.nextElement();
                            accountEntry.setDebitAmount(BigDecimal.ZERO);
                            accountEntry.setCreditAmount(BigDecimal.ZERO);
                            accountEntry.setDebitAmount(BigDecimal.ZERO);
                        }

                        // Posting happens before the sales listeners are told of success, so a
                        // listener that reads voucher state sees the posted entries.
                        postVoucherItems(message.getAccountList(), message.getFy_from_date());
                        Enumeration salesEnumeration = ClientDataCache.getInstance().getSalesListeners().elements();
                        while (salesEnumeration.hasMoreElements()) {
                            SalePurchaseListener salePurchaseListener = (SalePurchaseListener) salesEnumeration.nextElement();
                            salePurchaseListener.salePurchaseCreatedSuccessfully(message);
                        }
                        break;
                    // Code 319 branches on the trimmed doc type. A doc type not listed here does
                    // nothing.
                    case 319:
                        if (message.getDocType().trim().equals("SOM") || message.getDocType().trim().equals("SOM_SHELF")) {
                            if (message.isPrintRequest()) {
                                SaleOrderTopComponent saleOrderTopComponent = SaleOrderTopComponent.findInstance();
                                saleOrderTopComponent.printSaleOrder(message, false);
                            } else {
                                SaleOrderTopComponent saleOrderTopComponent = SaleOrderTopComponent.findInstance();
                                if (saleOrderTopComponent.isOpened()) {
                                    saleOrderTopComponent.setResponse(message);
                                    saleOrderTopComponent.requestActive();
                                    // Only module names "JW" and "PRD" change the job-work flag.
                                    // Any other module keeps the window's current setting.
                                    if (message.getModuleName().trim().equals("JW")) {
                                        saleOrderTopComponent.setJwork(true);
                                    }else if(message.getModuleName().trim().equals("PRD")) {
                                        saleOrderTopComponent.setJwork(false);
                                    }
                                } else {
                                    if (!saleOrderTopComponent.isOpened()) {
                                        saleOrderTopComponent.open();
                                    }
                                    if (message.getModuleName().trim().equals("JW")) {
                                        saleOrderTopComponent.setJwork(true);
                                    }else if(message.getModuleName().trim().equals("PRD")) {
                                        saleOrderTopComponent.setJwork(false);
                                    }
                                    saleOrderTopComponent.setResponse(message);
                                    saleOrderTopComponent.requestActive();
                                }
                            }
                        } else if (message.getDocType().trim().equals("POM")) {
                            if (message.isPrintRequest()) {
                                PurchaseOrderTopComponent purchaseOrderTopComponent = PurchaseOrderTopComponent.findInstance();
                                purchaseOrderTopComponent.salePurchaseCreatedSuccessfully(message);
                            } else {
                                PurchaseOrderTopComponent purchaseOrderTopComponent = PurchaseOrderTopComponent.findInstance();
                                // The job-work flag is set before the window is opened or filled.
                                // Unlike the sale order branch, the module name is compared
                                // without trimming.
                                if(message.getModuleName().equals("JW")){
                                    purchaseOrderTopComponent.setJwork(true);
                                }else if(message.getModuleName().equals("PRD")){
                                    purchaseOrderTopComponent.setJwork(false);
                                }
                                
                                if (purchaseOrderTopComponent.isOpened()) {
                                    purchaseOrderTopComponent.setResponse(message);
                                    purchaseOrderTopComponent.requestActive();
                                } else {
                                    if (!purchaseOrderTopComponent.isOpened()) {
                                        purchaseOrderTopComponent.open();
                                    }
                                    purchaseOrderTopComponent.setResponse(message);
                                    purchaseOrderTopComponent.requestActive();
                                }
                            }
                        } else if (message.getDocType().trim().equals("CONVERT_SOM")) {
                            // The convert branches act only on print requests. Converting a sale
                            // order fills the purchase order window, and converting a purchase
                            // order fills the sale order window.
                            if (message.isPrintRequest()) {
                                PurchaseOrderTopComponent purchaseOrderTopComponent = PurchaseOrderTopComponent.findInstance();
                                if (!purchaseOrderTopComponent.isOpened()) {
                                    purchaseOrderTopComponent.open();
                                }
                                purchaseOrderTopComponent.setPurchaseOrdersData(message);
                                purchaseOrderTopComponent.requestActive();
                            }
                        }else if (message.getDocType().trim().equals("CONVERT_POM")) {
                            if (message.isPrintRequest()) {
                                SaleOrderTopComponent saleOrderTopComponent = SaleOrderTopComponent.findInstance();
                                if (!saleOrderTopComponent.isOpened()) {
                                    saleOrderTopComponent.open();
                                }
                                saleOrderTopComponent.setSaleOrderData(message);
                                saleOrderTopComponent.requestActive();
                            }
                        }else if (message.getDocType().trim().equals("SOM_HO")) {
                            if (message.isPrintRequest()) {
                                // Head-office orders are displayed with display(false) and then
                                // printed.
                                OrderPrinter op = new OrderPrinter(message);
                                op.display(false);
                                op.print();
                            }
                        }else if (message.getDocType().trim().equals("POM_HO")){
                            if (message.isPrintRequest()) {
                                OrderPrinter op = new OrderPrinter(message);
                                op.display(false);
                                op.print();
                            }
                        }
                        break;
                    case 393:
                        // Codes 393 and 394 report a successful create to every registered sales
                        // listener, like the listener loop in code 174.
                        salesEnumeration = ClientDataCache.getInstance().getSalesListeners().elements();
                        while (salesEnumeration.hasMoreElements()) {

                            SalePurchaseListener salePurchaseListener = (SalePurchaseListener) salesEnumeration.nextElement();
                            // Code 413 with request type "VOR" shows a confirmation only to the
                            // original client. Any other request type updates the sale window's
                            // order data and notifies every sales listener of an update.
                            salePurchaseListener.salePurchaseCreatedSuccessfully(message);
                        }
                        break;
                    case 394:
                        salesEnumeration = ClientDataCache.getInstance().getSalesListeners().elements();
                        while (salesEnumeration.hasMoreElements()) {

                            SalePurchaseListener salePurchaseListener = (SalePurchaseListener) salesEnumeration.nextElement();
                            salePurchaseListener.salePurchaseCreatedSuccessfully(message);
                        }
                        break;
                    case 413:
                        if (message.getRequestType() != null && message.getRequestType().trim().equals("VOR")) {
                            if (message.isOriginalClient()) {
                                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "VOR Modify Successfully.");
                            }
                        } else {
                            SalesTopComponent salesTopComponent = SalesTopComponent.findInstance();
                            salesTopComponent.setModifyOrderData(message);

                            salesEnumeration = ClientDataCache.getInstance().getSalesListeners().elements();
                            while (salesEnumeration.hasMoreElements()) {

                                SalePurchaseListener salePurchaseListener = (SalePurchaseListener) salesEnumeration.nextElement();
                                salePurchaseListener.salePurchaseUpdatedSuccessfully(message);
                            }
                        }
                        break;
                    case 414:
                        // Codes 414 and 415 report a successful update to every registered sales
                        // listener.
                        salesEnumeration = ClientDataCache.getInstance().getSalesListeners().elements();
                        while (salesEnumeration.hasMoreElements()) {

                            SalePurchaseListener salePurchaseListener = (SalePurchaseListener) salesEnumeration.nextElement();
                            salePurchaseListener.salePurchaseUpdatedSuccessfully(message);
                        }
                        break;
                    case 415:
                        salesEnumeration = ClientDataCache.getInstance().getSalesListeners().elements();
                        while (salesEnumeration.hasMoreElements()) {

                            SalePurchaseListener salePurchaseListener = (SalePurchaseListener) salesEnumeration.nextElement();
                            salePurchaseListener.salePurchaseUpdatedSuccessfully(message);
                        }
                        break;
                    case 434:
                        // The warning is shown only on the client that sent the request.
                        if (message.isOriginalClient()) {
                            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "VOR data not specified correctly.");
                    }
                    break;
                // Any unlisted code is reported to every sales listener as a failed create.
                default:
                        salesEnumeration = ClientDataCache.getInstance().getSalesListeners().elements();
                        while (salesEnumeration.hasMoreElements()) {

                            SalePurchaseListener salePurchaseListener = (SalePurchaseListener) salesEnumeration.nextElement();
                            salePurchaseListener.salePurchaseCreatedFailed(message);
                        }
                        break;
            }
            }

        }

    }


}
