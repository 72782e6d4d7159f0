/*
 * Drives a day book report panel: it supplies the panel's table with its columns and cell values,
 * receives server messages through onMessage, and turns popup-menu and mouse actions into print,
 * modify, delete, flag and date-change requests sent through the AppContext. Loaded rows flow
 * through rebuildRows, which decorates each record and keeps two lists: allRows, the last full
 * list, and entries, the rows now shown. updateSelection fills selectedIds with the ids of
 * vouchers that do not balance, and rebuildRows uses them when the unmatched box is ticked. The
 * report component's display name works as a tag. onMessage acts only when the tag names the
 * pending operation, then resets it to "Day Book". refreshTable reuses the date range and filters
 * saved from the last loaded response.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.DisplayNameHelper;
import com.as.client.asui.common.EntryAccess;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.ClientUtils;
import com.as.common.DataRecord;
import com.as.common.Message;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.FlagRequest2;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PrintRequest;
import com.as.common.messages.VoucherBatchRequest;
import com.as.common.messages.VoucherDeleteResponse;
import com.as.common.utils.AppHelper;
import com.as.interfaces.FlagActionHandler;
import com.as.interfaces.NoteCellRenderer;
import com.as.interfaces.ReportActionListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.UiFiles.UiUtilFileHandler;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.app.lib.collections.ListMultiMap;
import com.app.lib.utility.ReflectHelper;
import com.as.client.asui.common.DropdownOptions;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;

/**
 * Serves as the table's data source, report action listener and flag handler at once. The
 * constructor passes this same object to the panel's table for the first two roles.
 */
