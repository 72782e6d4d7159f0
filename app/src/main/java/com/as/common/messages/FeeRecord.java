package com.as.common.messages;

import java.io.Serializable;

/** FeeRecord: the academic year fees are kept under (FeeYear / AcademicYearMessage). */
public class FeeRecord extends Year implements Serializable
{
	private static final long serialVersionUID = 1L;
}
