/*
 * Drives one shared dialog that serves many small master-data and item edits, from group creation
 * and rate changes to barcode printing and template renames, chosen by an action string.
 * open(action) stores that string and reshapes the same view for it: it first makes the main
 * widgets visible, then the matching branch hides, relabels and fills them. setResponse and
 * setSelectedRows supply the data each mode works on. setSelectedRows branches on the stored
 * action, so open must run first, and the rate modes read the response inside open, so setResponse
 * must run before it. save() branches on the same action again, checks the fields, builds a
 * request from them and the selected rows, and passes it to AppContext.save, while barcode modes
 * go through generateBarcodes to print, export or attach a barcode set. The fields action,
 * selectedRows and response carry the state these methods share between calls.
 */
package com.daltavo.finance;

import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.BarcodeGenerator;
import com.as.client.asui.common.BarcodeSlipPrinter;
import com.as.client.asui.common.ExportService;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.DropdownOptions;
import com.as.client.asui.common.UnitConverter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.MasterFormView;
import com.as.common.AccountEntry;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.AdjRateResponse;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.GroupRequest;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MultiFlagRequest;
import com.as.common.messages.RateRecord;
import com.as.common.messages.StockItem;
import com.as.common.messages.TemplateRecord;
import com.as.common.VoucherEntry;
import com.as.common.utils.StringUtils;
import com.as.interfaces.FormLifecycle;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Component;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JTextField;

/**
 * At most one controller is held at a time, reached through getInstance; it creates its view once
 * and keeps it, so every mode reuses the same widgets and only open decides which of them show.
 */
public final class MasterFormController implements FormLifecycle {
  /**
   * Built lazily by getInstance and cleared by release; after a release the next getInstance call
   * builds a fresh controller and so a fresh view.
   */
  private static MasterFormController instance = null;
  
  /**
   * Used for two things: the constructor asks its handler for the view, and every save path hands
   * its finished request to its save method.
   */
  private final AppContext appContext;
  
  /**
   * Created once in the constructor and never replaced, so labels, button texts and listeners set
   * by one mode are still on it the next time open runs.
   */
  private final MasterFormView view;
  
  /**
   * The mode key set by open and read by save, setSelectedRows, generateBarcodes,
   * refreshBarcodeFields and refreshPurchaseRate; each compares it with exact literal strings, so
   * a caller passing any other spelling gets only the default layout and a save that does nothing.
   */
  private String action;
  
  /**
   * The first call builds the controller over the shared AppContext; later calls return that same
   * object until release clears it.
   */
  public static MasterFormController getInstance() {
    if (instance == null)
      instance = new MasterFormController(AppContext.getInstance()); 
    return instance;
  }
  
  /**
   * Private so that only getInstance creates controllers; the view is created here with this
   * controller passed in, pairing one view with one controller.
   */
  private MasterFormController(AppContext appContext) {
    this.appContext = appContext;
    // The handler receives this controller, so the view can call back into it, for example into
    // save or refreshBarcodeFields.
    this.view = appContext.getHandler().createView(this);
  }
  
  /**
   * Rate list and key lists for the rate-modify modes and the consolidate report; open builds the
   * combo items from its rates in vector order, and save later picks a rate by the combo's
   * selected index, so both rely on that order matching.
   */
  private ItemRateResponse response = null;
  
  /**
   * Rows handed in by setSelectedRows; some modes replace them with trimmed copies, and their
   * element type depends on the mode: ItemRecord for Generate Barcode and CHANGE_PUR_RATE_ITS,
   * AccountEntry for CHANGE_PUR_RATE and DEFINE_WEIGHTS, StockItem for Item_Barcode and
   * Modify_BarcodeId_Item, TemplateRecord for the two config modes.
   */
  private Vector selectedRows = new Vector<>();
  
  /**
   * Only read here, to seed the piece-count field; its starting value 1 is what the barcode modes
   * show before refreshBarcodeFields recomputes it.
   */
  private int barcodeCount = 1;
  
