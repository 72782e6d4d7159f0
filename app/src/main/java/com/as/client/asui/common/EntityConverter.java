/*
 * Converts between the client's line, document and message types. It also turns
 * semicolon-separated names into id strings and ids back into labels. Every method is static.
 * Lookup data comes from the ClientDataCache and AppCache singletons, prices and taxes from
 * BillCalculator, and labels from AddressFormatter, whose ensureLoaded() is called before each
 * format call. Some converters are chained: toInvoiceLine runs buildSaleItem and then
 * toPurchaseItemFromSale, toPurchaseDocument runs toPurchaseItemFromSale on each line, and
 * toDuplicatePurchase runs toPurchaseFromConvert and then overrides its identity fields. Failures
 * are handled differently per method: some methods swallow exceptions, some show an error dialog
 * and return a partly filled object, and the rest let the exception propagate.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.common.Adjustment;
import com.as.common.BarcodeItem;
import com.as.common.Currency;
import com.as.common.DocumentHeader;
import com.as.common.InvoiceLine;
import com.as.common.IssueItem;
import com.as.common.ItemCategory;
import com.as.common.JournalLine;
import com.as.common.OrderItem;
import com.as.common.OrderLine;
import com.as.common.SaleItem;
import com.as.common.SaleOrder;
import com.as.common.SchemeRef;
import com.as.common.TaxLine;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.GroupEntry;
import com.as.common.messages.Invoice;
import com.as.common.messages.InvoiceDocument;
import com.as.common.messages.InvoiceItem;
import com.as.common.messages.InvoiceMessage;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.LedgerAccount;
import com.as.common.LedgerEntry;
import com.as.common.PaymentEntry;
import com.as.common.VoucherRecord;
import com.as.common.messages.VoucherSummary;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

/**
 * Has no fields, so nothing is kept between calls; all shared data is read from the cache
 * singletons at the moment of each call.
 */
public final class EntityConverter {

    /**
     * Maps a semicolon list of scheme names to a string of their ids, each followed by ';'.
     * Example: "Store;North;North" where North has id 5 builds the list ["0;", "5;"], which
     * Vector.toString renders as "[0;, 5;]" and stripListBrackets turns into "0; 5;". p0 must not
     * be null, because isEmpty() is called on it directly.
     */
    public static String toStoreIds(String p0) {
        String res = "";
        // An empty input returns "" before the cache is touched.
        if (p0.isEmpty()) {
            return res;
        }
        final Vector<String> keyList = new Vector<>();
        // String.split drops trailing empty strings, so a trailing ';' adds no token; an empty
        // token between two semicolons is trimmed to "" and looked up like any other name.
        String[] arr = p0.split(";");
        for (String key : arr) {
            // The literal name "Store" (after trimming) skips the lookup and maps to id 0. It is
            // not checked against the list, so every "Store" token adds another "0;".
            if (key.trim().equals("Store")) {
                keyList.add("0;");
                continue;
            }
            SchemeRef group = ClientDataCache.getInstance()
                    .getSchemeRefsByName().get(key.trim());
            // Unknown names and groups with id 0 are dropped, and an id already in the list is not
            // added again, so ids appear once each in the order they were first seen.
            if (group == null || group.getId() == 0 || keyList.contains(group.getId() + ";")) {
                continue;
            }
            keyList.add(group.getId() + ";");
        }
        // Vector.toString separates elements with ", "; stripListBrackets removes the brackets and
        // commas but keeps the spaces, which is why ids come out as "3; 8;".
        res = stripListBrackets(keyList.toString());
        return res;
    }

    /**
     * Same scheme as toStoreIds, but names are resolved through the cache's item-group map and no
     * name gets special treatment. Example: "A; B; A" with ids 4 and 9 gives "4; 9;".
     */
    public static String toItemIds(String p0) {
        String res = "";
        if (p0.isEmpty()) {
            return res;
        }
        final Vector<String> keyList = new Vector<>();
        String[] arr = p0.split(";");
        for (String key : arr) {
            ItemGroup group = ClientDataCache.getInstance()
                    .getGroupsByName().get(key.trim());
            if (group == null || group.getId() == 0 || keyList.contains(group.getId() + ";")) {
                continue;
            }
            keyList.add(group.getId() + ";");
        }
        res = stripListBrackets(keyList.toString());
        return res;
    }

    /**
     * Same scheme as toItemIds, except that names are resolved through AppCache's group-entry map
     * instead of ClientDataCache.
     */
    public static String toLedgerGroupIds(String p0) {
        String res = "";
        if (p0.isEmpty()) {
            return res;
        }
        final Vector<String> keyList = new Vector<>();
        String[] arr = p0.split(";");
        for (String key : arr) {
            GroupEntry group = AppCache.getInstance().getGroupEntryMap().get(key.trim());
            if (group == null || group.getId() == 0 || keyList.contains(group.getId() + ";")) {
                continue;
            }
            keyList.add(group.getId() + ";");
        }
        res = stripListBrackets(keyList.toString());
        return res;
    }
    
    /**
     * Reverses the id lists: each id is turned into a label according to type, and every label is
     * followed by ';'. A null input gives "". Every token must parse as a long after trimming; an
     * empty string or a non-numeric token makes Long.valueOf throw NumberFormatException, which is
     * not caught here.
     */
    public static String formatIdList(String p0, String type) {
        String result;
        if(p0 != null){
            String[] arr = p0.split(";");
            StringBuilder l = new StringBuilder();
            for (String arr1 : arr) {
                String key = arr1;
                long g = Long.valueOf(key.trim());
                // A type other than the three listed cases appends nothing, so the result is ""
                // for any id list.
                switch (type) {
                    case "ClinicSettings":
                        AddressFormatter.ensureLoaded();
                        key = AddressFormatter.formatClinicSettings(g, "");
                        l.append(key).append(";");
                        break;
                    case "LedgerGroup":
                        // For "LedgerGroup" only, ids of zero or below are skipped. Example:
                        // "3;0;7" gives the labels for 3 and 7 and nothing for 0.
                        if (g > 0) {
                            AddressFormatter.ensureLoaded();
                            key = AddressFormatter.formatGroupLabel(g, "");
                            l.append(key).append(";");
                        }   break;
                    case "Department":
                        AddressFormatter.ensureLoaded();
                        key = AddressFormatter.formatDepartment(g, "");
                        l.append(key).append(";");
                        break;
                }
            }
            result = l.toString();
        }else{
            result = "";
        }
        
        return result;
    }

    /**
     * Copies the header's code, description, date, head-office flag and amount into a new
     * VoucherRecord. The two dates are converted with toSqlDate before they are stored.
     */
    public static VoucherRecord buildVoucher(
            DocumentHeader p0, Date fromDate, Date toDate) {
        VoucherRecord voucher = new VoucherRecord();
        voucher.setCode(p0.getCode());
        voucher.setDescription(p0.getDescription());
        voucher.setDate(p0.getDate());
        voucher.setHeadOffice(p0.isHeadOffice());
        voucher.setFy_from_date(ClientDataCache.getInstance()
                .toSqlDate(fromDate));
        // toDate is converted and stored as its string form in the failMessage field; string
        // concatenation turns a null conversion result into the text "null".
        voucher.setFailMessage(ClientDataCache.getInstance()
                .toSqlDate(toDate) + "");
        AddressFormatter.ensureLoaded();
        voucher.setBranchName(AddressFormatter.formatBranchName(
                p0.getBranchId(), null));
        voucher.setAmount((p0.getAmount()));
        AddressFormatter.ensureLoaded();
        voucher.setOldName(AddressFormatter.formatOldName(
                p0.getCode(), null));
        // The header's to-date and head-office id are copied only for head-office headers; for
        // other headers those fields stay unset.
        if (p0.isHeadOffice()) {
            voucher.setToDate(ClientDataCache.getInstance()
                    .toSqlDate(p0.getToDate()));
            voucher.setHo_id(p0.getHoId());
        }
        // The attached summary takes its date and rows from the header, but its amount is always
        // BigDecimal.ONE, not the header amount.
        VoucherSummary vs = new VoucherSummary();
        vs.setDate(p0.getDate());
        vs.setAmount(BigDecimal.ONE);
        vs.setRows(p0.getRows());
        voucher.setSummary(vs);
        return voucher;
    }

