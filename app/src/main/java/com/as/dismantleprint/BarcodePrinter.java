/*
 * Builds barcode label pages with JasperReports and shows them together in one report viewer. Each
 * public printBarcodes call builds one page per vehicle, or one per component of a single vehicle,
 * through the matching buildBarcodePage overload. Pages are merged into the first non-null
 * JasperPrint. The label layout number from the company settings picks the report file, and the
 * parameter map carries the part name, vehicle data, location, barcode and a condition text from
 * condition(). The viewer opens only when preview is enabled, and a message is shown when no page
 * was built.
 */
package com.as.dismantleprint;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.ComponentRecord;
import com.as.common.messages.VehicleRecord;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 *
 * <p>This class is used for printing barcode label.</p>
 */
//[c]class BarcodePrinter
public final class BarcodePrinter{

    /**
     * Creates a new instance of BarcodePrinter
     */
    //[p]constructor BarcodePrinter
    public BarcodePrinter() {

        //initialize the formatter
        this.formatter = appContext.client.getMenuState();

    }

    /**
     * This method displays print preview of barcodes.
     */
    //[p]method printBarcodes
    public void printBarcodes(Vector<VehicleRecord> items) {

        // A null vector does nothing and shows no message.
        if (items != null) {

            JasperPrint jasperPrint = null;

            // Each element is cast to VehicleRecord outside any try, so an element of another type
            // throws ClassCastException out of this method.
            for(Object object:items){

                 // A null result means this vehicle produced no label, because the layout is 0 or
                 // less or building failed; that vehicle is skipped.
                 JasperPrint jasperPrint2 = buildBarcodePage((VehicleRecord) object);

                 // The first non-null print becomes the base, and pages of later prints are
                 // appended to it, so three vehicles give one print with three pages in one
                 // viewer.
                 if (jasperPrint == null) {

                     jasperPrint = jasperPrint2;

                 }else if((jasperPrint2) != null){
                     
                     for (Object object2 : jasperPrint2.getPages()) {

                         jasperPrint.addPage((JRPrintPage) object2);

                     }

                 }
                
            }

            if (jasperPrint == null) {

                // Reached for an empty vector, a layout of 0 or less, or when every page failed to
                // build.
                MessageDialogs.showMessage(appContext.client.getFrame(), "No Bar Code Specified.");

            }else if(appContext.client.isPreviewEnabled()){
                
                // Nothing is shown when preview is disabled, even though pages were built.
                com.as.report.ReportViewer printViewer = new com.as.report.ReportViewer(appContext.validateCode("V"), appContext.isExcluded("V"), jasperPrint);
                printViewer.setTitle("Barcode");
                printViewer.setVisible(true);
                
            }
            
        }
    }

    /**
     * This method displays print preview of barcodes.
     */
    //[p]method printBarcodes
    public void printBarcodes(VehicleRecord item, Vector components) {

        // Only the item is null-checked; components must not be null because size() is called on
        // it.
        if (item != null) {

            JasperPrint jasperPrint = null;

            for (int i = 0; i < components.size(); i++) {

                ComponentRecord component = (ComponentRecord) components.elementAt(i);

                // Components whose type is 2 get a label only when stock printing is enabled in
                // the preferences; every other type always gets one.
                if (component.getType() != 2 || appContext.client.getPreferences().isStockPrintingEnabled()) {

                    // The vehicle-level fields come from item and the part, location, barcode and
                    // condition come from the component.
                    JasperPrint jasperPrint2 = buildBarcodePage(item, component);

                    if (jasperPrint == null) {

                        jasperPrint = jasperPrint2;

                    } else if ((jasperPrint2) != null) {

                        for (Object object2 : jasperPrint2.getPages()) {

                            jasperPrint.addPage((JRPrintPage) object2);

                        }

                    }

                }

            }

            if (jasperPrint == null) {

                MessageDialogs.showMessage(appContext.client.getFrame(), "No Bar Code Specified.");

            } else if (appContext.client.isPreviewEnabled()) {

                com.as.report.ReportViewer printViewer = new com.as.report.ReportViewer(appContext.validateCode("V"), appContext.isExcluded("V"), jasperPrint);
                printViewer.setTitle("Barcode");
                printViewer.setVisible(true);

            }

        }
    }


