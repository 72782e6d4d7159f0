/*
 * Shows kitchen order lines from a server report reply in a fifteen-column table and turns
 * popup-menu commands into restaurant requests. onMessage stores each reply's row list and the
 * reply itself. refreshTable copies that stored reply to re-run the query, and printReport reads
 * it too, so both depend on a reply having arrived. The popup actions work on the selected rows:
 * they filter them by a one-letter status (F, N, T or C) and send the matching ids to the server
 * through the message handler. getValueAt resolves ids to names through the same handler and
 * derives the tax and total columns.
 */
package com.restaurant;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.Translator;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.OrderLine;
import com.as.common.StockSummaryRow;
import com.as.common.messages.RestaurantRequest;
import com.as.common.messages.ReportRequest;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.restprint.StockSummaryPrinter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

/**
 * Report panel for kitchen order lines. Rows arrive via onMessage, and popup actions send
 * status-changing requests for the selected lines.
 */
public final class RestaurantKotReport implements ReportTableModel {

	/**
	 * Row list from the latest reply. onMessage replaces it and getValueAt indexes into it, so it
	 * must be set before the table asks for cell values.
	 */
	private Vector rows;
	private AsuiReportPanelTopComponent tableView;
	private RestaurantMessageHandler messageSender;
	private String reportTitle;
	private final ValueFormatter amountFormatter;
	/**
	 * Last reply received. refreshTable uses it to re-send the same dates, report name and
	 * selection.
	 */
	private ReportRequest dataRequest;

	/**
	 * The actionListener field initializer has already run when this body executes, even though it
	 * is declared further down, so the registration below receives a non-null listener.
	 */
	public RestaurantKotReport(final RestaurantMessageHandler messageSender, final AsuiReportPanelTopComponent tableView) {
		this.messageSender = messageSender;
		this.tableView = tableView;
		amountFormatter = messageSender.getClientSettings();
		this.tableView.getTable().setDataSource(this);
		Translator.getInstance();
		reportTitle = Translator.getInstance().translate("KOT Report");
		ToolbarRegistry.getInstance().register(204, this.tableView.getTable().getPopupMenu(), actionListener);
		// The two charge items are looked up in the popup menu after registration and may come
		// back null, which the checks below allow for.
		clearChargesItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Clear Charges", this.tableView.getTable().getPopupMenu());
		unclearChargesItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Unclear Charges", this.tableView.getTable().getPopupMenu());
		
		// Only the login name "A" sees Clear Charges and Unclear Charges. Every other login has
		// both hidden, so those commands cannot reach sendClearRequest or sendUnclearRequest from
		// this menu.
		if (this.messageSender.getLoginName().equals("A")) {
			if (clearChargesItem != null) {
				clearChargesItem.setVisible(true);
			}
		
			if (unclearChargesItem != null) {
				unclearChargesItem.setVisible(true);
			}
		} else {
			if (clearChargesItem != null) {
				clearChargesItem.setVisible(false);
			}
			
			if (unclearChargesItem != null) {
				unclearChargesItem.setVisible(false);
			}
		}
	}
	
	/**
	 * Collects the ids of selected lines whose status is "N" and asks the server to REST_UNCLEAR
	 * them. Other lines are skipped silently, and a warning appears only when none qualify. For
	 * example, selecting one N line and two F lines sends only the N id.
	 */
	private void sendUnclearRequest() {

		if (tableView.getTable().getSelectedRow() >= 0) {
			final Vector items = tableView.getTable().getSelectedRows();
			final Vector orders = new Vector();

			for (int i = 0; i < items.size(); i++) {
				final OrderLine order = (OrderLine) items.elementAt(i);
				if (order.getStatus().equals("N")) {
					orders.add(order.getId());
				}
			}

			if (orders.size() > 0) {
				final RestaurantRequest restRequest = new RestaurantRequest();
				restRequest.setIds(orders);
				restRequest.setCommand("REST_UNCLEAR");
				restRequest.setModuleName("REST");
				messageSender.sendRequest(restRequest);
			} else {
				MessageDialogs.showWarning(tableView, "Please Select proper Entry");
			}
		} else {
			MessageDialogs.showMessage(tableView, "Please Select a row first");
		}
	}
	
