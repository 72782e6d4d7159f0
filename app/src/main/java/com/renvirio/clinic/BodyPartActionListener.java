/*
 * Maps the body part report's approval popup commands to actions on the grid's first selected body
 * part. Approval sends a request through the owner panel's controller, and the other commands hand
 * the selected item to a ClinicDialog or EditRouter instance and configure it with a command
 * string. Every branch reads the owner's table and controller fields directly.
 */
package com.renvirio.clinic;

import com.as.common.Message;
import com.as.common.messages.BodyPart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Vector;

/**
 * Handles the approval popup menu. Commands are compared ignoring case but are not trimmed. Every
 * branch reads the first selected item, so an empty selection throws.
 */
final class BodyPartActionListener implements ActionListener {

  private BodyPartReportPanel owner = null;

  BodyPartActionListener(BodyPartReportPanel owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    // A null action command does nothing. So does any text that matches no branch.
    if (event.getActionCommand() != null) {
      BodyPart bodyPart = null;
      if (event.getActionCommand().equalsIgnoreCase("Approved")) {
        // The request is a new BodyPart that carries only the selected part's id, not the selected
        // object itself.
        BodyPart bodyPart2;
        (bodyPart2 = new BodyPart())
            .setId((bodyPart = (BodyPart) owner.table.getGrid().getSelectedItems().elementAt(0))
                .getId());
        bodyPart2.setCommand("APPROVE_BODYPART");
        // Nothing in the grid changes here. Only the request is sent.
        owner.controller.sendMessage(bodyPart2);
      } else if (event.getActionCommand().equalsIgnoreCase(
          "Replace Body Part")) {
        ClinicDialog dialog;
        (dialog = ClinicDialog.getInstance())
            .setMessage((Message) owner.table.getGrid()
                .getSelectedItems().elementAt(0));
        // This branch and Modify Group use the same dialog instance and differ only in the command
        // string passed to configure.
        dialog.configure("REPLACE_BODYPART");
      } else if (event.getActionCommand().equalsIgnoreCase(
          "Rename Body Part")) {
        EditRouter router;
        (router = EditRouter.getInstance()).setMessage(
            (Message) owner.table.getGrid().getSelectedItems()
                .elementAt(0));
        // The EditRouter branches pass their command strings exactly as written, including their
        // different letter case.
        router.configure("RENAME_DIALOG");
      } else if (event.getActionCommand().equalsIgnoreCase(
          "Modify Group")) {
        // The ids of all selected parts are collected only for the stderr print. The dialog
        // receives just the first selected item.
        Vector vector = new Vector();
        for (Iterator<BodyPart> it = owner.table.getGrid().getSelectedItems()
            .iterator(); it.hasNext(); ) {
          BodyPart item = it.next();
          vector.add(item.getId());
        }
        System.err.println(vector);
        ClinicDialog dialog;
        (dialog = ClinicDialog.getInstance())
            .setMessage((Message) owner.table.getGrid()
                .getSelectedItems().elementAt(0));
        dialog.configure("modify_group");
      } else if (event.getActionCommand().equalsIgnoreCase(
          "Modify Desc")) {
        EditRouter router;
        (router = EditRouter.getInstance()).setMessage(
            (Message) owner.table.getGrid().getSelectedItems()
                .elementAt(0));
        router.configure("modifydesc");
      }
    }
  }

}
