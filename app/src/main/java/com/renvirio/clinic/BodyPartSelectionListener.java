package com.renvirio.clinic;

import java.util.Vector;
import java.util.function.Consumer;

import com.as.common.messages.BodyPartItem;

/** Keeps the body parts chosen in the body-parts dialog as the appointment's body parts. */
final class BodyPartSelectionListener implements Consumer<Vector<BodyPartItem>> {

    private final AppointmentDialog dialog;

    BodyPartSelectionListener(final AppointmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(final Vector<BodyPartItem> parts) {
        dialog.bodyParts = parts;
    }
}
