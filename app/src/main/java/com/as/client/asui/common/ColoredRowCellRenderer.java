/*
 * Colors table rows by the item behind each one: a selected row takes the table's selection
 * background with white text, a row whose category type is "B" takes the palette's marked-row
 * background, and any other row is black on white. The item is read from the row source's list
 * after the view row is mapped to its model index.
 */
package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import com.as.common.ItemCategory;
import com.as.interfaces.utilities.ColorPalette;

final class ColoredRowCellRenderer extends DefaultTableCellRenderer
{
	private TypeModelSource rowSource;
	
	ColoredRowCellRenderer(TypeModelSource source)
	{
		super();
		rowSource = source;
	}
	
        @Override
	public final Component getTableCellRendererComponent(JTable table,
			                                     Object value,
			                                     boolean isSelected,
			                                     boolean hasFocus,
			                                     int row,
			                                     int column)
	{
		Component comp =
				super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		
		if (isSelected)
		{
	    	comp.setBackground(table.getSelectionBackground());
	    	comp.setForeground(Color.white);
			return this;
		}

		// The source list is in model order, so without this conversion a sorted or filtered table
		// would color rows by the wrong item.
		int rowIdx = table.convertRowIndexToModel(row);
		Vector dataList = rowSource.getRows(false);
		ItemCategory oc = (ItemCategory)dataList.elementAt(rowIdx);
	
	    if (oc.getType().equals("B"))
	    {
	    	ClientUtils.getInstance();
	    	ColorPalette.getInstance();
	    	comp.setBackground(ColorPalette.getMarkedRowColor());
	    }
	    else
	    {
		    comp.setBackground(Color.WHITE);
		    comp.setForeground(Color.BLACK);
	    }
		return this;
	}
}
