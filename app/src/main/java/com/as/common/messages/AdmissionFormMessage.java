package com.as.common.messages;

import java.util.Vector;

import com.as.common.Message;

/** AdmissionFormMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class AdmissionFormMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Long studentId;
	private String formType;
	private Vector formData;
	private Vector extraData;

	public Long getStudentId()
	{
		return studentId;
	}

	public String getFormType()
	{
		return formType;
	}

	public Vector getFormData()
	{
		return formData;
	}

	public Vector getExtraData()
	{
		return extraData;
	}
}
