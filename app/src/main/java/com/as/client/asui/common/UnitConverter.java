package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import com.as.common.Narration;
import com.as.common.VoucherParty;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PendingRequest;
import com.as.common.messages.VoucherMessage;

/**
 * The rules the finance voucher forms (004 PaymentPanel, ReceiptVoucherPanel) check an entry against:
 * cash or bank ledger, blocked ledgers and agents, the user's voucher amount limit and modify period,
 * cheque numbers, the party ledgers that carry bills. Where a rule is held elsewhere it is asked
 * there (TaxCalculator cash ledgers, BillCalculator blocked ledgers, AddressFormatter group names).
 * Not the unit and rate helpers of the sale forms (those are BillCalculator).
 */
public final class UnitConverter {

    private static UnitConverter instance;

    /** Account groups whose ledgers carry bills (sundry parties): the groups PaymentPanel treats as bill-linked. */
    private static final long[] PARTY_GROUPS = {7L, 11L, 70L, 82L};

    private UnitConverter() {
    }

    public static synchronized UnitConverter getInstance() {
        if (instance == null) {
            instance = new UnitConverter();
        }
        return instance;
    }

    /** One of the cash ledgers (its vouchers take no future date and no cheque). */
    public static boolean isCashLedger(long ledgerId) {
        return TaxCalculator.getInstance().isCashLedger(ledgerId);
    }

    /** = isCashLedger (ReceiptVoucherPanel). */
    public static boolean isCashAccount(long ledgerId) {
        return isCashLedger(ledgerId);
    }

    /** A blocked ledger may not be chosen. */
    public static boolean isLedgerBlocked(long ledgerId) {
        return BillCalculator.isLedgerBlocked(ledgerId);
    }

    /** = isLedgerBlocked (ReceiptVoucherPanel). */
    public static boolean isRestricted(long ledgerId) {
        return isLedgerBlocked(ledgerId);
    }

    /** A blocked or inactive agent is not offered in place of the account. */
    public static boolean isAgentIgnored(long agentId) {
        return BillCalculator.isAgentBlocked(agentId);
    }

    /** An agent that is not blocked (004 SaleReturnTable: rows of blocked agents are left out). */
    public static boolean isActiveAgent(long agentId) {
        return !isAgentIgnored(agentId);
    }

    /** = isAgentIgnored (ReceiptVoucherPanel). */
    public static boolean isDefaultAgent(long agentId) {
        return isAgentIgnored(agentId);
    }

    private static boolean isPartyGroup(long groupId) {
        for (long group : PARTY_GROUPS) {
            if (ValueFormatter.isInGroup(groupId, group)) {
                return true;
            }
        }
        return false;
    }

    /** The ledger's group name when it is a party ledger that carries bills, else null (no bill adjustment). */
    public static String getPartyType(LedgerAccount ledger) {
        if (ledger == null || !isPartyGroup(ledger.getGroupId())) {
            return null;
        }
        return AddressFormatter.getGroupName(ledger.getId(), "");
    }

    /** The ledger's group name (ReceiptVoucherPanel's rows). */
    public static String getGroupName(LedgerAccount ledger) {
        return ledger == null ? null : AddressFormatter.getGroupName(ledger.getId(), null);
    }

    /** The ledger of this name is a party ledger that carries bills. */
    public static boolean isPartyAccount(String ledgerName) {
        LedgerAccount ledger = ledgerName == null ? null : ClientDataCache.getInstance().getLedgerAccountsByName().get(ledgerName.trim());
        return getPartyType(ledger) != null;
    }

    /**
     * A row paid or received through a bank ledger needs a cheque number when the company keeps
     * cheque books; cash ledgers never do.
     */
    public static boolean isChequeMissing(VoucherParty party, LedgerAccount ledger, String voucherType) {
        if (ledger == null || isCashLedger(ledger.getId())) {
            return false;
        }
        if (!ClientDataCache.getInstance().getCompanyInfo().getSettings().isChequeBookRequired()) {
            return false;
        }
        return party.getChequeNo() == null || party.getChequeNo().trim().isEmpty();
    }

