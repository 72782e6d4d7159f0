package com.renvirio.clinic;

import com.as.common.messages.BodyPart;

/**
 * The body part list's Add: a form for a new body part (name, description) sent as NEW_BODYPART.
 */
final class BodyPartEntryDialog extends ClinicMasterForm {

    private BodyPartEntryDialog() {
        super("New Body Part", "Name", "Description");
    }

    /** Opens a new body part form. */
    static BodyPartEntryDialog getInstance() {
        BodyPartEntryDialog form = new BodyPartEntryDialog();
        form.setVisible(true);
        return form;
    }

    @Override
    void save() {
        BodyPart bodyPart = new BodyPart();
        bodyPart.setName(getValue("Name"));
        bodyPart.setDescription(getValue("Description"));
        bodyPart.setMsgType("NEW_BODYPART");
        ClientSession.getInstance().send(bodyPart);
    }
}
