package com.as.interfaces;

/**
 * Registered with the central client context (ClientDataCache); it is reached through the
 * implementing window's own public members; a member of the "Sales" set the sale and order replies tell.
 */
public interface SalesListener extends CacheListener, SalePurchaseListener {
}
