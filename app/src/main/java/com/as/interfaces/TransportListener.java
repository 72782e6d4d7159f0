package com.as.interfaces;

import com.as.common.messages.Form;

/**
 * Told when the stock groups / transport list change, or when the list came back empty.
 */
public interface TransportListener {

    void onItemUpdated(Form item);

    void onEmpty();
}
