package com.as.interfaces;

import com.as.common.messages.Notice2;

/** A window told when a tax master (party / item tax relation) was created. */
public interface TaxMasterListener {

    void clienttaxmastercreatedreceived(Notice2 notice);

    /**
     * The finance context's tax created reply (ResponseMessage2 81, the new tax's id as its id): the
     * listener gets it as the notice of that tax.
     */
    default void clienttaxmastercreatedreceived(com.as.common.messages.ResponseMessage2 response) {
        Notice2 notice = new Notice2();
        notice.setTaxId(response.getId());
        clienttaxmastercreatedreceived(notice);
    }
}
