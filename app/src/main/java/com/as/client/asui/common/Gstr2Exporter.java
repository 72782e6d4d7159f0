/*
 * Exports a batch of invoice records to six CSV files (b2b, b2cl, b2cs, cdnr, cdnur and hsn) in a
 * fixed directory. export groups the records by getOldName and keeps a copy of the whole list.
 * exportAllSections then builds each section with CsvBuilder and writes it through writeCsvFile,
 * one section after another. Before their rows are built, B2B and B2CL records are merged per
 * document number, date and rate, B2CS records per state and rate, and the HSN section is
 * aggregated from the full copy by voucher type key. All state lives in a lazily created
 * singleton, and each export call replaces the previous grouping.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.CsvBuilder;
import com.as.common.Currency;
import com.as.common.InvoiceRecord;
import com.as.common.TaxRate2;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.utils.AppHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public final class Gstr2Exporter
{
	/**
	 * Created by the first getInstance call; the private constructor means every caller shares
	 * this one exporter and its fields.
	 */
	private static Gstr2Exporter instance;
	private ClientDataCache context;
	private ValueFormatter store;
	/**
	 * Set once in the constructor; writeCsvFile creates this folder and its parent if either is
	 * missing.
	 */
	private String exportDir;

	/**
	 * Copy of the last list passed to export; only the HSN section reads it, so it covers every
	 * record whatever its section name.
	 */
	private Vector allInvoices = null;
	/**
	 * Maps each section name from getOldName to its records in input order; cleared and refilled
	 * on every export call.
	 */
	private Map<String, Vector> invoicesByType = null;

	public static Gstr2Exporter getInstance()
	{
		if (instance == null)
		{
			instance = new Gstr2Exporter();
		}
		return instance;
	}

	private Gstr2Exporter()
	{
		this.exportDir = "C:/FileADC/GSTR2";
		this.context = ClientDataCache.getInstance();
		this.store = ClientDataCache.getInstance().getMenuState();
	}

	/**
	 * Regroups the given records and runs the whole export; call it from a single thread, since
	 * the grouping is held in shared fields that the section builders read later.
	 */
	public final void export(final Vector invoices)
	{
		// Kept for the HSN section, which is built from all invoices.
		this.allInvoices = ClientUtils.cloneVector(invoices);

		final Vector invoices2 = invoices;
		// The map is created on the first call only and then reused, so clearing it drops the
		// groups from an earlier export.
		if (this.invoicesByType == null)
		{
			this.invoicesByType = new HashMap<>();
		}
		this.invoicesByType.clear();

		for (int i = 0; i < invoices2.size(); ++i)
		{
			final InvoiceRecord invoice = (InvoiceRecord) invoices2.elementAt(i);
			Vector sectionInvoices;
			// A missing group starts as a new vector. For example, records named b2b, b2cs, b2b
			// give b2b with the first and third record and b2cs with the second.
			if ((sectionInvoices = this.invoicesByType.get(invoice.getOldName())) == null)
			{
				sectionInvoices = new Vector();
			}
			sectionInvoices.add(invoice);
			this.invoicesByType.put(invoice.getOldName(), sectionInvoices);
		}
		// The success dialog shows only if no section threw, a file error inside writeCsvFile
		// included.
		if (this.exportAllSections())
		{
			MessageDialogs.showSuccess(this.context.getFrame(), "Successfully Export To C:/FileADC/GSTR2/");
		}
	}

	/**
	 * Sections run in a fixed order, and the first exception skips all later sections while files
	 * already written stay on disk; it returns true only when all six files were written.
	 */
	private boolean exportAllSections()
	{
		try
		{
			// ---- B2B ----
			Vector b2bInvoices = this.invoicesByType.get("b2b");
			// A section with no records comes back from the map as null, and mergeByInvoice turns
			// that into an empty vector, so a header-only file is still written.
			b2bInvoices = this.mergeByInvoice(b2bInvoices);
			final CsvBuilder csv = new CsvBuilder();
			csv.addHeader(
					 "GSTIN/UIN of Recipient,Invoice Number,Invoice date," + "Invoice Value,Place Of Supply,Reverse Charge,Invoice Type,"
							  + "E-Commerce GSTIN,Rate,Taxable Value,Cess Amount"
				 );
			if (b2bInvoices != null)
			{
				for (int i = 0; i < b2bInvoices.size(); ++i)
				{
					final List row = new ArrayList();
					final InvoiceRecord invoice = (InvoiceRecord) b2bInvoices.elementAt(i);
					// The party is looked up by id in the cached ledger accounts; a party without
					// a GST registration gets a blank GSTIN column.
					final LedgerAccount client = ClientDataCache.getInstance().getLedgerAccountsById().get(invoice.getPartyId());
					row.add((client.getGstRegistration() == null) ? "" : client.getGstRegistration().getGstin());
					row.add(invoice.getDocumentNumber());
					row.add(AppHelper.getDateFormat().format(invoice.getInvoiceDate()));
					final BigDecimal invValue = invoice.getTotalValue();
					row.add(AdcNumberFormatter.getDefault().setAmount(invValue).doubleValue());
					String placeOfSupply = "";
					// Place of supply is filled only for a positive state id, as the formatted
					// state code, a dash and the state name; otherwise it stays blank.
					if (invoice.getStateId() > 0L)
					{
						final StringBuilder sb = new StringBuilder();
						DocumentPrintHelper.getInstance();
						placeOfSupply = sb.append(DocumentPrintHelper.formatStateCode(invoice.getStateId())).append("-")
								 .append(this.context.getSecondaryStateById(invoice.getStateId()).getName()).toString();
					}
					row.add(placeOfSupply);
					// Reverse charge, invoice type and e-commerce GSTIN are the same fixed values
					// for every B2B row.
					row.add("N");
					row.add("Regular");
					row.add("");
					// The rate comes from the tax rate details cached under the record's tax rate
					// id, not from the record itself.
					final BigDecimal rateValue = this.context.getDetailsById().get(invoice.getTaxRateId()).getRate();
					row.add(AdcNumberFormatter.getDefault().setAmount(rateValue).doubleValue());
					final BigDecimal taxable = invoice.getTaxableValue();
					row.add(AdcNumberFormatter.getDefault().setAmount(taxable).doubleValue());
					row.add(0.0);
					csv.addRow(row);
				}
			}
			this.writeCsvFile(csv.build(), "b2b");

			// ---- B2CL ----
			Vector b2cl = this.invoicesByType.get("b2cl");
			b2cl = this.mergeByInvoice(b2cl);
			final String b2clCsv = this.buildB2cl(b2cl);
			this.writeCsvFile(b2clCsv, "b2cl");

			// ---- B2CS ----
			Vector b2cs = this.invoicesByType.get("b2cs");
			// B2CS rows are summary rows, so records are merged per place of supply and rate
			// rather than per invoice.
			b2cs = this.mergeByRate(b2cs);
			final String b2csCsv = this.buildB2cs(b2cs);
			this.writeCsvFile(b2csCsv, "b2cs");

			// ---- CDNR ----
			Vector cdnr = this.invoicesByType.get("cdnr");
			// Credit and debit note sections are not merged, so each record becomes one row.
			final String cdnrCsv = this.buildCdnr(cdnr);
			this.writeCsvFile(cdnrCsv, "cdnr");

			// ---- CDNUR ----
			Vector cdnur = this.invoicesByType.get("cdnur");
			final String cdnurCsv = this.buildCdnur(cdnur);
			this.writeCsvFile(cdnurCsv, "cdnur");

			// ---- HSN (always aggregated from ALL invoices) ----
			final Vector hsnInvoices = this.aggregateHsn(this.allInvoices);
			final String hsnCsv = this.buildHsn(hsnInvoices);
			this.writeCsvFile(hsnCsv, "hsn");

			return true;
		} catch (Exception e)
		{
			e.printStackTrace();
			MessageDialogs.showError(this.context.getFrame(), "Export failed");
			System.out.println("Exception Occured: " + e);
			return false;
		}
	}

	/**
	 * Writes the content as UTF-8 to the named .csv file in the export folder and replaces any
	 * earlier file of that name; every failure is rethrown unchecked so that exportAllSections
	 * stops and reports it.
	 */
	private void writeCsvFile(final String content, final String fileName)
	{
		Writer writer = null;
		try
		{
			final File path = new File("C:/FileADC");
			if (!path.exists())
			{
				// mkdir creates only one level, which is why the parent folder is made before the
				// export folder; its result is not checked, so a failure shows up when the stream
				// is opened.
				path.mkdir();
			}
			final File fileDir = new File(this.exportDir);
			if (!fileDir.exists())
			{
				fileDir.mkdir();
			}
			writer = new BufferedWriter(new OutputStreamWriter(
				 new FileOutputStream(fileDir.getAbsolutePath() + "\\" + fileName + ".csv"), "utf-8"));
			writer.write(content);
			writer.flush();
		} catch (IOException ex)
		{
			// An unwritable path or a locked file aborts the other sections; the caller shows it.
			throw new RuntimeException(ex);
		} catch (Exception ex2)
		{
			throw new RuntimeException(ex2);
		} finally
		{
			try
			{
				// If the stream never opened, writer is still null here; the empty catch absorbs
				// that, and the original exception still propagates.
				writer.close();
			} catch (Exception ex3)
			{
			}
		}
	}

	/**
	 * Collapses records that share document number, formatted date and rate into the first such
	 * record, whose taxable value becomes the sum. For example, two lines of invoice 12 at rate 18
	 * with taxable 100 and 50 give one record with 150, while a rate 5 line of that invoice stays
	 * separate. Total value and other fields keep the first record's values, the records are
	 * changed in place, output order follows HashMap iteration, and null input gives an empty
	 * vector.
	 */
	private Vector mergeByInvoice(final Vector invoices)
	{
		final Vector merged = new Vector();
		final HashMap<String, InvoiceRecord> uniqueInvoices = new HashMap<>();
		if (invoices != null)
		{
			for (int i = 0; i < invoices.size(); ++i)
			{
				final InvoiceRecord invoice = (InvoiceRecord) invoices.elementAt(i);
				final StringBuilder key = new StringBuilder().append(invoice.getDocumentNumber()).append(";")
						 .append(AppHelper.getDateFormat().format(invoice.getInvoiceDate())).append(";");
				final BigDecimal rateValue = this.context.getDetailsById().get(invoice.getTaxRateId()).getRate();
				final String jsonKey = key.append(AdcNumberFormatter.getDefault().setAmount(rateValue).doubleValue()).toString();
				InvoiceRecord invoice2;
				if ((invoice2 = uniqueInvoices.get(jsonKey)) == null)
				{
					uniqueInvoices.put(jsonKey, invoice);
				} else
				{
					final BigDecimal taxable = invoice2.getTaxableValue();
					final BigDecimal taxableAgg = AdcNumberFormatter.getDefault().setAmount(taxable);
					final BigDecimal net = invoice.getTaxableValue();
					final BigDecimal netAgg = AdcNumberFormatter.getDefault().setAmount(net);
					final BigDecimal totalNet = taxableAgg.add(netAgg);
					invoice2.setTaxableValue(totalNet);
					uniqueInvoices.put(jsonKey, invoice2);
				}
			}
			for (final Map.Entry<String, InvoiceRecord> entry : uniqueInvoices.entrySet())
			{
				final Map.Entry<String, InvoiceRecord> entry2 = entry;
				entry2.getKey();
				merged.add(entry2.getValue());
			}
		}
		return merged;
	}

	/**
	 * Same merge as mergeByInvoice, but keyed only by state id and rate. For example, records for
	 * one state at rate 12 with taxable 30 and 70 become one record with 100.
	 */
	private Vector mergeByRate(final Vector invoices)
	{
		final Vector merged = new Vector();
		final HashMap<String, InvoiceRecord> uniqueInvoices = new HashMap<>();
		if (invoices != null)
		{
			for (int i = 0; i < invoices.size(); ++i)
			{
				final InvoiceRecord invoice = (InvoiceRecord) invoices.elementAt(i);
				final StringBuilder key = new StringBuilder().append(invoice.getStateId()).append(";");
				final BigDecimal rateValue = this.context.getDetailsById().get(invoice.getTaxRateId()).getRate();
				final String jsonKey = key.append(AdcNumberFormatter.getDefault().setAmount(rateValue).doubleValue()).toString();
				InvoiceRecord upSalesInvoice;
				if ((upSalesInvoice = uniqueInvoices.get(jsonKey)) == null)
				{
					uniqueInvoices.put(jsonKey, invoice);
				} else
				{
					final BigDecimal taxable = upSalesInvoice.getTaxableValue();
					final BigDecimal taxableAgg = AdcNumberFormatter.getDefault().setAmount(taxable);
					final BigDecimal net = invoice.getTaxableValue();
					final BigDecimal netAgg = AdcNumberFormatter.getDefault().setAmount(net);
					final BigDecimal totalNet = taxableAgg.add(netAgg);
					upSalesInvoice.setTaxableValue(totalNet);
					uniqueInvoices.put(jsonKey, upSalesInvoice);
				}
			}
			for (final Map.Entry<String, InvoiceRecord> entry : uniqueInvoices.entrySet())
			{
				final Map.Entry<String, InvoiceRecord> entry2 = entry;
				entry2.getKey();
				merged.add(entry2.getValue());
			}
		}
		return merged;
	}

	/**
	 * Place of supply here is built from the state's own code through getSecondaryStateById, where
	 * B2B uses DocumentPrintHelper.formatStateCode; the e-commerce GSTIN column comes last,
	 * matching this header.
	 */
	private String buildB2cl(final Vector invoices)
	{
		final CsvBuilder csv = new CsvBuilder();
		csv.addHeader(
				 "Invoice Number,Invoice date," + "Invoice Value,Place Of Supply,Rate,Taxable Value,Cess Amount"
					  + ",E-Commerce GSTIN"
			 );
		if (invoices != null)
		{
			for (int i = 0; i < invoices.size(); ++i)
			{
				final List row = new ArrayList();
				final InvoiceRecord invoice = (InvoiceRecord) invoices.elementAt(i);
				row.add(invoice.getDocumentNumber());
				row.add(AppHelper.getDateFormat().format(invoice.getInvoiceDate()));
				final BigDecimal invValue = invoice.getTotalValue();
				row.add(AdcNumberFormatter.getDefault().setAmount(invValue).doubleValue());
				row.add((invoice.getStateId() > 0L)
						 ? (this.context.getSecondaryStateById(invoice.getStateId()).getCode() + "-"
								  + this.context.getSecondaryStateById(invoice.getStateId()).getName())
						 : "");
				final BigDecimal rateValue = this.context.getDetailsById().get(invoice.getTaxRateId()).getRate();
				row.add(AdcNumberFormatter.getDefault().setAmount(rateValue).doubleValue());
				final BigDecimal taxable = invoice.getTaxableValue();
				row.add(AdcNumberFormatter.getDefault().setAmount(taxable).doubleValue());
				row.add(0.0);
				row.add("");
				csv.addRow(row);
			}
		}
		return csv.build();
	}

	/**
	 * Every row is typed OE; cess is always 0.0 and e-commerce GSTIN blank.
	 */
	private String buildB2cs(final Vector invoices)
	{
		final CsvBuilder csv = new CsvBuilder();
		csv.addHeader("Type,Place Of Supply,Rate," + "Taxable Value,Cess Amount,E-Commerce GSTIN");
		if (invoices != null)
		{
			for (int i = 0; i < invoices.size(); ++i)
			{
				final List row = new ArrayList();
				final InvoiceRecord invoice = (InvoiceRecord) invoices.elementAt(i);
				row.add("OE");
				row.add((invoice.getStateId() > 0L)
						 ? (this.context.getSecondaryStateById(invoice.getStateId()).getCode() + "-"
								  + this.context.getSecondaryStateById(invoice.getStateId()).getName())
						 : "");
				final BigDecimal rateValue = this.context.getDetailsById().get(invoice.getTaxRateId()).getRate();
				row.add(AdcNumberFormatter.getDefault().setAmount(rateValue).doubleValue());
				final BigDecimal taxable = invoice.getTaxableValue();
				row.add(AdcNumberFormatter.getDefault().setAmount(taxable).doubleValue());
				row.add(0.0);
				row.add("");
				csv.addRow(row);
			}
		}
		return csv.build();
	}

	/**
	 * The reference number and date fill the original invoice columns, and the record's own
	 * document number and date fill the note columns; document type C and reason Sales Return are
	 * fixed.
	 */
	private String buildCdnr(final Vector invoices)
	{
		final CsvBuilder csv = new CsvBuilder();
		csv.addHeader(
				 "GSTIN/UIN of Recipient,Invoice/Advance Receipt Number,Invoice/Advance Receipt date"
					  + ",Note/Refund Voucher Number,Note/Refund Voucher date,Document Type,Reason For Issuing document"
					  + ",Place Of Supply,Note/Refund Voucher Value,Rate,Taxable Value,Cess Amount,Pre GST"
			 );
		if (invoices != null)
		{
			for (int i = 0; i < invoices.size(); ++i)
			{
				final List row = new ArrayList();
				final InvoiceRecord invoice = (InvoiceRecord) invoices.elementAt(i);
				final LedgerAccount client = ClientDataCache.getInstance().getLedgerAccountsById()
						 .get(invoice.getPartyId());
				row.add(client.getGstRegistration().getGstin());
				row.add(invoice.getReferenceNumber());
				row.add((invoice.getReferenceDate() != null) ? AppHelper.getDateFormat().format(invoice.getReferenceDate()) : "");
				row.add(invoice.getDocumentNumber());
				row.add((invoice.getInvoiceDate() != null) ? AppHelper.getDateFormat().format(invoice.getInvoiceDate()) : "");
				row.add("C");
				row.add("Sales Return");
				String placeOfSupply = "";
				if (invoice.getStateId() > 0L)
				{
					final StringBuilder sb = new StringBuilder();
					DocumentPrintHelper.getInstance();
					placeOfSupply = sb.append(DocumentPrintHelper.formatStateCode(invoice.getStateId())).append("-")
							 .append(this.context.getSecondaryStateById(invoice.getStateId()).getName()).toString();
				}
				row.add(placeOfSupply);
				final BigDecimal invValue = invoice.getTotalValue();
				// abs makes the note value positive whatever the sign stored on a return record;
				// the taxable value below is treated the same way.
				row.add(AdcNumberFormatter.getDefault().setAmount(invValue).abs().doubleValue());
				final BigDecimal rateValue = this.context.getDetailsById().get(invoice.getTaxRateId()).getRate();
				row.add(AdcNumberFormatter.getDefault().setAmount(rateValue).doubleValue());
				final BigDecimal taxable = invoice.getTaxableValue();
				row.add(AdcNumberFormatter.getDefault().setAmount(taxable).abs().doubleValue());
				row.add(0.0);
				// The Pre GST flag is N only when compareDates returns 1 for the reference date
				// against the fixed cutoff; any other result, or a missing reference date, gives
				// Y.
				row.add((invoice.getReferenceDate() != null)
						 ? (AppHelper.compareDates(invoice.getReferenceDate(), new Date(117, 6, 1)) == 1 ? "N" : "Y")
						 : "Y");
				csv.addRow(row);
			}
		}
		return csv.build();
	}

	/**
	 * Builds the unregistered notes section with the same values and Pre GST rule as buildCdnr,
	 * but with a fixed UR type first, the reference number and date in the second and third
	 * columns, and the document number and date after the document type, following this header's
	 * column order.
	 */
	private String buildCdnur(final Vector invoices)
	{
		final CsvBuilder csv = new CsvBuilder();
		csv.addHeader(
				 "UR Type,Note/Refund Voucher Number,Note/Refund Voucher date,Document Type"
					  + ",Invoice/Advance Receipt Number,Invoice/Advance Receipt date,Reason For Issuing document"
					  + ",Place Of Supply,Note/Refund Voucher Value,Rate,Taxable Value,Cess Amount,Pre GST"
			 );
		if (invoices != null)
		{
			for (int i = 0; i < invoices.size(); ++i)
			{
				final List row = new ArrayList();
				final InvoiceRecord invoice = (InvoiceRecord) invoices.elementAt(i);
				row.add("UR");
				row.add(invoice.getReferenceNumber());
				row.add((invoice.getReferenceDate() != null) ? AppHelper.getDateFormat().format(invoice.getReferenceDate()) : "");
				row.add("C");
				row.add(invoice.getDocumentNumber());
				row.add((invoice.getInvoiceDate() != null) ? AppHelper.getDateFormat().format(invoice.getInvoiceDate()) : "");
				row.add("Sales Return");
				String placeOfSupply = "";
				if (invoice.getStateId() > 0L)
				{
					final StringBuilder sb = new StringBuilder();
					DocumentPrintHelper.getInstance();
					placeOfSupply = sb.append(DocumentPrintHelper.formatStateCode(invoice.getStateId())).append("-")
							 .append(this.context.getSecondaryStateById(invoice.getStateId()).getName()).toString();
				}
				row.add(placeOfSupply);
				final BigDecimal invValue = invoice.getTotalValue();
				row.add(AdcNumberFormatter.getDefault().setAmount(invValue).abs().doubleValue());
				final BigDecimal rateValue = this.context.getDetailsById().get(invoice.getTaxRateId()).getRate();
				row.add(AdcNumberFormatter.getDefault().setAmount(rateValue).doubleValue());
				final BigDecimal taxable = invoice.getTaxableValue();
				row.add(AdcNumberFormatter.getDefault().setAmount(taxable).abs().doubleValue());
				row.add(0.0);
				row.add((invoice.getReferenceDate() != null)
						 ? (AppHelper.compareDates(invoice.getReferenceDate(), new Date(117, 6, 1)) == 1 ? "N" : "Y")
						 : "Y");
				csv.addRow(row);
			}
		}
		return csv.build();
	}

	/**
	 * Writes one row per aggregated record, keyed by the voucher type key that also groups them.
	 * Amounts go in as the record's BigDecimal values without passing through the number
	 * formatter, unlike the other sections, and cess is the string 0.00.
	 */
	private String buildHsn(final Vector invoices)
	{
		final CsvBuilder csv = new CsvBuilder();
		csv.addHeader(
				 "HSN,Description,UQC,Total Quantity,Total Value"
					  + ",Taxable Value,Integrated Tax Amount,Central Tax Amount,State/UT Tax Amount,Cess Amount"
			 );
		if (invoices != null)
		{
			for (int i = 0; i < invoices.size(); ++i)
			{
				final List row = new ArrayList();
				final InvoiceRecord invoice = (InvoiceRecord) invoices.elementAt(i);
				TaxCalculator.getInstance();
				row.add(TaxCalculator.getVoucherTypeKey(invoice));
				row.add("");
				// A record with an item takes the UQC of the entry cached under the item's unit
				// id; journal lines without an item fall back to OTH-OTHERS.
				if (invoice.getItemId() > 0L)
				{
					row.add(((Currency) this.context.entriesById().get(
						((Item) this.context.getItemsById().get(invoice.getItemId())).getUnitId()
					)).getUqc());
				} else
				{
					row.add("OTH-OTHERS");
				}
				row.add(invoice.getQuantity());
				row.add(invoice.getTotalValue());
				row.add(invoice.getTaxableValue());
				row.add(invoice.getIntegratedTax());
				row.add(invoice.getCentralTax());
				row.add(invoice.getStateTax());
				row.add("0.00");
				csv.addRow(row);
			}
		}
		return csv.build();
	}

	/**
	 * Only item lines, or "J" entries with a positive flag id, are counted. The records are
	 * changed in place, and the first one for each key holds the running totals. An intra-state
	 * line splits its tax into a central half rounded at two decimals and a state part holding the
	 * rest. For example, a tax of 10.01 gives 5.01 and 5.00. An inter-state line puts all of its
	 * tax into the integrated tax.
	 */
	private Vector aggregateHsn(final Vector invoices)
	{
		final Vector aggregated = new Vector();
		final Hashtable<String, InvoiceRecord> uniqueRows = new Hashtable<>();
		// No null check: export must have set allInvoices before this runs.
		for (int i = 0; i < invoices.size(); ++i)
		{
			final InvoiceRecord invoice = (InvoiceRecord) invoices.elementAt(i);
			if (invoice.getItemId() > 0L
					 || (invoice.getFlag_id() > 0L && invoice.getEntryType().equalsIgnoreCase("J")))
			{
				TaxCalculator.getInstance();
				final String key = TaxCalculator.getVoucherTypeKey(invoice);
				InvoiceRecord invoiceAgg;
				// A later record with a key already seen adds its amounts into the first record
				// kept for that key.
				if ((invoiceAgg = uniqueRows.get(key)) != null)
				{
					final BigDecimal value = invoiceAgg.getTotalValue();
					final BigDecimal valueAgg = AdcNumberFormatter.getDefault().setAmount(value);
					final BigDecimal taxable = invoice.getTaxableValue();
					final BigDecimal tax = invoice.getTaxAmount();
					// Total value grows by this record's taxable value plus its tax. For example,
					// a first line of 100 taxable and 18 tax stores 118, and a second line of 50
					// and 9 raises it to 177.
					final BigDecimal taxableAgg = taxable.add(AdcNumberFormatter.getDefault().setAmount(tax));
					invoiceAgg.setTotalValue(valueAgg.add(AdcNumberFormatter.getDefault().setAmount(taxableAgg)));
					final BigDecimal qtyAgg = invoiceAgg.getQuantity();
					final BigDecimal qtyAdded = AdcNumberFormatter.getDefault().setAmount(qtyAgg);
					final BigDecimal qty = invoice.getQuantity();
					invoiceAgg.setQuantity(qtyAdded.add(AdcNumberFormatter.getDefault().setAmount(qty)));
					final BigDecimal taxableValue = invoiceAgg.getTaxableValue();
					final BigDecimal taxableValueAgg = AdcNumberFormatter.getDefault().setAmount(taxableValue);
					final BigDecimal taxableAgg2 = invoice.getTaxableValue();
					invoiceAgg.setTaxableValue(taxableValueAgg.add(AdcNumberFormatter.getDefault().setAmount(taxableAgg2)));
					final BigDecimal iGST = invoiceAgg.getIntegratedTax();
					// isIntraState looks up the party again for each tax field, so each field gets
					// its own lookup for the same record.
					final BigDecimal igstAgg = (isIntraState(invoice)) ? BigDecimal.ZERO
							 : AdcNumberFormatter.getDefault().setAmount(invoice.getTaxAmount());
					invoiceAgg.setIntegratedTax(iGST.add(igstAgg));
					final BigDecimal cGST = invoiceAgg.getCentralTax();
					final BigDecimal cgstAgg = (isIntraState(invoice)
							 ? AdcNumberFormatter.getDefault().setAmount(invoice.getTaxAmount())
							 .divide(new BigDecimal(2), 2, RoundingMode.HALF_UP)
							 : BigDecimal.ZERO);
					invoiceAgg.setCentralTax(cGST.add(cgstAgg));
					final BigDecimal sGST = invoiceAgg.getStateTax();
					final BigDecimal sgstAgg = (isIntraState(invoice)
							 ? AdcNumberFormatter.getDefault().setAmount(invoice.getTaxAmount())
							 .subtract(cgstAgg)
							 : BigDecimal.ZERO);
					invoiceAgg.setStateTax(sGST.add(sgstAgg));
				} else
				{
					// The first record for a key has its total and tax split fields overwritten,
					// which assumes its earlier values are not needed elsewhere.
					final BigDecimal value = invoice.getTaxableValue();
					final BigDecimal gst = invoice.getTaxAmount();
					final BigDecimal total = value.add(AdcNumberFormatter.getDefault().setAmount(gst));
					invoice.setTotalValue(AdcNumberFormatter.getDefault().setAmount(total));
					invoice.setIntegratedTax((isIntraState(invoice)) ? BigDecimal.ZERO
							 : AdcNumberFormatter.getDefault().setAmount(invoice.getTaxAmount()));
					invoice.setCentralTax(
						(isIntraState(invoice)
							 ? AdcNumberFormatter.getDefault().setAmount(invoice.getTaxAmount())
							 .divide(new BigDecimal(2), 2, RoundingMode.HALF_UP)
							 : BigDecimal.ZERO)
					);
					invoice.setStateTax(
						(isIntraState(invoice)
							 ? AdcNumberFormatter.getDefault().setAmount(invoice.getTaxAmount())
							 .subtract(invoice.getCentralTax())
							 : BigDecimal.ZERO)
					);
					uniqueRows.put(key, invoice);
				}
			}
		}
		// Hashtable iteration order decides the row order, so HSN rows do not follow the input
		// order.
		for (final Map.Entry<String, InvoiceRecord> entry : uniqueRows.entrySet())
		{
			final Map.Entry<String, InvoiceRecord> entry2 = entry;
			aggregated.add(entry2.getValue());
		}
		return aggregated;
	}

	/**
	 * A record counts as intra-state when its party's state id equals the company's state id; the
	 * party must exist in the cached ledger accounts.
	 */
	private static boolean isIntraState(final InvoiceRecord invoice)
	{
		final LedgerAccount client = ClientDataCache.getInstance().getLedgerAccountsById()
				 .get(invoice.getPartyId());
		return ClientDataCache.getInstance().getCompanyInfo().getStateId() == client.getStateId();

	}

}
