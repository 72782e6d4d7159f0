package com.as.production;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;
import com.as.common.messages.ActionMessage;
import com.as.common.messages.BatchDeleteMessage;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.WorkerChangeResponse;
import java.awt.BorderLayout;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the production Batch Register form; DataService hands it the replies of the form while it is open.
 */
@TopComponent.Description(preferredID = "BatchRegisterTopComponent",
persistenceType = TopComponent.PERSISTENCE_NEVER)
public final class BatchRegisterTopComponent extends TopComponent {

    private static BatchRegisterTopComponent instance;
    private final DataService service = DataService.getInstance();

    public BatchRegisterTopComponent() {
        setLayout(new BorderLayout());
        setName("Batch Register");
        setToolTipText("Batch Register");
    }

    public static synchronized BatchRegisterTopComponent getDefault() {
        if (instance == null) {
            instance = new BatchRegisterTopComponent();
        }
        return instance;
    }

    /** The copy the window system holds, else the default instance. */
    public static synchronized BatchRegisterTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent("BatchRegisterTopComponent");
        if (win instanceof BatchRegisterTopComponent) {
            return (BatchRegisterTopComponent) win;
        }
        if (win != null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'BatchRegisterTopComponent' ID.");
        }
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return "BatchRegisterTopComponent";
    }


    public void MaterialInfoFailed() {
    }

    public void SupplyInfoFailed() {
    }

    public void batchClearFailed(String a0) {
    }

    public void batchClearedFinally(ActionMessage a0) {
    }

    public void deleteBatchSucess(BatchDeleteMessage a0) {
    }
    private WorkerChangeResponse changeName;

    public void setChangeName(WorkerChangeResponse a0) {
        this.changeName = a0;
    }

    public void setFromToDate(Date a0, Date a1) {
    }
    private String key;

    public void setKey(String a0) {
        this.key = a0;
    }
    private Vector tableInfo;

    public void setTableInfo(Vector a0) {
        this.tableInfo = a0;
    }
    private CostSheetMessage depIdLotId;

    public void setdepIdLotId(CostSheetMessage a0) {
        this.depIdLotId = a0;
    }


    public void deleteBatchFailed(int a0, String a1) {
    }
    private Vector detail;

    public void setDetail(Vector a0) {
        this.detail = a0;
    }
    private BigDecimal incInterest;

    public void setIncInterest(BigDecimal a0) {
        this.incInterest = a0;
    }
}
