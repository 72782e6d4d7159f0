package com.as.interfaces;

/**
 * Controller of the book period dialog (commonUI.BookPeriodDialog), implemented by
 * SaleDetailsDialogController: OK submits, a new book type refills the book list, closing clears it.
 */
public interface PeriodDialogListener {
    void submit();

    void onTypeChanged();

    void onClose();

    void clearInstance();
}
