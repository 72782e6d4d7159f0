/*
 * Turns item, purchase, production and GRN rows into filled JasperReports barcode labels and
 * stickers, then shows the combined JasperPrint in a ReportViewer. Each public print method first
 * works out a label configuration and stores it in currentConfig (or, for GRN stickers, the
 * request in printRequest). It then decides how many labels each row needs. Either it fills one
 * small template per label and appends that print's pages to the first print, or it fills a
 * multi-up sheet whose data source calls back into labelFields for every row. The parameter
 * builders read master data from the ClientDataCache singleton and format values through
 * ValueFormatter, so that cache must already hold the items, types, styles and accounts being
 * printed.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.BarcodeItem;
import com.as.common.Currency;
import com.as.common.GrnLine;
import com.as.common.ItemStyle;
import com.as.common.ItemType;
import com.as.common.ProductionEntry;
import com.as.common.RateLine;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.BarCodeConfigMessage;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.Fee;
import com.as.common.messages.Form;
import com.as.common.messages.Item;
import com.as.common.utils.StringUtils;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import org.krysalis.barcode4j.impl.code128.Code128;
import org.krysalis.barcode4j.output.bitmap.BitmapCanvasProvider;
import org.openide.util.Exceptions;

/**
 * Holds per-print state in fields (currentConfig, printRequest, purchaseItems, invoiceNo,
 * startRow), so one instance serves one print at a time. The data sources it hands to
 * JasperFillManager read that same state back through labelFields and stickerFields while the fill
 * runs.
 */
public final class BarcodePrinter {

    /**
     * The configuration of the print in progress. createPrintForConfig and printPurchaseBarcodes
     * set it before any label is built, and createItemPrint, createPurchasePrint, applyDiscount
     * and labelFields all read it. It is never cleared afterwards, so a later sticker print on the
     * same instance still sees the last configuration, both in labelFields and in the masking
     * check of applyDiscount.
     */
    com.as.common.messages.BarCodeConfigMessage currentConfig = null;
    final ClientDataCache appState;
    /**
     * The formatter comes from the cache's menu state, so every date, amount and item text here
     * follows whatever that shared ValueFormatter is set to.
     */
    private final ValueFormatter formatter;
    /**
     * Set only by printStickerBatch. buildGrnStickerParams and createGrnStickerPrint read its
     * flags without a null check, so printStickerBatch has to run before either is used, including
     * the public buildGrnStickerParams.
     */
    private com.as.common.messages.EntriesMessage printRequest = null;

    /**
     * Every line of the purchase being labelled, stored by printPurchaseBarcodes.
     * buildPurchaseLabelParams scans it to total the quantity of lines that share a type-style
     * text.
     */
    Vector purchaseItems;

    public BarcodePrinter() {
        this.appState = ClientDataCache.getInstance();
        formatter = appState.getMenuState();
    }
    /**
     * First running row number given to numbered (quantity-type) labels in createPrintForConfig.
     * Rows count up from here, one per label.
     */
    private int startRow = 1;

    /**
     * Zero and negative values are ignored, so the previous start row (1 by default) stays in
     * force.
     */
    public final void setStartRow(int i) {
        if (i > 0) {
            startRow = i;
        }
    }

