/*
 * Supplies the rows, columns and title of an issue report shown in a report panel. The constructor
 * installs this object as the panel table's model, hides the submit button and adds a Clear popup
 * item, plus Delete Slip for admin users. A reply arriving through onMessage stores its filters
 * and slips, builds the title and loads the rows; getValueAt then turns each IssueSlipItem into
 * cell text, looking up names and quantity formats through the message handler. refreshTable
 * resends the stored filters, so a reply must have been loaded before it is called.
 */
package com.as.jewlerry;

import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.common.IssueSlipItem;
import com.as.common.Message;
import com.as.common.messages.AllocationSummaryRequest;
import com.as.common.messages.IssueReportRequest;
import com.as.common.messages.ItemRecord;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;

public final class IssueReportTable implements ReportTableModel
{
    /**
     * Package-visible so the Clear and Delete listeners can read the table selection and send
     * their requests through these two.
     */
    JewelMessageHandler context = null;
    AsuiReportPanelTopComponent view                   = null;
    
    /**
     * Non-null slips of the last loaded reply; getValueAt reads its size, so rows must be loaded
     * before the table asks for cells.
     */
    private Vector slips;
    private Date fromDate, toDate;
    private String issueType;
    private long deptId;
    private long storeId;    
    private JMenuItem clearItem, deleteItem;
    /**
     * Last loaded reply, kept so refreshTable can copy its filter into the next request.
     */
    private IssueReportRequest request;
  
    private ValueFormatter formatter;
    private String reportTitle;
    public IssueReportTable(JewelMessageHandler context,AsuiReportPanelTopComponent view)
    {
        this.context = context;
        this.view = view;
        formatter = this.context.getFormatter();
        // From here on the table asks this object for its columns and cell values.
        this.view.getTable().setModel(this);
        this.view.getSubmitButton().setVisible(false);
        reportTitle = "Issue Report";
        this.clearItem = new JMenuItem("Clear");
        clearItem.addActionListener(new IssueClearListener(this));
        this.view.getTable().getPopupMenu().add(clearItem);

        ClientDataCache.getInstance();
        // The Delete Slip item is added only for an admin user, so deleteItem stays null for
        // everyone else.
        if(ClientDataCache.getInstance().getUser().isAdmin() == true)
        {
            this.deleteItem = new JMenuItem("Delete Slip");
            this.deleteItem.addActionListener(new IssueDeleteListener(this));
            this.view.getTable().getPopupMenu().add(this.deleteItem);
        }    
    }
    
    /**
     * Totals appear only under column 0 (S.No) and column 6 (Issued Qty.).
     */
    public final boolean showTotalForColumn(int col)
    {
        if((col == 0) || (col == 6))
            return true;
        else
            return false;
    }
    
    /**
     * Ten names whose order must match getcolumnClass and the case numbers in getValueAt.
     */
    public String[] getColumnNames()
    {
        String str[] = {
                        "S.No","Date","Challan No.","Issued To", "Purpose","Item Name","Issued Qty.","Remarks","Barcode","Status"
                        };
        return str;
    }
        
    public boolean isCellEditable(int row, int col)
    {
        return false;
    }
        
    public void setValueAt(Object value, int i, int j)
    {}
    
    /**
     * Ten, the same as the number of column names.
     */
    public int getVisibleColumnCount()
    {
            int visisibleColumn = 10;
            return visisibleColumn ;
    }
    
    /**
     * Valid for columns 0 to 9; any other index throws ArrayIndexOutOfBoundsException.
     */
    public Class getcolumnClass(int colNo)
    {
        Class cls[] = {
                       SerialNumberCellRenderer.class,Date.class,String.class,String.class,String.class,String.class,String.class,String.class,String.class,String.class
                      };
        return cls[colNo];
    }
    
    public Object getValueAt(int row, int col)
    {
        // An out-of-range row yields an empty string instead of throwing.
        if(row < 0 || row >= slips.size())
            return "";
        IssueSlipItem islpit    = null;
        ItemRecord brec         = null;
        islpit                  = (IssueSlipItem)slips.elementAt(row);
        // Stays 3 for a slip with no item id; otherwise it becomes the balance status of the
        // item's unit, which column 6 uses to format the quantity.
        int bStatus = 3;
        
        if(islpit.getItemId() > 0)
        {
            brec = context.getProductById(islpit.getItemId());
            bStatus = context.getBalanceStatus(brec.getUnitId());
        }    
        
        switch (col)
        {
        case 0:
            // Serial numbers start at 1, so row 0 shows 1.
            return row+1;
            
        case 1:
            return islpit.getIssueDate();
            
        case 2:
            // The formatter builds the challan text from prefix, number and year, with null passed
            // as the second part.
            return formatter.formatIssueNo(islpit.getChallanPrefix(), null, (Long) islpit.getChallanNo(), islpit.getChallanYear());
            
        case 3:
            // A positive issued-to id is looked up and its name shown; zero or a negative id
            // leaves the cell blank.
            if(islpit.getIssuedToId() > 0)
            {
                return context.getPriceById(islpit.getIssuedToId()).getName();
            }
            return "";
            
        case 4:
            // Purpose id 1 shows Manufacturing; any other id shows nothing.
            if(islpit.getPurposeId() == 1L)
                return "Manufacturing";
            return "";
            
        case 5:
            return formatter.getItemName(islpit.getItemId(), 0L, 0L);
            
        case 6:
            // A slip without an issue date shows a blank quantity.
            if(islpit.getIssueDate() == null) return "";
            return formatter.formatQuantity(bStatus,islpit.getIssuedQty()).toString();
                
        case 7:
            return islpit.getRemarks();
            
        case 8:
            return islpit.getOldName();
            
        case 9:
            // Status codes C, D and Y map to labels; any other code falls through to the empty
            // string below.
            if(islpit.getStatus().equals("C"))
               return "Cleared";
            else if(islpit.getStatus().equals("D"))
               return "Deleted";
            else if(islpit.getStatus().equals("Y"))
               return "Active";
        }
        return "";
    }
    
