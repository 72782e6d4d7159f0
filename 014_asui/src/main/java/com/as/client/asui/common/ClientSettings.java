package com.as.client.asui.common;

/**
 * Settings of this client installation (not the company's): where files the program writes for
 * the user go.
 */
public final class ClientSettings {

    private static ClientSettings instance;

    public static synchronized ClientSettings getInstance() {
        if (instance == null) {
            instance = new ClientSettings();
        }
        return instance;
    }

    /**
     * True when the user's Desktop/FileADC folder is used instead of C:/FileADC: on systems without
     * a C: drive.
     */
    public boolean useDesktopFolder() {
        return !System.getProperty("os.name", "").toLowerCase().startsWith("windows");
    }
}
