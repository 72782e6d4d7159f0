/*
 * Swing panel that places clickable image-map areas over a report image and maps mouse positions
 * back to those areas. The constructor asks the renderer once for the area hyperlinks at the given
 * image size. hyperlinkAt() turns each event's zoomed coordinates into image coordinates using the
 * viewer's zoom and finds the area under the point. Hovering switches the cursor, tooltips ask the
 * viewer for text, and clicks pass the link to the viewer.
 */
package com.as.report;

import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRImageMapRenderer;
import net.sf.jasperreports.engine.JRPrintImageAreaHyperlink;
import net.sf.jasperreports.engine.JRRuntimeException;
import net.sf.jasperreports.engine.type.HyperlinkTypeEnum;

public final class ImageMapPanel extends JPanel
        implements MouseListener, MouseMotionListener {

    /**
     * Area hyperlinks in renderer order. A null list means no area ever matches.
     */
    private List areaHyperlinks;
    private JasperViewerPanel window;

    public ImageMapPanel(JasperViewerPanel window, Rectangle imageSize,
            JRImageMapRenderer renderer) {
        this.window = window;
        try {
            areaHyperlinks = renderer.getImageAreaHyperlinks(imageSize);
        } catch (JRException e) {
            // The renderer's checked JRException is rethrown unchecked, so construction fails
            // rather than producing a panel without its areas.
            throw new JRRuntimeException(e);
        }
        addMouseListener(this);
        addMouseMotionListener(this);
    }

    // Tooltip management
    public final String getToolTipText(MouseEvent event) {
        String tooltip = null;
        JRPrintImageAreaHyperlink hyperlink = hyperlinkAt(event);
        if (hyperlink != null) {
            tooltip = window.getHyperlinkTooltip(hyperlink.getHyperlink());
        }
        if (tooltip == null) {
            // Falls back to the panel's own tooltip when the point has no area or the viewer
            // returns no text for the link.
            tooltip = super.getToolTipText(event);
        }
        return tooltip;
    }

    public final void mouseDragged(MouseEvent event) {
    }

    // Cursor management
    public final void mouseMoved(MouseEvent event) {
        JRPrintImageAreaHyperlink hyperlink = hyperlinkAt(event);
        // The hand cursor is shown only for links whose type is not NONE; every other case gets
        // the default cursor.
        if (hyperlink != null && !HyperlinkTypeEnum.NONE.equals(
                hyperlink.getHyperlink().getHyperlinkTypeValue())) {
            event.getComponent().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        } else {
            event.getComponent().setCursor(Cursor.getDefaultCursor());
        }
    }

    // Return the hyperlink at click or hover location, if any.
    private JRPrintImageAreaHyperlink hyperlinkAt(MouseEvent event) {
        JRPrintImageAreaHyperlink result = null;
        // Mouse coordinates are in zoomed screen pixels; dividing by zoom and truncating gives
        // image pixels. For example, at zoom 2.0 a point at (151, 80) becomes (75, 40).
        final int x = (int) (event.getX() / window.zoom);
        final int y = (int) (event.getY() / window.zoom);

        if (areaHyperlinks != null) {
            Iterator areas = areaHyperlinks.iterator();
            // Stops at the first area that contains the point, so where areas overlap, the earlier
            // one in the list wins.
            while (result == null && areas.hasNext()) {
                JRPrintImageAreaHyperlink areaHyperlink =
                        (JRPrintImageAreaHyperlink) areas.next();
                if (areaHyperlink.getArea().containsPoint(x, y)) {
                    result = areaHyperlink;
                }
            }
        }
        return result;
    }

    // Pass a clicked hyperlink to the viewer
    public final void mouseClicked(MouseEvent event) {
        JRPrintImageAreaHyperlink hyperlink = hyperlinkAt(event);
        if (hyperlink != null) {
            window.hyperlinkClicked(hyperlink.getHyperlink());
        }

    }

    public final void mouseEntered(MouseEvent e) {
    }

    public final void mouseExited(MouseEvent e) {
    }

    public final void mousePressed(MouseEvent e) {
    }

    public final void mouseReleased(MouseEvent e) {
    }
}
