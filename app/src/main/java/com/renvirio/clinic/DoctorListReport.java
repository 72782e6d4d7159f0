/*
 * Feeds a read-only eleven-column doctor table from the doctor list held in the patient cache,
 * sorted by name. It also colours the doctor-name cell of any doctor who has a left date. Rows are
 * reread from the cache at construction and on every incoming message, whatever that message
 * holds. A popup menu registered under 493 opens the shared ClinicDialog in DOCTOR_LEFT mode for
 * the selected doctor. A left-button double-click opens a detail dialog. refreshTable only submits
 * a clinic-settings query and does not reload rows itself.
 */
package com.renvirio.clinic;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.PatientCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.AppointmentQuery;
import com.as.common.messages.Doctor;
import com.as.interfaces.CellColorProvider;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.TextCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class DoctorListReport implements ReportTableModel, CellColorProvider {
	/**
	 * Read by DoctorComparator while sorting and used to format left dates.
	 */
	final ValueFormatter formatter;

	private AsuiReportPanelTopComponent        table       = null;
	private Vector    rows;
	private final String   reportTitle;

	/**
	 * Returns early on an empty selection, so the dialog is configured only with a real doctor,
	 * the first one selected.
	 */
	private final ActionListener leftListener = ev -> {
		if (ev.getActionCommand() != null) {
			if (ev.getActionCommand().equalsIgnoreCase("Left")) {
				if (table.getTablePanel().getSelectedRows().isEmpty()) {
					return;
				}
				Doctor doctor = (Doctor) table.getTablePanel().getSelectedRows().elementAt(0);
				ClinicDialog dialog = ClinicDialog.getInstance();
				dialog.setMessage(doctor);
				dialog.configure("DOCTOR_LEFT");
			}
		}
	};

	public DoctorListReport(ClientSession owner, AsuiReportPanelTopComponent table) {
		// The formatter must be set before loadDoctors, because the comparator reads it during the
		// sort.
		formatter = ClientDataCache.getInstance().getMenuState();
		this.table = table;
		table.getTablePanel().setDataSource(this);
		// The data source and the colour provider are registered before loadDoctors pushes the
		// first rows to the panel.
		table.getTablePanel().setCellColorProvider(this);
		reportTitle = "Doctors List";
		loadDoctors();

		table.getTablePanel().setDefaultPopupEnabled(false);
		ToolbarRegistry.getInstance().register(493, table.getTablePanel().getPopupMenu(), leftListener);
	}

	@Override
	public void onIndexChanged(int index) {}

	@Override
	public void onToggle(Boolean value) {}

	@Override
	public void onActivate() {}
	
	@Override
	public ComboBoxModel getComboBoxModel() {
		return null;
	}

	@Override
	public void onMessage(Message r) {
		// The message itself is ignored; any message triggers a fresh read from the cache.
		loadDoctors();
	}

	@Override
	public boolean showTotalForColumn(int colIndex) {
		if (colIndex == 0)
			return true;

		return false;
	}

	private void loadDoctors() {
		Vector data;
		// A null list from the cache becomes an empty Vector, so the panel always receives
		// non-null rows. A non-null list is sorted in place.
		if ((data = PatientCache.getInstance().getDoctorCache().getAll()) != null) {
			Collections.sort(data,new DoctorComparator(this));
			rows = data;
		}else{
			rows = new Vector();
		}
		table.getTablePanel().setRows(rows);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	@Override
	public int getVisibleColumnCount() {
		return 11;
	}

	@Override
	public Class getcolumnClass(int columnIndex) {
		// Eleven types line up with the eleven names; the "Show All Patient" column is Boolean and
		// the OPD rate is BigDecimal.
		Class[] columnTypes = new Class[]{ SerialNumberCellRenderer.class,
				String.class,
				String.class,
				String.class,
				String.class,
				String.class,
				String.class,
				BigDecimal.class,
				Boolean.class,
				String.class, String.class };
		return columnTypes[columnIndex];
	}

	@Override
	public String[] getColumnNames() {
		String[] colNames = new String[]{ "S/No.",
				"Clinic Name",
				"Doctor",
				"Qualification",
				"Specialisation",
				"Mobile",
				"Reg. No",
				"OPD Rate",
				"Show All Patient",
				"Left Date", "Department" };
		return colNames;
	}

	@Override
	public Object getValueAt(int row, int column) {

		Doctor doctor = (Doctor)rows.elementAt(row);
		switch(column)
		{
			case 0:return row+1;
			// A missing clinic name is shown as the literal text "null".
			case 1: return (doctor.getClinicName()!=null?doctor.getClinicName():"null");
			case 2:return doctor.getName();
			case 3:return doctor.getQualification();
			case 4:return doctor.getSpecialisation();
			case 5:return doctor.getMobile();
			case 6:return doctor.getRegNo();
			case 7:
				// The rate goes to the default AdcNumberFormatter, and the cell shows whatever
				// setAmount returns.
				BigDecimal bigDecimal = doctor.getOpdRate();
				AdcNumberFormatter bd = AdcNumberFormatter.getDefault();
				return bd.setAmount(bigDecimal);
			case 8:return (doctor.getShowAllPatient());
			case 9:return formatter.formatDate(doctor.getLeftDate());
			case 10:
			{
				// The department name is looked up only when the department id is positive;
				// otherwise the cell is blank.
				if(doctor.getDepartmentId() > 0){
					return AddressFormatter.getInstance().getDepartmentName(doctor.getDepartment(), null);
				}
				return "";
			}
		}
		return null;
	}

	@Override
	public void tableMouseClickedAction(MouseEvent me) {
		// Only a double-click with the left button and a non-empty selection opens the detail
		// dialog.
		if(me.getClickCount() == 2 && me.getButton() == MouseEvent.BUTTON1 && !table.getTablePanel().getSelectedRows().isEmpty())
		{
			Doctor doctor = (Doctor)table.getTablePanel().getSelectedRows().elementAt(0);
			if(doctor != null) {
				DoctorDetailDialog detailDialog = new DoctorDetailDialog();
				detailDialog.setDoctor(doctor);
				detailDialog.setVisible(true);
			}
		}
	}

	@Override
	public void setTableAttributes() {
		table.getTablePanel().setColumnRenderer(1, new TextCellRenderer());
		// Column 2 gets an AmountCellRenderer built with this report, which is also the
		// CellColorProvider registered in the constructor.
		table.getTablePanel().setColumnRenderer(2, new AmountCellRenderer(this));
	}

	@Override
	public void refreshTable() {
		AppointmentQuery query = new AppointmentQuery();
		query.setQueryName("GET_CLINIC_SETTINGS");
		query.setModuleName("CLINIC");
		ClientDataCache.getInstance().submitRequest(query);
	}

	@Override
	public String getReportTitle() {
		return reportTitle;
	}

	@Override
	public void setValueAt(Object value, int row, int column) {}

	@Override
	public String getParentName() {
		return this.getClass().getName();
	}

	@Override
	public void getAddBtnAction() {
		DoctorDetailDialog.getInstance();
	}

	@Override
	public Color getCellColor(int row, int column) {
		// The view column is converted to a model index, so the highlight stays on the Doctor
		// column even if the columns are reordered.
		int modelColIndex = this.table.getTablePanel().getTable().convertColumnIndexToModel(column);
		Doctor doctor = (Doctor) this.table.getTablePanel().getRows().elementAt(row);
		// For example, a doctor with a left date gets the highlight colour in the Doctor column,
		// and every other cell is white.
		if (modelColIndex  == 2 && doctor.getLeftDate() != null) {
			ClientUtils.getInstance();
			ColorPalette.getInstance();
			return ColorPalette.getHighlightColor();
		}
		else 
			return Color.white;
	}

	@Override
	public Vector getToolTipForColor() {
		return null;
	}
}
