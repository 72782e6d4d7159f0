package com.as.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.EInvoiceManager;
import com.as.client.asui.common.MessageConverter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.PurchaseReturnTopComponent;
import com.as.interfaces.ResponseListener;
import com.as.client.asui.common.SalesTopComponent;
import com.as.client.asui.common.UnitConverter;
import com.as.client.asui.common.WindowPlacement;
import com.as.client.asui.commonUI.BarcodePreviewDialog;
import com.as.common.Message;
import com.as.common.InvoiceItem;
import com.as.common.messages.ItemRecord;
import com.as.common.OtherIntegrationResponse;
import com.as.common.TaxRate;
import com.as.common.messages.ItemAttribute;
import com.as.common.messages.LedgerInfo;
import com.as.common.messages.ProductInfo;
import com.as.common.messages.SaleRequest;
import com.as.common.messages.ShelfInfo;
import com.as.common.messages.TransactionRequest;
import com.as.common.messages.TransactionResponse;
import com.as.common.UnitInfo;
import com.as.lanriza.PackingSlipPrinter;
import com.lanriza.ReportFacade;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.SwingUtilities;

public final class AppContext implements ResponseListener {

    private DialogFactory windowManager;
    private Hashtable lookupTable;

    /**
     * Dispatches one server response by its message key, request type and response id. The
     * early-return checks run in order, so the first match wins and the switch at the end sees
     * only responses no earlier branch returned on.
     */
    private void handleTransactionResponse(final TransactionResponse r) {
        // An e-invoice generation reply is passed on to the e-invoice manager together with its
        // bill reference and detail, and no other handling takes place.
        if (r.getMsg_key() != null && r.getMsg_key().trim().equals("GENERATE_EINVOICE_BILL_SR")) {
            EInvoiceManager taskManager = EInvoiceManager.getInstance();
            SaleRequest packSelectionRequest = MessageConverter.toSaleRequest(r);
            packSelectionRequest.setBillReference(r.getBillReference());
            packSelectionRequest.setBillDetail(r.getBillDetail());
            taskManager.submit(packSelectionRequest);

            return;
        }

        if (r.getRequestType() != null && r.getRequestType().trim().equals("P_Config")) {
            InvoiceNumberDialog invoiceSearch = windowManager.getSearchWindow(false);
            invoiceSearch.setLocation(WindowPlacement.centeredLocation(invoiceSearch.getSize()));
            invoiceSearch.loadResponse(r);

            invoiceSearch.setVisible(true);

            return;
        }
        // A zero response id marks the purchase return's DI step as failed. This branch does not
        // return, so the same response still goes through the request-type checks and the switch
        // below.
        if (r.getResponse_id() == 0) {
            PurchaseReturnTopComponent prtc = PurchaseReturnTopComponent.findInstance();
            prtc.DIFailed();
        }
        if (r.getRequestType() != null && r.getRequestType().equals("CONVERT_TO_SALE")) {
            // An empty item list shows an error before the sales window is opened, so no blank
            // sale is created.
            if (r.getItems().size() == 0) {
                MessageDialogs.showError(null, "No Data to process");
                return;
            }
            SalesTopComponent sales = SalesTopComponent.findInstance();
            if (!sales.isOpened()) {
                sales.open();
            }
            Vector items = r.getItems();
            long lid = sales.getInvoiceLedgerId();

            // Unit rates are reapplied only in unit mode 1 and only when the sale already has a
            // ledger (id above zero). Otherwise the lines keep the rates they arrived with.
            if (ClientDataCache.getInstance().getCompanyInfo().getUnitMode() == 1 && lid > 0) {
                for (int i = 0; i < items.size(); i++) {
                    InvoiceItem line = (InvoiceItem) items.elementAt(i);
                    // get item unit information

                    UnitConverter.getInstance();
                    LedgerInfo l1 = getMessageById(lid);
                    UnitInfo unit = UnitConverter.findUnit(l1, (ProductInfo) ClientDataCache.getInstance().getProducts().get(Long.valueOf(line.getProductId())), line.getUnitId(), line.getAltUnitId(), 1);

                    if (unit != null) {
                        // take the rates of the matching unit

                        ItemAttribute kd = UnitConverter.getInstance().getUnitRate(unit, line.getPrice());

                        line.setInputRate(kd.getInputRate());
                        line.setOutputRate(kd.getOutputRate());
                    }
                    TaxRate rate = getDataItemById(line.getInputTaxId());
                    // When no matching unit is found and the tax type is 5 or 6, the rate and its
                    // value are forced to zero. A line that did find a unit keeps the unit's rate.
                    if (rate != null && unit == null && (rate.getTaxType() == 5L || rate.getTaxType() == 6L)) {
                        line.setInputRate(0L);
                        ClientDataCache.getInstance().getMenuState();
                        line.setInputRateValue(ValueFormatter.parse("0.00"));
                    }
                    TaxRate rate2 = getDataById(line.getOutputTaxId());
                    if (rate2 != null && unit == null && (rate2.getTaxType() == 5L || rate2.getTaxType() == 6L)) {
                        line.setOutputRate(0L);
                        ClientDataCache.getInstance().getMenuState();
                        line.setOutputRateValue(ValueFormatter.parse("0.00"));
                    }
                }
            }

            if (ClientDataCache.getInstance().getPreferences().isShelfEnabled()) {
                long shelf = sales.getShelfId();
                Vector res = new Vector();
                // Shelf mode rebuilds the lines as shelf items. A line on a shelf the user may not
                // use is dropped after an error, and a line on a different shelf is kept only if
                // the user confirms.
                for (InvoiceItem line : (Vector<InvoiceItem>) r.getItems()) {

                    OtherIntegrationResponse pselReq = MessageConverter.toShelfItem(line);

                    // Id zero makes the line be treated as new rather than as an update of an
                    // existing record.
                    pselReq.setId(0);
                    pselReq.setType("P");
                    pselReq.setBarcode(line.getBarcode());
                    pselReq.setBatchNumber(line.getBatchNumber());
                    UnitConverter.getInstance();
                    if (!UnitConverter.isShelfAllowed(pselReq.getShelfId())) {
                        MessageDialogs.showError(null, ((ShelfInfo) ClientDataCache.getInstance().getShelves().get(pselReq.getShelfId())).getName() + "-  Shelf not allowed to user.");
                        continue;
                    }
                    if (shelf == pselReq.getShelfId()) {
                        res.add(pselReq);
                    } else {
                        int chh = MessageDialogs.confirm(sales, "Sale Invoice Shelf Differs with data sent. \n Do you want to continue ?", "Shelf Conflict.");
                        // Zero is the first option of the confirm dialog; any other answer drops
                        // the line.
                        if (chh == 0) {
                            res.add(pselReq);
                        }

                    }

                }
                // re-update units

                UnitConverter uc = UnitConverter.getInstance();
                // Units are updated against the ledger of the sale as it is now, after the lines
                // have been filtered.
                uc.updateUnits(res, sales.getInvoiceLedgerId(), 1);

                sales.setInfo(res, null, "BARCODE");
                sales.setOtherDetails(r.getOtherDetails());
            } else {
                SaleRequest cs = MessageConverter.toSaleRequestForLedger(r, sales.getInvoiceLedgerId());
                // Clearing the invoice number and the id makes the converted sale save as a new
                // invoice rather than overwrite the source one.
                cs.setInvoiceNumber((String) null);
                cs.setId(0);
                sales.setCreateSale(cs);
            }

            sales.requestActive();
            return;
        }

        if (r.getRequestType() != null && r.getRequestType().equals("I_BARCODE")) {
            Vector v = new Vector();
            // Any exception while building or loading barcode items is swallowed. The user then
            // sees no barcode dialog and no error.
            try {
                for (int i = 0; i < r.getItems().size(); i++) {
                    InvoiceItem item = (InvoiceItem) r.getItems().elementAt(i);
                    ItemRecord recd = MessageConverter.toBarcodeItem(item);
                    recd.setType("P");
                    v.add(recd);

                }

                EntryDialog ed = EntryDialog.getInstance();
                // More than one item switches the entry dialog to multiple-barcode mode.
                if (v.size() > 1) {
                    ed.configureForAction("Generate_Multiple_Barcode");
                } else {
                    ed.configureForAction("Generate Barcode");
                }
                ed.setItems(v);
            } catch (Exception e) {
                // barcode generation failures are ignored
            }
            return;
        }
        if (r.getRequestType() != null && r.getRequestType().equals("I_BARCODE_PREV")) {
            Vector v = new Vector();

            for (int i = 0; i < r.getItems().size(); i++) {
                InvoiceItem item = (InvoiceItem) r.getItems().elementAt(i);
                ItemRecord recd = MessageConverter.toBarcodeItem(item);
                recd.setType("P");
                v.add(recd);

            }
            // show barcode preview

            BarcodePreviewDialog gb = ClientDataCache.getInstance().getWindowFactory().getBarcodePreview(false);
            gb.showItems(v);

            return;
        }


        // -88 opens a purchase return, 88 is a found invoice, and 89 is an invoice that was not
        // found.
        switch (r.getResponse_id()) {
            case -88:
                PurchaseReturnTopComponent prtc = PurchaseReturnTopComponent.findInstance();
                if (!prtc.isOpened()) {
                    prtc.open();
                }
                prtc.setCreatePurchase(r);
                break;
            case 88:
                if (r.getRequestType() != null && r.getRequestType().equals("PurPackSlip")) {
                    // A packing slip with no items reports an invalid invoice, followed by the
                    // server's fail message when one is given.
                    if (r.getItems() == null || r.getItems().isEmpty()) {
                        String msg = "Invoice not valid. \n";
                        msg += (r.getFailMessage() != null) ? r.getFailMessage() : "";
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg);
                        return;
                    }
                    PackingSlipPrinter pkSlip = new PackingSlipPrinter(r);
                    pkSlip.print();
                    return;
                }
                // might be a print dialog request
                if (r.isPrintRequest()) {
                    ReportFacade pc = ReportFacade.getInstance();
                    pc.openVoucher(r, false, false);
                    return;
                } else if (r.getStatus() == null || !r.getStatus().equals("0")) {

                    SwingUtilities.invokeLater(new InvoiceNotFoundNotice(this, r));

                    return;
                }
                // A purchase-return transfer first sends an "I" mode transaction request for the
                // same invoice and ledger, then loads the response into the purchase return
                // window.
                if (r.getMsg_key() != null && r.getMsg_key().equals("INV_TRAN_PUR_RETURN")) {
                    TransactionRequest lineClosure = new TransactionRequest();
                    lineClosure.mode = "I";
                    lineClosure.invoiceId = r.getInvoiceId();
                    lineClosure.ledgerId = r.getLedgerId();
                    lineClosure.setMsg_key("INV_TRAN_PUR_RETURN");
                    submitRequest((Message) lineClosure);
                    prtc = PurchaseReturnTopComponent.findInstance();
                    if (!prtc.isOpened()) {
                        prtc.open();
                    }
                    prtc.setCreatePurchase(r);
                    prtc.requestActive();
                    return;
                }
                // Purchase type 11 is refused here with a warning, and nothing is loaded.
                if (r.getPurchaseType() == 11) {
                    MessageDialogs.showWarning(null, "Agency Purchase Not Available. \n Please Try Later.");
                    return;
                }
                // The invoice is loaded later on the Swing event thread rather than inside this
                // callback.
                SwingUtilities.invokeLater(new PurchaseInvoiceLoader(this, r));

                break;
            case 89:

                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),
                        "Invoice for this number not found.");
                break;
            default:
                break;
        }
    }
}
