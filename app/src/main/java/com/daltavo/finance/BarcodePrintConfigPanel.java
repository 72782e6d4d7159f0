/*
 * Edits a barcode label layout and sends it to the server. Apply turns the ticked print items in
 * templateItems, plus the added static texts, into canvas fields. selectBounds, given a canvas
 * rectangle, copies it into the px fields and derives the mm fields; applyChanges goes the other
 * way, converting typed mm values to px and moving the selected box. Import refills page size,
 * ticks, fonts and box places from a cached setting, and Submit reads the canvas's field bounds
 * and the fonts map into ReportElements. templateItems must hold FlagRequest rows before Apply or
 * Import runs.
 */
package com.daltavo.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.commonUI.FieldLayoutPanel;
import com.as.common.messages.BarcodePrintResponse;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.NumericValue;
import com.as.common.messages.ReportElement;
import com.as.interfaces.FieldEventHandler;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;

/**
 * The custom barcode label editor: the fields a label can print (ClientBootstrap.getPrintFields,
 * ticked in the list, InitialDataLoader) are laid out on the label canvas (FieldLayoutPanel, this
 * panel being its event handler), moved with the mouse or the arrow keys (CanvasKeyListener) or
 * placed by their x / y / width / height in millimetres (the pixel fields show the same values in
 * report units); static texts are added as "str_" elements. Submit sends the layout as the
 * NumericValue setting BarcodeReportManager prints (page size and ReportElements), in a
 * BarcodePrintResponse: SAVE_BARCODE_PRINT, or UPDATE_BARCODE_PRINT for an imported setting.
 */
public class BarcodePrintConfigPanel extends JDialog implements FieldEventHandler {

    /** Report units (1/72 inch) per millimetre. */
    private static final BigDecimal PX_PER_MM = new BigDecimal("72").divide(new BigDecimal("25.4"), 6, RoundingMode.HALF_UP);

    /** The print field rows (FlagRequest: value = field name, print = shown on the label). */
    Vector templateItems;
    DataTablePanel itemListPanel;
    JButton applyButton;
    /**
     * Holds the laid-out fields; its getFieldBounds map is the only place Submit and Import read
     * box positions from.
     */
    FieldLayoutPanel canvas;
    /**
     * Names the selected field. Its text is the key into the fonts map, so font changes apply to
     * whatever name it shows, which is "Barcode" after a reset.
     */
    JLabel headingLabel;
    /**
     * Place and size of the selected box in millimetres, typed by the user; the four px fields
     * below are read-only mirrors in report units.
     */
    JTextField xField;
    JTextField yField;
    JTextField widthField;
    JTextField heightField;
    JTextField xPxField;
    JTextField yPxField;
    JTextField widthPxField;
    JTextField heightPxField;
    /**
     * Page size in mm. The px pair beside it can be edited too and is converted back into mm.
     */
    JTextField pageWidthField;
    JTextField pageHeightField;
    JTextField pageWidthPxField;
    JTextField pageHeightPxField;
    /** Millimetres an arrow key moves the selected box. */
    BigDecimal stepValue = new BigDecimal("0.5");
    /** The last press point on the canvas. */
    int spareInt1;
    int spareInt2;
    /** The box selected on the canvas (the canvas's own rectangle). */
    Rectangle2D.Float selectedBounds;

    private JTextField nameField;
    private JTextField staticTextField;
    private JSpinner fontSizeSpinner;
    private JCheckBox boldCheckBox;
    private LookupField importField;
    private JButton addButton;
    private JButton importButton;
    private JButton submitButton;
    private JButton cancelButton;
    /** Font size and bold per element name. */
    private final Map<String, ReportElement> fonts = new LinkedHashMap<String, ReportElement>();
    /** The static texts added ("str_" + text). */
    private final Vector<String> staticTexts = new Vector<String>();
    /** The setting being edited (imported), else null for a new one. */
    private BarcodePrintResponse editedSetting;

    public BarcodePrintConfigPanel() {
        super(ClientDataCache.getInstance().getFrame());
        setTitle("Custom Barcode Print Setting");
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        initComponents();
        // Runs after initComponents, so every component the loader can reach through this panel
        // already exists; pack follows so the window is sized to them.
        new InitialDataLoader(this, (byte) 0);
        pack();
    }

