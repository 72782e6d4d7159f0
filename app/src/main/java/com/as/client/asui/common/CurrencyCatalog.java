package com.as.client.asui.common;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The world's currencies by ISO code, from the JDK's locale data: for each code a map with the
 * country "name", the "currencySymbol" and the "currencyName".
 */
public final class CurrencyCatalog {

    private static CurrencyCatalog instance;
    private final HashMap<String, Map<String, String>> currencies = new HashMap<>();

    private CurrencyCatalog() {
        for (Locale locale : Locale.getAvailableLocales()) {
            if (locale.getCountry().isEmpty()) {
                continue;
            }
            try {
                Currency currency = Currency.getInstance(locale);
                if (currency == null || currencies.containsKey(currency.getCurrencyCode())) {
                    continue;
                }
                Map<String, String> entry = new HashMap<>();
                entry.put("name", locale.getDisplayCountry(Locale.ENGLISH));
                entry.put("currencySymbol", currency.getSymbol(locale));
                entry.put("currencyName", currency.getDisplayName(Locale.ENGLISH));
                currencies.put(currency.getCurrencyCode(), entry);
            } catch (IllegalArgumentException e) {
                // a country without an ISO 4217 currency
            }
        }
    }

    public static synchronized CurrencyCatalog getInstance() {
        if (instance == null) {
            instance = new CurrencyCatalog();
        }
        return instance;
    }

    public HashMap<String, Map<String, String>> getCurrencies() {
        return currencies;
    }
}
