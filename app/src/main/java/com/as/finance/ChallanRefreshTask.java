package com.as.finance;

import com.daltavo.finance.ChallanTopComponent;

/**
 * Run on the event thread after the server refused a challan change because the challan was
 * deleted or modified meanwhile (reply 120): the challan window stops waiting for the reply of the
 * challan it sent and its Submit is enabled again, so the action can be tried again from the
 * challan book.
 */
final class ChallanRefreshTask implements Runnable {

    private final AppContext context;

    ChallanRefreshTask(AppContext context) {
        this.context = context;
    }

    @Override
    public void run() {
        context.getChallanListeners().remove("Challan");
        ChallanTopComponent window = ChallanTopComponent.findInstance();
        if (window != null) {
            window.setSubmitButton(true);
        }
    }
}
