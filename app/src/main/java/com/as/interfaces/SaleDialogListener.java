package com.as.interfaces;

import com.as.common.messages.BatchEvent;
import com.as.common.messages.Notice2;
import com.as.common.messages.VoucherRequest;
import com.as.common.messages.Invoice;
import java.util.Vector;

/**
 * Callbacks of the sale dialog listener, implemented by SaleInvoicePanel6.
 */
public interface SaleDialogListener {

    void applyBatchInfo(BatchEvent msg);

    void applyRate(Notice2 msg);

    void applyVoucherRequest(VoucherRequest request);

    Vector getDiscountList();

    Invoice getSaleInvoice(boolean update);

    Vector getSerials();

    long getShelfId();

    void initForm();

    boolean isSerialEntry();

    void loadShelfList();

    void loadTaxBoxes();

    void onVoucherSelected(long id);

    void printInvoice();

    void receiveData(Vector source, Vector recievedVector, String destination);

    void refreshAndValidateItem();

    void refreshAndValidateLedgers();

    void refreshTaxes();

    void reloadLookups();

    void resetFocus();

    void resetForm();

    void resetLookups();

    void serialsCancelled();

    void setAdjustmentsEnabled(boolean enabled);

    void setInvoiceNumber(long invNo);

    void setInvoicePrefix(String pre);

    void setManualDataEntry(Vector lines);

    void setModifyMode(boolean enabled);

    void setOrderList(VoucherRequest request);

    void setReferenceId(long refId);

    void setSaleId(long salId);

    void setSerials(Vector vector, String serials);

    void setSubmitEnabled(boolean flag);

    void showInvoice(Invoice invoice);

    void showOtherDetails(Invoice invoice);

    /**
     * The company's master settings were modified (finance context reply 349): the form
     * refills what it took from the settings when it was built - its tax boxes (which taxes may be
     * changed), its shelf list and its lookups. Everything else the form reads from the settings as
     * it goes.
     */
    default void reloadSettings() {
        refreshTaxes();
        loadShelfList();
        reloadLookups();
    }
}
