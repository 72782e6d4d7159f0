package com.as.client.asui.common;

import java.awt.event.MouseAdapter;

/**
 * Mouse handler PanelBinder puts on the dashboard's outer panel (only for access level "A");
 * the callers show no more of it than the owning dashboard.
 */
final class OuterPanelHandler extends MouseAdapter {

	private DashBoardWindowTopComponent owner;

	OuterPanelHandler(DashBoardWindowTopComponent dashboard) {
		owner = dashboard;
	}
}
