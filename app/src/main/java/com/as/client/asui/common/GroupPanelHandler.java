package com.as.client.asui.common;

import java.awt.event.MouseAdapter;

/**
 * Mouse handler PanelBinder puts on the dashboard's group panel (only for access level "A");
 * the callers show no more of it than the owning dashboard.
 */
final class GroupPanelHandler extends MouseAdapter {

	private DashBoardWindowTopComponent owner;

	GroupPanelHandler(DashBoardWindowTopComponent dashboard) {
		owner = dashboard;
	}
}
