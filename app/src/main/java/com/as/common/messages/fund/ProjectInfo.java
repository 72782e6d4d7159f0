/*
 * Holds one project as a Message: its numeric id and name, with the controlling officer,
 * description, uid and tenure held as untyped Objects. Each getter returns its field exactly as
 * set and each setter replaces it, with no check or conversion.
 */
package com.as.common.messages.fund;

import com.as.common.Message;

/** ProjectInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class ProjectInfo extends Message
{
	private static final long serialVersionUID = 1L;

	private Object controllingOfficerId;
	private Object description;
	private Object uid;
	private String projectName;
	private Object tenure;

	public Object getControllingOfficerId()
	{
		return controllingOfficerId;
	}

	public Object getDescription()
	{
		return description;
	}

	public Object getUid()
	{
		return uid;
	}

	public String getProjectName()
	{
		return projectName;
	}

	public Object getTenure()
	{
		return tenure;
	}

	/**
	 * This is an ordinary instance field even though it is declared after the getters. It defaults
	 * to 0, so a new ProjectInfo reports 0 until setProjectId runs.
	 */
	private long projectId;

	public long getProjectId()
	{
		return projectId;
	}

	public void setProjectId(long projectId)
	{
		this.projectId = projectId;
	}

	public void setProjectName(String projectName)
	{
		this.projectName = projectName;
	}
	public void setControllingOfficerId(Object controllingOfficerId)
	{
		this.controllingOfficerId = controllingOfficerId;
	}
	public void setDescription(Object description)
	{
		this.description = description;
	}
	public void setUid(Object uid)
	{
		this.uid = uid;
	}
	public void setTenure(Object tenure)
	{
		this.tenure = tenure;
	}
}