    private void initComponents() {
        itemListPanel = new DataTablePanel();
        itemListPanel.setPreferredSize(new Dimension(220, 300));
        canvas = new FieldLayoutPanel();
        canvas.setEventHandler(this);
        // The listeners go on the inner canvas panel, which selectBounds later focuses so that
        // arrow keys reach CanvasKeyListener.
        canvas.getCanvasPanel().addMouseListener(new CanvasMouseListener(this));
        canvas.getCanvasPanel().addKeyListener(new CanvasKeyListener(this));

        headingLabel = new JLabel("Barcode");
        nameField = new JTextField(15);
        xField = new JTextField(6);
        yField = new JTextField(6);
        widthField = new JTextField(6);
        heightField = new JTextField(6);
        xPxField = pxField();
        yPxField = pxField();
        widthPxField = pxField();
        heightPxField = pxField();
        pageWidthField = new JTextField(6);
        pageHeightField = new JTextField(6);
        pageWidthPxField = new JTextField(6);
        pageHeightPxField = new JTextField(6);
        staticTextField = new JTextField(12);
        fontSizeSpinner = new JSpinner(new SpinnerNumberModel(8, 4, 72, 1));
        boldCheckBox = new JCheckBox("Bold");
        importField = new LookupField();
        applyButton = new JButton("Apply");
        addButton = new JButton("Add Text");
        importButton = new JButton("Import");
        submitButton = new JButton("Submit");
        cancelButton = new JButton("Cancel");
        // Apply starts disabled, and handleAction disables it again after each layout.
        applyButton.setEnabled(false);

        // Enter in x, y or width, or leaving height, places the box. Leaving a page field in mm
        // converts it to px, and the px page fields convert back on Enter or focus loss.
        xField.addKeyListener(new XKeyListener(this));
        yField.addKeyListener(new YKeyListener(this));
        widthField.addKeyListener(new WidthKeyListener(this));
        heightField.addFocusListener(new HeightFocusListener(this));
        pageWidthField.addFocusListener(new ReportFocusListener(this));
        pageHeightField.addFocusListener(new ReportFocusListener(this));
        pageWidthPxField.addActionListener(new PageWidthPxActionListener(this));
        pageWidthPxField.addFocusListener(new PageWidthPxFocusListener(this));
        pageHeightPxField.addActionListener(new PageHeightPxActionListener(this));
        pageHeightPxField.addFocusListener(new PageHeightPxFocusListener(this));
        widthPxField.addFocusListener(new WidthPxFocusListener(this));
        staticTextField.addKeyListener(new KeyPressForwarder(this));
        staticTextField.addActionListener(new StaticTextActionListener(this));
        fontSizeSpinner.addChangeListener(new FontSizeChangeListener(this));
        boldCheckBox.addChangeListener(new BoldChangeListener(this));
        boldCheckBox.addActionListener(new BoldActionListener(this));
        applyButton.addActionListener(new ActionForwarder(this));
        addButton.addActionListener(new AddItemActionListener(this));
        importButton.addActionListener(new ImportActionListener(this));
        importField.addActionListener(new EmptyActionListener(this));
        submitButton.addActionListener(new SubmitActionListener(this));
        cancelButton.addActionListener(new CancelActionListener(this));
        // Cancel has two listeners; this one disposes the window whatever CancelActionListener
        // does.
        cancelButton.addActionListener(e -> dispose());

        // Only settings that have a sub key are offered; that key is what handleImport later looks
        // up with getByKey.
        Vector<String> settings = new Vector<String>();
        for (Object o : ClientDataCache.getInstance().getBarcodePrints().getAll()) {
            BarcodePrintResponse r = (BarcodePrintResponse) o;
            if (r.getSubKey() != null) {
                settings.add(r.getSubKey());
            }
        }
        importField.setItems(settings);

        JPanel form = new JPanel(new GridBagLayout());
        form.setBorder(BorderFactory.createTitledBorder("Layout (mm / px)"));
        int row = 0;
        addRow(form, row++, new JLabel("Setting Name"), nameField, null);
        addRow(form, row++, new JLabel("Page Width"), pageWidthField, pageWidthPxField);
        addRow(form, row++, new JLabel("Page Height"), pageHeightField, pageHeightPxField);
        addRow(form, row++, new JLabel("Field"), headingLabel, null);
        addRow(form, row++, new JLabel("X"), xField, xPxField);
        addRow(form, row++, new JLabel("Y"), yField, yPxField);
        addRow(form, row++, new JLabel("Width"), widthField, widthPxField);
        addRow(form, row++, new JLabel("Height"), heightField, heightPxField);
        addRow(form, row++, new JLabel("Font Size"), fontSizeSpinner, boldCheckBox);
        addRow(form, row++, new JLabel("Static Text"), staticTextField, addButton);
        addRow(form, row++, new JLabel("Import"), importField, importButton);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(applyButton);
        buttons.add(submitButton);
        buttons.add(cancelButton);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(itemListPanel, BorderLayout.WEST);
        getContentPane().add(canvas, BorderLayout.CENTER);
        getContentPane().add(form, BorderLayout.EAST);
        getContentPane().add(buttons, BorderLayout.SOUTH);

        // The default label is 50 x 25 mm, shown as 142 x 71 report units: 50 × 2.834646 = 141.73
        // rounds to 142, and 25 × 2.834646 = 70.87 rounds to 71.
        setPageSize(new BigDecimal("50"), new BigDecimal("25"));
    }

