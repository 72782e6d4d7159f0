/*
 * Drives a read-only lot report table and the actions on its popup menu. loadData copies the lots
 * from a DateMessage into the table's row vector, and getValueAt maps each row to eighteen
 * columns, resolving process, worker, department, job and account ids through lookups on the data
 * service. The popup menu's listener picks a handler by the clicked item's text. Each handler
 * collects lot ids from the selected LotRow objects and either sends a LotMessage, LotInfoMessage,
 * JobCardMessage2 or CostSheetMessage through the sender, or passes the lots to a shared dialog
 * instance. The last DateMessage is kept so refreshTable can request the same lots again, and menu
 * items are registered from loadData, so the popup gains its items only once data has arrived.
 */
package com.app.production;

import com.as.production.*;
import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MenuRegistry;
import com.as.client.asui.common.DateFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ReportCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.LotRow;
import com.as.common.messages.ActionMessage;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.DateMessage;
import com.as.common.messages.JobCardMessage2;
import com.as.common.messages.LotInfoMessage;
import com.as.common.messages.LotMessage;
import com.as.common.utils.AppHelper;
import com.as.interfaces.FilterListener;
import com.as.interfaces.UiFiles.AttachmentChooser;
import com.as.interfaces.UiFiles.ImageDisplayDialog;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.IconCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;

/**
 * Serves as both the data source and the filter listener of the report table passed to the
 * constructor.
 */
