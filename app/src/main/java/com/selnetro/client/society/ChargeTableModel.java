/*
 * Lists the society's charge types in a ten-column read-only table and sends delete, block and
 * unblock requests for them. reloadRows fills a single reused Vector from the controller's
 * getCharges and hands it to the table. getValueAt turns each ChargeType into cell values,
 * resolving bill, apportionment, chart and tax ids into names through the controller and
 * ClientDataCache. A popup-menu listener sends Delete as a DEL_CHARGES request for the selected
 * row, and Block or Un Block to blockCharges, which sends the ids of all selected items. All three
 * requests are submitted through ClientDataCache with module SOC, and the add button opens the
 * charges master dialog.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.TaxRate2;
import com.as.common.messages.ChargeMasterRequest;
import com.as.common.messages.ChargeType;
import com.as.interfaces.ChargeListener;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;

final class ChargeTableModel implements com.as.interfaces.UiFiles.ReportTableModel
{
    public ChargeTableModel(SocietyMessageHandler soc, AsuiReportPanelTopComponent p)
    {
        this.controller= soc;
        this.numberUtils= ClientDataCache.getInstance().getMenuState();
        this.panel= p;
        this.panel.getTable().setDataSource(this);
        // Rows are loaded right after the table gets this model as its data source, so the table
        // has data as soon as it is built.
        reloadRows();
        // 308 identifies the popup menu attached to the charges table
        ToolbarRegistry.getInstance().register(308, this.panel.getTable().getPopupMenu(), this.menuListener);
    }
    public void performComboAction(int fromColumn) { }

    public ComboBoxModel getComboBoxModel() { return null; }

    public void setActionState(Boolean action) { }

    public void resetView() { }

    public void onMessage(Message tEvent) { }

    @Override
    public boolean showTotalForColumn(int column)
    {
        // Only the serial number column is flagged for a total.
        return column == 0;
    }

    private final ValueFormatter numberUtils;
    private Vector rows;
    private final SocietyMessageHandler controller;
    private final AsuiReportPanelTopComponent panel;

    @Override
    public String[] getColumnNames()
    {
        return new String[]
                {
                        "S.No", "  Name", "Group Name", "Base Of Apportionment", "Consumption Chart", "Standard Period",
                        "Standard Amount", "Tax", "Per Unit", "Status"
                };
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        // No cell can be edited, which fits the empty setValueAt.
        return false;
    }

    @Override
    public int getVisibleColumnCount()
    {
        return 10;
    }

    @Override
    public Class getcolumnClass(int columnIndex)
    {
        // The array is indexed directly by column, so an index outside 0 to 9 throws
        // ArrayIndexOutOfBoundsException.
        return new Class[]
                {
                  SerialNumberCellRenderer.class, String.class, String.class, String.class, String.class, Long.class,
                        BigDecimal.class,
                        String.class, Boolean.class, Boolean.class
                }[columnIndex];
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        Object result;
        // A row index outside the rows vector yields an empty string instead of an exception.
        if(rowIndex >= 0 && rowIndex < this.rows.size())
        {
            ChargeType charge= (ChargeType) this.rows.elementAt(rowIndex);
            switch (columnIndex)
            {
                case 0:
                    result= rowIndex + 1;
                    break;

                case 1:
                result= charge.getChargeName();
                break;

                case 2:
                    // The group name is found in two steps: the bill id gives a bill from the
                    // controller, and that bill's group id is looked up in ClientDataCache. A bill
                    // id of 0 or less shows an empty cell.
                    if(charge.getBillId() > 0)
                    {
                        result= ClientDataCache.getInstance().findAccountGroupById(this.controller.getBillById(charge.getBillId()).getGroupId()).getGroupName();
                    }
                    else
                    {
                     result= "";    
                    }
                    break;

                case 3:
                    // As with bills, an apportionment or chart id of 0 or less means none and
                    // shows an empty cell.
                    if(charge.getApportionmentId() > 0)
                    {
                        result= this.controller.getItem(charge.getApportionmentId()).getApportionmentName();
                    }
                    else
                    {
                     result= "";   
                    }
                    break;

                case 4:
                    if(charge.getChartId() > 0)
                    {
                        result= this.controller.getChart(charge.getChartId()).getChartName();
                    }
                    else
                    {
                        result= "";
                    }
                    break;

                case 5:
                    result= charge.getStandardPeriod();
                    break;

                case 6:
                    BigDecimal i= charge.getStandardAmount();
                    // This case returns straight from the method with the formatter's result for
                    // the standard amount, skipping the shared result variable.
                    return AdcNumberFormatter.getDefault().setAmount(i);

                case 7:
                    // name of the tax whose id matches the charge's tax
                    Vector<TaxRate2> taxes= ClientDataCache.getInstance().getTaxRates();
                    // When the cache holds no tax list, the cell is empty.
                    if(taxes != null)
                    {
                        // If no tax id matches, a new TaxRate2 is used, so its default name is
                        // shown.
                        TaxRate2 tax= taxes.stream().filter(t ->
                        {
                            if(t.getTaxId() == charge.getTaxId())
                                return true;
                            else
                                return false;
                        }).findFirst().orElse(new TaxRate2());
                        result= tax.getName();
                    }
                    else result= "";
                    break;

                case 8:
                    result= charge.getPerUnit();
                    break;

                case 9:
                    // Status is true only when the old name is exactly "B"; a null old name gives
                    // false.
                    result= charge.getOldName() != null && charge.getOldName().equals("B");
                    break;

                default:
                    // An unknown column gives null here, while an out-of-range row gives an empty
                    // string.
                    result= null;
            }
        }
        else
        {
            result= "";
        }
        return result;
    }

    @Override
    public void tableMouseClickedAction(MouseEvent e) { }

    @Override
    public void setTableAttributes()
    {
        this.panel.getTable().setColumnWidth(0, 45, 45);
        // Columns 5 and 6 use AmountCellRenderer.
        this.panel.getTable().setColumnRenderer(5, new AmountCellRenderer());
        this.panel.getTable().setColumnRenderer(6, new AmountCellRenderer());
    }

    @Override
    public void refreshTable()
    {
        this.reloadRows();
    }

    @Override
    public String getReportTitle()
    {
        return null;
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex)
    {
        
    }

    @Override
    public String getParentName()
    {
        return this.getClass().getName();
    }

    @Override
    public void getAddBtnAction()
    {
        ChargesMasterDialog dialog= this.controller.getHelper().getChargesMasterDialog(true);
        // The controller itself is registered as a charge listener under the key Soc_Controller
        // before the dialog is shown. The dialog is then centred from its current size.
        this.controller.addChargeListener("Soc_Controller", (ChargeListener) this.controller);
        dialog.setLocation(ClientUtils.getCenteredLocation(dialog.getSize()));
        dialog.setVisible(true);
    }

    private void reloadRows()
    {
        // The same reuse pattern applies here: the Vector is cleared and refilled so the table
        // keeps the instance it was given. A null charge list leaves the table empty.
        if(this.rows == null)
        {
            this.rows= new Vector();
        }
        else
        {
            this.rows.clear();
        }
        Vector list= this.controller.getCharges();
        if(list != null)
        {
            this.rows.addAll(list);
        }
        this.panel.getTable().setRows(this.rows);
    }

    /**
     * Instance field initializers run before the constructor body, so this listener already exists
     * when the constructor registers it with ToolbarRegistry.
     */
    private final ActionListener menuListener=(ActionEvent e) ->
    {
        if(e.getSource() instanceof JMenuItem)
        {
            if(e.getActionCommand() != null)
            {
                // Commands are compared after trimming and ignoring case, so " block " matches
                // Block, while Un Block needs its inner space.
                if(e.getActionCommand().trim().equalsIgnoreCase("Delete"))
                {
                    // A negative selected row means nothing is selected, and the prompt is shown
                    // instead.
                    if(ChargeTableModel.this.panel.getTable().getSelectedRow() >= 0)
                    {
                        // Delete acts on the single row from getSelectedRow, using it as an index
                        // into the rows vector. Block and Un Block instead send every selected
                        // item.
                        ChargeType type= (ChargeType) this.rows.elementAt(ChargeTableModel.this.panel.getTable().getSelectedRow());
                        ChargeMasterRequest r= new ChargeMasterRequest();
                        r.setChargeId(type.getChargeId());
                        r.setChargeName(type.getChargeName());
                        r.setModuleName("SOC");
                        r.setRequestKey("DEL_CHARGES");
                        // The request carries both the id and the name of the charge, with key
                        // DEL_CHARGES and the deletion flag set.
                        r.setDeletionRequest(true);
                        ClientDataCache.getInstance().submitRequest(r);
                    }
                    else
                    {
                     MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");   
                    }
                }
                else
                {
                    if(e.getActionCommand().trim().equalsIgnoreCase("Block"))
                    {
                        blockCharges(true);
                    }
                    else
                    {
                        if(e.getActionCommand().trim().equalsIgnoreCase("Un Block"))
                        {
                            blockCharges(false);
                        }
                    }
                }
            }
        }
    };

    private void blockCharges(boolean b)
    {
        Vector<ChargeType> data;
        // The selection check uses getSelectedRow, but the ids sent come from getSelectedItems, so
        // several charges can be blocked or unblocked at once.
        if(this.panel.getTable().getSelectedRow() >= 0)
        {
            data= this.panel.getTable().getSelectedItems();
            ChargeMasterRequest request= new ChargeMasterRequest();
            // Selected charges with ids 3 and 7 produce a Vector of charge ids [3, 7].
            request.setChargeIds(new Vector(data.stream().map(c -> c.getChargeId()).collect(Collectors.toList())));
            request.setModuleName("SOC");
            // A true argument selects BLOCK_CHARGE_MASTER and false selects UNBLOCK_CHARGE_MASTER.
            // The rows are not reloaded here.
            if(b)
                request.setRequestKey("BLOCK_CHARGE_MASTER");
            else
                request.setRequestKey("UNBLOCK_CHARGE_MASTER");

            ClientDataCache.getInstance().submitRequest(request);
        }
        else
        {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
        }
    }
}
