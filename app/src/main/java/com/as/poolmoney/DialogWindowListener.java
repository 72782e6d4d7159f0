/*
 * When the window closes, it clears the stored window by calling ReportWindowHolder's static
 * setWindow with the given holder and null.
 */
package com.as.poolmoney;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DialogWindowListener extends WindowAdapter {

	private ReportWindowHolder holder;

	DialogWindowListener(ReportWindowHolder holder){
		this.holder = holder;
	}
	@Override
	public final void windowClosed(WindowEvent e) {
		ReportWindowHolder.setWindow(holder, null);
	}
}