	/**
	 * Works like sendUnclearRequest in the other direction: only "F" lines qualify and the command
	 * is REST_CLEAR. The no-selection message here is parented on the main frame instead of the
	 * panel.
	 */
	private void sendClearRequest() {

		if (tableView.getTable().getSelectedRow() >= 0) {
			final Vector items = tableView.getTable().getSelectedRows();
			final Vector orders = new Vector();

			for (int i = 0; i < items.size(); i++) {
				final OrderLine order = (OrderLine) items.elementAt(i);
				if (order.getStatus().equals("F")) {
					orders.add(order.getId());
				}
			}

			if (orders.size() > 0) {
				final RestaurantRequest restRequest = new RestaurantRequest();
				restRequest.setIds(orders);
				restRequest.setCommand("REST_CLEAR");
				restRequest.setModuleName("REST");
				messageSender.sendRequest(restRequest);
			} else {
				MessageDialogs.showWarning(tableView, "Please Select proper Entry");
			}
		} else {
			MessageDialogs.showMessage(messageSender.getParentFrame(), "Please Select a row first");
		}
	}
	
	/**
	 * Confirmation comes first, and any answer other than Yes, including closing the dialog,
	 * returns without sending. Only "F" lines go into REST_CANCEL, so billed, N or already
	 * cancelled lines in the selection are dropped.
	 */
	private void sendCancelRequest() {

		if (tableView.getTable().getSelectedRow() >= 0) {
			int retVal = 0;

			retVal = MessageDialogs.showConfirm(tableView, "Do you want to Cancel selected Entry.", "Information");

			if (retVal != JOptionPane.YES_OPTION) {
				return;
			}

			final Vector items = tableView.getTable().getSelectedRows();
			final Vector orders = new Vector();

			for (int i = 0; i < items.size(); i++) {
				final OrderLine order = (OrderLine) items.elementAt(i);
				if (order.getStatus().equals("F")) {
					orders.add(order.getId());
				}
			}

			if (orders.size() > 0) {
				final RestaurantRequest restRequest = new RestaurantRequest();
				restRequest.setIds(orders);
				restRequest.setCommand("REST_CANCEL");
				restRequest.setModuleName("REST");
				messageSender.sendRequest(restRequest);
			} else {
				MessageDialogs.showWarning(tableView, "Please Select proper Entry");
			}

		} else {
			MessageDialogs.showMessage(tableView, "Please Select a row first");
		}
	}

	@Override
	public void onIndexChanged(final int index) {
		// Indexes follow the order of getComboBoxModel: 0 Status, 1 Item, 2 Table. Any other index
		// prints nothing.
		switch (index) {
		case 0:
			printReport(false, "Status");
			break;
		case 1:
			printReport(false, "Item");
			break;
		case 2:
			printReport(false, "Table");
			break;
		}
	}

	/**
	 * Builds one summary row per selected order line and hands the rows to StockSummaryPrinter
	 * under a layout name chosen by type. It works on the selection, not the whole table. An empty
	 * selection only shows a message.
	 */
	private void printReport(boolean isPDF, String type) {
		final Vector items = tableView.getTable().getSelectedRows();

		if (items.size() > 0) {
			final Vector printItems = new Vector();

			for (int i = 0; i < items.size(); i++) {
				final OrderLine item = (OrderLine) items.elementAt(i);
				// The Status summary keeps every line, cancelled ones included. The Item and Table
				// summaries drop "C" lines, so selecting three lines with one cancelled gives
				// three rows for Status and two for Item.
				if (type.equals("Status")) {
					final StockSummaryRow pItem = new StockSummaryRow();
					pItem.setItemId(item.getItemId());
					pItem.setQuantity(item.getQuantity());
					// The label starts as the quantity and is replaced by a status word for the
					// four known codes. An unknown code keeps the quantity as its label.
					pItem.setLabel(item.getQuantity());
					pItem.setTableId(item.getTableId());

					if (item.getStatus().equals("T")) {
						pItem.setLabel("Billed");
					} else if (item.getStatus().equals("F")) {
						pItem.setLabel("Unbilled");
					} else if (item.getStatus().equals("N")) {
						pItem.setLabel("N / C");
					} else if (item.getStatus().equals("C")) {
						pItem.setLabel("Canceled");
					}

					printItems.add(pItem);
				} else {
					if (!item.getStatus().equals("C")) {
						final StockSummaryRow pItem = new StockSummaryRow();
						pItem.setItemId(item.getItemId());
						pItem.setQuantity(item.getQuantity());
						pItem.setLabel(item.getQuantity());
						pItem.setTableId(item.getTableId());

						if (item.getStatus().equals("T")) {
							pItem.setLabel("Billed");
						} else if (item.getStatus().equals("F")) {
							pItem.setLabel("Unbilled");
						} else if (item.getStatus().equals("N")) {
							pItem.setLabel("N / C");
						} else if (item.getStatus().equals("C")) {
							pItem.setLabel("Canceled");
						}

						printItems.add(pItem);
					}
				}
			}

			if (type.equals("Table")) {
				final StockSummaryPrinter rXP = new StockSummaryPrinter(printItems, "Rest_Table");
				rXP.setTitle(reportTitle);
				dataRequest.getReportName();
				rXP.print();
			} else if (type.equals("Item")) {
				final StockSummaryPrinter rXP = new StockSummaryPrinter(printItems, "Rest_Item");
				rXP.setTitle(reportTitle);
				dataRequest.getReportName();
				rXP.print();
			} else if (type.equals("Status")) {
				final StockSummaryPrinter rXP = new StockSummaryPrinter(printItems, "Rest_Status");
				rXP.setTitle(reportTitle);
				dataRequest.getReportName();
				rXP.print();
			}
		} else {
			MessageDialogs.showMessage(tableView, "No data found.");
		}
	}
	
