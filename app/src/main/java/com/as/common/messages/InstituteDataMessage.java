/*
 * Bundles an institute's reference data in one reply: batches, lecture rooms, subjects, subject
 * types, classes, sections, terms, academic years, grades, quotas, weightages, promotions,
 * students, a configuration object and the institute details.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** InstituteDataMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class InstituteDataMessage extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * Raw Vectors with no setters in this class; each field stays null unless the message arrives
	 * filled, so callers must check before iterating.
	 */
	private Vector batches;
	private Vector lectureRooms;
	private Object configuration;
	private Vector subjects;
	private InstituteInfo instituteDetails;
	private Vector promotions;
	private Vector grades;
	private Vector quotas;
	private Vector academicYears;
	private Vector weightages;
	private Vector classes;
	private Vector subjectTypes;
	private Vector students;
	private Vector terms;
	private Vector sections;

	/**
	 * Each getter hands back the stored Vector itself, so a caller that edits it edits the
	 * message's list.
	 */
	public Vector getBatches()
	{
		return batches;
	}

	public Vector getLectureRooms()
	{
		return lectureRooms;
	}

	public Object getConfiguration()
	{
		return configuration;
	}

	public Vector getSubjects()
	{
		return subjects;
	}

	public InstituteInfo getInstituteDetails()
	{
		return instituteDetails;
	}

	public Vector getPromotions()
	{
		return promotions;
	}

	public Vector getGrades()
	{
		return grades;
	}

	public Vector getQuotas()
	{
		return quotas;
	}

	public Vector getAcademicYears()
	{
		return academicYears;
	}

	public Vector getWeightages()
	{
		return weightages;
	}

	public Vector getClasses()
	{
		return classes;
	}

	public Vector getSubjectTypes()
	{
		return subjectTypes;
	}

	public Vector getStudents()
	{
		return students;
	}

	public Vector getTerms()
	{
		return terms;
	}

	public Vector getSections()
	{
		return sections;
	}
}
