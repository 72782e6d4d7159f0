/*
 * Builds a grouped tree report from the rows selected in another table and shows it as a flat
 * table with expandable rows. An EntriesMessage carries the dialog that names the group-by and
 * value columns. The model maps those names to source column indices, builds one tree node per
 * distinct path of group values, and caches for each node the sums of the value columns over the
 * matching selected rows. The display list starts with the root and its top-level children; clicks
 * in column 0 insert or remove child rows, and getValueAt reads the state, node, child count and
 * cached sums from that list.
 */
package com.as.client.asui.common;

import com.as.interfaces.UiFiles.ReportTableModel;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultMutableTreeNode;

import org.openide.util.Pair;

import com.as.common.messages.EntriesMessage;
import com.as.client.asui.common.ClientUtils;
import com.as.interfaces.Editable;
import com.as.interfaces.cellRenderer.AlignedCellRenderer;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.utilities.ColorPalette;

public final class TreeTableReportModel implements ReportTableModel, Editable
{
	private AsuiReportPanelTopComponent view = null;
	private JTable table;
	private TreeTableReportDialog reportSource;
        
        /**
         * Maps each group column name to its model index and class in the source table; a name not
         * found there, or found at index 0, has no entry.
         */
        private HashMap<String, Pair<Integer, Class> > groupColumnInfo;
        private HashMap<String, Pair<Integer, Class> > valueColumnInfo;
        /**
         * Maps a path key such as "Region#&#East#&#Tea" to the tree node for that path; the root's
         * key is just the first group column name.
         */
        private HashMap<String, DefaultMutableTreeNode> nodeMap;
        /**
         * Maps the same path keys to the value text shown for each node, one sum per value column
         * joined by " | ".
         */
        private HashMap<String, String> valueCache;
        private Vector<String> groupColumns;
        private Vector<String> valueColumns;
	private DefaultMutableTreeNode rootNode;
        
	/**
	 * TreeRow objects in display order; a view row index is used directly as an index into this
	 * list.
	 */
	private Vector rows;
	private String reportTitle = null;

    public TreeTableReportModel(AsuiReportPanelTopComponent view)
	{
		new Hashtable<>();
		new Hashtable<>();
		this.view = view;
		// The model takes over as the table's data source at construction; rows arrive later, when
		// onMessage receives the report dialog.
		this.view.getTable().getControlPanel().setVisible(false);
		this.view.getTable().setDataSource((ReportTableModel)this);
	}
	
	/**
	 * Splits on a regex separator and drops pieces that are empty after trimming, so "a; b;;c"
	 * gives [a, b, c]. A piece of only spaces is dropped too.
	 */
	private static Vector splitTrimmed(String s, String seperator)
	{
		final Vector v = new Vector();
		String[] columns = s.split(seperator);
		
		for(String c : columns)
		{
			if (!c.trim().isEmpty())
			{
				v.add(c.trim());
			}
		}
		return v;
	}
	
