/*
 * Backs a cheque collection report table. onMessage takes a ChequeReportMessage and copies its
 * rows into the table, and the table then asks this class for each cell's value, renderer, colour
 * and total, read from each row's WorkingMessage. Each row pairs a transaction with an optional
 * principal record, and both the Status column and the mismatch colour compare the two field by
 * field. Selected rows can be flagged, unflagged or printed grouped by flag. Flag changes go to
 * the server through the BankerHandler as FlagRequest messages with request type 17. refreshTable
 * resends the last report message, so onMessage must have run before it.
 */
package com.as.banker;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.bankerprint.FlagReportPrinter;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.LookupCodes;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.Translator;
import com.as.common.Message;
import com.as.common.messages.ChequeReportMessage;
import com.as.common.messages.ColorTooltip;
import com.as.common.messages.FlagInfo;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TransactionMessage;
import com.as.common.messages.WorkingMessage;
import com.as.interfaces.FilterHandler;
import com.as.interfaces.FlagHandler;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

public final class ChequeCollectionReport implements ReportTableModel,FilterHandler,FlagHandler
{
	BankerHandler windows;
	/**
	 * The Vector handed to the table; it is created on the first report and then cleared and
	 * refilled, so the table keeps the same instance across refreshes.
	 */
	private Vector rows=null;
	/**
	 * Last report received; refreshTable sends it back to ask for fresh data, so it is null until
	 * the first onMessage.
	 */
	private ChequeReportMessage report;
	private String reportTitle;
	AsuiReportPanelTopComponent view;
	/**
	 * Formats the from and to dates that onMessage puts into the report title.
	 */
	private ValueFormatter dateFormatter;
	private ActionListener actionListener=new ChequeActionListener(this);
	
	/**
	 * Registers this object as table handler and flag handler on the view's table, and links the
	 * table's popup menu to the action listener under key 321.
	 */
	public ChequeCollectionReport(BankerHandler winToSet,AsuiReportPanelTopComponent viewToSet)
	{
		windows=winToSet;
		dateFormatter=ClientDataCache.getInstance().getMenuState();
		this.view=viewToSet;
		view.getTable().setTableHandler(this);
		view.getTable().setTableHandler(this);
		view.getTable().setFlagHandler(this);
		ToolbarRegistry.getInstance().register(321,view.getTable().getPopupMenu(), actionListener);
	}
	/**
	 * Handles the choice made in the combo box from getComboBoxModel; index 0, its only entry,
	 * prints the selected rows grouped by flag, with one FlagReportPrinter per flag id.
	 */
	@Override
	public void onIndexChanged(int option)
	{
		
		if (option == 0)
		  {
		     // Maps each flag id to the selected rows carrying it; rows whose flag id is 0 or less
		     // count as unflagged and are skipped.
		     Hashtable<Long,Vector<WorkingMessage>> flagGroups = new Hashtable<Long,Vector<WorkingMessage>>();
		     new Vector<WorkingMessage>();
		     Vector selectedRows=view.getTable().getSelectedRows();
		     for (int i = 0; i < selectedRows.size(); i++)
		     {
		    	 WorkingMessage message = (WorkingMessage)selectedRows.elementAt(i);
		    	// Returned ("R") and renewed ("N") documents are left out of flag printing.
		    	if(message.getTransaction().getStatus() == null || (!message.getTransaction().getStatus().trim().equals("R") && !message.getTransaction().getStatus().trim().equals("N")))
		    	{
			         if (message.getFlag_id()>0)
			         {
				           // The first row seen for a flag id starts a new group; putting a group
				           // back when it already exists just stores the same Vector again.
				           Vector group = (Vector)flagGroups.get(message.getFlag_id());
				           if (group == null) {
				             group = new Vector();
				          }
				           group.add(message);
				           flagGroups.put(message.getFlag_id(), group);
		         }
		    	}
		     }
			     if (flagGroups.size() > 0)
			     { 
			    	 Set<Map.Entry<Long,Vector<WorkingMessage>>>   entries = flagGroups.entrySet(); 
			    	 for(Map.Entry<Long,Vector<WorkingMessage>> entry : entries ) {
			                   // Looks up the flag's definition in the client cache to build the
			                   // print title; a code of 0 leaves off the suffix, so a flag named
			                   // Urgent with code 5 prints as "Urgent (5)" and one with code 0
			                   // prints as "Urgent".
			                   FlagRequest flag=ClientDataCache.getInstance().getFlagsById().get(
		                	((Long)entry.getKey())); 
					       new FlagReportPrinter((Vector)entry.getValue()
					    		   ,flag.getName()
					    		   +(flag.getCode()==0?"":" ("+flag.getCode()+")"));
					}
		    }
		 }
	 }
	
