package com.as.client.asui.common;

import com.as.common.InvoiceEntry;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.SaleBill;

/**
 * Turns a sale bill into the invoice entry the reverse charge dialog lists (004
 * GstReverseChargeDialog): invoice number, party, amount, date, remarks and the party's GST number
 * and state code.
 */
public final class InvoiceConverter {

    private InvoiceConverter() {
    }

    /** The invoice entry of a sale bill (CREATE_REVERSE_CHARGE_SALE reply). */
    public static InvoiceEntry toEntry(SaleBill bill) {
        InvoiceEntry entry = new InvoiceEntry();
        entry.setInvoiceNo(bill.getInvoiceNo() == null ? null : bill.getInvoiceNo().toString());
        entry.setPartyId(bill.getLedgerId());
        entry.setPartyAccountId(bill.getLedgerId());
        entry.setAmount(bill.getAmount());
        if (bill.getDate() != null) {
            entry.setDate(new java.sql.Date(bill.getDate().getTime()));
        }
        entry.setDescription(bill.getRemarks());
        LedgerAccount party = bill.getPartyDetails();
        if (party == null) {
            party = ClientDataCache.getInstance().getLedgerAccountsById().get(bill.getLedgerId());
        }
        if (party != null) {
            if (party.getGstRegistration() != null) {
                entry.setPartyGstNo(party.getGstRegistration().getGstin());
                entry.setReferenceId(party.getGstRegistration().getGstin());
            }
            entry.setPartyStateCode(party.getStateCode());
        }
        return entry;
    }

    /**
     * A journal invoice row as the GST register lists it (004 JournalInvoiceReport sends the selected
     * rows with a GstRegisterRequest): a copy of the row, so the register does not change the journal's.
     */
    public static com.as.common.InvoiceRow toRegisterRow(com.as.common.InvoiceRow row) {
        return row == null ? null : ClientUtils.cloneObject(row);
    }
}
