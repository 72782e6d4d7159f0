package com.as.interfaces;

/**
 * Callbacks of a general response listener (windows the finance context tells of its replies).
 */
public interface GeneralResponseListener {

    /** A general reply (response 111) for the waiting window. */
    void onResponse(com.as.common.messages.ResponseMessage2 response);
}
