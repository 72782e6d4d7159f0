/*
 * Keeps one shared window for the Quality Slip form and stores the data of that form on it.
 * getDefault builds the instance on first use, findInstance first asks the window manager for the
 * component registered under "QualitySlipTopComponent" and falls back to getDefault, and callers
 * then pass messages, a lot confirmation, a batch vector and a button flag through the setters.
 * The ID appears in the annotation, in preferredID and in the lookup, and all three must match for
 * the lookup to find the window.
 */
package com.as.production;

import java.util.Vector;
import com.as.common.messages.ConfirmMessage;
import com.as.common.messages.SlipItemsMessage;
import java.awt.BorderLayout;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the production Quality Slip form; DataService hands it the replies of the form while it is open.
 */
@TopComponent.Description(preferredID = "QualitySlipTopComponent",
persistenceType = TopComponent.PERSISTENCE_NEVER)
public final class QualitySlipTopComponent extends TopComponent {

    private static QualitySlipTopComponent instance;
    /**
     * Fetched once per window at construction and kept for the window's life.
     */
    private final DataService service = DataService.getInstance();

    public QualitySlipTopComponent() {
        setLayout(new BorderLayout());
        setName("Quality Slip");
        setToolTipText("Quality Slip");
    }

    /**
     * Synchronized, so two threads calling at once get one instance rather than two.
     */
    public static synchronized QualitySlipTopComponent getDefault() {
        if (instance == null) {
            instance = new QualitySlipTopComponent();
        }
        return instance;
    }

    /** The copy the window system holds, else the default instance. */
    public static synchronized QualitySlipTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent("QualitySlipTopComponent");
        if (win instanceof QualitySlipTopComponent) {
            return (QualitySlipTopComponent) win;
        }
        // A non-null result of another class means the ID is taken by a different component; the
        // warning is logged and the shared default is returned instead.
        if (win != null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'QualitySlipTopComponent' ID.");
        }
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return "QualitySlipTopComponent";
    }


    public void handleGetLotInfo(ConfirmMessage a0) {
    }
    private SlipItemsMessage barcodeInfo;

    public void setBarcodeInfo(SlipItemsMessage a0) {
        this.barcodeInfo = a0;
    }
    private boolean checkedButton;

    public void setCheckedButton(boolean a0) {
        this.checkedButton = a0;
    }
    private SlipItemsMessage items_info;

    public void setItems_info(SlipItemsMessage a0) {
        this.items_info = a0;
    }
    private ConfirmMessage lotInfoResponse;

    public void setLotInfoResponse(ConfirmMessage a0) {
        this.lotInfoResponse = a0;
    }

    private Vector batch_info;

    public void setBatch_info(Vector a0) {
        this.batch_info = a0;
    }
}
