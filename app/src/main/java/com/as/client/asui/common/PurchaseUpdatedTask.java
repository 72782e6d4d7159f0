package com.as.client.asui.common;

/** Runs after a purchase update was confirmed (PurchaseTopComponent.purchaseUpdatedSucessfullReceived): tells the user. */
final class PurchaseUpdatedTask implements Runnable {

    private final PurchaseTopComponent window;

    PurchaseUpdatedTask(PurchaseTopComponent window) {
        this.window = window;
    }

    @Override
    public void run() {
        window.setPurchaseUpdated(true);
        MessageDialogs.showInfo(window, "Purchase updated successfully.");
    }
}
