/*
 * Supplies columns and cell values for a read-only disease table in a report panel, and reacts to
 * the panel's events. Rows come either from the patient cache through updateData or from an
 * AppointmentQuery reply in onMessage. Both paths end in sortAndShow, which sorts the rows by name
 * and hands the Vector to the panel. The filter set by updateData decides whether the seventh "#"
 * column appears and whether refresh asks the server for new diseases. DiseaseActionListener reads
 * the table, owner and formatter fields directly to act on menu commands.
 */
package com.renvirio.clinic;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.PatientCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.utils.Settings;
import com.as.common.Message;
import com.as.common.messages.AppointmentQuery;
import com.as.common.messages.BodyPart;
import com.as.common.messages.Disease;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.TextCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.Collections;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

public final class DiseaseReport implements ReportTableModel {

	/**
	 * Session used to send queries; DiseaseActionListener also sends approvals through it.
	 */
	ClientSession owner;
	AsuiReportPanelTopComponent table = null;
	ValueFormatter formatter;
	private String reportTitle;
	/**
	 * Null until the first sortAndShow; getValueAt reads rows from it by index.
	 */
	private Vector rows;
	/**
	 * Last parentName given to updateData; refreshTable and getVisibleColumnCount branch on it.
	 */
	private String filter;
	private ActionListener actionListener = new DiseaseActionListener(this);

	public DiseaseReport(ClientSession owner, AsuiReportPanelTopComponent table)
	{
		this.owner = owner;
		formatter = ClientDataCache.getInstance().getMenuState();
		this.table = table;
		this.table.getTablePanel().setDataSource(this);
		reportTitle ="Diseases Report";
		setupActions();
	}

	/**
	 * Runs at construction and again after every load, so the menu registration is repeated each
	 * time; non-superusers get no menu.
	 */
	private void setupActions() {
		table.getTablePanel().setDefaultPopupEnabled(false);
		if(PatientCache.getInstance().isSuperUser())
			ToolbarRegistry.getInstance().register(487, table.getTablePanel().getPopupMenu(), actionListener);
	}

	public void updateData(String parentName) {
		filter = parentName;
		// parentName must be non-null. A superuser in the New_Diseases view gets only the menu;
		// the cached diseases are not loaded.
		if(PatientCache.getInstance().isSuperUser() && parentName.equalsIgnoreCase("New_Diseases")) {
			setupActions();
			return;
		}
		Vector data = new Vector();
		// The cache values are copied into a new Vector, so sorting never reorders the cache's own
		// collection.
		for (Disease disease:(Collection<Disease>) PatientCache.getInstance().getDiseases().values()) {
			data.add(disease);
		}
		sortAndShow(data);
	}

	private void sortAndShow(Vector data) {
		// Sorts in place, so a list taken from a query reply is reordered too.
		Collections.sort(data,new DiseaseComparator(this));
		rows = data;
		table.getTablePanel().setRows(rows);
		setupActions();
	}

	@Override
	public void onIndexChanged(int tabId) {
		// Tab 0 is the only combo entry, "Update Disease List", and sends a GET_DISEASES query
		// through the session.
		if(tabId == 0) {
			AppointmentQuery query = new AppointmentQuery();
			query.setModuleName("CLINIC");
			query.setQueryName("GET_DISEASES");
			owner.send(query);
		}
	}
	
	@Override
	public void onToggle(Boolean selected) {
		
	}

	@Override
	public void onActivate() {
		
	}

	@Override
	public ComboBoxModel getComboBoxModel() {
		DefaultComboBoxModel model = new DefaultComboBoxModel(new String[]{
				"Update Disease List"
		});
		return model;
	}

	@Override
	public void onMessage(Message r) {
		if(r instanceof AppointmentQuery) {
			AppointmentQuery query = (AppointmentQuery)r;
			// A reply with a list is shown as is. One without a list falls back to the cache
			// through updateData(""), which also resets filter to an empty string.
			if(query.getList() != null) {
				sortAndShow(query.getList());
			} else
				updateData("");
		}
	}

