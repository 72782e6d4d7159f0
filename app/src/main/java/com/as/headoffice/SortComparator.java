/*
 * Orders ReportRow objects by their sort values and negates the result when ascending is false.
 * Any other pair of objects, or an exception thrown while comparing (after its stack trace is
 * printed), counts as equal and returns 0. The report passed to the constructor is not kept.
 */
package com.as.headoffice;

import java.util.Comparator;

import com.as.common.ReportRow;

final class SortComparator implements Comparator {

	private boolean ascending;
	public SortComparator(AbcAnalysisReport abcreport, boolean ascending) {
		this.ascending = ascending;
	}

	public final int compare(Object modelA, Object modelB) {

	  if (modelA instanceof ReportRow && modelB instanceof ReportRow) {
		    try {
		    	int compare = ((ReportRow) modelA).getSortValue().compareTo(((ReportRow) modelB).getSortValue());
		    	if(!ascending) {
		    		compare = - compare;
		    	}
				return compare;
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			  return 0;
		  } else {
			  return 0;
		  }
	}
	
	 /**
	  * Two comparators are equal exactly when they sort in the same direction.
	  */
	 public final boolean equals(Object obj) {
		  if (obj instanceof SortComparator) {
			  SortComparator compare = (SortComparator)obj;
			  
			  if (compare.ascending == ascending) {
				  return true;
			  }
			  
			  return false;
		  } else {
			  return false;
		  }
	 }

	
}
