package com.as.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;
import com.as.client.asui.common.BusyIndicator;
import com.as.client.asui.common.MainExplorerTopComponent;
import com.as.client.asui.common.MedicineService;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.NumberFormatter;
import com.as.client.asui.common.WindowPlacement;
import com.as.common.AccountEntry;
import com.as.common.ItemAllocation;
import com.as.common.messages.ItemGroup;
import com.as.common.VoucherDetail;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.ItemAttribute;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.MedicineItemUpdate;
import com.as.common.messages.StockItem;
import com.as.common.messages.UnitMessage;
import com.as.common.VoucherEntry;
import com.as.common.messages.VoucherMessage;
import com.lanriza.VoucherPrinter2;
import com.as.interfaces.ItemListListener;
import java.awt.Component;
import java.awt.Frame;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.SwingUtilities;

/*
 * Handles incoming server messages about items, vouchers and units, and opens or prints
 * the matching windows.
 */
public final class AppContext implements com.as.client.asui.common.ResponseListener {
    private DialogFactory windowManager;
    private Hashtable entries;
    private Vector<com.as.interfaces.RefreshListener> itemList;

    /**
     * Handles a server response about an item.
     *
     * @param item the item sent with the response
     */
    private void handleItemUpdate(final StockItem item) {

        // A live busy indicator means this response ends a pending batch operation. It is
        // completed and the method returns before any cache or window work, so codes 28 and 45 are
        // then not applied to the local item lists here.
        final BusyIndicator busy = ClientDataCache.getInstance().getWindowFactory().getBusyIndicator(false);
        if (busy != null) {
            busy.complete(true);
            // Only codes other than 28 and 45 are logged, because those two are the expected
            // outcomes of the batch.
            if (item.getResponseCode() != 28 && item.getResponseCode() != 45) {
                System.out.println(" Entries not Updated >>>>>>>>>>>>>>>>>>>>>>" + item.getName());
            }
            return;
        }
        StockItem stockitem = null;

        switch (item.getResponseCode()) {
            // item created
            case 28:

                if (isOutOfPeriod(item.getFy_from_date())) {
                    return;
                }
                // Another client's item is ignored when it is a non-stock item ("N") with zero or
                // negative opening quantity. Such items are not added to this client's lists.
                if (!item.isOriginalClient()) {
                    if (item.getStockFlag().trim().equals("N")) {
                        if (item.getOpeningQuantity().compareTo(BigDecimal.ZERO) <= 0) {
                            return;
                        }
                    }
                }

                // The three cached lists are cleared before the maps change, so the next read
                // rebuilds them with the new item.
                AppCache2.getInstance().clearCache("financialItemsList");
                AppCache2.getInstance().clearCache("itemsList");
                AppCache2.getInstance().clearCache("FinancialItemsGroupList");

                ItemGroup itemGroup = getCuEntry(item.getUnitId());
                // Unit 21 keeps the unit name the server sent. Any other unit id must resolve
                // through getCuEntry, or getDisplayName fails on null.
                if (item.getUnitId() != 21) {
                    item.setUnitName(itemGroup.getDisplayName());
                }

                item.setAccountDetail(com.as.common.utils.Amounts.resolve(item.getAccountKey(), ClientDataCache.getInstance().getAccountGroups()));

                // Add the item's opening amount to its account balances
                ItemBalance itemBal = (ItemBalance) ClientDataCache.getInstance().getItemBalances().get(item.getAccountKey());
                // Opening and closing balances are adjusted separately: the opening balance only
                // when the item's year starts before the company period start, the closing balance
                // only when it starts before the period end. Both operands are rounded to the
                // amount scale before adding, so the stored sum carries no extra digits.
                if (ClientDataCache.getInstance().getCompanyPeriod().getStartDate().compareTo(item.getFy_from_date()) > 0) {
                    itemBal.setOpeningBalance(ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getAmountScale(), itemBal.getOpeningBalance()).add(ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getAmountScale(), item.getOpeningAmount())));
                }
                if (ClientDataCache.getInstance().getCompanyPeriod().getEndDate().compareTo(item.getFy_from_date()) > 0) {
                    itemBal.setClosingBalance(ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getAmountScale(), itemBal.getClosingBalance()).add(ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getAmountScale(), item.getOpeningAmount())));
                }

                // Attributes entered before the item had an id are staged under
                // "item_attrib_local". They get the new id and are sent as one silent request. The
                // staged vector is then removed even when it is empty, so it is never sent twice.
                Vector<ItemAttribute> attribVec = ClientDataCache.getInstance().getVector("item_attrib_local");
                if (attribVec != null) {
                    if (!attribVec.isEmpty()) {
                        for (ItemAttribute attrib : attribVec) {
                            attrib.setItemId(item.getId());
                        }
                        AttribRelRequest msg = new AttribRelRequest();
                        msg.setAction("ADD_ITEM_ATTRIB_REL");
                        msg.setAttributes(attribVec);
                        msg.setMsg_key("SILENT");
                        msg.setModuleName("FIN");
                        sendRequest(msg);
                    }
                    ClientDataCache.getInstance().remove("item_attrib_local");
                }

                // The item is registered in all three collections (by id, by name, and the ordered
                // list) before listeners run, so listeners can look it up.
                ClientDataCache.getInstance().getItemsById().put(item.getId(), item);
                ClientDataCache.getInstance().getItemsByName().put(item.getName(), item);
                ClientDataCache.getInstance().getItems().addElement(item);

                {
                    Enumeration en = ClientDataCache.getInstance().getItemListListeners().elements();
                    while (en.hasMoreElements()) {
                        ItemListListener il = (ItemListListener) en.nextElement();
                        il.itemUpdateList(item);
                    }
                }

                // Only the client that created the item sees the dialog. Other clients stop at the
                // break after updating their lists.
                if (item.isOriginalClient()) {
                    if (item.getMsg_key() != null && item.getMsg_key().equals("LAB_TEST")) {
                        ClientDataCache.getInstance().openScreen(Long.valueOf("1317"), 0, Integer.valueOf(5027));
                        return;
                    }

                    ItemFormWindow itemform = windowManager.getTradeWindow(false);
                    int confirmSuccess = MessageDialogs.confirm((Component) ClientDataCache.getInstance().getFrame(), (Object) "The item created successfully.\n You want to close this Form ", "Success");
                    // A confirm result of 0 closes the form and 1 keeps it open for another entry.
                    // Any other result leaves the form as it is.
                    if (confirmSuccess == 0) {
                        if (itemform != null) {
                            itemform.dispose();
                        }
                    } else if (confirmSuccess == 1) {
                        // reset the fields
                        if (itemform != null) {
                            itemform.setInputEnabled(true);
                            itemform.resetFields(true);
                        }
                    }

                    if (item.getMsg_key() != null && item.getMsg_key().equals("ITEM_WITH_MEDICINE")) {
                        // "MEDICINE_ITEM_UPDATE" must be stored when msg key is
                        // "ITEM_WITH_MEDICINE". It is removed after linking so a later item is not
                        // linked to the same medicine.
                        final MedicineItemUpdate medicineItemUpdate = (MedicineItemUpdate) ClientDataCache.getInstance().get("MEDICINE_ITEM_UPDATE");
                        MedicineService.getInstance().linkItem(medicineItemUpdate.getMedicineId(), item.getId());
                        ClientDataCache.getInstance().remove("MEDICINE_ITEM_UPDATE");
                    }

                    return;
                }
                break;

            // item creation failed
            case 29:

                if (item.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Create item failed.");
                    ItemFormWindow item_window = windowManager.getTradeWindow(false);
                    // The form is re-enabled so the user can correct and resubmit. It must still
                    // be open here, since there is no null check.
                    item_window.setInputEnabled(true);
                    return;
                }
                break;

            // item account updated
            case 45:

                if (isOutOfPeriod(item.getUpdateDate())) {
                    return;
                }
                // For another client's non-stock item with no opening quantity, the update is
                // applied only if the item is already known locally. Otherwise it would add a new
                // item, which case 28 would have skipped.
                if (!item.isOriginalClient()) {
                    if (item.getStockFlag().trim().equals("N")) {
                        if (item.getOpeningQuantity().compareTo(BigDecimal.ZERO) <= 0) {
                            if (!ClientDataCache.getInstance().getItemsById().containsKey(item.getId())) {
                                return;
                            }
                        }
                    }
                }

                // The item is put into the id map first so the lookup below always finds an old
                // entry to remove, even for an item new to this client.
                if (!ClientDataCache.getInstance().getItemsById().containsKey(item.getId())) {
                    ClientDataCache.getInstance().getItemsById().put(item.getId(), item);
                }

                AppCache2.getInstance().clearCache("financialItemsList");
                AppCache2.getInstance().clearCache("itemsList");
                AppCache2.getInstance().clearCache("FinancialItemsGroupList");

                stockitem = (StockItem) ClientDataCache.getInstance().getItemsById().get(item.getId());
                // The old entry is removed by its old name before the new one is stored, so a
                // rename leaves no stale key in the name map.
                String past_group_id = stockitem.getName();
                ClientDataCache.getInstance().getItems().removeElement(stockitem);
                ClientDataCache.getInstance().getItemsById().remove(stockitem.getId());
                ClientDataCache.getInstance().getItemsByName().remove(stockitem.getName());

                ItemGroup group = getCuEntry(item.getUnitId());
                if (item.getUnitId() != 21) {
                    item.setUnitName(group.getDisplayName());
                }
                ClientDataCache.getInstance().getItemsById().put(item.getId(), item);
                ClientDataCache.getInstance().getItemsByName().put(item.getName(), item);
                ClientDataCache.getInstance().getItems().addElement(item);
                MainExplorerTopComponent.getDefault().clientitemupdatedreceived(item);

                {
                    Enumeration en = ClientDataCache.getInstance().getItemListListeners().elements();
                    while (en.hasMoreElements()) {
                        ItemListListener il = (ItemListListener) en.nextElement();
                        il.itemUpdateList(item);
                    }
                }

                if (item.getAccountEntries() != null && !item.getAccountEntries().isEmpty()) {
                    for (int i = 0; i < item.getAccountEntries().size(); i++) {
                        AccountEntry entry = (AccountEntry) item.getAccountEntries().elementAt(i);
                        // An entry with account id 0 and group id 0 stands for the item's own
                        // opening figures. It takes the item's opening debit and credit, formatted
                        // to the default amount form.
                        if (entry.getAccountId() == 0 && entry.getGroupId() == 0) {
                            ClientDataCache.getInstance().getMenuState();
                            BigDecimal billAmount = item.getOpeningDebit();
                            entry.setOpeningDebit(AdcNumberFormatter.getDefault().setAmount(billAmount));
                            ClientDataCache.getInstance().getMenuState();
                            billAmount = item.getOpeningCredit();
                            entry.setOpeningCredit(AdcNumberFormatter.getDefault().setAmount(billAmount));
                        }
                    }
                }

                if (item.isOriginalClient()) {
                    ItemFormWindow itemform = windowManager.getTradeWindow(false);
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Item account updated succesfully.");
                    itemform.dispose();
                    return;
                }

                break;

            // item account update failed
            case 48:
                // As at the top of the method, an open busy indicator consumes the failure and no
                // dialog is shown.
                BusyIndicator busyIndicator = ClientDataCache.getInstance().getWindowFactory().getBusyIndicator(false);
                if (busyIndicator != null) {
                    busyIndicator.complete(false);
                    return;
                }
                if (item.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Item account cannot be updated.");
                    ItemFormWindow itemform = AppContext.getInstance().windowManager.getTradeWindow(false);
                    if (itemform != null) {
                        itemform.setInputEnabled(true);
                    }
                    return;
                }
                break;

            // open the allocation window of the item
            case 70:
                // Id 0 means no item was found, so no allocation window is opened.
                if (item.getId() != 0) {
                    final AllocationWindow sett = AppContext.getInstance().windowManager.getSettingsWindow(true);
                    sett.setItemId(item.getId());
                    sett.setAllocations(item.getAllocations());
                    sett.setTitle("Modification of Item Allocation : www.AccountsDeck.com");
                    sett.setLocation(WindowPlacement.centerLocation(sett.getSize()));
                    sett.setVisible(true);
                    return;
                }
                break;

            case 71:
                if (item.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), " Allocation for the desired Item cannot be updated.");
                    return;
                }
                break;

            // item allocation updated
            case 72:

                if (item.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Item allocation updated successfully.");
                    AllocationWindow allochistory = AppContext.getInstance().windowManager.getSettingsWindow(false);
                    if (allochistory != null) {
                        allochistory.dispose();
                    }
                }
                // Every cached allocation for this item is dropped and then replaced by the
                // server's list. The index is stepped back after each removal so the element that
                // shifted into slot i is not skipped.
                for (int i = 0; i < ClientDataCache.getInstance().getItemAllocations().size(); i++) {
                    ItemAllocation alloc = (ItemAllocation) ClientDataCache.getInstance().getItemAllocations().elementAt(i);
                    if (alloc.getItemId() == item.getId()) {
                        ClientDataCache.getInstance().getItemAllocations().removeElementAt(i);
                        i--;
                    }
                }

                for (int i = 0; i < item.getAllocations().size(); i++) {
                    ItemAllocation alloc = (ItemAllocation) item.getAllocations().elementAt(i);
                    ClientDataCache.getInstance().getItemAllocations().add(alloc);
                }
                // Registered refresh listeners run on every client, not only the originating one.
                // Null slots in the listener vector are skipped.
                for (com.as.interfaces.RefreshListener ilst : itemList) {
                    if (ilst != null) {
                        ilst.refresh();
                    }
                }
                break;

            case 90:
                if (item.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Item account cannot be updated,\nas stock getting negative.\n"
                            + "Required Total quantity " + item.getRequiredQuantity());
                    ItemFormWindow win = AppContext.getInstance().windowManager.getTradeWindow(false);
                    win.setInputEnabled(true);
                    return;
                }
                break;

            case 331:
                if (item.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Updation failed as opening stock getting negative.\nRequired total Quantity " + item.getRequiredQuantity());
                    ItemFormWindow itemform = AppContext.getInstance().windowManager.getTradeWindow(false);
                    itemform.setInputEnabled(true);
                    return;
                }
                break;

            case 332:
                if (item.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Updation failed as opening stocks of " + item.getMissingStockName() + " required.");
                    ItemFormWindow itemform = AppContext.getInstance().windowManager.getTradeWindow(false);
                    itemform.setInputEnabled(true);
                    return;
                }
                break;

            // name already exists
            case 721:
                if (item.isOriginalClient()) {
                    if (item.getMsg_key() != null && item.getMsg_key().equals("LAB_TEST")) {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), " Test Registered Failed.\n"
                                + (item.getFailMessage() != null ? item.getFailMessage() : ""));
                        return;
                    }
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Item Creation Failed.\nName already exist.");
                    ItemFormWindow itemscreen = windowManager.getTradeWindow(false);
                    if (itemscreen != null) {
                        itemscreen.setInputEnabled(true);
                    }
                }
                break;

            case 925:
                if (item.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Item Failed . This is not the first financial Year.");
                    ItemFormWindow itemform = windowManager.getTradeWindow(false);
                    itemform.setInputEnabled(true);
                    return;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Prints the voucher or opens it in its voucher window.
     *
     * @param voucher the voucher sent with the response
     */
    private void handleVoucherMessage(VoucherMessage voucher) {
        // "VOU_PRINT" asks for a voucher number before printing. This is checked before
        // isPrintRequest, so it wins over it.
        if (voucher.getMsg_key() != null && voucher.getMsg_key().equals("VOU_PRINT")) {
            final InvoiceNumberDialog invoiceNumber = AppContext.this.windowManager.getSearchWindow(false);
            invoiceNumber.setLocation(WindowPlacement.centerLocation(invoiceNumber.getSize()));
            invoiceNumber.setVoucher(voucher);
            invoiceNumber.setVisible(true);
            return;
        }

        if (voucher.isPrintRequest()) {
            if (voucher.getNoteType() != null && voucher.getNoteType().equals("DrNote")) {
                com.lanriza.DebitCreditNotePrinter notePrinter = new com.lanriza.DebitCreditNotePrinter(voucher);
                notePrinter.printNote(true);
                return;
            } else if (voucher.getNoteType() != null && voucher.getNoteType().equals("CrNote")) {
                com.lanriza.DebitCreditNotePrinter notePrinter = new com.lanriza.DebitCreditNotePrinter(voucher);
                notePrinter.printNote(false);
                return;
            } else if (voucher.getVoucherType() != null && voucher.getVoucherType().startsWith("P")) {
                VoucherEntry entryP = new VoucherEntry();
                // The print format of the last "P" entry in the voucher settings is used. If no
                // such entry exists, the new VoucherEntry keeps its default format.
                if (ClientDataCache.getInstance().getVoucherSettings() != null && ClientDataCache.getInstance().getVoucherSettings().size() > 0) {
                    for (int l = 0; l < ClientDataCache.getInstance().getVoucherSettings().size(); l++) {
                        VoucherEntry entry = (VoucherEntry) ClientDataCache.getInstance().getVoucherSettings().elementAt(l);
                        if (entry.getTypeCode().equals("P")) {
                            entryP.setPrintFormat(entry.getPrintFormat());
                        }
                    }
                }
                // Format 24 selects cheque printing. Only user type "A" or users allowed to print
                // cheques may open the cheque window.
                if (entryP.getPrintFormat() != 24) {
                    com.lanriza.VoucherPrinter voucherPrinter2 = new com.lanriza.VoucherPrinter(voucher);
                    voucherPrinter2.printPaymentVouchers();
                    return;
                } else {
                    if (!ClientDataCache.getInstance().getAccessLevel().equals("A")) {
                        if (!ClientDataCache.getInstance().getCurrentUser().canPrintCheques()) {
                            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Not authorised to print cheques.");
                            return;
                        }
                    }
                    final ChequePrintWindow cheque = new ChequePrintWindow(AppContext.getInstance());
                    cheque.setVoucher(voucher);
                    cheque.setLocation(WindowPlacement.centerLocation(cheque.getSize()));
                    cheque.setVisible(true);
                }
            } else {
                //Printing Journal Vouchers
                VoucherPrinter2 documentPrinter = new VoucherPrinter2(voucher);
                // A print request with no voucher type is treated as "B" and printed as a journal.
                // Any type not starting with J, B, R or C prints nothing.
                if (voucher.getVoucherType() == null) {
                    voucher.setVoucherType("B");
                }
                if (voucher.getVoucherType().startsWith("J") || voucher.getVoucherType().startsWith("B")) {
                    documentPrinter.setVoucherNo(voucher.getVoucherNo());
                    documentPrinter.printJournal();
                } //Printing Receipt Vouchers
                else if (voucher.getVoucherType().startsWith("R")) {
                    documentPrinter.setVoucherNo(voucher.getVoucherNo());
                    documentPrinter.printReceipt();
                } //Printing Contra Vouchers
                else if (voucher.getVoucherType().startsWith("C")) {
                    documentPrinter.setVoucherNo(voucher.getVoucherNo());
                    documentPrinter.printContra();
                }
            }
        } else {

            // A positive request id gets today's date stamped as the request date before the
            // voucher is shown.
            if (voucher.getRequestId() > 0) {
                ClientDataCache.getInstance().getMenuState();
                voucher.setRequestDate(NumberFormatter.formatDate(new Date()));
            }

            if (voucher.getVoucherType() == null) {
                Frame frame = ClientDataCache.getInstance().getFrame();
                WindowPlacement.getDefault();
                MessageDialogs.showNotice(frame, WindowPlacement.concat("Voucher Not Found \n", voucher.getFailMessage()));
            } else if (voucher.getVoucherType().startsWith("J")) {
                // For journal, payment, receipt and contra windows, a duplicate request opens the
                // voucher without modify mode. Any other request allows modification.
                final Fin_JournalTopComponent jv = Fin_JournalTopComponent.findInstance();
                if (!jv.isOpened()) {
                    jv.open();
                }
                jv.setVoucherDetail(voucher);
                jv.setVoucherDate(voucher.getVoucherDate(), voucher.getVoucherNo());
                if (!voucher.isDuplicateRequest()) {
                    jv.setVoucherModify(true);
                } else {
                    jv.setVoucherModify(false);
                }
                jv.requestActive();
            } else if (voucher.getVoucherType().startsWith("P")) {
                // A payment with any detail whose fund code is "C" is resent to the FUND module
                // instead of being opened here. The resend is queued on the event thread.
                boolean isFundMgmt = com.app.lib.utility.ReflectHelper.filterInstances(voucher.getDetails(), VoucherDetail.class)
                        .filter(p -> (p.getFundCode() != null)).anyMatch(p -> p.getFundCode().equals("C"));

                if (isFundMgmt) {
                    SwingUtilities.invokeLater(() -> {
                        voucher.setModuleName("FUND");
                        ClientDataCache.getInstance().sendRequest(voucher);
                    });
                } else {
                    final Fin_PaymentTopComponent pt = Fin_PaymentTopComponent.findInstance();
                    if (!pt.isOpened()) {
                        pt.open();
                    }
                    pt.setVoucherDetail(voucher);
                    pt.setVoucherDate(voucher.getVoucherDate());
                    if (!voucher.isDuplicateRequest()) {
                        pt.setVoucherModify(true);
                    } else {
                        pt.setVoucherModify(false);
                    }
                    pt.requestActive();
                }
            } else if (voucher.getVoucherType().startsWith("R")) {
                // Receipts follow the same fund rule as payments.
                boolean isFundMgmt = com.app.lib.utility.ReflectHelper.filterInstances(voucher.getDetails(), VoucherDetail.class)
                        .filter(p -> (p.getFundCode() != null)).anyMatch(p -> p.getFundCode().equals("C"));

                if (isFundMgmt) {
                    SwingUtilities.invokeLater(() -> {
                        voucher.setModuleName("FUND");
                        ClientDataCache.getInstance().sendRequest(voucher);
                    });
                } else {
                    final Fin_ReceiptTopComponent rt = Fin_ReceiptTopComponent.findInstance();
                    if (!rt.isOpened()) {
                        rt.open();
                    }
                    rt.setVoucherDetail(voucher);
                    if (!voucher.isDuplicateRequest()) {
                        rt.setVoucherModify(true);
                    } else {
                        rt.setVoucherModify(false);
                    }
                    rt.requestActive();
                }
            } else if (voucher.getVoucherType().startsWith("C")) {

                final Finance_ContraTopComponent contra = Finance_ContraTopComponent.findInstance();
                if (!contra.isOpened()) {
                    contra.open();
                }
                contra.setVoucherNo(voucher.getVoucherNo());
                contra.setVoucherDetail(voucher.getDetails());
                contra.setVoucherDate(voucher.getVoucherDate());
                if (!voucher.isDuplicateRequest()) {
                    contra.setVoucherModify(true);
                } else {
                    contra.setVoucherModify(false);
                }
                contra.setBankcash(voucher.getBankCash());
                contra.setVm_id(voucher.getVmId());
                contra.requestActive();
            }

        }
    }

    private void handleUnitMessage(UnitMessage message) {
        switch (message.getResponseCode()) {
            // unit created
            case 31:
                // A unit is added to both the ordered list and the id map, so both lookups stay in
                // step.
                ItemGroup entry = new ItemGroup();
                entry.setId(message.getUnitId());
                entry.setName(message.getName());
                entry.setSymbol(message.getSymbol());
                entry.setDecimals(message.getDecimals());
                ClientDataCache.getInstance().getUnits().addElement(entry);
                ClientDataCache.getInstance().getUnitsById().put(message.getUnitId(), entry);
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "The Unit created successfully");
                // close the Unit Form
                UnitFormWindow unitform = windowManager.getPrintWindow(false);
                if (unitform != null) {
                    unitform.dispose();
                }

                // Unit listeners are told only after the form is closed and the unit is stored.
                Enumeration en = ClientDataCache.getInstance().getUnitListeners().elements();
                while (en.hasMoreElements()) {
                    com.as.interfaces.UnitListener il = (com.as.interfaces.UnitListener) en.nextElement();
                    il.unitCreated(message);
                }

                break;

            // unit creation failed
            case 32:
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "The desired Unit cannot be created.");
                break;

            default:
                break;
        }
    }
}
