/*
 * Puts one employee ledger, id 113, into the client's ledger cache, then hands the manager a
 * RELATIVES reply for employee 113 that carries one relation. It searches all showing windows for
 * a RelationDialog, takes the first JTable found inside it by depth-first search, and checks that
 * its first row shows the relation's name and relation name. The dialog is disposed in finally, so
 * a failed check does not leave it open.
 */
package com.app.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.EmployeeLedgerRecord;
import com.as.common.messages.Relation;
import com.as.common.messages.ServerRequest;
import com.as.report.PrintTestSupport;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JTable;

import org.junit.Test;

/**
 * Payroll > Controls > Personnel Info, right-click Define Relatives: the server's RELATIVES reply
 * shows the relatives window with the employee's kept relatives (runs under a display).
 */
public class DefineRelativesReplyTest {

    @Test(timeout = 30000)
    public void relativesReplyShowsTheEmployeesRelatives() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        ClientDataCache.getInstance().configure(branch);
        EmployeeLedgerRecord employee = new EmployeeLedgerRecord();
        PrintTestSupport.set(employee, "id", Long.valueOf(113));
        PrintTestSupport.set(employee, "name", "Anil Patil");
        // The ledger is filed under its id and name, and the id matches the employee id on the
        // reply.
        ClientDataCache.getInstance().getEmployeeLedgerCache().put(employee.getId(), "Anil Patil", employee);

        Relation father = new Relation();
        father.setName("Mohan Patil");
        father.setRelationName("Father");
        ServerRequest reply = new ServerRequest();
        reply.setRequestType("RELATIVES");
        reply.setModuleName("PAYROLL");
        reply.setEmployeeId(113L);
        PrintTestSupport.set(reply, "data", new Vector<>(java.util.List.of(father)));
        EventQueue.invokeAndWait(() -> PayrollManager.getInstance().handleMessage(reply));

        final JTable[] table = new JTable[1];
        // The window lookup runs on the event thread after the reply's handling has finished in
        // the previous block.
        EventQueue.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                // Only a showing RelationDialog counts. If there are several, the table of the
                // last one listed is kept.
                if (window instanceof RelationDialog && window.isShowing()) {
                    table[0] = findTable((Container) window);
                }
            }
        });
        try {
            assertNotNull("relatives window shown", table[0]);
            assertEquals("Mohan Patil", table[0].getValueAt(0, 0));
            assertEquals("Father", table[0].getValueAt(0, 1));
        } finally {
            EventQueue.invokeAndWait(() -> RelationDialog.getInstance().dispose());
        }
    }

    /**
     * Searches child components depth-first: a JTable is returned at once, otherwise nested
     * containers are searched, and null is returned when none holds a table. A JTable is itself a
     * Container, so it is tested first.
     */
    private static JTable findTable(Container container) {
        for (Component component : container.getComponents()) {
            if (component instanceof JTable) {
                return (JTable) component;
            }
            if (component instanceof Container) {
                JTable found = findTable((Container) component);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
