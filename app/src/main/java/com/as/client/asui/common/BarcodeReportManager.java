/*
 * Builds JasperReports barcode label layouts from a stored layout setting and compiles them. Each
 * build path loads the template from BarcodeTemplateLoader and sizes the page from the setting. It
 * then places the template elements whose key is "txt" plus a setting element name and suppresses
 * every other template element. Finally it adds a static label for each "str_" element and
 * compiles the design. The setting field is shared: createCustomBarcode, setSetting or
 * compileAndSaveReport must set it before buildParameters or exportBarcode run. The rows stored by
 * createCustomBarcode are read back through getRows.
 */
package com.as.client.asui.common;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Vector;
import java.util.stream.Collectors;

import net.sf.jasperreports.components.barcode4j.Code128Component;
import net.sf.jasperreports.engine.DefaultJasperReportsContext;
import net.sf.jasperreports.engine.JRBand;
import net.sf.jasperreports.engine.JRElement;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JRDesignComponentElement;
import net.sf.jasperreports.engine.design.JRDesignElement;
import net.sf.jasperreports.engine.design.JRDesignExpression;
import net.sf.jasperreports.engine.design.JRDesignStaticText;
import net.sf.jasperreports.engine.design.JRDesignTextField;
import net.sf.jasperreports.engine.design.JRJdtCompiler;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.type.HorizontalAlignEnum;
import net.sf.jasperreports.engine.type.SplitTypeEnum;
import net.sf.jasperreports.engine.util.JRSaver;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

import org.openide.util.Exceptions;

import com.as.common.messages.BarCodeConfigMessage;
import com.as.common.messages.NumericValue;
import com.as.common.messages.ReportElement;
import com.as.common.utils.StringUtils;
import com.as.report.BarcodeTemplateLoader;

public final class BarcodeReportManager {

    /**
     * Shared client cache; its frame is the parent for the error dialogs shown here.
     */
    private final ClientDataCache context;
    private final ValueFormatter formatter;
    /**
     * Layout setting read by every build path; it stays null until createCustomBarcode, setSetting
     * or compileAndSaveReport assigns it, and buildParameters stops with an error dialog while it
     * is null.
     */
    private NumericValue setting = null;

    /**
     * Data rows stored by createCustomBarcode and handed out through getRows.
     */
    private Vector rows;

    public BarcodeReportManager() {
        // ComponentInitializer receives this before context and formatter are assigned, so any
        // read of those fields during that call sees null.
        new ComponentInitializer(this);
        context = ClientDataCache.getInstance();
        formatter = context.getMenuState();
    }
    private static BarcodeReportManager instance = null;

    /**
     * Creates the shared instance lazily on the first call; every later call returns that same
     * object.
     */
    public static BarcodeReportManager getInstance() {
        if (instance == null) {
            instance = new BarcodeReportManager();
        }
        return instance;
    }

    /**
     * Takes the setting from the application setting map under the trimmed name and keeps the
     * rows. It then prints them through BarcodePrinter with a config that turns on every show
     * flag, uses zero offset and one copy, and has old name "CUSTOM_BARCODE". A null name only
     * shows an error. A non-null name missing from the map leaves setting null without a message
     * here.
     */
    public final void createCustomBarcode(Vector rows, String settingName) {
        if (settingName != null) {
            // Trimming lets a name with surrounding spaces still hit the map key; an unknown name
            // yields null.
            setting = (NumericValue) AppCache.getInstance().getSettingMap().get(settingName.trim());
            this.rows = rows;
            BarcodePrinter printer = new BarcodePrinter();

            BarCodeConfigMessage config = new BarCodeConfigMessage();
            config.setOffset(BigDecimal.ZERO);
            config.setShowName(true);
            config.setShowPrice(true);
            config.setShowDescription(true);
            config.setShowBarcodeText(true);
            config.setShowUnit(true);
            config.setShowDate(true);
            config.setShowTax(true);
            config.setShowQuantity(true);
            config.setShowBatch(true);
            config.setCopies(1);
            config.setOldName("CUSTOM_BARCODE");
            
            printer.printBarcodesForConfig(rows, config);
        } else {
            MessageDialogs.showError(this.context.getFrame(), "Setting not found");
        }

    }

