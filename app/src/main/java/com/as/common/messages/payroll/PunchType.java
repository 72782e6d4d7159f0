package com.as.common.messages.payroll;

/** PunchType: a punch request's kind, punch in or punch out. */
public enum PunchType
{
	IN, OUT
}
