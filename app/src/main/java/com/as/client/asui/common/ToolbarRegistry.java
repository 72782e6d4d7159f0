package com.as.client.asui.common;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The popup menus of the report and list tables by menu id: register(id, menu, listener) adds the
 * id's items to the table's popup menu (their labels are the action commands the caller's listener
 * checks); findMenuItem gets one of them back by label to enable or hide it. The items of each id
 * are listed in menus.properties beside this class (id=label,label,...).
 */
public final class ToolbarRegistry {

    private static ToolbarRegistry instance;

    private final Properties menus = new Properties();

    private ToolbarRegistry() {
        try (InputStream in = ToolbarRegistry.class.getResourceAsStream("menus.properties")) {
            if (in != null) {
                menus.load(in);
            }
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public static synchronized ToolbarRegistry getInstance() {
        if (instance == null) {
            instance = new ToolbarRegistry();
        }
        return instance;
    }

    public void register(int menuId, JPopupMenu menu, ActionListener listener) {
        String items = menus.getProperty(String.valueOf(menuId));
        if ("@".equals(items)) {
            // the first commit's own list for the id (ActionOptionsProvider: "a;b[c,d]", read again on each call), in this file's form
            items = String.join(",", ActionOptionsProvider.getInstance().getActionOptions(menuId).replace(',', '|').split(";"));
        }
        if (items == null || items.isEmpty()) {
            return;
        }
        // a report that registers its menu again on each reply (004 OrderReport.setupMenuItems) keeps one set
        if (holdsItems(menu, items, listener)) {
            return;
        }
        for (String label : items.split(",")) {
            // "Group[a|b]": a submenu of those items, as ActionOptionsProvider's "Group[a,b]" (005 lot information's Print Job Card Detaill)
            int open = label.indexOf('[');
            JMenuItem item = open < 0 ? new JMenuItem(label.trim()) : new javax.swing.JMenu(label.substring(0, open).trim());
            if (open < 0) {
                item.addActionListener(listener);
            }
            for (String sub : open < 0 ? new String[0] : label.substring(open + 1, label.lastIndexOf(']')).split("\\|")) {
                JMenuItem subItem = new JMenuItem(sub.trim());
                subItem.addActionListener(listener);
                item.add(subItem);
            }
            menu.add(item);
        }
    }

    /** Whether the menu already has each of these items for this listener. */
    private boolean holdsItems(JPopupMenu menu, String items, ActionListener listener) {
        for (String label : items.split(",")) {
            Component item = findMenuItem(label.split("\\[")[0].trim(), menu);
            if (item == null || !(item instanceof javax.swing.JMenu) && !java.util.Arrays.asList(((JMenuItem) item).getActionListeners()).contains(listener)) {
                return false;
            }
        }
        return true;
    }

    /** The id's items go on the table's popup menu (a new one when the table has none). */
    public void register(int menuId, javax.swing.JTable table, ActionListener listener) {
        if (table.getComponentPopupMenu() == null) {
            table.setComponentPopupMenu(new JPopupMenu());
        }
        register(menuId, table.getComponentPopupMenu(), listener);
    }

    /** The id's items as buttons on a report's button panel (004's cheque book list). */
    public void register(int menuId, javax.swing.JPanel panel, ActionListener listener) {
        // a report that registers its buttons again on each reply (004 CashBookReport.sendBalanceRequest) keeps one set
        java.util.Set<String> keys = panelMenus.computeIfAbsent(panel, p -> new java.util.HashSet<>());
        String own = "@" + System.identityHashCode(listener);
        if (keys.contains(menuId + own)) {
            return;
        }
        // the same report under another id (CashBookReport: cash book 18, bank book 17 in one window) gets that id's buttons in place of its others
        if (panel.getClientProperty(PANEL_LISTENER) == listener) {
            keys.removeIf(k -> k.endsWith(own));
            for (javax.swing.JButton old : buttonsOf(panel)) {
                panel.remove(old);
            }
            panel.putClientProperty(PANEL_BUTTONS, null);
        }
        keys.add(menuId + own);
        panel.putClientProperty(PANEL_LISTENER, listener);
        String items = menus.getProperty(String.valueOf(menuId));
        if (items == null) {
            return;
        }
        for (String label : items.split(",")) {
            javax.swing.JButton button = new javax.swing.JButton(label.trim());
            button.addActionListener(listener);
            panel.add(button);
            buttonsOf(panel).add(button);
        }
        panel.revalidate();
    }

    /**
     * The menu gets the id's items in place of the ones it had (018's reports set their actions
     * again on each response, so the items are not added twice).
     */
    public void registerActions(int menuId, JPopupMenu menu, ActionListener listener) {
        menu.removeAll();
        register(menuId, menu, listener);
    }

    /** The menu's item with the given label, null when it has none. */
    public Component findMenuItem(String label, JPopupMenu menu) {
        for (Component c : menu.getComponents()) {
            if (c instanceof JMenuItem && label.equals(((JMenuItem) c).getText())) {
                return c;
            }
        }
        return null;
    }

    /** = findMenuItem (004's group tax relation form). */
    public Component findItem(String label, JPopupMenu menu) {
        return findMenuItem(label, menu);
    }

    /** = register(int, JPopupMenu, ActionListener) (004's group tax relation form). */
    public void addMenuItems(int menuId, JPopupMenu menu, ActionListener listener) {
        register(menuId, menu, listener);
    }

    /** = register(int, JPanel, ActionListener) (004's cash and bank book buttons). */
    public void addAction(int menuId, javax.swing.JPanel panel, ActionListener listener) {
        register(menuId, panel, listener);
    }

    /** = register(int, JPopupMenu, ActionListener) (004's group balance report). */
    public void addActions(int menuId, JPopupMenu menu, ActionListener listener) {
        register(menuId, menu, listener);
    }

    /** The menu ids (with their listener) each button panel has its buttons for. */
    private final java.util.Map<javax.swing.JPanel, java.util.Set<String>> panelMenus = new java.util.WeakHashMap<>();

    /** Client property keys for a button panel's listener and buttons, kept on the panel so they go with it. */
    private static final Object PANEL_LISTENER = new Object();
    private static final Object PANEL_BUTTONS = new Object();

    /** The buttons register(int, JPanel, ActionListener) put on the panel (a new list when it has none). */
    @SuppressWarnings("unchecked")
    private static java.util.List<javax.swing.JButton> buttonsOf(javax.swing.JPanel panel) {
        Object buttons = panel.getClientProperty(PANEL_BUTTONS);
        if (buttons == null) {
            buttons = new java.util.ArrayList<javax.swing.JButton>();
            panel.putClientProperty(PANEL_BUTTONS, buttons);
        }
        return (java.util.List<javax.swing.JButton>) buttons;
    }

    /** One more button on a registered panel, handled by the panel's listener (004's depreciation chart: "Add to Journal"). */
    public void addButton(String label, javax.swing.JPanel panel) {
        javax.swing.JButton button = new javax.swing.JButton(label);
        ActionListener listener = (ActionListener) panel.getClientProperty(PANEL_LISTENER);
        if (listener != null) {
            button.addActionListener(listener);
        }
        panel.add(button);
        panel.revalidate();
    }

    /** Lays the menu out again after items were shown, hidden or enabled (004 purchase register). */
    public void refreshMenu(JPopupMenu menu) {
        if (menu != null) {
            menu.revalidate();
            menu.repaint();
        }
    }
}