    /** An entry of this date may still be modified or deleted: type-A users always, others within their modify period. */
    public static boolean canDeleteOn(Date date) {
        ClientDataCache cache = ClientDataCache.getInstance();
        if ("A".equals(cache.getAccessLevel().trim())) {
            return true;
        }
        int days = cache.getUser().getModifyPeriodDays();
        Date day = date == null ? cache.getDate() : date;
        return days < 0 || ValueFormatter.daysBetween(day, cache.getDate()) <= days;
    }

    /** = canDeleteOn (ReceiptVoucherPanel). */
    public static boolean isEditableDate(Date date) {
        return canDeleteOn(date);
    }

    /** The flag a modified voucher is sent with: whether it may still be changed on that date (null: today). */
    public static boolean getModificationInfo(Date date) {
        return canDeleteOn(date);
    }

    /** = getModificationInfo (ReceiptVoucherPanel). */
    public static boolean getModifyDate(Date date) {
        return getModificationInfo(date);
    }

    private static BigDecimal amountLimit() {
        PendingRequest user = ClientDataCache.getInstance().getUser();
        return user == null ? null : user.getAmountLimit();
    }

    /** One row's amount over the user's voucher amount limit (when the user is restricted to it). */
    public static boolean isExcessAmount(LedgerAccount ledger, BigDecimal amount, boolean payment) {
        PendingRequest user = ClientDataCache.getInstance().getUser();
        BigDecimal limit = amountLimit();
        return user != null && user.isRestrictMaxVoucherAmt() && limit != null && limit.signum() > 0
                && ValueFormatter.nullToZero(amount).compareTo(limit) > 0;
    }

    /** = isExcessAmount (ReceiptVoucherPanel). */
    public static boolean isAmountRestricted(LedgerAccount ledger, BigDecimal amount, boolean payment) {
        return isExcessAmount(ledger, amount, payment);
    }

    private static BigDecimal total(Vector rows) {
        BigDecimal total = BigDecimal.ZERO;
        if (rows != null) {
            for (Object row : rows) {
                total = total.add(ValueFormatter.nullToZero(((VoucherParty) row).getAmount()));
            }
        }
        return total;
    }

    /** A new voucher's total over the user's voucher limit (when the user is restricted to it). */
    public static boolean exceedsCreateLimit(Vector rows) {
        PendingRequest user = ClientDataCache.getInstance().getUser();
        BigDecimal limit = amountLimit();
        return user != null && user.isRestrictMaxVoucher() && limit != null && limit.signum() > 0
                && total(rows).compareTo(limit) > 0;
    }

    /** = exceedsCreateLimit (ReceiptVoucherPanel). */
    public static boolean isVoucherRestricted(Vector rows) {
        return exceedsCreateLimit(rows);
    }

    /** A modified voucher raised by more than the user's voucher limit over the totals it was loaded with. */
    public static boolean exceedsModifyLimit(Vector rows, Map<Long, BigDecimal> loadedTotals) {
        PendingRequest user = ClientDataCache.getInstance().getUser();
        BigDecimal limit = amountLimit();
        if (user == null || !user.isRestrictMaxVoucher() || limit == null || limit.signum() <= 0) {
            return false;
        }
        BigDecimal loaded = BigDecimal.ZERO;
        if (loadedTotals != null) {
            for (BigDecimal amount : loadedTotals.values()) {
                loaded = loaded.add(ValueFormatter.nullToZero(amount).abs());
            }
        }
        return total(rows).subtract(loaded).compareTo(limit) > 0;
    }

    /** = exceedsModifyLimit (ReceiptVoucherPanel). */
    public static boolean isModifiedVoucherRestricted(Vector rows, HashMap<Long, BigDecimal> loadedTotals) {
        return exceedsModifyLimit(rows, loadedTotals);
    }

