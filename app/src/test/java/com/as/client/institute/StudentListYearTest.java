package com.as.client.institute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AutoCompleteField;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.AcademicYearMessage;
import com.as.common.messages.BatchListMessage;
import com.as.common.messages.BranchInfo;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

/**
 * Institute > Student List for one academic year (runs under a display): the year picked is the academic
 * year the institute data filed, and the request asks for that year's students.
 */
public class StudentListYearTest {

    @Test(timeout = 60000)
    public void submitAsksForTheChosenYear() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ByteArrayOutputStream out = PrintTestSupport.wire();
        ClientDataCache.getInstance().configure(new BranchInfo());
        InstituteHandler handler = InstituteHandler.getInstance();

        // the academic year, as the server's year reply leaves it with the module
        AcademicYearMessage year = new AcademicYearMessage();
        PrintTestSupport.set(year, "id", 7L);
        year.setName("2026-27");
        year.setModuleName("INS");
        year.setResponse_id(578);
        handler.handleMessage(year);

        EventQueue.invokeAndWait(() -> {
            try {
                BatchListPanel panel = new BatchListPanel(handler, null);
                ((AutoCompleteField) PrintTestSupport.get(panel, "yearFilter")).setSelectedText("2026-27");
                ((AutoCompleteField) PrintTestSupport.get(panel, "statusFilter")).setSelectedText("All");
                panel.loadBatchList();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        BatchListMessage sent = PrintTestSupport.sent(out, BatchListMessage.class);
        assertNotNull("no student list request was sent", sent);
        assertEquals(7L, PrintTestSupport.get(sent, "yearId"));
    }
}
