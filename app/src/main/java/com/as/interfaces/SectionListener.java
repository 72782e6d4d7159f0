package com.as.interfaces;

import com.as.common.messages.SectionMessage;

/**
 * Callbacks of the section listener.
 */
public interface SectionListener {

    void onSectionSaved(SectionMessage value);

    void onSectionFailed(SectionMessage value);
}
