/*
 * Shows up to 28 named field boxes and a barcode box on a canvas, draws a box red when it overlaps
 * another box or is not inside the clip bounds, and lets the user drag boxes around. loadFields
 * places each field from a cached "DIMENSION_SIZE" table of "x#y#w#h#align" strings, or at a
 * default spot, and records its name under "el" plus its slot index. paintCanvas draws the
 * background, the barcode and each non-null slot through drawAlignedField. The mouse handlers and
 * the static bridges below move the same rectangle objects in place, and mouse and reset events go
 * on to a FieldEventHandler that must be set first.
 */
package com.as.client.asui.commonUI;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReportCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.ChequeFieldMessage;
import com.as.interfaces.FieldEventHandler;

public class FieldLayoutPanel extends JPanel {

    /**
     * Read by loadFields, setFieldRect and the clip test in drawAlignedField, which all need it
     * non-null; it is package-visible and not assigned within this class.
     */
    Graphics2D graphics = null;
    /**
     * Placed by resetLayout or replaced by setBarcodeRect; hit tests check it before any field
     * slot.
     */
    private Rectangle2D.Float barcodeRect = null;
    /**
     * These fields seed the 28-entry slot vector built by getFieldRects and are copied in as null;
     * from then on the rest of the class reads and writes the vector, not these fields.
     */
    private Rectangle2D.Float slotRectB = null;
    private Rectangle2D.Float slotRectC = null;
    private Rectangle2D.Float slotRectD = null;
    private Rectangle2D.Float slotRectE = null;
    private Rectangle2D.Float slotRectF = null;
    private Rectangle2D.Float slotRectG = null;
    private Rectangle2D.Float slotRectH = null;
    private Rectangle2D.Float slotRectI = null;
    private Rectangle2D.Float slotRectJ = null;
    private Rectangle2D.Float slotRectK = null;
    private Rectangle2D.Float slotRectL = null;
    private Rectangle2D.Float slotRectM = null;
    private Rectangle2D.Float slotRectN = null;
    private Rectangle2D.Float slotRectO = null;
    private Rectangle2D.Float slotRectP = null;
    private Rectangle2D.Float slotRectW = null;
    private Rectangle2D.Float slotRectX = null;
    private Rectangle2D.Float slotRectY = null;
    private Rectangle2D.Float slotRectZ = null;
    private Rectangle2D.Float slotRectAa = null;
    private Rectangle2D.Float slotRectAb = null;
    private Rectangle2D.Float slotRectAc = null;
    private Rectangle2D.Float slotRectAd = null;
    private Rectangle2D.Float slotRectAe = null;
    private Rectangle2D.Float slotRectAf = null;
    private Rectangle2D.Float slotRectAg = null;
    private Rectangle2D.Float slotRectAh = null;
    private Rectangle2D.Float slotRectAi = null;
    /**
     * Name of the box last hit by findRectAt; it stays as it was when a hit test finds nothing.
     */
    private String selectedKey = null;
    private final Color borderColor = Color.BLACK;
    private final Color fillColor = Color.white;
    private final Color errorColor = Color.red;
    private int width = 50;
    private int height = 25;
    /**
     * Alignment codes read by alignFactor: "R" is right, "C" is centre, and anything else is left.
     * The 28 fieldAlign values seed getFieldAligns in slot order, so every slot starts centred.
     */
    private String barcodeAlign = "L";
    private String fieldAlign1 = "C";
    private String fieldAlign2 = "C";
    private String fieldAlign3 = "C";
    private String fieldAlign4 = "C";
    private String fieldAlign5 = "C";
    private String fieldAlign6 = "C";
    private String fieldAlign7 = "C";
    private String fieldAlign8 = "C";
    private String fieldAlign9 = "C";
    private String fieldAlign10 = "C";
    private String fieldAlign11 = "C";
    private String fieldAlign12 = "C";
    private String fieldAlign13 = "C";
    private String fieldAlign14 = "C";
    private String fieldAlign15 = "C";
    private String fieldAlign16 = "C";
    private String fieldAlign17 = "C";
    private String fieldAlign18 = "C";
    private String fieldAlign19 = "C";
    private String fieldAlign20 = "C";
    private String fieldAlign21 = "C";
    private String fieldAlign22 = "C";
    private String fieldAlign23 = "C";
    private String fieldAlign24 = "C";
    private String fieldAlign25 = "C";
    private String fieldAlign26 = "C";
    private String fieldAlign27 = "C";
    private String fieldAlign28 = "C";

