package com.as.interfaces;

import com.as.common.Message;
import com.as.common.messages.TaxDetails;

/**
 * Callbacks of the outstanding form listener, implemented by BranchListReportTable.
 */
public interface OutstandingFormListener extends TaxDetailsOwner {

    /** The tax details the tax details dialog edits (TaxDetailsOwner) = getTaxDetails. */
    @Override
    default TaxDetails getAdminInfo() {
        return getTaxDetails();
    }

    long getStateId();

    TaxDetails getTaxDetails();

    void onColumnSelected(int column);

    void setFlag(Boolean isFlag);

    void update(Message abm);
}
