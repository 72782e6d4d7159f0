/*
 * Builds pie charts of job rates from ProductionRecord rows and shows them in a PieChartFrame over
 * the main frame. Both builders merge rows into ChartPoint slices by a key, the group key in one
 * and the store id in the other. Each row's job rate is added to its slice, and the frame then
 * opens with the chart type as its title. Errors while building or showing a chart are printed and
 * reported in a dialog.
 */
package com.landetec;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.charts.PieChartFrame;
import com.as.client.charts.messages.ChartPoint;
import com.as.common.ProductionRecord;

import java.util.Vector;

public final class PieChartPrinter {

    /**
     * Used for store and department name lookups and for the frame that owns the chart.
     */
    private ServiceLocator context = null;
    private ValueFormatter rates = null;

    public PieChartPrinter() {
        this.context = ServiceLocator.getInstance();
        this.rates = context.store.getMenuState();
    }

    public final void showSplitPieChartByItem(Vector chartSource,
            String chartType) {
        try {
            ProductionRecord printData;
            Vector pieData = new Vector();
            ChartPoint lastMatch = null;
            // Slices are found by a linear scan, so the work grows with rows times distinct keys.
            // Slices keep the order in which their keys first appear.
            for (int i = 0; i < chartSource.size(); i++) {
                printData = (ProductionRecord) chartSource.elementAt(i);
                ChartPoint chartData = null;
                if (!pieData.isEmpty()) {
                    for (int j = 0; j < pieData.size(); j++) {
                        ChartPoint candidate = (ChartPoint) pieData.elementAt(j);
                        // The first slice with the same group key takes the row.
                        if (printData.getGroupKey() == candidate.getKey()) {
                            chartData = candidate;
                            lastMatch = candidate;
                            break;
                        }
                    }
                }
                // lastMatch is the slice just found, so this row's rate is added to that slice's
                // value. For example, a slice at 40 and a row of 15 give 55. It is then reset so
                // the next row starts unmatched.
                if (chartData != null && lastMatch != null) {
                    chartData
                            .setValue(ValueFormatter.nonNull(printData
                                    .getJobRate()).add(ValueFormatter.nonNull(lastMatch
                                            .getValue())));
                    lastMatch = null;
                } else {
                    chartData = new ChartPoint();
                    chartData.setKey(printData.getGroupKey());
                    chartData.setValue(ValueFormatter.nonNull(printData
                            .getJobRate()));
                    // A store id of zero is labelled Store. Otherwise the label is the name of the
                    // department of the row's store, so slices with different group keys can share
                    // a label.
                    chartData
                            .setLabel(printData
                                    .getStoreId() == 0L ? "Store"
                                            : context
                                                    .getDepartment(context
                                                            .getStore(
                                                                    printData.getStoreId())
                                                            .getDepartmentId()).getName());
                    pieData.add(chartData);
                }
            }
            // The frame opens even when no row produced a slice.
            PieChartFrame f = new PieChartFrame(
                    context.store.getFrame(),
                    "Splitted Pie Chart", pieData, chartType);
            f.setTitle(chartType);
            f.setVisible(true);
            f.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showMessage(ServiceLocator.getInstance().store.getFrame(),
                    "Error in compilation" + e.getMessage());
        }
    }

    public final void showSplitPieChartByLot(Vector chartSource,
            String chartType) {
        try {
            ProductionRecord printData;
            Vector pieData = new Vector();
            ChartPoint lastMatch = null;
            for (int i = 0; i < chartSource.size(); i++) {
                printData = (ProductionRecord) chartSource.elementAt(i);
                // Rows without a positive store id are left out of this chart.
                if (printData.getStoreId() > 0) {
                    ChartPoint chartData = null;
                    if (!pieData.isEmpty()) {
                        for (int j = 0; j < pieData.size(); j++) {
                            ChartPoint candidate = (ChartPoint) pieData.elementAt(j);
                            if (printData.getStoreId() == candidate.getKey()) {
                                chartData = candidate;
                                lastMatch = candidate;
                                break;
                            }
                        }
                    }
                    // Same merge as in the item chart: the row's rate is added to the matched
                    // slice, and lastMatch is reset.
                    if (chartData != null && lastMatch != null) {
                        chartData
                                .setValue(ValueFormatter.nonNull(printData
                                        .getJobRate()).add(ValueFormatter.nonNull(lastMatch
                                                .getValue())));
                        lastMatch = null;
                    } else {
                        chartData = new ChartPoint();
                        chartData.setKey(printData.getStoreId());
                        chartData.setValue(ValueFormatter.nonNull(printData.getJobRate()));
                        // The label is the store's name, looked up once when the slice is created.
                        chartData
                                .setLabel(context
                                        .getStore(printData.getStoreId()).getName());
                        pieData.add(chartData);
                    }
                }
            }
            PieChartFrame f = new PieChartFrame(
                    context.store.getFrame(),
                    "Splitted Pie Chart", pieData, chartType);
            f.setTitle(chartType);
            f.setVisible(true);
            f.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showMessage(ServiceLocator.getInstance().store.getFrame(),
                    "Error in compilation" + e.getMessage());
        }
    }

    /** The pie chart of the selected rows by department (005 BatchMaterialReport) = showSplitPieChartByItem. */
    public final void showDepartmentChart(Vector chartSource, String chartType) {
        showSplitPieChartByItem(chartSource, chartType);
    }

    /** The pie chart of the selected rows by worker's store (005 BatchMaterialReport) = showSplitPieChartByLot. */
    public final void showWorkerChart(Vector chartSource, String chartType) {
        showSplitPieChartByLot(chartSource, chartType);
    }
}
