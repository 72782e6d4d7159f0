/*
 * Lets the default Swing renderer fill in the cell, then recolors it and, for BigDecimal values,
 * replaces the text with a formatted amount. Selected cells use the table's selection background.
 * Other cells use an optional CellColorProvider keyed by row and column, with white as the
 * fallback. The amount format is chosen on every paint from the CR_DISPLAY extra setting, together
 * with the shared amount pattern and style from AppContext.
 */
package com.as.interfaces.cellRenderer;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.utils.AppContext;
import com.as.interfaces.CellColorProvider;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class AmountCellRenderer extends DefaultTableCellRenderer{
    /**
     * Optional; when null, unselected cells are painted white.
     */
    private CellColorProvider colorProvider ;

    public AmountCellRenderer(){
    }

    public AmountCellRenderer(CellColorProvider colorProvider){
        this.colorProvider = colorProvider;
    }


    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // DefaultTableCellRenderer returns itself, so the color changes on component and the later
        // setText on this act on the same label; non-BigDecimal values keep the text the default
        // renderer set.
        Component component =   super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            if(isSelected){
                component.setBackground(table.getSelectionBackground());
                // Selected cells always get white text, whatever the selection background is.
                component.setForeground(Color.white);
            }else{
                if(colorProvider != null){
                    component.setBackground(colorProvider.getCellColor(row,column));
                }else{
                    component.setBackground(Color.WHITE);
                }

                // light text on dark backgrounds, dark text otherwise
                component.setForeground(component.getBackground().getGreen() < 103 ? Color.WHITE : Color.BLACK);
            }
            if (value != null && value instanceof BigDecimal){
                BigDecimal bd = (BigDecimal) value;
                String       text   = "";

                if(AppContext.getSettings().getExtra(true).get("CR_DISPLAY") != null){
                    // Parsed as an integer on each paint, so a non-numeric value throws
                    // NumberFormatException; 1 uses plain format, 2 uses the negate-symbol format
                    // without the amount style, and 0 or any other number uses getDrCrAmount.
                    switch (Integer.parseInt(AppContext.getSettings().getExtra(true).get("CR_DISPLAY").toString())){
                        case 0:
                            text = AdcNumberFormatter.getDefault().getDrCrAmount( bd , AppContext.getFormatSettings().getAmountPattern(), AppContext.getSettings().getAmountStyle());
                            break;
                        case 1:
                            text = AdcNumberFormatter.getDefault().format( bd , AppContext.getFormatSettings().getAmountPattern(), AppContext.getSettings().getAmountStyle());
                            break;
                        case 2:
                            text = AdcNumberFormatter.getDefault().formatWithNegateSymbol( bd , AppContext.getFormatSettings().getAmountPattern());
                            break;
                        default:
                            text = AdcNumberFormatter.getDefault().getDrCrAmount( bd , AppContext.getFormatSettings().getAmountPattern(), AppContext.getSettings().getAmountStyle());
                            break;
                    }
                }else{
                    // With no CR_DISPLAY entry, the result matches case 0.
                    text = AdcNumberFormatter.getDefault().getDrCrAmount( bd , AppContext.getFormatSettings().getAmountPattern(), AppContext.getSettings().getAmountStyle());
                }

                this.setText(text);
                this.setAlignmentX(SwingConstants.RIGHT);
            }

            return component;
    }
}
