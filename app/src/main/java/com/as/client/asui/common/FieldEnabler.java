package com.as.client.asui.common;

import javax.swing.text.JTextComponent;

/** Switches entry fields on or off, and tells whether the user may delete entries. */
public final class FieldEnabler {

    private static FieldEnabler instance;

    public static FieldEnabler getInstance() {
        if (instance == null) {
            instance = new FieldEnabler();
        }
        return instance;
    }

    /** The field takes input (enabled and editable) or not. */
    public static void enableField(JTextComponent field, boolean enabled) {
        field.setEnabled(enabled);
        field.setEditable(enabled);
    }

    /** = enableField. */
    public static void setEnabled(JTextComponent field, boolean enabled) {
        enableField(field, enabled);
    }

    /** Only an administrator (access level A) deletes entries, as the central context's request check requires. */
    public final boolean hasDeleteRights() {
        return "A".equals(ClientDataCache.getInstance().getAccessLevel());
    }
}
