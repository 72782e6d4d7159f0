/*
 * Turns the wage rows of a ReportContext into a printed Jasper report in one pass started by the
 * constructor. buildRows takes the wage, opening-balance and summary lists out of the context and
 * merges wage rows in a Hashtable under a key that depends on the report type. It then builds two
 * HTML summary columns, sorts the merged rows with WorkerWiseRowComparator and hands them to
 * printReport. printReport picks a layout by report type, fills it with the rows and fixed
 * parameters and opens it in a ReportViewer. The title, summary strings and opening balances are
 * fields that buildRows sets before printing.
 */
package com.landetec;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.AccountTransaction;
import com.as.common.messages.ReportContext;
import com.as.common.messages.SupplierRecord;
import com.as.common.messages.WagesRelation;
import com.as.common.messages.WorkerBalance;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class WorkerWiseDetailReport {

    /**
     * Set by buildRows before any printReport call and passed to the layout as the title
     * parameter: "WorkerWise Detail from", the formatted from date, "upto" and the formatted to
     * date.
     */
    private String title;
    ServiceLocator app = ServiceLocator.getInstance();
    /**
     * Raw report type from the context, not trimmed; printReport matches it exactly to choose a
     * layout, and a null value falls through to the default layout.
     */
    String reportType;
    private ReportContext criteria;
    private Vector rows;
    private long departmentId;
    /**
     * HTML description column with one line per summary transaction, built only when the context
     * carries a summary list (DWPW_ALL_BAL); null otherwise.
     */
    String summaryHtml;
    /**
     * HTML amount column matching summaryHtml line for line, built under the same condition.
     */
    String summaryAmountHtml;
    /**
     * Initialised from app, so app must stay declared above this field, since field initialisers
     * run in declaration order.
     */
    ValueFormatter dateFormatter = app.store.getMenuState();
    /**
     * Opening balance per worker id, holding the first entry seen for each id; null unless the
     * report type is DWPW_ALL_BAL.
     */
    Hashtable<Long, WorkerBalance> openingBalances;

    /**
     * Building and printing both happen here, so creating the object opens the viewer; when
     * grouping leaves no rows, no viewer opens from the final step.
     */
    public WorkerWiseDetailReport(ReportContext reportContext) {
        this.criteria = reportContext;
        this.reportType = reportContext.getReportType();
        this.departmentId = reportContext.getDepartmentId();
        buildRows(criteria);
    }

    /**
     * Fills and shows one report; any exception, such as a missing layout resource or a fill
     * failure, is printed and shown in an error dialog rather than passed to the caller.
     */
    private void printReport(Vector rows) {

        try {

            // Create the data source for the report.
            LotDetailDataSource dataSource = new LotDetailDataSource(this, rows);

            // Load the report layout matching the report type.
            JasperReport jasperReport;

            // DWPW_ALL and DWPW_ALL_NOT_GENERATED share one layout, DWPW_ALL_BAL has the account
            // balance layout, the two ITS types and DWPW_IT_ALL share the ITS layout, LOT_WISE has
            // its own, and every other type, null included, uses WorkerWiseLotDetail.
            if (reportType != null && (reportType.equals("DWPW_ALL") || reportType.equals("DWPW_ALL_NOT_GENERATED"))) {

                jasperReport = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/landetec/objects/WorkerWiseLotDetailForAll.rep"));

            } else if (reportType != null && reportType.equals("DWPW_ALL_BAL")) {

                jasperReport = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/landetec/objects/WorkerWiseLotDetailForAllWithACBal.rep"));

            } else if (reportType != null && (reportType.equals("DWPW_ITS_ALL") || reportType.equals("DWPW_ITS_ALL_NOT_GENERATED") || reportType.equals("DWPW_IT_ALL"))) {

                jasperReport = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/landetec/objects/WorkerWiseITSLotDetail.rep"));

            } else if (reportType != null && reportType.equals("LOT_WISE")) {
                jasperReport = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/landetec/objects/LotWiseDetailForAll.rep"));
            } else {
                jasperReport = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/landetec/objects/WorkerWiseLotDetail.rep"));
            }

            // These keys must match the parameter names in the layouts; Dept is empty when the
            // department id is zero or less.
            HashMap map = new HashMap();
            map.put("compname", app.store.getCompanyInfo().getName());
            map.put("title", title);
            map.put("Seprator", app.store.getCompanyInfo().getSettings().getSeparator());
            map.put("Dept", departmentId > 0L ? app.getDepartment(departmentId).getName() : "");
            // The print time is formatted from the current time.
            map.put("printTime", dateFormatter.formatDateTime(app.store.getCompanyInfo().getSettings().getPrintTimeFormat(), new Date(), 0));

            // While filling, JasperReports pulls rows from dataSource through next and
            // getFieldValue and reads the parameters from map.
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, map, dataSource);

            ReportViewer reportViewer = new ReportViewer(jasperPrint);
            reportViewer.setTitle("Worker Wise Detail");
            reportViewer.setVisible(true);

        } catch (Exception exception) {
            exception.printStackTrace();
            MessageDialogs.showError(null, exception.getMessage());
        }

    }

    /**
     * Fills rows with one merged WagesRelation per grouping key, sets title and, for DWPW_ALL_BAL,
     * the balance and summary fields, then prints.
     */
    private void buildRows(ReportContext reportContext) {
        rows = new Vector();
        String tableLabel = "WorkerWise Detail";
        // Trimmed, null-safe copy of the type for the branch tests below, so a null type takes the
        // default grouping.
        String type = reportContext.getReportType() == null ? "" : reportContext.getReportType().trim();

        title = tableLabel + ' ' + "from" + ' ' + dateFormatter.formatDate(reportContext.getFromDate()) + ' ' + "upto" + ' ' + dateFormatter.formatDate(reportContext.getToDate());

        Vector wages = null, opBal = null, summary = null;

        // For DWPW_ALL_BAL the context rows hold three vectors in fixed order: wage rows, opening
        // balances, then summary transactions; other types carry the wage rows directly.
        if (type.equals("DWPW_ALL_BAL")) {

            Vector vector = reportContext.getRows();
            wages = (Vector) vector.get(0);
            opBal = (Vector) vector.get(1);
            summary = (Vector) vector.get(2);

        } else {

            wages = reportContext.getRows();

        }

        StringBuilder key;
        // Maps a grouping key string to the first WagesRelation seen with it; later rows with the
        // same key are added into that object, so the context's row objects are changed in place.
        Hashtable hashtable = new Hashtable();

        // Groups by lot, worker, item, type, style and job rate, summing rate quantity and total
        // amount. Example: two rows for lot 7, worker 3, same item, type, style and rate 12.50,
        // with rate quantities 2 and 3 and totals 25 and 37.50, become one row with 5 and 62.50.
        if (type.equals("DWPW_ITS_ALL") || type.equals("DWPW_ITS_ALL_NOT_GENERATED")) {
            for (Object row : wages) {
                WagesRelation threeRelWages = (WagesRelation) row;
                // A row is kept only when compareAmounts reports its job rate as different from
                // null and its worker id is positive; other rows are left out of the report.
                if (ValueFormatter.compareAmounts(threeRelWages.getJobRate(), null) != 0) {
                    if (threeRelWages.getWorkerId() > 0) {

                        key = new StringBuilder();
                        key.append(threeRelWages.getLotNo());
                        key.append("#");
                        key.append(threeRelWages.getWorkerId());
                        key.append("#");
                        key.append(threeRelWages.getItemId());
                        key.append("#");
                        key.append(threeRelWages.getTypeId());
                        key.append("#");
                        key.append(threeRelWages.getStyleId());
                        key.append("#");
                        // The rate is appended through BigDecimal toString, so rates that differ
                        // only in scale, such as 12.5 and 12.50, produce different keys and
                        // separate rows.
                        key.append(threeRelWages.getJobRate());

                        if (hashtable.containsKey(key.toString())) {
                            ((WagesRelation) hashtable.get(key.toString())).setRateQty(((WagesRelation) hashtable.get(key.toString())).getRateQty().add(threeRelWages.getRateQty()));
                            ((WagesRelation) hashtable.get(key.toString())).setTotalAmount((AdcNumberFormatter.getDefault().setAmount(((WagesRelation) hashtable.get(key.toString())).getTotalAmount())).add(AdcNumberFormatter.getDefault().setAmount(threeRelWages.getTotalAmount())));

                        } else {
                            // The first row of a group is rounded through setAmount before it is
                            // stored, so later additions start from the rounded values.
                            threeRelWages.setRateQty(AdcNumberFormatter.getDefault().setAmount(threeRelWages.getRateQty()));
                            threeRelWages.setTotalAmount(AdcNumberFormatter.getDefault().setAmount(threeRelWages.getTotalAmount()));
                            hashtable.put(key.toString(), threeRelWages);
                        }
                    }
                }
            }
        } else if (reportContext.getReportType() != null && reportContext.getReportType().equals("DWPW_IT_ALL")) {
            // Same filtering and summing as the ITS grouping, but the key leaves out type and
            // style, and the stored row has both set to zero.
            for (Object row : wages) {
                WagesRelation threeRelWages = (WagesRelation) row;
                if (ValueFormatter.compareAmounts(threeRelWages.getJobRate(), null) != 0) {
                    if (threeRelWages.getWorkerId() > 0) {

                        key = new StringBuilder();
                        key.append(threeRelWages.getLotNo());
                        key.append("#");
                        key.append(threeRelWages.getWorkerId());
                        key.append("#");
                        key.append(threeRelWages.getItemId());
                        key.append("#");
                        key.append(threeRelWages.getJobRate());

                        // Type and style are not part of the grouping for this report.
                        if (hashtable.containsKey(key.toString())) {
                            ((WagesRelation) hashtable.get(key.toString())).setRateQty(((WagesRelation) hashtable.get(key.toString())).getRateQty().add(threeRelWages.getRateQty()));
                            ((WagesRelation) hashtable.get(key.toString())).setTotalAmount((AdcNumberFormatter.getDefault().setAmount(((WagesRelation) hashtable.get(key.toString())).getTotalAmount())).add(AdcNumberFormatter.getDefault().setAmount(threeRelWages.getTotalAmount())));
                            threeRelWages.setTypeId(0L);
                            threeRelWages.setStyleId(0L);
                        } else {
                            threeRelWages.setRateQty(AdcNumberFormatter.getDefault().setAmount(threeRelWages.getRateQty()));
                            threeRelWages.setTotalAmount(AdcNumberFormatter.getDefault().setAmount(threeRelWages.getTotalAmount()));
                            threeRelWages.setTypeId(0L);
                            threeRelWages.setStyleId(0L);
                            hashtable.put(key.toString(), threeRelWages);
                        }
                    }
                }
            }

        } else if (type.equals("LOT_WISE")) {
            for (Object row : wages) {
                key = new StringBuilder();
                WagesRelation wagesrelations = (WagesRelation) row;
                key.append(wagesrelations.getLotNo());

                if (!hashtable.containsKey(key)) {
                    wagesrelations.setWorkerId(wagesrelations.getWorkerId());
                    wagesrelations.setItemId(wagesrelations.getItemId());
                    wagesrelations.setStyleId(wagesrelations.getStyleId());
                    wagesrelations.setTypeId(wagesrelations.getTypeId());
                    wagesrelations.setOldName(wagesrelations.getOldName());
                    wagesrelations.setLotNo(wagesrelations.getLotNo());
                    wagesrelations.setLotName(wagesrelations.getLotName());
                    wagesrelations.setJobRate(wagesrelations.getJobRate());
                    wagesrelations.setRateQty(wagesrelations.getRateQty());
                } else {
                    wagesrelations.setWorkerId(wagesrelations.getWorkerId());
                    wagesrelations.setItemId(wagesrelations.getItemId());
                    wagesrelations.setStyleId(wagesrelations.getStyleId());
                    wagesrelations.setTypeId(wagesrelations.getTypeId());
                    wagesrelations.setOldName(wagesrelations.getOldName());
                    wagesrelations.setLotNo(wagesrelations.getLotNo());
                    wagesrelations.setLotName(wagesrelations.getLotName());
                    wagesrelations.setJobRate(wagesrelations.getJobRate());
                    wagesrelations.setRateQty(wagesrelations.getRateQty());

                    hashtable.put(key.toString(), wagesrelations);
                }
            }

            // LOT_WISE prints the context rows as received, without the job-rate and worker
            // filters and without sorting.
            printReport(wages);
        } else {

            // Default grouping, used for DWPW_ALL, DWPW_ALL_NOT_GENERATED, DWPW_ALL_BAL and any
            // other type: the key is lot, job rate, pay quantity, worker and lot name, and only
            // rate quantity is summed, so the stored row keeps the other values of the first row
            // in its group.
            for (Object row : wages) {

                WagesRelation threeRelWages = (WagesRelation) row;

                if (ValueFormatter.compareAmounts(threeRelWages.getJobRate(), null) != 0) {

                    if (threeRelWages.getWorkerId() > 0) {

                        key = new StringBuilder();
                        key.append(threeRelWages.getLotNo());
                        key.append("#");
                        key.append(threeRelWages.getJobRate());
                        key.append("#");
                        key.append(threeRelWages.getPayQty());
                        key.append("#");
                        key.append(threeRelWages.getWorkerId());
                        key.append("#");
                        key.append(threeRelWages.getLotName());

                        // Example: rows with rate quantities 4 and 6 under the same key leave one
                        // row with 10.
                        if (hashtable.containsKey(key.toString())) {
                            ((WagesRelation) hashtable.get(key.toString())).setRateQty(((WagesRelation) hashtable.get(key.toString())).getRateQty().add(threeRelWages.getRateQty()));
                        } else {
                            threeRelWages.setRateQty(AdcNumberFormatter.getDefault().setAmount(threeRelWages.getRateQty()));
                            hashtable.put(key.toString(), threeRelWages);
                        }
                    }
                }
            }
        }

        // When a worker id appears more than once, the first balance met is kept and later ones
        // are ignored.
        if (opBal != null) {
            openingBalances = new Hashtable<Long, WorkerBalance>();
            for (Object openingBalance : opBal) {
                WorkerBalance open = (WorkerBalance) openingBalance;
                if (openingBalances.containsKey(open.getWorkerId())) {
                    openingBalances.get(open.getWorkerId());
                } else {
                    openingBalances.put(open.getWorkerId(), open);
                }
            }
        }

        if (summary != null) {

            // Each summary transaction adds exactly one line break to both strings, so line n of
            // the description column lines up with line n of the amount column.
            StringBuilder vDesc = new StringBuilder();
            vDesc.append("<html>");
            for (int i = 0; i < summary.size(); i++) {
                AccountTransaction accTran = (AccountTransaction) summary.elementAt(i);
                // A description containing "Wages generated" gives an empty line; any other
                // transaction shows the account name, when its account id is positive, directly
                // followed by the description.
                if (accTran.getDescription() != null && accTran.getDescription().contains("Wages generated")) {
                    vDesc.append("<br>");
                } else {
                    if (accTran.getAccountId() > 0L) {
                        // The account is looked up in the store's accounts map and its value cast
                        // to SupplierRecord.
                        String name = ((SupplierRecord) app.store.getAccounts().get(accTran.getAccountId())).getName();
                        vDesc.append(name);
                    }
                    vDesc.append(accTran.getDescription() != null ? accTran.getDescription() : "");
                    vDesc.append("<br>");
                }

            }
            vDesc.append("</html>");
            summaryHtml = vDesc.toString();

            StringBuilder qtyDesc = new StringBuilder();
            qtyDesc.append("<html>");
            for (int i = 0; i < summary.size(); i++) {
                AccountTransaction accTran = (AccountTransaction) summary.elementAt(i);
                BigDecimal dr = ValueFormatter.zeroIfNull(accTran.getDebit());
                BigDecimal cr = ValueFormatter.zeroIfNull(accTran.getCredit());

                // Each line holds debit minus credit with null treated as zero; for example, debit
                // 100 and credit 40 give 60, and a credit of 25 alone gives -25.
                BigDecimal amount = dr.subtract(cr);

                qtyDesc.append(AdcNumberFormatter.getDefault().setAmount(amount));
                qtyDesc.append("<br>");
            }
            qtyDesc.append("</html>");
            summaryAmountHtml = qtyDesc.toString();
        }

        // Hashtable enumeration order is unspecified, so the sort below is what orders the report.
        for (Enumeration<WagesRelation> tableRow = hashtable.elements(); tableRow.hasMoreElements();) {
            WagesRelation wr = tableRow.nextElement();
            rows.add(wr);
        }

        // With no grouped rows no report is opened and the user gets no message.
        if (!rows.isEmpty()) {

            Collections.sort(rows, new WorkerWiseRowComparator(this));

            printReport(rows);

        }

    }

}
