package com.daltavo.finance;

import java.awt.Dimension;
import java.awt.Point;
import java.util.Vector;

/**
 * The sticker print window as the sale register's "Print Bill Sticker" opens it
 * (DialogFactory.getStickerDialog): BarcodeStickerDialog, which the purchase register's
 * "Print Sticker" opens the same way. setVouchers(rows, type) = setItems + setStickerType.
 */
public interface StickerPrintDialog {

    void setVouchers(Vector rows, String stickerType);

    Dimension getSize();

    void setLocation(Point location);

    void setVisible(boolean visible);
}
