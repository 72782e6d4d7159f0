package com.as.interfaces;

import com.as.interfaces.UiFiles.ButtonActionEvent;

/**
 * The owner of a UiFiles.ResultPanel (005 Prd_DashBoardWindowTopComponent): a group button or an
 * item button was pressed.
 */
public interface ReportComponent {

    void groupButtonsAction(ButtonActionEvent event);

    void itemButtonsAction(ButtonActionEvent event);
}
