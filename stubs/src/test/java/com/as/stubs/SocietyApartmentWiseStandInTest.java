package com.as.stubs;

import static com.as.stubs.ClientWire.get;
import static com.as.stubs.ClientWire.set;
import static com.as.stubs.ClientWire.wire;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.Message;
import com.as.common.messages.BillReportRequest;
import com.as.common.messages.BillRequest;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.ServiceRequest;
import com.as.interfaces.cellRenderer.MenuNode;
import com.selnetro.client.society.BillReportController;
import com.selnetro.client.society.SocietyMessageHandler;
import com.selnetro.client.society.SocietyModule;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JTable;

import org.junit.Test;

/**
 * Society > Data Input > Generate Bill, its Generated Bills submitted, then Reports > Appartment Wise Report (needs a
 * display): each row names the apartment billed and the bill's period. Before, its rows were the kept bills, a line per
 * charge, with neither. Its Refresh lists the same rows (it asks with no bill's id).
 */
public class SocietyApartmentWiseStandInTest {

    @Test(timeout = 60000)
    public void rowsNameTheApartmentAndPeriod() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        ByteArrayOutputStream out = wire();
        ClientDataCache cache = ClientDataCache.getInstance(); // the society company's login
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        set(cache, "startDate", new java.util.Date());
        cache.getMenuState().initDateFormat();
        set(cache, "taxDetailsById", new java.util.Hashtable()); // the login's tax rates: none for these charges
        SocietyMessageHandler handler = SocietyMessageHandler.getInstance();
        cache.putWindow(5005, handler); // as the society's Installer: its report windows
        ServiceRequest companyData = new ServiceRequest();
        companyData.setRequestType(2005);
        for (Message m : server.answer(companyData)) {
            if ("SOC".equals(m.getModuleName())) {
                EventQueue.invokeAndWait(() -> handler.handleMessage(m));
            }
        }
        MenuNode generate = new MenuNode("Generate Bill");
        generate.setNodeCode(303);
        EventQueue.invokeAndWait(() -> SocietyModule.getInstance().onNodeAction(generate));
        answer(server, handler, out, BillRequest.class); // the Generate Bill window
        Object billPanel = get(window("GenerateBillWindow"), "billPanel");
        EventQueue.invokeAndWait(() -> {
            ((com.as.client.asui.common.DateField) get(billPanel, "dueDateField")).setDate(new java.util.Date());
            ((com.as.client.asui.common.DateField) get(billPanel, "billDateField")).setDate(new java.util.Date());
            ((JButton) get(billPanel, "generateButton")).doClick();
        });
        answer(server, handler, out, BillRequest.class); // the Generated Bills window
        out.reset();
        EventQueue.invokeAndWait(() -> ((JButton) get(get(window("GeneratedBillsWindow"), "panel"), "submitButton")).doClick());
        server.answer(ClientWire.sent(out).lastElement()); // the bills kept
        out.reset();

        MenuNode report = new MenuNode("Appartment Wise Report");
        report.setNodeCode(463);
        EventQueue.invokeAndWait(() -> {
            SocietyModule.getInstance().onNodeAction(report);
            com.as.client.asui.commonUI.PeriodSelectionDialog period = (com.as.client.asui.commonUI.PeriodSelectionDialog) get(BillReportController.getInstance(), "view");
            period.getFromDateChooser().setDate(new java.util.Date()); // the period: today
            period.getToDateChooser().setDate(new java.util.Date());
            BillReportController.getInstance().submit();
        });
        answer(server, handler, out, BillReportRequest.class);
        JTable rows = ((AsuiReportPanelTopComponent) cache.getComponent("Appartment Bill Report")).getTable().getTable();
        assertTrue(rows.getModel().getRowCount() > 0);
        assertTrue("the apartment", String.valueOf(rows.getModel().getValueAt(0, 3)).length() > 0);
        assertTrue(String.valueOf(rows.getModel().getValueAt(0, 6)), String.valueOf(rows.getModel().getValueAt(0, 6)).matches("\\d\\d/\\d\\d/\\d{4} to \\d\\d/\\d\\d/\\d{4}"));
        int listed = rows.getModel().getRowCount();
        EventQueue.invokeAndWait(() -> ((AsuiReportPanelTopComponent) cache.getComponent("Appartment Bill Report")).getReportModel().refreshTable());
        answer(server, handler, out, com.as.common.messages.ReportRequest.class); // Refresh: the same bills again
        assertTrue(rows.getModel().getRowCount() == listed);
    }

    /** The stand-in's answer to the last message of that class the client sent, handed to the society's handler. */
    private static void answer(StandInServer server, SocietyMessageHandler handler, ByteArrayOutputStream out, Class<?> type) throws Exception {
        Message last = null;
        for (Message m : ClientWire.sent(out)) {
            last = type.isInstance(m) ? m : last;
        }
        assertNotNull(type.getSimpleName() + " sent", last);
        out.reset();
        for (Message reply : server.answer(last)) {
            EventQueue.invokeAndWait(() -> handler.handleMessage(reply));
        }
    }

    private static org.openide.windows.TopComponent window(String name) {
        try {
            java.lang.reflect.Method instance = Class.forName("com.selnetro.client.society." + name).getDeclaredMethod("getInstance");
            instance.setAccessible(true);
            return (org.openide.windows.TopComponent) instance.invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
