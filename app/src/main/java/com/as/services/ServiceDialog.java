package com.as.services;

import java.awt.Window;

import com.as.client.asui.common.ClientDataCache;

/**
 * The address dialog under the name 004's window factory keeps it by (DialogFactory.getServiceClient,
 * whose callers use it as the AddressDialog it is). The owner window the factory passes is the main
 * frame the address dialog already takes from the client context.
 */
public final class ServiceDialog extends AddressDialog {

    public ServiceDialog(Window owner) {
        super(ClientDataCache.getInstance());
    }
}
