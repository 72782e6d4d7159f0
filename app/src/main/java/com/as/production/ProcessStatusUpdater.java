/*
 * Provides one shared instance, made on first request under the class lock, whose update method
 * accepts a LotMessage.
 */
package com.as.production;

import com.as.common.messages.LotMessage;
/** Production window/helper ProcessStatusUpdater of DataService. */
public final class ProcessStatusUpdater {

    private static ProcessStatusUpdater instance;

    public static synchronized ProcessStatusUpdater getInstance() {
        if (instance == null) {
            instance = new ProcessStatusUpdater();
        }
        return instance;
    }


    public void update(LotMessage a0) {
    }
}
