/*
 * Opens the worker assign dialog in MODIFY_WORKER mode for a row whose principal has cheque number
 * C601. It picks "Anil Patil" as the worker, submits, and reads back the WorkingMessage written to
 * the server. The cache holds the worker twice: a Worker in the list with only a name, and an
 * OrderSlipMessage in the by-name table that carries code W01. The sent message must carry the
 * BANKER module, the MODIFY_WORKER command, code W01 and the principal.
 */
package com.as.banker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.WorkerAssignDialog;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.OrderSlipMessage;
import com.as.common.messages.TransactionMessage;
import com.as.common.messages.Worker;
import com.as.common.messages.WorkingMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

import org.junit.Test;

/**
 * Transaction Report, a row's Modify Worker: the principal goes to the server with the code of the worker chosen, as
 * the login's workers carry it (runs under a display).
 */
public class ModifyWorkerSendTest {

    @Test(timeout = 30000)
    public void modifyWorkerSendsTheWorkersCode() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        // The connection's output is redirected before the dialog is used, so the submit's bytes
        // can be decoded below.
        ByteArrayOutputStream out = PrintTestSupport.wire();
        cache.configure(new BranchInfo());
        Worker listed = new Worker();
        listed.setName("Anil Patil");
        Vector workers = new Vector();
        workers.add(listed);
        cache.setWorkers(workers);
        // The code W01 sits only on this by-name entry; the listed Worker has a name and no code.
        OrderSlipMessage worker = new OrderSlipMessage();
        worker.setName("Anil Patil");
        worker.setWorkerCode("W01");
        java.util.Hashtable byName = new java.util.Hashtable();
        byName.put("Anil Patil", worker);
        cache.setWorkersByName(byName);
        TransactionMessage principal = new TransactionMessage();
        principal.setChequeNo("C601");
        WorkingMessage row = new WorkingMessage();
        row.setTransaction(principal);

        EventQueue.invokeAndWait(() -> {
            WorkerAssignDialogController controller = WorkerAssignDialogController.getInstance();
            // open sets the mode first; setWorkerMessage then gives the controller the row whose
            // principal is sent.
            controller.open("MODIFY_WORKER");
            controller.setWorkerMessage(row);
            try {
                ((WorkerAssignDialog) PrintTestSupport.get(controller, "dialog")).getWorkerField().setSelectedText("Anil Patil");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            controller.submit();
        });

        WorkingMessage sent = PrintTestSupport.sent(out, WorkingMessage.class);
        assertNotNull(sent);
        assertEquals("BANKER", sent.getModuleName());
        // command and workerCode are read by reflection from the sent message.
        assertEquals("MODIFY_WORKER", PrintTestSupport.get(sent, "command"));
        assertEquals("W01", PrintTestSupport.get(sent, "workerCode"));
        assertEquals("C601", sent.getTransaction().getChequeNo());
    }
}
