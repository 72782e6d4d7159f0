/*
 * Drives a read-only report table of store issue records through the ReportTableModel callbacks.
 * The constructor makes this object the table's data source and adds a Clear popup item. onMessage
 * takes a loaded IssueReportRequest, saves its filters, builds the title and fills the rows.
 * getValueAt then turns each IssueRecord into nine display columns. refreshTable resends the saved
 * filters, while clearSelectedRows and onIndexChanged send slip-clear and allocation-summary
 * requests for the selected rows through the RestaurantMessageHandler. onMessage must run before
 * refreshTable or getValueAt, since both read state that it sets.
 */
package com.restaurant;

import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientUtils;
import com.as.common.IssueRecord;
import com.as.common.Message;
import com.as.common.messages.AllocationSummaryRequest;
import com.as.common.messages.IssueReportRequest;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.ServiceAllocMessage;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;

public final class StoreIssueReport implements ReportTableModel
{
	private RestaurantMessageHandler dataService = null;
	private AsuiReportPanelTopComponent view = null;
	/**
	 * Holds the non-null IssueRecords from the last loaded response, in display order; it stays
	 * null until onMessage delivers a non-null record list.
	 */
	private Vector rows;
	private String reportTitle;
	private ValueFormatter formatter;
	/**
	 * onMessage copies the period and filter fields below from each loaded request, and
	 * refreshTable sends them back unchanged.
	 */
	private Date toDate; //period
	private Date fromDate;
	private JMenuItem clearMenuItem;
	private long storeId;
	private String issueType;
	private long departmentId;
	private IssueReportRequest currentRequest;
        
	/**
	 * Makes this model the report table's data source, hides the view's button panel and adds a
	 * Clear item to the table's popup menu that calls clearSelectedRows.
	 */
	public StoreIssueReport(RestaurantMessageHandler dataService, AsuiReportPanelTopComponent view)
	{
		this.dataService = dataService;
		this.view = view;
		this.formatter = this.dataService.getClientSettings();
		this.view.getReportTable().setDataSource(this);
		view.getButtonPanel().setVisible(false);
		reportTitle = "Issue Report";
		clearMenuItem = new JMenuItem("Clear");
		clearMenuItem.addActionListener(new ClearActionListener(this));
		view.getReportTable().getPopupMenu().add(clearMenuItem);
	}

	/**
	 * Sends a slip clear request for the selected rows.
	 */
	public final void clearSelectedRows()
	{
		int index; //row index
		Vector sels, ids;
		ServiceAllocMessage slipMsg;
		sels = new Vector();
		// A negative first-selected index counts as no selection: the code shows a message and
		// sends no request.
		int totalRows = view.getReportTable().getSelectedRow();
		if (totalRows >= 0 )
		{
			sels = view.getReportTable().getSelectedRows();
		}
		else
		{
			com.as.client.asui.common.MessageDialogs.showMessage(view, "Please select a row first");
			return;
		}
		ids = new Vector();
		// Each selected element is cast to IssueRecord, so the selection must hold records taken
		// from rows; only their ids are sent.
		for (index = 0; index < sels.size(); index++)
		{
			ids.add(Long.valueOf(((IssueRecord)sels.elementAt(index)).getId()));
		}
		// Sends one SLIP_CLEAR request that carries every selected id, and only when the selection
		// was not empty.
		if (ids.size() > 0)
		{
			slipMsg = new ServiceAllocMessage();
			slipMsg.setSlipIds(ids);
			slipMsg.setRequestType("SLIP_CLEAR");
			slipMsg.setModuleName("JEWEL");
			dataService.sendRequest(slipMsg);
		}
	}

	@Override
	public final boolean showTotalForColumn(int col)
	{
		// Totals are shown only for column 0, the serial number, and column 6, the issued
		// quantity.
		if (col == 0 || col == 6)
		{
			return true;
		}
		return false;
	}