    /**
     * This overload and the next two copy the same eight fields into a BarcodeItem. Base quantity
     * is filled from the source quantity, so both quantities start equal.
     */
    public static BarcodeItem toBarcodeItem(OrderItem p0) {
        BarcodeItem item = new BarcodeItem();
        item.setItemId(p0.getItemId());
        item.setGroupId(p0.getGroupId());
        item.setStoreId(p0.getStoreId());
        item.setRemark(p0.getRemark());
        item.setNote(p0.getNote());
        item.setPrice(p0.getPrice());
        item.setQuantity(p0.getQuantity());
        item.setBaseQuantity(p0.getQuantity());
        return item;
    }

    /**
     * Same copy as the OrderItem overload, reading from an InvoiceLine.
     */
    public static BarcodeItem toBarcodeItem(InvoiceLine p0) {
        BarcodeItem item = new BarcodeItem();
        item.setItemId(p0.getItemId());
        item.setGroupId(p0.getGroupId());
        item.setStoreId(p0.getStoreId());
        item.setRemark(p0.getRemark());
        item.setNote(p0.getNote());
        item.setPrice(p0.getPrice());
        item.setQuantity(p0.getQuantity());
        item.setBaseQuantity(p0.getQuantity());
        return item;
    }

    /**
     * Same copy as the OrderItem overload, reading from an IssueItem.
     */
    public static BarcodeItem toBarcodeItem(IssueItem p0) {
        BarcodeItem item = new BarcodeItem();
        item.setItemId(p0.getItemId());
        item.setGroupId(p0.getGroupId());
        item.setStoreId(p0.getStoreId());
        item.setRemark(p0.getRemark());
        item.setNote(p0.getNote());
        item.setPrice(p0.getPrice());
        item.setQuantity(p0.getQuantity());
        item.setBaseQuantity(p0.getQuantity());
        return item;
    }

    /**
     * A new purchase line for the item with its type and style, named and unit-ed from the item;
     * quantity, rate and taxes are set by the caller.
     */
    public static InvoiceLine createLine(long itemId, long typeId, long styleId) {
        InvoiceLine line = new InvoiceLine();
        line.setItemId(itemId);
        line.setTypeId(typeId);
        line.setStyleId(styleId);
        // If the item is missing from the cache, the ids are still set, but name, unit and HSN
        // code stay unset; no exception is raised.
        Item item = ClientDataCache.getInstance().getItemsById().get(itemId);
        if (item != null) {
            line.setItemName(item.getName());
            line.setUnit(item.getUnit());
            line.setHsnCode(item.getHsnCode());
        }
        return line;
    }

    /**
     * The item must be in the cache: a missing item makes the name lookup throw
     * NullPointerException, which is not caught here.
     */
    public static InvoiceLine toPurchaseItem(BarcodeItem p0) {
        ClientDataCache.getInstance();
        ClientDataCache cc = ClientDataCache.getInstance();
        InvoiceLine line = new InvoiceLine();
        Item item = cc.getItemsById().get(p0.getItemId());
        line.setItemName(item.getName());
        // The line's item id is taken from the cached item's code value, not from p0's item id.
        line.setItemId(item.getCodeValue());
        line.setGroupId(p0.getGroupId());
        line.setStoreId(p0.getStoreId());
        line.setStatus(p0.getStatus());
        line.setNote(p0.getNote());
        line.setQuantity(p0.getQuantity());
        line.setPrice(p0.getPrice());
        // Tax and extra charge start at zero so that the calculator below derives them; a discount
        // of zero is formatted the same way.
        line.setTaxAmount(BigDecimal.ZERO);
        line.setExtraCharge(BigDecimal.ZERO);
        line.setNetAmount(p0.getNetAmount());
        line.setTaxCategory(p0.getTaxCategory());
        line.setCurrencySymbol(item.getCurrencySymbol());
        line.setDiscount(AdcNumberFormatter.getDefault().setAmount(BigDecimal.ZERO));
        line.setCurrencyId(item.getCurrencyId());
        line.setEntryType("E");
        // Tax names are applied from the source and destination states before the amounts are
        // calculated, since the calculation depends on them. An exception from either step is
        // swallowed, and the line is returned with whatever values it has at that point.
        try {
            BillCalculator.getInstance().applyTaxNames(line,
                    p0.getFromStateId(), p0.getToStateId());
            BillCalculator.getInstance().calculateAmounts(line);
        } catch (Exception ex) {
        }
        return line;
    }