    private static JTextField pxField() {
        JTextField field = new JTextField(6);
        field.setEditable(false);
        return field;
    }

    /**
     * Column 0 holds the caption, column 1 the field and column 2 the optional extra. Fill is set
     * after the caption is added, so only columns 1 and 2 stretch horizontally.
     */
    private static void addRow(JPanel panel, int row, JComponent caption, JComponent field, JComponent extra) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row;
        c.insets = new Insets(2, 4, 2, 4);
        c.anchor = GridBagConstraints.WEST;
        c.gridx = 0;
        panel.add(caption, c);
        c.gridx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        panel.add(field, c);
        if (extra != null) {
            c.gridx = 2;
            panel.add(extra, c);
        }
    }

    private static BigDecimal mmToPx(BigDecimal mm) {
        // Rounds to whole report units: 10 mm × 2.834646 = 28.35, giving 28.
        return mm.multiply(PX_PER_MM).setScale(0, RoundingMode.HALF_UP);
    }

    private static BigDecimal pxToMm(BigDecimal px) {
        // Keeps one decimal: 142 px / 2.834646 = 50.09, giving 50.1, so a round trip that starts
        // at 50 mm reads back as 50.1.
        return px.divide(PX_PER_MM, 1, RoundingMode.HALF_UP);
    }

    private static BigDecimal number(JTextField field) {
        // A null from parseDecimal counts as zero, so callers never get null.
        BigDecimal value = ValueFormatter.parseDecimal(field.getText().trim());
        return value == null ? BigDecimal.ZERO : value;
    }

    /**
     * Shows the one value in the other unit: millimetres into report units (px), or with fromPx
     * the report units back into millimetres.
     */
    final void convertBetweenUnits(JTextField mmField, JTextField pxField, boolean fromPx) {
        if (fromPx) {
            mmField.setText(pxToMm(number(pxField)).toPlainString());
        } else {
            pxField.setText(mmToPx(number(mmField)).toPlainString());
        }
    }

    private void setPageSize(BigDecimal widthMm, BigDecimal heightMm) {
        pageWidthField.setText(widthMm.toPlainString());
        pageHeightField.setText(heightMm.toPlainString());
        convertBetweenUnits(pageWidthField, pageWidthPxField, false);
        convertBetweenUnits(pageHeightField, pageHeightPxField, false);
        resizeCanvas();
    }

    /** The canvas takes the page size in report units. */
    private void resizeCanvas() {
        // intValue drops any fraction of the px value before the canvas is sized.
        canvas.setWidth(number(pageWidthPxField).intValue());
        canvas.setHeight(number(pageHeightPxField).intValue());
        canvas.repaint();
    }

    /** Puts the selected box where the x / y / width / height fields (mm) say. */
    final void applyChanges() {
        // With nothing selected, either not yet or since onFieldsReset, the typed values are left
        // unapplied.
        if (selectedBounds == null) {
            return;
        }
        // The mm fields are the source here: the px fields are overwritten first, because
        // setFieldRect reads their text.
        convertBetweenUnits(xField, xPxField, false);
        convertBetweenUnits(yField, yPxField, false);
        convertBetweenUnits(widthField, widthPxField, false);
        convertBetweenUnits(heightField, heightPxField, false);
        // The arguments go as x, y, height, width, followed by the heading as the field name.
        canvas.setFieldRect(xPxField.getText(), yPxField.getText(), heightPxField.getText(), widthPxField.getText(),
                selectedBounds, headingLabel.getText(), 0f);
        canvas.repaint();
    }

    /** Shows the box's place and size in the fields and its font in the font controls. */
    static void selectBounds(BarcodePrintConfigPanel panel, Rectangle2D.Float bounds) {
        // Keeps the canvas's own rectangle, so a later applyChanges passes that same object back
        // to setFieldRect.
        panel.selectedBounds = bounds;
        // The casts truncate: a box at x 28.9 shows 28 px, and then 9.9 mm, because 28 / 2.834646
        // = 9.88.
        panel.xPxField.setText(String.valueOf((int) bounds.x));
        panel.yPxField.setText(String.valueOf((int) bounds.y));
        panel.widthPxField.setText(String.valueOf((int) bounds.width));
        panel.heightPxField.setText(String.valueOf((int) bounds.height));
        panel.convertBetweenUnits(panel.xField, panel.xPxField, true);
        panel.convertBetweenUnits(panel.yField, panel.yPxField, true);
        panel.convertBetweenUnits(panel.widthField, panel.widthPxField, true);
        panel.convertBetweenUnits(panel.heightField, panel.heightPxField, true);
        // A field with no stored font, or with a size of zero or less, shows the default size 8
        // and not bold.
        ReportElement font = panel.fonts.get(panel.headingLabel.getText());
        panel.fontSizeSpinner.setValue(font == null || font.getFontSize() <= 0 ? 8 : font.getFontSize());
        panel.boldCheckBox.setSelected(font != null && font.isBold());
        // Focus moves to the canvas so that arrow keys reach CanvasKeyListener straight after a
        // selection.
        panel.canvas.getCanvasPanel().requestFocusInWindow();
    }

    /** Apply: the ticked print fields and the static texts are laid out on the canvas. */
    final void handleAction(ActionEvent event) {
        Vector<ChequeFieldMessage> fields = new Vector<ChequeFieldMessage>();
        for (Object o : templateItems) {
            FlagRequest item = (FlagRequest) o;
            // The Barcode item is never laid out as a text field; whether it is ticked only
            // decides the second argument to loadFields.
            if (Boolean.TRUE.equals(item.getPrint()) && !"Barcode".equals(item.getValue())) {
                fields.add(field(item.getValue()));
            }
        }
        // Static texts follow the ticked fields, in the order they were added.
        for (String text : staticTexts) {
            fields.add(field(text));
        }
        // Passes true when Barcode is not ticked, which includes the case where no Barcode row
        // exists.
        canvas.loadFields(fields, !isPrinted("Barcode"));
        canvas.repaint();
        applyButton.setEnabled(false);
    }

    /**
     * The first row with a matching name decides; a name absent from templateItems counts as not
     * printed.
     */
    private boolean isPrinted(String name) {
        for (Object o : templateItems) {
            FlagRequest item = (FlagRequest) o;
            if (name.equals(item.getValue())) {
                return Boolean.TRUE.equals(item.getPrint());
            }
        }
        return false;
    }

    private static ChequeFieldMessage field(String name) {
        ChequeFieldMessage field = new ChequeFieldMessage();
        field.setKey(name);
        return field;
    }

    /** Adds the static text as a "str_" element (printed as a fixed label). */
    static void handleAddItem(BarcodePrintConfigPanel panel, ActionEvent event) {
        String text = panel.staticTextField.getText().trim();
        if (text.isEmpty()) {
            MessageDialogs.showError(panel, "Enter the text to add.");
            panel.staticTextField.requestFocus();
            return;
        }
        // A text added twice is kept once; either way the input is cleared and the canvas is laid
        // out again.
        if (!panel.staticTexts.contains("str_" + text)) {
            panel.staticTexts.add("str_" + text);
        }
        panel.staticTextField.setText("");
        // Running Apply again puts the new text on the canvas at once.
        panel.handleAction(event);
    }

    /** Enter in the static text field adds it. */
    static void handleKeyPressed(BarcodePrintConfigPanel panel, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_ENTER) {
            // A null event is passed on, and handleAction does not read it.
            handleAddItem(panel, null);
        }
    }

    /** The font size of the selected field. */
    static void handleFontSizeChange(BarcodePrintConfigPanel panel, ChangeEvent event) {
        // fontOf creates an entry on the first change, so the fonts map gains an element for the
        // named field.
        panel.fontOf(panel.headingLabel.getText()).setFontSize(((Number) panel.fontSizeSpinner.getValue()).intValue());
    }

    /** Bold for the selected field. */
    static void handleBoldChange(BarcodePrintConfigPanel panel, ChangeEvent event) {
        // Bold is stored by heading name, and handleSubmit reads it when it builds the element.
        panel.fontOf(panel.headingLabel.getText()).setBold(panel.boldCheckBox.isSelected());
    }

    private ReportElement fontOf(String name) {
        ReportElement font = fonts.get(name);
        if (font == null) {
            // New entries start at size 8, the same default that selectBounds and handleSubmit
            // use.
            font = new ReportElement();
            font.setName(name);
            font.setFontSize(8);
            fonts.put(name, font);
        }
        return font;
    }

    /** Loads the setting chosen in the import list: page size, fields and their places. */
    static void handleImport(BarcodePrintConfigPanel panel, ActionEvent event) {
        String name = panel.importField.getSelectedText();
        // Looks up the trimmed text. With no text, an unknown name, or a setting whose barcode is
        // not a NumericValue layout, the import stops with an error.
        BarcodePrintResponse setting = name == null ? null : (BarcodePrintResponse) ClientDataCache.getInstance().getBarcodePrints().getByKey(name.trim());
        if (setting == null || !(setting.getBarcode() instanceof NumericValue)) {
            MessageDialogs.showError(panel, "Select a saved setting first.");
            return;
        }
        // Remembering the setting lets Submit send an update instead of a new save, as long as the
        // name is unchanged.
        panel.editedSetting = setting;
        panel.nameField.setText(setting.getSubKey());
        NumericValue layout = (NumericValue) setting.getBarcode();
        // The stored page size is in report units, so the px fields are set first and the mm
        // values are derived from them.
        panel.pageWidthPxField.setText(String.valueOf(layout.getPageWidth()));
        panel.pageHeightPxField.setText(String.valueOf(layout.getPageHeight()));
        panel.convertBetweenUnits(panel.pageWidthField, panel.pageWidthPxField, true);
        panel.convertBetweenUnits(panel.pageHeightField, panel.pageHeightPxField, true);
        panel.resizeCanvas();
        // A layout with no element list counts as empty, which leaves no static text and no tick.
        ArrayList elements = layout.getElements() == null ? new ArrayList() : layout.getElements();
        panel.staticTexts.clear();
        // Every tick is cleared first, so only fields named in the imported elements end up
        // printed.
        for (Object o : panel.templateItems) {
            ((FlagRequest) o).setPrint(Boolean.FALSE);
        }
        for (Object o : elements) {
            ReportElement element = (ReportElement) o;
            // Names starting "str_" come back as static texts, any other name ticks the matching
            // print field, and every element is kept as that name's font.
            if (element.getName().startsWith("str_")) {
                panel.staticTexts.add(element.getName());
            }
            for (Object t : panel.templateItems) {
                if (element.getName().equals(((FlagRequest) t).getValue())) {
                    ((FlagRequest) t).setPrint(Boolean.TRUE);
                }
            }
            panel.fonts.put(element.getName(), element);
        }
        // Refreshes the item list so it shows the new ticks before Apply rebuilds the canvas.
        panel.itemListPanel.refresh();
        panel.handleAction(event);
        // handleAction has just created the boxes. Each element's stored x, y, height and width
        // are applied to the box with the same name, and elements with no such box are skipped.
        Map<String, Rectangle2D.Float> bounds = panel.canvas.getFieldBounds();
        for (Object o : elements) {
            ReportElement element = (ReportElement) o;
            Rectangle2D.Float rect = bounds.get(element.getName());
            if (rect != null) {
                panel.canvas.setFieldRect(String.valueOf(element.getX()), String.valueOf(element.getY()),
                        String.valueOf(element.getHeight()), String.valueOf(element.getWidth()), rect, element.getName(), 0f);
            }
        }
        panel.canvas.repaint();
    }

    /** Sends the layout (SAVE_BARCODE_PRINT, or UPDATE_BARCODE_PRINT for an imported setting). */
    static void handleSubmit(BarcodePrintConfigPanel panel, ActionEvent event) {
        String name = panel.nameField.getText().trim();
        if (name.isEmpty()) {
            MessageDialogs.showError(panel, "Enter the setting name.");
            panel.nameField.requestFocus();
            return;
        }
        Map<String, Rectangle2D.Float> bounds = panel.canvas.getFieldBounds();
        // Empty bounds mean Apply has not run or nothing was ticked, so nothing is sent.
        if (bounds.isEmpty()) {
            MessageDialogs.showError(panel, "No field is laid out.");
            return;
        }
        ArrayList elements = new ArrayList();
        for (Map.Entry<String, Rectangle2D.Float> e : bounds.entrySet()) {
            Rectangle2D.Float rect = e.getValue();
            ReportElement element = new ReportElement();
            element.setName(e.getKey());
            // Coordinates are truncated to whole report units, and the alignment is always left.
            element.setX((int) rect.x);
            element.setY((int) rect.y);
            element.setWidth((int) rect.width);
            element.setHeight((int) rect.height);
            element.setAlignment("L");
            ReportElement font = panel.fonts.get(e.getKey());
            // A field never given a font is saved with size 8 and not bold.
            element.setFontSize(font == null || font.getFontSize() <= 0 ? 8 : font.getFontSize());
            element.setBold(font != null && font.isBold());
            elements.add(element);
        }
        NumericValue layout = new NumericValue();
        // The page size is sent in report units taken from the px fields, so those must match the
        // mm fields when Submit is pressed.
        layout.setPageWidth(number(panel.pageWidthPxField).intValue());
        layout.setPageHeight(number(panel.pageHeightPxField).intValue());
        layout.setElements(elements);

        BarcodePrintResponse request = new BarcodePrintResponse();
        request.setSubKey(name);
        request.setBarcode(layout);
        // An update needs both an imported setting and its unchanged name. An imported setting
        // saved under a new name goes as a new save, without an id.
        if (panel.editedSetting != null && name.equals(panel.editedSetting.getSubKey())) {
            request.setId(panel.editedSetting.getId());
            request.setMsg_key("UPDATE_BARCODE_PRINT");
        } else {
            request.setMsg_key("SAVE_BARCODE_PRINT");
        }
        request.setModuleName("FIN");
        ClientDataCache.getInstance().submitRequest(request);
    }

    /** Enter in the x field places the box. */
    static void handleXKeyPressed(BarcodePrintConfigPanel panel, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_ENTER) {
            panel.applyChanges();
        }
    }

    /** Enter in the y field places the box. */
    static void handleYKeyPressed(BarcodePrintConfigPanel panel, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_ENTER) {
            panel.applyChanges();
        }
    }

    /** Leaving the height field sizes the box. */
    static void handleHeightFocusLost(BarcodePrintConfigPanel panel, FocusEvent event) {
        // Applies on every focus loss, even when the height was not changed.
        panel.applyChanges();
    }

    /** Leaving the page width or height field (mm) resizes the label. */
    static void handlePageSizeFocusLost(BarcodePrintConfigPanel panel, FocusEvent event) {
        // Both page dimensions are converted, whichever of the two fields lost focus.
        panel.convertBetweenUnits(panel.pageWidthField, panel.pageWidthPxField, false);
        panel.convertBetweenUnits(panel.pageHeightField, panel.pageHeightPxField, false);
        panel.resizeCanvas();
    }

    /** Enter in the width field sizes the box. */
    static void handleWidthKeyPressed(BarcodePrintConfigPanel panel, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_ENTER) {
            panel.applyChanges();
        }
    }

    /** Leaving the page height field (px) resizes the label. */
    static void handlePageHeightPxFocusLost(BarcodePrintConfigPanel panel, FocusEvent event) {
        // Here px is the source: mm is derived from it and then the canvas is resized.
        panel.convertBetweenUnits(panel.pageHeightField, panel.pageHeightPxField, true);
        panel.resizeCanvas();
    }

    /** Enter in the page height field (px) resizes the label. */
    static void handlePageHeightPxAction(BarcodePrintConfigPanel panel, ActionEvent event) {
        panel.convertBetweenUnits(panel.pageHeightField, panel.pageHeightPxField, true);
        panel.resizeCanvas();
    }

    /** A drag or wheel on the canvas moved or sized the selected box: the fields follow it. */
    @Override
    public void handleMouseEvent(MouseEvent event) {
        // Only a box that is already selected is read again; with none selected, the event changes
        // no field.
        if (selectedBounds != null) {
            selectBounds(this, selectedBounds);
        }
    }

    /** The canvas was reset to its default layout: nothing stays selected. */
    @Override
    public void onFieldsReset() {
        // Clearing the selection makes applyChanges do nothing until a box is selected again, and
        // font changes then apply to the name "Barcode".
        selectedBounds = null;
        headingLabel.setText("Barcode");
    }
}
