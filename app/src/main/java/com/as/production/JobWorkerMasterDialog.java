/*
 * A dialog owned by the application frame held in ClientDataCache; its load method takes an object
 * and a Vector.
 */
package com.as.production;

import java.util.Vector;
/** Production window JobWorkerMasterDialog of DataService. */
public class JobWorkerMasterDialog extends javax.swing.JDialog {

    public JobWorkerMasterDialog() {
        super(com.as.client.asui.common.ClientDataCache.getInstance().getFrame());
    }


    public void load(Object a0, Vector a1) {
    }
}
