package com.as.finance;

import java.util.Vector;

import javax.swing.JDialog;

import com.as.client.asui.common.ClientDataCache;

/**
 * The item grade window of the item list ("Specify Grades": DialogFactory.getItemGradeWindow). Its
 * form is not in the program; it holds what the item list calls on it before showing it: the ids of
 * the selected items and the action ("Specify Grade"). The modify form (ItemGradeModifyWindow) is
 * the same window for the "Mod_Grade" action.
 */
public class ItemGradeWindow extends JDialog {

    private Vector itemIds;
    private String action;

    public ItemGradeWindow() {
        super(ClientDataCache.getInstance().getFrame(), "Item Grade", false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /** The ids of the items the grade is for. */
    public final void setItemIds(Vector itemIds) {
        this.itemIds = itemIds;
    }

    public final Vector getItemIds() {
        return itemIds;
    }

    /** "Specify Grade" or "Mod_Grade". */
    public final void setAction(String action) {
        this.action = action;
    }

    public final String getAction() {
        return action;
    }
}
