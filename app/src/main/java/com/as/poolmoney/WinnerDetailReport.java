/*
 * Feeds a report table of pool winners for one group: each row is a PoolEntry with serial number,
 * date, winner name, loss amount and amount paid. onMessage keeps the latest PoolMoneyMessage and
 * rebuilds the rows from it. Group members that have no row yet are appended as empty entries that
 * carry only a member id. A table click shows either the "Left" or the "Modify Winner" popup item,
 * depending on the selected row's loss amount. Those items either send a SET_GROUP_MEMBER_LEFT
 * request built from all rows, or open ReportFilterDialog with the selected row.
 */
package com.as.poolmoney;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.PoolGroup;
import com.as.common.messages.PoolMoneyMessage;
import com.as.common.messages.Worker;
import com.as.common.messages.PoolEntry;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;

public final class WinnerDetailReport implements ReportTableModel {

    private final PoolMoneyManager controller;
    private final AsuiReportPanelTopComponent table;
    private final ValueFormatter dateFormat;
    private String reportTitle;
    private Vector entries;
    /**
     * The last message received. refreshTable and the "Left" action both reuse it, so neither
     * gives meaningful results before onMessage has run.
     */
    private PoolMoneyMessage currentMessage = null;
    private JMenuItem leftMenuItem = null;
    private JMenuItem modifyMenuItem = null;

    /**
     * Registers this model as the table's handler and attaches menuActionListener to the table
     * popup menu through ToolbarRegistry. It then looks up the two menu items by text. Either
     * lookup may come back null, and the code that uses them checks for that.
     */
    public WinnerDetailReport(PoolMoneyManager controller, AsuiReportPanelTopComponent table) {
        this.controller = controller;
        this.table = table;
        this.dateFormat = ClientDataCache.getInstance().getDateFormatter();
        this.reportTitle = "Winner Detail Report";
        table.getTable().setHandler(this);
        ToolbarRegistry.getInstance().register(672, table.getTable().getPopupMenu(), menuActionListener);
        leftMenuItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Left", table.getTable().getPopupMenu());  
        modifyMenuItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Modify Winner", table.getTable().getPopupMenu());   
    }

    @Override
    public void onIndexChanged(int recentRowIndex) {

    }

    @Override
    public void onRefreshFlag(Boolean status) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public ComboBoxModel getComboBoxModel() {
        return null;
    }

    @Override
    public void onMessage(Message message) {
        // Messages of any other type are ignored, and the table keeps its previous rows.
        if (message instanceof PoolMoneyMessage) {
            currentMessage = (PoolMoneyMessage) message;
            populateEntries(currentMessage);
        }
    }

    /**
     * Rebuilds the rows in two passes. The first pass removes from the group's member list every
     * member whose name matches a result row. The second appends one blank PoolEntry for each
     * member left over. Example: result rows for members A and B in a group of A, B and C gives
     * rows A, B, then a blank row for C.
     */
    private void populateEntries(PoolMoneyMessage message) {
        if (message != null) {
            // When message is null, nothing is rebuilt, but the title and the existing entries are
            // still pushed to the table below.
            if (entries == null) {
                entries = new Vector();
            }
            entries.clear();
            PoolGroup group
                    = (PoolGroup) ClientDataCache.getInstance().getCached("groupDetail");
            Vector groupMembers
                    = controller.getMeetingsFromIds(group.getMembers());
            if (message.getResultRows() != null) {
                for (int i = 0; i < message.getResultRows().size(); i++) {
                    PoolEntry entry
                            = (PoolEntry) message.getResultRows().elementAt(i);
                    String checkMember = "";
                    // A row whose member id is zero or negative matches by empty name, so it
                    // removes only members whose name is empty.
                    if (entry.getMemberId() > 0) {
                        Worker member = (Worker) ClientDataCache.getInstance().getWorkersById().get(entry.getMemberId());
                        checkMember = member.getName();
                    }
                    final String checkMem = checkMember;
                    groupMembers.removeIf(m -> ((Worker) m).getName().equals(checkMem));
                }

                // The table rows become a copy of the result rows. The blank member rows added
                // below go into this copy, not into the message.
                entries = new Vector(message.getResultRows());
            }
            // members without an entry are listed as empty rows
            for (Worker groupMember : (Vector<Worker>) groupMembers) {
                PoolEntry entry = new PoolEntry();
                entry.setMemberId(groupMember.getId());
                entries.add(entry);
            }
        }
        // Runs on every call, including a null message, so the title and rows are always re-sent
        // to the table.
        table.setReportTitle(reportTitle);
        table.getTable().setRows(entries);

    }

