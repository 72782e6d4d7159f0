package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends each action event to SocietyDialog.secondForwardingActionPerformed on the dialog it was
 * given.
 */
final class SecondForwardingListener implements ActionListener {
	private SocietyDialog	target;

	SecondForwardingListener(final SocietyDialog dialog) {
		target = dialog;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		target.secondForwardingActionPerformed(e);
	}
}
