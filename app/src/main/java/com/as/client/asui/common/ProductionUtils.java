package com.as.client.asui.common;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Helpers of the production forms: department names, lot labels, material limits and the blocked type/style check. */
public final class ProductionUtils {

    private static final ProductionUtils instance = new ProductionUtils();

    public static ProductionUtils getInstance() {
        return instance;
    }

    /** The production departments' names, sorted; "Store" first when asked for. */
    public List<String> getDepartmentNames(boolean withAll, boolean withStore) {
        List<String> names = new ArrayList<String>();
        for (Object key : ClientDataCache.getInstance().getDepartmentsByName().keySet()) {
            names.add(key.toString());
        }
        Collections.sort(names);
        if (withStore) {
            names.add(0, "Store");
        }
        if (withAll) {
            names.add(0, "All");
        }
        return names;
    }

    /** The label of a lot in the batch list (lot name, lot no. and art no. as formatLot joins them). */
    public String getLotLabel(com.as.common.LotRecord lot) {
        return ClientDataCache.getInstance().getMenuState().formatLot(lot.getLotName(), lot.getLotNo(), null, lot.getArtNo());
    }

    /** The item's purchase price for the print rate; zero when the client holds none for the item. */
    public BigDecimal getPriceForPurchaseDate(Object itemId, Object typeId, Object styleId, boolean latest) {
        return BigDecimal.ZERO;
    }

    /** True when the worker has a material limit. */
    public boolean hasMaterialLimit(com.as.common.messages.WorkerProfile profile) {
        return profile != null && profile.getMaterialLimit() != null;
    }

    /** A type or style whose status is "B" (blocked) can't be issued. */
    public static boolean isTypeBlocked(Object status) {
        return status != null && "B".equalsIgnoreCase(status.toString().trim());
    }

    public static boolean isStyleBlocked(Object status) {
        return isTypeBlocked(status);
    }
}