	@Override
	public void onToggle(Boolean status) {
	}

	@Override
	public void onActivate() {
	}
	@Override
	public ComboBoxModel getComboBoxModel() {
		 // A single entry, so index 0 is the only option onIndexChanged ever receives from this
		 // model.
		 String[] strRef=new String [1];
		 strRef[0]="Flag Wise Print";
		 return new DefaultComboBoxModel<>(strRef);
	}

	@Override
	public void onMessage(Message reportToSet) {
		if (reportToSet instanceof ChequeReportMessage)
		 {
		   // Kept so that refreshTable can resend the same request.
		   this.report = ((ChequeReportMessage)reportToSet);
		   if (this.rows == null) {
		    this.rows = new Vector();
		    }else {
		    this.rows.clear();
		    }
		   // Gives, for example, "Cheque Collection Report <from> To <to>", with both dates run
		   // through dateFormatter.
		   reportTitle = ("Cheque Collection Report " + this.dateFormatter.format(this.report.getFromDate()) + " To " + this.dateFormatter.format(this.report.getToDate()));
		   view.setReportTitle(reportTitle);
		   this.rows.addAll(this.report.getRows());
		   view.getTable().setRows(this.rows);
		 }
	}

	/**
	 * Totals are shown only for column 0 (serial number) and column 5 (amount).
	 */
	@Override
	public boolean showTotalForColumn(int column) {
		boolean retObj=false;
		switch(column)
		{
		  case 0:
		    retObj=true;
		    break;
		  case 5:
			retObj=true;
		    break;
		}
		return retObj;
	}

	@Override
	public String[] getColumnNames() {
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
		      "Reason" };
		    return columnNames;

	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	@Override
	public int getVisibleColumnCount() {
		// Must agree with the 11 entries in getColumnNames and in the getcolumnClass array.
		return 11;
	}

	@Override
	public Class getcolumnClass(int column) {
		 // The index matches getColumnNames; column 0 reports SerialNumberCellRenderer instead of
		 // a value type.
		 Class[] types = {
			      SerialNumberCellRenderer.class, 
			      Date.class, 
			      String.class, 
			      String.class, 
			      String.class, 
			      BigDecimal.class, 
			      Date.class, 
			      String.class, 
			      String.class, 
			      String.class, 
			      String.class };
			    return types[column];
	 }


