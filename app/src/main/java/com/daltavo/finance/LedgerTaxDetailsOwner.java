package com.daltavo.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TaxDetails;
import com.as.interfaces.TaxDetailsOwner;
import com.gst.common.messages.AccountDetails;

/**
 * The ledger list's selected ledger as the owner of the tax details dialog (AccountListReport
 * "Modify Tax Details": the dialog gets the report and reads the selection through
 * getSelectedDetails). As the head office dealer list (010 DealerReservoirReport.getAdminInfo /
 * getStateId), the dialog edits the selected ledger's TaxDetails, its account id filled from the
 * ledger id when it has none, and the ledger's state id. Null when nothing can be read.
 */
public final class LedgerTaxDetailsOwner implements TaxDetailsOwner {

    private final AccountListReport report;

    public LedgerTaxDetailsOwner(AccountListReport report) {
        this.report = report;
    }

    private LedgerAccount selectedLedger() {
        AccountDetails details = report.getSelectedDetails();
        return details == null ? null : ClientDataCache.getInstance().getLedgerAccountsById().get(Long.valueOf(details.getLedgerId()));
    }

    @Override
    public TaxDetails getAdminInfo() {
        LedgerAccount ledger = selectedLedger();
        if (ledger == null || ledger.getTaxDetails() == null) {
            return null;
        }
        if (ledger.getTaxDetails().getAccountId() == 0) {
            ledger.getTaxDetails().setAccountId(ledger.getId());
        }
        return ledger.getTaxDetails();
    }

    @Override
    public long getStateId() {
        LedgerAccount ledger = selectedLedger();
        return ledger == null ? 0L : ledger.getStateId();
    }
}
