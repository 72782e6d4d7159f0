package com.as.common.messages;

import java.io.Serializable;
import javax.swing.ImageIcon;

/**
 * ButtonEntry: one button of a button grid (restaurant control and touch KOT screens): its type
 * (group, item, occupied or vacant table), its label and an optional icon.
 */
public class ButtonEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** A group button (menu group, or a control button of the table screen). */
	public static final int GROUP = 1;
	/** An item button. */
	public static final int ITEM = 2;
	/** An occupied table. */
	public static final int OCCUPIED = TableStatus.OCCUPIED;
	/** A vacant table. */
	public static final int VACANT = TableStatus.VACANT;

	private String label;
	private int type;
	private ImageIcon icon;

	public ButtonEntry()
	{
	}

	public ButtonEntry(int type, String label)
	{
		this.type = type;
		this.label = label;
	}

	public String getLabel()
	{
		return label;
	}

	public int getType()
	{
		return type;
	}

	public ImageIcon getIcon()
	{
		return icon;
	}

	public void setIcon(ImageIcon icon)
	{
		this.icon = icon;
	}
}
