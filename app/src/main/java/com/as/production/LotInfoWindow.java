/*
 * Keeps one shared instance that records a lot's DateMessage and a mode string given through its
 * setters.
 */
package com.as.production;

import com.as.common.messages.DateMessage;
/** Production window/helper LotInfoWindow of DataService. */
public final class LotInfoWindow {

    private static LotInfoWindow instance;

    /**
     * The method is synchronized, so concurrent first calls create only one instance and later
     * calls return that same one.
     */
    public static synchronized LotInfoWindow getInstance() {
        if (instance == null) {
            instance = new LotInfoWindow();
        }
        return instance;
    }

    private DateMessage lotInfo;

    public void setLotInfo(DateMessage a0) {
        this.lotInfo = a0;
    }

    private String mode;

    public void setMode(String a0) {
        this.mode = a0;
    }
}
