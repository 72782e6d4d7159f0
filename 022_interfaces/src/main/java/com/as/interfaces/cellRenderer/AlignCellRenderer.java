package com.as.interfaces.cellRenderer;

/**
 * 004 OrderReport's name for AlignedCellRenderer: a cell shown centred, or with the given
 * horizontal alignment (a SwingConstants value).
 */
public class AlignCellRenderer extends AlignedCellRenderer {

	public AlignCellRenderer() {
		super();
	}

	public AlignCellRenderer(int alignment) {
		super(alignment);
	}
}
