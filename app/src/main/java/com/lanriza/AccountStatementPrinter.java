/*
 * Builds statement-of-account reports from ledger entries and shows them in a report viewer, using
 * JasperReports. Each print method picks a compiled report template from the report type and the
 * print flags. It fills a parameter map with company and party details and wraps the entries in a
 * data source for the fill. allocateBalances settles each account's credits against its debits to
 * work out outstanding days, average days and ratios; it then prints for itself unless the report
 * type is 33. For type 33, printStatement calls it and prints the settled list. The fields
 * reportType, fromDate, oldName, the summary fields and receiptPer carry over between calls, so
 * setReportType and setFromDate must run before printStatement. The cache-driven entry points read
 * a cached request, merge in the caller's data, set the type, delegate to printStatement and then
 * drop the cache entry.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ReportCache;
import com.as.common.BillAdjustment;
import com.as.common.InvoiceLine;
import com.as.common.LedgerEntry2;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.CityWiseReportRequest;
import com.as.common.messages.PrintParams;
import com.as.common.messages.WagesItem;
import com.as.common.utils.AppHelper;
import com.as.common.utils.StringUtils;
import com.app.lib.utility.ReflectHelper;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.Vector;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import org.openide.util.Exceptions;

public final class AccountStatementPrinter {

    /**
     * Shared report context taken from ReportFacade.getInstance(). Every print method reads
     * company details, settings, the main frame and party lookups through it.
     */
    final ReportFacade context;
    /**
     * Amount formatter from the session. It supplies account display names, date formatting and
     * the string-to-long parsing used for the average days.
     */
    final ValueFormatter formatter;
    /**
     * Name handed to every data source this class creates. printStatement and printItemDetails
     * overwrite it from the print parameters, and the other print methods reuse whatever value it
     * last held.
     */
    private String oldName;
    /**
     * Selects both the preprocessing step and the template in printStatement. It is set through
     * setReportType, and printAdjustments and printWagesLot also assign it before they delegate,
     * so the value stays for later calls.
     */
    private int reportType;
    /**
     * Passed to the report as "issummary". Only report types 27 and 44 assign it, so any other
     * report type prints with the value left by an earlier call.
     */
    private boolean summaryEnabled;
    private boolean itemWise;
    /**
     * HTML text passed as "summary". Type 27 builds it from the adjustments, and type 44 copies it
     * from the print parameters when one is supplied.
     */
    private String summaryText;
    /**
     * Date given to every data source. allocateBalances sets it to the toDate of its own call, not
     * to the fromDate.
     */
    private Date fromDate;
    /**
     * Ratio from the latest computeRatios call: the absolute income times 100, divided by the
     * absolute expense.
     */
    private BigDecimal ratio = new BigDecimal("0.0");
    /**
     * Receipt percentage from the latest computeRatios call. printDaysStatement sends it to the
     * report as "receiptPer".
     */
    private BigDecimal receiptPer = new BigDecimal("0.0");

    /**
     * Needs ReportFacade to be initialised and its session to be set, because the constructor
     * reads the amount formatter straight away.
     */
    public AccountStatementPrinter() {
        context = ReportFacade.getInstance();
        formatter = context.session.getAmountFormatter();
    }

    /**
     * Main print path. It preprocesses ledgerData according to reportType, picks a template,
     * builds the parameters, fills the report and shows it in a viewer. fromDateAg and toDateAg
     * are not read here. ratioAg only feeds the "ratio" parameter. addSelectAll matters only for
     * type 44. A JRException ends in an error dialog, while any other exception reaches the
     * caller.
     */
    public final void printStatement(Vector ledgerData, PrintParams printParams, boolean addSelectAll, long fromDateAg, long toDateAg, BigDecimal ratioAg) {
        boolean printPlainReport = printParams.isItemWise();
        boolean confirmationPrint = printParams.isConfirmation();
        oldName = printParams.getOldName();
        try {
            // Type 33 runs the credit/debit settlement first. Because reportType is 33,
            // allocateBalances returns the settled list without printing it, and the list is then
            // sorted by ItemComparator.
            if (reportType == 33) {
                Vector ledgerDataPlain = new Vector();
                ledgerDataPlain = allocateBalances(this.fromDate, ledgerData, null,
                                                   null, 33, "", false);
                ledgerData = ledgerDataPlain;
                sortByDate(ledgerData);
            }
            VoucherDataSource supply;
            // Type 26 prints one row for each date and voucher type, built by
            // consolidateByDescription. ledgerData itself is left as it was, so the empty-data
            // check below still looks at the original entries.
            if (reportType == 26) {
                Vector groupFramed = consolidateByDescription(ledgerData);
                supply = new VoucherDataSource(groupFramed, oldName,
                                               reportType, this.fromDate);
            } else {
                supply = new VoucherDataSource(ledgerData, oldName, reportType,
                                               this.fromDate);
            }
            // The type-27 summary lists the adjustments, totalled for each party's primary item,
            // as HTML lines.
            if (reportType == 27) {
                summaryText = buildSummaryHtml(ledgerData);
            }
            // A type-44 summary is used only when the caller supplies one. In that case
            // addSelectAll decides whether the summary is shown.
            if (reportType == 44 && printParams.getSummary() != null) {
                summaryText = printParams.getSummary();
                summaryEnabled = addSelectAll;
            }
            // Type 31 replaces the data source with the entries merged by sales person, but later
            // steps still read the unmerged ledgerData.
            if (reportType == 31) {
                Vector gProccessed = mergeByKey(ledgerData);
                supply = new VoucherDataSource(gProccessed, oldName,
                                               reportType, this.fromDate);
            }
            // A null or empty ledgerData gives an information dialog instead of a report. The
            // dialog names the party, or says "this" when the party name is null.
            if (ledgerData != null && ledgerData.size() > 0) {
                JasperReport reportExecutableName;
                // Template choice goes in this order: type 14 first, then the item-wise flag, then
                // the confirmation flag, then the other report types. So an item-wise or
                // confirmation print overrides types 26 to 39, but not type 14. Any type not
                // listed falls back to stac_master.
                if (reportType == 14) {
                    if (context.session.getSettings().isGroupwise()) {
                        reportExecutableName = new ReportLoader().readReport(getClass()
                                .getResourceAsStream("/com/as/lanriza/objects/stac_master_days_groupwise.rep"));
                    } else {
                        reportExecutableName = new ReportLoader().readReport(getClass()
                                .getResourceAsStream("/com/as/lanriza/objects/stac_master_days.rep"));
                    }
                } else if ((printPlainReport)) {
                    reportExecutableName = new ReportLoader().readReport(getClass()
                            .getResourceAsStream("/com/as/lanriza/objects/detail_stac_masterItemWise.rep"));
                } else if (confirmationPrint) {
                    reportExecutableName = new ReportLoader().readReport(getClass()
                            .getResourceAsStream("/com/as/lanriza/objects/stac_master_confirmation.rep"));
                } else if (reportType == 26) {
                    reportExecutableName = new ReportLoader().readReport(getClass()
                            .getResourceAsStream("/com/as/lanriza/objects/voucharPrintFormat.rep"));
                } else if (reportType == 27) {
                    // Type 27 turns the summary on no matter what earlier calls left in
                    // summaryEnabled.
                    summaryEnabled = true;
                    reportExecutableName = new ReportLoader().readReport(getClass()
                            .getResourceAsStream("/com/as/lanriza/objects/stac_master.rep"));
                } else if (reportType == 28) {
                    reportExecutableName = new ReportLoader().readReport(getClass()
                            .getResourceAsStream("/com/as/lanriza/objects/stac_master_Interst.rep"));
                } else if (reportType == 31) {
                    reportExecutableName = new ReportLoader().readReport(getClass()
                            .getResourceAsStream("/com/as/lanriza/objects/sale_person_consolidate.rep"));
                } else if (reportType == 33) {
                    reportExecutableName = new ReportLoader().readReport(getClass().
                            getResourceAsStream("/com/as/lanriza/objects/detail_stac_master_with_days.rep"));
                } else if (reportType == 37) {
                    reportExecutableName = new ReportLoader().readReport(getClass().
                            getResourceAsStream("/com/as/lanriza/objects/stac_masterwithOPbal.rep"));
                } else if (reportType == 38) {
                    reportExecutableName = new ReportLoader().readReport(getClass().
                            getResourceAsStream("/com/as/lanriza/objects/detail_stac_Wages.rep"));
                } else if (reportType == 39) {
                    reportExecutableName = new ReportLoader().readReport(getClass().
                            getResourceAsStream("/com/as/lanriza/objects/detail_stac_masterItemWise.rep"));
                    
                } else {
                    reportExecutableName = new ReportLoader().readReport(getClass()
                            .getResourceAsStream("/com/as/lanriza/objects/stac_master.rep"));
                }
                // Parameter names must match the ones declared in the compiled templates. A
                // misspelt key, such as "Seprator", only leaves that parameter empty in the
                // report.
                HashMap parameterMap = new HashMap();
                // With the logo setting on, only the logo is sent. Otherwise the company name and
                // address are sent so the header is still filled.
                if (context.session.getSettings().isPrintLogo()) {
                    parameterMap.put("logo", context.session
                                     .getLogo());
                } else {
                    parameterMap.put("compname", context.session.getCompanyName());
                    parameterMap.put("CompAddress", context.session
                                     .getCompanyAddress());
                }
                // Confirmation prints add the signature parameters. When addSignature puts no
                // "sign_img" into the map, the company name is added so the signature block has a
                // name to show.
                if (confirmationPrint) {
                    BillCalculator iCalc = BillCalculator.getInstance();
                    iCalc.addSignature(parameterMap, false);
                    if (parameterMap.get("sign_img") == null) {
                        parameterMap.put("compname", context.session
                                         .getCompanyName());
                    }
                }
                parameterMap.put("Seprator", context.session.getSettings().getSeparator());
                parameterMap.put("printCrossTab", context.session.getSettings().isPrintCrossTab());

                // Item-wise reports get a second data source holding every item line of every
                // entry, in entry order. Each line takes its parent's voucher type, and entries
                // with no lines add nothing.
                if (reportType == 39 || printPlainReport) {
                    Vector allItemLedger = ledgerData;
                    Vector ne = new Vector();
                    allItemLedger.forEach((Consumer<LedgerEntry2>) ledger -> {
                        if (ledger.getItemLines() != null && !ledger.getItemLines().isEmpty()) {
                            for (InvoiceLine line : (Vector<InvoiceLine>) (Vector) ledger.getItemLines()) {
                                line.setVoucherType(ledger.getVoucherType());
                                ne.add(line);
                            }
                        }
                    });
                    parameterMap.put("datasource", new ItemDataSource(this, ne));
                }

                parameterMap.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());
                // For example, from 1 and to 31 of one month give "Statement of account from
                // <from> to <to>" in AppHelper's date format. A null from date leaves the title
                // empty.
                parameterMap.put("RTitle", printParams.getFromDate() != null
                                 ? "Statement of account from " + AppHelper
                                .formatDate(printParams.getFromDate()) + " to " + AppHelper.formatDate(printParams.getToDate())
                                 : "");
                // With a party id and a name format above 9, the name from the print parameters is
                // used. With a lower format, the formatter builds the display name from the party
                // id and group id. Without a party id, the given name is used as it stands.
                if (printParams.getPartyId() > 0) {
                    if (context.session.getSettings().getNameFormat() > 9) {
                        parameterMap.put("name", printParams.getPartyName());
                    } else {
                        parameterMap.put("name", formatter.getAccountDisplayName(printParams.getPartyId(), null,
                                         printParams.getGroupId()));
                    }
                } else {
                    parameterMap.put("name", printParams.getPartyName());
                }
                parameterMap.put("address", context.getNameById(printParams.getPartyId(),
                                 false));
                parameterMap.put("fdt", AppHelper.formatDate(printParams.getFromDate()));
                parameterMap.put("pan", context.session.getCompany()
                                 .getTaxDetails().getPan() == null ? "" : context.session
                                 .getCompany().getTaxDetails().getPan());
                // The party's PAN is looked up only for a positive party id, and is blank
                // otherwise.
                parameterMap.put("party_pan", printParams.getPartyId() > 0 ? context.getParty(
                                 printParams.getPartyId()).getTaxDetails().getPan() : "");
                // The average fields are sent as 0 here. The per-entry averages travel inside the
                // entries, which allocateBalances fills.
                parameterMap.put("Avg", 0L);
                parameterMap.put("RAvg", 0L);
                parameterMap.put("summary", summaryText);
                parameterMap.put("issummary", summaryEnabled);
                // A positive ratio prints with a percent sign, so 12.5 becomes "12.5%". Zero or a
                // negative ratio prints as blank.
                parameterMap.put("ratio", ratioAg.doubleValue() > 0d ? ratioAg + "%" : "");
                parameterMap.put("report_terms", context.session.getSettings().getReportTerms()
                );

                // Filling runs the template against the chosen data source. Type 26 reads the
                // consolidated rows, type 31 the merged rows, and the other types read ledgerData
                // as preprocessed above.
                JasperPrint jasperPrint = JasperFillManager.fillReport(reportExecutableName, parameterMap, supply);
                ReportViewer l = new ReportViewer(context.accountExists("R"), context.codeExists("R"), jasperPrint);
                l.setTitle(printParams.getTitle());
                l.setVisible(true);
            } else {
                String partyName = printParams.getPartyName();
                MessageDialogs.showInfo(context.session.getMainFrame(), "There is no data for printing in "
                                + (partyName == null ? "this" : partyName) + " account");
            }
        } catch (JRException ex) {
            // Fill and template-load errors are printed to the console and shown in an error
            // dialog, and then printStatement returns normally.
            ex.printStackTrace();
            MessageDialogs.showError(context.session.getMainFrame(), "Error in print compilation " + ex
                            .getMessage());
        }
    }

    /**
     * Must be called before printStatement, because the report type decides the preprocessing and
     * the template used there.
     */
    public final void setReportType(int reportType) {
        this.reportType = reportType;
    }

    /**
     * Sets the date passed to the data sources created afterwards.
     */
    public final void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    /**
     * Merges entries by sales person. The first entry seen for each name keeps its fields and
     * takes the sum of the totals for that name. Entries with a null sales person are dropped. For
     * example, two entries for one person with totals 100 and 50 give one row with total 150. The
     * result is sorted by date.
     */
    private Vector mergeByKey(Vector all) {
        Vector mergedList = new Vector();
        Hashtable groupedList = new Hashtable();
        // Works on the vector returned by ClientUtils.cloneVector rather than on the caller's
        // vector.
        Vector fixed = ClientUtils.cloneVector(all);
        for (Object fixed1 : fixed) {
            LedgerEntry2 groupInfo = (LedgerEntry2) fixed1;
            String key = groupInfo.getSalesPerson();
            if (key != null) {
                LedgerEntry2 existingGroup = (LedgerEntry2) groupedList.get(key);
                if (existingGroup != null) {
                    // Both totals pass through AdcNumberFormatter.setAmount before being added.
                    // The sum is stored on the kept entry.
                    existingGroup.setTotal(AdcNumberFormatter.getDefault().setAmount(existingGroup.getTotal()).add(AdcNumberFormatter.getDefault().setAmount(groupInfo.getTotal())));
                } else {
                    groupedList.put(key, groupInfo);
                }
            }
        }
        // Hashtable iteration order does not follow input order, which is why the list is sorted
        // by date afterwards.
        Enumeration keys = groupedList.elements();
        while (keys.hasMoreElements()) {
            mergedList.add(keys.nextElement());
        }
        Collections.sort(mergedList, (first, second) -> ((LedgerEntry2) first).getDate()
                .compareTo(((LedgerEntry2) second).getDate()));
        return mergedList;
    }

    /**
     * Folds entries into one row for each date and voucher type, adding up their debits and
     * credits. Every "Opening Balance" row goes into a single group. The group rows are new
     * LedgerEntry2 objects, so the input entries are not changed. The result is sorted with
     * ItemNameComparator.
     */
    private Vector consolidateByDescription(Vector allEntries) {
        Vector newList = new Vector();
        Hashtable groupedList = new Hashtable();
        for (Object allEntry : allEntries) {
            LedgerEntry2 cTerm = (LedgerEntry2) allEntry;
            String rem = "";
            // Opening rows get a fixed key. Every other row's key is its date's string form joined
            // to its voucher type, so one date with "S" and "R" vouchers gives two rows.
            if ("Opening Balance".equals(cTerm.getDescription())) {
                rem = "Opening Balance";
            } else {
                rem = cTerm.getDate() + cTerm.getVoucherType();
            }

            // The first entry of a group supplies the voucher number, voucher id and description.
            // Later entries add only their debit and credit.
            LedgerEntry2 groupInfo = (LedgerEntry2) groupedList.get(rem);
            if (groupInfo != null) {
                groupInfo.setCredit(groupInfo.getCredit().add(AdcNumberFormatter
                                              .getDefault().setAmount(
                                cTerm.getCredit())));
                groupInfo.setDebit(groupInfo.getDebit().add(AdcNumberFormatter
                                              .getDefault().setAmount(
                                cTerm.getDebit())));
            } else {
                groupInfo = new LedgerEntry2();
                groupInfo.setDebit(AdcNumberFormatter.getDefault()
                         .setAmount(cTerm.getDebit()));
                groupInfo.setCredit(AdcNumberFormatter.getDefault()
                         .setAmount(cTerm.getCredit()));
                groupInfo.setDate(cTerm.getDate());
                groupInfo.setVoucherType(cTerm.getVoucherType());
                groupInfo.setVoucherNo(cTerm.getVoucherNo());
                groupInfo.setVoucherId(cTerm.getVoucherId());
                groupInfo.setDescription(cTerm.getDescription());
                groupedList.put(rem, groupInfo);
            }
        }
        Enumeration keys = groupedList.elements();
        while (keys.hasMoreElements()) {
            newList.add(keys.nextElement());
        }
        Collections.sort(newList, new ItemNameComparator(this));
        return newList;
    }

    /**
     * Builds the HTML summary for type 27. Each adjustment is keyed by "@ " plus the name of the
     * primary item of the adjustment's party, and amounts with the same key add up as debit minus
     * credit. For example, adjustments of debit 100 and credit 30 on one item give "@ <item> 70".
     * Entries with no adjustments add nothing. The lines follow Hashtable iteration order.
     */
    private String buildSummaryHtml(Vector ledgers) {
        BillAdjustment itemAdj;
        Hashtable consolidated = new Hashtable();
        StringBuffer summaryString = new StringBuffer();
        summaryString.append("<html>");
        for (int k = 0; k < ledgers.size(); k++) {
            LedgerEntry2 ledgerInfo = (LedgerEntry2) ledgers.elementAt(k);
            if (ledgerInfo.getAdjustments() != null && ledgerInfo.getAdjustments().size() > 0) {
                for (Object adjustment : ledgerInfo.getAdjustments()) {
                    BillAdjustment iAdj = (BillAdjustment) adjustment;
                    // The key doubles as the printed label, so two parties whose primary item has
                    // the same name share one line.
                    String key = "@ " + context.getPrimaryItem(context.getParty(iAdj
                                .getAccountId()).getItemId()).getName();
                    itemAdj = (BillAdjustment) consolidated.get(key);
                    if (itemAdj != null) {
                        itemAdj.setAmount(itemAdj.getAmount().add(AdcNumberFormatter.getDefault().setAmount(iAdj.getDebit()).subtract(AdcNumberFormatter.getDefault().setAmount(iAdj.getCredit()))));
                    } else {
                        itemAdj = new BillAdjustment();
                        itemAdj.setLabel("@ " + context.getPrimaryItem(context.getParty(iAdj
                                .getAccountId()).getItemId()).getName());
                        itemAdj.setAmount(AdcNumberFormatter.getDefault().setAmount(iAdj.getDebit()).subtract(AdcNumberFormatter.getDefault().setAmount(iAdj.getCredit())));
                        consolidated.put(key, itemAdj);
                    }
                }
            }
        }
        // Each line is the bold label, a space, the total amount and a line break.
        Set set = consolidated.entrySet();
        Iterator i = set.iterator();
        while (i.hasNext()) {
            Map.Entry entry = (Map.Entry) i.next();
            summaryString.append("<b>").append((String) entry.getKey()).append(" ");
            summaryString.append(((BillAdjustment) entry.getValue()).getAmount());
            summaryString.append("<br>");
        }
        return summaryString.toString();
    }

    /**
     * Groups entries by account id into vectors. Each vector keeps the input order of its entries.
     * The keys are boxed longs.
     */
    private static Hashtable groupByLedger(Vector items) {
        Hashtable tCon = new Hashtable();
        for (int j = 0; j < items.size(); j++) {
            LedgerEntry2 entry = (LedgerEntry2) items.elementAt(j);
            long key = entry.getAccountId();
            Vector values = (Vector) tCon.get(key);
            if (values == null) {
                values = new Vector();
            }
            values.add(entry);
            tCon.put(key, values);
        }
        return tCon;
    }

    /**
     * Sorts in place with ItemComparator. Both type 33 in printStatement and type 14 in
     * allocateBalances rely on it.
     */
    private void sortByDate(Vector sAcLedgerForce) {
        Collections.sort(sAcLedgerForce, new ItemComparator(this));
    }

    /**
     * Settles each account's credits against its debits and records the days between each pair. It
     * fills every entry with the average days and the ratio, and returns all settled entries
     * grouped by account. Input entries are cloned, so their balances are not changed, although
     * each account's vector from groupByLedger is sorted. For any reportType other than 33, it
     * also sets reportType and fromDate (to toDate) and prints the result through
     * printDaysStatement. combinePrint is passed on to choose the template there.
     */
    public final Vector allocateBalances(java.util.Date fromDate, Vector need,
                                         java.util.Date toDate, LedgerAccount party,
                                         int reportType, String oldName, boolean combinePrint) {
        Vector sAcLedgerForce = new Vector();
        // The groups come out in Hashtable order, which sets both the order of accounts in the
        // result and which account's receiptPer is printed.
        Hashtable tCon = groupByLedger(need);
        Iterator itr = tCon.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry ade = (Map.Entry) itr.next();
            Vector items = (Vector) ade.getValue();
            Vector cAcLed = new Vector();
            Vector sAcLed = new Vector();
            Vector days = new Vector();
            Vector remark = new Vector();
            Vector zeroDays = new Vector();
            Vector wRemark = new Vector();
            Vector allAllocatedLed = new Vector();
            for (int j = 0; j < items.size(); j++) {
                LedgerEntry2 cloneLedger = (LedgerEntry2) ((LedgerEntry2) items
                                                .elementAt(j)).clone();
                // A debit opening row is moved to fromDate, so its days are counted from the start
                // of the period.
                if (ValueFormatter.compare(cloneLedger.getDebit(), null) == 1 && cloneLedger.
                    getDescription() != null && cloneLedger.getDescription().equalsIgnoreCase("Opening Balance")) {
                    cloneLedger.setDate(fromDate);
                }
                // Credits start with their full amount as balance and with the days from their
                // date to today. The clone is taken after these values are set, so the copy keeps
                // them.
                if (ValueFormatter.compare(cloneLedger.getCredit(), null) == 1) {
                    cloneLedger
                            .setDays(ValueFormatter.daysBetween(cloneLedger.getDate(), new java.util.Date()));
                    cloneLedger.setBalance(cloneLedger.getCredit());
                    cAcLed.add(cloneLedger.clone());
                }
                // An entry with both a debit and a credit ends up in both lists. The debit copy
                // carries the debit as its balance.
                if (ValueFormatter.compare(cloneLedger.getDebit(), null) == 1) {
                    cloneLedger
                            .setDays(ValueFormatter.daysBetween(cloneLedger.getDate(), new java.util.Date()));
                    cloneLedger.setBalance(cloneLedger.getDebit());
                    sAcLed.add(cloneLedger.clone());
                }
            }
            // NameOrderComparator decides the order in which debits are used against each credit.
            final NameOrderComparator comol = new NameOrderComparator();
            Collections.sort(items, (NameOrderComparator) comol);
            Collections.sort(sAcLed, (NameOrderComparator) comol);
            // Settle each credit against the debits and record the days outstanding
            for (int j = 0; j < cAcLed.size(); j++) {
                LedgerEntry2 cRec = (LedgerEntry2) cAcLed.elementAt(j);
                for (int k = 0; k < sAcLed.size(); k++) {
                    LedgerEntry2 dRec = (LedgerEntry2) sAcLed.elementAt(k);
                    // The days of a still-untouched credit are measured from the date of the first
                    // debit it meets. For example, a debit dated the 1st against a credit dated
                    // the 20th gives 19. Later debits do not change it.
                    if (ValueFormatter.compare(cRec.getBalance(), cRec.getCredit()) == 0) {
                        cRec.setDays((ValueFormatter.daysBetween(dRec.getDate(), cRec
                                                   .getDate())));
                    }
                    // Equal balances close both sides. The debit moves to the front of the output
                    // and leaves the pool, and the credit's days go into remark. The break below
                    // then ends this credit's loop.
                    if (ValueFormatter.compare(dRec.getBalance(), cRec.getBalance()) == 0) {
                        dRec.setBalance((BigDecimal.ZERO));
                        dRec.setDays((ValueFormatter.daysBetween(dRec.getDate(), cRec
                                                   .getDate())));
                        days.add(dRec.getDays());
                        allAllocatedLed.add(0, dRec);
                        sAcLed.remove(k);
                        cRec.setBalance((BigDecimal.ZERO));
                        remark.add(cRec.getDays());
                    } else if (ValueFormatter.compare(dRec.getBalance(), cRec.getBalance()) == 1) {
                        dRec.setBalance((dRec.getBalance().subtract(cRec
                                                   .getBalance())));
                        cRec.setBalance((BigDecimal.ZERO));
                        remark.add(cRec.getDays());
                    } else {
                        // A smaller debit is used up and the credit carries the rest. k steps back
                        // because removing the debit shifts the next one into slot k. For example,
                        // credit 500 against debit 300 leaves a credit balance of 200.
                        cRec.setBalance((cRec.getBalance().subtract(dRec
                                                   .getBalance())));
                        dRec.setBalance((BigDecimal.ZERO));
                        dRec.setDays((ValueFormatter.daysBetween(dRec.getDate(), cRec
                                                   .getDate())));
                        days.add(dRec.getDays());
                        allAllocatedLed.add(0, dRec);
                        sAcLed.remove(k);
                        k--;
                    }
                    // Stops once the credit is used up. A credit still holding a balance after all
                    // debits adds nothing to remark.
                    if (cRec.getBalance().doubleValue() == 0) {
                        break;
                    }
                }
                // Each credit is added after the debits it used, while used-up debits go to the
                // front. The final sort below sets the printed order.
                allAllocatedLed.add(cRec);
            }
            // Debits left unused keep their days counted to today. Their days still go into the
            // debit days total.
            for (int j = 0; j < sAcLed.size(); j++) {
                LedgerEntry2 dRec = (LedgerEntry2) sAcLed.elementAt(j);
                days.add(dRec.getDays());
                allAllocatedLed.add(0, dRec);
            }
            // Entries that compare to 0 against null and have a zero credit feed zeroDays. Entries
            // that compare to 1 against null, or that have a nonzero balance, feed wRemark.
            for (int j = 0; j < allAllocatedLed.size(); j++) {
                LedgerEntry2 finalLedI = (LedgerEntry2) allAllocatedLed.
                        elementAt(j);
                if (ValueFormatter.compare(finalLedI.getBalance(), null) == 0
                    && ValueFormatter.compare(finalLedI.getCredit(), BigDecimal.ZERO) == 0) {
                    zeroDays.add(finalLedI.getDays());
                }
                if (ValueFormatter.compare(finalLedI.getBalance(), null) == 1
                    || ValueFormatter.compare(finalLedI.getBalance(), BigDecimal.ZERO) != 0) {
                    wRemark.add(finalLedI.getDays());
                }
            }
            // Four totals follow: zeroD from zeroDays, remarkAvg from the debit days,
            // allPhysicalDays from the credit days, and lpRemarkAvg from the wRemark days as a
            // BigDecimal.
            long zeroD = 0;
            long remarkAvg = 0;
            long allPhysicalDays = 0;
            for (long zeroDay : (Vector<Long>) zeroDays) {
                zeroD = zeroD + zeroDay;
            }
            for (long rema : (Vector<Long>) days) {
                remarkAvg = remarkAvg + rema;
            }
            for (long day : (Vector<Long>) remark) {
                allPhysicalDays = allPhysicalDays + day;
            }
            BigDecimal lpRemarkAvg = new BigDecimal(0);
            for (long wRemark1 : (Vector<Long>) wRemark) {
                lpRemarkAvg = lpRemarkAvg.add(BigDecimal.valueOf(wRemark1));
            }
            long avgDays = 0;

            // An account with no settled entries adds nothing and gets no averages.
            if (allAllocatedLed.size() > 0) {
                Collections.sort(allAllocatedLed, (NameOrderComparator) comol);
                // Integer average. A nonzero total means the list is not empty, so the division is
                // safe. For example, 10 and 15 days give 25 / 2 = 12.
                if (zeroD != 0) {
                    avgDays = formatter.parseLong(String.valueOf(zeroD / zeroDays.size()));
                }
                long grAvgDays;
                long crAvgDays;
                // Type 14 averages the wRemark days and rounds up to whole days. For example, 10
                // and 11 days average 10.5 and give 11. A zero or negative total gives 0.
                if (reportType == 14) {
                    grAvgDays = 0;
                    if (lpRemarkAvg.doubleValue() > 0) {
                        BigDecimal total = AdcNumberFormatter.getDefault()
                                .setAmount(lpRemarkAvg).divide((formatter
                                                                .toBigDecimal(wRemark
                                                                        .size() + "")), 2);
                        BigDecimal rounded = AdcNumberFormatter
                                .getDefault().setAmount(total)
                                .setScale(0, BigDecimal.ROUND_UP);
                        grAvgDays = ValueFormatter.nullToZero(rounded).longValue();
                    }

                    // For type 14, this result survives only as crAvgDays, because grAvgDays is
                    // set again below from the credit days.
                    crAvgDays = grAvgDays;
                } else {
                    // Other types use the truncated average of the debit days. For example, 10, 15
                    // and 20 give 15. A positive total means at least one value, so the division
                    // is safe.
                    crAvgDays = (remarkAvg > 0) ? formatter
                            .parseLong(String.valueOf(
                                            remarkAvg / days.size()))
                            : 0;
                }
                // grAvgDays becomes the truncated average of the credit days, or 0 when no credit
                // was settled against a debit.
                if (allPhysicalDays > 0) {
                    grAvgDays = formatter.parseLong(String.valueOf(
                                            allPhysicalDays / remark.size()));

                } else {
                    grAvgDays = 0;
                }
                // Also resets and fills the receiptPer field, which is later sent to
                // printDaysStatement. Each account's call overwrites the field, so only the last
                // account's value is printed.
                BigDecimal borgstuff = computeRatios(allAllocatedLed);

                // Each entry of the account gets the same four values. The slots sis_id and ho_id
                // hold grAvgDays and avgDays.
                for (int j = 0; j < allAllocatedLed.size(); j++) {
                    LedgerEntry2 nSts = (LedgerEntry2) allAllocatedLed
                            .elementAt(j);
                    nSts.setAverageDays(crAvgDays);
                    nSts.setSis_id(grAvgDays);
                    nSts.setTotal(borgstuff);
                    nSts.setHo_id(avgDays);
                }
                if (party != null) {
                    PrintParams print = new PrintParams();
                    print.setFromDate(AppHelper.toSqlDate(fromDate));
                    print.setToDate(AppHelper.toSqlDate(toDate));
                    print.setPartyName(party
                            .getName());
                    print.setCode(party
                            .getCode());
                    print.setTitle(oldName
                            + (remarkAvg > 0 ? " Avg Days: " + formatter
                               .parseLong(String
                                       .valueOf(remarkAvg / days
                                                        .size()))
                               : ""));
                    print.setOldName("");
                    print.setItemWise(false);
                    print.setPartyId(party.getId());
                }
                sAcLedgerForce.addAll(allAllocatedLed);
            }
        }
        // Type 33 returns the list without printing, because printStatement prints it. Every other
        // type prints here and also changes reportType and fromDate for later calls.
        if (reportType != 33) {
            setReportType(reportType);
            // The data sources made after this read the period end as their date.
            setFromDate(ValueFormatter.toSqlDate(toDate));
            // Type 14 is re-sorted with ItemComparator unless item-wise printing was set through
            // setItemWise. Without that sort the list stays grouped by account.
            if (reportType == 14 && !itemWise) {
                sortByDate(sAcLedgerForce);
            }
            // Only the first opening row gets the from date added to its description. findFirst
            // keeps encounter order even on a parallel stream.
            if (reportType == 14) {
                Vector curLed = sAcLedgerForce;
                Optional<LedgerEntry2> frount = sAcLedgerForce.
                        parallelStream()
                        .filter(tr -> "Opening Balance".equals(((LedgerEntry2) tr).getDescription()))
                        .findFirst();
                if (frount.isPresent()) {
                    frount.get().setDescription("Opening Balance [ as on " + formatter
                                   .formatDate(fromDate) + "]");
                }
            }
            // The printed title is an empty string.
            printDaysStatement(sAcLedgerForce, AppHelper.toSqlDate(fromDate), AppHelper.toSqlDate(toDate),
                               combinePrint, "");
        }
        return sAcLedgerForce;
    }

    /**
     * Prints a days statement built by allocateBalances, using the reportType, oldName, fromDate
     * field and receiptPer from that call. It shows an information dialog when the list is empty.
     * combinePrint and the groupwise setting pick between the two days templates.
     */
    private void printDaysStatement(Vector ledgerData, Date fromDate, Date toDate, boolean combinePrint, String title) {
        try {
            if (ledgerData.size() > 0) {
                VoucherDataSource supply = new VoucherDataSource(ledgerData, oldName, reportType, this.fromDate);
                JasperReport reportExecutableName;
                if (!combinePrint && !context.session.getSettings().isGroupwise()) {
                    reportExecutableName = new ReportLoader().readReport(getClass()
                            .getResourceAsStream("/com/as/lanriza/objects/stac_master_days_groupwise.rep"));
                } else {
                    reportExecutableName = new ReportLoader().readReport(getClass()
                            .getResourceAsStream("/com/as/lanriza/objects/stac_master_days.rep"));
                }
                HashMap parameterMap = new HashMap();
                if (context.session.getSettings().isPrintLogo()) {
                    parameterMap.put("logo", context.session.getLogo());
                } else {
                    parameterMap.put("compname", context.session.getCompanyName());
                    parameterMap.put("CompAddress", context.session.getCompanyAddress());
                }
                parameterMap.put("Seprator", context.session.getSettings().getSeparator());
                parameterMap.put("printCrossTab", context.session.getSettings().isPrintCrossTab());
                parameterMap.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());
                parameterMap.put("RTitle", "Statement of account from " + AppHelper
                                 .formatDate(fromDate) + " to " + AppHelper.formatDate(toDate));
                parameterMap.put("fdt", AppHelper.formatDate(fromDate));
                // receiptPer comes from the last computeRatios call, so this method depends on
                // allocateBalances having run computeRatios first.
                parameterMap.put("receiptPer", receiptPer);
                parameterMap.put("report_terms", context.session.getSettings().getReportTerms());
                JasperPrint jasperPrint = JasperFillManager.fillReport(reportExecutableName, parameterMap, supply);
                ReportViewer l = new ReportViewer(context.accountExists("R"), context.codeExists("R"), jasperPrint);
                l.setTitle(title);
                l.setVisible(true);
            } else {
                // A JRException here is printed to the console and shown in an error dialog, as in
                // printStatement.
                MessageDialogs.showInfo(context.session.getMainFrame(), "There is no data for printing in  account");
            }
        } catch (JRException ex) {
            ex.printStackTrace();
            MessageDialogs.showError(context.session.getMainFrame(), "Error in print compilation " + ex
                            .getMessage());
        }
    }

    /**
     * Adds up the debit minus credit of the opening rows, the non-return "S" and "F" vouchers
     * (cumExp), the "I" vouchers (cumInc) and the "R" vouchers (receiptPer). From these it derives
     * the ratio and receipt percentage. Both fields are reset first, so each call stands on its
     * own. It returns the ratio. The receiptPer result is kept in the field.
     */
    public final BigDecimal computeRatios(Vector allAllocatedLed) {
        BigDecimal cumInc = new BigDecimal("0.0");
        BigDecimal cumExp = new BigDecimal("0.0");
        BigDecimal opBal = new BigDecimal("0.0");
        ratio = new BigDecimal("0.0");
        receiptPer = new BigDecimal("0.0");
        for (int t = 0; t < allAllocatedLed.size(); t++) {
            LedgerEntry2 eleAtier = (LedgerEntry2) allAllocatedLed.elementAt(t);
            // An opening row is also counted below when its voucher type matches one of the
            // categories.
            if (eleAtier.getDescription() != null && eleAtier.getDescription().equals("Opening Balance")) {
                opBal = opBal.add(AdcNumberFormatter.getDefault()
                                  .setAmount(eleAtier.getDebit())).subtract(AdcNumberFormatter.getDefault()
                                  .setAmount(eleAtier.getCredit()));
            }
            // An "S" or "F" voucher with a return flag other than 0 is not counted in any of the
            // three totals.
            if (eleAtier.getVoucherType() != null && (eleAtier.getVoucherType().equals("S") || eleAtier
                    .getVoucherType().equals("F")) && eleAtier.getReturnFlag() == 0) {
                cumExp = cumExp.add(AdcNumberFormatter.getDefault()
                                    .setAmount(eleAtier.getDebit())).subtract(AdcNumberFormatter.getDefault()
                                    .setAmount(eleAtier.getCredit()));
            } else if (eleAtier.getVoucherType() != null && eleAtier.getVoucherType().equals("I")) {
                cumInc = cumInc.add(AdcNumberFormatter.getDefault()
                                    .setAmount(eleAtier.getDebit())).subtract(AdcNumberFormatter.getDefault()
                                    .setAmount(eleAtier.getCredit()));
            }
            if (StringUtils.equalsAny(eleAtier.getVoucherType(), new String[]{"R"})) {
                receiptPer = receiptPer.add(AdcNumberFormatter.getDefault().setAmount(eleAtier.getDebit())).subtract(AdcNumberFormatter.getDefault().setAmount(eleAtier.getCredit()));
            }

        }
        try {
            // The ratio is |cumInc| × 100 / |cumExp|, to 4 places rounded half up. For example,
            // income 250 against expense 1000 gives 25.0000. If either total is 0, the ratio is 0.
            if (cumExp.doubleValue() != 0 && cumInc.doubleValue() != 0) {
                ratio = (AdcNumberFormatter.getDefault().setAmount(cumInc)
                         .abs()
                         .multiply((new BigDecimal(100))).divide((AdcNumberFormatter
                                 .getDefault().setAmount(cumExp))
                                                                 .abs(), 4, BigDecimal.ROUND_HALF_UP));
            } else {
                ratio = (AdcNumberFormatter.getDefault()
                         .setAmount(BigDecimal.ZERO));
            }

            // receiptPer = |receipts| * 100 / |expense + income + opening balance|. For example,
            // receipts 600 with expense 1000, income 0 and opening 200 give 50.0000. If the
            // expense, the receipts or the denominator is zero, receiptPer is 0.
            if (cumExp.doubleValue() != 0 && receiptPer.doubleValue() != 0
                && cumExp.add(cumInc).add(opBal).doubleValue() != 0) {

                receiptPer = (AdcNumberFormatter.getDefault()
                              .setAmount(receiptPer)
                              .abs()
                              .multiply((new BigDecimal(100)))
                              .divide(AdcNumberFormatter.getDefault()
                                      .setAmount(cumExp
                                       .add(AdcNumberFormatter.getDefault().setAmount(cumInc))
                                       .add(opBal))
                                      .abs(), 4, BigDecimal.ROUND_HALF_UP));
            } else {
                receiptPer = (AdcNumberFormatter.getDefault()
                              .setAmount(BigDecimal.ZERO));
            }
        } catch (Exception arg5) {
            arg5.printStackTrace();
        }

        return ratio;
    }

    /**
     * Prints an item-level statement. Each ledger entry's item lines take the entry's amounts,
     * account name, description, references, voucher type, days, balance, branch and formatted
     * date. Entries without lines are replaced by one new line carrying the same fields. It uses
     * stac_master for non-item-wise prints, and the tabular template for item-wise prints of type
     * 35.
     */
    public final void printItemDetails(Vector<LedgerEntry2> allOrderLedger, PrintParams printParams) {
        boolean printPlainReport = printParams.isItemWise();
        boolean confirmationPrint = printParams.isConfirmation();
        oldName = printParams.getOldName();
        // The stream from filterInstances is flattened into one line list, with lines kept in
        // entry order.
        Vector ledgerData = (Vector) ReflectHelper.filterInstances(allOrderLedger, LedgerEntry2.class)
                .flatMap(ledger -> {
                    List<InvoiceLine> lines;
                    // The existing InvoiceLine objects are changed in place. Every line of an
                    // entry gets the entry's full debit and credit, not a share of it.
                    if (ledger.getItemLines() != null && !ledger.getItemLines().isEmpty()) {
                        lines = ReflectHelper
                                .filterInstances(ledger.getItemLines(), InvoiceLine.class).map(line -> {
                            line.setDebit(ledger.getDebit());
                            line.setCredit(ledger.getCredit());
                            line.setAccountName(ledger.getAccountName());
                            line.setDescription(ledger.getDescription());
                            line.setChequeNo(ledger.getChequeNo());
                            line.setNarration(ledger.getNarration());
                            line.setReferenceNo(ledger.getReferenceNo());
                            line.setReferenceDate(ledger.getReferenceDate());
                            line.setMessageInTime(ledger.getMessageInTime());
                            line.setVoucherType(ledger.getVoucherType());
                            line.setDays(ledger.getDays());
                            line.setBalance(ledger.getBalance());
                            line.setBranch(ledger.getBranch());
                            line.setDateText(AppHelper.formatDate(ledger.getDate()));
                            return line;
                        }).collect(Collectors.toList());
                        return lines.stream();
                    } else {
                        // A line is built for an entry without item lines, so that entry still
                        // gets a row in the report.
                        InvoiceLine line = new InvoiceLine();
                        line.setDebit(ledger.getDebit());
                        line.setCredit(ledger.getCredit());
                        line.setAccountName(ledger.getAccountName());
                        line.setDescription(ledger.getDescription());
                        line.setChequeNo(ledger.getChequeNo());
                        line.setNarration(ledger.getNarration());
                        line.setReferenceNo(ledger.getReferenceNo());
                        line.setReferenceDate(ledger.getReferenceDate());
                        line.setMessageInTime(ledger.getMessageInTime());
                        line.setVoucherType(ledger.getVoucherType());
                        line.setDays(ledger.getDays());
                        line.setBalance(ledger.getBalance());
                        line.setDateText(AppHelper.formatDate(ledger.getDate()));
                        line.setBranch(ledger.getBranch());
                        lines = new ArrayList<>();
                        lines.add(line);
                        return lines.stream();
                    }
                })
                .collect(Collectors.toCollection(Vector::new));
        try {
            // The data source is built before the empty check, so the date field and oldName of
            // earlier calls are read either way.
            LedgerDataSource3 supply = new LedgerDataSource3(ledgerData, oldName, reportType, this.fromDate);
            JasperReport reportExecutableName = null;
            // The empty check looks at the input list, not at the flattened lines.
            if (allOrderLedger != null && allOrderLedger.size() > 0) {
                if (printPlainReport) {
                    if (reportType == 35) {
                        reportExecutableName = new ReportLoader().readReport(getClass()
                                .getResourceAsStream("/com/as/lanriza/objects/detail_stac_master_tabular.rep"));
                    }
                } else {
                    reportExecutableName = new ReportLoader().readReport(getClass()
                            .getResourceAsStream("/com/as/lanriza/objects/stac_master.rep"));
                }
                HashMap parameterMap = new HashMap();
                if (context.session.getSettings().isPrintLogo()) {
                    parameterMap.put("logo", context.session
                                     .getLogo());
                } else {
                    parameterMap.put("compname", context.session.getCompanyName());
                    parameterMap.put("CompAddress", context.session
                                     .getCompanyAddress());
                }
                parameterMap.put("Seprator", context.session.getSettings().getSeparator());
                parameterMap.put("printCrossTab", context.session.getSettings().isPrintCrossTab());
                parameterMap.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());
                parameterMap.put("RTitle", "Statement of account from " + AppHelper
                                 .formatDate(printParams.getFromDate()) + " to " + AppHelper.formatDate(printParams.getToDate()));
                // Unlike printStatement, the name is used exactly as given in the print
                // parameters, with no formatting.
                parameterMap.put("name", printParams.getPartyName());
                parameterMap.put("address", context.getNameById(printParams.getPartyId(),
                                 false));
                parameterMap.put("fdt", AppHelper.formatDate(printParams.getFromDate()));
                parameterMap.put("pan", context.session.getCompany()
                                 .getTaxDetails().getPan() == null ? "" : context.session
                                 .getCompany().getTaxDetails().getPan());
                parameterMap.put("party_pan", context.getParty(printParams.getPartyId()).getTaxDetails()
                                 .getPan());
                parameterMap.put("summary", summaryText);
                parameterMap.put("issummary", summaryEnabled);
                JasperPrint jasperPrint = JasperFillManager.fillReport(reportExecutableName, parameterMap, supply);
                ReportViewer l = new ReportViewer(context.accountExists("R"), context.codeExists("R"), jasperPrint);
                l.setTitle(printParams.getTitle());
                l.setVisible(true);
            } else {
                String partyName = printParams.getPartyName();
                MessageDialogs.showInfo(context.session.getMainFrame(), "There is no data for printing in "
                                + (partyName == null ? "this" : partyName) + " account");
            }
        } catch (JRException ex) {
            ex.printStackTrace();
            MessageDialogs.showError(context.session.getMainFrame(), "Error in print compilation " + ex
                            .getMessage());
        }
    }

    // Item detail adjustment print, otherwise the opening balance print
    public final void printAdjustments(CityWiseReportRequest request) {

        // The report key picks the branch. "ITEM_DETAIL_ADJUSTMENT" prints item details with their
        // adjustments, and any other key, including null, prints the opening-balance statement.
        // Both branches read a request that was stored in ReportCache beforehand, and report an
        // error and return when it is missing.
        if (request.getReportKey() != null && request.getReportKey()
                .equals("ITEM_DETAIL_ADJUSTMENT")) {

            // Only the first cached request is used, and its data holds the entries to print.
            Vector iLedgerCache = ReportCache.getInstance().get("ITEM_DETAIL_ADJUSTMENTS");
            CityWiseReportRequest iCityReport = (iLedgerCache == null || iLedgerCache.isEmpty()) ? null : (CityWiseReportRequest) iLedgerCache.
                    elementAt(0);
            if (iCityReport == null) {
                MessageDialogs.showError(null, "Error in print compilation");
                return;
            }
            Vector<LedgerEntry2> allIvoc = iCityReport.getData();

            // Each cached entry gets the adjustments from the request whose sale id or purchase id
            // equals its entry id. A sale-id match is checked first. An entry matching both kinds
            // keeps whichever list was set last, and an entry with no match keeps its existing
            // adjustments.
            allIvoc.forEach((entry) -> {
                Vector sales = new Vector();
                Vector purchases = new Vector();

                ReflectHelper.filterInstances(request.getData(), BillAdjustment.class)
                        .forEach(adjustment -> {
                            if (entry.getEntryId() == adjustment.getSaleId()) {
                                sales.add(adjustment);
                                entry.setAdjustments(sales);
                            } else if (entry.getEntryId() == adjustment.getPurchaseId()) {
                                purchases.add(adjustment);
                                entry.setAdjustments(purchases);
                            }
                        });
            });

            PrintParams printParams = new PrintParams();

            // The "Item_detail_Qty" message key sets reportType to 39, which printStatement prints
            // with the item-lines data source. Any other key turns on item-wise printing instead
            // and leaves reportType unchanged.
            if (request.getMsg_key() != null && request.getMsg_key().equals("Item_detail_Qty")) {
                reportType = 39;

            } else {
                printParams.setItemWise(true);
            }
            printParams.setFromDate(iCityReport.getFromDate());
            printParams.setToDate(iCityReport.getToDate());
            printParams.setOldName("Item");
            printParams.setPartyId(iCityReport.getPartyId());
            String partyName;
            // With a name format above 9, the party shows as its display name, " - " and its city.
            // Otherwise it shows as its plain name, or blank when there is no party id.
            if (context.session.getSettings().getNameFormat() > 9 && iCityReport.getPartyId() > 0) {
                LedgerAccount party = context.getParty(iCityReport.getPartyId());
                partyName = formatter.getAccountDisplayName(party.getId(), null, party.getGroupId())
                        + " - " + party.getCity();
            } else {
                partyName = iCityReport.getPartyId() > 0 ? context.getParty(iCityReport
                                            .getPartyId()).getName() : "";
            }
            printParams.setPartyName(partyName);
            printStatement(allIvoc, printParams, false, 0, 0, BigDecimal.ZERO);
            // The cache entry is removed only after printing, so another call without a new cache
            // entry ends in the error dialog.
            ReportCache.getInstance().remove("ITEM_DETAIL_ADJUSTMENTS");
        } else {
            Vector iLedgerCache = ReportCache.getInstance().get("OPBAL_PRINT");
            CityWiseReportRequest iCityReport = (iLedgerCache == null || iLedgerCache.isEmpty()) ? null : (CityWiseReportRequest) iLedgerCache.
                    elementAt(0);
            if (iCityReport == null) {
                MessageDialogs.showError(null, "Error in print compilation");
                return;
            }
            // The cached entries are changed in place before printing.
            Vector opbalLedger = iCityReport.getData();
            if (opbalLedger == null) {
                MessageDialogs.showError(null, "Error in print compilation");
                return;
            }
            // Each opening row takes the debit and credit of the first element of the request
            // data. That element must be a LedgerEntry2.
            for (Object opbalLedger1 : opbalLedger) {
                LedgerEntry2 ledgerInfo = (LedgerEntry2) opbalLedger1;
                if (ledgerInfo.getDescription() != null && ledgerInfo.getDescription()
                        .equals("Opening Balance")) {
                    LedgerEntry2 op = (LedgerEntry2) request.getData().
                            elementAt(0);
                    ledgerInfo.setDebit(op.getDebit());
                    ledgerInfo.setCredit(op.getCredit());
                }
            }

            // Type 37 selects the template with the opening balance.
            setReportType(37);
            PrintParams printParams = new PrintParams();
            printParams.setFromDate(iCityReport.getFromDate());
            printParams.setToDate(iCityReport.getToDate());
            printParams
                    .setPartyName(iCityReport.getPartyId() > 0 ? context
                               .getParty(iCityReport.getPartyId())
                               .getName() : "");
            printParams.setPartyId(iCityReport.getPartyId());
            printStatement(opbalLedger, printParams, false, 0, 0, BigDecimal.ZERO);
            ReportCache.getInstance().remove("OPBAL_PRINT");
        }
    }

    /**
     * Prints the wages lot statement from the "WagesLot_Print" cached request. It shows an error
     * dialog and returns when the request or its data is missing. Each statement row gets the
     * request's wages items that have the same lot id. The print uses type 38, and the cache entry
     * is removed afterwards.
     */
    public final void printWagesLot(CityWiseReportRequest requestCity) {

        Vector iWagesCache = ReportCache.getInstance().get("WagesLot_Print");
        CityWiseReportRequest iWagesReport = (iWagesCache == null || iWagesCache.isEmpty()) ? null : (CityWiseReportRequest) iWagesCache.
                elementAt(0);
        if (iWagesReport == null) {
            MessageDialogs.showError(null, "Error in print compilation");
            return;
        }
        Vector allStatement = iWagesReport.getData();
        if (allStatement == null) {
            MessageDialogs.showError(null, "Error in print compilation");
            return;
        }
        for (int j = 0; j < allStatement.size(); j++) {
            LedgerEntry2 stRec = (LedgerEntry2) allStatement.
                    elementAt(j);
            Vector payWages = new Vector();
            // Every element of the request data must be a WagesItem, or the cast fails.
            for (int i = 0; i < requestCity.getData().size(); i++) {
                WagesItem witem = (WagesItem) requestCity.
                        getData().elementAt(i);
                if (stRec.getLotId() == witem.getLotId()) {

                    // Amount = rate × quantity / per-quantity, to 4 places rounded half up, and
                    // only when all three are positive. For example, rate 12, quantity 50 and
                    // per-quantity 100 give 6.0000. Other items keep their existing amount.
                    if (ValueFormatter.nullToZero(witem
                            .getQuantity()).doubleValue() > 0 && ValueFormatter.nullToZero(witem.getPerQuantity()).doubleValue() > 0 && ValueFormatter.nullToZero(witem.
                                    getRate()).doubleValue() > 0) {
                        witem.setAmount(
                                ((ValueFormatter.nullToZero(witem.getRate()).multiply(ValueFormatter.nullToZero(witem.getQuantity()))))
                                .divide(ValueFormatter.nullToZero(witem.getPerQuantity()),
                                        4, RoundingMode.HALF_UP));
                    }

                    // Items are collected for each row. A row with no matching item keeps its
                    // previous wages items.
                    payWages.add(witem);
                    stRec.setWagesItems(payWages);

                }
            }
        }
        // Type 38 picks the wages template in printStatement, and the change to reportType remains
        // after this call.
        setReportType(38);
        PrintParams printParams = new PrintParams();
        printParams.setFromDate(iWagesReport.getFromDate());
        printParams.setOldName("Wages");
        printParams.setToDate(iWagesReport.getToDate());
        printParams
                .setPartyName(iWagesReport.getPartyId() > 0 ? context
                           .getParty(iWagesReport.getPartyId())
                           .getName() : "");
        printParams.setPartyId(iWagesReport.getPartyId());

        printStatement(allStatement, printParams, false, 0, 0, BigDecimal.ZERO);

        ReportCache.getInstance().remove("WagesLot_Print");

    }

    /**
     * Only allocateBalances reads this flag, and only for type 14, where a true value skips the
     * date re-sort.
     */
    public final void setItemWise(boolean itemWise) {
        this.itemWise = itemWise;
    }

    /**
     * Prints the delivery detail summary with a fixed template. A null or empty list prints
     * nothing and shows no message. The data source uses oldName, reportType and fromDate from
     * earlier calls. The title ends with the party name.
     */
    public final void printDeliverySummary(Vector<LedgerEntry2> allList, PrintParams printParams) {
        if (allList != null && allList.size() > 0) {
            try {
                JasperReport reportExecutableName = new ReportLoader().readReport(getClass()
                        .getResourceAsStream("/com/as/lanriza/objects/DeliveryDetailSummary.rep"));
                HashMap parameterMap = new HashMap();
                parameterMap.put("compname", context.session.getCompanyName());
                parameterMap.put("CompAddress", context.session
                                 .getCompanyAddress());
                parameterMap.put("Seprator", true);
                parameterMap.put("RTitle", "Statement of account from " + AppHelper
                                 .formatDate(printParams.getFromDate()) + " to " + AppHelper.formatDate(printParams.getToDate()) + " for " + printParams
                                 .getPartyName());
                JasperPrint jasperPrint = JasperFillManager.fillReport(reportExecutableName, parameterMap, new VoucherDataSource(
                                allList, oldName, reportType, fromDate));
                ReportViewer l = new ReportViewer(context.accountExists("R"), context.codeExists("R"), jasperPrint);
                l.setTitle("Delivery Detail Report");
                l.setVisible(true);
            } catch (JRException ex) {
                // JRException is only logged through the platform's Exceptions.printStackTrace, so
                // the user sees no dialog.
                Exceptions.printStackTrace(ex);
            }
        }
    }

    /**
     * Prints one row for each voucher type with the total amount of that type. Return entries are
     * renamed in the caller's list before totalling, with "I" becoming "SR" and "S" becoming "PR".
     * Entries with a null voucher type are skipped.
     */
    public final void printVoucherWise(Vector<LedgerEntry2> allOrderData, PrintParams printParams) {
        try {
            Vector allVoucher = new Vector();
            HashMap<String, BigDecimal> allVouchersAmt = new HashMap<>();
            allOrderData.stream().forEach(ledgerEntry -> {
                if (ledgerEntry.getVoucherType() != null) {
                    if (ledgerEntry.getVoucherType().equals("I") && ledgerEntry.getReturnFlag() == 1) {
                        ledgerEntry.setVoucherType("SR");
                    } else if (ledgerEntry.getVoucherType().equals("S") && ledgerEntry.getReturnFlag() == 1) {
                        ledgerEntry.setVoucherType("PR");
                    }
                    // Each entry counts its debit when that is positive, and its credit otherwise,
                    // with nulls read as zero. For example, an "R" entry with debit 100 and one
                    // with credit 40 give an "R" total of 140.
                    BigDecimal amount = ValueFormatter.nullToZero(ledgerEntry.getDebit()).doubleValue() > 0 ? ValueFormatter.nullToZero(ledgerEntry.getDebit()) : ValueFormatter.nullToZero(ledgerEntry.getCredit());
                    BigDecimal tempAmt = allVouchersAmt.get(ledgerEntry.getVoucherType());
                    if (tempAmt != null) {
                        amount = ValueFormatter.nullToZero(tempAmt).add(ValueFormatter.nullToZero(amount));

                    }
                    allVouchersAmt.put(ledgerEntry.getVoucherType(), amount);
                }

            });
            // Rows come out in HashMap order, which does not follow input order.
            allVouchersAmt.entrySet().stream().map(entry -> {
                LedgerEntry2 ledgerEntry = new LedgerEntry2();
                ledgerEntry.setVoucherType(entry.getKey());
                ledgerEntry.setAmount(ValueFormatter.nullToZero(entry.getValue()));
                return ledgerEntry;
            }).forEachOrdered(ledgerEntry -> {
                allVoucher.add(ledgerEntry);
            });
            // The data source is built before the empty check, with the oldName, reportType and
            // fromDate left by earlier calls.
            VoucherDataSource supply = new VoucherDataSource(allVoucher, oldName, reportType, fromDate);
            if (allOrderData.size() > 0) {
                JasperReport reportExecutableName = new ReportLoader().readReport(getClass()
                        .getResourceAsStream("/com/as/lanriza/objects/voucher_wise_print.rep"));
                HashMap parameterMap = new HashMap();
                if (context.session.getSettings().isPrintLogo()) {
                    parameterMap.put("logo", context.session.getLogo());
                } else {
                    parameterMap.put("compname", context.session
                                     .getCompanyName());
                    parameterMap.put("CompAddress", context.session
                                     .getCompanyAddress());
                }
                parameterMap.put("Seprator", context.session
                                 .getSettings().getSeparator());

                parameterMap.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());
                parameterMap.put("RTitle", printParams.getFromDate() != null
                                 ? "Statement of account from " + AppHelper
                                .formatDate(printParams.getFromDate()) + " to " + AppHelper
                                .formatDate(printParams.getToDate())
                                 : "");
                // With a party id, the formatter builds the display name, whatever the name-format
                // setting is.
                if (printParams.getPartyId() > 0) {
                    parameterMap.put("name", formatter
                                     .getAccountDisplayName(printParams.getPartyId(), null, printParams
                                        .getGroupId()));
                } else {
                    parameterMap.put("name", printParams.getPartyName());
                }
                parameterMap.put("address", context
                                 .getNameById(printParams.getPartyId(), false));

                parameterMap.put("report_terms", context.session.getSettings().getReportTerms()
                );
                JasperPrint jasperPrint = JasperFillManager.fillReport(reportExecutableName, parameterMap, supply);
                ReportViewer l = new ReportViewer(context.accountExists("R"), context.codeExists("R"), jasperPrint);
                l.setTitle("Statement of Account");
                l.setVisible(true);
            } else {
                // Reached only for an empty input list. A null list fails earlier, at the stream
                // call.
                MessageDialogs.showInfo(context.session.getMainFrame(), "There is no data ");
            }
        } catch (JRException ex) {
            // The error goes only to a dialog. Unlike the other print methods, nothing is printed
            // to the console.
            MessageDialogs.showError(context.session.getMainFrame(), "Error in print compilation " + ex
                            .getMessage());
        }
    }

}
