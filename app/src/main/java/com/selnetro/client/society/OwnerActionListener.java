/*
 * Forwards every action event unchanged to the apartment dialog's cancelButtonActionPerformed.
 */
package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionListener
  implements ActionListener
{
  private ApartmentMasterDialog dialog;

  OwnerActionListener(ApartmentMasterDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent evt) {
    this.dialog.cancelButtonActionPerformed(evt);
  }
}
