/*
 * Imports a two-agent sheet through the Excel import window and plays the server's reply back into
 * window 5001. Setup puts a financial year, a group with id 8 and an expense ledger with id 109
 * into the cache, so the sheet's names can become ids on the sent ledgers. The output is captured
 * before the import runs. The reply is built from the sent ledgers and queued on the event thread.
 * The test then finds and closes the result dialog, checks the agent lookup and polls for the
 * import window to close.
 */
package com.as.finance;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AccountExcelImporter;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ImportFromExcelDialog;
import com.as.common.FinancialYear;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MessageRequest;
import com.as.common.messages.ResultMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

/**
 * Utility > Import Excel, Agent Master (needs a display): a sheet of two agents goes to the server as one request 816
 * of two agent ledgers; the answer, each ledger created (status 7, type A, group 8) and the import result 16, puts
 * them in the agent lookup and closes the import window.
 */
public class AgentImportTest {

    @Test(timeout = 60000)
    public void importedAgentsAreOfferedAsAgents() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        set(cache, "financialYear", new FinancialYear(1L, java.sql.Date.valueOf("2026-04-01"),
                java.sql.Date.valueOf("2027-03-31"), null, false));
        // The group goes into both the by-id and by-name maps: the sheet names it, and the sent
        // ledger must carry id 8.
        ItemBalance agents = new ItemBalance(); // the group as the login's group tree holds it
        agents.setId(8L);
        agents.setGroupId(8L);
        agents.setName("Agents");
        cache.getGroupsById().put(8L, agents);
        cache.getGroupsByName().put("Agents", agents);
        // Only the by-name map gets this ledger; the sheet's Expenses Ledger column names it, and
        // the sent ledger must carry id 109.
        LedgerAccount salaries = new LedgerAccount();
        set(salaries, "id", 109L);
        salaries.setName("Salaries");
        cache.getLedgerAccountsByName().put("Salaries", salaries);
        Sheet sheet = new XSSFWorkbook().createSheet();
        // Row 0 is the header, and the two agents sit in sheet rows 1 and 2.
        String[][] cells = {{"Agent Name", "Group Name", "Expenses Ledger", "City"},
            {"Ramesh Agency", "Agents", "Salaries", "Pune"}, {"Suresh Agency", "Agents", "Salaries", "Nashik"}};
        for (int r = 0; r < cells.length; r++) {
            Row row = sheet.createRow(r);
            for (int c = 0; c < cells[r].length; c++) {
                row.createCell(c).setCellValue(cells[r][c]);
            }
        }
        ByteArrayOutputStream wire = PrintTestSupport.wire();

        ImportFromExcelDialog[] window = new ImportFromExcelDialog[1];
        EventQueue.invokeAndWait(() -> {
            window[0] = cache.getMainHandler().getImportExcelPanel(true);
            window[0].setVisible(true);
            // The start and end fields are private and read by reflection; the checked exception
            // is wrapped because the Runnable cannot throw it.
            try {
                ((JTextField) get(window[0], "startField")).setText("2");
                ((JTextField) get(window[0], "endField")).setText("3");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // The importer is called directly with the in-memory sheet rather than with a file
            // chosen in the window.
            new AccountExcelImporter(window[0], "Agent Master").importAgents(sheet);
        });
        MessageRequest sent = PrintTestSupport.sent(wire, MessageRequest.class);
        assertNotNull(sent);
        assertEquals(816L, get(sent, "type"));
        assertEquals(2, sent.getData().size());
        LedgerAccount first = (LedgerAccount) sent.getData().get(0);
        assertEquals("A", first.getCategory());
        assertEquals(8L, first.getGroupId());
        assertEquals(109L, first.getExpenseLedgerId());

        // Each sent ledger comes back as created, with ids 303 and 304 in send order, followed by
        // the result message with status 16.
        Vector<Object> answer = new Vector<>();
        long id = 303;
        for (Object row : sent.getData()) {
            LedgerAccount created = (LedgerAccount) row;
            set(created, "id", id++);
            created.setType("A");
            set(created, "status", 7);
            set(created, "fy_from_date", java.sql.Date.valueOf("2026-12-14"));
            created.setModuleName("FIN");
            created.setOriginalClient(true);
            answer.add(created);
        }
        ResultMessage result = new ResultMessage();
        set(result, "status", 16);
        set(result, "message", "Agents imported successfully.");
        result.setModuleName("FIN");
        answer.add(result);
        // invokeLater rather than invokeAndWait: handling may show a message dialog that blocks
        // until closed, so the test thread must stay free to find and dispose it.
        EventQueue.invokeLater(() -> answer.forEach(m -> cache.getWindow(5001).handleMessage((com.as.common.Message) m)));

        JDialog shown = shownMessageDialog();
        assertNotNull(shown);
        // The text is read from the JOptionPane, the dialog's first content component.
        String text = String.valueOf(((JOptionPane) shown.getContentPane().getComponent(0)).getMessage());
        assertTrue(text, text.contains("Agents imported successfully."));
        EventQueue.invokeAndWait(shown::dispose);
        Vector<String> names = new Vector<>();
        AppCache2.getInstance().getAgentAccounts().forEach(a -> names.add(a.getName()));
        assertTrue(names.toString(), names.contains("Ramesh Agency") && names.contains("Suresh Agency"));
        // Polls up to 50 times at 100 ms, about five seconds, because the window may close only
        // after the dialog is dismissed.
        for (int i = 0; i < 50 && window[0].isDisplayable(); i++) {
            Thread.sleep(100);
        }
        assertFalse("the import window is closed", window[0].isDisplayable());
    }
}
