package com.as.finance;

/**
 * The item grade window as the item list's "Modify/Delete Item Grade" opens it
 * (DialogFactory.getItemGradeModifyWindow, action "Mod_Grade"): ItemGradeWindow, no members of its own.
 */
public class ItemGradeModifyWindow extends ItemGradeWindow {
}
