package com.as.stubs;

import static com.as.stubs.ClientWire.get;
import static com.as.stubs.ClientWire.set;
import static com.as.stubs.ClientWire.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.BillLine;
import com.as.common.Message;
import com.as.common.MessageBundle;
import com.as.common.messages.BillReportRequest;
import com.as.common.messages.BillRequest;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ChargeItem;
import com.as.common.messages.ChargeType;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.LedgerMaster;
import com.as.common.messages.ReportRequest;
import com.as.common.messages.ReportResponse;
import com.as.common.messages.ServiceRequest;
import com.as.interfaces.cellRenderer.MenuNode;
import com.selnetro.client.society.SocietyMessageHandler;
import com.selnetro.client.society.SocietyModule;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JTable;

import org.junit.Test;

/**
 * Society > Data Input > Generate Bill after an apartment and a charge were added in the session (needs a display): the
 * new charge is one Generate Bill asks for (status A), its line is billed at its amount over its period, and the Generated
 * Bills window lists the new apartment with its opening balance as previous bill. Before, a new charge had no status (never
 * asked), no rate and frequency (billed at 0.00, to the day before its start), and a new apartment no previous bill
 * (SocietyBillPanel.buildVisibleRows:127 threw). Once submitted, Reports > Generated Bill's Show Detail on a bill lists
 * its apartments with that bill's Bill No. (before: no reply, "Message not Handled"; then no Bill No.).
 */
public class SocietySessionBillStandInTest {

    @Test(timeout = 60000)
    public void sessionApartmentAndChargeAreBilled() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        ByteArrayOutputStream out = wire();
        ClientDataCache cache = ClientDataCache.getInstance(); // the society company's login
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        set(cache, "startDate", new java.util.Date());
        cache.getMenuState().initDateFormat();
        SocietyMessageHandler handler = SocietyMessageHandler.getInstance();
        ServiceRequest companyData = new ServiceRequest(); // what ClientDataCache asks after a login
        companyData.setRequestType(2005);
        for (Message m : server.answer(companyData)) {
            if ("SOC".equals(m.getModuleName())) { // the society's data: apartments, charges and their ledgers
                EventQueue.invokeAndWait(() -> handler.handleMessage(m));
            }
        }

        LedgerMaster apartment = new LedgerMaster(); // as GuildDialog's Submit sends a new apartment
        apartment.setHeading("B-502");
        apartment.setOccupancyId(1L);
        apartment.setFloor("5");
        apartment.setGroupId(81L); // Tower A
        apartment.setTypeId(1L);
        apartment.setAddressingName("Kavita Menon");
        apartment.setJoinDate(java.sql.Date.valueOf("2026-12-01"));
        apartment.setOpeningBalance(new BigDecimal("500"));
        apartment.setRecordType("T");
        ChargeType charge = new ChargeType(); // as the Charges Master's Submit sends a new charge
        charge.setStandardAmount(new BigDecimal("300"));
        charge.setApportionmentBaseId(1L);
        charge.setName("Lift Fund");
        charge.setConsumptionChartId(0L);
        charge.setPeriod(1L);
        charge.setGroupId(45L);
        charge.setModuleName("SOC");
        for (Message request : new Message[] {apartment, charge}) {
            for (Message reply : server.answer(request)) {
                reply.setOriginalClient(false); // no "entered" box
                EventQueue.invokeAndWait(() -> handler.handleMessage(reply));
            }
        }
        ChargeItem added = null;
        for (Object o : cache.getAppartmentsById().values()) {
            if ("B-502".equals(((ChargeItem) o).getName())) {
                added = (ChargeItem) o;
            }
        }
        assertNotNull(added);
        long lift = handler.getChargeTypes().lastElement().getId();

        MenuNode leaf = new MenuNode("Generate Bill");
        leaf.setNodeCode(303);
        out.reset();
        EventQueue.invokeAndWait(() -> SocietyModule.getInstance().onNodeAction(leaf));
        BillRequest asked = (BillRequest) sent(out, BillRequest.class);
        assertTrue("the new charge is asked", ((Vector<?>) get(asked, "chargeIds")).contains(lift));
        for (Message reply : server.answer(asked)) {
            EventQueue.invokeAndWait(() -> handler.handleMessage(reply)); // the Generate Bill window
        }
        out.reset();
        Object billPanel = get(window("GenerateBillWindow"), "billPanel");
        EventQueue.invokeAndWait(() -> {
            ((com.as.client.asui.common.DateField) get(billPanel, "dueDateField")).setDate(new java.util.Date());
            ((com.as.client.asui.common.DateField) get(billPanel, "billDateField")).setDate(new java.util.Date());
            ((JButton) get(billPanel, "generateButton")).doClick();
        });
        BillRequest generate = (BillRequest) sent(out, BillRequest.class);
        BillLine line = (BillLine) ((Vector<?>) get(generate, "items")).stream().filter(l -> ((BillLine) l).getId() == lift).findFirst().get();
        assertEquals("billed at the charge's amount", 0, new BigDecimal("300").compareTo(line.getAmount()));
        assertTrue("over its period", line.getToDate().after(line.getFromDate()));
        for (Message reply : server.answer(generate)) {
            EventQueue.invokeAndWait(() -> handler.handleMessage(reply)); // the Generated Bills window
        }

