/*
 * Prints an address slip through an active layout and checks the PDF. The single test builds one
 * enabled layout on a 400 by 200 page with name, address and city boxes and stores it as
 * AppCache2's only address slip layout. It then prints one party's slip on the Swing event thread,
 * saves the shown viewer's PDF and checks each of the three values as a whole PDF string.
 */
package com.lanriza;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.pdfText;
import static com.as.report.PrintTestSupport.savePdf;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownViewer;
import static com.as.report.PrintTestSupport.userDir;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AppCache2;
import com.as.common.messages.AddressSlipLayout;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.LedgerAccount;
import com.as.report.ReportViewer;

import java.io.File;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Address slips with an active address slip layout: AddressSlipPrinter.printAddressSlips lays the
 * Add_slip design out by the layout and fills the party's name, address and city; the viewer's PDF
 * button saves the slip (needs a display).
 */
public class AddressSlipLayoutPrintTest {

    @Test
    public void layoutSlipPreviewSavesPdf() throws Exception {
        File userDir = userDir();
        company("Acme Traders", "INR");

        // Layout id 1 with address printing switched on is the only layout in the list.
        AddressSlipLayout layout = new AddressSlipLayout();
        set(layout, "id", 1);
        set(layout, "addressPrintEnabled", true);
        set(layout, "pageWidth", 400);
        set(layout, "pageHeight", 200);
        // y starts at 10 and steps by 30, so the three boxes sit at y 10, 40 and 70 without
        // overlapping their 20-point height.
        int y = 10;
        // Each property name is the part name plus a suffix such as Visible or X, so the part
        // strings must match the layout's field prefixes. Every box is visible, left aligned, 300
        // wide, 20 high and placed at x 20.
        for (String part : new String[] {"name", "address", "city"}) {
            set(layout, part + "Visible", true);
            set(layout, part + "X", 20);
            set(layout, part + "Y", y);
            set(layout, part + "Width", 300);
            set(layout, part + "Height", 20);
            set(layout, part + "Align", "L");
            y += 30;
        }
        // The layouts are set straight on AppCache2's field, replacing any list already there.
        Vector<AddressSlipLayout> layouts = new Vector<AddressSlipLayout>();
        layouts.add(layout);
        set(AppCache2.getInstance(), "addressSlipLayouts", layouts);

        LedgerAccount party = new LedgerAccount();
        party.setName("Sharma Traders");
        party.setAddress("12 Mall Road");
        party.setCity("Shimla");
        set(party, "contact", new ContactPerson());
        Vector<LedgerAccount> slips = new Vector<LedgerAccount>();
        slips.add(party);

        SwingUtilities.invokeAndWait(() -> new AddressSlipPrinter().printAddressSlips(slips));

        ReportViewer viewer = shownViewer();
        assertNotNull("the slip opens in the report viewer", viewer);
        savePdf(viewer);
        // The saved file name is not fixed here, so the test lists the prints folder. listFiles
        // gives null if the folder is missing, which the next assert reports.
        File[] pdfs = new File(userDir, "prints").listFiles();
        assertNotNull(pdfs);
        // The first listed file is read, which relies on the print being the only file in the
        // folder.
        String pdf = pdfText(pdfs[0]);
        for (String text : new String[] {"Sharma Traders", "12 Mall Road", "Shimla"}) {
            assertTrue(text, pdf.contains("(" + text + ")"));
        }
    }
}
