package com.as.client.asui.common;

/** The company's names of the item attributes ("Type", "Style") in report columns (= Translator.label). */
public final class LabelResolver {

    private static final LabelResolver instance = new LabelResolver();

    public static LabelResolver getInstance() {
        return instance;
    }

    public String getLabel(String key) {
        return Translator.label(key);
    }
}
