package com.as.interfaces;

/**
 * Marker: bank reconciliation listener.
 */
public interface BankReconciliationListener {
}
