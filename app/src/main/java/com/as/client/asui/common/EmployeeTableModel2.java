/*
 * Presents ItemRate records as a two-column table of employee name and code for a lookup field.
 * The constructor keeps the source list and builds rows from it through
 * CompletionUiManager.applyAllOption. getValueAt treats row 0 as the All entry when _allEnabled is
 * true. findRow does not search rows; it resolves names through the cache's rates-by-name map.
 * sortByColumn also installs an EmployeeNameRenderer on the first column.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.table.TableColumn;

import com.as.common.messages.ItemRate;
import com.as.interfaces.AdjustmentListModel;

final class EmployeeTableModel2 implements AdjustmentListModel
{
	private CompletionUiManager manager;
	private Vector<ItemRate> rows;
	private Vector source;
	/**
	 * Fixed at construction and used only to build the first rows; later calls pass their own
	 * _allEnabled flag.
	 */
	final boolean showAll;

	EmployeeTableModel2(CompletionUiManager lmanager,Vector lsource,boolean _allEnabled)
	{ manager = lmanager;
		source = lsource;
		showAll = _allEnabled;
		rows = CompletionUiManager.applyAllOption(manager, source,showAll);
	}


	@Override
	public final int getColumnCount()
	{ return(2);
	}


	/**
	 * With _allEnabled, row 0 shows "All" in the name column and null in the code column. Other
	 * rows are read from rows at the same index, so index 0 of rows is never read in that mode.
	 */
	@Override
	public final Object getValueAt(int row,int col,boolean _allEnabled)
	{ if(_allEnabled && row == 0)
		{ if(col == 0)
			return("All");

			return(null);
		}
		ItemRate rate = rows.elementAt(row);
		switch(col)
		{ case 0:
				return(rate.getName());
			case 1:
				return(rate.getCode());

		}
		return("");
	}


	@Override
	public final String[] getColumnNames()
	{ return(new String[]{"Employee Name","Employee Code"});
	}


	@Override
	public final Class getColumnClass(int col)
	{ return(new Class[]{String.class,String.class}[col]);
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

				// The result comes from the cache map for the exact name, regardless of what rows
				// currently holds.
				return(ClientDataCache.getInstance().getRatesByName().get(value));
			}


			/**
			 * Besides toggling the sort on column 0, each call sets a new EmployeeNameRenderer,
			 * bound to this model, on that column.
			 */
			@Override
			public final void sortByColumn(JTable table)
			{ RowSorter sorter = table.getRowSorter();
		sorter.toggleSortOrder(0);

			TableColumn column = table.getColumnModel().getColumn(0);
			column.setCellRenderer(new EmployeeNameRenderer(this));
		}


		@Override
		public final String getTitle()
			{ return("Employee Model");
			}


			@Override
			public final void adjustLayout(JTable table,boolean _allEnabled)
			{}


		/**
		 * Acts only when the lookup's model is titled "Employee Model". rows are then rebuilt from
		 * lsource, and the source field is left unchanged.
		 */
		@Override
		public final void refresh(Vector lsource,javax.swing.JComponent oprComboBox,boolean _allEnabled)
			{ LookupField lookup224 = (LookupField) oprComboBox;
				String title = lookup224.getModel().getTitle();
				if(title.equals("Employee Model"))
				{ rows = CompletionUiManager.applyAllOption(manager, lsource,_allEnabled);
				}
			}



		}
