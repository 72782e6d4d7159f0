/*
 * A modal Swing dialog that shows one employee's month of attendance as a table of leave rows
 * (name, days, paid days) and, on submit, rewrites the attendance record's per-day records to
 * match the edited counts. Call setSheetType before loadAttendance: loadAttendance, updateTotals
 * and submitAttendance all branch on the sheet type. loadAttendance fills the date range and the
 * total and rest fields, builds the rows, then recomputes the derived totals. The dialog is its
 * own table model, so cell edits arrive in setValueAt, which refreshes the totals. On submit, a
 * monthly sheet is grouped and sent through the controller; any other sheet type hands the record
 * to the "PayRoll Attendance Sheet" component, reading the shared AttendanceSheetTable.recordsById
 * and unmarkedDays.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.DropdownOptions;
import com.as.common.messages.AttendanceRecord;
import com.as.common.messages.AttendanceReport;
import com.as.common.messages.EmployeeProfile;
import com.as.common.utils.AppHelper;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DaysCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

/**
 * Serves as both the window and the ReportTableModel of its DataTablePanel: column names, cell
 * values, editability and edits all come from the methods below, backed by leaveRows.
 */
public class AttendanceDialog extends JDialog implements ReportTableModel
{

    /**
     * Used only by saveMonthlySheet to send the grouped monthly report.
     */
    private final PayrollManager controller;
    /**
     * One LeaveEntry per leave type name, in table row order; the table reads and edits it by row
     * index, and buildLeaveRows clears and refills the same Vector.
     */
    private Vector<LeaveEntry> leaveRows;
    private final ValueFormatter utils;
    /**
     * Stays null until loadAttendance runs; submitAttendance dereferences it at once, so a submit
     * before loading throws.
     */
    private AttendanceRecord attendance;
    /**
     * Chooses which unmarked (type 0) records are turned into a leave type during submit.
     */
    private Random          random = null;
    /**
     * Set by loadAttendance and returned to the table through getReportTitle.
     */
    private String reportTitle;
    /**
     * Only the exact string "Monthly_AttendenceSheet" selects the monthly behaviour; null or any
     * other value takes the daily-sheet path.
     */
    private String sheetType;
    private JButton cancelButton;
    private JButton submitButton;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel panel;
    private JSeparator jSeparator1;
    /**
     * Package-private, so other classes in the package can reach it; its data source is this
     * dialog.
     */
    DataTablePanel table;
    private JTextField attendedDaysField;
    private DateField fromDatePicker;
    private JTextField leaveDaysField;
    private JTextField paidDaysField;
    private JTextField restDaysField;
    private DateField toDatePicker;
    private JTextField totalDaysField;
    private JTextField workingDaysField;

