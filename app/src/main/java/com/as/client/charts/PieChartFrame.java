package com.as.client.charts;

import com.as.client.charts.messages.ChartPoint;

import java.awt.Frame;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.data.general.DefaultPieDataset;

/**
 * Shows chart points as a pie chart (JFreeChart) in a window over the owner: one slice per label,
 * the values of points with the same label added up.
 */
public class PieChartFrame extends JDialog {

    private final DefaultPieDataset dataset = new DefaultPieDataset();

    public PieChartFrame(Frame owner, String title, Vector points, String chartType) {
        super(owner, title, false);
        for (Object o : points) {
            ChartPoint point = (ChartPoint) o;
            String label = point.getLabel() == null ? "" : point.getLabel();
            double value = point.getValue() == null ? 0.0 : point.getValue().doubleValue();
            dataset.setValue(label, dataset.getIndex(label) >= 0 ? dataset.getValue(label).doubleValue() + value : value);
        }
        JFreeChart chart = ChartFactory.createPieChart(chartType, dataset, true, true, false);
        setContentPane(new ChartPanel(chart));
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        pack();
        setLocationRelativeTo(owner);
    }
}
