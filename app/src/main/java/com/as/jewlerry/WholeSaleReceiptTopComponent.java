package com.as.jewlerry;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.Message;
import com.as.common.messages.WholesaleMessage;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the whole sale receipt form: the same WholesaleFormPanel as the issue window, set to
 * the "RECEIPT" form type, numbered from the handler's receipt slip counter.
 */
@TopComponent.Description(preferredID = "WholeSaleReceiptTopComponent",
persistenceType = TopComponent.PERSISTENCE_NEVER)
public final class WholeSaleReceiptTopComponent extends TopComponent {

    private static WholeSaleReceiptTopComponent instance;
    private WholesaleFormPanel slipPanel = null;
    private JewelMessageHandler context = JewelMessageHandler.getInstance();

    public WholeSaleReceiptTopComponent() {
        slipPanel = new WholesaleFormPanel(context, this);
        setLayout(new BorderLayout());
        JScrollPane pane = new JScrollPane();
        pane.setViewportView(slipPanel);
        add(pane, BorderLayout.CENTER);
        this.setName("Whole Sale Receipt");
        this.setToolTipText(WholeSaleHintText.getHintText());
    }

    public static synchronized WholeSaleReceiptTopComponent getDefault() {
        if (instance == null) {
            instance = new WholeSaleReceiptTopComponent();
        }
        return instance;
    }

    /**
     * The copy the window system holds, else the default instance.
     */
    public static synchronized WholeSaleReceiptTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent("WholeSaleReceiptTopComponent");
        if (win instanceof WholeSaleReceiptTopComponent) {
            return (WholeSaleReceiptTopComponent) win;
        }
        if (win != null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'WholeSaleReceiptTopComponent' ID.");
        }
        return getDefault();
    }

    public void setKey(String formType) {
        slipPanel.setFormType(formType);
    }

    /** One past the last confirmed receipt slip. */
    private String nextSlipNumber() {
        return String.valueOf(context.receiptSlipNo + 1);
    }

    @Override
    public void componentOpened() {
        slipPanel.setSlipNo(nextSlipNumber());
    }

    @Override
    public void componentClosed() {
        slipPanel.clearForm();
    }

    /** The earlier issues (JEWEL_WHOLESALE_ISSUE) of the chosen customer, for the invoice list. */
    public void handIReceiptSlipData(Message response) {
        slipPanel.handleMessage(response);
    }

    /**
     * Reply to ADD_WHOLESALE_RECEIPT: without a fail message the receipt was saved, the counter
     * advances and the form is cleared; else the sender sees the failure. Submit is enabled again
     * either way.
     */
    public void handleWholeSaleData(WholesaleMessage request) {
        if (request.getMsg_key() == null || !request.getMsg_key().equals("ADD_WHOLESALE_RECEIPT")) {
            return;
        }
        slipPanel.setSubmitEnabled(true);
        if (request.getFailMessage() == null) {
            context.receiptSlipNo += 1;
            if (request.isOriginalClient()) {
                MessageDialogs.showInfo(context.getFrame(), "Whole Sale Data Enter Successfully under Slip No:-" + request.getSlipNo());
                slipPanel.clearForm();
                slipPanel.setSlipNo(nextSlipNumber());
            }
        } else if (request.isOriginalClient()) {
            MessageDialogs.showError(context.getFrame(), "Whole Sale Data Enter Failed" + request.getFailMessage());
        }
    }

    @Override
    protected String preferredID() {
        return "WholeSaleReceiptTopComponent";
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }
}
