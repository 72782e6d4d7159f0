package com.renvirio.clinic;

import com.as.common.messages.ServiceRecord;

import java.util.Comparator;

/**
 * The Class ServiceDateComparator.
 */
final class ServiceDateComparator implements Comparator {
	private MedicineReport parent;

/**
 * Instantiates a new service date comparator.
 *
 * @param parent the parent
 */
	ServiceDateComparator(MedicineReport parent) {
		this.parent = parent;
	}

	@Override
	public final int compare(Object d1, Object d2) {
		ServiceRecord u1 = (ServiceRecord) d1;
		ServiceRecord u2 = (ServiceRecord) d2;

		// Orders records by service date only; the date comparison itself is delegated to the
		// controller's shared comparator, so records with equal dates compare as equal.
		return parent.formatter.compareValues(u1.getServiceDate(), u2.getServiceDate());
	}

}
