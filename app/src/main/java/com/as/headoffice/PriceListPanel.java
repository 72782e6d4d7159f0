/*
 * Shows the price list as a table of Item rows and compares each row's rate in column 5, the only
 * editable column, with the item master rate. The constructor registers this class as the table's
 * data source and cell colour provider and binds the popup menu to PriceListMenuListener. A
 * DealerDataRequest loads the rows, and cell edits change the row items in place. onIndexChanged
 * runs the action picked from the combo box: import, submit changed rates, or send the branch
 * list. A RateUpdateRequest reply copies the returned rates into the loaded list and reloads the
 * table.
 */
package com.as.headoffice;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ImportFromExcelDialog;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.messages.ColorLegendEntry;
import com.as.common.messages.DealerDataRequest;
import com.as.common.messages.Item;
import com.as.common.messages.RateUpdateRequest;
import com.as.interfaces.CellColorProvider;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AddressLinkRenderer;
import com.as.interfaces.cellRenderer.AmountCellEditor;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JTable;

/**
 * Price list report model; also handles the rate submit actions and the part
 * menu of the table.
 */
public final class PriceListPanel implements ReportTableModel, CellColorProvider {

	/**
	 * Package-private, like tablePanel, so PriceListMenuListener can reach it.
	 */
	MainApp reportService;

	AsuiReportPanelTopComponent tablePanel;

	private ValueFormatter formatter;

	private String reportTitle;

	/**
	 * Vector of Item holding the same objects as priceList's items, so rate edits made through
	 * setValueAt also change priceList.
	 */
	@SuppressWarnings("rawtypes")
	private Vector rows;

	/**
	 * Last loaded DealerDataRequest. refreshTable resends it, and a RateUpdateRequest reply
	 * reloads from it, so it must be set before such a reply arrives.
	 */
	private DealerDataRequest priceList;

	/** Handles the block, unblock and rename part menu items. */
	private ActionListener menuListener = new PriceListMenuListener(this);

	@SuppressWarnings("unchecked")
	public PriceListPanel(MainApp reportService, AsuiReportPanelTopComponent tablePanel) {
		this.reportService = reportService;
		this.tablePanel = tablePanel;
		formatter = ClientDataCache.getInstance().getMenuState();
		this.tablePanel.getTable().setDataSource((ReportTableModel) this);
		this.tablePanel.getTable().setCellColorProvider((CellColorProvider) this);
		// The panel's action button is labelled "Submit".
		tablePanel.getActionButton().setText("Submit");
		// bind key code 223 on the table to the part menu listener
		ToolbarRegistry.getInstance().register(223, this.tablePanel.getTable().getPopupMenu(), menuListener);
	}

	/**
	 * Clears and refills rows from the request, sets the fixed title and hands the rows to the
	 * table.
	 */
	private void loadPriceList(DealerDataRequest dealerDataRequest) {
		priceList = dealerDataRequest;
		if (rows == null)
			rows = new Vector<Item>();
		else
			rows.clear();
		reportTitle = "Price List";
		tablePanel.setReportTitle(reportTitle);
		rows.addAll(priceList.getItems());
		tablePanel.getTable().setRows(rows);
	}

	/** Runs the action chosen from the action model. */
	public void onIndexChanged(int menuItemIndex) {
		// Indexes follow the order of the getComboBoxModel entries: 0 import, 1 update rate list,
		// 2 apply to branches, 3 associate branch items.
		if (menuItemIndex == 0) {
			ImportFromExcelDialog proxyWin = MainApp.getClient().getDialogFactory().getImportExcelPanel(true);
			proxyWin.setActionType("HO_PRICE");
			Point location = ClientUtils.getCenteredLocation(proxyWin.getSize());
			proxyWin.setLocation(location);
			proxyWin.setVisible(true);
		} else if (menuItemIndex == 1) {
			submitRates("UPDATE_RATE_LIST");
		} else if (menuItemIndex == 2) {
			submitRates("UPDATE_RATES_FOR_BRANCHES");
		} else if (menuItemIndex == 3) {
			// This action sends no rows, only the dealer id list.
			String procType = "UPDATE_UIS_ID_ITEMS";
			int buttonIndex = MessageDialogs.showConfirm(tablePanel, "Do you want to submit changes?", "Confirm");
			// Only button index 0 of the confirm dialog goes ahead.
			if (buttonIndex == 0) {
				if (procType.trim().equals("UPDATE_UIS_ID_ITEMS")) {
					RateUpdateRequest updRateRequest = new RateUpdateRequest();
					// The list is every dealer id followed by the company's own dealer id. Dealers
					// "3,4" and company 1 give "3,4,1"; with no dealers it is just "1". The list
					// travels in the oldName field.
					updRateRequest.setOldName((reportService.getDealerIds("All").length() > 0
							? reportService.getDealerIds("All") + "," : "")
							+ ClientDataCache.getInstance().getCompanyInfo().getDealerId());
					updRateRequest.setRequestType(procType);
					reportService.handleUpdateResponse(updRateRequest);
				}
			}
		}
	}

