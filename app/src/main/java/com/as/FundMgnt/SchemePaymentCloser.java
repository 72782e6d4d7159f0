/*
 * When run, closes the window returned by SchemePayemntVouTopComp.findInstance. The constructor
 * argument is not kept.
 */
package com.as.FundMgnt;

final class SchemePaymentCloser implements Runnable {

    SchemePaymentCloser(SchemePayemntVouTopComp schemePayemntVouTopComp) {
    }

    public final void run() {
        SchemePayemntVouTopComp.findInstance().close();
    }
}
