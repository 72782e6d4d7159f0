package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.common.Adjustment;
import com.as.common.AdjustmentItem;
import com.as.common.SaleItem;
import com.as.common.TaxDefinition;
import com.as.common.TaxRate;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.Invoice;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class InvoicePrintParamsBuilder {
    private Vector items;
    private Hashtable<Long, Adjustment> itemCache = null;
    ValueFormatter calculator;
    private AppContext context = null;
    private Invoice invoice = null;
    private BigDecimal grandTotal = BigDecimal.ZERO;
    private BigDecimal subtotal = null;
    private BigDecimal balance = null;
    private BigDecimal rateFactor = BigDecimal.ONE;
    private TaxDefinition config;
    private StringBuffer bodyText;
    private StringBuffer amountHtml;
    private StringBuffer groupText;
    private StringBuffer itemText;
    private StringBuffer amountSummary;
    private StringBuffer cgstColumn;
    private StringBuffer cgstAmountColumn;
    private StringBuffer sgstColumn;
    private StringBuffer remarksText;
    private StringBuffer headerBuffer;
    private StringBuffer footerBuffer;
    private StringBuffer detailBuffer;

    private void buildTaxSummary(DocumentOptions documentOptions) {
        try {
            this.groupText = new StringBuffer();
            this.footerBuffer = new StringBuffer();
            this.amountSummary = new StringBuffer();
            this.itemText = new StringBuffer();
            this.cgstColumn = new StringBuffer();
            this.cgstAmountColumn = new StringBuffer();
            this.headerBuffer = new StringBuffer();
            this.sgstColumn = new StringBuffer();
            this.remarksText = new StringBuffer();
            this.detailBuffer = new StringBuffer();
            // Format 168 prints only item names and quantities and skips grouping, so the other
            // buffers stay empty with no html wrapper.
            if (documentOptions.getPrintFormat() == 168) {
                this.groupText.append("<html>");
                this.detailBuffer.append("<html>");
                // The loops read from a copy of the vector. Summary rows are still the SaleItem
                // objects themselves, however, so the quantity and amount changes made below write
                // into them.
                for (SaleItem saleItem : (Vector<SaleItem>) ClientUtils.cloneVector(this.items)) {
                    this.groupText.append(((Item) this.context.getItemsById().get(saleItem.getItemId())).getName()).append("<br>");
                    this.detailBuffer.append(this.calculator.amountForItemName(this.context.getItemStatus(saleItem.getItemId()), saleItem.getQuantity())).append("<br>");
                }
                this.groupText.append("</html>");
                this.detailBuffer.append("</html>");
                return;
            }
            // Lines sharing the same key (HSN code and/or tax) are merged into one summary row
            Hashtable<String, SaleItem> groupedItems = new Hashtable<>();
            if (this.items != null) {
                this.groupText.append("<html>");
                if (documentOptions.getPrintFormat() == 140 || documentOptions.getPrintFormat() == 262 || documentOptions.getPrintFormat() == 201 || documentOptions.getPrintFormat() == 251 || documentOptions.getPrintFormat() == 163) {
                    this.groupText.append("HSN/SAC <br>");
                } else if (documentOptions.getPrintFormat() == 148) {
                    this.groupText.append("Taxes <br>");
                }
                if (documentOptions.getPrintFormat() == 163 || documentOptions.getPrintFormat() == 251) {
                    this.amountSummary.append("<html> Amount <br>");
                    this.footerBuffer.append("<html>Measure Unit<br>");
                    this.headerBuffer.append("<html> <br>");
                } else {
                    this.amountSummary.append("<html>Total Tax Amount <br>");
                    this.footerBuffer.append("<html>IGST<br>");
                    this.headerBuffer.append("<html>IGST Amt<br>");
                }
                this.itemText.append("<html>Taxable Value <br>");
                this.cgstColumn.append("<html>CGST <br>");
                this.cgstAmountColumn.append("<html>CGST Amt<br>");
                this.sgstColumn.append("<html>SGST <br>");
                this.remarksText.append("<html>SGST Amt<br>");
                this.detailBuffer.append("<html>Qty<br>");
                for (SaleItem saleItem : (Vector<SaleItem>) ClientUtils.cloneVector(this.items)) {
                    String groupKey = "";
                    switch (documentOptions.getPrintFormat()) {
                        case 140:
                        case 201:
                        case 262:
                        	// Any format not listed in this switch keeps the empty key, so all its
                        	// items merge into a single summary row.
                        	groupKey = saleItem.getHsnCode() + ";" + PriceCalculator.getInstance().getTaxRateLabel(saleItem.getTaxId()) + ";";
                        	break;
                        case 163:
                        case 251:
                        	// Formats 163 and 251 also split groups by measure unit and by raw tax
                        	// id, not by the tax label, so two taxes with the same label stay in
                        	// separate rows.
                        	groupKey = saleItem.getHsnCode() + ";" + saleItem.getMeasureUnit() + ";" + saleItem.getTaxId();
                        	break;
                        case 148:
                        	groupKey = PriceCalculator.getInstance().getTaxRateLabel(saleItem.getTaxId()) + ";";
                        	break;
                    }
                    SaleItem existingItem;
                    // The first sale item seen for a key becomes the summary row and is changed in
                    // place. Quantity, tax and taxable value of later items with the same key are
                    // added onto it, so the stored row no longer holds its own line values after
                    // this loop.
                    if ((existingItem = groupedItems.get(groupKey)) != null) {
                        if (documentOptions.getPrintFormat() == 140 || documentOptions.getPrintFormat() == 262 || documentOptions.getPrintFormat() == 201 || documentOptions.getPrintFormat() == 163 || documentOptions.getPrintFormat() == 251) {
                            // Quantity is summed only for the HSN-keyed formats. Format 148 groups
                            // by tax label alone, so its summary quantity stays that of the first
                            // item in the group.
                            existingItem.setQuantity(ValueFormatter.nonNullAmount(existingItem.getQuantity()).add(this.calculator.amountForItemName(this.context.getItemStatus(saleItem.getItemId()), saleItem.getQuantity())));
                        }
                        existingItem.setTaxAmount(ValueFormatter.nonNullAmount(existingItem.getTaxAmount()).add(ValueFormatter.nonNullAmount(saleItem.getTaxAmount())));
                        existingItem.setTaxableValue(ValueFormatter.nonNullAmount(existingItem.getTaxableValue()).add(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.nonNullAmount(saleItem.getAmount()).add(ValueFormatter.nonNullAmount(saleItem.getOtherCharges())))));
                        if (documentOptions.getPrintFormat() == 163 || documentOptions.getPrintFormat() == 251) {
                            existingItem.setAmount(ValueFormatter.nonNullAmount(existingItem.getAmount()).add(ValueFormatter.nonNullAmount(saleItem.getAmount())));
                        }
                    } else {
                        // Taxable value is amount plus other charges, with null treated as zero.
                        // For example, 1000 plus 50 other charges gives 1050.
                        saleItem.setTaxableValue(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.nonNullAmount(saleItem.getAmount()).add(ValueFormatter.nonNullAmount(saleItem.getOtherCharges()))));
                        groupedItems.put(groupKey, saleItem);
                    }
                }
                // More than 8 grouped rows do not fit, so only a pointer to the last page is
                // printed and the column buffers keep just their headers.
                if (groupedItems.size() > 8) {
                    this.groupText.append("HSN Summary available on last page");
                } else {
                    // Hashtable iteration order is not defined, so summary rows may print in any
                    // order. The loop only keeps its rows aligned because every column gets
                    // exactly one line per group.
                    for (Map.Entry entry : groupedItems.entrySet()) {
                        SaleItem groupedItem = (SaleItem) entry.getValue();
                        TaxDefinition taxDefinition = AppContext.getInstance().getDetailById(groupedItem.getTaxId());
                        if (documentOptions.getPrintFormat() == 140 || documentOptions.getPrintFormat() == 262 || documentOptions.getPrintFormat() == 201 || documentOptions.getPrintFormat() == 163 || documentOptions.getPrintFormat() == 251) {
                            this.groupText.append((groupedItem.getHsnCode() != null ? groupedItem.getHsnCode() : "")).append("<br>");
                        } else if (documentOptions.getPrintFormat() == 148) {
                            this.groupText.append(PriceCalculator.getInstance().getTaxRateLabel(taxDefinition.getId())).append("<br>");
                        }
                        this.itemText.append(ValueFormatter.nonNullAmount(groupedItem.getTaxableValue())).append("<br>");
                        // The same getTaxRate value is written to both the CGST and SGST rate
                        // columns.
                        this.cgstColumn.append(groupedItem.getTaxRate()).append("<br>");
                        // Each grouped tax amount is split into two equal halves at 2 decimals,
                        // HALF_UP, for the CGST and SGST columns. A tax of 10.005 gives 10.005 / 2
                        // = 5.0025, which rounds to 5.00 in each column, so the two halves need
                        // not add back to the total.
                        this.cgstAmountColumn.append(AdcNumberFormatter.getDefault().setAmount(groupedItem.getTaxAmount()).divide(new BigDecimal(2), 2, RoundingMode.HALF_UP)).append("<br>");
                        this.sgstColumn.append(groupedItem.getTaxRate()).append("<br>");
                        this.remarksText.append(AdcNumberFormatter.getDefault().setAmount(groupedItem.getTaxAmount()).divide(new BigDecimal(2), 2, RoundingMode.HALF_UP)).append("<br>");
                        if (documentOptions.getPrintFormat() == 163 || documentOptions.getPrintFormat() == 251) {
                            this.amountSummary.append(ValueFormatter.nonNullAmount(groupedItem.getTaxableValue())).append("<br>");
                            this.footerBuffer.append(groupedItem.getMeasureUnit()).append("<br>");
                            this.headerBuffer.append("Tax - ").append(PriceCalculator.getInstance().getTaxRateLabel(taxDefinition.getId())).append("<br>");
                        } else {
                            this.amountSummary.append(ValueFormatter.nonNullAmount(groupedItem.getTaxAmount())).append("<br>");
                            this.footerBuffer.append(AdcNumberFormatter.getDefault().setAmount(taxDefinition.getTaxPercent())).append("<br>");
                            this.headerBuffer.append(AdcNumberFormatter.getDefault().setAmount(groupedItem.getTaxAmount())).append("<br>");
                        }
                        this.detailBuffer.append(this.calculator.amountForItemName(this.context.getItemStatus(groupedItem.getItemId()), groupedItem.getQuantity())).append("<br>");
                    }
                }
            }
            // Only four of the buffers get a closing tag here; the CGST, SGST, header, remarks and
            // detail buffers are left open.
            this.groupText.append("</html>");
            this.itemText.append("</html>");
            this.footerBuffer.append("</html>");
            this.amountSummary.append("</html>");
        } catch (Exception e) {
        }
    }

    private void addLineItems(Vector vector, SaleItem saleItem, DocumentOptions documentOptions) {
        Vector<SaleItem> lineItems = new Vector<SaleItem>();
        for (int i = 0; i < vector.size(); i++) {
            AdjustmentItem adjustmentItem = (AdjustmentItem) vector.elementAt(i);
            SaleItem lineItem;
            (lineItem = new SaleItem()).setDescription(this.formatCell(documentOptions, saleItem.getItemId(), saleItem.getDesignId(), saleItem.getSizeId(), false));
            lineItem.setItemName(this.calculator.itemDescription(adjustmentItem.getItemId(), 0L, 0L));
            lineItem.setTaxAmount(this.context.getTaxAmount(((Item) this.context.getItemsById().get(adjustmentItem.getItemId())).getTaxGroupId()));
            lineItem.setRemarks(saleItem.getRemarks());
            // The Making Charges item prints as quantity 1 at a rate equal to its amount, and is
            // matched by the code "Making Charges". If that code is missing from getItemsByCode, a
            // NullPointerException is thrown.
            if (adjustmentItem.getItemId() == ((Item) this.context.getItemsByCode().get("Making Charges")).getId()) {
                lineItem.setQuantity(BigDecimal.ONE);
                lineItem.setRate(AdcNumberFormatter.getDefault().setAmount(adjustmentItem.getAmount()));
            } else {
                lineItem.setQuantity(this.calculator.amountForItemName(this.context.getItemStatus(adjustmentItem.getItemId()), adjustmentItem.getQuantity()));
                lineItem.setRate(AdcNumberFormatter.getDefault().setAmount(adjustmentItem.getRate()));
            }
            lineItem.setAmount(AdcNumberFormatter.getDefault().setAmount(adjustmentItem.getAmount()));
            lineItems.add(lineItem);
        }
        // The new lines are sorted among themselves before being added to the end of items, so
        // they are never mixed in with the existing rows.
        Collections.sort(lineItems, new InvoiceLineComparator(this));
        this.items.addAll(lineItems);
    }

    private void buildDiscountHtml() {
        if (this.config != null) {
            this.bodyText = new StringBuffer();
            this.amountHtml = new StringBuffer();
            BigDecimal zero = BigDecimal.ZERO;
            BigDecimal taxAmount;
            // A nonzero tax percent is used as the divisor, giving balance × rate / percent at 4
            // decimals. A null or zero percent skips the division.
            if (this.config.getTaxPercent() != null && this.config.getTaxPercent().compareTo(BigDecimal.ZERO) != 0) {
                taxAmount = AdcNumberFormatter.getDefault().setAmount(this.balance.multiply(ValueFormatter.nonNullAmount(this.config.getRateValue()))).divide(this.config.getTaxPercent(), 4, RoundingMode.HALF_UP);
            } else {
                taxAmount = AdcNumberFormatter.getDefault().setAmount(this.balance.multiply(ValueFormatter.nonNullAmount(this.config.getRateValue())));
            }
            BigDecimal remainder = this.balance.subtract(taxAmount);
            String str = "";
            String str2 = "";
            Vector vector;
            if ((vector = this.context.getTaxRates(this.config.getId())) != null && vector.size() > 0) {
                for (int i = 0; i < vector.size(); ++i) {
                    TaxRate taxRate = (TaxRate) vector.elementAt(i);
                    // Each component is its percent of taxAmount. For example, a 9 percent
                    // component of 180 gives 16.2. The remainder keeps what the components do not
                    // use.
                    BigDecimal componentShare = taxAmount.multiply(ValueFormatter.nonNullAmount(taxRate.getPercent())).divide(new BigDecimal(100));
                    BigDecimal componentAmount = AdcNumberFormatter.getDefault().setAmount(componentShare);
                    str += "<TR><TD>" + taxRate.getName() + ":</TD>";
                    str2 += "<TR><TD>" + AdcNumberFormatter.getDefault().setAmount(componentAmount) + "</TD>";
                    remainder = remainder.subtract(componentAmount);
                }
            }
            if (ValueFormatter.compareAmounts(this.config.getTaxPercent(), null) != 0) {
                this.bodyText.append("<TR><TD>" + this.config.getName() + ":</TD>");
                // The main tax line shows taxAmount plus remainder. That equals balance minus all
                // component amounts, so the lines listed with it add up to the balance shown as
                // the total.
                this.amountHtml.append("<TR><TD>" + AdcNumberFormatter.getDefault().setAmount(taxAmount.add(remainder)) + "</TD>");
            } else {
                // With no tax percent, the line shows the taxable amount and uses the balance both
                // as the "@" figure and as the amount.
                this.bodyText.append("<TR><TD>" + this.config.getName() + " on " + AdcNumberFormatter.getDefault().setAmount(this.invoice.getTaxableAmount()) + " @ " + AdcNumberFormatter.getDefault().setAmount(this.balance) + "</TD>");
                this.amountHtml.append("<TR><TD>" + AdcNumberFormatter.getDefault().setAmount(this.balance) + "</TD>");
            }
            this.bodyText.append(str + "<TR><TD><b>Total :</b></TD>");
            this.amountHtml.append(str2 + "<TR><TD><b>" + AdcNumberFormatter.getDefault().setAmount(this.balance) + "</b></TD>");
        }
    }

    private void addAdjustmentLines(Vector vector, Vector vector2) {
        Vector<SaleItem> adjustmentLines = new Vector<SaleItem>();
        if (vector != null && vector.size() > 0) {
            for (Adjustment adjustment : (Vector<Adjustment>) vector) {
                SaleItem saleItem;
                (saleItem = new SaleItem()).setDescription(((LedgerAccount) this.context.getAccountsById().get(Long.valueOf(adjustment.getAccountId()))).getName());
                saleItem.setQuantity(BigDecimal.ZERO);
                saleItem.setWeight(BigDecimal.ZERO);
                saleItem.setRemarks(adjustment.getRemarks());
                // A credit greater than zero is printed as positive; otherwise the debit is
                // printed as negative. With no positive credit, a null debit throws here.
                BigDecimal bigDecimal = (ValueFormatter.compareAmounts(adjustment.getCreditAmount(), null) == 1) ? adjustment.getCreditAmount() : adjustment.getDebitAmount().negate();
                saleItem.setAmount(AdcNumberFormatter.getDefault().setAmount(bigDecimal));
                saleItem.setDiscount(BigDecimal.ZERO);
                saleItem.setTaxAmount(BigDecimal.ZERO);
                saleItem.setGroupName("Adjustments");
                // Adjustment amounts are added into grandTotal here. fillAdjustmentParams also
                // adds its own credit-minus-debit total to grandTotal, so calling both counts
                // adjustments twice.
                this.grandTotal = this.grandTotal.add(saleItem.getAmount());
                adjustmentLines.add(saleItem);
            }
        }
        if (vector2 != null) {
            vector2.addAll(adjustmentLines);
        }
    }

    private void fillAdjustmentParams(DocumentOptions documentOptions, Vector vector, HashMap hashMap) {
        Vector<Adjustment> vector2 = new Vector<Adjustment>();
        BigDecimal adjustmentTotal = BigDecimal.ZERO;
        if (vector != null && vector.size() > 0) {
            String adjustmentHtml = "<html>";
            for (Adjustment adjustment : (Vector<Adjustment>) vector) {
                // Adjustments without a positive account id are left out of both the text and the
                // total.
                if (adjustment.getAccountId() > 0L) {
                    adjustmentHtml += " " + ((LedgerAccount) this.context.getAccountsById().get(Long.valueOf(adjustment.getAccountId()))).getName();
                    adjustmentHtml = adjustmentHtml + "   " + ((ValueFormatter.compareAmounts(adjustment.getCreditAmount(), null) == 1) ? AdcNumberFormatter.getDefault().setAmount(adjustment.getCreditAmount()) : AdcNumberFormatter.getDefault().setAmount(adjustment.getDebitAmount().negate())) + "<br>";
                    adjustmentTotal = adjustmentTotal.add(AdcNumberFormatter.getDefault().setAmount(adjustment.getCreditAmount()).subtract(AdcNumberFormatter.getDefault().setAmount(adjustment.getDebitAmount())));
                }
            }
            // Print mode 5 puts an empty string under "Adjustment" but still gets the "adjust"
            // total.
            hashMap.put("Adjustment", (documentOptions.getPrintMode() == 5) ? "" : (adjustmentHtml + "</html>"));
        }
        hashMap.put("adjust", AdcNumberFormatter.getDefault().setAmount(adjustmentTotal));

        // A rate other than 1 multiplies the total, except in format 45. Otherwise the total is
        // divided by rateFactor at 3 decimals, which leaves it unchanged when rateFactor is 1.
        if (ValueFormatter.compareAmounts(resolveRate(documentOptions), BigDecimal.ONE) != 0 && documentOptions.getPrintFormat() != 45) {
            hashMap.put("total_amount", AdcNumberFormatter.getDefault().setAmount(this.invoice.getTotalAmount().multiply(ValueFormatter.nonNullAmount(resolveRate(documentOptions)))));
        } else {
            hashMap.put("total_amount", AdcNumberFormatter.getDefault().setAmount(ValueFormatter.nonNullAmount(this.invoice.getTotalAmount()).divide(this.rateFactor, 3, RoundingMode.HALF_UP)));
        }
        // This guards against grandTotal being null before the adjustment total is added.
        if (this.grandTotal == null) {
            this.grandTotal = BigDecimal.ZERO;
        }
        this.grandTotal = this.grandTotal.add(adjustmentTotal);
    }

    private int countDistinctGroups(Vector vector, int n) {
        ArrayList list = new ArrayList<>();
        // The vector passed in is sorted in place as a side effect. Counting is linear per item
        // against the list, so the cost is quadratic in the number of distinct groups.
        Collections.sort(vector, new RowComparator(this, n));
        for (SaleItem saleItem : (Vector<SaleItem>) vector) {
            if (!list.contains(saleItem.getGroupName())) {
                list.add(saleItem.getGroupName());
            }
        }
        return list.size();
    }

    private int countDistinctCodes(Vector vector) {
        ArrayList list = new ArrayList<>();
        // This sorts the caller's vector in place. A null item code is counted once as its own
        // distinct value.
        Collections.sort(vector, new ItemComparator(this));
        for (SaleItem saleItem : (Vector<SaleItem>) vector) {
            if (!list.contains(saleItem.getItemCode())) {
                list.add(saleItem.getItemCode());
            }
        }
        return list.size();
    }

    // Maps a print format to its alternate variant when the tax summary applies
    private int adjustTypeCode(int n) {
        // The summary is computed from the selected total, the place of supply and the party's
        // state code. If that summary is not applicable, the code is returned unchanged.
        if (TaxCalculator.getInstance().computeTaxSummary(this.selectTotal(true), false, this.invoice.getPlaceOfSupply(), this.invoice.getParty().getStateCode()).isApplicable()) {
            if (n == 113) {
                return 114;
            }
            if (n == 115) {
                return 116;
            }
            if (n == 117) {
                return 118;
            }
            if (n == 123) {
                return 124;
            }
            if (n == 125) {
                return 126;
            }
            if (n == 127) {
                return 128;
            }
            if (n == 267) {
                return 268;
            }
            if (n == 248) {
                return 249;
            }
            if (n == 134) {
                return 135;
            }
            if (n == 140) {
                return 141;
            }
            if (n == 262) {
                return 263;
            }
            // This is the one mapping that does not go to n + 1.
            if (n == 120) {
                return 264;
            }
            if (n == 148) {
                return 149;
            }
            if (n == 154) {
                return 155;
            }
            if (n == 158) {
                return 159;
            }
            if (n == 171) {
                return 172;
            }
            if (n == 183) {
                return 184;
            }
            if (n == 185) {
                return 186;
            }
        }
        return n;
    }

    /**
     * True only for the exact, case-sensitive flag "Y". A null invoice or null flag gives false.
     */
    private static boolean isMarkedYes(Invoice invoice) {
        if (invoice != null && invoice.getPrintFlag() != null && invoice.getPrintFlag().equals("Y")) {
            return true;
        }
        return false;
    }

    private BigDecimal resolveRate(DocumentOptions documentOptions) {
        BigDecimal bigDecimal = BigDecimal.ONE;
        LedgerAccount account;
        // An account id not found falls back to the document exchange rate, which may itself be
        // null.
        if ((account = (LedgerAccount) this.context.getAccountsById().get(this.invoice.getAccountId())) == null) {
            return documentOptions.getExchangeRate();
        }
        BigDecimal accountRate;
        // The account's own rate is used only when it is above zero. Otherwise the document rate
        // is used.
        if ((accountRate = account.getExchangeRate()) != null && ValueFormatter.compareAmounts(accountRate, null) == 1) {
            bigDecimal = accountRate;
        } else {
            bigDecimal = documentOptions.getExchangeRate();
        }
        return bigDecimal;
    }
}
