package com.as.client.institute;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.PromotionMessage;
import com.as.common.messages.StudentBatch;
import com.as.common.messages.StudentOperationMessage;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * One text for the students chosen in the student list, sent as a student operation of the mode:
 * "AddTag" (the tag) or "BATCH_SMS" (the message); "CHANGE_ROLL_NUMBER" (the new roll number of
 * the one row) goes as a modify of the row's allocation (PromotionMessage).
 */
public final class StudentActionDialog extends JDialog {

    private static StudentActionDialog instance;

    private final JLabel label = new JLabel();
    private final JTextArea textArea = new JTextArea(4, 30);
    private final JButton saveButton = new JButton("Save");
    private final JButton cancelButton = new JButton("Cancel");
    private String mode;
    private Vector students = new Vector();

    public static synchronized StudentActionDialog getInstance() {
        if (instance == null) {
            instance = new StudentActionDialog();
        }
        return instance;
    }

    private StudentActionDialog() {
        super(ClientDataCache.getInstance().getFrame(), true);
        textArea.setLineWrap(true);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(saveButton);
        buttons.add(cancelButton);
        getContentPane().add(label, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(textArea), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        saveButton.addActionListener(e -> save());
        cancelButton.addActionListener(e -> dispose());
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /** The student list rows (StudentBatch) the text is for. */
    public final void setStudents(Vector students) {
        this.students = students;
    }

    /** Names the text for the mode and shows the dialog (after the calling action, which may still name the students). */
    public final void setMode(String mode) {
        this.mode = mode;
        if ("AddTag".equals(mode)) {
            setTitle("Add Tag");
            label.setText("Tag");
        } else if ("BATCH_SMS".equals(mode)) {
            setTitle("Send Batch SMS");
            label.setText("Message");
        } else {
            setTitle("Change Roll Number");
            label.setText("New Roll Number");
        }
        textArea.setText("");
        pack();
        setLocation(ClientUtils.getCenteredLocation(getSize()));
        // shown once the menu action has returned: Add Tag names its students after setMode (BatchListPanel)
        SwingUtilities.invokeLater(() -> setVisible(true));
    }

    private void save() {
        if (textArea.getText().trim().length() == 0) {
            MessageDialogs.showWarning(this, "Please enter the " + label.getText().toLowerCase());
            textArea.requestFocus();
            return;
        }
        if ("CHANGE_ROLL_NUMBER".equals(mode) && students.size() == 1) {
            // the roll number is the student's allocation's: sent as its modify (AllocateRollNoDialog's form), which InstituteHandler answers (581 / 580)
            StudentBatch row = (StudentBatch) students.firstElement();
            PromotionMessage promotion = new PromotionMessage();
            promotion.setStudentId(Long.valueOf(row.getPersonId()));
            promotion.setClassId(Long.valueOf(row.getClassId()));
            promotion.setSectionId(Long.valueOf(row.getSectionId()));
            promotion.setAcademicYearId(row.getYearId());
            promotion.setRollNo(textArea.getText().trim());
            promotion.setModifyRequest(true);
            promotion.setAction(mode);
            promotion.setModuleName("INS");
            ClientDataCache.getInstance().submitRequest(promotion);
            dispose();
            return;
        }
        Vector<Long> ids = new Vector<Long>();
        for (Object row : students) {
            ids.add(((StudentBatch) row).getPersonId());
        }
        StudentOperationMessage operation = new StudentOperationMessage();
        operation.setOperation(mode);
        operation.setIds(ids);
        operation.setCommand(textArea.getText().trim());
        operation.setModuleName("INS");
        ClientDataCache.getInstance().submitRequest(operation);
        dispose();
    }
}
