/*
 * Supplies the single Shift Slip window and keeps the data passed to it. PtIssueTask gets it
 * through findInstance, stores a reply's issues with setItemsInfo, opens it when closed and
 * activates it; the batch register can set its batch through setSlipFromBatchRegister.
 * findInstance uses the component the window manager holds under "ShiftSlipTopComponent" when it
 * is of this class, and otherwise the lazily built default.
 */
package com.as.production;

import java.util.Vector;
import java.awt.BorderLayout;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the production Shift Slip form; DataService hands it the replies of the form while it is open.
 */
@TopComponent.Description(preferredID = "ShiftSlipTopComponent",
persistenceType = TopComponent.PERSISTENCE_NEVER)
public final class ShiftSlipTopComponent extends TopComponent {

    private static ShiftSlipTopComponent instance;
    private final DataService service = DataService.getInstance();

    public ShiftSlipTopComponent() {
        setLayout(new BorderLayout());
        setName("Shift Slip");
        setToolTipText("Shift Slip");
    }

    /**
     * Synchronized with findInstance on the class lock, so the lazy creation runs at most once.
     */
    public static synchronized ShiftSlipTopComponent getDefault() {
        if (instance == null) {
            instance = new ShiftSlipTopComponent();
        }
        return instance;
    }

    /** The copy the window system holds, else the default instance. */
    public static synchronized ShiftSlipTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent("ShiftSlipTopComponent");
        if (win instanceof ShiftSlipTopComponent) {
            return (ShiftSlipTopComponent) win;
        }
        if (win != null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'ShiftSlipTopComponent' ID.");
        }
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return "ShiftSlipTopComponent";
    }


    public void setBatch_info(Vector a0, Vector a1) {
    }
    private Vector itemsInfo;

    /**
     * The vector reference is kept as given, so later changes the caller makes to it show here
     * too.
     */
    public void setItemsInfo(Vector a0) {
        this.itemsInfo = a0;
    }

    public void setLots_info(Vector a0, Vector a1) {
    }

    private com.as.common.BatchItem batchItemFromRegister;

    /** The batch the batch register opens this slip for. */
    public void setSlipFromBatchRegister(com.as.common.BatchItem batch) {
        this.batchItemFromRegister = batch;
    }
}
