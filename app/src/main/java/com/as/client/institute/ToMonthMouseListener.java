package com.as.client.institute;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Click on the To month of the fee generation dialog: recomputed from month and period. */
final class ToMonthMouseListener extends MouseAdapter {

    private final FeeGenerationDialog owner;

    ToMonthMouseListener(FeeGenerationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        owner.updateToMonth();
    }
}
