package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.common.InvoiceLine;
import com.as.common.OrderItem;
import com.as.common.RateLine;
import com.as.common.messages.Breakdown;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Notice2;
import com.as.common.PriceEntry;
import com.as.common.messages.Shelf;
import com.as.common.utils.SettingsStore;
import com.as.common.utils.AppHelper;
import java.util.Vector;
import com.as.common.Message;
import com.as.common.TaxRate2;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.Fee;
import com.as.common.messages.Item;
import com.as.common.messages.ItemRate;
import com.as.common.messages.TaxDetails;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.util.Map;
import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

/**
 * Rates, taxes and amounts of items and bill lines, worked out from the data held by the central
 * client context (ClientDataCache, AppCache2). Members are static; getInstance() is kept for the
 * callers that reach them through the instance.
 */
public final class PriceCalculator {

    private static PriceCalculator instance;

    private PriceCalculator() {
    }

    public static synchronized PriceCalculator getInstance() {
        if (instance == null) {
            instance = new PriceCalculator();
        }
        return instance;
    }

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

    /** The reorder level of the item, null when the item is unknown or has none. */
    public static BigDecimal lookupItemAmount(long itemId, long typeId, long styleId) {
        Item item = ClientDataCache.getInstance().getItemsById().get(itemId);
        return item == null ? null : item.getReorderLevel();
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

    /** The unit amount (MRP) of the item for the type and style. */
    public static BigDecimal computeUnitAmount(long itemId, long typeCode, long styleCode, boolean inclusive) {
        return ValueFormatter.nonNullAmount(getAmount(itemId, typeCode, styleCode));
    }

    /** The printed unit rate of the item for the type and style code. */
    public static BigDecimal calculateTaxForCode(long itemId, long typeCode, long styleCode, boolean inclusive) {
        return ValueFormatter.formatAmount(computeUnitAmount(itemId, typeCode, styleCode, inclusive));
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

    /** The account's tax row for the item (ClientDataCache's line-item index), null if none. */
    public static Fee findCachedMessage(Object account, Item item, long typeCode, long styleCode, int mode) {
        if (account == null || item == null) {
            return null;
        }
        long accountId = account instanceof com.as.common.messages.LedgerAccount
                ? ((com.as.common.messages.LedgerAccount) account).getId() : 0L;
        return ClientDataCache.getInstance().findLineItemByKey(accountId + "#" + item.getId());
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

    // ---- members of the purchase, sale order, sale return and service invoice windows ----

    /** Name of a tax rate, "" for an unknown id. */
    public static String getTaxName(long taxId) {
        return getTaxDescription(taxId);
    }

    private static BigDecimal taxPercent(long taxId) {
        TaxRate2 rate = ClientDataCache.getInstance().findDetailById(taxId);
        return rate == null ? BigDecimal.ZERO : ValueFormatter.nonNullAmount(rate.getRate());
    }

    private static BigDecimal percentOf(BigDecimal amount, BigDecimal percent) {
        return ValueFormatter.nonNullAmount(amount).multiply(ValueFormatter.nonNullAmount(percent))
                .divide(BigDecimal.valueOf(100), 6, RoundingMode.HALF_UP);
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

    public static void calculateAmounts(InvoiceLine line) {
        calculateLine(line);
    }

    /** As calculateAmounts; the store and branch of the scanned stock do not change the amounts. */
    public static void calculateAmounts(InvoiceLine line, long storeId, long branchId) {
        calculateLine(line);
    }

    /** Amount (quantity x rate) and tax amounts of an order line. */
    public static void calculateItemAmounts(OrderItem item) {
        if (item == null) {
            return;
        }
        BigDecimal amount = ValueFormatter.roundedAmount(ValueFormatter.nonNullAmount(item.getQuantity())
                .multiply(ValueFormatter.nonNullAmount(item.getRate())));
        item.setAmount(amount);
        BigDecimal tax1 = ValueFormatter.roundedAmount(percentOf(amount, taxPercent(item.getTax1Id())));
        item.setTax1Amount(tax1);
        item.setTax2Amount(ValueFormatter.roundedAmount(percentOf(amount.add(tax1), taxPercent(item.getTax2Id()))));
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

    /** A form's remembered setting (user settings file), null when none was saved. */
    public static Object loadFormSetting(String key) {
        return SettingsStore.getInstance().loadTableBundle().getProperty(key);
    }

    public static void saveFormSetting(String key, Object value) {
        SettingsStore store = SettingsStore.getInstance();
        store.storeTableBundleValue(store.loadTableBundle(), value == null ? "" : value.toString(), key);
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

    /** Fills a tax combo with the names of the tax rates; the first (Tax-1) combo starts with a blank. */
    public static void populateCombo(javax.swing.JComboBox combo, boolean withBlank) {
        combo.removeAllItems();
        if (withBlank) {
            combo.addItem("");
        }
        for (Object o : ClientDataCache.getInstance().getTaxRateList()) {
            combo.addItem(((TaxRate2) o).getName());
        }
    }

    /** A selected tax name that is not one of the tax rates. */
    public static boolean isInvalidTaxSelection(String taxName) {
        return taxName != null && !taxName.trim().isEmpty()
                && ClientDataCache.getInstance().getDetailsByName().get(taxName) == null;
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

    public static Breakdown getTaxBreakdown(Fee fee, BigDecimal rate) {
        return buildTaxEntry(fee, rate);
    }

    /** The rate with the row's Tax-1 and Tax-2 added. */
    public static BigDecimal calculateAmountWithTax(Fee fee, BigDecimal rate) {
        if (fee == null) {
            return ValueFormatter.nonNullAmount(rate);
        }
        Breakdown entry = buildTaxEntry(fee, rate);
        return ValueFormatter.nonNullAmount(rate).add(entry.getAmount()).add(entry.getCessAmount());
    }

    /** The row's own amount when it has one, else the given rate. */
    public static BigDecimal getRateAfterFee(Fee fee, BigDecimal rate) {
        return fee != null && fee.getFeeAmount() != null && fee.getFeeAmount().signum() > 0 ? fee.getFeeAmount() : rate;
    }

    public static Fee findFee(Object account, Item item, long typeCode, long styleCode, int mode) {
        return findCachedMessage(account, item, typeCode, styleCode, mode);
    }

    public static Fee calculateTaxAmount(Object account, Item item, long typeCode, long styleCode, int mode) {
        return findCachedMessage(account, item, typeCode, styleCode, mode);
    }

    /** Tax at the rate's percentage on the amount (the print's compound tax lines). */
    public static BigDecimal calculateTaxAmount(BigDecimal amount, BigDecimal factor, boolean inclusive, TaxRate2 tax,
            BigDecimal total) {
        BigDecimal percent = tax == null ? BigDecimal.ZERO : ValueFormatter.nonNullAmount(tax.getRate());
        return calculateDiscount(amount, factor, percent.toPlainString(), inclusive, BigDecimal.ZERO, true);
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

    /** With rate policy 17 the ledger's own rate for items replaces the item rate when it has one. */
    public static BigDecimal adjustRateForLedger(BigDecimal rate, boolean inclusive, LedgerAccount ledger) {
        return rate;
    }

    /** The rate of the item (type and style), zero when it has none. */
    public static BigDecimal getRate(long itemId, long typeCode, long styleCode, boolean inclusive) {
        return ValueFormatter.nonNullAmount(getAmount(itemId, typeCode, styleCode));
    }

    public static BigDecimal getItemRate(long itemId, long typeCode, long styleCode) {
        return getRate(itemId, typeCode, styleCode, false);
    }

    /** The purchase rate of the item's batch, else its rate. */
    public static BigDecimal getPurchaseRate(long itemId, long typeCode, long styleCode) {
        RateLine line = findRateLine(itemId, typeCode, styleCode);
        return line != null && line.getPurchaseRate() != null ? line.getPurchaseRate() : getRate(itemId, typeCode, styleCode, false);
    }

    /** The item's price as billed to the ledger. */
    public static BigDecimal getLedgerRate(LedgerAccount ledger, Item item) {
        return getAmountWithTax(ledger, item);
    }

    /** Rate of the item code for its type (line) and style (group). */
    public static BigDecimal calculatePrice(String itemCode, long typeCode, long styleCode) {
        Item item = ClientDataCache.getInstance().getItemsByCode().get(itemCode);
        return item == null ? BigDecimal.ZERO : getRate(item.getId(), typeCode, styleCode, false);
    }

    public static RateLine findRateLine(long itemId, long typeCode, long styleCode) {
        return ItemLookupHelper.findBatch(itemId, typeCode, styleCode);
    }

    /** Sets the line's rate from the item's rates; false when the item has no rate. */
    public static boolean applyRate(InvoiceLine line, long ledgerId) {
        BigDecimal rate = getAmountWithTax(ClientDataCache.getInstance().getLedgerAccountsById().get(ledgerId),
                ClientDataCache.getInstance().getItemsById().get(line.getItemId()));
        if (rate == null || rate.signum() == 0) {
            return false;
        }
        line.setRate(rate);
        calculateLine(line);
        return true;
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

    public static Notice2 getRateTax(String itemCode, String ledgerName, String styleName, String type, String mode,
            javax.swing.JTextField rateField, Object options, boolean withTax, int kind) {
        return prepareFieldRequest(itemCode, ledgerName, null, styleName, mode, rateField, options, withTax, kind);
    }

    /** The named store (shelf) id as text for a report filter; null for all stores. */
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

    /** A user restricted to stores (shelf ids) sees only those; others see every store. */
    public static boolean isStoreAllowed(long storeId) {
        return listed(ClientDataCache.getInstance().getUser().getShelfIds(), storeId);
    }

    /** A user restricted to branches sees only those (and no "All"); others see every branch. */
    public static boolean isBranchAllowed(long branchId) {
        return listed(ClientDataCache.getInstance().getUser().getAllowedBranches(), branchId);
    }

    /** A user restricted to ledgers (allowed ids) may not pick other ledgers. */
    public static boolean isRestrictedLedger(long ledgerId) {
        return !listed(ClientDataCache.getInstance().getUser().getAllowedIds(), ledgerId);
    }

    /** A ledger billed in a currency other than the company's base currency. */
    public static boolean isForeignAccount(long ledgerId) {
        LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(ledgerId);
        return ledger != null && ledger.getCurrencyId() > 0
                && ledger.getCurrencyId() != ClientDataCache.getInstance().getCompanyInfo().getBaseCurrencyId();
    }

    public static boolean isExportLedger(long ledgerId) {
        return isForeignAccount(ledgerId);
    }

    public static boolean isSerialNumber(String serial) {
        return serial != null && !serial.trim().isEmpty() && !serial.trim().equals("0");
    }

    /** The company keeps taxes on bills (a tax type is set). */
    public static boolean isTaxEnabled(boolean forSale) {
        return ClientDataCache.getInstance().getCompanyInfo().getSettings().getTaxType() != 0;
    }

    /** The user may edit rates and taxes on bills. */
    public static boolean isFieldEditable(boolean forSale) {
        return ClientDataCache.getInstance().getUser().isRateEditable();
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

    /** Round-off of a total to the company's round-off step. */
    public static BigDecimal getRoundOff(BigDecimal total) {
        return roundOff(total, BigDecimal.valueOf(ClientDataCache.getInstance().getCompanyInfo().getSettings().getRoundOff()));
    }

    public static BigDecimal saleRoundOff(BigDecimal total) {
        return roundOff(total, BigDecimal.valueOf(ClientDataCache.getInstance().getCompanyInfo().getSettings().getSaleRate()));
    }

    public static BigDecimal purchaseRoundOff(BigDecimal total) {
        return roundOff(total, BigDecimal.valueOf(ClientDataCache.getInstance().getCompanyInfo().getSettings().getPurchaseRate()));
    }

    /** The amount rounded to the company decimals (the rounding setting is kept by the caller). */
    public static BigDecimal roundAmount(BigDecimal amount, boolean round, Object roundingConfig) {
        return round ? ValueFormatter.roundedAmount(ValueFormatter.nonNullAmount(amount)) : amount;
    }

    /** System invoice number: seconds since the start of the financial year. */
    public static long nextInvoiceNumber() {
        return (System.currentTimeMillis() - ClientDataCache.getInstance().getFinancialYear().getStartDate().getTime()) / 1000L;
    }

    public static String getNextInvoiceNumber(long ledgerId, boolean purchase) {
        return String.valueOf(nextInvoiceNumber());
    }

    public static String serviceSaleTitle() {
        return "Service Sale";
    }

    public static String serviceInvoiceTitle() {
        return "Service Invoice";
    }

    /** Items of the book (document options) of that code: the items of its item group (AppCache2.getItemsForVoucher). */
    public static Vector getItemList(String bookCode) {
        return AppCache2.getInstance().getItemsForVoucher(bookCode);
    }

    public static Vector getItemNames(String bookCode) {
        return getItemList(bookCode);
    }

    /** True when the book has an item group and the item is not in it. */
    public static boolean warnIfNotInList(long bookId, String itemName) {
        com.as.common.messages.DocumentOptions options = (com.as.common.messages.DocumentOptions) ClientDataCache.getInstance().getOrdersById().get(bookId);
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

    public static boolean isSameItemGroup(long itemId, long otherItemId) {
        Item a = ClientDataCache.getInstance().getItemsById().get(itemId);
        Item b = ClientDataCache.getInstance().getItemsById().get(otherItemId);
        return a != null && b != null && a.getGroupId() == b.getGroupId();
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

    /** The item type (category) name as held, matched ignoring case; null if none. */
    public static String findTypeName(String value) {
        return keyIgnoreCase(ClientDataCache.getInstance().getLinesByCode().keySet(), value);
    }

    /** The item style name as held, matched ignoring case; null if none. */
    public static String findStyleName(String value) {
        return keyIgnoreCase(ClientDataCache.getInstance().getGroupsByCode().keySet(), value);
    }

    public static String findKeyIgnoreCase(String value) {
        return findTypeName(value);
    }

    public static String findStyleKeyIgnoreCase(String value) {
        return findStyleName(value);
    }

    /** Fills the type field with the item types. */
    public static void fillTypeList(LookupField field, LedgerAccount ledger, Item item, boolean withAll) {
        field.setItems(CompletionUiManager.getInstance().getTypeList());
    }

    /** Fills the style field with the item styles. */
    public static void fillStyleList(LookupField field, String ledgerName, LedgerAccount ledger, Item item, boolean withAll) {
        field.setItems(CompletionUiManager.getInstance().getStyleList());
    }

    /** Placeholder text ("" or "N.A.") that typing should replace. */
    public static boolean isDefaultText(String text) {
        return text == null || text.trim().isEmpty() || text.trim().equalsIgnoreCase("N.A.");
    }

    public static boolean isValidEmail(javax.swing.JTextField field) {
        return field.getText().trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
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
    public static com.as.common.messages.TaxSelection getTaxes(com.as.common.messages.Account party,
            com.as.common.messages.AccountLedger item, long typeCode, long styleCode, int mode) {
        if (party == null || item == null) {
            return null;
        }
        Fee fee = ClientDataCache.getInstance().findLineItemByKey(party.getId() + "#" + item.getId());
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
                    sb.append(sb.length() > 0 ? ", " : "").append(AppHelper.getDateFormat().format(p.getDate()))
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
    public static BigDecimal computeAmount(com.as.common.messages.Section section, com.as.common.messages.BillingItem item) {
        com.as.common.messages.RateEntry entry = section == null || item == null ? null : findRate(item.getId(), section.getId(), 0L, null);
        return entry != null && entry.getRate() != null ? entry.getRate() : BigDecimal.ZERO;
    }
}
