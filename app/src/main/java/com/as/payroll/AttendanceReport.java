/*
 * Builds a daily attendance table from a server report request and acts on the selected rows
 * through a popup menu. loadData keeps the request and fills the shared rows vector. It adds empty
 * rows for active employees who have no attendance record and applies each employee's shift
 * window. calculateFlags then stores the deducted minutes, the deducted punch-in time, overtime
 * and punch distances on each row, and getValueAt, getCellColor and the column totals read them
 * back. The menu actions build PunchRequest or ActionRequest messages from the selected rows and
 * the stored reportRequest, so loadData must run before any of them or refreshTable. openSheet
 * folds approved rows into per-employee monthly totals and hands them to a separate attendance
 * sheet view.
 */
package com.as.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MasterData;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ToolbarRegistry;
import com.app.payroll.PayrollCache;
import com.as.client.asui.common.AppCache;
import com.app.payroll.InOutTimeDialog;
import com.app.payroll.PayrollEntryDialog;
import com.app.payroll.PayrollManager;
import com.app.payroll.PayrollUtils;
import com.as.common.Message;
import com.as.common.messages.ActionRequest;
import com.as.common.messages.ActiveEmployeeEntry;
import com.as.common.messages.AttendanceRecord;
import com.as.common.messages.ColorLegendEntry;
import com.as.common.messages.Employee;
import com.as.common.messages.ReportRequestMessage;
import com.as.common.messages.ServerRequest;
import com.as.common.messages.TimeDeduction;
import com.as.common.messages.payroll.DailyAttendance;
import com.as.common.messages.payroll.PunchRequest;
import com.as.common.messages.payroll.PunchType;
import com.as.common.utils.AppHelper;
import com.as.common.utils.FormatUtils;
import com.as.common.utils.StatusNames;
import com.as.interfaces.ReportMenuHandler;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.TimeCellRenderer;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.sql.Date;
import java.sql.Timestamp;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;

/**
 * Acts as table model, popup menu handler and report listener for one report view, and all three
 * roles work on the same rows vector.
 */
public final class AttendanceReport implements ReportTableModel, ReportMenuHandler, com.as.interfaces.ReportListener {
    private final PayrollManager controller;
    private final AsuiReportPanelTopComponent view;
    /**
     * Rows shown by the table, one DailyAttendance each. loadData replaces this with the request's
     * own record vector, so row indices in every model method refer to whatever vector loadData
     * last stored.
     */
    private Vector rows;
    /**
     * Last request passed to loadData. It is null until then, and refreshTable, openSheet and the
     * punch actions all read the report date or filters from it.
     */
    private ServerRequest reportRequest;
    private String caption = null;
    /**
     * Dates from PayrollUtils.getMonthDates for the report's month and year. getCellColor tints a
     * punch cell when this vector contains the row's punch-in value.
     */
    private Vector<java.util.Date> holidays;
    private final ValueFormatter preferences;
    /**
     * Scratch value for the row being processed in calculateTotalDeductedMinutes. It is reset to
     * zero at the start of each call, so between calls it holds only the last row's result.
     */
    private long deductedMinutes = 0;
    // Dispatches the table's popup menu entries by their captions
    private final ActionListener menuListener = event -> {
        // Captions are compared after trimming and without regard to case. Events from non-menu
        // sources and items with any other caption do nothing.
        if (event.getSource() instanceof JMenuItem) {
            JMenuItem source = (JMenuItem) event.getSource();
            if (source.getText().trim().equalsIgnoreCase("Punch In")) {
                this.punchIn();
            } else if (source.getText().trim().equalsIgnoreCase("Punch Out")) {
                this.punchOut();
            } else if (source.getText().trim().equalsIgnoreCase("Modify Punch In")) {
                this.modifyPunch(true);
            } else if (source.getText().trim().equalsIgnoreCase("Modify Punch Out")) {
                this.modifyPunch(false);
            } else if (source.getText().trim().equalsIgnoreCase("Mark Absent")) {
                this.markAttendance(true);
            } else if (source.getText().trim().equalsIgnoreCase("Mark Present")) {
                this.markAttendance(false);
            } else if (source.getText().trim().equalsIgnoreCase("Approve")) {
                this.approvePunches();
            } else if (source.getText().trim().equalsIgnoreCase("Modify Reason")) {
                this.modifyReason();
            } else if (source.getText().trim().equalsIgnoreCase("Modify Ded Mins")) {
                this.modifyDeductedMinutes();
            }
        }
    };

    public AttendanceReport(PayrollManager controller, AsuiReportPanelTopComponent view) {
        this.controller = controller;
        this.view = view;
        this.rows = new Vector();
        this.preferences = ClientDataCache.getInstance().getDateUtils();
        // The table panel reads rows, columns, colors and menu handling back from this object;
        // each cast picks the interface that the call registers.
        this.view.getTablePanel().setDataSource((ReportTableModel)this);
        this.view.getTablePanel().setMenuHandler((ReportMenuHandler)this);
        this.view.getTablePanel().setRows(this.rows);
        this.view.getHeaderPanel().setVisible(false);
        // Connects the table's popup component to menuListener, so the captions matched there
        // reach their actions.
        ToolbarRegistry.getInstance().register(662, this.view.getTablePanel().getPopupComponent(), this.menuListener);
    }

