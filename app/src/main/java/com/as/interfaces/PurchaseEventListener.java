package com.as.interfaces;

import com.as.common.messages.Notice2;

/** A purchase window told when records it uses were deleted or tax masters created. */
public interface PurchaseEventListener {

    void clientdeleteupdatereceived(Notice2 notice);

    void clienttaxmastercreatedreceived(Notice2 notice);
}
