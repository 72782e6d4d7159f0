package com.as.payrollprint;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.EmploymentRecord;

/**
 * The payroll printers' view of the client: the central context (app) with the company, formatter
 * and payroll tables, and the employment record lookup the payslips use.
 */
public final class PayrollContext {

    private static PayrollContext instance;

    /** The central client context holding the company, formatter and payroll tables. */
    final ClientDataCache app = ClientDataCache.getInstance();

    public static synchronized PayrollContext getInstance() {
        if (instance == null) {
            instance = new PayrollContext();
        }
        return instance;
    }

    /** The employment record with that id, or null when it is not loaded. */
    public final EmploymentRecord getEmploymentRecord(long id) {
        return app.getEmploymentRecords().get(id);
    }
}
