package com.as.common.messages;

import java.io.Serializable;

/** A mail recipient that can be ticked in the mail dialog. */
public class SelectableRecipient implements Serializable {

    private static final long serialVersionUID = 1L;

    private String email;
    private boolean selected;

    public String getEmail() {
        return email;
    }

    public boolean isSelected() {
        return selected;
    }
}
