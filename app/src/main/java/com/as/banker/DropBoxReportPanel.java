/*
 * Drives a drop-box cheque report table, acting as the table's data source, row handler and flag
 * handler. It turns WorkingMessage rows (a document plus an optional principal record) into eleven
 * display columns and cell colours. Report data arrives through onMessage, which either fills the
 * shared row vector or, for a TRACK reply, shows an assignment-history popup; refreshTable sends
 * the last report message again to reload it. Popup-menu commands go to ReportActionListener2,
 * which reads this panel's window and reportService fields and calls isMatchingPrincipal. Flag
 * requests and the boy-wise print act on the table's current selection.
 */
package com.as.banker;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.LookupCodes;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.Translator;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.common.AssignmentRecord;
import com.as.common.Message;
import com.as.common.messages.WorkerMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ColorTooltip;
import com.as.common.messages.TransactionMessage;
import com.as.common.messages.WorkingMessage;
import com.as.common.messages.FlagType;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.DropBoxMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.FlagHandler;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

public final class DropBoxReportPanel implements ReportTableModel, FlagHandler {

	/**
	 * These two fields are package-visible because ReportActionListener2 reads them directly.
	 */
	BankerHandler reportService;
	AsuiReportPanelTopComponent window;
	private ValueFormatter formatter;
	/**
	 * Created on the first report message, then cleared and refilled in place, so the table panel
	 * keeps the same Vector instance it was given.
	 */
	private Vector reportRows = null;
	/**
	 * The last non-TRACK DropBoxMessage received; refreshTable sends it back, so it stays null
	 * until a report has arrived.
	 */
	private DropBoxMessage reportMessage;
	private String reportTitle;
	private ActionListener actionListener;

	public DropBoxReportPanel(BankerHandler handler, AsuiReportPanelTopComponent window) {
		actionListener = new ReportActionListener2(this);
		this.reportService = handler;
		this.formatter = ClientDataCache.getInstance().getMenuState();
		this.window = window;
		window.getTablePanel().setDataSource((ReportTableModel) this);
		window.getTablePanel().setTableHandler((ReportTableModel) this);
		window.getTablePanel().setFlagHandler((FlagHandler) this);
		// The table popup menu is registered under a fixed id, and ReportActionListener2 receives
		// its menu commands by action-command text.
		ToolbarRegistry.getInstance().register
		(468, window.getTablePanel()
			.getPopupMenu(), actionListener);
	}

	/**
	 * Print Reports group by Boy
	 */
	public final void onIndexChanged(int value) {

		// Index 0 is the only entry getComboBoxModel offers, "Boy Wise Print"; any other index
		// does nothing.
		if (value == 0) {
			Hashtable groupedreports = new Hashtable();
			Vector working = window.getTablePanel().getSelectedRows();
			for (int i = 0; i < working.size(); i++) {
				WorkingMessage record = (WorkingMessage) working.elementAt(i);
				TransactionMessage message = (TransactionMessage) record
						.getDocument();
				// Rows whose document status trims to "R" (returned) or "N" (renewed) are skipped,
				// as are rows without a worker id above zero; a null status still counts as
				// printable.
				if (message.getStatus() == null || (!message.getStatus().trim().equals("R") &&
						!message.getStatus().trim().equals("N"))) {
					if (message.getWorkerId() > 0) {
						// Rows are grouped by worker id, and the same Vector is put back each time
						// so repeated ids accumulate: selected rows for workers 5, 5 and 7 give
						// two groups, of two rows and one row.
						Vector booked = (Vector) groupedreports.get(message.getWorkerId());
						if (booked == null) {
							booked = new Vector();
						}
						booked.add(record);
						groupedreports.put(message.getWorkerId(), booked);
					}
				}
			}
			if (groupedreports.size() > 0) {
				Set key1 = groupedreports.entrySet();
				Iterator groupiterator = key1.iterator();
				while (groupiterator.hasNext()) {
					Map.Entry mapEntry = (Map.Entry) groupiterator.next();
					// This key cast assumes the worker id was autoboxed to a Long when it was
					// stored above.
					long userid = ((Long) mapEntry.getKey()).longValue();
					WorkerMessage job = reportService.findLookupById(userid);
					// One printer is built per worker group, using that worker's name; Hashtable
					// iteration order is unspecified, so the groups are handled in no fixed order.
					new com.as.bankerprint.BoyWiseReportPrinter(
							(Vector) mapEntry.getValue(),
								job.getName()
							);
				}
			}
		}
	}// END OF METHOD.
	
	
	
	public final void onToggle(Boolean value) {
	}

	public final void onActivate() {
	}

	public final ComboBoxModel getComboBoxModel() {
		return new DefaultComboBoxModel
				(new String[]{"Boy Wise Print"});

	}// END OF METHOD.

	
	
