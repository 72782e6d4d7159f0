package com.as.client.institute;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Click on the start month of the fee generation dialog. */
final class MonthMouseListener extends MouseAdapter {

    private final FeeGenerationDialog owner;

    MonthMouseListener(FeeGenerationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        FeeGenerationDialog.monthChanged(owner, null);
    }
}
