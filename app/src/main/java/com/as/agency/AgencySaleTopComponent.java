/*
 * Hosts the agency sale panel in a scroll pane inside a window-system component, and relays
 * ledger, agent and adjustment callbacks to it. componentOpened registers the component with the
 * client cache under the names "Agency Sales" and "Agent Sales", and componentClosed removes it
 * under those same names, so both must stay in step. The key field, set through setKey, decides
 * whether adjustment, total and detail calls use the panel's purchase side or its sale side. After
 * a sale is submitted, actionAgencySale notifies the agent, remembers a last-invoice summary for
 * the window title, and prints, previews or asks according to the agent's print mode.
 * setAgentDeliveryModeForLedger copies delivery, transport and destination values from the cached
 * agent ledger into the form's purchase details.
 */
package com.as.agency;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.agencyprint.AgencyPrintJob;
import com.as.client.asui.common.NotificationMessages;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.LedgerEntry;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.AgencySaleMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ItemListMessage;
import com.as.common.messages.PurchaseMessage;
import com.as.common.messages.Form;
import com.as.common.messages.DocumentOptions;
import com.as.interfaces.AdjustmentHost;
import com.as.interfaces.AgentListener;
import com.as.interfaces.LedgerListener;

import java.awt.BorderLayout;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Top component hosting the agency sales voucher panel.
 */
@TopComponent.Description(preferredID = "AgencySaleTopComponent", persistenceType = TopComponent.PERSISTENCE_NEVER)
public class AgencySaleTopComponent extends TopComponent implements LedgerListener, AdjustmentHost, AgentListener  {
    
   //region Instance Fields
    
    private final ClientDataCache client;
    private final AgencyModule agencyService;
    private final AgencySalePanel agencyPanel;
    /**
     * Created lazily by getDefault; findInstance returns it only when the window system has no
     * usable component under the preferred ID.
     */
    private static AgencySaleTopComponent defaultInstance;
    /**
     * Compared after trim, so " purchase " counts as "purchase"; null or any other text falls
     * through to each method's own default.
     */
    private String key;
    /**
     * Stays null until the first successful actionAgencySale, so getLastInvoiceAmount returns the
     * plain title until then.
     */
    private String lastInvoiceText=null;
    /**
     * The scrollbar used to allow the panel to be scrolled.
     */
    private JScrollPane scrollPane;
   
    //endregion
    
    //region Constructor
    
    /**
     * Constructor for AgencySaleTopComponent
     */
    public AgencySaleTopComponent() {
       agencyService = AgencyModule.getInstance();
       client = ClientDataCache.getInstance();
       
        GroupLayout layout;
        
        this.scrollPane = new JScrollPane();
        
        layout = new GroupLayout(this);
        
        this.setLayout(layout);
        
        // The scroll pane fills the component in both directions, with a preferred size of 400 by
        // 300 and no upper bound.
        layout.setHorizontalGroup(
        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addComponent(this.scrollPane, GroupLayout.DEFAULT_SIZE,
                400, Short.MAX_VALUE));
        
        layout.setVerticalGroup(
        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addComponent(this.scrollPane, GroupLayout.DEFAULT_SIZE,
                300, Short.MAX_VALUE));
        
        // The panel gets this component as its host so that it can call back into it.
        this.agencyPanel = new AgencySalePanel(agencyService,this);
        
        this.scrollPane.setViewportView(this.agencyPanel);
        
        this.add(this.scrollPane, BorderLayout.CENTER);
                
        setName("Agency Sales");
        setToolTipText("This is a Agency Sales Voucher");
    }
    
    //endregion
    
    //region Instance Methods
    
    /**
     * Gets the shared default instance, creating it on first use.
     */
    public static synchronized AgencySaleTopComponent getDefault() {
        // The method is synchronized, so two callers racing on first use still share a single
        // instance.
        if (defaultInstance == null) {
            defaultInstance = new AgencySaleTopComponent();
        }
        return defaultInstance;
    }

    /**
     * Obtain the AgencySaleTopComponent instance from the window system, falling back to {@link #getDefault}.
     */
    public static synchronized AgencySaleTopComponent findInstance() {
        // The lookup string has to match the preferredID in the @TopComponent.Description
        // annotation, or the fallback below always runs.
        TopComponent win = WindowManager.getDefault().findTopComponent("AgencySaleTopComponent");
        if (win == null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find Agency Sales component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof AgencySaleTopComponent) {
            return (AgencySaleTopComponent) win;
        }
        ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'AgencySaleTopComponent' ID. That is a potential source of errors and unexpected behavior.");
        return getDefault();
    }

     /**
     * Subscribe the panel to the client with the headline Agency Sales.
     */
    @Override
    public void componentOpened() {
       // Dates are reset before the listeners are registered, and the default books are loaded
       // last.
       agencyPanel.setDefaultDates();
       ClientDataCache.getInstance().addLedgerListener("Agency Sales",(LedgerListener) this);
       ClientDataCache.getInstance().addAgentListener("Agent Sales",(AgentListener) this);
       agencyPanel.loadDefaultBooks();
    }

