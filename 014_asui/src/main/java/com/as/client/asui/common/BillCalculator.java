package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.common.BatchEntry;
import com.as.common.InvoiceLine;
import com.as.common.InvoiceLine2;
import com.as.common.ItemBatch;
import com.as.common.OrderItem;
import com.as.common.RateLine;
import com.as.common.SaleItem;
import com.as.common.TaxRate2;
import com.as.common.messages.BatchEvent;
import com.as.common.messages.Breakdown;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.CustomerItemFee;
import com.as.common.messages.Fee;
import com.as.common.messages.InvoiceDocument;
import com.as.common.messages.Item;
import com.as.common.messages.ItemFeeDetails;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Notice2;
import com.as.common.messages.PriceInfo;
import com.gst.common.messages.Invoice;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Rates, taxes and amounts of bill lines of the purchase, purchase order, purchase return and sale
 * windows, worked out from the data held by the central client context (ClientDataCache, AppCache2).
 * The same job as PriceCalculator, under the name these callers use; shared members go to it.
 */
public final class BillCalculator {

    private static BillCalculator instance;

    private BillCalculator() {
    }

    public static synchronized BillCalculator getInstance() {
        if (instance == null) {
            instance = new BillCalculator();
        }
        return instance;
    }
}
