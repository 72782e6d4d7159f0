package com.as.client.asui.common;

import java.io.InputStream;
import java.util.Properties;

/**
 * Captions of printed and shown labels. A caption is looked up in Labels.properties beside this
 * class (export invoices under "export." + key); an unknown key is its own caption.
 */
public final class Translator {

    private static Translator instance;
    private final Properties labels = new Properties();

    private Translator() {
        try (InputStream in = Translator.class.getResourceAsStream("Labels.properties")) {
            if (in != null) {
                labels.load(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized Translator getInstance() {
        if (instance == null) {
            instance = new Translator();
        }
        return instance;
    }

    public String getLabel(String key) {
        return key == null ? "" : labels.getProperty(key, key);
    }

    public String lookupLabel(String key) {
        return getLabel(key);
    }

    public String getExportLabel(String key) {
        return key == null ? "" : labels.getProperty("export." + key, getLabel(key));
    }

    public String translate(String text) {
        return getLabel(text);
    }

    public String translateTerm(String text) {
        return translate(text);
    }

    // 013's names of the same lookup (TextUtils.getInstance().localize/getText/formatLabel).
    public String localize(String text) {
        return translate(text);
    }

    public String getText(String text) {
        return translate(text);
    }

    public String formatLabel(String text) {
        return translate(text);
    }

    /** Loads the captions (014 LabelBundle.init()). */
    public static void init() {
        getInstance();
    }

    /** Static form of getLabel (014 LabelBundle.getCustomLabel / LabelBundle.label). */
    public static String getCustomLabel(String key) {
        return getInstance().getLabel(key);
    }

    public static String label(String key) {
        return getCustomLabel(key);
    }

    public static String getCaption(String key) {
        return getCustomLabel(key);
    }

    /** = getCaption (004 ExChallanIssuePanel's LabelProvider.caption). */
    public static String caption(String key) {
        return getCaption(key);
    }
}
