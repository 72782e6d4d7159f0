/*
 * Builds and serves a read-only table of stock items: it copies each entry of the client item
 * cache into a new StockItem, sorts the copies by name, and answers the report panel's requests
 * for cell values, column names and types, totals and cell colours. The constructor registers one
 * instance with the panel as data source, report listener and action handler, and with the host
 * app under the key "Item List" as print, item-list and message listener, then loads the rows and
 * looks up three popup menu entries. Popup commands reach the thin instance methods at the end
 * through an ItemMenuListener, and each forwards to a static helper. The helpers check the
 * selection, refuse flagged or head-office-fixed items where they test for them, and then either
 * submit a request through hostApp or hand the selection to a shared dialog. The items Vector is
 * the shared state: loadItems replaces it on every reload, getValueAt reads it by model row, and
 * several helpers index it by the table's selected row.
 */
package com.as.finance;
import com.daltavo.finance.ItemMenuListener;
import com.daltavo.finance.ActionDialog;
import com.daltavo.finance.BulkModifyController;
import com.daltavo.finance.MasterFormController;
import com.daltavo.finance.ExChallanIssueTopComponent;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.BarcodeGenerator;
import com.as.client.asui.common.GroupHierarchy;
import com.as.client.asui.common.HsnLookup;
import com.as.client.asui.common.TaxCalculator;
import com.as.client.asui.common.ItemNameSearch;
import com.as.client.asui.common.Translator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.ClientUtils;
import com.as.common.ChallanItem;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemRate;
import com.as.common.Message;
import com.as.common.messages.BookResponse;
import com.as.common.messages.ColorLegendEntry;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.FlagRequest2;
import com.as.common.messages.Grade;
import com.as.common.messages.ItemGradeLink;
import com.as.common.messages.LedgerRequest;
import com.as.common.messages.MultiFlagRequest;
import com.as.common.messages.ResponseMessage2;
import com.as.common.messages.StockItem;
import com.as.common.messages.SupplierEntry;
import com.lanriza.ItemListPrinter;
import com.lanriza.RateListPrint;
import com.as.interfaces.ItemListListener;
import com.as.interfaces.MessageListener;
import com.as.interfaces.PrintHandler;
import com.as.interfaces.ReportActionListener;
import com.as.interfaces.ReportListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.UiFiles.AttachmentChooser;
import com.as.interfaces.UiFiles.PictureViewer;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.ComboBoxCellEditor;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.PictureCellRenderer;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * One instance fills six roles, and the constructor passes this same object, cast to each
 * interface, to the panel and the host app.
 */