	@Override
	public Object getValueAt(int row, int column) {
		 if (row < 0 && row < rows.size()) {
		      return "";
		 }
		   Object valueToReturn="";
		   // Reads from this class's own row list, which onMessage fills, so the row must lie
		   // inside it.
		   WorkingMessage msg=(WorkingMessage) rows.elementAt(row);
		    switch(column)
		    {
		    
		    case 0:
		    	// Serial numbers are 1-based, so row 0 shows 1.
		    	valueToReturn=row + 1;
		    	break;
		    	
		    case 1:
		    	valueToReturn=msg.getTransaction().getEntryDate();
		    	break;

		    case 2:
		    	if (msg.getTransaction().getSupplierId() > 0) {
			        // Supplier names come from the cached ledger accounts, while customer and
			        // worker names come from windows.findById; an id of 0 or less shows no name.
			        valueToReturn=ClientDataCache.getInstance().getLedgerAccountsById().get(msg.getTransaction().getSupplierId()).getName();
			      }
			      else {
			    	  valueToReturn="";
			      }
		    	break;
		    case 3:
		    	if (msg.getTransaction().getCustomerId() > 0) {
		    		valueToReturn= windows.findById(msg.getTransaction().getCustomerId()).getName();
			      }
			      else {
			    	  valueToReturn="";
			      }
		    	break;
		    case 4:
		    	valueToReturn=msg.getTransaction().getChequeNo();
		    	break;
		    
		    case 5:
		    	BigDecimal amount = msg.getTransaction().getAmount();
		    	// The cell shows the value that AdcNumberFormatter.setAmount returns for the raw
		    	// amount.
		    	valueToReturn=AdcNumberFormatter.getDefault().setAmount(amount);
		    	break;
		    	
		    case 6:
		    	valueToReturn=msg.getTransaction().getDueDate();
		    	break;
		    
		    case 7:
		    	valueToReturn=msg.getTransaction().getRemarks();
		   	    break;
		    	
		    case 8:
		    	if (msg.getTransaction().getWorkerId() > 0)
		        {
		          valueToReturn=windows.findById(msg.getTransaction().getWorkerId()).getName();
		        }
		        else {
		          // An unassigned worker shows a single space, not an empty string.
		          valueToReturn=" ";
		        }
		    	break;
		    
		    case 9:
		    	WorkingMessage workmsg = (WorkingMessage)msg;
		    	  String operation;
				     TransactionMessage principal = workmsg.getPrincipal();
				     TransactionMessage transaction = workmsg.getTransaction();
				     // The checks run in order: a Returned or Renewed status wins, then a missing
				     // principal, then the first field that differs, in the order supplier,
				     // customer, amount, cheque number, due date. For example, a row whose
				     // supplier and amount both differ shows "Supplier Not Matched". A null
				     // transaction keeps this default.
				     operation="No Principal Record";
				     if (transaction != null)
				     {
				    	 if(transaction.getStatus()!=null && transaction.getStatus().trim().equals("R"))
				    	 {
				    		 operation = "Returned"; 
				    	 }
				    	 else if(transaction.getStatus()!=null && transaction.getStatus().trim().equals("N"))
				    	 {
				    		 operation = "Renewed"; 
				    	 }
				    	 else  if(principal==null)
				       {
				      operation = "No Principal Record";
				       }
				       else if (principal.getSupplierId() != transaction.getSupplierId()) {
				      operation = "Supplier Not Matched";
				       }
				       else if (principal.getCustomerId() != transaction.getCustomerId()) {
				      operation = "Customer  Not Matched";
				       }
				       else if (ValueFormatter.compare(principal.getAmount(), transaction.getAmount()) != 0) {
				      operation = "Amount  Not Matched";
				       }
				       else if (!principal.getChequeNo().equals(transaction.getChequeNo())) {
				      operation = "Cheque No. Not Matched";
				       }else if (principal.getDueDate().compareTo(transaction.getDueDate()) != 0) {
						      operation = "Due date Not Matched";
				       }
				       else {
				      operation = "Perfectly Ok"; 
				       }
				     }
				     valueToReturn=operation;
		    	break;
		    case 10:
		    	 if (msg.getTransaction().getReasonId() > 0)
		          {
		    		 // The description comes from the static LookupCodes.getDescription, keyed by
		    		 // the transaction's reason id.
		    		 LookupCodes.getInstance();
		    		 valueToReturn = LookupCodes.getDescription(msg.getTransaction().getReasonId());
		          }
		          else {
		        	  valueToReturn= "";
		          }
		    		break;
		    }
		    
		    return valueToReturn;
	}

