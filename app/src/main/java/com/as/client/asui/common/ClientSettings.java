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

    /**
     * The user's "Deletion Note" setting: a purchase deletion shows which vouchers it touched (004
     * purchase register).
     */
    public static boolean isDeletionNoteEnabled() {
        return com.as.common.utils.SettingsStore.getInstance().isEnabled("Deletion Note");
    }

    /** Whether the numbered client option is on (= com.as.common.messages.ClientSettings.isEnabled; 004 GroupTaxRelationDialog: option 1, date ranges). */
    public static boolean isEnabled(int option) {
        return com.as.common.messages.ClientSettings.isEnabled(option);
    }
}
