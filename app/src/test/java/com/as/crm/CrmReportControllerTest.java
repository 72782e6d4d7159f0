/*
 * Opens the collection allocation report dialog, picks a status and submits on the event thread.
 * It then reads the request captured by wire and checks its report key and status id.
 */
package com.as.crm;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.ReportRequest;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

/**
 * CRM > Reports > Collection Allocation Report (needs a display): the period and the status picked
 * in the dialog go to the server in the report's request.
 */
public class CrmReportControllerTest {

    @Test(timeout = 30000)
    public void theChosenStatusIsSentWithTheCollectionAllocationReport() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        ByteArrayOutputStream out = wire();
        com.as.common.messages.BranchInfo branch = new com.as.common.messages.BranchInfo();
        branch.setCompanyName("Acme");
        ClientDataCache.getInstance().configure(branch);

        // The dialog is set up, filled and submitted in one event-thread task, so the request is
        // written before sent reads the stream.
        EventQueue.invokeAndWait(() -> {
            CrmReportController report = CrmReportController.getInstance();
            report.configureView("GET_COLLECTION_ALLOCATION");
            try {
                ((com.as.client.asui.commonUI.ReportDialog) get(report, "view")).getOptionCombo().setSelectedText("Pending");
            } catch (Exception e) {
                // Runnable cannot throw checked exceptions, so a reflection failure is rethrown as
                // an AssertionError to fail the test.
                throw new AssertionError(e);
            }
            report.submitRequest();
        });
        ReportRequest request = sent(out, ReportRequest.class);
        assertNotNull(request);
        assertEquals("GET_COLLECTION_ALLOCATION", get(request, "reportKey"));
        // The status Pending is expected to go out as status id 1.
        assertEquals(1L, get(request, "statusId"));
    }
}
