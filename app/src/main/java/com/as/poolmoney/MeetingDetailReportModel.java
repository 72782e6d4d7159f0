/*
 * Table model for the meeting detail report, one PoolMeeting per row. The constructor registers
 * the popup menu with MeetingDetailActionListener and attaches itself to the report table. Each
 * incoming PoolMoneyMessage replaces the rows and resets the title. getValueAt maps a row to 17
 * columns, resolving group ids through poolStore and account ids through ClientDataCache, and
 * formatting amounts with AdcNumberFormatter. refreshTable sends the stored message again to
 * request new data.
 */
package com.as.poolmoney;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PoolGroup;
import com.as.common.messages.PoolMeeting;
import com.as.common.messages.PoolMoneyMessage;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.ComboBoxModel;

/**
 * Table model for meeting details. Rows come from the result rows of the last PoolMoneyMessage
 * received, and that message is kept so refreshTable can send it again.
 */
public final class MeetingDetailReportModel implements com.as.interfaces.UiFiles.ReportTableModel
{
    /**
     * These fields are package-private so that MeetingDetailActionListener can reach them.
     */
    PoolMoneyManager poolStore;
    /**
     * The report panel that MeetingDetailActionListener reads the selected rows from.
     */
    AsuiReportPanelTopComponent table;
    private ValueFormatter formatter;
    private String reportTitle;
    private Vector rows;
    /**
     * Null until the first PoolMoneyMessage arrives in onMessage; refreshTable sends whatever is
     * stored here.
     */
    private PoolMoneyMessage meetingMessage;
    private ActionListener actionListener;

    public MeetingDetailReportModel(final PoolMoneyManager payStore, final AsuiReportPanelTopComponent jTable)
    {
        this.meetingMessage = null;
        // The listener receives this model before the other fields are assigned; it reads them
        // only when a popup action fires, after the constructor has returned.
        this.actionListener = new MeetingDetailActionListener(this);
        this.poolStore = payStore;
        this.table = jTable;
        this.formatter = ClientDataCache.getInstance().getDateFormatter();
        this.reportTitle = "Meeting Detail Report";
        final AsuiReportPanelTopComponent table = this.table;
        table.getReportTable().setEditable(false);
        // Registers the popup menu under id 561 with the listener, so popup commands reach
        // MeetingDetailActionListener.
        ToolbarRegistry.getInstance().register(561,
                this.table.getReportTable().getPopupMenu(), this.actionListener);
        // The rows start empty, and nothing is loaded until onMessage receives a reply.
        this.rows = new Vector();
        // rows is already non-null when the model is attached to the table.
        jTable.getReportTable().setTableModel(this);
    }

    /**
     * The paging, refresh and mouse-click callbacks do nothing, and getComboBoxModel returns null.
     */
    public void onPageChanged(final int pageNumber)
    {
    }

    @Override
    public void onRefreshFlag(Boolean b)
    {
    }

    public void onRefresh()
    {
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
        // Other message types leave the rows and the title untouched.
        if (!(message instanceof PoolMoneyMessage))
        {
            return;
        }
        this.meetingMessage = (PoolMoneyMessage) message;
        if (this.meetingMessage != null)
        {
            final Vector data = this.meetingMessage.getResultRows();
            // When rows held the previous message's result vector, clear() empties that same
            // vector before rows is pointed at the new data.
            if (this.rows == null)
            {
                this.rows = new Vector();
            }
            else
            {
                this.rows.clear();
            }
            // The table is given the message's own result vector.
            this.rows = data;
            this.table.getReportTable().setRows(this.rows);
        }
        // The title is set to the same fixed text on every PoolMoneyMessage.
        this.reportTitle = "Meeting Detail Report";
        this.table.setReportTitle(this.reportTitle);
    }

    /**
     * There are 17 names, matching getVisibleColumnCount and getcolumnClass. All three must change
     * together.
     */
    public String[] getColumnNames()
    {
        return new String[] { "S.No", "Date", "Place", "Present Member",
            "Group Name", "Pick Up By", "Pick up Value", "Runner Up",
            "Runner up Amt", "Punctuality", "Punctuality Amt",
            "Meeting Expense", "Gross Amt", "Profit Allocation",
            "R/off Amt", "Allocated Amt", "C bal" };
    }

    public String getReportTitle()
    {
        return this.reportTitle;
    }

    public void setTableAttributes()
    {
        this.table.getReportTable().setColumnWidth(0, 40, 40);
    }

    public boolean showTotalForColumn(final int col)
    {
        // Totals are shown for S.No, Pick up Value, Runner up Amt, Punctuality Amt, Meeting
        // Expense and Gross Amt.
        switch (col)
        {
        case 0:
        case 6:
        case 8:
        case 10:
        case 11:
        case 12:
            return true;
        default:
            return false;
        }
    }

    public int getVisibleColumnCount()
    {
        return 17;
    }

