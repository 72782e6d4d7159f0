/*
 * Shows the item master list as a 29-column report table and keeps it current as item data
 * changes. onMessage stores a DealerDataRequest, and loadRows copies its items into one reused
 * Vector handed to the table panel. The item list, update and delete listeners, all registered
 * under "Item List", reload from that same stored message. getValueAt derives each cell from an
 * Item, looking up group, barcode config and HSN code names and computing rate and MRP amount.
 * getCellColor and getToolTipForColor colour and explain columns 3 and 7. The popup menu is
 * handled by ItemMenuActionListener.
 */
package com.as.headoffice;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ClientDeleteUpdate;
import com.as.common.messages.ColorLegendEntry;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.DealerDataRequest;
import com.as.common.messages.Item;
import com.as.interfaces.CellColorProvider;
import com.as.interfaces.ItemDeleteListener;
import com.as.interfaces.ItemListListener;
import com.as.interfaces.ItemUpdateListener;
import com.as.interfaces.UiFiles.MarkerViewer;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AddressLinkRenderer;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.MarkerRenderer;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class ItemReservoirReport implements ReportTableModel, ItemListListener, ItemDeleteListener, ItemUpdateListener,
		CellColorProvider {

	private MainApp owner;
	/**
	 * Package-private so that ItemMenuActionListener can read the table selection.
	 */
	AsuiReportPanelTopComponent view;

	private String title;

	private Vector rows;
	private ValueFormatter amountFormatter;
	private DealerDataRequest reportData;

	/**
	 * Created with a reference to this report so the listener can reach view.
	 */
	private ActionListener menuListener = new ItemMenuActionListener(this);

	public ItemReservoirReport(MainApp mainWindow, AsuiReportPanelTopComponent tableHost) {
		owner = mainWindow;
		view = tableHost;

		amountFormatter = ClientDataCache.getInstance().getMenuState();
		view.getTablePanel().setModel((ReportTableModel) this);
		view.getTablePanel().setCellColorProvider((CellColorProvider) this);
		// These registrations route item changes to itemUpdateList, clientdeleteupdatereceived and
		// listUpdated. Each of them reloads the rows from reportData.
		MainApp.getClient().registerItemUpdateListener("Item List", (ItemUpdateListener) this);
		MainApp.getClient().registerItemDeleteListener("Item List", (ItemDeleteListener) this);
		MainApp.getClient().registerItemListListener("Item List", (ItemListListener) this);

		title = "Item Reservior Report";

		// The button panel is hidden because this report offers no combo actions; getComboBoxModel
		// returns null.
		view.getButtonPanel().setVisible(false);
		// Registers the table's popup menu with menuListener in ToolbarRegistry under key 555.
		ToolbarRegistry.getInstance()
				.register(555, view.getTablePanel().getPopupMenu(), menuListener);
	}

	/**
	 * Keeps one Vector and clears it on reload, so the table panel holds the same row list each
	 * time. Does nothing until onMessage has stored a DealerDataRequest in reportData.
	 */
	private void loadRows() {
		if (reportData == null)
			return;
		if (rows == null) {
			rows = new Vector();
		} else {
			rows.clear();
		}
		// Rows are Item objects, which getValueAt and getCellColor cast back to Item.
		rows.addAll(reportData.getItems());
		view.getTablePanel().setRows(rows);

	}

	public final void onIndexChanged(int buttonIndex) {
	}

	public final void onToggle(Boolean booleanValue) {
	}

	public final void onActivate() {
	}

	public final ComboBoxModel getComboBoxModel() {
		return null;
	}

	/**
	 * Only DealerDataRequest messages are kept. Any other message leaves the current rows
	 * unchanged.
	 */
	public final void onMessage(Message message) {
		if (message instanceof DealerDataRequest) {
			reportData = (DealerDataRequest) message;
			loadRows();
		}
	}

	/**
	 * Totals are shown for the serial column, the quantity columns 6, 7, 8 and 17, and the amount
	 * columns 12, 19 and 20.
	 */
	public final boolean showTotalForColumn(int columnIdx) {
		switch (columnIdx) {
		case 0:
		case 6:
		case 7:
		case 8:
		case 12:
		case 17:
		case 19:
		case 20:
			return true;
		}
		return false;
	}

	public final String[] getColumnNames() {
		final String[] columnNames = new String[] { "S.No", "*", "Group",
				"Item Name", "Description", "Unit", "C/Qty[F/Y]", "O/Qty[F/Y]",
				"O/Qty[Rem]", "Rate", "MRP", "Input Type", "O/Amount", "ROL",
				"C/Date", "Manf/Trad", "Comment", "MOQ", "Max Level", "MRP Amt.",
				"C Amt.","Barcode","Grade(s)","Pur Rate","Barcode Config","Pack Size","Block",
				"Service","HSN Code"};
		return columnNames;
	}

	public final boolean isCellEditable(int rowIndex, int colIndex) {
		return false;
	}

	/**
	 * Must equal both the number of names in getColumnNames and the number of classes in
	 * getcolumnClass. All three are 29 and must stay in step.
	 */
	public final int getVisibleColumnCount() {
		return 29;
	}

	/**
	 * Index order follows getColumnNames. Column 0 is the serial number, shown through
	 * SerialNumberCellRenderer.
	 */
	public final Class getcolumnClass(int column) {
		Class types[] = new Class[] { SerialNumberCellRenderer.class, String.class,
				String.class, String.class, String.class, String.class,
				BigDecimal.class, BigDecimal.class, BigDecimal.class,
				BigDecimal.class, BigDecimal.class, String.class,
				BigDecimal.class, BigDecimal.class, Date.class, String.class,
				String.class, BigDecimal.class, BigDecimal.class,
				BigDecimal.class, BigDecimal.class,String.class,String.class,
				BigDecimal.class,Long.class,BigDecimal.class,Boolean.class ,Boolean.class,String.class};

		return types[column];
	}

	public final Object getValueAt(int rowIndex, int colIndex) {
		// A row index out of range yields an empty string instead of throwing.
		if (rowIndex < 0 || rowIndex >= rows.size())
			return "";
		Item itemRecord = (Item) rows.elementAt(rowIndex);

		switch (colIndex) {
		case 0:
			return rowIndex + 1;
		case 1:
			return itemRecord.getMarker();
		case 2: {

			String group = "";
			// A group id of 0 or less means the item has no group, which shows as an empty string.
			if (itemRecord.getGroupId() > 0) {
				ItemGroup groupData = owner.getGroupMap().get(
						itemRecord.getGroupId());
				group = groupData.getName();
			}
			return group;
		}
		case 3:
			return itemRecord.getName();
		case 4:
			return itemRecord.getDescription();
		case 5:
			return itemRecord.getUnit();
		case 6:
			return itemRecord.getClosingQty();
		case 7: {
			BigDecimal qty = itemRecord.getOpeningQty();
			return AdcNumberFormatter.getDefault().setAmount(qty);
		}
		case 8: {

			BigDecimal finalOQty = itemRecord.getRemainingOpeningQty();
			return AdcNumberFormatter.getDefault().setAmount(finalOQty);

		}
		case 9: {
			BigDecimal rate = null;
			// The division is skipped, leaving rate null, when ValueFormatter.compare reports the
			// opening quantity equal to null. Otherwise rate is opening amount over opening
			// quantity, to 6 places rounding half up. For example, 1000 / 3 gives 333.333333.
			if (ValueFormatter.compare(itemRecord.getOpeningQty(), null) != 0) {
				BigDecimal amt = itemRecord.getOpeningAmount();
				rate = AdcNumberFormatter.getDefault().setAmount(amt).divide(
						itemRecord.getOpeningQty(), 6, RoundingMode.HALF_UP);
			} else
				rate = null;
			return AdcNumberFormatter.getDefault().setAmount(rate);
		}
		case 10:
			return itemRecord.getMrp();
		case 11:
			return itemRecord.getInputType();
		case 12:
			return itemRecord.getOpeningAmount();
		case 13: {
			BigDecimal rolLevel = itemRecord.getReorderLevel();
			return AdcNumberFormatter.getDefault().setAmount(rolLevel);
		}
		case 14:
			return itemRecord.getClosingDate();
		case 15:
			// A null manufacturing type counts as Manufacturing. Among non-null values, only a
			// trimmed "M" is Manufacturing; anything else is Trading.
			if (itemRecord.getManufacturingType() == null) {
				return "Manufacturing";
			} else {
				if (itemRecord.getManufacturingType().trim().equals("M"))
					return "Manufacturing";
				else
					return "Trading";
			}
		case 16:
			if (itemRecord.getComment() != null)
				return itemRecord.getComment();
			else
				return "";
		case 17:
			// MOQ and Max Level are formatted with the flag MainApp holds for the item's id.
			return amountFormatter.formatQuantity(MainApp.getItemFlag(itemRecord.getId()),
					itemRecord.getMinOrderQty());
		case 18:
			return amountFormatter.formatQuantity(MainApp.getItemFlag(itemRecord.getId()),
					itemRecord.getMaxLevel());
		case 19: {

			// MRP amount is MRP times closing quantity, so MRP 25 with a closing quantity of 4
			// gives 100. It is formatted with the unit code for id 0L rather than the item's flag.
			BigDecimal mrpAmt = itemRecord.getMrp()
					.multiply(itemRecord.getClosingQty());

			return amountFormatter.formatQuantity(MainApp.getClient().getUnitCode(0L),
					mrpAmt);
		}
		case 20: {
			// The C Amt. column shows the item's closing amount.
			BigDecimal purRate = itemRecord.getClosingAmount();
			return AdcNumberFormatter.getDefault().setAmount(purRate);
		}
		case 21:
			return itemRecord.getBarcode();
		case 22:
			if(itemRecord.getGrades()!=null)
				return itemRecord.getGrades();
			else
				return "";
		case 23:
			return itemRecord.getPurchaseRate();
		case 24:
			// A barcode config id of 0 or less shows empty. Otherwise the cell shows the name of
			// the client's matching barcode config.
			if(itemRecord.getBarcodeConfigId()>0) {
				MainApp.getClient();
				return MainApp.getClient().findBarcodeConfig(itemRecord.getBarcodeConfigId()).getName();
			}
			else
			return "";
		case 25:
			return itemRecord.getPackSize();
		case 26:			
			// The Block column shows the item's blocked flag as a Boolean.
			return itemRecord.isBlocked();
		case 27:
			// type code 21 marks a service item
			return (ValueFormatter.matchesCode(itemRecord.getTypeCode(), 21L))?true:false;
		case 28:
			// An HSN code id of 0 or less shows empty. Otherwise the cell shows the code found in
			// AppCache2.
			if(itemRecord.getHsnCodeId()>0) {
			return AppCache2.getInstance().findHsnCodeById(itemRecord.getHsnCodeId()).getCode();
			}
			else
			return "";
		default:
			return "";
		}
	}

	public final void tableMouseClickedAction(MouseEvent mouseEvent) {
		// A selected view column of 0, or -1 when nothing is selected, is ignored. Otherwise the
		// view column is converted to a model index, so reordered columns still map correctly.
		// Only the marker column (model index 1) with a selection opens MarkerViewer, for the
		// first selected item.
		int index = view.getTablePanel().getTable().getSelectedColumn();
		if (index > 0) {
			index = view.getTablePanel().getTable().convertColumnIndexToModel(
					view.getTablePanel().getTable().getSelectedColumn());
			if (index == 1 && !view.getTablePanel().getSelectedRows().isEmpty()) {
				MarkerViewer.show(((Item) view.getTablePanel().getSelectedRows().elementAt(0))
						.getMarker());
			}
		}
	}

	public final void setTableAttributes() {
		view.getTablePanel().setColumnWidth(0, 45, 45);
		view.getTablePanel().setColumnRenderer(1, new MarkerRenderer());
		// Columns 3 and 7 get AddressLinkRenderer bound to this report. They are also the two
		// columns that getCellColor colours.
		view.getTablePanel().setColumnRenderer(3, new AddressLinkRenderer(this));
		view.getTablePanel().setColumnRenderer(7, new AddressLinkRenderer(this));
		view.getTablePanel()
				.setColumnRenderer(12, new AmountCellRenderer());
		view.getTablePanel().setColumnRenderer(14, new DateCellRenderer());
		view.getTablePanel()
				.setColumnRenderer(19, new AmountCellRenderer());
		view.getTablePanel()
				.setColumnRenderer(20, new AmountCellRenderer());
		view.getTablePanel()
		.setColumnRenderer(23, new AmountCellRenderer());
	}

	public final void refreshTable() {
		// Reloads from the stored message first, then asks the panel to redraw.
		loadRows();
		view.getTablePanel().refresh();
	}

	public final String getReportTitle() {
		return title;
	}

	public final void setValueAt(Object obj, int i, int j) {
	}

	public final String getParentName() {
		return getClass().getName();
	}

	public final void listUpdated() {
		// Reloads rows but, unlike the update and delete callbacks, does not call the panel's
		// refresh.
		loadRows();
	}

	public final void listCleared() {
	}

	public final void getAddBtnAction() {
	}

	public final void itemUpdateList(Item item) {
		refreshTable();
	}

	public final void clientdeleteupdatereceived(ClientDeleteUpdate deleteUpdate) {
		refreshTable();

	}

	public final Color getCellColor(int row, int column) {
		Color color = Color.white;
		// The row index is taken against the panel's displayed rows, not the rows Vector, so the
		// colour follows the row as it is shown.
		Item itemRecord = (Item) view.getTablePanel().getDisplayedRows()
				.elementAt(row);
		// Column 3 takes the fixed-item colour when the item's head office fixed id is above 0.
		// Column 7 takes the service colour for type code 21. Every other cell stays white.
		if (column == 3) {
			if (itemRecord != null && itemRecord.getHoFixedId() > 0) {
				ClientUtils.getInstance();
				ColorPalette.getInstance();
				color = ColorPalette
						.getFixedItemColor();
			}
		}

		else if (column == 7) {
			if (ValueFormatter.matchesCode(itemRecord.getTypeCode(), 21L)) {
				ClientUtils.getInstance();
				ColorPalette.getInstance();
				color = ColorPalette
						.getServiceItemColor();
			}
		}

		return color;
	}

	/**
	 * Legend entries name the same columns (3 and 7) and colours that getCellColor uses. Each
	 * colour is converted to text by ClientUtils.toColorString.
	 */
	public final Vector getToolTipForColor() {
		Vector v = new Vector();

		ClientUtils.getInstance();
		ClientUtils.getInstance();
		ColorPalette.getInstance();
		v.add(new ColorLegendEntry(
				3,
				ClientUtils
						.toColorString(ColorPalette.getFixedItemColor()),
				"Item Fixed by HO"));
		ClientUtils.getInstance();
		ClientUtils.getInstance();
		ColorPalette.getInstance();
		v.add(new ColorLegendEntry(
				7,
				ClientUtils
						.toColorString(ColorPalette.getServiceItemColor()),
				"Service Nature of Item Stocks not maintained."));
		return v;
	}

}