	/** Sends the rows whose rate differs from the item master to the server. */
	private void submitRates(String updType) {
		int buttonIndex = MessageDialogs.showConfirm(tablePanel, "Do you want to submit changes?", "Confirm");
		if (buttonIndex != 0)
			return;
		Vector<Item> changedList = new Vector<Item>();
		// A row is sent only when its item is in the item master and its rate differs. Master
		// 100.00 with row 120.00 is sent; equal rates are not sent, and rows with no master record
		// are never sent.
		for (int i = 0; i < rows.size(); i++) {
			Item newRec = (Item) rows.elementAt(i);
			Item ord = reportService.getItemMap().get(newRec.getItemId());
			if (ord != null) {
				if (ValueFormatter.compare(newRec.getRate(), ord.getRate()) != 0)
					changedList.add(newRec);
			} else
				System.out.print(ord);

		}
		// When no rate changed, nothing is sent and no message is shown.
		if (!changedList.isEmpty()) {
			RateUpdateRequest updRateRequest = new RateUpdateRequest();
			updRateRequest.setItems(changedList);
			// Only the branch-wide types carry the dealer list. The else belongs to the inner if,
			// so with no dealer ids oldName is just the company's dealer id. "UPDATE_RATE_LIST"
			// gets no oldName.
			if (updType.trim().equals("UPDATE_RATES_FOR_BRANCHES") || updType.trim().equals("UPDATE_UIS_ID_ITEMS"))
				if (reportService.getDealerIds("All").length() > 0)
					updRateRequest.setOldName(reportService.getDealerIds("All") + ","
							+ ClientDataCache.getInstance().getCompanyInfo().getDealerId());
				else
					updRateRequest.setOldName(
							String.valueOf(ClientDataCache.getInstance().getCompanyInfo().getDealerId()));
			updRateRequest.setRequestType(updType);
			reportService.handleUpdateResponse(updRateRequest);
		}
	}

	public void onToggle(Boolean todaysOrder) {
	}

	public void onActivate() {
	}

	@SuppressWarnings("unchecked")
	public ComboBoxModel getComboBoxModel() {
		// Entry order must match the indexes handled in onIndexChanged.
		return new DefaultComboBoxModel(new String[] { "Import Rate List", "Update Rate List",
				"Apply Changes to Branches", "Associate Branch Items" });
	}

	@SuppressWarnings("unchecked")
	public void onMessage(Message message) {
		if (message instanceof DealerDataRequest) {
			loadPriceList((DealerDataRequest) message);
		} else if (message instanceof RateUpdateRequest) {
			RateUpdateRequest res = (RateUpdateRequest) message;
			if (res != null) {
				// Each loaded item takes its rate from the first reply item with the same id.
				// Loaded items missing from the reply keep their rate.
				for (Item tmp : (Vector<Item>) (Vector) priceList.getItems()) {
					for (Item item : (Vector<Item>) res.getItems()) {
						if (item.getItemId() == tmp.getItemId()) {
							tmp.setRate(item.getRate());
							break;

						}
					}
				}
			}
			// Reloading pushes the updated rates back to the table.
			loadPriceList(priceList);
		}
	}

	public boolean showTotalForColumn(int colNum) {
		// Only the serial number column is totalled.
		if (colNum == 0)

			return true;

		return false;
	}

	public String[] getColumnNames() {
		return new String[] { "S.No", "Group", "Item", "Desc.", "OLD MRP", "Revised MRP", "Difference", "Blocked",
				"MOQ" };
	}

	public boolean isCellEditable(int rowIndex, int colIndex) {
		// Only column 5, Revised MRP, accepts edits.
		if (colIndex == 5) {
			return true;
		}
		return false;
	}

	public int getVisibleColumnCount() {
		return 9;
	}

	@SuppressWarnings("unchecked")
	public Class getcolumnClass(int column) {
		return new Class[] { SerialNumberCellRenderer.class, String.class, String.class, String.class, BigDecimal.class,
				BigDecimal.class, BigDecimal.class, Boolean.class, BigDecimal.class }[column];
	}

