/*
 * Turns grouped ledger entries into a filled Jasper ledger-book report and opens it in a report
 * viewer. The constructor sorts each inner group by party name and keeps a copy of the outer
 * vector. The date, type and sorted setters are meant to be called before one of the two show
 * methods. Both show methods walk every group, drop entries without a positive party id, rewrite
 * each entry's particulars and debit/credit text in place, and collect the rest in
 * filteredEntries. showLedgerBook fills and shows the report on the calling thread, while
 * showLedgerBookAnnexure can re-sort by a group-name key and fills through fillPrint on a worker
 * thread.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.LedgerEntry2;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import org.openide.util.Exceptions;

public final class LedgerBookReport {

    /**
     * Package-visible so LedgerNameComparator can reach it for party lookups; it also supplies
     * session settings, company details and voucher type codes.
     */
    ReportFacade appContext = ReportFacade.getInstance();
    /**
     * Outer vector of groups, each an inner vector of LedgerEntry2 objects; set once by the
     * constructor.
     */
    private Vector entries;
    /**
     * Rebuilt from scratch at the start of each show method, so only the latest call's entries are
     * reported.
     */
    private Vector filteredEntries;
    private Date fromDate;
    private Date toDate;
    /**
     * Read only by showLedgerBook; the value SOA_CONF selects the confirmation template and adds
     * the pan parameter.
     */
    private String reportType;
    /**
     * Read only by showLedgerBookAnnexure and unboxed there, so setSorted needs a non-null value
     * before that call.
     */
    private Boolean sorted;

    public LedgerBookReport(Vector<Vector> ledgerEntries) {

        for (int i = 0; i < ledgerEntries.size(); i++) {

            // Sorts the caller's inner vectors in place by party name; Vector.clone below copies
            // only the outer vector, so the inner vectors stay shared with the caller.
            Collections.sort(ledgerEntries.elementAt(i), new LedgerNameComparator(this));
        }

        entries = (Vector) ledgerEntries.clone();

    }

    /**
     * Fills and shows the report on the calling thread. When an entry fails, the exception is
     * printed and that entry is left out; when loading or filling the report fails, it is printed
     * and no viewer appears.
     */
    public void showLedgerBook() {

        filteredEntries = new Vector();

        for (int i = 0; i < entries.size(); i++) {

            Vector tempEntries = (Vector) entries.elementAt(i);

            for (int j = 0; j < tempEntries.size(); j++) {

                try {

                    LedgerEntry2 entry = (LedgerEntry2) tempEntries.elementAt(j);
                    // Entries with a party id of zero or less never reach the report.
                    if (entry.getPartyId() > 0) {


                        // With a null voucher type the particulars stay as they were, but the
                        // amounts are still formatted and the entry is kept.
                        if (entry.getVoucherType() != null) {

                            // The return-flag tests come before the plain S/F test; otherwise an S
                            // entry with return flag 1 would get the type-code prefix instead.
                            // Example: return flag 1 and voucher no 12 give particulars from
                            // formatTwoPartLabel("PRet - 12", suffix, false) and type name "Purch
                            // Ret".
                            if ((entry.getReturnFlag() == 1) && entry.getVoucherType().startsWith("S")) {

                                entry.setParticulars(ValueFormatter.formatTwoPartLabel("PRet - " + entry.getVoucherNo(), entry.getVoucherSuffix(), false));
                                entry.setTypeName("Purch Ret");

                            } else if (entry.getReturnFlag() == 1 && entry.getVoucherType().startsWith("I")) {
                                entry.setParticulars(ValueFormatter.formatTwoPartLabel("SRet - " + entry.getVoucherNo(), entry.getVoucherSuffix(), false));

                            } else if (entry.getVoucherType().startsWith("S") || entry.getVoucherType().startsWith("F")) {
                                // The prefix is the code appContext maps from the entry's type id,
                                // joined straight to the voucher number with no separator.
                                entry.setParticulars(ValueFormatter.formatTwoPartLabel(appContext.getCode(entry.getTypeId()) + entry.getVoucherNo(), entry.getVoucherSuffix(), false));

                            } else if (entry.getReturnFlag() == 0 && entry.getVoucherType().startsWith("I")) {
                                // Here the label prefix is added outside formatTwoPartLabel, so
                                // only the number and suffix are formatted together.
                                entry.setParticulars(("P Inv - " + (ValueFormatter.formatTwoPartLabel(entry.getVoucherNo(), entry.getVoucherSuffix(), false))));

                            } else if (entry.getVoucherType().startsWith("G")) {
                                entry.setParticulars(("J Inv - " + (ValueFormatter.formatTwoPartLabel(entry.getVoucherNo(), entry.getVoucherSuffix(), false))));
                            } else {
                                entry.setParticulars(entry.getVoucherType() + " - " + entry.getReferenceNo());
                            }
                        }

                        BigDecimal amount = entry.getDebit();
                        // Debit and credit amounts become display text through the default number
                        // formatter before the entry goes to the data source.
                        entry.setDebitText(AdcNumberFormatter.getDefault().setAmount(amount));

                        amount = entry.getCredit();
                        entry.setCreditText(AdcNumberFormatter.getDefault().setAmount(amount));

                        // Added last, so an exception anywhere above leaves the entry out.
                        filteredEntries.add(entry);
                    }


                } catch (Exception e) {

                    e.printStackTrace();
                }


            }


        }



        try {

            // fromDate goes to the data source as well as to the fdt parameter.
            VoucherDataSource dataSource = new VoucherDataSource(filteredEntries, null, this.appContext.session.getSettings().getCurrency(), this.fromDate);

            JasperReport jr = null;

            // SOA_CONF picks the confirmation template only in page-wise mode; without page-wise
            // ledgers reportType does not affect the template choice.
            if (this.appContext.session.getSettings().isPageWiseLedger()) {

                if ((reportType != null) && reportType.equals("SOA_CONF")) {
                    jr = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/stac_master_confirmation.rep"));
                } else {
                    jr = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/Ledger_book_page.rep"));
                }
            } else {
                jr = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/Ledger_book.rep"));
            }

            HashMap h = new HashMap();

            h.put("compname", appContext.session.getCompany().getName());

            h.put("CompAddress", appContext.session.getCompany().getAddress());
            h.put("fdt", appContext.session.getAmountFormatter().formatDate(this.fromDate));
            h.put("tdt", appContext.session.getAmountFormatter().formatDate(this.toDate));
            if ((reportType != null) && reportType.equals("SOA_CONF")) {

                // A null PAN is passed to the report as an empty string.
                h.put("pan", appContext.session.getCompany().getTaxDetails().getPan() == null ? "" : appContext.session.getCompany().getTaxDetails().getPan());
            }

            JasperPrint jrP = JasperFillManager.fillReport(jr, h, dataSource);

            ReportViewer mp = new ReportViewer(appContext.accountExists("R"), appContext.codeExists("R"), jrP);
            mp.setTitle("Ledger Book");
            mp.setVisible(true);

        } catch (Exception ex) {

            ex.printStackTrace();
        }


    }

    /**
     * Same entry preparation as showLedgerBook, plus an optional sort by group name; the fill runs
     * on a separate thread while a progress indicator is shown.
     */
    public void showLedgerBookAnnexure() {

        com.as.interfaces.ProgressIndicator bp;

        bp = com.as.interfaces.ProgressIndicator.create(appContext.session.getMainFrame(), true);

        // create may return null, so every use of the indicator is guarded.
        if (bp != null) {
            bp.start();
        }

        filteredEntries = new Vector();

        for (int i = 0; i < entries.size(); i++) {

            Vector tempEntries = (Vector) entries.elementAt(i);

            for (int j = 0; j < tempEntries.size(); j++) {

                try {

                    LedgerEntry2 entry = (LedgerEntry2) tempEntries.elementAt(j);
                    if (entry.getPartyId() > 0) {


                        if (entry.getVoucherType() != null) {

                            if ((entry.getReturnFlag() == 1) && entry.getVoucherType().startsWith("S")) {
                                entry.setParticulars(ValueFormatter.formatTwoPartLabel("PRet - " + entry.getVoucherNo(), entry.getVoucherSuffix(), false));
                                entry.setTypeName("Purch Ret");

                            } else if (entry.getReturnFlag() == 1 && entry.getVoucherType().startsWith("I")) {

                                entry.setParticulars(ValueFormatter.formatTwoPartLabel("SRet - " + entry.getVoucherNo(), entry.getVoucherSuffix(), false));

                            } else if (entry.getVoucherType().startsWith("S") || entry.getVoucherType().startsWith("F")) {

                                entry.setParticulars(ValueFormatter.formatTwoPartLabel(appContext.getCode(entry.getTypeId()) + entry.getVoucherNo(), entry.getVoucherSuffix(), false));

                            } else if (entry.getReturnFlag() == 0 && entry.getVoucherType().startsWith("I")) {
                                entry.setParticulars(("P Inv - " + (ValueFormatter.formatTwoPartLabel(entry.getVoucherNo(), entry.getVoucherSuffix(), false))));

                            } else if (entry.getVoucherType().startsWith("G")) {
                                entry.setParticulars(("J Inv - " + (ValueFormatter.formatTwoPartLabel(entry.getVoucherNo(), entry.getVoucherSuffix(), false))));
                            } else {
                                entry.setParticulars(entry.getVoucherType() + " - " + entry.getReferenceNo());
                            }
                        }

                        if (sorted) {

                            AddressFormatter.getInstance();
                            // The sort key is the party's group name passed through
                            // AddressFormatter.format; a failing party lookup is caught below and
                            // drops the entry.
                            entry.setSortKey(AddressFormatter.format(appContext.getParty(entry.getPartyId()).getGroupName(), null));

                        }
                        BigDecimal amount = entry.getDebit();
                        entry.setDebitText(AdcNumberFormatter.getDefault().setAmount(amount));

                        amount = entry.getCredit();
                        entry.setCreditText(AdcNumberFormatter.getDefault().setAmount(amount));

                        filteredEntries.add(entry);
                    }


                } catch (Exception e) {

                    e.printStackTrace();
                }


            }


        }

        // Final copy so the worker thread's lambda can capture the indicator.
        final com.as.interfaces.ProgressIndicator lbp = bp;
        if (sorted) {
            // Orders the whole filtered list by trimmed sort key, merging entries across groups;
            // Collections.sort is stable, so entries with equal keys keep their earlier group and
            // party-name order.
            Collections.sort(filteredEntries, (t, w) -> ((LedgerEntry2) t).getSortKey().trim().compareTo(((LedgerEntry2) w).getSortKey().trim()));

        }

        // The report is filled off the event thread; the progress indicator is stopped on it afterwards
        Thread t = new Thread(() -> {

            try {
            // Reads the filteredEntries field that this call has just rebuilt.
            JasperPrint reportToPrint = fillPrint(filteredEntries);

            // A null print from a failed fill shows nothing; otherwise the viewer is built on the
            // event thread.
            if (reportToPrint != null) SwingUtilities.invokeLater(() -> {
            ReportViewer mp = new ReportViewer(appContext.accountExists("R"), appContext.codeExists("R"), reportToPrint, true, "Ledger Book : Annexure");

            mp.setTitle("Ledger Book");
            mp.setVisible(true);
            });

            } finally {
            // Placed in finally so the indicator stops even when filling throws.
            if (lbp != null) {
                SwingUtilities.invokeLater(() -> lbp.stop());
            }
            }
        });

        t.start();
    }

    /**
     * Loads the page-wise or plain ledger template according to the settings, never the
     * confirmation template, and fills it with vls; returns null when filling throws JRException.
     */
    private JasperPrint fillPrint(Vector vls) {

        VoucherDataSource dataSource = new VoucherDataSource(vls, null, this.appContext.session.getSettings().getCurrency(), this.fromDate);

        JasperPrint jrP = null;

        JasperReport jr = null;

        if (this.appContext.session.getSettings().isPageWiseLedger()) {

            jr = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/Ledger_book_page.rep"));

        } else {
            jr = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/Ledger_book.rep"));
        }

        HashMap h = new HashMap();

        // Seprator is added only when enabled, so the template sees it as absent rather than false
        // otherwise.
        if (appContext.session.getSettings().isSeparatorEnabled()) {
            h.put("Seprator", appContext.session.getSettings().isSeparatorEnabled());
        }

        h.put("compname", appContext.session.getCompany().getName());
        h.put("CompAddress", appContext.session.getCompany().getAddress());
        h.put("fdt", appContext.session.getAmountFormatter().formatDate(this.fromDate));
        h.put("tdt", appContext.session.getAmountFormatter().formatDate(this.toDate));


        try {
            jrP = JasperFillManager.fillReport(jr, h, dataSource);
        } catch (JRException ex) {
            Exceptions.printStackTrace(ex);
        }

        return jrP;

    }

    /**
     * @param fromDate the fromDate to set
     */
    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    /**
     * @param reportType the reportType to set
     */
    public void setReportType(String reportType) {

        this.reportType = reportType;

    }

    /**
     * @param toDate the toDate to set
     */
    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    /**
     * @param sorted the sorted flag to set
     */
    public void setSorted(Boolean sorted) {
        this.sorted = sorted;
    }
}
