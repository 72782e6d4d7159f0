package com.as.client.asui.common;

import com.as.common.TaxException;
import com.as.common.TaxRate2;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The choice lists of 004 ActionDialog under the name it calls them by: account groups, tax rates,
 * currencies, name prefixes, a tax type's VAT exceptions, the suppliers' group. The lists come from
 * the company's masters as ClientDataCache / AppCache2 hold them.
 */
public final class LookupData {

    private static final LookupData instance = new LookupData();

    private LookupData() {
    }

    public static LookupData getInstance() {
        return instance;
    }

    /** The names of the company's account groups (= AppCache2.getGroupNames). */
    public ArrayList getLedgerGroups() {
        return AppCache2.getInstance().getGroupNames();
    }

    /** The names of the tax rates, in the tax master's order. */
    public ArrayList getTaxNames() {
        ArrayList names = new ArrayList();
        for (Object o : ClientDataCache.getInstance().getTaxRateList()) {
            names.add(((TaxRate2) o).getName());
        }
        return names;
    }

    /** The ISO currency codes an account may be kept in, sorted (CurrencyCatalog). */
    public ArrayList getCurrencies() {
        ArrayList codes = new ArrayList(CurrencyCatalog.getInstance().getCurrencies().keySet());
        Collections.sort(codes);
        return codes;
    }

    /** The code of a name prefix ("M/s" 1 ... "CA" 7, else 0; = DropdownOptions.getTitleCode). */
    public int getPrefixId(String prefix) {
        return DropdownOptions.getTitleCode(prefix == null ? "" : prefix.trim());
    }

    /** The field lists the VAT exceptions of the tax type (an exception of type 0 belongs to every type). */
    public void loadVatExceptions(LookupField field, long taxTypeId) {
        ArrayList names = new ArrayList();
        for (Object o : ClientDataCache.getInstance().getTaxExceptions()) {
            TaxException exception = (TaxException) o;
            if (exception.getTaxTypeId() == 0L || exception.getTaxTypeId() == taxTypeId) {
                names.add(exception.getName());
            }
        }
        field.setItems(names);
    }

    /** The ledger group of the suppliers (the session's supplier group). */
    public long getSupplierGroupId() {
        return ClientDataCache.getInstance().getSessionInfo().getSupplierGroup();
    }
}
