/*
 * Shows the consumption rows of an ItemRateResponse in a 16-column report table and offers popup
 * and print actions on them. handleMessage keeps the response and rebuilds the rows vector
 * according to the response's consumption type. getValueAt turns each ConsumptionEntry into column
 * values, using the client formatter, static name lookups and server lookups by id. getDescription
 * and getConsumedByName build text for both the table and the print request of performAction(1).
 * The constructor registers this object as the table's handler, hands the table the rows vector,
 * then adds three popup items whose listeners submit requests through the server.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.RequestManager;
import com.as.client.asui.common.BillCalculator;
import com.as.common.ConsumptionEntry;
import com.as.common.Message;
import com.as.common.OrderItem;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.ConsumptionAdjustment;
import com.as.common.messages.DetailRequest;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.ProductInfo;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;

/**
 * Report panel for consumption rows; the rows vector is shared with the table, so it is cleared
 * and refilled rather than replaced.
 */
public final class ConsumptionReport implements ReportTableModel
{

    /**
     * Created in the constructor and never reassigned afterwards. handleMessage clears and refills
     * it, the Print Track listener indexes it by selected row, and performAction(0) hands it to
     * the printed report.
     */
    private Vector rows;
    /**
     * Set once in the constructor and only returned by getReportTitle.
     */
    private final String reportTitle;
    /**
     * Used to submit requests, to resolve names by id with getMessageById, and to run
     * executeAction for W vouchers.
     */
    private final AppContext server;
    private final AsuiReportPanelTopComponent panel;
    /**
     * The client cache's utilities object, fetched once. It converts quantities to display units
     * and builds item names and article numbers.
     */
    private final ClientUtils htmlFormatter;
    /**
     * The three popup items are created lazily in the constructor and added to the table's popup
     * menu there.
     */
    private JMenuItem lotTrackItem;
    /**
     * The last ItemRateResponse received; null until handleMessage sees one. performAction(0),
     * refreshTable and getDescription read it.
     */
    private ItemRateResponse sourceMessage;
    /**
     * Message key of the last response. refreshTable uses it to refresh every consumption type
     * except PCons_Multi.
     */
    private String msgKey;
    private JMenuItem modifyItem;
    private JMenuItem printTrackItem;

