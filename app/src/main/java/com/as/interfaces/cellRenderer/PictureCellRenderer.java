package com.as.interfaces.cellRenderer;

/**
 * The picture column of a list (004 ItemListReport's column 1, the item's picture path): shown as
 * IconCellRenderer shows 005's lot picture column (an icon, the path as tool tip).
 */
public class PictureCellRenderer extends IconCellRenderer {

    public PictureCellRenderer() {
        super();
    }
}
