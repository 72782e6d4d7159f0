/*
 * Builds a PersonalDetailReport from a Lookups object and a person whose getters return fixed ids,
 * fills a parameter map, and checks the company name, name, gender word, quota name and the two
 * occupation names. Lookups answers only master items and quotas with values; the person, class,
 * section, subject and subject type lookups give null and both address texts are empty.
 */
package com.as.client.rep.ins;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ClassInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.CourseInfo;
import com.as.common.messages.MasterInfo;
import com.as.common.messages.Person;
import com.as.common.messages.QuotaMessage;
import com.as.common.messages.SectionMessage;
import com.as.common.messages.SubjectMessage;

import java.util.HashMap;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Admission form: the person's ids are turned into names through the institute lookups.
 */
public class PersonalDetailReportTest {

    /** The institute module's lookups, as InstituteHandler answers them for this person. */
    private static final class Lookups implements ReportDataLookup {

        public String getCompanyName() { return "Test School"; }
        public CompanyInfo getSettings() { return new CompanyInfo(); }
        public Object getAcademicYear() { return "2026-27"; }
        public Person getPerson(long personId) { return null; }
        /**
         * Any id other than 7 gives Farmer, so the person's occupation 5 reads Farmer and the
         * father's 7 reads Teacher.
         */
        public MasterInfo getMasterItem(long masterId) {
            MasterInfo item = new MasterInfo();
            item.setOccupationName(masterId == 7L ? "Teacher" : "Farmer");
            return item;
        }
        /**
         * quotaId is captured by the anonymous subclass; quota 3 gives Sports and any other id
         * gives General.
         */
        public QuotaMessage getQuota(long quotaId) {
            return new QuotaMessage() {
                public String getName() { return quotaId == 3L ? "Sports" : "General"; }
            };
        }
        public ClassInfo getClassInfo(long classId) { return null; }
        public SectionMessage getSection(long sectionId) { return null; }
        public SubjectMessage getSubject(long subjectId) { return null; }
        public CourseInfo getSubjectType(long subjectTypeId) { return null; }
        public String getAddressText(Person person) { return ""; }
        public String getSlipAddress(Person person) { return ""; }
    }

    @Test
    public void admissionFormNamesGenderQuotaAndOccupations() {
        // The company as the login reply sets it.
        ClientDataCache.getInstance().configure(new BranchInfo());
        // Only these getters are overridden; quota 3 and occupation ids 5 and 7 feed the lookups
        // above.
        Person person = new Person() {
            public String getName() { return "Asha"; }
            public String getGender() { return "F"; }
            public int getQuotaId() { return 3; }
            public long getOccupationId() { return 5L; }
            public int getFatherOccupationId() { return 7; }
        };
        // The third argument is null and the filled values are read from the HashMap the call
        // returns.
        HashMap map = new PersonalDetailReport(new Lookups(), person, null).fillParameters(new HashMap());
        assertEquals("Test School", map.get("CompName"));
        assertEquals("Asha", map.get("name"));
        // Gender F should appear as the word Female.
        assertEquals("Female", map.get("maleFemale"));
        assertEquals("Sports", map.get("quta"));
        assertEquals("Farmer", map.get("occupation"));
        assertEquals("Teacher", map.get("fatherOccupation"));
        // The address is the empty text getAddressText returns.
        assertEquals("", map.get("address"));
    }
}