        Object panel = get(window("GeneratedBillsWindow"), "panel");
        Vector<?> rows = (Vector<?>) get(panel, "visibleRows");
        BillLine bill = null;
        for (Object row : rows) {
            if (((BillLine) row).getApartmentId() == added.getId()) {
                bill = (BillLine) row;
            }
        }
        assertNotNull("the new apartment is billed", bill);
        assertEquals(0, new BigDecimal("500").compareTo(added.getPreviousBill()));
        BigDecimal current = bill.getAmount() == null ? BigDecimal.ZERO : bill.getAmount();
        BigDecimal tax = bill.getTaxAmount() == null ? BigDecimal.ZERO : bill.getTaxAmount();
        assertEquals(0, new BigDecimal("500").add(current).add(tax).compareTo(bill.getAmountDue()));

        set(cache, "taxDetailsById", new java.util.Hashtable()); // the login's tax rates: none for these charges
        cache.putWindow(5005, handler); // as the society's Installer: its report windows
        out.reset();
        EventQueue.invokeAndWait(() -> ((JButton) get(panel, "submitButton")).doClick());
        server.answer(sent(out, BillRequest.class)); // the bills kept
        BillReportRequest master = new BillReportRequest(); // Reports > Generated Bill, as BillReportController.submit asks
        master.setFromDate(new java.sql.Date(System.currentTimeMillis()));
        master.setToDate(new java.sql.Date(System.currentTimeMillis()));
        master.setReportType("GENERATED_BILL_MASTER");
        master.setModuleName("SOC");
        ReportResponse listed = (ReportResponse) server.answer(master).get(0); // the Generated Bill Report's bills
        ReportRequest show = new ReportRequest(); // its Show Detail on a bill, as BillReportActionListener sends it
        show.setFromDate(listed.getFromDate());
        show.setToDate(listed.getToDate());
        BillLine shown = (BillLine) listed.getRows().get(0);
        EventQueue.invokeAndWait(() -> handler.handleMessage(listed)); // the report lists each bill by its number
        JTable bills = ((AsuiReportPanelTopComponent) cache.getComponent("Generated Bill Report")).getTable().getTable();
        assertEquals(String.valueOf(shown.getId()), bills.getModel().getValueAt(0, 3));
        show.setFilterId(shown.getId());
        show.setReportName("GENERATED_BILL");
        show.setModuleName("SOC");
        for (Message reply : server.answer(show)) {
            EventQueue.invokeAndWait(() -> handler.handleMessage(reply)); // the bill's apartments
        }
        JTable detail = ((AsuiReportPanelTopComponent) cache.getComponent("Appartment Bill Report")).getTable().getTable();
        boolean detailed = false;
        for (int r = 0; r < detail.getModel().getRowCount(); r++) {
            detailed |= "B-502".equals(detail.getModel().getValueAt(r, 3));
            assertEquals("each line shows that bill's Bill No.", String.valueOf(shown.getId()), detail.getModel().getValueAt(r, 4));
        }
        assertTrue("the bill's apartments are detailed", detailed);
        assertEquals("that bill's alone", shown.getDetails().size(), detail.getModel().getRowCount());
        EventQueue.invokeAndWait(() -> {
            window("GeneratedBillsWindow").close();
            window("GenerateBillWindow").close();
        });
    }

    /** The society window of that (package-private) class. */
    private static org.openide.windows.TopComponent window(String name) {
        try {
            java.lang.reflect.Method instance = Class.forName("com.selnetro.client.society." + name).getDeclaredMethod("getInstance");
            instance.setAccessible(true);
            return (org.openide.windows.TopComponent) instance.invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last message of that class the client sent. */
    private static Message sent(ByteArrayOutputStream out, Class<?> type) throws Exception {
        Message last = null;
        byte[] bytes = out.toByteArray();
        for (MessageBundle bundle : new com.as.conn.handlers.Decoder().decode(bytes, bytes.length)) {
            for (Object m : bundle.getMessages()) {
                if (type.isInstance(m)) {
                    last = (Message) m;
                }
            }
        }
        assertNotNull(type.getSimpleName() + " sent", last);
        return last;
    }
}
