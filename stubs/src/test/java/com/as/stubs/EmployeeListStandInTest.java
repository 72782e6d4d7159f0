package com.as.stubs;

import static org.junit.Assert.assertEquals;

import com.app.payroll.PayrollManager;
import com.app.payroll.PayrollUtils;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.Message;
import com.as.common.messages.EmployeeLedgerRecord;
import com.as.common.messages.ReportRequestMessage;
import com.as.common.messages.ServerRequest;
import com.as.common.messages.ServiceRequest;
import com.as.common.messages.SyncMessage;

import java.io.File;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Payroll > Reports > Employee List, right-click Allocate Allowances Scheme and Mobile Attendance True: the
 * employees and the company's allowance scheme come with the payroll sync after a login, the stand-in confirms
 * each change (1034, 1023) and PayrollManager files it on the employee the list's columns read
 * (EmployeeTableModel:196 the Scheme, :216 the Mobile Attendance).
 */
public class EmployeeListStandInTest {

    private final PayrollManager payroll = PayrollManager.getInstance();

    @Test(timeout = 60000)
    public void schemeOfTheSyncIsAllocatedToAnEmployee() throws Exception {
        StandInServer server = login();
        assertEquals("Staff Scheme", payroll.getAllowanceSchemes().firstElement().getSchemeName());
        assertEquals(2, payroll.getAllowanceSchemes().firstElement().getAllowances().size());

        ReportRequestMessage allocate = new ReportRequestMessage(); // as AllocationDispatcher sends the choice
        allocate.setModuleName("PAYROLL");
        allocate.setRequestType("Allocate_Scheme");
        allocate.setReferenceId(payroll.getAllowanceSchemes().firstElement().getSchemeId());
        allocate.setData(new Vector(java.util.List.of(114L)));
        answer(server, allocate, 1034);

        EmployeeLedgerRecord employee = ClientDataCache.getInstance().getEmployeeLedgerCache().get(114L);
        assertEquals("Staff Scheme", PayrollUtils.findComponentById(employee.getSchemeId()).getName());
    }

    @Test(timeout = 60000)
    public void mobileAttendanceIsFiledOnTheEmployee() throws Exception {
        StandInServer server = login();
        ServerRequest request = new ServerRequest(); // as EmployeeActionListener.updateMobileAttendance sends it
        request.setIds(new Vector(java.util.List.of(113L)));
        request.setFlag(true);
        request.setRequestType("UPDATE_MOBILE_ATTENDANCE");
        request.setModuleName("PAYROLL");
        answer(server, request, 1023);

        assertEquals(true, ClientDataCache.getInstance().getEmployeeLedgerCache().get(113L).getMobileAttendance());
    }

    private StandInServer login() throws Exception {
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        ServiceRequest companyData = new ServiceRequest(); // what ClientDataCache asks after a login
        companyData.setRequestType(2005);
        for (Message m : server.answer(companyData)) {
            if (m instanceof SyncMessage && "PAYROLL".equals(m.getModuleName())) {
                SwingUtilities.invokeAndWait(() -> payroll.handleMessage(m));
            }
        }
        return server;
    }

    private void answer(StandInServer server, Message request, int code) throws Exception {
        Message reply = server.answer(request).get(0);
        assertEquals(code, reply.getResponse_id());
        reply.setOriginalClient(false); // another client's view: no confirmation box
        SwingUtilities.invokeAndWait(() -> payroll.handleMessage(reply));
    }
}