    @Override
    public boolean showTotalForColumn(int columnIndex) {
        // Totals are shown for the serial number, loss amount and amount paid columns (0, 3, 4).
        if (columnIndex == 0 || columnIndex == 3 || columnIndex == 4) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int colIndex) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        return 5;
    }

    @Override
    public Class getcolumnClass(int columnIndex) {
        // The column classes are indexed by column number and match the five names in
        // getColumnNames.
        Class column[] = {SerialNumberCellRenderer.class, String.class,
            String.class, String.class,
            BigDecimal.class};

        return column[columnIndex];
    }

    @Override
    public String[] getColumnNames() {
        String columnNames[] = {"S.No.", "Date",
            "Winner Name", "Loss Amt", "Amt Paid"};
        return columnNames;
    }

    @Override
    public Object getValueAt(int rowIndex, int colIndex) {
        // Columns that produce no value, and the name column for a row without a member id, show
        // an empty string.
        Object object = "";
        PoolEntry entry
                = (PoolEntry) entries.elementAt(rowIndex);
        switch (colIndex) {
            case 0:
                // Serial numbers are 1-based: row 0 shows 1.
                return rowIndex + 1;
            case 1:
                object = dateFormat.format(entry.getDate());
                break;

            case 2:
                if (entry.getMemberId() > 0) {
                Worker member = (Worker) ClientDataCache.getInstance().getWorkersById().get(entry.getMemberId());
                object = member.getName();
                }
                break;
            case 3:
                BigDecimal lossAmt = entry.getLossAmount();
                // Both amount columns go through AdcNumberFormatter's default instance, not
                // through the date formatter.
                object = AdcNumberFormatter.getDefault().setAmount(lossAmt);
                break;
            case 4:
                BigDecimal amtPaid = entry.getPaidAmount();
                object = AdcNumberFormatter.getDefault().setAmount(amtPaid);
                break;
            default:
                break;
        }
        return object;
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int colIndex) {

    }

    @Override
    public void getAddBtnAction() {

    }

    /**
     * Toggles the two popup items by the selected row's loss amount: zero shows "Left" and hides
     * "Modify Winner", and any other amount does the opposite. Example: a loss of 0 makes "Left"
     * visible. A loss of 150 makes "Modify Winner" visible.
     */
    @Override
    public void tableMouseClickedAction(MouseEvent event) {
        
        // Acts on the first selected row only; a click with no row selected does nothing.
        if (table.getTable().getSelectedRows().isEmpty()) return;
        PoolEntry entry
                    = (PoolEntry) table.getTable().getSelectedRows().elementAt(0);
        if(entry!=null){
            if(leftMenuItem!=null){
                BigDecimal amt = entry.getLossAmount();
                double doubleAmt = AdcNumberFormatter.getDefault().setAmount(amt).doubleValue();
                    if(doubleAmt==0){
                        leftMenuItem.setVisible(true);
                    }
                    else{
                        leftMenuItem.setVisible(false);
                    }
            }
            
            if(modifyMenuItem!=null){
                BigDecimal amt = entry.getLossAmount();
                double winAmt = AdcNumberFormatter.getDefault().setAmount(amt).doubleValue();
                    if(winAmt!=0){
                        modifyMenuItem.setVisible(true);
                    }
                    else{
                        modifyMenuItem.setVisible(false);
                    }
            }
        }
       
    }

    @Override
    public void setTableAttributes() {
        table.getTable().setColumnWidth(0, 40, 40);
    }
    /**
     * Handles the two popup commands, compared case-insensitively with the item texts. The blank
     * checks on the selection are repeated because an item can fire without a fresh table click.
     */
    private final ActionListener menuActionListener = new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent event) {
            if (event.getActionCommand()!=null && event.getActionCommand().equalsIgnoreCase("Left")) {
                 
                if (table.getTable().getSelectedRows().isEmpty()) {
                    MessageDialogs.showMessage(table, "Please Select An Entry");
                    return;
                }
                PoolEntry entry;
                if((entry = (PoolEntry) table.getTable().getSelectedRows().elementAt(0))!=null){
                    PoolMoneyMessage message = new PoolMoneyMessage();
                    Vector winners = entries;
                    String leftMembers = "";
                    // Collects the ids of every row except the selected member's, each followed by
                    // a semicolon. Example: rows with ids 3, 5 and 7 with 5 selected gives "3;7;".
                    // Blank member rows are included too.
                    for(Object obj:winners){
                        PoolEntry e = (PoolEntry) obj;
                        if(entry.getMemberId()!=e.getMemberId()){
                            leftMembers = leftMembers+e.getMemberId()+";";
                        }
                        
                    }
                message.setRequestType("SET_GROUP_MEMBER_LEFT");                
                message.setMemberData(leftMembers);
                // Copies the rows and id from currentMessage, so this command depends on a message
                // having been received.
                message.setResultRows(currentMessage.getResultRows());
                message.setId(currentMessage.getId());
                controller.sendMessage(message);
                }
                
            }
            else if(event.getActionCommand()!=null && event.getActionCommand().equalsIgnoreCase("Modify Winner")){
                if (table.getTable().getSelectedRows().isEmpty()) {
                    MessageDialogs.showMessage(table, "Please Select An Entry");
                    return;
                }
                // Modify works on exactly one row, so a multiple selection is rejected before the
                // dialog opens.
                if (table.getTable().getSelectedRows().size() > 1) {
                    MessageDialogs.showMessage(table, "Only Single Entry Account Can Modify");
                    return;
                }
                PoolEntry entry;
                if((entry = (PoolEntry) table.getTable().getSelectedRows().elementAt(0))!=null){
                // Opens the shared ReportFilterDialog in POOL_ACCOUNT mode. It is then given a
                // two-element vector: the selected entry first, and the whole row list second.
                ReportFilterDialog dialog = ReportFilterDialog.getInstance();
                dialog.showReport("POOL_ACCOUNT");                
                Vector modifyRecord=new Vector();                
                modifyRecord.add(entry);                
                modifyRecord.add(entries);
                dialog.onDataLoaded(modifyRecord);
                }
            }
        }
    };

    /**
     * Rebuilds the rows from the last received message. Before any message arrives, only the title
     * and the current (possibly null) rows are pushed.
     */
    @Override
    public void refreshTable() {
        populateEntries(currentMessage);
    }

    @Override
    public String getReportTitle() {
        return reportTitle;
    }

    /**
     * Returns the fully qualified class name of this model.
     */
    @Override
    public String getParentName() {
        return this.getClass().getName();
    }
    
    
}
