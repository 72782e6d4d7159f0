/*
 * Holds at most one instance of each institute dialog, all built with the handler given at
 * construction. Each getter builds its dialog only when none exists and create is true; with
 * create false it returns the existing dialog or null, so callers can look for a dialog without
 * making one. Two getters are aliases for others, the ledger getter also rebuilds a disposed
 * dialog, and the academic year getter registers its new dialog as a listener in the institute
 * cache.
 */
package com.as.client.institute;

import com.as.client.asui.common.InstituteCache;
import com.as.interfaces.AcademicYearListener;

/**
 * The institute's dialogs, one of each, made on first request (create true); a request with
 * create false answers the open one or null.
 */
public final class InstituteDialogs {

    /**
     * The one handler passed to every dialog built here.
     */
    private final InstituteHandler handler;

    private InstituteRecordDialog recordDialog;
    private SubjectRelationDialog subjectRelationDialog;
    private RelationDialog relationDialog;
    private AllocateRollNoDialog batchAllocationDialog;
    private PromoteDialog promotionDialog;
    private FeeGenerationDialog feeMonthDialog;
    private NewAdmissionDialog ledgerDialog;
    private FeeModifyDialog feeModifyDialog;
    private AbsentStudentsDialog attendanceDialog;
    private ChargesDialog2 chargesDialog;
    private LateFeeMasterDialog lateFeeMasterDialog;
    private UserLocationDialog userLocationDialog;
    private MasterEntryDialog masterEntryDialog;
    private LecturerDialog lecturerDialog;
    private GradeMasterDialog gradeMasterDialog;
    private AcademicYearDialog academicYearDialog;

    public InstituteDialogs(InstituteHandler handler) {
        this.handler = handler;
    }

    public final InstituteRecordDialog getRecordDialog(boolean create) {
        // The pattern most getters share: build only when missing and asked to; an existing dialog
        // is returned whatever create says.
        if (recordDialog == null && create) {
            recordDialog = new InstituteRecordDialog(handler);
        }
        return recordDialog;
    }

    public final SubjectRelationDialog getSubjectRelationDialog(boolean create) {
        if (subjectRelationDialog == null && create) {
            subjectRelationDialog = new SubjectRelationDialog(handler);
        }
        return subjectRelationDialog;
    }

    public final RelationDialog getRelationDialog(boolean create) {
        if (relationDialog == null && create) {
            relationDialog = new RelationDialog(handler);
        }
        return relationDialog;
    }

    public final AllocateRollNoDialog getBatchAllocationDialog(boolean create) {
        if (batchAllocationDialog == null && create) {
            batchAllocationDialog = new AllocateRollNoDialog(handler);
        }
        return batchAllocationDialog;
    }

    /** = getBatchAllocationDialog (the student list's Modify Batch edits one allocation). */
    public final AllocateRollNoDialog getBatchEditDialog(boolean create) {
        // Returns the same instance as getBatchAllocationDialog, so an edit and a new allocation
        // share one dialog and whatever mode was last set on it.
        return getBatchAllocationDialog(create);
    }

    /** = getPromotionDialog (the student list's Promote Student). */
    public final PromoteDialog getPromoteDialog(boolean create) {
        // Same instance as getPromotionDialog, so both entry points see one dialog and its state.
        return getPromotionDialog(create);
    }

    public final PromoteDialog getPromotionDialog(boolean create) {
        if (promotionDialog == null && create) {
            promotionDialog = new PromoteDialog(handler);
        }
        return promotionDialog;
    }

    public final FeeGenerationDialog getFeeMonthDialog(boolean create) {
        if (feeMonthDialog == null && create) {
            feeMonthDialog = new FeeGenerationDialog(handler);
        }
        return feeMonthDialog;
    }

    /**
     * The admission dialog, which shows a person's fee ledger, charges and cheques; a new one once the
     * last was closed (it is disposed on Submit and Cancel with the student's charges still set).
     */
    public final NewAdmissionDialog getLedgerDialog(boolean create) {
        // isDisplayable is false once the dialog has been disposed, so with create true a disposed
        // dialog is replaced by a new one; with create false the disposed one is still returned.
        if ((ledgerDialog == null || !ledgerDialog.isDisplayable()) && create) {
            ledgerDialog = new NewAdmissionDialog(handler);
        }
        return ledgerDialog;
    }

    public final FeeModifyDialog getFeeModifyDialog(boolean create) {
        if (feeModifyDialog == null && create) {
            feeModifyDialog = new FeeModifyDialog(handler);
        }
        return feeModifyDialog;
    }

    public final AbsentStudentsDialog getAttendanceDialog(boolean create) {
        if (attendanceDialog == null && create) {
            attendanceDialog = new AbsentStudentsDialog(handler);
        }
        return attendanceDialog;
    }

    public final ChargesDialog2 getChargesDialog(boolean create) {
        if (chargesDialog == null && create) {
            chargesDialog = new ChargesDialog2(handler);
        }
        return chargesDialog;
    }

    public final LateFeeMasterDialog getLateFeeMasterDialog(boolean create) {
        if (lateFeeMasterDialog == null && create) {
            lateFeeMasterDialog = new LateFeeMasterDialog(handler);
        }
        return lateFeeMasterDialog;
    }

    public final UserLocationDialog getUserLocationDialog(boolean create) {
        if (userLocationDialog == null && create) {
            userLocationDialog = new UserLocationDialog(handler);
        }
        return userLocationDialog;
    }

    public final MasterEntryDialog getMasterEntryDialog(boolean create) {
        if (masterEntryDialog == null && create) {
            masterEntryDialog = new MasterEntryDialog(handler);
        }
        return masterEntryDialog;
    }

    public final LecturerDialog getLecturerDialog(boolean create) {
        if (lecturerDialog == null && create) {
            lecturerDialog = new LecturerDialog(handler);
        }
        return lecturerDialog;
    }

    public final GradeMasterDialog getGradeMasterDialog(boolean create) {
        if (gradeMasterDialog == null && create) {
            gradeMasterDialog = new GradeMasterDialog(handler);
        }
        return gradeMasterDialog;
    }

    /**
     * The academic year master: the handler tells it of each year the server answers (its academic
     * year listeners); a saved one reloads its list, any answer enables Add again.
     */
    public final AcademicYearDialog getAcademicYearDialog(boolean create) {
        if (academicYearDialog == null && create) {
            // A final local so the anonymous listener can reach the dialog it is registered for.
            final AcademicYearDialog dialog = new AcademicYearDialog(handler);
            // The dialog is the key of its own listener: a saved year calls onDataLoaded, while a
            // failed or duplicate year only calls onDataUpdated.
            InstituteCache.getInstance().getAcademicYearListeners().put(dialog, new AcademicYearListener() {
                public void onYearSaved() { dialog.onDataLoaded(); }
                public void onYearFailed() { dialog.onDataUpdated(); }
                public void onYearDuplicate() { dialog.onDataUpdated(); }
            });
            // Stored only after registration, so a dialog returned from here is always already
            // registered as a listener.
            academicYearDialog = dialog;
        }
        return academicYearDialog;
    }
}
