/*
 * Consolidates item records from an AttribRelRequest into one row per grouping key and serves them
 * as a read-only twelve-column report table. onMessage takes the request and, when the first
 * record is a stock entry, converts the records to item records. consolidateRows then sums
 * quantities per key into the shared rows vector, which is handed to the table along with a
 * date-range title. getValueAt and the column methods read that vector afterwards, looking up
 * item, type and style names through the cached formatter at display time.
 */
package com.daltavo.finance;
import com.as.client.asui.common.ModuleHandler;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.messages.ItemRecord;
import com.as.common.Message;
import com.as.common.StockEntry;
import com.as.common.messages.AttribRelRequest;
import com.as.common.utils.StringUtils;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class ConsolidatedItemReport implements ReportTableModel {

	private final ModuleHandler owner;
	private final AsuiReportPanelTopComponent reportView;
	/**
	 * Created on the first request and cleared, not replaced, on later ones, so the table is given
	 * this same vector instance each time; it stays null until a request arrives.
	 */
	private Vector<ItemRecord> rows;
	private final ValueFormatter amountFormatter;
	private String reportTitle;
	private AttribRelRequest request;
	private String reportType = "";

	public ConsolidatedItemReport(ModuleHandler caller, AsuiReportPanelTopComponent appForm) {

		owner = caller;
		amountFormatter = ClientDataCache.getInstance().getMenuState();

		reportView = appForm;
		// Registers this object as the table's handler, so the table's calls for columns and
		// values come back to the methods below.
		reportView.getTable().setHandler(this);
		reportView.getButtonPanel().setVisible(false);

	}

	@Override
	public void onMenuAction(int command) {

	}

	@Override
	public void onToggle(Boolean selected) {
	}

	@Override
	public ComboBoxModel getComboBoxModel() {
		
		return null;
	}

	@Override
	public void onActivate() {

	}

	@Override
	public void onMessage(Message message) {

		AttribRelRequest requestMsg;

		// Messages of any other type are ignored, leaving the current rows and title as they were.
		if (message instanceof AttribRelRequest) {

			this.request = (AttribRelRequest) message;
			requestMsg   = this.request;

			if (rows == null) {
				rows = new Vector<ItemRecord>();
			} else {
				rows.clear();
			}
			
			// Only the first record's type decides the branch below; every record is then cast to
			// StockEntry, so the list is expected to hold a single type.
			Object firstObj=(requestMsg.getRecords()!=null&&!requestMsg.getRecords().isEmpty())
					? requestMsg.getRecords().firstElement() : null;
			// Reset on each request so a stock-entry report type never carries over into a
			// following item-record request.
			reportType="";
			
			// Stock entries are converted to item records before consolidation.
			if(firstObj instanceof StockEntry) {
				reportType="BMR";
				
				ItemRecord itemRecord;
				StockEntry row;
				Vector less=new Vector();
				for(Object entry:requestMsg.getRecords()) {
					row=(StockEntry)entry;
					itemRecord=new ItemRecord();
					itemRecord.setItemId(row.getItemId());
					itemRecord.setTypeId(row.getTypeId());
					
					itemRecord.setStyleId(row.getStyleId());
					itemRecord.setDescription(row.getDescription());
					
					itemRecord.setQuantity(row.getQuantity());
					itemRecord.setBalanceQty(row.getBalanceQty());
					// Each stock entry counts as one package with nothing returned, so its
					// consumed quantity reduces to quantity minus balance.
					itemRecord.setPackages(1);
					
					itemRecord.setReturnedQty(BigDecimal.ZERO);
					itemRecord.setConversionFactor(BigDecimal.ONE);
					
					less.add(itemRecord);
				}
				// The converted list replaces the request's records, so consolidateRows, which
				// reads request.getRecords(), sees only ItemRecord objects.
				request.setRecords(less);
				
			}

			consolidateRows(requestMsg.getGroupingLevel());

			reportView.getTable().setRows(rows);

			// Dates come from the request rather than from the records, so an empty request still
			// gets a titled, empty report.
			reportTitle="Item Type Style Remarks Consolidate Report "
					+amountFormatter.toDateText(request.getFromDate())+" to "+amountFormatter.toDateText(request.getToDate());
			
			reportView.setReportTitle(reportTitle);
		}
	}
	
	/**
	 * Groups the request's records by a key chosen by consolidateOption and appends one merged
	 * record per key to rows. The first record seen for a key becomes the accumulator itself, with
	 * consumed = quantity − balance − returned and balance value = rate × balance; later records
	 * add onto it. Example: qty 10, bal 4, ret 1, then qty 5, bal 2, ret 0 give consumed 5, then 5
	 * + 5 − 2 − 0 = 8, with qty 15, bal 6, ret 1 and packs summed.
	 */
	private void consolidateRows(int consolidateOption) {
		

		Hashtable<String, ItemRecord> itemRecordHash = new Hashtable<String, ItemRecord>();
		
		String key;
		ItemRecord entryItem,consolidatedItem;
		
		// With no records nothing is added, so rows stays empty after the clear in onMessage.
		if(request.getRecords()!=null&&!request.getRecords().isEmpty()) {
		
		for(Object objEntry:request.getRecords()) {
			
			entryItem=(ItemRecord)objEntry;
			
			// The grouping key widens with the option: item, type, style, remarks.
			switch (consolidateOption) {
			// For example, item 7, type 3, style 9 gives "7;" here, "7;3;" for option 2 and
			// "7;3;9;" for option 3; any option outside 1 to 4 groups like option 3.
			case 1:
				key = entryItem.getItemId() + ";";
				break;
			case 2:

				key = (entryItem.getItemId() + ";" + entryItem.getTypeId() + ";");
				break;

			case 3:
				key = (entryItem.getItemId() + ";" + entryItem.getTypeId() + ";" + entryItem
						.getStyleId() + ";");
				break;

			case 4:
				key = (entryItem.getItemId() + ";" + entryItem.getTypeId() + ";" + entryItem
						.getStyleId()
						+ ";" + entryItem.getRemarks() + ";");
				break;
			default:
				key = (entryItem.getItemId() + ";" + entryItem.getTypeId() + ";" + entryItem
						.getStyleId() + ";");
				break;

			}

			consolidatedItem = itemRecordHash.get(key);
			
			
			// Each sum is rounded per item id through roundQuantity, so rounding happens after
			// every addition rather than once at the end.
			if (consolidatedItem != null) {

				//add the consumed qty.
				consolidatedItem.setConsumedQty(amountFormatter.roundQuantity(entryItem.getItemId() ,
						ValueFormatter.orZero(consolidatedItem.getConsumedQty()).add(
								ValueFormatter.orZero(entryItem.getQuantity())).subtract(
										ValueFormatter.orZero(entryItem.getBalanceQty()))
										.subtract(ValueFormatter.orZero(entryItem.getReturnedQty()))));
				
				//add the returned qty.
				consolidatedItem.setReturnedQty(amountFormatter.roundQuantity(entryItem.getItemId() ,
						ValueFormatter.orZero(consolidatedItem.getReturnedQty()).add(
						ValueFormatter.orZero(entryItem.getReturnedQty()))));
				
				//add the received qty.
				consolidatedItem.setQuantity(amountFormatter.roundQuantity(entryItem.getItemId() ,
						ValueFormatter.orZero(consolidatedItem.getQuantity()).add(
						ValueFormatter.orZero(entryItem.getQuantity()))));
				
				//add the balance qty.
				consolidatedItem.setBalanceQty(amountFormatter.roundQuantity(entryItem.getItemId() ,
						ValueFormatter.orZero(consolidatedItem.getBalanceQty()).add(
						AdcNumberFormatter.getDefault().setAmount(entryItem.getBalanceQty()))));
				
				//add the packages.
				consolidatedItem.setPackages(entryItem.getPackages()+consolidatedItem.getPackages());
				
				//add the balance value.
				consolidatedItem.setBalanceValue(consolidatedItem.getBalanceValue().add(
						AdcNumberFormatter.getDefault().setAmount(ValueFormatter.orZero(entryItem.getRate()).multiply(ValueFormatter.orZero(entryItem.getBalanceQty())))));

				// The record is already the stored value, so this put only rewrites the same
				// mapping.
				itemRecordHash.put(key, consolidatedItem);

			} else {
				
				consolidatedItem=entryItem;
				consolidatedItem.setConsumedQty(amountFormatter.roundQuantity(entryItem.getItemId(), AdcNumberFormatter.getDefault().setAmount((ValueFormatter.orZero(entryItem.getQuantity()).subtract(ValueFormatter.orZero(entryItem.getBalanceQty())).subtract(ValueFormatter.orZero(entryItem.getReturnedQty())))))); 
				consolidatedItem.setBalanceValue(AdcNumberFormatter.getDefault().setAmount((ValueFormatter.orZero(entryItem.getRate()).multiply(ValueFormatter.orZero(entryItem.getBalanceQty())))));
				itemRecordHash.put(key, consolidatedItem);
			}
		}

		// Rows are appended in the hashtable's enumeration order, which is not the order of the
		// input records.
		for (Enumeration<ItemRecord> eRecord = itemRecordHash.elements(); eRecord.hasMoreElements();) {
			
			consolidatedItem = eRecord.nextElement();
			
			// For stock entries the value column shows the balance as a percentage of the quantity.
			if(StringUtils.equalsAny(reportType, new String[]{"BMR"})) {
				// Stock-entry reports replace the summed balance value with balance as a
				// percentage of quantity, to two places rounded half up: balance 6 of quantity 15
				// gives 6 × 100 / 15 = 40.00. A zero quantity gives zero instead of dividing.
				BigDecimal totalQty = ValueFormatter.orZero(consolidatedItem.getQuantity());
				consolidatedItem.setBalanceValue(totalQty.signum() == 0 ? BigDecimal.ZERO
						: (ValueFormatter.orZero(consolidatedItem.getBalanceQty()).multiply(ValueFormatter.parseDecimal("100"))).divide(totalQty, 2, RoundingMode.HALF_UP));
			}
			
			rows.add(consolidatedItem);
			
		}
	
	}


	} 

	/**
	 * Totals are shown for the serial column and the six numeric columns, Qty through Bal Value;
	 * the text columns get none.
	 */
	@Override
	public boolean showTotalForColumn(int colIndex) {
		
		boolean show = false;
		
		switch (colIndex) {
		
		case 0:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			show = true;
			break;

		
		}
		
		return show;
	}

	@Override
	public String[] getColumnNames() {

		return new String[] { "S.No.", "Item", "Type", "Style", "Remarks",
				"Qty", "Consumed", "Ret. Qty", "Balance Qty", "Packs", "Bal Value", "Item Desc." };
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	@Override
	public int getVisibleColumnCount() {
		return 12;
	}

	@Override
	public Class<?> getcolumnClass(int column) {

		// Twelve entries in the same order as getColumnNames, matching getVisibleColumnCount; an
		// index outside 0 to 11 throws ArrayIndexOutOfBoundsException.
		Class<?> classes[] = { SerialNumberCellRenderer.class, String.class, String.class, String.class,String.class,BigDecimal.class,
				BigDecimal.class, BigDecimal.class, BigDecimal.class,Integer.class,BigDecimal.class,String.class };

		return classes[column];
	}

	@Override
	public Object getValueAt(int row, int column) {

		// row must be a valid index into rows; quantities are rounded per item again for display,
		// while Packs and Bal Value are returned as stored.
		ItemRecord entry = rows.elementAt(row);
		
		switch (column) {
		
		case 0:
			return row + 1;
			
		case 1: //Item
			
			// Ids of zero or below skip the name lookup: item shows blank, and type and style show
			// "General".
			if(entry.getItemId() > 0 )
				return amountFormatter.getItemName(entry.getItemId(), 0, 0);
		
			else
				return "";
		
		case 2: //Type
			
			if(entry.getTypeId() > 0 )
				return amountFormatter.getTypeName(entry.getTypeId(), true);
		
			else
				return "General";
			
		case 3:	//Style
			
			if(entry.getStyleId() > 0 )
				return amountFormatter.getStyleName(entry.getStyleId(), true);
		
			else
				return "General";
		
		case 4: //Remarks
			
			if(entry.getRemarks() != null)
				return entry.getRemarks();
			
			else 
				return "";
			
		case 5: //Qty
			
			return amountFormatter.roundQuantity(entry.getItemId() , AdcNumberFormatter.getDefault().setAmount(entry.getQuantity()));
		
		case 6:	//Consumed
			
			return amountFormatter.roundQuantity(entry.getItemId() , AdcNumberFormatter.getDefault().setAmount(entry.getConsumedQty()));
			
		case 7: //Returned qty.
			
			return amountFormatter.roundQuantity(entry.getItemId() , AdcNumberFormatter.getDefault().setAmount(entry.getReturnedQty()));
			
		case 8: //Balance.
			
			return amountFormatter.roundQuantity(entry.getItemId() , AdcNumberFormatter.getDefault().setAmount(entry.getBalanceQty()));
			
		case 9:		//Package
			
			return entry.getPackages();
			
		case 10:	//valuation
			
			return entry.getBalanceValue();
			
		case 11:    //Item Desc.
			
			return entry.getDescription();
			
		default:
			break;
		}

		return "";
	}

	@Override
	public void tableMouseClickedAction(MouseEvent mouseEvent) {

	}

	@Override
	public void setTableAttributes() {
		// Only the serial column gets a width setting here; the other columns keep the table's
		// defaults.
		reportView.getTable().setColumnWidth(0, 45, 45);
		
	}

	@Override
	public void refreshTable() {
		// Pushes the current rows again without sending a new request, so the table shows the last
		// consolidated result.
		reportView.getTable().setRows(rows);
		
	}

	@Override
	public String getReportTitle() {
		return reportTitle;
	}

	@Override
	public void setValueAt(Object aValue, int row, int column) {

	}

	@Override
	public String getParentName() {
		return "";
	}

	@Override
	public void getAddBtnAction() {

	}
}
