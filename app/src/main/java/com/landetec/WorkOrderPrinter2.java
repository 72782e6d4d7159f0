/*
 * Builds and shows a Jasper report for a LotMessage's order items. printDetails chooses a title
 * from the report type and then branches on the message key. "SODetails" and "Consumption" items
 * are labelled and sorted by lot, shade and size for a column layout. All other items are sorted
 * by serial number, given order, item and amount labels, and have repeated lot totals zeroed for
 * the details layout. The labelled items are then wrapped in OrderItemDataSource and filled with
 * company parameters.
 */
package com.landetec;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.OrderItem;
import com.as.common.messages.LotMessage;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Printer class for a single LotOrder.
 * Provides Print details of a LotOrder.
 */
public final class WorkOrderPrinter2 {

    /** Service locator */
    private final ServiceLocator store = ServiceLocator.getInstance();

    /** 
     * Local LotMessage instance which used to hold details of
     * a LotOrder
     */
    private LotMessage order;

    /** 
     * Report title, chosen from the report type of the LotOrder.
     */
    private String RTitle = "";

    /**
     * Constructs printer with specified LotOrder.
     * @param lotOrder LotOrder message.
     */
    public WorkOrderPrinter2(LotMessage lotOrder) {
        this.order = lotOrder;
    }