public final class LotTableModel implements ReportTableModel, FilterListener {
  private DataService sender;
  private AsuiReportPanelTopComponent tablePanel;
  private String reportTitle="Lot Informations";
  /**
   * Rows shown in the table, in load order; getValueAt indexes it directly, and it stays null
   * until the first loadData call.
   */
  private Vector lots;
  /**
   * Found by its text after menu registration; its visibility depends on the user's access level.
   */
  private JMenuItem clearSaleOrderItem;
  /**
   * Last message passed to loadData; refreshTable sends it back to requestLots, so a refresh
   * before any load sends null.
   */
  private DateMessage lotResponse=null;
  /**
   * Chooses a branch by the menu item's text, compared case-insensitively, so an item whose text
   * matches no branch does nothing; events whose source is not a JMenuItem are ignored.
   */
  private final ActionListener menuListener =(ActionEvent event)-> {
                  if (event.getSource() instanceof JMenuItem) {
                      final JMenuItem source =(JMenuItem)event.getSource();
                   if( source.getText().equalsIgnoreCase( "Attach Picture")) {
                      // Only the first selected row is used here, even when several rows are
                      // selected.
                      if(tablePanel.getReportTable().getSelectedRow()<0)
                        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Please select a row first");
                      else {
                           final Vector lotIds=new Vector();
                           LotRow lot=(LotRow) tablePanel.getReportTable().getSelectedRows().elementAt( 0);
                           lotIds.add(lot.getLotId());
                           // A null or blank result from the chooser stops the handler with an
                           // error message and nothing is sent.
                           String item = AttachmentChooser.getInstance().choosePicture();
                           if(item== null || item.trim().isEmpty()){
                               MessageDialogs.showMessage(tablePanel,"Error in picture.");
                               return;
                           }
                           // The chosen picture string is carried in the old-name field, together
                           // with a single lot id.
                           final LotMessage message=new LotMessage();
                           message.setOldName(item);
                           message.setLotIds(lotIds);
                           message.setAction( "LOT_PICTURE");
                           message.setModuleName( "PRD");
                          sender.handleResponse( message);
                      }
                    }  else if(source.getText().equalsIgnoreCase( "Print Job Card") ) {
                        // Sends an LJC job card for the first selected lot, including that lot's
                        // tag.
                        if(tablePanel.getReportTable().getSelectedRow()<0)
                               MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Please select a row first");
                        else {
                            LotRow lot=(LotRow) tablePanel.getReportTable().getSelectedRows().elementAt( 0);
                            JobCardMessage2 t=new JobCardMessage2();
                            t.setLotId(lot.getLotId());
                            t.setLotTag(lot.getTag());
                            t.setReportType( "LJC");
                           sender.dispatchMessage(t);
                        }
                    }else if( source.getText().equalsIgnoreCase( "Attach Sale Order")) {
                        attachSaleOrder();
                    } else if(source.getText().equalsIgnoreCase( "Print Job Card Detaill") ) {
                       // this item has no action
                    } else if(source.getText().equalsIgnoreCase( "Clear Sale Order") ) {
                        clearSaleOrder();
                    }  else if(source.getText().equalsIgnoreCase( "Job Card Detail(Done)") ) {
                        // Sends the same LJC_DETAIL report as printJobCard, but with the
                        // duplicate-request flag fixed to false and the background-task flag set.
                        if(tablePanel.getReportTable().getSelectedRow()<0)
                               MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Please select a row first.");
                        else {
                            final LotRow lot=(LotRow) tablePanel.getReportTable().getSelectedRows().elementAt( 0);
                            final JobCardMessage2 t=new JobCardMessage2();
                            t.setLotId( lot.getLotId());
                            t.setDuplicateRequest( false );
                            t.setBackgroundTask( true );
                            t.setLotTag( lot.getTag());
                            t.setReportType( "LJC_DETAIL");
                           sender.dispatchMessage(t);
                        }
                    } else if(source.getText().equalsIgnoreCase( "Set Tag") ) {
                        setTag();
                    }else if(source.getText().equalsIgnoreCase( "Change Art No") ) {
                        changeArtNo();
                    }else if(source.getText().equalsIgnoreCase( "Change Lot Name") ) {
                        changeLotName();
                    }  else if(source.getText().equalsIgnoreCase( "Attach Lot No") ) {
                        if(tablePanel.getReportTable().getSelectedRow()>=0) {
                          // Sends the selected rows themselves to the dialog.
                          final Vector lotIds=tablePanel.getReportTable().getSelectedRows();
                          // The dialog is a shared instance; setAction tells it which operation
                          // the lots are for, and the Allocate Production Manager branch below
                          // reuses it with a different action.
                          LotAssignmentDialog wind=LotAssignmentDialog.getInstance();
                          wind.setAction("ATTACH_LOT");
                          wind.setLots(lotIds);
                        } else
                            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Please select a row first");
                    }  else if(source.getText().equalsIgnoreCase( "Track Report") ) {
                        // Track Report and Print both send LJC_DETAIL through printJobCard and
                        // differ only in the duplicate-request flag: true here, false for Print.
                        printJobCard(true);
                    }  else if(source.getText().equalsIgnoreCase( "Print") ) {
                        printJobCard(false );
                    }   else if(source.getText().equalsIgnoreCase( "Output(JobRate)") ) {
                        // Like Job Card Detail(Done), but with report type LJC_JOBRATE_DETAIL and
                        // without the background-task flag.
                        if(tablePanel.getReportTable().getSelectedRow()>=0) {
                             final LotRow lot=(LotRow) tablePanel.getReportTable().getSelectedRows().elementAt( 0);
                            final JobCardMessage2 t=new JobCardMessage2();
                            t.setLotId( lot.getLotId());
                            t.setDuplicateRequest( false );
                            t.setLotTag( lot.getTag());
                            t.setReportType( "LJC_JOBRATE_DETAIL");
                            sender.dispatchMessage(t);
                        } else
                            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Please select a row first.");
                    }  else if(source.getText().equalsIgnoreCase( "Delete Lot") ) {
                        deleteLot();
                    } else if(source.getText().equalsIgnoreCase( "Attach Sale Order(Multiple)") ) {
                        Vector tableData = null;
                        // Accepts exactly one selected row; a null selection, an empty one or
                        // several rows all get the same prompt.
                        if((tableData=(Vector) tablePanel.getReportTable().getSelectedRows())==null || tableData.isEmpty() || tableData.size()!=1)
                            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Please select a single row (Lot) first");
                        else {
                            final LotRow lot=(LotRow)tableData.firstElement();
                            LotInfoMessage lotM= new LotInfoMessage();
                            // The id is always 0L here, and the lot id identifies the lot.
                            lotM.setId(0L);
                            lotM.setLotId(lot.getLotId());
                            // The old name is the lot number followed by the trimmed lot name in
                            // parentheses; for example, lot 1024 named " Blue Shirt " gives "1024
                            // (Blue Shirt)", and a null name gives just "1024".
                            lotM.setOldName(lot.getLotNo() +(lot.getLotName()==null?"":(" ("+lot.getLotName().trim()+")")));
                            // Stamps the request with today's date as formatted by AppHelper.
                            String date=AppHelper.formatDate(new Date());
                            lotM.setDate(date);
                            lotM.setRequestType("Lot_Info_Multi");
                            lotM.setModuleName("PRD");
                            // Goes through handleWorkOrderResponse, like attachSaleOrder, rather
                            // than handleResponse, which the LotMessage actions use.
                            sender.handleWorkOrderResponse(lotM);
                        }
                    } else if(source.getText().equalsIgnoreCase( "Set Tracking") )
                        updateTracking(true);
                    else if(source.getText().equalsIgnoreCase( "Remove Tracking") )
                        updateTracking(false);
                    else if(source.getText().equalsIgnoreCase( "Item") )
                        printCostReport("Item Wise");
                    else if(source.getText().equalsIgnoreCase( "Type")) {
                        printCostReport( "Type Wise");
                    }  else if(source.getText().equalsIgnoreCase( "Style")) {
                        printCostReport( "Style Wise");
                    }  else if(source.getText().equalsIgnoreCase( "Production Cost")) {
                        printProductionCost();
                    } else if(source.getText().equalsIgnoreCase( "Expense Sheet")) {
                        printExpenseSheet();
                    }   else if(source.getText().equalsIgnoreCase( "In Out Report")) {
                        if(tablePanel.getReportTable().getSelectedRow()>=0) {
                            // Sends every selected lot id, then caches the selected rows
                            // themselves under IN_OUT_REPORT_PRINT.
                            final Vector lotIds=new Vector();
                            Vector tableData=(Vector)tablePanel.getReportTable().getSelectedRows();
                        tableData.forEach((data) -> {
                            lotIds.add(((LotRow)data).getLotId());
                        });
                        final CostSheetMessage message=new CostSheetMessage();
                        message.setLotIds(lotIds);
                        message.setAction("IN_OUT_REPORT");
                          sender.sendCostSheetRequest( message);
                        ReportCache.getInstance().put("IN_OUT_REPORT_PRINT",tableData);
                        } else
                            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Please select a row first");
                    } else if( source.getText().equalsIgnoreCase( "Multiple Lots Cost") )
                        sendMultipleLotsCost(false);
                    else if(source.getText().equalsIgnoreCase( "Multiple Lots Cost Consumption") )
                        sendMultipleLotsCost(true);
                    else if(source.getText().equalsIgnoreCase( "Material Costing Item Wise")){
                         if(tablePanel.getReportTable().getSelectedRow()>=0) {
                            // Sets both the action and the message key to
                            // GET_JOB_COST_SHEET_ITEMWISE and caches the selected rows under
                            // LOT_INFO_MULTIPLE, the same cache key that sendMultipleLotsCost
                            // writes, so the latest request replaces the earlier rows.
                            final Vector lotIds=new Vector();
                            Vector tableData=(Vector)tablePanel.getReportTable().getSelectedRows();
                        tableData.forEach((data) -> {
                            lotIds.add(((LotRow)data).getLotId());
                        });
                        final CostSheetMessage message=new CostSheetMessage();
                        message.setLotIds(lotIds);
                        message.setAction("GET_JOB_COST_SHEET_ITEMWISE");
                        message.setMsg_key("GET_JOB_COST_SHEET_ITEMWISE");
                          sender.sendCostSheetRequest( message);
                        ReportCache.getInstance().put("LOT_INFO_MULTIPLE",tableData);
                        } else
                            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Please select a row first");
                    }  else if(source.getText().equalsIgnoreCase( "Allocate Production Manager") ) {
                       if(tablePanel.getReportTable().getSelectedRow()<0)
                            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Please select a row first");
                        else  {
                            // Hands all selected rows, not their ids, to the shared assignment
                            // dialog, with action ALLOCATE_LOTS_TO_USER.
                            Vector lotIds=(Vector)tablePanel.getReportTable().getSelectedRows();
                            LotAssignmentDialog dialog=LotAssignmentDialog.getInstance();
                            dialog.setAction("ALLOCATE_LOTS_TO_USER");
                            dialog.setLots(lotIds);
                        }
                    }
                    }
    };

