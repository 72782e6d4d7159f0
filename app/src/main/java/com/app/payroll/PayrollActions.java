package com.app.payroll;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Holds one instance of each payroll dialog. A getter called with true creates its dialog when
 * none is held; called with false it returns the held dialog or null. A dialog is dropped when it
 * closes, so the next getter call with true builds a fresh one.
 */
public final class PayrollActions {

    private final PayrollManager manager;

    InOutTimeDialog inOutTimeDialog = null;
    PreviousJobInfoDialog previousJobInfoDialog = null;
    AccidentsInformationDialog accidentsInformationDialog = null;
    LeaveSanctionDialog leaveSanctionDialog = null;
    EmployeeMasterDialog employeeMasterDialog = null;
    InspectionMasterDialog inspectionMasterDialog = null;
    EmployeeOverTimeDialog overTimeDialog = null;
    AttendanceDialog attendanceDialog = null;
    AllowanceAllocationDialog allowanceDialog = null;
    ShiftEntryDialog shiftDialog = null;
    PunchImportDialog punchImportDialog = null;

    public PayrollActions(PayrollManager manager) {
        this.manager = manager;
    }

    public final InOutTimeDialog getInOutTimeDialog(boolean create) {
        if (inOutTimeDialog == null && create) {
            inOutTimeDialog = new InOutTimeDialog(manager);
            inOutTimeDialog.addWindowListener(new CloseListener(this, inOutTimeDialog));
        }
        return inOutTimeDialog;
    }

    public final PreviousJobInfoDialog getPreviousJobInfoDialog(boolean create) {
        if (previousJobInfoDialog == null && create) {
            previousJobInfoDialog = new PreviousJobInfoDialog(manager);
            previousJobInfoDialog.addWindowListener(new CloseListener(this, previousJobInfoDialog));
        }
        return previousJobInfoDialog;
    }

    public final AccidentsInformationDialog getAccidentsInformationDialog(boolean create) {
        if (accidentsInformationDialog == null && create) {
            accidentsInformationDialog = new AccidentsInformationDialog(manager);
            accidentsInformationDialog.addWindowListener(new CloseListener(this, accidentsInformationDialog));
        }
        return accidentsInformationDialog;
    }

    public final LeaveSanctionDialog getLeaveSanctionDialog(boolean create) {
        if (leaveSanctionDialog == null && create) {
            leaveSanctionDialog = new LeaveSanctionDialog(manager);
            leaveSanctionDialog.addWindowListener(new CloseListener(this, leaveSanctionDialog));
        }
        return leaveSanctionDialog;
    }

    public final EmployeeMasterDialog getEmployeeMasterDialog(boolean create) {
        if (employeeMasterDialog == null && create) {
            employeeMasterDialog = new EmployeeMasterDialog(manager);
            employeeMasterDialog.addWindowListener(new CloseListener(this, employeeMasterDialog));
        }
        return employeeMasterDialog;
    }

    /** The inspection sheet is opened by its reply, so it is always made when none is held. */
    public final InspectionMasterDialog getInspectionMasterDialog() {
        if (inspectionMasterDialog == null) {
            inspectionMasterDialog = new InspectionMasterDialog(manager);
            inspectionMasterDialog.addWindowListener(new CloseListener(this, inspectionMasterDialog));
        }
        return inspectionMasterDialog;
    }

    public final EmployeeOverTimeDialog getOverTimeDialog(boolean create) {
        if (overTimeDialog == null && create) {
            overTimeDialog = new EmployeeOverTimeDialog(manager);
            overTimeDialog.addWindowListener(new CloseListener(this, overTimeDialog));
        }
        return overTimeDialog;
    }

    public final AttendanceDialog getAttendanceDialog(boolean create) {
        if (attendanceDialog == null && create) {
            attendanceDialog = new AttendanceDialog(manager);
            attendanceDialog.addWindowListener(new CloseListener(this, attendanceDialog));
        }
        return attendanceDialog;
    }