	@Override
	public final Object getValueAt(int row, int col)
	{
		String str = "";
		IssueRecord rec = null;
		int taxGroupId;
		com.as.common.messages.StockItem stockItem;
		// This default goes to formatQuantity when the record's item id is not above zero;
		// otherwise it is replaced by the tax percent of the item's tax group.
		taxGroupId = 3;
		// A row outside 0 to rows.size()-1 returns an empty string instead of throwing.
		if (row >= 0 && row < this.rows.size())
		{
			rec = (IssueRecord)this.rows.elementAt(row);
			if (rec.getItemId() > 0)
			{
				stockItem = dataService.getVisitorById(rec.getItemId());
				taxGroupId = dataService.getTaxPercent(stockItem.getTaxGroupId());
			}
			switch (col)
			{
				case 0:
					// Serial numbers start at one, so row 0 shows 1 and row 4 shows 5.
					return Integer.valueOf(row+1);
				case 1:
					return rec.getDate();
				case 2:
					return formatter.formatIssueNo(rec.getChallanType(), Long.valueOf(rec.getSeriesId()), Long.valueOf(rec.getChallanNo()), null);
				case 3:
					if (rec.getIssuedToId() > 0)
						str = dataService.getServiceById(rec.getIssuedToId()).getName();
					return str;
				case 4:
					// Only purpose id 1 has a label; any other purpose gives an empty cell.
					if (rec.getPurposeId() == 1)
						return "Manufacturing";
					return str;
				case 5:
					return formatter.getItemName(rec.getItemId(), 0, 0);
				case 6:
					// The quantity is shown only for records that carry a date, and it is
					// formatted with the value worked out above.
					if (rec.getDate() != null)
					{
						return formatter.formatQuantity(taxGroupId, rec.getQuantity()).toString();
					}
					else
					{
						return str;
					}
				case 7:
                                        return rec.getRemarks();
				case 8:
					// Status codes C, D and Y map to labels; any other code leaves the switch
					// through break and shows an empty string.
					if (rec.getStatus().equals("C"))
					{
						return "Cleared";
					}
					else if (rec.getStatus().equals("D"))
					{
						return "Deleted";
					}
					else if (rec.getStatus().equals("Y"))
					{
						return "Active";
					}
					break;
			}
			return str;
		}
		return str;
	}

	@Override
	public final boolean isCellEditable(int row, int col)
	{
		return false;
	}

	@Override
	public final void tableMouseClickedAction(MouseEvent evt)
	{
	}

	@Override
	public final void setTableAttributes()
	{
		DateCellRenderer renderer = new DateCellRenderer();
		view.getReportTable().setColumnRenderer(1, renderer);
	}

	@Override
	public final int getVisibleColumnCount()
	{
		return 9;
	}

	@Override
	public final Class getcolumnClass(int index)
	{
		// Gives one class per visible column, so index must lie between 0 and 8; any other index
		// throws ArrayIndexOutOfBoundsException.
		Class clazz[] = {SerialNumberCellRenderer.class, Date.class, String.class, String.class,
						 String.class, String.class, String.class, String.class, String.class
		};
		return clazz[index];
	}

	@Override
	public final void refreshTable()
	{
		// Builds a new request from the filters saved by onMessage, so a refresh repeats the query
		// behind the rows now on screen.
		IssueReportRequest rl = new IssueReportRequest();
		rl.setDepartmentId(departmentId); //department filter
		rl.setStoreId(storeId);
		rl.setIssueType(issueType); //issue type filter
		rl.setFromDate(ClientUtils.asSqlDate(fromDate));
		rl.setToDate(ClientUtils.asSqlDate(toDate));
		// Reuses the scope of the last loaded request, so this must run after onMessage has
		// set currentRequest.
		rl.setReportScope(currentRequest.getReportScope());
		this.dataService.sendRequest(rl);
	}

	@Override
	public final void setValueAt(Object obj, int row, int col)
	{
	}

	@Override
	public final void onToggle(Boolean flag)
	{

	}

	@Override
	public final String getParentName()
	{
		return this.getClass().getName();
	}

	@Override
	public final String[] getColumnNames()
	{
		// The order of these names must match the column cases in getValueAt and the classes in
		// getcolumnClass.
		String strArr[] = {"S.No", "Date", "Challan No.", "Issued To",
						   "Purpose", "Item Name", "Issued Qty.", "Remarks", "Status"};
		return strArr;
	}

	public final String getReportTitle()
	{
		return this.reportTitle;
	}