    /**
     * Order matters here. resetLayout runs before initComponents has created canvasPanel, which is
     * why it null-checks it, and the listeners can only be added afterwards. The mouse handlers
     * come from field initializers, which Java runs before this body. parser is set last, so
     * loadFields needs a finished constructor.
     */
    public FieldLayoutPanel() {
        clearFieldRects();
        resetLayout();
        initComponents();
        canvasPanel.addMouseMotionListener(mouseHandler);
        canvasPanel.addMouseListener(mouseHandler);
        canvasPanel.addMouseWheelListener(wheelHandler);
        canvasPanel.setFocusable(true);
        canvasPanel.setFocusTraversalKeysEnabled(false);
        parser = ClientDataCache.getInstance().getMenuState();
    }

    /**
     * forwardMouseEvent and onResetFields both dereference this handler, so it must be set before
     * the canvas gets events or Reset is pressed.
     */
    public final void setEventHandler(FieldEventHandler eventHandler) {
        this.handler = eventHandler;
    }

    /**
     * Slots are set to null instead of removed, so the vector keeps its 28 positions and each
     * index stays matched to fieldAligns and to its "el" key.
     */
    public final void clearFieldRects() {
        for (int i = 0; i < getFieldRects().size(); i++) {
            getFieldRects().set(i, null);
        }
    }

    /**
     * Returns each field key mapped to its layout string: the cached entry when one is found,
     * otherwise the default string that describes the default box. Field i goes into slot i, so
     * more than 28 fields makes elementAt throw.
     */
    public final HashMap loadFields(Vector<ChequeFieldMessage> vector, boolean hideBarcode) {
        HashMap map = new HashMap();
        String fieldValue = " ";
        this.hideBarcode = hideBarcode;
        HashMap layoutMap = null;
        clearFieldRects();
        Vector cache = null;
        if ((cache = ReportCache.getInstance().get("DIMENSION_SIZE")) != null) {
            layoutMap = (HashMap) cache.elementAt(0);
        }
        for (int i = 0; i < vector.size(); i++) {
            ChequeFieldMessage field = vector.elementAt(i);
            String fieldName = field.getKey();
            String moduleName = field.getModuleName();
            String[] frmValues = null;
            String fieldItem = null;
            // The lookup uses the trimmed key, but the returned map stores the untrimmed one. For
            // example, "10#40#120#18#R" is parsed into x 10, y 40, width 120, height 18 and
            // alignment "R".
            if (layoutMap != null && (fieldItem = (String) layoutMap.get(fieldName.trim())) != null) {
                frmValues = fieldItem.trim().split("#");
            }
            Rectangle2D.Float slotRect;
            // The slots were just cleared, so this branch runs for every index. fieldNames is
            // never cleared, so a name left from an earlier, longer load remains, but its slot is
            // null and it is skipped.
            if ((slotRect = (Rectangle2D.Float) getFieldRects().elementAt(i)) == null) {
                if (frmValues != null) {
                    getFieldRects().set(i, new Rectangle2D.Float(parser.parseSignedInt(frmValues[0]), parser.parseSignedInt(frmValues[1]),
                            parser.parseSignedInt(frmValues[2]), parser.parseSignedInt(frmValues[3])));
                    // Part 4 is read as well as the geometry, so an entry needs at least five
                    // '#'-separated parts.
                    getFieldAligns().set(i, frmValues[4]);
                    fieldValue = fieldItem;
                } else {
                    // This branch leaves the slot's alignment as it was: "C" unless an earlier
                    // load changed it.
                    getFieldRects().set(i, new Rectangle2D.Float(450, 170, 50, 20));
                    fieldValue = "450#170#50#20#C#12#False";
                }
                fieldNames.put("el" + String.valueOf(i), fieldName);
            }
            map.put(field.getKey(), fieldValue);
        }
        // updateUI reinstalls the canvas's UI delegate, which also revalidates and repaints it.
        paintCanvas(graphics);
        canvasPanel.updateUI();
        return map;
    }

