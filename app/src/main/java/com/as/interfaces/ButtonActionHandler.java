package com.as.interfaces;

import com.as.interfaces.UiFiles.GridButton;

/**
 * Callbacks of the button action handler, implemented by RestReportPanel.
 */
public interface ButtonActionHandler {

    void groupButtonsAction(GridButton button);

    void itemButtonsAction(GridButton button);
}
