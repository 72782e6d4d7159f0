package com.as.client.asui.common;

import java.math.BigDecimal;

import com.as.common.TaxLine;
import com.as.common.messages.JournalVoucher;

/**
 * Checks a voucher a window built before it is kept or sent: a known book, a date and at least
 * one line, each with a known ledger and an amount above zero. Shows what is wrong and answers
 * false.
 */
public final class VoucherValidator {

    private VoucherValidator() {
    }

    public static boolean validate(JournalVoucher voucher) {
        ClientDataCache cache = ClientDataCache.getInstance();
        if (voucher == null || cache.getLedgerAccountsById().get(voucher.getAccountId()) == null) {
            MessageDialogs.showError(cache.getFrame(), "Voucher account not defined.");
            return false;
        }
        if (voucher.getDate() == null) {
            MessageDialogs.showError(cache.getFrame(), "Voucher date not set.");
            return false;
        }
        if (voucher.getLines() == null || voucher.getLines().isEmpty()) {
            MessageDialogs.showError(cache.getFrame(), "Voucher has no entries.");
            return false;
        }
        for (TaxLine line : voucher.getLines()) {
            if (cache.getLedgerAccountsById().get(line.getLedgerId()) == null) {
                MessageDialogs.showError(cache.getFrame(), "Account of an entry not defined.");
                return false;
            }
            if (ValueFormatter.nonNullAmount(line.getAmount()).compareTo(BigDecimal.ZERO) <= 0) {
                MessageDialogs.showError(cache.getFrame(), "Zero amount entered.");
                return false;
            }
        }
        return true;
    }

    /** The same checks on a payment or receipt voucher (004 PaymentPanel): its paying ledger, date and rows (VoucherParty). */
    public static boolean isValid(com.as.common.messages.VoucherMessage voucher) {
        ClientDataCache cache = ClientDataCache.getInstance();
        if (voucher == null || cache.getLedgerAccountsById().get(voucher.getLedgerId()) == null) {
            MessageDialogs.showError(cache.getFrame(), "Voucher account not defined.");
            return false;
        }
        if (voucher.getDate() == null) {
            MessageDialogs.showError(cache.getFrame(), "Voucher date not set.");
            return false;
        }
        // a receipt (ReceiptVoucherPanel) sets its rows as entries and each row's ledger as accountId
        java.util.Vector rows = voucher.getItems() != null ? voucher.getItems() : voucher.getEntries();
        if (rows == null || rows.isEmpty()) {
            MessageDialogs.showError(cache.getFrame(), "Voucher has no entries.");
            return false;
        }
        for (Object item : rows) {
            com.as.common.VoucherParty party = (com.as.common.VoucherParty) item;
            if (cache.getLedgerAccountsById().get(party.getLedgerId() != null ? party.getLedgerId() : party.getAccountId()) == null) {
                MessageDialogs.showError(cache.getFrame(), "Account of an entry not defined.");
                return false;
            }
            if (ValueFormatter.nonNullAmount(party.getAmount()).compareTo(BigDecimal.ZERO) <= 0) {
                MessageDialogs.showError(cache.getFrame(), "Zero amount entered.");
                return false;
            }
        }
        return true;
    }

    /** = EditPermissions.canModify: the user may open the entry for modification (004 purchase register). */
    public static boolean canModify(Object entry) {
        return EditPermissions.canModify(entry);
    }

    /** = EditPermissions.canDelete: the user may delete the entry (004 purchase register). */
    public static boolean canDelete(Object entry) {
        return EditPermissions.canDelete(entry);
    }
}
