/*
 * Lists item type-style entries (an item combined with a type and a style) in a report panel, with
 * 30 columns built from each entry and its stock item, and turns toolbar menu commands into
 * dialogs, forms or server requests. The constructor registers this model as the table's report
 * listener and registers one action listener; loadRows then rebuilds the shared rows vector from
 * one item's entries or from the whole stock item cache and hands it to the table. getValueAt
 * reads from rows, and onMessage patches rows in place when replies arrive. rows stays null until
 * loadRows first runs, which happens on refresh or on an AttribRelRequest message.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.BarcodeGenerator;
import com.as.client.asui.common.Translator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.SaleOrderTopComponent;
import com.as.client.asui.common.SalesTopComponent;
import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.StockEntryFactory;
import com.as.client.asui.common.StockItemCache;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.ClientUtils;
import com.as.common.AccountEntry;
import com.as.common.messages.ItemGroup;
import com.as.common.Message;
import com.as.common.OtherIntegrationResponse;
import com.as.common.StockEntry;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.MultiFlagRequest;
import com.as.common.messages.RateChangeResponse;
import com.as.common.messages.RateInfo;
import com.as.common.messages.StockItem;
import com.as.common.messages.TemplateRecord;
import com.as.common.utils.StringUtils;
import com.lanriza.PurchaseOrderSimpleReport;
import com.as.interfaces.UiFiles.ItemNameViewer;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.NameCellRenderer;
import com.as.interfaces.cellRenderer.NumberCellRenderer;
import com.as.report.ReportBuilder;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

/**
 * Acts both as the panel's table model and as a report listener, so the table that gets it through
 * addReportListener delivers incoming messages to onMessage.
 */
public final class ItemTypeStyleTableModel implements ReportTableModel, com.as.interfaces.ReportListener {

    /**
     * Used to look up stock items and types by id and to submit requests to the server.
     */
    private AppContext dataSource;
    private AsuiReportPanelTopComponent view;
    private final String reportTitle;
    /**
     * One vector is reused across reloads: it is created on the first loadRows and cleared and
     * refilled after that.
     */
    private Vector<AccountEntry> rows = null;
    /**
     * Taken from the client cache's menu state; computeValue converts raw quantities per item id,
     * and parseValue reads the weight strings.
     */
    private ValueFormatter formatter;
    /**
     * 0 means every cached stock item is listed; a positive id limits the list to that item's
     * entries. It is set only by an AttribRelRequest in onMessage.
     */
    private long itemId = 0;

