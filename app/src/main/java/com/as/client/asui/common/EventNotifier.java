package com.as.client.asui.common;

import java.util.Hashtable;
import java.util.Vector;
import java.util.function.Consumer;

/**
 * Announces work done under a key (018's assign dialog publishes the query it assigned under
 * "ASSIGN_QUERY") to the listeners subscribed to that key.
 */
public final class EventNotifier {

    private static EventNotifier instance;

    private final Hashtable<String, Vector<Consumer<Object>>> listeners = new Hashtable<>();

    public static EventNotifier getInstance() {
        if (instance == null) {
            instance = new EventNotifier();
        }
        return instance;
    }

    public void subscribe(String key, Consumer<Object> listener) {
        listeners.computeIfAbsent(key, k -> new Vector<>()).add(listener);
    }

    public void publish(String key, Object value) {
        Vector<Consumer<Object>> keyListeners = listeners.get(key);
        if (keyListeners != null) {
            for (Consumer<Object> listener : new Vector<>(keyListeners)) {
                listener.accept(value);
            }
        }
    }
}
