/*
 * Backs the pool group report table: it copies the PoolMoneyManager's group list into rows and
 * maps each PoolGroup to twelve display columns. The constructor works in a fixed order: it builds
 * the popup listener, stores the store and table, registers the listener with the table's popup
 * menu under 559, installs itself as the table model and loads the rows. Popup commands read the
 * selected groups and either open the group entry dialog or send request messages through the
 * store. onMessage reloads rows from the store, while refreshTable sends a GET_GROUPS request
 * through ClientDataCache.
 */
package com.as.poolmoney;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.DayHelper;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.PoolGroup;
import com.as.common.messages.PoolMoneyMessage;
import com.as.common.messages.PoolMoneyUpdateMessage;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.ComboBoxModel;

public final class PoolGroupReportModel implements com.as.interfaces.UiFiles.ReportTableModel
{
    private final PoolMoneyManager poolStore;
    private final AsuiReportPanelTopComponent table;
    private final ValueFormatter formatter;
    private String reportTitle;
    /**
     * Groups currently shown; reloadRows clears and refills this same Vector, so the table is
     * handed one instance on every reload.
     */
    private Vector<PoolGroup> rows;
    private final ActionListener actionListener;

    public PoolGroupReportModel(final PoolMoneyManager payStore,
            final AsuiReportPanelTopComponent jTable)
    {
        // The listener is built before poolStore and table are assigned. Its body reads them only
        // when an action fires, which happens after construction has finished.
        this.actionListener = new ActionListener()
        {
            public void actionPerformed(final ActionEvent ae)
            {
                if (ae.getActionCommand() != null)
                {
                    // Show Members stores the selected group in ClientDataCache under
                    // "groupDetail" and then requests GET_WINNER_DETAIL for that group's id in
                    // module PMNY.
                    if (ae.getActionCommand().equalsIgnoreCase("Show Members"))
                    {
                        PoolGroup grp;
                        if (PoolGroupReportModel.this.table.getReportTable()
                                .getSelectedRow() >= 0)
                        {
                            grp = ((PoolGroup) PoolGroupReportModel.this.table
                                    .getReportTable().getSelectedRowObjects().elementAt(0));
                            ClientDataCache.getInstance()
                                    .put("groupDetail", grp);
                            final PoolMoneyMessage msg = new PoolMoneyMessage();
                            msg.setId(grp.getId());
                            msg.setRequestType("GET_WINNER_DETAIL");
                            msg.setModuleName("PMNY");
                            PoolGroupReportModel.this.poolStore
                                    .sendMessage(msg);
                        }
                        else
                        {
                            MessageDialogs.showMessage(
                                    PoolGroupReportModel.this.table,
                                    "Please Select atleast one row");
                        }
                    }
                    else if (ae.getActionCommand().equalsIgnoreCase("Modify"))
                    {
                        PoolGroup grp;
                        if (PoolGroupReportModel.this.table.getReportTable()
                                .getSelectedRow() >= 0)
                        {
                            grp = ((PoolGroup) PoolGroupReportModel.this.table
                                    .getReportTable().getSelectedRowObjects().elementAt(0));
                            // Modify and Duplicate differ only in the flag passed to loadGroup:
                            // true for Modify, false for Duplicate.
                            EnterPoolMoneyGroupDialog.getInstance()
                                    .loadGroup(grp, true);
                        }
                        else
                        {
                            MessageDialogs.showMessage(
                                    PoolGroupReportModel.this.table,
                                    "Please Select atleast one row");
                        }
                    }
                    else if (ae.getActionCommand().equalsIgnoreCase("Delete"))
                    {
                        if (PoolGroupReportModel.this.table.getReportTable()
                                .getSelectedRow() >= 0)
                        {
                            final PoolGroup grp = ((PoolGroup) PoolGroupReportModel.this.table
                                    .getReportTable().getSelectedRowObjects().elementAt(0));
                            // Delete sends the selected PoolGroup row object itself, setting its
                            // message key to DELETE_GROUP in place.
                            grp.setMsg_key("DELETE_GROUP");
                            PoolGroupReportModel.this.poolStore
                                    .sendMessage(grp);
                        }
                        else
                        {
                            MessageDialogs.showMessage(
                                    PoolGroupReportModel.this.table,
                                    "Please Select atleast one row");
                        }
                    }
                    else if (ae.getActionCommand().equalsIgnoreCase(
                            "Duplicate"))
                    {
                        PoolGroup grp;
                        if (PoolGroupReportModel.this.table.getReportTable()
                                .getSelectedRow() >= 0)
                        {
                            grp = ((PoolGroup) PoolGroupReportModel.this.table
                                    .getReportTable().getSelectedRowObjects().elementAt(0));
                            EnterPoolMoneyGroupDialog.getInstance()
                                    .loadGroup(grp, false);
                        }
                        else
                        {
                            MessageDialogs.showMessage(
                                    PoolGroupReportModel.this.table,
                                    "Please Select atleast one row");
                        }
                    }
                    else if (ae.getActionCommand().equalsIgnoreCase("Block"))
                    {
                        // Block and Un Block share sendBlockRequest, which, unlike the other
                        // commands, acts on every selected row rather than only the first.
                        PoolGroupReportModel.this.sendBlockRequest(true);
                    }
                    else if (ae.getActionCommand().equalsIgnoreCase(
                            "Un Block"))
                    {
                        PoolGroupReportModel.this.sendBlockRequest(false);
                    }
                }
            }
        };
        this.poolStore = payStore;
        this.table = jTable;
        this.formatter = ClientDataCache.getInstance().getDateFormatter();
        this.reportTitle = "Pool Group Detail Report";
        final AsuiReportPanelTopComponent table = this.table;
        // Cells are read-only here, and isCellEditable also returns false for every cell.
        table.getReportTable().setEditable(false);
        ToolbarRegistry.getInstance().register(559, this.table.getReportTable().getPopupMenu(),
                this.actionListener);
        jTable.getReportTable().setTableModel(this);
        // Rows are loaded last, so this model is already installed on the table when setRows runs.
        this.reloadRows();
    }

