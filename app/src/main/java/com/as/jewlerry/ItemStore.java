/*
 * Normalises a SaleItem's money and weight fields and derives new ones from them in a single fixed
 * pass. Most inputs are rounded with the default AdcNumberFormatter's setAmount and written back
 * to the item. Later steps read those rounded values, so reordering the steps changes the results.
 */
package com.as.jewlerry;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.SaleItem;

import java.math.BigDecimal;

/**
 * Singleton. calculate changes the SaleItem it is given and returns it, or works on a new one when
 * given null.
 */
public final class ItemStore {

    private static ItemStore instance = null;
    private ValueFormatter calc;

    public static ItemStore getInstance() {

        if (instance == null) {
            instance = new ItemStore();
        }
        return instance;
    }

    public SaleItem calculate(SaleItem item) {

        // calc is reloaded from the client data cache on every call.
        calc = ClientDataCache.getInstance().getFormatter();


        if (item == null) {
            item = new SaleItem();
        }

        item.setItemType(item.getItemType());
        // Net weight is taken from gross weight here; the next step rounds the rate and leaves
        // gross weight as it is.
        item.setNetWeight(ValueFormatter.toAmount(item.getGrossWeight()));

        BigDecimal rate = item.getRate();
        item.setRate(AdcNumberFormatter.getDefault().setAmount(rate));

        BigDecimal makingRate = item.getMakingRate();
        item.setMakingRate(AdcNumberFormatter.getDefault().setAmount(makingRate));

        BigDecimal price = item.getPrice();
        item.setPrice(AdcNumberFormatter.getDefault().setAmount(price));

        BigDecimal nWeight = item.getNetWeight();
        item.setWeightAmount(AdcNumberFormatter.getDefault().setAmount(nWeight));

        BigDecimal total = item.getPrice();
        total = AdcNumberFormatter.getDefault().setAmount(total);
        // Total is the rounded price times the rounded net weight; for example, price 5000 and net
        // weight 2 give 10000.
        item.setTotal(total.multiply(AdcNumberFormatter.getDefault().setAmount(item.getNetWeight())));

        item.setMakingCharge(ValueFormatter.toAmount(item.getLabourCharge()));
        BigDecimal itemDiscount = item.getDiscount();
        BigDecimal Discount = AdcNumberFormatter.getDefault().setAmount(itemDiscount);

        item.setDiscount(Discount);
        // The discount amount is the labour charge times the rounded discount; for example, labour
        // 300 and discount 0.1 give 30.
        item.setDiscountAmount(item.getLabourCharge().multiply(item.getDiscount()));

        BigDecimal pWt = item.getPrice().multiply(new BigDecimal("0.2"));

        // Balance is gross weight minus the sum of 0.2 × price and the labour charge. For example,
        // gross 10, price 20 and labour 1 give 10 − (4 + 1) = 5.
        BigDecimal balance = (item.getGrossWeight().subtract(pWt.add(item.getLabourCharge())));
        item.setBalance(AdcNumberFormatter.getDefault().setAmount(balance));

        // Tax is purity times the already rounded rate, divided by 100. For example, purity 91.6
        // and rate 5000 give 4580. Dividing by 100 always ends, so this divide has a finite
        // result.
        BigDecimal tax = (item.getPurity().multiply(item.getRate()).divide(new BigDecimal(100)));
        item.setTax(AdcNumberFormatter.getDefault().setAmount(tax));


        BigDecimal netCharge = item.getStoneCharge();
        item.setStoneCharge(AdcNumberFormatter.getDefault().setAmount(netCharge));


        BigDecimal itemAllowance = item.getAllowance();

        // Wastage is filled from the allowance, not from any wastage value already on the item.
        item.setWastage(AdcNumberFormatter.getDefault().setAmount(itemAllowance));


        BigDecimal Stoneweaght = item.getStoneWeight();
        Stoneweaght = AdcNumberFormatter.getDefault().setAmount(Stoneweaght);
        item.setStoneWeight(Stoneweaght);


        // Labour total is purity times the stone weight rounded just above.
        BigDecimal labourTotal = item.getPurity().multiply(item.getStoneWeight());
        item.setLabourTotal(AdcNumberFormatter.getDefault().setAmount(labourTotal));

        // Wastage already equals the rounded allowance, so the allowance enters this sum twice.
        // For example, balance 5, misc 1, allowance 2 and stone charge 3 give 5 + 1 + 2 + 3 + 2 =
        // 13.
        BigDecimal netAmount = (item.getBalance().add(item.getMiscCharge()).add(item.getWastage()).add(item.getStoneCharge()).add(item.getAllowance()));
        item.setNetAmount(AdcNumberFormatter.getDefault().setAmount(netAmount));
        // Price is replaced by the final total only at the end, after every step above that reads
        // price has run.
        item.setPrice(item.getFinalTotal());
        return item;
    }
}
