/*
 * Backs the medicine table. It loads medicines from the patient cache or from AppointmentQuery
 * replies, sorts them with ServiceDateComparator and supplies read-only values for nine or ten
 * columns. The filter set by updateData picks the popup menu (488 for New_Medicine, 524 for
 * Medicine_Rep), the column count and what refresh does. Non-superusers in Medicine_Rep get menu
 * 524 with its four modify items hidden. The instance wrappers at the end delegate to static
 * helpers. These helpers read the first or all selected rows and pass them to ClinicDialog,
 * EditRouter or MedicineEditor, or send a query through the session.
 */
package com.renvirio.clinic;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.Translator;
import com.as.client.asui.common.PatientCache;
import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.DropdownOptions;
import com.as.common.messages.AppointmentQuery;
import com.as.common.messages.Medicine;
import com.as.common.Message;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.TextCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;

public final class MedicineReport implements ReportTableModel {

	/**
	 * Session through which the static helpers send approvals and patent queries, reached as
	 * report.owner.
	 */
	final ClientSession owner;
	final ValueFormatter formatter;
	AsuiReportPanelTopComponent table = null;
	private Vector rows;
	private String reportTitle;
	private String filter;
	/**
	 * Set only for non-superusers in the Medicine_Rep view, where they are hidden after the menu
	 * is registered.
	 */
	private JMenuItem modifyItem, modifyTypeItem, modifyDescItem, modifySupplierItem;
	private final ActionListener actionListener = new MenuActionListener(this);

	public MedicineReport(ClientSession owner, AsuiReportPanelTopComponent table)
	{
		this.owner = owner;
		formatter = ClientDataCache.getInstance().getMenuState();
		this.table = table;
		this.table.getTablePanel().setDataSource(this);
		// No menu is registered here; setupActions depends on filter, which is first set by
		// updateData.
		reportTitle ="Medicines Report";
	}

	public void updateData(String parentName) {
		this.filter = parentName;
		// parentName must be non-null. A superuser in New_Medicine gets only menu 488, and the
		// cache is not loaded.
		if(PatientCache.getInstance().isSuperUser() && parentName.equalsIgnoreCase("New_Medicine")) {
			setupActions();
			return;
		}
		Vector data;
		data = PatientCache.getInstance().getMedicineCache().getAll();
		// The menu is set up before the rows are pushed to the panel.
		setupActions();
		sortAndShow(data);
	}

	private void setupActions() {
		table.getTablePanel().setDefaultPopupEnabled(false);
		if(PatientCache.getInstance().isSuperUser()) {
			// A superuser whose filter is null or any other value gets no menu at all.
			if(filter != null && filter.equalsIgnoreCase("New_Medicine"))
				ToolbarRegistry.getInstance().register(488, table.getTablePanel().getPopupMenu(), actionListener);
			else if(filter != null && filter.equalsIgnoreCase("Medicine_Rep"))
				ToolbarRegistry.getInstance().register(524, table.getTablePanel().getPopupMenu(), actionListener);
		}else if(filter != null && filter.equalsIgnoreCase("Medicine_Rep")) {
			ToolbarRegistry.getInstance().register(524, table.getTablePanel().getPopupMenu(), actionListener);
			// Items are looked up by label in the popup after 524 is registered. Any label that is
			// not found stays null and is skipped below.
			modifyItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Modify", table.getTablePanel().getPopupMenu());
			modifyTypeItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Modify Medicine Type", table.getTablePanel().getPopupMenu());
			modifyDescItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Modify Description", table.getTablePanel().getPopupMenu());
			modifySupplierItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Modify Supplier", table.getTablePanel().getPopupMenu());

			if(modifyItem != null)
				modifyItem.setVisible(false);
			if(modifyTypeItem != null)
				modifyTypeItem.setVisible(false);
			if(modifyDescItem != null)
				modifyDescItem.setVisible(false);
			if(modifySupplierItem != null)
				modifySupplierItem.setVisible(false);
		}
	}

	@Override
	public void onIndexChanged(int filter) {
		// The int parameter named filter hides the filter field, which this method leaves
		// unchanged. Index 0 sends GET_MEDICINE. Index 1 opens the panel stored under "Medicines
		// Creation Report", or a new one, and gives it an empty query as its response.
		if(filter == 0) {
			AppointmentQuery query = new AppointmentQuery();
			query.setQueryName("GET_MEDICINE");
			query.setModuleName("CLINIC");
			owner.send(query);
		} else if(filter == 1) {
			AppointmentQuery query = new AppointmentQuery();
			String compositeKey = "Medicines Creation Report";
			AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(compositeKey);
			if (component == null) {
				component = new AsuiReportPanelTopComponent();
				component.setReportType("Medicines Creation Report");
			}
			component.open();
			component.setResponse(query);
			component.requestActive();
			component.setVisible(true);
		}
	}
	@Override
	public void onToggle(Boolean selected) {}

