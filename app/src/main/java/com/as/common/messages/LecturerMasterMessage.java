/*
 * Carries one lecture slot as a Message: a room id and a subject id, both readable and writable,
 * plus start and end timestamps, remarks, a temporary-teacher flag, an attendance Vector and a
 * teacher id.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Timestamp;
import java.util.Vector;

/** LecturerMasterMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class LecturerMasterMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Timestamp startTime;
	private Timestamp endTime;
	private String remarks;
	private boolean temporaryTeacher;
	/**
	 * The attendance Vector is raw, so its element type is not fixed here.
	 */
	private Vector attendance;
	/**
	 * The teacher id is typed Object, so any id form can be stored and nothing checks its type
	 * when it is set.
	 */
	private Object teacherId;
	private long roomId;
	private long subjectId;

	public void setRoomId(long roomId)
	{
		this.roomId = roomId;
	}

	public long getRoomId()
	{
		return roomId;
	}

	public void setSubjectId(long subjectId)
	{
		this.subjectId = subjectId;
	}

	public long getSubjectId()
	{
		return subjectId;
	}

	public void setStartTime(Timestamp startTime)
	{
		this.startTime = startTime;
	}

	public void setEndTime(Timestamp endTime)
	{
		this.endTime = endTime;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setTemporaryTeacher(boolean temporaryTeacher)
	{
		this.temporaryTeacher = temporaryTeacher;
	}

	public void setAttendance(Vector attendance)
	{
		this.attendance = attendance;
	}

	public void setTeacherId(Object teacherId)
	{
		this.teacherId = teacherId;
	}
}
