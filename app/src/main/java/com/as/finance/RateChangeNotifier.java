package com.as.finance;

import com.as.common.AccountEntry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Tells whoever shows account item rates that a rate was entered or removed: the finance
 * context calls notifyRateChange with the rate entry of a successful CHANGE_RATE / CHANGE_RATE_ITS
 * or REMOVE_RATE reply (769) on the client that made the change. A window that shows rates
 * registers with addListener while it is open and removes itself when it closes.
 */
public final class RateChangeNotifier {

    private static RateChangeNotifier instance;

    private final List<Consumer<AccountEntry>> listeners = new CopyOnWriteArrayList<Consumer<AccountEntry>>();

    private RateChangeNotifier() {
    }

    public static synchronized RateChangeNotifier getInstance() {
        if (instance == null) {
            instance = new RateChangeNotifier();
        }
        return instance;
    }

    public void addListener(Consumer<AccountEntry> listener) {
        listeners.add(listener);
    }

    public void removeListener(Consumer<AccountEntry> listener) {
        listeners.remove(listener);
    }

    /** Hands the entered or removed rate entry to every registered listener. */
    public void notifyRateChange(AccountEntry rateEntry) {
        for (Consumer<AccountEntry> listener : listeners) {
            listener.accept(rateEntry);
        }
    }
}
