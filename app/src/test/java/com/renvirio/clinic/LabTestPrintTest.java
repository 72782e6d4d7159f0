/*
 * Dispatches LabTestMessage answers for the CLINIC module to the client cache and waits for a
 * report preview to appear. The first case sends a PRINT_LAB_TEST_MULTI action with one result and
 * checks the viewer's title. The second sends a PRINT_LAB_TEST_WIDAL_MULTI action with two
 * results, one a titre and one a plain Negative, and checks that both appear in the viewer's text.
 * Both cases set a company and run the installer before dispatching, and both dispose the windows
 * at the end.
 */
package com.renvirio.clinic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.LabTestItem;
import com.as.common.messages.LabTestMessage;
import com.as.report.ReportViewer;

import java.util.Vector;

import org.junit.Test;

/**
 * Lab Test Result Report > Print: the answer to its PRINT_LAB_TEST_MULTI request (a LabTestMessage of
 * that action with the invoices' results, as the stand-in answers it) reaches the CLINIC handler, which opens the
 * preview "Print Lab Test" (before: the request was answered and no preview came).
 */
public class LabTestPrintTest {

    @Test(timeout = 60000)
    public void printAnswerOpensThePreview() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        com.as.report.PrintTestSupport.company("City Clinic", null);
        new Installer().restored();
        LabTestItem result = new LabTestItem();
        com.as.report.PrintTestSupport.set(result, "itemId", 201L);
        com.as.report.PrintTestSupport.set(result, "displayName", "Haemoglobin");
        com.as.report.PrintTestSupport.set(result, "result", "13.5");
        LabTestMessage answer = new LabTestMessage();
        answer.setModuleName("CLINIC");
        com.as.report.PrintTestSupport.set(answer, "action", "PRINT_LAB_TEST_MULTI");
        // Every field of the answer is written by reflection; the tests vector holds the single
        // result the preview should print.
        com.as.report.PrintTestSupport.set(answer, "tests", new Vector<>(java.util.List.of(result)));

        ClientDataCache.getInstance().dispatchMessage(answer);

        ReportViewer shown = null;
        // Polls up to 100 times at 100 ms, about 10 seconds in all, because the viewer may appear
        // after dispatch returns. The loop stops as soon as a viewer is found; if none is found,
        // the null fails the next assertion.
        for (int i = 0; i < 100 && shown == null; i++) {
            Thread.sleep(100);
            shown = com.as.report.PrintTestSupport.shownViewer();
        }
        assertNotNull(shown);
        assertEquals("Print Lab Test", shown.getTitle());
        com.as.report.PrintTestSupport.disposeWindows();
    }

    /** A Widal print whose results include a plain "Negative" (no titre) prints every result. */
    @Test(timeout = 60000)
    public void widalPrintWithAPlainResultOpensThePreview() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        com.as.report.PrintTestSupport.company("City Clinic", null);
        new Installer().restored();
        Vector results = new Vector();
        // Two rows: test name TO with the titre 1/160, and test name TH with the plain result
        // Negative.
        for (String[] row : new String[][] {{"TO", "1/160"}, {"TH", "Negative"}}) {
            LabTestItem result = new LabTestItem();
            result.setTestName(row[0]);
            com.as.report.PrintTestSupport.set(result, "result", row[1]);
            results.add(result);
        }
        LabTestMessage answer = new LabTestMessage();
        answer.setModuleName("CLINIC");
        com.as.report.PrintTestSupport.set(answer, "action", "PRINT_LAB_TEST_WIDAL_MULTI");
        com.as.report.PrintTestSupport.set(answer, "tests", results);

        // Here the dispatch is queued on the event thread with invokeLater, unlike the first case,
        // which dispatches on the test thread. The test thread goes straight on to waitForViewer.
        java.awt.EventQueue.invokeLater(() -> ClientDataCache.getInstance().dispatchMessage(answer));

        assertNotNull(com.as.report.PrintTestSupport.waitForViewer());
        String text = com.as.report.PrintTestSupport.viewerText();
        // Each result is expected in the viewer's text followed by its test name, with bars
        // between, as in Negative|TH| and 1/160|TO|. The full text is used as the failure message.
        assertTrue(text, text.contains("Negative|TH|") && text.contains("1/160|TO|"));
        com.as.report.PrintTestSupport.disposeWindows();
    }
}
