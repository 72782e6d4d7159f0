package com.as.client.asui.common;

import com.as.common.SaleLine;
import com.as.common.messages.Fee;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PurchaseLine;
import com.as.common.messages.TaxLedgerPair;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * Ledger account checks of the voucher forms (ImportBankStatementDialog).
 */
public final class LedgerHelper {

    private static LedgerHelper instance;

    public static synchronized LedgerHelper getInstance() {
        if (instance == null) {
            instance = new LedgerHelper();
        }
        return instance;
    }

    /** The account type of the ledger (e.g. "L" ledger, "S"), carried on the voucher entry. */
    public static String getLedgerType(LedgerAccount ledger) {
        return ledger == null ? null : ledger.getAccountType();
    }

    /** True for a ledger the user may not post to (BillCalculator.isRestrictedLedger). */
    public static boolean isRestricted(long ledgerId) {
        return BillCalculator.isRestrictedLedger(ledgerId);
    }

    // ---- the agency sale voucher's two lines (012 AgencySalePanel): tax fields, tax amounts,
    // round-off and the sale-person list

    /** Gives a tax field the names of the taxes (first: Tax-1 list, else Tax-2). */
    public void fillTaxLedgers(LookupField field, boolean first, boolean all) {
        BillCalculator.loadTaxTypes(field, first, all);
    }

    /** Tax-1 and Tax-2 of the account's tax row for the item, null when it has none. */
    public TaxLedgerPair findTaxLedgers(LedgerAccount account, Item item, long typeId, long styleId, int mode) {
        Fee fee = BillCalculator.findCachedMessage(account, item, typeId, styleId, mode);
        return fee == null ? null : new TaxLedgerPair(fee.getTax1Id(), fee.getTax2Id());
    }

    /** The name of the tax with this id. */
    public String getLedgerName(Object taxId) {
        return BillCalculator.getTaxName(taxId);
    }

    /** Taxable amount, Tax-1 (on the amount), Tax-2 (on the amount with Tax-1) and total of a sale line. */
    public void calculate(SaleLine line, long schemeId) {
        BigDecimal taxable = line.getAmount() == null ? BigDecimal.ZERO : line.getAmount();
        BigDecimal tax1 = BillCalculator.computeTax(taxable, line.getQuantity(), getLedgerName(line.getTax1LedgerId()), false, BigDecimal.ZERO);
        BigDecimal tax2 = BillCalculator.computeSecondTax(taxable, tax1, line.getQuantity(), getLedgerName(line.getTax2LedgerId()), null);
        line.setTaxableAmount(taxable);
        line.setTax1Amount(tax1);
        line.setTax2Amount(tax2);
        line.setTotal(taxable.add(tax1).add(tax2));
    }

    /** The same for a purchase line, its discount taken off the amount first. */
    public void calculate(PurchaseLine line) {
        BigDecimal taxable = (line.getAmount() == null ? BigDecimal.ZERO : line.getAmount())
                .subtract(line.getDiscount() == null ? BigDecimal.ZERO : line.getDiscount());
        BigDecimal quantity = line.getQuantity();
        BigDecimal tax1 = BillCalculator.computeTax(taxable, quantity, getLedgerName(line.getTax1LedgerId()), false, BigDecimal.ZERO);
        BigDecimal tax2 = BillCalculator.computeSecondTax(taxable, tax1, quantity, getLedgerName(line.getTax2LedgerId()), null);
        line.setTaxableAmount(taxable);
        line.setTax1Amount(tax1);
        line.setTax2Amount(tax2);
        line.setTotal(taxable.add(tax1).add(tax2));
    }

    /** Round-off of a sale total to the company's round-off step. */
    public BigDecimal saleRoundOff(BigDecimal total) {
        return BillCalculator.getRoundOff(total == null ? BigDecimal.ZERO : total);
    }

    /** Round-off of a purchase total to the company's round-off step. */
    public BigDecimal purchaseRoundOff(BigDecimal total) {
        return BillCalculator.getRoundOff(total == null ? BigDecimal.ZERO : total);
    }

    /** The names of both lists (sale persons, agents) in one list, each name once. */
    public Vector mergeLedgers(Vector first, Vector second) {
        Vector names = new Vector();
        for (Vector list : new Vector[]{first, second}) {
            if (list != null) {
                for (Object o : list) {
                    String name = o instanceof LedgerAccount ? ((LedgerAccount) o).getName()
                            : o instanceof com.as.common.messages.Employee ? ((com.as.common.messages.Employee) o).getName() : String.valueOf(o);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                }
            }
        }
        return names;
    }

    /** The voucher title after a sale in the book: the company name and the book's last invoice. */
    public String getLastInvoiceAmount(Object lastInvoiceNo, long bookId) {
        String title = ClientDataCache.getInstance().getCompanyInfo().getCompanyName() + " - Sale Voucher";
        return lastInvoiceNo == null ? title : title + "  (Last Invoice- " + ValueFormatter.formatDocumentNo(bookId, lastInvoiceNo) + ")";
    }

    /** The agency quantity of a book is counted in whole packs: the field is rewritten as a whole number. */
    public void applyBookFormat(String bookName, javax.swing.JTextField quantityField) {
        com.as.interfaces.utilities.FieldFormatter.formatWholeNumber(quantityField, false);
    }
}
