package com.as.interfaces;

/**
 * Registered with the central client context (ClientDataCache); it is reached through the
 * implementing window's own public members.
 */
public interface SalePurchaseOrderForm {
}
