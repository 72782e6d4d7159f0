/*
 * Routes every item state change to the static recNaStateChanged of
 * SalePurchaseOtherDetailsDialog, supplying the stored dialog instance as its first argument.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class UpItemDelegate implements ItemListener {

	private SalePurchaseOtherDetailsDialog owner;

	UpItemDelegate(SalePurchaseOtherDetailsDialog owner) {
		this.owner = owner;
	}

	public final void itemStateChanged(ItemEvent event) {
		SalePurchaseOtherDetailsDialog.recNaStateChanged(owner, event);
	}

}
