package com.as.client.asui.common;

/**
 * BackgroundLoader is ServerRequests under the name the finance context calls
 * (BackgroundLoader.getInstance().loadPending(), load(false, "Pending_Invoice"), loadOrders() ...).
 */
public class BackgroundLoader extends ServerRequests {
}
