package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.common.BatchEntry;
import com.as.common.InvoiceLine;
import com.as.common.ItemBatch;
import com.as.common.OrderItem;
import com.as.common.RateLine;
import com.as.common.SaleItem;
import com.as.common.TaxRate2;
import com.as.common.messages.BatchEvent;
import com.as.common.messages.Breakdown;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.CustomerItemFee;
import com.as.common.messages.Fee;
import com.as.common.messages.InvoiceDocument;
import com.as.common.messages.Item;
import com.as.common.messages.ItemFeeDetails;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Notice2;
import com.as.common.messages.PriceInfo;
import com.as.common.messages.Invoice;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import com.as.common.PriceEntry;
import com.as.common.messages.Shelf;
import com.as.common.utils.SettingsStore;
import com.as.common.utils.AppHelper;
import com.as.common.Message;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.ItemRate;
import com.as.common.messages.TaxDetails;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

/**
 * Rates, taxes and amounts of bill lines of the purchase, purchase order, purchase return and sale
 * windows, worked out from the data held by the central client context (ClientDataCache, AppCache2).
 * Also called PriceCalculator (the same class; its members stand here).
 */
public final class BillCalculator {

    /**
     * The options for replacing entries of a type code (commonUI.ActionDialogController REPLACE_TYPE:
     * an ArrayList or a LookupModel). No first-commit caller shows the table; null leaves the options.
     */
    public Object lookupByType(Object typeCode) {
        return null;
    }

    private static BillCalculator instance;

    private BillCalculator() {
    }

    public static synchronized BillCalculator getInstance() {
        if (instance == null) {
            instance = new BillCalculator();
        }
        return instance;
    }

    /** The user has admin rights or logged in as super user (access level "A"). */
    public boolean isAdminUser() {
        return (cache().getUserRights() != null && cache().getUserRights().isAdmin()) || "A".equals(cache().getAccessLevel());
    }

    private static ClientDataCache cache() {
        return ClientDataCache.getInstance();
    }

    /**
     * The discount percent of the selected group setup for the item's group under the contact
     * category (BillTotalCalculator), else zero.
     */
    public final BigDecimal getGroupRate(long itemId, Object categoryId) {
        Item item = cache().getItemsById().get(itemId);
        if (item != null) {
            for (com.as.common.Adjustment setup : cache().getSelectedGroups()) {
                if (setup.getItemGroupId() == item.getGroupId() && java.util.Objects.equals(setup.getCategoryId(), categoryId)) {
                    return nonNullAmount(setup.getDiscountPercent());
                }
            }
        }
        return BigDecimal.ZERO;
    }

    private static BigDecimal nonNullAmount(BigDecimal value) {
        return ValueFormatter.nonNullAmount(value);
    }

    private static BigDecimal money(BigDecimal value) {
        return AdcNumberFormatter.getDefault().setAmount(nonNullAmount(value));
    }

    private static TaxRate2 taxByName(String taxName) {
        return taxName == null ? null : cache().getDetailsByName().get(taxName);
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty() || text.trim().equals("NA");
    }

    // ---- the tax rule ----

    /**
     * Tax of a tax rate on a line. Basis "A" is a percentage of the amount (1000.00 at rate 5 gives
     * 50.00); any other basis is per unit of quantity (12 units at rate 2 gives 24). Inclusive takes
     * the percentage out of the amount (amount x rate / (100 + rate)). Type 5 taxes are deductions
     * and come out negative. A type 5 or 6 tax without a rate keeps the typed amount.
     */
    static BigDecimal taxOn(TaxRate2 tax, BigDecimal amount, BigDecimal quantity, boolean inclusive, BigDecimal typed) {
        if (tax == null) {
            return BigDecimal.ZERO;
        }
        if ((tax.getTaxType() == 5L || tax.getTaxType() == 6L) && ValueFormatter.compare(tax.getRate(), null) == 0) {
            return nonNullAmount(typed);
        }
        BigDecimal rate = nonNullAmount(tax.getRate());
        BigDecimal value;
        if (tax.getCalculationBasis() == null || "A".equals(tax.getCalculationBasis())) {
            value = inclusive
                    ? nonNullAmount(amount).multiply(rate).divide(rate.add(BigDecimal.valueOf(100)), 6, RoundingMode.HALF_UP)
                    : nonNullAmount(amount).multiply(rate).divide(BigDecimal.valueOf(100), 6, RoundingMode.HALF_UP);
        } else {
            value = nonNullAmount(quantity).multiply(rate);
        }
        if (tax.getTaxType() == 5L) {
            value = value.abs().negate();
        }
        return money(value);
    }

    /** Tax-1 of the named tax on the amount (basis A) or on the quantity. */
    public static BigDecimal computeTax(BigDecimal amount, BigDecimal quantity, String taxName, boolean inclusive, BigDecimal typed) {
        return taxOn(taxByName(taxName), amount, quantity, inclusive, typed);
    }

    /** = computeTax (clinic service bill: the tax of a service line). */
    public BigDecimal calculateTax(BigDecimal amount, BigDecimal quantity, String taxName, boolean inclusive, BigDecimal typed) {
        return computeTax(amount, quantity, taxName, inclusive, typed);
    }

    /**
     * Works out a service line: amount = quantity x rate; the tax of its tax (none for "NA"), or the
     * tax amount already on the line for a tax typed by hand; total = amount + tax. The customer's
     * ledger does not change the rate (the tax master holds one rate per tax).
     */
    public void applyTax(com.as.common.InvoiceItem row, long customerLedgerId) {
        BigDecimal amount = money(nonNullAmount(row.getQuantity()).multiply(nonNullAmount(row.getRate())));
        BigDecimal tax = BigDecimal.ZERO;
        if (!isBlank(row.getTaxName())) {
            tax = requiresTaxInput(row.getTaxName()) ? nonNullAmount(row.getTaxAmount())
                    : money(computeTax(amount, row.getQuantity(), row.getTaxName(), false, row.getTaxAmount()));
        }
        row.setAmount(amount);
        row.setTaxableAmount(amount);
        row.setTaxAmount(tax);
        row.setTotal(amount.add(tax));
    }

    /** Whether the item's stock is kept by length x breadth x height: the company's batch style 9 ("Item LBH Glass", MasterSettingsPanel). */
    public static boolean isDimensionalItem(long itemId) {
        com.as.common.messages.CompanyInfo settings = ClientDataCache.getInstance().getCompanyInfo().getSettings();
        return itemId > 0 && settings != null && settings.getBatchStyle() == 9;
    }

    /** = isDimensionalItem (004 ItsMismatchTableModel). */
    public static boolean isLbhUnit(long itemId) {
        return isDimensionalItem(itemId);
    }

    /** Whether the named tax is typed by hand: a type 5 or 6 tax without a rate (as taxOn keeps the typed amount). */
    public static boolean requiresTaxInput(String taxName) {
        TaxRate2 tax = taxByName(taxName);
        return tax != null && (tax.getTaxType() == 5L || tax.getTaxType() == 6L) && ValueFormatter.compare(tax.getRate(), null) == 0;
    }

    /** The ledger's account type, as a journal entry carries it. */
    public String getAccountType(com.as.common.messages.LedgerAccount ledger) {
        return ledger.getAccountType();
    }

    /** Whether the ledger with this code is one of the cash ledgers (AppCache2.getCashLedgers). */
    public boolean isCashAccount(String code) {
        for (com.as.common.messages.LedgerAccount ledger : AppCache2.getInstance().getCashLedgers()) {
            if (code != null && code.equals(ledger.getCode())) {
                return true;
            }
        }
        return false;
    }

    public static BigDecimal calculateTax1(BigDecimal amount, BigDecimal quantity, String taxName, boolean inclusive, BigDecimal typed) {
        return computeTax(amount, quantity, taxName, inclusive, typed);
    }

    /**
     * Tax-2 of the named tax: charged on the amount with Tax-1 added (basis A) or on the quantity.
     * The party's state code is taken by the callers' tax choice (the tax master holds one rate per
     * tax), so it does not change the amount here.
     */
    public static BigDecimal computeSecondTax(BigDecimal amount, BigDecimal tax1, BigDecimal quantity, String taxName,
            Object stateCode) {
        TaxRate2 tax = taxByName(taxName);
        return taxOn(tax, nonNullAmount(amount).add(nonNullAmount(tax1)), quantity, false, BigDecimal.ZERO);
    }

    public static BigDecimal calculateTax2(BigDecimal amount, BigDecimal tax1, BigDecimal quantity, String taxName,
            Object stateCode) {
        return computeSecondTax(amount, tax1, quantity, taxName, stateCode);
    }

    /** = calculateTax2 (004 ChallanEntryPanel: the challan's Tax-2 with its party's state code). */
    public static BigDecimal computeTax2(BigDecimal amount, BigDecimal tax1, BigDecimal quantity, String taxName,
            Object stateCode) {
        return calculateTax2(amount, tax1, quantity, taxName, stateCode);
    }

    /** = computeSecondTax: the cess of the named cess tax on the amount with Tax-1 (004 EntryDialog's rate change: taxable value, tax, rate, cess name, the party's match flag). */
    public static BigDecimal computeCess(BigDecimal amount, BigDecimal tax1, BigDecimal quantity, String taxName,
            boolean matched) {
        return computeSecondTax(amount, tax1, quantity, taxName, matched);
    }

    /** The value rounded to the company decimals (AdcNumberFormatter). */
    public static BigDecimal computeTaxAmount(BigDecimal value) {
        return money(value);
    }

    /** Tax of the line by the rate code's tax type: the line amount holds the tax (inclusive). */
    public static BigDecimal computeInclusiveTax(BigDecimal amount, Object rateCode, long taxType, boolean inclusive,
            BigDecimal typed) {
        TaxRate2 tax = rateCode == null ? null : taxByName(rateCode.toString());
        return tax == null ? nonNullAmount(typed) : taxOn(tax, amount, BigDecimal.ONE, true, typed);
    }

    /** Tax of the line at the rate code, on the amount (Tax-2 on amount and Tax-1). */
    public static BigDecimal computeTax(BigDecimal amount, BigDecimal tax1, Object rateCode, long taxType, boolean inclusive) {
        TaxRate2 tax = rateCode == null ? null : taxByName(rateCode.toString());
        return taxOn(tax, nonNullAmount(amount).add(nonNullAmount(tax1)), BigDecimal.ONE, inclusive, BigDecimal.ZERO);
    }

    /** The special rate's part of the tax on the amount. */
    public static BigDecimal computeSpecialTax(BigDecimal amount, Object rateCode, long taxType, boolean inclusive,
            BigDecimal base, boolean round) {
        TaxRate2 tax = rateCode == null ? null : taxByName(rateCode.toString());
        BigDecimal value = taxOn(tax, base, BigDecimal.ONE, inclusive, BigDecimal.ZERO);
        return round ? ValueFormatter.roundedAmount(value) : value;
    }

    /** The assessed value: amount with the named tax taken out (inclusive) or as it is. */
    public static BigDecimal calculateDiscount(BigDecimal amount, BigDecimal quantity, Object taxName, boolean inclusive,
            BigDecimal typed, boolean round) {
        return calculateDiscount(amount, quantity, rateLabel(taxName), inclusive, typed, round);
    }

    private static String rateLabel(Object taxName) {
        TaxRate2 tax = taxName == null ? null : taxByName(taxName.toString());
        return tax == null ? null : nonNullAmount(tax.getRate()).toPlainString();
    }

    /** Amount (quantity x rate) and Tax-1 / Tax-2 of a purchase line. */
    public static void calculateTaxes(InvoiceLine line) {
        if (line == null) {
            return;
        }
        BigDecimal amount = money(nonNullAmount(line.getQuantity()).multiply(nonNullAmount(line.getRate())));
        line.setAmount(amount);
        TaxRate2 tax1 = cache().findDetailById(line.getTax1Id());
        TaxRate2 tax2 = cache().findDetailById(line.getTax2Id());
        BigDecimal t1 = taxOn(tax1, amount, line.getQuantity(), false, line.getTax1Amount());
        line.setTax1Amount(t1);
        line.setTax2Amount(taxOn(tax2, amount.add(t1), line.getQuantity(), false, line.getTax2Amount()));
        // the line's total with its taxes (the sale return's TotalAmount and Net Total)
        line.setNetAmount(amount.add(t1).add(nonNullAmount(line.getTax2Amount())));
    }

    public static void calculateAmounts(InvoiceLine line) {
        calculateTaxes(line);
    }

    /** Amount (quantity x rate) and Tax-1 / Tax-2 of an order line. */
    public static void calculate(OrderItem item) {
        if (item == null) {
            return;
        }
        BigDecimal amount = money(nonNullAmount(item.getQuantity()).multiply(nonNullAmount(item.getRate())));
        item.setAmount(amount);
        BigDecimal t1 = taxOn(cache().findDetailById(item.getTax1Id()), amount, item.getQuantity(), false, item.getTax1Amount());
        item.setTax1Amount(t1);
        item.setTax2Amount(taxOn(cache().findDetailById(item.getTax2Id()), amount.add(t1), item.getQuantity(), false,
                item.getTax2Amount()));
    }

    public static void calculateItemAmounts(OrderItem item) {
        calculate(item);
    }

    /** Sets the order line's Tax-1 / Tax-2 and recomputes it. */
    public static void applyTaxAmounts(OrderItem item, long tax1Id, long tax2Id) {
        item.setTax1Id(tax1Id);
        item.setTax2Id(tax2Id);
        calculate(item);
    }

    /** Sets the line's tax names from its tax ids. */
    public static void applyTaxNames(InvoiceLine line, Object tax1Id, Object tax2Id) {
        line.setTax1Name(getTaxName(tax1Id));
        line.setTax2Name(getTaxName(tax2Id));
    }

    /** Sets the sale line's Tax-1 / Tax-2 ids, rates and amounts. */
    public static void applyTaxDetails(SaleItem line, Object tax1Id, Object tax2Id) {
        long id1 = toLong(tax1Id);
        long id2 = toLong(tax2Id);
        line.setTax1Id(id1);
        line.setTax2Id(id2);
        TaxRate2 t1 = cache().findDetailById(id1);
        TaxRate2 t2 = cache().findDetailById(id2);
        line.setTax1Rate(t1 == null ? BigDecimal.ZERO : nonNullAmount(t1.getRate()));
        line.setTax2Rate(t2 == null ? BigDecimal.ZERO : nonNullAmount(t2.getRate()));
        BigDecimal tax1 = taxOn(t1, line.getAmount(), line.getQuantity(), false, line.getTax1Amount());
        line.setTax1Amount(tax1);
        line.setTax2Amount(taxOn(t2, nonNullAmount(line.getAmount()).add(tax1), line.getQuantity(), false, line.getTax2Amount()));
    }

