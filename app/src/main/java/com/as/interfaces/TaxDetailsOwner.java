package com.as.interfaces;

import com.as.common.messages.TaxDetails;

/** The form whose tax details the tax details dialog edits (the company form). */
public interface TaxDetailsOwner {

    TaxDetails getAdminInfo();

    long getStateId();
}
