/*
 * Orders Doctor objects by name through the owning report's formatter, which DoctorListReport uses
 * to sort its rows; an argument that is not a Doctor fails the cast.
 */
package com.renvirio.clinic;

import com.as.common.messages.Doctor;

import java.util.Comparator;

final class DoctorComparator implements Comparator 
{
	private DoctorListReport owner;
	
	DoctorComparator(DoctorListReport owner)
	{
		this.owner = owner;
	}
	
	@Override
	public int compare(Object arg0, Object arg1)
	{
		Doctor doctor1 = (Doctor)arg0;
		Doctor doctor2 = (Doctor)arg1;
		{
			return this.owner.formatter.compareNames(doctor1.getName(),doctor2.getName());
		}
	}
}
