/*
 * Backs a cash book or bank book report table. setReportRequest receives the server response,
 * builds the title, computes running balances and hands the rows to the panel's table. The table
 * then calls back through the ReportTableModel and CellColorProvider methods for names, classes,
 * values, renderers, totals and colors. The stored response (reportRequest) and the row vector
 * (entries) are shared by every method. setReportRequest must run before refreshTable, printReport
 * or loadEntries, because they read reportRequest without a null check. Flag handling and the
 * static helpers act on the selected rows and send requests through ledgerService.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.EditPermissions;
import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.Translator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ReportDataStore;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.YearResolver;
import com.as.common.DataRecord;
import com.as.common.messages.BatchRequest;
import com.as.common.messages.ColorLegendItem;
import com.as.common.messages.FlagFolder;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PrintRequest;
import com.as.common.messages.VoucherRequest;
import com.as.common.utils.AppHelper;
import com.lanriza.CashBookPrinter;
import com.as.interfaces.CellColorProvider;
import com.as.interfaces.FlagHandler;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.CreditCellRenderer;
import com.as.interfaces.cellRenderer.DebitCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

public final class CashBookReport implements ReportTableModel, CellColorProvider, FlagHandler {

	/**
	 * Used both to look up accounts by id and to send requests; it is package-private so the
	 * static helpers below can reach it through the report argument.
	 */
	AppContext ledgerService = null;
	AsuiReportPanelTopComponent reportPanel = null;
	private final ValueFormatter formatter;
	private String reportTitle;
	/**
	 * Rows currently given to the table and indexed by getValueAt and printSelectedEntry;
	 * computeRunningBalance and loadEntries replace it with a new vector.
	 */
	Vector entries;
	/**
	 * Last response passed to setReportRequest; it supplies the dates, opening balance, account
	 * id, filter and modify flag for refresh, reload and printing.
	 */
	private com.as.common.messages.ItemRateResponse reportRequest;
	
	/**
	 * Created with this report so toolbar actions can reach it; sendBalanceRequest registers it on
	 * the table's toolbar.
	 */
	private ActionListener actionListener = new CashBookActionListener(this);

	/**
	 * Registers this object as the table's data source, color provider and flag handler, so the
	 * table pulls everything through the methods below. It also shows the consolidate check box,
	 * which setReportRequest later clears.
	 */
	public CashBookReport(AppContext ledgerService, AsuiReportPanelTopComponent reportPanel) {
		this.ledgerService = ledgerService;
		this.reportPanel = reportPanel;
		formatter = ClientDataCache.getInstance().getMenuState();
		this.reportPanel.getTable().setDataSource((ReportTableModel) this);
		this.reportPanel.getTable().setColorProvider((CellColorProvider) this);
		this.reportPanel.getTable().setFlagHandler((FlagHandler) this);
		this.reportPanel.getConsolidateCheckBox().setVisible(true);
		this.reportPanel.getConsolidateCheckBox().setText("Consolidate");
	}

	

	/**
	 * Despite its name, sends nothing: it marks the table busy and adds toolbar action 18 for a
	 * cash book or 17 otherwise, wired to actionListener.
	 */
	private void sendBalanceRequest(boolean isCashBook){
		reportPanel.getTable().setBusy(true);
		ToolbarRegistry.getInstance().addAction(isCashBook?18:17, reportPanel.getTable().getToolbar(), actionListener);

	}
	/**
	 * Totals appear only for S.No, Out, In and In-Out (indices 0, 6, 7 and 15 of getColumnNames).
	 */
	public boolean showTotalForColumn(int nCol) {
		if (nCol == 0 || nCol == 6 || nCol == 7 || nCol == 15) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The position of each of these 23 names must match the same index in getcolumnClass and in
	 * the getValueAt switch; only the Type label goes through the translator.
	 */
	public String[] getColumnNames() {
		String[] columnNames = { "S.No", "Date", "Account","City","Narration",
				Translator.getInstance().getLabel("Type"), "Out", "In", "Balance", "Address","PIN Code","PAN",
				"Collection Boy", "Cash Account", "Ledger Group", "In-Out",
				"Agent", "Mobile No.", "Aadhar No.", "State", "UID", "Chq No", "Operator" };
		return columnNames;
	}

	public boolean isCellEditable(int nRow, int nCol) {
		return false;
	}

	/**
	 * Role "A" gets a count equal to all 23 column names; any other role gets one fewer.
	 */
	public int getVisibleColumnCount() {
		if (ClientDataCache.getInstance().getUserRole()
				.equals("A")) {
			return 23;
		}
		return 22;

	}

	/**
	 * Column 0 reports a renderer class rather than a value type. Any index above 22 throws
	 * ArrayIndexOutOfBoundsException because the array is read directly.
	 */
	public Class getcolumnClass(int nCol) {
		Class[] classes = { SerialNumberCellRenderer.class, java.util.Date.class,
				java.lang.String.class, java.lang.String.class,java.lang.String.class, java.lang.String.class,
				BigDecimal.class, BigDecimal.class,
				BigDecimal.class, java.lang.String.class,
				java.lang.String.class, java.lang.String.class,
				java.lang.String.class, java.lang.Long.class,
				java.lang.String.class, BigDecimal.class,
				java.lang.String.class, java.lang.String.class,
				java.lang.String.class, java.lang.String.class,Long.class, java.lang.String.class,java.lang.String.class };
		return classes[nCol];
	}

	/**
	 * The row is read from entries by table index, so entries must be the vector last given to
	 * setData. Columns 3, 9, 10, 16, 17, 18 and 19 look the account up again through ledgerService
	 * for each cell, and return "" when the account id is zero or negative. Column 0 is a 1-based
	 * serial number: row 0 shows 1.
	 */
	public Object getValueAt(int nRow, int nCol) {
		DataRecord record = (DataRecord) entries.elementAt(nRow);
		BigDecimal tempBigDecimal;
		switch (nCol) {
		case 0:
			return nRow + 1;
		case 1:
			return record.getDate();
		case 2:
			return formatter.getAccountName(record.getAccountId(), (String)null);
		case 3:
			if (record.getAccountId() > 0)
				return ledgerService.getMessageById(record.getAccountId()).getCity();
			else
				return "";

		case 4:
			// A cheque number is appended in braces. For example, narration "Rent" with cheque
			// "123" gives "Rent Ch. No.{123}". With no narration, the text starts with a space.
			if (record.getChequeNo() != null) {
				if (record.getNarration() != null)
					return record.getNarration() + " Ch. No.{" + record.getChequeNo() + "}";
				else
					return " Ch. No.{" + record.getChequeNo() + "}";
			} else {
				return record.getNarration();
			}

		case 5:
			// Voucher type "S" always shows "Sale Invoice". Any other type shows "type- number"
			// when the number is positive (for example "R- 15"); otherwise it shows the bare type,
			// which may be null.
			if (record.getVoucherType() != null && record.getVoucherType().equals("S")) {
				return "Sale Invoice";
			}

			if (record.getVoucherNo() > 0)
				return record.getVoucherType() + "- " + record.getVoucherNo();
			else
				return record.getVoucherType();

		// Out, In and Balance pass through AdcNumberFormatter.setAmount. The result of that call
		// is also used as a BigDecimal (add, abs, negate) elsewhere in this class.
		case 6:
			tempBigDecimal=record.getOutAmount();
			return AdcNumberFormatter.getDefault().setAmount(tempBigDecimal);
		case 7:
			tempBigDecimal=record.getInAmount();
			return AdcNumberFormatter.getDefault().setAmount(tempBigDecimal);
		case 8:
			tempBigDecimal=record.getBalance();
			return AdcNumberFormatter.getDefault().setAmount(tempBigDecimal);
			
		case 9:
			if (record.getAccountId() > 0)
				return ledgerService.getMessageById(record.getAccountId()).getAddress();
			else
				return "";
			
		case 10:
			if (record.getAccountId() > 0)
				return ledgerService.getMessageById(record.getAccountId()).getPinCode();
			else
				return "";
			
		case 11:
			long billToId;
			LedgerAccount billToAccount;
			// Unlike the other account columns, PAN comes from the cached account map. An unknown
			// id or missing identity details yields "".
			if ((billToId = record.getAccountId()) > 0 && (billToAccount = ClientDataCache.getInstance().getAccountMap().get(billToId)) != null)
				return (billToAccount.getIdentityDetails() != null ? billToAccount.getIdentityDetails().getPanNo() : "");
			else
				return "";
		case 12:
			// The collection boy's name comes from getNoticeById, not from the account lookup used
			// by the neighbouring columns.
			if (record.getCollectionBoyId() > 0)
				return ledgerService.getNoticeById(record.getCollectionBoyId()).getName();
			else
				return "";

		case 13:
			if (record.getCashAccountId() > 0)
				return ledgerService.getMessageById(record.getCashAccountId()).getName();
			else
				return "";

		case 14:
			// The ledger group name is resolved from the row's account id, with no check that the
			// id is positive.
			return AddressFormatter.getInstance().getLedgerGroupName(record.getAccountId(), null);

		case 15:
			tempBigDecimal=record.getNetAmount();
			return
					AdcNumberFormatter.getDefault().setAmount(tempBigDecimal);

		case 16:
			if (record.getAccountId() > 0)
				return ValueFormatter.getAgentName(ledgerService.getMessageById(record.getAccountId())
						.getAgentId());
			else
				return "";
		case 17:
			if (record.getAccountId() > 0)
				return ledgerService.getMessageById(record.getAccountId()).getMobileNo();
			else
				return "";

		case 18:
			if (record.getAccountId() > 0) {
				// Aadhar is read only when identity details exist; otherwise the cell is empty.
				if (ledgerService.getMessageById(record.getAccountId()).getIdentityDetails() != null)
					return ledgerService.getMessageById(record.getAccountId()).getIdentityDetails().getAadharNo();
				else
					return "";
			} else
				return "";

		case 19:
			if (record.getAccountId() > 0) {
				// A state id of zero or less means no state, and the cell stays empty; positive
				// ids are resolved to a name through the client cache.
				if (ledgerService.getMessageById(record.getAccountId()).getStateId() > 0) {
					return ClientDataCache.getInstance().getStateById(ledgerService.getMessageById(record.getAccountId()).getStateId()).getName();
				} else
					return "";
			} else
				return "";
		case 20:
			return AddressFormatter.getInstance().getUid(record.getAccountId());
		case 21:
			return record.getChequeNo();
		case 22:
			return ValueFormatter.getUserName(record.getUserId());
		default:
			return "";
		}
	}

	public void tableMouseClickedAction(MouseEvent e) {
	}

	public void setTableAttributes() {
		// Column 1 gets the date renderer. Type (5), Out (6) and In-Out (15) get the debit
		// renderer, and In (7) gets the credit renderer.
		reportPanel.getTable().setColumnRenderer(1, new DateCellRenderer());
		reportPanel.getTable().setColumnRenderer(5, new DebitCellRenderer());
		reportPanel.getTable().setColumnRenderer(6, new DebitCellRenderer());
		reportPanel.getTable().setColumnRenderer(7, new CreditCellRenderer());
		reportPanel.getTable().setColumnRenderer(15, new DebitCellRenderer());
	}

	/**
	 * Rebuilds the report query from the stored response and submits it through ledgerService. The
	 * reply is not handled in this method.
	 */
	public void refreshTable() {
		com.as.common.messages.AttribRelRequest attribRequest = new com.as.common.messages.AttribRelRequest();
		attribRequest.setFromDate(reportRequest.getFromDate());
		attribRequest.setToDate(reportRequest.getToDate());
		// The CASH_FLOW message key takes precedence over the response type. As in
		// setReportRequest, the response type is compared here after trimming.
		if ((reportRequest.getMsg_key() != null) && reportRequest.getMsg_key().equals("CASH_FLOW")) {
			attribRequest.setBookType("CASH_FLOW");
		} else {
			// When the message key is not CASH_FLOW, the response type must be non-null; "BBRes"
			// selects book type "B" and anything else selects "C".
			if (reportRequest.getResponseType().trim().equals("BBRes")) {
				attribRequest.setBookType("B");
			} else {
				attribRequest.setBookType("C");
			}

		}

		attribRequest.setFilter(reportRequest.getFilter());

		attribRequest.setAccountId(reportRequest.getAccountId());
		attribRequest.setModifyRequest(reportRequest.isModifyRequest());

		
		// The company's business type from the client cache travels with the request.
		attribRequest.setBusinessType(ClientDataCache.getInstance().getCompanyInfo().getBusinessType());
		ledgerService.submitRequest(attribRequest);
	}

	public String getReportTitle() {
		return reportTitle;
	}

	/**
	 * The index comes from the print options list, via runMenuAction. Every case builds a
	 * CashBookPrinter over the table's selected rows, sets the title, the print type equal to the
	 * index, and the modify flag. Cases 1 and 8 set no opening balance. Case 6 is dated with the
	 * to-date; the others use the from-date.
	 */
	public void printReport(int printingOrientation) {

			com.lanriza.CashBookPrinter printer;

			switch (printingOrientation) {
			case 0:
				 printer = new com.lanriza.CashBookPrinter(reportPanel.getTable().getSelectedData());
				printer.setTitle(reportTitle);
				printer.setPrintType(printingOrientation);
				printer.setModifyRequest(reportRequest.isModifyRequest());
				printer.setOpeningBalance(reportRequest.getOpeningBalance());
				printer.setDate(reportRequest.getFromDate());
				printer.printReport();
				break;

			case 1:
				printer = new com.lanriza.CashBookPrinter(reportPanel.getTable().getSelectedData());
				printer.setTitle(reportTitle);
				printer.setPrintType(printingOrientation);
				printer.setModifyRequest(reportRequest.isModifyRequest());
				printer.setDate(reportRequest.getFromDate());
				printer.printTabular();
				break;
			case 2:
				 printer = new com.lanriza.CashBookPrinter(reportPanel.getTable().getSelectedData());
				printer.setTitle(reportTitle);
				printer.setPrintType(printingOrientation);
				printer.setModifyRequest(reportRequest.isModifyRequest());
				printer.setOpeningBalance(reportRequest.getOpeningBalance());
				printer.setDate(reportRequest.getFromDate());
				printer.printSingleDay();
				break;
			case 3:
				// Cases 3 to 6 hand the printer the result of ClientUtils.deepCopy instead of the
				// selected vector itself.
				printer = new com.lanriza.CashBookPrinter(ClientUtils.deepCopy(reportPanel
						.getTable().getSelectedData()));
				printer.setTitle(reportTitle);
				printer.setPrintType(printingOrientation);
				printer.setModifyRequest(reportRequest.isModifyRequest());
				printer.setOpeningBalance(reportRequest.getOpeningBalance());
				printer.setDate(reportRequest.getFromDate());
				// Cases 3 and 4 make the same call and differ only in the print type set above;
				// case 5 passes true instead.
				printer.printConsolidated(false);
				break;
			case 4:
				printer = new com.lanriza.CashBookPrinter(ClientUtils.deepCopy(reportPanel
						.getTable().getSelectedData()));
				printer.setTitle(reportTitle);
				printer.setPrintType(printingOrientation);
				printer.setModifyRequest(reportRequest.isModifyRequest());
				printer.setOpeningBalance(reportRequest.getOpeningBalance());
				printer.setDate(reportRequest.getFromDate());
				printer.printConsolidated(false);

				break;
			case 5:
				printer = new com.lanriza.CashBookPrinter(ClientUtils.deepCopy(reportPanel
						.getTable().getSelectedData()));
				printer.setTitle(reportTitle);
				printer.setPrintType(printingOrientation);
				printer.setModifyRequest(reportRequest.isModifyRequest());
				printer.setOpeningBalance(reportRequest.getOpeningBalance());
				printer.setDate(reportRequest.getFromDate());
				printer.printConsolidated(true);

				break;
			case 6:
				printer = new com.lanriza.CashBookPrinter(ClientUtils.deepCopy(reportPanel
						.getTable().getSelectedData()));
				printer.setTitle(reportTitle);
				printer.setPrintType(printingOrientation);
				printer.setModifyRequest(reportRequest.isModifyRequest());
				printer.setOpeningBalance(reportRequest.getOpeningBalance());
				printer.setDate(reportRequest.getToDate());
				printer.printReceiptPayment();

				break;
				
			case 7:
				// Daily in-out: totals of the selected rows per date
				CashBookReport f=this;

				// Copies of the selected rows are grouped by date in a Hashtable keyed by the Date
				// object. The first copy seen for a date becomes that date's row, and later copies
				// for the same date add their Out and In onto it. For example, two rows on one day
				// with In 100 and 50 give one row with In 150.
				Hashtable ht = new Hashtable();
				DataRecord newRecord;
				for (Object obj : ClientUtils.deepCopy(reportPanel.getTable().getSelectedData())) {
					newRecord = ((DataRecord) obj);
					// Each copy is blanked of reference and description and stamped with book type
					// "C", remark "Cons" and account id 1, so the printed rows carry only date and
					// totals.
					newRecord.setReference("");
					newRecord.setDescription("");
					newRecord.setBookType("C");
					newRecord.setRemark("Cons");
					newRecord.setAccountId(1);

					DataRecord record;
					if ((record = (DataRecord) ht.get(newRecord.getDate())) != null) {
						record.setOutAmount(AdcNumberFormatter.getDefault().setAmount(record.getOutAmount()).add(AdcNumberFormatter.getDefault().setAmount(newRecord.getOutAmount())));
						record.setInAmount(AdcNumberFormatter.getDefault().setAmount(record.getInAmount()).add(AdcNumberFormatter.getDefault().setAmount(newRecord.getInAmount())));
					} else {
						ht.put(newRecord.getDate(), newRecord);
					}
				}

				// An empty selection produces no groups and falls to the warning below instead of
				// printing.
				if (ht.size() > 0) {
					Vector<DataRecord> tempVector2 = new Vector<DataRecord>(ht.values());
					// Hashtable values come in no set order, so the totals are sorted by ascending
					// date before printing.
					tempVector2.sort((o1, o2) -> {
                        return o1.getDate().compareTo(o2.getDate());
                    });

					CashBookReport commonReport = f;
					CashBookPrinter printer1 = new CashBookPrinter(tempVector2);
					printer1.setTitle(commonReport.reportTitle);
					printer1.setPrintType(7);
					printer1.setModifyRequest(commonReport.reportRequest.isModifyRequest());
					// The daily totals print with a zero opening balance, not the response's
					// opening balance.
					printer1.setOpeningBalance(BigDecimal.ZERO);
					printer1.setDate(commonReport.reportRequest.getFromDate());
					printer1.printReport();
					break;

				} else {
					MessageDialogs.showWarning(f.reportPanel,
							"Please select a row first.");
					break;
				}
				
				
			case 8:
				printer = new com.lanriza.CashBookPrinter(reportPanel.getTable().getSelectedData());
				printer.setTitle(reportTitle);
				printer.setPrintType(printingOrientation);
				printer.setModifyRequest(reportRequest.isModifyRequest());
				printer.setDate(reportRequest.getFromDate());
				printer.printGroupConsolidated();
				break;
				
			default:
				break;
			}

	}

	/**
	 * Returns the fully qualified class name of this report.
	 */
	public String getParentName() {
		return CashBookReport.this.getClass().getName();
	}

	public void getAddBtnAction() {

	}

	/** The window's Print with the chosen kind of getPrintOptionsModel (ReportTableModel.runMenuAction) = printReport. */
	public void runMenuAction(int index) {
		printReport(index);
	}

	/**
	 * The nine labels are in index order, and each index selects the same-numbered case in
	 * printReport. Reordering one without the other prints the wrong kind.
	 */
	public ComboBoxModel getPrintOptionsModel() {
		return new DefaultComboBoxModel(new String[] { "Report Print",
				"Tabular Print", "Single Day Print", "Consolidate Print",
				"Ledger Consolidate Print","Ledger Consolidate Print Account Wise","Ledger Consolidate Receipt Payment Print ","Daily In-Out Report", "Group Consolidate Report" });
	}

	/**
	 * Throws ClassCastException unless the message is an ItemRateResponse. A trimmed response type
	 * of "BBRes" makes a bank book title and registers toolbar action 17; anything else makes a
	 * cash book title and registers action 18.
	 */
	public void setReportRequest(com.as.common.Message obj) {
		
		com.as.common.messages.ItemRateResponse reportResponse = (com.as.common.messages.ItemRateResponse) obj;
		reportRequest=reportResponse;

		if (this.reportRequest.getResponseType().trim().equals("BBRes")) {
			reportTitle = "Bank Book for ";
			sendBalanceRequest(false);

		} else {
			reportTitle = "Cash Book for ";
			sendBalanceRequest(true);

		}

		LedgerAccount account;
		// An account id with no account found by ledgerService is titled "All".
		String ledgerAccountStr = ((account = ledgerService.getMessageById(reportResponse.getAccountId())) == null) ? "All" : account.getName();

		reportTitle = reportTitle + ledgerAccountStr + " from :" + formatter.formatDate(this.reportRequest.getFromDate()) + " to "
						+ formatter.formatDate(this.reportRequest.getToDate());

		// The border is set before the account name is appended a second time below. The border
		// shows the title up to the dates, while getReportTitle and every printout carry the extra
		// suffix.
		reportPanel.setBorder(AppContext.createTitledBorder(reportTitle));
		reportPanel.getConsolidateCheckBox().setSelected(false);
		// Fills entries and hands it to the table. If the response has no entries, the previous
		// entries vector stays in place and is set again below.
		computeRunningBalance(reportResponse.getEntries());
		// Account id 0 appends " All"; any other id appends the account's name from ledgerService.
		if(reportRequest.getAccountId()==0){
			reportTitle =reportTitle+ " All";
		}else{
			reportTitle =reportTitle+ ledgerService.getMessageById(reportRequest
					.getAccountId()).getName();
		}

		reportPanel.getTable().setData(entries);

	}

	/**
	 * With true, reloads records for the stored response from ReportDataStore, sorts them with
	 * CashBookEntryComparator and recomputes running balances. With false, recomputes from the
	 * response's own entries. A null Boolean throws on unboxing.
	 */
	public void loadEntries(Boolean flag) {
		if (flag) {

			Vector values = ReportDataStore.getInstance().getRecords(reportRequest);
			// The store's records replace entries only when entries already exists; otherwise the
			// table is given the unchanged null.
			if (entries != null) {
				entries.clear();
				Collections.sort(values, new CashBookEntryComparator(CashBookReport.this,
						true));
				// The balance starts at the response's opening balance. A positive In is added and
				// a positive Out is subtracted. For example, opening 1000, then In 200, gives
				// 1200; then Out 50 gives 1150.
				BigDecimal totalBalance=reportRequest.getOpeningBalance();
				for (int j = 1; j < values.size(); j++) {
					DataRecord record=(DataRecord)values.elementAt(j);
					if(record.getInAmount().doubleValue()>0){
						totalBalance=totalBalance.add(record.getInAmount());
					}
					if(record.getOutAmount().doubleValue()>0){
						totalBalance=totalBalance.subtract(record.getOutAmount());
					}
					record.setRunningBalance(totalBalance);	
				}

				entries = values;

			}
			reportPanel.getTable().setData(entries);
		} else {
			computeRunningBalance(reportRequest.getEntries());
		}

	}

	public void setValueAt(Object obj, int i, int j) {

	}

	/**
	 * A null vector leaves entries and the table untouched. Otherwise builds a new entries vector
	 * in input order, computes balances in that order, then sorts. The running balance therefore
	 * follows input order, whatever order the comparator produces.
	 */
	private void computeRunningBalance(Vector objs) {
		if (objs != null) {
			entries = new Vector();

			// The running balance starts from the response's opening balance; Opening Balance rows
			// below do not add to it.
			BigDecimal balance =reportRequest.getOpeningBalance();
			for (int i = 0; i < objs.size(); i++) {
				DataRecord currentRecord = ((DataRecord) objs.elementAt(i));
				// An Opening Balance row is dated at the report start. A positive balance becomes
				// In; a zero or negative balance becomes Out as its negation (for example -300
				// becomes Out 300). Such a row gets no running balance or net amount.
				if (currentRecord.getVoucherType() != null && currentRecord.getVoucherType().equals("Opening Balance")) {

					currentRecord.setDate(reportRequest.getFromDate());
					if (AdcNumberFormatter.getDefault().setAmount(currentRecord.getBalance()).doubleValue() > 0) {
						currentRecord.setInAmount(AdcNumberFormatter.getDefault().setAmount(currentRecord.getBalance()));
					} else {
						currentRecord.setOutAmount(AdcNumberFormatter.getDefault().setAmount(currentRecord.getBalance().negate()));

					}
					currentRecord.setCashAccountId(currentRecord.getAccountId());

				} else {					
					// For other rows, a positive In adds to the balance and sets the net amount to
					// +In, and a positive Out subtracts and sets it to -Out. If both are positive,
					// the net ends as -Out. For example, opening 500, In 100 gives 600 with net
					// 100; then Out 30 gives 570 with net -30.
					if (currentRecord.getInAmount().doubleValue() > 0) {
						 balance = balance
								.add(currentRecord.getInAmount());
						currentRecord.setNetAmount(AdcNumberFormatter.getDefault().setAmount(currentRecord.getInAmount()).abs());

					}
					if (currentRecord.getOutAmount().doubleValue() > 0) {
						 balance= balance.subtract(currentRecord.getOutAmount());
						currentRecord.setNetAmount(AdcNumberFormatter.getDefault().setAmount(currentRecord.getOutAmount()).negate());

					}
					currentRecord.setRunningBalance(balance);

				}
				entries.add(currentRecord);
			}

			Collections.sort(entries, new CashBookEntryComparator(
					CashBookReport.this, true));

			reportPanel.getTable().setData(entries);
		}

	}

	public void resetReport() {
		
	}

	/**
	 * Reads the record from the table's getRows vector, not from entries. A status containing "Cr"
	 * gets the negative-balance color; everything else gets the table's background.
	 */
	public Color getCellColor(int nRow, int nCol) {
		DataRecord record = (DataRecord) reportPanel.getTable().getRows().elementAt(nRow);
		if (record.getStatus() != null && record.getStatus().contains("Cr")) {
			ClientUtils.getInstance();
			ColorPalette.getInstance();
			return ColorPalette.getNegativeBalanceColor();
		}
		return reportPanel.getTable().getJTable().getBackground();
	}

	/**
	 * Gives the legend one item pairing the same negative-balance color that getCellColor uses
	 * with its description.
	 */
	public Vector getToolTipForColor() {
		Vector toolTips = new Vector();
		ClientUtils.getInstance();
		ClientUtils.getInstance();
		ColorPalette.getInstance();
		toolTips.add(new ColorLegendItem(8, ClientUtils.toColorString(ColorPalette.getNegativeBalanceColor()),
				"Account Balance Getting Negative"));
		return toolTips;
	}

	/**
	 * Needs at least one selected row and a non-null flag action; a null action does nothing. Ids
	 * are gathered according to the company's business type: entry ids for 7, receipt ids for 8,
	 * and entry ids plus invoice ids for 19. Any other type sends the request with an empty id
	 * list.
	 */
	public void performAction(FlagFolder flagAction) {
		if (reportPanel.getTable().getSelectedRow() < 0) {
			MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
			return;
		}
		if (flagAction != null) {
			Vector items = new Vector();
			Vector selectedRecords = reportPanel.getTable().getSelectedData();
			Vector entryIds = new Vector();
			Vector saleInvoiceIds = new Vector();
			Vector purchaseInvoiceIds = new Vector();
			FlagRequest flagRequest = new FlagRequest();
			flagRequest.setFlag_id(flagAction.getFlagId());
			flagRequest.setEntityType(ClientDataCache.getInstance().getCompanyInfo().getBusinessType());
			for (int i = 0; i < selectedRecords.size(); i++) {
				DataRecord record = (DataRecord) selectedRecords.elementAt(i);
				switch (ClientDataCache.getInstance().getCompanyInfo().getBusinessType()) {
				case 7:
					items.add(Long.valueOf(record.getEntryId()));
					break;
				case 8:
					flagRequest.setFlagValue(flagAction.getFlagValue());
					items.add(Long.valueOf(record.getReceiptId()));
					break;
				case 19:
					entryIds.add(Long.valueOf(record.getEntryId()));
					// This break leaves only the switch, so the loop continues. A sale row is
					// never also tested as a purchase row, and rows of other voucher types add
					// only their entry id.
					if (record.getVoucherType().equals("S")) {
						saleInvoiceIds.add(Long.valueOf(record.getInvoiceId()));
						break;
					}
					if (record.getVoucherType().equals("P")) {
						purchaseInvoiceIds.add(Long.valueOf(record.getInvoiceId()));
					}
					break;
				default:
					break;
				}
			}
			flagRequest.setFlagValue(flagAction.getFlagValue());
			flagRequest.setModuleName("FIN");
			// For business type 19, the entry request is relabelled with entity type 7. It is sent
			// together with separate sale (9) and purchase (11) invoice requests as one
			// SET_MULTI_FLAG batch. The method returns before the single flag request below is
			// sent.
			if (ClientDataCache.getInstance().getCompanyInfo().getBusinessType() == 19) {
				// entries, sale invoices and purchase invoices are flagged in one batch
				BatchRequest batchRequest = new BatchRequest();
				FlagRequest saleFlagRequest = new FlagRequest();
				saleFlagRequest.setFlagValue(flagAction.getFlagValue());
				saleFlagRequest.setFlag_id(flagAction.getFlagId());
				saleFlagRequest.setIds(saleInvoiceIds);
				saleFlagRequest.setEntityType(9);
				FlagRequest purchaseFlagRequest = new FlagRequest();
				purchaseFlagRequest.setFlagValue(flagAction.getFlagValue());
				purchaseFlagRequest.setFlag_id(flagAction.getFlagId());
				purchaseFlagRequest.setIds(purchaseInvoiceIds);
				purchaseFlagRequest.setEntityType(11);
				flagRequest.setEntityType(7);
				flagRequest.setIds(entryIds);
				items.add(flagRequest);
				items.add(saleFlagRequest);
				items.add(purchaseFlagRequest);
				batchRequest.setRequests(items);
				batchRequest.setAction("SET_MULTI_FLAG");
				batchRequest.setModuleName("FIN");
				ledgerService.sendBatchRequest(batchRequest);
				return;
			}
			flagRequest.setIds(items);
			ledgerService.sendFlagRequest(flagRequest);
		}
	}

	/**
	 * Follows the same id collection as performAction, but every request is marked as a deletion
	 * and carries no flag id or value. For business type 19 the batch action is DELETE_MULTI_FLAG.
	 */
	public void removeFlag() {
		if (reportPanel.getTable().getSelectedRow() < 0) {
			MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
			return;
		}
		Vector items = new Vector();
		Vector selectedRecords = reportPanel.getTable().getSelectedData();
		Vector entryIds = new Vector();
		Vector saleInvoiceIds = new Vector();
		Vector purchaseInvoiceIds = new Vector();
		FlagRequest flagRequest = new FlagRequest();
		flagRequest.setEntityType(ClientDataCache.getInstance().getCompanyInfo().getBusinessType());
		flagRequest.setDeletionRequest(true);
		for (int i = 0; i < selectedRecords.size(); i++) {
			DataRecord record = (DataRecord) selectedRecords.elementAt(i);
			switch (ClientDataCache.getInstance().getCompanyInfo().getBusinessType()) {
			case 7:
				items.add(Long.valueOf(record.getEntryId()));
				break;
			case 8:
				items.add(Long.valueOf(record.getReceiptId()));
				break;
			case 19:
				entryIds.add(Long.valueOf(record.getEntryId()));
				if (record.getVoucherType().equals("S")) {
					saleInvoiceIds.add(Long.valueOf(record.getInvoiceId()));
					break;
				}
				if (record.getVoucherType().equals("P")) {
					purchaseInvoiceIds.add(Long.valueOf(record.getInvoiceId()));
				}
				break;
			default:
				break;
			}
		}
		flagRequest.setModuleName("FIN");
		if (ClientDataCache.getInstance().getCompanyInfo().getBusinessType() == 19) {
			// entries, sale invoices and purchase invoices are unflagged in one batch
			BatchRequest batchRequest = new BatchRequest();
			FlagRequest saleFlagRequest = new FlagRequest();
			saleFlagRequest.setIds(saleInvoiceIds);
			saleFlagRequest.setEntityType(9);
			saleFlagRequest.setDeletionRequest(true);
			FlagRequest purchaseFlagRequest = new FlagRequest();
			purchaseFlagRequest.setIds(purchaseInvoiceIds);
			purchaseFlagRequest.setEntityType(11);
			purchaseFlagRequest.setDeletionRequest(true);
			flagRequest.setEntityType(7);
			flagRequest.setIds(entryIds);
			items.add(flagRequest);
			items.add(saleFlagRequest);
			items.add(purchaseFlagRequest);
			batchRequest.setRequests(items);
			batchRequest.setAction("DELETE_MULTI_FLAG");
			batchRequest.setModuleName("FIN");
			ledgerService.sendBatchRequest(batchRequest);
			return;
		}
		flagRequest.setIds(items);
		ledgerService.sendFlagRequest(flagRequest);
	}

	// Opens the selected entry's voucher, or its account for opening balances, for modification
	static void modifySelectedEntry(CashBookReport report) {
		DataRecord record = (DataRecord) report.reportPanel.getTable().getDisplayRows()
				.elementAt(report.reportPanel.getTable().getSelectedRow());
		if (EditPermissions.canModify(record)
				&& (record.getVoucherType() == null || !record.getVoucherType().equalsIgnoreCase("W"))) {
			VoucherRequest voucherRequest = new VoucherRequest();
			// A record without an entry label opens its voucher by date and number. "Sale Ret" and
			// "Purch Ret" statuses are refused with a warning. Types P, R and C use the entry id;
			// all other types use the invoice id.
			if (record.getEntryLabel() == null) {
				voucherRequest.setDate(ClientUtils.toSqlDate(record.getDate()));
				voucherRequest.setVoucherNo(record.getVoucherNo());
				if (record.getStatus() != null && record.getStatus().trim().equals("Sale Ret")) {
					MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),
							"Modification for Sale Return not avialable");
					return;
				}
				if (record.getStatus() != null && record.getStatus().trim().equals("Purch Ret")) {
					MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),
							"Modification for Purchase Return not avialable");
					return;
				}
				voucherRequest.setVoucherType(record.getVoucherType());
				if (!"P".equalsIgnoreCase(record.getVoucherType()) && !"R".equalsIgnoreCase(record.getVoucherType())
						&& !"C".equalsIgnoreCase(record.getVoucherType())) {
					voucherRequest.setVoucherId(record.getInvoiceId());
				} else {
					voucherRequest.setVoucherId(record.getEntryId());
				}
				voucherRequest.setModifyRequest(true);
				YearResolver.getInstance();
				// The financial year passed along is resolved from the entry's date through
				// YearResolver.
				report.ledgerService.openVoucher(voucherRequest, YearResolver.getYearFor(record.getDate()));
				return;
			}
			// A label starting with "Opening" opens the account instead of a voucher. If
			// ledgerService finds no account, nothing is opened.
			if (record.getEntryLabel() != null && record.getEntryLabel().trim().startsWith("Opening")) {
				if (report.ledgerService.getMessageById(record.getAccountId()) != null) {
					report.ledgerService.openAccount(report.ledgerService.getMessageById(record.getAccountId()));
					return;
				}
			} else {
				voucherRequest.setDate(ClientUtils.toSqlDate(record.getDate()));
				voucherRequest.setVoucherNo(record.getVoucherNo());
				if (record.getStatus() != null && record.getStatus().trim().equals("Sale Ret")) {
					AppContext.getClientContext();
					MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),
							"Modification for Sale Return not avialable");
					return;
				}
				if (record.getStatus() != null && record.getStatus().trim().equals("Purch Ret")) {
					AppContext.getClientContext();
					MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),
							"Modification for Purchase Return not avialable");
					return;
				}
				voucherRequest.setVoucherType(record.getVoucherType());
				// In this branch, only P and R use the entry id; C falls to the invoice id, unlike
				// the unlabelled branch above.
				if (!"P".equalsIgnoreCase(record.getVoucherType()) && !"R".equalsIgnoreCase(record.getVoucherType())) {
					if (record.getVoucherType() == null || !record.getVoucherType().equalsIgnoreCase("W")) {
						voucherRequest.setVoucherId(record.getInvoiceId());
					}
				} else {
					voucherRequest.setVoucherId(record.getEntryId());
				}
				voucherRequest.setModifyRequest(true);
				YearResolver.getInstance();
				report.ledgerService.openVoucher(voucherRequest, YearResolver.getYearFor(record.getDate()));
			}
		}
	}

	// Requests a print of the selected entry's voucher; failures are ignored
	static void printSelectedEntry(CashBookReport report) {
		try {
			// Indexes entries, not the display rows used by modifySelectedEntry. Any exception,
			// including one from a missing selection, ends the method silently.
			DataRecord record = (DataRecord) report.entries.elementAt(report.reportPanel.getTable().getSelectedRow());
			VoucherRequest voucherRequest = new VoucherRequest();
			voucherRequest.setDate(AppHelper.toSqlDate(record.getDate()));
			voucherRequest.setVoucherType(record.getVoucherType());
			voucherRequest.setVoucherNo(record.getVoucherNo());
			if (record.getVoucherType() != null && (record.getVoucherType().equals("S") || record.getVoucherType().equals("SR")
					|| record.getVoucherType().equals("SR") || record.getVoucherType().equals("I")
					|| record.getVoucherType().equals("PR"))) {
				voucherRequest.setVoucherId(record.getInvoiceId());
			} else {
				voucherRequest.setVoucherId(record.getEntryId());
			}
			voucherRequest.setPrintRequest(true);
			report.ledgerService.sendVoucherRequest(voucherRequest);
		} catch (Exception ignored) {
		}
	}

	// Requests the fee receipt print for the first selected entry
	static void printFeeReceipt(CashBookReport report) {
		// Needs a selection. Only the first selected row's receipt id is used, even when several
		// rows are selected.
		if (report.reportPanel.getTable().getSelectedRow() < 0) {
			MessageDialogs.showWarning(report.reportPanel, "Please select a row first.");
			return;
		}
		DataRecord record = (DataRecord) report.reportPanel.getTable().getSelectedData().elementAt(0);
		PrintRequest printRequest = new PrintRequest();
		printRequest.setReceiptId(record.getReceiptId());
		printRequest.setModuleName("INS");
		printRequest.setReportName("Fee_Receipt");
		report.ledgerService.sendPrintRequest(printRequest);
	}


}
