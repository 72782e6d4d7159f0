/*
 * Provides the Auto Quality Slip window as one shared instance: findInstance asks the window
 * system for the component registered under its ID, and otherwise falls back to the default that
 * getDefault builds lazily. The window starts as an empty panel with a border layout and the
 * form's title, and each setter stores an incoming reply, replacing the value from any earlier
 * call.
 */
package com.as.production;

import com.as.common.messages.ConfirmMessage;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.DateMessage;
import com.as.common.messages.LotMessage;
import java.awt.BorderLayout;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the production Auto Quality Slip form; DataService hands it the replies of the form while it is open.
 */
@TopComponent.Description(preferredID = "AutoQualitySlipTopComponent",
persistenceType = TopComponent.PERSISTENCE_NEVER)
public final class AutoQualitySlipTopComponent extends TopComponent {

    private static AutoQualitySlipTopComponent instance;
    /**
     * Fetched once, when the window is constructed, so each instance keeps the service object that
     * was current at that moment.
     */
    private final DataService service = DataService.getInstance();

    public AutoQualitySlipTopComponent() {
        setLayout(new BorderLayout());
        setName("Auto Quality Slip");
        setToolTipText("Auto Quality Slip");
    }

    public static synchronized AutoQualitySlipTopComponent getDefault() {
        if (instance == null) {
            instance = new AutoQualitySlipTopComponent();
        }
        return instance;
    }

    /** The copy the window system holds, else the default instance. */
    public static synchronized AutoQualitySlipTopComponent findInstance() {
        // The ID searched for has to match preferredID and the annotation exactly; if it differs,
        // the lookup misses and the default instance is returned instead.
        TopComponent win = WindowManager.getDefault().findTopComponent("AutoQualitySlipTopComponent");
        if (win instanceof AutoQualitySlipTopComponent) {
            return (AutoQualitySlipTopComponent) win;
        }
        // A non-null result of another type means a different component holds this ID; that is
        // logged as a warning and the default is used.
        if (win != null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'AutoQualitySlipTopComponent' ID.");
        }
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return "AutoQualitySlipTopComponent";
    }


    public void clear() {
    }

    public void loadResponse(LotMessage a0) {
    }
    private boolean checkedButton;

    public void setCheckedButton(boolean a0) {
        this.checkedButton = a0;
    }
    private ConfirmMessage lotInfoResponse;

    public void setLotInfoResponse(ConfirmMessage a0) {
        this.lotInfoResponse = a0;
    }
    private CostSheetMessage response;

    public void setResponse(CostSheetMessage a0) {
        this.response = a0;
    }

    private DateMessage lotInfoDetail;

    public void setLotInfoDetail(DateMessage a0) {
        this.lotInfoDetail = a0;
    }
}
