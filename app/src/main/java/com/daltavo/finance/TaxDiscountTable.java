/*
 * Backs the tax and discount report table. It loads cached tax rates into a Vector, maps each row
 * to twelve display columns, and turns popup menu commands into server requests or dialogs. The
 * constructor registers this object as both table handler and report listener, hides the button
 * panel, fills the table through loadTaxes, and only then registers the popup menu listener. The
 * taxes Vector is the shared row store: getValueAt and getCellColor index it by model row, and
 * refreshTable rebuilds it in place. Edits never happen in the table itself; every change goes
 * through serverLink.submitRequest or a singleton dialog.
 */
package com.daltavo.finance;

import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DecimalFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.interfaces.ReportListener;
import com.as.interfaces.UiFiles.ReportTableModel;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;

public final class TaxDiscountTable implements ReportTableModel, ReportListener {
    // --- Fields ---------------------------------------------------------------
    private final com.as.client.asui.common.ValueFormatter rateFormatter;
    private final com.as.client.asui.common.AsuiReportPanelTopComponent panel;
    /**
     * Row store for the table, holding only rates with a positive id. The same Vector instance is
     * handed to the report table, so it is cleared and refilled rather than replaced.
     */
    private Vector taxes;
    private final AppContext serverLink;
    private final String reportTitle;
    /**
     * Handles the popup menu commands; it is registered with the toolbar registry under key 44 by
     * addMenuListener.
     */
    private final ActionListener menuListener;

    // --- Construction / init -------------------------------------------------

    public TaxDiscountTable(AppContext serverLink, com.as.client.asui.common.AsuiReportPanelTopComponent panel) {
        // Ignores events that do not come from a menu item or that carry no command. Commands are
        // matched ignoring case, and a command with no matching branch does nothing. Each branch
        // that acts on a row first checks for a selection and shows "Please select a row first" if
        // there is none.
        menuListener = e -> {
            if (!(e.getSource() instanceof JMenuItem) || e.getActionCommand() == null)
                return;
            String actionCommand;
            if ((actionCommand = e.getActionCommand())
                    .equalsIgnoreCase("Delete")) {
                if (panel.getReportTable().getSelectedRow() >= 0) {
                    // Only the first selected value is deleted, even when several rows are
                    // selected.
                    com.as.common.TaxRate2 tax = (com.as.common.TaxRate2) panel.getReportTable().getSelectedValues()
                            .elementAt(0);
                    com.as.common.messages.MultiFlagRequest flagRequest;
                    (flagRequest = new com.as.common.messages.MultiFlagRequest())
                            .setDeletionRequest(true);
                    // A deletion is a MultiFlagRequest with its deletion flag set and message type
                    // 706, carrying the record id and its header as the name.
                    flagRequest.setMessageType(706L);
                    flagRequest.setRecordId(tax.getId());
                    flagRequest.setRecordName(tax.getHeader());
                    serverLink.submitRequest(flagRequest);
                } else {
                    MessageDialogs.showMessage(
                            ClientDataCache.getInstance().getFrame(),
                            "Please select a row first");
                }
            } else if (actionCommand.equalsIgnoreCase("Rename")) {
                if (panel.getReportTable().getSelectedRow() >= 0) {
                    com.as.common.TaxRate2 tax;
                    // Rename opens the dialog only for a rate whose tax type id is positive; any
                    // other row is skipped without a message.
                    if ((tax = (com.as.common.TaxRate2) panel.getReportTable().getSelectedValues()
                            .elementAt(0)).getTaxTypeId() > 0L) {
                        TaxRenameDialog renameDialog;
                        (renameDialog = TaxRenameDialog.getInstance()).setCurrentName(tax.getHeader());
                        renameDialog.setRecordId(tax.getId());
                        renameDialog.setNameType(38);
                        renameDialog.open("Tax_Rename");
                    }
                } else {
                    MessageDialogs.showMessage(
                            ClientDataCache.getInstance().getFrame(),
                            "Please select a row first");
                }
            } else if (actionCommand
                    .equalsIgnoreCase("Change Exception")) {
                if (panel.getReportTable().getSelectedRow() >= 0) {
                    Vector taxesSelected = panel.getReportTable().getSelectedValues();
                    Vector taxIds = new Vector();
                    long taxTypeId = 0L;
                    // Builds the id list while checking that all rows share one tax type. The
                    // check fires only once a positive type has been recorded, so for selected
                    // types [0, 3] both ids are kept and 3 is passed on, while for [3, 4] the
                    // second row stops the action with a message.
                    for (int i = 0; i < taxesSelected.size(); i++) {
                        com.as.common.TaxRate2 tax = (com.as.common.TaxRate2) taxesSelected
                                .elementAt(i);
                        if (taxTypeId > 0L && taxTypeId != tax.getTaxTypeId()) {
                            MessageDialogs.showMessage(
                                    TaxDiscountTable.this.panel,
                                    "Select only single tax type.");
                            return;
                        }
                        taxIds.add(Long.valueOf(tax.getId()));
                        taxTypeId = tax.getTaxTypeId();
                    }
                    setActionDialog(taxTypeId, taxIds);
                } else {
                    MessageDialogs.showMessage(
                            ClientDataCache.getInstance().getFrame(),
                            "Please select a row first");
                }
            } else if (actionCommand
                    .equalsIgnoreCase("Remove Exception")) {
                removeException();
            } else if (actionCommand
                    .equalsIgnoreCase("Both")) {
                // The argument is the show-in code: 0 for Both, 1 for Tax-1 and 2 for Tax-2. These
                // codes match the labels that getValueAt produces for column 10.
                updateShowIn(0);
            } else if (actionCommand
                    .equalsIgnoreCase("Tax-1")) {
                updateShowIn(1);
            } else if (actionCommand
                    .equalsIgnoreCase("Tax-2")) {
                updateShowIn(2);
            } else if (actionCommand
                    .equalsIgnoreCase("Block")) {
                setBlocked(true);
            } else if (actionCommand
                    .equalsIgnoreCase("Un Block")) {
                setBlocked(false);
            }

        };

        // The fields are assigned after the listener is created; the lambda reads them only when a
        // menu event fires, which happens after construction.
        this.serverLink = serverLink;
        this.rateFormatter = ClientDataCache.getInstance().getMenuState();
        this.panel = panel;
        panel.getReportTable()
                .setTableHandler((ReportTableModel) this);
        panel.getReportTable()
                .setReportListener((ReportListener) this);
        panel.getButtonPanel()
                .setVisible(false);
        reportTitle = "Tax/Discount Information";

        // Loading must come after setTableHandler, because loadTaxes pushes the data into the same
        // report table that calls back into this model.
        loadTaxes();

        addMenuListener();
    }

