/*
 * Computes the display lines and totals of a bill for one contact. It looks up each line's
 * discount percent for the contact's category. Discounted lines come back as new SaleItem copies
 * with tax and service tax recomputed, and undiscounted lines come back as the original objects.
 * computeBillItems walks the caller's items once, adds up tax, service tax, amount, other charges
 * and discount, and writes the formatted sums into the text fields passed in. Group rates, items
 * and tax details come from ClientDataCache; a fallback rate and the room-line recalculation come
 * from BillCalculator.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JTextField;

import com.as.common.SaleItem;
import com.as.common.TaxRate2;
import com.as.common.Adjustment;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.Item;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.utils.StringUtils;

public final class BillTotalCalculator {

    /**
     * Created lazily on the first getInstance call, without synchronization; every caller then
     * shares this object and its discountPercent field.
     */
    private static BillTotalCalculator instance = null;

    public static BillTotalCalculator getInstance() {
        if (instance == null) {
            instance = new BillTotalCalculator();
        }
        return instance;
    }

    /**
     * Reset to zero at the start of each computeBillItems call and overwritten for every line, so
     * after a call it holds the effective discount of the last line processed.
     */
    private BigDecimal discountPercent = BigDecimal.ZERO;


    /**
     * Changes the passed items in place (room quantity, folded extra tax, name, unit, base amount)
     * and returns a new Vector in input order. itemTaxTotal receives total tax, serviceTotal the
     * service tax, fieldA the summed amount, fieldB other charges and fieldC the discount; fieldD
     * receives the sum of fieldB, fieldE and fieldF.
     */
    public final Vector computeBillItems(Vector billItems, long tariffVal, int val2, long val3, ContactPerson contactPerson, javax.swing.JTextField itemTaxTotal, javax.swing.JTextField serviceTotal, javax.swing.JTextField fieldA, JTextField fieldB, JTextField fieldC, JTextField fieldD, JTextField fieldE, JTextField fieldF) {
        SaleItem taxableItem = null;
        Item item = null;
        Vector vector = new Vector();
        discountPercent = BigDecimal.ZERO;
        ContactPerson contP = contactPerson;

        // A missing contact or mobile stops the method before any field is written, and it returns
        // an empty Vector.
        if (contP == null || contP.getMobile() == null) {
            MessageDialogs.showError(null, "Mobile Information not valid.");
            return vector;
        }

        SaleItem saleItem = null;
        Adjustment groupSetup = null;
        BigDecimal calculatedTax = BigDecimal.ZERO;
        BigDecimal calculatedItem = BigDecimal.ZERO;
        BigDecimal totalTax = BigDecimal.ZERO;
        BigDecimal totalServiceTax = BigDecimal.ZERO;
        BigDecimal totaler = BigDecimal.ZERO;
        BigDecimal totalOtherCharges = BigDecimal.ZERO;
        BigDecimal totalDiscount = BigDecimal.ZERO;

        // discount percent per item id for the contact's category
        Hashtable discountLess = new Hashtable();
        // Only groups whose category equals the contact's go into the map; if two match the same
        // item id, the later one wins.
        Vector groupRates = ClientDataCache.getInstance().getSelectedGroups();

        for (int i = 0; i < groupRates.size(); i++) {
            groupSetup = (Adjustment) groupRates.elementAt(i);

            if (groupSetup.getCategoryId() == contP.getCategoryId()) {
                discountLess.put(groupSetup.getItemId(), ValueFormatter.nonNullAmount(groupSetup.getDiscountPercent()));
            }
        }


        for (int i = 0; i < billItems.size(); i++) {
            saleItem = (SaleItem) billItems.elementAt(i);
            item = (Item) ClientDataCache.getInstance().getItemsById().get(saleItem.getItemId());

            // Room lines are recalculated only when all three values are positive: quantity
            // becomes val2 and val3 goes to recalculateLine, while tariffVal only gates the step.
            if (tariffVal > 0 && val2 > 0 && val3 > 0 && StringUtils.toText(saleItem.getRoomFlag()).equals("Y")) {
                saleItem.setQuantity(ValueFormatter.parseDecimal("" + val2));

                try {
                    BillCalculator.getInstance().recalculateLine(saleItem, val3);
                    saleItem.setUpdated(1);
                } catch (Exception e) {
                    MessageDialogs.showError(null, "Exception in setting tariff of room.");
                    // After a failure the line is not marked updated, but it and the remaining
                    // lines are still processed and counted in the totals.
                }
            }

            // While the extra-tax flag is zero, the extra tax is added into the original line's
            // service tax, so the item inside billItems itself changes.
            if (saleItem.getExtraTaxApplied() == 0) {
                BigDecimal checker = ValueFormatter.nonNullAmount(saleItem.getServiceTax());
                saleItem.setServiceTax(checker.add(ValueFormatter.nonNullAmount(saleItem.getExtraTax())));
            }

            // Items without a category group rate get one from BillCalculator.getGroupRate, stored
            // in the map so later lines of the same item reuse it.
            if (discountLess.get(item.getId()) == null) {
                discountLess.put(item.getId(),
                        BillCalculator.getInstance().getGroupRate(item.getId(),
                                contP.getCategoryId()));
            }

            discountPercent = ClientDataCache.getInstance().getMenuState().effectiveDiscount((BigDecimal) (discountLess.get(item.getId())));

            // With a nonzero discount a fresh SaleItem is built from the item master and the line,
            // and the original line is left out of the result. For rate 200, discount 10 and
            // quantity 3: the rate becomes 200 − 200×10/100 = 180, the discount of 20 per unit
            // adds 60 to the total discount, and the amount is 540.
            if (ValueFormatter.compareAmounts(discountPercent, BigDecimal.ZERO) != 0) {
                taxableItem = new SaleItem();
                taxableItem.setQuantity(ValueFormatter.nonNullAmount(saleItem
                        .getQuantity()));
                taxableItem.setName(item.getName());
                taxableItem.setPrintUnit(item.getUnit());
                taxableItem.setUnit(item.getUnit());
                taxableItem.setRate(ValueFormatter.nonNullAmount(saleItem.getRate()).subtract(ValueFormatter.zeroIfNull(saleItem
                                .getRate()).multiply(discountPercent).divide(
                                new BigDecimal(100))));

                BigDecimal discountAmount = ValueFormatter.nonNullAmount(saleItem
                    .getRate()).subtract(ValueFormatter.nonNullAmount(taxableItem.getRate()));

                totalDiscount = totalDiscount.add(discountAmount.multiply(
                                ValueFormatter.nonNullAmount(saleItem.getQuantity())));

                taxableItem.setAmount(ValueFormatter.nonNullAmount(taxableItem.getRate()).multiply(ValueFormatter.nonNullAmount(saleItem.getQuantity())));
                taxableItem.setBaseAmount(taxableItem.getAmount());

                if (saleItem.getTaxId() > 0) {
                    // Only rate type A is computed: the absolute amount times the rate is
                    // formatted through AdcNumberFormatter and then divided by 100, so 540 at 5
                    // gives 27. Any other type shows an error and sets tax to zero, and tax type 5
                    // flips the sign.
                    TaxRate2 taxRate = (TaxRate2) ClientDataCache.getInstance().getDetailsById().get(saleItem.getTaxId());

                    if ((taxRate.getRateType() != null) && taxRate.getRateType().equals("A")) {
                        calculatedTax = AdcNumberFormatter.getDefault().setAmount(
                                                taxableItem.getAmount().abs().multiply(taxRate.getRate()));
                        taxableItem.setTax(calculatedTax.divide(new BigDecimal(100)));
                    } else {
                        MessageDialogs.showError(null, "Specified tax not handled");
                        taxableItem.setTax(BigDecimal.ZERO);
                    }

                    if (taxRate.getTaxType() == 5L) {
                        taxableItem.setTax(taxableItem.getTax().negate());
                    }
                }

                if (saleItem.getServiceTaxId() > 0) {
                    TaxRate2 taxRate = (TaxRate2) ClientDataCache.getInstance().getDetailsById().get(saleItem.getServiceTaxId());

                    if ((taxRate.getRateType() != null) && taxRate.getRateType().equals("A")) {

                        // Service tax is charged on the amount alone or on the amount plus the
                        // line's tax; at rate 10, 540 gives 54 in the first case and
                        // (540+27)×10/100 = 56.7 in the second. For rate types other than A no
                        // service tax is set and no error is shown.
                        if (taxRate.isOnAmountOnly()) {
                            calculatedItem = taxableItem.getAmount().multiply(taxRate.getRate()).divide(new BigDecimal(100));
                            taxableItem.setServiceTax(AdcNumberFormatter.getDefault().setAmount(calculatedItem));
                        } else {
                            calculatedItem = taxableItem.getAmount().add(AdcNumberFormatter.getDefault().setAmount(taxableItem.getTax())).multiply(taxRate.getRate()).divide(new BigDecimal(100));
                            taxableItem.setServiceTax(AdcNumberFormatter.getDefault().setAmount(calculatedItem));
                        }
                    }

                    if (taxRate.getTaxType() == 5L) {
                        taxableItem.setServiceTax(taxableItem.getServiceTax().negate());
                    }
                }

                // The line total is the formatted amount, tax and service tax added together, so
                // 540 + 27 + 56.7 = 623.7. The copy keeps the original line id and is marked
                // updated.
                taxableItem.setTotal((AdcNumberFormatter.getDefault().setAmount(taxableItem.getAmount()).add(AdcNumberFormatter.getDefault().setAmount(taxableItem.getTax())).add(AdcNumberFormatter.getDefault().setAmount(taxableItem.getServiceTax()))));
                taxableItem.setLineId(saleItem.getLineId());
                taxableItem.setUpdated(1);
                vector.add(taxableItem);
                totalTax = totalTax.add(ValueFormatter.nonNullAmount(taxableItem.getTax()));
                totalServiceTax = totalServiceTax.add(ValueFormatter.nonNullAmount(taxableItem.getServiceTax()));
                totaler = totaler.add(ValueFormatter.nonNullAmount(taxableItem.getAmount()));
                // The new copy never has other charges set, so discounted lines add the other
                // charges of the original line.
                totalOtherCharges = totalOtherCharges.add(ValueFormatter.nonNullAmount(saleItem.getOtherCharges()));
            } else {
                // With a zero discount the original line object is returned with name and unit
                // from the item master and its amount copied to the base amount; its stored tax
                // and service tax are summed unchanged.
                saleItem.setName(item.getName());
                saleItem.setBaseAmount(saleItem.getAmount());
                saleItem.setUnit(item.getUnit());
                vector.add(saleItem);
                totalTax = totalTax.add(ValueFormatter.nonNullAmount(saleItem.getTax()));
                totalServiceTax = totalServiceTax.add(ValueFormatter.nonNullAmount(saleItem.getServiceTax()));
                totaler = totaler.add(ValueFormatter.nonNullAmount(saleItem.getAmount()));
                totalOtherCharges = totalOtherCharges.add(ValueFormatter.nonNullAmount(saleItem.getOtherCharges()));
            }
        }
        itemTaxTotal.setText(AdcNumberFormatter.getDefault().setAmount(totalTax).toString());

        serviceTotal.setText(AdcNumberFormatter.getDefault().setAmount(totalServiceTax).toString());

        fieldA.setText(AdcNumberFormatter.getDefault().setAmount(totaler).toString());

        fieldB.setText(AdcNumberFormatter.getDefault().setAmount(totalOtherCharges).toString());

        fieldC.setText(AdcNumberFormatter.getDefault().setAmount(totalDiscount).toString());
        // fieldD is built from the fieldB text written just above plus whatever fieldE and fieldF
        // hold, so fieldB must be set first; other charges 30 with fieldE 10 and fieldF 5 give 45.
        BigDecimal calculation = ValueFormatter.parseDecimal(fieldB.getText());
        calculation = calculation.add(ValueFormatter.parseDecimal(fieldE.getText()));
        calculation = calculation.add(ValueFormatter.parseDecimal(fieldF.getText()));
        fieldD.setText(AdcNumberFormatter.getDefault().setAmount(calculation).toString());

        return vector;
    }

    
}