    /**
     * Narration suggestions of the given companies only (narration mode 2): a held narration whose
     * type names one of the ids. Plain texts are kept.
     */
    public static Vector filterNarrations(Vector companyIds, Vector narrations) {
        Vector filtered = new Vector();
        if (narrations == null) {
            return filtered;
        }
        for (Object n : narrations) {
            if (n instanceof Narration) {
                Narration narration = (Narration) n;
                for (Object id : companyIds) {
                    if (String.valueOf(id).equals(String.valueOf(narration.getType()))) {
                        filtered.add(narration.getText());
                        break;
                    }
                }
            } else if (n != null) {
                filtered.add(n);
            }
        }
        return filtered;
    }

    /**
     * The voucher forms keep the entries saved this session in their recent-entries table. No file
     * stores or offers a toggle for it (the local flag "RecentEntries" read here had no writer, so the table
     * never filled): on.
     */
    public static boolean isRecentEntriesEnabled() {
        return true;
    }

    /** Enter in the field moves on to the next field of the form. */
    public static void installKeyHandling(final JComponent field, boolean enterMovesFocus) {
        if (!enterMovesFocus) {
            return;
        }
        field.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    field.transferFocus();
                }
            }
        });
    }

    /**
     * Shows the voucher's rows and total for confirmation before it is sent (confirm-before-save);
     * Yes sends it without the limit check, as the finance module's request.
     */
    public static void previewVoucher(VoucherMessage voucher, Vector rows) {
        StringBuilder text = new StringBuilder();
        for (Object row : rows) {
            VoucherParty party = (VoucherParty) row;
            text.append(party.getAccountName()).append("    ").append(ValueFormatter.formatAmount(party.getAmount())).append('\n');
        }
        text.append("\nTotal    ").append(ValueFormatter.formatAmount(total(rows))).append("\n\nSave this voucher?");
        if (MessageDialogs.confirm(ClientDataCache.getInstance().getFrame(), text.toString(), "Confirm") == JOptionPane.YES_OPTION) {
            voucher.setCheckLimits(false);
            if (voucher.getModuleName() == null) {
                voucher.setModuleName("FIN");
            }
            ClientDataCache.getInstance().submitRequest(voucher);
        }
    }

    /** The user holds the voucher delete right (access level "A" always) (004 purchase register's delete items). */
    public boolean isDeleteAllowed() {
        ClientDataCache cache = ClientDataCache.getInstance();
        return "A".equals(cache.getAccessLevel().trim()) || cache.getUser().isVoucherDelete();
    }

    /**
     * One measure of a line's dimension ("Length", "Breadth" or "Height"): the named value of a map,
     * or the matching part of a "L x B x H" text; "" when the dimension holds none. With withName
     * the measure's name leads ("Length: 10").
     */
    public String formatDimension(String measure, Object dimension, boolean withName) {
        String value = "";
        if (dimension instanceof java.util.Map) {
            Object v = ((java.util.Map) dimension).get(measure);
            value = v == null ? "" : v.toString();
        } else if (dimension != null) {
            String[] parts = dimension.toString().split("[xX*]");
            int index = "Length".equalsIgnoreCase(measure) ? 0 : "Breadth".equalsIgnoreCase(measure) ? 1 : "Height".equalsIgnoreCase(measure) ? 2 : -1;
            if (index >= 0 && index < parts.length) {
                value = parts[index].trim();
            }
        }
        return withName ? measure + ": " + value : value;
    }

    /**
     * Fills a tax choice with the names of the company's tax rates (004 "Modify Tax-1/2"); with
     * withNone the list leads with "None" (no tax in that slot). The first argument tells the
     * slot (tax 1 or tax 2); both slots offer the same rates.
     */
    public void fillTaxes(LookupField field, boolean firstTax, boolean withNone) {
        java.util.ArrayList names = new java.util.ArrayList();
        if (withNone) {
            names.add("None");
        }
        for (Object o : ClientDataCache.getInstance().getTaxRateList()) {
            if (o instanceof com.as.common.TaxRate2 && ((com.as.common.TaxRate2) o).getName() != null) {
                names.add(((com.as.common.TaxRate2) o).getName());
            }
        }
        field.setItems(names);
    }

    /** = isDeleteAllowed (004 sale register: its "Delete Voucher" items are shown only with the delete right). */
    public boolean hasDeleteRight() {
        return isDeleteAllowed();
    }

    /** = isActiveAgent (004 sale register's "Modify Agent", as the sale return register's). */
    public boolean isAgentAllowed(long agentId) {
        return isActiveAgent(agentId);
    }

    // ---- rates of an item's variant (item, type, style) as 004 MasterFormController reads them ----

    /** The MRP (mrp) or the purchase rate of the item's variant (= BillCalculator.getMrp / getPurchaseRate). */
    public static BigDecimal computeRate(long itemId, long typeId, long styleId, boolean mrp) {
        return mrp ? BillCalculator.getMrp(itemId, typeId, styleId, true) : BillCalculator.getPurchaseRate(itemId, typeId, styleId);
    }

    /**
     * The item's rate line for the type and style (its batch, BillCalculator.findLine); when it has
     * none, a line of the ids with the item's rate, purchase rate and MRP.
     */
    public static com.as.common.RateLine convertRate(long itemId, long typeId, long styleId) {
        com.as.common.RateLine line = BillCalculator.findLine(itemId, typeId, styleId);
        if (line == null) {
            line = new com.as.common.RateLine();
            line.setItemId(itemId);
            line.setTypeId(typeId);
            line.setStyleId(styleId);
            line.setRate(BillCalculator.getRate(itemId, typeId, styleId, false));
            line.setPurchaseRate(BillCalculator.getPurchaseRate(itemId, typeId, styleId));
            line.setMrp(BillCalculator.getMrp(itemId, typeId, styleId, true));
        }
        return line;
    }

    /**
     * Lists the branches in a branch choice: the names of the branch rows the books' branch
     * ids point at (ClientDataCache.getProductInfoMap, by name; getBranchMap by id), sorted, "All"
     * first when asked (004 SalesBookDialog: a sale book may serve all branches, sent as branch 0).
     */
    public void fillBranchNames(LookupField field, boolean withAll) {
        java.util.ArrayList names = new java.util.ArrayList(ClientDataCache.getInstance().getProductInfoMap().keySet());
        java.util.Collections.sort(names);
        field.setItemList(withAll, names);
    }
    /** = BillCalculator.findRate: the variant's rate record (its batch), null if none. */
    public static com.as.common.messages.RateRecord findRate(long itemId, long typeId, long styleId) {
        return BillCalculator.findRate(itemId, typeId, styleId);
    }

    /** = BillCalculator.convert: the MRP shown for the typed purchase rate. */
    public BigDecimal formatRate(com.as.common.messages.RateRecord record, BigDecimal purchaseRate) {
        return BillCalculator.getInstance().convert(record, purchaseRate);
    }
    /** The ledger of the account a voucher form last chose (applyAccountDefaults); null when none is known. */
    private static LedgerAccount currentAccount;

    /**
     * 004 ReceiptVoucherPanel, once the receipt's account is chosen (after its agent, bill and
     * "Advance" steps): the voucher rules take that account's held ledger, with the defaults it
     * carries (agent, group, tax profile, exchange rate), as the current account. Neither this class
     * nor BillCalculator kept per-account state before, and no file shows another step here; no
     * member reads it yet.
     */
    public static void applyAccountDefaults(Long accountId) {
        currentAccount = accountId == null ? null
                : ClientDataCache.getInstance().getLedgerAccountsById().get(accountId);
    }
}
