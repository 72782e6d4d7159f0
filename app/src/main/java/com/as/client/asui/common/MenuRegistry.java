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

    /** The same for an action of a module toolbar (e.g. "Finance"): its toolbar button follows its enabled state. */
    public static void setFinanceActionEnabled(Class<? extends SystemAction> actionClass, boolean enabled, String toolbar) {
        SystemAction.get(actionClass).setEnabled(enabled);
    }

    private static final MenuRegistry instance = new MenuRegistry();

    public static MenuRegistry getInstance() {
        return instance;
    }

    /** A table's popup menu of this menu id (= ToolbarRegistry.register). */
    public void register(int menuId, javax.swing.JPopupMenu menu, java.awt.event.ActionListener listener) {
        ToolbarRegistry.getInstance().register(menuId, menu, listener);
    }

    /** Lays the popup menu out again after its items changed. */
    public void update(javax.swing.JPopupMenu menu) {
        menu.revalidate();
    }

    /** A table's popup menu of this menu id, built anew (005 LotTableModel calls it on every reply): its items are the id's (= ToolbarRegistry.register). */
    public void addMenuItems(int menuId, javax.swing.JPopupMenu menu, java.awt.event.ActionListener listener) {
        menu.removeAll();
        register(menuId, menu, listener);
    }

    /** The id's items on the table's popup menu (= ToolbarRegistry.register). */
    public void registerMenu(int menuId, javax.swing.JTable table, java.awt.event.ActionListener listener) {
        ToolbarRegistry.getInstance().register(menuId, table, listener);
    }

    /** Lays the table's popup menu out again (= update). */
    public void refreshMenu(javax.swing.JTable table) {
        if (table.getComponentPopupMenu() != null) {
            update(table.getComponentPopupMenu());
        }
    }

    /** The item of this label in the popup menu (= ToolbarRegistry.findMenuItem). */
    public java.awt.Component getMenuItem(String label, javax.swing.JPopupMenu menu) {
        return ToolbarRegistry.getInstance().findMenuItem(label, menu);
    }

    /** = getMenuItem (005 lot information: "Clear Sale Order"). */
    public java.awt.Component findMenuItem(String label, javax.swing.JPopupMenu menu) {
        return getMenuItem(label, menu);
    }

    /** = register (005 item in production, menu 134). */
    public void installMenu(int menuId, javax.swing.JPopupMenu menu, java.awt.event.ActionListener listener) {
        register(menuId, menu, listener);
    }

    /** = register (005 BatchSlipPanel, menu 154). */
    public void addMenu(int menuId, javax.swing.JPopupMenu menu, java.awt.event.ActionListener listener) {
        register(menuId, menu, listener);
    }

    /** The item of this label in the popup menu is for users of access level "A" only: it is hidden from the others (005 BatchSlipPanel's rate and quantity changes). */
    public void addRestrictedItem(String label, javax.swing.JPopupMenu menu) {
        java.awt.Component item = getMenuItem(label, menu);
        if (item != null && !"A".equals(ClientDataCache.getInstance().getAccessLevel())) {
            item.setVisible(false);
        }
    }
}
