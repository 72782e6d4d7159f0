/*
 * Prints a bank reconciliation statement for one ledger account. Journal entries are split by
 * reconciliation type into three vectors. Each group that has entries is wrapped in a
 * BankRecGroup, in a fixed order, and the groups feed a BankRecDataSource that fills the report
 * template. Company details and the account's balances go in as report parameters, and the filled
 * report opens in a viewer titled with the ledger head. Only a Jasper error is caught, and it is
 * shown in a message dialog.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class BankRecPrinter {

    private final ReportFacade app = ReportFacade.getInstance();
    
    /**
     * Amount formatter, read from the session once when the printer is built.
     */
    final ValueFormatter helper;

    public BankRecPrinter() {
        helper = app.session.getAmountFormatter();
    }

    /**
     * Groups entries into deposited, issued and other uncleared cheques, then prints one report
     * section per group that is present.
     */
    public void print(Vector<com.as.common.JournalEntry> entries, com.as.common.messages.LedgerAccount account) {
        try {

            // The three group vectors are filled by the switch below and then handed unchanged to
            // the matching BankRecGroup.
            final Vector chequedeposited = new Vector();
            final Vector chequeissued = new Vector();
            final Vector others = new Vector();

            entries.forEach(entry -> {
                // Entries with no reconciliation type are left out of every group. The loops below
                // skip such entries as well.
                if (entry.getReconciliationType() != null) {
                    switch (entry.getReconciliationType()) {
                        // Matching is exact on the whole string, so a type that differs in case or
                        // spacing goes to others.
                        case "Cheque issued but not cleared":
                            chequeissued.add(entry);
                            break;
                        case "Cheque deposited into bank but not cleared":
                            chequedeposited.add(entry);
                            break;

                        default:
                            others.add(entry);
                            break;
                    }
                }
            });

            // The order in which groups are added here sets the order of sections in the printed
            // report.
            final Vector bankrecs = new Vector();

            // Each loop adds at most one group and stops at its first match, so every group
            // appears once, in order: deposited, then issued, then others.
            for (int i = 0; i < entries.size(); i++) {
                final com.as.common.JournalEntry get;
                if ("Cheque deposited into bank but not cleared".equals((get = entries.elementAt(i)).getReconciliationType())) {
                    // The group type is copied from the matched entry, so it equals the literal
                    // just tested.
                    com.as.common.messages.BankRecGroup bankrecconsole;
                    (bankrecconsole = new com.as.common.messages.BankRecGroup()).setType(get.getReconciliationType());
                    bankrecconsole.setEntries(chequedeposited);
                    bankrecs.add(bankrecconsole);
                    break;
                }
            }

            for (int i = 0; i < entries.size(); i++) {
                final com.as.common.JournalEntry get;
                if ("Cheque issued but not cleared".equals((get = entries.elementAt(i)).getReconciliationType())) {
                    com.as.common.messages.BankRecGroup bankrecconsole;
                    (bankrecconsole = new com.as.common.messages.BankRecGroup()).setType(get.getReconciliationType());
                    bankrecconsole.setEntries(chequeissued);
                    bankrecs.add(bankrecconsole);
                    break;
                }
            }

            // This test matches the switch's default branch: any non-null type other than the two
            // cheque types. So a group is added exactly when others has entries.
            for (int i = 0; i < entries.size(); i++) {
                final com.as.common.JournalEntry get;
                // The copy is used only to read the type, and the entry in the vector is left
                // untouched.
                if ((get = ClientUtils.cloneObject(entries.elementAt(i))).getReconciliationType() != null && get.getReconciliationType().equals("Cheque issued but not cleared") == false && !get.getReconciliationType().equals("Cheque deposited into bank but not cleared")) {
                    com.as.common.messages.BankRecGroup bankrecconsole;
                    (bankrecconsole = new com.as.common.messages.BankRecGroup()).setType(get.getReconciliationType());
                    bankrecconsole.setEntries(others);
                    bankrecs.add(bankrecconsole);
                    break;
                }
            }

            // BankRecDataSource gets this printer along with the groups. When no entry has a type,
            // the group list is empty.
            final BankRecDataSource source = new BankRecDataSource(this, bankrecs);

            // The template is read from the classpath again on every call to print.
            final JasperReport stock_journal_report = new com.as.report.ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/bank_rec_stmt.rep"));

            final HashMap reportParameters;

            //set company details
            (reportParameters = new HashMap()).put("comp_name", app.session.getCompany().getName());
            reportParameters.put("comp_address", app.session.getCompanyAddress());
            // The ledger head is used twice: as a report parameter and as the viewer title.
            reportParameters.put("ledger_head", account.getLedgerHead());
            reportParameters.put("bal_bank_stmt", account.getBankStatementBalance());
            reportParameters.put("bal_closing", account.getClosingBalance());
            reportParameters.put("UnreConAmt", account.getUnreconciledAmount());
           
            // The fill reads its rows from source and its header and balance values from the
            // parameter map.
            JasperPrint jasperPrint = JasperFillManager.fillReport(stock_journal_report, reportParameters, source);
            final com.as.report.ReportViewer reportDisplayer;
            (reportDisplayer = new com.as.report.ReportViewer(jasperPrint)).setTitle(account.getLedgerHead());
            reportDisplayer.setVisible(true);

        } catch (JRException e) {
            // Only JRException reaches this dialog. Other runtime failures, such as a null
            // account, propagate to the caller.
            MessageDialogs.show(null, e.getMessage());
        }
    }
}
