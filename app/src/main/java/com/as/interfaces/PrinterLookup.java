package com.as.interfaces;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

/** Finds an installed printer by its name. */
public final class PrinterLookup {

    private static PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);

    private PrinterLookup() {
    }

    /** Reads the list of installed printers again, so printers added since start-up are found. */
    public static void refresh() {
        services = PrintServiceLookup.lookupPrintServices(null, null);
    }

    private static final PrinterLookup INSTANCE = new PrinterLookup();

    public static PrinterLookup getInstance() {
        return INSTANCE;
    }

    /** The names of the installed printers (read again each call). */
    public java.util.ArrayList<String> getPrinterNames() {
        refresh();
        java.util.ArrayList<String> names = new java.util.ArrayList<>();
        for (PrintService service : services) {
            names.add(service.getName());
        }
        return names;
    }

    /** The printer of that name (case ignored), or null. */
    public static PrintService findPrintService(String name) {
        for (PrintService service : services) {
            if (service.getName().equalsIgnoreCase(name)) {
                return service;
            }
        }
        return null;
    }
}
