package com.as.dismantle;

import com.as.common.Branch;
import com.as.common.messages.PurchaseInvoice;
import com.as.common.messages.SaleInvoice;

/** Puts the branch the invoice is saved under (the ledger's branch, else branch 0) on the invoice. */
public final class DocumentSaver {

    private DocumentSaver() {
    }

    public static SaleInvoice applySaleBranch(SaleInvoice invoice, Branch branch) {
        invoice.setBranchId(branch == null ? 0L : branch.getId());
        return invoice;
    }

    public static PurchaseInvoice applyPurchaseBranch(PurchaseInvoice invoice, Branch branch) {
        invoice.setBranchId(branch == null ? 0L : branch.getId());
        return invoice;
    }
}