	// The key is the path of group values joined by "#&#"; each value column is
	// summed over the selected rows whose group values match that path.
	private String computeValue(String key)
	{
		int index = 0;
		String[] columns = key.split("#&#");
		BigDecimal d;
		BigDecimal total = null;
		StringBuilder sb = new StringBuilder();
		
		try
		{
			for(int idx = 0; idx < valueColumns.size(); idx++)
			{
				total = BigDecimal.ZERO;
				String v = valueColumns.elementAt(idx);
				// A value column that buildColumnInfo left out has no entry here, so info.first()
				// throws and the catch below handles it.
				Pair<Integer, Class> info = valueColumnInfo.get(v);
				index = info.first();

                                if (index > 0)
				{
					// Only rows selected in the source table count; with none selected every sum
					// stays zero, giving "0 | 0" for two value columns.
					for(int i : table.getSelectedRows())
					{
						Vector values = rowValues(table.getModel(), table.convertRowIndexToModel(i));
	
						// A one-part key is the root, so every selected row adds to it; deeper
						// keys add only rows whose group values match each part of the path.
						if (columns.length == 1)
						{
                                                         d = new BigDecimal(com.as.common.utils.StringUtils.toText(values.elementAt(index)));
							 total = total.add(d);
						}
						else
						if (columns.length > 1)
						{
                                                    boolean isMatch = true;
	
                                                    // Part k of the key, counting from 1, is the value
                                                    // of group column k - 1; part 0 is the root label
                                                    // and is skipped.
                                                    for(int k = 1; k < columns.length; k++)
                                                    {
                                                    	String key0 = columns[k];

                                                    	// buildTree stores blank values as "{N.A.}", so that
                                                    	// label is turned back into "" to match the row's
                                                    	// raw text.
                                                    	if (key0.equals("{N.A.}"))
                                                    	{
                                                    		key0 = "";
                                                    	}
                                                        String v1 = groupColumns.elementAt(k - 1);
                                                        Pair<Integer, Class> info1 = groupColumnInfo.get(v1);
                                                        int index1 = info1.first();
                                                        Object obj1 = values.elementAt(index1);
                                                        String key1 = com.as.common.utils.StringUtils.toText(obj1);
		
                                                        if ( ! key1.equals(key0))
                                                        {
                                                                isMatch = false;
                                                                break;
                                                        }
                                                    }
		
                                                    if (isMatch)
                                                    {
                                                         d = new BigDecimal(com.as.common.utils.StringUtils.toText(values.elementAt(index)));
                                                         total = total.add(d);
                                                    }
		    			}
		    		}
		    	}
		    	// Example: sums of 120.50 and 3 give "120.50 | 3", which getValueAt later splits
		    	// back into one piece per value column.
		    	sb.append(total);
		    	if (idx + 1 < valueColumns.size())
		    	{
		    		sb.append(" | ");
		    	}
			}
		}
		catch (Exception e)
		{
			// Any failure, such as value text that BigDecimal cannot parse, names the source
			// column whose index was read last, puts focus back on the dialog's value field and
			// returns null, which makes buildTree stop.
			MessageDialogs.showFailure(null, "Data Values Discrepancy for Column '" + table.getModel().getColumnName(index) + "'");
			reportSource.getValueField().requestFocus();
			return null;
		}
		return sb.toString();
	}
	
	/**
	 * Copies one source-table row, addressed by model index, into a list indexed like the model's
	 * columns, which is how the stored column indices are read.
	 */
	private static Vector<Object> rowValues(TableModel tblModel, int row)
	{
		Vector<Object> v = new Vector<Object>();
		int cc = tblModel.getColumnCount();
		for(int i = 0; i < cc; i++)
		{
			Object obj = tblModel.getValueAt(row, i);
			v.add(obj);
		}
		return v;
	}
	
	@Override
	public final void onActivate()
	{
		
	}
	
	@Override
	public final ComboBoxModel getComboBoxModel()
	{
		return null;
	}
	
	@Override
	public final void onMessage(com.as.common.Message changeSource)
	{
		if (changeSource instanceof EntriesMessage)
		{
			EntriesMessage em = (EntriesMessage)changeSource;
			Vector v = em.getEntries();
			// The first entry must be the report dialog; its group and value column strings are
			// split on ";" into ordered name lists.
			reportSource = (TreeTableReportDialog)v.elementAt(0);
			
		    	if (reportSource != null)
		    	{
                               
		        	groupColumns = splitTrimmed(reportSource.groupByColumn, ";");
		        	valueColumns = splitTrimmed(reportSource.valueColumn, ";");
		                // The source table must be set before buildColumnInfo runs, because that
		                // method reads the table's column names.
		                table = reportSource.getTable();
		                groupColumnInfo = buildColumnInfo(groupColumns);
		                valueColumnInfo = buildColumnInfo(valueColumns);

		        	String title = "(Group by# & Value of#)";
		        	StringBuilder sb = new StringBuilder(title);
		        	new StringBuffer();
                             
		                // Fills the title template in place: groups Region and Product with value
		                // Amount give "(Group by : Region / Product & Value of : Amount)". Each
		                // '#' is first followed by the joined names and then replaced, so the next
		                // indexOf finds the second '#'.
		                sb.insert(sb.indexOf("#") + 1, joinWithSlash(groupColumns));
		                sb.replace(sb.indexOf("#"), sb.indexOf("#") + 1, " : ");
		                sb.insert(sb.indexOf("#") + 1, joinWithSlash(valueColumns));
		                sb.replace(sb.indexOf("#"), sb.indexOf("#") + 1, " : ");
		                
		                reportTitle = "Tree Table Report " + sb.toString();
		                
		                view.setBorder(ClientDataCache.getInstance().createTitledBorder(reportTitle));
				boolean r = buildTree();
                                                       
		        	// A failed root sum means there is no tree; the report window, if it is
		        	// cached, is closed and no rows are set.
		        	if ( r == false)
		        	{
		        		AsuiReportPanelTopComponent topcomp2 = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent(
		        				"Tree Table Report");
	
		        		if (topcomp2 != null)
		        		{
		        			topcomp2.close();
                                                topcomp2.setVisible(false);
		        		}
                                return;
		        	}
		
		    		// Rows are built only after the tree and value cache exist, then pushed to the
		    		// view and given their renderers.
		    		rebuildRows();
		    		view.getTable().setRows(rows);
		    		setTableAttributes();
		    	}
		}
		return;
	}
	
