/*
 * Holds the job work master data in Hashtables keyed both by id and by name, filled through the
 * put methods and read by the order and slip panels. Name lookups trim the given name and return
 * null for a null name; id lookups return null when nothing is stored. Item types and styles are
 * not held here but read live from ClientDataCache, and a unit missing from the job work table
 * falls back to the cache's unit map. Many of the find and get methods are aliases of one another.
 */
package com.as.jobwork;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.ItemCategory;
import com.as.common.ItemStyle;
import com.as.common.UnitRecord;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.ProcessorMessage;
import com.as.common.messages.SupplierRecord;

import java.util.Hashtable;

/**
 * Job work master data the order and slip panels look up: items, parties, units and processors
 * of the job work module by id and by name, and the company's item types and styles (from the
 * client cache). The module's data replies fill the tables through the put methods.
 */
public final class LookupService {

    private static LookupService instance;

    /**
     * Each put replaces an earlier entry with the same key, so a second item with the same name
     * hides the first in the name table, while both stay in the id table when their ids differ.
     */
    private final Hashtable<Long, ItemRecord> itemsById = new Hashtable<Long, ItemRecord>();
    private final Hashtable<String, ItemRecord> itemsByName = new Hashtable<String, ItemRecord>();
    private final Hashtable<Long, SupplierRecord> partiesById = new Hashtable<Long, SupplierRecord>();
    private final Hashtable<String, SupplierRecord> partiesByName = new Hashtable<String, SupplierRecord>();
    private final Hashtable<Long, UnitRecord> unitsById = new Hashtable<Long, UnitRecord>();
    private final Hashtable<Long, ProcessorMessage> processorsById = new Hashtable<Long, ProcessorMessage>();
    private final Hashtable<String, ProcessorMessage> processorsByName = new Hashtable<String, ProcessorMessage>();

    public static synchronized LookupService getInstance() {
        if (instance == null) {
            instance = new LookupService();
        }
        return instance;
    }

    public void putItem(ItemRecord item) {
        itemsById.put(item.getId(), item);
        // A null name makes this put throw NullPointerException, after the id entry has already
        // been stored.
        itemsByName.put(item.getName(), item);
    }

    public void putParty(SupplierRecord party) {
        partiesById.put(party.getId(), party);
        partiesByName.put(party.getName(), party);
    }

    public void putUnit(long unitId, UnitRecord unit) {
        unitsById.put(unitId, unit);
    }

    public void putProcessor(ProcessorMessage processor) {
        processorsById.put(processor.getId(), processor);
        processorsByName.put(processor.getName(), processor);
    }

    /**
     * These return the live tables, not copies, so callers see later puts and can change the
     * tables.
     */
    public Hashtable<String, ItemRecord> getItemsByName() {
        return itemsByName;
    }

    public Hashtable<String, SupplierRecord> getPartiesByName() {
        return partiesByName;
    }

    public Hashtable<String, ProcessorMessage> getProcessorsByName() {
        return processorsByName;
    }

    // items

    public ItemRecord getItemById(long id) {
        return itemsById.get(id);
    }

    public ItemRecord findItemById(long id) {
        return getItemById(id);
    }

    public ItemRecord getItemByName(String name) {
        // Example: " Ring" and "Ring" find the same item; null returns null rather than being
        // passed to Hashtable.get.
        return name == null ? null : itemsByName.get(name.trim());
    }

    public ItemRecord findItem(String name) {
        return getItemByName(name);
    }

    public boolean itemExists(String name) {
        return getItemByName(name) != null;
    }

    /** Decimal places of an item's quantity: those of its unit. */
    public int getItemDecimalPlaces(long itemId) {
        ItemRecord item = getItemById(itemId);
        // Example: an item with unit 3 whose unit record has 2 decimal places gives 2; an unknown
        // item or unit gives 0.
        return item == null ? 0 : getUnitDecimalPlaces(item.getUnitId());
    }

    // parties

    public SupplierRecord getPartyById(long id) {
        return partiesById.get(id);
    }

    public SupplierRecord findPartyById(long id) {
        return getPartyById(id);
    }

    public SupplierRecord findParty(long id) {
        return getPartyById(id);
    }

    public SupplierRecord getPartyByName(String name) {
        return name == null ? null : partiesByName.get(name.trim());
    }

    public SupplierRecord findParty(String name) {
        return getPartyByName(name);
    }

    public boolean partyExists(String name) {
        return getPartyByName(name) != null;
    }

    // item types and styles of the company

    public ItemCategory getTypeById(long id) {
        return ClientDataCache.getInstance().getLinesById().get(id);
    }

    public ItemCategory findTypeById(long id) {
        return getTypeById(id);
    }

    public ItemCategory getTypeByName(String name) {
        // Type names are looked up in the cache's lines-by-code map, so the name is matched
        // against the code key.
        return name == null ? null : ClientDataCache.getInstance().getLinesByCode().get(name.trim());
    }

    public ItemCategory findType(String name) {
        return getTypeByName(name);
    }

    public boolean typeExists(String name) {
        return getTypeByName(name) != null;
    }

    /**
     * Unknown or null names give 0L.
     */
    public long getTypeId(String name) {
        ItemCategory type = getTypeByName(name);
        return type == null ? 0L : type.getId();
    }

    public ItemStyle getStyleById(long id) {
        return ClientDataCache.getInstance().getStylesById().get(id);
    }

    public ItemStyle findStyleById(long id) {
        return getStyleById(id);
    }

    public ItemStyle getStyleByName(String name) {
        // Styles by name come from the cache's groups-by-code map.
        return name == null ? null : ClientDataCache.getInstance().getGroupsByCode().get(name.trim());
    }

    public ItemStyle findStyle(String name) {
        return getStyleByName(name);
    }

    public boolean styleExists(String name) {
        return getStyleByName(name) != null;
    }

    public long getStyleId(String name) {
        ItemStyle style = getStyleByName(name);
        return style == null ? 0L : style.getId();
    }

    // units and processors

    /** The job work unit of that id; else the company's unit of that id (ClientDataCache's units are UnitRecords too). */
    public UnitRecord getUnitById(long unitId) {
        // The job work table takes precedence; the cache entry is used only when the job work
        // table has none and that entry is a UnitRecord, else null is returned.
        UnitRecord unit = unitsById.get(unitId);
        Object held = ClientDataCache.getInstance().getUnitMap().get(unitId);
        return unit == null && held instanceof UnitRecord ? (UnitRecord) held : unit;
    }

    public UnitRecord findUnit(long unitId) {
        return getUnitById(unitId);
    }

    public int getUnitDecimalPlaces(long unitId) {
        UnitRecord unit = getUnitById(unitId);
        // A missing unit counts as 0 decimal places.
        return unit == null ? 0 : unit.getDecimalPlaces();
    }

    public ProcessorMessage getProcessorById(long id) {
        return processorsById.get(id);
    }

    public ProcessorMessage getProcessorByName(String name) {
        // Processor names are trimmed like item and party names; null gives null.
        return name == null ? null : processorsByName.get(name.trim());
    }
}
