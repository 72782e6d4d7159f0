/*
 * Builds and shows JasperReports ledger statements from the entries held in an AccountRequest
 * filter. Every print method except printCompilation first calls groupEntries, which sets each
 * entry's display text and reference and buckets the entries per account. It then fills one report
 * per account group and appends the pages of later groups to the first filled print, so a single
 * ReportViewer shows all accounts. The group printers flatten invoice lines into rows plus
 * separate tax and round-off rows and fill through InvoiceDataSource2. The detail and invoicewise
 * printers pass the entries to VoucherDataSource7 and LedgerDataSource4.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.LedgerEntry2;
import com.as.common.InvoiceLine;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AccountRequest;
import com.as.common.utils.AppHelper;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class ReportModel {

	/**
	 * Package-visible so data sources given this model, such as LedgerDataSource4, can reach the
	 * session, party lookups and codes.
	 */
	ReportFacade context;
	ValueFormatter amountHelper;
	private String lastLabel;
	AccountRequest filter;
	/**
	 * Set to false by printGroupStatement and to true by printGroupSummary before grouping starts.
	 * It is package-visible, so classes handed this model can see which mode is running.
	 */
	boolean summaryMode;

	public ReportModel(AccountRequest filter) {

		this.filter = filter;
		this.context = ReportFacade.getInstance();
		amountHelper = context.session.getAmountFormatter();
		lastLabel = null;
	}

	/**
	 * Per account group, turns entries into InvoiceLine rows, fills the template chosen by the
	 * report-type setting, and merges the pages into one print. Any exception is printed and shown
	 * in an error dialog on the session frame.
	 */
	public final void printGroupStatement(boolean detail) {
		try {
			long id = 0;
			summaryMode = false;
			JasperPrint jp = null;

			Vector v = new Vector();
			Vector ledger = groupEntries();
			// groupEntries already returns the groups sorted; an empty result returns quietly,
			// with no dialog.
			if (ledger.isEmpty())
				return;
			for (int i = 0; i < ledger.size(); i++) {
				Vector vt = (Vector) ledger.elementAt(i);
				for (int ii = 0; ii < vt.size(); ii++) {
					LedgerEntry2 e = (LedgerEntry2) vt.elementAt(ii);
					// id ends as the account of the group's last entry and names that account in
					// the report title.
					id = e.getAccountId();
					// Each line inherits the voucher header fields, so every row can be sorted and
					// printed on its own once lines of all entries are mixed in v.
					if (e.getLines() != null && !e.getLines().isEmpty()) {
						for (int a = 0; a < e.getLines().size(); a++) {
							InvoiceLine line = (InvoiceLine) e.getLines().elementAt(a);
							line.setVoucherType(e.getType());
							line.setDocNo(e.getDocNo());
							line.setSeries(e.getSeries());
							// The entry date is cast to java.sql.Date; an entry holding another
							// Date type raises ClassCastException, which the catch turns into an
							// error dialog.
							line.setDate((Date) e.getDate());
							line.setAccountId(e.getAccountId());
							line.setThrough(ValueFormatter.combineThrough(e
									.getThrough(), e
									.getThroughRef()));
							line.setPartyId(e.getPartyId());
							// Header tax, other tax and discount go only on the first line, so an
							// entry's totals appear once rather than once per line.
							if (a == 0) {
								line.setTax(e.getTax());
								line.setOtherTax(e.getOtherTax());
								line.setDiscount(e
										.getDiscount());
							}

							// When tax-1 compares unequal to null, a separate row with item id 0
							// and quantity 1 carries it. For line types starting with "I" the
							// amount is forced negative: 12.50 and -12.50 both become -12.50.
							// Other types keep the stored sign.
							if (ValueFormatter
									.compare(line.getTax1(), null) != 0) {
								InvoiceLine tax = new InvoiceLine();
								tax.setDocNo(line.getDocNo());
								tax.setSeries(line.getSeries());
								tax.setDate(line.getDate());
								tax.setAccountId(line.getAccountId());
								tax.setPartyId(line.getPartyId());
								tax.setThrough(line.getThrough());
								tax.setItemId(0);
								tax.setQuantity(new BigDecimal(1));
								BigDecimal b = line.getLineType() != null && line.getLineType().startsWith("I") ? line.getTax1().abs().negate() : line.getTax1();
								tax.setAmount(AdcNumberFormatter.getDefault().setAmount(b));
								tax.setDescription("Tax-1");
								v.add(tax);
							}
							// Tax-2 follows the same rule as tax-1, in its own row.
							if (ValueFormatter
									.compare(line.getTax2(), null) != 0) {
								InvoiceLine tax = new InvoiceLine();
								tax.setDocNo(line.getDocNo());
								tax.setSeries(line.getSeries());
								tax.setDate(line.getDate());
								tax.setAccountId(line.getAccountId());
								tax.setPartyId(line.getPartyId());
								tax.setThrough(line.getThrough());
								tax.setItemId(0);
								tax.setQuantity(new BigDecimal(1));
								BigDecimal b = line.getLineType() != null && line.getLineType().startsWith("I") ? line.getTax2().abs().negate() : line.getTax2();
								tax.setAmount(AdcNumberFormatter.getDefault().setAmount(b));
								tax.setDescription("Tax-2");
								v.add(tax);
							}
							// Round-off follows the same rule, labelled "R/Off".
							if (ValueFormatter
									.compare(line.getRoundOff(), null) != 0) {
								InvoiceLine tax = new InvoiceLine();
								tax.setDocNo(line.getDocNo());
								tax.setSeries(line.getSeries());
								tax.setDate(line.getDate());
								tax.setAccountId(line.getAccountId());
								tax.setPartyId(line.getPartyId());
								tax.setThrough(line.getThrough());
								tax.setItemId(0);
								tax.setQuantity(new BigDecimal(1));
								BigDecimal b = line.getLineType() != null && line.getLineType().startsWith("I") ? line.getRoundOff().abs().negate() : line.getRoundOff();
								tax.setAmount(AdcNumberFormatter.getDefault().setAmount(b));
								tax.setDescription("R/Off");
								v.add(tax);
							}
							// The line amount is made negative only for type exactly "I", while
							// the rows above test startsWith("I").
							if (line.getLineType() != null && line.getLineType().equals("I")) {
								line.setAmount(line.getAmount().abs().negate());
							}
							v.add(line);
						}
					} else {
						// Entries without lines become one row only when debit or credit compares
						// unequal to null. A null type is set to "B" on the entry itself, so the
						// change stays on the filter's entry.
						if (e.getType() == null)
							e.setType("B");
						if (ValueFormatter.compare(e.getDebit(), null) != 0
								|| ValueFormatter.compare(e.getCredit(),
										null) != 0) {
							InvoiceLine line = new InvoiceLine();
							line.setDate(ValueFormatter.toSqlDate(e.getDate()));
							line.setVoucherType(e.getType());
							line.setDescription(e.getNarration());
							line.setSeries(e.getSeriesName());
							// The net amount is the debit when it compares as 1 against null;
							// otherwise it is the credit made negative, so a credit of 40 becomes
							// -40.
							line.setNetAmount(ValueFormatter.compare(e.getDebit(),
									null) == 1 ? e.getDebit() : e.getCredit()
									.abs().negate());
							v.add(line);
						}
					}

				}

				if (!v.isEmpty()) {
					JasperReport jr = null;
					// Report type 5 loads Group_disc_sale_statement and type 6 loads its _H
					// variant; the same setting picks the viewer title below.
					if (context.session.getSettings().getReportType() == 5) {
						ReportLoader rp = new ReportLoader();
						jr = rp.readReport(getClass().getResourceAsStream(
								"/com/as/lanriza/objects/Group_disc_sale_statement.rep"));
					} else if (context.session.getSettings().getReportType() == 6) {
						ReportLoader rp = new ReportLoader();
						jr = rp.readReport(getClass()
								.getResourceAsStream(
										"/com/as/lanriza/objects/Group_disc_sale_statement_H.rep"));
					}

					// Rows of one account are sorted with EntryComparator2 in its true mode before
					// filling, which sets the final order of lines and their tax rows.
					Collections.sort(v, new EntryComparator2(this, true));
					InvoiceDataSource2 jd = new InvoiceDataSource2(this, v);
					HashMap map = new HashMap();
					map.put("compName", context.session.getCompanyName());
					StringBuilder sb = new StringBuilder();
					sb.append("Ledger Book for the Period of ");
					sb.append(amountHelper.formatDate(this.filter.getFromDate()));
					sb.append(" to ");
					sb.append(
							amountHelper.formatDate(this.filter.getToDate()))
							.append(" for ");
					sb.append(context.getParty(id).getName());
					map.put("title", sb.toString());
					map.put("factor", new BigDecimal(1));

					JasperPrint print = JasperFillManager.fillReport(jr, map, jd);
					// The first filled print becomes jp, and the pages of every later group are
					// appended to it, giving one document for all accounts.
					if (jp != null) {
						if (print != null) {
							for (int count = 0; count < print.getPages().size(); count++) {
								jp.addPage((JRPrintPage) print.getPages().get(count));
							}

						}
					} else {
						jp = print;
					}
					// Clearing v keeps the rows of one account out of the next account's report.
					v.clear();
				}

			}
			// jp stays null when no group produced any rows.
			if (jp == null) {
				MessageDialogs.showError(context.session.getFrame(),
						"No Data to show");
				return;
			}
			ReportViewer viewer = new ReportViewer(context.accountExists("R"),
					context.codeExists("R"), jp);
			if (context.session.getSettings().getReportType() == 5) {
				viewer.setTitle("Groupwise Statement");
			} else if (context.session.getSettings().getReportType() == 6) {
				viewer.setTitle("Horizontal Groupwise Statement");
			}

			viewer.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
			MessageDialogs
					.showError(context.session.getFrame(), ex
							.getMessage());
		}
	}

	/**
	 * Does the same flattening as printGroupStatement with summaryMode set, but only entries that
	 * carry lines produce rows. Entries without lines add nothing. The "through" text is not set
	 * on lines here. Always fills the Group_disc_sale_summry template.
	 */
	public final void printGroupSummary(boolean detail) {
		try {
			long id = 0;
			summaryMode = true;
			JasperPrint jp = null;

			Vector v = new Vector();
			Vector ledger = groupEntries();
			if (ledger.isEmpty())
				return;
			for (int i = 0; i < ledger.size(); i++) {
				Vector vt = (Vector) ledger.elementAt(i);
				for (int ii = 0; ii < vt.size(); ii++) {
					LedgerEntry2 e = (LedgerEntry2) vt.elementAt(ii);
					id = e.getAccountId();
					if (e.getLines() != null && !e.getLines().isEmpty()) {
						for (int a = 0; a < e.getLines().size(); a++) {
							InvoiceLine line = (InvoiceLine) e.getLines().elementAt(a);
							line.setVoucherType(e.getType());
							line.setDocNo(e.getDocNo());
							line.setSeries(e.getSeries());
							line.setDate((Date) e.getDate());
							line.setAccountId(e.getAccountId());
							line.setPartyId(e.getPartyId());
							// As in the statement, header tax, other tax and discount sit only on
							// the first line of each entry.
							if (a == 0) {
								line.setTax(e.getTax());
								line.setOtherTax(e.getOtherTax());
								line
										.setDiscount(e
												.getDiscount());
							}
							if (ValueFormatter
									.compare(line.getTax1(), null) != 0) {
								InvoiceLine tax = new InvoiceLine();
								tax.setDocNo(line.getDocNo());
								tax.setSeries(line.getSeries());
								tax.setDate(line.getDate());
								tax.setAccountId(line.getAccountId());
								tax.setPartyId(line.getPartyId());
								tax.setThrough(line.getThrough());
								tax.setItemId(0);
								tax.setQuantity(new BigDecimal(1));
								// For line types starting with "I" the tax row is forced negative;
								// other types keep the stored sign.
								BigDecimal b = line.getLineType() != null && line.getLineType().startsWith("I") ? line.getTax1().abs().negate() : line.getTax1();
								tax.setAmount(AdcNumberFormatter.getDefault().setAmount(b));
								tax.setDescription("Tax-1");
								v.add(tax);
							}
							if (ValueFormatter
									.compare(line.getTax2(), null) != 0) {
								InvoiceLine tax = new InvoiceLine();
								tax.setDocNo(line.getDocNo());
								tax.setSeries(line.getSeries());
								tax.setDate(line.getDate());
								tax.setAccountId(line.getAccountId());
								tax.setPartyId(line.getPartyId());
								tax.setThrough(line.getThrough());
								tax.setItemId(0);
								tax.setQuantity(new BigDecimal(1));
								BigDecimal b = line.getLineType() != null && line.getLineType().startsWith("I") ? line.getTax2().abs().negate() : line.getTax2();
								tax.setAmount(AdcNumberFormatter.getDefault().setAmount(b));
								tax.setDescription("Tax-2");
								v.add(tax);
							}
							if (ValueFormatter
									.compare(line.getRoundOff(), null) != 0) {
								InvoiceLine tax = new InvoiceLine();
								tax.setDocNo(line.getDocNo());
								tax.setSeries(line.getSeries());
								tax.setDate(line.getDate());
								tax.setAccountId(line.getAccountId());
								tax.setPartyId(line.getPartyId());
								tax.setThrough(line.getThrough());
								tax.setItemId(0);
								tax.setQuantity(new BigDecimal(1));
								BigDecimal b = line.getLineType() != null && line.getLineType().startsWith("I") ? line.getRoundOff().abs().negate() : line.getRoundOff();
								tax.setAmount(AdcNumberFormatter.getDefault().setAmount(b));
								tax.setDescription("R/Off");
								v.add(tax);
							}
							if (line.getLineType() != null && line.getLineType().equals("I")) {
								line.setAmount(line.getAmount().abs().negate());
							}
							v.add(line);
						}
					}
				}

				if (!v.isEmpty()) {
					JasperReport jr = null;
					ReportLoader rp = new ReportLoader();
					jr = rp.readReport(getClass().getResourceAsStream(
							"/com/as/lanriza/objects/Group_disc_sale_summry.rep"));

					// The same sort as the statement, so rows come out in the same order in both
					// reports.
					Collections.sort(v, new EntryComparator2(this, true));
					InvoiceDataSource2 jd = new InvoiceDataSource2(this, v);
					HashMap map = new HashMap();
					map.put("compName", context.session.getCompanyName());
					StringBuilder sb = new StringBuilder();
					sb.append("Ledger Book for the Period of ");
					sb.append(amountHelper.formatDate(this.filter.getFromDate()));
					sb.append(" to ");
					sb.append(
							amountHelper.formatDate(this.filter.getToDate()))
							.append(" for ");
					sb.append(context.getParty(id).getName());
					map.put("title", sb.toString());
					map.put("factor", new BigDecimal(1));

					JasperPrint print = JasperFillManager.fillReport(jr, map, jd);
					// Pages of later groups are appended to the first print, giving a single
					// document.
					if (jp != null) {
						if (print != null) {
							for (int count = 0; count < print.getPages().size(); count++) {
								jp.addPage((JRPrintPage) print.getPages().get(count));
							}

						}
					} else {
						jp = print;
					}
					v.clear();
				}

			}
			if (jp == null) {
				MessageDialogs.showError(context.session.getFrame(),
						"No Data to show");
				return;
			}
			ReportViewer viewer = new ReportViewer(context.accountExists("R"),
					context.codeExists("R"), jp);

			viewer.setTitle("Group Summary");
			viewer.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
			MessageDialogs
					.showError(context.session.getFrame(), ex
							.getMessage());
		}
	}

	/**
	 * Fills one detail_stac_master report per account from the raw grouped entries through
	 * VoucherDataSource7, with no flattening or sorting here. Entries keep their order from the
	 * filter within each group. Errors are printed and shown in a dialog.
	 */
	public final void printDetailStatement() {
		try {

			JasperPrint jp = null;

			Vector v = new Vector();
			Vector ledger = groupEntries();
			if (ledger.size() > 0) {

				for (int i = 0; i < ledger.size(); i++) {
					LedgerAccount account = null;
					Vector vt = (Vector) ledger.elementAt(i);
					for (int ii = 0; ii < vt.size(); ii++) {
						LedgerEntry2 e = (LedgerEntry2) vt.elementAt(ii);
						// The account is looked up from the first entry only; groupEntries puts
						// only entries with the same account id in one group.
						if (ii == 0) {
							account = context.getParty(e.getAccountId());
						}

						v.add(e);

					}
					if (!v.isEmpty()) {

						ReportLoader reportLoader = new ReportLoader();
						JasperReport masterReport = reportLoader.readReport(getClass()
								.getResourceAsStream(
										"/com/as/lanriza/objects/detail_stac_master.rep"));
						VoucherDataSource7 jd = new VoucherDataSource7(this, v);
						HashMap map1 = new HashMap();

						// With the logo setting on, only the logo is passed; otherwise the company
						// name and address go to the header.
						if (context.session.getSettings().isShowLogo()) {
							map1.put("logo", context.session.getLogo());
						} else {
							map1.put("compname", context.session.getCompanyName());
							map1.put("CompAddress", context.session.getCompanyAddress());
						}
						map1.put("Seprator", context.session.getSettings().getSeparator());
						StringBuilder sb = new StringBuilder();
						sb.append("Ledger Book from ");
						sb.append(AppHelper.formatDate(this.filter.getFromDate()));
						sb.append(" to ");
						sb.append(
								AppHelper.formatDate(this.filter
										.getToDate()));
						sb.append(" for ");
						sb.append(account.getName());
						map1.put("RTitle", sb.toString());
						map1.put("name", account.getName());
						map1.put("address", context.getNameById(account.getAddressId(), false));
						map1.put("fdt", AppHelper.formatDate(this.filter.getFromDate()));
						JasperPrint print = JasperFillManager.fillReport(
								masterReport, map1, jd);

						// Later accounts' pages are appended to the first filled print.
						if (jp != null) {
							if (print != null) {
								for (int count = 0; count < print.getPages().size(); count++) {
									jp.addPage((JRPrintPage) print.getPages().get(count));
								}

							}
						} else {
							jp = print;
						}
						v.clear();
					}

				}
			}
			ReportViewer d = new ReportViewer(context.accountExists("R"),
					context.codeExists("R"), jp);
			// Report type 7 or 3 sets the window title; any other type leaves the viewer's default
			// title.
			if (context.session.getSettings().getReportType() == 7) {
				d.setTitle("Item Detail Statement");
			} else if (context.session.getSettings().getReportType() == 3) {
				d.setTitle("Detail Statement");
			}

			d.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
			MessageDialogs.showError(context.session.getFrame(), ex
					.getMessage());
		}
	}

	/**
	 * Sets the display texts of every filtered entry and groups the entries
	 * by account id.
	 */
	private Vector groupEntries() {
		Vector data = new Vector();
		Hashtable table = null;
		// filter.getEntries() is a vector of vectors, and every inner entry is processed in order.
		for (int i = 0; i < (this.filter.getEntries()).size(); i++) {
			Vector v = (Vector) (this.filter
					.getEntries()).elementAt(i);
			for (int index = 0; index < v.size(); index++) {
				LedgerEntry2 e = (LedgerEntry2) v.elementAt(index);
				// Entries with a null type keep their display text and reference but are still
				// grouped.
				if (e.getType() != null) {
					// Branch order matters. Return flag 1 with a type starting "S" or "I" is
					// tested first. A type starting "F" takes the third branch whatever the flag.
					// Anything else that is not "I" or "G" falls to "type - voucherNo". For
					// example, type "S", flag 1 and doc "7" give a display built from "PRet - 7"
					// and the group label "Purch Ret".
					if (e.getReturnFlag() == 1 && e.getType()
							.startsWith("S")) {
						e.setDisplayText(ValueFormatter.formatDocNo(
								"PRet - " + e.getDocNo(), e.getSeries(), false));
						e.setGroupLabel("Purch Ret");
						e.setReference(ValueFormatter.formatDocNo(
								e.getRefNo(), e.getSeries(), false));
					} else if (e.getReturnFlag() == 1 && e.getType()
							.startsWith("I")) {
						// For a flag-1 "I" entry the reference joins the code text and the ref
						// number, and the display text starts "SRet - ".
						e.setReference(ValueFormatter.formatDocNo(context.getCode(
								e.getCodeId()) + e.getRefNo(), e.getSeries(), false));
						e.setDisplayText(ValueFormatter.formatDocNo(
								"SRet - " + e.getDocNo(), e.getSeries(), false));
					} else if ((e.getReturnFlag() == 0 && e.getType()
							.startsWith("S"))
							|| e.getType().startsWith("F")) {
						e.setDisplayText(ValueFormatter.formatDocNo(
								context.getCode(e.getCodeId()) + e.getDocNo(), e.getSeries(), false));
						e.setReference(e.getDocNo());
					} else if (e.getReturnFlag() == 0 && e.getType()
							.startsWith("I")) {

						e.setDisplayText("P Inv - " + ValueFormatter.formatDocNo(
								e.getDocNo(), e.getSeries(), false));
						e.setReference(e.getDocNo());
					} else if (e.getType().startsWith("G")) {

						e.setDisplayText("J Inv - " + ValueFormatter.formatDocNo(
								e.getDocNo(), e.getSeries(), false));
						e.setReference(e.getDocNo());
					} else {
						e.setDisplayText(
								e.getType() + " - " + e.getVoucherNo());
					}
				}

				// The table is keyed by account id, and each group vector keeps the filter's order
				// of its entries.
				if (table == null) {
					table = new Hashtable();
					Vector t = new Vector();
					t.add(e);
					table.put(e.getAccountId(), t);
				} else if (table.containsKey(e.getAccountId())) {
					Vector t = (Vector) table.get(e.getAccountId());
					t.add(e);
					table.put(e.getAccountId(), t);
				} else {
					Vector t = new Vector();
					t.add(e);
					table.put(e.getAccountId(), t);
				}

			}

		}

		if (table != null) {
			// Hashtable enumeration order is unspecified, so sorting the groups with
			// GroupComparator is what gives the reports a fixed account order.
			for (Enumeration e = table.elements(); e.hasMoreElements();) {
				data.add((Vector) e.nextElement());
			}
		}
		if (!data.isEmpty()) {
			Collections.sort(data, new GroupComparator(this, true));
		}

		// The result is empty when the filter holds no entries.
		return data;
	}

	/**
	 * Per account, sorts the entries with EntryComparator2 in its false mode and fills AccountSale
	 * through LedgerDataSource4. The viewer opens only when grouping found entries. Errors use a
	 * dialog with no parent frame.
	 */
	public final void printInvoicewiseStatement() {
		try {

			JasperPrint jp = null;

			Vector v = new Vector();
			Vector ledger = groupEntries();
			if (ledger.size() > 0) {
				v = new Vector();
				for (int i = 0; i < ledger.size(); i++) {
					LedgerAccount account = null;
					Vector vt = (Vector) ledger.elementAt(i);
					for (int ii = 0; ii < vt.size(); ii++) {
						LedgerEntry2 e = (LedgerEntry2) vt.elementAt(ii);
						if (ii == 0) {
							account = context.getParty(e.getAccountId());
						}

						v.add(e);

					}
					if (!v.isEmpty()) {

						// The false mode of EntryComparator2 differs from the true mode used by
						// the group reports.
						Collections.sort(v, new EntryComparator2(this, false));
						LedgerDataSource4 jd = new LedgerDataSource4(this, v);
						JasperReport jr = null;

						ReportLoader rp = new ReportLoader();
						jr = rp
								.readReport(getClass()
										.getResourceAsStream(
												"/com/as/lanriza/objects/AccountSale.rep"));
						HashMap map = new HashMap();
						if (context.session.getSettings().isShowLogo()) {
							map.put("logo", context.session.getLogo());
						} else {
							map.put("compname", context.session.getCompanyName());
							map.put("CompAddress", context.session.getCompanyAddress());
						}
						StringBuilder sb = new StringBuilder();
						sb.append("Ledger Book for the Period of ");
						sb.append(amountHelper.formatDate(this.filter.getFromDate()));
						sb.append(" to ");
						sb.append(
								amountHelper.formatDate(this.filter.getToDate()))
								.append(" for ");
						sb.append(account.getName());
						map.put("RTitle", sb.toString());
						map.put("name", account.getName());
						map.put("address", context.getNameById(account.getAddressId(), false));

						map.put("Seprator", context.session.getSettings().getSeparator());
						// Each fill reads the entries once through LedgerDataSource4, so a new
						// data source is built per account.
						JasperPrint print = JasperFillManager.fillReport(jr, map, jd);

						// Later accounts' pages are appended to the first print, so one viewer
						// shows every account.
						if (jp != null) {
							if (print != null) {
								for (int count = 0; count < print.getPages().size(); count++) {
									jp.addPage((JRPrintPage) print.getPages().get(count));
								}

							}
						} else {
							jp = print;
						}
						v.clear();

					}

				}
				ReportViewer d = new ReportViewer(context.accountExists("R"),
						context.codeExists("R"), jp);
				d.setTitle("Invoicewise Statement");
				d.setVisible(true);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			MessageDialogs.showError(null, ex.getMessage());
		}
	}

	/**
	 * Passes only the first entry vector of the filter, with the period dates and the item-wise
	 * flag, to AccountStatementPrinter.allocateBalances. It skips groupEntries and returns quietly
	 * on null or empty entries. Failures show a fixed message instead of the exception text.
	 */
	public final void printCompilation() {
		try {
			if (filter.getEntries() == null
					|| filter.getEntries().size() == 0)
				return;

			Vector v = (Vector) filter.getEntries().elementAt(0);

			java.util.Date fdt = filter.getFromDate();
			java.util.Date tdt = filter.getToDate();
			AccountStatementPrinter art = new AccountStatementPrinter();
			art.setItemWise(filter.isItemWise());
			art.allocateBalances(fdt, v, tdt, null,
					14,
					null, false);
		} catch (Exception ex) {
			ex.printStackTrace();
			MessageDialogs.showError(context.session.getFrame(),
					"Error in print compilation");
		}
	}

}
