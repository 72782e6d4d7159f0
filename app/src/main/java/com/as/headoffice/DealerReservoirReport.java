/*
 * Lists dealer ledger accounts from a DealerDataRequest in a 28-column read-only table and backs
 * the editing actions on them. onMessage keeps the request, filters its LedgerAccount records by
 * group and account type and hands them to the view; getValueAt formats each field, looking up
 * state names, annotation titles and branch codes where only ids are stored. The popup menu is
 * wired to a DealerMenuListener, which calls modifyGroup and modifyAddress here. The
 * TaxDetailsOwner methods read the selected row, while cell colouring and its tooltip legend mark
 * accounts that carry an old name.
 */
package com.as.headoffice;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DropdownOptions;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ColorLegendEntry;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.DealerDataRequest;
import com.as.common.messages.TaxDetails;
import com.as.interfaces.CellColorProvider;
import com.as.interfaces.TaxDetailsOwner;
import com.as.interfaces.ToolTipProvider;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AddressLinkRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.utilities.ColorPalette;
import com.as.services.AddressDialog;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.ComboBoxModel;

/**
 * @DealerReservoirReport Headoffice Dealer Reservoir Report
 */
public final class DealerReservoirReport 
		implements ReportTableModel, CellColorProvider, ToolTipProvider, TaxDetailsOwner {

	private MainApp context;
	/**
	 * Package-visible so DealerMenuListener can read the table selection and anchor its warnings.
	 */
	AsuiReportPanelTopComponent view;

	private String title;
	private Vector rows; //Rows of table
	private DealerDataRequest report;
	/**
	 * Built with this report as owner and attached to the popup menu in the constructor.
	 */
	private ActionListener menuListener = new DealerMenuListener(this);

	public DealerReservoirReport(MainApp rep, AsuiReportPanelTopComponent view) {
		this.context = rep;

		this.view = view;
		context.getClient().getMenuState();
		this.view.getTablePanel().setModel((ReportTableModel)this);
		// Makes the panel ask getCellColor for each cell's background.
		view.getTablePanel().setCellColorProvider(this);
		title = "Dealer Reservior Report";
		// Attaches menuListener to the table's popup menu through the toolbar registry under a
		// fixed id.
		ToolbarRegistry.getInstance()
			.register(554, view.getTablePanel().getPopupMenu(), menuListener);
	}

	/**
	 * setter for setting old selected row
	 * @param int
	 */
	public final void onIndexChanged(int selectedRow) {
		// not in use of this method .
	}

	/**
	 * @return null, this report has no ComboBoxModel
	 */
	public final ComboBoxModel getComboBoxModel() {
		return null;
	}

	/**
	 * Message fired On Message Arrival for DealerReservoirReport
	 */
	public final void onMessage(Message m) {
		if(m instanceof DealerDataRequest){
			report = (DealerDataRequest)m;
			if (rows == null) {
				rows = new Vector();
			}
			else {
				rows.clear();
			}

			// Records are cast to LedgerAccount; a null or empty list leaves the table empty.
			Vector reservorAccounts = report.getRecords();
			if (reservorAccounts != null
					&& reservorAccounts.size() > 0) {
				for (int i = 0; i < reservorAccounts.size(); i++) {
					LedgerAccount a = (LedgerAccount) reservorAccounts.elementAt(i);
					// An account whose group id is missing from the context's group map is
					// dropped, and kept accounts also need a non-null type other than "G" and "R";
					// e.g. type "D" with a known group stays, while "G", "R" or null is skipped.
					// The group name is written onto the account object for column 3.
					ItemGroup group = context.getGroupMap().get(a.getGroupId());
					if (group!=null) {
						a.setGroupName(group.getName());
						if(a.getAccountType()!=null && !a.getAccountType().equals("G")){
							if (!a.getAccountType().equals("R")){
								rows.add(a);
							}
						}
					}
				}
			}
			view.getTablePanel().setRows(rows); //sending the rows to viewer
		}
	}

	/**
	 * shows a total only for the serial number column
	 */
	public final boolean showTotalForColumn(int columnNumber) {

		// Only the serial number column is totalled.
		if (columnNumber == 0)
			return true;
		else
			return false;
	}

	/**
	 * Getting the ColunmNames String Array for this Report
	 * @return String[] ColumnNames
	 */
	public final String[] getColumnNames() {
		// 28 names; getcolumnClass and getVisibleColumnCount have to stay aligned with this order.
		String columnNames[] = { 
				"S.No.", "*", "Dealer Code", "Group Name", "Address", "City", "State", "Pincode", 
				"Dealer Name", "Mobile", "Contact No", "Email Id", "Vat No.", "CST No.", "Grade", 
				"Comment","Cr Days In","Cr Days Adv","Cr Limit","Strict","SMS","Block","C/Person"
				, "PAN", "Inv Order", "Annotation", "GST", "Branch"};
		return columnNames;

	}

	/**
	 * method does not acts as cellEditor
	 * @return boolean
	 */
	public final boolean isCellEditable(int rowIndex, int columnIndex) {

		return false;
	}

	/**
	 * @return int number of columns to show to the user
	 */
	public final int getVisibleColumnCount() {
		return 28;
	}

	/**
	 * setting columnclass for each column
	 * @return Class
	 */
	public final Class getcolumnClass(final int columnIndex) {
		Class[] columnTypes = {SerialNumberCellRenderer.class, String.class, String.class,
				String.class,String.class,String.class, String.class,
				String.class,String.class,String.class, String.class,
				String.class,String.class,String.class, String.class,
				String.class,Long.class,Long.class, BigDecimal.class,
				String.class,String.class,Boolean.class,String.class, String.class,
				Boolean.class,String.class,String.class, String.class

		};
		return columnTypes[columnIndex];

	}

	/**
	 * does nothing, cells are not editable
	 */
	public final void setValueAt(Object value, int rowIndex, int columnIndex) {

	}

	/**
	 * returns the value for each row at each cloumn
	 * @return Object based on column type
	 */
	public final Object getValueAt(int rowIndex, int columnIndex) {

		// Rows hold only the LedgerAccount objects kept by onMessage.
		LedgerAccount a = (LedgerAccount)rows.elementAt(rowIndex);

		switch (columnIndex) {

		case 0 :
			return (rowIndex + 1);
	 
		case 1 :
			return a.getMark();

		case 2 :
			return a.getCode();

		case 3 :
			return a.getGroupName();

		case 4 :
			if (a.getAddress() != null)
				return a.getAddress();
			return "";

		case 5 :
			if (a.getCity() != null)
				return a.getCity();
			return "";

		case 6 :
			// A positive state id wins and is resolved through the client's state lookup;
			// otherwise the free-text state is used, and with neither the cell is blank.
			if (a.getStateId() > 0)
			{
				return "" + context.getClient().getSecondaryStateById(a.getStateId()).getName();
			}

			if (a.getState() != null)
				return ("" + a.getState());

			return "";

		case 7 :
			if (a.getPincode() != null)
				return ("" + a.getPincode());
			return "";

		case 8 :
			return a.getName();

		case 9 :
			return a.getMobile();

		case 10 :
			return a.getContactNo();
			
		case 11 : 
			return a.getEmail();

		case 12 :
			if (a.getTaxDetails()!=null) {
				return a.getTaxDetails().getVatNo();
			}
			return "";
			
		case 13 : 
			if (a.getTaxDetails() != null) {
				return a.getTaxDetails().getCstNo();
			}
			return "";

		case 14 : 
			// The Grade column is always blank.
			return "";

		case 15 : 
			return a.getComment();

		case 16 :
			return a.getCreditDaysIn();

		case 17 :
			return a.getCreditDaysAdvance();

		case 18 : 
			return a.getCreditTerms().getCreditLimit();

		case 19 :
			// Strict and SMS flags are shown as the strings "T" or "F", matching their String
			// column class, while Block in column 21 returns the Boolean itself.
			if (a.getCreditTerms().isStrict()) {
				return "T";
			}
			else {
				return "F";
			}

		case 20 :
			if (a.isSmsEnabled()) {
				return "T";
			}
			else {
				return "F";
			}
		case 21 :
			return a.isBlocked();
			
		case 22 :
			return a.getContactPerson();
			
		case 23 :
			if (a.getTaxDetails() != null)
				return a.getTaxDetails().getPan();
			return "";
			
		case 24 :
			return a.getInvoiceOrder();
			
		case 25 : 
			DropdownOptions u = DropdownOptions.getInstance();
			// The stored annotation value is shown as its title from DropdownOptions.
			return u.getTitleName(a.getAnnotation());
			
		case 26 : 
			if (a.getTaxDetails() != null)
				return a.getTaxDetails().getGstNo();
			return "";
			
		case 27 : 
			// A positive branch id is shown as that branch dealer's code; accounts without one
			// show blank.
			if (a.getBranchId() > 0)
				return (context.getDealerById(a.getBranchId())).getCode();
			return "";

		}
		// Any column index outside the switch shows an empty string.
		return "";

	}

	/**
	 * code to handle table mouse clicks 
	 */
	public final void tableMouseClickedAction(MouseEvent e) {

	}

	/**
	 * to set the attributes of table View eg cell renderers column width height
	 */
	public final void setTableAttributes() {
		view.getTablePanel().setColumnWidth(0, 45, 45);
		// Column 2, the dealer code, gets the address link renderer built with this report;
		// getCellColor highlights the same column.
		view.getTablePanel().setColumnRenderer(2, new AddressLinkRenderer(this));

	}

	/**
	 * code to refresh the table called by viewer whenever user is goin to refresh 
	 * the view
	 */
	public final void refreshTable() {
		// Reissues the last loaded request; report is null until onMessage has run.
		context.handleGetRequest(report);

	}

	/**
	 * returns the title for this report 
	 * @return String title
	 */
	public final String getReportTitle() {
		return title;
	}

	/**
	 * returns the class name of this model
	 * @return String name
	 */
	public final String getParentName() {

		return getClass().getName();
	}

	public final void onToggle(Boolean isLoading) {

	}

	public final void onActivate() {

	}

	/**
	 * code that needs to be executed on appearing of add button on view from model e.g opening  a dialog fro 
	 * taking some information from user
	 */
	public final void getAddBtnAction() {
		// No row is added locally; a request tagged with the FIN module and a command name is
		// submitted to the client data cache.
		DealerDataRequest post =new DealerDataRequest();
		post.setModuleName("FIN");
		post.setCommand("OPEN_CREATE_ACCOUNT_DIALOG");
		ClientDataCache.getInstance().submitRequest(post);
	}

	public final void modifyAddress() {
		// Edits the address of the first selected account only; the dialog's SMS flag is taken
		// from that same account.
		if (view.getTablePanel().getSelectedRow() >= 0) {
			AddressDialog addressDialog = 
				new AddressDialog(ClientDataCache.getInstance());
			LedgerAccount selectedAccount = 
				(LedgerAccount) view.getTablePanel().getSelectedRows().elementAt(0);
			addressDialog.setAccount(selectedAccount);
			addressDialog.setMode("Dealer_Mod_Address");
			addressDialog.setVisible(true);
			addressDialog.setTitle("Address Dialog: www.ledgersuite.example");
			addressDialog.setLocation(ClientUtils
			.getCenteredLocation(addressDialog.getSize()));
			addressDialog.setSmsEnabled(((LedgerAccount)view.getTablePanel().getSelectedRows().elementAt(0)).isSmsEnabled());
			addressDialog.setResizable(false);
		} else {
			// Without a selection the message is shown against the main frame.
			MessageDialogs.showMessage(context
					.getClient().getFrame(), "Please select a row first.");

		}
	}

	public final void modifyGroup() {
		// Collects the ids of every selected account so the group dialog receives all of them.
		if (view.getTablePanel().getSelectedRow() >= 0) {
			Vector selectedRow = new Vector();
			Vector selectedAcntVector = view.getTablePanel().getSelectedRows();
			for (int i = 0; i < selectedAcntVector.size(); i++) {
				selectedRow.add(((LedgerAccount)selectedAcntVector.elementAt(i)).getId());	
			}
			if(selectedRow.size()>0){
				HeadOfficeSelectDialog selectDialog = 
					HeadOfficeSelectDialog.getInstance();
				selectDialog.configure("LED_GROUP");
				selectDialog.setItems(selectedRow);
			}
		}else {
			MessageDialogs.showWarning(view,"Please Select a row first");
		}

	}

	public final TaxDetails getAdminInfo() {
		// Takes the account at the selected row index; when its tax details carry account id 0 the
		// account's own id is stamped on, e.g. account 42 then returns tax details with account id
		// 42.
		LedgerAccount account = ((LedgerAccount)rows.elementAt(view.getTablePanel().getSelectedRow()));
		if (account.getTaxDetails().getAccountId() == 0){
			account.getTaxDetails().setAccountId(account.getId());
		}
		return account.getTaxDetails();
	}
	
	public final long getStateId() {
		// State id of the selected account, read the same way as getAdminInfo.
		LedgerAccount account = ((LedgerAccount)rows.elementAt(view.getTablePanel().getSelectedRow()));
		return account.getStateId();
	}
	public final Color getCellColor(int row, int col) {
		// The view column is converted to the model index, so the highlight stays on the Dealer
		// Code column even if columns are reordered.
		int colIndex = view.getTablePanel().getTable().convertColumnIndexToModel(col);
		Vector data = view.getTablePanel().getRows();
		Color temp = Color.white;
		LedgerAccount acc = (LedgerAccount)data.elementAt(row);
		// Highlighted only when the account has a non-empty old name; every other cell stays
		// white.
		if (colIndex == 2 && acc !=null && 
			acc.getOldName()!=null && !acc.getOldName().isEmpty()) {
			ClientUtils.getInstance();
			ColorPalette.getInstance();
			return ColorPalette
				.getHighlightColor();
		}
		return temp;
	}

	public final Vector getToolTipForColor() {
		Vector tips = new Vector();
		ClientUtils.getInstance();
		ClientUtils.getInstance();
		ColorPalette.getInstance();
		// Single legend entry for column 2, using the same highlight colour as getCellColor so the
		// tooltip explains that colour.
		tips.add(new ColorLegendEntry(2, ClientUtils.toColorCode(ColorPalette
				.getHighlightColor()), 
				"Distributor Account synced "));
		return tips;
	}
}