    /**
     * Registers this object with the report table as its data source and filter listener and hides
     * the panel's button panel; no data is requested here, so lots stays null until loadData runs.
     */
    public LotTableModel(DataService sender,AsuiReportPanelTopComponent tablePanel) {
      this.sender=sender;
      ClientDataCache.getInstance().getCurrentUser();
      this.tablePanel=tablePanel;
      tablePanel.getReportTable().setDataSource( (ReportTableModel) this);
      tablePanel.getReportTable().setFilterListener( (FilterListener) this);
      tablePanel.getButtonPanel().setVisible(false);
    }
 private void registerMenuItems(){
    // Adds the items registered under 145 to the table's popup menu, with menuListener as their
    // listener; because this runs from loadData, it runs again on every load.
    MenuRegistry.getInstance().addMenuItems(145,this.tablePanel.getReportTable().getPopupMenu(),menuListener);
        clearSaleOrderItem=(JMenuItem)MenuRegistry.getInstance().findMenuItem("Clear Sale Order",this.tablePanel.getReportTable().getPopupMenu());
        // When the item is not found, its visibility is left untouched; when it is found, it is
        // shown only for access level "A" and hidden for every other level.
        if(clearSaleOrderItem!=null){
            if( ClientDataCache.getInstance().getAccessLevel().equals( "A")){
                clearSaleOrderItem.setVisible( true);
            } else{
                clearSaleOrderItem.setVisible( false);
            }
        }
 }
    // true sets tracking, false removes it
    private void updateTracking(boolean value){
         // Checks the selection twice: first by selected row index, then returning silently if the
         // selected-rows vector is null or empty.
         if(tablePanel.getReportTable().getSelectedRow()<0)
                        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Please select a row first");
                    else {
                        final Vector lotIds=new Vector();
                        Vector tableData=(Vector)tablePanel.getReportTable().getSelectedRows();
                        if(tableData==null || tableData.isEmpty())
                            return;
                        Iterator iterator=tableData.iterator();
                        LotRow lot=null;
                        while(iterator.hasNext()) {
                              lot=(LotRow) iterator.next();
                              lotIds.add(lot.getLotId());
                        }
                        if(!lotIds.isEmpty()) {
                          final LotMessage message=new LotMessage();
                          message.setLotIds(lotIds);
                          // true sends LOT_TRACK and false sends REMOVE_LOT_TRACK, each with all
                          // selected lot ids.
                          if(value)
                          message.setAction( "LOT_TRACK");
                          else
                                message.setAction( "REMOVE_LOT_TRACK");
                          message.setModuleName("PRD");
                          sender.handleResponse(message);
                        }
                    }
    }
    /**
     * Sends every selected lot id in one LotInfoMessage with request type Lot_Info, whereas the
     * Multiple variant takes exactly one lot and also fills in the old name.
     */
    private void attachSaleOrder(){
          if(tablePanel.getReportTable().getSelectedRow()<0)
                        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Please select a row first");
                    else {
                        final Vector lotIds=new Vector();
                        Vector tableData=(Vector)tablePanel.getReportTable().getSelectedRows();
                        if(tableData==null || tableData.isEmpty())
                            return;
                        Iterator iterator=tableData.iterator();
                        LotRow lot=null;
                        while(iterator.hasNext()) {
                              lot=(LotRow) iterator.next();
                              lotIds.add(lot.getLotId());
                        }
                          LotInfoMessage lotM= new LotInfoMessage();
                          lotM.setLotIds(lotIds);
                          lotM.setId(0L);
                          String date=AppHelper.formatDate(new Date());
                          lotM.setDate(date);
                          lotM.setRequestType("Lot_Info");
                          lotM.setModuleName("PRD");
                          sender.handleWorkOrderResponse(lotM);
                    }
    }
    /**
     * Works all or nothing: the first selected lot with sale order id 0 triggers a message naming
     * its lot number, and nothing is sent, even for earlier lots in the selection that did have a
     * sale order.
     */
    private void clearSaleOrder(){
        if(tablePanel.getReportTable().getSelectedRow()<0)
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Please select a row first");
                else {
                    final Vector lotIds=new Vector();
                    Vector tableData=(Vector)tablePanel.getReportTable().getSelectedRows();
                    if(tableData==null || tableData.isEmpty())
                        return;
                    Iterator iterator=tableData.iterator();
                    while(iterator.hasNext()) {
                        LotRow lot=(LotRow) iterator.next();
                        if(lot.getSaleOrderId()==0) {
                            MessageDialogs.showDialog(tablePanel,"Sale Order not Specified \nfor Lot No. "+lot.getLotNo(),"Message");
                            return;
                        }
                        lotIds.add(lot.getLotId());
                    }
                    // After the loop every id has passed the sale-order check, so this check fails
                    // only when the selection held no rows.
                    if(!lotIds.isEmpty()) {
                      final LotMessage message=new LotMessage();
                      message.setLotIds(lotIds);
                      message.setAction( "CLEAR_SALE_ORDER");
                      message.setModuleName("PRD");
                      sender.handleResponse(message);
                    }
            }
    }
 /**
  * Prefills the dialog with the first selected lot's tag but applies to every selected lot id; for
  * example, selecting lots tagged A and B opens with A and sends both ids.
  */
 private void setTag(){
             // Stays empty only when no row is selected, and that path never reaches the dialog.
             String lotTag="";
                  if(tablePanel.getReportTable().getSelectedRow()<0)
                  MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Please select a row first");
             else {
                    final Vector tableData=(Vector)tablePanel.getReportTable().getSelectedRows();
                    final Vector lotIds=new Vector();
                    for(int i=0;i<tableData.size();i++) {
                          LotRow lot=(LotRow) tableData.elementAt( i );
                          if(i==0)
                              lotTag=lot.getTag();
                      lotIds.add( lot.getLotId());
                    }
                   final ChangeRemarksDialog dialog=ChangeRemarksDialog.getInstance();
                    dialog.setLotIds( lotIds );
                    dialog.setAction( "LOT_TAG");
                    dialog.setCurrentValue(lotTag);
             }
    }
     /**
      * Allows several selected rows only when they share the first row's lot id, so at most one id
      * ever reaches the dialog; any other id stops with a prompt.
      */
     private void changeLotName(){
             String lotName="";
                  if(tablePanel.getReportTable().getSelectedRow()<0)
                  MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Please select a row first");
             else {
                    final Vector tableData=(Vector)tablePanel.getReportTable().getSelectedRows();
                    final Vector lotIds=new Vector();
                    for(int i=0;i<tableData.size();i++) {
                          LotRow lot=(LotRow) tableData.elementAt( i );
                          if(i==0) {
                              // The current name may be null here, since it is passed to the
                              // dialog unchanged.
                              lotName=lot.getLotName();
                              lotIds.add( lot.getLotId());
                          } else if(!lotIds.contains( lot.getLotId())) {
                        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Please select a Single Lot only");
                        return;
                    }
                    }
                  final ChangeRemarksDialog dialog=ChangeRemarksDialog.getInstance();
                    dialog.setLotIds( lotIds );
                    dialog.setAction( "CHANGE_LOT_NAME" );
                    dialog.setCurrentValue(lotName);
             }
    }
       /**
        * Works like setTag: every selected lot id goes to the dialog, prefilled with the first
        * row's art number.
        */
       private void changeArtNo(){
             String artNo="";
                  if(tablePanel.getReportTable().getSelectedRow()<0)
                  MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Please select a row first");
             else {
                    final Vector tableData=(Vector)tablePanel.getReportTable().getSelectedRows();
                    final Vector lotIds=new Vector();
                    for(int i=0;i<tableData.size();i++) {
                          LotRow lot=(LotRow) tableData.elementAt( i );
                          if(i==0)
                              artNo=lot.getArtNo();
                      lotIds.add( lot.getLotId());
                    }
                   final ChangeRemarksDialog dialog=ChangeRemarksDialog.getInstance();
                    dialog.setLotIds( lotIds );
                    dialog.setAction( "CHANGE_ART_NO" );
                    dialog.setCurrentValue(artNo);
             }
    }

