package com.as.common;

import java.io.Serializable;

/** CodeLabel: a document header label by code (DocumentPrintHelper.getNameByCode prints getLabel; codes 16/17 hold "A-B"). */
public class CodeLabel implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int code;
	private String label;

	public CodeLabel()
	{
	}

	public CodeLabel(int code, String label)
	{
		this.code = code;
		this.label = label;
	}

	public int getCode()
	{
		return code;
	}

	public void setCode(int code)
	{
		this.code = code;
	}

	public String getLabel()
	{
		return label;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}
}
