/*
 * Hosts a wholesale issue form panel inside a NetBeans window and reacts to replies for added
 * wholesale issues. The window holds one WholesaleFormPanel in a scroll pane and forwards the form
 * type, incoming slip data and the submit state to it. Slip numbers come from the handler's shared
 * issueSlipNo counter, plus one. The number is shown when the window opens and again after each
 * accepted issue. A reply with key "ADD_WHOLESALE_ISSUE" and response id 1182 advances the
 * counter. For the client that sent the issue, that reply also offers printing and resets the
 * form. Response id 1183 re-enables submit.
 */
package com.as.jewlerry;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.AllocationSummaryRequest;
import com.as.common.messages.WholesaleMessage;
import com.as.jewelprint.IssueReceiptPrinter;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JScrollPane;

import org.openide.ErrorManager;
import org.openide.util.Exceptions;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Top component which displays something.
 */
@TopComponent.Description(preferredID = "WholeSaleTopComponent",
persistenceType = TopComponent.PERSISTENCE_ALWAYS)
public final class WholeSaleTopComponent extends TopComponent {

    private static WholeSaleTopComponent instance;
    private WholesaleFormPanel slipPanel = null;
    /**
     * This is the shared handler; its issueSlipNo field is read here and increased by
     * handleWholeSaleData.
     */
    private JewelMessageHandler context = JewelMessageHandler.getInstance();

    public WholeSaleTopComponent() {

        // The panel must exist before initComponents runs, because initComponents places it in the
        // scroll pane.
        slipPanel = new WholesaleFormPanel(context, this);
        initComponents();
        this.setName("Whole Sale Issue");
        this.setToolTipText(WholeSaleHintText.getHintText());
    }

    /**
     * Gets default instance.
     * To obtain the singleton instance, use {@link #findInstance}.
     */
    public static synchronized WholeSaleTopComponent getDefault() {
        if (instance == null) {
            instance = new WholeSaleTopComponent();
        }
        return instance;
    }


    @Override
    public Object writeReplace() {
        // When this component is serialised, a WholeSaleResolver is written in its place.
        return new WholeSaleResolver();
    }

    @Override
    protected String preferredID() {
        return "WholeSaleTopComponent";
    }

    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    public void setKey(String formType) {

        slipPanel.setFormType(formType);

    }

    /**
     * Obtain the WholeSaleTopComponent instance.
     */
    public static synchronized WholeSaleTopComponent findInstance() {
        // Looks the window up by the same ID that preferredID returns. If nothing is found, or the
        // component found has another class, it logs a warning and falls back to getDefault.
        TopComponent win = WindowManager.getDefault().findTopComponent("WholeSaleTopComponent");
        if (win == null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find WholeSale component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof WholeSaleTopComponent) {
            return (WholeSaleTopComponent) win;
        }
        ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'WholeSaleTopComponent' ID. That is a potential source of errors and unexpected behavior."); // NOI18N
        return getDefault();
    }

    private String nextSlipNumber() {
        // For example, a counter of 41 gives "42"; the counter itself changes only in
        // handleWholeSaleData.
        return String.valueOf(context.issueSlipNo + 1);
    }

    @Override
    public void componentOpened() {
        slipPanel.setSlipNo(nextSlipNumber());
    }

    @Override
    public void componentClosed() {
        // Closing clears the form, and reopening sets the slip number again.
        slipPanel.clearForm();
    }

    public void handIssueSlipData(AllocationSummaryRequest request) {
        slipPanel.handleMessage(request);
    }

    public void setSubmitbtn(boolean enable) {

        slipPanel.setSubmitEnabled(enable);

    }

    public void handleWholeSaleData(WholesaleMessage request) {

        if (request.getMsg_key() != null && request.getMsg_key().equals("ADD_WHOLESALE_ISSUE")) {

            if (request.getResponse_id() == 1182) {

                // The counter rises on every 1182 reply, including replies where isOriginalClient
                // is false, so the next slip number moves on for every client.
                context.issueSlipNo += 1;

                if (request.isOriginalClient()) {
                    String msg = "Whole Sale Data Enter Successfully under Slip No:-" + request.getSlipNo();

                    // A result of 1 prints with a separator and turns any exception into a printed
                    // stack trace. A result of 0 prints without a separator and without that
                    // catch. Any other result prints nothing. The form is reset in every case.
                    int opt = MessageDialogs.confirmPrint(this, msg + "\n Define Action ", "PRINT");
                    if (opt == 1) {
                        try {
                            IssueReceiptPrinter p = new IssueReceiptPrinter(request);

                            Vector<WholesaleMessage> requests = new Vector();
                            requests.add(request);
                            p.enableSeparator(true);
                            p.printSlips(requests);
                        } catch (Exception ex) {
                            Exceptions.printStackTrace(ex);
                        }
                    }
                    else if (opt == 0) {
                            IssueReceiptPrinter p = new IssueReceiptPrinter(request);

                            Vector<WholesaleMessage> requests = new Vector();
                            requests.add(request);
                            p.printSlips(requests);
                    }

                    slipPanel.setSubmitEnabled(true);
                    slipPanel.clearForm();
                    // The counter was already increased above, so a saved slip 42 leads to "43"
                    // being shown.
                    slipPanel.setSlipNo(nextSlipNumber());

                }

            } else if (request.getResponse_id() == 1183) {
                // On 1183, submit is re-enabled for every client. The error dialog appears only
                // for the original client, with the fail message appended when it is present.
                slipPanel.setSubmitEnabled(true);

                    if (request.isOriginalClient()) {
                        String msg = "Whole Sale Data Enter Failed";
                        MessageDialogs.showError(context.getFrame(), msg + "" + ((request.getFailMessage() != null) ? request.getFailMessage() : ""));

                    }
            }

        }

    }

    // Hosts the form panel inside a scroll pane.
    private void initComponents() {
        setLayout(new BorderLayout());
        JScrollPane pane = new JScrollPane();
        pane.setViewportView(slipPanel);
        add(pane, BorderLayout.CENTER);
    }
}