    /**
     * Only column 0, the serial number, is marked for a total.
     */
    public boolean showTotalForColumn(int cl) {
        if(cl==0)
            return true;
        return false;
    }
    /**
     * The order of these names must match the cases in getValueAt and the entries in
     * getcolumnClass, index for index.
     */
    public String[] getColumnNames() {
        String[] columnName =new String[]{"S.No", "*", "Process", "Lot Client",
            "Lot Name", "Art No.", "Work Order No.", "Start on",
            "Latest issue on", "Worker", "Sale Order", "Set Tag",
            "First Dept.","Clear %","Tracking",
            "Last Job", "Account", "Set Qty"};
        return columnName;
    }
    public boolean isCellEditable(int i, int i1) {
       return false;
    }
    /**
     * Must equal the eighteen entries in getColumnNames and getcolumnClass, so every column is
     * visible.
     */
    public int getVisibleColumnCount() {
        return 18;
    }
    public Class getcolumnClass(int column) {
        // Column 0 reports the serial-number renderer class rather than a value type; an index
        // above 17 throws ArrayIndexOutOfBoundsException.
        Class[] cls=new Class[]{SerialNumberCellRenderer.class,String.class,String.class,Long.class,
          String.class,String.class,Long.class,Date.class,Date.class,String.class,String.class,
          String.class,String.class,BigDecimal.class,Boolean.class,String.class,String.class,BigDecimal.class};
       return cls[column];
    }
     /**
      * rowIndex addresses lots in load order, and column 0 shows rowIndex+1, so row 0 shows 1.
      */
     public Object getValueAt(int rowIndex, int columnIndex) {
         final LotRow lot=(LotRow) lots.elementAt( rowIndex );
        switch(columnIndex) {
            case 0: return (rowIndex+1);
            case 1:return lot.getPicture();//Picture
            // Process name and, in column 17, set quantity both come from sender.itemsById, keyed
            // by the lot's process id.
            case 2: return sender.itemsById.get(lot.getProcessId()).getProcessName();
            case 3: return lot.getLotNo();
            case 4: return lot.getLotName()==null?"":lot.getLotName().trim();
            case 5: return lot.getArtNo()==null?"":lot.getArtNo().trim();
            case 6: return lot.getWorkOrderNo();
             case 7: return lot.getStartDate();
            case 8: return lot.getLatestIssueDate();
            // The worker lookup is skipped for ids of 0 or less, which show as blank; departments
            // and accounts follow the same rule below.
            case 9:  if(lot.getWorkerId()>0) //Worker
                return sender.getWorker(lot.getWorkerId()).getWorkerName();else return"";
            case 10:
                // Only shows whether a sale order is attached, never which one.
                if(lot.getSaleOrderId()>0)
                return "Attached"; else return"";
            case 11: return lot.getTag()==null?"":lot.getTag();
            case 12:
                   if(lot.getFirstDeptId()>0) //deptId
                return sender.getDepartment(lot.getFirstDeptId()).getDepartmentName();
                   else
                       return"";
            case 13: return lot.getClearPercent();
            case 14: return lot.getTracking();
            case 15:
                // A last job id of 0 or less shows "Store"; otherwise the job name comes from
                // sender.itemsById2.
                if(lot.getLastJobId()>0) // last job
                  return sender.itemsById2.get( lot.getLastJobId()).getJobName();
                else
                return "Store";
            case 16:
                if(lot.getAccountId()>0) // account
                 return sender.getAccount(lot.getAccountId()).getAccountName();
                 else
                    return"";
            case 17: return sender.itemsById.get(lot.getProcessId()).getSetQty();
            default:return "";
        }
    }
    public void tableMouseClickedAction(MouseEvent evt) {
         // A selected column of -1 (none) or 0 is excluded first; the view column is then
         // converted to its model index, because view columns can be reordered, and the picture
         // opens only for model column 1 when a row is selected.
         int selSingle= this.tablePanel.getReportTable().getTable().getSelectedColumn();
            if(selSingle > 0 ) {
                if(tablePanel.getReportTable().getTable().convertColumnIndexToModel(tablePanel.getReportTable().getTable().getSelectedColumn())==1 && !tablePanel.getReportTable().getSelectedRows().isEmpty())
                    ImageDisplayDialog.showImage((String)((LotRow)tablePanel.getReportTable().getSelectedRows().elementAt( 0)).getPicture());
            }
    }

  
    public void setTableAttributes() {
        // Renderers go on the picture column (1) and the two date columns (7 and 8, Start on and
        // Latest issue on).
        tablePanel.getReportTable().setColumnRenderer(1, new IconCellRenderer());
        tablePanel.getReportTable().setColumnRenderer(7, new DateCellRenderer());
        tablePanel.getReportTable().setColumnRenderer(8, new DateCellRenderer());
    }

