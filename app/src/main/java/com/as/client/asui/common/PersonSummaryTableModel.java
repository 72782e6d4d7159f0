/*
 * Shows configured contact persons from AppCache2 as a four-column summary of UID, name, father's
 * name and mobile number. rows is loaded from that collection at construction and again on
 * refresh. getRows passes rows through applyAllOption on every call. getValueAt reads through
 * getRows and findRow builds the same list, so both index one sequence, with row 0 standing for
 * All when _allEnabled is true.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.ContactPerson;
import com.as.interfaces.AdjustmentListModel;

final class PersonSummaryTableModel implements AdjustmentListModel
{
	private CompletionUiManager manager;
	private Vector<ContactPerson> rows;

	PersonSummaryTableModel(CompletionUiManager lmanager)
	{ manager = lmanager;
		AppCache2 cache = AppCache2.getInstance();
		// applyAllOption is not applied here; getRows applies it on each read.
		rows = cache.getContactPersonCollection().getConfiguredIds();
	}


	@Override
	public final int getColumnCount()
	{ return(4);
	}


	/**
	 * In All mode, row 0 shows "All" only in the ID column and null in the others.
	 */
	@Override
	public final Object getValueAt(int row,int col,boolean _allEnabled)
	{
		if(_allEnabled && row == 0)
		{ if(col == 0)
			return("All");

			return(null);
		}
		ContactPerson cp = (ContactPerson) getRows(_allEnabled).elementAt(row);
		switch(col)
		{
			case 0:
				return(cp.getUid());
			case 1:
				return(cp.getName());
			case 2:
				return(cp.getFatherName());
			case 3:
				return(cp.getMobileNo());

		}
		return("");
	}


	@Override
	public final String[] getColumnNames()
	{ return(new String[]{"ID","Person Name","Father","Mobile"});
	}


	@Override
	public final Class getColumnClass(int col)
	{ return(new Class[]{String.class,String.class,String.class,String.class}[col]);
	}


	@Override
	public final Vector getRows(boolean _allEnabled)
	{ return(CompletionUiManager.applyAllOption(manager, rows,_allEnabled));
	}

	@Override
	public final void setRows(Vector lrows)
	{ rows = lrows;
	}

			/**
			 * The typed value must equal a person's UID exactly; the name, father and mobile
			 * columns are not searched. The method returns null when nothing matches.
			 */
			@Override
			public final Object findRow(String value,boolean _allEnabled)
			{ if(value.toLowerCase().equals("all") && _allEnabled)
					return("All");

				Vector list = CompletionUiManager.applyAllOption(manager, rows,_allEnabled);
				for(int i=(_allEnabled ? 1 : 0); i < list.size(); i++)
				{ if(value.equals(((ContactPerson) list.elementAt(i)).getUid()))
						return(list.elementAt(i));
				}
				return(null);
			}


			/**
			 * Sorts on column 0, the UID.
			 */
			@Override
			public final void sortByColumn(JTable table)
			{ RowSorter sorter = table.getRowSorter();
		sorter.toggleSortOrder(0);
			}


			@Override
			public final String getTitle()
			{ return("City Model");
			}


			@Override
			public final void adjustLayout(JTable table,boolean _allEnabled)
			{}


		/**
		 * Ignores lsource. When the title is "City Model", which getTitle here also returns, rows
		 * are rebuilt from AppCache2's configured contact persons through applyAllOption.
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
