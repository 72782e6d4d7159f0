/*
 * Supplies the rows, columns and popup actions for a Swing table of lab test results. setReport
 * takes an AppointmentQuery and may warn about tests still pending on a service date. It then
 * passes the query's items to loadRows, which fills in each row's group, category, patient type
 * and invoice number from the caches, builds the title and registers the popup menu. getValueAt
 * reads resultRows by row and column. Popup commands arrive through actionListener, and printing
 * and modifying send one query per patient group through the owning session; request must already
 * be set by setReport.
 */
package com.renvirio.clinic;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.PatientCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.PatientCache;
import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ResultDialog;
import com.as.common.LabTestItem;
import com.as.common.Message;
import com.as.common.messages.AppointmentQuery;
import com.as.common.messages.DiagnoseInfo;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.Patient;
import com.as.common.messages.PrintRequest;
import com.as.common.messages.ServiceItem;
import com.as.common.messages.TestCatalogItem;
import com.as.common.utils.StringUtils;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;

/**
 * The Class LabResultReportPanel.
 */
public final class LabResultReportPanel implements ReportTableModel {

	/**
	 * Session that sends the queries built by refreshTable and printLabSummary.
	 */
	private final ClientSession owner;
	/**
	 * Backing list for getValueAt; created on the first load, then cleared and refilled, so the
	 * same Vector is reused.
	 */
	private Vector<LabTestItem> resultRows;
	private AsuiReportPanelTopComponent view = null;
	private String reportTitle;
	/**
	 * Last query given to setReport; its action key, dates and patient id drive the title, menu
	 * visibility, printing and refresh.
	 */
	private AppointmentQuery request;
	private JMenuItem addTestResultItem;

/**
 * Instantiates a new lab result report panel.
 *
 * @param parent the parent
 * @param view the view
 */
	public LabResultReportPanel(ClientSession parent, AsuiReportPanelTopComponent view) {

		this.owner = parent;
		this.view = view;
		// Makes this object the table's data source, so the table calls getValueAt, getColumnNames
		// and the other model methods here.
		this.view.getTablePanel().setDataSource(this);
		// The option checkbox becomes a date toggle that starts selected; onRefreshFlag copies its
		// state into PatientCache.
		this.view.getOptionCheckBox().setVisible(true);
		this.view.getOptionCheckBox().setText("Print Dates");
		this.view.getOptionCheckBox().setSelected(true);
	}

	private void configureAddTestButton() {
		// Replaces the table's default popup with a registered menu whose commands all go to
		// actionListener.
		view.getTablePanel().setDefaultMenuEnabled(false);
		ToolbarRegistry.getInstance().register(680, view.getTablePanel().getPopupMenu(), actionListener);
		// Found by its label; the null check below covers a menu with no such entry.
		addTestResultItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Add Test Result",
				view.getTablePanel().getPopupMenu());

