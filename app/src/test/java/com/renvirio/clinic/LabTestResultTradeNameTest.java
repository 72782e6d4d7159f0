package com.renvirio.clinic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.Currency;
import com.as.common.messages.AppointmentQuery;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.StockItem;
import com.as.interfaces.cellRenderer.MenuNode;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

/**
 * Clinic > Clinic Reports > Lab Test Result: the company's item group with a trade name (its category) fills the
 * dialog's Item Group list; Submit asks for the results of that trade name's items over the period, and the answer
 * opens the Lab Test Result Report for the period (runs under a display).
 */
public class LabTestResultTradeNameTest {

    static ItemGroup group(long id, String name, String category) throws Exception {
        ItemGroup group = new ItemGroup();
        PrintTestSupport.set(group, "id", id);
        PrintTestSupport.set(group, "name", name);
        PrintTestSupport.set(group, "category", category);
        return group;
    }

    static StockItem item(long id, String name, long groupId) throws Exception {
        StockItem item = new StockItem();
        item.setId(id);
        item.setName(name);
        PrintTestSupport.set(item, "code", name);
        PrintTestSupport.set(item, "groupId", groupId);
        PrintTestSupport.set(item, "currencyId", 21L);
        return item;
    }

    /** A clinic company logged in with the given groups and items (and the unit Nos, 21), as reply 621 hands them on. */
    static ClientDataCache clinicCompany(Object... masters) throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setCompanyName("Clinic");
        branch.setSettings(new com.as.common.messages.CompanyInfo());
        cache.configure(branch);
        PrintTestSupport.set(cache, "mode", "A");
        com.as.common.utils.AppHelper.setDateFormat(new java.text.SimpleDateFormat("dd/MM/yyyy"));
        cache.getMenuState().initDateFormat();
        Currency nos = new Currency();
        PrintTestSupport.set(nos, "id", 21L);
        PrintTestSupport.set(nos, "name", "Nos");
        Vector data = new Vector();
        data.add(nos);
        data.addAll(java.util.Arrays.asList(masters));
        cache.loadMasterData(data);
        new Installer().restored();
        return cache;
    }

    @Test(timeout = 60000)
    public void tradeNameFillsTheDialogAndItsReportOpens() throws Exception {
        // a lab group with a trade name (its category) and one without
        ClientDataCache cache = clinicCompany(group(4L, "Pathology", "Lab Tests"), group(1L, "Stationery", null),
                item(201L, "Haemoglobin", 4L), item(2L, "Pen", 1L));
        ByteArrayOutputStream out = PrintTestSupport.wire();

        MenuNode leaf = new MenuNode("Lab Test Result");
        leaf.setNodeCode(680);
        leaf.setParentCode(5009);
        String[] offered = new String[1];
        EventQueue.invokeAndWait(() -> {
            ClinicMenu.getInstance().onNodeAction(leaf);
            try {
                ClinicSelectionDialog dialog = (ClinicSelectionDialog) PrintTestSupport.get(ClinicDialog.getInstance(), "dialog");
                offered[0] = dialog.getComboBox().getSelectedText();
                dialog.getFromDatePicker().setDate(java.sql.Date.valueOf("2026-12-01"));
                dialog.getToDatePicker().setDate(java.sql.Date.valueOf("2026-12-13"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            ClinicDialog.getInstance().submit();
        });
        assertEquals("Lab Tests", offered[0]);
        AppointmentQuery sent = PrintTestSupport.sent(out, AppointmentQuery.class);
        assertNotNull(sent);
        assertEquals("GET_LAB_TEST_RESULT", sent.getCommand());
        assertEquals("Lab Tests", sent.getOldName());
        assertEquals(1, sent.getItems().size());
        assertEquals(201L, ((Item) sent.getItems().get(0)).getId());

        // the server answers with the lab results of those items in the period (none held)
        sent.setItems(new Vector());
        EventQueue.invokeAndWait(() -> cache.dispatchMessage(sent));
        EventQueue.invokeAndWait(() -> {
            AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("Lab Test Result Report");
            assertNotNull(report);
            try {
                assertEquals(0, report.getTablePanel().getRows().size());
                assertEquals("Lab Test Result Report for the period : 01/12/2026 to 13/12/2026", report.getTablePanel().getDataSource().getReportTitle());
            } finally {
                report.close();
            }
        });
    }
}
