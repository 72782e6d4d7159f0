/*
 * Renders a table cell as a new icon label for a String value, with the icon chosen by the
 * renderer's fixed iconType. Types 1 to 3 show one icon whatever the value is. Type 4 maps the
 * status codes R, O and C to their own icons. Every other case falls back to a per-value or
 * generic icon, depending on two image settings, and the raw value becomes the tooltip.
 */
package com.as.interfaces.cellRenderer;

import com.as.common.utils.AppContext;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.UiFiles.IconFactory;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class IconCellRenderer implements TableCellRenderer {

    /**
     * Defaults to 0, which sends every non-empty value to the fallback icon.
     */
    private int iconType = 0;

    public IconCellRenderer(){

    }

    public IconCellRenderer(int iconType){
        this.iconType = iconType;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        // A new label is built on every call, so a null, non-String or empty value returns a blank
        // label with no icon or tooltip.
        JLabel iconHolder = new JLabel();
        if (value != null && value instanceof String && ! value.toString().isEmpty()) {
            String transType = (String) value;

            switch(iconType){
                case 1:
                    iconHolder.setIcon(IconFactory.getTypeOneIcon());
                    break;
                case 2:
                    iconHolder.setIcon(IconFactory.getTypeTwoIcon());
                    break;
                case 3:
                    iconHolder.setIcon(IconFactory.getTypeThreeIcon());
                    break;
                case 4:
                    switch (transType){
                        case "R":
                            iconHolder.setIcon(IconFactory.getRStatusIcon());
                            break;
                        case "O":
                            iconHolder.setIcon(IconFactory.getOStatusIcon());
                            break;
                        case "C":
                            iconHolder.setIcon(IconFactory.getCStatusIcon());
                            break;
                        default:
                            // Type 4 codes other than R, O and C get the same fallback as unknown
                            // types.
                            setFallbackIcon(iconHolder, transType);
                            break;
                    }
                    break;
                case 0:
                default:
                    setFallbackIcon(iconHolder, transType);
                    break;
            }
            iconHolder.setToolTipText((String) value);
        }
        return iconHolder;
    }

    // per-value image when table images are enabled, otherwise the generic icon
    private void setFallbackIcon(JLabel iconHolder, String transType) {
        Icon icon;
        // Both the global image flag and the ShowTableImage setting must be on; if either is off,
        // every cell that reaches here shows the generic default icon.
        if(AppContext.isImagesEnabled() && SettingsStore.getInstance().isEnabled("ShowTableImage")){
            icon = IconFactory.getIconFor(transType);
        }else {
            icon = IconFactory.getDefaultIcon();
        }
        iconHolder.setIcon(icon);
    }
}
