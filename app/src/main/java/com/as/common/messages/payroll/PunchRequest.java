/*
 * Carries one punch request as a Message: its kind (IN or OUT from PunchType), time, attendance
 * id, employee, status and old name. Only setters are declared, so this class gives no way to read
 * the values back.
 */
package com.as.common.messages.payroll;

import com.as.common.Message;
import java.time.LocalDateTime;

/** PunchRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class PunchRequest extends Message
{
	private static final long serialVersionUID = 1L;
	private PunchType punchType;

	private LocalDateTime punchTime;
	private int attendanceId;
	/**
	 * The employee id is a boxed Long here, unlike PunchRecord's primitive long, so it can hold
	 * null where that one cannot.
	 */
	private Long employeeId;
	private AttendanceStatus status;
	private String oldName;

	public void setPunchTime(LocalDateTime punchTime)
	{
		this.punchTime = punchTime;
	}

	public void setAttendanceId(int attendanceId)
	{
		this.attendanceId = attendanceId;
	}

	public void setEmployeeId(Long employeeId)
	{
		this.employeeId = employeeId;
	}

	public void setStatus(AttendanceStatus status)
	{
		this.status = status;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setPunchType(PunchType punchType)
	{
		this.punchType = punchType;
	}
}
