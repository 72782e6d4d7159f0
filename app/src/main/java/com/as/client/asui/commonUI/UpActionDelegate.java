/*
 * Forwards each action event to the static SalePurchaseOtherDetailsDialog.cancelPerformed, passing
 * the dialog stored at construction along with the event.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UpActionDelegate implements ActionListener {

	private SalePurchaseOtherDetailsDialog owner;

	UpActionDelegate(SalePurchaseOtherDetailsDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent event) {
		SalePurchaseOtherDetailsDialog.cancelPerformed(owner, event);
	}

}