    /**
     * No rows are loaded here; the table fills on the first refresh or on an AttribRelRequest
     * message.
     */
    public ItemTypeStyleTableModel(AppContext dataSource, AsuiReportPanelTopComponent view) {
        this.dataSource = dataSource;
        this.view = view;

        this.formatter = ClientDataCache.getInstance().getMenuState();
        // Without this registration onMessage would never receive the replies to the requests this
        // class submits.
        view.getTable().addReportListener(this);
        // The checkbox is read by loadRows: when ticked, rows whose closing quantity is zero are
        // left out.
        view.getRemoveZeroBox().setVisible(true);

        view.getRemoveZeroBox().setText("Remove Zero Qty");

        reportTitle = "Items Type Style List";

        registerActionListener();
    }
    /**
     * Handles only events from JMenuItem sources that carry an action command, and matches the
     * command case-insensitively. Each branch returns, so one event runs at most one command.
     */
    private final ActionListener actionListener = (e) -> {
        if (!(e.getSource() instanceof JMenuItem)) {
            return;
        }
        if (e.getActionCommand() == null) {
            return;
        }
        // One fixed item (fixedCode above 0) anywhere in the selection stops the command before
        // the dialog opens. The dialog key matches the key onMessage checks on a
        // RateChangeResponse.
        if (e.getActionCommand().equalsIgnoreCase("Change M.R.P")) {
            Vector entries;
            if ((entries = view.getTable().getSelectedRows()).isEmpty()) {
                return;
            }
            for (AccountEntry selectedRow : (Vector<AccountEntry>) entries) {
                if (dataSource.getEntryById(selectedRow.getItemId()).getFixedCode() > 0) {
                    MessageDialogs.showWarning(view, "Cannot change tran rate for the fixed item.");
                    return;
                }
            }
            // Passes the selection vector as returned by the table, whereas Modify Reorder passes
            // ClientUtils.copyRows of it.
            BulkModifyController controller = BulkModifyController.getInstance();
            controller.setSelectedItems(entries);
            controller.setupDialog("ITSTranChange");
            return;
        }
        if (e.getActionCommand().equalsIgnoreCase("Generate Barcode")) {
            // The form is opened first and only then given the selected rows.
            MasterFormController controller = MasterFormController.getInstance();
            controller.open("ITS_Barcode");
            controller.setSelectedRows(view.getTable().getSelectedRows());
            return;
        }
        // Each selected row with a positive item id is sent to the sale-order component one at a
        // time, with requestActive after each row. Rows with an item id of 0 or less are skipped.
        if (e.getActionCommand().equalsIgnoreCase("Generate Sale-Order")) {
            Vector entries = view.getTable().getSelectedRows();
            SaleOrderTopComponent component = SaleOrderTopComponent.findInstance();
            for (int i = 0; i < entries.size(); i++) {
                AccountEntry entry;
                if ((entry = (AccountEntry) entries.elementAt(i)).getItemId() > 0) {
                    component.salePurchaseOrderData(entry.getItemId(), entry.getTypeId(), entry.getStyleId());
                    component.requestActive();
                }
            }
            return;
        }

        if (e.getActionCommand().equalsIgnoreCase("Modify Barcode")) {
            // Only the row at the table's selected index is taken from rows, so a single entry
            // goes to the dialog even when several rows are selected.
            if (view.getTable().getSelectedRow() < 0) {
                MessageDialogs.showInfo(view, "Please select a row first");
            } else {
                Vector entries = new Vector();
                AccountEntry accountEntry = rows.elementAt(view.getTable().getSelectedRow());
                // The fixed-item check runs before the item id check, and a fixed item only shows
                // a warning.
                if (dataSource.getEntryById(accountEntry.getItemId()).getFixedCode() > 0) {
                    MessageDialogs.showWarning(view, "Cannot modify barcode for the fixed item.");
                    return;
                }
                if (accountEntry.getItemId() > 0) {
                    entries.add(accountEntry);
                }
                if (!entries.isEmpty()) {
                    BarcodeTypeStyleController controller = BarcodeTypeStyleController.getInstance();
                    controller.setupDialog("Modify_Barcode_Type_Style");
                    controller.setSelectedItems(entries);
                }
            }
            return;
        }

        // The dialog gets copies of the selected rows, so edits made there do not touch the rows
        // shown until a reply or reload.
        if (e.getActionCommand().equalsIgnoreCase("Modify Reorder")) {
            if (view.getTable().getSelectedRow() >= 0) {
                Vector entries;
                if (!(entries = ClientUtils.copyRows(view.getTable().getSelectedRows())).isEmpty()) {
                    BulkModifyController controller = BulkModifyController.getInstance();
                    controller.setSelectedItems(entries);
                    controller.setupDialog("Reorder_ITS");
                }
            } else {
                // This warning is parented to the main frame; most other branches use the report
                // view.
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
            }
            return;
        }
        if (e.getActionCommand().equalsIgnoreCase("Change Pur Rate")) {
            if (view.getTable().getSelectedRow() < 0) {
                MessageDialogs.showInfo(view, "Please select a row first");
            } else {
                // Users with access level "A" skip the rate restriction check; every other user is
                // blocked when their user record is rate-restricted.
                if (!(ClientDataCache.getInstance().getAccessLevel().equals("A"))) {
                    if (ClientDataCache.getInstance().getUser().isRateRestricted()) {
                        MessageDialogs.showInfo(view, "User not authorised to change Rate");
                        return;
                    }
                }
                MasterFormController controller = MasterFormController.getInstance();
                controller.open("CHANGE_PUR_RATE");
                controller.setSelectedRows(view.getTable().getSelectedRows());
            }
            return;
        }
        if (e.getActionCommand().equalsIgnoreCase("Attach Barcode")) {
            attachBarcode();
            return;
        }
        if (e.getActionCommand().equalsIgnoreCase("Issue to Sale")) {
            issueToSale();
            return;
        }
        if (e.getActionCommand().equalsIgnoreCase("Remove")) {
            deleteUnused();
            return;
        }
        // Builds one stock entry per selected row, with the amount set to the converted closing
        // quantity. Only entries whose amount is negative are kept, with the sign flipped: a
        // closing quantity of -5 gives an entry of 5, and 3 is dropped. The receipt component gets
        // the list even when it is empty.
        if (e.getActionCommand().equalsIgnoreCase("Issue to Stock Receipt")) {
            if (view.getTable().getSelectedRow() < 0) {
                MessageDialogs.showInfo(view, "Please select a row first");
            } else {

                final Vector ratEntries = new Vector();
                Vector<AccountEntry> entries;
                entries = view.getTable().getSelectedRows();
                entries.stream().forEach((entry) -> {
                    StockEntry stockEntry = StockEntryFactory.create(entry.getItemId(), entry.getTypeId(), entry.getStyleId());
                    stockEntry.setAmount(formatter.computeValue(entry.getItemId(), entry.getClosingQty()));
                    if (ValueFormatter.toDecimal(stockEntry.getAmount()).doubleValue() < 0) {
                        stockEntry.setAmount(ValueFormatter.toDecimal(stockEntry.getAmount()).abs());
                        ratEntries.add(stockEntry);
                    }
                });

                // The receipt window is opened if needed before its key and the rate entries are
                // set, then brought to the front.
                ExChallanReceiptTopComponent component = ExChallanReceiptTopComponent.getDefault();
                if (!component.isOpened()) {
                    component.open();
                }
                component.setKey("Receipt");
                component.setITSRate(ratEntries);
                component.requestActive();
            }
            return;
        }
        if (e.getActionCommand().equalsIgnoreCase("Apply Difference")) {
            applyDifference();
            return;

        }
        if (e.getActionCommand().equalsIgnoreCase("Modify Comment")) {
            if (view.getTable().getSelectedRow() >= 0) {
                // The comments form edits copies of the selected rows.
                Vector entries = ClientUtils.copyRows(view.getTable().getSelectedRows());
                MasterFormController controller = MasterFormController.getInstance();
                controller.open("modify_Comments");
                controller.setSelectedRows(entries);
            } else {
                MessageDialogs.showInfo(view, "Please select a row first");
            }
            return;
        }
        if (e.getActionCommand().equalsIgnoreCase("Clear Consumption")) {
            if (view.getTable().getSelectedRow() < 0) {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
            } else {
                // Only the first selected row's record id is sent, with flag "T" under the key
                // CLEAR_USAGE_ITS.
                AccountEntry entry = (AccountEntry) view.getTable().getSelectedRows().elementAt(0);
                MultiFlagRequest multiFlag = new MultiFlagRequest();
                multiFlag.setRecordId(entry.getRecordId());
                multiFlag.setRequestKey("CLEAR_USAGE_ITS");
                multiFlag.setFlag("T");
                multiFlag.setModuleName("FIN");
                dataSource.submitRequest(multiFlag);
            }
            return;
        }
        if (e.getActionCommand().equalsIgnoreCase("Define Weights")) {
            if (view.getTable().getSelectedRow() < 0) {
                MessageDialogs.showInfo(view, "Please select a row first");
            } else {
                MasterFormController controller = MasterFormController.getInstance();
                controller.open("DEFINE_WEIGHTS");
                controller.setSelectedRows(view.getTable().getSelectedRows());
            }
            return;
        }
        // Both tracking commands build the same request and differ only in the request key chosen
        // by the flag.
        if (e.getActionCommand().equalsIgnoreCase("Track Sale Item")) {
            requestRateTrack(true);
            return;
        }
        if (e.getActionCommand().equalsIgnoreCase("Track Pur Item")) {
            requestRateTrack(false);
            return;
        }
        // Being the last branch, this command needs no return.
        if (e.getActionCommand().equalsIgnoreCase("Print Images w/ C.Qty")) {
            printImagesWithCQty();
        }
    };

