/*
 * Supplies a three-column table of City records to a lookup field: the city name, then names
 * looked up in ClientDataCache for the city's state id and country id. Rows start as the cache's
 * primary state list. refresh reloads them through CompletionUiManager.applyAllOption, but only
 * when the lookup's model title is "City Model". getValueAt and findRow both read the rows field
 * directly, so they see whichever list setRows or refresh stored last.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.City;
import com.as.interfaces.AdjustmentListModel;

final class CityTableModel implements AdjustmentListModel
{
	private CompletionUiManager manager;
	private ClientDataCache cache;
	private Vector<City> rows;

	CityTableModel(CompletionUiManager manager,ClientDataCache cache)
	{ this.manager = manager;
		this.cache = cache;
		// The list the cache returns is stored here as is, with no copy made by this constructor.
		rows = cache.getPrimaryStateList();
	}


	@Override
	public final int getColumnCount()
	{ return(3);
	}


	/**
	 * No All row is handled here, so the row index maps straight onto rows even when _allEnabled
	 * is true.
	 */
	@Override
	public final Object getValueAt(int row,int col,boolean _allEnabled)
	{ City city = rows.elementAt(row);
		switch(col)
		{ case 0:
				return(city.getName());
			case 1:
				// A state id of 0 or less means no state is set, so the cell shows an empty string
				// and no lookup is made.
				if(city.getStateId() > 0)
					return(ClientDataCache.getInstance().getSecondaryStateById(city.getStateId()).getName());

				return("");
			case 2:
				// The country column follows the same rule: an id of 0 or less gives an empty
				// string.
				if(city.getCountryId() > 0)
					return(ClientDataCache.getInstance().getTertiaryStateById(city.getCountryId()).getName());

				return("");

		}
		return("");
	}


	@Override
	public final String[] getColumnNames()
	{ return(new String[]{"City Name","State","Country"});
	}


	@Override
	public final Class getColumnClass(int col)
	{ return(new Class[]{String.class,String.class,String.class}[col]);
	}


	@Override
	public final Vector getRows(boolean _allEnabled)
	{ return(rows);
	}

	@Override
	public final void setRows(Vector lrows)
	{ rows = lrows;
	}

			/**
			 * The word "all" matches in any case, but only when _allEnabled is true. Any other
			 * value must equal a city name exactly, case included. In All mode the scan starts at
			 * index 1, so for rows [X, Y] only Y is compared.
			 */
			@Override
			public final Object findRow(String value,boolean _allEnabled)
			{ if(value.toLowerCase().equals("all") && _allEnabled)
					return("All");

				for(int i=(_allEnabled ? 1 : 0); i < rows.size(); i++)
				{ if(value.equals(((City) rows.elementAt(i)).getName()))
						return(rows.elementAt(i));
				}
				return(null);
			}


			/**
			 * Sorts on column 0, the city name. Calling it again on the same column reverses the
			 * order.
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
		 * Acts only when the lookup's model reports the title "City Model". lsource is not used:
		 * rows are rebuilt from the cache's primary state list, passed through applyAllOption with
		 * the given flag.
		 */
		@Override
		public final void refresh(Vector lsource,javax.swing.JComponent oprComboBox,boolean _allEnabled)
			{ LookupField lookup224 = (LookupField) oprComboBox;
				String title = lookup224.getModel().getTitle();
				if(title.equals("City Model"))
				{ rows = CompletionUiManager.applyAllOption(manager, ClientDataCache.getInstance().getPrimaryStateList(),_allEnabled);
				}
			}



		}