    /**
     * Everything runs inside one try. A failure at any step, such as an item or currency missing
     * from the cache, shows an error dialog and returns the partly filled SaleItem.
     */
    public static SaleItem toSaleItem(BarcodeItem p0) {
        SaleItem items = new SaleItem();
        try {
            ValueFormatter m = ClientDataCache.getInstance().getMenuState();
            ClientDataCache cc = ClientDataCache.getInstance();
            // The currency is found through the item's currency id. Its precision controls how the
            // entered quantity is scaled here and again for the stock quantity below.
            Currency cr = cc.entriesById().get(
                    cc.getItemsById().get(p0.getItemId()).getCurrencyId());
            items.setItemName(cc.getItemsById()
                    .get(p0.getItemId()).getName());
            items.setCurrencySymbol(cr.getSymbol());
            items.setCurrencyId(cr.getId());
            items.setQuantity(m.scaleQuantity(cr.getPrecision(), p0.getEnteredQuantity()));
            items.setSubId(0);
            // The price comes from the calculator's getAmount for item, group and store when p0
            // has no price or its mode is "R"; otherwise p0's own price is used. Example: mode "R"
            // with a price of 50 still takes the calculator price.
            if (p0.getPrice() == null
                    || (p0.getMode() != null && p0.getMode().equals("R"))) {
                items.setPrice(AdcNumberFormatter.getDefault().
                        setAmount(BillCalculator.getInstance().getAmount(p0.getItemId(),
                                p0.getGroupId(), p0.getStoreId())));
            } else {
                items.setPrice(AdcNumberFormatter.getDefault().setAmount(p0.getPrice()));
            }
            items.setDiscount(AdcNumberFormatter.getDefault().setAmount(BigDecimal.ZERO));
            // The list price is the chosen price before any discount.
            items.setListPrice(AdcNumberFormatter.getDefault().setAmount(items.getPrice()));
            // The line amount is quantity times price, with a null price counted as zero. Example:
            // 3 × 12.50 = 37.50.
            items.setLineAmount(AdcNumberFormatter.getDefault().setAmount(items.getQuantity().multiply(ValueFormatter.nonNullAmount(items.getPrice()))));
            // Tax details depend on the two states and must be in place before recalculateLine
            // runs.
            BillCalculator.applyTaxDetails(
                    items, p0.getFromStateId(), p0.getToStateId());
            BillCalculator.getInstance().recalculateLine(items, 0);
            // The fixed tax is set after recalculateLine, so the recalculation above runs without
            // it.
            if (ValueFormatter.compareAmounts(AdcNumberFormatter.getDefault().
                    setAmount(p0.getTaxAmount()), null) > 0) {
                items.setFixedTax(AdcNumberFormatter.getDefault().setAmount(p0.getTaxAmount()));
            }
            // The net amount is replaced with p0's taxable value, whatever recalculateLine
            // computed. Gross is then net plus tax plus extra charge. Example: 100 + 18 + 2 = 120.
            items.setNetAmount(AdcNumberFormatter.getDefault().setAmount(p0.getTaxableValue()));
            items.setGrossAmount(AdcNumberFormatter.getDefault().setAmount(items.getNetAmount().
                    add(AdcNumberFormatter.getDefault().setAmount(items.getTaxAmount())).
                    add(AdcNumberFormatter.getDefault().setAmount(items.getExtraCharge()))));
            items.setEntryType(p0.getEntryType());
            items.setPartId(p0.getItemId());
            items.setType(p0.getMode());
            items.setCurrencySymbol(cc.entriesById().get(
                    cc.getItemsById().get(p0.getItemId())
                    .getCurrencyId()).getSymbol());
            items.setItemId(p0.getItemId());
            items.setRemark(p0.getRemark());
            // The status is forced to 0 only when p0's status is zero or below and tracking is
            // off. With tracking on, p0's status is kept even when it is negative.
            if (p0.getStatus() <= 0 && !cc.getCompanyInfo().isTrackingEnabled()) {
                items.setStatus(0);
            } else {
                items.setStatus(p0.getStatus());
            }
            items.setGroupId(p0.getGroupId());
            items.setStoreId(p0.getStoreId());
            items.setStockQuantity(m.scaleQuantity(cr.getPrecision(), p0.getEnteredQuantity()));
            items.setDescription(p0.getNote());
            // The label mode chooses the description, with a non-null note followed by a space as
            // prefix. Mode 1 adds the label; mode 2 adds the label, ": " and the label detail's
            // item name; mode 4 adds the detail; any other mode keeps just the note. Example: note
            // "Red" with label "XL" in mode 1 gives "Red XL". A null label is concatenated as the
            // text "null".
            if (cc.getCompanyInfo().getSettings().getLabelMode() == 1) {
                items.setDescription((p0.getNote() == null ? "" : p0.getNote() + " ") + p0.getLabel());
            } else if (cc.getCompanyInfo().getSettings().getLabelMode() == 2) {
                items.setDescription((p0.getNote() == null ? "" : p0.getNote() + " ") + p0.getLabel() + ": " + m.itemNameOrEmpty(p0.getLabelDetail()));
            } else if (cc.getCompanyInfo().getSettings().getLabelMode() == 4) {
                items.setDescription((p0.getNote() == null ? "" : p0.getNote() + " ") + (p0.getDetail() == null ? "" : p0.getDetail()));
            }
            items.setSection(p0.getSection());
            // The sub id was zeroed earlier and is now replaced with p0's value.
            items.setSubId(p0.getSubId());
            items.setSectionId(p0.getSectionId());
            items.setSectionCode(p0.getSectionCode());
        } catch (Exception ex) {
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Exception Occured");
        }
        return items;
    }

    /**
     * The item must be in the cache, or the name lookup throws NullPointerException.
     */
    public static OrderItem toStockLine(BarcodeItem p0) {
        ClientDataCache.getInstance();
        ClientDataCache cc = ClientDataCache.getInstance();
        OrderItem item = new OrderItem();
        item.setName(cc.getItemsById()
                .get(p0.getItemId()).getName());
        item.setItemId(p0.getItemId());
        item.setQuantity(p0.getQuantity());
        item.setBaseQuantity(p0.getQuantity());
        // Uses the same price rule as toSaleItem(BarcodeItem) with the test turned around: p0's
        // price is kept only when it is present and the mode is not "R"; otherwise the
        // calculator's getAmount is used.
        if (p0.getPrice() != null && (p0.getMode() == null || !p0.getMode().equals("R"))) {
            item.setPrice(AdcNumberFormatter.getDefault().setAmount(p0.getPrice()));
        } else {
            item.setPrice(AdcNumberFormatter.getDefault().setAmount(BillCalculator.getInstance().getAmount(p0.getItemId(),
                            p0.getGroupId(), p0.getStoreId())));
        }
        item.setRemark(p0.getRemark());
        item.setMode(p0.getMode());
        item.setNote(p0.getNote());
        item.setGroupId(p0.getGroupId());
        item.setStoreId(p0.getStoreId());
        // The status is always 0 here, whatever p0's status is.
        item.setStatus(0);
        return item;
    }

    /**
     * The item must be in the cache, because its name and currency are read without a null check.
     */
    public static SaleItem toSaleItem(InvoiceLine p0, String type, boolean flag) {
        SaleItem item = new SaleItem();
        Item part = ClientDataCache.getInstance().getItemsById().get(p0.getItemId());
        ValueFormatter m = ClientDataCache.getInstance().getMenuState();
        item.setPartId(p0.getItemId());
        item.setItemId(item.getPartId());
        item.setGroupId(p0.getGroupId());
        item.setStoreId(p0.getStoreId());
        item.setItemName(part.getName());
        item.setCurrencyId(part.getCurrencyId());
        item.setCurrencySymbol(part.getCurrencySymbol());
        item.setListPrice(AdcNumberFormatter.getDefault().setAmount(p0.getListPrice()));
        // Under quantity mode 4, the unit factor is p0's gross amount scaled with precision 0; in
        // every other mode it is 1.
        if (ClientDataCache.getInstance().getCompanyInfo().getSettings().getQuantityMode() == 4) {
            item.setUnitFactor(m.scaleQuantity(0, p0.getGrossAmount()));
        } else {
            item.setUnitFactor(new BigDecimal(1));
        }
        item.setQuantity(ValueFormatter.nonNullAmount(p0.getQuantity()));
        // With current pricing enabled the calculator price is used; otherwise the line's own
        // price is used. Either can be replaced below.
        if (ClientDataCache.getInstance().getCompanyInfo().isCurrentPriceEnabled()) {
            item.setPrice(BillCalculator.getInstance().getAmount(item.getPartId(), item.getGroupId(), item.getStoreId()));
        } else {
            item.setPrice(AdcNumberFormatter.getDefault().setAmount(p0.getPrice()));
        }
        item.setDiscount(AdcNumberFormatter.getDefault().setAmount(p0.getDiscount()));
        if (p0.getEntryType() != null) {
            item.setEntryType(p0.getEntryType());
        } else {
            item.setEntryType("E");
        }
        try {
            // A positive selling price on the line overrides both sources above. Example: a
            // selling price of 80 replaces a current price of 75. An exception here, or in
            // recalculateLine, shows a dialog, and the method then goes on with the remaining
            // fields.
            if (ValueFormatter.compareAmounts(AdcNumberFormatter.getDefault().setAmount(p0.getSellingPrice()), BigDecimal.ZERO) > 0) {
                item.setPrice(AdcNumberFormatter.getDefault().setAmount(p0.getSellingPrice()));
            }
            BillCalculator.getInstance().recalculateLine(item, 0);
        } catch (Exception ex) {
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Exception Occured");
        }
        item.setDescription(p0.getNote());
        item.setSubId(p0.getSubId());
        // The type defaults to "P" when the caller passes null.
        item.setType(type == null ? "P" : type);
        item.setRemark(p0.getRemark());
        // The invoice number and lot number go into the extra map as text produced by
        // StringUtils.toText. The invoice date goes in as p0's fy_from_date value.
        item.getExtra(true).put("INV_NO", StringUtils.toText(p0.getInvoiceNo()));
        item.getExtra(true).put("INV_DATE", p0.getFy_from_date());
        item.getExtra(true).put("LOT_NO", StringUtils.toText(p0.getLotNo()));
        return item;
    }

