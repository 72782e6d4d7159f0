/*
 * Drives a clinic appointment register inside a shared report panel, acting as the panel's table
 * model, report-option listener and cell-colour provider. An AppointmentQuery reply arriving in
 * handleResponse goes to loadReport, which filters its rows by status and the "Remove Completed"
 * check box and gives them to the table. A single Appointment reply patches the matching row in
 * place and queues an AppointmentUpdateTask on the Swing event thread. Cell edits, popup menu
 * actions and report choices build requests and send them through the ClientSession. Their results
 * arrive asynchronously. Most paths read reportRequest or filteredRows, so they rely on loadReport
 * having run at least once.
 */
package com.renvirio.clinic;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.PatientCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.Translator;
import com.as.client.asui.common.MessageSender;
import com.as.client.asui.common.PatientCache;
import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.DropdownOptions;
import com.as.client.asui.common.BillConverter;
import com.as.clinic.ClinicRep.BillingReport;
import com.as.clinic.ClinicRep.ClinicReportPrinter;
import com.as.clinic.ClinicRep.PersonalDetailReport;
import com.as.clinic.ClinicRep.SummaryReport;
import com.as.common.Message;
import com.as.common.messages.Admission;
import com.as.common.messages.Appointment;
import com.as.common.messages.AppointmentQuery;
import com.as.common.messages.AppointmentRequest;
import com.as.common.messages.ColorLegend;
import com.as.common.messages.DiagnoseInfo;
import com.as.common.messages.Doctor;
import com.as.common.messages.Patient;
import com.as.common.utils.StringUtils;
import com.as.common.utils.AppHelper;
import com.as.common.utils.DateTimeUtils;
import com.as.interfaces.CellColorProvider;
import com.as.interfaces.ReportOptionListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AlignedCellRenderer;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.TextCellRenderer;
import com.as.interfaces.cellRenderer.TimestampRenderer;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * Column numbers are model indices shared by getColumnNames, getcolumnClass, getValueAt,
 * isCellEditable, setValueAt, showTotalForColumn, getCellColor, the renderers and the mouse
 * handler. Inserting or moving a column means shifting every numbered case in all of them
 * together.
 */
public final class AppointmentRegisterController implements ReportTableModel, ReportOptionListener, CellColorProvider {

	/**
	 * Session through which every outgoing request in this class is sent.
	 */
	private final ClientSession server;
	/**
	 * Supplies date formatting for titles and SMS text, integer parsing for tokens, decimal
	 * parsing for amounts, and formatting for the temperature, weight and heartbeat cells.
	 */
	private final ValueFormatter formatter;
	private AsuiReportPanelTopComponent panel = null;
	private String reportTitle;
	/**
	 * Last query given to loadReport, null until then. Its date range feeds the report and print
	 * titles, and refreshTable resends it as-is.
	 */
	private AppointmentQuery reportRequest;

	/**
	 * Rows currently in the table. These are the same Appointment objects held in the query's
	 * result Vector, so an in-place patch made here survives a local re-filter by refreshReport.
	 */
	private Vector filteredRows;

	@SuppressWarnings("LeakingThisInConstructor")
	public AppointmentRegisterController(ClientSession server,AsuiReportPanelTopComponent panel) {
		this.server = server;
		this.formatter = ClientDataCache.getInstance().getMenuState();
		
		this.panel = panel;
		// The check box is only read inside loadReport, so ticking it changes nothing until the
		// report is reloaded or refreshed.
		this.panel.getFilterCheckBox().setVisible(true);
		this.panel.getFilterCheckBox().setText("Remove Completed");
		this.panel.getReportTable().setTableHandler((ReportTableModel) this);
		this.panel.getReportTable().setReportOptionListener((ReportOptionListener) this);
		ToolbarRegistry.getInstance().register(486, panel.getReportTable().getPopupMenu(), menuListener);
	}

	/**
	 * reportType is the index into the list from getReportTypes: 0 Summary Count, 1 Central OPD
	 * Report, 2 Central Billing Report, 3 Service Register. Any other value does nothing.
	 */
	public void onReportOption(int reportType) {
		if (reportType == 0) {
			SummaryReport report = new SummaryReport();
			Vector Objdata = panel.getReportTable().getSelectedRows();
			Vector rows = new Vector<>();
			for (Object row : Objdata) {
				Appointment record = (Appointment) row;
				// Each selected row becomes one DiagnoseInfo, with the appointment date used both
				// as its date and as its fy_from_date.
				DiagnoseInfo info = new DiagnoseInfo();
				info.setPersonId(record.getPersonId());
				info.setDoctorId(record.getDoctorId());
				info.setDate(record.getAppointmentDate());
				info.setFy_from_date(record.getAppointmentDate());
				rows.add(info);
			}
			// The title uses the raw from and to dates of the loaded query, not formatter output,
			// so it needs reportRequest to be set.
			report.show(rows, "Summary Report (" + reportRequest.getFromDate() + " To " + reportRequest.getToDate() + ")");
		} else if (reportType == 1) {
			// The OPD report prints the selected token rows without vitals, and the billing report
			// prints them with vitals.
			printAppointments(false, false, false);
		} else if (reportType == 2) {
			printAppointments(true, false, false);
		} 
		else if(reportType==3)
		{
			Vector serviceId = new Vector<>();
			Vector dataObj=panel.getReportTable().getSelectedRows();
			// The Service Register request reuses the loaded report's date range under command
			// GET_SERVICE_RATE. Nothing is shown here; any result comes back through the session.
			AppointmentQuery aq=new AppointmentQuery();
			for(int i=0;i<dataObj.size();i++){
				serviceId.add(((Appointment)dataObj.elementAt(i)).getPersonId());
			}
			aq.setFromDate(reportRequest.getFromDate());
			aq.setToDate(reportRequest.getToDate());
			aq.setCommand("GET_SERVICE_RATE");
			aq.setModuleName("CLINIC");
			server.send(aq);
		}
	}

