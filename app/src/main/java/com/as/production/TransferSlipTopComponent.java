/*
 * Keeps one Transfer Slip window and the values passed to it: a submit flag, the received item
 * vector and a batch from the batch register. The instance is built lazily by getDefault, and
 * findInstance returns the window manager's component under "TransferSlipTopComponent" when it has
 * this class, else that default. The ID string recurs in the annotation, preferredID and the
 * lookup.
 */
package com.as.production;

import java.util.Vector;
import java.awt.BorderLayout;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the production Transfer Slip form; DataService hands it the replies of the form while it is open.
 */
@TopComponent.Description(preferredID = "TransferSlipTopComponent",
persistenceType = TopComponent.PERSISTENCE_NEVER)
public final class TransferSlipTopComponent extends TopComponent {

    private static TransferSlipTopComponent instance;
    /**
     * Obtained from DataService.getInstance when the window is constructed and held afterwards.
     */
    private final DataService service = DataService.getInstance();

    public TransferSlipTopComponent() {
        setLayout(new BorderLayout());
        setName("Transfer Slip");
        setToolTipText("Transfer Slip");
    }

    public static synchronized TransferSlipTopComponent getDefault() {
        if (instance == null) {
            instance = new TransferSlipTopComponent();
        }
        return instance;
    }

    /** The copy the window system holds, else the default instance. */
    public static synchronized TransferSlipTopComponent findInstance() {
        // The window manager's copy is preferred over the static field, which only getDefault
        // fills.
        TopComponent win = WindowManager.getDefault().findTopComponent("TransferSlipTopComponent");
        if (win instanceof TransferSlipTopComponent) {
            return (TransferSlipTopComponent) win;
        }
        if (win != null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'TransferSlipTopComponent' ID.");
        }
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return "TransferSlipTopComponent";
    }

    /**
     * Only stored here by setSubmitEnable; as a primitive field it starts false.
     */
    private boolean submitEnable;

    public void setSubmitEnable(boolean a0) {
        this.submitEnable = a0;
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
     * Each call to setSlipFromBatchRegister overwrites the batch held here.
     */
    private com.as.common.BatchItem batchItemFromRegister;

    /** The batch the batch register opens this slip for. */
    public void setSlipFromBatchRegister(com.as.common.BatchItem batch) {
        this.batchItemFromRegister = batch;
    }
}
