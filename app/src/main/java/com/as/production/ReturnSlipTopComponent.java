/*
 * Provides the one Return Slip window and holds what it is handed. getDefault creates the instance
 * lazily under a lock, findInstance prefers the copy registered with the window manager under
 * "ReturnSlipTopComponent", and the setters store the received item vector and the batch chosen in
 * the batch register. Because its persistence type is never, the window system keeps no saved
 * state of it.
 */
package com.as.production;

import java.util.Vector;
import java.awt.BorderLayout;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the production Return Slip form; DataService hands it the replies of the form while it is open.
 */
@TopComponent.Description(preferredID = "ReturnSlipTopComponent",
persistenceType = TopComponent.PERSISTENCE_NEVER)
public final class ReturnSlipTopComponent extends TopComponent {

    private static ReturnSlipTopComponent instance;
    /**
     * Resolved when the window is constructed; each window keeps the DataService instance it got
     * then.
     */
    private final DataService service = DataService.getInstance();

    public ReturnSlipTopComponent() {
        setLayout(new BorderLayout());
        setName("Return Slip");
        setToolTipText("Return Slip");
    }

    public static synchronized ReturnSlipTopComponent getDefault() {
        if (instance == null) {
            instance = new ReturnSlipTopComponent();
        }
        return instance;
    }

    /** The copy the window system holds, else the default instance. */
    public static synchronized ReturnSlipTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent("ReturnSlipTopComponent");
        if (win instanceof ReturnSlipTopComponent) {
            return (ReturnSlipTopComponent) win;
        }
        if (win != null) {
            // Reached only when the ID is registered to a component of another class; after the
            // warning the default instance is used.
            ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'ReturnSlipTopComponent' ID.");
        }
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return "ReturnSlipTopComponent";
    }


    public void setBatch_info(Vector a0, Vector a1) {
    }
    private Vector itemsInfo;

    public void setItemsInfo(Vector a0) {
        this.itemsInfo = a0;
    }

    public void setLots_info(Vector a0, Vector a1) {
    }

    /**
     * Replaced by each call to setSlipFromBatchRegister; nothing in this class clears it.
     */
    private com.as.common.BatchItem batchItemFromRegister;

    /** The batch the batch register opens this slip for. */
    public void setSlipFromBatchRegister(com.as.common.BatchItem batch) {
        this.batchItemFromRegister = batch;
    }
}
