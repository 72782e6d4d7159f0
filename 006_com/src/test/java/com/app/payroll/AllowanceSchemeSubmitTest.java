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
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        System.setProperty("Server.IP", "127.0.0.1");
        ByteArrayOutputStream out = wire();
        ClientDataCache cache = company("Acme Traders", "INR");
        Vector<ChargeRecord> components = new Vector<>();
        components.add(component(1, "HRA"));
        components.add(component(2, "DA"));
        cache.loadChargeData(components);

        final AllowanceAllocationDialog[] dialog = new AllowanceAllocationDialog[1];
        EventQueue.invokeAndWait(() -> {
            try {
                dialog[0] = PayrollManager.getInstance().getActions().getAllowanceSchemeDialog(true);
                ((JTextField) get(dialog[0], "schemeNameField")).setText("Staff Scheme");
                addRow(dialog[0], "HRA", "10");
                addRow(dialog[0], "DA", "5");
                ((JButton) get(dialog[0], "submitButton")).doClick();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        PayrollScheme scheme = sent(out, PayrollScheme.class);
        assertNotNull(scheme);
        assertEquals("Staff Scheme", scheme.getSchemeName());
        assertEquals(2, scheme.getAllowances().size());
        assertEquals(Long.valueOf(2), ((AllowanceDetail) scheme.getAllowances().get(1)).getAllowanceId());

        scheme.setResponse_id(1031);
        EventQueue.invokeAndWait(() -> assertTrue(PayrollManager.getInstance().handleMessage(scheme)));
        assertTrue(PayrollManager.getInstance().getAllowanceSchemes().stream()
                .anyMatch(s -> "Staff Scheme".equals(s.getSchemeName())));
    }

    private static void addRow(AllowanceAllocationDialog dialog, String allowance, String percent) throws Exception {
        dialog.itemGroupField.setSelectedText(allowance);
        ((JTextField) get(dialog, "discountPercentField")).setText(percent);
        ((com.as.client.asui.common.LookupField) get(dialog, "calculateOnField")).setSelectedText("Basic Salary");
        dialog.addAllowance();
    }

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
