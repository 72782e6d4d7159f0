/*
 * Turns server replies tagged PAYROLL into cache updates, dialogs, report windows and printouts,
 * and answers the host application's menu, lookup and report-building calls. handleMessage is the
 * entry point: it checks the module name, then branches on the reply's runtime type and, within a
 * type, on request type, message key and numeric response id, passing the larger cases to private
 * handle methods. Outgoing requests go through sendMessage, which stamps the module so replies
 * come back here. State is split between the shared client caches, the payroll cache, and this
 * instance's lazily created shift, break, scheme and accident lists, which handleSync seeds and
 * the reply handlers then amend. Most dialogs appear only when isOriginalClient is true, while
 * several cache updates run on every client that receives the reply.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.AsuiDialog;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.common.BreakTime;
import com.as.common.DataItem;
import com.as.common.Department;
import com.as.common.Message;
import com.as.common.messages.AccidentMessage;
import com.as.common.messages.AllowanceAllocationMessage;
import com.as.common.messages.AllowanceMessage;
import com.as.common.messages.AllowanceSchemeMessage;
import com.as.common.messages.AssignWorkMessage;
import com.as.common.messages.AttendanceSheetMessage;
import com.as.common.messages.ChargeRecord;
import com.as.common.messages.DeptDeletedMessage;
import com.as.common.messages.DeptGroupCreatedMessage;
import com.as.common.messages.EmployeeLedgerRecord;
import com.as.common.messages.EmployeeRecord;
import com.as.common.messages.EsiPfDetailMessage;
import com.as.common.messages.InspectionMessage;
import com.as.common.messages.LeaveRecord;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LoanApplyMessage;
import com.as.common.messages.NavigationMessage;
import com.as.common.messages.PaySlipMessage;
import com.as.common.messages.PayrollSummaryMessage;
import com.as.common.messages.PreviousJobMessage;
import com.as.common.messages.ReportRequestMessage;
import com.as.common.messages.SalaryGenerationMessage;
import com.as.common.messages.ServerRequest;
import com.as.common.messages.SettingRecord;
import com.as.common.messages.ShiftBreakRecord;
import com.as.common.messages.ShiftRecord;
import com.as.common.messages.StatusUpdateMessage;
import com.as.common.messages.SyncMessage;
import com.as.common.messages.payroll.DashboardData;
import com.as.common.messages.payroll.NodeTrackMessage;
import com.as.common.messages.payroll.PunchAttendanceMessage;
import com.as.common.messages.payroll.PunchModifyMessage;
import com.as.interfaces.BreakListener;
import com.as.interfaces.BreakTimeListener;
import com.as.interfaces.DepartmentListener;
import com.as.interfaces.EmployeeRecordListener;
import com.as.interfaces.JobWorkerListener;
import com.as.interfaces.RegisteredComponent;
import com.as.interfaces.SettingListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.EsiPfListener;
import com.as.payrollprint.AdminInfoPrinter;
import com.as.payrollprint.Form11Printer;
import com.as.payrollprint.EmployeePrinter;
import com.as.payrollprint.PersonalInfoPrinter;
import com.as.payrollprint.PayrollContext;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.BorderFactory;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Client-side payroll module: routes server replies tagged "PAYROLL" to caches, dialogs, report
 * windows and printers, and keeps local shift, break, allowance-scheme and accident lists in step
 * with them.
 */
public final class PayrollManager implements ModuleHandler {
    /**
     * Dialog helper created with this manager as its owner; reply handlers and menu actions get
     * their dialogs from it instead of building them directly, so the same dialog objects are
     * reached from both paths.
     */
    private final PayrollActions actions;
    /**
     * Lazily created by getInstance without synchronization; the public constructor still lets
     * callers build extra instances that do not share this one's caches.
     */
    private static PayrollManager instance;
    /**
     * Department listeners keyed by a caller-chosen key, so a second registration under the same
     * key replaces the first; raw Hashtable created on first add or on first read through
     * getListeners.
     */
    private Hashtable listeners = null;
    /**
     * Listeners told about added and failed break times by handleBreakTime; created on first use
     * by getBreakListeners, so the notification loops work even when nothing has registered.
     */
    private Hashtable breakListeners = null;

    /**
     * Shift index by name, filled together with shiftsById and the shifts vector by handleSync and
     * handleShift; a shift delete removes the name key as well as the id key.
     */
    private Hashtable<String, ShiftRecord> shiftsByName = null;
    /**
     * Shift index by id; sync and shift-break replies use it to find the shift a break belongs to,
     * and a delete removes the entry by the reply's id.
     */
    private Hashtable<Long, ShiftRecord> shiftsById = null;

    /**
     * Break time definitions appended at sync and kept in step with add, update and delete
     * replies; getBreakName searches it in list order for a display name.
     */
    private Vector breakTimes;
    /**
     * Ordered shift list that getShiftNames, getShiftByName and getShiftById scan; it is appended
     * to at sync and on each added shift, and entries leave it only on a delete reply.
     */
    private Vector shifts;
    /**
     * One entry is appended per break attached to a shift, holding the shift object, so one shift
     * appears as often as it has breaks attached.
     */
    private Vector breakEntries;
    /**
     * Allowance schemes: built from allocation groups at sync, appended when a create reply with
     * 1031 arrives, and pruned by scheme id when a delete reply succeeds.
     */
    private Vector allowanceSchemes;
    /**
     * Accidents recorded during this session; the list is created on the first success reply
     * (1003) and is only ever appended to.
     */
    private Vector<AccidentMessage> accidentInfos;
    /**
     * Suggested next employee code; handleSync sets it to one above the highest stored code's
     * digits, and each saved record with a numeric code moves it to that code plus one.
     */
    private String nextId;

    /**
     * Caches start empty and are built lazily by their getters; the dialog helper is handed this
     * instance, so dialogs it creates belong to this manager rather than to getInstance's object.
     */
    public PayrollManager() {
        actions = new PayrollActions(this);
    }

    /**
     * Returns the shared instance, creating it on first call; two threads racing here could each
     * create one.
     */
    public static PayrollManager getInstance() {
        if (instance == null) {
            instance = new PayrollManager();
        }
        return instance;
    }

    public final PayrollActions getActions() {
        return actions;
    }

    /**
     * Null until a sync carrying employee records has been handled or a record with a numeric code
     * has been saved in this session.
     */
    public final String getNextId() {
        return nextId;
    }

    /**
     * Reads the shared department-by-id index and casts the hit to Department, which matches the
     * objects the create and update branches of handleMessage store there.
     */
    public final Department getDepartment(Long id) {
        return (Department) ClientDataCache.getInstance().getDepartmentsById()
                .get(id);
    }

    public final com.as.common.messages.PayrollRecord getPayrollRecord(Long ledId) {
        return ClientDataCache.getInstance().getPayrollRecord(ledId);
    }


    /**
     * Looks up the shared name index, whose keys are the names put there by the create, update and
     * multi-department handlers, so the name must match as the server sent it.
     */
    public final DataItem getDepartmentByCode(String code) {
        return (DataItem) ClientDataCache.getInstance().getDepartmentsByName()
                .get(code);
    }

    /** The employee of this id as the attendance forms read it. */
    public final com.as.common.messages.EmployeeProfile getEmployeeProfile(long employeeId) {
        // The primitive id is boxed before the lookup so it matches the employee store's Long
        // keys.
        return ClientDataCache.getInstance().getEmployees().findById(Long.valueOf(employeeId));
    }

    /** The designation of this name, null when there is none. */
    public final com.as.common.messages.Designation getDesignationByName(String name) {
        return ClientDataCache.getInstance().getDesignationsByName().get(name);
    }

    /** Sends a new allowance scheme; the reply (1031 created, 1032 failed) comes back as an AllowanceSchemeMessage. */
    public final void createSalaryScheme(AllowanceSchemeMessage scheme) {
        // Passes through sendMessage, so a scheme with no module set is tagged PAYROLL and its
        // reply is handled by the AllowanceSchemeMessage branch of handleMessage.
        sendMessage(scheme);
    }

    /** The allocation of the employee attached to this ledger (its department and join date); null when none. */
    public final com.as.common.messages.EmployeeAllocation findAllocation(long ledgerId) {
        // The ledger id is boxed for the ledger-id index; the department id is narrowed to int and
        // a join date is converted to java.sql.Date, with a missing date kept as null. Example: a
        // ledger in department 12 with a join date gives an allocation of 12 and that date.
        EmployeeLedgerRecord employee = getEmployeeByNumber(ledgerId);
        if (employee == null) {
            return null;
        }
        return new com.as.common.messages.EmployeeAllocation((int) employee.getDepartmentId(),
                employee.getJoinDate() == null ? null : new java.sql.Date(employee.getJoinDate().getTime()));
    }

    /** The department of this name (the name map keeps Department records). */
    public final Department findDepartment(String name) {
        return (Department) getDepartmentByCode(name);
    }

    /**
     * Collects the names of the payroll cache's loan types in list order, duplicates included,
     * into a new list that the caller may change without touching the cache.
     */
    public static ArrayList<String> getLoanTypeNames() {
        return new ArrayList<String>(PayrollCache.getInstance().getLoanTypes()
                .stream().map(h -> h.getName())
                .collect(Collectors.toList()));
    }

    /**
     * Returns the id of the first loan type whose name equals key, or 0 for a null key; an unknown
     * non-null key throws NoSuchElementException from get().
     */
    public static long getLoanTypeId(String key) {
        if (key != null) {
            return PayrollCache.getInstance().getLoanTypes()
                    .stream().filter(h -> h.getName().equals(key))
                    .findFirst().get().getId();
        }
        return 0;
    }

    /**
     * Returns the name of the first loan type with this id; when none matches the name comes from
     * a fresh AllowanceMessage instead of throwing.
     */
    public static String getLoanTypeName(long id) {
        return PayrollCache.getInstance().getLoanTypes()
                .stream().filter(h -> {
                    if (h.getId() == id) {
                        return true;
                    }
                    return false;
                })
                .findFirst().orElse(new AllowanceMessage()).getName();
    }

    /**
     * Looks up the ledger cache by item id; getEmployeeByNumber is the counterpart keyed by ledger
     * id, and the two keys differ, so callers must pass the matching kind of number.
     */
    public final EmployeeLedgerRecord getEmployee(Long itemId) {
        return ClientDataCache.getInstance().getEmployeeLedgerCache()
                .get(itemId);
    }

    /**
     * Reads the ledger-id index, which sync, ledger-create replies and the MODIFY_EMP_LED handler
     * keep filled.
     */
    public final EmployeeLedgerRecord getEmployeeByNumber(Long number) {
        return ClientDataCache.getInstance().getEmployeesByLedgerId()
                .get(number);
    }

    /**
     * The table is created here on first use so a listener can register before any department
     * reply has arrived; a second listener under the same key replaces the first.
     */
    public final void addListener(Object key, DepartmentListener listener) {
        if (listeners == null) {
            listeners = new Hashtable();
        }
        listeners.put(key, listener);
    }

    /**
     * Throws NullPointerException if no listener was ever added, since the table is created only
     * by addListener or getListeners.
     */
    public final void removeListener(Object key) {
        listeners.remove(key);
    }

    /**
     * Defaults the module to "PAYROLL" so the reply is routed back to handleMessage here; an
     * already set module name is left unchanged.
     */
    public final void sendMessage(Message message) {
        if (message.getModuleName() == null) {
            message.setModuleName("PAYROLL");
        }
        // The request is handed to the shared cache for submission; any reply comes back later
        // through handleMessage rather than being returned here.
        ClientDataCache.getInstance().submitRequest(message);
    }