	public Object getValueAt(int rowIndex, int colIndex) {

		// Row indexes out of range give an empty string instead of throwing.
		if (rowIndex < 0 || rowIndex >= rows.size()) {
			return "";
		}

		Item tmpOL = (Item) rows.elementAt(rowIndex);
		// The master record may be null. Columns 2, 3, 4 and 6 then fall back to "" or zero, and
		// they do the same when the item id is zero or negative.
		Item itemRecord = reportService.getItemMap().get(tmpOL.getItemId());

		switch (colIndex) {

		case 0:
			return rowIndex + 1;

		case 1:

			return tmpOL.getGroupName();

		case 2:

			if (tmpOL.getItemId() > 0) {
				if (itemRecord != null)
					return itemRecord.getPartNo();
				else
					return "";
			} else
				return "";
		case 3:

			if (tmpOL.getItemId() > 0) {
				if (itemRecord != null)
					return itemRecord.getDescription();
				else
					return "";
			} else
				return "";

		// OLD MRP is the master rate, while column 5 shows the row's own, possibly edited, rate.
		case 4:
			if (tmpOL.getItemId() > 0) {
				if (itemRecord != null) {
					BigDecimal b = (itemRecord.getRate());
					return (AdcNumberFormatter.getDefault().setAmount(b));
				} else
					return BigDecimal.ZERO;
			} else
				return BigDecimal.ZERO;
		case 5: {
			BigDecimal b2 = (tmpOL.getRate());
			return (AdcNumberFormatter.getDefault().setAmount(b2));
		}

		case 6:
			if (tmpOL.getItemId() > 0)

			{
				if (itemRecord != null) {
					BigDecimal b1 = ValueFormatter.zeroIfNull(itemRecord.getRate());
					BigDecimal b2 = ValueFormatter.zeroIfNull(tmpOL.getRate());
					// The difference is old minus revised: master 100 and revised 120 give -20.
					BigDecimal b = b1.subtract(b2);

					return (AdcNumberFormatter.getDefault().setAmount(b));
				} else
					return BigDecimal.ZERO;
			} else
				return BigDecimal.ZERO;
		case 7:
			return tmpOL.isBlocked();

		case 8:
			// MOQ is formatted with a fixed first argument of 1.
			return formatter.formatQuantity(1, tmpOL.getMoq());

		}
		return "";
	}

	public void tableMouseClickedAction(MouseEvent arg0) {
	}

	public void setTableAttributes() {
		tablePanel.getTable().setColumnWidth(0, 45, 45);
		tablePanel.getTable().setColumnRenderer(2, new AddressLinkRenderer(this));

		JTable table = tablePanel.getTable().getJTable();
		// The editor's value reaches setValueAt, which casts it to BigDecimal.
		table.getColumnModel().getColumn(5).setCellEditor(new AmountCellEditor());

	}

	public void refreshTable() {
		// Resends the last DealerDataRequest; the answer comes back through onMessage.
		reportService.handleGetRequest(priceList);
	}

	public String getReportTitle() {
		return reportTitle;
	}

	@SuppressWarnings("unchecked")
	public void setValueAt(Object value, int rowIndex, int colIndex) {
		if (colIndex == 5) {
			if (value != null) {
				// rowIndex indexes rows in model order, and the edit changes that Item in place.
				Item updatedSoAli = (Item) rows.elementAt(rowIndex);
				BigDecimal newNetRate = (BigDecimal) value;
				updatedSoAli.setRate(newNetRate);
			}
		} else if (colIndex == 7) {
			if (value != null) {
				Item updatedSoAli = (Item) rows.elementAt(rowIndex);
				Boolean bool = (Boolean) value;
				updatedSoAli.setBlocked(bool);

			}
		}
	}

	public String getParentName() {
		return this.getClass().getName();
	}

	public void getAddBtnAction() {
	}

	@SuppressWarnings("unchecked")
	public Color getCellColor(int rowIndex, int colIndex) {
		// The row is looked up in the table's displayed rows, not in rows.
		Item tmpOL = (Item) tablePanel.getTable().getDisplayedRows().elementAt(rowIndex);
		Item itemRecord = reportService.getItemMap().get(tmpOL.getItemId());
		if (itemRecord != null) {
			BigDecimal b1 = ValueFormatter.zeroIfNull(itemRecord.getRate());
			BigDecimal b2 = ValueFormatter.zeroIfNull(tmpOL.getRate());
			// Revised minus old, the negation of column 6's difference.
			BigDecimal amt1 = b2.subtract(b1);
			BigDecimal amt = AdcNumberFormatter.getDefault().setAmount(amt1);

			// A revised rate above the old one gets the positive colour and one below gets the
			// negative colour. Old 100 and revised 120 give 20, so the positive colour. A zero
			// result, or a row with no master record, stays white.
			if (ValueFormatter.compare(amt, null) != 0) {

				if (ValueFormatter.compare(amt, null) > 0) {
					ClientUtils.getInstance();
					ColorPalette.getInstance();
					return ColorPalette.getPositiveColor();
				} else {
					ClientUtils.getInstance();
					ColorPalette.getInstance();
					return ColorPalette.getNegativeColor();
				}
			}
		}
		return Color.white;
	}

	/**
	 * Builds two legend entries that pair the colours used in getCellColor with their meaning.
	 */
	public Vector getToolTipForColor() {
		Vector<ColorLegendEntry> toolTip = new Vector<ColorLegendEntry>();
		ClientUtils.getInstance();
		ClientUtils.getInstance();
		ColorPalette.getInstance();
		ColorLegendEntry ce1 = new ColorLegendEntry(2,
				ClientUtils.toColorCode(ColorPalette.getPositiveColor()),
				"Newly Entered Rate is Greater then Previous Rate");
		ClientUtils.getInstance();
		ClientUtils.getInstance();
		ColorPalette.getInstance();
		ColorLegendEntry ce2 = new ColorLegendEntry(2,
				ClientUtils.toColorCode(ColorPalette.getNegativeColor()),
				"Newly Entered Rate is Less then Previous Rate");
		toolTip.add(ce1);
		toolTip.add(ce2);

		return toolTip;
	}

}