    private void addMenuListener() {
        com.as.client.asui.common.ToolbarRegistry.getInstance().register(44,
                panel.getReportTable()
                        .getPopupMenu(),
                menuListener);
    }

    /**
     * Reuses the existing Vector so the reference the table holds stays valid. Rates with an id of
     * zero or below are dropped. If the cache returns null, the table is given an empty list. For
     * example, cached ids [0, 5, 9] leave two rows.
     */
    private void loadTaxes() {
        if (taxes == null)
            taxes = new Vector();
        else
            taxes.clear();

        Vector allTaxes = new Vector();
        Vector filteredTaxes;
        if ((filteredTaxes = ClientDataCache.getInstance().getTaxRateList()) != null)
            for (int i = 0; i < filteredTaxes.size(); i++) {
                com.as.common.TaxRate2 tax;
                if ((tax = (com.as.common.TaxRate2) filteredTaxes
                        .elementAt(i)).getId() > 0L)
                    taxes.add(tax);
            }
        panel.getReportTable()
                .setData(taxes);
    }

    // --- ReportListener / ReportTableModel callbacks -----------------------

    public void onRowChanged(int rowNumber) {
    }

    public void onFlagChanged(Boolean newValue) {
    }

    public ComboBoxModel getComboModel() {
        return null;
    }

    public void onEvent(com.as.common.Message event) {
    }

    /**
     * Only the serial-number column is flagged for a total.
     */
    public boolean showTotalForColumn(int col) {
        if (col == 0)
            return true;
        return false;
    }

