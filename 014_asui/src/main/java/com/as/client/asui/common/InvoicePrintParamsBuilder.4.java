package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.Adjustment;
import com.as.common.ItemCatalog2;
import com.as.common.SaleItem;
import com.as.common.TaxRate2;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.Employee;
import com.as.common.messages.Invoice;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Notice;
import com.as.common.messages.Shelf;
import com.as.common.utils.FileNames;
import com.as.common.utils.ModuleSettings;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.imageio.ImageIO;

/**
 * Builds the parameter map for an invoice report. The totals, tax ids and HTML buffers it reads
 * from its own fields must be filled before buildReportParams runs; any buffer still null is put
 * into the map as an empty string.
 */
public class InvoicePrintParamsBuilder {
    private Vector items;
    private Hashtable<Long, Adjustment> itemCache = null;
    ItemRate valueFormatter;
    private ClientDataCache context = null;
    private Invoice invoice = null;
    private long currentId;
    private long currentEntityId;
    private BigDecimal grossAmount = null;
    private BigDecimal advanceSum = null;
    private BigDecimal subtotal = null;
    private BigDecimal netTotal = null;
    private BigDecimal balance = null;
    private BigDecimal rateFactor = BigDecimal.ONE;
    private boolean advanceMode = false;
    private StringBuffer bodyText;
    private StringBuffer amountHtml;
    private StringBuffer advanceNote;
    private String flexFormat = null;
    private String invoiceNo;
    private StringBuffer expression1Buf;
    private StringBuffer expression2Buf;
    private StringBuffer groupText;
    private StringBuffer itemText;
    private StringBuffer amountSummary;
    private StringBuffer cgstColumn;
    private StringBuffer cgstAmountColumn;
    private StringBuffer sgstColumn;
    private StringBuffer remarksText;
    private StringBuffer headerBuffer;
    private StringBuffer footerBuffer;
    private StringBuffer detailBuffer;

