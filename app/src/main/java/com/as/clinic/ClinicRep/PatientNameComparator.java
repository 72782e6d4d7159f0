/*
 * Orders ClinicEntry objects by their group string, in natural String order; a null group throws
 * NullPointerException.
 */
package com.as.clinic.ClinicRep;

import com.as.common.ClinicEntry;

import java.util.Comparator;

/**
 * Sorts the service register entries by their group.
 */
final class PatientNameComparator implements Comparator {

    PatientNameComparator(ServiceRegisterReport aThis) {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        final ClinicEntry x = (ClinicEntry) o1;
        final ClinicEntry y = (ClinicEntry) o2;
        return x.getGroup().compareTo(y.getGroup());
    }

}