    /**
     * Restores only the barcode box and the canvas size; field slots and their alignments are
     * kept.
     */
    public final void resetLayout() {
        // A fresh rectangle is made here, so a rectangle passed earlier to setBarcodeRect is no
        // longer the one that drags move.
        barcodeRect = new Rectangle2D.Float(173, 20, 48, 19);
        // walks the alignment list, which creates it on first use
        for (Object align : getFieldAligns()) {
        }
        this.width = 657;
        this.height = 297;
        if (canvasPanel != null) {
            canvasPanel.updateUI();
        }
    }

    /**
     * Updates float1 in place from decimal strings: str is x, str2 is y, str4 the width and str3
     * the height. It then draws the box with label str5 and alignment factor f (0, 0.5 or 1, as
     * alignFactor gives) and refreshes the canvas.
     */
    public final void setFieldRect(String str, String str2, String str3, String str4, Rectangle2D.Float float1, String str5, float f) {
        float1.setRect(ValueFormatter.parseDecimal(str).doubleValue(), ValueFormatter.parseDecimal(str2).doubleValue(),
                ValueFormatter.parseDecimal(str4).doubleValue(), ValueFormatter.parseDecimal(str3).doubleValue());
        drawAlignedField(graphics, float1, str5, borderColor, f);
        canvasPanel.updateUI();
    }

    /**
     * Draws a legend box as two nested 3D outlines one pixel apart, with the label indented 5
     * pixels and its baseline 15 pixels below the top, then restores the border colour.
     */
    private void drawLabelBox(Graphics2D g2, Rectangle2D.Float slot, String label, Color color) {
        g2.setColor(color);
        g2.draw3DRect((int) slot.x, (int) slot.y,
                (int) (slot.width), (int) (slot.height), true);
        g2.draw3DRect((int) slot.x + 1, (int) slot.y + 1,
                (int) (slot.width) - 2, (int) (slot.height) - 2, true);
        g2.drawString(label, (int) slot.x + 5, (int) slot.y + 15);
        g2.setColor(borderColor);
    }

    /**
     * A box turns red unless it lies wholly inside the clip bounds of the graphics field and meets
     * neither the barcode box nor any other non-null slot. A rectangle with the same coordinates
     * counts as the box itself, so two boxes with identical geometry are not flagged against each
     * other. Any exception stops the drawing and only prints the label.
     */
    private void drawAlignedField(Graphics2D g2, Rectangle2D.Float slot, String label, Color color, float align) {
        try {
            boolean inBounds = false;
            {
                Rectangle clip = graphics.getClipBounds();
                if (clip.contains(slot.getBounds())) {
                    Rectangle2D.Float intersects;
                    // The barcode is checked first, and a hit there skips the slot scan. When the
                    // box being drawn is the barcode itself, only the slots are scanned.
                    if (!(barcodeRect.equals(slot)) && barcodeRect.intersects(slot)) {
                        intersects = barcodeRect;
                    } else {
                        Iterator<Rectangle2D.Float> iterator;
                        intersects = null;
                        for (iterator = this.getFieldRects().iterator(); iterator.hasNext();) {
                            final Rectangle2D.Float field = iterator.next();
                            if (field != null && !(field.equals(slot)) && field.intersects(slot)) {
                                intersects = field;
                                break;
                            }
                        }
                    }
                    if (intersects == null) {
                        inBounds = true;
                    }
                }
            }

            if (!(inBounds)) {
                color = errorColor;
            }

            g2.setColor(color);
            g2.draw3DRect((int) slot.x, (int) slot.y,
                    (int) (slot.width), (int) (slot.height), true);
            g2.draw3DRect((int) slot.x + 1, (int) slot.y + 1,
                    (int) (slot.width) - 2, (int) (slot.height) - 2, true);
            // The exact float tests work because alignFactor returns these same literals. Example
            // with x 100, width 80 and a 30-pixel label: right alignment starts the text at 150,
            // centre at 100+40-15=125, and left at 105.
            if (align == 1.0f) {
                g2.drawString(label, (int) slot.x + (int) (slot.width) - g2.getFontMetrics().stringWidth(label), (int) slot.y + 15);
            } else if (align == 0.5f) {
                g2.drawString(label, (int) slot.x + (((int) (slot.width)) / 2 - g2.getFontMetrics().stringWidth(label) / 2), (int) slot.y + 15);
            } else {
                g2.drawString(label, (int) slot.x + 5, (int) slot.y + 15);
            }
            g2.setColor(borderColor);
        } catch (Exception e) {
            System.out.println("Title : " + label);
        }
    }

