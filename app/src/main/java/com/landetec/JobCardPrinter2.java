/*
 * Turns an incoming message into a Jasper report shown in a viewer window. handleMessage
 * dispatches on the message type. A LotMessage's rows are merged with the process details of the
 * job fetched through the service locator. A JobCardRecord's details are turned straight into
 * rows. Both of these paths end in printJobCard, and a ReportContext goes to printInOutReport
 * instead. The rows, receivedMessage and jobMessage fields carry state between these steps, so
 * printJobCard relies on them having been filled first, and each new message replaces the previous
 * one's rows.
 */
package com.landetec;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.Message;
import com.as.common.JobCardRow;
import com.as.common.messages.PrintSetting;
import com.as.common.ProcessDetail;
import com.as.common.messages.JobCardRecord;
import com.as.common.messages.LotMessage;
import com.as.common.messages.ReportContext;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Printer class for a single Lot.
 * Provides Print details of a Lot.
 */
public final class JobCardPrinter2 {

    /** Local LotMessage instance which hold details of Lot. */
    private LotMessage jobMessage;

    /** Local JobCardRecord instance which hold details of Lot. */
    private JobCardRecord receivedMessage;

    /** Local Vector instance which hold details of Lot. */
    private Vector rows;

    /** ServiceLocator */
    ServiceLocator services = null;

    /** Format helper */
    ValueFormatter formatter;

    /** Default Constructor */
    public JobCardPrinter2() {
        // The formatter is read once here and reused for sorting rows by sort key and for
        // formatting dates in both reports.
        this.services = ServiceLocator.getInstance();
        this.formatter = services.store.getMenuState();
    }

    /**
     * Prepares the received message for printer and prints it.
     * @param value received message.
     */
    public final void handleMessage(Message value) {

        // A message of any other type falls through every branch and is ignored.
        if (value instanceof LotMessage) {

            LotMessage jobCard = (LotMessage) value;
            // extract the loaded Lot details.  
            this.jobMessage = jobCard;
            // The rows vector is reused across messages and cleared so that rows from an earlier
            // message are not printed again.
            if (this.rows == null) {
                this.rows = new Vector();
            } else {
                this.rows.clear();
            }

            // The job fetched by the lot's job id supplies the process name for the report header,
            // and its details fix the order of the printed rows.
            this.receivedMessage = this.services.getJob(this.jobMessage.getJobId());

            Vector<ProcessDetail> receivedRows = this.receivedMessage.getDetails();

            Vector<JobCardRow> msg_rows = jobCard.getDetails();

            // Each process detail, in the job's order, collects the lot rows with the same detail
            // id, and those rows take the detail's job rate. If none match, a row built by toRow
            // stands in. Example: details 1 and 2 with lot rows for details 2, 2 and 5 print
            // toRow(1), row 2, row 2, and then row 5 after the loop.
            for (ProcessDetail od : receivedRows) {

                Vector<JobCardRow> temp_details = new Vector();

                if (msg_rows != null && !msg_rows.isEmpty()) {
                    for (int i = 0; i < msg_rows.size(); i++) {
                        JobCardRow temp = msg_rows.elementAt(i);
                        if (temp.getDetailId() == od.getId()) {
                            temp.setJobRate(od.getJobRate());
                            temp_details.add(temp);
                            // Removing a matched row places each row at most once and leaves only
                            // unmatched rows in msg_rows; the i-- keeps the element that shifted
                            // into index i from being skipped.
                            msg_rows.remove(i);

                            i--;
                        }
                    }
                }

                if (temp_details.size() > 0) {
                    rows.addAll(temp_details);
                } else {
                    rows.add(toRow(od));
                }
            }

            // Rows matching no process detail are still printed, after all matched ones. A null
            // detail list adds nothing here.
            if (msg_rows != null && msg_rows.size() > 0) {
                rows.addAll(msg_rows);
            }

            printJobCard();
            return;

        } else if (value instanceof JobCardRecord) {
            // Clearing jobMessage makes printJobCard leave out the lot header parameters for this
            // print.
            this.jobMessage = null;
            loadRows((JobCardRecord) value);
            printJobCard();
            return;
        } else if (value instanceof ReportContext) {

            printInOutReport((ReportContext) value);

        }

    }

