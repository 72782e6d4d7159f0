package com.as.client.asui.commonUI;

import java.util.Vector;

/**
 * The export details as the 004 sale register opens them ("Export Details": setVouchers, then
 * setAction("SALE_EXPORT_INFO")). It hands on to TradeInfoPresenter, the presenter of the
 * export/import details dialog that the purchase register opens with "PUR_IMPORT_INFO".
 */
public final class ExportInfoController {

    private final TradeInfoPresenter presenter;

    private ExportInfoController(TradeInfoPresenter presenter) {
        this.presenter = presenter;
    }

    /** TradeInfoPresenter.getInstance(): its dialog comes up as it does for the purchase register. */
    public static ExportInfoController getInstance() {
        return new ExportInfoController(TradeInfoPresenter.getInstance());
    }

    /** The rows the details are for (= TradeInfoPresenter.setRecords; the first row is read). */
    public void setVouchers(Vector vouchers) {
        presenter.setRecords(vouchers);
    }

    /** Fills and shows the dialog for the info type (= TradeInfoPresenter.showInfo). */
    public void setAction(String infoType) {
        presenter.showInfo(infoType);
    }
}
