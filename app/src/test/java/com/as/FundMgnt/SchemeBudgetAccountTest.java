/*
 * Checks that a budget row whose account is picked by name in the allocation dialog shows that
 * name in its second column and goes out with the ledger's id as its project id. The test first
 * fills the login's cache and the app-wide lookup lists with one ledger, one department, one
 * expense type and one scheme, each of which a dialog field must find by name. It then drives the
 * dialog on the event thread and finally reads the request back from the captured output.
 */
package com.as.FundMgnt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.DepartmentRecord;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.RequestMessage;
import com.as.common.messages.SchemeMessage;
import com.as.common.messages.fund.ExpenseTypeMessage;
import com.as.common.messages.fund.SchemeBudgetMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * A scheme budget row allocated to one of the login's ledgers (the form's Account) lists that ledger by name and
 * goes to the server with it as the row's project (runs under a display).
 */
public class SchemeBudgetAccountTest {

    @Test(timeout = 60000)
    public void budgetRowNamesTheLedgerPickedAsAccount() throws Exception {
        ClientDataCache cache = FundLogin.start();
        ByteArrayOutputStream out = PrintTestSupport.wire();
        LedgerAccount works = new LedgerAccount();
        works.setId(12L);
        works.setName("Canal Works");
        // Ledger 12 is the id the final assertion expects, and Canal Works is the name the account
        // field is set to below.
        cache.setAccountInfo(new Vector<>(Arrays.asList(works)));
        DepartmentRecord department = new DepartmentRecord();
        department.setDepartmentId(2L);
        department.setDepartmentName("Irrigation");
        cache.getDepartmentsById().put(2L, department);
        cache.getDepartmentsByName().put("Irrigation", department);
        ExpenseTypeMessage type = new ExpenseTypeMessage();
        PrintTestSupport.set(type, "expenseTypeId", 3L);
        type.setExpenseType("Lining");
        AppCache.getInstance().getExpenseTypes().addEntry(3L, "Lining", type);
        SchemeMessage scheme = new SchemeMessage();
        scheme.setSchemeId(5L);
        scheme.setSchemeName("Canal Scheme");
        AppCache.getInstance().getFundSchemes().addEntry(5L, "Canal Scheme", scheme);

        // The one-element array lets the lambda, run on the event thread, hand the listed value
        // back to the test thread; invokeAndWait returns only after the lambda has run.
        final Object[] listed = new Object[1];
        EventQueue.invokeAndWait(() -> {
            SchemeBudgetAllocationDialog2 dialog = SchemeBudgetAllocationDialog2.getInstance(FundMessageHandler.getInstance());
            dialog.accountField.setSelectedText("Canal Works");
            dialog.departmentField.setSelectedText("Irrigation");
            dialog.expenseTypeField.setSelectedText("Lining");
            dialog.schemeField.setSelectedText("Canal Scheme");
            dialog.budgetField.setText("500.00");
            // The add listener is called directly with a null event, adding a row from the fields
            // set above; that row is row 0, read next.
            new AddButtonListener(dialog).actionPerformed(null);
            listed[0] = dialog.getValueAt(0, 1);
            dialog.submitScheme();
        });

        assertEquals("Canal Works", listed[0]);
        RequestMessage sent = PrintTestSupport.sent(out, RequestMessage.class);
        assertNotNull(sent);
        // The first data element of the sent request is cast to SchemeBudgetMessage; its project
        // id must be 12, the id of the ledger picked by name.
        assertEquals(12L, ((SchemeBudgetMessage) sent.getData().get(0)).getProjectId());
    }
}
