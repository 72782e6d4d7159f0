/*
 * Shows the cached cheque books in a report table and turns toolbar commands on the selected rows
 * into requests. The constructor hooks this model to the table, loads rows from AppCache2 and
 * registers the button listener, and onMessage and refreshTable later reload rows the same way.
 * getValueAt maps each cheque book to ten display columns, which must line up with getColumnNames,
 * getVisibleColumnCount and getcolumnClass. Delete, Modify and Apply To All act on the first
 * selected row, Show Details acts on all selected rows, and each warns when nothing is selected;
 * Completed and Incompleted go through markComplete, which asks for confirmation first.
 */
package com.daltavo.finance;
import com.as.client.asui.common.ModuleHandler;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientUtils;
import com.as.common.Message;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.MqResponse;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JOptionPane;

/**
 * Feeds a AsuiReportPanelTopComponent from the cheque books cached in ClientContext2. Each button command becomes
 * a request submitted to AppContext.
 */
public final class ChequeBookListTable implements ReportTableModel{ 
    
    private final AsuiReportPanelTopComponent table;
    /**
     * Current table rows. reloadRows replaces this vector and hands that same vector to the table,
     * so getValueAt indexes exactly what the table shows.
     */
    private Vector<MqResponse> rows;
    private final ValueFormatter numberUtil;
    private final ModuleHandler controller;

    /**
     * userController is not used; the handler that receives every request is taken from
     * ClientDataCache.getWindow instead.
     */
    public ChequeBookListTable(ModuleHandler userController, AsuiReportPanelTopComponent report) {
        controller = ClientDataCache.getInstance().getWindow(5001);
        table = report;
        numberUtil = ClientDataCache.getInstance().getMenuState();        
        table.getTable().setHandler(this);
        reloadRows();
        // actionListener is a field initializer, so it is already built by the time the
        // constructor body reaches this registration.
        ToolbarRegistry.getInstance().register(618, table.getButtonPanel(), actionListener);
    }

    @Override
    public void onMessage(Message msg) {
        // An AttribRelRequest sets the reference id to 0 on each cached cheque book with the same
        // id, working on the AppCache2 vector itself. Any message, of this type or not, then
        // reloads the rows so the change shows in the table.
        if(msg instanceof AttribRelRequest) {
            AttribRelRequest req = (AttribRelRequest) msg;
            Vector vec = AppCache2.getInstance().getChequeBooks();
            for (int i = 0; i < vec.size(); i++) {
                if(((MqResponse) vec.get(i)).getId() == req.getId()) {
                    ((MqResponse) vec.get(i)).setReferenceId(0L);
                }
            }
        }
        reloadRows();
    }

    @Override
    public void onToggle(Boolean arg0) {
       
    }

    @Override
    public void onRefresh() {
       
    }

