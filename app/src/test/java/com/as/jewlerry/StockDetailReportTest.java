package com.as.jewlerry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.messages.AllocationSummaryRequest;

import java.awt.EventQueue;
import java.util.Vector;

import org.junit.Test;
import org.openide.windows.TopComponent;

/**
 * Jewellery > Reports > Stock Detail, Submit: the dialog's request (message key JEWEL_STOCK_REPORT) is answered with an
 * AllocationSummaryRequest of that request type, which JewelMessageHandler opens as the Stock Detail Report; an empty
 * stock lists no row and throws nothing (runs under a display).
 */
public class StockDetailReportTest {

    @Test(timeout = 60000)
    public void emptyStockOpensTheStockDetailReport() throws Exception {
        JewelTestCompany.logIn();
        new Installer().restored();
        AllocationSummaryRequest reply = new AllocationSummaryRequest();
        reply.setModuleName("JEWEL");
        reply.setMsgKey("JEWEL_STOCK_REPORT");
        reply.setRequestType("JEWEL_STOCK_REPORT");
        reply.setFromDate(java.sql.Date.valueOf("2026-12-01"));
        reply.setToDate(java.sql.Date.valueOf("2026-12-14"));
        reply.setEntries(new Vector());
        EventQueue.invokeAndWait(() -> JewelMessageHandler.getInstance().handleMessage(reply));

        AsuiReportPanelTopComponent report = null;
        for (TopComponent window : TopComponent.getRegistry().getOpened()) {
            if (window instanceof AsuiReportPanelTopComponent && "Stock Detail Report".equals(window.getName())) {
                report = (AsuiReportPanelTopComponent) window;
            }
        }
        assertNotNull(report);
        assertEquals(0, report.getTable().getRows().size());
        final AsuiReportPanelTopComponent shown = report;
        EventQueue.invokeAndWait(shown::close);
    }
}