    /**
     * When the AgencySaleTopComponent is activated, the focus goes to the sale date.
     */
    protected void componentActivated() {
       agencyPanel.focusSaleDate();
    }
    
    
    
    /**
     * Clears the form and unsubscribes from the client lists "Agency Sales" and "Agent Sales"
     */
    @Override
    public void componentClosed() {
        // The form is cleared first and the listeners are removed afterwards, using the same names
        // that componentOpened registered.
        this.agencyPanel.clearForm();
        ClientDataCache.getInstance().removeLedgerListener("Agency Sales");
        ClientDataCache.getInstance().removeAgentListener("Agent Sales");
    }
    
    /**
     * Loads adjustment details into the panel for the current key
     * @param adjustments list of adjustment entries
     */
    public void setAdjustmentInfo(Vector adjustments){
        // Only "purchase" selects purchase details; null, "sale" and any other key all load the
        // adjustments as sale details.
        if (key != null && key.trim().equals("purchase"))
            agencyPanel.setDetails(adjustments,"purchase");
        else
            agencyPanel.setDetails(adjustments,"sale");
    }

    /**
     * Internal key used to identify account list for which this component created
     * @param key "purchase" or "sale"
     */
    public void setKey(String key) {
        this.key = key;
    }
    /**
     * Retrieves the purchase or sale total, depending on the key
     * @return total for the current key, zero if the key is neither
     */
    public BigDecimal getInvoiceAmount() {
        // Example: key "sale" returns the panel's sale total, while key null or "x" returns
        // BigDecimal.ZERO, unlike setAdjustmentInfo, which treats unknown keys as sale.
        if (key != null && key.trim().equals("purchase")) 
            return agencyPanel.getPurTotal();
        else if (key != null && key.trim().equals("sale")) 
            return agencyPanel.getSaleTotal();
        return BigDecimal.ZERO;
    }
    
    public long getInvoiceLedgerId() {
        return 0;
    }
    
    /**
     * An unknown or null key yields an empty Vector rather than null, so callers can iterate over
     * the result without a check.
     */
    public Vector getAdjustmentVector() {
        if (key != null && key.trim().equals("purchase"))
            return agencyPanel.getPurchaseDetails();
        else if (key != null && key.trim().equals("sale"))
            return agencyPanel.getSaleDetails();
        return new Vector();       
    }

    public void clear() {
        agencyPanel.clearForm();
    }

    /**
     * The incoming list is ignored; the panel rebuilds its own item list.
     */
    public void itemUpdateList(ItemListMessage itemList) {
      agencyPanel.resetItemList();
    }
    
    public void setLedgerList(String key, LedgerEntry list){
        
    }
    
    /**
     * After an agent is created or modified, the panel's dates are reset to their defaults.
     */
    public void agentCreatedSuccessfully(LedgerAccount ledger) {
       agencyPanel.setDefaultDates();
   } 
   
    public void agentCreatedFailed(LedgerAccount ledger) {
        
    }
    
    public void agentModifySuccessfully(LedgerAccount ledger) {
       agencyPanel.setDefaultDates();
    } 
    
    public void agentModifyFailed(LedgerAccount ledger) {
     
    }

    public void setCreateSale(AgencySaleMessage sale) {
      agencyPanel.loadSaleMessage(sale);
    }
     
    public void btnSubmit(boolean status) {
      agencyPanel.setSubmitEnabled(status);  
    }

    public String getLastInvoiceAmount() {
      // Example: with no sale yet the title is the company name plus " - Sale Voucher"; after a
      // sale, " (Last Invoice- <doc no> : <amount>)" is appended.
      if(lastInvoiceText == null || lastInvoiceText.isEmpty())
        return ClientDataCache.getInstance().getCompanyInfo().getCompanyName()+" - Sale Voucher";
      else
        return  ClientDataCache.getInstance().getCompanyInfo().getCompanyName()+" - Sale Voucher  (Last Invoice- "+lastInvoiceText+")";  
    }
    