    /**
     * The quantity is the entered quantity scaled to the item currency's precision, and the raw
     * entered quantity is kept alongside it. Both the item and its currency must be in the cache.
     */
    public static IssueItem toStockMovement(BarcodeItem p0) {
        ValueFormatter m = ClientDataCache.getInstance().getMenuState();
        ClientDataCache cc = ClientDataCache.getInstance();
        IssueItem po = new IssueItem();
        Currency cr = cc.entriesById().get(
                cc.getItemsById().get(p0.getItemId()).getCurrencyId());
        po.setItemId(p0.getItemId());
        po.setName(cc.getItemsById().get(p0.getItemId()).getName());
        po.setGroupId(p0.getGroupId());
        po.setStoreId(p0.getStoreId());
        po.setQuantity(m.scaleQuantity(cr.getPrecision(), p0.getEnteredQuantity()));
        po.setPrice(AdcNumberFormatter.getDefault().setAmount(p0.getPrice()));
        po.setEnteredQuantity(p0.getEnteredQuantity());
        po.setUnitCount(1);
        po.setMode(p0.getMode());
        po.setRemark(p0.getRemark());
        po.setHeaderId(p0.getHeaderId());
        po.setStatus(p0.getStatus());
        po.setNote(p0.getNote());
        return po;
    }

    /**
     * Stock movement for an order: the price is always 1, the mode is always "R", the status is
     * always 0, and the note is the order's name.
     */
    public static IssueItem toStockMovement(SaleOrder p0) {
        ValueFormatter m = ClientDataCache.getInstance().getMenuState();
        ClientDataCache cc = ClientDataCache.getInstance();
        IssueItem po = new IssueItem();
        Currency cr = cc.entriesById().get(
                cc.getItemsById().get(p0.getItemId()).getCurrencyId());
        po.setItemId(p0.getItemId());
        po.setName(cc.getItemsById().get(p0.getItemId()).getName());
        po.setGroupId(p0.getGroupId());
        po.setStoreId(p0.getStoreId());
        po.setQuantity(m.scaleQuantity(cr.getPrecision(), p0.getEnteredQuantity()));
        po.setPrice(BigDecimal.ONE);
        po.setEnteredQuantity(p0.getEnteredQuantity());
        po.setUnitCount(1);
        po.setMode("R");
        po.setRemark(p0.getRemark());
        po.setHeaderId(p0.getHeaderId());
        po.setStatus(0);
        po.setNote(p0.getName());
        return po;
    }

    /**
     * The quantity is the line's stock quantity passed through convertQuantity for this item. The
     * mode comes from the calculator's getDefaultBranch for the line's unit name.
     */
    public static IssueItem toStockMovement(InvoiceLine p0) {
        ClientDataCache cc = ClientDataCache.getInstance();
        Item item = cc.getItemsById().get(p0.getItemId());
        IssueItem po = new IssueItem();
        po.setName(item.getName());
        po.setUnitCount(1);
        po.setStatus(p0.getStatus());
        po.setNote(p0.getNote());
        po.setTaxAmount(BigDecimal.ZERO);
        po.setFactor(BigDecimal.ONE);
        po.setItemId(p0.getItemId());
        po.setGroupId(p0.getGroupId());
        po.setStoreId(p0.getStoreId());
        po.setQuantity(ClientDataCache.getInstance().getMenuState().
                convertQuantity(p0.getItemId(), p0.getStockQuantity()));
        po.setDiscount(BigDecimal.ZERO);
        po.setMode(BillCalculator.getInstance().getDefaultBranch(p0.getUnitName()));
        po.setRemark(p0.getRemark());
        po.setSelected(false);
        // The display remark is the remark with "- " in front; a null remark gives "- null".
        po.setDisplayRemark("- " + p0.getRemark());
        return po;
    }

    /**
     * Returns null whenever toPurchaseItemFromSale cannot find the built line's part number in the
     * cache.
     */
    public static InvoiceLine toInvoiceLine(long itemId, long groupId, long storeId) {
        return toPurchaseItemFromSale(buildSaleItem(itemId, groupId, storeId));
    }

    /**
     * When the item is missing from the cache, name, currency, entry type and ids stay unset, but
     * group, store, quantity, price and amounts are still filled.
     */
    public static SaleItem buildSaleItem(long itemId, long groupId,
            long storeId) {
        ClientDataCache.getInstance();
        SaleItem cl = new SaleItem();
        Item item = ClientDataCache.getInstance().getItemsById().get(itemId);
        if (item != null) {
            cl.setItemName(item.getName());
            cl.setCurrencyId(item.getCurrencyId());
            cl.setCurrencySymbol(item.getCurrencySymbol());
            final String arg = "E";
            cl.setEntryType(arg);
            cl.setPartId(item.getCodeValue());
            cl.setItemId((item.getCodeValue()));
        }
        cl.setGroupId(groupId);
        cl.setStoreId(storeId);
        // The quantity is taken from the calculator's getLineCost for the item, group and store.
        cl.setQuantity(BillCalculator.getInstance().getLineCost(itemId, groupId, storeId));
        cl.setPrice(AdcNumberFormatter.getDefault().setAmount(BillCalculator.getInstance().getAmount(itemId,
                groupId, storeId)));
        // The line amount starts equal to the formatted price; tax and extra charge start at zero.
        cl.setLineAmount(AdcNumberFormatter.getDefault().setAmount(cl.getPrice()));
        cl.setTaxAmount(BigDecimal.ZERO);
        cl.setExtraCharge(BigDecimal.ZERO);
        return cl;
    }

    public static OrderItem buildStockLine(long itemId, long groupId,
            long storeId, boolean overrideToVat) {

        ClientDataCache cc = ClientDataCache.getInstance();
        // The caller's flag is adjusted before pricing. true becomes false under rounding mode 18,
        // and false becomes true under tax mode 4. Example: passing false with tax mode 4 prices
        // with true.
        if (overrideToVat && ClientDataCache.getInstance().getCompanyInfo().getSettings().getRoundingMode() == 18) {
            overrideToVat = false;
        } else if (!overrideToVat && ClientDataCache.getInstance().getCompanyInfo().getSettings().getTaxMode() == 4) {
            overrideToVat = true;
        }
        OrderItem item = new OrderItem();
        Item part = cc.getItemsById().get(itemId);
        item.setName(part.getName());
        item.setItemId(part.getCodeValue());
        item.setGroupId(groupId);
        item.setStoreId(storeId);
        // The quantity is fixed at 1, so the amount equals the unit price.
        item.setQuantity(BigDecimal.ONE);
        item.setPrice(BillCalculator.getInstance().getUnitAmount(itemId, groupId, storeId, overrideToVat));
        item.setLineCount(1);
        item.setAmount(item.getQuantity().multiply(item.getPrice()));
        return item;
    }

