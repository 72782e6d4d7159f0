/*
 * Holds at most one of each production dialog, view and report frame and builds each lazily. Every
 * getter that takes a flag builds its object only when its field is null and the flag is true,
 * keeps it in that field and returns the field, so a call with false returns null until some call
 * with true has run, and the held object after that. getTransactionFrame and getSender reuse the
 * fields of getDetailFrame and getSoMultiDetailSender, and createAttachDialog is the one method
 * that keeps nothing.
 */
package com.as.production;

/**
 * The production dialogs and report frames DataService opens: get...(true) makes the dialog when
 * none is held and returns it, get...(false) returns the one held (null when none).
 */
public final class ReportFactory {

    /**
     * Set once at construction; none of the getters here passes it to the objects they build.
     */
    private final DataService service;

    public ReportFactory(DataService service) {
        this.service = service;
    }

    /**
     * Null until createBatchDialog(true); nothing here resets it, so the dialog is kept for as
     * long as this factory is.
     */
    private BatchDialog batchDialog;

    public BatchDialog createBatchDialog(boolean create) {
        // Example: createBatchDialog(false) first returns null, createBatchDialog(true) then
        // builds and returns a dialog, and any later call with either flag returns that same
        // dialog.
        if (batchDialog == null && create) {
            batchDialog = new BatchDialog();
        }
        return batchDialog;
    }

    private JobItemDialog jobItemDialog;

    public JobItemDialog createJobItemDialog(boolean create) {
        // Both tests matter: without the null check a second true call would replace the held
        // dialog, and without the flag a false call would build one.
        if (jobItemDialog == null && create) {
            jobItemDialog = new JobItemDialog();
        }
        return jobItemDialog;
    }

    private JobRateDialog jobRateDialog;

    public JobRateDialog createJobRateDialog(boolean create) {
        if (jobRateDialog == null && create) {
            jobRateDialog = new JobRateDialog();
        }
        return jobRateDialog;
    }

    private JobWorkerDialog jobWorkerDialog;

    public JobWorkerDialog createJobWorkerDialog(boolean create) {
        if (jobWorkerDialog == null && create) {
            jobWorkerDialog = new JobWorkerDialog();
        }
        return jobWorkerDialog;
    }

    private BatchCardDialog batchCardDialog;

    public BatchCardDialog getBatchCardDialog(boolean create) {
        if (batchCardDialog == null && create) {
            batchCardDialog = new BatchCardDialog();
        }
        return batchCardDialog;
    }

    private BatchReconcileDialog batchReconcileDialog;

    public BatchReconcileDialog getBatchReconcileDialog(boolean create) {
        if (batchReconcileDialog == null && create) {
            batchReconcileDialog = new BatchReconcileDialog();
        }
        return batchReconcileDialog;
    }

    private BatchSpecifyView batchSpecifyView;

    public BatchSpecifyView getBatchSpecifyView(boolean create) {
        if (batchSpecifyView == null && create) {
            batchSpecifyView = new BatchSpecifyView();
        }
        return batchSpecifyView;
    }

    private CompositionDialog compositionDialog;

    public CompositionDialog getCompositionDialog(boolean create) {
        if (compositionDialog == null && create) {
            compositionDialog = new CompositionDialog();
        }
        return compositionDialog;
    }

    private JobWorkerMasterDialog jobWorkerMasterDialog;

    public JobWorkerMasterDialog getJobWorkerMasterDialog(boolean create) {
        if (jobWorkerMasterDialog == null && create) {
            jobWorkerMasterDialog = new JobWorkerMasterDialog();
        }
        return jobWorkerMasterDialog;
    }

    /**
     * Also handed out by getSender, so both names share this one sender.
     */
    private SoMultiDetailSender soMultiDetailSender;

    public SoMultiDetailSender getSoMultiDetailSender(boolean create) {
        if (soMultiDetailSender == null && create) {
            soMultiDetailSender = new SoMultiDetailSender();
        }
        return soMultiDetailSender;
    }

    private ConsumptionReportFrame consumptionReportFrame;

    public ConsumptionReportFrame getConsumptionReportFrame(boolean create) {
        if (consumptionReportFrame == null && create) {
            consumptionReportFrame = new ConsumptionReportFrame();
        }
        return consumptionReportFrame;
    }

    /**
     * Also handed out by getTransactionFrame.
     */
    private DetailFrame detailFrame;

    public DetailFrame getDetailFrame(boolean create) {
        if (detailFrame == null && create) {
            detailFrame = new DetailFrame();
        }
        return detailFrame;
    }

    private JobRateReportFrame jobRateReportFrame;

    public JobRateReportFrame getJobRateReportFrame(boolean create) {
        if (jobRateReportFrame == null && create) {
            jobRateReportFrame = new JobRateReportFrame();
        }
        return jobRateReportFrame;
    }

    private OrderReceiptFrame orderReceiptFrame;

    public OrderReceiptFrame getOrderReceiptFrame(boolean create) {
        if (orderReceiptFrame == null && create) {
            orderReceiptFrame = new OrderReceiptFrame();
        }
        return orderReceiptFrame;
    }

    private QualitySlipDetailFrame qualitySlipDetailFrame;

    public QualitySlipDetailFrame getQualitySlipDetailFrame(boolean create) {
        // The frame's constructor takes its owner from ClientDataCache, so the owner is whatever
        // frame the cache holds at this first call with true.
        if (qualitySlipDetailFrame == null && create) {
            qualitySlipDetailFrame = new QualitySlipDetailFrame();
        }
        return qualitySlipDetailFrame;
    }

    /** The transaction detail frame (= getDetailFrame). */
    public DetailFrame getTransactionFrame(boolean create) {
        // Delegating rather than holding a field means a frame built under either name is returned
        // under both.
        return getDetailFrame(create);
    }

    /** The sale-order detail sender (= getSoMultiDetailSender). */
    public SoMultiDetailSender getSender(boolean create) {
        // Same sharing as getTransactionFrame: one sender, whichever getter built it.
        return getSoMultiDetailSender(create);
    }

    private JobEntryDialog jobEntryDialog;

    public JobEntryDialog createJobEntryDialog(boolean create) {
        if (jobEntryDialog == null && create) {
            jobEntryDialog = new JobEntryDialog();
        }
        return jobEntryDialog;
    }

    private ExpenseAllocationDialog expenseAllocationDialog;

    public ExpenseAllocationDialog createExpenseAllocationDialog(boolean create) {
        if (expenseAllocationDialog == null && create) {
            expenseAllocationDialog = new ExpenseAllocationDialog();
        }
        return expenseAllocationDialog;
    }

    /** A new attach dialog for its owner (AttachDialogController keeps the one it is given). */
    public com.as.client.asui.commonUI.AttachDialog createAttachDialog(com.as.interfaces.DialogListener owner) {
        // Builds a new dialog on every call and keeps no reference to it, unlike the lazily held
        // objects above.
        return new com.as.client.asui.commonUI.AttachDialog(owner);
    }
}
