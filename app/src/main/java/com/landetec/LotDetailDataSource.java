/*
 * Walks the wage rows handed over by WorkerWiseDetailReport and answers each field request from
 * the current row or from state held on that report: its app lookups for worker, department and
 * job names, its dateFormatter, reportType, openingBalances and the two summary HTML strings.
 * JasperReports calls next() to move to a row and then getFieldValue for each field of it, so
 * getFieldValue reads currentRow and needs next() to have returned true first. Money and quantity
 * fields pass through AdcNumberFormatter.setAmount before being returned as BigDecimal values.
 */
package com.landetec;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.WagesRelation;
import com.as.common.messages.WorkerBalance;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Supplies field values to the worker-wise layouts; fields are matched by trimmed name and unknown
 * names give null.
 */
public final class LotDetailDataSource implements JRDataSource {

    /**
     * Owning report; read on each field request, so its fields must be filled before the report
     * starts filling.
     */
    private WorkerWiseDetailReport report;

    public LotDetailDataSource(WorkerWiseDetailReport jasperBean, Vector rows) {
        report = jasperBean;
        // The iterator is taken once here, so the vector should not be changed structurally while
        // the fill runs.
        rowIterator = rows.iterator();
    }

    /**
     * The balance fields assume an opening-balance entry for every printed worker, which exists
     * only for the "DWPW_ALL_BAL" report.
     */
    public final Object getFieldValue(JRField jrField) {
        if (jrField.getName().trim().equals("workername")) {
            // A worker id of zero or less gives an empty name instead of a store lookup.
            return currentRow.getWorkerId() > 0 ? report.app.getStore(currentRow.getWorkerId()).getName() : "";
        } else if (jrField.getName().trim().equals("worker")) {
            // For example, worker "A" in department "B" gives "A[ B ]".
            return currentRow.getWorkerId() > 0 ? (report.app.getStore(currentRow.getWorkerId()).getName() + "[ " + report.app.getDepartment(report.app.getStore(currentRow.getWorkerId()).getDepartmentId()).getName() + " ]") : "";
        } else if (jrField.getName().trim().equals("lotno")) {
            return currentRow.getLotNo();
        } else if (jrField.getName().trim().equals("i_date")) {
            return report.dateFormatter.formatDate(currentRow.getIssueDate());
        } else if (jrField.getName().trim().equals("process")) {
            // Only "DWPW" adds the lot name and art number after the job name.
            if (report.reportType != null && report.reportType.equals("DWPW")) {

                // For example, job "Stitch", lot name "L1" and art number "77" give "Stitch[ Lot
                // Name -  L1 ] Art No.- 77"; a null or empty part is left out.
                return report.app.getJob(currentRow.getJobId()).getName()
                        + (currentRow.getLotName() != null && !currentRow.getLotName().isEmpty() ? "" + "[ Lot Name -  " + currentRow.getLotName() + " ]" : "")
                        + (currentRow.getArtNo() != null && !currentRow.getArtNo().isEmpty() ? "" + " Art No.- " + currentRow.getArtNo() : "");
            } else {
                return report.app.getJob(currentRow.getJobId()).getName();
            }

        } else if (jrField.getName().trim().equals("jobrate")) {
            BigDecimal bd = currentRow.getJobRate();
            return AdcNumberFormatter.getDefault().setAmount(bd);
        } else if (jrField.getName().trim().equals("payqty")) {
            BigDecimal bdQty = currentRow.getPayQty();
            return AdcNumberFormatter.getDefault().setAmount(bdQty);
        } else if (jrField.getName().trim().equals("rateqty")) {
            BigDecimal bd2 = currentRow.getRateQty();
            return AdcNumberFormatter.getDefault().setAmount(bd2);
        } else if (jrField.getName().trim().equals("amount")) {

            // Amount is rateQty × jobRate ÷ payQty, for example 10 × 2.50 ÷ 5 = 5.0000; it is null
            // unless all three are positive, which also avoids dividing by zero.
            if (ValueFormatter.zeroIfNull(currentRow.getJobRate()).doubleValue() > 0
                    && ValueFormatter.zeroIfNull(currentRow.getPayQty()).doubleValue() > 0
                    && ValueFormatter.zeroIfNull(currentRow.getRateQty()).doubleValue() > 0) {

                BigDecimal mulamant = ValueFormatter.zeroIfNull(currentRow.getRateQty()).multiply(ValueFormatter.zeroIfNull(currentRow.getJobRate()));
                // The product is rounded by setAmount before dividing, so the division works on
                // the rounded value.
                mulamant = AdcNumberFormatter.getDefault().setAmount(mulamant);
                // The quotient keeps four places, rounded half up.
                BigDecimal amt = mulamant.divide(ValueFormatter.zeroIfNull(currentRow.getPayQty()), 4, RoundingMode.HALF_UP);
                return AdcNumberFormatter.getDefault().setAmount(amt);
            } else {
                // Null, not zero, is returned when any of the three values is zero, negative or
                // null.
                return null;
            }

        } else if (jrField.getName().trim().equals("opbal")) {
            return report.openingBalances.get(currentRow.getWorkerId()).getOldName();
        } else if (jrField.getName().trim().equals("amtWages")) {
            return report.openingBalances.get(currentRow.getWorkerId()).getWagesAmount();
        } else if (jrField.getName().trim().equals("adjustment")) {
            WorkerBalance op = report.openingBalances.get(currentRow.getWorkerId());

            // A stored closing balance is negated, so a credit balance becomes positive here;
            // adjustment = opening − (wages − (paid + |disallowed|)).
            BigDecimal opBal = ValueFormatter.zeroIfNull(ValueFormatter.parseDecimal(op.getClosingBalance()).negate());
            BigDecimal amtWages = op.getWagesAmount();
            amtWages = AdcNumberFormatter.getDefault().setAmount(amtWages);
            BigDecimal paid = op.getPaidAmount();
            paid = AdcNumberFormatter.getDefault().setAmount(paid);
            BigDecimal disall = op.getDisallowedAmount();
            disall = AdcNumberFormatter.getDefault().setAmount(disall);

            // For example, a closing balance of "-1000" gives 1000; wages 800, paid 300 and
            // disallowed -50 then give 1000 − (800 − 350) = 550.
            BigDecimal adjustAmount = opBal.subtract(amtWages.subtract(paid.add(disall.abs())));

            return AdcNumberFormatter.getDefault().setAmountForReportClass(adjustAmount);

        } else if (jrField.getName().trim().equals("disallow")) {
            return report.openingBalances.get(currentRow.getWorkerId()).getDisallowedAmount();
        } else if (jrField.getName().trim().equals("cbal")) {

            // A negative closing balance is shown without the sign and with " Cr", for example
            // "-250.00" becomes " 250.00 Cr".
            if (report.openingBalances.get(currentRow.getWorkerId()).getClosingBalance().startsWith("-")) {

                // Every "-" in the text is replaced with a space, not only the leading one.
                return report.openingBalances.get(currentRow.getWorkerId()).getClosingBalance().replace("-", " ") + " Cr";

            } else {

                return report.openingBalances.get(currentRow.getWorkerId()).getClosingBalance();

            }

        } else if (jrField.getName().trim().equals("remarks")) {
            return currentRow.getRemarks();
        } else if (jrField.getName().trim().equals("ArtNo")) {

            // This report type prints an empty art number for every row.
            if (report.reportType != null && report.reportType.equals("DWPW_IT_ALL")) {
                return "";
            } else {
                return currentRow.getArtNo() != null ? currentRow.getArtNo() : null;
            }

        } else if (jrField.getName().trim().equals("Lotname")) {
            return currentRow.getLotName() != null ? currentRow.getLotName() : null;
        } else if (jrField.getName().trim().equals("summaryName")) {
            // Every row returns the same HTML string; it is null unless the context carried an
            // account summary.
            return report.summaryHtml;
        } else if (jrField.getName().trim().equals("summaryQty")) {
            return report.summaryAmountHtml;
        } else if (jrField.getName().trim().equals("itemTypeStyle")) {
            // For "DWPW_IT_ALL" the type and style ids were set to 0 during grouping.
            return report.dateFormatter.getItemName(currentRow.getItemId(), currentRow.getTypeId(), currentRow.getStyleId());
        } else if (jrField.getName().trim().equals("department")) {
            // Unlike "workername", the worker id is not checked before the store lookup.
            return report.app.getDepartment(report.app.getStore(currentRow.getWorkerId()).getDepartmentId()).getName();
        } else {
            return null;
        }

    }

    /**
     * The row object is the grouped WagesRelation itself; each call moves to the next one in
     * sorted order.
     */
    public final boolean next() {
        if (rowIterator.hasNext()) {
            currentRow = rowIterator.next();
            return true;
        } else {
            // Once this returns false, currentRow keeps the last row.
            return false;
        }
    }

    private Iterator<WagesRelation> rowIterator;
    /**
     * Set only by next().
     */
    private WagesRelation currentRow;
}
