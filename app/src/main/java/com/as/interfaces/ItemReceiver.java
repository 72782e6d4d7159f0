package com.as.interfaces;

import com.as.common.Message;

/**
 * Owner of the document whose other details (transport, delivery, e-way bill ...) the other
 * details dialog edits: hands the document out and takes the edited one back.
 */
public interface ItemReceiver {

    Message getOtherDetails(String pageName);

    void saveOtherDetails(Message details);
}
