package com.as.common.messages;

import java.io.Serializable;

/** A customer as the mail dialog looks it up and offers it as a recipient (mail address, PDF password, ticked). */
public class CustomerRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private String pdfPassword;
    private String email;
    private boolean selected;

    public String getPdfPassword() {
        return pdfPassword;
    }

    public String getEmail() {
        return email;
    }

    public boolean isSelected() {
        return selected;
    }
}
