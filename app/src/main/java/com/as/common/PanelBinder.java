package com.as.common;

import java.awt.event.MouseListener;

import javax.swing.JComponent;

/** Binds a mouse handler to a panel (the dashboard binds its outer and group panels for access level "A"). */
public class PanelBinder
{
	public PanelBinder(JComponent panel, MouseListener handler)
	{
		panel.addMouseListener(handler);
	}
}
