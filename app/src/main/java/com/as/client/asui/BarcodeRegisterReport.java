/*
 * Builds a read-only table report of barcode set lines and handles the popup actions on it. The
 * constructor binds this model to the panel's table, flattens every BarcodeSetMessage from the
 * data cache into its PurchaseLine rows, stamps each line with its set's data, and pushes the rows
 * to the table. getValueAt turns a row and column into a display value, resolving item, type and
 * style names through the cache's id maps. Popup commands dispatch on the action text, either
 * opening an ActionDialogController mode on the selected rows or sending a deletion request
 * through the cache.
 */
package com.as.client.asui;

import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ItemLookupHelper;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.commonUI.ActionDialogController;
import com.as.common.ItemStyle;
import com.as.common.ItemCategory;
import com.as.common.messages.BarCodeConfigMessage;
import com.as.common.messages.BarcodeSetMessage;
import com.as.common.messages.Item;
import com.as.common.messages.PurchaseLine;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class BarcodeRegisterReport implements ReportTableModel {

    /**
     * Holds PurchaseLine objects in display order; loadRows clears and refills this same Vector
     * and hands it to the table each time.
     */
    private Vector               rows;
    private ClientDataCache      dataSource = null;
    private AsuiReportPanelTopComponent reportPanel = null;
    private String               reportTitle;

    /**
     * The order matters: the table is bound to this model before loadRows fills it, and the popup
     * is registered last with the listener field, which is already set because field initializers
     * run before the constructor body.
     */
    public BarcodeRegisterReport(ClientDataCache dataSource, AsuiReportPanelTopComponent reportPanel) {
        this.dataSource = dataSource;
        this.reportPanel = reportPanel;
        rows = new Vector();
        this.reportPanel.getTable().setDataSource(this);
        reportTitle = "Barcode Register Report";
        loadRows();
        ToolbarRegistry.getInstance().register(500, this.reportPanel.getTable().getPopupMenu(), actionListener);
    }

    @Override
    public final void onIndexChanged(int index)
    {

    }

    @Override
    public final void onMessage(com.as.common.Message adjustment)
    {
        // Re-posts the title and the current rows without rebuilding them, so changed cache data
        // only shows after refreshTable.
        this.reportPanel.setReportTitle(reportTitle);
        this.reportPanel.getTable().setRows(rows);

    }

    @Override
    public final void onActivate()
    {

    }

    @Override
    public final void onToggle(Boolean flag)
    {

    }

    @Override
    public final ComboBoxModel getComboBoxModel()
    {
        return null;
    }



    /**
     * Flattens sets into rows. For example, sets with 3 and 2 lines give 5 rows, where the first
     * three carry a line count of 3 and the last two carry 2.
     */
    private void loadRows() {
        rows.clear();
        Vector setOfSets = dataSource.getDfList();
        for (int setIndex = 0; setIndex < setOfSets.size(); setIndex++) {
            BarcodeSetMessage set = (BarcodeSetMessage) setOfSets.elementAt(setIndex);
            for (int lineIndex = 0; lineIndex < set.getLines().size(); lineIndex++) {
                // each row carries the data of the set it belongs to
                PurchaseLine pl = (PurchaseLine) set.getLines().elementAt(lineIndex);
                // These setters change the PurchaseLine objects held inside the cache's sets
                // directly, so the set data travels with each row to the dialogs and delete
                // requests.
                pl.setSetName(set.getName());
                pl.setSetDescription(set.getDescription());
                pl.setBarcodeConfigId(set.getBarcodeConfigId());
                pl.setBarcodeSetId(set.getId());
                pl.setRows(set.getLines().size());
                rows.add(pl);
            }
        }
        reportPanel.setReportTitle(reportTitle);
        reportPanel.getTable().setRows(rows);
    }

    @Override
    public final void getAddBtnAction(){
        BarcodeSetDialog.getInstance();
    }

    @Override
    public final boolean showTotalForColumn(int col) {
        // Only the serial number column gets a total.
        if (col == 0)
            return true;
        return false;
    }

    @Override
    public final String[] getColumnNames() {
        String[] names = {
                            "S/no",
                            "Set Name",
                            "Barcode",
                            "Item",
                            "Type",
                            "Style",
                            "Qty",
                            "Barcode Config",
                            "Barcode Set Id"
        };
        return names;
    }

    @Override
    public final boolean isCellEditable(int x, int y) {
        return false;
    }

    @Override
    public final int getVisibleColumnCount() {
        // Matches the nine names in getColumnNames and the nine entries in getcolumnClass.
        return 9;
    }

    @Override
    public final Class getcolumnClass(int n) {
        Class[] classes = new Class[] {
                         SerialNumberCellRenderer.class, String.class, String.class,String.class, String.class,String.class,
                         BigDecimal.class,  String.class, long.class };
        // Valid n is 0 to 8; any other index throws ArrayIndexOutOfBoundsException.
        return classes[n];
    }

    @Override
    public final Object getValueAt(int row, int col) {
        // A row outside the list yields an empty string instead of an exception.
        if (row < 0 || row >= rows.size())
            return "";

        PurchaseLine pl = (PurchaseLine) rows.elementAt(row);
        switch (col) {

        case 0:
            // The serial number comes from the view position and is 1-based, so row 0 shows 1; it
            // is not a stored value.
            return row + 1;
        case 1:
            return pl.getSetName();
        case 2:
            return pl.getBarcode();
        case 3:
            // Item, type and style names are looked up in the cache maps by the ids stored on the
            // line.
            return ((Item) dataSource.getItemsById().get(pl.getItemId())).getName();
        case 4:
            return ((ItemCategory) dataSource.getLinesById().get(pl.getTypeId())).getName();
        case 5:
            return dataSource.getStylesById().get(pl.getStyleId()).getName();
        case 6:
            return pl.getQuantity();
        case 7:
            // The config is looked up before the id is checked. An id of zero or below shows
            // blank, and a positive id with no match shows "Not specified".
            ItemLookupHelper.getInstance();
            BarCodeConfigMessage bc = ItemLookupHelper.findItemById(pl.getBarcodeConfigId(), false);
            if (pl.getBarcodeConfigId() > 0)
                return bc == null ? "Not specified" : bc.getConfigName();
            else
                return "";
        case 8:
            return pl.getBarcodeSetId();
        default:
            return null;
        }
    }

    @Override
    public final void tableMouseClickedAction(MouseEvent mouseEvent) {
    }

    @Override
    public final void setTableAttributes() {
        reportPanel.getTable().setColumnWidth(0, 45, 45);
    }

    @Override
    public final void refreshTable() {
        // Rebuilds the rows from the cache's current set list and pushes them to the table again.
        loadRows();
    }

    @Override
    public final String getReportTitle() {
        return reportTitle;
    }

    @Override
    public final void setValueAt(Object o, int i, int j) {
    }

    @Override
    public final String getParentName() {
        // The parent name is the fully qualified class name of this report.
        return getClass().getName();
    }
        /**
         * Registered on the table's popup menu under 500. Command text is matched ignoring case,
         * and a null command does nothing.
         */
        private final ActionListener actionListener = new java.awt.event.ActionListener() {
       public void actionPerformed(ActionEvent e) {
           if(e.getActionCommand()!=null){
              if(e.getActionCommand().equalsIgnoreCase("Generate Barcode")){
                 ActionDialogController adc=ActionDialogController.getInstance();
                 // one row per barcode set among the selected rows
                 HashMap distinctMap=new HashMap();
                 Vector sels=reportPanel.getTable().getSelectedRows();
                 Vector selects=reportPanel.getTable().getSelectedRows();
                 for(int n1=0;n1<selects.size();n1++){
                     PurchaseLine lpl=(PurchaseLine)selects.elementAt(n1);
                     if(!distinctMap.containsKey(lpl.getBarcodeSetId()))
                        distinctMap.put(lpl.getBarcodeSetId(),lpl);
                 }
                 Vector resVec=new Vector();
                 // HashMap iteration gives the distinct lines in no guaranteed order, not in
                 // selection order.
                 Iterator it=distinctMap.entrySet().iterator();
                 while(it.hasNext()){
                    Map.Entry pairs = (Map.Entry)it.next();
                    pairs.getKey();
                    PurchaseLine pl=(PurchaseLine)pairs.getValue();
                    resVec.add(pl);
                 }
                 // The dialog gets one line per set as items and the whole selection as targets
                 // before it opens in BARCODE_SET mode.
                 adc.setItems(resVec);
                 adc.setTargets(sels);
                 adc.open("BARCODE_SET");
              }else if(e.getActionCommand().equalsIgnoreCase("Attach Barcode")){
                 ActionDialogController adc=ActionDialogController.getInstance();
                 adc.open("ATTACH_BARCODE");
                 adc.setItems(reportPanel.getTable().getSelectedRows());
              }else if(e.getActionCommand().equalsIgnoreCase("Rename")){
                 ActionDialogController adc=ActionDialogController.getInstance();
                 adc.setItems(reportPanel.getTable().getSelectedRows());
                 adc.open("BARCODE_RENAME");
              }else if(e.getActionCommand().equalsIgnoreCase("Delete Barcode Set")){
                   Vector selects=reportPanel.getTable().getSelectedRows();
                   // A request is sent only when the dialog returns 0. Only the first selected
                   // row's set id is used, so one whole set is deleted per request.
                   int n=MessageDialogs.confirmWithStyle(reportPanel,"Do you want to Delete the Bar Code Set.","Delete");
                   if( n==0){
                      PurchaseLine pl=(PurchaseLine)selects.elementAt(0);
                      BarcodeSetMessage bc=new BarcodeSetMessage();
                      bc.setId(pl.getBarcodeSetId());
                      bc.setDeletionRequest(true);
                      bc.setMsg_key("DELETE_BARCODE_SET");
                      dataSource.sendRequest(bc);
                   }
              }else if(e.getActionCommand().equalsIgnoreCase("Delete Single Row")){
                   Vector selects=reportPanel.getTable().getSelectedRows();
                   int n=MessageDialogs.confirmWithStyle(reportPanel,"Do you want to Delete the Selected Row.","Delete");
                   if( n==0){
                      PurchaseLine pl=(PurchaseLine)selects.elementAt(0);
                      BarcodeSetMessage bc=new BarcodeSetMessage();
                      // A row deletion sends the line's own id as the message id, with its set id
                      // alongside, under a different message key than a set deletion.
                      bc.setId(pl.getId());
                      bc.setBarcodeSetId(pl.getBarcodeSetId());
                      bc.setDeletionRequest(true);
                      bc.setMsg_key("DELETE_BARCODE_SET_ROW");
                      dataSource.sendRequest(bc);
                   }
              }
           }
       }
    };

}
