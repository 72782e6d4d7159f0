/*
 * A dialog owned by the ClientDataCache frame that keeps the department id and the Vector of rates
 * passed to its two setters.
 */
package com.as.production;

import java.util.Vector;

/** Production window JobRateDialog of DataService. */
public class JobRateDialog extends javax.swing.JDialog {

    public JobRateDialog() {
        super(com.as.client.asui.common.ClientDataCache.getInstance().getFrame());
    }

    private long departmentId;

    public void setDepartmentId(long a0) {
        this.departmentId = a0;
    }
    private Vector rates;

    public void setRates(Vector a0) {
        this.rates = a0;
    }
}
