package com.as.client.asui.common;

import java.util.Hashtable;

import org.openide.windows.TopComponent;

/**
 * The action panels (windows) open for a kind of work, by key (018: "ASSIGN_QUERY"): a panel is
 * registered when it opens; closePanel closes it and openPanel opens it again, so it shows the
 * work just done.
 */
public final class OpenActionPanelsController {

    private static OpenActionPanelsController instance;

    private final Hashtable<String, TopComponent> panels = new Hashtable<>();

    public static OpenActionPanelsController getInstance() {
        if (instance == null) {
            instance = new OpenActionPanelsController();
        }
        return instance;
    }

    public void registerPanel(String key, TopComponent panel) {
        panels.put(key, panel);
    }

    public void closePanel(String key) {
        TopComponent panel = panels.get(key);
        if (panel != null) {
            panel.close();
        }
    }

    public void openPanel(String key) {
        TopComponent panel = panels.get(key);
        if (panel != null) {
            panel.open();
            panel.requestActive();
        }
    }
}
