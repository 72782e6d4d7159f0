/*
 * Orders journal entries by the display name of their department, compared through the session
 * formatter's compareNames, for the department-wise day book reports.
 */
package com.lanriza;

import java.util.Comparator;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.JournalEntry;

final class DepartmentComparator implements Comparator {
	
	public DepartmentComparator(DayBookReport report) {

	}

	public final int compare(Object first, Object second) {

		JournalEntry objectA = (JournalEntry)first;
		JournalEntry objectB = (JournalEntry)second;
		ValueFormatter helper = ReportFacade.getInstance().session.getAmountFormatter();
		// An entry with a department id of zero or less compares as an empty name.
		int compareValue = helper.compareNames(objectA.getDepartmentId()>0?
								ReportFacade.getInstance().getParty(objectA.getDepartmentId()).getDisplayName():"",
								objectB.getDepartmentId()>0?
								ReportFacade.getInstance().getParty(objectB.getDepartmentId()).getDisplayName():"");
		return compareValue;
	}
}
