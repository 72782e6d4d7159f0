package com.as.client.asui.common;

import com.as.common.utils.AppHelper;

import adcnumberformatter.AdcNumberFormatter;

import java.awt.Color;
import java.awt.Desktop;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URISyntaxException;
import java.net.URL;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Random;
import java.util.Vector;
import java.util.regex.PatternSyntaxException;

import javax.swing.JComboBox;
import javax.swing.RowFilter;
import javax.swing.table.TableRowSorter;

final public class ValueFormatter {

    private SimpleDateFormat dateFormat = null;

    public static String leadingSegment(final String value) { 
        if (value != null && value.contains("-")) { 
            return value.split("-")[0].trim();
        } else if (value == null) {
            return "";
        }
        return value;
    }

    public final BigDecimal taxedAmountById(final long id, final BigDecimal amount){ 
        com.as.common.messages.Item item = ClientDataCache.getInstance().getItemsById().get(id);
        if (item != null) {
            // Assumes the item's currency id is in the cache; a missing entry throws
            // NullPointerException on curr.getId().
            com.as.common.Currency curr =
                ClientDataCache.getInstance().entriesById().get(item.getCurrencyId());
            // Only currency id 25 has 20% of the amount taken; every other currency keeps the full
            // amount, scaled to the currency's own decimal places. An unknown item gives 0.0 at
            // scale 1.
            if (curr.getId() == 25){ 
                // The factor goes through Double.toString so it becomes exactly 0.2 as a
                // BigDecimal rather than the binary expansion of the double.
                return scaleHalfUp(curr.getScale(), amount.multiply(parseDecimal(Double.valueOf(0.20).toString())));
            } else {
                return scaleHalfUp(curr.getScale(), amount);
            }
        } else {
            return scaleDouble(1, Double.valueOf(0.00));
        }
    }

    public final BigDecimal safeDivide(final BigDecimal numerator, final BigDecimal denominator){ 
        // A null or zero denominator returns zero instead of throwing ArithmeticException; a null
        // numerator counts as zero.
        if (nonNullAmount(denominator).doubleValue() == 0.00) {
            return BigDecimal.ZERO;
        } else {
            // The quotient has four decimal places, rounded half up: 1 / 3 gives 0.3333.
            return nonNullAmount(numerator).divide(nonNullAmount(denominator), 4, RoundingMode.HALF_UP);
        }
    }

    public final BigDecimal scaleHalfUp(final int places, final BigDecimal amount){ 
        // Rounding mode 4 is BigDecimal.ROUND_HALF_UP: 2.345 at 2 places becomes 2.35. A null
        // amount is treated as zero.
        return nonNullAmount(amount).setScale(places, 4);
    }

    public final BigDecimal scaleFloor(final int places, final BigDecimal amount){ 
        // Rounding mode 3 is BigDecimal.ROUND_FLOOR, which rounds toward negative infinity: 2.349
        // becomes 2.34 and -2.341 becomes -2.35.
        return nonNullAmount(amount).setScale(places, 3);
    }

    public static BigDecimal formatAmount(final BigDecimal amount){
        return AdcNumberFormatter.getDefault().setAmount(amount);
    }

    public final BigDecimal formatAmountText(final String text){ 
        BigDecimal amount = parseDecimal(text);
        return AdcNumberFormatter.getDefault().setAmount(amount);
    }

    /** A number held as any value, at the amount scale as formatDoubleAmount (004 OrderReport's "Distance" column); none is zero. */
    public final BigDecimal formatDouble(final Object value){ 
        return AdcNumberFormatter.getDefault().setAmount(parseDecimal(value == null ? null : value.toString()));
    }

    public final BigDecimal formatDoubleAmount(final Double num){ 
        BigDecimal amount = parseDecimal(num.toString());
        return AdcNumberFormatter.getDefault().setAmount(amount);
    }

    public final BigDecimal amountForItem(final com.as.common.messages.Item item, final BigDecimal value){ 
        if (item != null) {
            // Blocked items round half up and all others round down with floor; the scale comes
            // from getItemStatus of the item's status id. A missing item uses 3 places.
            if (BillCalculator.getInstance().isBlockedAccess(item.getName())) {
                return scaleHalfUp(ClientDataCache.getInstance().getItemStatus(item.getStatusId()), value);
            } else {
                return scaleFloor(ClientDataCache.getInstance().getItemStatus(item.getStatusId()), value);
            }
        } else {
            return scaleHalfUp(3, value);
        }
    }

    /** = amountForItem (004 OrderReport: an order's ordered and balance quantities in the item's decimals). */
    public final BigDecimal formatAmount(final com.as.common.messages.Item item, final BigDecimal qty) {
        return amountForItem(item, qty);
    }

    public final BigDecimal amountForItemCode(final String code, final String rate){ 
        return amountForItem(ClientDataCache.getInstance().getItemsByCode().get(code), parseDecimal(rate));
    }

    public final BigDecimal amountForItemName(final String itemName, final BigDecimal qty){ 
        // The item name is looked up in the by-code map, so this only finds items whose code
        // equals the given text.
        return amountForItem(ClientDataCache.getInstance().getItemsByCode().get(itemName), qty);
    }

    /** SalePrinter (annexure): the price scaled half up to the item currency's decimal places (getItemStatus). */
    public final BigDecimal amountForItemName(final int places, final BigDecimal value){ 
        return scaleHalfUp(places, value);
    }

    public final BigDecimal amountForItemId(final long itemId, final BigDecimal qty){ 
        return amountForItem(ClientDataCache.getInstance().getItemsById().get(itemId), qty);
    }

    /** = amountForItemId, for a quantity held as a BigDecimal or as its text (004 ItemTypeStyleTableModel's
     * opening/closing/reorder quantities). */
    public final BigDecimal computeValue(final long itemId, final Object qty) {
        return amountForItemId(itemId, qty instanceof BigDecimal ? (BigDecimal) qty : parseDecimal(String.valueOf(qty)));
    }

    /** A quantity in the decimals of the item's unit (= amountForItemId). */
    public final BigDecimal convertQty(final long itemId, final BigDecimal qty){
        return amountForItemId(itemId, qty);
    }

    /**
     * Chart label of a row: the item's name, then the date when one is given (a java.util.Date)
     * and the party's name when the party id is above zero.
     */
    public final String getLabel(final long itemId, final Object date, final long partyId){
        String label = itemLabel(itemId, null, null);
        if (date instanceof java.util.Date) {
            label += " " + formatUtilDate((java.util.Date) date);
        }
        if (partyId > 0) {
            label += " " + partyLabelById(partyId);
        }
        return label;
    }

    public final BigDecimal amountForItemIdText(final long itemId, final String qty){ 
        return amountForItem(ClientDataCache.getInstance().getItemsById().get(itemId), parseDecimal(qty));
    }

    public final BigDecimal scaleText(final int places, final String select){ 
        return scaleHalfUp(places, parseDecimal(select));
    }

    public final BigDecimal scaleDouble(final int places, final Double rate){ 
        return scaleHalfUp(places, parseDecimal(rate.toString()));
    }

    public static String formatAmountOptions(final BigDecimal amount, final boolean dateformat, final String label){
        return toWords(amount, dateformat, label);
    }

    public final String formatAmountFlag(final BigDecimal amount, final boolean dateformat){ 
        return formatAmountOptions(amount, dateformat, null);
    }

    public final String formatDoubleFlag(final Double amount, final boolean dateformat){ 
        // The dateformat flag is ignored; false is always passed through.
        return formatAmountOptions(parseDecimal(amount.toString()), false, null);
    }

    /** The discount percent to apply: the looked-up one, zero when there is none (BillTotalCalculator). */
    public final BigDecimal effectiveDiscount(BigDecimal percent) {
        return nonNullAmount(percent);
    }