    /**
     * Builds the template parameters for one purchase-line label under config. It reads
     * purchaseItems, so it may only run after printPurchaseBarcodes has stored that list. The
     * barcode image comes from the given canvas, and item text uses the line's own type-style text
     * rather than a cache lookup.
     */
    private HashMap buildPurchaseLabelParams(com.as.common.messages.BarCodeConfigMessage config, com.as.common.messages.PurchaseLine message, BitmapCanvasProvider canvas) {
        HashMap params = new HashMap();

        BillCalculator calculator = BillCalculator.getInstance();
        calculator.getAmount(message.getItemId(), message.getStyleId(), message.getCategoryId());
        params.put("item_type_style", message.getTypeStyle());
        params.put("barcodeImage", canvas.getBufferedImage());
        params.put("item", config.isShowItem() ? message.getTypeStyle() : null);

        params.put("printValue", config.isPrintValue());
        // The value is null when the configuration hides it and "" when it is shown but the
        // company has no care-of text. The template can therefore tell a hidden field from an
        // empty one.
        params.put("ccare", config.isShowCcare() ? appState.getCompanyInfo().getCareOf() != null ? appState.getCompanyInfo().getCareOf() : "" : null);
        if (config.isPrintValue()) {
            ItemLookupHelper lookupHelper = ItemLookupHelper.getInstance();
            params.put("barcode", lookupHelper.describeMessageItem(config, message));
        } else {
            ItemLookupHelper lookupHelper = ItemLookupHelper.getInstance();
            params.put("barcode", lookupHelper.describeMessageItem(config, message));
        }
        // The total adds up the quantities of every purchase line whose type-style text equals
        // this one, so duplicate lines print one combined figure. For example, lines with
        // quantities 3 and 2 for the same type-style both show 5. Each line's getTypeStyle must be
        // non-null, because equals is called on it.
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < purchaseItems.size(); i++) {
            if (((com.as.common.messages.PurchaseLine) purchaseItems.elementAt(i)).getTypeStyle().equals(message.getTypeStyle())) {
                total = total.add(((com.as.common.messages.PurchaseLine) purchaseItems.elementAt(i)).getQuantity());
            }
        }
        // The summed total is rounded half-up by formatter.scaleHalfUp, with the item's status
        // value from the cache passed as the first argument.
        params.put("quantity", formatter.scaleHalfUp(appState.getItemStatus(message.getItemId()), ValueFormatter.nonNullAmount(total)));
        return params;
    }

    /**
     * Builds the full parameter map for one label of a BarcodeItem under config. Fields the
     * configuration hides are mostly put as null or "", so the template can leave them blank. The
     * item must be present in the item cache, because its master record it is read for the
     * description, unit and comment.
     */
    private HashMap buildItemLabelParams(com.as.common.messages.BarCodeConfigMessage config, BarcodeItem item, BitmapCanvasProvider canvas) {
        HashMap params = new HashMap();
        String tmp = null;
        Item it = ClientDataCache.getInstance().getItemsById().get(item.getItemId());
        // With the item line shown, the text is the item description from
        // formatter.itemDescription with zero type and style. For type ids 27, 28, 39 and 41 with
        // the description flag on, the item master description and " - " are put in front. With
        // the item line hidden the value is "".
        params.put("item", config.isShowItemLine() ? (config.isShowItemDesc() && (config.getTypeId() == 27
                || config.getTypeId() == 28 || config.getTypeId() == 41 || config.getTypeId() == 39) && it.getDescription() != null ? (it.getDescription() + " - ") : "") + formatter.itemDescription(item.getItemId(), 0L, 0L) : "");
        // For the type ids listed here the type label is built with false as the second argument
        // of ValueFormatter.typeLabel, and for all others with true. A category id of zero or
        // below, or a hidden type, gives "".
        if (config.getTypeId() == 57 || config.getTypeId() == 58 || config.getTypeId() == 60
                || config.getTypeId() == 63 || config.getTypeId() == 65
                || config.getTypeId() == 66 || config.getTypeId() == 78 || config.getTypeId() == 81
                || config.getTypeId() == 82 || config.getTypeId() == 73 || config.getTypeId() == 85
                || config.getTypeId() == 87 || config.getTypeId() == 88 || config.getTypeId() == 97
                || config.getTypeId() == 100 || config.getTypeId() == 108 || config.getTypeId() == 109
                || config.getTypeId() == 101 || config.getTypeId() == 102
                || config.getTypeId() == 110 || config.getTypeId() == 112
                || config.getTypeId() == 96 || config.getTypeId() == 115
                || config.getTypeId() == 118 || config.getTypeId() == 124  ||config.getTypeId() == 125 || config.getTypeId() == 129
                || config.getTypeId() == 137 || config.getTypeId()== 120|| config.getTypeId() == 142 || config.getTypeId() == 143
                || config.getTypeId() == 144 || config.getTypeId() == 145 || config.getTypeId() == 146) {

            params.put("type", config.isShowType() && item.getCategoryId() > 0L ? ValueFormatter.typeLabel(item.getCategoryId(), false) : "");
        } else {
            params.put("type", config.isShowType() && item.getCategoryId() > 0L ? ValueFormatter.typeLabel(item.getCategoryId(), true) : "");
        }
        // Works the same way as the type rule above, with its own list of type ids, and decides
        // the second argument passed to ValueFormatter.styleLabel.
        if (config.getTypeId() == 66 || config.getTypeId() == 73
                || config.getTypeId() == 85 || config.getTypeId() == 87
                || config.getTypeId() == 88 || config.getTypeId() == 100
                || config.getTypeId() == 102 || config.getTypeId() == 110
                || config.getTypeId() == 112 || config.getTypeId() == 118
                || config.getTypeId() == 125 || config.getTypeId() == 137
                || config.getTypeId()== 142 || config.getTypeId() == 143
                || config.getTypeId() == 144 || config.getTypeId() == 145 || config.getTypeId() == 146) {
            params.put("style", config.isShowStyle() && item.getStyleId() > 0L ? ValueFormatter.styleLabel(item.getStyleId(), false) : "");
        } else {
            params.put("style", config.isShowStyle() && item.getStyleId() > 0L ? ValueFormatter.styleLabel(item.getStyleId(), true) : "");
        } // end if

        // For type ids 14, 24 and 45 the item master description is written into the BarcodeItem
        // itself. That change stays on whatever object the caller passed; in the multi-up path of
        // createPrintForConfig this is a clone, in the other path it is the caller's item.
        if (config.getTypeId() == 14 || config.getTypeId() == 24 || config.getTypeId() == 45) {
            if (appState.getItemsById().get(item.getItemId()).getDescription() != null && appState.getItemsById().get(item.getItemId()) != null) {
                item.setDescription(appState.getItemsById().get(item.getItemId()).getDescription());
            }
        }
        // The key is "measureunit" in lower case and carries the item's unit text. The differently
        // cased "measureUnit" put near the end carries the currency symbol of the item's unit id.
        params.put("measureunit", config.isShowUnit() ? it.getUnit() : null);
        String remarks = "";
        // Remarks are "" unless the configuration shows them. For remark type "R" with invoices
        // shown, the invoice number takes the place of the remarks; in every other case the item's
        // own remarks are used.
        if (config.isShowRemarks()) {
            if (item.getRemarkType() != null && item.getRemarkType().equals("R")) {
                if (config.isShowInvoice()) {
                    remarks = item.getInvoiceNo();
                } else {
                    remarks = item.getRemarks();
                }
            } else {
                remarks = item.getRemarks();
            }
        }

        // The formatted date has its slashes removed and is appended after " D-", so remarks carry
        // a compact date suffix. A null remarks value is treated as "", and an empty formatted
        // date adds nothing.
        if (config.isShowDate()) {
            tmp = formatter.formatDate(item.getDate()).replaceAll("/", "");
            remarks = (remarks != null ? remarks : "") + ((tmp.isEmpty()) ? "" : " D-" + tmp);
        }
        params.put("remarks", remarks);
        params.put("barcodeImage", canvas.getBufferedImage());
        params.put("ccare", config.isShowCcare() ? appState.getCompanyInfo().getCareOf() != null ? appState.getCompanyInfo().getCareOf() : "" : null);

        // "mrp" is only put when the configuration shows it; otherwise the key is absent. The type
        // id, then the rate id and calculation type, decide how the rate from
        // ItemLookupHelper.calculateRate is rounded and padded.
        if (config.isShowMrp()) {
            switch (config.getTypeId()) {
                case 10:
                    // For type 10 with the encoder-rate (MRP) rate code, the amount is rounded
                    // half-up to a whole number and printed unpadded. For example, 125.50 becomes
                    // "126". Any other rate code sends the same rounded value through
                    // formatter.zeroPaddedLong with 4.
                    if (config.getRateId() == DropdownOptions.getInstance().getRateCode("Use Encoder Rate(MRP)")) {
                        tmp = config.isShowMrp() ? new StringBuilder().append(AdcNumberFormatter.getDefault().setAmount((ItemLookupHelper.getInstance().calculateRate(config, item.getItemId(), item.getCategoryId(), item.getStyleId(), item.getRate()))).setScale(0, BigDecimal.ROUND_HALF_UP).longValue()).toString() : "";
                        params.put("mrp", applyDiscount(tmp));
                    } else {
                        tmp = config.isShowMrp() ? formatter.zeroPaddedLong(4, AdcNumberFormatter.getDefault().setAmount((ItemLookupHelper.getInstance().calculateRate(config, item.getItemId(), item.getCategoryId(), item.getStyleId(), item.getRate()))).setScale(0, BigDecimal.ROUND_HALF_UP).longValue()) : "";
                        params.put("mrp", applyDiscount(tmp));
                    }
                    break;
                case 27:
                case 28:
                case 32:
                case 55:
                case 119:
                    // Types 27, 28, 32, 55 and 119 print the calculated rate's longValue, which
                    // drops any fraction without rounding. For example, 99.90 prints as "99". As
                    // in every branch but one, the text goes through applyDiscount.
                    tmp = config.isShowMrp() ? new StringBuilder().append(ItemLookupHelper.getInstance().calculateRate(config, item.getItemId(), item.getCategoryId(), item.getStyleId(), item.getRate()).longValue()).toString() : "";
                    params.put("mrp", applyDiscount(tmp));
                    break;
                default:
                    // In the default case the encoder-rate code prints the formatted amount's
                    // longValue unpadded. Unlike case 10, there is no explicit half-up rounding
                    // before it.
                    if (config.getRateId() == DropdownOptions.getInstance().getRateCode("Use Encoder Rate(MRP)")) {
                        tmp = config.isShowMrp() ? new StringBuilder().append(AdcNumberFormatter.getDefault().setAmount((ItemLookupHelper.getInstance().calculateRate(config, item.getItemId(), item.getCategoryId(), item.getStyleId(), item.getRate()))).longValue()).toString() : "";
                        params.put("mrp", applyDiscount(tmp));
                    } else if (config.getCalcType() == 6) {
                        // Calculation type 6 prices the label from the supplier's cached fee
                        // record (looked up with 2 as the last argument) plus tax on the item
                        // rate. This is the only mrp branch whose text is not passed through
                        // applyDiscount.
                        Fee fee = BillCalculator.getInstance().findCachedMessage(ClientDataCache.getInstance().getLedgerAccountsById().get(item.getSupplierId()),
                                ClientDataCache.getInstance().getItemsById().get(item.getItemId()), item.getCategoryId(),
                                item.getStyleId(), 2);

                        BigDecimal cost = BillCalculator.getInstance().calculateAmountWithTax(fee, item.getRate());
                        tmp = formatter.zeroPaddedLong(4, cost.longValue());
                        params.put("mrp", tmp);
                    } else if (config.getTypeId() == 68
                            || config.getTypeId() == 100) {
                        // Types 68 and 100 pass 0 instead of 4 to zeroPaddedLong. All remaining
                        // types pass 4.
                        tmp = config.isShowMrp() ? formatter.zeroPaddedLong(0, AdcNumberFormatter.getDefault().setAmount((ItemLookupHelper.getInstance().calculateRate(config, item.getItemId(), item.getCategoryId(), item.getStyleId(), item.getRate()))).longValue()) : "";
                        params.put("mrp", applyDiscount(tmp));
                    } else {
                        tmp = config.isShowMrp() ? formatter.zeroPaddedLong(4, AdcNumberFormatter.getDefault().setAmount((ItemLookupHelper.getInstance().calculateRate(config, item.getItemId(), item.getCategoryId(), item.getStyleId(), item.getRate()))).longValue()) : "";
                        params.put("mrp", applyDiscount(tmp));
                    }
                    break;
            }
        }
        
        BigDecimal val = null;

        BillCalculator calculator = BillCalculator.getInstance();
        // tranRate starts from the line cost with the true flag. When the configuration has an
        // extra rate above 0.0, BillCalculator.roundToStep(extraRate, cost) is added on top.
        // getLineCost must return a non-null value, because add is called on it.
        val = calculator.getLineCost(item.getItemId(), item.getCategoryId(), item.getStyleId(), true);
        if (config.getExtraRate() > 0.0) {
            val = val.add(calculator.roundToStep(config.getExtraRate(), val));
        }
        tmp = formatter.zeroPaddedLong(4, AdcNumberFormatter.getDefault().setAmount(val).longValue());
        params.put("tranRate", tmp);
        
        calculator = BillCalculator.getInstance();
        // purRate uses the line cost with the false flag, formatted by formatter.amountForItemId
        // for this item rather than padded.
        val = calculator.getLineCost(item.getItemId(), item.getCategoryId(), item.getStyleId(), false);
        params.put("purRate", formatter.amountForItemId(item.getItemId(), AdcNumberFormatter.getDefault().setAmount(val)));
        
        // Quantity type 0 prints the configured pack size, 1 the item quantity, and 2 the number
        // of copies. Each is rounded half-up using the item's status value. Any other type leaves
        // "quantity" unset.
        switch (config.getQuantityType()) {
            case 0:
                params.put("quantity", formatter.scaleHalfUp(appState.getItemStatus(item.getItemId()), config.getPackSize()));
                break;
            case 1:
                params.put("quantity", formatter.scaleHalfUp(appState.getItemStatus(item.getItemId()), item.getQuantity()));
                break;
            case 2:
                params.put("quantity", formatter.scaleHalfUp(appState.getItemStatus(item.getItemId()), item.getCopies()));
            default:
                break;
        }

        // With printValue on, the barcode text may be extended. If appendValue is set, a spacer
        // and the whole-number rate are added. For a quantity-type configuration, a spacer and the
        // item's current row number (assigned by createPrintForConfig) are added too. Without
        // printValue only the item description from describeMessageItem is used.
        if (config.isPrintValue()) {
            ItemLookupHelper lookupHelper = ItemLookupHelper.getInstance();
            params.put("barcode", lookupHelper.describeMessageItem(config, item)
                    + (config.isAppendValue() ? ItemLookupHelper.spacer() + ItemLookupHelper.calculateRate(config, item.getItemId(), item.getCategoryId(), item.getStyleId(), item.getRate()).longValue() : "")
                    + (ItemLookupHelper.isQtyType(config) ? ItemLookupHelper.spacer() + item.getRows() : ""));
        } else {
            ItemLookupHelper lookupHelper = ItemLookupHelper.getInstance();
            params.put("barcode", lookupHelper.describeMessageItem(config, item));
        }

        if (config.isShowInvoice()) {
            // A non-null invoiceNo set through setInvoiceNo overrides the item's own invoice
            // number on every label until it is set again.
            params.put("invoiceno", invoiceNo == null ? item.getInvoiceNo() : invoiceNo);
        } else {
            params.put("invoiceno", null);
        }
        // barcodeMrp joins the barcode text and the mrp text with no separator, for templates that
        // encode both in one field.
        params.put("barcodeMrp", params.get("barcode") + String.valueOf(params.get("mrp")));
        params.put("batchQty", config.isShowBatchQty() ? item.getQuantity() : null);
        params.put("config_name", config.isShowItem() ? config.getConfigName() : null);
        // The supplier is null when hidden and "" when the item has no supplier id above zero.
        // Otherwise it is the ledger account name, which requires that account to be in the cache.
        params.put("supplier", config.isShowSupplier() ? item.getSupplierId() > 0L ? appState.getLedgerAccountsById().get(item.getSupplierId()).getName() : "" : null);
        params.put("date", formatter.formatDate(item.getDate()));
        params.put("printValue", config.isPrintValue());
        params.put("printBorder", config.isPrintBorder());
        params.put("printBarcode", config.isPrintBarcode());
        params.put("Item_desc", config.isShowItemDesc() ? ((it.getDescription() != null) ? it.getDescription() : "") : null);
        // printDate is Boolean.TRUE when dates are shown and null otherwise, never FALSE.
        params.put("printDate", config.isShowDate() ? config.isShowDate() : null);
        params.put("compname", config.isShowCompany() ? appState.getCompanyName() : null);
        params.put("compaddress", config.isShowCompany() ? appState.getAddressText() : null);
        params.put("itemType", config.isShowItemType() ? ValueFormatter.typeLabel(item.getCategoryId(), true) : null);
        params.put("itemStyle", config.isShowItemStyle() ? ValueFormatter.styleLabel(item.getStyleId(), true) : null);
        SimpleDateFormat simpleDate = new SimpleDateFormat("yy/MM");
        // The date is formatted as "yy/MM" and removeDate strips the slash, leaving four digits:
        // year then month. It is null when the field is hidden or the item has no date.
        params.put("simpleDate", config.isShowSimpleDate() && item.getDate() != null ? removeDate(simpleDate.format(item.getDate())) : null);
        params.put("item_cmmt", it.getComment() != null ? it.getComment() : "");
        params.put("lot_no", item.getLotNo() != null ? item.getLotNo() : "");
        // With the item line shown, item_type_style comes from formatter.itemLabel with the type
        // and style labels ("" for hidden or unset parts). Otherwise it comes from
        // formatter.formatCodePair of the raw ids, with 0 substituted for a hidden type or style.
        tmp = config.isShowItemLine() ? formatter.itemLabel(item.getItemId(), (config.isShowType() && item.getCategoryId() > 0L ? ValueFormatter.typeLabel(item.getCategoryId(), true) : ""), (config.isShowStyle() && item.getStyleId() > 0L ? ValueFormatter.styleLabel(item.getStyleId(), true) : "")) : formatter.formatCodePair(config.isShowType() ? item.getCategoryId() : 0L, config.isShowStyle() ? item.getStyleId() : 0L);
        params.put("item_type_style", tmp);
        // The type record is fetched from getLinesById and cast to ItemType. Style remarks come
        // from getStylesById. Both require the record to exist when its id is above zero.
        params.put("typeremarks", item.getCategoryId() > 0L ? ((ItemType) appState.getLinesById().get(item.getCategoryId())).getRemarks() : "");
        params.put("styleremarks", item.getStyleId() > 0L ? appState.getStylesById().get(item.getStyleId()).getRemarks() : "");
        // "qty" is the copies count as text, which differs from "quantity": that one follows the
        // configuration's quantity type.
        params.put("qty", formatter.scaleHalfUp(appState.getItemStatus(item.getItemId()), item.getCopies()).toString());

        // Only type 76 gets a month-and-year date ("MM/yyyy") without the day. It is "" when the
        // item has no date and null when dates are hidden.
        if (config.getTypeId() == 76) {
            params.put("date_withOut_dd", config.isShowDate() ? (item.getDate() != null ? new SimpleDateFormat("MM/yyyy").format(item.getDate()) : "") : null);
        }
        if (it != null) {
            Currency currency = ClientDataCache.getInstance().entriesById().get(it.getUnitId());
            params.put("measureUnit", currency != null ? currency.getSymbol() : "");
        }
        return params;
    }

    /**
     * Removes one kind of separator: dots if any are present, else slashes, else dashes. Text
     * containing none of them returns null rather than itself. Null input throws inside the try,
     * so the stack trace is printed and null is returned.
     */
    private static String removeDate(String date) {
        try {
            if (date.contains(".")) {
                return date.replace(".", "");
            } else if (date.contains("/")) {
                return date.replace("/", "");
            } else if (date.contains("-")) {
                return date.replace("-", "");
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * The optional invoice number override for item labels. It is set through setInvoiceNo and
     * read in buildItemLabelParams when invoices are shown.
     */
    private String invoiceNo = null;

    /**
     * Returns the rate text unchanged unless the masking condition below holds, in which case
     * ValueFormatter.applyCodeMask rewrites it with the company discount mask. Because the check
     * reads currentConfig, sticker prints mask only if a configured print with a positive rate id
     * ran earlier on this instance.
     */
    private String applyDiscount(String rate) {

        // Masking is applied only when a non-empty discount mask is set and a current config is set
        // with a positive rate id.
        if (appState.getCompanyInfo().getSettings().getDiscountMask() != null) {
            if (!appState.getCompanyInfo().getSettings().getDiscountMask().isEmpty() && currentConfig != null && currentConfig.getRateId() > 0) {
                return ValueFormatter.applyCodeMask(rate, appState.getCompanyInfo().getSettings().getDiscountMask());
            }
        }
        return rate;
    }

    /**
     * Resolves the folder holding user report files. A blank or null type gives "". "FILE_ADC"
     * maps to a fixed folder, and any other type maps to CustomReps under the netbeans.user system
     * property. A missing folder is created with mkdir, which creates only the last level. The
     * absolute path is returned for getReportPath to append a file name to.
     */
    private static String getReportDirectory(final String type) {
        if (StringUtils.toText(type).trim().isEmpty()) {
            return "";
        }

        File folderPath = switch (type) {
            case "FILE_ADC" -> new File("C:/FileADC");
            default -> new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "CustomReps");
        };
        if (!folderPath.exists()) {
            folderPath.mkdir();
        }
        return folderPath.getAbsolutePath();
    }

    /**
     * Prints one barcode4 label per whole unit of the production entry's quantity; the fraction is
     * dropped by intValue. It needs a batch RateLine for the item, type and style, and shows an
     * error and stops when none exists. Pages of later labels are appended to the first label's
     * print before the viewer opens.
     */
    @SuppressWarnings("unchecked")
    public final void printProductionBarcodes(final ProductionEntry w) {
        try {
            RateLine rateLine;
            HashMap param = new HashMap();

            rateLine = ItemLookupHelper.getInstance().findBatch(w.getItemId(), w.getCategoryId(), w.getStyleId());
            if (rateLine == null) {
                MessageDialogs.showError(appState.getFrame(), "Batch not defined for \n" + formatter.itemDescription(w.getItemId(), w.getCategoryId(), w.getStyleId()));
                return;
            }
            param.put("item", formatter.itemDescription(w.getItemId(), 0L, 0L));
            param.put("type", w.getCategoryId() > 0L ? ValueFormatter.typeLabel(w.getCategoryId(), true) : "");
            param.put("style", w.getStyleId() > 0L ? ValueFormatter.styleLabel(w.getStyleId(), true) : "");
            param.put("remarks", w.getRemarks());
            param.put("quantity", w.getQuantity());
            param.put("invoiceno", w.getInvoiceNo());
            param.put("date", w.getDate());
            Item item = ClientDataCache.getInstance().getItemsById().get(w.getItemId());
            if (item != null) {
                Currency currency = ClientDataCache.getInstance().entriesById().get(item.getUnitId());
                param.put("measureUnit", currency != null ? currency.getSymbol() : "");
            }
            param.put("printValue", true);
            HashMap tmp;
            JasperPrint mainPrint = null;
            for (int i = 0; i < w.getQuantity().intValue(); i++) {
                // Each label gets a shallow copy of the shared map, so only its own "barcode"
                // entry differs between labels.
                tmp = (HashMap) param.clone();
                // The barcode text is "R$", the production code, "#", the batch id (or the batch
                // code when the id is zero or below), "#", then a sequence from 1. For example,
                // quantity 2 with batch id 12 gives "#12#1" and "#12#2" after the production code.
                tmp.put("barcode", "R$" + w.getProductionCode() + "#" + (rateLine.getId() > 0L ? rateLine.getId() : rateLine.getCode()) + "#" + (i + 1));
                JasperReport barReport = new ReportLoader().loadReport("/com/as/report/objects/barcode4.rep");
                JasperPrint tmpPrint = JasperFillManager.fillReport(barReport, tmp);

                if (mainPrint == null) {
                    mainPrint = tmpPrint;
                } else {
                    List<JRPrintPage> tmpPages = tmpPrint.getPages();
                    for (JRPrintPage tmpPage : tmpPages) {
                        mainPrint.addPage(tmpPage);
                    }
                }

            } // end for

            ReportViewer viewer = new ReportViewer(appState.canView("R"), appState.canEdit("R"), mainPrint);
            viewer.setTitle("Production Barcode : www.vendor.example");
            viewer.setVisible(true);
        } catch (JRException ex) {
            ex.printStackTrace();
            MessageDialogs.showInfo(appState.getFrame(), "Error in Production Bar-Coding Format Specified.");
        }
    }

    /**
     * Fills one print for an item under currentConfig, which must already be set. Layout 1 uses a
     * tag sheet, layouts 2, 3, 5, 7, 8 and 10 use a multi-up sheet with the label template as
     * sub-report "rep", and every other layout fills the single label template directly. copies
     * only matters for layout 1.
     */
    private JasperPrint createItemPrint(final BarcodeItem item, int copies) throws JRException {
        JasperReport barReport = null;
        JasperPrint print;
        BitmapCanvasProvider canvas;
        String reportPath = getReportPath(currentConfig);

        switch (currentConfig.getLayoutType()) {
            case 1:
                ItemLookupHelper.getInstance().describeMessageItem(currentConfig, item);
                canvas = createBarcodeCanvas();
                HashMap params = buildItemLabelParams(currentConfig, item, canvas);

                Vector params2 = new Vector();
                barReport = new ReportLoader().loadReport("/com/as/report/objects/TagSheet4X10.rep");
                for (int i = 0; i < copies; i++) {
                    // Each tag-sheet row is a fresh stream of this configuration's label template,
                    // one per copy. For example, copies 5 gives five rows on the TagSheet4X10
                    // sheet, all sharing one parameter map.
                    InputStream tagSheet = ReportLoader.class.getResourceAsStream(reportPath);
                    params2.add(tagSheet);
                }
                ItemDataSource2 itemSource = new ItemDataSource2(this, params2);
                print = JasperFillManager.fillReport(barReport, params, itemSource);
                break;
            case 2:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
                boolean showRate2;
                Vector qtyList = new Vector();

                switch (currentConfig.getLayoutType()) {
                    case 2:
                        barReport = new ReportLoader().loadReport("/com/as/report/objects/MultiBarcode25_50.rep");
                        break;
                    case 3:
                        barReport = new ReportLoader().loadReport("/com/as/report/objects/MultiBarcode107_52.rep");
                        break;
                    case 5:
                        barReport = new ReportLoader().loadReport("/com/as/report/objects/MultiBarcode100_38.rep");
                        break;
                    case 7:
                        barReport = new ReportLoader().loadReport("/com/as/report/objects/MultiBarcode60_40.rep");
                        break;
                    case 8:
                        barReport = new ReportLoader().loadReport("/com/as/report/objects/MultiBarcode30_30_3.rep");
                        break;
                    case 10:
                        barReport = new ReportLoader().loadReport("/com/as/report/objects/MultiBarcode76_38.rep");
                        break;
                    default:
                        break;
                }

                // By default the sheet gets one row per copy, every row being the same item
                // object.
                for (int i = 0; i < item.getCopies().intValue(); i++) {
                    qtyList.add(item);
                }

                // single-column numbered labels on an odd row are paired with a copy of the item
                showRate2 = ItemLookupHelper.getInstance().typeCategory(currentConfig.getTypeId()) == 1
                        && ItemLookupHelper.getInstance().isQtyType(currentConfig) && currentConfig.getLayoutType() != 0 && item.getRows() % 2 != 0;

                // When pairing applies, the row list is replaced by a clone of the item at its
                // current row, followed by the item itself moved to the next row. For example, row
                // 3 gives rows 3 and 4. The clone is taken before the row changes. When the item
                // carries the deletion-request flag (its last row), only the clone is printed.
                // Moving the caller's item row tells createPrintForConfig that the next row is
                // already covered.
                if (showRate2) {
                    qtyList.clear();
                    qtyList.add(ClientUtils.cloneObject(item));
                    if (!item.isDeletionRequest()) {
                        item.setRows(item.getRows() + 1);
                        qtyList.add(item);
                    }
                }

                ItemDataSource multiSource = new ItemDataSource(this, qtyList);
                HashMap param2 = new HashMap();
                // Type ids -1 and -2 name compiled report files on disk, loaded with JRLoader. A
                // failure shows a restart message and rethrows so the caller's catch handles it.
                // All other type ids load bundled resources through ReportLoader.
                if (currentConfig.getTypeId() == -1 || currentConfig.getTypeId() == -2) {
                    try {
                        param2.put("rep", (JasperReport) JRLoader.loadObjectFromFile(getReportPath(currentConfig)));
                    } catch (JRException ex) {
                        MessageDialogs.showError(null, "Barcode Not Found! \n Please Restart the Application.");
                        throw ex;
                    }
                } else {
                    param2.put("rep", new ReportLoader().loadReport(getReportPath(currentConfig)));
                }

                print = JasperFillManager.fillReport(barReport, param2, multiSource);
                break;
            default:
                ItemLookupHelper.getInstance().describeMessageItem(currentConfig, item);
                canvas = createBarcodeCanvas();
                HashMap paramsSingle = buildItemLabelParams(currentConfig, item, canvas);
                // Configurations whose old name is CUSTOM_BARCODE or CUSTOM_BARCODE_CONFIG let
                // BarcodeReportManager supply the report and a replacement parameter map. Keys it
                // leaves null keep the current report (null here) or the built map.
                if (currentConfig.getOldName() != null && (currentConfig.getOldName().equals("CUSTOM_BARCODE") || currentConfig.getOldName().equals("CUSTOM_BARCODE_CONFIG"))) {
                    BarcodeReportManager manager = BarcodeReportManager.getInstance();
                    Map customParams = manager.buildParameters(paramsSingle, true);
                    if (customParams != null) {
                        if (customParams.get("report") != null) {
                            barReport = (JasperReport) customParams.get("report");
                        }
                        if (customParams.get("param") != null) {
                            paramsSingle = (HashMap) customParams.get("param");
                        }
                    }
                } else {
                    if (currentConfig.getTypeId() == -1 || currentConfig.getTypeId() == -2) {
                        try {
                            barReport = (JasperReport) JRLoader.loadObjectFromFile(reportPath);
                        } catch (JRException ex) {
                            MessageDialogs.showError(null, "Barcode Not Found! \n Please Restart the Application.");
                            throw ex;
                        }
                    } else {
                        barReport = new ReportLoader().loadReport(reportPath);
                    }
                }
                print = JasperFillManager.fillReport(barReport, paramsSingle);
                break;
        } // end switch
        return print;
    }

    /**
     * Fills one print for a purchase line under currentConfig, which printPurchaseBarcodes sets
     * first. It mirrors createItemPrint with fewer layouts: 1 is the tag sheet, 2 the 25x50
     * multi-up sheet, and any other layout the single template. Only layout 2 has the disk-file
     * branch for type ids -1 and -2.
     */
    private JasperPrint createPurchasePrint(com.as.common.messages.PurchaseLine message, int copies) throws JRException {
        JasperReport barReport;
        JasperPrint print;
        BitmapCanvasProvider canvas;
        String reportPath = getReportPath(currentConfig);

        switch (currentConfig.getLayoutType()) {
            case 1:
                ItemLookupHelper.getInstance().describeMessageItem(currentConfig, message);
                canvas = createBarcodeCanvas();
                HashMap params = buildPurchaseLabelParams(currentConfig, message, canvas);

                Vector params2 = new Vector();
                barReport = new ReportLoader().loadReport("/com/as/report/objects/TagSheet4X10.rep");
                // This loop runs exactly once, so the tag sheet always gets a single row whatever
                // copies is.
                for (int i = 0; i <= 0; i++) {
                    InputStream tagSheet = ReportLoader.class.getResourceAsStream(reportPath);
                    params2.add(tagSheet);
                }
                ItemDataSource2 itemSource = new ItemDataSource2(this, params2);
                print = JasperFillManager.fillReport(barReport, params, itemSource);
                break;
            case 2:
                Vector qtyList = new Vector();
                barReport = new ReportLoader().loadReport("/com/as/report/objects/MultiBarcode25_50.rep");

                // The multi-up sheet gets one row per whole unit of the line quantity, each row
                // being the same PurchaseLine.
                for (int i = 0; i < message.getQuantity().intValue(); i++) {
                    qtyList.add(message);
                }
                ItemDataSource multiSource = new ItemDataSource(this, qtyList);
                HashMap param2 = new HashMap();
                if (currentConfig.getTypeId() == -1 || currentConfig.getTypeId() == -2) {
                    try {
                        param2.put("rep", (JasperReport) JRLoader.loadObjectFromFile(getReportPath(currentConfig)));
                    } catch (JRException ex) {
                        MessageDialogs.showError(null, "Barcode Not Found! \n Please Restart the Application.");
                        throw ex;
                    }
                } else {
                    param2.put("rep", new ReportLoader().loadReport(getReportPath(currentConfig)));
                }

                print = JasperFillManager.fillReport(barReport, param2, multiSource);
                break;
            default:
                ItemLookupHelper.getInstance().describeMessageItem(currentConfig, message);
                canvas = createBarcodeCanvas();
                HashMap paramsSingle = buildPurchaseLabelParams(currentConfig, message, canvas);

                barReport = new ReportLoader().loadReport(reportPath);
                print = JasperFillManager.fillReport(barReport, paramsSingle);
                break;
        }
        return print;
    }

    /** PurchaseTopComponent's print(labels, barcode print mode) = printItemBarcodes. */
    public final void print(final Vector items, final int module) {
        printItemBarcodes(items, module);
    }

    @SuppressWarnings("unchecked")
    public final void printItemBarcodes(final Vector items, final int module) {
        try {
            BarCodeConfigMessage config;
            Vector group;

            JasperPrint groupPrintMain = null;
            JasperPrint groupPrint;
            HashMap configGroups = new HashMap();
            for (int i = 0; i < items.size(); i++) {
                config = null;
                BarcodeItem item = (BarcodeItem) items.elementAt(i);
                if (module == 6 || module == 9 || module == 4) {
                    RateLine rateLine;
                    rateLine = ItemLookupHelper.getInstance().findBatch(item.getItemId(), item.getCategoryId(), item.getStyleId());
                    if (rateLine != null) {
                        config = ItemLookupHelper.findItemByName(rateLine.getConfigName());
                    }
                } else if (module == 5 || module == 1) {
                    Item it = appState.getItemsById().get(item.getItemId());
                    // For modules 5 and 1 the item must be in the cache, since its barcode
                    // configuration name is read directly.
                    config = ItemLookupHelper.findItemByName(it.getBarcodeConfigName());
                }
                if (config == null) {
                    MessageDialogs.showError(appState.getFrame(), "Barcode Configuration not defined for \n" + formatter.itemDescription(item.getItemId(), item.getCategoryId(), item.getStyleId()));
                } else {
                    // The group vector is fetched by the configuration's group key or started
                    // fresh, and put back each time. Items with the same key end up in one list,
                    // in their original order.
                    if ((group = (Vector) configGroups.get(config.getGroupKey())) == null) {
                        group = new Vector();
                    }
                    group.add(item);
                    configGroups.put(config.getGroupKey(), group);
                } // end if
            } // end for

            // Groups come out in HashMap order, so the viewer shows groups in no fixed order.
            // Items keep their order inside a group. Each group's configuration is looked up again
            // by key, and its pages are appended to the first group's print.
            for (Object obj : configGroups.entrySet()) {
                Map.Entry entry = (Map.Entry) obj;
                // The map key is unboxed to long, so getGroupKey must yield a Long.
                long confKey = (long) entry.getKey();
                Vector configItems = (Vector) entry.getValue();

                groupPrint = createPrintForConfig(configItems, ItemLookupHelper.getInstance().findItemById(confKey, false));
                if (groupPrintMain == null) {
                    groupPrintMain = groupPrint;
                } else if (groupPrint != null) {
                    List<JRPrintPage> tmpPages = groupPrint.getPages();
                    for (JRPrintPage tmpPage : tmpPages) {
                        groupPrintMain.addPage(tmpPage);
                    }
                }
            }

            // The viewer opens only when at least one group produced a print.
            if (groupPrintMain != null) {
                ReportViewer viewer = new ReportViewer(appState.canView("R"), appState.canEdit("R"), groupPrintMain);
                viewer.setTitle("BarCode Generation : www.vendor.example");
                viewer.setVisible(true);
            }

        } catch (JRException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    @SuppressWarnings("unchecked")
    private JasperPrint createPrintForConfig(Vector itemsList, BarCodeConfigMessage config) throws JRException {
        JasperPrint mainPrint = null;
        JasperPrint print;
        BigDecimal quantity;
        this.currentConfig = config;

        if (currentConfig.getLayoutType() == 2 || currentConfig.getLayoutType() == 3
                || currentConfig.getLayoutType() == 4 || currentConfig.getLayoutType() == 5
                || currentConfig.getLayoutType() == 6 || currentConfig.getLayoutType() == 7
                || currentConfig.getLayoutType() == 8 || currentConfig.getLayoutType() == 9
                || currentConfig.getLayoutType() == 10) {
            JasperReport barReport = null;
            // Layout 2 has no case of its own and gets the 25x50 sheet through default.
            switch (currentConfig.getLayoutType()) {
                case 3:
                    barReport = new ReportLoader().loadReport("/com/as/report/objects/MultiBarcode107_52.rep");
                    break;
                case 4:
                    barReport = new ReportLoader().loadReport("/com/as/report/objects/MultiBarcode100_25_3.rep");
                    break;
                case 5:
                    barReport = new ReportLoader().loadReport("/com/as/report/objects/MultiBarcode100_38.rep");
                    break;
                case 6:
                    barReport = new ReportLoader().loadReport("/com/as/report/objects/MultiBarcode35_60.rep");
                    break;
                case 7:
                    barReport = new ReportLoader().loadReport("/com/as/report/objects/MultiBarcode60_40.rep");
                    break;
                case 8:
                    barReport = new ReportLoader().loadReport("/com/as/report/objects/MultiBarcode30_30_3.rep");
                    break;
                case 9:
                    barReport = new ReportLoader().loadReport("/com/as/report/objects/MultiBarcode100_60.rep");
                    break;
                case 10:
                    barReport = new ReportLoader().loadReport("/com/as/report/objects/MultiBarcode76_38.rep");
                    break;
                default:
                    barReport = new ReportLoader().loadReport("/com/as/report/objects/MultiBarcode25_50.rep");
                    break;
            }

            Vector qtyList = new Vector();
            for (int i = 0; i < itemsList.size(); i++) {
                BarcodeItem item = (BarcodeItem) itemsList.elementAt(i);
                // Each item is cloned, so the row numbers and deletion flags set below do not
                // reach the caller's items.
                item = ClientUtils.cloneObject(item);
                quantity = ValueFormatter.nonNullAmount(item.getCopies());

                if (ItemLookupHelper.getInstance().isQtyType(currentConfig)) {
                    // For numbered labels the copies are divided into packs and rounded up, so 10
                    // copies with pack size 4 gives 3 loop passes.
                    if (config.getPackSize().doubleValue() > 1.0) {
                        quantity = quantity.divide(config.getPackSize(), 0, RoundingMode.UP);
                    }
                    // Whatever the copies and pack size, at least one numbered label is printed.
                    if (quantity.doubleValue() < 1.0) {
                        quantity = BigDecimal.ONE;
                    }
                    // Holds the row already printed as the second half of a pair, or -1 when the
                    // last print covered only its own row.
                    int pairedRow = -1;
                    for (int qty = 0; qty < quantity.intValue(); qty++) {
                        item.setRows(startRow + qty);
                        // Only the last row gets the deletion-request flag. createItemPrint then
                        // does not pair it with a row that does not exist. For example, 3 labels
                        // flag the row at qty 2, and a single label flags its only row.
                        if (quantity.doubleValue() == 1.0) {
                            item.setDeletionRequest(true);
                        } else if (quantity.intValue() - 1 == qty) {
                            item.setDeletionRequest(true);
                        }

                        // A row starts a print unless createItemPrint already paired it with the
                        // preceding row. Example: startRow 1 and 4 labels on a paired layout gives
                        // prints for rows 1 and 3.
                        if (item.getRows() != pairedRow) {
                            print = createItemPrint(item, 1);
                            // createItemPrint advances the row when it appends the following row.
                            pairedRow = item.getRows() != startRow + qty ? item.getRows() : -1;
                            if (print != null) {
                                if (mainPrint == null) {
                                    mainPrint = print;
                                } else {
                                    // Only the first page of each numbered print is appended, one
                                    // page per print.
                                    mainPrint.addPage(print.getPages().get(0));
                                }
                            } // end if
                        } // end if
                    } // end for
                } else if (config.getQuantityType() == 2) {
                    // Quantity type 2 adds each item as a single sheet row, whatever its copies.
                    qtyList.add(item);
                } else {
                    // Other quantity types turn copies into rows. Copies are divided by the pack
                    // size (six decimals, rounded up, at least 1) when the pack is above 1, then
                    // by typeCategory of the type id, rounded up to a whole number and at least 1.
                    // For example, 10 copies with pack 4 and category 2 gives 2.5, then 1.25, so 2
                    // rows.
                    if (config.getPackSize().doubleValue() > 1.0
                            && (quantity = quantity.divide(config.getPackSize(), 6, RoundingMode.UP)).doubleValue() < 1.0) {
                        quantity = BigDecimal.ONE;
                    }
                    quantity = quantity.divide(new BigDecimal(ItemLookupHelper.getInstance().typeCategory(config.getTypeId())), 0, RoundingMode.UP);
                    if (quantity.doubleValue() < 1.0) {
                        quantity = BigDecimal.ONE;
                    }
                    for (int qty = 0; qty < quantity.intValue(); qty++) {
                        qtyList.add(item);
                    }
                }
            }

            // The sheet is filled only for non-numbered configurations. For numbered ones
            // mainPrint already holds the per-row prints built above.
            if (!ItemLookupHelper.getInstance().isQtyType(currentConfig)) {
                ItemDataSource itemSource = new ItemDataSource(this, qtyList);
                HashMap param2 = new HashMap();
                if (currentConfig.getTypeId() == -1 || currentConfig.getTypeId() == -2) {
                    try {
                        param2.put("rep", (JasperReport) JRLoader.loadObjectFromFile(getReportPath(config)));
                    } catch (JRException ex) {
                        MessageDialogs.showError(null, "Barcode Not Found! \n Please Restart the Application.");
                        throw ex;
                    }
                } else {
                    param2.put("rep", new ReportLoader().loadReport(getReportPath(config)));
                }
                mainPrint = JasperFillManager.fillReport(barReport, param2, itemSource);
            }

        } else {

            // For layouts outside 2 to 10 the items are not cloned, so row numbers set here stay
            // on the caller's items.
            for (int i = 0; i < itemsList.size(); i++) {
                BarcodeItem item = (BarcodeItem) itemsList.elementAt(i);

                quantity = ValueFormatter.nonNullAmount(item.getCopies());
                // Numbered labels print one page per copy, rows counting up from startRow. There
                // is no pack-size division here: 3 copies give rows startRow to startRow plus 2,
                // with fewer than one copy treated as one.
                if (ItemLookupHelper.getInstance().isQtyType(config)) {
                    if (quantity.doubleValue() < 1.0) {
                        quantity = BigDecimal.ONE;
                    }
                    for (int qty = 0; qty < quantity.intValue(); qty++) {
                        item.setRows(startRow + qty);
                        print = createItemPrint(item, 1);
                        if (print != null) {
                            if (mainPrint == null) {
                                mainPrint = print;
                            } else {
                                mainPrint.addPage(print.getPages().get(0));
                            }
                        } // end if
                    } // end for
                } else {
                    // This branch counts labels with the same pack-size and typeCategory division
                    // as the multi-up path, including the minimum of 1.
                    if (config.getPackSize().doubleValue() > 1.0
                            && (quantity = quantity.divide(config.getPackSize(), 6, RoundingMode.UP)).doubleValue() < 1.0) {
                        quantity = BigDecimal.ONE;
                    }
                    quantity = quantity.divide(new BigDecimal(ItemLookupHelper.getInstance().typeCategory(config.getTypeId())), 0, RoundingMode.UP);
                    if (quantity.doubleValue() < 1.0) {
                        quantity = BigDecimal.ONE;
                    }

                    long to = 0L;
                    // The tag-sheet layout 1 receives the full label count in one print. That
                    // print carries its copies itself, so only its first page is appended. Later
                    // items skip the shared checks below, and the last one returns right away.
                    if (config.getLayoutType() == 1) {
                        // The computed label count goes in as copies, so the tag-sheet print gets
                        // that many template rows.
                        print = createItemPrint(item, quantity.intValue());
                        if (mainPrint == null) {
                            mainPrint = print;
                            continue;
                        }
                        mainPrint.addPage(print.getPages().get(0));
                        if (i == itemsList.size() - 1) {
                            return mainPrint;
                        }
                        continue;
                    } else {
                        print = createItemPrint(item, 1);
                    }

                    // A null print shows "No data to print." and returns null, so pages built for
                    // earlier items are not shown.
                    if (print == null) {
                        MessageDialogs.showError(null, "No data to print.");
                        return null;
                    }
                    // For a non-zero quantity type each item contributes one page, the first
                    // item's print becoming the main print. For quantity type 0 the same first
                    // page is added once per computed label. For example, 3 labels give the print
                    // itself plus two appended copies of its first page.
                    if (config.getQuantityType() != 0) {
                        if (i == 0) {
                            mainPrint = print;
                        } else {
                            mainPrint.addPage(print.getPages().get(0));
                        }
                    } else {
                        for (; to < quantity.longValue(); to++) {
                            if (mainPrint == null) {
                                mainPrint = print;
                            } else {
                                mainPrint.addPage(print.getPages().get(0));
                            }
                        } // end for
                    } // end if
                } // end if
            } // end for
        }
        return mainPrint;
    }

    /**
     * The value stays in force for all later item labels on this instance until it is set again,
     * including to null.
     */
    public final void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    /** = printBarcodesForConfig (004 EntryDialog: the selected rows with the template of the chosen layout). */
    public final void print(Vector items, BarCodeConfigMessage config) {
        printBarcodesForConfig(items, config);
    }

    /**
     * Prints every item under the one given configuration, without the per-item configuration
     * lookup and grouping of printItemBarcodes. The viewer opens only if createPrintForConfig
     * returned a print.
     */
    public final void printBarcodesForConfig(Vector items, BarCodeConfigMessage config) {
        try {
            JasperPrint groupPrint;

            groupPrint = createPrintForConfig(items, config);

            if (groupPrint != null) {
                ReportViewer viewer = new ReportViewer(appState.canView("R"), appState.canEdit("R"), groupPrint);
                viewer.setTitle("BarCode Generation : www.vendor.example");
                viewer.setVisible(true);
            }

        } catch (JRException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * Prints purchase-line labels with one shared quantity for every line. It stores purchaseItems
     * and currentConfig first, because buildPurchaseLabelParams and applyDiscount read them during
     * the fill. Any exception is caught and logged, and then no viewer opens.
     */
    public final void printPurchaseBarcodes(Vector items, BarCodeConfigMessage config, BigDecimal quantity, Vector purchaseItems) {
        JasperPrint print = null;
        try {
            this.purchaseItems = purchaseItems;

            this.currentConfig = config;
            JasperPrint mainPrint = null;

            if (this.currentConfig.getLayoutType() != 2) {
                for (int i = 0; i < items.size(); i++) {
                    com.as.common.messages.PurchaseLine item = (com.as.common.messages.PurchaseLine) items.elementAt(i);
                    // Label count equals quantity divided by the pack size (six decimals, up, at
                    // least 1), then divided by typeCategory (whole, up, at least 1). For example,
                    // quantity 12 with pack 1 and category 2 gives 6 pages under quantity type 0.
                    BigDecimal itemQty = ValueFormatter.nonNullAmount(quantity);
                    if (config.getPackSize().doubleValue() > 1.0
                            && (itemQty = itemQty.divide(config.getPackSize(), 6, RoundingMode.UP)).doubleValue() < 1.0) {
                        itemQty = BigDecimal.ONE;
                    }
                    BigDecimal labels = itemQty.divide(new BigDecimal(ItemLookupHelper.getInstance().typeCategory(config.getTypeId())), 0, RoundingMode.UP);
                    if (labels.doubleValue() < 1.0) {
                        labels = BigDecimal.ONE;
                    }
                    long to = 0L;
                    print = createPurchasePrint(item, 1);

                    if (print == null) {
                        MessageDialogs.showError(null, "No data to print.");
                        return;
                    }
                    if (config.getQuantityType() != 0) {
                        if (i == 0) {
                            mainPrint = print;
                        } else {
                            mainPrint.addPage(print.getPages().get(0));
                        }
                    } else {
                        for (; to < labels.longValue(); to++) {
                            if (mainPrint == null) {
                                mainPrint = print;
                            } else {
                                mainPrint.addPage(print.getPages().get(0));
                            }
                        } // end for
                    } // end if
                } // end for

            } else {

                // Layout 2 repeats each line quantity.intValue() times on the 25x50 sheet without
                // the pack and typeCategory division used above. Unlike the other paths, the
                // sub-report always loads through ReportLoader.
                Vector qtyList = new Vector();
                JasperReport barReport = new ReportLoader().loadReport("/com/as/report/objects/MultiBarcode25_50.rep");

                for (int i = 0; i < items.size(); i++) {
                    com.as.common.messages.PurchaseLine item = (com.as.common.messages.PurchaseLine) items.elementAt(i);
                    for (int qty = 0; qty < quantity.intValue(); qty++) {
                        qtyList.add(item);
                    }
                }
                PurchaseItemDataSource itemSource = new PurchaseItemDataSource(this, qtyList);
                HashMap param2 = new HashMap();
                param2.put("rep", new ReportLoader().loadReport(getReportPath(config)));
                mainPrint = JasperFillManager.fillReport(barReport, param2, itemSource);
            }
            ReportViewer viewer = new ReportViewer(appState.canView("R"), appState.canEdit("R"), mainPrint);
            viewer.setTitle("BarCode Generation : www.vendor.example");
            viewer.setVisible(true);
        } catch (Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * Returns a new canvas on every call, so labels never share image state. The Code128 object
     * created here is not kept.
     */
    public static BitmapCanvasProvider createBarcodeCanvas() {
        BitmapCanvasProvider canvas;
        new Code128();
        canvas = new BitmapCanvasProvider(150, 12, false, 0);
        return canvas;
    }

    /**
     * Maps the configuration's type id to its label template. Several ids share one file (1 and 6
     * both give barcode3 in one case), and any unlisted id falls back to barcode1. Ids -1 and -2
     * resolve to files on disk instead of bundled resources.
     */
    private String getReportPath(BarCodeConfigMessage config) {
        switch (config.getTypeId()) {
            case 1:
                return "/com/as/report/objects/barcode1.rep";
            case 2:
                return "/com/as/report/objects/barcode2.rep";
            case 3:
                return "/com/as/report/objects/barcode3.rep";
            case 4:
                return "/com/as/report/objects/barcode4.rep";
            case 5:
                return "/com/as/report/objects/barcode5.rep";
            case 6:
                return "/com/as/report/objects/barcode3.rep";
            case 7:
                return "/com/as/report/objects/barcode3_25X50.rep";
            case 8:
                return "/com/as/report/objects/barcode7.rep";
            case 9:
                return "/com/as/report/objects/barcode3_(2).rep";
            case 10:
                return "/com/as/report/objects/barcode4_(2).rep";
            case 11:
                return "/com/as/report/objects/barcode5_(2).rep";
            case 12:
                return "/com/as/report/objects/barcode6_(2).rep";
            case 13:
                return "/com/as/report/objects/barcode70_40(2).rep";
            case 14:
                return "/com/as/report/objects/barcode7_(2).rep";
            case 15:
                return "/com/as/report/objects/barcode_8_(2).rep";
            case 16:
                return "/com/as/report/objects/barcode35_85.rep";
            case 17:
                return "/com/as/report/objects/barcode50_75.rep";
            case 18:
                return "/com/as/report/objects/barcode_9_(2).rep";
            case 19:
                return "/com/as/report/objects/barcode_10_(2).rep";
            case 20:
                return "/com/as/report/objects/barcode_11_25X50.rep";
            case 21:
                return "/com/as/report/objects/barcode_12(2).rep";
            case 22:
                return "/com/as/report/objects/barcode50_75(2).rep";
            case 23:
                return "/com/as/report/objects/barcode100_38(2).rep";
            case 24:
                return "/com/as/report/objects/barcode13_(2).rep";
            case 25:
                return "/com/as/report/objects/barcode14_(2).rep";
            case 26:
                return "/com/as/report/objects/barcode_9_(2)_Single.rep";
            case 27:
                return "/com/as/report/objects/barcode_15_(2).rep";
            case 28:
                return "/com/as/report/objects/barcode16_(2).rep";
            case 29:
                return "/com/as/report/objects/barcode_32_70.rep";
            case 30:
                return "/com/as/report/objects/barcode17_(2).rep";
            case 31:
                return "/com/as/report/objects/barcode_15_(2)_Single.rep";
            case 32:
                return "/com/as/report/objects/barcode38_50(2).rep";
            case 33:
                return "/com/as/report/objects/barcode18_(2).rep";
            case 34:
                return "/com/as/report/objects/barcode_19_(2).rep";
            case 35:
                return "/com/as/report/objects/barcode20_(2).rep";
            case 36:
                return "/com/as/report/objects/barcode21_(2).rep";
            case 37:
                return "/com/as/report/objects/barcode_9_(2)_Single_date.rep";
            case 38:
                return "/com/as/report/objects/barcode_15_(2)WithOut_Mrp.rep";
            case 39:
                return "/com/as/report/objects/barcode_100_(50).rep";
            case 40:
                return "/com/as/report/objects/barcode_100_(38)_cc.rep";
            case 41:
                return "/com/as/report/objects/barcode_22_(2).rep";
            case 42:
                return "/com/as/report/objects/barcode100_38(2)_unit.rep";
            case 43:
                return "/com/as/report/objects/barcode100_38_(2)_horizontal.rep";
            case 44:
                return "/com/as/report/objects/our_price_Single_format.rep";
            case 45:
                return "/com/as/report/objects/barcode23_(2).rep";
            case 46:
                return "/com/as/report/objects/our_price_format_neg.rep";
            case 47:
                return "/com/as/report/objects/barcode24_(2).rep";
            case 48:
                return "/com/as/report/objects/barcode_32_70_Desc.rep";
            case 49:
                return "/com/as/report/objects/barcode25_(2).rep";
            case 50:
                return "/com/as/report/objects/barcode26_(2).rep";
            case 51:
                return "/com/as/report/objects/barcode50_30_(2).rep";
            case 52:
                return "/com/as/report/objects/barcode27_(2).rep";
            case 53:
                return "/com/as/report/objects/set50_38_2.rep";
            case 54:
                return "/com/as/report/objects/barcode25_33_3.rep";
            case 55:
                return "/com/as/report/objects/barcode35_85with_mrp.rep";
            case 56:
                return "/com/as/report/objects/barcode_100_(50)with_date.rep";
            case 57:
                return "/com/as/report/objects/barcode35_75.rep";
            case 58:
                return "/com/as/report/objects/barcode100_38(2)_ArtNo.rep";
            case 59:
                return "/com/as/report/objects/barcode13_(2)_Single.rep";
            case 60:
                return "/com/as/report/objects/barcode25_75.rep";
            case 61:
                return "/com/as/report/objects/barcode28_(2).rep";
            case 62:
                return "/com/as/report/objects/barcode_29_(2).rep";
            case 63:
                return "/com/as/report/objects/barcode30_(2).rep";
            case 64:
                return "/com/as/report/objects/barcode_32_70_withQty.rep";
            case 65:
                return "/com/as/report/objects/barcode50_30_(2)_BigType.rep";
            case 66:
                return "/com/as/report/objects/barcode_32_70_remarks.rep";
            case 67:
                return "/com/as/report/objects/barcode_31_Single.rep";
            case 68:
                return "/com/as/report/objects/barcode_100_(38)_WithConfigName.rep";
            case 69:
                return "/com/as/report/objects/barcode13_(2)_MRPSingle.rep";
            case 70:
                return "/com/as/report/objects/barcode_33_(2).rep";
            case 71:
                return "/com/as/report/objects/barcode_34_(2).rep";
            case 72:
                return "/com/as/report/objects/barcode23_(2)_Single.rep";
            case 73:
                return "/com/as/report/objects/barcode_35_Single.rep";
            case 74:
                return "/com/as/report/objects/barcode_36_(2).rep";
            case 75:
                return "/com/as/report/objects/barcode35_75_Art_No.rep";
            case 76:
                return "/com/as/report/objects/barcode_37_(2).rep";
            // The disk path is the report folder, a backslash, the configuration name made
            // file-safe by StringUtils.toSafeFileName, and ".rep". Callers load these with
            // JRLoader.loadObjectFromFile rather than ReportLoader.
            case -2:
                return getReportDirectory("FILE_ADC") + "\\" + StringUtils.toSafeFileName(config.getConfigName()) + ".rep";
            case -1:
                return getReportDirectory("USER_DIR") + "\\" + StringUtils.toSafeFileName(config.getConfigName()) + ".rep";
            case 77:
                return "/com/as/report/objects/barcode_38_Single.rep";
            case 78:
                return "/com/as/report/objects/barcode_32_70_remarks_Single.rep";
            case 79:
                return "/com/as/report/objects/barcode39_(2)_Single.rep";
            case 80:
                return "/com/as/report/objects/barcode_35_70_Big_Item.rep";
            case 81:
                return "/com/as/report/objects/barcode_100_75.rep";
            case 82:
                return "/com/as/report/objects/barcode35_75With_Type_Remarks.rep";
            case 83:
                return "/com/as/report/objects/barcode_40_70_(2).rep";
            case 84:
                return "/com/as/report/objects/barcode_35_70_Big_ItemTypeStyle.rep";
            case 85:
                return "/com/as/report/objects/barcode_35(2).rep";
            case 86:
                return "/com/as/report/objects/barcode_100_(38)_cc_single.rep";
            case 87:
                return "/com/as/report/objects/barcode_40_Single.rep";
            case 88:
                return "/com/as/report/objects/barcode_50_38_Single.rep";
            case 89:
                return "/com/as/report/objects/barcode_35_60_Single.rep";
            case 90:
                return "/com/as/report/objects/barcode_50_38_Single_config.rep";
            case 91:
                return "/com/as/report/objects/barcode_65_100_Single.rep";
            case 92:
                return "/com/as/report/objects/barcode23_(2)_Single_comp.rep";
            case 93:
                return "/com/as/report/objects/barcode_41_Single.rep";
            case 94:
                return "/com/as/report/objects/barcode35_75_Art_No(LOT).rep";
            case 95:
                return "/com/as/report/objects/barcode_35_70_Big_Remarks.rep";
            case 96:
                return "/com/as/report/objects/barcode70_40(2)_Remarks.rep";
            case 97:
                return "/com/as/report/objects/barcode_100_(38)_97.rep";
            case 98:
                return "/com/as/report/objects/barcode_33_(2)_Single.rep";
            case 99:
                return "/com/as/report/objects/barcode23_(2)_Sing_Simple.rep";
            case 100:
                return "/com/as/report/objects/barcode_38_(2).rep";
            case 101:
                return "/com/as/report/objects/set50_38_2Art_no.rep";
            case 102:
                return "/com/as/report/objects/barcode_30_30.rep";
            case 103:
                return "/com/as/report/objects/barcode_42_2.rep";
            case 104:
                return "/com/as/report/objects/barcode_70_40_Single.rep";
            case 105:
                return "/com/as/report/objects/barcode_44_Single.rep";
            case 106:
                return "/com/as/report/objects/barcode_45_Single.rep";
            case 107:
                return "/com/as/report/objects/barcode_46_Single.rep";
            case 108:
                return "/com/as/report/objects/set50_38_2Art_no(2).rep";
            case 109:
                return "/com/as/report/objects/barcode50_30_(2)_BigType_10.rep";   
            case 110:
                return "/com/as/report/objects/barcode_38_70_Single.rep"; 
            case 111:
                return "/com/as/report/objects/barcode_42_3.rep"; 
            case 112:
                return "/com/as/report/objects/barcode_42_4_Single.rep"; 
            case 113:
                return "/com/as/report/objects/barcode35_75_item_Desc.rep"; 
            case 114:
                return "/com/as/report/objects/barcode_50_38_remarks.rep"; 
            case 115:
                return "/com/as/report/objects/barcode_42_typeremark.rep"; 
            case 116:
                return "/com/as/report/objects/barcode_70_40_47single.rep"; 
            case 117:
                return "/com/as/report/objects/barcode_42_4.rep"; 
            case 118:
                return "/com/as/report/objects/barcode_36_Singl.rep"; 
            case 119:
                return "/com/as/report/objects/barcode50_38(2)ITS_CompInfo.rep"; 
            case 120:
                return "/com/as/report/objects/barcode70_40(2)_ItemDesc.rep"; 
            case 121:
                return "/com/as/report/objects/barcode29.rep"; 
            case 122:
                return "/com/as/report/objects/barcode_50_50.rep"; 
            case 123:
                return "/com/as/report/objects/barcode_35_Single_remarks.rep"; 
            case 124:
                return "/com/as/report/objects/set50_38_2_remarks.rep"; 
            case 125:
                return "/com/as/report/objects/barcode_38_70_Without_Title.rep";    
            case 126:
                return "/com/as/report/objects/barcode_35_70_Item_Type.rep";   
            case 127:
                return "/com/as/report/objects/barcode_70_40_47single_configuration.rep";   
            case 128:
                return "/com/as/report/objects/barcode75_50.rep"; 
            case 129:
                return "/com/as/report/objects/set50_38_2_Item_desc.rep"; 
            case 130:
                return "/com/as/report/objects/barcode_42_5.rep"; 
            case 131:
                return "/com/as/report/objects/barcode_8_(2)_with supplier.rep"; 
            case 132:
                return "/com/as/report/objects/barcode_36_Single_Art.rep";
            case 133:
                return "/com/as/report/objects/barcode_38_(2)_Config.rep"; 
            case 134:
                return "/com/as/report/objects/barcode24_single.rep"; 
            case 135:
                return "/com/as/report/objects/barcode_50_75_Single.rep"; 
            case 136:
                return "/com/as/report/objects/barcode_60_40_Single.rep";
            case 137:
                return "/com/as/report/objects/barcode_38_70_SingleRemarks.rep";
            case 138:
                return "/com/as/report/objects/barcode_45_60_(2).rep";
            case 139:
                return "/com/as/report/objects/barcode35_70_Horizontal.rep";
            case 140:
                return "/com/as/report/objects/barcode_100_75_Single.rep";
            case 141:
                return "/com/as/report/objects/barcode_45_55_(2).rep";
            case 142:
                return "/com/as/report/objects/barcode_40_75_Single.rep";
            case 143:
                return "/com/as/report/objects/barcode_40_100_Single.rep";
            case 144:
                return "/com/as/report/objects/barcode_45_75_Single_Remarks.rep";   
            case 145:
                return "/com/as/report/objects/barcode_50_65_Single_Remarks.rep";       
            case 146:
                return "/com/as/report/objects/barcode_50_60_Single_Remarks.rep";  
            default:
                return "/com/as/report/objects/barcode1.rep";
        }
    }

    @SuppressWarnings("unchecked")
    public final void printPurchaseDetails(Vector details) {
        try {
            if (appState.getCompanyInfo().getSettings().getStickerLayout() > 0) {
                JasperPrint groupPrint = null;
                if (!details.isEmpty()) {
                    for (int i = 0; i < details.size(); i++) {
                        BarcodeItem item = (BarcodeItem) details.elementAt(i);
                        if (groupPrint == null) {
                            groupPrint = printPurchaseItem(item);
                        } else if (groupPrint != null) {
                            groupPrint.addPage(printPurchaseItem(item).getPages().get(0));
                        }
                    } // end for
                }
                ReportViewer viewer = new ReportViewer(appState.canView("R"), appState.canEdit("R"), groupPrint);
                viewer.setTitle("Purchase Item Details : www.vendor.example");
                viewer.setVisible(true);
            } else {
                MessageDialogs.showInfo(appState.getFrame(), "No Bar-Coding Format Specified.");
            } // end if
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private JasperPrint printPurchaseItem(BarcodeItem item) {
        try {
            HashMap params = new HashMap();
            params.put("item", formatter.itemDescription(item.getItemId(), 0L, 0L));
            params.put("type", item.getCategoryId() > 0L ? ValueFormatter.typeLabel(item.getCategoryId(), true) : "");
            params.put("style", item.getStyleId() > 0L ? ValueFormatter.styleLabel(item.getStyleId(), true) : "");
            params.put("remarks", item.getRemarks());

            // The barcode is "P$" followed by the item's barcode value as masked by
            // ItemLookupHelper.maskBarcodeValue.
            params.put("barcode", "P$" + ItemLookupHelper.getInstance().maskBarcodeValue(item.getBarcodeValue()));
            // The rate's longValue (fraction dropped) goes through zeroPaddedLong with 4, then the
            // discount mask when it applies.
            params.put("mrp", applyDiscount(formatter.zeroPaddedLong(4, item.getRate().longValue()).toString()));
            params.put("quantity", item.getQuantity());
            params.put("supplier", appState.getLedgerAccountsById().get(item.getSupplierId()).getName());
            params.put("invoiceno", item.getInvoiceNo());
            params.put("date", item.getDate());

            Item it = ClientDataCache.getInstance().getItemsById().get(item.getItemId());
            if (it != null) {
                Currency currency = ClientDataCache.getInstance().entriesById().get(it.getUnitId());
                params.put("measureUnit", currency != null ? currency.getSymbol() : "");
            }

            params.put("printValue", true);
            JasperReport barReport = null;
            switch (appState.getCompanyInfo().getSettings().getStickerLayout()) {
                case 1:
                    barReport = new ReportLoader().loadReport("/com/as/report/objects/barcode1.rep");
                    break;
                case 2:
                    barReport = new ReportLoader().loadReport("/com/as/report/objects/barcode2.rep");
                    break;
                case 3:
                    barReport = new ReportLoader().loadReport("/com/as/report/objects/barcode3.rep");
                    break;
                case 4:
                    barReport = new ReportLoader().loadReport("/com/as/report/objects/barcode4.rep");
                    break;
            }
            JasperPrint print = JasperFillManager.fillReport(barReport, params);
            return print;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Repeats each item qty times in input order, so items A and B with qty 2 print A, A, B, B.
     * Each copy is filled separately and its first page appended. A qty of zero or below gives an
     * empty list, a null print, and no viewer.
     */
    public final void printStickers(Vector items, int qty) {
        JasperPrint print;

        Vector list = (Vector) items.stream()
                .flatMap(item -> IntStream.range(0, qty).mapToObj(i -> item))
                .collect(Collectors.toCollection(Vector::new));

        JasperPrint mainPrint = null;
        for (int i = 0; i < list.size(); i++) {
            print = createStickerPrint((BarcodeItem) list.elementAt(i));
            if (mainPrint == null) {
                mainPrint = print;
            } else {
                mainPrint.addPage(print.getPages().get(0));
            }
        }
        showPrint(mainPrint);
    }

    /**
     * A null print opens nothing, so callers can pass the result of an empty run.
     */
    private void showPrint(JasperPrint print) {
        if (print != null) {
            ReportViewer viewer = new ReportViewer(appState.canView("R"),
                    appState.canEdit("R"), print);
            viewer.setTitle("BarCode Generation : www.vendor.example");
            viewer.setVisible(true);
        }
    }

    @SuppressWarnings("unchecked")
    private JasperPrint createStickerPrint(BarcodeItem item) {
        try {
            JasperReport barReport = new ReportLoader().loadReport("/com/as/report/objects/barcode_Sticker.rep");

            HashMap params = buildStickerParams(item);
            Vector params2 = new Vector(1);
            params2.add(item);
            StickerDataSource itemSource = new StickerDataSource(this, params2);
            JasperPrint print = JasperFillManager.fillReport(barReport, params, itemSource);
            return print;
        } catch (JRException ex) {
            Exceptions.printStackTrace(ex);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private HashMap buildStickerParams(BarcodeItem item) {
        HashMap params = new HashMap();
        Item it = appState.getItemsById().get(item.getItemId());
        params.put("item", it != null ? it.getName() : "");
        params.put("type", item.getCategoryId() > 0L ? ((ItemType) appState.getLinesById().get(item.getCategoryId())).getName() : "");
        params.put("style", item.getStyleId() > 0L ? appState.getStylesById().get(item.getStyleId()).getName() : "");
        params.put("Item_desc", it != null ? it.getDescription() : "");
        params.put("typeremarks", item.getCategoryId() > 0L ? ((ItemType) appState.getLinesById().get(item.getCategoryId())).getRemarks() : "");
        params.put("styleRemarks", item.getStyleId() > 0L ? appState.getStylesById().get(item.getStyleId()).getRemarks() : "");
        params.put("measureunit", it != null ? it.getUnit() : "");
        params.put("printBarcode", true);
        params.put("printValue", true);
        String msg = appState.getCompanyInfo().getBarcodePrefix() + " " + item.getBarcodeValue();
        params.put("barcodeImage", createBarcodeCanvas().getBufferedImage());
        params.put("barcode", appState.getCompanyInfo().getBarcodePrefix() + " " + item.getBarcodeValue());
        BigDecimal mrp = item.getMrp();
        params.put("mrp", applyDiscount(ValueFormatter.padLeftZeros(4, AdcNumberFormatter.getDefault().setAmount(mrp).toString())));
        params.put("quantity", formatter.scaleHalfUp(appState.getItemStatus(item.getItemId()), item.getQuantity()));
        params.put("remarks", item.getRemarks());
        return params;
    }

    @SuppressWarnings("unchecked")
    public final void printStickerBatch(EntriesMessage message) {
        printRequest = message;
        Vector items = message.getEntries();

        JasperPrint print = null;

        int mode = message.getPrintType();
        GrnLine gLine;
        if (mode != 2 && mode != 3 && mode != 4 && mode != 10) {
            JasperPrint mainPrint = null;
            for (int i = 0; i < items.size(); i++) {
                gLine = (GrnLine) items.elementAt(i);
                print = createGrnStickerPrint(gLine);

                // A null print for an early line leaves mainPrint null and the next print takes
                // its place, so failed lines are skipped rather than ending the run.
                if (mainPrint == null) {
                    mainPrint = print;
                } else if (print != null) {
                    List<JRPrintPage> tmpPages = print.getPages();
                    for (JRPrintPage tmpPage : tmpPages) {
                        mainPrint.addPage(tmpPage);
                    }
                }
            }
            print = mainPrint;

        } else {
            try {
                JasperReport barReport = null;
                // Print type 2 has no case of its own and gets the 25x50 sheet through default.
                switch (mode) {
                    case 3:
                        barReport = new ReportLoader().loadReport("/com/as/report/objects/MultiBarcode107_52.rep");
                        break;
                    case 4:
                        barReport = new ReportLoader().loadReport("/com/as/report/objects/MultiBarcode100_25_3.rep");
                        break;
                    case 10:
                        barReport = new ReportLoader().loadReport("/com/as/report/objects/MultiBarcode76_38.rep");
                        break;
                    default:
                        barReport = new ReportLoader().loadReport("/com/as/report/objects/MultiBarcode25_50.rep");
                        break;

                } // end switch

                Vector qtyList = new Vector();
                BigDecimal quantity;
                for (int i = 0; i < items.size(); i++) {
                    gLine = (GrnLine) items.elementAt(i);
                    quantity = ValueFormatter.nonNullAmount(gLine.getQuantity());
                    // Each GRN line becomes its quantity divided by typeCategory(0), rounded up,
                    // with at least one row. For example, quantity 7 with a divisor of 2 gives 4
                    // sheet rows.
                    quantity = quantity.divide(new BigDecimal(ItemLookupHelper.getInstance().typeCategory(0)), 0, RoundingMode.UP);
                    if (quantity.doubleValue() < 1.0) {
                        quantity = BigDecimal.ONE;
                    }
                                  
                    for (int qty = 0; qty < quantity.intValue(); qty++) {
                        qtyList.add(gLine);
                    }
                }
                GrnStickerDataSource itemSource = new GrnStickerDataSource(this, qtyList);
                HashMap param2 = new HashMap();
                // Sticker types 1 to 3 pick the sub-report. Any other sticker type leaves "rep"
                // unset for the sheet.
                switch (message.getStickerType()) {
                    case 1:
                        param2.put("rep", new ReportLoader().loadReport("/com/as/report/objects/bcode_Stik_from_PurDetail.rep"));
                        break;
                    case 2:
                        param2.put("rep", new ReportLoader().loadReport("/com/as/report/objects/barcode_100_(50)_Sticker.rep"));
                        break;
                    case 3:
                        param2.put("rep", new ReportLoader().loadReport("/com/as/report/objects/barcode_38_38_Sticker.rep"));
                        break;
                }
                print = JasperFillManager.fillReport(barReport, param2, itemSource);

            } catch (JRException ex) {
                Exceptions.printStackTrace(ex);
            }

        }
        showPrint(print);
    }

    /**
     * The values of one label row by field name, for the label data sources (ItemDataSource and
     * the others): a GRN line gives its sticker values, a purchase line or a barcode item the label
     * values of the current configuration (a barcode item without one: its sticker values).
     */
    final HashMap labelFields(Object row) {
        if (row instanceof GrnLine) {
            return buildGrnStickerParams((GrnLine) row);
        }
        // A purchase line with no current configuration falls through to the empty map at the end.
        if (row instanceof com.as.common.messages.PurchaseLine && currentConfig != null) {
            return buildPurchaseLabelParams(currentConfig, (com.as.common.messages.PurchaseLine) row, createBarcodeCanvas());
        }
        if (row instanceof BarcodeItem) {
            return currentConfig != null ? buildItemLabelParams(currentConfig, (BarcodeItem) row, createBarcodeCanvas()) : buildStickerParams((BarcodeItem) row);
        }
        // Rows of any other type get an empty map, so the template prints its fields blank.
        return new HashMap();
    }

    /** The sticker values of a barcode item by field name (StickerDataSource). */
    final HashMap stickerFields(BarcodeItem item) {
        return buildStickerParams(item);
    }

    /**
     * The text is "-01 ", the company barcode prefix, a space, then the GRN line's batch number.
     * buildGrnStickerParams uses it as the printed barcode value.
     */
    public final String getGs1Barcode(GrnLine gLine) {
        return "-01 " + appState.getCompanyInfo().getBarcodePrefix() + " " + gLine.getBatchNo();
    }

    @SuppressWarnings("unchecked")
    private JasperPrint createGrnStickerPrint(GrnLine item) {
        try {
            JasperReport barReport = null;

            switch (printRequest.getStickerType()) {
                case 1:
                    barReport = new ReportLoader().loadReport("/com/as/report/objects/bcode_Stik_from_PurDetail.rep");
                    break;
                case 2:
                    barReport = new ReportLoader().loadReport("/com/as/report/objects/barcode_100_(50)_Sticker.rep");
                    break;
                case 3:
                    barReport = new ReportLoader().loadReport("/com/as/report/objects/barcode_38_38_Sticker.rep");
                    break;
            }

            HashMap params = buildGrnStickerParams(item);
            Vector params2 = new Vector(1);
            params2.add(item);
            GrnStickerDataSource itemSource = new GrnStickerDataSource(this, params2);

            JasperPrint print = JasperFillManager.fillReport(barReport, params, itemSource);
            return print;
        } catch (JRException ex) {
            Exceptions.printStackTrace(ex);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public final HashMap buildGrnStickerParams(GrnLine item) {
        HashMap params = new HashMap();
        params.put("simpleDate", printRequest.isShowSimpleDate() ? formatter.formatDateTimeMode(item.getDate()) : "");
        params.put("Account", printRequest.isShowAccount() ? item.getAccountId() > 0L ? appState.getLedgerAccountsById().get(item.getAccountId()).getName() : "" : "");
        params.put("invoiceno", printRequest.isShowInvoice() ? item.getInvoiceNo() : "");
        // qty shows copies and amt shows the line amount, each rounded half-up to scale 2. Both
        // are gated by printRequest.isPrintRequest() and isDeletionRequest() respectively.
        params.put("qty", printRequest.isPrintRequest() ? formatter.scaleHalfUp(2, ValueFormatter.nonNullAmount(item.getCopies())).toString() : "");
        params.put("amt", printRequest.isDeletionRequest() ? formatter.scaleHalfUp(2, AdcNumberFormatter.getDefault().setAmount(item.getAmount())).toString() : "");
        params.put("printBarcode", printRequest.isModifyRequest());
        params.put("printBorder", true);
        params.put("printValue", printRequest.isShowValue());
        params.put("mrp", printRequest.isDuplicateRequest() ? item.getOldName() : "");
        params.put("mrpAmt", printRequest.isDuplicateRequest() ? new BigDecimal(item.getOldName()) : null);
        String msg = getGs1Barcode(item);
        params.put("barcodeImage", createBarcodeCanvas().getBufferedImage());
        params.put("barcode", getGs1Barcode(item));
        params.put("cases", item.getCases());

        params.put("supplier", item.getFlagMessage());
        params.put("typeremarks", item.getTypeRemarks());
        params.put("Item_desc", item.getItemDesc());
        // GRINO is the stock group form code (left out when the form is not cached), the
        // upper-cased month abbreviation, the day of month, "-" and the sequence number. For
        // example, form code "G", day 9 and sequence 15 give "G", the month text, then "9-15".
        // Date.getMonth counts from 0, hence the plus one.
        Form form = appState.getStockGroupsById().get(item.getFormId());
        String grNo = "";
        if (form != null) {
            grNo = grNo + form.getCode();
        }
        String monthName = ValueFormatter.monthAbbrev(item.getDate().getMonth() + 1).toUpperCase();
        grNo = grNo + monthName + item.getDate().getDate() + "-" + item.getSeqNo();
        params.put("GRINO", grNo);
        return params;
    }

    /** Prints the barcode label of a production lot (005 BatchMaterialReport): its item, type, style, balance and art no. */
    public final void addLot(final com.as.common.LotRecord lot) {
        ProductionEntry entry = new ProductionEntry();
        entry.setItemId(lot.getItemId());
        entry.setCategoryId(lot.getTypeId());
        entry.setStyleId(lot.getStyleId());
        // A null balance becomes quantity 0, so printProductionBarcodes prints no labels. A
        // fractional balance is cut to its whole part.
        entry.setQuantity(lot.getBalanceQty() == null ? 0L : lot.getBalanceQty().longValue());
        // The lot's art number goes into the remarks field, "" when the lot has none.
        entry.setRemarks(lot.getArtNo() == null ? "" : lot.getArtNo().toString());
        printProductionBarcodes(entry);
    }
}
