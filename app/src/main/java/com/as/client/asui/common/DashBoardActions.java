package com.as.client.asui.common;

import java.util.Hashtable;

/**
 * The production figures the dashboard shows (stock values by index); DataService sets them after
 * the production data arrives and asks the dashboard to refresh.
 */
public final class DashBoardActions {

    private static final Hashtable<Integer, String> stockValues = new Hashtable<Integer, String>();

    private DashBoardActions() {
    }

    public static void setStockValue(int index, String value) {
        stockValues.put(index, value);
    }

    public static String getStockValue(int index) {
        return stockValues.get(index);
    }

    /** Repaints the open dashboard windows. */
    public static void refresh() {
        for (org.openide.windows.TopComponent tc : org.openide.windows.TopComponent.getRegistry().getOpened()) {
            if (tc.getClass().getSimpleName().contains("DashBoard")) {
                tc.repaint();
            }
        }
    }
}
