package com.as.stubs;

import static org.junit.Assert.assertEquals;

import com.as.common.Message;
import com.as.common.messages.BatchListMessage;

import java.io.File;
import java.util.List;

import org.junit.Test;

/** Institute > Data Input > Batch List, Submit: only the students of the classes typed (BatchListPanel's "(id,id)"), every class when none. */
public class BatchListClassStandInTest {

    @Test(timeout = 60000)
    public void listsOnlyTheClassesAsked() throws Exception {
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        assertEquals(2, rows(server, "(1)"));
        assertEquals(0, rows(server, "(2,3)"));
        assertEquals(2, rows(server, null));
    }

    private static int rows(StandInServer server, String classIds) throws Exception {
        BatchListMessage request = new BatchListMessage();
        request.setClassIds(classIds);
        request.setRequestType("SL");
        request.setModuleName("INS");
        List<Message> replies = server.answer(request);
        return ((BatchListMessage) replies.get(0)).getRows().size();
    }
}
