/*
 * A filter dialog that collects an academic year, wing, class, admission number, section, subject
 * and term, and sends a result-report request built from them. The constructor fills each selector
 * from lists provided by InstituteHandler, appending an "All" entry, and binds Ctrl+S and Ctrl+W
 * to submit and cancel. Picking a wing reloads the class selector through InstituteLookup. submit
 * checks that every field is filled and that not every filter is "All". It then turns each choice
 * into an id, with 0 for "All", and passes a FeeMonthMessage to ClientDataCache.submitRequest.
 */
package com.as.client.institute;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AutoCompleteField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.InstituteCache;
import com.as.common.messages.SessionInfo;
import com.as.common.messages.FeeMonthMessage;
import com.as.common.messages.WingMessage;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

public final class ResultDetailsDialog extends javax.swing.JDialog {

    /**
     * Source of the name lists shown in the selectors, and of the name-to-id lookups submit
     * performs. It is fixed at construction.
     */
    private final InstituteHandler service;

    /**
     * Creates new form
     */
    public ResultDetailsDialog(InstituteHandler service) {
        // The main application frame from ClientDataCache is the owner, so the dialog is tied to
        // that window.
        super(ClientDataCache.getInstance().getFrame());
        this.service = service;
        // initComponents creates every selector, so it must run before any of the filling below,
        // which dereferences those fields.
        initComponents();
        // Each list gets "All" appended so the selector offers it. A null list is replaced by an
        // empty one, so the selector then holds only "All".
        ArrayList classNames = service.getClassNames();
        if (classNames == null) {
            classNames = new ArrayList<>();
        }
        classNames.add("All");
        classSelector.setElements(classNames);
        classSelector.setText("All");
        ArrayList sectionNames = service.getSectionNames();
        sectionNames.add("All");
        sectionSelector.setElements(sectionNames);
        sectionSelector.setText("All");
        ArrayList yearNames = service.getAcademicYearNames();
        if (yearNames == null) {
            yearNames = new ArrayList<>();
        }
        yearNames.add("All");
        yearSelector.setElements(yearNames);
        // The year starts at the current academic year rather than "All". Submitting the defaults
        // therefore passes the all-"All" guard in submit, because the year is not "All".
        yearSelector.setText(service.getCurrentAcademicYearName());
        studentSelector.loadElements(true, SessionInfo.getInstance().getStudentNames(), true);
        studentSelector.setText("All");
        ArrayList subjectNames = service.getSubjectNames();
        if (subjectNames == null) {
            subjectNames = new ArrayList<>();
        }
        subjectNames.add("All");
        subjectSelector.setElements(subjectNames);
        subjectSelector.setText("All");
        ArrayList termNames = service.getTermNames();
        if (termNames == null) {
            termNames = new ArrayList<>();
        }
        termNames.add("All");
        termSelector.setElements(termNames);
        // The wing selector gets no "All" entry and starts with empty text. In submit, empty wing
        // text means that no wing narrows the class ids.
        this.wingSelector.setElements(InstituteCache.getInstance().getWingNames());
        termSelector.setText("All");
        setTitle("Result Details: www.vendorsite.example");
        this.setResizable(false);

        //Registering key Actions
        KeyStroke s_ctrl = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        // Focus moves to the submit button before submit runs, so the shortcut behaves like a
        // button press that takes focus away from the field being edited.
        ActionListener submitAction = (ActionEvent event) -> {
            submitButton.requestFocus();
            submit();
        };
        // WHEN_IN_FOCUSED_WINDOW makes the shortcut fire whichever component inside the dialog has
        // focus, not only the button.
        submitButton.registerKeyboardAction(submitAction, s_ctrl, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke w_ctrl = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        ActionListener cancelAction = (ActionEvent event) -> {
            cancel();
        };
        cancelButton.registerKeyboardAction(cancelAction, w_ctrl, JComponent.WHEN_IN_FOCUSED_WINDOW);

    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        filterPanel = new JPanel();
        yearSelector = new AutoCompleteField();
        yearLabel = new JLabel();
        submitButton = new JButton();
        cancelButton = new JButton();
        classLabel = new JLabel();
        admissionNoLabel = new JLabel();
        subjectLabel = new JLabel();
        termLabel = new JLabel();
        studentSelector = new AutoCompleteField();
        classSelector = new AutoCompleteField();
        subjectSelector = new AutoCompleteField();
        termSelector = new AutoCompleteField();
        sectionLabel = new JLabel();
        sectionSelector = new AutoCompleteField();
        wingSelector = new AutoCompleteField();
        wingLabel = new JLabel();

        // Closing the window disposes the dialog. Each ResultDetailsDialog is a separate instance
        // built by its caller.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        filterPanel.setBorder(BorderFactory.createTitledBorder(null, "Info Selector Dialog", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153)));
        filterPanel.setForeground(new Color(0, 0, 153));

        // The selection listeners on year, student, class, subject, term and section do nothing.
        // Their values are read only when submit runs.
        yearSelector.addSelectionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            }
        });

        yearLabel.setText("Ac. Year");

        submitButton.setMnemonic('S');
        submitButton.setText("Submit");
        submitButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                submit();
            }
        });

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cancel();
            }
        });

        classLabel.setText("Class");

        admissionNoLabel.setText("Adm. No.");

        subjectLabel.setText("Subject");

        termLabel.setText("Term");

        studentSelector.addSelectionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            }
        });

        classSelector.addSelectionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            }
        });

        subjectSelector.addSelectionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            }
        });

        termSelector.addSelectionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            }
        });

        sectionLabel.setText("Section");

        sectionSelector.addSelectionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            }
        });

        // This is the only selector whose choice changes another. A wing choice replaces the class
        // list, and submit also uses the wing text to decide which class ids to send.
        wingSelector.addSelectionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Fill the class selector with the classes of the chosen wing
                InstituteLookup.getInstance().loadClasses(wingSelector.getText(), classSelector);
            }
        });

        wingLabel.setText("Wings");

        GroupLayout filterPanelLayout = new GroupLayout(filterPanel);
        filterPanel.setLayout(filterPanelLayout);
        // The horizontal layout has two columns. Year, wing, admission number and term are on the
        // left; class, section and subject are on the right. The buttons sit in a row after a
        // fixed 327-pixel gap.
        filterPanelLayout.setHorizontalGroup(
            filterPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(filterPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(filterPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(filterPanelLayout.createSequentialGroup()
                        .addGroup(filterPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addGroup(filterPanelLayout.createSequentialGroup()
                                .addGroup(filterPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(Alignment.TRAILING, filterPanelLayout.createSequentialGroup()
                                        .addComponent(admissionNoLabel)
                                        .addPreferredGap(ComponentPlacement.RELATED))
                                    .addGroup(filterPanelLayout.createSequentialGroup()
                                        .addComponent(termLabel)
                                        .addGap(25, 25, 25)))
                                .addGroup(filterPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(studentSelector, GroupLayout.PREFERRED_SIZE, 184, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(termSelector, GroupLayout.PREFERRED_SIZE, 181, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(filterPanelLayout.createParallelGroup(Alignment.TRAILING, false)
                                .addGroup(Alignment.LEADING, filterPanelLayout.createSequentialGroup()
                                    .addComponent(wingLabel)
                                    .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(wingSelector, GroupLayout.PREFERRED_SIZE, 179, GroupLayout.PREFERRED_SIZE))
                                .addGroup(Alignment.LEADING, filterPanelLayout.createSequentialGroup()
                                    .addComponent(yearLabel)
                                    .addPreferredGap(ComponentPlacement.UNRELATED)
                                    .addComponent(yearSelector, GroupLayout.PREFERRED_SIZE, 179, GroupLayout.PREFERRED_SIZE))))
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(filterPanelLayout.createParallelGroup(Alignment.TRAILING, false)
                            .addComponent(subjectLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(classLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(sectionLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(filterPanelLayout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(subjectSelector, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(sectionSelector, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(classSelector, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addGroup(filterPanelLayout.createSequentialGroup()
                        .addGap(327, 327, 327)
                        .addComponent(submitButton)
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(cancelButton)))
                .addContainerGap())
        );

        filterPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, submitButton});

        // The four left-hand selectors are linked to one width, so their preferred widths of 179
        // to 184 come out equal.
        filterPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {yearSelector, studentSelector, termSelector, wingSelector});

        // The vertical layout has five rows: year alone, then wing with class, student with
        // section, term with subject, and finally the two buttons.
        filterPanelLayout.setVerticalGroup(
            filterPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(filterPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(filterPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(yearLabel)
                    .addComponent(yearSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(filterPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(wingLabel)
                    .addComponent(wingSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(classLabel)
                    .addComponent(classSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(filterPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(admissionNoLabel)
                    .addComponent(studentSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sectionLabel)
                    .addComponent(sectionSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(filterPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(termLabel)
                    .addComponent(termSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(subjectLabel)
                    .addComponent(subjectSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(filterPanelLayout.createParallelGroup(Alignment.TRAILING, false)
                    .addComponent(cancelButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(submitButton, GroupLayout.PREFERRED_SIZE, 23, Short.MAX_VALUE)))
        );

        filterPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, submitButton});

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The content pane holds only the filter panel at its preferred size, so pack below sizes
        // the dialog to fit that panel.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(filterPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(filterPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Runs from the Submit button and from Ctrl+S. Validation stops at the first failing check,
     * shows a warning, and focuses that field. No request is sent unless every check passes. The
     * dialog stays open after sending.
     */
    final void submit() {

        // The checks run in the order year, student, term, class, section, subject. Text that is
        // blank or only spaces counts as missing. The wing is not checked, so it may stay empty.
        if (yearSelector.getText().trim().length() == 0) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select an Academic Year");
            yearSelector.textField.requestFocus();
        } else if (studentSelector.getText().trim().length() == 0) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a Student");
            studentSelector.textField.requestFocus();
        } else if (termSelector.getText().trim().length() == 0) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a Term");
            termSelector.textField.requestFocus();
        } else if (classSelector.getText().trim().length() == 0) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a Class");
            classSelector.textField.requestFocus();
        } else if (sectionSelector.getText().trim().length() == 0) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a  Section");
            sectionSelector.textField.requestFocus();
        } else if (subjectSelector.getText().trim().length() == 0) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a Subject");
            subjectSelector.textField.requestFocus();
        } else if (classSelector.getText().equals("All") && yearSelector.getText().equals("All") && studentSelector.getText().equals("All") && termSelector.getText().equals("All") && subjectSelector.getText().equals("All") && sectionSelector.getText().equals("All")) {
            MessageDialogs.showWarning(this, "Memory not enough to process this much data. Apply filters.");
        } else {
            FeeMonthMessage fm = new FeeMonthMessage();
            if (yearSelector.getText().equals("All")) {
                // Every "All" choice is sent as id 0. Any other text is looked up by name through
                // the service and sent as that record's id.
                fm.setAcademicYearId(0L);
            } else {
                fm.setAcademicYearId(service.findAcademicYear(yearSelector.getText()).getYearId());
            }

            if (studentSelector.getText().equals("All")) {
                fm.setStudentId(0L);
            } else {
                String strStudent = studentSelector.getText();
                // Student entries may carry text after an "@". Only the part before the first "@",
                // trimmed, is used for the lookup. For example, "X @ 12" is looked up as "X".
                String[] studentName = strStudent.split("@");
                fm.setStudentId(InstituteHandler.findStudent(studentName[0].trim()).getStudentId());
            }
            if (termSelector.getText().equals("All")) {
                fm.setTermId(0L);
            } else {
                fm.setTermId(service.findTerm(termSelector.getText()).getTermId());
            }
            // classMap covers three cases. With a wing and class "All", it holds the wing's class
            // ids joined by commas. With a specific class, whether or not a wing is set, it holds
            // that one class id. With no wing and class "All", it stays null.
            String classMap = null;
            if (!wingSelector.getText().trim().isEmpty()) {
                if (classSelector.getText().equals("All")) {
                    InstituteLookup.getInstance();
                    WingMessage wing = InstituteLookup.findWing(wingSelector.getText().trim());
                    // Wing class ids are stored ";"-terminated, and the replacement keeps the
                    // length the same. For example, "3;7;" becomes "3,7," and cutting the last
                    // character gives "3,7".
                    classMap = wing.getClassIds().replaceAll(";", ",").substring(0, wing.getClassIds().length() - 1);
                } else {
                    classMap = service.findClass(classSelector.getText()).getClassId() + "";
                }
            } else {
                if (classSelector.getText().equals("All")) {
                    classMap = null;
                } else {
                    classMap = service.findClass(classSelector.getText()).getClassId() + "";
                }
            }
            fm.setClassIds(classMap);
            if (sectionSelector.getText().equals("All")) {
                fm.setSectionId(0L);
            } else {
                fm.setSectionId(service.findSection(sectionSelector.getText()).getSectionId());
            }
            if (subjectSelector.getText().equals("All")) {
                fm.setSubjectId(0L);
            } else {
                fm.setSubjectId(service.findSubject(subjectSelector.getText()).getSubjectId());
            }
            // The module tag "INS" and report type "RES" are what mark this FeeMonthMessage as a
            // result-details request.
            fm.setModuleName("INS");
            fm.setReportType("RES");
            ClientDataCache.getInstance().submitRequest(fm);

        }
    }

    /**
     * Runs from the Cancel button and from Ctrl+W. Only a confirm result of 0 disposes the dialog;
     * any other answer leaves the form open with its choices intact.
     */
    final void cancel() {
        int result = MessageDialogs.showConfirm(this, "Do you want to close this form", "Cancel");
        if (result == 0) {
            this.dispose();
        }
    }


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel admissionNoLabel;
    private JButton cancelButton;
    private JLabel classLabel;
    /**
     * classSelector and wingSelector have package visibility, so other classes in this package can
     * reach them directly. The other fields are private.
     */
    AutoCompleteField classSelector;
    private JPanel filterPanel;
    private JLabel sectionLabel;
    private AutoCompleteField sectionSelector;
    private JButton submitButton;
    private AutoCompleteField studentSelector;
    private JLabel subjectLabel;
    private AutoCompleteField subjectSelector;
    private JLabel termLabel;
    private AutoCompleteField termSelector;
    private JLabel wingLabel;
    AutoCompleteField wingSelector;
    private JLabel yearLabel;
    private AutoCompleteField yearSelector;
    // End of variables declaration//GEN-END:variables
}
