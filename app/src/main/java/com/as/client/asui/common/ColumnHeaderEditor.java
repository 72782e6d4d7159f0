/*
 * Handles mouse events on a ColumnTablePanel's table header: it keeps per-column tooltips, pushes
 * column order and widths during drags, and edits column titles through a popup. Tooltips are
 * keyed by the header value string, with defaults such as "3: Amount" for the third column. A
 * double click stores the chosen column in selectedColumn and opens the popup. applyEditedTitle
 * later reads that column, so it does nothing until a column has been picked.
 */
package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;

import javax.swing.JPopupMenu;
import javax.swing.border.MatteBorder;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

final class ColumnHeaderEditor extends MouseAdapter {
    HeaderEditPanel editPanel;
    private JPopupMenu editPopup;
    TableColumn selectedColumn;
    Hashtable<String, String> headerTooltips;
    /**
     * Starts at -1, so the first mouse move over any column always sets a tooltip.
     */
    private int lastTooltipColumn = -1;
    final ColumnTablePanel owner;

    public final void buildTooltips() {
        try {
            for (int i = 0; i < this.owner.table.getColumnModel().getColumnCount(); i++) {
                TableColumn column;
                if ((column = this.owner.table.getColumnModel().getColumn(i)) != null && column.getHeaderValue() != null) {
                    // Numbering is one-based. Columns that share a header value share one entry,
                    // and the later column overwrites the earlier one.
                    this.headerTooltips.put(column.getHeaderValue().toString(), i + 1 + ": " + column.getHeaderValue());
                }
            }
            return;
        } catch (Exception e) {
            Exception ex = e;
            e.printStackTrace();
            return;
        }
    }

    @Override
    public final void mouseMoved(MouseEvent event) {
        try {
            // Updates the tooltip only when the pointer enters a different column. Outside all
            // columns columnAtPoint gives -1, getColumn throws, and the catch leaves the cached
            // index unchanged.
            if (this.lastTooltipColumn != this.owner.table.columnAtPoint(event.getPoint()) && event.getSource() instanceof JTableHeader) {
                JTableHeader jTableHeader = (JTableHeader) event.getSource();
                TableColumn column = this.owner.table.getColumnModel().getColumn(this.owner.table.columnAtPoint(event.getPoint()));
                jTableHeader.setToolTipText(this.headerTooltips.get(column.getHeaderValue().toString()));
                this.lastTooltipColumn = this.owner.table.columnAtPoint(event.getPoint());
            }
            return;
        } catch (Exception e) {
            Exception ex = e;
            e.printStackTrace();
            return;
        }
    }

    @Override
    public final void mouseDragged(MouseEvent event) {
        // A header drag can reorder or resize columns, so both the order and the widths are sent
        // to the owner.
        this.owner.updateColumnOrder();
        this.owner.updateColumnWidths();
    }

    public ColumnHeaderEditor(ColumnTablePanel panel) {
        super();
        this.owner = panel;
        this.headerTooltips = new Hashtable();
        this.editPanel = new HeaderEditPanel();
        this.editPanel.getTitleField().addActionListener(new HeaderTitleListener(this, panel));
        this.editPopup = new JPopupMenu();
        this.editPopup.setBorder(new MatteBorder(0, 1, 1, 1, Color.DARK_GRAY));
        this.editPopup.add(this.editPanel);
    }

    // A double click on a header opens a popup for editing that column's title
    @Override
    public final void mouseClicked(MouseEvent event) {
        // Needs the title-edit toggle selected and exactly two clicks; a click outside every
        // column (-1) is ignored.
        if (this.owner.titleEditToggle.isSelected() && event.getClickCount() == 2) {
            Point point = event.getPoint();
            ColumnHeaderEditor editor = this;
            int columnIndex;
            if ((columnIndex = editor.owner.table.getTableHeader().columnAtPoint(point)) != -1) {
                editor.selectedColumn = editor.owner.table.getTableHeader().getColumnModel().getColumn(columnIndex);
                Rectangle headerRect = editor.owner.table.getTableHeader().getHeaderRect(columnIndex);
                editor.editPanel.getHeaderLabel().setText(editor.selectedColumn.getHeaderValue().toString());
                // The popup takes the header cell's width, is one pixel shorter, and is shown at
                // the cell's x and y 0, so it covers that header.
                editor.editPopup.setPreferredSize(new Dimension(headerRect.width, headerRect.height - 1));
                editor.editPopup.show(editor.owner.table.getTableHeader(), headerRect.x, 0);
                // The field is prefilled from the owner's title map, looked up by the column's
                // header value.
                editor.editPanel.getTitleField().setText((String) editor.owner.getColumnTitles().get(editor.selectedColumn.getHeaderValue().toString()));
                editor.editPanel.getTitleField().requestFocusInWindow();
                editor.editPanel.getTitleField().selectAll();
            }
        }
    }

    // Stores the given text as the tooltip of the column at the given index
    void updateTooltip(int column, String text) {
        // Ignores index -1 and null text. Because the key is the header value, every column with
        // that header gets the new text.
        if (column != -1 && text != null) {
            try {
                TableColumn tableColumn = this.owner.table.getColumnModel().getColumn(column);
                this.headerTooltips.put(tableColumn.getHeaderValue().toString(), text);
                return;
            } catch (Exception e) {
                Exception ex = e;
                e.printStackTrace();
                return;
            }
        }
    }

    // Takes the edited title for the selected column and refreshes the table
    void applyEditedTitle() {
        if (this.selectedColumn != null) {
            // The title map is keyed by the column's header value, and the repaint, refresh, save
            // and viewport update follow from it.
            this.owner.getColumnTitles().put(this.selectedColumn.getHeaderValue().toString(), this.editPanel.getTitleField().getText());
            this.owner.getTable().getTableHeader().repaint();
            this.owner.refreshTable();
            this.owner.saveTableSettings();
            ((ViewportChangeBorder) this.owner.scrollPane.getViewportBorder()).stateChanged(null);
        }
    }
}
