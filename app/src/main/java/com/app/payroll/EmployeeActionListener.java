/*
 * Handles the employee table's popup commands by reading the current selection from owner.panel's
 * table view and then doing one of three things. It opens a dialog, hands the selected Employee
 * objects or their ids to a shared singleton worker, or builds a ServerRequest or LedgerAccount
 * and sends it through owner.host.sendMessage. Single-row commands take the Employee from
 * owner.employees at the selected view index, while multi-row commands use getSelectedRows. The
 * singletons (AllocationDispatcher, PayrollEntryDialog, SalaryProcessor) are given a mode string
 * through configure and a Vector through setItems. Every command handler here calls configure
 * before setItems, except Modify Attached Account, which calls them the other way round.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.Employee;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ServerRequest;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;

/**
 * Handles popup menu commands for the employee table. Commands are matched by text, ignoring case,
 * and a null or unknown command does nothing.
 */
final class EmployeeActionListener implements ActionListener {

    //================================Class Variables============================    
    private EmployeeTableModel owner;

    //================================Constructors================================
    EmployeeActionListener(EmployeeTableModel owner) {
        // Kept for the listener's lifetime; every command reads owner.panel for the selection,
        // owner.employees for the row data and owner.host for sending requests or opening lookups.
        this.owner = owner;
    }