	public final void onMessage(Message ms) {
		if (ms instanceof DropBoxMessage) {
			DropBoxMessage msg = (DropBoxMessage) ms;
			// A TRACK reply carries AssignmentRecord entries and only feeds a popup; the table
			// rows, the title and the stored report message are left untouched.
			if (msg.getCommand() != null &&
					msg.getCommand().equals("TRACK")) {
				if (msg.getData() != null) {
					Vector result = (Vector) msg.getData();
					StringBuffer buffer = new StringBuffer();
					buffer.append("<html>");
					for (Iterator it = result.iterator(); it.hasNext();) {
						AssignmentRecord entry = (AssignmentRecord) it.next();
						buffer.append(buffer.length() > 1 ? "<br>" : "");
						// Each entry shows the worker name, the formatted date and the detail in
						// brackets, then "Active" when the status is exactly "t" and "Re Issued"
						// for anything else, null included.
						buffer.append(reportService.findLookupById(entry.getWorkerId()).getName() + "-  " +
								formatter.formatDate(entry.getDate()) + " ( " + entry.getDetail() +
								" )" + (entry.getStatus() != null && entry.getStatus().equals("t") ? "Active" : "Re Issued"));

					}
					buffer.append("</html>");
					MessageDialogs.showInfo(window, buffer.toString());
				}
			} else {
				// Any other DropBoxMessage replaces the report: its data becomes the rows, and its
				// from and to dates build the title.
				reportMessage = msg;
				if (reportRows == null) {
					reportRows = new Vector();
				} else {
					reportRows.clear();
				}
				reportTitle = "Drop Box Report " + formatter.formatDate(msg.getFromDate()) +
						" To " + formatter.formatDate(msg.getToDate());
				window.setReportTitle(reportTitle);
				reportRows.addAll(msg.getData());
				window.getTablePanel().setRows(reportRows);
			}
		}
	}// end of method onReportMessage

	public final boolean showTotalForColumn(int columnIndex) {
		// Totals are kept only for the serial-number and Amount columns.
		if (columnIndex == 0 || columnIndex == 5) {
			return true;
		} else {
			return false;
		}
	}// END OF METHOD.

	public final String[] getColumnNames() {
		// This order must stay aligned with getcolumnClass, getValueAt, setTableAttributes, the
		// column indexes in getCellColor and the count of 11 in getVisibleColumnCount; only the
		// supplier and customer headers go through the Translator.
		String[] columnNames = {
				"S.No.",
				"Entry Date",
				Translator.getInstance().getLabel("Supplier Name"),
				Translator.getInstance().getLabel("Customer Name"),
				"Cheque No.",
				"Amount",
				"Due Date",
				"Remarks",
				"Boy",
				"Status",
				"Reason"
		};
		return columnNames;
	}

	public final boolean isCellEditable(int row, int column) {
		return false;
	}

	public final int getVisibleColumnCount() {
		return 11;
	}

