package com.as.interfaces;

/**
 * Client event listener (registered with AppCache2 as a CacheListener), implemented by LecturerDialog,
 * WorkerEntryController; 004 AppContext tells it of item type and style replies (the type/style windows override these).
 */
public interface ClientEventListener extends CacheListener {

    default void TypeDeletedSuccessfully(com.as.common.messages.TypeDeletedMessage message) { }

    default void TypeDeletedfailed(com.as.common.messages.TypeDeletedMessage message) { }

    default void StyleDeletedSuccessfully(com.as.common.messages.StyleDeletedMessage message) { }

    default void StyleDeletedfailed(com.as.common.messages.StyleDeletedMessage message) { }

    default void StyleCreatedSuccessfully(com.as.common.messages.StyleCreatedMessage message) { }

    default void StyleCreatedFailed(com.as.common.messages.StyleCreatedMessage message) { }
}
