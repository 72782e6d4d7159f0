package com.daltavo.finance;

import com.as.client.asui.common.ModuleHandler;
import com.as.finance.BankDialog;

import java.util.Vector;

/**
 * The bank window opened by the OPEN_BANK_DETAIL reply (an employee's ledger, from the payroll
 * master): a BankDialog for the ledger, listing the banks the reply carries.
 */
public class BankDetailDialog extends BankDialog {

    public BankDetailDialog(ModuleHandler context) {
        super(context);
    }

    /** The ledger whose banks are shown (setOwnerId). */
    public void setLedgerId(Long ledgerId) {
        setOwnerId(ledgerId == null ? 0L : ledgerId.longValue());
    }

    /** Lists the reply's banks (BankDetail rows). */
    public void setData(Vector banks) {
        setRows(banks);
    }
}