    public void refreshTable() {
       // Re-requests the lots using the last loaded message.
       sender.requestLots( lotResponse);
    }

    public String getReportTitle() {
        return reportTitle;
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
  //nop
    }
    public String getParentName() {
      return this.getClass().getName();
    }

    public void requestDateTracking(int action) {
        // Only action 0 is handled; every other value does nothing.
        if(action==0){
            Vector lotIds=new Vector();
            // There is no selected-row check here, so an empty selection still sends a request,
            // with the list text "[]".
            Vector tableData=(Vector)tablePanel.getReportTable().getSelectedRows();
            tableData.forEach((data)->{
                            lotIds.add(((LotRow)data).getLotId());
                        });
            CostSheetMessage message=new CostSheetMessage();
            // Lot ids go as the Vector's toString text, not as a list; for example, ids 5 and 9
            // become "[5, 9]".
            message.setLotIdList(lotIds.toString());
            message.setAction( "GET_DATE_LOT_TRACK");
            sender.sendCostSheetRequest(message);
        }
    }

    public void onFilterToggle(Boolean isFilter) {
        //nop
    }

    public void onRefresh() {
    //nop
    }

    public ComboBoxModel getFilterModel() {
       // Offers a single filter choice, so the filter model has only index 0.
       return new DefaultComboBoxModel(new String[]{"Date Wise Lot Tracking"});
    }

