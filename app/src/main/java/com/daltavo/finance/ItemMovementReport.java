/*
 * Table model for an item movement report. It receives ResponseMessage rows of ItemRecord and
 * fills in names, group, MRP, variant detail and a computed closing stock from ClientDataCache and
 * BillCalculator. It can drop all-zero rows before handing the list to the view's table panel. The
 * last response is kept and reused for the title, the checkbox toggle, refreshes and both popup
 * actions, so these paths expect a response to have arrived. An ITEM_MOVEMENT_ITS response reveals
 * two barcode columns and is never resubmitted on refresh.
 */
package com.daltavo.finance;
import com.as.client.asui.common.ModuleHandler;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.Translator;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.AccountEntry;
import com.as.common.messages.ItemRecord;
import com.as.common.Message;
import com.as.common.messages.ItemTrackRequest;
import com.as.common.messages.ResponseMessage;
import com.as.common.messages.Item;
import com.as.common.utils.StringUtils;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class ItemMovementReport
		implements
		com.as.interfaces.UiFiles.ReportTableModel {
	/**
	 * Last response given to loadRows. It is null until one arrives, and most methods read it.
	 */
	private ResponseMessage request;
	private final ValueFormatter formatter;
	private final ModuleHandler dataSource;
	private final AsuiReportPanelTopComponent view;
	private final String title;
	/**
	 * Records now shown. The Vector is created once and cleared on each load, so the same instance
	 * goes to the table panel every time.
	 */
	private Vector rows;
	private boolean removeZeroQty = false;

	/**
	 * Registers this model as the table panel's handler and shows the checkbox that drives the
	 * zero-quantity filter. It then registers the popup menu with the toolbar registry under id
	 * 450.
	 */
	public ItemMovementReport(ModuleHandler appContext, AsuiReportPanelTopComponent view) {
		dataSource = appContext;
		this.view = view;

		formatter = ClientDataCache.getInstance().getMenuState();
		title = "Item Movement Report";
		view.getTablePanel().setHandler(this);
		view.getCheckBox().setVisible(true);
		view.getCheckBox().setText("Remove Zero Qty");
		ToolbarRegistry t = ToolbarRegistry.getInstance();
		// actionListener is already set here, because field initializers run before the
		// constructor body even though the field is declared below.
		t.register(450, view.getTablePanel().getPopupMenu(), actionListener);
	}

	private final ActionListener actionListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			if (e.getActionCommand() == null) {
				return;
			}
			if (e.getActionCommand().trim().equalsIgnoreCase("Item Track")) {
				if (view.getTablePanel().getTable().getSelectedRowCount() > 0) {
					Vector it = view.getTablePanel().getSelectedRows();
					if (it != null && it.size() > 0) {
						// Only the first selected row is tracked; further selections are ignored.
						ItemRecord rec = (ItemRecord) it.firstElement();
						Item item = ClientDataCache.getInstance()
								.getItemsById().get(rec.getItemId());
						if (item != null) {
							ItemTrackRequest req = new ItemTrackRequest();

							// Item id, name, unit and variant code are set only when the category
							// id is not 21. Code, dates, type and style are set in both cases.
							if (item.getCategoryId() != 21L) {
								req.setItemId(item.getId());
								req.setItemName(item.getName());
								req.setUnit(item.getUnit());
								req.setVariantCode(BillCalculator.getInstance().getVariantCode(
										item.getId(), rec.getTypeId(),
										rec.getStyleId()));
							}
							req.setCode(item.getCode());

							// The date range comes from the last loaded response.
							req.setFromDate(request.getFromDate());
							req.setToDate(request.getToDate());
							req.setTypeId(rec.getTypeId());
							req.setStyleId(rec.getStyleId());
							dataSource.submitRequest(req);
						}
					}
				} else {
					MessageDialogs.showMessage(view,
							"Please select atleast One row");
				}
			} else if (e.getActionCommand().trim()
					.equalsIgnoreCase("ITS Movement")) {
				if (view.getTablePanel().getTable().getSelectedRowCount() > 0) {
					Vector transit = view.getTablePanel().getSelectedRows();
					Vector ids = new Vector();
					// Item ids are collected without duplicates, in first-seen order. Rows for
					// items 5, 5 (another type) and 8 give ids [5, 8].
					for (Iterator iterator = transit.iterator(); iterator
							.hasNext();) {
						ItemRecord row = (ItemRecord) iterator.next();
						if (!ids.contains(row.getItemId())) {
							ids.add(row.getItemId());
						}
					}
					if (ids.size() > 0) {
						// Without a loaded response there is no date range, so nothing is
						// submitted.
						if (request != null) {
							ResponseMessage resp = new ResponseMessage();
							resp.setFromDate(request.getFromDate());
							resp.setToDate(request.getToDate());
							resp.setFunction("ITEM_MOVEMENT_ITS");
							resp.setItemIds(ids);
							dataSource.submitRequest(resp);
						}
					}
				} else {
					MessageDialogs.showMessage(view,
							"Please select atleast One row");
				}
			}
		}
	};
	public void onRowSelected(int index) {

	}

	/**
	 * Reloads from the stored response without querying again. The same ItemRecords are decorated
	 * and filtered once more.
	 */
	public void onToggle(Boolean isRemoveZeroQty) {
		removeZeroQty = isRemoveZeroQty;
		loadRows(request);
	}

	public void onReset() {

	}

	public ComboBoxModel getFilterModel() {
		return null;
	}

	public void onMessage(Message response) {
		if (response instanceof ResponseMessage) {
			loadRows((ResponseMessage) response);
		}
	}

	/**
	 * Stores the response first, because the ITS check inside the loop reads the field. It then
	 * rebuilds the shared row list.
	 */
	private void loadRows(ResponseMessage response) {
		request = response;
		if (rows != null) {
			rows.clear();
		} else {
			rows = new Vector();
		}
		Vector rows1 = response.getRows();
		for (ItemRecord rec : (Vector<ItemRecord>) rows1) {
			Item item = ClientDataCache.getInstance()
					.getItemsById().get(rec.getItemId());
			// Records whose item is missing from the cache are dropped whatever the filter
			// setting.
			if (item != null) {
				rec.setItemName(item.getName());
				rec.setGroupName(ClientDataCache.getInstance().getGroupsById().get(item.getGroupId()).getName());
				rec.setDescription(item.getDescription());
				// ITS responses take the MRP of the record's type and style variant; other
				// functions take the item's own MRP.
				if (request.getFunction()
						.equals("ITEM_MOVEMENT_ITS")) {
					rec.setMrp(BillCalculator.getInstance().getVariantMrp(rec.getItemId(), rec.getTypeId(),
							rec.getStyleId()));
				} else {
					rec.setMrp(item.getMrp());
				}
				// In the closing-stock sum below, a missing movement counts as zero. Opening 10 +
				// purchase 5 + sale return 1 + stock in 2 − sale 4 − purchase return 1 −
				// production issue 3 gives 10.
				rec.setVariantDetail(BillCalculator.getInstance().getVariantDetail(rec.getItemId(),
						rec.getTypeId(), rec.getStyleId()));
				// closing = opening + inward quantities - outward quantities
				rec.setClosingStock(
						rec.getOpeningQty().add(ValueFormatter.orZero(rec.getPurchaseQty()))
								.add(ValueFormatter.orZero(rec.getSaleReturnQty()))
								.add(ValueFormatter.orZero(rec.getProductionReceivedQty()))
								.add(ValueFormatter.orZero(rec.getStockInQty()))
								.subtract(ValueFormatter.orZero(rec.getSaleQty()))
								.subtract(ValueFormatter.orZero(rec.getPurchaseReturnQty()))
								.subtract(ValueFormatter.orZero(rec.getStockOutQty()))
								.subtract(ValueFormatter.orZero(rec.getProductionIssueQty())));
				// Closing stock, MRP and order figures are not tested, so a row carrying only a
				// P.O. balance is removed. Values are compared as doubles, so 0.00 counts as zero.
				if (removeZeroQty) {
					// A row is kept when any of these quantities is non-zero.
					boolean qty = (ValueFormatter.orZero(rec.getOpeningQty())
							.doubleValue() != 0
							|| ValueFormatter.orZero(rec.getPurchaseQty())
									.doubleValue() != 0
							|| ValueFormatter.orZero(rec.getSaleReturnQty())
									.doubleValue() != 0
							|| ValueFormatter.orZero(rec.getProductionReceivedQty())
									.doubleValue() != 0
							|| ValueFormatter.orZero(rec.getSaleQty())
									.doubleValue() != 0
					|| ValueFormatter.orZero(rec.getPurchaseReturnQty())
							.doubleValue() != 0
					
							|| ValueFormatter.orZero(rec.getStockInQty())
									.doubleValue() != 0
							|| ValueFormatter.orZero(rec.getStockOutQty())
									.doubleValue() != 0
							|| ValueFormatter.orZero(rec.getProductionIssueQty())
									.doubleValue() != 0);
					if (qty) {
						rows.add(rec);
					}
				} else {
					rows.add(rec);
				}

			}

		}
		// The title shows the date range of the response just loaded.
		view.setTitle(
				title + " From Date " + response.getFromDate()
						+ " To Date "
						+ response.getToDate());
		view.getTablePanel().setRows(rows);
	}

	/**
	 * Totals are shown for the serial column and the quantity columns 6–15 and 17–20. Group, item,
	 * description, type and style (1–5), M.R.P. (16) and the barcode columns get none.
	 */
	public boolean showTotalForColumn(int col) {
		if (col == 0 || col == 6 || col == 7 || col == 8
				|| col == 9 || col == 10 || col == 11
				|| col == 12 || col == 13 || col == 14
				|| col == 15 || col == 17 || col == 18 || col == 19
				|| col == 20) {
			return true;
		}
		return false;
	}

	/**
	 * Returns 23 names whose positions match getValueAt and getcolumnClass. Only Type and Style go
	 * through the Translator.
	 */
	public String[] getColumnNames() {
		return new String[] {
				"S.No",
				"Group",
				"Item",
				"Item Desc.",
				Translator.getInstance().getLabel("Type"),
				Translator.getInstance().getLabel("Style"),
				"Op.Qty",
				"Pur.Qty",
				"Pur.Ret Qty",
				"Sale Qty",
				"Sale Ret Qty",
				"Prod. Recv.",
				"Stock In",
				"Prod.Issue",
				"Stock Out",
				"C/ Stock",
				"M.R.P.",
				"P.O. Bal",
				"S.O. Bal",
				"P.O. Qty",
				"S.O. Qty",
				"Barcode", "Barcode Track" };
	}

	public boolean isCellEditable(int row, int col) {
		return false;
	}

	public void setValueAt(Object val, int row, int col) {

	}

	/**
	 * 21 shows columns 0–20, S.No through S.O. Qty. An ITS load adds Barcode and Barcode Track at
	 * 21 and 22. This reads the stored response, so one must be loaded.
	 */
	public int getVisibleColumnCount() {
		if (request.getFunction()
				.equals("ITEM_MOVEMENT_ITS")) {
			return 21 + 2;
		}
		return 21;
	}

	/**
	 * One entry per column, 23 in all. Column 0 maps to the serial-number renderer class rather
	 * than a value type, and an index above 22 throws.
	 */
	public Class getcolumnClass(int col) {
		Class conts[] = new Class[] {
				SerialNumberCellRenderer.class, String.class,
				String.class, String.class, String.class,
				String.class,
				BigDecimal.class,
				BigDecimal.class,
				BigDecimal.class,

				BigDecimal.class,
				BigDecimal.class,
				BigDecimal.class,
				BigDecimal.class,

				BigDecimal.class,
				BigDecimal.class,
				BigDecimal.class,
				BigDecimal.class,

				BigDecimal.class,
				BigDecimal.class,
				BigDecimal.class,
				BigDecimal.class,

				String.class, Long.class };
		return conts[col];
	}

	public Object getValueAt(int row, int col) {
		ItemRecord rec = (ItemRecord) rows
				.elementAt(row);
		// The barcode entry is looked up for every cell, but only columns 21 and 22 read it.
		AccountEntry entry = BillCalculator.getInstance().getBarcodeEntry(
				rec.getItemId(),
				rec.getTypeId(), rec.getStyleId());
		switch (col) {
			case 0:
				return row + 1;
			case 1:
				return rec.getGroupName();
			case 2:
				return rec.getItemName();
			case 3:
				return rec.getDescription();
			case 4:
				// A type id above zero is resolved to its name through the cache. Zero or a
				// negative id shows "General"; the style column follows the same rule.
				if (rec.getTypeId() > 0) {
					return ClientDataCache.getInstance()
							.getLinesById().get(rec
									.getTypeId())
							.getName();
				}
				return "General";
			case 5:
				if (rec.getStyleId() > 0) {
					return ClientDataCache.getInstance()
							.getStylesById().get(rec.getStyleId())
							.getName();
				}
				return "General";
			case 6:
				return formatter.formatQuantity(rec.getItemId(),
						rec.getOpeningQty());

			case 7:
				return formatter.formatQuantity(rec.getItemId(),
						rec.getPurchaseQty());
			case 8:
				return formatter.formatQuantity(rec.getItemId(),
						rec.getPurchaseReturnQty());
			case 9:
				return formatter.formatQuantity(rec.getItemId(),
						rec.getSaleQty());
			case 10:
				return formatter.formatQuantity(rec.getItemId(),
						rec.getSaleReturnQty());
			case 11:
				return formatter.formatQuantity(rec.getItemId(),
						rec.getProductionReceivedQty());
			case 12:
				return formatter.formatQuantity(rec.getItemId(),
						rec.getStockInQty());
			case 13:
				return formatter.formatQuantity(rec.getItemId(),
						rec.getProductionIssueQty());
			case 14:
				return formatter.formatQuantity(rec.getItemId(),
						rec.getStockOutQty());
			case 15:
				return formatter.formatQuantity(rec.getItemId(),
						rec.getClosingStock());
			case 16:
				// M.R.P. is formatted as an amount with the default number formatter, not as an
				// item quantity.
				return AdcNumberFormatter.getDefault().setAmount(rec.getMrp());
			case 17:
				return formatter.formatQuantity(rec.getItemId(),
						rec.getPoBalance());
			case 18:
				return formatter.formatQuantity(rec.getItemId(),
						rec.getSoBalance());
			case 19:
				// P.O. and S.O. quantities come from the record's extra map under "POQty" and
				// "SOQty". They are converted by StringUtils.toNumber and formatted with
				// formatValue.
				return formatter.formatValue(rec.getItemId(),
						StringUtils
								.toNumber(rec
										.getExtra(true)
										.get("POQty")));
			case 20:
				return formatter.formatValue(rec.getItemId(),
						StringUtils
								.toNumber(rec
										.getExtra(true)
										.get("SOQty")));
			case 21:
				return entry.getBarcode();
			case 22:
				return entry.getBarcodeTrack();
		}
		// Columns outside 0–22 yield null.
		return null;
	}

	public void tableMouseClickedAction(MouseEvent e) {
	}

	public void setTableAttributes() {
		// Only the serial-number column is sized; the others keep the panel's widths.
		view.getTablePanel().setColumnWidth(0, 45, 45);
	}

	public void refreshTable() {
		// Refresh resubmits the stored request, so the reply comes back through onMessage. ITS
		// loads are left as they are.
		if (!request.getFunction()
				.equals("ITEM_MOVEMENT_ITS")) {
			dataSource.submitRequest(request);
		}
	}

	public String getReportTitle() {
		return title;
	}

	/**
	 * The fully qualified class name of this model identifies the report's parent.
	 */
	public String getParentName() {
		return this.getClass().getName();
	}

	public void getAddBtnAction() {
	}

}
