/*
 * Handles the Packaging module: it owns the dialog factory the menu uses, builds the unit relation
 * report on request and looks items up in the client cache. Message handling and both invoke
 * methods return fixed results.
 */
package com.as.packaging;

import com.as.client.asui.common.ModuleHandler;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.Item;
import com.as.interfaces.UiFiles.ReportTableModel;

public final class PackagingModule implements ModuleHandler {

	/**
	 * Built with this handler during construction, so the factory is tied to the module singleton.
	 */
	private DialogFactory factory = new DialogFactory(this);

	private static PackagingModule instance;

	public static PackagingModule getInstance() {
		if (instance == null) {
			instance = new PackagingModule();
		}
		return instance;
	}

	public final DialogFactory getFactory() {
		return factory;
	}

	// Every path yields false, whatever module the descriptor names.
	public final boolean handleMessage(Message moduleName) {
		// A null message or module name throws here, since equals is called on the result.
		if (!moduleName.getModuleName().equals("PACKAGING")) {
			return false;
		}
		if (!moduleName.getModuleName().equals("PACKAGING") && !moduleName.getModuleName().equals("ADC")) {
			return false;
		}
		return false;
	}

	@Override
	public final Object invokeByName(String nodeName, int code) {
		return null;
	}

	@Override
	public final Object invokeById(Long downStreamItem, int graph) {
		return null;
	}

	@Override
	public final ReportTableModel createReport(String reportName, AsuiReportPanelTopComponent context) {
		// Only this exact name builds a report; any other name returns null. It must match the
		// report type PackagingMenu sets on its panel.
		if (reportName.equals("ItemAlternateUnitRelationReport")) {
			context.getComponent().setName("Item Alternate Unit Relation Report");
			context.getComponent().setToolTipText("This is Item Alternate Unit Relation Report");
			return new AlternateUnitReport(getInstance(), context);
		}

		return null;
	}

	public final Item findPackage(String batchNumber) {
		// The batch number is used directly as the item-code key.
		return ClientDataCache.getInstance().getItemsByCode().get(batchNumber);
	}

	public final Item findPackageById(Long id) {
		return ClientDataCache.getInstance().getItemsById().get(id);
	}

}
