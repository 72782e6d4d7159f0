package com.as.production;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertTrue;

import com.as.common.messages.BatchInfo;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * A job's I/O create and expense modify answers (BatchInfo PRD "IO" / "Exp"): the production
 * module takes them with no input dialog open (needs a display).
 */
public class JobIoReplyTest {

    private static BatchInfo reply(String type, boolean modify) throws Exception {
        BatchInfo reply = new BatchInfo();
        reply.setModuleName("PRD");
        reply.setType(type);
        set(reply, "modifyRequest", modify);
        set(reply, "result", 0);
        return reply;
    }

    @Test(timeout = 60000)
    public void failedIoAndExpenseAnswersAreTaken() throws Exception {
        BatchInfo io = reply("IO", false);
        BatchInfo expense = reply("Exp", true);
        boolean[] taken = new boolean[2];

        SwingUtilities.invokeAndWait(() -> {
            taken[0] = DataService.getInstance().handleMessage(io);
            taken[1] = DataService.getInstance().handleMessage(expense);
        });

        assertTrue(taken[0] && taken[1]);
    }
}
