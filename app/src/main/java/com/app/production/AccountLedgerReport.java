/*
 * Backs a report panel that shows one ledger account's entries with a running balance and prints
 * several grouped layouts of them. handleAccountMessage takes each account reply, sets the title
 * for WA accounts, resets the balance and calls loadRows, which adjusts, balances and rounds every
 * entry before the table reads them through getValueAt. Each print method copies the table rows,
 * merges them under a string key, sorts the merged rows and passes them to a report class. Fields
 * hold the last message, its account type, the title and the running balance, so a message must
 * arrive before the table is read or refreshed. Flag actions send the transaction ids of the
 * selected rows.
 */
package com.app.production;

import com.as.production.*;
import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.DateFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageManager;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.LedgerEntry;
import com.as.common.messages.FlagDetails;
import com.as.common.messages.FlagMessage;
import com.as.common.messages.JobCardMessage2;
import com.as.common.ProductionRecord;
import com.as.interfaces.TableHandler;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.landetec.DespatchReport;
import com.landetec.OutsiderReturnPrinter;
import com.landetec.ReceivedDetailPrint;
import com.landetec.ItemTypeStyleReport;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

/**
 * Serves as both the table model and the table handler; the constructor registers it with the
 * view's table in both roles.
 */
public final class AccountLedgerReport implements ReportTableModel, TableHandler
{
	/**
	 * Sends requests and resolves account, category, process and location names by id.
	 */
	private final DataService service;
	
	/**
	 * Menu-state formatter, fetched once at construction; used for dates and for style and size
	 * names.
	 */
	private final ValueFormatter formatter;
	private final AsuiReportPanelTopComponent view;
	/**
	 * Entries currently shown, replaced by loadRows; getValueAt reads them by row index.
	 */
	private Vector rows;
	/**
	 * Last account reply; refreshTable sends it again.
	 */
	private JobCardMessage2 accountMessage;
	/**
	 * Carries across the entries of one load; handleAccountMessage and refreshTable set it to zero
	 * so a new load does not continue from the old total.
	 */
	private BigDecimal runningBalance=BigDecimal.ZERO;
	/**
	 * Set only for WA accounts; every printer and getReportTitle use it, so other account types
	 * keep the previous title, or null if none was set.
	 */
	private String reportTitle;
	private String accountType;

	/**
	 * Registers this object as the table's UI and table listener and hides the add button, which
	 * this report does not use.
	 */
	public AccountLedgerReport(AsuiReportPanelTopComponent view)
	{
		this.service = DataService.getInstance();
		this.formatter=ClientDataCache.getInstance().getMenuState();
		this.view = view;
		this.view.getTable().setUiListener(this);
		this.view.getAddButton().setVisible(false);
		this.view.getTable().setTableListener(this);
	}

	/**
	 * For each entry in message order, a nonzero allowance is added to the out quantity, then
	 * balance = previous balance + in - out. Example: in 10, out 2, allowance 0.5 gives out 2.5
	 * and balance 7.5; a following entry with in 0 and out 3 gives 4.5. The running total keeps
	 * unrounded values; only the stored fields are rounded to 3 places.
	 */
	private void  loadRows()
	{
		rows=new Vector();
		// A null or empty entry list leaves rows empty, and the table is still given that empty
		// vector.
		if(accountMessage.getEntries() != null && accountMessage.getEntries().size()>0)
		{
			for(int i=0;accountMessage.getEntries().size()>i;i++)
			{
				LedgerEntry record=(LedgerEntry) accountMessage.getEntries().elementAt(i);
				if (ValueFormatter.compare(record.getAllowance(), BigDecimal.ZERO)  != 0)
				{
					// Changes the entry objects held by accountMessage in place, so the Out column
					// already includes the allowance.
					record.setOutQuantity(record.getOutQuantity().add(record.getAllowance()));
				}
				runningBalance=runningBalance.add(record.getInQuantity());
				runningBalance=runningBalance.subtract(record.getOutQuantity());
				record.setBalance(runningBalance);
				record.setInQuantity(ClientDataCache.getInstance().getMenuState().round(3,record.getInQuantity()));
				record.setOutQuantity(ClientDataCache.getInstance().getMenuState().round(3,record.getOutQuantity()));
				record.setAllowance(ClientDataCache.getInstance().getMenuState().round(3,record.getAllowance()));
				record.setBalance(ClientDataCache.getInstance().getMenuState().round(3,record.getBalance()));
				// For MA accounts the displayed batch joins the batch and challan numbers.
				if(accountType.trim().equals("MA"))
					record.setDisplayBatchNo(ValueFormatter.combine(record.getBatchNo(), record.getChallanNo(), false));
				rows.add(record);
			}
		}
		view.getTable().setRows(rows);
	}

