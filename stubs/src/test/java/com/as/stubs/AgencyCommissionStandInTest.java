package com.as.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.agency.AgencyModule;
import com.as.agency.Installer;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.Message;
import com.as.common.messages.AgencyEntry;
import com.as.common.messages.AgencySaleMessage;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.MessageRequest;
import com.as.common.messages.PurchaseMessage;
import com.as.common.messages.ReportRequest;
import com.as.common.messages.SaleMessage;

import java.awt.EventQueue;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

import org.junit.Test;
import org.openide.windows.TopComponent;

/**
 * Agency > Reports > Agency Supplier Detail, a row's right-click Update In Commission (needs a display): the
 * amount sent for the row's purchase id (ActionDialogController, record id 1225) is kept on that agency sale's
 * purchase, and the report asked again shows it as the row's P Com Bal.
 */
public class AgencyCommissionStandInTest {

    @Test(timeout = 60000)
    public void inCommissionComesBackInTheSupplierReport() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new com.as.common.messages.CompanyInfo());
        cache.configure(branch);
        cache.getDateFormatter().initDateFormat();
        new Installer().restored();
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));

        SaleMessage sale = new SaleMessage(); // as AgencySalePanel.submitSale sends it
        sale.setInvoiceDate(java.sql.Date.valueOf("2026-12-14"));
        sale.setCustomerId(103L);
        sale.getSalePersonDetails().setCommissionBalance(BigDecimal.ZERO);
        PurchaseMessage purchase = new PurchaseMessage();
        purchase.setSupplierId(201L);
        purchase.setInvoiceNo("PI-901");
        purchase.getSalePersonDetails().setCommissionBalance(BigDecimal.ZERO);
        AgencySaleMessage entered = new AgencySaleMessage();
        entered.setModuleName("AGENCY");
        entered.setRequestType("AGENCY_SALE");
        entered.setSale(sale);
        entered.setPurchases(new Vector(List.of(purchase)));
        server.answer(entered);

        AsuiReportPanelTopComponent shown = supplierReport(server);
        AgencyEntry row = (AgencyEntry) shown.getTable().getRows().lastElement(); // the sale just entered
        MessageRequest update = new MessageRequest(); // ActionDialogController:735-739, Commision Bal. 500
        update.setRecordId(1225);
        update.setAction("ModifyCommisionBalance_Pur");
        update.setEntries(new Vector(List.of(row.getPurchaseId())));
        update.setAmount(new BigDecimal("500"));
        assertTrue(server.answer(update).isEmpty()); // no class reads an answer to it

        supplierReport(server);
        EventQueue.invokeAndWait(() -> {
            // column 11: P Com Bal. of that sale's row
            int last = shown.getTable().getRows().size() - 1;
            assertEquals(0, new BigDecimal("500").compareTo(new BigDecimal(String.valueOf(shown.getTable().getDataSource().getValueAt(last, 11)))));
            shown.close();
        });
    }

    /** The supplier detail report for all parties of December, as AgencyDialogController asks it, shown by AgencyModule. */
    private static AsuiReportPanelTopComponent supplierReport(StandInServer server) throws Exception {
        ReportRequest ask = new ReportRequest();
        ask.setReportType("Agency_Sup");
        ask.setFromDate(java.sql.Date.valueOf("2026-12-01"));
        ask.setToDate(java.sql.Date.valueOf("2026-12-31"));
        ask.setModuleName("AGENCY");
        ask.setPartyId(0L);
        for (Message reply : server.answer(ask)) {
            EventQueue.invokeAndWait(() -> AgencyModule.getInstance().handleMessage(reply));
        }
        AsuiReportPanelTopComponent window = null;
        for (TopComponent tc : TopComponent.getRegistry().getOpened()) {
            if (tc instanceof AsuiReportPanelTopComponent && "Agency Supplier Detail".equals(tc.getName())) {
                window = (AsuiReportPanelTopComponent) tc;
            }
        }
        assertNotNull(window);
        return window;
    }
}
