/*
 * Backs an order report table: it takes a loaded order report request, keeps its order items in a
 * row list that can be filtered, and answers the table panel's questions about headers, cell
 * values, footer totals, cell colours and the colour legend. onMessage stores the request in
 * orderMessage, rebuilds the rows, sets the title and adjusts the popup menu. Later calls to
 * setBalanceOnly, the column methods, getValueAt and the menu actions read orderMessage and rows,
 * so a report must arrive before the table or menu is used. The action methods read the current
 * selection and either submit a print, conversion, ledger or document request through the
 * controller or hand the selection to a dialog. The order type string, tested as "POM" or "SOM",
 * picks the column layout, the visible menu items and the request types.
 */
package com.as.finance;

import com.daltavo.finance.BulkModifyController;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.ClientUtils;
import com.as.common.Message;
import com.as.common.OrderItem;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.ColorLegendEntry;
import com.as.common.messages.Company;
import com.as.common.messages.DataSaveMessage;
import com.as.common.messages.DocumentRequest;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LedgerRequest;
import com.as.common.messages.OrderActionRequest;
import com.as.interfaces.ReportListener;
import com.as.interfaces.UiFiles.ImagePicker;
import com.as.interfaces.UiFiles.ItemDetailDialogs;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AlignCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;

/**
 * One object fills both panel roles, table model and report listener, so the table callbacks and
 * incoming messages share the same rows and orderMessage.
 */
public final class OrderReport implements ReportTableModel, ReportListener {

    /**
     * Starts as "Order Report" and is replaced in onMessage by a title with the order type and
     * date range. printOrders sends it as the document description.
     */
    String reportTitle;
    /**
     * The list the table shows. It stays null until the first rebuildRows call, which creates it
     * once and then refills the same Vector. applyDataUpdate checks for null before using it.
     */
    Vector rows;
    final AppContext controller;
    final AsuiReportPanelTopComponent view;
    private final ValueFormatter formatter;
    /**
     * The last report request received. It is null until onMessage stores one, and refreshTable
     * submits it again unchanged. Most methods call getOrderType on it, so they expect a report to
     * have loaded.
     */
    AttribRelRequest orderMessage = null;
    private JMenuItem printAckItem;
    private JMenuItem printPickListItem;
    private JMenuItem convertToSaleItem;
    private JMenuItem convertToPurchaseItem;
    private JMenuItem attachPictureItem;
    private JMenuItem convertToInvoiceItem;
    private JMenuItem advancePaymentItem;
    private JMenuItem advanceReceiptItem;
    /**
     * When true, rebuildRows keeps only items with a positive balance quantity. refreshTable sets
     * it back to false.
     */
    private Boolean balanceOnly = false;
    /**
     * A single listener, built around this report, that setupMenuItems registers with the popup
     * menu each time a report arrives.
     */
    private ActionListener menuListener = new OrderReportMenuListener(this);

    /**
     * Takes the shared formatter from the client cache once and shows the balance checkbox. Menu
     * items are not set up here, because their visibility needs an order type, which is only known
     * after onMessage.
     */
    public OrderReport(AppContext controller, AsuiReportPanelTopComponent view) {
        this.controller = controller;
        this.view = view;

        this.formatter = ClientDataCache.getInstance().getFormatter();
        this.reportTitle = "Order Report";
        this.view.getBalanceCheckBox().setVisible(true);
        this.view.getTablePanel().setTableListener((ReportTableModel) this);
        this.view.getTablePanel().setReportListener((ReportListener) this);

    }

    /**
     * Hides the panel's add button, registers the popup menu under id 102 with menuListener, and
     * then sets each item's visibility. onMessage calls it on every new report, so the visibility
     * always follows the latest order type.
     */
    private void setupMenuItems() {
        view.getTablePanel().setAddButtonVisible(
                false);
        // The items must be registered before findMenuItem can find them by label in the same
        // popup menu.
        ToolbarRegistry.getInstance().register(
                102,
                this.view.getTablePanel().getPopupMenu(), menuListener);
        // Each item is looked up by its label after the menu has been registered. A label that is
        // missing leaves the field null, and the null checks below skip it.
        printAckItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Print Acknowledge", this.view.getTablePanel().getPopupMenu());
        printPickListItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Print Pick List", this.view.getTablePanel().getPopupMenu());
        convertToPurchaseItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Convert to Purchase Order", this.view.getTablePanel().getPopupMenu());
        attachPictureItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Attach Picture", this.view.getTablePanel().getPopupMenu());
        convertToSaleItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Convert to Sale Order", this.view.getTablePanel().getPopupMenu());
        convertToInvoiceItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Convert to Invoice", this.view.getTablePanel().getPopupMenu());
        advancePaymentItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Advance Payment", this.view.getTablePanel().getPopupMenu());
        advanceReceiptItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Advance Receipt", this.view.getTablePanel().getPopupMenu());

        if (advanceReceiptItem != null) {
            // Advance receipt, acknowledgement, pick list, purchase conversion and picture items
            // show only for sale orders. Advance payment and sale conversion show only for
            // purchase orders.
            if (orderMessage.getOrderType().equals("SOM")) {
                advanceReceiptItem.setVisible(true);
            } else {
                advanceReceiptItem.setVisible(false);
            }
        }
        // With "POM", this shows advance payment while the SOM-only items above and below are
        // hidden. An order type that is neither "POM" nor "SOM" hides both groups.
        if (advancePaymentItem != null) {
            if (orderMessage.getOrderType().equals("POM")) {
                advancePaymentItem.setVisible(true);
            } else {
                advancePaymentItem.setVisible(false);
            }
        }

        if (printAckItem != null) {
            if (orderMessage.getOrderType().equals("SOM")) {
                printAckItem.setVisible(true);
            } else {
                printAckItem.setVisible(false);
            }
        }

        if (printPickListItem != null) {
            if (orderMessage.getOrderType().equals("SOM")) {
                printPickListItem.setVisible(true);
            } else {
                printPickListItem.setVisible(false);
            }
        }

        if (convertToPurchaseItem != null) {
            if (orderMessage.getOrderType().equals("SOM")) {
                convertToPurchaseItem.setVisible(true);
            } else {
                convertToPurchaseItem.setVisible(false);
            }
        }
        if (attachPictureItem != null) {
            if (orderMessage.getOrderType().equals("SOM")) {
                attachPictureItem.setVisible(true);
            } else {
                attachPictureItem.setVisible(false);
            }
        }
        // Sale conversion is the only conversion item left for a purchase order, since
        // convertToPurchaseItem is hidden for every type but "SOM".
        if (convertToSaleItem != null) {
            if (orderMessage.getOrderType().equals("POM")) {
                convertToSaleItem.setVisible(true);
            } else {
                convertToSaleItem.setVisible(false);
            }
        }
        if (convertToInvoiceItem != null) {
            // Convert to Invoice follows the company setting, not the order type.
            if (!ClientDataCache.getInstance().getSettings().isInvoiceConversionDisabled()) {
                convertToInvoiceItem.setVisible(true);
            } else {
                convertToInvoiceItem.setVisible(false);
            }

        }


    }

