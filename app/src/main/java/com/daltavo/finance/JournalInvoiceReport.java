/*
 * Shows invoice rows for a date range and branch, and turns menu and popup actions on selected
 * rows into requests. refreshTable sends an AttribRelRequest of type "JIR" built from the dates,
 * branch and sales flag last stored by onMessage, then clears the table. When an ItemRateResponse
 * arrives, onMessage stores those values again, builds the title and loads a copy of its invoice
 * list. The action listener sends PrintRequest objects for modify, print and e-invoice generation,
 * and requestEInvoice asks for an e-invoice print or cancel; every one of these acts on the first
 * selected row.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.InvoiceAccess;
import com.as.client.asui.common.InvoiceConverter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.AsuiDialog;
import com.as.common.messages.ClientSettings;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.TaxCalculator;
import com.as.client.asui.common.BillCalculator;
import com.as.common.Message;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.GstRegisterRequest;
import com.as.common.InvoiceRow;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.PrintRequest;
import com.as.common.utils.AppHelper;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;

public final class JournalInvoiceReport implements ReportTableModel {

	private AsuiReportPanelTopComponent reportView = null;
	private AppContext owner = null;
	
	/**
	 * Set from each ItemRateResponse and sent back as SQL dates on refresh; null until the first
	 * response arrives.
	 */
	private Date toDate;
	private Date fromDate;

	private ValueFormatter amountFormatter;
	private  long branchId = 0;
	private String reportTitle;
	/**
	 * Holds the copy made by loadInvoices; getValueAt reads rows from it, while the menu actions
	 * read the table's own selected records.
	 */
	private Vector invoices;
	private boolean isSalesInvoice =false;
	private JMenuItem generateEInvoiceItem;

	public JournalInvoiceReport(AppContext parent, AsuiReportPanelTopComponent panel) {
		owner = parent;
		reportView = panel;
		amountFormatter = ClientDataCache.getInstance().getMenuState();
		reportView.getTable().setHandler(this);
		reportView.getTable().setAddEnabled(false);
		// The actionListener field is initialised before this constructor body runs, because Java
		// runs field initialisers first, so a non-null listener is passed here even though it is
		// declared further down.
		ToolbarRegistry.getInstance().addMenuItems(48, reportView.getTable().getPopupMenu(), actionListener);
		
		generateEInvoiceItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Generate EInvoice", reportView.getTable().getPopupMenu());
		
		// If the popup menu has no item with that label nothing changes; otherwise the item is
		// visible only when the feature check passes.
		if(generateEInvoiceItem!=null){
			if(com.as.client.asui.common.FeatureFlags.isEnabled(27))
			generateEInvoiceItem.setVisible(true);
			else
				generateEInvoiceItem.setVisible(false);
			}
	}

	/**
	 * Replaces invoices with a fresh vector even when grrList is null; in that case the table is
	 * not given the empty vector and keeps its old rows. A non-null list is cloned, so later
	 * changes to the response's vector do not alter the rows, but the clone is shallow and the
	 * InvoiceRow objects are shared. Exceptions are printed and swallowed.
	 */
	private void loadInvoices(Vector grrList) {
		
		invoices = new Vector();
		ArrayList providers = new ArrayList();
		try {
			// Collect the distinct destinations.
			if (grrList != null) {

				// Distinct non-null destinations are gathered in order of first appearance, and
				// "All" is appended after the loop.
				for (int indx = 0; indx < grrList.size(); indx++) {
					InvoiceRow invRec = (InvoiceRow) grrList.elementAt(indx);
					if (invRec.getDestination()!= null && !providers.contains(invRec.getDestination()) )
						providers.add(invRec.getDestination());
				}
				invoices = (Vector)grrList.clone();
				
				providers.add("All");
				reportView.getTable().setRows(invoices);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public boolean showTotalForColumn(int colIndex) {
		
		// Totals are shown for the serial column, No of Cases, both tax amounts, Amount and After
		// Tax-1.
		switch (colIndex) {
		case 0:
		case 13:
		case 14:
		case 15:
		case 16:
		case 21:
			return true;
		}
		return false;
	}

	@Override
	public String[] getColumnNames() {

		return new String[] { "#", "Created On", "Inv Date", "Invoice No.", "Account",  "Provider","C Days", "Delivery Mode", "G.R.No.", "Destination", "Terms",
"Remarks","Pay Terms","No of Cases", "Tax1 Amt", "Tax2 Amt",  "Amount",  "HSN",  "Tax-1","Tax-2", "Type", "After Tax-1", "GST No", "E Invoice No.",  "Tran Remarks"};
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		
		return false;
	}

	@Override
	public int getVisibleColumnCount() {

		return 25;
	}

	@Override
	public Class<?> getcolumnClass(int column) {
		
		// Twenty-five entries in the order of getColumnNames, matching getVisibleColumnCount;
		// columns 1 and 2 also get a date renderer in setTableAttributes.
		Class classes[] = { SerialNumberCellRenderer.class,
		         Date.class,
		         Date.class,
		         String.class,
		         String.class,
		         String.class,
		         Long.class, 
		         String.class,        
		         String.class,
		         String.class,
		         String.class,
		         String.class,
		         String.class,
		         Long.class,
		         BigDecimal.class,
		         BigDecimal.class,
		         BigDecimal.class,
		         String.class,
		         String.class,
		         String.class,
		         String.class,
		         BigDecimal.class,
		         String.class,
		         String.class,
		         String.class
				  };
		
		return classes[column];
	}

	@Override
	public Object getValueAt(int row, int column) {
		// An out-of-range row gives an empty cell rather than an exception.
		if (row < 0 || row >= invoices.size())
			return "";
		InvoiceRow invRec = (InvoiceRow) invoices.elementAt(row);

		// No account defined.
		if (invRec.getAccountId() <= 0)
			return "";

		// Because of the account check above, a row without an account shows blank in every
		// column, the serial number included.
		switch (column) {
		
		case 0:
			return row + 1;
		
		case 1:
			return invRec.getCreatedOn();
			
		case 2:
			return invRec.getInvoiceDate();
		case 3:

			return invRec.getInvoiceNo();

		case 4:
			// Account and provider names are resolved through owner each time the cell is read
			// rather than stored on the row.
			return owner.getAccount(invRec.getAccountId())
					.getName();

		case 5:
			return owner.getAccount(invRec.getProviderId())
					.getName();
		case 6:
			return invRec.getCreditDays();

		case 7:
			return invRec.getDeliveryMode();

		case 8:
			return invRec.getGrNo();

		case 9:
			return invRec.getDestination();

		case 10:
			return invRec.getTerms();

		case 11:
			return invRec.getRemarks();

		case 12:
			return invRec.getPayTerms();
			
		case 13:
			return invRec.getNoOfCases();
		case 14:
			// Tax amounts are formatted with the system profile, while Amount and After Tax-1 go
			// through AdcNumberFormatter instead.
			return amountFormatter
					.formatAmount(ClientDataCache.getInstance()
							.getSystemProfile(), invRec.getTax1Amount());

		case 15:
			return amountFormatter
					.formatAmount(ClientDataCache.getInstance()
							.getSystemProfile(), invRec.getTax2Amount());

		case 16:
			return AdcNumberFormatter.getDefault().setAmount(
					(invRec.getAmount()));
		case 17:
			return TaxCalculator.getHsnDescription(invRec.getHsnId());
			
		case 18:
			
			return BillCalculator.getInstance().getTaxName(invRec.getTax1Id());
			
		case 19:
			return BillCalculator.getInstance().getTaxName(invRec.getTax2Id());
		
		case 20:
			return invRec.getOldName();
			
		case 21:

			// Amount less the second tax amount, with nulls taken as zero: an amount of 1180 and a
			// tax-2 amount of 180 give 1000.
			BigDecimal amount = ValueFormatter.orZero(invRec.getAmount())
					.subtract(ValueFormatter.orZero(invRec.getTax2Amount()));
			return AdcNumberFormatter.getDefault().setAmount(amount);
			
		case 22:{
			
			// The GST number comes from the provider account's tax details; a null number shows as
			// blank.
			if(owner.getAccount(invRec.getProviderId()).getTaxDetails().getGstNo()!=null)
			return owner.getAccount(invRec.getProviderId()).getTaxDetails().getGstNo();
		
			else
				return "";
		}
		
		case 23:
			return invRec.getEInvoiceNo();
			
		case 24:
			return invRec.getUserName();

		}
		return "";
	}

	@Override
	public void tableMouseClickedAction(MouseEvent mouseEvent) {

	}

	@Override
	public void setTableAttributes() {

		reportView.getTable().setColumnWidth(0, 40, 40);
		reportView.getTable().setColumnRenderer(1, new DateCellRenderer());
		reportView.getTable().setColumnRenderer(2, new DateCellRenderer());

	}

	@Override
	public void refreshTable() {
		
		// Rebuilds the query from the state stored by the last onMessage. The table is cleared
		// right after submitting, and rows reappear only when an ItemRateResponse reaches
		// onMessage and loadInvoices sets them.
		AttribRelRequest request = new AttribRelRequest();
		request.setFromDate(ValueFormatter.toSqlDate(fromDate));
		request.setToDate(ValueFormatter.toSqlDate(toDate));
		request.setBranchId(branchId);
		request.setSalesInvoice(isSalesInvoice);
		request.setRequestType("JIR");
		
		owner.submitRequest(request);
		reportView.getTable().clear();
	}

	@Override
	public String getReportTitle() {

		return reportTitle;
	}

	@Override
	public void setValueAt(Object aValue, int row, int column) {

	}

	@Override
	public void onActivate() {

	}

	@Override
	public String getParentName() {

		return this.getClass().getName();
	}

	@Override
	public void onToggle(Boolean selected) {



	}

	@Override
	public void onMenuAction(int action) {
		// Action 0 is the only one handled: each selected invoice row is converted to a GST
		// register row and shown in a dialog titled with this report's title.
		if (action == 0) {

			Vector invRecords = reportView.getTable().getSelectedRecords();
			Vector invRows = new Vector();
			for (int indx = 0; indx < invRecords.size(); indx++)
				invRows.add(InvoiceConverter
						.toRegisterRow((InvoiceRow) invRecords.elementAt(indx)));

			GstRegisterRequest reqObj = new GstRegisterRequest();
			reqObj.setReportTitle(reportTitle);
			reqObj.setRows(invRows);
			reqObj.setRequestType("GRR");

			// A dialog cached under the same name is reused, otherwise a new one is created; it is
			// centred only after being made visible.
			AsuiDialog grrRegisterPanel = (AsuiDialog) ClientDataCache.getInstance()
					.getDialog("GST Register Report");
			if (grrRegisterPanel == null)
				grrRegisterPanel = new AsuiDialog();
			grrRegisterPanel.setDialogType("GST Register Report");
			grrRegisterPanel.setResponse(reqObj);
			grrRegisterPanel.setTitle(reportTitle);
			grrRegisterPanel.setVisible(true);
			grrRegisterPanel.setLocation(ClientUtils.getCenteredLocation(grrRegisterPanel
					.getSize()));
		}
	}

	@Override
	public ComboBoxModel getComboBoxModel() {

		return new DefaultComboBoxModel<String>(
				new String[] { "GST Register Report" });
	}

	@Override
	public void onMessage(Message message) {

		if (message instanceof ItemRateResponse) {
			ItemRateResponse responseMsg = (ItemRateResponse) message;

			// Dates, branch and sales flag are kept so that refreshTable and the e-invoice action
			// can reuse them.
			fromDate = responseMsg.getFromDate();
			toDate = responseMsg.getToDate();
			reportTitle = "Journal Invoice list from "
					+ amountFormatter.formatDate(fromDate) + " to "
					+ amountFormatter.formatDate(toDate);
			reportView.setBorder(AppContext.createTitledBorder(reportTitle));
			branchId = responseMsg.getBranchId();
			loadInvoices(responseMsg.getInvoices());
			this.isSalesInvoice =responseMsg.isSalesInvoice();


		}
	}
	
	private final ActionListener actionListener = new ActionListener() {

		@Override
		public void actionPerformed(ActionEvent ae) {

			// Commands are matched ignoring case, and unknown commands do nothing. Modify and
			// Generate EInvoice require InvoiceAccess.isAllowed for the first selected row, while
			// Print does not check it.
			if (ae.getActionCommand() != null) {

				if (ae.getActionCommand().equalsIgnoreCase("Modify")) {
					if (reportView.getTable().getSelectedRow() >= 0) {
						Vector muList = new Vector();
						InvoiceRow invRecord = (InvoiceRow) reportView
								.getTable().getSelectedRecords().elementAt(0);
						if (InvoiceAccess.isAllowed(invRecord)) {

							// Modify, Print and Generate EInvoice all send a PrintRequest of type
							// "G" keyed by invoice id and creation date. They differ only in what
							// is set on it: the modify flag, the print flag, or neither flag but a
							// fail message.
							PrintRequest request = new PrintRequest();
							request.setInvoiceDate(AppHelper.toSqlDate(invRecord.getCreatedOn()));
							request.setInvoiceType("G");
							request.setInvoiceId(invRecord.getId());
							request.setModifyRequest(true);
							owner.submitRequest(request);
						}
					}

					else
						MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),
										"Please select at least One row");
				} else if (ae.getActionCommand().equalsIgnoreCase("Print")) {
					if (reportView.getTable().getSelectedRow() >= 0) {
						InvoiceRow invRecord = (InvoiceRow) reportView
								.getTable().getSelectedRecords().elementAt(0);
						PrintRequest request = new PrintRequest();
						request.setInvoiceDate(AppHelper.toSqlDate(invRecord.getCreatedOn()));
						request.setInvoiceType("G");
						request.setInvoiceId(invRecord.getId());
						request.setPrintRequest(true);
						owner.submitRequest(request);

					}

					else {
						MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),
										"Please select at least One row");
					}
				}
				else if (ae.getActionCommand().equalsIgnoreCase("Generate EInvoice")) {
					if (reportView.getTable().getSelectedRow() >= 0) {
						InvoiceRow invRecord = (InvoiceRow) reportView.getTable().getSelectedRecords().elementAt(0);
						
						if (InvoiceAccess.isAllowed(invRecord)) {

							PrintRequest request = new PrintRequest();
							request.setInvoiceDate(AppHelper.toSqlDate(invRecord.getCreatedOn()));
							request.setInvoiceType("G");
							request.setInvoiceId(invRecord.getId());
							
							
							// The fail message key follows the sales flag taken from the last
							// response.
							if(isSalesInvoice)
								request.setFailMessage("EINVOICE_SER_SALE");
							else
							request.setFailMessage("EINVOICE_SER_INV");
							
							owner.submitRequest(request);
						}
					}

					else
						MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),
										"Please select at least One row");
				}
				else if(ae.getActionCommand().equalsIgnoreCase("Cancel EInvoice")){
					requestEInvoice(false);
					}
				else if(ae.getActionCommand().equalsIgnoreCase("Print EInvoice")){
						requestEInvoice(true);
					}
			}

		}
	};

	@Override
	public void getAddBtnAction() {
	}
	
	/**
	 * @param printEInvoice - If true EInvoice will be printed else will be Canceled. 
	 */
	private void requestEInvoice(boolean printEInvoice) {

		// Needs a selected row whose invoice already has an e-invoice number; otherwise a warning
		// or an error is shown and nothing is sent.
		if (reportView.getTable().getSelectedRow() < 0) {
			MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
			return;
		}
		
		InvoiceRow invRecord = (InvoiceRow) reportView.getTable().getSelectedRecords().elementAt(0);
		if (invRecord.getEInvoiceNo() == null || invRecord.getEInvoiceNo().isEmpty()) {
			MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "E-Invoice Not Generated for this invoice ");
			return ;
		}
		
		Vector<InvoiceRow> invoice = new Vector<InvoiceRow>();
		invoice.add(invRecord);
		
		// The one invoice goes both as a one-element record list and as the invoice id. Print and
		// cancel use the same request type and are told apart only by the print flag.
		AttribRelRequest request = new AttribRelRequest();
		request.setRequestType("GET_SERVICE_IRN");
		request.setPrintRequest(printEInvoice);
		request.setRecords(invoice);
		request.setInvoiceId(invRecord.getId());
		
		owner.submitRequest(request);
	
		
	}
}
