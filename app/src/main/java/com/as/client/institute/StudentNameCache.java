package com.as.client.institute;

import com.as.common.messages.Admission;

/** The names of the institute's students by id. */
public final class StudentNameCache {

    private static StudentNameCache instance;

    public static StudentNameCache getInstance() {
        if (instance == null) {
            instance = new StudentNameCache();
        }
        return instance;
    }

    /** The student's name, or "" for an unknown id. */
    public static String getStudentName(Long studentId) {
        Admission student = studentId == null ? null : InstituteHandler.getInstance().getStudentById(studentId);
        return student != null && student.getName() != null ? student.getName() : "";
    }
}
