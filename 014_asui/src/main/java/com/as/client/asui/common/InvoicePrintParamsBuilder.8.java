package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Responsible for building invoice print params.
 */
public class InvoicePrintParamsBuilder {
    private ClientDataCache context = null;
    private com.as.common.messages.Invoice invoice = null;
    private com.as.common.PrintConfig config;
    private BigDecimal grandTotal = BigDecimal.ZERO;
    private int countA = 0;
    private int countB = 0;
    private Hashtable<Long, com.as.common.IndexedRecord> recordsById = null;

    private BigDecimal subtotal = null;
    private BigDecimal balance = null;
    private Vector items;
    // Converts line quantities for printing
    NumberUtil calculator;

    private boolean isNett(com.as.common.InvoiceLine item) {
        com.as.common.messages.BillingItem lineItem;
        // Resolve the item for this line and check if its group name is "Nett"
        if ((lineItem = (com.as.common.messages.BillingItem) context.getItemsById().get(item.getItemId())) != null) {
            // Throws if the item's group id has no entry in getGroupsById3, since getName is
            // called on the lookup result without a null check.
            if (((com.as.common.messages.ItemGroup) context.getGroupsById3().get(lineItem.getGroupId())).getName().equals("Nett")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when the text does not match yyyy-MM-dd; a new SimpleDateFormat is made per
     * call because the class is not thread-safe.
     */
    private static Date parseDate(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return format.parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rebuilds items, resets countA, countB, balance and config, and picks the group print format
     * when b is true, else the general print format.
     */
    private void fillLinesWeb(com.as.common.messages.Invoice invoice, com.as.common.messages.PrintSettings c, boolean b) {
        this.countA = 0;
        this.countB = 0;
        this.items = new Vector(); // Vector of com.as.common.InvoiceLine print line objects
        int n2;
        if (b) {
            n2 = c.getGroupPrintFormat();
        } else {
            n2 = c.getPrintFormat();
        }
        this.balance = BigDecimal.ZERO;
        this.config = null;
        // Lines with the same item and rate are merged into one print line
        final Hashtable<String, com.as.common.InvoiceLine> hashtable = new Hashtable<String, com.as.common.InvoiceLine>();
        for (final com.as.common.InvoiceLine l : (Vector<com.as.common.InvoiceLine>) (Vector) invoice.getLines()) {
            final com.as.common.messages.BillingItem lineItem = (com.as.common.messages.BillingItem) this.context.getItemsById().get(l.getItemId());
            final com.as.common.EntryType entry = (com.as.common.EntryType) this.context.entriesById().get(l.getEntryTypeId());
            // The key joins the item id and the rate's string form, so rates equal in value but
            // different in scale, such as 10.0 and 10.00, give different keys and do not merge.
            final String s = l.getItemId() + "#" + l.getRate();
            com.as.common.InvoiceLine cl2;
            if ((cl2 = hashtable.get(s)) != null) {
                switch (n2) {
                    case 197:
                    case 206:
                    case 228:
                    case 229:
                    case 231:
                    case 235:
                    case 241:
                    case 259:
                        // The matter codes already on the line are split on "-" and passed to
                        // joinParts with the new code, so the line lists every matter merged into
                        // it.
                        cl2.setMatterCodes(com.as.common.utils.FileNames.joinParts(cl2.getMatterCodes().split("-"), NumberUtil.formatCode(l.getMatterId(), false), "-"));
                        break;
                    default:
                        // Strips every ")" from the existing description, not just the last, then
                        // re-closes it, so a ")" inside an item description or a formatted cell is
                        // lost on each merge.
                        cl2.setDescription(cl2.getDescription().replace(")", "") + ", " + this.formatCell(c, l.getItemId(), l.getMatterId(), l.getActivityId(), false) + "- " + this.calculator.convert(entry.getDecimals(), l.getDuration()) + ")");
                        break;
                }
                // Quantity comes from the line's duration and duration from its quantity, for both
                // new and merged lines; the two are swapped on purpose throughout the builders.
                cl2.setTotal(cl2.getTotal().add(AdcNumberFormatter.getDefault().setAmount(l.getTotal())));
                cl2.setQuantity(cl2.getQuantity().add(this.calculator.convert(entry.getDecimals(), l.getDuration())));
                cl2.setDuration(cl2.getDuration().add(this.calculator.convert(0, l.getQuantity())));
                cl2.setBilledTotal(cl2.getBilledTotal().add(AdcNumberFormatter.getDefault().setAmount(l.getTotal())));
                // grandTotal is never reset by the fill methods, so each call adds to the totals
                // of earlier calls on the same builder.
                this.grandTotal = this.grandTotal.add(AdcNumberFormatter.getDefault().setAmount(l.getTotal()));
            }
            else {
                final com.as.common.InvoiceLine cl3 = new com.as.common.InvoiceLine();
                switch (n2) {
                    case 197:
                    case 206:
                    case 228:
                    case 229:
                    case 231:
                    case 235:
                    case 241:
                    case 259:
                        cl3.setDescription(this.formatCell(c, l.getItemId(), 0L, 0L, false));
                        cl3.setTitle(lineItem.getDescription());
                        // cl3's matter id has not been set at this point (setMatterId comes
                        // later), so this check reads whatever a new InvoiceLine holds by default.
                        if (c.showsMatterName() && cl3.getMatterId() > 0L) {
                            final String c2;
                            if ((c2 = ((com.as.common.Matter) this.context.getLinesById().get(cl3.getMatterId())).getName()) != null && !c2.isEmpty()) {
                                cl3.setTitle(((cl3.getTitle() != null) ? cl3.getTitle() : "") + " " + c2);
                            }
                        }
                        cl3.setMatterCodes(NumberUtil.formatCode(l.getMatterId(), false).trim());
                        break;
                    default:
                        // When the item has no description the opening "  (" is left out, yet the
                        // closing ")" is still added, leaving that parenthesis unbalanced.
                        cl3.setDescription(((lineItem.getDescription() == null) ? "" : (lineItem.getDescription().trim() + "  (")) + this.formatCell(c, l.getItemId(), l.getMatterId(), l.getActivityId(), false) + "- " + this.calculator.convert(entry.getDecimals(), l.getDuration()) + ")");
                        break;
                }
                cl3.setTotal(AdcNumberFormatter.getDefault().setAmount(l.getTotal()));
                cl3.setQuantity(this.calculator.convert(entry.getDecimals(), l.getDuration()));
                cl3.setStatus(l.getStatus());
                cl3.setDuration(this.calculator.convert(0, l.getQuantity()));
                cl3.setBilledTotal(AdcNumberFormatter.getDefault().setAmount(l.getTotal()));
                cl3.setDiscount(BigDecimal.ZERO);
                cl3.setTax(BigDecimal.ZERO);
                cl3.setGroupName(((com.as.common.messages.ItemGroup) this.context.getGroupsById3().get(lineItem.getGroupId())).getName());
                cl3.setStandardRate(this.getRateAmount(invoice.getSectionId(), l.getItemId(), invoice.getRateBasis()));
                cl3.setItemId(l.getItemId());
                cl3.setMatterId(l.getMatterId());
                cl3.setActivityId(l.getActivityId());
                // Entry type 21 takes its unit name from the item; all other entry types take it
                // from the entry type.
                if (l.getEntryTypeId() == 21L) {
                    cl3.setUnitName(lineItem.getUnitName());
                }
                else {
                    cl3.setUnitName(entry.getUnitName());
                }
                cl3.setRate(AdcNumberFormatter.getDefault().setAmount(l.getRate()));
                cl3.setEntryTypeId(l.getEntryTypeId());
                cl3.setWorkDate(l.getWorkDate());
                cl3.setReference(l.getReference());
                cl3.setUser(l.getUserCode());
                if (c.showsFullUserName()) {
                    cl3.setUser(l.getFirstName() + " " + l.getLastName());
                }
                this.items.add(cl3);
                hashtable.put(s,  cl3);
                this.grandTotal = this.grandTotal.add(cl3.getTotal());
            }
        }
    }

    /**
     * Format 242 keys by item, 243 by matter and 244 by activity; only the first line per id whose
     * record has an old name is kept, and any other format yields no lines.
     */
    private void addActRates(com.as.common.messages.Invoice invoice, int n) {
        this.countA = 0;
        this.countB = 0;
        this.items = new Vector(); // Vector of com.as.common.InvoiceLine print line objects
        this.balance = BigDecimal.ZERO;
        this.config = null;
        // Keeps the first line per item, matter or activity whose record carries an old name
        final Hashtable hashtable = new Hashtable();
        for (com.as.common.InvoiceLine l : (Vector<com.as.common.InvoiceLine>) (Vector) invoice.getLines()) {
            switch (n) {
                case 242: {
                    com.as.common.messages.BillingItem lineItem;
                    if (!hashtable.containsKey(l.getItemId())
                            && (lineItem = (com.as.common.messages.BillingItem) this.context.getItemsById().get(l.getItemId())).getOldName() != null) {
                        l.setOldName(lineItem.getOldName());
                        hashtable.put(l.getItemId(), l);
                    }
                    break;
                }
                case 243: {
                    com.as.common.Matter line;
                    if (!hashtable.containsKey(l.getMatterId())
                            && (line = (com.as.common.Matter) this.context.getLinesById().get(l.getMatterId())).getOldName() != null) {
                        l.setOldName(line.getOldName());
                        hashtable.put(l.getMatterId(), l);
                    }
                    break;
                }
                case 244: {
                    com.as.common.Activity s;
                    if (!hashtable.containsKey(l.getActivityId())
                            && (s = (com.as.common.Activity) this.context.getGroupsById().get(l.getActivityId())).getOldName() != null) {
                        l.setOldName(s.getOldName());
                        hashtable.put(l.getActivityId(), l);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // Hashtable iteration order is not insertion order, so these lines come out in no fixed
        // order.
        for (final Map.Entry entry : (Set<Map.Entry>) hashtable.entrySet()) {
            final com.as.common.InvoiceLine l3 = (com.as.common.InvoiceLine) entry.getValue();
            this.items.add(l3);
        }
    }

    /**
     * Lines are merged only when adjacent, so the input order of invoice.getLines() decides the
     * grouping.
     */
    private void fillLinesByItem(com.as.common.messages.Invoice invoice, com.as.common.messages.PrintSettings c, boolean b) {
        this.countA = 0;
        this.countB = 0;
        this.items = new Vector(); // Vector of com.as.common.InvoiceLine print line objects
        int n;
        if (b) {
            n = c.getItemPrintFormat();
        } else {
            n = c.getPrintFormat();
        }
        BigDecimal bigDecimal = BigDecimal.ZERO;
        BigDecimal previousAmount = BigDecimal.ZERO;
        long previousItemId = 0L;
        this.balance = BigDecimal.ZERO;
        this.config = null;
        BigDecimal runningTotal = BigDecimal.ZERO;
        final Vector o = invoice.getLines();
        for (final com.as.common.InvoiceLine l : (Vector<com.as.common.InvoiceLine>) o) {
            final com.as.common.messages.BillingItem lineItem = (com.as.common.messages.BillingItem) this.context.getItemsById().get(l.getItemId());
            final com.as.common.EntryType entry = (com.as.common.EntryType) this.context.entriesById().get(l.getEntryTypeId());
            // An adjusted rate of zero counts as no adjustment and the plain rate is used; any
            // non-zero adjusted rate replaces it.
            final BigDecimal rate = (NumberUtil.compare(l.getAdjustedRate(), BigDecimal.ZERO) == 0) ? l.getRate() : l.getAdjustedRate();
            BigDecimal amount = AdcNumberFormatter.getDefault().setAmount(rate);
            // Format 45 bills the line rate times the rate from resolveRate, with null operands
            // treated as zero, so a null from resolveRate makes the amount zero.
            if (n == 45) {
                final BigDecimal product = NumberUtil.orZero(l.getRate()).multiply(NumberUtil.orZero(this.resolveRate(c)));
                amount = AdcNumberFormatter.getDefault().setAmount(product);
            } else if (n == 3 && c.usesSectionRates()) {
                BillCalculator.getInstance();
                amount = BillCalculator.computeAmount((com.as.common.messages.Section) this.context.getSectionsById().get(Long.valueOf(invoice.getSectionId())),
                        (com.as.common.messages.BillingItem) this.context.getItemsById().get(Long.valueOf(l.getItemId())));
            }
            // Consecutive lines with the same rate and amount are merged into the previous print line
            if (NumberUtil.compare(bigDecimal, l.getRate()) == 0 && NumberUtil.compare(previousAmount, amount) == 0 && NumberUtil.compare(amount, BigDecimal.ZERO) == 1
                    && (n != 157 && n != 216 && n != 218 && n != 211 || previousItemId == l.getItemId())) {
                final com.as.common.InvoiceLine cl2 = (com.as.common.InvoiceLine) this.items.lastElement();
                cl2.setDescription(cl2.getDescription().replace(")", "") + ", " + this.formatCell(c, l.getItemId(), l.getMatterId(), l.getActivityId(), false) + "- " + this.calculator.convert(entry.getDecimals(), l.getDuration()) + ")");
                cl2.setTotal(cl2.getTotal().add(AdcNumberFormatter.getDefault().setAmount(l.getTotal())));
                cl2.setQuantity(cl2.getQuantity().add(this.calculator.convert(entry.getDecimals(), l.getDuration())));
                cl2.setDuration(cl2.getDuration().add(this.calculator.convert(0, l.getQuantity())));
                cl2.setBilledTotal(cl2.getBilledTotal().add(AdcNumberFormatter.getDefault().setAmount(l.getTotal())));
                this.grandTotal = this.grandTotal.add(AdcNumberFormatter.getDefault().setAmount(l.getTotal()));
            }
            else {
                final com.as.common.InvoiceLine cl2 = new com.as.common.InvoiceLine();
                cl2.setDescription(((lineItem.getDescription() == null) ? "" : (lineItem.getDescription().trim() + "  (")) + this.formatCell(c, l.getItemId(), l.getMatterId(), l.getActivityId(), false) + "- " + this.calculator.convert(entry.getDecimals(), l.getDuration()) + ")");
                cl2.setTotal(AdcNumberFormatter.getDefault().setAmount(l.getTotal()));
                cl2.setQuantity(this.calculator.convert(entry.getDecimals(), l.getDuration()));
                cl2.setStatus(l.getStatus());
                cl2.setDuration(this.calculator.convert(0, l.getQuantity()));
                cl2.setBilledTotal(AdcNumberFormatter.getDefault().setAmount(l.getTotal()));
                cl2.setDiscount(BigDecimal.ZERO);
                cl2.setTax(BigDecimal.ZERO);
                cl2.setGroupName(((com.as.common.messages.ItemGroup) this.context.getGroupsById3().get(lineItem.getGroupId())).getName());
                // These formats keep the standard rate stored on the line; all others look it up
                // by section, item and rate basis.
                if (c.getPrintFormat() == 94 || n == 165 || c.getPrintFormat() == 178 || n == 232 || c.getPrintFormat() == 110) {
                    cl2.setStandardRate(l.getStandardRate());
                }
                else {
                    cl2.setStandardRate(this.getRateAmount(invoice.getSectionId(), l.getItemId(), invoice.getRateBasis()));
                }
                cl2.setItemId(l.getItemId());
                cl2.setMatterId(l.getMatterId());
                cl2.setActivityId(l.getActivityId());
                if (l.getEntryTypeId() == 21L) {
                    cl2.setUnitName(lineItem.getUnitName());
                }
                else {
                    cl2.setUnitName(entry.getUnitName());
                }
                cl2.setRate(AdcNumberFormatter.getDefault().setAmount(l.getRate()));
                cl2.setBillingRate(AdcNumberFormatter.getDefault().setAmount(amount));
                cl2.setEntryTypeId(l.getEntryTypeId());
                cl2.setWorkDate(l.getWorkDate());
                cl2.setReference(l.getReference());
                cl2.setUser(l.getUserCode());
                if (c.showsFullUserName()) {
                    cl2.setUser(l.getFirstName() + " " + l.getLastName());
                }
                this.items.add(cl2);
                this.grandTotal = this.grandTotal.add(cl2.getTotal());
            }
            // The previous values are stored after setAmount, while the next comparison uses the
            // raw rate, so a rate changed by setAmount can stop two equal lines from merging.
            bigDecimal = AdcNumberFormatter.getDefault().setAmount(l.getRate());
            previousAmount = AdcNumberFormatter.getDefault().setAmount(amount);
            previousItemId = l.getItemId();
        }
    }

    /**
     * The print format here is always the general one; b is not read. Unlike the other builders,
     * the user is set only when full names are shown, and no status is copied.
     */
    private void fillLinesByActivity(com.as.common.messages.Invoice invoice, com.as.common.messages.PrintSettings c, boolean b) {
        this.countA = 0;
        this.countB = 0;
        this.items = new Vector();
        int n = c.getPrintFormat();
        String s = null;
        this.balance = BigDecimal.ZERO;
        this.config = null;
        BigDecimal bigDecimal = BigDecimal.ZERO;
        for (final com.as.common.InvoiceLine l : (Vector<com.as.common.InvoiceLine>) (Vector) invoice.getLines()) {
            final com.as.common.messages.BillingItem lineItem = (com.as.common.messages.BillingItem) this.context.getItemsById().get(l.getItemId());
            final com.as.common.EntryType entry = (com.as.common.EntryType) this.context.entriesById().get(l.getEntryTypeId());
            final BigDecimal rate = (NumberUtil.compare(l.getAdjustedRate(), BigDecimal.ZERO) == 0) ? l.getRate() : l.getAdjustedRate();
            BigDecimal amount = AdcNumberFormatter.getDefault().setAmount(rate);
            if (n == 45) {
                final BigDecimal product = NumberUtil.orZero(l.getRate()).multiply(NumberUtil.orZero(this.resolveRate(c)));
                amount = AdcNumberFormatter.getDefault().setAmount(product);
            } else if (n == 3 && c.usesSectionRates()) {
                BillCalculator.getInstance();
                amount = BillCalculator.computeAmount((com.as.common.messages.Section) this.context.getSectionsById().get(Long.valueOf(invoice.getSectionId())),
                        (com.as.common.messages.BillingItem) this.context.getItemsById().get(Long.valueOf(l.getItemId())));
            }
            // Consecutive lines with the same amount, rate and item description are merged
            final String key = AdcNumberFormatter.getDefault().setAmount(amount) + "#" + l.getRate() + "#" + lineItem.getDescription();
            if (s != null && s.equalsIgnoreCase(key)) {
                final com.as.common.InvoiceLine cl2 = (com.as.common.InvoiceLine) this.items.lastElement();
                cl2.setDescription(cl2.getDescription().replace(")", "") + ", " + this.formatCell(c, l.getItemId(), l.getMatterId(), l.getActivityId(), false) + "- " + this.calculator.convert(entry.getDecimals(), l.getDuration()) + ")");
                cl2.setTotal(cl2.getTotal().add(AdcNumberFormatter.getDefault().setAmount(l.getTotal())));
                cl2.setQuantity(cl2.getQuantity().add(this.calculator.convert(entry.getDecimals(), l.getDuration())));
                cl2.setDuration(cl2.getDuration().add(this.calculator.convert(0, l.getQuantity())));
                cl2.setBilledTotal(cl2.getBilledTotal().add(AdcNumberFormatter.getDefault().setAmount(l.getTotal())));
                this.grandTotal = this.grandTotal.add(AdcNumberFormatter.getDefault().setAmount(l.getTotal()));
            }
            else {
                final com.as.common.InvoiceLine cl2 = new com.as.common.InvoiceLine();
                cl2.setDescription(((lineItem.getDescription() == null) ? "" : (lineItem.getDescription().trim() + "  (")) + this.formatCell(c, l.getItemId(), l.getMatterId(), l.getActivityId(), false) + "- " + this.calculator.convert(entry.getDecimals(), l.getDuration()) + ")");
                cl2.setTotal(AdcNumberFormatter.getDefault().setAmount(l.getTotal()));
                cl2.setQuantity(this.calculator.convert(entry.getDecimals(), l.getDuration()));
                cl2.setDuration(this.calculator.convert(0, l.getQuantity()));
                cl2.setBilledTotal(AdcNumberFormatter.getDefault().setAmount(l.getTotal()));
                cl2.setDiscount(BigDecimal.ZERO);
                cl2.setTax(BigDecimal.ZERO);
                cl2.setGroupName(((com.as.common.messages.ItemGroup) this.context.getGroupsById3().get(lineItem.getGroupId())).getName());
                // Same standard-rate rule as fillLinesByItem, with the condition inverted.
                if (c.getPrintFormat() != 94 && n != 165 && c.getPrintFormat() != 178 && n != 232 && c.getPrintFormat() != 110) {
                    cl2.setStandardRate(this.getRateAmount(invoice.getSectionId(), l.getItemId(), invoice.getRateBasis()));
                }
                else {
                    cl2.setStandardRate(l.getStandardRate());
                }
                cl2.setItemId(l.getItemId());
                cl2.setMatterId(l.getMatterId());
                cl2.setActivityId(l.getActivityId());
                if (l.getEntryTypeId() == 21L) {
                    cl2.setUnitName(lineItem.getUnitName());
                }
                else {
                    cl2.setUnitName(entry.getUnitName());
                }
                cl2.setRate(AdcNumberFormatter.getDefault().setAmount(l.getRate()));
                cl2.setBillingRate(AdcNumberFormatter.getDefault().setAmount(amount));
                cl2.setEntryTypeId(l.getEntryTypeId());
                cl2.setWorkDate(l.getWorkDate());
                cl2.setReference(l.getReference());
                if (c.showsFullUserName()) {
                    cl2.setUser(l.getFirstName() + " " + l.getLastName());
                }
                this.items.add(cl2);
                this.grandTotal = this.grandTotal.add(cl2.getTotal());
            }
            s = key;
        }
    }
}
