/*
 * Shows the City records returned by ClientDataCache.getStatesForId for one id as a three-column
 * table of name, abbreviation and formatted state code. The constructor stores the id and flag and
 * builds rows with applyAllOption. getRows also passes rows through applyAllOption on each call.
 * getValueAt reads through getRows, while findRow builds the same list itself. refresh swaps in a
 * caller-supplied list when the lookup's title is "City Model", the title this model reports.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.City;
import com.as.interfaces.AdjustmentListModel;

final class StateTableModel implements AdjustmentListModel
{
	private CompletionUiManager manager;
	private Vector<City> rows;
	/**
	 * The id passed to ClientDataCache.getStatesForId when the rows are first built.
	 */
	private long stateId;
	private boolean showAll;

	StateTableModel(CompletionUiManager manager,long stateId,boolean showAll)
	{ super();

		this.manager = manager;
		this.stateId = stateId;
		this.showAll = showAll;
		rows = CompletionUiManager.applyAllOption(manager, ClientDataCache.getInstance().getStatesForId(this.stateId),showAll);
	}



	@Override
	public final int getColumnCount()
	{ return(3);
	}


	@Override
	public final Object getValueAt(int row,int col,boolean _allEnabled)
	{
		// In All mode, row 0 shows "All" in the State column and null in the other two.
		if(_allEnabled && row == 0)
		{ if(col == 0)
			return("All");

			return(null);
		}
		City city = (City) getRows(_allEnabled).elementAt(row);
		switch(col)
		{ case 0:
				return(city.getName());
			case 1:
				return(city.getAbbreviation());
			case 2:
				// The code is formatted from getStateCodeNumber by DocumentPrintHelper, but only
				// when getStateCode is non-null; otherwise the cell is empty.
				if(city.getStateCode() != null)
					return(DocumentPrintHelper.getInstance().formatStateCode(city.getStateCodeNumber()));

				return("");

		}
		return("");
	}


	@Override
	public final String[] getColumnNames()
	{ return(new String[]{"State","Abbrevation","Code"});
	}


	@Override
	public final Class getColumnClass(int col)
	{ return(new Class[]{String.class,String.class,String.class}[col]);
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
			 * Matches value exactly, case included, against state names. Index 0 is skipped in All
			 * mode, and the method returns null if nothing matches.
			 */
			@Override
			public final Object findRow(String value,boolean _allEnabled)
			{ if(value.toLowerCase().equals("all") && _allEnabled)
					return("All");

				Vector list = CompletionUiManager.applyAllOption(manager, rows,_allEnabled);
				for(int i=(_allEnabled ? 1 : 0); i < list.size(); i++)
				{ if(value.equals(((City) list.elementAt(i)).getName()))
						return(list.elementAt(i));
				}
				return(null);
			}


			/**
			 * Sorts on column 0, the state name.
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
			{ }



		@Override
		public final void refresh(Vector lsource,javax.swing.JComponent oprComboBox,boolean _allEnabled)
			{ LookupField lookup224 = (LookupField) oprComboBox;
				String title = lookup224.getModel().getTitle();
				// Refreshes only when the lookup's title matches, and then loads the given
				// source list into these rows.
				if(title.equals("City Model"))
				{ AppCache2 cache = AppCache2.getInstance();
					// lsource becomes the base list as given, and the stored stateId plays no part
					// in this reload.
					rows = CompletionUiManager.applyAllOption(manager, lsource,_allEnabled);
				}
			}



		}
