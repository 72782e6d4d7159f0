package com.app.coordinator;

import com.as.client.asui.common.PasswordDialog;
import com.as.client.asui.commonUI.AttributeDialog;
import com.as.client.asui.commonUI.ModifyValueDialog;
import com.as.client.asui.commonUI.ReportWindow;
import com.as.interfaces.AttributeDialogHandler;
import com.as.interfaces.ReportListener;
import com.as.interfaces.ValueDialogHandler;

/**
 * Holds the coordinator's one open AttributeDialog: ConfigDialogController creates it with itself
 * as the handler, the handler's replies find it through getDialog, and closing it clears it.
 */
public final class AttributeForm {

    private final CoordinatorMessageHandler handler;
    private AttributeDialog dialog;

    public AttributeForm(CoordinatorMessageHandler handler) {
        this.handler = handler;
    }

    /** The open dialog; a new one (without a handler) when none is open and create is true, else null. */
    public AttributeDialog getDialog(boolean create) {
        if (dialog == null && create) {
            createDialog(null);
        }
        return dialog;
    }

    /** A new dialog saving through the given handler; it replaces the one held. */
    public AttributeDialog createDialog(AttributeDialogHandler dialogHandler) {
        dialog = new AttributeDialog(handler.getFrame(), dialogHandler);
        dialog.addWindowListener(new WindowClosedListener(this));
        return dialog;
    }

    /** A report list window for the listener (the pending tax calendar). */
    public ReportWindow openReportWindow(ReportListener listener) {
        return new ReportWindow(listener);
    }

    /** The one-value dialog submitting through the given handler. */
    public ModifyValueDialog createModifyValueDialog(ValueDialogHandler dialogHandler) {
        return new ModifyValueDialog(handler.getFrame(), dialogHandler);
    }

    /** A password dialog over the main frame. */
    public PasswordDialog createPasswordDialog(boolean modal) {
        return new PasswordDialog(handler.getFrame(), modal);
    }

    /** Forgets the held dialog (it has closed). */
    void setDialog(AttributeDialog dialog) {
        this.dialog = dialog;
    }
}
