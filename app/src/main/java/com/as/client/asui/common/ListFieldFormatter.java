package com.as.client.asui.common;

/**
 * 004 BookConfigPanel's name for EntityConverter's ';'-separated list conversions, used there as
 * UserSettingsPanel uses them for its ledger group list (the same getReportKeys names in an
 * AutoCompleteField with separator ";"): parseList = toItemIds (names to "id;" text), formatList =
 * formatIdList (ids back to labels of the type, "LedgerGroup"), lookupText = toStoreIds (as
 * UserSettingsPanel's department list is first set from toStoreIds("ToolTipText")).
 */
public final class ListFieldFormatter {

    private ListFieldFormatter() {
    }

    public static String parseList(String names) {
        return EntityConverter.toItemIds(names);
    }

    public static String formatList(Object ids, String type) {
        return EntityConverter.formatIdList(ids == null ? null : ids.toString(), type);
    }

    public static String lookupText(String names) {
        return EntityConverter.toStoreIds(names);
    }
}