    public static SaleItem toSaleItem(SaleOrder p0) {
        SaleItem item = new SaleItem();
        try {
            ValueFormatter m = ClientDataCache.getInstance().getMenuState();
            ClientDataCache cc = ClientDataCache.getInstance();
            Currency cr = cc.entriesById().get(
                    cc.getItemsById().get(p0.getItemId()).getCurrencyId());
            item.setItemName(cc.getItemsById().get(p0.getItemId()).getName());
            item.setCurrencySymbol(cr.getSymbol());
            item.setCurrencyId(cr.getId());
            item.setQuantity(m.scaleQuantity(cr.getPrecision(), p0.getEnteredQuantity()));
            item.setSubId(0);
            // The price starts from the calculator and is replaced by any order line that matches
            // item, group and store.
            item.setPrice(AdcNumberFormatter.getDefault().setAmount(BillCalculator.getInstance().getAmount(
                    p0.getItemId(), p0.getGroupId(), p0.getStoreId())));
            item.setDiscount(AdcNumberFormatter.getDefault().setAmount(BigDecimal.ZERO));
            if (p0.getLines() != null && p0.getLines().size() > 0) {
                Iterator<OrderLine> i = p0.getLines().iterator();
                while (i.hasNext()) {
                    // When several lines match, each one overwrites the fields in turn, so the
                    // last match decides price, labels, batch rate and sub id.
                    OrderLine l = i.next();
                    if (l.getItemId() == p0.getItemId()
                            && l.getGroupId() == p0.getGroupId()
                            && l.getStoreId() == p0.getStoreId()) {
                        item.setPrice(AdcNumberFormatter.getDefault().setAmount(l.getPrice()));
                        item.setLabelDetail(l.getLabelDetail());
                        item.setLabel(l.getLabel());
                        item.setBatchRate(l.getRate());
                        item.setSubId(l.getSubId());

                        // The description written inside the loop is replaced after the loop,
                        // where it is rebuilt from the order's own title fields.
                        if (cc.getCompanyInfo().getSettings().getLabelMode() == 1) {
                            item.setDescription((p0.getName() == null?"":p0.getName() + " ")+ l.getLabel());
                        } else if (cc.getCompanyInfo().getSettings().getLabelMode() == 2) {
                            item.setDescription((p0.getName() == null?"":p0.getName() + " ")+ l.getLabel() + ": " + m.itemNameOrEmpty(l.getLabelDetail()));
                        } else if (cc.getCompanyInfo().getSettings().getLabelMode() == 4) {
                            item.setDescription((p0.getName() == null?"":p0.getName() + " ")+ (p0.getDetail() == null ? "" : p0.getDetail()));
                        }
                    }
                }
            }
            // Computed after the loop, so the line amount uses the matched line's price. Tax and
            // extra charge are zeroed before recalculateLine runs.
            item.setLineAmount(AdcNumberFormatter.getDefault().setAmount(item.getQuantity().multiply(ValueFormatter.nonNullAmount(item.getPrice()))));
            item.setTaxAmount(BigDecimal.ZERO);
            item.setExtraCharge(BigDecimal.ZERO);
            BillCalculator.getInstance().recalculateLine(item, 0);
            item.setNetAmount(AdcNumberFormatter.getDefault().setAmount(item.getNetAmount()));
            // Gross amount = formatted net + tax + extra charge, read after recalculation.
            item.setGrossAmount(AdcNumberFormatter.getDefault().setAmount(
                    item.getNetAmount()
                    .add(AdcNumberFormatter.getDefault().setAmount(item.getTaxAmount()))
                    .add(AdcNumberFormatter.getDefault().setAmount(item.getExtraCharge()))));
            item.setEntryType("E");
            item.setPartId(p0.getItemId());
            item.setType("R");
            item.setCurrencySymbol(cr.getSymbol());
            item.setItemId(p0.getItemId());
            item.setRemark(p0.getRemark());
            item.setDescription(p0.getName());
            // Follows the same label-mode rule as the barcode converter, using the order's name,
            // title and title detail. A mode other than 1, 2 or 4 leaves just the order name.
            if (cc.getCompanyInfo().getSettings().getLabelMode() == 1) {
                item.setDescription((p0.getName() == null ? "" : p0.getName() + " ") + p0.getTitle());
            } else if (cc.getCompanyInfo().getSettings().getLabelMode() == 2) {
                item.setDescription((p0.getName() == null ? "" : p0.getName() + " ") + p0.getTitle() + ": " + m.itemNameOrEmpty(p0.getTitleDetail()));
            } else if (cc.getCompanyInfo().getSettings().getLabelMode() == 4) {
                item.setDescription((p0.getName() == null ? "" : p0.getName() + " ") + (p0.getDetail() == null ? "" : p0.getDetail()));
            }
            item.setGroupId(p0.getGroupId());
            item.setStoreId(p0.getStoreId());
            item.setUnitFactor(BigDecimal.ONE);
            item.setStockQuantity(m.scaleQuantity(cr.getPrecision(), p0.getEnteredQuantity()));

        } catch (Exception ex) {
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Exception Occured");
        }
        return item;
    }

    /**
     * The party name is looked up only when the party id is positive; otherwise it is "". Any
     * exception is swallowed, and the partly filled line is returned.
     */
    public static TaxLine toTaxLine(LedgerEntry p0) {
        TaxLine item = new TaxLine();
        try {
            ClientDataCache cc = ClientDataCache.getInstance();
            item.setName(p0.getPartyId() > 0 ? cc.getLedgerAccountsById().get(p0.getPartyId()).getLedgerName() : "");
            item.setDescription(p0.getDescription());
            item.setType("B");
            item.setAmount(AdcNumberFormatter.getDefault().setAmount(p0.getAmount()));
            item.setFlag(false);
            item.setNarration(p0.getNarration());
            item.setPartyId(p0.getPartyId());
            // The account type comes from getDebitCreditCode on the cached account for the party
            // id. The side is always "C" and the type is always "B".
            item.setAccountType(BillCalculator.getInstance().getDebitCreditCode(cc.getLedgerAccountsById().get(p0.getPartyId())));
            item.setDrCr("C");
            item.setStatus(0);
            item.setReference(p0.getFailMessage());
        } catch (Exception ex) {
        }
        return item;
    }

    /**
     * Builds a collection line for the given account only when that account exists and the
     * collected amount, with null counted as zero, is non-zero; otherwise an empty TaxLine is
     * returned.
     */
    public static TaxLine toTaxLine(LedgerEntry p0, long partyId) {
        TaxLine item = new TaxLine();
        try {
            ClientDataCache cc = ClientDataCache.getInstance();
            LedgerAccount account = cc.getLedgerAccountsById().get(partyId);
            LedgerAccount party = cc.getLedgerAccountsById().get(p0.getPartyId());
            if (account != null && ValueFormatter.nonNullAmount(p0.getCollectedAmount()).doubleValue() != 0) {
                item.setName(account.getLedgerName());
                item.setType("F");
                item.setAmount(AdcNumberFormatter.getDefault().setAmount(p0.getCollectedAmount()));
                item.setFlag(false);
                // The narration has the form "Collected from NAME {ADDRESS )". If the entry's
                // party is not in the cache, the NullPointerException is swallowed, leaving name,
                // type, amount and flag already set.
                item.setNarration("Collected from " + party.getLedgerName() + " {" + party.getAddress() + " )");
                item.setPartyId(account.getId());
                item.setAccountType(BillCalculator.getInstance().getDebitCreditCode(account));
                item.setDrCr("C");
                item.setStatus(0);
                // The reference is the entry's failMessage with "F-" in front.
                item.setReference("F-" + p0.getFailMessage());
            }
        } catch (Exception ex) {
        }
        return item;
    }

