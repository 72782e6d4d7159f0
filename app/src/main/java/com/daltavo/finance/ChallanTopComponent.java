package com.daltavo.finance;

import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.EntityConverter;
import com.as.client.asui.common.ItemLookupHelper;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.commonUI.DimensionDialog;
import com.as.common.ChallanItem;
import com.as.common.InvoiceLine;
import com.as.common.Message;
import com.as.common.RateLine;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ResponseMessage;
import com.as.common.messages.ResponseMessage2;
import com.as.common.messages.ServerResponse;
import com.as.common.messages.crm.CrmRecord;
import com.as.common.utils.LookupResult;
import com.as.finance.AppContext;
import com.as.interfaces.ChallanListener;
import com.as.interfaces.ItemReceiver;
import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * The challan window, in the editor area, with the challan form (ChallanEntryPanel) as content.
 * It owns the document whose other details the other-details dialog edits, fills the form's type
 * and style lists, turns scanned barcodes and clipboard rows into challan lines, and waits for the
 * reply of the challan it sent under the key "Challan" (as the payment window waits for its
 * voucher).
 */
public final class ChallanTopComponent extends TopComponent implements ChallanListener, ItemReceiver {

    private static ChallanTopComponent instance;

    private static final String PREFERRED_ID = "ChallanTopComponent";

    private final ChallanEntryPanel view;

    private ResponseMessage response;

    ChallanTopComponent() {
        setLayout(new BorderLayout());
        setName("Challan");
        setToolTipText("This is a Challan");
        view = new ChallanEntryPanel(AppContext.getInstance(), this);
        JScrollPane scroller = new JScrollPane();
        scroller.setViewportView(view);
        add(scroller, BorderLayout.CENTER);
    }

    /** Gets default instance. Do not use directly: use {@link #findInstance}. */
    public static synchronized ChallanTopComponent getDefault() {
        if (instance == null) {
            instance = new ChallanTopComponent();
        }
        return instance;
    }

