/*
 * Supplies one row per StudentProfile to the class list report. Each row combines the profile's
 * roll, class and section with the Student record and names fetched through the report's
 * SchoolContext. The engine calls next() to set the current profile, then getFieldValue for each
 * field, and the student is fetched again on every field read. Field names are trimmed before
 * matching, and unmatched names get null.
 */
package com.as.client.rep.ins;

import com.as.common.messages.StudentProfile;
import com.as.common.messages.Student;
import com.as.common.utils.AppHelper;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class StudentClassListDataSource implements JRDataSource {

    private StudentClassListReport report;
    /**
     * Walks the Vector from StudentClassListReport, whose elements must be StudentProfile objects.
     */
    private Iterator<StudentProfile> iterator;
    private StudentProfile profile;

    public StudentClassListDataSource(StudentClassListReport report, Vector collection) {
        this.report = report;
        iterator = collection.iterator();
    }

    @Override
    public final Object getFieldValue(JRField jrf) {

        // Runs before the field checks, so it happens even for fields that only use the profile.
        Student student = report.schoolContext.getStudent(profile.getStudentId());

        if (jrf.getName().trim().equals("p_name")) {
            return student.getName();
        } else if (jrf.getName().trim().equals("adminss_no")) {
            return student.getAdmissionNo();
        } else if (jrf.getName().trim().equals("roll")) {
            if (profile != null) {
                return profile.getRollNo();
            }
            return "";
        } else if (jrf.getName().trim().equals("clas")) {
            // A class id of zero or less gives an empty string instead of a lookup; section and
            // transport ids follow the same rule.
            if (profile.getClassId() > 0) {
                return report.schoolContext.getClassInfo(profile.getClassId()).getName();
            }
            return "";
        } else if (jrf.getName().trim().equals("section")) {
            if (profile.getSectionId() > 0) {
                return report.schoolContext.getSection(profile.getSectionId()).getName();
            }
            return "";
        } else if (jrf.getName().trim().equals("father_name")) {
            return student.getFatherName();
        } else if (jrf.getName().trim().equals("mother_name")) {
            return student.getMotherName();
        } else if (jrf.getName().trim().equals("address")) {
            return student.getAddress();
        } else if (jrf.getName().trim().equals("city")) {
            return student.getCity();
        } else if (jrf.getName().trim().equals("email")) {
            return student.getEmail();
        } else if (jrf.getName().trim().equals("contact_no")) {
            return student.getContactNo();
        } else if (jrf.getName().trim().equals("mobile_no")) {
            return student.getMobileNo();
        } else if (jrf.getName().trim().equals("img_name")) {
            // Joins the institute image folder and the student's image name with a backslash.
            return report.schoolContext.getInstituteInfo().getImagePath() + "\\" + student.getImageName();
        } else if (jrf.getName().trim().equals("tpt")) {
            if (student.getTransportId() > 0) {
                return report.schoolContext.getTransport(student.getTransportId()).getName();
            }
            return "";

        } else if (jrf.getName().trim().equals("sex")) {
            return student.getSex();
        } else if (jrf.getName().trim().equals("dob")) {
            // The date of birth is formatted through AppHelper.formatDate.
            return AppHelper.formatDate(student.getDateOfBirth());

        }


        return null;
    }

    @Override
    public final boolean next() {
        // Returns false at the end of the Vector, which ends the fill.
        if (iterator.hasNext()) {
            profile = iterator.next();
            return true;
        }

        return false;
    }
}
