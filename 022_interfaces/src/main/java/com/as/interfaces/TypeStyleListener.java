package com.as.interfaces;

import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.StyleCreatedMessage;
import com.as.common.messages.StyleDeletedMessage;
import com.as.common.messages.TypeDeletedMessage;

/**
 * Told when an item type (category) or style is created or deleted on the server.
 */
public interface TypeStyleListener {

    void TypeCreatedSuccessfully(ChequeFieldMessage message);

    void TypeCreatedFailed(ChequeFieldMessage message);

    void TypeDeletedSuccessfully(TypeDeletedMessage message);

    void TypeDeletedfailed(TypeDeletedMessage message);

    void StyleCreatedSuccessfully(StyleCreatedMessage message);

    void StyleCreatedFailed(StyleCreatedMessage message);

    void StyleDeletedSuccessfully(StyleDeletedMessage message);

    void StyleDeletedfailed(StyleDeletedMessage message);
}
