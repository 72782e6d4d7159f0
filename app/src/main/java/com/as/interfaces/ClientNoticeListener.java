package com.as.interfaces;

import com.as.common.messages.Notice2;

/**
 * Told when a tax master is created or a voucher is deleted on the server.
 */
public interface ClientNoticeListener {

    void clienttaxmastercreatedreceived(Notice2 notice);

    void clientdeleteupdatereceived(Notice2 notice);
}
