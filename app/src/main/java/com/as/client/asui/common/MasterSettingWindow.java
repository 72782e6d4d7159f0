package com.as.client.asui.common;

/**
 * The master settings window as the finance context sees it (WindowRegistry.getMasterSettingWindow):
 * it is told the code of the server's reply to the settings it sent (349 modified, 347/350/298
 * failed, 346 no admin right). ParentWindow, the window of MasterSettingsPanel2, is this window.
 */
public interface MasterSettingWindow {

    void responseReceived(int responseId);
}
