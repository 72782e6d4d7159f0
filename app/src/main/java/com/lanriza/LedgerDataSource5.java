/*
 * Provides JasperReports rows from a Vector of VoucherEntry records for VoucherPrinter2. The
 * DocumentOptions decide how entry names are shown, and the parent's context resolves ledger
 * groups. next() advances the iterator, and getFieldValue reads the current entry.
 */
package com.lanriza;

import com.as.common.VoucherEntry;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.DocumentOptions;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class LedgerDataSource5 implements JRDataSource {

    private Iterator iterator;
    private VoucherEntry currentEntry;
    private DocumentOptions voucherContext;
    private VoucherPrinter2 parent;

    public final Object getFieldValue(JRField jRField) {
        String fieldName = jRField.getName();
        switch (fieldName) {
            case "name":
                // For form id 23 the name carries its detail in braces, e.g. "Rent { Shop }", or
                // just a trailing space when the detail is null; other forms show the bare name.
                if (voucherContext.getFormId() == 23) {
                    return (currentEntry.getName() + (currentEntry.getDetail() == null ? " " : " { " + currentEntry.getDetail() + " }"));
                } else {
                    return currentEntry.getName();
                }
            case "narration":
                return currentEntry.getNarration();
            case "led_group":
                long ledgerID = currentEntry.getLedgerId();
                LedgerAccount ledger;
                // The entry's ledger is fetched once, and its group id, when above zero, is
                // resolved to the group's name through getPrimaryItem.
                if ((ledger = parent.context.getAccount(ledgerID)).getGroupId() > 0) {
                    return parent.context.getPrimaryItem(ledger.getGroupId()).getName();
                } else {
                    return "";
                }
            case "amount":
                // The amount is returned as stored, with no number formatting.
                return currentEntry.getAmount();
            case "Cheque":
                return currentEntry.getCheque();
            case "chqDate":
                return currentEntry.getCheque();
            case "Invoice":
                return currentEntry.getInvoice();
        }
        return null;
    }

    public final boolean next() {
        if (iterator.hasNext()) {
            currentEntry = (VoucherEntry) iterator.next();
            return true;
        } else {
            return false;
        }
    }

    public LedgerDataSource5(VoucherPrinter2 parent, Vector accountwiseGroup, DocumentOptions options) {
        this.parent = parent;
        iterator = accountwiseGroup.listIterator();
        voucherContext = options;
    }
}