  /**
   * Each call starts from a common baseline that shows every main widget and centers the window,
   * then returns from the first branch whose action matches; a null or unknown action keeps that
   * baseline with the heading "Group Master".
   */
  public final void open(String action) {
    this.action = action;
    this.view.getPrimaryButton().setVisible(true);
    this.view.getSecondaryButton().setVisible(true);
    this.view.getTertiaryButton().setVisible(true);
    this.view.getToggleCheckBox().setVisible(true);
    this.view.getFirstLabel().setVisible(true);
    this.view.getSecondLabel().setVisible(true);
    this.view.getValueField().setVisible(true);
    this.view.getAccountSelector().setVisible(true);
    this.view.getAmountField().setVisible(true);
    this.view.getNameField().setVisible(true);
    this.view.getNameField().requestFocus();
    // Centering uses the size the view has before any branch below resizes and packs it.
    this.view.setLocation(ClientUtils.centerInScreen(this.view.getSize()));
    this.view.setVisible(true);
    // A non-null action is shown as the heading verbatim, so the heading carries the raw key such
    // as "Item_Group".
    this.view.setHeading((action == null) ? "Group Master" : action);
    // The group panel is hidden by default and only the Item_Group branch shows it, because only
    // that save path reads its selected text as an alias.
    this.view.getGroupPanel().setVisible(false);
    // Group creation under an item parent: the combo lists group options and stays editable, the
    // checkbox is relabelled "Display" and its state becomes the Y or N type in save, and the
    // amount field carries the remark.
    if (this.action != null && this.action.equals("Item_Group")) {
      this.view.getSecondLabel().setVisible(true);
      this.view.getAmountField().setVisible(true);
      this.view.getFirstLabel().setVisible(false);
      this.view.getValueField().setVisible(false);
      LookupField combo = this.view.getAccountSelector();
      DropdownOptions.getInstance();
      combo.setItems(DropdownOptions.getGroupOptions(false));
      this.view.getToggleCheckBox().setText("Display");
      this.view.setTitle("Group Creation : www.vendor.example");
      this.view.getGroupPanel().setVisible(true);
      // Sizing to the content panel and then packing lets pack settle the final size from the
      // widgets left visible; every branch below repeats this pair after changing visibility.
      this.view.setSize(this.view.getContentPanel().getSize());
      this.view.pack();
      // Editable so the parent can be typed; save accepts a typed name only if it is a key of the
      // cached item balances map.
      this.view.getAccountSelector().setEditable(true);
      ColorPalette.applyFocusStyle(this.view.getNameField(), true);
      return;
    } 
    // Only the combo and the secondary button remain; the combo holds grouping choices whose text
    // save turns into a grouping code for the report request.
    if (this.action != null && this.action.equals("Consolidate Report")) {
      this.view.getPrimaryButton().setVisible(false);
      this.view.getSecondaryButton().setVisible(true);
      this.view.getTertiaryButton().setVisible(false);
      this.view.getToggleCheckBox().setVisible(false);
      this.view.getFirstLabel().setVisible(false);
      this.view.getSecondLabel().setVisible(false);
      this.view.getValueField().setVisible(false);
      this.view.getAccountSelector().setVisible(true);
      this.view.getAmountField().setVisible(false);
      this.view.getNameField().setVisible(false);
      this.view.getSecondaryButton().setText("Group On");
      LookupField combo = this.view.getAccountSelector();
      DropdownOptions.getInstance();
      combo.setItems(DropdownOptions.getGroupingOptions(null));
      this.view.setTitle("Consolidate Report : www.vendor.example");
      this.view.getGroupPanel().setVisible(false);
      this.view.setSize(this.view.getContentPanel().getSize());
      this.view.pack();
      return;
    } 
    // Only the name field and the primary button stay; save reads the name field as the new rate
    // and applies it to every selected row at transaction level.
    if (this.action != null && this.action.equals("CHANGE_RATE_TRAN")) {
      this.view.getPrimaryButton().setVisible(true);
      this.view.getPrimaryButton().setText("Change Rate");
      this.view.getSecondaryButton().setVisible(false);
      this.view.getTertiaryButton().setVisible(false);
      this.view.getToggleCheckBox().setVisible(false);
      this.view.getFirstLabel().setVisible(false);
      this.view.getSecondLabel().setVisible(false);
      this.view.getValueField().setVisible(false);
      this.view.getAccountSelector().setVisible(false);
      this.view.getAmountField().setVisible(false);
      this.view.setTitle("Change Rate : Vendor.example");
      this.view.getNameField().setVisible(true);
      this.view.getNameField().requestFocus();
      this.view.setLocation(ClientUtils.centerInScreen(this.view.getSize()));
      this.view.setVisible(true);
      this.view.getGroupPanel().setVisible(false);
      this.view.pack();
      return;
    } 
    // Tower_Group, Change_Group, Create_Group and Agents_Master set up the same layout, a name
    // field plus a parent combo filled by buildGroupList; they differ only in what save builds.
    if (this.action != null && this.action.equals("Tower_Group")) {
      this.view.getFirstLabel().setVisible(false);
      this.view.getValueField().setVisible(false);
      this.view.getAmountField().setVisible(false);
      this.view.getSecondLabel().setVisible(false);
      this.view.getAccountSelector().setItems(buildGroupList());
      this.view.setTitle("Group Creation : Vendor.example");
      this.view.setSize(this.view.getContentPanel().getSize());
      this.view.pack();
      return;
    } 
    if (this.action != null && this.action.equals("Change_Group")) {
      this.view.getFirstLabel().setVisible(false);
      this.view.getValueField().setVisible(false);
      this.view.getAmountField().setVisible(false);
      this.view.getSecondLabel().setVisible(false);
      this.view.getAccountSelector().setItems(buildGroupList());
      this.view.setTitle("Group Creation : Vendor.example");
      this.view.setSize(this.view.getContentPanel().getSize());
      this.view.pack();
      return;
    } 
    if (this.action != null && this.action.equals("Create_Group")) {
      this.view.getFirstLabel().setVisible(false);
      this.view.getValueField().setVisible(false);
      this.view.getAmountField().setVisible(false);
      this.view.getSecondLabel().setVisible(false);
      this.view.getAccountSelector().setItems(buildGroupList());
      this.view.setTitle("Group Creation : Vendor.example");
      this.view.setSize(this.view.getContentPanel().getSize());
      this.view.pack();
      return;
    } 
    if (this.action != null && this.action.equals("Agents_Master")) {
      this.view.getFirstLabel().setVisible(false);
      this.view.getValueField().setVisible(false);
      this.view.getAmountField().setVisible(false);
      this.view.getSecondLabel().setVisible(false);
      this.view.getAccountSelector().setItems(buildGroupList());
      this.view.setTitle("Group Creation : Vendor.example");
      this.view.setSize(this.view.getContentPanel().getSize());
      this.view.pack();
      return;
    } 
    // The four rate-modify modes share one layout: the value field takes the rate and the combo
    // lists the rates from the response, one entry per rate in vector order.
    if (this.action != null && (this.action
      .equals("IRSM") || this.action
      .equals("IRPM") || this.action
      .equals("UPDATE_SALE_RATE") || this.action
      .equals("IREM"))) {
      this.view.getTertiaryButton().setVisible(false);
      this.view.getPrimaryButton().setVisible(false);
      this.view.getToggleCheckBox().setVisible(false);
      this.view.getNameField().setVisible(false);
      this.view.getAmountField().setVisible(false);
      this.view.getSecondLabel().setVisible(false);
      // UPDATE_SALE_RATE hides the combo because its save works on the selected rows instead of
      // one chosen item, and the value field holds a percentage, hence the label.
      if (this.action.equals("UPDATE_SALE_RATE")) {
        this.view.getFirstLabel().setText("Rate %");
        this.view.getAccountSelector().setVisible(false);
        this.view.getSecondaryButton().setVisible(false);
      } else {
        this.view.getFirstLabel().setText("Rate");
      } 
      this.view.getSecondaryButton().setText("Item");
      LookupField combo = this.view.getAccountSelector();
      ArrayList list = new ArrayList<>();
      // With no response, a null rate vector or an empty one, the combo gets an empty list and the
      // non-sale-rate modes then stop in save at the empty-selection check.
      if (this.response != null && this.response.getRates() != null && this.response.getRates().size() > 0) {
        for (int i = 0; this.response.getRates().size() > i; i++) {
          AdjRateResponse rate = (AdjRateResponse) this.response.getRates().elementAt(i);
          StringBuilder builder = new StringBuilder();
          // Each label is the formatted item name, then " [remarks]" when remarks exist, then a
          // space and the trimmed rate; a formatted name "Shirt", remarks "XL" and rate 250.00
          // give "Shirt [XL] 250.00".
          list.add(builder.append(ClientDataCache.getInstance().getMenuState().formatItemName(rate.getItemId(), rate.getTypeName(), rate.getStyleName()))
              .append((rate.getRemarks() == null) ? "" : (new StringBuilder(" [")).append(rate.getRemarks().toString().trim()).append("]").toString())
              .append(" ").append(rate.getRate().toString().trim()).toString());
        } 
      } 
      combo.setItems(list);
      // IRSM and UPDATE_SALE_RATE share the sale-rate title; an action outside these three keeps
      // the title set earlier.
      if (this.action.equals("IRSM") || action.equals("UPDATE_SALE_RATE")) {
        this.view.setTitle("Sale Rate Modify : Vendor.example");
      } else if (this.action.equals("IRPM")) {
        this.view.setTitle("Purchase Rate Modify : Vendor.example");
      } else if (this.action.equals("IREM")) {
        this.view.setTitle("Excise Rate Modify : www.Vendor.example");
      } 
      this.view.setSize(this.view.getContentPanel().getSize());
      this.view.pack();
      return;
    } 
    // The value field starts at the piece count 1, and the combo lists the barcode settings of
    // option level 2; setSelectedRows may replace that list according to the row types, and
    // refreshBarcodeFields recomputes the count for a chosen setting.
    if (this.action != null && this.action.equals("Generate Barcode")) {
      this.view.getPrimaryButton().setVisible(false);
      this.view.getNameField().setVisible(false);
      this.view.getValueField().setText(String.valueOf(this.barcodeCount));
      this.view.getTertiaryButton().setVisible(false);
      this.view.getToggleCheckBox().setVisible(false);
      this.view.getAmountField().setVisible(false);
      this.view.getSecondLabel().setVisible(false);
      this.view.getSecondaryButton().setText("Setting");
      this.view.getFirstLabel().setText("No. Of Pcs.");
      this.view.getSubmitButton().setText("Proceed");
      LookupField combo = this.view.getAccountSelector();
      DropdownOptions.getInstance();
      combo.setItems(DropdownOptions.getBarcodeOptions(2));
      this.view.setTitle("Generate Barcode : www.vendor.example");
      this.view.getContentPanel().setBorder(AppContext.createTitledBorder("Generate Barcode"));
      this.view.setSize(this.view.getContentPanel().getSize());
      this.view.pack();
      return;
    } 
    // Same layout as Generate Barcode, but the count field is read-only and not seeded, and save
    // for this mode checks only the chosen setting.
    if (this.action != null && this.action.equals("Generate_Multiple_Barcode")) {
      this.view.getPrimaryButton().setVisible(false);
      this.view.getNameField().setVisible(false);
      this.view.getValueField().setEditable(false);
      this.view.getTertiaryButton().setVisible(false);
      this.view.getToggleCheckBox().setVisible(false);
      this.view.getAmountField().setVisible(false);
      this.view.getSecondLabel().setVisible(false);
      this.view.getSecondaryButton().setText("Setting");
      this.view.getFirstLabel().setText("No. Of Pcs.");
      this.view.getSubmitButton().setText("Proceed");
      LookupField combo = this.view.getAccountSelector();
      DropdownOptions.getInstance();
      combo.setItems(DropdownOptions.getBarcodeOptions(2));
      this.view.setTitle("Generate Barcode : www.vendor.example");
      this.view.getContentPanel().setBorder(AppContext.createTitledBorder("Generate Barcode"));
      this.view.setSize(this.view.getContentPanel().getSize());
      this.view.pack();
      return;
    } 
    // Item prints use the settings of option level 1; generateBarcodes prints one label record for
    // the first selected item using the count typed here.
    if (this.action != null && this.action.equals("Item_Barcode")) {
      this.view.getPrimaryButton().setVisible(false);
      this.view.getNameField().setVisible(false);
      this.view.getValueField().setText(String.valueOf(this.barcodeCount));
      this.view.getTertiaryButton().setVisible(false);
      this.view.getToggleCheckBox().setVisible(false);
      this.view.getAmountField().setVisible(false);
      this.view.getSecondLabel().setVisible(false);
      this.view.getSecondaryButton().setText("Setting");
      this.view.getFirstLabel().setText("No. Of Pcs.");
      this.view.getSubmitButton().setText("Proceed");
      LookupField combo = this.view.getAccountSelector();
      DropdownOptions.getInstance();
      combo.setItems(DropdownOptions.getBarcodeOptions(1));
      this.view.setTitle("Generate Barcode : www.vendor.example");
      this.view.getContentPanel().setBorder(AppContext.createTitledBorder("Generate Barcode"));
      this.view.setSize(this.view.getContentPanel().getSize());
      this.view.pack();
      return;
    } 
    // The setting list is passed through the account list provider's filter before it reaches the
    // combo; setSelectedRows may preselect a default set, and refreshBarcodeFields may show the
    // extra Batch or Start From field.
    if (this.action != null && this.action.equals("ITS_Barcode")) {
      this.view.getPrimaryButton().setVisible(false);
      this.view.getNameField().setVisible(false);
      this.view.getAmountField().setVisible(false);
      this.view.getSecondLabel().setVisible(false);
      this.view.getValueField().setText(String.valueOf(this.barcodeCount));
      this.view.getTertiaryButton().setVisible(false);
      this.view.getToggleCheckBox().setVisible(false);
      this.view.getSecondaryButton().setText("Setting");
      this.view.getFirstLabel().setText("No. Of Pcs.");
      this.view.getSubmitButton().setText("Proceed");
      LookupField combo = this.view.getAccountSelector();
      AccountListProvider lookup = AccountListProvider.getInstance();
      DropdownOptions.getInstance();
      combo.setItems(lookup.filter(DropdownOptions.getBarcodeOptions(4)));
      this.view.setTitle("Generate Barcode : www.vendor.example");
      this.view.getContentPanel().setBorder(AppContext.createTitledBorder("Generate Barcode"));
      this.view.setSize(this.view.getContentPanel().getSize());
      this.view.pack();
      return;
    } 
    // Only the combo is left; choosing a setting attaches that barcode set to the selected rows,
    // while leaving it empty lets generateBarcodes offer to remove the attachment.
    if (this.action != null && this.action.equals("Modify_BarcodeId_Type_Style")) {
      this.view.getPrimaryButton().setVisible(false);
      this.view.getNameField().setVisible(false);
      this.view.getAmountField().setVisible(false);
      this.view.getSecondLabel().setVisible(false);
      this.view.getValueField().setVisible(false);
      this.view.getTertiaryButton().setVisible(false);
      this.view.getToggleCheckBox().setVisible(false);
      this.view.getSecondaryButton().setText("Barocde");
      this.view.getFirstLabel().setVisible(false);
      this.view.getSubmitButton().setText("Proceed");
      LookupField combo = this.view.getAccountSelector();
      DropdownOptions.getInstance();
      combo.setItems(DropdownOptions.getBarcodeOptions(4));
      this.view.setTitle("Generate Barcode : www.vendor.example");
      this.view.getContentPanel().setBorder(AppContext.createTitledBorder("Generate Barcode"));
      this.view.setSize(this.view.getContentPanel().getSize());
      this.view.pack();
      return;
    } 
    // Same layout as the type-and-style variant, but the rows are items and generateBarcodes
    // always needs a chosen set.
    if (this.action != null && this.action.equals("Modify_BarcodeId_Item")) {
      this.view.getPrimaryButton().setVisible(false);
      this.view.getNameField().setVisible(false);
      this.view.getAmountField().setVisible(false);
      this.view.getSecondLabel().setVisible(false);
      this.view.getValueField().setVisible(false);
      this.view.getTertiaryButton().setVisible(false);
      this.view.getToggleCheckBox().setVisible(false);
      this.view.getSecondaryButton().setText("Barocde");
      this.view.getFirstLabel().setVisible(false);
      this.view.getSubmitButton().setText("Proceed");
      LookupField combo = this.view.getAccountSelector();
      DropdownOptions.getInstance();
      combo.setItems(DropdownOptions.getBarcodeOptions(4));
      this.view.setTitle("Generate Barcode : www.vendor.example");
      this.view.getContentPanel().setBorder(AppContext.createTitledBorder("Generate Barcode"));
      this.view.setSize(this.view.getContentPanel().getSize());
      this.view.pack();
      return;
    } 
    // The name field holds the purchase rate and the amount field the M.R.P.; the combo is filled
    // but stays hidden. setSelectedRows fills both fields from the first row, and
    // refreshPurchaseRate recomputes the M.R.P. from a typed rate.
    if (this.action != null && this.action.equals("CHANGE_PUR_RATE")) {
      this.view.getPrimaryButton().setVisible(true);
      this.view.getPrimaryButton().setText("Pur Rate");
      this.view.getNameField().setVisible(true);
      this.view.getAmountField().setVisible(true);
      this.view.getSecondLabel().setVisible(true);
      this.view.getSecondLabel().setText("M.R.P.");
      this.view.getValueField().setVisible(false);
      this.view.getValueField().setText(String.valueOf(this.barcodeCount));
      this.view.getTertiaryButton().setVisible(false);
      this.view.getToggleCheckBox().setVisible(false);
      this.view.getSecondaryButton().setVisible(false);
      this.view.getFirstLabel().setVisible(false);
      this.view.getSecondaryButton().setText("Setting");
      this.view.getFirstLabel().setText("No. Of Pcs.");
      this.view.getSubmitButton().setText("Submit");
      LookupField combo = this.view.getAccountSelector();
      DropdownOptions.getInstance();
      combo.setItems(DropdownOptions.getBarcodeOptions(4));
      this.view.getAccountSelector().setVisible(false);
      this.view.setTitle("Change Purchase Rate");
      this.view.getContentPanel().setBorder(AppContext.createTitledBorder("Purchase Rate"));
      this.view.setSize(this.view.getContentPanel().getSize());
      this.view.pack();
      return;
    } 
    // The name field takes the net weight and the amount field the gross weight; with a single
    // selected row setSelectedRows fills both from that row's stored extras.
    if (this.action != null && this.action.equals("DEFINE_WEIGHTS")) {
      this.view.getPrimaryButton().setVisible(true);
      this.view.getPrimaryButton().setText("Net Wt.");
      this.view.getNameField().setVisible(true);
      this.view.getAmountField().setVisible(true);
      this.view.getSecondLabel().setVisible(true);
      this.view.getSecondLabel().setText("Gross Wt.");
      this.view.getValueField().setVisible(false);
      this.view.getValueField().setText(String.valueOf(this.barcodeCount));
      this.view.getTertiaryButton().setVisible(false);
      this.view.getToggleCheckBox().setVisible(false);
      this.view.getSecondaryButton().setVisible(false);
      this.view.getFirstLabel().setVisible(false);
      this.view.getSubmitButton().setText("Submit");
      this.view.getAccountSelector().setVisible(false);
      this.view.setTitle("www.vendor.example");
      this.view.getContentPanel().setBorder(AppContext.createTitledBorder("Define Weights"));
      this.view.setSize(this.view.getContentPanel().getSize());
      this.view.pack();
      return;
    } 
    // Only the name field is used, for one new rate that save applies to every selected row.
    if (this.action != null && this.action.equals("CHANGE_OPNG_STOCK_RATE")) {
      this.view.getPrimaryButton().setVisible(true);
      this.view.getPrimaryButton().setText("Enter New Rate");
      this.view.getNameField().setVisible(true);
      this.view.getAmountField().setVisible(false);
      this.view.getSecondLabel().setVisible(false);
      this.view.getValueField().setVisible(false);
      this.view.getTertiaryButton().setVisible(false);
      this.view.getToggleCheckBox().setVisible(false);
      this.view.getSecondaryButton().setVisible(false);
      this.view.getFirstLabel().setVisible(false);
      this.view.getSecondaryButton().setText("Setting");
      this.view.getAccountSelector().setVisible(false);
      this.view.setTitle("Change Purchase Rate");
      this.view.getContentPanel().setBorder(AppContext.createTitledBorder("Change Rate"));
      this.view.setSize(this.view.getContentPanel().getSize());
      this.view.pack();
      return;
    } 
    // Works like CHANGE_PUR_RATE on item records; both fields start at "0.00", and only a single
    // selected row makes setSelectedRows replace them with computed values.
    if (this.action != null && this.action.equals("CHANGE_PUR_RATE_ITS")) {
      this.view.getPrimaryButton().setVisible(true);
      this.view.getPrimaryButton().setText("Pur Rate");
      this.view.getNameField().setVisible(true);
      this.view.getNameField().setText("0.00");
      this.view.getAmountField().setText("0.00");
      this.view.getAmountField().setVisible(true);
      this.view.getSecondLabel().setVisible(true);
      this.view.getSecondLabel().setText("M.R.P.");
      this.view.getValueField().setVisible(false);
      this.view.getValueField().setText(String.valueOf(this.barcodeCount));
      this.view.getTertiaryButton().setVisible(false);
      this.view.getToggleCheckBox().setVisible(false);
      this.view.getSecondaryButton().setVisible(false);
      this.view.getFirstLabel().setVisible(false);
      this.view.getSecondaryButton().setText("Setting");
      this.view.getFirstLabel().setText("No. Of Pcs.");
      this.view.getSubmitButton().setText("Submit");
      LookupField combo = this.view.getAccountSelector();
      DropdownOptions.getInstance();
      combo.setItems(DropdownOptions.getBarcodeOptions(4));
      this.view.getAccountSelector().setVisible(false);
      this.view.setTitle("Change Purchase Rate");
      this.view.getContentPanel().setBorder(AppContext.createTitledBorder("Purchase Rate"));
      this.view.setSize(this.view.getContentPanel().getSize());
      this.view.pack();
      return;
    } 
    // The two config modes share a layout in which the name field takes either a new track id or a
    // new name, and the primary button label and title tell them apart.
    if (StringUtils.containsAny(action, new String[] { "Modify Config Track", "Rename Config" })) {
      this.view.getPrimaryButton().setVisible(true);
      if ("Rename Config".equals(action))
        this.view.getNameField().addKeyListener(new RenameConfigKeyListener(this)); 
      this.view.getNameField().setVisible(true);
      this.view.getNameField().setText("");
      this.view.getAmountField().setVisible(false);
      this.view.getSecondLabel().setVisible(false);
      this.view.getValueField().setVisible(false);
      this.view.getTertiaryButton().setVisible(false);
      this.view.getToggleCheckBox().setVisible(false);
      this.view.getSecondaryButton().setVisible(false);
      this.view.getFirstLabel().setVisible(false);
      this.view.getSubmitButton().setText("Submit");
      this.view.getAccountSelector().setVisible(false);
      if (this.action.equals("Modify Config Track")) {
        this.view.getPrimaryButton().setText("Config Track Id");
        this.view.setTitle("Modify Config Track");
        this.view.getContentPanel().setBorder(AppContext.createTitledBorder("Modify Config Track"));
      } else {
        this.view.getPrimaryButton().setText("Config Name");
        this.view.setTitle("Rename Config");
        this.view.getContentPanel().setBorder(AppContext.createTitledBorder("Rename Config"));
      } 
      this.view.setSize(this.view.getContentPanel().getSize());
      this.view.pack();
      return;
    } 
    // The value field, left visible under the "Comment" label, holds the text that save sends for
    // every selected row.
    if (this.action != null && this.action.equals("modify_Comments")) {
      this.view.getPrimaryButton().setVisible(false);
      this.view.getNameField().setVisible(false);
      this.view.getAmountField().setVisible(false);
      this.view.getSecondLabel().setVisible(false);
      this.view.getTertiaryButton().setVisible(false);
      this.view.getToggleCheckBox().setVisible(false);
      this.view.getSecondaryButton().setVisible(false);
      this.view.getFirstLabel().setText("Comment");
      this.view.getSubmitButton().setText("Submit");
      this.view.getAccountSelector().setVisible(false);
      this.view.setTitle("Modify Comment: www.vendor.example");
      this.view.getContentPanel().setBorder(AppContext.createTitledBorder("Modify Comment"));
      this.view.setSize(this.view.getContentPanel().getSize());
      this.view.pack();
    } 
  }
  