    public void onToggle(Boolean state)
    {
    
    }
    
        public void tableMouseClickedAction(MouseEvent evt)
        {
        }
    
    public void setTableAttributes()
    {
        // Column 0 is held at 40 pixels and column 1 gets a date renderer.
        view.getTable().setColumnWidth(0,40,40);
        view.getTable().setColumnRenderer(1,new DateCellRenderer());
    }
    
    public void refreshTable()
    {
        // The local request hides the field; it is rebuilt from the stored filters with dates
        // converted for the server, and only the filter comes from the stored reply, so that reply
        // must already be set.
        IssueReportRequest request = new IssueReportRequest();
        request.setDeptId(deptId);
        request.setStoreId(storeId);
        request.setIssueType(issueType);
        request.setFromDate(ClientUtils.toServerDate(fromDate));
        request.setToDate(ClientUtils.toServerDate(toDate));
        request.setFilter(this.request.getFilter());
        context.sendMessage(request);
    }
    
    public String getReportTitle()
    {
        return reportTitle;
    }
    
    public void getAddBtnAction()
    {
        
    }
    
    public void sendAllocationSummary(int index)
    {
        // Index 0 is the only entry of getComboBoxModel's list; with no rows selected nothing is
        // sent.
        if(index == 0)
        {
            Vector selection = view.getTable().getSelectedItems();
            AllocationSummaryRequest asRequest;
            Vector slps = new Vector();
            if(selection.size() > 0)
            {
                for(int cnt=0;cnt < selection.size();cnt++)
                {
                    slps.add((IssueSlipItem)selection.elementAt(cnt));
                }
                
                if(slps.size() > 0)
                {
                    asRequest = new AllocationSummaryRequest();
                    asRequest.setReportType("REPAIR_ALLOC_SUMMARY");
                    asRequest.setSlips(slps);
                    context.sendMessage(asRequest);
                }
            }
        }
    }
    
    public ComboBoxModel getComboBoxModel()
    {
        // The combo list is offered only when allocation is enabled; otherwise null is returned.
        if(context.getCommonManager().getMessageBroker().isAllocationEnabled() == true)
            return  new DefaultComboBoxModel(new String[] {"Allocation Summary" });                            
        else
            return null;
    }
    
    public void onReady()
    { }
    
    public String getParentName()
    {
        // Fully qualified class name of this model.
        return this.getClass().getName();
    }
    
    /** The report's reply (ReportRecordMessage, the IssueReportRequest answered) as the report window hands it. */
    public void onMessage(Message message)
    {
        loadIssueReport(message);
    }

    public void loadIssueReport(Message message)
    {
        // The message must be an IssueReportRequest; any other type throws ClassCastException.
        IssueReportRequest request = (IssueReportRequest)message;
        this.request = request;
        toDate = request.getToDate();
        fromDate = request.getFromDate();
        issueType = request.getIssueType();
        deptId = request.getDeptId();
        storeId = request.getStoreId();
        String reportIsueType = "";
        // RJIR gives the prefix Repair, HSIR gives none, and any other type gives Excise; a null
        // issue type would throw here.
        if(issueType.equals("RJIR"))
        {
            reportIsueType = "Repair";
        }
        else if(issueType.equals("HSIR"))
        {
            reportIsueType = "";
        }    
        else
        {
            reportIsueType = "Excise";
        }  
        // Department id 0 titles the store, -1 all departments, and any other id the department
        // named by the product lookup. For example RJIR with id -1 gives "Repair Issue details of
        // All Departments from : <from> to <to>".
        if(deptId == 0)
        {    
            reportTitle = reportIsueType + " Issue details of Store : " + formatter.formatDate(fromDate) + " to " + formatter.formatDate(toDate);
        }    
        else if(deptId == -1)
        {
            reportTitle = reportIsueType + " Issue details of All Departments from : " + formatter.formatDate(fromDate) + " to " + formatter.formatDate(toDate);
        }
        else
        {
            ItemRecord irec = context.getProductById(deptId);    
            reportTitle = reportIsueType + " Issue details of " + irec.getName() + " from : " + formatter.formatDate(fromDate) + " to " + formatter.formatDate(toDate);
        }    
        view.setReportTitle(reportTitle);
        
        // If the reply's list is null, slips keeps its previous rows and the table is reloaded
        // with them.
        setSlips(request.getSlips());
        view.getTable().setData(slips);
    }
    
    /**
     * Copies the non-null entries into a new Vector and loads it into the table; a null argument
     * leaves slips untouched. If an exception is raised, for example by an element that is not an
     * IssueSlipItem, it is printed and slips keeps only the entries copied before it.
     */
    private void setSlips(Vector slps)
    {
        if(slps != null)
        {
            try
            {
                slips = new Vector();
                IssueSlipItem slp = null;
                Iterator slipItr = slps.iterator();
                while(slipItr.hasNext())
                {
                    slp = (IssueSlipItem)slipItr.next();
                    if(slp != null)
                    {    
                       slips.add(slp);
                    }
                }
                view.getTable().setData(slips);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }    
    }
}
