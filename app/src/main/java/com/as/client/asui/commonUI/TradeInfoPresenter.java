/*
 * Shows and saves export details for a sale invoice row or import details for a GRN row in a
 * shared ExportDetailsDialog. A lazily created singleton builds and shows the dialog in its
 * constructor. Callers then pass the rows with setRecords or setRows and the type with showInfo or
 * setAction, in that order, because showInfo reads the first row. showInfo copies that row's extra
 * map into the dialog fields; submitInfo writes the fields back under the same keys into a new
 * OtherDetails, sends it through ClientDataCache.submitRequest and disposes the dialog.
 * clearInstance drops the singleton so the next getInstance builds a new one.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.GrnLine;
import com.as.common.InvoiceLine2;
import com.as.common.messages.InvoiceOtherDetails;
import com.as.common.messages.OtherDetails;
import com.as.common.utils.StringUtils;
import com.as.interfaces.InfoDialogHandler;
import com.as.interfaces.InfoDialogLifecycle;

import java.util.Vector;

public final class TradeInfoPresenter implements InfoDialogHandler,InfoDialogLifecycle {

    /**
     * Shared client cache: supplies the formatter, builds the dialog and receives submitted
     * requests.
     */
    private final ClientDataCache context;
    private final ValueFormatter formatter;
     /**
      * Built once per instance and reused across showInfo calls; submitInfo disposes it but keeps
      * the reference, so a later showInfo shows it again.
      */
     private final ExportDetailsDialog dialog;
    /**
     * Set by showInfo and read by submitInfo and getInfoType; only "SALE_EXPORT_INFO" and
     * "PUR_IMPORT_INFO", after trimming, fill or save fields.
     */
    private String infoType;
    private static TradeInfoPresenter instance=null;
    /**
     * Only element 0 is read, cast to InvoiceLine2 for sales or GrnLine for purchases, so its type
     * must match infoType; null skips filling and saving, and an empty Vector makes elementAt(0)
     * throw.
     */
    private Vector records;

    /**
     * The first call creates the presenter and, with it, a visible dialog; later calls return the
     * same object until clearInstance runs.
     */
    public static TradeInfoPresenter getInstance() {
        if(instance==null)
            instance=new TradeInfoPresenter(ClientDataCache.getInstance());

        return instance;
    }

    /**
     * Construction shows the dialog at once, before any rows or info type are set.
     */
    private TradeInfoPresenter(final ClientDataCache context1) {
        this.context = context1;
        this.formatter = this.context.getMenuState();

        this.dialog =this.context.getMainHandler().getExportDetailsPanel(true,this);
        // Centres using the dialog's current size; showInfo later repacks but does not recentre,
        // so a size change moves it off centre.
        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
        dialog.setVisible(true);
    }
   
	/**
	 * Fills the fields from the first row only when the type is known and rows are set, but always
	 * packs and shows the dialog, so an unknown type or null rows shows it unchanged.
	 */
	public final void showInfo(String infoType1) {
        this.infoType=infoType1;
        // trim() lets a padded key such as " SALE_EXPORT_INFO " match, while the stored infoType
        // keeps its padding.
        if(infoType!=null && infoType.trim().equals("SALE_EXPORT_INFO")){
            if(records!=null){
                
                final InvoiceLine2 invoiceLine = (InvoiceLine2) records.elementAt(0);
                final InvoiceOtherDetails other=invoiceLine.getOtherDetails();
                String txt = ValueFormatter.formatCodeAndValue(invoiceLine.getDocumentNo(),this.formatter.partyDetails(invoiceLine.getPartyCode()));
                this.dialog.setPanelTitle("Export Details <"+txt +">");
                // Each field must keep the same extra key as in submitInfo for a save and reload
                // to round-trip; for example, the destination field is read from "CarrRail" and
                // saved back under "CarrRail".
                this.dialog.getDestinationField().setText(StringUtils.toText(other.getExtra().get("CarrRail")));
                this.dialog.getCarrierField().setText(StringUtils.toText(other.getExtra().get("LoadPort")));
                this.dialog.getVesselField().setText(StringUtils.toText(other.getExtra().get("DisPort")));
                this.dialog.getPartyField().setText(StringUtils.toText(other.getExtra().get("Destination")));
                this.dialog.getCountryField().setText(StringUtils.toText(other.getExtra().get("Ship")));
                this.dialog.getConsigneeField().setText(StringUtils.toText(other.getExtra().get("CIF")));
                this.dialog.getExporterRefField().setText(StringUtils.toText(other.getExtra().get("AggDetail")));
                this.dialog.getInvoiceField().setText(StringUtils.toText(other.getExtra().get("OriginCtry")));
                this.dialog.getFromStationField().setText(StringUtils.toText(other.getExtra().get("CtryDestination")));
                this.dialog.getPortField().setText(StringUtils.toText(other.getExtra().get("PortCode")));
                this.dialog.getGstField().setText(StringUtils.toText(other.getExtra().get("ShipBillNo")));
                // Read from getFy_from_date here and saved back through setFromDate in submitInfo.
                this.dialog.getLookupBar().setDate(other.getFy_from_date());
            }
        }
        else if(infoType!=null && infoType.trim().equals("PUR_IMPORT_INFO")){
            if(records!=null){             
                final GrnLine grnLine = (GrnLine) records.elementAt(0);
                final OtherDetails other=grnLine.getOtherDetails();
                // Unlike the sale branch, the title uses the party name stored on the row rather
                // than a formatter lookup by party code.
                String txt = ValueFormatter.formatTwoPartLabel(grnLine.getDocumentNo(),grnLine.getPartyName(),false);

                this.dialog.setPanelTitle("Import Details <"+txt +">");
                this.dialog.getDestinationField().setText(StringUtils.toText(other.getExtra().get("CarrRail")));
                this.dialog.getCarrierField().setText(StringUtils.toText(other.getExtra().get("LoadPort")));
                this.dialog.getVesselField().setText(StringUtils.toText(other.getExtra().get("DisPort")));
                this.dialog.getPartyField().setText(StringUtils.toText(other.getExtra().get("Destination")));
                this.dialog.getCountryField().setText(StringUtils.toText(other.getExtra().get("Ship")));
                this.dialog.getConsigneeField().setText(StringUtils.toText(other.getExtra().get("CIF")));
                this.dialog.getExporterRefField().setText(StringUtils.toText(other.getExtra().get("AggDetail")));
                this.dialog.getInvoiceField().setText(StringUtils.toText(other.getExtra().get("OriginCtry")));
                this.dialog.getFromStationField().setText(StringUtils.toText(other.getExtra().get("CtryDestination")));
                this.dialog.getPortField().setText(StringUtils.toText(other.getExtra().get("PortCode")));
                this.dialog.getGstField().setText(StringUtils.toText(other.getExtra().get("ShipBillNo")));
                this.dialog.getLookupBar().setDate(other.getFy_from_date());
            }
        }
        this.dialog.pack();
        this.dialog.setVisible(true);
    }
   
    @Override
    public final void submitInfo() {
        if(infoType!=null && infoType.trim().equals("SALE_EXPORT_INFO")){
            if(records!=null){
                final InvoiceLine2 invoiceLine = (InvoiceLine2) records.elementAt(0);
                final OtherDetails other=new OtherDetails();
                other.getExtra(true);
                // Values are trimmed, so a field holding only spaces is saved as an empty string.
                other.getExtra().put("CarrRail", this.dialog.getDestinationField().getText().trim());
                other.getExtra().put("LoadPort", this.dialog.getCarrierField().getText().trim());
                other.getExtra().put("DisPort", this.dialog.getVesselField().getText().trim());
                other.getExtra().put("Destination", this.dialog.getPartyField().getText().trim());
                other.getExtra().put("Ship", this.dialog.getCountryField().getText().trim());
                other.getExtra().put("CIF", this.dialog.getConsigneeField().getText().trim());
                other.getExtra().put("AggDetail", this.dialog.getExporterRefField().getText().trim());
                other.getExtra().put("OriginCtry", this.dialog.getInvoiceField().getText().trim());
                other.getExtra().put("CtryDestination", this.dialog.getFromStationField().getText().trim());
                other.getExtra().put("PortCode", this.dialog.getPortField().getText().trim());
                other.getExtra().put("ShipBillNo", this.dialog.getGstField().getText().trim());
                // The lookup bar's date passes through toSqlDate into setFromDate, the counterpart
                // of the getFy_from_date read in showInfo.
                other.setFromDate(ValueFormatter.toSqlDate(this.dialog.getLookupBar().getDate()));
                // Sales store "S" under "key" and purchases store "P"; together with msg_key and
                // the document id, this is what tells the two requests apart, since both use
                // module "FIN".
                other.getExtra().put("key", "S");
                other.setMsg_key(infoType);
                other.setDocumentId(invoiceLine.getDocumentId());
                other.setModuleName("FIN");
                // The dialog is cleared and disposed as soon as submitRequest returns.
                this.context.submitRequest(other);
            }
        }
        else if(infoType!=null && infoType.trim().equals("PUR_IMPORT_INFO")){
            if(records!=null){
                
                final GrnLine grnLine = (GrnLine) records.elementAt(0);
                final OtherDetails other=new OtherDetails();
                other.getExtra(true);
                other.getExtra().put("CarrRail", this.dialog.getDestinationField().getText().trim());
                other.getExtra().put("LoadPort", this.dialog.getCarrierField().getText().trim());
                other.getExtra().put("DisPort", this.dialog.getVesselField().getText().trim());
                other.getExtra().put("Destination", this.dialog.getPartyField().getText().trim());
                other.getExtra().put("Ship", this.dialog.getCountryField().getText().trim());
                other.getExtra().put("CIF", this.dialog.getConsigneeField().getText().trim());
                other.getExtra().put("AggDetail", this.dialog.getExporterRefField().getText().trim());
                other.getExtra().put("OriginCtry", this.dialog.getInvoiceField().getText().trim());
                other.getExtra().put("CtryDestination", this.dialog.getFromStationField().getText().trim());
                other.getExtra().put("PortCode", this.dialog.getPortField().getText().trim());
                other.getExtra().put("ShipBillNo", this.dialog.getGstField().getText().trim());
                other.setFromDate(ValueFormatter.toSqlDate(this.dialog.getLookupBar().getDate()));
                other.getExtra().put("key", "P");
                other.setMsg_key(infoType);
                other.setDocumentId(grnLine.getDocumentId());
                other.setModuleName("FIN");
                
                this.context.submitRequest(other);
            }
        }
        this.dialog.clearFields();
        this.dialog.dispose();
    }

   

    @Override
    public final String getInfoType() {
        return infoType;
    }

    @Override
    public final void clearInstance() {
        // Only clears the static reference and does not dispose the dialog; the next getInstance
        // builds a new presenter and a new dialog.
        instance=null;
    }

    /**
     * Both lifecycle hooks are empty; showing and hiding need no extra work here.
     */
    @Override
    public final void onShown() {
       
        
    }


    @Override
    public final void onHidden() {
       
        
    }

    /**
     * Stores the reference as given; it must be set before showInfo or submitInfo reads element 0.
     */
    public final void setRecords(final Vector records1) {
        this.records=records1;
        
    }

    /** = setRecords (004 purchase register "Import Details"). */
    public final void setRows(final Vector records1) {
        setRecords(records1);
    }

    /** = showInfo (004 purchase register: "PUR_IMPORT_INFO" after the rows are set). */
    public final void setAction(String infoType1) {
        showInfo(infoType1);
    }
}