    /**
     * Builds an AttribRelRequest for one order id, with a report type chosen by the trimmed order
     * type: "POM" gives "POAck", and anything else gives "SOAck". printOrders also calls this for
     * companies of type 190.
     */
    final void sendAcknowledge() {
        // A selected row below zero means nothing is selected. The user is told, and no request is
        // sent.
        if (view.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getMainFrame(), "Please select a row first");
            return;
        }
        // The item is taken from getSelectedItems, not from rows by index, so it is the selected
        // order even when the table is sorted.
        OrderItem cc = (OrderItem) view.getTablePanel().getSelectedItems().elementAt(0);
        AttribRelRequest request = new AttribRelRequest();
        request.setOrderId(cc.getId());
        // The acknowledgement covers only the first selected order.
        if (orderMessage.getOrderType().trim().equals("POM")) {
            request.setReportType("POAck");
        } else {
            request.setReportType("SOAck");
        }
        controller.submitRequest(request);
    }

    /**
     * Left empty, so an index change has no effect on this report.
     */
    @Override
    public final void onIndexChanged(int selectedIndex) {
    }

    /**
     * The rows are re-filtered from the last loaded report. This requires handleMessage to have
     * stored an orderMessage first.
     */
    public final void setBalanceOnly(Boolean balanceOnly) {
        this.balanceOnly = balanceOnly;
        // rebuildRows reads the field just assigned, so the assignment must come first. The full
        // list comes from the stored request, so turning the filter off brings back every item.
        rebuildRows(orderMessage.getRows());
    }

    @Override
    public final void onActivate() {
    }

    /**
     * This report has no combo box model and returns null.
     */
    @Override
    public final ComboBoxModel getEmptyModel() {
        return null;
    }

    /**
     * A report request replaces the whole report. A data save updates rows already shown. Any
     * other message type is ignored.
     */
    @Override
    public final void onMessage(Message message) {
        if (message instanceof AttribRelRequest) {
            AttribRelRequest cc = (AttribRelRequest) message;
            // The request is stored before the title and menu setup because both read
            // orderMessage.
            this.orderMessage = cc;
            // A fresh report always starts unfiltered. The checkbox is cleared to match, because
            // rebuildRows reads balanceOnly as it stands.
            this.view.getBalanceCheckBox().setSelected(false);

            rebuildRows(cc.getRows());
            // The date range comes from the request itself. Type "POM" gives "Purchase Order
            // Report from <from> to <to>", and any other type gives "Sale Order Report ...".
            this.reportTitle = (this.orderMessage.getOrderType().equals("POM") ? "Purchase " : "Sale ") + "Order Report from " + this.formatter.formatDate(this.orderMessage.getFromDate()) + " to " + this.formatter.formatDate(this.orderMessage.getToDate());
            this.view.setReportTitle(this.reportTitle);
            // The menu visibility depends on the order type, so it is set only after orderMessage
            // holds the new report.
            setupMenuItems();
        } else if (message instanceof DataSaveMessage) {
            applyDataUpdate((DataSaveMessage) message);
        }

    }

    /**
     * For each id in the save message, this searches rows in order for the first item with that id
     * and sets its updated value to the one value the message carries. The work grows with ids
     * times rows. Only items in the current, possibly filtered, rows list are searched, and an id
     * with no match is skipped.
     */
    private void applyDataUpdate(DataSaveMessage dataSave) {
        // This skips the update when no ids arrived, the list is empty, or no report has loaded
        // yet.
        if (dataSave.getIds() == null || rows == null || dataSave.getIds().size() <= 0) {
            return;
        }
        int counter = 0;
        while (counter < dataSave.getIds().size()) {
            Long orderItemId = (Long) dataSave.getIds().elementAt(counter);
            OrderItem orderItem = null;
            int rowIndex = 0;
            while (rowIndex < rows.size()) {
                OrderItem itemA = (OrderItem) rows.elementAt(rowIndex);
                // Here a Long is compared with == against the item id. The match works only while
                // getId returns a primitive long, so the Long is unboxed.
                if (itemA.getId() == orderItemId) {
                    orderItem = itemA;
                    break;
                }
                rowIndex++;
            }
            if (orderItem != null) {
                // Every matched item receives the same value from the message. There is no per-id
                // value.
                orderItem.setUpdatedValue(dataSave.getValue());
            }
            counter++;
        }        
        // The table gets the whole current row list again, and the balance checkbox is cleared.
        view.getBalanceCheckBox().setSelected(false);
        // The same Vector is handed back so the panel repaints with the updated items.
        view.getTablePanel().setData(rows);

        // Only the client that made the save sees the confirmation.
        if (dataSave.isOriginalClient()) {
            MessageDialogs.showMessage(view, "Data updated successfully");
        }
    }

    @Override
    public final boolean showTotalForColumn(int column) {
        // Only these model columns get a footer total: S.No, Value, Ordered Qty, Balance Qty,
        // Cases, Advance, Packs, G Value and Bal value. The indexes must stay in step with the
        // getValueAt cases and the getColumnNames order.
        return column == 0 || column == 9 || column == 10 || column == 11 || column == 15 || column == 23 || column == 25 || column == 26 || column == 32;
    }

    /**
     * Every cell is read-only, so the empty setValueAt further down has nothing to store.
     */
    @Override
    public final boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public final int getVisibleColumnCount() {

        // SOM shows 33 columns for user type "A", which includes "Bal value" at index 32. Other
        // SOM users get 32 columns. Every other order type gets the 24 columns of the purchase
        // header list.
        if ((orderMessage.getOrderType().equals("SOM")) && ClientDataCache.getInstance().getAccessLevel().equals("A")) {
            return 33;
        } else if ((orderMessage.getOrderType().equals("SOM")) && !ClientDataCache.getInstance().getAccessLevel().equals("A")) {
            return 32;

        }
        return 24;
    }

    @Override
    public final String[] getColumnNames() {

        // SOM and the other order types share the first 17 headers and the tax, contact and
        // advance headers, so model indexes 0-16 and 18-23 mean the same data in both layouts.
        // Index 17 is labelled "Delivery Address" for SOM and "D.Terms" otherwise, but getValueAt
        // returns delivery terms in both cases.
        if (orderMessage.getOrderType().equals("SOM")) {
            // The SOM layout has 33 headers, indexes 0 to 32. Indexes 24 to 32 exist only here,
            // which is why getVisibleColumnCount allows more than 24 columns only for SOM.
            return new String[]{
                        "S.No",
                        "*",
                        "Date",
                        "Order No.",
                        "Group Name",
                        "Ledger",
                        "Desc.",
                        "City",
                        "Order Days",
                        "Value",
                        "Ordered Qty",
                        "Balance Qty",
                        "Fill %age",
                        "Agent Name",
                        "D.Mode",
                        "Cases",
                        "Remarks",
                        "Delivery Address",
                        com.as.client.asui.common.Translator.getInstance().translate("Tax-1"),
                        com.as.client.asui.common.Translator.getInstance().translate("Tax-2"),
                        com.as.client.asui.common.Translator.getInstance().translate("Tax-1") + "-Amt.",
                        com.as.client.asui.common.Translator.getInstance().translate("Tax-2") + "-Amt.",
                        "Contact Person",
                        "Advance",
                        "Q/A",
                        "Packs",
                        "G Value",
                        "Del Terms",
                        "Distance",
                        "Grade",
                        "Location",
                        "Operator",
                        "Bal value"
                    };
        } else {
            // This layout has 24 headers, indexes 0 to 23. getValueAt still answers for 24 to 32,
            // but those columns are not counted as visible for these order types.
            return new String[]{
                        "S.No",
                        "*",
                        "Date",
                        "Order No.",
                        "Group Name",
                        "Ledger",
                        "Desc.",
                        "City",
                        "Order Days",
                        "Value",
                        "Ordered Qty",
                        "Balance Qty",
                        "Fill %age",
                        "Agent Name",
                        "D.Mode",
                        "Cases",
                        "Remarks",
                        "D.Terms",
                        com.as.client.asui.common.Translator.getInstance().translate("Tax-1"),
                        com.as.client.asui.common.Translator.getInstance().translate("Tax-2"),
                        com.as.client.asui.common.Translator.getInstance().translate("Tax-1") + "-Amt.",
                        com.as.client.asui.common.Translator.getInstance().translate("Tax-2") + "-Amt.",
                        "Contact Person",
                        "Advance"
                    };
        }
    }

    @Override
    public final Class getcolumnClass(int column) {
        // There is one class per model column, in the same order as the 33 SOM headers. An index
        // of 33 or more throws ArrayIndexOutOfBoundsException.
        return new Class[]{
                    SerialNumberCellRenderer.class,
                    String.class,
                    Date.class,
                    String.class,
                    String.class,
                    String.class,
                    String.class,
                    String.class,
                    Long.class,
                    BigDecimal.class,
                    BigDecimal.class,
                    BigDecimal.class,
                    BigDecimal.class,
                    String.class,
                    String.class,
                    String.class,
                    String.class,
                    String.class,
                    String.class,
                    String.class,
                    BigDecimal.class,
                    BigDecimal.class,
                    BigDecimal.class,
                    BigDecimal.class,
                    BigDecimal.class,
                    Long.class,
                    BigDecimal.class,
                    Long.class,
                    BigDecimal.class,
                    String.class,
                    String.class,
                    String.class,
                    BigDecimal.class
                }[column];
    }

    @Override
    public final Object getValueAt(int row, int column) {
        // Out-of-range rows return an empty string instead of throwing. This covers table repaints
        // that run while rows is being rebuilt.
        if (row < 0 || row >= rows.size()) {
            return "";
        }
        OrderItem orderItem = (OrderItem) this.rows.elementAt(row);
        switch (column) {
            case 0:
                // S.No is one-based from the position in rows, so row 0 shows 1. After filtering,
                // the numbers run without gaps over the rows kept.
                return row + 1;
            case 1:
                // The attachment value feeds both this "*" column and the detail dialog that opens
                // when the column is clicked.
                return orderItem.getAttachment();
            case 2:
                return orderItem.getOrderDate();
            case 3:
                return orderItem.getOrderNo();
            case 4:
                // A ledger id that is not in the client's ledger map is shown as the raw id.
                // Without this, the group lookup below would dereference a null ledger. Columns 4
                // to 7 all repeat this guard.
                if (orderItem.getLedgerId() > 0 && ClientDataCache.getInstance().getLedgerAccountsById().get(orderItem.getLedgerId()) == null) {
                    return orderItem.getLedgerId();

                }
                // The group name takes two lookups: ledger id to ledger account in the client
                // cache, then that account's group id to a group through the controller. A ledger
                // id of zero or less shows blank.
                return orderItem.getLedgerId() > 0 ? controller.getGroup(ClientDataCache.getInstance().getLedgerAccountsById().get(orderItem.getLedgerId()).getGroupId()).getName() : "";
            case 5:
                if (orderItem.getLedgerId() > 0 && ClientDataCache.getInstance().getLedgerAccountsById().get(orderItem.getLedgerId()) == null) {
                    return orderItem.getLedgerId();

                }
                // Name, description and city are read from the controller's ledger, once the cache
                // guard above has found the id.
                return orderItem.getLedgerId() > 0 ? controller.getLedger(orderItem.getLedgerId()).getName() : "";
            case 6:
                if (orderItem.getLedgerId() > 0 && ClientDataCache.getInstance().getLedgerAccountsById().get(orderItem.getLedgerId()) == null) {
                    return orderItem.getLedgerId();

                }
                return orderItem.getLedgerId() > 0 ? controller.getLedger(orderItem.getLedgerId()).getDescription() : "";
            case 7:
                if (orderItem.getLedgerId() > 0 && ClientDataCache.getInstance().getLedgerAccountsById().get(orderItem.getLedgerId()) == null) {
                    return orderItem.getLedgerId();

                }
                return orderItem.getLedgerId() > 0 ? controller.getLedger(orderItem.getLedgerId()).getCity() : "";


            case 8:
                // The day count is measured against the current date each time the cell is read,
                // so it can change between repaints without new data.
                return ValueFormatter.formatDaysBetween(orderItem.getOrderDate(), new java.util.Date());
            case 9:
                BigDecimal bigD = orderItem.getValue();
                // setAmount is used for its returned BigDecimal, the amount normalised by the
                // library's default formatter.
                return AdcNumberFormatter.getDefault().setAmount(bigD);
            case 10:
                // The quantity is formatted together with the item looked up by the order's item
                // id, so the shown precision depends on that item. Column 11 does the same for the
                // balance.
                return this.formatter.formatAmount(controller.getItem(orderItem.getItemId()), orderItem.getOrderedQty());
            case 11:
                return this.formatter.formatAmount(controller.getItem(orderItem.getItemId()), orderItem.getBalanceQty());
            case 12:
                // Fill %age is the executed share of the ordered quantity. See
                // computePendingPercent for the arithmetic and the zero case.
                return computePendingPercent(orderItem);
            case 13:
                // The agent is stored as a ledger id, so its name comes from the same ledger
                // lookup as column 5. Zero or less shows blank.
                return orderItem.getAgentId() > 0 ? controller.getLedger(orderItem.getAgentId()).getName() : "";
            case 14:
                return orderItem.getDeliveryMode();
            case 15:
                return orderItem.getCases();
            case 16:
                return orderItem.getRemarks();
            case 17:
                // Delivery terms are shown here under either header, and again in column 27.
                return orderItem.getDeliveryTerms();
            case 18:
                // Tax ids of zero or less show blank. Otherwise the name comes from the
                // controller's tax lookup.
                return orderItem.getTax1Id() > 0 ? controller.getTax(orderItem.getTax1Id()).getName() : "";
            case 19:
                return orderItem.getTax2Id() > 0 ? controller.getTax(orderItem.getTax2Id()).getName() : "";
            case 20:
                BigDecimal the_Num = orderItem.getTax1Amount();
                // Tax amounts go through the same setAmount normalisation as Value, so their
                // footer totals in the same style add up.
                return AdcNumberFormatter.getDefault().setAmount(the_Num);
            case 21:
                BigDecimal the_Nume = orderItem.getTax2Amount();
                return AdcNumberFormatter.getDefault().setAmount(the_Nume);
            case 22:
                // The Contact Person text is whatever AppCache2's formatValue returns for the
                // contact id.
                return AppCache2.getInstance().formatValue(orderItem.getContactId());
            case 23:
                BigDecimal the_Number = orderItem.getAdvance();
                return AdcNumberFormatter.getDefault().setAmount(the_Number);
            case 24:
                // A quality id of zero or less shows blank. Otherwise the name comes from the
                // controller.
                return orderItem.getQualityId() > 0 ? controller.getQuality(orderItem.getQualityId()).getName() : "";
            case 25:
                return orderItem.getPacks();
            case 26:
                BigDecimal bigD1 = orderItem.getValue();
                // G Value is the gross amount: value + tax-1 + tax-2, each normalised first. For
                // example, 1000 + 50 + 25 = 1075.
                bigD1 = AdcNumberFormatter.getDefault().setAmount(bigD1);
                BigDecimal bigD2 = orderItem.getTax1Amount();
                bigD2 = AdcNumberFormatter.getDefault().setAmount(bigD2);
                BigDecimal bigD3 = orderItem.getTax2Amount();
                bigD3 = AdcNumberFormatter.getDefault().setAmount(bigD3);
                return bigD1.add(bigD2).add(bigD3);

            case 27:
                // Del Terms repeats column 17's delivery terms, so SOM shows the same value under
                // two headers.
                return orderItem.getDeliveryTerms();
            case 28:
                // Distance is a double shown through the shared formatter's formatDouble.
                return formatter.formatDouble(orderItem.getDistance());
            case 29:
                long ledgerId = orderItem.getLedgerId();
                // Grade takes two lookups: ledger by the order's ledger id, then grade by that
                // ledger's grade id.
                LedgerAccount ledger = controller.getLedger(ledgerId);
                String gradeName;
                if (ledger != null) {
                    // A ledger with an unknown grade shows blank, and so does an unknown ledger.
                    if (controller.getGrade(ledger.getGradeId()) == null) {
                        return "";
                    }
                    gradeName = controller.getGrade(ledger.getGradeId()).getName();
                    return gradeName;


                }
                return "";
            case 30:
                // Location combines latitude and longitude into one text. tableMouseClickedAction
                // treats a null result as no location.
                return ValueFormatter.formatCoordinates(orderItem.getLatitude(), orderItem.getLongitude());
            case 31:
                // Operator is the user id as formatted by ValueFormatter.formatUserName.
                return ValueFormatter.formatUserName(orderItem.getUserId());
            case 32:
                // Bal value is the order value minus the advance, each normalised first. For
                // example, 1000 - 300 = 700.
                BigDecimal bigD5 = orderItem.getValue();
                bigD5 = AdcNumberFormatter.getDefault().setAmount(bigD5);
                BigDecimal bigD6 = orderItem.getAdvance();
                bigD6 = AdcNumberFormatter.getDefault().setAmount(bigD6);
                return bigD5.subtract(bigD6);

        }
        // Any column the switch does not cover, including negative indexes and 33 or more, shows
        // an empty string.
        return "";
    }

    @Override
    public final void tableMouseClickedAction(MouseEvent e) {
        // The first selected item is read before the column is checked. A click that leaves no
        // selection does nothing.
        if (view.getTablePanel().getSelectedItems().isEmpty()) {
            return;
        }
        OrderItem ci = (OrderItem) view.getTablePanel().getSelectedItems().elementAt(0);
        // The view column is converted to the model index so the click still works after the user
        // reorders columns. The "> 0" test skips view column 0 and a missing selection (-1).
        if (this.view.getTablePanel().getTable().getSelectedColumn() > 0 && this.view.getTablePanel().getTable().convertColumnIndexToModel(this.view.getTablePanel().getTable().getSelectedColumn()) == 1) {
            // A click on the attachment column opens the item details for the first selected
            // order's attachment.
            ItemDetailDialogs.showItemDetails(((OrderItem) view.getTablePanel().getSelectedItems().elementAt(0)).getAttachment());

        } else if (this.view.getTablePanel().getTable().getSelectedColumn() > 0 && this.view.getTablePanel().getTable().convertColumnIndexToModel(this.view.getTablePanel().getTable().getSelectedColumn()) == 30 && ValueFormatter.formatCoordinates(ci.getLatitude(), ci.getLongitude()) != null) {
            formatter.showCoordinates(ci.getLatitude(), ci.getLongitude());
        }
    }

    @Override
    public final void setTableAttributes() {
        // Renderers are set for columns 1, 2, 3, 5, 10 and 30 only. Column 30, Location, gets an
        // AlignCellRenderer built with argument 1.
        this.view.getTablePanel().setColumnRenderer(2, new DateCellRenderer());
        this.view.getTablePanel().setColumnRenderer(1, new AlignCellRenderer());
        this.view.getTablePanel().setColumnRenderer(3, new AmountCellRenderer(this));
        this.view.getTablePanel().setColumnRenderer(5, new AmountCellRenderer(this));
        this.view.getTablePanel().setColumnRenderer(10, new AmountCellRenderer(this));
        this.view.getTablePanel().setColumnRenderer(30, new AlignCellRenderer(1));
    }

    /**
     * Left empty. Every cell is read-only, so no value is stored.
     */
    @Override
    public final void setValueAt(Object vlaue, int row, int column) {
    }

    @Override
    public final void refreshTable() {
        view.getBalanceCheckBox().setSelected(false);
        // The field is reset together with the checkbox, so the reloaded report is shown
        // unfiltered. The rows stay as they are until onMessage receives a report.
        balanceOnly = false;
        // The stored request is sent again to reload the report, and the balance filter is reset
        // first.
        controller.submitRequest(orderMessage);
    }

    /**
     * Left empty. The add button is hidden in setupMenuItems, so no add action is expected.
     */
    @Override
    public final void getAddBtnAction() {
    }

    @Override
    public final String getReportTitle() {
        return this.reportTitle;
    }

    @Override
    public final String getParentName() {
        // The parent name is the fully qualified class name, "com.as.finance.OrderReport".
        return this.getClass().getName();
    }

    /**
     * Feeds the Fill %age column and the modifyAccount test. There, a result of exactly zero means
     * nothing has been executed yet: ordered 8 with balance 8 gives 0 / 8 = 0.
     */
    private BigDecimal computePendingPercent(OrderItem item) {
        if (ValueFormatter.compareAmounts(item.getOrderedQty(), BigDecimal.ZERO) != 0) {
            // Percentage of the ordered quantity already executed: (ordered - balance) / ordered *
            // 100, divided at 6 places with HALF_UP. Ordered 8 and balance 6 give 2 / 8 =
            // 0.250000, times 100 = 25.000000, before setAmount. A zero ordered quantity skips the
            // division and returns ZERO, so there is no ArithmeticException.
            BigDecimal result = ValueFormatter.toBigDecimal(item.getOrderedQty()).subtract(ValueFormatter.toBigDecimal(item.getBalanceQty())).divide(ValueFormatter.toBigDecimal(item.getOrderedQty()), 6, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100));
            result = AdcNumberFormatter.getDefault().setAmount(result);
            return result;
        }
        // An ordered quantity of zero shows as 0 %.
        return BigDecimal.ZERO;
    }

    /**
     * The filtered list is rebuilt in place because the table panel is handed this same Vector.
     * With balanceOnly set, only items whose balance quantity is strictly greater than zero are
     * kept.
     */
    private void rebuildRows(Vector items) {
        // The Vector is created only once, so later rebuilds keep the reference the panel already
        // holds.
        if (this.rows == null) {
            this.rows = new Vector();
        }
        // Clearing first drops items from the previous report or filter, so nothing is duplicated.
        this.rows.clear();
        for (int counter = 0; counter < items.size(); counter++) {
            OrderItem oi = (OrderItem) items.elementAt(counter);
            if (balanceOnly) {
                // BigDecimal.compareTo returns -1, 0 or 1, so == 1 means strictly greater. A
                // balance of 0 is dropped, and 0.5 is kept.
                if (ValueFormatter.toBigDecimal(oi.getBalanceQty()).compareTo(BigDecimal.ZERO) == 1) {
                    this.rows.add(oi);
                }
            } else {
                this.rows.add(oi);
            }
        }
        // The panel is given the same Vector again after each refill, so it redraws the new
        // contents.
        this.view.getTablePanel().setData(this.rows);
    }

    @Override
    public final Color getCellColor(int row, int column) {
        // The row index refers to the displayed list, which may be sorted or filtered, not to
        // rows.
        OrderItem oi = (OrderItem) view.getTablePanel().getDisplayedItems().elementAt(row);
        // Converting to a model index keeps each colour rule on its own column after the user
        // moves columns.
        int index = this.view.getTablePanel().getTable().convertColumnIndexToModel(column);
        // Order No. colouring: a clear balance takes priority, then partial execution, then, for
        // SOM only, a positive production quantity (yellow).
        if (index == 3) {
            if (ValueFormatter.compareAmounts(oi.getBalanceQty(), null) == 0) {
                ClientUtils.getInstance();
                ColorPalette.getInstance();
                return ColorPalette.clearColor();
            } else if (ValueFormatter.compareAmounts(ValueFormatter.toBigDecimal(oi.getOrderedQty()).subtract(oi.getBalanceQty()), null) == 1) {
                ClientUtils.getInstance();
                ColorPalette.getInstance();
                return ColorPalette.partialColor();

            } else if (orderMessage.getOrderType() != null && orderMessage.getOrderType().trim().equals("SOM") && ValueFormatter.compareAmounts(oi.getProductionQty(), BigDecimal.ZERO) > 0) {
                ClientUtils.getInstance();
                ColorPalette.getInstance();
                return Color.YELLOW;

            }
        } else if (index == 10) {
            // A duplicate-request item colours only its Ordered Qty cell. Other cells in that row
            // stay white.
            if (oi.isDuplicateRequest()) {
                ClientUtils.getInstance();
                ColorPalette.getInstance();
                return ColorPalette.duplicateColor();
            }
        } else if (index == 5) {
            // Order-distance bands on the Ledger column: over 100, between 20 and 100, and below
            // 20 but nonzero. Exactly 20, exactly 100 and zero fall through to white.
            if (ValueFormatter.toBigDecimal(oi.getOrderDistance()).abs().doubleValue() > 100.0) {
                ClientUtils.getInstance();
                ColorPalette.getInstance();
                return ColorPalette.dangerColor();
            } else if (ValueFormatter.toBigDecimal(oi.getOrderDistance()).abs().doubleValue() > 20.0 && ValueFormatter.toBigDecimal(oi.getOrderDistance()).abs().doubleValue() < 100) {
                ClientUtils.getInstance();
                ColorPalette.getInstance();
                return Color.YELLOW;

            } else if (ValueFormatter.toBigDecimal(oi.getOrderDistance()).abs().doubleValue() != 0 && ValueFormatter.toBigDecimal(oi.getOrderDistance()).abs().doubleValue() < 20) {
                ClientUtils.getInstance();
                ColorPalette.getInstance();
                return ColorPalette.clearColor();
            }
        }
        // The default background for every other cell is white.
        return Color.white;
    }

    @Override
    public final Vector getToolTipForColor() {
        // Each legend entry pairs a model column index with a hex colour and a label. The indexes
        // 3, 5 and 10 match the columns that getCellColor colours, and seven entries are added.
        Vector toolTip = new Vector();
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        toolTip.add(new ColorLegendEntry(3, ClientUtils.toHex(ColorPalette.clearColor()), "Order Clear"));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        toolTip.add(new ColorLegendEntry(3, ClientUtils.toHex(ColorPalette.partialColor()), "Order Partial Executed"));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        toolTip.add(new ColorLegendEntry(3, ClientUtils.toHex(Color.YELLOW), "Attach to Production"));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        toolTip.add(new ColorLegendEntry(5, ClientUtils.toHex(ColorPalette.dangerColor()), "Order Generated > 100 mtrs."));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        toolTip.add(new ColorLegendEntry(5, ClientUtils.toHex(Color.YELLOW), "Order Generated 20 - 100 mtrs."));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        // This legend entry shows the clear colour that getCellColor paints for that band.
        toolTip.add(new ColorLegendEntry(5, ClientUtils.toHex(ColorPalette.clearColor()), "Order Generated within 20 mtrs."));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        toolTip.add(new ColorLegendEntry(10, ClientUtils.toHex(ColorPalette.duplicateColor()), "Mobile Ordered."));

        return toolTip;
    }

    /**
     * Sends a detail report, with details, for every selected item that has a ledger. If none has
     * one, the request still goes out, with an empty id list. The trimmed order type picks
     * "PO_Detail" for "POM" and "SO_Detail" otherwise.
     */
    void printOrderDetails() {
        if (view.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getMainFrame(), "Please select a row first");
            return;
        }
        Vector orderIds = new Vector();
        // Ids come from getSelectedItems, so a multi-row selection prints every selected order in
        // one request.
        Vector selected = view.getTablePanel().getSelectedItems();
        for (Object item : selected) {
            OrderItem orderItem = (OrderItem) item;
            // Items without a ledger are left out of the request. They still count for the
            // selection check above.
            if (orderItem != null && orderItem.getLedgerId() > 0) {
                orderIds.add(orderItem.getId());
            }
        }
        AttribRelRequest request = new AttribRelRequest();
        request.setOrderIds(orderIds);
        if (orderMessage.getOrderType().trim().equals("POM")) {
            request.setReportType("PO_Detail");
        } else {
            request.setReportType("SO_Detail");
        }
        request.setWithDetails(true);
        request.setModuleName("FIN");
        controller.submitRequest(request);
    }

    /**
     * Prints the selected orders as a document request. It passes through to sendAcknowledge for
     * company type 190, and it sends nothing when no selected item has a ledger.
     */
    void printOrders() {
        if (view.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getMainFrame(), "Please select a row first");
            return;
        }
        // companies of type 190 print the acknowledgement instead
        Company company = ClientDataCache.current().companies.get(-1L);
        if (company != null && company.getTypeCode() == 190) {
            sendAcknowledge();
            return;
        }
        Vector selected = view.getTablePanel().getSelectedItems();
        Vector orderIds = new Vector();
        if (selected != null && !selected.isEmpty()) {
            for (Object item : selected) {
                OrderItem orderItem = (OrderItem) item;
                if (orderItem != null && orderItem.getLedgerId() > 0) {
                    orderIds.add(orderItem.getId());
                }
            }
        }
        // When the ledger filter leaves no ids, no request is sent and no message is shown.
        if (orderIds.size() > 0) {
            DocumentRequest request = new DocumentRequest();
            if (orderMessage.getOrderType().trim().equals("POM")) {
                request.setType("POM");
            } else {
                request.setType("SOM");
                // For a sale order, "SOM_SHELF" replaces "SOM" only when shelves are enabled in
                // the settings and the user profile has a shelves string. The shelf list travels
                // in the oldName field.
                if (ClientDataCache.getInstance().getSettings().isShelfEnabled()) {
                    if (ClientDataCache.getInstance().getUserProfile().getShelves() != null) {
                        request.setType("SOM_SHELF");
                        // Semicolons become commas before trimming. For example, "A;B; " becomes
                        // "A,B, ", then "A,B,", and the next step cuts it to "A,B".
                        String shelves = ClientDataCache.getInstance().getUserProfile().getShelves().replaceAll(";", ",").trim();
                        if (shelves != null) {
                            // drop the trailing separator, if any
                            request.setOldName(shelves.endsWith(",") ? shelves.substring(0, shelves.length() - 1) : shelves);
                        }
                    }
                }
            }
            request.setIds(orderIds);
            // The report title travels with the document as its description.
            request.setDescription(reportTitle);
            request.setPrintRequest(true);
            controller.submitRequest(request);
        }
    }

    /**
     * Unlike printOrderDetails, this includes every selected item, even one without a ledger, and
     * asks for the report without details.
     */
    void showOrderDetails() {
        if (view.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getMainFrame(), "Please select a row first");
            return;
        }
        Vector selected = view.getTablePanel().getSelectedItems();
        Vector orderIds = new Vector();
        for (Object item : selected) {
            orderIds.add(((OrderItem) item).getId());
        }
        AttribRelRequest request = new AttribRelRequest();
        request.setOrderIds(orderIds);
        if (orderMessage.getOrderType().trim().equals("POM")) {
            request.setReportType("PO_Detail");
        } else {
            request.setReportType("SO_Detail");
        }
        request.setWithDetails(false);
        request.setModuleName("FIN");
        controller.submitRequest(request);
    }

    /**
     * Always asks for "SOAck_Pick" for the first selected order, whatever the order type.
     */
    void printPickList(ActionEvent event) {
        if (view.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getMainFrame(), "Please select a row first");
            return;
        }
        OrderItem orderItem = (OrderItem) view.getTablePanel().getSelectedItems().elementAt(0);
        AttribRelRequest request = new AttribRelRequest();
        request.setOrderId(orderItem.getId());
        request.setReportType("SOAck_Pick");
        controller.submitRequest(request);
    }

    void convertToSaleOrder() {
        if (view.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getMainFrame(), "Please select a row first");
            return;
        }
        // rows is indexed by the selected view row, so the item matches the highlighted row only
        // while the table is neither sorted nor filtered. The same holds for the other
        // rows.elementAt(getSelectedRow()) lookups below.
        OrderItem orderItem = (OrderItem) rows.elementAt(view.getTablePanel().getSelectedRow());
        if (orderItem != null && orderItem.getLedgerId() > 0) {
            OrderActionRequest request = new OrderActionRequest();
            // Only purchase orders are converted here. For any other type nothing is sent, and no
            // message is shown.
            if (orderMessage.getOrderType().trim().equals("POM")) {
                request.setAction("CONVERT_POM");
                request.setLedgerId(orderItem.getLedgerId());
                // The conversion carries both the ledger and the order id, and asks for a print.
                request.setOrderId(orderItem.getId());
                request.setPrintRequest(true);
                controller.submitRequest(request);
            }
        }
    }

    /**
     * Converts the selected order whatever its type: "POM" sends "CONVERT_POM", and any other type
     * sends "CONVERT_SOM". A row without a ledger sends nothing and shows nothing.
     */
    void convertOrder() {
        if (view.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getMainFrame(), "Please select a row first");
            return;
        }
        OrderItem orderItem = (OrderItem) rows.elementAt(view.getTablePanel().getSelectedRow());
        if (orderItem != null && orderItem.getLedgerId() > 0) {
            OrderActionRequest request = new OrderActionRequest();
            if (orderMessage.getOrderType().trim().equals("POM")) {
                request.setAction("CONVERT_POM");
            } else {
                request.setAction("CONVERT_SOM");
            }
            request.setLedgerId(orderItem.getLedgerId());
            request.setOrderId(orderItem.getId());
            request.setPrintRequest(true);
            controller.submitRequest(request);
        }
    }

    /**
     * Requests a copy of the selected order. The action is just the order type, "POM" or "SOM",
     * with the duplicate flag set and no print flag.
     */
    void duplicateOrder() {
        if (view.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getMainFrame(), "Please select a row first");
            return;
        }
        OrderItem orderItem = (OrderItem) rows.elementAt(view.getTablePanel().getSelectedRow());
        if (orderItem != null && orderItem.getLedgerId() > 0) {
            OrderActionRequest request = new OrderActionRequest();
            if (orderMessage.getOrderType().trim().equals("POM")) {
                request.setAction("POM");
            } else {
                request.setAction("SOM");
            }
            request.setLedgerId(orderItem.getLedgerId());
            request.setOrderId(orderItem.getId());
            request.setDuplicateRequest(true);
            controller.submitRequest(request);
            return;
        }
        // Reached when the selected row has no ledger.
        MessageDialogs.showMessage(view, "Order Can't be Dublicate");
    }

    /**
     * Sends an SMS request for the selected order. "POM" uses action "POM_SMS" with a print flag.
     * "SOM" uses action "SOM" with module "FIN" and message key "FOR_SEND_SMS". Any other type, or
     * a row without a ledger, sends nothing.
     */
    void sendOrderSms() {
        if (view.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getMainFrame(), "Please select a row first");
            return;
        }
        if (view.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getMainFrame(), "Please select a row first");
            return;
        }
        OrderItem orderItem = (OrderItem) rows.elementAt(view.getTablePanel().getSelectedRow());
        if (orderItem != null && orderItem.getLedgerId() > 0) {
            if (orderMessage.getOrderType().trim().equals("POM")) {
                OrderActionRequest request = new OrderActionRequest();
                request.setAction("POM_SMS");
                request.setOrderId(orderItem.getId());
                request.setPrintRequest(true);
                controller.submitRequest(request);
                // Returning here keeps the SOM branch from running after a POM request.
                return;
            }
            if (orderMessage.getOrderType().trim().equals("SOM")) {
                OrderActionRequest request = new OrderActionRequest();
                request.setModuleName("FIN");
                request.setAction("SOM");
                request.setMsg_key("FOR_SEND_SMS");
                request.setOrderId(orderItem.getId());
                controller.submitRequest(request);
            }
        }
    }

    void attachPicture() {
        if (view.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getMainFrame(), "Please select a row first");
            return;
        }
        // Nothing is sent when the chooser returns no path.
        String imagePath = ImagePicker.getInstance().chooseImagePath();
        if (imagePath == null || imagePath.isEmpty()) {
            return;
        }
        // The row is read after the chooser closes, using the selection at that moment.
        OrderItem orderItem = (OrderItem) rows.elementAt(view.getTablePanel().getSelectedRow());
        DocumentRequest request = new DocumentRequest();
        request.setRecordId(orderItem.getId());
        // The chosen image path travels in the description field, tied to the order by its record
        // id.
        request.setDescription(imagePath);
        request.setType("ORDER_IMAGE");
        controller.submitRequest(request);
    }

    /**
     * Hands every selected item to the shared BulkModifyController and sets the remarks action by
     * order type. Nothing is submitted here, so any save is left to that controller.
     */
    void changeRemarks() {
        if (view.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getMainFrame(), "Please select a row first");
            return;
        }
        Vector selected = view.getTablePanel().getSelectedItems();
        if (!selected.isEmpty()) {
            BulkModifyController editor = BulkModifyController.getInstance();
            editor.setOrders(selected);
            if (orderMessage.getOrderType().trim().equals("POM")) {
                editor.setAction("ChangePOMastRemarks");
            } else {
                editor.setAction("ChangeSOMastRemarks");
            }
        }
    }

    /**
     * Asks for the "ODP_LED" report under module "ADC" with only the order id. requestOdsLedger
     * below also sends the contact id.
     */
    void requestOdpLedger() {
        if (view.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getMainFrame(), "Please select a row first");
            return;
        }
        OrderItem orderItem = (OrderItem) rows.elementAt(view.getTablePanel().getSelectedRow());
        LedgerRequest request = new LedgerRequest();
        request.setOrderId(orderItem.getId());
        request.setModuleName("ADC");
        request.setReportType("ODP_LED");
        controller.submitRequest(request);
    }

    void requestOdsLedger() {
        if (view.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getMainFrame(), "Please select a row first");
            return;
        }
        OrderItem orderItem = (OrderItem) rows.elementAt(view.getTablePanel().getSelectedRow());
        LedgerRequest request = new LedgerRequest();
        // The contact id is what sets this request apart from the ODP one.
        request.setContactId(orderItem.getContactId());
        request.setOrderId(orderItem.getId());
        request.setModuleName("ADC");
        request.setReportType("ODS_LED");
        controller.submitRequest(request);
    }

    /**
     * Collects the ids of every selected order and passes them to the shared OrderActionDialog
     * with action "SORDER", whatever the order type. A ledger is not required here.
     */
    void processSelectedOrders() {
        if (view.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showMessage(view, "Please select a row first");
            return;
        }
        Vector orderIds = new Vector();
        Vector selected = view.getTablePanel().getSelectedItems();
        for (int counter = 0; counter < selected.size(); counter++) {
            orderIds.add(((OrderItem) selected.elementAt(counter)).getId());
        }
        if (!orderIds.isEmpty()) {
            OrderActionDialog dialog = OrderActionDialog.getInstance();
            dialog.setAction("SORDER");
            dialog.setOrderIds(orderIds);
        }
    }

    /**
     * Opens the shared AdvanceDialog for one order, wrapped in a Vector. true picks
     * "Advance_Payment", and false picks "Advance_Receipt".
     */
    void openAdvance(boolean payment) {
        if (view.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getMainFrame(), "Please select a row first");
            return;
        }
        OrderItem orderItem = (OrderItem) rows.elementAt(view.getTablePanel().getSelectedRow());
        Vector orders = new Vector();
        orders.add(orderItem);
        AdvanceDialog dialog = AdvanceDialog.getInstance();
        if (payment) {
            dialog.setAction("Advance_Payment");
        } else {
            dialog.setAction("Advance_Receipt");
        }
        dialog.setOrders(orders);
    }

    void modifyAccount() {
        if (view.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getMainFrame(), "Please select a row first");
            return;
        }
        Vector orderIds = new Vector();
        StringBuilder skippedOrders = new StringBuilder();
        Vector selected = view.getTablePanel().getSelectedItems();
        // With one row selected, ordered 8 and balance 8 give 0, and the dialog opens. Balance 6
        // gives 25, and "Modify Account failed" is shown instead.
        if (selected.size() == 1) {
            OrderItem orderItem = (OrderItem) selected.elementAt(0);
            // only orders without any executed quantity can be moved to another account
            if (computePendingPercent(orderItem).doubleValue() == 0.0) {
                orderIds.add(orderItem.getId());
                OrderActionDialog dialog = OrderActionDialog.getInstance();
                dialog.setAction("ORDER_MODIFY_ACCOUNT");
                dialog.setOrderIds(orderIds);
                dialog.setOrderType(orderMessage.getOrderType());
                return;
            }
            MessageDialogs.showMessage(ClientDataCache.getInstance().getMainFrame(), "Modify Account failed");
        } else {
            // When several rows are selected, partly executed orders are skipped and listed by
            // order number. Each number is followed by a comma, so the message ends with one. The
            // rest still go to the dialog.
            for (int counter = 0; counter < selected.size(); counter++) {
                OrderItem orderItem = (OrderItem) selected.elementAt(counter);
                if (computePendingPercent(orderItem).doubleValue() != 0.0) {
                    skippedOrders.append(orderItem.getOrderNo());
                    skippedOrders.append(",");
                } else {
                    orderIds.add(orderItem.getId());
                }
            }
            // For example, if order A1 is partly executed and A2 is not, the message reads "Modify
            // Account Except these Order No.A1," and only A2's id reaches the dialog.
            if (skippedOrders.length() > 0) {
                MessageDialogs.showMessage(ClientDataCache.getInstance().getMainFrame(),
                        "Modify Account Except these Order No." + skippedOrders.toString());
            }
            // When every selected order is skipped, the dialog is not opened. The only feedback is
            // the message above.
            if (orderIds.size() > 0) {
                OrderActionDialog dialog = OrderActionDialog.getInstance();
                dialog.setAction("ORDER_MODIFY_ACCOUNT");
                dialog.setOrderIds(orderIds);
                // The dialog receives the order type of the loaded report, so every id passed
                // shares that one type.
                dialog.setOrderType(orderMessage.getOrderType());
            }
        }
    }
}