	/**
	 * The flag is ignored. The last loaded query is re-filtered locally with no server round trip,
	 * which picks up a changed check box state.
	 */
	public void refreshReport(Boolean type) {
		loadReport(reportRequest);
	}

	public void onDataChanged() {
		
	}

	/**
	 * The order of these labels fixes the reportType numbers handled in onReportOption.
	 */
	public ComboBoxModel getReportTypes() {
		return new DefaultComboBoxModel(
				new String[]{"Summary Count", "Central OPD Report",
					"Central Billing Report","Service Register"});
	}

	/**
	 * Two reply kinds are handled: a full query result replaces the table rows, and a single
	 * Appointment updates one row. Any other message is ignored.
	 */
	public void handleResponse(Message incoming) {
		if (incoming instanceof AppointmentQuery) {
			loadReport((AppointmentQuery) incoming);
		} else if (incoming instanceof Appointment) {
			final Appointment registration = (Appointment) incoming;
			// The label becomes "Token " for a GEN_TOKEN reply and "Amount " for anything else,
			// including a null type. It prefixes the dialogs below.
			String transaction = registration.getTransactionType() != null && registration.getTransactionType().equals("GEN_TOKEN") ? "Token " : "Amount ";
			/*Only user who generate request will get message*/
			if(incoming.isOriginalClient()) {
				// 1104 and 1122 show success dialogs, 1106 reports a duplicate and 1121 reports a
				// failed update. Every other id falls to the generic failure text, with the
				// server's fail message appended when present.
				switch (registration.getResponse_id()) {
					case 1104:
						MessageDialogs.showInfo(panel, transaction + " entered successfully.");
						break;
					case 1106:
						String message1 = "Duplicate " + transaction + " Entry. \n";
						message1 += registration.getFailMessage() != null ? registration.getFailMessage() : "";
						MessageDialogs.showError(panel, message1);
						break;
					case 1121:
						String master = "Appointment Updation Registration Failed \n";
						String message = "Appointment Updation Registration Failed \n";
						message += registration.getFailMessage() != null ? registration.getFailMessage() : "";
						MessageDialogs.showError(panel, message);
						break;
					case 1122:
						MessageDialogs.showInfo(panel, "Appointment Given Successfully");
						break;
					default:
						String err = transaction + " entry failed. \n";
						err += registration.getFailMessage() != null ? registration.getFailMessage() : "";
						MessageDialogs.showError(panel, err);
				}
			}
			
			// The doctor is looked up before the null check, and it is only used by the update
			// task queued at the end.
			Doctor entity =PatientCache.getInstance().getDoctor(registration.getDoctorId());
			// Before any report has been loaded there are no rows to update or refresh.
			if (filteredRows == null) {
				return;
			}
			// The matching row is found by appointmentId. GEN_TOKEN copies the token number, date,
			// time and token time, and UPDATE_APPT_AMT copies only the amount. A reply with any
			// other transaction type leaves the row unchanged.
			for (Object obj : filteredRows) {
				Appointment record = (Appointment) obj;
				if (record.getAppointmentId() == registration.getAppointmentId()) {
					if (registration.getTransactionType() != null && registration.getTransactionType().equals("GEN_TOKEN")) {
						record.setTokenNo(registration.getTokenNo());
						record.setAppointmentDate(registration.getAppointmentDate());
						record.setAppointmentTime(registration.getAppointmentTime());
						record.setTokenTime(registration.getTokenTime());
						break;
					} else if (registration.getTransactionType() != null && registration.getTransactionType().equals("UPDATE_APPT_AMT")) {
						record.setAmount(registration.getAmount());
						break;
					}
				}
			}
			final Doctor entity1=entity;
			// The row patch above happens on the calling thread, while the task given to
			// invokeLater runs later on the Swing event dispatch thread.
			SwingUtilities.invokeLater(new AppointmentUpdateTask(this, registration,entity1));
		} 
	}

