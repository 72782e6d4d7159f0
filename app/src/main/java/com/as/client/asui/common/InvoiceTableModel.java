/*
 * Presents a vector of BarcodeItem records as a nine-column lookup table, with party details
 * formatted by AddressFormatter and the boy name resolved through the ClientDataCache rate map.
 * The constructor has CompletionUiManager build the rows, which may then begin with an "All"
 * entry, so getValueAt and findRow both treat index 0 specially when the flag is true. findRow
 * matches typed text against the same formatted value that column 0 shows.
 */
package com.as.client.asui.common;

import java.util.Date;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.BarcodeItem;
import com.as.common.messages.ItemRate;
import com.as.interfaces.AdjustmentListModel;

/**
 * Model listing invoices with party, doctor, boy and date columns.
 */
final class InvoiceTableModel implements AdjustmentListModel
{
	private CompletionUiManager manager;
	/**
	 * Rows as built by the manager; setRows replaces the whole vector, and getValueAt, getRows and
	 * findRow all index into it.
	 */
	private Vector<BarcodeItem> rows;
	private Vector source;
	private boolean showAll;

	InvoiceTableModel(CompletionUiManager lmanager,Vector lsource,boolean lshowAll)
	{ manager = lmanager;
		source = lsource;
		showAll = lshowAll;
		rows = CompletionUiManager.applyAllOption(manager, source,showAll);
	}


	@Override
	public final int getColumnCount()
	{ return(9);
	}


	@Override
	public final Object getValueAt(int row,int col,boolean _allEnabled)
	{
		// With "All" enabled, row 0 is that entry: column 0 shows "All" and the other columns are
		// null, so index 0 is never cast to BarcodeItem.
		if(_allEnabled && row == 0)
		{ if(col == 0)
			return("All");

			return(null);
		}
		BarcodeItem item = rows.elementAt(row);
		switch(col)
		{ case 0:
				AddressFormatter.getInstance();
				return(AddressFormatter.formatRegNo(item.getPartyInfo(),null));
			case 1:
				return(item.getInvoiceNo());
			case 2:
				AddressFormatter.getInstance();
				return(AddressFormatter.formatContactPerson(item.getPartyInfo(),""));
			case 3:
				return(item.getDoctor());
			case 4:
				return(item.getServiceDate());
			case 5:
				AddressFormatter.getInstance();
				return(AddressFormatter.formatMobileNo(item.getPartyInfo(),null));
			case 6:
				// A boy id of zero or less leaves the cell empty; otherwise the id is looked up in
				// the item rate cache.
				if(item.getBoyId() > 0)
				{ ItemRate rate = ClientDataCache.getInstance().getRatesById().get(item.getBoyId());
					return(rate.getName());
				}

				return("");
			case 7:
				return(item.getType());
			case 8:
				// Columns 4 and 8 hold dates, matching Date.class in getColumnClass at those
				// indices.
				return(item.getInvoiceDate());

		}
		return("");
	}


	@Override
	public final String[] getColumnNames()
	{ return(new String[]{"Reg No.(UID)","Invoice No.","Contact Person","Doctor","Service Dt","Mobile No.","Boy","Type","Invoice Dt."});
	}


	@Override
	public final Class getColumnClass(int col)
	{ return(new Class[]{String.class,String.class,String.class,String.class,Date.class,String.class,String.class,String.class,Date.class,Date.class}[col]);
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

				// Starting at 1 when "All" is on passes over that entry; with a three-element list
				// and the flag set, only indexes 1 and 2 are compared.
				for(int i=(_allEnabled ? 1 : 0); i < rows.size(); i++)
				{ AddressFormatter.getInstance();
					// Matches the formatted registration number from column 0, case-sensitive.
					if(value.equals(AddressFormatter.formatRegNo(rows.elementAt(i).getPartyInfo(),null)))
						return(rows.elementAt(i));
				}
				return(null);
			}


			@Override
			public final void sortByColumn(JTable table)
			{ RowSorter sorter = table.getRowSorter();
		// Each call reverses the sort order of column 0.
		sorter.toggleSortOrder(0);
			}


			@Override
			public final String getTitle()
			{ return("Empty Result");
			}


			@Override
			public final void adjustLayout(JTable table,boolean _allEnabled)
			{ JScrollPane scroller = (JScrollPane) table.getParent().getParent();
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			scroller.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		}


		@Override
		public final void refresh(Vector lsource,javax.swing.JComponent oprComboBox,boolean _allEnabled)
			{}


		}
