package com.as.interfaces;

/**
 * A form registered with the jewellery handler's module listeners (AllocationDialog2); it opens
 * none of the module's voucher or list dialogs and ignores module events.
 */
public interface FormResetListener extends ModuleListener {

    @Override
    default void onEvent(int eventType, String description, String message) {
    }

    @Override
    default boolean openListDialog(java.util.Vector items) {
        return false;
    }

    @Override
    default boolean openVoucherDialog(java.util.Vector entries, String prefix) {
        return false;
    }
}
