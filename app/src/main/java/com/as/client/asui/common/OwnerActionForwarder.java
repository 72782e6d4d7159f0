/*
 * Forwards every action event it receives to the owning CompanyDetailsDialog's handleAction.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionForwarder implements ActionListener {

  private CompanyDetailsDialog owner;

  OwnerActionForwarder(CompanyDetailsDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    owner.handleAction(e);
  }
}
