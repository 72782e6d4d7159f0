package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.CsvBuilder;
import com.as.common.InvoiceRecord;
import com.as.common.TaxRateDetail2;
import com.as.common.messages.LedgerAccount;
import com.as.common.utils.DateUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public final class GstR1Exporter {
	private static GstR1Exporter instance;
	private Vector records = null;
	private Map<String, Vector> recordsByType = null;
	private String exportDir = "C:/FileADC/GSTR1";
	private final ClientDataCache context;
	ValueFormatter converter;

	/**
	 * The instance is created lazily with no locking, so it should be first called from one
	 * thread.
	 */
	public static GstR1Exporter getInstance() {
		if (instance == null) {
			instance = new GstR1Exporter();
		}
		return instance;
	}

	private GstR1Exporter() {
		context = ClientDataCache.getInstance();
		converter = ClientDataCache.getInstance().getMenuState();
	}

	/**
	 * Creates the parent folder before the export folder because mkdir creates only one level.
	 */
	private String getExportDir() {
		File dir1 = new File("C:/FileADC");
		if (!dir1.exists()) {
			dir1.mkdir();
		}
		File dir = new File(exportDir);
		if (!dir.exists()) {
			dir.mkdir();
		}

		return dir.getAbsolutePath();
	}

	/**
	 * Records are grouped by the name returned from getOldName, and export branches choose which
	 * sections read those groups. When isCsv is true the export goes to Gstr1Exporter, not to the
	 * CSV writers here; when both flags are false the CSV files here are written.
	 */
	public final void exportRecords(Vector records1, boolean isxls, boolean isCsv) {
		// records keeps a copy for the hsn summary, while the grouped lists hold the passed
		// records themselves, so merging changes them.
		records = ClientUtils.cloneVector(records1);
		if (recordsByType == null) {
			recordsByType = new HashMap<>();
		}
		recordsByType.clear();
		for (int i = 0; i < records1.size(); i++) {
			InvoiceRecord record = (InvoiceRecord) records1.elementAt(i);
			// The same record object is put back into the map, so a new list is created once per
			// type name.
			Vector temp = recordsByType.get(record.getOldName());
			if (temp == null) {
				temp = new Vector();
			}
			temp.add(record);
			recordsByType.put(record.getOldName(), temp);
		}
		if (isCsv) {
			Gstr1Exporter instance = Gstr1Exporter.getInstance();
			instance.exportGstr1(this.recordsByType, this.records);
		} else if (isxls) {
			if (exportXlsFile()) {
				MessageDialogs.showSuccess(context.getFrame(), "Successfully Export To C:/FileADC/GSTR1/GstR1.xls");
			}
		} else if (exportCsvFiles()) {
			MessageDialogs.showSuccess(context.getFrame(), "Successfully Export To C:/FileADC/GSTR1/");
		}
	}

	/**
	 * Writes one CSV file per section into the export directory; any exception stops later files
	 * and shows one error.
	 */
	private boolean exportCsvFiles() {
		try {

			Vector b2bRecords1 = recordsByType.get("b2b");
			Vector b2bRecords = mergeByInvoice(b2bRecords1);

			CsvBuilder b2b = new CsvBuilder();
			String header = "GSTIN/UIN of Recipient,Receiver Name,Invoice Number,Invoice date,Invoice Value,Place Of Supply,Reverse Charge,Invoice Type,E-Commerce GSTIN,Rate,Taxable Value,Cess Amount";
			b2b.addHeader(header);

			if (b2bRecords != null) {
				Collections.sort(b2bRecords, new B2bComparator(this));
				for (int i = 0; i < b2bRecords.size(); i++) {
					ArrayList<Object> a1 = new ArrayList<Object>();
					InvoiceRecord rec = (InvoiceRecord) b2bRecords.elementAt(i);
					LedgerAccount led = ClientDataCache.getInstance().getSectionsById().get(rec.getLedgerId());
					a1.add(GstUtils.getInstance().getGstinForInvoice(rec));
					a1.add(led.getName().replaceAll(",", "").replaceAll(":", ""));
					a1.add(GstUtils.getInstance().getDocumentNumber(rec).replace(" ", ""));
					a1.add(DateUtils.getDateFormat().format(rec.getVoucherDate()));
					a1.add(AdcNumberFormatter.getDefault().setAmount(rec.getTotalValue()).doubleValue());
					String placeOfSupp = "";
					if (rec.getStateId() > 0) {
						placeOfSupp = DocumentPrintHelper.getInstance().formatStateCode(rec.getStateId()) + "-"
								+ context.getSecondaryStateById(rec.getStateId()).getStateName();
					}
					a1.add(placeOfSupp);
					a1.add("N");
					a1.add("Regular");
					a1.add("");
					TaxRateDetail2 taxRate = context.getDetailsById().get(rec.getTaxRateId());
					a1.add(AdcNumberFormatter.getDefault().setAmount(taxRate.getRate()).doubleValue());
					a1.add(AdcNumberFormatter.getDefault().setAmount(rec.getTaxableValue()).doubleValue());
					a1.add((double) 0);
					b2b.addRow(a1);
				}
			}
			writeCsvFile(b2b.build(), "b2b");
			String b2cl = buildB2clCsv(mergeByInvoice(recordsByType.get("b2cl")));
			writeCsvFile(b2cl, "b2cl");

			String b2cs = buildB2csCsv(mergeByPlace(recordsByType.get("b2cs")));
			writeCsvFile(b2cs, "b2cs");

			String exp = buildExpCsv(recordsByType.get("exp"));
			writeCsvFile(exp, "exp");

			String cdnr = buildCdnrCsv(mergeByInvoice(recordsByType.get("cdnr")));
			writeCsvFile(cdnr, "cdnr");

			String cdnur = buildCdnurCsv(mergeByInvoice(recordsByType.get("cdnur")));
			writeCsvFile(cdnur, "cdnur");

			String exemp = buildExemptCsv(recordsByType.get("exemp"));
			writeCsvFile(exemp, "exemp");

			String hsn = buildHsnCsv(mergeHsnRows(records));
			writeCsvFile(hsn, "hsn");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialogs.showError(context.getFrame(), "Export failed");
			System.out.println("Exception Occured: " + e);
			return false;
		}

	}

	/**
	 * Each file is written as UTF-8 and replaces any earlier file of that name. An IOException
	 * shows a dialog naming the file; other exceptions are dropped.
	 */
	private void writeCsvFile(String data, String fileName) {
		Writer writer = null;
		try {
			writer = new BufferedWriter(
					new OutputStreamWriter(new FileOutputStream(getExportDir() + "\\" + fileName + ".csv"), "utf-8"));
			writer.write(data);
		} catch (IOException ex) {
			MessageDialogs.showError(context.getFrame(), "Export Path Error or File In use (" + fileName + ".csv)");
		} catch (Exception ignore) {
		} finally {
			// If the stream failed to open, writer is null and the close error is ignored, so no
			// second message is shown.
			try {
				writer.close();
			} catch (Exception ignore) {
			}
		}
	}

	/**
	 * Merges records with the same document number, voucher date and rate into one row, adding
	 * taxable values; the first record found is changed in place and returned. Null input gives an
	 * empty result, and the output order follows the HashMap, not the input order.
	 */
	public final Vector<InvoiceRecord> mergeByInvoice(Vector records) {
		Vector<InvoiceRecord> merged = new Vector<InvoiceRecord>();
		HashMap<String, InvoiceRecord> mergeHubb = new HashMap<String, InvoiceRecord>();
		if (records != null) {
			for (int i = 0; i < records.size(); i++) {
				InvoiceRecord record = ((InvoiceRecord) records.elementAt(i));
				String invoice = GstUtils.getInstance().getDocumentNumber(record);
				// Key is document number, ";", formatted date, ";", rate as a double; for example
				// "INV1;01/04/2018;18.0".
				String key = invoice + ";" + DateUtils.getDateFormat().format(record.getVoucherDate()) + ";"
						+ AdcNumberFormatter.getDefault().setAmount(context.getDetailsById().get(record.getTaxRateId()).getRate()).doubleValue();
				InvoiceRecord temp = mergeHubb.get(key);
				if (temp == null) {
					mergeHubb.put(key, record);
				} else {
					temp.setTaxableValue(AdcNumberFormatter.getDefault().setAmount(temp.getTaxableValue())
							.add(AdcNumberFormatter.getDefault().setAmount(record.getTaxableValue())));
					mergeHubb.put(key, temp);
				}
			}
			for (Map.Entry<String, InvoiceRecord> entry : mergeHubb.entrySet()) {
				merged.add(entry.getValue());
			}
		}
		return merged;
	}

	/**
	 * Same as mergeByInvoice but grouped by state id and rate only, so all invoices to one state
	 * at one rate become a single row.
	 */
	public final Vector<InvoiceRecord> mergeByPlace(Vector records) {
		Vector<InvoiceRecord> merged = new Vector<InvoiceRecord>();
		HashMap<String, InvoiceRecord> mergeHubb = new HashMap<String, InvoiceRecord>();
		if (records != null) {
			for (int i = 0; i < records.size(); i++) {
				InvoiceRecord record = ((InvoiceRecord) records.elementAt(i));
				String key = record.getStateId() + ";" + AdcNumberFormatter
						.getDefault().setAmount(context.getDetailsById().get(record.getTaxRateId()).getRate()).doubleValue();

				InvoiceRecord temp = mergeHubb.get(key);
				if (temp == null) {
					mergeHubb.put(key, record);
				} else {
					temp.setTaxableValue(AdcNumberFormatter.getDefault().setAmount(temp.getTaxableValue())
							.add(AdcNumberFormatter.getDefault().setAmount(record.getTaxableValue())));
					mergeHubb.put(key, temp);
				}
			}
			for (Map.Entry<String, InvoiceRecord> entry : mergeHubb.entrySet()) {
				merged.add(entry.getValue());
			}
		}
		return merged;
	}

	private String buildExpCsv(Vector records) {
		CsvBuilder exp = new CsvBuilder();
		String header = "Export Type,Invoice Number,Invoice date,Invoice Value,Port Code,Shipping Bill Number,Shipping Bill Date,Rate,Taxable Value,Cess Amount";
		exp.addHeader(header);
		if (records != null) {
			for (int i = 0; i < records.size(); i++) {
				ArrayList<Object> a1 = new ArrayList<Object>();
				InvoiceRecord rec = ((InvoiceRecord) records.elementAt(i));
				// Tax-rate id 1 is written as WOPAY and every other id as WPAY.
				if (rec.getTaxRateId() != 1) {
					a1.add("WPAY");
				} else {
					a1.add("WOPAY");
				}
				// The voucher number must parse as a long; a non-numeric number throws and ends
				// the CSV export.
				a1.add(ValueFormatter.formatCodeAndValue(rec.getPrefix(), Long.parseLong(rec.getVoucherNo())).replace(" ", ""));
				a1.add(DateUtils.getDateFormat().format(rec.getVoucherDate()));
				a1.add(AdcNumberFormatter.getDefault().setAmount(rec.getTotalValue()).doubleValue());
				a1.add("");
				a1.add("");
				a1.add("");
				TaxRateDetail2 taxRate = context.getDetailsById().get(rec.getTaxRateId());
				a1.add(AdcNumberFormatter.getDefault().setAmount(taxRate.getRate()).doubleValue());
				a1.add(AdcNumberFormatter.getDefault().setAmount(rec.getTaxableValue()).doubleValue());
				a1.add((double) 0);
				exp.addRow(a1);
			}
		}
		return exp.build();
	}

	private String buildB2clCsv(Vector records) {
		CsvBuilder b2cl = new CsvBuilder();
		String header = "Invoice Number,Invoice date,Invoice Value,Place Of Supply,Rate,Taxable Value,Cess Amount,E-Commerce GSTIN";
		b2cl.addHeader(header);
		if (records != null) {
			Collections.sort(records, new B2clComparator(this));
			for (int i = 0; i < records.size(); i++) {
				ArrayList<Object> a1 = new ArrayList<Object>();
				InvoiceRecord rec = (InvoiceRecord) records.elementAt(i);
				a1.add(ValueFormatter.formatCodeAndValue(rec.getPrefix(), Long.parseLong(rec.getVoucherNo())).replace(" ", ""));
				a1.add(DateUtils.getDateFormat().format(rec.getVoucherDate()));
				a1.add(AdcNumberFormatter.getDefault().setAmount(rec.getTotalValue()).doubleValue());
				String placeOfSupp = "";
				if (rec.getStateId() > 0) {
					placeOfSupp = context.getSecondaryStateById(rec.getStateId()).getStateCode() + "-"
							+ context.getSecondaryStateById(rec.getStateId()).getStateName();
				}
				a1.add(placeOfSupp);
				TaxRateDetail2 taxRate = context.getDetailsById().get(rec.getTaxRateId());
				a1.add(AdcNumberFormatter.getDefault().setAmount(taxRate.getRate()).doubleValue());
				a1.add(AdcNumberFormatter.getDefault().setAmount(rec.getTaxableValue()).doubleValue());
				a1.add((double) 0);
				a1.add("");
				b2cl.addRow(a1);
			}
		}
		return b2cl.build();
	}

	private String buildB2csCsv(Vector records) {
		CsvBuilder b2cs = new CsvBuilder();
		String header = "Type,Place Of Supply,Rate,Taxable Value,Cess Amount,E-Commerce GSTIN";
		b2cs.addHeader(header);
		if (records != null) {
			for (int i = 0; i < records.size(); i++) {
				ArrayList<Object> a1 = new ArrayList<Object>();
				InvoiceRecord rec = ((InvoiceRecord) records.elementAt(i));
				a1.add("OE");
				String placeOfSupp = "";
				if (rec.getStateId() > 0) {
					placeOfSupp = context.getSecondaryStateById(rec.getStateId()).getStateCode() + "-"
							+ context.getSecondaryStateById(rec.getStateId()).getStateName();
				}
				a1.add(placeOfSupp);

				TaxRateDetail2 taxRate = context.getDetailsById().get(rec.getTaxRateId());
				a1.add(AdcNumberFormatter.getDefault().setAmount(taxRate.getRate()).doubleValue());
				a1.add(AdcNumberFormatter.getDefault().setAmount(rec.getTaxableValue()).doubleValue());
				a1.add((double) 0);
				a1.add("");
				b2cs.addRow(a1);
			}
		}
		return b2cs.build();
	}

	private String buildCdnrCsv(Vector records) {
		CsvBuilder cdnr = new CsvBuilder();
		String header = "GSTIN/UIN of Recipient,Receiver Name,Invoice/Advance Receipt Number,Invoice/Advance Receipt date,Note/Refund Voucher Number,Note/Refund Voucher date,Document Type,Reason For Issuing document,"
				+ "Place Of Supply,Note/Refund Voucher Value,Rate,Taxable Value,Cess Amount,Pre GST";
		cdnr.addHeader(header);

		if (records != null) {
			Collections.sort(records, new CdnrComparator(this));
			for (int i = 0; i < records.size(); i++) {
				ArrayList<Object> a1 = new ArrayList<Object>();
				InvoiceRecord rec = (InvoiceRecord) records.elementAt(i);
				LedgerAccount led = ClientDataCache.getInstance().getSectionsById().get(rec.getLedgerId());
				a1.add(led.getGstInfo().getGstin());
				a1.add(led.getName().replace(",", ""));
				a1.add(rec.getOriginalInvoice() == null ? "" : GstUtils.getInstance().getDocumentNo(rec).replace(" ", ""));
				a1.add(rec.getOriginalInvoiceDate() != null ? DateUtils.getDateFormat().format(rec.getOriginalInvoiceDate()) : "");
				a1.add(rec.getVoucherNo().replace(" ", ""));
				a1.add(rec.getVoucherDate() != null ? DateUtils.getDateFormat().format(rec.getVoucherDate()) : "");
				a1.add("C");
				a1.add(GstUtils.getVoucherCategory(rec.getHo_id()));
				String placeOfSupp = "";
				if (rec.getStateId() > 0) {
					placeOfSupp = DocumentPrintHelper.getInstance().formatStateCode(rec.getStateId()) + "-"
							+ context.getSecondaryStateById(rec.getStateId()).getStateName();
				}
				a1.add(placeOfSupp);
				// Note value and taxable value are written as absolute amounts, so negative credit
				// notes show as positive.
				a1.add(AdcNumberFormatter.getDefault().setAmount(rec.getTotalValue()).abs().doubleValue());
				TaxRateDetail2 taxRate = context.getDetailsById().get(rec.getTaxRateId());
				a1.add(AdcNumberFormatter.getDefault().setAmount(taxRate.getRate()).doubleValue());
				a1.add(AdcNumberFormatter.getDefault().setAmount(rec.getTaxableValue()).abs().doubleValue());
				a1.add((double) 0);
				// Date(117, 6, 1) is 1 July 2017
				a1.add(rec.getOriginalInvoiceDate() != null
						? (DateUtils.getInstance().compareDates(rec.getOriginalInvoiceDate(), new java.util.Date(117, 6, 1)) == 1 ? "N" : "Y")
						: "Y");
				cdnr.addRow(a1);
			}
		}
		return cdnr.build();
	}

	private String buildCdnurCsv(Vector records) {
		CsvBuilder cdnur = new CsvBuilder();
		String header = "UR Type,Note/Refund Voucher Number,Note/Refund Voucher date,Document Type,Invoice/Advance Receipt Number,Invoice/Advance Receipt date,Reason For Issuing document,"
				+ "Place Of Supply,Note/Refund Voucher Value,Rate,Taxable Value,Cess Amount,Pre GST";
		cdnur.addHeader(header);
		if (records != null) {
			Collections.sort(records, new CdnurComparator(this));
			for (int i = 0; i < records.size(); i++) {
				ArrayList<Object> a1 = new ArrayList<Object>();
				InvoiceRecord rec = (InvoiceRecord) records.elementAt(i);
				a1.add("UR");
				a1.add(rec.getOriginalInvoice() == null ? "" : GstUtils.getInstance().getDocumentNo(rec).replace(" ", ""));
				a1.add(rec.getOriginalInvoiceDate() != null ? DateUtils.getDateFormat().format(rec.getOriginalInvoiceDate()) : "");
				a1.add("C");
				a1.add(rec.getVoucherNo().replace(" ", ""));
				a1.add(rec.getVoucherDate() != null ? DateUtils.getDateFormat().format(rec.getVoucherDate()) : "");
				a1.add(GstUtils.getVoucherCategory(rec.getHo_id()));
				String placeOfSupp = "";
				if (rec.getStateId() > 0) {
					placeOfSupp = DocumentPrintHelper.getInstance().formatStateCode(rec.getStateId()) + "-"
							+ context.getSecondaryStateById(rec.getStateId()).getStateName();
				}
				a1.add(placeOfSupp);
				a1.add(AdcNumberFormatter.getDefault().setAmount(rec.getTotalValue()).abs().doubleValue());
				TaxRateDetail2 taxRate = context.getDetailsById().get(rec.getTaxRateId());
				a1.add(AdcNumberFormatter.getDefault().setAmount(taxRate.getRate()).doubleValue());
				a1.add(AdcNumberFormatter.getDefault().setAmount(rec.getTaxableValue()).abs().doubleValue());
				a1.add((double) 0);
				a1.add(rec.getOriginalInvoiceDate() != null
						? (DateUtils.getInstance().compareDates(rec.getOriginalInvoiceDate(), new java.util.Date(117, 6, 1)) == 1 ? "N" : "Y")
						: "Y");
				cdnur.addRow(a1);
			}
		}
		return cdnur.build();
	}

	/**
	 * Rows are grouped by the supply-type label of each record's ledger, summing taxable values;
	 * the whole total goes in the second column, the other two always 0.
	 */
	private String buildExemptCsv(Vector records) {
		CsvBuilder exemp = new CsvBuilder();
		HashMap<String, InvoiceRecord> mergeHubb = new HashMap<String, InvoiceRecord>();
		String header = "Description,Nil Rated Supplies,Exempted(other than nil rated/non GST supply),Non-GST Supplies";
		exemp.addHeader(header);
		if (records != null) {
			for (Object record1 : records) {
				InvoiceRecord record = (InvoiceRecord) record1;
				LedgerAccount led = context.getSectionsById().get(record.getLedgerId());
				String key = PriceCalculator.getInstance().supplyTypeLabel(led);

				InvoiceRecord existing = mergeHubb.get(key);
				if (existing == null) {
					mergeHubb.put(key, record);
				} else {
					existing.setTaxableValue(AdcNumberFormatter.getDefault().setAmount(record.getTaxableValue())
							.add(AdcNumberFormatter.getDefault().setAmount(existing.getTaxableValue())));
					mergeHubb.put(key, existing);
				}
			}
			for (Map.Entry<String, InvoiceRecord> entry : mergeHubb.entrySet()) {
				String type = entry.getKey();
				InvoiceRecord val = entry.getValue();
				ArrayList<Object> a1 = new ArrayList<Object>();
				a1.add(type);
				a1.add((double) 0);
				a1.add(val.getTaxableValue());
				a1.add((double) 0);
				exemp.addRow(a1);
			}
		}
		return exemp.build();
	}

	private String buildHsnCsv(Vector records) {
		CsvBuilder hsn = new CsvBuilder();
		String header = "HSN,Description,UQC,Total Quantity,Total Value,Taxable Value,Integrated Tax Amount,Central Tax Amount,"
				+ "State/UT Tax Amount,Cess Amount";
		hsn.addHeader(header);
		if (records != null) {
			for (int i = 0; i < records.size(); i++) {
				ArrayList<Object> a1 = new ArrayList<Object>();
				InvoiceRecord rec = ((InvoiceRecord) records.elementAt(i));
				a1.add(GstUtils.getInstance().getVoucherTypeKey(rec));
				a1.add("");

				if (rec.getItemId() > 0) {
					long itemcode = context.getItemsById().get(rec.getItemId()).getItemCode();
					a1.add(GstUtils.getInstance().getUnitOfMeasure(itemcode, false));
				} else {
					a1.add("OTH");
				}
				a1.add(rec.getQuantity());
				a1.add(rec.getTotalValue());
				a1.add(rec.getTaxableValue());
				a1.add(rec.getIntegratedTax());
				a1.add(rec.getCentralTax());
				a1.add(rec.getStateTax());
				a1.add("0.00");
				hsn.addRow(a1);
			}
		}
		return hsn.build();
	}

	/**
	 * Builds one summary row per voucher key and tax-rate id from every record, not one row per
	 * invoice type. Matching records are added into the first record stored for that key, so that
	 * record's values change in place.
	 */
	public final Vector mergeHsnRows(Vector records) {
		Vector merged = new Vector();
		Hashtable<String, InvoiceRecord> hsnHubb = new Hashtable<String, InvoiceRecord>();

		for (int i = 0; i < records.size(); i++) {
			InvoiceRecord record = (InvoiceRecord) records.elementAt(i);
			// only item rows and "J" entries with a flag are summarised
			if ((record.getItemId() <= 0)
					&& ((record.getFlag_id() <= 0) || (!record.getEntryType().equalsIgnoreCase("J")))) {
				continue;
			}
			// Key is voucher key, "#", tax-rate id; for example key "1001" with rate id 5 gives
			// "1001#5", so one key with two rates gives two rows.
			String hsnkey = GstUtils.getInstance().getVoucherKey(record) + "#" + record.getTaxRateId();
			InvoiceRecord obj = (InvoiceRecord) hsnHubb.get(hsnkey);
			if (obj != null) {
				// Total value grows by taxable value plus tax amount of each added record, not by
				// the added record's own total value.
				obj.setTotalValue(AdcNumberFormatter.getDefault().setAmount(obj.getTotalValue())
						.add(AdcNumberFormatter.getDefault().setAmount(record.getTaxableValue())
								.add(AdcNumberFormatter.getDefault().setAmount(record.getTaxAmount()))));
				obj.setQuantity(AdcNumberFormatter.getDefault().setAmount(obj.getQuantity())
						.add(AdcNumberFormatter.getDefault().setAmount(record.getQuantity())));
				obj.setTaxableValue(AdcNumberFormatter.getDefault().setAmount(obj.getTaxableValue())
						.add(AdcNumberFormatter.getDefault().setAmount(record.getTaxableValue())));
				// The tax goes wholly to integrated tax for inter-state records, or is halved into
				// central and state tax for intra-state ones, each half rounded to 2 places
				// HALF_UP; for example 10.05 gives 5.03 and 5.03.
				obj.setIntegratedTax(obj.getIntegratedTax()
						.add(isIntraState(record) ? BigDecimal.ZERO
								: AdcNumberFormatter.getDefault().setAmount(record.getTaxAmount())));
				obj.setCentralTax(obj.getCentralTax().add(isIntraState(record)
						? AdcNumberFormatter.getDefault().setAmount(record.getTaxAmount()).divide(new BigDecimal(2), 2, RoundingMode.HALF_UP)
						: BigDecimal.ZERO));
				obj.setStateTax(obj.getStateTax().add(isIntraState(record)
						? AdcNumberFormatter.getDefault().setAmount(record.getTaxAmount()).divide(new BigDecimal(2), 2, RoundingMode.HALF_UP)
						: BigDecimal.ZERO));
			} else {
				// For the first record of a key, total value and the three tax fields are
				// overwritten from taxable value and tax amount before it is stored.
				record.setTotalValue(AdcNumberFormatter.getDefault().setAmount(record.getTaxableValue())
						.add(AdcNumberFormatter.getDefault().setAmount(record.getTaxAmount())));
				record.setIntegratedTax(isIntraState(record)
						? BigDecimal.ZERO
						: AdcNumberFormatter.getDefault().setAmount(record.getTaxAmount()));
				record.setCentralTax(isIntraState(record)
						? AdcNumberFormatter.getDefault().setAmount(record.getTaxAmount()).divide(new BigDecimal(2), 2, RoundingMode.HALF_UP)
						: BigDecimal.ZERO);
				record.setStateTax(isIntraState(record)
						? AdcNumberFormatter.getDefault().setAmount(record.getTaxAmount()).divide(new BigDecimal(2), 2, RoundingMode.HALF_UP)
						: BigDecimal.ZERO);
				// For entry type "P", quantity and taxable value are forced negative, but only on
				// the first record of a key; records added later keep their sign.
				if ((record.getEntryType() != null) && (record.getEntryType().equals("P"))) {
					record.setQuantity(AdcNumberFormatter.getDefault().setAmount(record.getQuantity()).abs().negate());
					record.setTaxableValue(AdcNumberFormatter.getDefault().setAmount(record.getTaxableValue()).abs().negate());
				}
				hsnHubb.put(hsnkey, record);
			}
		}
		for (Map.Entry<String, InvoiceRecord> entry : hsnHubb.entrySet()) {
			merged.add(entry.getValue());
		}
		return merged;
	}

	/**
	 * All sections go into one workbook, written only after every sheet is filled.
	 */
	private boolean exportXlsFile() {
		Sheet sh;
		HSSFWorkbook wb = new HSSFWorkbook();
		try (FileOutputStream fileOut = new FileOutputStream(getExportDir() + "\\GstR1.xls")) {
			Vector b2bRecords = mergeByInvoice(recordsByType.get("b2b"));
			sh = wb.createSheet("b2b");
			fillB2bSheet(b2bRecords, sh);
			Vector b2clRecords = mergeByInvoice(recordsByType.get("b2cl"));
			sh = wb.createSheet("b2cl");
			fillB2clSheet(b2clRecords, sh);
			Vector b2csRecords = mergeByPlace(recordsByType.get("b2cs"));
			sh = wb.createSheet("b2cs");
			fillB2csSheet(b2csRecords, sh);
			Vector expRecords = recordsByType.get("exp");
			sh = wb.createSheet("exp");
			fillExpSheet(expRecords, sh);
			Vector cdnrRecords = mergeByInvoice(recordsByType.get("cdnr"));
			sh = wb.createSheet("cdnr");
			fillCdnrSheet(cdnrRecords, sh);
			Vector cdnurRecords = mergeByInvoice(recordsByType.get("cdnur"));
			sh = wb.createSheet("cdnur");
			fillCdnurSheet(cdnurRecords, sh);
			Vector exemptRecords = recordsByType.get("exemp");
			sh = wb.createSheet("exemp");
			fillExemptSheet(exemptRecords, sh);
			Vector<InvoiceRecord> mergeHsnRows1 = mergeHsnRows(records);
			sh = wb.createSheet("hsn");
			fillHsnSheet(mergeHsnRows1, sh);

			wb.write(fileOut);
			fileOut.flush();
			fileOut.close();
			return true;
		} catch (FileNotFoundException e) {
			MessageDialogs.showError(context.getFrame(), "Export failed");
			System.out.println("Exception Occured: " + e);
			return false;
		} catch (IOException e) {
			// write errors reach the caller undeclared
			throw sneakyThrow(e);
		}
	}

	/**
	 * Always writes row 0; startColumn is not used.
	 */
	private static Sheet writeHeaderRow(ArrayList<String> elements, Sheet sheet, int startColumn) {
		Row row = sheet.createRow(0);
		Cell cell;
		for (int i = 0; i < elements.size(); i++) {
			String element = elements.get(i);
			cell = row.getCell(i, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
			cell.setCellType(CellType.STRING);
			cell.setCellValue(element);
		}
		return sheet;
	}

	private void writeDataRows(Vector<InvoiceRecord> records, ArrayList<String> headers, Sheet sh, ArrayList<Object> rows) {
		writeDataRows(records, headers, sh, rows, 0);
	}

	/**
	 * rows is read in order, headers.size() values per record; the loop ends early when a record
	 * has fewer values than headers, and the exception is swallowed.
	 */
	private void writeDataRows(Vector<InvoiceRecord> records, ArrayList<String> headers, Sheet sh, ArrayList<Object> rows,
			int startColumn) {
		try {
			Row row1;
			Cell c1;
			// rows holds headers.size() values per record, one record after another
			int sheetRowId = 0;
			// The row count comes from records, not from rows, so a sheet whose values are grouped
			// (exempt) stops writing once rows runs out.
			for (int i = 0; i < records.size(); i++) {
				row1 = sh.createRow(i + 1);
				for (int colCnt = 0; colCnt < headers.size(); colCnt++) {
					c1 = row1.getCell(colCnt, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
					Object col = rows.get(sheetRowId);
					// Decimals are passed through the amount formatter before being stored as
					// numbers; Integer values are parsed by the menu-state converter; everything
					// else is stored as text.
					if (col instanceof Double || col instanceof BigDecimal) {
						c1.setCellValue(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.parseDecimal(col.toString())).doubleValue());
					} else if (col instanceof Integer) {
						c1.setCellValue(converter.parseNumber(col.toString()));
					} else {
						c1.setCellType(CellType.STRING);
						c1.setCellValue(col.toString());
					}
					sheetRowId++;
				}
			}
		} catch (Exception ex) {
			// running out of values ends the sheet
		}
	}

	public static ArrayList<String> b2bHeaders() {
		String current = "GSTIN/UIN of Recipient,Receiver Name,Invoice Number,Invoice date,Invoice Value,Place Of Supply,"
				+ "Reverse Charge,Invoice Type,E-Commerce GSTIN,Rate,Taxable Value,Cess Amount";
		String[] b2bHeaders1 = current.split(",");
		return new ArrayList<>(Arrays.asList(b2bHeaders1));
	}

	/**
	 * Sorts by voucher date, then by voucher number parsed as a decimal, before building rows in
	 * sheet order.
	 */
	private void fillB2bSheet(Vector<InvoiceRecord> records, Sheet sh) {
		ArrayList<String> headers = b2bHeaders();
		sh = writeHeaderRow(headers, sh, 0);
		if (records != null) {
			// The sort changes the order of the passed vector itself.
			Collections.sort(records, (InvoiceRecord _record1, InvoiceRecord _record2) -> {
				if (_record1.getVoucherDate().compareTo(_record2.getVoucherDate()) != 0) {
					return _record1.getVoucherDate().compareTo(_record2.getVoucherDate());
				}
				BigDecimal other1 = ValueFormatter.parseDecimal(_record1.getVoucherNo());
				BigDecimal other2 = ValueFormatter.parseDecimal(_record2.getVoucherNo());
				return other1.compareTo(other2);
			});
			ArrayList<Object> rows = new ArrayList<Object>();
			for (int i = 0; i < records.size(); i++) {
				InvoiceRecord rec = (InvoiceRecord) records.elementAt(i);
				LedgerAccount led = ClientDataCache.getInstance().getSectionsById().get(rec.getLedgerId());
				rows.add(GstUtils.getInstance().getGstinForInvoice(rec));
				rows.add(led.getName().replace(",", ""));
				rows.add(GstUtils.getInstance().getDocumentNumber(rec).replace(" ", ""));
				rows.add(DateUtils.getDateFormat().format(rec.getVoucherDate()));
				rows.add(AdcNumberFormatter.getDefault().setAmount(rec.getTotalValue()).doubleValue());
				String placeOfSupp = "";
				if (rec.getStateId() > 0) {
					placeOfSupp = DocumentPrintHelper.getInstance().formatStateCode(rec.getStateId()) + "-"
							+ context.getSecondaryStateById(rec.getStateId()).getStateName();
				}
				rows.add(placeOfSupp);
				rows.add("N");
				rows.add("Regular");
				rows.add("");
				TaxRateDetail2 taxRate = context.getDetailsById().get(rec.getTaxRateId());
				rows.add(AdcNumberFormatter.getDefault().setAmount(taxRate.getRate()).doubleValue());
				rows.add(AdcNumberFormatter.getDefault().setAmount(rec.getTaxableValue()).doubleValue());
				rows.add((double) 0);
			}
			writeDataRows(records, headers, sh, rows, 0);
		}
	}

	public static ArrayList<String> b2clHeaders() {
		String current = "Invoice Number,Invoice date,Invoice Value,Place Of Supply,Rate,Taxable Value,Cess Amount,E-Commerce GSTIN";
		String[] strTypes = current.split(",");
		return new ArrayList<>(Arrays.asList(strTypes));
	}

	private void fillB2clSheet(Vector<InvoiceRecord> records, Sheet sh) {
		ArrayList<String> headers = b2clHeaders();
		sh = writeHeaderRow(headers, sh, 0);
		if (records != null) {
			Collections.sort(records, (InvoiceRecord _record1, InvoiceRecord _record2) -> {
				if (_record1.getVoucherDate().compareTo(_record2.getVoucherDate()) != 0) {
					return _record1.getVoucherDate().compareTo(_record2.getVoucherDate());
				}
				BigDecimal other1 = ValueFormatter.parseDecimal(_record1.getVoucherNo());
				BigDecimal other2 = ValueFormatter.parseDecimal(_record2.getVoucherNo());
				return other1.compareTo(other2);
			});
			ArrayList<Object> rows = new ArrayList<Object>();
			for (int i = 0; i < records.size(); i++) {
				InvoiceRecord rec = (InvoiceRecord) records.elementAt(i);
				rows.add(ValueFormatter.formatCodeAndValue(rec.getPrefix(), Long.parseLong(rec.getVoucherNo())).replace(" ", ""));
				rows.add(DateUtils.getDateFormat().format(rec.getVoucherDate()));
				rows.add(AdcNumberFormatter.getDefault().setAmount(rec.getTotalValue()).doubleValue());
				String placeOfSupp = "";
				if (rec.getStateId() > 0) {
					placeOfSupp = context.getSecondaryStateById(rec.getStateId()).getStateCode() + "-"
							+ context.getSecondaryStateById(rec.getStateId()).getStateName();
				}
				rows.add(placeOfSupp);
				TaxRateDetail2 taxRate = context.getDetailsById().get(rec.getTaxRateId());
				rows.add(AdcNumberFormatter.getDefault().setAmount(taxRate.getRate()).doubleValue());
				rows.add(AdcNumberFormatter.getDefault().setAmount(rec.getTaxableValue()).doubleValue());
				rows.add((double) 0);
				rows.add("");
			}
			writeDataRows(records, headers, sh, rows, 0);
		}
	}

	public static ArrayList<String> b2csHeaders() {
		String current = "Type,Place Of Supply,Rate,Taxable Value,Cess Amount,E-Commerce GSTIN";
		String[] strTypes = current.split(",");
		return new ArrayList<>(Arrays.asList(strTypes));
	}

	private void fillB2csSheet(Vector<InvoiceRecord> records, Sheet sh) {
		ArrayList<String> headers = b2csHeaders();
		sh = writeHeaderRow(headers, sh, 0);
		if (records != null) {
			ArrayList<Object> rows = new ArrayList<Object>();
			for (int i = 0; i < records.size(); i++) {
				InvoiceRecord rec = ((InvoiceRecord) records.elementAt(i));
				rows.add("OE");
				String placeOfSupp = "";
				if (rec.getStateId() > 0) {
					placeOfSupp = context.getSecondaryStateById(rec.getStateId()).getStateCode() + "-"
							+ context.getSecondaryStateById(rec.getStateId()).getStateName();
				}
				rows.add(placeOfSupp);
				TaxRateDetail2 taxRate = context.getDetailsById().get(rec.getTaxRateId());
				rows.add(AdcNumberFormatter.getDefault().setAmount(taxRate.getRate()).doubleValue());
				rows.add(AdcNumberFormatter.getDefault().setAmount(rec.getTaxableValue()).doubleValue());
				rows.add((double) 0);
				rows.add("");
			}
			writeDataRows(records, headers, sh, rows, 0);
		}
	}

	public static ArrayList<String> expHeaders() {
		String current = "Export Type,Invoice Number,Invoice date,Invoice Value,Port Code,Shipping Bill Number,Shipping Bill Date,Rate,Taxable Value,Cess Amount";
		String[] strTypes = current.split(",");
		ArrayList<String> headers = new ArrayList<>(Arrays.asList(strTypes));
		return headers;
	}

	private void fillExpSheet(Vector<InvoiceRecord> records, Sheet sh) {
		ArrayList<String> headers = expHeaders();
		sh = writeHeaderRow(headers, sh, 0);
		if (records != null) {
			ArrayList<Object> rows = new ArrayList<Object>();
			for (int i = 0; i < records.size(); i++) {
				InvoiceRecord rec = ((InvoiceRecord) records.elementAt(i));
				if (rec.getTaxRateId() != 1) {
					rows.add("WPAY");
				} else {
					rows.add("WOPAY");
				}
				rows.add(ValueFormatter.formatCodeAndValue(rec.getPrefix(), Long.parseLong(rec.getVoucherNo())).replace(" ", ""));
				rows.add(DateUtils.getDateFormat().format(rec.getVoucherDate()));
				rows.add(AdcNumberFormatter.getDefault().setAmount(rec.getTotalValue()).doubleValue());
				rows.add("");
				rows.add("");
				rows.add("");
				TaxRateDetail2 taxRate = context.getDetailsById().get(rec.getTaxRateId());
				rows.add(AdcNumberFormatter.getDefault().setAmount(taxRate.getRate()).doubleValue());
				rows.add(AdcNumberFormatter.getDefault().setAmount(rec.getTaxableValue()).doubleValue());
				rows.add((double) 0);
			}
			writeDataRows(records, headers, sh, rows, 0);
		}
	}

	private void fillCdnrSheet(Vector<InvoiceRecord> records, Sheet sh) {
		String current = "GSTIN/UIN of Recipient,Receiver Name,Invoice/Advance Receipt Number,Invoice/Advance Receipt date,Note/Refund Voucher Number,Note/Refund Voucher date,Document Type,Reason For Issuing document,"
				+ "Place Of Supply,Note/Refund Voucher Value,Rate,Taxable Value,Cess Amount,Pre GST";
		String[] cdnrHeaders = current.split(",");
		ArrayList<String> headers = new ArrayList<>(Arrays.asList(cdnrHeaders));

		sh = writeHeaderRow(headers, sh, 0);
		if (records != null) {
			Collections.sort(records, (InvoiceRecord _record1, InvoiceRecord _record2) -> {
				if (_record1.getVoucherDate().compareTo(_record2.getVoucherDate()) != 0) {
					return _record1.getVoucherDate().compareTo(_record2.getVoucherDate());
				}
				BigDecimal other1 = ValueFormatter.parseDecimal(_record1.getVoucherNo());
				BigDecimal other2 = ValueFormatter.parseDecimal(_record2.getVoucherNo());
				return other1.compareTo(other2);
			});
			ArrayList<Object> rows = new ArrayList<Object>();
			for (int i = 0; i < records.size(); i++) {
				InvoiceRecord rec = (InvoiceRecord) records.elementAt(i);
				LedgerAccount led = ClientDataCache.getInstance().getSectionsById().get(rec.getLedgerId());
				rows.add(led.getGstInfo().getGstin());
				rows.add(led.getName().replace(",", ""));
				rows.add(rec.getOriginalInvoice() == null ? "" : GstUtils.getInstance().getDocumentNo(rec).replace(" ", ""));
				rows.add(rec.getOriginalInvoiceDate() != null ? DateUtils.getDateFormat().format(rec.getOriginalInvoiceDate()) : "");
				rows.add(rec.getVoucherNo().replace(" ", ""));
				rows.add(rec.getVoucherDate() != null ? DateUtils.getDateFormat().format(rec.getVoucherDate()) : "");
				rows.add("C");
				rows.add(GstUtils.getVoucherCategory(rec.getHo_id()));
				String placeOfSupp = "";
				if (rec.getStateId() > 0) {
					placeOfSupp = DocumentPrintHelper.getInstance().formatStateCode(rec.getStateId()) + "-"
							+ context.getSecondaryStateById(rec.getStateId()).getStateName();
				}
				rows.add(placeOfSupp);
				rows.add(AdcNumberFormatter.getDefault().setAmount(rec.getTotalValue()).abs().doubleValue());
				TaxRateDetail2 taxRate = context.getDetailsById().get(rec.getTaxRateId());
				rows.add(AdcNumberFormatter.getDefault().setAmount(taxRate.getRate()).doubleValue());
				rows.add(AdcNumberFormatter.getDefault().setAmount(rec.getTaxableValue()).abs().doubleValue());
				rows.add((double) 0);
				rows.add(rec.getOriginalInvoiceDate() != null
						? (DateUtils.getInstance().compareDates(rec.getOriginalInvoiceDate(), new Date(117, 6, 1)) == 1 ? "N" : "Y")
						: "Y");
			}
			writeDataRows(records, headers, sh, rows, 0);
		}
	}

	/**
	 * These headers differ in count and order from the cdnur CSV header, and writeDataRows writes
	 * only this many values per row, so values shift between columns.
	 */
	public static ArrayList<String> cdnurHeaders() {
		String current = "UR Type,Note/Refund Voucher Number,Note/Refund Voucher date,Document Type,Place Of Supply,"
				+ "Note/Refund Voucher Value,Applicable % of Tax Rate,Rate,Taxable Value,Cess Amount";
		String[] strTypes = current.split(",");
		ArrayList<String> headers = new ArrayList<>(Arrays.asList(strTypes));
		return headers;
	}

	private void fillCdnurSheet(Vector<InvoiceRecord> records, Sheet sh) {
		ArrayList<String> headers = cdnurHeaders();
		sh = writeHeaderRow(headers, sh, 0);
		if (records != null) {
			Collections.sort(records, (InvoiceRecord _record1, InvoiceRecord _record2) -> {
				if (_record1.getVoucherDate().compareTo(_record2.getVoucherDate()) != 0) {
					return _record1.getVoucherDate().compareTo(_record2.getVoucherDate());
				}
				BigDecimal other1 = ValueFormatter.parseDecimal(_record1.getVoucherNo());
				BigDecimal other2 = ValueFormatter.parseDecimal(_record2.getVoucherNo());
				return other1.compareTo(other2);
			});
			ArrayList<Object> rows = new ArrayList<Object>();
			for (int i = 0; i < records.size(); i++) {
				InvoiceRecord rec = ((InvoiceRecord) records.elementAt(i));
				rows.add("UR");
				rows.add(rec.getOriginalInvoice() == null ? "" : GstUtils.getInstance().getDocumentNo(rec).replace(" ", ""));
				rows.add(rec.getOriginalInvoiceDate() != null ? DateUtils.getDateFormat().format(rec.getOriginalInvoiceDate()) : "");
				rows.add("C");
				rows.add(rec.getVoucherNo().replace(" ", ""));
				rows.add(rec.getVoucherDate() != null ? DateUtils.getDateFormat().format(rec.getVoucherDate()) : "");
				rows.add(GstUtils.getVoucherCategory(rec.getHo_id()));
				String placeOfSupp = "";
				if (rec.getStateId() > 0) {
					placeOfSupp = DocumentPrintHelper.getInstance().formatStateCode(rec.getStateId()) + "-"
							+ context.getSecondaryStateById(rec.getStateId()).getStateName();
				}
				rows.add(placeOfSupp);
				rows.add(AdcNumberFormatter.getDefault().setAmount(rec.getTotalValue()).abs().doubleValue());
				TaxRateDetail2 taxRate = context.getDetailsById().get(rec.getTaxRateId());
				rows.add(AdcNumberFormatter.getDefault().setAmount(taxRate.getRate()).doubleValue());
				rows.add(AdcNumberFormatter.getDefault().setAmount(rec.getTaxableValue()).abs().doubleValue());
				rows.add((double) 0);
				rows.add(rec.getOriginalInvoiceDate() != null
						? (DateUtils.getInstance().compareDates(rec.getOriginalInvoiceDate(), new Date(117, 6, 1)) == 1 ? "N" : "Y")
						: "Y");
			}
			writeDataRows(records, headers, sh, rows, 0);
		}
	}

	private void fillExemptSheet(Vector<InvoiceRecord> records, Sheet sh) {
		HashMap<String, InvoiceRecord> mergeHubb = new HashMap<String, InvoiceRecord>();
		ArrayList<String> headers = exemptHeaders();
		sh = writeHeaderRow(headers, sh, 0);
		if (records != null) {
			records.forEach((record) -> {
				LedgerAccount led = context.getSectionsById().get(record.getLedgerId());
				String key = PriceCalculator.getInstance().supplyTypeLabel(led);

				InvoiceRecord existing = mergeHubb.get(key);
				if (existing == null) {
					mergeHubb.put(key, record);
				} else {
					existing.setTaxableValue(AdcNumberFormatter.getDefault().setAmount(record.getTaxableValue())
							.add(AdcNumberFormatter.getDefault().setAmount(existing.getTaxableValue())));
					mergeHubb.put(key, existing);
				}
			});
			ArrayList<Object> rows = new ArrayList<Object>();
			for (Map.Entry<String, InvoiceRecord> entry : mergeHubb.entrySet()) {
				String type = entry.getKey();
				InvoiceRecord val = entry.getValue();
				rows.add(type);
				rows.add((double) 0);
				rows.add(val.getTaxableValue());
				rows.add((double) 0);
			}
			// records counts the raw exempt records, but rows holds only one group per label, so
			// writing stops when the values run out.
			writeDataRows(records, headers, sh, rows, 0);
		}
	}

	public static ArrayList<String> exemptHeaders() {
		String current = "Description,Nil Rated Supplies,Exempted(other than nil rated/non GST supply),Non-GST Supplies";
		String[] strTypes = current.split(",");
		ArrayList<String> headers = new ArrayList<>(Arrays.asList(strTypes));
		return headers;
	}

	/**
	 * This header has a Rate column that the CSV hsn header lacks, so the sheet has 11 columns
	 * against the CSV's 10.
	 */
	public static ArrayList<String> hsnHeaders() {
		String current = "HSN,Description,UQC,Total Quantity,Total Value,Rate,Taxable Value,Integrated Tax Amount,"
				+ "Central Tax Amount,State/UT Tax Amount,Cess Amount";
		String[] strTypes = current.split(",");
		ArrayList<String> headers = new ArrayList<>(Arrays.asList(strTypes));
		return headers;
	}

	private void fillHsnSheet(Vector records, Sheet sh) {
		ArrayList<String> headers = hsnHeaders();
		sh = writeHeaderRow(headers, sh, 0);
		if (records != null) {
			ArrayList<Object> rows = new ArrayList<Object>();
			for (int i = 0; i < records.size(); i++) {
				InvoiceRecord rec = ((InvoiceRecord) records.elementAt(i));
				rows.add(GstUtils.getInstance().getVoucherTypeKey(rec));
				rows.add("");

				if (rec.getItemId() > 0) {
					long itemcode = context.getItemsById().get(rec.getItemId()).getItemCode();
					rows.add(GstUtils.getInstance().getUnitOfMeasure(itemcode, false));
				} else {
					rows.add("OTH");
				}
				rows.add(rec.getQuantity());
				rows.add(rec.getTotalValue());
				// A rate id of 0 or less leaves the rate cell empty so the columns stay aligned.
				if (rec.getTaxRateId() > 0) {
					TaxRateDetail2 taxRate = context.getDetailsById().get(rec.getTaxRateId());
					rows.add(AdcNumberFormatter.getDefault().setAmount(taxRate.getRate()));
				} else {
					rows.add("");
				}
				rows.add(rec.getTaxableValue());
				rows.add(rec.getIntegratedTax());
				rows.add(rec.getCentralTax());
				rows.add(rec.getStateTax());
				rows.add("0.00");
			}
			writeDataRows(records, headers, sh, rows);
		}
	}

	// true when the tax is split into central and state halves instead of integrated tax
	private static boolean isIntraState(InvoiceRecord rec) {
		return !GstUtils.getInstance().computeTaxSummary(rec.getLedgerId(), false, rec.getBranchId(), rec.getStateId())
				.isInterState();
	}

	/**
	 * Rethrows a checked exception without declaring it, because the cast to T is unchecked.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
