package com.renvirio.clinic;

import java.util.Vector;
import java.util.function.Consumer;

import com.as.common.messages.BodyPartItem;

/** Hands the symptoms chosen in the symptoms window to the diagnose panel. */
final class SymptomsSelectionHandler implements Consumer<Vector<BodyPartItem>> {

    private final DiagnoseAppointmentPanel panel;

    SymptomsSelectionHandler(final DiagnoseAppointmentPanel panel) {
        this.panel = panel;
    }

    @Override
    public void accept(final Vector<BodyPartItem> symptoms) {
        panel.setSymptoms(symptoms);
    }
}
