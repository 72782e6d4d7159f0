package com.as.client.rep.ins;

import com.as.common.messages.ClassInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.CourseInfo;
import com.as.common.messages.MasterInfo;
import com.as.common.messages.Person;
import com.as.common.messages.QuotaMessage;
import com.as.common.messages.SectionMessage;
import com.as.common.messages.SubjectMessage;

/**
 * Lookups of the institute module that the admission form, address slip and marks prints use to
 * turn ids held on records into names and addresses (InstituteHandler implements it).
 */
public interface ReportDataLookup {

    public String getCompanyName();

    public CompanyInfo getSettings();

    public Object getAcademicYear();

    public Person getPerson(long personId);

    public MasterInfo getMasterItem(long masterId);

    public QuotaMessage getQuota(long quotaId);

    public ClassInfo getClassInfo(long classId);

    public SectionMessage getSection(long sectionId);

    public SubjectMessage getSubject(long subjectId);

    public CourseInfo getSubjectType(long subjectTypeId);

    public String getAddressText(Person person);

    public String getSlipAddress(Person person);
}
