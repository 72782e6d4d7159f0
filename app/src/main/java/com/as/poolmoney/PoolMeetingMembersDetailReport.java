/*
 * Supplies the data, column layout and cell colors for a report table in a parent view. onMessage
 * keeps each PoolMoneyMessage and copies its result rows into members, which getValueAt reads by
 * row index. refreshTable sends the kept message again through the manager. The group, ledger and
 * mobile columns are looked up by id through meetingService. The constructor also attaches
 * ProcessEntryListener to the table's popup menu; that listener reads the panel's rows to build
 * receipt and payment entries.
 */
package com.as.poolmoney;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientUtils;
import com.as.common.Message;
import com.as.common.messages.MeetingMemberEntry;
import com.as.common.messages.PoolMoneyMessage;
import com.as.common.messages.PoolGroup;
import com.as.interfaces.MessageReceiver;
import com.as.interfaces.CellColorProvider;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.ComboBoxModel;

/**
 * Report provider for the meeting members table. It fills the table from PoolMoneyMessage
 * replies and registers the listener that turns the rows into receipt and payment entries.
 */
public final class PoolMeetingMembersDetailReport implements ReportTableModel, MessageReceiver, CellColorProvider {

    /**
     * Null until the first PoolMoneyMessage arrives, and refreshTable sends whatever is stored
     * here.
     */
    private PoolMoneyMessage meetingMessage = null;
    final PoolMoneyManager meetingService;
    final AsuiReportPanelTopComponent parentView;
    /**
     * MeetingMemberEntry rows shown by the table; onMessage clears and refills this vector.
     */
    private Vector members;
    private final ValueFormatter dateFormatter;
    private String reportTitle;
    /**
     * Field initializers run before the constructor body, so the listener already exists when the
     * constructor registers it.
     */
    private ActionListener processListener = new ProcessEntryListener(this);

    public PoolMeetingMembersDetailReport(PoolMoneyManager meetingService, AsuiReportPanelTopComponent parentView) {
        this.meetingService = meetingService;
        this.parentView = parentView;
        dateFormatter = ClientDataCache.getInstance().getDateFormatter();
        reportTitle = "Meeting Members Detail Report";

        members = new Vector();
        // Hooks processListener into the table panel's popup menu through the toolbar registry.
        ToolbarRegistry.getInstance().register(562, parentView.getTablePanel().getPopupMenu(), processListener);
        parentView.getTablePanel().setDataProvider((ReportTableModel) this);
        // When this check box is ticked, the Amount and Bal Amt columns show empty strings;
        // onToggle refreshes the table.
        parentView.getCheckBox().setVisible(true);
        parentView.getTablePanel().setDataProvider((ReportTableModel) this);

    }

    @Override
    public void onIndexChanged(int dependentFormListTableIndex) {

    }

    @Override
    public void onToggle(Boolean isRefreshRequested) {
        // Refreshes the panel so the amount columns follow the check box state.
        parentView.getTablePanel().refresh();
    }

    @Override
    public void onDataReady() {
    }

    @Override
    public ComboBoxModel getComboBoxModel() {
        return null;
    }

    
    @Override
    public void onMessage(Message message) {
        // Other message types are ignored. A PoolMoneyMessage is kept so that refreshTable can
        // send it again.
        if(message instanceof PoolMoneyMessage){
        meetingMessage= (PoolMoneyMessage) message;
        if (meetingMessage != null) {
            // Clears the rows rather than appending, so each reply replaces the rows of the
            // previous one.
            if (members == null) {
                members = new Vector();
            } else {
                members.clear();
            }
            members.addAll(meetingMessage.getResultRows());
            parentView.getTablePanel().setData(members);

        }
        // The title is set again on every PoolMoneyMessage.
        reportTitle="Meeting Members Detail Report";
        parentView.setReportTitle(reportTitle);
        }
    }

    @Override
    public boolean showTotalForColumn(int column) {
        // Totals are requested for the serial, Amount and Bal Amt columns.
        switch (column) {
            case 0:
            case 4:
            case 5:
                return true;

        }
        return false;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        // Seven columns, matching the name and class arrays below.
        return 7;
    }

    @Override
    public Class getcolumnClass(int columnIndex) {
        // The two amount columns are declared BigDecimal; setTableAttributes gives them
        // AmountCellRenderer.
        Class[] clazz = new Class[]{SerialNumberCellRenderer.class, String.class, String.class, String.class, BigDecimal.class, BigDecimal.class, String.class};
        return clazz[columnIndex];
    }

