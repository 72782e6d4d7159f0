/*
 * Modal dialog that shows one month's attendance rows in an editable table and, on submit, either
 * sends them back for update or hands a record to a report panel. The dialog is its own table
 * model: DataTablePanel calls back into it for column names, classes, values and edits, all read
 * from and written to the shared `records` vector. Callers fill `records` through
 * setSelectedRecord or loadMessage. setMode must run before loadMessage, because loadMessage does
 * nothing unless mode is "MOdify_OverTime", and submit picks its branch from the same mode. Each
 * submit path disposes the dialog.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.DropdownOptions;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.DataTablePanel;
import com.as.common.messages.AttendanceRecord;
import com.as.common.messages.ReportRequestMessage;
import com.as.common.messages.RequestMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.AmountCellRenderer;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import org.openide.util.NbBundle;

/**
 * Passed to the table as its data source, so the table's rendering and editing go through the
 * ReportTableModel methods below.
 */
public class EmployeeOverTimeDialog extends JDialog implements ReportTableModel {

    /**
     * Receives the update request built in modify mode.
     */
    final PayrollManager parent;
    /**
     * Rows shown in the table; null until the first load, then cleared and refilled on later loads
     * rather than replaced.
     */
    Vector<AttendanceRecord> records;
    private final ValueFormatter session;
    /**
     * Monthly record whose detail entries become the rows; the non-modify submit path sends it to
     * the report component.
     */
    AttendanceRecord selectedRecord;
    /**
     * Only the value "MOdify_OverTime" changes behaviour in this class.
     */
    String mode;
    /**
     * Request last loaded in modify mode; submit takes its records and employee id from it.
     */
    ReportRequestMessage message;

    /**
     * Modal over the application frame; initComponents must run before setDataSource, because the
     * table is created there.
     */
    public EmployeeOverTimeDialog(PayrollManager parent) {
        super(ClientDataCache.getInstance().getFrame(), true);
        this.parent = parent;
        session = ClientDataCache.getInstance().getDateUtils();
        initComponents();
        table.setDataSource((ReportTableModel) this);
    }
    private javax.swing.JButton cancelButton;
    private javax.swing.JButton submitButton;
    private javax.swing.JPanel mainPanel;
    DataTablePanel table;

