/*
 * Acts as the table model behind a depreciation chart report view. The constructor hides the
 * filter panel, makes this object the table's listener and adds an "Add to Journal" toolbar button
 * wired to addToJournalActionPerformed. refreshTable sends a PeriodRequest with code "ITDC" for
 * the session's start-to-end dates through the controller. onMessage turns an incoming
 * DepreciationMessage into rows with a computed depreciation and closing balance, then hands them
 * to the table. getValueAt, the double-click handler and the toolbar action all read that same
 * rows vector, so they reflect whatever the latest message produced.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.common.DepreciationRow;
import com.as.common.Message;
import com.as.common.messages.DepreciationMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PeriodRequest;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

public final class DepreciationChartReport implements com.as.interfaces.UiFiles.ReportTableModel {

    private AppContext controller;
    private String reportTitle;
    /**
     * Rows from the latest DepreciationMessage, kept in message order; the position in this vector
     * is the table row index used by getValueAt and tableMouseClickedAction.
     */
    private Vector rows;
    private ValueFormatter numberHelper;
    AsuiReportPanelTopComponent view;
    private DepreciationMessage report;


    public DepreciationChartReport(AppContext controller, AsuiReportPanelTopComponent view) {
        this.controller = controller;
        this.numberHelper = ClientDataCache.getInstance().getMenuState();
        this.view = view;
        this.reportTitle = "Depreciation Chart Report";
        String stDate = ClientDataCache.getInstance().getSessionInfo().getStartDate().toString();
        String currentyear = stDate.substring(2, 4);
        view.getFilterPanel().setVisible(false);
        this.view.getTable().setTableListener(this);
        // With sorting off, the selected table index matches the position in rows, which
        // tableMouseClickedAction relies on when it calls rows.elementAt with that index.
        this.view.getTable().setSortable(false);
        // The actionListener field is already set here, because field initializers run before the
        // constructor body.
        ToolbarRegistry.getInstance().register(51,
                this.view.getTable().getParentComponent(), actionListener);
        ToolbarRegistry.getInstance().addButton("Add to Journal",
                this.view.getTable().getParentComponent());

    }

    private ActionListener actionListener = event -> addToJournalActionPerformed(this, event);

    @Override
    public ComboBoxModel getComboBoxModel() {
        // Offers one fixed entry, so the only print choice listed is the table itself.
        return new DefaultComboBoxModel(new String[]{"Only Table Printing is allowed"});

    }

    public void onRowsChanged(int rowCount) {
    }

    public void onToggled(Boolean arg0) {
    }

    public void getAddBtnAction() {
    }

    /**
     * Holds -1 until a click records the table's selected index.
     */
    private int selectedRow = -1;

    @Override
    public void onMessage(Message msg) {
        // Any other message type is ignored and leaves the table as it was.
        if (msg instanceof DepreciationMessage) {
            DepreciationMessage report = (DepreciationMessage) msg;
            this.report = report;
            // A fresh vector on each message drops the previous rows instead of appending to them.
            rows = new Vector();
            // When the message carries no rows, the table is given an empty list.
            if (this.report.getRows() != null && this.report.getRows().size() > 0) {
                for (int i = 0; i < this.report.getRows().size(); i++) {
                    DepreciationRow row = (DepreciationRow) this.report.getRows().elementAt(i);

                    // Depreciation is built from five parts, each multiplied by r = rate / 100.
                    // Opening value and first-half additions count at full r, and first-half
                    // deductions are subtracted at r / 2. Second-half additions are added at r /
                    // 2, and second-half deductions are subtracted at full r. Example: rate 10,
                    // opening 1000, additions 200 and 400, deductions 100 and 50 gives 100 + 20 -
                    // 5 + 20 - 5 = 130.
                    BigDecimal first = new BigDecimal(0);

                    first = numberHelper.toDecimal(row.getOpeningValue());

                    // The rate is a percentage, so 10 becomes 0.1 before it is converted to a
                    // decimal.
                    Double lastt = row.getRate() / 100.0;
                    BigDecimal second = null;
                    second = first.multiply(numberHelper.parseDecimal(lastt.toString()));
                    first = null;
                    first = numberHelper.toDecimal(row.getAdditionsFirstHalf());

                    Double lastt1 = row.getRate() / 100.0;

                    BigDecimal second1 = null;
                    second1 = first.multiply(numberHelper.parseDecimal(lastt1.toString()));

                    BigDecimal result = second.add(second1);

                    first = null;

                    first = numberHelper.toDecimal(row.getDeductionsFirstHalf());

                    Double lastt2 = row.getRate() / 100.0;

                    BigDecimal second2 = null;
                    second2 = (first.multiply(numberHelper.parseDecimal(lastt2.toString()))).divide(numberHelper.parseDecimal(Double.valueOf(2.0).toString()));

                    BigDecimal result1 = result.subtract(second2);

                    first = null;
                    first = numberHelper.toDecimal(row.getAdditionsSecondHalf());

                    Double lastt3 = row.getRate() / 100.0;

                    BigDecimal second3 = null;
                    second3 = (first.multiply(numberHelper.parseDecimal(lastt3.toString()))).divide(numberHelper.parseDecimal(Double.valueOf(2.0).toString()));

                    first = null;
                    first = numberHelper.toDecimal(row.getDeductionsSecondHalf());

                    Double lastt4 = row.getRate() / 100.0;

                    BigDecimal second4 = null;
                    second4 = first.multiply(numberHelper.parseDecimal(lastt4.toString()));

                    BigDecimal result2 = result1.add(second3.subtract(second4));
                    // Only a result that numberHelper.compare ranks above null is kept; any other
                    // outcome stores zero depreciation for the row.
                    if ((numberHelper.compare(result2, null)) > 0) {
                        row.setDepreciation(result2);
                    } else {
                        row.setDepreciation(new BigDecimal(0d));
                    }
                    // The closing balance reads back the depreciation just stored, so a zeroed
                    // depreciation subtracts nothing. The example row closes at 1000 + 200 + 400 -
                    // 100 - 50 - 130 = 1320.
                    BigDecimal first5 = numberHelper.toDecimal(row.getOpeningValue());
                    BigDecimal second5 = numberHelper.toDecimal(row.getAdditionsFirstHalf());
                    BigDecimal second6 = numberHelper.toDecimal(row.getAdditionsSecondHalf());
                    BigDecimal second7 = numberHelper.toDecimal(row.getDeductionsFirstHalf());
                    BigDecimal second8 = numberHelper.toDecimal(row.getDeductionsSecondHalf());
                    BigDecimal second9 = numberHelper.toDecimal(row.getDepreciation());

                    BigDecimal total = first5.add(second5);
                    BigDecimal total1 = total.add(second6);
                    BigDecimal tota2 = total1.subtract(second7);
                    BigDecimal tota3 = tota2.subtract(second8);
                    BigDecimal totalfinal = tota3.subtract(second9);
                    row.setClosingBalance(totalfinal);
                    rows.add(row);
                }
            }
            // Called even when no rows were built, so an empty message clears the table.
            view.getTable().setRows(rows);
        }
    }

    /**
     * Totals go to the serial column and the amount columns 3 to 9; name (1) and percentage (2)
     * get none.
     */
    public boolean showTotalForColumn(int col) {
        return (col == 0 || col == 3 || col == 4 || col == 5 || col == 6 || col == 7 || col == 8 || col == 9);
    }

    public String[] getColumnNames() {
        // The amount headers embed a value derived from getYear() of the session start date, so
        // the labels follow the session rather than the clock.
        String currentYear = String.valueOf(ClientDataCache.getInstance().getSessionInfo().getStartDate().getYear() - 100);
        return new String[]{
                    "S.No", "Name", "Percentage", "WDV as on 01-04-" + currentYear, "Add upto 30-09-" + currentYear, //                0         1       2           3                       4
                    "Add after 30-09-" + currentYear, // 5
                    "Ded upto 30-09-" + currentYear,    // 6
                    "Ded after 30-09-" + currentYear,//     7
                    "Depriciation", //                                           8
                    "Closing Balance", //                               9
                    "Ledger Id", //                                     10

                };
    }

    public boolean isCellEditable(int row, int col) {
        return false;
    }

    public void setValueAt(Object newVal, int row, int col) {
    }

    /**
     * Ten visible columns cover indices 0 to 9, matching the ten entries in getcolumnClass. Ledger
     * Id at index 10 lies outside that count, though getValueAt still returns it.
     */
    public int getVisibleColumnCount() {
        return 10;
    }

    public Class getcolumnClass(int i) {
        return new Class[]{SerialNumberCellRenderer.class, //                                      0
                    String.class, //                                        1
                    Double.class, //                                                2
                    BigDecimal.class, //                                            3
                    BigDecimal.class, //                                            4
                    BigDecimal.class, //                                            5
                    BigDecimal.class, //                                            6
                    BigDecimal.class, //                                            7   
                    BigDecimal.class, //                                            8   
                    BigDecimal.class, //                                            9   
                }[i];
    }

    public Object getValueAt(int row, int column) {
        // A row outside the vector, or a column other than 0 to 10, falls through to an empty
        // string.
        if (row >= 0 && row < rows.size()) {

            DepreciationRow r = (DepreciationRow) rows.elementAt(row);
            switch (column) {
                case 0:
                    // The serial number is one-based, so table row 0 shows 1.
                    return row + 1;
                case 1:
                    return r.getName();
                case 2:
                    return r.getRate();
                case 3:

                    BigDecimal opening = r.getOpeningValue();
                    return AdcNumberFormatter.getDefault().setAmount(opening);
                case 4:

                    BigDecimal additionsfirsthalf = r.getAdditionsFirstHalf();
                    return AdcNumberFormatter.getDefault().setAmount(additionsfirsthalf);
                case 5:

                    BigDecimal additionssecondhalf = r.getAdditionsSecondHalf();
                    return AdcNumberFormatter.getDefault().setAmount(additionssecondhalf);
                case 6:

                    BigDecimal deductionsfirsthalf = r.getDeductionsFirstHalf();
                    return AdcNumberFormatter.getDefault().setAmount(deductionsfirsthalf);
                case 7:

                    BigDecimal deductionssecondhalf = r.getDeductionsSecondHalf();
                    return AdcNumberFormatter.getDefault().setAmount(deductionssecondhalf);

                case 8:
                    BigDecimal depriciation = r.getDepreciation();
                    // Depreciation is shown as an absolute value, unlike the other amount columns.
                    return AdcNumberFormatter.getDefault().setAmount(depriciation).abs();
                case 9:
                    BigDecimal closingbal = r.getClosingBalance();
                    return AdcNumberFormatter.getDefault().setAmount(closingbal);
                case 10:
                    return r.getLedgerId();
            }
        }
        return "";
    }

    /**
     * Builds the request covering the whole session period; onMessage is the method that fills the
     * table from a DepreciationMessage.
     */
    public void refreshTable() {
        PeriodRequest newReport = new PeriodRequest();
        newReport.setReportCode("ITDC");
        newReport.setFromDate(ClientDataCache.getInstance().getSessionInfo().getStartDate());
        newReport.setToDate(ClientDataCache.getInstance().getSessionInfo().getEndDate());
        controller.submitRequest(newReport);
    }

    public String getReportTitle() {
        return reportTitle;
    }

    @Override
    public void tableMouseClickedAction(MouseEvent e) {
        // The selection is recorded on every click, including single clicks.
        selectedRow = view.getTable().getSelectedRowIndex();
        // Only a double click with button 1 on a selected row acts. The row's ledger id is
        // resolved to a LedgerAccount through the controller, which is then passed to
        // handlePartyItemRate.
        if(e.getClickCount()==2 && e.getButton()==1 && selectedRow != -1){
                DepreciationRow row = (DepreciationRow) rows.elementAt(view.getTable().getSelectedRowIndex());
                LedgerAccount ledger = controller.getMessageById(row.getLedgerId());
                controller.handlePartyItemRate(ledger);
           }
    }

    public String getParentName() {
        return this.getClass().getName();
    }

    public void onClosed() {
    }

    public void setTableAttributes() {
        view.getTable().setColumnWidths(0, 40, 40);
    }

    // Handles the "Add to Journal" toolbar action for the selected row.
    static void addToJournalActionPerformed(DepreciationChartReport report, ActionEvent event) {
        // With no selection, shows a prompt and returns before BulkModifyController is touched.
        if (report.view.getTable().getSelectedRowIndex() < 0) {
            MessageDialogs.showMessage(report.view, "Please Select a row first");
            return;
        }
        BulkModifyController journalEntry = BulkModifyController.getInstance();
        // The selected row data is set on the shared instance before setupDialog is called with
        // the "Depreciation_RoundOff" key.
        journalEntry.setSelectedItems(report.view.getTable().getSelectedRowData());
        journalEntry.setupDialog("Depreciation_RoundOff");
    }


}
