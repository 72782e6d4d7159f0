package com.renvirio.clinic;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.Message;
import com.as.common.messages.AppointmentQuery;
import com.as.common.messages.BodyPart;
import com.as.common.messages.Disease;
import com.as.common.messages.Medicine;

import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Renames a master or edits its description (body part, disease, medicine), and turns selected
 * medicines into items. The lists give it the selected record (setMessage) or records
 * (setSelection) and the mode (configure), in either order; once both are there it asks for the
 * new text and sends the record's id with it under the mode.
 */
final class EditRouter {

    private static EditRouter instance;

    private String mode;
    private Message message;
    private Vector selection;

    static EditRouter getInstance() {
        if (instance == null) {
            instance = new EditRouter();
        }
        return instance;
    }

    void setMessage(Message message) {
        this.message = message;
        run();
    }

    void setSelection(Vector selection) {
        this.selection = selection;
        run();
    }

    void configure(String mode) {
        this.mode = mode;
        run();
    }

    private void run() {
        if (mode == null) {
            return;
        }
        if (mode.equals("CREATE_ITEM_MEDICINE")) {
            if (selection == null) {
                return;
            }
            createItems(selection);
        } else {
            if (message == null) {
                return;
            }
            edit(message);
        }
        mode = null;
        message = null;
        selection = null;
    }

    /** Renames (RENAME_*) or re-describes the record; cancelling sends nothing. */
    private void edit(Message record) {
        boolean rename = mode.startsWith("RENAME");
        String current;
        if (record instanceof BodyPart) {
            current = rename ? ((BodyPart) record).getName() : ((BodyPart) record).getDescription();
        } else if (record instanceof Disease) {
            current = rename ? ((Disease) record).getName() : ((Disease) record).getDescription();
        } else {
            current = rename ? ((Medicine) record).getName() : ((Medicine) record).getDescription();
        }
        Object text = JOptionPane.showInputDialog(ClientDataCache.getInstance().getFrame(),
                rename ? "New Name" : "Description", rename ? "Rename" : "Modify Description",
                JOptionPane.PLAIN_MESSAGE, null, null, current);
        if (text == null || (rename && text.toString().trim().isEmpty())) {
            return;
        }
        String value = text.toString().trim();
        Message request;
        if (record instanceof BodyPart) {
            BodyPart part = new BodyPart();
            part.setId(((BodyPart) record).getId());
            part.setMsgType(mode);
            if (rename) {
                part.setName(value);
            } else {
                part.setDescription(value);
            }
            request = part;
        } else if (record instanceof Disease) {
            Disease disease = new Disease();
            disease.setId(((Disease) record).getId());
            disease.setMsgType(mode);
            if (rename) {
                disease.setName(value);
            } else {
                disease.setDescription(value);
            }
            request = disease;
        } else {
            Medicine medicine = new Medicine();
            medicine.setId(((Medicine) record).getId());
            medicine.setMsgType(mode);
            if (rename) {
                medicine.setName(value);
            } else {
                medicine.setDescription(value);
            }
            request = medicine;
        }
        ClientSession.getInstance().send(request);
    }

    /** Asks the server to create a stock item for each medicine (their ids in one query). */
    private void createItems(Vector medicines) {
        if (medicines.isEmpty()) {
            return;
        }
        Vector ids = new Vector();
        for (Object o : medicines) {
            ids.add(((Medicine) o).getId());
        }
        AppointmentQuery query = new AppointmentQuery();
        query.setQueryName(mode);
        query.setList(ids);
        ClientSession.getInstance().send(query);
    }
}
