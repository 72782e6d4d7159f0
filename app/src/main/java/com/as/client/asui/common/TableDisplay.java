package com.as.client.asui.common;

import com.as.client.charts.messages.ChartPoint;

import java.util.Vector;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartFrame;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Shows chart points as a bar chart (JFreeChart) in a window of its own. Points of the same series
 * and label are added up into one bar.
 */
public final class TableDisplay {

    private final Vector<ChartPoint> points;

    public TableDisplay(Vector<ChartPoint> points) {
        this.points = points;
    }

    /** The dataset of the points: one row per series, one column per label. */
    private DefaultCategoryDataset buildDataset() {
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        for (ChartPoint point : points) {
            double value = point.getValue() == null ? 0.0 : point.getValue().doubleValue();
            Number old = dataset.getRowIndex(point.getSeries()) >= 0 && dataset.getColumnIndex(point.getLabel()) >= 0
                    ? dataset.getValue(point.getSeries(), point.getLabel()) : null;
            dataset.setValue(old == null ? value : old.doubleValue() + value, point.getSeries(), point.getLabel());
        }
        return dataset;
    }

    public final void showChart(String title, String categoryLabel, String valueLabel, boolean horizontal, boolean legend) {
        JFreeChart chart = ChartFactory.createBarChart(title, categoryLabel, valueLabel, buildDataset(),
                horizontal ? PlotOrientation.HORIZONTAL : PlotOrientation.VERTICAL, legend, true, false);
        ChartFrame frame = new ChartFrame(title, chart);
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }
}