	private void loadReport(AppointmentQuery incoming) {
		// Stored first so refreshReport, refreshTable and the print titles use this query's date
		// range.
		reportRequest = incoming;
		// The existing Vector is cleared rather than replaced, so the table keeps holding the same
		// object that setData received last time.
		if (filteredRows != null) {
			filteredRows.clear();
		} else {
			filteredRows = new Vector<>();
		}
		Vector rows = (Vector) incoming.getResults();
		for (int i = 0; i < rows.size(); i++) {
			Appointment registration = (Appointment) rows.get(i);
			// When ticked, rows with a non-zero completionId or serviceBillId are skipped. The
			// status test then drops "C", so cancelled rows go too. When unticked, rows with
			// status "Y" or "C" are kept. For example, a cancelled appointment with status "C" is
			// listed only while the box is unticked.
			if(panel.getFilterCheckBox().isSelected() && (registration.getCompletionId() != 0 || registration.getServiceBillId() != 0)){
			} else if (StringUtils.equalsAny(registration.getStatus(), new String[]{"Y", panel.getFilterCheckBox().isSelected() ? "": "C"})) {
				filteredRows.add(registration);
			}
		}
		// Unlike the summary title, this title formats both dates through the formatter.
		reportTitle = "Appointment Register Report:  " + formatter.formatDate(incoming.getFromDate()) + " To " + formatter.formatDate(incoming.getToDate());
		panel.setBorder(ClientSession.createTitledBorder(reportTitle));
		panel.getReportTable().setData(filteredRows);
	}

	/**
	 * Totals are shown only for S/No. (column 0) and Amount (column 11).
	 */
	public boolean showTotalForColumn(int col) {
		if (col == 0 || col == 11) {
			return true;
		}
		return false;
	}

	/**
	 * There are 32 names, which must stay in step with getVisibleColumnCount and the class array
	 * in getcolumnClass.
	 */
	public String[] getColumnNames() {
		String[] columnNames = new String[]{
			"S/No.",
			"Token No",
			"Web Track Id",
			"Doctor",
			"Reg No.(UID)",
			"P. Name",
			"Mobile No",
			"E-mail",
			"Appt Time",
			"Appt Date",
			"Ref By",
			"Amount",
			"Height",
			"Temp",
			"BP Sys.",
			"BP Dias.",
			"Weight",
			"FIR",
			"Pulse Rate",
			"Oxygen",
			"HeartBeat",
			"Clinic Name",
			Translator.getInstance().getLabel("Type"),
			"Token Time",
			"Department",
			"Gender",
			"By TelePhone",
			"Age",
			"Address",
			"Pre_Diag",
			"Test Suggested",
			"*"};
		return columnNames;
	}

