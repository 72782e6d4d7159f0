/*
 * Orders diagnosis records by date and breaks ties on the same date by id, lower id first. The
 * constructor argument is not kept.
 */
package com.as.clinic.ClinicRep;

import com.as.common.messages.DiagnosisRecord;

import java.util.Comparator;

final class PatientDateComparator implements Comparator {

    PatientDateComparator(DailyPatientReport activity) {
    }

    @Override
    public final int compare(Object other, Object other1) {

        // On equal dates the id decides. For example, ids 4 and 9 give -1, so id 4 sorts first.
        if (((DiagnosisRecord) other).getDate().compareTo(((DiagnosisRecord) other1).getDate()) == 0) {
            if (((DiagnosisRecord) other).getId() > ((DiagnosisRecord) other1).getId()) {
                return 1;
            } else {
                return -1;
            }
        } else {
            return ((DiagnosisRecord) other).getDate().compareTo(((DiagnosisRecord) other1).getDate());
        }
    }
}