		// Only GET_PATIENT_SERVICE reports hide Add Test Result; any other action key, or null,
		// leaves the entry as registered.
		if (request.getActionKey() != null && request.getActionKey().equals("GET_PATIENT_SERVICE")) {
			if (addTestResultItem != null)
				addTestResultItem.setVisible(false);
		}
	}

	/**
	 * Acts only when copy is 0: it builds one DiagnoseInfo per selected row and submits a single
	 * summary print request for the query's date range.
	 */
	public final void print(int copy) {

		if (copy == 0) {

			Vector invoices = view.getTablePanel().getSelectedRows();
			Vector prints = new Vector();

			for (Iterator iter = invoices.iterator(); iter.hasNext();) {
				LabTestItem u = (LabTestItem) iter.next();

				DiagnoseInfo d = new DiagnoseInfo();

				// Each selected item must have a catalog entry; its group id gives the group
				// display name below.
				TestCatalogItem tti = PatientCache.getInstance().getTestItemMap().get(u.getItemId());

				d.setPatientId(u.getPatientId());
				// A null doctor name is sent as an empty string.
				d.setDoctorName((u.getDoctorName() == null ? "" : u.getDoctorName()));
				d.setPatientType(u.getPatientType());
				d.setFailMessage(ClientDataCache.getInstance().getGroupsById().get(tti.getGroupId()).getDisplayName());
				prints.add(d);

			}

			PrintRequest p = new PrintRequest();
			p.setMsg_key("PRINT_LAB_SUMMRY_REPORT");
			p.setModuleName("CLINIC");
			p.setPrintRequest(true);
			// The date range comes from the current request, not from the selected rows.
			p.setFromDate(request.getFromDate());
			p.setToDate(request.getToDate());

			p.setItems(prints);

			ClientDataCache.getInstance().submitRequest(p);

		}

	}

	/**
	 * Rebuilds resultRows from the given items, changing each item in place, then sets the title
	 * and menu and pushes the rows and a titled border to the view.
	 */
	private void loadRows(Vector<LabTestItem> invoices) {

		if (resultRows == null)
			resultRows = new Vector<LabTestItem>();
		else
			resultRows.clear();

		for (LabTestItem u : invoices) {
			// Every item id must exist in the PatientCache catalog; the catalog's group id and
			// category are copied onto the row.
			TestCatalogItem tti = PatientCache.getInstance().getTestItemMap().get(u.getItemId());
			u.setHo_id(tti.getGroupId());
			u.setCategory(tti.getCategory());
			// Any positive ipdId marks the row as IPD; zero or a negative value gives OPD.
			u.setPatientType(u.getIpdId() > 0 ? "IPD" : "OPD");

			// Billed rows, where billId is above 0, get a document number formatted from kotNo and
			// billId; unbilled rows show the KOT number, so kotNo 57 gives KOT-57.
			if (u.getBillId() > 0) {

				ClientDataCache.getInstance().getMenuState();
				u.setInvoiceNo(ValueFormatter.formatDocumentNo(u.getKotNo(),
						u.getBillId()));
			} else {
				u.setInvoiceNo("KOT-" + u.getKotNo());
			}

			resultRows.add(u);
		}

		// Patient-service reports add the patient's name when patientId is positive, for example
		// "Lab Test Result Report for <name> for the period : <from> to <to>".
		if (request.getActionKey() != null && request.getActionKey().equals("GET_PATIENT_SERVICE")) {

			String patientName = request.getPatientId() > 0
					? PatientCache.getInstance().getPatients().find(request.getPatientId()).getName()
					: "";

			reportTitle = "Lab Test Result Report " + (patientName.isEmpty() ? "" : ("for " + patientName))
					+ " for the period : "
					+ ClientDataCache.getInstance().getMenuState().formatDate(request.getFromDate())
					+ " to "
					+ ClientDataCache.getInstance().getMenuState().formatDate(request.getToDate());

			// Menu setup runs after request is set, because it reads the action key.
			configureAddTestButton();
		} else {

			reportTitle = "Lab Test Result Report for the period : "
					+ ClientDataCache.getInstance().getMenuState().formatDate(request.getFromDate())
					+ " to "
					+ ClientDataCache.getInstance().getMenuState().formatDate(request.getToDate());

			configureAddTestButton();
		}

		view.getTablePanel().setRows(resultRows);
		view.setBorder(ClientSession.createTitledBorder(reportTitle));

	}

	/**
	 * Ignores its argument and reads the checkbox directly.
	 */
	@Override
	public final void onRefreshFlag(Boolean showDates) {
		PatientCache.getInstance().setShowDate(view.getOptionCheckBox().isSelected());

	}

	@Override
	public void onWindowClosed() {
	}

	@Override
	public ComboBoxModel getComboBoxModel() {
		return new DefaultComboBoxModel(new String[] {
				"Summary Count"
		});
	}

	/**
	 * Only AppointmentQuery messages are handled. For GET_PATIENT_SERVICE the action key must not
	 * be null. Each service item's pendingTests holds names that each end in ';'. The name of a
	 * result item with the same service date is removed from it, so "CBC;ESR;" with a CBC result
	 * on that date leaves "ESR;".
	 */
	@Override
	public void setReport(Message requestQuery) {
		if (requestQuery instanceof AppointmentQuery) {

			request = (AppointmentQuery) requestQuery;

			if (request.getActionKey().equals("GET_PATIENT_SERVICE")) {

				if (request.getServiceItems() != null && !request.getServiceItems().isEmpty()) {

					String tests_not_done = "";

					// Both lists are raw Vectors cast to their element types, so request items
					// must be LabTestItem instances.
					for (ServiceItem i : (Vector<ServiceItem>) (Vector) request.getServiceItems()) {

						for (LabTestItem tr : (Vector<LabTestItem>) (Vector) request.getItems()) {

							String testName = AddressFormatter.getInstance()
									.getItemName(tr.getItemId(), null);

							// A match needs an equal service date and the exact name followed by
							// ';' in the pending text.
							if (tr.getServiceDate().equals(i.getFy_from_date())
									&& i.getPendingTests().contains(testName + ";")) {
								// String.replace removes every occurrence of the name plus ';'.
								i.setPendingTests(i.getPendingTests().replace(testName + ";", ""));
							}
						}

						if (!i.getPendingTests().isEmpty())
							tests_not_done += ClientDataCache.getInstance().getMenuState()
									.formatDate(i.getFy_from_date())
									+ " - "
									+ i.getPendingTests() + "<br>";
					}

					// Any non-empty list is longer than 1, because each entry ends in "<br>".
					if (tests_not_done.length() > 1)
						MessageDialogs.showWarning(view,
								"<html> Follwing Tests not done on same Date <br>"
										+ tests_not_done + "</html>");

				}
			}

			// Rows load for every AppointmentQuery, after the warning call returns.
			loadRows(request.getItems());
		}
	}

	@Override
	public boolean showTotalForColumn(int column) {
		// Only the serial-number column shows a total.
		if (column == 0) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isCellEditable(int row, int column) {

		return false;
	}

	@Override
	public int getVisibleColumnCount() {
		// Matches the 16 entries in getcolumnClass and getColumnNames.
		return 16;
	}

	@Override
	public Class getcolumnClass(int columnIndex) {

		// Aligned by index with getColumnNames: column 0 uses the serial renderer, and columns 1
		// and 15 hold dates.
		final Class[] classes = new Class[] {
				SerialNumberCellRenderer.class,
				Date.class,
				String.class,
				String.class,
				String.class,
				String.class,
				String.class,
				String.class,
				String.class,
				String.class,
				String.class,
				String.class,
				String.class,
				String.class,
				String.class,
				Date.class
		};
		return classes[columnIndex];
	}

	@Override
	public String[] getColumnNames() {

		final String[] columnNames = new String[] {
				"Sr No.",
				"Service Dt",
				"Invoice No.",
				"Contact Person",
				"Remarks",
				"Item Name",
				"Doctor",
				"Result",
				"Item Group",
				"Reg No.(UID)",
				"Mobile No.",
				"Boy",
				"Item Desc",
				"Screen Notes",
				"Type",
				"Invoice Dt."

		};

		return columnNames;
	}

	@Override
	public Object getValueAt(int row, int column) {

		// row must lie within resultRows; names, registration and mobile numbers are looked up
		// from the caches on every call.
		LabTestItem r = resultRows.elementAt(row);
		ItemGroup ig = null;

		switch (column) {
			case 0:
				// Serial numbers start at 1, so row 0 shows 1.
				return row + 1;
			case 1:
				return r.getServiceDate();
			case 2:
				return r.getInvoiceNo();
			case 3:
				return AddressFormatter.getInstance().getPatientName(r.getPatientId(), "");
			case 4:
				return r.getRemarks(); 
			case 5:
				return ClientDataCache.getInstance().getMenuState().getItemName(r.getItemId(), 0, 0);
			case 6:
				return r.getDoctorName();
			case 7:
				return r.getResult();
			case 8:
				return AddressFormatter.getInstance().getName(r.getHo_id(), null);
			case 9:
				return AddressFormatter.getInstance().getRegistrationNo(r.getPatientId(), null);
			case 10:
				return AddressFormatter.getInstance().getMobileNo(r.getPatientId(), null);
			case 11:
				// A positive collectionBoyId must exist in the groups-by-id map; 0 shows a blank
				// cell.
				if (r.getCollectionBoyId() > 0) {
					ig = ClientDataCache.getInstance().getGroupsById().get(Long.valueOf(r.getCollectionBoyId()));
					return ig.getName();
				}
				return "";
			case 12:
				return r.getItemDescription();
			case 13:
				return r.getScreenNotes();
			case 14:
				return r.getPatientType();
			case 15:
				return r.getInvoiceDate();
			default:
				return null;
		}
	}

	@Override
	public void tableMouseClickedAction(MouseEvent e) {

		// On a left double click, the first selected row's result is read as comma-separated
		// name:value pairs and shown as an HTML tooltip; "Hb:12,WBC" becomes Hb = 12 and WBC = NA.
		if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1 && !view.getTablePanel().getSelectedRows().isEmpty()) {

			LabTestItem ltr = (LabTestItem) view.getTablePanel().getSelectedRows().elementAt(0);

			if (ltr.getResult() != null) {

				String[] results = ltr.getResult().split(",");
				StringBuffer sb = new StringBuffer("<html>");

				for (String s : results) {
					String[] sub = s.split(":");
					// A part with no colon, or with more than one, shows its first piece with NA.
					if (sub.length == 2)
						sb.append("<br>" + sub[0] + " = <b style=\"color:blue;\">" + sub[1] + "</b>");
					else
						sb.append("<br>" + sub[0] + " = <b style=\"color:blue;\">NA</b>");
				}
				sb.append("</html>");
				view.getTablePanel().getTable().setToolTipText(sb.toString());
			}
		}

	}

	@Override
	public void setTableAttributes() {
	}

	@Override
	public void refreshTable() {

		// Runs only when the request has an old name: it reloads items from that group if the
		// group is found, and resends the request either way.
		if (request.getOldName() != null) {
			ItemGroup old = ClientDataCache.getInstance().getGroupsByName().get(request.getOldName());

			if (old != null) {
				request.setItems(ClientDataCache.getInstance().getGroupItems(old.getId()));
			}

			owner.sendRequest(request);
		}

	}

	@Override
	public String getReportTitle() {
		return reportTitle;
	}

	@Override
	public void setValueAt(Object aValue, int row, int col) {
	}

	@Override
	public String getParentName() {
		// Returns the fully qualified class name.
		return (LabResultReportPanel.class).getName();
	}

	@Override
	public void getAddBtnAction() {

	}

	/**
	 * Matches commands by label, ignoring case; every row command acts on the first selected row.
	 */
	private final ActionListener actionListener = new ActionListener() {

		public void actionPerformed(ActionEvent event) {
			if (event.getActionCommand() != null) {

				if (event.getActionCommand().equalsIgnoreCase("Add Test Result")) {

					// A selected-row index below 0 means no row is selected.
					if (view.getTablePanel().getSelectedRow() < 0) {
						MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");

						return;
					}

					final LabTestItem ltr = (LabTestItem) view.getTablePanel().getSelectedRows().elementAt(0);
					
					// Widal tests with the row's item id pick the dialog: with none, the generic
					// test result dialog opens; otherwise a ResultDialog gets a query holding the
					// matching tests.
					Vector tests = ClientUtils.toVector(PatientCache.getInstance().getWidalTests());

					List<Object> li1 = (List<Object>) tests.stream()
							.filter(t -> ((LabTestItem) t).getItemId() == ltr.getItemId())
							.collect(Collectors.toList());
					
					if (li1.isEmpty()) {
						LabTestDialog dialog = LabTestDialog.getInstance("TEST_RESULT");
						dialog.showResult(ltr);

					} else {
						AppointmentQuery query = new AppointmentQuery();

						query.setIpdId(ltr.getIpdId());
						query.setId(ltr.getInvoiceId());
						query.setReferenceId(ltr.getPatientId());
						query.setItems(new Vector(li1));

						ResultDialog mrd = new ResultDialog();
						mrd.setHeading("Widal Test Result");
						mrd.setQuery(query);
						mrd.setVisible(true);
					}

				}

				else if (event.getActionCommand().equalsIgnoreCase("Print")) {

					// Print and Modify Test Result both go through printLabSummary and differ only
					// in the print flag.
					printLabSummary(false);
				} else if (event.getActionCommand().equalsIgnoreCase("Modify Test Result")) {
					modifyTestResult();
				} else if (event.getActionCommand().equalsIgnoreCase("Modify Collection Boy")) {

					if (view.getTablePanel().getSelectedRow() >= 0) {
						LabTestItem ltr = (LabTestItem) view.getTablePanel().getSelectedRows().elementAt(0);

						ClinicDialog cd = ClinicDialog.getInstance();
						cd.configure("MODIFY_COLLECTION_BOY");
						cd.setMessage(ltr);
					} else
						MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");

				} else if (event.getActionCommand().equalsIgnoreCase("Results Copy To")) {

					if (view.getTablePanel().getSelectedRow() < 0) {
						MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
						return;
					}

					LabTestItem tr = (LabTestItem) view.getTablePanel().getSelectedRows().get(0);

					if (tr.getResult() == null || tr.getResult().isEmpty()) {
						MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No result to be copied");
						return;
					}

					// Copy targets are loaded rows with the same item id whose result
					// StringUtils.toText turns into empty text.
					Vector test_result_copy_tos = resultRows.stream()
							.filter(t -> ((t.getItemId() == tr.getItemId()
									&& StringUtils.toText(t.getResult()).isEmpty()) ? true : false))
							.collect(Collectors.toCollection(Vector::new));

					if (test_result_copy_tos == null || test_result_copy_tos.isEmpty()) {
						MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
								"No empty result found with item name: "
										+ ClientDataCache.getInstance().getMenuState().getItemName(tr.getItemId(), 0, 0));
						return;
					}

					// The dialog gets the source row and the candidate rows to choose from.
					ClinicDialog cd = ClinicDialog.getInstance();
					cd.setHeading("Select Result for "
							+ ClientDataCache.getInstance().getMenuState().getItemName(tr.getItemId(), 0, 0));
					cd.setMessage(tr);
					cd.configure("RESULT_COPY_TO");
					cd.setSelectedList(test_result_copy_tos);

				}
			}
		};

	};

	private void modifyTestResult() {
		// Same grouping and sending as printing, but each query has printRequest set to false.
		printLabSummary(true);
	}

	/**
	 * True when any Widal test in PatientCache has the row's item id.
	 */
	private static boolean hasWidalTest(LabTestItem ltr) {

		Vector tests = ClientUtils.toVector(PatientCache.getInstance().getWidalTests());

		List li1 = (List<Object>) tests.stream()
				.filter(t -> ((LabTestItem) t).getItemId() == ltr.getItemId())
				.collect(Collectors.toList());

		if (!li1.isEmpty()) {
			return true;
		}

		return false;
	}

	/**
	 * Groups the selected rows by patient and Widal flag. Each group's query collects ipdId for
	 * IPD rows and invoiceId for the others, and one query per group is sent through the owner.
	 */
	private void printLabSummary(boolean isModify) {

		Vector<LabTestItem> data = view.getTablePanel().getSelectedRows();

		if (data.size() == 0) {
			MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
			return;
		}

		Hashtable<String, AppointmentQuery> multi_servers = new Hashtable();

		for (LabTestItem ltr : data) {

			// The key joins the patient id with 1 for Widal items or 2 for others, so patient 42
			// gives "42#1" or "42#2".
			String key = ltr.getPatientId() + "#" + (hasWidalTest(ltr) ? "1" : "2");

			AppointmentQuery sq = multi_servers.get(key);

			if (sq == null)
				sq = new AppointmentQuery();

			Vector<Long> invts = sq.getItems();

			if (invts == null)
				invts = new Vector();

			if (hasWidalTest(ltr)) {
				sq.setActionKey("PRINT_LAB_TEST_WIDAL_MULTI");
			} else {
				sq.setActionKey("PRINT_LAB_TEST_MULTI");
			}
			// Overwritten for each row, so a group keeps the item and invoice of its last row.
			sq.setId(ltr.getItemId());
			sq.setReferenceId(ltr.getInvoiceId());

			if (ltr.getIpdId() > 0) {
				invts.add(ltr.getIpdId());
				// Once any row in a group is IPD the flag stays set, and that group's list may
				// hold both ipd and invoice ids.
				sq.setIpd(true);
			} else {
				invts.add(ltr.getInvoiceId());
			}
			sq.setItems(invts);

			multi_servers.put(key, sq);
		}

		Set<Map.Entry<String, AppointmentQuery>> data_entry = multi_servers.entrySet();

		for (Map.Entry<String, AppointmentQuery> e : data_entry) {
			String cpid = e.getKey();
			AppointmentQuery queryR = e.getValue();
			// Hashtable iteration order is unspecified, so groups are not sent in selection order.
			queryR.setPrintRequest(!isModify);
			owner.sendRequest(queryR);
		}

	}

}
