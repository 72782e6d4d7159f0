/*
 * An action listener that holds a reference to its owning project-schemes dialog but does nothing
 * when an action fires.
 */
package com.as.FundMgnt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EmptyActionListener2 implements ActionListener {

  // <editor-fold defaultstate="collapsed" desc="supporting variables">
  private ProjectSchemesDialog owner;
  // </editor-fold>

  EmptyActionListener2(ProjectSchemesDialog owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
  }
}
