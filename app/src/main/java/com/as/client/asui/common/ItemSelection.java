package com.as.client.asui.common;

import java.util.Vector;

/**
 * The item categories the user has picked for the item summary: the finance context's
 * summarizeItemTotals builds one total row for each item balance whose category is in this list.
 */
public final class ItemSelection {

    private static ItemSelection instance;

    private final Vector selectedCategories = new Vector();

    private ItemSelection() {
    }

    public static synchronized ItemSelection getInstance() {
        if (instance == null) {
            instance = new ItemSelection();
        }
        return instance;
    }

    /** The picked categories (the live list: add to or clear it to change the selection). */
    public Vector getSelectedCategories() {
        return selectedCategories;
    }
}
