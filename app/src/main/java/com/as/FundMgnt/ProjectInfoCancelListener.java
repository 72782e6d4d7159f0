/*
 * Forwards every action event to the owning dialog's cancelButtonActionPerformed, so the handling
 * logic stays in the dialog itself.
 */
package com.as.FundMgnt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProjectInfoCancelListener implements ActionListener {

  // <editor-fold defaultstate="collapsed" desc="supporting variables">
  private ProjectSchemesDialog owner;
  // </editor-fold>

  ProjectInfoCancelListener(ProjectSchemesDialog owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    this.owner.cancelButtonActionPerformed(e);
  }
}
