package com.as.common.messages;

import java.io.Serializable;
import javax.swing.ImageIcon;

/** ButtonSpec: plain data carried to and from the server, with the fields its callers set and read. */
public class ButtonSpec implements Serializable
{
	private static final long serialVersionUID = 1L;

	private ImageIcon icon;

	public void setIcon(ImageIcon icon)
	{
		this.icon = icon;
	}
}
