package com.as.interfaces;

import java.util.Vector;

/**
 * Callbacks of the approval date contract, implemented by ApprovalDatePresenter.
 */
public interface ApprovalDateContract {

    void clearInstance();

    void configure(String type);

    void save();

    void setItems(Vector list);
}
