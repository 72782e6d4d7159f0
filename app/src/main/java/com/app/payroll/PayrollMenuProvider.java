/*
 * Builds the payroll branch of the client's explorer menu and carries out the action for each
 * payroll menu entry by its node code. createNode puts up to three group nodes into a Vector,
 * fills each one through ReportMenuBuilder, and attaches them under one root when the cached role
 * matches. onNodeAction switches on the clicked node's code. Depending on the code it reuses or
 * creates a report panel, shows a dialog, loads a named report, or sends a request through the
 * PayrollManager held in dispatcher. createDeptGroupSucessfull handles a group-created message by
 * inserting a new child into the main explorer tree's model.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MainExplorerTopComponent;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.common.DataItem;
import com.as.common.messages.DeptDeletedMessage;
import com.as.common.messages.DeptGroupCreatedMessage;
import com.as.common.messages.ReportRequestMessage;
import com.as.common.messages.ServerRequest;
import com.as.interfaces.DepartmentDeletionListener;
import com.as.interfaces.DepartmentListener;
import com.as.interfaces.ModuleMenuProvider;
import com.as.interfaces.cellRenderer.MenuNode;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Registered as the payroll menu provider and as a department listener. Of the listener callbacks,
 * only createDeptGroupSucessfull has a body.
 */
