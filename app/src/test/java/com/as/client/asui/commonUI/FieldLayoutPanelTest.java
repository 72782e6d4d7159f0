package com.as.client.asui.commonUI;

import com.as.client.asui.common.ReportCache;
import com.as.common.messages.ChequeFieldMessage;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Vector;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The label canvas of the barcode layout editor: fields are placed at the layout the report cache
 * keeps for them (DIMENSION_SIZE) once the canvas has been painted, and a press on a box picks it by
 * its field name (the barcode box has none).
 */
public class FieldLayoutPanelTest {

    @Test
    public void loadedFieldIsPlacedAtItsLayoutAndPickedByName() throws Exception {
        System.setProperty("java.awt.headless", "true");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        HashMap<String, String> layouts = new HashMap<>();
        layouts.put("Rate", "30#40#60#20#L#12#False");
        Vector cache = new Vector();
        cache.add(layouts);
        ReportCache.getInstance().put("DIMENSION_SIZE", cache);

        FieldLayoutPanel canvas = new FieldLayoutPanel();
        canvas.getCanvasPanel().setSize(580, 270);
        BufferedImage image = new BufferedImage(580, 270, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        canvas.getCanvasPanel().paint(g);

        ChequeFieldMessage rate = new ChequeFieldMessage();
        rate.setKey("Rate");
        Vector<ChequeFieldMessage> fields = new Vector<>();
        fields.add(rate);
        canvas.loadFields(fields, false);

        Rectangle2D.Float box = canvas.findBoundsAt(35, 45);
        assertEquals(new Rectangle2D.Float(30, 40, 60, 20), box);
        assertEquals("Rate", canvas.getSelectedName());

        assertSame(canvas.getBarcodeRect(), canvas.findBoundsAt(175, 25));
        assertNull(canvas.getSelectedName());
        assertNull(canvas.findBoundsAt(500, 250));
        g.dispose();
    }
}
