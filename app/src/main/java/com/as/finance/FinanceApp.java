package com.as.finance;

/**
 * The finance module's application object: the one finance context (AppContext) the module's
 * replies are handled by, kept from the first call on.
 */
public final class FinanceApp {

    private static FinanceApp instance;

    private final Object context;

    private FinanceApp(Object context) {
        this.context = context;
    }

    /** @param context the finance context (AppContext) */
    public static synchronized FinanceApp getInstance(Object context) {
        if (instance == null) {
            instance = new FinanceApp(context);
        }
        return instance;
    }
}