    public ComboBoxModel getComboBoxModel()
    {
        return null;
    }

    public void tableMouseClickedAction(final MouseEvent me)
    {
    }

    public void onMessage(final Message message)
    {
        this.reloadRows();
    }

    /**
     * Copies the store's current group list into rows and pushes it to the table. The title is set
     * to "Pool Group Report", replacing the constructor's "Pool Group Detail Report".
     */
    private void reloadRows()
    {
        if (this.rows == null)
        {
            this.rows = new Vector<PoolGroup>();
        }
        else
        {
            this.rows.clear();
        }
        this.rows.addAll(this.poolStore.getGroupList());
        this.reportTitle = "Pool Group Report";
        this.table.getReportTable().setRows(this.rows);
        this.table.setReportTitle(this.reportTitle);
    }

    public String[] getColumnNames()
    {
        return new String[] { "S.No", "Group Name", "Recurrence", "Rep. Day",
            "Account", "Amount", "Start Loss", "Total Members",
            "Exclude Drawee", "Round", "Winners", "Status" };
    }

    public String getReportTitle()
    {
        return this.reportTitle;
    }

    public void setTableAttributes()
    {
        // Fixes the serial-number column 0 at 40 for both size arguments.
        this.table.getReportTable().setColumnWidth(0, 40, 40);
    }

    /**
     * Totals are requested only for columns 0, 5 and 6: serial number, Amount and Start Loss.
     */
    public boolean showTotalForColumn(final int col)
    {
        switch (col)
        {
        case 0:
        case 5:
        case 6:
            return true;
        default:
            return false;
        }
    }

    /**
     * Must agree with getColumnNames and the class array in getcolumnClass; all three describe
     * twelve columns.
     */
    public int getVisibleColumnCount()
    {
        return 12;
    }

    /**
     * Indexed by column, so an index outside 0 to 11 throws ArrayIndexOutOfBoundsException. Column
     * 0 reports the serial-number renderer class rather than a value type.
     */
    public Class getcolumnClass(final int columnIndex)
    {
        final Class[] ccc =
        { SerialNumberCellRenderer.class, String.class, String.class, String.class,
         String.class, BigDecimal.class, BigDecimal.class,
         Integer.class, Boolean.class, Long.class, Integer.class,
         String.class };
        return ccc[columnIndex];
    }

