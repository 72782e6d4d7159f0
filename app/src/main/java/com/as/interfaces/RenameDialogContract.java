package com.as.interfaces;

import java.util.Vector;

/**
 * Callbacks of the rename dialog contract, implemented by RenameDialogPresenter.
 */
public interface RenameDialogContract {

    void clearInstance();

    void configure(String mode);

    String getMode();

    void onClose();

    void setItems(Vector list);

    void submit();
}
