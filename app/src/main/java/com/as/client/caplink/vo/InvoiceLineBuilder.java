/*
 * Converts one sale line into an InvoiceLine, copying id, description and quantity and adding tax
 * to the price; withTaxConfig must come before build since the tax config is always read.
 */
package com.as.client.caplink.vo;

import com.as.common.SaleLine;
import com.as.common.TaxConfig;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class InvoiceLineBuilder
{
    private SaleLine line;
    private TaxConfig taxConfig;

    public InvoiceLineBuilder(SaleLine line) {
        this.line = line;
    }

    public final InvoiceLine build() {
        InvoiceLine invoiceLine = new InvoiceLine();
        invoiceLine.setBspId(this.line.getProductId());
        invoiceLine.setDescription(this.line.getDescription());
        invoiceLine.setQuantity(this.line.getQuantity().doubleValue());

        BigDecimal sellPrice = this.line.getPrice();
        // Same formula as freight but with no zero check: price 22 at rate 10 gives 22 × 10 ÷ 110
        // = 2.00000, stored as 24.0.
        BigDecimal lineTax = this.line.getPrice().abs().multiply(com.as.client.asui.common.ValueFormatter.nonNullAmount(this.taxConfig.getTaxRate())).divide(new BigDecimal(100).add(com.as.client.asui.common.ValueFormatter.nonNullAmount(this.taxConfig.getTaxRate())), 5, RoundingMode.HALF_UP);
        sellPrice = sellPrice.add(lineTax);
        invoiceLine.setSellPrice(sellPrice.doubleValue());

        return invoiceLine;
    }

    public final InvoiceLineBuilder withTaxConfig(TaxConfig taxConfig) {
        this.taxConfig = taxConfig;
        return this;
    }
}