    /**
     * Copies name and code, and sets the flag to "Y".
     */
    public static ItemCategory toReceipt(ChequeFieldMessage p0) {

        ItemCategory item = new ItemCategory();
        try {
            item.setName(p0.getName());
            item.setCode(p0.getCode());
            item.setFlag("Y");
        } catch (Exception ex) {
        }
        return item;
    }

    public static InvoiceLine toPurchaseItemFromSale(SaleItem p0) {
        InvoiceLine line = new InvoiceLine();
        ClientDataCache cc = ClientDataCache.getInstance();
        // Resolved by part number, not item id. On a miss, the cache's invalidate is called with
        // that part number and null is returned, so callers must handle null.
        Item item = cc.getItemsByCode().get(p0.getPartNumber());
        if(item == null){
            ClientDataCache.getInstance().invalidate(p0.getPartNumber());
            return null;
        }
        line.setItemName(item.getName());
        line.setItemId(item.getCodeValue());
        line.setGroupId(p0.getGroupId());
        line.setStoreId(p0.getStoreId());
        line.setNote(p0.getNote());
        line.setQuantity(p0.getQuantity());
        line.setPrice(p0.getPrice());
        line.setTaxAmount(p0.getTaxAmount());
        line.setExtraCharge(p0.getExtraCharge());
        line.setNetAmount(p0.getNetAmount());
        line.setTaxCategory(p0.getTaxCategory());
        line.setCurrencySymbol(item.getCurrencySymbol());
        line.setDiscount(AdcNumberFormatter.getDefault().setAmount(p0.getDiscount()));
        line.setCurrencyId(item.getCurrencyId());
        // Tax slab, cess percent and currency symbol are each set twice; the second call, taken
        // from the override or from the sale line, is the one applied last.
        line.setTaxPercent(p0.getTaxPercent());
        line.setTaxSlab(p0.getTaxSlab());
        line.setTaxSlab(p0.getTaxSlabOverride());
        line.setCessPercent(p0.getCessPercent());
        line.setCurrencySymbol(p0.getCurrencySymbol());
        line.setCessPercent(p0.getCessOverride());
        line.setEntryType(p0.getEntryType());
        line.setBarcode(p0.getBarcode());

        return line;
    }

    /**
     * Converts each sale line. Lines whose part is not in the cache are collected by part number
     * instead of being added.
     */
    public static InvoiceDocument toPurchaseDocument(Invoice p0) {

        InvoiceDocument document = new InvoiceDocument();
        ArrayList<Object> items2 = new ArrayList<>();
        document.setImportType(p0.getImportType());
        document.setInvoiceNo(p0.getInvoiceNo());
        ClientDataCache.getInstance();
        Vector<InvoiceLine> items = new Vector<>();
        SaleItem tl;
        // getLines() is cast to Vector<SaleItem> without a check, so any element of another type
        // fails here with ClassCastException.
        for (SaleItem line : (Vector<SaleItem>) p0.getLines()) {
            tl = line;
            InvoiceLine line2 = toPurchaseItemFromSale(tl);
            if (line2 != null) {

                // Unless the trimmed import type is "ImportPurchase", the price is zeroed before
                // mergeEntry runs with the invoice mode. If mergeEntry returns false, the sale
                // price is restored; if it returns true, the price stays zero.
                if (p0.getImportType() == null || !p0.getImportType().trim().equals("ImportPurchase")) {
                    line2.setPrice(BigDecimal.ZERO);
                    if (!BillCalculator.getInstance().mergeEntry(line2,
                            p0.getMode())) {
                        line2.setPrice(tl.getPrice());
                    }
                } else {
                    line2.setPrice(tl.getPrice());
                }
                items.add(line2);
            } else {

                items2.add(tl.getPartNumber());
            }
        }
         // If any part was missing, the part numbers are shown in brackets, e.g. "[P1, P2]"
         // followed by the message. The document is then returned with only import type and
         // invoice number set: no party, lines or totals.
         if(items2.size() > 0){
                    String str = items2.toString();
                    MessageDialogs.showInfo(null, str + "\n Above Parts not available. \n After Import of parts re-submit the import of Purchase.");
                    ClientDataCache.getInstance();
                    return document;
                }

        document.setParty(p0.getParty());
        document.setLines(items);
        document.setSupplierRef(p0.getSupplierRef());
        document.setMode(p0.getMode());
        document.setTotal(AdcNumberFormatter.getDefault().setAmount(p0.getTotal()));
        document.setDate(p0.getDate());
        document.setNote(p0.getNote());
        document.setRoundOff(ValueFormatter.nonNullAmount(p0.getRoundOff()));
        // The serial number is stored as text through String.valueOf.
        document.setSerialText(String.valueOf(p0.getSerialNo()));
        return document;
    }

    /**
     * Resolves the part by part number first and falls back to item id. If both miss, reading the
     * name throws NullPointerException.
     */
    public static SaleItem toPurchaseLine(InvoiceLine p0) {
        SaleItem item = new SaleItem();
        ClientDataCache cc = ClientDataCache.getInstance();
        Item part = cc.getItemsByCode().get(p0.getPartNumber());
        if (part == null) {
            part = cc.getItemsById().get(p0.getItemId());
        }
        item.setItemName(part.getName());
        item.setStatus(p0.getStatus());
        item.setPartId((part.getCodeValue()));
        item.setGroupId(p0.getGroupId());
        item.setStoreId(p0.getStoreId());
        item.setDescription(p0.getNote());
        item.setQuantity(p0.getQuantity());
        item.setPrice(p0.getPrice());
        item.setTaxAmount(p0.getTaxAmount());
        item.setExtraCharge(p0.getExtraCharge());
        item.setLineAmount(p0.getLineAmount());
        item.setGrossAmount(p0.getGrossAmount());
        item.setCurrencySymbol(part.getCurrencySymbol());
        item.setDiscount(AdcNumberFormatter.getDefault().setAmount(p0.getDiscount()));
        item.setCurrencyId((part.getCurrencyId()));
        item.setNetAmount(p0.getNetAmount());
        // Many fields are assigned more than once. The last calls set quantity to the billed
        // quantity, price to getPrice, discount to getDiscount, net amount to the taxable value,
        // list price to getListPrice, part id to the item id and sub id to the linked id.
        item.setPrice(p0.getSalePrice());
        item.setQuantity(p0.getBilledQuantity());
        item.setStockQuantity(p0.getBaseQuantity());
        item.setListPrice(p0.getMaxPrice());
        item.setDiscount(p0.getDiscountAmount());
        item.setEntryType(p0.getEntryType());
        item.setSubId(p0.getSubId());
        item.setPartId(p0.getItemId());
        item.setDiscount(p0.getDiscountTotal());
        item.setGroupId(p0.getGroupId());
        item.setStoreId(p0.getStoreId());
        item.setLineAmount(p0.getLineAmount());
        item.setQuantity(p0.getQuantity());
        item.setPrice(p0.getPrice());
        item.setDiscount(p0.getDiscount());
        item.setLineAmount(p0.getLineAmount());
        item.setTaxAmount(p0.getTaxAmount());
        item.setExtraCharge(p0.getExtraCharge());
        item.setReference(p0.getReference());
        item.setDescription(p0.getNote());
        item.setNetAmount(p0.getNetAmount());
        item.setStockQuantity(p0.getBaseQuantity());
        item.setNetAmount(p0.getTaxableValue());
        item.setEntryType(p0.getEntryType());
        item.setQuantity(p0.getBilledQuantity());
        item.setListPrice(p0.getListPrice());
        // The unit factor is parsed from the string form of the line's unit factor.
        item.setUnitFactor(ValueFormatter.parseAmount(p0.getUnitFactor() + ""));
        item.setItemId(p0.getItemId());
        item.setSectionId(p0.getSectionId());
        item.setSubId(p0.getLinkedId());
        item.setSectionCode(p0.getSectionCode());
        item.setLabelDetail(p0.getLabelDetail());
        item.setCategory(p0.getCategory());
        return item;
    }

