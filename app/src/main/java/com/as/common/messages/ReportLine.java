package com.as.common.messages;

import java.awt.Color;
import java.io.Serializable;

/**
 * A button line of a dashboard's result panel (005 Prd_DashBoardWindowTopComponent): a group button
 * ("Items { 3 }") or a detail button ("Store{ 12 }") with its highlight colour.
 */
public class ReportLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	public static final int GROUP = 0;
	public static final int DETAIL = 1;

	private final int kind;
	private final String text;
	private final Color color;

	public ReportLine(int kind, String text)
	{
		this(kind, text, null);
	}

	public ReportLine(int kind, String text, Color color)
	{
		this.kind = kind;
		this.text = text;
		this.color = color;
	}

	public int getKind()
	{
		return kind;
	}

	public String getText()
	{
		return text;
	}

	public Color getColor()
	{
		return color;
	}
}