    /**
     * Registers under the fixed toolbar id 247 and this table's id. It runs from the constructor
     * and again at the end of each loadRows, so registration repeats on every reload.
     */
    private void registerActionListener() {
        view.getTable().setSelectionEnabled(false);
        ToolbarRegistry.getInstance().register(247, view.getTable().getTableId(), actionListener);
    }

    /**
     * Source entries come from the stock item when itemId is positive, otherwise from the stock
     * item cache. They are copied, the group name is written into each copy's oldName, and the
     * result refills rows before the table is reset.
     */
    private void loadRows() {
        Vector<AccountEntry> rs;
        if (itemId > 0) {
            StockItem item = dataSource.getEntryById(itemId);
            rs = item.getItems();
        } else {
            rs = StockItemCache.getInstance().getStockItems();
        }

        if (rows == null) {
            rows = new Vector<>();
        } else {
            rows.clear();
        }
        Vector<AccountEntry> tempEntries;
        // With the box ticked, isNotFlagged drops only entries whose closing quantity compares
        // equal to zero. Negative stock stays: a closing quantity of -2 is kept and 0 is dropped.
        if (view.getRemoveZeroBox().isSelected()) {
            // Both paths work on copies, so setOldName below never changes the source entries.
            tempEntries = ClientUtils.copyRows(new Vector<AccountEntry>(rs.stream().filter(this::isNotFlagged).collect(Collectors.toList())));
        } else {
            tempEntries = ClientUtils.copyRows(rs);
        }
        for (AccountEntry bf : tempEntries) {
            // The group is looked up by the entry's type id. When no group matches, oldName keeps
            // whatever value the copy already had; column 27 and the image print read this field.
            ItemGroup group = ClientDataCache.getInstance().getGroupsById().get(Long.valueOf(bf.getTypeId()));
            if (group != null) {
                bf.setOldName(group.getGroupName());
            }
            rows.add(bf);
        }

        // The table is given the same vector instance each time, now refilled.
        view.getTable().setRows(rows);
        registerActionListener();
    }