    @Override
    public Class getcolumnClass(int column) {
        // Indexed by model column. Its 17 entries must stay in step with getVisibleColumnCount and
        // the 17 names in getColumnNames.
        Class aclass[] = {SerialNumberCellRenderer.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Timestamp.class, Timestamp.class, java.util.Date.class, String.class, Long.class, String.class, Long.class, String.class, String.class};
        return aclass[column];
    }

    @Override
    public int getVisibleColumnCount() {
        return 17;
    }

    @Override
    public Object getValueAt(int row, int column) {
        Object value = "";
        // Employee details are fetched from the client cache on every call, keyed by the row's
        // employee id.
        DailyAttendance ar = (DailyAttendance) this.rows.elementAt(row);
        Employee emp = ClientDataCache.getInstance().getEmployees().find(Long.valueOf(ar.getEmployeeId()));
        switch (column) {
            case 0: {
                // Serial numbers are one-based: row 0 shows 1.
                value = row + 1;
                break;
            }
            case 1: {
                // A department id of zero or less shows an empty cell instead of doing a lookup;
                // user ids below are handled the same way.
                if (emp.getDepartmentId() > 0L) {
                    value = this.controller.getDepartment(Long.valueOf(emp.getDepartmentId())).getName();
                    break;
                }
                value = "";
                break;
            }
            case 2: {
                if (emp.getUserId() > 0L) {
                    value = AppCache.getInstance().getUser(emp.getUserId()).getFullName();
                    break;
                }
                value = "";
                break;
            }
            case 3: {
                value = emp.getCode();
                break;
            }
            case 4: {
                if (ar.getStatus() == null) {
                    value = "";
                    break;
                }
                // Status names use underscores and are shown with spaces, so APPROVE_OUT appears
                // as APPROVE OUT.
                value = ar.getStatus().getName().replace("_", " ");
                break;
            }
            case 5: {
                value = ClientDataCache.getInstance().getDateUtils().formatTime(ar.getShiftFrom());
                break;
            }
            case 6: {
                value = ClientDataCache.getInstance().getDateUtils().formatTime(ar.getShiftTo());
                break;
            }
            case 7: {
                value = "";
                if (emp.getShiftId() <= 0L) break;
                value = ((TimeDeduction) this.controller.getShiftsById().get(Long.valueOf(emp.getShiftId()))).getName();
                break;
            }
            case 8: {
                value = ar.getPunchIn();
                break;
            }
            case 9: {
                value = ar.getPunchOut();
                break;
            }
            case 10: {
                // The Date column reads the punch-in timestamp, and the DateCellRenderer set in
                // setTableAttributes shows it as a date.
                value = ar.getPunchIn();
                break;
            }
            case 11: {
                value = ar.getOldName();
                break;
            }
            case 12: {
                // Columns 12 to 16 read values that calculateFlags stored during loadData:
                // deducted minutes, the deducted punch-in time text, overtime minutes and the two
                // distance strings.
                value = ar.getFlag_id();
                break;
            }
            case 13: {
                value = ar.getFlagMessage();
                break;
            }
            case 14: {
                value = ar.getUser_machine();
                break;
            }
            case 15: {
                value = ar.getExtra().get("PUNCH_IN");
                break;
            }
            case 16: {
                value = ar.getExtra().get("PUNCH_OUT");
            }
        }
        return value;
    }

    @Override
    public String[] getColumnNames() {
        String[] n = new String[]{"S.No", "Department", "Employee Name", "Employe Code", "Attendance Status", "Shift From", "Shift To", "Shift", "Punch In Time", "Punch Out Time", "Date", "Reason", "Deducted Time", "DED Punch In Time", "OT", "Punch In Dist.", "Punch Out Dist."};
        return n;
    }

    @Override
    public void tableMouseClickedAction(MouseEvent me) {
    }

