/*
 * When run, closes the SchemeReceiptVouTopComp instance found at that moment. The constructor
 * argument is ignored.
 */
package com.as.FundMgnt;

final class SchemeReceiptCloser implements Runnable {

    SchemeReceiptCloser(SchemeReceiptVouTopComp receiptVouUC) {
    }

    public final void run() {
        SchemeReceiptVouTopComp.findInstance().close();
    }
}
