/*
 * Hands every action event it receives straight to the owning UserSettingsPanel's
 * fourthActionPerformed, passing the same event object along unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardActionListenerFour implements ActionListener
{

    private UserSettingsPanel owner;

    ForwardActionListenerFour(UserSettingsPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {

        owner.fourthActionPerformed(e);
    }

}
