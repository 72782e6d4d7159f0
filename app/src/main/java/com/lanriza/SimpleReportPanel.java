package com.lanriza;

import java.util.Vector;

/**
 * The plain list of challans 004's challan entry shows users without the report window
 * (ChallanEntryPanel: "Acceptance pending challans list", the challans of the account whose
 * acceptance is due). The print engine's list of challans is the challan book print
 * (ChallanBookPrinter: one line per challan with its party and amount, under a title), so this
 * hands on to it: setReportTitle = setTitle, display = print.
 */
public final class SimpleReportPanel {

    private final ChallanBookPrinter printer;

    public SimpleReportPanel(Vector challans) {
        printer = new ChallanBookPrinter(challans);
    }

    public final void setReportTitle(String title) {
        printer.setTitle(title);
    }

    public final void display() {
        printer.print();
    }
}
