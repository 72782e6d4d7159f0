package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.common.Adjustment;
import com.as.common.Currency;
import com.as.common.ItemCategory;
import com.as.common.SaleItem;
import com.as.common.TaxRate2;
import com.as.common.messages.Breakdown;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.Invoice;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class InvoicePrintParamsBuilder
{

	private ClientDataCache context = null;
	private Invoice invoice = null;
	private Vector advances = null;
	private Vector items;
	private long currentEntityId;
	private int countA = 0;
	private int countB = 0;
	private Hashtable<Long, Adjustment> itemCache = null;
	private BigDecimal grandTotal = BigDecimal.ZERO;
	private BigDecimal subtotal = null;
	private BigDecimal balance = null;
	private TaxRate2 config;
	ValueFormatter calculator;

	private void groupByItem(Invoice inv, DocumentOptions documentOptions)
	{

		countA = 0;
		countB = 0;
		items = new Vector();
		balance = BigDecimal.ZERO;
		config = null;

		Item item = null;
		Currency currencyData = null;
		BigDecimal discount = BigDecimal.ZERO;

		Vector<SaleItem> saleItems = inv.getSaleItems();

		// Each comparison calls calculator.getSortValue twice, and a null Double from it would
		// throw here.
		Collections.sort(saleItems, (o1, o2) ->
		{
			Double o1Val = calculator.getSortValue(o1.getItemId(), o1.getLineId(),
					o1.getSubLineId());
			Double o2Val = calculator.getSortValue(o2.getItemId(), o2.getLineId(),
					o2.getSubLineId());
			return o1Val.compareTo(o2Val);
		});
		// The second sort is stable, so items that ItemOrderComparator treats as equal keep the
		// order set by the sort value above; swapping the two sorts changes the printed order.
		Collections.sort(saleItems, new ItemOrderComparator(this));
		Hashtable hash = new Hashtable();

		for (Iterator iterator = saleItems.iterator(); iterator.hasNext();)
		{
			SaleItem saleItem = (SaleItem) iterator.next();
			item = (Item) context.getItemsById().get(saleItem.getItemId());
			currencyData = (Currency) context.entriesById().get(saleItem.getCurrencyId());
			String remarks = saleItem.getRemarks() != null ? saleItem.getRemarks() : "";
			saleItem.setRemarks(remarks);
			// Lines merge only when item, line, sub-line, weight and note all match, compared
			// through their string forms; a null note becomes the text "null" and still matches
			// other null notes.
			String key = saleItem.getItemId() + "#"
					+ saleItem.getLineId() + "#"
					+ saleItem.getSubLineId() + "#"
					+ saleItem.getWeight() + "#"
					+ saleItem.getNote();

			SaleItem lineData;

			// A merged line keeps the first row's display name, symbol, group, rate amount and
			// ids; only the running figures and the description change.
			if (hash.get(key) != null)
			{
				lineData = (SaleItem) hash.get(key);
				lineData.setDescription(lineData.getRemarks() + " + " + calculator.round(currencyData.getDecimalPlaces(), saleItem.getRate()));
				BigDecimal amount = lineData.getAmount();
				BigDecimal quant = saleItem.getAmount();
				lineData.setAmount(amount.add(AdcNumberFormatter.getDefault().setAmount(quant)));
				// Each step reads the field that the previous step just wrote, so the order of
				// these two assignments decides both results.
				lineData.setRate(lineData.getQuantity().add(calculator.round(currencyData.getDecimalPlaces(), saleItem.getRate())));
				lineData.setQuantity(lineData.getRate().add(calculator.round(0, saleItem.getQuantity())));
				BigDecimal bd = lineData.getValue();
				BigDecimal quantity = saleItem.getAmount();
				lineData.setValue(bd.add(AdcNumberFormatter.getDefault().setAmount(quantity)));
				// The grand total adds only the new row's amount, so each merged row counts once.
				grandTotal = grandTotal.add(AdcNumberFormatter.getDefault().setAmount(saleItem.getAmount()));
			}
			else
			{
				lineData = new SaleItem();
				lineData.setDisplayName(formatCell(documentOptions, saleItem.getItemId(), saleItem.getLineId(), saleItem.getSubLineId(), false));
				BigDecimal q = saleItem.getAmount();
				lineData.setAmount(AdcNumberFormatter.getDefault().setAmount(q));
				lineData.setRate(calculator.round(currencyData.getDecimalPlaces(), saleItem.getRate()));
				lineData.setQuantity(calculator.round(0, saleItem.getQuantity()));
				lineData.setValue(AdcNumberFormatter.getDefault().setAmount(saleItem.getAmount()));
				lineData.setRemarks(saleItem.getNote());
				lineData.setDescription(saleItem.getRemarks() == null
						? String.valueOf(lineData.getQuantity() + "")
						: (saleItem.getRemarks() + "- " + lineData.getQuantity()));
				lineData.setMeasure(BigDecimal.ZERO);
				lineData.setTax(BigDecimal.ZERO);
				// Throws if the item's group is absent from the cache; every item needs a known
				// group here.
				lineData.setGroupName(((ItemGroup) context.getGroupsById3().get(Long.valueOf(item.getGroupId()))).getName());

				// For these format ids the rate amount comes from the sale row; for any other
				// format it is looked up by customer, item and invoice date.
				if (documentOptions.getFormatId() == 94 || documentOptions.getFormatId() == 165 || documentOptions.getFormatId() == 178 || documentOptions.getFormatId() == 232
						|| documentOptions.getFormatId() == 110)
				{
					lineData.setRateAmount(saleItem.getRateAmount());
				}
				else
				{
					lineData.setRateAmount(getRateAmount(inv.getCustomerId(), saleItem.getItemId(), inv.getDate()));
				}

				lineData.setItemId(saleItem.getItemId());
				lineData.setLineId(saleItem.getLineId());
				lineData.setSubLineId(saleItem.getSubLineId());

				lineData.setNoteId(saleItem.getNoteId());

				// This checks documentOptions for null, but the format check above has already
				// dereferenced it, so a null documentOptions fails earlier.
				if (documentOptions != null && documentOptions.isShowSymbol())
				{
					// Currency id 21 takes its symbol from the item, not from the currency entry.
					if (saleItem.getCurrencyId() == 21)
					{
						lineData.setSymbol(item.getSymbol());
					}
					else
					{
						lineData.setSymbol(currencyData.getSymbol());
					}
				}

				BigDecimal wi = saleItem.getWeight();
				lineData.setWeight(AdcNumberFormatter.getDefault().setAmount(wi));
				lineData.setDiscount(AdcNumberFormatter.getDefault().setAmount(discount));

				lineData.setCurrencyId(saleItem.getCurrencyId());
				lineData.setBrandId(saleItem.getBrandId());
				lineData.setCategoryId(saleItem.getCategoryId());
				// When code-with-name is on, this replaces the quantity-based description set
				// above.
				if (documentOptions.isShowCodeWithName())
				{
					lineData.setDescription(saleItem.getItemCode() + " " + saleItem.getItemName());
				}
				hash.put(key, lineData);
				items.add(lineData);
				// A new line adds its whole amount; together with the merge branch, the total
				// equals the sum of all row amounts.
				grandTotal = grandTotal.add(lineData.getAmount());
			}
		}
	}

	/**
	 * Unlike the other grouping methods, this one leaves grandTotal, balance and the counters
	 * unchanged.
	 */
	private void groupByName(Invoice inv, DocumentOptions documentOptions)
	{
		Item item = null;
		Currency currencyData = null;
		items = new Vector();
		Hashtable hash = new Hashtable();
		Vector saleItems = inv.getSaleItems();

		for (Iterator iterator = saleItems.iterator(); iterator.hasNext();)
		{
			SaleItem saleItem = (SaleItem) iterator.next();
			// Layout 259 zeroes the sub-line id on the invoice's own rows before the key is built,
			// so rows that differ only by sub-line merge. The change also stays on the invoice
			// afterwards.
			if (documentOptions.getLayoutId() == 259)
			{
				saleItem.setSubLineId(0);
			}
			item = (Item) context.getItemsById().get(saleItem.getItemId());
			currencyData = (Currency) context.entriesById().get(saleItem.getCurrencyId());
			SaleItem lineData = null;
			BigDecimal q;
			// Rows are grouped by item name, not id, so different items with the same name fall
			// into one line.
			final String key = item.getName() + ";" + saleItem.getLineId() + ";" + saleItem.getSubLineId()
					+ ";" + saleItem.getNoteId() + ";" + saleItem.getWeight();
			if ((lineData = (SaleItem) hash.get(key)) != null)
			{
				BigDecimal amount = lineData.getAmount();
				BigDecimal quant = saleItem.getAmount();
				lineData.setAmount(amount.add(AdcNumberFormatter.getDefault().setAmount(quant)));
				lineData.setQuantity(lineData.getRate().add(calculator.round(0, saleItem.getQuantity())));
				q = lineData.getMeasure();
				BigDecimal value = saleItem.getMeasure();
				lineData.setMeasure(q.add(AdcNumberFormatter.getDefault().setAmount(value)));
				q = lineData.getTax();
				value = saleItem.getTax();
				lineData.setTax(q.add(AdcNumberFormatter.getDefault().setAmount(value)));
				lineData.setRate(lineData.getQuantity().add(calculator.round(currencyData.getDecimalPlaces(), saleItem.getRate())));
				BigDecimal bd = lineData.getValue();
				BigDecimal quantity = saleItem.getAmount();
				lineData.setValue(bd.add(AdcNumberFormatter.getDefault().setAmount(quantity)));

				// The merged line takes the latest row's weight, not a sum; weight is part of the
				// key, so the two values match.
				value = saleItem.getWeight();
				lineData.setWeight(AdcNumberFormatter.getDefault().setAmount(value));
			}
			else
			{
				lineData = new SaleItem();
				lineData.setDisplayName(formatCell(documentOptions, saleItem.getItemId(), saleItem.getLineId(), saleItem.getSubLineId(), false));
				q = saleItem.getAmount();
				lineData.setAmount(AdcNumberFormatter.getDefault().setAmount(q));
				lineData.setNoteId(saleItem.getNoteId());
				lineData.setQuantity(calculator.round(0, saleItem.getQuantity())); // Qty
				lineData.setDescription(saleItem.getRemarks() == null ? "" : saleItem.getRemarks());

				q = saleItem.getMeasure();
				lineData.setMeasure(AdcNumberFormatter.getDefault().setAmount(q)); // Measure

				q = saleItem.getTax();
				lineData.setTax(AdcNumberFormatter.getDefault().setAmount(q)); // Tax

				lineData.setRate(calculator.round(currencyData.getDecimalPlaces(), saleItem.getRate())); // Rate
				lineData.setItemId(saleItem.getItemId());
				lineData.setLineId(saleItem.getLineId());
				lineData.setSubLineId(saleItem.getSubLineId());
				q = saleItem.getAmount();
				lineData.setValue(AdcNumberFormatter.getDefault().setAmount(q)); // Value

				// Format 86 builds brand text as "old [ new ]", or "N/A" when neither id is
				// positive. trim removes the leading space when only the new brand is present.
				if (documentOptions.getFormatId() == 86)
				{
					String brandText = "N/A";
					long oldBrandId = saleItem.getOldBrandId();
					long brandId = saleItem.getBrandId();

					if (oldBrandId > 0 || brandId > 0)
					{
						brandText = "";
						brandText += oldBrandId > 0 ? calculator.getBrandName(documentOptions,
								oldBrandId) : "";
						brandText += brandId > 0 ? (" [ " + calculator.getBrandName(documentOptions,
								brandId) + " ]") : "";
					}

					brandText = brandText.trim();
					lineData.setBrandText(brandText);
				}

				if (documentOptions != null && documentOptions.isShowSymbol())
				{
					if (saleItem.getCurrencyId() == 21)
					{
						lineData.setSymbol(item.getSymbol());
					}
					else
					{
						lineData.setSymbol(currencyData.getSymbol());
					}
				}

				BigDecimal wi = saleItem.getWeight();
				lineData.setWeight(AdcNumberFormatter.getDefault().setAmount(wi));// weight
				lineData.setCurrencyId(saleItem.getCurrencyId());

				hash.put(key, lineData);
			}

		}

		// Hashtable enumeration order is not defined, so the comparator sort below sets the
		// printed order.
		for (Enumeration e = hash.elements(); e.hasMoreElements();)
			items.add(e.nextElement());

		Collections.sort(items, new NameGroupComparator(this));
	}

	/**
	 * This method adds to the existing items vector through the clear below and does not create
	 * it, so items must already exist.
	 */
	private void groupByCode(Invoice inv, DocumentOptions documentOptions)
	{
		Item item = null;
		Currency currencyData = null;
		BigDecimal roundedRate = null;

		Hashtable hash = new Hashtable();

		Vector saleItems = inv.getSaleItems();

		balance = BigDecimal.ZERO;
		config = null;
		BigDecimal discount = BigDecimal.ZERO;

		for (Iterator iterator = saleItems.iterator(); iterator.hasNext();)
		{
			SaleItem saleItem = (SaleItem) iterator.next();
			// The row is replaced by whatever ClientUtils.hasValue returns before any field is
			// read.
			saleItem = (SaleItem) ClientUtils.hasValue(saleItem);
			item = (Item) context.getItemsById().get(saleItem.getItemId());
			currencyData = (Currency) context.entriesById().get(saleItem.getCurrencyId());

			roundedRate = calculator.round(currencyData.getDecimalPlaces(), saleItem.getRate());
			// Quantity and rate are rounded and written back onto the invoice's rows, so later use
			// of the invoice sees the rounded values.
			saleItem.setQuantity(calculator.round(currencyData.getDecimalPlaces(), saleItem.getQuantity()));
			saleItem.setRate(roundedRate);
			saleItem.setNoteId(saleItem.getNoteId());
			saleItem.setBrandName(calculator.getBrandName(documentOptions, saleItem.getBrandId()));

			// When layout or format is 125, rows are keyed by finishing name and brand name;
			// otherwise by finishing name and item code. Rows without a finishing use an empty
			// first part.
			String key = documentOptions.getLayoutId() == 125
					|| documentOptions.getFormatId() == 125
							? (item.getFinishingId() > 0
									? FinishingCache.getInstance().getById(Long.valueOf(item.getFinishingId())).getName()
									: "") + ";" + saleItem.getBrandName() + ";"
							: (item.getFinishingId() > 0
									? FinishingCache.getInstance().getById(Long.valueOf(item.getFinishingId())).getName()
									: "") + ";" + item.getCode() + ";";

			SaleItem lineData = null;
			if ((lineData = (SaleItem) hash.get(key)) != null)
			{
				BigDecimal amount = lineData.getAmount();
				BigDecimal quant = saleItem.getAmount();
				lineData.setAmount(amount.add(AdcNumberFormatter.getDefault().setAmount(quant)));
				// In this method rate and quantity read the row's quantity and rate the other way
				// round from the other grouping methods, on both the new-line and merge paths.
				lineData.setRate(lineData.getQuantity().add(calculator.round(currencyData.getDecimalPlaces(), saleItem.getQuantity())));
				lineData.setQuantity(lineData.getRate().add(calculator.round(0, saleItem.getRate())));

				amount = lineData.getTax();
				quant = saleItem.getTax();
				lineData.setTax(amount.add(AdcNumberFormatter.getDefault().setAmount(quant)));

				amount = lineData.getMeasure();
				quant = saleItem.getMeasure();
				lineData.setMeasure(amount.add(AdcNumberFormatter.getDefault().setAmount(quant)));
			}
			else
			{
				lineData = new SaleItem();
				lineData.setDisplayName(formatCell(documentOptions, saleItem.getItemId(), saleItem.getLineId(), saleItem.getSubLineId(), false));
				BigDecimal q = saleItem.getAmount();
				lineData.setAmount(AdcNumberFormatter.getDefault().setAmount(q));
				lineData.setRate(calculator.round(currencyData.getDecimalPlaces(), saleItem.getQuantity()));
				lineData.setQuantity(calculator.round(0, saleItem.getRate())); // Qty
				lineData.setDescription(saleItem.getRemarks() == null ? "" : saleItem.getRemarks());

				BigDecimal value = saleItem.getMeasure();
				lineData.setMeasure(AdcNumberFormatter.getDefault().setAmount(value)); // Measure
				value = saleItem.getTax();
				lineData.setTax(AdcNumberFormatter.getDefault().setAmount(value)); // Tax

				lineData.setFinishingId(item.getFinishingId());
				lineData.setFinishingName(item.getFinishingId() > 0 ? FinishingCache.getInstance().getById(Long.valueOf(item.getFinishingId())).getName() : "");
				lineData.setGroupName(((ItemGroup) context.getGroupsById3().get(Long.valueOf(item.getGroupId()))).getName());
				lineData.setItemId(saleItem.getItemId());

				if (documentOptions != null && documentOptions.isShowSymbol())
				{
					if (saleItem.getCurrencyId() == 21)
					{
						lineData.setSymbol(item.getSymbol());
					}
					else
					{
						lineData.setSymbol(currencyData.getSymbol());
					}
				}

				lineData.setLineId(saleItem.getLineId());
				lineData.setSubLineId(saleItem.getSubLineId());
				lineData.setBrandName(saleItem.getBrandName());

				value = saleItem.getWeight();
				lineData.setWeight(AdcNumberFormatter.getDefault().setAmount(value));// weight
				lineData.setDiscount(AdcNumberFormatter.getDefault().setAmount(discount));
				lineData.setCurrencyId(saleItem.getCurrencyId());
				lineData.setCode(item.getCode());

				// Append the line name to the code when the options ask for it
				if (documentOptions.isShowLineName())
				{
					long lineId = lineData.getLineId();
					// The line name is appended only for a positive line id and a non-empty name;
					// a missing category in the cache throws.
					if (lineId > 0)
					{
						String lineName = ((ItemCategory) context.getLinesById().get(lineId)).getName();
						if (lineName != null && !lineName.isEmpty())
						{
							String code = lineData.getCode() != null
									? lineData.getCode()
									: "";
							lineData.setCode(code + " " + lineName);
						}
					}

				}
				hash.put(key, lineData);
			}

		}

		// The result replaces the list's contents in hash enumeration order, and no sort follows.
		items.clear();

		for (Enumeration e = hash.elements(); e.hasMoreElements();)
			items.add(e.nextElement());
	}

	/**
	 * The key holds the item key from calculator, the Length and Breadth breakdown values, and the
	 * weight. A missing breakdown falls back to a new Breakdown, whose value is then formatted.
	 */
	private String buildGroupKey(SaleItem saleItemRecord)
	{
		BigDecimal length = BigDecimal.ZERO;
		BigDecimal breadth = BigDecimal.ZERO;

		Vector<Breakdown> breakdowns = saleItemRecord.getBreakdowns();

		if (breakdowns != null)
		{
			Breakdown lengthProperties = breakdowns.stream()
					.filter((breakdownRecord) ->
					{
						String breakdownName = BillCalculator.getInstance()
								.getBreakdownName(breakdownRecord.getAttributeId());
						// A null name from getBreakdownName throws here; "Length".equals would
						// not.
						return breakdownName.equals("Length");
					}).findFirst().orElse(new Breakdown());
			BigDecimal width = lengthProperties.getValue();
			length = AdcNumberFormatter.getDefault().setAmount(width);

			Breakdown breadthProperties = breakdowns.stream()
					.filter((breakdownRecord) ->
					{
						String breakdownName = BillCalculator.getInstance()
								.getBreakdownName(breakdownRecord.getAttributeId());
						return breakdownName.equals("Breadth");
					}).findFirst().orElse(new Breakdown());

			BigDecimal breadthWidth = breadthProperties.getValue();
			breadth = AdcNumberFormatter.getDefault().setAmount(breadthWidth);
		}

		String key = calculator.getItemKey(saleItemRecord.getItemId(), saleItemRecord.getLineId(),
				saleItemRecord.getSubLineId()) + ";"
				+ length + ";" + breadth + ";"
				+ saleItemRecord.getWeight() + ";";

		return key;
	}

	private void groupByDescription(Invoice inv, DocumentOptions documentOptions)
	{
		Item item = null;
		Currency currencyData = null;
		countA = 0;
		countB = 0;
		items = new Vector();
		Hashtable hash = new Hashtable();
		Vector saleItems = inv.getSaleItems();

		balance = BigDecimal.ZERO;
		config = null;
		BigDecimal discount = BigDecimal.ZERO;

		for (Iterator iterator = saleItems.iterator(); iterator.hasNext();)
		{
			SaleItem saleItem = (SaleItem) iterator.next();
			item = (Item) context.getItemsById().get(saleItem.getItemId());
			currencyData = (Currency) context.entriesById().get(saleItem.getCurrencyId());
			// Both brand ids are part of the key, so rows with the same name and line but a
			// different old or new brand print separately.
			String key = item.getName() + ";" + saleItem.getLineId() + ";" + saleItem.getSubLineId() + ";" + saleItem.getBrandId()
					+ ";" + saleItem.getOldBrandId();
			SaleItem lineData = null;

			if ((lineData = (SaleItem) hash.get(key)) != null)
			{

				// The description is rebuilt from the line's remarks, which are never set on a new
				// line in this method, and the latest row's remarks. trim removes the space left
				// when either part is empty.
				lineData.setDescription((lineData.getRemarks() + " " + (saleItem.getRemarks() == null
						? ""
						: saleItem.getRemarks())).trim());
				BigDecimal amount = lineData.getAmount();
				BigDecimal quant = saleItem.getAmount();
				lineData.setAmount(amount.add(AdcNumberFormatter.getDefault().setAmount(quant)));
				BigDecimal bd = lineData.getMeasure();
				BigDecimal quantity = saleItem.getMeasure();
				lineData.setMeasure(bd.add(AdcNumberFormatter.getDefault().setAmount(quantity)));

				bd = lineData.getTax();
				quantity = saleItem.getTax();
				lineData.setTax(bd.add(AdcNumberFormatter.getDefault().setAmount(quantity)));

				lineData.setRate(lineData.getQuantity().add(calculator.round(currencyData.getDecimalPlaces(), saleItem.getRate())));
				lineData.setQuantity(lineData.getRate().add(calculator.round(0, saleItem.getQuantity())));
				bd = lineData.getValue();
				quantity = saleItem.getAmount();
				lineData.setValue(bd.add(AdcNumberFormatter.getDefault().setAmount(quantity)));
				grandTotal = grandTotal.add(AdcNumberFormatter.getDefault().setAmount(saleItem.getAmount()));
			}
			else
			{
				lineData = new SaleItem();
				lineData.setDisplayName(formatCell(documentOptions, saleItem.getItemId(), saleItem.getLineId(), saleItem.getSubLineId(), false));
				BigDecimal q = saleItem.getAmount();
				lineData.setAmount(AdcNumberFormatter.getDefault().setAmount(q));
				lineData.setRate(calculator.round(currencyData.getDecimalPlaces(), saleItem.getRate())); // rate
				lineData.setNoteId(saleItem.getNoteId());
				lineData.setQuantity(calculator.round(0, saleItem.getQuantity())); // qty
				lineData.setValue(AdcNumberFormatter.getDefault().setAmount(saleItem.getAmount())); // value
				lineData.setDescription(saleItem.getRemarks() == null ? "" : saleItem.getRemarks()); // remarks
				lineData.setMeasure(AdcNumberFormatter.getDefault().setAmount(saleItem.getMeasure())); // measure
				lineData.setTax(AdcNumberFormatter.getDefault().setAmount(saleItem.getTax()));
				lineData.setGroupName(((ItemGroup) context.getGroupsById3().get(Long.valueOf(item.getGroupId()))).getName());

				if (documentOptions.getFormatId() == 94 || documentOptions.getFormatId() == 165 || documentOptions.getFormatId() == 178 || documentOptions.getFormatId() == 232
						|| documentOptions.getFormatId() == 110)
				{
					lineData.setRateAmount(saleItem.getRateAmount());
				}
				else
				{
					lineData.setRateAmount(getRateAmount(inv.getCustomerId(), saleItem.getItemId(), inv.getDate()));
				}

				lineData.setItemId(saleItem.getItemId());
				lineData.setLineId(saleItem.getLineId());
				lineData.setSubLineId(saleItem.getSubLineId());

				if (documentOptions != null && documentOptions.isShowSymbol())
				{
					if (saleItem.getCurrencyId() == 21)
					{
						lineData.setSymbol(item.getSymbol());
					}
					else
					{
						lineData.setSymbol(currencyData.getSymbol());
					}
				}

				BigDecimal wi = saleItem.getWeight();
				lineData.setWeight(AdcNumberFormatter.getDefault().setAmount(wi));// weight
				lineData.setDiscount(AdcNumberFormatter.getDefault().setAmount(discount));

				lineData.setCurrencyId(saleItem.getCurrencyId());// currency type
				lineData.setBrandId(saleItem.getBrandId());// brandId
				lineData.setCategoryId(saleItem.getCategoryId());// categoryId
				lineData.setBrandName(calculator.getBrandName(documentOptions, saleItem.getBrandId()));
				lineData.setOldName(calculator.getBrandName(documentOptions, saleItem.getOldBrandId()));
				hash.put(key, lineData);
				grandTotal = grandTotal.add(lineData.getAmount());
			}

		}

		for (Enumeration e = hash.elements(); e.hasMoreElements();)
			items.add(e.nextElement());

		// Only this sort fixes the order; without it, rows would follow Hashtable enumeration
		// order.
		Collections.sort(items, new DescriptionGroupComparator(this));
	}

}
