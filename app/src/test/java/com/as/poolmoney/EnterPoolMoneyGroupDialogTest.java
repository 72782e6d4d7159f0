/*
 * Captures what the pool group dialog sends without a server. The ConnectionManager channel's
 * output stream is swapped for an in-memory buffer by reflection. A ledger account is registered
 * under the name typed into the dialog, and the dialog is filled and submitted on the event
 * thread. The buffer is then decoded and the last PoolGroup found is checked against the typed
 * values.
 */
package com.as.poolmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.MessageBundle;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PoolGroup;
import com.as.conn.handlers.Decoder;
import com.garvira.conn.ConnectionManager;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** A group entered in the group dialog goes out through ClientDataCache's send as CREATE_GROUP. */
public class EnterPoolMoneyGroupDialogTest {

    @Test
    public void submittedGroupIsSentToTheServer() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads the private channel field of the ConnectionManager instance and calls its
        // setOutputStream reflectively. Everything written to the server then lands in out.
        Object channel = field(ConnectionManager.class, "channel").get(ConnectionManager.getInstance());
        channel.getClass().getMethod("setOutputStream", java.io.OutputStream.class).invoke(channel, out);
        // the ledger account the group's money goes to, as the login data brings it
        LedgerAccount account = new LedgerAccount();
        // The id and name are set on the fields directly. field() searches up the class chain, so
        // they are found even if a superclass of LedgerAccount declares them.
        field(account.getClass(), "id").set(account, 33L);
        field(account.getClass(), "name").set(account, "Pool Cash");
        // The account is keyed by the exact text later typed into accountField, and the assertions
        // expect its id, 33, as the group's ledger id.
        cache.getLedgerAccountsByName().put("Pool Cash", account);

        // the dialog is a Swing form: it is filled and submitted on the event thread, as a user would
        SwingUtilities.invokeAndWait(() -> {
            try {
                EnterPoolMoneyGroupDialog dialog = EnterPoolMoneyGroupDialog.getInstance();
                text(dialog, "groupNameField").setText("Friday Pool");
                text(dialog, "amountField").setText("5000");
                text(dialog, "totalMembersField").setText("2");
                text(dialog, "startLossField").setText("10");
                text(dialog, "winnersField").setText("1");
                text(dialog, "accountField").setText("Pool Cash");
                // Period index 1 with day 5; only the day, 5, is checked in the sent group.
                dialog.periodCombo.setSelectedIndex(1);
                dialog.dayField.setText("5");
                dialog.submit();
                dialog.dispose();
            } catch (Exception e) {
                // Checked exceptions cannot leave the Runnable, so they are wrapped here.
                // invokeAndWait then rethrows them as an InvocationTargetException, which fails
                // the test.
                throw new IllegalStateException(e);
            }
        });

        PoolGroup sent = null;
        byte[] bytes = out.toByteArray();
        // Only the first message of each decoded bundle is looked at. If several PoolGroups were
        // sent, the last one decoded wins.
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            if (bundle.getMessages().get(0) instanceof PoolGroup) {
                sent = (PoolGroup) bundle.getMessages().get(0);
            }
        }
        assertNotNull(sent);
        assertEquals("CREATE_GROUP", sent.getMsg_key());
        assertEquals("PMNY", sent.getModuleName());
        assertEquals("Friday Pool", sent.getName());
        assertEquals(33L, sent.getLedgerId());
        // compareTo is used so that a different scale, such as 5000.00, still matches.
        assertEquals(0, new BigDecimal("5000").compareTo(sent.getAmount()));
        assertEquals(5, sent.getDay());
    }

    private static JTextField text(Object dialog, String name) throws Exception {
        return (JTextField) field(dialog.getClass(), name).get(dialog);
    }

    private static Field field(Class type, String name) throws Exception {
        // Walks from the given class up to Object, trying getDeclaredField at each level. A
        // NoSuchFieldException only moves the search to the superclass. When the chain ends with
        // no match, it throws with the field name.
        for (Class c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
            }
        }
        throw new NoSuchFieldException(name);
    }
}
