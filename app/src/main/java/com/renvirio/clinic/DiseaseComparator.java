/*
 * Orders Disease objects by name through the owning report's formatter, which is how DiseaseReport
 * sorts its rows; an argument that is not a Disease fails the cast.
 */
package com.renvirio.clinic;

import com.as.common.messages.Disease;

import java.util.Comparator;

final class DiseaseComparator implements Comparator
{
	private DiseaseReport owner;
	
	DiseaseComparator(DiseaseReport owner)
	{
		this.owner = owner;
	}
	
	@Override
	public int compare(Object arg0, Object arg1)
	{
		Disease disease1 = (Disease)arg0;
		Disease disease2 = (Disease)arg1;
		{
			return owner.formatter.compareNames(disease1.getName(),disease2.getName());
		}
	}
}
