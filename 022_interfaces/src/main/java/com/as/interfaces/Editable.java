package com.as.interfaces;

import java.util.Vector;

/**
 * A table whose rows may be coloured: gives the legend (colour and meaning) shown as tool tip.
 */
public interface Editable {

    Vector getToolTipForColor();
}