    /** 
     * Prints the details of the a LotOrder.
     * Prepares report using Report class.
     */
    public final void printDetails() {
        int i = 0;
        OrderItem newItem = null;
        JasperReport report = null;
        HashMap<String, Object> parameters = null;
        Vector<OrderItem> subReport;
        // An order with no details prints nothing and shows a message instead.
        if (order.getDetails().size() > 0) {

            // A consumption report gets a fixed title; any other gets the start and end dates,
            // each formatted by formatDate.
            if (order.getReportType().trim().equals("Consumption")) {
                RTitle = "Column Wise Consumption details :";
            } else {
                RTitle = "Order processing details from : " + store.store.getMenuState()
                        .formatDate(order.getStartDate()) + " to " + store.store.getMenuState()
                        .formatDate(order.getEndDate());
            }

            subReport = new Vector<OrderItem>();
            String oldLotName = "";

            // A null message key takes the serial-number path.
            if (order.getMsg_key() != null
                    && (order.getMsg_key().trim().equals("SODetails") || order.getMsg_key().trim().equals("Consumption"))) {
                for (i = 0; i < order.getDetails().size(); i++) {
                    newItem = (OrderItem) order.getDetails()
                            .elementAt(i);

                    // The setters act on the message's own items, so they keep these labels after
                    // printing. A supplier name is appended only when the supplier id is above
                    // zero.
                    newItem.setOrderLabel(" { No :  " + newItem.getOrderNo() + " } " + (newItem.getSupplierId() > 0 ? "[ " + store.getSupplier(newItem.getSupplierId()).getDisplayName() + " ]" : ""));
                    // Passes 0L for shade and size, whereas the other path passes the item's own
                    // ids.
                    newItem.setItemLabel((newItem.getItemId() > 0 ? store.store.getMenuState().getItemName(newItem.getItemId(), 0L, 0L) : ""));

                    newItem.setProcessLabel(newItem.getProcessName() + " " + (newItem.getProcessNote() != null ? newItem.getProcessNote() : "")
                            + (newItem.getProcessSupplierId() > 0 ? "[ " + store.getSupplier(newItem.getProcessSupplierId()).getDisplayName() + " ]" : ""));

                    subReport.add(newItem);

                }
                // Sorts by lot name, then shade name, then size name. Items equal on all three
                // keep their order, since Collections.sort is stable.
                Collections.sort(subReport, (OrderItem itemA, OrderItem itemB) -> {
                    if (store.store.getMenuState().compare(itemA.getLotName(), itemB.getLotName()) == 0) {
                        if (store.store.getMenuState().compare(ValueFormatter.getTypeName(itemA.getShadeId(), false), ValueFormatter.getTypeName(itemB.getShadeId(), false)) == 0) {
                            return store.store.getMenuState().compare(ValueFormatter.getStyleName(itemA.getSizeId(), false), ValueFormatter.getStyleName(itemB.getSizeId(), false));
                        } else {
                            return store.store.getMenuState().compare(ValueFormatter.getTypeName(itemA.getShadeId(), false), ValueFormatter.getTypeName(itemB.getShadeId(), false));
                        }
                    } else {
                        return store.store.getMenuState().compare(itemA.getLotName(), itemB.getLotName());
                    }
                });
            } else {

                // Sort the LotOrder using the OrderSerial number.
                Collections.sort(order.getDetails(), new SortKeyComparator(this, true));

                // The sort above reorders order.getDetails() itself, so this loop reads items in
                // serial order.
                for (i = 0; i < order.getDetails().size(); i++) {
                    newItem = (OrderItem) order.getDetails()
                            .elementAt(i);

                    // prepare OrderMessage related parameters.
                    newItem.setOrderLabel(store.store.getMenuState().formatDate(newItem.getOrderDate()) + " {  Order no- " + newItem.getOrderNo() + " } " + (newItem.getReference() != null ? "[ " + newItem.getReference().trim() + " ]" : "")
                            + (newItem.getPartyId() > 0 ? "[ " + store.getSupplier(newItem.getPartyId()).getDisplayName() + " ]" : ""));

                    // Quantities are floored to three decimals: 12.3456 becomes 12.345, and
                    // -1.0005 becomes -1.001, since floor rounds toward negative infinity.
                    newItem.setItemLabel((newItem.getItemId() > 0 ? store.store.getMenuState().getItemName(newItem.getItemId(), newItem.getShadeId(), newItem.getSizeId()) : "")
                            + " O/Qty ( " + newItem.getOrderQty().setScale(3, BigDecimal.ROUND_FLOOR) + " )  "
                            + "B/Qty ( " + newItem.getBalanceQty().setScale(3, BigDecimal.ROUND_FLOOR) + " ) " + (newItem.getNote() == null ? "" : newItem.getNote().trim()));

                    // The label reads process name, item description and then quantity @ rate =
                    // quantity × rate; for example, 2 @ 5 shows 10. The trim removes the leading
                    // space left by a null process name.
                    newItem.setAmountLabel(((newItem.getProcessName() != null ? newItem.getProcessName() : "") + " "
                            + store.store.getMenuState().describeItem(newItem.getItemId(), newItem.getShadeId(), newItem.getSizeId(), true, true)
                            + " [ " + store.store.getMenuState().formatQuantity(3, newItem.getQuantity()) + " @ "
                            + AdcNumberFormatter.getDefault().setAmount(newItem.getRate())
                            + " = " + AdcNumberFormatter.getDefault()
                                    .setAmount(newItem.getQuantity().multiply(newItem.getRate()))
                            + " ]").trim());

                    // Lot totals stay only on the first of consecutive items with the same lot
                    // name. Because items are in serial order, not lot order, lots A, A, B, A keep
                    // totals on the first, third and fourth items.
                    if (oldLotName.equals(newItem.getLotName())) {
                        newItem.setLotQuantity(BigDecimal.ZERO);
                        newItem.setLotAmount(BigDecimal.ZERO);
                    }

                    subReport.add(newItem);
                    oldLotName = newItem.getLotName();
                }
            }

            try {
                OrderItemDataSource dataSource = new OrderItemDataSource(subReport);

                // The same key test as above chooses the layout, so it matches the labels built
                // for it.
                if (order.getMsg_key() != null
                        && (order.getMsg_key().trim().equals("SODetails") || order.getMsg_key().trim().equals("Consumption"))) {
                    report = new ReportLoader().readReport(this.getClass()
                            .getResourceAsStream("/com/as/landetec/objects/WorkOrde_column_Det.rep"));
                } else {
                    report = new ReportLoader().readReport(this.getClass()
                            .getResourceAsStream("/com/as/landetec/objects/WorkOrderDetails.rep"));
                }
                // report parameters

                parameters = new HashMap<String, Object>();
                parameters.put("CompName", store.store.getCompanyName());
                parameters.put("CompAddress", store.store.getCompanyAddress());
                parameters.put("Seprator", store.store.getCompanyInfo().getSettings().getSeparator());
                parameters.put("RTitle", RTitle);
                // "O.Qty" is used only for SODetails; Consumption and every other key get "P.Qty".
                if (order.getMsg_key() != null && order.getMsg_key().trim().equals("SODetails")) {
                    parameters.put("Qlabel", "O.Qty");
                } else {
                    parameters.put("Qlabel", "P.Qty");
                }
                // fill reports and show the report viewer window.
                JasperPrint jasperPrint = JasperFillManager.fillReport(report,
                        parameters, dataSource);
                // When the store disables the report viewer, the filled report is not shown.
                if (store.store.useReportViewer()) {
                    ReportViewer jasperViewer = new ReportViewer(jasperPrint);
                    jasperViewer.setTitle("Work Order Detail");
                    jasperViewer.setVisible(true);
                }
            } catch (JRException jre) {
                jre.printStackTrace();
                MessageDialogs.showMessage(null, jre.getMessage());
            }

        } else {
            MessageDialogs.showMessage(store.store.getFrame(), "There is no data to show.");
        }
    }
}
