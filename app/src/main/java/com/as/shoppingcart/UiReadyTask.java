/*
 * Startup task queued by Installer; its constructor and run are empty.
 */
package com.as.shoppingcart;

final class UiReadyTask implements Runnable {

    UiReadyTask(Installer aThis) {
    }

    @Override
    public void run() {
    }
}
