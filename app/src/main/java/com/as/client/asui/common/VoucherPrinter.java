package com.as.client.asui.common;

import com.as.common.messages.SaleResponse;

/**
 * The print of a saved sale's reply (004 AppContext: a SaleResponse print request): the sale it
 * carries, printed by the invoice print builder, as 003's restaurant handler prints the sale of
 * the same reply (new InvoicePrintParamsBuilder(reply.getSale()).print()).
 */
public class VoucherPrinter extends InvoicePrintParamsBuilder {

    public VoucherPrinter(SaleResponse response) {
        super(response.getSale());
    }
}
