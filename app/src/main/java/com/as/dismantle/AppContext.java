package com.as.dismantle;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.common.Branch;
import com.as.common.Message;
import com.as.common.messages.CoreDepositRequest;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LineMessage;
import com.as.common.messages.PurchaseInvoice;
import com.as.common.messages.PurchaseInvoiceHolder;
import com.as.common.messages.RefreshMessage;
import com.as.common.messages.Region;
import com.as.common.messages.ReportMessage;
import com.as.common.messages.SaleInvoice;
import com.as.common.messages.StoreMessage;
import com.as.common.messages.VoucherMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import java.util.Hashtable;

/**
 * The dismantling module (5012, module name DISMANTLE): sends the invoice panels' requests and
 * hands the server's replies to the open purchase ("Dis_Purchase") and sale ("Dis_Sale") panels.
 */
public final class AppContext implements ModuleHandler {

    public static final String MODULE = "DISMANTLE";

    private static AppContext instance;

    private final Hashtable<String, InvoicePanel> panels = new Hashtable<String, InvoicePanel>();

    private final DialogFactory dialogFactory = new DialogFactory(this);

    public static AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    public final DialogFactory getDialogFactory() {
        return dialogFactory;
    }

    /** Keeps the panel under its form name so replies reach it. */
    public final void registerPanel(String name, InvoicePanel panel) {
        panels.put(name, panel);
    }

    public final InvoicePanel getPanel(String name) {
        return panels.get(name);
    }

    /** The key of a branch in the branch table (its id). */
    public static Long branchKey(long branchId) {
        return Long.valueOf(branchId);
    }

    /** The branch under that key; the company itself (branch 0) when no branch record has it. */
    public final Branch getBranch(Long key) {
        Branch branch = ClientDataCache.getInstance().getBranchesById().get(key);
        return branch != null ? branch : new Branch();
    }

    /** The regions of the ledger accounts, by region id. */
    public static Hashtable<Long, Region> getRegions() {
        Hashtable<Long, Region> regions = new Hashtable<Long, Region>();
        for (LedgerAccount ledger : ClientDataCache.getInstance().getAccountRecords()) {
            if (ledger.getRegion() != null) {
                regions.put(Long.valueOf(ledger.getRegion().getId()), ledger.getRegion());
            }
        }
        return regions;
    }

    public final long getLedgerId(String name) {
        return ClientDataCache.getInstance().getAccountId(name);
    }

    public final LedgerAccount getLedger(String name) {
        return name == null ? null : ClientDataCache.getInstance().getLedgerAccountsByName().get(name);
    }

    public final LedgerAccount getLedgerById(long id) {
        return ClientDataCache.getInstance().getLedgerAccountsById().get(Long.valueOf(id));
    }

    /** The item group of vehicles (company setting): vehicle lines are told apart by stock number. */
    public final long getVehicleGroupId() {
        return ClientDataCache.getInstance().getCompanyInfo().getVehicleGroupId();
    }

    public final void send(Message message) {
        message.setModuleName(MODULE);
        ClientDataCache.getInstance().submitRequest(message);
    }

    private InvoicePanel salePanel() {
        return panels.get("Dis_Sale");
    }

    private InvoicePanel purchasePanel() {
        return panels.get("Dis_Purchase");
    }

    /** A document another window hands to this module (the service invoice's Dis_Purchase) is sent under module DISMANTLE. */
    @Override
    public final void dispatch(Message message) {
        send(message);
    }

    /** Replies of module DISMANTLE go to the open invoice panels; a saved invoice clears its form. */
    public final boolean handleMessage(Message message) {
        if (message == null || !MODULE.equals(message.getModuleName())) {
            return false;
        }
        InvoicePanel sale = salePanel();
        InvoicePanel purchase = purchasePanel();
        if (message instanceof PurchaseInvoiceHolder) {
            InvoicePanel panel = ((PurchaseInvoiceHolder) message).getSaleInvoice() != null ? sale : purchase;
            if (panel != null) {
                if (message.getFailMessage() != null) {
                    com.as.client.asui.common.MessageDialogs.showError(panel, message.getFailMessage());
                    panel.setActionsEnabled(true);
                } else {
                    com.as.client.asui.common.MessageDialogs.showInfo(panel, "Invoice saved.");
                    panel.clearForm();
                }
            }
            return true;
        }
        if (message instanceof VoucherMessage) {
            VoucherMessage voucher = (VoucherMessage) message;
            InvoicePanel panel = voucher.getSourceType() != null
                    && (voucher.getSourceType().equals("PVoucher") || voucher.getSourceType().equals("Cash")) ? purchase : sale;
            if (panel != null) {
                panel.onVoucherSaved(voucher);
            }
            return true;
        }
        if (message instanceof StoreMessage) {
            if (sale != null) {
                sale.showSaleStore((StoreMessage) message);
            }
            return true;
        }
        if (message instanceof ReportMessage) {
            if (sale != null) {
                sale.forwardReport((ReportMessage) message);
            }
            return true;
        }
        if (message instanceof CoreDepositRequest) {
            // the reply carries the supplier's open core deposit (none: null)
            if (purchase != null) {
                purchase.setCoreDeposit(((CoreDepositRequest) message).getDeposit());
            }
            return true;
        }
        if (message instanceof LineMessage) {
            InvoicePanel panel = ((LineMessage) message).getReceiptLine() != null ? purchase : sale;
            if (panel != null) {
                panel.forwardToController((LineMessage) message);
            }
            return true;
        }
        if (message instanceof SaleInvoice) {
            if (sale != null) {
                sale.loadSaleOrder((SaleInvoice) message);
            }
            return true;
        }
        if (message instanceof PurchaseInvoice) {
            if (purchase != null) {
                purchase.onDocumentUpdated(message);
            }
            return true;
        }
        if (message instanceof LedgerAccount || message instanceof RefreshMessage) {
            if (sale != null) {
                sale.handleMessage(message);
            }
            if (purchase != null) {
                purchase.handleMessage(message);
            }
            return true;
        }
        return false;
    }

    // The dismantling masters the prints look up by type (58 batch, 59 model, 60 location, 61 engine,
    // 63 make, 64 body, 67 trim, 68 colour) are not held on the client yet: nothing is found.
    public final Object invokeByName(String name, int type) {
        return null;
    }

    public final Object invokeById(Long id, int type) {
        return null;
    }

    public final ReportTableModel createReport(String reportName, AsuiReportPanelTopComponent pane) {
        return null;
    }
}
