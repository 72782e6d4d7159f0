package com.as.interfaces;

import com.as.interfaces.UiFiles.GroupButton;

/**
 * Dashboard listener, implemented by DashBoardWindowTopComponent: the presses of its group tiles
 * and of its item buttons.
 */
public interface DashboardListener {

    void groupButtonsAction(GroupButton item);

    void itemButtonsAction(GroupButton item);
}