    /**
     * Returns a map whose "report" key holds the compiled report when compilation succeeds. When
     * isExport is true, the map also holds the entries of parameters whose key is "barcode" or
     * equals a setting element name, plus "param" mapped to the map itself. It returns null only
     * when setting is null. A template load or compile failure shows a dialog and returns the map
     * without "report".
     */
    public final HashMap buildParameters(HashMap parameters, Boolean isExport) {
        HashMap m = new HashMap();

        HashSet nameSet = new HashSet();

        if (setting == null) {
            MessageDialogs.showError(this.context.getFrame(), "Setting not found");
            return null;
        }
        try {
            JasperDesign design;
            // try-with-resources closes the template stream; an IOException is wrapped as
            // JRException so the outer catch reports it as "Error in printing".
            try (InputStream stream = BarcodeTemplateLoader.getInstance().getBarcodeTemplate()) {
                design = JRXmlLoader.load(stream);
            } catch (IOException ex) {
                throw new JRException(ex);
            }

            BillCalculator calculator = BillCalculator.getInstance();
            // Each page size is turned into text, parsed by ValueFormatter.parseDecimal, passed
            // through computeTaxAmount and truncated by intValue.
            design.setPageHeight(calculator.computeTaxAmount(ValueFormatter.parseDecimal(setting.getPageHeight() + "")).intValue());
            design.setColumnWidth(1);
            calculator = BillCalculator.getInstance();
            design.setPageWidth(calculator.computeTaxAmount(ValueFormatter.parseDecimal(setting.getPageWidth() + "")).intValue());

            JRBand summary = design.getSummary();
            JRDesignBand sumBand = (JRDesignBand) design.getSummary();
            // summary and sumBand are the same band. With the margins set just below (top 1,
            // bottom 0), band plus margins equal the page height. For example, a page of 100 gives
            // a band of 99, plus 1 plus 0, which is 100.
            sumBand.setHeight(design.getPageHeight() - 1);

            int requiredHeight = summary.getHeight();
            design.setTopMargin(1);
            int topM = design.getTopMargin();

            design.setBottomMargin(0);
            summary.setSplitType(SplitTypeEnum.STRETCH);

            ArrayList alRepEle = setting.getElements();

            for (ReportElement repElement : (ArrayList<ReportElement>) alRepEle) {
                // Template elements are found by key "txt" plus the element name, so "Price" looks
                // up "txtPrice"; setting elements with no such key are skipped in this loop.
                JRDesignElement obj = (JRDesignElement) summary.getElementByKey("txt" + repElement.getName());
                if (obj != null) {
                    // nameSet records each matched key so the hiding pass below leaves these
                    // elements visible.
                    nameSet.add("txt" + repElement.getName());
                    // Only "Barcode" is cast to a component element holding a Code128Component;
                    // every other matched element is cast to a text field, so a template element
                    // of another type throws ClassCastException. The alignment enum is converted
                    // by name, which works because LEFT, RIGHT, CENTER and JUSTIFIED exist in both
                    // enums.
                    if (!repElement.getName().equals("Barcode")) {
                        ((JRDesignTextField) obj).setBlankWhenNull(true);
                        ((JRDesignTextField) obj).setHorizontalTextAlign(net.sf.jasperreports.engine.type.HorizontalTextAlignEnum.valueOf(toAlignment(repElement.getAlignment()).name()));
                    } else {
                        Code128Component code128 = (Code128Component) ((JRDesignComponentElement) obj).getComponent();
                        code128.setModuleWidth(1.0);
                        ((JRDesignComponentElement) obj).setComponent(code128);
                    }

                    // Each position and size is stringified, parsed to a decimal and truncated, so
                    // a value of 12.7 places the element at 12.
                    obj.setX(ValueFormatter.parseDecimal(repElement.getX() + "").intValue());
                    obj.setY(ValueFormatter.parseDecimal(repElement.getY() + "").intValue());
                    obj.setWidth(ValueFormatter.parseDecimal(repElement.getWidth() + "").intValue());
                    obj.setHeight(ValueFormatter.parseDecimal(repElement.getHeight() + "").intValue());

                    String rep = repElement.getName() + " " + obj.getX() + " " + obj.getY() + " "
                            + obj.getHeight() + " " + obj.getWidth();
                    System.out.println(rep + "");
                }
            }

            // One shared expression that always yields false hides every template element whose
            // key is not in nameSet; elements with a null key are hidden as well, since the set
            // holds only "txt..." keys.
            JRDesignExpression printWhenExpression = new JRDesignExpression();
            printWhenExpression.setText("new Boolean(false)");
            for (JRElement elem : summary.getElements()) {
                if (!nameSet.contains(elem.getKey())) {
                    ((JRDesignElement) elem).setPrintWhenExpression(printWhenExpression);

                }
            }
            // Each "str_" element becomes a new static label whose text is the name with "str_"
            // removed, so "str_MRP" prints "MRP".
            Vector vesc = new Vector<>(((ArrayList<ReportElement>) alRepEle).stream()
                    .filter(element -> element.getName().startsWith("str_")).collect(Collectors.toList()));

            for (ReportElement itm : (Vector<ReportElement>) vesc) {
                JRDesignStaticText newSt = new JRDesignStaticText();
                newSt.setX(ValueFormatter.parseDecimal(itm.getX() + "").intValue());
                newSt.setY(ValueFormatter.parseDecimal(itm.getY() + "").intValue());
                newSt.setWidth(ValueFormatter.parseDecimal(itm.getWidth() + "").intValue());
                newSt.setHeight(ValueFormatter.parseDecimal(itm.getHeight() + "").intValue());

                newSt.setText(itm.getName().replace("str_", ""));

                // This path uses a fixed Arial 15 font, whereas compileAndSaveReport reads size
                // and weight from the element extras.
                newSt.getFont().setFontName("Arial");
                newSt.getFont().setFontSize(15f);

                sumBand.addElement(newSt);
                String rep = itm.getName() + " " + newSt.getX() + " " + newSt.getY() + " " + newSt.getHeight() + " " + newSt.getWidth();
                System.out.println(rep + "");
            }

            // isExport is unboxed here, so it must not be null.
            if (isExport) {
                // For each parameter key, the inner loop copies the "barcode" entry and any entry
                // whose key equals an element name; repeated puts overwrite with the same value.
                // With no setting elements, nothing is copied, not even "barcode". Every key must
                // be a String, or the cast throws.
                ArrayList keys = new ArrayList(parameters.keySet());
                for (int j = 0; j < keys.size(); j++) {
                    for (ReportElement itm : (ArrayList<ReportElement>) alRepEle) {
                        if (((String) keys.get(j)).equals("barcode")) {
                            m.put(keys.get(j), parameters.get((Object) keys.get(j)));
                        }
                        if (itm.getName().equals(keys.get(j))) {
                            m.put(keys.get(j), parameters.get((Object) keys.get(j)));
                        }
                    }
                }
                // "param" maps to the result map itself, so the report parameter sees all copied
                // entries.
                m.put("param", m);
            } else {
                // Outside export, the design's user-defined parameters are only printed to the
                // console.
                logParameters(design);
            }
            try {
                // A compile failure shows the message and leaves "report" absent from the returned
                // map.
                JasperReport jasperReport2 = new JRJdtCompiler(DefaultJasperReportsContext.getInstance()).compileReport(design);

                m.put("report", jasperReport2);

            } catch (JRException ex) {

                MessageDialogs.showError(null, ex.getMessage());

            }

        } catch (JRException e) {
            MessageDialogs.showError(this.context.getFrame(), "Error in printing " + e.getMessage() + "");
        }

        return m;

    }

