/*
 * Feeds a vector of sale items to JasperReports one row at a time: next() moves an iterator over
 * the vector, and getFieldValue maps a report field name to a value of the current item. Most
 * fields read the item directly. A few consult the ClientDataCache singleton for image paths, pack
 * quantities and date or weight formatting, and one asks BillCalculator for an amount. The pRate
 * field keeps state across rows in lastRate, so its result depends on the order in which rows and
 * fields are read. next must return true before any field is read, because current starts as null.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.ItemCategory;
import com.as.common.SaleItem;
import com.as.common.messages.Item;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class ItemReportDataSource implements JRDataSource {

	/**
	 * One forward pass over the constructor's vector; there is no reset, so the rows can be walked
	 * only once.
	 */
	final private Iterator rows;
	/**
	 * Item for the row being filled; replaced by each successful next() and null before the first.
	 */
	private SaleItem current;
	// This is needed to track rate changes.
	private BigDecimal lastRate = new BigDecimal(0);

	/**
	 * getFieldValue
	 * 
	 * @param jRField JRField
	 * @return Object
	 */
	public final Object getFieldValue(JRField jRField) {
		// Names match exactly and case-sensitively, tried top to bottom; the first matching branch
		// wins, and a name matching no branch returns null.
		if (jRField.getName().equals("i_name")) {
			return current.getName();
		} else if (jRField.getName().equals("type")) {
			return current.getGroupKey();
		} else if (jRField.getName().equals("unit")) {
			return current.getUnit();
		} else if (jRField.getName().equals("comment")) {
			// A null comment becomes an empty string here, while psymbol and DelDays pass a null
			// comment through unchanged.
			return current.getComment() != null ? current.getComment() : "";
		} else if (jRField.getName().equals("symbol")) {
			return current.getUnit();
		} else if (jRField.getName().equals("psymbol")) {
			return current.getComment();
		} else if (jRField.getName().equals("packs")) {
			return current.getPacks();
		} else if (jRField.getName().equals("rate")) {
			return current.getRate();
		} else if (jRField.getName().equals("S_rate")) {
			// Asks the calculator only for a positive item id, passing the item's category and
			// rate ids; otherwise the field is null.
			return current.getItemId() > 0 ? BillCalculator.getInstance().getAmount(current.getItemId(), current.getCategoryId(), current.getRateId()) : null;
		} else if (jRField.getName().equals("mrp")) {
			return current.getMrp();
		} else if (jRField.getName().equals("pRate")) {
			// True only when the rate is non-null and differs from the last flagged rate, which
			// starts at zero. For rates 0, 5, 5, 7 the rows give false, true, false, true. Reading
			// pRate twice for one row gives true and then false, since lastRate is updated on the
			// first read.
			if (lastRate != null && current.getRate() != null && current.getRate().compareTo(lastRate) != 0) {
				lastRate = current.getRate();
				return Boolean.TRUE;
			} else {
				return Boolean.FALSE;
			}
		} else if (jRField.getName().equals("amount")) {
			return current.getAmount();
		} else if (jRField.getName().equals("total_amount")) {
			return current.getTotalAmount();
		} else if (jRField.getName().equals("aValue")) {
			return current.getAValue();
		} else if (jRField.getName().equals("assessbleValue")) {
			return current.getAssessableValue();
		} else if (jRField.getName().equals("excise_amount")) {
			return current.getExciseAmount();
		} else if (jRField.getName().equals("tax_amount")) {
			return current.getTaxAmount();
		} else if (jRField.getName().equals("gst_amount")) {
			ClientDataCache.getInstance();
			BigDecimal amount1 = current.getTaxAmount();
			// Halves the tax amount to two decimals, rounding half up, so a value of 15.25 gives
			// 7.63.
			return AdcNumberFormatter.getDefault().setAmount(amount1).divide(new BigDecimal(2), 2, RoundingMode.HALF_UP);
		} else if (jRField.getName().equals("qty")) {
			return current.getQty();
		} else if (jRField.getName().equals("remarks")) {
			return current.getGroupKey();
		} else if (jRField.getName().equals("discType")) {
			return current.getCode();
		} else if (jRField.getName().equals("tax1")) {
			return current.getOldName();
		} else if (jRField.getName().equals("tax2")) {
			return current.getSecondTaxName();
		} else if (jRField.getName().equals("tax_type")) {
			// Only the exact tax type "E" prints as "Ex"; null or any other value prints as empty
			// text.
			return current.getTaxType() != null && current.getTaxType().equals("E") ? "Ex" : "";
		} else if (jRField.getName().equals("gName")) {
			return current.getGroupName();
		} else if (jRField.getName().equals("vir_gName")) {
			return current.getGroupName();
		} else if (jRField.getName().equals("gRate")) {
			return current.getGroupRate();
		} else if (jRField.getName().equals("DelDays")) {
			return current.getComment();
		} else if (jRField.getName().equals("con_item")) {
			return current.getModel();
		} else if (jRField.getName().equals("disc_amount")) {
			return current.getAssessableValue();
		} else if (jRField.getName().equals("disc_tax_type")) {
			return current.getDiscTaxType();
		} else if (jRField.getName().equals("Stock")) {
			return current.getStock();
		} else if (jRField.getName().equals("Tag")) {
			return current.getTag();
		} else if (jRField.getName().equals("quotes")) {
			return current.getQuotes();
		} else if (jRField.getName().equals("model")) {
			return current.getModel();
		} else if (jRField.getName().equals("group") || jRField.getName().equals("i_group")) {
			return current.getGroupName();
		} else if (jRField.getName().equals("type")) {
			return current.getId();
		} else if (jRField.getName().equals("style")) {
			return current.getStyle();
		} else if (jRField.getName().equals("BndlNum")) {
			return current.getBundleNumber();
		} else if (jRField.getName().equals("TYPE")) {
			return current.getId();
		} else if (jRField.getName().equals("hsn_code")) {
			return current.getHsnCode();
		} else if (jRField.getName().equals("item_img")) {
			// Item looked up by id in the cached map; when it is absent the field is null,
			// otherwise the image directory and image name are joined with a backslash.
			Item item = (Item) ClientDataCache.getInstance().getItemsById().get(current.getItemId());
			if (item != null) {
				return ClientDataCache.getInstance().getCompanyInfo().getSettings().getImageDirectory() + "\\" + item.getImageName();
			} else {
				return null;
			}
		} else if (jRField.getName().equals("type_img")) {
			// Same path rule as item_img, but the lookup is by category id in the cached lines map
			// and the category's image name is used.
			ItemCategory lastLine1 = (ItemCategory) ClientDataCache.getInstance().getLinesById().get(current.getCategoryId());
			if (lastLine1 != null) {
				return ClientDataCache.getInstance().getCompanyInfo().getSettings().getImageDirectory() + "\\" + lastLine1.getImageName();
			} else {
				return null;
			}
		} else if (jRField.getName().equals("batch")) {
			return current.getBatch();
		} else if (jRField.getName().equals("exp_dt")) {
			// The expiry date is formatted by the cached menu state rather than returned raw.
			return ClientDataCache.getInstance().getMenuState().formatDate(current.getExpiry());
		} else if (jRField.getName().equals("unitId")) {
			return current.getUnitId();
		} else if (jRField.getName().equals("availabe_qty")) {
			return current.getAvailableQty();
		} else if (jRField.getName().equals("itemPack")) {
			// Pack quantity comes from the cached item only for a positive item id; otherwise zero
			// is passed to the formatter.
			return ClientDataCache.getInstance().getMenuState().formatPack(current.getItemId(), current.getItemId() > 0 ? ((Item) ClientDataCache.getInstance().getItemsById().get(Long.valueOf(current.getItemId()))).getPackQty() : BigDecimal.ZERO);
		} else if (jRField.getName().equals("img_path")) {
			// The item's old name is used as the file name inside the image directory.
			return ClientDataCache.getInstance().getCompanyInfo().getSettings().getImageDirectory() + "\\" + current.getOldName();
		} else if (jRField.getName().equals("net_weight")) {
			// NetWeight is read from the item's extra map; a missing entry or empty text gives
			// null, otherwise the text is formatted as a weight.
			boolean trace = (current.getExtra(true).get("NetWeight") != null);
			if (trace && !current.getExtra(true).get("NetWeight").toString().isEmpty()) {
				return ClientDataCache.getInstance().getMenuState().formatWeight(current.getExtra(true).get("NetWeight").toString());
			} else {
				return null;
			}
		} else if (jRField.getName().equals("gross_weight")) {
			// Same rule as net_weight, applied to the GrossWeight entry.
			boolean trace = (current.getExtra(true).get("GrossWeight") != null);
			if (trace && !current.getExtra(true).get("GrossWeight").toString().isEmpty()) {
				return ClientDataCache.getInstance().getMenuState().formatWeight(current.getExtra(true).get("GrossWeight").toString());
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * next
	 * 
	 * @return boolean
	 */
	public final boolean next() {
		// Returning false ends the report; current keeps the last item it held.
		if (rows.hasNext()) {
			current = (SaleItem) rows.next();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The constructor.
	 * 
	 * @param jasperVector Vector A vector of SaleItem objects which comprise the data for the report.
	 */
	public ItemReportDataSource(Vector jasperVector) {
		// The list iterator starts at the first element, so rows are served in vector order.
		rows = jasperVector.listIterator();
	}
}
