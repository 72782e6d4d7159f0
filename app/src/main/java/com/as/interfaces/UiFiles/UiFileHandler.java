package com.as.interfaces.UiFiles;

import com.as.common.Message;
import com.as.interfaces.ItemReceiver;

/**
 * The owner of a document whose other details the other details dialog edits, under the name
 * ExChallanIssuePanel implements (= ItemReceiver): applyOtherDetails takes the edited document back.
 */
public interface UiFileHandler extends ItemReceiver {

    void applyOtherDetails(Message details);

    @Override
    default void saveOtherDetails(Message details) {
        applyOtherDetails(details);
    }
}