public final class PayrollMenuProvider implements ModuleMenuProvider,
        DepartmentListener, DepartmentDeletionListener {

    /**
     * Filled by the first getInstance call. The constructor is public as well, so instances made
     * directly do not pass through this field.
     */
    private static PayrollMenuProvider instance;
    /**
     * Taken once from PayrollManager.getInstance() at construction. onNodeAction uses it to send
     * request messages and to reach dialogs through getActions(), and the group-created handler
     * uses it to look up the parent node.
     */
    private final PayrollManager dispatcher;

    /**
     * Returns the same object on every call after the first, which creates it.
     */
    public static PayrollMenuProvider getInstance() {
        if (instance == null) {
            instance = new PayrollMenuProvider();
        }
        return instance;
    }

    public PayrollMenuProvider() {
        this.dispatcher = PayrollManager.getInstance();
    }


    /**
     * status chooses which groups are built. 0 builds all three, 2 builds only Data Input, 1 only
     * Controls and 3 only Reports. Any other value returns the bare Payroll node with no children.
     * isQuick is true only when status picks that group alone: status 1 gives Controls with
     * isQuick true, and status 0 gives all three groups with isQuick false.
     */
    public MenuNode createNode(String modName, DefaultTreeModel treemodel,
                                      int status) {
        MenuNode payroll = new MenuNode("Payroll");
        // The root gets 5021 as both node type and node code, and each group is filled with that
        // same 5021 passed to ReportMenuBuilder.
        payroll.setNodeType(5021);
        payroll.setNodeCode(5021);

        // Collects the built groups in the order Data Input, Controls, Reports, so they are
        // attached to the root in that order.
        Vector holders = new Vector();

        // isQuick is reassigned before each group, so one group's value never carries over to the
        // next.
        boolean isQuick = (status == 2);
        if (status == 0 || status == 2) {
            MenuNode dataInput = new MenuNode("Data Input");
            dataInput.setNodeType(85);
            String[] utilities = {
                    "Attendance Monthly",
                    "Generate Salary",
                    "Leave Application",
                    "Pay Salary",
                    "Apply Loan",
                    "Assign Work",
                    "Loan Schedule",
                    "Attendance Daily"
            };
            // ReportMenuBuilder adds the entries for these labels under dataInput. The order of
            // the array is the order the labels are passed in.
            ReportMenuBuilder.getInstance().addListNodes(dataInput, utilities, isQuick, 5021);
            holders.add(dataInput);
        }

        isQuick = (status == 1);
        if (status == 0 || status == 1) {
            MenuNode controls = new MenuNode("Controls");
            controls.setNodeType(85);

            String[] common = {
                    "Allowances",
                    "Public Holidays",
                    "Allowances/Deductions Scheme",
                    "Breaks",
                    "Departments",
                    "Designation Master",
                    "Relation Master",
                    "Personnel Info",
                    "Sanction Leaves",
                    "Shift Schedule",
                    "Accident Information Report",
                    "Process Approval",
                    "Application Purpose",
                    "Time Deduction Schedule"
            };

            // Controls is filled with addListNodes in the same way as Data Input.
            ReportMenuBuilder.getInstance().addListNodes(controls, common, isQuick, 5021);
            holders.add(controls);
        }


        isQuick = (status == 3);
        if (status == 0 || status == 3) {
            MenuNode reports = new MenuNode("Reports");
            reports.setNodeType(85);

            String[] info = {
                    "Employee List",
                    "Performance Register",
                    "Over Time Report",
                    "Department Inspection Chart",
                    "ESI PF Detailed Report",
                    "Monthly Attendence Details",
                    "Apply Loan Report",
                    "Assign Work Report",
                    "Process Approval Report",
                    "Monthly Summary",
                    "Earned Leave Report",
                    "Upcoming Leaves Report"
            };
            // Reports uses addReportLeaves instead of addListNodes, with the same quick flag and
            // code.
            ReportMenuBuilder.getInstance().addReportLeaves(reports, info, isQuick, 5021);
            holders.add(reports);
        }

        // A group is attached only when the trimmed cached role is "A", "M" or "O". For any other
        // role the loop still runs but the root comes back empty. getRole() is dereferenced on
        // every pass, so it must not return null.
        for (int count = 0; count < holders.size(); count++) {
            MenuNode newItem = (MenuNode) holders.elementAt(count);
            if (ClientDataCache.getInstance().getRole().trim().equals("A")) {
                payroll.add(newItem);
            } else if (ClientDataCache.getInstance().getRole().trim().equals("M")) {
                payroll.add(newItem);
            } else if (ClientDataCache.getInstance().getRole().trim().equals("O")) {
                payroll.add(newItem);
            }

            // Every group node built above is given id 85, so unless ReportMenuBuilder changes the id
            // this check does not match 863 and department children are not attached.
            if (status == 0 && newItem.getNodeType() == 863) {
                // buildDepartmentNodes returns null when the cache has no department list, and the
                // null check then skips adding children.
                Vector children = buildDepartmentNodes();
                if (children != null) {
                    for (MenuNode deptChild : (Vector<MenuNode>) children) {
                        newItem.add(deptChild);
                    }
                }
            }
        }

        return payroll;
    }

    /**
     * An unmatched code falls out of the switch without doing anything. For report panels,
     * findWindow is called with the report name first, and a new panel is created and given that
     * report type only when none is found. Repeated clicks therefore reuse the same window. Every
     * panel is then opened, made active and made visible.
     */
    public void onNodeAction(MenuNode academics) {
        switch (academics.getNodeCode()) {
            case 723:
                // The time deduction window is obtained by the "TIME_DEDUCTION" key and only made
                // visible.
                TimeDeductionWindow tmw = TimeDeductionWindow.getInstance("TIME_DEDUCTION");
                tmw.setVisible(true);
                break;
            case 379:
                AsuiReportPanelTopComponent panel = null;
                if ((panel = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().findWindow("Department List Report")) == null) {
                    panel = new AsuiReportPanelTopComponent();
                    panel.setReportType("Department List Report");
                }
                panel.open();
                panel.requestActive();
                panel.setVisible(true);
                break;
            case 380:
                AsuiReportPanelTopComponent personnelReport= null;
                if ((personnelReport = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().findWindow("PayRoll Personnel Report")) == null) {
                    personnelReport = new AsuiReportPanelTopComponent();
                    personnelReport.setReportType("PayRoll Personnel Report");
                }
                personnelReport.open();
                // This case, along with 394 and 446, also passes null to setResponse. The other
                // panel cases do not.
                personnelReport.setResponse(null);
                personnelReport.requestActive();
                personnelReport.setVisible(true);
                break;
            case 385:
                ReportLoader.getInstance().load("Sanction_Leaves");
                break;
            case 382:
                // Codes 382 and 383 get the dialog from the same getInOutTimeDialog(true) call.
                // They differ only in the mode string, "IN_TIME" or "OUT_TIME", set before it is
                // centred and shown.
                final InOutTimeDialog addForm = this.dispatcher.getActions().getInOutTimeDialog(true);
                addForm.configureForMode("IN_TIME");
                addForm.setLocation(ClientUtils.centerInScreen(addForm.getSize()));
                addForm.setVisible(true);
                break;
            case 383:
                final InOutTimeDialog addForm1 = this.dispatcher.getActions().getInOutTimeDialog(true);
                addForm1.configureForMode("OUT_TIME");
                addForm1.setLocation(ClientUtils.centerInScreen(addForm1.getSize()));
                addForm1.setVisible(true);
                break;
            case 388:
                AsuiReportPanelTopComponent breaks = null;
                if ((breaks = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().findWindow("PayRoll Breaks Report")) == null) {
                    breaks = new AsuiReportPanelTopComponent();
                    breaks.setReportType("PayRoll Breaks Report");
                }
                breaks.open();
                breaks.requestActive();
                breaks.setVisible(true);
                break;
            case 663:
                // Only the launcher instance is obtained here, and no method is called on it.
                // Codes 657, 660 and 659 follow the same pattern for their dialogs.
                DailyAttendanceLauncher.getInstance();
                break;
            case 390:
                AsuiReportPanelTopComponent desig = null;
                if ((desig = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().findWindow("PayRoll Designation Report")) == null) {
                    desig = new AsuiReportPanelTopComponent();
                    desig.setReportType("PayRoll Designation Report");
                }
                desig.open();
                desig.requestActive();
                desig.setVisible(true);
                break;
            case 384:
                // Sends a PAYROLL/HOLIDAYS report request through the dispatcher. No window is
                // opened in this method for it.
                ReportRequestMessage message = new ReportRequestMessage();
                message.setModuleName("PAYROLL");
                message.setReportKey("HOLIDAYS");
                this.dispatcher.sendMessage(message);
                break;
            case 435:
                AllowanceEntryDialog payr = AllowanceEntryDialog.getInstance();
                payr.setModuleName("PAYROLL");
                payr.setVisible(true);
                // setVisible is called before setLocation here, the reverse of the order used for
                // the in/out time dialogs.
                payr.setLocation(ClientUtils.centerInScreen(payr.getSize()));
                break;
            case 386:
                AsuiReportPanelTopComponent shift = null;
                if ((shift = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().findWindow("PayRoll Shift Schedule Report")) == null) {
                    shift = new AsuiReportPanelTopComponent();
                    shift.setReportType("PayRoll Shift Schedule Report");
                }
                shift.open();
                shift.requestActive();
                shift.setVisible(true);
                break;
            case 437:
                ReportLoader.getInstance().load("Accident_Details");
                break;

            case 665:
                PurposeWindow award = PurposeWindow.getInstance(true);
                award.setReportName("App_Purpose");
                award.setLocation(ClientUtils.centerInScreen(award.getSize()));
                award.setVisible(true);
                break;

            case 657:
                ApplyLoanDialog.getInstance();
                break;
            case 660:
                LoanScheduleDialog.getInstance();
                break;
            case 659:
                AssignWorkDialog.getInstance();
                break;
            case 655:
                // getLeaveSanctionDialog can yield null, and then the case does nothing. When a
                // dialog is returned, it is set to the LEAVE_APPLICATION form with buttons
                // enabled, centred, shown, and only then made non-resizable.
                LeaveSanctionDialog leave = this.dispatcher.getActions().getLeaveSanctionDialog(true);

                if (leave != null) {
                    leave.setFormType("LEAVE_APPLICATION");
                    leave.setButtonsEnabled(true);
                    leave.setLocation(ClientUtils.centerInScreen(leave.getSize()));
                    leave.setVisible(true);
                    leave.setResizable(false);
                }
                break;

            case 395:
                ReportLoader.getInstance().load("Performance_Register");
                break;

            case 441:
                // The relation dialog comes from PersonnelWindowHost rather than the dispatcher.
                // It is put in "Relation" mode and shown, then centred.
                PersonnelWindowHost host = PersonnelWindowHost.getInstance();
                RelationDialog relation = host.getRelationFrame(true);
                relation.setMode("Relation");
                relation.setVisible(true);
                relation.setLocation(ClientUtils.centerInScreen(relation.getSize()));
                break;

            case 537:
                ReportLoader.getInstance().load("Over_Time");
                break;

            case 440:
                AsuiReportPanelTopComponent ESI = null;
                if ((ESI = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().findWindow("ESI PF Detailed Report")) == null) {
                    ESI = new AsuiReportPanelTopComponent();
                    ESI.setReportType("ESI PF Detailed Report");
                }
                ESI.open();
                ESI.requestActive();
                ESI.setVisible(true);
                break;
            case 394:
                AsuiReportPanelTopComponent list = null;
                if ((list = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().findWindow("Employee List")) == null) {
                    list = new AsuiReportPanelTopComponent();
                    list.setReportType("Employee List");
                }
                list.open();
                list.setResponse(null);
                list.requestActive();
                list.setVisible(true);
                break;

            case 446:
                // Unlike the other panel cases, setResponse(null) runs before open() here.
                AsuiReportPanelTopComponent AllSchemeReport = null;
                if ((AllSchemeReport = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().findWindow("Allowance Scheme Report")) == null) {
                    AllSchemeReport = new AsuiReportPanelTopComponent();
                    AllSchemeReport.setReportType("Allowance Scheme Report");
                }
                AllSchemeReport.setResponse(null);
                AllSchemeReport.open();
                AllSchemeReport.requestActive();
                AllSchemeReport.setVisible(true);
                break;
            case 396:
                AsuiReportPanelTopComponent allow = null;
                if ((allow = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().findWindow("Allowance Master List")) == null) {
                    allow = new AsuiReportPanelTopComponent();
                    allow.setReportType("Allowance Master List");
                }
                allow.open();
                allow.requestActive();
                allow.setVisible(true);
                break;
            case 436:
                ReportLoader.getInstance().load("PAYROLL_DEPTT_INSPECTION_CHART");
                break;

            case 662:
                ReportLoader load = ReportLoader.getInstance();
                load.load("Single_Day_Attendance");
                break;
            case 661: {
                ReportLoader assignWork = ReportLoader.getInstance();
                assignWork.load("Assign_work_Report");
            }
            break;
            case 658:
                ReportLoader loan = ReportLoader.getInstance();
                loan.load("Apply_Loan_Request");
                break;
            case 725:
                // The request covers a window from now to six months ahead. Run on 15 January, the
                // to-date is 15 July. Calendar.add keeps the day within range, so 31 August
                // becomes 28 or 29 February.
                GregorianCalendar calendar = new GregorianCalendar();
                calendar.setTime(new Date());
                calendar.add(GregorianCalendar.MONTH, 6);
                ReportRequestMessage lead = new ReportRequestMessage();
                // Owner id 0 is sent together with the Sanction_Leaves report key and the
                // UPCOMING_LEAVES message key.
                lead.setOwnerId(0L);
                lead.setFromDate(new Date());
                lead.setToDate(calendar.getTime());
                lead.setReportKey("Sanction_Leaves");
                lead.setMsg_key("UPCOMING_LEAVES");
                this.dispatcher.sendMessage(lead);
                break;
            case 667:
                ReportLoader res = ReportLoader.getInstance();
                res.load("EARNED_LEAVE");
                break;
            case 666:
                ServerRequest request = new ServerRequest();
                request.setRequestType("GET_MONTHLY_SALARY_SUMMARY");
                // The salary summary range is the cached financial year's start and end dates.
                // This requires getFinancialYear() to be non-null when code 666 is chosen.
                request.setStartDate(ClientDataCache.getInstance().getFinancialYear().getStartDate());
                request.setEndDate(ClientDataCache.getInstance().getFinancialYear().getEndDate());
                this.dispatcher.sendMessage(request);
                break;
            case 445:
                // Codes 445, 393 and 656 all go to the SalaryProcessor singleton. They differ only
                // in the process key: MONTHLY_SALARY, PAY_MONTHLY_SALARY or PAY_SALARY.
                SalaryProcessor salPro = SalaryProcessor.getInstance();
                salPro.process("MONTHLY_SALARY");
                break;
            case 391:
                SheetGenerator.getInstance().configure("Attendance Sheet");
                break;
            case 393:
                SalaryProcessor.getInstance().process("PAY_MONTHLY_SALARY");
                break;
            case 656:
                SalaryProcessor sal = SalaryProcessor.getInstance();
                sal.process("PAY_SALARY");
                break;

            case 664:
                // The approval request carries only its request type and no dates.
                ServerRequest serverRequest = new ServerRequest();
                serverRequest.setRequestType("GET_NODE_APPROVE_PRO");
                this.dispatcher.sendMessage(serverRequest);
                break;
        }
    }

    /**
     * Ignores every event.
     */
    public void onEvent(int eventId, String dataId, String text) {
    }

    /**
     * Reports true for every event id.
     */
    public boolean hasReport(int eventId) {
        return true;
    }

    /**
     * Returns null when the cache holds no department list, and otherwise one MenuNode per
     * department in iteration order. Each node is named from getName() and given node type 864,
     * and loadChildren() is called on the DataItem.
     */
    private Vector buildDepartmentNodes() {
        Vector newDepart = null;
        Vector departments = ClientDataCache.getInstance().getDepartments();
        if (departments != null) {

            newDepart = new Vector();

            DataItem department = null;
            Iterator iterator = departments.iterator();

            while (iterator.hasNext()) {
                department = (DataItem) iterator.next();
                MenuNode departmentChild = new MenuNode(department.getName());
                departmentChild.setNodeType(864);
                department.loadChildren();
                Vector subdepartments = new Vector();
                if (subdepartments.size() > 0) {
                    for (int count = 0; count < subdepartments.size(); ++count) {
                        MenuNode menuSubdepartment = (MenuNode) subdepartments
                                .elementAt(count);
                        departmentChild.add(menuSubdepartment);
                    }
                }

                department.loadChildren();
                Vector groups = new Vector();
                if (groups.size() > 0) {
                    for (int count = 0; count < groups.size(); ++count) {
                        MenuNode menuGroup = (MenuNode) groups.elementAt(count);
                        departmentChild.add(menuGroup);
                    }
                }

                newDepart.add(departmentChild);
            }
        }

        return newDepart;
    }

    /**
     * Runs inside a try whose catch only prints the stack trace. Failures while looking up the
     * parent or searching the tree therefore show nothing to the user.
     */
    @Override
    public void createDeptGroupSucessfull(DeptGroupCreatedMessage objDeptMsg) {
        try {

            // Action code 42 is expected to return the parent MenuNode for the id in the message;
            // a null result throws on toString() and is caught by the outer handler, which only
            // prints the trace.
            MenuNode parentItem = (MenuNode) this.dispatcher
                    .invokeById(Long.valueOf(objDeptMsg.getId()), 42);
            // The target node is found in the main explorer tree by the parent node's trimmed
            // string and the message id.
            MenuNode nodeToBeAdded = MainExplorerTopComponent.getDefault()
                    .searchNodeUsingNodeId(parentItem.toString().trim(),
                            objDeptMsg.getId());
            String groupName = objDeptMsg.getName();
            try {
                // If the search finds no node, nothing is inserted and no error is shown.
                if (nodeToBeAdded != null) {
                    DefaultTreeModel model = (DefaultTreeModel) MainExplorerTopComponent
                            .getDefault().getMainTree().getModel();
                    MenuNode childAdded = new MenuNode(groupName);
                    // Going through the model's insertNodeInto, not adding to the node directly,
                    // makes the tree get notified. The index equals the current child count, so
                    // the group is appended last.
                    model.insertNodeInto(childAdded, nodeToBeAdded,
                            nodeToBeAdded.getChildCount());
                    // The node type 136 is set after insertion, on the same node object the tree
                    // now holds.
                    childAdded.setNodeType(136);
                    // Only the client that originated the group creation scrolls to the new node,
                    // selects it and starts editing it, in that order. Other clients get the node
                    // silently.
                    if (objDeptMsg.isOriginalClient()) {
                        TreeNode[] nodes = model.getPathToRoot(childAdded);
                        TreePath path = new TreePath(nodes);
                        MainExplorerTopComponent.getDefault().getMainTree()
                                .scrollPathToVisible(path);
                        MainExplorerTopComponent.getDefault().getMainTree()
                                .setSelectionPath(path);
                        MainExplorerTopComponent.getDefault().getMainTree()
                                .startEditingAtPath(path);
                    }

                }
            } catch (Exception e) {
                // Errors during insertion, unlike the lookup above, also raise an error dialog on
                // the cached main frame.
                e.printStackTrace();
                String txt = "Unable to create  Department";
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), txt);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The failure callback does nothing, so a failed group creation leaves the tree unchanged.
     */
    public void createDeptGroupFailed(DeptGroupCreatedMessage objDeptMsg) {

    }

    /**
     * Deletion notices are accepted but change nothing in the tree.
     */
    public void DepartmentDeletedSucessfully(DeptDeletedMessage dept) {
    }

}
