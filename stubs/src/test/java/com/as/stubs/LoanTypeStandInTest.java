package com.as.stubs;

import static org.junit.Assert.assertEquals;

import com.app.payroll.PayrollManager;
import com.as.common.Message;
import com.as.common.messages.EntriesMessage;

import java.io.File;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Payroll > Data Input > Apply Loan: its Purpose offers the company's loan types, asked after a login
 * (ServerRequests: EntriesMessage GET_LOAN_TYPE), and its Submit looks the picked one up
 * (PayrollManager.getLoanTypeId, which threw NoSuchElementException while the company held none).
 */
public class LoanTypeStandInTest {

    @Test(timeout = 60000)
    public void purposeOfApplyLoanIsACompanyLoanType() throws Exception {
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        EntriesMessage request = new EntriesMessage();
        request.setRequestType("GET_LOAN_TYPE");
        request.setModuleName("PAYROLL");
        Message reply = server.answer(request).get(0);
        SwingUtilities.invokeAndWait(() -> PayrollManager.getInstance().handleMessage(reply));

        assertEquals(2L, PayrollManager.getLoanTypeId("Vehicle Loan"));
    }
}
