package com.as.client.asui.common;

import com.as.common.DataItem;
import com.as.common.messages.Employee;

import java.util.List;
import java.util.Vector;

/**
 * The payroll lists the selection fields show, built from the departments and employees the
 * session holds (ClientDataCache.getDepartments, getEmployees). An employee of status 1 has left
 * and is not active; department 0 means every department.
 */
public final class MasterData {

    private static MasterData instance;

    public static MasterData getInstance() {
        if (instance == null) {
            instance = new MasterData();
        }
        return instance;
    }

    /** The department names, only the active departments when activeOnly. */
    public static Vector<String> getDepartmentNames(boolean activeOnly) {
        Vector<String> names = new Vector<String>();
        for (Object o : ClientDataCache.getInstance().getDepartments()) {
            DataItem department = (DataItem) o;
            if (!activeOnly || department.isActive()) {
                names.add(department.getName());
            }
        }
        return names;
    }

    /** The employees of a department (0 = all), only those still working when activeOnly. */
    public static Vector<Employee> getEmployees(long departmentId, boolean activeOnly) {
        Vector<Employee> employees = new Vector<Employee>();
        for (Employee employee : ClientDataCache.getInstance().getEmployees().getAll()) {
            if ((departmentId == 0L || employee.getDepartmentId() == departmentId)
                    && (!activeOnly || employee.getStatus() != 1)) {
                employees.add(employee);
            }
        }
        return employees;
    }

    /** The names of all employees, only those still working when activeOnly. */
    public static Vector<String> getEmployeeNames(boolean activeOnly) {
        Vector<String> names = new Vector<String>();
        for (Employee employee : getEmployees(0L, activeOnly)) {
            names.add(employee.getName());
        }
        return names;
    }

    /** The id of the employee of this name, 0 when none has it. */
    public static long getEmployeeId(String name) {
        Employee employee = ClientDataCache.getInstance().getEmployees().getByKey(name);
        return employee == null ? 0L : employee.getId();
    }

    /** The salary bases an employee is paid on; a basis's code is its place in this list (0 = Hourly). */
    public static Vector<String> getSalaryBasisList(boolean withAll) {
        Vector<String> names = new Vector<String>();
        if (withAll) {
            names.add("All");
        }
        names.add("Hourly");
        names.add("Daily");
        names.add("Monthly");
        names.add("Yearly");
        return names;
    }

    /** The code of a salary basis name (see getSalaryBasisList); -1 when unknown. */
    public static int getSalaryBasisCode(String name) {
        return getSalaryBasisList(false).indexOf(name);
    }

    /** The salary basis name of a code (a number or its text); "" when unknown. */
    public static String getSalaryBasisName(Object code) {
        if (code == null) {
            return "";
        }
        int index = Integer.parseInt(code.toString().trim());
        Vector<String> names = getSalaryBasisList(false);
        return index >= 0 && index < names.size() ? names.get(index) : "";
    }

    /** The designation names of the session, led by "All" when withAll. */
    public static Vector<String> getDesignationNames(boolean withAll) {
        Vector<String> names = new Vector<String>();
        if (withAll) {
            names.add("All");
        }
        for (Object o : ClientDataCache.getInstance().getDesignationList()) {
            names.add(((com.as.common.messages.Designation) o).getName());
        }
        return names;
    }

    /** The employee whose code is the given text, null when none has it. */
    public static Employee findEmployee(String code) {
        for (Employee employee : getEmployees(0L, false)) {
            if (String.valueOf(employee.getEmployeeCode()).equals(code)) {
                return employee;
            }
        }
        return null;
    }

    /** The names of the given employees, in their order. */
    public static Vector<String> toEmployeeNames(List<Employee> employees) {
        Vector<String> names = new Vector<String>();
        for (Employee employee : employees) {
            names.add(employee.getName());
        }
        return names;
    }

    /** = toEmployeeNames (006 PayrollUtils: the employee list of a department). */
    public static Vector<String> format(List<Employee> employees) {
        return toEmployeeNames(employees);
    }

    /** The rows of a selection list (each shown by its text, e.g. a ComboItem by its display name). */
    public static Vector toItemList(List rows) {
        return new Vector(rows);
    }

    /** The employee codes of the given employees, in their order. */
    public static Vector<String> getEmployeeCodes(List<Employee> employees) {
        Vector<String> codes = new Vector<String>();
        for (Employee employee : employees) {
            codes.add(String.valueOf(employee.getEmployeeCode()));
        }
        return codes;
    }

    /** The HSN code with that code text, or null (AppCache2.findHsnCodeByCode; 004 ActionDialog). */
    public final com.as.common.messages.HsnCode findHsnCode(String code) {
        return AppCache2.getInstance().findHsnCodeByCode(code);
    }

    /** The HSN code texts (AppCache2.getHsnCodeNames: "N/A" last when asked). */
    public final java.util.ArrayList<String> getHsnCodes(boolean withAll) {
        return AppCache2.getInstance().getHsnCodeNames(withAll);
    }

    /** The ledger group of the agents (the session's agent group). */
    public final long getAgentGroupId() {
        return ClientDataCache.getInstance().getSessionInfo().getAgentGroup();
    }

    // ---- 004 ActionDialog's lists ----

    /** The names of the branch ledgers (accounts kept for a branch: branch id set), sorted; "All" first when asked. */
    public final java.util.ArrayList getBranchAccounts(boolean withAll) {
        java.util.ArrayList names = new java.util.ArrayList();
        for (com.as.common.messages.LedgerAccount ledger : ClientDataCache.getInstance().getAccountRecords()) {
            if (ledger.getBranchId() > 0L && ledger.getName() != null) {
                names.add(ledger.getName());
            }
        }
        java.util.Collections.sort(names);
        if (withAll) {
            names.add(0, "All");
        }
        return names;
    }

    /** The names of the rate (tax) relations held (= AppCache2.getRateRelationNames). */
    public final java.util.ArrayList getRateTaxRelations() {
        return AppCache2.getInstance().getRateRelationNames();
    }

    /** The rate relation of this name, or null (= AppCache2.findRateRelation). */
    public final com.as.common.messages.RateRelation findRateTaxRelation(String name) {
        return AppCache2.getInstance().findRateRelation(name);
    }

    /** The ledger group of the bank accounts (the group AppCache2.getBankAccounts lists). */
    public final long getBankGroupId() {
        return 24L;
    }

    /** The item supplier rows held (ClientDataCache.getSuppliers). */
    public final Vector<com.as.common.messages.ItemSupplier> getItemSuppliers() {
        return new Vector<com.as.common.messages.ItemSupplier>(ClientDataCache.getInstance().getSuppliers());
    }

    /** The names of the UIS accounts, the held ledgers that carry a UIS id, sorted (004 ActionDialog "ATTACH_UIS_LED"). */
    public final java.util.ArrayList getUisAccounts() {
        java.util.ArrayList names = new java.util.ArrayList();
        for (com.as.common.messages.LedgerAccount ledger : ClientDataCache.getInstance().getAccountRecords()) {
            if (ledger.getUisId() > 0L && ledger.getName() != null) {
                names.add(ledger.getName());
            }
        }
        java.util.Collections.sort(names);
        return names;
    }
}
