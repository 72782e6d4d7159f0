/*
 * Backs the monthly attendance sheet in a report window: it gets a period request, works out the
 * month's day lists through PayrollUtils, and fills one AttendanceRecord row per employee. If a
 * record has no day count, it first builds one record per day of the month. Cells show counts
 * derived from those records, and edits to some columns rebuild the record's schedule through
 * PayrollUtils. The Proceed actions either send summed attendance to the payroll server or open a
 * salary sheet from the rows. The static day lists are filled by a ReportRequestMessage, which
 * must come before any AttendanceRecord message or row build.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.common.Message;
import com.as.common.messages.AttendanceRecord;
import com.as.common.messages.AttendanceReport;
import com.as.common.messages.Employee;
import com.as.common.messages.EmployeeRecord;
import com.as.common.messages.ReportRequestMessage;
import com.as.common.messages.SalaryRecord;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

public final class AttendanceSheetTable implements ReportTableModel {
	private final PayrollManager payroll;
	private ValueFormatter settings;
	private final AsuiReportPanelTopComponent reportPanel;
	/**
	 * The one Vector handed to the table in the constructor; buildRows clears and refills it
	 * rather than replacing it, so the table keeps pointing at current rows.
	 */
	private Vector rows;
	/**
	 * Last period request received; it stays null until onMessageReceived gets a
	 * ReportRequestMessage, and buildRows, refreshTable and both actions read it.
	 */
	private ReportRequestMessage period;
	private int monthDays = 0;
	/**
	 * Days of the month still ahead of today when the month ends after now, otherwise 0; buildRows
	 * builds day records only up to monthDays minus this.
	 */
	private int pendingDays = 0;
	/**
	 * Static, so it is shared by every sheet instance; keyed by employee id, so a later row for
	 * the same employee replaces the earlier one.
	 */
	protected static Hashtable<Long, AttendanceRecord> recordsById = new Hashtable<>();
	private static List<Integer> presentDays = null;
	private static List<Integer> weeklyOffDays = null;
	/**
	 * Rebuilt empty on each buildRows, filled with days that got day type 0, and pruned when an
	 * AttendanceRecord message marks a day with type 1.
	 */
	protected static List<Integer> unmarkedDays = null;
	private String reportTitle = "Attandance Sheet";

	/**
	 * Registers this model as the table's data source before handing over rows; the add button is
	 * hidden because rows come only from the period request.
	 */
	public AttendanceSheetTable(final PayrollManager payroll, final AsuiReportPanelTopComponent reportPanel) {
		this.payroll = payroll;
		this.reportPanel = reportPanel;
		this.rows = new Vector();
		this.settings = ClientDataCache.getInstance().getDateUtils();
		reportPanel.getTable().setDataSource(this);
		reportPanel.getTable().setData(this.rows);
		reportPanel.getTable().getAddButton().setVisible(false);
		reportPanel.getActionButton().setText("Proceed");
	}

	/**
	 * Only the serial-number column is flagged for a total row.
	 */
	public final boolean showTotalForColumn(int columnIndex) {
		if (columnIndex == 0) {
			return true;
		}

		return false;
	}

	public final String[] getColumnNames() {
		String[] col;

		col = new String[] { "S.No", "Department", "Employee Code", "Employee Name", "Over Time(hrs)", "Attended",
				"Paid Leave", "Leaves", "Weekly off", "Absent", "Paid", "Public Holiday", "Over Time(days)",
				"Total Days" };
		return col;
	}

	/**
	 * Only these five columns accept edits; each has its own branch in setValueAt.
	 */
	public final boolean isCellEditable(int rowIndex, int columnIndex) {
		return (columnIndex == 6 || columnIndex == 7 || columnIndex == 9 || columnIndex == 11 || columnIndex == 4);
	}

	public final int getVisibleColumnCount() {
		return 14;
	}

	/**
	 * A fresh array is made on each call, and an index above 13 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final Class getcolumnClass(int columnIndex) {
		Class[] classes = new Class[] { SerialNumberCellRenderer.class, String.class, String.class, String.class, Long.class,
				Long.class, Long.class, Long.class, Long.class, Long.class, Long.class, Long.class, Long.class,
				Long.class };
		return classes[columnIndex];
	}

	/**
	 * Several columns show record fields that buildRows fills with sheet values: column 8 reads
	 * getRows, 9 reads getHo_id and 11 reads getUserId.
	 */
	public final Object getValueAt(int rowIndex, int columnIndex) {
		AttendanceRecord obj;
		obj = (AttendanceRecord) rows.elementAt(rowIndex);
		switch (columnIndex) {
		case 0:
			return rowIndex + 1;
		case 1:
			if (obj.getEmployeeId() > 0)
				return payroll.getDepartment(Long.valueOf(payroll.getEmployeeByNumber(obj.getEmployeeId()).getDepartmentId())).getName();
			else
				return "";
		case 2:
			return payroll.getEmployeeByNumber(obj.getEmployeeId()).getCode();
		case 3:
			if (payroll.getEmployeeByNumber(obj.getEmployeeId()) != null)
				return PayrollCache.getInstance().getPerson(payroll.getEmployeeByNumber(obj.getEmployeeId()).getPersonId()).getName();
			else
				return "";
		case 4:
			// Integer division drops part hours, so 150 minutes shows as 2.
			return obj.getOvertimeMinutes()/60;
		case 5:
			return obj.getAttended();
		case 6:
			return 0;
		case 7:
			return 0;
		case 8:
			return obj.getRows();
		case 9:
			return obj.getHo_id();
		case 10:
			return PayrollUtils.getInstance().sumTotalDays(obj);
		case 11:
			return obj.getUserId();
		case 12:
			return calcOvertimeDays(obj);
		case 13:
			// Same sum as the total days sent to the salary sheet in openSalarySheet.
			return obj.getAttended() + calcOvertimeDays(obj);
		default:
			return "";
		}
	}

	/**
	 * Whole overtime hours divided by the employee's hours per day. For example, 1000 minutes is
	 * 16 hours, which makes 2 days at 8 hours per day, while 450 minutes is 7 hours and makes 0
	 * days.
	 */
	private long calcOvertimeDays(AttendanceRecord obj) {
		long ot_hrs = obj.getOvertimeMinutes()/60;
		return ot_hrs / payroll.getEmployeeByNumber(obj.getEmployeeId()).getHoursPerDay();
	}

	/**
	 * Only a double click with the left button acts: column 4 opens the overtime dialog, any later
	 * column opens the attendance dialog, and columns 0 to 3 do nothing.
	 */
	public final void tableMouseClickedAction(MouseEvent e) {
		AttendanceDialog ad;
		EmployeeOverTimeDialog mnDialog;
		if (e.getClickCount() == 2 && e.getButton() == 1) {
			int coulumn = reportPanel.getTable().getJTable().columnAtPoint(e.getPoint());
			// The record comes from the table's data at the selected row, which is the same Vector
			// as rows.
			AttendanceRecord as = (AttendanceRecord) reportPanel.getTable().getData().elementAt(reportPanel.getTable().getSelectedRow());
			if (coulumn == 4) {
				if (as == null) {
					return;
				}

				mnDialog = payroll.getActions().getOverTimeDialog(true);
				mnDialog.setSelectedRecord(as);
				mnDialog.setLocation(ClientUtils.centerLocation(mnDialog.getSize()));
				mnDialog.setVisible(true);
			} else if (coulumn > 4) {
				if (as == null) {
					return;
				}
				ad = payroll.getActions().getAttendanceDialog(true);
				ad.setSheetType((String) null);
				ad.loadAttendance(as);
				ad.setLocation(ClientUtils.centerLocation(ad.getSize()));
				ad.setVisible(true);
			}
		}
	}

	public final void setTableAttributes() {
		reportPanel.getTable().setColumnWidth(0, 45, 45);
	}

	public final void refreshTable() {
		// Rebuilds from the stored period, so it needs a period request to have arrived.
		buildRows(period);
	}

	public final String getReportTitle() {
		return reportTitle;
	}

	/**
	 * Only Long values are applied, parsed to int; the table data is reset at the end in every
	 * case so edits show.
	 */
	public final void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		if (aValue != null && aValue instanceof Long) {
			try {
				AttendanceRecord item;
				item = (AttendanceRecord) rows.elementAt(rowIndex);
				// A Long beyond int range, such as 3000000000, fails parseInt and shows the
				// invalid-value error.
				int newVal = Integer.parseInt(aValue.toString());
				int workingDays = 0;
				switch (columnIndex) {
				case 4:
					PayrollUtils.getInstance().setFirstUnpaidIndex(item, newVal);
					break;
				case 5:
					// Limit is the month length less the presentDays count and
					// PayrollUtils.sumTypeAboveNine. For example, 30 − 4 − 2 = 26, so entering 27
					// shows the month-limit error and nothing changes.
					workingDays = monthDays - (presentDays.size())
							- PayrollUtils.getInstance().sumTypeAboveNine(item);
					if (newVal > workingDays) {
						MessageDialogs.showError(reportPanel, "Days more than month limit.");
						break;
					} else if (newVal < workingDays) {
						// When fewer days are entered, the shortfall plus the current balance is
						// first rebuilt under code 2, and then the entered value is rebuilt under
						// code 0.
						PayrollUtils.getInstance().rebuildSchedule(
								item, PayrollUtils.getInstance().calculateBalance(item) + workingDays - newVal, 0,
								2);
					}
					PayrollUtils.getInstance().rebuildSchedule(
							item, newVal, newVal, 0);
					break;
				case 6:
					PayrollUtils.getInstance().rebuildSchedule(
							item, newVal, newVal, 55);
					break;
				case 7:
					workingDays = monthDays - (presentDays.size())
							- PayrollUtils.getInstance().sumTypeAboveNine(item);
					if (newVal > workingDays) {
						MessageDialogs.showError(reportPanel, "Days more than month limit.");
					} else {
						PayrollUtils.getInstance().rebuildSchedule(
								item, newVal, 0, 12);
					}
					break;
				case 9:
					workingDays = monthDays - (presentDays.size())
							- PayrollUtils.getInstance().sumTypeAboveNine(item);
					if (newVal > workingDays) {
						MessageDialogs.showError(reportPanel, "Days more than month limit.");
					} else if (newVal < workingDays) {
						PayrollUtils.getInstance().rebuildSchedule(
								item, newVal, 0, 2);
					}
					break;
				case 11:
					workingDays = monthDays - (presentDays.size())
							- PayrollUtils.getInstance().sumTypeAboveNine(item)
							- PayrollUtils.getInstance().calculateBalance(item);
					if (newVal > workingDays) {
						MessageDialogs.showError(reportPanel, "Days more than month limit.");
					} else if (newVal < workingDays) {
						PayrollUtils.getInstance().rebuildSchedule(
								item, newVal, newVal, 3);
					}
					break;
				}

			} catch (NumberFormatException nfe) {
				MessageDialogs.showError(null, "The Entered value is not valid");
			}
		}
		reportPanel.getTable().setData(this.rows);
	}

	public final String getParentName() {
		return this.getClass().getName();
	}

	/**
	 * Makes one SalaryRecord per table row and passes them under the "DATA" extra key; the period
	 * month is 0-based, so it gets +1 for getMonthName.
	 */
	private void openSalarySheet() {
		Vector datas;
		datas = reportPanel.getTable().getData();
		if (datas.isEmpty()) {
			MessageDialogs.showError(reportPanel, "No data to process!");
			return;
		}
		Vector salaryRecs = new Vector();
		SalaryRecord record = new SalaryRecord();
		SalaryRecord sr = null;
		for (int i = 0; i < datas.size(); i++) {
			AttendanceRecord data = (AttendanceRecord) datas.get(i);
			sr = new SalaryRecord();
			sr.setEmployeeId((data.getEmployeeId()));
			sr.setTotalDays(data.getAttended() + calcOvertimeDays(data));
			sr.setOvertimeDays(calcOvertimeDays(data));
			salaryRecs.add(sr);
		}
		record.setTitle("Salary Sheet of " + ValueFormatter.getMonthName(this.period.getMonth() + 1) + " - " + this.period.getYear());
		record.getExtra(true).put("DATA", salaryRecs);
		String reportType = "PayRoll Salary Sheet";
		// An open salary sheet window is reused if one is found, otherwise a new one is created
		// and given the report type.
		AsuiReportPanelTopComponent com = (AsuiReportPanelTopComponent) ClientDataCache.getInstance()
				.findComponent(reportType);
		if (com == null) {
			com = new AsuiReportPanelTopComponent();
			com.setReportType(reportType);
		}
		com.setResponse(record);
		com.open();
		com.requestActive();
		com.setVisible(true);
	}

	/**
	 * Indexes follow the order of the strings in getActionModel: 0 submits attendance and 1 opens
	 * the salary sheet.
	 */
	public final void handleAction(int actionIndex) {

		switch (actionIndex) {
		// Submit Attendance
		case 0:
			AttendanceSheetTable dialog = this;
			Vector attendances = new Vector();
			AttendanceRecord dailyAttendance;
			AttendanceRecord calculatedReport;
			Vector<AttendanceRecord> datas = this.reportPanel.getTable().getData();
			for (final AttendanceRecord data : datas) {
				dailyAttendance = data;
				final List<AttendanceRecord> dailyRecords = dailyAttendance.getDailyRecords();
				// Group the daily records by employee and day type
				final Hashtable<String, List> table = new Hashtable<>();
				for (final AttendanceRecord rec : dailyRecords) {
					if (table.get(rec.getEmployeeId() + "-" + rec.getDayType()) != null) {
						final List recs = table.get(rec.getEmployeeId() + "-" + rec.getDayType());
						recs.add(rec);
					} else {
						final Vector<AttendanceRecord> records = new Vector<>();
						records.add(rec);
						table.put(rec.getEmployeeId() + "-" + rec.getDayType(), records);
					}
				}
				final Enumeration<List> e = table.elements();
				while (e.hasMoreElements()) {
					final List recs = e.nextElement();
					final AttendanceRecord sample = (AttendanceRecord) (recs.get(0));
					calculatedReport = new AttendanceRecord();
					calculatedReport.setEmployeeId(sample.getEmployeeId());
					calculatedReport.setDayType(sample.getDayType());
					calculatedReport.setYear(sample.getYear());
					// The month comes from the period rather than from the sample record, while
					// the year comes from the sample.
					calculatedReport.setMonth(dialog.period.getMonth());
					calculatedReport.setDate((ValueFormatter.toMonthDate(
							new Date((calculatedReport.getYear() - 1900), calculatedReport.getMonth() + 1, 0))));
					calculatedReport.setAttended(sumPresentDays((recs)));
					calculatedReport.setDayCount(sumLeaveDays((recs)));
					calculatedReport.setOvertimeMinutes(sumMinutes((recs)));
					calculatedReport.setDailyRecords((Vector) recs);
					attendances.add(calculatedReport);
				}
			}
			AttendanceReport attendanceReport = new AttendanceReport();
			attendanceReport.setDate(ValueFormatter.toMonthDate(
					new Date(dialog.period.getYear() - 1900, dialog.period.getMonth() + 1, 0)));
			attendanceReport.setRecords(attendances);
			attendanceReport.setMessageType("EMPLOYEE_ATTENDANCE");
			attendanceReport.setModuleName("PAYROLL");
			// Sends a single report with every group from every row.
			dialog.payroll.sendMessage(attendanceReport);
			break;
		// Salary Sheet
		case 1:
			openSalarySheet();
			break;
		}
	}

	public final void onFlagChanged(Boolean flag) {
	}

	public final void onRefreshRequested() {
	};

	public final ComboBoxModel getActionModel() {

		// The order of these strings fixes the indexes that handleAction switches on.
		DefaultComboBoxModel model = new DefaultComboBoxModel<>(new String[] {
				"Submit Attendance in table above. ",
				"Salary Sheet" });

		return model;
	}

	public final void onMessageReceived(Message message) {
		if (message instanceof AttendanceRecord) {
			AttendanceRecord daily;
			Vector<AttendanceRecord> dtails;
			daily = (AttendanceRecord) message;
			dtails = daily.getDailyRecords();
			// presentDays is replaced by the days of the daily records with day type 1; this needs
			// an earlier period message, because presentDays starts out null.
			presentDays.clear();
			for (AttendanceRecord att : dtails) {
				AttendanceRecord arec = att;
				if (arec.getDayType() == 1) {
					int day = arec.getDate().getDate();
					presentDays.add(day);
					if (unmarkedDays.contains(day)) {
						// The cast to Object makes List.remove drop the day by value instead of by
						// index.
						unmarkedDays.remove((Object) day);
					}
				}
			}
		}
		if (message instanceof ReportRequestMessage) {
			this.period = (ReportRequestMessage) message;
			int yr;
			int mnt;
			// The year is counted from 1900 as java.util.Date uses it, and PayrollUtils receives
			// the year in that form.
			yr = period.getYear() - 1900;
			mnt = period.getMonth();
			monthDays = PayrollUtils.getInstance().daysInMonth(yr, mnt);
			weeklyOffDays = PayrollUtils.getInstance().getMonthDays(mnt, yr);
			presentDays = PayrollUtils.getInstance().getWorkingDaysInMonth(mnt, yr);
			reportTitle = "Attandance Monthly for " + ValueFormatter.getMonthName(mnt + 1)
					+ " - " + this.period.getYear() + " [ Month Days: " + this.monthDays + " ] Working Days: "
					+ (monthDays - (weeklyOffDays.size() + presentDays.size()));
			// Date.compareTo returns 1 when the month's last day is after now. In a 31-day month
			// on the 10th, pendingDays is 21, so only 10 day records are built.
			if ((new Date(yr, mnt, monthDays)).compareTo(new Date()) == 1) {
				pendingDays = monthDays - new Date().getDate();
			} else {
				pendingDays = 0;
			}
			buildRows(period);
			reportPanel.setReportTitle(this.reportTitle);
		}

	}

	public final void getAddBtnAction() {
	}

	/** The reply as the sheet's window hands it over (AsuiReportPanelTopComponent.setResponse). */
	@Override
	public final void onMessage(Message message) {
		onMessageReceived(message);
	}

	/** The sheet's actions in its window's action combo, run by its Proceed button. */
	@Override
	public final ComboBoxModel getPrintOptionsModel() {
		return getActionModel();
	}

	@Override
	public final String getPrintButtonText() {
		return "Proceed";
	}

	@Override
	public final void runMenuAction(int index) {
		handleAction(index);
	}

	/**
	 * Rebuilds rows from the request's data; employees with status 1 are left out of both rows and
	 * recordsById.
	 */
	private void buildRows(ReportRequestMessage message) {
		Calendar cal;
		Vector<AttendanceRecord> employees;
		int tdayCount;
		Vector<AttendanceRecord> dayRecords;
		int nbmonthDays;
		int currDayCount;
		settings = ClientDataCache.getInstance().getDateUtils();
		weeklyOffDays = PayrollUtils.getInstance().getMonthDays(period.getMonth(), period.getYear() - 1900);

		// Taken before holidays are added below, so this count leaves out the holidays.
		tdayCount = (weeklyOffDays.size()) + (presentDays.size());

		unmarkedDays = new ArrayList<>();
		if (period.getHolidays() != null) {
			for (String ho : period.getHolidays().split(";")) {
				// Holidays come as a ";"-separated string; each is parsed to a day number and
				// treated like a weekly off when day types are chosen.
				weeklyOffDays.add(settings.parseDay(ho));
			}
		}
		if (this.rows == null) {
			this.rows = new Vector();
		} else {
			this.rows.clear();
		}
		cal = Calendar.getInstance();
		// Calendar takes the full year, unlike the 1900-based year used with PayrollUtils.
		cal.set(message.getYear(), message.getMonth(), 1);
		employees = ClientUtils.toVector(message.getData());
		for (Iterator iterator = employees.iterator(); iterator.hasNext();) {
			final AttendanceRecord item = (AttendanceRecord) iterator.next();
			item.setYear(cal.get(
					Calendar.YEAR));
			item.setMonth(
					cal.get(Calendar.MONTH));
			Employee employee = payroll.getEmployeeByNumber(item.getEmployeeId());
			if (employee
					.getStatus() == 1) {
				continue;
			}

			// No day count yet: build one record per day of the month
			if (item.getDayCount() == 0) {
				dayRecords = new Vector<>();
				nbmonthDays = monthDays - pendingDays;
				currDayCount = 1;
				while (currDayCount <= nbmonthDays) {
					cal.set(Calendar.DAY_OF_MONTH,
							currDayCount);
					AttendanceRecord rec;

					rec = new AttendanceRecord();
					rec.setEmployeeId(employee.getId());
					rec.setCompanyId(employee.getCompanyId());
					rec.setYear(
							item.getYear());
					rec.setMonth(
							item.getMonth());
					rec.setAttended(
							1);
					rec.setDayCount(
							1);
					rec.setDate(ValueFormatter.toDayDate(cal.getTime()));

					// presentDays is checked first, so a day in both lists gets type 1. A day that
					// is in neither list gets type 0 and is added to unmarkedDays.
					if (presentDays.contains(currDayCount)) {
						rec.setDayType(
								1);
					} else if (weeklyOffDays.contains(
							currDayCount)) {
						rec.setDayType(
								3);
					} else {
						rec.setDayType(
								0);

						if (!unmarkedDays.contains(currDayCount)) {
							unmarkedDays.add(currDayCount);
						}
					}
					dayRecords.add(rec);

					++currDayCount;
				}
				item.setOvertimeMinutes(PayrollUtils.getInstance().sumHours(
						item));
				item.setRows(
						PayrollUtils.getInstance().sumTypeOne(item));
				item.setHo_id(
						PayrollUtils.getInstance().calculateBalance(item));
				item.setDailyRecords(dayRecords);
			} else {
				item.setHo_id(
						monthDays - tdayCount - item.getAttended());
				item.setRows(
						(int) presentDays.stream().filter(day -> {
							if (day > item.getDate().getDate()) {
								return true;
							}
							return false;
						}).count());
			}
			item.setUserId(
					weeklyOffDays.size());
			item.setDayCount(item.getAttended() + tdayCount);
			rows.add(item);
			recordsById.put(item.getEmployeeId(), item);

		}

		// Resetting the same Vector makes the table redraw the rebuilt rows.
		this.reportPanel.getTable().setData(this.rows);

	}

	/**
	 * Sum of attended values in a group, and 0 for an empty list; used as the attended total of
	 * the group's record.
	 */
	private static int sumPresentDays(List<AttendanceRecord> data) {

		int sum = 0;
		for (AttendanceRecord record : data) {
			sum += record.getAttended();
		}

		return sum;
	}

	/**
	 * Sum of day counts in the group, stored as the group's day count.
	 */
	private static int sumLeaveDays(List<AttendanceRecord> data) {

		int sum = 0;
		for (AttendanceRecord record : data) {
			sum += record.getDayCount();
		}

		return sum;
	}

	/**
	 * Sum of overtime minutes in the group, stored on the record sent to the server.
	 */
	private static int sumMinutes(List<AttendanceRecord> data) {
		int sum = 0;
		for (AttendanceRecord record : data) {
			sum += record.getOvertimeMinutes();
		}
		return sum;
	}
}
