/*
 * Holds two tests of ImagePrinter. The first fills an ImageItem's private fields, prints it in
 * WITH_C_QTY mode and takes the visible ReportViewer from the frames. It saves the print through
 * onButton9, then reads the PDF from the user dir's prints folder and looks for the file name and
 * for the item name with its carry quantity. The second stores the images-on-page setting as 2 and
 * prints six times. Each time it expects the shown print to be named TwoItemImagePrint, and it
 * disposes that viewer.
 */
package com.as.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.common.ImageItem;
import com.as.common.messages.CompanyInfo;
import com.as.common.utils.AppSettings;

import java.awt.Frame;
import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

/** ImagePrinter opens its image print in a ReportViewer, and the viewer's PDF button saves it (needs a display). */
public class ImagePrintTest {

    @Test
    public void imagePrintCarryQuantitiesInViewer() throws Exception {
        File userDir = Files.createTempDirectory("nbuser").toFile();
        // The user dir is set before printing, because the PDF is read from its prints folder
        // below.
        System.setProperty("netbeans.user", userDir.getPath());
        com.lowagie.text.Document.compress = false; // plain content streams, so the text can be read
        AppSettings.setSession("A", new AppSettings.User(new AppSettings.Permissions(true, true)), new CompanyInfo(), false, "", "", new Hashtable());
        ImageItem item = new ImageItem();
        // Three name and value pairs for ImageItem's private fields.
        for (Object[] v : new Object[][] {{"itemName", "Tea Cup"}, {"oldName", "cup01.png"}, {"carryQty", new BigDecimal("5")}}) {
            Field f = ImageItem.class.getDeclaredField((String) v[0]);
            f.setAccessible(true);
            f.set(item, v[1]);
        }
        Vector<ImageItem> items = new Vector<ImageItem>();
        items.add(item);
        ImagePrinter printer = new ImagePrinter();
        printer.setMode("WITH_C_QTY");
        printer.printImages(items, "01/04/2024 - 31/03/2025");
        ReportViewer viewer = null;
        // If several viewers are visible, the last one found is kept.
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof ReportViewer && frame.isVisible()) {
                viewer = (ReportViewer) frame;
            }
        }
        viewer.reportPanel.onButton9();
        viewer.dispose();
        // The file name comes from the print's name, so a print named X is saved as prints/X.pdf.
        File pdf = new File(userDir, "prints/" + viewer.reportPanel.jasperPrint.getName() + ".pdf");
        // ISO-8859-1 maps each byte to one char, so the uncompressed content can be searched; PDF
        // text strings sit inside parentheses, hence "(cup01.png)".
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text, text.contains("(cup01.png)"));
        assertTrue(text, text.contains("(Tea Cup C/Qty : 5)"));
    }

    /** The layout is the one the images-on-page setting names (2: the two-item layout), print after print. */
    @Test
    public void imagePrintTakesTheLayoutOfTheImagesOnPageSetting() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        AppSettings.setSession("A", new AppSettings.User(new AppSettings.Permissions(true, true)), new CompanyInfo(), false, "", "", new Hashtable());
        // Writes "2" under imagesOnPage in the PrintImageNosAction settings file before any print.
        com.as.common.utils.SettingsStore.storeProperty(com.as.common.utils.SettingsStore.getSettingFile("PrintImageNosAction", "imagesOnPage"), "2", new java.util.Properties(), "PrintImagesOnPage");
        Vector<ImageItem> items = new Vector<ImageItem>();
        items.add(new ImageItem());
        // Six prints in a row check that the layout stays the same from print to print.
        for (int i = 0; i < 6; i++) {
            new ImagePrinter().printImages(items, "01/04/2024 - 31/03/2025");
            ReportViewer viewer = PrintTestSupport.shownViewer();
            String layout = viewer.reportPanel.jasperPrint.getName();
            // Each viewer is disposed, so the next shownViewer call finds only the new one.
            viewer.dispose();
            assertEquals("TwoItemImagePrint", layout);
        }
    }
}