    @Override
    public boolean showTotalForColumn(int colIndex) {
       // Only the serial column gets a total; every other index returns false.
       if (colIndex == 0) { // enable the show total botton
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String[] getColumnNames() {
       // There are ten names, and their order must match the cases in getValueAt and the types in
       // getcolumnClass.
       return new String[] {"Sr No." ,"Account","Cheque Book No", "Serial From", "Serial To", "No of Leaves",
           "Completed", "Sr.Length", "Apply on","Print"};
    }

    @Override
    public boolean isCellEditable(int row, int col) {
       return false;
    }

    @Override
    public int getVisibleColumnCount() {
       return 10;
    }

    @Override
    public String getParentName() {
        return this.getClass().getName();
    }

    @Override
    public Class getcolumnClass(int colindex) {
        // There is one class per column, in getColumnNames order; an index outside 0..9 throws
        // ArrayIndexOutOfBoundsException.
        Class[] types = new Class[]{
              SerialNumberCellRenderer.class, String.class, String.class, Integer.class, Integer.class, Integer.class,
                Boolean.class, Integer.class, String.class,String.class
            };
        return types[colindex];
    }

    @Override
    public Object getValueAt(int rowIndex, int colIndex) {
       // A negative row index always passes this test and yields an empty string.
       if (rowIndex < 0 && rowIndex < rows.size()) {
            return "";
        }
        MqResponse rsp = rows.elementAt(rowIndex);
        switch (colIndex) {
            case 0:
                // The serial is the 1-based position, so row 0 displays 1.
                return rowIndex + 1;
            case 1:
                return AddressFormatter.getInstance().getAccountName(rsp.getAccountId(), "All");
            case 2:
                return rsp.getBookNo();
            case 3:
                // The start serial is turned into text, parsed with parseDecimal and cut to a
                // long, then passed with the book's serial length to zeroPaddedLong; column 4 does
                // the same for the end serial.
                return numberUtil.zeroPaddedLong(rsp.getSerialLength(), numberUtil.parseDecimal(rsp.getSerialFrom() + "").longValue());
            case 4:
                return numberUtil.zeroPaddedLong(rsp.getSerialLength(), numberUtil.parseDecimal(rsp.getSerialTo() + "").longValue());
            case 5:
                return rsp.getLeafCount();
            case 6:
                return rsp.isCompleted();
            case 7:
                return rsp.getSerialLength();
            case 8:
                // Only 0 shows Payment; any other value, positive or negative, shows Receipt,
                // although Apply To All accepts only positive values.
                long payRec = rsp.getApplyOn();
                if (payRec == 0) {
                    return "Payment";
                } else {
                    return "Receipt";
                }
            case 9:
                // The print format id is resolved to a name through AddressFormatter, with null as
                // the second argument.
                return AddressFormatter.getInstance().getPrintFormatName(rsp.getPrintFormatId(), null);
            default:
                return "";
        }
    }

    @Override
    public void setValueAt(Object object, int i, int j) {    
    }

    /**
     * Handles the buttons of the report panel.
     */
    private ActionListener actionListener = new ActionListener() {

        @Override
        public void actionPerformed(ActionEvent ae) {
            // Commands are compared ignoring case; a null command, or one not listed below, does
            // nothing.
            if (ae.getActionCommand() != null) {
                if (ae.getActionCommand().equalsIgnoreCase("Delete")) {
                    MqResponse rsp = null;
                    if (table.getTable().getJTable().getSelectedRowCount() > 0) {
                        // Only the first selected row is deleted, even when several rows are
                        // selected.
                        rsp = (MqResponse) table.getTable().getSelectedRows().elementAt(0);
                        // The key is set on the selected row object itself, whereas markComplete
                        // works on the result of ClientUtils.copy.
                        rsp.setMsg_key("DELETE_CHEQUE_BOOK");
                        controller.submitRequest(rsp);
                    } else {
                        MessageDialogs.showWarning(table, "Please select Atleast one row");
                    }
                } else if (ae.getActionCommand().equalsIgnoreCase("Modify")) {
                    if (table.getTable().getJTable().getSelectedRowCount() > 0) {
                        Vector<MqResponse> vec = table.getTable().getSelectedRows();
                        MqResponse rsp = vec.elementAt(0);
                        // The dialog is opened with the same controller and then filled with the
                        // first selected cheque book for editing.
                        ChequeBookDialog dialog = ChequeBookDialog.open(controller);
                        dialog.setChequeBook(rsp);
                    } else {
                        MessageDialogs.showWarning(table, "Please select Atleast one row");
                    }
                } else if (ae.getActionCommand().equalsIgnoreCase("Apply To All")) {
                    if (table.getTable().getJTable().getSelectedRowCount() > 0) {
                        MqResponse rsp = (MqResponse) table.getTable().getSelectedRows().firstElement();
                        // For example, applyOn 0 (shown as Payment) is refused here with an error
                        // and no request is sent, while applyOn 1 goes on.
                        if(rsp.getApplyOn() <= 0) {
                            MessageDialogs.showError(table, "Applicable only for Reciepts Only.");
                            return;
                        }
                        // The request carries only the chosen book's id, the key
                        // APPLY_TO_ALL_BOOKS and the module FIN.
                        AttribRelRequest req = new AttribRelRequest();
                        req.setRequestKey("APPLY_TO_ALL_BOOKS");                
                        req.setId(rsp.getId());
                        req.setModuleName("FIN");
                        controller.submitRequest(req);
                    } else {
                        MessageDialogs.showWarning(table, "Please select Atleast one row");
                    }
                } else if (ae.getActionCommand().equalsIgnoreCase("Completed")) {                    
                    markComplete(true);
                } else if (ae.getActionCommand().equalsIgnoreCase("Incompleted")) {
                    markComplete(false);
                } else if (ae.getActionCommand().equalsIgnoreCase("Show Details")) {
                    if (table.getTable().getJTable().getSelectedRowCount() > 0) {
                        Vector<MqResponse> vec = table.getTable().getSelectedRows();
                        final Vector<Long> mIds = new Vector<>();
                        // Unlike the other commands, this one uses every selected row and keeps
                        // the ids above 0 in selection order. If no row qualifies, the request
                        // still goes out with an empty id list.
                        vec.stream()
                                .filter((MqResponse sel) -> !(sel.getId() <= 0))
                                .forEachOrdered((MqResponse sel) -> {
                                    mIds.add(sel.getId());
                                });
                        AttribRelRequest mqRequest = new AttribRelRequest();
                        mqRequest.setRequestKey("GET_CHQ_BOOK_DETAIL");
                        mqRequest.setIds(mIds);
                        mqRequest.setModuleName("FIN");
                        controller.submitRequest(mqRequest);
                    } else {
						MessageDialogs.showWarning(table, "Please select Atleast one row");
					}
                }
            }
        }
    }; 

    @Override
    public void tableMouseClickedAction(MouseEvent me) {
    }

    @Override
    public void setTableAttributes() {
         table.getTable().setColumnWidth(0, 40, 40);
    }

    @Override
    public void getAddBtnAction() {
        ChequeBookDialog.open(controller);
    }

    /**
     * Called from the constructor, from onMessage and from refreshTable.
     */
    private void reloadRows() {
        if (rows == null) {
            rows = new Vector<>();
        } else {
            rows.clear();
        }
        // rows is replaced by what ClientUtils.copyAll returns for AppCache2's cheque books, then
        // handed to the table so both share one vector.
        rows = ClientUtils.copyAll(AppCache2.getInstance().getChequeBooks());
        table.getTable().setRows(rows);
    }

    @Override
    public void refreshTable() {
      reloadRows();
    }

    @Override
    public String getReportTitle() {
      return "Cheque Book List Report";
    }

    @Override
    public void onIndexChanged(int arg0) {
        
    }

    @Override
    public ComboBoxModel getComboBoxModel() {
        return null;
    }
    /**
     * The request is built on the object returned by ClientUtils.copy, not on the selected
     * row. "Completed" sends DEFAULT_CHEQUE_BOOK; "Incompleted" sends INCOMPLETE_CHEQUE_BOOK.
     */
    private void markComplete(boolean markComplete) {
        if (table.getTable().getJTable().getSelectedRowCount() > 0) {
            MqResponse rsp = (MqResponse) table.getTable().getSelectedRows().elementAt(0);
            rsp = ClientUtils.copy(rsp);
            // The prompt is built from pieces: true gives "Do you want to Mark Complete this
            // Cheque Book ? " and false gives "Do you want to Mark Incomplete this Cheque Book ?
            // ".
            String message = "Do you want to Mark ";
            if(markComplete) {
                message += "C";
            } else {
                message += "Inc";
            }
            message += "omplete this Cheque Book ? ";
            int result = MessageDialogs.showConfirm(table, message, "confirmation");
            // Any answer other than YES_OPTION sends nothing.
            if (result == JOptionPane.YES_OPTION) {
               if(markComplete) {
                  rsp.setMsg_key("DEFAULT_CHEQUE_BOOK");
               } else {
                   rsp.setMsg_key("INCOMPLETE_CHEQUE_BOOK");
               }
               controller.submitRequest(rsp);
            }
            
        } else {
            MessageDialogs.showWarning(table, "Please select Atleast one row");
        }
    }

}