	/**
	 * Ids 1 to 7 choose a print layout and id 0 sends rows for processing; any other id does
	 * nothing.
	 */
	@Override
	public void runAction(int id)
	{
		switch (id)
		{
			// Sends the listed rows whose out quantity compares above null under
			// ValueFormatter.compare as a WA_INPUT request. The process button stays disabled
			// until the next account message arrives.
			case 0:
				Vector queryData = new Vector();
				Vector checkedRows = view.getTable().getRows();
				for(int i=0;checkedRows.size()>i;i++)
				{
					LedgerEntry record = (LedgerEntry) checkedRows.elementAt(i);
					if (ValueFormatter.compare(record.getOutQuantity(),null) > 0)
						queryData.add(record);
				}
				if(queryData.size()>0)
				{
					JobCardMessage2 jcMessage = new JobCardMessage2();
					jcMessage.setEntries(queryData);
					jcMessage.setRequestType("WA_INPUT");
					jcMessage.setModuleName("PRD");
					service.dispatchMessage(jcMessage);
					view.getProcessButton().setEnabled(false);
				}
				else
				{
					MessageDialogs.showMessage(view, "No Data To Process");
				}
				break;
			case 1:
				printItemReport();
				break;
			case 2:
				printReceiptSummary();
				break;
			case 3:
				printConsolidatedSummary();
				break;
			case 4:
				printDespatchReport();
				break;
			case 5:
				printBalanceReport();
				break;
			case 6:
				printDetailedReport();
				break;
			case 7:
				printReport(7);
				break;
		}
	}

	/**
	 * Copies every table row, keeps those whose in quantity differs from null under
	 * ValueFormatter.compare, and merges rows with the same date, challan and sequence. Example:
	 * two such rows with packs 0 and 2 and in 4 and 6 become one row with packs 3 and in 10. The
	 * first row of a group keeps its description and reference.
	 */
	private void printItemReport()
	{
		Hashtable map=new Hashtable();
		Vector queryData=view.getTable().getRows();
		for(int i=0;queryData.size()>i;i++)
		{
			// Works on copies so the changes below do not reach the rows the table shows.
			LedgerEntry record=(LedgerEntry) DateFormatter.copy((LedgerEntry) queryData.elementAt(i));
			if (ValueFormatter.compare(record.getInQuantity(), null)  != 0)
			{
				// Zero or negative packs count as 1, so each merged row adds at least one pack.
				record.setPacks((record.getPacks()> 0 ? record.getPacks() : 1 ));
				record.setDescription(ClientDataCache.getInstance().getMenuState().formatBatch(record.getLotNo(),record.getFromNo(), record.getToNo(),record.getArtNo()));
				record.setReference(record.getChallanNo()+(record.getRemarks()!=null && !record.getRemarks().isEmpty() ? "- "+record.getRemarks() : "" ));
				// Built from the string forms of date, challan and sequence joined by '#'.
				String key= record.getDate() + "#" + record.getChallanNo() + "#" + record.getSequenceNo();
				if(map.get(key)!=null)
				{
					LedgerEntry existing=(LedgerEntry) map.get(key);
					existing.setPacks((existing.getPacks() +record.getPacks()));
					existing.setInQuantity(existing.getInQuantity().add(record.getInQuantity()));
				}
				else
				{
					map.put(key, record);
				}
			}
		}
		// Hashtable iteration order is unspecified, so the sort below fixes the order.
		Vector orderedRows=new Vector();
		map.entrySet().forEach(element -> {
			orderedRows.add(((Map.Entry) element).getValue());
        });
		// Orders by sequence number, then date, then challan number as text ignoring case.
		Collections.sort(orderedRows, (Object arg0, Object arg1) ->
		{
			if (((LedgerEntry) arg0).getSequenceNo() == ((LedgerEntry) arg1).getSequenceNo())
			{
				if (((LedgerEntry) arg0).getDate().compareTo(((LedgerEntry) arg1).getDate()) == 0)
				{
					return (((LedgerEntry) arg0).getChallanNo() + "").compareToIgnoreCase((((LedgerEntry) arg1).getChallanNo() + ""));
				}
				else
				{
					return ((LedgerEntry) arg0).getDate().compareTo(((LedgerEntry) arg1).getDate());
				}
			}
			else
			{
				return Long.valueOf(((LedgerEntry) arg0).getSequenceNo()).compareTo(((LedgerEntry) arg1).getSequenceNo());
			}
		});
		// Only called when at least one row passed the filter.
		if(map.size()>0)
		{
			DespatchReport printer = new DespatchReport(orderedRows,reportTitle);
		}
	}

