/*
 * A dialog owned by the cached main frame that holds a from/to date pair, four suggestion fields
 * with their labels, and an empty options panel in a two-column grid. It has no buttons and no
 * listeners, so a caller or subclass supplies the actions and reads the controls through the
 * getters. ReportWindow, for one, wraps contentPanel in its own root with buttons. The combo
 * labels start blank until the caller sets their text.
 */
package com.as.client.asui.commonUI;

import java.awt.GridLayout;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.SuggestionField;

/** Report filter window (030 ReportFilterDialog): from/to dates and four labelled name choices; the
 * caller shows the controls a report needs, sets the title and size, and reads the choices on submit. */
public class ReportFilterWindow extends JDialog {

    /**
     * A two-column grid with rows added as needed: the thirteen components give seven rows, and
     * optionsPanel sits alone in the left cell of the last row.
     */
    private final JPanel contentPanel = new JPanel(new GridLayout(0, 2, 5, 5));
    /**
     * Added empty, with FlowLayout as a plain JPanel's default. Callers put report-specific
     * controls here.
     */
    private final JPanel optionsPanel = new JPanel();
    private final JLabel fromDateLabel = new JLabel("From Date"), toDateLabel = new JLabel("To Date");
    private final DateField fromDatePicker = new DateField(), toDatePicker = new DateField();
    /**
     * Each blank label still takes its grid cell, so an unused row shows an empty cell unless the
     * caller hides it.
     */
    private final JLabel firstComboLabel = new JLabel(), secondComboLabel = new JLabel(),
            thirdComboLabel = new JLabel(), fourthComboLabel = new JLabel();
    private final SuggestionField firstComboBox = new SuggestionField(), secondComboBox = new SuggestionField(),
            thirdComboBox = new SuggestionField(), fourthComboBox = new SuggestionField();

    public ReportFilterWindow() {
        super(ClientDataCache.getInstance().getFrame());
        contentPanel.add(fromDateLabel);
        contentPanel.add(fromDatePicker);
        contentPanel.add(toDateLabel);
        contentPanel.add(toDatePicker);
        contentPanel.add(firstComboLabel);
        contentPanel.add(firstComboBox);
        contentPanel.add(secondComboLabel);
        contentPanel.add(secondComboBox);
        contentPanel.add(thirdComboLabel);
        contentPanel.add(thirdComboBox);
        contentPanel.add(fourthComboLabel);
        contentPanel.add(fourthComboBox);
        contentPanel.add(optionsPanel);
        setContentPane(contentPanel);
        // The close box disposes the dialog, and no windowClosed handler is registered here.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Sizes the dialog to the components present now. Later changes to labels or optionsPanel
        // need another pack to resize it.
        pack();
    }

    public JPanel getContentPanel() { return contentPanel; }
    public JPanel getOptionsPanel() { return optionsPanel; }
    public JLabel getFromDateLabel() { return fromDateLabel; }
    public JLabel getToDateLabel() { return toDateLabel; }
    public DateField getFromDatePicker() { return fromDatePicker; }
    public DateField getToDatePicker() { return toDatePicker; }
    public JLabel getFirstComboLabel() { return firstComboLabel; }
    public JLabel getSecondComboLabel() { return secondComboLabel; }
    public JLabel getThirdComboLabel() { return thirdComboLabel; }
    public JLabel getFourthComboLabel() { return fourthComboLabel; }
    public SuggestionField getFirstComboBox() { return firstComboBox; }
    public SuggestionField getSecondComboBox() { return secondComboBox; }
    public SuggestionField getThirdComboBox() { return thirdComboBox; }
    public SuggestionField getFourthComboBox() { return fourthComboBox; }
}
