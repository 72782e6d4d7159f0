package com.as.interfaces;

/**
 * Marker: account creation listener.
 */
public interface AccountCreationListener {
}
