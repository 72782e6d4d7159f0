package com.as.finance.action;

import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.MessageBundle;
import com.as.common.messages.ServerRequest;
import com.as.conn.handlers.Decoder;
import com.garvira.conn.ConnectionManager;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.openide.util.actions.SystemAction;

/**
 * Reports > E-Way Generated after an accepted login: the signed-in user is logged in, so the action asks the server
 * for the e-way bills (ServerRequest getewaybillbydate).
 */
public class EwayBillByDateTest {

    @Test(timeout = 60000)
    public void aSignedInUserAsksForTheEwayBills() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = com.as.finance.FinanceLogin.start();
        // the login reply (978) sets the signed-in user's type
        cache.getCurrentUser2().setUserType("A");
        Field channel = ConnectionManager.class.getDeclaredField("channel");
        channel.setAccessible(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((com.as.conn.handlers.Connection) channel.get(ConnectionManager.getInstance())).setOutputStream(out);

        SystemAction.get(EwayBillByDateAction.class).performAction();

        boolean asked = false;
        byte[] bytes = out.toByteArray();
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            if (bundle.getMessages().get(0) instanceof ServerRequest
                    && "getewaybillbydate".equals(((ServerRequest) bundle.getMessages().get(0)).getRequestType())) {
                asked = true;
            }
        }
        assertTrue(asked);
    }
}
