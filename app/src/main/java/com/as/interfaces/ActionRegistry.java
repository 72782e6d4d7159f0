package com.as.interfaces;

import org.openide.util.actions.SystemAction;

/**
 * Enables or disables a module's toolbar action after login: the action (the one instance the
 * platform holds) takes the user's right for it. The toolbar name is where the module's layer
 * places the action.
 */
public final class ActionRegistry {

    private ActionRegistry() {
    }

    public static void register(Class<? extends SystemAction> actionClass, boolean enabled, String toolbar) {
        SystemAction.get(actionClass).setEnabled(enabled);
    }
}
