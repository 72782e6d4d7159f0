package com.as.common.messages;

import java.io.Serializable;

/** A customer as the mail dialog looks it up (mail address, PDF password). */
public class CustomerRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private String pdfPassword;
    private String email;

    public String getPdfPassword() {
        return pdfPassword;
    }

    public String getEmail() {
        return email;
    }
}
