package com.as.interfaces.UiFiles;

import java.awt.Color;
import java.awt.Font;
import java.util.Hashtable;
import java.util.Map;
import javax.swing.UIManager;

/**
 * Applies the company's UI settings (CompanyInfo.getUiSetting()) to the Swing defaults: each
 * entry whose value is a font or a colour is put into UIManager under its key.
 */
public final class UiSettings {

    private UiSettings() {
    }

    public static void apply(Hashtable settings) {
        if (settings == null) {
            return;
        }
        for (Object o : settings.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            if (e.getValue() instanceof Font || e.getValue() instanceof Color) {
                UIManager.put(e.getKey(), e.getValue());
            }
        }
    }
}
