/*
 * Feeds ledger accounts to a Jasper report, one record per account. next() advances an iterator
 * over the vector it was given and caches the account with the parameter map the owning printer
 * builds for it. getFieldValue answers from that cached state. In mode 2, or when the owner's
 * report name is "barcode_25_50", it reads the parameter map; otherwise it reads the account. Both
 * cached values start null, so next() must succeed before any field is read.
 */
package com.lanriza;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.LedgerAccount;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class AddressDataSource implements JRDataSource {

    private Iterator iterator = null;
    private LedgerAccount current = null;
    private HashMap parameters = null;
    private AddressSlipPrinter owner = null;

    public AddressDataSource(AddressSlipPrinter owner, Vector slips) {
        this.owner = owner;
        this.parameters = null;
        this.current = null;
        this.iterator = slips.listIterator();
    }

    @Override
    public final Object getFieldValue(JRField jrField) {
        // In this branch the field name is a key into the map from buildParameters, so a field
        // with no matching key yields null.
        if (owner.getMode() == 2 || (owner.reportName != null && owner.reportName.equals("barcode_25_50"))) {
            return this.parameters.get(jrField.getName());
        }
        switch (jrField.getName()) {
            case "name":
                return owner.isPlainAddress() ? current.getName() : ValueFormatter.partyTitleByKey(current.getName());
            case "address":
                if (owner.isPlainAddress()) {
                    return AppCache2.getInstance().buildAddress(current.getAccountId(), false);
                } else {
                    return owner.appContext.getNameById(current.getAccountId(), false);
                }
            case "contact":
                // Falls back to the account's phone only when the contact's mobile is null; an
                // empty mobile string is still returned as is.
                return current.getContact().getMobile() == null ? current.getPhone() : current.getContact().getMobile();
            case "mobile":
                return current.getContact().getMobile();
            case "Gstin":
                return current.getTaxRegistration().getGstin();
            default:
                return null;
        }
    }

    @Override
    public final boolean next() {
        if (iterator.hasNext()) {
            this.current = (LedgerAccount) iterator.next();
            this.parameters = owner.buildParameters(current);
            return true;
        }
        return false;
    }
}
