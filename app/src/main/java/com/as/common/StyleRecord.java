package com.as.common;

/**
 * StyleRecord: a style as the finance context builds it from a style reply (StyleCreatedMessage)
 * and keeps it in the style tables, so it is an ItemStyle (getStylesById/getStylesByName hold
 * ItemStyle rows).
 */
public class StyleRecord extends ItemStyle
{
	private static final long serialVersionUID = 1L;

	private String optionalDetail;

	public void setName(Object name)
	{
		setName(name == null ? null : name.toString());
	}

	public String getOptionalDetail()
	{
		return optionalDetail;
	}

	public void setOptionalDetail(String optionalDetail)
	{
		this.optionalDetail = optionalDetail;
	}
}
