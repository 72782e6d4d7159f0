/*
 * Gives the print classes one shared entry point to the client data cache. getInstance creates a
 * single context on first use, which captures the ClientDataCache instance; its methods forward
 * permission checks and id lookups to that cache and cast the entries to record types. The
 * printers also read the package-private client field directly for company details, rights and the
 * frame.
 */
package com.as.dismantleprint;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.DealerRecord;
import com.as.common.messages.IdTypeRecord;
import com.as.common.messages.PartRecord;
import com.as.common.ReferenceRecord;

public final class DismantleContext {

    ClientDataCache client;
    /**
     * Created by the first getInstance call and returned by every later one.
     */
    private static DismantleContext instance;

    public static DismantleContext getInstance() {
        if (DismantleContext.instance == null) {
            DismantleContext.instance = new DismantleContext();
        }
        return DismantleContext.instance;
    }

    public DismantleContext() {
        client = ClientDataCache.getInstance();
    }

    public boolean validateCode(String code) {
        return client.canView(code);
    }

    /**
     * Returns the cache's edit right for the action; Form2BPrinter passes this to its viewer next
     * to the view right.
     */
    public boolean isExcluded(String action) {
        return client.canEdit(action);
    }

    public PartRecord getPart(long id) {
        return (PartRecord) (client.getParts().get(id));
    }

    public DealerRecord getDealer(long id) {
        return (DealerRecord) (client.getDealers().get(id));
    }

    // type and idType are not passed on; the lookup always uses type 60 and id type 5012
    public Object lookup(long id, int type, int idType) {
        return client.getCachedValue(id, 60, 5012);
    }

    public int getStatus(long id) {
        return client.getUnitCode(id);
    }

    public IdTypeRecord getVehicle(long id) {
        return client.getIdTypes().get(id);
    }

    /**
     * Make, body and model each read the cached value with their own fixed code and the shared
     * 5012, and the cast expects a ReferenceRecord.
     */
    public ReferenceRecord getMake(long id) {
        return (ReferenceRecord) client.getCachedValue(id, 63, 5012);
    }

    public ReferenceRecord getBody(long id) {
        return (ReferenceRecord) client.getCachedValue(id, 64, 5012);
    }

    public ReferenceRecord getModel(long id) {
        return (ReferenceRecord) client.getCachedValue(id, 59, 5012);
    }
}