    /**
     * The party must not be null, because its id is read directly. The entry kind is always "I"
     * and the document type is always 11.
     */
    public static JournalLine toJournalLine(InvoiceDocument p0) {
        JournalLine line = new JournalLine();
        line.setBillDate(p0.getInvoiceDate());
        line.setChargeTotal(p0.getExtraChargeTotal());
        line.setBranchId(p0.getBranchId());
        line.setDocumentId(p0.getDocumentId());
        line.setBillAmount(p0.getBillAmount());
        line.setPartyId(p0.getParty().getId());
        line.setEntryKind("I");
        line.setDocumentType(11);
        return line;
    }

    /**
     * Reference number, document id, paid amount and bill amount are each set twice. The later
     * calls leave the reference, the document id, the adjusted amount and the net bill amount.
     */
    public static JournalLine toJournalLine(InvoiceMessage p0) {
        JournalLine line = new JournalLine();
        line.setReferenceNo(p0.getReferenceNo());
        line.setHoId(p0.getHoId());
        line.setPaidAmount(p0.getPaidAmount());
        line.setDocumentType(p0.getDocumentType());
        line.setDocumentId(p0.getSourceId());
        line.setReferenceNo(p0.getReference());
        line.setPartyRef(p0.getPartyRef());
        line.setBillAmount(p0.getBillAmount());
        line.setBranchId(p0.getBranchId());
        line.setPaymentTerms(p0.getPaymentTerms());
        line.setNote(null);
        line.setDocumentId(p0.getDocumentId());
        line.setPaidAmount(p0.getAdjustedAmount());
        line.setBillAmount(p0.getNetBillAmount());
        // The balance is the message's bill amount minus its paid amount, not the adjusted or net
        // values stored above. Example: bill 1000 and paid 400 give 600. Both values must be
        // non-null.
        line.setBalance(p0.getBillAmount().subtract(p0.getPaidAmount()));
        return line;
    }

    public static Invoice toInvoiceFromMessage(InvoiceMessage p0) {
        ValueFormatter m = ClientDataCache.getInstance().getMenuState();
        Invoice item = new Invoice();
        item.setDocumentNo(p0.getDocumentNo());
        item.setDocumentId(p0.getDocumentId());
        item.setBranchId(p0.getBranchId());
        item.setPaymentTerms(p0.getPaymentTerms());
        item.setInvoiceDate(p0.getInvoiceDate());
        // getParty() on the new Invoice must return an object; the name, address and phone are
        // written into it.
        item.getParty().setName(p0.getPartyName());
        item.getParty().setAddress(p0.getPartyAddress());
        item.getParty().setPhone(p0.getPartyPhone());
        item.setHo_id(p0.getHoId());
        item.setMsg_key(p0.getFailMessage());
        Vector<SaleItem> lines = new Vector<>();
        Vector<InvoiceItem> li = p0.getItems();
        // Each source item becomes a SaleItem with quantity 1. getItems() must not be null.
        for (InvoiceItem i : li) {
            SaleItem line = new SaleItem();
            line.setItemCode(i.getItemCode());
            line.setItemLabel(i.getItemLabel());
            // A negative adjustment is added back to the line amount as its absolute value; zero
            // or a positive adjustment leaves the amount as it is. Example: amount 100 with
            // adjustment -15 gives 115.
            if (ValueFormatter.nonNullAmount(i.getAdjustment()).signum() == -1) {
                line.setLineAmount(ValueFormatter.nonNullAmount(i.getLineAmount()).add(ValueFormatter.nonNullAmount(i.getAdjustment()).abs()));
            } else {
                line.setLineAmount(ValueFormatter.nonNullAmount(i.getLineAmount()));
            }
            line.setTaxAmount(i.getTaxAmount());
            line.setExtraCharge(i.getExtraCharge());
            line.setQuantity(BigDecimal.ONE);
            // The price is taken from the source item's net amount.
            line.setPrice(i.getNetAmount());
            line.setGrossAmount(i.getGrossAmount());
            line.setNetAmount(i.getNetAmount());
            line.setStockQuantity(i.getStockQuantity());
            lines.add(line);
        }

        item.setLines(lines);
        // The extra-charge and tax totals are summed over the source items, with nulls counted as
        // zero. The items total sums the built lines' net amounts.
        item.setExtraChargeTotal(li.stream().map(i -> ValueFormatter.nonNullAmount(i.getExtraCharge())).
                reduce(BigDecimal.ZERO, BigDecimal::add));
        item.setTaxTotal(li.stream().map(i -> ValueFormatter.nonNullAmount(i.getTaxAmount())).
                reduce(BigDecimal.ZERO, BigDecimal::add));
        item.setItemsTotal(lines.stream().map(i -> ValueFormatter.nonNullAmount(i.getNetAmount())).
                reduce(BigDecimal.ZERO, BigDecimal::add));
        return item;
    }

    /**
     * The amount is stored as its absolute value and the sign picks the side: positive gives "C",
     * zero or negative gives "D". Example: -250 gives 250 on side "D".
     */
    public static TaxLine toPaymentEntry(PaymentEntry p0) {
        TaxLine item = new TaxLine();
        item.setEntryDate(p0.getEntryDate());
        item.setPartyId(p0.getPartyId());
        item.setAmount(p0.getAmount().abs());
        // The party name is looked up only for a positive party id, but the account-type lookup
        // below runs for any id.
        item.setName(p0.getPartyId() > 0 ? ClientDataCache.getInstance().getLedgerAccountsById().get(p0.getPartyId()).getLedgerName() : "");
        item.setType("MC");
        item.setDescription(p0.getRemark());
        item.setDrCr(p0.getAmount().doubleValue() > 0 ? "C" : "D");
        item.setStatus(0);
        item.setFlag(false);
        // The remark-based description is replaced with "[ date ]MC-oldName-remark [ amount ]",
        // where the amount is the absolute value formatted by AdcNumberFormatter.
        StringBuilder builder = new StringBuilder("[ ").append(p0.getEntryDate()).append(" ]")
                .append(item.getType()).append("-").append(p0.getOldName()).append("-")
                .append(p0.getRemark()).append(" [ ");
        ClientDataCache.getInstance();
        item.setDescription(builder.append(AdcNumberFormatter.getDefault()
                .setAmount(p0.getAmount().abs())).append(" ]").toString());
        item.setReference((String) null);
        item.setNarration("");
        LedgerAccount party = ClientDataCache.getInstance().getLedgerAccountsById().get(item.getPartyId());
        item.setAccountType(BillCalculator.getInstance().getDebitCreditCode(party));
        return item;
    }