public final class ItemListReport implements ReportTableModel, MessageListener, ItemListListener, PrintHandler,
															  ReportListener, ReportActionListener {

	/**
	 * Host context used for lookups (getCuEntry, getTypeById, getItemById, getStatusCodeByRecord)
	 * and for every submitRequest call; it is set once in the constructor.
	 */
	AppContext hostApp;
	/**
	 * Source of the table, its selection and its popup menu for every method and static helper
	 * below.
	 */
	public AsuiReportPanelTopComponent reportPanel;
	/**
	 * Fixed in the constructor and only returned by getReportTitle.
	 */
	private String reportTitle;
	/**
	 * Current rows in case-insensitive name order, and the list that getValueAt indexes by its row
	 * argument. loadItems replaces it with a new Vector instead of clearing it.
	 */
	Vector items;
	/**
	 * Taken from ClientDataCache at construction and used to round quantities to a given number of
	 * decimal places, both in loadItems and in getValueAt.
	 */
	public final ValueFormatter amountFormatter;
	/**
	 * Group filter for loadItems, where 0 admits every cached item. Nothing in this class assigns
	 * it after initialisation, so every cached item is loaded.
	 */
	private long lastId = 0;
	/**
	 * Looked up by its label after the popup is registered. It may be null, and
	 * tableMouseClickedAction checks for that before toggling it.
	 */
	private JMenuItem renameMenuItem;
	/**
	 * Item ids collected by specifyGrade or modifyGrade and handed to the grade window. Each of
	 * those calls replaces it with a new Vector.
	 */
	Vector gradeItemIds = null;
	/**
	 * Shown or hidden per clicked row by tableMouseClickedAction, depending on head office
	 * control.
	 */
	private JMenuItem changeGroupMenuItem;
	/**
	 * Parent submenu. The two item toggles in tableMouseClickedAction run only when this lookup
	 * found a JMenu.
	 */
	private JMenu modifyOptionsMenu;
	/**
	 * Created at field initialisation so that it exists before the constructor registers it with
	 * the popup menu.
	 */
	private ActionListener menuListener = new ItemMenuListener(this);

	/**
	 * The assignment order matters. hostApp and amountFormatter must be set before loadItems reads
	 * them, and the panel must be the data source before loadItems calls setData on it.
	 */
	public ItemListReport(AppContext parentHandler, AsuiReportPanelTopComponent reportPanel) {
		hostApp = parentHandler;
		this.reportPanel = reportPanel;
		amountFormatter = ClientDataCache.getInstance().getMenuState();
		this.reportPanel.getTablePanel().setDataSource((ReportTableModel)this);
		this.reportPanel.getTablePanel().setReportListener((ReportListener)this);
		this.reportPanel.getTablePanel().setActionHandler((ReportActionListener)this);
		// All three registrations use the same key "Item List", so the host app can reach this one
		// instance for printing, item-list updates and messages.
		this.hostApp.registerPrintHandler("Item List", (PrintHandler)this);
		this.hostApp.registerItemListListener("Item List", (ItemListListener)this);
		this.hostApp.registerMessageListener("Item List", (MessageListener)this);
		reportTitle = "Item List Report";
		reportPanel.getHeaderPanel().setVisible(false);
		// Runs after hostApp and amountFormatter are assigned, because building each row calls
		// hostApp.getCuEntry and amountFormatter.round.
		loadItems();
		// Fills the panel's popup menu for id 71 and wires it to menuListener. The three
		// findMenuItem lookups below search that popup by label, so they must come after this
		// call.
		ToolbarRegistry.getInstance().register(71, this.reportPanel.getTablePanel().getPopupMenu(), menuListener);
		renameMenuItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Rename Item", this.reportPanel.getTablePanel().getPopupMenu());
		changeGroupMenuItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Change Item Group", this.reportPanel.getTablePanel().getPopupMenu());
		modifyOptionsMenu = (JMenu) ToolbarRegistry.getInstance().findMenuItem("Modify Options", this.reportPanel.getTablePanel().getPopupMenu());
	}

	/**
	 * Rebuilds the row list from the client item cache. Each row is a new StockItem, so edits to
	 * rows never reach the cache entries. If the cache is null or empty, items is left empty and
	 * the empty list is passed to setData, so the panel shows no rows.
	 */
	private void loadItems() {
		// A fresh Vector each time. The panel keeps the previous list until setData is called at
		// the end of this method.
		items = new Vector();
		if( ClientDataCache.getInstance().getItems() != null && ClientDataCache.getInstance().getItems().size() > 0) {
			for( int itemCount = 0; itemCount < ClientDataCache.getInstance().getItems().size(); itemCount++ ) {
				StockItem itemEntry = (StockItem) ClientDataCache.getInstance().getItems().elementAt(itemCount);
				// With lastId 0 every item passes. Otherwise only items whose group id equals
				// lastId are copied.
				if(lastId == 0 || lastId == itemEntry.getGroupId()) {
					StockItem serverItem = new StockItem();
					serverItem.setName(itemEntry.getName());
					serverItem.setManufacturingType(itemEntry.getManufacturingType());
					serverItem.setBarcode(itemEntry.getBarcode());
					serverItem.setAlias(itemEntry.getAlias());
					serverItem.setPicture(itemEntry.getPicture());
					serverItem.setDescription(itemEntry.getDescription());
					serverItem.setPurchaseRate(itemEntry.getPurchaseRate());
					serverItem.setComment(itemEntry.getComment());
					// The MRP, opening amount and closing amount each pass through
					// AdcNumberFormatter.setAmount before they are stored, so getValueAt returns
					// them already formatted.
					BigDecimal amount = itemEntry.getMrp();
					amount = AdcNumberFormatter.getDefault().setAmount(amount);
					serverItem.setMrp(amount);
					// getCuEntry must return an entry for every cached type id. Its decimal places
					// are read for the quantity rounding below even when type id 21 keeps the
					// item's own unit.
					ItemGroup typeEntry = hostApp.getCuEntry(itemEntry.getTypeId());
					// Items with type id 21 keep their own unit; all others take the unit of their
					// type entry. The same id marks the Service column and the warning colour in
					// column 7.
					if(itemEntry.getTypeId() != 21)
						serverItem.setUnit(typeEntry.getUnit());
					else
						serverItem.setUnit(itemEntry.getUnit());
					serverItem.setTypeId(itemEntry.getTypeId());
					// Each quantity field (remaining opening, opening, min order, max level,
					// closing) is rounded to the decimal places of the item's type entry.
					serverItem.setRemainingOpeningQty(amountFormatter.round(typeEntry.getDecimalPlaces(), itemEntry.getRemainingOpeningQty()));
					serverItem.setGroupId(itemEntry.getGroupId());
					serverItem.setOpeningQty(amountFormatter.round(typeEntry.getDecimalPlaces(), itemEntry.getOpeningQty()));
					serverItem.setCreationDate(itemEntry.getCreationDate());
					serverItem.setReorderLevel(itemEntry.getReorderLevel());
					amount = itemEntry.getOpeningAmount();
					amount = AdcNumberFormatter.getDefault().setAmount(amount);
					serverItem.setOpeningAmount(amount);
					serverItem.setMinOrderQty(amountFormatter.round(typeEntry.getDecimalPlaces(), itemEntry.getMinOrderQty()));
					serverItem.setMaxLevel(amountFormatter.round(typeEntry.getDecimalPlaces(), itemEntry.getMaxLevel()));
					amount = itemEntry.getClosingAmount();
					amount = AdcNumberFormatter.getDefault().setAmount(amount);
					serverItem.setClosingAmount(amount);
					serverItem.setClosingQty(amountFormatter.round(typeEntry.getDecimalPlaces(), itemEntry.getClosingQty()));
					serverItem.setHeadOfficeId(itemEntry.getHeadOfficeId());
					serverItem.setBlocked(itemEntry.isBlocked());
					// getType must be non-null. A trimmed "A" becomes "Automatic" and any other
					// code becomes "Manual"; column 11 still shows the raw getType code, not this
					// name.
					if(itemEntry.getType().trim().equals("A"))
						serverItem.setTypeName("Automatic");
					else
						serverItem.setTypeName("Manual");
					serverItem.setId(itemEntry.getId());
					// Grade text is built only for business types 5, 10, 11 and 12. Every other
					// company type gets an empty grade string, so getGrades is never null on a
					// row.
					if (ClientDataCache.getInstance().getCompanyInfo().getBusinessType() == 5 || ClientDataCache.getInstance().getCompanyInfo().getBusinessType() == 10
						|| ClientDataCache.getInstance().getCompanyInfo().getBusinessType() == 11 || ClientDataCache.getInstance().getCompanyInfo().getBusinessType() == 12) {
						String locMapping = "";
						// Scans every item-grade link in the cache for each item, so the cost
						// grows with items times links.
						for (int index = 0; index < ClientDataCache.getInstance().getItemGradeLinks().size(); index++) {
							ItemGradeLink gradeLink = (ItemGradeLink) ClientDataCache.getInstance().getItemGradeLinks().elementAt(index);
							if (gradeLink.getItemId() == itemEntry.getId()) {
								// The grade map is keyed by Long grade id and must hold every
								// linked grade, because getName is called on the result directly.
								locMapping += ClientDataCache.getInstance().getGrades().get
									(Long.valueOf(gradeLink.getGradeId())).getName() + "/";
							}
						}
						// Drops the trailing slash. For example, links to grades named A and B
						// give "A/B/", which becomes "A/B". A single grade with an empty name
						// gives "/", whose length of 1 falls to the else branch.
						if (locMapping.length() > 1) {
							locMapping = locMapping.substring(0, locMapping
								.length() - 1);
							serverItem.setGrades(locMapping);
						} else {
							serverItem.setGrades("");
						}

					} else {
						serverItem.setGrades("");
					}
					serverItem.setPackSize(itemEntry.getPackSize());
					serverItem.setOriginalClient(false);
					serverItem.setHsnCode(itemEntry.getHsnCode());
					serverItem.setUid(itemEntry.getUid());
					serverItem.setFlag_id(itemEntry.getFlag_id());
					serverItem.setFlagMessage(itemEntry.getFlagMessage());
					serverItem.setSupplierId(itemEntry.getSupplierId());
					serverItem.setPerishable(itemEntry.isPerishable());
					// Only rows that passed the lastId filter are added. Rows carry no rates, and
					// changePurchaseRate re-fetches the cache entry for that reason.
					items.add(serverItem);
				}
			}
		}
		/**
		 * Sort by item name
		 */
		Collections.sort(items, (first, second) -> ((((StockItem) first).getName().compareToIgnoreCase(((StockItem) second).getName()))));
		// The sort above needs every name to be non-null. The sorted Vector is handed to the
		// panel, and it is the same object getValueAt and the helpers read.
		reportPanel.getTablePanel().setData(items);
	}

	/**
	 * Prints the report for the selected print option.
	 *
	 * @param selectedOption index of the chosen print option
	 */
	public final void printReport(int selectedOption) {
		// Arrow cases do not fall through. An option outside 0 to 3 prints nothing, and the
		// indexes follow the label order in getPrintOptions.
		switch (selectedOption) {
			case 0 -> {
				Vector vtr = new Vector();
				// getSelectedItems returns the selected row objects. getOpeningAmount must be
				// non-null on each, because doubleValue is called on it.
				Vector temp = reportPanel.getTablePanel().getSelectedItems();
				if (temp.size() > 0) {
					for (int i = 0; i < temp.size(); i++) {
						StockItem row = (StockItem) temp.elementAt(i);
						/**
						 * Print the Item only if the Opening Amount is Non-Zero.
						 */
						if (row.getOpeningAmount().doubleValue() != 0d) {
							vtr.add(row);
						}
					}
				}
				if (!vtr.isEmpty()) {
					System.out.println("IN Print Action " + selectedOption + " >> Vector Size : " + vtr.size());
					// Only the constructor is called and the reference is not kept, so building
					// the printer is the whole print action.
					ItemListPrinter cuPrint = new ItemListPrinter(true, vtr);
				}
			}
			case 1 -> {
				Vector objToParent = reportPanel.getTablePanel().getSelectedItems();
				/**
				 * Open the InventoryPrint with Selections
				 */
				if(!objToParent.isEmpty()) {
					System.out.println("IN Print Action " + selectedOption + " >> Vector Size : " + objToParent.size());
					// Unlike case 0, every selected row is passed, with no filtering on amounts.
					ItemListPrinter anotherPrint = new ItemListPrinter(true, objToParent);
				}
			}
			case 2 -> {
				Vector conditionSQL = reportPanel.getTablePanel().getSelectedItems();
				/**
				 * Open the RateList print view and send the selected Vector Data.
				 */
				if(!conditionSQL.isEmpty()) {
					System.out.println("IN Print Action " + selectedOption + " >> Vector Size : " + conditionSQL.size());
					// Same selection as case 1, but passed to the rate list printer.
					RateListPrint anotherPrint = new RateListPrint(true, conditionSQL);
				}
			}
			case 3 -> {
				// The filter below replaces this Vector, and the selected rows are taken through
				// ClientUtils.copyOf.
				Vector objToParent1 = ClientUtils.copyOf(reportPanel.getTablePanel().getSelectedItems());
				/**
				 * Print the Three Column Quantity Report...
				 */
				if(!objToParent1.isEmpty()) {
					// Keeps rows whose closing quantity compares unequal to zero. For example,
					// selected rows with closing quantities 5, 0 and -2 leave the rows with 5 and
					// -2.
					objToParent1 = new Vector(
						(Collection<StockItem>) objToParent1.stream().filter
							(x -> (ValueFormatter.compare(((StockItem) x).getClosingQty(), BigDecimal.ZERO) != 0)).collect(Collectors.toList()));

					// This printer is built through its other constructor, with the filtered rows
					// and a byte argument of 0.
					ItemListPrinter aPrinter = new ItemListPrinter(objToParent1, (byte) 0);
				}
			}
		}
	}

	/*
		(non-Javadoc)
		@see com.as.interfaces.PrintHandler#onBooleanChanged(java.lang.Boolean)
	 */
	public final void onBooleanChanged(Boolean action) {}

	/*
		(non-Javadoc)
		@see com.as.interfaces.PrintHandler#onUpdate()
	 */
	public final void onUpdate() {}

	/*
		(non-Javadoc)
		@see com.as.interfaces.PrintHandler#getPrintOptions()
	 */
	public final ComboBoxModel getPrintOptions() {
		// Each label's position is the selectedOption that printReport receives: 0 opening
		// balance, 1 all items, 2 rate list, 3 three-column quantity.
		return new DefaultComboBoxModel(new String[]
			{"Print Opening Balance",
			 "All Items",
			 "Print Rate List",
			 "Three Column Qty Report"});
	}

	/*
		(non-Javadoc)
		@see com.as.interfaces.MessageListener#applyMessage(com.as.common.Message)
	 */
	public final void applyMessage(Message message) {
		// Only ResponseMessage2 is handled, and every other message is ignored. Only the first row
		// with a matching item id is renamed, and the panel is not refreshed here.
		if (message instanceof ResponseMessage2) {
			for (StockItem itemEntry : (Vector<StockItem>) items) {
				if (((ResponseMessage2) message).getItemId() == itemEntry.getId()) {
					// Appending "" turns the name into a String; a null name becomes the text
					// "null".
					itemEntry.setName(((ResponseMessage2) message).getName() + "");
					return;
				}
			}
		}
	}

	/*
		(non-Javadoc)
		@see com.as.interfaces.UiFiles.ReportTableModel#showTotalForColumn(int)
	 */
	public final boolean showTotalForColumn(int column) {
		// These indexes in getColumnNames are S.No, C/Qty, O/Qty, O/Qty[Rem], O/Amount, MOQ, MRP
		// Amt. and C Amt. Renumbering the columns requires updating this list.
		switch (column) {
			case 0, 6, 7, 8, 12, 17, 19, 20 -> {
				return true;
			}
			default -> {
				return false;
			}
		}
	}

	/*
		(non-Javadoc)
		@see com.as.interfaces.UiFiles.ReportTableModel#getColumnNames()
	 */
	public final String[] getColumnNames() {
		// The position of each name is the column index shared with getValueAt, getcolumnClass,
		// showTotalForColumn, getCellColor and setTableAttributes. A new array is built on each
		// call, so the Type label and the label at index 32 follow the current translator and
		// perishable setting.
		String[] columnNames =
			{
				"S.No", "*", "Group",
				"Item Name",
				"Description",
				"Unit",
				"C/Qty[F/Y]",
				"O/Qty[F/Y]",
				"O/Qty[Rem]",
				"Rate",
				"MRP",
				Translator.getInstance().getLabel("Type"),
				"O/Amount",
				"ROL",
				"C/Date",
				"Manf/Trad",
				"Comment",
				"MOQ",
				"Max Level",
				"MRP Amt.",
				"C Amt.",
				"Barcode",
				"Grade(s)",
				"Pur Rate",
				"Barcode Config",
				"Pack Size",
				"Block",
				"Service",
				"HSN Code",
				"Packs",
				"Parent Group",
				"UID",
				ClientDataCache.getInstance().getCompanyInfo().isPerishableEnabled() ? "Perishable" : "Restricted",
				"Supplier"
			};
		return columnNames;
	}

	public final boolean isCellEditable(int row, int col) {
		// Every cell is read-only, which matches the empty setValueAt. All edits go through the
		// popup commands instead.
		return false;
	}

	public final int getVisibleColumnCount() {
		// Returns 34 when perishable items are enabled and 33 otherwise, one fewer than the 34
		// names from getColumnNames.
		return ClientDataCache.getInstance().getCompanyInfo().isPerishableEnabled() ? 34 : 33;
	}

	/*
		(non-Javadoc)
		@see com.as.interfaces.UiFiles.ReportTableModel#getcolumnClass(int)
	 */
	public final Class getcolumnClass(int column) {
		// The entries are parallel to getColumnNames; index 0 holds SerialNumberCellRenderer.class,
		// not a value type. An index outside 0 to 33 throws ArrayIndexOutOfBoundsException.
		Class colType = new Class[]
			{
				SerialNumberCellRenderer.class, String.class, String.class,
				String.class, String.class, String.class, BigDecimal.class, BigDecimal.class,
				BigDecimal.class, BigDecimal.class, BigDecimal.class, String.class,
				BigDecimal.class, BigDecimal.class, Date.class, String.class,
				String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class,
				BigDecimal.class, String.class, String.class, BigDecimal.class,
				Long.class, BigDecimal.class, Boolean.class, Boolean.class, String.class,
				Integer.class, String.class, Long.class, Boolean.class, String.class
			}
			[column];
		return colType;
	}

	/**
	 * A row outside 0 to size-1, or a column with no case, yields an empty string. The row is an
	 * index into items, so it must be a model index.
	 */
	public final Object getValueAt(int row, int column) {
		Object returnValue = "";
		if (row > -1 && row < items.size()) {
			StockItem itemEntry = (StockItem) items.elementAt(row);
			switch (column) {
				case 0:
					// Serial numbers are 1-based and follow model order.
					return row + 1;
				case 1:
					return itemEntry.getPicture();
				case 2:
					// getTypeById must return a type for the item's group id, because getName is
					// called on it directly.
					return hostApp.getTypeById(itemEntry.getGroupId()).getName();
				case 3:
					return itemEntry.getName();
				case 4:
					return itemEntry.getDescription();
				case 5:
					return itemEntry.getUnit();
				case 6:
					// Already rounded to the type's decimal places by loadItems.
					return itemEntry.getClosingQty();
				case 7:
					// Column 7 formats the opening quantity again with AdcNumberFormatter on every
					// read. Column 8 does the same for the remaining opening quantity.
					BigDecimal amount = itemEntry.getOpeningQty();
					amount = AdcNumberFormatter.getDefault().setAmount(amount);
					return amount;
				case 8:
					amount = itemEntry.getRemainingOpeningQty();
					amount = AdcNumberFormatter.getDefault().setAmount(amount);
					return amount;
				case 9: //Rate
					// Rate is the opening amount divided by the opening quantity, at 6 places with
					// HALF_UP, then formatted. For example, 1000 / 3 gives 333.333333 before
					// formatting. The guard compares the quantity against null through
					// ValueFormatter and then yields null instead of dividing.
					BigDecimal tot = ValueFormatter.compare(itemEntry.getOpeningQty(), null) == 0 ? null : AdcNumberFormatter.getDefault().setAmount(
						itemEntry.getOpeningAmount()).divide(itemEntry.getOpeningQty(), 6, RoundingMode.HALF_UP);
					// tot may be null when the guard skips the division, and the formatter is
					// called with it either way.
					BigDecimal tot1 = AdcNumberFormatter.getDefault().setAmount(tot);
					return tot1;
				case 10:
					amount = itemEntry.getMrp();
					// Stored already formatted by loadItems, so it is returned as is.
					return amount;
				case 11:
					// Returns the raw type code set on the item, not the Automatic/Manual name
					// built in loadItems.
					return itemEntry.getType();
				case 12:
					return itemEntry.getOpeningAmount();
				case 13:
					amount = itemEntry.getReorderLevel();
					amount = AdcNumberFormatter.getDefault().setAmount(amount);
					return amount;
				case 14:
					return itemEntry.getCreationDate();
				case 15:
					// A null code or a trimmed "M" shows "Manufacturing"; any other code shows
					// "Trading".
					return itemEntry.getManufacturingType() == null ? "Manufacturing" : itemEntry.getManufacturingType().trim().equals("M") ? "Manufacturing" : "Trading";
				case 16:
					return (itemEntry.getComment() != null ? itemEntry.getComment() : "");
				case 17:
					amount = itemEntry.getMinOrderQty();
					// The decimal places come from hostApp.getStatusCodeByRecord for the item id,
					// not from the type entry that loadItems used. Column 18 follows the same
					// rule.
					return amountFormatter.round(hostApp.getStatusCodeByRecord(itemEntry.getId()), amount);
				case 18:
					amount = itemEntry.getMaxLevel();
					return amountFormatter.round(hostApp.getStatusCodeByRecord(itemEntry.getId()), amount);
				case 19:
					// MRP times closing quantity, rounded to the cache's default decimal places.
					// For example, 12.50 × 4.000 gives 50.00000, which becomes 50.00 with two
					// default places.
					tot = itemEntry.getMrp().multiply(itemEntry.getClosingQty());
					return amountFormatter.round(ClientDataCache.getInstance().getDefaultDecimalPlaces(), tot);
				case 20:
					amount = itemEntry.getClosingAmount();
					amount = AdcNumberFormatter.getDefault().setAmount(amount);
					return amount;
				case 21:
					return itemEntry.getBarcode();
				case 22:
					// getGrades is never null here, because loadItems always sets it, at least to
					// "".
					return (itemEntry.getGrades().length() > 0 ? itemEntry.getGrades() : "");
				case 23:
					return itemEntry.getPurchaseRate();
				case 24: {
					// A barcode config name is looked up only for a positive config id; otherwise
					// the cell is empty.
					if (itemEntry.getBarcodeConfigId() > 0l) {
						return BarcodeGenerator.getInstance().getBarcodeConfig(itemEntry.getBarcodeConfigId(), false).getName();
					}
					return "";
				}
				case 25:
					// Pack size goes through String.valueOf and parseAmount, so the cell holds the
					// BigDecimal that getcolumnClass declares for column 25.
					return amountFormatter.parseAmount(String.valueOf(itemEntry.getPackSize()));
				case 26:
					return itemEntry.isBlocked();
				case 27:
					// The Service column is true exactly for type id 21, the same test that keeps
					// the item's own unit and colours column 7.
					return (itemEntry.getTypeId() == 21);

				case 28:
					return HsnLookup.getInstance().getHsnCode(itemEntry.getHsnCode(), null);

				case 29:
					// Packs is the integer part of the closing quantity divided by the integer
					// part of the pack size, using integer division. For example, closing 25.5
					// with pack size 6 gives 25 / 6 = 4. A pack size whose integer part is 0 or
					// less gives 0.
					return ValueFormatter.toDecimal(itemEntry.getPackSize()).intValue() > 0 ? ValueFormatter.toDecimal(itemEntry.getClosingQty()).intValue() / ValueFormatter.toDecimal(itemEntry.getPackSize()).intValue() : 0;
				case 30:
					return GroupHierarchy.getInstance().getParentGroupName(itemEntry.getGroupId());
				case 31:
					return itemEntry.getUid();
				case 32:
					return itemEntry.isPerishable();
				case 33:
					if (itemEntry.getSupplierId() > 0l) {
						long supplierId = itemEntry.getSupplierId();
						// Linear scan of the cached suppliers; the first id match wins, and no
						// match shows "".
						SupplierEntry supplier = supplierId <= 0l ? null : ClientDataCache.getInstance().getSuppliers().stream()
							.filter(x -> x.getId() == supplierId).findFirst().orElse(null);
						return supplier != null ? supplier.getName() : "";
					}
					return "";
			}
		}
		return returnValue;
	}

	/**
	 * Required by ReportTableModel. It does nothing, because isCellEditable refuses every cell.
	 */
	public final void setValueAt(Object value, int row, int col) {}

	public final String getParentName() {
		// Returns the fully qualified class name.
		return getClass().getName();
	}

	public final void reloadData() {
		// Rebuilds the rows and calls setData but does not call refresh, unlike refreshTable.
		loadItems();
	}

	public final void onReset() {}

	public final void getAddBtnAction() {
		// Access level "A" or permission key 472 allows creation; any other user gets the message
		// in the else branch.
		if (ClientDataCache.getInstance().getAccessLevel().equals("A")
				|| ClientDataCache.getInstance().getPermissions().containsKey(472)) {
			// In mode 3 the method returns without opening a window or showing a message.
			if (AppCache2.getInstance().getSettings().getMode() != 3) {
				// The form is opened for item id 0 and centred on the screen.
				ItemFormWindow itemWindow = AppContext.getInstance().getHandler().getTradeWindow(true);
				itemWindow.setItemId(0L);
				itemWindow.setLocation(ClientUtils.getCenteredLocation(itemWindow.getSize()));
				itemWindow.setTitle("Item Creation : books.example");
				itemWindow.setVisible(true);
			} else {
				return;
			}
		} else {
			MessageDialogs.showMessage(reportPanel, "No Permission to open Create Items");
		}
	}

	@Override
	public final void itemUpdateList(StockItem entry) {
		// The entry passed in is ignored; the whole list is rebuilt from the cache and the panel
		// refreshed.
		refreshTable();
	}

	@Override
	public final void clientdeleteupdatereceived(ResponseMessage2 requestInfo) {
		// A delete update also triggers a full reload, which removes the entry only if the cache
		// no longer holds it.
		refreshTable();
	}

	@Override
	public final Color getCellColor(int row, int col) {
		// Converts the view column to a model column so that colours stay with their column after
		// the user reorders columns.
		int realIndex = reportPanel.getTablePanel().getTable().convertColumnIndexToModel(col);
		// The row is taken from the panel's displayed items, not from items, so row is a
		// display-list index here.
		StockItem item = (StockItem) reportPanel.getTablePanel().getDisplayedItems().elementAt(row);
		if (realIndex == 3) {
			// Column 3 (Item Name) gets the fixed-item colour for head-office-fixed items. Only
			// this branch checks the item for null.
			if (item != null && item.getHeadOfficeId() > 0) {
				ClientUtils.getInstance();
				return ColorPalette.getInstance().getFixedItemColor();
			}
		} else if (realIndex == 7) {
			// Column 7 (O/Qty) gets the warning colour for type id 21 items.
			if (item.getTypeId() == 21) {
				ClientUtils.getInstance();
				return ColorPalette.getInstance().getWarningColor();
			}
		} else if (realIndex == 28) {
			// Column 28 (HSN Code) is coloured only when an HSN code is set and TaxCalculator
			// rejects it. Every other cell is white.
			if (item.getHsnCode() > 0 && !TaxCalculator.isValidHsn(item.getHsnCode())) {
				ClientUtils.getInstance();
				return ColorPalette.getInstance().getWarningColor();
			} else {
				return Color.white;
			}
		}
		return Color.white;
	}

	@Override
	public final Vector getToolTipForColor() {
		// The legend must list the same columns and colours as getCellColor: 3 for fixed items,
		// and 7 and 28 for the warning colour.
		Vector toolTip = new Vector();
		ClientUtils.getInstance();
		toolTip.add(new ColorLegendEntry(3,
			ClientUtils.getInstance().toColorString(ColorPalette.getInstance().getFixedItemColor()), "Item Fixed by HO"));
		ClientUtils.getInstance();
		toolTip.add(new ColorLegendEntry(7,
			ClientUtils.getInstance().toColorString(ColorPalette
				.getInstance().getWarningColor()), "Service Nature of Item Stocks not maintained."));
		ClientUtils.getInstance();
		toolTip.add(new ColorLegendEntry(28,
			ClientUtils.getInstance().toColorString(ColorPalette
				.getInstance().getWarningColor()), "HSN CODE not Available on GST Portal"));
		return toolTip;
	}

	@Override
	public final void setPerishable(boolean isPerishable) {
		// Without a selected row, an error is shown and nothing is sent.
		if (reportPanel.getTablePanel().getSelectedRow() < 0) {
			MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
			return;
		}
		Vector temp = reportPanel.getTablePanel().getSelectedItems();
		MultiFlagRequest request = new MultiFlagRequest();
		// All selected item ids go in one request, and the action text carries the true or false
		// choice. Rows are not changed locally.
		request.setData(new Vector(
			(Collection<Long>) temp.stream().map(x -> ((StockItem) x).getId())
				.collect(Collectors.toList())));
		if (isPerishable) {
			request.setAction("PERISHABLE_TRUE");
		} else {
			request.setAction("PERISHABLE_FALSE");
		}
		request.setModuleName("FIN");
		hostApp.submitRequest(request);
	}

	@Override
	public final void performAction(FlagRequest action) {
		if (reportPanel.getTablePanel().getSelectedRow() < 0) {
			MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
			return;
		}
		// A null action returns silently after the selection check.
		if (action != null) {
			Vector addIds = new Vector();
			Vector temp = reportPanel.getTablePanel().getSelectedItems();
			FlagRequest2 request = new FlagRequest2();
			// The flag id and message come from the chosen FlagRequest and apply alike to every
			// selected item, sent with module id 23.
			request.setFlag_id(action.getFlagId());
			for (Object object : temp) {
				addIds.add(((StockItem) object).getId());
			}
			// An empty id list is possible if getSelectedItems returns nothing while a row index
			// is still selected; in that case only an error is shown.
			if (addIds.size() > 0) {
				request.setIds(addIds);
				request.setFlagMessage(action.getFlagMessage());
				request.setModuleId(23);
				request.setModuleName("FIN");
				hostApp.submitRequest(request);
			} else {
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "No Row found to add flag");
			}
		}
	}

	@Override
	public final void removeFlag() {
		if (reportPanel.getTablePanel().getSelectedRow() < 0) {
			MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
			return;
		}
		Vector addIds = new Vector();
		Vector temp = reportPanel.getTablePanel().getSelectedItems();
		// Built like the request in performAction but with no flag id or message. The deletion
		// flag asks for the flags on the selected ids to be removed.
		FlagRequest2 request = new FlagRequest2();
		for (Object object : temp) {
			addIds.add(((StockItem) object).getId());
		}
		if (addIds.size() > 0) {
			request.setIds(addIds);
			request.setModuleName("FIN");
			request.setDeletionRequest(true);
			request.setModuleId(23);
			request.setModuleName("FIN");
			hostApp.submitRequest(request);
		} else {
			MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "No Row found to add flag");
		}

	}

	/*
		(non-Javadoc)
		@see com.as.interfaces.ReportListener#tableMouseClickedAction(java.awt.event.MouseEvent)
	 */
	public final void tableMouseClickedAction(MouseEvent e) {
		/**
		 * Clicking the picture column shows the item's picture.
		 */
		if (reportPanel.getTablePanel().getTable().getSelectedColumn() > 0
			&& reportPanel.getTablePanel().getTable().convertColumnIndexToModel
			(reportPanel.getTablePanel().getTable().getSelectedColumn()) == 1) {
			// The picture column is detected by its model index 1. The picture shown is that of
			// the first selected item, and the return skips the double-click open.
			PictureViewer.show
				(((StockItem) reportPanel.getTablePanel().getSelectedItems().elementAt(0)).getPicture());
			return;
		}
		// A double left click opens the item, and a single left click updates the tooltip and menu
		// visibility. Other buttons do nothing beyond the picture check.
		if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1) {
			//Open Selected Item
			if (reportPanel.getTablePanel().getSelectedRow() >= 0) {
				// Indexes items with the panel's selected row, then refuses flagged items before
				// hostApp.openItem is called with the item id.
				StockItem remoteEntry = (StockItem) items.elementAt(reportPanel.getTablePanel().getSelectedRow());
				if (!isUnflagged(remoteEntry)) {
					MessageDialogs.showError(reportPanel, "Cannot  Modify Flagged Items");
					return;
				}
				hostApp.openItem(remoteEntry.getId());
			}
		} else if (e.getClickCount() == 1 && e.getButton() == MouseEvent.BUTTON1) {
			/**
			 * Set the Tool Tip Text for the User with Item Name...
			 */
			if (reportPanel.getTablePanel().getSelectedRow() >= 0) {
				StockItem itemEntry = (StockItem) reportPanel.getTablePanel().getSelectedItems().elementAt(0);
				// The tooltip is looked up by item name in ClientDataCache.
				reportPanel.getTablePanel().getTable().setToolTipText(ClientDataCache.getInstance().getItemToolTip(itemEntry.getName()));
				if (modifyOptionsMenu != null) {
					if (changeGroupMenuItem != null) {
						// Changing the group is hidden for a fixed item only when the company is
						// head-office controlled.
						if (ClientDataCache.getInstance().getCompanyInfo().isHeadOfficeControlled() && itemEntry.getHeadOfficeId() > 0) {
							changeGroupMenuItem.setVisible(false);
						} else {
							changeGroupMenuItem.setVisible(true);
						}
					}
					if (renameMenuItem != null) {
						// Rename is offered only for items with a head office id of 0 or below.
						if (itemEntry.getHeadOfficeId() == 0 || itemEntry.getHeadOfficeId() < 0) {
							renameMenuItem.setVisible(true);
						} else {
							renameMenuItem.setVisible(false);
						}
					}
				}
			}
		}

	}

	/**
	 * An item is unflagged exactly when its flag id is 0. Most popup helpers refuse to modify any
	 * other item.
	 */
	public static boolean isUnflagged(StockItem remoteEntry) {
		return remoteEntry.getFlag_id() == 0;
	}

	/**
	 * Used by changeItemGroup and changeItemNature when the company is a head office.
	 */
	public final void changeItemGroupForSelection() {
		if (reportPanel.getTablePanel().getSelectedRow() < 0) {
			MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Please select atleast one row.");
			return;
		}
		Vector temp = reportPanel.getTablePanel().getSelectedItems();
		Vector groupIds = new Vector();
		String itemType = "";
		for (int i = 0; i < temp.size(); i++) {
			StockItem itemEntry = (StockItem) temp.elementAt(i);
			// A selected item with head office id 0 stops the whole action with a message. For
			// every other item its head office id, not its item id, is collected.
			if (itemEntry.getHeadOfficeId() == 0) {
				String itemName = itemEntry.getHeadOfficeId() > 0 ? "Cannot change item group for the fixed item." : "This Item is not valid.";
				MessageDialogs.showMessage(reportPanel, itemName);
				return;
			} else {
				// itemType ends up as the group name of the last selected item and becomes the
				// dialog's search text.
				itemType = hostApp.getTypeById(itemEntry.getGroupId()).getName();
				groupIds.add(itemEntry.getHeadOfficeId());
			}
		}
		if (!groupIds.isEmpty()) {
			ActionDialog dialog = ActionDialog.getInstance();
			// The shared dialog is configured first, then given the ids and the search text.
			dialog.configure("CHANGE_ITEM_GROUP");
			dialog.setSelectedItems(groupIds);
			dialog.setSearchText(itemType);
		}
	}

	/**
	 * The renderer columns must match getValueAt. Columns 3, 7 and 28 use AmountCellRenderer(this),
	 * which draws the colours from getCellColor.
	 */
	public final void setTableAttributes() {
		// Column 1 uses the picture renderer, which matches getValueAt returning getPicture there.
		reportPanel.getTablePanel().setColumnRenderer(1, new PictureCellRenderer());
		reportPanel.getTablePanel().setColumnRenderer(3, new AmountCellRenderer(this));
		reportPanel.getTablePanel().setColumnRenderer(7, new AmountCellRenderer(this));
		// Columns 12, 19, 20 and 23 get AmountCellRenderer without this, so getCellColor is not
		// consulted for them.
		reportPanel.getTablePanel().setColumnRenderer(12, new AmountCellRenderer());
		// Column 14 (C/Date) is given a ComboBoxCellEditor as its renderer.
		reportPanel.getTablePanel().setColumnRenderer(14, new ComboBoxCellEditor());
		reportPanel.getTablePanel().setColumnRenderer(19, new AmountCellRenderer());
		reportPanel.getTablePanel().setColumnRenderer(20, new AmountCellRenderer());
		reportPanel.getTablePanel().setColumnRenderer(23, new AmountCellRenderer());
		reportPanel.getTablePanel().setColumnRenderer(28, new AmountCellRenderer(this));
	}

	public final void refreshTable() {
		// Rows are reloaded before the refresh, so the panel repaints with the Vector that
		// loadItems just passed to setData.
		loadItems();
		reportPanel.getTablePanel().refresh(true);
	}

	/*
		(non-Javadoc)
		@see com.as.interfaces.UiFiles.ReportTableModel#getReportTitle()
	 */
	public final String getReportTitle() {
		return reportTitle;
	}

	static void deleteSelectedItems(ItemListReport report) {
		// Uses the JTable's selected row count, so a selection with no rows shows a message and
		// sends nothing.
		if (report.reportPanel.getTablePanel().getTable().getSelectedRowCount() <= 0) {
			MessageDialogs.showMessage(report.reportPanel, "Please select Atleast one row");
			return;
		}
		// The selected view rows are converted to model rows before items is indexed, so a sorted
		// or filtered view still maps to the right items.
		int[] selectedRows = report.reportPanel.getTablePanel().getTable().getSelectedRows();
		Vector deleteEntries = new Vector();
		MultiFlagRequest request = new MultiFlagRequest();
		for (int i = 0; i < selectedRows.length; i++) {
			int modelRow = report.reportPanel.getTablePanel().getTable().convertRowIndexToModel(selectedRows[i]);
			// Each selected item becomes its own nested MultiFlagRequest carrying its id and name.
			// The outer request carries module id 37 and the deletion flag.
			MultiFlagRequest entry = new MultiFlagRequest();
			StockItem item = (StockItem) report.items.elementAt(modelRow);
			entry.setItemId(item.getId());
			entry.setItemName(item.getName());
			deleteEntries.add(entry);
		}
		request.setData(deleteEntries);
		request.setModuleId(37L);
		request.setDeletionRequest(true);
		report.hostApp.submitRequest(request);
	}

	static void showOpeningConsumption(ItemListReport report) {
		if (report.reportPanel.getTablePanel().getTable().getSelectedRowCount() <= 0) {
			MessageDialogs.showMessage(report.reportPanel, "Please select at least one row");
			return;
		}
		BookResponse request = new BookResponse();
		request.setAction("OCons");
		// Only the lead selected row is used, indexed into items directly.
		StockItem item = (StockItem) report.items.elementAt(report.reportPanel.getTablePanel().getSelectedRow());
		// The request is sent only when the opening and remaining opening quantities differ. For
		// example, 10 and 4 sends it, while 10 and 10.00 are equal under compareTo and show "No
		// consumption found."
		if (item.getOpeningQty().compareTo(item.getRemainingOpeningQty()) != 0) {
			request.setItemId(item.getId());
			report.hostApp.submitRequest(request);
			return;
		}
		MessageDialogs.showMessage(report.reportPanel, "No consumption found.");
	}

	static void showPurchaseLedger(ItemListReport report) {
		if (report.reportPanel.getTablePanel().getSelectedRow() >= 0) {
			LedgerRequest request = new LedgerRequest();
			// Id, code, name and group are cleared, so the ledger is narrowed only by item id,
			// report type "AccountPur" and the current financial year's start and end dates.
			request.setId(0L);
			request.setCode((String) null);
			request.setName((String) null);
			request.setGroupId(0L);
			request.setFromDate(ClientDataCache.getInstance().getFinancialYear().getStartDate());
			request.setToDate(ClientDataCache.getInstance().getFinancialYear().getEndDate());
			request.setItemId(((StockItem) report.items.elementAt(report.reportPanel.getTablePanel().getSelectedRow())).getId());
			request.setReportType("AccountPur");
			request.setDetailed(true);
			report.hostApp.submitRequest(request);
			return;
		}
		MessageDialogs.showMessage(report.reportPanel, "Please select a row first");
	}

	static void searchItemName(ItemListReport report) {
		if (report.reportPanel.getTablePanel().getTable().getSelectedRowCount() <= 0) {
			MessageDialogs.showMessage(report.reportPanel, "Please select atleast One row");
			return;
		}
		// Searches by the name of the lead selected row, indexed into items.
		StockItem item = (StockItem) report.items.elementAt(report.reportPanel.getTablePanel().getSelectedRow());
		ItemNameSearch.getInstance().search(item.getName());
	}

	static void printStickers(ItemListReport report) {
		if (report.reportPanel.getTablePanel().getSelectedRow() < 0) {
			MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
			return;
		}
		Vector selected = report.reportPanel.getTablePanel().getSelectedItems();
		// Hands the selected rows to the shared ItemActionDialog under the action "printStickers".
		ItemActionDialog dialog = ItemActionDialog.getInstance();
		dialog.setAction("printStickers");
		dialog.setData(selected);
	}

	static void printItemBarcodes(ItemListReport report) {
		// Has no selection check, so an empty selection is passed to the barcode dialog unchanged.
		MasterFormController dialog = MasterFormController.getInstance();
		dialog.setAction("Item_Barcode");
		dialog.setData(report.reportPanel.getTablePanel().getSelectedItems());
	}

	static void convertToExcise(ItemListReport report) {
		Vector challanItems = new Vector();
		Vector selected = report.reportPanel.getTablePanel().getSelectedItems();
		if (selected != null && selected.size() > 0) {
			for (int i = 0; i < selected.size(); i++) {
				StockItem item = (StockItem) selected.elementAt(i);
				// Only items whose remaining opening quantity compares greater than zero become
				// challan lines.
				if (ValueFormatter.compare(item.getRemainingOpeningQty(), BigDecimal.ZERO) == 1) {
					ChallanItem line = new ChallanItem();
					// The group is looked up by the item's type id and must exist, because its
					// decimal places are read below.
					ItemGroup group = ClientDataCache.getInstance().getGroupsById().get(Long.valueOf(item.getTypeId()));
					line.setItemId(item.getId());
					line.setItemName(item.getName());
					line.setReferenceId(0L);
					line.setSubReferenceId(0L);
					// The quantity is the absolute remaining opening quantity, rounded to the
					// group's decimal places. The line has type "O", reference ids of 0, and the
					// barcode generated for the item id.
					line.setQuantity(report.amountFormatter.round(group.getDecimalPlaces(), item.getRemainingOpeningQty().abs()));
					line.setType("O");
					line.setBarcode(BarcodeGenerator.getInstance().getBarcode(item.getId(), 0L, 0L).getCode());
					challanItems.add(line);
				}
			}
		}
		// The issue window opens with key "Issue" and action "Convert_Excise" even when no item
		// qualified, in which case its list is empty.
		ExChallanIssueTopComponent component = ExChallanIssueTopComponent.findInstance();
		component.setKey("Issue");
		BookResponse response = new BookResponse();
		response.setData(challanItems);
		response.setAction("Convert_Excise");
		component.setBookResponse(response);
		component.open();
		component.requestActive();
	}

	static void changeItemGroup(ItemListReport report) {
		if (report.reportPanel.getTablePanel().getSelectedRow() < 0) {
			MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Please select atleast one row.");
			return;
		}
		// Head office companies take the head-office-id path in changeItemGroupForSelection
		// instead of the checks below.
		if (ClientDataCache.getInstance().getCompanyInfo().isHeadOffice()) {
			report.changeItemGroupForSelection();
			return;
		}
		Vector selected = report.reportPanel.getTablePanel().getSelectedItems();
		Vector itemIds = new Vector();
		String groupName = "";
		for (int i = 0; i < selected.size(); i++) {
			StockItem item = (StockItem) selected.elementAt(i);
			if (!isUnflagged(item)) {
				MessageDialogs.showError(report.reportPanel, "Cannot  Modify Flagged Item");
				return;
			}
			// In a head-office-controlled company every item is refused, and otherwise any fixed
			// item is refused. The first refused item ends the action with nothing sent.
			if (ClientDataCache.getInstance().getCompanyInfo().isHeadOfficeControlled() || item.getHeadOfficeId() > 0L) {
				MessageDialogs.showMessage(report.reportPanel, "Cannot change item group for the fixed item.");
				return;
			}
			// The group name kept for the search text is that of the last selected item.
			groupName = report.hostApp.getTypeById(item.getGroupId()).getName();
			itemIds.add(item.getId());
		}
		if (!itemIds.isEmpty()) {
			ActionDialog dialog = ActionDialog.getInstance();
			dialog.configure("ITEM_GROUP");
			dialog.setSelectedItems(itemIds);
			dialog.setSearchText(groupName);
		}
	}

	static void changeTranRate(ItemListReport report) {
		if (report.reportPanel.getTablePanel().getSelectedRow() < 0) {
			MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Please select atleast one row.");
			return;
		}
		Vector selected = report.reportPanel.getTablePanel().getSelectedItems();
		Vector editItems = new Vector();
		for (int i = 0; i < selected.size(); i++) {
			StockItem item = (StockItem) selected.elementAt(i);
			if (!isUnflagged(item)) {
				MessageDialogs.showError(report.reportPanel, "Cannot  Modify Flagged Item");
				return;
			}
			// Fixed items are refused, and every row passed must be unflagged. The dialog receives
			// the StockItem rows themselves, not ids.
			if (item.getHeadOfficeId() > 0L) {
				MessageDialogs.showMessage(report.reportPanel, "Cannot change tran rate for the fixed item.");
				return;
			}
			editItems.add(item);
		}
		if (!editItems.isEmpty()) {
			BulkModifyController dialog = BulkModifyController.getInstance();
			dialog.setData(editItems);
			dialog.setAction("ITranChange");
		}
	}

	static void renameItem(ItemListReport report) {
		if (report.reportPanel.getTablePanel().getTable().getSelectedRowCount() <= 0) {
			MessageDialogs.showMessage(report.reportPanel, "Please select atleast one row");
			return;
		}
		// Reads the row from the panel's getAllItems at the selected row, then takes the current
		// name from hostApp.getItemById rather than from the row copy.
		StockItem item = (StockItem) report.reportPanel.getTablePanel().getAllItems().elementAt(report.reportPanel.getTablePanel().getSelectedRow());
		if (!isUnflagged(item)) {
			MessageDialogs.showError(report.reportPanel, "Cannot  Modify Flagged Item");
			return;
		}
		if (item.getHeadOfficeId() > 0L) {
			MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Cannot rename the fixed item name");
			return;
		}
		ItemActionDialog dialog = ItemActionDialog.getInstance();
		dialog.setItemId(item.getId());
		dialog.setItemName(report.hostApp.getItemById(item.getId()).getName());
		// Module id 27 and the action are set after the id and name.
		dialog.setModuleId(27);
		dialog.setAction("Change_Item_Name");
	}

	static void modifyReorderLevel(ItemListReport report) {
		if (report.reportPanel.getTablePanel().getSelectedRow() < 0) {
			MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
			return;
		}
		Vector selected = report.reportPanel.getTablePanel().getSelectedItems();
		if (selected.size() > 0) {
			Vector editItems = new Vector();
			for (int i = 0; i < selected.size(); i++) {
				StockItem item = (StockItem) selected.elementAt(i);
				// Only the flag is checked, so fixed items can have their reorder level changed.
				if (!isUnflagged(item)) {
					MessageDialogs.showError(report.reportPanel, "Cannot  Modify Flagged Item");
					return;
				}
				editItems.add(item);
			}
			if (!editItems.isEmpty()) {
				BulkModifyController dialog = BulkModifyController.getInstance();
				dialog.setData(editItems);
				dialog.setAction("Reorder");
			}
		}
	}

	static void changeCetshNumber(ItemListReport report) {
		if (report.reportPanel.getTablePanel().getTable().getSelectedRowCount() <= 0) {
			MessageDialogs.showMessage(report.reportPanel, "Please select atleast One row");
			return;
		}
		// A head office acts on the head office ids of the selected fixed items and silently skips
		// items that are not fixed. This path checks no flags.
		if (ClientDataCache.getInstance().getCompanyInfo().isHeadOffice()) {
			if (report.reportPanel.getTablePanel().getTable().getSelectedRowCount() > 0) {
				Vector headOfficeIds = new Vector();
				int[] selectedRows = report.reportPanel.getTablePanel().getTable().getSelectedRows();
				for (int i = 0; i < selectedRows.length; i++) {
					// Both branches convert view rows to model rows before indexing the panel's
					// getAllItems.
					int modelRow = report.reportPanel.getTablePanel().getTable().convertRowIndexToModel(selectedRows[i]);
					StockItem item = (StockItem) report.reportPanel.getTablePanel().getAllItems().elementAt(modelRow);
					if (item.getHeadOfficeId() > 0L) {
						headOfficeIds.add(item.getHeadOfficeId());
					}
				}
				if (!headOfficeIds.isEmpty()) {
					ItemActionDialog dialog = ItemActionDialog.getInstance();
					dialog.setData(headOfficeIds);
					dialog.setModuleId(785);
					dialog.setAction("ChangeItemCETSH_HO");
				}
				return;
			}
			MessageDialogs.showMessage(report.reportPanel, "Please select atleast One row");
		} else {
			Vector itemIds = new Vector();
			int[] selectedRows = report.reportPanel.getTablePanel().getTable().getSelectedRows();
			for (int i = 0; i < selectedRows.length; i++) {
				int modelRow = report.reportPanel.getTablePanel().getTable().convertRowIndexToModel(selectedRows[i]);
				StockItem item = (StockItem) report.reportPanel.getTablePanel().getAllItems().elementAt(modelRow);
				// Outside a head office, a flagged or fixed item stops the action. The item ids go
				// out under "ChangeItemCETSH", with the same module id 785.
				if (!isUnflagged(item)) {
					MessageDialogs.showError(report.reportPanel, "Cannot  Modify Flagged Item");
					return;
				}
				if (item.getHeadOfficeId() > 0L) {
					MessageDialogs.showMessage(report.reportPanel, "Cannot change CETSH No for the fixed item.");
					return;
				}
				itemIds.add(item.getId());
			}
			if (!itemIds.isEmpty()) {
				ItemActionDialog dialog = ItemActionDialog.getInstance();
				dialog.setData(itemIds);
				dialog.setModuleId(785);
				dialog.setAction("ChangeItemCETSH");
			}
		}
	}

	static void modifyComments(ItemListReport report) {
		if (report.reportPanel.getTablePanel().getSelectedRow() < 0) {
			MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
			return;
		}
		Vector selected = report.reportPanel.getTablePanel().getSelectedItems();
		if (selected.size() > 0) {
			Vector itemIds = new Vector();
			for (int i = 0; i < selected.size(); i++) {
				StockItem item = (StockItem) selected.elementAt(i);
				if (!isUnflagged(item)) {
					MessageDialogs.showError(report.reportPanel, "Cannot  Modify Flagged Item");
					return;
				}
				// The comment dialog receives item ids, unlike the reorder and max level dialogs,
				// which receive rows.
				itemIds.add(item.getId());
			}
			BulkModifyController dialog = BulkModifyController.getInstance();
			dialog.setAction("Modify Comments");
			dialog.setData(itemIds);
		}
	}

	static void modifyUnit(ItemListReport report) {
		if (report.reportPanel.getTablePanel().getSelectedRow() < 0) {
			MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
			return;
		}
		Vector selected = report.reportPanel.getTablePanel().getSelectedItems();
		if (!selected.isEmpty()) {
			String unit = "";
			Vector itemIds = new Vector();
			for (int i = 0; i < selected.size(); i++) {
				StockItem item = (StockItem) selected.elementAt(i);
				if (!isUnflagged(item)) {
					MessageDialogs.showError(report.reportPanel, "Cannot  Modify Flagged Item");
					return;
				}
				if (item.getHeadOfficeId() > 0L) {
					// A fixed item is refused unless this company is a head office.
					if (!ClientDataCache.getInstance().getCompanyInfo().isHeadOffice()) {
						MessageDialogs.showMessage(report.reportPanel, "Cannot change Unit for the fixed item");
						return;
					}
				}
				itemIds.add(item.getId());
				// The unit shown as search text is that of the last selected item.
				unit = item.getUnit();
			}
			ActionDialog dialog = ActionDialog.getInstance();
			dialog.configure("Modify Unit");
			dialog.setSearchText(unit);
			dialog.setSelectedItems(itemIds);
		}
	}

	static void specifyGrade(ItemListReport report) {
		// Replaced before any check, so a refused selection leaves it as a new Vector holding the
		// ids collected before the refusal.
		report.gradeItemIds = new Vector();
		Vector selected = report.reportPanel.getTablePanel().getSelectedItems();
		for (int i = 0; i < selected.size(); i++) {
			StockItem item = (StockItem) selected.elementAt(i);
			if (!isUnflagged(item)) {
				MessageDialogs.showError(report.reportPanel, "Cannot  Modify Flagged Item");
				return;
			}
			if (item.getHeadOfficeId() > 0L) {
				MessageDialogs.showMessage(report.reportPanel, "Cannot specify grade for the fixed item.");
				return;
			}
			// An item that already has grade text is refused, and its fail message, if any, is
			// appended to the error.
			if (item.getGrades().trim().length() != 0) {
				String message = "Grade has already assigned  \n"
					.concat(item.getFailMessage() != null ? item.getFailMessage() : "");
				MessageDialogs.showError(report.reportPanel, message);
				return;
			}
			report.gradeItemIds.add(item.getId());
		}
		// An empty selection reaches the "Please select a row" message below, since this method
		// has no upfront selection check.
		if (report.gradeItemIds != null && report.gradeItemIds.size() > 0) {
			ItemGradeWindow gradeWindow = AppContext.getInstance().getHandler().getItemGradeWindow(true);
			if (report.reportPanel.getTablePanel().getTable().getSelectedRowCount() == 1) {
				((StockItem) report.items.elementAt(report.reportPanel.getTablePanel().getSelectedRow())).getMrp();
			} else {
				BigDecimal rate = BigDecimal.ZERO;
			}
			gradeWindow.setLocation(ClientUtils.getCenteredLocation(gradeWindow.getSize()));
			gradeWindow.setTitle("Item Grade : books.example");
			// The window is given the collected ids and the action "Specify Grade" before it is
			// shown.
			gradeWindow.setItemIds(report.gradeItemIds);
			gradeWindow.setAction("Specify Grade");
			gradeWindow.setVisible(true);
			return;
		}
		MessageDialogs.showMessage(report.reportPanel, "Please select a row");
	}

	static void modifyGrade(ItemListReport report) {
		// Exactly one row is required: more than one and none each get their own message.
		if (report.reportPanel.getTablePanel().getTable().getSelectedRowCount() > 1) {
			MessageDialogs.showMessage(report.reportPanel, "Please select One row only");
			return;
		}
		if (report.reportPanel.getTablePanel().getTable().getSelectedRowCount() == 0) {
			MessageDialogs.showMessage(report.reportPanel, "Please select single row");
			return;
		}
		report.gradeItemIds = new Vector();
		StockItem item = (StockItem) report.items.elementAt(report.reportPanel.getTablePanel().getSelectedRow());
		if (item.getHeadOfficeId() > 0L) {
			MessageDialogs.showMessage(report.reportPanel, "Cannot modify grade for the fixed item.");
			return;
		}
		// This is the reverse of specifyGrade: only an item that already has grade text can be
		// modified.
		if (item.getGrades().trim().length() == 0) {
			String message = "Grade is not Specified.  \n".concat(item.getFailMessage() != null ? item.getFailMessage() : "");
			MessageDialogs.showError(report.reportPanel, message);
			return;
		}
		report.gradeItemIds.add(item.getId());
		ItemGradeModifyWindow gradeWindow = AppContext.getInstance().getHandler().getItemGradeModifyWindow(true);
		gradeWindow.setLocation(ClientUtils.getCenteredLocation(gradeWindow.getSize()));
		gradeWindow.setTitle("Item Grade : books.example");
		if (report.reportPanel.getTablePanel().getTable().getSelectedRowCount() == 1) {
			((StockItem) report.items.elementAt(report.reportPanel.getTablePanel().getSelectedRow())).getMrp();
		} else {
			BigDecimal rate = BigDecimal.ZERO;
		}
		gradeWindow.setItemIds(report.gradeItemIds);
		gradeWindow.setAction("Mod_Grade");
		gradeWindow.setVisible(true);
	}

	static void setItemPicture(ItemListReport report) {
		if (report.reportPanel.getTablePanel().getSelectedRow() < 0) {
			MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Please select a row first");
			return;
		}
		Vector itemIds = new Vector();
		// Only the first selected item gets the picture, even when several rows are selected.
		StockItem item = (StockItem) report.reportPanel.getTablePanel().getSelectedItems().elementAt(0);
		if (!isUnflagged(item)) {
			MessageDialogs.showError(report.reportPanel, "Cannot  Modify Flagged Item");
			return;
		}
		itemIds.add(item.getId());
		// A null file from the chooser shows "Error in Picture File." If the chosen file cannot be
		// encoded, nothing is sent and no message is shown.
		File file = AttachmentChooser.getInstance().chooseImageFile();
		MultiFlagRequest request = new MultiFlagRequest();
		request.setModuleId(785L);
		if (file != null) {
			String encodedPicture = ClientUtils.getInstance().encodeFile(file.getAbsolutePath(), true);
			if (encodedPicture != null) {
				// The encoded picture travels in the oldName field of the request, under action
				// "ITEM_PICTURE" with module id 785.
				request.setOldName(encodedPicture);
				request.setData(itemIds);
				request.setAction("ITEM_PICTURE");
				request.setModuleName("FIN");
				report.hostApp.submitRequest(request);
			}
			return;
		}
		MessageDialogs.showError(report.reportPanel, "Error in Picture File.");
	}

	static void removeItemPicture(ItemListReport report) {
		if (report.reportPanel.getTablePanel().getSelectedRow() < 0) {
			MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Please select a row first");
			return;
		}
		Vector itemIds = new Vector();
		StockItem item = (StockItem) report.reportPanel.getTablePanel().getSelectedItems().elementAt(0);
		if (!isUnflagged(item)) {
			MessageDialogs.showError(report.reportPanel, "Cannot  Modify Flagged Item");
			return;
		}
		// Sent only when the first selected item has a non-empty picture. The request matches
		// setItemPicture except for its oldName value.
		if (item.getPicture() != null && !item.getPicture().isEmpty()) {
			itemIds.add(item.getId());
			MultiFlagRequest request = new MultiFlagRequest();
			request.setModuleId(785L);
			request.setOldName("");
			request.setData(itemIds);
			request.setAction("ITEM_PICTURE");
			request.setModuleName("FIN");
			report.hostApp.submitRequest(request);
			return;
		}
		MessageDialogs.showError(report.reportPanel, "No Image Found");
	}

	static void modifyMaxLevel(ItemListReport report) {
		if (report.reportPanel.getTablePanel().getSelectedRow() < 0) {
			MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
			return;
		}
		Vector selected = report.reportPanel.getTablePanel().getSelectedItems();
		if (selected.size() > 0) {
			Vector editItems = new Vector();
			for (int i = 0; i < selected.size(); i++) {
				StockItem item = (StockItem) selected.elementAt(i);
				// As with reorder level, only the flag is checked, so fixed items are allowed.
				if (!isUnflagged(item)) {
					MessageDialogs.showError(report.reportPanel, "Cannot  Modify Flagged Item");
					return;
				}
				editItems.add(item);
			}
			if (!editItems.isEmpty()) {
				BulkModifyController dialog = BulkModifyController.getInstance();
				dialog.setData(editItems);
				dialog.setAction("MaxLevel");
			}
		}
	}

	static void changeItemNature(ItemListReport report) {
		if (report.reportPanel.getTablePanel().getSelectedRow() < 0) {
			MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Please select atleast one row.");
			return;
		}
		// Head office companies take the same path as changeItemGroup, through
		// changeItemGroupForSelection.
		if (ClientDataCache.getInstance().getCompanyInfo().isHeadOffice()) {
			report.changeItemGroupForSelection();
			return;
		}
		Vector selected = report.reportPanel.getTablePanel().getSelectedItems();
		Vector itemIds = new Vector();
		// Never reassigned, so the nature dialog always opens with empty search text.
		String currentValue = "";
		for (int i = 0; i < selected.size(); i++) {
			StockItem item = (StockItem) selected.elementAt(i);
			if (!isUnflagged(item)) {
				MessageDialogs.showError(report.reportPanel, "Cannot  Modify Flagged Item");
				return;
			}
			if (ClientDataCache.getInstance().getCompanyInfo().isHeadOfficeControlled() || item.getHeadOfficeId() > 0L) {
				MessageDialogs.showMessage(report.reportPanel, "Cannot change item group for the fixed item.");
				return;
			}
			itemIds.add(item.getId());
		}
		if (!itemIds.isEmpty()) {
			ActionDialog dialog = ActionDialog.getInstance();
			dialog.configure("ITEM_NATURE");
			dialog.setSelectedItems(itemIds);
			dialog.setSearchText(currentValue);
		}
	}

	static void changePurchaseRate(ItemListReport report) {
		if (report.reportPanel.getTablePanel().getSelectedRow() < 0) {
			MessageDialogs.showError(report.reportPanel, "Please select a row first");
			return;
		}
		Vector rates = new Vector();
		// Re-fetches the full cache entry by id, because the row copies built by loadItems carry
		// no rates.
		StockItem item = report.hostApp.getItemById(((StockItem) report.reportPanel.getTablePanel().getSelectedItems().elementAt(0)).getId());
		if (!isUnflagged(item)) {
			MessageDialogs.showError(report.reportPanel, "Cannot  Modify Flagged Item");
			return;
		}
		// Only the first rate with account id 0 and group id 0 is passed. If no rate matches, the
		// dialog receives an empty list.
		for (ItemRate rate : (Vector<ItemRate>) (Vector) item.getRates()) {
			// the base rate has neither an account nor a group
			if (rate.getAccountId() == 0L && rate.getGroupId() == 0L) {
				rates.add(rate);
				break;
			}
		}
		MasterFormController dialog = MasterFormController.getInstance();
		dialog.setAction("CHANGE_PUR_RATE");
		dialog.setData(rates);
	}

	static void modifyBarcodeIds(ItemListReport report) {
		// Has no selection check. Rows with an id of 0 or below are skipped, and if none remain no
		// dialog opens.
		Vector selected = report.reportPanel.getTablePanel().getSelectedItems();
		Vector editItems = new Vector();
		for (int i = 0; i < selected.size(); i++) {
			StockItem item = (StockItem) selected.elementAt(i);
			if (!isUnflagged(item)) {
				MessageDialogs.showError(report.reportPanel, "Cannot  Modify Flagged Item");
				return;
			}
			if (item.getId() > 0L) {
				editItems.add(item);
			}
		}
		if (!editItems.isEmpty()) {
			MasterFormController dialog = MasterFormController.getInstance();
			dialog.setAction("Modify_BarcodeId_Item");
			dialog.setData(editItems);
		}
	}

	static void changePackSize(ItemListReport report) {
		if (report.reportPanel.getTablePanel().getSelectedRow() < 0) {
			MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Please select atleast one row.");
			return;
		}
		Vector selected = report.reportPanel.getTablePanel().getSelectedItems();
		Vector editItems = new Vector();
		for (int i = 0; i < selected.size(); i++) {
			StockItem item = (StockItem) selected.elementAt(i);
			if (!isUnflagged(item)) {
				MessageDialogs.showError(report.reportPanel, "Cannot  Modify Flagged Item");
				return;
			}
			// Uses the same flag and fixed-item checks as changeTranRate, then sends the rows
			// under "IPackChange".
			if (item.getHeadOfficeId() > 0L) {
				MessageDialogs.showMessage(report.reportPanel, "Cannot change tran rate for the fixed item.");
				return;
			}
			editItems.add(item);
		}
		if (!editItems.isEmpty()) {
			BulkModifyController dialog = BulkModifyController.getInstance();
			dialog.setData(editItems);
			dialog.setAction("IPackChange");
		}
	}

	static void changeBlockStatus(ItemListReport report, boolean block) {
		if (report.reportPanel.getTablePanel().getSelectedRow() < 0) {
			MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a row.");
			return;
		}
		Vector selected = report.reportPanel.getTablePanel().getSelectedItems();
		if (selected != null && !selected.isEmpty()) {
			Vector itemIds = new Vector();
			for (int i = 0; i < selected.size(); i++) {
				StockItem item = (StockItem) selected.elementAt(i);
				// A fixed item anywhere in the selection ends the method silently with nothing
				// sent. Flags are not checked here.
				if (item.getHeadOfficeId() > 0L) {
					return;
				}
				itemIds.add(item.getId());
			}
			if (!itemIds.isEmpty()) {
				MultiFlagRequest request = new MultiFlagRequest();
				request.setData(itemIds);
				// One request carries every selected id, with "ITEM_BLOCK" or "ITEM_UNBLOCK"
				// chosen by the block argument.
				if (block) {
					request.setAction("ITEM_BLOCK");
				} else {
					request.setAction("ITEM_UNBLOCK");
				}
				request.setModuleName("FIN");
				report.hostApp.submitRequest(request);
				return;
			}
			MessageDialogs.showError(report.reportPanel, "No data to process.");
		}
	}

	static void modifyMinOrderQty(ItemListReport report) {
		if (report.reportPanel.getTablePanel().getSelectedRow() < 0) {
			MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
			return;
		}
		Vector selected = report.reportPanel.getTablePanel().getSelectedItems();
		Vector editItems = new Vector();
		if (selected.size() > 0) {
			for (int i = 0; i < selected.size(); i++) {
				StockItem item = (StockItem) selected.elementAt(i);
				if (!isUnflagged(item)) {
					MessageDialogs.showError(report.reportPanel, "Cannot  Modify Flagged Item");
					return;
				}
				editItems.add(item);
			}
			// The dialog opens with every selected row once all of them pass the flag check.
			BulkModifyController dialog = BulkModifyController.getInstance();
			dialog.setData(editItems);
			dialog.setAction("MOQLEVEL");
		}
	}

	static void modifyHsnCodes(ItemListReport report) {
		boolean hsnDefined = false;
		if (report.reportPanel.getTablePanel().getSelectedRow() < 0) {
			MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
			return;
		}
		Vector selected = report.reportPanel.getTablePanel().getSelectedItems();
		Vector itemIds = new Vector();
		for (int i = 0; i < selected.size(); i++) {
			StockItem item = (StockItem) selected.elementAt(i);
			if (!isUnflagged(item)) {
				MessageDialogs.showError(report.reportPanel, "Cannot  Modify Flagged Item");
				return;
			}
			// Any selected item with an HSN code above 0 makes the confirmation below necessary.
			if (item.getHsnCode() > 0L) {
				hsnDefined = true;
			}
			itemIds.add(item.getId());
		}
		// The HSN dialog opens when no selected item has a code, or when the confirmation returns
		// anything other than 1.
		if (!hsnDefined || MessageDialogs.showConfirm((Component) report.reportPanel,
				(Object) "HSN is already defined modification will effect returns data \n Do you want to continue",
				"Confirm") != 1) {
			ActionDialog dialog = ActionDialog.getInstance();
			dialog.configure("HSN_CODES");
			dialog.setSelectedItems(itemIds);
		}
	}

	static void removeHsnCodes(ItemListReport report) {
		if (report.reportPanel.getTablePanel().getTable().getSelectedRowCount() <= 0) {
			MessageDialogs.showMessage(report.reportPanel, "Please select Atleast one row");
			return;
		}
		Vector selected = report.reportPanel.getTablePanel().getSelectedItems();
		Vector itemIds = new Vector();
		MultiFlagRequest request = new MultiFlagRequest();
		for (int i = 0; i < selected.size(); i++) {
			StockItem item = (StockItem) selected.elementAt(i);
			if (!isUnflagged(item)) {
				MessageDialogs.showError(report.reportPanel, "Cannot  Modify Flagged Item");
				return;
			}
			// Only items that already have an HSN code are included. If none do, the error below
			// is shown and nothing is sent.
			if (item.getHsnCode() > 0L) {
				itemIds.add(item.getId());
			}
		}
		if (!itemIds.isEmpty() && itemIds.size() > 0) {
			request.setData(itemIds);
			request.setAction("REMOVE_HSN_CODE");
			request.setModuleName("FIN");
			report.hostApp.submitRequest(request);
			return;
		}
		MessageDialogs.showError(report.reportPanel, "HSN Code not found against this Item.");
	}

	static void replaceItem(ItemListReport report) {
		if (report.reportPanel.getTablePanel().getTable().getSelectedRowCount() <= 0) {
			MessageDialogs.showMessage(report.reportPanel, "Please select Atleast one row");
			return;
		}
		Vector replaceItems = new Vector();
		// Only the first selected row is passed to the "replace_Item" dialog.
		StockItem item = (StockItem) report.reportPanel.getTablePanel().getSelectedItems().elementAt(0);
		if (!isUnflagged(item)) {
			MessageDialogs.showError(report.reportPanel, "Cannot  Modify Flagged Item");
			return;
		}
		replaceItems.add(item);
		ActionDialog dialog = ActionDialog.getInstance();
		dialog.configure("replace_Item");
		dialog.setSelectedItems(replaceItems);
	}

	static void resetBalances(ItemListReport report) {
		if (report.reportPanel.getTablePanel().getTable().getSelectedRowCount() <= 0) {
			MessageDialogs.showMessage(report.reportPanel, "Please select Atleast one row");
			return;
		}
		Vector selected = report.reportPanel.getTablePanel().getSelectedItems();
		Vector itemIds = new Vector();
		MultiFlagRequest request = new MultiFlagRequest();
		for (int i = 0; i < selected.size(); i++) {
			StockItem item = (StockItem) selected.elementAt(i);
			if (!isUnflagged(item)) {
				MessageDialogs.showError(report.reportPanel, "Cannot  Modify Flagged Item");
				return;
			}
			if (item.getId() > 0L) {
				itemIds.add(item.getId());
			}
		}
		// Unlike removeHsnCodes, the request goes out even when no id was collected.
		request.setData(itemIds);
		request.setAction("RESET_BALANCES");
		request.setModuleName("FIN");
		report.hostApp.submitRequest(request);
	}

	static void modifySupplier(ItemListReport report) {
		// Has no selection check. Any flagged item stops the action, and if no id above 0 remains
		// the dialog does not open.
		Vector selected = report.reportPanel.getTablePanel().getSelectedItems();
		Vector itemIds = new Vector();
		for (int i = 0; i < selected.size(); i++) {
			StockItem item = (StockItem) selected.elementAt(i);
			if (!isUnflagged(item)) {
				MessageDialogs.showError(report.reportPanel, "Cannot  Modify Flagged Item");
				return;
			}
			if (item.getId() > 0L) {
				itemIds.add(item.getId());
			}
		}
		if (!itemIds.isEmpty()) {
			ActionDialog dialog = ActionDialog.getInstance();
			dialog.configure("Modify_Supplier_Item");
			dialog.setSelectedItems(itemIds);
		}
	}

	static void modifyItemBarcode(ItemListReport report) {
		if (report.reportPanel.getTablePanel().getSelectedRow() < 0) {
			MessageDialogs.showError(report.reportPanel, "Please select a row first");
			return;
		}
		Vector editItems = new Vector();
		// Uses items at the selected row, and sends it only when its id is above 0.
		StockItem item = (StockItem) report.items.elementAt(report.reportPanel.getTablePanel().getSelectedRow());
		if (item.getId() > 0L) {
			editItems.add(item);
		}
		if (!editItems.isEmpty()) {
			ItemActionDialog dialog = ItemActionDialog.getInstance();
			dialog.setAction("Modify_ITEM_Barcode");
			dialog.setData(editItems);
		}
	}

	// ---- popup menu commands of the item list (ItemMenuListener), each the matching action above (M1) ----
	public final void deleteItems() {
		// Deletes the selected items through deleteSelectedItems.
		deleteSelectedItems(this);
	}

	public final void showConsumption() {
		showOpeningConsumption(this);
	}

	public final void showPurchaseItemDetail() {
		// Opens the purchase ledger for the selected item.
		showPurchaseLedger(this);
	}

	public final void showItemTrack() {
		// Runs the item name search on the selected row.
		searchItemName(this);
	}

	public final void printSticker() {
		printStickers(this);
	}

	public final void generateBarcode() {
		// Opens the barcode dialog through printItemBarcodes.
		printItemBarcodes(this);
	}

	public final void stockIssue() {
		// Converts the selection to a challan issue through convertToExcise.
		convertToExcise(this);
	}

	public final void changeMrp() {
		// Despite its name, this opens the "ITranChange" bulk edit through changeTranRate.
		changeTranRate(this);
	}

	public final void renameItem() {
		renameItem(this);
	}

	public final void setReorderLevel() {
		modifyReorderLevel(this);
	}

	public final void modifyDescription() {
		// Routes to changeCetshNumber, not to a description editor.
		changeCetshNumber(this);
	}

	public final void modifyComments() {
		modifyComments(this);
	}

	public final void modifyUnit() {
		modifyUnit(this);
	}

	public final void specifyGrades() {
		// Opens the grade window for items that have no grades yet.
		specifyGrade(this);
	}

	public final void modifyItemGrade() {
		// Opens the grade window for the single selected item that already has grades.
		modifyGrade(this);
	}

	public final void attachPicture() {
		setItemPicture(this);
	}

	public final void removePicture() {
		removeItemPicture(this);
	}

	public final void setMaxLevel() {
		modifyMaxLevel(this);
	}

	public final void modifyNature() {
		changeItemNature(this);
	}

	public final void changePurRate() {
		// Opens the base purchase rate dialog through changePurchaseRate.
		changePurchaseRate(this);
	}

	public final void attachBarcode() {
		// Attaches barcode ids through modifyBarcodeIds.
		modifyBarcodeIds(this);
	}

	public final void modifyPackSize() {
		changePackSize(this);
	}

	public final void setMoqLevel() {
		modifyMinOrderQty(this);
	}

	public final void modifyHsn() {
		modifyHsnCodes(this);
	}

	public final void removeHsn() {
		removeHsnCodes(this);
	}

	public final void mergeItem() {
		// Merging routes to replaceItem, which passes only the first selected row.
		replaceItem(this);
	}

	public final void resetBalances() {
		// The static resetBalances with the same name is chosen by its ItemListReport parameter.
		resetBalances(this);
	}

	public final void addSupplier() {
		// Routes to modifySupplier, which sends the ids of the selected unflagged items.
		modifySupplier(this);
	}

	public final void modifyBarcode() {
		// Edits the barcode through modifyItemBarcode, which acts on one row.
		modifyItemBarcode(this);
	}

	public final void setBlocked(boolean block) {
		// Blocks or unblocks the selection according to the argument.
		changeBlockStatus(this, block);
	}
}
