package com.as.interfaces;

/**
 * A window, dialog or model that a module handler hands its server replies to (registered under a key).
 */
public interface ResponseListener {
}
