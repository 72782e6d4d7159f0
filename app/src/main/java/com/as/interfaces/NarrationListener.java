package com.as.interfaces;

import com.as.common.Message;
import com.as.common.messages.InvoiceInfoMessage;
import com.as.common.messages.ResponseMessage2;
import java.util.Vector;

/**
 * Callbacks of the narration listener, implemented by Fin_PaymentTopComponent.
 */
public interface NarrationListener {

    void clientdeleteupdatereceived(ResponseMessage2 rsp);

    void sendRequest(boolean b, String key);

    void setDetailsInfo(Vector detailsList);

    void setInvoicesInfo(InvoiceInfoMessage invoiceInfo);

    void setKey(java.lang.String key);

    void setNarrationData();

    void setResponse(Vector response);

    void setResponse(Vector response, boolean updateTds);

    void setSubmitButton(boolean status);

    void setTableInfo(Message msg);

    /** A reply for the window (the finance context hands it on as it came). */
    default void setResponse(Message msg) { }

    /** The narration list changed (a narration was added or removed). */
    default void refreshNarrations(boolean reload) { }
}
