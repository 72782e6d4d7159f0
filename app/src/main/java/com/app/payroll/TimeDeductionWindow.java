/*
 * Provides a dialog for building time deduction schedules for one or more shifts and sending them
 * to the payroll store as an ADD_TIME_DEDUCTION report. The dialog is its own table model, and its
 * rows live in the schedules vector. The Add button seeds or adjusts the first row, the table's
 * add action appends rows that start where the last one ends, and cell edits change the end or
 * deduction time and then rechain the start times. Submit validates the rows, copies each one for
 * every chosen shift and disposes the window, after which the close listener clears the shared
 * instance. In modify mode, loadSchedule fills the form from cached schedules for a single shift.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.common.AmountField;
import com.as.common.messages.AttendanceReport;
import com.as.common.messages.TimeDeduction;
import com.as.common.utils.FormatUtils;
import com.as.interfaces.ReportListener;
import com.as.interfaces.UiFiles.DelimitedListModel;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.AmountCellRenderer;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class TimeDeductionWindow extends JDialog implements ReportTableModel, ReportListener {

    /**
     * Single shared window, set by getInstance and cleared by DialogWindowCloseListener when the
     * window closes.
     */
    static TimeDeductionWindow instance;
    /**
     * MODIFY_TIME_DEDUCTION, compared case-insensitively, means modify; any other value means add,
     * and null skips the duplicate-shift check on Add and is sent as not modifying.
     */
    String mode;
    private final PayrollManager dataStore;
    /**
     * Table rows in order; after each cell edit, every row's start time is reset to the previous
     * row's end time.
     */
    Vector<TimeDeduction> schedules;
    /**
     * Distinct shift names from shiftsField as of the last collectShiftNames call; submit reads
     * this set without refreshing it.
     */
    HashSet<String> shiftNames;
    private JButton addButton;
    private JButton submitButton;
    private JCheckBox onPunchInCheckBox;
    private JLabel shiftLabel;
    private JLabel deductionLabel;
    private JLabel noteLabel;
    private JPanel formPanel;
    DataTablePanel scheduleTable;
    /**
     * Amount sent with the report and stamped on each record, parsed by FormatUtils.parseAmount at
     * submit.
     */
    private AmountField amountField;
    /**
     * Holds a semicolon-separated list of entries shaped like Name [start - end].
     */
    private JTextField shiftsField;
    /**
     * Numeric value that Add turns into a start time; it is cleared after each accepted entry.
     */
    JTextField deductionField;

    private TimeDeductionWindow(String mode) {
        // The dialog is owned by the application frame taken from the client data cache.
        super(ClientDataCache.getInstance().getFrame());
        formPanel = new JPanel();
        // The shift field is a DelimitedListModel held as a JTextField, and later code casts it
        // back to set its delimiter, caption and items.
        shiftsField = new DelimitedListModel(new Vector());
        shiftLabel = new JLabel();
        deductionLabel = new JLabel();
        deductionField = new JTextField();
        addButton = new JButton();
        submitButton = new JButton();
        onPunchInCheckBox = new JCheckBox();
        scheduleTable = new DataTablePanel();
        noteLabel = new JLabel();
        amountField = new AmountField();
        // DISPOSE_ON_CLOSE lets windowClosed fire, and that event is what resets the shared
        // instance.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new DialogWindowCloseListener(this));
        org.openide.awt.Mnemonics.setLocalizedText(shiftLabel, org.openide.util.NbBundle.getMessage(TimeDeductionWindow.class, "TimeDeductionSchedule.jLabel1.text")); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(deductionLabel, org.openide.util.NbBundle.getMessage(TimeDeductionWindow.class, "TimeDeductionSchedule.jLabel2.text")); // NOI18N
        deductionField.setText(org.openide.util.NbBundle.getMessage(TimeDeductionWindow.class, "TimeDeductionSchedule.txtDeduction.text")); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(addButton, org.openide.util.NbBundle.getMessage(TimeDeductionWindow.class, "TimeDeductionSchedule.btnAdd.text")); // NOI18N
        // Each listener keeps a reference back to this window and forwards its event here.
        addButton.addActionListener(new AddButtonListener(this));
        org.openide.awt.Mnemonics.setLocalizedText(submitButton, org.openide.util.NbBundle.getMessage(TimeDeductionWindow.class, "TimeDeductionSchedule.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new SubmitButtonListener(this));
        org.openide.awt.Mnemonics.setLocalizedText(onPunchInCheckBox, org.openide.util.NbBundle.getMessage(TimeDeductionWindow.class, "TimeDeductionSchedule.chkOnPunchIn.text")); // NOI18N
        onPunchInCheckBox.addActionListener(new OnPunchInListener(this));
        org.openide.awt.Mnemonics.setLocalizedText(noteLabel, org.openide.util.NbBundle.getMessage(TimeDeductionWindow.class, "TimeDeductionSchedule.jLabel3.text")); // NOI18N

        // The shift list and grace field fill the top rows with Add and the check box beside them,
        // the schedule table in the middle grows with the window, and the note, amount and Submit
        // sit along the bottom.
        javax.swing.GroupLayout formPanelLayout = new javax.swing.GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(scheduleTable, javax.swing.GroupLayout.DEFAULT_SIZE, 699, Short.MAX_VALUE)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addComponent(shiftLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 67, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(shiftsField))
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addComponent(deductionLabel)
                                .addGap(10, 10, 10)
                                .addComponent(deductionField)))
                        .addGap(18, 18, 18)
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 97, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(onPunchInCheckBox)))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                        .addComponent(noteLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, 46, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(submitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 83, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(onPunchInCheckBox)
                    .addComponent(shiftsField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(shiftLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 33, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(addButton)
                        .addComponent(deductionField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(deductionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 21, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(scheduleTable, javax.swing.GroupLayout.DEFAULT_SIZE, 282, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(submitButton)
                    .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(noteLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                        .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Packing before centring lets setLocationRelativeTo use the final size, and null centres
        // the window on screen.
        pack();
        this.setLocationRelativeTo(null);
        // Ctrl+S anywhere in the focused window calls submit directly, just as the button does.
        KeyStroke ctrlSKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        ActionListener saveActionListener = (ActionEvent ae) -> submit();
        submitButton.registerKeyboardAction(saveActionListener, ctrlSKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        // mode and dataStore are assigned only after the components are built, so nothing above
        // may read them.
        this.mode = mode;
        dataStore = PayrollManager.getInstance();
        // Binding the table to this model makes it call the ReportTableModel methods below for
        // headers, values and edits.
        scheduleTable.setDataSource(this);
        Vector<TimeDeduction> shifts = dataStore.getShifts();
        Vector<String> shiftsString = new Vector<>();
        // Builds one entry per known shift, the name followed by its formatted start and end time
        // in brackets; collectShiftNames later recovers the name by cutting at the first bracket.
        shifts.stream().map((s) -> s.getShiftName() + " [" + com.as.client.asui.common.ValueFormatter.formatTime(String.valueOf(s.getStartTime())) + " - " + com.as.client.asui.common.ValueFormatter.formatTime(String.valueOf(s.getEndTime())) + "]").forEachOrdered((s) -> {
            shiftsString.add(s);
        });
        ((DelimitedListModel) shiftsField).setDelimiter(";");
        ((DelimitedListModel) shiftsField).setCaption("Shifts");
        ((DelimitedListModel) shiftsField).setItems(shiftsString);
        // The table starts with no rows, and selectLastRow binds this empty vector.
        schedules = new Vector<>();
        selectLastRow();
        setTitle("www.accountsdeck.com");
        formPanel.setBorder(ClientDataCache.getInstance().createTitledBorder("Add Schedule"));
    }

    /**
     * mode is applied only when the window is created; while one exists, later calls return it
     * with its original mode whatever they pass.
     */
    public static TimeDeductionWindow getInstance(String mode) {
        if (instance == null) {
            instance = new TimeDeductionWindow(mode);
        }
        return instance;
    }

    void addButtonActionPerformed(ActionEvent evt) {
        // Outside modify mode, stops if any chosen shift already has schedules in the payroll
        // cache, listing all such shifts in one message.
        if (mode != null && !mode.equalsIgnoreCase("MODIFY_TIME_DEDUCTION")) {
            // Refreshes shiftNames from the current field text, and submit later relies on it.
            collectShiftNames();
            StringBuilder shiftWithTime = new StringBuilder();
            shiftNames.forEach((shiftName) -> {
                // Each name must be a key of getShiftsByName, and its value is cast to
                // TimeDeduction to read the shift id.
                long shiftId = ((TimeDeduction) dataStore.getShiftsByName().get(shiftName)).getShiftId();
                Vector timeDeductions = PayrollCache.getInstance().getSchedulesByShift(shiftId);
                if (timeDeductions != null) {
                    shiftWithTime.append(shiftName).append("\n");
                }
            });
            if (shiftWithTime.length() > 0) {
                shiftWithTime.insert(0, "These shifts schedules are already exsist\n");
                MessageDialogs.showMessage(null, shiftWithTime.toString());
                return;
            }
        }

        // An empty field stops here; whitespace alone passes this check and then fails parsing
        // below.
        if (deductionField.getText().isEmpty()) {
            MessageDialogs.showError(null, "Grace value required!");
            return;
        }

        try {
            long deductionTime = Long.parseLong(deductionField.getText().trim());
            // With rows present, the value replaces the first row's start time: a row of 0 to 30
            // with input 10 becomes 10 to 30, while input 40 is rejected because it passes the
            // end.
            if (schedules.size() > 0) {
                TimeDeduction schedule = schedules.get(0);
                if (schedule.getEndTime() < deductionTime) {
                    MessageDialogs.showError(null, "End Time Cannot be less then start time");
                    return;
                }
                schedule.setStartTime(deductionTime);
                scheduleTable.refresh();
            } else {
                // With no rows, one row is created whose start and end both equal the value, so
                // input 15 gives 15 to 15.
                addSchedule(deductionTime);
            }
            // Cleared only after an accepted value; on a parse error the text stays selected for
            // correction.
            deductionField.setText("");
        } catch (NumberFormatException nfe) {
            // Non-numeric text, including a number padded only on the inside or a decimal, lands
            // here and changes no row.
            MessageDialogs.showError(null, "Only numeric values are allowed!");
            deductionField.requestFocus();
            deductionField.selectAll();
        }
    }

    /**
     * Checks run in order: shift text, at least one row, then the bounds of every row; each
     * failure shows one error and returns without sending.
     */
    final void submit() {
        if (shiftsField.getText().trim().length() == 0) {
            MessageDialogs.showError(null, "Atleast one Shift is required!");
            shiftsField.requestFocus();
            return;
        }
        if (schedules.isEmpty()) {
            MessageDialogs.showError(null, "Atleast one schedule is required!");
            return;
        }
        // True only when no row has its start after its end or a deduction below 1; a row of 20 to
        // 10, or one with deduction 0, makes it false.
        boolean hasNegAmount = schedules.stream().noneMatch((schedule) -> (schedule.getStartTime() > schedule.getEndTime() || schedule.getDeductionTime() < 1));
        if (!hasNegAmount) {
            MessageDialogs.showError(null, "Something went wrong!\nMake sure\n \u2022 Start Time < End Time\n \u2022 Deduction Time > 0");
            return;
        }
        Vector<TimeDeduction> shifts = new Vector<>();
        long shiftId;
        // Produces one record per shift and row, so 2 shifts and 3 rows send 6 records; shiftNames
        // is a HashSet, so the output order of shifts is not the typed order.
        for (String shiftName : shiftNames) {
            for (TimeDeduction schedule : schedules) {
                shiftId = ((TimeDeduction) dataStore.getShiftsByName().get(shiftName)).getShiftId();
                // A deep copy per shift leaves the table rows unchanged and gives each shift its
                // own record.
                TimeDeduction shift = ClientUtils.deepCopy(schedule);
                shift.setShiftId(shiftId);
                shift.setOnPunchIn(onPunchInCheckBox.isSelected() ? 1L : 0L);
                // The same amount and on-punch-in flag are stamped on every record, and again on
                // the report itself below.
                shift.setAmount(FormatUtils.parseAmount(amountField.getText()));
                shifts.add(shift);
            }
        }
        AttendanceReport report = new AttendanceReport();
        // This extras flag tells the receiver whether the records modify existing schedules or add
        // new ones.
        if (mode != null && mode.equalsIgnoreCase("MODIFY_TIME_DEDUCTION")) {
            report.getExtra(true).put("MODIFY_TIME_DEDUCTION", true);
        } else {
            report.getExtra(true).put("MODIFY_TIME_DEDUCTION", false);
        }
        report.setData(shifts);
        report.setAction("ADD_TIME_DEDUCTION");
        report.setModuleName("PAYROLL");
        // The deletion request flag mirrors the on-punch-in check box.
        report.setDeletionRequest(onPunchInCheckBox.isSelected());
        report.setAmount(FormatUtils.parseAmount(amountField.getText()));
        dataStore.sendMessage(report);
        // Disposing closes the window, which fires the close listener that clears the shared
        // instance.
        this.dispose();
    }

    @Override
    public Vector getToolTipForColor() {
        return null;
    }

    /**
     * Only the serial number column shows a total.
     */
    @Override
    public boolean showTotalForColumn(int col) {
        if (col == 0) {
            return true;
        }
        return false;
    }

    @Override
    public String[] getColumnNames() {
        String[] column = {"Sr. No.", "Start Time (Min)", "End Time (Min)", "Deduction Time (Min)"};
        return column;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Only end time and deduction time can be edited in the table; start times come from Add
        // and from the chaining in setValueAt.
        if (columnIndex == 2 || columnIndex == 3) {
            return true;
        }
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        return 4;
    }

    @Override
    public Class getcolumnClass(int modelIndex) {
        // Column 0 uses SerialNumberCellRenderer for the serial number; indices beyond 3 throw.
        Class[] clazz = new Class[]{SerialNumberCellRenderer.class, Long.class, Long.class, Long.class};
        return clazz[modelIndex];
    }

    @Override
    public Object getValueAt(int row, int col) {
        // Returns an empty cell when no row list exists; a row index past the end still throws
        // from elementAt.
        if (schedules == null || schedules.size() < 0) {
            return "";
        }
        TimeDeduction schedule = schedules.elementAt(row);
        switch (col) {
            case 0:
                // Serial numbers are one-based.
                return (row + 1);
            case 1:
                return schedule.getStartTime();
            case 2:
                return schedule.getEndTime();
            case 3:
                return schedule.getDeductionTime();
            default:
                return "";
        }
    }

    @Override
    public void tableMouseClickedAction(MouseEvent e) {
    }

    @Override
    public Color getCellColor(int row, int col) {
        return Color.WHITE;
    }

    @Override
    public void setTableAttributes() {
        // Sets the serial column width and draws end and deduction times with the amount renderer.
        scheduleTable.setColumnWidth(0, 45, 45);
        scheduleTable.setColumnRenderer(2, new AmountCellRenderer(this));
        scheduleTable.setColumnRenderer(3, new AmountCellRenderer(this));
    }

    @Override
    public void refreshTable() {
    }

    @Override
    public String getReportTitle() {
        return "Time Deduction Schedule";
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        TimeDeduction schedule = schedules.get(row);
        long time;
        // Non-numeric input shows an error and leaves the row untouched.
        try {
            time = Long.parseLong(value.toString());
        } catch (NumberFormatException ex) {
            MessageDialogs.showError(null, "Only numeric values are allowed!");
            return;
        }
        switch (col) {
            case 2:
                // An end time below the row's start is ignored without a message, so a start of 10
                // with input 5 keeps the old end.
                if (schedule.getStartTime() <= time) {
                    schedule.setEndTime(time);
                }
                break;
            case 3:
                // A deduction of 0 or less is ignored without a message.
                if (time > 0) {
                    schedule.setDeductionTime(time);
                }
                break;
        }
        // each schedule starts where the previous one ends
        for (int i = 1; i < schedules.size(); i++) {
            // Rows 0 to 10 and 10 to 20, with the first end raised to 25, become 0 to 25 and 25 to
            // 20; submit then rejects the second row until its end is raised.
            TimeDeduction previousSchedule = schedules.get(i - 1);
            TimeDeduction currentSchedule = schedules.get(i);
            currentSchedule.setStartTime(previousSchedule.getEndTime());
        }
        scheduleTable.refresh();
    }

    @Override
    public String getParentName() {
        return getClass().getName();
    }

    @Override
    public void getAddBtnAction() {
        TimeDeduction lastSchedule;
        // Appends only when a row exists and the last row has a positive deduction; the new row
        // starts and ends at the last row's end, so a last row of 10 to 30 adds 30 to 30.
        if (schedules.size() > 0 && (lastSchedule = schedules.get(schedules.size() - 1)).getDeductionTime() > 0) {
            addSchedule(lastSchedule.getEndTime());
        }
    }

    private void selectLastRow() {
        // Rebinds the vector, then moves the selection to the last row, passing index -1 when the
        // list is empty.
        scheduleTable.setData(schedules);
        scheduleTable.getTable().changeSelection(schedules.size() - 1, 0, false, false);
    }

    /**
     * A new row spans zero minutes, start equal to end, until its end is edited.
     */
    private void addSchedule(long startTime) {
        TimeDeduction schedule = new TimeDeduction();
        schedule.setStartTime(startTime);
        schedule.setEndTime(startTime);
        schedules.add(schedule);
        selectLastRow();
    }

    final void collectShiftNames() {
        shiftNames = new HashSet<>();
        // Morning [a - b];Night [c - d] yields Morning and Night, with blank pieces and repeated
        // names dropped.
        String[] shiftNameArray = shiftsField.getText().split(";");
        for (String shiftWithTime : shiftNameArray) {
            String shiftName = shiftWithTime.split("\\[")[0].trim();
            if (!shiftName.isEmpty() && !shiftNames.contains(shiftName)) {
                shiftNames.add(shiftName);
            }
        }
    }

    final void loadSchedule(TimeDeduction schedule) {
        // Has no effect unless the window is in modify mode.
        if (mode != null && mode.equalsIgnoreCase("MODIFY_TIME_DEDUCTION")) {
            if (schedules != null) {
                schedules.clear();
            }
            // Rebuilds the same Name [start - end] text the shift list uses, so collectShiftNames
            // can recover the name; the field is then locked to this one shift.
            String shiftTime = schedule.getShiftName() + " [" + com.as.client.asui.common.ValueFormatter.formatTime(String.valueOf(schedule.getStartTime())) + " - " + com.as.client.asui.common.ValueFormatter.formatTime(String.valueOf(schedule.getEndTime())) + "]";
            shiftsField.setText(shiftTime);
            shiftsField.setEnabled(false);
            submitButton.setText("Modify");
            formPanel.setBorder(ClientDataCache.getInstance().createTitledBorder("Modify Schedule"));
            // Rows come from the payroll cache for this shift, and the check box and amount take
            // the values of the first row.
            Vector<TimeDeduction> shifts = PayrollCache.getInstance().getSchedulesByShift(schedule.getShiftId());
            schedules.addAll(shifts);
            if (shifts.size() > 0) {
                onPunchInCheckBox.setSelected(shifts.get(0).getOnPunchIn() == 1L);
                amountField.setAmount(shifts.get(0).getAmount());
            }
            selectLastRow();
            // Needed here because submit reads shiftNames, and in modify mode Add does not collect
            // them.
            collectShiftNames();
            deductionField.requestFocus();
        }
    }

}
