package com.as.interfaces.cellRenderer;

/**
 * 004 OrderReport's name for AlignedCellRenderer: a cell shown centred, or with the given
 * alignment as AWT numbers it (java.awt.Label LEFT 0, CENTER 1, RIGHT 2: OrderReport passes 1;
 * SwingConstants has no horizontal 1).
 */
public class AlignCellRenderer extends AlignedCellRenderer {

	public AlignCellRenderer() {
		super();
	}

	public AlignCellRenderer(int alignment) {
		super(alignment == java.awt.Label.LEFT ? javax.swing.SwingConstants.LEFT
				: alignment == java.awt.Label.RIGHT ? javax.swing.SwingConstants.RIGHT : javax.swing.SwingConstants.CENTER);
	}
}
