package com.as.client.asui.common;

/**
 * The OTP request of the forgotten password form (ChangePasswordDialog, WindowRegistry's
 * getForgotPasswordDialog): the finance context holds the form's input while the OTP the user asked
 * for (FlagRequest GEN_RESET_PASS_OTP) is sent (843) and gives it back when the sending failed (844),
 * so the user can ask again.
 */
public final class OtpState {

    private final ChangePasswordDialog form;

    private OtpState(ChangePasswordDialog form) {
        this.form = form;
    }

    /** The OTP request of the open form, or null when no forgotten password form is open. */
    public static OtpState getInstance() {
        ChangePasswordDialog form = ChangePasswordDialog.getOpenInstance();
        return form == null ? null : new OtpState(form);
    }

    public void setEnabled(boolean enabled) {
        form.setInputEnabled(enabled);
    }
}