	@Override
	public final boolean showTotalForColumn(int column)
	{
		return false;
	}
	
	@Override
	public final String[] getColumnNames()
	{
		// Layout: state sign, tree label, child count, then one column per value column, in the
		// order the dialog names them.
		String[] names = new String[3 + valueColumnInfo.size()];
		names[0] = "*";
		names[1] = "Group By";
		names[2] = "Count";
		int n = 3;
		for(int i = 0; i < valueColumns.size(); i++)
		{
			names[n] = valueColumns.elementAt(i);
			n++;
		}
		return names;
	}
	
	@Override
	public final void onIndexChanged(int idx)
	{
		return;
	}

	@Override
	public final boolean isCellEditable(int row, int column)
	{
		return false;
	}

	@Override
	public final int getVisibleColumnCount()
	{
		return 3 + valueColumnInfo.size();
	}

	@Override
	public final void onToggle(Boolean allowedit)
	{
	}

	@Override
	public final Class getcolumnClass(int columnIndex)
	{
		// Column 1 holds the tree node itself; every other column is text.
		if (columnIndex == 1)
		{
			return DefaultMutableTreeNode.class;
		}
		return String.class;
	}

	@Override
	public final Object getValueAt(int row, int column)
	{
		final TreeRow tr = (TreeRow)rows.elementAt(row);
		if (tr.key == null)
		{
			System.out.println(tr.node.getUserObject());
		}
		// The cached value text splits on '|' into one piece per value column; the pieces keep the
		// spaces around the separator.
		String[] f = tr.key.split("\\|"); 

		switch(column)
		{
		case 0:
			return tr.state;
		case 1:
			return tr.node;
		case 2:
			int children = tr.node.getChildCount();
			// Leaves show a blank count instead of zero.
			return children == 0 ? "" : Integer.valueOf(children);
		}
		return f[column - 3];
	}

	@Override
	public final void setValueAt(Object aValue, int rowIndex, int columnIndex)
	{
		return;
	}

	@Override
	public final void tableMouseClickedAction(MouseEvent e)
	{
		// The selected view row indexes rows directly, so the view must keep the list's order.
		int row = view.getTable().getSelectedRow();
		TreeRow tr = (TreeRow)rows.elementAt(row);
		int colSelected = view.getTable().getTable().convertColumnIndexToModel(
			view.getTable().getTable().getSelectedColumn());

		// Only clicks in the state column expand or collapse a row, and the root row never
		// toggles.
		if (colSelected != 0)
		{
			return; // ignore 
		}
		
		DefaultMutableTreeNode dmt = tr.node;
		
		if (dmt.isRoot())
		{
			return;
		}
		final boolean expandable = dmt.getChildCount() > 0;
		
		if (expandable && tr.expanded == false)
		{
			Enumeration e0 = dmt.children();
			while(e0.hasMoreElements())
			{
				DefaultMutableTreeNode dm = (DefaultMutableTreeNode)e0.nextElement();
				String s0 = (String)dm.getUserObject();
				// Labels are indented once, on first expansion: two spaces per tree level, then
				// "└─ ", so a level-2 node East becomes "    └─ East". The check stops a second
				// prefix when a row is expanded again.
				if (s0.contains("└─") == false)
				{
					StringBuilder s = new StringBuilder();
					s.insert(s.length(), "└─ ");
					for(int i = 0; i < dm.getLevel(); i++)
					{
						s.insert(0, "  ");
					}
					s.insert(s.length(), dm.getUserObject());
					dm.setUserObject(s.toString());
				}
				// A new row starts collapsed, with sign "C" for a node with children or "" for a
				// leaf, and takes the node's cached sums through its path key.
				TreeRow node = new TreeRow(this, nodeType(dm), dm, valueCache.get(keyOf(dm)));
				// Each child goes in at row + 1 and pushes earlier ones down, so children A, B, C
				// are listed C, B, A under their parent.
				rows.insertElementAt(node, row + 1);
			}
			tr.state = "O"; // O - open
			tr.expanded = true;
			view.getTable().setRows(rows);
		}
		else
		if (expandable && tr.expanded == true)
		{
			collapseRow(row);
			tr.state = "C"; // C - collapsed
			tr.expanded = false;
			view.getTable().setRows(rows);
		}
		return;
	}
	
