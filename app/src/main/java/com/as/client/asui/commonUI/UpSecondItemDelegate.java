/*
 * Sends each item state change to the static grNaStateChanged handler of
 * SalePurchaseOtherDetailsDialog, together with the dialog instance held here.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class UpSecondItemDelegate implements ItemListener {

	private SalePurchaseOtherDetailsDialog owner;

	UpSecondItemDelegate(SalePurchaseOtherDetailsDialog owner) {
		this.owner = owner;
	}

	public final void itemStateChanged(ItemEvent event) {
		SalePurchaseOtherDetailsDialog.grNaStateChanged(owner, event);
	}

}