    public static BigDecimal nonNullAmount(final BigDecimal amount) {
        if (amount != null) {
            return amount;
        } else {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Null, blank or unparseable input gives zero rather than an exception; surrounding spaces are
     * trimmed before parsing.
     */
    /** The amount a double stands for (TaxCalculator.getHalfAmount). */
    public static BigDecimal parseDecimal(final double amount) {
        return parseDecimal(Double.toString(amount));
    }

    /** The quantity typed for the item (the institute's sale items carry no decimal setting). */
    public final BigDecimal parseQuantity(final String itemName, final String text) {
        return parseDecimal(text);
    }

    public static BigDecimal parseDecimal(final String amount) {
        BigDecimal dec = BigDecimal.ZERO;
        try {
            dec = new BigDecimal(amount == null ? "0" : amount.trim());
        } catch (Exception ex) {
            dec = BigDecimal.ZERO;
        }
        return dec;
    }

    /** The number typed in a text field, or null when the text is no number (forms check for null before sending). */
    public static BigDecimal parseDecimal(final javax.swing.text.JTextComponent field) {
        try {
            return new BigDecimal(field.getText().trim());
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /** The date without its time (an invoice's date). */
    public static java.sql.Date toDateValue(final java.util.Date date) {
        return ClientUtils.toDateOnly(date);
    }

    /** = parseSignedInt. */
    public final int toInt(final String value) {
        return parseSignedInt(value);
    }

    /** The date and time as the documents print it now (formatDateTime mode 4). */
    public final String formatDateTime(final java.util.Date date) {
        return formatDateTime(4, date, date);
    }

    /** = parseSignedInt (004 ChallanEntryPanel's pieces). */
    public final int parseInt(final String value) {
        return parseSignedInt(value);
    }

    public final int parseSignedInt(final String value) { 
        int retValue = 0;
        if (value != null && value.trim().length() > 0) {
            try {
                // A leading '+' is removed before parsing, though BigDecimal accepts it either
                // way. The fraction is truncated toward zero, so "-3.7" gives -3, and values
                // outside int range wrap around.
                if (value.startsWith("+")) {
                    retValue = parseDecimal(value.trim().substring(1)).intValue();
                } else {
                    retValue = parseDecimal(value).intValue();
                }
            } catch (Exception ex) {
                retValue = 0;
            }
        }
        return retValue;
    }

    public final String itemLabel(final long id, final String category, final String style){
        String itemName = "";
        // Ids of zero or below give an empty label; an id that is not cached is shown as its
        // number.
        if (id > 0) {
            itemName = formatLabel(ClientDataCache.getInstance().getItemsById().get(id) == null ? id + "" : ClientDataCache.getInstance().getItemsById().get(id).getName(), category, style);
        }
        return itemName;
    }

    public static String formatLabel(final String itemName, final String category, final String style){
        String name = "";

        com.as.common.messages.CompanyInfo companyInfo = ClientDataCache.getInstance().getCompanyInfo().getSettings();

        if (itemName == null || itemName.trim().length() <= 0) {
            return name;
        }
        String styleName = style;
        String categoryName = category;

        // "General" is treated like an absent style or category. An absent category returns the
        // bare item name, whatever the style.
        if (styleName == null || styleName.trim().equals("General")) {
            styleName = null;
        }
        if (categoryName == null || categoryName.trim().equals("General")) {
            return itemName;
        }
        // An unknown label mode produces an empty string, not the item name. Mode 5 appends the
        // style, or nothing when it is absent.
        switch (companyInfo.getItemLabelMode()) {
            case 1:
                name = itemName + " [ " + categoryName + (styleName == null ? "" : " " + styleName) + " ]";
                break;
            case 2:
                name = itemName + " [ " + (styleName == null ? "" : " " + styleName + " ") + categoryName + " ]";
                break;
            default:
                name = "";
                break;
            case 3:
                name = "[ " + categoryName + (styleName == null ? "" : " " + styleName) + " ] " + itemName;
                break;
            case 4:
                name = "[ " + (styleName == null ? "" : " " + styleName + " ") + categoryName + " ] " + itemName;
                break;
            case 5:
                // Mode 5 looks the category up by its name in the by-code map and shows its detail
                // in parentheses when found.
                com.as.common.ItemCategory catObj = ClientDataCache.getInstance().getLinesByCode().get(categoryName);
                name = itemName + (catObj == null || catObj.getDetail() == null ? " " : " ( " + catObj.getDetail() + " ) ") + (styleName == null ? "" : styleName);
                break;
        }
        return name;
    }

    public static String itemNameOrEmpty(final long itemId){
        String itemName = "";
        com.as.common.messages.Item item = ClientDataCache.getInstance().getItemsById().get(itemId);
        if (item != null) {
            // A cached item with no alias returns "" and does not fall back to the name; only a
            // missing item gives "Not found".
            if (item.getAlias() != null) {
                return item.getAlias().trim();
            }
        } else {
            itemName = "Not found " + itemId;
        }
        return itemName;
    }

    public static String itemAttributeValue(final long id, final long categoryId, final long styleId) {
        com.as.common.messages.Item item = ClientDataCache.getInstance().getItemsById().get(id);
        if (item != null) {
            for (com.as.common.RateLine rateDesc : (Vector<com.as.common.RateLine>) item.getRateLines()) {
                if (rateDesc.getCategoryId() == categoryId && rateDesc.getStyleId() == styleId) {
                    if (rateDesc.getDescription() != null) {
                        return rateDesc.getDescription().trim();
                    } else {
                        return "";
                    }
                }
            }
            return "";
        } else {
            return "";
        }
    }

    public final String itemDescription(final long itemId, final long typeId, final long styleId){
        String itemDesc = "";
        try {
            if (itemId > 0) {
                // A missing item throws here, and the catch turns any failure in the label chain
                // into "Not found <id>".
                String itemName = ClientDataCache.getInstance().getItemsById().get(itemId).getName();
                String categoryName = null;
                if (typeId > 0) {
                    // Label mode 5 itself shows the category detail, so the detail is left out of
                    // the category label in that mode to avoid printing it twice.
                    if (ClientDataCache.getInstance().getCompanyInfo().getSettings().getItemLabelMode() == 5) {
                        categoryName = typeLabel(typeId, false);
                    } else {
                        categoryName = typeLabel(typeId, true);
                    }
                }
                String styleName = null;
                if (styleId > 0) {
                    styleName = styleLabel(styleId, true);
                }
                itemDesc = formatLabel(itemName, categoryName, styleName);
            }
        } catch (Exception ex) {
            itemDesc = "Not found " + itemId;
        }
        return itemDesc;
    }

    public final String itemDisplayName(final long id, final String typeName, final String categoryName){
        String itemName = "";
        com.as.common.messages.CompanyInfo companyInfo = ClientDataCache.getInstance().getCompanyInfo().getSettings();
        String catName = categoryName;
        // Blank or "General" category and type names are treated as absent so formatLabel skips
        // them.
        if (catName == null || catName.trim().equals("General") || catName.trim().equals("")) {
            catName = null;
        }
        String typName = typeName;
        if (typName == null || typName.trim().equals("General") || typName.trim().equals("")) {
            typName = null;
        }
        if (id > 0) {
            com.as.common.messages.Item item = ClientDataCache.getInstance().getItemsById().get(id);
            // Assumes the item is cached; a missing id throws NullPointerException.
            itemName = item.getName();
            if (companyInfo.isShowItemCode() && item.getCode() != null && item.getCode().trim().length() > 0) {
                itemName = itemName + " (" + item.getCode() + ") ";
            } else {
                itemName = itemName + " ";
            }
            itemName = itemName.trim();
            switch (companyInfo.getItemDisplayMode()) {
                case 1:
                    break;
                case 2:
                    itemName = formatLabel(itemName, typName, null);
                    break;
                case 3:
                    itemName = formatLabel(itemName, typName, catName);
                    break;
                case 4:
                    // Passing "" as the category keeps formatLabel past its early return while
                    // printing an empty category name; a null type skips the labels entirely.
                    itemName = formatLabel(itemName, typName == null ? null : "", catName);
                    break;
                case 5:
                    // Needs the item's group in the groups cache, otherwise NullPointerException.
                    itemName = itemName + " { " + ClientDataCache.getInstance().getGroupsById().get(item.getGroupId()).getName() + " }";
                    break;
                case 6:
                    itemName = itemName + (item.getCode() == null ? "" : " { " + item.getCode() + " }");
                    break;
                case 20:
                    itemName = itemName + (item.getAlias() == null ? "" : " { " + item.getAlias() + " }");
                    break;
                default:
                    break;
            }
        }
        return itemName;
    }

    public final String itemTextWithOptions(final long itemId, final long categoryId, final long styleId, final boolean typeOnly, final boolean styleOnly){
        if (itemId > 0) {
            return itemDisplayName(itemId, categoryId > 0 ? typeLabel(categoryId, typeOnly) : "", styleId > 0 ? styleLabel(styleId, styleOnly) : "");
        }
        return "";
    }

    public static String unitLabel(final long itemId){
        com.as.common.messages.Item item = ClientDataCache.getInstance().getItemsById().get(itemId);
        if (item != null) {
            if (item.getUnitName() == null) {
                return ClientDataCache.getInstance().entriesById().get(item.getCurrencyId()).getName();
            } else {
                return item.getUnitName();
            }
        } else {
            return "NA";
        }
    }

    /** A date (java.util or java.sql) in the display format; "" for null (PatientReportFormatter). */
    public final String toDateText(final Object date){
        if (date instanceof java.util.Date) {
            return formatDate(new Date(((java.util.Date) date).getTime()));
        }
        return date == null ? "" : date.toString();
    }

    public final String formatDate(final Date date){
        if (date != null) {
            // initDateFormat must be called first; until then dateFormat is null and any non-null
            // date throws NullPointerException. The same holds for parseDate.
            return dateFormat.format(date);
        }
        return "";
    }

    /**
     * A date sent as text in dd/MM/yyyy (head office report requests carry their period so) in the
     * display format; text that is not such a date is returned as it is.
     */
    public final String formatDate(final String dateText) {
        if (dateText == null || dateText.trim().isEmpty()) {
            return "";
        }
        try {
            return formatDate(new Date(new SimpleDateFormat("dd/MM/yyyy").parse(dateText.trim()).getTime()));
        } catch (ParseException ex) {
            return dateText;
        }
    }

    public static String formatDate(final java.util.Date date) {
        String dateString = "";
        if (date != null) {
            // A new formatter is built on each call because SimpleDateFormat is not thread-safe;
            // the pattern is fixed at dd/MM/yyyy, independent of settings.
            SimpleDateFormat mysqlDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            dateString = mysqlDateFormat.format(date);
        }
        return dateString;
    }

    public final void initDateFormat() {
        com.as.common.messages.CompanyInfo companyInfo = ClientDataCache.getInstance().getCompanyInfo().getSettings();
        // The pattern is chosen by the company's date format index, so this must run after
        // settings are loaded into ClientDataCache.
        this.dateFormat = new SimpleDateFormat(com.as.common.utils.AppHelper.getDatePattern(companyInfo.getDateFormatIndex()));
        com.as.common.utils.AppHelper.setDateFormat(dateFormat);
    }

    public final String formatUtilDate(final java.util.Date date){
        if (date == null) {
            return "";
        }
        return formatDate(toSqlDate(date));
    }

    /** The day of the given date as a java.sql.Date, its time of day dropped (null stays null). */
    public static Date normalizeDate(final java.util.Date date) {
        if (date == null) {
            return null;
        }
        return Date.valueOf(toSqlDate(date).toString());
    }

    /** PurchaseTopComponent's name for toSqlDate. */
    public static Date toDate(final java.util.Date date) {
        return toSqlDate(date);
    }

    /** A date in the dd/MM/yyyy text formatDate(java.util.Date) gives, read back (null when not such a date). */
    public static Date toDate(final String text) {
        try {
            return text == null ? null : new Date(new SimpleDateFormat("dd/MM/yyyy").parse(text.trim()).getTime());
        } catch (ParseException ex) {
            return null;
        }
    }

    public static Date toSqlDate(final java.util.Date date) {
        if (date != null) {
            long ms = date.getTime();
            return new java.sql.Date(ms);
        } else {
            return null;
        }
    }

    /**
     * The value is HMM or HHMM digits: 5 gives "00:05", 45 gives "00:45", 930 gives "9:30", 1430
     * gives "14:30". Negative numbers count the minus sign as a digit.
     */
    public static String formatHhmm(final Long hh) {
        if (hh == null || hh instanceof Long == false) {
            return "";
        }
        if (hh.longValue() == 0) {
            return "0:00";
        }
        if ((hh.toString()).length() == 1) {
            return "00" + ":" + "0" + hh;
        } else if ((hh.toString()).length() == 2) {
            return "00" + ":" + hh;
        } else if ((hh.toString()).length() == 3) {
            return (hh.toString()).substring(0, 1) + ":" + (hh.toString()).substring(1);
        } else {
            return (hh.toString()).substring(0, 2) + ":" + (hh.toString()).substring(2);
        }
    }

    public final int compareTextIgnoreCase(final String a, final String b) {
        // Null sorts after any non-null string; non-null values are compared after trimming.
        if (a == null) {
            if (b == null) {
                return 0;
            } else {
                return 1;
            }
        } else if (b == null) {
            return -1;
        } else {
            String first = a == null ? "" : a.trim();
            String second = b == null ? "" : b.trim();
            return first.compareToIgnoreCase(second);
        }
    }

    public static boolean textEqualsIgnoreCase(final String a, final String b){
        // Null and blank compare equal because both become "" after trimming.
        String x = a == null ? "" : a.trim();
        String y = b == null ? "" : b.trim();
        return x.equalsIgnoreCase(y);
    }

    /** True when the value (a number or its text) is that id (account type codes). */
    public boolean equalsId(Object value, long id) {
        if (value instanceof Number) {
            return ((Number) value).longValue() == id;
        }
        return value != null && value.toString().trim().equals(String.valueOf(id));
    }

    public static boolean textEquals(final String a, final String b) {
        String x = a == null ? "" : a.trim();
        String y = b == null ? "" : b.trim();
        return x.equals(y);
    }

    public static int compareAmounts(final BigDecimal x, final BigDecimal y){ 
        BigDecimal one = x == null ? BigDecimal.ZERO : x;
        BigDecimal two = y == null ? BigDecimal.ZERO : y;
        return one.compareTo(two);
    }

    // Other names of members of this class, as the print engine (039) calls them.
    public static int compare(final BigDecimal x, final BigDecimal y) {
        return compareAmounts(x, y);
    }

    public static BigDecimal nullToZero(final BigDecimal amount) {
        return nonNullAmount(amount);
    }

    public static BigDecimal orZero(final BigDecimal amount) {
        return nonNullAmount(amount);
    }

    public static BigDecimal zeroIfNull(final BigDecimal amount) {
        return nonNullAmount(amount);
    }

    public static BigDecimal toAmount(final String amount) {
        return parseDecimal(amount);
    }

    /** An amount already held as a number (039 DebitCreditNotePrinter, BookWiseDetailReport) = nonNullAmount. */
    /** The amount of a double, at the company's decimals as toAmount(BigDecimal). */
    public static BigDecimal toAmount(final double amount) {
        return toAmount(BigDecimal.valueOf(amount));
    }

    public static BigDecimal toAmount(final BigDecimal amount) {
        return nonNullAmount(amount);
    }

    public static BigDecimal toBigDecimal(final String amount) {
        return parseDecimal(amount);
    }

    public static BigDecimal parseAmount(final String amount) {
        return parseDecimal(amount);
    }

    public static BigDecimal parse(final String amount) {
        return parseDecimal(amount);
    }

    public static BigDecimal toDecimal(final String amount) {
        return parseDecimal(amount);
    }

    /** An amount already held as a number: itself, zero for null (011 FundMessageHandler's budget sums). */
    public static BigDecimal toDecimal(final BigDecimal amount) {
        return nonNullAmount(amount);
    }

    /** The product id of an agency line: the item's own id (an agency line sells the item itself, whatever its rate text). */
    public final long productIdFor(final long itemId, final String rateText) {
        return itemId;
    }

    public static long parseLong(final String value) {
        return parseDecimal(value).longValue();
    }

    public static BigDecimal roundAmount(final BigDecimal amount) {
        return roundedAmount(amount);
    }

    public final BigDecimal round(final Double amount) {
        return formatDoubleAmount(amount);
    }

    public final BigDecimal round(final int places, final BigDecimal amount) {
        return scaleHalfUp(places, amount);
    }

    public final String formatDisplayDate(final java.util.Date date) {
        return formatUtilDate(date);
    }

    public final String formatLongDate(final java.util.Date date) {
        return formatUtilDate(date);
    }

    public final String formatShortDate(final java.util.Date date) {
        return formatUtilDate(date);
    }

    public final int compareNames(final String a, final String b) {
        return compareTextIgnoreCase(a, b);
    }

    public static int signum(final BigDecimal amount) {
        return compareAmounts(amount, null);
    }

    public final BigDecimal scale(final int places, final BigDecimal amount) {
        return scaleHalfUp(places, amount);
    }

    public final int compareText(final String a, final String b) {
        return compareTextIgnoreCase(a, b);
    }

    public static boolean isCreditor(final long accountId) {
        return isCreditParty(accountId);
    }

    public static boolean idEquals(final long groupId, final long code) {
        return hasMatchingCode(groupId, code);
    }

    public static boolean sameText(final String a, final String b) {
        return textEquals(a, b);
    }

    public final BigDecimal calcInterest(final BigDecimal rate, final BigDecimal balance, final long days, final boolean forced) {
        return dailyInterest(rate, balance, days, forced);
    }

    /** Interest at the rate (factor) on the amount (base) over the days of the period (dailyInterest). */
    public final BigDecimal calculate(final Object rate, final Object base, final com.as.common.Period period) {
        long days = period == null ? 0L : daysBetween(period.getFromDate(), period.getToDate());
        return dailyInterest(toDecimal(rate, "0"), toDecimal(base, "0"), days, true);
    }

    /** = compareText: voucher types in text order. */
    public final int compareTypes(final String a, final String b) {
        return compareText(a, b);
    }

    // ---- the adjustment statement's names (039 AdjustmentStatementPrinter, ItemWiseOverDueReport) ----

    /** The date without its time (= ClientUtils.toDateOnly). */
    public static java.sql.Date truncateDate(final java.util.Date date) {
        return ClientUtils.toDateOnly(date);
    }

    /** The amount of a value held as text or number (toAmount of its text; zero when null). */
    public static BigDecimal toAmount(final Object amount) {
        return toDecimal(amount, "0");
    }

    /** The item's name, followed by its catalogue account's name in braces when one is set. */
    public final String getItemName(final long catalogId, final String text, final long itemId) {
        com.as.common.messages.LedgerAccount catalog = catalogId > 0
                ? ClientDataCache.getInstance().getLedgerAccountsById().get(catalogId) : null;
        return getItemName(itemId, 0L, 0L) + (text == null ? "" : " " + text)
                + (catalog == null ? "" : " { " + catalog.getName() + " }");
    }

    /** The product's name with its variant (getItemName of product and variant). */
    public final String getProductName(final long productId, final String text, final long variantId) {
        return getItemName(productId, variantId, 0L) + (text == null ? "" : " " + text);
    }

    /** Tax on the amount at the tax detail's tax rate (percent). */
    public final BigDecimal calcNetTaxAmount(final com.as.common.messages.TaxDetail tax, final BigDecimal amount) {
        return percentOfRate(tax == null ? null : tax.getTaxRate(), amount);
    }

    /** Tax on the amount at the tax detail's total rate (first and second rate, percent). */
    public final BigDecimal calcTaxAmount(final com.as.common.messages.TaxDetail tax, final BigDecimal amount) {
        return percentOfRate(tax == null ? null : tax.getTotalRate(), amount);
    }

    /** Tax on a purchase amount at the tax detail's purchase rate (percent). */
    public final BigDecimal computePurchaseTax(final com.as.common.messages.TaxDetail tax, final BigDecimal amount) {
        return percentOfRate(tax == null ? null : tax.getPurchaseRate(), amount);
    }

    /** Tax on a sale amount at the tax detail's sales rate (percent). */
    public final BigDecimal computeSalesTax(final com.as.common.messages.TaxDetail tax, final BigDecimal amount) {
        return percentOfRate(tax == null ? null : tax.getSalesRate(), amount);
    }

    private static BigDecimal percentOfRate(final BigDecimal rate, final BigDecimal amount) {
        return roundedAmount(nonNullAmount(amount).multiply(nonNullAmount(rate)).divide(BigDecimal.valueOf(100), 6, RoundingMode.HALF_UP));
    }

    /** Whether the account is not split into sub accounts (no ledger names it as its parent). */
    public static boolean isUndividedAccount(final long accountId) {
        for (com.as.common.messages.LedgerAccount account : ClientDataCache.getInstance().getLedgers()) {
            if (account != null && account.getParentId() == accountId) {
                return false;
            }
        }
        return true;
    }

    /** The line's commission for its description: " { remark }" or " { Com : rate% }", "" when none. */
    public final String describeCommission(final com.as.common.InvoiceLine line) {
        if (line.getCommissionRemark() != null && !line.getCommissionRemark().toString().trim().isEmpty()) {
            return " { " + line.getCommissionRemark().toString().trim() + " }";
        }
        if (compareAmounts(line.getCommission(), null) != 0) {
            return " { Com : " + formatAmount(line.getCommission()) + "% }";
        }
        return "";
    }

    /** Packs and loose quantity as unit text: "2 Box + 5"; "" when there are none. */
    public final String formatUnits(final Object packQuantity, final Object packUnit, final Object looseQuantity) {
        BigDecimal packs = toDecimal(packQuantity, "0");
        BigDecimal loose = toDecimal(looseQuantity, "0");
        String text = packs.signum() != 0 ? packs.stripTrailingZeros().toPlainString() + (packUnit == null ? "" : " " + packUnit) : "";
        if (loose.signum() != 0) {
            text += (text.isEmpty() ? "" : " + ") + loose.stripTrailingZeros().toPlainString();
        }
        return text;
    }

    /** Total units of packs, units per pack and loose units: 2 packs of 12 and 5 loose give 29. */
    public final BigDecimal computeQuantity(final Object packs, final Object unitsPerPack, final Object looseUnits) {
        return toDecimal(packs, "0").multiply(toDecimal(unitsPerPack, "0")).add(toDecimal(looseUnits, "0"));
    }

    /** Whether the group is (within) the other group (= isInGroup). */
    public static boolean isSameGroup(final long groupId, final long group) {
        return isInGroup(groupId, group);
    }

    /** Whether the ledger's group carries the code (bank 14, cash 12). */
    public static boolean isType(final com.as.common.messages.ItemGroup group, final long code) {
        return group != null && group.getCode() == code;
    }

    public final String formatEndDate(final java.util.Date date) {
        return formatUtilDate(date);
    }

    public final String formatDateLong(final java.util.Date date) {
        return formatUtilDate(date);
    }

    public final String dateToString(final java.util.Date date) {
        return formatUtilDate(date);
    }

    public static String getAccountName(final long accountId, final String detailText) {
        return ClientDataCache.getInstance().getMenuState().partyLabelWithText(accountId, detailText);
    }

    public final String getAccountDisplayName(final long accountId, final String detailText,
            final boolean withPincodeOrMobile, final boolean billingFlag) {
        return partyLabelDetailed(accountId, detailText, withPincodeOrMobile, billingFlag);
    }

    /** Names compared as compareTextIgnoreCase does (comparators of the print builders). */
    public final int compare(final String a, final String b) {
        return compareTextIgnoreCase(a, b);
    }

    /** Sort keys: amounts compared as amounts, other values by their text, ignoring case. */
    public static int compareValues(final Object a, final Object b) {
        if (a instanceof BigDecimal || b instanceof BigDecimal) {
            return compareAmounts((BigDecimal) a, (BigDecimal) b);
        }
        // static (004 MasterFormController calls it on the class); the text order is compareTextIgnoreCase's
        String first = a == null ? null : a.toString();
        String second = b == null ? null : b.toString();
        if (first == null) {
            return second == null ? 0 : 1;
        }
        return second == null ? -1 : first.trim().compareToIgnoreCase(second.trim());
    }

    /** Account codes of equal-named entries (039 ItemComparator) = compareValues. */
    public final int compareCodes(final Object a, final Object b) {
        return compareValues(a, b);
    }

    public final String itemRateText(final Long itemRateId) {
        BigDecimal value = null;
        String rateText = "";
        com.as.common.messages.CompanyInfo companyInfo = ClientDataCache.getInstance().getCompanyInfo().getSettings();
        // Unboxing throws NullPointerException when itemRateId is null.
        if (itemRateId > 0) {
            com.as.common.TaxRate2 itemSubRate = ClientDataCache.getInstance().getDetailsById().get(itemRateId);
            if (itemSubRate != null) {
                // Mode 8 returns the plain name without a rate; any unhandled mode leaves the text
                // empty but still appends the rate below.
                switch (companyInfo.getTaxLabelMode()) {
                    case 1:
                        rateText = itemSubRate.getName();
                        break;
                    case 8:
                        return itemSubRate.getName();
                    case 2:
                        rateText = itemSubRate.getShortName();
                        break;
                    case 3:
                        rateText = itemSubRate.getDescription();
                        break;
                }
                // Comparing with null means comparing with zero, so a zero rate adds no " @ "
                // suffix; mode 2 never shows the rate.
                if (compareAmounts(itemSubRate.getRate(), value) != 0 && companyInfo.getTaxLabelMode() != 2) {
                    // Rate type "A" is shown as a percentage and any other type as an amount per
                    // unit, both at two decimal places.
                    if (itemSubRate.getRateType().trim().equals("A")) {
                        rateText = rateText + " @ " + itemSubRate.getRate().setScale(2, RoundingMode.HALF_UP) + " %";
                    } else {
                        rateText = rateText + " @ " + itemSubRate.getRate().setScale(2, RoundingMode.HALF_UP) + " Per unit";
                    }
                }
            }
        }
        return rateText.trim();
    }

    public final String rateTextByType(final com.as.common.messages.DocumentOptions orderInfo, final Long itemRateId) {
        BigDecimal value = null;
        String rateText = "";
        if (itemRateId > 0) {
            com.as.common.TaxRate2 itemSubRate = ClientDataCache.getInstance().getDetailsById().get(itemRateId);
            if (itemSubRate != null) {
                // Like itemRateText, but mode 9 also returns the description alone and the mode
                // comes from the document options instead of company settings.
                switch (orderInfo.getTaxLabelMode()) {
                    case 9:
                        return itemSubRate.getDescription();
                    case 8:
                        return itemSubRate.getName();
                    case 1:
                        rateText = itemSubRate.getName();
                        break;
                    case 2:
                        rateText = itemSubRate.getShortName();
                        break;
                    case 3:
                        rateText = itemSubRate.getDescription();
                        break;
                }
                if (compareAmounts(itemSubRate.getRate(), value) != 0 && orderInfo.getTaxLabelMode() != 2) {
                    if (itemSubRate.getRateType().trim().equals("A")) {
                        rateText = rateText + " @ " + itemSubRate.getRate().setScale(2, RoundingMode.HALF_UP) + " %";
                    } else {
                        rateText = rateText + " @ " + itemSubRate.getRate().setScale(2, RoundingMode.HALF_UP) + " Per unit";
                    }
                }
            }
        }
        return rateText.trim();
    }

    public static boolean isPercentRate(final long itemSubRateId) {
        return ClientDataCache.getInstance().getDetailsById().get(itemSubRateId).getRateType().trim().equals("A");
    }

    /** As formatBracketed(label, text) with a number as the second part (EInvoiceManager's prefix and purchase number). */
    public static String formatBracketed(final String label, final int number) {
        return formatBracketed(label, String.valueOf(number));
    }

    public static String formatBracketed(final String label, String categoryName) {
        String name = "";
        com.as.common.messages.CompanyInfo companyInfo = ClientDataCache.getInstance().getCompanyInfo().getSettings();
        // Blank or "General" labels return an empty string; a blank second part is only dropped.
        // Modes 1 and 2 start with a space, modes 3 and 4 end with one.
        if (categoryName == null || categoryName.trim().equals("General") || categoryName.trim().equals("")) {
            categoryName = null;
        }
        if (label == null || label.trim().equals("General") || label.trim().equals("")) {
            return name;
        }
        switch (companyInfo.getItemLabelMode()) {
            case 1:
                name = " [ " + label + (categoryName == null ? "" : " " + categoryName) + " ]";
                break;
            case 2:
                name = " [ " + (categoryName == null ? "" : " " + categoryName + " ") + label + " ]";
                break;
            case 3:
                name = "[ " + label + (categoryName == null ? "" : " " + categoryName) + " ] ";
                break;
            case 4:
                name = "[ " + (categoryName == null ? "" : " " + categoryName + " ") + label + " ] ";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    public final String formatCodePair(final long categoryId, final long styleId){
        if (categoryId > 0) {
            return formatBracketed(typeLabel(categoryId, false), styleLabel(styleId, false));
        } else {
            return "";
        }
    }

    public static String typeWithDetail(final long id){
        return typeLabel(id, true);
    }

    /** A stored decimal setting as shown in its field (MasterSettingsPanel2's check rate); zero when unset. */
    public static BigDecimal typeWithDetail(final BigDecimal value){
        return nonNullAmount(value);
    }

    public static String typeDetailById(final long categoryId){ 
        if (categoryId > 0) {
            com.as.common.ItemCategory category = ClientDataCache.getInstance().getLinesById().get(categoryId);
            if (category == null) {
                return "";
            } else {
                if (category.getDetail() != null) {
                    return category.getDetail();
                } else {
                    return "";
                }
            }
        } else {
            return "";
        }
    }

    public static String typeLabel(final long categoryId, final boolean detailFlag){ 
        String categoryName = null;
        if (categoryId > 0) {
            com.as.common.ItemCategory catObj =
                ClientDataCache.getInstance().getLinesById().get(categoryId);
            if (catObj != null) {
                if (detailFlag) {
                    // Name and detail are separated by two spaces. Id 0 or below means "General",
                    // and an unknown id gives a "No type- <id>" placeholder, never null.
                    categoryName = catObj.getName() + (catObj.getDetail() == null ? "" : "  " + catObj.getDetail());
                } else {
                    categoryName = catObj.getName();
                }
            } else {
                categoryName = "No type- " + categoryId;
            }
        } else {
            categoryName = "General";
        }
        return categoryName;
    }

    public final String styleWithDetail(final long id){
        return styleLabel(id, true);
    }

    public static String styleLabel(final long styleId, final boolean detailFlag){
        String styleName = null;
        if (styleId > 0) {
            com.as.common.ItemStyle styleObj =
                ClientDataCache.getInstance().getStylesById().get(styleId);
            if (styleObj != null) {
                if (detailFlag) {
                    styleName = styleObj.getName() + (styleObj.getDetail() == null ? "" : "  " + styleObj.getDetail());
                } else {
                    styleName = styleObj.getName();
                }
            } else {
                styleName = "No Style- " + styleId;
            }
        } else {
            styleName = "General";
        }
        return styleName;
    }

    public static String styleDetail(final long styleId) {
        if (styleId > 0) {
            com.as.common.ItemStyle style = ClientDataCache.getInstance().getStylesById().get(styleId);
            if (style == null) {
                return "";
            } else {
                if (style.getDetail() != null) {
                    return style.getDetail();
                } else {
                    return "";
                }
            }
        } else {
            return "";
        }
    }

    public final String typeLabelByCode(final String categoryCode){  
        String categoryName = null;
        if (categoryCode == null || categoryCode.trim().length() <= 0) {
            categoryName = "General";
        } else {
            com.as.common.ItemCategory catObj = ClientDataCache.getInstance().getLinesByCode().get(categoryCode);
            // Assumes the code is cached; an unknown code throws NullPointerException on catObj.
            categoryName = typeLabel(catObj.getId(), false);
        }
        return categoryName;
    }

    public static BigDecimal roundedAmount(final BigDecimal amount){ 
        BigDecimal finalAmount = nonNullAmount(amount);
        return AdcNumberFormatter.getDefault().setAmount(finalAmount);
    }

    public final BigDecimal percentOf(final BigDecimal amount, final BigDecimal outstandingAmount){ 
        if (nonNullAmount(amount).doubleValue() > 0 && nonNullAmount(outstandingAmount).doubleValue() > 0) {
            // Returns outstanding as a percentage of amount to two places, e.g. 250 of 1000 gives
            // 25.00; either value zero or negative gives zero.
            BigDecimal pcnt = nonNullAmount(outstandingAmount).multiply(parseDecimal("100")).divide(nonNullAmount(amount), 2, RoundingMode.HALF_UP);
            return AdcNumberFormatter.getDefault().setAmount(pcnt);
        } else {
            return BigDecimal.ZERO;
        }
    }

    public final boolean isValidTransactionDate(final java.util.Date transactionDate){ 
        // Checks run in this order: modify-period limit, then financial-year range, then future
        // date. Each failure shows its own dialog and returns false.
        if (!isWithinModifyPeriod(transactionDate)) {
            return false;
        }
        if ((copyAsSqlDate(transactionDate).compareTo(ClientDataCache.getInstance().getFinancialYear().getStartDate())) >= 0) {
            java.sql.Date d2 = copyAsSqlDate(transactionDate);
            // The end date is normalized before comparing and the start date is not; isInDateRange
            // compares both raw.
            if (((d2.compareTo(normalizeDate(ClientDataCache.getInstance().getFinancialYear().getEndDate()))) <= 0)) {
                // compareDates returning 1 means the transaction date is after the session date.
                if (AppHelper.compareDates(transactionDate, ClientDataCache.getInstance().getDate()) == 1) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), (formatUtilDate(transactionDate) + " Future Date Entry!  \nEntered Date " + formatUtilDate(transactionDate) + "     Today " + formatUtilDate(ClientDataCache.getInstance().getDate())));
                    return false;
                } else {
                    return true;
                }
            }
        }
        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), (formatUtilDate(transactionDate) + " must be between date range" + "\tfrom - " + formatDate(ClientDataCache.getInstance().getFinancialYear().getStartDate()) + " upto - " + formatDate(ClientDataCache.getInstance().getFinancialYear().getEndDate())));
        return false;
    }

    public final boolean isInDateRange(final java.util.Date transactionDate) {
        if (!isWithinModifyPeriod(transactionDate)) {
            return false;
        }
        if (((copyAsSqlDate(transactionDate).compareTo(ClientDataCache.getInstance().getFinancialYear().getStartDate())) >= 0) &&
            ((copyAsSqlDate(transactionDate).compareTo(ClientDataCache.getInstance().getFinancialYear().getEndDate())) <= 0)) {
            return true;
        } else {
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), (transactionDate + " must be between date range" + "\tfrom - " + formatDate(ClientDataCache.getInstance().getFinancialYear().getStartDate()) + " upto - " + formatDate(ClientDataCache.getInstance().getFinancialYear().getEndDate())));
            return false;
        }
    }

    public final boolean isWithinModifyPeriod(final java.util.Date txndate) {
        boolean validFlag = true;
        // Access level "A" and a negative modify period both skip the limit. Older dates give a
        // larger day count; dates after today give a negative count and always pass this check.
        if (!ClientDataCache.getInstance().getAccessLevel().equals("A") && ClientDataCache.getInstance().getUser().getModifyPeriodDays() >= 0) {
            if (daysBetween(txndate, ClientDataCache.getInstance().getDate()) > ClientDataCache.getInstance().getUser().getModifyPeriodDays()) {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), (txndate + " exceeds modify period limit."));
                validFlag = false;
            }
        }
        return validFlag;
    }

    /** The date as milliseconds since the epoch; 0 for no date (SalesEntryPanel's ledger choice). */
    public static long dateToLong(java.util.Date date) {
        return date == null ? 0L : date.getTime();
    }

    public static Date copyAsSqlDate(final java.util.Date ud) {
        // Throws NullPointerException on a null date, unlike toSqlDate.
        return new java.sql.Date(ud.getTime());
    }

    public static java.util.Date addTenDays(final java.util.Date dt) {
        GregorianCalendar c = new GregorianCalendar();
        c.setTime(dt);
        c.add(GregorianCalendar.DAY_OF_YEAR, 10);
        return c.getTime();
    }

    public static java.util.Date previousDay(final java.util.Date dt) {
        GregorianCalendar c = new GregorianCalendar();
        c.setTime(dt);
        c.add(GregorianCalendar.DAY_OF_YEAR, -1);
        return c.getTime();
    }

    public static java.util.Date addDays(final java.util.Date dt, final long days) {
        GregorianCalendar c = new GregorianCalendar();
        c.setTime(dt);
        c.add(GregorianCalendar.DAY_OF_YEAR, (int) days);
        return c.getTime();
    }

    public static String partyDetails(final long partyId) {
        String details = null;
        com.as.common.messages.LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(partyId);
        if (ledger != null) {
            // Assumes getAddressInfo() is non-null. The result is alias, contact and mobile parts,
            // each skipped when blank; a missing ledger gives null.
            details = ((ledger.getAlias() == null || ledger.getAlias().trim().length() <= 0 ? "" : " {" + ledger.getAlias() + "} ") + (ledger.getContactNumber() == null || ledger.getContactNumber().trim().length() <= 0 ? "" : " C/n " + ledger.getContactNumber()) + (ledger.getAddressInfo().getMobileNumber() == null || ledger.getAddressInfo().getMobileNumber().trim().length() <= 0 ? "" : " M/n " + ledger.getAddressInfo().getMobileNumber())).trim();
        }
        return details;
    }

    public static String formatCountAndExtra(final Long count, final Long extra) {
        if (count != null && count > 0) {
            // Throws NullPointerException if count is positive and extra is null.
            return (count + (extra > 0 ? " - " + extra : "")).trim();
        }
        return "";
    }

    public final String formatNamedCount(final String name, final Long count, final Long extra) {
        if (name != null && name.trim().length() > 0) {
            return (name.trim() + " [ " + formatCountAndExtra(count, extra) + " ]").trim();
        } else {
            return formatCountAndExtra(count, extra);
        }
    }

    public final String formatWithSuffix(final String name, final Long count, final Long extra, final String suffix){  
        if (suffix != null && suffix.trim().length() > 0) {
            return (suffix.trim() + " # " + formatNamedCount(name, count, extra)).trim();
        } else {
            return formatNamedCount(name, count, extra);
        }
    }

    public final String formatByMode(final String name, final Long count, final Long extra, final String suffix) {
        com.as.common.messages.CompanyInfo settings = ClientDataCache.getInstance().getCompanyInfo().getSettings();
        // Modes 1 and 6 give the same output; mode 4 forces extra to 0 so only the count shows;
        // mode 7 returns the name as given, possibly null.
        if (settings.getReferenceMode() == 1) {
            return formatWithSuffix(name, count, extra, suffix);
        } else if (settings.getReferenceMode() == 2) {
            return formatWithSuffix(name, count, extra, null);
        } else if (settings.getReferenceMode() == 3) {
            return formatWithSuffix(null, count, extra, null);
        } else if (settings.getReferenceMode() == 4) {
            return formatWithSuffix(null, count, (long) 0, null);
        } else if (settings.getReferenceMode() == 5) {
            return formatNameWithRef(name, count, extra);
        } else if (settings.getReferenceMode() == 6) {
            return formatWithSuffix(name, count, extra, suffix);
        } else if (settings.getReferenceMode() == 7) {
            return name;
        } else if (settings.getReferenceMode() == 8) {
            String text = "";
            if (com.as.common.utils.StringUtils.toText(name).length() > 0) {
                text = name.trim() + " ";
            }
            if (com.as.common.utils.StringUtils.toText(suffix).length() > 0) {
                text = text + "{" + suffix.trim() + "}";
            }
            return text.trim();
        }
        return "Settings Not Found";
    }

    public final String formatNameWithRef(final String name, final Long count, final Long extra) {
        if (name != null && name.trim().length() > 0) {
            return formatCountAndExtra(count, extra) + " [ " + name.trim() + " ]";
        }
        return formatCountAndExtra(count, extra);
    }

    /**
     * @param id
     *            group id
     * @param code
     *            code to compare with the group's code
     * @return whether the group exists and has the given code
     */
    public static boolean hasMatchingCode(final long id, final long code) {
        com.as.common.messages.ItemGroup group = ClientDataCache.getInstance().getGroupsById().get(id);
        try {
            // A null group is tested before getCode, so only a NullPointerException from the
            // getter reaches the catch, and that case returns false.
            if (group != null && (group.getCode()) == code) {
                return true;
            } else {
                return false;
            }
        } catch (NullPointerException nm) {
            nm.printStackTrace();
        }
        return false;
    }

    public static boolean isSalesType(final long accountId){
        com.as.common.messages.LedgerAccount section = ClientDataCache.getInstance().getLedgerAccountsById().get(accountId);
        if (section != null && section.getType() != null && section.getType().equals("S")) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean checkAndLogParty(final long accountId) {
        long itemId = 0;
        if (accountId > 0) {
            // A positive id that is not cached throws NullPointerException.
            itemId = ClientDataCache.getInstance().getLedgerAccountsById().get(accountId).getGroupId();
        }
        if (itemId > 0 && hasMatchingCode(itemId, 23)) {
            System.out.println(ClientDataCache.getInstance().getLedgerAccountsById().get(accountId).getName() + "   " + ClientDataCache.getInstance().getLedgerAccountsById().get(accountId).getBalance());
            return true;
        }
        return false;
    }

    public static boolean isCreditParty(final long id) {
        com.as.common.messages.LedgerAccount party = ClientDataCache.getInstance().getLedgerAccountsById().get(id);
        if (party != null) {
            com.as.common.messages.ItemGroup itemGroup = ClientDataCache.getInstance().getGroupsById().get(party.getGroupId());
            // Assumes the party's group is cached with a non-null nature.
            if (itemGroup.getNature().equalsIgnoreCase("C")) {
                return true;
            }
        }
        return false;
    }

    public final String formatDrCr(final BigDecimal amount){ 
        // Zero or null amounts print "0.00" directly, skipping the configured debit/credit format.
        if (nonNullAmount(amount).doubleValue() == 0) {
            return "0.00";
        }
        return AdcNumberFormatter.getDefault().getDrCrAmount(amount, ClientDataCache.getInstance().getCompanyInfo().getAmountFormat(), ClientDataCache.getInstance().getCompanyInfo().getSettings().getDrCrOption());
    }

    public static String amountToString(final BigDecimal amount){
        return AdcNumberFormatter.getDefault().setAmountToString(amount, ClientDataCache.getInstance().getCompanyInfo().getAmountFormat());
    }

    public static String formatAmountPlain(final BigDecimal amount){
        return AdcNumberFormatter.getDefault().format(amount, ClientDataCache.getInstance().getCompanyInfo().getAmountFormat());
    }

    public static String formatAmountWithFormat(final BigDecimal amount){
        return AdcNumberFormatter.getDefault().format(amount, ClientDataCache.getInstance().getCompanyInfo().getAmountFormat(), ClientDataCache.getInstance().getCompanyInfo().getSettings().getDrCrOption());
    }

    public final java.util.Date parseDate(final String dateValue){
        java.util.Date date = null;
        try {
            date = dateFormat.parse(dateValue);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return date;
    }

    /** The day of the month a holiday text names: the number itself, or the day of its date. */
    public final Integer parseDay(final String dayValue){
        String text = dayValue.trim();
        if (text.matches("\\d{1,2}")) {
            return Integer.valueOf(text);
        }
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTime(parseDate(text));
        return Integer.valueOf(cal.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** Whether a type code (a number or its text) equals the value; null or other text does not. */
    public static boolean matchesCode(final Object code, final long value) {
        if (code instanceof Number) {
            return ((Number) code).longValue() == value;
        }
        if (code != null) {
            try {
                return Long.parseLong(code.toString().trim()) == value;
            } catch (NumberFormatException ex) {
                return false;
            }
        }
        return false;
    }

    public static long daysBetween(final java.util.Date a, final java.util.Date b) {
        long days = 0;
        if (a == null || b == null) {
            return days;
        }
        days = b.getTime() - a.getTime();
        // Integer division truncates partial days: 47 hours is 1 day. Differences spanning a DST
        // change can lose a day.
        days = days / 1000 / 60 / 60 / 24;
        return days;
    }

    public final String ledgerKey(final long itemId, final long categoryId, final long styleId, final String mrpRate, final BigDecimal landedValue, final BigDecimal wholesalerRate, final BigDecimal rate) {
        // Both lookups run before the mode switch; a category or style id missing from the
        // cache gives no name.
        String catName = ClientDataCache.getInstance().getLinesById().get(categoryId) == null ? null : ClientDataCache.getInstance().getLinesById().get(categoryId).getName();
        String styleName = ClientDataCache.getInstance().getStylesById().get(styleId) == null ? null : ClientDataCache.getInstance().getStylesById().get(styleId).getName();
        String itemName = "";
        com.as.common.messages.CompanyInfo companyInfo = ClientDataCache.getInstance().getCompanyInfo().getSettings();
        switch (companyInfo.getLedgerKeyMode())  {
            case 1:
                itemName = itemDisplayName(itemId, null, null) + "#" + nonNullAmount(landedValue).toString();
                break;
            case 2:
                itemName = itemDisplayName(itemId, catName, null) + "#" + nonNullAmount(landedValue).toString();
                break;
            case 9:
                // No separator sits between mrpRate and landedValue in modes 9 and 4, so "100" and
                // "5.00" become "1005.00".
                itemName = itemDisplayName(itemId, catName, styleName) + "#" + (mrpRate == null ? "" : mrpRate.trim()) + nonNullAmount(landedValue).toString() + "#" + wholesalerRate + "#" + rate + "#";
                break;
            case 3:
                itemName = itemDisplayName(itemId, catName, styleName) + "#" + nonNullAmount(landedValue).toString();
                break;
            case 4:
                itemName = itemDisplayName(itemId, catName, styleName) + "#" + (mrpRate == null ? "" : mrpRate.trim()) + nonNullAmount(landedValue).toString();
                break;
            default:
                itemName = nonNullAmount(landedValue).toString();
                break;
        }
        return itemName;
    }

    public final Color amountColor(final String indicator, final BigDecimal amount){  
        Color color = Color.BLACK;
        // Debit accounts turn red on negative amounts and credit accounts on positive ones; a null
        // indicator throws NullPointerException.
        if (indicator.equals("D") && compareAmounts(amount, null) == -1) {
            color = Color.RED;
        } else if (indicator.equals("C") && compareAmounts(amount, null) > 0) {
            color = Color.RED;
        }
        return color;
    }

    public static String formatTwoPartLabel(final String name, final String display, final boolean section){
        if (name == null) {
            return "";
        }
        String retVal = "";
        com.as.common.messages.CompanyInfo companyInfo = ClientDataCache.getInstance().getCompanyInfo().getSettings();
        // Records flagged as sections use the section label mode; unknown modes return "".
        switch (section == true ? companyInfo.getSectionLabelMode() : companyInfo.getLabelMode()) {
            case 1:
                retVal = (name.trim() + (display == null || display.isEmpty() ? " " : " [ " + display.trim() + " ]")).trim();
                break;
            case 2:
                retVal = name.trim();
                break;
            case 3:
                if (display == null) {
                    retVal = " ";
                } else {
                    retVal = display.trim();
                }
                break;
            case 4:
                if (display == null) {
                    retVal = name.trim();
                } else {
                    retVal = display.trim();
                }
                break;
        }
        return retVal;
    }

    public static String bracketedReference(final long accountId) {
        com.as.common.messages.LedgerAccount lb = ClientDataCache.getInstance().getLedgerAccountsById().get(accountId);
        String refText = "";
        if (accountId > 0 && lb != null) {
            if (ClientDataCache.getInstance().getCompanyInfo().getSettings().getReferenceDisplayMode() == 10) {
                refText = " [ " + lb.getReference() + " ]";
            }
        }
        return refText;
    }

    public static Vector visibleRows(final Vector source, final TableRowSorter sorter) {
        Vector filtered = new Vector();
        if (source == null || source.size() <= 0) {
            return filtered;
        }
        // Walks view rows, not model rows, so the result follows the sorter's current filter and
        // sort order; source must hold the model rows.
        int count = sorter.getViewRowCount();
        for (int i = 0; count > i; i++) {
            int modelIndex = sorter.convertRowIndexToModel(i);
            filtered.add(source.elementAt(modelIndex));
        }
        return filtered;
    }

    public static String partyName(final long accountId){
        String label = "";
        com.as.common.messages.LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(accountId);
        if (ledger != null) {
            label = ledger.getName();
        }
        return label;
    }

    public final String partyNameWithOther(final long accountId, final long otherId){
        String label = "";
        com.as.common.messages.LedgerAccount other = ClientDataCache.getInstance().getLedgerAccountsById().get(otherId);
        com.as.common.messages.LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(accountId);
        if (ledger != null) {
            if (ClientDataCache.getInstance().getCompanyInfo().getSettings().isBillToFirst()) {
                label = ledger.getName() + (other == null ? "" : " [ " + other.getName() + " ]");
            } else {
                label = (other == null ? ledger.getName() : (other.getName() + " " + (ClientDataCache.getInstance().getCompanyInfo().getSettings().isShowPartyDetails() ? " " + partyDetails(otherId) : "")) + " [ " + ledger.getName() + " ]");
            }
        } else {
            label = partyLabelWithText(otherId, null);
        }
        return label;
    }

    public final String itemPairLabel(final long itemId, final long categoryId){
        if (itemId > 0) {
            return partyTitleName(itemId) + (categoryId > 0 ? " [ " + partyTitleName(categoryId) + " ]" : "");
        }
        return partyTitleName(categoryId);
    }

    public static TableRowSorter applyFilter(final String filter, final JComboBox tblColumns, final TableRowSorter sorter) {
        RowFilter rf = null;
        // A leading '!' inverts the match. The pattern is case-insensitive, and an invalid regex
        // leaves the previous filter in place.
        if (filter.startsWith("!") && filter.length() > 1) {
            try {
                if (!tblColumns.getSelectedItem().toString().equals("All")) {
                    rf = RowFilter.regexFilter("(?i)" + filter.substring(1), tblColumns.getSelectedIndex());
                } else {
                    rf = RowFilter.regexFilter("(?i)" + filter.substring(1));
                }
                rf = RowFilter.notFilter(rf);
            } catch (PatternSyntaxException e) {
                return sorter;
            }
        } else if (!filter.startsWith("!")) {
            try {
                if (!tblColumns.getSelectedItem().toString().equals("All")) {
                    rf = RowFilter.regexFilter("(?i)" + filter, tblColumns.getSelectedIndex());
                } else {
                    rf = RowFilter.regexFilter("(?i)" + filter);
                }
            } catch (PatternSyntaxException e) {
                return sorter;
            }
        }
        sorter.setRowFilter(rf);
        return sorter;
    }

    public final String formatItemByIds(final int mode,
        final boolean detailFlag,
        final long itemId,
        final long categoryId,
        final long styleId){
        if (itemId > 0) {
            String categoryName = "";
            String styleName = "";
            if (categoryId > 0) {
                // Assumes the ids are cached; an unknown category or style id throws
                // NullPointerException.
                com.as.common.ItemCategory catObj = ClientDataCache.getInstance().getLinesById().get(categoryId);
                categoryName = catObj.getName();
            }
            if (styleId > 0) {
                com.as.common.ItemStyle styleObj = ClientDataCache.getInstance().getStylesById().get(styleId);
                styleName = styleObj.getName();
            }
            return formatItemWithLabels(mode, detailFlag, itemId, categoryName, styleName);
        } else {
            return "";
        }
    }

    public final String formatItemWithLabels(final int mode,
        final boolean detailFlag,
        final long itemId,
        final String categoryLabel,
        final String styleLabel){
        return formatItemDetailed(mode, detailFlag, itemId, categoryLabel, styleLabel, null, null);
    }

    public final String formatItemDetailed(final int mode,
        final boolean detailFlag,
        final long itemId,
        final String category,
        final String style,
        final BigDecimal amount,
        final String hsn){
        String itemName = "";
        // The style argument feeds catName and the category argument feeds typName; the names are
        // crossed relative to the parameters, so keep this pairing when editing the cases below.
        String catName = style;
        if (catName == null || catName.trim().equals("General") || catName.trim().equals("")) {
            catName = null;
        }
        String typName = category;
        if (typName == null || typName.trim().equals("General") || typName.trim().equals("")) {
            typName = null;
        }
        // Modes 15 and 8 return before the item id is checked, so they work even when itemId is 0;
        // mode 15 can return null when the category is blank or "General".
        if (mode == 15) {
            return typName;
        } else if (mode == 8) {
            return formatBracketed(typName, catName);
        } else {
            if (itemId <= 0) {
                return itemName;
            }
            com.as.common.messages.Item item = ClientDataCache.getInstance().getItemsById().get(itemId);
            itemName = item.getName();
            // itemName carries the code only when detailFlag is set; the final trim removes the
            // two spaces added when there is no code.
            if (detailFlag && item.getCode() != null && item.getCode().trim().length() > 0) {
                itemName = itemName + "  " + item.getCode();
            } else {
                itemName = itemName + "  ";
            }
            itemName = itemName.trim();
            // Mode 1 returns the name, with the code only if detailFlag is set, and never looks up
            // the description.
            if (mode == 1) {
                return itemName;
            } else {
                String desc = item.getCode() == null ? "" : item.getCode();
                // With detailFlag set and no item code, the description falls back to the rate
                // line matching the category and style ids looked up by name.
                if (detailFlag && desc.trim().length() == 0) {
                    com.as.common.RateLine rd = BillCalculator.getInstance().findLine(itemId, ClientDataCache.getInstance().lookupIdByName(typName), ClientDataCache.getInstance().lookupIdByName(catName));
                    if (rd == null) {
                        System.out.println("here");
                    } else {
                        desc = rd.getDescription() == null ? "" : rd.getDescription();
                    }
                }
                desc = desc.trim();
                switch (mode) {
                    case 14:
                        return desc;
                    case 28:
                        return "[ " + (catName == null ? "" : catName) + (typName == null ? "" : " " + typName) + " ]" + (itemName == null ? "" : " " + itemName);
                    case 25:
                        return (item.getCode() == null ? "" : item.getCode()) + (typName == null ? "" : " " + typName);
                    case 23:
                        return item.getName() + (typName == null ? "" : " [ " + typName + " ]") + (catName == null ? "" : " [ " + catName + " ]");
                    case 24:
                        return item.getName() + (catName == null ? "" : " [ " + catName + " ] ") + (typName == null ? "" : " [ " + typName + " ] ");
                    case 40:
                        return itemName + " " + amount + " " + (typName == null ? "" : " ( " + typName) + (catName == null ? "" : " " + catName) + " )";
                    case 35:
                        com.as.common.ItemCategory catObj = ClientDataCache.getInstance().getLinesByCode().get(typName);
                        return itemName + " { " + (typName == null ? "" : typName + " ") + (catName == null ? "" : catName) + " } " + (catObj != null && catObj.getDetail() != null ? catObj.getDetail() : "");
                    case 21:
                        // Case 21 needs the item's group to be in the groups cache and, when hsnId
                        // is positive, findFrById to return a record; otherwise a
                        // NullPointerException is thrown.
                        return ClientDataCache.getInstance().getGroupsById().get(item.getGroupId()).getName() + (item.getHsnId() > 0 ? " {" + "HSN:" + AppCache2.getInstance().findFrById(item.getHsnId()).getCode() + "}" : "");
                    case 10:
                        com.as.common.messages.ItemGroup igg = ClientDataCache.getInstance().getGroupsById().get(item.getGroupId());
                        if (igg.getAlias() != null) {
                            return formatLabel(itemName, typName, catName) + " " + ClientDataCache.getInstance().getGroupsById().get(item.getGroupId()).getAlias();
                        } else {
                            return formatLabel(itemName, typName, catName);
                        }
                    case 11:
                        return formatBracketed(typName, catName) + " " + itemName;
                    case 17:
                        return formatLabel(itemName, typName, catName) + "{" + ClientDataCache.getInstance().getGroupsById().get(item.getGroupId()).getName() + "}";
                    case 18:
                        return formatLabel(itemName, typName, catName) + (item.getHsnId() > 0 ? " {HSN:" + AppCache2.getInstance().findFrById(item.getHsnId()).getCode() + "}" : "");
                    case 12:
                        com.as.common.messages.ItemGroup iggName = ClientDataCache.getInstance().getGroupsById().get(item.getGroupId());
                        if (iggName.getName() != null) {
                            return ClientDataCache.getInstance().getGroupsById().get(item.getGroupId()).getName() + " " + formatLabel(itemName, typName, catName);
                        } else {
                            return formatLabel(itemName, typName, catName);
                        }
                    case 33:
                        // The closing " }" is appended even when amount is null, giving "name  }".
                        return itemName + " " + (amount == null ? ""
                            : " { " + applyCodeMask(amount.longValue() + "", ClientDataCache.getInstance().getCompanyInfo().getSettings().getAmountCodeMask())) + " }";
                    case 41:
                        return item.getName() + (catName == null ? "" : " " + catName + " ") + (item.getHsnId() > 0 ? " {" + "HSN:" + AppCache2.getInstance().findFrById(item.getHsnId()).getCode() + "}" : "");
                    case 16:
                        com.as.common.messages.ItemGroup igg16 = ClientDataCache.getInstance().getGroupsById().get(item.getGroupId());
                        if (igg16.getName() != null) {
                            return ClientDataCache.getInstance().getGroupsById().get(item.getGroupId()).getName() + " " + formatLabel(itemName, typName, null);
                        } else {
                            return formatLabel(itemName, typName, null);
                        }
                    case 27:
                        String itemSuffix = item.getAlias() == null ? "" : item.getAlias();
                        itemSuffix = itemSuffix + (typName == null ? "" : typName) + (catName == null ? "" : " " + catName);
                        // Inside case 27 mode is always 27, so this test never holds and the code
                        // is never appended; only case 29 adds it.
                        if (mode == 29) {
                            itemSuffix = itemSuffix + (item.getCode() == null ? "" : " " + item.getCode());
                        }
                        return itemSuffix;
                    case 29:
                        String item2 = item.getAlias() == null ? "" : item.getAlias();
                        item2 = item2 + (typName == null ? "" : typName) + (catName == null ? "" : " " + catName);
                        // Inside case 29 this test always holds, so the item code is always
                        // appended when it is non-null.
                        if (mode == 29) {
                            item2 = item2 + (item.getCode() == null ? "" : " " + item.getCode());
                        }
                        return item2;
                    case 7:
                        return ClientDataCache.getInstance().getGroupsById().get(item.getGroupId()).getName() + " " + ((detailFlag && item.getCode() != null && item.getCode().trim().length() > 0) ? "  { " + item.getCode() + " }" : "  ");
                    case 39:
                        return (item.getCode() == null ? "" : item.getCode()) + (hsn == null ? "" : " " + hsn);
                    case 20:
                        return item.getName() + (item.getAlias() == null ? "" : " { " + item.getAlias() + " }");
                    case 9:
                        return (item.getCode() == null ? "" : " { " + item.getCode() + " }") + " " + item.getName();
                    case 19:
                        return (item.getCode() == null ? "" : item.getCode()) + (item.getHsnId() > 0 ? " {" + "HSN:" + AppCache2.getInstance().findFrById(item.getHsnId()).getCode() + "}" : "");
                    case 6:
                        return item.getName() + (item.getCode() == null ? "" : " { " + item.getCode() + " }");
                    case 5:
                        return itemName + " { " + ClientDataCache.getInstance().getGroupsById().get(item.getGroupId()).getName() + " }";
                    case 22:
                        return formatLabel(itemName, typName == null ? null : "", null) + " " + (item.getCode() == null ? "" : item.getCode()) + " " + (item.getAlias() == null ? "" : "{" + item.getAlias() + "}");
                    case 34:
                        String cc = "";
                        if (ClientDataCache.getInstance().getGroupsById().get(item.getGroupId()).getAlias() != null) {
                            cc = ClientDataCache.getInstance().getGroupsById().get(item.getGroupId()).getAlias();
                        }
                        return (cc != null && !cc.isEmpty() ? "{" + cc + "} " : "") + (typName == null ? "" : typName) + (catName == null ? "" : " " + catName) + (itemName == null ? "" : " " + itemName);
                    case 37:
                        return (item.getCode() == null ? "" : item.getCode()) + (typName == null ? "" : " " + typName) + (catName == null ? "" : " " + catName);
                    case 4:
                        return formatLabel(itemName, typName == null ? null : "", catName);
                    case 42:
                        String itemLabel = (typName == null || typName.trim().equals("General") ? "" : "(" + typName + ")") + (catName == null || catName.trim().equals("General") ? "" : "(" + catName + ")") + "(" + itemName + ")";
                        return itemLabel;
                    case 38:
                        return itemName + (typName == null ? "" : " ( " + typName) + (catName == null ? "" : " " + catName) + " )" + (item.getCode() == null ? "" : " " + item.getCode());
                    case 32:
                        return itemName + (typName == null ? "" : " { " + typName + " }") + (catName == null ? "" : " { " + catName + " }");
                    case 26:
                        // typName can be null here, so the result may start with the text "null".
                        return typName + ((item.getName() == null) ? "" : " [ " + item.getName() + " ] ") + ((catName == null) ? "" : " [ " + catName + " ] ");
                    case 2:
                        return formatLabel(itemName, typName, null);
                    case 1328:
                        return itemName + (typName == null ? "" : " ( " + typName + " )") + (item.getCode() == null ? "" : " " + item.getCode());
                    case 36:
                        return itemName + (typName == null ? "" : " { " + typName + " } ");
                    case 31:
                        return itemName + (typName == null ? "" : " { " + typName + " }") + (catName == null ? "" : " { " + catName + " }");
                    case 1329:
                        // item.getCode() is concatenated without a null check, so a missing code
                        // shows as "null".
                        return ClientDataCache.getInstance().getGroupsById().get(item.getGroupId()).getName() + " [ " + itemName + "( " + item.getCode() + " ) ]";
                    case 3:
                        return formatLabel(itemName, typName, catName);
                    case 30:
                        com.as.common.messages.ItemGroup itemGroup = ClientDataCache.getInstance().getGroupsById().get(item.getGroupId());
                        if (itemGroup.getName() != null) {
                            return ClientDataCache.getInstance().getGroupsById().get(item.getGroupId()).getName() + (typName == null ? "" : " { " + typName + " }") + (catName == null ? "" : " { " + catName + " }");
                        }
                        return itemName + (typName == null ? "" : " { " + typName + " }") + (catName == null ? "" : " { " + catName + " }");
                    default:
                        return itemName;
                }
            }
        }
    }

    public final String formatItemForSettings(final long itemId, final long categoryId, final long styleId) {
        if (itemId > 0) {
            String categoryName = "";
            String styleName = "";
            if (categoryId > 0) {
                com.as.common.ItemCategory catObj = ClientDataCache.getInstance().getLinesById().get(categoryId);
                categoryName = catObj.getName();
            }
            if (styleId > 0) {
                com.as.common.ItemStyle styleObj = ClientDataCache.getInstance().getStylesById().get(styleId);
                styleName = styleObj.getName();
            }
            com.as.common.messages.CompanyInfo companyInfo = ClientDataCache.getInstance().getCompanyInfo().getSettings();
            return formatItemWithLabels(companyInfo.getItemDisplayMode(), companyInfo.isShowItemCode(), itemId, categoryName, styleName);
        } else {
            return "";
        }
    }

    public static String monthAbbrev(final long monthNumber) {
        String month = "";
        switch ((int) monthNumber) {
            case 1:
                month = "Jan";
                break;
            case 2:
                month = "Feb";
                break;
            case 3:
                month = "Mar";
                break;
            case 4:
                month = "Apr";
                break;
            case 5:
                month = "May";
                break;
            case 6:
                month = "Jun";
                break;
            case 7:
                month = "Jul";
                break;
            case 8:
                month = "Aug";
                break;
            case 9:
                month = "Sep";
                break;
            case 10:
                month = "Oct";
                break;
            case 11:
                month = "Nov";
                break;
            case 12:
                month = "Dec";
                break;
            case 0:
                month = "";
                break;
        }
        return month;
    }

    public static int monthNumber(final String month) {
        // Unknown abbreviations give 1 (January); the match is case-sensitive and a null month
        // throws NullPointerException.
        int monthNumber = 1; // default value
        switch (month) {
            case "Jan":
                monthNumber = 1;
                break;
            case "Feb":
                monthNumber = 2;
                break;
            case "Mar":
                monthNumber = 3;
                break;
            case "Apr":
                monthNumber = 4;
                break;
            case "May":
                monthNumber = 5;
                break;
            case "Jun":
                monthNumber = 6;
                break;
            case "Jul":
                monthNumber = 7;
                break;
            case "Aug":
                monthNumber = 8;
                break;
            case "Sep":
                monthNumber = 9;
                break;
            case "Oct":
                monthNumber = 10;
                break;
            case "Nov":
                monthNumber = 11;
                break;
            case "Dec":
                monthNumber = 12;
                break;
        }
        return monthNumber;
    }

    public static String joinNonNull(final String line1, final String line2) {
        String a = line1 != null ? line1 : "";
        // The second line is joined with " vide "; when the first is null the trim removes the
        // leading space.
        String b = line2 != null ? " vide " + line2 : "";
        return (a + b).trim();
    }

    /**
     * The despatch of a sale (004 sale register's "Dispatch" column): the name of the despatch
     * mode (the transport of that id, AppCache2.getTransports) and the GR number, joined as
     * joinNonNull joins a register row's despatch lines for the despatch SMS ("mode vide GR no").
     */
    public static String formatDespatch(final Object despatchModeId, final Object grNo) {
        long id = despatchModeId instanceof Number ? ((Number) despatchModeId).longValue()
                : despatchModeId != null && despatchModeId.toString().trim().matches("\\d+") ? Long.parseLong(despatchModeId.toString().trim()) : 0L;
        com.as.common.messages.Form mode = id > 0L ? AppCache2.getInstance().getTransports().get(Long.valueOf(id)) : null;
        String gr = grNo == null || grNo.toString().trim().isEmpty() ? null : grNo.toString().trim();
        return joinNonNull(mode == null ? null : mode.getModeName(), gr);
    }

    public final String joinWithDate(final String line1, final String line2, final java.util.Date date) {
        String a = line1 != null ? line1 : "";
        String b = line2 != null ? " vide " + line2 : "";
        String c = date != null ? " Dt: " + formatUtilDate(date) : "";
        return (a + b + c).trim();
    }

    public final String partyLabelById(final long accountId){
        return partyLabelWithText(accountId, null);
    }

    public final String partyLabelWithText(final long accountId, final String detailText){
        return partyLabelDetailed(accountId, detailText, false, false);
    }

    public final String partyLabelDetailed(final long accountId, final String detailText, final boolean withPincodeOrMobile, final boolean billingFlag){
        String label = "";
        if (accountId > 0) {
            com.as.common.messages.LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(accountId);
            if (ledger != null) {
                label = ledger.getName() + (ClientDataCache.getInstance().getCompanyInfo().getSettings().isShowPartyDetails() ? " " + partyDetails(accountId) : "") + (BillCalculator.getInstance().isSpecialBill(accountId) ? detailText == null ? "" : "- " + detailText : "") + (withPincodeOrMobile ? (ledger.getPinCode() == null ? "" : " " + ledger.getPinCode()) : "") + (billingFlag && ledger.getMobile() != null ? " {M.No.-" + ledger.getMobile() + "}" : "");
            }
        }
        return label;
    }

    public final String partyLabelWithReference(final long billingAccount, final String mappedName, final long billToAccount){
        try {
            com.as.common.messages.LedgerAccount billToPerson = ClientDataCache.getInstance().getLedgerAccountsById().get(billToAccount);
            if (ClientDataCache.getInstance().getCompanyInfo().getSettings().isBillToFirst()) {
                return (billToPerson == null ? "" : billToPerson.getName()) + (billingAccount > 0 ? " [ " + partyLabelWithText(billingAccount, mappedName) + " ]" : "");
            }
            return (billingAccount > 0 ? partyLabelWithText(billingAccount, mappedName) : "") + (billToPerson == null ? "" : " [ " + billToPerson.getName() + " ]");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    private static String firstTenChars(final String value) { 
        // Returns the first ten characters only when the trimmed value is longer than nine;
        // shorter or null values give null. The cut is taken from the untrimmed value, so leading
        // spaces count.
        if (value != null && value.trim().length() > 9) {
            String keyString = null;
            keyString = value.substring(0, 10);
            return keyString;
        }
        return null;
    }

    public final Vector mobileNumbersFor(final long oId){ 
        return validMobileNumbers(oId, 0);
    }

    public static Vector validMobileNumbers(final long partyId, final long categoryId){
        StringBuilder invalidNos = new StringBuilder();
        invalidNos.append("Following Mobile Numbers are not Valid");
        boolean nonCorrectNo = false;
        Vector numbers = new Vector();
        com.as.common.messages.LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(partyId);
        // Numbers are collected only for SMS-enabled ledgers; invalid own numbers are gathered
        // into one dialog, while each invalid list number gets its own dialog.
        if (ledger != null && ledger.isSmsEnabled()) {
            if (ledger.getMobile() != null) {
                if (com.as.common.utils.AppHelper.isValidMobile(ledger.getMobile())) {
                    numbers.add(ledger.getMobile());
                } else {
                    nonCorrectNo = true;
                    invalidNos.append(ledger.getMobile());
                    invalidNos.append(",");
                }
            }
            if (categoryId > 0) {
                // The extra numbers come from the item rate keyed by the ledger's parent id and
                // are used only if its category matches.
                com.as.common.messages.ItemRate rate = ClientDataCache.getInstance().getRatesById().get(ledger.getParentId());
                if (rate != null && rate.getMobileNumbers() != null) {
                    if (categoryId == rate.getCategoryId() ) { 
                        String[] list = rate.getMobileNumbers().split(";");
                        for (String number : list) {
                            if (com.as.common.utils.AppHelper.isValidMobile(number)) {
                                numbers.add(number);
                            } else {
                                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), (" Mobile Number not Valid " + number));
                            }
                        }
                    }
                }
            }
        }
        if (nonCorrectNo == true) {
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), invalidNos.toString());
        }
        return numbers;
    }

    public static Vector ownerMobileNumbers(final long accountId){
        Vector numbers = new Vector();
        com.as.common.messages.LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(accountId);
        if ((ledger != null && ledger.getOwnerMobile() != null && ledger.getOwnerMobile() != null)) {
            numbers.add(ledger.getOwnerMobile());
        }
        if (ledger != null && ledger.getContacts() != null) {
            for (com.as.common.messages.ContactPerson number : (Vector<com.as.common.messages.ContactPerson>) ledger.getContacts()) {
                if (number.isSmsEnabled() && number.getMobile() != null && !number.getMobile().isEmpty()) {
                    numbers.add(number.getMobile());
                }
            }
        }
        return numbers;
    }

    public final Vector allMobileNumbers(int itemId){
        Vector numbers = new Vector();
        if (ClientDataCache.getInstance().getPendingItems() != null) {
            for (Object obj : ClientDataCache.getInstance().getPendingItems()) {
                com.as.common.messages.ContactPerson lbInfo = (com.as.common.messages.ContactPerson) obj;
                numbers.addAll(mobileNumbersOfRecord(lbInfo, itemId));
            }
        }
        return numbers;
    }

    public final Vector mobileNumbersOfRecord(final com.as.common.messages.ContactPerson info, final int mobileCategory) {
        Vector numbers = new Vector();
        if (info.getMobileNumbers() != null && !info.getMobileNumbers().isEmpty()) {
            // mobileCategory -1 takes every record; otherwise the party needs an entry in that
            // category.
            if (mobileCategory == -1 || hasCategoryEntry(info.getPartyId(), mobileCategory)) {
                String[] list = info.getMobileNumbers().split(";");
                for (String number : list) {
                    if (com.as.common.utils.AppHelper.isValidMobile(number)) {
                        numbers.add(number);
                    } else {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), (" Mobile Number not Valid " + number));
                    }
                }
            }
        }
        return numbers;
    }

    private static boolean hasCategoryEntry(final long partyId, final int categoryId) {
        for (com.as.common.messages.ItemEntry de : (Vector<com.as.common.messages.ItemEntry>) (Vector) ClientDataCache.getInstance().getItemEntries()) {
            if (de.getPartyId() == partyId && de.getCategory() == categoryId) {
                return true;
            }
        }
        return false;
    }

    public final String partyMobileNumber(final long accountId) { 
        com.as.common.messages.LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(accountId);
        if (ledger != null) {
            if (ledger.isSmsEnabled()) {
                return firstTenChars(ledger.getMobile());
            }
        } else {
            return null;
        }
        return null;
    }

    public final String partyMobileByRecord(final com.as.common.messages.ItemRate pend){
        com.as.common.messages.LedgerAccount ledger = null;
        if (pend != null) {
            ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(pend.getPartyId());
            if (ledger != null) {
                return firstTenChars(ledger.getContactNumber());
            }
        }
        return null;
    }

    public final String formatTimestampByMode(final int mode, final java.util.Date dt, final long documentId) { 
        switch (mode) {
            case 2:
                return formatUtilDate(dt);
            case 3:
                return formatUtilDate(new java.util.Date());
            case 4:
                SimpleDateFormat stf = new SimpleDateFormat("HH:mm:ss");
                return stf.format(new java.util.Date());
            case 5:
                SimpleDateFormat dtTime = new SimpleDateFormat("HH:mm:ss");
                return formatUtilDate(new java.util.Date()) + " [ " + dtTime.format(new java.util.Date()) + " ]";
            case 6:
                SimpleDateFormat dttime2 = new SimpleDateFormat("HH:mm:ss");
                return formatUtilDate(new java.util.Date()) + " [ " + dttime2.format(new java.util.Date()) + " ]" + ClientDataCache.getInstance().getCurrentUser2().getUserName() + " {" + com.as.common.utils.NetworkInfo.getClientInfo() + "}";
            case 7:
                return ItemLookupHelper.getInstance().formatBarcodeValue(documentId);
        }
        return null;
    }

    public static boolean isSpecialGroup(final long itemId) {
        boolean response = false;
        if (itemId > 0) {
            com.as.common.messages.LedgerAccount lb = ClientDataCache.getInstance().getLedgerAccountsById().get(itemId);
            ClientDataCache.getInstance();
            response = hasMatchingCode(lb.getGroupId(), 85L);
        }
        return response;
    }

    public final String buildInvoiceFooter(final com.as.common.messages.DocumentOptions orderInfo, final long partyId) {
        com.as.common.messages.BranchInfo cbInfo = ClientDataCache.getInstance().getCompanyInfo();
        BigDecimal accountBalance = BigDecimal.ZERO;
        // The balance is looked up only when requested; a positive party id that is not cached
        // throws NullPointerException.
        if (orderInfo.isShowBalance() && partyId > 0) {
            accountBalance = ClientDataCache.getInstance().getLedgerAccountsById().get(partyId).getBalance();
        }
        String text1 = orderInfo.getFooterText() == null ? "<html> <li>Our responsibility ceases as soon as goods leave our " + " premises.</li> <li>Goods once sold not returnable. In case of any manufacturing defect found in our products our liability is only limited up to replacement of goods.</li><li>Interest @ 24% will be charged if payment not received within " + cbInfo.getCreditDays() + " days." + "\u00A0 </li> <li>All disputes subject to" + (cbInfo.getJurisdictionPartyId() > 0 ? partyAddress(cbInfo.getJurisdictionPartyId()) : "______________") + "\u00A0jurisdiction.</li>" + "</html>" : orderInfo.getFooterText();
        text1 = text1 + (compareAmounts(accountBalance, null) != 0 ? "<b> The current balance in our books as on date is " + formatDrCr(accountBalance) : "");
        // Any closing tag is removed and one added at the end, so the balance text appended above
        // stays inside the HTML. The <b> tag is never closed.
        text1 = text1.replace("</html>", "");
        text1 = text1 + "</html>";
        return text1;
    }

    public static String applyCodeMask(final String value, final String mask) {
        if (mask == null) {
            return value;
        }
        if (mask.startsWith("#")) {
            ClientDataCache.getInstance();
            // Any fraction is dropped before masking: "12.9" becomes 12, and an unparseable value
            // becomes 0.
            Long i = parseDecimal(value).longValue();
            // Takes the text between the first and second '#'; a mask of just "#" has no second
            // element and the index throws ArrayIndexOutOfBoundsException.
            String codePrefix = mask.split("#")[1];
            int startIndex = ClientDataCache.getInstance().getCodeFormats().getPrefixLength(codePrefix);
            if (startIndex > 0) {
                // the value is wrapped between two random blocks of the configured length
                String s = com.as.common.utils.StringUtils.randomString(new Random(), startIndex << 1, 0);
                String prefix = s.substring(0, startIndex);
                return prefix + i + s.substring(startIndex, startIndex << 1);
            } else {
                return String.valueOf(i);
            }
        } else if (mask.length() > 9) {
            // each digit of the value selects a character of the mask
            StringBuilder sb = new StringBuilder();
            // Each character of value must be a decimal digit and the mask needs at least 10
            // characters so that digits 0 to 9 all have a position; a sign or decimal point makes
            // Integer.parseInt throw NumberFormatException.
            for (char c : value.toCharArray()) {
                sb.append(mask.charAt(Integer.parseInt(String.valueOf(c))));
            }
            return sb.toString();
        } else {
            return value;
        }
    }

    public final BigDecimal percentAmount(final BigDecimal rate, final BigDecimal amount){
        // Computes rate percent of amount, e.g. 18 of 250 is 45; a null amount throws
        // NullPointerException. divide without a scale throws ArithmeticException if the quotient
        // does not terminate, which cannot happen when dividing by 100.
        return compareAmounts(rate, BigDecimal.ZERO) != 0 ? nonNullAmount(rate).multiply(amount).divide(parseDecimal("100")) : BigDecimal.ZERO;
    }

    public static String formatCodeAndValue(final long codeId, final long styleValue){
        return (ClientDataCache.getInstance().getCodeText(codeId) + " " + styleValue).trim();
    }

    /** The book code of codeId and a text after it (TradeInfoPresenter's dialog title: number and party details). */
    public static String formatCodeAndValue(final long codeId, final String text){
        return (ClientDataCache.getInstance().getCodeText(codeId) + " " + (text == null ? "" : text)).trim();
    }

    public static String concatOrTrim(final long id, final long cat){ 
        return (ClientDataCache.getInstance().getPrefixText(id) + cat).trim();
    }

    public final String partyTitleName(final long accountId){
        String label = "";
        if (accountId > 0) {
            com.as.common.messages.LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(accountId);
            if (ledger != null) {
                String title = "";
                switch (ledger.getTitleType()) {
                    case 2:
                        title = "Mr.";
                        break;
                    case 3:
                        title = "Ms.";
                        break;
                    case 4:
                        title = "Mrs.";
                        break;
                    case 5:
                        title = "Er.";
                        break;
                    case 6:
                        title = "Dr.";
                        break;
                    case 7:
                        title = "CA";
                        break;
                    case 1:
                        title = "M/s";
                        break;
                }
                // Unknown title types give an empty title, so the label starts with a space.
                label = title + " " + ledger.getName() + " " + bracketedReference(ledger.getParentId());
            }
        }
        return label;
    }

    public static String partyTitleByKey(final String key){
        if (key != null) {
            com.as.common.messages.LedgerAccount aInfo = ClientDataCache.getInstance().getLedgerAccountsByName().get(key);
            String title = "";
            // An unknown key throws NullPointerException on aInfo.
            switch (aInfo.getTitleType()) {
                case 2:
                    title = "Mr.";
                    break;
                case 3:
                    title = "Ms.";
                    break;
                case 4:
                    title = "Mrs.";
                    break;
                case 5:
                    title = "Er.";
                    break;
                case 6:
                    title = "Dr.";
                    break;
                case 7:
                    title = "CA";
                    break;
                case 1:
                    title = "M/s";
                    break;
            }
            return title + " " + aInfo.getName();
        }
        return "";
    }

    public static String itemNameOf(final com.as.common.messages.Item item) {
        if (item == null) {
            return "";
        } else {
            return item.getName();
        }
    }

    public final String itemNameByCode(final String code){
        if (code == null || code.isEmpty()) {
            return "";
        } else {
            ClientDataCache.getInstance().getCompanyInfo().getSettings().getItemCodeOption();
            com.as.common.messages.Item item = ClientDataCache.getInstance().getItemsByCode().get(code);
            return itemNameOf(item);
        }
    }

    public static com.as.common.messages.Item findItemByCode(final String code){
        try {
            if (code == null || code.isEmpty()) {
                return null;
            } else {
                return ClientDataCache.getInstance().getItemsByCode().get(code);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static String formLabel(final long formId){
        String formName = "C Form";
        if (formId > 0) {
            com.as.common.messages.DocumentOptions form = ClientDataCache.getInstance().getOrdersById().get(formId);
            if (form.getFormName() != null) {
                formName = form.getFormName();
            }
        }
        return formName;
    }

    public final String zeroPaddedLong(final int fieldWidth, final long currentBillNo){
        return padLeftZeros(fieldWidth, currentBillNo + "");
    }

    public static String padLeftZeros(final int n, final String currentBillNo){
        StringBuilder sb = new StringBuilder(currentBillNo + "");
        // Values already at least n characters long are returned unchanged, never truncated: width
        // 5 and "42" give "00042".
        if (n < sb.length()) {
            return sb.toString();
        }
        int diff = n - sb.length();
        for (int i = 0; i < diff; i++) {
            sb.insert(0, "0");
        }
        return sb.toString();
    }

    public static java.util.Date earliestDate(){
        java.util.Date retDate = new java.util.Date();
        // Starts from now, so if every transaction is later the current time is returned.
        for (Enumeration e = ClientDataCache.getInstance().getTransactionList().elements(); e.hasMoreElements(); ) {
            com.as.common.TransactionInfo tInfo = (com.as.common.TransactionInfo) e.nextElement();
            if (tInfo.getDate().compareTo(retDate) < 0) {
                retDate = tInfo.getDate();
            }
        }
        return retDate;
    }

    /** formatDateTimeMode for a java.util.Date (DropdownOptions.formatDateByPeriod). */
    public final String formatDateTimeMode(final java.util.Date dt) {
        return formatDateTimeMode(dt == null ? null : new Date(dt.getTime()));
    }

    /**
     * Label of a numbered period bucket (DropdownOptions.formatDateByPeriod, weekly = mode 2 with
     * the week of the year): the number written with two digits, like the month buckets' "MM".
     */
    public final String formatTimestampByMode(final int mode, final int number) {
        return String.format("%02d", number);
    }

    public final String formatDateTimeMode(final Date dt){
        if (dt == null) {
            return formatUtilDate(new java.util.Date());
        }
        SimpleDateFormat stf = new SimpleDateFormat("HH:mm:ss");
        int dateTimeMode = ClientDataCache.getInstance().getCompanyInfo().getSettings().getDateTimeMode();
        // Modes 1 and 2 ignore dt and use the current date; modes 2 and 4 append the current time,
        // not the time of dt.
        switch (dateTimeMode) {
            case 1:
                return formatUtilDate(new java.util.Date());
            case 2:
                return formatUtilDate(new java.util.Date()) + " " + stf.format(new java.util.Date());
            case 3:
                return formatDate(dt);
            case 4:
                return formatDate(dt) + " " + stf.format(new java.util.Date());
            default:
                break;
        }
        return formatDate(dt);
    }

    /**
     * Print time of a document in the given date-time mode (the modes of formatDateTimeMode): 1 today,
     * 2 today and now, 3 the date, 4 the date and its time (the time when it is a date, else now).
     */
    public final String formatDateTime(final int mode, final java.util.Date date, final Object time) {
        SimpleDateFormat stf = new SimpleDateFormat("HH:mm:ss");
        java.util.Date now = new java.util.Date();
        switch (mode) {
            case 1:
                return formatUtilDate(now);
            case 2:
                return formatUtilDate(now) + " " + stf.format(now);
            case 4:
                return formatUtilDate(date) + " " + stf.format(time instanceof java.util.Date ? (java.util.Date) time : now);
            default:
                return formatUtilDate(date);
        }
    }

    public final BigDecimal interestAmount(final BigDecimal rate, final BigDecimal balance, final BigDecimal days, final int termsType, final int areaType){
        BigDecimal interest = BigDecimal.ZERO;
        // Any null argument here throws NullPointerException, because doubleValue is called before
        // nonNullAmount is used; zero or negative days, balance or rate return zero.
        if (days.doubleValue() > 0 && balance.doubleValue() > 0 && rate.doubleValue() > 0) {
            int divBy = 365;
            BigDecimal finalBalance = balance;
            // termsType 1 scales the balance by 365 and termsType 3 by 12 on a 360-day base; other
            // values leave a plain annual rate on 365.
            if (termsType == 1) {
                finalBalance = nonNullAmount(finalBalance).multiply(new BigDecimal(365));
            } else if (termsType == 3) {
                finalBalance = nonNullAmount(finalBalance).multiply(new BigDecimal(12));
                divBy = 360;
            }

            BigDecimal finalDays = days;
            // areaType 3 counts each day unit as 30 days (months) on a 360 base; areaType 4 counts
            // units as years. If both termsType 3 and areaType 3 apply, the divisor stays 360.
            if (areaType == 3) {
                finalDays = nonNullAmount(finalDays).multiply(new BigDecimal(30));
                // The value is wrapped between two random blocks of startIndex characters each, so
                // the result is 2 * startIndex characters longer than the digits; with startIndex
                // 3 and value "42" the output has 8 characters, the digits at offsets 3 and 4.
                divBy = 360;
            } else if (areaType == 4) {
                finalDays = nonNullAmount(finalDays).multiply(new BigDecimal(365));
            }
            // Interest = rate * days * balance / (divBy * 100); with rate 12, 30 days and balance
            // 1000 on a 365 base that is 12*30*1000/36500 = 9.86. finalDays.longValue() drops any
            // fractional days.
            double interestAmount = (nonNullAmount(rate).doubleValue() * finalDays.longValue() * nonNullAmount(finalBalance).doubleValue()) / (divBy * 100);

            return formatDoubleAmount(Double.valueOf(interestAmount));
        } else {
            return interest;
        }
    }

    /** Interest on a balance at the given yearly rate for the days (039 ItemWiseOverDueReport). */
    public final BigDecimal computeInterest(final BigDecimal balance, final BigDecimal rate, final long days, final boolean forced) {
        return dailyInterest(rate, balance, days, forced);
    }

    /** Interest on an amount at the ledger's own interest rate for the days (ClientUtils interest on capital/loans). */
    public final BigDecimal computeInterest(final BigDecimal amount, final long ledgerId, final long days, final boolean forced) {
        com.as.common.messages.LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(ledgerId);
        return dailyInterest(ledger == null ? null : ledger.getInterestRate(), amount, days, forced);
    }

    public final BigDecimal dailyInterest(final BigDecimal rate, final BigDecimal balance, final long days, final boolean forced){
        BigDecimal interest = BigDecimal.ZERO;
        double amount = nonNullAmount(rate).doubleValue() * days * nonNullAmount(balance).doubleValue();
        int daysInYear = 365;
        Calendar cal = Calendar.getInstance();
        if (ClientDataCache.getInstance().getFinancialYear() == null) {
            //means blank financial
        } else {
            cal.setTime(ClientDataCache.getInstance().getFinancialYear().getEndDate());
            int year = cal.get(Calendar.YEAR);
            // Gregorian leap-year rule on the financial year's end year: 2024 and 2000 give 366,
            // 1900 gives 365. Without a financial year the base stays 365.
            if ((year % 4) == 0) {
                if ((year % 100) == 0 && (year % 400) != 0) {
                    daysInYear = 365;
                } else {
                    daysInYear = 366;
                }
            }
        }
        amount = amount / (daysInYear * 100);
        if (forced) {
            return formatDoubleAmount(amount);
        } else {
            // When not forced, zero or negative interest collapses to BigDecimal.ZERO instead of
            // the formatted value.
            if (compareAmounts(formatDoubleAmount(amount), BigDecimal.ZERO) > 0) {
                return formatDoubleAmount(amount);
            }
        }
        return interest;
    }

    public final BigDecimal interestForParty(final BigDecimal amount, final Long partyAccountId, final long days, final boolean forced){
        com.as.common.messages.LedgerAccount party = ClientDataCache.getInstance().getLedgerAccountsById().get(partyAccountId);
        if (party != null) {
            long creditItemGroupId = party.getParentId();
            com.as.common.messages.LedgerAccount accountGroup = ClientDataCache.getInstance().getLedgerAccountsById().get(creditItemGroupId);
            boolean isCreditor = false;
            if (accountGroup != null) {
                // A parent account whose group is not cached makes itemGroup null and throws
                // NullPointerException.
                com.as.common.messages.ItemGroup itemGroup = ClientDataCache.getInstance().getGroupsById().get(accountGroup.getGroupId());
                // Groups of nature "D" are the ones routed to the isCreditor branch; it charges
                // the debit rate on positive amounts and the credit rate on negative ones, the
                // reverse of the other branch.
                if (itemGroup.getNature().equalsIgnoreCase("D") == true) {
                    isCreditor = true;
                }
            }
            if (isCreditor) {
                if (nonNullAmount(party.getDebitInterestRate()).doubleValue() > 0 && nonNullAmount(amount).doubleValue() > 0) {
                    // dailyInterest takes (rate, balance, ...); here the amount is passed as the
                    // rate and the interest rate as the balance. The product is the same, so the
                    // result does not change, but the parameters must stay interchangeable.
                    return dailyInterest(amount, party.getDebitInterestRate(), days, true);
                } else if (nonNullAmount(party.getCreditInterestRate()).doubleValue() > 0 && nonNullAmount(amount).doubleValue() < 0) {
                    return dailyInterest(amount, party.getCreditInterestRate(), days, true);
                }
            } else if (nonNullAmount(party.getDebitInterestRate()).doubleValue() > 0 && nonNullAmount(amount).doubleValue() < 0) {
                return dailyInterest(amount, party.getDebitInterestRate(), days, true);
            } else if (nonNullAmount(party.getCreditInterestRate()).doubleValue() > 0 && nonNullAmount(amount).doubleValue() > 0) {
                return dailyInterest(amount, party.getCreditInterestRate(), days, true);
            }
        }
        return BigDecimal.ZERO;
    }

    public final BigDecimal amountByItemType(final long itemId, final BigDecimal amount){ 
        if (itemId > 0) {
            com.as.common.messages.Item item = ClientDataCache.getInstance().getItemsById().get(itemId);
            // A missing item skips the currency lookup and gives zero.
            com.as.common.Currency tLegend =
                item == null ? null : ClientDataCache.getInstance().entriesById().get(item.getCurrencyId());
            BigDecimal value = BigDecimal.ZERO;
            if (item != null) {
                value = scaleHalfUp(tLegend.getScale(), amount);
            }
            return value;
        }
        return BigDecimal.ZERO;
    }

    public static String partyAddress(final long accountId) {
        com.as.common.messages.LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(accountId);
        if (ledger != null) {
            AddressFormatter.getInstance();
            return AddressFormatter.formatAddress(ledger.getAddressInfo().getAddressLine(), ledger.getRegion());
        }
        return "";
    }

    public static String areaName(final long areaId) {
        if (areaId > 0) {
            com.as.common.AreaInfo area = ClientDataCache.getInstance().getAreasById().get(areaId);
            if (area != null) {
                return area.getName();
            }
            return "";
        }
        return "";
    }

    public static String userLabelById(final long userId, final String name) {
        if (userId > 0) {
            for (com.as.common.messages.UserInfo mUserInfo : AppCache.getInstance().getUserList()) {
                if (mUserInfo.getUserId() == userId) {
                    return mUserInfo.getUserName();
                }
            }
        }
        return name;
    }

    public final String formatRecordSummary(final com.as.common.ItemRecord record){
        String summary = "";
        try {
            summary = " " + (ClientDataCache.getInstance().getCompanyInfo().getSettings().isShowParty() && record.getPartyId() > 0 ? ClientDataCache.getInstance().getLedgerAccountsById().get(record.getPartyId()).getName() : "") + " " + (ClientDataCache.getInstance().getCompanyInfo().getSettings().isShowLabel() ? formatTwoPartLabel(record.getName(), record.getDisplayName(), record.isSection()) + (record.getCaseNo() != null ? " Case : " + record.getCaseNo() : "") : "");
        } catch (Exception ex) {
        }
        return summary;
    }

    public final String formatDocumentSummary(final com.as.common.BarcodeItem barcodeItem){
        String summary = "";
        try {
            summary = " " + (ClientDataCache.getInstance().getCompanyInfo().getSettings().isShowParty() && barcodeItem.getPartyId() > 0 ? ClientDataCache.getInstance().getLedgerAccountsById().get(barcodeItem.getPartyId()).getName() : "") + " " + (ClientDataCache.getInstance().getCompanyInfo().getSettings().isShowLabel() ? formatTwoPartLabel(barcodeItem.getName(), barcodeItem.getDisplayName(), barcodeItem.getMessageInTime()) : "");
        } catch (Exception ex) {
        }
        return summary;
    }

    public final boolean hasMatchingLine(final long itemId, final long categoryId, final long styleId, final boolean compareFlag){
        com.as.common.messages.Item item = ClientDataCache.getInstance().getItemsById().get(itemId);
        if (item.getRateLines() == null || item.getRateLines().isEmpty()) {
            return false;
        }
        Vector rateDescElements = item.getRateLines();
        for (int i = 0; i < rateDescElements.size(); i++) {
            com.as.common.RateLine rateDesc = (com.as.common.RateLine) rateDescElements.elementAt(i);
            if ((rateDesc.getCategoryId() == categoryId)
                && rateDesc.getStyleId() == styleId) {
                if (compareAmounts(rateDesc.getRate(), BigDecimal.ZERO) != 0 && compareAmounts(rateDesc.getPrice(), BigDecimal.ZERO) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public final BigDecimal sumOfPrimaryTaxes(final com.as.common.messages.HeaderRow hdr, final BigDecimal amount){ 
        BigDecimal taxSum = BigDecimal.ZERO;
        if (compareAmounts(amount, BigDecimal.ZERO) != 0) {
            BigDecimal taxValue = hdr.getPrimaryTax();
            taxSum = taxSum.add(AdcNumberFormatter.getDefault().setAmount(taxValue).add(AdcNumberFormatter.getDefault().setAmount(hdr.getPrimaryExtra())));
        }
        taxSum = AdcNumberFormatter.getDefault().setAmount(taxSum);
        return taxSum;
    }

    public final BigDecimal sumOfSecondaryTaxes(final com.as.common.messages.HeaderRow hdr, final BigDecimal amount){ 
        BigDecimal taxSum = BigDecimal.ZERO;
        if (compareAmounts(amount, BigDecimal.ZERO) != 0) {
            BigDecimal taxValue = hdr.getSecondaryTax();
            taxSum = taxSum.add(AdcNumberFormatter.getDefault().setAmount(taxValue).add(AdcNumberFormatter.getDefault().setAmount(hdr.getSecondaryExtra())));
        }
        taxSum = AdcNumberFormatter.getDefault().setAmount(taxSum);
        return taxSum;
    }

    public final String formatTimeAmPm(final Long hh){
        if (hh == null || (hh instanceof Long == false)) {
            return "";
        }
        if (hh.longValue() == 0) {
            return "0:00 AM";
        }
        // Values up to 60 are taken as minutes past midnight: 5 becomes "00:05AM", with no space
        // before AM in this branch only.
        if (hh <= 60) {
            return "00" + ":" + ((hh.longValue() < 10) ? ("0" + hh) : hh) + "AM";
        } else if ((hh.toString()).length() == 3) {
            int hourValue = parseSignedInt((((hh.toString()).substring(0, 1))));
            if (hourValue > 11) {
                return (hh.toString()).substring(0, 1) + ":" + (hh.toString()).substring(1) + " PM";
            } else {
                return (hh.toString()).substring(0, 1) + ":" + (hh.toString()).substring(1) + " AM";
            }
        } else {
            Long minVal = hh % 100;
            // Four or more digits are read as HHMM; a minute part of 60 to 99 carries one hour,
            // e.g. 1075 becomes 11:15 AM.
            int hourValue = parseSignedInt((((hh.toString()).substring(0, 2))));
            if (minVal > 59) {
                hourValue = hourValue + 1;
                minVal = minVal - 60;
            }
            // Hours past 12 are converted to 12-hour form: 1430 gives "2:30 PM"; exactly 12 stays
            // "12".
            if (hourValue > 11) {
                return (hourValue > 12 ? hourValue - 12 : hourValue) + ":" + ((minVal.longValue() < 10) ? "0" : "") + minVal.toString() + " PM";
            } else {
                // The AM branch prints the carried hourValue, so 1075 prints "11:15 AM".
                return hourValue + ":" + ((minVal.longValue() < 10) ? "0" : "") + minVal.toString() + " AM";
            }
        }
    }

    public static String latLngText(final double latitude, final double longitude) {
        // Coordinates of zero or below count as absent, which excludes locations south of the
        // equator and west of Greenwich; a null result puts "null" into the map query.
        if (latitude <= 0 || longitude <= 0) {
            return null;
        }
        String locationText = latitude + "," + longitude;
        return locationText;
    }

    public final void openMapLocation(final double latitude, final double longitude){
        try {
            Desktop.getDesktop().browse(new URL("https://maps.google.com/maps?q=loc:" + latLngText(latitude, longitude)).toURI());
        } catch (IOException | URISyntaxException exception) {
        }
    }

    private static final String[] ONES = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine",
        "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety"};

    private static String belowHundred(int n) {
        return n < 20 ? ONES[n] : (TENS[n / 10] + (n % 10 > 0 ? " " + ONES[n % 10] : ""));
    }

    /** A whole number in words with the Indian grouping (crore, lakh, thousand, hundred). */
    private static String numberInWords(long n) {
        if (n == 0) {
            return "Zero";
        }
        StringBuilder sb = new StringBuilder();
        long[] div = {10000000L, 100000L, 1000L, 100L};
        String[] name = {"Crore", "Lakh", "Thousand", "Hundred"};
        for (int i = 0; i < div.length; i++) {
            if (n >= div[i]) {
                long q = n / div[i];
                sb.append(q >= 100 ? numberInWords(q) : belowHundred((int) q)).append(' ').append(name[i]).append(' ');
                n %= div[i];
            }
        }
        if (n > 0) {
            sb.append(belowHundred((int) n));
        }
        return sb.toString().trim();
    }

    /**
     * An amount in words, e.g. 1250.50 gives "Rupees One Thousand Two Hundred Fifty and Fifty
     * Paise Only" (currencyFirst) or "One Thousand Two Hundred Fifty Rupees and Fifty Paise Only".
     * The currency (a com.as.common.Currency) gives the unit and sub-unit names; null is rupees.
     */
    public static String toWords(final BigDecimal amount, final boolean currencyFirst, final Object currency) {
        BigDecimal value = nonNullAmount(amount).abs().setScale(2, RoundingMode.HALF_UP);
        String unit = "Rupees";
        String subUnit = "Paise";
        if (currency instanceof com.as.common.Currency) {
            com.as.common.Currency c = (com.as.common.Currency) currency;
            if (c.getName() != null && !c.getName().trim().isEmpty()) {
                unit = c.getName().trim();
            }
            if (c.getUnitName() != null && !c.getUnitName().trim().isEmpty()) {
                subUnit = c.getUnitName().trim();
            }
        }
        long whole = value.longValue();
        int fraction = value.remainder(BigDecimal.ONE).movePointRight(2).intValue();
        String words = numberInWords(whole);
        StringBuilder sb = new StringBuilder(currencyFirst ? unit + " " + words : words + " " + unit);
        if (fraction > 0) {
            sb.append(" and ").append(belowHundred(fraction)).append(' ').append(subUnit);
        }
        return sb.append(" Only").toString();
    }

    /** The invoice number followed by the challan number ("12 / 7"), or alone when there is none. */
    /**
     * The number of an issue slip: the series prefix and issue number (formatDocumentNo), then its
     * suffix (joinNumbers). The branch does not change the text.
     */
    public final String formatIssueNo(final Object series, final Long branchId, final Long issueNo, final Object suffix) {
        return joinNumbers(formatDocumentNo(series, issueNo), suffix, false);
    }

    public static String joinNumbers(final Object invoiceNo, final Object challanNo, final boolean slash) {
        String first = invoiceNo == null ? "" : invoiceNo.toString().trim();
        String second = challanNo == null ? "" : challanNo.toString().trim();
        if (second.isEmpty() || second.equals("0")) {
            return first;
        }
        return first + (slash ? " / " : ", ") + second;
    }

    /** Same as joinNumbers (TaxCalculator: the document number followed by the record's flag message). */
    public final String applyFlagMessage(final Object docNo, final Object flagMessage, final boolean slash) {
        return joinNumbers(docNo, flagMessage, slash);
    }

    /** Whether two ids are the same id. */
    public static boolean isSameId(final long first, final long second) {
        return first == second;
    }

    /** Same as scaleHalfUp (quantities and durations of the print builders). */
    public final BigDecimal convert(final int places, final BigDecimal amount) {
        return scaleHalfUp(places, amount);
    }

    // Other names of members of this class, as 039's M-Z printers call them.
    public static String formatPlain(final BigDecimal amount) {
        return formatAmountPlain(amount);
    }

    public static String toDisplayAmount(final BigDecimal amount) {
        return amountToString(amount);
    }

    public static String formatRoundOff(final BigDecimal amount) {
        return amountToString(amount);
    }

    public static BigDecimal toNonNull(final BigDecimal amount) {
        return nonNullAmount(amount);
    }

    public static BigDecimal normalize(final BigDecimal amount) {
        return nonNullAmount(amount);
    }

    public static BigDecimal toValue(final BigDecimal amount) {
        return nonNullAmount(amount);
    }

    public static BigDecimal formatPercent(final BigDecimal rate) {
        return formatAmount(rate);
    }

    /** A reference as comparable text: null becomes "". */
    public static String normalizeKey(final Object reference) {
        return com.as.common.utils.StringUtils.toText(reference);
    }

    /** The quantity rounded half-up to the unit's precision (number of decimals, as text). */
    public final BigDecimal scaleQuantity(final String precision, final BigDecimal qty) {
        return scaleHalfUp(parseSignedInt(precision), nonNullAmount(qty));
    }

    public final BigDecimal scaleQuantity(final long itemId, final BigDecimal qty) {
        return amountForItemId(itemId, qty);
    }

    public final BigDecimal convertQuantity(final long itemId, final BigDecimal qty) {
        return amountForItemId(itemId, qty);
    }

    /** A stock quantity in base units expressed in a unit of the factor (base units per unit; none or 0 = as is), scaled to the company decimals. */
    public final BigDecimal convertQuantity(final double quantity, final BigDecimal unitFactor) {
        BigDecimal qty = BigDecimal.valueOf(quantity);
        if (unitFactor == null || unitFactor.signum() == 0) {
            return AdcNumberFormatter.getDefault().setAmount(qty);
        }
        return AdcNumberFormatter.getDefault().setAmount(qty.divide(unitFactor, 6, java.math.RoundingMode.HALF_UP));
    }

    public final BigDecimal quantityOf(final long itemId, final BigDecimal qty) {
        return amountForItemId(itemId, qty);
    }

    public final BigDecimal toQuantity(final long itemId, final BigDecimal qty) {
        return amountForItemId(itemId, qty);
    }

    /** Same as formatAmount (a tax's unit rate in DocumentPrintHelper's tax lines). */
    public final BigDecimal formatRate(final BigDecimal rate) {
        return formatAmount(rate);
    }

    /** The typed quantity of the item with the code (BarcodeTypeStyleDialog), as toQuantity(itemId, qty). */
    public final BigDecimal toQuantity(final String itemCode, final String qtyText) {
        com.as.common.messages.Item item = ClientDataCache.getInstance().getItemsByCode().get(itemCode);
        return toQuantity(item == null ? 0L : item.getItemId(), parseDecimal(qtyText));
    }

    public final BigDecimal formatValue(final long itemId, final BigDecimal qty) {
        return amountForItemId(itemId, qty);
    }

    public final BigDecimal roundQty(final int places, final BigDecimal qty) {
        return round(places, qty);
    }

    public final BigDecimal roundTo(final int places, final BigDecimal qty) {
        return round(places, qty);
    }

    public final String formatDateShort(final java.util.Date date) {
        return formatShortDate(date);
    }

    public final String formatOrderDate(final java.util.Date date) {
        return formatUtilDate(date);
    }

    public static boolean isType(final long groupId, final long code) {
        return hasMatchingCode(groupId, code);
    }

    public static boolean isSame(final String a, final String b) {
        return textEquals(a, b);
    }

    public static boolean isEqual(final String a, final String b) {
        return textEquals(a, b);
    }

    public static String formatSuffix(final long accountId) {
        return bracketedReference(accountId);
    }

    public static String joinDescription(final String name, final String display, final boolean section) {
        return formatTwoPartLabel(name, display, section);
    }

    public final String combineText(final String name, final String display, final boolean section) {
        return formatTwoPartLabel(name, display, section);
    }

    public static String combineThrough(final String through, final String reference) {
        return joinNonNull(through, reference);
    }

    public final String accountName(final long accountId, final String detailText) {
        return getAccountName(accountId, detailText);
    }

    /** = getAccountName (SaleInvoicePanel6: the agent ledger's name). */
    public final String getLedgerName(final long accountId, final String detailText) {
        return getAccountName(accountId, detailText);
    }

    /** The item's key in the item list for the name (as typed, matched ignoring case; null when none). */
    public final String itemKeyOf(final String itemName) {
        return BillCalculator.findItemKey(itemName);
    }

    public final String describeProduct(final long itemId, final long typeId, final long styleId) {
        return itemDescription(itemId, typeId, styleId);
    }

    public static String formatAmount(final BigDecimal amount, final boolean dateformat, final String label) {
        return formatAmountOptions(amount, dateformat, label);
    }

    public final BigDecimal formatAmount(final String text) {
        return formatAmountText(text);
    }

    /** The amount a value stands for: an amount as it is, anything else parsed from its text (0 when blank). */
    public final BigDecimal getValue(final Object value) {
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        return parseDecimal(value == null ? null : value.toString());
    }

    // Other names of members of this class, as 039's printers call them.
    /** Document number and its suffix (series, challan, reference), as joinNumbers. */
    public static String formatInvoiceNo(final Object number, final Object suffix, final boolean slash) {
        return joinNumbers(number, suffix, slash);
    }

    /**
     * The sale register's "Inv.No.": the book (series) prefix, then the number (= formatDocumentNo),
     * as 039 GatePassDataSource prints the same bill row: formatDocumentNo(seriesId, parseNumber(invoiceNo)).
     */
    public static String formatInvoiceNo(final Object series, final Object number) {
        return formatDocumentNo(series, number);
    }

    /** = parseNumber: a register row's invoice number text as a number (004 SaleInvoiceTable, as GatePassDataSource). */
    public final BigDecimal padInvoiceNo(final String invoiceNo) {
        return parseNumber(invoiceNo);
    }

    public static String formatInvoice(final Object number, final Object suffix, final boolean slash) {
        return joinNumbers(number, suffix, slash);
    }

    public static String combine(final Object number, final Object suffix, final boolean slash) {
        return joinNumbers(number, suffix, slash);
    }

    public static String formatDocNo(final Object number, final Object suffix, final boolean slash) {
        return joinNumbers(number, suffix, slash);
    }

    /** A typed date as a SQL date (004 ScreenNavigator's delivery date), = ClientUtils.asSqlDate; null when not a date. */
    public static java.sql.Date parseValue(final String text) {
        return ClientUtils.asSqlDate(text);
    }

    /** A bill's printed number (004 ScreenNavigator's delivery SMS): the series prefix, then "/" when slash, then the number. */
    public static String formatBillNumber(final Object series, final Object number, final boolean slash) {
        String prefix = series == null || series.toString().trim().equals("0") ? "" : series.toString().trim();
        String no = number == null ? "" : number.toString().trim();
        return prefix.isEmpty() ? no : prefix + (slash ? "/" : "") + no;
    }

    public final String appendSuffix(final Object number, final Object suffix, final boolean slash) {
        return joinNumbers(number, suffix, slash);
    }

    /** The amount rounded half up to the given places, as text. */
    public final String format(final int places, final BigDecimal amount) {
        return scaleHalfUp(places, amount).toPlainString();
    }

    public final String format(final int places, final Object amount) {
        return format(places, getValue(amount));
    }

    public final String formatQuantity(final int places, final BigDecimal qty) {
        return format(places, qty);
    }

    /** Quantity with its unit (BatchDetailTableModel's quantity column): at the unit's decimals, then the unit's short name, e.g. "12.500 Kg". */
    public final String formatQuantity(final BigDecimal qty, final com.as.common.Unit unit) {
        if (unit == null) {
            return format(qty);
        }
        String name = unit.getShortName() != null ? unit.getShortName() : unit.getName();
        return format(unit.getDecimals(), qty) + (name == null ? "" : " " + name);
    }

    public static String format(final BigDecimal amount) {
        return amountToString(amount);
    }

    public final String format(final java.util.Date date) {
        return formatUtilDate(date);
    }

    /** A text value for a report field; null prints as empty. */
    public static String format(final Object value) {
        return value == null ? "" : value.toString();
    }

    public final String formatBalance(final BigDecimal amount) {
        return formatDrCr(amount);
    }

    /**
     * A job-work item's description: the product's name, then its size and extra-charge names
     * when asked for and the ids are above zero, e.g. "Shirt XL Embroidery".
     */
    public final String describeItem(final Object itemId, final Object sizeId, final Object extraChargeId, final boolean withSize, final boolean withExtraCharge) {
        ClientDataCache cache = ClientDataCache.getInstance();
        StringBuilder text = new StringBuilder();
        com.as.common.messages.Product product = cache.getProductMap().get(Long.valueOf(idOf(itemId)));
        if (product != null && product.getName() != null) {
            text.append(product.getName());
        }
        com.as.common.SizeRef size = withSize && idOf(sizeId) > 0L ? cache.getSizes().get(Long.valueOf(idOf(sizeId))) : null;
        if (size != null && size.getName() != null) {
            text.append(text.length() > 0 ? " " : "").append(size.getName());
        }
        com.as.common.ExtraCharge charge = withExtraCharge && idOf(extraChargeId) > 0L ? cache.getExtraCharges().get(Long.valueOf(idOf(extraChargeId))) : null;
        if (charge != null && charge.getName() != null) {
            text.append(text.length() > 0 ? " " : "").append(charge.getName());
        }
        return text.toString();
    }

    /**
     * A job-work order line's description: the product's name, then the size and extra-charge
     * names given (empty names are left out). The company's item format codes are not applied.
     */
    public final String getOrderItemDescription(final Object itemFormat, final Object itemFormatOption, final long itemId, final Object sizeName, final Object extraChargeName) {
        StringBuilder text = new StringBuilder(describeItem(Long.valueOf(itemId), null, null, false, false));
        for (Object name : new Object[]{sizeName, extraChargeName}) {
            if (name != null && !name.toString().trim().isEmpty()) {
                text.append(text.length() > 0 ? " " : "").append(name.toString().trim());
            }
        }
        return text.toString();
    }

    /** The notes printed on a job-work challan: the company's notes, then the party's, one per line; empty ones are left out. */
    public final String formatNotes(final com.as.common.messages.Company company, final Object partyNotes) {
        StringBuilder text = new StringBuilder();
        for (Object note : new Object[]{company == null ? null : company.getNotes(), partyNotes}) {
            if (note != null && !note.toString().trim().isEmpty()) {
                text.append(text.length() > 0 ? "\n" : "").append(note.toString().trim());
            }
        }
        return text.toString();
    }

    /** The notes printed on an order document: the print options' notes, then the party's own notes, one per line; empty ones are left out. */
    public final String getNotes(final com.as.common.messages.DocumentOptions options, final long accountId) {
        com.as.common.messages.LedgerAccount party = accountId > 0 ? ClientDataCache.getInstance().getLedgerAccountsById().get(accountId) : null;
        StringBuilder text = new StringBuilder();
        for (Object note : new Object[]{options == null ? null : options.getNotes(), party == null ? null : party.getNotes()}) {
            if (note != null && !note.toString().trim().isEmpty()) {
                text.append(text.length() > 0 ? "\n" : "").append(note.toString().trim());
            }
        }
        return text.toString();
    }

    /** An id held as a number or as text; null or blank is 0. */
    private static long idOf(final Object id) {
        if (id instanceof Number) {
            return ((Number) id).longValue();
        }
        return id == null || id.toString().trim().isEmpty() ? 0L : Long.parseLong(id.toString().trim());
    }

    /** A statement entry's text: document type, number and date, e.g. "Issue No. 12 Dt. 01/04/2024"; absent parts are left out. */
    public final String getEntryDescription(final Object docType, final Object docNo, final Object docDate) {
        StringBuilder text = new StringBuilder();
        if (docType != null) {
            text.append(docType);
        }
        if (docNo != null) {
            text.append(text.length() > 0 ? " " : "").append("No. ").append(docNo);
        }
        if (docDate != null) {
            text.append(text.length() > 0 ? " " : "").append("Dt. ").append(toDisplayDate(docDate));
        }
        return text.toString();
    }

    public final String toDisplayDate(final Object date) {
        return date instanceof java.util.Date ? formatUtilDate((java.util.Date) date) : (date == null ? "" : date.toString());
    }

    public final String toDateString(final java.util.Date date) {
        return formatUtilDate(date);
    }

    public final String toStatementDate(final java.util.Date date) {
        return formatUtilDate(date);
    }

    public final String formatEntryDate(final java.util.Date date) {
        return formatUtilDate(date);
    }

    public static String typeName(final long typeId, final boolean detailFlag) {
        return typeLabel(typeId, detailFlag);
    }

    public static String getTypeName(final long typeId, final boolean detailFlag) {
        return typeLabel(typeId, detailFlag);
    }

    public static String itemTypeName(final long typeId, final boolean detailFlag) {
        return typeLabel(typeId, detailFlag);
    }

    public static String styleName(final long styleId, final boolean detailFlag) {
        return styleLabel(styleId, detailFlag);
    }

    public static String getStyleName(final long styleId, final boolean detailFlag) {
        return styleLabel(styleId, detailFlag);
    }

    /** = getTaxName(taxId); the print options (036 InvoicePrinter) do not change the name. */
    public final String taxName(final Object printOptions, final long taxId) {
        return getTaxName(taxId);
    }

    public final String getTaxName(final Long taxId) {
        return BillCalculator.getTaxName(taxId == null ? 0L : taxId);
    }

    public final String getItemName(final long itemId, final long typeId, final long styleId) {
        return itemDescription(itemId, typeId, styleId);
    }

    /** The item's name in its unit, followed by the line's description when it has one. */
    public final String getItemName(final long itemId, final long unitId, final String description) {
        return getItemName(itemId, unitId, 0L) + (description == null || description.trim().isEmpty() ? "" : " " + description);
    }

    public static BigDecimal nonNull(final BigDecimal amount) {
        return nonNullAmount(amount);
    }

    /** A rate typed in the currency's units: the amount at the currency's decimal places (ISO code; 2 when unknown). */
    public final BigDecimal parseRate(final String currencyCode, final String text) {
        int places = 2;
        try {
            if (currencyCode != null && !currencyCode.trim().isEmpty()) {
                places = Math.max(0, java.util.Currency.getInstance(currencyCode.trim()).getDefaultFractionDigits());
            }
        } catch (IllegalArgumentException e) {
            // not an ISO code: the usual two places
        }
        return parseDecimal(text).setScale(places, java.math.RoundingMode.HALF_UP);
    }

    /** The number of the text, as a Long (004 ActionDialog reads its longValue; callers wanting long unbox it). */
    public static Long toLong(final String value) {
        return Long.valueOf(parseLong(value));
    }

    /** = toLong (004 MasterFormController: a track id or start number typed in a field). */
    public final long parseId(final String value) {
        return parseLong(value);
    }

    /** Other name of isSameId (ImportBankStatementDialog: the bank ledger's group 14 / 46 test). */
    public static boolean isInGroup(final long groupId, final long group) {
        return isSameId(groupId, group);
    }

    /** = isInGroup (clinic: a doctor's fee ledger in the cash (14) or bank (46) group). */
    public boolean belongsToGroup(final long groupId, final long group) {
        return isInGroup(groupId, group);
    }

    /** A bank voucher's date (004 PaymentPanel, ReceiptVoucherPanel): within the financial year and modify period; a later date (post-dated cheque) passes (= isInDateRange). */
    public final boolean isBankDateAllowed(final java.util.Date transactionDate) {
        return isInDateRange(transactionDate);
    }

    /** A stock issue's date (004 ExChallanIssuePanel; = isValidTransactionDate). */
    public final boolean isValidEntryDate(final java.util.Date entryDate) {
        return isValidTransactionDate(entryDate);
    }

    /**
     * A quantity in the unit with the id (004 ExChallanIssuePanel: an item's unit): rounded half-up to
     * the unit's decimal places, three when the unit is not held.
     */
    public final BigDecimal toBaseQuantity(final int unitId, final BigDecimal qty) {
        Object unit = ClientDataCache.getInstance().getUnitMap() == null ? null : ClientDataCache.getInstance().getUnitMap().get(Long.valueOf(unitId));
        return roundQuantity(unit instanceof com.as.common.messages.ItemGroup ? ((com.as.common.messages.ItemGroup) unit).getDecimalPlaces() : 3, qty);
    }

    /** = toBaseQuantity of the typed quantity. */
    public final BigDecimal toBaseQuantityFromText(final int unitId, final String qty) {
        return toBaseQuantity(unitId, parseDecimal(qty));
    }

    /** A cash voucher's date (004 PaymentPanel, ReceiptVoucherPanel): as a bank date, and not after today (= isValidTransactionDate). */
    public final boolean isCashDateAllowed(final java.util.Date transactionDate) {
        return isValidTransactionDate(transactionDate);
    }

    /** Colour of a balance by its Dr/Cr type (004 voucher forms' balance fields; = amountColor). */
    public final Color balanceColor(final Object balanceType, final BigDecimal amount) {
        return amountColor(String.valueOf(balanceType), amount);
    }

    /** = isBankDateAllowed (004 ReceiptVoucherPanel). */
    public final boolean isDateInPeriod(final java.util.Date transactionDate) {
        return isBankDateAllowed(transactionDate);
    }

    /** = isCashDateAllowed (004 ReceiptVoucherPanel). */
    public final boolean isCashDateInPeriod(final java.util.Date transactionDate) {
        return isCashDateAllowed(transactionDate);
    }

    /** = balanceColor (004 ReceiptVoucherPanel). */
    public final Color getBalanceColor(final Object balanceType, final BigDecimal amount) {
        return balanceColor(balanceType, amount);
    }

    /** = isSame (004 ReceiptVoucherPanel: a cheque number already on another row). */
    public static boolean isSameValue(final String a, final String b) {
        return isSame(a, b);
    }

    /** Other name of isInDateRange (ImportBankStatementDialog). */
    public final boolean isDateAllowed(final java.util.Date transactionDate) {
        return isInDateRange(transactionDate);
    }

    /** Other name of roundedAmount (ImportBankStatementDialog). */
    public static BigDecimal toAmountValue(final BigDecimal amount) {
        return roundedAmount(amount);
    }

    /** Amount rounded half-up to the given decimal places (SaleReturnTopComponent: the unit's or the session's places). */
    public final BigDecimal roundAmount(final long places, final BigDecimal amount) {
        return scaleHalfUp((int) places, amount);
    }

    /** Quantity of an item by id in its unit (= amountForItemId; SaleOrderTopComponent's stock reply). */
    public final BigDecimal formatQuantityById(final Object itemId, final BigDecimal qty) {
        return amountForItemId(parseLong(String.valueOf(itemId)), qty);
    }

    /** Quantity of an item by code in its unit (= amountForItemName). */
    public final BigDecimal formatQuantity(final String itemCode, final BigDecimal qty) {
        return amountForItemName(itemCode, qty);
    }

    /** The quantity rounded to the item's unit precision (= scaleQuantity). */
    public final BigDecimal roundQuantity(final long itemId, final BigDecimal qty) {
        return scaleQuantity(itemId, qty);
    }

    /** The quantity rounded half-up to the given number of decimals (the unit's places; SaleInvoicePanel6). */
    public final BigDecimal roundQuantity(final int places, final BigDecimal qty) {
        return scaleHalfUp(places, nonNullAmount(qty));
    }

    /** Quantity of an item by id in its unit (= amountForItemId; PurchaseOrderPanel's quantity column). */
    public final BigDecimal formatQuantity(final long itemId, final BigDecimal qty) {
        return amountForItemId(itemId, qty);
    }

    /** The typed quantity of an item in its unit (= amountForItemIdText). */
    public final BigDecimal formatQuantity(final long itemId, final String qty) {
        return amountForItemIdText(itemId, qty);
    }

    /** A transaction date check with its messages (= isValidTransactionDate). */
    public final boolean isValidDate(final java.util.Date transactionDate) {
        return isValidTransactionDate(transactionDate);
    }

    /** The option code held in the text (CompletionUiManager reads a context's challan option by its id), 0 when the text is not a number. */
    public final int resolveCode(final String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The pack of an item for the item reports: its pack quantity and unit ("10 NOS"); empty when there is no pack. */
    public final String formatPack(final long itemId, final BigDecimal packQty) {
        if (packQty == null || packQty.signum() == 0) {
            return "";
        }
        return packQty.stripTrailingZeros().toPlainString() + " " + unitLabel(itemId);
    }

    /** A weight kept as text in a line's extras, shown with three decimals; text that is no number is shown as it is. */
    public final String formatWeight(final String weight) {
        try {
            return new BigDecimal(weight.trim()).setScale(3, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return weight;
        }
    }

    /** = ledgerKey (OrderPrinter's name: the key that merges equal order rows). */
    public final String mergeKey(final long itemId, final long categoryId, final long styleId, final String mrpRate, final BigDecimal landedValue, final BigDecimal wholesalerRate, final BigDecimal rate) {
        return ledgerKey(itemId, categoryId, styleId, mrpRate, landedValue, wholesalerRate, rate);
    }

    /**
     * The description line of an item on a print, as the sale print names its lines (formatItemWithLabels): the
     * document's item name format is the display mode (none: the item's name), its separator flag adds the item's code.
     */
    public final String itemLineText(final Object format, final Object separator, final long itemId, final String typeLabel, final String styleLabel) {
        return formatItemWithLabels(parseSignedInt(format == null ? null : format.toString()), Boolean.parseBoolean(String.valueOf(separator)), itemId, typeLabel, styleLabel);
    }

    /** The "notes" of an order print: the party's notes when it has some, else the document's footer (buildInvoiceFooter without a party). */
    public final String buildInvoiceFooter(final com.as.common.messages.DocumentOptions orderInfo, final String notes) {
        return notes != null && !notes.trim().isEmpty() ? notes : buildInvoiceFooter(orderInfo, 0L);
    }

    // ---- 006 payroll / 017 clinic callers (asui.common DateUtils / DateHelper = ValueFormatter) ----

    /** = parseDecimal (006 EmployeeMasterDialog: hours and salary fields). */
    public static BigDecimal parseNumber(final String amount) {
        return parseDecimal(amount);
    }

    private static final String[] MONTH_NAMES = new java.text.DateFormatSymbols(java.util.Locale.ENGLISH).getMonths();

    /** The month's name for 1 = January ... 12 = December ("" outside that range). */
    /** = getMonthName(int) for a month number held as long (institute fee months). */
    public static String getMonthName(final long month) {
        return getMonthName((int) month);
    }

    public static String getMonthName(final int month) {
        return month >= 1 && month <= 12 ? MONTH_NAMES[month - 1] : "";
    }

    public static String monthName(final int month) {
        return getMonthName(month);
    }

    /** 1 = January ... 12 = December for a month name (case ignored, first three letters enough); 0 when unknown. */
    public static int getMonthNumber(final String name) {
        if (name != null && name.trim().length() >= 3) {
            for (int m = 0; m < 12; m++) {
                if (MONTH_NAMES[m].toLowerCase().startsWith(name.trim().toLowerCase().substring(0, 3))) {
                    return m + 1;
                }
            }
        }
        return 0;
    }

    /** The date and time as a java.sql.Timestamp (null stays null). */
    public static java.sql.Timestamp toTimestamp(final java.util.Date date) {
        return date == null ? null : new java.sql.Timestamp(date.getTime());
    }

    /** = toSqlDate (006: DateUtils.convertDate). */
    public static Date convertDate(final java.util.Date date) {
        return toSqlDate(date);
    }

    /** The date at 00:00 as java.sql.Date (006: month end / day dates of attendance rows). */
    public static Date startOfDay(final java.util.Date date) {
        if (date == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return new Date(c.getTimeInMillis());
    }

    public static Date toDayDate(final java.util.Date date) {
        return startOfDay(date);
    }

    public static Date toMonthDate(final java.util.Date date) {
        return startOfDay(date);
    }

    /** "latitude, longitude" of a location ("" when both are missing). */
    public static String formatLocation(final Object latitude, final Object longitude) {
        if (latitude == null && longitude == null) {
            return "";
        }
        return String.valueOf(latitude) + ", " + String.valueOf(longitude);
    }

    /** The digits of a code, in order (E012 gives 012; 006 next employee code). */
    public final String digitsOf(final String code) {
        return code == null ? "" : code.replaceAll("\\D", "");
    }

    /** Opens the place in the desktop's map handler (a geo: link of latitude, longitude). */
    public final void showLocation(final double latitude, final double longitude) {
        try {
            java.awt.Desktop.getDesktop().browse(new java.net.URI("geo:" + latitude + "," + longitude));
        } catch (Exception ex) {
            MessageDialogs.showError(null, "Cannot show the location " + formatLocation(latitude, longitude));
        }
    }

    /**
     * A time of day as "H:mm": a java.util.Date (Time, Timestamp), a number of milliseconds, or a text
     * already holding the time (returned trimmed); "" for null.
     */
    public static String formatTime(final Object time) {
        if (time == null) {
            return "";
        }
        if (time instanceof java.util.Date) {
            return new SimpleDateFormat("H:mm").format((java.util.Date) time);
        }
        if (time instanceof Number) {
            return new SimpleDateFormat("H:mm").format(new java.util.Date(((Number) time).longValue()));
        }
        return time.toString().trim();
    }

    /** Minutes of the day as "H:mm" (570 = 9:30; 1440 and more wrap to the next day); "" for null. */
    public static String formatMinutes(final Object minutes) {
        if (minutes == null) {
            return "";
        }
        long value = minutes instanceof Number ? ((Number) minutes).longValue() : Long.parseLong(minutes.toString().trim());
        value = value % 1440L;
        return (value / 60L) + ":" + String.format("%02d", value % 60L);
    }

    /** = compare(a, b) (005 OldNameComparator: names ignoring case). */
    public final int compareStrings(final String a, final String b) {
        return compare(a, b);
    }

    /** = compareAmounts (004 NumberParser.compareAmount; null counts as zero). */
    public static int compareAmount(final BigDecimal x, final BigDecimal y) {
        return compareAmounts(x, y);
    }

    /** SalePrinter's printed invoice number: the number followed by the billing ledger's bracketed reference (bracketedReference). */
    public static String formatBracketed(final long billingAccountId, final String number) {
        return (number == null ? "" : number) + bracketedReference(billingAccountId);
    }

    /**
     * Lot label of a job (LotInfoTableModel column 0, before " UID-n"): lot name, lot no., batch no. and art no.,
     * the blank / zero ones left out, joined with "-" (e.g. "Red-12-3-A45").
     */
    public final String formatLot(final String lotName, final Object lotNo, final Object batchNo, final String artNo) {
        StringBuilder label = new StringBuilder();
        for (Object part : new Object[]{lotName, lotNo, batchNo, artNo}) {
            String text = part == null ? "" : part.toString().trim();
            if (text.isEmpty() || text.equals("0")) {
                continue;
            }
            if (label.length() > 0) {
                label.append('-');
            }
            label.append(text);
        }
        return label.toString();
    }

    /** Other name of formatLot (038/005 production prints: lot name, lot no., batch no., art no.). */
    public final String formatLotName(final Object lotName, final Object lotNo, final Object batchNo, final String artNo) {
        return formatLot(lotName == null ? null : lotName.toString(), lotNo, batchNo, artNo);
    }

    /** An item's first attribute (type) id when the slip shows it, else 0 (038 IssueSlipReport item names). */
    public static long firstAttributeIfShown(final Object attributeId, final boolean shown) {
        return shown && attributeId instanceof Number ? ((Number) attributeId).longValue() : 0L;
    }

    /** An item's second attribute (style) id when the slip shows it, else 0. */
    public static long secondAttributeIfShown(final Object attributeId, final boolean shown) {
        return shown && attributeId instanceof Number ? ((Number) attributeId).longValue() : 0L;
    }

    /** Lot label of a client's lot (038 WagesDataSource): lot name and lot no. as formatLot joins them, then the client's name in brackets when there is one. */
    public final String formatClientLotName(final Object lotName, final Object lotId, final Object clientId, final Object clientName) {
        String label = formatLotName(lotName, lotId, null, null);
        String client = clientName == null ? "" : clientName.toString().trim();
        return client.isEmpty() ? label : label + " (" + client + ")";
    }

    /** Lot label of a work order (038 IssueSlipReport): lot code, series, number and art no. as formatLot joins them. */
    public final String formatLotNo(final Object lotCode, final Object series, final Object number, final Object artNo) {
        return formatLotName(lotCode, series, number, artNo == null ? null : artNo.toString());
    }

    /** Time of a slip (038 IssueSlipReport "issue_time", 039 ChallanDataSource "time"): the date's time in the given pattern, "hh:mm a" when none is given or the format is a number code. */
    public final String formatTime(final Object format, final java.util.Date date, final Object time) {
        if (date == null) {
            return "";
        }
        String pattern = format == null || format instanceof Number || format.toString().trim().isEmpty() ? "hh:mm a" : format.toString().trim();
        return new SimpleDateFormat(pattern).format(date);
    }

    /** Lot label of a coded lot (038 DisallowPrinter): code, lot no. and series as formatLot joins them. */
    public final String getLotName(final Object lotCode, final Long lotNo, final Long series) {
        return formatLotName(lotCode, lotNo, series, null);
    }

    /** Key of a lot by its no. and series (038 DisallowPrinter groups rows on it), e.g. "12-3". */
    public final String getLotKey(final Long lotNo, final Long series) {
        return formatLot(null, lotNo, series, null);
    }

    /** Batch label from its series and number (038 InOutData), e.g. "3-12". */
    public static String formatBatch(final Long series, final Long number) {
        return ClientDataCache.getInstance().getMenuState().formatLot(null, series, number, null);
    }

    /** A quantity at the decimals of its unit (038 UnitMovementPrint); as it is when there is no unit. */
    public final BigDecimal convertQuantity(final com.as.common.Unit unit, final BigDecimal qty) {
        return unit == null ? qty : scaleHalfUp(unit.getDecimals(), qty);
    }

    /** Particulars of a worker's wage line (038 WorkerWiseDataSource): code, name and detail, the blank ones left out, joined with " - ". */
    public final String buildParticulars(final Object code, final Object name, final Object detail) {
        StringBuilder text = new StringBuilder();
        for (Object part : new Object[]{code, name, detail}) {
            String value = part == null ? "" : part.toString().trim();
            if (value.isEmpty()) {
                continue;
            }
            if (text.length() > 0) {
                text.append(" - ");
            }
            text.append(value);
        }
        return text.toString();
    }

    /** The document number with its book code in front (= formatCodeAndValue with a text number; invoice print's number). */
    public static String formatDocNumber(final long docType, final String docNumber) {
        return (ClientDataCache.getInstance().getCodeText(docType) + " " + (docNumber == null ? "" : docNumber)).trim();
    }

    /** The amount as text (= formatAmountFlag; invoice print "exc3"). */
    public final String formatCellText(final BigDecimal amount, final boolean flag) {
        return formatAmountFlag(amount, flag);
    }

    /** The 1-based index a text holds (= parseSignedInt; 0 when blank). */
    public final int parseIndex(final String value) {
        return parseSignedInt(value);
    }

    /** The numeric value of the item's type/style attribute text (itemAttributeValue), 0 when it is not a number; the invoice print sorts lines by it. */
    public final Double getSortValue(final long itemId, final long categoryId, final int styleId) {
        try {
            return Double.valueOf(itemAttributeValue(itemId, categoryId, styleId).trim());
        } catch (NumberFormatException e) {
            return Double.valueOf(0d);
        }
    }

    /** The key of an item line (= itemDescription of item, type and style). */
    public final String getItemKey(final long itemId, final long categoryId, final int styleId) {
        return itemDescription(itemId, categoryId, styleId);
    }

    /** The name of the brand (item group) with that id, "" if none. */
    public final String getBrandName(final com.as.common.messages.DocumentOptions options, final long brandId) {
        com.as.common.messages.ItemGroup group = ClientDataCache.getInstance().getGroupsById().get(Long.valueOf(brandId));
        return group != null && group.getName() != null ? group.getName() : "";
    }

    /** An item's sort code (039 ItemComparator4): its group's name, its code and its type's name, blank parts left out. */
    public final String formatCode(final String itemCode, final long typeId, final long groupId) {
        String group = groupId > 0 ? getSubGroupName(groupId, false) : null;
        String type = typeId > 0 ? typeLabel(typeId, false) : null;
        return ((group == null ? "" : group + " ") + (itemCode == null ? "" : itemCode.trim()) + (type == null ? "" : " " + type)).trim();
    }

    /** The code of the type (matter) with that id, "" if none; detailFlag is not used. */
    public static String formatCode(final long categoryId, final boolean detailFlag) {
        com.as.common.ItemCategory category = ClientDataCache.getInstance().getLinesById().get(categoryId);
        return category != null && category.getCode() != null ? category.getCode() : "";
    }

    /** formatItemWithLabels with an amount as the category label (its plain text, "" if null). */
    public final String formatItemWithLabels(final int mode, final boolean detailFlag, final long itemId, final BigDecimal categoryLabel, final String styleLabel) {
        return formatItemWithLabels(mode, detailFlag, itemId, categoryLabel == null ? "" : categoryLabel.toPlainString(), styleLabel);
    }

    /** formatItemDetailed with an amount as the category text (its plain text, "" if null). */
    public final String formatItemDetailed(final int mode, final boolean detailFlag, final long itemId, final BigDecimal category,
        final String style, final BigDecimal amount, final String hsn) {
        return formatItemDetailed(mode, detailFlag, itemId, category == null ? "" : category.toPlainString(), style, amount, hsn);
    }

    /** Name of the item type (line) with this id; "" for an unknown id (028's packaging table). */
    public final String formatLong(final long typeId, final boolean blankIfUnknown) {
        com.as.common.ItemCategory type = ClientDataCache.getInstance().getLinesById().get(typeId);
        return type == null ? (blankIfUnknown ? "" : null) : type.getName();
    }

    /** Name of the item style with this id; "" for an unknown id (028's packaging table). */
    public final String formatLongText(final long styleId, final boolean blankIfUnknown) {
        com.as.common.ItemStyle style = ClientDataCache.getInstance().getStylesById().get(styleId);
        return style == null ? (blankIfUnknown ? "" : null) : style.getName();
    }

    /** A quantity text formatted for an item id (formatQuantity(itemId, qty)). */
    public final BigDecimal format(final Long itemId, final String qty) {
        return formatQuantity(itemId.longValue(), parseDecimal(qty));
    }

    /** The number of copies a page-count text asks for (journal print setting), 0 when empty or not a number. */
    public final int countPages(String pageCount) {
        try {
            return pageCount == null ? 0 : Integer.parseInt(pageCount.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The printed number of a document: the series prefix followed by the number (concatOrTrim). */
    public static String formatDocumentNo(final Object seriesId, final Object number) {
        return concatOrTrim(seriesId == null ? 0L : parseLong(seriesId.toString()), number == null ? 0L : parseLong(number.toString()));
    }

    /** An item's printed name: the name, then its variant and batch when set, joined by the separator (" " when none). */
    public final String formatItemName(final String name, final Object variant, final Object batch, final Object format, final Object separator) {
        String sep = separator == null || separator.toString().isEmpty() ? " " : separator.toString();
        StringBuilder sb = new StringBuilder(name == null ? "" : name);
        for (Object part : new Object[]{variant, batch}) {
            if (part != null && !part.toString().trim().isEmpty()) {
                sb.append(sep).append(part);
            }
        }
        return sb.toString();
    }

    /** The print time line of an invoice: its date, then its time when set (the time format is not read). */
    public final String formatPrintTime(final Object timeFormat, final java.util.Date date, final Object time) {
        String text = date == null ? "" : formatUtilDate(date);
        return time == null ? text : (text + " " + formatTime(time)).trim();
    }

    /** The name of the account a stock line comes from ("" for none or an unknown id). */
    public final String sourceName(final Object accountId, final boolean plain) {
        return accountName(accountId);
    }

    /** The name of the account a stock line goes to ("" for none or an unknown id). */
    public final String targetName(final Object accountId, final boolean plain) {
        return accountName(accountId);
    }

    private static String accountName(final Object accountId) {
        if (accountId == null) {
            return "";
        }
        com.as.common.messages.LedgerAccount account = ClientDataCache.getInstance().getLedgerAccountsById().get(parseLong(accountId.toString()));
        return account == null ? "" : account.getName();
    }

    /** True when the value is null or its text equals the given text. */
    public static boolean isEmptyOrEqual(final Object value, final String text) {
        return value == null || value.toString().equals(text);
    }

    /** The narration of a ledger line as printed ("" for none). */
    public final String formatNarration(final com.as.common.InvoiceLine line) {
        return line == null || line.getNarration() == null ? "" : line.getNarration();
    }

    /** A party's printed name with its detail text (partyLabelWithText; the group id is not read). */
    public final String getAccountDisplayName(final long accountId, final String detailText, final long groupId) {
        return partyLabelWithText(accountId, detailText);
    }

    /** An item's printed name with its type and style (itemDescription; the name format and options are not read). */
    public final String itemName(final Object format, final Object options, final long itemId, final long typeId, final long styleId) {
        return itemDescription(itemId, typeId, styleId);
    }

    /** A double amount as printed text (formatAmount of the amount, no label). */
    public final String formatAmount(final Double amount, final boolean dateformat) {
        return formatAmount(amount == null ? null : BigDecimal.valueOf(amount), dateformat, null);
    }

    /** A party's printed name with its detail text, with its pin code when asked (partyLabelDetailed). */
    public final String getAccountDisplayName(final long accountId, final String detailText, final boolean withPincodeOrMobile) {
        return partyLabelDetailed(accountId, detailText, withPincodeOrMobile, false);
    }

    /** A party's printed name followed by its agent's name in brackets (ageing by agent); the name alone without an agent. */
    public final String getAgentLedgerName(final long agentId, final long accountId) {
        String agent = agentId > 0 ? AddressFormatter.getAgentName(agentId, "") : "";
        return getLedgerName(accountId, null) + (agent == null || agent.isEmpty() ? "" : " [" + agent + "]");
    }

    /** A party's printed name with its print name as detail text (partyLabelWithText), then its agent's name in brackets as getAgentLedgerName adds it. */
    public final String formatPartyName(final long accountId, final String detailText, final long agentId) {
        String agent = agentId > 0 ? AddressFormatter.getAgentName(agentId, "") : "";
        return partyLabelWithText(accountId, detailText) + (agent == null || agent.isEmpty() ? "" : " [" + agent + "]");
    }

    /** The dispatch of a document: its mode (text) and its date (dd/MM/yyyy), blank parts left out. */
    public static String formatDispatch(final Object mode, final Object date) {
        String text = mode == null ? "" : mode.toString().trim();
        String day = date instanceof java.util.Date ? formatDate((java.util.Date) date) : date == null ? "" : date.toString().trim();
        return text.isEmpty() ? day : day.isEmpty() ? text : text + " " + day;
    }

    /** A party's printed name with a second account's name as its detail text (partyLabelWithText). */
    public final String formatPartyName(final long accountId, final long detailAccountId) {
        return partyLabelWithText(accountId, detailAccountId > 0 ? AddressFormatter.getAccountName(detailAccountId, null) : null);
    }

    /** An amount as it is, zero for null (= nonNullAmount; toBigDecimal of text parses it). */
    public static BigDecimal toBigDecimal(final BigDecimal amount) {
        return nonNullAmount(amount);
    }

    /** The narration of a stock line: item code, name and description, blank parts left out, joined by spaces. */
    public final String buildNarration(final Object itemCode, final Object itemName, final Object description) {
        StringBuilder sb = new StringBuilder();
        for (Object part : new Object[] {itemCode, itemName, description}) {
            if (part != null && !part.toString().trim().isEmpty()) {
                sb.append(sb.length() > 0 ? " " : "").append(part.toString().trim());
            }
        }
        return sb.toString();
    }

    /** The print date of a report: the given date, or today when none is given (formatUtilDate). */
    public final String formatPrintDate(final java.util.Date date) {
        return formatUtilDate(date == null ? new java.util.Date() : date);
    }

    /** An item's description with its type and style (itemDescription; the two display switches are not read). */
    public final String itemDescription(final long itemId, final long typeId, final long styleId, final boolean withType, final boolean withStyle) {
        return itemDescription(itemId, typeId, styleId);
    }

    /** The state of a ledger account: the name of its state id, else its state text ("" for an unknown account). */
    public static String getStateName(final long accountId) {
        com.as.common.messages.LedgerAccount a = ClientDataCache.getInstance().getLedgerAccountsById().get(accountId);
        if (a == null) {
            return "";
        }
        String text = a.getState() == null ? "" : a.getState();
        return a.getStateId() > 0 ? AddressFormatter.getStateName(a.getStateId(), text) : text;
    }

    /**
     * The name of a dismantled part by id, followed by the descriptions of its qualifier and
     * sub-qualifier where their ids are above 0 ("" for an unknown part).
     */
    public final String getPartName(final long partId, final long qualifierId, final long subQualifierId) {
        ClientDataCache cache = ClientDataCache.getInstance();
        com.as.common.messages.PartRecord part = cache.getParts().get(partId);
        String name = part == null || part.getName() == null ? "" : part.getName();
        com.as.common.PartQualifier qualifier = qualifierId > 0 ? cache.getPartQualifiers().get(qualifierId) : null;
        if (qualifier != null && qualifier.getDescription() != null) {
            name += " " + qualifier.getDescription();
        }
        com.as.common.PartSubQualifier subQualifier = subQualifierId > 0 ? cache.getPartSubQualifiers().get(subQualifierId) : null;
        if (subQualifier != null && subQualifier.getDescription() != null) {
            name += " " + subQualifier.getDescription();
        }
        return name;
    }

    /**
     * Picking slip description of a dismantled part: its name, then by description style the
     * qualifier (2), the sub-qualifier (4) or both (other styles); style 1 is the name alone.
     * Empty descriptions are left out.
     */
    public final String getPartDescription(final int style, final int options, final long partId, final Object qualifier, final Object subQualifier) {
        String text = getPartName(partId, 0L, 0L);
        boolean withQualifier = style != 1 && style != 4;
        boolean withSubQualifier = style != 1 && style != 2;
        if (withQualifier && qualifier != null && qualifier.toString().trim().length() > 0) {
            text += " " + qualifier.toString().trim();
        }
        if (withSubQualifier && subQualifier != null && subQualifier.toString().trim().length() > 0) {
            text += " " + subQualifier.toString().trim();
        }
        return text;
    }

    // ---- other names the 025 job work panels use ----

    /** = scaleText (quantity text at the unit's places). */
    public final BigDecimal parseScaled(final int places, final String text) {
        return scaleText(places, text);
    }

    /** = scaleText. */
    public final BigDecimal roundText(final int places, final String text) {
        return scaleText(places, text);
    }

    /** = scaleText. */
    public final BigDecimal parse(final int places, final String text) {
        return scaleText(places, text);
    }

    /** = isInDateRange (the working financial year). */
    public final boolean isInFinancialYear(final java.util.Date date) {
        return isInDateRange(date);
    }

    /** A count typed as text, as a whole number. */
    public final String formatCount(final String count) {
        return String.valueOf(parseSignedInt(count));
    }

    /** itemDisplayName with the type and style given by id. */
    public final String getItemDisplayName(final long itemId, final long typeId, final long styleId) {
        return itemDisplayName(itemId, typeLabel(typeId, false), styleLabel(styleId, false));
    }

    /** The value's amount, or the default text's when the value is null. */
    public static BigDecimal toDecimal(final Object value, final String defaultText) {
        return parseDecimal(value == null ? defaultText : value.toString());
    }

    /** = itemDisplayName (item by id with its type and style names). */
    public final String formatItemName(final long itemId, final String typeName, final String styleName) {
        return itemDisplayName(itemId, typeName, styleName);
    }

    // ---- the print formatter's names (036 InvoicePrinter2, 032 SaleInvoicePrinter: PrintFormatter) ----

    /** = toWords: the amount in words. */
    public static String amountInWords(final BigDecimal amount, final boolean currencyFirst, final Object currency) {
        return toWords(amount, currencyFirst, currency);
    }

    /** The rate text in the print setting's rate pattern (a DecimalFormat pattern); as it is without a pattern. */
    public static String formatRate(final String rateText, final String ratePattern) {
        if (ratePattern == null || ratePattern.trim().isEmpty() || rateText == null) {
            return rateText;
        }
        return new java.text.DecimalFormat(ratePattern.trim()).format(parseDecimal(rateText));
    }

    /** The name of the item group (sub group) with the id, with its alias after it when asked and set; null when unknown. */
    public static String getSubGroupName(final long groupId, final boolean withAlias) {
        com.as.common.messages.ItemGroup group = ClientDataCache.getInstance().getGroupsById().get(groupId);
        if (group == null) {
            return null;
        }
        return withAlias && group.getAlias() != null && !group.getAlias().trim().isEmpty() ? group.getName() + " " + group.getAlias().trim() : group.getName();
    }

    /** The name of the item with the id, with its alias after it when asked and set; null when unknown. */
    public static String getItemName(final long itemId, final boolean withAlias) {
        com.as.common.messages.Item item = ClientDataCache.getInstance().getItemsById().get(itemId);
        if (item == null) {
            return null;
        }
        return withAlias && item.getAlias() != null && !item.getAlias().trim().isEmpty() ? item.getName() + " " + item.getAlias().trim() : item.getName();
    }

    /** A printed description: the group name, then the sub group and item names that are given and not empty, space separated. */
    /** The names joined by the separator, in order, leaving out null and blank ones; "" for no names (036 InvoicePrinter: customer references). */
    public static String joinNames(final java.util.List<String> names, final String separator) {
        StringBuilder text = new StringBuilder();
        if (names != null) {
            for (String name : names) {
                if (name != null && !name.trim().isEmpty()) {
                    if (text.length() > 0) {
                        text.append(separator);
                    }
                    text.append(name.trim());
                }
            }
        }
        return text.toString();
    }

    public static String joinNames(final String groupName, final String subGroupName, final String itemName) {
        StringBuilder text = new StringBuilder(groupName == null ? "" : groupName.trim());
        for (String part : new String[] {subGroupName, itemName}) {
            if (part != null && !part.trim().isEmpty()) {
                text.append(text.length() > 0 ? " " : "").append(part.trim());
            }
        }
        return text.toString();
    }

    /** = formatQuantity: the quantity at the number of decimals. */
    public final String formatDecimal(final int places, final BigDecimal qty) {
        return formatQuantity(places, qty);
    }

    /** The key rows are merged under in a grouped print: group, sub group, item, remarks, rate and the two taxes' per-unit values. */
    public final String buildGroupKey(final long groupId, final long subGroupId, final long itemId, final String remarks,
            final BigDecimal rate, final BigDecimal perUnit1, final BigDecimal perUnit2) {
        return groupId + "#" + subGroupId + "#" + itemId + "#" + (remarks == null ? "" : remarks.trim()) + "#"
                + nonNullAmount(rate).stripTrailingZeros().toPlainString() + "#" + nonNullAmount(perUnit1).stripTrailingZeros().toPlainString()
                + "#" + nonNullAmount(perUnit2).stripTrailingZeros().toPlainString();
    }

    /** The printed label of a tax ledger: its print name, else its name; "" without one. */
    public final String getTaxLabel(final Object printSetting, final long ledgerId) {
        com.as.common.messages.LedgerAccount ledger = ledgerId > 0 ? ClientDataCache.getInstance().getLedgerAccountsById().get(ledgerId) : null;
        if (ledger == null) {
            return "";
        }
        return ledger.getPrintName() != null && !ledger.getPrintName().trim().isEmpty() ? ledger.getPrintName() : ledger.getName();
    }

    /** The billed name of an invoice: the party's name; the agent's when the invoice has no party. */
    public final String getPartyName(final long agentId, final long partyId) {
        return getLedgerName(partyId > 0 ? partyId : agentId, null);
    }

    /** = formatPartyName (004 SaleInvoiceTable: the party's name with its alias as detail text, then its agent). */
    public final String getPartyName(final long partyId, final String detailText, final long agentId) {
        return formatPartyName(partyId, detailText, agentId);
    }

    /** = getLedgerName(id, null). */
    public final String getLedgerName(final long ledgerId) {
        return getLedgerName(ledgerId, null);
    }

    /** = scaleText: the quantity text read at the number of decimals. */
    public final BigDecimal parseDecimal(final int places, final String text) {
        return scaleText(places, text);
    }

    /** The name of the unit of the item with that id, "" for an unknown item. */
    public static String getUnitName(final long itemId) {
        com.as.common.messages.Item item = ClientDataCache.getInstance().getItemsById().get(itemId);
        return item == null ? "" : ClientDataCache.getInstance().getUnitName(item.getUnitId());
    }

    /** The name of the job worker with that id, "" when unknown. */
    public final String getWorkerName(final long workerId) {
        java.util.Hashtable workers = ClientDataCache.getInstance().getWorkersById();
        Object worker = workers == null ? null : workers.get(Long.valueOf(workerId));
        return worker instanceof com.as.common.messages.Worker ? ((com.as.common.messages.Worker) worker).getName() : "";
    }

    /**
     * A production slip's item label: the item's name, then the type and style names given (blank
     * ones left out), space separated; the slip's label style and options are not read.
     */
    public final String buildItemLabel(final Object labelStyle, final Object labelOptions, final long itemId, final String typeName, final String styleName) {
        String name = getItemName(itemId, false);
        return joinNames(name == null ? "" : name, typeName, styleName);
    }

    /** The key slip lines of one item, type and style are merged under: "itemId#type#style". */
    public final String buildItemKey(final long itemId, final String typeName, final String styleName) {
        return itemId + "#" + (typeName == null ? "" : typeName.trim()) + "#" + (styleName == null ? "" : styleName.trim());
    }

    /** The notes printed on a production slip: the slip configuration's notes, then the party's own notes, one per line. */
    public final String getNotes(final com.as.common.messages.SlipConfig config, final long accountId) {
        com.as.common.messages.LedgerAccount party = accountId > 0 ? ClientDataCache.getInstance().getLedgerAccountsById().get(accountId) : null;
        StringBuilder text = new StringBuilder();
        for (Object note : new Object[]{config == null ? null : config.getNotes(), party == null ? null : party.getNotes()}) {
            if (note != null && !note.toString().trim().isEmpty()) {
                text.append(text.length() > 0 ? "\n" : "").append(note.toString().trim());
            }
        }
        return text.toString();
    }

    /** The agent's name, empty when none (004's cash book agent column; = AddressFormatter.getAgentName). */
    public static String getAgentName(Object agentId) {
        return AddressFormatter.getAgentName(agentId, "");
    }

    /** The name of the user of this id, empty when none (004's cash book operator column). */
    public static String getUserName(Object userId) {
        return userId instanceof Number ? ClientDataCache.getUserName2(((Number) userId).longValue()) : "";
    }

    /** toDecimal of any value ("0" when it reads as no number); the production module's form. */
    public static BigDecimal toDecimal(final Object value) {
        return toDecimal(value, "0");
    }

    /** The value as a decimal with this many places (half up). */
    public static BigDecimal toDecimal(final int scale, final Object value) {
        return toDecimal(value, "0").setScale(scale, java.math.RoundingMode.HALF_UP);
    }

    /** The key of an allocation line: cost, group and line ids joined by ":". */
    public static String buildKey(final long costId, final long groupId, final long lineId) {
        return costId + ":" + groupId + ":" + lineId;
    }

    /** Batch label of a production ledger row (005): lot no., from/to numbers and art no. as formatLot joins them. */
    public final String formatBatch(final Object lotNo, final Object fromNo, final Object toNo, final Object artNo) {
        return formatLot(lotNo == null ? null : lotNo.toString(), fromNo, toNo, artNo == null ? null : artNo.toString());
    }

    /** The size (second attribute) name of this id = getStyleName (005 ledger rows). */
    public static String getSizeName(final Object sizeId, final boolean detailFlag) {
        return sizeId == null ? "" : getStyleName(Long.parseLong(sizeId.toString()), detailFlag);
    }

    /** getItemName(item, type, style) with the style id as the row holds it (005 ledger rows; none = 0). */
    public final String getItemName(final long itemId, final long typeId, final Object styleId) {
        return getItemName(itemId, typeId, styleId == null ? 0L : Long.parseLong(styleId.toString()));
    }

    /** compareAmounts under the production reports' name. */
    public static int compareDecimals(final BigDecimal x, final BigDecimal y) {
        return compareAmounts(x, y);
    }

    /** The item's name with its type and style names (005 lot rows; 0 = none). */
    public final String formatItemName(final long itemId, final long typeId, final long styleId, final boolean showType, final boolean showStyle) {
        return getItemName(itemId, showType ? typeId : 0L, showStyle ? styleId : 0L);
    }

    /** The item's comment for the production lot rows; "" for none. */
    public static String getItemComment(final long itemId) {
        Object o = ClientDataCache.getInstance().getItemMap().get(itemId);
        if (o instanceof com.as.common.messages.Item && ((com.as.common.messages.Item) o).getComment() != null) {
            return ((com.as.common.messages.Item) o).getComment().toString();
        }
        return "";
    }

    /** The comment of the item with its type and style (the item's comment). */
    public static String getComment(final long itemId, final long typeId, final long styleId) {
        return getItemComment(itemId);
    }

    /** formatQuantity of a quantity the row holds as an object. */
    public final String formatQuantity(final long itemId, final Object quantity) {
        BigDecimal q = roundQuantity(itemId, toDecimal(quantity, "0"));
        return q == null ? "" : q.toPlainString();
    }

    /** roundQuantity of a quantity the row holds as an object. */
    public final BigDecimal roundQuantity(final long itemId, final Object qty) {
        return roundQuantity(itemId, toDecimal(qty, "0"));
    }

    /** The item's name with its type and style (ids as the rows hold them; none = 0). */
    public final String itemName(final long itemId, final Object typeId, final Object styleId) {
        return getItemName(itemId, typeId == null ? 0L : Long.parseLong(typeId.toString()), styleId);
    }

    /** formatLotNo without an art no. (005 UnclearStockReportTable). */
    public final String formatLotNo(final Object lotCode, final Object series, final Object number) {
        return formatLotNo(lotCode, series, number, null);
    }

    /** = percentOf: the balance as a percentage of the quantity in (005 UnclearStockReportTable "Bal %"). */
    public final BigDecimal balancePercent(final BigDecimal qtyIn, final BigDecimal balance) {
        return percentOf(qtyIn, balance);
    }

    /** = itemName with the item id as the row holds it (005 ConsolidateSupplyTable). */
    public final String resolveName(final Object itemId, final Object typeId, final Object styleId) {
        return itemName(itemId == null ? 0L : Long.parseLong(itemId.toString()), typeId, styleId);
    }

    /** The quantity rounded to the places of the item of this name (the item name list); as is for an unknown name. */
    public final BigDecimal roundForItem(final String itemName, final BigDecimal qty) {
        if (itemName != null) {
            for (Object item : ClientDataCache.getInstance().getItemMap().values()) {
                if (item instanceof com.as.common.messages.Item && itemName.trim().equals(((com.as.common.messages.Item) item).getName())) {
                    return roundQuantity(((com.as.common.messages.Item) item).getId(), qty);
                }
            }
        }
        return qty;
    }

    /** The item's name with the type and style names as the form shows them. */
    public final String itemTitle(final long itemId, final String typeName, final String styleName) {
        return formatItemName(itemId, typeName, styleName);
    }

    /** The lot no. and batch no. of a batch row ("lot / batch"). */
    public static String formatLotBatch(final Object lotNo, final long batchNo) {
        return (lotNo == null ? "" : lotNo.toString()) + " / " + batchNo;
    }

    /** A batch as an SMS line names it: lot name, lot no., batch no. and art no. (formatLot). */
    public final String formatBatchDescription(final Object lotName, final Object lotNo, final long batchNo, final String artNo) {
        return formatLot(lotName == null ? null : lotName.toString(), lotNo, batchNo, artNo);
    }

    /** The worker's mobile number (the phone of the worker). */
    public final String getMobileNumber(final com.as.common.messages.OrderSlipMessage worker) {
        return worker == null ? null : worker.getPhone();
    }

    /** A date the user may still change: within the financial year the client works in (none: not editable). */
    public final boolean isEditableDate(final Object date) {
        return date instanceof java.util.Date && isInDateRange((java.util.Date) date);
    }

    /** The item's name with its shade (type) and size (style) ids (005 batch materials). */
    public final String formatItemName(final long itemId, final long typeId, final long styleId) {
        return getItemName(itemId, typeId, styleId);
    }

    /** An amount of the company's currency (its code given; 005 job item relation): the amount as text (= format(amount)). */
    public final String format(final String currencyCode, final BigDecimal amount) {
        return format(amount);
    }

    /** = textEquals (004 Gstr2CompareReport's row status). */
    public static boolean equalsValue(final String a, final String b) {
        return textEquals(a, b);
    }

    /** The lot's description (= formatBatchDescription; 005 item in production). */
    public final String getLotDescription(final Object lotName, final Object lotNo, final Object batchNo, final Object artNo) {
        return formatBatchDescription(lotName, lotNo, batchNo == null ? 0L : Long.parseLong(batchNo.toString()), artNo == null ? null : artNo.toString());
    }

    /** The balance quantity at the item's unit (= amountForItemId; 005 item in production). */
    public final BigDecimal getBalanceQuantity(final long itemId, final BigDecimal qty) {
        return amountForItemId(itemId, qty);
    }

    /** The remarks of the item type (shade) of this id; "" when none (005 item in production). */
    public static String getTypeRemarks(final long typeId) {
        Object type = typeId > 0 ? ClientDataCache.getInstance().getLinesById().get(typeId) : null;
        return type instanceof com.as.common.ItemCategory && ((com.as.common.ItemCategory) type).getRemarks() != null
                ? ((com.as.common.ItemCategory) type).getRemarks() : "";
    }

    /** The remarks of the item style (size) of this id; "" when none (005 item in production). */
    public static String getStyleRemarks(final long styleId) {
        com.as.common.ItemStyle style = styleId > 0 ? ClientDataCache.getInstance().getStylesById().get(styleId) : null;
        return style != null && style.getRemarks() != null ? style.getRemarks() : "";
    }

    /** The part as a percentage of the whole (004 PurchaseOrderTableModel's "Fill %age": 75 of 100 gives 75); zero when the whole is zero or missing. */
    public final BigDecimal percentage(final BigDecimal part, final BigDecimal whole) {
        if (whole == null || whole.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return nonNullAmount(part).multiply(new BigDecimal(100)).divide(whole, 6, java.math.RoundingMode.HALF_UP);
    }

    /** A date whose entries may still be changed or deleted (= isInDateRange; 004 SaleInvoiceTable). */
    public final boolean isOpenDate(final java.util.Date date) {
        return isInDateRange(date);
    }

    /** = isInDateRange (004 DayBookController: deleting an entry of a cash account). */
    public final boolean isDateOpen(final java.util.Date date) {
        return isInDateRange(date);
    }

    /** = isInDateRange (004 DayBookController: deleting an entry of an account with its own lock). */
    public final boolean isAccountDateOpen(final java.util.Date date) {
        return isInDateRange(date);
    }

    /** = isInDateRange (004 PurchaseRegisterModel: modifying a purchase of this date). */
    public final boolean isDateEditable(final java.util.Date date) {
        return isInDateRange(date);
    }

    /** = matchesCode (004 MasterFormController: a group's nature as text against a nature code; 042's hasFlag callers were pointed at matchesCode). */
    public static boolean hasFlag(final String code, final long value) {
        return matchesCode(code, value);
    }

    /** = matchesCode (004 GstReverseChargeDialog: the account type as text against a type code). */
    public static boolean matches(final String code, final long value) {
        return matchesCode(code, value);
    }

    /** = formLabel (004 SaleInvoiceTable: the form name of a book). */
    public static String getFormName(final long formId) {
        return formLabel(formId);
    }

    /** = formatLocation (004 OrderReport: the order's latitude and longitude). */
    public static String formatCoordinates(final Object latitude, final Object longitude) {
        return formatLocation(latitude, longitude);
    }

    /** = showLocation of the coordinates held as numbers or text (004 OrderReport). */
    public final void showCoordinates(final Object latitude, final Object longitude) {
        showLocation(parseDecimal(String.valueOf(latitude)).doubleValue(), parseDecimal(String.valueOf(longitude)).doubleValue());
    }

    /** = partyDetails (004 PurchaseOrderTableModel: the supplier's alias, contact and mobile). */
    public static String getContactDetails(final long partyId) {
        return partyDetails(partyId);
    }

    /** = mobileNumbersFor (004 AccountListReport, SaleInvoiceTable: the party's SMS numbers). */
    public final Vector getMobileNumbers(final long partyId) {
        return mobileNumbersFor(partyId);
    }

    /** = validMobileNumbers (004 BillWiseReportModel). */
    public static Vector findMobileNumbers(final long partyId, final long categoryId) {
        return validMobileNumbers(partyId, categoryId);
    }

    /** = getLedgerName (004 SaleInvoiceTable: the party's name for a tracker). */
    public final String getLedgerDisplayName(final long accountId, final String detailText) {
        return getLedgerName(accountId, detailText);
    }

    /** = joinNumbers (004 DayBookController: the voucher number and its suffix). */
    public static String joinVoucherNo(final Object voucherNo, final Object suffix, final boolean slash) {
        return joinNumbers(voucherNo, suffix, slash);
    }

    /** = getUserName (004 OrderReport: the user who took the order). */
    public static String formatUserName(final Object userId) {
        return getUserName(userId);
    }

    /** = AppHelper.compareDates(second, first) (004 BulkModifyController). */
    public static int compareDates(final java.util.Date first, final java.util.Date second) {
        // negative where the second day comes before the first: its one caller refuses a receiving date
        // before the invoice date on < 0 ("Receiving Date is less than Invoice Date")
        return AppHelper.compareDates(second, first);
    }

    /** The days from the first date to the second as text (004 OrderReport: age of an order). */
    public static String formatDaysBetween(final java.util.Date from, final java.util.Date to) {
        return String.valueOf(daysBetween(from, to));
    }

    /** = formatDisplayDate (004 AppContext: the date of a logged sale voucher). */
    public final String IDateToThreadDisplayFormat(final java.util.Date date) {
        return formatDisplayDate(date);
    }

    /** = formatCodePair (004 ItemTypeStyleTableModel: the type and style after an item's name). */
    public final String getTypeStyleLabel(final long typeId, final long styleId) {
        return formatCodePair(typeId, styleId);
    }

    /** The code of the item of this id ("" when unknown; 004 ItemTypeStyleTableModel). */
    public static String getItemCode(final long itemId) {
        com.as.common.messages.Item item = ClientDataCache.getInstance().getItemsById().get(itemId);
        return item == null || item.getCode() == null ? "" : item.getCode();
    }

    /** = getTypeName (005 worker production report). */
    public static String getItemTypeName(final long typeId, final boolean detailFlag) {
        return getTypeName(typeId, detailFlag);
    }

    /** = getStyleName (005 worker production report). */
    public static String getItemStyleName(final long styleId, final boolean detailFlag) {
        return getStyleName(styleId, detailFlag);
    }

    /** = formatLotNo (005 BatchSlipPanel's lot column and prints: lot code, serial, sequence, art no.). */
    public final String getLotNo(final Object lotCode, final Object series, final Object number, final Object artNo) {
        return formatLotNo(lotCode, series, number, artNo);
    }

    /** = roundQuantity: the row's quantity at its item's unit precision (005 BatchSlipPanel). */
    public final BigDecimal getItemQty(final long itemId, final Object qty) {
        return roundQuantity(itemId, qty);
    }

    /** = formatDate (005 BatchSlipPanel's "Detail wise summary" line: the date before the order code). */
    public final String formatDateLabel(final java.util.Date date) {
        return formatDate(date);
    }

    /** = formatItemName: the item's name with its type and style as asked (005 BatchSlipPanel prints). */
    public final String getItemDisplayName(final long itemId, final long typeId, final long styleId, final boolean showType, final boolean showStyle) {
        return formatItemName(itemId, typeId, styleId, showType, showStyle);
    }

    /** = itemDisplayName: the item's name with the type and style names given (005 BatchSlipPanel batch lines and stickers). */
    public final String buildItemName(final long itemId, final String typeName, final String styleName) {
        return itemDisplayName(itemId, typeName, styleName);
    }

    /** The quantity rounded half-up to the unit's decimal places; as it is when there is no unit (005 BatchSlipPanel prints). */
    public final BigDecimal formatQuantity(final com.as.common.UnitRecord unit, final BigDecimal qty) {
        if (unit == null) {
            return nonNullAmount(qty);
        }
        return roundQuantity(unit.getDecimalPlaces(), qty);
    }

    /**
     * The name of an item of an item-attribute row (004 SUPPLIER_REPORT exceptions): the item held
     * under the row's item code (else under its id), followed by the attribute's value in brackets
     * when the attribute is held (AppCache2.getAttributesById, FlagRequest rows).
     */
    public final String getItemName(final Object itemId, final Object itemCode, final Object attributeId) {
        Object item = itemCode == null ? null : ClientDataCache.getInstance().getItemsByCode().get(itemCode.toString());
        if (item == null && itemId != null) {
            try {
                item = ClientDataCache.getInstance().getItemsById().get(Long.valueOf(itemId.toString().trim()));
            } catch (NumberFormatException e) {
                item = null;
            }
        }
        String name = item instanceof com.as.common.messages.Item ? ((com.as.common.messages.Item) item).getName()
                : (itemCode == null ? "" : itemCode.toString());
        Object attribute = attributeId == null ? null : AppCache2.getInstance().getAttributesById().get(attributeId);
        if (attribute instanceof com.as.common.messages.FlagRequest) {
            name = name + " (" + ((com.as.common.messages.FlagRequest) attribute).getValue() + ")";
        }
        return name;
    }

    /** isDateAllowed of a typed date (004 GstReverseChargeDialog's date field); text that is no date is not allowed. */
    public final boolean isDateAllowed(final String dateText) {
        java.util.Date date = com.as.common.utils.AppHelper.toDate(dateText);
        return date != null && isDateAllowed(date);
    }

    /** The id as it is, for rows that hold it as a number already (004 GstReverseChargeDialog's party id). */
    public static long toLong(final long value) {
        return value;
    }

    /** getAccountName without a detail text (004 GstReverseChargeDialog's narration). */
    public static String getAccountName(final long accountId) {
        return getAccountName(accountId, null);
    }

    /** The ledger's "@" (its location: latitude and longitude) as text; null when it has none (004 account list). */
    public static String formatAt(final Object latitude, final Object longitude) {
        if (latitude == null && longitude == null) {
            return null;
        }
        return formatLocation(latitude, longitude);
    }

    /** = showCoordinates: shows the ledger's location (004 account list's "@" column). */
    public final void openAt(final Object latitude, final Object longitude) {
        showCoordinates(latitude, longitude);
    }

    /** An amount as the company shows amounts (= formatAmount; the profile is the company's settings) (004 journal invoice report). */
    public final BigDecimal formatAmount(final com.as.common.messages.CompanyInfo profile, final BigDecimal amount) {
        return formatAmount(amount);
    }

    // ---- finance context (004 AppContext) members ----

    /** The number format of a DecimalFormat pattern (the client settings' decimal pattern); the default format without one. */
    public static java.text.DecimalFormat toFormat(final String pattern) {
        if (pattern == null || pattern.trim().isEmpty()) {
            return new java.text.DecimalFormat();
        }
        return new java.text.DecimalFormat(pattern.trim());
    }

    /**
     * The item of a "required stock not available" finance reply (66): item, type and style as
     * itemDescription shows them; the reply's style id comes as text (none or not a number = 0).
     */
    public final String describeItem(final long itemId, final long typeId, final Object styleId) {
        return itemDescription(itemId, typeId, numericId(styleId));
    }

    /** The same item description for a sale voucher's reply (66): item, type (as text) and style. */
    public final String getNameFromSpecifiedTable(final long itemId, final String typeId, final long styleId) {
        return itemDescription(itemId, numericId(typeId), styleId);
    }

    /** A voucher's printed number for the voucher log (= formatDocumentNo: the series prefix, then the number). */
    public final String formatVoucherNumber(final String series, final long number) {
        return formatDocumentNo(series, Long.valueOf(number));
    }

    private static long numericId(final Object id) {
        if (id instanceof Number) {
            return ((Number) id).longValue();
        }
        try {
            return id == null || id.toString().trim().isEmpty() ? 0L : Long.parseLong(id.toString().trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * The party name a voucher log line shows for the name text a voucher reply carries
     * (AppContext's sale reply, VoucherLog "Sale Voucher"): a text holding a ledger id is that
     * ledger's name; any other text is already the name and is shown trimmed ("" for none).
     */
    public final String resolveName(final String nameText) {
        if (nameText == null) {
            return "";
        }
        String text = nameText.trim();
        try {
            com.as.common.messages.LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(Long.valueOf(text));
            if (ledger != null && ledger.getName() != null) {
                return ledger.getName();
            }
        } catch (NumberFormatException e) {
            // not an id: the text is the name
        }
        return text;
    }

    /**
     * = getPartyName(partyId, detailText, agentId): 004 SaleReturnTable's row name (the party's name,
     * then its agent in brackets), the same call SaleInvoiceTable makes for its rows.
     */
    public final String computeBalance(final long partyId, final String detailText, final long agentId) {
        return getPartyName(partyId, detailText, agentId);
    }
    /**
     * A sticker's serial text (004 BarcodeStickerDialog, "INDICATOR" stickers): the parsed serial
     * number written at the width of the start number's text, with leading zeros as padLeftZeros
     * pads a bill number (start "0001" and serial 7 give "0007"; a longer serial is kept whole); the
     * serial as it is when no start number is set.
     */
    public static String formatNumber(final Object startNumber, final int serial) {
        String start = startNumber == null ? "" : String.valueOf(startNumber).trim();
        return padLeftZeros(start.length(), String.valueOf(serial));
    }

    /** A row's quantity in the item's decimals, as {@link #computeValue(long, Object)}. */
    public static BigDecimal scaleItemQuantity(final long itemId, final Object qty) { return ClientDataCache.getInstance().getMenuState().computeValue(itemId, qty); }

    /** As {@link #computeValue(long, Object)}; the row's third value changes nothing here. */
    public final BigDecimal computeValue(final long itemId, final Object qty, final Object rowValue) { return computeValue(itemId, qty); }

    /** {@link #compareAmounts(BigDecimal, BigDecimal)} of a reply value (AccountStatement's one call drops the result). */
    public static int compareAmountValues(final Object amount, final BigDecimal other) { return compareAmounts(amount instanceof BigDecimal ? (BigDecimal) amount : null, other); }

    /**
     * AccountStatement's narration suffix of a row, after its particulars (the Particulars column, a production voucher's
     * print key): as the first commit's 039 VoucherDataSource appends the formatter's suffix of the same statement row
     * (ReportFacade.getNarrationSuffix today): empty unless narrations are shown and the row has remarks, else " " + remarks.
     */
    public final String getNarrationSuffix(final com.as.common.TdsEntry entry) {
        if (!ClientDataCache.getInstance().getSettings().isShowNarration() || entry.getRemarks() == null || entry.getRemarks().trim().isEmpty()) {
            return "";
        }
        return " " + entry.getRemarks();
    }

    /** The account's name as {@link #getAccountDisplayName(long, String, long)} (AccountStatement's print's account name when the name format is above 9). */
    public final String getGroupAccountDisplayName(final long accountId, final String detailText, final Object groupId) {
        return getAccountDisplayName(accountId, detailText, groupId instanceof Number ? ((Number) groupId).longValue() : 0L);
    }
}
