/*
 * Shows contact persons in a seven-column table. The first column joins UID and name as "UID #
 * name", followed by father's name, mobile, id type, id number and state. The constructor builds
 * rows from the given source through applyAllOption. getValueAt, findRow and adjustLayout all
 * index rows directly and skip index 0 when _allEnabled is true. findRow splits typed text on " #
 * ", so either the combined label or a bare UID finds the person. adjustLayout widens columns and
 * turns off auto-resize so the table scrolls horizontally.
 */
package com.as.client.asui.common;

import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SwingUtilities;

import com.as.common.messages.ContactPerson;
import com.as.interfaces.AdjustmentListModel;

final class PersonTableModel implements AdjustmentListModel
{
	private CompletionUiManager manager;
	private Vector<ContactPerson> rows;
	private Vector source;
	/**
	 * Used only to build the first rows; later calls pass their own _allEnabled flag.
	 */
	private boolean showAll;

	PersonTableModel(CompletionUiManager lmanager,Vector lsource,boolean lshowAll)
	{ manager = lmanager;
		source = lsource;
		showAll = lshowAll;
		rows = CompletionUiManager.applyAllOption(manager, source,showAll);
	}


	@Override
	public final int getColumnCount()
	{ return(7);
	}


	@Override
	public final Object getValueAt(int row,int col,boolean _allEnabled)
	{
		if(_allEnabled && row == 0)
		{ if(col == 0)
			return("All");

			return(null);
		}
		ContactPerson cp = rows.elementAt(row);
		// Column 0 for UID 101 and name N reads "101 # N", the format that findRow splits apart
		// again.
		switch(col)
		{ case 0:
				return(cp.getUid()+" # "+cp.getName());
			case 1:
				return(cp.getName());
			case 2:
				return(cp.getFatherName());
			case 3:
				// The mobile number comes from the nested contact details object, not from a field
				// on the person itself.
				return(cp.getContactDetails().getMobile());
			case 4:
				// An id type id of 0 or less means none is set, so the cell stays empty.
				if(cp.getIdTypeId() > 0)
					return(ClientDataCache.getInstance().findIdTypeById(cp.getIdTypeId()).getName());

				return("");
			case 5:
				return(cp.getIdNo());
			case 6:
				return(cp.getState());

		}
		return("");
	}


	@Override
	public final String[] getColumnNames()
	{ return(new String[]{"UID","Person Name","Father","Mobile","Id Type","Id No.","State"});
	}


	@Override
	public final Class getColumnClass(int col)
	{ return(new Class[]{String.class,String.class,String.class,String.class,String.class,String.class,String.class}[col]);
	}


	@Override
	public final Vector getRows(boolean _allEnabled)
	{ return(rows);
	}

	@Override
	public final void setRows(Vector lrows)
	{ rows = lrows;
	}

			@Override
			public final Object findRow(String value,boolean _allEnabled)
			{ if(value.toLowerCase().equals("all") && _allEnabled)
					return("All");

				for(int i=(_allEnabled ? 1 : 0); i < rows.size(); i++)
				{ String uid = value.split(" # ")[0];
					if(uid.equals(rows.elementAt(i).getUid()))
						return(rows.elementAt(i));
				}
				return(null);
			}


			@Override
			public final void sortByColumn(JTable table)
			{ RowSorter sorter = table.getRowSorter();
		sorter.toggleSortOrder(0);
			}


			@Override
			public final String getTitle()
			{ return("City Model");
			}


			// Sizes each column to the widest collected value for its header, at least 90 pixels
			@Override
			public final void adjustLayout(JTable table,boolean _allEnabled)
			{ Hashtable compMap = new Hashtable();
		// Only the UID and Person Name headers collect a longest value; no other header gets an
		// entry in compMap.
		if(rows != null && !rows.isEmpty())
				{for(int i=0; i < rows.size(); i++)
					{ if(_allEnabled && i == 0)
							continue;

						ContactPerson cp = (ContactPerson) rows.elementAt(i);
						// Keeps the longer string by character count, skipping nulls. For example,
						// UIDs "7" then "1024" leave "1024".
						if(cp.getUid() != null && (compMap.get("UID") == null || ((String) compMap.get("UID")).length() < cp.getUid().length()))
							compMap.put("UID",cp.getUid());

						if(cp.getName() != null && (compMap.get("Person Name") == null || ((String) compMap.get("Person Name")).length() < cp.getName().length()))
							compMap.put("Person Name",cp.getName());
					}
				}
				// Widths are measured with bold 11-point Tahoma metrics, not with the table's own
				// font.
				FontMetrics fm = table.getFontMetrics(new Font("Tahoma",Font.BOLD,11));
			// Each column gets the measured width of its collected text if that exceeds 90 pixels,
			// else 90. A 140-pixel name gives 140, and a 60-pixel UID gives 90.
			for(int i=0; i < table.getColumnCount(); i++)
				{ if(SwingUtilities.computeStringWidth(fm,(String) compMap.get(table.getColumnModel().getColumn(i).getHeaderValue().toString())) > 90)
						table.getColumnModel().getColumn(i).setPreferredWidth(SwingUtilities.computeStringWidth(fm,(String) compMap.get(table.getColumnModel().getColumn(i).getHeaderValue().toString())));
					else
						table.getColumnModel().getColumn(i).setPreferredWidth(90);
				}

				// Assumes the table sits in a viewport inside a JScrollPane; this cast depends on
				// that parent chain.
				JScrollPane scroller = (JScrollPane) table.getParent().getParent();
			// Turning off auto-resize keeps the preferred widths, so the scroll pane shows a
			// horizontal bar when the columns exceed its width.
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			scroller.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		}


		/**
		 * Ignores lsource. When the title is "City Model", rows are reloaded from AppCache2's
		 * configured contact persons through applyAllOption.
		 */
		@Override
		public final void refresh(Vector lsource,javax.swing.JComponent oprComboBox,boolean _allEnabled)
			{ LookupField lookup224 = (LookupField) oprComboBox;
				String title = lookup224.getModel().getTitle();
				if(title.equals("City Model"))
				{ AppCache2 cache = AppCache2.getInstance();
					rows = CompletionUiManager.applyAllOption(manager, cache.getContactPersonCollection().getConfiguredIds(),_allEnabled);
				}
			}



		}
