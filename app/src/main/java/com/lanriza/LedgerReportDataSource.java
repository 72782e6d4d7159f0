/*
 * Supplies ledger account rows to a JasperReports fill. The constructor stores an iterator over
 * the entries and the report type, next advances currentEntry, and getFieldValue switches on the
 * field name. The type changes how "name" and "description" are built. Several fields parse
 * amounts out of text-valued account properties through the owner's session formatter.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.TaxCalculator;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.LedgerAccount;
import com.as.common.utils.StringUtils;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Report data source over ledger account entries
 */
public final class LedgerReportDataSource implements JRDataSource {
    private Iterator entries;
    private LedgerAccount currentEntry;
    /**
     * Used only to reach the session formatter through its context field.
     */
    private FinanceReportPrinter2 owner;
    /**
     * The same number that chose the layout in createPrint.
     */
    private int reportType;

    public final Object getFieldValue(JRField jrField) {

        switch (jrField.getName()) {
            case "name": {
                // For type 10, a non-null note is appended in braces; for example, name "Ram" with
                // note "due" gives "Ram { due }".
                return this.currentEntry.getName() + ((this.reportType == 10) ? (this.currentEntry.getNote() != null ? " { " + this.currentEntry.getNote() + " }" : "") : "");
            }
            case "description": {
                LedgerAccount ae = this.currentEntry;
                // report types 2, 4 and 8 add the mobile number and city to the description
                String text = StringUtils.toText((this.reportType == 4 || this.reportType == 2 || this.reportType == 8) ? ((ae.getDescription()==null?"":ae.getDescription())+(ae.getContactInfo().getMobileNo() == null ? "" : " M : " + ae.getContactInfo().getMobileNo()) + (ae.getCity() == null ? "" : " " + ae.getCity())).trim() : ae.getDescription());
                TaxCalculator.getInstance();
                // Party details for the account id are appended to the description for every
                // report type.
                return text + ValueFormatter.partyDetails(ae.getId());
            }
            case "debit": {
                BigDecimal val = this.currentEntry.getDebit();
                return AdcNumberFormatter.getDefault().setAmount(val);
            }
            case "credit": {
                BigDecimal val = this.currentEntry.getCredit();
                return AdcNumberFormatter.getDefault().setAmount(val);
            }
            case "GroupName": {
                return this.currentEntry.getGroupName();
            }
            case "group_id": {
                return this.currentEntry.getGroupId();
            }
            case "amt": {

                // For city-wise reports, oldName holds the formatted amount set by
                // showCityWiseReport, which is parsed back into an amount here.
                return owner.context.session.getFormatter().parseAmount(this.currentEntry.getOldName());

            }
            case "mobile": {
                return this.currentEntry.getContactInfo().getMobileNo();

            }
            case "city": {
                return this.currentEntry.getCity();
            }
            case "rec_Dt": {
                return owner.context.session.getFormatter().formatShortDate(this.currentEntry.getReceiptDate());
            }
            case "opening": {
                BigDecimal val = this.currentEntry.getOpening();
                return AdcNumberFormatter.getDefault().setAmount(val);
            }
            case "balance": {
                BigDecimal val = this.currentEntry.getBalance();
                return AdcNumberFormatter.getDefault().setAmount(val);
            }
            case "address": {
                return this.currentEntry.getAddress();
            }
            case "cash": {
                // The "cash", "bank" and "comBal" fields likewise parse amounts out of text
                // properties: failMessage, flagMessage and userName.
                return this.owner.context.session.getFormatter().parseAmount(this.currentEntry.getFailMessage());
            }
            case "bank": {
                return this.owner.context.session.getFormatter().parseAmount(this.currentEntry.getFlagMessage());
            }
            case "saleperson": {
                return this.currentEntry.getMsg_key();
            }
            case "comBal": {
                return this.owner.context.session.getFormatter().parseAmount(this.currentEntry.getUserName());
            }
            default: {
                // Any field name not listed gets null.
                return null;
            }
        }
    }

    /**
     * get next entry from the datasource
     *
     * @return
     */
    public final boolean next() {
        if (this.entries.hasNext()) {
            this.currentEntry = (LedgerAccount) this.entries.next();
            return true;
        }
        return false;
    }

    /**
     * class constructor
     *
     * @param owner
     * @param entries
     * @param reportType
     */
    public LedgerReportDataSource(FinanceReportPrinter2 owner, Vector entries, int reportType) {
        this.owner = owner;
        this.reportType = reportType;
        // The iterator is taken now, so rows follow the vector's order, which showCityWiseReport
        // sets by city.
        this.entries = entries.listIterator();
    }
}
