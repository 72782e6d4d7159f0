/*
 * Visitor record callbacks, each doing nothing by default, so an implementer overrides only the
 * events it handles, such as the created or modified success and failure replies.
 */
package com.as.interfaces;

import com.as.common.messages.Visitor;

/**
 * Callbacks of the visitor listener, implemented by PersonalInfoDialog, PersonnelInfoForm.
 */
public interface VisitorListener {

    default void onVisitorEvent(Visitor record) { }

    default void onVisitorNotice(Visitor record) { }

    default void onVisitorReply(Visitor record) { }

    default void visitorCreatedFailed(Visitor record) { }

    default void visitorCreatedSuccessfully(Visitor record) { }

    default void visitorModifiedFailed(Visitor record) { }

    default void visitorModifiedSuccessfully(Visitor record) { }
}