    public static synchronized ChallanTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win == null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find Challan component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof ChallanTopComponent) {
            return (ChallanTopComponent) win;
        }
        ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the '" + PREFERRED_ID + "' ID. That is a potential source of errors and unexpected behavior.");
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return PREFERRED_ID;
    }

    @Override
    public void componentOpened() {
        view.reloadLedgers();
        view.reloadItems();
        view.reloadTypes();
        view.reloadStyles();
        view.focusDate();
    }

    @Override
    public void componentClosed() {
        view.clearForm();
        AppContext.getInstance().getChallanListeners().remove("Challan");
    }

    @Override
    protected void componentActivated() {
        view.focusDate();
    }

    // ---- what the finance context and the dispatcher hand the window ----

    public void setSubmitButton(boolean enabled) {
        view.setSubmitEnabled(enabled);
    }

    /** The rate the server computed for the line being entered (message 315). */
    public void setRate(BigDecimal rate) {
        view.setRate(rate);
    }

    /** The party's challans due for acceptance (the reply to the form's AcceptanceRequest "Accept"): the form offers to list them. */
    public void showAcceptances(com.as.common.messages.ItemRateResponse reply) {
        view.showAcceptances(reply);
    }

    /** The challan reply opened in the window (search result). */
    public void setResponse(ResponseMessage response) {
        this.response = response;
    }

    public ResponseMessage getResponse() {
        return response;
    }

    /** The lines of the challan opened. */
    public void setChallanInfo(Vector items) {
        view.loadItems(items);
    }

    /** A CRM query turned into a challan ("CRM_CREATE_CHALLAN"): its party and contact person. */
    public void setQueryDetail(AttribRelRequest request) {
        if (request.getResult() instanceof CrmRecord) {
            view.fillFromCrmRecord((CrmRecord) request.getResult());
        }
    }

    /** Lines with their dimensions ("DIMENSION_GLASS", action "BARCODE_LBH"): added as scanned lines. */
    public void setDetailsInfo(Vector lines, String action) {
        view.addBarcodeItems(lines, action != null && action.equals("BARCODE_LBH") ? "BARCODE" : action);
    }

    // ---- the one-shot reply listener of the challan sent ----

    /** The form sent a new challan: the window waits for its reply. */
    public void setChallanEntered(boolean status) {
        if (status) {
            AppContext.getInstance().getChallanListeners().put("Challan", this);
        }
    }

    /** The form sent a modified challan: the window waits for its reply. */
    public void setChallanUpdatedEntered(boolean status) {
        if (status) {
            AppContext.getInstance().getChallanListeners().put("Challan", this);
        }
    }

    @Override
    public void challanenteredsucessfullreceived(ResponseMessage2 reply) {
        if (reply.isOriginalClient()) {
            AppContext.getInstance().getChallanListeners().remove("Challan");
            MessageDialogs.showInfo(this, "Challan entered successfully.");
            view.clearForm();
        }
    }

    @Override
    public void challanUpdatedsucessfullreceived(ServerResponse reply) {
        if (reply.isOriginalClient()) {
            AppContext.getInstance().getChallanListeners().remove("Challan");
            MessageDialogs.showInfo(this, "Challan updated successfully.");
            view.clearForm();
        }
    }

    // ---- the other details of the challan ----

    @Override
    public Message getOtherDetails(String pageName) {
        return view.getChallan();
    }

    @Override
    public void saveOtherDetails(Message details) {
        view.setFormFromRecord(details);
    }

    // ---- the form's lists and line helpers ----

    /** Types of the item the party may take (as the sale and purchase windows fill them). */
    public void setTypeList(LookupField typeField, LookupField ledgerField, LookupField itemField) {
        BillCalculator.fillTypeList(typeField, (LedgerAccount) ledgerField.getSelectedObject(), (Item) itemField.getSelectedObject(), false);
    }

    /** Styles of the chosen type the party may take. */
    public void setStyleList(LookupField styleField, LookupField typeField, LookupField ledgerField, LookupField itemField) {
        BillCalculator.fillStyleList(styleField, typeField.getSelectedText(), (LedgerAccount) ledgerField.getSelectedObject(), (Item) itemField.getSelectedObject(), false);
    }

    /**
     * A scanned barcode: a plain code is looked up in the barcode map; anything else is parsed
     * against the barcode configurations. The line (item, type, style, quantity, the item's rate)
     * is added to the form as a scanned line.
     */
    public void getBarCodeAction(JTextField barcodeField, String ledgerName, LookupField tax1Field, LookupField tax2Field) {
        String text = barcodeField.getText() == null ? "" : barcodeField.getText().trim();
        if (text.isEmpty()) {
            return;
        }
        long itemId;
        long typeId;
        long styleId;
        BigDecimal quantity = BigDecimal.ONE;
        if (!text.contains("#") && !text.contains("-") && !text.contains(" ")) {
            RateLine rateLine = AppCache.getInstance().getRateLinesByName().get(text);
            if (rateLine == null) {
                MessageDialogs.showError(this, "Barcode " + text + " not found.");
                return;
            }
            itemId = rateLine.getItemId();
            typeId = rateLine.getTypeId();
            styleId = rateLine.getStyleId();
        } else {
            LookupResult data = ItemLookupHelper.getInstance().parseEntry(text, true);
            if (data == null) {
                MessageDialogs.showError(this, "Barcode " + text + " not found.");
                return;
            }
            itemId = data.getItemId();
            typeId = data.getTypeId();
            styleId = data.getStyleId();
            if (data.getQuantity() != null) {
                quantity = data.getQuantity();
            }
        }
        Vector lines = new Vector();
        lines.add(createLine(itemId, typeId, styleId, quantity, BillCalculator.getRate(itemId, typeId, styleId, true)));
        view.addBarcodeItems(lines, "BARCODE");
        barcodeField.setText("");
    }

    /**
     * The dimension (attribute) rows of a line (feature 25): the line of the item, type and style
     * with the pieces as packs, and the item's attributes (or its group's).
     */
    public void openGlassDimensionDialog(InvoiceLine line, String itemName, String typeName, String styleName, int pieces, boolean fromReport) {
        if (line == null) {
            Item item = ClientDataCache.findItem(itemName);
            if (item == null) {
                return;
            }
            line = EntityConverter.createLine(item.getId(), ClientDataCache.getInstance().lookupIdByName(typeName),
                    ClientDataCache.getInstance().lookupStyleIdByName(styleName));
        }
        line.setPacks(pieces);
        if (line.getAttributes() == null || line.getAttributes().isEmpty()) {
            Vector attributes = AppCache2.getInstance().getAttributesByItem().get(line.getItemId());
            if (attributes == null || attributes.isEmpty()) {
                Item item = ClientDataCache.getInstance().getItemsById().get(line.getItemId());
                attributes = item == null ? null : AppCache2.getInstance().getGroupAttributes().get(item.getGroupId());
            }
            line.setAttributes(ClientUtils.cloneObject(attributes));
        }
        if (line.getAttributes() == null || line.getAttributes().isEmpty()) {
            return;
        }
        DimensionDialog.getInstance().open(line, "ON_CHALLAN", fromReport);
    }

    /**
     * Reads tab-separated rows from the clipboard: item, type, style, quantity, rate, remarks (as
     * the sale and purchase windows paste their lines). An unknown item skips its row; unknown
     * types and styles are listed in the conflict message.
     */
    public Vector ChallanDetailsFromExcelDataCopy() {
        Vector lines = new Vector();
        String msg = "Following Values Created Conflicts: ";
        try {
            String str = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getContents(this).getTransferData(DataFlavor.stringFlavor);
            StringTokenizer rows = new StringTokenizer(str, "\n");
            int currentLine = 0;
            while (rows.hasMoreTokens()) {
                Iterator<String> cells = Arrays.asList(rows.nextToken().split("\t", -1)).iterator();
                Item item = null;
                long typeId = 0L;
                long styleId = 0L;
                BigDecimal quantity = BigDecimal.ONE;
                BigDecimal rate = null;
                String remarks = null;
                int index = 0;
                while (cells.hasNext()) {
                    String value = cells.next().trim();
                    if (index == 0) {
                        item = ClientDataCache.findItem(value);
                        if (item == null) {
                            msg += " \n Item Name: " + value + " at Sr.No: " + (currentLine + 1);
                            break;
                        }
                    } else if (index == 1) {
                        String typeName = BillCalculator.findTypeName(value);
                        if (typeName != null) {
                            typeId = ClientDataCache.getInstance().lookupIdByName(typeName);
                        } else {
                            msg += " \n Type Name: " + value + " at Sr.No: " + (currentLine + 1);
                        }
                    } else if (index == 2) {
                        String styleName = BillCalculator.findStyleName(value);
                        if (styleName != null) {
                            styleId = ClientDataCache.getInstance().lookupStyleIdByName(styleName);
                        } else {
                            msg += " \n Style Name: " + value + " at Sr.No: " + (currentLine + 1);
                        }
                    } else if (index == 3) {
                        if (ValueFormatter.compareAmounts(ValueFormatter.parseDecimal(value), null) > 0) {
                            quantity = ValueFormatter.parseDecimal(value);
                        }
                    } else if (index == 4) {
                        if (ValueFormatter.compareAmounts(ValueFormatter.parseDecimal(value), null) > 0) {
                            rate = ValueFormatter.parseDecimal(value);
                        }
                    } else if (index == 5) {
                        remarks = value;
                    }
                    index++;
                }
                if (item != null) {
                    ChallanItem line = createLine(item.getId(), typeId, styleId, quantity,
                            rate != null ? rate : BillCalculator.getRate(item.getId(), typeId, styleId, true));
                    line.setRemarks(remarks);
                    lines.add(line);
                }
                currentLine++;
            }
        } catch (java.awt.datatransfer.UnsupportedFlavorException | java.io.IOException ex) {
            ErrorManager.getDefault().notify(ex);
        }
        // the header text alone means no conflicts
        if (msg.length() > 36) {
            MessageDialogs.showError(this, msg);
        }
        return lines;
    }

    /** A challan line of the item, type and style: its name and unit, quantity, rate and amount, one piece. */
    private static ChallanItem createLine(long itemId, long typeId, long styleId, BigDecimal quantity, BigDecimal rate) {
        ChallanItem line = new ChallanItem();
        Item item = ClientDataCache.getInstance().getItemsById().get(itemId);
        line.setItemId(itemId);
        line.setTypeId(typeId);
        line.setStyleId(styleId);
        if (item != null) {
            line.setItemName(item.getName());
            line.setUnitId(item.getUnitId());
            line.setUnitName(item.getUnitName());
        }
        line.setQuantity(quantity);
        line.setRate(rate);
        line.setPieces(Integer.valueOf(1));
        if (quantity != null && rate != null) {
            line.setAmount(quantity.multiply(rate));
        }
        return line;
    }
}
