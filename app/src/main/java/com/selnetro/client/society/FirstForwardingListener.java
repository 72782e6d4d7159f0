package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the dialog it was created for.
 */
final class FirstForwardingListener implements ActionListener {
	/** Dialog that receives the forwarded events. */
	private GuildDialog	target;

	/**
	 * @param dialog
	 *            receiver of the forwarded events.
	 */
	FirstForwardingListener(final GuildDialog dialog) {
		// The target is fixed at construction. Every event goes to this one dialog.
		target = dialog;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		GuildDialog.drCrActionPerformed(target, e);
	}
}
