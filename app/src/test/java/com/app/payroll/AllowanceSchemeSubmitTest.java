/*
 * Drives the allowance scheme dialog on the event thread the way a user would: a company cache is
 * given pay components, rows are added through the dialog's fields, and Submit is clicked. The
 * test then reads back the PayrollScheme the client wrote to the stream from wire and checks its
 * name, row count and allowance ids. The second test adds three rows and deletes the first, to
 * check that a later row's calculate-on position moves down with it. Both tests set the user
 * directory and server address system properties first.
 */
package com.app.payroll;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.AllowanceDetail;
import com.as.common.messages.ChargeRecord;
import com.as.common.messages.PayrollScheme;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * Payroll > Controls > Allowances/Deductions Scheme: two rows of the pay components the payroll sync
 * hands in are added and submitted as one scheme, which, answered (1031), is among the schemes the
 * Allowance Scheme Report lists (runs under a display).
 */
public class AllowanceSchemeSubmitTest {

    @Test(timeout = 30000)
    public void schemeOfTwoAllowancesIsSentAndKept() throws Exception {
        // Each run gets a new temporary folder as its user directory, so it starts from an empty
        // one.
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        System.setProperty("Server.IP", "127.0.0.1");
        // wire is called before the dialog submits, because the scheme is read back from this
        // stream afterwards.
        ByteArrayOutputStream out = wire();
        ClientDataCache cache = company("Acme Traders", "INR");
        Vector<ChargeRecord> components = new Vector<>();
        components.add(component(1, "HRA"));
        components.add(component(2, "DA"));
        // Component ids 1 and 2 become the allowance ids checked on the sent scheme: HRA ends up
        // at index 0 and DA at index 1.
        cache.loadChargeData(components);

        // The one-element array lets the lambda that runs on the event thread hand the dialog back
        // out.
        final AllowanceAllocationDialog[] dialog = new AllowanceAllocationDialog[1];
        // invokeAndWait runs the Swing work on the event dispatch thread and blocks until it ends,
        // so the stream is complete before sent reads it.
        EventQueue.invokeAndWait(() -> {
            try {
                dialog[0] = PayrollManager.getInstance().getActions().getAllowanceSchemeDialog(true);
                ((JTextField) get(dialog[0], "schemeNameField")).setText("Staff Scheme");
                addRow(dialog[0], "HRA", "10");
                addRow(dialog[0], "DA", "5");
                ((JButton) get(dialog[0], "submitButton")).doClick();
            } catch (Exception e) {
                // A Runnable cannot throw the checked exceptions of get, so they are wrapped here;
                // invokeAndWait then reports the failure as an InvocationTargetException.
                throw new IllegalStateException(e);
            }
        });
        PayrollScheme scheme = sent(out, PayrollScheme.class);
        assertNotNull(scheme);
        assertEquals("Staff Scheme", scheme.getSchemeName());
        assertEquals(2, scheme.getAllowances().size());
        // Index 1 is the DA row, so its allowance id is the 2 given to component(2, "DA").
        assertEquals(Long.valueOf(2), ((AllowanceDetail) scheme.getAllowances().get(1)).getAllowanceId());

        // Response id 1031 is the answered code named in the class comment; the same scheme object
        // is then handled as an incoming message.
        scheme.setResponse_id(1031);
        // The test expects handleMessage to return true for this reply, and the manager's scheme
        // list to then hold a scheme with this name.
        EventQueue.invokeAndWait(() -> assertTrue(PayrollManager.getInstance().handleMessage(scheme)));
        assertTrue(PayrollManager.getInstance().getAllowanceSchemes().stream()
                .anyMatch(s -> "Staff Scheme".equals(s.getSchemeName())));
    }

    @Test(timeout = 30000)
    public void deletingARowKeepsTheBaseOfTheRowsAfterIt() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        System.setProperty("Server.IP", "127.0.0.1");
        ByteArrayOutputStream out = wire();
        company("Acme Traders", "INR").loadChargeData(new Vector<>(java.util.Arrays.asList(
                component(1, "HRA"), component(2, "DA"), component(3, "TA"))));

        EventQueue.invokeAndWait(() -> {
            try {
                // The dialog is built directly on the manager here, not through the actions getter
                // that the first test uses.
                AllowanceAllocationDialog dialog = new AllowanceAllocationDialog(PayrollManager.getInstance());
                ((JTextField) get(dialog, "schemeNameField")).setText("Works Scheme");
                addRow(dialog, "HRA", "10");
                addRow(dialog, "DA", "5");
                // TA is calculated on DA, the second row (position 2 after Basic Salary)
                dialog.itemGroupField.setSelectedText("TA");
                ((JTextField) get(dialog, "discountPercentField")).setText("2");
                ((com.as.client.asui.common.LookupField) get(dialog, "calculateOnField")).setSelectedText("DA");
                // With HRA at position 1 and DA at position 2, TA is added as the third row.
                dialog.addAllowance();
                ((com.as.client.asui.common.DataTablePanel) get(dialog, "allowanceTable")).getTable().setRowSelectionInterval(0, 0);
                // Row 0 is HRA. Removing it should shift DA from position 2 to 1. The synthetic
                // event carries the delete button as its source.
                dialog.deleteSelected(new java.awt.event.ActionEvent(get(dialog, "deleteButton"), 0, "Delete"));
                ((JButton) get(dialog, "submitButton")).doClick();
                dialog.dispose();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        PayrollScheme scheme = sent(out, PayrollScheme.class);
        // Three rows less the deleted one leaves two, and index 1 is now TA.
        assertEquals(2, scheme.getAllowances().size());
        // with HRA gone DA is the first row, so TA is now calculated on position 1
        assertEquals(1, ((AllowanceDetail) scheme.getAllowances().get(1)).getCalculateOn());
    }

    /**
     * Fills the allowance, percent and calculate-on fields and then calls addAllowance, so the
     * fields are set before the row is added. Every row added this way is calculated on Basic
     * Salary.
     */
    private static void addRow(AllowanceAllocationDialog dialog, String allowance, String percent) throws Exception {
        dialog.itemGroupField.setSelectedText(allowance);
        ((JTextField) get(dialog, "discountPercentField")).setText(percent);
        ((com.as.client.asui.common.LookupField) get(dialog, "calculateOnField")).setSelectedText("Basic Salary");
        dialog.addAllowance();
    }

    /**
     * Builds a pay component by setting its private fields through set: the name doubles as the
     * code, order is the id narrowed to int, and every component is an addition.
     */
    private static ChargeRecord component(long id, String name) throws Exception {
        ChargeRecord charge = new ChargeRecord();
        set(charge, "id", id);
        set(charge, "name", name);
        set(charge, "code", name);
        set(charge, "order", (int) id);
        set(charge, "addition", true);
        return charge;
    }
}
