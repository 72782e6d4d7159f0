package com.landetec;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.ProductionRecord;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Supplies the worker-wise and department-wise print layouts from ProductionRecord rows.
 */
public final class PrintDataSource implements JRDataSource {

    private WorkerWisePrintReport report;

    /**
     * Loads the rows into iterator </br> used by the reports.
     */
    public PrintDataSource(WorkerWisePrintReport jasperBean, Vector rows) {
        report = jasperBean;
        rowIterator = rows.iterator();
    }

    /**
     * Provides actual data value for jasper report to show in report. These
     * fields name are used by the jasper designer to structure the actual format
     * of report.
     *
     * @param jrField field name of the report design.
     * @return actual values of variables & parameter to the corresponding
     * assigned fields in report layout.
     */
    public final Object getFieldValue(JRField jrField) {

        if (jrField.getName().trim().equals("workername")) {
            return currentItem.getWorkerName();
        } else if (jrField.getName().trim().equals("jobrate")) {
            BigDecimal bd = currentItem.getJobRate();
            return AdcNumberFormatter.getDefault().setAmount(bd);
        } else if (jrField.getName().trim().equals("payqty")) {
            return currentItem.getPayQty();
        } else if (jrField.getName().trim().equals("rateqty")) {
            return currentItem.getRateQty();
        } else if (jrField.getName().trim().equals("Department")) {
            // Department ids of zero or less print an empty name, not a lookup.
            return currentItem.getDepartmentId() > 0L ? report.app.getDepartment(currentItem.getDepartmentId()).getName() : "";
        } else if (jrField.getName().trim().equals("amount")) {
            return currentItem.getAmount();
        } else if (jrField.getName().trim().equals("voucher")) {
            // Generated records with no job rate print empty, so only rated generated rows show
            // "Generated".
            return currentItem.isGenerated() ? (currentItem.getJobRate() == null ? "" : "Generated") : "Not Generated";
        } else {
            return null;
        }

    }

    /**
     * retrieve a row of data if one is available
     *
     * @return true if a row was available
     */
    public final boolean next() {
        if (rowIterator.hasNext()) {
            currentItem = (ProductionRecord) rowIterator.next();
            return true;
        } else {
            return false;
        }
    }

    /**
     * iterator over the items to be displayed in report
     */
    private Iterator<ProductionRecord> rowIterator;
    /**
     * current row cursor
     */
    private ProductionRecord currentItem;
}
