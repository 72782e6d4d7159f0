package com.as.client.asui.common;

import com.as.common.messages.Admission;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The institute's students: by id, and in an index by registration id and admission number that
 * also keeps them in order of arrival.
 */
public final class StudentRegistry {

    private static StudentRegistry instance;

    private final Hashtable<Long, Admission> studentsById = new Hashtable<Long, Admission>();

    private final StudentIndex studentIndex = new StudentIndex();

    public static StudentRegistry getInstance() {
        if (instance == null) {
            instance = new StudentRegistry();
        }
        return instance;
    }

    public final Hashtable<Long, Admission> getStudentsById() {
        return studentsById;
    }

    public final StudentIndex getStudentIndex() {
        return studentIndex;
    }

    /** = getStudentIndex (the roll number dialog reads the admitted students through it). */
    public final StudentIndex getStudentData() {
        return studentIndex;
    }

    /** The student of the id, or null (promotions carry the student id). */
    public final Admission resolve(Long studentId) {
        return studentId == null ? null : studentsById.get(studentId);
    }

    /** Students by registration id and admission number; getStudents is the live list. */
    public static final class StudentIndex {

        private final Vector<Admission> students = new Vector<Admission>();
        private final Hashtable<Long, Admission> byRegistrationId = new Hashtable<Long, Admission>();
        private final Hashtable<String, Admission> byAdmissionNo = new Hashtable<String, Admission>();

        /** Adds the student, replacing the one held under the same registration id. */
        public final void add(Long registrationId, String admissionNo, Admission student) {
            Admission old = registrationId != null ? byRegistrationId.get(registrationId) : null;
            if (old != null) {
                students.remove(old);
                if (old.getAdmissionNo() != null) {
                    byAdmissionNo.remove(old.getAdmissionNo());
                }
            }
            students.add(student);
            if (registrationId != null) {
                byRegistrationId.put(registrationId, student);
            }
            if (admissionNo != null) {
                byAdmissionNo.put(admissionNo, student);
            }
        }

        /** Same as add. */
        public final void put(Long registrationId, String admissionNo, Admission student) {
            add(registrationId, admissionNo, student);
        }

        /** The student of an admission number or of a registration id. */
        public final Admission find(Object key) {
            Admission student = byAdmissionNo.get(String.valueOf(key));
            if (student == null && key instanceof Long) {
                student = byRegistrationId.get((Long) key);
            }
            return student;
        }

        public final Vector<Admission> getStudents() {
            return students;
        }

        /** = getStudents. */
        public final Vector<Admission> getAll() {
            return students;
        }
    }
}
