/*
 * Opens the server connection when the module loads. It shows a progress window and blocks
 * restored() on `lock` until connected() or upgrade() notifies it. connected() sets the flag that
 * closing() later checks before disconnecting. upgrade() releases the wait without setting that
 * flag, then schedules the upgrade task and pauses the connection.
 */
package com.garvira.conn;

import java.awt.Frame;

import org.openide.modules.ModuleInstall;
import org.openide.windows.WindowManager;

import com.as.updater.Updater;

public class Installer extends ModuleInstall implements ConnectionListener {
    ConnectionManager manager;
    private boolean connected = false;
    private ProgressWindow progressWindow;
    /**
     * Monitor shared by the thread waiting in restored() and the listener callbacks.
     */
    Object lock = new Object();
    Frame frame;

    @Override
    public void restored() {
        super.restored();
        Updater.getInstance();
        System.setProperty("netbeans.buildnumber", Updater.getVersion());
        System.out.println("Loading Connection.......");
        frame = new Frame();
        progressWindow = new ProgressWindow(frame);
        progressWindow.setVisible(true);
        progressWindow.setCallback(new InstallerCallback(this));
        this.manager = ConnectionManager.getInstance();
        manager.setConnectionListener(this);
        try {
            manager.connect();
            // Block module startup until the server connection is up or cancelled
            synchronized (lock) {
                // The flag is checked under the lock, so a connected() call that lands before the
                // wait is not missed.
                if (!connected) {
                    lock.wait();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean closing() {
        if (connected) {
            manager.disconnect();
        }
        connected = false;
        return true;
    }

    @Override
    public void connected() {
        synchronized (lock) {
            connected = true;
            lock.notify();
        }
        frame.dispose();
    }

    @Override
    public void upgrade(String updateUrl) {
        synchronized (lock) {
            // Wakes restored() without setting `connected`, so closing() will not call disconnect
            // afterwards.
            lock.notify();
        }

        WindowManager.getDefault().invokeWhenUIReady(new UpgradeTask(this, updateUrl));
        frame.dispose();
        manager.pauseConnection();
    }
}
