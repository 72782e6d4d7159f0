/*
 * Checks the unit relation dialog and report against data placed straight into the
 * ClientDataCache. The first test adds one item, two units, one category and one style, then fills
 * the dialog on the event thread and presses Add through its listener. It then decodes the
 * PackagingEntry written to the stream returned by wire(). The second test adds a packaging entry
 * with no item and reads two cells of the report built over the cache. Both tests take the cache
 * from ClientDataCache.getInstance() and never remove what they add.
 */
package com.as.packaging;

import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.common.ItemCategory;
import com.as.common.ItemStyle;
import com.as.common.Unit;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ClientUpdateResponse;
import com.as.common.messages.PackagingEntry;
import com.as.common.messages.StockItem;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Vector;

import org.junit.Test;

/** Packaging > Controls > Unit Relation: the item, type and style are picked by typing, Add sends the relation entered (runs under a display). */
public class UnitRelationSaveTest {

    @Test(timeout = 30000)
    public void addSendsTheRelationEntered() throws Exception {
        // Each run gets a fresh, empty temporary directory as the platform user directory.
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        System.setProperty("Server.IP", "127.0.0.1");
        // The stream returned here is what sent(out, ...) decodes at the end to find the message
        // the dialog wrote.
        ByteArrayOutputStream out = wire();
        ClientDataCache cache = ClientDataCache.getInstance();
        cache.configure(new BranchInfo());
        StockItem notebook = new StockItem();
        notebook.setId(7);
        notebook.setName("Notebook");
        // The item's unit is 21, and the assertions expect 21 as the sent unit id. The alternate
        // unit 22 comes from the combo instead.
        notebook.setUnitId(21);
        cache.getItems().add(notebook);
        cache.getItemsById().put(7L, notebook);
        // Adds unit 21 named Nos and unit 22 named Box, in that order, to both the units list and
        // the map keyed by id. Index 1 of the unit combo is therefore expected to be Box, 22.
        for (long id : new long[] {21, 22}) {
            Unit unit = new Unit();
            // The id and displayName are written through PrintTestSupport.set, not through
            // setters.
            PrintTestSupport.set(unit, "id", id);
            unit.setName(id == 21 ? "Nos" : "Box");
            PrintTestSupport.set(unit, "displayName", unit.getName());
            cache.getUnitsList().add(unit);
            cache.getUnitMap().put(id, unit);
        }
        ItemCategory packed = new ItemCategory();
        packed.setId(3);
        packed.setName("Packed");
        packed.setCode("PKD");
        ItemStyle carton = new ItemStyle();
        carton.setId(4);
        carton.setName("Carton");
        PrintTestSupport.set(carton, "code", "CTN");
        // Categories and styles arrive through applyTypeStyleUpdate, as a login reply brings them.
        // The type and style lookups can then match "Pa" to Packed (id 3) and "Ca" to Carton (id
        // 4).
        ClientUpdateResponse login = new ClientUpdateResponse();
        login.setCategories(new Vector<>(java.util.List.of(packed)));
        login.setStyles(new Vector<>(java.util.List.of(carton)));
        cache.applyTypeStyleUpdate(login);

        // The dialog is built, filled and saved on the event dispatch thread. invokeAndWait blocks
        // until that finishes, so the stream holds the sent message before it is read.
        EventQueue.invokeAndWait(() -> {
            AlternateUnitDialog dialog = new AlternateUnitDialog(PackagingModule.getInstance());
            dialog.pack();
            dialog.setVisible(true);
            // "Note" matches Notebook, id 7. type() takes the first row listed.
            type(dialog.itemPicker, "Note");
            type(dialog.typeSelector, "Pa");
            type(dialog.styleSelector, "Ca");
            dialog.qtyField.setText("1");
            dialog.unitCombo.setSelectedIndex(1);
            dialog.altQtyField.setText("12");
            // The listener is called directly with a null event, which runs the same code as
            // pressing Add.
            new SaveActionListener(dialog).actionPerformed(null);
            dialog.dispose();
        });

        PackagingEntry sent = sent(out, PackagingEntry.class);
        assertNotNull(sent);
        assertEquals(7L, sent.getItemId());
        assertEquals(3L, sent.getTypeId());
        assertEquals(4L, sent.getStyleId());
        assertEquals(21L, sent.getUnitId());
        assertEquals(22L, sent.getAltUnitId());
        // compareTo ignores scale, so a quantity sent as 1.00 still equals 1, where equals would
        // not.
        assertEquals(0, BigDecimal.ONE.compareTo(sent.getQty()));
        assertEquals(0, new BigDecimal("12").compareTo(sent.getAltQty()));
    }

    @Test(timeout = 30000)
    public void reportShowsARelationForAllItems() throws Exception {
        // The entry gets no item id, only an alternate unit and the two quantities. Its row is
        // expected to read "All" in column 1 and an empty string in column 4.
        ClientDataCache cache = ClientDataCache.getInstance();
        Unit box = new Unit();
        PrintTestSupport.set(box, "id", 22L);
        PrintTestSupport.set(box, "displayName", "Box");
        cache.getUnitMap().put(22L, box);
        PackagingEntry all = new PackagingEntry();
        all.setAltUnitId(22L);
        all.setQty(BigDecimal.ONE);
        all.setAltQty(new BigDecimal("12"));
        cache.getPackagingEntries().add(all);

        // The cells are read on the event thread into this array, so the assertions can run
        // afterwards on the test thread.
        final Object[] cells = new Object[2];
        EventQueue.invokeAndWait(() -> {
            AlternateUnitReport report = new AlternateUnitReport(PackagingModule.getInstance(),
                    new com.as.client.asui.common.AsuiReportPanelTopComponent());
            cells[0] = report.getValueAt(0, 1);
            cells[1] = report.getValueAt(0, 4);
        });
        assertEquals("All", cells[0]);
        assertEquals("", cells[1]);
    }

    /** Types the text into the lookup and takes the first row it lists with Enter, as a user does. */
    private static void type(LookupField field, String text) {
        // The Enter press is handed directly to every key listener the field has, not posted to
        // the event queue. The lookup therefore reacts before this method returns.
        field.setText(text);
        KeyEvent enter = new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
        for (KeyListener listener : field.getKeyListeners()) {
            listener.keyPressed(enter);
        }
    }
}
