package com.as.client.asui.common;

import java.util.Vector;

/**
 * The company's exchange rates as the server last sent them (the finance context's
 * "ExchangeRates" report reply, asked for at login): the rate rows and the base currency id.
 * Both are replaced together when the reply comes.
 */
public final class CurrencySettings {

    private static CurrencySettings instance;

    private Vector rates = new Vector();
    private long baseCurrency;

    private CurrencySettings() {
    }

    public static synchronized CurrencySettings getInstance() {
        if (instance == null) {
            instance = new CurrencySettings();
        }
        return instance;
    }

    /** The exchange rate rows of the last reply (an empty list before any reply). */
    public Vector getRates() {
        return rates;
    }

    public void setRates(Vector rates) {
        this.rates = rates == null ? new Vector() : rates;
    }

    /** The id of the base currency the rates are given against. */
    public long getBaseCurrency() {
        return baseCurrency;
    }

    public void setBaseCurrency(long baseCurrency) {
        this.baseCurrency = baseCurrency;
    }
}
