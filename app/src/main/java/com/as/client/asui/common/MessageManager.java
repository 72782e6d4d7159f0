package com.as.client.asui.common;

/** The company's labels of the production reports' columns (= Translator.label). */
public final class MessageManager {

    private static final MessageManager manager = new MessageManager();

    public static MessageManager getManager() {
        return manager;
    }

    public String getString(String key) {
        return Translator.label(key);
    }
}
