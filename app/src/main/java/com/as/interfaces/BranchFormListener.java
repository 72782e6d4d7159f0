package com.as.interfaces;

/**
 * Callbacks of the branch form listener, implemented by BranchSaleController.
 */
public interface BranchFormListener {

    void clear();

    void hide();

    void release();

    void show();

    void submit();
}
