package com.as.client.asui.commonUI;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.interfaces.AdjustmentListModel;
import com.as.interfaces.DialogOwner;
import com.as.interfaces.LookupSelectionListener;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * The small one-purpose dialog of ActionDialogController: a lookup field and a value field with
 * their labels, an option row, OK and Cancel. The controller configures it per action; OK calls
 * its okAction, closing calls its onDialogClosed, and choosing a lookup value its
 * lookupValueSelected.
 */
public final class ActionDialog extends JDialog {

    /** The lookup field as the controller uses it (options, selected value and index). */
    public static final class OptionField extends LookupField {

        /** The field is its own text component (the controller reaches it as textField). */
        public final OptionField textField = this;

        public void setOptions(AdjustmentListModel model) {
            setItems(model);
        }

        public void setOptions(List options) {
            setItems(options);
        }

        /** A lookup model that is a list model is used as one; any other leaves the options as they are. */
        public void setOptions(com.as.interfaces.LookupModel model) {
            if (model instanceof AdjustmentListModel) {
                setItems((AdjustmentListModel) model);
            }
        }

        public Object getSelectedValue() {
            return getSelectedObject();
        }

        public void selectOption(String text) {
            setSelectedText(text);
        }

        public int getSelectedCode() {
            return getSelectedIndex();
        }
    }

    private final DialogOwner owner;
    private final JPanel contentPanel = new JPanel(new BorderLayout());
    private final JPanel fieldPanel = new JPanel(new GridLayout(0, 2, 5, 5));
    private final JPanel optionPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private final JLabel lookupLabel = new JLabel();
    private final OptionField lookupField = new OptionField();
    private final JLabel valueLabel = new JLabel();
    private final JTextField valueField = new JTextField(15);
    private final JButton okButton = new JButton("OK");
    private final JButton cancelButton = new JButton("Cancel");

    public ActionDialog(DialogOwner owner) {
        // Modeless: ActionDialogController shows it in its constructor and its callers then set the action (open/setAction).
        super(ClientDataCache.getInstance().getFrame(), false);
        this.owner = owner;
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                closeDialog();
            }
        });
        fieldPanel.add(lookupLabel);
        fieldPanel.add(lookupField);
        fieldPanel.add(valueLabel);
        fieldPanel.add(valueField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        contentPanel.add(optionPanel, BorderLayout.NORTH);
        contentPanel.add(fieldPanel, BorderLayout.CENTER);
        contentPanel.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(contentPanel);
        okButton.addActionListener(e -> owner.okAction());
        cancelButton.addActionListener(e -> closeDialog());
        if (owner instanceof LookupSelectionListener) {
            lookupField.addSelectionListener(e -> ((LookupSelectionListener) owner).lookupValueSelected());
        }
        pack();
    }

    public OptionField getLookupField() {
        return lookupField;
    }

    public JTextField getValueField() {
        return valueField;
    }

    public JLabel getLookupLabel() {
        return lookupLabel;
    }

    public JLabel getValueLabel() {
        return valueLabel;
    }

    public JPanel getContentPanel() {
        return contentPanel;
    }

    public JPanel getOptionPanel() {
        return optionPanel;
    }

    /** Other name of getLookupField (004 ActionDialog's combo). */
    public OptionField getCombo() {
        return lookupField;
    }

    /** Other name of getLookupLabel (004 ActionDialog's label). */
    public JLabel getLabel() {
        return lookupLabel;
    }

    /** Other name of closeDialog (004 ActionDialog). */
    public void close() {
        closeDialog();
    }

    /** The title shown on the dialog's border. */
    public void setHeading(String heading) {
        contentPanel.setBorder(ClientDataCache.createTitledBorder(heading));
    }

    /** Lays the dialog out again after fields were shown or hidden. */
    public void relayout() {
        contentPanel.revalidate();
        pack();
    }

    /** Closes the dialog and tells the controller. */
    public void closeDialog() {
        dispose();
        owner.onDialogClosed();
    }
}
