package com.lanriza;

import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.DataRecord;
import com.as.common.VoucherRecord;
import com.as.report.LedgerDataSource;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * The cash and bank book print of 004's CashBookReport (its com.as.lanriza.ReportPrinter): the
 * book's rows (com.as.common.DataRecord: date, account, narration, type, out, in) in the cash book
 * layout (detailcashbook.rep, the layout BankBookPrinter2 prints a detailed cash book with),
 * payments on the debit side and receipts on the credit side. Every print kind the report offers
 * prints the rows it is given in that layout; the report makes the rows of each kind.
 */
public final class CashBookPrinter {

	private final Vector entries;
	private String title;
	private int printType;
	private boolean modifyRequest;
	private BigDecimal openingBalance;
	private Date date;

	public CashBookPrinter(Vector entries) {
		this.entries = entries;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setPrintType(int printType) {
		this.printType = printType;
	}

	public final void setModifyRequest(boolean modifyRequest) {
		this.modifyRequest = modifyRequest;
	}

	public final void setOpeningBalance(BigDecimal openingBalance) {
		this.openingBalance = openingBalance;
	}

	public final void setDate(Date date) {
		this.date = date;
	}

	public final void printReport() {
		show();
	}

	public final void printTabular() {
		show();
	}

	public final void printSingleDay() {
		show();
	}

	public final void printConsolidated(boolean accountWise) {
		show();
	}

	public final void printReceiptPayment() {
		show();
	}

	public final void printGroupConsolidated() {
		show();
	}

	/** The rows as the ledger data source reads them. */
	static Vector toVoucherRows(Vector rows) {
		Vector out = new Vector();
		for (Object o : rows) {
			DataRecord r = (DataRecord) o;
			VoucherRecord v = new VoucherRecord();
			v.setDate(r.getDate());
			v.setName(AddressFormatter.getAccountName(Long.valueOf(r.getAccountId()), ""));
			v.setNarration(r.getNarration() != null ? r.getNarration() : r.getDescription());
			v.setVoucherType(r.getVoucherType());
			v.setVoucherNo(String.valueOf(r.getVoucherNo()));
			v.setDebit(r.getOutAmount());
			v.setCredit(r.getInAmount());
			out.add(v);
		}
		return out;
	}

	private void show() {
		ReportFacade app = ReportFacade.getInstance();
		try {
			JasperReport jasperReport = new ReportLoader()
					.readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/detailcashbook.rep"));
			HashMap parameters = new HashMap();
			parameters.put("name", app.session.getCompany().getName());
			parameters.put("address", app.session.getCompanyAddress());
			parameters.put("RTitle", title);
			parameters.put("opb", openingBalance);
			parameters.put("debit", "Payments");
			parameters.put("credit", "Receipts");
			parameters.put("curr", app.session.getCompany().getCurrency());
			JasperPrint print = JasperFillManager.fillReport(jasperReport, parameters,
					new LedgerDataSource(toVoucherRows(entries)));
			ReportViewer viewer = new ReportViewer(app.accountExists("R"), app.codeExists("R"), print);
			viewer.setTitle(title);
			viewer.setVisible(true);
		} catch (JRException e) {
			MessageDialogs.showMessage(app.session.getMainFrame(), "No transaction found");
		}
	}
}
