/*
 * A ClinicMasterForm with four named text fields. setDoctor fills them from a Doctor and locks the
 * form, while save builds a new Doctor from the field values and sends it through ClientSession.
 */
package com.renvirio.clinic;

import com.as.common.messages.Doctor;

/**
 * A doctor's details: shown read-only for a doctor of the list (setDoctor), or empty through
 * getInstance for a new doctor, sent as NEW_DOCTOR.
 */
final class DoctorDetailDialog extends ClinicMasterForm {

    DoctorDetailDialog() {
        super("Doctor Detail", "Name", "Reg. No.", "Mobile", "Specialty");
    }

    /**
     * The new form gets its title and is made visible before it is returned.
     */
    static DoctorDetailDialog getInstance() {
        DoctorDetailDialog form = new DoctorDetailDialog();
        form.setTitle("New Doctor");
        form.setVisible(true);
        return form;
    }

    void setDoctor(Doctor doctor) {
        getField("Name").setText(doctor.getName());
        // A null registration number or mobile shows as empty text instead of "null".
        getField("Reg. No.").setText(doctor.getRegNo() == null ? "" : doctor.getRegNo().toString());
        getField("Mobile").setText(doctor.getMobile() == null ? "" : doctor.getMobile().toString());
        getField("Specialty").setText(doctor.getSpecialty());
        // Locked only after every field is filled.
        setReadOnly();
    }

    @Override
    void save() {
        Doctor doctor = new Doctor();
        doctor.setName(getValue("Name"));
        doctor.setRegNo(getValue("Reg. No."));
        doctor.setMobile(getValue("Mobile"));
        doctor.setSpecialty(getValue("Specialty"));
        doctor.setMsg_key("NEW_DOCTOR");
        ClientSession.getInstance().send(doctor);
    }
}
