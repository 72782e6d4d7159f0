package com.as.interfaces;

import com.as.common.messages.Designation;

/**
 * Registered with the central client context (ClientDataCache) and told about its replies; a
 * DesignationListener, as AppContext reads the barcode set form among those.
 */
public interface ItemHandler extends DesignationListener {

	void designationEnterSuccessfully(Designation designation);

	void designationEnterFailed(Designation designation);
}
