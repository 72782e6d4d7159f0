package com.renvirio.clinic;

import com.as.client.asui.common.DropdownOptions;
import com.as.common.Message;
import com.as.common.messages.Medicine;

/**
 * The medicine form: getInstance opens it for a new medicine (NEW_MEDI); configured with a mode
 * and given a medicine, it edits that medicine's description and sends the mode (MOD_DESCRIPTION).
 */
final class MedicineEditor extends ClinicMasterForm {

    private String mode;
    private Medicine medicine;

    private MedicineEditor() {
        super("Medicine", "Name", "Alias", "Description", "Type");
    }

    static MedicineEditor getInstance() {
        MedicineEditor form = new MedicineEditor();
        form.setVisible(true);
        return form;
    }

    void configure(String mode) {
        this.mode = mode;
        setTitle("Modify Medicine Description");
    }

    /** The medicine to edit: its values are shown and only the description stays editable. */
    void setMessage(Message message) {
        medicine = (Medicine) message;
        getField("Name").setText(medicine.getName());
        getField("Alias").setText(medicine.getAlias());
        getField("Description").setText(medicine.getDescription());
        getField("Name").setEditable(false);
        getField("Alias").setEditable(false);
        getField("Type").setEditable(false);
    }

    @Override
    void save() {
        Medicine request = new Medicine();
        if (medicine != null) {
            request.setId(medicine.getId());
            request.setMsgType(mode);
        } else {
            request.setName(getValue("Name"));
            request.setAlias(getValue("Alias"));
            // the form's name (Drops, Tablet, ...) as the list's Type column reads it: its index
            request.setType(String.valueOf(DropdownOptions.getInstance().getMedicineFormCode(getValue("Type"))));
            request.setMsgType("NEW_MEDI");
        }
        request.setDescription(getValue("Description"));
        ClientSession.getInstance().send(request);
    }
}
