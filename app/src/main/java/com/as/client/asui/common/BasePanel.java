package com.as.client.asui.common;

import javax.swing.JPanel;

/** Base of the client's content panels: ClientUtils.attachCloseListener hooks dialogs to the nearest one. */
public abstract class BasePanel extends JPanel {
}
