package com.as.client.asui.common;

import org.openide.util.actions.SystemAction;

/**
 * Turns the menu actions on or off after login, by the user's access level and rights.
 */
public final class MenuRegistry {

    private MenuRegistry() {
    }

    /**
     * The action's menu item (under the given menu folder, e.g. "Reports/Tax Reports/VAT") follows
     * the action's enabled state.
     */
    public static void setMenuActionEnabled(Class<? extends SystemAction> actionClass, boolean enabled, String menuPath) {
        SystemAction.get(actionClass).setEnabled(enabled);
    }
}
