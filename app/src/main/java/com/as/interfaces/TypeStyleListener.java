package com.as.interfaces;

import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.StyleCreatedMessage;
import com.as.common.messages.StyleDeletedMessage;
import com.as.common.messages.TypeDeletedMessage;

/**
 * Told when an item type (category) or style is created or deleted on the server. The finance
 * context tells its type listeners through TypeChangeListener (the FlagRequest reply); the common
 * UI's context through the ChequeFieldMessage methods: a form implements the ones it is told by.
 */
public interface TypeStyleListener extends TypeChangeListener {

    default void TypeCreatedSuccessfully(ChequeFieldMessage message) {
    }

    default void TypeCreatedFailed(ChequeFieldMessage message) {
    }

    @Override
    default void TypeCreatedSuccessfully(com.as.common.messages.FlagRequest reply) {
    }

    @Override
    default void TypeCreatedFailed(com.as.common.messages.FlagRequest reply) {
    }

    void TypeDeletedSuccessfully(TypeDeletedMessage message);

    void TypeDeletedfailed(TypeDeletedMessage message);

    void StyleCreatedSuccessfully(StyleCreatedMessage message);

    void StyleCreatedFailed(StyleCreatedMessage message);

    void StyleDeletedSuccessfully(StyleDeletedMessage message);

    void StyleDeletedfailed(StyleDeletedMessage message);
}
