package com.renvirio.clinic;

import java.util.Vector;
import java.util.function.Consumer;

import com.as.client.asui.common.PatientCache;

/** Shows the medications edited in the medication window on the diagnose panel. */
final class MedicationSelectionHandler implements Consumer<Vector> {

    private final DiagnoseAppointmentPanel panel;

    MedicationSelectionHandler(final DiagnoseAppointmentPanel panel) {
        this.panel = panel;
    }

    @Override
    public void accept(final Vector medications) {
        panel.medicationLabel.setText(PatientCache.getInstance().formatMedications(medications, 0, null));
    }
}
