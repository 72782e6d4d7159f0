/*
 * Holds at most one of each of five windows and builds each one lazily on its first request. Every
 * new window gets a close listener that sets its field here back to null, so once a window is
 * disposed the next getter call builds a fresh one. A listener argument is used only when a form
 * is created; a cached form keeps the listener it was built with.
 */
package com.garleRo;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.BranchForm;
import com.as.client.asui.commonUI.TaxDetailsDialog;
import com.as.client.asui.commonUI.ReportForm;
import com.as.interfaces.BranchFormListener;
import com.as.interfaces.OutstandingFormListener;
import com.as.interfaces.ReportFormListener;
import com.as.services.AddressDialog;

public final class WindowCache {
    private final BranchMessageHandler owner;
    /**
     * Package-private so the close listeners in this package can reset these fields.
     */
    ReportForm reportFrame = null;
    AddressDialog serviceFrame = null;
    TaxDetailsDialog outstandingFrame = null;
    BranchForm branchFrame = null;
    BranchConfigDialog saleFrame = null;

    
    public WindowCache(BranchMessageHandler owner) {
        this.owner = owner;
    }

    
    public final BranchForm getBranchFrame(BranchFormListener listener) {
        if (branchFrame == null) {
            branchFrame = new BranchForm(listener);
            branchFrame.addWindowListener(new FirstFrameCloseListener(this));
        }
        return branchFrame;
    }

    
    public final ReportForm getReportFrame(ReportFormListener listener) {
        if (reportFrame == null) {
            reportFrame = new ReportForm(listener);
            reportFrame.addWindowListener(new SecondFrameCloseListener(this));
        }
        return reportFrame;
    }

    
    /**
     * The boolean argument is not read; the dialog is built from the ClientDataCache instance.
     */
    public final BranchConfigDialog getSaleFrame(boolean z) {
        if (saleFrame == null) {
            saleFrame = new BranchConfigDialog(ClientDataCache.getInstance());
            saleFrame.addWindowListener(new ThirdFrameCloseListener(this));
        }
        return saleFrame;
    }

    
    /**
     * Follows the same lazy pattern as getSaleFrame, and the boolean argument is likewise not
     * read.
     */
    public final AddressDialog getServiceFrame(boolean z) {
        if (serviceFrame == null) {
            serviceFrame = new AddressDialog(ClientDataCache.getInstance());
            serviceFrame.addWindowListener(new FourthFrameCloseListener(this));
        }
        return serviceFrame;
    }

    
    public final TaxDetailsDialog getOutstandingFrame(OutstandingFormListener listener) {
        if (outstandingFrame == null) {
            outstandingFrame = new TaxDetailsDialog(listener);
            outstandingFrame.addWindowListener(new FifthFrameCloseListener(this));
        }
        return outstandingFrame;
    }
}
