package com.as.finance;

import com.as.client.asui.common.BarcodeGenerator;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.commonUI.DetailInputDialog;
import com.as.common.AccountEntry;
import com.as.common.Message;
import com.as.common.RateLine;
import com.as.common.messages.ItemRenameMessage;
import com.as.common.messages.MultiFlagRequest;
import com.as.common.messages.StockItem;
import com.as.interfaces.DetailInputController;
import com.lanriza.ItemStickerPrinter;

import java.util.Vector;

/**
 * The item list's one-field input dialog (004 ItemListReport): getInstance, then setAction(mode) and
 * the mode's data (setData, setItemId, setItemName, setModuleId). It is the item list's twin of
 * ScreenNavigator (same DetailInputDialog, same submit per mode) and of 010 RenameDialogController
 * (Change_Item_Name / ChangeItemCETSH(_HO) for the head office):
 * <ul>
 * <li>"printStickers": the count of stickers (at least 2) for the selected items, printed by
 * ItemStickerPrinter as ScreenNavigator's printStickers mode does;</li>
 * <li>"Change_Item_Name": the new name of one item, sent as an ItemRenameMessage with the module id
 * as its type code (27: the finance context applies the ItemRenameResponse of entity type 27);</li>
 * <li>"ChangeItemCETSH" / "ChangeItemCETSH_HO": the new CETSH number of the item ids (head office
 * part ids for _HO), sent as ScreenNavigator sends its other modes: a MultiFlagRequest of the mode
 * with the ids and the text (the finance context's 890/891 replies answer it);</li>
 * <li>"Modify_ITEM_Barcode" (items) and "Modify_Barcode_Type_Style" (the item type-style list's rows,
 * BarcodeTypeStyleController): the new barcode of the selected item (or item variant), shown with
 * its present code and sent the same way.</li>
 * </ul>
 * The same instance and dialog serve until the dialog is closed.
 */
public final class ItemActionDialog implements DetailInputController {

    private static ItemActionDialog instance = null;
    private final AppContext appContext;
    private final DetailInputDialog view;
    private String mode;
    private Vector data = new Vector();
    private long itemId;
    private String itemName;
    private int moduleId;

    /** Created lazily; creating it shows the dialog. */
    public static ItemActionDialog getInstance() {
        if (instance == null) {
            instance = new ItemActionDialog(AppContext.getInstance());
        }
        return instance;
    }

    private ItemActionDialog(final AppContext appContext) {
        this.appContext = appContext;
        this.view = appContext.getHandler().createDetailDialog(this);
        this.view.setLocation(ClientUtils.centerInScreen(this.view.getSize()));
        this.view.setVisible(true);
    }

    /** Sets the mode and shows only the name row with the mode's label. */
    public final void setAction(final String mode) {
        this.mode = mode;
        view.getNumberLabel().setVisible(false);
        view.getNumberField().setVisible(false);
        view.getDetailLabel().setVisible(false);
        view.getDetailField().setVisible(false);
        view.getDateLabel().setVisible(false);
        view.getDatePicker().setVisible(false);
        view.getNoDateCheckBox().setVisible(false);
        view.getWayNoLabel().setVisible(false);
        view.getRemarkField().setVisible(false);
        view.getAmountLabel().setVisible(false);
        view.getAmountField().setVisible(false);
        view.getRateLabel().setVisible(false);
        view.getRateField().setVisible(false);
        view.getQuantityLabel().setVisible(false);
        view.getQuantityField().setVisible(false);
        view.getBalanceLabel().setVisible(false);
        view.getBalanceField().setVisible(false);
        view.getWeightLabel().setVisible(false);
        view.getWeightField().setVisible(false);
        view.getReferenceLabel().setVisible(false);
        view.getReferenceField().setVisible(false);
        view.getNameLabel().setVisible(true);
        view.getNameField().setEditable(true);
        view.getNameField().setText("");
        switch (mode.trim()) {
            case "printStickers":
                view.getNameLabel().setText("No. of Stickers :");
                view.setTitle("Print Stickers");
                break;
            case "Change_Item_Name":
                view.getNameLabel().setText("New Name :");
                view.setTitle("Specify New Name");
                view.getNameField().setText(itemName != null ? itemName : "");
                break;
            case "ChangeItemCETSH":
            case "ChangeItemCETSH_HO":
                view.getNameLabel().setText("CETSH No. :");
                view.setTitle("Change CETSH No.");
                break;
            case "Modify_ITEM_Barcode":
            case "Modify_Barcode_Type_Style":
                view.getNameLabel().setText("Barcode :");
                view.setTitle("Modify Barcode");
                showPresentBarcode();
                break;
            default:
                view.getNameLabel().setText("New Name :");
                view.setTitle("Rename");
                break;
        }
        view.getNameField().selectAll();
        view.compactLayout();
    }

