/*
 * Builds and shows job card and cost sheet reports from production replies. onMessage picks the
 * path by message type. A JobCardMessage merges its production records into the job's processes. A
 * JobCardRecord prints one row per process. A CostSheetMessage groups issued and received stock
 * per lot. The job card paths fill the shared printRows, jobCard and jobRequest fields and then
 * call printJobCard, which reads those fields, so they must be set before it runs. printCostSheet
 * reads its lots from a ReportCache entry and removes that entry after the report is shown.
 */
package com.landetec;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ItemGroupCache;
import com.as.common.utils.AppHelper;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ReportCache;
import com.as.common.Message;
import com.as.common.LotInfo;
import com.as.common.messages.ProcessRecord;
import com.as.common.ProductionRecord;
import com.as.common.StockTransaction;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.JobCardMessage;
import com.as.common.messages.JobCardRecord;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;
import java.util.function.Consumer;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class JobCardPrinter {

	/**
	 * Service lookup used for jobs, finished goods and the company's store data.
	 */
	ServiceLocator context = null;
	/**
	 * Date and amount formatter, taken from the store once at construction.
	 */
	final ValueFormatter rates;
	private JobCardRecord jobCard;
	private JobCardMessage jobRequest;
	String reportType;
	private Vector printRows;
	/**
	 * Set for each cost sheet request from its message key. It decides which cost sheet layout
	 * printCostSheet loads.
	 */
	boolean consumptionReport;

	public JobCardPrinter() {
		this.context = ServiceLocator.getInstance();
		this.rates = context.store.getMenuState();
	}

	/**
	 * Accepts only the three known keys, compared after trimming, but stores the untrimmed value.
	 * Null or any other value leaves the previous type in place.
	 */
	public final void setReportType(String reportType) {
		if (reportType != null && reportType.trim().equals("Print_Process")) {
			this.reportType = reportType;
		} else if (reportType != null && reportType.trim().equals("LJC")) {
			this.reportType = reportType;
		} else if (reportType != null && reportType.trim().equals("LJC_JOBRATE_DETAIL")) {
			this.reportType = reportType;
		}
	}

	public final void onMessage(final Message messageData) {

		if(messageData instanceof JobCardMessage) {

			final JobCardMessage jobMessageData = (JobCardMessage) messageData;
			// Kept so that printJobCard adds the lot header parameters. The JobCardRecord path
			// sets it to null so they are skipped.
			jobRequest = jobMessageData;

			// The row vector is reused between prints, so it is cleared rather than replaced. A
			// vector handed in through printJobCardRows becomes this field, so clearing here
			// empties that vector too.
			if (printRows == null) {
				printRows = new Vector();
			} else {
				printRows.clear();
			}

			jobCard = context.getJob(jobMessageData.getJobId());
			final Vector jobProcess = jobCard.getProcesses();
			Vector printData = jobMessageData.getRecords();

			// Processes are walked in the job's order, and each one's matching records come first,
			// followed by its copy rows.
			for (ProcessRecord jobProcessRecord : (Vector<ProcessRecord>) jobProcess) {

				Vector vc = new Vector();
				
				if (printData != null && !printData.isEmpty()) {

					// Matching records are moved out of printData into this process's group. p is
					// stepped back after each removal so that the element shifted into slot p is
					// not skipped.
					for (int p = 0; p < printData.size(); p++) {
						ProductionRecord record = (ProductionRecord) printData
								.elementAt(p);

						// The process label is stored in the record's fail message so the report
						// can show it, and the current item, lot and variant ids are copied into
						// the old fields.
						if (record.getWorkOrderId() == jobProcessRecord.getWorkOrderId()) {

							((ProductionRecord) record)
									.setFailMessage(jobProcessRecord.getLabel());
							// old self lot id and item id
							((ProductionRecord) record)
									.setOldItemId(((ProductionRecord) record).getItemId());
							((ProductionRecord) record)
									.setOldLotId(record.getLotId());
							((ProductionRecord) record)
									.setOldVariantId(((ProductionRecord) record).getVariantId());
							vc.add(record);
							printData.remove(p);
							p--;
						}

					}
				}
				
				// Each process adds getCopies rows built from itself after its records. For
				// example, two copies and three matching records give five rows.
				for (int qt = 0; qt < jobProcessRecord.getCopies(); qt++) {
					vc.add(JobCardPrinter.toPrintRow(jobProcessRecord));
				}

				// A process with neither records nor copies still gets one row, unless the request
				// runs as a background task or the process is closed.
				if (vc.size() > 0) {
					printRows.addAll(vc);
				} else if (!jobRequest.isBackgroundTask() && !jobProcessRecord.isClosed()) {
					ProductionRecord recWO = JobCardPrinter.toPrintRow(jobProcessRecord);
					printRows.add(recWO);
				}
			}

			// Records whose work order matched no process are added at the end, in their original
			// order.
			if (printData != null && printData.size() > 0) {
				printRows.addAll(printData);
			}

			printJobCard();

		} else if (messageData instanceof JobCardRecord) {
			jobRequest = null;
			buildRowsFromJobCard((JobCardRecord) messageData);
			printJobCard();
		} else if(messageData instanceof CostSheetMessage) {
			CostSheetMessage req = (CostSheetMessage) messageData;
			consumptionReport = req.getMsg_key() != null && (req.getMsg_key().equals("GET_JOB_COST_SHEET") || req.getMsg_key().equals("GET_JOB_COST_SHEET_ITEMWISE"));
			this.printCostSheet(req);
		}

	}

	/**
	 * Prints a prepared row vector as it is. The vector becomes the printRows field, and the job
	 * is fetched by the request's job id.
	 */
	public final void printJobCardRows(final JobCardMessage printDetails, final Vector printData) {
		this.printRows = printData;
		this.jobRequest = printDetails;
		jobCard = context
				.getJob(this.jobRequest
				.getJobId());
		printJobCard();

	}

	/**
	 * Gives one row per process with no production records, in the order of the job's process
	 * vector.
	 */
	private void buildRowsFromJobCard(final JobCardRecord jobCard) {
		this.jobCard = jobCard;

		if (printRows == null) {
			printRows = new Vector();
		} else {
			printRows.clear();
		}

		for (int i = 0; i < this.jobCard
				.getProcesses()
				.size(); i++) {
			ProcessRecord record = (ProcessRecord) this.jobCard
					.getProcesses()
					.elementAt(i);

			ProductionRecord printRecord = JobCardPrinter
					.toPrintRow(record);

			printRows.add(printRecord);
		}
	}

	/**
	 * Copies only the work order id, rate, quantity and label. The other ProductionRecord fields
	 * keep their defaults.
	 */
	private static ProductionRecord toPrintRow(final ProcessRecord pdRecord) {
		ProductionRecord rec = new ProductionRecord();
		rec.setWorkOrderId(pdRecord
				.getWorkOrderId());
		rec.setProcessRate(pdRecord
				.getProcessRate());
		rec.setProcessQty(pdRecord
				.getProcessQty());
		rec.setFailMessage(pdRecord
				.getLabel());

		return rec;

	}

	private void printJobCard() {

		try {
			// Missing or empty rows show a message instead of an empty report.
			if (printRows != null && !printRows.isEmpty()) {
				JobCardDataSource pidetailSource = new JobCardDataSource(this, printRows);
				JasperReport report = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/landetec/objects/PrintProcessDetail.rep"));

				HashMap ePrintParams = new HashMap();

				ePrintParams.put("compname", context.store.getCompanyName());
				ePrintParams.put("compaddress",context.store.getCompanyAddress());
				ePrintParams.put("Process Name",jobCard.getName());
				// Default column heading, replaced by Bal.Qty below when a request is present.
				ePrintParams.put("jobRate", "Job Rate");
				ePrintParams.put("seprator", context.store.getCompanyInfo().getSettings().getSeparator());


					// Lot header parameters come from the request, so prints started from a
					// JobCardRecord leave them out of the map.
					if(jobRequest != null){
						ePrintParams.put("LotName",jobRequest.getLotName());
						ePrintParams.put("orderNo",jobRequest.getOldName());
						ePrintParams.put("ArtNo",jobRequest.getArtNo());
						ePrintParams.put("LotDate",rates.formatDate(jobRequest.getLotDate()));
						ePrintParams.put("LotNo",jobRequest.getLotNo());
						ePrintParams.put("tag",jobRequest.getTag());
						ePrintParams.put("jobRate", "Bal.Qty");
						ePrintParams.put("logo",AppHelper.cacheLogoImage(jobRequest.getUserName()));
						// The print time is the current moment, formatted with the company's date
						// format.
						ePrintParams.put("printTime",rates.formatDateTime(context.store.getCompanyInfo().getSettings().getDateFormat(),new Date(),0l));
					}

					JasperPrint prints = JasperFillManager.fillReport(report, ePrintParams, pidetailSource);

					// And display the report.
					ReportViewer viewer = new ReportViewer(prints);
					viewer.setTitle("Print JobCard Details");
					viewer.setVisible(true);
			} else {
				MessageDialogs.showMessage(context.store.getFrame(), "No Data to show.");
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialogs.showMessage(null, e.getMessage());
		}
	}



	private void printCostSheet(final CostSheetMessage printParameters) {
		try {
			// The lots come from a shared cache entry that is not filled in this class. When that
			// entry or the request is missing, only a message is shown.
			final Vector lots = ReportCache.getInstance().get("LOT_INFO_MULTIPLE");
			final Vector data = new Vector();
			if(printParameters != null && lots != null) {
				// Each lot becomes one CostSheetMessage row of the report, built from the
				// request's issued and received transactions that carry that lot id.
				lots.forEach((Consumer<LotInfo>) lot -> {
					CostSheetMessage source = new CostSheetMessage();
					JobCardRecord job = context.getJob(lot.getJobId());
					Vector issued = new Vector();
					Vector received = new Vector();
					BigDecimal fgQty = BigDecimal.ZERO;
					Hashtable fgQtys = new Hashtable();
					Hashtable itemQty = new Hashtable();
					Hashtable itemAmt = new Hashtable();
					// get RM items
					for(int i=0;i<printParameters.getIssued().size();i++) {
						StockTransaction tx = (StockTransaction) printParameters.getIssued().elementAt(i);
						if(tx.getLotId() == lot.getLotId()) {
							// Raw material totals are keyed by item group, so several items of one
							// group add into a single quantity and amount.
							String id = ItemGroupCache.getInstance().getItemGroup(tx.getItemId(), "RM");
							BigDecimal amt = (BigDecimal) itemAmt.get(id);
							// The running totals and the new values both pass through setAmount
							// before they are added. For example, qty 2 at rate 5 adds 10 to the
							// group's amount and 2 to its quantity.
							amt = AdcNumberFormatter.getDefault().setAmount(amt);
							BigDecimal qty = (BigDecimal) itemQty.get(id);
							qty = AdcNumberFormatter.getDefault().setAmount(qty);

							BigDecimal addedAmt = ValueFormatter.nonNull(tx.getQty()).multiply(ValueFormatter.nonNull(tx.getRate()));
							addedAmt = AdcNumberFormatter.getDefault().setAmount(addedAmt);
							BigDecimal addedQty = tx.getQty();
							addedQty = AdcNumberFormatter.getDefault().setAmount(addedQty);

							amt = amt.add(addedAmt);
							qty = qty.add(addedQty);
							itemAmt.put(id,amt);
							itemQty.put(id,qty);
							// The transaction is tagged with its group so the report can group
							// issued rows the same way.
							tx.setItemGroup(id);
							issued.add(tx);
						}
					}

					// Group totals reach the report through the extra map, under the keys Qty and
					// Amt.
					Hashtable vals = new Hashtable();
					vals.put("Qty", itemQty);
					vals.put("Amt", itemAmt);
					source.setExtra(vals);
					source.setIssued(issued);

					BigDecimal totalAmt = new BigDecimal("0.00");
					// get FG items
					for(int i=0;i<printParameters.getReceived().size();i++) {
						StockTransaction tx = (StockTransaction) printParameters.getReceived().elementAt(i);
						if(tx.getLotId() == lot.getLotId()) {
							// The received total is rate times quantity, summed over every
							// received row of the lot.
							totalAmt = totalAmt.add(ValueFormatter.nonNull(tx.getRate()).multiply(ValueFormatter.nonNull(tx.getQty())));
							// Quantities are also kept per item, to pick a fallback finished
							// quantity when no received item is a finished good.
							BigDecimal qty = (BigDecimal) fgQtys.get(tx.getItemId());
							fgQtys.put(tx.getItemId(), ValueFormatter.nonNull(qty).add(ValueFormatter.nonNull(tx.getQty())));
							received.add(tx);
							// Only items known as finished goods count toward the finished
							// quantity.
							if(context.getFinishedGood(tx.getItemId()) != null) {
								fgQty = fgQty.add(tx.getQty());
							}
						}
					}

					// With a unit count of 4 and 10 finished units, the finished quantity is 10 /
					// 4 = 2.500, at three places and rounded half up. A unit count of zero or less
					// keeps the raw 10.
					if(fgQty.doubleValue() > 0) {
						source.setFinishedQty(fgQty);
						if(job.getUnitCount() > 0) {
							source.setFinishedQty(fgQty.divide(ValueFormatter.toDecimal(job.getUnitCount() + ""), 3, RoundingMode.HALF_UP));
						}
					}else {
						// get max value
						source.setFinishedQty((BigDecimal) fgQtys.values().stream().max(Comparator.naturalOrder()).orElse(BigDecimal.ONE));
					}

					source.setReceived(received);
					source.setLotTitle(rates.formatDate(lot.getLotDate()) + " - " + lot.getLotName() + (lot.getLotTag() != null?"  " + lot.getLotTag():""));
					source.setRemarks(lot.getRemarks() != null? lot.getRemarks(): "");
					// The title shows the unit count in braces, using 1 when the count is not
					// positive. For example, {1} is followed by the job name.
					source.setUserName("{" + (job.getUnitCount() > 0? job.getUnitCount(): 1) + "} " + job.getName());
					source.setFlagMessage(AppHelper.cacheLogoImage(lot.getLogoKey()));
					source.setTotalAmount(totalAmt);
					source.setOldName(rates.parseAmount(job.getUnitCount() + "").toString());
					data.add(source);
				});

				// create data source
				LotDataSource dataSource = new LotDataSource(this,data);
				JasperReport report;
				
				// The consumption layout is used only for the two cost sheet keys that onMessage
				// checks.
				if(consumptionReport) {
					report = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/landetec/objects/PrintCostSheetConsumption.rep"));
				}else {
					report = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/landetec/objects/PrintCostSheet.rep"));
				}

				HashMap ePrintParams = new HashMap();
				ePrintParams.put("compname", context.store.getCompanyName());
				ePrintParams.put("compaddress",context.store.getCompanyAddress());
				ePrintParams.put("seprator",context.store.getCompanyInfo().getSettings().getSeparator());
				JasperPrint prints = JasperFillManager.fillReport(report, ePrintParams, dataSource);

				ReportViewer viewer = new ReportViewer(prints);
				viewer.setTitle("Print Lot Wise Details");
				viewer.setVisible(true);

				// The cache entry is removed only after the viewer opens, so a fill error leaves
				// it in place for the next call.
				ReportCache.getInstance().remove("LOT_INFO_MULTIPLE");
			}else {
				MessageDialogs.showMessage(context.store.getFrame(), "No Data to show.");
			}
		} catch (JRException e) {
			MessageDialogs.showMessage(null, e.getMessage());
		}
	}

	/** Prints the production reply (a job card, cost sheet or detail reply) = onMessage. */
	public final void print(final Message message) {
		onMessage(message);
	}
}