    /**
     * Builds a modal dialog owned by the cached application frame, lays out the form, makes every
     * count field read-only, adds keyboard shortcuts and finally registers itself as the table's
     * data source.
     */
    public AttendanceDialog(PayrollManager controller)
    {
        // The true argument makes the dialog modal, so the owner frame is blocked until it is
        // disposed.
        super(ClientDataCache.getInstance().getFrame(), true);
        this.controller = controller;
        this.utils = ClientDataCache.getInstance().getDateUtils();

        panel = new JPanel();
        jLabel3 = new JLabel();
        jLabel2 = new JLabel();
        leaveDaysField = new JTextField();
        restDaysField = new JTextField();
        jLabel4 = new JLabel();
        jLabel1 = new JLabel();
        totalDaysField = new JTextField();
        attendedDaysField = new JTextField();
        jLabel5 = new JLabel();
        workingDaysField = new JTextField();
        submitButton = new JButton();
        cancelButton = new JButton();
        jLabel7 = new JLabel();
        paidDaysField = new JTextField();
        jSeparator1 = new JSeparator();
        fromDatePicker = new DateField();
        toDatePicker = new DateField();
        jLabel6 = new JLabel();
        jLabel8 = new JLabel();
        table = new DataTablePanel();
        // Closing with the window button disposes without the confirmation that Cancel and Ctrl+W
        // show.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // This border title is only initial; loadAttendance replaces the border with one built
        // from the month title.
        panel.setBorder(BorderFactory.createTitledBorder(null,
                NbBundle.getMessage(AttendanceDialog.class, "EmployeeAttendanceDialog.jPanel1.border.title"),
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Tahoma", Font.BOLD, 14), new Color(0, 0, 153)));
        jLabel3.setText(NbBundle.getMessage(AttendanceDialog.class, "EmployeeAttendanceDialog.jLabel3.text"));
        jLabel3.setToolTipText(NbBundle.getMessage(AttendanceDialog.class, "EmployeeAttendanceDialog.jLabel3.toolTipText"));
        jLabel2.setText(NbBundle.getMessage(AttendanceDialog.class, "EmployeeAttendanceDialog.jLabel2.text"));
        leaveDaysField.setText(NbBundle.getMessage(AttendanceDialog.class, "EmployeeAttendanceDialog.txtLeaveDays.text"));
        restDaysField.setText(NbBundle.getMessage(AttendanceDialog.class, "EmployeeAttendanceDialog.txtRestDays.text"));
        jLabel4.setText(NbBundle.getMessage(AttendanceDialog.class, "EmployeeAttendanceDialog.jLabel4.text"));
        jLabel1.setText(NbBundle.getMessage(AttendanceDialog.class, "EmployeeAttendanceDialog.jLabel1.text"));
        totalDaysField.setText(NbBundle.getMessage(AttendanceDialog.class, "EmployeeAttendanceDialog.txtTotalDays.text"));
        attendedDaysField.setText(NbBundle.getMessage(AttendanceDialog.class, "EmployeeAttendanceDialog.txtAttendedDays.text"));
        jLabel5.setText(NbBundle.getMessage(AttendanceDialog.class, "EmployeeAttendanceDialog.jLabel5.text"));
        workingDaysField.setText(NbBundle.getMessage(AttendanceDialog.class, "EmployeeAttendanceDialog.txtWorkingDays.text"));
        submitButton.setText(NbBundle.getMessage(AttendanceDialog.class, "EmployeeAttendanceDialog.btnSubmit.text"));
        // The Submit button, like Ctrl+S below, runs the full recompute-and-save path in
        // submitAttendance.
        submitButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                submitAttendance();
            }
        });
        cancelButton.setText(NbBundle.getMessage(AttendanceDialog.class, "EmployeeAttendanceDialog.btnCancel.text"));
        cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                confirmClose();
            }
        });
        jLabel7.setText(NbBundle.getMessage(AttendanceDialog.class, "EmployeeAttendanceDialog.jLabel7.text"));
        paidDaysField.setText(NbBundle.getMessage(AttendanceDialog.class, "EmployeeAttendanceDialog.txtPaidDays.text"));
        jLabel6.setText(NbBundle.getMessage(AttendanceDialog.class, "EmployeeAttendanceDialog.jLabel6.text"));
        jLabel8.setText(NbBundle.getMessage(AttendanceDialog.class, "EmployeeAttendanceDialog.jLabel8.text"));
        // The inner panel uses GroupLayout: date pickers on the first row, the total/rest/working
        // fields on the second, a separator, then the attended/leave/paid fields, the table and
        // the buttons.
        GroupLayout layout = new GroupLayout(panel);
        panel.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(jSeparator1)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addComponent(jLabel4)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalDaysField, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                .addGap(29, 29, 29).addComponent(jLabel3))
                .addGroup(layout.createSequentialGroup().addComponent(jLabel6)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(fromDatePicker, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(restDaysField, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE).addGap(40, 40, 40)
                .addComponent(jLabel5).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(workingDaysField, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createSequentialGroup().addComponent(jLabel8)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(toDatePicker, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(layout.createSequentialGroup().addComponent(submitButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(cancelButton))
                .addGroup(GroupLayout.Alignment.LEADING,
                layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addGap(86, 86, 86)
                .addComponent(attendedDaysField, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE))
                .addComponent(jLabel1)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(leaveDaysField, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                .addGap(22, 22, 22).addComponent(jLabel7).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(paidDaysField, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)))))
                .addComponent(table, GroupLayout.PREFERRED_SIZE, 354, GroupLayout.PREFERRED_SIZE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                layout.createSequentialGroup().addGap(6, 6, 6)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(jLabel6)
                .addComponent(fromDatePicker, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel8)
                .addComponent(toDatePicker, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(totalDaysField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel4).addComponent(jLabel3)
                .addComponent(restDaysField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel5)
                .addComponent(workingDaysField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 8, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel1)
                .addComponent(attendedDaysField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel2).addComponent(jLabel7)
                .addComponent(paidDaysField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(leaveDaysField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(table, GroupLayout.PREFERRED_SIZE, 342, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(submitButton)
                .addComponent(cancelButton)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        // The content pane holds only the inner panel, at its preferred size.
        GroupLayout contentLayout = new GroupLayout(getContentPane());
        getContentPane().setLayout(contentLayout);
        contentLayout.setHorizontalGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(panel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
        contentLayout.setVerticalGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(panel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
        // pack sizes the dialog from the preferred sizes fixed above, including the 354 by 342
        // table area.
        pack();

        random = new Random();
        // All six count fields are outputs of loadAttendance, updateTotals, updatePaidTotal and
        // setValueAt, so the user cannot type into them.
        totalDaysField.setEditable(false);
        restDaysField.setEditable(false);
        workingDaysField.setEditable(false);
        attendedDaysField.setEditable(false);
        leaveDaysField.setEditable(false);
        paidDaysField.setEditable(false);
        // The listener is attached only when the table sits directly in a viewport, which is the
        // case when it is wrapped in a scroll pane.
        if (table.getTable().getParent() instanceof JViewport) {
            table.getTable().getParent().addMouseListener(new TableViewportMouseListener(this));
        }
        // Ctrl+S submits, Ctrl+W asks to close
        KeyStroke saveKey = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        // Focus moves to the Submit button first, as a mouse click on it would, and then the same
        // submit path runs.
        submitButton.registerKeyboardAction(evt -> {
            submitButton.requestFocus();
            submitAttendance();
        }, saveKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
        KeyStroke closeKey = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        cancelButton.registerKeyboardAction(evt -> confirmClose(), closeKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
        // From here on the table asks this dialog for its columns, values and edit rules.
        table.setDataSource(this);
    }

    /**
     * Must be set before loadAttendance, which reads it to choose the title, the month offset and
     * the count of available days.
     */
    public final void setSheetType(String sheetType)
    {
        this.sheetType = sheetType;
    }
    

    /**
     * Shared by the Cancel button and Ctrl+W; the dialog is disposed only when showConfirm returns
     * 0, and any other answer leaves it open.
     */
    final void confirmClose() {
        long result;
        if ((result = MessageDialogs.showConfirm((Component) this, (Object) "Do you want to close this Form.", "Cancel"))
                == 0L) {
            this.dispose();
        }
    }
    /**
     * Turns the edited leave rows back into per-day AttendanceRecords in four phases: collect base
     * records (one per row for a monthly sheet, cached records for a daily one), group them by
     * leave type, push row totals into existing records and create or convert records for types
     * that have none, then flatten, sort and save or display.
     */
    final void submitAttendance() {
        attendance.setSheetName("Attendance");
        // Monthly path: one new record per leave row with days above zero, carrying the row's days
        // and paid days; rows with 0 days are dropped, and the month is stored one lower than the
        // loaded record's (loaded month 5 gives records with month 4).
        if(sheetType!=null && sheetType.equals("Monthly_AttendenceSheet")) {
            Vector<AttendanceRecord> attedanceRecords1=new Vector<>();
            for (int i=0;i<leaveRows.size();i++) {
                LeaveEntry get = leaveRows.elementAt(i);
                AttendanceRecord record=new AttendanceRecord();
                if(get.getDays()>0) {
                    record.setDays(get.getDays());
                    record.setPaidDays(get.getPaidDays());
                    record.setEmployeeId(attendance.getEmployeeId());
                    record.setMonth(attendance.getMonth()-1);
                    record.setYear(attendance.getYear());
                    record.setLeaveType(get.getType());
                   attedanceRecords1.add(record);
                }
            }
            attendance.setRecords(attedanceRecords1);
        } else {
        // Daily path: starts from the records cached in AttendanceSheetTable.recordsById for this
        // employee, grouped by leave type; if the employee has no cached entry, the grouping stays
        // empty and the record gets an empty list.
        Vector<AttendanceRecord> attedanceRecords = new Vector<>();
         HashMap<Integer, Vector<AttendanceRecord>> fetchMap = new HashMap<>();
        AttendanceRecord attendanceInRecord;
        if ((attendanceInRecord = AttendanceSheetTable.recordsById.get(attendance.getEmployeeId())) != null) {
            if (((attendanceInRecord.getRecords()) != null)) {
                for (int k = 0; k < attendanceInRecord.getRecords().size(); k++) {
                    AttendanceRecord get = (AttendanceRecord) ((attendanceInRecord.getRecords())).elementAt(k);
                    Vector<AttendanceRecord> get1;
                    if ((get1 = fetchMap.get(get.getLeaveType())) != null) {
                        get1.add(get);
                    } else {
                        get1 = new Vector<AttendanceRecord>();
                        get1.add(get);
                        fetchMap.put(get.getLeaveType(), get1);
                    }
                }
            }
        }
        // Records of other leave types are reset to single attended days
        for (Map.Entry<Integer, Vector<AttendanceRecord>> next : fetchMap.entrySet()) {
            Map.Entry<Integer, Vector<AttendanceRecord>> entry;
            (entry = next).getKey();
            // Types 0, 1, 55 and 13 keep their records unchanged; for example a record of type 7
            // becomes type 0 with 1 day and 1 paid day, so it joins the type 0 pool that is drawn
            // from below.
            if (((entry.getKey() != 0) && (entry.getKey() != 1))) {
                if ((((entry.getKey() != 55) && (entry.getKey() != 13)))) {
                    entry.getValue().forEach((i) -> {
                        i.setLeaveType(0);
                        i.setDays(1);
                        i.setPaidDays(1);
                    });
                }
            }
            // Every group, changed or not, goes back into the flat list that replaces the
            // attendance records.
            attedanceRecords.addAll(entry.getValue());
        }
        attendance.setRecords(attedanceRecords);
        }
        // Both paths meet here: the records just set on attendance are regrouped by leave type so
        // the row totals can be matched against them.
        Hashtable<Integer, List<AttendanceRecord>> fetchTable = new Hashtable<>();
        Vector<AttendanceRecord> get;
        for (Iterator<AttendanceRecord> iterator = (get = attendance.getRecords()).iterator(); iterator.hasNext(); ) {
            AttendanceRecord next = iterator.next();
            List<AttendanceRecord> rec;
            if (((fetchTable.get(next.getLeaveType())) != null)) {
                (rec = fetchTable.get(next.getLeaveType())).add(next);
            } else {
                Vector<AttendanceRecord> entries;
                (entries = new Vector<AttendanceRecord>()).add(next);
                fetchTable.put(next.getLeaveType(), (Vector<AttendanceRecord>) entries);
            }
        }
        // For rows of type 3 or any type above 10, only the first existing record of that type
        // receives the row's total, e.g. a type 13 row with 4 days and 2 paid sets that first
        // record to days 4, paid 2; other records of the type stay as they are.
        for (Iterator<LeaveEntry> iterator2 = leaveRows.iterator(); iterator2.hasNext(); ) {
            LeaveEntry node1 = iterator2.next();
            if (node1.getType() > 10 || node1.getType() == 3) {
                Vector<AttendanceRecord> records;
                // A row whose type has no records yet is skipped here and handled by the creation
                // loop below.
                if (!((records = (Vector) fetchTable.get(node1.getType())) == null)) {
                    AttendanceRecord first;
                    (first = (AttendanceRecord) (records).elementAt(0)).setDays(node1.getDays());
                    first.setPaidDays(node1.getPaidDays());
                }
            }
        }
        // The type 0 list inside fetchTable is used as a pool; removing from it also removes the
        // record from the type 0 group, so a record is never picked twice. It is null when no type
        // 0 records exist.
        List<AttendanceRecord> types = (List) fetchTable.get(0);
        try {
            // Leave types without records take their days from the unmarked (type 0) records at random
            for (Iterator<LeaveEntry> iterator3 = leaveRows.iterator(); iterator3.hasNext(); ) {
                LeaveEntry node2 = iterator3.next();
                // Rows of type 0 and 1, and rows with 0 days, never create records.
                if ((((node2.getType() != 0) && (node2.getType() != 1)) && node2.getDays() > 0)) {
                    // Counts down so the first paidDays records created for the row are paid and
                    // the rest are not; 3 days with 2 paid gives paid values 1, 1, 0.
                    int sno = node2.getPaidDays();
                    List<AttendanceRecord> records;
                    // Only types with no records (missing or empty list) get new ones, so a type
                    // that already had records keeps exactly the ones adjusted above.
                    if (!(((records = (List) fetchTable.get(node2.getType())) != null) && !(records.isEmpty()))) {
                        for (int i = 0; i < node2.getDays(); i++) {
                            AttendanceRecord attendanceRecord = null;
                            // Types 55 and 13 get brand-new one-day records dated on the to-date,
                            // without touching the pool; year and month come from the deprecated
                            // Date getters, so getYear() + 1900 is the full year and getMonth() +
                            // 1 the 1-based month.
                            if ((((node2.getType() == 55) || (node2.getType() == 13)))) {
                                (attendanceRecord = new AttendanceRecord()).setDays(1);
                                attendanceRecord.setEmployeeId(attendance.getEmployeeId());
                                attendanceRecord.setDate(ValueFormatter.toSqlDate(toDatePicker.getDate()));
                                attendanceRecord.setYear(attendanceRecord.getDate().getYear() + 1900);
                                attendanceRecord.setMonth(attendanceRecord.getDate().getMonth() + 1);
                            } else {
                                List<AttendanceRecord> records1;
                                // Every other type converts a randomly chosen unmarked record;
                                // asking for more days than the pool holds makes nextInt or remove
                                // throw, which the catch below reports.
                                attendanceRecord = (records1 = types).remove(random.nextInt(records1.size()));
                            }
                            attendanceRecord.setLeaveType(node2.getType());
                            attendanceRecord.setPaidDays((sno-- > 0) ? 1 : 0);
                            // After the first record is created, the type's list exists, so later
                            // records for the same row append to it.
                            if (((fetchTable.get(node2.getType())) != null)) {
                                (records = (List) fetchTable.get(attendanceRecord.getLeaveType())).add(attendanceRecord);
                            } else {
                                Vector<AttendanceRecord> entries;
                                (entries = new Vector<AttendanceRecord>()).add(attendanceRecord);
                                fetchTable.put(attendanceRecord.getLeaveType(), (Vector<AttendanceRecord>) entries);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // The failure shows a message and returns without closing, so the user can correct the
            // days and submit again.
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please Enter Valid Days");
            return;
        }

        // Hashtable enumeration has no defined order, so the flattened records are sorted with
        // LeaveRowComparator before being stored.
        Vector<AttendanceRecord> records2 = new Vector<>();
        Enumeration<List<AttendanceRecord>> elements2 = fetchTable.elements();
        while (elements2.hasMoreElements()) {
            records2.addAll(((List) elements2.nextElement()));
        }
        Collections.sort(records2, new LeaveRowComparator(this));
        attendance.setRecords(records2);
        // The monthly sheet is saved through the controller instead of being shown;
        // saveMonthlySheet disposes the dialog as well.
        if((sheetType!=null && sheetType.equals("Monthly_AttendenceSheet"))) {
            saveMonthlySheet();
            this.dispose();
            return;
        }  
        AsuiReportPanelTopComponent sub;
        // Daily sheet: the record is handed to the registered "PayRoll Attendance Sheet" component
        // and that component is brought forward; when none is registered nothing is shown, but the
        // dialog still closes.
        if ((((sub = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("PayRoll Attendance Sheet")) != null))) {
            sub.setResponse(this.attendance);
            sub.open();
            sub.requestActive();
            sub.setVisible(true);
        }
        this.dispose();
    }

    /**
     * Collapses the submitted records into one summary record per employee and leave type, holding
     * the summed days, paid days and other days plus the grouped records, and sends them as an
     * UPDATE_EMPLOYEE_MONTHLY_ATTENDANCE request in the PAYROLL module.
     */
    private void saveMonthlySheet() {
        Vector<AttendanceRecord> records2 = new Vector<>();
        Hashtable<String, List<AttendanceRecord>> fetchTable = new Hashtable<>();
        // Group by employee and leave type
        for (Iterator<AttendanceRecord> iterator = attendance.getRecords().iterator(); iterator.hasNext(); ) {
            AttendanceRecord next = iterator.next();
            List<AttendanceRecord> rec;
            // The group key joins employee id and leave type with a dash, e.g. employee 42 with
            // leave type 7 gives "42-7".
            if (((fetchTable.get(next.getEmployeeId() + "-" + next.getLeaveType())) != null)) {
                (rec = fetchTable.get(next.getEmployeeId() + "-" + next.getLeaveType())).add(next);
            } else {
                Vector<AttendanceRecord> entries;
                (entries = new Vector<AttendanceRecord>()).add(next);
                fetchTable.put(next.getEmployeeId() + "-" + next.getLeaveType(), (Vector<AttendanceRecord>) entries);
            }
        }
         Enumeration<List<AttendanceRecord>> elements2 = fetchTable.elements();
        while (elements2.hasMoreElements()) {
            List<AttendanceRecord> records = (List) elements2.nextElement();
            // The first record supplies the employee, type, year and month for the summary; each
            // group holds at least one record because a group is created only when a record is
            // added.
            AttendanceRecord first =records.get(0);
            AttendanceRecord attendanceRecord=new AttendanceRecord();
            attendanceRecord.setEmployeeId(first.getEmployeeId());
            attendanceRecord.setLeaveType(first.getLeaveType());
            attendanceRecord.setYear(first.getYear());
            attendanceRecord.setMonth(first.getMonth());
            // Day 0 of the following month rolls back to the last day of the month whose 0-based
            // index is first.getMonth(); a month value of 1 gives new Date(year - 1900, 2, 0), the
            // last day of February.
            attendanceRecord.setDate(ValueFormatter.toSqlDate(new Date(first.getYear()-1900, first.getMonth()+1, 0)));
            attendanceRecord.setDays(sumAttended(records));
            attendanceRecord.setPaidDays(sumPaid(records));
            attendanceRecord.setOtherDays(sumOther(records));
            // The summary carries its detailed records, so the receiver gets both the totals and
            // the individual entries.
            attendanceRecord.setRecords((Vector) records);
            records2.add(attendanceRecord);
        }
        AttendanceReport report=new AttendanceReport();
        report.setRecords(records2);
        report.setCompanyId(this.attendance.getCompanyId());
        report.setModuleName("PAYROLL");
        report.setRequestType("UPDATE_EMPLOYEE_MONTHLY_ATTENDANCE");
        controller.sendMessage(report);
        this.dispose();
    }

    /**
     * Builds one row for each leave type name plus "Weekly Off" and "Attended", each with the
     * status code from DropdownOptions. A row's days and paid days are the sums over the loaded
     * records with that code, or 0 when there are none.
     */
    private void buildLeaveRows(AttendanceRecord data) {
        DropdownOptions.getInstance();
        List<String> l = DropdownOptions.getLeaveTypeNames();
        // These two extra names give rows for their status codes, which the totals logic treats
        // specially (for example type 3, the attended count).
        l.add("Weekly Off");
        l.add("Attended");
        // The existing Vector is reused and cleared rather than replaced, so earlier references to
        // it see the new rows.
        if (this.leaveRows == null) {
            this.leaveRows = new Vector<>();
        } else {
            this.leaveRows.clear();
        }
        Hashtable<Integer, List<AttendanceRecord>> fetchTable = new Hashtable<>();
        Vector<AttendanceRecord> get;
        // Groups the loaded records by leave type so each row can sum its own records in one
        // lookup.
        for (Iterator<AttendanceRecord> iterator = (get = data.getRecords()).iterator(); iterator.hasNext(); ) {
            AttendanceRecord next = iterator.next();
            List<AttendanceRecord> rec;
            if (((fetchTable.get(next.getLeaveType())) != null)) {
                (rec = fetchTable.get(next.getLeaveType())).add(next);
            } else {
                Vector<AttendanceRecord> entries;
                (entries = new Vector<AttendanceRecord>()).add(next);
                fetchTable.put(next.getLeaveType(), (Vector<AttendanceRecord>) entries);
            }
        }
        for (Iterator<String> it = (l).iterator(); it.hasNext();) {
            String next = it.next();
            DropdownOptions.getInstance();
            int u = DropdownOptions.getAttendanceStatusCode(next);
            LeaveEntry e = new LeaveEntry(this, next, u);
            // A type 55 row starts at the employee's leave allowance for both days and paid days
            // when the employee is in the client cache; records of that type found below override
            // the preset.
            if (u == 55) {
                EmployeeProfile leaveDatum=null;
                if(((leaveDatum=(EmployeeProfile) ClientDataCache.getInstance().getEmployees().get(data.getEmployeeId()))!=null)) {
                    e.setDays(leaveDatum.getLeaveAllowance());
                    e.setPaidDays(leaveDatum.getLeaveAllowance());
                }
            }
            // Example: two records of the row's type with days 1 and 1 and paid 1 and 0 give the
            // row 2 days and 1 paid day.
            if (((fetchTable.get(u)) != null)) {
                List<AttendanceRecord> list;
                int A = 0;
                int B = 0;
                Iterator<AttendanceRecord> iterator7 = (list = (List) fetchTable.get(u)).iterator();
                while (iterator7.hasNext()) {
                    AttendanceRecord next2 = iterator7.next();
                    A += next2.getDays();
                    B += next2.getPaidDays();
                }
                e.setDays(A);
                e.setPaidDays(B);
            }
            this.leaveRows.add(e);
        }
        // Pushes the rebuilt rows into the table.
        this.table.setRows(leaveRows);
    }

    @Override
    public boolean showTotalForColumn(int column) {
        if (column == 0 || column == 2 || column == 3) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String[] getColumnNames() {
        String[] cols = {"S.No", "Leave Name", "Days", "Paid Days"};
        return cols;
    }

    @Override
    public boolean isCellEditable(int row, int columnIndex) {
        if (columnIndex == 2 || columnIndex == 3) {
            LeaveEntry get;
            if ((get = leaveRows.elementAt(row)).getType() == 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        return 4;
    }

    @Override
    public Class getcolumnClass(int arg0) {
        // Columns 2 and 3 report Long; setValueAt acts only on Long values. Column 0 reports the
        // serial-number renderer class.
        Class cls[] = {SerialNumberCellRenderer.class, String.class, Long.class, Long.class};
        return cls[arg0];
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Column 0 shows the 1-based row number; any column other than 0 to 3 shows an empty
        // string.
        LeaveEntry data = leaveRows.elementAt(rowIndex);
        switch (columnIndex) {
            case 0:
                return rowIndex + 1;
            case 1:
                return data.getName();
            case 2:
                return data.getDays();
            case 3:
                return data.getPaidDays();
        }
        return "";
    }

    @Override
    public void tableMouseClickedAction(MouseEvent evt) {

    }

    @Override
    public void setTableAttributes() {
        // Column 0 is fixed at 30 pixels, and both day columns use the days renderer.
        table.setColumnWidth(0, 30, 30);
        table.setColumnRenderer(3, new DaysCellRenderer());
        table.setColumnRenderer(2, new DaysCellRenderer());

    }

    @Override
    public void getAddBtnAction() {

    }

    @Override
    public void refreshTable() {

    }

    @Override
    public String getReportTitle() {
        return reportTitle;
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        if (value != null) {
            if (value instanceof Long) {
                try {
                    int mCol = table.getTable().convertColumnIndexToModel(col);
                    LeaveEntry mRow = leaveRows.elementAt(row);
                    int val;
                    if ((val = ValueFormatter.parseDecimal(value.toString()).abs().intValue()) >= 31) {
                        MessageDialogs.showMessage(null, "please enter valid days");
                        return;
                    } else {
                        switch (mCol) {
                            case 2:
                                // The old values are kept so the edit can be undone if it pushes
                                // the remaining attended count below zero.
                                int oldDays = mRow.getDays();
                                int oldPaid = mRow.getPaidDays();
                                mRow.setDays(val);
                                // For types 55, 13 and 3 an edit to the days also sets the paid
                                // days to the same value.
                                if (mRow.getType() == 55 || mRow.getType() == 13 || mRow.getType()==3) {
                                    mRow.setPaidDays(val);
                                }
                                // updateTotals writes the remaining available days into
                                // attendedDaysField; a negative value there means the edit
                                // overbooked the month, so the old values are restored and the
                                // totals recomputed.
                                updateTotals(true);
                                if (ValueFormatter.parseDecimal(attendedDaysField.getText()).intValue() < 0) {
                                    mRow.setDays(oldDays);
                                    mRow.setPaidDays(oldPaid);
                                    updateTotals(true);
                                }
                                break;
                            case 3:
                                // Paid days may not exceed the row's days: with 4 days, paid 4 is
                                // accepted and paid 5 is refused with a message.
                                if (mRow.getDays() >= val) {
                                    mRow.setPaidDays(val);
                                    updatePaidTotal();
                                } else {
                                    MessageDialogs.showMessage(null, "please enter valid Pay days first");
                                    return;
                                }
                                break;
                        }

                    }
                } catch (NumberFormatException e) {
                    // A value that fails to parse is only printed; the row is left unchanged.
                    e.printStackTrace();
                }
            }
        }
        // Working days are recomputed as total minus rest days after every accepted edit, e.g. 30
        // total and 4 rest give 26; the early returns skip this step.
        workingDaysField.setText(ValueFormatter.parseDecimal(totalDaysField.getText()).intValue() - ValueFormatter.parseDecimal(restDaysField.getText()).intValue() + "");
    }

    @Override
    public String getParentName() {
        return "";
    }

    /**
     * Sums getDays over the list; an empty list gives 0.
     */
    private static int sumAttended(List<AttendanceRecord> list) {
        int A = 0;
        Iterator<AttendanceRecord> iterator7 = (list).iterator();
        while (iterator7.hasNext()) {
            AttendanceRecord next2 = iterator7.next();
            A += next2.getDays();
          
        }
        return A;
    }

     /**
      * Sums getPaidDays over the list; an empty list gives 0.
      */
     private static int sumPaid(List<AttendanceRecord> list) {
        int B = 0;
        Iterator<AttendanceRecord> iterator7 = (list).iterator();
        while (iterator7.hasNext()) {
            AttendanceRecord next2 = iterator7.next();
            B += next2.getPaidDays();
        }
        return B;
    }

    /**
     * Sums getOtherDays over the list; an empty list gives 0.
     */
    private static int sumOther(List<AttendanceRecord> list) {
        int B = 0;
        Iterator<AttendanceRecord> iterator7 = (list).iterator();
        while (iterator7.hasNext()) {
            AttendanceRecord next2 = iterator7.next();
            B += next2.getOtherDays();
        }
        return B;
    }

     /**
      * Stores the record and fills the whole form; call it after setSheetType. The monthly path
      * treats getMonth() as 1-based and the daily path as 0-based: month 3 on a monthly sheet sets
      * the calendar to index 2, while on a daily sheet it stays at index 3 and the title uses
      * monthName(4).
      */
     public final void loadAttendance(AttendanceRecord attendance) {
        this.attendance = attendance;
        Calendar calendar= Calendar.getInstance();
        calendar.set(Calendar.YEAR, attendance.getYear());
        calendar.set(Calendar.MONTH, attendance.getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        if(sheetType!=null && sheetType.equals("Monthly_AttendenceSheet")){
            reportTitle = "Monthly Attendance for the month of " + ValueFormatter.monthName(attendance.getMonth());
            // The monthly sheet counts one available day per loaded record; the daily sheet counts
            // the shared unmarked days instead.
            workingDaysField.setText(attendance.getRecords().size()+"");
           calendar.set(Calendar.MONTH,attendance.getMonth()-1);
        } else {
            reportTitle = "Attendance for the month of " + ValueFormatter.monthName(attendance.getMonth()+1);
            workingDaysField.setText(AttendanceSheetTable.unmarkedDays.size()+"");
        }
        panel.setBorder(PayrollManager.createTitledBorder(reportTitle));
        setTitle(reportTitle);
        // Both pickers are set from the first day of the chosen month, and total days are computed
        // between them with daysBetween.
        fromDatePicker.setDate(AppHelper.getMonthStart(calendar.getTime()));
        toDatePicker.setDate(AppHelper.getMonthEnd(calendar.getTime()));
        totalDaysField.setText(""+ClientDataCache.getInstance().getDateUtils().daysBetween(fromDatePicker.getDate(), toDatePicker.getDate()));
        // Rest days come from PayrollUtils.sumTypeOne applied to the loaded record.
        restDaysField.setText(""+PayrollUtils.getInstance().sumTypeOne(attendance));
        // The rows must exist before updateTotals walks them, and updateTotals must run before the
        // paid total so the type 0 row has its computed paid days.
        buildLeaveRows(this.attendance);
        updateTotals(true);
        updatePaidTotal();

    }

   /**
    * Splits the available days (record count for monthly, unmarked day count for daily) among the
    * rows: type 1 days go into d, type 3 into attendedDays, and every type other than 0, 55 and 13
    * into total. The remainder goes to the first type 0 row. Daily example: 20 available, 3 leave
    * and 5 attended leave 12 for the type 0 row.
    */
   private void updateTotals(boolean param) {
        int days = 0;
        int total = 0;
        if(sheetType!=null && sheetType.equals("Monthly_AttendenceSheet")) {
            days=attendance.getRecords().size();
        } else {
            days=AttendanceSheetTable.unmarkedDays.size();
        }
        int d = 0;
        int attendedDays = 0;
        Iterator<LeaveEntry> iterator = leaveRows.iterator();
        while (iterator.hasNext()) {
            LeaveEntry next;
            if ((next = iterator.next()).getType() == 1) {
                d += next.getDays();
            } else if (next.getType() == 3) {
                attendedDays += next.getDays();
            } else if (!((next.getType() == 0) || (next.getType() == 55) || (next.getType() == 13))) {
                total += next.getDays();
            }
        }
        // The subtraction happens only when a type 3 row is reached before the loop stops at the
        // first type 0 row; the monthly path also subtracts the type 1 days.
        for (LeaveEntry node1 : leaveRows) {
            if (node1.getType() == 3) {
                if(sheetType!=null && sheetType.equals("Monthly_AttendenceSheet")) {
                        days -= d;   
                        days -= total;
                        days -= attendedDays;
                } else {
                    days -= total;
                    days -= attendedDays;
                }
                // A negative remainder means more days were entered than are available.
                if (days < 0) {
                    MessageDialogs.showMessage(null, "Please Enter Valid Days");
                }
                // The attended row is reset to the sum of all type 3 rows, which is its own value
                // when there is only one such row.
                node1.setDays(attendedDays);
            }
            // The type 0 row gets the remaining days as both days and paid days, which is why
            // isCellEditable locks that row.
            if (node1.getType() == 0) {
                node1.setDays(days);
                node1.setPaidDays(node1.getDays());
                break;
            }
        }
        // The attended field shows the remainder left for the type 0 row, and the leave field
        // shows the summed leave days.
        this.attendedDaysField.setText(String.valueOf(days));
        this.leaveDaysField.setText(String.valueOf(total));
        this.table.setRows(leaveRows);
        updatePaidTotal();
        
    }

    /**
     * Sums paid days over every row, including the computed type 0 row, into the paid-days field.
     */
    private void updatePaidTotal() {
        int total = 0;
        for (LeaveEntry leaveRow : leaveRows) {
            total = total + leaveRow.getPaidDays();
        }
        this.paidDaysField.setText(String.valueOf(total));
    }
}