    /**
     * Maps "R", "C" and "J" to right, center and justified, and any other code to left; a null
     * code throws NullPointerException in the string switch.
     */
    private static HorizontalAlignEnum toAlignment(String str) {
        switch (str) {
            case "R":
                return HorizontalAlignEnum.RIGHT;
            case "C":
                return HorizontalAlignEnum.CENTER;
            case "J":
                return HorizontalAlignEnum.JUSTIFIED;
            default:
                return HorizontalAlignEnum.LEFT;

        }
    }

    /**
     * Replaces the shared setting with the one under bConfig.getSettingId(), with no trimming, and
     * returns null when it is absent. It lays out the design as buildParameters does, adding black
     * foreground and fonts from the element extras. It then compiles the design, fills it from
     * ReportDataSource and exports a PDF. On non-empty output it saves the compiled report.
     * Exceptions are printed; the result is the compiled report whenever compilation succeeded,
     * even if filling or saving then fails.
     */
    public final JasperReport compileAndSaveReport(BarCodeConfigMessage bConfig) {
        JasperReport jasperReport = null;
        HashSet nameSet = new HashSet();
        try {
            setting = (NumericValue) AppCache.getInstance().getSettingMap().get(bConfig.getSettingId());
            if (setting == null) {
                return jasperReport;
            }
            JasperDesign design;
            // Unlike buildParameters, an IOException here falls through to the generic catch at
            // the end.
            try (InputStream stream = BarcodeTemplateLoader.getInstance().getBarcodeTemplate()) {
                design = JRXmlLoader.load(stream);
            }

            BillCalculator calculator = BillCalculator.getInstance();
            design.setPageHeight(calculator.computeTaxAmount(ValueFormatter.parseDecimal(setting.getPageHeight() + "")).intValue());
            design.setColumnWidth(1);
            calculator = BillCalculator.getInstance();
            design.setPageWidth(calculator.computeTaxAmount(ValueFormatter.parseDecimal(setting.getPageWidth() + "")).intValue());
            System.out.println("Page Height: " + design.getPageHeight());
            System.out.println("Page Width: " + design.getPageWidth());
            JRBand summary = design.getSummary();
            JRDesignBand sumBand = (JRDesignBand) design.getSummary();
            System.out.println("Band Height: " + sumBand.getHeight());
            // Same sizing as in buildParameters: band height is page height minus the one-point
            // top margin.
            sumBand.setHeight(design.getPageHeight() - 1);

            int requiredHeight = summary.getHeight();
            design.setTopMargin(1);
            int topM = design.getTopMargin();

            design.setBottomMargin(0);
            summary.setSplitType(SplitTypeEnum.STRETCH);

            ArrayList alRepEle = setting.getElements();

            for (ReportElement repElement : (ArrayList<ReportElement>) alRepEle) {
                JRDesignElement obj = (JRDesignElement) summary.getElementByKey("txt" + repElement.getName());
                if (obj != null) {
                    nameSet.add("txt" + repElement.getName());
                    if (!repElement.getName().equals("Barcode")) {
                        ((JRDesignTextField) obj).setBlankWhenNull(true);
                        ((JRDesignTextField) obj).setHorizontalTextAlign(net.sf.jasperreports.engine.type.HorizontalTextAlignEnum.valueOf(toAlignment(repElement.getAlignment()).name()));
                    } else {
                        Code128Component code128 = (Code128Component) ((JRDesignComponentElement) obj).getComponent();
                        code128.setModuleWidth(1.0);
                        ((JRDesignComponentElement) obj).setComponent(code128);
                    }
                    // Set the foreground color to black
                    obj.setForecolor(Color.black);
                    obj.setX(ValueFormatter.parseDecimal(repElement.getX() + "").intValue());
                    obj.setY(ValueFormatter.parseDecimal(repElement.getY() + "").intValue());
                    obj.setWidth(ValueFormatter.parseDecimal(repElement.getWidth() + "").intValue());
                    obj.setHeight(ValueFormatter.parseDecimal(repElement.getHeight() + "").intValue());
                    // Font size comes from getExtra(true) under "FontSize", defaulting to "12"; a
                    // non-numeric value throws before compilation, so the method returns null.
                    // Bold comes from getExtra() under "Bold", defaulting to "True"; parseBoolean
                    // ignores case, so "True" gives bold and any other text than "true" gives
                    // normal weight.
                    if (obj instanceof JRDesignTextField) {

                        ((JRDesignTextField) obj).getFont().setFontName("Arial");
                        ((JRDesignTextField) obj).getFont().setFontSize(
                                Float.valueOf(Float.parseFloat((String) repElement.getExtra(true).getOrDefault("FontSize", "12"))));
                        ((JRDesignTextField) obj).getFont().setBold(
                                Boolean.parseBoolean((String) repElement.getExtra().getOrDefault("Bold", "True")));
                    }
                }
            }

            JRDesignExpression printWhenExpression = new JRDesignExpression();
            printWhenExpression.setText("new Boolean(false)");
            for (JRElement elem : summary.getElements()) {
                if (!nameSet.contains(elem.getKey())) {
                    ((JRDesignElement) elem).setPrintWhenExpression(printWhenExpression);

                }
            }
            Vector vesc = new Vector<>(((ArrayList<ReportElement>) alRepEle).stream()
                    .filter(element -> element.getName().startsWith("str_")).collect(Collectors.toList()));

            for (ReportElement itm : (Vector<ReportElement>) vesc) {
                JRDesignStaticText newSt = new JRDesignStaticText();
                newSt.setX(ValueFormatter.parseDecimal(itm.getX() + "").intValue());
                newSt.setY(ValueFormatter.parseDecimal(itm.getY() + "").intValue());
                newSt.setWidth(ValueFormatter.parseDecimal(itm.getWidth() + "").intValue());
                newSt.setHeight(ValueFormatter.parseDecimal(itm.getHeight() + "").intValue());

                newSt.setText(itm.getName().replace("str_", ""));

                newSt.getFont().setFontName("Arial");
                // Labels take the same FontSize and Bold extras as the text fields, with the same
                // defaults.
                newSt.getFont().setFontSize(Float.valueOf(Float.parseFloat((String) itm.getExtra(true).getOrDefault("FontSize", "12"))));
                newSt.getFont().setBold(
                        Boolean.parseBoolean((String) itm.getExtra().getOrDefault("Bold", "True")));

                sumBand.addElement(newSt);
                String rep = itm.getName() + " " + newSt.getX() + " " + newSt.getY() + " " + newSt.getHeight() + " " + newSt.getWidth();
                System.out.println(rep + "");
            }
            // jasperReport is assigned before filling so that a later fill or save failure still
            // returns the compiled report.
            JasperReport jasperReport2 = new JRJdtCompiler(DefaultJasperReportsContext.getInstance()).compileReport(design);
            jasperReport = jasperReport2;
            // The fill passes no parameter map and draws its data from a ReportDataSource over
            // this manager.
            JasperPrint jp = JasperFillManager.fillReport(jasperReport, null, new ReportDataSource(this));

            byte[] bytes = JasperExportManager.exportReportToPdf(jp);

            // The compiled report is saved only when PDF export produced at least one byte.
            if (bytes.length > 0) {
                // The target is a "CustomReps" folder under the netbeans.user system property;
                // mkdir creates only that last level.
                File customReport = new File(System.getProperty("netbeans.user")
                        + System.getProperty("file.separator") + "CustomReps");
                if (!customReport.exists()) {
                    customReport.mkdir();
                }

                String path = (customReport.getAbsolutePath());

                // JRSaver serializes the compiled report to the report name made safe by
                // StringUtils.toSafeFileName, with a ".rep" extension and a backslash separator.
                JRSaver.saveObject(jasperReport, path + "\\" + StringUtils.toSafeFileName(bConfig.getReportName()) + ".rep");
                System.out.println("Report compiled and saved successfully.");

            }
        } catch (JRException e) {

            Exceptions.printStackTrace(e);

        } catch (Exception e) {
            Exceptions.printStackTrace(e);
        }
        return jasperReport;
    }

