package com.as.client.asui.common;

import com.as.common.DispatchLine;
import com.as.common.InwardLine;
import com.as.common.IssueLine;
import com.as.common.OutwardLine;

/**
 * Turns the inward, outward and issue lines of a document into the dispatch lines that
 * AppCache2 builds for printing: item, design, size, lot, quantity and order.
 */
public final class DispatchLineMapper {

    private DispatchLineMapper() {
    }

    public static DispatchLine fromInwardLine(InwardLine line) {
        DispatchLine d = new DispatchLine();
        d.setItemId(line.getItemId());
        d.setDesignId(line.getDesignId());
        d.setSizeId(line.getSizeId());
        d.setLotId(line.getLotId());
        d.setQuantity(line.getQuantity());
        d.setOrderId(line.getOrderId());
        return d;
    }

    public static DispatchLine fromOutwardLine(OutwardLine line) {
        DispatchLine d = new DispatchLine();
        d.setItemId(line.getItemId());
        d.setDesignId(line.getDesignId());
        d.setSizeId(line.getSizeId());
        d.setQuantity(line.getQuantity());
        d.setOrderId(line.getOrderId());
        return d;
    }

    public static DispatchLine fromIssueLine(IssueLine line) {
        DispatchLine d = new DispatchLine();
        d.setItemId(line.getItemId());
        d.setSizeId(line.getSizeId());
        d.setQuantity(line.getQuantity());
        return d;
    }
}