	public final Class getcolumnClass(int columnIndex) {
		Class[] classes = new Class[]{
				com.as.interfaces.cellRenderer.SerialNumberCellRenderer.class,
				java.util.Date.class,
				java.lang.String.class,
				java.lang.String.class,
				java.lang.String.class,
				java.math.BigDecimal.class,
				java.util.Date.class,
				java.lang.String.class,
				java.lang.String.class,
				java.lang.String.class,
				java.lang.String.class
		};
		// An index outside 0 to 10 throws ArrayIndexOutOfBoundsException.
		return classes[columnIndex];
	}


	
	public final Object getValueAt(int rowIndex, int columnIndex) {
		if (rowIndex < 0 &&
				rowIndex < reportRows.size()) {
			return "";
		}
		WorkingMessage record = (WorkingMessage) reportRows.elementAt(rowIndex);
		switch (columnIndex) {
		case 0: {
			// Serial numbers are one-based, so row 0 shows 1.
			return rowIndex + 1;
		}
		case 1: {
			return record.getDocument().getEntryDate();
		}
		case 2: {
			// Supplier names come from the cached ledger-account map and customer names from
			// reportService.findById; an id of zero or less shows an empty string.
			if (record.getDocument().getSupplierId() > 0)
				return 	ClientDataCache.getInstance().getLedgerAccountsById().get(
						record.getDocument().getSupplierId()).getName();
			else {
				return "";
			}
		}
		case 3: {
			if (record.getDocument().getCustomerId() > 0) {
				return  reportService.findById(
						record.getDocument().getCustomerId()).getName();
			} else {
				return "";
			}
		}
		case 4: {
			return record.getDocument().getChequeNo();
		}
		case 5: {
			BigDecimal value = record.getDocument().getAmount();
			// Returns the amount as formatted by AdcNumberFormatter, not the raw BigDecimal.
			return AdcNumberFormatter.getDefault().setAmount(value);
		}
		case 6: {
			return record.getDocument().getDueDate();
		}
		case 7:

			return record.getDocument().getRemarks();

		case 8: {
				// Worker names come from reportService.findLookupById; with no worker the cell
				// shows a single space.
				if (record.getDocument().getWorkerId() > 0) {
					return  reportService.findLookupById(
							record.getDocument().getWorkerId()).getName();
				} else {
					return " ";
				}
			}
			case 9: {
				TransactionMessage principal = record.getPrincipal();
				TransactionMessage document = record.getDocument();
				if (document != null) {
					// A returned or renewed status wins before any comparison. Otherwise the
					// fields are compared in the order supplier, customer, amount, cheque number,
					// due date, and only the first mismatch is named: a different customer and a
					// different amount show "Customer  Not Matched".
					if (document.getStatus() != null &&
							document.getStatus().trim().equals("R")) {
						return "Returned";
					}
					if (document.getStatus() != null &&
							document.getStatus().trim().equals("N")) {
						return "Renewed";
					}
					if (principal != null) {
						if (principal.getSupplierId() != document.getSupplierId()) {
							return "Supplier Not Matched";
						}
						if (principal.getCustomerId() != document.getCustomerId()) {
							return "Customer  Not Matched";
						}
						if (ValueFormatter.compare(principal.getAmount(),
								document.getAmount()) != 0) {
							return "Amount  Not Matched";
						}
						if (!principal.getChequeNo().equals(document.getChequeNo())) {
							return "Cheque No. Not Matched";
						}
						if (principal.getDueDate().compareTo(document.getDueDate()) != 0) {
							return "Due date Not Matched";
						}
						return "Perfectly Ok";
					}
				}
				// Reached when either the document or the principal is null.
				return "No Principal Record";
			}
			case 10: {
				String desc = "";
				// Reason text is looked up only for a reason id above zero; otherwise the cell is
				// empty.
				if (record.getDocument().getReasonId() > 0) {
						LookupCodes.getInstance();
						desc = LookupCodes.getDescription(
							record.getDocument().getReasonId());
				}
				return desc;
			}
		}
		return "";
	}
	
	
	public final void tableMouseClickedAction(MouseEvent e) {
	}

	public final void setTableAttributes() {
		//  Set the attributes for the table.
		window.getTablePanel().setColumnWidth(0, 45, 45);
		// Columns 1 and 6 render as dates and column 5 as an amount; columns 4 and 9, which
		// getCellColor colours by rule, get an AmountCellRenderer built with this panel.
		window.getTablePanel().setColumnRenderer(1,
				new com.as.interfaces.cellRenderer.DateCellRenderer());
		window.getTablePanel().setColumnRenderer(6,
				new com.as.interfaces.cellRenderer.DateCellRenderer());
		window.getTablePanel().setColumnRenderer(5,
				new com.as.interfaces.cellRenderer.AmountCellRenderer());
		window.getTablePanel().setColumnRenderer(4,
				new com.as.interfaces.cellRenderer.AmountCellRenderer(this));
		window.getTablePanel().setColumnRenderer(9,
				new com.as.interfaces.cellRenderer.AmountCellRenderer(this));
	}

	public final void refreshTable() {
		// Sends the stored report message back through the handler; before any report has arrived
		// that value is still null.
		reportService.send(reportMessage);
	}

	public final String getReportTitle() {
		return reportTitle;
	}// END OF METHOD.

	
	
	public final void setValueAt(Object value, int rowIndex, int columnIndex) {
	}

	
	
	public final String getParentName() {
		return "";
	}

	

	public final void getAddBtnAction() {
		// Opens the shared edit dialog in ENTER_DOCUMENTS mode, centred on screen.
		ChequeEntryDialog dialog = reportService
				.getWindows().getEditDialog(true);
		dialog.setMode("ENTER_DOCUMENTS");
		dialog.setTitle("Drop Box: www.bookkeeper.example");
		dialog.setLocation(
				ClientUtils.centerInScreen(dialog.getSize()));
		dialog.setVisible(true);
	}// END OF METHOD.

	
	
