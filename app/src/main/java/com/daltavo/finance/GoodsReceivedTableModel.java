/*
 * Shows goods-received transport records in a read-only report table and handles the actions on
 * its row popup menu. An incoming AttribRelRequest is kept in grData, and its records become the
 * rows the table shows, either all of them or only those whose purchase id is 0, depending on the
 * toggle flag. getValueAt turns each TransportGrRequest into 24 columns, looking up ledger,
 * delivery-mode and city names and formatting the amounts. The popup listener reads the selected
 * records and either submits a request through AppContext or opens a dialog. onToggle can run
 * before any data arrives: the flag is stored and applied when the next message comes in.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.ClientUtils;
import com.as.common.Message;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.PurchaseDataRequest;
import com.as.common.messages.PurchaseGrRequest;
import com.as.common.messages.TransportGrRequest;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.List;
import java.util.TreeMap;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;

public final class GoodsReceivedTableModel implements ReportTableModel {

    private AppContext dataService;
    /**
     * The vector the table currently shows: grData's own record vector when unfiltered, or a new
     * vector when filtered.
     */
    private Vector<Object> rows;
    private String reportTitle = "Goods Received Information";
    private AsuiReportPanelTopComponent panel = null;
    /**
     * The last AttribRelRequest received; refreshTable submits it again, and applyFilter reads its
     * records.
     */
    private AttribRelRequest grData = null;
    private ValueFormatter rateHelper;
    /**
     * Filter state from onToggle, read again on each onMessage so a new data set keeps the current
     * filter.
     */
    private boolean showUnattachedOnly;

    /**
     * Makes this model the panel table's handler, shows the filter button labelled for the
     * unattached filter, and attaches menuActionListener to the table's row popup menu. The
     * listener field is initialized before this constructor body runs, so it is not null when
     * registered.
     */
    public GoodsReceivedTableModel(AsuiReportPanelTopComponent panel) {
        this.dataService = AppContext.getInstance();
        rateHelper = ClientDataCache.getInstance().getMenuState();
        this.panel = panel;
        this.panel.getTable().setHandler(this);
        this.panel.getFilterButton().setText("Show Unattached");
        this.panel.getFilterButton().setVisible(true);
        ToolbarRegistry.getInstance().register(587, panel.getTable().getRowPopupMenu(), menuActionListener);
    }

    @Override
    public boolean showTotalForColumn(int columnIndex) {
        // Totals are shown for S.No, Inv Amt, Qty, Rate, Case and Amount, the numeric columns
        // listed in getColumnNames.
        switch (columnIndex) {
            case 0:
            case 7:
            case 8:
            case 13:
            case 14:
            case 15:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        // Matches the 24 entries in getColumnNames and getcolumnClass.
        return 24;
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"S.No", "Gr Date", "Account", "Del. Mode", "Gr. No.", "No of Cases",
                "Way Form No.", "Inv Amt", "Qty", "City", "Inv Date", "Inv No", "Remarks", "Rate", "Case", "Amount",
                "Del Terms", "Destination", "Payment Terms", "Weight", "Sale Person", "Comm. Bal", "Agent", "GRI No."};
    }

    @Override
    public Class getcolumnClass(int columnIndex) {
        // Column 0 is given the serial-number renderer class, and columns 1 and 10 are Date,
        // matching the renderers set in setTableAttributes.
        Class[] columnClass = new Class[]{SerialNumberCellRenderer.class, java.util.Date.class, String.class, String.class,
                                          String.class, String.class, String.class, BigDecimal.class, BigDecimal.class, String.class, java.util.Date.class,
                                          String.class, String.class,BigDecimal.class,Integer.class,
                                          BigDecimal.class, String.class,String.class, String.class,  BigDecimal.class, String.class, BigDecimal.class, String.class , Long.class};
        return columnClass[columnIndex];
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {

        // An index outside the current rows gives an empty string instead of an exception.
        if (rowIndex < 0 || rowIndex >= rows.size()) {
            return "";
        }

        TransportGrRequest gr = (TransportGrRequest) rows.elementAt(rowIndex);

        switch (columnIndex) {

            case 0:
                // Serial numbers are 1-based, so row 0 shows 1.
                return rowIndex + 1;

            case 1:
                return gr.getGrDate();

            case 2:
                // An account id of 0 or less means no account, and the cell is left empty without
                // a lookup.
                if (gr.getAccountId() > 0) {
                    return dataService.getLedgerById(gr.getAccountId()).getLedgerName();
                }
                return "";

            case 3:
                if (gr.getDeliveryModeId() > 0) {
                    return dataService.getDeliveryModeById(gr.getDeliveryModeId()).getModeName();
                }
                return "";

            case 4:
                return gr.getGrNo();

            case 5:
                return gr.getNoOfCases();

            case 6:
                return gr.getWayFormNo();

            case 7: {
                BigDecimal amt = gr.getInvoiceAmount();
                // Amount columns are returned through the shared AdcNumberFormatter rather than as
                // raw BigDecimal values.
                return AdcNumberFormatter.getDefault().setAmount(amt);
            }
            case 8: {
                BigDecimal qty = gr.getQuantity();
                return AdcNumberFormatter.getDefault().setAmount(qty);
            }
            case 9:
                // The city name comes from ClientDataCache, while account and delivery-mode names
                // come from AppContext.
                if (gr.getCityId() > 0)
                    return ClientDataCache.getInstance().getCityById(gr.getCityId()).getCityName();
                return "";

            case 10:
                return gr.getInvoiceDate();



            case 11:
                return gr.getInvoiceNo();

            case 12:
                return gr.getRemarks();

            case 13: {
                BigDecimal rate = gr.getRate();
                return AdcNumberFormatter.getDefault().setAmount(rate);
            }
            case 14:
                return gr.getCaseCount();


            case 15:{
                // Amount is derived, not stored: the decimal parsed from getUserName times
                // getRows, normalized. For example, a parsed 12.5 times a normalized 4 gives 50
                // before formatting.
                BigDecimal caseRate = ValueFormatter.parseDecimal(gr.getUserName());
                BigDecimal totalAmt = caseRate.multiply(ValueFormatter.normalize(
                                                           BigDecimal.valueOf(gr.getRows())));
                return AdcNumberFormatter.getDefault().setAmount(totalAmt);
            }
            case 16:
                return gr.getDeliveryTerms();

            case 17:
                return gr.getDestination();

            case 18:
                return gr.getPaymentTerms();

            case 19: {
                // Column 19 shows getWeight, whatever the local variable is called.
                BigDecimal commAmtBal = gr.getWeight();
                return AdcNumberFormatter.getDefault().setAmount(commAmtBal);
            }
            case 20:
                return gr.getSalePerson();

            case 21: {
                BigDecimal invPunchReturn = gr.getCommissionBalance();
                return AdcNumberFormatter.getDefault().setAmount(invPunchReturn);
            }

            case 22:
                // Unlike the Account column, there is no id check here; the cell is empty only
                // when the ledger lookup returns null.
                if(dataService.getLedgerById(gr.getHo_id())!=null){
                    return dataService.getLedgerById(gr.getHo_id()).getLedgerName();
                }
                return "";
            case 23:
                return gr.getGriNo();
        }

        return "";
    }

    @Override
    public void tableMouseClickedAction(java.awt.event.MouseEvent evt) {
    }

    @Override
    public void setTableAttributes() {
        // Only the two Date columns, 1 and 10, get a custom renderer.
        panel.getTable().setColumnRenderer(1, new DateCellRenderer());
        panel.getTable().setColumnRenderer(10,
                        new DateCellRenderer());
    }

    @Override
    public void refreshTable() {
        // Sends the stored request again; the reply comes back through onMessage, which rebuilds
        // the rows.
        dataService.submitRequest(grData);
    }

    @Override
    public String getReportTitle() {
        return reportTitle;
    }

    public void getAddBtnAction() {
        // Shows the shared dialog centered on screen without calling populate, unlike the Modify
        // menu action.
        GoodsInformationDialog dlg = GoodsInformationDialog.getInstance(dataService);
        dlg.setLocation(ClientUtils.centerOnScreen(dlg.getSize()));
        dlg.setVisible(true);
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) { }

    public void setSelectedRow(int indx) { }
    public ComboBoxModel getComboBoxModel() {
        return null;
    }


    @Override
    public void onMessage(Message msg) {

        // Other message types leave grData unchanged, so the rows are rebuilt from the previous
        // data.
        if (msg instanceof AttribRelRequest) {
            grData = (AttribRelRequest)msg;
        }
        if (rows == null) {
            rows = new Vector<>();
        }
        rows = new Vector<>();
        // applyFilter replaces rows with a new or shared Vector, so the empty Vector above is
        // not the one the table ends up showing.
        applyFilter(showUnattachedOnly);
        // Hands the table the vector applyFilter chose, the same one it already set.
        panel.getTable().setTableData(rows);
    }

    // When filtering, only rows without an attached purchase (id 0) are shown
    private void applyFilter(Boolean showUnattached) {
        // Example: records with purchase ids 0, 12, 0, 7 give a filtered view of two rows, the
        // first and third.
        Vector<Object> filteredRows = new Vector<>();
        if (showUnattached) {
            int i = 0;
            for (i = 0; i < grData.getRecords().size(); i++) {
                TransportGrRequest row = (TransportGrRequest) grData.getRecords().elementAt(i);
                if (row.getPurchaseId() == 0) {
                    filteredRows.add(row);
                }
            }
            this.rows = filteredRows;
        } else {
            // Unfiltered, rows is grData's record vector itself, so the table and grData share one
            // Vector.
            this.rows = grData.getRecords();
        }
        panel.getTable().setTableData(this.rows);
    }


    @Override
    public void onToggle(Boolean val) {
        // The flag is stored before the null check so that a toggle made before any data arrives
        // still takes effect in onMessage.
        this.showUnattachedOnly = val;
        if (grData == null) {
            return;
        }
        applyFilter(val);
    }

    @Override
    public void onActivate() {

    }

    @Override
    public String getParentName() {
        // A fixed class-name string, not derived from this class.
        return "com.as.finance.GrReportClass";
    }

    /**
     * Dispatches on the clicked menu item's trimmed text, ignoring case. Matching is exact, so
     * "Modify" and "Modify Rate" do not overlap. Every action except Print Sticker first requires
     * a selected row.
     */
    private final ActionListener menuActionListener = new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Only JMenuItem sources are handled; other sources do nothing.
            if (e.getSource() instanceof JMenuItem) {
                JMenuItem mItem = (JMenuItem)e.getSource();
                if (mItem.getText().trim().
                        equalsIgnoreCase("Attach Purchase Bill")) {
                    if (panel.getTable().getSelectedRowIndex() < 0) {
                        MessageDialogs.showMessage(panel, "Please Select a row first");
                        return ;
                    }
                    Vector<TransportGrRequest> rows = panel.getTable().getSelectedRecords();
                    // Selected rows are grouped by the string key "accountId#deliveryModeId" in a
                    // TreeMap, and only the group of the first selected record is kept. Ids from
                    // every other account and delivery-mode pair in the selection are left out of
                    // the stored list.
                    Vector<Long> purc_gr_ids = (Vector<Long>) ((List<TransportGrRequest>)rows.stream().
                                                               collect(Collectors.groupingBy(obj -> (((TransportGrRequest)obj).getAccountId() + "#" + ((TransportGrRequest)obj).getDeliveryModeId()),
                                                                                             TreeMap::new, // To maintain a sorted structure based on the keys
                                                                                             Collectors.toList()))
                                                               .get(rows.elementAt(0).getAccountId() + "#" + rows.elementAt(0).getDeliveryModeId())).
                                                              stream().map(obj -> obj.getId()).collect(Collectors.toCollection(Vector::new));
                    // Only the ids of that group go under this key. The request below is
                    // built from the same first selected record.
                    ClientDataCache.getInstance().put("ATTACH_MUL_PUR_BILL", purc_gr_ids);

                    // Element 0 of the selection supplies the gr id, account and delivery mode for
                    // the request. This matches the group kept above.
                    TransportGrRequest tranGr = (TransportGrRequest)
                                                panel.getTable().getSelectedRecords().elementAt(0);

                    // Example: selected records with keys 3#1, 5#2 and 3#1 store the ids of the
                    // first and third under ATTACH_MUL_PUR_BILL, and the request carries account 3
                    // and delivery mode 1.
                    PurchaseGrRequest grReq = new PurchaseGrRequest();
                    grReq.requestType = "PUR_GR_TPT";
                    grReq.grId = tranGr.getId();
                    grReq.accountId = tranGr.getAccountId();
                    grReq.deliveryModeId = tranGr.getDeliveryModeId();
                    grReq.setModuleName("FIN");
                    dataService.submitRequest(grReq);
                    return;
                } else if (mItem.getText().trim().
                        equalsIgnoreCase("Remove Purchase Data")) {
                    if (panel.getTable().getSelectedRowIndex() < 0) {
                        MessageDialogs.showMessage(panel, "Please Select a row first");
                        return ;
                    }
                    // Only the first selected record is used, and it needs a nonzero purchase id
                    // to be removed.
                    TransportGrRequest tranReq = (TransportGrRequest)
                                                 panel.getTable().getSelectedRecords().elementAt(0);
                    if (tranReq.getPurchaseId() == 0) {
                        MessageDialogs.showMessage(panel, "Invoices not attached");
                        return ;
                    }
                    // The request type is set on the table's own record object, which is then
                    // submitted.
                    tranReq.setRequestType("REMOVE_PUR_TO_GR");
                    dataService.submitRequest(tranReq);
                    return ;
                } else if (mItem.getText().trim().
                           equalsIgnoreCase("Delete")) {
                    if (panel.getTable().getSelectedRowIndex() < 0) {
                        MessageDialogs.showMessage(panel, "Please Select a row first");
                        return ;
                    }
                    // The delete goes ahead only when showConfirm returns 0; any other result
                    // returns without a request.
                    if (MessageDialogs.showConfirm((Component)panel, "Are you sure you want to delete?", reportTitle) ==
                        0) {
                        TransportGrRequest trTrans = (TransportGrRequest)
                                                     panel.getTable().getSelectedRecords().elementAt(0);
                        // The row object itself becomes the deletion request, flagged with
                        // setDeletionRequest.
                        trTrans.setRequestType("REMOVE_TRANSPORT_GR");
                        trTrans.setDeletionRequest(true);
                        dataService.submitRequest(trTrans);
                    }
                    return ;
                } else if (mItem.getText().trim().
                           equalsIgnoreCase("Show Purchase Data")) {
                    if (panel.getTable().getSelectedRowIndex() < 0) {
                        MessageDialogs.showMessage(panel, "Please Select a row first");
                        return ;
                    }
                    TransportGrRequest transportGr = (TransportGrRequest)
                                                     panel.getTable().getSelectedRecords().elementAt(0);
                    if (transportGr.getPurchaseId() == 0) {
                        MessageDialogs.showMessage(panel,
                                         "Invoice not attached ");
                        return ;
                    }
                    // Looks up one purchase: ledger, company and product are passed as 0, and the
                    // date range is the invoice date on both ends.
                    PurchaseDataRequest pdReq = new PurchaseDataRequest();
                    pdReq.setLedgerId(0L);
                    pdReq.setCompanyId(0L);
                    pdReq.setRequestType("PD_SINGLE");
                    pdReq.setProductId(0L);
                    pdReq.setFromDate(transportGr.getInvoiceDate());
                    pdReq.setToDate(transportGr.getInvoiceDate());
                    pdReq.setPurchaseId(transportGr.getPurchaseId());

                    dataService.submitRequest(pdReq);
                } else if (mItem.getText().trim().
                           equalsIgnoreCase("Modify Rate")) {
                    if (panel.getTable().getSelectedRowIndex() < 0) {
                        MessageDialogs.showMessage(panel, "Please Select a row first");
                        return ;
                    }
                    // Every selected record goes to the dialog, not only the first.
                    Vector<Object> selectedrows=  panel.getTable().getSelectedRecords();


                    EntryDialog transportDialog = EntryDialog.getInstance();
                    // The dialog is configured for this action and given the records here; it is
                    // not made visible in this branch.
                    transportDialog.configureForAction("Modify_Tpt_Rate");
                    transportDialog.setItems(selectedrows);

                } else if (mItem.getText().trim().
                           equalsIgnoreCase("Modify")) {
                    if (panel.getTable().getSelectedRowIndex() < 0) {
                        MessageDialogs.showMessage(panel, "Please Select a row first");
                        return ;
                    }

                    TransportGrRequest trTrans = (TransportGrRequest)
                                                 panel.getTable().getSelectedRecords().elementAt(0);

                    // The modify flag is set on the table's record before the dialog is filled
                    // from it.
                    trTrans.setModifyRequest(true);
                    GoodsInformationDialog purchaseBillDialog = GoodsInformationDialog.getInstance(dataService);
                    purchaseBillDialog.populate(trTrans);
                    purchaseBillDialog.setLocation(ClientUtils.centerOnScreen(purchaseBillDialog.getSize()));
                    purchaseBillDialog.setVisible(true);
                    return;
                } else if (mItem.getText().trim().
                        equalsIgnoreCase("Print Sticker")) {
                    // No selection check is made here; whatever getSelectedRecords returns goes to
                    // the sticker dialog.
                    BarcodeStickerDialog transDialog = BarcodeStickerDialog.getInstance(dataService);
                    transDialog.setItems(panel.getTable().getSelectedRecords());
                    // The sticker type is set after the items and before the dialog is shown.
                    transDialog.setStickerType("GR_STICKER");
                    transDialog.setLocation(ClientUtils.centerOnScreen(transDialog.getSize()));
                    transDialog.setVisible(true);
                }
            }
        }
    };




}
