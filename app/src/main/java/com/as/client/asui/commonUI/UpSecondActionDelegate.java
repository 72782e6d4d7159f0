/*
 * Relays each action event to SalePurchaseOtherDetailsDialog.searchPerformed; because that handler
 * is static, the dialog captured at construction is passed in explicitly.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UpSecondActionDelegate implements ActionListener {

	private SalePurchaseOtherDetailsDialog owner;

	UpSecondActionDelegate(SalePurchaseOtherDetailsDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent event) {
		SalePurchaseOtherDetailsDialog.searchPerformed(owner, event);
	}

}