  /**
   * Dispatches on the stored action: each branch checks its fields, shows a message and returns on
   * the first failure, otherwise builds one request and passes it to AppContext.save. Item_Group
   * and both Create_Group paths return without closing the form; the other paths that save close
   * it. An unknown action does nothing.
   */
  public final void save() {
    if (this.action != null && this.action.trim().equals("Item_Group")) {
      // The group name must not be empty; the check is on the raw text, so a name of spaces
      // passes.
      if (this.view.getNameField().getText().length() == 0 && this.view.getNameField().getText().isEmpty()) {
        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Group name cannot be Left Empty.");
        this.view.getNameField().requestFocus();
        return;
      } 
      // An empty combo value stops here, before any lookup of the parent by name.
      if (this.view.getAccountSelector().getSelectedValue().isEmpty()) {
        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "The Parent name cannot be Left Empty.");
        this.view.getNameField().requestFocus();
        return;
      } 
      // Text chosen in the group panel becomes the alias when present; otherwise the parent's
      // alias copied below is kept.
      String alias = this.view.getGroupPanel().getSelectedText();
      GroupRequest request = new GroupRequest();
      // The parent is found by its exact display name in the cached item balances map, so a typed
      // name not present there gives null and the warning below.
      ItemBalance parent = (ItemBalance) ClientDataCache.getInstance().getItemBalancesByName().get(
          this.view.getAccountSelector().getSelectedValue());
      if (parent == null) {
        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Select a valid Parent name.");
        this.view.getAccountSelector().requestFocus();
        return;
      } 
      request.setNature(parent.getNature());
      request.setAlias(parent.getAlias());
      request.setType(parent.getType());
      request.setParentId(parent.getParentId());
      request.setNature("I");
      if (alias != null && !alias.isEmpty()) {
        ClientUtils.getInstance();
        String validated;
        // A null from validateName ends save with nothing sent and the form left open.
        if ((validated = ClientUtils.validateName(alias, true)) == null)
          return; 
        request.setAlias(validated);
      } 
      // The Display checkbox is sent as the type, "Y" when ticked and "N" otherwise.
      String display = this.view.getToggleCheckBox().isSelected() ? "Y" : "N";
      request.setName(this.view.getNameField().getText());
      request.setType(display);
      ClientDataCache.getInstance().getMenuState();
      // The company id comes from the session and is parsed by ValueFormatter before it is set;
      // every group branch below does the same.
      request.setCompanyId(ValueFormatter.parse(ClientDataCache.getInstance().getSession().getCompanyId()));
      request.setRemark(this.view.getAmountField().getText());
      // Head-office users tag the request with the module name HEADOFFICE.
      if (ClientDataCache.getInstance().getUserSettings().isHeadOffice())
        request.setModuleName("HEADOFFICE"); 
      this.appContext.save(request);
      return;
    } 
    // The combo must hold a value, but the parent details come from the cached "Sundry Debtors"
    // balance, not from the chosen entry.
    if (this.action != null && this.action.trim().equals("Tower_Group")) {
      if (this.view.getAccountSelector().getSelectedValue().isEmpty()) {
        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "The Parent name cannot be Left Empty.");
        this.view.getNameField().requestFocus();
        return;
      } 
      ItemBalance group = new ItemBalance();
      ItemBalance debtors = (ItemBalance) ClientDataCache.getInstance().getItemBalancesByName().get("Sundry Debtors");
      group.setNature("T");
      group.setNature(debtors.getNature());
      group.setParent(debtors.getAlias());
      group.setParent(debtors.getParentId());
      group.setName(this.view.getNameField().getText());
      group.setRemark(this.view.getAmountField().getText());
      ClientDataCache.getInstance().getMenuState();
      group.setCompanyId(ValueFormatter.parse(ClientDataCache.getInstance().getSession().getCompanyId()));
      // The view is closed after the save call, so a failure inside AppContext.save still leaves
      // the form closed.
      this.appContext.save(group);
      this.view.closeView();
      return;
    } 
    // The request carries the selected rows, the grouping code for the chosen combo text and both
    // key lists from the response, so setResponse must have run before this save.
    if (this.action != null && this.action.equals("Consolidate Report")) {
      AttribRelRequest request;
      (request = new AttribRelRequest()).setRows(this.selectedRows);
      DropdownOptions.getInstance();
      request.setGroupOn(DropdownOptions.getGroupingCode(this.view.getAccountSelector().getSelectedText()));
      request.setItemKeys(this.response.getItemKeys());
      request.setRemarkKeys(this.response.getRemarkKeys());
      AsuiReportPanelTopComponent component;
      // An already open report component with this report name is reused; otherwise a new one is
      // created and given that report type before it is opened.
      if ((component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance()
          .findComponent("Item Type Style Remarks Consolidate Report")) == null) {
        (component = new AsuiReportPanelTopComponent())
            .setReportType("Item Type Style Remarks Consolidate Report");
      } 
      component.open();
      component.setResponse(request);
      component.requestActive();
      this.view.closeView();
      return;
    } 
    // Change_Group and Agents_Master build the same ItemBalance from the parent chosen in the
    // combo and the typed name.
    if (this.action != null && this.action.equals("Change_Group")) {
      if (this.view.getAccountSelector().getSelectedValue().isEmpty()) {
        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "The Parent name cannot be Left Empty.");
        this.view.getNameField().requestFocus();
        return;
      } 
      ItemBalance group = new ItemBalance();
      ItemBalance parent = (ItemBalance) ClientDataCache.getInstance().getItemBalancesByName().get(this.view.getAccountSelector().getSelectedValue());
      group.setNature("A");
      group.setNature(parent.getNature());
      group.setParent(parent.getAlias());
      group.setParent(parent.getParentId());
      group.setName(this.view.getNameField().getText());
      ClientDataCache.getInstance().getMenuState();
      group.setCompanyId(ValueFormatter.parse(ClientDataCache.getInstance().getSession().getCompanyId()));
      this.appContext.save(group);
      this.view.closeView();
      return;
    } 
    if (this.action != null && this.action.equals("Agents_Master")) {
      if (this.view.getAccountSelector().getSelectedValue().isEmpty()) {
        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "The Parent name cannot be Left Empty.");
        this.view.getNameField().requestFocus();
        return;
      } 
      ItemBalance group = new ItemBalance();
      ItemBalance parent = (ItemBalance) ClientDataCache.getInstance().getItemBalancesByName().get(this.view.getAccountSelector().getSelectedValue());
      group.setNature("A");
      group.setNature(parent.getNature());
      group.setParent(parent.getAlias());
      group.setParent(parent.getParentId());
      group.setName(this.view.getNameField().getText());
      ClientDataCache.getInstance().getMenuState();
      group.setCompanyId(ValueFormatter.parse(ClientDataCache.getInstance().getSession().getCompanyId()));
      this.appContext.save(group);
      this.view.closeView();
      return;
    } 
    if (this.action != null && this.action.equals("Create_Group")) {
      if (this.view.getAccountSelector().getSelectedValue().isEmpty()) {
        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "The Parent name cannot be Left Empty.");
        this.view.getNameField().requestFocus();
        return;
      } 
      // Head-office users send a GroupRequest with message key CREATE_LEDGER; everyone else sends
      // an ItemBalance built as in Change_Group.
      if (ClientDataCache.getInstance().getUserSettings().isHeadOffice()) {
        GroupRequest request = new GroupRequest();
        ItemBalance parent = (ItemBalance) ClientDataCache.getInstance().getItemBalancesByName().get(this.view.getAccountSelector().getSelectedValue());
        request.setNature(parent.getNature());
        request.setAlias(parent.getAlias());
        request.setType(parent.getType());
        request.setParentId(parent.getParentId());
        request.setName(this.view.getNameField().getText());
        ClientDataCache.getInstance().getMenuState();
        request.setCompanyId(ValueFormatter.parse(ClientDataCache.getInstance().getSession().getCompanyId()));
        request.setRemark(this.view.getAmountField().getText());
        request.setMsg_key("CREATE_LEDGER");
        request.setModuleName("HEADOFFICE");
        this.appContext.save(request);
        return;
      } 
      ItemBalance group = new ItemBalance();
      ItemBalance parent = (ItemBalance) ClientDataCache.getInstance().getItemBalancesByName().get(this.view.getAccountSelector().getSelectedValue());
      group.setNature("A");
      group.setNature(parent.getNature());
      group.setParent(parent.getAlias());
      group.setParent(parent.getParentId());
      group.setName(this.view.getNameField().getText());
      ClientDataCache.getInstance().getMenuState();
      group.setCompanyId(ValueFormatter.parse(ClientDataCache.getInstance().getSession().getCompanyId()));
      this.appContext.save(group);
      return;
    } 
    // The four rate modes share validation and one AdjRateResponse; all but UPDATE_SALE_RATE also
    // need an item chosen in the combo.
    if (this.action != null && (this.action
      .equals("IRSM") || this.action
      .equals("IRPM") || this.action
      .equals("UPDATE_SALE_RATE") || this.action
      .equals("IREM"))) {
      if (!this.action.equals("UPDATE_SALE_RATE")) {
        if (this.view.getAccountSelector().getSelectedValue().isEmpty()) {
          MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "The Parent name cannot be Left Empty.");
          this.view.getNameField().requestFocus();
          return;
        } 
        if (this.view.getAccountSelector().getSelectedValue().length() <= 0) {
          MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select item first");
          this.view.requestFocus();
          return;
        } 
      } 
      // Parsing only tests the text; any text BigDecimal rejects, an empty field included, ends
      // with the "valid rate" message.
      try {
        new BigDecimal(this.view.getValueField().getText());
      } catch (Exception e) {
        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please enter valid rate");
        this.view.getValueField().requestFocus();
        return;
      } 
      if (this.view.getValueField().getText().trim().length() == 0) {
        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please specify rate");
        this.view.getValueField().requestFocus();
        return;
      } 
      // compareTo ignores scale, so "0", "0.00" and "-0" all count as zero, where
      // BigDecimal.equals would tell "0" and "0.00" apart.
      if ((new BigDecimal(this.view.getValueField().getText()))
        .compareTo(BigDecimal.ZERO) == 0) {
        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "rate should be greater than zero");
        this.view.getNameField().requestFocus();
        return;
      } 
      // Collects the four tax ledger rates into one string; rates 9, 9, 18 and 0 give
      // "SGST:9;CGST:9;IGST:18;UTGST:0", and it is sent only by the sale-rate modes.
      String taxRates = null;
      try {
        LedgerAccount sgst = ClientDataCache.getInstance().getLedgerAccountsByName().get("SGST");
        LedgerAccount cgst = ClientDataCache.getInstance().getLedgerAccountsByName().get("CGST");
        LedgerAccount igst = ClientDataCache.getInstance().getLedgerAccountsByName().get("IGST");
        LedgerAccount utgst = ClientDataCache.getInstance().getLedgerAccountsByName().get("UTGST");
        taxRates = new StringBuilder("SGST:").append(sgst.getRateValue()).append(";CGST:").append(cgst.getRateValue())
            .append(";IGST:").append(igst.getRateValue()).append(";UTGST:").append(utgst.getRateValue()).toString();
      } catch (Exception exception) {
        // a missing tax ledger leaves the rates unset
      }
      AdjRateResponse rate = new AdjRateResponse();
      ValueFormatter parser = ClientDataCache.getInstance().getMenuState();
      // The rate is parsed with the session currency code, so its format follows that currency
      // rather than plain decimal parsing.
      rate.setRate(parser.parseRate(ClientDataCache.getInstance().getCurrencyCode(), this.view.getValueField().getText().trim()));
      if (!this.action.equals("UPDATE_SALE_RATE")) {
        // The combo index doubles as the index into the response rates, which holds because open
        // built the combo items from that vector in the same order.
        AdjRateResponse selected = (AdjRateResponse) this.response.getRates()
          .elementAt(this.view.getAccountSelector().getSelectedIndex());
        rate.setRateType(this.response.getRateType());
        // The book's rate mode sets how much of the selected rate identifies the target: 1 sends
        // only the item, 2 adds type, 3 adds style, 4 adds remarks, 5 sends the same fields as 4
        // under level RATE, and any other value sends item, type and style with an empty level.
        if (ClientDataCache.getInstance().getBookConfig().getRateMode() == 1) {
          rate.setLevel("ITEM");
          rate.setItemId(selected.getItemId());
        } else if (ClientDataCache.getInstance().getBookConfig().getRateMode() == 2) {
          rate.setLevel("TYPE");
          rate.setItemId(selected.getItemId());
          rate.setTypeName(selected.getTypeName());
        } else if (ClientDataCache.getInstance().getBookConfig().getRateMode() == 3) {
          rate.setLevel("STYLE");
          rate.setItemId(selected.getItemId());
          rate.setTypeName(selected.getTypeName());
          rate.setStyleName(selected.getStyleName());
        } else if (ClientDataCache.getInstance().getBookConfig().getRateMode() == 4) {
          rate.setLevel("REMARKS");
          rate.setItemId(selected.getItemId());
          rate.setTypeName(selected.getTypeName());
          rate.setStyleName(selected.getStyleName());
          rate.setRemarks(selected.getRemarks());
        } else if (ClientDataCache.getInstance().getBookConfig().getRateMode() == 5) {
          rate.setLevel("RATE");
          rate.setItemId(selected.getItemId());
          rate.setTypeName(selected.getTypeName());
          rate.setStyleName(selected.getStyleName());
          rate.setRemarks(selected.getRemarks());
        } else {
          rate.setLevel("");
          rate.setItemId(selected.getItemId());
          rate.setTypeName(selected.getTypeName());
          rate.setStyleName(selected.getStyleName());
        } 
      } 
      // Mode-specific markers: IRPM flags a purchase rate, IREM sets the excise message key, and
      // the sale modes carry the tax string; UPDATE_SALE_RATE also sends the rate unit id, the
      // selected rows and its own message key.
      if (this.action.equals("IRPM")) {
        rate.setPurchase(true);
      } else if (this.action.equals("IREM")) {
        rate.setMsg_key("MODIFY_EXCISE_RATE");
      } else if (this.action.equals("IRSM") || this.action.equals("UPDATE_SALE_RATE")) {
        rate.setOldName(taxRates);
        if (this.action.equals("UPDATE_SALE_RATE")) {
          rate.setUnitId((int) ClientDataCache.getInstance().getBookConfig().getRateUnitId());
          rate.setRows(this.selectedRows);
          rate.setMsg_key("MODIFY_SALE_RATE_PUR");
        } 
      } 
      this.appContext.save(rate);
      this.view.closeView();
      return;
    } 
    // Checks run in order: a chosen setting, a non-blank piece count, then a count that
    // compareValues ranks above the null it is compared with; only then are labels printed and the
    // form closed.
    if (this.action != null && this.action.equals("Generate Barcode")) {
      if (this.view.getAccountSelector().getSelectedValue().isEmpty()) {
        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "The Parent name cannot be Left Empty.");
        this.view.getNameField().requestFocus();
        return;
      } 
      if (this.view.getAccountSelector().getSelectedValue().trim().isEmpty()) {
        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Select setting option.");
        this.view.getAccountSelector().requestFocus();
        return;
      } 
      if (this.view.getValueField().getText().trim().isEmpty()) {
        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Specified No of Pcs.");
        this.view.getValueField().requestFocus();
        return;
      } 
      ClientDataCache.getInstance().getMenuState();
      ClientDataCache.getInstance().getMenuState();
      // A result of 0 or less stops with the "valid No of Pcs." message, so a count of 0 never
      // reaches printing.
      if (ValueFormatter.compareValues(ValueFormatter.parse(this.view.getValueField().getText().trim()), null) <= 0) {
        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Enter the valid No of Pcs.");
        this.view.getValueField().requestFocus();
        return;
      } 
      generateBarcodes(this.view.getAccountSelector().getSelectedValue());
      this.view.closeView();
      return;
    } 
    // The count field is read-only in this mode, so only the chosen setting is checked.
    if (this.action != null && this.action.equals("Generate_Multiple_Barcode")) {
      if (this.view.getAccountSelector().getSelectedValue().isEmpty()) {
        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "The Parent name cannot be Left Empty.");
        this.view.getNameField().requestFocus();
        return;
      } 
      if (this.view.getAccountSelector().getSelectedValue().trim().isEmpty()) {
        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Select setting option.");
        this.view.getAccountSelector().requestFocus();
        return;
      } 
      generateBarcodes(this.view.getAccountSelector().getSelectedValue());
      this.view.closeView();
      return;
    } 
    // Same checks as Generate Barcode; generateBarcodes reads the count field again when it builds
    // the label record.
    if (this.action != null && this.action.equals("Item_Barcode")) {
      if (this.view.getAccountSelector().getSelectedValue().isEmpty()) {
        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "The Parent name cannot be Left Empty.");
        this.view.getNameField().requestFocus();
        return;
      } 
      if (this.view.getAccountSelector().getSelectedValue().trim().isEmpty()) {
        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Select setting option.");
        this.view.getAccountSelector().requestFocus();
        return;
      } 
      if (this.view.getValueField().getText().trim().isEmpty()) {
        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Specified No of Pcs.");
        this.view.getValueField().requestFocus();
        return;
      } 
      ClientDataCache.getInstance().getMenuState();
      ClientDataCache.getInstance().getMenuState();
      if (ValueFormatter.compareValues(ValueFormatter.parse(this.view.getValueField().getText().trim()), null) <= 0) {
        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Enter the valid No of Pcs.");
        this.view.getValueField().requestFocus();
        return;
      } 
      generateBarcodes(this.view.getAccountSelector().getSelectedValue());
      this.view.closeView();
      return;
    } 
    // Same checks again; generateBarcodes writes the count into every converted row before
    // printing or exporting.
    if (this.action != null && this.action.equals("ITS_Barcode")) {
      if (this.view.getAccountSelector().getSelectedValue().isEmpty()) {
        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "The Parent name cannot be Left Empty.");
        this.view.getNameField().requestFocus();
        return;
      } 
      if (this.view.getAccountSelector().getSelectedValue().trim().isEmpty()) {
        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Select setting option.");
        this.view.getAccountSelector().requestFocus();
        return;
      } 
      if (this.view.getValueField().getText().trim().isEmpty()) {
        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Specified No of Pcs.");
        this.view.getValueField().requestFocus();
        return;
      } 
      ClientDataCache.getInstance().getMenuState();
      ClientDataCache.getInstance().getMenuState();
      if (ValueFormatter.compareValues(ValueFormatter.parse(this.view.getValueField().getText().trim()), null) <= 0) {
        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Enter the valid No of Pcs.");
        this.view.getValueField().requestFocus();
        return;
      } 
      generateBarcodes(this.view.getAccountSelector().getSelectedValue());
      this.view.closeView();
      return;
    } 
    // No checks here, because an empty choice has its own path in generateBarcodes that asks
    // whether to remove the attached set.
    if (this.action != null && this.action.equals("Modify_BarcodeId_Type_Style")) {
      generateBarcodes(this.view.getAccountSelector().getSelectedValue());
      this.view.closeView();
      return;
    } 
    if (this.action != null && this.action.equals("Modify_BarcodeId_Item")) {
      if (this.view.getAccountSelector().getSelectedValue().isEmpty()) {
        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "The Parent name cannot be Left Empty.");
        this.view.getNameField().requestFocus();
        return;
      } 
      if (this.view.getAccountSelector().getSelectedValue().trim().isEmpty()) {
        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Select setting option.");
        this.view.getAccountSelector().requestFocus();
        return;
      } 
      generateBarcodes(this.view.getAccountSelector().getSelectedValue());
      this.view.closeView();
      return;
    } 
    // Each row is cloned before the typed rate and M.R.P. are set, so the stored rows stay
    // unchanged; three rows with rate 120 and M.R.P. 150 give three entries each carrying 120 and
    // 150.
    if (this.action != null && this.action.equals("CHANGE_PUR_RATE")) {
      MultiFlagRequest request = new MultiFlagRequest();
      Vector entries = new Vector<>();
      for (int i = 0; i < this.selectedRows.size(); i++) {
        AccountEntry entry = (AccountEntry) ((AccountEntry) this.selectedRows.elementAt(i)).clone();
        ClientDataCache.getInstance().getMenuState();
        entry.setRate(ValueFormatter.parse(this.view.getNameField().getText()));
        ClientDataCache.getInstance().getMenuState();
        entry.setMrp(ValueFormatter.parse(this.view.getAmountField().getText()));
        entries.add(entry);
      } 
      request.setAction(this.action);
      request.setRows(entries);
      this.appContext.save(request);
      this.view.closeView();
      return;
    } 
    if (this.action != null && this.action.equals("DEFINE_WEIGHTS")) {
      MultiFlagRequest request = new MultiFlagRequest();
      Vector entries = new Vector<>();
      for (int i = 0; i < this.selectedRows.size(); i++) {
        AccountEntry entry;
        (entry = (AccountEntry) ((AccountEntry) this.selectedRows.elementAt(i)).clone()).getExtra(true);
        Hashtable netExtra = entry.getExtra();
        ClientDataCache.getInstance().getMenuState();
        netExtra.put("NetWeight", ValueFormatter.parse(this.view.getNameField().getText()));
        Hashtable grossExtra = entry.getExtra();
        ClientDataCache.getInstance().getMenuState();
        grossExtra.put("GrossWeight", ValueFormatter.parse(this.view.getAmountField().getText()));
        entries.add(entry);
      } 
      request.setAction(this.action);
      request.setRows(entries);
      this.appContext.save(request);
      this.view.closeView();
      return;
    } 
    // One rate from the name field applies to all selected rows, sent with message key
    // MODIFY_ADJ_RATE and module FIN.
    if (this.action != null && this.action.trim().equals("CHANGE_OPNG_STOCK_RATE")) {
      AdjRateResponse rate;
      (rate = new AdjRateResponse()).setRows(this.selectedRows);
      ClientDataCache.getInstance().getMenuState();
      rate.setRate(ValueFormatter.parse(this.view.getNameField().getText()));
      rate.setMsg_key("MODIFY_ADJ_RATE");
      rate.setModuleName("FIN");
      this.appContext.save(rate);
      this.view.closeView();
      return;
    } 
    // New entries are built from each item record's ids plus the two typed values, and the request
    // goes out under the action name CHANGE_PUR_RATE rather than this mode's own name.
    if (this.action != null && this.action.equals("CHANGE_PUR_RATE_ITS")) {
      MultiFlagRequest request = new MultiFlagRequest();
      Vector entries = new Vector<>();
      for (int i = 0; i < this.selectedRows.size(); i++) {
        ItemRecord record = (ItemRecord) this.selectedRows.elementAt(i);
        AccountEntry entry;
        (entry = new AccountEntry()).setItemId(record.getItemId());
        entry.setStyleId(record.getStyleId());
        entry.setTypeId(record.getTypeId());
        entry.setId(record.getId());
        ClientDataCache.getInstance().getMenuState();
        entry.setRate(ValueFormatter.parse(this.view.getNameField().getText()));
        ClientDataCache.getInstance().getMenuState();
        entry.setMrp(ValueFormatter.parse(this.view.getAmountField().getText()));
        entries.add(entry);
      } 
      request.setAction("CHANGE_PUR_RATE");
      request.setRows(entries);
      this.appContext.save(request);
      this.view.closeView();
      return;
    } 
    // Only the first selected template is changed: a clone gets the parsed track id and the action
    // UPDATE_COMP_BAR_ID.
    if (this.action != null && this.action.equals("Modify Config Track")) {
      if (this.view.getNameField().getText().isEmpty()) {
        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Invalid Track Id");
        this.view.getNameField().requestFocus();
        return;
      } 
      TemplateRecord config = ClientUtils.cloneObject((TemplateRecord) this.selectedRows.get(0));
      config.setTrackId(ClientDataCache.getInstance().getMenuState().parseId(this.view.getNameField().getText()));
      config.setAction("UPDATE_COMP_BAR_ID");
      this.appContext.save(config);
      this.view.closeView();
      return;
    } 
    // An empty name is rejected, then the name is checked against every cached template and any
    // name for which compareText returns 0 stops the rename.
    if (this.action != null && this.action.equals("Rename Config")) {
      if (this.view.getNameField().getText().isEmpty()) {
        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Invalid Name");
        this.view.getNameField().requestFocus();
        return;
      } 
      for (int i = 0; i < ClientDataCache.getInstance().getTemplateList().size(); i++) {
        TemplateRecord existing = (TemplateRecord) ClientDataCache.getInstance().getTemplateList().elementAt(i);
        if (StringUtils.compareText(this.view.getNameField().getText(), existing.getName(), true) == 0) {
          MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Name Already Assigned");
          this.view.getNameField().requestFocus();
          return;
        } 
      } 
      TemplateRecord config;
      (config = ClientUtils.cloneObject((TemplateRecord) this.selectedRows.get(0))).setName(this.view.getNameField().getText());
      config.setAction("UPDATE_BAR_CONFIG_NAME");
      this.appContext.save(config);
      this.view.closeView();
      return;
    } 
    // The rate is parsed from the name field with the currency code and sent for all selected rows
    // at level TRAN, under the same message key as IREM.
    if (this.action != null && this.action.equals("CHANGE_RATE_TRAN")) {
      AdjRateResponse rate = new AdjRateResponse();
      ValueFormatter parser = ClientDataCache.getInstance().getMenuState();
      rate.setRate(parser.parseRate(ClientDataCache.getInstance().getCurrencyCode(), this.view.getNameField().getText().trim()));
      rate.setRows(this.selectedRows);
      rate.setLevel("TRAN");
      rate.setMsg_key("MODIFY_EXCISE_RATE");
      this.appContext.save(rate);
      this.view.closeView();
      return;
    } 
    // Every selected row gets the same comment text, sent with the action UPDATE_ITS_COMMENT.
    if (this.action != null && this.action.equals("modify_Comments")) {
      MultiFlagRequest request;
      (request = new MultiFlagRequest()).setRows(this.selectedRows);
      request.setComment(this.view.getValueField().getText());
      request.setAction("UPDATE_ITS_COMMENT");
      this.appContext.save(request);
      this.view.closeView();
    } 
  }
  
  /**
   * Returns the key last passed to open, or null before the first open.
   */
  public final String getAction() {
    return this.action;
  }
  
  /**
   * Does nothing, so text typed into the fields stays there until clearFields or another open
   * changes it.
   */
  public final void onCancel() {}
  
  /**
   * Drops only the static reference; the view is not closed or disposed here, and the next
   * getInstance builds a new controller with its own view.
   */
  public final void release() {
    instance = null;
  }
  
  /**
   * Selects a combo entry by its value, which save then uses as the parent name in the group
   * modes.
   */
  public final void setParentName(String name) {
    this.view.getAccountSelector().selectValue(name);
  }
  
  // Skips the excluded kinds of groups and those whose nature carries flag 8.
  private ArrayList buildGroupList() {
    ArrayList list = new ArrayList<>();
    Vector vector = ClientDataCache.getInstance().getAccountList();
    // Groups come from the cached account list in its order; a group is listed only if its type is
    // in none of the four DropdownOptions id sets, and its record is what the combo shows.
    for (int i = 0; i < vector.size(); i++) {
      ItemBalance group = (ItemBalance) vector.elementAt(i);
      DropdownOptions.getInstance();
      if (!DropdownOptions.getGroupIdsFourth().contains(group.getType())) {
        DropdownOptions.getInstance();
        if (!DropdownOptions.getExcludedGroupIds().contains(group.getType())) {
          DropdownOptions.getInstance();
          if (!DropdownOptions.getExcludedGroupIdsMini().contains(group.getType())) {
            DropdownOptions.getInstance();
            if (!DropdownOptions.getExcludedGroupIdsShort().contains(group.getType())) {
              ClientDataCache.getInstance().getMenuState();
              if (!ValueFormatter.hasFlag(group.getNature(), 8L))
                list.add(group.getRecord()); 
            } 
          } 
        } 
      } 
    } 
    return list;
  }
  
  /**
   * Must be called before open for the rate-modify modes, since open fills the combo from it, and
   * before save for Consolidate Report, which reads its key lists.
   */
  public final void setResponse(ItemRateResponse response) {
    this.response = response;
  }
  
  /**
   * The submit button is never disabled by this class, so this only restores a state set
   * elsewhere.
   */
  public final void enableSubmit() {
    this.view.getSubmitButton().setEnabled(true);
  }
  
  /** Other name of open (004 ItemListReport's item edits: Item_Barcode, CHANGE_PUR_RATE, Modify_BarcodeId_Item). */
  public final void setAction(String action) {
    // Delegates to open, so calling it redoes the whole layout for the given action.
    open(action);
  }

  /** Other name of setSelectedRows (004 ItemListReport). */
  public final void setData(Vector selector) {
    // Delegates to setSelectedRows, so the rows are adapted to the current action as that method
    // describes.
    setSelectedRows(selector);
  }

  /** Other name of setSelectedRows (004 SaleInvoiceTable: the voucher ids of the invoices whose sale rate "UPDATE_SALE_RATE" changes). */
  public final void setVoucherIds(Vector selector) {
    // Delegates to setSelectedRows, which for UPDATE_SALE_RATE just stores the ids and shows the
    // form.
    setSelectedRows(selector);
  }

  /**
   * Stores the rows and then adapts them and the form to the current action, so open must already
   * have set it: barcode generation checks types and picks the setting list, ITS_Barcode converts
   * rows, the modify-id modes keep only ids, and the rate and weight modes fill the input fields.
   * The form is shown at the end.
   */
  public final void setSelectedRows(Vector selector) {
    this.selectedRows = selector;
    if (this.action != null && (this.action
      .equals("Generate Barcode") || this.action.equals("Generate_Multiple_Barcode"))) {
      // type holds the first row's type with "L" turned into "R", and firstType keeps the first
      // row's type as it came; rows typed L, R, R all normalise to R and pass, while a row typed P
      // after R fails.
      String type = null;
      String firstType = null;
      for (ItemRecord record : (Vector<ItemRecord>) this.selectedRows) {
        if (type == null) {
          type = record.getType().equals("L") ? "R" : record.getType();
          firstType = record.getType();
          continue;
        } 
        // Each row's normalised type is compared ignoring case against the first row's. Any row
        // that differs raises the warning, disposes the view and stops here.
        if (!type.equalsIgnoreCase(record.getType().equals("L") ? "R" : record.getType())) {
          MessageDialogs.showWarning(this.view, "Selection of multiple types for barcode generation not allowed.");
          this.view.dispose();
          return;
        } 
      } 
      LookupField combo = this.view.getAccountSelector();
      DropdownOptions.getInstance();
      int level;
      // A P type, in any case, uses setting level 2; an R type uses the barcode level of the
      // cached voucher with code "PR", or 0 if there is none; any other type uses 0.
      if (!type.equalsIgnoreCase("P") && !type.equalsIgnoreCase("L")) {
        if (type.equalsIgnoreCase("R") || type.equalsIgnoreCase("L")) {
          VoucherEntry prVoucher = null;
          // The loop does not stop at a match, so when several vouchers have code "PR" the last
          // one in the list decides the level.
          for (int i = 0; i < ClientDataCache.getInstance().getVoucherList().size(); i++) {
            VoucherEntry voucher;
            if ((voucher = (VoucherEntry) ClientDataCache.getInstance().getVoucherList().elementAt(i)).getCode().equals("PR"))
              prVoucher = voucher; 
          } 
          level = (prVoucher != null) ? prVoucher.getBarcodeLevel() : 0;
        } else {
          level = 0;
        } 
      } else {
        level = 2;
      } 
      combo.setItems(DropdownOptions.getBarcodeOptions(level));
      // When the first row was typed "L", the list just set is replaced by the level 2 settings
      // followed by the level 3 settings.
      if (firstType != null && firstType.equals("L")) {
        DropdownOptions.getInstance();
        ArrayList options = DropdownOptions.getBarcodeOptions(2);
        DropdownOptions.getInstance();
        options.addAll(DropdownOptions.getBarcodeOptions(3));
        this.view.getAccountSelector().setItems(options);
      } 
    } else if (this.action.equals("ITS_Barcode")) {
      // Each entry is converted through its item, type and style into a barcode record, and
      // selectedRows is replaced by these records, which generateBarcodes later reads as
      // ItemRecord.
      Vector vector = new Vector<>();
      for (AccountEntry entry : (Vector<AccountEntry>) selector) {
        BarcodeGenerator.getInstance();
        UnitConverter.getInstance();
        vector.add(BarcodeGenerator.toBarcodeRecord(UnitConverter.convertRate(entry.getItemId(), entry.getTypeId(), entry.getStyleId())));
      } 
      this.selectedRows = vector;
      AccountEntry first;
      // Only when the first entry names a barcode set, and that set's default flag is "Y", is its
      // name preselected in the combo.
      if ((first = (AccountEntry) selector.elementAt(0)).getBarcodeSetId() > 0L) {
        BarcodeGenerator.getInstance();
        TemplateRecord config;
        if ((config = BarcodeGenerator.loadBarcodeSet(first.getBarcodeSetId(), false)).getDefaultFlag() != null
            && config.getDefaultFlag().equals("Y")) {
          this.view.getAccountSelector().selectValue(config.getName());
          this.view.getNameField().requestFocus();
        } 
      } 
    } else if (this.action.equals("Modify_BarcodeId_Type_Style")) {
      // Only the ids are kept, in fresh entries, because generateBarcodes sends nothing but the
      // ids.
      Vector vector = new Vector<>();
      for (AccountEntry entry : (Vector<AccountEntry>) selector) {
        AccountEntry copy;
        (copy = new AccountEntry()).setId(entry.getId());
        vector.add(copy);
      } 
      this.selectedRows = vector;
    } else if (this.action.equals("Modify_BarcodeId_Item")) {
      // As above, only item ids are kept, in fresh StockItem objects.
      Vector vector = new Vector<>();
      for (StockItem item : (Vector<StockItem>) selector) {
        StockItem copy;
        (copy = new StockItem()).setId(item.getId());
        vector.add(copy);
      } 
      this.selectedRows = vector;
    } else if (this.action.equals("CHANGE_PUR_RATE")) {
      // Copies keep the id, rate, item, type and style of each row; the two fields show the rate
      // and M.R.P. of the first row formatted by the default number formatter.
      Vector vector = new Vector<>();
      for (AccountEntry entry : (Vector<AccountEntry>) selector) {
        AccountEntry copy;
        (copy = new AccountEntry()).setId(entry.getId());
        copy.setRate(entry.getRate());
        copy.setItemId(entry.getItemId());
        copy.setTypeId(entry.getTypeId());
        copy.setStyleId(entry.getStyleId());
        vector.add(copy);
        JTextField rateField = this.view.getNameField();
        ClientDataCache.getInstance().getMenuState();
        BigDecimal rate = ((AccountEntry) this.selectedRows.elementAt(0)).getRate();
        rateField.setText(AdcNumberFormatter.getDefault().setAmount(rate).toString());
        JTextField mrpField = this.view.getAmountField();
        ClientDataCache.getInstance().getMenuState();
        BigDecimal mrp = ((AccountEntry) this.selectedRows.elementAt(0)).getMrp();
        mrpField.setText(AdcNumberFormatter.getDefault().setAmount(mrp).toString());
      } 
      this.selectedRows = vector;
    } else if (this.action.equals("CHANGE_PUR_RATE_ITS")) {
      this.selectedRows = selector;
      // Only with one row are the fields filled with the computed rate (false argument) and M.R.P.
      // (true argument); with more rows they keep the "0.00" from open.
      if (this.selectedRows.size() <= 1) {
        ItemRecord record = (ItemRecord) this.selectedRows.elementAt(0);
        JTextField rateField = this.view.getNameField();
        ClientDataCache.getInstance().getMenuState();
        UnitConverter.getInstance();
        BigDecimal rate = UnitConverter.computeRate(record.getItemId(), record.getTypeId(), record.getStyleId(), false);
        rateField.setText(AdcNumberFormatter.getDefault().setAmount(rate).toString());
        JTextField mrpField = this.view.getAmountField();
        ClientDataCache.getInstance().getMenuState();
        UnitConverter.getInstance();
        BigDecimal mrp = UnitConverter.computeRate(record.getItemId(), record.getTypeId(), record.getStyleId(), true);
        mrpField.setText(AdcNumberFormatter.getDefault().setAmount(mrp).toString());
      } 
    } else if (this.action != null && this.action
      .equals("DEFINE_WEIGHTS") && this.selectedRows
      .size() <= 1) {
      // With one row, the net and gross weights stored in its extras are turned into text and
      // shown; with more rows the fields keep whatever text they already hold.
      AccountEntry entry = (AccountEntry) this.selectedRows.elementAt(0);
      this.view.getNameField().setText(StringUtils.toText((Object) entry.getExtra().get("NetWeight")));
      this.view.getAmountField().setText(StringUtils.toText((Object) entry.getExtra().get("GrossWeight")));
    } 
    // Shows the form once the rows are applied; the mixed-type path above disposes the view and
    // returns before this point.
    this.view.setVisible(true);
  }
  
  /**
   * actString is the combo's selected value and is used as the barcode set name for
   * findBarcodeSet. Each branch matches one barcode action; any exception from printing, exporting
   * or saving is printed and shown as a single warning.
   */
  private void generateBarcodes(String actString) {
    try {
      // The rows are copied into a new vector and printed with the named set; the multiple-barcode
      // branch below does the same.
      if (this.action != null && this.action.equals("Generate Barcode")) {
        Vector rows = new Vector<>();
        for (int i = 0; i < this.selectedRows.size(); i++) {
          rows.add((ItemRecord) this.selectedRows.elementAt(i));
        } 
        BarcodeGenerator.getInstance();
        TemplateRecord config = BarcodeGenerator.findBarcodeSet(actString);
        BarcodeSlipPrinter printer;
        (printer = new BarcodeSlipPrinter()).print(rows, config);
      } 
      if (this.action != null && this.action.equals("Generate_Multiple_Barcode")) {
        Vector rows = new Vector<>();
        for (int i = 0; i < this.selectedRows.size(); i++) {
          rows.add((ItemRecord) this.selectedRows.elementAt(i));
        } 
        BarcodeGenerator.getInstance();
        TemplateRecord config = BarcodeGenerator.findBarcodeSet(actString);
        BarcodeSlipPrinter printer;
        (printer = new BarcodeSlipPrinter()).print(rows, config);
      } 
      // Only the first selected item is used; it needs at least one barcode, and its single label
      // record uses unit 0, style 0 and the count from the value field.
      if (this.action != null && this.action.equals("Item_Barcode")) {
        StockItem selectedItem;
        if ((selectedItem = (StockItem) this.selectedRows.elementAt(0)).getBarcodes() != null && !selectedItem.getBarcodes().isEmpty()) {
          ItemRecord record;
          (record = new ItemRecord()).setItemId(selectedItem.getId());
          record.setUnitId(0L);
          record.setStyleId(0L);
          ClientDataCache.getInstance().getMenuState();
          record.setCount(ValueFormatter.parse(this.view.getValueField().getText()));
          BarcodeGenerator.getInstance();
          TemplateRecord config = BarcodeGenerator.findBarcodeSet(actString);
          Vector rows;
          (rows = new Vector<>()).add(record);
          BarcodeSlipPrinter printer;
          (printer = new BarcodeSlipPrinter()).print(rows, config);
        } else {
          MessageDialogs.showWarning(this.view, "Barcode not Valid");
        } 
      } 
      // Every converted row gets the typed count; with no set found under the name, the rows are
      // exported by name instead of printed.
      if (this.action != null && this.action.equals("ITS_Barcode")) {
        for (ItemRecord record : (Vector<ItemRecord>) this.selectedRows) {
          ClientDataCache.getInstance().getMenuState();
          record.setCount(ValueFormatter.parse(this.view.getValueField().getText()));
        } 
        BarcodeGenerator.getInstance();
        TemplateRecord config;
        if ((config = BarcodeGenerator.findBarcodeSet(actString)) == null) {
          ExportService exportService;
          (exportService = ExportService.getInstance()).exportBarcodes(this.selectedRows, actString);
        } else {
          BarcodeSlipPrinter printer = new BarcodeSlipPrinter();
          // Code type 77 takes the extra field as the batch text and sequence mode 9 takes it as
          // the start number; these are the same two cases in which refreshBarcodeFields shows
          // that field.
          if (config.getCodeType() == 77) {
            printer.setBatch(this.view.getExtraField().getText());
          } else if (config.getSequenceMode() == 9) {
            printer.setStartFrom(ClientDataCache.getInstance().getMenuState().parseId(this.view.getExtraField().getText()));
          } 
          printer.print(this.selectedRows, config);
        } 
      } 
      if (this.action != null && this.action.equals("Modify_BarcodeId_Type_Style")) {
        // Entry ids are collected as Long values for the request rows and sent with flag 1073.
        Vector ids = new Vector<>();
        for (int i = 0; i < this.selectedRows.size(); i++) {
          ids.add(Long.valueOf(((AccountEntry) this.selectedRows.elementAt(i)).getId()));
        } 
        MultiFlagRequest request;
        (request = new MultiFlagRequest()).setFlag(1073L);
        // A chosen option attaches that barcode set's id. With nothing chosen, the user is asked
        // whether to remove the attachment, and only a first-button answer sets the target to 0.
        // Any other answer stops without saving.
        if (this.view.getAccountSelector().getSelectedValue() != null && !this
          .view.getAccountSelector().getSelectedValue().isEmpty()) {
          BarcodeGenerator.getInstance();
          request.setTargetId(BarcodeGenerator.findBarcodeSet(actString).getId());
        } else if (MessageDialogs.showConfirm((Component) this.view,
            (Object) "Do you want to Remove Attach Barcode Configuration", "Information") == 0) {
          request.setTargetId(0L);
        } else {
          return;
        } 
        request.setRows(ids);
        this.appContext.save(request);
      } 
      if (this.action != null && this.action.equals("Modify_BarcodeId_Item")) {
        // Item ids are collected the same way and sent with flag 1072; if findBarcodeSet returns
        // null, getId throws and the catch shows the warning.
        Vector ids = new Vector<>();
        for (int i = 0; i < this.selectedRows.size(); i++) {
          ids.add(Long.valueOf(((StockItem) this.selectedRows.elementAt(i)).getId()));
        } 
        MultiFlagRequest request;
        (request = new MultiFlagRequest()).setFlag(1072L);
        BarcodeGenerator.getInstance();
        request.setTargetId(BarcodeGenerator.findBarcodeSet(actString).getId());
        request.setRows(ids);
        this.appContext.save(request);
      } 
    } catch (Exception e) {
      e.printStackTrace();
      MessageDialogs.showWarning(this.view, "Barcode could not be processed.");
    } 
  }
  
  /**
   * For Generate Barcode the piece count comes from the selected rows and the chosen set, and for
   * ITS_Barcode the extra input is shown or hidden; other actions change nothing.
   */
  public final void refreshBarcodeFields() {
    if (this.action != null && this.action.equals("Generate Barcode")) {
      BarcodeGenerator.getInstance();
      TemplateRecord config = BarcodeGenerator.findBarcodeSet(this.view.getAccountSelector().getSelectedValue());
      BigDecimal decimal = BigDecimal.ZERO;
      Iterator iterator = this.selectedRows.iterator();
      while (iterator.hasNext()) {
        ClientDataCache.getInstance().getMenuState();
        // Quantities of all rows are added; rows of 5 and 2 give 7.
        decimal = decimal.add(ValueFormatter.toAmount(((ItemRecord) iterator.next()).getQuantity()));
      } 
      // A set printing more than one label per row divides the sum, rounded half up to one
      // decimal: 7 over 2 gives 3.5.
      if (config.getLabelsPerRow().doubleValue() > 1.0)
        decimal = decimal.divide(config.getLabelsPerRow(), 1, RoundingMode.HALF_UP); 
      // A non-zero print mode or a total below 1 forces the count to 1, so 0.4 shows as 1.
      if (config.getPrintMode() != 0 || decimal.doubleValue() < 1.0)
        decimal = BigDecimal.ONE; 
      // longValue drops the fraction, so 3.5 appears as 3.
      this.view.getValueField().setText(String.valueOf(decimal.longValue()));
      return;
    } 
    if (this.action != null && this.action.equals("ITS_Barcode")) {
      BarcodeGenerator.getInstance();
      TemplateRecord config;
      // With no set found, or a set matching neither case, the extra field and its label are
      // hidden; the Start From case also resets the field to 1.
      if ((config = BarcodeGenerator.findBarcodeSet(this.view.getAccountSelector().getSelectedValue())) != null && config.getCodeType() == 77) {
        this.view.getExtraField().setVisible(true);
        this.view.getExtraLabel().setVisible(true);
        this.view.getExtraLabel().setText("Batch");
      } else if (config != null && config.getSequenceMode() == 9) {
        this.view.getExtraField().setVisible(true);
        this.view.getExtraLabel().setVisible(true);
        this.view.getExtraField().setText("1");
        this.view.getExtraLabel().setText("Start From");
      } else {
        this.view.getExtraField().setVisible(false);
        this.view.getExtraLabel().setVisible(false);
      } 
      // Repacks so the window grows or shrinks with the extra field's visibility.
      this.view.pack();
    } 
  }
  
  /**
   * Empties the text inputs and the combo and unticks the checkbox; the action, rows and response
   * are left as they are.
   */
  public final void clearFields() {
    this.view.getAmountField().setText("");
    this.view.getValueField().setText("");
    this.view.getAccountSelector().setSelectedValue("");
    this.view.getNameField().setText("");
    this.view.getToggleCheckBox().setSelected(false);
  }
  
  /**
   * Closes the view without saving.
   */
  public final void closeForm() {
    this.view.closeView();
  }
  
  /**
   * Recomputes the M.R.P. field from the typed purchase rate for the first selected row, in the
   * two purchase-rate modes only; any other action does nothing.
   */
  public final void refreshPurchaseRate() {
    if (this.action != null && (this.action.equals("CHANGE_PUR_RATE") || this.action
      .equals("CHANGE_PUR_RATE_ITS"))) {
      try {
        if (this.action.equals("CHANGE_PUR_RATE")) {
          // The row's item id is looked up in the cached item map and that item's id, with the
          // row's type and style, finds the rate record; with no record the M.R.P. field is left
          // unchanged.
          AccountEntry entry = (AccountEntry) this.selectedRows.get(0);
          UnitConverter.getInstance();
          RateRecord rate;
          if ((rate = UnitConverter.findRate(((StockItem) ClientDataCache.getInstance()
              .getItemMapById().get(Long.valueOf(entry.getItemId()))).getId(), entry.getTypeId(), entry.getStyleId())) != null) {
            JTextField mrpField = this.view.getAmountField();
            UnitConverter converter = UnitConverter.getInstance();
            ClientDataCache.getInstance();
            // The M.R.P. text is the converter's formatting of the found rate record with the
            // typed rate parsed by ValueFormatter.
            mrpField.setText(converter.formatRate(rate, ValueFormatter.parse(this.view.getNameField().getText())).toString());
          } 
          return;
        } 
        if (this.action.equals("CHANGE_PUR_RATE_ITS")) {
          // Same lookup and update as above, but the first row is an item record.
          ItemRecord record = (ItemRecord) this.selectedRows.get(0);
          UnitConverter.getInstance();
          RateRecord rate;
          if ((rate = UnitConverter.findRate(((StockItem) ClientDataCache.getInstance()
              .getItemMapById().get(Long.valueOf(record.getItemId()))).getId(), record.getTypeId(), record.getStyleId())) != null) {
            JTextField mrpField = this.view.getAmountField();
            UnitConverter converter = UnitConverter.getInstance();
            ClientDataCache.getInstance();
            mrpField.setText(converter.formatRate(rate, ValueFormatter.parse(this.view.getNameField().getText())).toString());
          } 
        } 
      } catch (Exception exception) {
        // a rate that cannot be worked out leaves the field as it is
      }
    } 
  }
}
