package com.as.common.messages;

/**
 * GroupComparisonRequest: the group comparison reply: the group balance request it answers (group,
 * period: the report title is built from them, GroupCompareReport.buildTitle) with the compared rows.
 */
public class GroupComparisonRequest extends GroupBalanceRequest
{
	private static final long serialVersionUID = 1L;
	private java.util.Vector data;
	private boolean onScreen;

	public java.util.Vector getData() {
		return data;
	}

	public boolean isOnScreen() {
		return onScreen;
	}
}