    /** The selected rows of the mode (items, item ids or head office part ids). */
    public final void setData(final Vector data) {
        this.data = data == null ? new Vector() : data;
        if (mode != null && (mode.equals("Modify_ITEM_Barcode") || mode.equals("Modify_Barcode_Type_Style"))) {
            showPresentBarcode();
        }
    }

    public final void setItemId(final long itemId) {
        this.itemId = itemId;
    }

    /** The item's present name (Change_Item_Name shows it for editing). */
    public final void setItemName(final String itemName) {
        this.itemName = itemName;
        if (mode != null && mode.equals("Change_Item_Name")) {
            view.getNameField().setText(itemName != null ? itemName : "");
        }
    }

    /** The type code the change is sent with (27 item rename, 785 CETSH). */
    public final void setModuleId(final int moduleId) {
        this.moduleId = moduleId;
    }

    public final String getMode() {
        return mode;
    }

    /** The present barcode of the first selected item (or item variant), if it has one. */
    private void showPresentBarcode() {
        if (data == null || data.isEmpty()) {
            return;
        }
        Object row = data.elementAt(0);
        RateLine line = null;
        if (row instanceof StockItem) {
            line = BarcodeGenerator.getInstance().getBarcode(((StockItem) row).getId(), 0L, 0L);
        } else if (row instanceof AccountEntry) {
            AccountEntry entry = (AccountEntry) row;
            line = BarcodeGenerator.getInstance().getBarcode(entry.getItemId(), entry.getTypeId(), entry.getStyleId());
        }
        if (line != null && line.getCode() != null) {
            view.getNameField().setText(line.getCode());
            view.getNameField().selectAll();
        }
    }

    @Override
    public void submit() {
        if (mode == null) {
            return;
        }
        final String text = view.getNameField().getText();
        if (mode.equals("printStickers")) {
            try {
                final int quantity = Integer.parseInt(text.trim());
                if (quantity <= 1) {
                    MessageDialogs.showWarning(view, "Please enter the numeric value greater than one");
                    view.getNameField().requestFocus();
                    view.getNameField().selectAll();
                    return;
                }
            } catch (final Exception e) {
                MessageDialogs.showWarning(view, "Please enter the numeric value greater than one");
                view.getNameField().requestFocus();
                view.getNameField().selectAll();
                return;
            }
            if (data.size() > 0) {
                (new ItemStickerPrinter()).printStickers(data, Integer.parseInt(text.trim()));
                view.closeDialog();
            }
            return;
        }
        if (text == null || text.trim().isEmpty()) {
            MessageDialogs.showWarning(view, "This field cannot be left empty");
            view.getNameField().requestFocus();
            return;
        }
        if (mode.equals("Change_Item_Name")) {
            final ItemRenameMessage rename = new ItemRenameMessage();
            rename.setItemId(itemId);
            rename.setNewName(text.trim());
            rename.setOldName(itemName);
            rename.setTypeCode(moduleId);
            rename.setMsg_key(mode);
            appContext.submitRequest((Message) rename);
            view.closeDialog();
            return;
        }
        // CETSH and barcode changes go as ScreenNavigator's other modes: the mode is the action,
        // the selected rows the items and the typed text the value.
        final MultiFlagRequest request = new MultiFlagRequest();
        request.setItems(data);
        request.setAction(mode);
        request.setValue(text.trim());
        request.setId((long) 0);
        request.setModuleId(moduleId);
        appContext.submitRequest((Message) request);
        view.closeDialog();
    }

    /** The dialog was closed: the next getInstance builds a new one. */
    @Override
    public void clearInstance() {
        instance = null;
    }
}