    public boolean isCellEditable(final int rowIndex, final int columnIndex)
    {
        return false;
    }

    public void setValueAt(final Object value, final int rowIndex,
            final int columnIndex)
    {
    }

    /**
     * The switch order follows getColumnNames; each case reads one PoolGroup field for the row.
     */
    public Object getValueAt(final int rowIndex, final int columnIndex)
    {
        final PoolGroup grp = this.rows.elementAt(rowIndex);
        BigDecimal amt = null;
        switch (columnIndex)
        {
        case 0:
            // Serial numbers are 1-based: row 0 shows 1, row 4 shows 5.
            return rowIndex + 1;
        case 1:
            return grp.getName();
        case 2:
            // Recurrence 0 is shown as weekly; any other value is shown as monthly.
            return (grp.getRecurrence() == 0) ? "Week Day" : "Month Day";
        case 3:
        {
            // Weekly groups turn the repeat day into a weekday name through DayHelper; monthly
            // groups return the raw day number.
            if (grp.getRecurrence() == 0)
            {
                DayHelper.getInstance();
                return DayHelper.toWeekDayName(grp.getRepeatDay());
            }
            return grp.getRepeatDay();
        }
        case 4:
        {
            final ValueFormatter instance = ClientDataCache.getInstance().getFormatter();
            return ValueFormatter.getAccountName(grp.getAccountId(), null);
        }
        case 5:
            amt = grp.getAmount();
            // Amount and Start Loss are both formatted by the shared default AdcNumberFormatter.
            return AdcNumberFormatter.getDefault().setAmount(amt);

        case 6:
            amt = grp.getStartLoss();
            return AdcNumberFormatter.getDefault().setAmount(amt);
        case 7:
            return grp.getTotalMembers();
        case 8:
            return grp.getExcludeDrawee();
        case 9:
            return grp.getRound();
        case 10:
            // The Winners column shows the group's getRows() value.
            return grp.getRows();
        case 11:
            // Unblocked groups show an empty Status cell.
            return grp.isBlocked() ? "Block" : "";
        default:
            return "";
        }
    }

    /**
     * Only obtains the group entry dialog instance; this method makes no other call.
     */
    public void getAddBtnAction()
    {
        EnterPoolMoneyGroupDialog.getInstance();
    }

    /**
     * Goes through ClientDataCache rather than poolStore and marks the request as a refresh; rows
     * are not touched here.
     */
    public void refreshTable()
    {
        final PoolMoneyMessage msg = new PoolMoneyMessage();
        msg.setRequestType("GET_GROUPS");
        msg.setModuleName("PMNY");
        msg.setRefresh(true);
        ClientDataCache.getInstance().sendRequest(msg);
    }

    public String getParentName()
    {
        return this.getClass().getName();
    }

    /**
     * A true flag sends BLOCK_GROUP and false sends UNBLOCK_GROUP. The ids of all selected groups
     * go in one message, so selecting groups 3 and 7 sends ids [3, 7].
     */
    private void sendBlockRequest(final boolean blockOrUnblock)
    {
        if (this.table.getReportTable().getSelectedRow() < 0)
        {
            MessageDialogs.showMessage(this.table, "Please Select atleast one row");
            return;
        }
        final Vector<PoolGroup> sgrps = this.table.getReportTable().getSelectedRowObjects();
        final Vector<Long> groupIds = new Vector<Long>(sgrps
                                                      .stream().map((java.util.function.Function<? super PoolGroup, ? extends Long>) group -> group.getId())
                                                      .collect(Collectors.toList()));
        final PoolMoneyUpdateMessage msg = new PoolMoneyUpdateMessage();
        if (blockOrUnblock)
        {
            msg.setMsg_key("BLOCK_GROUP");
        }
        else
        {
            msg.setMsg_key("UNBLOCK_GROUP");
        }
        msg.setIds(groupIds);
        msg.setModuleName("PMNY");
        this.poolStore.sendMessage(msg);
    }

    /**
     * Paging and refresh callbacks are no-ops for this report.
     */
    @Override
    public void onIndexChanged(int page)
    {

    }

    @Override
    public void onRefreshFlag(Boolean b) { }

    @Override
    public void onRefresh() { }
}
