package com.as.client.asui.common;

import java.util.ArrayList;
import java.util.Vector;

import com.as.common.PrintFormat;

/**
 * Print formats by category for format choices (037 branch master config: the transfer slip prints
 * with a "Sale" format). "Sale" formats are AppCache2.getInvoiceFormats().
 */
public final class PrintFormatStore {

    private static PrintFormatStore instance;

    public static PrintFormatStore getInstance() {
        if (instance == null) {
            instance = new PrintFormatStore();
        }
        return instance;
    }

    private static Vector<PrintFormat> getFormats(String category) {
        if ("Sale".equals(category)) {
            return AppCache2.getInstance().getInvoiceFormats();
        }
        return new Vector<PrintFormat>();
    }

    /** Names of the sale formats; the formats are the company's, the same for every branch. */
    public ArrayList getFormatNames(long branchId) {
        ArrayList names = new ArrayList();
        for (PrintFormat format : getFormats("Sale")) {
            names.add(format.getName());
        }
        return names;
    }

    /** Id of the format of that name in the category, 0 when there is none. */
    public int getPrintFormatId(String category, String name) {
        for (PrintFormat format : getFormats(category)) {
            if (format.getName().equals(name)) {
                return format.getId();
            }
        }
        return 0;
    }
}