    public ConsumptionReport(final AppContext server, final AsuiReportPanelTopComponent panel)
    {
        this.server = server;
        this.panel = panel;

        htmlFormatter = ClientDataCache.getInstance().getUtils();

        // Fields start out null in a constructor, so only the first branch runs here.
        if (rows == null)
        {
            rows = new Vector();
        }
        else
        {
            rows.clear();
        }

        // The handler is registered before the rows are set, so the table is tied to this model
        // while it is still empty.
        this.panel.getTable().setHandler(this);
        this.panel.getTable().setRows(rows);
        this.reportTitle = "Print Show Consumtion";

        // Each menu item is created and added to the popup once per instance; the listeners below
        // act on the current selection.
        if (printTrackItem == null)
        {
            printTrackItem = new JMenuItem("Print Track");
            panel.getTable().getPopupMenu().add(printTrackItem);
        }

        // Print Track reads the row through its view index in rows, while Lot Track and Modify
        // take row objects from getSelectedRows.
        printTrackItem.addActionListener((e) ->
        {

            // A negative selected row is treated as no selection, and the action stops after the
            // warning.
            if (panel.getTable().getSelectedRow() < 0)
            {
                MessageDialogs.showWarning(panel, "Please select a row First");
                return;
            }
            // Uses the selected view row as an index into rows, which assumes the table is not
            // sorted or filtered.
            ConsumptionEntry tmpItem = (ConsumptionEntry) rows.elementAt(panel.getTable().getSelectedRow());

            // Only R vouchers open job card detail; other rows do nothing.
            if (tmpItem.getVoucherType() != null)
            {
                if (tmpItem.getVoucherType().trim().equals("R"))
                {
                    DetailRequest ljcRequest = new DetailRequest();
                    // The job card number is turned into a long with ClientUtils.toLong and
                    // becomes the record id of the detail request.
                    ljcRequest.setRecordId(ClientUtils.toLong(tmpItem.getJobCardNo()));
                    ljcRequest.setDuplicateRequest(true);
                    ljcRequest.setRequestType("LJC_DETAIL");
                    ljcRequest.setModuleName("PRD");
                    this.server.submitRequest(ljcRequest);
                }
            }
        });

        if (modifyItem == null)
        {
            modifyItem = new JMenuItem("Modify Consumption");
            panel.getTable().getPopupMenu().add(modifyItem);
        }

        // Only the first selected row is adjusted. With an empty selection the listener returns
        // silently, without the warning the other two items show.
        modifyItem.addActionListener((e) ->
        {
            Vector items = panel.getTable().getSelectedRows();

            if (items.size() != 0)
            {
                ConsumptionEntry consumedProduct = (ConsumptionEntry) items.get(0);
                // The consumed quantity is converted with the row's item id before it is copied
                // into the adjustment.
                final BigDecimal qty = htmlFormatter.toDisplayQty(consumedProduct.getItemId(),
                        consumedProduct.getConsumedQty());
                ConsumptionAdjustment prodConsumption = new ConsumptionAdjustment();
                prodConsumption.setItemId(consumedProduct.getItemId());
                prodConsumption.setTypeId(consumedProduct.getTypeId());
                prodConsumption.setStyleId(consumedProduct.getStyleId());
                prodConsumption.setPartyId(consumedProduct.getPartyId());
                prodConsumption.setRecordRef(consumedProduct.getRecordRef());
                // The quantity is converted to display units and sent without its sign.
                prodConsumption.setQuantity(qty.abs().doubleValue());
                prodConsumption.setLinkId(consumedProduct.getLinkId());
                // The row's voucher type travels in the adjustment's old-name field.
                prodConsumption.setOldName(consumedProduct.getVoucherType());
                prodConsumption.setUserName(consumedProduct.getUserName());
                // Dimensional items need the separate adjustment action.
                if (BillCalculator.isDimensionalItem(consumedProduct.getItemId()))
                {
                    prodConsumption.setAction("MANUAL_ADJUST_CONS_LBH");
                }
                else
                {
                    prodConsumption.setAction("MANUAL_ADJUST_CONS");
                }
                prodConsumption.setConsumptionDate(consumedProduct.getConsumptionDate());
                this.server.submitRequest(prodConsumption);
            }
        });

        if (lotTrackItem == null)
        {
            lotTrackItem = new JMenuItem("Lot Track");
            panel.getTable().getPopupMenu().add(lotTrackItem);
        }

        // Sends the same detail request as Print Track, but it has no voucher type filter and
        // parents its warning to the main frame.
        lotTrackItem.addActionListener((e) ->
        {

            if (panel.getTable().getSelectedRow() < 0)
            {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
                return;
            }
            // Takes the first of the selected row objects instead of indexing rows.
            ConsumptionEntry tmpItem = (ConsumptionEntry) panel.getTable().getSelectedRows().elementAt(0);
            DetailRequest ljcRequest = new DetailRequest();
            ljcRequest.setRecordId(ClientUtils.toLong(tmpItem.getJobCardNo()));
            ljcRequest.setDuplicateRequest(true);
            ljcRequest.setRequestType("LJC_DETAIL");
            ljcRequest.setModuleName("PRD");
            this.server.submitRequest(ljcRequest);
        });
    }