	@Override
	public void onActivate() {}


	@Override
	public ComboBoxModel getComboBoxModel() {
		return new DefaultComboBoxModel(new String[]{"Update Medicine List","Medicine Creation Report"});
	}

	@Override
	public void onMessage(Message r) {
		if(r instanceof AppointmentQuery) {
			AppointmentQuery query = (AppointmentQuery)r;
			// A reply with a list is shown directly. One without a list reloads from the cache
			// through updateData(""), which resets filter.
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
		// Ten names, with the "Type" label passed through the Translator; "#" is shown only in the
		// New_Medicine view.
		String[] colNames = new String[]{"S/No.", Translator.getInstance().getLabel("Type"),"Name", "Alias", "Desc.", "Supplier Name","Medicine Type","Patent","Item","#"};
		return colNames;
	}

	private void sortAndShow(Vector data) {
		Collections.sort(data,new ServiceDateComparator(this));
		rows = data;
		table.getTablePanel().setRows(rows);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	@Override
	public int getVisibleColumnCount() {
		// The match is case-sensitive, unlike the equalsIgnoreCase checks in setupActions and
		// updateData.
		if(filter != null && filter.equals("New_Medicine"))
			return 10;
		return 9;
	}

	@Override
	public Class getcolumnClass(int columnIndex) {
		// Ten types matching the ten names; the Patent column is Boolean.
		Class[] columnTypes = new Class[]{ SerialNumberCellRenderer.class,
				String.class,
				String.class,
				String.class,
				String.class,
				String.class,
				String.class, Boolean.class,String.class,String.class };
		return columnTypes[columnIndex];
	}

	@Override
	public Object getValueAt(int row, int column) {
		Medicine medicine = (Medicine)rows.elementAt(row);
		switch(column)
		{
		case 0:return row+1;
		// getType must hold an integer string, or Integer.parseInt throws NumberFormatException
		// before the form name is looked up.
		case 1: return DropdownOptions.getInstance().getMedicineFormName(Integer.parseInt(medicine.getType()));
		case 2: return medicine.getName();
		case 3: return medicine.getAlias();
		case 4:
			return medicine.getDescription();
		case 5:
			String supplierName = "Not Known";
			// The ledger name is looked up twice; a null result shows "Not Known".
			if (AddressFormatter.getLedgerName(medicine.getSupplierId(), null) != null) {
				supplierName = AddressFormatter.getLedgerName(medicine.getSupplierId(), null);
			}
			else {
				supplierName = "Not Known";
			}
			return supplierName;	
		case 6:
			return DropdownOptions.getSpecialtyName(medicine.getMedicineType());
		case 7:
			return medicine.getPatent();
		case 8:
			// "NA" is passed as the fallback for a medicine whose item cannot be named.
			return AddressFormatter.getInstance().getItemName(medicine.getSis_id(),"NA");
		case 9:
			return medicine.getNumber();
		}
		return null;
	}

	@Override
	public void tableMouseClickedAction(MouseEvent me) {
		if(me.getClickCount() == 2 && me.getButton() == MouseEvent.BUTTON1 && !table.getTablePanel().getSelectedRows().isEmpty())
		{
			Medicine medicine = (Medicine) table.getTablePanel().getSelectedRows().elementAt(0);
			if(medicine != null)
				MessageDialogs.showMessage(table, medicine.getDescription());
		}	
	}

	@Override
	public void setTableAttributes() {
		table.getTablePanel().setColumnRenderer(1, new TextCellRenderer());
	}

	@Override
	public void refreshTable() {
		// In Medicine_Rep, refresh reloads from the cache, which also re-registers the menu, and
		// then pushes the rows again. Any other filter, including null, sends NEW_MEDI_REP with
		// force reload set and closes this panel.
		if(filter != null && filter.equalsIgnoreCase("Medicine_Rep")) {
			updateData("Medicine_Rep");
			table.getTablePanel().setRows(rows);
		}else {
			AppointmentQuery query = new AppointmentQuery();
			query.setForceReload(true);
			query.setQueryName("NEW_MEDI_REP");
			owner.send(query);
			table.close();
		}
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
		MedicineEditor.getInstance();
	}

	// Popup menu actions, invoked from MenuActionListener
	static void approveMedicine(MedicineReport report) {
		// Builds a fresh Medicine holding only the first selected row's id and APPROVE_MEDI.
		Medicine medicine = (Medicine) report.table.getTablePanel().getSelectedRows().elementAt(0);
		Medicine approveMedicine = new Medicine();
		approveMedicine.setId(medicine.getId());
		approveMedicine.setAction("APPROVE_MEDI");
		report.owner.send(approveMedicine);
	}

	static void replaceMedicine(MedicineReport report) {
		ClinicDialog dialog = ClinicDialog.getInstance();
		dialog.setMessage((Message) report.table.getTablePanel().getSelectedRows().elementAt(0));
		dialog.configure("REPLACE_MEDI");
	}

	static void renameMedicine(MedicineReport report) {
		EditRouter editRouter = EditRouter.getInstance();
		editRouter.setMessage((Message) report.table.getTablePanel().getSelectedRows().elementAt(0));
		editRouter.configure("RENAME_MEDI");
	}

	static void editDescription(MedicineReport report) {
		Medicine medicine = (Medicine) report.table.getTablePanel().getSelectedRows().elementAt(0);
		// Non-superusers cannot edit a fixed medicine; they get an error dialog and the editor is
		// not opened.
		if (!PatientCache.getInstance().isSuperUser() && medicine.isFixed()) {
			MessageDialogs.showError(report.table, "Fixed Medicine Cannot be Modified");
			return;
		}
		MedicineEditor editor = MedicineEditor.getInstance();
		editor.configure("MOD_DESCRIPTION");
		editor.setMessage(medicine);
	}

	static void modifyMedicineType(MedicineReport report) {
		Vector selected = report.table.getTablePanel().getSelectedRows();
		Vector ids = new Vector();
		// Collects the id of every selected row as a Long; an empty selection gives an empty list
		// for the dialog.
		for (int i = 0; i < selected.size(); i++) {
			ids.add(Long.valueOf(((Medicine) selected.elementAt(i)).getId()));
		}
		ClinicDialog dialog = ClinicDialog.getInstance();
		dialog.setSelectedList(ids);
		dialog.configure("MODIFY_MED_TYPE");
	}

	static void modifyDescription(MedicineReport report) {
		Medicine medicine = (Medicine) report.table.getTablePanel().getSelectedRows().elementAt(0);
		EditRouter editRouter = EditRouter.getInstance();
		editRouter.setMessage(medicine);
		editRouter.configure("MODIFY_DESC");
	}

	static void modifySupplier(MedicineReport report) {
		Vector selected = report.table.getTablePanel().getSelectedRows();
		Vector ids = new Vector();
		for (int i = 0; i < selected.size(); i++) {
			ids.add(Long.valueOf(((Medicine) selected.elementAt(i)).getId()));
		}
		ClinicDialog dialog = ClinicDialog.getInstance();
		dialog.setSelectedList(ids);
		dialog.configure("MODIFY_SUPPLIER");
	}

	static void makePatent(MedicineReport report) {
		Vector<Medicine> selected = report.table.getTablePanel().getSelectedRows();
		// Every selected medicine's id is collected into a new Vector that becomes the query's
		// list.
		Vector ids = new Vector<>(selected.stream().map(medicine -> medicine.getId()).collect(Collectors.toList()));
		AppointmentQuery query = new AppointmentQuery();
		query.setList(ids);
		query.setQueryName("MAKE_PATENT");
		report.owner.send(query);
	}

	static void createItems(MedicineReport report) {
		Vector<Medicine> selected = report.table.getTablePanel().getSelectedRows();
		// only medicines not yet linked to an item
		Vector medicines = new Vector<>(selected.stream().filter(medicine -> medicine.getSis_id() == 0L).collect(Collectors.toList()));
		EditRouter editRouter = EditRouter.getInstance();
		// The router is configured before the filtered medicines are handed over. If every
		// selected medicine already has an item, it receives an empty Vector.
		editRouter.configure("CREATE_ITEM_MEDICINE");
		editRouter.setSelection(medicines);
	}

	// The popup actions under the names MenuActionListener calls (its commands in the order above).
	final void approve() {
		approveMedicine(this);
	}

	final void replaceMedicine() {
		replaceMedicine(this);
	}

	final void renameMedicine() {
		renameMedicine(this);
	}

	final void modify() {
		// "Modify" opens MedicineEditor in MOD_DESCRIPTION mode, with the fixed-medicine check,
		// while modifyDescription below goes to EditRouter in MODIFY_DESC mode without that check.
		editDescription(this);
	}

	final void modifyMedicineType() {
		modifyMedicineType(this);
	}

	final void modifyDescription() {
		modifyDescription(this);
	}

	final void modifySupplier() {
		modifySupplier(this);
	}

	final void patent() {
		makePatent(this);
	}

	final void createItem() {
		createItems(this);
	}
}
