/*
 * Forwards each action event, unchanged, to firstActionPerformed on the UserSettingsPanel given at
 * construction, so the panel's handler does the work.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardActionListenerOne implements ActionListener
{

    private UserSettingsPanel owner;

    ForwardActionListenerOne(UserSettingsPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {

        owner.firstActionPerformed(e);
    }

}