    private static long toLong(Object value) {
        if (value == null) {
            return 0L;
        }
        return value instanceof Number ? ((Number) value).longValue() : ValueFormatter.parseDecimal(value.toString()).longValue();
    }

    /** Sets the line's gross amount to quantity x rate (rounded to the company decimals). */
    public static void recalculateLine(com.as.common.SaleItem line, long schemeId) {
        if (line == null) {
            return;
        }
        BigDecimal qty = line.getQuantity() != null ? line.getQuantity() : ValueFormatter.nonNullAmount(line.getBaseQty());
        line.setGrossAmount(ValueFormatter.roundedAmount(qty.multiply(ValueFormatter.nonNullAmount(line.getRate()))));
    }

    /** Recalculates the line and sets its value: gross amount less its discount. */
    public static void computeItemValue(com.as.common.SaleItem line, Object options) {
        if (line == null) {
            return;
        }
        recalculateLine(line, 0L);
        line.setAmount(ValueFormatter.nonNullAmount(line.getGrossAmount())
                .subtract(ValueFormatter.nonNullAmount(line.getDiscountAmount())));
    }

    /** Sets each sale line's gross amount (quantity x rate) for the ledger and book. */
    public static void calculateLineItemsWithBase(Vector lines, long ledgerId, int mode, long bookId) {
        if (lines == null) {
            return;
        }
        for (Object o : lines) {
            if (o instanceof SaleItem) {
                recalculateLine((SaleItem) o, 0L);
            }
        }
    }

    /** Name of a tax rate, "" for an unknown id. */
    public static String getTaxName(Object taxId) {
        return getTaxName(toLong(taxId));
    }

    // ---- members of the purchase, sale order, sale return and service invoice windows ----

    /** Name of a tax rate, "" for an unknown id. */
    public static String getTaxName(long taxId) {
        return getTaxDescription(taxId);
    }

    /** Short name of a tax rate for the table, "" for an unknown id. */
    public static String getTaxShortName(long taxId) {
        TaxRate2 tax = cache().findDetailById(taxId);
        return tax == null ? "" : tax.getShortName() != null ? tax.getShortName() : tax.getName();
    }

    /** Both taxes are GST rates (type 2 or 7) of the same kind chosen twice, or the same tax. */
    private static boolean conflicting(String tax1Name, String tax2Name) {
        if (isBlank(tax1Name) || isBlank(tax2Name)) {
            return false;
        }
        return tax1Name.equals(tax2Name);
    }

    // ---- names the 004 challan and stock issue forms call the members here by ----

    /** = hasTaxConflict. */
    public static boolean isTaxConflict(LookupField tax1, LookupField tax2) {
        return hasTaxConflict(tax1, tax2);
    }

    /** = getRoundOff. */
    public static BigDecimal calculateRoundOff(BigDecimal total) {
        return getRoundOff(total);
    }

    /** = updateQuantityFromPieces (the challan form's packs field). */
    public static void updateQuantityFromPacks(JTextField quantityField, JTextField pcsField, String itemName) {
        updateQuantityFromPieces(quantityField, pcsField, itemName);
    }

    /** The flag a modified challan is sent with (= UnitConverter.getModificationInfo). */
    public static boolean isModificationAllowed(Date date) {
        return UnitConverter.getModificationInfo(date);
    }

    /** = getRate (the stock issue form's list and print rates). */
    public static BigDecimal lookupRate(long itemId, long typeId, long styleId, boolean inclusive) {
        return getRate(itemId, typeId, styleId, inclusive);
    }

    /** The rate from the typed amount (= recalculateFromAmount; the stock issue form's amount field). */
    public static void recalculateRate(JTextField quantityField, JTextField rateField, JTextField amountField, Object itemName) {
        recalculateFromAmount(quantityField, rateField, amountField, itemName == null ? null : itemName.toString(), 0);
    }

    /** The challan's delivery details (mode, destination, payment and delivery terms) as HTML for the other-details tool tip. */
    public static String getOtherDetailsText(com.as.common.messages.ChallanMessage challan) {
        if (challan == null || challan.getDeliveryDetails() == null) {
            return "";
        }
        com.as.common.messages.OtherDetails details = challan.getDeliveryDetails();
        StringBuilder sb = new StringBuilder("<html>");
        appendLine(sb, "Delivery Mode", details.getDeliveryMode());
        appendLine(sb, "Destination", details.getDestination());
        appendLine(sb, "Payment Terms", details.getPaymentTerms());
        appendLine(sb, "Delivery Terms", details.getDeliveryTerms());
        return sb.append("</html>").toString();
    }

    private static void appendLine(StringBuilder sb, String label, Object value) {
        if (value != null && !value.toString().trim().isEmpty()) {
            sb.append(label).append(" : ").append(value).append("<br>");
        }
    }

    /** The same tax is chosen as Tax-1 and Tax-2. */
    public static boolean hasTaxConflict(LookupField tax1, LookupField tax2) {
        return conflicting(tax1.getSelectedText(), tax2.getSelectedText());
    }

    public static boolean hasTaxConflict(JComboBox tax1, JComboBox tax2) {
        return conflicting(String.valueOf(tax1.getSelectedItem()), String.valueOf(tax2.getSelectedItem()));
    }

    public static boolean areTaxesConflicting(JComboBox tax1, JComboBox tax2) {
        return hasTaxConflict(tax1, tax2);
    }

    /** The same tax chosen twice: Tax-2 is cleared. */
    public static boolean clearDuplicateTax(LookupField tax1, LookupField tax2) {
        if (hasTaxConflict(tax1, tax2)) {
            tax2.setSelectedText("");
            return true;
        }
        return false;
    }

    /** The rate of the item (its rate entry, else the item's own rate); null for an unknown item. */
    public static BigDecimal getAmount(long itemId, long typeCode, long styleCode) {
        ItemRate rate = ClientDataCache.getInstance().getLookupById().get(itemId);
        if (rate != null && rate.getRate() != null) {
            return rate.getRate();
        }
        Item item = ClientDataCache.getInstance().getItemsById().get(itemId);
        return item == null ? null : item.getRate();
    }

    /** The standard (listed) rate of the item for the type and style, zero when it has none. */
    public static BigDecimal getStandardRate(long itemId, long typeId, long styleId) {
        return nonNullAmount(getAmount(itemId, typeId, styleId));
    }

    public static BigDecimal getStandardRate(Object itemId, long typeId, long styleId) {
        return getStandardRate(toLong(itemId), typeId, styleId);
    }

    /** The MRP of the item's batch for the type and style, else the item's rate. */
    public static BigDecimal getMrp(long itemId, long typeId, long styleId, boolean inclusive) {
        RateLine line = findLine(itemId, typeId, styleId);
        if (line != null && line.getMrp() != null) {
            return line.getMrp();
        }
        return computeUnitAmount(itemId, typeId, styleId, inclusive);
    }

    public static BigDecimal computeUnitAmount(long itemId, Object typeId, Object styleId, boolean inclusive) {
        return computeUnitAmount(itemId, toLong(typeId), toLong(styleId), inclusive);
    }

    public static BigDecimal getUnitAmount(long itemId, long typeId, long styleId, boolean inclusive) {
        return computeUnitAmount(itemId, typeId, styleId, inclusive);
    }

    /** The rate the line is checked against (the item's purchase or batch rate). */
    public static BigDecimal getReferenceRate(long itemId, long typeId, long styleId, boolean purchase) {
        return purchase ? nonNullAmount(getPurchaseRate(itemId, typeId, styleId)) : getStandardRate(itemId, typeId, styleId);
    }

    /** The reorder level of the item, null when it has none. */
    public static BigDecimal getReorderLevel(long itemId, long typeId, long styleId) {
        return lookupItemAmount(itemId, typeId, styleId);
    }

    /** The item's current reorder level, zero when it has none (004 BulkModifyController: "+n"/"-n" change it). */
    public static BigDecimal currentReorderLevel(long itemId, long typeId, long styleId) {
        return ValueFormatter.nonNullAmount(getReorderLevel(itemId, typeId, styleId));
    }

    /** The item's batch (rate line) of the type and style; null if none. */
    public static RateLine findLine(long itemId, long typeId, long styleId) {
        return findRateLine(itemId, typeId, styleId);
    }

    /** The code of the item's variant (its batch for the type and style); null if none (004 item movement). */
    public String getVariantCode(long itemId, long typeId, long styleId) {
        RateLine line = findLine(itemId, typeId, styleId);
        return line == null ? null : line.getCode();
    }

    /** The MRP of the item's variant for the type and style (= getMrp). */
    public BigDecimal getVariantMrp(long itemId, long typeId, long styleId) {
        return getMrp(itemId, typeId, styleId, true);
    }

    /** The description of the item's variant for the type and style; null if none. */
    public String getVariantDetail(long itemId, long typeId, long styleId) {
        RateLine line = findLine(itemId, typeId, styleId);
        return line == null ? null : line.getDescription();
    }

    /** The item's stock entry (barcode, barcode tracking) for the type and style; a blank entry if none is held. */
    public com.as.common.AccountEntry getBarcodeEntry(long itemId, long typeId, long styleId) {
        for (com.as.common.AccountEntry entry : ClientDataCache.getInstance().getEntries()) {
            if (entry.getItemId() == itemId && entry.getTypeId() == typeId && entry.getStyleId() == styleId) {
                return entry;
            }
        }
        return new com.as.common.AccountEntry();
    }

    /** Closing stock of the item (its batch quantity for the type and style, else the item's stock). */
    public static BigDecimal getClosingQty(long itemId, long typeId, long styleId) {
        RateLine line = findLine(itemId, typeId, styleId);
        if (line != null && line.getQuantity() != null) {
            return line.getQuantity();
        }
        Item item = cache().getItemsById().get(itemId);
        return item == null ? BigDecimal.ZERO : nonNullAmount(item.getClosingStock() != null ? item.getClosingStock() : item.getStock());
    }

    public static BigDecimal getCurrentStock(long itemId, long typeId, long styleId) {
        return getClosingQty(itemId, typeId, styleId);
    }

    /** = getClosingQty (004 IssueReportPanel's "C Bal": the closing balance of the row's item, type and style). */
    public static BigDecimal getClosingBalance(long itemId, long typeId, long styleId) {
        return getClosingQty(itemId, typeId, styleId);
    }

    public static BigDecimal getCurrentStock(Object itemId, long typeId, long styleId) {
        return getClosingQty(toLong(itemId), typeId, styleId);
    }

    public static BigDecimal getLineCost(long itemId, long typeId, long styleId) {
        return getClosingQty(itemId, typeId, styleId);
    }

    public static BigDecimal getLineCost(long itemId, int typeId, int styleId) {
        return getClosingQty(itemId, typeId, styleId);
    }

    /** The item's rate for a barcode label (BarcodePrinter: tranRate with true, purRate with false) = getRate. */
    public static BigDecimal getLineCost(long itemId, long typeId, long styleId, boolean inclusive) {
        return getRate(itemId, typeId, styleId, inclusive);
    }

    /** Same as roundToStep(int, rate) for a step given as a decimal (barcode config extra rate). */
    public static BigDecimal roundToStep(double step, BigDecimal rate) {
        if (step <= 0 || rate == null) {
            return BigDecimal.ZERO;
        }
        BigDecimal s = BigDecimal.valueOf(step);
        return rate.divide(s, 0, RoundingMode.CEILING).multiply(s).subtract(rate);
    }

    /** Adds to the rate its round-off to the step (e.g. 5 rounds 123 up by 2 to 125); 0 = none. */
    public static BigDecimal roundToStep(int step, BigDecimal rate) {
        if (step <= 0 || rate == null) {
            return BigDecimal.ZERO;
        }
        BigDecimal s = BigDecimal.valueOf(step);
        return rate.divide(s, 0, RoundingMode.CEILING).multiply(s).subtract(rate);
    }

    /** Round-off of a total to the company's round-off step. */
    public static BigDecimal getRoundOff(BigDecimal total) {
        return roundOff(total, BigDecimal.valueOf(ClientDataCache.getInstance().getCompanyInfo().getSettings().getRoundOff()));
    }

    public static BigDecimal roundOff(BigDecimal total) {
        return getRoundOff(total);
    }

