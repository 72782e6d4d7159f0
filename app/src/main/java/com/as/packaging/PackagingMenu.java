/*
 * Builds the Packaging module's navigation tree and acts when its nodes are chosen. createNode
 * assembles a root node with up to three child sections, each filled by ReportMenuBuilder.
 * onNodeAction dispatches on the chosen node's code to open the unit relation dialog or the unit
 * relation report panel. Getting the menu singleton also creates the module singleton, whose
 * dialog factory the dialog action uses.
 */
package com.as.packaging;

import com.as.interfaces.cellRenderer.MenuNode;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.client.asui.common.ClientUtils;
import com.as.interfaces.ModuleMenuProvider;

import javax.swing.tree.DefaultTreeModel;

public final class PackagingMenu implements ModuleMenuProvider {

	/**
	 * Resolved when the menu is constructed, so the module and its dialog factory exist before any
	 * node action runs.
	 */
	private PackagingModule packagingModule = PackagingModule.getInstance();

	private static PackagingMenu instance;

	/**
	 * Created lazily on the first call and returned unchanged after that.
	 */
	public static PackagingMenu getInstance() {
		if (instance == null) {
			instance = new PackagingMenu();
		}
		return instance;
	}

	public final void onNotify(int moduleId, String moduleName, String menuHrefId) {

	}

	// mode 0 builds every section; 1, 2 and 3 build only controls, data input or reports.
	@Override
	public final MenuNode createNode(String home, DefaultTreeModel tree, int mode) {
		MenuNode appNode = new MenuNode("Packaging Module");
		// The same module code is passed to every ReportMenuBuilder call below; keep these values in
		// step.
		appNode.setNodeType(Integer.valueOf(0x13A0).longValue());
		appNode.setParentCode(0x13A0);

		// A mode outside 0 to 3 skips all three blocks and returns only the root node. In mode 0
		// the sections are added as Data Input, Reports, Controls, none expanded. In mode 2 only
		// Data Input is added, and it is expanded.
		if ((mode == 0) || (mode == 2)) {
			boolean expand = mode == 2;

			MenuNode dataInput = new MenuNode("Data Input");
			dataInput.setNodeType(Integer.valueOf(0x0055).longValue());

			// Empty, so the builder is handed no entry names for this section.
			String[] inputMenus = {

			};

			ReportMenuBuilder.getInstance().addSummaryNodes(dataInput, inputMenus, expand, 0x13A0);

			appNode.add(dataInput);

		}

		if ((mode == 0) || (mode == 3)) {
			boolean expand = mode == 3;

			MenuNode reports = new MenuNode("Reports");
			reports.setNodeType(Integer.valueOf(0x0055).longValue());

			String[] reportMenus = {
					"Unit Relation Report",
			};

			ReportMenuBuilder.getInstance().addListNodes(reports, reportMenus, expand, 0x13A0);

			appNode.add(reports);
		}

		if ((mode == 0) || (mode == 1)) {
			boolean expand = mode == 1;

			MenuNode appControlsUnit = new MenuNode("Controls");
			appControlsUnit.setNodeType(Integer.valueOf(0x0055).longValue());

			String[] controlNodes = {
					"Unit Relation",
			};

			ReportMenuBuilder.getInstance().addListNodes(appControlsUnit, controlNodes, expand, 0x13A0);

			appNode.add(appControlsUnit);
		}

		return appNode;
	}

	@Override
	public final boolean hasReport(int moduleId) {
		// Answers true for every module id, not only this module's.
		return true;
	}

	/**
	 * Dispatches on the node code alone; a code other than the two handled below does nothing.
	 */
	@Override
	public final void onNodeAction(MenuNode node) {

		// Unit relation dialog
		if (node.getNodeCode() == 0x01B6) {
			// The form is reset before the dialog is centred and shown, so each opening starts
			// from resetForm's state.
			AlternateUnitDialog dialog = packagingModule.getFactory().getDialog(true);
			dialog.resetForm();
			dialog.setLocation(ClientUtils.centerLocation(dialog.getSize()));
			dialog.setTitle("Alternate Unit Rellation Dilaog : www.books-app.example");
			dialog.setVisible(true);

			return;
		}

		// Unit relation report, reusing an open panel when there is one
		if (node.getNodeCode() == 0x01B7) {
			// The cache key, the report type set below and the name PackagingModule.createReport
			// checks are one string; changing one of them breaks the lookup or the report
			// creation. A panel created here is not stored in the cache by this method.
			AsuiReportPanelTopComponent comp = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("ItemAlternateUnitRelationReport");

			if (comp == null) {
				comp = new AsuiReportPanelTopComponent();
				comp.setReportType("ItemAlternateUnitRelationReport");
			}

			comp.open();
			comp.requestActive();
			comp.setVisible(true);

			return;
		}
	}

}