	public final Color getCellColor(int rowIndex, int columnIndex) {
		// Rows are read back from the table panel, not from reportRows.
		WorkingMessage message = (WorkingMessage)
		window.getTablePanel().getRows().elementAt(rowIndex);
		Color color = Color.white;
		// Precedence: a document with a reason id above zero is blue in every column. Otherwise
		// column 9 takes the mismatch colour when a principal exists and does not match. Column 4
		// takes the paid colour when the document is processed and its balance is zero, and yellow
		// when a worker is assigned. Every other cell stays white.
		if (message != null) {
			if (message.getDocument() != null &&
					message.getDocument().getReasonId() > 0) {
				color = Color.BLUE;
			} else if (columnIndex == 9) {
				if (message.getPrincipal() != null &&
						!isMatchingPrincipal(
								message.getPrincipal(),
								message.getDocument())) {
					ClientUtils.getInstance();
					ColorPalette.getInstance();
					color = ColorPalette.getMismatchColor();
				}
			} else if (columnIndex == 4) {
				if (message.getDocument().getProcessId() > 0 && ValueFormatter.compare(message.getDocument().getBalance(), BigDecimal.ZERO) == 0) {
					ClientUtils.getInstance();
					ColorPalette.getInstance();
					color = ColorPalette.getPaidColor();
				} else if (message.getDocument().getWorkerId() > 0) {
					color = Color.YELLOW;
				}
			}
		}
		return color;
	}

	
	
	public final Vector getToolTipForColor() {
		// Each legend entry pairs a column index with a colour code and its text: three entries
		// for column 4 and one for column 9.
		Vector legend = new Vector();
		ClientUtils.getInstance();
		ClientUtils.getInstance();
		ColorPalette.getInstance();
		legend.add(new ColorTooltip(4,
				ClientUtils.toColorCode(
						ColorPalette.getPaidColor()),
						"Document has been Fully paid off"));
		ClientUtils.getInstance();
		ClientUtils.getInstance();
		ColorPalette.getInstance();
		legend.add(new ColorTooltip(4,
				ClientUtils.toColorCode(Color.YELLOW),
				"Document Has been allocated to a collection boy."));
		ClientUtils.getInstance();
		ClientUtils.getInstance();
		ColorPalette.getInstance();
		legend.add(new ColorTooltip(4,
				ClientUtils.toColorCode(
						ColorPalette.getClearedColor()),
						"Document Cleared"));
		ClientUtils.getInstance();
		ClientUtils.getInstance();
		ColorPalette.getInstance();
		legend.add(new ColorTooltip(9,
				ClientUtils.toColorCode(ColorPalette.getMismatchColor()),
				"Document detail does not match <br> with principal Detail"));
		return legend;
	}

	/**
	 * @param principal
	 * @param copy
	 * @return true when both records carry the same supplier, customer,
	 *         amount, cheque number and due date
	 */
	final boolean isMatchingPrincipal(
			TransactionMessage principal,
			TransactionMessage copy) {
		// Returns false if either record is null. Amounts are compared through
		// ValueFormatter.compare and due dates through compareTo. Both getCellColor and the Assign
		// Worker command rely on this check.
		if (principal != null &&
				copy != null &&
				principal.getSupplierId() == copy.getSupplierId() &&
				principal.getCustomerId() == copy.getCustomerId() &&
				ValueFormatter.compare(principal.getAmount(),
						copy.getAmount()) == 0 &&
						principal.getChequeNo().equals(copy.getChequeNo()) &&
						principal.getDueDate().compareTo(copy.getDueDate()) ==
						0) {
			return true;
		}
		return false;
	}

	public final void performAction(FlagType type) {
		// With no row selected only a warning is shown; if the flag type is null, nothing is sent.
		if (window.getTablePanel().getSelectedRow() < 0) {
			MessageDialogs.showWarning(
					ClientDataCache.getInstance().getFrame(),
					"Please select a row first.");
			return;
		}
		if (type != null) {
			// One FlagRequest covers the document id of every selected row, with entity type 17
			// and module "FIN" fixed.
			Vector transactionids = new Vector();
			Vector working = window.getTablePanel().getSelectedRows();
			FlagRequest request = new FlagRequest();
			request.setFlag_id(type.getId());
			request.setEntityType(17);
			for (int i = 0; i < working.size(); i++) {
				long transid = ((WorkingMessage)
				working.elementAt(i)).getDocument().getId();
				transactionids.add(transid);
			}
			request.setRecordIds(transactionids);
			request.setFlagDetail(type.getDetail());
			request.setModuleName("FIN");
			reportService.send(request);
		}
	}

	public final void removeFlag() {
		if (window.getTablePanel().getSelectedRow() < 0) {
			MessageDialogs.showWarning(
					ClientDataCache.getInstance().getFrame(),
					"Please select a row first.");
			return;
		}
		// Builds the same id list as performAction, but sets no flag id and marks the request as a
		// deletion.
		Vector transactionids = new Vector();
		Vector working = window.getTablePanel().getSelectedRows();
		FlagRequest request = new FlagRequest();
		request.setEntityType(17);
		for (int i = 0; i < working.size(); i++) {
			long transid = ((WorkingMessage)
			working.elementAt(i)).getDocument().getId();
			transactionids.add(transid);
		}
		request.setRecordIds(transactionids);
		request.setModuleName("FIN");
		request.setDeletionRequest(true);
		reportService.send(request);
	}
	
	
}
