/*
 * Callbacks a store issue window receives: the outcome of modifying or renaming a product, batch
 * details, a book reply and the reply to creating an issue slip.
 */
package com.as.interfaces;

import com.as.common.messages.ErpRequest;
import com.as.common.messages.ServiceMessage;
import com.as.common.messages.IssueSlipResponse;

/**
 * Callbacks of the store issue listener, implemented by StoreIssueTopComponent.
 */
public interface StoreIssueListener {

    /**
     * Failure callbacks carry an error code; success callbacks carry the new id and key id
     * instead.
     */
    void prd_modify_failed(Boolean flag, String key, int errCode, long productId);

    void prd_modify_sucessfully(Boolean flag, String key, long id, String keyId, long productId);

    void prd_renamed_failed(Boolean flag, String key, int errCode, long productId);

    void prd_renamed_sucessfully(Boolean flag, String key, long id, String keyId, long productId);

    void setBatchInfo(ErpRequest bi);

    void setBookResponse(ServiceMessage book);

    void setCreateIssueSlipResponse(IssueSlipResponse response);
}
