/*
 * Supplies the rows of an ageing report to a JasperReports fill, one finance entry per row. The
 * fill calls next() to move through the entry vector and then calls getFieldValue for each field.
 * getFieldValue finds the account of the current entry through the owning report's ReportFacade
 * and reads the report type and agent id from the owner's request. The owner's request therefore
 * has to be set before filling. Fields can only be read after next() has returned true, because
 * the current entry is unset until then.
 */
package com.lanriza;

import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AddressFormatter;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.FinanceEntry;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class AgeingDataSource implements JRDataSource {

    /**
     * Gives access to the facade (context) and to the request being printed; both are read on
     * every field lookup.
     */
    private AgeingReport owner;

    public AgeingDataSource (AgeingReport owner, Vector entries) {
        this.owner = owner;
        iterator = entries.iterator();
    }

    public final Object getFieldValue (JRField jRField) {
        Object value = null;
        String fieldName = jRField.getName().trim();

        // For the two agent-wise report types, the name comes from the agent ledger lookup. That
        // lookup uses the request's agent id when it is positive and otherwise the agent recorded
        // on the entry's party; other report types use the plain ledger name.
        if (fieldName.equals("ledger")) {
            if (owner.context.getParty(this.currentEntry.getAccountId()) != null) {

                if (owner.request.getReportType().trim().equals("dtAgeingV") || owner.request.getReportType().trim().equals("dtAgeingProv")) {
                    value = owner.context.session.getAmountFormatter().getAgentLedgerName((owner.request.getAgentId() > 0) ? owner.request.getAgentId() : owner.context.getParty(this.currentEntry.getAccountId()).getAgentId(), this.currentEntry.getAccountId());
                } else {

                    value = owner.context.session.getAmountFormatter().getLedgerName(this.currentEntry.getAccountId(), (String) null);
                }

            } else {
                // Accounts unknown to the facade print as four spaces rather than an empty value.
                value = "    ";
            }

        } else if (fieldName.equals("agent")) {
            // A positive agent id on the request names that one agent on every row. Otherwise each
            // row shows the agent linked to its own party, or an empty string when the party is
            // missing or has an agent id of 0 or less.
            if (owner.request.getAgentId() > 0) {
                value = (owner.context.getParty(owner.request.getAgentId()) != null) ? owner.context.getParty(owner.request.getAgentId()).getName() : "";
            } else {
                try {
                    if (owner.context.getParty(this.currentEntry.getAccountId()) != null) {
                        if (owner.context.getParty(this.currentEntry.getAccountId()).getAgentId() > 0) {
                            value = owner.context.getParty(owner.context.getParty(this.currentEntry.getAccountId()).getAgentId()).getName();
                        } else {
                            value = "";
                        }
                    } else {
                        value = "";
                    }
                } catch (Exception ex) {
                    // A failed lookup is only logged to standard output, and the field stays null.
                    System.out.println("Agent not Found for" + this.currentEntry.getAccountId());
                }
            }

        } else if (fieldName.equals("Amount")) {
            BigDecimal balance = this.currentEntry.getAmount();
            value = AdcNumberFormatter.getDefault().setAmount(balance);
        } else if (fieldName.equals("days")) {
            value = this.currentEntry.getColumnName();
        } else if (fieldName.equals("c_bal")) {
            if (owner.context.getParty(this.currentEntry.getAccountId()) != null) {
                value = owner.context.getParty(this.currentEntry.getAccountId()).getCurrentBalance();
            } else {
                value = BigDecimal.ZERO;
            }

        } else if (fieldName.equals("city")) {

            long accountId = this.currentEntry.getAccountId();
            // The city is read from the client data cache's account map rather than the facade,
            // and is empty when the account id has no entry there.
            LedgerAccount a = com.as.client.asui.common.ClientDataCache.getInstance().getAccountMap().get(accountId);
            if (a != null) {
                AddressFormatter.getInstance();
                value = AddressFormatter.getInstance().formatCity(a.getContact().getCityCode(), a.getCity());

            } else {
                value = "";
            }

        } else if (fieldName.equals("mobile")) {
            if (owner.context.getParty(this.currentEntry.getAccountId()) != null) {
                value = owner.context.getParty(this.currentEntry.getAccountId()).getContact().getMobile();
            } else {
                value = "";
            }

        } else if (fieldName.equals("desc")) {
            if (owner.context.getParty(this.currentEntry.getAccountId()) != null) {
                value = owner.context.getParty(this.currentEntry.getAccountId()).getDescription();
            } else {
                value = "";
            }
        }
        // Field names not matched above yield null.
        return value;
    }

    public final boolean next() {

        boolean next = false;

        // Returns false once the entries run out, which ends the fill; the last entry stays as the
        // current one.
        if (this.iterator.hasNext()) {

            this.currentEntry = iterator.next();
            next = true;
        }
        return next;
    }

    private Iterator<FinanceEntry> iterator;
    /**
     * Set by next() and read by every getFieldValue call until the following next().
     */
    private FinanceEntry currentEntry;

}