	/**
	 * Same filter and pack rule as printItemReport, but the key leaves out the challan, so rows of
	 * one date and sequence merge across challans. A merged group sums packs and in quantity, and
	 * its reference gains each challan number not already among its comma-separated parts.
	 */
	private void printDespatchReport()
	{
		Hashtable map=new Hashtable();
		Vector queryData=view.getTable().getRows();
		for(int i=0;queryData.size()>i;i++)
		{
			LedgerEntry record=(LedgerEntry) DateFormatter.copy((LedgerEntry) queryData.elementAt(i));
			if (ValueFormatter.compare(record.getInQuantity(), null) != 0)
			{
				record.setPacks((record.getPacks()> 0 ? record.getPacks() : 1 ));
				record.setDescription(ClientDataCache.getInstance().getMenuState().formatBatch(record.getLotNo(),record.getFromNo(), record.getToNo(),record.getArtNo()));
				record.setReference(record.getChallanNo()+(record.getRemarks()!=null && !record.getRemarks().isEmpty() ? "- "+record.getRemarks() : "" ));
				String key= record.getDate() + "#" + record.getSequenceNo();
				if(map.get(key)!=null)
				{
					LedgerEntry existing=(LedgerEntry) map.get(key);
					existing.setPacks((existing.getPacks() +record.getPacks()));
					existing.setInQuantity(existing.getInQuantity().add(record.getInQuantity()));
					List l=Arrays.asList(existing.getReference().split(","));
					if(!l.contains(record.getChallanNo()))
						existing.setReference(existing.getReference() + "," +record.getChallanNo());
				}
				else
				{
					map.put(key, record);
				}
			}
		}
		Vector orderedRows=new Vector();
		Iterator it = map.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry element = (Map.Entry)it.next();
			orderedRows.add(element.getValue());
		}
		// Orders by sequence number, then date.
		Collections.sort(orderedRows, (Object arg0, Object arg1) ->
		{
			if (((LedgerEntry) arg0).getSequenceNo() == ((LedgerEntry) arg1).getSequenceNo())
			{
				return ((LedgerEntry) arg0).getDate().compareTo(((LedgerEntry) arg1).getDate());
			}
			else
			{
				return Long.valueOf(((LedgerEntry) arg0).getSequenceNo()).compareTo(((LedgerEntry) arg1).getSequenceNo());
			}
		});
		if(map.size()>0)
		{
			DespatchReport printer = new DespatchReport(orderedRows,reportTitle);
		}
	}

	/**
	 * Lists every row without merging, filling fields for ItemTypeStyleReport: the item's category
	 * name as description, the absolute out quantity as return quantity, a formatted batch, a
	 * formatted rate or a zero amount, and style and size names.
	 */
	private void printDetailedReport()
	{
		Vector vector=new Vector();
		Hashtable map=new Hashtable();
		Vector queryData=view.getTable().getRows();
		for(int i=0;queryData.size()>i;i++) 
		{
			LedgerEntry record=(LedgerEntry) DateFormatter.copy((LedgerEntry) queryData.elementAt(i));
			record.setLotNo(record.getLotNo());
			// Every row's item id must be in the cache's item map, because the category lookup
			// reads from the record found there.
			ProductionRecord productionRecord=(ProductionRecord) ClientDataCache.getInstance().getItemMap().get(record.getItemId());
			record.setDescription(service.getCategory(productionRecord.getCategoryId()).getName());
			record.setPacks((record.getPacks()> 0 ? record.getPacks() : 1 ));
			record.setDate(record.getDate());
			record.setReturnQuantity(record.getOutQuantity().abs());
			record.setInQuantity(record.getInQuantity());
			record.setOutQuantity(record.getOutQuantity());
			record.setAllowance(record.getAllowance());
			record.setPacks(record.getPacks());
			record.setBalance(record.getBalance());
			record.setBatchDescription(ClientDataCache.getInstance().getMenuState().formatBatch(record.getLotNo(),record.getFromNo(), record.getToNo(),record.getArtNo()));
			record.setFromNo(record.getFromNo());
			record.setToNo(record.getToNo());
			if (record.getRate() != null)
				record.setRate(AdcNumberFormatter.getDefault().setAmount(record.getRate()));
			else
				record.setRate(ClientDataCache.getInstance().getMenuState().toAmount(0.00));
			// The reference field carries the style name in this layout.
			record.setReference(formatter.getStyleName(record.getStyleId(), true));
			record.setSizeName(formatter.getSizeName(record.getSizeId(), true));
			// The full item name goes into oldName and is the sort key below.
			record.setOldName(ClientDataCache.getInstance().getMenuState().getItemName(record.getItemId(), record.getStyleId(), record.getSizeId()));
			vector.add(record);
		}
		// Orders by item name; rows with equal names keep table order, since Collections.sort is
		// stable.
		Collections.sort(vector, (Object arg0, Object arg1) ->
		{
			if (((LedgerEntry) arg0).getOldName().compareTo(((LedgerEntry) arg1).getOldName()) == 0)
			{
				return (((LedgerEntry) arg0).getOldName() + "").compareToIgnoreCase((((LedgerEntry) arg1).getOldName() + ""));
			}
			else
			{
				return ((LedgerEntry) arg0).getOldName().compareTo(((LedgerEntry) arg1).getOldName());
			}
		});
		if(vector.size()>0)
		{
			ItemTypeStyleReport printer = new ItemTypeStyleReport(vector,reportTitle);
		}
	}

	/**
	 * Merges rows with the same date, challan, sequence, item, style and size, summing packs, in,
	 * out, return and allowance with null quantities read as zero (allowance excepted). It then
	 * sorts by date and reference and works out a fresh balance over the merged rows.
	 */
	private void printBalanceReport()
	{
		Hashtable map=new Hashtable();
		Vector queryData=view.getTable().getRows();
		for(int i=0;queryData.size()>i;i++)
		{
			LedgerEntry record=(LedgerEntry) DateFormatter.copy((LedgerEntry) queryData.elementAt(i));
			record.setPacks((record.getPacks()> 0 ? record.getPacks() : 1 ));
			record.setDescription(ClientDataCache.getInstance().getMenuState().formatBatch(record.getLotNo(),record.getFromNo(), record.getToNo(),record.getArtNo()));
			// returned quantities are moved out of the outgoing column
			if(record.getReference() !=null && record.getReference().equals("R"))
			{
				record.setReturnQuantity(record.getOutQuantity().abs());
				record.setOutQuantity(BigDecimal.ZERO);
			}
			// Runs after the R test because it overwrites the reference that test reads; the new
			// reference is the challan plus bracketed remarks.
			record.setReference(record.getChallanNo()+(record.getRemarks()!=null && !record.getRemarks().isEmpty() ? " [ " + record.getRemarks() + " ]"  : "" ));
			String key= record.getDate() + "#" + record.getChallanNo() + "#" + record.getSequenceNo() + "#"
					+ record.getItemId() +"#" + record.getStyleId() + "#" + record.getSizeId()  ;
			if(map.get(key)!=null)
			{
				LedgerEntry existing=(LedgerEntry) map.get(key);
				existing.setPacks((existing.getPacks() +record.getPacks()));
				existing.setOutQuantity((ValueFormatter.nullToZero(existing.getOutQuantity())).add(ValueFormatter.nullToZero(record.getOutQuantity())));
				existing.setInQuantity((ValueFormatter.nullToZero(existing.getInQuantity())).add(ValueFormatter.nullToZero(record.getInQuantity())));
				existing.setReturnQuantity((ValueFormatter.nullToZero(existing.getReturnQuantity())).add(ValueFormatter.nullToZero(record.getReturnQuantity())));
				existing.setAllowance((existing.getAllowance().add(record.getAllowance())));
			}
			else
			{
				map.put(key, record);
			}
		}
		Vector orderedRows=new Vector();
		Iterator it = map.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry element = (Map.Entry)it.next();
			orderedRows.add(element.getValue());
		}
		// Orders by date, then the rebuilt reference as text ignoring case.
		Collections.sort(orderedRows, (Object arg0, Object arg1) ->
		{
			if (((LedgerEntry) arg0).getDate().compareTo(((LedgerEntry) arg1).getDate()) == 0)
			{
				return (((LedgerEntry) arg0).getReference() + "").compareToIgnoreCase((((LedgerEntry) arg1).getReference() + ""));
			}
			else
			{
				return ((LedgerEntry) arg0).getDate().compareTo(((LedgerEntry) arg1).getDate());
			}
		});
		// Balances are worked out again because merging and sorting change the rows. Each row
		// gives balance = previous + in - (out + return). Example: in 100, then out 30, then a
		// return of out -5 moved to return 5, gives 100, 70, 65.
		BigDecimal balance=BigDecimal.ZERO;
		for(Object obj:orderedRows)
		{
			LedgerEntry record=(LedgerEntry) obj;
			balance=balance.add(ValueFormatter.nullToZero(record.getInQuantity()));
			balance=balance.subtract(ValueFormatter.nullToZero(record.getOutQuantity()).add(ValueFormatter.nullToZero(record.getReturnQuantity())));
			record.setBalance(balance);
		}
		if(map.size()>0)
		{
			OutsiderReturnPrinter printer = new OutsiderReturnPrinter(orderedRows,reportTitle);
		}
	}

	/**
	 * Keeps copied rows whose out quantity differs from null under ValueFormatter.compare and
	 * merges those with the same date, challan and sequence, summing packs, out quantity and
	 * allowance. The merged rows are sorted by sequence, date and challan before going to
	 * ReceivedDetailPrint.
	 */
	private void printReceiptSummary()
	{
		Hashtable map=new Hashtable();
		Vector queryData=view.getTable().getRows();
		for(int i=0;queryData.size()>i;i++)
		{
			LedgerEntry record=(LedgerEntry) queryData.elementAt(i);
			record=(LedgerEntry) DateFormatter.copy(record);
			if (ValueFormatter.compare(record.getOutQuantity(), null)  != 0)
			{
				record.setPacks((record.getPacks()> 0 ? record.getPacks() : 1 ));
				record.setDescription(ClientDataCache.getInstance().getMenuState().formatBatch(record.getLotNo(),record.getFromNo(), record.getToNo(),record.getArtNo()));
				record.setReference(record.getChallanNo()+(record.getRemarks()!=null && !record.getRemarks().isEmpty() ? "- "+record.getRemarks() : "" ));
				String key= record.getDate() + "#" + record.getChallanNo() + "#" + record.getSequenceNo();
				if(map.get(key)!=null)
				{
					LedgerEntry existing=(LedgerEntry) map.get(key);
					existing.setPacks((existing.getPacks() +record.getPacks()));
					existing.setOutQuantity(existing.getOutQuantity().add(record.getOutQuantity()));
					existing.setAllowance(existing.getAllowance().add(record.getAllowance()));
				}
				else
				{
					map.put(key, record);
				}
			}
		}
		Vector orderedRows=new Vector();
		Iterator it = map.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry element = (Map.Entry)it.next();
			orderedRows.add(element.getValue());
		}
		Collections.sort(orderedRows, (Object arg0, Object arg1) ->
		{
			if (((LedgerEntry) arg0).getSequenceNo() == ((LedgerEntry) arg1).getSequenceNo())
			{
				if (((LedgerEntry) arg0).getDate().compareTo(((LedgerEntry) arg1).getDate()) == 0)
				{
					return (((LedgerEntry) arg0).getChallanNo() + "").compareToIgnoreCase((((LedgerEntry) arg1).getChallanNo() + ""));
				}
				else
				{
					return ((LedgerEntry) arg0).getDate().compareTo(((LedgerEntry) arg1).getDate());
				}
			}
			else
			{
				return Long.valueOf(((LedgerEntry) arg0).getSequenceNo()).compareTo(((LedgerEntry) arg1).getSequenceNo());
			}
		});
		if(map.size()>0)
		{
			ReceivedDetailPrint printer = new ReceivedDetailPrint(orderedRows,reportTitle);
		}
	}

	/**
	 * Same filter as printReceiptSummary, but the key is only date and sequence, so several
	 * challans merge into one row. The merged row sums packs, out quantity and allowance and
	 * collects challan numbers in its reference.
	 */
	private void printConsolidatedSummary()
	{
		Hashtable map=new Hashtable();
		Vector queryData=view.getTable().getRows();
		for(int i=0;queryData.size()>i;i++)
		{
			LedgerEntry record=(LedgerEntry) queryData.elementAt(i);
			record=(LedgerEntry) DateFormatter.copy(record);
			if (ValueFormatter.compare(record.getOutQuantity(), null) != 0) {
				record.setPacks((record.getPacks() > 0 ? record.getPacks() : 1));
				record.setDescription(ClientDataCache.getInstance().getMenuState().formatBatch(record.getLotNo(), record.getFromNo(), record.getToNo(), record.getArtNo()));
				record.setReference(record.getChallanNo() + (record.getRemarks() != null && !record.getRemarks().isEmpty() ? "- " + record.getRemarks() : ""));
				String key = record.getDate() + "#" + record.getSequenceNo();
				if (map.get(key) != null) {
					LedgerEntry existing = (LedgerEntry) map.get(key);
					existing.setPacks((existing.getPacks() + record.getPacks()));
					existing.setOutQuantity(existing.getOutQuantity().add(record.getOutQuantity()));
					existing.setAllowance(existing.getAllowance().add(record.getAllowance()));
					// An empty reference is replaced by this row's challan number. Otherwise the
					// challan number is appended after a comma, unless it already matches one of
					// the comma-separated parts.
					if (existing != null && !existing.getReference().isEmpty()) {
						List l = Arrays.asList(existing.getReference().split(","));
						if (!l.contains(record.getChallanNo()))
							existing.setReference(existing.getReference() + "," + record.getChallanNo());
					} else
						existing.setReference(record.getChallanNo());
				} else {
					map.put(key, record);
				}
			}
		}
		Vector orderedRows=new Vector();
		Iterator it = map.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry element = (Map.Entry)it.next();
			orderedRows.add(element.getValue());
		}
		// Orders by sequence number, then date.
		Collections.sort(orderedRows, (Object arg0, Object arg1) ->
		{
			if (((LedgerEntry) arg0).getSequenceNo() == ((LedgerEntry) arg1).getSequenceNo())
			{
				return ((LedgerEntry) arg0).getDate().compareTo(((LedgerEntry) arg1).getDate());
			}
			else
			{
				return Long.valueOf(((LedgerEntry) arg0).getSequenceNo()).compareTo(((LedgerEntry) arg1).getSequenceNo());
			}
		});
		if(map.size()>0)
		{
			ReceivedDetailPrint printer = new ReceivedDetailPrint(orderedRows,reportTitle);
		}
	}

	@Override
	public void onToggle(Boolean isSelected)
	{

	}

	@Override
	public ComboBoxModel getReportTypeModel()
	{
		// Eight labels; runAction also handles eight ids, 0 to 7.
		return new DefaultComboBoxModel(new String[] {"Print Fabrication Acount", "Print Detailed Despatch Report",
				"Print Detailed Receipt Report","Print Consolidate Receipt Report", "Print Consolidate Despatch Report",
				"Print Outsider Return Report","Item Type Style Wise Detail","Print Outsider Return Report Type"});
	}

	/** The reply the report window hands its model (AsuiReportPanelTopComponent.setResponse) = handleAccountMessage. */
	@Override
	public void onMessage(Message message)
	{
		handleAccountMessage(message);
	}

	/**
	 * The message must be a JobCardMessage2, or the cast throws ClassCastException, and it must
	 * have a non-null account type. Only WA accounts get a new title: the account's name when the
	 * id is positive, otherwise the store wording. The balance reset must come before loadRows.
	 * Re-enabling the process button allows one more send.
	 */
	@Override
	public void handleAccountMessage(Message message)
	{
		JobCardMessage2 accountMsg=(JobCardMessage2) message;
		accountType=accountMsg.getAccountType();
		if(accountType.trim().equals("WA"))
		{
			if(accountMsg.getAccountId() > 0)
			{
				reportTitle = "Account from "+ formatter.formatDate(accountMsg.getFromDate())
						+" To "+formatter.formatDate(accountMsg.getToDate()) + " for "
						+ service.getAccount(accountMsg.getAccountId()).getName();
				view.setBorder(DataService.titledBorder(reportTitle));
			}
			else
			{
				reportTitle = "Account from "+ formatter.formatDate(accountMsg.getFromDate())
						+" To "+formatter.formatDate(accountMsg.getToDate()) + " From Store";
				view.setBorder(DataService.titledBorder(reportTitle));
			}
		}
		runningBalance=BigDecimal.ZERO;
		this.accountMessage=accountMsg;
		loadRows();
		view.getProcessButton().setEnabled(true);
	}

	/**
	 * Totals are shown for S.No., In, Out and Packs.
	 */
	@Override
	public boolean showTotalForColumn(int column)
	{
		if(column==0 || column==6 || column==7 || column==15)
			return true;
		return false;
	}

	@Override
	public String[] getColumnNames()
	{
		// Sixteen headers; each index matches getValueAt and getcolumnClass. Only the Type header
		// goes through the message manager.
		String[] columnNames=new String[]{"S.No.", "Date", "Item Name", "Batch No.", "Remarks", "Rate","In", "Out", "Balance", "Process", "Art No.",
				MessageManager.getManager().getString("Type"), "A/L","V Type","Challan No.","Packs" };
		return columnNames;
	}

	@Override
	public boolean isCellEditable(int row, int column)
	{
		return false;
	}

	@Override
	public int getVisibleColumnCount()
	{
		// Equals the number of headers in getColumnNames.
		return 16;
	}

	@Override
	public Class getcolumnClass(int index)
	{
		// Column 0 gets the serial number renderer class and column 15 is Long; an index outside 0
		// to 15 throws ArrayIndexOutOfBoundsException.
		Class[] columnClasses = new Class[] { SerialNumberCellRenderer.class, Date.class, String.class,
				String.class, String.class, BigDecimal.class,BigDecimal.class, BigDecimal.class,
				BigDecimal.class, String.class, String.class,String.class, BigDecimal.class,String.class,String.class, Long.class };
		return columnClasses[index];
	}

	@Override
	public Object getValueAt(int row, int column)
	{
		// Indexes the rows vector filled by loadRows, so a message must have been loaded first.
		LedgerEntry record = (LedgerEntry) rows.elementAt(row);
		switch (column)
		{
			case 0:
				// Serial numbers start at 1.
				return row + 1;
			case 1:
				return record.getDate();
			case 2:
				return ClientDataCache.getInstance().getMenuState().getItemName(record.getItemId(), record.getStyleId(), record.getSizeId());
			case 3:
				// WA accounts show the formatted batch. Other types show the batch number,
				// followed by the location name in braces when the party id is positive.
				if(accountType.equals("WA"))
					return ClientDataCache.getInstance().getMenuState().formatBatch(record.getLotNo(), record.getFromNo(), record.getToNo(), record.getArtNo());
				else
					return record.getBatchNo()+(record.getPartyId()>0? " { "+service.getLocation(record.getPartyId()).getName()+" } ":"");
			case 4:
				return record.getRemarks();
			case 5:
				if(record.getRate()!=null)
					return AdcNumberFormatter.getDefault().setAmount(record.getRate());
				else
					return ClientDataCache.getInstance().getMenuState().toAmount(0.00);
			case 6:
				return record.getInQuantity();
			case 7:
				// Out is shown as an absolute value; column 11 tells returns apart.
				return record.getOutQuantity().abs();
			case 8:
				return record.getBalance();
			case 9:
				return service.getProcess(record.getProcessId()).getName();
			case 10:
				return record.getArtNo();
			case 11:
				BigDecimal amt=BigDecimal.ZERO;
				// A negative out quantity means Return. Example: out -5 shows Out 5 and Type
				// Return.
				if(ValueFormatter.compare(record.getOutQuantity(), amt) == -1)
					return "Return";
				else
					return "General";
			case 12:
				// A zero allowance gives null, so the A/L cell stays blank.
				return (ValueFormatter.compare(record.getAllowance(), BigDecimal.ZERO) != 0 ? record.getAllowance() : null);
			case 13:
				return com.as.services.utilities.StringUtilities.getInstance().format(record.getOldName());
			case 14:
				return record.getChallanNo();
			case 15:
				return record.getPacks();
		}
		// Column indexes not covered by the switch give an empty string.
		return "";
	}

	@Override
	public void tableMouseClickedAction(MouseEvent e) {

	}

	@Override
	public void setTableAttributes() {
		// Only the Date column needs a custom renderer.
		view.getTable().setColumnRenderer(1, new DateCellRenderer());
	}

	/**
	 * Acts only for WA accounts and needs a message to have arrived already. It resends the stored
	 * request; the reply comes back through onMessage and is loaded there.
	 */
	@Override
	public void refreshTable()
	{
		if(accountMessage.getAccountType().equals("WA"))
		{
			runningBalance=BigDecimal.ZERO;
			service.dispatchMessage(accountMessage);
		}
	}

	@Override
	public String getReportTitle() {
		return reportTitle;
	}

	@Override
	public void setValueAt(Object value, int row, int column) {

	}

	@Override
	public String getParentName() {
		// The class's full name identifies this model to its parent.
		return this.getClass().getName();
	}

	@Override
	public void clearSelection() {

	}

	@Override
	public void getAddBtnAction() {

	}

	/**
	 * A selected row is required, and null flag details send nothing. The message carries the
	 * transaction id of every selected row.
	 */
	@Override
	public void performAction(FlagDetails flagDetails) {
		if (view.getTable().getSelectedRow() < 0)
		{
			MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
			return;
		}
		if(flagDetails !=null)
		{
			Vector transIds= new Vector();
			Vector selectedRows = view.getTable().getSelectedRows();
			FlagMessage flagsMessage = new FlagMessage();
			// Flag id and text come from flagDetails; flag type 2 and module FIN are the same
			// values removeFlag uses.
			flagsMessage.setFlag_id(flagDetails.getFlagId());
			flagsMessage.setFlagType(2);
			for (int counter = 0; counter < selectedRows.size(); counter++)
			{
				LedgerEntry object = (LedgerEntry) selectedRows.elementAt(counter);
				transIds.add(object.getTransactionId());
			}
			flagsMessage.setTransactionIds(transIds);
			flagsMessage.setFlagText(flagDetails.getFlagText());
			flagsMessage.setModuleName("FIN");
			service.dispatchMessage(flagsMessage);
		}
	}

	/**
	 * Needs a selected row, like performAction. Sends a deletion request, with no flag id or text,
	 * for the transaction ids of all selected rows.
	 */
	@Override
	public void removeFlag() {
		if (view.getTable().getSelectedRow() < 0)
		{
			MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
			return;
		}
		Vector transIds= new Vector();
		Vector selectedRows = view.getTable().getSelectedRows();
		FlagMessage delFlagsMessage = new FlagMessage();
		delFlagsMessage.setFlagType(2);
		for (int counter = 0; counter < selectedRows.size(); counter++)
		{
			LedgerEntry object = (LedgerEntry) selectedRows.elementAt(counter);
			transIds.add(object.getTransactionId());
		}
		delFlagsMessage.setTransactionIds(transIds);
		delFlagsMessage.setModuleName("FIN");
		delFlagsMessage.setDeletionRequest(true);
		service.dispatchMessage(delFlagsMessage);
	}

	/**
	 * reportType goes straight to the printer's print call; runAction passes 7. Rows are merged by
	 * item, style and challan, with no date in the key, so one challan's rows for an item and
	 * style across dates become one row.
	 */
	private void printReport(int reportType)
	{
		Map map=new HashMap();
		Vector queryData=view.getTable().getRows();
		for(int i=0;queryData.size()>i;i++)
		{
			LedgerEntry record=(LedgerEntry) queryData.elementAt(i);
			record=(LedgerEntry) DateFormatter.copy(record);
			record.setPacks((record.getPacks()> 0 ? record.getPacks() : 1 ));
			// returned quantities are moved out of the outgoing column
			if(record.getReference() !=null && record.getReference().equals("R"))
			{
				record.setReturnQuantity(record.getOutQuantity().abs());
				record.setOutQuantity(BigDecimal.ZERO);
			}
			record.setReference(ClientDataCache.getInstance().getMenuState().formatBatch(record.getLotNo(),record.getFromNo(), record.getToNo(),record.getArtNo())+
					(record.getRemarks()!=null && !record.getRemarks().isEmpty() ?  " [ " + record.getRemarks() + " ]"  : "" ));

			// Example: item 12, style 3, challan C7 gives the key "12 # 3 # C7 # ".
			String key=record.getItemId() + " # " +record.getStyleId() + " # " + record.getChallanNo() + " # " ;
			if(map.get(key)!=null)
			{
				LedgerEntry existing=(LedgerEntry) map.get(key);
				existing.setPacks((existing.getPacks() +record.getPacks()));
				existing.setOutQuantity((ValueFormatter.nullToZero(existing.getOutQuantity())).add(ValueFormatter.nullToZero(record.getOutQuantity())));
				existing.setInQuantity((ValueFormatter.nullToZero(existing.getInQuantity())).add(ValueFormatter.nullToZero(record.getInQuantity())));
				existing.setReturnQuantity((ValueFormatter.nullToZero(existing.getReturnQuantity())).add(ValueFormatter.nullToZero(record.getReturnQuantity())));
				existing.setAllowance((existing.getAllowance().add(record.getAllowance())));
				// Only merged rows get the challan number as description; a row that is never
				// merged keeps its copied description.
				existing.setDescription(record.getChallanNo());
			}
			else
			{
				map.put(key, record);
			}
		}
		Vector orderedRows=new Vector();
		map.entrySet().forEach(element -> {
			orderedRows.add(((Map.Entry) element).getValue());
		});
		// Orders by date, then the batch-and-remarks reference as text ignoring case.
		Collections.sort(orderedRows, (Object arg0, Object arg1) ->
		{
			if (((LedgerEntry) arg0).getDate().compareTo(((LedgerEntry) arg1).getDate()) == 0)
			{
				return (((LedgerEntry) arg0).getReference() + "").compareToIgnoreCase((((LedgerEntry) arg1).getReference() + ""));
			}
			else
			{
				return ((LedgerEntry) arg0).getDate().compareTo(((LedgerEntry) arg1).getDate());
			}
		});
		// Same balance rule as printBalanceReport: previous + in - (out + return), taken in sorted
		// order.
		BigDecimal balance=BigDecimal.ZERO;
		for(Object obj:orderedRows)
		{
			LedgerEntry record=(LedgerEntry) obj;
			balance=balance.add(ValueFormatter.nullToZero(record.getInQuantity()));
			balance=balance.subtract(ValueFormatter.nullToZero(record.getOutQuantity()).add(ValueFormatter.nullToZero(record.getReturnQuantity())));
			record.setBalance(balance);
		}
		if(map.size()>0)
		{
			// Built without arguments; rows, title and type are passed to print.
			OutsiderReturnPrinter printer = new OutsiderReturnPrinter();
			printer.print(orderedRows,reportTitle,reportType);
		}
	}
}
