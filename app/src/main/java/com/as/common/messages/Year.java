package com.as.common.messages;

import java.io.Serializable;

/** Year: an academic year as the institute prints look it up (AcademicYearMessage is one). */
public class Year extends com.as.common.Message implements Serializable
{
	private static final long serialVersionUID = 1L;
}
