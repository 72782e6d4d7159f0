/*
 * Orders worker lot details by the name of their store, compared through the menu state's
 * compareValues, and by sort key when both share a store; WorkerWisePrint passes itself in so that
 * store names are looked up through its context.
 */
package com.landetec;

import com.as.common.messages.WorkerLotDetail;

import java.util.Comparator;

/**
 * Sort StoreId Wise 
 */

final class DetailComparator implements Comparator{

	private WorkerWisePrint parent;

	DetailComparator(WorkerWisePrint parent){
		this.parent = parent;
	}

	public int compare(Object patient1, Object patient2) {
		WorkerLotDetail patientOne=(WorkerLotDetail) patient1;
		WorkerLotDetail patientTwo=(WorkerLotDetail) patient2;

		if(patientOne.getStoreId() == patientTwo.getStoreId()){
			return patientOne.getSortKey().compareTo(patientTwo.getSortKey());
		}
		return parent.context.store.getMenuState().compareValues(parent.context.getStore(patientOne.getStoreId()).getStoreName(),parent.context.getStore(patientTwo.getStoreId()).getStoreName());

	}
}