	@Override
	public boolean showTotalForColumn(int colIndex) {
		if (colIndex == 0)
			return true;
		return false;
	}

	@Override
	public String[] getColumnNames() {
		// Seven names, but "#" is shown only when the filter is "New_Diseases".
		String[] colNames = new String[]{"S/No.",
				"Name",
				"Description",
				"Body Part",
				"Body System",
				"Scope",
				"#"};
		return colNames;
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	@Override
	public int getVisibleColumnCount() {
		if(filter != null && filter.equals("New_Diseases"))
			return 7;
		else
			return 6;
	}

	@Override
	public Class getcolumnClass(int columnIndex) {
		// Eight types for seven columns; index 0 reports SerialNumberCellRenderer as its class.
		Class[] columnTypes = new Class[]{ SerialNumberCellRenderer.class,
				String.class,
				String.class,
				String.class,
				String.class,
				String.class,
				String.class,
				String.class };
		return columnTypes[columnIndex];
	}

	@Override
	public Object getValueAt(int row, int column) {
		Disease disease = (Disease)rows.elementAt(row);
		switch(column)
		{
		// Serial numbers are 1-based: row 0 shows 1.
		case 0:return row+1;
		case 1: return disease.getName();
		case 2: return disease.getDescription();
		case 3:
			// A body part id of zero or less shows blank, while a missing body system shows
			// "N.A.".
			if (disease.getBodyPartId() > 0) {
				return ((BodyPart) PatientCache.getInstance().getBodyParts().get(disease.getBodyPartId())).getName();
			}
			return "";
		case 4:
			if (disease.getBodySystemId() > 0) {
				return PatientCache.getInstance().getBodySystem(disease.getBodySystemId()).getName();
			}
			return "N.A.";
		case 5:
			String scope = "";
			if(disease.getScope() > 0) {
				Settings.getInstance();
				long scopeId = disease.getScope();
				// Scope 1 gives "Functional Disorder" and 2 gives "Structural Disorder". Any other
				// value, including zero or a negative one, gives "Others".
				if (scopeId == 1L)
					scope = "Functional Disorder";
				else if (scopeId == 2L)
					scope = "Structural Disorder";
				else
					scope = "Others";
			} else
				scope = "Others";
				
			return scope;
		case 6:
			return disease.getNumber();
		}
		return null;
	}

	@Override
	public void tableMouseClickedAction(MouseEvent me) {

		// A double-click with a selection shows the first selected disease's description in a
		// message dialog.
		if(me.getClickCount() == 2 && !table.getTablePanel().getSelectedRows().isEmpty())
		{
			Disease disease = (Disease)table.getTablePanel().getSelectedRows().elementAt(0);
			MessageDialogs.showMessage(table, disease.getDescription());
		}
	}

	@Override
	public void setTableAttributes() {
		table.getTablePanel().setColumnRenderer(1, new TextCellRenderer());		
	}

	@Override
	public void refreshTable() {
		// In the New_Diseases view, refresh sends NEW_DISEASE_REP and closes this panel. Any other
		// view reloads from the cache and clears the filter.
		if(filter != null && filter.equalsIgnoreCase("New_Diseases")) {
			AppointmentQuery query = new AppointmentQuery();
			query.setQueryName("NEW_DISEASE_REP");
			query.setModuleName("CLINIC");
			owner.send(query);
			table.close();
		} else
			updateData("");
	}

	@Override
	public String getReportTitle() {
		return reportTitle;
	}

	@Override
	public void setValueAt(Object value, int row, int column) {

	}

	@Override
	public String getParentName() {
		return this.getClass().getName();
	}

	@Override
	public void getAddBtnAction() {
		AddDialogLauncher.getInstance();
	}
}