    /**
     * Every case prints only the currently selected rows under the report title. Cases 0 to 4
     * follow the order of the five names in getReportTypes: plain print, print(1), printSummary,
     * print(3) and printCompact. Any other index prints nothing.
     */
    @Override
    public final void printReport(final int labelIndex) {
        PurchaseOrderSimpleReport report;
        switch (labelIndex) {
            case 0:
                report = new PurchaseOrderSimpleReport(view.getTable().getSelectedRows(), reportTitle);
                report.print();
                break;
            case 1:
                report = new PurchaseOrderSimpleReport(view.getTable().getSelectedRows(), reportTitle);
                report.print(1);
                break;
            case 2:
                report = new PurchaseOrderSimpleReport(view.getTable().getSelectedRows(), reportTitle);
                report.printSummary();
                break;
            case 3:
                report = new PurchaseOrderSimpleReport(view.getTable().getSelectedRows(), reportTitle);
                report.print(3);
                break;
            case 4:
                report = new PurchaseOrderSimpleReport(view.getTable().getSelectedRows(), reportTitle);
                report.printCompact();
                break;
            default:
                break;
        }
    }

    @Override
    public final void refreshRows(final Boolean forward) {
        loadRows();
    }

    @Override
    public final void onActivate() {
    }

    @Override
    public final ComboBoxModel getReportTypes() {
        String[] reportItem = new String[]{"Type-Style Summary", "Two Column Report", "Group Wise Total Report", "Two Column Item Wise Total Report", "Item Wise Total Report"};
        return new DefaultComboBoxModel<>(reportItem);
    }