final public class DayBookController implements UiUtilFileHandler, FlagActionHandler, ReportActionListener
{   Vector<DataRecord> entries;
    /**
     * The last full row list handed to rebuildRows, before the unmatched filter. updateSelection
     * and handleDeletion rebuild from it.
     */
    private Vector allRows=new Vector();
    AppContext service;
    ValueFormatter formatter;
    com.as.client.asui.common.AsuiReportPanelTopComponent dayBookPanel;
    /**
     * Voucher ids whose debits minus credits are not zero. This list is read only while the
     * unmatched box is ticked. onMessage empties it on every message.
     */
    private ArrayList<Long> selectedIds=new ArrayList<Long>();
    private JMenuItem debitNoteMenu;
    private JMenuItem creditNoteMenu;
    /**
     * fromDate, toDate, filterType and requestType are copied from the last ItemRateResponse so
     * that refreshTable can send the same query again. filterType also decides whether the note
     * print menus are enabled.
     */
    private Date fromDate;
    private Date toDate;
    private String filterType;
    /**
     * Starts empty. onMessage sets it and the list prints use it as their title.
     */
    private String reportTitle="";
    /**
     * Request type of the last loaded response. refreshTable sends "DBRes" back as "D".
     */
    private String requestType;
   
     
    /**
     * Field initializers run before this body, so actionListener already holds its
     * DayBookActionHandler when it is registered with the toolbar below.
     */
    public DayBookController(AppContext service, com.as.client.asui.common.AsuiReportPanelTopComponent dayBookPanel)
    {
        this.service=service;
        this.formatter = ClientDataCache.getInstance().getMenuState() ;
        this.dayBookPanel=dayBookPanel;
        // Both casts are to interfaces this class implements, so the table calls back into
        // getValueAt, getColumnNames and tableMouseClickedAction.
        dayBookPanel.getTable().setTableDataSource((ReportTableModel) this);
        dayBookPanel.getTable().setReportActionListener((ReportActionListener) this);
        this.dayBookPanel.setName("Day Book");
        this.dayBookPanel.setToolTipText("Day Book Window.");
        entries=new Vector<DataRecord>();
        this.dayBookPanel.getUnmatchedCheckBox().setVisible(true);
        this.dayBookPanel.getUnmatchedCheckBox().setText("Unmatched Entries");
        // Adds the shared menu set to the table's popup menu, with this controller's handler as
        // the listener for its items.
        ToolbarRegistry.getInstance().register(13, dayBookPanel.getTable().getPopupMenu(), actionListener);
        // The note menu items are looked up by their labels. A missing label leaves the field
        // null, which is why updatePrintMenus checks each one for null.
        creditNoteMenu=(JMenuItem)ToolbarRegistry.getInstance().findMenuItem("Print as Credit Note", dayBookPanel.getTable().getPopupMenu());
        debitNoteMenu=(JMenuItem)ToolbarRegistry.getInstance().findMenuItem("Print as Debit Note", dayBookPanel.getTable().getPopupMenu());
        // filterType is still null here, so both note menus start disabled.
        updatePrintMenus();
    }
    
    
	/**
	 * Picks a printout by i. 0 is a tabular print with the from date. 1 prints the loaded rows. 2
	 * and 3 print department payment and credit reports from the selected rows. 4 prints receipts
	 * and payments. Any other value prints nothing. Each branch shows a dialog when an exception
	 * escapes it.
	 */
	public void printReport(int i)
    {
      // Case 1 keeps only loaded rows that have particulars. rebuildRows fills particulars only
      // for rows with an account id above zero.
      if(i==1)
      {
    	   try
    	   {
	    	   // The rows come from entries, so with the unmatched box ticked only the shown rows
	    	   // print.
	    	   Vector rows=entries;
	    	   Vector printData=new Vector();
	    	   
	    	   for(int x=0;x<rows.size();x++)
	    	   {
	    		   DataRecord dr=(DataRecord)rows.elementAt(x);
	    		   if(dr.getParticulars()!=null)
	    		   {
	    		   printData.add(dr);
	    		   }
	    	   }
	        
	    	    com.lanriza.DayBookReport p = new com.lanriza.DayBookReport(printData);
	    		
	    		// The title is the one onMessage built for the loaded period.
	    		p.setTitle(reportTitle);
	    		p.print();

    	   }
    	   catch(Exception e)
    	   {
    		   e.printStackTrace();
    		   AppContext.getInstance();
    		com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),"No transaction found");
    	   }

      }
      
      else if(i==2)
      {
    	  
			 // Case 2 works on the table selection and keeps rows that have a positive account id,
			 // a cached account with a description, and a nonzero debit.
			 try
	    	   {
		    	   Vector rows=dayBookPanel.getTable().getSelectedEntries();
		    	   Vector printData=new Vector();
		    	   
		    	   for(int x=0;x<rows.size();x++)
		    	   {
		    		   DataRecord dr=(DataRecord)rows.elementAt(x);
		    		   // The account cache lookup on the next line runs only for positive ids.
		    		   if(dr.getAccountId()>0)
		    		   {
						if(((LedgerAccount)ClientDataCache.getInstance().getAccounts().get(dr.getAccountId())).getDescription()!=null)
			    		   {
							// A row with only a credit amount is left out of the payment report.
							// Case 3 keeps the credit side instead.
							if((ValueFormatter.compare(dr.getDebit(),BigDecimal.ZERO)!=0))
				    		   {
			    		   printData.add(dr);
				    		   }
			    		   }
		    		   }
		    	   }
		        
		    	    com.lanriza.DayBookReport p = new com.lanriza.DayBookReport(printData);
		    		// The report type is set to the case number, so the report object can tell the
		    		// payment layout (2) from the credit layout (3).
		    		p.setReportType(i);
		    		p.setTitle("Department Wise Payment Report");
		    		p.print();

	    	   }
	    	   catch(Exception e)
	    	   {
	    		   e.printStackTrace();
	    		   AppContext.getInstance();
	    		   MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No Data to Print");

	    	   }
      }
			
      else if(i==3)
      {
    	  
			 try
	    	   {
		    	   Vector rows=dayBookPanel.getTable().getSelectedEntries();
		    	   Vector printData=new Vector();
		    	   
		    	   for(int x=0;x<rows.size();x++)
		    	   {
		    		   DataRecord dr=(DataRecord)rows.elementAt(x);
		    		   if(dr.getAccountId()>0)
		    		   {
						if(((LedgerAccount)ClientDataCache.getInstance().getAccounts().get(dr.getAccountId())).getDescription()!=null)
			    		   {
			    			   
							// Mirrors case 2 but tests the credit column. For example, a row with
							// debit 0 and credit 250 prints here and not in case 2.
							if((ValueFormatter.compare(dr.getCredit(),BigDecimal.ZERO)!=0))
				    		   {
			    		   printData.add(dr);
				    		   }
			    		   }
		    		   }
		    	   }
		        
		    	    com.lanriza.DayBookReport p = new com.lanriza.DayBookReport(printData);
		    		p.setReportType(i);
		    		p.setTitle("Department Wise Credit Report");
		    		p.print();

	    	   }
	    	   catch(Exception e)
	    	   {
	    		   e.printStackTrace();
	    		   AppContext.getInstance();
	    		   MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No Data to Print");

	    	   }
      }
      
      else if(i==4)
      {
    	  
    	   try
    	   {
	    	   // Case 4 prints every loaded row except voucher types "RA" and "PA", as receipts
	    	   // and payments. The opening balance is set to zero.
	    	   Vector rows=entries;
	    	   Vector printData=new Vector();
	    	   
	    	   for(int x=0;x<rows.size();x++)
	    	   {
	    		   DataRecord dr=(DataRecord)rows.elementAt(x);
	    		   // getVoucherType is dereferenced directly, so every loaded row is expected to
	    		   // carry a voucher type.
	    		   if(!dr.getVoucherType().equals("RA")&&!dr.getVoucherType().equals("PA"))
	    		   {
	    		   printData.add(dr);
	    		   }
	    	   }
	        
	    	com.lanriza.BankBookPrinter2 p = new com.lanriza.BankBookPrinter2(printData);
	    		
	    		p.setTitle(reportTitle);
	    		p.setOpeningBalance(new BigDecimal(0));
	    		p.printReceiptsPayments();

    	   }
    	   catch(Exception e)
    	   {
    		   e.printStackTrace();
    		   AppContext.getInstance();
    		 MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"No transaction found");
    	   }

      }
      
      // Case 0 uses the same filter as case 4 but prints the tabular layout. It also passes
      // fromDate, which is null until a response has been loaded.
      if(i==0)
      {
 	    try
		{
	    	   Vector rows=entries;
	    	   Vector printData=new Vector();
	    	   
	    	   for(int x=0;x<rows.size();x++)
	    	   {
	    	   DataRecord dr=(DataRecord)rows.elementAt(x);
	    	   if(!dr.getVoucherType().equals("RA")&&!dr.getVoucherType().equals("PA"))
			   {
				   printData.add(dr);	
			   }
			   }
 	       
	   		com.lanriza.BankBookPrinter2 p = new com.lanriza.BankBookPrinter2(printData);
  			p.setTitle(reportTitle);
	   		p.setOpeningBalance(new BigDecimal("0"));
	  		p.setDate(fromDate);
	  		p.printTabular();

		}
		catch(Exception e)
    	   {
    		   e.printStackTrace();
    		   AppContext.getInstance();
    		    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"No transaction found");
    	   }
             
     }
     
    }
	
	/**
	 * Rebuilds the table so that, with the unmatched box ticked, it shows only vouchers whose
	 * debits and credits do not cancel. It works on a copy of all loaded rows, including rows
	 * already filtered out.
	 */
	public void updateSelection(Boolean unmatched)
	{
		// Works on a copy, so the balances do not depend on what the table currently shows.
		Vector rsp=ClientUtils.copyRows(this.allRows);
		DataRecord band;
		Hashtable<Long, BigDecimal> bands=new Hashtable<Long, BigDecimal>();
		BigDecimal currentTotal;
		
		// balance (debit - credit) per voucher
		for(Object obj:rsp)
		{
			band=(DataRecord)obj;
			currentTotal=bands.get(band.getVoucherId());
			// For a voucher's first row the table lookup gives null. That value goes through
			// setAmount, the same as the debit and credit amounts.
			currentTotal=AdcNumberFormatter.getDefault().setAmount(currentTotal);
			currentTotal=currentTotal.add(AdcNumberFormatter.getDefault().setAmount(band.getDebit()).subtract(AdcNumberFormatter.getDefault().setAmount(band.getCredit())));
			bands.put(band.getVoucherId(),currentTotal);
		}
		
		// Replaced before it is filled, so ids left over from an earlier pass never remain. For
		// example, voucher 5 with debit 100 and credit 100 sums to 0 and is left out. Voucher 6
		// with debit 50 and credit 30 sums to 20 and is kept.
		selectedIds=new ArrayList<Long>();
		
		for(Map.Entry<Long, BigDecimal> bal: bands.entrySet())
		{
			// Compared through ValueFormatter rather than equals, so a difference in BigDecimal
			// scale alone, such as 0.00 against 0, is not counted as a mismatch.
			if(ValueFormatter.compare(bal.getValue(), BigDecimal.ZERO)!=0)
				selectedIds.add(bal.getKey());
		}
		// rebuildRows applies selectedIds only when the unmatched box is ticked. When it is
		// unticked this call just shows every row again.
		this.rebuildRows(rsp);
	}


	public void onShow()
    {
    }
    
    
    /**
     * Routes the popup-menu items to the package-private action methods below.
     */
    private ActionListener actionListener=new DayBookActionHandler(this);
    
    /**
     * The department list has five labels and the plain list two. Their order lines up with
     * printReport's cases: 0 is the tabular print and 2 and 3 are the department reports.
     */
    public ComboBoxModel getPrintOptions() {
		if(AppCache2.getInstance().getSettings().isDepartmentMode())
			return new DefaultComboBoxModel(new String[]{"Tabular Print","Print",
				"Department Wise Payment Report","Department Wise Credit Report","Fund Flow"});
		return new DefaultComboBoxModel(new String[]{"Tabular Print","Print"});
	}
    
    /**
     * Each message type is handled only when the report component's display name carries the tag
     * for the request that produced it. The tag is then reset to "Day Book" so that a later,
     * unrelated message is not taken as the answer.
     */
    public void onMessage(Message message)
    {
    	// Cleared on every message. If the unmatched box is ticked, a rebuild here shows no rows
    	// until updateSelection runs again.
    	selectedIds = new ArrayList<Long>();
        if(message instanceof ItemRateResponse)
        {
            ItemRateResponse rsp=(ItemRateResponse)message;
            
            // The null check comes first because the request type may be absent. The title and
            // border are set even when the rows are not rebuilt.
            if(rsp.getRequestType()!=null && rsp.getRequestType().equals("D_UNFLAG"))
	   			reportTitle="Un Flagged Entries Report";
	   		else {
	   		DisplayNameHelper.getInstance();
	   			reportTitle="Day Book for "+DisplayNameHelper.format(rsp.getOldName())+" for the period  : "+this.formatter.formatDate(rsp.getFromDate())+" to "+this.formatter.formatDate(rsp.getToDate());
	   		}
	   		   	
            this.dayBookPanel.setBorder(AppContext.createBorder(reportTitle));
            // The rows, range and filters are replaced only for the tag that asked for day book
            // details. Other responses of this type change only the title.
            if(this.dayBookPanel.getReportComponent().getDisplayName().equals("setDayBookDetail"))
            {
                this.rebuildRows(rsp.getEntries());
                fromDate=rsp.getFromDate();
                toDate=rsp.getToDate();
                filterType=rsp.getOldName();
                requestType=rsp.getRequestType();
            }
            // Resetting the tag means a second response of this type is ignored until a new
            // request sets the tag again.
            this.dayBookPanel.getReportComponent().setDisplayName("Day Book");
        }
        else if(message instanceof PrintRequest)
        {
            PrintRequest req=(PrintRequest)message;
            // The notice is shown before the local rows are changed. handleDateChange then updates
            // the matching records in place.
            if(dayBookPanel.getReportComponent().getDisplayName().equals("clientDayBookChangeVoucDate"))
            {
                MessageDialogs.showNotice(this.dayBookPanel, "Change date successfull");
                this.handleDateChange(req);
            }
            this.dayBookPanel.getReportComponent().setDisplayName("Day Book");
        }
        else if(message instanceof VoucherDeleteResponse)
        {
            VoucherDeleteResponse req=(VoucherDeleteResponse)message;
            // The tag chooses the handler. Only "setDeletetion" removes rows from the table. The
            // two return-deletion tags only report the outcome, and only when isOriginalClient is
            // true.
            if(this.dayBookPanel.getReportComponent().getDisplayName().equals("setDeletetion"))
            {
                this.handleDeletion(req);
            }
            else if(this.dayBookPanel.getReportComponent().getDisplayName().equals("setSaleReturnDeletion"))
            {
                // Only response id 593 gives a message here. Any other id is passed over without a
                // message.
                if(req.isOriginalClient() && req.getResponse_id()==593){
                MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Sale Return Deleted Successfull");
                }
            }
            else if(this.dayBookPanel.getReportComponent().getDisplayName().equals("setPurcahseReturnDeletion"))
            {
                if(req.isOriginalClient())
                {
                  // 701 reports success and 702 reports failure. Any other id is shown raw as an
                  // error code.
                  if(req.getResponse_id()==701){
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Purchase Return Deleted Successfull");
                  }
                  else if(req.getResponse_id()==702){
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Purchase Return Deletion Failed");
                  }
                  else{
                	  MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Error code:"+req.getResponse_id());
                  }
                }
            }
            this.dayBookPanel.getReportComponent().setDisplayName("Day Book");
        }
    }

    /**
     * Column 0 is the serial number and 7 and 8 are the debit and credit amounts. No other column
     * is totalled.
     */
    public boolean showTotalForColumn(int col)
    {
    	if(col==0||col==7||col==8)
    		return true;
        return false;
    }
    public String[] getColumnNames()
    {     
        String colHead[]=new String[]{"S No.","Date","Group",
				"Particulars","Voucher Name","Voucher No.",
				"Narration","Debit(Amount)","Credit(Amount)",
				"Description","City Name","Cheque No.",
				"Operator"};
        return colHead;
    }

    public boolean isCellEditable(int row, int col)
    {
        return false;
    }

    /**
     * Access level "A" gets 13 columns. A count of 12 stops short of the last column name,
     * Operator.
     */
    public int getVisibleColumnCount()
    {	
    	if(ClientDataCache.getInstance().getAccessLevel().equals("A"))
    		return 13;
    	else
    		return 12;
    }

    public Class getcolumnClass(int columnIndex)
    {
    	// Indexed by model column. Debit and credit at 7 and 8 are BigDecimal, which matches the
    	// amount renderers set in setTableAttributes.
    	Class columnClass[]=new Class[]{SerialNumberCellRenderer.class,Date.class,String.class,String.class,String.class,String.class,String.class,BigDecimal.class,BigDecimal.class,String.class,Integer.class,String.class,BigDecimal.class,String.class,String.class,String.class,String.class};
        return columnClass[columnIndex];
    }

    public Object getValueAt(int rowIndex, int colIndex)
    {	
		// An index outside entries gives an empty string instead of throwing, so a repaint during
		// a rebuild does not fail.
		if(rowIndex<0 || rowIndex>=entries.size())
			return "";
		LedgerAccount entry = null;
		DataRecord record=entries.elementAt(rowIndex);
    	switch(colIndex)
		{
			case 0:
				// Serial numbers are 1-based and follow the current row order, not any stored
				// value.
				return rowIndex+1;
			case 1:
				return record.getDate();
			case 2:
					// unknown account: show its id
					if((LedgerAccount)ClientDataCache.getInstance().getAccounts().get(record.getAccountId())==null)
						return record.getAccountId();
				entry= record.getAccountId() > 0L ? (LedgerAccount)ClientDataCache.getInstance().getAccounts().get(record.getAccountId()): null;
				if(entry != null)
					return (entry.getGroupId()>0?service.getTypeById(entry.getGroupId()).getGroupName(): "");
				else
					return "";
			case 3:
				return record.getParticulars();			
			case 4:
				DropdownOptions.getInstance();
				// Uses the display type, so rebuildRows's return relabelling to PR and SR shows
				// here.
				return DropdownOptions.getVoucherTypeName(record.getDisplayType());
			case 5:
				return record.getVoucherNo();
			case 6:
				return record.getNarration();
			case 7:
				BigDecimal debit= record.getDebit();
				// Debit and credit pass through setAmount, the same helper updateSelection uses
				// for its sums.
				return AdcNumberFormatter.getDefault().setAmount(debit);
			case 8:
				BigDecimal credit = record.getCredit();
				return AdcNumberFormatter.getDefault().setAmount(credit);
			case 9:
				entry= record.getAccountId() > 0L ? (LedgerAccount)ClientDataCache.getInstance().getAccounts().get(record.getAccountId()): null;
				return entry != null ? entry.getDescription(): "";
			case 10:
				// The city comes from service.getMessageById, the same source rebuildRows uses for
				// the ledger name, not from the account cache used for columns 2 and 9.
				return (record.getAccountId() > 0L && service.getMessageById(record.getAccountId())!=null ? service.getMessageById(record.getAccountId()).getCityName():"");
			case 11:
				return (record.getChequeNo()==null ? "":record.getChequeNo());
			case 12:
				// The operator column holds the user name looked up from the record's user id.
				// getVisibleColumnCount decides whether it is shown.
				return ValueFormatter.getUserName(record.getUserId());
			
			default:
				return "";
			}
    }

    
    public void setValueAt(Object value, int row, int col)
    {
    }

	public void getAddBtnAction() {
	}

    
	public String getParentName() {
		return this.getClass().getName();
		}
	
	/**
	 * A left double click asks the server to open the row for modification. A left single click on
	 * a "J" row changes filterType, which also changes the voucher filter that refreshTable sends.
	 */
	public void tableMouseClickedAction(MouseEvent e) 
	{
		// Button 1 is the left mouse button.
		if(e.getClickCount()==2 && e.getButton()==1)
		{
			
			DataRecord record;
			try
			{
				record=entries.elementAt(this.dayBookPanel.getTable().getSelectedRow());
				if(EntryAccess.canModify(record)==false)
	        	{	
	        		return;
	        	}
				PrintRequest request=new PrintRequest();
				request.setVoucherDate(AppHelper.toSqlDate(record.getDate()));
				request.setSerialNo(record.getSerialNo());
				// Types "F" and "O" are sent under module "JW". Other types keep the request's
				// default module.
				if(record.getVoucherType().equals("F")||record.getVoucherType().equals("O"))
					request.setModuleName("JW");
				request.setVoucherType(record.getVoucherType());
				request.setRegisterId(record.getRegisterId());
				request.setModifyRequest(true);
				BillCalculator.getInstance();
				// Unlike modifySelectedEntry, this path sends through sendWithAccess, gated by
				// canModifyOn with a null date.
				service.sendWithAccess(request, BillCalculator.canModifyOn((java.util.Date) null));
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}//END Double click
        else if(e.getClickCount()==1 && e.getButton()==1 && this.dayBookPanel.getTable().getSelectedRow()>=0)
        {
        	// A single click on a row of any other type leaves filterType and the menus as they
        	// were.
        	DataRecord lnrecord=entries.elementAt(this.dayBookPanel.getTable().getSelectedRow());
        	if(lnrecord.getVoucherType().equals("J"))
        	{
	        	// Sets filterType to "J", so refreshTable from then on asks for "J" vouchers only,
	        	// and updatePrintMenus enables the credit and debit note items.
	        	this.filterType = lnrecord.getVoucherType();
	        	updatePrintMenus();
        	}
        }
	}

	public void setTableAttributes() 
	{
		// The narration column gets a renderer built on this controller, which supplies the note
		// text through getRowNote.
		this.dayBookPanel.getTable().setColumnRenderer(6, new NoteCellRenderer(this));
		this.dayBookPanel.getTable().setColumnRenderer(7,new AmountCellRenderer());
		this.dayBookPanel.getTable().setColumnRenderer(8,new AmountCellRenderer());
		this.dayBookPanel.getTable().setColumnRenderer(1,new DateCellRenderer());
		

	}

	/**
	 * y is a displayed row and x a view column. The column is mapped to the model first, so
	 * dragging columns around still finds narration at model index 6.
	 */
	public String getRowNote(int y, int x) 
	{
		if(dayBookPanel.getTable().getJTable().convertColumnIndexToModel(x)!=6)
			return "";
		else
		{
			// Reads the displayed list, not entries, so the note follows the row as it appears in
			// the table.
			DataRecord m=(DataRecord)dayBookPanel.getTable().getDisplayedEntries().elementAt(y);
			return m.getNarration();
		}
	}

	/**
	 * The ids sent depend on the register type. Type 8 sends entry ids. Type 19 sends register ids
	 * of "S" rows (type 9) or "I" rows (type 11), with voucher ids and type 7 for every other row.
	 * Any other type sends voucher ids. A null request does nothing after the selection check.
	 */
	public void performAction(FlagRequest flagRequest) 
	{
		if(dayBookPanel.getTable().getSelectedRow() < 0){
			MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
			return;
		}
		if(flagRequest!=null)
		{
			List registerIds=new ArrayList();
			ListMultiMap registerIdsMultiMap=new ListMultiMap();
			int i = 0;
			Vector rows=this.dayBookPanel.getTable().getSelectedEntries();
			DataRecord record;
			FlagRequest2 req=new FlagRequest2();
			req.setFlag_id(flagRequest.getFlagId());
			req.setRegisterType(ClientDataCache.getInstance().getRegister().getRegisterType());
			for(i=0 ; i<rows.size() ; i++)
			{
				record=(DataRecord)rows.elementAt(i);
				// The register type is read again for every row, so all rows of one call fall
				// under the same branch.
				if(ClientDataCache.getInstance().getRegister().getRegisterType()==8)
				{	
					req.setFlagValue(flagRequest.getFlagValue());
					registerIds.add(record.getEntryId());
				}
				else if(ClientDataCache.getInstance().getRegister().getRegisterType()==19)
				{
					// Rows with a zero register id go to the voucher-id branch even when their
					// type is "S" or "I".
					if(record.getVoucherType().equals("S") && record.getRegisterId()!=0L){
						req.setFlagValue(flagRequest.getFlagValue());
						registerIdsMultiMap.put(9, record.getRegisterId());
					}
					else if(record.getVoucherType().equals("I")  && record.getRegisterId()!=0L){
						req.setFlagValue(flagRequest.getFlagValue());
						registerIdsMultiMap.put(11, record.getRegisterId());
					}
					else{
						registerIds.add(record.getVoucherId());
						req.setRegisterType(7);
					}
				}
				else
					registerIds.add(record.getVoucherId());
			}
			
			// When buckets were filled, the first non-empty bucket, 9 before 11, replaces the id
			// list and the register type. For example, an "S" row and a "J" row under type 19
			// first give [J voucher id] with type 7, and then just [S register id] with type 9.
			if(registerIdsMultiMap.size()>0)
			{
				if(registerIdsMultiMap.containsKey(9))
				{
					registerIds=(List)registerIdsMultiMap.get(9);
					req.setRegisterType(9);
				}
				else if(registerIdsMultiMap.containsKey(11))
				{
					registerIds=(List)registerIdsMultiMap.get(11);
					req.setRegisterType(11);
				}
			}
			
			// The flag value is set again here because the branches set it only for rows of type
			// 8, "S" and "I".
			if(registerIds.size()>0)
			{
					req.setIds(ReflectHelper.toVector(registerIds));
					req.setFlagValue(flagRequest.getFlagValue());
					req.setModuleName("FIN");
					service.send(req);
			}
			else
				MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "No Row found to add flag");
		}
	}

	/**
	 * Builds the same request as performAction, without a flag id or value, and marks it as a
	 * deletion. Unlike performAction, register types other than 8, 19 and 7 collect no ids, and an
	 * empty list sends nothing and shows no message.
	 */
	public void removeFlag() 
	{
		if(dayBookPanel.getTable().getSelectedRow() < 0){
			MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
			return;
		}
		List registerIds=new ArrayList();
			ListMultiMap registerIdsMultiMap=new ListMultiMap();
			int i = 0;
			Vector rows=this.dayBookPanel.getTable().getSelectedEntries();
			DataRecord record;
			FlagRequest2 req=new FlagRequest2();
			req.setRegisterType(ClientDataCache.getInstance().getRegister().getRegisterType());
			for(i=0 ; i<rows.size() ; i++)
			{
				record=(DataRecord)rows.elementAt(i);
				// The type 8 check is against the open register, not against the row, so a mixed
				// selection still takes a single branch.
				if(ClientDataCache.getInstance().getRegister().getRegisterType()==8)
					registerIds.add(record.getEntryId());
				else if(ClientDataCache.getInstance().getRegister().getRegisterType()==19)
				{
					if(record.getVoucherType().equals("S") && record.getRegisterId()!=0L )
					{
						registerIdsMultiMap.put(9, record.getRegisterId());
					}
					else if(record.getVoucherType().equals("I") && record.getRegisterId()!=0L )
					{
						registerIdsMultiMap.put(11, record.getRegisterId());
					}
					else
					{
							registerIds.add(record.getVoucherId());
							req.setRegisterType(7);
					}
				}
				
				else if(ClientDataCache.getInstance().getRegister().getRegisterType() == 7)
				{
					registerIds.add(record.getVoucherId());
				}
			}
			// Bucket 9 wins over 11, the same as in performAction, and it also replaces any
			// voucher ids gathered for type 7.
			if(registerIdsMultiMap.size()>0)
			{
				if(registerIdsMultiMap.containsKey(9))
				{
					registerIds=(List)registerIdsMultiMap.get(9);
					req.setRegisterType(9);
				}

				else if(registerIdsMultiMap.containsKey(11))
				{
					registerIds=(List)registerIdsMultiMap.get(11);
					req.setRegisterType(11);
				}
			}
			
			// setDeletionRequest is what tells the server to remove the flag rather than set one.
			if(registerIds.size()>0)
			{
				req.setModuleName("FIN");
				req.setIds(ReflectHelper.toVector(registerIds));
				req.setDeletionRequest(true);
				service.send(req);
			}
	}
	
	/**
	 * Sends the last loaded query again with the current register type. It expects a loaded
	 * ItemRateResponse, because requestType and filterType start null.
	 */
	public void refreshTable() 
    {
        AttribRelRequest req=new AttribRelRequest();
        req.setFromDate(AppHelper.toSqlDate(fromDate));
        req.setToDate(AppHelper.toSqlDate(toDate));
        req.setRegisterType(ClientDataCache.getInstance().getRegister().getRegisterType());
        // "DBRes" is sent back as "D". Any other request type is passed through unchanged.
        req.setRequestType(requestType.equals("DBRes")?"D":requestType);
        // filterType holds whatever onMessage or a single click on a "J" row last stored.
        req.setVoucherFilter(filterType.trim());
        service.send(req);
    }
	
	public String getReportTitle() {
		return reportTitle;
	}
	
	/**
	 * Only a filterType that trims to "J" enables the credit and debit note items. Every other
	 * value, null included, disables them. Either item may be missing, so each is checked for
	 * null.
	 */
	private void updatePrintMenus()
	{
		if(filterType!=null && filterType.trim().equals("J"))
		{
			if(creditNoteMenu!=null)
			{
				creditNoteMenu.setEnabled(true);
			}

			if(debitNoteMenu!=null)
			{
				debitNoteMenu.setEnabled(true);
			}
		}
		else
		{
			if(creditNoteMenu!=null)
			{
				creditNoteMenu.setEnabled(false);
			}

			if(debitNoteMenu!=null)
			{
				debitNoteMenu.setEnabled(false);
			}
		}
	}

	/**
	 * Refills the visible rows from rsp. The current list is swapped for a copy and then emptied
	 * before the loop, so rsp can be the current entries vector itself
	 * and is still read in full. When the unmatched box is ticked, only rows whose voucher id is
	 * in selectedIds are kept. An empty selectedIds then shows an empty table.
	 */
	private void rebuildRows(Vector rsp)
	{	this.allRows = rsp;
		// Vector.clone is shallow, so entries and allRows hold the same DataRecord objects, and
		// field changes made below or in handleDateChange show in both lists.
		this.entries = (Vector)rsp.clone();
		DataRecord record;
		if (entries != null && !entries.isEmpty()) {
			entries.clear();
		}
		for(int i=0;i<rsp.size();i++)
        {
            record=(DataRecord)rsp.elementAt(i);
        	if(record.getAccountId()>0)
        	{
            	// An id with no ledger in the service shows as "*** id ***". For example, account
            	// 42 becomes "*** 42 ***".
            	record.setParticulars(service.getMessageById(record.getAccountId())==null ? "*** "+record.getAccountId() +" ***" : service.getMessageById(record.getAccountId()).getLedgerName());
        	}
        	record.setDisplayType(record.getVoucherType());
        	// The label is the prefix, or the voucher type when there is no prefix, followed by "
        	// - ".
        	record.setVoucherLabel(record.getPrefix()==null ? record.getVoucherType()+" - " : record.getPrefix()+" - ");
        	
        	// return entries are shown as purchase / sale returns
        	if(record.getReturnFlag()==1)
        	{
        		if(record.getVoucherType().equals("S")){
	        		record.setDisplayType("PR");
	        		record.setVoucherLabel("PR - ");
        		}
				else if(record.getVoucherType().startsWith("I"))
				{
				
					record.setDisplayType("SR");
					record.setVoucherLabel("SR - ");
				}
			}
        	
           // Without a voucher number the reference is the prefix followed by the serial number.
           // With one, the prefixed number and suffix are joined by ValueFormatter.
           record.setVoucherReference(record.getVoucherNo()==null ? record.getPrefix()+record.getSerialNo() : ValueFormatter.joinVoucherNo(record.getPrefix()+record.getVoucherNo(), record.getSuffix(),false));
           // Every row of one voucher gets the voucher id as its group id.
           record.setGroupId(record.getVoucherId());
           
           if(!dayBookPanel.getUnmatchedCheckBox().isSelected() || selectedIds.contains(record.getVoucherId()))
           {
        	   entries.add(record);
           }

        }
		this.dayBookPanel.getTable().setRows(entries);
	}
	
	/**
	 * Acts only on responses marked as deletions. It removes each loaded row whose date equals the
	 * response's fy_from_date and whose type and serial number match.
	 */
	private void handleDeletion(VoucherDeleteResponse req)
    {	
    	if(req.isDeletionRequest())	
    	{
    		DataRecord record;
    		for(int i=0;i<allRows.size();i++)
            {
                record=(DataRecord)allRows.elementAt(i);
                // The response's fy_from_date is compared with the row date, because
                // deleteSelectedEntry copies the voucher date into that field before sending.
                if(req.getFy_from_date().compareTo(record.getDate())==0 && req.getVoucherType().equals(record.getVoucherType()) && req.getSerialNo()==record.getSerialNo())
                {
                	allRows.removeElementAt(i);
                	// Steps back after a removal, so the element that slid into index i is tested
                	// on the next pass.
                	i--;
                }
                }
    		// Rebuilding from allRows keeps the unmatched filter in effect on the shrunken list.
    		rebuildRows(allRows);
    	}
    }
    
	/**
	 * Moves every shown row that has the old voucher date and the same register id to the changed
	 * date. The records are shared with allRows, so both lists see the new date.
	 */
	private void handleDateChange(PrintRequest req)
    {
	    DataRecord record;
	    for(int i=0;i<entries.size();i++)
	    {
	        record=(DataRecord)entries.elementAt(i);
	        // Compared by the dates' string forms, so only the calendar date must match and any
	        // time part in the record is ignored.
	        if(req.getVoucherDate().toString().equals(((Date)record.getDate()).toString()) && req.getRegisterId()==record.getRegisterId())
	        {
	        	// The record changes in place. Nothing here asks the table to refresh.
	        	record.setDate((java.util.Date)req.getChangedDate());
	        }
        }
    }

	/**
	 * Same request as the double-click path in tableMouseClickedAction, but sent through plain
	 * send without the access check.
	 */
	void modifySelectedEntry(ActionEvent event)
	{
		try
		{
			// The table's selected row is used as an index into entries. A row that EntryAccess
			// refuses sends nothing.
			DataRecord record=entries.elementAt(this.dayBookPanel.getTable().getSelectedRow());
			if(EntryAccess.canModify(record)==false)
			{
				return;
			}
			PrintRequest request=new PrintRequest();
			request.setVoucherDate(AppHelper.toSqlDate(record.getDate()));
			request.setSerialNo(record.getSerialNo());
			request.setVoucherType(record.getVoucherType());
			request.setRegisterId(record.getRegisterId());
			if(record.getVoucherType().equals("F")||record.getVoucherType().equals("O"))
				request.setModuleName("JW");
			request.setModifyRequest(true);
			service.send(request);
		}
		catch(Exception ex)
		{
			// errors are ignored here
		}
	}

	/**
	 * Only the first selected row's type chooses the path. For types other than "R", "RA", "P" and
	 * "PA", one print request is sent for the table's selected row. For those four, one batched
	 * request is sent for every voucher in the selection.
	 */
	void printSelectedVoucher(ActionEvent event)
	{
		Vector rows=this.dayBookPanel.getTable().getSelectedEntries();
		if(!((DataRecord)rows.get(0)).getVoucherType().trim().equals("R")
				&& !((DataRecord)rows.get(0)).getVoucherType().trim().equals("RA")
				&& !((DataRecord)rows.get(0)).getVoucherType().trim().equals("P")
				&& !((DataRecord)rows.get(0)).getVoucherType().trim().equals("PA"))
		{
			try
			{
				DataRecord record=entries.elementAt(this.dayBookPanel.getTable().getSelectedRow());
				PrintRequest request=new PrintRequest();
				request.setVoucherDate(AppHelper.toSqlDate(record.getDate()));
				// The request type is "SR" for sale returns, so the server gets the return rather
				// than the "I" voucher it is stored as.
				if(record.getDisplayType().trim().equals("SR"))
					request.setVoucherType("SR");
				else
					request.setVoucherType(record.getVoucherType());
				request.setSerialNo(record.getSerialNo());
				// Display type "O" is turned away with a message. Display type "G" is sent right
				// away with its register id and no module.
				if(record.getDisplayType().trim().equals("O"))
				{
					MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Printing for Outsource Voucher not avialable");
					return;
				}
				// "G" vouchers skip the "JW" module check below.
				if(record.getDisplayType().trim().equals("G"))
				{
					request.setVoucherType(record.getVoucherType());
					request.setPrintRequest(true);
					request.setRegisterId(record.getRegisterId());
					service.send(request);
					return;
				}
				if(record.getDisplayType().trim().equals("F"))
					request.setModuleName("JW");
				request.setRegisterId(record.getRegisterId());
				request.setPrintRequest(true);
				service.send(request);
			}
			catch(Exception ex)
			{
				// errors are ignored here
			}
			return;
		}
		// receipts and payments: one print request per voucher
		Vector vouchers=new Vector();
		// Only a change of voucher id from the previous row starts a new request. For example,
		// rows with voucher ids 7, 7, 8, 7 give three requests: 7, 8, 7.
		long lastVoucherId=0L;
		for(int i=0;i<rows.size();i++)
		{
			PrintRequest request=new PrintRequest();
			DataRecord record=(DataRecord)rows.elementAt(i);
			request.setVoucherDate(AppHelper.toSqlDate(record.getDate()));
			if(record.getDisplayType().trim().equals("SR"))
				request.setVoucherType("SR");
			else
				request.setVoucherType(record.getVoucherType());
			request.setSerialNo(record.getSerialNo());
			request.setRegisterId(record.getRegisterId());
			if(lastVoucherId!=record.getVoucherId())
			{
				lastVoucherId=record.getVoucherId();
				vouchers.add(request);
			}
		}
		// The key "VOUCHER_FOR_PRINT" and the print flag mark the batch as a print request.
		VoucherBatchRequest batch=new VoucherBatchRequest();
		batch.setVouchers(vouchers);
		batch.setKey("VOUCHER_FOR_PRINT");
		batch.setPrintRequest(true);
		service.send(batch);
	}

	/**
	 * Runs a chain of checks before it asks for confirmation. These are EntryAccess, whether the
	 * date is open, the delete right for users whose level is not "A", refusals by voucher type,
	 * and a last-voucher-of-the-day rule. Then it sends one of three kinds of deletion request.
	 */
	void deleteSelectedEntry(ActionEvent event)
	{
		if(dayBookPanel.getTable().getSelectedRow() < 0){
			MessageDialogs.showAlert(this.dayBookPanel, "Please select a row first.");
			return;
		}
		DataRecord record=entries.elementAt(this.dayBookPanel.getTable().getSelectedRow());
		if(EntryAccess.canDelete(record))
		{
			BillCalculator.getInstance();
			// Accounts under the account lock are tested with isAccountDateOpen. All other
			// accounts use isDateOpen. A closed date returns without a message.
			if(!BillCalculator.usesAccountLock(record.getAccountId()))
			{
				if(!formatter.isDateOpen(record.getDate()))
					return;
			}
			else if(!formatter.isAccountDateOpen(record.getDate()))
				return;
			// Users at level "A" skip the canDeleteOn check.
			if(!ClientDataCache.getInstance().getAccessLevel().trim().equals("A"))
			{
				BillCalculator.getInstance();
				if(!BillCalculator.canDeleteOn(record.getDate()))
				{
					MessageDialogs.showMessage(this.dayBookPanel, "Deletion action not available for this user.");
					return;
				}
			}
			// Types that start with "S" are refused unless their return flag is set.
			if(record.getVoucherType().startsWith("S") && record.getReturnFlag()==0L)
			{
				MessageDialogs.showMessage(this.dayBookPanel, "Invoice entry cannot be deleted");
				return;
			}
			if(record.getVoucherType().trim().equals("F"))
			{
				MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Deletion for Jobwork Voucher not avialable");
				return;
			}
			if(record.getVoucherType().trim().equals("O"))
			{
				MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Deletion for Outsource Voucher not avialable");
				return;
			}
			// only the last voucher of a type on a day can be deleted
			if(!record.getVoucherType().trim().equals("G") && !record.getVoucherType().trim().equals("I"))
			{
				// Another row on the same day blocks the deletion when it has the same type name
				// and a higher serial number, and either its type has no "R", or its type has "A"
				// and the account is the same. For example, "P" serial 4 is blocked by "P" serial
				// 5, but "R" serial 4 is not blocked by "R" serial 5.
				for(int i=0;i<=entries.size()-1;i++)
				{
					DataRecord other=entries.elementAt(i);
					if(other.getDate().equals(record.getDate()))
					{
						DropdownOptions.getInstance();
						String typeName=DropdownOptions.getVoucherTypeName(record.getVoucherType());
						DropdownOptions.getInstance();
						// && binds tighter than ||, so the account test applies only to the "A"
						// case.
						if(typeName.equals(DropdownOptions.getVoucherTypeName(other.getVoucherType())) && other.getSerialNo()>record.getSerialNo()
								&& (!other.getVoucherType().contains("R") || other.getVoucherType().contains("A") && record.getAccountId()==other.getAccountId()))
						{
							MessageDialogs.showMessage(this.dayBookPanel, "Selected entry cannot be deleted");
							return;
						}
					}
				}
			}
			String voucherType=record.getVoucherType();
			// A choice of 0 is taken as agreement to delete.
			int choice=MessageDialogs.showConfirm((Component)this.dayBookPanel, (Object)"Are you sure  to delete this entry ", "Delete");
			if(choice==0)
			{
				// A returned "S" voucher is deleted through a batch request with action code 705.
				if(voucherType.trim().equals("S") && record.getReturnFlag()==1L)
				{
					VoucherBatchRequest request=new VoucherBatchRequest();
					request.setVoucherDate(AppHelper.toSqlDate(record.getDate()));
					request.setSerialNo(record.getSerialNo());
					request.setActionCode(705L);
					request.setRegisterId(record.getRegisterId());
					request.setFy_from_date(request.getVoucherDate());
					request.setDeletionRequest(true);
					BillCalculator.getInstance();
					service.sendWithAccess(request, BillCalculator.canDeleteOn(record.getDate()));
					return;
				}
				// Every type except "I" goes through a PrintRequest. The message key is chosen by
				// the type's first letter: "J", "R", "P" or "C". Other types are sent without a
				// message key.
				if(!voucherType.trim().equals("I"))
				{
					PrintRequest request=new PrintRequest();
					request.setVoucherDate(AppHelper.toSqlDate(record.getDate()));
					request.setSerialNo(record.getSerialNo());
					request.setVoucherType(voucherType);
					// The register id is added for types "G", "I", "R…" and "W…", and also for
					// "P…", "C…" and "J…" below. Types "R…" also carry the account id.
					if(request.getVoucherType().trim().equals("G") || request.getVoucherType().trim().equals("I") || request.getVoucherType().trim().startsWith("R")
							|| request.getVoucherType().trim().startsWith("W"))
					{
						request.setRegisterId(record.getRegisterId());
					}
					if(request.getVoucherType().trim().startsWith("R"))
					{
						request.setAccountId(record.getAccountId());
					}
					if(request.getVoucherType().trim().startsWith("P") || request.getVoucherType().trim().startsWith("C")
							|| request.getVoucherType().trim().startsWith("J"))
					{
						request.setRegisterId(record.getRegisterId());
					}
					if(request.getVoucherType().trim().startsWith("J"))
						request.setMsg_key("DELETE_VOU");
					else if(request.getVoucherType().trim().startsWith("R"))
						request.setMsg_key("DELETE_VOU_RECEIPT");
					else if(request.getVoucherType().trim().startsWith("P"))
						request.setMsg_key("DELETE_VOU_PAYMENT");
					else if(request.getVoucherType().trim().startsWith("C"))
						request.setMsg_key("DELETE_VOU_CONTRA");
					request.setVoucherDeletion(true);
					request.setDeletionRequest(true);
					request.setFy_from_date(request.getVoucherDate());
					BillCalculator.getInstance();
					service.sendWithAccess(request, BillCalculator.canDeleteOn(record.getDate()));
					return;
				}
				// "I" vouchers use action code 594 when their return flag is set and 422 when it
				// is not.
				if(voucherType.trim().equals("I"))
				{
					VoucherBatchRequest request=new VoucherBatchRequest();
					request.setVoucherDate(AppHelper.toSqlDate(record.getDate()));
					request.setSerialNo(record.getSerialNo());
					if(record.getReturnFlag()==1L)
						request.setActionCode(594L);
					else
						request.setActionCode(422L);
					request.setRegisterId(record.getRegisterId());
					request.setFy_from_date(request.getVoucherDate());
					request.setDeletionRequest(true);
					BillCalculator.getInstance();
					service.sendWithAccess(request, BillCalculator.canDeleteOn(record.getDate()));
				}
			}
		}
	}

	/**
	 * Checks that the row may be modified, refuses invoice, jobwork and outsource types, and
	 * applies the same last-voucher rule as deleteSelectedEntry. Then it opens the date dialog on
	 * the selected row.
	 */
	void changeSelectedEntryDate(ActionEvent event)
	{
		DataRecord record=entries.elementAt(this.dayBookPanel.getTable().getSelectedRow());
		if(EntryAccess.canModify(record))
		{
			// "S" and "I" rows are already turned away here, so only "G" is exempt from the loop
			// below.
			if(record.getVoucherType().startsWith("S") || record.getVoucherType().startsWith("I"))
			{
				MessageDialogs.showMessage(this.dayBookPanel, "Date cannot be changed for selected Invoice entry");
				return;
			}
			if(record.getVoucherType().trim().equals("F"))
			{
				MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Modification of date for Jobwork Voucher not avialable");
				return;
			}
			if(record.getVoucherType().trim().equals("O"))
			{
				MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Modification of date for Outsource Voucher not avialable");
				return;
			}
			// only the last voucher of a type on a day can be moved
			if(!record.getVoucherType().equals("G"))
			{
				// The blocking test matches the one in deleteSelectedEntry, with the serial
				// numbers compared from the other side.
				for(int i=0;i<entries.size();i++)
				{
					DataRecord other=entries.elementAt(i);
					if(other.getDate().equals(record.getDate()))
					{
						DropdownOptions.getInstance();
						String typeName=DropdownOptions.getVoucherTypeName(record.getVoucherType());
						DropdownOptions.getInstance();
						if(typeName.equals(DropdownOptions.getVoucherTypeName(other.getVoucherType()))
								&& record.getSerialNo()<other.getSerialNo() && (!other.getVoucherType().contains("R")
								|| other.getVoucherType().contains("A") && record.getAccountId()==other.getAccountId()))
						{
							MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Not the Last Voucher.");
							return;
						}
					}
				}
			}
			// The dialog is given the shown row and its current date. It then carries the change
			// on from there.
			com.as.finance.ModifyDateDialog dialog=service.getDialogs().getDateDialog(true);
			dialog.setMode("Modify_Date");
			dialog.setEntry(entries.elementAt(this.dayBookPanel.getTable().getSelectedRow()));
			dialog.setDate(record.getDate());
			dialog.setLocation(ClientUtils.centeredLocation(dialog.getSize()));
			dialog.setTitle("Date Dialog");
			dialog.setVisible(true);
		}
	}

	/**
	 * Reads the selection from the JTable and the displayed list rather than from entries. Rows
	 * whose particulars start with "Opening" are skipped without a message.
	 */
	void duplicateSelectedEntry()
	{
		// A selected row of -1 fails isRowSelected, so nothing happens when no row is selected.
		int selectedRow=this.dayBookPanel.getTable().getJTable().getSelectedRow();
		if(this.dayBookPanel.getTable().getJTable().isRowSelected(selectedRow))
		{
			DataRecord record=(DataRecord)this.dayBookPanel.getTable().getDisplayedEntries().elementAt(selectedRow);
			PrintRequest request=new PrintRequest();
			// A null particulars value counts as not an opening row, so such rows can be
			// duplicated.
			if(record.getParticulars()==null || !record.getParticulars().trim().startsWith("Opening"))
			{
				request.setVoucherDate(AppHelper.toSqlDate(record.getDate()));
				request.setSerialNo(record.getSerialNo());
				if(record.getDisplayType().equals("SR"))
				{
					MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Duplication for Sale Return not avialable");
					return;
				}
				if(record.getDisplayType().equals("PR"))
				{
					MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Duplication for Purchase Return not avialable");
					return;
				}
				// In hotel mode the type sent is always "HOTEL", whatever the row's own type is.
				if(AppCache2.getInstance().getSettings().isHotelMode())
					request.setVoucherType("HOTEL");
				else
					request.setVoucherType(record.getVoucherType());
				request.setRegisterId(record.getRegisterId());
				request.setDuplicateRequest(true);
				service.send(request);
			}
		}
	}

	/**
	 * Asks the server to print the selected voucher in the "CrNote" format. The menu item is
	 * enabled only while filterType is "J".
	 */
	void printAsCreditNote(ActionEvent event)
	{
		try
		{
			DataRecord record=entries.elementAt(this.dayBookPanel.getTable().getSelectedRow());
			PrintRequest request=new PrintRequest();
			request.setVoucherDate(AppHelper.toSqlDate(record.getDate()));
			request.setSerialNo(record.getSerialNo());
			request.setVoucherType(record.getVoucherType());
			request.setRegisterId(record.getRegisterId());
			// The print format is the only field that differs from printAsDebitNote.
			request.setPrintFormat("CrNote");
			request.setPrintRequest(true);
			service.send(request);
		}
		catch(Exception ex)
		{
			// errors are ignored here
		}
	}

	/**
	 * Same as printAsCreditNote, but with the "DrNote" format.
	 */
	void printAsDebitNote(ActionEvent event)
	{
		try
		{
			DataRecord record=entries.elementAt(this.dayBookPanel.getTable().getSelectedRow());
			PrintRequest request=new PrintRequest();
			request.setVoucherDate(AppHelper.toSqlDate(record.getDate()));
			request.setSerialNo(record.getSerialNo());
			request.setVoucherType(record.getVoucherType());
			request.setRegisterId(record.getRegisterId());
			request.setPrintFormat("DrNote");
			request.setPrintRequest(true);
			service.send(request);
		}
		catch(Exception ex)
		{
			// errors are ignored here
		}
	}

	/**
	 * Prints locally every shown row whose register id matches the selected row's. With the
	 * unmatched filter on, hidden rows of that voucher are left out.
	 */
	void printVoucherEntries(ActionEvent event)
	{
		if(dayBookPanel.getTable().getSelectedRow() < 0){
			MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
			return;
		}
		try
		{
			// The selected row only supplies the register id to match on.
			DataRecord record=entries.elementAt(this.dayBookPanel.getTable().getSelectedRow());
			// all entries of the selected voucher
			Vector voucherEntries=new Vector(entries.stream().filter(entry -> {
				// A match on register id alone, so rows from different vouchers that share one
				// register id print together.
				if(entry.getRegisterId()==record.getRegisterId())
					return true;
				return false;
			}).collect(Collectors.toList()));
			// The same list is given to the constructor and to printAccountingVoucher.
			com.lanriza.VoucherPrinter2 printer=new com.lanriza.VoucherPrinter2(voucherEntries);
			printer.printAccountingVoucher(voucherEntries);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Voucher could not be printed");
		}
	}
	
}
