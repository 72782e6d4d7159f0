/*
 * One shared dialog serves six simple masters: setFormType picks which, retitles the window and
 * loads that type's entries from the handler or the institute cache. Save wraps the trimmed name
 * in the message class of the current type, marks it for module INS and sends it. The dialog
 * registers itself with the institute cache for class, section, term and subject events; a save of
 * any of those, or a term deletion, clears the name and reloads the rows, while failures and
 * duplicates leave the form as it is.
 */
package com.as.client.institute;

import com.as.client.asui.common.InstituteCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.Message;
import com.as.common.messages.ClassInfo;
import com.as.common.messages.QuotaMessage;
import com.as.common.messages.RelationEntry;
import com.as.common.messages.SectionMessage;
import com.as.common.messages.SubjectMessage;
import com.as.common.messages.TermMessage;
import com.as.interfaces.MessageListener;
import com.as.interfaces.SectionListener;
import com.as.interfaces.SubjectListener;
import com.as.interfaces.TermListener;

import java.awt.FlowLayout;
import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The institute's simple masters (Subject, Term Master, Class, Section, Relation, Quota): the
 * entries held so far and a name field; Save sends the new entry of the form type to the server, and
 * the institute handler's word that an entry was saved shows the entries again.
 */
public final class MasterFormDialog extends InstituteTableDialog
        implements MessageListener, SectionListener, TermListener, SubjectListener {

    /**
     * Set on the first getInstance call and reused after that, so the constructor and its four
     * listener registrations run once.
     */
    private static MasterFormDialog instance;

    /**
     * Empty until setFormType is called; entries() then matches no type and yields an empty table.
     */
    private String formType = "";
    private final JTextField nameField = new JTextField(20);

    public static MasterFormDialog getInstance() {
        if (instance == null) {
            instance = new MasterFormDialog(InstituteHandler.getInstance());
        }
        return instance;
    }

    private MasterFormDialog(InstituteHandler handler) {
        super(handler, "Master", new String[] { "S.No", "Name" }, new String[] { "name" });
        JPanel entry = new JPanel(new FlowLayout(FlowLayout.LEFT));
        entry.add(new JLabel("Name"));
        entry.add(nameField);
        getContentPane().add(entry, BorderLayout.NORTH);
        // The dialog is put in each listener map as both key and value, which is how it receives
        // the saved and failed callbacks below.
        InstituteCache.getInstance().getClassListeners().put(this, this);
        InstituteCache.getInstance().getSectionListeners().put(this, this);
        InstituteCache.getInstance().getTermListeners().put(this, this);
        InstituteCache.getInstance().getSubjectListeners().put(this, this);
    }

    public final void setFormType(String formType) {
        this.formType = formType;
        setTitle(formType);
        // Setting the type reloads the rows at once; the name field keeps any earlier text until
        // reset.
        setRows(entries());
    }

    /** The entries of the form type the institute holds. */
    private Vector entries() {
        // Types are matched by exact, case-sensitive string; an unknown type, or a null list from
        // the handler or cache, gives an empty Vector.
        Vector list = null;
        if (formType.equals("Subject")) {
            list = handler.getSubjectsListAll();
        } else if (formType.equals("Class")) {
            list = handler.getClassesAll();
        } else if (formType.equals("Term Master")) {
            list = handler.getTermsList();
        } else if (formType.equals("Section")) {
            list = handler.getSectionsList();
        } else if (formType.equals("Quota")) {
            list = handler.getQuotas(); // the login quotas and each one saved
        } else if (formType.equals("Relation")) {
            list = com.as.client.asui.common.InstituteCache.getInstance().getRelationList();
        }
        return list != null ? list : new Vector();
    }

    /**
     * Runs after each save notification: clearing the name keeps the same entry from being sent
     * again by a second Save, and the rows are read fresh from the handler's lists.
     */
    public final void reset() {
        nameField.setText("");
        setRows(entries());
    }

    /**
     * Centres on the owner frame only when showing; hiding just calls setVisible(false).
     */
    public final void setDialogVisible(boolean visible) {
        if (visible) {
            setLocationRelativeTo(getOwner());
        }
        setVisible(visible);
    }

    @Override
    protected void save() {
        String name = nameField.getText().trim();
        // The name was trimmed above, so blank or space-only input is refused and the focus goes
        // back to the name field.
        if (name.length() == 0) {
            MessageDialogs.showError(this, "Please enter the name");
            nameField.requestFocus();
            return;
        }
        Message entry;
        if (formType.equals("Subject")) {
            SubjectMessage subject = new SubjectMessage();
            subject.setName(name);
            entry = subject;
        } else if (formType.equals("Term Master")) {
            TermMessage term = new TermMessage();
            term.setName(name);
            entry = term;
        } else if (formType.equals("Class")) {
            ClassInfo classInfo = new ClassInfo();
            classInfo.setName(name);
            entry = classInfo;
        } else if (formType.equals("Section")) {
            SectionMessage section = new SectionMessage();
            section.setName(name);
            entry = section;
        } else if (formType.equals("Relation")) {
            RelationEntry relation = new RelationEntry();
            relation.setName(name);
            entry = relation;
        } else {
            QuotaMessage quota = new QuotaMessage();
            quota.setName(name);
            entry = quota;
        }
        // Every entry type goes out with module INS, as the other institute requests in these
        // dialogs do.
        entry.setModuleName("INS");
        handler.sendMessage(entry, false);
    }

    @Override
    public void onClassSaved(ClassInfo value) {
        reset();
    }

    @Override
    public void onSectionSaved(SectionMessage value) {
        reset();
    }

    @Override
    public void onSectionFailed(SectionMessage value) {
    }

    @Override
    public void onTermSaved(TermMessage value) {
        reset();
    }

    @Override
    public void onTermFailed() {
    }

    @Override
    public void onTermDeleted(TermMessage value) {
        // Deleting a term reloads the rows as a save does, so the removed term leaves the list.
        reset();
    }

    @Override
    public void onSubjectSaved(SubjectMessage value) {
        reset();
    }

    @Override
    public void onSubjectFailed(SubjectMessage value) {
    }

    /**
     * A duplicate subject is ignored here, leaving the typed name for the user to change.
     */
    @Override
    public void onSubjectDuplicate(SubjectMessage value) {
    }
}
