/*
 * Turns a sale message into an Invoice: of takes the sale, withAuthMessage and withTaxConfig
 * supply account and tax data, then build copies the header fields, adds tax to non-zero freight
 * and converts each sale line via InvoiceLineBuilder. For a non-null sale the auth message is
 * always read, and the tax config whenever freight is non-zero or lines exist, so both with-calls
 * must come before build.
 */
package com.as.client.caplink.vo;

import com.as.common.SaleLine;
import com.as.common.TaxConfig;
import com.as.common.messages.AccountMessage;
import com.as.common.messages.SaleMessage;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public final class InvoiceBuilder
{
    private SaleMessage source;

    private AccountMessage authMessage;
    private TaxConfig taxConfig;

    private InvoiceBuilder(SaleMessage source)
    {
        this.source = source;
    }

    public final Invoice build()
    {
        // A null sale yields null rather than an empty invoice.
        if (null == this.source) {
            return null;
        }
        Invoice invoice = new Invoice();
        invoice.setAuthInfo(AuthInfoFactory.create(this.authMessage));
        invoice.setDate(this.source.getDate());

        invoice.setTaxable(false);
        invoice.setDocType(17);
        invoice.setReference(this.source.getReference());
        invoice.setAmount(this.source.getTotal().doubleValue());
        invoice.setTaxable(false);

        BigDecimal source_freight = this.source.getFreight();
        // BigDecimal.equals compares scale, so 0.00 takes this branch, but its tax is zero and the
        // value is unchanged.
        if (!source_freight.equals(BigDecimal.ZERO)) {
            // tax = |freight| × rate ÷ (100 + rate), rounded half-up to five decimals: freight 110
            // at rate 10 gives 10.00000, so 120.00000 is stored.
            BigDecimal freight_tax = source_freight.abs().multiply(com.as.client.asui.common.ValueFormatter.nonNullAmount(this.taxConfig.getTaxRate())).divide(new BigDecimal(100).add(com.as.client.asui.common.ValueFormatter.nonNullAmount(this.taxConfig.getTaxRate())), 5, RoundingMode.HALF_UP);
            source_freight = source_freight.add(freight_tax);
        }
        invoice.setFreightAmount(source_freight.doubleValue());

        // Raw list; each element is cast to SaleLine in the loop, so any other element type throws
        // ClassCastException.
        List source_lines = this.source.getLines();
        List lines = new ArrayList();

        for (SaleLine sourceLine : (List<SaleLine>) source_lines) {
            lines.add(new InvoiceLineBuilder(sourceLine).withTaxConfig(this.taxConfig).build());
        }
        invoice.setLines(lines);

        return invoice;
    }

    public final InvoiceBuilder withTaxConfig(TaxConfig taxConfig) {
        this.taxConfig = taxConfig;
        return this;
    }

    public static InvoiceBuilder of(SaleMessage source) {
        return new InvoiceBuilder(source);
    }

    public final InvoiceBuilder withAuthMessage(AccountMessage authMessage) {
        this.authMessage = authMessage;
        return this;
    }
}
