/*
 * Feeds the payroll manager an employee ledger through a sync message and puts a loan type into
 * the payroll cache, then hands the manager a LOAN_DETAIL reply that carries one loan. It reads
 * the first row of the report window the reply opened and checks three things: the employee id
 * resolved to Anil Patil, the loan type id resolved to Housing, and the amount stayed 5000. The
 * reply is handled in one invokeAndWait and the table is read in a second, so anything the handler
 * queued on the event thread has run first.
 */
package com.app.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.AllowanceMessage;
import com.as.common.messages.EmployeeLedgerRecord;
import com.as.common.messages.LoanRequest;
import com.as.common.messages.ServerRequest;
import com.as.common.messages.SyncMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JTable;

import org.junit.Test;

/**
 * Payroll > Reports > Apply Loan Report: the server's LOAN_DETAIL reply opens the report, which
 * lists each applied loan with its employee, purpose and amount (runs under a display).
 */
public class ApplyLoanReportTest {

    @Test(timeout = 60000)
    public void loanDetailListsTheAppliedLoan() throws Exception {
        PrintTestSupport.userDir();
        PrintTestSupport.company("Acme Traders", null);
        // The payroll module's installer is restored before any message is handled.
        new Installer().restored();
        EmployeeLedgerRecord ledger = new EmployeeLedgerRecord();
        PrintTestSupport.set(ledger, "id", 7L);
        PrintTestSupport.set(ledger, "personId", 7L);
        PrintTestSupport.set(ledger, "name", "Anil Patil");
        SyncMessage sync = new SyncMessage();
        sync.setModuleName("PAYROLL");
        PrintTestSupport.set(sync, "employeeLedgers", new Vector<>(Arrays.asList(ledger)));
        PayrollManager.getInstance().handleMessage(sync);
        AllowanceMessage purpose = new AllowanceMessage();
        PrintTestSupport.set(purpose, "id", 3L);
        purpose.setName("Housing");
        // The loan below names this entry through setLoanTypeId(3L), and ledger id 7 matches its
        // setEmployeeId(7L).
        PayrollCache.getInstance().getLoanTypes().add(purpose);

        LoanRequest loan = new LoanRequest();
        loan.setEmployeeId(7L);
        loan.setLoanTypeId(3L);
        loan.setAmount(new BigDecimal("5000"));
        loan.setStatus("APP");
        ServerRequest reply = new ServerRequest();
        reply.setModuleName("PAYROLL");
        reply.setRequestType("LOAN_DETAIL");
        PrintTestSupport.set(reply, "data", new Vector<>(Arrays.asList(loan)));

        // The cells are copied out of the event-thread block so the value assertions run on the
        // test thread.
        final Object[] cells = new Object[3];
        EventQueue.invokeAndWait(() -> PayrollManager.getInstance().handleMessage(reply));
        EventQueue.invokeAndWait(() -> {
            AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent)
                    ClientDataCache.getInstance().getComponent("Apply Loan Report");
            assertNotNull("the reply opens the report", report);
            JTable table = report.getTablePanel().getTable();
            // Model columns 1, 2 and 4 are read, where the test expects the employee name, purpose
            // and amount.
            cells[0] = table.getModel().getValueAt(0, 1);
            cells[1] = table.getModel().getValueAt(0, 2);
            cells[2] = table.getModel().getValueAt(0, 4);
            // The report is closed once its cells are copied.
            report.close();
        });
        assertEquals("Anil Patil", cells[0]);
        assertEquals("Housing", cells[1]);
        assertEquals(new BigDecimal("5000"), cells[2]);
    }
}
