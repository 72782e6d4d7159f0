/*
 * Fills a barcode label for each non-empty allocation group in an AllocationSummaryRequest and
 * shows all labels in one report viewer. For each group, printBarcodes merges rows by their
 * allocation count, composes an HTML tag detail and fill parameters from the merged rows, fills
 * the barcode5 template and appends its pages to the first filled label. buildRemarks lists the
 * group's count-2 rows for the remarks parameter. The context's allocation-count table, keyed by
 * allocated item id, drives both the merge and the remarks.
 */
package com.as.jewelprint;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ItemLookupHelper;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.AllocationRow;
import com.as.common.messages.AllocationSummaryRequest;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class BarcodePrinter {

	private JewelPrintContext context = JewelPrintContext.getInstance();
	private ValueFormatter formatter = context.getFormatter();

	private AllocationSummaryRequest request;

	public final void printBarcodes(AllocationSummaryRequest barcodeRequest) {

		try {

			request = barcodeRequest;
			if (!(request.getRecords() == null) && (request.getRecords().size() > 0)) {

				JasperPrint allPages = null;

				for (Vector group : (Vector<Vector>) request.getRecords()) {

					// Rows are deep copies of the group, so the merging below works on
					// the prepared vector rather than on the group itself.
					Vector rows = ClientUtils.cloneVector(group);

					AllocationRow allocationRow = null;

					// Picks the row with the largest quantity among rows whose allocated item has
					// count 1. compare must return 1, so on a tie the earlier row is kept. Rows
					// with no count are ignored here and in the merge below.
					for (AllocationRow row : (Vector<AllocationRow>) rows) {
						Long count = context.getAllocationCounts().get(row.getAllocatedItemId());
						if (count != null && count == 1) {
							if (allocationRow == null
									|| ValueFormatter.compare(row.getQuantity(),
											allocationRow.getQuantity()) == 1) {
								allocationRow = row;
							}
						}
					}
					// Each count-2 row is folded into the picked row and removed, and i-- keeps
					// the index on the element that shifted into the removed slot. Example:
					// A(count 1, qty 5), B(count 1, qty 8), C(count 2, qty 2) leaves A(5) and
					// B(10). With no count-1 row, count-2 rows stay as separate lines.
					if (allocationRow != null) {
						for (int i = 0; i < rows.size(); i++) {
							AllocationRow row = (AllocationRow) rows.elementAt(i);
							Object o = context.getAllocationCounts().get(
									row.getAllocatedItemId());
							if (o != null
									&& context.getAllocationCounts().get(
											row.getAllocatedItemId()) == 2) {
								allocationRow.setQuantity(allocationRow.getQuantity().add(
										row.getQuantity()));
								rows.removeElementAt(i);
								i--;
							}
						}

					}

					Vector alloc = rows;

					String detail = "<html><b>";
					BigDecimal netWeight = BigDecimal.ZERO; // netWeight ==Gross wt
					AllocationRow allocationRow2 = null;
					if (alloc.size() > 0) {
						for (int i = 0; i < alloc.size(); i++) {
							// allocationRow2 ends as the last row in the vector, including a row
							// skipped for type 21, and that row supplies the MRP, item name,
							// remarks and barcode below.
							allocationRow2 = (AllocationRow) alloc.elementAt(i);

							if (context.getProduct(allocationRow2.getAllocatedItemId()).getTypeId() != 21L) {
								detail += context.getItem(allocationRow2.getAllocatedItemId())
										.getName()
										+ " : "
										+ formatter.formatQuantity(context.getItemFlag(allocationRow2
												.getAllocatedItemId()), allocationRow2.getQuantity())
										+ " <br> ";
								// Gross weight sums the formatted quantities of the rows listed in
								// the detail only, so type-21 rows add nothing.
								netWeight = netWeight.add(formatter.formatQuantity(
										allocationRow2.getAllocatedItemId(),
										allocationRow2.getQuantity()));
							}
						}

						if (request.isShowGrossWeight()) {

							detail += "Gross Wt : " + netWeight;
						}

						if (ValueFormatter.compare(allocationRow2.getMrp(), null) == 1) {
							detail += "<br> MRP : "
									+ AdcNumberFormatter.getDefault().setAmount(allocationRow2.getMrp());
						}

						detail += "</b></html>";
						JasperReport rep = new ReportLoader()
								.loadReport("/com/as/report/objects/barcode5.rep");
						Map params = new HashMap();
						params.put("item",
								formatter.getItemName(allocationRow2.getItemId(), 0L, 0L));
						// The last row's own remarks, if non-empty, go on the first line. They are
						// followed by the count-2 rows of the original group, which still holds
						// the rows removed from the prepared vector.
						params.put("remarks", (allocationRow2.getRemarks() != null
								&& !allocationRow2.getRemarks().isEmpty() ? allocationRow2
								.getRemarks() + '\n' : "") + buildRemarks(group));

						ItemLookupHelper.getInstance();
						params.put("barcode",
								"P $ " + ItemLookupHelper.maskBarcodeValue(allocationRow2.getBarcodeValue()));
						params.put("tagDetail", detail);
						JasperPrint labelPrint = JasperFillManager
								.fillReport(rep, params);
						// The first filled label becomes the collector, and the pages of later
						// labels are appended to it.
						if (allPages != null)
							for (JRPrintPage pg : (List<JRPrintPage>) labelPrint
									.getPages()) {
								allPages.addPage(pg);
							}
						else
							allPages = labelPrint;
					} else {
						MessageDialogs.showMessage(context.getFrame(),
								"no data to print in detail");
					}
				}
				ReportViewer reportViewer = new ReportViewer(context.isFlagSet("R"),
						context.isOptionSet("R"), allPages);
				reportViewer.setTitle("BARCODE : www.jewelsuite.example");
				reportViewer.setVisible(true);
			} else {
				MessageDialogs.showMessage(context.getFrame(),
						"Error in Bar code");
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialogs.showMessage(context.getFrame(),
					"Error in Bar code : " + e.getMessage());

		}
	}

	/**
	 * Lists each count-2 row of the group as name, colon and quantity, with entries appended back
	 * to back in group order. Returns an empty string when there are none.
	 */
	private String buildRemarks(Vector group) {

		StringBuffer sb = new StringBuffer();
		for (AllocationRow allocationRow : (Vector<AllocationRow>) group) {
			Long count = context.getAllocationCounts().get(allocationRow.getAllocatedItemId());

			if (count != null && count == 2) {
				sb.append(formatter.getItemName(allocationRow.getAllocatedItemId(), 0L, 0L));
				sb.append(": " + allocationRow.getQuantity());
			}
		}
		return sb.toString();
	}
}
