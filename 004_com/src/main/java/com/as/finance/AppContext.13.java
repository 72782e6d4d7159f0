package com.as.finance;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ActivityLog;
import com.as.client.asui.common.AdjustmentInfo;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.JournalInvoiceTopComponent;
import com.as.client.asui.common.JournalSaleInvoiceTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.PackageSalesTopComponent;
import com.as.client.asui.common.PurchaseReturnTopComponent;
import com.as.client.asui.common.PurchaseTopComponent;
import com.as.client.asui.common.ReportRefresher;
import com.as.interfaces.ResponseListener;
import com.as.client.asui.common.ResponseRecorder;
import com.as.client.asui.common.SaleReturnTopComponent;
import com.as.client.asui.common.SalesTopComponent;
import com.gst.common.messages.Session;
import com.as.client.asui.common.TextFormatter;
import com.as.common.Message;
import com.as.common.messages.ItemRate;
import com.as.common.VoucherEntry;
import com.as.common.messages.LedgerAccount;
import com.as.common.FinancialYear;
import com.as.common.messages.Item;
import com.as.common.messages.SaleMessage;
import com.as.common.messages.ServerResponse;
import com.as.common.messages.VoucherMessage;
import com.as.common.utils.OfflineSaleStore;
import com.as.interfaces.BankReconciliationListener;
import com.as.interfaces.ChallanListener;
import com.as.interfaces.InventoryConsumptionListener;
import com.as.interfaces.PurchaseListener;
import com.as.interfaces.PurchaseUpdateListener;
import com.as.interfaces.SaleListener;
import com.as.interfaces.SaleUpdateListener;
import com.as.interfaces.VoucherCreateListener;
import com.as.interfaces.VoucherUpdateListener;
import com.as.services.VoucherPublisher;
import com.as.services.utilities.ScreenCodes;
import java.awt.Component;
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.SwingUtilities;

/**
 * Client-side dispatcher for server responses. Each case is keyed on the response id; most cases
 * act only when this client sent the request, and several forward the response to postSale for
 * every client.
 */
public final class AppContext implements ResponseListener {

    /*call back methods*/
    private void handleResponse(ServerResponse response) {
        // Every case builds its dialog text here. It starts empty, so a branch that assigns
        // nothing shows an empty message.
        String failMessage = "";

        // The detail falls back to the fail message, so the later "append detail if present" steps
        // also pick up a fail message when the server sent no detail.
        if (response.getDetailMessage() == null) {
            response.setDetailMessage(response.getFailMessage());
        }
        // Fund and pay updates skip the switch entirely. They go only to postSale, whatever the
        // response id is.
        if (response.getMsg_key() != null && (response.getMsg_key().equals("FUND_UPDATE") || response.getMsg_key().equals("PAY_UPDATE"))) {
            postSale(response);
            return;
        }
        switch (response.getResponse_id()) {
            case -128:
                // Only the client that sent the request records the response and prompts the user;
                // other clients fall through to the break with no effect.
                if (response.isOriginalClient()) {
                    ResponseRecorder.getInstance().record(response);
                    if (response.getEntryType() != null) {
                        if (response.getEntryType().trim().equals("P")) {
                            Fin_PaymentTopComponent comp = Fin_PaymentTopComponent.findInstance();
                            comp.setSubmitButton(true);
                            if (response.getFailMessage() != null && !response.getFailMessage().isEmpty()) {
                                failMessage += "\n" + response.getFailMessage() + "\n Do you want to continue.";
                                int reply = MessageDialogs.showConfirm((Component) getMainFrame(), (Object) failMessage, "Failed");
                                // A showConfirm reply of 0 is the first (affirmative) option. Any
                                // other reply, including closing the dialog, resubmits with false.
                                if (reply != 0) {
                                    comp.sendRequest(false, response.getFailMessage());
                                } else {
                                    comp.sendRequest(true, response.getFailMessage());
                                }
                            } else {
                                // An empty fail message means the server gave nothing to confirm,
                                // so the user sees a fixed error and no request is sent again.
                                MessageDialogs.showError(getMainFrame(), "Payment voucher cannot entered due to cheque already issued.");
                            }
                            return;
                        } else if (response.getEntryType().trim().equals("R")) {
                            // A receipt waiting under the CORD_RECEIPT key is handled from the
                            // stored message, not from the receipt screen.
                            if (response.getMsg_key() != null && response.getMsg_key().trim().equals("CORD_RECEIPT")) {
                                Vector ds_result = ClientDataCache.getInstance().get("CORD_RECEIPT");
                                if (ds_result != null) {
                                    failMessage += "\n" + response.getFailMessage() + "\n Do you want to continue.";
                                    int reply = MessageDialogs.showConfirm((Component) getMainFrame(), (Object) failMessage, "Failed");
                                    if (reply == 0) {
                                        // This takes the first stored element, so the stored
                                        // vector is expected to be non-empty whenever it is
                                        // non-null.
                                        VoucherMessage result = (VoucherMessage) ds_result.elementAt(0);
                                        result.setFailMessage(response.getFailMessage());
                                        // The stored message is resent unconfirmed and carries the
                                        // server's fail text.
                                        result.setConfirmed(false);
                                        submitRequest((Message) result);
                                    }
                                }

                                // The key is cleared whatever the user answered, so the same
                                // stored receipt is never resubmitted by a later response.
                                ClientDataCache.getInstance().remove("CORD_RECEIPT");
                                return;
                            }
                            Fin_ReceiptTopComponent comp = Fin_ReceiptTopComponent.findInstance();
                            comp.setSubmitButton(true);
                            if (response.getFailMessage() != null && !response.getFailMessage().isEmpty()) {
                                failMessage += "\n" + response.getFailMessage() + "\n Do you want to continue.";
                                int reply = MessageDialogs.showConfirm((Component) getMainFrame(), (Object) failMessage, "Failed");
                                if (reply != 0) {
                                    comp.sendRequest(false, response);
                                } else {
                                    comp.sendRequest(true, response);
                                }
                            } else {
                                MessageDialogs.showError(getMainFrame(), "Receipt voucher cannot entered due to cheque already issued.");
                            }
                            return;
                        }
                    }
                }
                // A -128 response whose entry type is neither P nor R, or that came from another
                // client, does nothing here.
                break;

            case -99:
                // The submit button is re-enabled for each matching entry type. These are separate
                // ifs, not an else chain, because only one entry type can match.
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null) {
                        if (response.getEntryType().trim().equals("J")) {
                            Fin_JournalTopComponent comp = Fin_JournalTopComponent.getDefault();
                            comp.setSubmitButton(true);
                        }
                        if (response.getEntryType().trim().equals("P")) {
                            Fin_PaymentTopComponent comp = Fin_PaymentTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        }
                        if (response.getEntryType().trim().equals("R")) {
                            Fin_ReceiptTopComponent comp = Fin_ReceiptTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        }
                        if (response.getEntryType().trim().equals("C")) {
                            Finance_ContraTopComponent comp = Finance_ContraTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        }
                        if (response.getEntryType().trim().equals("SI")) {
                            SalesTopComponent comp = SalesTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        }
                    }
                    // The configuration error is shown once, after the entry-type buttons and
                    // before the transaction-type buttons are re-enabled.
                    failMessage = "Sorry! Voucher cannot be created. \n Please verify voucher configuration ";
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    // The transaction type is checked apart from the entry type, so a sale (SI /
                    // S) can have its button re-enabled twice; doing so is harmless.
                    if (response.getTransactionType() != null) {
                        if (response.getTransactionType().trim().equals("PR")) {
                            PurchaseReturnTopComponent comp = PurchaseReturnTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        } else if (response.getTransactionType().trim().equals("S")) {
                            SalesTopComponent comp = SalesTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        } else if (response.getTransactionType().trim().equals("P")) {
                            PurchaseTopComponent comp = PurchaseTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        } else if (response.getTransactionType().trim().equals("SR")) {
                            SaleReturnTopComponent comp = SaleReturnTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        }
                    }
                }
                break;

            case -78:
                if (response.isOriginalClient()) {
                    failMessage = "Refered purchase invoice not found.";
                    // The detail is appended only when it is non-empty, so no trailing blank line
                    // is added.
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    PurchaseReturnTopComponent comp = PurchaseReturnTopComponent.findInstance();
                    comp.setSubmitButton(true);
                    return;
                }
                break;

            case -77:
                if (response.isOriginalClient()) {
                    failMessage = "Refered Sale invoice not found";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    SaleReturnTopComponent comp = SaleReturnTopComponent.findInstance();
                    comp.setSubmitButton(true);
                    return;
                }
                break;

