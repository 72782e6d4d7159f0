package com.as.interfaces;

public interface QuickEntryCallback {
    /** The name and code entered in the quick-entry dialog. */
    void onQuickEntry(String name, String code);
}
