package com.as.client.asui.common;

/** Reads an id from its text (the ids a record lists separated by ";"). */
public final class IdParser {

    private static final IdParser instance = new IdParser();

    public static IdParser getInstance() {
        return instance;
    }

    public static Long parse(String text) {
        return Long.valueOf(text.trim());
    }
}