    /**
     * Id 0 prints the last received response; id 1 sends a print request built from the selected
     * rows.
     */
    public final void performAction(int id)
    {
        // Ids other than 0 and 1 do nothing.
        if (id == 0)
        {
            if (sourceMessage != null)
            {
                // The printed report is built from the stored response and then given the current
                // rows vector.
                com.lanriza.ConsumptionReport console = new com.lanriza.ConsumptionReport(sourceMessage);
                console.setItems(rows);
                console.printReport();
            }
            else
            {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "There is no data to show");
            }
        }
        else if (id == 1)
        {
            // One OrderItem is built for each selected row. An empty selection still sends the
            // print request, with an empty item list.
            Vector lineItems = new Vector();
            final Vector selectedRows = this.panel.getTable().getSelectedRows();
            for (Object items : selectedRows)
            {
                ConsumptionEntry consumptionItem = (ConsumptionEntry) items;
                OrderItem orderItem = new OrderItem();
                orderItem.setPurchaseQty(consumptionItem.getPurchaseQty());
                // The consumer name is added in brackets. For example, description "B-17" and
                // consumer "Store" give "B-17 [Store]".
                orderItem.setDescription(getDescription(consumptionItem) + " [" + getConsumedByName(consumptionItem) + "]");
                orderItem.setItemId(consumptionItem.getItemId());
                orderItem.setTypeId(consumptionItem.getTypeId());
                orderItem.setStyleId(consumptionItem.getStyleId());
                orderItem.setSizeId(consumptionItem.getSizeId());
                orderItem.setArtNo(consumptionItem.getArtNo());
                orderItem.setPurchaseRef(consumptionItem.getPurchaseRef());
                // Balance is purchase quantity minus consumed quantity, e.g. 100 - 35 = 65.
                orderItem.setBalanceQty(consumptionItem.getPurchaseQty().subtract(consumptionItem.getConsumedQty()));
                orderItem.setConsumedQty(consumptionItem.getConsumedQty());
                lineItems.add(orderItem);
            }
            final DetailRequest message = new DetailRequest();
            message.setRequestType("Consumption");
            message.setMsg_key("Consumption");
            message.setModuleName("PRD");
            message.setPrintRequest(true);
            message.setItems(lineItems);
            // This request goes through ClientDataCache.sendRequest, not through
            // server.submitRequest like the popup actions.
            ClientDataCache.getInstance().sendRequest(message);
        }
    }

    public final void onStateChanged(Boolean state)
    {
    }

    public final void onClose()
    {
    }

    public final ComboBoxModel getPrintOptions()
    {
        // Builds a new model with these two option names on every call.
        return new DefaultComboBoxModel(new String[]
        {
            "Show Consumption", "Consumption Detail Columnwise Report"
        });
    }

    /**
     * Only ItemRateResponse messages are handled; each one replaces the previous rows.
     */
    public final void handleMessage(final Message message)
    {
        if (message instanceof ItemRateResponse)
        {
            // The response is stored before the rows are rebuilt, because getValueAt reaches
            // getDescription, and getDescription reads its consumption type.
            sourceMessage = (ItemRateResponse) message;
            if (rows == null)
            {
                rows = new Vector();
            }
            else
            {
                rows.clear();
            }

            // msgKey changes on every response, so a refresh always targets the latest one.
            msgKey = sourceMessage.getMsg_key();

            // Any consumption type not listed here leaves the table empty.
            switch (sourceMessage.getConsumptionType().trim())
            {
                case "PCons":
                case "OCons":
                    // the consumption itself is shown as the first row
                    ConsumptionEntry mainRow = new ConsumptionEntry();
                    // Besides the negated quantity, only these fields are copied onto the main
                    // row, and its invoice number is the literal "Self".
                    mainRow.setJobCardNo(sourceMessage.getJobCardNo());
                    mainRow.setInvoiceNo("Self");
                    mainRow.setRecordRef(sourceMessage.getRecordRef());
                    // Negated here because column 7 negates again, so the main row shows the
                    // quantity as positive.
                    mainRow.setConsumedQty(ClientUtils.zeroIfNull(sourceMessage.getQuantity()).negate());
                    mainRow.setItemId(sourceMessage.getItemId());
                    rows.add(mainRow);
                    // The server's entries follow the main row, so the main row always gets serial
                    // number 1.
                    rows.addAll(sourceMessage.getEntries());
                    break;

                // Each of these types adds only the server's entries, in the order the response
                // gives them.
                case "SCons":
                    rows.addAll(sourceMessage.getEntries());
                    break;

                case "ConsSCons":
                    rows.addAll(sourceMessage.getEntries());
                    break;

                case "PurCons":
                    rows.addAll(sourceMessage.getEntries());
                    break;

                case "ConsPurCons":
                    rows.addAll(sourceMessage.getEntries());
                    break;

                case "PCons_Multi":
                    rows.addAll(sourceMessage.getEntries());
                    break;

                case "SConsRet":
                    rows.addAll(sourceMessage.getEntries());
                    break;
            }
            // The same vector is passed to the table again after it was refilled.
            this.panel.getTable().setRows(rows);

        }
    }

    /**
     * Totals are shown for the serial number and consumed quantity columns.
     */
    public final boolean showTotalForColumn(int columnIndex)
    {
        if (columnIndex == 0 || columnIndex == 7)
        {
            return true;
        }
        return false;
    }

    /**
     * Order must match getValueAt and getcolumnClass; the 16 names agree with
     * getVisibleColumnCount.
     */
    public final String[] getColumnNames()
    {
        return (new String[]
        {
            "S.No", "Purchase", "P/Qty", //1
            "Consmp.Date", "Consumed By", "Inv. No.", //4
            "Item", "Consumed Qty", "V Type", //7
            "Balance", "Art No.", "Supplier", //10
            "Master Remarks", "Ret Qty", "Type", //13
            "Style" //15
        });
    }

    public final boolean isCellEditable(int columnIndex, int row)
    {
        return false;
    }

    public final int getVisibleColumnCount()
    {
        // This count must equal the length of getColumnNames and of the class array in
        // getcolumnClass.
        return 16;
    }

    public final Class getcolumnClass(int column)
    {
        // Column 0 is mapped to SerialNumberCellRenderer.class rather than a value type, and
        // column 3 uses Date.class to match its date renderer.
        Class[] classes = new Class[]
        {
            SerialNumberCellRenderer.class, String.class, BigDecimal.class,
            Date.class, String.class, String.class,
            String.class, BigDecimal.class, String.class,
            BigDecimal.class, String.class, String.class,
            String.class, BigDecimal.class, String.class,
            String.class
        };
        // Column must be between 0 and 15, or this throws ArrayIndexOutOfBoundsException.
        return classes[column];
    }

    public final Object getValueAt(int row, int col)
    {
        // Out-of-range rows render as empty text instead of throwing.
        if (row >= 0 && row < rows.size())
        {
            // The cast requires every element of rows to be a ConsumptionEntry, including the
            // entries taken from the response.
            final ConsumptionEntry consumedItem = (ConsumptionEntry) rows.elementAt(row);
            switch (col)
            {
                case 0:
                    // The serial number is 1-based.
                    return row + 1;
                case 1:
                    return consumedItem.getPurchaseRef();
                case 2:
                    // The purchase quantity is converted to display units by item, without a sign
                    // change.
                    return htmlFormatter.toDisplayQty(consumedItem.getItemId(), consumedItem.getPurchaseQty());
                case 3:
                    return consumedItem.getConsumptionDate();
                case 4:
                    return getConsumedByName(consumedItem);
                case 5:
                    return getDescription(consumedItem);
                case 6:
                    return htmlFormatter.getItemName(consumedItem.getItemId(), consumedItem.getTypeId(), consumedItem.getStyleId());
                case 7:
                    // The consumed quantity is converted first and then its sign is flipped.
                    return htmlFormatter.toDisplayQty(consumedItem.getItemId(), consumedItem.getConsumedQty()).negate();
                case 8:
                    return consumedItem.getVoucherType();
                case 9:
                    // Shows the entry's stored balance, whereas performAction(1) computes its
                    // balance as purchase minus consumed.
                    return consumedItem.getBalance();
                case 10:
                    return htmlFormatter.getArticleNo(consumedItem.getArtNo(), consumedItem.getGroupId(), consumedItem.getSubGroupId(), consumedItem.getDesignNo());
                case 11:
                    String suppliersTableId = "";
                    // A user id takes precedence and appends the user name in braces after the
                    // supplier name.
                    if (consumedItem.getUserId() > 0)
                    {
                        // In this branch the supplier is looked up by sis_id without checking that
                        // it is positive. For example, supplier "A" and user "B" give "A { B }".
                        suppliersTableId = this.server.getMessageById(consumedItem.getSis_id()).getName() + " { " + this.server.getMessageById(consumedItem.getUserId()).getName() + " }";
                    }
                    else if (consumedItem.getSis_id() > 0)
                    {
                        suppliersTableId = this.server.getMessageById(consumedItem.getSis_id()).getName();
                    }
                    // Empty when both the user id and the sis_id are zero or negative.
                    return suppliersTableId;
                case 12:
                    return consumedItem.getMasterRemarks();
                case 13:
                    return htmlFormatter.toDisplayQty(consumedItem.getItemId(), consumedItem.getReturnQty());
                case 14:
                    // Type and style names come from static ClientUtils lookups, both called with
                    // true.
                    return ClientUtils.getTypeName(consumedItem.getTypeId(), true);
                case 15:
                    return ClientUtils.getStyleName(consumedItem.getStyleId(), true);
                default:
                    return "";
            }
        }
        // Rows outside the vector's range are returned as empty text.
        return "";
    }

    public final void tableMouseClickedAction(MouseEvent e)
    {
    }

    public final void setTableAttributes()
    {
        // Column 0 (S.No) gets 45 for both width arguments, and column 3 (Consmp.Date) gets a date
        // renderer.
        panel.getTable().setColumnWidth(0, 45, 45);
        panel.getTable().setColumnRenderer(3, new DateCellRenderer());
    }

    /**
     * Needs a response to have arrived first, since sourceMessage is read without a null check;
     * PCons_Multi is rebuilt from the response fields, other types refresh by message key.
     */
    public final void refreshTable()
    {
        if (sourceMessage.getConsumptionType().trim().equals("PCons_Multi"))
        {
            // Rebuilds the request from the stored response's process, record, job card, item and
            // quantity fields.
            AttribRelRequest attribRequest = new AttribRelRequest();
            attribRequest.setConsumptionType("PCons_Multi");
            attribRequest.setProcessId(sourceMessage.getProcessId());
            attribRequest.setRecordRef(sourceMessage.getRecordRef());
            attribRequest.setJobCardNo(sourceMessage.getJobCardNo());
            attribRequest.setItemId(sourceMessage.getItemId());
            attribRequest.setQuantity(sourceMessage.getQuantity());
            this.server.submitRequest(attribRequest);
        }
        else
        {
            // Non-PCons_Multi types are refreshed by message key through RequestManager, with
            // false as the first argument.
            RequestManager.getInstance().refresh(false, msgKey);
        }
    }

    public final String getReportTitle()
    {
        return reportTitle;
    }

    public final void setValueAt(Object value, int row, int col)
    {
    }

    public final String getParentName()
    {
        // Returns the fully qualified class name, com.daltavo.finance.ConsumptionReport.
        return this.getClass().getName();
    }

    public final void getAddBtnAction()
    {
    }

    /**
     * Unlisted voucher types give an empty name; W resolves the consumer through an action call
     * with code 5.
     */
    private String getConsumedByName(final ConsumptionEntry rowObject)
    {
        // A null voucher type becomes "", which goes to the default case. Trimming lets padded
        // codes match.
        switch (rowObject.getVoucherType() == null ? "" : rowObject.getVoucherType().trim())
        {
            case "S":
            case "J":
            case "O":
                // S, J, O and R vouchers all resolve the consumer by its id with getMessageById.
                return this.server.getMessageById(rowObject.getConsumerId()).getName();

            case "R":
                return this.server.getMessageById(rowObject.getConsumerId()).getName();

            case "W":
                // W vouchers instead resolve the consumer through executeAction with code 5, and
                // the result is cast to ProductInfo.
                ProductInfo pinfo = (ProductInfo) server.executeAction(rowObject.getConsumerId(), 5);
                return pinfo.getName();

            default:
                return "";

        }
    }

    /**
     * The prefix depends on the voucher and consumption type; then R vouchers append the article
     * number and all others the job card number.
     */
    private String getDescription(final ConsumptionEntry rowObject)
    {
        String comments;
        if (rowObject.getVoucherType() != null && rowObject.getVoucherType().trim().equals("WO"))
        {
            // For example, invoice "17" and secondary ref "4" give "WO- 17 { Qty- 4 }".
            comments = "WO- "
                    + rowObject.getInvoiceNo()
                    + " { Qty- "
                    + rowObject.getSecondaryRef()
                    + " }";
        }
        else if (sourceMessage.getConsumptionType().trim().equals("SCons"))
        {
            // String concatenation turns a null invoice number into the text "null".
            comments = "" + rowObject.getInvoiceNo();
        }
        else if (sourceMessage.getConsumptionType().trim().equals("OCons") && rowObject.getPartyId() > 0)
        {
            // Only OCons rows with a positive party id get the party name prefix from the client
            // cache.
            comments = ClientDataCache.getInstance().getPartyName(rowObject.getPartyId()) + "-" + rowObject.getInvoiceNo();
        }
        else
        {
            if (rowObject.getSecondaryRef() != null)
            {
                // For example, secondary ref "B" and invoice "17" give "B-17".
                comments = rowObject.getSecondaryRef() + "-" + rowObject.getInvoiceNo();
            }
            else
            {
                comments = "" + rowObject.getInvoiceNo();
            }
        }
        // The prefix built above is passed to joinText together with the article number for R
        // vouchers, or the job card number otherwise, always with false.
        return (rowObject.getVoucherType() != null && rowObject.getVoucherType().trim().equals("R"))
                ? ClientDataCache.getInstance().getUtils().joinText(comments, rowObject.getArtNo(), false)
                : ClientDataCache.getInstance().getUtils().joinText(comments, rowObject.getJobCardNo(), false);
    }
}