    private void initComponents() {
        mainPanel = new JPanel();
        submitButton = new JButton();
        cancelButton = new JButton();
        table = new DataTablePanel();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // Placeholder title; setSelectedRecord and loadMessage replace this border with a
        // month-specific one.
        mainPanel.setBorder(BorderFactory.createTitledBorder(null,
                NbBundle.getMessage(EmployeeOverTimeDialog.class, "EmployeeOverTimeDialog.jPanel1.border.title"), 0, 0,
                new Font("Tahoma", 1, 14), new Color(0, 0, 153)));

        submitButton.setText(NbBundle.getMessage(EmployeeOverTimeDialog.class, "EmployeeOverTimeDialog.btnSubmit.text"));
        submitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        });

        cancelButton.setText(NbBundle.getMessage(EmployeeOverTimeDialog.class, "EmployeeOverTimeDialog.btnCancel.text"));
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The table stretches across the full width, with both buttons at the trailing edge; the
        // fixed 73-pixel gap after submit keeps it to the left of cancel.
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(table, GroupLayout.DEFAULT_SIZE, 354, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(cancelButton, GroupLayout.Alignment.TRAILING)
                                .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                                        .addComponent(submitButton)
                                        .addGap(73, 73, 73)))));
        // The table fills the height above a single row of vertically centred buttons.
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(table, GroupLayout.DEFAULT_SIZE, 353, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(cancelButton)
                                .addComponent(submitButton))
                        .addContainerGap()));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        pack();
    }

    /**
     * Requests totals only for column 0 (serial) and column 3 (OT hours).
     */
    public boolean showTotalForColumn(int i) {
        if (i == 0 || i == 3) {
            return true;
        }
        return false;
    }

    /**
     * The order here sets the indices that getValueAt, setValueAt, getcolumnClass and
     * isCellEditable all assume.
     */
    public String[] getColumnNames() {
        String[] columns = {"S.No", "Date", "Type", "OT Hours", "Pay day", "Remarks"};
        return columns;
    }

    /**
     * Serial number and date are read-only; type, hours, pay day and remarks can be edited.
     */
    public boolean isCellEditable(int row, int col) {
        if (col == 2 || col == 3 || col == 4 || col == 5) {
            return true;
        }
        return false;
    }

    public int getVisibleColumnCount() {
        return 6;
    }

    /**
     * Any index outside 0..5 throws ArrayIndexOutOfBoundsException; Boolean for column 4 matches
     * getValueAt returning a flag rather than the stored int.
     */
    public Class getcolumnClass(int i) {
        Class[] columns = {SerialNumberCellRenderer.class, Date.class, String.class, Long.class, Boolean.class, String.class};
        return columns[i];
    }

    /**
     * Column 0 is computed, not stored: row 0 shows 1, row 1 shows 2. An unmatched column falls
     * through to an empty string.
     */
    public Object getValueAt(int row, int col) {
        AttendanceRecord record = records.elementAt(row);
        switch (col) {
            case 0:
                return row + 1;
            case 1:
                return record.getDate();
            case 2:
                // Shows a display name for the stored type code; setValueAt parses edits back to
                // an int, so the editor must supply the numeric code.
                return DropdownOptions.getAttendanceStatusName(record.getType());
            case 3:
                return record.getOverTimeHours();
            case 4:
                // Any positive pay-day value shows as true, for example 1 or 2.
                return record.getPayDay() > 0;
            case 5:
                return record.getRemarks();

        }
        return "";
    }

    public void tableMouseClickedAction(MouseEvent me) {
    }

    /**
     * Column 0 gets 45 for both width arguments; the type renderer receives this dialog.
     */
    public void setTableAttributes() {
        table.setColumnWidth(0, 45, 45);
        table.setColumnRenderer(2, new AttendanceTypeRenderer(this));
        table.setColumnRenderer(3, new AmountCellRenderer());
        table.setColumnRenderer(5, new AmountCellRenderer());
    }

    public void refreshTable() {
    }

    public String getReportTitle() {
        return "";
    }

    /**
     * A null value is ignored. The view index is converted to the model index, so a reordered
     * column still updates the right field.
     */
    public void setValueAt(Object valueToBeSet, int rowIndex, int columnIndex) {
        if (valueToBeSet != null) {
            try {
                int columnIndexModel = table.getTable().convertColumnIndexToModel(columnIndex);

                AttendanceRecord record = records.elementAt(rowIndex);
                switch (columnIndexModel) {

                    case 2:
                        record.setType(Integer.parseInt(valueToBeSet.toString()));
                        break;
                    case 3:
                        // "2" stores 2 hours; "2.5" or text throws NumberFormatException in the
                        // parse, before the setter runs, so the record stays unchanged.
                        record.setOverTimeHours(Integer.parseInt(valueToBeSet.toString()));
                        break;
                    case 4:
                        record.setPayDay(((Boolean) valueToBeSet) ? 1 : 0);
                        break;
                    case 5:
                        record.setRemarks(valueToBeSet.toString());

                }
                // Only these attendance types count as a pay day
                if (record.getType() == 1 || record.getType() == 3 || record.getType() == 55 || record.getType() == 0) {
                    // This step runs after every edit, so a value set through column 4 is
                    // overwritten at once. For example, ticking pay day on a type-2 row still
                    // stores 0, while type 3 stores 1.
                    record.setPayDay(1);
                } else {
                    record.setPayDay(0);
                }
                // Redraws the table so the recomputed pay day shows immediately.
                table.refresh();
            } catch (NumberFormatException e) {
                // A parse failure is only printed; the table is not refreshed for that edit.
                e.printStackTrace();
            }
        }
    }

    public String getParentName() {
        return "";
    }

    /**
     * Must be called before loadMessage and before submit for modify behaviour to apply.
     */
    public final void setMode(String mode) {
        this.mode = mode;
    }

    public void getAddBtnAction() {
    }

    /**
     * Adds 1 to getMonth before naming the month, so getMonth 0 gives getMonthName(1); loadMessage
     * passes the month unchanged. Rows come from the record's details, and the call does not check
     * mode.
     */
    public final void setSelectedRecord(AttendanceRecord ar) {
        selectedRecord = ar;
        mainPanel.setBorder(PayrollManager.createTitledBorder("Over Time Attendance" + " for the month of " + ValueFormatter.getMonthName(selectedRecord.getMonth() + 1) + " - " + selectedRecord.getYear()));
        AttendanceRecord rec = selectedRecord;
        if (records == null) {
            records = new Vector<AttendanceRecord>();
        } else {
            records.clear();
        }
        Vector vec = rec.getDetails();
        vec.forEach((itemRec) -> {
            records.add((AttendanceRecord) itemRec);
        });
        table.setData(records);
    }

    /**
     * Only acts in modify mode. A MONTHLY_SALARY_DETAIL request hides both buttons, leaving the
     * table without submit or cancel.
     */
    public final void loadMessage(ReportRequestMessage rrm) {
        if (mode != null && mode.equals("MOdify_OverTime")) {
            if (rrm.getMsg_key() != null && rrm.getMsg_key().equals("MONTHLY_SALARY_DETAIL")) {
                submitButton.setVisible(false);
                cancelButton.setVisible(false);
            } else {
                submitButton.setVisible(true);
                cancelButton.setVisible(true);
            }
            message = rrm;
            mainPanel.setBorder(PayrollManager.createTitledBorder(" Attendance" + " for the month of " + ValueFormatter.getMonthName(rrm.getMonth()) + " - " + rrm.getYear()));
            if (records == null) {
                records = new Vector<AttendanceRecord>();
            } else {
                records.clear();
            }
            // The same element objects are added to records, so setValueAt edits change the
            // objects taken from this vector.
            Vector vec = rrm.getRecords();
            vec.forEach((itemRec) -> {
                records.add((AttendanceRecord) itemRec);
            });
            table.setData(records);
        }
    }

    /**
     * In modify mode this sends message's records as an attendance update through the parent.
     * Otherwise it tags selectedRecord as an overtime report and shows it in the attendance-sheet
     * component.
     */
    private void submitButtonActionPerformed(ActionEvent evt) {
        if (mode != null && mode.equals("MOdify_OverTime")) {
            RequestMessage request = new RequestMessage();
            request.setRecords(message.getRecords());
            request.setEmployeeId(message.getEmployeeId());
            request.setModuleName("PAYROLL");
            request.setAction("UPDATE_EMPLOYEE_ATTENDANCE");
            parent.sendMessage(request);
        } else {
            selectedRecord.setReportType("Over_Time");
            // The component is looked up by name; if none is registered nothing opens, but the
            // dialog is still disposed.
            AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("PayRoll Attendance Sheet");
            if (component != null) {
                component.setResponse(selectedRecord);
                component.open();
                component.requestActive();
                component.setVisible(true);
            }
        }
        dispose();
    }

    private void cancelButtonActionPerformed(ActionEvent evt) {
        // Closes only when the confirm result equals 0; any other answer keeps the dialog open.
        if (MessageDialogs.showConfirmDialog(this, "Do you want to close this Form.", "Cancel") == 0L) {
            dispose();
        }
    }

}
