/*
 * Each field has exactly one getter and one matching setter, with no checks or conversions, so the
 * record holds exactly what callers put in. The ids and the batch number are primitive longs that
 * hold 0 when unset. The quantities, rates, profit figures, production time, labels and both
 * vectors are null until set.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Vector;

/**
 * EntryRecord: one output entry of a production job (BatchInfo.getEntries()): the output item with
 * its type (lotId) and style (batchNo), the job (batchId), its quantities and rates, its input lines
 * (EntryLine) and expense allocations. 005 JobItemRelationPanel sets the two labels it shows.
 */
public class EntryRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long entryId;
	private long batchId;
	private long itemId;
	private long lotId;
	private long batchNo;
	/**
	 * Quantities, rates and profit values are BigDecimal; any of them may be null on a new record,
	 * so arithmetic on them needs a null check.
	 */
	private BigDecimal outQty;
	private BigDecimal remainingQty;
	private BigDecimal jobRate;
	private BigDecimal profit;
	private BigDecimal profitPercent;
	/**
	 * A boxed Long, unlike the primitive longs above, so an absent production time stays null
	 * instead of 0.
	 */
	private Long prodTime;
	/**
	 * Raw Vectors, so element types are not checked; getAllocations and getLines return these same
	 * objects, so changes made through them alter this record.
	 */
	private Vector allocations;
	private Vector lines;
	/**
	 * Plain text with no link to the ids, so changing an id does not update a label.
	 */
	private String outputLabel;
	private String inputLabel;

	public long getEntryId() { return entryId; }
	public void setEntryId(long entryId) { this.entryId = entryId; }
	public long getBatchId() { return batchId; }
	public void setBatchId(long batchId) { this.batchId = batchId; }
	public long getItemId() { return itemId; }
	public void setItemId(long itemId) { this.itemId = itemId; }
	public long getLotId() { return lotId; }
	public void setLotId(long lotId) { this.lotId = lotId; }
	public long getBatchNo() { return batchNo; }
	public void setBatchNo(long batchNo) { this.batchNo = batchNo; }
	public BigDecimal getOutQty() { return outQty; }
	public void setOutQty(BigDecimal outQty) { this.outQty = outQty; }
	public BigDecimal getRemainingQty() { return remainingQty; }
	public void setRemainingQty(BigDecimal remainingQty) { this.remainingQty = remainingQty; }
	public BigDecimal getJobRate() { return jobRate; }
	public void setJobRate(BigDecimal jobRate) { this.jobRate = jobRate; }
	public BigDecimal getProfit() { return profit; }
	public void setProfit(BigDecimal profit) { this.profit = profit; }
	public BigDecimal getProfitPercent() { return profitPercent; }
	public void setProfitPercent(BigDecimal profitPercent) { this.profitPercent = profitPercent; }
	public Long getProdTime() { return prodTime; }
	public void setProdTime(Long prodTime) { this.prodTime = prodTime; }
	public Vector getAllocations() { return allocations; }
	public void setAllocations(Vector allocations) { this.allocations = allocations; }
	public Vector getLines() { return lines; }
	public void setLines(Vector lines) { this.lines = lines; }
	public String getOutputLabel() { return outputLabel; }
	public void setOutputLabel(String outputLabel) { this.outputLabel = outputLabel; }
	public String getInputLabel() { return inputLabel; }
	public void setInputLabel(String inputLabel) { this.inputLabel = inputLabel; }
}