	/**
	 * Only Token No and Amount are editable, and their edits go to setValueAt, which sends them to
	 * the server.
	 */
	public boolean isCellEditable(int row, int col) {
		if (col == 1 || col == 11) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Must equal the number of names returned by getColumnNames.
	 */
	public int getVisibleColumnCount() {
		return 32;
	}

	/**
	 * The array is indexed by model column, so a col outside 0 to 31 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Class getcolumnClass(int col) {
		Class[] cl_var = new Class[]{
			SerialNumberCellRenderer.class, //Sl.No
			Long.class, //Token No
			Long.class,// Webtrack 
			String.class,//doctor
			String.class, //regNo
			String.class, //P. Name
			String.class, //mbno
			String.class, //emailId
			Long.class, //Appt. Time
			Date.class, //Appt. Date			
			String.class, //Ref By
			BigDecimal.class, //Amount
			BigDecimal.class, //Height
			BigDecimal.class, //Temp
			Long.class, //BP Sys
			Long.class, //BP Dias
			BigDecimal.class, //weight
			String.class, //FIR
			Long.class, //PulseRate
			Long.class, //Oxygen
			BigDecimal.class, //HeartBeat
			String.class, //Clinic
			String.class, //Type
			Timestamp.class, //Token Time
			String.class, //Department
			String.class, //Gender
			Boolean.class, //By TelePhone
			String.class, //Age
			String.class, //Address
			String.class, //Pre-Diag
			String.class, //Test-Suggested
			String.class //Previous records
		};
		return cl_var[col];
	}

	public Object getValueAt(int row, int col) {
		Appointment registration = (Appointment) filteredRows.elementAt(row);
		/*personId not set == guest*/
		Patient p = registration.getPersonId() > 0 ? (Patient) PatientCache.getInstance().getPatients().get(Long.valueOf(registration.getPersonId())) : null;
		// A missing cache entry short-circuits every column, including the serial number, so the
		// whole row shows the id with " P Id Deleted ". A guest row with personId 0 or less skips
		// this and uses the guest branches in columns 4 to 7.
		if (p == null && registration.getPersonId() > 0) {
			return registration.getPersonId() + " P Id Deleted ";
		}
		// When a row reaches this switch, a positive personId means the patient is in the cache,
		// so the repeated cache lookups below find a record.
		switch (col) {
			case 0:
				// The serial number is the 1-based position in filteredRows; row 0 shows 1.
				return row + 1;
			case 1:
				return registration.getTokenNo(); //Token No
			case 2:
				// Values of zero or less are returned as null so the cell is blank. The blood
				// pressure, pulse and oxygen columns follow the same rule.
				return registration.getWebTrackId() > 0 ? registration.getWebTrackId() : null;
			case 3:
				return PatientCache.getInstance().getDoctorName(registration.getDoctorId());
			case 4:
				return registration.getPersonId() > 0 ? ((Patient) PatientCache.getInstance().getPatients().get(Long.valueOf(registration.getPersonId()))).getRegNo() : registration.getGuestName();
			case 5:
				return registration.getPersonId() > 0 ? ((Patient) PatientCache.getInstance().getPatients().get(Long.valueOf(registration.getPersonId()))).getName() : registration.getGuestName();
			case 6:
				return registration.getPersonId() > 0 ? ((Patient) PatientCache.getInstance().getPatients().get(Long.valueOf(registration.getPersonId()))).getMobile() : registration.getGuestMobile();
			case 7:
				return registration.getPersonId() > 0 ? ((Patient) PatientCache.getInstance().getPatients().get(Long.valueOf(registration.getPersonId()))).getEmail() : registration.getGuestEmail();
			case 8:
				return DateTimeUtils.getInstance().formatTime(registration.getAppointmentTime());
			case 9:
				return registration.getAppointmentDate();
			case 10:
				return registration.getReferredBy();
			case 11:
				 BigDecimal value = registration.getAmount();
				// The amount is shown in the form AdcNumberFormatter produces; setValueAt parses
				// edits back with formatter.parseDecimal.
				return AdcNumberFormatter.getDefault().setAmount(value);
			case 12:
				BigDecimal value1 = registration.getHeight();
				return AdcNumberFormatter.getDefault().setAmount(value1);
				
			case 13:
				return formatter.format(2, registration.getTemperature());
			case 14:
				return registration.getBpSystolic() > 0 ? registration.getBpSystolic() : null;
			case 15:
				return registration.getBpDiastolic() > 0 ? registration.getBpDiastolic() : null;
			case 16:
				return formatter.format(0, registration.getWeight());
			case 17:
				// The FIR column shows the transaction type. After a token or amount edit from
				// this table it therefore reads GEN_TOKEN or UPDATE_APPT_AMT.
				return registration.getTransactionType();
			case 18:
				return registration.getPulseRate() > 0 ? registration.getPulseRate() : null;
			case 19:
				return registration.getOxygen() > 0 ? registration.getOxygen() : null;
			case 20:
				return formatter.format(2, registration.getHeartBeat());
			case 21:
				return PatientCache.getInstance().getDoctor(registration.getDoctorId()).getClinicName();
			case 22:
				return PatientCache.getInstance().getAppointmentType(registration.getAppointmentType());
			case 23:
				return registration.getTokenTime();
			case 24:
				return AddressFormatter.getInstance().getDepartmentName(registration.getDoctorId(), null);
			case 25:
				return PatientCache.getInstance().isMale(registration.getPersonId()) ? "M" : "F";
			case 26:
				return registration.getByTelephone();
			case 27:
				// Age is computed fresh on every paint from today and the cached date of birth, as
				// whole years in text form. A guest row gets an empty string.
				return registration.getPersonId() > 0 ? "" + AppHelper.yearsBetween(new Date(),PatientCache.getInstance().getPatients().get(Long.valueOf(registration.getPersonId())).getDateOfBirth()) : "";
			case 28:
				return registration.getPersonId() > 0 ? PatientCache.getInstance().getPatients().get(Long.valueOf(registration.getPersonId())).getAddress() : null;
			case 29:
				return registration.getPreDiagnosis();
			case 30:
                                // The Test Suggested column shows oldName. Sticker printing writes
                                // the doctor name into oldName only on a deep copy, so this cell
                                // is not changed by it.
                                return registration.getOldName();
			case 31:
				// The count of earlier records is shown only when positive. Clicking this column
				// fetches the records.
				return registration.getRows() > 0 ? String.valueOf(registration.getRows()) : "";
			default:
				return null;
		}
	}

	/**
	 * Each click check first maps the view column to its model index, so it keeps working after
	 * the user drags columns into a new order.
	 */
	public void tableMouseClickedAction(MouseEvent mouseevent) {
		if (panel.getReportTable().getSelectedRows().isEmpty()) return;
		// Clicking Appt Time (model 8) on an appointment not yet completed opens the appointment
		// dialog on the live row object, not a copy.
		if (panel.getReportTable().getJTable().getSelectedColumn() > 0
				&& panel.getReportTable().getJTable().convertColumnIndexToModel(panel.getReportTable().getJTable().getSelectedColumn()) == 8) {
			Appointment registration = (Appointment) panel.getReportTable().getSelectedRows().elementAt(0);
			if (registration.getCompletionId() == 0) {
				AppointmentDialog t = AppointmentDialog.getInstance();
				t.loadAppointment(registration);
			}
		}
		// Clicking the "*" column (model 31) asks the server for that patient's previous records,
		// but only when the row reports at least one.
		if (panel.getReportTable().getJTable().getSelectedColumn() > 0
				&& panel.getReportTable().getJTable().convertColumnIndexToModel(panel.getReportTable().getJTable().getSelectedColumn()) == 31) {
			Appointment registration = (Appointment) panel.getReportTable().getSelectedRows().elementAt(0);
			if(registration.getRows() <= 0) {
				return ;
			}
			AppointmentQuery request = new AppointmentQuery();
			request.setPersonId(registration.getPersonId());
			request.setCommand("GET_PATIENT_PREV_REC");
			server.send(request);
		}
		// Button 3 is MouseEvent.BUTTON3. Before the popup is used, "Add As Patient" is disabled
		// for registered patients, and every other menu item is re-enabled.
		if(mouseevent.getButton() == 3) {
			panel.getReportTable().getJTable().getSelectedRow();
			Appointment registration = (Appointment) panel.getReportTable().getSelectedRows().elementAt(0);
			/*Get the Pop up menu   */
			JPopupMenu mpopup = (JPopupMenu) panel.getReportTable().getPopupMenu().getComponent();
			int max = mpopup.getComponentCount();
			for (int i = 0; i < max; i++) {
				Component com = mpopup.getComponent(i);
				if (com instanceof JMenuItem) {
					if (((JMenuItem) com).getText().equals("Add As Patient") && registration.getPersonId() > 0) {
						((JMenuItem) com).setEnabled(false);
					} else {
						((JMenuItem) com).setEnabled(true);
					}
				}
			}
		}
	}

