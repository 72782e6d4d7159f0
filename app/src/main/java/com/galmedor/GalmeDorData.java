/*
 * Lazily created single holder of the client data cache, shared by the report printers and data
 * sources in this package for id lookups and permission checks. Each method forwards one call to
 * the cache, mostly a map get, and some cast the map value to the expected type.
 */
package com.galmedor;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.Unit;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.OccupationMessage;
import com.as.common.messages.Party;
import com.as.common.SubItem;

import java.util.Vector;

/**
 * Shared access to the client data used by the hotel print reports.
 */
public final class GalmeDorData
{

    /**
     * Package-visible so printers and data sources also reach the cache directly for company
     * details, formatters and options.
     */
    ClientDataCache client = ClientDataCache.getInstance();
    private static GalmeDorData instance;

    public static GalmeDorData getInstance()
    {
        // Created on first call and reused afterwards, so all callers share one cache reference.
        if (instance == null)
        {
            instance = new GalmeDorData();
        }
        return instance;
    }

    /**
     * Report viewers pass this view check as their first flag and the edit check below as their
     * second.
     */
    public final boolean isNameUsed(String s)
    {
        return client.canView(s);
    }

    public final boolean isCodeUsed(String s)
    {
        return client.canEdit(s);
    }

    public final ItemGroup getItemById(long l)
    {
        return client.getGroupsById().get(l);
    }

    public final Item getGroupById(long l)
    {
        return (Item) client.getItemMap().get(l);
    }

    /**
     * Looks the id up in the party map; callers read the result's name without a null check.
     */
    public final Party getTaxById(long l)
    {
        return client.getPartyMap().get(l);
    }

    public final Unit getUnitById(long l)
    {
        return (Unit) client.getUnitMap().get(l);
    }

    public final int getItemType(long l)
    {
        return client.getItemStatus(l);
    }

    public final String lookupString(String key)
    {
        return client.getItcAvailability(key);
    }

    public final Vector<SubItem> getSubItems(long l)
    {
        return client.getSubItems(l);
    }

    public final Vector getChildren(long l)
    {
        return client.getSubTaxes(l);
    }

    public final OccupationMessage getOccupationById(long l)
    {
        return client.getOccupation(l);
    }
}
