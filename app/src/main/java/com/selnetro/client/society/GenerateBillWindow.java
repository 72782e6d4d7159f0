/*
 * Single NetBeans window that hosts the bill generation panel in a scroll pane. getInstance
 * creates it lazily. findInstance prefers the component the window manager knows under
 * "Generate_Bill_TopComponent" and falls back to the singleton, logging a message, when that is
 * missing or of another type. writeReplace and the proxy's readResolve make a deserialized window
 * resolve to the singleton. While open, the window is registered in ClientDataCache under
 * "Generate_Bill", and handleMessage passes a BillRequest to the panel before its rows are
 * populated.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BillRequest;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

final class GenerateBillWindow
        extends TopComponent {
    private static GenerateBillWindow instance;
    private JScrollPane scrollPane;
    /**
     * Field initializers run before the constructor body, so the panel already exists when it is
     * placed in the scroll pane.
     */
    private BillGenerationPanel billPanel = new BillGenerationPanel(SocietyMessageHandler.getInstance(), this);


    private GenerateBillWindow() {
        this.setLayout(new BorderLayout());
        this.scrollPane = new JScrollPane();
        this.scrollPane.setViewportView(this.billPanel);
        this.add(this.scrollPane, "Center");
        this.setName("Generate Bill");
        this.setToolTipText("This is a Generate Bill");
    }

    public static synchronized GenerateBillWindow getInstance() {
        if (instance == null) {
            instance = new GenerateBillWindow();
        }
        return instance;
    }

    public static synchronized GenerateBillWindow findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent("Generate_Bill_TopComponent");
        if (win == null) {
            ErrorManager.getDefault().log(16, "Cannot find Generate_Bill_ component. It will not be located properly in the window system.");
            return GenerateBillWindow.getInstance();
        }
        if (win instanceof GenerateBillWindow) {
            return (GenerateBillWindow) win;
        }
        ErrorManager.getDefault().log(16, "There seem to be multiple components with the 'Generate_Bill_TopComponent' ID. That is a potential source of errors and unexpected behavior.");
        return GenerateBillWindow.getInstance();
    }

    public final int getPersistenceType() {
        return 2;
    }

    /**
     * Each open registers the window as the "Generate_Bill" view and re-enables the generate
     * button.
     */
    public final void componentOpened() {
        ClientDataCache.getInstance().putComponent("Generate_Bill", this);
        this.billPanel.enableGenerateButton();
    }

    public final void componentClosed() {
        // Paired with componentOpened, so the cache holds this window only while it is open.
        ClientDataCache.getInstance().removeComponent("Generate_Bill");
    }

    public final Object writeReplace() {
        return new GenerateBillSerialProxy();
    }

    protected final String preferredID() {
        // Must match the id findInstance looks up, or findInstance always falls back to the
        // singleton.
        return "Generate_Bill_TopComponent";
    }

    public final void handleMessage(BillRequest request) {
        this.billPanel.setRequest(request);
        this.billPanel.populateRows();
    }
}
