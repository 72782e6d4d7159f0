/*
 * Loads two apartments and a saved chart through SocietyMessageHandler, then opens
 * ConsumptionChartWindow and picks the chart by name. It then feeds a CCHART reply whose readings
 * vector is empty, and the panel must still build one reading per apartment. A second test checks
 * that setting an undated chart after a dated one leaves the from-date field enabled. Both tests
 * point netbeans.user at a new temp directory before building any window or panel.
 */
package com.selnetro.client.society;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.FinancialYear;
import com.as.common.messages.ChargeItem;
import com.as.common.messages.ConsumptionChart;
import com.as.common.messages.ConsumptionChartMessage;
import com.as.report.PrintTestSupport;

import java.sql.Date;
import java.util.Vector;

import org.junit.Test;

/**
 * Society > Enter Consumption: a chart saved in the chart master (sent as chartName) can be picked, and the
 * server's chart reply (CCHART, no readings kept yet) gives each apartment a row.
 */
public class ConsumptionChartReadingsTest {

    @Test
    public void chartReplyGivesEachApartmentARow() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        // The April 2026 to March 2027 financial year is put straight into the cache before any
        // message is handled, so code that reads the cache's year finds one.
        PrintTestSupport.set(ClientDataCache.getInstance(), "financialYear",
                new FinancialYear(1, Date.valueOf("2026-04-01"), Date.valueOf("2027-03-31"), null, false));
        SocietyMessageHandler handler = SocietyMessageHandler.getInstance();
        for (String name : new String[] {"A-101", "A-102"}) {
            ChargeItem apartment = new ChargeItem();
            apartment.setModuleName("SOC");
            PrintTestSupport.set(apartment, "actionCode", 7);
            PrintTestSupport.set(apartment, "status", "T");
            // Ids 31 and 32 go in the order A-101 then A-102, the order the rows are expected in
            // below.
            PrintTestSupport.set(apartment, "id", name.equals("A-101") ? 31L : 32L);
            PrintTestSupport.set(apartment, "name", name);
            handler.handleMessage(apartment);
        }
        ConsumptionChartMessage chart = new ConsumptionChartMessage();
        chart.setModuleName("SOC");
        // The chart is stored under the name the panel's chart selector is set to below.
        chart.setChartName("Water Meter");
        chart.setResponse_id(518);
        PrintTestSupport.set(chart, "id", 3L);
        handler.handleMessage(chart);

        ConsumptionChartWindow window = ConsumptionChartWindow.getInstance();
        window.open();
        try {
            ConsumptionChartPanel panel = (ConsumptionChartPanel) PrintTestSupport.get(window, "panel");
            // The chart is picked before the reply arrives, so the reply is applied to the
            // selected chart.
            panel.chartName.setSelectedName("Water Meter");
            ConsumptionChart reply = new ConsumptionChart();
            reply.setModuleName("SOC");
            reply.setReportType("CCHART");
            // With no readings in the reply, the rows must come from the apartments: two
            // apartments give two readings.
            PrintTestSupport.set(reply, "readings", new Vector());
            handler.handleMessage(reply);

            Vector readings = (Vector) PrintTestSupport.get(panel, "readings");
            assertEquals(2, readings.size());
            // Column 2 of row 1 must hold the second apartment's name.
            assertEquals("A-102", panel.getValueAt(1, 2));
        } finally {
            // Closed in finally so the window does not stay open after a failed assertion.
            window.close();
        }
    }

    @Test
    public void chartWithoutFromDateFreesTheFromDate() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        ConsumptionChartPanel panel = new ConsumptionChartPanel(SocietyMessageHandler.getInstance(), null);
        ConsumptionChart dated = new ConsumptionChart();
        dated.setFromDate(Date.valueOf("2026-04-01"));
        panel.setChart(dated);
        // The dated chart is set first and the undated one second, so a from-date state left over
        // from the first call would be caught.
        panel.setChart(new ConsumptionChart());
        assertTrue(panel.fromDate.isEnabled());
    }
}
