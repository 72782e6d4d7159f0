/*
 * Table model for the "ITS Mismatch" report, which puts each ItemRecord's sale date, invoice,
 * item, type, style, quantity, rate and shelf beside its purchase counterparts and the user,
 * across 16 columns. Server replies reach handleMessage. A GET_ITS_MISMATCH_CONSUMPTION reply
 * opens a print dialog; any other AttribRelRequest replaces the rows and is kept so refreshTable
 * can resend it. A popup menu item builds a StockAdjustRequest from the selected row and submits
 * it through the module handler, and the reply comes back through the same message path.
 */
package com.daltavo.finance;
import com.as.client.asui.common.ModuleHandler;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.AsuiDialog;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.ItemRecord;
import com.as.common.Message;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.Shelf;
import com.as.common.messages.StockAdjustRequest;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;

public final class ItsMismatchTableModel
        implements ReportTableModel {
    private ModuleHandler owner;
    private AsuiReportPanelTopComponent view;
    /**
     * Cache object from ClientDataCache used by getValueAt for item display names and quantity
     * formatting.
     */
    private com.as.client.asui.common.ValueFormatter formatter;
    private String title;
    private Vector rows;
    /**
     * The last AttribRelRequest whose items filled the table; refreshTable sends it again, and it
     * stays null until the first such reply.
     */
    private AttribRelRequest lastMessage;
    private JMenuItem modifyItem;

    public ItsMismatchTableModel(ModuleHandler handler,
                                 AsuiReportPanelTopComponent panel) {
        this.owner = handler;
        this.view = panel;
        ModuleHandler messageHandler = this.owner;
        this.formatter = ClientDataCache.getInstance().getMenuState();
        // The table calls back into this object for columns and values once registered, so
        // registration precedes any rows arriving.
        this.view.getTable().setHandler(this);
        this.title = "ITS Mismatch";
        final ItsMismatchTableModel model = this;
        this.modifyItem = new JMenuItem("Modify Consumption");
        // The handler closes over the model; with no row selected the index is -1, so it shows a
        // message and submits nothing.
        this.modifyItem.addActionListener(event -> {
            ModuleHandler owner = model.owner;
            boolean canProceed = true;
            if (model.view.getTable().getSelectedRow() < 0) {
                MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
                canProceed = false;
            }

            if (canProceed) {
                // The selected index addresses the table's own row vector, and sale identifiers,
                // quantity, purchase entry, user and sale date are copied from that record into
                // the request.
                ItemRecord record = (ItemRecord) model.view.getTable()
                        .getRows().elementAt(model.view.getTable().getSelectedRow());
                StockAdjustRequest req = new StockAdjustRequest();
                req.setItemId(record.getSaleItemId());
                req.setTypeId(record.getSaleTypeId());
                req.setStyleId(record.getSaleStyleId());
                req.setShelfId(record.getSaleShelfId());
                req.setSaleEntryId(record.getSaleEntryId());
                req.setQuantity(record.getQuantity().doubleValue());
                req.setPurchaseEntryId(record.getPurchaseEntryId());
                req.setOldName("S");
                req.setUserName(record.getUserName());
                // Items for which BillCalculator.isLbhUnit is true get the MANUAL_ADJUST_CONS_LBH
                // action; all others get MANUAL_ADJUST_CONS.
                if (BillCalculator.isLbhUnit(record.getSaleItemId())) {
                    req.setAction("MANUAL_ADJUST_CONS_LBH");
                } else {
                    req.setAction("MANUAL_ADJUST_CONS");
                }

                req.setDate(record.getSaleDate());
                model.owner.submitRequest(req);
            }

        });
        // The item is appended to the table's existing popup menu, next to any entries already
        // there.
        model.view.getTable().getPopupMenu().add(model.modifyItem);
    }

    public final void onSelectionChanged(Boolean selected) {
    }

    public final void onClose() {
    }

    public final ComboBoxModel getAccountTypeModel() {
        return null;
    }

    /**
     * Creates the row vector on first use. A GET_ITS_MISMATCH_CONSUMPTION request goes to the
     * print dialog and returns without touching rows. Any other AttribRelRequest replaces all rows
     * with its items. Every path except that early return ends by handing the current rows to the
     * table, so a non-matching message simply redisplays them.
     */
    public final void handleMessage(Message message) {
        if (this.rows == null) {
            this.rows = new Vector();
        }

        if (message instanceof AttribRelRequest) {
            if (((AttribRelRequest) message)
                    .getRequestType().equals("GET_ITS_MISMATCH_CONSUMPTION")) {
                AttribRelRequest request = (AttribRelRequest) message;
                final ItsMismatchTableModel model = this;
                // Reuses the dialog cached under this title, and creates one with the same title
                // when the cache has none.
                AsuiDialog panel = (AsuiDialog) (Object) ClientDataCache.getInstance()
                        .getDialog("Print Consumtion Details");
                if (panel == null) {
                    panel = new AsuiDialog();
                    panel.setTitle("Print Consumtion Details");
                }

                panel.setResponse(request);
                panel.setVisible(true);
                // Centring happens after the dialog is shown, using its current size.
                panel.setLocation(ClientUtils.getCenteredLocation(panel.getSize()));
                return;
            }

            this.lastMessage = (AttribRelRequest) message;
            AttribRelRequest response = (AttribRelRequest) message;
            ItsMismatchTableModel model = this;
            // Clearing before addAll makes a refresh replace the rows instead of appending a
            // second copy.
            this.rows.clear();
            model.rows.addAll(response.getItems());
        }

        this.view.getTable().setRows(this.rows);
    }

    /**
     * Totals are shown only for the serial column 0 and the sale quantity column 6.
     */
    public final boolean showTotalForColumn(int column) {
        return column == 0 || column == 6;
    }

    public final boolean isCellEditable(int row, int column) {
        return false;
    }

    public final int getVisibleColumnCount() {
        return 16;
    }

    /**
     * The column must be 0 to 15, matching the 16 headers; the index goes straight into the array.
     */
    public final Class getcolumnClass(int column) {
        Class[] columns = new Class[]{SerialNumberCellRenderer.class,
                Date.class, String.class, String.class, String.class,
                String.class, BigDecimal.class, BigDecimal.class, Date.class,
                String.class, String.class, String.class, String.class,
                String.class, String.class, String.class};
        return columns[column];
    }

    public final String[] getColumnNames() {
        String[] columns = new String[]{"S.No.", "S Date", "S Inv No.",
                "S Item", "S Type", "S Style", "S Qty", "S Rate", "P Date",
                "P Inv No.", "P Item", "P Type", "P Style", "S Shelf",
                "P Shelf", "User"};
        return columns;
    }

    /**
     * Each column reads one ItemRecord field. Item names and quantity go through the cached
     * formatter, type and style names through static ValueFormatter lookups, rate through
     * AdcNumberFormatter, and shelves through the cache's id map. Column 0 is 1-based, so row 4
     * shows 5; unknown columns give an empty string.
     */
    public final Object getValueAt(int row, int column) {
        ItemRecord record = (ItemRecord) this.rows.elementAt(row);
        Object ret;
        switch (column) {
            case 0: {
                ret = Integer.valueOf(row + 1);
                return ret;
            }
            case 1: {
                ret = record.getSaleDate();
                return ret;
            }
            case 2: {
                ret = record.getSaleInvoiceNo();
                return ret;
            }
            case 3: {
                ret = this.formatter.itemDisplayName(record.getSaleItemId(), null, null);
                return ret;
            }
            case 4: {
                ret = com.as.client.asui.common.ValueFormatter.getTypeName(record.getSaleTypeId(), true);
                return ret;
            }
            case 5: {
                ret = com.as.client.asui.common.ValueFormatter.getStyleName(record.getSaleStyleId(), true);
                return ret;
            }
            case 6: {
                ret = this.formatter.formatQuantity(record.getSaleItemId(),
                        record.getSaleQuantity());
                return ret;
            }
            case 7: {
                ret = AdcNumberFormatter.getDefault().setAmount(record.getSaleRate());
                return ret;
            }
            case 8: {
                ret = record.getPurchaseDate();
                return ret;
            }
            case 9: {
                ret = record.getPurchaseInvoiceNo();
                return ret;
            }
            case 10: {
                ret = this.formatter.itemDisplayName(record.getPurchaseItemId(), null,
                        null);
                return ret;
            }
            case 11: {
                ret = com.as.client.asui.common.ValueFormatter.getTypeName(record.getPurchaseTypeId(), true);
                return ret;
            }
            case 12: {
                ret = com.as.client.asui.common.ValueFormatter.getStyleName(record.getPurchaseStyleId(), true);
                return ret;
            }
            case 13: {
                // The sale shelf id has to be a key in the cache's shelf map for a name to be
                // read.
                ret = ClientDataCache.getInstance().getShelvesById()
                        .get(record.getSaleShelfId()).getName();
                return ret;
            }
            case 14: {
                ret = ClientDataCache.getInstance().getShelvesById()
                        .get(record.getPurchaseShelfId()).getName();
                return ret;
            }
            case 15: {
                ret = record.getUserName();
                return ret;
            }
            default: {
                ret = "";
                return ret;
            }
        }
    }

    public final String getReportTitle() {
        return this.title;
    }

    public final void setValueAt(Object value, int row, int column) {
    }

    public final String getParentName() {
        return this.getClass().getName();
    }

    public final void getAddBtnAction() {
    }

    public final void tableMouseClickedAction(MouseEvent event) {
    }

    public final void setTableAttributes() {
        this.view.getTable().setColumnWidths(0, 45, 45);
        // Date renderers go on the sale date (1) and purchase date (8) columns, matching their
        // Date column class.
        this.view.getTable().setColumnRenderer(1, new DateCellRenderer());
        this.view.getTable().setColumnRenderer(8, new DateCellRenderer());
    }

    public final void refreshTable() {
        // Resends the stored request, so the server's reply flows back through handleMessage and
        // reloads the rows.
        this.owner.submitRequest(this.lastMessage);
    }

    public final void handleMenuAction(int index) {
    }
}