    @Override
    public void setTableAttributes() {
        // Renderers are attached by model column index and match the classes listed in
        // getcolumnClass.
        this.view.getTablePanel().setColumnWidth(0, 45, 45);
        this.view.getTablePanel().setColumnRenderer(10, new DateCellRenderer());
        this.view.getTablePanel().setColumnRenderer(5, new TimeCellRenderer());
        this.view.getTablePanel().setColumnRenderer(6, new TimeCellRenderer());
        this.view.getTablePanel().setColumnRenderer(8, new AmountCellRenderer(this));
        this.view.getTablePanel().setColumnRenderer(9, new AmountCellRenderer(this));
        this.view.getTablePanel().setColumnRenderer(4, new AmountCellRenderer(this));
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Only Shift From and Shift To can be edited, and setValueAt handles exactly these two
        // columns.
        return column == 6 || column == 5;
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        if (columnIndex == 5) {
            try {
                if (aValue != null) {
                    DailyAttendance ar = (DailyAttendance) this.rows.elementAt(rowIndex);
                    // If FormatUtils.parseTime rejects the text with NumberFormatException, the
                    // exception is swallowed and the previous shift time stays in place; the same
                    // holds for Shift To below.
                    ar.setShiftFrom(FormatUtils.parseTime((String)aValue.toString()));
                }
            }
            catch (NumberFormatException ne) {}
        } else if (columnIndex == 6) {
            try {
                if (aValue != null) {
                    DailyAttendance ar = (DailyAttendance) this.rows.elementAt(rowIndex);
                    ar.setShiftTo(FormatUtils.parseTime((String)aValue.toString()));
                }
            }
            catch (NumberFormatException ne) {}
        }
        // The panel is refreshed after every edit attempt, including ignored ones.
        this.view.getTablePanel().refresh();
    }

    @Override
    public void refreshTable() {
        // Drops the records carried from the last response and sends the same filters again. It
        // requires loadData to have stored a request first.
        this.reportRequest.setRecords((Vector) null);
        this.controller.sendMessage(this.reportRequest);
    }

    @Override
    public String getReportTitle() {
        return "Daily Attendence Report";
    }

    @Override
    public String getParentName() {
        return this.getClass().getName();
    }

