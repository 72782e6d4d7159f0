package com.renvirio.clinic;

import com.as.common.messages.Disease;

/**
 * The disease list's Add: a form for a new disease (name, description) sent as NEW_DISEASE.
 */
final class AddDialogLauncher extends ClinicMasterForm {

    private AddDialogLauncher() {
        super("New Disease", "Name", "Description");
    }

    /** Opens a new disease form. */
    static AddDialogLauncher getInstance() {
        AddDialogLauncher form = new AddDialogLauncher();
        form.setVisible(true);
        return form;
    }

    @Override
    void save() {
        Disease disease = new Disease();
        disease.setName(getValue("Name"));
        disease.setDescription(getValue("Description"));
        disease.setMsgType("NEW_DISEASE");
        ClientSession.getInstance().send(disease);
    }
}
