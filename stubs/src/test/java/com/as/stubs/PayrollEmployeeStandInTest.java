package com.as.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.app.payroll.PayrollManager;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.Message;
import com.as.common.messages.AttendanceRecord;
import com.as.common.messages.AttendanceReport;
import com.as.common.messages.EmployeeLedgerRecord;
import com.as.common.messages.EmployeeRecord;
import com.as.common.messages.EmployeeRequest;
import com.as.common.messages.ReportRequestMessage;
import com.as.common.messages.ServiceRequest;
import com.as.common.messages.SyncMessage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Payroll: a person saved in Personnel Info (no address dialogs opened) and given a department (Allocate
 * Department, a new ledger name typed or a held ledger picked) is an employee of the Employee List, with the allowed leave
 * given, and Attendance Monthly lists and submits that employee's month; a purchase saved after it is confirmed (runs under
 * a display).
 */
public class PayrollEmployeeStandInTest {

    private final PayrollManager payroll = PayrollManager.getInstance();

    @Test(timeout = 60000)
    public void savedPersonIsListedAndItsMonthSubmitted() throws Exception {
        StandInServer server = loggedIn();

        EmployeeRecord person = new EmployeeRecord(); // as PersonnelInfoDialog.validateAndSave sends it
        person.setModuleName("PAYROLL");
        person.setName("Kiran Joshi");
        person.setAdmissionNo("E3");
        person.setMale(true);
        person.setDob(java.sql.Date.valueOf("1990-01-01"));
        answer(server, person);
        EmployeeRecord saved = com.app.payroll.PayrollUtils.findEntryByName("Kiran Joshi");
        assertNotNull(saved.getCorrespondenceAddress()); // PersonnelInfoTable:208 reads it for every row

        EmployeeRequest employee = new EmployeeRequest(); // as EmployeeMasterDialog.save sends a new ledger name
        employee.setModuleName("PAYROLL");
        employee.setEmployeeId(saved.getId());
        employee.setEmployeeName("Kiran Joshi");
        employee.setCode("E3");
        employee.setDepartmentId(1);
        employee.setWorkingHours(8L);
        employee.setAccountGroupId(32);
        closeMessages(); // the employee is filed for the client that saved it, with a "created" box
        for (Message reply : server.answer(employee)) {
            SwingUtilities.invokeAndWait(() -> payroll.handleMessage(reply));
        }
        EmployeeLedgerRecord listed = (EmployeeLedgerRecord) ClientDataCache.getInstance().getEmployees().getByKey("Kiran Joshi");
        assertEquals(saved.getPersonId(), listed.getPersonId());
        assertEquals(listed.getLedgerId(), saved.getLedgerId());

        ReportRequestMessage month = new ReportRequestMessage(); // as SheetGenerator.submitReport asks for November
        month.setModuleName("PAYROLL");
        month.setReportName("ATTENDANCE");
        month.setMonth(10);
        month.setYear(2026);
        ByteArrayOutputStream out = wire();
        final Object[] names = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            try {
                for (Message reply : server.answer(month)) {
                    payroll.handleMessage(reply);
                }
                AsuiReportPanelTopComponent sheet = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("PayRoll Attendance Sheet");
                JTable table = sheet.getTablePanel().getTable();
                names[0] = table.getModel().getValueAt(table.getModel().getRowCount() - 1, 3);
                names[1] = table.getModel().getValueAt(table.getModel().getRowCount() - 1, 9);
                proceed(sheet).doClick();
                sheet.close();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals("Kiran Joshi", names[0]);
        assertEquals("a month not yet kept: its days absent", 30, names[1]);
        AttendanceReport sent = null;
        byte[] bytes = out.toByteArray();
        for (com.as.common.MessageBundle bundle : new com.as.conn.handlers.Decoder().decode(bytes, bytes.length)) {
            if (bundle.getMessages().get(0) instanceof AttendanceReport) {
                sent = (AttendanceReport) bundle.getMessages().get(0);
            }
        }
        assertNotNull("Proceed sends the month", sent);
        Field records = AttendanceReport.class.getDeclaredField("records");
        records.setAccessible(true);
        assertEquals(3, ((Vector) records.get(sent)).size());
        // kept and confirmed (PayrollManager.handleStatusUpdate 1023: "Employee attendance creation Success.")
        assertEquals(1023, server.answer(sent).get(0).getResponse_id());
        ReportRequestMessage again = (ReportRequestMessage) server.answer(month).get(0);
        assertTrue(again.getData().stream().anyMatch(r -> listed.getLedgerId() == ((AttendanceRecord) r).getEmployeeId()
                && ((AttendanceRecord) r).getDailyRecords() != null));
    }

    /** Allocate Department's Ledger lookup offers the company's ledgers of Other Current Liabilities, and one is picked. */
    @Test(timeout = 60000)
    public void ledgerLookupOffersTheGroupsLedgers() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        new com.app.payroll.Installer().restored();
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        ServiceRequest companyData = new ServiceRequest(); // what ClientDataCache asks after a login
        companyData.setRequestType(2005);
        for (Message m : server.answer(companyData)) {
            if (m instanceof com.as.common.messages.ClientUpdateResponse) { // the company's ledgers and groups, as the login keeps them
                ClientDataCache.getInstance().setAccountGroups(((com.as.common.messages.ClientUpdateResponse) m).getLedgerGroups());
                ClientDataCache.getInstance().ledgerEntries = new Vector(((com.as.common.messages.ClientUpdateResponse) m).getAccounts());
            }
        }
        com.as.client.asui.common.LookupField[] ledger = new com.as.client.asui.common.LookupField[1];
        SwingUtilities.invokeAndWait(() -> {
            com.app.payroll.EmployeeMasterDialog dialog = payroll.getActions().getEmployeeMasterDialog(true); // PersonnelInfoTable's Allocate Department
            dialog.loadEmployee(1L);
            ledger[0] = (com.as.client.asui.common.LookupField) ClientWire.get(dialog, "cmbLedger");
        });
        Object offered = ledger[0].getModel().findRow("Anil Patil", false);
        assertNotNull("the ledger list offers the group's ledger", offered);
        java.lang.reflect.Method pick = com.as.client.asui.common.LookupField.class.getDeclaredMethod("select", Object.class);
        pick.setAccessible(true);
        SwingUtilities.invokeAndWait(() -> {
            try {
                pick.invoke(ledger[0], offered); // the user picks it (EmployeeMasterDialog.onLedgerSelected reads it)
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals("Anil Patil", ledger[0].getSelectedText());
    }

    /** Allocate Department with a held ledger picked (EmployeeMasterDialog.save sends its id and name): created on it, listed. */
    @Test(timeout = 60000)
    public void pickedLedgerMakesTheEmployee() throws Exception {
        StandInServer server = loggedIn();
        EmployeeRecord person = new EmployeeRecord(); // as PersonnelInfoDialog.validateAndSave sends it
        person.setModuleName("PAYROLL");
        person.setName("Meena Rao");
        person.setAdmissionNo("E4");
        person.setDob(java.sql.Date.valueOf("1992-05-01"));
        answer(server, person);
        EmployeeRecord saved = com.app.payroll.PayrollUtils.findEntryByName("Meena Rao");
        EmployeeRequest employee = new EmployeeRequest();
        employee.setModuleName("PAYROLL");
        employee.setEmployeeId(saved.getId());
        employee.setEmployeeName("Meena Rao");
        employee.setLedgerId(125L); // Ravi Kumar, a held ledger of Other Current Liabilities, picked
        employee.setLedgerName("Ravi Kumar");
        employee.setDepartmentId(1);
        employee.setWorkingHours(8L);
        employee.setAccountGroupId(32);
        closeMessages(); // "Employee Created Successfully."
        for (Message reply : server.answer(employee)) {
            SwingUtilities.invokeAndWait(() -> payroll.handleMessage(reply));
        }
        EmployeeLedgerRecord listed = (EmployeeLedgerRecord) ClientDataCache.getInstance().getEmployees().getByKey("Meena Rao");
        assertEquals(saved.getPersonId(), listed.getPersonId());
        assertEquals(125L, saved.getLedgerId());
    }

    /** Allocate Department's Allowed Leave (12) is what the Employee List's Allowed Leave column shows of the employee. */
    @Test(timeout = 60000)
    public void allowedLeaveIsListed() throws Exception {
        StandInServer server = loggedIn();
        EmployeeRequest employee = allocated(server);
        employee.setAllowedLeaves(12L);
        closeMessages(); // "Employee Created Successfully."
        for (Message reply : server.answer(employee)) {
            SwingUtilities.invokeAndWait(() -> payroll.handleMessage(reply));
        }
        final Object[] leave = new Object[1];
        SwingUtilities.invokeAndWait(() -> { // Payroll > Reports > Employee List (PayrollMenuProvider 394)
            AsuiReportPanelTopComponent list = new AsuiReportPanelTopComponent();
            list.setReportType("Employee List");
            list.open();
            list.setResponse(null);
            com.as.client.asui.common.DataTablePanel table = list.getTablePanel();
            for (int row = 0; row < table.getRows().size(); row++) {
                if ("Kiran Joshi".equals(((com.as.common.messages.Employee) table.getRows().get(row)).getName())) {
                    leave[0] = table.getDataSource().getValueAt(row, 9);
                }
            }
            list.close();
        });
        assertEquals(12L, leave[0]);
    }

    /** A purchase saved after an employee is created (its ledger built beside the login's) reaches the purchase window. */
    @Test(timeout = 60000)
    public void purchaseIsSavedAfterAnEmployeeIsCreated() throws Exception {
        StandInServer server = loggedIn();
        EmployeeRequest employee = allocated(server);
        closeMessages(); // "Employee Created Successfully."
        for (Message reply : server.answer(employee)) {
            SwingUtilities.invokeAndWait(() -> payroll.handleMessage(reply));
        }
        final boolean[] told = new boolean[1];
        ClientDataCache.getInstance().getPurchaseListeners().put("Purchase", new com.as.interfaces.PurchaseListener() { // the purchase window
            public void purchaseEnteredSucessfullReceived(com.as.common.messages.VoucherResponse response) {
                told[0] = true;
            }

            public void purchaseEnteredFailed(com.as.common.messages.VoucherResponse response) {
            }

            public void purchaseUpdatedSucessfullReceived(com.as.common.messages.VoucherResponse response) {
            }
        });
        com.as.common.messages.InvoiceDocument purchase = new com.as.common.messages.InvoiceDocument(); // as PurchaseInvoicePanel5.submitInvoice sends it
        purchase.setModuleName("FIN");
        purchase.setVoucherKind(2);
        purchase.setLedgerId(106L);
        purchase.setInvoiceNo("P1");
        purchase.setInvoiceDate(java.sql.Date.valueOf("2026-12-15"));
        purchase.setInvoiceAmount(new java.math.BigDecimal("100"));
        for (Message reply : server.answer(purchase)) {
            SwingUtilities.invokeAndWait(() -> com.as.finance.AppContext.getInstance().handleMessage(reply));
        }
        assertTrue("the purchase window is told of the save", told[0]);
    }

    /** Kiran Joshi saved in Personnel Info and the Allocate Department request for him with a new ledger name (EmployeeMasterDialog.save). */
    private EmployeeRequest allocated(StandInServer server) throws Exception {
        EmployeeRecord person = new EmployeeRecord();
        person.setModuleName("PAYROLL");
        person.setName("Kiran Joshi");
        person.setAdmissionNo("E3");
        person.setDob(java.sql.Date.valueOf("1990-01-01"));
        answer(server, person);
        EmployeeRequest employee = new EmployeeRequest();
        employee.setModuleName("PAYROLL");
        employee.setEmployeeId(com.app.payroll.PayrollUtils.findEntryByName("Kiran Joshi").getId());
        employee.setEmployeeName("Kiran Joshi");
        employee.setCode("E3");
        employee.setDepartmentId(1);
        employee.setWorkingHours(8L);
        employee.setAccountGroupId(32);
        return employee;
    }

    /** The payroll module started and a company logged in, its payroll data taken (the stand-in that answered it). */
    private StandInServer loggedIn() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        System.setProperty("Server.IP", "127.0.0.1");
        new com.app.payroll.Installer().restored(); // the payroll module as the platform starts it
        com.as.common.messages.BranchInfo company = new com.as.common.messages.BranchInfo(); // the logged-in company
        company.setSettings(new com.as.common.messages.CompanyInfo());
        Field session = ClientDataCache.class.getDeclaredField("session");
        session.setAccessible(true);
        session.set(ClientDataCache.getInstance(), company);
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        ServiceRequest companyData = new ServiceRequest(); // what ClientDataCache asks after a login
        companyData.setRequestType(2005);
        for (Message m : server.answer(companyData)) {
            if (m instanceof com.as.common.messages.ClientUpdateResponse) { // the company's year, as the login handler keeps it
                Field year = ClientDataCache.class.getDeclaredField("financialYear");
                year.setAccessible(true);
                year.set(ClientDataCache.getInstance(), ((com.as.common.messages.ClientUpdateResponse) m).getFinancialYear());
                ClientDataCache.getInstance().ledgerEntries = new Vector(); // the login's ledgers
            }
            if (m instanceof SyncMessage && "PAYROLL".equals(m.getModuleName())) {
                SwingUtilities.invokeAndWait(() -> payroll.handleMessage(m));
            }
        }
        return server;
    }

    /** Closes each message box as it shows. */
    private static void closeMessages() {
        Thread closer = new Thread(() -> {
            while (true) {
                for (java.awt.Window w : java.awt.Window.getWindows()) {
                    if (w instanceof javax.swing.JDialog && w.isShowing()) {
                        SwingUtilities.invokeLater(w::dispose);
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        closer.setDaemon(true);
        closer.start();
    }

    /** The sheet's Proceed button (AsuiReportPanelTopComponent.addPrintChoice). */
    private static JButton proceed(java.awt.Container c) {
        for (java.awt.Component child : c.getComponents()) {
            if (child instanceof JButton && "Proceed".equals(((JButton) child).getText())) {
                return (JButton) child;
            }
            if (child instanceof java.awt.Container && proceed((java.awt.Container) child) != null) {
                return proceed((java.awt.Container) child);
            }
        }
        return null;
    }

    /** What the client writes to the server lands in the returned stream. */
    private static ByteArrayOutputStream wire() throws Exception {
        Field channel = com.garvira.conn.ConnectionManager.class.getDeclaredField("channel");
        channel.setAccessible(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((com.as.conn.handlers.Connection) channel.get(com.garvira.conn.ConnectionManager.getInstance())).setOutputStream(out);
        return out;
    }

    private void answer(StandInServer server, Message request) throws Exception {
        for (Message reply : server.answer(request)) {
            reply.setOriginalClient(false); // another client's view: no confirmation box
            SwingUtilities.invokeAndWait(() -> payroll.handleMessage(reply));
        }
    }
}
