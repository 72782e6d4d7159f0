package com.as.dismantle;

/** The dismantling dialogs, each made once and reused (create = make it when missing). */
public final class DialogFactory {

    private final AppContext context;
    private OtherChargesDialog itemDialog;
    private StockSearchDialog stockSearchDialog;
    private PaymentDialog paymentDialog;
    private QuoteDialog quoteDialog;

    DialogFactory(AppContext context) {
        this.context = context;
    }

    private InvoicePanel panel(String name) {
        return context.getPanel(name);
    }

    public final OtherChargesDialog getItemDialog(boolean create) {
        if (itemDialog == null && create) {
            itemDialog = new OtherChargesDialog(panel("Dis_Purchase"));
        }
        return itemDialog;
    }

    public final StockSearchDialog getStockSearchDialog(boolean create) {
        if (stockSearchDialog == null && create) {
            stockSearchDialog = new StockSearchDialog(context, panel("Dis_Sale"));
        }
        return stockSearchDialog;
    }

    /** One payment dialog serves both panels; load tells it which list (Payment_Purchase or Receipt_Sale) it edits. */
    public final PaymentDialog getPaymentDialog(boolean create) {
        if (paymentDialog == null && create) {
            paymentDialog = new PaymentDialog(context);
        }
        return paymentDialog;
    }

    public final QuoteDialog getQuoteDialog(boolean create) {
        if (quoteDialog == null && create) {
            quoteDialog = new QuoteDialog(context);
        }
        return quoteDialog;
    }
}
