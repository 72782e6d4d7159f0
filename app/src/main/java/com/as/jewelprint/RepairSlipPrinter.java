/*
 * Fills one Repair_Slip page set per RepairSlip and shows them in a single viewer titled Repair
 * Slip. print() first scans the context's allocations for the last entry of kind M. It then stores
 * each slip in currentSlip before calling buildSlipPage, which reads that field for all slip
 * values. The first filled page set collects the pages of later slips.
 */
package com.as.jewelprint;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.RepairSlip;
import com.as.common.messages.AllocationDetail;
import com.as.common.messages.LedgerAccount;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class RepairSlipPrinter {

	private JewelPrintContext context = null;
	private RepairSlip currentSlip = null;
	private Vector<RepairSlip> slips;
	private final ValueFormatter formatter;

	public RepairSlipPrinter(Vector<RepairSlip> slips) {

		context = JewelPrintContext.getInstance();
		formatter = context.getFormatter();
		this.slips = slips;
	}

	public final void print() {
		try {
			JasperPrint allPages = null;
			AllocationDetail detailRow = null;
			if (!(context.getAllocations() == null)
					&& (context.getAllocations().size() > 0)) {

				// Later kind-M entries replace earlier ones, so the last match wins; detailRow
				// stays null when there is none.
				for (int i = 0; i < context.getAllocations().size(); i++) {
					AllocationDetail allocationDetailsTableModelRow = (AllocationDetail) context
							.getAllocations().elementAt(i);

					if (allocationDetailsTableModelRow.getKind().equals("M")) {
						detailRow = allocationDetailsTableModelRow;
					}
				}
			}
			Iterator i = slips.iterator();

			while (i.hasNext()) {
				currentSlip = (RepairSlip) i.next();

				if (allPages == null)
					allPages = buildSlipPage(detailRow);
				else {
					// here we build others pages :
					JasperPrint nonfirstPage = buildSlipPage(detailRow);
					// A slip whose fill failed comes back null and adds no pages.
					if (nonfirstPage != null)
						for (JRPrintPage page : (List<JRPrintPage>) nonfirstPage
								.getPages())
							allPages.addPage(page);
				}
			}
			ReportViewer report = new ReportViewer(allPages);
			report.setTitle("Repair Slip");

			report.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
			MessageDialogs.showError(context.getFrame(), "Error in Repair Slip : " + ex.getMessage());

		}

	}

	private JasperPrint buildSlipPage(AllocationDetail detailRow) {

		try {

			JasperReport report = new ReportLoader()
					.loadReport("/com/as/report/objects/Repair_Slip.rep");
			Map params = new HashMap();

			// With the logo enabled, only the logo is sent; otherwise the company name and address
			// are sent in its place.
			if (context.getCompanyInfo().isLogoEnabled())
				params.put("logo", context.getLogo());
			else {
				params.put("compname", context.getCompanyName());
				params.put("compaddress", context.getCompanyAddress());
			}

			params.put("slip_no", this.currentSlip.getSlipNo());
			params.put("slip_date", formatter.formatDate(this.currentSlip.getDate()));

			// The slip's ledger supplies both the party name and the phone parameter.
			LedgerAccount ledger = context.getLedger(this.currentSlip
					.getLedgerId());
			params.put("ledger", ledger.getName());
			params.put("item",
					(context.getItem(this.currentSlip.getItemId())
							.getName()));

			// The quantity is parsed to a decimal and formatted by the item's flag, then passed as
			// a String.
			String qty = String.valueOf(formatter.formatQuantity(context.getItemFlag(this.currentSlip.getItemId()),
					ValueFormatter.toDecimal(this.currentSlip.getQuantity())));
			params.put("qty", qty);

			LedgerAccount worker = context.getLedger(this.currentSlip
					.getWorkerId());

			// The worker may be absent, and then it prints blank.
			params.put("worker", worker != null ? worker.getName() : "");
			params.put("est_charges", this.currentSlip.getEstimatedCharges());
			params.put("notes", this.currentSlip.getNotes());
			params.put("phone", ledger.getPhone());
			params.put("Rtitle", "Repair Slip");


			JasperPrint print = JasperFillManager.fillReport(report, params);
			return print;

		} catch (Exception ex) {
			// Errors while loading or filling are printed, and the method returns null instead of
			// throwing.
			ex.printStackTrace();
		}
		return null;
	}
}
