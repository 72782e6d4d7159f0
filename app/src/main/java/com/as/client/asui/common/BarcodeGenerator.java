package com.as.client.asui.common;

import com.as.common.messages.TemplateRecord;

/**
 * Looks up the barcode label templates (barcode sets) the client holds: the TemplateRecord rows of
 * ClientDataCache.getBarcodeConfigs(), as AppContext updates them by id. Every caller passes false
 * for the flag of the id lookups; no caller shows another use of it.
 */
public final class BarcodeGenerator {

    private static final BarcodeGenerator instance = new BarcodeGenerator();

    public static BarcodeGenerator getInstance() {
        return instance;
    }

    /** The template with this id, null when there is none. */
    public static TemplateRecord findTemplate(long id, boolean flag) {
        for (Object config : ClientDataCache.getInstance().getBarcodeConfigs()) {
            if (config instanceof TemplateRecord && ((TemplateRecord) config).getId() == id) {
                return (TemplateRecord) config;
            }
        }
        return null;
    }

    /** The template with this name, null when there is none. */
    public static TemplateRecord findBarcodeSet(String name) {
        for (Object config : ClientDataCache.getInstance().getBarcodeConfigs()) {
            if (config instanceof TemplateRecord && name != null && name.equals(((TemplateRecord) config).getName())) {
                return (TemplateRecord) config;
            }
        }
        return null;
    }

    /** = findBarcodeSet (the label layout chosen by name). */
    public static TemplateRecord getTemplate(String name) {
        return findBarcodeSet(name);
    }

    /** = findTemplate (an entry's barcode set id). */
    public static TemplateRecord loadBarcodeSet(long id, boolean flag) {
        return findTemplate(id, flag);
    }

    /** = findTemplate (an item's barcode config id). */
    public final TemplateRecord getBarcodeConfig(long id, boolean flag) {
        return findTemplate(id, flag);
    }

    /** The id of a sticker sheet type: its index among the paper sizes (as BarCodeConfigDialog saves the sheet option), -1 when unknown. */
    public final int getSheetId(String sheetName) {
        return ItemLookupHelper.indexOfOption(sheetName);
    }

    /** The item's batch (rate line) for the type and style (= BillCalculator.findLine), whose code a stock line carries as its barcode (004 ItemListReport's opening stock issue); null if none. */
    public final com.as.common.RateLine getBarcode(long itemId, long typeId, long styleId) {
        return BillCalculator.findLine(itemId, typeId, styleId);
    }

    /** The barcode row of an item's rate line: its item, type and style with its rate and MRP (004 MasterFormController "ITS_Barcode"). */
    public static com.as.common.messages.ItemRecord toBarcodeRecord(com.as.common.RateLine line) {
        com.as.common.messages.ItemRecord record = new com.as.common.messages.ItemRecord();
        record.setItemId(line.getItemId());
        record.setTypeId(line.getTypeId());
        record.setStyleId(line.getStyleId());
        record.setRate(line.getRate());
        record.setMrp(line.getMrp());
        return record;
    }

    /** The name of a book configuration's state option (004 BookConfigPanel): the state with that id, "All States" for 0 or an unknown id. */
    public final String stateName(Object stateId) {
        long id = stateId instanceof Number ? ((Number) stateId).longValue() : 0L;
        com.as.common.messages.City state = id > 0 ? ClientDataCache.getInstance().getState(id) : null;
        return state == null || state.getName() == null ? "All States" : state.getName();
    }

    /** The state option saved for the chosen text (004 BookConfigPanel): the state's id, 0 for "All States" or no match. */
    public final long stateCode(String stateName) {
        return ClientDataCache.getInstance().getStateIdByName(stateName == null ? null : stateName.trim());
    }
    /**
     * The track id of the barcode set with this id (004 sale register column 47 "Barcode
     * TrackId", given the row's id): the only track id the client keeps under an id here is the
     * barcode set's own (TemplateRecord.trackId, set by "Modify Config Track" and AppContext's
     * UPDATE_COMP_BAR_ID reply); "" when no set has that id or its track id is not set.
     */
    public final Object getTrackId(long id) {
        TemplateRecord config = findTemplate(id, false);
        return config == null || config.getTrackId() <= 0 ? "" : (Object) Long.valueOf(config.getTrackId());
    }
}
