package com.as.client.asui.common;

import com.as.common.Adjustment;
import com.as.common.Currency;
import com.as.common.ItemCategory;
import com.as.common.SaleItem;
import com.as.common.TaxRate;
import com.as.common.TaxRate2;
import com.as.common.messages.Breakdown;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.Fee;
import com.as.common.messages.Invoice;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemRate;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PriceScheme;
import com.as.common.messages.Shelf;
import com.as.common.utils.FileNames;
import com.as.common.utils.ModuleSettings;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Turns an invoice's lines into printable rows. It keeps running totals and per-tax accumulations
 * in fields, so a single instance holds the state of the last buildRows call.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class InvoicePrintParamsBuilder {

	private Vector items;
	private Hashtable<Long, Adjustment> itemCache = null;
	ValueFormatter calculator;
	private ClientDataCache context = null;
	private long currentId;
	private long currentEntityId;
	private int countA = 0;
	private int countB = 0;
	private BigDecimal grandTotal = BigDecimal.ZERO;
	private BigDecimal cessTotal = BigDecimal.ZERO;
	private String cessRate = null;
	private BigDecimal subtotal = null;
	private BigDecimal netTotal = null;
	private BigDecimal balance = null;
	private BigDecimal rateFactor = BigDecimal.ONE;
	private BigDecimal totalQuantity = BigDecimal.ONE;
	private Hashtable<String, SaleItem> groupedLines = null;
	private TaxRate2 config;

	// Builds one output row per invoice line and merges rows whose grouping key matches when tax
	// amounts are shown. It also updates quantity, amount and tax totals. The invoice's own line
	// objects are modified along the way: sequence, remarks and base amount.
	private void buildRows(Invoice invoice, DocumentOptions options, boolean useAlt) {
		countA = 0;
		countB = 0;
		BigDecimal zero = BigDecimal.ZERO;
		// Vector.clone is shallow. Iterating the copy leaves the invoice's list unchanged, but the
		// SaleItem objects are still shared, so setters called on a line change the invoice's
		// line.
		Vector lines = (Vector) invoice.getLines().clone();
		int typeCode = 0;
		if (useAlt) {
			typeCode = options.getSaleTypeCode();
		} else {
			typeCode = options.getDocTypeCode();
		}

		items = new Vector<>();
		groupedLines = new Hashtable<>();
		balance = BigDecimal.ZERO;
		netTotal = BigDecimal.ZERO;
		grandTotal = BigDecimal.ZERO;
		cessTotal = BigDecimal.ZERO;
		totalQuantity = BigDecimal.ZERO;
		cessRate = "";
		config = null;
		// The per-tax accumulator is recreated only when the module is disabled. The accumulation
		// blocks below use it under the same condition.
		if (!ModuleSettings.isEnabled()) {
			itemCache = new Hashtable<>();
		}

		// rateFactor is only assigned for these codes and is not reset at the top, so other codes
		// keep the value from the last call that set it, or the initial 1.
		if (typeCode == 35 || typeCode == 254 || typeCode == 258 || typeCode == 261 || typeCode == 240
				|| typeCode == 269 || options.getDocTypeCode() == 137) {
			// The exchange rate is used only when it is greater than zero; otherwise the factor is
			// 1. This keeps the later division by rateFactor away from zero. Example: amount 300
			// at rate 75 prints 4.000.
			rateFactor = ValueFormatter.compareAmounts(invoice.getExchangeRate(), BigDecimal.ZERO) == 1
					? invoice.getExchangeRate()
					: BigDecimal.ONE;
		}

		for (SaleItem line : (Vector<SaleItem>) lines) {
			currentId = 0L;
			currentEntityId = 0L;
			boolean showRemarks = false;

			Item item = (Item) context.getItemsById().get(line.getItemId());
			Currency currency = (Currency) context.getCurrenciesById().get(line.getCurrencyId());
			// The sequence is cleared on the source line unless the category code matches "SR".
			// Grouping later keeps the smallest sequence, so cleared lines sort as 0.
			if (!FileNames.matchesAny(options.getCategoryCode(), new String[]{"SR"})) {
				line.setSequence(0L);
			}
			SaleItem outLine = new SaleItem();
			outLine.setRawData(line.getSource());
			ItemRate rate = (ItemRate) context.getRatesById().get(line.getRateId());
			if (options.getDocTypeCode() == 120) {
				outLine.setDescription(formatCellValue(options, line.getItemId(), line.getTypeCode(), line.getStyleCode(),
						false, line.getAmount(), rate != null ? rate.getRateLabel() : "")
						+ (line.getTaxInfo() != null
								? " {" + calculator.parseAmount(getTaxDescription(line.getTaxInfo())) + "}"
								: ""));
			} else if (options.getDocTypeCode() == 255) {
				outLine.setNarration(formatCellValue(options, line.getItemId(), line.getTypeCode(), line.getStyleCode(),
						useAlt, line.getAmount(), rate != null ? rate.getRateLabel() : "")
						.replaceFirst(line.getLabel(), "").trim());
				outLine.setDescription(line.getLabel());
			} else {
				outLine.setDescription(formatCellValue(options, line.getItemId(), line.getTypeCode(), line.getStyleCode(),
						useAlt, line.getAmount(), rate != null ? rate.getRateLabel() : ""));
			}

			// Sums the taxable amount of every line, whatever its type code.
			cessTotal = cessTotal.add(ValueFormatter.formatAmount(line.getTaxableAmount()));
			if (GstUtils.getInstance().isSpecialRate(line.getSecondaryTaxId())) {
				cessRate = DocumentPrintHelper.getInstance().getGstRateLabel(line.getSecondaryTaxId());
			}
			// Appends the shelf name to the line's remarks, or " Store" when no store id is set.
			// This writes into the invoice line itself.
			if (typeCode == 207) {
				line.setRemarks((line.getRemarks() != null ? line.getRemarks() : "") + (line.getStoreId() > 0L
						? " " + ((Shelf) context.getShelvesById().get(Long.valueOf(line.getStoreId()))).getShelfName()
						: " Store"));
			}
			if (typeCode == 261) {
				outLine.getExtra(true).put("NetWeight",
						FileNames.toText(line.getExtra(true).get("NetWeight")));
				outLine.getExtra(true).put("GrossWeight",
						FileNames.toText(line.getExtra(true).get("GrossWeight")));
			}
			// This branch runs unless the code is in the excluded set. Even for an excluded code
			// it runs when the tax-amount flag for the chosen mode is off.
			if (((typeCode != 16 && typeCode != 71 && typeCode != 75 && typeCode != 210 && typeCode != 177)
					&& (typeCode != 136 && typeCode != 174 && typeCode != 175 && typeCode != 203
							&& typeCode != 100 && typeCode != 226))
					|| (useAlt ? !options.isShowTaxAmount() : !options.isShowTaxAmountAlt())) {
				// Type 11 invoices get only the item group's name as the unit label, with no
				// stock-entry lookup.
				if (invoice.getType() != 11) {
					PriceScheme adj = null;
					if ((adj = BillCalculator.getInstance().findStockEntry(line.getItemId(), invoice.getCustomerId(),
							invoice.getBranchId(), invoice.getDocDate())) != null) {
						outLine.setUnitLabel(((ItemGroup) context.getGroupsById().get(Long.valueOf(item.getGroupId())))
								.getDisplayName()
								+ (adj != null
										? ValueFormatter.compareAmounts(adj.getPercentValue(), null) == 1 ? "(%)"
												: "(Q)"
										: ""));
						// With a percent value the units are base × percent / 100, for example 500
						// × 5 / 100 = 25. Otherwise they are quantity × fixed value.
						outLine.setUnits(ValueFormatter.formatAmount(
								ValueFormatter.compareAmounts(adj.getPercentValue(), null) == 1
										? line.getBaseAmount().multiply(adj.getPercentValue())
												.divide(new BigDecimal(100))
										: line.getQuantity()
												.multiply(ValueFormatter.formatAmount(adj.getFixedValue()))));

					} else {
						outLine.setUnitLabel(((ItemGroup) context.getGroupsById().get(Long.valueOf(item.getGroupId())))
								.getDisplayName());
						outLine.setUnits(ValueFormatter.formatAmount(line.getExtraTaxAmount()));
						if (line.getExtraTaxId() > 0L) {
							if (typeCode == 59) {
								outLine.setSlotNo(line.getExtraTaxId());
							} else {
								// The slot number is 0 for a percent-type extra tax and 1
								// otherwise. Code 59 instead stores the tax id itself.
								outLine.setSlotNo(ValueFormatter.isPercentRate(line.getExtraTaxId()) ? 0L : 1L);
							}
						}
					}
				} else {
					outLine.setUnitLabel(((ItemGroup) context.getGroupsById().get(Long.valueOf(item.getGroupId())))
							.getDisplayName());
				}
			} else {
				PriceScheme adj = null;
				if ((adj = BillCalculator.getInstance().findStockEntry(item.getItemId(), invoice.getCustomerId(),
						invoice.getBranchId(), invoice.getDocDate())) == null) {
					outLine.setUnitLabel("Nett");
				} else {
					outLine.setUnitLabel(((ItemGroup) context.getGroupsById().get(Long.valueOf(adj.getTargetGroupId())))
							.getDisplayName());
				}
			}

			if (typeCode == 59) {
				outLine.setUnits(ValueFormatter.formatAmount(line.getExtraTaxAmount()));
			}

			// For these codes the line's stored primary tax amount is printed. All others look the
			// amount up by customer, item and branch.
			if (options.getDocTypeCode() != 94 && typeCode != 165 && options.getDocTypeCode() != 178
					&& typeCode != 232 && options.getDocTypeCode() != 110) {
				long customerId = invoice.getCustomerId();
				item.getGroupId();
				outLine.setPrimaryTaxAmount(lookupTaxAmount(customerId, line.getItemId(), invoice.getBranchId()));
			} else {
				outLine.setPrimaryTaxAmount(line.getPrimaryTaxAmount());
			}

			outLine.setItemId(line.getItemId());
			outLine.setTypeCode(line.getTypeCode());
			outLine.setTypeText(calculator.typeName(line.getTypeCode()));
			outLine.setStyleText(calculator.styleName(line.getStyleCode()));
			outLine.setStyleCode(line.getStyleCode());
			if (options != null && options.isShowUnit()) {
				if (line.getCurrencyId() == 21L) {
					outLine.setUnitName(item.getUnitName());
				} else {
					outLine.setUnitName(currency.getSymbol());
				}
			}

			if (typeCode == 197 || typeCode == 231 || typeCode == 235 || typeCode == 206 || typeCode == 255
					|| typeCode == 198) {
				outLine.setDescription(item.getItemCode());
				if (typeCode == 255) {
					outLine.setNarration(FileNames.safeText(item.getItemName()) + " " + outLine.getDescription());
				} else {
					outLine.setNarration(item.getItemName());
				}
				if (options.isShowCategory() && outLine.getTypeCode() > 0L) {
					ItemCategory category2 = (ItemCategory) context.getCategoriesById().get(outLine.getTypeCode());
					String categoryName = category2.getCategoryName();
					if (categoryName != null && !categoryName.isEmpty()) {
						outLine.setNarration((outLine.getDescription() != null ? outLine.getDescription() : "") + " "
								+ categoryName);
					}
				}

				outLine.setTypeText(ValueFormatter.typeLabel(line.getTypeCode(), false).equals("General") ? ""
						: ValueFormatter.typeLabel(line.getTypeCode(), false));
				outLine.setStyleText(ValueFormatter.styleLabel(line.getStyleCode(), false).equals("General") ? ""
						: " " + ValueFormatter.styleLabel(line.getStyleCode(), false));
			}

			// Converts the amount by the exchange factor to 3 places, HALF_UP. Example: 1000 / 3
			// gives 333.333.
			outLine.setAmount(ValueFormatter.formatAmount(line.getAmount().divide(rateFactor, 3, RoundingMode.HALF_UP)));
			if (typeCode == 88 || typeCode == 89) {
				Item item2 = (Item) ClientDataCache.getInstance().getItemsById().get(line.getItemId());
				outLine.setTypeText(calculator.typeName(line.getTypeCode()));
				outLine.setDetailText(invoice.getPartyInfo().getPartyName() != null
						? invoice.getPartyInfo().getPartyName()
						: "");
				outLine.setNoteText(item2.getItemName());
			}
			if (typeCode == 187) {
				String typeText = ValueFormatter.typeLabel(line.getTypeCode(), false).equals("General") ? ""
						: ValueFormatter.typeLabel(line.getTypeCode(), false);
				outLine.setTypeText(typeText
						+ (ValueFormatter.styleLabel(line.getStyleCode(), false).equals("General") ? ""
								: " " + ValueFormatter.styleLabel(line.getStyleCode(), false)));
			}
			// Codes 215 and 217 are also listed below, but this earlier branch takes them first,
			// so they never reach the tax-code rate calculation.
			if (typeCode == 45 || typeCode == 215 || typeCode == 217) {
				outLine.setUnitRate(ValueFormatter.formatAmount(ValueFormatter.nonNullAmount(line.getAmount())
						.multiply(ValueFormatter.nonNullAmount(resolveRate(options)))));
			} else if (typeCode == 3 && options.isGroupedByName()) {
				outLine.setUnitRate(BillCalculator.getInstance().getAmountWithTax(
						(LedgerAccount) context.getSectionsById().get(Long.valueOf(invoice.getCustomerId())),
						(Item) context.getItemsById().get(Long.valueOf(line.getItemId()))));
			} else {
				if (typeCode == 165 || typeCode == 214 || typeCode == 215 || typeCode == 217
						|| typeCode == 270 || typeCode == 173) {
					outLine.setUnitRate(BillCalculator.getInstance().calculateTaxForCode(item.getItemId(),
							line.getTypeCode(), line.getStyleCode(), true));
				} else {
					outLine.setUnitRate(ValueFormatter.formatAmount(line.getUnitRate()));
				}
			}
			outLine.setBaseAmount(ValueFormatter.formatAmount(line.getBaseAmount()));
			outLine.setCgstAmount(ValueFormatter.formatAmount(line.getCgstAmount()));
			outLine.setSgstAmount(ValueFormatter.formatAmount(line.getSgstAmount()));
			outLine.setSlotNo(line.getSlotNo());
			outLine.setRemarks(line.getUnitText());
			outLine.setNarration(line.getDescText());
			// CGST and SGST are scaled by the resolved rate here. Later blocks may overwrite them
			// from the line's original values.
			if (typeCode == 113 || typeCode == 204 || typeCode == 270) {
				outLine.setCgstAmount(ValueFormatter.formatAmount(line.getCgstAmount())
						.multiply(resolveRate(options)));
				outLine.setSgstAmount(ValueFormatter.formatAmount(line.getSgstAmount())
						.multiply(resolveRate(options)));
			}
			// Rescaling applies only when the resolved rate differs from 1. Codes 215 and 217 are
			// excluded because their unit rate is already scaled above.
			if (typeCode != 215 && typeCode != 217
					&& ValueFormatter.compareAmounts(resolveRate(options), BigDecimal.ONE) != 0) {
				if (typeCode == 45) {
					outLine.setUnitRate(ValueFormatter.formatAmount(ValueFormatter.nonNullAmount(line.getAmount())
							.multiply(ValueFormatter.nonNullAmount(resolveRate(options)))));
				} else {
					outLine.setAmount(ValueFormatter.formatAmount(ValueFormatter.nonNullAmount(line.getAmount())
							.multiply(ValueFormatter.nonNullAmount(resolveRate(options)))));
					outLine.setBaseAmount(ValueFormatter.formatAmount(line.getBaseAmount()
							.multiply(ValueFormatter.nonNullAmount(resolveRate(options)))));
					// Only code 122 also rescales SGST here. CGST is set again below for every
					// code except 204.
					if (typeCode == 122) {
						outLine.setCgstAmount(ValueFormatter.formatAmount(line.getCgstAmount()
								.multiply(ValueFormatter.nonNullAmount(resolveRate(options)))));
						outLine.setSgstAmount(ValueFormatter.formatAmount(line.getSgstAmount()
								.multiply(ValueFormatter.nonNullAmount(resolveRate(options)))));
					}
				}
				if (typeCode == 204) {
					TaxRate2 ledgerRate;
					if ((ledgerRate = (TaxRate2) ClientDataCache.getInstance().getDetailsById()
							.get(Long.valueOf(line.getLedgerId()))).getRateType() == -2L) {
						outLine.setCgstAmount(BigDecimal.ZERO);
					}
				} else {
					outLine.setCgstAmount(ValueFormatter.formatAmount(ValueFormatter.nonNullAmount(line.getCgstAmount())
							.multiply(ValueFormatter.nonNullAmount(resolveRate(options)))));
				}
			}

			// The line total is base + CGST + SGST taken from the source line, not from the
			// rescaled output values.
			BigDecimal lineTotal = ValueFormatter.formatAmount(line.getBaseAmount())
					.add(ValueFormatter.nonNullAmount(line.getCgstAmount()))
					.add(ValueFormatter.nonNullAmount(line.getSgstAmount()));
			outLine.setTotal(ValueFormatter.formatAmount(lineTotal));
			outLine.setHsnText(HsnFormatter.getInstance().formatHsnText(item.getHsnId(), null));
			if (ValueFormatter.compareAmounts(lineTotal, zero) == 1) {
				outLine.markNegative();
			}
			if ((line.getRemarks() != null) && (line.getRemarks().trim().length() > 0)
					&& (useAlt ? options.isShowRemarks() : options.isShowRemarksAlt())) {
				outLine.setRemarks(line.getRemarks().trim());
				if (typeCode != 21 && typeCode != 262 && typeCode != 140) {
					showRemarks = true;
				}
			} else {
				outLine.setRemarks((String) null);
			}

			// Accumulates CGST per ledger tax as kind 1. The count holds the summed tax and the
			// amount holds the summed base.
			if (line.getLedgerId() > 0L) {
				currentId = line.getLedgerId();
				if (!ModuleSettings.isEnabled()) {
					// negative amounts under rounding mode 9 are pooled under key 0
					long cacheKey = ValueFormatter.compareAmounts(line.getCgstAmount(), null) == -1
							&& options.getRoundingMode() == 9 ? 0L : currentId;
					// With rounding mode 9, negative CGST from every ledger is pooled under key 0.
					// The entry's id is the ledger of the first line that created it.
					Adjustment taxTotal = itemCache.get(cacheKey);
					if (taxTotal == null) {
						taxTotal = new Adjustment();
						taxTotal.setId(currentId);
						taxTotal.setKind(1);
						taxTotal.setCount(line.getCgstAmount());
						taxTotal.setAmount(line.getBaseAmount());
						itemCache.put(ValueFormatter.compareAmounts(line.getCgstAmount(), null) == -1
								&& options.getRoundingMode() == 9 ? 0L : currentId, taxTotal);
					} else {
						taxTotal.setCount(taxTotal.getCount().add(line.getCgstAmount()));
						taxTotal.setAmount(taxTotal.getAmount().add(line.getBaseAmount()));
					}
				}
			}
			outLine.setLedgerId(line.getLedgerId());

			// Accumulates SGST per secondary tax as kind 2. Its base already includes CGST, for
			// example base 100 with CGST 9 gives 109.
			if (line.getSecondaryTaxId() > 0L) {
				BigDecimal taxedBase = ValueFormatter
						.formatAmount(line.getBaseAmount().add(ValueFormatter.formatAmount(line.getCgstAmount())));
				currentEntityId = line.getSecondaryTaxId();
				if (!ModuleSettings.isEnabled()) {
					long cacheKey = ValueFormatter.compareAmounts(line.getSgstAmount(), null) == -1
							&& options.getRoundingMode() == 9 ? 0L : currentEntityId;
					// The same key-0 pooling rule as the CGST block applies to negative SGST.
					// Kinds 1 and 2 share one table, so a ledger id equal to a secondary tax id
					// lands in the same entry.
					Adjustment taxTotal = itemCache.get(cacheKey);
					if (taxTotal == null) {
						taxTotal = new Adjustment();
						taxTotal.setId(currentEntityId);
						taxTotal.setKind(2);
						taxTotal.setCount(line.getSgstAmount());
						taxTotal.setAmount(taxedBase);
						itemCache.put(ValueFormatter.compareAmounts(line.getSgstAmount(), null) == -1
								&& options.getRoundingMode() == 9 ? 0L : currentEntityId, taxTotal);
					} else {
						taxTotal.setCount(taxTotal.getCount().add(line.getSgstAmount()));
						taxTotal.setAmount(taxTotal.getAmount().add(taxedBase));
					}
				}
			}
			// The ledger rate text comes first, with the secondary rate in brackets. When neither
			// id is set the text is "N/A".
			if (line.getLedgerId() > 0L || line.getSecondaryTaxId() > 0L) {
				outLine.setLedgerText(((line.getLedgerId() > 0L
						? calculator.rateTextByType(options, Long.valueOf(line.getLedgerId()))
						: "")
						+ (line.getSecondaryTaxId() > 0L
								? " [ " + calculator.rateTextByType(options, Long.valueOf(line.getSecondaryTaxId()))
										+ " ]"
								: ""))
						.trim());
			} else {
				outLine.setLedgerText("N/A");
			}
			if (typeCode != 110 && typeCode != 232 && typeCode != 178 && typeCode != 270
					&& typeCode != 165) {
				outLine.setTaxLabel(calculator.rateTextByType(options, Long.valueOf(line.getSecondaryTaxId())));
				outLine.setOldName(calculator.rateTextByType(options, Long.valueOf(line.getLedgerId())));
			} else {
				outLine.setTaxLabel(BillCalculator.getInstance().getTaxRateLabel(line.getSecondaryTaxId()));
				outLine.setOldName(BillCalculator.getInstance().getTaxRateLabel(line.getLedgerId()));
			}
			TaxRate2 secondaryRate;
			if ((typeCode == 125 || typeCode == 161 || typeCode == 185 || typeCode == 233)
					&& (secondaryRate = (TaxRate2) ClientDataCache.getInstance().getDetailsById()
							.get(Long.valueOf(line.getSecondaryTaxId()))) != null) {
				// A scale of 2 with rounding constant 4 means HALF_UP, so a rate of 5 prints as
				// "5.00 %".
				outLine.setTaxLabel(secondaryRate.getRate().setScale(2, 4) + " %");
			}
			if (typeCode == 185) {
				outLine.setNarration(item.getItemName());
			}
			outLine.setLinkedTaxId(line.getSecondaryTaxId());
			// The unit cost is cost / quantity to 4 places, for example 250 / 3 gives 83.3333. The
			// quantity must not be zero here.
			outLine.setUnitCost(ValueFormatter.formatAmount(ValueFormatter.nonNullAmount(line.getCostAmount())
					.divide(ValueFormatter.nonNullAmount(line.getQuantity()), 4, RoundingMode.HALF_UP)));
			if (line.getMsId() > 0L) {
				outLine.setRemarks((line.getRemarks() != null ? line.getRemarks().trim() : "") + " [ "
						+ AppCache2.getInstance().getMsName(line.getMsId()) + " ]");
			}
			// Replaces the total set above with the line's stored total.
			outLine.setTotal(line.getTotal());
			outLine.setDisplayQuantity(calculator.roundQuantity(currency.getDecimalPlaces(), line.getQuantity()));
			// The quantity is the display quantity rounded to 0 decimal places. The display
			// quantity is based on the currency's decimal places.
			outLine.setQuantity(calculator.roundQuantity(0, line.getDisplayQuantity()));
			// When the default currency is hidden, lines in currency 21 print with no currency and
			// a zero quantity.
			if (options.isHideDefaultCurrency() && line.getCurrencyId() == 21L) {
				outLine.setCurrencyId(0L);
				outLine.setQuantity(BigDecimal.ZERO);
				outLine.setDisplayQuantity(outLine.getQuantity());
			} else {
				outLine.setCurrencyId(line.getCurrencyId());
			}
			if (typeCode == 100 || typeCode == 226 || typeCode == 175 || typeCode == 203
					|| typeCode == 174) {
				outLine.setLedgerText((line.getLedgerId() > 0L || line.getSecondaryTaxId() > 0L)
						? ((line.getLedgerId() > 0L
								? calculator.rateTextByType(options, Long.valueOf(line.getLedgerId()))
								: "")
								+ (line.getSecondaryTaxId() > 0L ? calculator
										.rateTextByType(options, Long.valueOf(line.getSecondaryTaxId())) : ""))
								.trim()
						: "N/A");
			}

			if (typeCode == 20) {
				// For code 20, an existing remark is followed by " - " and the slot text.
				outLine.setRemarks((line.getRemarks() == null ? "" : line.getRemarks() + " - ")
						+ outLine.getSlotText());
			} else if (typeCode == 46 || typeCode == 256 || typeCode == 48 || typeCode == 50) {
				outLine.setRemarks(
						ValueFormatter.formatBracketed(
								ValueFormatter.typeLabel(line.getTypeCode(), options.isShowCategory()),
								ValueFormatter.styleLabel(line.getStyleCode(), options.isShowStyleDetail()))
								+ (line.getRemarks() == null ? "" : " - " + line.getRemarks()).trim());
				outLine.setDescription(formatCell(options, line.getItemId(), 0L, 0L, false));
			} else if (typeCode == 56) {
				outLine.setRemarks(ValueFormatter.typeLabel(line.getTypeCode(), false));
				outLine.setUnitRate(ValueFormatter.nonNullAmount(BillCalculator.getInstance()
						.getAmount(line.getItemId(), line.getTypeCode(), line.getStyleCode())));
				outLine.setDescription(formatCell(options, line.getItemId(), 0L, 0L, false));
			} else if (typeCode == 59) {
				outLine.setNoteText(getLineTaxDescription(line));
			} else if (typeCode == 201) {
				outLine.setUnitRate(BillCalculator.getInstance().calculateTaxForCode(
						item.getItemId(), line.getTypeCode(), line.getStyleCode(), true));
				outLine.setUnits(ValueFormatter.formatAmount(
						ValueFormatter.formatAmount(line.getAmount())
								.subtract(ValueFormatter.formatAmount(outLine.getUnitRate()))));
			}
			if (typeCode == 122) {
				outLine.setUnitRate(ValueFormatter.formatAmount(line.getAmount()));
			}
			if (typeCode == 224) {
				Fee fee = BillCalculator.getInstance().findCachedMessage(
						(LedgerAccount) ClientDataCache.getInstance().getSectionsById()
								.get(Long.valueOf(invoice.getCustomerId())),
						(Item) ClientDataCache.getInstance().getItemsById().get(Long.valueOf(line.getItemId())),
						line.getTypeCode(), line.getStyleCode(), 1);
				BigDecimal am = BigDecimal.ZERO;
				if (fee != null)
					am = fee.getFeeAmount();
				outLine.setPrimaryTaxAmount(ValueFormatter.formatAmount(am.abs()));
				// Backs the fee percentage out of the amount: amount / (100 + fee) × 100, to 3
				// places. Example: 118 with fee 18 gives 100. With no fee found, the fee is 0 and
				// the rate equals the amount.
				outLine.setUnitRate(ValueFormatter.formatAmount(outLine.getAmount()
						.divide(ValueFormatter.parseDecimal("100").add(am), 3, RoundingMode.HALF_UP)
						.multiply(ValueFormatter.parseDecimal("100"))));
			}

			// countB counts every line with visible remarks, except codes 12 and 207. countA
			// counts only rows that start a new group.
			if (showRemarks && (!(typeCode == 12 || typeCode == 207))) {
				countB++;
			}
			// The percentage is (amount − unit rate) / unit rate × 100. Example: amount 110 and
			// unit rate 100 give "(10.0000% )". The suffix is empty when the unit rate is zero or
			// equals the amount.
			if (options.getTemplateCode() == 13) {
				outLine.setDescription(outLine.getLabel() + " "
						+ ((ValueFormatter.compareAmounts(outLine.getUnitRate(), null) == 0 ? ""
								: ValueFormatter.compareAmounts(outLine.getUnitRate(), outLine.getAmount()) == 0
										? ""
										: "("
												+ ValueFormatter.formatAmount(ValueFormatter
														.nonNullAmount(outLine.getAmount())
														.subtract(ValueFormatter
																.nonNullAmount(outLine.getUnitRate()))
														.divide(outLine.getUnitRate(), 4, RoundingMode.HALF_UP)
														.multiply(new BigDecimal(100)))
												+ "% )")
								+ (item.getHsnId() > 0L ? " {HSN:"
										+ AppCache2.getInstance().findHsn(Long.valueOf(item.getHsnId())).getCode()
										+ "}" : "")));
			}
			if (typeCode == 98) {
				outLine.setNarration(formatCell(options, line.getItemId(), 0L, 0L, false));
			}
			if (typeCode == 101 || options.getDocTypeCode() == 104) {
				// Store id 0 prints as "Store". Any other id must resolve to a ledger account.
				if (line.getStoreId() == 0L && context.getSectionsById().get(line.getStoreId()) == null) {
					outLine.setDetailText("Store");
				} else {
					outLine.setDetailText(((LedgerAccount) context.getSectionsById()
							.get(Long.valueOf(line.getStoreId()))).getLedgerName());
				}
				outLine.setUnitRate(ValueFormatter.formatAmount(item.getDefaultRate()));
			}
			if ((typeCode == 167) || (typeCode == 168)) {
				outLine.setOldName(BillCalculator.getInstance().getTaxRateLabel(line.getSecondaryTaxId()));
				if (GstUtils.getInstance()
						.computeTaxSummary(selectTotal(true), false, invoice.getStateId(),
								invoice.getPartyInfo().getPartyId())
						.isInterState()) {
					outLine.setTaxLabel("IGST");
				} else {
					outLine.setTaxLabel("GST");
				}
			}
			if (typeCode == 207) {
				outLine.setTaxLabel(BillCalculator.getInstance().getTaxRateLabel(currentEntityId));
			}
			if (typeCode == 113 || typeCode == 171 || typeCode == 134 || typeCode == 120 || typeCode == 127
					|| typeCode == 267 || typeCode == 248 || typeCode == 117 || typeCode == 154 || typeCode == 183
					|| typeCode == 123 || typeCode == 140 || typeCode == 262 || typeCode == 201 || typeCode == 148
					|| typeCode == 158 || typeCode == 115) {
				outLine.setOldName(BillCalculator.getInstance().getTaxRateLabel(currentId));
				outLine.setTaxLabel(BillCalculator.getInstance().getTaxRateLabel(currentEntityId));

				TaxRate2 ledgerRate = ClientDataCache.getInstance().getTaxRateById(currentId);
				// For codes 115 and 120 the ledger tax rate is subtracted directly from the
				// printed amount.
				if (typeCode == 115 || typeCode == 120) {
					outLine.setAmount(ValueFormatter.formatAmount(outLine.getAmount())
							.subtract(ValueFormatter.formatAmount(ledgerRate.getRate())));
				}
				// Intra-state supply splits the rate in half. For example, 18 prints as 9.0 for
				// each of the two tax labels.
				if (!GstUtils.getInstance()
						.computeTaxSummary(selectTotal(true), false, invoice.getStateId(),
								invoice.getPartyInfo().getPartyId())
						.isInterState()) {
					// intra-state supply: each of the two tax labels shows half the rate
					TaxRate2 entry = ClientDataCache.getInstance().getTaxRateById(currentEntityId);
					if (GstUtils.getInstance().isTaxRateEntry(ledgerRate)) {
						outLine.setOldName(calculator
								.formatDoubleAmount(Double.valueOf(ledgerRate.getRate().doubleValue() / 2.0))
								.toString());
					}
					if (GstUtils.getInstance().isTaxRateEntry(entry)) {
						outLine.setTaxLabel(calculator
								.formatDoubleAmount(Double.valueOf(entry.getRate().doubleValue() / 2.0))
								.toString());
					}
				}
			}
			if (typeCode == 191 || typeCode == 213 || typeCode == 198) {
				TaxRate2 ledgerRate = null;
				if ((ledgerRate = (TaxRate2) ClientDataCache.getInstance().getDetailsById().get(currentId)) != null) {
					outLine.setOldName(ledgerRate.getRateLabel());

					BigDecimal get = ValueFormatter.formatAmount(line.getCgstAmount());
					if (typeCode != 191) {
						outLine.setCgstAmount(BillCalculator.getInstance().calculateDiscount(
								ValueFormatter.nonNullAmount(line.getCostAmount()),
								ValueFormatter.formatAmount(line.getQuantity()),
								ledgerRate.getRateLabel(), false,
								ValueFormatter.formatAmount(line.getCgstAmount()), true));
					}
					Vector rates = null;
					// Each pass overwrites the primary tax amount, so only the last rate in the
					// list decides the value.
					if ((rates = context.getTaxRateList(line.getLedgerId())) != null) {
						for (int k = 0; k < rates.size(); k++) {
							TaxRate taxRate = null;
							if (ValueFormatter.compareAmounts((taxRate = (TaxRate) rates.elementAt(k)).getRateValue(),
									null) != 0) {
								// With a non-zero rate, the primary tax amount is the original
								// CGST minus the recalculated discount.
								outLine.setPrimaryTaxAmount(
										ValueFormatter.formatAmount(get.subtract(outLine.getCgstAmount())));
							} else {
								outLine.setPrimaryTaxAmount(get);
							}
						}
						// Code 213 prints CGST as the recalculated value plus the primary tax
						// amount.
						if (typeCode == 213) {
							outLine.setCgstAmount(ValueFormatter.formatAmount(outLine.getCgstAmount())
									.add(ValueFormatter.formatAmount(outLine.getPrimaryTaxAmount())));
						}
					}
				}
				outLine.setTaxLabel(BillCalculator.getInstance().getTaxRateLabel(currentEntityId));
				outLine.setSgstAmount(ValueFormatter.formatAmount(line.getSgstAmount()));
			}
			if (typeCode == 35 || typeCode == 254 || typeCode == 258 || typeCode == 240
					|| typeCode == 269 || typeCode == 261) {
				// Units are CGST per converted quantity: CGST / (quantity × rateFactor), to 3
				// places. Example: 90 / (3 × 1) gives 30.000.
				outLine.setUnits(ValueFormatter.formatAmount(ValueFormatter.nonNullAmount(line.getCgstAmount()).divide(
						ValueFormatter.nonNullAmount(line.getQuantity().multiply(rateFactor)), 3, RoundingMode.HALF_UP)));
			}
			if (typeCode == 137) {
				outLine.setUnitRate(ValueFormatter.formatAmount(line.getAmount()));
			}
			if (typeCode == 129 || typeCode == 196 || typeCode == 151) {
				// A scale of 10 with rounding constant 4 (HALF_UP) keeps up to 10 decimal places
				// before formatting.
				outLine.setAmount(ValueFormatter.formatAmount(line.getAmount().setScale(10, 4)));
			}
			if (typeCode == 151) {
				outLine.setUnitRate(ValueFormatter.formatAmount(BillCalculator.getInstance()
						.getAmount(line.getItemId(), line.getTypeCode(), line.getStyleCode())));
			}
			if (typeCode == 90 || typeCode == 109) {
				Item item2 = (Item) ClientDataCache.getInstance().getItemsById().get(line.getItemId());
				outLine.setLedgerText(item2.getItemName());
				outLine.setDetailText(item2.getDetails());
				outLine.setTypeText(calculator.typeName(line.getTypeCode()).equalsIgnoreCase("General") ? ""
						: calculator.typeName(line.getTypeCode()));
				outLine.setStyleText(calculator.styleName(line.getStyleCode()).equalsIgnoreCase("General") ? ""
						: calculator.styleName(line.getStyleCode()));
				context.getItemExtrasById().get(line.getItemId());
				outLine.setUnitLabel(((ItemGroup) context.getGroupsById().get(Long.valueOf(item.getGroupId()))).getDisplayName()
						+ (((ItemGroup) context.getGroupsById().get(Long.valueOf(item.getGroupId()))).getDetailText() != null
								? "{" + ((ItemGroup) context.getGroupsById().get(Long.valueOf(item.getGroupId()))).getDetailText()
										+ "}"
								: ""));
			}
			Vector<Breakdown> breakdowns;
			// Dimensions are found by name. A missing dimension falls back to an empty Breakdown,
			// so its printed value comes from formatting that empty value.
			if (typeCode == 207 && (breakdowns = line.getBreakdowns()) != null) {
				Breakdown rateDim = (Breakdown) breakdowns.stream()
						.filter(bdown -> BillCalculator.getInstance()
								.getItemNameByHz(Long.valueOf(bdown.getDimensionId())).equals("Rate"))
						.findFirst().orElse(new Breakdown());

				outLine.setUnitRate(ValueFormatter.formatAmount(rateDim.getDimensionValue()));

				Breakdown lengthDim = (Breakdown) breakdowns.stream()
						.filter(bdown -> BillCalculator.getInstance()
								.getItemNameByHz(Long.valueOf(bdown.getDimensionId())).equals("Length"))
						.findFirst().orElse(new Breakdown());
				Breakdown breadthDim = (Breakdown) breakdowns.stream()
						.filter(bdown -> BillCalculator.getInstance()
								.getItemNameByHz(Long.valueOf(bdown.getDimensionId())).equals("Breadth"))
						.findFirst().orElse(new Breakdown());
				Breakdown pcsDim = (Breakdown) breakdowns.stream()
						.filter(bdown -> BillCalculator.getInstance()
								.getItemNameByHz(Long.valueOf(bdown.getDimensionId())).equals("Pcs"))
						.findFirst().orElse(new Breakdown());
				outLine.setDetailText((ValueFormatter.formatAmount(lengthDim.getDimensionValue())).intValue() + " x "
						+ (ValueFormatter.formatAmount(breadthDim.getDimensionValue())).intValue() + " x "
						+ (ValueFormatter.formatAmount(pcsDim.getDimensionValue())).intValue());
				outLine.setBreakdowns(breakdowns);
			}
			if (typeCode == 230) {
				BillCalculator.getInstance().computeItemValue(outLine, options);
			}
			// When GST is enabled, the row built above is not added to items. Only lines that
			// carry breakdowns contribute rows through addLineItems.
			if (context.getSettings().isGstEnabled()) {
				if (line.getBreakdowns() != null && line.getBreakdowns().size() > 0) {
					addLineItems(line.getBreakdowns(), line, options);
				}
			} else {
				items.add(outLine);
			}
			// Totals use the row's display quantity and base amount before any grouping merges it.
			totalQuantity = totalQuantity.add(outLine.getDisplayQuantity());
			grandTotal = grandTotal.add(outLine.getBaseAmount());
			netTotal = netTotal.add(outLine.getBaseAmount());
			TaxRate2 taxEntry;
			// Type 7 invoices take the primary tax and type 12 invoices take the extra tax. config
			// keeps the last matching entry, and balance sums its amounts.
			if ((invoice.getType() == 7 || invoice.getType() == 12)
					&& (taxEntry = (TaxRate2) context.getDetailsById().get(
							invoice.getType() == 7 ? line.getPrimaryTaxId() : line.getExtraTaxId())) != null) {
				config = taxEntry;
				balance = balance.add(ValueFormatter.nonNullAmount(
						invoice.getType() == 7 ? line.getPrimaryTaxAmount() : line.getExtraTaxAmount()));
			}
			if (typeCode == 232) {
				outLine.setRemarks(line.getRemarks());
			}
			// Nett rows move the base amount into the primary tax amount and zero the base. Other
			// rows do the reverse.
			if (typeCode == 235) {
				if (isNett(outLine)) {
					outLine.setPrimaryTaxAmount(ValueFormatter.formatAmount(line.getBaseAmount()));
					outLine.setBaseAmount(calculator.parseAmount("0"));
				} else {
					outLine.setBaseAmount(ValueFormatter.formatAmount(line.getBaseAmount()));
					outLine.setPrimaryTaxAmount(calculator.parseAmount("0"));
				}
			}
			if ((useAlt ? options.isShowTaxAmount() : options.isShowTaxAmountAlt()) && typeCode != 16
					&& typeCode != 71 && typeCode != 136 && typeCode != 259 && typeCode != 177) {
				outLine.setSequence(line.getSequence());
				TaxRate2 ledgerRate = (TaxRate2) context.getDetailsById().get(line.getLedgerId());
				TaxRate2 entityRate = (TaxRate2) context.getDetailsById().get(line.getSecondaryTaxId());
				// The key is built from the remarks before they may be cleared below. Moving the
				// clearing earlier would change which lines merge.
				String key = typeCode == 207 ? buildGroupKey(outLine)
						: calculator.ledgerKey(outLine.getItemId(), outLine.getTypeCode(), outLine.getStyleCode(),
								outLine.getRemarks(), outLine.getAmount(), ledgerRate.getRate(), entityRate.getRate());

				if (context.getCompanySettings().getPrintMode() != 4
						&& (typeCode != 46 && typeCode != 256 && typeCode != 48 || typeCode == 50)) {
					outLine.setRemarks((String) null);
				}
				// lines with the same key are merged into one printed row
				if (groupedLines.get(key) == null) {
					if (showRemarks) {
						countA++;
					}
					groupedLines.put(key, outLine);
				} else {
					SaleItem groupedLine = (SaleItem) ClientUtils.hasValue(groupedLines.get(key));

					// The merged row keeps the smallest sequence of its members.
					if (groupedLine.getSequence() > outLine.getSequence()) {
						groupedLine.setSequence(outLine.getSequence());
					}
					groupedLine.setDisplayQuantity(calculator.roundQuantity(currency.getDecimalPlaces(),
							ValueFormatter.nonNullAmount(groupedLine.getDisplayQuantity())
									.add(ValueFormatter.nonNullAmount(outLine.getDisplayQuantity()))));

					groupedLine.setBaseAmount(ValueFormatter.formatAmount(ValueFormatter.nonNullAmount(groupedLine.getBaseAmount())
							.add(ValueFormatter.nonNullAmount(outLine.getBaseAmount()))));
					if (typeCode == 19 || typeCode == 19 || typeCode == 53 || typeCode == 193 || typeCode == 110
							|| typeCode == 232 || typeCode == 178 || typeCode == 165 || typeCode == 34
							|| typeCode == 100 || typeCode == 226 || typeCode == 174 || typeCode == 175
							|| typeCode == 203 || typeCode == 113 || typeCode == 191 || typeCode == 198
							|| typeCode == 171 || typeCode == 158 || typeCode == 127 || typeCode == 267
							|| typeCode == 248 || typeCode == 117 || typeCode == 162 || typeCode == 257
							|| typeCode == 234 || typeCode == 204 || typeCode == 270 || typeCode == 123) {

						groupedLine.setCgstAmount(ValueFormatter.formatAmount(ValueFormatter.nonNullAmount(groupedLine.getCgstAmount())
								.add(ValueFormatter.nonNullAmount(outLine.getCgstAmount()))));

						groupedLine.setSgstAmount(ValueFormatter.formatAmount(ValueFormatter.nonNullAmount(groupedLine.getSgstAmount())
								.add(ValueFormatter.nonNullAmount(outLine.getSgstAmount()))));
					}
					// For codes outside this set the merged quantity counts merged rows by adding
					// 1 per line, and code 207 leaves it unchanged. Codes inside the set sum the
					// real quantities.
					if (50 != typeCode && 46 != typeCode && 256 != typeCode && 48 != typeCode
							&& 44 != typeCode && 266 != typeCode && 247 != typeCode && 260 != typeCode
							&& 214 != typeCode && 215 != typeCode && 217 != typeCode && 173 != typeCode
							&& 157 != typeCode && 218 != typeCode && 216 != typeCode && 211 != typeCode
							&& 204 != typeCode && 270 != typeCode && 189 != typeCode
							&& 195 != typeCode && 197 != typeCode && 235 != typeCode && typeCode != 231
							&& 228 != typeCode && 229 != typeCode && 206 != typeCode && 241 != typeCode
							&& 187 != typeCode && 77 != typeCode && 53 != typeCode && 209 != typeCode
							&& 205 != typeCode && 194 != typeCode && typeCode != 230
							&& 166 != typeCode) {
						if (typeCode != 207)
							groupedLine.setQuantity(groupedLine.getQuantity().add(BigDecimal.ONE));
					} else {
						groupedLine.setQuantity(ValueFormatter.nonNullAmount(groupedLine.getQuantity())
								.add(ValueFormatter.nonNullAmount(outLine.getQuantity())));
					}
					if (typeCode == 191 || typeCode == 198) {
						groupedLine.setPrimaryTaxAmount(ValueFormatter.formatAmount(groupedLine.getPrimaryTaxAmount())
								.add(ValueFormatter.formatAmount(outLine.getPrimaryTaxAmount())));
					}
					Vector<Breakdown> groupedBreakdowns;
					if (typeCode == 207 && (groupedBreakdowns = groupedLine.getBreakdowns()) != null) {
						Breakdown pcs = (Breakdown) groupedBreakdowns.stream()
								.filter(bdown -> BillCalculator.getInstance()
										.getItemNameByHz(Long.valueOf(bdown.getDimensionId())).equals("Pcs"))
								.findFirst().orElse(new Breakdown());
						Vector<Breakdown> lineBreakdowns = line.getBreakdowns();
						Breakdown pcs2 = (Breakdown) lineBreakdowns.stream()
								.filter(bdown -> BillCalculator.getInstance()
										.getItemNameByHz(Long.valueOf(bdown.getDimensionId())).equals("Length"))
								.findFirst().orElse(new Breakdown());
						Breakdown pcs3 = (Breakdown) lineBreakdowns.stream()
								.filter(bdown -> BillCalculator.getInstance()
										.getItemNameByHz(Long.valueOf(bdown.getDimensionId())).equals("Breadth"))
								.findFirst().orElse(new Breakdown());
						Breakdown pcs4 = (Breakdown) lineBreakdowns.stream()
								.filter(bdown -> BillCalculator.getInstance()
										.getItemNameByHz(Long.valueOf(bdown.getDimensionId())).equals("Pcs"))
								.findFirst().orElse(new Breakdown());

						// Length and breadth come from the current line, while pieces are summed.
						// Example: grouped 2 Pcs plus line 3 Pcs gives "L x B x 5".
						groupedLine.setDetailText(ValueFormatter.formatAmount(pcs2.getDimensionValue()).intValue() + " x "
								+ ValueFormatter.formatAmount(pcs3.getDimensionValue()).intValue() + " x "
								+ ValueFormatter.formatAmount(pcs.getDimensionValue())
										.add(ValueFormatter.formatAmount(pcs4.getDimensionValue())).intValue());
						// All Pcs entries are removed and one summed entry is added back. That
						// entry is the current line's Breakdown object, now shared with the
						// grouped row.
						groupedBreakdowns.removeIf(bdown -> BillCalculator.getInstance()
								.getItemNameByHz(Long.valueOf(bdown.getDimensionId())).equals("Pcs"));
						pcs4.setDimensionValue(ValueFormatter.formatAmount(pcs.getDimensionValue())
								.add(ValueFormatter.formatAmount(pcs4.getDimensionValue())));
						groupedBreakdowns.add(pcs4);
						groupedLine.setBreakdowns(groupedBreakdowns);
					}
					groupedLines.put(key, groupedLine);
				}
			}
			// The display quantity is restored after grouping. This also changes the row already
			// stored in the group map when that row is this same object.
			if (!(options.isHideDefaultCurrency() && line.getCurrencyId() == 21L)) {
				outLine.setDisplayQuantity(calculator.roundQuantity(currency.getDecimalPlaces(), line.getQuantity()));
			}
			// Writes the formatted base amount back into the invoice's own line.
			line.setBaseAmount(ValueFormatter.formatAmount(line.getBaseAmount()));
		}
	}

}
