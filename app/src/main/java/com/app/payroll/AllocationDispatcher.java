package com.app.payroll;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.AllowanceSchemeMessage;
import com.as.common.messages.Employee;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ReportRequestMessage;

import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

/**
 * Allocates to the chosen employees what the request type names: a shift (Allocate_Shift), an
 * allowance scheme (Allocate_Scheme) or the attached account ledger (MODIFY_EMP_LED, from the
 * "Other Current Liabilities" group). The employees (their ids, or the employee rows for
 * MODIFY_EMP_LED) and the type may come in either order; once both are known the choice is asked
 * and the request sent. PayrollManager applies the reply to its employee tables.
 */
public final class AllocationDispatcher {

    private static AllocationDispatcher instance;
    private String requestType;
    private Vector items;

    public static AllocationDispatcher getInstance() {
        if (instance == null) {
            instance = new AllocationDispatcher();
        }
        return instance;
    }

    public void configure(String requestType) {
        this.requestType = requestType;
        dispatchWhenReady();
    }

    public void setItems(Vector items) {
        this.items = items;
        dispatchWhenReady();
    }

    private void dispatchWhenReady() {
        if (requestType == null || items == null) {
            return;
        }
        String type = requestType;
        Vector chosen = items;
        requestType = null;
        items = null;
        PayrollManager payroll = PayrollManager.getInstance();
        ReportRequestMessage request = new ReportRequestMessage();
        request.setModuleName("PAYROLL");
        request.setRequestType(type);
        if (type.equals("Allocate_Shift")) {
            String name = choose(type, new Vector(payroll.getShiftNames(false)));
            if (name == null) {
                return;
            }
            request.setReferenceId(payroll.getShiftByName(name).getId());
            request.setData(chosen);
        } else if (type.equals("Allocate_Scheme")) {
            Vector names = new Vector();
            for (AllowanceSchemeMessage scheme : payroll.getAllowanceSchemes()) {
                names.add(scheme.getSchemeName());
            }
            String name = choose(type, names);
            if (name == null) {
                return;
            }
            for (AllowanceSchemeMessage scheme : payroll.getAllowanceSchemes()) {
                if (name.equals(scheme.getSchemeName())) {
                    request.setReferenceId(scheme.getSchemeId());
                }
            }
            request.setData(chosen);
        } else if (type.equals("MODIFY_EMP_LED")) {
            AccountGroup group = ClientDataCache.getInstance().findAccountGroupByName("Other Current Liabilities");
            Vector<LedgerAccount> ledgers = group == null ? new Vector<LedgerAccount>() : AppCache2.getInstance().getLedgersByGroup(group.getId());
            Vector names = new Vector();
            for (LedgerAccount ledger : ledgers) {
                names.add(ledger.getName());
            }
            String name = choose(type, names);
            if (name == null) {
                return;
            }
            for (LedgerAccount ledger : ledgers) {
                if (name.equals(ledger.getName())) {
                    request.setLedgerId(ledger.getId());
                }
            }
            Employee employee = (Employee) chosen.elementAt(0);
            request.setEmployeeId(employee.getEmployeeId());
            request.setReferenceId(employee.getPersonId());
        } else {
            return;
        }
        payroll.sendMessage(request);
    }

    /** The chosen name of the list, null when cancelled or nothing is chosen. */
    private String choose(String type, Vector names) {
        JComboBox box = new JComboBox(names);
        if (JOptionPane.showConfirmDialog(ClientDataCache.getInstance().getFrame(), box, type.replace('_', ' '),
                JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
            return null;
        }
        return (String) box.getSelectedItem();
    }
}