    public void loadData(Message message) {
         // Casts to DateMessage, so any other Message type throws ClassCastException.
         this.lotResponse=(DateMessage) message;
        // Builds a new vector, so each load replaces the rows instead of appending to them.
        this.lots =new Vector();
        for(int i=0;lotResponse.getLots().size()>i;i++) {
            LotRow row =(LotRow) lotResponse.getLots().elementAt( i );
            this.lots.add(row);
        }
         // The data is set before sorting is enabled and before the menu items are registered.
         this.tablePanel.getReportTable().setData(this.lots);
         this.tablePanel.getReportTable().setSortable(true);
         registerMenuItems();
    }

    public void getAddBtnAction() {
//nop
    }

    /**
     * ask is passed straight through as the duplicate-request flag on the LJC_DETAIL report for
     * the first selected lot.
     */
    private void printJobCard(boolean ask) {
        if(tablePanel.getReportTable().getSelectedRow()<0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Please select a row first.");
            return;
        }
        LotRow lot=(LotRow) tablePanel.getReportTable().getSelectedRows().elementAt( 0);
        JobCardMessage2 t=new JobCardMessage2();
        t.setLotId(lot.getLotId());
        t.setDuplicateRequest( ask);
        t.setLotTag(lot.getTag());
        t.setReportType( "LJC_DETAIL");
       sender.dispatchMessage(t);
    }
      private void deleteLot() {
          if(tablePanel.getReportTable().getSelectedRow()<0)
                       MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Please select a row first");
             else {
                   // Builds the confirmation text from every selected lot number, each followed by
                   // a comma; for example, lots 12 and 15 give "12,15,".
                   StringBuffer buff=new StringBuffer();
                    final Vector lotIds=new Vector();
                    final Vector tableData=(Vector)tablePanel.getReportTable().getSelectedRows();
                    for(int i=0;i<tableData.size();i++){
                          LotRow lot=(LotRow) tableData.elementAt( i );
                         lotIds.add(lot.getLotId());
                     buff.append(lot.getLotNo()+",");
                    }
                   int result= MessageDialogs.showDialog(tablePanel,"Do you want to Delete Following Lot \n<html><b>"+buff+"</b></html>","Message");
                    // Only result 0 sends DELETE_SINGLE_LOT with all selected ids; any other
                    // result shows the message in the else branch.
                    if(result==0) {
                        if(!tableData.isEmpty()) {
                          final LotMessage message=new LotMessage();
                          message.setLotIds(lotIds);
                          message.setAction( "DELETE_SINGLE_LOT");
                          message.setModuleName("PRD");
                          sender.handleResponse(message);
                        }
                    }  else
                   MessageDialogs.showMessage(tablePanel,"No Data for Deletion.");
             }
    }
      /**
       * Sends every selected lot id with action GET_JOB_COST_SHEET, then caches the selected rows
       * under LOT_INFO_MULTIPLE.
       */
      private void sendMultipleLotsCost(boolean flag) {
         if(tablePanel.getReportTable().getSelectedRow()<0)
                       MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Please select a row first");
             else {
                    final Vector lotIds=new Vector();
                Vector tableData=(Vector)tablePanel.getReportTable().getSelectedRows();
                    tableData.forEach((data) -> {
                        lotIds.add(((LotRow)data).getLotId());
                    });
                    final CostSheetMessage message=new CostSheetMessage();
                    message.setLotIds(lotIds);
                    message.setAction( "GET_JOB_COST_SHEET");
                    // The message key is set only for the Consumption variant (flag true);
                    // otherwise it stays unset.
                    if(flag)
                        message.setMsg_key("GET_JOB_COST_SHEET");
                      sender.sendCostSheetRequest( message);
                    ReportCache.getInstance().put("LOT_INFO_MULTIPLE",tableData);
             }
      }