    /**
     * For an IN_OUT_REPORT context, each row takes job name, group name and category from every
     * cached print setting with the same job id, so the last such setting wins. The rows are then
     * sorted by sort key and filled into the lot-wise detail layout.
     */
    public final void printInOutReport(ReportContext reportContext) {

        if (reportContext.getReportType() != null && reportContext.getReportType().equals("IN_OUT_REPORT")) {

            Vector<PrintSetting> pRows = ClientDataCache.getInstance().get("IN_OUT_REPORT_PRINT");

            Vector<JobCardRow> ipRows = reportContext.getRows();

            ipRows.forEach(temp -> {
                pRows.forEach(cu -> {
                    if (cu.getJobId() == temp.getJobId()) {
                        temp.setJobName(cu.getJobName());
                        temp.setGroupName(cu.getGroupName());
                        temp.setCategory(cu.getCategory());
                    }
                });
            });

            // The context's own vector becomes rows, so the sort below reorders that same vector.
            this.rows = ipRows;
        }

        // A JRException is reported to the user in a message dialog.
        try {

            // With null or empty rows nothing is shown and no message appears, unlike
            // printJobCard.
            if (this.rows != null && !this.rows.isEmpty()) {
                Collections.sort(this.rows, (Object o1, Object o2) -> {
                    return formatter.compare(((JobCardRow) o1).getSortKey(), ((JobCardRow) o2).getSortKey());
                });
                // The same data source object is passed both as a report parameter and as the fill
                // source.
                IssuedStockDataSource dataSource = new IssuedStockDataSource(this, this.rows);

                JasperReport report = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/landetec/objects/LotWiseDetail.rep"));

                // report parameters
                HashMap<String, Object> parameters = new HashMap<>();
                parameters.put("compname", services.store.getCompanyName());
                parameters.put("dataSource", dataSource);
                parameters.put("title", "Lotwise Jobwise Inqty Balqty Report");
                // Print time is the current time, formatted with the company's date-time format
                // setting.
                parameters.put("printTime", formatter.formatDateTime(services.store.getCompanyInfo().getSettings().getDateTimeFormat(), new Date(), 0L));

                JasperPrint jasperPrint = JasperFillManager.fillReport(report, parameters, dataSource);
                ReportViewer jasperViewer = new ReportViewer(jasperPrint);
                jasperViewer.setTitle("Print JobCard");
                jasperViewer.setVisible(true);
            }
        } catch (JRException jRException) {
            jRException.printStackTrace();
            MessageDialogs.showMessage(null, jRException.getMessage());
        }
    }

    /**
     * Builds one row per process detail of the record, in order, through toRow; a record with no
     * details leaves rows empty, so printJobCard shows "No Data to show."
     */
    private void loadRows(JobCardRecord lot) {

        // extract the loaded Lot details.
        ProcessDetail row = null;
        this.receivedMessage = lot;

        // create vector structure if not exist else cleared old data.
        if (rows == null) {
            this.rows = new Vector();
        } else {
            this.rows.clear();
        }

        // loading details of the loaded Lot.
        for (int i = 0; i < this.receivedMessage.getDetails().size(); i++) {
            row = (ProcessDetail) this.receivedMessage.getDetails().
                    elementAt(i);
            rows.add(toRow(row));
        }

    }

    /**
     * Copies only detail id, job name, quantity and job rate; every other field keeps its
     * JobCardRow default.
     */
    private static JobCardRow toRow(ProcessDetail dtlRow) {

        JobCardRow row = new JobCardRow();

        row.setDetailId(dtlRow.getId());
        row.setJobName(dtlRow.getJobName());
        row.setQuantity(dtlRow.getQuantity());
        row.setJobRate(dtlRow.getJobRate());

        return row;
    }

    /**
     * Prints the details of the Lot.
     */
    private void printJobCard() {

        // Catching Exception means any failure while loading, filling or showing the report ends
        // in a message dialog rather than propagating to the caller.
        try {

            if (this.rows != null && !this.rows.isEmpty()) {
                // create datasource for the report.
                IssuedStockDataSource dataSource = new IssuedStockDataSource(this, this.rows);

                JasperReport report = new ReportLoader().readReport(
                        this.getClass().getResourceAsStream("/com/as/landetec/objects/PrintProcess.rep"));

                // report parameters
                HashMap<String, Object> parameters = new HashMap<>();
                parameters.put("compname", services.store.getCompanyName());
                parameters.put("compaddress", services.store.getCompanyAddress());
                parameters.put("Process Name", this.receivedMessage.getProcessName());
                // "Job Rate" is the default column label; a lot print replaces it with "Bal.Qty"
                // below, because a second put overwrites the key.
                parameters.put("jobRate", "Job Rate");
                parameters.put("seprator", services.store.getCompanyInfo().getSettings().getSeparator());
                // jobMessage is set only by the LotMessage path and is cleared before a
                // JobCardRecord print, so that print shows no lot header.
                if (jobMessage != null) {
                    parameters.put("LotName", jobMessage.getLotName());
                    parameters.put("tag", jobMessage.getTag());
                    parameters.put("orderNo", jobMessage.getOldName());
                    parameters.put("ArtNo", jobMessage.getArtNo());
                    parameters.put("LotDate", formatter.formatDate(jobMessage.getStartDate()));
                    parameters.put("LotNo", jobMessage.getLotNo());
                    parameters.put("jobRate", "Bal.Qty");
                    parameters.put("printTime", formatter.formatDateTime(services.store.getCompanyInfo().getSettings().getDateTimeFormat(), new Date(), 0L));

                }

                JasperPrint jasperPrint = JasperFillManager.fillReport(report,
                        parameters, dataSource);
                ReportViewer jasperViewer = new ReportViewer(jasperPrint);
                jasperViewer.setTitle("Print JobCard");
                jasperViewer.setVisible(true);

            } else {
                // Unlike the error dialog below, this message is parented to the application
                // frame.
                MessageDialogs.showMessage(this.services.store.getFrame(), "No Data to show.");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            MessageDialogs.showMessage(null, ex.getMessage());
        }
    }
}
