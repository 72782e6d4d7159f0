package com.as.client.asui.common;

import java.math.BigDecimal;
import java.util.Vector;

import com.as.common.TaxLine;
import com.as.common.messages.JournalVoucher;
import com.as.common.messages.LedgerAccount;

/**
 * Builds the vouchers a window sends on its own (the card settlement's receipts): one TaxLine per
 * party posting and the JournalVoucher of a book that carries them.
 */
public final class VoucherFactory {

    private VoucherFactory() {
    }

    /**
     * A line posting the amount to the party against a bill: side "C" credits the party (a
     * receipt), the against type ("S" = sale) and the bill number name the bill it settles, the
     * card details and approval id stay with the line.
     */
    public static TaxLine createLine(long partyId, BigDecimal amount, Object billDate, String againstType, Object billNo,
            String cardDetails, String approvalId, String side) {
        TaxLine line = new TaxLine();
        line.setLedgerId(partyId);
        line.setPartyId(partyId);
        line.setAmount(ValueFormatter.nonNullAmount(amount).abs());
        line.setDebit("D".equals(side));
        line.setDrCr(side);
        line.setSide(side);
        line.setType(againstType);
        line.setReference(billNo == null ? "" : billNo.toString());
        line.setEntryDate(billDate);
        line.setCardDetails(cardDetails);
        line.setApprovalId(approvalId);
        line.setNote("");
        return line;
    }

    /**
     * A voucher of the book (account) on the date with the lines; transaction type "R" is a
     * receipt, "P" a payment. A book in the cash group (12) makes a cash voucher "C", any other a
     * bank voucher "B".
     */
    public static JournalVoucher createVoucher(long bookId, java.util.Date date, String transactionType, Vector lines) {
        JournalVoucher voucher = new JournalVoucher();
        voucher.setAccountId(bookId);
        voucher.setLedgerId(bookId);
        LedgerAccount book = ClientDataCache.getInstance().getLedgerAccountsById().get(bookId);
        voucher.setVoucherType(book != null && ValueFormatter.hasMatchingCode(book.getGroupId(), 12L) ? "C" : "B");
        voucher.setDate(ClientUtils.asSqlDate(date));
        voucher.setTransactionType(transactionType);
        voucher.setLines(lines);
        voucher.setDraft(true);
        return voucher;
    }
}