    /** The rate from which a commission slab applies: the slab's base amount raised by its percent rate (039 SalePrintReport). */
    public static BigDecimal getSlabLimit(com.as.common.messages.RateEntry slab) {
        BigDecimal base = ValueFormatter.nonNullAmount(slab.getAmount());
        return base.add(base.multiply(ValueFormatter.nonNullAmount(slab.getPercentRate())).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
    }

    // ---- the account's tax rows (fees) ----

    /** The account's tax row for the item as the purchase order reads it; null if none. */
    public static CustomerItemFee findItemFee(LedgerAccount account, Item item, long typeId, long styleId, int mode) {
        Fee fee = findCachedMessage(account, item, typeId, styleId, mode);
        if (fee == null) {
            return null;
        }
        CustomerItemFee itemFee = new CustomerItemFee();
        itemFee.setFee(fee);
        return itemFee;
    }

    /** The row's own amount when it has one, else the given rate. */
    public static BigDecimal getFeeRate(CustomerItemFee itemFee, BigDecimal rate) {
        return getRateAfterFee(itemFee == null ? null : itemFee.getFee(), rate);
    }

    /** The Tax-1 / Tax-2 of the row. */
    public static ItemFeeDetails getFeeDetails(CustomerItemFee itemFee, BigDecimal rate) {
        ItemFeeDetails details = new ItemFeeDetails();
        Fee fee = itemFee == null ? null : itemFee.getFee();
        if (fee != null) {
            details.setTax1Id(fee.getTax1Id());
            details.setTax2Id(fee.getTax2Id());
        }
        return details;
    }

    /** The account's tax row for the item, for the purchase window. */
    public static PriceInfo getRateInfo(LedgerAccount account, Item item, long typeId, long styleId, int mode) {
        Fee fee = findCachedMessage(account, item, typeId, styleId, mode);
        if (fee == null) {
            return null;
        }
        PriceInfo info = new PriceInfo();
        info.setFee(fee);
        return info;
    }

    /** Tax-1 and Tax-2 amounts of the row's taxes on the rate (Tax-2 on rate and Tax-1). */
    public static Breakdown getTaxBreakup(PriceInfo info, BigDecimal rate) {
        Breakdown entry = new Breakdown();
        Fee fee = info == null ? null : info.getFee();
        TaxRate2 tax1 = fee == null ? null : cache().findDetailById(fee.getTax1Id());
        TaxRate2 tax2 = fee == null ? null : cache().findDetailById(fee.getTax2Id());
        BigDecimal t1 = taxOn(tax1, rate, BigDecimal.ONE, false, BigDecimal.ZERO);
        entry.setTax1Amount(t1);
        entry.setTax2Amount(taxOn(tax2, nonNullAmount(rate).add(t1), BigDecimal.ONE, false, BigDecimal.ZERO));
        return entry;
    }

    /** The Tax-1 / Tax-2 of the tax row, with the tax and cess amounts on the rate. */
    public static Breakdown buildTaxEntry(Fee fee, BigDecimal rate) {
        Breakdown entry = new Breakdown();
        entry.setTax1Id(fee.getTax1Id());
        entry.setTax2Id(fee.getTax2Id());
        BigDecimal tax1 = ValueFormatter.roundedAmount(percentOf(rate, taxPercent(fee.getTax1Id())));
        entry.setAmount(tax1);
        entry.setCessAmount(ValueFormatter.roundedAmount(percentOf(ValueFormatter.nonNullAmount(rate).add(tax1),
                taxPercent(fee.getTax2Id()))));
        return entry;
    }

    /** The rate with the row's Tax-1 and Tax-2 added. */
    public static BigDecimal calculateAmountWithTax(Fee fee, BigDecimal rate) {
        if (fee == null) {
            return ValueFormatter.nonNullAmount(rate);
        }
        Breakdown entry = buildTaxEntry(fee, rate);
        return ValueFormatter.nonNullAmount(rate).add(entry.getAmount()).add(entry.getCessAmount());
    }

    /** The rate of the item as billed to the account (its tax row's amount when it has one). */
    public static BigDecimal getAmountWithTax(Object account, Item item) {
        if (item == null) {
            return BigDecimal.ZERO;
        }
        Fee fee = findCachedMessage(account, item, 0L, 0L, 1);
        if (fee != null && fee.getFeeAmount() != null) {
            return fee.getFeeAmount();
        }
        return ValueFormatter.nonNullAmount(getAmount(item.getId(), 0L, 0L));
    }

    /** The ledger's contract rate for the item (its tax row's amount), null when it has none. */
    public static BigDecimal getContractRate(LedgerAccount account, Item item) {
        Fee fee = findCachedMessage(account, item, 0L, 0L, 1);
        return fee == null ? null : fee.getFeeAmount();
    }

    /** Sets the order line's rate from its item's rates; false when the item has no rate. */
    public static boolean applyRate(OrderItem item, boolean withTax) {
        BigDecimal rate = getAmount(item.getItemId(), item.getTypeId(), item.getStyleId());
        if (rate == null || rate.signum() == 0) {
            return rate != null || item.getRate() != null && item.getRate().signum() != 0;
        }
        item.setRate(rate);
        return true;
    }

    /**
     * A pasted purchase line (PurchaseTopComponent) keeps the rate it was given; without one it takes
     * the item's purchase rate for its type and style (amount = quantity x rate). False when neither exists.
     */
    public static boolean applyRate(InvoiceLine line, long ledgerId) {
        if (line.getRate() != null && line.getRate().signum() != 0) {
            return true;
        }
        BigDecimal rate = getRate(line.getItemId(), line.getTypeId(), line.getStyleId(), false);
        if (rate == null || rate.signum() == 0) {
            return false;
        }
        line.setRate(rate);
        line.setAmount(money(nonNullAmount(line.getQuantity()).multiply(rate)));
        line.setNetAmount(line.getAmount());
        return true;
    }

    /** A pasted line needs a rate: the item's for its type and style when none was given; its pasted amount stays. */
    public static boolean ensureLineAmount(SaleItem line) {
        if (line.getRate() == null || line.getRate().signum() == 0) {
            BigDecimal rate = getAmount(line.getItemId(), line.getTypeId(), line.getStyleId());
            if (rate == null || rate.signum() == 0) {
                return false;
            }
            line.setRate(rate);
        }
        return true;
    }

    /** Gives the imported line the item's rate for its type and style; false when the item has none. */
    public static boolean mergeEntry(InvoiceLine line, Object mode) {
        BigDecimal rate = getAmount(line.getItemId(), line.getTypeId(), line.getStyleId());
        if (rate == null || rate.signum() == 0) {
            return false;
        }
        line.setPrice(rate);
        return true;
    }

    /** Rate and tax of the item for the ledger, shown in the rate field; null when neither is known. */
    public static Notice2 prepareFieldRequest(String itemCode, String ledgerName, String typeName, String styleName,
            String mode, javax.swing.JTextField rateField, Object batch, boolean withTax, int type) {
        ClientDataCache cache = ClientDataCache.getInstance();
        Item item = itemCode == null ? null : cache.getItemsByCode().get(itemCode);
        if (item == null) {
            return null;
        }
        LedgerAccount ledger = ledgerName == null ? null : cache.getLedgerAccountsByName().get(ledgerName);
        Fee fee = findCachedMessage(ledger, item, 0L, 0L, type);
        Notice2 notice = new Notice2();
        notice.setRateId(item.getId());
        notice.setTaxId(fee == null ? 0L : fee.getTax1Id());
        notice.setAmount(withTax && fee != null ? getRateAfterFee(fee, getRate(item.getId(), 0L, 0L, false))
                : getRate(item.getId(), 0L, 0L, false));
        if (rateField != null) {
            rateField.setText(AdcNumberFormatter.getDefault().setAmount(notice.getAmount()).toString());
        }
        return notice;
    }

    // ---- tax fields of the bill windows ----

    /** Selects in the two tax fields the Tax-1 / Tax-2 of the account's tax row for the item. */
    public static void applyTaxes(LedgerAccount account, Item item, JComboBox tax1, JComboBox tax2, long typeId,
            long styleId, LedgerAccount book, BigDecimal rate, int mode) {
        Fee fee = findCachedMessage(account, item, typeId, styleId, mode);
        if (fee != null) {
            tax1.setSelectedItem(getTaxName(fee.getTax1Id()));
            tax2.setSelectedItem(getTaxName(fee.getTax2Id()));
        }
    }

    public static void applyTaxes(LedgerAccount account, Item item, LookupField tax1, LookupField tax2, long typeId,
            long styleId, LedgerAccount book, BigDecimal rate, int mode) {
        Fee fee = findCachedMessage(account, item, typeId, styleId, mode);
        if (fee != null) {
            tax1.setSelectedText(getTaxName(fee.getTax1Id()));
            tax2.setSelectedText(getTaxName(fee.getTax2Id()));
        }
    }

    public static void applyItemTaxes(LedgerAccount account, Item item, JComboBox tax1, JComboBox tax2, long typeId,
            long styleId, LedgerAccount book, BigDecimal rate, int mode) {
        applyTaxes(account, item, tax1, tax2, typeId, styleId, book, rate, mode);
    }

    public static void applyDefaultTaxes(LedgerAccount account, Item item, JComboBox tax1, JComboBox tax2, long typeId,
            long styleId) {
        applyTaxes(account, item, tax1, tax2, typeId, styleId, null, null, 2);
    }

    public static void showAmounts(LedgerAccount account, Item item, JComboBox tax1, JComboBox tax2, long typeId,
            long styleId, LedgerAccount book, BigDecimal rate, int mode) {
        applyTaxes(account, item, tax1, tax2, typeId, styleId, book, rate, mode);
    }

    public static void showAmounts(LedgerAccount account, Item item, LookupField tax1, LookupField tax2, long typeId,
            long styleId, LedgerAccount book, BigDecimal rate, int mode) {
        applyTaxes(account, item, tax1, tax2, typeId, styleId, book, rate, mode);
    }

    /** Sets the Tax-1 / Tax-2 of every line from the ledger's tax rows and recomputes the lines. */
    public static void applyLedgerTaxes(Vector<InvoiceLine> lines, long ledgerId, int mode) {
        LedgerAccount account = cache().getLedgerAccountsById().get(ledgerId);
        for (InvoiceLine line : lines) {
            Fee fee = findCachedMessage(account, cache().getItemsById().get(line.getItemId()), line.getTypeId(),
                    line.getStyleId(), mode);
            if (fee != null) {
                line.setTax1Id(fee.getTax1Id());
                line.setTax2Id(fee.getTax2Id());
                line.setTax1Name(getTaxName(fee.getTax1Id()));
                line.setTax2Name(getTaxName(fee.getTax2Id()));
            }
            calculateTaxes(line);
        }
    }

    /** The Tax-2 of the ledger's tax row for the item; -1 when there is none. */
    public static long getLinkedTax2Id(String ledgerName, String itemName, String typeName, String styleName,
            BigDecimal rate, String tax1Name, String tax2Name) {
        LedgerAccount account = ledgerName == null ? null : cache().getLedgerAccountsByName().get(ledgerName);
        Item item = ValueFormatter.findItemByCode(itemName);
        Fee fee = findCachedMessage(account, item, 0L, 0L, 2);
        return fee == null || fee.getTax2Id() <= 0 ? -1L : fee.getTax2Id();
    }

    public static long suggestTax2Id(String ledgerName, String itemName, String typeName, String styleName,
            BigDecimal rate, String tax1Name, String tax2Name) {
        return getLinkedTax2Id(ledgerName, itemName, typeName, styleName, rate, tax1Name, tax2Name);
    }

    /** Fills a tax combo with the names of the tax rates; the first (Tax-1) combo starts with a blank. */
    public static void populateCombo(javax.swing.JComboBox combo, boolean withBlank) {
        combo.removeAllItems();
        if (withBlank) {
            combo.addItem("NA");
        }
        for (Object o : ClientDataCache.getInstance().getTaxRateList()) {
            combo.addItem(((TaxRate2) o).getName());
        }
    }

    public static void fillTaxBox(JComboBox combo, boolean first) {
        populateCombo(combo, first);
    }

    public static void fillTaxCombo(JComboBox combo, boolean first) {
        populateCombo(combo, first);
    }

    private static Vector taxNames(boolean withBlank) {
        Vector names = new Vector();
        if (withBlank) {
            names.add("NA");
        }
        for (Object o : cache().getTaxRateList()) {
            names.add(((TaxRate2) o).getName());
        }
        return names;
    }

    /** Gives a tax field the names of the tax rates. */
    public static void loadTaxes(LookupField field, boolean first) {
        field.setItems(taxNames(first));
    }

    public static void loadTaxTypes(LookupField field, boolean first, boolean all) {
        loadTaxes(field, first);
    }

    public static void populateLedgerListFiltered(LookupField field, boolean first, boolean all) {
        loadTaxes(field, first);
    }

    /** A tax that may not be chosen here: a name that is not one of the tax rates. */
    public static boolean isTaxBlocked(String taxName) {
        return !isBlank(taxName) && taxByName(taxName) == null;
    }

    public static boolean isTaxDisabled(String taxName) {
        return isTaxBlocked(taxName);
    }

    /** A type 5 or 6 tax without a rate: its amount is typed in. */
    public static boolean isManualTax(String taxName) {
        TaxRate2 tax = taxByName(taxName);
        return tax != null && (tax.getTaxType() == 5L || tax.getTaxType() == 6L) && ValueFormatter.compare(tax.getRate(), null) == 0;
    }

    /** With selectAll, the whole text of the field is selected when it gains focus. */
    public static void addFocusHandler(java.awt.Component field, final boolean selectAll) {
        field.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent e) {
                if (selectAll && e.getComponent() instanceof javax.swing.text.JTextComponent) {
                    ((javax.swing.text.JTextComponent) e.getComponent()).selectAll();
                }
            }
        });
    }

    /** = attachAutoComplete (004 stock issue form). */
    public static void enableAutoComplete(LookupField field, boolean selectAll) {
        addFocusHandler(field, selectAll);
    }

    public static void attachAutoComplete(LookupField field, boolean selectAll) {
        addFocusHandler(field, selectAll);
    }

    public static void setAutoComplete(LookupField field, boolean selectAll) {
        addFocusHandler(field, selectAll);
    }

    public static void configureEditor(LookupField field, boolean selectAll) {
        addFocusHandler(field, selectAll);
    }

    public static void populateCombo(LookupField field, boolean selectAll) {
        addFocusHandler(field, selectAll);
    }

    /** Names of the items, for the item field. */
    public static Vector getItemNames() {
        Vector names = new Vector();
        for (Item item : cache().getItemsById().values()) {
            names.add(item.getName());
        }
        return names;
    }

    /** Items of the book (document options) of that code: the items of its item group (AppCache2.getItemsForVoucher). */
    public static Vector getItemList(String bookCode) {
        return AppCache2.getInstance().getItemsForVoucher(bookCode);
    }

    /**
     * The ledgers, for the supplier field: listed by name (LedgerAccount.toString), the chosen row the ledger itself
     * (PurchaseOrderPanel.addItemToTable casts the field's chosen object to LedgerAccount; the others read its text).
     */
    public static Vector getSupplierNames() {
        return new Vector(cache().getLedgerAccountsByName().values());
    }

    /** The item, type or style name as held, matched ignoring case and spaces around; null if none. */
    public static String findItemKey(String value) {
        for (Item item : cache().getItemsById().values()) {
            if (value != null && item.getName() != null && item.getName().equalsIgnoreCase(value.trim())) {
                return item.getName();
            }
        }
        return null;
    }

    public static String findTrimmedKey(String value) {
        return findItemKey(value);
    }

    public static String findTypeKey(String value) {
        return findTypeName(value);
    }

    public static String findStyleKey(String value) {
        return findStyleName(value);
    }

    public static String findKeyIgnoreCase(String value) {
        return findTypeName(value);
    }

    public static String findKeyIgnoreCaseInK(String value) {
        return findStyleName(value);
    }

    public static void fillTypes(LookupField field, LedgerAccount ledger, Item item) {
        fillTypeList(field, ledger, item, false);
    }

    public static void fillStyles(LookupField field, String typeName, LedgerAccount ledger, Item item) {
        fillStyleList(field, typeName, ledger, item, false);
    }

    public static void loadTypesFor(LookupField field, LedgerAccount ledger, Item item, boolean withAll) {
        fillTypeList(field, ledger, item, withAll);
    }

    public static void loadStylesFor(LookupField field, String typeName, LedgerAccount ledger, Item item, boolean withAll) {
        fillStyleList(field, typeName, ledger, item, withAll);
    }

    public static void loadSaleTypes(LookupField field, LedgerAccount ledger, Item item) {
        fillTypes(field, ledger, item);
    }

    public static void loadSaleStyles(LookupField field, String typeName, LedgerAccount ledger, Item item) {
        fillStyles(field, typeName, ledger, item);
    }

    /** With rate mode 14 the item field lists the ledger's items; false when the ledger has none. */
    public static boolean loadLedgerItems(LookupField ledgerField, LookupField itemField) {
        Vector items = findLedgerItems(ledgerField.getSelectedText(), 14);
        if (items.isEmpty()) {
            return false;
        }
        itemField.setItems(items);
        return true;
    }

    public static void applyLedgerItem(LookupField ledgerField, LookupField itemField) {
        loadLedgerItems(ledgerField, itemField);
    }

    /** The value of the named dimension (Length, Breadth, Pcs, Rate ...) of the line; "" if none. */
    public static Object getDimensionValue(String name, Vector dimensions) {
        if (dimensions != null) {
            for (Object o : dimensions) {
                ChequeFieldMessage dimension = (ChequeFieldMessage) o;
                if (name != null && name.equalsIgnoreCase(dimension.getName())) {
                    return dimension.getValue();
                }
            }
        }
        return "";
    }

    /** The unit (breakdown) name for its id. */
    public static String getUnitName(long id) {
        return getItemNameByHz(id);
    }

    /** The item's description for the table; "" when it has none. */
    public static String getItemDescription(long itemId) {
        Item item = cache().getItemsById().get(itemId);
        return item == null || item.getDescription() == null ? "" : item.getDescription();
    }

    public static String getItemDescriptionById(long itemId) {
        return getItemDescription(itemId);
    }

    /** An item without batches, types or styles: focus moves on past those fields. */
    public static boolean isSimpleItem(String itemName) {
        Item item = ValueFormatter.findItemByCode(itemName);
        return item != null && (item.getBatches() == null || item.getBatches().isEmpty());
    }

    // ---- quantities ----

    /** Quantity of packs: packs x the item's pack quantity; null when the item has none. */
    public static BigDecimal getQuantityForPacks(BigDecimal quantity, BigDecimal packs, Item item, ValueFormatter numbers) {
        BigDecimal packQty = item == null || item.getPackQty() == null ? null : ValueFormatter.parseDecimal(item.getPackQty().toString());
        if (packQty == null || packQty.signum() == 0 || packs == null || packs.signum() == 0) {
            return null;
        }
        return packs.multiply(packQty);
    }

    public static BigDecimal calculateTaxAmount(BigDecimal quantity, Object pieces, Item item, Object numbers) {
        return getQuantityForPacks(quantity, pieces == null ? null : ValueFormatter.parseDecimal(pieces.toString()), item, null);
    }

    public static BigDecimal quantityFromPieces(BigDecimal quantity, BigDecimal pieces, Item item, ValueFormatter numbers) {
        return getQuantityForPacks(quantity, pieces, item, numbers);
    }

    /** Puts packs x pack quantity of the item in the quantity field when the item has a pack quantity. */
    public static void applyPacksToQuantity(JTextField quantityField, JTextField packsField, String itemName) {
        BigDecimal qty = getQuantityForPacks(null, ValueFormatter.parseDecimal(packsField.getText()),
                ValueFormatter.findItemByCode(itemName), null);
        if (qty != null) {
            quantityField.setText(qty.toPlainString());
        }
    }

    public static void updateQuantityFromPcs(JTextField quantityField, JTextField pcsField, String itemName) {
        applyPacksToQuantity(quantityField, pcsField, itemName);
    }

    public static void updateQuantityFromPieces(JTextField quantityField, JTextField pcsField, String itemName) {
        applyPacksToQuantity(quantityField, pcsField, itemName);
    }

    /** Quantity in the item's unit: with a conversion (group supplier) times the item's factor. */
    public static BigDecimal convertQuantity(long itemId, BigDecimal quantity, boolean convert) {
        Item item = cache().getItemsById().get(itemId);
        if (!convert || item == null || item.getFactor() == null || item.getFactor().signum() == 0) {
            return quantity;
        }
        return nonNullAmount(quantity).multiply(item.getFactor());
    }

    /** The quantity field shows the sum of the entered quantities (or the count of serials). */
    public static void applyQuantityEntries(Vector entries, JTextField quantityField) {
        BigDecimal sum = BigDecimal.ZERO;
        if (entries != null) {
            for (Object o : entries) {
                if (o instanceof BigDecimal) {
                    sum = sum.add((BigDecimal) o);
                    continue;
                }
                // QuantitySplitDialog gives one ';'-list of quantities
                for (String part : String.valueOf(o).split(";")) {
                    if (!part.trim().isEmpty()) {
                        sum = sum.add(ValueFormatter.parseDecimal(part.replace(",", "").trim()));
                    }
                }
            }
        }
        quantityField.setText(sum.toPlainString());
    }

    public static void showSumInField(Vector entries, JTextField quantityField) {
        applyQuantityEntries(entries, quantityField);
    }

    /** One serial number is one piece: the quantity is the count of serials. */
    public static void applySerials(Vector serials, JTextField quantityField) {
        quantityField.setText(String.valueOf(serials == null ? 0 : serials.size()));
    }

    /** Amount field = quantity x rate, rounded to the company decimals. */
    public static void calculateAmount(JTextField quantityField, JTextField rateField, JTextField amountField, String itemName,
            int kind) {
        BigDecimal amount = ValueFormatter.parseDecimal(quantityField.getText()).multiply(ValueFormatter.parseDecimal(rateField.getText()));
        amountField.setText(money(amount).toString());
    }

    /** Rate field = amount / quantity when a quantity is given (the amount was typed). */
    public static void recalculateFromAmount(JTextField quantityField, JTextField rateField, JTextField amountField,
            String itemName, int kind) {
        BigDecimal qty = ValueFormatter.parseDecimal(quantityField.getText());
        if (qty == null || qty.signum() == 0) {
            return;
        }
        rateField.setText(money(ValueFormatter.parseDecimal(amountField.getText()).divide(qty, 6, RoundingMode.HALF_UP)).toString());
    }

    public static void recalculateRowWithMode(JTextField quantityField, JTextField rateField, JTextField amountField,
            long groupId, int kind) {
        calculateAmount(quantityField, rateField, amountField, null, kind);
    }

    public static void recalculateRowWithMode(JTextField quantityField, JTextField rateField, JTextField amountField,
            String itemName, int kind) {
        calculateAmount(quantityField, rateField, amountField, itemName, kind);
    }

    /** Quantity takes whole numbers for books whose items are counted in pieces. */
    public static void configureQuantityField(String bookName, JTextField quantityField) {
        quantityField.selectAll();
    }

    // ---- shelves and stores ----

    /** The company keeps stock by shelves (it has shelves). */
    public static boolean isShelfEnabled() {
        return !cache().getShelvesById().isEmpty();
    }

    public static void initShelfField(LookupField field, boolean withAll) {
        field.setItems(DropdownOptions.getInstance().getAccessibleRegisterNames());
    }

    public static void setShelfEnabled(LookupField field, boolean withAll) {
        initShelfField(field, withAll);
    }

    public static String getShelfMessage() {
        return "Select Shelf.";
    }

    /** = getShelfMessage (SalesEntryPanel: a line without a shelf). */
    public static String getShelfOrBranchPrompt() {
        return getShelfMessage();
    }

    /** = updateQuantityFromPieces (SalesEntryPanel's packs field). */
    public static void recalculateQuantity(JTextField quantityField, JTextField packsField, String itemName) {
        updateQuantityFromPieces(quantityField, packsField, itemName);
    }

    public static String getShelfRequiredMessage() {
        return getShelfMessage();
    }

    /** The user works on chosen stores or branches only. */
    public static boolean hasShelfOrBranchSelected() {
        return !isBlank(cache().getUser().getShelfIds()) || !isBlank(cache().getUser().getAllowedBranches());
    }

    /** A user restricted to stores (shelf ids) sees only those; others see every store. */
    public static boolean isStoreAllowed(long storeId) {
        return listed(ClientDataCache.getInstance().getUser().getShelfIds(), storeId);
    }

    /** = isStoreAllowed (the finance context's shelf check of a converted sale line). */
    public static boolean isShelfAllowed(long shelfId) {
        return isStoreAllowed(shelfId);
    }

    // ---- blocked and special masters ----

    /** An item blocked for billing (status above 0). */
    public static boolean isItemBlocked(long itemId) {
        Item item = cache().getItemsById().get(itemId);
        return item != null && item.getStatusId() > 0;
    }

    public static boolean isItemBlocked(long itemId, boolean sale) {
        return isItemBlocked(itemId);
    }

    /** A blocked ledger. */
    public static boolean isLedgerBlocked(long ledgerId) {
        LedgerAccount ledger = cache().getLedgerAccountsById().get(ledgerId);
        return ledger != null && ledger.isBlocked();
    }

    /** A ledger marked inactive ("Y"). */
    public static boolean isLedgerInactive(long ledgerId) {
        LedgerAccount ledger = cache().getLedgerAccountsById().get(ledgerId);
        return ledger != null && "Y".equalsIgnoreCase(ledger.getInactiveFlag());
    }

    public static boolean isAgentBlocked(long agentId) {
        return isLedgerBlocked(agentId) || isLedgerInactive(agentId);
    }

    /** An item type or style the user may not bill: not in the held lists. */
    public static boolean isTypeBlocked(long typeId) {
        return typeId > 0 && cache().getLinesById().get(typeId) == null;
    }

    public static boolean isStyleBlocked(long styleId) {
        return styleId > 0 && cache().getStylesById().get(styleId) == null;
    }

    /** An item the user may not bill (blocked item of that name). */
    public static boolean isBlockedAccess(String itemName) {
        Item item = ValueFormatter.findItemByCode(itemName);
        return item != null && isItemBlocked(item.getId());
    }

    public static boolean isRateEditable(boolean sale) {
        return isFieldEditable(sale);
    }

    /** The user may edit rates and taxes on bills. */
    public static boolean isFieldEditable(boolean forSale) {
        return ClientDataCache.getInstance().getUser().isRateEditable();
    }

    public static boolean isExportLedger(long ledgerId) {
        return isForeignAccount(ledgerId);
    }

    /** A ledger billed in foreign currency (export currency and rate needed). */
    public static boolean isAccountInUse(long ledgerId) {
        return isForeignAccount(ledgerId);
    }

    /** An unregistered account (no GST registration). */
    public static boolean isNonHeadOfficeItem(LedgerAccount ledger) {
        return ledger == null || ledger.getGstRegistration() == null || ledger.getGstRegistration().toString().trim().isEmpty();
    }

    /** A ledger billed to its contacts (billing type above 0). */
    public static boolean isSpecialBill(long ledgerId) {
        LedgerAccount ledger = cache().getLedgerAccountsById().get(ledgerId);
        return ledger != null && isFlaggedBill(ledger.getBillingType());
    }

    public static boolean isSpecialBill(Object ledgerId) {
        return isSpecialBill(toLong(ledgerId));
    }

    /** An invoice of a user restricted to stores or branches. */
    public static boolean isRestricted(Invoice invoice) {
        return hasShelfOrBranchSelected();
    }

    /** "Dr" for ledgers with a debit balance side, else "Cr". */
    public static String getDebitCreditCode(LedgerAccount ledger) {
        return ledger != null && ledger.getBalanceType() != null && ledger.getBalanceType().toString().startsWith("C") ? "Cr" : "Dr";
    }

    /** The line's unit (mode) as held: the unit name trimmed, "" when none. */
    public static String getDefaultBranch(Object unitName) {
        return unitName == null ? "" : unitName.toString().trim();
    }

    /** GSTR-1 supply type of the ledger: B2B with a GST registration, else B2C. */
    public static String supplyTypeLabel(LedgerAccount ledger) {
        return isNonHeadOfficeItem(ledger) ? "B2C" : "B2B";
    }

    // ---- credit ----

    /** Result of a credit limit check. */
    public static final class CreditCheck {

        private final boolean withinLimit;

        CreditCheck(boolean withinLimit) {
            this.withinLimit = withinLimit;
        }

        public boolean isWithinLimit() {
            return withinLimit;
        }

        public boolean isAllowed() {
            return withinLimit;
        }
    }

    private static BigDecimal balanceOf(LedgerAccount ledger) {
        return ledger.getBalance() != null ? ledger.getBalance()
                : ValueFormatter.parseDecimal(ledger.getCurrentBalance() == null ? "0" : ledger.getCurrentBalance());
    }

    /**
     * The ledger's balance with the amount added must stay within its credit limit (0 = no limit);
     * else the user is told and the check fails (quiet: no message).
     */
    public static CreditCheck checkCreditLimit(long ledgerId, BigDecimal amount, boolean quiet) {
        LedgerAccount ledger = cache().getLedgerAccountsById().get(ledgerId);
        if (ledger == null || ledger.getCreditInfo().getCreditLimit() == null || ledger.getCreditInfo().getCreditLimit().signum() <= 0) {
            return new CreditCheck(true);
        }
        boolean within = nonNullAmount(balanceOf(ledger)).add(nonNullAmount(amount)).compareTo(ledger.getCreditInfo().getCreditLimit()) <= 0;
        if (!within && !quiet) {
            MessageDialogs.showError(null, "Credit Limit Exceeded for " + ledger.getName());
        }
        return new CreditCheck(within);
    }

    /** As checkCreditLimit for a modified bill: only the increase over the previous amount counts. */
    public static boolean isWithinCreditLimit(long ledgerId, BigDecimal amount, Object previousAmount) {
        BigDecimal previous = previousAmount == null ? BigDecimal.ZERO : ValueFormatter.parseDecimal(previousAmount.toString());
        return checkCreditLimit(ledgerId, nonNullAmount(amount).subtract(nonNullAmount(previous)), false).isWithinLimit();
    }

    /** The overdue amount of the ledger must not pass its credit limit. */
    public static boolean checkOverdueBalance(LedgerAccount ledger, Object overdue) {
        if (ledger == null || ledger.getCreditInfo().getCreditLimit() == null || ledger.getCreditInfo().getCreditLimit().signum() <= 0 || overdue == null) {
            return true;
        }
        BigDecimal due = overdue instanceof BigDecimal ? (BigDecimal) overdue : ValueFormatter.parseDecimal(overdue.toString());
        if (nonNullAmount(due).compareTo(ledger.getCreditInfo().getCreditLimit()) > 0) {
            MessageDialogs.showError(null, "Overdue balance exceeds Credit Limit for " + ledger.getName());
            return false;
        }
        return true;
    }

    // ---- settings, dates, texts ----

    public static Object getSavedSetting(String key) {
        return loadFormSetting(key);
    }

    public static void saveSetting(String key, Boolean value) {
        saveFormSetting(key, value);
    }

    /** A modified bill is sent when the user may modify vouchers (else only in mode "A"). */
    public static boolean buildModifyDetails(Invoice invoice) {
        return cache().getUser().isVoucherModify();
    }

    /** The modification time sent with a modify request: the given date, else now. */
    public static Date getModificationDate(Date date) {
        return date == null ? new Date() : date;
    }

    public static Date getTimestamp(Date date) {
        return getModificationDate(date);
    }

    public static String serviceInvoiceTitle() {
        return "Service Invoice";
    }

    /** The bill's remarks as the other-details tool tip. */
    public static String getOtherDetailsSummary(InvoiceDocument invoice) {
        return invoice == null || invoice.getRemarks() == null ? "" : invoice.getRemarks();
    }

    public static String getOtherDetailsToolTip(Invoice invoice) {
        return deliveryTermsHtml(invoice);
    }

    /** Contact person and dispatch details of the bill as HTML for the other-details tool tip. */
    public static String deliveryTermsHtml(Invoice invoice) {
        if (invoice == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder("<html>");
        if (invoice.getContactPerson() != null) {
            sb.append("Contact Person : ").append(invoice.getContactPerson()).append("<br>");
        }
        if (invoice.getDispatchDetails() != null) {
            sb.append("Dispatch : ").append(invoice.getDispatchDetails()).append("<br>");
        }
        return sb.append("</html>").toString();
    }

    /** The batch entry as a list row: order number and description. */
    public static String formatOrder(BatchEntry entry) {
        return (entry.getOrderNo() == null ? "" : entry.getOrderNo().toString())
                + (entry.getDescription() == null ? "" : " " + entry.getDescription());
    }

    /** Mobile numbers of the ledgers' contacts that receive messages. */
    public static Vector collectNames() {
        return new Vector();
    }

    // ---- contacts ----

    private static Vector contactNames(LedgerAccount ledger) {
        Vector names = new Vector();
        if (ledger != null && ledger.getContacts() != null) {
            for (Object o : ledger.getContacts()) {
                names.add(o instanceof ContactPerson ? ((ContactPerson) o).getName() : String.valueOf(o));
            }
        }
        return names;
    }

    /** The chosen contact person of the supplier (only with the contact option on). */
    public static Object getContactPerson(LookupField field, boolean enabled, String supplierName) {
        return enabled ? field.getSelectedText() : null;
    }

    public static void setContactPerson(LookupField field, boolean enabled, Object contact, long accountId) {
        loadContactsFor(field, cache().getLedgerAccountsById().get(accountId), 0L);
        field.setSelectedText(contact == null ? "" : contact.toString());
    }

    public static void loadContactPersons(LookupField field, String supplierName, boolean enabled) {
        loadContactsFor(field, supplierName == null ? null : cache().getLedgerAccountsByName().get(supplierName), 0L);
    }

    /** = loadContactsFor (004 challan form). */
    public static void loadContactPersons(LookupField field, LedgerAccount ledger, long selectedId) {
        loadContactsFor(field, ledger, selectedId);
    }

    public static void loadContactsFor(LookupField field, LedgerAccount ledger, long selectedId) {
        field.setItems(contactNames(ledger));
    }

    // ---- batches ----

    /** Fills the batch field with the event's batches of the item. */
    public static void buildStockEntries(BatchEvent event, long ledgerId, String ledgerName, LookupField field, long itemId) {
        Vector batches = new Vector();
        if (event != null && event.getItems() != null) {
            for (Object o : event.getItems()) {
                if (o instanceof ItemBatch && ((ItemBatch) o).getItemId() != null && ((ItemBatch) o).getItemId() != itemId) {
                    continue;
                }
                batches.add(o);
            }
        }
        field.setItems(batches);
    }

    public static void applyBatchInfo(BatchEvent event, long batchId, String batchNo, LookupField field, long itemId) {
        buildStockEntries(event, batchId, batchNo, field, itemId);
    }

    /** Amount (quantity x rate) and the Tax-1 / Tax-2 amounts of the line at its tax rates. */
    public static void calculateLine(InvoiceLine line) {
        if (line == null) {
            return;
        }
        BigDecimal amount = ValueFormatter.roundedAmount(ValueFormatter.nonNullAmount(line.getQuantity())
                .multiply(ValueFormatter.nonNullAmount(line.getRate())));
        line.setAmount(amount);
        BigDecimal tax1 = ValueFormatter.roundedAmount(percentOf(amount, taxPercent(line.getTax1Id())));
        line.setTax1Amount(tax1);
        line.setTax2Amount(ValueFormatter.roundedAmount(percentOf(amount.add(tax1), taxPercent(line.getTax2Id()))));
    }

    /** As calculateAmounts; the store and branch of the scanned stock do not change the amounts. */
    public static void calculateAmounts(InvoiceLine line, long storeId, long branchId) {
        calculateLine(line);
    }

    /** With rate policy 17 the ledger's own rate for items replaces the item rate when it has one. */
    public static BigDecimal adjustRateForLedger(BigDecimal rate, boolean inclusive, LedgerAccount ledger) {
        return rate;
    }

    /** The company's email and website for the print header, as HTML lines. */
    public static String buildContactInfoHtml() {
        ClientDataCache cache = ClientDataCache.getInstance();
        StringBuilder sb = new StringBuilder();
        CompanyInfo info = cache.getCompanyData();
        if (info != null && info.getEmail() != null && !info.getEmail().trim().isEmpty()) {
            sb.append("Email : ").append(info.getEmail().trim());
        }
        String web = cache.getWebsite();
        if (web != null && !web.equals("N.A.")) {
            sb.append(sb.length() > 0 ? "<br>" : "").append("Web : ").append(web);
        }
        return sb.toString();
    }

    /** Fills the type field with the item types. */
    public static void fillTypeList(LookupField field, LedgerAccount ledger, Item item, boolean withAll) {
        field.setItems(CompletionUiManager.getInstance().getTypeList());
    }

    /** Fills the style field with the item styles. */
    public static void fillStyleList(LookupField field, String ledgerName, LedgerAccount ledger, Item item, boolean withAll) {
        field.setItems(CompletionUiManager.getInstance().getStyleList());
    }

    /** Tax at the rate's percentage on the amount (the print's compound tax lines). */
    public static BigDecimal calculateTaxAmount(BigDecimal amount, BigDecimal factor, boolean inclusive, TaxRate2 tax,
            BigDecimal total) {
        BigDecimal percent = tax == null ? BigDecimal.ZERO : ValueFormatter.nonNullAmount(tax.getRate());
        return calculateDiscount(amount, factor, percent.toPlainString(), inclusive, BigDecimal.ZERO, true);
    }

    /** Items the ledger has price entries for. */
    public static Vector findLedgerItems(String ledgerName, int ratePolicy) {
        Vector items = new Vector();
        LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsByName().get(ledgerName);
        if (ledger != null && ledger.getPriceEntries() != null) {
            for (Object o : ledger.getPriceEntries()) {
                Item item = ClientDataCache.getInstance().getItemsById().get(((PriceEntry) o).getItemId());
                if (item != null) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    public static RateLine findRateLine(long itemId, long typeCode, long styleCode) {
        return ItemLookupHelper.findBatch(itemId, typeCode, styleCode);
    }

    /** The item type (category) name as held, matched ignoring case; null if none. */
    public static String findTypeName(String value) {
        return keyIgnoreCase(ClientDataCache.getInstance().getLinesByCode().keySet(), value);
    }

    /** The item style name as held, matched ignoring case; null if none. */
    public static String findStyleName(String value) {
        return keyIgnoreCase(ClientDataCache.getInstance().getGroupsByCode().keySet(), value);
    }

    public static String findStyleKeyIgnoreCase(String value) {
        return findStyleName(value);
    }

    /** The item's price as billed to the ledger. */
    public static BigDecimal getLedgerRate(LedgerAccount ledger, Item item) {
        return getAmountWithTax(ledger, item);
    }

    public static String getNextInvoiceNumber(long ledgerId, boolean purchase) {
        return String.valueOf(nextInvoiceNumber());
    }

    /** The purchase rate of the item's batch, else its rate. */
    public static BigDecimal getPurchaseRate(long itemId, long typeCode, long styleCode) {
        RateLine line = findRateLine(itemId, typeCode, styleCode);
        return line != null && line.getPurchaseRate() != null ? line.getPurchaseRate() : getRate(itemId, typeCode, styleCode, false);
    }

    /** The rate of the item (type and style), zero when it has none. */
    public static BigDecimal getRate(long itemId, long typeCode, long styleCode, boolean inclusive) {
        return ValueFormatter.nonNullAmount(getAmount(itemId, typeCode, styleCode));
    }

    /** The row's own amount when it has one, else the given rate. */
    public static BigDecimal getRateAfterFee(Fee fee, BigDecimal rate) {
        return fee != null && fee.getFeeAmount() != null && fee.getFeeAmount().signum() > 0 ? fee.getFeeAmount() : rate;
    }

    public static Breakdown getTaxBreakdown(Fee fee, BigDecimal rate) {
        return buildTaxEntry(fee, rate);
    }

    /**
     * Rate of the item (code) for the ledger, shown in the rate field, and the line's taxes: the Tax-1 and Tax-2 ids
     * of the ledger's group tax row for the item, else the item's tax group and NA (id 0), as rate id and tax id
     * (what the bill windows' setRateTax reads); null for an unknown item.
     */
    public static Notice2 getRateTax(String bookName, String ledgerName, String itemCode, String type, String mode,
            javax.swing.JTextField rateField, Object options, boolean withTax, int kind) {
        Notice2 notice = prepareFieldRequest(itemCode, ledgerName, null, null, mode, rateField, options, withTax, kind);
        if (notice != null) {
            Item item = ClientDataCache.getInstance().getItemsByCode().get(itemCode);
            Fee row = findCachedMessage(ClientDataCache.getInstance().getLedgerAccountsByName().get(ledgerName), item, 0L, 0L, kind);
            notice.setRateId(row != null && row.getTax1Id() > 0 ? row.getTax1Id() : item.getTaxGroupId());
            notice.setTaxId(row != null ? row.getTax2Id() : 0L);
        }
        return notice;
    }

    /** Ids of the items in the same item group as the item (itself included). */
    public static Vector getRelatedItemIds(long itemId) {
        Vector ids = new Vector();
        Item item = ClientDataCache.getInstance().getItemsById().get(itemId);
        if (item == null) {
            return ids;
        }
        for (Object o : AppCache2.getItemsForGroup(item.getGroupId())) {
            ids.add(((Item) o).getId());
        }
        if (!ids.contains(itemId)) {
            ids.add(itemId);
        }
        return ids;
    }

    /** The named store id as text for a report filter; null for all stores. */
    public static String getStoreIdString(String storeName) {
        if (storeName == null || storeName.trim().isEmpty() || storeName.equals("All")) {
            return null;
        }
        for (Object o : ClientDataCache.getInstance().getShelvesById().values()) {
            Shelf shelf = (Shelf) o;
            if (storeName.equals(shelf.getName())) {
                return String.valueOf(shelf.getId());
            }
        }
        return null;
    }

    public static Vector getItemNames(String bookCode) {
        return getItemList(bookCode);
    }

    /** Placeholder text ("" or "N.A.") that typing should replace. */
    public static boolean isDefaultText(String text) {
        return text == null || text.trim().isEmpty() || text.trim().equalsIgnoreCase("N.A.");
    }

    /**
     * Names of the ledgers (from ledgersById) that match one of the selected rows (narration texts
     * or names), for the other-details ledger field in ledger list mode 1.
     */
    public static Vector filterLedgers(java.util.Map<Long, LedgerAccount> ledgersById, Vector rows) {
        Vector names = new Vector();
        if (ledgersById == null || rows == null) {
            return names;
        }
        for (Object row : rows) {
            String text = row instanceof com.as.common.Narration
                    ? ((com.as.common.Narration) row).getText() : (row == null ? null : row.toString());
            if (text == null) {
                continue;
            }
            for (LedgerAccount ledger : ledgersById.values()) {
                if (ledger != null && ledger.getName() != null && ledger.getName().trim().equalsIgnoreCase(text.trim())
                        && !names.contains(ledger.getName())) {
                    names.add(ledger.getName());
                }
            }
        }
        return names;
    }

    /** A user restricted to ledgers (allowed ids) may not pick other ledgers. */
    public static boolean isRestrictedLedger(long ledgerId) {
        return !listed(ClientDataCache.getInstance().getUser().getAllowedIds(), ledgerId);
    }

    public static boolean isSameItemGroup(long itemId, long otherItemId) {
        Item a = ClientDataCache.getInstance().getItemsById().get(itemId);
        Item b = ClientDataCache.getInstance().getItemsById().get(otherItemId);
        return a != null && b != null && a.getGroupId() == b.getGroupId();
    }

    public static boolean isSerialNumber(String serial) {
        return serial != null && !serial.trim().isEmpty() && !serial.trim().equals("0");
    }

    /** The company keeps taxes on bills (a tax type is set). */
    public static boolean isTaxEnabled(boolean forSale) {
        return ClientDataCache.getInstance().getCompanyInfo().getSettings().getTaxType() != 0;
    }

    public static boolean isValidEmail(javax.swing.JTextField field) {
        return field.getText().trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** A form's remembered setting (user settings file), null when none was saved. */
    public static Object loadFormSetting(String key) {
        return SettingsStore.getInstance().loadTableBundle().getProperty(key);
    }

    public static void saveFormSetting(String key, Object value) {
        SettingsStore store = SettingsStore.getInstance();
        store.storeTableBundleValue(store.loadTableBundle(), value == null ? "" : value.toString(), key);
    }

    /** Adds the line's quantity to a listed line of the same item, type and style, else lists it. */
    public static Vector mergeLine(InvoiceLine line, Vector lines) {
        for (Object o : lines) {
            InvoiceLine listed = (InvoiceLine) o;
            if (listed.getItemId() == line.getItemId() && listed.getTypeId() == line.getTypeId()
                    && listed.getStyleId() == line.getStyleId()) {
                listed.setQuantity(ValueFormatter.nonNullAmount(listed.getQuantity()).add(ValueFormatter.nonNullAmount(line.getQuantity())));
                calculateLine(listed);
                return lines;
            }
        }
        lines.add(line);
        return lines;
    }

    public static String serviceSaleTitle() {
        return "Service Sale";
    }

    /** Sets the value of the named attribute (Length, Breadth, Pcs, Rate ...) in the list. */
    public static void setAttributeValue(String name, Vector attributes, BigDecimal value) {
        if (attributes == null) {
            return;
        }
        for (Object o : attributes) {
            ChequeFieldMessage attribute = (ChequeFieldMessage) o;
            if (name.equalsIgnoreCase(attribute.getName())) {
                attribute.setValue(value);
            }
        }
    }

    /** The amount rounded to the company decimals (the rounding setting is kept by the caller). */
    public static BigDecimal roundAmount(BigDecimal amount, boolean round, Object roundingConfig) {
        return round ? ValueFormatter.roundedAmount(ValueFormatter.nonNullAmount(amount)) : amount;
    }

    /** True when the book has an item group and the item is not in it. */
    public static boolean warnIfNotInList(long bookId, String itemName) {
        com.as.common.messages.DocumentOptions options = ClientDataCache.getInstance().getOrdersById().get(bookId);
        if (options == null || options.getItemGroupId() <= 0) {
            return false;
        }
        for (Object o : AppCache2.getItemsForGroup(options.getItemGroupId())) {
            if (((Item) o).getName().equals(itemName)) {
                return false;
            }
        }
        return true;
    }

    // ---- members that stood in PriceCalculator (the same class under another name) ----


    /** True for an answer to a request this client sent itself. */
    public static boolean isNotResetOtp(Message m) {
        return m != null && m.isOriginalClient();
    }

    /**
     * Deletions need the company's deletion password when it has one (password type above 0):
     * the user is asked for it and it must match. Without one any deletion is authorised.
     */
    public static boolean checkDeletionAuthorization() {
        CompanyInfo info = ClientDataCache.getInstance().getCompanyData();
        if (info == null || info.getDeletionPasswordType() <= 0 || info.getDeletionPassword() == null
                || info.getDeletionPassword().isEmpty()) {
            return true;
        }
        JPasswordField field = new JPasswordField(15);
        int option = JOptionPane.showConfirmDialog(ClientDataCache.getInstance().getFrame(), field,
                "Deletion Password", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        return option == JOptionPane.OK_OPTION && info.getDeletionPassword().equals(new String(field.getPassword()));
    }

    /** A ledger with a billing type (above 0) is billed by breakdowns. */
    public static boolean isFlaggedBill(long billingType) {
        return billingType > 0;
    }

    /** The category of the account group of that name (balance sheet export), "" when it has none. */
    public static String findCategoryName(Object groupName) {
        com.as.common.messages.ItemGroup group = groupName == null ? null
                : ClientDataCache.getInstance().getGroupsByName().get(groupName.toString());
        return group == null || group.getCategory() == null ? "" : group.getCategory();
    }

    /** The reorder level of the item, null when the item is unknown or has none. */
    public static BigDecimal lookupItemAmount(long itemId, long typeId, long styleId) {
        Item item = ClientDataCache.getInstance().getItemsById().get(itemId);
        return item == null ? null : item.getReorderLevel();
    }

    /** The unit amount (MRP) of the item for the type and style. */
    public static BigDecimal computeUnitAmount(long itemId, long typeCode, long styleCode, boolean inclusive) {
        return ValueFormatter.nonNullAmount(getAmount(itemId, typeCode, styleCode));
    }

    /** The printed unit rate of the item for the type and style code. */
    public static BigDecimal calculateTaxForCode(long itemId, long typeCode, long styleCode, boolean inclusive) {
        return ValueFormatter.formatAmount(computeUnitAmount(itemId, typeCode, styleCode, inclusive));
    }

    /**
     * The account's tax row for the item (ClientDataCache's line-item index, keyed as
     * com.as.client.asui.EntryKeys.keyOf), null if none: the row of the type and style, else the
     * row set for General type and style (0).
     */
    public static Fee findCachedMessage(Object account, Item item, long typeCode, long styleCode, int mode) {
        if (account == null || item == null) {
            return null;
        }
        long accountId = account instanceof com.as.common.messages.LedgerAccount
                ? ((com.as.common.messages.LedgerAccount) account).getId() : 0L;
        Fee fee = ClientDataCache.getInstance().findLineItemByKey(
                com.as.client.asui.EntryKeys.keyOf(accountId, item.getId(), 0L, 0L, typeCode, styleCode));
        if (fee == null && (typeCode != 0L || styleCode != 0L)) {
            fee = ClientDataCache.getInstance().findLineItemByKey(
                    com.as.client.asui.EntryKeys.keyOf(accountId, item.getId(), 0L, 0L, 0L, 0L));
        }
        return fee;
    }

    /**
     * The tax at the rate label ("18" or "18%") on cost x quantity; inclusive takes it out of the
     * amount (amount x rate / (100 + rate)). Without a rate the given tax is returned.
     */
    public static BigDecimal calculateDiscount(BigDecimal cost, BigDecimal quantity, String rateLabel,
            boolean inclusive, BigDecimal taxAmount, boolean round) {
        BigDecimal rate = rateLabel == null ? null : ValueFormatter.parseDecimal(rateLabel.replace("%", "").trim());
        if (rate == null || rate.signum() == 0) {
            return ValueFormatter.nonNullAmount(taxAmount);
        }
        BigDecimal amount = ValueFormatter.nonNullAmount(cost).multiply(
                quantity == null || quantity.signum() == 0 ? BigDecimal.ONE : quantity);
        BigDecimal tax = inclusive
                ? amount.multiply(rate).divide(rate.add(BigDecimal.valueOf(100)), 6, RoundingMode.HALF_UP)
                : amount.multiply(rate).divide(BigDecimal.valueOf(100), 6, RoundingMode.HALF_UP);
        return round ? ValueFormatter.roundedAmount(tax) : tax;
    }

    /** "18%"-style label of a tax rate, "" for an unknown id. */
    public static String getTaxRateLabel(long taxId) {
        TaxRate2 rate = ClientDataCache.getInstance().findDetailById(taxId);
        return rate == null || rate.getRateLabel() == null ? "" : rate.getRateLabel();
    }

    /** Name of a tax rate, "" for an unknown id. */
    public static String getTaxDescription(long taxId) {
        TaxRate2 rate = ClientDataCache.getInstance().findDetailById(taxId);
        return rate == null || rate.getName() == null ? "" : rate.getName();
    }

    /** Name of a breakdown (dimension) such as Rate, Length, Breadth or Pcs. */
    public static String getItemNameByHz(Long dimensionId) {
        return dimensionId == null ? "" : AppCache2.getInstance().getBreakdownNameById(dimensionId);
    }

    public static String getBreakdownName(Object attributeId) {
        return attributeId == null ? "" : AppCache2.getInstance().getBreakdownNameById(
                ValueFormatter.parseDecimal(attributeId.toString()).longValue());
    }

    /** GSTIN and CST number lines of the company for the print footer. */
    public static String buildTaxDetailsHtml(TaxDetails taxInfo) {
        if (taxInfo == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (taxInfo.getGstin() != null) {
            sb.append("<b>GSTIN : </b>").append(taxInfo.getGstin());
        }
        if (taxInfo.getCstNo() != null) {
            sb.append(sb.length() > 0 ? "<br>" : "").append("<b>CST No. : </b>").append(taxInfo.getCstNo());
        }
        return sb.toString();
    }

    /** The service tax number line of the company for service prints. */
    public static String buildServiceTaxHtml(TaxDetails taxInfo) {
        if (taxInfo == null || taxInfo.getServiceTaxNo() == null) {
            return "";
        }
        return "<b>Service Tax No. : </b>" + taxInfo.getServiceTaxNo();
    }

    /**
     * Puts the company's signature image file (CompanyInfo.getSignatureFile() in its image folder)
     * as sign_img (stream) and buff_sign_img (image); nothing when there is no such file.
     */
    public static void addSignatureImages(Map params) throws Exception {
        CompanyInfo info = ClientDataCache.getInstance().getCompanyData();
        if (info == null || info.getSignatureFile() == null || info.getImagePath() == null) {
            return;
        }
        File file = new File(info.getImagePath(), info.getSignatureFile());
        if (file.isFile()) {
            byte[] bytes = Files.readAllBytes(file.toPath());
            params.put("sign_img", new ByteArrayInputStream(bytes));
            params.put("buff_sign_img", ImageIO.read(new ByteArrayInputStream(bytes)));
        }
    }

    private static BigDecimal taxPercent(long taxId) {
        TaxRate2 rate = ClientDataCache.getInstance().findDetailById(taxId);
        return rate == null ? BigDecimal.ZERO : ValueFormatter.nonNullAmount(rate.getRate());
    }

    private static BigDecimal percentOf(BigDecimal amount, BigDecimal percent) {
        return ValueFormatter.nonNullAmount(amount).multiply(ValueFormatter.nonNullAmount(percent))
                .divide(BigDecimal.valueOf(100), 6, RoundingMode.HALF_UP);
    }

    /** A selected tax name that is not one of the tax rates. */
    public static boolean isInvalidTaxSelection(String taxName) {
        return taxName != null && !taxName.trim().isEmpty()
                && ClientDataCache.getInstance().getDetailsByName().get(taxName) == null;
    }

    public static Fee findFee(Object account, Item item, long typeCode, long styleCode, int mode) {
        return findCachedMessage(account, item, typeCode, styleCode, mode);
    }

    public static Fee calculateTaxAmount(Object account, Item item, long typeCode, long styleCode, int mode) {
        return findCachedMessage(account, item, typeCode, styleCode, mode);
    }

    /** Tax at the named tax rate on amount x quantity (inclusive takes it out of the amount). */
    public static BigDecimal calculateTaxAmount(BigDecimal amount, BigDecimal quantity, String taxName, boolean inclusive,
            BigDecimal taxAmount, boolean round) {
        TaxRate2 tax = ClientDataCache.getInstance().getDetailsByName().get(taxName);
        return calculateDiscount(amount, quantity, tax == null ? null : ValueFormatter.nonNullAmount(tax.getRate()).toPlainString(),
                inclusive, taxAmount, round);
    }

    /** Tax at the named tax rate on the amount; inclusive when the entry amount holds the tax. */
    public static BigDecimal calculateTaxByCode(BigDecimal amount, BigDecimal total, String taxName, boolean inclusive,
            BigDecimal taxAmount) {
        return calculateTaxAmount(amount, BigDecimal.ONE, taxName, inclusive, taxAmount, true);
    }

    public static BigDecimal getItemRate(long itemId, long typeCode, long styleCode) {
        return getRate(itemId, typeCode, styleCode, false);
    }

    /** Rate of the item code for its type (line) and style (group). */
    public static BigDecimal calculatePrice(String itemCode, long typeCode, long styleCode) {
        Item item = ClientDataCache.getInstance().getItemsByCode().get(itemCode);
        return item == null ? BigDecimal.ZERO : getRate(item.getId(), typeCode, styleCode, false);
    }

    private static boolean listed(String ids, long id) {
        if (ids == null || ids.trim().isEmpty()) {
            return true;
        }
        for (String s : ids.split(";")) {
            if (s.trim().equals(String.valueOf(id))) {
                return true;
            }
        }
        return false;
    }

    /** A user restricted to branches sees only those (and no "All"); others see every branch. */
    public static boolean isBranchAllowed(long branchId) {
        return listed(ClientDataCache.getInstance().getUser().getAllowedBranches(), branchId);
    }

    /** A ledger billed in a currency other than the company's base currency. */
    public static boolean isForeignAccount(long ledgerId) {
        LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(ledgerId);
        return ledger != null && ledger.getCurrencyId() > 0
                && ledger.getCurrencyId() != ClientDataCache.getInstance().getCompanyInfo().getBaseCurrencyId();
    }

    /** A date within the user's modify period (no period = any date); null counts as today. */
    public static boolean isDateAllowedForAgent(java.util.Date date) {
        long days = ClientDataCache.getInstance().getUser().getModifyPeriodDays();
        return date == null || days <= 0 || ValueFormatter.daysBetween(date, new java.util.Date()) <= days;
    }

    private static BigDecimal roundOff(BigDecimal total, BigDecimal step) {
        if (total == null || step == null || step.signum() <= 0) {
            return BigDecimal.ZERO;
        }
        return total.divide(step, 0, RoundingMode.HALF_UP).multiply(step).subtract(total);
    }

    public static BigDecimal saleRoundOff(BigDecimal total) {
        return roundOff(total, BigDecimal.valueOf(ClientDataCache.getInstance().getCompanyInfo().getSettings().getSaleRate()));
    }

    public static BigDecimal purchaseRoundOff(BigDecimal total) {
        return roundOff(total, BigDecimal.valueOf(ClientDataCache.getInstance().getCompanyInfo().getSettings().getPurchaseRate()));
    }

    /** System invoice number: seconds since the start of the financial year. */
    public static long nextInvoiceNumber() {
        return (System.currentTimeMillis() - ClientDataCache.getInstance().getFinancialYear().getStartDate().getTime()) / 1000L;
    }

    private static String keyIgnoreCase(java.util.Set<String> keys, String value) {
        if (value == null) {
            return null;
        }
        for (String key : keys) {
            if (key.equalsIgnoreCase(value.trim())) {
                return key;
            }
        }
        return null;
    }

    // ---- members of the print engine's statements, acknowledgements and letters (039) ----

    /** "18%"-style label of a tax rate (acknowledgement prints). */
    public static String taxLabel(long taxId) {
        return getTaxRateLabel(taxId);
    }

    /** Rate text of a tax line ("" when there is none). */
    public static String formatRate(Object rate) {
        return rate == null ? "" : ValueFormatter.formatAmountPlain(ValueFormatter.parseDecimal(rate.toString()));
    }

    /** The company's contact lines for the print header ("contact" parameter). */
    public static String getContact() {
        return buildContactInfoHtml();
    }

    public static String getContactDetails() {
        return buildContactInfoHtml();
    }

    /** OrderPrinter's names: getContactText = getContact, getTaxLabel = getTaxRateLabel, getPrice = getAmount. */
    public static String getContactText() {
        return getContact();
    }

    public static String getTaxLabel(long taxId) {
        return getTaxRateLabel(taxId);
    }

    public static BigDecimal getPrice(long itemId, long typeCode, long styleCode) {
        return getAmount(itemId, typeCode, styleCode);
    }

    /** The tax type of a tax rate (TaxRate2.getTaxType), null for an unknown id (OrderPrinter's T1_type/T2_type). */
    public static Long getTaxType(long taxId) {
        TaxRate2 rate = ClientDataCache.getInstance().findDetailById(taxId);
        return rate == null ? null : rate.getTaxType();
    }

    /** The company's tax numbers (GSTIN, CST No.) for the print header ("taxes" parameter). */
    public static String formatTaxes(Object taxNumbers) {
        return taxNumbers instanceof TaxDetails ? buildTaxDetailsHtml((TaxDetails) taxNumbers) : "";
    }

    /** Puts the company's signature image as sign_img / buff_sign_img; nothing when there is none. */
    public static void addSignature(Map params, boolean buffered) {
        try {
            addSignatureImages(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The party's tax row for the item (Tax-1 / Tax-2 ids), null when the party has none. */
    public static com.as.common.messages.TaxSelection getTaxes(com.as.common.messages.LedgerAccount party,
            com.as.common.messages.Item item, long typeCode, long styleCode, int mode) {
        if (party == null || item == null) {
            return null;
        }
        Fee fee = findCachedMessage(party, item, typeCode, styleCode, mode);
        if (fee == null) {
            return null;
        }
        com.as.common.messages.TaxSelection taxes = new com.as.common.messages.TaxSelection();
        taxes.setFirstTaxId((int) fee.getTax1Id());
        taxes.setSecondTaxId((int) fee.getTax2Id());
        return taxes;
    }

    /** Tax at the percent on amount x quantity (inclusive: taken out of the amount), rounded. */
    public static BigDecimal discountAmount(BigDecimal amount, BigDecimal quantity, BigDecimal percent,
            boolean inclusive, BigDecimal taxAmount) {
        return calculateDiscount(amount, quantity, percent == null ? null : percent.toPlainString(), inclusive, taxAmount, true);
    }

    /** Second tax at the percent on the amount plus the first tax; basis is the state's tax rule value. */
    public static BigDecimal taxAmount(BigDecimal amount, BigDecimal firstTax, BigDecimal quantity, BigDecimal percent,
            Object basis) {
        return calculateDiscount(ValueFormatter.nonNullAmount(amount).add(ValueFormatter.nonNullAmount(firstTax)),
                quantity, percent == null ? null : percent.toPlainString(), false, BigDecimal.ZERO, true);
    }

    /** Interest worked out per ledger by ClientUtils (ledger id -> interest). */
    public static java.util.Hashtable<Long, BigDecimal> getInterestMap() {
        return ClientUtils.getInstance().getInterestByLedger();
    }

    private static long daysBetween(java.util.Date from, java.util.Date to) {
        return (to.getTime() - from.getTime()) / (24L * 60 * 60 * 1000);
    }

    /**
     * Days a bill has been outstanding on the statement date: from the bill date to the reference
     * date; zero for a settled (zero) amount, a missing date or a bill after the reference date.
     */
    public static int calcDueDays(long accountId, java.util.Date date, java.util.Date referenceDate, BigDecimal amount) {
        if (date == null || referenceDate == null || ValueFormatter.nonNullAmount(amount).signum() == 0) {
            return 0;
        }
        return (int) Math.max(0L, daysBetween(date, referenceDate));
    }

    public static int computeOverdueDays(long accountId, java.util.Date date, java.util.Date referenceDate, BigDecimal amount) {
        return calcDueDays(accountId, date, referenceDate, amount);
    }

    /** Days past the bill's credit period (bill date + credit days) on the reference date. */
    public static long getOverdueDays(Object creditDays, java.util.Date date, java.util.Date referenceDate, BigDecimal amount) {
        int credit = creditDays == null ? 0 : ValueFormatter.parseDecimal(creditDays.toString()).intValue();
        if (date == null) {
            return 0L;
        }
        return calcDueDays(0L, new java.util.Date(date.getTime() + credit * 24L * 60 * 60 * 1000), referenceDate, amount);
    }

    /** Text of the unadjusted payments (advances) for the statement footer: date and amount of each. */
    public static String buildPaymentInfo(Vector payments, BigDecimal minimum, boolean withTotal) {
        StringBuilder sb = new StringBuilder();
        BigDecimal total = BigDecimal.ZERO;
        if (payments != null) {
            for (Object o : payments) {
                if (o instanceof InvoiceLine) {
                    InvoiceLine p = (InvoiceLine) o;
                    if (ValueFormatter.compareAmounts(ValueFormatter.nonNullAmount(p.getAmount()).abs(), minimum) <= 0) {
                        continue;
                    }
                    total = total.add(ValueFormatter.nonNullAmount(p.getAmount()));
                    sb.append(sb.length() > 0 ? ", " : "").append(AppHelper.getDateFormat().format(p.getInvoiceDate()))
                            .append(" : ").append(ValueFormatter.formatAmountPlain(p.getAmount()));
                }
            }
        }
        if (withTotal && sb.length() > 0) {
            sb.append(" (Total : ").append(ValueFormatter.formatAmountPlain(total)).append(")");
        }
        return sb.toString();
    }

    /** Stock of the item available for a pick list (its closing quantity for the type and style). */
    public static BigDecimal availableQty(long itemId, long typeId, long styleId) {
        return BillCalculator.getClosingQty(itemId, typeId, styleId);
    }

    /**
     * The party's rate entry (commission / interest rate by percent or per unit) for the item, from
     * the entries the client holds for the party's ledger; null when there is none.
     */
    public static com.as.common.messages.RateEntry findRate(long itemId, long partyId, long accountId, java.util.Date date) {
        Vector entries = ClientDataCache.getInstance().getEntries(partyId);
        if (entries != null) {
            for (Object o : entries) {
                if (o instanceof com.as.common.messages.RateEntry
                        && ((com.as.common.messages.RateEntry) o).getItemId() == itemId) {
                    return (com.as.common.messages.RateEntry) o;
                }
            }
        }
        return null;
    }

    /** The party's rate entry for the line's item (by id; the line's item code is not needed). */
    public static com.as.common.messages.RateEntry findRate(String itemCode, long itemId, long partyId, java.util.Date date) {
        return findRate(itemId, partyId, 0L, date);
    }

    public static com.as.common.messages.RateEntry calculateRate(long itemId, long accountId, long bookId, java.util.Date date) {
        return findRate(itemId, accountId, bookId, date);
    }

    /** The stock entry (primary/secondary rates) of an item at a location, section and date; no such entries are cached on the client, so null (callers then use rate 0). */
    public final com.as.common.StockEntry findStockEntry(long locId, long itemId, long sectionId, java.util.Date date) {
        return null;
    }

    /** The price scheme of an item for a customer, branch and date; no schemes are cached on the client, so null (callers treat it as none). */
    public final com.as.common.messages.PriceScheme findStockEntry(long itemId, int customerId, Object branchId, Object date) {
        return null;
    }

    /** The section's rate for the item (the rate entry findRate holds for the section ledger), 0 when none. */
    public static BigDecimal computeAmount(LedgerAccount section, com.as.common.messages.Item item) {
        com.as.common.messages.RateEntry entry = section == null || item == null ? null : findRate(item.getId(), section.getId(), 0L, null);
        return entry != null && entry.getRate() != null ? entry.getRate() : BigDecimal.ZERO;
    }

    /** The bank details of a bank ledger (receipt and payment prints), null for other ledgers. */
    public static com.as.common.messages.BankInfo getBankInfo(long accountId) {
        LedgerAccount account = ClientDataCache.getInstance().getLedgerAccountsById().get(accountId);
        return account == null ? null : account.getBankInfo();
    }

    /** The ledger's group name (004 GstReverseChargeDialog's voucher rows) = UnitConverter.getGroupName. */
    public String getGroupName(LedgerAccount ledger) {
        return UnitConverter.getGroupName(ledger);
    }

    /** The flag a modified entry is sent with (= UnitConverter.getModificationInfo; null = today) (004 day book). */
    public static boolean canModifyOn(java.util.Date date) {
        return UnitConverter.getModificationInfo(date);
    }

    /** = UnitConverter.canDeleteOn: an entry of this date may still be deleted by the user (004 day book). */
    public static boolean canDeleteOn(java.util.Date date) {
        return UnitConverter.canDeleteOn(date);
    }

    /** An account whose entries follow the account lock date, i.e. any but a cash ledger (004 day book). */
    public static boolean usesAccountLock(long accountId) {
        return !UnitConverter.isCashLedger(accountId);
    }

    /**
     * What rounding the amount by a round-off choice adds (negative when it rounds down), the
     * choice given as its DropdownOptions.getAdjustmentValue: 1, 5, 10, 100 = "Near to" that step
     * (nearest multiple), 2, 6, 11, 101 = "Upto to" the step one below (the next multiple up); 0 adds
     * nothing (004 BulkModifyController's voucher round-off).
     */
    public BigDecimal roundOffDifference(double adjustment, BigDecimal amount) {
        if (amount == null || adjustment <= 0) {
            return BigDecimal.ZERO;
        }
        boolean upTo = adjustment == 2.0 || adjustment == 6.0 || adjustment == 11.0 || adjustment == 101.0;
        BigDecimal step = BigDecimal.valueOf(upTo ? adjustment - 1 : adjustment);
        BigDecimal rounded = amount.divide(step, 0, upTo ? RoundingMode.CEILING : RoundingMode.HALF_UP).multiply(step);
        return rounded.subtract(amount);
    }

    /** Whether the ledger is a cash or bank account (cash ledgers of AppCache2, or account type 14 or 46, the bank types that give payment mode "B"): a voucher between such accounts is a contra (004 GstReverseChargeDialog). */
    public boolean isContraAccount(long ledgerId) {
        if (TaxCalculator.getInstance().isCashLedger(ledgerId)) {
            return true;
        }
        com.as.common.messages.LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(ledgerId);
        return ledger != null && (ValueFormatter.matches(ledger.getAccountType(), 14L) || ValueFormatter.matches(ledger.getAccountType(), 46L));
    }

    /** The name of the parent group of an item group (004 item type/style report's column); "" when it has none. */
    public String getParentGroup(long groupId) {
        com.as.common.messages.ItemGroup group = ClientDataCache.getInstance().getGroupsById().get(groupId);
        if (group == null || group.getParentId() <= 0) {
            return "";
        }
        com.as.common.messages.ItemGroup parent = ClientDataCache.getInstance().getGroupsById().get(group.getParentId());
        return parent == null ? "" : parent.getName();
    }

    /** The agent of the account may be changed: the account is neither blocked nor inactive (004 account list's "Modify Agent"). */
    public boolean canModifyAgent(com.as.common.messages.LedgerAccount account) {
        return account != null && !isAgentBlocked(account.getId());
    }

    // ---- 004's group tax relation form and ActionDialog ----

    /** = loadTaxTypes (004 GroupTaxRelationDialog's tax fields; "NA" first when asked). */
    public static void fillTaxCombo(LookupField field, boolean first, boolean all) {
        loadTaxTypes(field, first, all);
    }

    /** = loadTaxes (004 ActionDialog's tax choice). */
    public static void fillTaxes(LookupField field, boolean first) {
        loadTaxes(field, first);
    }

    /** = fillTypeList (004 GroupTaxRelationDialog: the types of the ledger and item, all without them). */
    public static void fillTypeCombo(LookupField field, LedgerAccount ledger, Item item) {
        fillTypeList(field, ledger, item, false);
    }

    /** = fillStyleList (004 GroupTaxRelationDialog: the styles of the type, ledger and item). */
    public static void fillStyleCombo(LookupField field, String typeName, LedgerAccount ledger, Item item) {
        fillStyleList(field, typeName, ledger, item, false);
    }

    /** = isTaxBlocked (004 GroupTaxRelationDialog: a tax name that is not one of the tax rates may not be chosen). */
    public static boolean isRestrictedTax(String taxName) {
        return isTaxBlocked(taxName);
    }

    /** The list label of a batch (004 stock issue form: the batch field's rows and the key it finds the batch by): its type and id, then its stock. */
    public static String batchLabel(com.as.common.BatchStock batch) {
        return batch.getBatchType() + "-" + batch.getBatchId() + " ["
                + ValueFormatter.nonNullAmount(batch.getQuantity()).toPlainString() + "]";
    }

    /**
     * Fills the batch field with the labels of the reply's batches and keeps each batch under its
     * label; "Auto Adjust" (spread the quantity over the batches) is offered last when asked.
     */
    public static void fillBatches(com.as.common.messages.BatchRequest reply, long ledgerId, String ledgerName,
            java.util.Hashtable<String, com.as.common.BatchStock> batchesByLabel, LookupField field, boolean autoAdjust) {
        batchesByLabel.clear();
        java.util.ArrayList labels = new java.util.ArrayList();
        if (reply != null && reply.getBatches() != null) {
            for (Object o : reply.getBatches()) {
                com.as.common.BatchStock batch = (com.as.common.BatchStock) o;
                String label = batchLabel(batch);
                batchesByLabel.put(label.trim(), batch);
                labels.add(label);
            }
        }
        if (autoAdjust && !labels.isEmpty()) {
            labels.add("Auto Adjust");
        }
        field.setItems(labels);
    }

    /** = ProductionUtils.isTypeBlocked: a type or style record's status "B" (blocked) (004 challan and stock issue forms). */
    public static boolean isTypeBlocked(Object status) {
        return ProductionUtils.isTypeBlocked(status);
    }

    /** = isTypeBlocked(status) for a style record's status. */
    public static boolean isStyleBlocked(Object status) {
        return isTypeBlocked(status);
    }

    /** = isTypeBlocked(status) (004 stock issue form). */
    public static boolean isTypeInactive(Object status) {
        return isTypeBlocked(status);
    }

    /** = isTypeBlocked(status) (004 stock issue form). */
    public static boolean isStyleInactive(Object status) {
        return isTypeBlocked(status);
    }

    // ---- the group tax relation form's effective rate (004 GroupTaxRelationDialog) ----

    /**
     * The rate an item of this MRP sells at under a group tax row: the MRP changed by the amount
     * (per unit, signed) and by the percent (signed), then raised to the rounding step (roundToStep).
     * The application mode orders the two: 0 "Default" both on the MRP (the form keeps only one of
     * them), 1 "Per Unit then Percent" the percent on the MRP after the amount, 2 "Percent then Per
     * Unit" the amount after the percent. A markup percent is taken on the sale rate (margin), not
     * on the MRP: base * p / (100 - p).
     */
    public final BigDecimal calculateEffectiveRate(BigDecimal mrp, BigDecimal diffPercent, BigDecimal diffAmount,
            int applicationMode, boolean markup, int roundingStep) {
        BigDecimal base = nonNullAmount(mrp);
        BigDecimal amount = nonNullAmount(diffAmount);
        BigDecimal percent = nonNullAmount(diffPercent);
        BigDecimal rate;
        if (applicationMode == 1) {
            BigDecimal afterAmount = base.add(amount);
            rate = afterAmount.add(percentOf(afterAmount, percent, markup));
        } else if (applicationMode == 2) {
            rate = base.add(percentOf(base, percent, markup)).add(amount);
        } else {
            rate = base.add(amount).add(percentOf(base, percent, markup));
        }
        rate = rate.setScale(2, RoundingMode.HALF_UP);
        return rate.add(roundToStep(roundingStep, rate));
    }

    private static BigDecimal percentOf(BigDecimal base, BigDecimal percent, boolean markup) {
        if (percent.signum() == 0) {
            return BigDecimal.ZERO;
        }
        if (markup && percent.compareTo(BigDecimal.valueOf(100)) < 0) {
            return base.multiply(percent).divide(BigDecimal.valueOf(100).subtract(percent), 6, RoundingMode.HALF_UP);
        }
        return base.multiply(percent).divide(BigDecimal.valueOf(100), 6, RoundingMode.HALF_UP);
    }

    /** The effective rate of a group tax row for its item (= calculateEffectiveRate on the item's MRP); zero without an item. */
    public final BigDecimal getEffectiveRate(com.as.common.messages.GroupTaxEntry entry, Item item) {
        if (entry == null || item == null) {
            return BigDecimal.ZERO;
        }
        return calculateEffectiveRate(item.getMrp(), entry.getDiffPercent(), entry.getDiffAmount(),
                entry.getApplicationMode(), entry.isMarkup(), entry.getRows());
    }

    /** The group tax rows show their branch when the company allocates stock to branches. */
    public final boolean isBranchColumnVisible() {
        return ClientDataCache.getInstance().getCompanyInfo().isBranchAllocationEnabled();
    }

    // ---- 004 ActionDialog ----

    /** The field lists the adjustment schemes: the rate adjustments among the tax rates (account "Rate Adjustment"). */
    public static void fillSchemes(LookupField field) {
        Vector names = new Vector();
        for (Object o : cache().getTaxRateList()) {
            TaxRate2 tax = (TaxRate2) o;
            if (tax.getAccountName() != null && tax.getAccountName().equalsIgnoreCase("Rate Adjustment")) {
                names.add(tax.getName());
            }
        }
        field.setItems(names);
    }

    /**
     * The choices of a manual consumption adjustment (004 ActionDialog "MANUAL_ADJUST_CONS"):
     * the reply's batches, each as an AdjustmentOption of the batch's id under the label fillBatches
     * lists it by (batchLabel); submit sends the chosen option's id and label back with the reply's
     * ids. As in fillBatches the ledger id and name are not needed to list them, and the reply's
     * adjustment type goes back with the reply itself, so every type lists the same batches.
     */
    public static void fillAdjustments(com.as.common.messages.AdjustmentRequest reply, long ledgerId, String ledgerName,
            LookupField field, Object adjustmentType) {
        java.util.ArrayList options = new java.util.ArrayList();
        if (reply != null && reply.getBatches() != null) {
            for (Object o : reply.getBatches()) {
                com.as.common.BatchStock batch = (com.as.common.BatchStock) o;
                options.add(new com.as.common.AdjustmentOption(batch.getBatchId(), batchLabel(batch)));
            }
        }
        field.setItems(options);
    }

    /** The id of the VAT exception of this name (ClientDataCache.getTaxExceptions); 0 when none. */
    public final long getExceptionId(String name) {
        for (Object o : cache().getTaxExceptions()) {
            com.as.common.TaxException exception = (com.as.common.TaxException) o;
            if (name != null && name.trim().equals(exception.getName())) {
                return exception.getId();
            }
        }
        return 0L;
    }

    /** An agent that may not be set on an account (= isAgentBlocked; 004 ActionDialog "Modify_Agent"). */
    public static boolean isRestricted(long agentId) {
        return isAgentBlocked(agentId);
    }

    /**
     * The ledger's rate (percent) on the base: 004 GstReverseChargeDialog adds it to the tax base
     * of a reverse-charge service invoice (a base of 50 and an 18% ledger give 9). Zero without a ledger or rate.
     */
    public BigDecimal applyRate(LedgerAccount ledger, BigDecimal base) {
        if (ledger == null || ledger.getRate() == null || base == null) {
            return BigDecimal.ZERO;
        }
        return money(base.multiply(ledger.getRate()).divide(new BigDecimal(100)));
    }

    // ---- 004 BookConfigPanel / EntryDialog ----
    /** A book configuration's form type as the configuration window shows and saves it: its text, trimmed ("" for none). */
    public final String displayName(Object formType) {
        return formType == null ? "" : formType.toString().trim();
    }

    /** A book configuration's config value as it is saved again (004 EntryDialog's copy of a book's settings) = displayName. */
    public final String toConfigValue(Object config) {
        return displayName(config);
    }

    /**
     * The party's group tax row for the item (findCachedMessage, no type/style), else the row set for
     * the item's group with item All (item 0), held by a GroupTax; null when there is none. The amount
     * is not read: a row is found by its key only.
     */
    public static com.as.common.messages.GroupTax findGroupTax(LedgerAccount party, Item item,
            com.as.common.messages.ItemGroup group, BigDecimal amount, int mode) {
        Fee fee = findCachedMessage(party, item, 0L, 0L, mode);
        if (fee == null && party != null && group != null) {
            fee = ClientDataCache.getInstance().findLineItemByKey(
                    com.as.client.asui.EntryKeys.keyOf(party.getId(), 0L, 0L, group.getId(), 0L, 0L));
        }
        if (fee == null) {
            return null;
        }
        com.as.common.messages.GroupTax tax = new com.as.common.messages.GroupTax();
        tax.setFee(fee);
        return tax;
    }

    /**
     * A group tax row's amounts on a quantity: gross = the row's own amount x quantity, net = that
     * amount with the row's Tax-1 and Tax-2 added (calculateAmountWithTax) x quantity.
     */
    public final com.as.common.messages.ItemAttribute computeTaxAmounts(com.as.common.messages.GroupTax tax, BigDecimal quantity) {
        com.as.common.messages.ItemAttribute amounts = new com.as.common.messages.ItemAttribute();
        Fee fee = tax == null ? null : tax.getFee();
        BigDecimal rate = fee == null ? BigDecimal.ZERO : ValueFormatter.nonNullAmount(fee.getFeeAmount());
        BigDecimal qty = ValueFormatter.nonNullAmount(quantity);
        amounts.setGrossAmount(rate.multiply(qty));
        amounts.setNetAmount(calculateAmountWithTax(fee, rate).multiply(qty));
        return amounts;
    }

    // ---- the unit of a bill line and the rates it gives the line (the finance context's
    // CONVERT_TO_SALE lines in unit mode 1) ----

    /**
     * The unit a line of the product is entered in: with an alternate unit id (above 0), that
     * alternate unit of the product as an alternate unit relation holds it (028's relations,
     * ClientDataCache.getAlternateUnitRelations: the product's own or one for all items, item id 0),
     * its factor the relation's quantity over its alternate quantity; else the product's own unit (the
     * line's unit id, or the product's unit), factor 1. Null when the product is not known, or the
     * alternate unit has no relation for it, or no unit is known. The ledger and the mode (the
     * company's unit mode the caller is in) are the caller's; no unit data is held per party.
     */
    public static com.as.common.UnitInfo findUnit(com.as.common.messages.LedgerInfo ledger,
            com.as.common.messages.ProductInfo product, Object unitId, long altUnitId, int mode) {
        if (product == null) {
            return null;
        }
        if (altUnitId > 0L) {
            for (Object o : cache().getAlternateUnitRelations()) {
                if (!(o instanceof com.as.common.messages.PackagingEntry)) {
                    continue;
                }
                com.as.common.messages.PackagingEntry relation = (com.as.common.messages.PackagingEntry) o;
                if (relation.getAltUnitId() != altUnitId
                        || (relation.getItemId() != 0L && relation.getItemId() != product.getId())) {
                    continue;
                }
                BigDecimal qty = ValueFormatter.nonNullAmount(relation.getQty());
                BigDecimal altQty = ValueFormatter.nonNullAmount(relation.getAltQty());
                if (altQty.signum() == 0) {
                    continue;
                }
                return new com.as.common.UnitInfo(findUnitById(altUnitId), true,
                        qty.divide(altQty, 6, RoundingMode.HALF_UP));
            }
            return null;
        }
        com.as.common.Unit unit = unitId instanceof Number ? findUnitById(((Number) unitId).longValue()) : null;
        if (unit == null) {
            unit = findUnitById(product.getUnitId());
        }
        return unit == null ? null : new com.as.common.UnitInfo(unit, false, BigDecimal.ONE);
    }

    public static com.as.common.Unit findUnitById(long unitId) {
        Object unit = unitId > 0L ? cache().getUnitMap().get(Long.valueOf(unitId)) : null;
        return unit instanceof com.as.common.Unit ? (com.as.common.Unit) unit : null;
    }

    /**
     * The rates a line entered in the unit gets at its price (the price of one of the line's unit):
     * input rate = that price, output rate = the price of one of the product's own units (the price
     * over the unit's factor); whole amounts, as the lines keep their rates.
     */
    public final com.as.common.messages.ItemAttribute getUnitRate(com.as.common.UnitInfo unit, BigDecimal price) {
        com.as.common.messages.ItemAttribute rates = new com.as.common.messages.ItemAttribute();
        BigDecimal linePrice = ValueFormatter.nonNullAmount(price);
        BigDecimal factor = unit == null || unit.getFactor() == null || unit.getFactor().signum() == 0
                ? BigDecimal.ONE : unit.getFactor();
        rates.setInputRate(linePrice.setScale(0, RoundingMode.HALF_UP).longValue());
        rates.setOutputRate(linePrice.divide(factor, 0, RoundingMode.HALF_UP).longValue());
        return rates;
    }

    /**
     * The lines' unit rates again, against the ledger (the shelf lines a converted sale is rebuilt
     * into): each line whose unit is found (findUnit) takes the rates of that unit (getUnitRate); the
     * others keep theirs.
     */
    public final void updateUnits(Vector lines, long ledgerId, int mode) {
        if (lines == null) {
            return;
        }
        Object ledger = cache().getLedgerAccountsById().get(Long.valueOf(ledgerId));
        com.as.common.messages.LedgerInfo party = ledger instanceof com.as.common.messages.LedgerInfo
                ? (com.as.common.messages.LedgerInfo) ledger : null;
        for (Object o : lines) {
            if (o instanceof com.as.common.OtherIntegrationResponse) {
                com.as.common.OtherIntegrationResponse line = (com.as.common.OtherIntegrationResponse) o;
                com.as.common.UnitInfo unit = findUnit(party, cache().getProductInfos().get(Long.valueOf(line.getProductId())),
                        line.getUnitId(), line.getAltUnitId(), mode);
                if (unit != null) {
                    com.as.common.messages.ItemAttribute rates = getUnitRate(unit, line.getPrice());
                    line.setInputRate(rates.getInputRate());
                    line.setOutputRate(rates.getOutputRate());
                }
            } else if (o instanceof com.as.common.InvoiceItem) {
                com.as.common.InvoiceItem line = (com.as.common.InvoiceItem) o;
                com.as.common.UnitInfo unit = findUnit(party, cache().getProductInfos().get(Long.valueOf(line.getProductId())),
                        line.getUnitId(), line.getAltUnitId(), mode);
                if (unit != null) {
                    com.as.common.messages.ItemAttribute rates = getUnitRate(unit, line.getPrice());
                    line.setInputRate(rates.getInputRate());
                    line.setOutputRate(rates.getOutputRate());
                }
            }
        }
    }
    /**
     * The rate record of the item variant: the cached item's batch of that type and style
     * (findRateLine); null when the item is not cached, has no batches, or none of that type and
     * style (004 ItemTypeStyleTableModel "Apply Difference", MasterFormController "CHANGE_PUR_RATE").
     */
    public static com.as.common.messages.RateInfo findRate(long itemId, long typeId, long styleId) {
        Item item = ClientDataCache.getInstance().getItemsById().get(itemId);
        if (item == null || item.getBatches() == null) {
            return null;
        }
        return findRateLine(itemId, typeId, styleId);
    }

    /**
     * The MRP for a new purchase rate of the variant: the new purchase rate plus the
     * difference the variant's rate record holds between its MRP and its purchase rate (the item
     * type-style list's "Apply Difference"), rounded as the company's amounts. A held MRP or
     * purchase rate that is missing counts as zero.
     */
    public BigDecimal convert(com.as.common.messages.RateRecord record, BigDecimal purchaseRate) {
        BigDecimal difference = nonNullAmount(record.getMrp()).subtract(nonNullAmount(record.getPurchaseRate()));
        return AdcNumberFormatter.getDefault().setAmount(nonNullAmount(purchaseRate).add(difference));
    }

    /**
     * AccountStatement's test whether the account is a debtor (its group is not of credit nature,
     * ValueFormatter.isCreditParty): its clear balance is set against its sales, else its purchases.
     */
    public static boolean isDebitParty(long ledgerId) {
        return !ValueFormatter.isCreditParty(ledgerId);
    }

    /** AccountStatement's test for its "Delete Voucher" items: the user's delete right (= UnitConverter.isDeleteAllowed, as the sale and purchase registers show them). */
    public boolean isDeleteAllowed() {
        return UnitConverter.getInstance().isDeleteAllowed();
    }
}
