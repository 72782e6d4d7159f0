package com.as.client.asui.common;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Rebuilds the dashboard tiles when the dashboard window is resized, so they fill the new size.
 */
final class ResizeListener extends ComponentAdapter {

    private final DashBoardWindowTopComponent owner;

    ResizeListener(DashBoardWindowTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void componentResized(ComponentEvent event) {
        owner.updateGroupsData();
    }
}