    /** The rows kept by createCustomBarcode (read by BarcodeDataSource). */
    final Vector getRows() {
        return rows;
    }

    /**
     * Lets callers supply the setting that buildParameters and exportBarcode will lay out.
     */
    public final void setSetting(NumericValue value) {
        this.setting = value;
    }

    /**
     * Prints the name, value class and prompting flag of each parameter the design declares,
     * skipping system-defined ones.
     */
    private static void logParameters(JasperDesign design) {
        JRParameter[] parameters = design.getParameters();
        Map<String, Object> defaultParameters = new HashMap<>();

        for (JRParameter parameter : parameters) {
            if (parameter.isSystemDefined()) {
                continue; // Skip system-defined parameters
            }

            String parameterName = parameter.getName();
            Class<?> valueClass = parameter.getValueClass();

            // Log parameter details
            System.out.println("Parameter Name: " + parameterName);
            System.out.println("Parameter Class: " + valueClass.getName());
            System.out.println("Is For Prompting: " + parameter.isForPrompting());
            System.out.println("---------------------------------");

            // Determine default value based on class type
            if (valueClass == String.class) {
                defaultParameters.put(parameterName, "");
            } else if (valueClass == Integer.class) {
                defaultParameters.put(parameterName, 0);
            } else if (valueClass == BigDecimal.class) {
                defaultParameters.put(parameterName, 0L);
            } else if (valueClass == Boolean.class) {
                defaultParameters.put(parameterName, false);
            } else if (valueClass == Date.class) {
                defaultParameters.put(parameterName, new Date());
            }
        }
    }