      /**
       * type chooses the report code, compared after trimming; a type matching none of the three
       * leaves the report type unset.
       */
      private void printCostReport(String type) {
         if(tablePanel.getReportTable().getSelectedRow()<0)
                   MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Please select a row first");
         else {
                  Vector  lotIds = new Vector();
                Vector tableData=(Vector)tablePanel.getReportTable().getSelectedRows();
                    for(int i=0;i<tableData.size();i++){
                      LotRow lot=(LotRow) tableData.elementAt( i );
                      lotIds.add(lot.getLotId());
                  }
                 final JobCardMessage2 message = new JobCardMessage2();
                  if(type.trim().equals("Item Wise"))
                      message.setReportType( "OII");
                  else if(type.trim().equals("Type Wise"))
                      message.setReportType("OTI");
                    else if(type.trim().equals("Style Wise"))
                      message.setReportType( "OSI");
                    // Item, type, style and department ids are all zero and the lotWise flag is
                    // set, so the report is limited by the lot ids.
                    message.setDepartmentId(0L);
                    message.setModuleName("PRD");
                    message.setItemId(0L);
                    message.setTypeId(0L);
                    message.setStyleId(0L);
                    message.setLotWise(true);
                    message.setLotIds(lotIds);
                    // The date range runs from the start of the financial year in ClientDataCache
                    // to today, both formatted by DateFormatter.
                    message.setFromDate(DateFormatter.format(ClientDataCache.getInstance().getFinancialYearStart()));
                    message.setToDate(DateFormatter.format(new Date()));
                    sender.dispatchMessage(message);
         }
      }
       /**
        * Sends report type CS for every selected lot, with department id -1 and the same
        * financial-year-to-today range used by printCostReport.
        */
       private void printProductionCost() {
       if(tablePanel.getReportTable().getSelectedRow()<0)
                   MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Please select a row first");
         else {
                  Vector  lotIds = new Vector();
                Vector tableData=(Vector)tablePanel.getReportTable().getSelectedRows();
                    for(int i=0;i<tableData.size();i++){
                      LotRow lot=(LotRow) tableData.elementAt( i );
                      lotIds.add(lot.getLotId());
                  }
                final JobCardMessage2 message = new JobCardMessage2();
                    message.setFromDate(DateFormatter.format(ClientDataCache.getInstance().getFinancialYearStart()));
                    message.setToDate(DateFormatter.format(new Date()));
                    message.setDepartmentId(-1L);
                    message.setLotIds(lotIds);
                    message.setModuleName("PRD");
                    message.setReportType("CS");
                    sender.dispatchMessage(message);
         }
      }
      /**
       * Sends report type ES for every selected lot, with department id -1, a null filter name and
       * the financial-year-to-today range.
       */
      private void printExpenseSheet() {
       if(tablePanel.getReportTable().getSelectedRow()<0)
                   MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Please select a row first");
         else {
                  Vector  lotIds = new Vector();
                Vector tableData=(Vector)tablePanel.getReportTable().getSelectedRows();
                    for(int i=0;i<tableData.size();i++){
                      LotRow lot=(LotRow) tableData.elementAt( i );
                      lotIds.add(lot.getLotId());
                  }
                final JobCardMessage2 message = new JobCardMessage2();
                message.setModuleName("PRD");
                message.setReportType("ES");
                    message.setDepartmentId(-1L);
                    // The cast to String makes it clear that a null value is passed to
                    // setFilterName.
                    message.setFilterName((String)null);
                    message.setLotIds(lotIds);
                    message.setFromDate(DateFormatter.format(ClientDataCache.getInstance().getFinancialYearStart()));
                    message.setToDate(DateFormatter.format(new Date()));
                    sender.dispatchMessage(message);
         }
      }

    public void performAction(ActionMessage message) {
           if(tablePanel.getReportTable().getSelectedRow()<0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Please select a row first.");
            return;
        }
    }

    public void removeFlag() {
    }
}
