/*
 * Forwards every action event, along with its owning panel, to BranchTransferPanel.handleSubmit.
 */
package com.garleRo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BranchTransferActionListener implements ActionListener {
  private BranchTransferPanel owner;

  BranchTransferActionListener(BranchTransferPanel owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    BranchTransferPanel.handleSubmit(this.owner, e);
  }
}