    /** The allowance scheme form (scheme name, its allowances and how each is calculated). */
    public final AllowanceAllocationDialog getAllowanceSchemeDialog(boolean create) {
        if (allowanceDialog == null && create) {
            allowanceDialog = new AllowanceAllocationDialog(manager);
            allowanceDialog.addWindowListener(new CloseListener(this, allowanceDialog));
        }
        return allowanceDialog;
    }

    /** The allowance scheme form as replies open or refresh it: made when none is held. */
    public final AllowanceAllocationDialog getAllocatedAllowancesDialog() {
        return getAllowanceSchemeDialog(true);
    }

    /** The form of the department master; the master keeps it while it is open. */
    public final com.as.client.asui.commonUI.DepartmentDialog createDepartmentDialog(DepartmentMaster master) {
        return new com.as.client.asui.commonUI.DepartmentDialog(master);
    }

    /** The filter window of the monthly attendance sheet; the generator keeps it while it is open. */
    public final com.as.client.asui.commonUI.ReportView createReportView(SheetGenerator generator) {
        return new com.as.client.asui.commonUI.ReportView(generator);
    }

    /** The shared date/value entry form; PayrollEntryDialog keeps it while it is open. */
    public final com.as.client.asui.commonUI.ValueEntryDialog createEntryDialog(PayrollEntryDialog entry) {
        return new com.as.client.asui.commonUI.ValueEntryDialog(entry);
    }

    public final ShiftEntryDialog createShiftDialog(boolean create) {
        if (shiftDialog == null && create) {
            shiftDialog = new ShiftEntryDialog(manager);
            shiftDialog.addWindowListener(new CloseListener(this, shiftDialog));
        }
        return shiftDialog;
    }

    public final PunchImportDialog getPunchImportDialog(boolean create) {
        if (punchImportDialog == null && create) {
            punchImportDialog = new PunchImportDialog(manager);
            punchImportDialog.addWindowListener(new CloseListener(this, punchImportDialog));
        }
        return punchImportDialog;
    }

    /** The personnel form with its actions run by the controller. */
    public final com.as.client.asui.commonUI.PersonalInfoView createForm(PersonnelInfoDialog controller) {
        com.as.client.asui.commonUI.PersonalInfoView form = new com.as.client.asui.commonUI.PersonalInfoView();
        form.addAction("Save", controller::validateAndSave);
        form.addAction("Present Address", controller::openPresentAddress);
        form.addAction("Permanent Address", controller::openPermanentAddress);
        form.addAction("Relations", controller::openRelationDialog);
        form.addAction("Education", controller::openEducation);
        form.addAction("Previous Jobs", controller::openNewPerson);
        form.addAction("Other Details", controller::showSelector);
        form.addAction("Close", () -> {
            controller.release();
            form.dispose();
        });
        return form;
    }

    /** The education window of the personnel form (a new one each time create is true). */
    public final EducationWindow getEducationWindow(boolean create, PersonnelInfoDialog listener) {
        return create ? new EducationWindow(listener) : null;
    }

    /** Drops the held dialog that has closed. */
    final void release(Window window) {
        if (window == inOutTimeDialog) {
            inOutTimeDialog = null;
        } else if (window == previousJobInfoDialog) {
            previousJobInfoDialog = null;
        } else if (window == accidentsInformationDialog) {
            accidentsInformationDialog = null;
        } else if (window == leaveSanctionDialog) {
            leaveSanctionDialog = null;
        } else if (window == employeeMasterDialog) {
            employeeMasterDialog = null;
        } else if (window == inspectionMasterDialog) {
            inspectionMasterDialog = null;
        } else if (window == overTimeDialog) {
            overTimeDialog = null;
        } else if (window == attendanceDialog) {
            attendanceDialog = null;
        } else if (window == allowanceDialog) {
            allowanceDialog = null;
        } else if (window == shiftDialog) {
            shiftDialog = null;
        } else if (window == punchImportDialog) {
            punchImportDialog = null;
        }
    }

    static final class CloseListener extends WindowAdapter {

        private final PayrollActions actions;
        private final Window window;

        CloseListener(PayrollActions actions, Window window) {
            this.actions = actions;
            this.window = window;
        }

        @Override
        public final void windowClosed(WindowEvent e) {
            actions.release(window);
        }
    }
}