	/**
	 * Renderers are set by model column: the Token No column gets AmountCellRenderer, Token Time
	 * gets TimestampRenderer and the "*" column gets an aligned renderer.
	 */
	public void setTableAttributes() {
		panel.getReportTable().setColumnRenderer(7, new TextCellRenderer());
		panel.getReportTable().setColumnRenderer(7, new AmountCellRenderer(this));
		panel.getReportTable().setColumnRenderer(1, new AmountCellRenderer(this));
		panel.getReportTable().setColumnRenderer(23, new TimestampRenderer());
		panel.getReportTable().setColumnRenderer(31, new AlignedCellRenderer(2));
	}

	/**
	 * Unlike refreshReport, this resends the stored query to the server, and the new data arrives
	 * later as an AppointmentQuery reply. It needs a report to have been loaded.
	 */
	public void refreshTable() {
		server.send(reportRequest);
	}

	public String getReportTitle() {
		return reportTitle;
	}

	/**
	 * Only the token and amount columns act on edits, and only registered patients are sent.
	 * Guests get a prompt to register first.
	 */
	public void setValueAt(Object val, int row, int col) {
		if (col == 1) {
			int tokenNo = 0;
			if (val != null) {
				// A null edit leaves the token at 0.
				tokenNo = formatter.toInt(String.valueOf(val));
			}
			Appointment registration = (Appointment) filteredRows.elementAt(row);
			registration.getAppointmentId();
			if (registration.getPersonId() > 0) {
				/*personId not set == guest*/
				if (registration.getTokenNo() > 0l && !ClientDataCache.getInstance().getAccessLevel().equals("A")) {
					MessageDialogs.showMessage(panel, "Token Already Alloted.");
					return;
				}
				/*Check for the same token no and appointment date on another appointment*/
				for (Object obj : filteredRows) {
					Appointment appDet = (Appointment) obj;
					// Only rows currently displayed are compared, so a clash with a row hidden by
					// the filter is not caught here. A token of 0 is compared too, so it matches
					// other untokened rows on the same date.
					if (appDet.getTokenNo() == tokenNo
							&& appDet.getAppointmentDate().equals(registration.getAppointmentDate()) && appDet.getAppointmentId() != registration.getAppointmentId()) {
						String message = "Duplicate failed. \n";
						message += registration.getFailMessage() != null ? registration.getFailMessage() : "";
						MessageDialogs.showError(panel, message);
						return;
					}
				}
				// When the row is locked, nothing is changed or sent. Otherwise the displayed
				// record itself is changed before sending, so the new token shows before the
				// server replies.
				if (!isLocked(registration)) {
					registration.setTokenNo(tokenNo);
					registration.setTransactionType("GEN_TOKEN");
					server.send(registration);
				}
			} else {
				MessageDialogs.showMessage(panel, "Please Register Guest as Patient before allocating Token.");
			}
		} else if (col == 11) {
			Appointment registration = (Appointment) filteredRows.elementAt(row);
			if (registration.getPersonId() > 0) {
				// The amount is parsed from the edit's text and set on the displayed record before
				// the server confirms it.
				registration.setAmount(formatter.parseDecimal(val.toString()));
				registration.setTransactionType("UPDATE_APPT_AMT");
				server.send(registration);
			} else {
				MessageDialogs.showMessage(panel, "Please Register Guest as Patient before allocating Token.");
			}
		}		
	}	

	public String getParentName() {
		return getClass().getName();
	}

	/**
	 * Only obtains the shared AppointmentDialog instance, with no appointment loaded into it.
	 */
	public void getAddBtnAction() {
		AppointmentDialog.getInstance();
	}

	/**
	 * row is a view index, so the record comes from the displayed rows in view order rather than
	 * from filteredRows, and col is mapped to its model index first.
	 */
	public Color getCellColor(int row, int col) {
		col = panel.getReportTable().getJTable().convertColumnIndexToModel(col);
		Appointment registration = (Appointment) panel.getReportTable().getDisplayedRows().elementAt(row);
		// Appt Time is marked pending when the appointment date is before the cached current date
		// and the appointment has no completion.
		if (col == 8) {
			if (registration.getAppointmentDate().compareTo(ClientDataCache.getInstance().getCurrentDate()) == -1
					&& registration.getCompletionId() == 0) {
				ClientUtils.getInstance();
				return ColorPalette.getInstance().getPendingColor();
			}
		} else if (col == 1) {
			// The token cell checks in order: locked gives the completed colour, then status "C"
			// gives the rejected colour, then appointment type 3 gives yellow. Every other case is
			// white.
			if (isLocked(registration)) {
				ClientUtils.getInstance();
				return ColorPalette.getInstance().getCompletedColor();
			} else if (StringUtils.equalsAny(registration.getStatus(), new String[]{"C"})) {
				ClientUtils.getInstance();
				return ColorPalette.getInstance().getRejectedColor();
			} else if(registration.getAppointmentType() == 3){
				ClientUtils.getInstance();
				ColorPalette.getInstance();
				return Color.YELLOW;
			}
		}
		return Color.white;
	}