    /**
     * The request type starts as "PurchaseConvert". Each document line is converted with
     * toPurchaseLine.
     */
    public static Invoice toPurchaseFromConvert(InvoiceDocument p0) {
        Invoice invoice = new Invoice();
        invoice.setRequestType("PurchaseConvert");
        invoice.setDocumentNo(p0.getDocumentNo());
        invoice.setReferenceNo(p0.getReferenceNo());
        ClientDataCache.getInstance();
        Vector<SaleItem> items = new Vector<>();
        SaleItem tl;
        for (InvoiceLine l : p0.getLines()) {
            tl = toPurchaseLine(l);
            // A CONVERT_TO_SALE request clears each line's sub id to 0. A net override, when
            // present, replaces the net amount.
            if (p0.getRequestType() != null && p0.getRequestType().equals("CONVERT_TO_SALE")) {
                tl.setSubId(0);
            }
            tl.setRemark(l.getRemark());
            tl.setNetAmount(tl.getNetOverride() == null ? tl.getNetAmount() : tl.getNetOverride());
            items.add(tl);
        }
        invoice.setBranchId(p0.getBranchId());
        invoice.setLines(items);
        invoice.setItemsTotal(p0.getItemsTotal());
        invoice.setDocumentId(p0.getDocumentId());
        invoice.setNetTotal(AdcNumberFormatter.getDefault().setAmount(p0.getNetTotal()));
        // Each adjustment is cloned, and the clone's pending amount and percent are seeded from
        // its amount and percent. No adjustments are set when the source has none.
        if (p0.getAdjustments() != null) {
            Vector<Adjustment> il2 = new Vector<>();
            Adjustment i2;
            for (Adjustment i : (Vector<Adjustment>) p0.getAdjustments()) {
                i2 = (Adjustment) i.clone();
                i2.setPendingAmount(i.getAmount());
                i2.setPendingPercent(i.getPercent());
                il2.add(i2);
            }
            invoice.setAdjustments(il2);
        }
        invoice.setParty(p0.getParty());
        invoice.setPaymentTerms(p0.getPaymentTerms());
        // Several fields are assigned twice. The later calls leave the reference as the alternate
        // reference, the payment terms as the payment mode, the invoice date as the invoice date
        // rather than the due date, the extra-charge total as other charges, the round-off
        // unwrapped (so it can be null), and the document id as the original document id.
        invoice.setReferenceNo(p0.getAltReferenceNo());
        invoice.setPaymentTerms(p0.getPaymentMode());
        invoice.setInvoiceDate(p0.getDueDate());
        invoice.setRoundOff(ValueFormatter.nonNullAmount(p0.getRoundOff()));
        invoice.setShippingInfo(p0.getShippingInfo());
        invoice.setShippingRef(p0.getShippingRef());
        invoice.setAgent(p0.getAgent());
        invoice.setExtraChargeTotal(p0.getExtraChargeTotal());
        invoice.setTaxTotal(p0.getTaxTotal());
        invoice.setExtraChargeTotal(p0.getOtherCharges());
        invoice.setInvoiceDate(p0.getInvoiceDate());
        invoice.setRoundOff(p0.getRoundOff());
        invoice.setDocumentId(p0.getOriginalDocumentId());
        invoice.setOldName(p0.getOldName());
        invoice.setMsg_key(p0.getMsg_key());
        // The party must not be null, because its code is read directly.
        invoice.setPartyCode(p0.getParty().getCode());
        invoice.setUserName(p0.getUserName());
        return invoice;
    }

    /**
     * The fields are set after toPurchaseFromConvert so they replace its "PurchaseConvert" request
     * type and its original document id.
     */
    public static Invoice toDuplicatePurchase(InvoiceDocument conv, long docId) {
        Invoice invoice = toPurchaseFromConvert(conv);
        invoice.setRequestType(conv.getRequestType());
        invoice.setDocumentId(docId);
        invoice.setDuplicateRequest(true);
        return invoice;
    }

    /**
     * Removes every '[', ']' and ',' wherever it appears, including inside elements; spaces stay.
     * Example: "[a, b]" gives "a b". Null input throws NullPointerException.
     */
    public static String stripListBrackets(String str) {
        String ret_str = str;
        ret_str = ret_str.replace("[", "");
        ret_str = ret_str.replace("]", "");
        ret_str = ret_str.replace(",", "");
        return ret_str;
    }

    public static Invoice calculateDocumentTotals(Invoice p0) {
        ClientDataCache.getInstance();
        p0.getParty();
        // Cash documents take their cash terms; other documents take their credit days as text.
        p0.setPaymentTerms(p0.isCash() ? p0.getCashTerms() : p0.getCreditDays() + "");
        Vector<SaleItem> items = p0.getLines();
        BigDecimal price2 = BigDecimal.ZERO;
        for (SaleItem l : items) {
            try {
                // Each line's unit factor is the absolute value of its parsed conversion factor.
                // Net amount and stock quantity are copied from document-level getters, so every
                // line gets the same values.
                l.setUnitFactor(ValueFormatter.parseAmount(l.getConversionFactor() + "").abs());
                l.setNetAmount(p0.getLineNetAmount());
                l.setStockQuantity(p0.getLineStockQuantity());
                // The line's quantity × price is added before recalculateLine, so the line is
                // still counted if the recalculation throws. A failing line shows a dialog and the
                // loop moves on to the next line.
                price2 = price2.add(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.nonNullAmount(l.getQuantity()).multiply(ValueFormatter.nonNullAmount(l.getPrice()))));
                BillCalculator.getInstance().recalculateLine(l, 0);
            } catch (Exception ex) {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Exception Occured");
            }
        }
        BigDecimal total = price2;
        total = total.add(ValueFormatter.nonNullAmount(p0.getFreight()).
                add(ValueFormatter.nonNullAmount(p0.getOtherCharges())).
                add(ValueFormatter.nonNullAmount(p0.getRoundOff())));
        p0.setGrandTotal(AdcNumberFormatter.getDefault().setAmount(total));
        p0.setItemsTotal(AdcNumberFormatter.getDefault().setAmount(price2));
        return p0;
    }

    /**
     * The item must be in the cache, because its name is read without a null check.
     */
    public static IssueItem buildStockMovement(long itemId, long groupId, long storeId) {
        Item part = ClientDataCache.getInstance().getItemsById().get(itemId);
        IssueItem item = new IssueItem();
        item.setUnitCount(1);
        item.setName(part.getName());
        item.setTaxAmount(BigDecimal.ZERO);
        item.setFactor(BigDecimal.ONE);
        item.setItemId((part.getCodeValue()));
        item.setGroupId(groupId);
        item.setStoreId(storeId);
        item.setDiscount(BigDecimal.ZERO);
        item.setStatus(0);
        item.setQuantity(BillCalculator.getInstance().getLineCost(itemId, groupId, storeId));
        // The price is the unit amount without the tax override. A price of exactly zero is
        // replaced with 1.
        item.setPrice(BillCalculator.getInstance().getUnitAmount(itemId, groupId, storeId, false));
        if (item.getPrice().doubleValue() == 0) {
            item.setPrice(BigDecimal.ONE);
        }
        item.setSelected(false);
        return item;
    }

    /** toSaleItem(line, type, flag) under the name the barcode and print helpers call. */
    public static SaleItem toSaleItemFromPurchase(InvoiceLine line, String type, boolean flag) {
        return toSaleItem(line, type, flag);
    }
}