    /**
     * Returns false for messages of other modules so the caller can offer them elsewhere; every
     * PAYROLL message of a known type returns true even when no branch acts on it. A null module
     * name throws here.
     */
    public final boolean handleMessage(Message message) {
        if (!message.getModuleName().equals("PAYROLL")) {
            return false;
        }
        // Department replies: status 137 creates and 273 updates; any other status code is
        // accepted and reported handled without a change.
        if (message instanceof DeptGroupCreatedMessage) {
            DeptGroupCreatedMessage msg = (DeptGroupCreatedMessage) message;
            // Status 137 adds a new department: the list, the id index and the name index all get
            // the same item, then every department listener is told.
            if (msg.getStatusCode() == 137) {
                // Two named lists are refreshed before the caches are touched, and then a
                // department is built from every field the message carries.
                ClientDataCache.getInstance().refreshList("productionDepartmentsList");
                ClientDataCache.getInstance().refreshList("DepartmentsList");
                // Declared as DataItem but built as a Department, which is the type getDepartment
                // and findDepartment cast back to.
                DataItem item = new Department();
                item.setId(msg.getId());
                item.setName(msg.getName());
                item.setParentName(msg.getParentName());
                item.setHeadId(msg.getHeadId());
                item.setDescription(msg.getDescription());
                item.setLocation(msg.getLocation());
                item.setDepartmentType(msg.getDepartmentType());
                item.setShortName(msg.getShortName());
                item.setEmail(msg.getEmail());
                item.setPhone(msg.getPhone());
                item.setReportToId(msg.getReportToId());
                item.setActive(msg.getActive());
                item.setRemarks(msg.getRemarks());
                ClientDataCache.getInstance().getDepartments().addElement(item);

                ClientDataCache.getInstance().getDepartmentsById().put(item.getId(), item);
                ClientDataCache.getInstance().getDepartmentsByName().put(item.getName(), item);
                // Listeners receive the raw message rather than the built department, and the
                // update branch below calls the same callback.
                for (Enumeration e = getListeners().elements(); e
                        .hasMoreElements(); ) {
                    DepartmentListener listener = (DepartmentListener) e
                            .nextElement();
                    listener.createDeptGroupSucessfull(msg);
                }
            } else if (msg.getStatusCode() == 273) {
                // Replace the cached department with the updated values
                ClientDataCache.getInstance().refreshList("DepartmentsList");
                // Walks the department list by index; for the matching id the entry is taken out
                // of the list and both indexes, updated in place, and put back under the message's
                // id and name.
                for (int i = 0; i < ClientDataCache.getInstance()
                        .getDepartments().size(); i++) {
                    DataItem item = (DataItem) ClientDataCache.getInstance()
                            .getDepartments().elementAt(i);
                    // Compares with ==, so this depends on the id types; if both are boxed Long,
                    // only identical objects match.
                    if (item.getId() == msg.getId()) {
                        ClientDataCache.getInstance().getDepartmentsById().remove(item.getId());
                        // The name index is keyed by the trimmed old name here, but entries are
                        // stored under the untrimmed name, so a name with surrounding spaces
                        // leaves a stale key.
                        ClientDataCache.getInstance().getDepartmentsByName()
                                .remove(item.getName().trim());
                        // Removing at i while the loop goes on shifts the next element into slot
                        // i, which is then skipped; re-adding at the end means the updated item is
                        // seen again, but by then its id still matches.
                        ClientDataCache.getInstance().getDepartments()
                                .remove(i);
                        // The fields are written onto the same object that was just removed, so
                        // any other holder of that reference sees the new values too.
                        item.setId(msg.getId());
                        item.setName(msg.getName());
                        item.setParentName(msg.getParentName());
                        item.setHeadId(msg.getHeadId());
                        item.setDescription(msg.getDescription());
                        item.setLocation(msg.getLocation());
                        item.setDepartmentType(msg.getDepartmentType());
                        item.setShortName(msg.getShortName());
                        item.setEmail(msg.getEmail());
                        item.setPhone(msg.getPhone());
                        item.setReportToId(msg.getReportToId());
                        item.setActive(msg.getActive());
                        item.setRemarks(msg.getRemarks());
                        ClientDataCache.getInstance()
                                .getDepartments().addElement(item);
                        // The new keys are put without trimming, so a renamed department is found
                        // under the exact name the server sent.
                        ClientDataCache.getInstance().getDepartmentsById()
                                .put(msg.getId(), item);
                        ClientDataCache.getInstance().getDepartmentsByName()
                                .put(msg.getName(), item);
                    }
                }
                // Update listeners get the same createDeptGroupSucessfull call as on creation; the
                // message's status code (273) is what tells them this was an update.
                for (Enumeration e = getListeners().elements(); e
                        .hasMoreElements(); ) {
                    DepartmentListener listener = (DepartmentListener) e
                            .nextElement();
                    listener.createDeptGroupSucessfull(msg);
                }
            }
            return true;
        }
        // ServerRequest replies are dispatched on request type; an unknown type is still reported
        // as handled.
        if (message instanceof ServerRequest) {
            ServerRequest response = (ServerRequest) message;
            // Each branch tests the request type for null before calling equals, so a reply with
            // no request type matches none of them.
            if (response.getRequestType() != null
                    && response.getRequestType().equals("RELATIVES")) {
                // The relation dialog is a shared instance: it is put in Relation mode first, then
                // given the rows and the employee id from the reply.
                RelationDialog r = RelationDialog.getInstance();
                r.setMode("Relation");
                r.setRelations(response.getData(), null);
                r.setEmployeeId(response.getEmployeeId());
            } else if (response.getRequestType() != null
                    && response.getRequestType().equals("GET_TRAINING_INFO")) {
                // Training, award and time-deduction replies only hand their data to the payroll
                // cache; nothing is shown to the user.
                PayrollCache.getInstance().setTrainingInfo(response.getData());
            } else if (response.getRequestType() != null
                    && response.getRequestType().equals("GET_AWARD_DETAILS")) {
                PayrollCache.getInstance().setAwardDetails(response.getData());
            } else if (response.getRequestType() != null
                    && response.getRequestType().equals("GET_TIME_DEDUCTION")) {
                PayrollCache.getInstance().setTimeDeductions(response.getData());
            } else if (response.getRequestType() != null
                    && response.getRequestType().equals("GET_LOAN_TYPE")) {
                // Appends without clearing, so a repeated GET_LOAN_TYPE reply duplicates entries
                // and getLoanTypeId returns the first match.
                PayrollCache.getInstance().getLoanTypes().addAll(response.getData());
            } else if (response.getRequestType() != null
                    && (response.getRequestType().equals("GET_PAY_SALARY_DETAIL_SUMMARY")
                    || response.getRequestType().equals("GET_PAY_SALARY_DETAIL_SUMMARY_MULTI"))) {
                // Both the single and the multi payslip summary request types go to the same
                // printer, built from the shared payroll context and the whole reply.
                EmployeePrinter printer = new EmployeePrinter(PayrollContext.getInstance(), response);
                printer.showPayslips();
            } else if (response.getRequestType() != null
                    && response.getRequestType().equals("GET_PENDING_WORK_DASHBOARD")) {
                // The dashboard is looked up, not created; when none is open the pending-work
                // reply is dropped.
                DashBoardWindowTopComponent dash = DashBoardWindowTopComponent.findInstance();
                if (dash != null) {
                    dash.setPendingWork(response);
                }
            } else if (response.getRequestType() != null
                    && response.getRequestType()
                    .equals("BANK_DETAIL_ENTER")) {
                // The employee master dialog gets the bank list and is shown before it is centred,
                // because centring reads the dialog's current size.
                EmployeeMasterDialog emp = actions.getEmployeeMasterDialog(true);
                emp.setBankList(response.getData());
                emp.setVisible(true);
                emp.setLocation(ClientUtils.centerInScreen(emp.getSize()));
            } else if (response.getRequestType() != null
                    && response.getRequestType().equals("UPDATE_MOBILE_ATTENDANCE")) {
                // 1023 means the update succeeded: every client updates its cached ledgers, and
                // only the sender sees the dialog. 1022 is reported only to the sender.
                if (response.getResponse_id() == 1023) {
                    if (response.isOriginalClient()) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Mobile Attendance Updated Successfully.");
                    }
                    // Unchecked cast; data is expected to hold ledger ids here.
                    Vector<Long> vLedger = (Vector<Long>) response.getData();
                    // For each ledger id in the reply, the cached ledger takes the reply's mobile
                    // attendance value; ids missing from the cache are skipped.
                    vLedger.forEach(l -> {
                        EmployeeLedgerRecord led = getEmployee(l);
                        if (led != null) {
                            led.setMobileAttendance(response.getMobileAttendance());
                        }
                    });
                } else if (response.getResponse_id() == 1022 && response.isOriginalClient()) {
                    // The failure text is the fixed line plus the server's fail message, or
                    // nothing more when that message is null.
                    String errmsg = "Mobile Attendance Update failed. \n";
                    errmsg = errmsg + (response.getFailMessage() != null ? response.getFailMessage() : "");
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
                }
            } else if (response.getRequestType() != null
                    && response.getRequestType()
                    .equals("MONTH_REPORT")) {
                String componentName = "Date Wise Attendence";
                AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent)
                        ClientDataCache.getInstance().getComponent(componentName);
                // Report windows are reused by component name; a new one is created only when none
                // is open yet.
                if (component == null) {
                    component = new AsuiReportPanelTopComponent();
                }

                // Unlike most report branches, this one sets the report type even on a reused
                // window, and shows it by centring and setVisible rather than by open and
                // requestActive.
                component.setReportType(componentName);
                component.setResponse(response);
                component.setLocation(ClientUtils.centerInScreen(component.getSize()));
                component.setVisible(true);
            } else if (response.getRequestType() != null
                    && response.getRequestType().equals("GET_PAY_SALARY_DETAIL")) {
                // Pay salary, process approval, assign work, approval track, relatives and loan
                // replies share one pattern: with data, reuse or create the named window, pass it
                // the reply and bring it forward; with no data, show an error dialog.
                if (response.getData() != null && !response.getData().isEmpty()) {
                    String componentName = "Pay Salary Report";
                    AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent)
                            ClientDataCache.getInstance().getComponent(componentName);
                    if (component == null) {
                        // A new window gets its report type before the response; that name is what
                        // createReport matches when it picks the presenter.
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType(componentName);
                    }
                    component.setResponse(response);
                    component.open();
                    component.requestActive();
                } else {
                    String errmsg = "There is no data to show. \n";
                    errmsg = errmsg + (response.getFailMessage() != null ? response.getFailMessage() : "");
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
                }
            } else if (response.getRequestType() != null
                    && response.getRequestType().equals("GET_MONTHLY_SALARY_SUMMARY")) {
                // Monthly summary and earned leave replies open their windows without checking
                // whether any data came back.
                String componentName = "Monthly Summary";
                AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent)
                        ClientDataCache.getInstance().getComponent(componentName);
                if (component == null) {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType(componentName);
                }
                component.setResponse(response);
                component.open();
                component.requestActive();
            } else if (response.getRequestType() != null
                    && response.getRequestType().equals("GET_PAID_LEAVE_SUMMARY")) {
                String componentName = "Earned Leave Report";
                AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent)
                        ClientDataCache.getInstance().getComponent(componentName);
                if (component == null) {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType(componentName);
                }
                component.setResponse(response);
                component.open();
                component.requestActive();
            } else if (response.getRequestType() != null
                    && response.getRequestType().equals("GET_NODE_APPROVE_PRO")) {
                if (response.getData() != null && !response.getData().isEmpty()) {
                    String componentName = "Process Approval Report";
                    AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent)
                            ClientDataCache.getInstance().getComponent(componentName);
                    if (component == null) {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType(componentName);
                    }
                    component.setResponse(response);
                    component.open();
                    component.requestActive();
                } else {
                    String errmsg = "There is no data to show. \n";
                    errmsg = errmsg + (response.getFailMessage() != null ? response.getFailMessage() : "");
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
                }
            } else if (response.getRequestType() != null
                    && response.getRequestType().equals("GET_ASSIGN_WORK")) {
                if (response.getData() != null && !response.getData().isEmpty()) {
                    String componentName = "Assign Work Report";
                    AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent)
                            ClientDataCache.getInstance().getComponent(componentName);
                    if (component == null) {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType(componentName);
                    }
                    component.setResponse(response);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                } else {
                    String errmsg = "There is no data to show. \n";
                    errmsg = errmsg + (response.getFailMessage() != null ? response.getFailMessage() : "");
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
                }
            } else if (response.getRequestType() != null
                    && response.getRequestType().equals("GET_APPROVAL_TRACK")) {
                if (response.getData() != null && !response.getData().isEmpty()) {
                    String componentName = "Approval Track Report";
                    AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent)
                            ClientDataCache.getInstance().getComponent(componentName);
                    if (component == null) {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType(componentName);
                    }
                    component.setResponse(response);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                } else {
                    String errmsg = "There is no data to show. \n";
                    errmsg = errmsg + (response.getFailMessage() != null ? response.getFailMessage() : "");
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
                }
            } else if (response.getRequestType() != null
                    && response.getRequestType().equals("RELATIVES_DETAIL")) {
                if (response.getData() != null && !response.getData().isEmpty()) {
                    AsuiDialog personRelative = (AsuiDialog)
                            ClientDataCache.getInstance().getDialog("Person Relatives Report");
                    if (personRelative == null) {
                        personRelative = new AsuiDialog();
                        personRelative.setDialogType("Person Relatives Report");
                    }

                    personRelative.setResponse(response);
                    personRelative.setVisible(true);
                    personRelative.setLocation(ClientUtils.centerInScreen(personRelative.getSize()));
                } else {
                    String errmsg = "There is no data to show. \n";
                    errmsg = errmsg + (response.getFailMessage() != null ? response.getFailMessage() : "");
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
                }
            } else if (response.getRequestType() != null
                    && response.getRequestType().equals("LOAN_DETAIL")) {
                if (response.getData() != null && !response.getData().isEmpty()) {
                    String componentName = "Apply Loan Report";
                    AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent)
                            ClientDataCache.getInstance().getComponent(componentName);
                    if (component == null) {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType(componentName);
                    }
                    component.setResponse(response);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                } else {
                    // The loan branch's empty-data message is the fixed text only, without the
                    // server's fail message.
                    String title = "There is no data to show. ";
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), title);
                }
            } else if (response.getRequestType() != null
                    && response.getRequestType().equals("EMP_JOIN_TRACK")) {
                // Builds an HTML table of join and leave events for one employee.
                this.handleDashEventInfo(response);
            } else if (response.getRequestType() != null
                    && response.getRequestType().equals("Previous_Job")) {
                // The previous-job dialog takes the request type as its mode and the whole reply
                // as its record, then is shown and centred.
                PreviousJobInfoDialog preDialog = actions.getPreviousJobInfoDialog(true);
                preDialog.setMode(response.getRequestType());
                preDialog.setRecord(response);
                preDialog.setVisible(true);
                preDialog.setLocation(ClientUtils.centerInScreen(preDialog.getSize()));
            } else if (response.getRequestType() != null
                    && response.getRequestType().equals("PRINT_FORM11")) {
                // Form 11 printing builds a new printer for each reply and hands it the reply to
                // print.
                Form11Printer printer = new Form11Printer();
                printer.print(response);
            } else if (response.getRequestType() != null
                    && response.getRequestType().equals("ALLOCATED_ALLOWANCES")) {
                // The allocated-allowances dialog is shown and centred; nothing from this reply is
                // passed to it.
                AllowanceAllocationDialog allowance = actions.getAllocatedAllowancesDialog();
                allowance.setVisible(true);
                allowance.setLocation(ClientUtils.centerInScreen(allowance.getSize()));
            } else if (response.getRequestType() != null
                    && response.getRequestType().equals("Accident_Details")) {
                // Accident details and witness-for-accident replies both open the Accident
                // Information Report window; these branches call open before setResponse.
                String componentName = "Accident Information Report";
                AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(componentName);
                if (component == null) {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType(componentName);
                }
                component.open();
                component.setResponse(response);
                component.requestActive();
                component.setVisible(true);
            } else if (response.getRequestType() != null
                    && response.getRequestType()
                    .equals("WITNESS_INFO_FOR_ACCIDENT")) {
                String componentName = "Accident Information Report";
                AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent)
                        ClientDataCache.getInstance().getComponent(componentName);
                if (component == null) {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType(componentName);
                }
                component.open();
                component.setResponse(response);
                component.requestActive();
                component.setVisible(true);
            } else if (response.getRequestType() != null
                    && response.getRequestType()
                    .equals("DEPTT_INSPECTION_CHART")) {
                // Inspection chart and daily punch replies follow the same open-then-setResponse
                // order, each with its own window name.
                String componentName = "Inspection Chart Report";
                AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(componentName);
                if (component == null) {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType(componentName);
                }
                component.open();
                component.setResponse(response);
                component.requestActive();
                component.setVisible(true);
            } else if (response.getRequestType() != null
                    && response.getRequestType()
                    .equals("GET_DAILY_PUNCH_DETAIL")) {
                String componentName = "Attendance Report";
                AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(componentName);
                if (component == null) {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType(componentName);
                }
                component.open();
                component.setResponse(response);
                component.requestActive();
                component.setVisible(true);
            } else if (response.getRequestType() != null
                    && response.getRequestType()
                    .equals("DEFINE_RELATION")) {
                // 1029 is failure and 1030 success; any other id is ignored silently.
                if (response.getResponse_id() == 1029) {
                    if (response.isOriginalClient()) {
                        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),
                                "Relatives has created failed.");
                    }
                } else {
                    if (response.getResponse_id() == 1030) {
                        if (response.isOriginalClient()) {
                            MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),
                                    "Relatives has created successfully.");
                        }
                    }

                }
            } else if (response.getRequestType() != null
                    && response.getRequestType().equals("WITNESS_INFO")) {
                // The witness dialog is reused when one is registered under its name and created
                // otherwise, then given this reply, shown and centred.
                AsuiDialog witness = (AsuiDialog)
                        ClientDataCache.getInstance().getDialog("Witness Information Report");
                if (witness == null) {
                    witness = new AsuiDialog();
                    witness.setDialogType("Witness Information Report");
                }

                witness.setResponse(response);
                witness.setVisible(true);
                witness.setLocation(ClientUtils.centerInScreen(witness.getSize()));
            } else if (response.getRequestType() != null
                    && response.getRequestType().equals("LATEST_INSPECTION_SHEET")) {
                // The latest inspection sheet is passed to the inspection master dialog from the
                // helper, which shows it.
                InspectionMasterDialog inspection = actions.getInspectionMasterDialog();
                inspection.showLatestInspection(response);
            } else if (response.getRequestType() != null
                    && response.getRequestType().equals("PERSONAL_DETAILED_INFO")) {
                // Personal detail output uses a new printer per reply, built the same way as the
                // payslip printer.
                EmployeePrinter printer = new EmployeePrinter(PayrollContext.getInstance(), response);
                printer.showPersonalDetail();
            } else if (response.getRequestType() != null
                    && response.getRequestType().equals("ADMIN_INFO")) {
                // The admin printer is given the reply both when it is built and again in the
                // print call.
                AdminInfoPrinter printer = new AdminInfoPrinter(PayrollContext.getInstance(), response);
                printer.print(response);
            }
            return true;
        } else if (message instanceof NavigationMessage) {
            NavigationMessage navigationMessage = (NavigationMessage) message;
            // Navigation replies are loaded into the shared cache and nothing else happens.
            ClientDataCache.getInstance().loadNavigationData(navigationMessage.getNavigationData());
            return true;
        } else if (message instanceof SyncMessage) {
            this.handleSync((SyncMessage) message);
            return true;
        } else if (message instanceof AllowanceMessage) {
            AllowanceMessage allowanceMessage = (AllowanceMessage) message;
            // Allowance replies are told apart first by request type (ALLOWANCES,
            // CREATE_LOAN_TYPE); for other request types the status code selects a public holiday
            // action.
            if (allowanceMessage.getRequestType() != null
                    && allowanceMessage.getRequestType().equals("ALLOWANCES")) {
                if (allowanceMessage.isOriginalClient()) {
                    // Response ids: 0 is a failure, 146 a duplicate, 147 created. On failure the
                    // dialog's controls are turned back on so the user can retry.
                    switch (allowanceMessage.getResponse_id()) {
                        case 0:
                            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),
                                    "Allowance entry has failed.");
                            // Each case fetches the shared entry dialog: after a failure or
                            // duplicate its controls are switched back on, and after success the
                            // new allowance is added to it.
                            AllowanceEntryDialog ae = AllowanceEntryDialog.getInstance();
                            ae.setControlsEnabled(true);
                            break;
                        case 146:
                            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),
                                    "Allowance   Can't be Created Duplicate.");
                            AllowanceEntryDialog aed = AllowanceEntryDialog.getInstance();
                            aed.setControlsEnabled(true);
                            break;
                        case 147:
                            MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Allowance Enter Successfully.");
                            AllowanceEntryDialog newAed = AllowanceEntryDialog.getInstance();
                            newAed.addAllowance(allowanceMessage);
                            break;
                        default:
                            break;
                    }
                }
            } else if (allowanceMessage.getRequestType() != null
                    && allowanceMessage.getRequestType().equals("CREATE_LOAN_TYPE")) {
                if (allowanceMessage.isOriginalClient()) {
                    // The purpose window may be null, so after a successful create it reloads its
                    // App_Purpose list only when it exists.
                    PurposeWindow purpose = PurposeWindow.getInstance(false);
                    if (allowanceMessage.getResponse_id() == 1314) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Application Type Enter Successfully.");
                        // The created loan type is appended to the cached list, so
                        // getLoanTypeNames and getLoanTypeId see it straight away.
                        PayrollCache.getInstance().getLoanTypes().add(allowanceMessage);
                        if (purpose != null) {
                            purpose.reload("App_Purpose");
                        }
                    } else {
                        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),
                                "Application Type Enter Falied \n"
                                        + (allowanceMessage.getFailMessage()
                                        != null ? allowanceMessage.getFailMessage() : ""));
                    }
                }
            } else if (allowanceMessage.getStatusCode() == 147) {
                // Holiday replies by status code: 147 adds to the cached holidays, 146 reports a
                // duplicate, and 148 removes by id and reopens the holidays report; all three act
                // only on the sender's client.
                if (allowanceMessage.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Public Holidays Enter Successfully.");
                    PayrollCache.getInstance().getHolidays().add(allowanceMessage);
                }
            } else if (allowanceMessage.getStatusCode() == 146) {
                if (allowanceMessage.isOriginalClient()) {
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Public Holidays  Can't be Created Duplicate.");
                }
            } else if (allowanceMessage.getStatusCode() == 148) {
                if (allowanceMessage.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Public Holidays Delete Successfully.");
                    PayrollCache.getInstance().getHolidays()
                            .removeIf(h -> {
                                if (h.getId() == allowanceMessage.getId()) {
                                    return true;
                                }
                                return false;
                            });

                    // After a delete, the holidays report window is given the delete reply itself
                    // as its response.
                    String componentName = "Public Holidays Report";
                    AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(componentName);
                    if (component == null) {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType(componentName);
                    }
                    component.setResponse(allowanceMessage);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                }
            }
            return true;
        } else if (message instanceof BreakTime) {
            handleBreakTime((BreakTime) message);
            return true;
        } else if (message instanceof StatusUpdateMessage) {
            this.handleStatusUpdate((StatusUpdateMessage) message);
            return true;
        } else if (message instanceof ReportRequestMessage) {
            this.handleReportRequest((ReportRequestMessage) message);
            return true;
        } else if (message instanceof EmployeeRecord) {
            this.handleEmployeeRecord((EmployeeRecord) message);
            return true;
        } else if (message instanceof ShiftRecord) {
            this.handleShift((ShiftRecord) message);
            return true;
        } else if (message instanceof ShiftBreakRecord) {
            this.handleShiftBreak((ShiftBreakRecord) message);
            return true;
        } else if (message instanceof EmployeeLedgerRecord) {
            this.handleEmployeeLedger((EmployeeLedgerRecord) message);
            return true;
        } else if (message instanceof AttendanceSheetMessage) {
            // Attendance sheet replies open the PayRoll Attendance Sheet window, reusing it by
            // name, with no check on the content.
            AttendanceSheetMessage msg = (AttendanceSheetMessage) message;
            String componentName = "PayRoll Attendance Sheet";
            AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(componentName);
            if (component == null) {
                component = new AsuiReportPanelTopComponent();
                component.setReportType(componentName);
            }
            component.setResponse(msg);
            component.open();
            component.requestActive();
            component.setVisible(true);
            return true;
        } else if (message instanceof PreviousJobMessage) {
            PreviousJobMessage msg = (PreviousJobMessage) message;
            // 694 shows its text and passes the message to the previous-job dialog so it can
            // update its list; 695 only shows its text.
            if (msg.getResponse_id() == 694) {
                MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Previous Job Info Updated Successfully.");
                PreviousJobInfoDialog preDialog = actions.getPreviousJobInfoDialog(true);
                preDialog.updatePreviousJob(msg);
            } else if (msg.getResponse_id() == 695) {
                MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Previous Job Info Can't be Update.");
            }
            return true;
        } else if (message instanceof EsiPfDetailMessage) {
            this.handleEsiPf((EsiPfDetailMessage) message);
            return true;
        } else if (message instanceof AccidentMessage) {
            AccidentMessage msg = (AccidentMessage) message;
            // 1003 records the new accident and closes the dialog; 1002 and 1008 only turn the
            // dialog's controls back on so it can be resubmitted.
            switch (msg.getResponse_id()) {
                case 1003:
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),
                            "Accident Information Created Successfully");
                    AccidentMessage newMsg = msg;
                    // The accident list is created on the first success and keeps each created
                    // accident for the rest of the session.
                    if (accidentInfos == null) {
                        accidentInfos = new Vector<AccidentMessage>();
                    }
                    accidentInfos.add(newMsg);
                    // Fetched with false and null-checked, so only an existing dialog has its
                    // submit button turned back on before being closed.
                    AccidentsInformationDialog accident = actions.getAccidentsInformationDialog(false);
                    if (accident != null) {
                        accident.setSubmitEnabled(true);
                        accident.dispose();
                    }
                    break;
                case 1002:
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                            "Accident Information Creation Failed");
                    AccidentsInformationDialog dialog = actions.getAccidentsInformationDialog(false);
                    if (dialog != null) {
                        dialog.setSubmitEnabled(true);
                    }
                    break;
                case 1008:
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                            "Due to duplicate witness. \n Accident Information Creation Failed");
                    AccidentsInformationDialog accident1 = actions.getAccidentsInformationDialog(false);
                    if (accident1 != null) {
                        accident1.setSubmitEnabled(true);
                    }
                    break;
                default:
                    break;
            }
            return true;
        } else if (message instanceof AllowanceAllocationMessage) {
            AllowanceAllocationMessage aam = (AllowanceAllocationMessage) message;
            // Allocation replies 1010 and 1009 only show a dialog on the sender; no cache is
            // changed.
            if (aam.getResponse_id() == 1010) {
                if (aam.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Allocate Allowances successfully.");
                }
            } else if (aam.getResponse_id() == 1009) {
                if (aam.isOriginalClient()) {
                    String errmsg = "Allocate Allowances Failed. \n";
                    errmsg = errmsg + (aam.getFailMessage()
                            != null ? aam.getFailMessage() : "");
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
                }
            }
            return true;
        } else if (message instanceof InspectionMessage) {
            InspectionMessage im = (InspectionMessage) message;
            // Inspection create (1013 success, 1012 failure) and update (1015 success, 1014
            // failure) replies only report to the sender; nothing is cached.
            switch (im.getResponse_id()) {
                case 1013:
                    if (im.isOriginalClient()) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),
                                "Inspection Chart has created successfully.");
                    }
                    break;
                case 1012:
                    if (im.isOriginalClient()) {
                        String errmsg = "Inspection Chart has created Failed. \n";
                        errmsg = errmsg + (im.getFailMessage()
                                != null ? im.getFailMessage() : "");
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
                    }
                    break;
                case 1015:
                    if (im.isOriginalClient()) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),
                                "Inspection Chart has updated successfully.");
                    }
                    break;
                case 1014:
                    if (im.isOriginalClient()) {
                        String errmsg = "Inspection Chart has updated Failed. \n";
                        errmsg = errmsg + (im.getFailMessage()
                                != null ? im.getFailMessage() : "");
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
                    }
                    break;
                default:
                    break;
            }
            return true;
        } else if (message instanceof AllowanceAllocationMessage) {
            return true;
        } else if (message instanceof PayrollSummaryMessage) {
            // Payroll summary replies are accepted and reported handled without any action.
            return true;
        } else if (message instanceof SalaryGenerationMessage) {
            SalaryGenerationMessage smg = (SalaryGenerationMessage) message;
            // Only PAY_MONTHLY_SALARY is acted on: with data it opens the Generate Salary Report
            // window, otherwise it shows an error with the server's text.
            if (smg.getRequestType() != null
                    && smg.getRequestType().equals("PAY_MONTHLY_SALARY")) {
                if (smg.getData() != null && !smg.getData().isEmpty()) {
                    String componentName = "Generate Salary Report";
                    AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(componentName);
                    if (component == null) {
                        component = new AsuiReportPanelTopComponent();
                        component.setReportType(componentName);
                    }
                    component.setResponse(smg);
                    component.open();
                    component.requestActive();
                    component.setVisible(true);
                } else {
                    String errmsg = "No data for process. \n";
                    errmsg = errmsg + (smg.getFailMessage() != null
                            ? smg.getFailMessage() : "");
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
                }
            }
            return true;
        } else if (message instanceof AllowanceSchemeMessage) {
            AllowanceSchemeMessage asm = (AllowanceSchemeMessage) message;
            // A delete reply is recognised by its message key, not by its request type.
            if (asm.getMsg_key() != null
                    && asm.getMsg_key().equals("DELETE_ALLOWANCE_SCHEME")) {
                if (asm.isOriginalClient()) {
                    if (asm.getResponse_id() == 1031) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Allowance Scheme Delete successfully.");
                        // The delete branch is checked first, so a delete reply with id 1031 never
                        // falls through to the create branch below.
                        getAllowanceSchemes().removeIf(m -> Objects.equals(m.getSchemeId(), asm.getSchemeId()));
                    } else {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Allowance Scheme Delete Failed.");
                    }
                }
            } else if (asm.getResponse_id() == 1031) {
                if (asm.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Allowance Scheme has created successfully.");
                }
                // Runs on every client, not just the sender, so each client's scheme list gains
                // the new scheme; the scheme dialog from the helper is then closed.
                getAllowanceSchemes().addElement(asm);
                AllowanceAllocationDialog asd = actions.getAllowanceSchemeDialog(true);
                if (asd != null) {
                    asd.dispose();
                }
            } else if (asm.getResponse_id() == 1032) {
                if (asm.isOriginalClient()) {
                    String errmsg = "Allowance Scheme has created Failed. \n";
                    errmsg = errmsg + (asm.getFailMessage()
                            != null ? asm.getFailMessage() : "");
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
                }

            }
            return true;
        } else if (message instanceof LeaveRecord) {
            LeaveRecord lr = (LeaveRecord) message;
            // Only deletion replies produce a dialog, and only on the sender: 652 is success and
            // any other id is reported as failure.
            if (lr.isDeletionRequest()) {
                if (lr.isOriginalClient()) {
                    if (lr.getResponse_id() == 652) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Leave Approvel Cancel Successfully.");
                    } else {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Leave Approvel Cancel Failed.");
                    }
                }
            }
            return true;
        } else if (message instanceof LoanApplyMessage) {
            LoanApplyMessage lam = (LoanApplyMessage) message;
            // Only APPLY_LOAN replies are handled: 1309 closes the loan dialog, while any other id
            // leaves it open with submit re-enabled so the user can try again.
            if (lam.getRequestType() != null && lam.getRequestType()
                    .equals("APPLY_LOAN")) {
                if (lam.isOriginalClient()) {
                    ApplyLoanDialog applyloan = ApplyLoanDialog.getInstance();
                    if (lam.getResponse_id() == 1309) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Loan Applied Successfully.");
                        if (applyloan != null) {
                            applyloan.setSubmitEnabled(true);
                            applyloan.dispose();
                        }
                    } else {
                        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Loan Applied Falied");
                        if (applyloan != null) {
                            applyloan.setSubmitEnabled(true);
                        }
                    }
                }
            }
            return true;
        } else if (message instanceof DeptDeletedMessage) {
            DeptDeletedMessage ddm = (DeptDeletedMessage) message;
            // On 144 the department is removed from the list, and inside the same predicate from
            // both indexes, on every client; only the sender sees the dialog.
            if (ddm.getStatusCode() == 144) {
                ClientDataCache.getInstance().getDepartments().removeIf(m -> {
                    if (((DataItem) m).getId() == ddm.getDepartmentId()) {
                        ClientDataCache.getInstance().getDepartmentsById().remove(((DataItem) m).getId());
                        ClientDataCache.getInstance().getDepartmentsByName().remove(((DataItem) m).getName());
                        return true;
                    }
                    return false;
                });
                if (ddm.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Depatrment Delete Successfully.");
                }
            } else if (ddm.isOriginalClient()) {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Depatrment Delete Falied \n"
                        + (ddm.getFailMessage() != null ? ddm.getFailMessage() : ""));
            }
            return true;
        } else if (message instanceof AssignWorkMessage) {
            AssignWorkMessage awm = (AssignWorkMessage) message;
            // Assign and update replies share one block; the message key only changes the wording
            // of the dialog.
            if (awm.getMsg_key() != null && (awm.getMsg_key().equals("ASSIGN_WORK")
                    || awm.getMsg_key().equals("UPDATE_ASSIGN_WORK"))) {
                AssignWorkDialog assignWork = AssignWorkDialog.getInstance();
                if (awm.isOriginalClient()) {
                    if (awm.getResponse_id() == 1311) {
                        String msg = "Assign Work Successfully.";
                        if (awm.getMsg_key().equals("UPDATE_ASSIGN_WORK")) {
                            msg = "Assign Work Modify Successfully.";
                        }
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), msg);
                        if (assignWork != null) {
                            // On success the submit button is disabled and the dialog closed; on
                            // failure it is re-enabled so the form can be sent again.
                            assignWork.setSubmitEnabled(false);
                            assignWork.dispose();
                        }
                    } else {
                        String errmsg = "Assign Work failed. \n";
                        if (awm.getMsg_key().equals("UPDATE_ASSIGN_WORK")) {
                            errmsg = "Assign Work Modify failed. \n";
                        }
                        errmsg = errmsg + (awm.getFailMessage()
                                != null ? awm.getFailMessage() : "");
                        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), errmsg);
                        if (assignWork != null) {
                            assignWork.setSubmitEnabled(true);
                        }
                    }
                }
            } else if (awm.getMsg_key() != null && awm.getMsg_key().equals("DELETE_ASSIGN_WORK")) {
                // Delete and process replies use the same 1311 success id and only show text to
                // the sender.
                if (awm.isOriginalClient()) {
                    if (awm.getResponse_id() == 1311) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Assign Work Delete Successfully.");
                    } else {
                        String errmsg = "Assign Work Delete failed. \n";
                        errmsg = errmsg + (awm.getFailMessage()
                                != null ? awm.getFailMessage() : "");
                        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), errmsg);
                    }
                }
            } else if (awm.getMsg_key() != null && awm.getMsg_key().equals("PROCESS_ASSIGN_WORK")) {
                if (awm.isOriginalClient()) {
                    if (awm.getResponse_id() == 1311) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Assign Work Status Successfully.");
                    } else {
                        String errmsg = "Assign Work Status failed. \n";
                        errmsg = errmsg + (awm.getFailMessage()
                                != null ? awm.getFailMessage() : "");
                        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), errmsg);
                    }
                }
            }
            return true;
        } else if (message instanceof PaySlipMessage) {
            PaySlipMessage rsm = (PaySlipMessage) message;
            switch (rsm.getResponse_id()) {
                case 1036:
                    if (rsm.isOriginalClient()) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Pay Slip Submit Successfully.");
                    }
                    // Forwarded to the FIN module later on the event thread, after the dialog has
                    // been dealt with. The same message object is renamed and re-keyed before it
                    // is sent.
                    SwingUtilities.invokeLater(() -> {
                        rsm.setModuleName("FIN");
                        rsm.setMsg_key("PAY_UPDATE");
                        ClientDataCache.getInstance().forwardMessage(rsm,
                                5001);
                    });
                    break;
                case 1035:
                    // 1035 and any id that is neither 1035 nor 1036 show the same failure text;
                    // the server's detail is added on a new line only when it is non-empty.
                    if (rsm.isOriginalClient()) {
                        String errmsg = "Pay Slip Submit Failed.";
                        if (rsm.getFailMessage() != null
                                && !rsm.getFailMessage().isEmpty()) {
                            errmsg = errmsg + "\n" + rsm.getFailMessage();
                        }
                        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), errmsg);
                    }
                    break;
                default:
                    if (rsm.isOriginalClient()) {
                        String errmsg = "Pay Slip Submit Failed.";
                        if (rsm.getFailMessage() != null
                                && !rsm.getFailMessage().isEmpty()) {
                            errmsg = errmsg + "\n" + rsm.getFailMessage();
                        }
                        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), errmsg);
                    }
                    break;
            }
            return true;
        } else if (message instanceof PunchAttendanceMessage) {
            PunchAttendanceMessage pam = (PunchAttendanceMessage) message;
            // Only EMP_PUNCH replies are reported: 585 is success and 584 failure; other ids are
            // ignored.
            if (pam.getMsg_key() != null && pam.getMsg_key().equals("EMP_PUNCH")) {
                switch (pam.getResponse_id()) {
                    case 585:
                        if (pam.isOriginalClient()) {
                            MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),
                                    "Day Wise Attendance Submit Successfully.");
                        }
                        break;
                    case 584:
                        if (pam.isOriginalClient()) {
                            String errmsg = "Day Wise Attendance Submit Failed.";
                            if (pam.getFailMessage() != null
                                    && !pam.getFailMessage().isEmpty()) {
                                errmsg = errmsg + "\n" + pam.getFailMessage();
                            }
                            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), errmsg);
                        }
                        break;
                    default:
                        break;
                }
            }
            return true;
        } else if (message instanceof DashboardData) {
            DashboardData dm = (DashboardData) message;
            // The dashboard is used only when its instance exists; it is opened and made visible,
            // then given the data and activated.
            if (dm.getMsg_key() != null && dm.getMsg_key().equals("MC_DASHBOARD")) {
                DashBoardWindowTopComponent bookDashboard = DashBoardWindowTopComponent.findInstance();
                if (bookDashboard != null) {
                    bookDashboard.open();
                    bookDashboard.setVisible(true);
                    bookDashboard.setBookData(dm);
                    bookDashboard.requestActive();
                }
            }
            return true;
        } else if (message instanceof NodeTrackMessage) {
            NodeTrackMessage ntm = (NodeTrackMessage) message;
            // Node track replies use 1314 for success and 1315 for failure; both are shown only to
            // the sender.
            if (ntm.getMsg_key() != null && ntm.getMsg_key().equals("PROCESS_NODE_TRACK")) {
                switch (ntm.getResponse_id()) {
                    case 1314:
                        if (ntm.isOriginalClient()) {
                            MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Processed Successfully.");
                        }
                        break;
                    case 1315:
                        if (ntm.isOriginalClient()) {
                            String errmsg = "Processing Failed.";
                            if (ntm.getFailMessage() != null
                                    && !ntm.getFailMessage().isEmpty()) {
                                errmsg = errmsg + "\n" + ntm.getFailMessage();
                            }
                            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), errmsg);
                        }
                        break;
                    default:
                        break;
                }
            }
            return true;
        } else if (message instanceof PunchModifyMessage) {
            PunchModifyMessage pam = (PunchModifyMessage) message;
            // The message key picks In or Out wording; 1314 shows success and any other id shows
            // failure, both only on the sender.
            if (pam.getMsg_key() != null && (pam.getMsg_key().equals("MODIFY_PUNCH_IN")
                    || pam.getMsg_key().equals("MODIFY_PUNCH_OUT"))) {
                String msg = "Modify Punch In ";
                if (pam.getMsg_key().equals("MODIFY_PUNCH_OUT")) {
                    msg = "Modify Punch Out ";
                }
                if (pam.getResponse_id() == 1314) {
                    if (pam.isOriginalClient()) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), msg + " Successfully.");
                    }
                } else if (pam.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg + " Failed.");
                }
            }
            return true;
        }
        // a designation the designation master sent for payroll: kept and its listeners told, as the finance context does
        if (message instanceof com.as.common.messages.DesignationMessage) {
            com.daltavo.finance.FinanceMessageHandler2.getInstance().handleDesignationMessage((com.as.common.messages.DesignationMessage) message);
            return true;
        }
        // A PAYROLL message of any other type is reported as not handled.
        return false;
    }

    @Override
    public final Object invokeByName(String ref, int actionId) {
        // Menu action ids: 86 and 380 return a lookup result; all other ids open a window and
        // return null.
        switch (actionId) {
            case 32:
                // 32 opens the department master with an empty argument; 33, 40, 42 and 58 open
                // the shift, allowance entry, allowance scheme and personnel dialogs in turn.
                DepartmentMaster deptMaster = DepartmentMaster.getInstance();
                deptMaster.open("");
                break;
            case 33:
                ShiftEntryDialog r = actions.createShiftDialog(true);
                r.setLocation(ClientUtils.centerInScreen(r.getSize()));
                r.setVisible(true);
                break;
            case 40:
                AllowanceEntryDialog payroll = AllowanceEntryDialog.getInstance();
                // The allowance entry dialog is a shared instance; its module is set to PAYROLL
                // each time it is opened from this menu.
                payroll.setModuleName("PAYROLL");
                payroll.setVisible(true);
                payroll.setLocation(ClientUtils.centerInScreen(payroll.getSize()));
                break;
            case 42:
                AllowanceAllocationDialog allowance = actions.getAllowanceSchemeDialog(true);
                allowance.setLocation(ClientUtils.centerInScreen(allowance.getSize()));
                allowance.setVisible(true);
                break;
            case 58:
                PersonnelInfoDialog pi = PersonnelInfoDialog.getInstance();
                pi.open("PAYROLL_INFO", "");
                break;
            case 86:
                // 86 returns the first shift whose name equals ref ignoring case, or null when
                // none matches.
                return getShiftByName(ref);
            case 380:
                // 380 hands the name to the utility lookup and returns whatever it finds.
                return PayrollUtils.getInstance().findEntryByName(ref);
            default:
                return null;
        }
        return null;
    }

    @Override
    public final Object invokeById(Long refId, int actionId) {
        // 95 prints personal info, 380 opens the employee master and 394 passes a selection
        // across; the method returns null in each case.
        switch (actionId) {
            case 95:
                // Personal info printing uses the shared payroll context only, with no reply data.
                PersonalInfoPrinter per = new PersonalInfoPrinter(PayrollContext.getInstance());
                per.print();
                break;
            case 380:
                EmployeeMasterDialog emp = actions.getEmployeeMasterDialog(true);
                emp.setVisible(true);
                emp.setLocation(ClientUtils.centerInScreen(emp.getSize()));
                break;
            case 394:
                // Hands the current selection from the selection dialog to the employee master
                // dialog. That dialog is fetched with false and is used without a null check.
                PersonSelectionDialog eventDialog = PersonSelectionDialog.getInstance((Message) null);
                EmployeeMasterDialog departMasterDialog = actions.getEmployeeMasterDialog(false);
                if (eventDialog != null) {
                    departMasterDialog.applySelection(eventDialog.getSelection());
                    eventDialog.dispose();
                }
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public final ReportTableModel createReport(String reportName, AsuiReportPanelTopComponent reportFrame) {
        // Matches the report name after trimming and builds its presenter; returns null for an
        // unknown name. The first match wins, so the second "Allowance Master List" block is never
        // reached.
        if (reportName.trim().equals("Department List Report")) {
            reportFrame.getReportPanel().setName("Department List Report");
            reportFrame.getReportPanel().setToolTipText("This is Department List Report");
            // Each presenter is given getInstance() rather than this; the two are the same object
            // unless a manager was built directly with new.
            return new DepartmentListReport(getInstance(), reportFrame);
        }
        if (reportName.trim().equals("PayRoll Breaks Report")) {
            reportFrame.getReportPanel().setName("PayRoll Breaks Report");
            reportFrame.getReportPanel().setToolTipText("This is PayRoll Breaks Report");
            return new BreaksReport(getInstance(), reportFrame);
        }
        if (reportName.trim().equals("Public Holidays Report")) {
            // The panel name here ends with a space, unlike the report name it was matched on.
            reportFrame.getReportPanel().setName("Public Holidays Report ");
            reportFrame.getReportPanel().setToolTipText("This is Public Holidays Report");
            return new PublicHolidaysReport(getInstance(), reportFrame);
        }
        if (reportName.trim().equals("PayRoll Designation Report")) {
            reportFrame.getReportPanel().setName("PayRoll Designation Report");
            reportFrame.getReportPanel().setToolTipText("This is PayRoll Designation Report");
            return new DesignationReport(getInstance(), reportFrame);
        }
        if (reportName.trim().equals("Sanction Leaves Report")) {
            reportFrame.getReportPanel().setName("Sanction Leaves Report");
            reportFrame.getReportPanel().setToolTipText("This is Sanction Leaves Report");
            return new SanctionLeavesReport(getInstance(), reportFrame);
        }
        if (reportName.trim().equals("PayRoll Personnel Report")) {
            reportFrame.getReportPanel().setName("PayRoll Personnel Report");
            reportFrame.getReportPanel().setToolTipText("This is PayRoll Personnel Report");
            return new PersonnelInfoTable(getInstance(), reportFrame);
        }
        if (reportName.trim().equals("PayRoll Shift Schedule Report")) {
            reportFrame.getReportPanel().setName("PayRoll Shift Schedule Report");
            reportFrame.getReportPanel().setToolTipText("This is PayRoll Shift Schedule Report");
            return new ShiftListController(getInstance(), reportFrame);
        }
        if (reportName.trim().equals("PayRoll Attendance Sheet")) {
            // The attendance sheet panel is named Attendance Monthly and its action button is
            // relabelled Proceed.
            reportFrame.getReportPanel().setName("Attendance Monthly");
            reportFrame.getReportPanel().setToolTipText("This is PayRoll Attendance Monthly");
            reportFrame.getActionButton().setText("Proceed");
            return new AttendanceSheetTable(getInstance(), reportFrame);
        }
        if (reportName.trim().equals("PayRoll Salary Sheet")) {
            reportFrame.getReportPanel().setName("Salary Sheet");
            reportFrame.getReportPanel().setToolTipText("This is Salary Sheet");
            return new SalarySheetTableModel(getInstance(), reportFrame);
        }
        if (reportName.trim().equals("Employee List")) {
            reportFrame.getReportPanel().setName("Employee List");
            reportFrame.getReportPanel().setToolTipText("This is Employee List");
            return new EmployeeTableModel(getInstance(), reportFrame);
        }
        if (reportName.trim().equals("Performance Register Reort")) {
            reportFrame.getReportPanel().setName("Performance Register Reort");
            reportFrame.getReportPanel().setToolTipText("This is Performance Register Reort");
            return new PerformanceRegisterReport(getInstance(), reportFrame);
        }
        if (reportName.trim().equals("Allowance Master List")) {
            reportFrame.getReportPanel().setName("Allowance Master List");
            reportFrame.getReportPanel().setToolTipText("This is Allowance Master List");
            return new AllowanceMasterReport(getInstance(), reportFrame);
        }

        if (reportName.trim().equals("Allowance Master List")) {
            reportFrame.getReportPanel().setName("Allowance Master List");
            reportFrame.getReportPanel().setToolTipText("This is Allowance Master List");
            return new AllowanceMasterReport(getInstance(), reportFrame);
        }
        if (reportName.trim().equals("Over Time Report")) {
            reportFrame.getReportPanel().setName("Over Time Report");
            reportFrame.getReportPanel().setToolTipText("This is Over Time Report");
            return new OverTimeReport(getInstance(), reportFrame);
        }
        if (reportName.trim().equals("Accident Information Report")) {
            reportFrame.getReportPanel().setName("Accident Information Report");
            reportFrame.getReportPanel().setToolTipText("This is Accident Information Report");
            return new AccidentInformationReport(getInstance(), reportFrame);
        }
        if (reportName.trim().equals("Inspection Chart Report")) {
            reportFrame.getReportPanel().setName("Inspection Chart Report");
            reportFrame.getReportPanel().setToolTipText("This is Inspection Chart Report");
            return new InspectionChartReport(getInstance(), reportFrame);
        }
        if (reportName.trim().equals("Generate Salary Report")) {
            reportFrame.getReportPanel().setName("Generate Salary Report");
            reportFrame.getReportPanel().setToolTipText("This is Generate Salary Report");
            return new GenerateSalaryReport(getInstance(), reportFrame);
        }
        if (reportName.trim().equals("ESI PF Detailed Report")) {
            reportFrame.getReportPanel().setName("ESI PF Detailed Report");
            reportFrame.getReportPanel().setToolTipText("This is ESI PF Detailed Report");
            return new EsiPfDetailedReport(getInstance(), reportFrame);
        }
        if (reportName.trim().equals("Allowance Scheme Report")) {
            reportFrame.getReportPanel().setName("Allowance Scheme Report");
            reportFrame.getReportPanel().setToolTipText("This is Allowance Scheme Report");
            return new AllowanceSchemeReport(getInstance(), reportFrame);
        }
        if (reportName.trim().equals("Person Relatives Report")) {
            // Dialog-based reports set the dialog title instead of the panel's name and tooltip.
            reportFrame.getDialog().setTitle("Person Relatives Report : www.vendor-site.example");
            return new PersonRelativesReport(getInstance(), reportFrame);
        }
        if (reportName.trim().equals("Witness Information Report")) {
            reportFrame.getDialog().setTitle("Witness Information Report : www.vendor-site.example");
            return new WitnessInformationReport(getInstance(), reportFrame);
        }
        if (reportName.trim().equals("Monthly Attendence Report")) {
            reportFrame.getReportPanel().setName("Monthly Attendence Report");
            reportFrame.getReportPanel().setToolTipText("Monthly Attendence Report: www.vendor-site.example");
            return new MonthlyAttendanceReport(getInstance(), reportFrame);
        }

        if (reportName.trim().equals("Performance Register")) {
            reportFrame.getReportPanel().setName("Performance Register");
            reportFrame.getReportPanel().setToolTipText("Performance Register: www.vendor-site.example");
            // "Performance Register" is served by the monthly attendance presenter.
            return new MonthlyAttendanceReport(getInstance(), reportFrame);
        }

        if (reportName.trim().equals("Pay Salary Report")) {
            reportFrame.getReportPanel().setName("Pay Salary Report");
            reportFrame.getReportPanel().setToolTipText("Pay Salary Report: www.vendor-site.example");
            return new PaySalaryReport(getInstance(), reportFrame);
        }
        if (reportName.trim().equals("Process Approval Report")) {
            reportFrame.getReportPanel().setName("Process Approval Report");
            reportFrame.getReportPanel().setToolTipText("Process Approval Report : www.vendor-site.example");
            return new ApprovalTaskTableModel(getInstance(), reportFrame);
        }
        if (reportName.trim().equals("Apply Loan Report")) {
            // The Apply Loan Report window's panel is named Loan Detail Report.
            reportFrame.getReportPanel().setName("Loan Detail Report");
            reportFrame.getReportPanel().setToolTipText("Loan Detail Report: www.vendor-site.example");
            return new LoanDetailReport(getInstance(), reportFrame);
        }
        if (reportName.trim().equals("Assign Work Report")) {
            reportFrame.getReportPanel().setName("Assign Work Report");
            reportFrame.getReportPanel().setToolTipText("Assign Work Report : www.vendor-site.example");
            return new AssignWorkTable(getInstance(), reportFrame);
        }
        if (reportName.trim().equals("Approval Track Report")) {
            reportFrame.getReportPanel().setName("Approval Track Report");
            reportFrame.getReportPanel().setToolTipText("Approval Track Report : www.vendor-site.example");
            return new ApprovalTrackReport(getInstance(), reportFrame);
        }
        
        if (reportName.trim().equals("Attendance Report")) {
            // The panel is named Attendance Daily Report, and the presenter is named in full from
            // the com.as.payroll package.
            reportFrame.getReportPanel().setName("Attendance Daily Report");
            reportFrame.getReportPanel().setToolTipText("Attendance Daily Report : www.vendor-site.example");
            return new com.as.payroll.AttendanceReport(getInstance(), reportFrame);
        }
       
        if (reportName.trim().equals("Generate Salary Detail Dialog")) {
            // This is the dialog type that handleReportRequest gives the salary detail popup.
            reportFrame.getDialog().setTitle("Generate Salary Detail Report Dialog : www.vendor-site.example");
            return new SalaryDetailReport(getInstance(), reportFrame);
        }
        if (reportName.trim().equals("Allowances/Deductions Detail Report")) {
            reportFrame.getReportPanel().setName("Allowances/Deductions Detail Report");
            reportFrame.getReportPanel().setToolTipText("Allowances/Deductions Detail Report : www.vendor-site.example");
            return new AllowanceDeductionDetailReport(getInstance(), reportFrame);
        }
        
        if (reportName.trim().equals("Monthly Summary")) {
            reportFrame.getReportPanel().setName("Monthly Summary");
            reportFrame.getReportPanel().setToolTipText("Monthly Summary : www.vendor-site.example");
            return new MonthlySummaryReport(getInstance(), reportFrame);
        }
        if (reportName.trim().equals("Earned Leave Report")) {
            reportFrame.getReportPanel().setName("Earned Leave Report");
            reportFrame.getReportPanel().setToolTipText("Earned Leave Report : www.vendor-site.example");
            return new EarnedLeaveReport(getInstance(), reportFrame);
        }
        if (reportName.trim().equals("Date Wise Attendence")) {
            reportFrame.getReportPanel().setName("Date Wise Attendence");
            reportFrame.getReportPanel().setToolTipText("Date Wise Attendence Report : www.vendor-site.example");
            return new DateWiseAttendanceReport(getInstance(), reportFrame);
        }
        // An unknown report name gets no presenter.
        return null;
    }

    @Override
    public final Object lookupValue(long refId, String refValue, int mType, int parentScreen) {
        Object displayValue = null;
        // Which lookup runs depends only on whether refValue is null; with a value present, the id
        // is not used.
        if (refValue == null) {
            displayValue = ClientDataCache.getInstance().invokeById(refId, mType, 5001);
        } else {
            displayValue = ClientDataCache.getInstance().invokeByName(refValue, mType, 5001);
        }
        return displayValue;
    }

    public static Border createTitledBorder(String title) {
        // Builds a titled border with no inner border, default justification and position, a bold
        // Tahoma 14 font and a dark blue title colour (0, 0, 102).
        return BorderFactory
                .createTitledBorder(
                        null, title,
                        TitledBorder.DEFAULT_JUSTIFICATION,
                        TitledBorder.DEFAULT_POSITION,
                        new Font("Tahoma", Font.BOLD, 14),
                        new Color(0, 0, 102));
    }

    private Hashtable getListeners() {
        // Same lazy creation as addListener, so the department loops in handleMessage run over an
        // empty table when nothing has registered.
        if (listeners == null) {
            listeners = new Hashtable();
        }
        return listeners;
    }

    /**
     * Fills the caches from a sync message. Each section is optional, and loading appends to the
     * existing data instead of replacing it.
     */
    private void handleSync(SyncMessage syncM) {
        // Sections are loaded in a fixed order; shifts are loaded before shift breaks, which is
        // what lets each break find its shift by id.
        if (syncM.getNavigationData() != null) {
            ClientDataCache.getInstance().loadNavigationData(syncM.getNavigationData());
        }
        if (syncM.getBreakTimes() != null) {
            // Unchecked cast; each synced break time is appended to the session list that
            // getBreakName searches.
            for (BreakTime bumsg : (Vector<BreakTime>) syncM.getBreakTimes()) {
                if (breakTimes == null) {
                    breakTimes = new Vector();
                }
                getBreakTimes().add(bumsg);
            }
        }

        if (syncM.getGroupData() != null) {
            // Group data goes to the shared cache unchanged.
            ClientDataCache.getInstance().loadGroupData(syncM.getGroupData());
        }

        if (syncM.getEmployeeRecords() != null) {
            for (int i = 0; i < syncM.getEmployeeRecords().size(); i++) {
                EmployeeRecord employee = (EmployeeRecord) syncM.getEmployeeRecords().elementAt(i);
                // Records with no code are keyed by name and are left out of the ledger-id index.
                if (employee.getCode() == null || employee.getCode().isEmpty()) {
                    PayrollCache.getInstance().getEmployeeRecords()
                            .put(employee.getPersonId(), employee.getName(), employee);
                } else {
                    PayrollCache.getInstance().getEmployeeRecords()
                            .put(employee.getPersonId(), employee.getCode(),
                                    employee);
                    PayrollCache.getInstance().getRecordsByLedgerId().put(employee.getLedgerId(), employee);
                }
            }

            // Next code is one above the highest numeric employee code
            Long maxId = PayrollCache.getInstance().getEmployeeRecords()
                    .getCodes()
                    .stream()
                    .map(h -> Long.valueOf(new StringBuilder()
                            .append(ClientDataCache.getInstance().getMenuState().digitsOf(h)).toString()))
                    .max(Long::compare)
                    .orElse(0L) + 1;

            // If digitsOf yields 7 and 12 for the stored codes, the maximum is 12 and nextId
            // becomes "13"; with no codes, orElse gives 0 and nextId becomes "1".
            nextId = maxId.toString();
        }

        if (syncM.getShifts() != null) {
            for (ShiftRecord sr : (Vector<ShiftRecord>) syncM.getShifts()) {
                if (shifts == null) {
                    shifts = new Vector();
                }
                // Each synced shift goes into both indexes and the list, the same three stores
                // handleShift fills for an added shift.
                getShiftsById().put(sr.getId(), sr);
                getShiftsByName().put(sr.getName(), sr);
                getShifts().add(sr);
            }
        }

        if (syncM.getShiftBreaks() != null) {
            for (ShiftBreakRecord sbr : (Vector<ShiftBreakRecord>) syncM.getShiftBreaks()) {
                if (breakEntries == null) {
                    breakEntries = new Vector();
                }
                // Breaks whose shift is unknown are not attached, but the null shift is still
                // added to breakEntries.
                ShiftRecord sh = getShiftsById().get(sbr.getShiftId());
                if (sh != null) {
                    if (sh.getBreaks() == null) {
                        sh.setBreaks(new Vector());
                    }
                    // The break record is attached to the cached shift object, so anything holding
                    // that shift sees the new break without another lookup.
                    sh.getBreaks().add(sbr);

                }
                getBreakEntries().add(sh);
            }
        }
        if (syncM.getEmployeeLedgers() != null) {
            // Ledgers, settings and charges are each loaded by the shared cache's own methods.
            ClientDataCache.getInstance().addEmployeeLedgers(syncM.getEmployeeLedgers());
        }

        if (syncM.getSettingData() != null) {
            ClientDataCache.getInstance().loadSettingData(syncM.getSettingData());
        }

        if (syncM.getChargeData() != null) {
            ClientDataCache.getInstance().loadChargeData(syncM.getChargeData());
        }

        // Groups allocations by scheme id and builds one scheme per group, named from the first
        // item's old name.
        if (syncM.getAllowanceAllocations() != null) {
            Hashtable hData = new Hashtable();
            for (AllowanceAllocationMessage item : (Vector<AllowanceAllocationMessage>)
                    syncM.getAllowanceAllocations()) {
                // Groups allocations by scheme id: the first allocation of a scheme starts a new
                // vector and later ones join it. Example: allocations for schemes 4, 4 and 9 give
                // a group of two and a group of one.
                if (hData.get(item.getSchemeId()) != null) {
                    ((Vector) hData.get(item.getSchemeId())).add(item);
                } else {
                    Vector allowances = new Vector();
                    allowances.add(item);
                    hData.put(item.getSchemeId(), allowances);
                }
            }
            for (Enumeration data = hData.elements(); data.hasMoreElements(); ) {
                Vector store = (Vector)
                        data.nextElement();
                AllowanceAllocationMessage firstItem = (AllowanceAllocationMessage) store.firstElement();
                // Each group becomes a PayrollScheme whose id is the scheme id as Long, whose name
                // is the first item's old name, and whose allowances are the whole group;
                // Hashtable enumeration order decides the order in which schemes are appended.
                AllowanceSchemeMessage asm = new com.as.common.messages.PayrollScheme();
                asm.setSchemeId(Long.valueOf(firstItem.getSchemeId()));
                asm.setSchemeName(firstItem.getOldName());
                asm.setAllowances(store);
                getAllowanceSchemes().add(asm);
            }
            PayrollContext.getInstance();
            getAllowanceSchemes();
        }
    }

    public final Hashtable getBreakListeners() {
        // Created on first call, so registerBreakListener and handleBreakTime work before any
        // listener exists.
        if (breakListeners == null) {
            breakListeners = new Hashtable();
        }
        return breakListeners;
    }

    public final void registerComponent(String refId, RegisteredComponent component) {
        ClientDataCache.getInstance().registerDialog(refId, component);
    }

    public final Vector<BreakTime> getBreakTimes() {
        if (breakTimes == null) {
            breakTimes = new Vector();
        }
        return breakTimes;
    }

    public final Vector getShifts() {
        if (shifts == null) {
            shifts = new Vector();
        }
        return shifts;
    }

    public final Vector<AllowanceSchemeMessage> getAllowanceSchemes() {
        // Created on first call, so sync, create and delete replies can use the list before any
        // scheme has arrived.
        if (allowanceSchemes == null) {
            allowanceSchemes = new Vector();
        }
        return allowanceSchemes;
    }

    /**
     * Builds a new list with one name per entry in list order, duplicates included.
     */
    public final ArrayList getShiftNames(boolean includeShift) {
        ArrayList names = new ArrayList();
        for (int i = 0; i < getShifts().size(); i++) {
            ShiftRecord shift = (ShiftRecord) getShifts().elementAt(i);
            names.add(shift.getName());
        }
        return names;
    }

    public final ShiftRecord getShiftByName(String shiftCode) {
        for (int i = 0; i < getShifts().size(); i++) {
            ShiftRecord shift = (ShiftRecord) getShifts().elementAt(i);
            // Case-insensitive match on name; a null shiftCode throws.
            if (shiftCode.equalsIgnoreCase(shift.getName())) {
                return shift;
            }
        }
        return null;
    }

    public final ShiftRecord getShiftById(long shiftID) {

        // Returns the first shift in list order with this id, or null when none matches.
        for (int i = 0; i < getShifts().size(); i++) {
            ShiftRecord shift = (ShiftRecord) getShifts().elementAt(i);
            if (shiftID == shift.getId()) {
                return shift;
            }
        }

        return null;
    }

    public final Vector getBreakEntries() {
        if (breakEntries == null) {
            breakEntries = new Vector();
        }
        return breakEntries;
    }

    /**
     * 869 and 870 notify the break listeners of an add or a failed add. 865 and 866 mean delete or
     * update depending on isDeletionRequest.
     */
    private void handleBreakTime(BreakTime bt) {
        if (bt.getResponse_id() == 869) {
            if (bt.isOriginalClient()) {
                // The added break time is stored, on the sender's client only, before the
                // listeners hear of it.
                getBreakTimes().addElement(bt);
                for (Enumeration e = getBreakListeners().elements(); e
                        .hasMoreElements(); ) {
                    BreakTimeListener listener = (BreakTimeListener) e
                            .nextElement();
                    listener.breakTimeAdded(bt);
                }
            }
        } else if (bt.getResponse_id() == 870) {
            if (bt.isOriginalClient()) {
                for (Enumeration e = getBreakListeners().elements(); e
                        .hasMoreElements(); ) {
                    BreakTimeListener listener = (BreakTimeListener) e
                            .nextElement();
                    listener.breakTimeAddFailed(bt);
                }
            }
        } else if (bt.isDeletionRequest()) {
            if (bt.getResponse_id() == 865) {
                if (bt.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Break Time Delete Successfully.");
                    getBreakTimes().removeIf(b -> {
                        // Removes each break time whose id equals the deleted one.
                        if (b.getId() == bt.getId()) {
                            return true;
                        }
                        return false;
                    });
                }
            } else if (bt.getResponse_id() == 866) {
                if (bt.isOriginalClient()) {
                    String errmsg = "Break Time Delete Failed. \n";
                    errmsg = errmsg + (bt.getFailMessage()
                            != null ? bt.getFailMessage() : "");
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
                }
            }
        } else if (bt.getResponse_id() == 865) {
            if (bt.isOriginalClient()) {
                MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Break Time updated Successfully.");
                // On update the stale entry is removed and the method returns at once, so the
                // iterator is never advanced after the removal. The updated record is added in
                // its place.
                for (Iterator e = getBreakTimes().iterator(); e.hasNext(); ) {
                    BreakTime item = (BreakTime) e.next();
                    if (bt.getId() == item.getId()) {
                        getBreakTimes().remove(item);
                        getBreakTimes().add(bt);
                        return;
                    }
                }

            }
        } else if (bt.getResponse_id() == 866) {
            if (bt.isOriginalClient()) {
                String errmsg = "Break Time update Failed. \n";
                errmsg = errmsg + (bt.getFailMessage()
                        != null ? bt.getFailMessage() : "");
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
            }
        }
    }

    private void handleStatusUpdate(StatusUpdateMessage sum) {
        // Punch import replies go to the import dialog and return at once, skipping the
        // response-id checks later in the method.
        if (sum.getRequestType() != null && sum.getRequestType().equals("EMP_PUNCH_IMPORT")) {
            PunchImportDialog sd = actions.getPunchImportDialog(false);
            sd.setResponse(sum);
            return;
        } else if (sum.getRequestType() != null
                && sum.getRequestType().equals("ADD_NODE_APPROVE_PRO")) {
            if (sum.isOriginalClient()) {
                // The launcher singleton may be null: success closes it, failure only re-enables
                // its submit button.
                DailyAttendanceLauncher process = DailyAttendanceLauncher.getInstance();
                if (sum.getResponse_id() == 1312) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Process Approval Submit Successfully.");
                    if (process != null) {
                        process.setSubmitEnabled(true);
                        process.dispose();
                    }
                } else {
                    String msg = "Process Approval Submit Failed.\n";
                    msg = msg + (sum.getFailMessage()
                            != null ? sum.getFailMessage() : "");
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), msg);
                    if (process != null) {
                        process.setSubmitEnabled(true);
                    }
                }
            }
            return;
        } else if (sum.getRequestType() != null && (sum.getRequestType().equals("BLOCK_CHARGE")
                || sum.getRequestType().equals("UNBLOCK_CHARGE"))) {
            if (sum.getResponse_id() == 749) {
                // 749 means success: each listed charge is marked blocked or unblocked and
                // re-stored in the list and both indexes. An id missing from the cache throws.
                for (int i = 0; i < sum.getItems().size(); i++) {
                    Long item = (Long) sum.getItems().elementAt(i);
                    ChargeRecord record = ClientDataCache.getInstance().getChargesById()
                            .get(item);
                    // The blocked flag is true for BLOCK_CHARGE and false for UNBLOCK_CHARGE,
                    // taken straight from the request type.
                    record.setBlocked(sum.getRequestType()
                            .equals("BLOCK_CHARGE"));
                    // The charge is removed from the list by id and the changed record appended,
                    // so it moves to the end of the list.
                    ClientDataCache.getInstance().getCharges()
                            .removeIf(h -> {
                                if (h.getId() == record
                                        .getId()) {
                                    return true;
                                }
                                return false;
                            });
                    ClientDataCache.getInstance().getCharges()
                            .add(record);
                    ClientDataCache.getInstance().getChargesById()
                            .put(record.getId(), record);
                    ClientDataCache.getInstance().getChargesByCode()
                            .put(record.getCode(),
                                    record);
                }
                if (sum.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Status Update successfully!");
                }
            } else {
                if (sum.isOriginalClient()) {
                    String errmsg = "Status Update Failed. \n";
                    errmsg = errmsg + (sum.getFailMessage()
                            != null ? sum.getFailMessage() : "");
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
                    // A failure on the sender returns before the response-id checks below; on
                    // other clients, and after a success, the method goes on.
                    return;
                }
            }
        } else if (sum.getRequestType() != null
                && sum.getRequestType().equals("MULTI_EMPLOYEE")) {
            if (sum.isOriginalClient()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < sum.getItems().size(); i++) {
                    EmployeeLedgerRecord rec = (EmployeeLedgerRecord)
                            sum.getItems().elementAt(i);
                    // Ledgers whose own id is not 643 are listed after the success text with their
                    // code and fail text. Example: two failed codes add two lines under "Except
                    // Following".
                    if (rec.getResponse_id() != 643) {
                        sb.append(rec.getEmployeeCode())
                                .append(" : ").append(rec.getFailMessage() != null
                                ? rec.getFailMessage() : "").append("\n");
                    }
                }
                if (sum.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),
                            "Employee's Allocate Successfully. \nPlease Restart Your Application" + (sb.length() > 0 ?
                                    "\n Except Following \n" + sb.toString() : ""));
                }
            }
        } else if (sum.getRequestType() != null && sum.getRequestType().equals("MODIFY_DED_MINS")) {
            if (sum.isOriginalClient()) {
                switch (sum.getResponse_id()) {
                    case 1314:
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Deduction Mintues Modified Successfully");
                        break;
                    case 1315:
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Deduction Mintues Modification Failed");
                        break;
                    default:
                        break;
                }
            }
        } else if (sum.getRequestType() != null && sum.getRequestType().equals("EMP_PUNCH")) {
            if (sum.isOriginalClient()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < sum.getItems().size(); i++) {
                    PunchAttendanceMessage rec = (PunchAttendanceMessage)
                            sum.getItems().elementAt(i);
                    // Each punch whose id is not 585 adds a line with the person's name (empty
                    // when the ledger has no positive person id) followed by the fail text in
                    // parentheses.
                    if (rec.getResponse_id() != 585) {
                        EmployeeLedgerRecord emledg = (EmployeeLedgerRecord)
                                ClientDataCache.getInstance().getEmployeeLedgerCache()
                                        .get(rec.getEmployeeId());
                        // A ledger missing from the cache throws here.
                        sb.append(emledg.getPersonId() > 0 ? PayrollCache.getInstance()
                                .getPerson(emledg.getPersonId()).getName() : "")
                                .append(rec.getFailMessage() != null
                                        ? " ( " + rec.getFailMessage() + " ) " : "").append("\n");
                    }
                }
                // isDuplicateRequest picks between the punch-out and punch-in wording.
                if (!sum.isDuplicateRequest()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),
                            "Attendance Punch In Submit Successfully."
                                    + (sb.length() > 0 ? "\n Except Following \n" + sb.toString() : ""));
                } else {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),
                            "Attendance Punch Out Submit Successfully."
                                    + (sb.length() > 0 ? "\n Except Following \n" + sb.toString() : ""));
                }
            }
        } else if (sum.getRequestType() != null
                && sum.getRequestType().equals("MULTI_DEPARTMENT")) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < sum.getItems().size(); i++) {
                DeptGroupCreatedMessage msg = (DeptGroupCreatedMessage) sum.getItems()
                        .elementAt(i);
                // Items with status 137 are cached with only their id and name; any other item is
                // named in the message as not created.
                if (msg.getStatusCode() == 137) {
                    DataItem item = new Department();
                    item.setId(msg.getId());
                    item.setName(msg.getName());
                    ClientDataCache.getInstance().getDepartments().add(item);
                    ClientDataCache.getInstance().getDepartmentsByName().put(msg.getName(), item);
                    ClientDataCache.getInstance().getDepartmentsById().put(msg.getId(), item);
                } else {
                    sb.append(msg.getName()).append("\n");
                }
            }
            if (sum.isOriginalClient()) {
                String msg = "New Department Created.";
                // Department type 1 switches the wording to a report-to department.
                if (sum.getDepartmentType() == 1) {
                    msg = "Report To Department Created.";
                }
                MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
                        msg + " \n Please Re submit." + (sb.length() > 0
                                ? "Except these " + sb.toString() : ""));
            }
        }

        // After the request-type branches, response ids are checked again. Some of these return
        // early, so the later chains see only the cases left over.
        switch (sum.getResponse_id()) {
            case 1022:
                if (sum.isOriginalClient()) {
                    String errmsg = "Employee attendance creation failed.\n";
                    errmsg = errmsg + (sum.getFailMessage()
                            != null ? sum.getFailMessage() : "");
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), errmsg);
                }
                return;
            // 1023 and 1020 return only on the sender; on other clients they fall through to the
            // request-type checks below.
            case 1023:
                if (sum.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),
                            "Employee attendance creation Success.");
                    return;
                }
                break;
            case 1020:
                if (sum.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Update Dairy No. Success.");
                    return;
                }
                break;
            case 1021:
                if (sum.isOriginalClient()) {
                    String errmsg = "Update Dairy No. Failed.\n";
                    errmsg = errmsg + (sum.getFailMessage()
                            != null ? sum.getFailMessage() : "");
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), errmsg);
                }
                return;
            default:
                break;
        }

        // A MARK_ABSENT reply whose id is neither 1314 nor 1315 falls through to the
        // MARK_PRESENT/MARK_ABSENT branch further down.
        if (sum.getRequestType() != null && sum.getRequestType()
                .equals("MARK_ABSENT")) {
            if (sum.isOriginalClient() && sum.getResponse_id()
                    == 1314) {
                MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),
                        "Employee marked as absent successfully.");
                return;
            } else if (sum.isOriginalClient()
                    && sum.getResponse_id() == 1315) {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),
                        "Employee marked as absent failed.");
                return;
            }
        }

        if (sum.getRequestType() != null && sum.getRequestType()
                .equals("DEL_PREVIOUS_JOB_INFO")) {
            // Previous job deletions show text on the sender and give the updated job list to the
            // dialog on other clients, then return.
            if (sum.isOriginalClient()) {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),
                        "Previous Job Info Deleted Successfully.");
            } else {
                PreviousJobInfoDialog prejobs = actions.getPreviousJobInfoDialog(true);
                prejobs.setJobList(sum.getItems());
            }
            return;
        } else if (sum.getRequestType() != null && sum.getRequestType()
                .equals("PAY_LEAVE_APPROVE")) {
            if (sum.isOriginalClient()) {
                // On 652 the leave dialog is fetched with true before the success text is shown.
                if (sum.getResponse_id() == 652) {
                    actions.getLeaveSanctionDialog(true);
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Leave Approve Success.");
                } else {
                    String msg = "Leave Approve Failed.";
                    msg = msg + (sum.getFailMessage()
                            != null ? sum.getFailMessage()
                            : "");
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg);
                }
            }
        } else if (sum.getResponse_id() == 1020) {
            if (sum.isOriginalClient()) {
                MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Update Dairy No. Success.");
                return;
            }
        } else if (sum.getRequestType() != null && sum.getRequestType()
                .equals("UPDATE_EMPLOYEE_MONTHLY_ATTENDANCE")) {
            // Monthly attendance modify replies return after this branch whatever the id, so they
            // do not reach the 1196 and 1197 over-time checks below.
            if (sum.getResponse_id() == 1197) {
                if (sum.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),
                            "Attendence Modify Successfully.");
                }
            } else if (sum.getResponse_id() == 1196) {
                if (sum.isOriginalClient()) {
                    String errmsg = "Attendence Modify Failed.";
                    errmsg = errmsg + (sum.getFailMessage()
                            != null ? sum.getFailMessage() : "");
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
                }
            }
            return;
        }

        // Ids 1196 and 1197 are matched before any request type, so ADD_TIME_DEDUCTION and the
        // later branches never see them.
        if (sum.getResponse_id() == 1197) {
            if (sum.isOriginalClient()) {
                MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),
                        "Employee Over Time Update Successfully.");
            }
        } else if (sum.getResponse_id() == 1196) {
            if (sum.isOriginalClient()) {
                String errmsg = "Employee Over Time Update Failed.";
                errmsg = errmsg + (sum.getFailMessage()
                        != null ? sum.getFailMessage() : "");
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
            }
        } else if (sum.getRequestType() != null
                && sum.getRequestType().equals("ADD_TIME_DEDUCTION")) {
            if (sum.isOriginalClient()) {
                if (sum.getResponse_id() == 826) {
                    // On 826 the reply's items are added to the payroll cache's time deductions
                    // before the success text.
                    PayrollCache.getInstance().addTimeDeductions(sum.getItems());
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Schedule Added Successfully.");
                } else {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Schedule Addition Failed.");
                }
            }
        } else if (sum.getRequestType() != null && (sum.getRequestType()
                .equals("MARK_PRESENT")
                || sum.getRequestType().equals("MARK_ABSENT"))) {
            if (sum.isOriginalClient()) {
                // The status word comes from the request type. Example: MARK_PRESENT with 1314
                // shows "Present marked Successfully."
                String status = sum.getRequestType().equals("MARK_ABSENT") ? "Absent" : "Present";
                if (sum.getResponse_id() == 1314) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), status + " marked Successfully.");
                } else if (sum.getResponse_id() == 1315) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), status + " marked failed.");
                }
            }
        } else if (sum.getRequestType() != null
                && sum.getRequestType().equals("APPROVE_ATTENDANCE")) {
            if (sum.isOriginalClient()) {
                // Attendance approval uses 585 and 584, the same ids as the punch replies.
                if (sum.getResponse_id() == 585) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Attendence approved Successfully.");
                } else if (sum.getResponse_id() == 584) {
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Attendence approved failed.");
                }
            }
        } else if (sum.getRequestType() != null
                && sum.getRequestType().equals("MODIFY_REASON")) {
            // Reason modifications use 1314 for success and 1315 for failure.
            if (sum.isOriginalClient()) {
                if (sum.getResponse_id() == 1314) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Reason Modified Successfully");
                } else if (sum.getResponse_id() == 1315) {
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Reason Modification Failed");
                }
            }
        }
    }

    private void handleReportRequest(ReportRequestMessage reportRequestMessage) {
        // Dispatches on request type; most types reuse or create a named report window and hand it
        // the whole message.
        if (reportRequestMessage.getRequestType() != null
                && reportRequestMessage.getRequestType().equals("Performance_Register")) {
            String componentName = "Performance Register";
            // The window name is Performance Register, which createReport serves with the monthly
            // attendance presenter.
            AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent)
                    ClientDataCache.getInstance().getComponent(componentName);
            if (component == null) {
                component = new AsuiReportPanelTopComponent();
                component.setReportType(componentName);
            }
            component.setResponse(reportRequestMessage);
            component.open();
            component.requestActive();
            component.setVisible(true);
        } else if (reportRequestMessage.getRequestType() != null
                && reportRequestMessage.getRequestType().equals("DASHBOARD_EMPLOYEE")) {
            String componentName = "Employee List";
            AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent)
                    ClientDataCache.getInstance().getComponent(componentName);
            if (component == null) {
                component = new AsuiReportPanelTopComponent();
                component.setReportType(componentName);
            }
            component.setResponse(reportRequestMessage);
            component.open();
            component.requestActive();
            component.setVisible(true);
        } else if (reportRequestMessage.getRequestType() != null
                && reportRequestMessage.getRequestType().equals("DASHBOARD_PERSON")) {
            String componentName = "PayRoll Personnel Report";
            AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent)
                    ClientDataCache.getInstance().getComponent(componentName);
            if (component == null) {
                component = new AsuiReportPanelTopComponent();
                component.setReportType(componentName);
            }
            // DASHBOARD_PERSON opens the window before giving it the response, the reverse of the
            // two branches above.
            component.open();
            component.setResponse(reportRequestMessage);
            component.requestActive();
            component.setVisible(true);
        } else if (reportRequestMessage.getRequestType() != null
                && reportRequestMessage.getRequestType().equals("HOLIDAYS")) {
            // Cache-only replies replace the holiday list without showing anything.
            if (reportRequestMessage.isCacheOnly()) {
                PayrollCache.getInstance().getHolidays().clear();
                PayrollCache.getInstance().getHolidays()
                        .addAll(reportRequestMessage.getData());
            } else {
                String componentName = "Public Holidays Report";
                AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent)
                        ClientDataCache.getInstance().getComponent(componentName);
                if (component == null) {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType(componentName);
                }
                component.setResponse(reportRequestMessage);
                component.open();
                component.requestActive();
                component.setVisible(true);
            }
        } else if (reportRequestMessage.getRequestType() != null
                && reportRequestMessage.getRequestType().equals("MONTHLY_SALARY_DETAIL")) {
            // The over-time dialog is put into its modify mode before the message is loaded, then
            // centred and shown.
            EmployeeOverTimeDialog ps = actions.getOverTimeDialog(true);
            ps.setMode("MOdify_OverTime");
            ps.loadMessage(reportRequestMessage);
            ps.setLocation(ClientUtils.centerInScreen(ps.getSize()));
            ps.setVisible(true);
        } else if (reportRequestMessage.getRequestType() != null
                && reportRequestMessage.getRequestType().equals("Allocate_Scheme")) {
            if (reportRequestMessage.getResponse_id() == 1034) {
                if (reportRequestMessage.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Scheme Allocated Successfully.");
                }
                // On 1034 each client sets every listed ledger's scheme id to the reply's
                // reference id. Example: data 5 and 8 with reference 3 leave both ledgers on
                // scheme 3.
                for (int i = 0; i < reportRequestMessage.getData().size(); i++) {
                    Long empId = (Long) reportRequestMessage.getData().
                            elementAt(i);
                    EmployeeLedgerRecord eledger = ClientDataCache.getInstance().getEmployeeLedgerCache()
                            .get(empId);
                    // A ledger missing from the cache throws here; Allocate_Shift below checks for
                    // null instead.
                    eledger.setSchemeId(reportRequestMessage.getReferenceId());
                }
            } else if (reportRequestMessage.getResponse_id() == 1033) {
                if (reportRequestMessage.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Scheme Allocation Failed.");
                }
            }
        } else if (reportRequestMessage.getRequestType() != null
                && reportRequestMessage.getRequestType().equals("MODIFY_EMP_LED")) {
            if (reportRequestMessage.getResponse_id() == 646) {
                if (reportRequestMessage.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),
                            "Employee ledger modify Successfully.");
                    // The ledger is found by employee id, given the new account ledger id, and
                    // re-put in the ledger-id index under its own ledger id.
                    EmployeeLedgerRecord ledg = getEmployee(reportRequestMessage.getEmployeeId());
                    if (ledg != null) {
                        ledg.setAccountLedgerId(reportRequestMessage.getLedgerId());
                        ClientDataCache.getInstance().getEmployeesByLedgerId()
                                .put(ledg.getLedgerId(), ledg);
                    }
                    // The employee record is found by the reference id and given the new ledger
                    // id, so both caches agree.
                    EmployeeRecord empRecord = PayrollCache.getInstance().getEmployeeRecords()
                            .get(reportRequestMessage.getReferenceId());
                    if (empRecord != null) {
                        empRecord.setLedgerId(reportRequestMessage.getLedgerId());
                    }
                }
            } else if (reportRequestMessage.getResponse_id() == 647) {
                if (reportRequestMessage.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                            "Employee ledger modify Failed.");
                }
            }
        } else if (reportRequestMessage.getRequestType() != null
                && reportRequestMessage.getRequestType()
                .equals("PAY_MONTHLY_SALARY")) {
            // The same request type on a SalaryGenerationMessage opens Generate Salary Report; on
            // this message type it opens Pay Salary Report.
            if (reportRequestMessage.getData() != null && !reportRequestMessage.getData().isEmpty()) {
                String componentName = "Pay Salary Report";
                AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent)
                        ClientDataCache.getInstance().getComponent(componentName);
                if (component == null) {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType(componentName);
                }
                component.setResponse(reportRequestMessage);
                component.open();
                component.requestActive();
                component.setVisible(true);
            } else {
                String errmsg = "No data for process. \n";
                errmsg = errmsg + (
                        reportRequestMessage.getFailMessage()
                                != null ? reportRequestMessage.getFailMessage() : "");
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
            }
        } else if (reportRequestMessage.getRequestType() != null
                && reportRequestMessage.getRequestType().equals("EMP_MONTHLY_SALARY_DETAIL")) {
            AsuiDialog popup = (AsuiDialog)
                    ClientDataCache.getInstance().getDialog("Generate Salary Detail Dialog");
            // A popup is created when none is registered; its type is set either way, then it is
            // sized to the main frame's width and half its height. Example: a 1200 by 800 frame
            // gives a 1200 by 400 popup.
            if (popup == null) {
                popup = new AsuiDialog();
            }
            popup.setDialogType("Generate Salary Detail Dialog");
            popup.setResponse(reportRequestMessage);
            popup.setSize(ClientDataCache.getInstance().getFrame()
                    .getWidth(), ClientDataCache.getInstance().getFrame().getHeight() / 2);
            popup.setLocation(ClientUtils.centerInScreen(popup.getSize()));
            popup.setVisible(true);
        } else if (reportRequestMessage.getRequestType() != null
                && reportRequestMessage.getRequestType().equals("MONTHLY_SALARY")) {
            // Monthly salary replies with data open the Monthly Attendence Report window; with
            // none, an error with the server's text.
            if (reportRequestMessage.getData() != null && !reportRequestMessage.getData().isEmpty()) {
                String componentName = "Monthly Attendence Report";
                AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent)
                        ClientDataCache.getInstance().getComponent(componentName);
                if (component == null) {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType(componentName);
                }
                component.setResponse(reportRequestMessage);
                component.open();
                component.requestActive();
                component.setVisible(true);
            } else {
                String errmsg = "No data for process. \n";
                errmsg = errmsg + (reportRequestMessage.getFailMessage()
                        != null ? reportRequestMessage.getFailMessage() : "");
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
            }
        } else if (reportRequestMessage.getRequestType() != null
                && reportRequestMessage.getRequestType().equals("ATTENDANCE")) {
            // Uses the same window as the AttendanceSheetMessage branch of handleMessage.
            String componentName = "PayRoll Attendance Sheet";
            AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent)
                    ClientDataCache.getInstance().getComponent(componentName);
            if (component == null) {
                component = new AsuiReportPanelTopComponent();
                component.setReportType(componentName);
            }
            component.setResponse(reportRequestMessage);
            component.open();
            component.requestActive();
            component.setVisible(true);
        } else if (reportRequestMessage.getRequestType() != null
                && reportRequestMessage.getRequestType().equals("Allocate_Shift")) {
            // Each listed ledger found in the cache takes the reference id as its shift id on
            // every client; the sender then sees the Employee List window with this reply.
            for (Iterator it = reportRequestMessage.getData()
                    .iterator(); it.hasNext(); ) {
                Long empId = (Long) it.next();
                EmployeeLedgerRecord eledger = ClientDataCache.getInstance().getEmployeeLedgerCache()
                        .get(empId);
                if (eledger != null) {
                    eledger.setShiftId(reportRequestMessage.getReferenceId());
                }
            }
            if (reportRequestMessage.isOriginalClient()) {
                MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Shift Allocated Successfully");
                String componentName = "Employee List";
                AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent)
                        ClientDataCache.getInstance().getComponent(componentName);
                if (component == null) {
                    component = new AsuiReportPanelTopComponent();
                    component.setReportType(componentName);
                }
                component.setResponse(reportRequestMessage);
                component.open();
                component.requestActive();
                component.setVisible(true);
            }
        } else if (reportRequestMessage.getRequestType() != null
                && reportRequestMessage.getRequestType()
                .equals("Sanction_Leaves")) {
            if (reportRequestMessage.getMsg_key() != null
                    && reportRequestMessage.getMsg_key()
                    .equals("UPCOMING_LEAVES")) {
                // Upcoming leaves are shown in the leave dialog in LEAVE_DETAIL mode at 1000 by
                // 500, and the method returns before the sanction report opens.
                LeaveSanctionDialog leaveSanction = actions.getLeaveSanctionDialog(true);
                if (leaveSanction != null) {
                    leaveSanction.setFormType("LEAVE_DETAIL");
                    leaveSanction.setTitle("UPCOMING LEAVES REPORT");
                    leaveSanction.setRecords(reportRequestMessage.getData());
                    leaveSanction.setButtonsEnabled(true);
                    leaveSanction.setSize(1000, 500);
                    leaveSanction.setLocation(ClientUtils.centerInScreen(leaveSanction.getSize()));
                    leaveSanction.setVisible(true);
                }
                return;
            }
            // An empty result shows an error but still opens the report.
            if (reportRequestMessage.getData().size() <= 0) {
                String errmsg = "There is no data to show \n";
                errmsg = errmsg + (reportRequestMessage.getFailMessage()
                        != null ? reportRequestMessage.getFailMessage() : "");
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
            }
            String componentName = "Sanction Leaves Report";
            AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent)
                    ClientDataCache.getInstance().getComponent(componentName);
            if (component == null) {
                component = new AsuiReportPanelTopComponent();
                component.setReportType(componentName);
            }
            component.setResponse(reportRequestMessage);
            component.open();
            component.requestActive();
            component.setVisible(true);
        } else if (reportRequestMessage.getRequestType() != null
                && reportRequestMessage.getRequestType()
                .equals("DEFINE_SANCTION_LEAVES")) {
            if (reportRequestMessage.isOriginalClient()) {
                switch (reportRequestMessage.getResponse_id()) {
                    case 649:
                        // Shown with no parent frame, and only to the sender.
                        MessageDialogs.showSuccess(null, "Application Submitted Successfully");
                        break;
                    case 650:
                        MessageDialogs.showWarning(null, "Your sanction leaves has not approved.");
                        break;
                    case 651:
                        MessageDialogs.showWarning(null, "Application Submitted Failed");
                        break;
                    default:
                        break;
                }
            }
            // After any definition reply, on every client, an existing leave dialog gets the new
            // records and re-enabled buttons and is then closed.
            LeaveSanctionDialog lsd = actions.getLeaveSanctionDialog(false);
            if (lsd != null) {
                lsd.setRecords(reportRequestMessage.getData());
                lsd.setButtonsEnabled(true);
                lsd.dispose();
            }
        } else if (reportRequestMessage.getRequestType() != null
                && reportRequestMessage.getRequestType().equals("Over_Time")) {
            // Over-time replies open the Over Time Report window with no check on the data.
            String componentName = "Over Time Report";
            AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent)
                    ClientDataCache.getInstance().getComponent(componentName);
            if (component == null) {
                component = new AsuiReportPanelTopComponent();
                component.setReportType(componentName);
            }
            component.setResponse(reportRequestMessage);
            component.open();
            component.requestActive();
            component.setVisible(true);
        } else {
            // Unknown request types only produce an error when there is no data; with data nothing
            // is shown.
            if (reportRequestMessage.getData() == null || reportRequestMessage.getData().isEmpty()) {
                String errmsg = "There is no data to show \n";
                errmsg = errmsg + (reportRequestMessage.getFailMessage()
                        != null ? reportRequestMessage.getFailMessage()
                        : "");
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
            }

        }
    }

    private void handleEmployeeRecord(EmployeeRecord empw) {
        // 562 means rejected, 563 saved, 632 changed, 771 modification failed and 772 replaced;
        // each case notifies the employee record listeners.
        switch (empw.getResponse_id()) {
            case 562:
                for (Enumeration enumeration = ClientDataCache.getInstance()
                        .getEmployeeRecordListeners().elements(); enumeration
                        .hasMoreElements(); ) {
                    EmployeeRecordListener listener = (EmployeeRecordListener) enumeration
                            .nextElement();
                    listener.recordRejected(empw);
                }
                break;
            case 563:
                // 563 stores the saved record under person id and code and under ledger id, then
                // adds each linked record whose person id is not yet cached.
                PayrollCache.getInstance().getEmployeeRecords()
                        .add(empw.getPersonId(), empw.getCode(), empw);
                PayrollCache.getInstance().getRecordsByLedgerId().put(empw.getLedgerId(),
                        empw);
                for (EmployeeRecord emp : (Vector<EmployeeRecord>)
                        empw.getLinkedRecords()) {
                    EmployeeRecord newEmp = PayrollCache.getInstance().getEmployeeRecords()
                            .get(emp.getPersonId());
                    if (newEmp == null) {
                        PayrollCache.getInstance().getEmployeeRecords()
                                .add(emp.getPersonId(), emp.getCode(), emp);
                    }
                }
                for (Enumeration enumeration = ClientDataCache.getInstance()
                        .getEmployeeRecordListeners().elements(); enumeration
                        .hasMoreElements(); ) {
                    EmployeeRecordListener listener = (EmployeeRecordListener) enumeration
                            .nextElement();
                    // Listeners hear of the save before nextId moves. Example: code 41 makes
                    // nextId "42"; a code such as E41, or a null code, ends in
                    // NumberFormatException, which is caught.
                    listener.recordSaved(empw);
                }
                // Advances nextId only for a purely numeric code; any other code leaves it
                // unchanged.
                try {
                    nextId = "" + (Long.valueOf(empw.getCode()) + 1);
                } catch (NumberFormatException nfe) {
                }
                break;
            case 632:
                for (Enumeration enumeration = ClientDataCache.getInstance()
                        .getEmployeeRecordListeners().elements(); enumeration
                        .hasMoreElements(); ) {
                    EmployeeRecordListener listener = (EmployeeRecordListener) enumeration
                            .nextElement();
                    listener.recordChanged(empw);
                }
                break;
            case 771:
                String failMessage = "Modification Failed \n";
                if (empw.getFailMessage() != null) {
                    // The server's fail text replaces the default text rather than being added to
                    // it.
                    failMessage = empw.getFailMessage();
                }
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), failMessage);
                break;
            case 772:
                // 772 removes each record with this person id from the item list, appends the new
                // one and re-puts it in the code map; the ledger index changes only for a positive
                // ledger id.
                PayrollCache.getInstance().getEmployeeRecords().getItems()
                        .removeIf(h -> {
                            if (h.getPersonId() == empw.getPersonId()) {
                                return true;
                            }
                            return false;
                        });
                PayrollCache.getInstance().getEmployeeRecords().getItems()
                        .add(empw);
                if (empw.getLedgerId() > 0) {
                    PayrollCache.getInstance().getRecordsByLedgerId().put(empw.getLedgerId(),
                            empw);
                }
                PayrollCache.getInstance().getEmployeeRecords()
                        .put(empw.getPersonId(), empw.getCode(), empw);
                for (Enumeration enumeration = ClientDataCache.getInstance()
                        .getEmployeeRecordListeners().elements(); enumeration
                        .hasMoreElements(); ) {
                    EmployeeRecordListener listener = (EmployeeRecordListener) enumeration
                            .nextElement();
                    listener.recordSaved(empw);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Employee record listeners are held by the shared cache, unlike department listeners, which
     * this instance keeps.
     */
    public final void addListener(Object key, EmployeeRecordListener listener) {
        ClientDataCache.getInstance().getEmployeeRecordListeners().put(key, listener);
    }

    public final void registerSettingListener(Object key, SettingListener listener) {
        // Setting listeners are kept by AppCache2 under the given key.
        AppCache2.getInstance().addListener(key, listener);
    }

    public final void registerLedgerListener(Object key, com.as.interfaces.LedgerListener listener) {
        ClientDataCache.getInstance().addLedgerListener(key, listener);
    }

    public final void registerBreakListener(Object key, BreakListener listerner) {
        // Stored in the same table that handleBreakTime walks for its notifications.
        getBreakListeners().put(key, listerner);
    }

    private void handleShift(ShiftRecord sr) {
        // 826 means added, 824 add failed; 828 and 827 apply only to deletion requests.
        if (sr.getResponse_id() == 826) {
            // Shift replies are shown on every client, since no branch checks isOriginalClient,
            // and an added shift goes into both indexes and the list everywhere.
            MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Shift Schedule Enter Successfully.");
            getShiftsById().put(sr.getId(), sr);
            getShiftsByName().put(sr.getName(), sr);
            getShifts().add(sr);

        } else if (sr.getResponse_id() == 824) {
            String errmsg = "Shift Schedule Enter Failed. \n";
            errmsg = errmsg + (sr.getFailMessage()
                    != null ? sr.getFailMessage() : "");
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
        } else if (sr.isDeletionRequest()) {
            if (sr.getResponse_id() == 828) {
                MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Shift Schedule Deleted Successfully.");
                // The id and name keys are dropped before the list is scanned for the same id.
                getShiftsById().remove(sr.getId());
                getShiftsByName().remove(sr.getName());
                for (int i = 0; i < getShifts().size(); i++) {
                    ShiftRecord shiftRec = (ShiftRecord) getShifts().elementAt(i);
                    if (sr.getId() == shiftRec.getId()) {
                        // Removing at i skips the element after it, so of two adjacent entries
                        // with this id only the first is removed.
                        getShifts().remove(i);
                    }
                }
            } else if (sr.getResponse_id() == 827) {
                String errmsg = "Shift Schedule Deleted Failed.  \n";
                errmsg = errmsg + (sr.getFailMessage()
                        != null ? sr.getFailMessage() : "");
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
            }
        }
    }

    /**
     * Created on first call, so a lookup before any sync finds nothing instead of failing.
     */
    public final Hashtable<Long, ShiftRecord> getShiftsById() {
        if (shiftsById == null) {
            shiftsById = new Hashtable<Long, ShiftRecord>();
        }
        return shiftsById;
    }

    /**
     * Created on first call, like the id index it is filled alongside.
     */
    public final Hashtable<String, ShiftRecord> getShiftsByName() {
        if (shiftsByName == null) {
            shiftsByName = new Hashtable<String, ShiftRecord>();
        }
        return shiftsByName;
    }

    private void handleShiftBreak(ShiftBreakRecord sbr) {
        // 869 acts only on the sender: the break is attached to its cached shift and that shift is
        // appended to the break entries.
        if (sbr.getResponse_id() == 869) {
            if (sbr.isOriginalClient()) {
                String msg = "Break Added To Shift Successfully.";
                MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), msg);
                ShiftRecord sh = getShiftsById()
                        .get(sbr.getShiftId());
                // Assumes the shift is cached; otherwise this throws NullPointerException.
                if (sh.getBreaks() == null) {
                    sh.setBreaks(new Vector());
                }
                sh.getBreaks().add(sbr);
                getBreakEntries().add(sh);
            }
        } else if (sbr.getResponse_id() == 870) {
            if (sbr.isOriginalClient()) {
                String errmsg = "Break Added To Shift Failed.  \n";
                errmsg = errmsg + (sbr.getFailMessage()
                        != null ? sbr.getFailMessage() : "");
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
            }
        } else if (sbr.getResponse_id() == 871) {
            if (sbr.isOriginalClient()) {
                String errmsg = " Duplicate Break Added To Shift Failed.  \n";
                errmsg = errmsg + (sbr.getFailMessage()
                        != null ? sbr.getFailMessage() : "");
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
            }
        } else if (sbr.getResponse_id() == 865) {
            if (sbr.isOriginalClient()) {
                String msg = "Break Deleted Successfully. ";
                MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), msg);
                ShiftRecord sh = getShiftsById()
                        .get(sbr.getShiftId());
                // Removes the first break of this shift with the same break id, then returns.
                for (int i = 0; i < sh.getBreaks().size(); i++) {
                    ShiftBreakRecord ref = (ShiftBreakRecord)
                            sh.getBreaks().elementAt(i);
                    if (sbr.getShiftId() == ref.getShiftId()
                            && sbr.getBreakId() == ref.getBreakId()) {
                        sh.getBreaks().remove(i);
                        return;
                    }
                }
            }
        } else if (sbr.getResponse_id() == 866) {
            if (sbr.isOriginalClient()) {
                String errmsg = "Break Deleted Failed. \n";
                errmsg = errmsg + (sbr.getFailMessage()
                        != null ? sbr.getFailMessage() : "");
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
            }
        }
    }

    public final String getBreakName(long breakTimeID) {
        // Linear search in list order that returns the first matching name.
        for (Iterator iterator = getBreakTimes().iterator(); iterator
                .hasNext(); ) {
            BreakTime bt = (BreakTime) iterator.next();
            if (bt.getId() == breakTimeID) {
                return bt.getName();
            }
        }
        // An unknown id gives an empty name rather than null.
        return "";
    }

    private void handleEmployeeLedger(EmployeeLedgerRecord cr) {
        // Rejoin, leave and retire-date replies replace the ledger in all three session indexes.
        // For rejoin and leave this happens on every client; for retire-date only on the sender.
        if (cr.getMsg_key() != null && (cr.getMsg_key()
                .equals("REJOIN_EMP") || cr.getMsg_key().equals("LEAVE_EMP"))) {
            if (cr.getResponse_id() == 643) {
                if (cr.isOriginalClient()) {
                    if (cr.getMsg_key() != null && cr.getMsg_key()
                            .equals("LEAVE_EMP")) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Employee Left Success");
                    } else {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Employee Rejoin Success");
                    }
                }
                // The ledger is stored under id and name, under ledger id and under person id, so
                // all three session lookups return the new copy.
                ClientDataCache.getInstance().getEmployeeLedgerCache()
                        .put(cr.getId(), cr.getName(), cr);
                ClientDataCache.getInstance().getEmployeesByLedgerId().put(cr.getLedgerId(),
                        cr);
                ClientDataCache.getInstance().getEmployeesByPersonId()
                        .put(cr.getPersonId(), cr);
            } else {
                if (cr.isOriginalClient()) {
                    String attchMsg = "Employee Rejoin Failed ";
                    if (cr.getMsg_key() != null
                            && cr.getMsg_key().equals("LEAVE_EMP")) {
                        attchMsg = "Employee Left Failed ";
                    }
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), attchMsg
                            + (cr.getFailMessage()
                            != null ? cr.getFailMessage() : ""));
                }
            }
        } else if (cr.getMsg_key() != null
                && cr.getMsg_key()
                .equals("UPDATE_RETIRE_DATE")) {
            if (cr.isOriginalClient()) {
                if (cr.getResponse_id() == 643) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),
                            "Employee Retirement Date Modify Success");
                    ClientDataCache.getInstance().getEmployeeLedgerCache()
                            .put(cr.getId(), cr.getName(), cr);
                    ClientDataCache.getInstance().getEmployeesByLedgerId()
                            .put(cr.getLedgerId(), cr);
                    ClientDataCache.getInstance().getEmployeesByPersonId()
                            .put(cr.getPersonId(), cr);
                } else {
                    String errmsg = "Employee Retirement Date Modify Failed \n";
                    errmsg = errmsg + (cr.getFailMessage()
                            != null ? cr.getFailMessage() : "");
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
                }
            }
        } else {
            // Replies with any other message key are dispatched on response id.
            switch (cr.getResponse_id()) {
                case 1010:
                    if (cr.isOriginalClient()) {
                        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Allowance Enter successfully.");
                        AllowanceAllocationDialog allowanceSchemeDialog = actions.getAllocatedAllowancesDialog();
                        // 1010 refreshes the allocated-allowances dialog on the sender after the
                        // success text.
                        allowanceSchemeDialog.refresh();
                    }
                    break;
                case 1009:
                    if (cr.isOriginalClient()) {
                        String failMessage = "Allowance Enter  Failed. \n";
                        failMessage = failMessage + (
                                cr.getFailMessage()
                                        != null ? cr.getFailMessage() : "");
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), failMessage);
                    }
                    break;
                case 865:
                    if (cr.isOriginalClient()) {
                        // Reported through the error dialog even though the text says the delete
                        // succeeded.
                        String failMessage = "Break Deleted Successfully. \n";
                        failMessage = failMessage + (
                                cr.getFailMessage()
                                        != null ? cr.getFailMessage() : "");
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), failMessage);
                    }

                    break;
                case 866:
                    if (cr.isOriginalClient()) {
                        String failMessage = "Break Deleted Failed. \n";
                        failMessage = failMessage + (
                                cr.getFailMessage()
                                        != null ? cr.getFailMessage() : "");
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), failMessage);
                    }
                    break;
                case 871:
                    if (cr.isOriginalClient()) {
                        String failMessage = " Duplicate Break Added To Shift Failed. \n";
                        failMessage = failMessage + (
                                cr.getFailMessage()
                                        != null ? cr.getFailMessage() : "");
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), failMessage);
                    }
                    break;
                case 870:
                    if (cr.isOriginalClient()) {
                        String failMessage = "Break Added To Shift Failed. \n";
                        failMessage = failMessage + (
                                cr.getFailMessage()
                                        != null ? cr.getFailMessage() : "");
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), failMessage);
                    }
                    break;
                case 643:
                    if (cr.isOriginalClient()) {
                        for (int i = 0; i < PayrollCache.getInstance().getEmployeeRecords()
                                .getItems()
                                .size(); i++) {
                            EmployeeRecord record = (EmployeeRecord)
                                    PayrollCache.getInstance().getEmployeeRecords()
                                            .getItems()
                                            .elementAt(i);
                            // Links the employee record to the new ledger and moves it to the end
                            // of the list. For a creation, an account ledger is also built, the
                            // dependent lists are reset, and the loop stops.
                            if (record.getPersonId() == cr.getPersonId()) {
                                record.setLedgerId(cr.getLedgerId());
                                PayrollCache.getInstance().getEmployeeRecords()
                                        .getItems().remove(i);
                                PayrollCache.getInstance().getEmployeeRecords()
                                        .getItems().add(record);
                                PayrollCache.getInstance().getRecordsByLedgerId()
                                        .put(cr.getLedgerId(), record);

                                if (!cr.isModifyRequest()) {
                                    // The account ledger mirrors the employee: name, address, tax
                                    // number, phone, email and state, category narrowed to int,
                                    // join date as both opening and creation date, ledger type W,
                                    // and the financial year's start date.
                                    LedgerAccount le = new LedgerAccount();
                                    le.setLedgerId(cr.getLedgerId());
                                    le.setGroupId(cr.getGroupId());
                                    le.setName(cr.getName());
                                    le.getContactInfo().setAddress(cr.getAddress());
                                    le.setTaxNumber(cr.getTaxNumber());
                                    le.getContactInfo().setPhone(cr.getPhone());
                                    le.setOpeningDate(cr.getJoinDate());
                                    le.setCreationDate(cr.getJoinDate());
                                    le.setCategory((int) cr.getCategory());
                                    le.setLedgerType("W");
                                    le.setState(cr.getState());
                                    le.getContactInfo().setEmail(cr.getEmail());
                                    le.setFy_from_date(ClientDataCache.getInstance().getFinancialYear().getStartDate());
                                    // Seven named lists are refreshed before the ledger is put
                                    // into the id, name and account indexes and appended to
                                    // ledgerEntries.
                                    ClientDataCache.getInstance()
                                            .refreshList("account");
                                    ClientDataCache.getInstance().refreshList("interestLedgerList");
                                    ClientDataCache.getInstance().refreshList("Journal");
                                    ClientDataCache.getInstance().refreshList("CashBank");
                                    ClientDataCache.getInstance().refreshList("Cash");
                                    ClientDataCache.getInstance().refreshList("Bank");
                                    ClientDataCache.getInstance()
                                            .refreshList("DebtorCreditor");
                                    ClientDataCache.getInstance().getLedgerAccountsById().put(le.getLedgerId(), le);
                                    ClientDataCache.getInstance().getLedgerAccountsByName().put(le.getName(), le);
                                    ClientDataCache.getInstance().getAccountsById().put(le.getLedgerId(), le);
                                    ClientDataCache.getInstance().ledgerEntries.addElement(le);
                                    break;
                                }
                            }
                        }
                        // The wording follows isModifyRequest; the record loop above runs for both
                        // modify and create replies.
                        if (cr.isModifyRequest()) {
                            MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Employee Modify Successfully.");
                        } else {
                            MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Employee Created Successfully.");
                        }
                        if (cr.getTrainings() != null) {
                            // Only trainings and awards whose response id is 1314 are cached for
                            // the ledger.
                            List trainingList = cr.getTrainings().stream().filter(h -> {
                                if (h.getResponse_id() == 1314) {
                                    return true;
                                }
                                return false;
                            }).collect(Collectors.toList());

                            PayrollCache.getInstance().getTrainingsByLedger()
                                    .put(cr.getLedgerId(), new Vector(trainingList));
                        }

                        if (cr.getAwards() != null) {
                            List trainingList = cr.getAwards().stream().filter(h -> {
                                if (h.getResponse_id() == 1314) {
                                    return true;
                                }
                                return false;
                            }).collect(Collectors.toList());

                            PayrollCache.getInstance().getAwardsByLedger()
                                    .put(cr.getLedgerId(), new Vector(trainingList));
                        }
                        // The ledger is added through a one-element vector, the same call
                        // handleSync uses for whole batches, and then the job worker listeners are
                        // told.
                        Vector<EmployeeLedgerRecord> vel = new Vector<EmployeeLedgerRecord>();
                        vel.add(cr);
                        ClientDataCache.getInstance().addEmployeeLedgers(vel);
                        for (Enumeration e = ClientDataCache.getInstance()
                                .getJobWorkerListeners().elements(); e.hasMoreElements(); ) {
                            JobWorkerListener listener = (JobWorkerListener) e.nextElement();
                            listener.job_worker_created_sucessfully(cr);
                        }
                    }
                    break;
                case 645:
                    if (cr.isOriginalClient()) {
                        // 645 and 644 only show a failure dialog with the server's text on the
                        // sender.
                        String errmsg = "Employee Modify Failed. \n";
                        errmsg = errmsg + (cr.getFailMessage()
                                != null ? cr.getFailMessage() : "");
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
                    }
                    break;
                case 644:
                    if (cr.isOriginalClient()) {
                        String errmsg = "Allocate Department Failed. \n";
                        errmsg = errmsg + (cr.getFailMessage()
                                != null ? cr.getFailMessage() : "");
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errmsg);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    private void handleEsiPf(EsiPfDetailMessage ei) {
        switch (ei.getResponse_id()) {
            // 994 and 996 refresh the ESI/PF listeners on the sender; 995 and 997 only show a
            // warning.
            case 994:
                if (ei.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),
                            "ESI. PF. Details has created successfully.");
                    for (Enumeration enumeration = ClientDataCache.getInstance().
                            getEsiPfListeners().elements(); enumeration.hasMoreElements(); ) {
                        EsiPfListener listener = (EsiPfListener) enumeration
                                .nextElement();
                        listener.refresh();
                    }
                }
                // Stored on every client, while listeners are refreshed only for the sender; for
                // 996 the cache is not updated.
                ClientDataCache.getInstance().getEsiPfDetails().put(ei.getId(), ei);
                break;
            case 995:
                if (ei.isOriginalClient()) {
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),
                            " ESI. PF. Details has created failed.");
                }
                break;
            case 996:
                if (ei.isOriginalClient()) {
                    for (Enumeration enumeration = ClientDataCache.getInstance().
                            getEsiPfListeners().elements(); enumeration.hasMoreElements(); ) {
                        EsiPfListener listener = (EsiPfListener) enumeration
                                .nextElement();
                        listener.refresh();
                    }
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),
                            "ESI. PF. Details has modified successfully.");
                }
                break;
            case 997:
                if (ei.isOriginalClient()) {
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),
                            " ESI. PF. Details has modified failed.");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns a fresh snapshot of the session's ESI/PF details, so changing the returned vector
     * does not touch the cache.
     */
    public final Vector<EsiPfDetailMessage> getEsiPfDetails() {
        Vector v = new Vector();
        for (Enumeration e = ClientDataCache.getInstance().getEsiPfDetails()
                .elements(); e.hasMoreElements(); ) {
            v.add(e.nextElement());
        }
        return v;
    }

    public final SettingRecord getSetting(String dbName) {
        // Reads the settings map held by AppCache2 by database name and casts the hit to
        // SettingRecord.
        return (SettingRecord) AppCache2.getInstance()
                .getSettings().get(dbName);
    }

    public final ChargeRecord getCharge(Long id) {
        // Charge lookups read the indexes that the BLOCK_CHARGE and UNBLOCK_CHARGE handler re-puts
        // after each change.
        return ClientDataCache.getInstance()
                .getChargesById().get(id);
    }

    public final ChargeRecord getChargeByCode(String code) {
        return ClientDataCache.getInstance()
                .getChargesByCode().get(code);
    }

    private void handleDashEventInfo(ServerRequest sr) {
        // A null request does nothing; otherwise an HTML string is built with a table border of 1.
        final ServerRequest response = sr;
        if (response != null) {
            StringBuilder sb;
            (sb = new StringBuilder())
                    .append("<html><table border="
                            + 1 + ">");
            if (response.getData() != null
                    && !response.getData().isEmpty()) {
                // A ledger missing from the cache throws here.
                String empName = getEmployee(response.getEmployeeId()).getName();
                sb.append(
                        "<tr><td><b>Employee Name</b></td><td>")
                        .append(empName).append(
                        "</td></tr>");
                // Each event adds two rows: a date formatted by the menu state's formatter and
                // remarks, with a null remark shown as empty.
                for (int i = 0; i < response.getData()
                        .size(); i++) {
                    EmployeeLedgerRecord em = (EmployeeLedgerRecord)
                            response.getData().elementAt(i);
                    // Track type 1 is a leave event; every other value is shown as a join.
                    if (em.getTrackType() == 1) {
                        sb.append(
                                "<tr><td><b>Left Date </b></td><td>")
                                .append(
                                        ClientDataCache.getInstance().getMenuState()
                                                .formatDate(em.getDate())).append(
                                "</td></tr>");
                        sb.append(
                                "<tr><td><b>Left Remarks </b></td><td>")
                                .append((em.getRemarks() == null)
                                        ? "" : em.getRemarks()).append(
                                "</td></tr>");
                    } else {
                        sb.append("<tr><td><b>Join Date </b></td><td>")
                                .append(
                                        ClientDataCache.getInstance().getMenuState()
                                                .formatDate(em.getDate())).append(
                                "</td></tr>");
                        sb.append(
                                "<tr><td><b>Join Remarks </b></td><td>")
                                .append((em.getRemarks() == null)
                                        ? "" : em.getRemarks()).append(
                                "</td></tr>");
                    }
                }
                // The finished string is shown in a message dialog on the main frame.
                sb.append("</html>");
                MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), sb.toString());
            } else {
                // An empty or missing event list shows a fixed message instead.
                MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No data to show");
            }
        }
    }
}
