/*
 * An ActionListener built with a StatusDialog whose actionPerformed does nothing with the events
 * it is given.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToolPanelActionNoOp implements ActionListener {

	private StatusDialog owner;

	ToolPanelActionNoOp(StatusDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent event) {}

}