        @Override
	public final void setTableAttributes()
	{
		// With two value columns the count is 5, so columns 1 to 4 get the amount renderer.
		for(int i = 0; i + 1 < getVisibleColumnCount(); i++)
		{
			// Columns from 1 up to the last visible column get the color renderer. Column 0 then
			// gets the aligned renderer and a fixed 30-pixel width.
			view.getTable().setColumnRenderer(i + 1, new AmountCellRenderer(this));
		}
		view.getTable().setColumnRenderer(0, new AlignedCellRenderer(4));
		TableColumn tc = view.getTable().getTable().getColumnModel().getColumn(0);
		tc.setPreferredWidth(30);
		tc.setMinWidth(30);
		tc.setMaxWidth(30);
	}
	
	@Override
	public final void refreshTable()
	{
		// Rebuilding drops every expansion: the list goes back to the root and its top-level
		// nodes.
		rebuildRows();
		view.getTable().setRows(rows);
	}
	
	@Override
	public final String getReportTitle()
	{
		return reportTitle;
	}                        
        
        /**
         * Looks up each name among the source model's column names and keeps the first match. A
         * name that is absent (-1) or that matches column 0 is left out, and a repeated name keeps
         * its first entry.
         */
        private HashMap<String, Pair<Integer, Class> > buildColumnInfo(Vector<String> columns)
        {
            HashMap<String, Pair<Integer, Class> > map = new HashMap<>();

            for (String column : columns)
            {
                int index = -1;

                for (int k = 0; k < table.getModel().getColumnCount(); k++)
                {
                    if (table.getModel().getColumnName(k).toString().equals(column))
                    {
                            index = k;
                            break;
                    }
                }
                
                if (index > 0 && ! map.containsKey(column))
                {
                    
                    map.put(column, Pair.of(index, table.getModel().getColumnClass(index)));
                }
            }
            return map;
        }

	/**
	 * Rebuilds the node map and value cache from scratch; returns false only when the root sum
	 * fails, and then nothing below the root is built.
	 */
	private boolean buildTree( )
	{
		nodeMap = new HashMap<>();
		valueCache = new HashMap<>();
		
		// The root is labeled and keyed by the first group column name; the first level below it
		// holds that column's values.
		rootNode = new DefaultMutableTreeNode(groupColumns.elementAt(0));
		nodeMap.put(groupColumns.elementAt(0), rootNode);

		String computedValue = computeValue(groupColumns.elementAt(0));
                if (computedValue == null)
                {
                    return false;
                }
		valueCache.put(groupColumns.elementAt(0), computedValue);
		
		for( int i : table.getSelectedRows() )
		{
			TableModel tblModel = table.getModel();
			Vector v = rowValues(tblModel, table.convertRowIndexToModel(i));
			String key = groupColumns.elementAt(0);
			
			for(int c = 0; c < groupColumns.size(); c++)
			{
				String columnName = groupColumns.elementAt(c);
				Pair info = groupColumnInfo.get(columnName);
				int index = (int)info.first();
				Object aValue = v.elementAt(index);
				Class cls = tblModel.getColumnClass(index);

				// Dates become formatted text so that every key part is a string.
				if (aValue instanceof java.util.Date)
				{
					ClientDataCache.getInstance();
					aValue =
						ValueFormatter.formatDate(
							(java.util.Date)aValue);
				}
				else
				if (aValue instanceof java.sql.Date)
				{
					ClientDataCache.getInstance();
					aValue =
						ClientDataCache.getInstance().getMenuState().formatDate(
							(java.sql.Date)aValue);
				}
				else
				{
					aValue = com.as.common.utils.StringUtils.toText(aValue);
				}
				
				String value = (String)aValue;
			
				// Blank values get the "{N.A.}" label, which computeValue maps back to an empty
				// string.
				if (value.trim().isEmpty() || value.trim() == null)
				{
					value = "{N.A.}";
				}
				final String previousKey = key;
				// Example with groups Region and Product: a row East/Tea makes the keys
				// "Region#&#East" and then "Region#&#East#&#Tea".
				key = previousKey + "#&#" + value;

				DefaultMutableTreeNode node = nodeMap.get(key);

				// Only the first row with a given path creates its node and sum; later rows with
				// the same path reuse it, so each key is summed once over all matching rows.
				if (node == null)
				{
					node = new DefaultMutableTreeNode(value);
					DefaultMutableTreeNode upperNode = nodeMap.get(previousKey);
					upperNode.add(node);
					nodeMap.put(key, node);
					String computedVal = computeValue(key);
					valueCache.put(key, computedVal);
				}
			}
		}
		return true;
	}