    public Class getcolumnClass(final int columnIndex)
    {
        // Column 0 is typed as SerialNumberCellRenderer rather than a value class; the other
        // entries follow the order of getColumnNames.
        final Class[] ccc =
        { SerialNumberCellRenderer.class, String.class, String.class, Integer.class,
         String.class, String.class, BigDecimal.class, String.class,
         BigDecimal.class, String.class, BigDecimal.class,
         BigDecimal.class, BigDecimal.class, BigDecimal.class,
         BigDecimal.class, BigDecimal.class, BigDecimal.class };
        // A columnIndex outside 0..16 throws ArrayIndexOutOfBoundsException.
        return ccc[columnIndex];
    }

    public boolean isCellEditable(final int rowIndex, final int columnIndex)
    {
        return false;
    }

    public void setValueAt(final Object value, final int rowIndex, final int columnIndex)
    {
    }

    public Object getValueAt(final int rowIndex, final int columnIndex)
    {
        // Every row must be a PoolMeeting, or the cast throws ClassCastException. A rowIndex past
        // the end makes elementAt throw.
        final PoolMeeting data = (PoolMeeting) this.rows.elementAt(rowIndex);
        BigDecimal amt = null;
        switch (columnIndex)
        {
        case 0:
            // The serial number is 1-based, so row 0 shows 1.
            return rowIndex + 1;
        case 1:
            // Uses the date formatter that was taken from ClientDataCache in the constructor.
            return this.formatter.format(data.getDate());
        case 2:
            return data.getPlace();
        case 3:
            return data.getPresentMembers();
        case 4:
        {
            // An id of 0 or less shows an empty cell. A positive id must be present in its lookup
            // map, or getName throws NullPointerException. The same rule applies to columns 5, 7
            // and 9.
            if (data.getGroupId() > 0L)
            {
                return ((PoolGroup) this.poolStore.getGroupsById().get(data.getGroupId()))
                        .getName();
            }
            return "";
        }
        case 5:

        {
            if (data.getPickUpAccountId() > 0L)
            {
                return ClientDataCache.getInstance().getAccountsById()
                        .get(data.getPickUpAccountId()).getName();
            }
            return "";
        }
        case 6:
            amt = data.getPickUpValue();
            // Each amount column returns whatever AdcNumberFormatter's default instance gives back
            // from setAmount, not the BigDecimal itself.
            return AdcNumberFormatter.getDefault().setAmount(amt);

        case 7:

        {
            if (data.getRunnerUpAccountId() > 0L)
            {

                // Pick-up, runner-up and punctuality names all come from the same ClientDataCache
                // account map.
                final LedgerAccount acc = ClientDataCache.getInstance()
                        .getAccountsById().get(data.getRunnerUpAccountId());
                return acc.getName();
            }
            return "";
        }
        case 8:
            amt = data.getRunnerUpAmount();
            return AdcNumberFormatter.getDefault().setAmount(amt);

        case 9:

        {
            if (data.getPunctualityAccountId() > 0L)
            {
                return ClientDataCache.getInstance()
                        .getAccountsById().get(data
                        		.getPunctualityAccountId()).getName();
            }
            return "";
        }
        case 10:
            amt = data.getPunctualityAmount();
            return AdcNumberFormatter.getDefault().setAmount(amt);

        case 11:
            amt = data.getMeetingExpense();
            return AdcNumberFormatter.getDefault().setAmount(amt);

        // Gross Amt is the group's amount, not a value of the meeting. A group missing from the
        // map gives an empty cell.
        case 12:
        {
            // Unlike column 4, there is no check for a positive id here; the lookup runs for any
            // id, and a miss falls through to the empty string.
            final PoolGroup grp = (PoolGroup) this.poolStore.getGroupsById()
                    .get(data.getGroupId());
            if (grp != null)
            {
                amt = grp.getAmount();
                return AdcNumberFormatter.getDefault().setAmount(amt);
            }
            return "";
        }
        case 13:
            amt = data.getProfitAllocation();
            return AdcNumberFormatter.getDefault().setAmount(amt);

        case 14:
            amt = data.getRoundOffAmount();
            return AdcNumberFormatter.getDefault().setAmount(amt);

        case 15:
            amt = data.getAllocatedAmount();
            return AdcNumberFormatter.getDefault().setAmount(amt);

        case 16:
            amt = data.getClosingBalance();
            return AdcNumberFormatter.getDefault().setAmount(amt);

        default:
            // Any index of 17 or more shows an empty cell.
            return "";
        }
    }

    public void getAddBtnAction()
    {
        // This only obtains the dialog instance and does nothing else with it.
        PoolMoneyMeetingDetailsDialog.getInstance();
    }

    /**
     * The last received message is sent again as the request.
     */
    public void refreshTable()
    {
        this.poolStore.sendMessage(this.meetingMessage);
    }

    public String getParentName()
    {
        // This is a fixed string rather than getClass().getName(), so it does not follow a rename
        // of this class.
        return "com.as.poolmoney.MeetingDetailReportClass";
    }
}
