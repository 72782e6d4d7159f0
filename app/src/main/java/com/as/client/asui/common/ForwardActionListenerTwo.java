/*
 * Forwards each action event unchanged to secondActionPerformed on the UserSettingsPanel it was
 * built with, which does all the handling.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardActionListenerTwo implements ActionListener
{

    private UserSettingsPanel owner;

    ForwardActionListenerTwo(UserSettingsPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {

        owner.secondActionPerformed(e);
    }

}