	@Override
	public final String getParentName()
	{
		return this.getClass().getName();
	}

	@Override
	public final void getAddBtnAction()
	{
		
	}
	
	/**
	 * Only the root and its direct children are listed at first; deeper nodes appear as rows only
	 * when their parent is expanded.
	 */
	private void rebuildRows()
	{
		rows = new Vector<>();
		rows.add(new TreeRow(this, nodeType(rootNode), rootNode, valueCache.get(groupColumns.elementAt(0))));

		for(Map.Entry entry : nodeMap.entrySet())
		{
			String s = (String)entry.getKey();
			DefaultMutableTreeNode node = (DefaultMutableTreeNode)entry.getValue();

			if (node.getParent() == rootNode)
			{
				rows.add(new TreeRow(this, nodeType(node), node, valueCache.get(s)));
			}
		}
		
		// HashMap order is arbitrary, so the rows are sorted: the root always first, then the rest
		// by label, ignoring case.
		Collections.sort(rows, (TreeRow row0, TreeRow row1) -> 
		{
			if (row0.node == rootNode
			||  row1.node == rootNode)
			{
				return row0.node == row1.node ? 0 : (row0.node == rootNode ? -1 : 1);
			}
			String s0 = com.as.common.utils.StringUtils.toText(row0.node.getUserObject());
			String s1 = com.as.common.utils.StringUtils.toText(row1.node.getUserObject());

			return s0.compareToIgnoreCase(s1);
                });
	}	
	
	/**
	 * The sign gives the root "R", a node with children "C" and a childless node "".
	 */
	private static String nodeType(DefaultMutableTreeNode node)
	{
		String nodeType = null;        
		if (node.isRoot())
		{
			nodeType = "R";
		}
		else
		if (node.getChildCount() > 0)
		{
			nodeType = "C";     // "C"ollapsed
		}
		else
		if (node.isLeaf())
		{
			nodeType = "";      // It's a leaf
		}
		else
		{
			nodeType = "O";     // "O"pen
		}
		return nodeType;
	}

	
	/**
	 * Finds a node's path key by identity in a linear scan of the map; a node not in the map gives
	 * "", which has no cached value.
	 */
	private String keyOf(DefaultMutableTreeNode node)
	{
		for(Map.Entry entry : nodeMap.entrySet())
		{
			String s = (String)entry.getKey();
			DefaultMutableTreeNode dmt = (DefaultMutableTreeNode)entry.getValue();
			if (dmt == node)
			{
				return s;
			}
		}
		return "";
	}
	
	
	/**
	 * Removes as many rows after row as the node has children, which must sit directly below it;
	 * an expanded child is collapsed first, so its own rows are removed before it is.
	 */
	private void collapseRow(int row)
	{
		DefaultMutableTreeNode node = ((TreeRow)rows.elementAt(row)).node;
		int nextRow = row + 1;
		for(int i = 0; i < node.getChildCount(); i++)
		{
			TreeRow tr = (TreeRow)rows.elementAt(nextRow);
			if (tr.expanded)
			{
				collapseRow(nextRow);
			}
			rows.removeElementAt(nextRow);
		}
	}
	
	/**
	 * Joins names with " / ", so Region and Product give "Region / Product".
	 */
	private static String joinWithSlash(Vector<String> v)
	{
            StringBuilder sb0 = new StringBuilder();

            for(int k = 0; k < v.size(); k++)
            {
                sb0.append(v.elementAt(k));
                if (k + 1 < v.size())
                {
                    sb0.append(" / ");
                }
            }
            return sb0.toString();
	}
	
	/**
	 * Column 1 of a top-level row is highlighted; otherwise a row is highlighted while expanded
	 * and white while not. The column is mapped to its model index, but the row is used as given.
	 */
	public final java.awt.Color getCellColor(int row, int col)
	{
		int column = view.getTable().getTable().convertColumnIndexToModel(col);
		TreeRow dmt = (TreeRow)rows.elementAt(row);
		
		if (column == 1 && ((DefaultMutableTreeNode)dmt.node).getParent() == rootNode)
		{
			ClientUtils.getInstance();
			ColorPalette.getInstance();
			return ColorPalette.getHighlightColor();
		}
		if (dmt.expanded == false)
		{
			return java.awt.Color.white;
		}
		ClientUtils.getInstance();
		ColorPalette.getInstance();
		return ColorPalette.getHighlightColor();
	}
        
        @Override
	public final Vector getToolTipForColor()
        {
        	return null;
        }
        
}
