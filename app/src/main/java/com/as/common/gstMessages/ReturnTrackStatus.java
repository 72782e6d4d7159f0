package com.as.common.gstMessages;

import java.io.Serializable;

import com.app.lib.Bindable;

/**
 * ReturnTrackStatus: the GST portal's "view and track" answer (the reply data of the viewAndTrack
 * request, read by JsonConverter): the list of filed returns under "EFiledlist".
 */
public class ReturnTrackStatus implements Serializable
{
	private static final long serialVersionUID = 1L;

	@Bindable(key = "EFiledlist")
	private FiledReturn[] filedList;

	public FiledReturn[] getFiledList()
	{
		return filedList == null ? new FiledReturn[0] : filedList;
	}

	public void setFiledList(FiledReturn[] filedList)
	{
		this.filedList = filedList;
	}
}
