/*
 * Forwards every action event to the owning dialog's submitButtonActionPerformed, so the submit
 * logic stays inside the dialog.
 */
package com.as.FundMgnt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProjectInfoSubmitListener implements ActionListener {

  // <editor-fold defaultstate="collapsed" desc="supporting variables">
  private ProjectSchemesDialog owner;
  // </editor-fold>

  ProjectInfoSubmitListener(ProjectSchemesDialog owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    this.owner.submitButtonActionPerformed(e);
  }
}
