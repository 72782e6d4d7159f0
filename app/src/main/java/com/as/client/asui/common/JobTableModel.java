/*
 * Lists Job records in a three-column table of description, optional info and serial number for a
 * lookup field. The constructor works on a clone of the source vector, so later additions or
 * removals in the caller's vector do not change rows. refresh later rebuilds rows from a new
 * source through applyAllOption. The describeJob text is both shown in column 0 and matched by
 * findRow to map typed input back to a Job, so the two must stay in step.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.Job;
import com.as.interfaces.AdjustmentListModel;

final class JobTableModel implements AdjustmentListModel
{
	private CompletionUiManager manager;
	private Vector<Job> rows;
	private Vector source;

	JobTableModel(CompletionUiManager lmanager,Vector lsource)
	{ manager = lmanager;
		source = lsource;
		// Vector.clone is shallow: the list itself is separate, but the Job objects are shared
		// with source.
		rows = (Vector<Job>) source.clone();
	}


	@Override
	public final int getColumnCount()
	{ return(3);
	}


	/**
	 * In All mode, row 0 shows "All" in column 0 and null in the others. Other rows read rows at
	 * the same index.
	 */
	@Override
	public final Object getValueAt(int row,int col,boolean _allEnabled)
	{ if(_allEnabled && row == 0)
		{ if(col == 0)
			return("All");

			return(null);
		}
		Job job = rows.elementAt(row);
		switch(col)
		{ case 0:
				return(describeJob(job));
			case 1:
				return(job.getOptionalInfo());
			case 2:
				return(job.getSerialNo());
		}
		return("");
	}

	// Process name (or finished-stock note when no process is set) followed by the job number
	private static String describeJob(Job job)
	{
		// For example, process id 3, process name Cutting and job number 12 give "Cutting (12)".
		// With process id 0 the result is "Issued to finished stock (12)".
		return (job.getProcessId() > 0 ? job.getProcessName() : "Issued to finished stock") + " (" + job.getJobNo() + ")";
	}

	@Override
	public final String[] getColumnNames()
	{ return(new String[]{"Particulars","Optional","S No."});
	}


	/**
	 * Column 2 is typed Long, so a row sorter compares serial numbers as numbers rather than as
	 * text.
	 */
	@Override
	public final Class getColumnClass(int col)
	{ return(new Class[]{String.class,String.class,Long.class}[col]);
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
			 * Builds the list through applyAllOption on every call. It compares value against each
			 * entry's describeJob text ignoring case, starts past index 0 in All mode, and returns
			 * null when nothing matches.
			 */
			@Override
			public final Object findRow(String value,boolean _allEnabled)
			{ if(value.toLowerCase().equals("all") && _allEnabled)
					return("All");

				Vector list = CompletionUiManager.applyAllOption(manager, rows,_allEnabled);
			for(int i=(_allEnabled ? 1 : 0); i < list.size(); i++)
				{ if(value.equalsIgnoreCase(describeJob((Job) list.elementAt(i))))
						return(list.elementAt(i));
				}
				return(null);
			}


			/**
			 * Sorts on the serial number column (index 2), not on the description.
			 */
			@Override
			public final void sortByColumn(JTable table)
			{ RowSorter sorter = table.getRowSorter();
		sorter.toggleSortOrder(2);
			}


			@Override
			public final String getTitle()
			{ return("Jobs For Process");
			}


			@Override
			public final void adjustLayout(JTable table,boolean _allEnabled)
			{}


		/**
		 * Acts only when the lookup model's title is "Jobs For Process". rows then become the
		 * applyAllOption result over lsource, with no clone made here.
		 */
		@Override
		public final void refresh(Vector lsource,javax.swing.JComponent oprComboBox,boolean _allEnabled)
			{ LookupField lookup224 = (LookupField) oprComboBox;
				String title = lookup224.getModel().getTitle();
				if(title.equals("Jobs For Process"))
				{ rows = CompletionUiManager.applyAllOption(manager, lsource,_allEnabled);
				}
			}



		}
