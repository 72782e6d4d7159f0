package com.as.finance;

import java.util.Vector;

import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.PartyAccount;
import com.as.production.JobWorkerMasterDialog;

/**
 * The job worker master window of a party account (ledger type "W") the finance context opens
 * from the cached job worker: the production job worker master (JobWorkerMasterDialog, which
 * DataService fills with the worker and its details when the server sends them), shown here
 * with the worker alone.
 */
public final class PartyAccountWindow extends JobWorkerMasterDialog {

    private static PartyAccountWindow instance;

    public static PartyAccountWindow getInstance() {
        if (instance == null) {
            instance = new PartyAccountWindow();
        }
        return instance;
    }

    private PartyAccountWindow() {
        super();
    }

    /** Loads the job worker (no details held in the client) and shows the window centred. */
    public final void show(PartyAccount worker) {
        load(worker, new Vector());
        setLocation(ClientUtils.centerInScreen(getSize()));
        setTitle("Job-Worker Master Modification : SampleBooks.example");
        setVisible(true);
    }
}
