package com.as.interfaces;

/**
 * Owner of a two-text-area dialog, told when the dialog closed (it reads the texts itself).
 */
public interface DialogCallback2 {

    void onClose();

    /** Submit button / Ctrl+S of the dialog (it stays open). */
    void onSubmit();
}
