/*
 * Passes each action event it receives, as is, to thirdActionPerformed on the UserSettingsPanel
 * given at construction, where the handling happens.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardActionListenerThree implements ActionListener
{

    private UserSettingsPanel owner;

    ForwardActionListenerThree(UserSettingsPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {

        owner.thirdActionPerformed(e);
    }

}
