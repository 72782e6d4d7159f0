/*
 * Shows the active members as an attendance sheet and sends back which of them are present. An
 * incoming AttendanceMessage is kept as the current request and triggers loadMembers. loadMembers
 * copies the cached apartment list, keeps the active entries and ticks those whose ids appear in
 * the request's present-members text. The user toggles the Attendance column through setValueAt,
 * and performComboAction then writes the ticked ids into that same request and submits it with key
 * UPDATE_PRESENT_MEMBER. onMessage must run before a submit or a refresh, because both read the
 * stored request.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.AttendanceMessage;
import com.as.common.messages.ChargeItem;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.app.lib.utility.ReflectHelper;

import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Optional;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

public final class AttendanceTableModel implements com.as.interfaces.UiFiles.ReportTableModel
{
    public AttendanceTableModel(SocietyMessageHandler society, AsuiReportPanelTopComponent p)
    {
        this.controller= society;
        this.panel= p;
        this.settings= ClientDataCache.getInstance().getMenuState();
        // Registering this model as the table's data source lets the table pull its rows, columns
        // and edits through the methods below.
        this.panel.getTable().setDataSource(this);
        this.panel.getActionButton().setText("Submit");
    }
    public void performComboAction(int fromColumn)
    {
        // Only a fromColumn of 0 triggers a submit; any other value is ignored.
        if(fromColumn == 0)
        {
            // ids of the members marked present, sent as a comma separated list
            List indexes= ReflectHelper.filterInstances(members, ChargeItem.class).filter(member -> member.isPresent()).map(ChargeItem::getMemberId).collect(Collectors.toList());
            // The request stored by onMessage is updated and resent; no new message is built.
            AttendanceMessage request= this.request;
            // The list's toString gives brackets and comma-space separators, so ids 4 and 9 become
            // "[4, 9]" and then "4, 9".
            request.setPresentMembers(indexes.toString().replace("[", "").replace("]", ""));
            request.setMsg_key("UPDATE_PRESENT_MEMBER");
            request.setModuleName("SOC");
            ClientDataCache.getInstance().submitRequest(request);
        }
    }

    public void setActionState(Boolean action) { }

    public void resetView() { }

    public ComboBoxModel getComboBoxModel()
    {
        return new DefaultComboBoxModel(new String[] { "Submit" });
    }

    public void onMessage(Message tEvent)
    {
        if(tEvent instanceof AttendanceMessage)
        {
            // Kept so that a later submit can reuse this message.
            this.request= (AttendanceMessage) tEvent;
            this.loadMembers();
        }
    }

    private void loadMembers()
    {
        // The same Vector is cleared and refilled rather than replaced, so the table, which
        // setRows gave this instance, keeps pointing at the current data.
        if(this.members == null)
        {
            this.members= new Vector();
        }
        else
        {
            this.members.clear();
        }
        Vector data= ClientDataCache.getInstance().getAppartments();
        Vector<ChargeItem> allMembers= ClientUtils.copyVector(data);
        // Only members whose active flag equals "T" are listed.
        this.members.addAll(new Vector(allMembers.stream().filter(member -> member.getActiveFlag().equals("T")).collect(Collectors.toList())));
        // A null present-members value leaves every member unticked.
        if(this.request.getPresentMembers() != null)
        {
            String result[]= this.request.getPresentMembers().split(",");
            for(String indexes : result)
            {
                // Each id in the comma separated text marks the matching member present. An id
                // with no match marks a fresh ChargeItem, which is discarded, so the table is
                // unchanged for that id.
                Optional item= ReflectHelper.filterInstances(this.members, ChargeItem.class).filter(member -> member.getMemberId() == ValueFormatter.toLong(indexes)).findAny();
                ((ChargeItem)item.orElse(new ChargeItem())).setPresent(true);
            }
        }
        this.panel.setReportTitle("Attendance Report");
        this.panel.getTable().setRows(this.members);
    }

    @Override
    public boolean showTotalForColumn(int column)
    {
        // Only the serial number column is flagged for a total.
        return column == 0;
    }

    private final ValueFormatter settings;
    private final AsuiReportPanelTopComponent panel;
    private final SocietyMessageHandler controller;
    private Vector members;
    private AttendanceMessage request;

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        // Only the Attendance column is editable, and that is the one column where setValueAt has
        // an effect.
        if(columnIndex == 4)
        {
            return true;
        }
        return false;
    }

    @Override
    public int getVisibleColumnCount()
    {
        return 5;
    }

    @Override
    public Class getcolumnClass(int columnIndex)
    {
        // The array is indexed directly by column, so an index outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        return new Class[]{SerialNumberCellRenderer.class, String.class, String.class, String.class, Boolean.class}[columnIndex];
    }

    @Override
    public String[] getColumnNames()
    {
        return new String[]{"S.No", "Name", "City", "Mobile No", "Attendance"};
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        Object result;

        // Rows are not range checked here, so elementAt throws for an index outside the members
        // vector.
        ChargeItem item= (ChargeItem) this.members.elementAt(rowIndex);
        switch (columnIndex)
        {
            case 0:
                // Serial numbers are 1-based, so row 0 shows 1.
                result= rowIndex + 1;
                break;

            case 1:
                result= item.getMemberName();
                break;

            case 2:
                result= item.getCity();
                break;

            case 3:
                result= item.getMobileNo();
                break;

            case 4:
                result= item.isPresent();
                break;

            default:
                result= "";
        }
        return result;
    }

    @Override
    public void tableMouseClickedAction(MouseEvent e) { }

    @Override
    public void setTableAttributes()
    {
        this.panel.getTable().setColumnWidth(0, 40,40);
    }

    @Override
    public void refreshTable()
    {
        this.loadMembers();
    }

    @Override
    public String getReportTitle()
    {
        return null;
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex)
    {
        ChargeItem item= (ChargeItem) this.members.elementAt(rowIndex);
        switch(columnIndex)
        {
            case 4:
                // Boolean.valueOf ignores case on "true", so "TRUE" ticks the member and any other
                // text, such as "yes", clears it.
                item.setPresent(Boolean.valueOf(value.toString()));
        }
    }

    @Override
    public String getParentName()
    {
        return this.getClass().getName();
    }

    @Override
    public void getAddBtnAction() { }
}
