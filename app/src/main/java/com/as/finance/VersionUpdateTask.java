package com.as.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.ResponseMessage2;
import com.as.updater.Updater;

import java.net.URL;

/**
 * Run on the Swing event thread when the server answers that a newer client version is out
 * (finance reply 87), as the connection's upgrade notice runs: the updater tells the user and opens
 * the download page the reply's message names (without a valid address only the notice is shown).
 */
public final class VersionUpdateTask implements Runnable {

    private final ResponseMessage2 response;

    /** @param context the finance context that received the reply */
    public VersionUpdateTask(Object context, ResponseMessage2 response) {
        this.response = response;
    }

    @Override
    public void run() {
        Updater updater = Updater.getInstance();
        updater.setParentFrame(ClientDataCache.getInstance().getFrame());
        if (response.getMessage() != null) {
            try {
                updater.setUpdateUrl(new URL(response.getMessage().trim()));
            } catch (Exception e) {
                System.out.println("Url cannot be formed.." + response.getMessage());
            }
        }
        updater.startUpdate();
    }
}
