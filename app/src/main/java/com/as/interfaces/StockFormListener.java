/*
 * Callbacks an entry window implements for its item lines: filling an item lookup field,
 * requesting and receiving batch details, reading the rate and tax for an invoice, and setting the
 * tax percentages from a rate.
 */
package com.as.interfaces;

import com.as.client.asui.common.LookupField;
import com.as.common.ItemBatch;
import com.as.common.messages.BatchEvent;
import java.math.BigDecimal;
import java.sql.Date;
import javax.swing.JTextField;

/**
 * Item lines of an entry window: item list, batches, rates and taxes.
 */
public interface StockFormListener {

    void setItemList(String key, LookupField field);

    void setBatchInfo(BatchEvent event);

    void batchRequest(long itemId, long typeId, long shelfId, String batchNo, LookupField batch, long ledgerId,
            String ledgerName, Date invoiceDate, boolean startMode);

    /**
     * The invoice date comes as text here, while batchRequest takes a java.sql.Date.
     */
    void getRate_Tax(String invoiceDate, String unit, String group, String type, String ledgerCode,
            JTextField maxRate, ItemBatch batch);

    void setTaxAsperRate(LookupField tax1Per, LookupField tax2Per, BigDecimal rate, String code, String name,
            long categoryId, long styleId);
}
