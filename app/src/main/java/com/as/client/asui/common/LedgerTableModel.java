/*
 * Shows ContactPerson records as a nine-column ledger contact table: the linked ledger account
 * name, then name, address, city, state, both phone numbers, email and GST number. getRows passes
 * rows through applyAllOption on every call instead of returning the field. getValueAt reads
 * through getRows, and findRow builds the same list itself, so both index one sequence, with row 0
 * as All in All mode. refresh reloads the configured contact persons from AppCache2 when the
 * lookup's title is "City Model", which is also this model's title.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.ContactPerson;
import com.as.common.messages.LedgerAccount;
import com.as.interfaces.AdjustmentListModel;

final class LedgerTableModel implements AdjustmentListModel
{
	private CompletionUiManager manager;
	private Vector<ContactPerson> rows;
	private Vector source;

	LedgerTableModel(CompletionUiManager lmanager,Vector lsource)
	{ manager = lmanager;
		source = lsource;
		// rows shares the caller's vector, so changes the caller makes to it appear in this table.
		rows = source;
	}


	@Override
	public final int getColumnCount()
	{ return(9);
	}


	/**
	 * With _allEnabled, row 0 shows "All" only in the Ledger column and null in the other eight.
	 */
	@Override
	public final Object getValueAt(int row,int col,boolean _allEnabled)
	{
		if(_allEnabled && row == 0)
		{ if(col == 0)
			return("All");

			return(null);
		}
		// Reads through getRows, so the index points into the applyAllOption result rather than
		// into rows directly.
		ContactPerson cp = (ContactPerson) getRows(_allEnabled).elementAt(row);
		switch(col)
		{
			case 0:
				// A null or non-positive ledger id leaves the cell empty. Otherwise the id text is
				// parsed as a long and used as the cache key, so it must be numeric; other text
				// throws NumberFormatException.
				if(cp.getLedgerId() != null && Long.parseLong(cp.getLedgerId()) > 0)
					return(ClientDataCache.getInstance().getLedgerAccountsById().get(Long.valueOf(cp.getLedgerId())).getName());

				return("");
			case 1:
				return(cp.getName());
			case 2:
				return(cp.getAddress());
			case 3:
				return(cp.getCity());
			case 4:
				return(cp.getState());
			case 5:
				return(cp.getMobileNo());
			case 6:
				return(cp.getContactNo());
	case 7:
		return(cp.getEmail());
case 8:
	return(cp.getGstNo());

		}
		return("");
	}


	@Override
	public final String[] getColumnNames()
	{ return(new String[]{"Ledger","Name","Address","City","State","Mobile No.","Contact No.","Email Id","GSTNo"});
	}


	@Override
	public final Class getColumnClass(int col)
	{ return(new Class[]{String.class,String.class,String.class,String.class,String.class,String.class,String.class,String.class,String.class}[col]);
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
			 * The typed value is compared exactly with each contact's UID, not the displayed name.
			 * Index 0 is skipped in All mode, and the method returns null when nothing matches.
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
			 * Sorts on column 0, the ledger account name.
			 */
			@Override
			public final void sortByColumn(JTable table)
			{ RowSorter sorter = table.getRowSorter();
		sorter.toggleSortOrder(0);
			}


			/**
			 * refresh below tests for this same string before reloading.
			 */
			@Override
			public final String getTitle()
			{ return("City Model");
			}


			@Override
			public final void adjustLayout(JTable table,boolean _allEnabled)
			{}


		/**
		 * lsource is not used. When the title matches, rows are reloaded from AppCache2's
		 * configured contact persons, passed through applyAllOption with the given flag.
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