    @Override
    public String[] getColumnNames() {
        String[] name = new String[]{"S.No", "Date", "Group Name", "Ledger", "Amount", "Bal Amt", "Mobile No."};
        return name;
    }

    @Override
    public Object getValueAt(int row, int column) {
        // The row indexes members directly; out-of-range rows throw.
        MeetingMemberEntry meetingMember = (MeetingMemberEntry) members.elementAt(row);
        switch (column) {
            case 0:
                return row + 1;
            case 1:
                return dateFormatter.formatDate(meetingMember.getDate());
            case 2: {
                String groupName = "";
                // A group id of zero or less shows an empty name. A positive id must be present in
                // getGroupsById, because the result is dereferenced.
                if (meetingMember.getGroupId() > 0) {
                    PoolGroup group = (PoolGroup) meetingService.getGroupsById().get(meetingMember.getGroupId());
                    groupName = group.getGroupName();
                }
                return groupName;
            }

            case 3: {
                String ledgerName = "";
                // The ledger id is looked up through getGroupById, which is also used for the
                // mobile number in column 6.
                if (meetingMember.getLedgerId() > 0) {
                    ledgerName = meetingService.getGroupById(meetingMember.getLedgerId()).getName();
                }
                return ledgerName;
            }
            case 4:
                if (parentView.getCheckBox().isSelected()) {
                    return "";
                }
                BigDecimal debitAmount = meetingMember.getAmount();                
                // Shows the value returned by AdcNumberFormatter.setAmount for the raw amount.
                return AdcNumberFormatter.getDefault().setAmount(debitAmount);
            case 5:
                if (parentView.getCheckBox().isSelected()) {
                    return "";
                }
                BigDecimal creditAmount = meetingMember.getBalanceAmount();

                return AdcNumberFormatter.getDefault().setAmount(creditAmount);
            case 6: {
                String mobileno = "";
                if (meetingMember.getLedgerId() > 0) {
                    mobileno = meetingService.getGroupById(meetingMember.getLedgerId()).getMobile();
                }
                return mobileno;
            }
            default:
                return "";

        }
    }

    @Override
    public void tableMouseClickedAction(MouseEvent evt) {

    }

    @Override
    public void setTableAttributes() {
        // The serial column is fixed at 40 pixels, and both amount columns get an
        // AmountCellRenderer built with this report.
        parentView.getTablePanel().setColumnWidth(0, 40, 40);
        parentView.getTablePanel().setColumnRenderer(4, new AmountCellRenderer(this));
        parentView.getTablePanel().setColumnRenderer(5, new AmountCellRenderer(this));
    }

    @Override
    public void refreshTable() {
        // Resends the last PoolMoneyMessage received to request the report again.
        meetingService.sendMessage(meetingMessage);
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
        return "com.as.poolmoney.PoolMeetingMembersDetailReport";
    }

    @Override
    public void getAddBtnAction() {
    }

    @Override
    public Color getCellColor(int row, int column) {
        // The view column is converted to a model index so the color stays on the Amount column
        // even after the columns are reordered. The row is taken from the panel's view data, not
        // from members.
        int newColumn = parentView.getTablePanel().getTable().convertColumnIndexToModel(column);
        MeetingMemberEntry member = (MeetingMemberEntry) parentView.getTablePanel().getViewData().elementAt(row);
        BigDecimal creditAmount;
        // Only the Amount column is colored. Example: balance 500 and amount 1000 gives yellow.
        // Amount -200 and balance -100 skips yellow (balance is not below amount) and gives the
        // alert color. Amount -200 and balance -300 gives yellow.
        if (newColumn == 4) {
            creditAmount= member.getBalanceAmount();
            if (AdcNumberFormatter.getDefault().setAmount(creditAmount).doubleValue() < (AdcNumberFormatter.getDefault().setAmount(member.getAmount()).doubleValue())) {
                ClientUtils.getInstance();
                ColorPalette.getInstance();
                return Color.YELLOW;
            }else if (AdcNumberFormatter.getDefault().setAmount(member.getAmount()).doubleValue() < 0) {
            ClientUtils.getInstance();
            ColorPalette.getInstance();
            return ColorPalette.getAlertColor();
                        }
        }
        return Color.white;
    }

    @Override
    public Vector getToolTipForColor() {
        Vector strvector;
        strvector = new Vector();
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        strvector.add(new com.as.common.messages.ColorLegendEntry(4, ClientUtils.toColorCode(Color.YELLOW), "Part Payment Received"));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        strvector.add(new com.as.common.messages.ColorLegendEntry(4, ClientUtils.toColorCode(ColorPalette.getAlertColor()), "Winner Amount payable"));
        return strvector;
    }

  
}
