package com.as.client.asui.common;

import com.as.common.messages.Address;

/**
 * Header texts of the clinic's prints: the clinic's name and a patient's address as one line.
 */
public final class ClinicHelper {

    private static ClinicHelper instance;

    public static ClinicHelper getInstance() {
        if (instance == null) {
            instance = new ClinicHelper();
        }
        return instance;
    }

    /**
     * The clinic's name: the branch's name for a branch id above 0, else (and for an unknown
     * branch) the company's name. The first argument is the caller's fallback text, used when
     * the company has no name.
     */
    public static String getClinicName(String fallback, long branchId) {
        String company = ClientDataCache.getInstance().getCompanyName();
        if (company == null || company.isEmpty()) {
            company = fallback;
        }
        return branchId > 0 ? AddressFormatter.formatBranchName(branchId, company) : company;
    }

    /** An address as one printed line: its lines, city and pin code, comma separated ("" for none). */
    public String formatAddress(Object address) {
        if (address == null) {
            return "";
        }
        if (!(address instanceof Address)) {
            return address.toString();
        }
        Address a = (Address) address;
        StringBuilder text = new StringBuilder();
        append(text, a.getLine1());
        append(text, a.getLine2());
        append(text, a.getLine3());
        append(text, a.getCity() == null ? null : AddressFormatter.formatCity(a.getCity(), null));
        append(text, a.getPinCode());
        return text.toString();
    }

    private static void append(StringBuilder text, Object part) {
        if (part != null && !part.toString().trim().isEmpty()) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(part.toString().trim());
        }
    }
}