	@Override
	public void onToggle(Boolean selectionType) {
	}

	@Override
	public ComboBoxModel getComboBoxModel() {
		return new DefaultComboBoxModel<>(new String[] { "Status Summary", "Item Summary", "Table Summary" });
	}

	@Override
	public void onActivate() {
	}

	@Override
	public void onMessage(final Message notification) {
		// The cast assumes every message routed here is a ReportRequest reply.
		final ReportRequest dataReply = (ReportRequest) notification;

		// Empties the previous vector before the reply's list takes its place.
		if (rows != null) {
			rows.clear();
		}

		rows = dataReply.getDataList();
		// Kept for refreshTable and printReport.
		dataRequest = dataReply;
		tableView.getTable().setRows(rows);
	}

	@Override
	public boolean showTotalForColumn(int colNo) {
		// Column numbers follow getColumnNames. Totals appear for serial number, quantity, amount,
		// both tax columns and total amount.
		switch (colNo) {
		case 0:// S NO
			return true;
		case 6:// QUANTITY
			return true;
		case 7:// AMOUNT
			return true;
		case 8:// tax-1
			return true;
		case 9:// tax-2
			return true;
		case 10:// total amount
			return true;
		default:
			return false;
		}
	}

	@Override
	public String[] getColumnNames() {
		// The fifteen names must match getVisibleColumnCount, the class array in getcolumnClass
		// and the cases in getValueAt, so a new column means changing all four. Only the two tax
		// headings go through Translator.
		final String[] columns = new String[] { "S.No", "Table", "Date", "Item", "Item Group", "Rate", "Quantity",
				"Amount", Translator.getInstance().getText("Tax-1"), Translator.getInstance().getText("Tax-2"), "Total Amount", "Status", "V/No.", "Steward", "Remarks" };
		return columns;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int colIndex) {
		return false;
	}

	@Override
	public void setValueAt(Object value, int rowIndex, int colIndex) {
	}

	@Override
	public int getVisibleColumnCount() {
		return 15;
	}

	@Override
	public Class getcolumnClass(int colNo) {
		// Column 0 uses the serial-number renderer class as its column class. The array is indexed
		// directly, so a colNo outside 0 to 14 throws ArrayIndexOutOfBoundsException.
		final Class[] klasses = new Class[] { SerialNumberCellRenderer.class, String.class, Date.class, String.class,
				String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class,
				BigDecimal.class, String.class, Long.class, String.class, String.class };

		return klasses[colNo];
	}

