package com.as.client.asui.common;

import com.as.common.Message;
import com.as.interfaces.UiFiles.ReportTableModel;

/**
 * A module (part) of the client as ClientDataCache sees it: every message from the server is
 * offered to each registered module, which returns true when the message is its own. Modules also
 * look up their objects by name or id and build the reports they own.
 */
public interface ModuleHandler {
	boolean handleMessage(Message message);

	/** Hands a message to the module (handleMessage), as the service invoice calls it. */
	default void dispatch(Message message) {
		handleMessage(message);
	}

	Object invokeByName(String name, int type);

	/** Other name of invokeByName (commonUI.ActionDialogController: the CRM module's lists, query("", 676)). */
	default Object query(String name, int type) {
		return invokeByName(name, type);
	}

	Object invokeById(Long id, int type);

	/** Other name of invokeById (the clinic prints' vital texts: getMessage(5027).format(144L, value)). */
	default Object format(Long id, int type) {
		return invokeById(id, type);
	}

	/** A value looked up through a module: by id when no name is given, else by name (as 004's lookupValue). */
	default Object lookupValue(long refId, String refValue, int type, int moduleId) {
		if (refValue == null) {
			return ClientDataCache.getInstance().invokeById(Long.valueOf(refId), type, Integer.valueOf(moduleId));
		}
		return ClientDataCache.getInstance().invokeByName(refValue, type, Integer.valueOf(moduleId));
	}

	/** Sends a request of this module to the server (= ClientDataCache.submitRequest; 004's AppContext names it FIN first). */
	default void submitRequest(Message message) {
		ClientDataCache.getInstance().submitRequest(message);
	}

	/** The report model for a report name this module owns, or null for any other name. */
	ReportTableModel createReport(String reportName, AsuiReportPanelTopComponent pane);
}
