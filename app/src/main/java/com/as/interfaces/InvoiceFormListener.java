package com.as.interfaces;

import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.LookupField;

/**
 * Invoice entry window: books, ledger list, submit state and table menu.
 */
public interface InvoiceFormListener {

    void setBookData(String key, LookupField book, LookupField tax1, LookupField tax2);

    void setLedgerList(String code, LookupField ledgerList);

    void setSubmitButton(boolean isEnabled);

    void setInfo();

    void initilizePopUpMenu(DataTablePanel table, boolean isMenuNeeded);

    String getRefrenceInvoice();
}