    @Override
    public void openSheet(int reportNumber) {
        switch (reportNumber) {
            case 0: {
                Hashtable<Long, AttendanceRecord> records = new Hashtable<Long, AttendanceRecord>();
                Vector<DailyAttendance> data = this.view.getTablePanel().getSelectedRows();
                // Keeps selected rows that have a punch-in in the same month and year as the
                // report's from-date and whose status name is APPROVE_OUT. Other selected rows are
                // ignored, and if none remain an error is shown.
                Vector<DailyAttendance> filteredData = data.stream().filter(ar -> ar.getPunchIn() != null && this.reportRequest.getFromDate().getMonth() == ar.getPunchIn().getMonth() && this.reportRequest.getFromDate().getYear() == ar.getPunchIn().getYear() && StatusNames.toName(ar.getStatus()).equals("APPROVE_OUT")).collect(Collectors.toCollection(Vector::new));
                if (filteredData.isEmpty()) {
                    MessageDialogs.showError(this.view, "No data to process!");
                    return;
                }
                // Rows are ordered by punch-in date, then by employee id. Each employee's rows
                // therefore arrive in date order, and bean's date moves to each new day.
                Vector sortedData = filteredData.stream().sorted(Comparator.comparing(DailyAttendance::getPunchIn, (a, b) -> AppHelper.compareDates(a, b)).thenComparingLong(DailyAttendance::getEmployeeId)).collect(Collectors.toCollection(Vector::new));
                Iterator rowIterator = sortedData.iterator();
                while (rowIterator.hasNext()) {
                    DailyAttendance aRecord = (DailyAttendance)rowIterator.next();
                    // One AttendanceRecord per employee id sums overtime from every row and counts
                    // a day only when the punch-in date differs from the last one counted. For
                    // example, rows on the 3rd, the 3rd and the 4th give 2 days.
                    AttendanceRecord bean = records.get(aRecord.getEmployeeId());
                    if (bean == null) {
                        bean = new AttendanceRecord();
                        // The fallback to epoch 0 for a null punch-in cannot be reached here,
                        // because the filter above already drops rows without a punch-in.
                        bean.setDate(aRecord.getPunchIn() != null ? new java.sql.Date(aRecord.getPunchIn().getTime()) : new java.sql.Date(0L));
                        bean.setEmployeeId(aRecord.getEmployeeId());
                        bean.setDays(1);
                        bean.setOvertime((int)aRecord.getUser_machine());
                    } else {
                        bean.setOvertime(bean.getOvertime() + (int)aRecord.getUser_machine());
                        if (AppHelper.compareDates(bean.getDate(), aRecord.getPunchIn() != null ? new java.sql.Date(aRecord.getPunchIn().getTime()) : new java.sql.Date(0L)) != 0) {
                            bean.setDays(bean.getDays() + 1);
                            bean.setDate(aRecord.getPunchIn() != null ? new java.sql.Date(aRecord.getPunchIn().getTime()) : new java.sql.Date(0L));
                        }
                    }
                    records.put(aRecord.getEmployeeId(), bean);
                }
                sortedData = new Vector();
                // Hashtable iteration has no defined order, so the sheet's records are not sorted
                // by employee.
                Iterator iterator = records.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry pair = (Map.Entry)iterator.next();
                    AttendanceRecord bean = (AttendanceRecord)pair.getValue();
                    Employee emp = ClientDataCache.getInstance().getEmployees().find(Long.valueOf(bean.getEmployeeId()));
                    if (emp == null) continue;
                    // Before sending, the employee id is replaced by the employee number, and
                    // records for employees missing from the cache are dropped.
                    bean.setEmployeeId(emp.getEmployeeNo());
                    bean.setPresentDays(bean.getDays());
                    sortedData.add(bean);
                }
                ReportRequestMessage request = new ReportRequestMessage();
                request.setFromDate(this.reportRequest.getFromDate());
                request.setToDate(this.reportRequest.getToDate());
                request.setDepartmentId(this.reportRequest.getDepartmentId());
                // Date.getYear counts from 1900, so 1900 is added back. The month stays
                // zero-based, as getMonth returns it.
                request.setYear(this.reportRequest.getFromDate().getYear() + 1900);
                request.setMonth(this.reportRequest.getFromDate().getMonth());
                request.setRecords(sortedData);
                // A sheet view already registered under this name is reused; otherwise a new one
                // is created and given that report type before the request is set.
                AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("PayRoll Attendance Sheet");
                if (component == null) {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType("PayRoll Attendance Sheet");
                }
                component.setResponse(request);
                component.open();
                component.requestActive();
                component.setVisible(true);
            }
        }
    }

    @Override
    public void onToggle(Boolean sel) {
    }

    @Override
    public void onActivated() {
    }

    @Override
    public ComboBoxModel getPeriodModel() {
        return new DefaultComboBoxModel<String>(new String[]{"Monthly Attendance"});
    }

    @Override
    public void loadData(Message request) {
        if (request instanceof ServerRequest) {
            // The request is kept so that later actions and refreshTable can reuse its dates,
            // department and records.
            this.reportRequest = (ServerRequest)request;
            if (this.rows == null) {
                this.rows = new Vector();
            } else {
                this.rows.clear();
            }
            this.holidays = PayrollUtils.getMonthDates(this.reportRequest.getFromDate().getMonth(), this.reportRequest.getFromDate().getYear());
            // A department id of 0 asks MasterData for active employees of all departments, and
            // any other id restricts the list to that department.
            Vector activeEntries = ClientUtils.toVector(this.reportRequest.getDepartmentId() == 0L ? MasterData.getInstance().getEmployees(0L, true) : MasterData.getInstance().getEmployees(this.reportRequest.getDepartmentId(), true));
            Vector records = this.reportRequest.getRecords();
            // Drop inactive employees and employees that already have an attendance row
            for (int i = 0; i < activeEntries.size(); ++i) {
                ActiveEmployeeEntry rec = (ActiveEmployeeEntry)activeEntries.elementAt(i);
                Employee e = ClientDataCache.getInstance().getEmployees().get(Long.valueOf(rec.getEmployeeId()));
                if (e.getStatus() == 1) {
                    // Employees whose status is 1 are dropped. Removing at i and stepping i back
                    // keeps the loop on the element that shifted into position i; the same applies
                    // to employees that already have a record.
                    activeEntries.remove(i);
                    --i;
                    continue;
                }
                for (Object obj : records) {
                    DailyAttendance ar = (DailyAttendance)obj;
                    if (e.getId() != ar.getEmployeeId()) continue;
                    activeEntries.remove(i);
                    --i;
                    break;
                }
            }
            // rows now points at the request's record vector, sorted by AttendanceComparator, and
            // the vector cleared above is no longer used.
            Collections.sort(records, new AttendanceComparator(this));
            this.rows = records;
            // Each remaining active employee gets an empty DailyAttendance holding only the
            // employee id and shift window, so employees without a punch still appear in the
            // table.
            for (Object v : activeEntries) {
                ActiveEmployeeEntry rec = (ActiveEmployeeEntry)v;
                DailyAttendance ar = new DailyAttendance();
                Employee emp = ClientDataCache.getInstance().getEmployees().get(rec.getEmployeeId());
                ar.setEmployeeId(emp.getId());
                this.applyShiftWindow(ClientDataCache.getInstance().getEmployees().find(Long.valueOf(emp.getId())), ar);
                this.rows.add(ar);
            }
            // Every row, whether it came from the server or was just added, takes its shift start,
            // shift end and deduct minutes from the employee's current shift. Rows whose employee
            // or shift is unknown keep their own values.
            for (Object r : this.rows) {
                DailyAttendance ar = (DailyAttendance)r;
                this.applyShiftWindow(this.controller.getEmployee(Long.valueOf(ar.getEmployeeId())), ar);
                if (ar.getPunchIn() == null) continue;
                // For rows with a punch-in, sis_id holds the duration from punch-in to punch-out
                // as formatted by FormatUtils with the "TM" style.
                ar.setSis_id(FormatUtils.getInstance().formatDuration(ar.getPunchOut(), ar.getPunchIn(), "TM"));
            }
            // This must run after the shift windows are applied, because the deduction and
            // overtime math reads shiftFrom and ho_id.
            this.calculateFlags();
            StringBuilder stringBuilder = new StringBuilder("Attendance Daily Punch In - Punch Out Report  ");
            // The title names the report's date range and the department, or All when the
            // department id is zero.
            this.caption = stringBuilder.append(ClientDataCache.getInstance().getDateUtils().formatDate(this.reportRequest.getFromDate())).append(" To ").append(ClientDataCache.getInstance().getDateUtils().formatDate(this.reportRequest.getToDate())).append(" For Department { ").append(this.reportRequest.getDepartmentId() > 0L ? this.controller.getDepartment(Long.valueOf(this.reportRequest.getDepartmentId())).getName() : "All").append(" }").toString();
            this.view.setTitle(this.caption);
            // The panel is given the vector again because rows was replaced above.
            this.view.getTablePanel().setRows(this.rows);
        }
    }

    @Override
    public void getAddBtnAction() {
        InOutTimeDialog dialog = PayrollManager.getInstance().getActions().getInOutTimeDialog(true);
        // a new entry of both the in and the out time
        dialog.configureForMode("IN_OUT_TIME");
        dialog.setVisible(true);
    }

    @Override
    public boolean showTotalForColumn(int column) {
        // Totals are shown for the serial column and for columns 12 to 15.
        return column == 0 || column == 12 || column == 13 || column == 14 || column == 15;
    }

    private void calculateFlags() {
        for (int i = 0; i < this.rows.size(); ++i) {
            DailyAttendance ar = (DailyAttendance)this.rows.elementAt(i);
            Employee emp = ClientDataCache.getInstance().getEmployees().find(Long.valueOf(ar.getEmployeeId()));
            // Values are written through getExtra(true), and getValueAt reads them back through
            // getExtra() for columns 15 and 16.
            ar.getExtra(true).put("PUNCH_IN", this.computeDistance(ar, "PUNCH_IN"));
            ar.getExtra(true).put("PUNCH_OUT", this.computeDistance(ar, "PUNCH_OUT"));
            // The deduction bands are looked up in PayrollCache by the employee's shift id and may
            // be null or empty.
            this.calculateTotalDeductedMinutes(ar, PayrollCache.getInstance().getDeductions(emp.getShiftId()));
        }
    }

    /**
     * Sets flag_id to the deducted minutes and flagMessage to the deducted start time as text.
     * When a punch-out exists it also sets user_machine to the overtime in minutes.
     */
    private void calculateTotalDeductedMinutes(DailyAttendance ar, Vector<TimeDeduction> deductions) {
        this.deductedMinutes = 0;
        if (ar.getPunchIn() == null) {
            // A row without a punch-in gets zero deducted minutes, and its flagMessage and
            // overtime stay untouched.
            ar.setFlag_id(this.deductedMinutes);
            return;
        }
        String status = "";
        if (ar.getStatus() != null) {
            status = ar.getStatus().getName().replace("_", " ");
        }
        boolean in = status.equalsIgnoreCase("APPROVE IN");
        boolean out = status.equalsIgnoreCase("APPROVE OUT");
        LocalDateTime pin = ar.getPunchIn().toLocalDateTime();
        if (in || out) {
            // Rows in an APPROVE IN or APPROVE OUT status take their deducted minutes from the
            // stored fail message, which must hold a plain integer or Long.parseLong throws.
            this.deductedMinutes = Long.parseLong(ar.getFailMessage());
        } else if (ar.getPunchIn() != null && deductions != null && deductions.size() > 0) {
            long shift = ar.getShiftFrom();
            // punch time encoded as HHmm
            long punch = pin.getHour() * 100 + pin.getMinute();
            // shiftFrom and the punch value go to FormatUtils.minutesBetween. Only a positive
            // result is matched against the bands, so any other result keeps zero deducted
            // minutes.
            long totalMinutes = FormatUtils.minutesBetween(shift, punch);
            if (totalMinutes > 0L) {
                for (TimeDeduction deduction : deductions) {
                    // Bands are inclusive at both ends and the first match wins. For example, a
                    // result of 20 against bands 1–15 and 16–30 takes the second band's deduct
                    // minutes, and a result outside every band keeps zero.
                    if (totalMinutes >= deduction.getRangeFrom() && totalMinutes <= deduction.getRangeTo()) {
                        this.deductedMinutes = deduction.getDeductMinutes();
                        break;
                    }
                }
            }
        }
        // When the deduction list holds at least one entry, the first entry's mode
        // picks the base time. With mode 1 the base is the punch-in, so 9:20 plus 30 gives
        // "09:50". Otherwise the base is the shift start, so 9:00 plus 30 gives "09:30".
        if (deductions != null && !deductions.isEmpty() && deductions.get(0).getMode() == 1L) {
            ar.setFlagMessage(pin.plusMinutes(this.deductedMinutes).toLocalTime().toString());
        } else {
            // The pattern "H:mm" requires ValueFormatter.formatTime to return hour and minute separated
            // by a colon. The resulting LocalTime.toString text is parsed again when overtime is
            // computed.
            ar.setFlagMessage(LocalTime.parse(ValueFormatter.formatTime(ar.getShiftFrom()), DateTimeFormatter.ofPattern("H:mm")).plusMinutes(this.deductedMinutes).toString());
        }
        if (ar.getPunchOut() != null) {
            // Overtime is the minutes from the deducted start to the punch-out time of day, less
            // the shift's deduct minutes held in ho_id. For example, 09:30 to 18:00 is 510
            // minutes, and minus 60 that gives 450.
            ar.setUser_machine(Duration.between(LocalTime.parse(ar.getFlagMessage()), ar.getPunchOut().toLocalDateTime()).toMinutes() - ar.getHo_id());
        }
        // flag_id is set on every path that reaches here, and column 12 shows it.
        ar.setFlag_id(this.deductedMinutes);
    }

    private void applyShiftWindow(Employee emp, DailyAttendance ar) {
        // Without an employee or a matching shift, the row's shift fields keep their previous
        // values.
        if (emp == null) {
            return;
        }
        TimeDeduction grp = this.controller.getShiftById(emp.getShiftId());
        if (grp == null) {
            return;
        }
        ar.setShiftFrom(grp.getStartTime());
        ar.setShiftTo(grp.getRangeTo());
        // ho_id takes the shift's deduct minutes, which the overtime calculation later subtracts.
        ar.setHo_id(grp.getDeductMinutes());
    }

    private void approvePunches() {
        // A selected-row index below zero means nothing is selected.
        if (this.view.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showError(this.view, "Please Select a row first");
            return;
        }
        Vector data = this.view.getTablePanel().getSelectedRows();
        Vector<PunchRequest> punchRecords = new Vector<PunchRequest>();
        // Validation stops at the first failing row, and nothing is sent for the whole selection.
        // The row number in the message is the position within the selection, not within the
        // table.
        for (int i = 0; i < data.size(); ++i) {
            DailyAttendance ar = (DailyAttendance)data.elementAt(i);
            if (ar.getShiftFrom() == 0L) {
                MessageDialogs.showError(this.view, new String().concat("Please Enter Shift From At Row No. " + (i + 1)));
                return;
            }
            if (ar.getPunchIn() == null || ar.getPunchOut() == null) {
                MessageDialogs.showError(this.view, new String().concat("Invalid Punch In or Punch Out At Row No. " + (i + 1)));
                return;
            }
            PunchRequest pr = new PunchRequest();
            // formatTime must return hours and minutes separated by a colon. Calendar fields 10
            // and 12 (HOUR and MINUTE) of the report's from-date are then overwritten with those
            // two numbers.
            String[] times = ClientDataCache.getInstance().getDateUtils().formatTime(ar.getShiftFrom()).split(":");
            Date rDate = this.reportRequest.getFromDate();
            Calendar time = Calendar.getInstance();
            time.setTime(rDate);
            time.set(10, ClientDataCache.getInstance().getDateUtils().parseSignedInt(times[0]));
            time.set(12, ClientDataCache.getInstance().getDateUtils().parseSignedInt(times[1]));
            pr.setPunchTime(LocalDateTime.ofInstant(Instant.ofEpochMilli(time.getTimeInMillis()), ZoneId.systemDefault()));
            pr.setEmployeeId(ar.getEmployeeId());
            pr.setAttendanceId((int)ar.getId());
            pr.setStatus(ar.getStatus());
            // The row's deducted minutes are sent as text in oldName, alongside the attendance id
            // and status.
            pr.setOldName(String.valueOf(ar.getFlag_id()));
            punchRecords.add(pr);
        }
        ActionRequest request = new ActionRequest();
        request.setRecords(punchRecords);
        request.setAction("APPROVE_ATTENDANCE");
        this.controller.sendMessage(request);
    }

    private void markAttendance(boolean absent) {
        if (this.view.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showError(this.view, "Please Select a row first");
            return;
        }
        StringBuilder list = new StringBuilder();
        Vector ar = new Vector();
        Vector<DailyAttendance> selected = this.view.getTablePanel().getSelectedRows();
        selected.forEach(r -> {
            String status = "";
            if (r.getStatus() != null) {
                status = r.getStatus().getName().replace("_", " ");
            }
            // For Mark Absent, rows already ABSENT are set aside, and for Mark Present, rows
            // already APPROVE OUT are set aside. Every other selected row contributes its
            // attendance id.
            boolean isAbsent = status.equalsIgnoreCase("ABSENT");
            boolean isPresent = status.equalsIgnoreCase("APPROVE OUT");
            if (!(absent ? isAbsent : isPresent)) {
                ar.add(Long.valueOf(r.getId()));
                return;
            }
            Employee emp = ClientDataCache.getInstance().getEmployees().find(Long.valueOf(r.getEmployeeId()));
            // Rows that were set aside are listed by the employee's user name, or by a blank line
            // when the employee has no user.
            list.append(emp.getUserId() > 0L ? AppCache.getInstance().getUser(Long.valueOf(emp.getUserId())).getFullName() : "").append("\n");
        });
        if (list.length() > 0) {
            String msg = "";
            msg = absent ? "Already absents list" : "Already presents list";
            // If every selected row was set aside, the heading says so and the method returns
            // without configuring the dialog.
            if (ar.isEmpty()) {
                msg = absent ? "All are already absent" : "All are already present";
            }
            MessageDialogs.showMessage(this.view, list.toString(), msg);
            if (ar.isEmpty()) {
                return;
            }
        }
        PayrollEntryDialog dialog = PayrollEntryDialog.getInstance();
        if (absent) {
            dialog.configure("MARK_ABSENT");
        } else {
            dialog.configure("MARK_PRESENT");
        }
        // Only the ids of rows whose status has to change are passed to the dialog.
        dialog.setItems(ar);
    }

    private void modifyPunch(boolean punchIn) {
        if (this.view.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showError(this.view, "Please Select a row first");
            return;
        }
        Vector data = this.view.getTablePanel().getSelectedRows();
        // Only the first selected row is edited, even when several are selected.
        DailyAttendance ar = (DailyAttendance)data.elementAt(0);
        InOutTimeDialog dialog = this.controller.getActions().getInOutTimeDialog(true);
        dialog.setPunchRecord(ar);
        if (punchIn) {
            dialog.configureForMode("MODIFY_PUNCH_IN");
        } else {
            dialog.configureForMode("MODIFY_PUNCH_OUT");
        }
        dialog.setLocation(ClientUtils.centerLocation(dialog.getSize()));
        dialog.setVisible(true);
    }

    private void punchIn() {
        if (this.view.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showError(this.view, "Please Select a row first");
            return;
        }
        Vector data = this.view.getTablePanel().getSelectedRows();
        Vector<PunchRequest> punchRecords = new Vector<PunchRequest>();
        for (int i = 0; i < data.size(); ++i) {
            DailyAttendance ar = (DailyAttendance)data.elementAt(i);
            // A shift start of 0 means no shift time is set, and the whole batch is refused.
            if (ar.getShiftFrom() == 0L) {
                MessageDialogs.showError(this.view, new String().concat("Please Enter Shift From At Row No. " + (i + 1)));
                return;
            }
            PunchRequest pr = new PunchRequest();
            String[] times = ClientDataCache.getInstance().getDateUtils().formatTime(ar.getShiftFrom()).split(":");
            Date rDate = this.reportRequest.getFromDate();
            Calendar time = Calendar.getInstance();
            time.setTime(rDate);
            time.set(10, ClientDataCache.getInstance().getDateUtils().parseSignedInt(times[0]));
            time.set(12, ClientDataCache.getInstance().getDateUtils().parseSignedInt(times[1]));
            pr.setPunchTime(LocalDateTime.ofInstant(Instant.ofEpochMilli(time.getTimeInMillis()), ZoneId.systemDefault()));
            pr.setEmployeeId(ar.getEmployeeId());
            // Punch-in requests carry no attendance id, unlike the punch-out requests below.
            pr.setPunchType(PunchType.IN);
            punchRecords.add(pr);
        }
        ActionRequest request = new ActionRequest();
        request.setRecords(punchRecords);
        request.setAction("EMP_PUNCH");
        this.controller.sendMessage(request);
    }

    private void punchOut() {
        if (this.view.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showError(this.view, "Please Select a row first");
            return;
        }
        Vector data = this.view.getTablePanel().getSelectedRows();
        Vector<PunchRequest> punchRecords = new Vector<PunchRequest>();
        for (int i = 0; i < data.size(); ++i) {
            PunchRequest pr;
            DailyAttendance ar = (DailyAttendance)data.elementAt(i);
            if (ar.getShiftTo() == 0L) {
                MessageDialogs.showError(this.view, new String().concat("Please Enter Shift To At Row No. " + (i + 1)));
                return;
            }
            pr = new PunchRequest();
            // A punch-out is tied to the existing attendance row by its id and is timed at the
            // shift end on the report's from-date.
            pr.setAttendanceId((int)ar.getId());
            String[] times = ClientDataCache.getInstance().getDateUtils().formatTime(ar.getShiftTo()).split(":");
            Date rDate = this.reportRequest.getFromDate();
            Calendar time = Calendar.getInstance();
            time.setTime(rDate);
            time.set(10, ClientDataCache.getInstance().getDateUtils().parseSignedInt(times[0]));
            time.set(12, ClientDataCache.getInstance().getDateUtils().parseSignedInt(times[1]));
            pr.setPunchTime(LocalDateTime.ofInstant(Instant.ofEpochMilli(time.getTimeInMillis()), ZoneId.systemDefault()));
            pr.setEmployeeId(ar.getEmployeeId());
            pr.setPunchType(PunchType.OUT);
            punchRecords.add(pr);
        }
        ActionRequest request = new ActionRequest();
        request.setRecords(punchRecords);
        request.setDuplicateRequest(true);
        request.setAction("EMP_PUNCH");
        this.controller.sendMessage(request);
    }

    @Override
    public Color getCellColor(int row, int column) {
        Color color = Color.white;
        // Colors are chosen by model column, so the colors follow the columns when the user
        // reorders them. The row index is used as a model index as it is given.
        int modelIndex = this.view.getTablePanel().getTable().convertColumnIndexToModel(column);
        DailyAttendance ar = (DailyAttendance)this.rows.elementAt(row);
        switch (modelIndex) {
            case 8: 
            case 9: {
                PayrollManager.getInstance();
                String offDays = ClientDataCache.getInstance().getCompanyInfo().getWeeklyOffDays();
                // Date.getDay returns 0 for Sunday, so adding 1 gives 1 to 7, which is looked up
                // in the weekly off-day string. Because && binds tighter than ||, the holidays
                // check also runs for rows without a punch-in.
                if (ar.getPunchIn() != null && offDays.contains(String.valueOf(ar.getPunchIn().getDay() + 1)) || this.holidays != null && this.holidays.contains(ar.getPunchIn())) {
                    ClientUtils.getInstance();
                    color = ColorPalette.getInstance().getOffDayColor();
                    break;
                }
                break;
            }
            case 4: {
                String status = "";
                if (ar.getStatus() != null) {
                    status = ar.getStatus().getName().replace("_", " ");
                }
                // Only the status column of ABSENT rows gets the absent color, and every other
                // cell stays white.
                if (!status.equalsIgnoreCase("ABSENT")) break;
                ClientUtils.getInstance();
                color = ColorPalette.getInstance().getAbsentColor();
            }
        }
        return color;
    }

    @Override
    public Vector getToolTipForColor() {
        Vector<ColorLegendEntry> messages = new Vector<ColorLegendEntry>();
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        // The legend entries name the same model columns and colors that getCellColor uses.
        messages.add(new ColorLegendEntry(8, ClientUtils.toColorString(ColorPalette.getInstance().getOffDayColor()), "Weekly OffDay"));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        messages.add(new ColorLegendEntry(9, ClientUtils.toColorString(ColorPalette.getInstance().getOffDayColor()), "Weekly OffDay"));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        messages.add(new ColorLegendEntry(4, ClientUtils.toColorString(ColorPalette.getInstance().getAbsentColor()), "Absent"));
        return messages;
    }

    private void modifyReason() {
        PayrollEntryDialog dialog = PayrollEntryDialog.getInstance();
        dialog.configure("MODIFY_REASON");
        Vector ar = new Vector();
        // Unlike markAttendance, there is no selection check and no status filter: every selected
        // row's attendance id is passed to the dialog.
        for (Object r : this.view.getTablePanel().getSelectedRows()) {
            ar.add(Long.valueOf(((DailyAttendance) r).getId()));
        }
        dialog.setItems(ar);
    }

    private void modifyDeductedMinutes() {
        PayrollEntryDialog dialog = PayrollEntryDialog.getInstance();
        dialog.configure("MODIFY_DED_MINS");
        Vector ar = new Vector();
        // This follows the same pattern as modifyReason, but the dialog is configured to edit
        // deducted minutes.
        for (Object r : this.view.getTablePanel().getSelectedRows()) {
            ar.add(Long.valueOf(((DailyAttendance) r).getId()));
        }
        dialog.setItems(ar);
    }

    // Haversine distance in metres between the configured site and the punch location
    private String computeDistance(DailyAttendance ar, String mode) {
        // The site coordinates come from the company info on every call.
        double lat1 = ClientDataCache.getInstance().getCompanyInfo().getLatitude();
        double lng1 = ClientDataCache.getInstance().getCompanyInfo().getLongitude();
        double lat2 = 0.0;
        double lng2 = 0.0;
        // An empty mode, a row without a punch-in location, or a PUNCH_OUT request for a row
        // without a punch-out location yields an empty string.
        if (!mode.isEmpty() && ar.getPunchInLocation() != null) {
            // Any mode other than the two named ones leaves lat2 and lng2 at 0.0, which the check
            // below turns into n/a.
            switch (mode) {
                case "PUNCH_IN": {
                    lat2 = ar.getPunchInLocation().getLatitude();
                    lng2 = ar.getPunchInLocation().getLongitude();
                    break;
                }
                case "PUNCH_OUT": {
                    if (ar.getPunchOutLocation() == null) {
                        return "";
                    }
                    lat2 = ar.getPunchOutLocation().getLatitude();
                    lng2 = ar.getPunchOutLocation().getLongitude();
                }
            }
            // A coordinate of exactly 0.0 on either side is treated as not set.
            if (lat2 == 0.0 || lng2 == 0.0 || lat1 == 0.0 || lng1 == 0.0) {
                return "n/a";
            }
            // R is the earth's radius in kilometres, and the result is scaled by 1000 to metres.
            // For example, two points 0.001 degree of latitude apart give about 111.19, returned
            // as "111.19 m".
            int R = 6371;
            double dLat = Math.toRadians(lat2 - lat1);
            double dLon = Math.toRadians(lng2 - lng1);
            double a = Math.sin(dLat / 2.0) * Math.sin(dLat / 2.0) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2.0) * Math.sin(dLon / 2.0);
            double c = 2.0 * Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a));
            double d = (double)R * c * 1000.0;
            return String.format("%.2f", d) + " m";
        }
        return "";
    }
}