	@Override
	public Object getValueAt(int rowIndex, int colIndex) {
		// A row index outside the list gives an empty cell instead of an exception.
		if (rowIndex < 0 || rowIndex >= rows.size()) {
			return "";
		}

		final OrderLine lineItem = (OrderLine) rows.elementAt(rowIndex);

		switch (colIndex) {
		case 0:
			return rowIndex + 1;
		case 1:
			// Both table ids and steward ids (column 13) are resolved with getBookingById. A zero
			// or negative id shows blank.
			if (lineItem.getTableId() > 0) {
				return messageSender.getBookingById(lineItem.getTableId()).getName();
			}

			return "";
		case 2:
			return lineItem.getDate();
		case 3:
			// Item names come from getVisitorById. A non-positive item id is shown as the raw id.
			if (lineItem.getItemId() > 0) {
				return messageSender.getVisitorById(lineItem.getItemId()).getName();
			}
			return lineItem.getItemId();
		case 4:
			if (lineItem.getItemId() > 0) {
				// The group name needs two lookups: first the item record for its group id, then
				// getTaxGroupById for the name.
				if (messageSender.getVisitorById(lineItem.getItemId()).getGroupId() > 0) {
					return messageSender.getTaxGroupById(messageSender.getVisitorById(lineItem.getItemId()).getGroupId()).getName();
				}
				return "";
			}
			return "";
		case 5:
			final BigDecimal rate = lineItem.getRate();
			return AdcNumberFormatter.getDefault().setAmount(rate);
		case 6:
			// The quantity goes through the client-settings formatter, with getTaxRate for the
			// item passed as its first argument.
			return amountFormatter.format(messageSender.getTaxRate(lineItem.getItemId()), lineItem.getQuantity());
		case 7:
			final BigDecimal amount = lineItem.getAmount();
			return AdcNumberFormatter.getDefault().setAmount(amount);
		case 8:
			final BigDecimal tax1 = lineItem.getTax1();
			return AdcNumberFormatter.getDefault().setAmount(tax1);
		case 9:
			final BigDecimal tax2 = lineItem.getTax2();
			// The Tax-2 column shows tax2 plus the additional tax, each passed through setAmount
			// before adding. For example, tax2 5.00 and additional 2.00 show 7.00.
			BigDecimal tax3 = AdcNumberFormatter.getDefault().setAmount(tax2);
			tax3 = tax3.add(AdcNumberFormatter.getDefault().setAmount(lineItem.getAdditionalTax()));

			return AdcNumberFormatter.getDefault().setAmount(tax3);
		case 10:
			// Total is amount + tax1 + tax2 + additional tax, each normalised by setAmount before
			// adding, and the sum once more. For example, 100 + 5 + 5 + 2 shows 112, which equals
			// columns 7, 8 and 9 added together.
			BigDecimal totalAmount = lineItem.getAmount();
			totalAmount = AdcNumberFormatter.getDefault().setAmount(totalAmount);
			totalAmount = totalAmount.add(AdcNumberFormatter.getDefault().setAmount(lineItem.getTax1()));
			totalAmount = totalAmount.add(AdcNumberFormatter.getDefault().setAmount(lineItem.getTax2()));
			totalAmount = totalAmount.add(AdcNumberFormatter.getDefault().setAmount(lineItem.getAdditionalTax()));
			return AdcNumberFormatter.getDefault().setAmount(totalAmount);
		case 11:
			// Status "N" is labelled "Not Charged" in the table but "N / C" in the printed
			// summaries.
			if (lineItem.getStatus().equals("T")) {
				return "Billed";
			} else if (lineItem.getStatus().equals("F")) {
				return "Unbilled";
			} else if (lineItem.getStatus().equals("N")) {
				return "Not Charged";
			} else if (lineItem.getStatus().equals("C")) {
				return "Canceled";
			}

			break;
		case 12:
			return lineItem.getVoucherNo();
		case 13:
			if (lineItem.getStewardId() > 0) {
				return messageSender.getBookingById(lineItem.getStewardId()).getName();
			}

			return "";
		case 14:
			return lineItem.getRemarks();
		default:
			return null;
		}

		// an unrecognised status shows the voucher number
		return lineItem.getVoucherNo();
	}

	@Override
	public void tableMouseClickedAction(MouseEvent evt) {
	}

	@Override
	public void setTableAttributes() {
		// Only the date column gets an explicit renderer here. The other columns rely on their
		// classes from getcolumnClass.
		final DateCellRenderer doubleR = new DateCellRenderer();
		tableView.getTable().setColumnRenderer(2, doubleR);
	}
	
	@Override
	public void getAddBtnAction() {
	}

	/**
	 * Repeats the last query by copying its parameters into a new request. It relies on
	 * onMessage having run at least once.
	 */
	@Override
	public void refreshTable() {
		// The new request copies seven fields of the stored reply but not its row list. The
		// server's answer comes back through onMessage as a fresh list.
		final ReportRequest dataRequest = new ReportRequest();
		dataRequest.setFromDate(this.dataRequest.getFromDate());
		dataRequest.setToDate(this.dataRequest.getToDate());
		dataRequest.setReportName(this.dataRequest.getReportName());
		dataRequest.setReferenceId(this.dataRequest.getReferenceId());
		dataRequest.setReportType(this.dataRequest.getReportType());
		dataRequest.setModuleName(this.dataRequest.getModuleName());
		dataRequest.setSelection(this.dataRequest.getSelection());
		messageSender.sendRequest(dataRequest);
	}