    /**
     * Checks the barcode first, then the slots in index order; the first box that contains the
     * point wins and becomes the selection. If no box contains it, the method returns null and
     * selectedKey is left as it was.
     */
    public final Rectangle2D.Float findRectAt(int x, int y) {
        if (barcodeRect.getBounds2D().contains(x, y)) {
            this.selectedKey = fieldNames.get("Barcode");
            return barcodeRect;
        }
        for (int i = 0; i < getFieldRects().size(); i++) {
            Rectangle2D.Float rect;
            if ((rect = (Rectangle2D.Float) getFieldRects().elementAt(i)) != null && rect.getBounds2D().contains(x, y)) {
                selectedKey = fieldNames.get("el" + String.valueOf(i));
                return rect;
            }
        }
        return null;
    }

    public final Rectangle2D.Float getBarcodeRect() {
        return barcodeRect;
    }

    /**
     * Keeps the caller's rectangle object itself, so drags and setFieldRect change that object.
     */
    public final void setBarcodeRect(Rectangle2D.Float barcodeRect, String align) {
        this.barcodeRect = barcodeRect;
        this.barcodeAlign = align;
    }

    public final String getSelectedKey() {
        return selectedKey;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final JPanel getCanvasPanel() {
        return canvasPanel;
    }
    /**
     * Built on the first call with 28 entries; the class only ever sets entries and never adds or
     * removes any, so the size stays 28.
     */
    private Vector<Rectangle2D.Float> getFieldRects() {
        if (fieldRects == null) {
            fieldRects = new Vector<Rectangle2D.Float>();
            for (Iterator<Rectangle2D.Float> it = Arrays.asList(slotRectB, slotRectC, slotRectD, slotRectE, slotRectF, slotRectG, slotRectH, slotRectI, slotRectJ, slotRectK, slotRectL, slotRectM,
                    slotRectN, slotRectO, slotRectP, slotRectW, slotRectX, slotRectY, slotRectZ,
                    slotRectAa, slotRectAb, slotRectAc, slotRectAd, slotRectAe, slotRectAf, slotRectAg, slotRectAh, slotRectAi).iterator(); it.hasNext();) {
                Rectangle2D.Float field = it.next();
                fieldRects.add(field);
            }
        }
        return fieldRects;
    }

    /**
     * Runs parallel to getFieldRects: entry i is the alignment code for slot i, which loadFields
     * takes from the fifth part of a layout string.
     */
    private Vector<String> getFieldAligns() {
        if (fieldAligns == null) {
            fieldAligns = new Vector<String>();
            for (Iterator it = Arrays.asList(fieldAlign1, fieldAlign2, fieldAlign3, fieldAlign4, fieldAlign5, fieldAlign6,
                    fieldAlign7, fieldAlign8, fieldAlign9, fieldAlign10, fieldAlign11, fieldAlign12, fieldAlign13,
                    fieldAlign14, fieldAlign15, fieldAlign16, fieldAlign17, fieldAlign18, fieldAlign19, fieldAlign20,
                    fieldAlign21, fieldAlign22, fieldAlign23, fieldAlign24, fieldAlign25, fieldAlign26, fieldAlign27,
                    fieldAlign28).iterator(); it.hasNext();) {
                String align = (String) it.next();
                fieldAligns.add(align);
            }
        }
        return fieldAligns;
    }

    /**
     * Draws a white fill with a double border, then the barcode unless it is hidden, then each
     * non-null slot labelled with its name from fieldNames. Overlap colouring is worked out per
     * box in drawAlignedField, and boxes drawn later cover earlier ones.
     */
    private void paintCanvas(Graphics2D g2) {
        g2.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        g2.setRenderingHint(
                RenderingHints.KEY_TEXT_ANTIALIASING,
                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        g2.setColor(fillColor);
        g2.fillRect(0, 0, width, height);
        g2.setColor(borderColor);
        g2.drawRect(0, 0, width, height);
        g2.drawRect(1, 1, width - 2, height - 2);
        g2.drawRect(1, 1, width, height);
        if (!hideBarcode) {
            drawAlignedField(g2, barcodeRect, "Barcode", borderColor, alignFactor(barcodeAlign));
        }
        Vector<Rectangle2D.Float> fields = getFieldRects();
        for (int i = 0; i < fields.size(); i++) {
            Rectangle2D.Float field;
            if ((field = (Rectangle2D.Float) fields.elementAt(i)) != null) {
                drawAlignedField(g2, (Rectangle2D.Float) fields.elementAt(i), fieldNames.get("el" + String.valueOf(i)), borderColor, alignFactor((String) getFieldAligns().elementAt(i)));
            }
        }
    }

    /**
     * "C" gives 0.5 and "R" gives 1.0; null, "L" or any other code gives 0, which means left
     * alignment with a 5-pixel indent.
     */
    private static float alignFactor(String pos) {
        if (pos != null) {
            if (pos.equals("C")) {
                return 0.5f;
            } else if (pos.equals("R")) {
                return 1.0f;
            }
        }
        return 0f;
    }

    @Override
    public void update(Graphics g) {
        paint(g);
    }

    /**
     * After painting the children, draws two legend boxes at y 275: "Right" in the border colour
     * and "Error" in the colour drawAlignedField uses for overlapping boxes.
     */
    @Override
    public void paint(Graphics g) {
        super.paint(g);
        Graphics2D g2 = (Graphics2D) g;

        g2.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        g2.setRenderingHint(
                RenderingHints.KEY_TEXT_ANTIALIASING,
                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        drawLabelBox(g2, new Rectangle2D.Float(25, 275, 100, 20), "Right", borderColor);
        drawLabelBox(g2, new Rectangle2D.Float(150, 275, 100, 20), "Error", errorColor);
    }

    /**
     * Only the canvas is resized and repainted; super.setSize is not called, so this panel's own
     * bounds are not changed here.
     */
    @Override
    public void setSize(int width, int height) {
        if (canvasPanel != null) {
            canvasPanel.setSize(width, height);
            canvasPanel.repaint();
        }
    }

    @Override
    public void repaint() {
        super.repaint();
        if (canvasPanel != null) {
            canvasPanel.repaint();
        }
    }

    /**
     * Sets the canvas's minimum, preferred and maximum sizes all to 580 by 270 and puts the
     * Preview and Reset buttons on the trailing side below it. CanvasMotionListener is added here
     * and mouseHandler in the constructor, so the canvas gets both as motion listeners.
     */
    private void initComponents() {

        canvasPanel = new CanvasPanel(this);
        resetButton = new javax.swing.JButton();
        previewButton = new javax.swing.JButton();

        canvasPanel.setBackground(new java.awt.Color(255, 255, 255));
        canvasPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        canvasPanel.setMaximumSize(new java.awt.Dimension(580, 270));
        canvasPanel.setMinimumSize(new java.awt.Dimension(580, 270));
        canvasPanel.setPreferredSize(new java.awt.Dimension(580, 270));
        canvasPanel.addMouseMotionListener(new CanvasMotionListener(this));

        GroupLayout canvasPanelLayout = new GroupLayout(canvasPanel);
        canvasPanel.setLayout(canvasPanelLayout);
        canvasPanelLayout.setHorizontalGroup(
                canvasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 576, Short.MAX_VALUE));
        canvasPanelLayout.setVerticalGroup(
                canvasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 268, Short.MAX_VALUE));

        resetButton.setText(org.openide.util.NbBundle.getMessage(FieldLayoutPanel.class, "ChequeFieldsPanel.btnResetFields.text")); // NOI18N
        resetButton.addActionListener(new ResetFieldsListener(this));

        previewButton.setText(org.openide.util.NbBundle.getMessage(FieldLayoutPanel.class, "ChequeFieldsPanel.btnPreview.text")); // NOI18N
        previewButton.addActionListener(new PreviewListener(this));

        GroupLayout thisLayout = new GroupLayout(this);
        this.setLayout(thisLayout);
        thisLayout.setHorizontalGroup(
                thisLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(canvasPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGroup(GroupLayout.Alignment.TRAILING,
                thisLayout.createSequentialGroup().addContainerGap().addComponent(previewButton).addGap(1, 1, 1).addComponent(resetButton).addContainerGap()));
        thisLayout.setVerticalGroup(
                thisLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(thisLayout.createSequentialGroup().addComponent(canvasPanel, GroupLayout.DEFAULT_SIZE, 272, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(previewButton).addComponent(resetButton)).addContainerGap()));

        // fieldNames exists only from this line on, so anything that reads it must run after
        // initComponents.
        fieldNames = new HashMap<String, String>();
    }

    static void renderCanvas(FieldLayoutPanel panel, Graphics2D g2) {
        panel.paintCanvas(g2);
    }

    static void forwardMouseEvent(FieldLayoutPanel panel, MouseEvent event) {
        panel.handler.handleMouseEvent(event);
    }

    /**
     * Reset restores only the barcode box and canvas size before repainting and notifying the
     * handler.
     */
    static void onResetFields(FieldLayoutPanel panel, ActionEvent event) {
        panel.resetLayout();
        panel.canvasPanel.repaint();
        panel.handler.onFieldsReset();
        panel.previewButton.setVisible(true);
    }

    static void onPreview(FieldLayoutPanel panel, ActionEvent event) {
        ModuleHandler view = ClientDataCache.getInstance().getWindow(5001);
        // the preview method is not public, so it is called reflectively
        try {
            // Any failure to find or call the method is printed, and the Preview button is shown
            // again either way.
            Method declaredMethod = view.getClass().getDeclaredMethod("createCustomBarcodePreview");
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(view);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        panel.previewButton.setVisible(true);
    }

    FieldEventHandler handler = null;
    // Variables declaration - do not modify
    private HashMap<String, String> fieldNames;
    /**
     * Parses the layout coordinates in loadFields; it is null until the last statement of the
     * constructor.
     */
    private ValueFormatter parser = null;
    JPanel canvasPanel;
    private Vector<Rectangle2D.Float> fieldRects;
    private Vector<String> fieldAligns;
    JButton previewButton;
    private JButton resetButton;
    // End of variables declaration
    private final FieldMouseHandler mouseHandler = new FieldMouseHandler(FieldLayoutPanel.this);
    private final FieldWheelHandler wheelHandler = new FieldWheelHandler(FieldLayoutPanel.this);
    private boolean hideBarcode = false;
    /**
     * Last pointer position seen by FieldMouseHandler; each drag step measures its offset from
     * here and then moves it forward by that offset.
     */
    int dragStartX;
    int dragStartY;

    /** = getSelectedKey (the name of the box last hit; null for the barcode). */
    public final String getSelectedName() {
        return getSelectedKey();
    }

    /** = findRectAt (the box at the point, which also becomes the selected one). */
    public final Rectangle2D.Float findBoundsAt(int x, int y) {
        return findRectAt(x, y);
    }

    /**
     * The boxes now on the canvas by field name (loaded fields in slot order, then "Barcode" when
     * it is shown); the rectangles are the canvas's own, moved in place by drags and setFieldRect.
     */
    public final java.util.LinkedHashMap<String, Rectangle2D.Float> getFieldBounds() {
        java.util.LinkedHashMap<String, Rectangle2D.Float> bounds = new java.util.LinkedHashMap<String, Rectangle2D.Float>();
        for (int i = 0; i < getFieldRects().size(); i++) {
            Rectangle2D.Float rect = getFieldRects().elementAt(i);
            String name = fieldNames.get("el" + String.valueOf(i));
            if (rect != null && name != null) {
                bounds.put(name, rect);
            }
        }
        if (!hideBarcode) {
            // Added last, so if a field is named "Barcode" its rectangle is replaced by the
            // barcode box.
            bounds.put("Barcode", barcodeRect);
        }
        return bounds;
    }
}
