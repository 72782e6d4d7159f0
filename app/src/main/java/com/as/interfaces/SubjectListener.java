/*
 * Callbacks telling a window whether a subject was saved, failed, or was refused as a duplicate.
 */
package com.as.interfaces;

import com.as.common.messages.SubjectMessage;

/**
 * Callbacks of the subject listener.
 */
public interface SubjectListener {

    void onSubjectSaved(SubjectMessage value);

    void onSubjectFailed(SubjectMessage value);

    void onSubjectDuplicate(SubjectMessage value);
}