    // Collects the parameters that the invoice report is filled with.
    private HashMap<String, Object> buildReportParams(DocumentOptions settings,
                                                      Vector noticeList,
                                                      int pageNo,
                                                      int items,
                                                      boolean isPurchase) {
        // Every value goes into this map under the key the report template uses. When a later step
        // writes a key that was already set ("name", "address", "invoice_no", "challan_no",
        // "taxes", "rep_heading", "mobile"), the later value is the one printed.
        HashMap<String, Object> params = new HashMap<String, Object>();

        // purchaseLedger is looked up by the invoice's own ledger id and may be null; the invoice
        // heading logic further down checks for that. ledger and agent come from selectTotal and
        // selectBalance instead.
        LedgerAccount purchaseLedger = (LedgerAccount) context.getLedgers().get(invoice.getLedgerId());
        // ledger is dereferenced without a null check in many places below. If the lookup misses,
        // the NullPointerException is caught by the outer catch, and the method returns whatever
        // keys were set up to that point.
        LedgerAccount ledger = (LedgerAccount) ClientDataCache.getInstance().getLedgers().get(
                selectTotal(false));
        LedgerAccount agent = (LedgerAccount) ClientDataCache.getInstance().getLedgers().get(selectBalance());

        // The two expression buffers are recreated on every call, so exp1 and exp3 never carry
        // text over from an earlier print.
        expression1Buf = new StringBuffer();
        expression2Buf = new StringBuffer();
        AdcNumberFormatter formatter = AdcNumberFormatter.getDefault();
        // The CIN line, followed by a newline, is put in front of the company address only when a
        // CIN is set. Otherwise the prefix is empty and the address prints alone.
        String cinno = (context.getCompany().getTaxInfo().getCin() != null && !context.getCompany().getTaxInfo().getCin()
                .isEmpty()) ?
                "CIN: " + context.getCompany().getTaxInfo().getCin() + "\n" : "";

        try {
            // Purchase and sale prints are controlled by separate logo and border settings. Both
            // branches otherwise fill the same keys.
            if (isPurchase) {
                if (settings.isPurchaseLogoPrinted()) {
                    params.put("logo", this.context.getLogo());
                    // With a logo, format 27 still gets the company address, CIN line included.
                    // Other formats with a logo get no compname or compaddress here.
                    if (settings.getFormatId() == 27) {
                        params.put("compaddress", cinno + this.context.getCompanyAddress());
                    }
                } else {
                    // Without a logo, the party name and address are resolved from the location of
                    // the first item. An invoice with no items makes firstElement throw, which
                    // ends parameter collection early.
                    params.put("compname", DocumentPrintHelper.getInstance().getPartyName(settings,
                            ((SaleItem) invoice.getItems().firstElement()).getLocationId()));
                    params.put("compaddress", DocumentPrintHelper.getInstance().getPartyAddress(
                            settings, ((SaleItem) invoice.getItems().firstElement()).getLocationId()));
                    params.put("exc_no", context.getCompany().getTaxInfo().getExciseNo());
                    params.put("contact", PriceCalculator.getInstance().buildContactInfoHtml());
                }
                params.put("logoBorder", settings.getPurchaseLogoBorder());
            } else {
                if (settings.isLogoPrinted()) {
                    params.put("logo", this.context.getLogo());
                    if (settings.getFormatId() == 27) {
                        params.put("compaddress", cinno + this.context.getCompanyAddress());
                    }
                } else {
                    params.put("compname", DocumentPrintHelper.getInstance().getPartyName(settings,
                            ((SaleItem) invoice.getItems().firstElement()).getLocationId()));
                    params.put("compaddress", DocumentPrintHelper.getInstance().getPartyAddress(
                            settings, ((SaleItem) invoice.getItems().firstElement()).getLocationId()));
                    params.put("exc_no", this.context.getCompany().getTaxInfo().getExciseNo());
                    params.put("contact", PriceCalculator.getInstance().buildContactInfoHtml());
                }
                params.put("logoBorder", settings.getLogoBorder());
            }
            params.put("eInvNo", FileNames.nullToEmpty(invoice.getAckNo()));
            // The discharge text must contain "<break>". If it does not, index [1] throws and the
            // outer catch ends collection early.
            String discharge = (SessionStore.getInstance().getValues("PT_DISCHARGE_DATA") != null) ?
                    SessionStore.getInstance().getValues("PT_DISCHARGE_DATA").get(0).toString() : "";
            if (!discharge.trim().isEmpty()) {
                params.put("pt_desc_left", discharge.split("<break>")[0]);
                params.put("pt_desc_right", discharge.split("<break>")[1]);
            }
            // E-invoice details print only when both the acknowledgement number and the IRN are
            // present. The IRN is read from getOldName, and the barcode content from getUserName.
            if (FileNames.nullToEmpty(invoice.getAckNo()).isEmpty() == false && FileNames.nullToEmpty(
                    invoice.getOldName()).isEmpty() == false) {
                params.put("irn", FileNames.nullToEmpty(invoice.getOldName()));
                // getAckDate is used as epoch milliseconds and formatted in the local time zone.
                params.put("ackDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                        new Date(invoice.getAckDate())));
                params.put("ackNo", FileNames.nullToEmpty(invoice.getAckNo()));
                params.put("eInvBarcode", invoice.getUserName());
            } else {
                // A GST-registered party on an e-invoice-enabled company without an e-invoice gets
                // an error dialog. It returns null (no print) only when permission 31 is held and
                // the invoice did not come from "PurchaseConvert". Otherwise printing continues
                // after the warning. Callers must handle a null map.
                if (ledger.getTaxInfo().getGstNo() != null && !ledger.getTaxInfo().getGstNo().isEmpty()
                        && context.isEInvoiceEnabled()) {
                    MessageBox.showError(null, "E Invoice not generated for Invoice No.- " +
                            invoiceNo);
                    if (PermissionChecker.hasPermission(31) && !FileNames
                            .equalsAny(invoice.getSource(), new String[] {"PurchaseConvert"})) {
                        return null;
                    }
                }
            }

            if (settings.getFormatId() == 207) {
                Shelf shelf = (Shelf) ClientDataCache.getInstance().getShelves()
                        .get(((SaleItem) invoice.getItems().firstElement()).getLocationId());
                if (shelf != null) {
                    params.put("shelf", shelf.getName());
                }
            }
            // A missing or unreadable signature image must not stop the print, so failures here
            // are swallowed. sign_img is given as a raw stream and buff_sign_img as a decoded
            // image, for templates that expect either.
            try {
                if (context.getSignatureImage() != null) {
                    // ByteArrayInputStream can be read only once, so the decoded image gets its
                    // own stream instead of sharing this one.
                    params.put("sign_img", new ByteArrayInputStream(context.getSignatureImage()));
                    params.put("buff_sign_img", ImageIO
                            .read(new ByteArrayInputStream(context.getSignatureImage())));
                } else {
                    PriceCalculator.getInstance().addSignatureImages(params);
                }
            } catch (Exception e) {
            }
            params.put("eTarrifHead", settings.getTariffHead() != null ?
                    settings.getTariffHead() : "Tax Payable On Reverse Charge Not Applicable");
            // Only these print types and formats get the tax summary rows exp1 and exp3. For all
            // others those keys are never set.
            if (settings.getPrintType() == 5 ||
                    settings.getPrintType() == 12 ||
                    settings.getPrintType() == 6 ||
                    settings.getPrintType() == 10 ||
                    settings.getPrintType() == 11 ||
                    settings.getPrintType() == 9 ||
                    settings.getFormatId() == 61 ||
                    settings.getFormatId() == 64 ||
                    settings.getFormatId() == 68 ||
                    settings.getFormatId() == 69 ||
                    settings.getFormatId() == 129 ||
                    settings.getFormatId() == 196 ||
                    settings.getFormatId() == 161 ||
                    settings.getFormatId() == 233 ||
                    settings.getFormatId() == 151 ||
                    settings.getFormatId() == 101 ||
                    settings.getFormatId() == 104) {
                if (ModuleSettings.isTaxEnabled()) {
                    //Exempt
                    if (DocumentPrintHelper.getInstance().isExemptCode(settings.getFormatId())) {
                        // A tax id of 0 or less on the invoice falls back to currentId and
                        // currentEntityId. The same rule is used for Tax_1 and Tax_2 below.
                        DocumentPrintHelper.getInstance().appendTaxSummaryFormatted(settings,
                                this.expression1Buf,
                                this.expression2Buf,
                                (this.invoice.getTax1Id() > 0) ? this.invoice.getTax1Id() : currentId,
                                (this.invoice.getTax2Id() > 0) ? this.invoice.getTax2Id() : currentEntityId,
                                this.invoice.getTaxAmount(),
                                this.invoice.getExciseAmount(), this.invoice.getAdjustments(),
                                this.invoice.getDiscount(), this.invoice.getGrandTotal(),
                                this.invoice.getTotal(), this.invoice.getRoundOff(), ledger.getId(),
                                this.invoice.getContactId(), this.invoice.getDetails().getTaxZone());

                    } else {
                        DocumentPrintHelper.getInstance().appendTaxSummary(settings,
                                this.expression1Buf,
                                this.expression2Buf,
                                (this.invoice.getTax1Id() > 0) ? this.invoice.getTax1Id() : currentId,
                                (this.invoice.getTax2Id() > 0) ? this.invoice.getTax2Id() : currentEntityId,
                                this.invoice.getTaxAmount(),
                                this.invoice.getExciseAmount(), this.invoice.getAdjustments(),
                                this.invoice.getDiscount(), this.invoice.getGrandTotal(),
                                this.invoice.getTotal(),
                                this.invoice.getRoundOff(), ledger.getId(), this.invoice.getContactId(),
                                this.invoice.getDetails().getTaxZone());

                    }
                } else if ((settings.getPrintType() == 12) &&
                        ((isPurchase) ? (settings.getPurchaseFormatId() == 197) :
                                (settings.getFormatId() == 197))) {
                    // For print type 12 with format 197 (the purchase format id is checked on
                    // purchase prints), net amount is overwritten with the invoice total before
                    // the single Invoice Total row is built. This changes the invoice object
                    // itself.
                    this.invoice.setNetAmount(this.invoice.getTotal());
                    this.expression1Buf.append(
                            "<TR><TD><B> Invoice Total </B></TD><TR></HTML>");
                    // The grand total is shown in units of rateFactor, rounded to 3 places. For
                    // example, 1180 with rateFactor 1 gives 1180.000. The "IV" option is passed to
                    // the formatter.
                    this.expression2Buf.append("<TR><TD><B>").append(AdcNumberFormatter
                            .getDefault()
                            .setAmount(
                                    ItemRate.round(this.invoice.getGrandTotal())
                                            .divide(this.rateFactor, 3,
                                                    RoundingMode.HALF_UP), "IV"))
                            .append("</B></TD><TR></HTML>");

                } else if (itemCache != null) {
                    // The item-based summary is built only when itemCache has been set. Otherwise
                    // exp1 and exp3 stay empty.
                    buildInvoiceHtml(settings, isPurchase);
                }
                params.put("exp1", this.expression1Buf.toString());
                params.put("exp3", this.expression2Buf.toString());
            }

            params.put("Seprator", settings.getSeparator());
            params.put("Cust_Type", settings.getCustomerType());
            params.put("mobile", ledger.getMobile());
            params.put("pageNumber", settings.getPageNumber());
            params.put("printTime", this.valueFormatter
                    .formatTimestampByMode(settings.getTimeMode(), this.invoice.getDate(),
                            this.invoice.getSerialNo()));
            params.put("forStamp", settings.isForStampPrinted() ? DocumentPrintHelper.getInstance().getPartyName(
                    settings, ((SaleItem) invoice.getItems().firstElement()).getLocationId()) : null);
            params.put("excise_no", context.getCompany().getTaxInfo().getExciseNo());
            params.put("vat_no", context.getCompany().getTaxInfo().getVatNo());
            params.put("cst_no", context.getCompany().getTaxInfo().getCstNo());
            params.put("Comp_Gst_no", DocumentPrintHelper.isCompDetailPrinted(30) ?
                    DocumentPrintHelper.getInstance().getPartyGstin(settings,
                            ((SaleItem) invoice.getItems().firstElement()).getLocationId()) : null);
            params.put("comp_station", (context.getCompany().getStation() == null) ? "____________________" :
                    context.getCompany().getStation());

            params.put("comp_tin", context.getCompany().getTaxInfo().getVatNo());
            params.put("comp_pan", context.getCompany().getTaxInfo().getPan());
            params.put("led_pan", ledger.getTaxInfo().getPan());
            params.put("office_no", this.context.getCompany().getPhone());
            params.put("fax", this.context.getCompany().getFax());
            params.put("CreditDays", this.invoice.getCreditDays());
            params.put("email", this.context.getCompany().getEmail());
            params.put("reg_office", this.context.getCompany().getRegisteredOffice());
            // The ternary yields a long that is boxed to Long for rateTextByType.
            params.put("Tax_1", valueFormatter.rateTextByType(settings,
                    (Long) ((this.invoice.getTax1Id() > 0) ? this.invoice.getTax1Id() : currentId)));
            params.put("Tax_2", valueFormatter.rateTextByType(settings,
                    (Long) ((this.invoice.getTax2Id() > 0) ? this.invoice.getTax2Id() : currentEntityId)));
            // Tax_2_Per turns a percentage into a fraction, for example 9 becomes 0.09, and
            // defaults to 1. The rate is looked up by currentEntityId even though the condition
            // tests the invoice's tax2 id. A missing rate throws into the outer catch.
            params.put("Tax_2_Per", this.invoice.getTax2Id() > 0 ?
                    ((TaxRate2) ClientDataCache.getInstance().getTaxRates().get(currentEntityId)).getRate()
                            .divide(BigDecimal.valueOf(100)) : BigDecimal.ONE);

            params.put("T1_type", PriceCalculator.getInstance().getTaxDescription(currentId));
            params.put("T2_type", PriceCalculator.getInstance().getTaxDescription(currentEntityId));

            params.put("DealsIn", context.getCompany().getDealsIn());
            params.put("LedWithcontPers",
                    DocumentPrintHelper.getInstance().buildPartyBlock(invoice.getPartyId(),
                            invoice.getContactId()));
            // isMarkedYes decides cash versus credit. It also hides the closing balance and
            // switches the name source below.
            params.put("iscashSale", isMarkedYes(invoice));
            params.put("cash", ItemRate.formatAmount(ledger.getCashAmount(), 12L));
            params.put("cashCreditInvoice", isMarkedYes(invoice) ?
                    "Cash Invoice" : "Credit Invoice");
            DocumentPrintHelper.getInstance().addConsignmentFields(params, invoice.getDetails(),
                    settings.getConsignmentOption());
            // "Duplicate" is set here and again where the notice heading is applied, so a
            // duplicate copy keeps that heading even when a notice is present.
            if (this.context.getPreferences().isDuplicateCopy() && !isCompactMode()) {
                params.put("rep_heading", "Duplicate");
            }
            if (settings.isBalancePrinted() && !isMarkedYes(this.invoice)) {
                params.put("Cbal", formatter.setAmount(ledger.getClosingBalance()));
            }
            // Cash invoices whose settings do not ask for the ledger name get a label built from
            // the invoice party id. They include the agent only when the preference asks for it.
            if (isMarkedYes(this.invoice) && !settings.isLedgerNameForCash()) {
                params.put("name", valueFormatter
                        .itemPairLabel((agent != null && this.context.getPreferences().isAgentInName()) ?
                                agent.getId() : 0, this.invoice.getPartyId()));

            } else {
                long salesmanId = (agent != null && settings.isAgentPrinted()) ? agent.getId() : 0;
                long customerId = ledger.getId();
                // Format 241 never includes the salesman in the name, whatever the preference
                // says.
                if (settings.getFormatId() == 241) {
                    params.put("name", valueFormatter.itemPairLabel(0, customerId));
                } else {
                    params.put("name", this.context.getPreferences().isAgentInName() ?
                            valueFormatter.itemPairLabel(salesmanId, customerId) :
                            valueFormatter.itemPairLabel(0, customerId));
                }
            }
            // These formats print the invoice number in the OrderNo slot instead of the order
            // number.
            params.put("OrderNo", (settings.getFormatId() == 102 ||
                    settings.getFormatId() == 240 ||
                    settings.getFormatId() == 269 ||
                    settings.getFormatId() == 35 ||
                    settings.getFormatId() == 254 ||
                    settings.getFormatId() == 258) ?
                    invoiceNo : this.invoice.getOrderNo());
            if (settings.getFormatId() == 57) {
                // Format 57 uses the cash address on cash invoices and may add "Book to". Any
                // "</HTML>" inside is removed and then one is appended, so the tag closes the text
                // exactly once.
                params.put("address", (((isMarkedYes(this.invoice)) ? (this.invoice.getCashAddress() !=
                        null ? this.invoice.getCashAddress() : "") : buildDescription(settings, isPurchase)) +
                        (settings.isBookToPrinted() && this.invoice.getDetails().getBookTo() != null ?
                                "<br>{ Book to: " + this.invoice.getDetails().getBookTo() + " }" : ""))
                        .replace("</HTML>", "") + "</HTML>");
            } else {
                params.put("address", buildDescription(settings, isPurchase));
            }
            params.put("compStateCode", this.context.getCompany().getStateId() > 0 ?
                    DocumentPrintHelper.getInstance()
                            .formatStateCode(this.context.getCompany().getStateId()) : "");
            params.put("ledStatecode", ledger.getStateId() > 0 ?
                    DocumentPrintHelper.getInstance()
                            .formatStateCode(ledger.getStateId()) :
                    "");
            params.put("ledState",
                    ledger.getStateId() > 0 ? context.getState(ledger.getStateId()).getName() :
                            ledger.getStateName());
            params.put("ledcity", ledger.getCity() == null ? "" : ledger.getCity());
            params.put("sellingDealer", settings.getSellingDealer());
            params.put("partyvat", ledger.getTaxInfo().getVatNo());
            params.put("PartyCstNo", ledger.getTaxInfo().getCstNo());
            params.put("PartyGstNo", ledger.getTaxInfo().getGstNo());
            params.put("PMarka",
                    (settings.isMarkaPrinted()) ? ledger.getMarka() : null);
            // Purchase prints with party mode 1 blank out the party name, GSTIN and address set
            // above. The later contact-based format blocks can still refill name and address.
            if (isPurchase && settings
                    .getPartyMode() == 1) {
                params.put("name", null);
                params.put("PartyGstNo", null);
                params.put("address", null);
            }

            params.put("isCitywithRemarks",
                    settings.getCityMode() != 922);
            params.put("hsn_Summary",
                    (this.groupText != null) ? this.groupText.toString() : "");
            params.put("taxable_Summary",
                    (this.itemText != null) ? this.itemText.toString() : "");
            params.put("Amt_Summary",
                    (this.amountSummary != null) ? this.amountSummary.toString() : "");
            params.put("cgst_tax",
                    (this.cgstColumn != null) ? this.cgstColumn.toString() : "");
            params.put("cgst_amt",
                    (this.cgstAmountColumn != null) ? this.cgstAmountColumn.toString() :
                            "");
            params.put("scgst_tax",
                    (this.sgstColumn != null) ? this.sgstColumn.toString() : "");
            // The scgst_amt, igst_tax, igst_Summary and Qty keys are filled from buffers whose
            // field names differ from the keys. The template depends on this exact pairing.
            params.put("scgst_amt",
                    (this.remarksText != null) ? this.remarksText.toString() : "");
            params.put("igst_tax",
                    (this.footerBuffer != null) ? this.footerBuffer.toString() : "");
            params.put("igst_Summary",
                    (this.headerBuffer != null) ? this.headerBuffer.toString() : "");
            params.put("Qty",
                    (this.detailBuffer != null) ? this.detailBuffer.toString() : "");

            params.put("i_date",
                    this.valueFormatter.formatDate(this.invoice.getDate()));
            // Format 207 falls back to the invoice date when there is no GR date.
            if (settings.getFormatId() == 207 &&
                    this.invoice.getDetails().getGrDate() == null) {
                params.put("GRDT",
                        this.valueFormatter.formatDate(this.invoice.getDate()));
            } else {
                params.put("GRDT", this.valueFormatter
                        .formatDate(
                                this.invoice.getDetails().getGrDate()));
            }
            //Restaurant Printing format
            if (settings.getFormatId() == 101 ||
                    settings.getFormatId() == 104) {
                // Restaurant formats 101 and 104 replace the name with the contact name, or "Cash"
                // when there is no contact. The steward is read from the first entry of items,
                // which must not be empty.
                params.put("name", this.invoice.getContactId() > 0 ?
                        AppSession.getInstance().getContact(this.invoice.getContactId())
                                .getName() : "Cash");
                params.put("tablename", this.invoice.getDetails().getTableName());
                params.put("Steward",
                        ((SaleItem) this.items.firstElement()).getStewardName() != null ?
                                ((SaleItem) this.items.firstElement()).getStewardName() :
                                "");
            }
            if (this.invoice.getContactId() > 0 &&
                    settings.getFormatId() == 218) {
                ContactPerson contact =
                        AppSession.getInstance().getContact(this.invoice.getContactId());
                params.put("name", contact.getName() + " [UID: " + contact.getUid() + "]");
                params.put("address",
                        DocumentPrintHelper.getInstance().getPartyShortAddress(
                                this.invoice.getContactId()));

            }
            // When the rate differs from 1 (except formats 45, 215 and 217), totals are multiplied
            // by the rate, for example a total of 100 at rate 80 gives 8000. Otherwise totals are
            // divided by rateFactor. A null rate is treated as 0 when multiplying, which gives
            // zero totals.
            if (ItemRate.compare(resolveRate(settings), BigDecimal.ONE) !=
                    0 &&
                    settings
                            .getFormatId() != 45 &&
                    settings
                            .getFormatId() != 215 &&
                    settings
                            .getFormatId() != 217) {
                params.put("total_amount",
                        formatter.setAmount(this.invoice.getTotal()
                                .multiply(
                                        ItemRate.nullToZero(resolveRate(settings)))));
                // Both branches of the format 122 check produce the same grand_total.
                if (settings.getFormatId() == 122) {
                    params.put("grand_total",
                            formatter.setAmount(this.invoice.getGrandTotal()
                                    .multiply(
                                            ItemRate.nullToZero(resolveRate(settings)))));
                } else {
                    params.put("grand_total",
                            formatter.setAmount(this.invoice.getGrandTotal()
                                    .multiply(
                                            ItemRate.nullToZero(resolveRate(settings)))));
                }
            } else {


                params.put("total_amount", formatter
                        .setAmount(ItemRate.nullToZero(this.invoice.getTotal())
                                .divide(this.rateFactor,
                                        3,
                                        RoundingMode.HALF_UP)));
                params.put("grand_total", formatter
                        .setAmount(ItemRate.nullToZero(this.invoice.getGrandTotal())
                                .divide(this.rateFactor,
                                        3,
                                        RoundingMode.HALF_UP)));
                // c&fValue is set only on the divide path and is never scaled.
                params.put("c&fValue", formatter
                        .setAmount(this.invoice.getGrandTotal()));
            }
            params.put("fcurr", this.invoice.getCurrency());
            params.put("excise_amount",
                    formatter.setAmount(this.invoice.getExciseAmount()));
            params.put("tax_amount", formatter
                    .setAmount(
                            ItemRate.nullToZero(this.invoice.getTaxAmount())
                                    .divide(this.rateFactor,
                                            3,
                                            RoundingMode.HALF_UP)));
            params.put("discount",
                    formatter.setAmount(this.invoice.getDiscount()));
            params.put("challan_no", this.invoice.getChallanNo());

            if (settings.getFormatId() == 102) {
                params.put("printRate", true);
            }

            if (settings.getFormatId() != 61 &&
                    settings
                            .getFormatId() != 64) {
                params.put("taxes",
                        PriceCalculator.getInstance().buildTaxDetailsHtml(context.getCompany().getTaxInfo()));
            } else {
                params.put("taxes",
                        PriceCalculator.getInstance().buildServiceTaxHtml(context.getCompany().getTaxInfo()));
            }
            params.put("remarks", this.invoice.getRemarks());
            // Formats 123 and 183 re-put the same remarks already set just above.
            if (settings.getFormatId() == 123 ||
                    settings.getFormatId() == 183) {
                params.put("remarks", this.invoice.getRemarks());
            }

            params.put("Printed", "");
            params.put("Country",
                    (ledger.getCountryId() > 0) ? this.context
                            .getCountry(ledger.getCountryId()).getName() :
                            "");
            params.put("compCountry",
                    (this.context.getCompany().getCountryId() > 0) ?
                            this.context.getCountry(this.context
                                    .getCompany().getCountryId()).getName() : "");
            params.put("compCurrSymb", this.context.getCompany().getCurrencySymbol());
            params.put("compCurrSymUniCode", formatter
                    .getCurrSymbolUnicode(this.context.getCompany().getCurrencySymbol()));
            // taxper is the ratio of grand total to total, to 5 places, for example 1180/1000 =
            // 1.18000. It falls back to 0 when the total is not positive, which also avoids
            // dividing by zero.
            if (ModuleSettings.isTaxEnabled()) {
                params.put("taxper",
                        (ItemRate.compare(invoice.getTotal(), BigDecimal.ZERO) ==
                                1) ? (formatter
                                .setAmount(ItemRate.nullToZero(this.invoice.getGrandTotal())
                                        .divide(ItemRate.nullToZero(this.invoice.getTotal()),
                                                5,
                                                RoundingMode.HALF_UP))) :
                                BigDecimal.ZERO);
            }
            // putLabels runs after the headings and amounts above, so labels that share a key
            // override them. Keys put after this line override the labels.
            putLabels(params, settings);
            // A contact object on the invoice takes precedence over a lookup by contact id. The
            // lookup path skips these keys when the contact is not found.
            if (this.invoice.getContact() != null) {
                params.put("Contact",
                        this.invoice.getContact().getName());
                params.put("ID", (this.invoice.getContact()
                        .getIdTypeId() > 0) ?
                        (this.context.getIdType(
                                this.invoice.getContact()
                                        .getIdTypeId())
                                .getName() + " {" + this.invoice.getContact().getIdNo() + "}") : "");
                params.put("Phone", (this.invoice.getContact()
                        .getPhone() != null) ?
                        this.invoice.getContact().getPhone() +
                                ((this.invoice.getContact()
                                        .getAltPhone() !=
                                        null) ?
                                        (" {"
                                                + this.invoice.getContact()
                                                .getAltPhone() + "}") :
                                        "") : "");
            } else if (this.invoice.getContactId() > 0) {
                ContactPerson contact =
                        AppSession.getInstance().getContact(this.invoice.getContactId());
                if (contact != null) {
                    params.put("Contact", contact.getName());
                    params.put("ID",
                            contact.getIdTypeId() > 0 ?
                                    (this.context.getIdType(
                                            contact.getIdTypeId()).getName() + " {" +
                                            contact
                                                    .getIdNo() + "}") : "");
                    params.put("Phone", contact.getPhone() != null ?
                            contact.getPhone() + (contact.getAltPhone() != null ?
                                    " {" + contact.getAltPhone() + "}" : "") :
                            "");
                }
            }
            params.put("AmtPaid", this.valueFormatter
                    .formatAmountText("0"));
            params.put("AmtDue", BigDecimal.ZERO);
            // For format 270 the adjustment amount is recomputed as the sum of rounded debits
            // minus credits, and written back to the invoice before Adjustments is formatted.
            if (settings.getFormatId() == 270) {
                Vector<Adjustment> adjustments = this.invoice.getAdjustments();
                BigDecimal adjustmentsAmt = BigDecimal.ZERO;
                if (adjustments != null && adjustments.size() > 0) {
                    for (Adjustment adj : adjustments) {
                        adjustmentsAmt =
                                ItemRate.round(adj.getDebit())
                                        .add(adjustmentsAmt).subtract(
                                        ItemRate.round(adj.getCredit()));
                    }

                }
                this.invoice.setAdjustmentAmount(adjustmentsAmt);
            }
            params.put("Adjustments", formatter
                    .setAmount(this.invoice.getAdjustmentAmount()));
            // The due date is the invoice date plus credit days in days. The value goes through a
            // String so that parseInt accepts any numeric type.
            params.put("DueDate",
                    this.valueFormatter.formatDateTimeMode(ClientUtils.addPeriod(
                            this.invoice.getDate(),
                            Integer.parseInt(this.invoice.getCreditDays() + ""),
                            "D")));
            params.put("BankDet", "");

            params.put("FlexibleFormat",
                    settings.isSummaryPrinted() ? flexFormat : "");
            params.put("barcode", (settings.isBarcodePrinted() && invoice.getSerialNo() > 0) ?
                    ItemLookupHelper.getInstance().formatBarcodeValue(invoice
                            .getSerialNo()) : null);
            // The heading depends on the type code. "P" gives Debit Note or Purchase Return, or a
            // configured name when the heading mode is not 0. "S" gives the ledger print name.
            // "SR" or "1" gives Credit Note or Sale Return. Anything else gives the configured
            // document name. Without a purchase ledger, the heading falls back to DELIVERY
            // CHALLAN.
            if (purchaseLedger != null) {
                params.put("itc_available", context
                        .getItcAvailability(purchaseLedger.getPrintName()
                                .trim()));
                if (this.invoice.getTypeCode() != null &&
                        this.invoice.getTypeCode().equals("P")) {
                    if (this.invoice.getMsg_key() != null &&
                            this.invoice.getMsg_key().equals("Debit_Note")) {
                        params.put("invoice_heading", "Debit Note");
                    } else if (isPurchase) {
                        if (settings.getPurchaseHeadingMode() == 0) {
                            params.put("invoice_heading", "Purchase Return");

                        } else {
                            params.put("invoice_heading",
                                    DocumentPrintHelper.getDocumentTypeName(settings, purchaseLedger,
                                            isPurchase));
                        }
                    } else {
                        if (settings.getHeadingMode() == 0) {
                            params.put("invoice_heading", "Purchase Return");
                        } else {
                            params.put("invoice_heading",
                                    DocumentPrintHelper.getDocumentTypeName(settings, purchaseLedger,
                                            isPurchase));
                        }
                    }

                } else if (this.invoice.getTypeCode() != null &&
                        this.invoice.getTypeCode().equals("S")) {
                    params.put("invoice_heading",
                            purchaseLedger.getPrintName());
                } else if (this.invoice.getTypeCode() != null &&
                        (this.invoice.getTypeCode().equals("SR") ||
                                this.invoice
                                        .getTypeCode().equals("1"))) {
                    if (this.invoice.getMsg_key() != null &&
                            this.invoice.getMsg_key().equals("Credit_Note")) {
                        params.put("invoice_heading", "Credit Note");
                    } else {
                        params.put("invoice_heading", "Sale Return");
                    }
                } else {
                    params.put("invoice_heading",
                            DocumentPrintHelper.getDocumentTypeName(settings, purchaseLedger,
                                    isPurchase));
                }
            } else if (settings.getDocumentType() != null &&
                    settings.getDocumentType().equals("H")) {
                if (settings.getHeadingMode() == 0) {
                    params.put("invoice_heading", "DELIVERY CHALLAN");
                } else {
                    params.put("invoice_heading",
                            DocumentPrintHelper.getDocumentTypeName(settings, purchaseLedger,
                                    isPurchase));
                }
            } else {
                params.put("invoice_heading", "DELIVERY CHALLAN");
            }
            if (settings.getFormatId() == 57 ||
                    settings.getFormatId() == 111 ||
                    settings
                            .getFormatId() == 255 ||
                    settings
                            .getFormatId() == 224 ||
                    settings
                            .getFormatId() == 160 ||
                    settings
                            .getFormatId() == 239 ||
                    settings
                            .getFormatId() == 62 ||
                    settings
                            .getFormatId() == 181) {
                // Invoice number mode 3 always leaves invoice_no blank, in every branch below.
                params.put("invoice_no", (this.context.getPreferences()
                        .getInvoiceNoMode() == 3) ? "" : ItemRate
                        .joinNumbers(invoiceNo,
                                this.invoice.getChallanNo(), true));
            } else {
                params.put("invoice_no", (this.context.getPreferences()
                        .getInvoiceNoMode() == 3) ? "" : invoiceNo);
            }
            // Any type code other than "0" rebuilds invoice_no by joining it with the challan
            // number (formats 111, 255, 224, 181) or with the order number. This overrides the
            // format-based value above.
            if (this.invoice.getTypeCode() != null &&
                    !this.invoice.getTypeCode().equals("0")) {
                params.put("invoice_no", (this.context.getPreferences()
                        .getInvoiceNoMode() == 3) ? "" : ItemRate
                        .joinNumbers(invoiceNo,
                                ((settings
                                        .getFormatId() == 111 ||
                                        settings
                                                .getFormatId() == 255 ||
                                        settings
                                                .getFormatId() == 224 ||
                                        settings
                                                .getFormatId() == 181) ? this.invoice
                                        .getChallanNo() : this.invoice.getOrderNo()),
                                true));
            }

            if (settings.isAgentPrinted() || settings
                    .getFormatId() == 204) {
                params.put("agent", (agent != null) ?
                        ItemRate.nullToEmpty(agent.getName()) : "");
            }
            if (this.context.getPreferences().isQtyPrinted()) {
                params.put("printQty", true);
            } else {
                params.put("printQty", false);
            }
            // Formats 2 and 6 put the invoice number in challan_no, followed by the challan number
            // in brackets when one is set.
            if (settings.getFormatId() == 2 ||
                    settings
                            .getFormatId() == 6) {
                if (this.invoice.getChallanNo() != null && !this.invoice.getChallanNo()
                        .trim().equals("")) {

                    params.put("challan_no", (invoiceNo + " [ " + this.invoice.getChallanNo() + " ]"));

                } else {
                    params.put("challan_no", invoiceNo);
                }
            } else {
                params.put("challan_no", this.invoice.getChallanNo());
            }
            if (noticeList != null && noticeList.size() > 0) {
                Notice listing = (Notice) noticeList.elementAt(0);
                if (this.context.getPreferences().isDuplicateCopy() && !isCompactMode()) {
                    params.put("rep_heading", "Duplicate");
                } else {
                    params.put("rep_heading", listing.getHeading());
                }
            }
            // These formats put the invoice number in challan_no, except for invoices converted
            // from purchase.
            if ((settings.getFormatId() == 49 ||
                    settings
                            .getFormatId() == 31 ||
                    settings
                            .getFormatId() == 194 ||
                    settings
                            .getFormatId() == 230 ||
                    settings
                            .getFormatId() == 205 ||
                    settings
                            .getFormatId() == 209 ||
                    settings
                            .getFormatId() == 77) &&
                    (this.invoice.getSource() == null ||
                            !this.invoice.getSource()
                                    .equals("PurchaseConvert"))) {
                params.put("challan_no", invoiceNo);
            }
            params.put("m_advance", this.grossAmount);
            params.put("c_advance", this.advanceSum);
            params.put("adjustments", this.subtotal);
            // advanceNote is read only when advanceMode is on, so it must be built whenever
            // advanceMode is set.
            params.put(
                    "advance", this.advanceMode ?
                            this.advanceNote.toString() : "");
            if (settings.getFormatId() == 270) {
                params.put("packs", false);
            } else {
                params.put("packs", settings.isPacksPrinted());
            }
            if (this.invoice.getLedgerType() == 7 ||
                    this.invoice
                            .getLedgerType() == 12) {
                // Ledger types 7 and 12 get the discount rows and a net sale figure. net sale =
                // netTotal + excise and tax, when compare with null returns -1, then minus balance
                // plus discount. A null balance in the subtract throws into the outer catch.
                if (ItemRate.compare(balance, null) == 1) {
                    buildDiscountHtml();
                    params.put("exc1", this.bodyText.toString());
                    params.put("exc2", this.amountHtml.toString());
                    params.put("exc3", valueFormatter.formatCellText(
                            formatter.setAmount(balance), false));

                }
                if (ItemRate.compare(this.invoice.getExciseAmount(), null) ==
                        -1) {
                    // These additions change the netTotal field, so calling this method again adds
                    // them a second time.
                    netTotal = ItemRate.nullToZero(netTotal).add(
                            ItemRate.nullToZero(this.invoice.getExciseAmount()));
                }
                if (ItemRate.compare(this.invoice.getTaxAmount(), null) ==
                        -1) {
                    netTotal = ItemRate.nullToZero(netTotal).add(
                            ItemRate.nullToZero(this.invoice.getTaxAmount()));
                }
                netTotal = ItemRate.nullToZero(netTotal).subtract(
                        balance).add(ItemRate.nullToZero(this.invoice.getDiscount()));
                params.put("netSale", formatter
                        .setAmount(netTotal));
            }

            params.put("totalPages", pageNo);
            params.put("totalEntries", items);
            params.put("isdueDate", settings.isDueDatePrinted());
            params.put("dueDate",
                    settings
                            .isDueDatePrinted() ? valueFormatter.
                            formatDateTimeMode(ItemRate.addDays(this.invoice.getDate(),
                                    this.invoice.getCreditDays())) : "");
            params.put("IncludeTax",
                    settings.getPrintType() == 7);

            if (settings.isAdjustmentHidden()) {
                //do nothing
            } else {
                fillAdjustmentParams(settings, this.invoice.getAdjustments(), params);
            }
            params.put("username", context.getCurrentUser().getLoginName());
            // Tendered falls back to the rounded grand total, so balance is 0 when nothing was
            // tendered. The balance key parses back whatever tendered holds.
            params.put("tendered", (this.invoice.getTendered() > 0) ?
                    valueFormatter.formatDoubleAmount((double) this.invoice
                            .getTendered()) : ItemRate.round(invoice
                            .getGrandTotal()));
            params.put("balance",
                    formatter.setAmount(ItemRate.nullToZero(this.invoice.getGrandTotal()).subtract(
                            ItemRate.parseAmount(params.get("tendered")
                                    .toString()))));
            // gst is left null unless the rounded excise amount is positive.
            params.put("gst", ((ItemRate.round(this.invoice.getExciseAmount()).doubleValue()) >
                    0.0) ? formatter.setAmount(this.invoice.getExciseAmount()) : null);

            params.put("time", new java.text.SimpleDateFormat("h.mm a").format(new Date()));
            params.put("phone",this.context.getCompany().getPhone());

            //To pring ref no.
            if (this.invoice.getMsg_key() != null && (this.invoice.getMsg_key()
                    .equals("Sale_Return_Print"))) {
                if (settings.getFormatId() != 157 &&
                        settings.getFormatId() != 218) {
                    params.put("invoice_no", this.invoice.getOrderNo());
                }
                params.put("ref_bill_no", (this.invoice.getSerialNo() == 0) ||
                        this.invoice.getSerialNo() == 1 ? "" : invoiceNo);
            }
            if (settings.getFormatId() == 48) {
                params.put("invoice_no", invoiceNo);
            }
            // Type "P" always overrides the reference with the order number.
            if (this.invoice.getTypeCode() != null &&
                    this.invoice.getTypeCode().equals("P")) {
                params.put("ref_bill_no", this.invoice.getOrderNo());
            }
            //End To pring ref no.
            if (settings.getFormatId() == 131) {
                params.put("booking_no", this.invoice.getChallanNo());
                // The meal plan index is 1-based. 0 means none, otherwise entry index-1 is read
                // from the meal plans list.
                params.put("Meals",
                        (valueFormatter.parseIndex(this.invoice
                                .getDetails().getMealPlan()) == 0) ? "" : ((ItemCatalog2) AppSession.getInstance()
                                .getMealPlans()
                                .elementAt(valueFormatter.parseIndex(this.invoice
                                        .getDetails().getMealPlan()) - 1)).getName());
                params.put("FOE",
                        (this.invoice.getExecutiveId() > 0) ? ((Employee) ClientDataCache.getInstance()
                                .getEmployees().get(
                                        Long.valueOf(this.invoice.getExecutiveId())))
                                .getName() : "");
                params.put("ChekInTime",
                        ItemRate.formatTime(Long.valueOf(this.invoice.getCheckInTime())));
                params.put("depatureTime",
                        ItemRate.formatTime(Long.valueOf(this.invoice.getDepartureTime())));
                params.put("Contactperson", this.invoice.getContactId() > 0 ?
                        AppSession.getInstance().getContact(this.invoice.getContactId())
                                .getName() : "");
                params.put("ContactpersonAddress",
                        this.invoice.getContactId() > 0 ? AppSession.getInstance()
                                .getContact(this.invoice.getContactId())
                                .getAddress() :
                                "");

            }
            if (settings.getFormatId() == 216) {
                params.put("balComb", ItemRate.round(ItemRate.nullToZero(invoice.getGrandTotal())
                        .subtract(ItemRate.nullToZero(invoice.getDetails().getCombinedBalance()))));
            }
            if (settings.getFormatId() == 189) {
                BigDecimal CompBal = ItemRate
                        .round(ItemRate.nullToZero(this.invoice.getDetails().getCombinedBalance()));
                params.put("com_bal",
                        ItemRate.compare(CompBal, BigDecimal.ZERO) != 0 ? CompBal : null);
            }
            if (settings.getFormatId() == 225) {
                if (this.invoice.getContactId() > 0) {
                    ContactPerson contact =
                            AppSession.getInstance().getContact(this.invoice.getContactId());
                    if (contact != null) {
                        params.put("patient", contact.getName());
                        params.put("father", contact.getFatherName());
                        params.put("gender", CacheRegistry.getInstance()
                                .getGenderName(contact.getGender()));
                        params.put("address", contact.getAddress());
                        params.put("mobile", contact.getPhone());
                        // The age counts only years (Date.getYear is years since 1900), so it can
                        // be one more than the true age before the birthday. A null birth date
                        // throws into the outer catch.
                        params.put("age", new Date().getYear() -
                                contact
                                        .getBirthDate().getYear() + " Years");
                        // reportedby comes from the first item. An id of 0 or less leaves it
                        // blank.
                        params.put("reportedby",
                                ((SaleItem) this.invoice.getItems()
                                        .elementAt(0)).getReportedById() > 0 ?
                                        ((Employee) ClientDataCache.getInstance()
                                                .getEmployees().get(
                                                        Long.valueOf(((SaleItem) this.invoice
                                                                .getItems()
                                                                .elementAt(
                                                                        0))
                                                                .getReportedById())))
                                                .getName() : "");
                    }
                }
            }
            if (settings.getFormatId() == 104) {
                params.put("taxes",
                        "<html>" +
                                ((context.getCompany().getTaxInfo().getVatNo() !=
                                        null) ?
                                        ("VAT/TIN No: " +
                                                this.context
                                                        .getCompany().getTaxInfo().getVatNo()) : "")
                                + "<br>" +
                                ((context.getCompany().getTaxInfo().getServiceTaxNo() !=
                                        null) ?
                                        ("Service Tax No: " +
                                                this.context
                                                        .getCompany().getTaxInfo().getServiceTaxNo()) : "")
                                + "<br>" +
                                ((context.getCompany().getPhone() != null) ?
                                        ("Tel No: " +
                                                context.getCompany()
                                                        .getPhone()) : "")
                                + "</html>");
            }

            params
                    .put("pan", (context.getCompany().getTaxInfo()
                            .getPan() == null) ? null :
                            (Translator.getInstance().translate("pan no.") +
                                    " : " + this.context
                                    .getCompany().getTaxInfo().getPan()));
            // Amount in words parses grand_total back from its formatted text. So grand_total must
            // have been set earlier, or the toString on null throws.
            if (DocumentPrintHelper.getInstance().isExemptCode(settings.getFormatId())) {
                params.put("Amt_word", ItemRate
                        .toWords(formatter.setAmount(
                                ItemRate.parseAmount(params.get(
                                        "grand_total").toString()),
                                "IV"),
                                false, this.invoice.getCurrency()).toUpperCase());
            } else {
                params.put("Amt_word", ItemRate
                        .toWords(formatter.setAmount(
                                ItemRate.parseAmount(params.get(
                                        "grand_total").toString())),
                                false, this.invoice.getCurrency()).toUpperCase());
            }

            // Print type 12 with format 197 prints no amount in words.
            if ((settings.getPrintType() == 12) &&
                    ((isPurchase) ?
                            (settings.getPurchaseFormatId() == 197) :
                            (settings
                                    .getFormatId() == 197))) {
                params.put("Amt_word", "");
            }
            params.put("printMRP", settings.isMrpPrinted());
            params.put("printSummary", settings.isSummaryPrinted());
            
            params.put("notes", valueFormatter
                    .buildInvoiceFooter(settings, ledger.getId()));
            
            // Format 232 prints item attribute names, values and dot leaders as three parallel
            // columns.
            if(settings.getFormatId() == 232)
            {
            	params.put("attrib_name", buildItemLabel(true, false));
            	params.put("attrib_val", buildItemLabel(false, false));
            	params.put("attributedots", buildItemLabel(false, true));
            }

        } catch (Exception e) {
            // Any failure is only logged, and the map filled so far is still returned, so a report
            // can print with some fields missing.
            e.printStackTrace();
        }
        return params;
    }

}
