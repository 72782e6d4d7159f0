/*
 * Opens the shared address service on the previous employer's address, stored under the key
 * EMPLOYER_ADDRESS. It then writes the first address the service sends back into the dialog's
 * employerAddress field.
 */
package com.app.payroll;

import com.as.interfaces.AddressListener;
import com.as.services.AddressService;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/** The Address button of the previous job form: edits the previous employer's address. */
final class AddressActionListener implements ActionListener, AddressListener {

    private PreviousJobInfoDialog dialog;

    AddressActionListener(PreviousJobInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        AddressService.getInstance(this).editAddress("EMPLOYER_ADDRESS", dialog.employerAddress);
    }

    @Override
    public void onAddressReceived(Vector vector, String key) {
        // A null or empty reply leaves the dialog's address unchanged, and any element after the
        // first is ignored.
        if (vector != null && !vector.isEmpty()) {
            dialog.employerAddress = (com.as.common.messages.Address) vector.elementAt(0);
        }
    }
}