	@Override
	public String getReportTitle() {
		return reportTitle;
	}

	@Override
	public String getParentName() {
		return this.getClass().getName();
	}
	
	/**
	 * Popup commands are matched on their action command text, ignoring case. A null or unmatched
	 * command does nothing.
	 */
	private final ActionListener actionListener = (final ActionEvent evt) -> {
		if (evt.getActionCommand() != null) {
			if (evt.getActionCommand().equalsIgnoreCase("Print Slip")) {
				
				if (this.tableView.getTable().getSelectedRow() < 0) {
					MessageDialogs.showMessage(this.tableView, "Please Select a row first");
					return;
				}

				// Takes the lead selected row from the table's own row list and sends its line id
				// as the record id of a PrintKOT print request. Any other selected rows are
				// ignored.
				final long categoryId = ((OrderLine) this.tableView.getTable().getRows().elementAt(this.tableView.getTable().getSelectedRow())).getId();
				final RestaurantRequest restRequest = new RestaurantRequest();
				restRequest.setCommand("PrintKOT");
				restRequest.setPrintRequest(true);
				restRequest.setRecordId(categoryId);
				restRequest.setModuleName("REST");
				this.messageSender.sendRequest(restRequest);
			} else if (evt.getActionCommand().equalsIgnoreCase("Generate Bill")) {

				if (this.tableView.getTable().getSelectedRow() >= 0) {
					// Only the first selected line is checked. For an "F" line, its table id and
					// today's date as an SQL date go to DISC_TABLE_CHECK_OUT. Status "C" or an
					// unknown code does nothing.
					final OrderLine item = (OrderLine) this.tableView.getTable().getSelectedRows().elementAt(0);

					if (item.getStatus().equals("F")) {
						final RestaurantRequest restRequest = new RestaurantRequest();
						restRequest.setRecordId(item.getTableId());
						restRequest.setDate(ClientUtils.asSqlDate(new Date()));
						restRequest.setCommand("DISC_TABLE_CHECK_OUT");
						restRequest.setModuleName("REST");
						this.messageSender.sendRequest(restRequest);
					} else if (item.getStatus().equals("T")) {
						MessageDialogs.showMessage(this.tableView, "Bill Already generated");
					} else if (item.getStatus().equals("N")) {
						MessageDialogs.showWarning(this.tableView, "Non Chargeable Service, Bill can't be generated");
					}
				} else {
					MessageDialogs.showMessage(this.messageSender.getParentFrame(), "Please Select a row first");
				}
			} else if (evt.getActionCommand().equalsIgnoreCase("Generate Discounted Bill")) {

				if (this.tableView.getTable().getSelectedRow() >= 0) {
					final OrderLine item = (OrderLine) this.tableView.getTable().getSelectedRows().elementAt(0);

					// Sends the same command, table id and date as the Generate Bill branch.
					if (item.getStatus().equals("F")) {
						final RestaurantRequest restRequest = new RestaurantRequest();
						restRequest.setRecordId(item.getTableId());
						restRequest.setDate(ClientUtils.asSqlDate(new Date()));
						restRequest.setCommand("DISC_TABLE_CHECK_OUT");
						restRequest.setModuleName("REST");
						this.messageSender.sendRequest(restRequest);
					} else if (item.getStatus().equals("T")) {
						MessageDialogs.showMessage(this.tableView, "Bill Already generated");
					} else if (item.getStatus().equals("N")) {
						MessageDialogs.showWarning(this.tableView, "Non Chargeable Service, Bill can't be generated");
					}
				} else {
					MessageDialogs.showMessage(this.tableView, "Please Select a row first");
				}
			} else if (evt.getActionCommand().equalsIgnoreCase("Cancel Entry")) {
				sendCancelRequest();
			} else if (evt.getActionCommand().equalsIgnoreCase("Clear Charges")) {
				sendClearRequest();
			} else if (evt.getActionCommand().equalsIgnoreCase("Unclear Charges")) {
				sendUnclearRequest();
			}
		}
	};
	/**
	 * Assigned in the constructor from the popup menu lookup, and null when the menu has no item
	 * with that name.
	 */
	private JMenuItem clearChargesItem, unclearChargesItem;
}