	/**
	 * The legend entries name the same model columns (8 and 1) and colours that getCellColor
	 * returns, so a change to one must be matched in the other.
	 */
	public Vector getToolTipForColor() {
		Vector tooltips = new Vector<>();
		ClientUtils.getInstance();
		ClientUtils.getInstance();
		tooltips.add(new ColorLegend(8, ClientUtils.toColorCode(ColorPalette.getInstance().getPendingColor()), "Appointment Not Processed"));
		ClientUtils.getInstance();
		ClientUtils.getInstance();
		tooltips.add(new ColorLegend(1, ClientUtils.toColorCode(ColorPalette.getInstance().getCompletedColor()), "Appointment Done"));
		ClientUtils.getInstance();
		ClientUtils.getInstance();
		tooltips.add(new ColorLegend(1, ClientUtils.toColorCode(ColorPalette.getInstance().getRejectedColor()), "Appointment Cancelled"));
		ClientUtils.getInstance();
		ClientUtils.getInstance();
		ColorPalette.getInstance();
		tooltips.add(new ColorLegend(1, ClientUtils.toColorCode(Color.YELLOW), "Referred to IPD"));
		return tooltips;
	}

	/**
	 * Menu commands are matched after trimming and without regard to case. Events whose source is
	 * not a JMenuItem, or that carry a null command, are ignored. Most branches read the first
	 * selected row with elementAt(0), so they need a selection.
	 */
	private final ActionListener menuListener = new ActionListener() {
		public void actionPerformed(ActionEvent ae) {

			if (!(ae.getSource() instanceof JMenuItem) || ae.getActionCommand() == null) {
				return;
			}
			if (ae.getActionCommand().trim().equalsIgnoreCase("Add As Patient")) {
				Appointment registration = (Appointment) panel.getReportTable().getSelectedRows().elementAt(0);
				PatientCache.getInstance().addAsPatient(registration);
			} else if (ae.getActionCommand().trim().equalsIgnoreCase("Print")) {
				Appointment pr = (Appointment) panel.getReportTable().getSelectedRows().firstElement();
				if (pr != null) {
					ClinicReportPrinter p = new ClinicReportPrinter(pr);
					p.printAppointment();
				}
			}else if(ae.getActionCommand().trim().equalsIgnoreCase("Print Sticker")){
				Vector data = panel.getReportTable().getSelectedRows();
				// The loop prints one sticker per selected row. Before printing, it writes the
				// doctor name into oldName and the department into a copy of the appointment.
				if (data.size() <= 0) {
					MessageDialogs.showMessage(panel, "Please select atleast one row");
					return;
				}
					for(int i=0;i<data.size();i++){
						// Each selected row is deep-copied first, so the doctor name, department
						// and rows value set for the sticker do not alter the table row.
						Appointment appDet = (Appointment) ClientUtils.deepCopy(data.elementAt(i));
                        Doctor doctor = PatientCache.getInstance().getDoctors().get(Long.valueOf(appDet.getDoctorId()));
                        appDet.setOldName(doctor.getName());
                        appDet.setDepartment(AddressFormatter.formatClinicSettings(doctor.getDepartmentId(),"General"));
						Admission pt = PatientCache.getInstance().getPatient(appDet.getPersonId());
						appDet.setRows(1);
                        PersonalDetailReport sticker = new PersonalDetailReport(ClientDataCache.getInstance(), pt, BillConverter.toVisit(appDet), true);
						sticker.showPersonalDetail();
					}
			} else if (ae.getActionCommand().trim().equalsIgnoreCase("Delete")) {
				int input = 0;
				// Only answer 0 sends the request. The ids of every selected row go in one
				// DELETE_APPOINTMENT request, and the table is left as it is until new data
				// arrives.
				input = MessageDialogs.confirm(panel, "Do You Want to delete the Selected Data", "Delete");
				if (input == 0) {
					Vector data = panel.getReportTable().getSelectedRows();
					Vector serviceId = new Vector<>();
					for (int i = 0; i < data.size(); i++) {
						serviceId.add(((Appointment) data.elementAt(i)).getAppointmentId());
					}
					AppointmentRequest request = new AppointmentRequest();
					request.setModuleName("CLINIC");
					request.setCommand("DELETE_APPOINTMENT");
					request.setIds(serviceId);
					server.send(request);
				}
			} else if (ae.getActionCommand().trim().equalsIgnoreCase("Cancel Appointment")) {
				cancelAppointment();
			} else if (ae.getActionCommand().trim().equalsIgnoreCase("Modify")) {
				// Modify and Modify Token both open the dialog without vitals, while Attach Vitals
				// opens it with the vitals flag set.
				modifyAppointment(false);
			}
			else if (ae.getActionCommand().trim().equalsIgnoreCase("Modify Token")) {
				modifyAppointment(false);
			}
			else if (ae.getActionCommand().trim().equalsIgnoreCase("Attach Vitals")) {
				modifyAppointment(true);
			}
			else if (ae.getActionCommand().trim().equalsIgnoreCase("Add Previous Reports")) {				
			}
			else if (ae.getActionCommand().trim().equalsIgnoreCase("Lab Test")) {
				// Lab Test and Provide Service take the same path.
				sendToLab();
			}
			else if (ae.getActionCommand().trim().equalsIgnoreCase("Send SMS")) {
				sendSms();
			} else if (ae.getActionCommand().trim().equalsIgnoreCase("Attach Daignose")) {
				if (panel.getReportTable().getSelectedRowIndex() >= 0) {
					Appointment registration = (Appointment) panel.getReportTable().getSelectedRows().elementAt(0);
					AppointmentQuery aq = new AppointmentQuery();
					aq.setCommand("DAIGNOSE_WITHOUT_APPOINTMENT");
					aq.setPersonId(registration.getPersonId());
					aq.setId(registration.getAppointmentId());
					server.send(aq);
				}else{
					MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
				}
			}
			else if (ae.getActionCommand().trim().equalsIgnoreCase("Provide Service")) {
				sendToLab();
			}
			else if (ae.getActionCommand().trim().equalsIgnoreCase("Service Report")) {
				if (panel.getReportTable().getSelectedRowIndex() >= 0) {
					Appointment registration = (Appointment) panel.getReportTable().getSelectedRows().elementAt(0);
					AppointmentQuery reportRequest = new AppointmentQuery();
					// This local query shadows the reportRequest field, so the loaded report's
					// range is not changed. The range comes from ClientDataCache, not from the
					// report.
					reportRequest.setFromDate(ValueFormatter.toDate(ClientDataCache.getInstance().getDate()));
					reportRequest.setToDate(ClientDataCache.getInstance().getToDate());
					reportRequest.setClinicId(PatientCache.getInstance().getClinicId());
					reportRequest.setCommand("GET_PATIENT_SERVICE");
					reportRequest.setId(registration.getPersonId());
					server.send(reportRequest);
				}else{
					MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
				}
			}
			else if (ae.getActionCommand().trim().equalsIgnoreCase("Referred to IPD")) {
				if (panel.getReportTable().getSelectedRowIndex() < 0) {
					MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
					return;
				} else {
					Appointment registration = (Appointment) panel.getReportTable().getSelectedRows().elementAt(0);
					// Locked, cancelled and already-referred (type 3) appointments are refused.
					// Because isLocked depends on the user's access, a completed row can pass this
					// check for other users.
					if (isLocked(registration) || StringUtils.equalsAny(registration.getStatus(),new String[]{"C"}) ||registration.getAppointmentType()==3L) {
						MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "This Appointment cannot be referred to IPD");
						return;
					} else {
						int input = 0;
						input = MessageDialogs.confirm(ClientDataCache.getInstance().getFrame(), "Do you want to Referred to IPD ?", "confirmation");
						if (input == 0) {
							// The selection is read again after the confirm dialog, and the row
							// itself gets transaction type REFERRED_TO_IPD before it is sent.
							registration = (Appointment) panel.getReportTable().getSelectedRows().elementAt(0);
							registration.setTransactionType("REFERRED_TO_IPD");
							server.send(registration);
						}
					}
				}
			} else if (ae.getActionCommand().trim().equalsIgnoreCase("Patient History")) {
				Appointment registration = (Appointment) panel.getReportTable().getSelectedRows().elementAt(0);
				AppointmentQuery request = new AppointmentQuery();
				request.setCommand("PERSON_HISTORY");
				request.setModuleName("FIN");
				request.setId(registration.getPersonId());
				server.send(request);
			} else if (ae.getActionCommand().trim().equalsIgnoreCase("Patient Information")) {
				Appointment person = (Appointment) panel.getReportTable().getSelectedRows().elementAt(0);
				AppointmentQuery request = new AppointmentQuery();
				request.setCommand("IPD_FILE_APP");
				request.setAppointmentId(person.getAppointmentId());
				request.setPersonId(person.getPersonId());
				request.setModuleName("HOTEL");
				server.send(request);
			}
		}
	};
        /**
         * An appointment that is already billed or cancelled needs a confirm first, with " Clear "
         * or " Canceled" in the text. Answer 1 stops, and any other answer goes on to open the
         * service dialog with person type LAB.
         */
        private void sendToLab(){
	    if (panel.getReportTable().getSelectedRowIndex() < 0) {
		MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
	    } else {
		Appointment appointment = (Appointment) panel.getReportTable().getSelectedRows().elementAt(0);
		if (appointment.getServiceBillId() > 0 || StringUtils.equalsAny(appointment.getStatus(), new String[]{"C"})) {
		    String message = " Canceled";
		    if (appointment.getServiceBillId() > 0) {
			message = " Clear ";
		    }
		    int input = 0;
		    input = MessageDialogs.confirm(null, "Service Provided " + message + " \n Do you want to continue ?", "Information");
		    if (input == 1) {
			return;
		    }
		}
		ProvideServiceDialog p = ProvideServiceDialog.getInstance();
		p.setAppointment(appointment);
		p.setPersonType("LAB");
	    }
	}
        
        /**
         * Cancelled or completed appointments are refused with an error. Otherwise the dialog gets
         * a deep copy, so the table row stays unchanged until a server reply patches it.
         */
        private void modifyAppointment(boolean isFromVitals) {
	    Appointment appointment = (Appointment) panel.getReportTable().getSelectedRows().elementAt(0);
	    if (StringUtils.equalsAny(appointment.getStatus(), new String[]{"C"}) || appointment.getCompletionId() > 0) {
		MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), (appointment.getCompletionId() > 0 ? "Complete" : "Cancel ") + " Appointment Cannot be Modify");
		return;
	    }
	    AppointmentDialog ad = AppointmentDialog.getInstance();
            appointment = ClientUtils.deepCopy(appointment);
            //rows is 1 when the dialog is opened to attach vitals
            appointment.setRows(isFromVitals?1:0);
	    ad.loadAppointment(appointment);
	}
        /**
         * Only patients found in the cache with a 10-character mobile number get a message. Each
         * number is messaged once per run: two selected appointments sharing a mobile send one
         * SMS, for the first of them. Guests with no cache entry are skipped.
         */
        private void sendSms (){
	    Vector data = panel.getReportTable().getSelectedRows();
	    Vector mno_Position = new Vector();
	    for (Object pt : data) {
		Appointment rec = (Appointment) pt;
		Patient p = (Patient) PatientCache.getInstance().getPatients().get(Long.valueOf(rec.getPersonId()));
		if (p != null && p.getMobile() != null && p.getMobile().length() == 10 && !mno_Position.contains(p.getMobile())) {
		    mno_Position.add(p.getMobile());
		    Doctor dr = PatientCache.getInstance().getDoctors().get(Long.valueOf(rec.getDoctorId()));
		    //Message Sender Interface
		    MessageSender.getInstance();
		    MessageSender.getInstance();
		    ClientDataCache.getInstance().getCompanyInfo().getContactNumber();
		    // The appointment time is turned into text, parsed back to an int and formatted as a
		    // time, then joined to the formatted date with " @ ".
		    MessageSender.send(rec.getPersonId(), MessageSender.composeMessage(p.getName(), p.getRegNo(), (formatter.formatDate(rec.getAppointmentDate()) +" @ "+ DateTimeUtils.getInstance().formatTime(formatter.toInt(rec.getAppointmentTime()+""))),
			    ClientDataCache.getInstance().getCompanyInfo().getName(),dr.getName()));
		}
	    }
	}
        
        /**
         * Like Delete, this sends the ids of every selected row, here as one CANCEL_APPOINTMENT
         * request, after confirm answer 0.
         */
        private void cancelAppointment() {
	    int input = 0;
	    input = MessageDialogs.confirm(panel, "Do You Want to Cancel the Selected Data", "Delete");
	    if (input == 0) {
		Vector data = panel.getReportTable().getSelectedRows();
		Vector serviceId = new Vector<>();
		for (int i = 0; i < data.size(); i++) {
		    serviceId.add(((Appointment) data.elementAt(i)).getAppointmentId());
		}
		AppointmentRequest request = new AppointmentRequest();
		request.setModuleName("CLINIC");
		request.setCommand("CANCEL_APPOINTMENT");
		request.setIds(serviceId);
		server.send(request);
	    }
	}
        
        /**
         * A row is locked only when it is completed or billed and the user has access level "A" or
         * is a super user. For example, a completed row for any other user is not locked, so token
         * edits and IPD referral still go ahead.
         */
        private boolean isLocked(Appointment appointment) {
            if ((appointment.getCompletionId() > 0 || appointment.getServiceBillId() > 0) && (ClientDataCache.getInstance().getAccessLevel().equals("A") || ClientDataCache.getInstance().getUser().isSuperUser())) {
                return true;
            }
            return false;
        }
        
        /**
         * Only selected rows with a token above 0 are printed. Each gets a deep copy, its token
         * stored as sis_id and its formatted amount carried in failMessage. Without vitals, the
         * copy's vitalsFlag is set to 1.
         */
        private void printAppointments(boolean isShowVitals, boolean isAll, boolean each) {
		Vector Objdata = panel.getReportTable().getSelectedRows();
		Vector rows = new Vector<>();
                for(Object row:Objdata){
                    Appointment record = (Appointment) row;
                    if (record.getTokenNo() > 0) {
                            Appointment appointment = ClientUtils.deepCopy(record);
                            DiagnoseInfo info = new DiagnoseInfo();
                            info.setPersonId(record.getPersonId());
                            info.setDoctorId(record.getDoctorId());
                            info.setDate(record.getAppointmentDate());
                            info.setSis_id(record.getTokenNo());
                            BigDecimal value = record.getAmount();
                            info.setFailMessage(AdcNumberFormatter.getDefault().setAmount(value).toString());
                            if(!isShowVitals) {
                                appointment.setVitalsFlag(1l);
                            }
                            info.setAppointment(appointment);
                            rows.add(info);
                    }
                }
		BillingReport listReport = new BillingReport();
		listReport.showReport(rows,false,isShowVitals,false, formatter.formatDate(reportRequest.getFromDate()) + " TO " + formatter.formatDate(reportRequest.getToDate()), false, reportRequest.getToDate(),reportRequest.getFromDate());
	}

}
