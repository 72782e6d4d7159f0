/*
 * Wraps the client data cache in one shared instance that printers use to look records up by id,
 * to check view and edit permission for a code, and to find the company coded OS.
 */
package com.as.jobworkprint;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.ProductInfo;
import com.as.common.messages.Company;
import com.as.common.messages.Party;
import com.as.common.messages.Product;

public final class RecordRegistry {

    /**
     * Package-private, so printers in this package read profile, formatter and settings directly
     * through registry.client.
     */
    ClientDataCache client = ClientDataCache.getInstance();
    private static RecordRegistry instance = null;

    /**
     * Creates the instance on the first call and returns that same one after that.
     */
    public static RecordRegistry getInstance() {
        if (instance == null) {
            instance = new RecordRegistry();
        }
        return instance;
    }

    public final boolean isCodeValid(String code) {
        return client.canView(code);
    }

    public final boolean isNameValid(String name) {
        return client.canEdit(name);
    }

    public final Product getItem(long id) {
        return this.client.getProductMap().get(Long.valueOf(id));
    }

    public final Party getParty(long id) {
        return this.client.getPartyMap().get(Long.valueOf(id));
    }

    public final ProductInfo getItemInfo(long id) {
        return (ProductInfo) this.client.getProductInfos().get(Long.valueOf(id));
    }

    /**
     * Returns null when the list is missing or empty or no entry has code OS; otherwise it returns
     * the first match in list order.
     */
    public final Company findOsCompany() {
        if ((this.client.getCompanyList() == null) || (this.client.getCompanyList().size() <= 0)) {
            return null;
        }
        for (int i = 0; i < this.client.getCompanyList().size(); i++) {
            Company heading = (Company) this.client.getCompanyList().elementAt(i);
            if (heading.getCode().equals("OS")) {
                return heading;
            }
        }
        return null;
    }
}
