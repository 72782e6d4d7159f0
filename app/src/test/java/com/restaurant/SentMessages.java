package com.restaurant;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.MessageBundle;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.conn.handlers.Decoder;
import com.garvira.conn.ConnectionManager;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

/** The tests' view of what the client sends to the server, and of the fields they fill as a user would. */
final class SentMessages {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** From now on what the client writes to the server lands here. */
    SentMessages() throws Exception {
        Field channel = ConnectionManager.class.getDeclaredField("channel");
        channel.setAccessible(true);
        ((com.as.conn.handlers.Connection) channel.get(ConnectionManager.getInstance())).setOutputStream(out);
    }

    /** The central context after a login to a branch (every machine, the company's settings), the server at Server.IP. */
    static ClientDataCache loggedIn() {
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("ALL");
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        return cache;
    }

    /** The last message of that class sent, null when none. */
    <T> T last(Class<T> type) throws Exception {
        T sent = null;
        byte[] bytes = out.toByteArray();
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            Object m = bundle.getMessages().get(0);
            if (type.isInstance(m)) {
                sent = type.cast(m);
            }
        }
        return sent;
    }

    static Object get(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    static void set(Object owner, String name, Object value) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(owner, value);
    }
}
