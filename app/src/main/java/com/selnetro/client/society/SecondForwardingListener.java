package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends each action event to GuildDialog.cancelActionPerformed on the dialog it was
 * given.
 */
final class SecondForwardingListener implements ActionListener {
	private GuildDialog	target;

	SecondForwardingListener(final GuildDialog dialog) {
		target = dialog;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		GuildDialog.cancelActionPerformed(target, e);
	}
}