    public String[] getColumnNames() {
        String columnNames[];
        return (columnNames = new String[]{
                "Sr.",
                "Header",
                "Effective Ledger",
                "Tax Type",
                "Basic Rate",
                "Effective Rate",
                "AdValorem",
                "On Assessable",
                "Exception",
                "Round-Off",
                "Show In",
                "Block"
        });
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    public int getVisibleColumnCount() {
        return getColumnNames().length;
    }


    /**
     * Indexes a fresh array, so a column index outside 0 to 11 throws
     * ArrayIndexOutOfBoundsException. Column 7 reports the primitive boolean type, while column 11
     * reports the Boolean wrapper.
     */
    public Class getcolumnClass(int columnIndex) {
        Class[] classes;
        return (classes = new Class[]{
                com.as.interfaces.cellRenderer.SerialNumberCellRenderer.class, String.class, String.class,
                String.class, BigDecimal.class, BigDecimal.class, String.class, Boolean.TYPE,
                String.class, String.class, String.class, Boolean.class
        })[columnIndex];
    }

    /**
     * An out-of-range row, or a row whose header equals "NA" ignoring case, yields an empty string
     * for every column. Lookups that find no match also leave the cell as "".
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        Object columnValue = "";

        if (rowIndex >= 0 && rowIndex < taxes
                .size()) {
            com.as.common.TaxRate2 tax = (com.as.common.TaxRate2) taxes
                    .elementAt(rowIndex);
            String hdr = tax.getHeader();
            if (!hdr.equalsIgnoreCase("NA")) {
                switch (columnIndex) {
                    case 0:
                        // The serial number is the 1-based position in the model, so row 0 shows
                        // 1.
                        columnValue = rowIndex + 1;
                        break;
                    case 1:
                        columnValue = tax.getHeader();
                        break;
                    case 2:
                        // A ledger id of zero or below shows a blank cell; otherwise the name
                        // comes from serverLink.getMessageById.
                        if (tax.getLedgerId() > 0L) {
                            columnValue = serverLink.getMessageById(
                                    tax.getLedgerId()).getName();
                        } else {
                            columnValue = "";
                        }
                        break;
                    case 3:
                        long taxTypeId = tax.getTaxTypeId();
                        Vector taxTypes;
                        Iterator it = (taxTypes = ClientDataCache.getInstance()
                                .getTaxTypes()).iterator();
                        // Linear search over the cached tax types; the first type whose id matches
                        // supplies the name.
                        do {
                            if (!it.hasNext())
                                break;
                            com.as.common.TaxType unit = (com.as.common.TaxType) it
                                    .next();
                            if (unit.getId() == taxTypeId) {
                                columnValue = unit.getName();
                                break;
                            }
                        } while (true);
                        break;
                    case 4:
                        columnValue = rateFormatter.format(tax.getBasicRate());
                        break;
                    case 5:
                        columnValue = rateFormatter.format(tax.getEffectiveRate());
                        break;
                    case 6:
                        // Only a rate type of exactly "A" shows "Ad V"; null or any other value
                        // shows "Spec".
                        if (tax.getRateType() != null
                                && tax.getRateType().equals("A"))
                            columnValue = "Ad V";
                        else
                            columnValue = "Spec";
                        break;
                    case 7:
                        columnValue = tax.isOnAssessable();
                        break;
                    case 8:
                        // An exception id of 0 means the rate has no exception, so the cell stays
                        // blank; otherwise the cached exceptions are searched by id.
                        if (tax.getExceptionId() != 0L) {
                            long exceptionId = tax.getExceptionId();
                            Vector exceptions;
                            Iterator exIt = (exceptions = ClientDataCache.getInstance()
                                    .getTaxExceptions()).iterator();
                            do {
                                if (!exIt.hasNext())
                                    break;
                                com.as.common.TaxException taxException = (com.as.common.TaxException) exIt.next();
                                if (taxException.getId() == exceptionId) {
                                    columnValue = taxException.getName();
                                    break;
                                }
                            } while (true);
                        }
                        break;
                    case 9:
                        DecimalFormatter.getInstance();
                        columnValue = DecimalFormatter.format((double) tax.getRoundOff(),
                                false);
                        break;
                    case 10:
                        // Show-in codes 0, 1 and 2 map to labels; any other code falls through to
                        // the blocked flag instead.
                        switch (tax.getShowIn()) {
                            case 0:
                                columnValue = "Both";
                                break;
                            case 1:
                                columnValue = "Tax-1";
                                break;
                            case 2:
                                columnValue = "Tax-2";
                                break;
                            default:
                                columnValue = tax.isBlocked();
                                break;
                        }
                        break;
                    case 11:
                        columnValue = tax.isBlocked();
                        break;
                    default:
                        columnValue = "";
                        break;
                }
            }
        }
        return columnValue;
    }

    public void tableMouseClickedAction(MouseEvent e) {
        // Acts only on a double click with mouse button 1 while a row is selected, and uses the
        // first selected value. If the cache has no details for that id, nothing opens.
        if (e.getClickCount() == 2 && e.getButton() == 1
                && panel.getReportTable().getSelectedRow() >= 0) {
            com.as.common.TaxRate2 tax = (com.as.common.TaxRate2) panel.getReportTable().getSelectedValues()
                    .elementAt(0);
            Vector data = ClientDataCache.getInstance().getTaxDetails(
                    tax.getId());
            if (data != null) {
                TaxDetailDialog taxDetail;
                (taxDetail = TaxDetailDialog.getInstance())
                        .setDetails(data);
                taxDetail.open("Tax_Detail");
            }
        }
    }

    /**
     * Sends an exception-removal request only for rates whose tax type is 2 or 7; other rows are
     * skipped. The type check compares each row against the last recorded qualifying type. With
     * types [5, 2] the 5 is skipped and the 2 is sent, but with [2, 5] the action stops with
     * "Select only single tax type."
     */
    private void removeException() {
        if (panel.getReportTable().getSelectedRow() < 0) {
            MessageDialogs.showMessage(
                    ClientDataCache.getInstance().getFrame(),
                    "Please select a row first");
            return;
        }
        Vector taxesSelected = panel.getReportTable().getSelectedValues();
        Vector taxIds = new Vector();
        long taxTypeId = 0L;
        for (int i = 0; i < taxesSelected.size(); i++) {
            com.as.common.TaxRate2 tax = (com.as.common.TaxRate2) taxesSelected
                    .elementAt(i);
            if (taxTypeId > 0L && taxTypeId != tax.getTaxTypeId()) {
                MessageDialogs.showMessage(panel,
                        "Select only single tax type.");
                return;
            }
            if (tax.getTaxTypeId() == 2L
                    || tax.getTaxTypeId() == 7L) {
                taxIds.add(Long.valueOf(tax.getId()));
                taxTypeId = tax.getTaxTypeId();
            }
        }
        // The request uses message type 935, reference id 0 and module "FIN". If no row qualifies,
        // a message is shown and nothing is sent.
        if (taxIds.size() > 0) {
            com.as.common.messages.MultiFlagRequest request;
            (request = new com.as.common.messages.MultiFlagRequest()).setMessageType(935L);
            request.setRecordIds(taxIds);
            request.setReferenceId(0L);
            request.setModuleName("FIN");
            serverLink.submitRequest(request);
        } else {
            MessageDialogs.showMessage(panel, "Select valid data to process.");
        }
    }

    public void setTableAttributes() {
        // Passes 40 for both width arguments of the serial-number column. The Header column is
        // given an AmountCellRenderer that is built with this model.
        panel.getReportTable()
                .setColumnWidth(0, 40, 40);
        panel.getReportTable()
                .setColumnRenderer(1, new com.as.interfaces.cellRenderer.AmountCellRenderer(this));
    }

    /**
     * The clear here is repeated inside loadTaxes; both act on the same Vector the table already
     * holds.
     */
    public void refreshTable() {
        taxes.clear();
        loadTaxes();
    }

    public String getReportTitle() {
        return reportTitle;
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    }

    public String getParentName() {
        return getClass().getName();
    }

    public void onDataChanged() {
    }

    /**
     * Reuses the single TaxMasterTopComponent instance, opens it only if it is not already open,
     * and always brings it to the front.
     */
    public void getAddBtnAction() {
        TaxMasterTopComponent taxMaster = TaxMasterTopComponent.findInstance();
        if (!taxMaster.isOpened()) {
            taxMaster.open();
        }
        taxMaster.requestActive();
    }

    /**
     * Sends the ids of every selected row with no tax-type filter; the flag chooses the
     * BLOCK_TAX_DETAIL or UNBLOCK_TAX_DETAIL action.
     */
    private void setBlocked(boolean flag) {
        if (panel.getReportTable().getSelectedRow() < 0) {
            MessageDialogs.showMessage(
                    ClientDataCache.getInstance().getFrame(),
                    "Please select a row first");
            return;
        }
        Vector taxesSelected = panel.getReportTable().getSelectedValues();
        Vector taxIds = new Vector();
        Iterator it = taxesSelected.iterator();

        while (it.hasNext()) {
            com.as.common.TaxRate2 tax = (com.as.common.TaxRate2) it
                    .next();
            taxIds.add(Long.valueOf(tax.getId()));
        }
        com.as.common.messages.AttribRelRequest attribReq;
        (attribReq = new com.as.common.messages.AttribRelRequest()).setIds(taxIds);
        if (flag)
            attribReq.setAction("BLOCK_TAX_DETAIL");
        else
            attribReq.setAction("UNBLOCK_TAX_DETAIL");
        serverLink.submitRequest(attribReq);
    }

    /**
     * Rows whose tax type is 8 or whose id is not positive are left out. If none remain, no
     * request is sent and "Tax can not be Changed." is shown. The mode is sent as the request
     * value under UPDATE_TAX_SHOW_IN in module "FIN".
     */
    private void updateShowIn(int mode) {
        if (panel.getReportTable().getSelectedRow() < 0) {
            MessageDialogs.showMessage(
                    ClientDataCache.getInstance().getFrame(),
                    "Please select a row first");
            return;
        }
        Vector taxesSelected = panel.getReportTable().getSelectedValues();
        Vector taxIds = new Vector();
        for (int i = 0; i < taxesSelected.size(); i++) {
            com.as.common.TaxRate2 tax;
            if ((tax = (com.as.common.TaxRate2) taxesSelected
                    .elementAt(i)).getTaxTypeId() != 8L && tax.getId() > 0L)
                taxIds.add(Long.valueOf(tax.getId()));
        }
        if (taxIds.size() > 0) {
            com.as.common.messages.AttribRelRequest attribReq;
            (attribReq = new com.as.common.messages.AttribRelRequest()).setIds(taxIds);
            attribReq.setValue((long) mode);
            attribReq.setAction("UPDATE_TAX_SHOW_IN");
            attribReq.setModuleName("FIN");
            serverLink.submitRequest(attribReq);
            return;
        }
        MessageDialogs.showMessage(panel,
                "Tax can not be Changed.");
    }

    /**
     * The view row is converted to a model row first, because the table view may be sorted or
     * filtered while taxes keeps model order. Company-fixed rates get the palette highlight and
     * all other rows are white, which matches the single legend entry in getToolTipForColor.
     */
    public Color getCellColor(int row, int column) {
        com.as.common.TaxRate2 tax;
        if ((tax = (com.as.common.TaxRate2) taxes
                .elementAt(panel.getReportTable().getTable()
                        .convertRowIndexToModel(row))).isCompanyFixed()) {
            ClientUtils.getInstance();
            com.as.interfaces.utilities.ColorPalette.getInstance();
            return com.as.interfaces.utilities.ColorPalette.getHighlightColor();
        }
        return Color.white;
    }

    /**
     * Returns one legend entry with index 1, pairing the highlight colour as hex with the label
     * used for company-fixed rows in getCellColor.
     */
    public Vector getToolTipForColor() {
        Vector toolTip = new Vector();
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        com.as.interfaces.utilities.ColorPalette.getInstance();
        toolTip.add(new com.as.common.messages.ColorLegendEntry(
                1,
                ClientUtils.toHex(
                        com.as.interfaces.utilities.ColorPalette.getHighlightColor()),
                "Company Fixed Taxes"));
        return toolTip;
    }

    /**
     * Prepares the shared ActionDialog with the common tax type as owner id, the
     * CHANGE_EXCEPTION_ID configuration and the selected ids. The tax type here is the one checked
     * by the Change Exception branch.
     */
    private void setActionDialog(long taxTypeId, Vector taxIds) {
        ActionDialog ed;
        (ed = ActionDialog.getInstance()).setOwnerId(taxTypeId);
        ed.configure("CHANGE_EXCEPTION_ID");
        ed.setSelectedItems(taxIds);
    }

}
