package com.as.interfaces;

import java.util.Vector;

/**
 * Callbacks of the address listener, implemented by PersonalInfoDialog.
 */
public interface AddressListener {

    void onAddressReceived(Vector vector, String key);
}
