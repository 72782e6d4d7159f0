/*
 * Prints a jobwork account statement by pairing each statement row with the ledger entry at the
 * same position and filling the jw_stac Jasper report. The constructor takes the ledger from the
 * request and builds the title from its period. print() pads the shorter list, builds one
 * StatementLine per pair and opens a report viewer, or shows a message when the account has no
 * data.
 */
package com.as.jobworkprint;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.LedgerItem;
import com.as.common.StatementLine;
import com.as.common.StatementRow;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Party;
import com.as.common.messages.StatementRequest;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;
import com.as.report.StatementDataSource;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class StatementPrinter {

    private RecordRegistry registry = RecordRegistry.getInstance();
    private StatementRequest statement;
    private LedgerAccount ledger;
    private ValueFormatter numberFormatter;
    private String title;

    public StatementPrinter(StatementRequest report) {
        this.statement = report;
        this.numberFormatter = this.registry.client.getAmountFormatter();
        this.ledger = this.statement.getLedger();
        this.title = ("Account detail for the period " + this.ledger.getFromDate() + " to " + this.ledger.getToDate());
    }

    public final void print() {
        // The ledger's party supplies the name and address, and its name also appears in the
        // no-data message.
        Party party = this.registry.getParty(this.ledger.getPartyId());
        try {
            Vector lines = new Vector();
            int linesize = this.ledger.getEntries().size();
            int reportsize = this.statement.getRows().size();
            // Bring both lists to the same length
            if (linesize > reportsize) {
                for (int i = 0; i < linesize - reportsize; i++) {
                    this.statement.getRows().add(new StatementRow());
                }
            } else {
                for (int i = 0; i < reportsize - linesize; i++) {
                    this.ledger.getEntries().add(new LedgerItem());
                }
            }
            // Read again after padding, once both lists have the same size.
            reportsize = this.statement.getRows().size();
            for (int i = 0; i < reportsize; i++) {
                StatementRow stmt = (StatementRow) this.statement.getRows().elementAt(i);
                LedgerItem item = (LedgerItem) this.ledger.getEntries().elementAt(i);
                StatementLine sline = new StatementLine();
                // Document details and the amount come from the statement row, with a null amount
                // shown as zero; balance, issued, received and date come from the ledger entry at
                // the same index.
                sline.setDescription(this.numberFormatter.getEntryDescription(stmt.getDocType(), stmt.getDocNo(), stmt.getDocDate()));
                sline.setAmount(ValueFormatter.nullToZero(stmt.getAmount()));
                sline.setLabel("Balance");
                sline.setBalance(this.numberFormatter.formatBalance(item.getBalance()));

                sline.setIssued(item.getIssued());
                sline.setReceived(item.getReceived());
                sline.setDate(item.getDate());
                lines.add(sline);
            }
            // Lines are empty only when both lists were empty, and then a message takes the place
            // of the report.
            if (lines.size() > 0) {
                StatementDataSource sds = new StatementDataSource(lines);
                ReportLoader rloader = new ReportLoader();
                JasperReport report = rloader.loadReport("/com/as/report/objects/jw_stac.rep");
                Map repParam = new HashMap();
                repParam.put("CompName", this.registry.client.getCompanyProfile().getName());
                repParam.put("CompAddress", this.registry.client.getCompanyProfile().getAddress());

                repParam.put("cid", new Long(this.registry.client.getCompanyProfile().getId()));
                repParam.put("RTitle", this.title);
                // opb is the ledger's opening balance and fdt the start of the period, both passed
                // as they are.
                repParam.put("opb", this.ledger.getOpeningBalance());
                repParam.put("name", party.getName());
                repParam.put("address", party.getAddress());
                repParam.put("fdt", this.ledger.getFromDate());
                JasperPrint jasperPrint = JasperFillManager.fillReport(report, repParam, sds);
                ReportViewer printframe = new ReportViewer(jasperPrint);
                printframe.setTitle("Jobwork Account");
                printframe.setVisible(true);
            } else {
                MessageDialogs.showMessage(this.registry.client.getMainFrame(), "There is no data for printing in " + party.getName() + " account.");
            }
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showMessage(null, e.getMessage());
        }
    }
}
