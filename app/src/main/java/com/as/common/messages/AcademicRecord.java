/*
 * Holds one academic record as a serializable bean. Callers fill category, marks, school, board,
 * year and remarks through the setters, and read back school, board, year, marks, remarks, the
 * detail fields and the two decimal results through the getters. Nothing is computed: each
 * accessor only stores or returns its own field.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** AcademicRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class AcademicRecord implements Serializable
{
	/**
	 * Java serialization checks this number against the reading side's class, so both sides must
	 * carry the same value.
	 */
	private static final long serialVersionUID = 1L;

	private String category;
	/**
	 * Marks, school and year are typed Object, so a writer may store any type and a reader must
	 * cast to whatever the writer put in.
	 */
	private Object marks;
	private Object school;
	private Object year;
	/**
	 * No method in this class assigns percentage or marksObtained, so on an object filled only
	 * through these setters they read null.
	 */
	private BigDecimal percentage;
	private BigDecimal marksObtained;
	private Object schoolDetail;
	private Object boardDetail;
	private Object record;
	private String board;
	private Object remarks;

	public Object getYear()
	{
		return year;
	}

	public BigDecimal getPercentage()
	{
		return percentage;
	}

	public Object getSchool()
	{
		return school;
	}

	public BigDecimal getMarksObtained()
	{
		return marksObtained;
	}

	public Object getSchoolDetail()
	{
		return schoolDetail;
	}

	public Object getMarks()
	{
		return marks;
	}

	public Object getBoardDetail()
	{
		return boardDetail;
	}

	public Object getRecord()
	{
		return record;
	}

	public String getBoard()
	{
		return board;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public void setCategory(String category)
	{
		this.category = category;
	}

	public void setMarks(Object marks)
	{
		this.marks = marks;
	}

	public void setSchool(Object school)
	{
		this.school = school;
	}

	public void setBoard(String board)
	{
		this.board = board;
	}

	public void setYear(Object year)
	{
		this.year = year;
	}

	public void setRemarks(Object remarks)
	{
		this.remarks = remarks;
	}
}