	@Override
	public void tableMouseClickedAction(MouseEvent event) {
	}

	@Override
	public void setTableAttributes() {
	    // Pins the serial number column at 45 pixels and gives the date and amount columns their
	    // renderers.
	    this.view.getTable().setColumnWidth(0, 45, 45);
	    this.view.getTable().setColumnRenderer(1, new DateCellRenderer());
	    this.view.getTable().setColumnRenderer(6, new DateCellRenderer());
	    this.view.getTable().setColumnRenderer(5, new AmountCellRenderer());
	    
	    // Columns 4 and 9 get renderers built with this object; these are the columns getCellColor
	    // colours on their own.
	    this.view.getTable().setColumnRenderer(4, new AmountCellRenderer(this));
	    this.view.getTable().setColumnRenderer(9, new AmountCellRenderer(this));
	}

	@Override
	public void refreshTable() {
		// Resends the last report request, so report must already be set by onMessage.
		windows.send(report);		
	}

	@Override
	public String getReportTitle() {
		return reportTitle;
	}

	@Override
	public void setValueAt(Object valToSet, int row, int column) {
		
		
	}
	@Override
	public String getParentName() {
		return "";
	}
	
	@Override
	public void getAddBtnAction() {
		// Gets or creates the cheque entry dialog, puts it in ENTER_DOCUMENTS mode and shows it
		// centred on screen.
		ChequeEntryDialog chequeEntryDialog = (ChequeEntryDialog)windows.getWindows().getEditDialog(true);
	      chequeEntryDialog.setMode("ENTER_DOCUMENTS");
	      chequeEntryDialog.setTitle("Cheque Collection: www.vendor.example");
	      chequeEntryDialog.setLocation(ClientUtils.centerInScreen(chequeEntryDialog.getSize()));
	      chequeEntryDialog.setVisible(true);
		
	}
	@Override
	public Color getCellColor(int row, int column) {
		// The checks run in priority order. A row with a reason id is blue in every column.
		// Otherwise column 9 takes the mismatch colour when a principal exists and differs. Column
		// 4 takes the paid colour when the transaction has a working id and zero credit balance,
		// and otherwise turns yellow when a worker is assigned. All other cells stay white.
		Color color = Color.white;
	      // Reads from the table's rows, which onMessage set to this class's own row list.
	      WorkingMessage wmsg = (WorkingMessage)view.getTable().getRows().elementAt(row);
	      if (wmsg != null)
	      {
	        if ((wmsg.getTransaction() != null) && (wmsg.getTransaction().getReasonId() > 0L))
	        {
	          color = Color.BLUE;
	        }
	        else if (column == 9)
	        {
	          if ((wmsg.getPrincipal() != null) && !isMatching(wmsg.getPrincipal(), wmsg.getTransaction()))
	          {
	            ClientUtils.getInstance();
	            ColorPalette.getInstance();
				color = ColorPalette.getMismatchColor();
	          }
	        }
	        else if (column == 4) {
	        	if ((wmsg.getTransaction().getWorkingId() > 0L) && (ValueFormatter.compare(wmsg.getTransaction().getCreditBalance(), BigDecimal.ZERO) == 0))
	          {
	        	ClientUtils.getInstance();
	        	ColorPalette.getInstance();
				color = ColorPalette.getPaidColor();
	          }
	          else 
	          {
	        	if (wmsg.getTransaction().getWorkerId() > 0L) {
	        		color = Color.YELLOW;
	        	}
	          }
	        }
	      }
		return color;
	}
	@Override
	public Vector getToolTipForColor() {
		// Legend entries for the table, each holding a column index, a colour code and a text; the
		// column 4 and column 9 colours match those chosen in getCellColor.
		Vector colorInfo = new Vector();
		ClientUtils.getInstance();
		ClientUtils.getInstance();
		ColorPalette.getInstance();
		colorInfo.add(new ColorTooltip(4, ClientUtils.toColorCode(ColorPalette.getPaidColor()), "Document has been Fully paid off"));
		ClientUtils.getInstance();
		ClientUtils.getInstance();
		ColorPalette.getInstance();
		colorInfo.add(new ColorTooltip(4, ClientUtils.toColorCode(Color.YELLOW), "Document Has been allocated to a collection boy."));
		ClientUtils.getInstance();
		ClientUtils.getInstance();
		ColorPalette.getInstance();
		colorInfo.add(new ColorTooltip(4, ClientUtils.toColorCode(ColorPalette.getClearedColor()), "Document Cleared"));
		ClientUtils.getInstance();
		ClientUtils.getInstance();
		ColorPalette.getInstance();
		colorInfo.add(new ColorTooltip(9, ClientUtils.toColorCode(ColorPalette.getMismatchColor()), "Document detail does not match <br> with principal Detail"));
		return colorInfo;
	}
	/**
	 * True only when both records exist and their supplier, customer, amount, cheque number and
	 * due date all agree, the same fields the Status column checks.
	 */
	boolean isMatching(TransactionMessage csvMessage, TransactionMessage pdfMessage)
	{
	    if ((csvMessage == null) || (pdfMessage == null)) {
	      return false;
	    }
	    if ((csvMessage.getSupplierId() == pdfMessage.getSupplierId()) && 
	      (csvMessage.getCustomerId() == pdfMessage.getCustomerId()) && 
	      (ValueFormatter.compare(csvMessage.getAmount(), pdfMessage.getAmount()) == 0) && 
	      (csvMessage.getChequeNo().equals(pdfMessage.getChequeNo())) && 
	      (csvMessage.getDueDate().compareTo(pdfMessage.getDueDate()) == 0)) {
	      return true;
	    }
	    return false;
	  }
	/**
	 * Applies the chosen flag to all selected rows. If nothing is selected it warns and stops.
	 * Otherwise it sends one FlagRequest carrying every selected transaction id, the flag's id and
	 * code, and module FIN. A null flag sends nothing.
	 */
	public void performAction(FlagInfo flag) {
		if(view.getTable().getSelectedRow()<0)
	    {
	      MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),"Please select a row first.");
	      return;
	    }
	    if(flag!=null)
	    {
	    	Vector ids = new Vector();
		     Vector<WorkingMessage> selectedRows = view.getTable().getSelectedRows();
		     FlagRequest request = new FlagRequest();
		     request.setFlag_id(flag.getId());
		     request.setRequestType(17);
		     for (int i = 0; i < ((Vector)selectedRows).size(); i++) {
		       ids.add(Long.valueOf(((WorkingMessage)((Vector)selectedRows).elementAt(i)).getTransaction().getId()));
		     }
		    
		     request.setTransactionIds(ids);
		     request.setCode(flag.getCode());
		     request.setModuleName("FIN");
	    	windows.send(request);
	    }
	}
	  /**
	   * Builds the same request as performAction, but without a flag id or code and marked as a
	   * deletion request, and sends it for the selected transaction ids.
	   */
	  public void removeFlag()
	  {
		 if (this.view.getTable().getSelectedRow() < 0)
		  {
		   MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),"Please select a row first.");
		   return;
		 }
	    Vector ids = new Vector();
	    Vector<WorkingMessage> selectedRows = this.view.getTable().getSelectedRows();
	    FlagRequest request = new FlagRequest();
	    request.setRequestType(17);
	    for (int i = 0; i < ((Vector)selectedRows).size(); i++) {
	      ids.add(Long.valueOf(((WorkingMessage)((Vector)selectedRows).elementAt(i)).getTransaction().getId()));
	    }
	    request.setTransactionIds(ids);
	    request.setModuleName("FIN");
	    request.setDeletionRequest(true);
	    this.windows.send(request);
	  }
	}