	/**
	 * Sends a repair allocation summary request for the selected rows.
	 */
	@Override
	public final void onIndexChanged(int row)
	{
		Vector sels;
		AllocationSummaryRequest request;
		Vector recs;
		int index; //row index
		
		// Only action index 0 sends anything; it is the single entry, Allocation Summary, that
		// getComboBoxModel offers.
		if (row == 0)
		{
			//collect all the selected rows
			sels = new Vector();
			// Each selected element is cast to IssueRecord as it is copied, so anything else in
			// the selection throws ClassCastException.
			sels = view.getReportTable().getSelectedRows();
			recs = new Vector();
			if (sels.size() > 0)
			{
				for (index = 0; index < sels.size(); index++)
				{
					recs.add((IssueRecord)sels.elementAt(index));
				}
				if (recs.size() > 0)
				{
					// One request carries all the selected records; with no rows selected, nothing
					// is sent.
					request = new AllocationSummaryRequest();
					request.setRequestType("REPAIR_ALLOC_SUMMARY");
					request.setRecords(recs);
					dataService.sendRequest(request);
				}
			}
		}
	}

	@Override
	public final void onActivate()
	{
	}

	@Override
	public final ComboBoxModel getComboBoxModel()
	{
		// Returns null when allocation is disabled, and otherwise a model with a single entry,
		// which is index 0 in onIndexChanged.
		if (dataService.getMessageBroker().isAllocationEnabled())
		{
			return new DefaultComboBoxModel(new String[] {"Allocation Summary"});
		}
		return null;
	}
	
	@Override
	public final void getAddBtnAction()
	{
	}
	
	/**
	 * Called when the Store Issue Report request has been loaded
	 */
	@Override
	public final void onMessage(Message info)
	{
		// The cast assumes every message delivered here is an IssueReportRequest; any other
		// Message type throws ClassCastException.
		IssueReportRequest request = (IssueReportRequest)info;
		currentRequest = request;
		toDate = request.getToDate();
		fromDate = request.getFromDate();
		issueType = request.getIssueType();
		
		departmentId = request.getDepartmentId();
		storeId = request.getStoreId();
                
		//set the title
		String str = "";
		// Sets the title prefix by issue type: RJIR gives Repair, HSIR gives no word and any other
		// type gives Excise.
		if (issueType.equals("RJIR"))
		{
			str = "Repair";
		}
                else if (issueType.equals("HSIR"))
                {
                        str = "";
                }
		else
		{
			str = "Excise";
		}
		
		// Department 0 names the store, -1 means all departments, and any other id is looked up
		// for its name; for example, RJIR with department 0 gives "Repair Issue details of Store :
		// <from> to <to>".
		if (departmentId == 0)
		{
			reportTitle = str + " Issue details of Store : " + formatter.formatDate(fromDate) + " to " + formatter.formatDate(toDate);
		}
		else if (departmentId == -1)
		{
			reportTitle = str + " Issue details of All Departments from : " + formatter.formatDate(fromDate) + " to " + formatter.formatDate(toDate);
		}
		else
		{
			reportTitle = str + " Issue details of " + dataService.getVisitorById(departmentId).getName() + " from : " + formatter.formatDate(fromDate) + " to " + formatter.formatDate(toDate);
		}
		view.setReportTitle(reportTitle);
		// setRows replaces rows only when the response holds a record list; a null list keeps the
		// previous rows, which are then pushed to the table again.
		setRows(request.getRecords());
		view.getReportTable().setRows(rows);
	}
	
	private void setRows(Vector rows)
	{
		Exception exp;
		IssueRecord record;
		// Null records are skipped, so the row indices in getValueAt count only real records.
		if (rows != null)
		{
			try 
			{
				this.rows = new Vector();
				for (Iterator iter = rows.iterator(); iter.hasNext();)
				{
					record = (IssueRecord)iter.next();
					if (record != null)
						this.rows.add(record);
				}
				view.getReportTable().setRows(this.rows);
			}
			catch (Exception exp1)
			{
				// Errors during the copy are printed and swallowed; rows may then hold only the
				// records copied before the failure.
				exp = exp1;
				exp.printStackTrace();
			}
		}
	}
}
