package com.as.interfaces;

import com.as.common.messages.Designation;

/**
 * Registered with the central client context (ClientDataCache) and told about its replies.
 */
public interface ItemHandler {

	void designationEnterSuccessfully(Designation designation);

	void designationEnterFailed(Designation designation);
}
