/*
 * A single shared modal dialog picks a route for a set of students and submits a grade scheme
 * request with the route id and those student ids. Callers set the mode and then call
 * setStudentIds, which fills the route list, clears the last choice and shows the dialog. Save
 * looks up the typed route name, warns if none matches, and otherwise submits and disposes.
 */
package com.as.client.institute;

import com.as.client.asui.common.AutoCompleteField;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.GradeSchemeMessage;
import com.as.common.messages.RouteInfo;
import com.as.common.messages.SessionInfo;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Sets the transport route of the students chosen in the student list: sends a "TPT" scheme
 * (route id, student ids) that InstituteHandler.handleGradeSchemeResponse answers.
 */
public final class TransportDialog extends JDialog {

    /**
     * Every caller gets this one instance, so the mode, student ids and route text carry over
     * between uses until they are overwritten.
     */
    private static TransportDialog instance;

    private final AutoCompleteField routeField = new AutoCompleteField();
    private final JButton saveButton = new JButton("Save");
    private final JButton cancelButton = new JButton("Cancel");
    private String mode;
    private Vector studentIds = new Vector();

    /**
     * Synchronized so two callers arriving at the same time on first use cannot create two
     * dialogs.
     */
    public static synchronized TransportDialog getInstance() {
        if (instance == null) {
            instance = new TransportDialog();
        }
        return instance;
    }

    private TransportDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Transport Details", true);
        JPanel fields = new JPanel(new GridLayout(1, 2, 5, 5));
        fields.add(new JLabel("Route"));
        fields.add(routeField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(saveButton);
        buttons.add(cancelButton);
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        saveButton.addActionListener(e -> save());
        cancelButton.addActionListener(e -> dispose());
        // Disposing only releases the window; the instance stays cached, and setStudentIds shows
        // it again.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    public final void setMode(String mode) {
        this.mode = mode;
    }

    /** Lists the routes and shows the dialog for these students (their person ids). */
    public final void setStudentIds(Vector studentIds) {
        // setVisible(true) on this modal dialog blocks until Save or Cancel closes it, so setMode
        // must be called before this method.
        this.studentIds = studentIds;
        routeField.setListItems(false, SessionInfo.getInstance().getRoutes());
        routeField.setSelectedText("");
        pack();
        setLocation(ClientUtils.getCenteredLocation(getSize()));
        setVisible(true);
    }

    private void save() {
        RouteInfo route = InstituteHandler.getInstance().getRouteByName(routeField.getSelectedText());
        // An empty or unmatched route name gives null; the dialog then stays open with the focus
        // back on the route field.
        if (route == null) {
            MessageDialogs.showWarning(this, "Please select a route");
            routeField.requestFocus();
            return;
        }
        GradeSchemeMessage scheme = new GradeSchemeMessage();
        // The mode becomes the scheme type; it is null if setMode was never called.
        scheme.setSchemeType(mode);
        scheme.setSchemeId(route.getRouteId());
        scheme.setTargetIds(studentIds);
        scheme.setModuleName("INS");
        ClientDataCache.getInstance().submitRequest(scheme);
        dispose();
    }
}