            case 20:
                if (response.isOriginalClient()) {
                    // The success is recorded before any cached list or screen changes.
                    ResponseRecorder.getInstance().record(response);
                    failMessage = "Voucher " + response.getVoucherNo() + " updated successfully.";
                    MessageDialogs.showInfo(getMainFrame(), failMessage);
                    if (response.getEntryType() != null) {
                        // Each entry type has its own DataStore key for its cached recent entries;
                        // an unknown type leaves vouchers null, and the cache step is skipped.
                        Vector vouchers = null;
                        if (response.getEntryType().trim().equals("J")) {
                            vouchers = ClientDataCache.getInstance().get("Journal_entries");
                        } else if (response.getEntryType().trim().equals("P")) {
                            vouchers = ClientDataCache.getInstance().get("payment_entries");
                        } else if (response.getEntryType().trim().equals("R")) {
                            vouchers = ClientDataCache.getInstance().get("receipt_entries");
                        } else if (response.getEntryType().trim().equals("C")) {
                            vouchers = ClientDataCache.getInstance().get("contra_entries");
                        }
                        if (vouchers != null) {
                            // Entries are removed through the iterator so the vector can shrink
                            // while it is walked. Every entry with the updated voucher id is
                            // dropped, not only the first.
                            Iterator itr = vouchers.iterator();
                            while (itr.hasNext()) {
                                VoucherEntry lastEntry = (VoucherEntry) itr.next();
                                if (lastEntry.getVoucherId() == response.getVoucherId()) {
                                    itr.remove();
                                }
                            }
                            if (response.getEntryType().trim().equals("J")) {
                                // The trimmed list is put back under the same key before the
                                // screen reloads its last entries from the response.
                                ClientDataCache.getInstance().put("Journal_entries", vouchers);
                                Fin_JournalTopComponent jut = Fin_JournalTopComponent.findInstance();
                                // The order matters: the screen takes in the response first, then
                                // refreshes its last-entry display.
                                jut.handleLastDataEntries(response);
                                jut.updateLastEntry();
                            } else if (response.getEntryType().trim().equals("P")) {
                                ClientDataCache.getInstance().put("payment_entries", vouchers);
                                Fin_PaymentTopComponent put = Fin_PaymentTopComponent.findInstance();
                                put.handleLastDataEntries(response);
                                put.updateLastEntry();
                            } else if (response.getEntryType().trim().equals("R")) {
                                ClientDataCache.getInstance().put("receipt_entries", vouchers);
                                Fin_ReceiptTopComponent rut = Fin_ReceiptTopComponent.findInstance();
                                rut.handleLastDataEntries(response);
                                rut.updateLastEntry();
                            } else if (response.getEntryType().trim().equals("C")) {
                                ClientDataCache.getInstance().put("contra_entries", vouchers);
                                Finance_ContraTopComponent rut = Finance_ContraTopComponent.findInstance();
                                rut.handleLastDataEntries(response);
                                rut.updateLastEntry();
                            }
                        }

                        if (response.getEntryType().trim().equals("J")) {
                            Fin_JournalTopComponent comp = Fin_JournalTopComponent.getDefault();
                            comp.setVoucherDate(response.getFy_from_date(), response.getVoucherNo());
                            // Update listeners are told about the change only after the journal
                            // screen has its new date and voucher number.
                            Enumeration enumls2 = getCpTable().elements();
                            while (enumls2.hasMoreElements()) {
                                VoucherUpdateListener cil2 = (VoucherUpdateListener) enumls2.nextElement();
                                cil2.clientvoucherupdaterecieved(response);
                            }
                        }
                        if (response.getEntryType().trim().equals("P")) {
                            Fin_PaymentTopComponent comp = Fin_PaymentTopComponent.findInstance();
                            comp.setVoucherNo(response.getVoucherNo());
                            Enumeration enumls2 = getCpTable().elements();
                            while (enumls2.hasMoreElements()) {
                                VoucherUpdateListener cil2 = (VoucherUpdateListener) enumls2.nextElement();
                                cil2.clientvoucherupdaterecieved(response);
                            }
                        }
                        if (response.getEntryType().trim().equals("R")) {
                            // The receipt screen is looked up here, but its result is not used.
                            Fin_ReceiptTopComponent.findInstance();
                            Enumeration enumls2 = getCpTable().elements();
                            while (enumls2.hasMoreElements()) {
                                VoucherUpdateListener cil2 = (VoucherUpdateListener) enumls2.nextElement();
                                cil2.clientvoucherupdaterecieved(response);
                            }
                            // Receipt updates also go to the activity log under screen id 2 with
                            // action M.
                            ActivityLog.getInstance().log(response.getOldName(), 2, "M");
                        }
                        if (response.getEntryType().trim().equals("C")) {
                            Finance_ContraTopComponent comp = Finance_ContraTopComponent.findInstance();
                            comp.setVoucherNo(response.getVoucherNo());
                            Enumeration enumls2 = getCpTable().elements();
                            while (enumls2.hasMoreElements()) {
                                VoucherUpdateListener cil2 = (VoucherUpdateListener) enumls2.nextElement();
                                cil2.clientvoucherupdaterecieved(response);
                            }
                        }
                    }
                }
                // postSale runs for every client, not just the one that sent the request, and case
                // 20 always returns here.
                postSale(response);
                return;