    //================================Methods====================================
    @SuppressWarnings("unchecked")
    @Override
    public final void actionPerformed(final ActionEvent actionEvent) {

        // The action command is fetched again for each comparison, and the branches are tried in
        // order, so at most one branch runs per event.
        if (actionEvent.getActionCommand() != null) {
            if (actionEvent.getActionCommand().equalsIgnoreCase("Allocate Shift")) {

                // Shift allocation needs at least one selected row.
                if (owner.panel.getTableView().getJTable()
                        .getSelectedRowCount() <= 0) {

                    // This branch alone reports a missing selection with an error dialog; the
                    // other branches use showMessage.
                    MessageDialogs.showError(owner.panel,
                            "Please select Atleast one row");
                    return;
                }

                // Raw Vectors are used throughout; the @SuppressWarnings on the method covers the
                // unchecked add calls.
                Vector empList = new Vector();

                // Each element of the selection is an Employee and is cast as it is read.
                Vector vec = owner.panel.getTableView().getSelectedRows();

                for (int i = 0; i < vec.size(); i++) {
                    // Only employee ids are handed to the dispatcher, not the Employee objects.
                    empList.add(((Employee) vec.elementAt(i)).getEmployeeId());
                }

                // The dispatcher is neither configured nor given items when no ids were collected.
                if (!empList.isEmpty()) {
                    AllocationDispatcher connector = AllocationDispatcher.getInstance();
                    // The mode is set first, and the ids are handed over afterwards.
                    connector.configure("Allocate_Shift");
                    connector.setItems(empList);
                }

            } else if (actionEvent.getActionCommand().equalsIgnoreCase("Print Personal Detail")) {

                // A negative selected index means no row is selected, and the else branch asks the
                // user to pick one.
                if (owner.panel.getTableView().getSelectedRowIndex() >= 0) {

                    // The selected view index is used directly as an index into owner.employees.
                    Employee item = (Employee) owner.employees.elementAt(owner.panel.getTableView().getSelectedRowIndex());

                    // Nothing is sent when the person id is zero or less, and no message is shown.
                    if (item.getPersonId() > 0) {

                        // The request carries the person id rather than the employee id, under
                        // type PERSONAL_DETAILED_INFO in module PAYROLL.
                        ServerRequest reqEmpDetail = new ServerRequest();
                        reqEmpDetail.setRequestType("PERSONAL_DETAILED_INFO");
                        reqEmpDetail.setId(item.getPersonId());
                        reqEmpDetail.setModuleName("PAYROLL");

                        owner.host.sendMessage(reqEmpDetail);
                    }

                } else {
                    MessageDialogs.showMessage(owner.panel,
                            "Please Select a row first");
                }

            } else if (actionEvent.getActionCommand().equalsIgnoreCase("Allocate Allowances Scheme")) {

                // Here the selection is tested by the size of getSelectedRows, not by the selected
                // index as in most branches.
                if (owner.panel.getTableView().getSelectedRows().size() > 0) {

                    List empList = owner.panel.getTableView().getSelectedRows();
                    Vector list = new Vector();

                    // Every selected row is passed on, as an employee id.
                    empList.forEach((Object t) -> list.add(((Employee) t).getEmployeeId()));

                    // No emptiness check is needed before the dispatcher call, because the size
                    // test above guarantees at least one id.
                    AllocationDispatcher ad = AllocationDispatcher.getInstance();
                    ad.configure("Allocate_Scheme");
                    ad.setItems(list);

                } else {
                    MessageDialogs.showMessage(owner.panel,
                            "Please Select a row first");

                }
             
            } else if (actionEvent.getActionCommand().equalsIgnoreCase("ESI. PF. Details")) {

                // The message asks for a single row, but the check only rejects the case where
                // nothing is selected.
                if (owner.panel.getTableView().getSelectedRowIndex() < 0) {

                    MessageDialogs.showMessage(owner.panel,
                            "Please select single row.");

                    return;
                }

                // Only the row at getSelectedRowIndex is used, even when several rows are
                // selected.
                Employee e = (Employee) owner.employees.elementAt(owner.panel.getTableView().getSelectedRowIndex());

                // The dialog opens only for a positive person id. Otherwise the command silently
                // does nothing.
                if (e.getPersonId() > 0) {
                    EsiPfDetailDialog dd = new EsiPfDetailDialog(e);
                    // The position is computed from the dialog's current size before it is shown,
                    // so it opens centred.
                    dd.setLocation(ClientUtils.centerInScreen(dd.getSize()));
                    dd.setVisible(true);

                }

            } else if (actionEvent.getActionCommand().equalsIgnoreCase("Bank Details")) {

                if (owner.panel.getTableView().getSelectedRowIndex() < 0) {
                    MessageDialogs.showMessage(owner.panel,
                            "Please Select a row first");
                    return;
                }
                Employee e = (Employee) owner.employees.elementAt(owner.panel.getTableView().getSelectedRowIndex());
                // The bank details are looked up through the host by employee id, with the
                // remaining arguments passed as they stand.
                owner.host.lookupValue(e.getEmployeeId(), null, 96, 5001);

            } else if (actionEvent.getActionCommand().equalsIgnoreCase("Employee Details")) {

                // This command needs no selection.
                EmployeeDetailDialog dt = new EmployeeDetailDialog(PayrollManager.getInstance());
                // Unlike the ESI/PF dialog, no location is set before this dialog is shown.
                dt.setVisible(true);

            } else if (actionEvent.getActionCommand().equalsIgnoreCase("Modify Allocate Department")) {
                if (owner.panel.getTableView().getSelectedRowIndex() >= 0) {

                    Employee emp = (Employee) owner.employees.elementAt(owner.panel.getTableView().getSelectedRowIndex());

                    // The host's action object supplies the master dialog, and the argument is
                    // passed as true.
                    EmployeeMasterDialog dial = owner.host.getActions().getEmployeeMasterDialog(true);
                    // Person id and employee are set on the dialog before it is shown.
                    dial.loadEmployee(emp.getPersonId());
                    dial.showRecord(emp);
                    dial.setVisible(true);
                    // Centring runs after setVisible, so the dialog is moved once it is already on
                    // screen.
                    dial.setLocation(ClientUtils.centerInScreen(dial.getSize()));
                } else {
                    MessageDialogs.showMessage(owner.panel,
                            "Please Select a row first");
                }

            } else if (actionEvent.getActionCommand().equalsIgnoreCase("Re Join")) {

                if (owner.panel.getTableView().getSelectedRowIndex() >= 0) {

                    Employee emp = (Employee) owner.employees.elementAt(owner.panel.getTableView().getSelectedRowIndex());

                    Vector list = new Vector();
                    // The single employee is wrapped in a vector because setItems takes a list.
                    list.add(emp);

                    // The same PayrollEntryDialog instance serves Re Join, Employee Left and
                    // Modify Retirement Date, and each call resets its mode before setItems.
                    PayrollEntryDialog entryDialog = PayrollEntryDialog.getInstance();
                    entryDialog.configure("rejoin");
                    entryDialog.setItems(list);

                } else {
                    MessageDialogs.showMessage(owner.panel,
                            "Please Select a row first");
                }

            } else if (actionEvent.getActionCommand().equalsIgnoreCase("Employee Left")) {

                if (owner.panel.getTableView().getSelectedRowIndex() >= 0) {

                    // The Employee is the one stored in owner.employees, so the setMobile below
                    // changes the table's own object.
                    Employee emp = (Employee) owner.employees.elementAt(owner.panel.getTableView().getSelectedRowIndex());

                    // The mobile number is copied from the ledger onto the employee before the
                    // dialog gets it. A ledger id of zero or less gives an empty string.
                    emp.setMobile(emp.getLedgerId() > 0
                            ? (ClientDataCache.getInstance().getLedgerAccountsById()
                                    .get(emp.getLedgerId())).getMobile() : "");

                    Vector list = new Vector();
                    list.add(emp);

                    PayrollEntryDialog entryDialog = PayrollEntryDialog.getInstance();
                    entryDialog.configure("empLeft");
                    entryDialog.setItems(list);

                } else {
                    MessageDialogs.showMessage(owner.panel,
                            "Please Select a row first");
                }

            } else if (actionEvent.getActionCommand().equalsIgnoreCase("Status")) {

                if (owner.panel.getTableView().getSelectedRowIndex() >= 0) {

                    Employee emp = (Employee) owner.employees.elementAt(owner.panel.getTableView().getSelectedRowIndex());

                    // The status request is keyed by employee id, not by person id.
                    ServerRequest req = new ServerRequest();
                    req.setId(emp.getEmployeeId());
                    req.setRequestType("EMP_JOIN_TRACK");
                    req.setModuleName("PAYROLL");

                    owner.host.sendMessage(req);

                } else {
                    MessageDialogs.showMessage(owner.panel,
                            "Please Select a row first");
                }

            } else if (actionEvent.getActionCommand().equalsIgnoreCase("True")) {
                // "True" and "False" set the mobile attendance flag for every selected row.
                this.updateMobileAttendance(true);

            } else if (actionEvent.getActionCommand().equalsIgnoreCase("False")) {
                this.updateMobileAttendance(false);

            } else if (actionEvent.getActionCommand().equalsIgnoreCase("Modify Retirement Date")) {
                if (owner.panel.getTableView().getSelectedRowIndex() >= 0) {

                    // The first selected row is taken from the view, not from owner.employees.
                    Employee emp = (Employee) owner.panel.getTableView().getSelectedRows().elementAt(0);

                    // The Vector built below always holds exactly one Employee.
                    PayrollEntryDialog dial = PayrollEntryDialog.getInstance();
                    dial.configure("MODIFY_RETIREMENT_DATE");
                    
                    Vector vec = new Vector();
                    vec.add(emp);
                    dial.setItems(vec);                    

                } else {
                    MessageDialogs.showMessage(owner.panel,
                            "Please Select a row first");
                }

            } else if (actionEvent.getActionCommand().equalsIgnoreCase("Pay Slip")) {

                if (owner.panel.getTableView().getSelectedRowIndex() >= 0) {

                    // All selected rows go to the salary processor, but only the selected index is
                    // checked first.
                    SalaryProcessor act = SalaryProcessor.getInstance();
                    act.configure("PAY_SALARY_PRINT");
                    // All selected rows are passed on as Employee objects.
                    act.setItems(owner.panel.getTableView().getSelectedRows());

                } else {
                    MessageDialogs.showMessage(owner.panel,
                            "Please Select a row first");
                }

            } else if (actionEvent.getActionCommand().equalsIgnoreCase("Modify Attached Account")) {
                if (owner.panel.getTableView().getSelectedRowIndex() >= 0) {

                    AllocationDispatcher al = AllocationDispatcher.getInstance();
                    // Here the items are set before configure is called, the reverse of the other
                    // dispatcher calls.
                    al.setItems(owner.panel.getTableView().getSelectedRows());
                    al.configure("MODIFY_EMP_LED");

                } else {
                    MessageDialogs.showMessage(owner.panel,
                            "Please Select a row first");
                }
            } else if (actionEvent.getActionCommand().equalsIgnoreCase("Rename Account")) {

                Vector list = owner.panel.getTableView().getSelectedRows();

                // A null or empty selection falls through to the "No data" message at the end.
                if (list != null && !list.isEmpty()) {

                    // Only one ledger can be renamed at a time.
                    if (list.size() > 1) {
                        MessageDialogs.showMessage(owner.panel,
                                "Multiple ledgers can not be modify.");
                        return;
                    }

                    // At this point the list holds exactly one row, since the empty case and the
                    // more-than-one case have both been handled, so this test always passes.
                    if (list.size() == 1) {

                        Vector ledgers = new Vector();

                        Employee emp = (Employee) owner.panel.getTableView().getSelectedRows().elementAt(0);

                        // The employee's ledger id is looked up in the client cache, and a null
                        // result means no cached ledger has that id.
                        LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById()
                                .get(emp.getLedgerId());

                        if (ledger == null) {
                            MessageDialogs.showMessage(owner.panel,
                                    "No ledger account attached.");
                            return;
                        }

                        // Flagged and fixed-type ledgers are refused before the user is prompted.
                        if (ledger.getFlag_id() > 0) {

                            MessageDialogs.showMessage(owner.panel,
                                    "Cannot "
                                    + " Modify Flagged ledgers");
                            return;
                        }

                        // Any non-null fixed type is refused, whatever its value.
                        if (ledger.getFixedType() != null) {

                            MessageDialogs.showError(owner.panel,
                                    "Fixed Ledger Accounts cannot be modify");
                            return;
                        }

                        // The prompt is filled with the current name as its default.
                        String name = MessageDialogs.showInput(null, "Rename: " + ledger.getName(), ledger.getName());

                        ledgers.add(ledger);

                        // Only a zero-length name is rejected; a name made of spaces has a
                        // non-zero length and goes on to be sent.
                        if (name.isEmpty()) {
                            MessageDialogs.showMessage(owner.panel,
                                    "Name cannot be left empty");
                            return;
                        }

                        // The rename is sent on a deep copy, so the cached ledger is not changed
                        // here.
                        LedgerAccount renamedLedger = ClientUtils.deepCopy(ledger);

                        // Only the copy gets the new name, the "Rename" action and module "FIN"
                        // before the ledger object itself is sent as the message.
                        renamedLedger.setName(name);
                        renamedLedger.setAction("Rename");
                        renamedLedger.setModuleName("FIN");

                        owner.host.sendMessage(renamedLedger);

                    }

                } else {
                    // Reached when the selection is null or has no rows.
                    MessageDialogs.showMessage(owner.panel,
                            "No data to be modify.");
                }
            }

        }
    }

    /**
     * Sends one request covering every selected employee, with the given attendance flag.
     */
    private void updateMobileAttendance(boolean status) {
        // The selected index decides whether to proceed, but the request below covers every
        // selected row.
        if (owner.panel.getTableView().getSelectedRowIndex() < 0) {
            MessageDialogs.showMessage(owner.panel,
                    "Please Select a row first");
            return;
        }
        
        Vector empVec = owner.panel.getTableView().getSelectedRows();
        ServerRequest req = new ServerRequest();
        // Ids are collected in the order of the selected rows.
        req.setIds(new Vector((java.util.List) empVec.stream().map(s -> ((Employee) s).getEmployeeId()).collect(Collectors.toList())));
        // For example, selected employees with ids 4 and 9 and the "True" command send ids [4, 9]
        // with the flag set to true.
        req.setFlag(status);
        // The request type and module name tell the server which update to apply to the ids and
        // flag.
        req.setRequestType("UPDATE_MOBILE_ATTENDANCE");
        req.setModuleName("PAYROLL");
        owner.host.sendMessage(req);
    }
}