    /**
     * The message type picks the action. An AttribRelRequest narrows or widens the list, a
     * MultiFlagRequest patches or removes rows, and a RateChangeResponse updates MRP values.
     */
    @Override
    public final void onMessage(final Message msg) {
        if (msg instanceof AttribRelRequest) {
            // An item id of 0 or less brings the list back to all cached stock items on the reload
            // that follows.
            itemId = ((AttribRelRequest) msg).getItemId();
            loadRows();
        }
        // Keys are tested in order: DELETE_UNUSED_ITS on the request key, Barcode_Config on the
        // message key, then UPDATE_ITS_COMMENT on the request key with a case-sensitive match. Any
        // other MultiFlagRequest falls through to the general barcode and rate update at the end.
        if (msg instanceof MultiFlagRequest) {
            MultiFlagRequest mfr = (MultiFlagRequest) msg;
            if (mfr.getRequestKey() != null && mfr.getRequestKey().equalsIgnoreCase("DELETE_UNUSED_ITS")) {
                // A deleted entry matches a row on type id, style id and item id, and only the
                // first matching row is removed for each entry.
                for (int i = 0; i < mfr.getEntries().size(); i++) {
                    AccountEntry slotRecord = (AccountEntry) mfr.getEntries().elementAt(i);
                    for (int j = 0; j < rows.size(); j++) {
                        if (slotRecord.getTypeId() == rows.get(j).getTypeId() && slotRecord.getStyleId() == rows.get(j).getStyleId() && slotRecord.getItemId() == rows.get(j).getItemId()) {
                            rows.remove(j);
                            break;
                        }
                    }
                }
                // Only the delete branch resets the table rows. The other branches change row
                // objects in place.
                view.getTable().setRows(rows);
                return;
            }
            if (mfr.getMsg_key() != null && mfr.getMsg_key().equalsIgnoreCase("Barcode_Config")) {
                Long barcodeId;
                for (int i = 0; i < mfr.getEntries().size(); i++) {
                    // Here the entries are Long record ids rather than account entries. Each id
                    // sets the request's barcode config on the first row with that record id.
                    barcodeId = (Long) mfr.getEntries().elementAt(i);
                    for (AccountEntry entry : rows) {
                        if (barcodeId == entry.getRecordId()) {
                            entry.setBarcode(mfr.getBarcodeConfig());
                            break;
                        }
                    }
                }
                return;
            }
            if (mfr.getRequestKey() != null && mfr.getRequestKey().equals("UPDATE_ITS_COMMENT")) {
                for (int i = 0; i < mfr.getEntries().size(); i++) {
                    AccountEntry bf = (AccountEntry) mfr.getEntries().elementAt(i);
                    StockItem item = dataSource.getEntryById(bf.getItemId());
                    for (AccountEntry abf : rows) {
                        // This match uses type id and item id but not style id, so the comment
                        // goes to the first row of that item and type, whatever its style.
                        if (bf.getTypeId() == abf.getTypeId() && item.getItemId() == abf.getItemId()) {
                            abf.setComment(mfr.getComment());
                            break;
                        }
                    }
                }
                return;
            }
            // Each reply entry updates the first row matching it on type, style and item id. The
            // entry's cleaned oldName becomes the row's barcode, and its purchase rate and MRP are
            // copied.
            for (int i = 0; i < mfr.getEntries().size(); i++) {
                AccountEntry bf = (AccountEntry) mfr.getEntries().elementAt(i);
                StockItem item = dataSource.getEntryById(bf.getItemId());
                for (AccountEntry abf : rows) {
                    if (bf.getTypeId() == abf.getTypeId() && bf.getStyleId() == abf.getStyleId() && item.getItemId() == abf.getItemId()) {
                        abf.setBarcode(StringUtils.clean(bf.getOldName()));
                        abf.setPurRate(bf.getPurRate());
                        abf.setMrp(bf.getMrp());
                        break;
                    }
                }
            }
            return;

        }
        // Only the key ITSTranChange is handled; rate change replies with any other key leave rows
        // unchanged.
        if ((msg instanceof RateChangeResponse)) {
            RateChangeResponse response = (RateChangeResponse) msg;
            if (response.getKey() != null && response.getKey().equals("ITSTranChange")) {
                for (int i = 0; i < response.getEntries().size(); i++) {
                    AccountEntry bf = (AccountEntry) response.getEntries().elementAt(i);
                    StockItem item = dataSource.getEntryById(bf.getItemId());
                    for (AccountEntry abf : rows) {
                        if (bf.getTypeId() == abf.getTypeId() && bf.getStyleId() == abf.getStyleId() && item.getItemId() == abf.getItemId()) {
                            // The new MRP is taken from the reply entry.
                            abf.setMrp(bf.getMrp());
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final boolean showTotalForColumn(final int column) {
        // By getColumnNames these are S.No, Opening Qty, Amount, C/Qty, Pur Amt and MRP Amt.
        switch (column) {
            case 0:
            case 7:
            case 9:
            case 14:
            case 16:
            case 17:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final String[] getColumnNames() {
        String[] columnNames;

        // The 30 names are indexed by the same numbers as the getValueAt switch and the
        // getcolumnClass array, so a column added or moved here must move in all three. The Type
        // and Style headings are translated.
        return columnNames = new String[]{"S.No", "Item Group", "Item Name", "Description",
            Translator.getInstance().getLabel("Type"), Translator.getInstance().getLabel("Style"), "Measuring Unit",
            "Opening Qty",
            "Rate",
            "Amount",
            "MRP",
            "Barcode",
            "Pur Rate",
            "Barcode Config",
            "C/Qty",
            "Barcode Track", "Pur Amt",
            "MRP Amt",
            "Item Comment",
            "Comment",
            "Barcode Id", "Parent Group", "Re-Order", "Max", "Moq", "Type REmarks", "Style Remarks", "*", "Net Wt", "Gross Wt"
        };
    }

    @Override
    public final boolean isCellEditable(final int rowIndex, final int colIndex) {
        return false;
    }

    @Override
    public final int getVisibleColumnCount() {
            // Matches the 30 column names and column classes.
            return 30;
    }

    @Override
    public final Class getcolumnClass(final int columnIndex) {
        // Runs parallel to getColumnNames, with 30 entries; column 0 holds the serial number
        // renderer class instead of a value type. Any index outside 0 to 29 throws
        // ArrayIndexOutOfBoundsException.
        Class[] columnClass = new Class[]{
            SerialNumberCellRenderer.class,
            String.class, String.class, String.class,
            String.class, String.class, String.class, BigDecimal.class, BigDecimal.class,
            BigDecimal.class, BigDecimal.class, String.class, BigDecimal.class, Long.class, BigDecimal.class, Long.class, BigDecimal.class, BigDecimal.class, String.class, String.class, String.class, String.class, BigDecimal.class
            , BigDecimal.class, BigDecimal.class, String.class, String.class, String.class, BigDecimal.class, BigDecimal.class};
         return columnClass[columnIndex];
    }

    @Override
    public final Object getValueAt(final int rowIndex, final int colIndex) {

        // An out-of-range row index yields an empty string instead of an exception.
        if (rowIndex < 0 || rowIndex >= rows.size()) {
            return "";
        }

        final AccountEntry abf = (AccountEntry) rows.elementAt(rowIndex);
        // The stock item is looked up again on every cell fetch and supplies the item-level
        // columns: group, name, description, unit and parent group.
        final StockItem bf = dataSource.getEntryById(abf.getItemId());
        
        switch (colIndex) {
            case 0:
                // Serial numbers are 1-based.
                return rowIndex + 1;
            case 1:
                // The group column resolves the stock item's category id through getTypeById.
                return dataSource.getTypeById(bf.getCategoryId()).getTypeName();
            case 2:
                return bf.getItemName();
            case 3:
                return bf.getDescription();
            case 4:
                return ValueFormatter.getTypeName(abf.getTypeId(), false);
            case 5:
                return ValueFormatter.getStyleName(abf.getStyleId(), false);
            case 6:
                return bf.getUnit() != null ? bf.getUnit() : "";
            case 7:
                // Quantity columns go through computeValue with the row's item id; columns 22 to
                // 24 do the same.
                return formatter.computeValue(abf.getItemId(), abf.getOpeningQty());
            case 8:
                BigDecimal openingRate = abf.getRate();
                return AdcNumberFormatter.getDefault().setAmount(openingRate);
            case 9:
                BigDecimal openingAmount = abf.getAmount();
                return AdcNumberFormatter.getDefault().setAmount(openingAmount);

            case 10:
                BigDecimal mrp = abf.getMrp();
                return AdcNumberFormatter.getDefault().setAmount(mrp);
            case 11:
                return abf.getBarcode();
            case 12:
                return abf.getPurRate();
            case 13:
                BarcodeGenerator generator = BarcodeGenerator.getInstance();
                TemplateRecord rec = generator.findTemplate(abf.getBarcodeId(), false);
                // An empty string when the barcode id is 0 or less; "Not specified" when the id is
                // positive but no template matches; otherwise the template's name. The template is
                // looked up even when the id is not positive.
                return abf.getBarcodeId() > 0 ? rec != null ? rec.getName() : "Not specified" : "";
            case 14:
                return formatter.computeValue(abf.getItemId(), abf.getClosingQty());
            case 15:
                return abf.getBarcodeTrack();
            case 16:
                // Pur Amt is the purchase rate times the raw closing quantity, not the converted
                // quantity shown in column 14. Each factor and the product pass through setAmount,
                // so a rate of 12.5 and a quantity of 4 give 50.
                BigDecimal value1 = abf.getPurRate();
                value1 = AdcNumberFormatter.getDefault().setAmount(value1);
                BigDecimal stock = abf.getClosingQty();
                value1 = value1.multiply(AdcNumberFormatter.getDefault().setAmount(stock));
                return AdcNumberFormatter.getDefault().setAmount(value1);
            case 17:
                // MRP Amt works the same way as Pur Amt, with MRP in place of the purchase rate.
                BigDecimal value2 = abf.getMrp();
                value2 = AdcNumberFormatter.getDefault().setAmount(value2);
                BigDecimal st = abf.getClosingQty();
                value2 = value2.multiply(AdcNumberFormatter.getDefault().setAmount(st));
                return AdcNumberFormatter.getDefault().setAmount(value2);
            case 18:
                return abf.getItemId() > 0 ? ValueFormatter.getItemCode(abf.getItemId()) : "";
            case 19:
                return abf.getComment();
            case 20:
                BarcodeGenerator gen = BarcodeGenerator.getInstance();
                TemplateRecord templateRecord;
                if ((templateRecord = gen.findTemplate(abf.getBarcodeId(), false)) == null) {
                    return "";
                }
                // The result is a string that begins with "0". The counter start is used when it
                // is positive, otherwise the current counter: a start of 1000 gives "01000", and a
                // start of 0 with counter 57 gives "057".
                return "0" + (templateRecord.getCounterStart() > 0 ? templateRecord.getCounterStart() : templateRecord.getCounter());
            case 21: {
                BillCalculator uc = BillCalculator.getInstance();
                return uc.getParentGroup(bf.getCategoryId());
            }
            case 22:
                return formatter.computeValue(abf.getItemId(), abf.getReorderLevel());
            case 23:
                return formatter.computeValue(abf.getItemId(), abf.getMaxQty());
            case 24:
                return formatter.computeValue(abf.getItemId(), abf.getMoq());
            case 25: {
                // AddressFormatter.load runs on every fetch of a remarks cell, before the remarks
                // for the type or style id are read.
                AddressFormatter.load();
                return AddressFormatter.getTypeRemarks(abf.getTypeId(), null);
            }
            case 26: {
                AddressFormatter.load();
                return AddressFormatter.getStyleRemarks(abf.getStyleId(), null);
            }
            case 27:
                return abf.getOldName();
            case 28:
                // The value comes from the NetWeight key of the entry's extra map. A missing or
                // empty value gives null; anything else is parsed by the formatter. Column 29 does
                // the same with GrossWeight.
                return abf.getExtra(true).get("NetWeight") != null && !abf.getExtra(true).get("NetWeight").toString().isEmpty()
                        ? formatter.parseValue(abf.getExtra(true).get("NetWeight").toString()) : null;
            case 29:
                return abf.getExtra(true).get("GrossWeight") != null && !abf.getExtra(true).get("GrossWeight").toString().isEmpty()
                        ? formatter.parseValue(abf.getExtra(true).get("GrossWeight").toString()) : null;
        }
        return "";
    }

    @Override
    public final void tableMouseClickedAction(final MouseEvent me) {
        // A single left click on a non-first column shows the first selected row's oldName in the
        // name viewer, but only when that view column maps to model column 27. The mapping still
        // holds after columns are dragged.
        if (me.getClickCount() == 1) {
            if (me.getButton() == MouseEvent.BUTTON1 && view.getTable().getJTable().getSelectedColumn() > 0) {
                if (view.getTable().getJTable().convertColumnIndexToModel(view.getTable().getJTable().getSelectedColumn()) == 27 && !view.getTable().getSelectedRows().isEmpty()) {
                    ItemNameViewer.show(((AccountEntry) view.getTable().getSelectedRows().elementAt(0)).getOldName());
                }
            }
        }
    }

    @Override
    public final void setTableAttributes() {
         // Both quantity columns, 7 and 14, get the renderer built with true; the rate and amount
         // columns use the default one, and column 27 gets the name renderer.
         view.getTable().setColumnRenderer(7, new com.as.interfaces.cellRenderer.NumberCellRenderer(true));
        view.getTable().setColumnRenderer(8, new com.as.interfaces.cellRenderer.NumberCellRenderer());
        view.getTable().setColumnRenderer(9, new com.as.interfaces.cellRenderer.NumberCellRenderer());
        view.getTable().setColumnRenderer(10, new NumberCellRenderer());
        view.getTable().setColumnRenderer(12, new com.as.interfaces.cellRenderer.NumberCellRenderer());
        view.getTable().setColumnRenderer(14, new com.as.interfaces.cellRenderer.NumberCellRenderer(true));
         view.getTable().setColumnRenderer(27, new NameCellRenderer());
       
    }

    @Override
    public final void refreshTable() {
        loadRows();
    }

    @Override
    public final String getReportTitle() {
        return reportTitle;
    }

    /**
     * Left empty because isCellEditable returns false for every cell.
     */
    @Override
    public final void setValueAt(Object value, int rowIndex, int columnIndex) {
    }

    @Override
    public final String getParentName() {
        return this.getClass().getName();
    }

    @Override
    public final void getAddBtnAction() {
        // The add button opens the rate change dialog under the key CHANGE_RATE, whatever the
        // selection.
        RateChangeController controller = RateChangeController.getInstance();
        controller.setupDialog("CHANGE_RATE");
    }

    /**
     * Works on copies of the selected rows, all of which must share one item name. The first
     * mismatch stops the method with a message before any request is sent. For each row with a
     * rate rule, the MRP is recalculated from the purchase rate; the copies then go out under
     * CHANGE_PUR_RATE.
     */
    private void applyDifference() {
        if (view.getTable().getSelectedRow() < 0) {
            MessageDialogs.showInfo(view, "Please select a row first");
            return;
        }
        final Vector entries;
        entries = ClientUtils.copyRows(view.getTable().getSelectedRows());
        String name = "";
        for (int selectedRow = 0; selectedRow < entries.size(); selectedRow++) {
            AccountEntry entry = (AccountEntry) entries.elementAt(selectedRow);
            StockItem item = dataSource.getEntryById(entry.getItemId());
            // The first row sets the name, and the comparison starts from the second row; the
            // message gives 1-based row numbers, so the second row is "Row No.2".
            if (selectedRow != 0) {
                if (!name.equals(item.getItemName())) {
                    MessageDialogs.showInfo(view, ("Different Item Selected At Row No." + (selectedRow + 1)));
                    return;
                }
            }
            name = item.getItemName();
            BillCalculator uc = BillCalculator.getInstance();
            RateInfo info = uc.findRate(entry.getItemId(), entry.getTypeId(), entry.getStyleId());
            if (info != null) {
                // Rows that findRate gives no RateInfo for keep their current MRP and are still
                // sent.
                entry.setMrp(BillCalculator.getInstance().convert(info, ValueFormatter.toDecimal(entry.getPurRate())));
            }
        }
        MultiFlagRequest request = new MultiFlagRequest();
        request.setRequestKey("CHANGE_PUR_RATE");
        request.setEntries(entries);
        dataSource.submitRequest(request);
    }

    /**
     * Only selected rows whose closing quantity equals their opening quantity after setAmount
     * qualify: opening 10 and closing 10 qualifies, opening 10 and closing 8 does not. Rows that
     * do not qualify are dropped from the request without notice, and the warning appears only
     * when none qualify.
     */
    private void deleteUnused() {
        if (view.getTable().getSelectedRow() < 0) {
            MessageDialogs.showInfo(view, "Please select a row first");
        } else {
            Vector entries = new Vector();
            final Vector des = view.getTable().getSelectedRows();
            AccountEntry abf;
            for (int i = 0; i < des.size(); i++) {
                abf = (AccountEntry) des.elementAt(i);
                if (AdcNumberFormatter.getDefault().setAmount(abf.getClosingQty()).compareTo(AdcNumberFormatter.getDefault().setAmount(abf.getOpeningQty())) == 0) {
                    entries.add(abf);
                }
            }
            if (entries.size() > 0) {
                int result = MessageDialogs.showConfirm((Component) ClientDataCache.getInstance().getFrame(), (Object) "Do you want to delete this Item Type Style ? ", "Information");
                // Any answer other than No or closing the dialog sends the delete, and onMessage
                // removes the matching rows when the DELETE_UNUSED_ITS reply arrives.
                if (result != JOptionPane.NO_OPTION && result != JOptionPane.CLOSED_OPTION) {
                    MultiFlagRequest multiFlagRequest = new MultiFlagRequest();
                    multiFlagRequest.setEntries(entries);
                    multiFlagRequest.setRequestKey("DELETE_UNUSED_ITS");
                    multiFlagRequest.setModuleName("FIN");
                    dataSource.submitRequest(multiFlagRequest);
                    return;
                }
            } else {
                MessageDialogs.showWarning(view, "Opening Quantity is not equal to Closing Quantity");

            }
        }
    }

    /**
     * Only selected rows with a positive item id go to the form. If there are none, nothing opens
     * and no message is shown.
     */
    private void attachBarcode() {
        Vector entries = view.getTable().getSelectedRows();
        Vector accountEntries = new Vector();
        AccountEntry accountEntry;
        for (int i = 0; i < entries.size(); i++) {
            accountEntry = (AccountEntry) entries.elementAt(i);
            if (accountEntry.getItemId() > 0) {
                accountEntries.add(accountEntry);
            }
        }
        if (!accountEntries.isEmpty()) {
            MasterFormController controller = MasterFormController.getInstance();
            controller.open("Modify_BarcodeId_Type_Style");
            controller.setSelectedRows(accountEntries);
        }
    }

    /**
     * Sends each selected row with a positive item id to the sales component one at a time. With
     * no selection it does nothing and shows no message.
     */
    private void issueToSale() {
        Vector entries = view.getTable().getSelectedRows();
        AccountEntry detailsEntry;
        SalesTopComponent component = SalesTopComponent.findInstance();
        for (int i = 0; i < entries.size(); i++) {
            detailsEntry = (AccountEntry) entries.elementAt(i);
            if (detailsEntry.getItemId() > 0) {
                component.setSaleDetailsForItemId(detailsEntry.getItemId(), detailsEntry.getTypeId(), detailsEntry.getStyleId());
                component.requestActive();
            }
        }
    }

    /**
     * Expects a non-empty selection, since element 0 is read without a check. Only the first
     * selected row's item, type and style are sent.
     */
    private void requestRateTrack(final Boolean forSale) {
        AccountEntry slot = (AccountEntry) view.getTable().getSelectedRows().elementAt(0);
        AttribRelRequest request = new AttribRelRequest();
        if (forSale) {
            request.setRequestKey("GET_ITEM_RATE_TRACK_SALE");
        } else {
            request.setRequestKey("GET_ITEM_RATE_TRACK_PUR");
        }
        request.setItemId(slot.getItemId());
        request.setTypeId(slot.getTypeId());
        request.setStyleId(slot.getStyleId());
        request.setModuleName("FIN");
        dataSource.submitRequest(request);

    }

    /**
     * A selected row becomes an image report item only when its oldName is non-empty and its
     * converted closing quantity is above zero. The description is the item name plus the
     * type-style label, or empty when the item is not found. The WITH_C_QTY report is built with
     * today's formatted date only if at least one item qualifies.
     */
    private void printImagesWithCQty() {
        final Vector entries = view.getTable().getSelectedRows();
        OtherIntegrationResponse reportItem;
        final Vector items = new Vector();
        for (AccountEntry entry : (Vector<AccountEntry>) entries) {
            final String name;
            if (!(name = entry.getOldName()).isEmpty()) {
                if (ValueFormatter.compare(formatter.computeValue(entry.getItemId(), entry.getClosingQty()), BigDecimal.ZERO) > 0) {
                    reportItem = new OtherIntegrationResponse();
                    reportItem.setOldName(entry.getOldName());
                    reportItem.setQuantity(formatter.computeValue(entry.getItemId(), entry.getClosingQty()).toString());
                    reportItem.setDescription(dataSource.getEntryById(entry.getItemId()) != null ? dataSource.getEntryById(entry.getItemId()).getItemName() + formatter.getTypeStyleLabel(entry.getTypeId(), entry.getStyleId()) : "");
                    items.add(reportItem);
                }
            }
        }
        if (items.size() > 0) {
            final ReportBuilder builder = new ReportBuilder();
            builder.setReportKey("WITH_C_QTY");
            builder.build(items, ClientDataCache.getInstance().getMenuState().formatDate(new Date()));
        }
    }

    private boolean isNotFlagged(AccountEntry entry) {
        // True for any non-zero closing quantity, positive or negative, so only exact zeros are
        // filtered out.
        if (ValueFormatter.compare(entry.getClosingQty(), BigDecimal.ZERO) != 0) {
            return true;
        }
        return false;
    }

}
