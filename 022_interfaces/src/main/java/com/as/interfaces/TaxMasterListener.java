package com.as.interfaces;

import com.as.common.messages.Notice2;

/** A window told when a tax master (party / item tax relation) was created. */
public interface TaxMasterListener {

    void clienttaxmastercreatedreceived(Notice2 notice);
}
