/*
 * Declares the lookups that reports use for school names, titles and records by id.
 * StudentClassListReport gets an implementation from ContextHolder, and its data source calls
 * getStudent, getClassInfo, getSection, getTransport and getInstituteInfo. Most lookups take a
 * boxed Long id, while getFeeRecord takes a primitive long.
 */
package com.as.client.rep.ins;

import com.as.common.messages.AdmissionRecord;
import com.as.common.messages.ClassInfo;
import com.as.common.messages.SectionMessage;
import com.as.common.Period;
import com.as.common.messages.RouteInfo;
import com.as.common.messages.InstituteInfo;
import com.as.common.messages.Group;
import com.as.common.messages.Student;
import com.as.common.messages.Year;
import com.as.common.messages.FeeRecord;

public interface SchoolContext {



    public String getSchoolName();

    public String getStudentTitle(Student std);

    public String getStudentLabel(Student std);

    public String getSchoolTitle();

    public InstituteInfo getInstituteInfo();

    public Student getStudent(Long stdId);

    public AdmissionRecord getAdmissionRecord(Long stdId);

    public Period getPeriod(Long accId);

    public Year getYear(Long accId);

    public RouteInfo getTransport(Long trsId);

    public Group getGroup(Long crsId);

    public ClassInfo getClassInfo(Long claId);

    public SectionMessage getSection(Long secId);

    public FeeRecord getFeeRecord(long feeId);

}
