/*
 * Listener whose actionPerformed body is empty, so events it receives change nothing; construction
 * just keeps the given UserSettingsPanel reference.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoopActionListenerThree implements ActionListener
{

    private UserSettingsPanel owner;

    NoopActionListenerThree(UserSettingsPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
    }

}
