/*
 * A second ActionListener that keeps the given FormHandler and returns from actionPerformed
 * without acting on the event.
 */
package com.as.client.asui.commonUI;

import com.as.interfaces.FormHandler;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogPanelSecondActionNoOp implements ActionListener {

	private FormHandler owner;

	DialogPanelSecondActionNoOp(FormHandler owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent event) {}

}
