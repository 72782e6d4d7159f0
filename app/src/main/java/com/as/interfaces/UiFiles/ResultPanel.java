/*
 * initialize lays out a left-flowing group row above a four-column item grid, and setGroupButtons
 * and setItemButtons refill those areas from ReportLine vectors. Each button passes its label,
 * wrapped in a ButtonActionEvent, to the owning ReportComponent's group or item action. initialize
 * must run first, because the constructor adds nothing to the panel.
 */
package com.as.interfaces.UiFiles;

import com.as.common.messages.ReportLine;
import com.as.interfaces.ReportComponent;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A dashboard's result panel: a row of group buttons over a grid of item buttons (each with its
 * highlight colour). Pressing a button hands its label to the owner.
 */
public class ResultPanel extends JPanel {

    private final ReportComponent owner;
    private final JPanel groupPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private final JPanel itemPanel = new JPanel(new GridLayout(0, 4, 4, 4));

    public ResultPanel(ReportComponent owner) {
        super(new BorderLayout());
        this.owner = owner;
    }

    /** Lays the two button areas out (empty). */
    public void initialize() {
        removeAll();
        add(groupPanel, BorderLayout.NORTH);
        JPanel holder = new JPanel(new BorderLayout());
        // Placing the grid at the north of a holder keeps its rows at their preferred height
        // instead of stretching them to fill the scroll pane.
        holder.add(itemPanel, BorderLayout.NORTH);
        add(new JScrollPane(holder), BorderLayout.CENTER);
        revalidate();
    }

    public void setGroupButtons(Vector lines) {
        fill(groupPanel, lines, true);
    }

    public void setItemButtons(Vector lines) {
        fill(itemPanel, lines, false);
    }

    /**
     * Refills one button area. A null vector leaves it empty, and group decides which owner action
     * every button calls.
     */
    private void fill(JPanel panel, Vector lines, boolean group) {
        panel.removeAll();
        if (lines != null) {
            for (Object o : lines) {
                ReportLine line = (ReportLine) o;
                JButton button = new JButton(line.getText());
                if (line.getColor() != null) {
                    button.setBackground(line.getColor());
                }
                // The label is fixed when the button is made, and null text is sent as an empty
                // string.
                final String label = line.getText() == null ? "" : line.getText();
                ButtonActionEvent event = () -> label;
                button.addActionListener(e -> {
                    if (group) {
                        owner.groupButtonsAction(event);
                    } else {
                        owner.itemButtonsAction(event);
                    }
                });
                panel.add(button);
            }
        }
        panel.revalidate();
        panel.repaint();
    }
}
