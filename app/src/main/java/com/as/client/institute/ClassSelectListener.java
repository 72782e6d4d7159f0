package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Class chosen in the fee generation dialog: asks for its fee month. */
final class ClassSelectListener implements ActionListener {

    private final FeeGenerationDialog owner;

    ClassSelectListener(FeeGenerationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        FeeGenerationDialog.classSelected(owner, e);
    }
}
