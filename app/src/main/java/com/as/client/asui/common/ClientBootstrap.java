package com.as.client.asui.common;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.sf.jasperreports.engine.JRBand;
import net.sf.jasperreports.engine.JRElement;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

import com.as.report.BarcodeTemplateLoader;

/**
 * What the finance print setups load once: the fields a custom barcode label can print (the
 * elements of the barcode layout template, keyed "txt" + name, as BarcodeReportManager places
 * them), read by the barcode print configuration panel's field list (004 InitialDataLoader).
 */
public final class ClientBootstrap {

    private static final ClientBootstrap instance = new ClientBootstrap();
    private static List<String> printFields;

    private ClientBootstrap() {
    }

    public static ClientBootstrap getInstance() {
        return instance;
    }

    /** Loads the print fields once (getPrintFields). */
    public static void prepare() {
        getPrintFields();
    }

    /**
     * The names of the barcode template's elements ("txt" key prefix dropped), in template order;
     * empty when the template is not on the classpath.
     */
    public static synchronized List<String> getPrintFields() {
        if (printFields == null) {
            List<String> names = new ArrayList<String>();
            try (InputStream stream = BarcodeTemplateLoader.getInstance().getBarcodeTemplate()) {
                if (stream != null) {
                    JasperDesign design = JRXmlLoader.load(stream);
                    JRBand summary = design.getSummary();
                    if (summary != null) {
                        for (JRElement element : summary.getElements()) {
                            String key = element.getKey();
                            if (key != null && key.startsWith("txt")) {
                                names.add(key.substring(3));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            printFields = names;
        }
        return printFields;
    }

    /**
     * The entries of a group and the groups below it (004 balance sheet annexure, group balances):
     * its items (ClientDataCache.getVouchersForGroup) when items is set, else its ledger accounts
     * (getLedgerEntriesForGroup).
     */
    public java.util.Vector getGroupEntries(long groupId, boolean items) {
        return items ? ClientDataCache.getInstance().getVouchersForGroup(groupId)
                : ClientDataCache.getInstance().getLedgerEntriesForGroup(groupId);
    }

    /**
     * The pending wages rows of a production wages group (004 balance sheet annexure "PRD_WAGES_GRP",
     * a group row opened): DropdownOptions.getPendingWagesVouchers(groupId), the "Production Wages"
     * ledgers whose rate is of that group (LedgerAccount rows).
     */
    public java.util.Vector getWagesGroupEntries(long groupId) {
        return DropdownOptions.getInstance().getPendingWagesVouchers(groupId);
    }
}