    /**
     * Gets the compiled report from buildParameters with isExport false and fills it from a
     * BarcodeDataSource over this manager. On non-empty PDF output it saves the report under
     * C:/FileADC with the safe form of rootDir as the file name and shows a success dialog. Any
     * exception shows a failure dialog and prints the stack trace.
     */
    public final void exportBarcode(HashMap barcode, String rootDir) {
        JasperReport jasperReport = null;

        HashMap m = this.buildParameters(barcode, false);
        if (m != null) {
            // "report" is absent when compilation failed, and jasperReport then stays null.
            if (m.get("report") != null) {
                jasperReport = (JasperReport) m.get("report");
            }
        }

        try {

            JasperPrint jp = JasperFillManager.fillReport(jasperReport, null, new BarcodeDataSource(this));
            byte[] bytes = JasperExportManager.exportReportToPdf(jp);

            if (bytes.length > 0) {

                // Output goes to a fixed directory, created on first use when it does not exist.
                File customReport = new File("C:/FileADC");
                if (!customReport.exists()) {
                    customReport.mkdir();
                }

                String path = (customReport.getAbsolutePath());

                JRSaver.saveObject(jasperReport, path + "\\" + StringUtils.toSafeFileName(rootDir) + ".rep");
                System.out.println("Barcode compiled and saved successfully.");
                MessageDialogs.showInfo(null, "Barcode Exported successfully to C:/FileADC");
            }
        } catch (Exception ex) {
            MessageDialogs.showInfo(null, "Error Occured : Barcode Export Failed.");
            ex.printStackTrace();
        }

    }

}
