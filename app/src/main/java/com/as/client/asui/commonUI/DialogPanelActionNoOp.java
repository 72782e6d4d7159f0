/*
 * An ActionListener whose actionPerformed ignores every event it receives; it only stores the
 * FormHandler passed at construction.
 */
package com.as.client.asui.commonUI;

import com.as.interfaces.FormHandler;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogPanelActionNoOp implements ActionListener {

	private FormHandler owner;

	DialogPanelActionNoOp(FormHandler owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent event) {}

}
