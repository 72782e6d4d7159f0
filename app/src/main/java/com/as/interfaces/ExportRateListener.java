package com.as.interfaces;

import java.math.BigDecimal;

/**
 * Told the exchange rate of a currency (export invoices).
 */
public interface ExportRateListener {

    void setExportCurrencyRate(String code, BigDecimal value);
}
