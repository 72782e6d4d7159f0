package com.as.interfaces;

/**
 * The controller behind a head office report frame (commonUI.LostSalesReportFrame): Submit sends
 * the request, a change of the group refreshes the item list, Cancel and closing tell the
 * controller, which drops its frame on reset.
 */
public interface ReportFrameListener {
    void submit();
    void refreshItemList();
    void reset();
    default void onClose() {
    }
}