            case 21:
                // A failed update re-enables the submit button on the screen for that entry type,
                // so the user can try again.
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null) {
                        if (response.getEntryType().trim().equals("J")) {
                            Fin_JournalTopComponent comp = Fin_JournalTopComponent.getDefault();
                            comp.setSubmitButton(true);
                        }
                        if (response.getEntryType().trim().equals("P")) {
                            Fin_PaymentTopComponent comp = Fin_PaymentTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        }
                        if (response.getEntryType().trim().equals("R")) {
                            Fin_ReceiptTopComponent comp = Fin_ReceiptTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        }
                        if (response.getEntryType().trim().equals("C")) {
                            Finance_ContraTopComponent comp = Finance_ContraTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        }
                    }
                    failMessage = "Voucher cannot be updated.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 22:
                // A created voucher goes to postSale first, for every client, before any local
                // handling.
                postSale(response);
                if (response.isOriginalClient()) {
                    ResponseRecorder.getInstance().record(response);
                    if (response.getEntryType() != null) {
                        // A positive financial year id updates the matching cached year's
                        // from-date. Only the first match is changed; zero or a negative id skips
                        // this.
                        if (response.getFinancialYearId() > 0L) {
                            for (int i = 0; i < Session.getInstance().getFinancialYears().size(); i++) {
                                FinancialYear year = (FinancialYear) Session.getInstance().getFinancialYears().elementAt(i);
                                if (response.getFinancialYearId() == year.getId()) {
                                    year.setStartDate(response.getFy_from_date());
                                    break;
                                }
                            }
                        }
                        if (response.getEntryType().trim().equals("J")) {
                            Fin_JournalTopComponent comp = Fin_JournalTopComponent.getDefault();
                            comp.setVoucherDate(response.getFy_from_date(), response.getVoucherNo());
                            Enumeration enumls2 = getCoTable().elements();
                            while (enumls2.hasMoreElements()) {
                                VoucherCreateListener cil2 = (VoucherCreateListener) enumls2.nextElement();
                                cil2.clientvouchercreatedrecieved(response);
                            }
                            // Journal creation ends here, so none of the later P/R/C branches or
                            // the success dialog apply to it.
                            return;
                        }
                        // Payments and receipts made under FC keys only notify create listeners,
                        // with no dialog and no voucher number set on a screen.
                        if ((response.getEntryType().trim().equals("P") || response.getEntryType().trim().equals("R")) && response.getMsg_key() != null && (response.getMsg_key().equals("FC_PAYMENT") || response.getMsg_key().equals("FC_RECEIPT"))) {
                            Enumeration enumls2 = getCoTable().elements();
                            while (enumls2.hasMoreElements()) {
                                VoucherCreateListener cil2 = (VoucherCreateListener) enumls2.nextElement();
                                cil2.clientvouchercreatedrecieved(response);
                            }
                            return;
                        }
                        // The SO_RECEIPT and PO_PAYMENT keys are prefixes. The whole msg key is
                        // removed from the DataStore after the success dialog.
                        if ((response.getEntryType().trim().equals("P") || response.getEntryType().trim().equals("R")) && response.getMsg_key() != null && (response.getMsg_key().startsWith("SO_RECEIPT") || response.getMsg_key().startsWith("PO_PAYMENT"))) {
                            MessageDialogs.showInfo(getMainFrame(), "Voucher no : " + response.getVoucherNo() + " entered successfully.");
                            ClientDataCache.getInstance().remove(response.getMsg_key());
                        } else if (response.getEntryType().trim().equals("P")) {
                            Fin_PaymentTopComponent comp = Fin_PaymentTopComponent.findInstance();
                            comp.setVoucherNo(response.getVoucherNo());
                            Enumeration enumls2 = getCoTable().elements();
                            while (enumls2.hasMoreElements()) {
                                VoucherCreateListener cil2 = (VoucherCreateListener) enumls2.nextElement();
                                cil2.clientvouchercreatedrecieved(response);
                            }
                        } else if (response.getEntryType().trim().equals("R")) {
                            Enumeration enumls2 = getCoTable().elements();
                            while (enumls2.hasMoreElements()) {
                                VoucherCreateListener cil2 = (VoucherCreateListener) enumls2.nextElement();
                                cil2.clientvouchercreatedrecieved(response);
                            }
                            // for rest api
                            if (getRequestBuilder().isRestEnabled()) {
                                response.setModuleName("REST");
                                getClientContext().forwardResponse(response);
                            }
                        } else if (response.getEntryType().trim().equals("C")) {
                            Finance_ContraTopComponent comp = Finance_ContraTopComponent.findInstance();
                            comp.setVoucherNo(response.getVoucherNo());
                            Enumeration enumls2 = getCoTable().elements();
                            while (enumls2.hasMoreElements()) {
                                VoucherCreateListener cil2 = (VoucherCreateListener) enumls2.nextElement();
                                cil2.clientvouchercreatedrecieved(response);
                            }
                        } else {
                            MessageDialogs.showInfo(getMainFrame(), "Voucher generation Successful.");
                        }
                    } else {
                        MessageDialogs.showInfo(getMainFrame(), "Voucher generation Successful.");
                    }
                    return;
                }
                // This point is reached only on other clients. Payments and receipts are published
                // when the company name equals "A", using the payload's amount.
                if (response.getEntryType() != null && (response.getEntryType().trim().equals("P") || response.getEntryType().trim().equals("R")) && getCompanyName().equals("A")) {
                    VoucherMessage result = (VoucherMessage) response.getPayload();
                    // With no VoucherMessage payload nothing is published, but the case still
                    // returns.
                    if (result != null) {
                        if (response.getEntryType().trim().equals("R")) {
                            VoucherPublisher.getInstance().publish("Receipt Voucher", "", getHandler().formatDate(response.getFy_from_date()), getHandler().resolveName(response.getOldName()), response.getVoucherNo(), result.getAmount());
                        } else {
                            VoucherPublisher.getInstance().publish("Payment Voucher", "", getHandler().formatDate(response.getFy_from_date()), getHandler().resolveName(response.getOldName()), response.getVoucherNo(), result.getAmount());
                        }
                    }
                    return;
                }
                break;

            case 23:
                // Both the originating client and a non-null entry type are needed; otherwise case
                // 23 breaks with no effect.
                if (response.isOriginalClient() && response.getEntryType() != null) {
                    if (response.getEntryType().trim().equals("J")) {
                        Fin_JournalTopComponent comp = Fin_JournalTopComponent.getDefault();
                        comp.setSubmitButton(true);
                    } else if (response.getEntryType().trim().equals("P")) {
                        Fin_PaymentTopComponent comp = Fin_PaymentTopComponent.findInstance();
                        comp.setSubmitButton(true);
                    } else if (response.getEntryType().trim().equals("R")) {
                        Fin_ReceiptTopComponent comp = Fin_ReceiptTopComponent.findInstance();
                        comp.setSubmitButton(true);
                    } else if (response.getEntryType().trim().equals("C")) {
                        Finance_ContraTopComponent comp = Finance_ContraTopComponent.findInstance();
                        comp.setSubmitButton(true);
                    }
                    if (response.getEntryType().trim().equals("P")) {
                        failMessage = "Voucher cannot be created.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty() && response.getDetailMessage().equals("")) {
                            String question = failMessage + "\n" + response.getDetailMessage() + "\n Do you want to continue.";
                            Fin_PaymentTopComponent comp = Fin_PaymentTopComponent.findInstance();
                            int reply = MessageDialogs.showConfirm((Component) getMainFrame(), (Object) question, "Error");
                            if (reply == 0) {
                                comp.sendRequest(true, response.getDetailMessage());
                            } else {
                                comp.sendRequest(false, response.getDetailMessage());
                            }
                            return;
                        }
                        // The plain error path: the message is rebuilt and shown with the optional
                        // detail.
                        failMessage = "Voucher cannot be created.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                        MessageDialogs.showError(getMainFrame(), failMessage);
                        return;
                    }
                    if (response.getEntryType().trim().equals("R")) {
                        failMessage = "Voucher cannot be created.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty() && response.getDetailMessage().equals("")) {
                            String question = failMessage + "\n" + response.getDetailMessage() + "\n Do you want to continue.";
                            Fin_ReceiptTopComponent comp = Fin_ReceiptTopComponent.findInstance();
                            int reply = MessageDialogs.showConfirm((Component) getMainFrame(), (Object) question, "Error");
                            if (reply == 0) {
                                comp.sendRequest(true, response);
                            } else {
                                comp.sendRequest(false, response);
                            }
                            return;
                        }
                        failMessage = "Voucher cannot be created.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                        MessageDialogs.showError(getMainFrame(), failMessage);
                        return;
                    }
                    // Entry types other than P and R get only the generic creation error, after
                    // their button has been re-enabled.
                    failMessage = "Voucher cannot be created.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 34:
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null) {
                        // Case 34 compares the entry type without trim, unlike most other cases.
                        if (response.getEntryType().equals("P")) {
                            failMessage = "Purchase retrun cannot be entered as transaction failed.";
                            PurchaseReturnTopComponent comp = PurchaseReturnTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        } else if (response.isPackageSale()) {
                            failMessage = "Sale cannot be entered as transaction failed.";
                            PackageSalesTopComponent comp = PackageSalesTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        } else {
                            failMessage = "Sale cannot be entered as transaction failed.";
                            SalesTopComponent comp = SalesTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        }
                    } else if (response.isPackageSale()) {
                        failMessage = "Sale cannot be entered as transaction failed.";
                        PackageSalesTopComponent comp = PackageSalesTopComponent.findInstance();
                        comp.setSubmitButton(true);
                    } else {
                        // With no entry type, transaction type G means a voucher deletion, not a
                        // sale, and changes the wording to match.
                        if (response.getTransactionType() != null && response.getTransactionType().trim().equals("G")) {
                            failMessage = "Voucher cannot be deleted as transaction failed. ";
                        } else {
                            failMessage = "Sale cannot be entered as transaction failed. ";
                        }
                        SalesTopComponent comp = SalesTopComponent.findInstance();
                        comp.setSubmitButton(true);
                    }
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 55:
                if (response.isOriginalClient()) {
                    // The success is recorded before any dialogs, for both purchase returns and
                    // sales.
                    ResponseRecorder.getInstance().record(response);
                    if (response.getEntryType() != null && response.getEntryType().trim().equals("P")) {
                        String str = "Purchase return entered successfully under invoice No.:" + response.getInvoiceNo();
                        MessageDialogs.showInfo(getMainFrame(), str);
                    }
                    // Offline sales confirmed by the server are removed from the local offline
                    // store. The case returns before postSale and before the sale listeners run.
                    if (response.getMsg_key() != null && response.getMsg_key().equals("Sale_Offline")) {
                        Vector ds_result = OfflineSaleStore.getInstance().getSales();
                        // An empty offline store is left untouched and not written back.
                        if (ds_result.size() > 0) {
                            for (int i = 0; i < ds_result.size(); i++) {
                                SaleMessage sale = (SaleMessage) ds_result.elementAt(i);
                                // Entries are matched by the response's transaction id against
                                // each sale's id.
                                if (response.getTransactionId() == sale.getSaleId()) {
                                    ds_result.remove(sale);
                                }
                                System.out.println(ds_result);
                            }
                            // The changed vector is written back to the offline store.
                            OfflineSaleStore.getInstance().setSales(ds_result);
                        }
                        return;
                    }
                    // Online sales reach postSale and the sale listeners only on the originating
                    // client; other clients fall to the break.
                    postSale(response);
                    Enumeration cll = getClientContext().getSaleListeners().elements();
                    while (cll.hasMoreElements()) {
                        SaleListener cil = (SaleListener) cll.nextElement();
                        cil.salesSucessfullReceived(response);
                    }
                    // The success dialog is optional and depends on the request builder's
                    // sale-message setting.
                    if (getRequestBuilder().isSaleMessageEnabled()) {
                        MessageDialogs.showInfo(getMainFrame(), "Sale- " + response.getInvoiceNo() + " Entered Success.");
                    }
                    // With the clinic module on, the response is tagged CLINIC and forwarded.
                    if (getRequestBuilder().isClinicEnabled()) {
                        response.setModuleName("CLINIC");
                        ClientDataCache.getInstance().forwardResponse(response);
                        return;
                    }
                }
                break;

            case 56:
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null && response.getEntryType().equals("P")) {
                        failMessage = "Purchase return cannot be entered.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                    } else {
                        failMessage = "Sale cannot be entered.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    // Sale listeners hear about the failure after the user has closed the error
                    // dialog.
                    Enumeration cll = getClientContext().getSaleListeners().elements();
                    while (cll.hasMoreElements()) {
                        SaleListener cil = (SaleListener) cll.nextElement();
                        cil.salesEnteredFailed(response);
                    }
                    return;
                }
                break;

            case 57:
                if (response.isOriginalClient()) {
                    // The fail type S is set before recording, so the recorded copy carries it.
                    response.setFailType("S");
                    ResponseRecorder.getInstance().record(response);
                    if (response.getEntryType() != null && response.getEntryType().trim().equals("P")) {
                        MessageDialogs.showInfo(getMainFrame(), "Purchase return updated successfully.");
                    } else {
                        // Purchase returns only show a dialog; sales instead refresh the sales
                        // reports.
                        ReportRefresher.refreshSales(response);
                    }

                    Enumeration cll = getClientContext().getSaleUpdateListeners().elements();
                    while (cll.hasMoreElements()) {
                        SaleUpdateListener cil = (SaleUpdateListener) cll.nextElement();
                        cil.salesUpdatedSucessfullReceived(response);
                    }
                    // The report is looked up by its name. When none exists, a new one is created
                    // with that report type.
                    AsuiReportPanelTopComponent as = (AsuiReportPanelTopComponent) (Object) getClientContext().findTopComponent("Sale Detail Report");
                    if (as == null) {
                        as = new AsuiReportPanelTopComponent();
                        as.setReportType("Sale Detail Report");
                    }
                    if (as.isOpened()) {
                        as.open();
                        as.setResponse(response);
                    }
                    // The report is activated and shown whether or not it was already open.
                    as.requestActive();
                    as.setVisible(true);
                }
                // postSale runs for every client, after any local report handling.
                postSale(response);
                return;

            case 58:
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null && response.getEntryType().trim().equals("P")) {
                        failMessage = "Purchase return cannot be updated.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage = failMessage + "\n" + response.getDetailMessage();
                        }
                    } else {
                        failMessage = "Sale cannot be updated.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage = failMessage + "\n" + response.getDetailMessage();
                        }
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    // Update listeners get the failure through the same salesEnteredFailed call
                    // the entry path uses.
                    Enumeration cll = getClientContext().getSaleUpdateListeners().elements();
                    while (cll.hasMoreElements()) {
                        SaleUpdateListener cil = (SaleUpdateListener) cll.nextElement();
                        cil.salesEnteredFailed(response);
                    }
                    return;
                }
                break;

            case 59: {
                // The response is stored under unAvailableITSData for every client, before
                // postSale and before the originating-client check.
                Vector ds = new Vector<>();
                ds.add(response);
                ClientDataCache.getInstance().put("unAvailableITSData", ds);
                postSale(response);
                if (response.isOriginalClient()) {
                    if (response.getEntryType() == null) {
                        // This scan over the account list stops at the first account of type I. It
                        // has no other effect.
                        for (int i = 0; i < getAcList().size(); i++) {
                            LedgerAccount hr = getAcList().elementAt(i);
                            if (hr.getType().trim().equals("I")) {
                                break;
                            }
                        }
                    }
                    // Purchase listeners are told of the success on the originating client only.
                    Enumeration cll = ClientDataCache.getInstance().getPurchaseListeners().elements();
                    while (cll.hasMoreElements()) {
                        PurchaseListener cil = (PurchaseListener) cll.nextElement();
                        cil.purchaseEnteredSucessfullReceived(response);
                    }
                    return;
                }
                // Other clients publish a purchase voucher with a voucher number of 0 only when
                // the company name equals "A".
                if (getCompanyName().equals("A")) {
                    VoucherPublisher.getInstance().publish("Purchase Voucher", response.getReferenceName(), getHandler().formatDate(response.getFy_from_date()), getHandler().resolveName(response.getOldName()), 0L, response.getAmount());
                    return;
                }
                break;
            }

            case 60:
                if (response.isOriginalClient()) {
                    // An entry type of S marks a sale return; any other value, including null, is
                    // treated as a purchase.
                    if (response.getEntryType() != null && response.getEntryType().equals("S")) {
                        failMessage = "Sale return cannot be entered.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                    } else {
                        failMessage = "Purchase cannot be entered.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                        // A non-empty fail message replaces the whole built purchase message,
                        // detail included.
                        if (response.getFailMessage() != null && !response.getFailMessage().isEmpty()) {
                            failMessage = response.getFailMessage();
                        }
                    }
                    // Listeners are told of the failure before the dialog, so they run even in
                    // batch mode.
                    Enumeration cll = ClientDataCache.getInstance().getPurchaseListeners().elements();
                    while (cll.hasMoreElements()) {
                        PurchaseListener cil = (PurchaseListener) cll.nextElement();
                        cil.purchaseEnteredFailed(response);
                    }
                    // In batch mode no dialog is shown, and the case falls through to the break.
                    if (!getClientContext().isBatchMode()) {
                        MessageDialogs.showError(getMainFrame(), failMessage);
                        return;
                    }
                }
                break;

            case 61:
                // postSale runs for every client before the originating-client check.
                postSale(response);
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null) {
                        // Only entry type S sets a message here. For other non-null types the
                        // dialog shows whatever failMessage already holds.
                        if (response.getEntryType().equals("S")) {
                            // Action code U tells an update apart from a new sale return.
                            if (response.getActionCode() != null && response.getActionCode().equals("U")) {
                                failMessage = "Sale Return updated successfully. ";
                            } else {
                                failMessage = "Sale Return entered successfully. ";
                            }
                        }
                        MessageDialogs.showInfo(getMainFrame(), failMessage);
                    } else {
                        String message = "Purchase updated successfully.";
                        ReportRefresher.refreshPurchases(response);
                        MessageDialogs.showInfo(getMainFrame(), message);
                        // A purchase update replaces the unAvailableITSData entry with this
                        // response.
                        Vector ds1 = new Vector<>();
                        ds1.add(response);
                        ClientDataCache.getInstance().put("unAvailableITSData", ds1);
                    }
                    Enumeration cll = getPurchaseUpdateListeners().elements();
                    while (cll.hasMoreElements()) {
                        PurchaseUpdateListener cil = (PurchaseUpdateListener) cll.nextElement();
                        cil.purchaseUpdatedSucessfullReceived(response);
                    }
                    return;
                }
                break;

            case 62:
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null && response.getEntryType().equals("S")) {
                        failMessage = "Sale return cannot be updated.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                    } else {
                        failMessage = "Purchase cannot be updated.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    // A failed update is sent to purchase listeners through purchaseEnteredFailed,
                    // the same call used for entry failures.
                    Enumeration cll = ClientDataCache.getInstance().getPurchaseListeners().elements();
                    while (cll.hasMoreElements()) {
                        PurchaseListener cil = (PurchaseListener) cll.nextElement();
                        cil.purchaseEnteredFailed(response);
                    }
                    return;
                }
                break;

            case 65:
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null && response.getEntryType().equals("S")) {
                        failMessage = "Sale return against this Invoice Number already exists";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            // A non-empty detail replaces the default duplicate-invoice text
                            // rather than being added to it.
                            failMessage = response.getDetailMessage();
                        }
                    } else {
                        failMessage = "Purchase against this Invoice Number already exists ";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage = response.getDetailMessage();
                        }
                    }
                    Enumeration cll = ClientDataCache.getInstance().getPurchaseListeners().elements();
                    while (cll.hasMoreElements()) {
                        PurchaseListener cil = (PurchaseListener) cll.nextElement();
                        cil.purchaseEnteredFailed(response);
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 66:
                if (response.isOriginalClient()) {
                    // The item description is built from the item id, transaction id and voucher
                    // number, and the serial number is added below it.
                    failMessage = "Required stock not available for item : \n" + getClientContext().getItemCatalog().describeItem(response.getItemId(), response.getTransactionId(), response.getVoucherNo());
                    failMessage = failMessage + "\n At S No. : " + response.getSerialNo();
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    Enumeration cll = getClientContext().getSaleListeners().elements();
                    while (cll.hasMoreElements()) {
                        SaleListener cil = (SaleListener) cll.nextElement();
                        cil.salesEnteredFailed(response);
                    }
                    // The sales table is reset only when the sales screen instance exists.
                    SalesTopComponent sal = SalesTopComponent.findInstance();
                    if (sal != null) {
                        sal.setTableData();
                    }
                    return;
                }
                break;

            case 79: {
                // Inventory consumption success goes to postSale and the listeners for every
                // client, with no dialog.
                postSale(response);
                Enumeration cll = getInventoryConsumptionListeners().elements();
                while (cll.hasMoreElements()) {
                    InventoryConsumptionListener cil = (InventoryConsumptionListener) cll.nextElement();
                    cil.clientinventoryconsumptioncreated(response);
                }
                return;
            }

            case 80:
                if (response.isOriginalClient()) {
                    failMessage = "Failed to adjust inventory consumption.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    InventoryConsumptionTopComponent comp = InventoryConsumptionTopComponent.findInstance();
                    comp.setSubmitButton(true);
                    return;
                }
                break;

            case 91: {
                if (response.isOriginalClient()) {
                    MessageDialogs.showInfo(getMainFrame(), "Voucher Deleted Successfully.");
                    // The msg key chooses which cached list of recent entries drops the deleted
                    // voucher and which screen refreshes.
                    if (response.getMsg_key() != null && response.getMsg_key().equals("DELETE_VOU")) {
                        Vector journal_entries = ClientDataCache.getInstance().get("Journal_entries");
                        if (journal_entries != null) {
                            Iterator itr = journal_entries.iterator();
                            while (itr.hasNext()) {
                                VoucherEntry lastEntry = (VoucherEntry) itr.next();
                                if (lastEntry.getVoucherId() == response.getVoucherId()) {
                                    itr.remove();
                                }
                            }
                            // The list is stored back even when nothing matched.
                            ClientDataCache.getInstance().put("Journal_entries", journal_entries);
                        }
                        // The journal screen refreshes even when no cached list exists.
                        Fin_JournalTopComponent st = Fin_JournalTopComponent.findInstance();
                        st.updateLastEntry();
                    } else if (response.getMsg_key() != null && response.getMsg_key().equals("DELETE_VOU_CONTRA")) {
                        Vector contra_Entries = ClientDataCache.getInstance().get("contra_entries");
                        if (contra_Entries != null) {
                            Iterator itr = contra_Entries.iterator();
                            while (itr.hasNext()) {
                                VoucherEntry lastEntry = (VoucherEntry) itr.next();
                                if (lastEntry.getVoucherId() == response.getVoucherId()) {
                                    itr.remove();
                                }
                            }
                            ClientDataCache.getInstance().put("contra_entries", contra_Entries);
                        }
                        Finance_ContraTopComponent st = Finance_ContraTopComponent.findInstance();
                        st.updateLastEntry();
                    } else if (response.getMsg_key() != null && response.getMsg_key().equals("DELETE_VOU_PAYMENT")) {
                        Vector payment_entries = ClientDataCache.getInstance().get("payment_entries");
                        if (payment_entries != null) {
                            Iterator itr = payment_entries.iterator();
                            while (itr.hasNext()) {
                                VoucherEntry lastEntry = (VoucherEntry) itr.next();
                                if (lastEntry.getVoucherId() == response.getVoucherId()) {
                                    itr.remove();
                                }
                            }
                            ClientDataCache.getInstance().put("payment_entries", payment_entries);
                        }
                        Fin_PaymentTopComponent st = Fin_PaymentTopComponent.findInstance();
                        st.updateLastEntry();
                    } else if (response.getMsg_key() != null && response.getMsg_key().equals("DELETE_VOU_RECEIPT")) {
                        Vector receipt_entries = ClientDataCache.getInstance().get("receipt_entries");
                        if (receipt_entries != null) {
                            Iterator itr = receipt_entries.iterator();
                            while (itr.hasNext()) {
                                VoucherEntry lastEntry = (VoucherEntry) itr.next();
                                if (lastEntry.getVoucherId() == response.getVoucherId()) {
                                    itr.remove();
                                }
                            }
                            ClientDataCache.getInstance().put("receipt_entries", receipt_entries);
                        }
                        Fin_ReceiptTopComponent st = Fin_ReceiptTopComponent.findInstance();
                        st.updateLastEntry();
                    } else {
                        // A deletion with any other key is passed to an open Day Book report only.
                        // If no Day Book is open, nothing is shown.
                        AsuiReportPanelTopComponent as = (AsuiReportPanelTopComponent) (Object) getClientContext().findTopComponent("Day Book");
                        if (as != null) {
                            // The display name is set to setDeletetion before the response, which
                            // is how the report is told what this response is.
                            as.setDisplayName("setDeletetion");
                            as.setResponse(response);
                            as.requestActive();
                            as.setVisible(true);
                        }
                    }
                }
                // postSale and the activity log run for every client. The screen id is derived
                // from the transaction type.
                postSale(response);
                ActivityLog.getInstance().log(response.getOldName(), ScreenCodes.getInstance().toScreenId(response.getTransactionType()), "D");
                return;
            }

            case 92:
                if (response.isOriginalClient()) {
                    failMessage = "Voucher Not Deleted ";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 94:
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null && response.getEntryType().trim().equals("P")) {
                        failMessage = "Purchase return date is smaller than existing purchase return.";
                    } else {
                        failMessage = "Sale date is smaller than existing sales.";
                    }
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    Enumeration cll = getClientContext().getSaleUpdateListeners().elements();
                    while (cll.hasMoreElements()) {
                        SaleUpdateListener cil = (SaleUpdateListener) cll.nextElement();
                        cil.salesEnteredFailed(response);
                    }
                    return;
                }
                break;

            case 95:
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null && response.getEntryType().trim().equals("P")) {
                        failMessage = "Purchase Book cannot be changed for this Invoice\nHence Invoice not updated. ";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                    } else {
                        failMessage = "Sale Book cannot be changed for this Invoice\nHence Invoice not updated.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    Enumeration cll = getClientContext().getSaleUpdateListeners().elements();
                    while (cll.hasMoreElements()) {
                        SaleUpdateListener cil = (SaleUpdateListener) cll.nextElement();
                        cil.salesEnteredFailed(response);
                    }
                    return;
                }
                break;

            case 96:
                if (response.isOriginalClient()) {
                    failMessage = "Inventory consumption failed due to item exist in this date.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    InventoryConsumptionTopComponent comp = InventoryConsumptionTopComponent.findInstance();
                    comp.setSubmitButton(true);
                    return;
                }
                break;

            case 101:
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null) {
                        if (response.getEntryType().trim().equals("J")) {
                            Fin_JournalTopComponent comp = Fin_JournalTopComponent.getDefault();
                            comp.setSubmitButton(true);
                        }
                        if (response.getEntryType().trim().equals("P")) {
                            Fin_PaymentTopComponent comp = Fin_PaymentTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        }
                        if (response.getEntryType().trim().equals("R")) {
                            Fin_ReceiptTopComponent comp = Fin_ReceiptTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        }
                        if (response.getEntryType().trim().equals("C")) {
                            Finance_ContraTopComponent comp = Finance_ContraTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        }
                    }
                    failMessage = "Invoice number not found.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 110: {
                postSale(response);
                // Bank reconciliation listeners are told on every client; only the originating
                // client sees the warning.
                Enumeration cll = getBankReconciliationListeners().elements();
                while (cll.hasMoreElements()) {
                    BankReconciliationListener cil = (BankReconciliationListener) cll.nextElement();
                    cil.voucherSaved(response);
                }
                if (response.isOriginalClient()) {
                    MessageDialogs.showWarning(getMainFrame(), "Voucher saved from bank reconciliation");
                }
                // The stored CORD_RECEIPT message is cleared on every client after a bank
                // reconciliation save.
                ClientDataCache.getInstance().remove("CORD_RECEIPT");
                return;
            }

            case 118: {
                // Challan updates go only to the listeners, for every client, with no dialog.
                Enumeration enumls = getChallanListeners().elements();
                while (enumls.hasMoreElements()) {
                    ChallanListener chtn = (ChallanListener) enumls.nextElement();
                    chtn.challanUpdatedsucessfullreceived(response);
                }
                return;
            }

            case 119:
                if (response.isOriginalClient()) {
                    failMessage = "Challan cannot be updated.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    ChallanTopComponent chm = ChallanTopComponent.findInstance();
                    chm.setSubmitButton(true);
                    return;
                }
                break;

            case 120:
                if (response.isOriginalClient()) {
                    failMessage = "Challan is either deleted or modified. Please try again your action from Challan Book.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    // The challan refresh is queued on the Swing event thread so it runs after the
                    // error dialog's call has returned.
                    try {
                        SwingUtilities.invokeLater(new ChallanRefreshTask(this));
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                break;

            case 121:
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null && response.getEntryType().trim().equals("P")) {
                        failMessage = "Purchase entry is either deleted or modified.";
                    } else {
                        failMessage = "Sale Entry is either deleted or modified. Please try again your action from Day Book";
                    }
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 122:
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null && response.getEntryType().trim().equals("S")) {
                        failMessage = "Sale Return Entry is either deleted or modified. Please try again your action from Day Book.";
                    } else {
                        failMessage = "Purchase Entry is either deleted or modified. Please try again your action from Day Book.";
                    }
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 129:
                if (response.isOriginalClient()) {
                    // The item is looked up in the client's item map by the response's item id,
                    // and its name is shown.
                    Item item = (Item) getClientContext().getItemMap().get(response.getItemId());
                    failMessage = "Required stock not available for item : \n" + item.getName();
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    Enumeration cll = getClientContext().getSaleUpdateListeners().elements();
                    while (cll.hasMoreElements()) {
                        SaleUpdateListener cil = (SaleUpdateListener) cll.nextElement();
                        cil.salesEnteredFailed(response);
                    }
                    return;
                }
                break;

            case 228:
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null && response.getEntryType().equals("S")) {
                        failMessage = "Sale return cannot be updated, It is in use.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                    } else {
                        failMessage = "Purchase cannot be updated, It is in use.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    Enumeration cll = ClientDataCache.getInstance().getPurchaseListeners().elements();
                    while (cll.hasMoreElements()) {
                        PurchaseListener cil = (PurchaseListener) cll.nextElement();
                        cil.purchaseEnteredFailed(response);
                    }
                    return;
                }
                break;

            case 229:
                if (response.isOriginalClient()) {
                    // Cases 229, 231, 237 and 238 expect a non-null action code: Q for quantity, A
                    // for amount, M for mismatched data. Any other code leaves the message empty
                    // apart from the detail.
                    if (response.getActionCode().trim().equals("Q")) {
                        failMessage = "Sale return cannot be created\nDue to Excess quantity return against item.";
                    } else if (response.getActionCode().trim().equals("A")) {
                        failMessage = "Sale return cannot be created\nDue to Excess Amount return against item.";
                    } else if (response.getActionCode().trim().equals("M")) {
                        failMessage = "Sale return cannot be created\nDue to items transactional data not matched.";
                    }
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    SaleReturnTopComponent comp = SaleReturnTopComponent.findInstance();
                    comp.setSubmitButton(true);
                    // Errors from sale returns and purchase returns are shown over their own
                    // screen, not the main frame.
                    MessageDialogs.showError(comp, failMessage);
                    return;
                }
                break;

            case 230:
                if (response.isOriginalClient()) {
                    failMessage = "Sale return cannot be created\nDue to ledger not matched.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    SaleReturnTopComponent comp = SaleReturnTopComponent.findInstance();
                    comp.setSubmitButton(true);
                    MessageDialogs.showError(comp, failMessage);
                    return;
                }
                break;

            case 231:
                if (response.isOriginalClient()) {
                    if (response.getActionCode().trim().equals("Q")) {
                        failMessage = "Sale return cannot be updated\nDue to Excess quantity return against item.";
                    } else if (response.getActionCode().trim().equals("A")) {
                        failMessage = "Sale return cannot be updated\nDue to Excess Amount return against item.";
                    } else if (response.getActionCode().trim().equals("M")) {
                        failMessage = "Sale return cannot be updated\nDue to items transactional data not matched.";
                    } else if (response.getActionCode().trim().equals("U")) {
                        failMessage = "Sale return cannot be updated\nDue to Excess quantity return against item.";
                    }
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    SaleReturnTopComponent comp = SaleReturnTopComponent.findInstance();
                    comp.setSubmitButton(true);
                    MessageDialogs.showError(comp, failMessage);
                    return;
                }
                break;

            case 232:
                if (response.isOriginalClient()) {
                    failMessage = "Sale return cannot be updated\nDue to ledger not matched.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    SaleReturnTopComponent comp = SaleReturnTopComponent.findInstance();
                    comp.setSubmitButton(true);
                    MessageDialogs.showError(comp, failMessage);
                    return;
                }
                break;

            case 237:
                if (response.isOriginalClient()) {
                    if (response.getActionCode().trim().equals("Q")) {
                        failMessage = "Purchase return cannot be created\nDue to Excess quantity return against item.";
                    } else if (response.getActionCode().trim().equals("A")) {
                        failMessage = "Purchase return cannot be created\nDue to Excess Amount return against item.";
                    } else if (response.getActionCode().trim().equals("M")) {
                        failMessage = "Purchase return cannot be created\nDue to items transactional data not matched.";
                    }
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    PurchaseReturnTopComponent comp = PurchaseReturnTopComponent.findInstance();
                    comp.setSubmitButton(true);
                    MessageDialogs.showError(comp, failMessage);
                    return;
                }
                break;

            case 238:
                if (response.isOriginalClient()) {
                    if (response.getActionCode().trim().equals("Q")) {
                        failMessage = "Purchase return cannot be updated\nDue to Excess quantity return against item.";
                    } else if (response.getActionCode().trim().equals("A")) {
                        failMessage = "Purchase return cannot be updated\nDue to Excess Amount return against item.";
                    } else if (response.getActionCode().trim().equals("M")) {
                        failMessage = "Purchase return cannot be updated\nDue to items transactional data not matched.";
                    }
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    PurchaseReturnTopComponent comp = PurchaseReturnTopComponent.findInstance();
                    comp.setSubmitButton(true);
                    MessageDialogs.showError(comp, failMessage);
                    return;
                }
                break;

            case 333:
                if (response.isOriginalClient()) {
                    failMessage = "Sale Return date cannot be less than actual Sale Date.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    SaleReturnTopComponent comp = SaleReturnTopComponent.findInstance();
                    comp.setSubmitButton(true);
                    MessageDialogs.showError(comp, failMessage);
                    return;
                }
                break;

            case 339:
                if (response.isOriginalClient()) {
                    // In case 339 any non-null fail message, even an empty one, replaces the
                    // default text.
                    if (response.getFailMessage() != null) {
                        failMessage = response.getFailMessage();
                    } else {
                        failMessage = "Purchase Return date cannot be less than existng Purchase Return Date.";
                    }
                    PurchaseReturnTopComponent comp = PurchaseReturnTopComponent.findInstance();
                    comp.setSubmitButton(true);
                    MessageDialogs.showError(comp, failMessage);
                    return;
                }
                break;

            case 340:
                if (response.isOriginalClient()) {
                    // The purchase return screen handles this response itself; no dialog is shown
                    // here.
                    PurchaseReturnTopComponent comp = PurchaseReturnTopComponent.findInstance();
                    comp.setResponse(response);
                    return;
                }
                break;

            case 351:
                if (response.isOriginalClient()) {
                    MessageDialogs.showWarning(getMainFrame(), "Sale voucher exists against this purchase invoice.");
                    return;
                }
                break;

            case 352:
                if (response.isOriginalClient()) {
                    MessageDialogs.showWarning(getMainFrame(), "Issues to production process exists against this purchase invoice.");
                    return;
                }
                break;

            case 353:
                if (response.isOriginalClient()) {
                    MessageDialogs.showWarning(getMainFrame(), "Issues to warehouse exists against this purchase invoice.");
                    return;
                }
                break;

            case 354:
            // Both ids give the same sale-deletion error.
            case 421:
                if (response.isOriginalClient()) {
                    failMessage = "This sale invoice could not be deleted.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 355:
                if (response.isOriginalClient()) {
                    ReportRefresher.refreshPurchases(response);
                    MessageDialogs.showInfo(getMainFrame(), "Purchase deleted successfully.");
                    Enumeration cll = getPurchaseUpdateListeners().elements();
                    while (cll.hasMoreElements()) {
                        PurchaseUpdateListener cil = (PurchaseUpdateListener) cll.nextElement();
                        cil.purchaseUpdatedSucessfullReceived(response);
                    }
                }
                // Purchase deletions are logged under screen id 6 on every client, then sent to
                // postSale.
                ActivityLog.getInstance().log(response.getOldName(), 6, "D");
                postSale(response);
                return;

            case 356:
                if (response.isOriginalClient()) {
                    MessageDialogs.showWarning(getMainFrame(), "Adjustment voucher exists against this purchase invoice.");
                    return;
                }
                break;

            case 361:
                if (response.isOriginalClient()) {
                    // A non-null transaction type of S or P picks the unit-not-found wording. Any
                    // other type shows only the detail, if there is one.
                    if (response.getTransactionType() != null) {
                        if (response.getTransactionType().trim().equals("S")) {
                            failMessage = "Sale invoice could not be created. \nUnit not found.";
                        } else if (response.getTransactionType().trim().equals("P")) {
                            failMessage = "Purchase invoice could not be created. \nUnit not found.";
                        }
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                        MessageDialogs.showError(getMainFrame(), failMessage);
                        return;
                    }
                    // With no transaction type, a generic alert shows the fail message, or nothing
                    // after the prefix when it is null.
                    failMessage = "Action Failed. \n".concat(response.getFailMessage() != null ? response.getFailMessage() : "");
                    MessageDialogs.showAlert(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 372:
                if (response.isOriginalClient()) {
                    failMessage = "Sale cannot be entered. Agent limit will be cross.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    Enumeration cll = getClientContext().getSaleListeners().elements();
                    while (cll.hasMoreElements()) {
                        SaleListener cil = (SaleListener) cll.nextElement();
                        cil.salesEnteredFailed(response);
                    }
                    return;
                }
                break;

            case 400:
                if (response.isOriginalClient()) {
                    failMessage = "Quantity used is more than actual quantity \n".concat(response.getFailMessage() != null ? response.getFailMessage() : "");
                    MessageDialogs.showAlert(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 401:
                if (response.isOriginalClient()) {
                    failMessage = "Item name cannot be change in case of stock used";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 404:
                if (response.isOriginalClient()) {
                    failMessage = "consumption of stock available.".concat(response.getFailMessage() != null ? response.getFailMessage() : "");
                    MessageDialogs.showWarning(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 417:
                if (response.isOriginalClient()) {
                    MessageDialogs.showWarning(getMainFrame(), "Payment available.");
                    return;
                }
                break;

            case 418:
                if (response.isOriginalClient()) {
                    MessageDialogs.showWarning(getMainFrame(), "Receipt Available.");
                    return;
                }
                break;

            case 419:
                if (response.isOriginalClient()) {
                    failMessage = "Deletion of purchase return failed.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 420:
                if (response.isOriginalClient()) {
                    failMessage = "Deletion of sale return failed.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 428:
                if (response.isOriginalClient()) {
                    MessageDialogs.showInfo(getMainFrame(), "Sale deleted successfully.");
                    ReportRefresher.refreshSales(response);
                    Enumeration cll = getClientContext().getSaleListeners().elements();
                    while (cll.hasMoreElements()) {
                        SaleListener cil = (SaleListener) cll.nextElement();
                        cil.setDeletionSuccess(response);
                    }
                    // Sale deletions are logged under screen id 5 on the originating client only;
                    // postSale runs for all clients.
                    ActivityLog.getInstance().log(response.getOldName(), 5, "D");
                }
                postSale(response);
                return;

            case 442:
            case 444:
                if (response.isOriginalClient()) {
                    // Msg key SAL sends the response to the journal sale invoice screen; any other
                    // key sends it to the journal invoice screen. Either screen may be missing,
                    // and then nothing happens.
                    if (response.getMsg_key() != null && response.getMsg_key().equals("SAL")) {
                        JournalSaleInvoiceTopComponent comp = JournalSaleInvoiceTopComponent.findInstance();
                        if (comp != null) {
                            comp.clientvouchercreatedrecieved(response);
                        }
                        return;
                    }
                    JournalInvoiceTopComponent comp = JournalInvoiceTopComponent.findInstance();
                    if (comp != null) {
                        comp.clientvouchercreatedrecieved(response);
                    }
                    return;
                }
                break;

            case 443:
                // Unlike 442 and 444, id 443 goes to postSale for every client first.
                postSale(response);
                if (response.isOriginalClient()) {
                    if (response.getMsg_key() != null && response.getMsg_key().equals("SAL")) {
                        JournalSaleInvoiceTopComponent comp = JournalSaleInvoiceTopComponent.findInstance();
                        if (comp != null) {
                            comp.clientvouchercreatedrecieved(response);
                        }
                        return;
                    }
                    JournalInvoiceTopComponent comp = JournalInvoiceTopComponent.findInstance();
                    if (comp != null) {
                        comp.clientvouchercreatedrecieved(response);
                    }
                    return;
                }
                break;

            case 466:
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null && response.getEntryType().trim().equals("P")) {
                        failMessage = "Purchase return cannot be updated.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage = failMessage + "\n" + response.getDetailMessage();
                        }
                    } else {
                        failMessage = "Sale cannot be updated.";
                        // Sale update failures here always mention that an adjustment is
                        // available.
                        failMessage = failMessage + "\n Adjustment Available";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage = failMessage + "\n" + response.getDetailMessage();
                        }
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    Enumeration cll = getClientContext().getSaleUpdateListeners().elements();
                    while (cll.hasMoreElements()) {
                        SaleUpdateListener cil = (SaleUpdateListener) cll.nextElement();
                        cil.salesEnteredFailed(response);
                    }
                    return;
                }
                break;

            case 542:
            case 543:
                if (response.isOriginalClient()) {
                    if (response.getMsg_key() != null && response.getMsg_key().equals("SAL")) {
                        JournalSaleInvoiceTopComponent comp = JournalSaleInvoiceTopComponent.findInstance();
                        if (comp != null) {
                            comp.setResponse(response);
                        }
                    } else {
                        JournalInvoiceTopComponent comp = JournalInvoiceTopComponent.findInstance();
                        if (comp != null) {
                            comp.setResponse(response);
                        }
                    }
                }
                // postSale runs for every client after the invoice screen is updated.
                postSale(response);
                return;

            case 558:
                if (response.isOriginalClient()) {
                    // Only null is tested here, so an empty detail still adds a newline.
                    failMessage = response.getDetailMessage() != null
                            ? "Purchase cannot be entered.\n" + response.getDetailMessage()
                            : "Purchase cannot be entered.";
                    Enumeration cll = ClientDataCache.getInstance().getPurchaseListeners().elements();
                    while (cll.hasMoreElements()) {
                        PurchaseListener cil = (PurchaseListener) cll.nextElement();
                        cil.purchaseEnteredFailed(response);
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 591:
            case 592:
                if (response.isOriginalClient()) {
                    // A null fail message would be appended as the text "null".
                    MessageDialogs.showWarning(getMainFrame(), "Sale Return Modification Failed \n" + response.getFailMessage());
                    return;
                }
                break;

            case 593:
                if (response.isOriginalClient()) {
                    AsuiReportPanelTopComponent as = (AsuiReportPanelTopComponent) (Object) getClientContext().findTopComponent("Day Book");
                    if (as == null) {
                        as = new AsuiReportPanelTopComponent();
                        as.setReportType("Day Book");
                    }
                    // The Day Book is opened before its display name and response are set; the
                    // display name marks this as a sale return deletion.
                    as.open();
                    as.setDisplayName("setSaleReturnDeletion");
                    as.setResponse(response);
                    as.requestActive();
                    as.setVisible(true);
                    // Sale return deletions are logged under screen id 7.
                    ActivityLog.getInstance().log(response.getOldName(), 7, "D");
                }
                postSale(response);
                return;

            case 596:
                if (response.isOriginalClient()) {
                    if (response.getActionCode() != null && response.getActionCode().equals("PUR")) {
                        MessageDialogs.showInfo(getMainFrame(), "Purchase Rate Modify success");
                    } else if (response.getActionCode() != null && response.getActionCode().equals("EXCISE")) {
                        MessageDialogs.showInfo(getMainFrame(), "Excise Rate Modify success");
                    } else {
                        // Action codes other than PUR and EXCISE pass the response to the rate
                        // modify panel, asking the registry for it with true.
                        RateModifyPanel panel = getPanelRegistry().getRateModifyPanel(true);
                        panel.setResponse(response);
                    }
                }
                postSale(response);
                return;

            case 597:
                if (response.isOriginalClient()) {
                    if (response.getActionCode() != null && response.getActionCode().equals("PUR")) {
                        failMessage = "Purchase Rate Modify failed";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                        MessageDialogs.showError(getMainFrame(), failMessage);
                        return;
                    }
                    if (response.getActionCode() != null && response.getActionCode().equals("EXCISE")) {
                        failMessage = "Excise Rate Modify failed";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                        MessageDialogs.showError(getMainFrame(), failMessage);
                        return;
                    }
                    RateModifyPanel panel = getPanelRegistry().getRateModifyPanel(true);
                    panel.setResponse(response);
                    return;
                }
                break;

            case 598:
                if (response.isOriginalClient()) {
                    failMessage = "Invoice party modify failed";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 599:
                // With REST on, the response is forwarded and no dialog is shown, even on the
                // originating client.
                if (getRequestBuilder().isRestEnabled()) {
                    response.setModuleName("REST");
                    getClientContext().forwardResponse(response);
                } else if (response.isOriginalClient()) {
                    MessageDialogs.showInfo(getMainFrame(), "Invoice party modify successfull. Refresh table.");
                }
                postSale(response);
                return;

            case 701:
                if (response.isOriginalClient()) {
                    AsuiReportPanelTopComponent as = (AsuiReportPanelTopComponent) (Object) getClientContext().findTopComponent("Day Book");
                    if (as == null) {
                        as = new AsuiReportPanelTopComponent();
                        as.setReportType("Day Book");
                    }
                    as.open();
                    as.setDisplayName("setPurcahseReturnDeletion");
                    as.setResponse(response);
                    as.requestActive();
                    as.setVisible(true);
                    // Purchase return deletions are logged under screen id 8, on the originating
                    // client only.
                    ActivityLog.getInstance().log(response.getOldName(), 8, "D");
                }
                postSale(response);
                return;

            case 702:
                if (response.isOriginalClient()) {
                    AsuiReportPanelTopComponent as = (AsuiReportPanelTopComponent) (Object) getClientContext().findTopComponent("Day Book");
                    if (as == null) {
                        as = new AsuiReportPanelTopComponent();
                        as.setReportType("Day Book");
                    }
                    as.open();
                    // Id 702 shows the same Day Book view as 701, but it skips the activity log
                    // and postSale.
                    as.setDisplayName("setPurcahseReturnDeletion");
                    as.setResponse(response);
                    as.requestActive();
                    as.setVisible(true);
                    return;
                }
                break;

            case 707:
                if (response.isOriginalClient()) {
                    PurchaseReturnTopComponent comp = PurchaseReturnTopComponent.findInstance();
                    comp.setResponse(response);
                }
                postSale(response);
                return;

            case 708:
                if (response.isOriginalClient()) {
                    PurchaseReturnTopComponent comp = PurchaseReturnTopComponent.findInstance();
                    comp.setResponse(response);
                    return;
                }
                break;

            case 746:
                if (response.isOriginalClient()) {
                    AsuiReportPanelTopComponent as = (AsuiReportPanelTopComponent) (Object) getClientContext().findTopComponent("Purchase Detail Report");
                    if (as == null) {
                        as = new AsuiReportPanelTopComponent();
                        as.setReportType("Purchase Detail Report");
                    }
                    as.open();
                    as.setResponse(response);
                    as.requestActive();
                    as.setVisible(true);
                    return;
                }
                break;

            case 747:
                if (response.isOriginalClient()) {
                    AsuiReportPanelTopComponent as = (AsuiReportPanelTopComponent) (Object) getClientContext().findTopComponent("Purchase Detail Report");
                    if (as == null) {
                        as = new AsuiReportPanelTopComponent();
                        as.setReportType("Purchase Detail Report");
                    }
                    as.open();
                    as.setResponse(response);
                    as.requestActive();
                    as.setVisible(true);
                    return;
                }
                // Only other clients reach postSale in case 747; the originating client returns
                // after opening the report.
                postSale(response);
                return;

            case 769:
                if (response.isOriginalClient()) {
                    MessageDialogs.showInfo(getMainFrame(), "Item tran rate updated effectively.");
                }
                // ITranChange sets each item's base rate and also the rate row whose type and
                // style ids are both 0, so the two stay equal.
                if (response.getActionCode() != null && response.getActionCode().equals("ITranChange")) {
                    // Rates for items missing from the local item map are skipped.
                    for (int i = 0; i < response.getItemRates().size(); i++) {
                        ItemRate rate = (ItemRate) response.getItemRates().elementAt(i);
                        Item item = (Item) getClientContext().getItemMap().get(rate.getItemId());
                        if (item != null) {
                            item.setTranRate(rate.getTranRate());
                            for (int j = 0; j < item.getRates().size(); j++) {
                                ItemRate itemRate = (ItemRate) item.getRates().elementAt(j);
                                if (itemRate.getTypeId() == 0L && itemRate.getStyleId() == 0L) {
                                    itemRate.setTranRate(rate.getTranRate());
                                }
                            }
                        }
                    }
                    return;
                }
                // ITSTranChange updates only the rate row with the same type and style. When that
                // row is the 0/0 row, the item's own rate follows it.
                if (response.getActionCode() != null && response.getActionCode().equals("ITSTranChange")) {
                    for (int i = 0; i < response.getItemRates().size(); i++) {
                        ItemRate rate = (ItemRate) response.getItemRates().elementAt(i);
                        Item item = (Item) getClientContext().getItemMap().get(rate.getItemId());
                        if (item != null) {
                            for (int j = 0; j < item.getRates().size(); j++) {
                                ItemRate itemRate = (ItemRate) item.getRates().elementAt(j);
                                if (itemRate.getTypeId() == rate.getTypeId() && itemRate.getStyleId() == rate.getStyleId()) {
                                    itemRate.setTranRate(rate.getTranRate());
                                    if (itemRate.getTypeId() == 0L && itemRate.getStyleId() == 0L) {
                                        item.setTranRate(rate.getTranRate());
                                    }
                                }
                            }
                        }
                    }
                    // An open Item Type Style List report is given the response, and its name is
                    // set again.
                    AsuiReportPanelTopComponent as = (AsuiReportPanelTopComponent) (Object) getClientContext().findTopComponent("Item Type Style List");
                    if (as != null) {
                        as.setResponse(response);
                        as.setName("Item Type Style List");
                    }
                    return;
                }
                // Any other action code falls through to the break after the dialog.
                break;

            case 770:
                if (response.isOriginalClient()) {
                    failMessage = "Failed to update item tran rate.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 874:
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null && response.getEntryType().trim().equals("P")) {
                        failMessage = "Purchase return cannot be updated.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage = failMessage + "\n" + response.getDetailMessage();
                        }
                    } else {
                        failMessage = "Sale cannot be updated." + "\n" + AdjustmentInfo.getInstance().describe(response);
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage = failMessage + "\n" + response.getDetailMessage();
                        }
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    Enumeration cll = getClientContext().getSaleUpdateListeners().elements();
                    while (cll.hasMoreElements()) {
                        SaleUpdateListener cil = (SaleUpdateListener) cll.nextElement();
                        cil.salesEnteredFailed(response);
                    }
                    return;
                }
                break;

            case 968:
                if (response.isOriginalClient()) {
                    MessageDialogs.showInfo(getMainFrame(), "Adjustments update Successfully.");
                    return;
                }
                break;

            case 969:
                if (response.isOriginalClient()) {
                    failMessage = "Failed to update Adjustments.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 1213:
                if (response.isOriginalClient()) {
                    MessageDialogs.showInfo(getMainFrame(), "Item pur rate updated effectively.");
                }
                // IPurChange mirrors the purchase rate onto the item and its 0/0 rate row, in the
                // same way ITranChange does for tran rate.
                if (response.getActionCode() != null && response.getActionCode().equals("IPurChange")) {
                    for (int i = 0; i < response.getItemRates().size(); i++) {
                        ItemRate rate = (ItemRate) response.getItemRates().elementAt(i);
                        Item item = (Item) getClientContext().getItemMap().get(rate.getItemId());
                        if (item != null) {
                            item.setPurRate(rate.getPurRate());
                            for (int j = 0; j < item.getRates().size(); j++) {
                                ItemRate itemRate = (ItemRate) item.getRates().elementAt(j);
                                if (itemRate.getTypeId() == 0L && itemRate.getStyleId() == 0L) {
                                    itemRate.setPurRate(rate.getPurRate());
                                }
                            }
                        }
                    }
                    return;
                }
                break;

            case 1214:
                if (response.isOriginalClient()) {
                    failMessage = "Failed to update item pur rate.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 1246:
                // The date is replaced with the current date before postSale, so downstream
                // handling sees today's date, not the server's.
                response.setFy_from_date(getAppContext().getCurrentDate());
                postSale(response);
                if (response.isOriginalClient()) {
                    MessageDialogs.showInfo(getMainFrame(), "Meeting Details Entered Success");
                    return;
                }
                break;

            case 1247:
                if (response.isOriginalClient()) {
                    failMessage = "Meeting Details Entered Failed";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 1248:
                // As with 1246, the date is set to today before postSale.
                response.setFy_from_date(getAppContext().getCurrentDate());
                postSale(response);
                if (response.isOriginalClient()) {
                    MessageDialogs.showInfo(getMainFrame(), "Deletion Success");
                    return;
                }
                break;

            case 1249:
                if (response.isOriginalClient()) {
                    failMessage = "Delettion Failed";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                }
                // Case 1249 shows its error and then breaks rather than returning; this has the
                // same effect, since nothing follows the switch.
                break;

            case 1316: {
                // Case 1316 has no originating-client check, so every client that receives it
                // shows this confirmation.
                Frame frame = getMainFrame();
                int reply = MessageDialogs.showConfirm((Component) frame,
                        (Object) TextFormatter.getInstance().join("Sale entered failed.\n", response.getFailMessage() + "\n Do you want to continue ?"), "Confirmation");
                // Only an affirmative answer resends the sale, and only when the sales screen
                // exists. Listeners hear of the failure either way.
                if (reply == 0) {
                    SalesTopComponent sal = SalesTopComponent.findInstance();
                    if (sal != null) {
                        sal.sendCreateSaleRequest();
                    }
                }
                Enumeration cll = getClientContext().getSaleListeners().elements();
                while (cll.hasMoreElements()) {
                    SaleListener cil = (SaleListener) cll.nextElement();
                    cil.salesEnteredFailed(response);
                }
                return;
            }

            default:
                break;
        }
    }
}
