package com.as.stubs;

import com.as.common.Message;
import com.as.common.MessageBundle;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Vector;

/** The stand-in tests' access to what the program's client sends, and to the fields their forms keep. */
final class ClientWire {

    private ClientWire() {
    }

    /** What the client writes to the server lands in the returned stream. */
    static ByteArrayOutputStream wire() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((com.as.conn.handlers.Connection) get(com.garvira.conn.ConnectionManager.getInstance(), "channel")).setOutputStream(out);
        return out;
    }

    /** The messages written to the stream, decoded as the server reads them. */
    static Vector<Message> sent(ByteArrayOutputStream out) throws Exception {
        Vector<Message> messages = new Vector<>();
        byte[] bytes = out.toByteArray();
        for (MessageBundle bundle : new com.as.conn.handlers.Decoder().decode(bytes, bytes.length)) {
            messages.addAll(bundle.getMessages());
        }
        return messages;
    }

    static Object get(Object owner, String name) {
        try {
            return field(owner.getClass(), name).get(owner);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object owner, String name, Object value) throws Exception {
        field(owner.getClass(), name).set(owner, value);
    }

    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        for (; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // the superclass's
            }
        }
        throw new NoSuchFieldException(name);
    }
}
