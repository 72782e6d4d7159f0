package com.renvirio.clinic;

import java.util.Vector;

import com.as.common.messages.BodyPartItem;

/** The diagnose screen's symptoms: the body parts the patient complains of. */
public final class SymptomsWindow extends BodyPartsDialog {

    public SymptomsWindow(final SymptomsSelectionHandler handler) {
        super(handler);
        setTitle("Symptoms");
    }

    /** Shows the patient's current symptoms as chosen. */
    public void setSymptoms(final Vector<BodyPartItem> symptoms) {
        setSelectedParts(symptoms);
    }
}