    /**
     * Action To be performed after successful submission of agency sale Or Purchase
     * @param message contain information related to agency sale/purchase
     **/
     public void actionAgencySale(AgencySaleMessage message) {
        try{
       // The agent's ledger is looked up in the cached map by the sale's agent id, and the agent
       // is notified with the sale number and the formatted amount.
       LedgerAccount agentSaleVoucher = ClientDataCache.getInstance().getLedgerAccountsById().get(message.getSale().getAgentId());
       NotificationMessages.getInstance();
       long saleId = message.getSale().getSaleNumber();  
       NotificationMessages.getInstance().notifyAgent(agentSaleVoucher,saleId,AdcNumberFormatter.getDefault().setAmount(message.getSale().getAmount()));
       // The summary is the document number formatted from the agent id and sale number, then " :
       // ", then the formatted sale amount.
       StringBuilder sb = new StringBuilder();
        sb.append(ValueFormatter.formatDocumentNo(message.getSale().getAgentId(), message.getSale().getSaleNumber())
            ).append( " : ").append(AdcNumberFormatter.getDefault().setAmount(message.getSale().getAmount()));
                    
        lastInvoiceText = sb.toString();
        String displayMessage = "Agency Sale Entered Successfully.";
        // Print options are looked up by the sale's agent id; getPrintMode picks the branch below.
        DocumentOptions vc = ClientDataCache.getInstance().getOrdersById().get(message.getSale().getAgentId());
        int voucherType = vc.getPrintMode();
        // Mode 3 prints with no preview and shows no message.
        if (voucherType == 3) {
            AgencyPrintJob printJob = new AgencyPrintJob(message);
            printJob.setPreview(false);
            printJob.print(); 
        } else {
            switch (voucherType) {
                // Mode 1 only shows the success message; mode 2 opens a print preview.
                case 1:
                    MessageDialogs.showMessage(this.getParent(), displayMessage);
                    break;
                case 2:
                    AgencyPrintJob printJob = new AgencyPrintJob(message);
                    printJob.setPreview(true);
                    printJob.print();
                    break;
                default:
                    // Any other mode asks the user: NO prints directly, YES previews, and any
                    // other answer such as closing the dialog prints nothing.
                    int optionPaneVal = MessageDialogs.confirmPrint(this.getParent(), displayMessage + "\n Define Action ", "PRINT");
                    if (optionPaneVal == JOptionPane.NO_OPTION) {
                        AgencyPrintJob pj = new AgencyPrintJob(message);
                        pj.setPreview(false);
                        pj.print();
                    } else if (optionPaneVal == JOptionPane.YES_OPTION) {
                        AgencyPrintJob printJobnew = new AgencyPrintJob(message);
                        printJobnew.setPreview(true);
                        printJobnew.print();
                    }
                    break;
            }
        }}
    catch(Exception e){
        // Any exception ends the remaining steps and is logged as a warning; steps already done,
        // such as the agent notification or lastInvoiceText, keep their effect.
        ErrorManager.getDefault().notify(ErrorManager.WARNING, e);
    }
    }
    
    public void setTaxesData(String lName,long lId){
        
    }

    /**
     * Agentdeliverymode for selected ledger.
     * @param ledger contain information of selected ledger
     */
    public void setAgentDeliveryModeForLedger(LedgerAccount ledger) {
        // The cached ledger is fetched again by id; if none is found, the form's current details
        // are saved back unchanged.
        LedgerAccount agentLedger = ClientDataCache.getInstance().getLedgerAccountsById().get(ledger.getId());
        PurchaseMessage voucher = this.agencyPanel.buildPurchaseMessage();//gets form value to object
        if(agentLedger != null){    
            // The company's default delivery mode wins when it is either enabled or forced;
            // otherwise the agent's own delivery mode is used.
            if(this.client.getCompanyInfo().isDefaultDeliveryModeEnabled()== true || this.client.getCompanyInfo().isDefaultDeliveryModeForced() == true ){
                voucher.getDetails().setDeliveryMode(this.client.getCompanyInfo().getDefaultDeliveryMode());
            }
            else {
               voucher.getDetails().setDeliveryMode(agentLedger.getDeliveryMode());
            }
            // When the form already names a different transporter, the user is asked, and only a
            // result of 0 replaces it with the ledger's transporter; an empty name is filled in
            // without asking.
            if(agentLedger.getTransportId() > 0){
                if(voucher.getDetails().getTransporterName() != null && !voucher.getDetails().getTransporterName().isEmpty()){
                    if(this.client.getStockGroupsById().get(agentLedger.getTransportId()) != null && !this.client.getStockGroupsById().get(agentLedger.getTransportId()).getName().equals(voucher.getDetails().getTransporterName())){
                        int optionSelect = MessageDialogs.showConfirm(ClientDataCache.getInstance().getFrame(), "<html>Transport Name <html><b>" + this.client.getStockGroupsById().get(agentLedger.getTransportId()).getName() + "</b> already specified for this ledger.</html> \n Do you want to continue ?", "Message");
                        if(optionSelect == 0)
                            voucher.getDetails().setTransporterName(this.client.getStockGroupsById().get(agentLedger.getTransportId()).getName());
                    }
                }else{
                    if(this.client.getStockGroupsById().get(agentLedger.getTransportId()) != null)
                        voucher.getDetails().setTransporterName(this.client.getStockGroupsById().get(agentLedger.getTransportId()).getName());
                }    
            }
           // Example: a city id of 7 uses the cached name of city 7, while a city id of 0 with a
           // city text uses that text directly.
           if(agentLedger.getCityId() > 0 || agentLedger.getCity()!= null){
              voucher.getDetails().setDestination(agentLedger.getCityId()>0?this.client.getCityById(agentLedger.getCityId()).getName():agentLedger.getCity());
            } 
        }
        // The details are always written back to the panel, whether or not any field was changed
        // above.
        this.agencyPanel.saveOtherDetails(voucher);
    }
}