    /**
     * This method builds the barcode page of a component of the vehicle
     */
    //[p]method buildBarcodePage
    private JasperPrint buildBarcodePage(VehicleRecord item, ComponentRecord component){

        try{

            // Layout 0 or below means no labels are configured, so null is returned and the caller
            // skips this component.
            if (appContext.client.getCompanyInfo().getSettings().getBarcodeLayout() <= 0)
                return null;

            JasperReport jasperReport = null;

            // Layouts 1 to 4 each select their own report file; the settings chain is read again
            // for each comparison.
            if (appContext.client.getCompanyInfo().getSettings().getBarcodeLayout() == 1)
                jasperReport = new com.as.report.ReportLoader().loadReport("/com/as/report/objects/uisBarcode.rep");

            else if (appContext.client.getCompanyInfo().getSettings().getBarcodeLayout() == 2)
                jasperReport = new com.as.report.ReportLoader().loadReport("/com/as/report/objects/barcode2.rep");

            else if (appContext.client.getCompanyInfo().getSettings().getBarcodeLayout() == 3)
                jasperReport = new com.as.report.ReportLoader().loadReport("/com/as/report/objects/barcode3.rep");

            else if (appContext.client.getCompanyInfo().getSettings().getBarcodeLayout() == 4)
                jasperReport = new com.as.report.ReportLoader().loadReport("/com/as/report/objects/barcode4.rep");

            HashMap hm = new HashMap();
            // Both zero arguments are passed as long literals to getPartName.
            hm.put("name",formatter.getPartName(component.getPartId(), 0l, 0l));
            hm.put("series",item.getVehicle().getSeries());
            hm.put("model",item.getVehicle().getModelName());
            hm.put("location", (String)appContext.lookup(component.getLocationId(), 60, 5012));
            hm.put("barcode" , component.getBarcode());
            hm.put("stockNo" , item.getVehicle().getStockNo());
            // Null remarks and a null VIN become empty text; a present VIN is prefixed, as in
            // "VIN: " followed by the number.
            hm.put("remarks" , component.getRemarks() != null?component.getRemarks():"");
            hm.put("vin", item.getVehicle().getVin() != null?"VIN: " + item.getVehicle().getVin():"");

            // The condition is turned into text and parsed back to an int; a value that does not
            // parse throws NumberFormatException, which the catch below turns into a null page.
            String conditionAsString = condition(Integer.parseInt(component.getCondition() + ""));

            hm.put("condition",conditionAsString);
            // The "engine" parameter carries the model year as plain text, without the "Year: "
            // prefix used on vehicle labels.
            hm.put("engine",item.getModelInfo().getYear()+"");

            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport,hm);
            return jasperPrint;

        } catch (Exception e) {

            // Any failure is only printed and returned as null, so one bad component drops its own
            // label and the rest still print.
            e.printStackTrace();     
            return null;
            
        }

     }

    /**
     * This method builds the barcode page of the vehicle
     */
    //[p]method buildBarcodePage
    private JasperPrint buildBarcodePage(VehicleRecord item){

        try{

            // Same layout rule as the component overload: 0 or less gives no label.
            if (appContext.client.getCompanyInfo().getSettings().getBarcodeLayout() <= 0)
                return null;

            JasperReport jasperReport = null;

            if (appContext.client.getCompanyInfo().getSettings().getBarcodeLayout() == 1)
                jasperReport = new com.as.report.ReportLoader().loadReport("/com/as/report/objects/uisBarcode.rep");

            else if (appContext.client.getCompanyInfo().getSettings().getBarcodeLayout() == 2)
                jasperReport = new com.as.report.ReportLoader().loadReport("/com/as/report/objects/barcode2.rep");

            else if (appContext.client.getCompanyInfo().getSettings().getBarcodeLayout() == 3)
                jasperReport = new com.as.report.ReportLoader().loadReport("/com/as/report/objects/barcode3.rep");

            else if (appContext.client.getCompanyInfo().getSettings().getBarcodeLayout() == 4)
                jasperReport = new com.as.report.ReportLoader().loadReport("/com/as/report/objects/barcode4.rep");

            HashMap hm = new HashMap();
            hm.put("name",formatter.getPartName(item.getPartInfo().getPartId(), 0l, 0l));
            hm.put("series",item.getVehicle().getSeries());
            hm.put("model",item.getVehicle().getModelName());
            hm.put("location", (String)appContext.lookup(item.getVehicle().getLocationId(), 60, 5012));
            // The barcode falls back to the stock number when the vehicle has no barcode.
            hm.put("barcode" , item.getVehicle().getBarcode() != null?item.getVehicle().getBarcode():item.getVehicle().getStockNo());
            // Unlike component labels, the stock number here carries the "Stock No.- " prefix.
            hm.put("stockNo" , "Stock No.- " + item.getVehicle().getStockNo());
            hm.put("remarks" , item.getVehicle().getRemarks());
            hm.put("vin", item.getVehicle().getVin() != null?"VIN: " + item.getVehicle().getVin():"");

            // The vehicle's condition is passed straight as an int, with no parsing step.
            String conditionAsString = condition(item.getVehicle().getCondition());

            hm.put("condition",conditionAsString);
            // The year is prefixed here, so 2015 prints as "Year: 2015".
            hm.put("engine", "Year: " + item.getModelInfo().getYear());

            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport,hm);
            return jasperPrint;

        } catch (Exception e) {

            // Errors are printed and yield null, so that vehicle is left out of the merged print.
            e.printStackTrace();     
            return null;
            
        }

     }

    /**
    * holds the shared DismantleContext instance
    */
    //[p]private members
    private DismantleContext appContext = DismantleContext.getInstance();

    /**
     * formatter used for the part names on the label.
     */
    //[p]private members
    private ValueFormatter formatter;

        //[p]private method
    private static String condition(int condition){

        // Maps 1 to 5 to a descending wording, so 3 gives "Good Condition"; 0, negatives and
        // anything above 5 give an empty string.
        return condition == 1 ? "Excellent Condition" : condition == 2 ? "Very Good Condition" : condition == 3 ? "Good Condition" : condition == 4 ? "Average Condition" : condition == 5 ? "Below Average Condition" : "";

    }

}
