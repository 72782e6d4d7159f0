package com.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.WorkerEntryView;
import com.as.common.messages.StockItem;
import com.as.common.messages.WorkerMessage;

import java.awt.EventQueue;

import org.junit.Test;

/**
 * The Steward master as a user saves a steward: the worker goes to the server as PRD with the type
 * item 82 carries, and the master is among the job worker listeners the production reply tells
 * (runs under a display).
 */
public class StewardSaveTest {

    @Test(timeout = 60000)
    public void saveSendsTheWorkerAndListensForTheReply() throws Exception {
        ClientDataCache cache = SentMessages.loggedIn();
        SentMessages out = new SentMessages();
        StockItem workerType = new StockItem();
        workerType.setId(82L);
        workerType.setCode("W");
        cache.getItemMap().put(82L, workerType);

        final WorkerEntryController[] controller = new WorkerEntryController[1];
        EventQueue.invokeAndWait(() -> controller[0] = WorkerEntryController.getInstance());
        final WorkerEntryView view = (WorkerEntryView) SentMessages.get(controller[0], "view");
        try {
            EventQueue.invokeAndWait(() -> {
                view.nameField().setText("Mohan Das");
                view.phoneField().setText("9811111111");
                view.taxRateField().setText("8");
                controller[0].saveWorker();
            });

            WorkerMessage sent = out.last(WorkerMessage.class);
            assertNotNull(sent);
            assertEquals("Mohan Das", sent.getName());
            assertEquals("W", SentMessages.get(sent, "type"));
            assertEquals("PRD", sent.getModuleName());
            assertSame(controller[0], cache.getJobWorkerListeners().get("Worker"));
        } finally {
            EventQueue.invokeAndWait(() -> {
                controller[0].release();
                view.dispose();
            });
        }
    }
}
