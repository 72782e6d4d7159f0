package com.as.interfaces;

/**
 * Callbacks of the promotion listener.
 */
public interface PromotionListener {

    void onPromotionModified();
}
