/*
 * Lists Narration texts from the ClientDataCache selected rows in a single column, with an
 * optional leading "All" entry added by CompletionUiManager. getValueAt reads through getRows,
 * which fetches the cache list afresh on every call. findRow instead searches the rows field,
 * which is set at construction, by setRows, or by refresh when the lookup shows this model's
 * title, so findRow sees cache changes only after one of those runs.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.Narration;
import com.as.interfaces.AdjustmentListModel;

/**
 * Single-column model listing narration texts from the cache's selected rows.
 */
final class NarrationTableModel implements AdjustmentListModel
{
	private CompletionUiManager manager;
	/**
	 * Read only by findRow; getValueAt and getRows go to the cache instead.
	 */
	private Vector<Narration> rows;

	NarrationTableModel(CompletionUiManager manager)
	{ this.manager = manager;
		// Initial snapshot taken straight from the cache; refresh later stores the list returned
		// by the manager instead.
		rows = ClientDataCache.getInstance().getSelectedRows();
	}


	@Override
	public final int getColumnCount()
	{ return(1);
	}


	@Override
	public final Object getValueAt(int row,int col,boolean _allEnabled)
	{ if(_allEnabled && row == 0)
		{ if(col == 0)
			return("All");

			return(null);
		}
		// Reads through getRows, which rebuilds the list from the cache on every call, so values
		// follow the cache rather than the rows field.
		Narration narration = (Narration) getRows(_allEnabled).elementAt(row);
		switch(col)
		{ case 0:
				return(narration.getText());

		}
		return("");
	}


	@Override
	public final String[] getColumnNames()
	{ return(new String[]{"Narration"});
	}


	@Override
	public final Class getColumnClass(int col)
	{ return(new Class[]{String.class}[col]);
	}


	@Override
	public final Vector getRows(boolean _allEnabled)
	{ return(CompletionUiManager.applyAllOption(manager, ClientDataCache.getInstance().getSelectedRows(),_allEnabled));
	}

	@Override
	public final void setRows(Vector lrows)
	{ rows = lrows;
	}

			@Override
			public final Object findRow(String value,boolean _allEnabled)
			{ if(value.toLowerCase().equals("all") && _allEnabled)
					return("All");

				Vector list = CompletionUiManager.applyAllOption(manager, rows,_allEnabled);
				// Index 0 is skipped when "All" is enabled because the manager's list then starts
				// with that entry.
				for(int i=(_allEnabled ? 1 : 0); i < list.size(); i++)
				{ if(value.equals(((Narration) list.elementAt(i)).getText()))
						return(list.elementAt(i));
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
			{ return("Narration Model");
			}


			@Override
			public final void adjustLayout(JTable table,boolean _allEnabled)
			{}


		@Override
		public final void refresh(Vector lsource,javax.swing.JComponent oprComboBox,boolean _allEnabled)
			{ LookupField lookup224 = (LookupField) oprComboBox;
				String title = lookup224.getModel().getTitle();
				// The title check compares against getTitle's string, so a lookup showing another
				// model leaves these rows unchanged.
				if(title.equals("Narration Model"))
				{ rows = CompletionUiManager.applyAllOption(manager, ClientDataCache.getInstance().getSelectedRows(),_allEnabled);
				}
			}



		}
