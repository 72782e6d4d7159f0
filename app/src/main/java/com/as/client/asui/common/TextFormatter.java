package com.as.client.asui.common;

/** Message text joining as the finance replies use it: join = ClientUtils.appendText. */
public final class TextFormatter {

    private static TextFormatter instance;

    public static TextFormatter getInstance() {
        if (instance == null) {
            instance = new TextFormatter();
        }
        return instance;
    }

    private TextFormatter() {
    }

    /** The first text followed by the second (nothing for a null second text). */
    public String join(String first, String second) {
        return ClientUtils.appendText(first, second);
    }
}
