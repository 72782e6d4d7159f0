package com.as.client.asui.common;

import com.as.common.messages.ItemList;

import java.util.ArrayList;

/** Puts the items of a sale book's item list into a lookup field (the institute's item sale). */
public final class ItemListLoader {

    private static ItemListLoader instance;

    public static synchronized ItemListLoader getInstance() {
        if (instance == null) {
            instance = new ItemListLoader();
        }
        return instance;
    }

    /** Lists the items in the field and answers them (none for a missing list). */
    public final ArrayList load(AutoCompleteField field, String book, ItemList list) {
        ArrayList items = new ArrayList();
        if (list != null) {
            items.addAll(list.getItems());
        }
        field.setItems(items);
        return items;
    }
}
