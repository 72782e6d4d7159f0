/*
 * Shows one page of a filled JasperPrint at a time, at a chosen zoom. The toolbar, key, mouse and
 * resize listeners built in the constructor are all handed this panel. Its page and zoom methods
 * change pageIndex or zoom and then call updateView, which resizes the page label and rebuilds the
 * image-map overlays. paintPage renders the current page onto a supplied Graphics2D. Printing runs
 * on a separate thread and shares the printed flag with startPrint, while the PDF export and the
 * save dialog both start from printsFolder.
 */
package com.as.report;

import com.as.common.messages.ReportSettings;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JViewport;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRImageMapRenderer;
import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintHyperlink;
import net.sf.jasperreports.engine.JRPrintImage;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.export.JRGraphics2DExporter;
import net.sf.jasperreports.engine.type.HyperlinkTypeEnum;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleGraphics2DExporterOutput;
import net.sf.jasperreports.export.SimpleGraphics2DReportConfiguration;
import net.sf.jasperreports.view.JRSaveContributor;

/**
 * Report viewer panel: toolbar, side panel with the page status, and the page drawn by JasperReports'
 * own Graphics2D exporter. Saving goes through JasperReports' save contributors, by default into
 * ${netbeans.user}/prints.
 */
public class JasperViewerPanel extends JPanel {

    /**
     * Ascending zoom steps. zoomIn and zoomOut rely on this order to find the next larger or
     * smaller step.
     */
    private static final float[] ZOOMS = {0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f, 3f};

    protected JasperPrint jasperPrint;
    protected List<JRSaveContributor> saveContributors = new ArrayList<JRSaveContributor>();
    final JToolBar toolbar = new JToolBar();
    final JPanel sidePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    /**
     * Scale from page points to pixels; 1 shows the page at its own size.
     */
    float zoom = 1f;
    /**
     * When true, only the first copy printed by printReport shows the print dialog.
     */
    boolean printDialog = true;
    /**
     * Zero-based; the user sees it as pageIndex + 1.
     */
    private int pageIndex;
    /**
     * Only fitPage() sets this, and every other zoom change clears it, so resizing refits the page
     * only while fit-page mode is on.
     */
    private boolean fitPage;
    private final ReportSettings layout;
    private final PaintLabel pageLabel;
    private final JPanel pagePanel = new JPanel(null);
    private final JScrollPane scrollPane;
    private final JLabel statusLabel = new JLabel();
    private final JTextField goToField = new JTextField(4);
    private final JComboBox zoomBox = new JComboBox();
    /**
     * The point where the mouse was pressed; null while no button is held, which turns drags off.
     */
    private Point dragStart;
    /** False once a print dialog was cancelled; the copies after it are then not printed. */
    volatile boolean printed;

    public JasperViewerPanel(JasperPrint jp, ReportSettings layout) {
        super(new BorderLayout());
        this.jasperPrint = jp;
        this.layout = layout;
        pageLabel = new PaintLabel(this, this);
        pageLabel.addMouseListener(new ViewerPressReleaseListener(this));
        pageLabel.addMouseListener(new ViewerMouseClickListener(this));
        pageLabel.addMouseMotionListener(new ViewerDragListener(this));
        pagePanel.add(pageLabel);
        JPanel inScroll = new JPanel(new FlowLayout(FlowLayout.CENTER));
        inScroll.add(pagePanel);
        scrollPane = new JScrollPane(inScroll);
        scrollPane.addComponentListener(new ViewerResizeListener(this));
        addKeyListener(new ViewerKeyListener(this));
        // Focusable so the key listener added above can receive key presses.
        setFocusable(true);

        addButton("Save", new WindowSaveListener(this));
        addButton("Print", new WindowPrintListener(this));
        addButton("Reload", new WindowRefreshListener(this));
        addButton("Mail", new SendMailListener(this));
        toolbar.addSeparator();
        addButton("|<", new ViewerButtonListener(this));
        addButton("<", new ViewerSecondButtonListener(this));
        addButton(">", new ViewerThirdButtonListener(this));
        addButton(">|", new ViewerFourthButtonListener(this));
        goToField.addActionListener(new ViewerSeventhButtonListener(this));
        toolbar.add(goToField);
        toolbar.addSeparator();
        addButton("1:1", new ViewerFifthButtonListener(this));
        addButton("Fit page", new WindowFitPageListener(this));
        addButton("Fit width", new ViewerSixthButtonListener(this));
        addButton("+", new WindowZoomInListener(this));
        addButton("-", new WindowZoomOutListener(this));
        for (float z : ZOOMS) {
            // Labels are cut to whole percents, e.g. 0.75f gives "75%".
            zoomBox.addItem((int) (z * 100) + "%");
        }
        // Editable so any percentage can be typed; onItemStateChanged parses it.
        zoomBox.setEditable(true);
        zoomBox.setSelectedItem("100%");
        zoomBox.addActionListener(new ViewerEighthButtonListener(this));
        zoomBox.addItemListener(new ViewerItemStateListener(this));
        toolbar.add(zoomBox);
        addButton("PDF", new ViewerNinthButtonListener(this));
        sidePanel.add(statusLabel);

        add(toolbar, BorderLayout.NORTH);
        add(scrollPane, BorderLayout.CENTER);
        add(sidePanel, BorderLayout.SOUTH);
        // Called last, after the toolbar exists. The base method adds nothing, so the save dialog
        // offers no formats unless a subclass fills saveContributors.
        loadSaveContributors();
    }

    private void addButton(String text, java.awt.event.ActionListener listener) {
        JButton button = new JButton(text);
        button.addActionListener(listener);
        toolbar.add(button);
    }

    protected void loadSaveContributors() {
    }

    private int pageCount() {
        // A null print counts as zero pages, so page moves and painting do nothing.
        return jasperPrint == null ? 0 : jasperPrint.getPages().size();
    }

    /** Sizes the page to the zoom, lays out its image-map links and redraws it. */
    public void updateView() {
        // Pixel size is page points times zoom, truncated; e.g. a width of 595 at zoom 1.25 gives
        // 743.
        int w = jasperPrint == null ? 0 : (int) (jasperPrint.getPageWidth() * zoom);
        int h = jasperPrint == null ? 0 : (int) (jasperPrint.getPageHeight() * zoom);
        // All children are removed and added again so that overlays from the previous page or zoom
        // do not remain.
        pagePanel.removeAll();
        pageLabel.setBounds(0, 0, w, h);
        if (pageIndex < pageCount()) {
            for (JRPrintElement element : jasperPrint.getPages().get(pageIndex).getElements()) {
                // Only images whose renderer is an image map get an overlay panel, placed at the
                // image's bounds scaled by zoom.
                if (element instanceof JRPrintImage
                        && ((JRPrintImage) element).getRenderer() instanceof JRImageMapRenderer) {
                    Rectangle r = new Rectangle(element.getX(), element.getY(), element.getWidth(), element.getHeight());
                    ImageMapPanel map = new ImageMapPanel(this, r, (JRImageMapRenderer) ((JRPrintImage) element).getRenderer());
                    map.setOpaque(false);
                    map.setBounds((int) (r.x * zoom), (int) (r.y * zoom), (int) (r.width * zoom), (int) (r.height * zoom));
                    pagePanel.add(map);
                }
            }
        }
        // Added after the overlays, so the label has the highest child index. Swing paints the
        // maps above it and gives them mouse events first.
        pagePanel.add(pageLabel);
        pagePanel.setPreferredSize(new Dimension(w, h));
        // With no pages this reads "Page 0 of 0".
        statusLabel.setText("Page " + (pageCount() == 0 ? 0 : pageIndex + 1) + " of " + pageCount());
        goToField.setText(String.valueOf(pageIndex + 1));
        pagePanel.revalidate();
        revalidate();
        repaint();
    }

    /**
     * A new exporter is built on every call and draws only pageIndex at the current zoom. The
     * finally block disposes grx in every case, so the caller must not use it afterwards.
     */
    final void paintPage(Graphics2D grx) {
        try {
            if (pageIndex < pageCount()) {
                JRGraphics2DExporter exporter = new JRGraphics2DExporter();
                exporter.setExporterInput(new SimpleExporterInput(jasperPrint));
                SimpleGraphics2DExporterOutput output = new SimpleGraphics2DExporterOutput();
                output.setGraphics2D(grx);
                exporter.setExporterOutput(output);
                SimpleGraphics2DReportConfiguration conf = new SimpleGraphics2DReportConfiguration();
                conf.setPageIndex(pageIndex);
                conf.setZoomRatio(zoom);
                exporter.setConfiguration(conf);
                exporter.exportReport();
            }
        } catch (JRException ex) {
            // Export errors are only printed, and the page stays blank.
            ex.printStackTrace();
        } finally {
            grx.dispose();
        }
    }

    final String getHyperlinkTooltip(JRPrintHyperlink link) {
        return link.getHyperlinkTooltip();
    }

    final void hyperlinkClicked(JRPrintHyperlink link) {
        // Only local-page links move the view, and link pages are one-based, so page 3 becomes
        // index 2; other link types are ignored.
        if (link.getHyperlinkTypeValue() == HyperlinkTypeEnum.LOCAL_PAGE && link.getHyperlinkPage() != null) {
            setPage(link.getHyperlinkPage() - 1);
        }
    }

    private void setPage(int index) {
        // Out-of-range indexes are ignored, so Previous on the first page or Next on the last does
        // nothing.
        if (index >= 0 && index < pageCount()) {
            pageIndex = index;
            updateView();
        }
    }

    private void setZoom(float z) {
        // A zero or negative zoom is ignored, as a fit can produce when the viewport is narrower
        // than its 20-pixel margin.
        if (z > 0) {
            zoom = z;
            // Selecting the label can fire the combo box listeners. onItemStateChanged then finds
            // the same whole percent and does not set the zoom again.
            zoomBox.setSelectedItem((int) (z * 100) + "%");
            updateView();
        }
    }

    final void onButton1() {
        setPage(0);
    }

    final void onButton2() {
        setPage(pageIndex - 1);
    }

    final void onButton3() {
        setPage(pageIndex + 1);
    }

    final void onButton4() {
        setPage(pageCount() - 1);
    }

    final void onButton5() {
        fitPage = false;
        setZoom(1f);
    }

    final void onButton6() {
        fitPage = false;
        if (jasperPrint != null) {
            // Fit width keeps a 20-pixel margin; e.g. a 600-pixel viewport and a 595-point page
            // give 580/595, about 0.97.
            setZoom((scrollPane.getViewport().getWidth() - 20f) / jasperPrint.getPageWidth());
        }
    }

    final void onButton7() {
        try {
            // The typed number is one-based; text that is not a number restores the current page
            // number.
            setPage(Integer.parseInt(goToField.getText().trim()) - 1);
        } catch (NumberFormatException ex) {
            goToField.setText(String.valueOf(pageIndex + 1));
        }
    }

    final void onButton8() {
        onItemStateChanged();
    }

    /** Writes the print as a PDF into ${netbeans.user}/prints and tells where. */
    final void onButton9() {
        try {
            // The file is named after the print, or "report" when the print has no name, and an
            // existing file with that name is written over.
            File file = new File(printsFolder(), (jasperPrint.getName() == null ? "report" : jasperPrint.getName()) + ".pdf");
            net.sf.jasperreports.engine.JasperExportManager.exportReportToPdfFile(jasperPrint, file.getPath());
            statusLabel.setText("Saved to " + file.getPath());
        } catch (JRException ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    final void onItemStateChanged() {
        Object item = zoomBox.getSelectedItem();
        try {
            // Accepts both "150%" and "150". The comparison uses whole percents, so a label that
            // setZoom just selected is not taken as a new zoom.
            float z = Float.parseFloat(String.valueOf(item).replace("%", "").trim()) / 100f;
            if (Math.round(z * 100) != (int) (zoom * 100)) {
                fitPage = false;
                setZoom(z);
            }
        } catch (NumberFormatException ex) {
            // Input that does not parse puts the box back to the current zoom.
            zoomBox.setSelectedItem((int) (zoom * 100) + "%");
        }
    }

    final void onMousePressed(MouseEvent me) {
        dragStart = me.getPoint();
        // Takes focus so that later key presses reach this panel's key listener.
        requestFocusInWindow();
    }

    final void onMouseReleased() {
        dragStart = null;
    }

    final void onMouseDragged(MouseEvent me) {
        if (dragStart != null) {
            JViewport port = scrollPane.getViewport();
            Rectangle view = port.getViewRect();
            // Shifts the visible rectangle opposite to the mouse movement, so dragging the page up
            // scrolls further down.
            view.translate(dragStart.x - me.getX(), dragStart.y - me.getY());
            ((JPanel) port.getView()).scrollRectToVisible(view);
        }
    }

    final void onMouseClicked(MouseEvent me) {
        // A double click moves to the next page.
        if (me.getClickCount() == 2) {
            onButton3();
        }
    }

    final void onResize() {
        if (fitPage) {
            // Refits only while fit-page mode is on; other zooms stay fixed on resize.
            fitPage();
        }
    }

    static void dispatchKeyPressed(JasperViewerPanel viewer, KeyEvent ke) {
        // Page Up and Page Down step one page, and Home and End jump to the ends. Both keypad and
        // main-keyboard plus and minus change the zoom, and any other key is ignored.
        switch (ke.getKeyCode()) {
            case KeyEvent.VK_PAGE_UP:
                viewer.onButton2();
                break;
            case KeyEvent.VK_PAGE_DOWN:
                viewer.onButton3();
                break;
            case KeyEvent.VK_HOME:
                viewer.onButton1();
                break;
            case KeyEvent.VK_END:
                viewer.onButton4();
                break;
            case KeyEvent.VK_ADD:
            case KeyEvent.VK_PLUS:
                viewer.zoomIn();
                break;
            case KeyEvent.VK_SUBTRACT:
            case KeyEvent.VK_MINUS:
                viewer.zoomOut();
                break;
            default:
        }
    }

    final void fitPage() {
        fitPage = true;
        if (jasperPrint != null) {
            Dimension d = scrollPane.getViewport().getSize();
            // Takes the smaller of the width and height ratios, each with a 20-pixel margin, so
            // the whole page fits. For example, an 800x600 viewport and a 595x842 page give
            // min(1.31, 0.69) = 0.69.
            setZoom(Math.min((d.width - 20f) / jasperPrint.getPageWidth(), (d.height - 20f) / jasperPrint.getPageHeight()));
        }
    }

    final void zoomIn() {
        fitPage = false;
        // Picks the first step above the current zoom, so a fitted 0.69 goes to 0.75; at 3 or more
        // nothing changes.
        for (float z : ZOOMS) {
            if (z > zoom) {
                setZoom(z);
                return;
            }
        }
    }

    final void zoomOut() {
        fitPage = false;
        // Scans down from the largest step for the first one below the current zoom; at 0.5 or
        // less nothing changes.
        for (int i = ZOOMS.length - 1; i >= 0; i--) {
            if (ZOOMS[i] < zoom) {
                setZoom(ZOOMS[i]);
                return;
            }
        }
    }

    final void refresh() {
        updateView();
    }

    /** Prints as many copies as the print layout asks for (one without a layout), in turn off the event thread. */
    final void printReport() {
        // A missing layout or a copy count below 2 prints once.
        int copies = layout != null && layout.getCopies() > 1 ? layout.getCopies() : 1;
        new Thread(() -> {
            printed = true;
            // printed is set true before the loop and then set again by each startPrint. A print
            // that throws leaves it unchanged, so later copies are still tried.
            for (int i = 0; i < copies && printed; i++) {
                // Only the first copy can show the dialog, and only when printDialog is true.
                startPrint(jasperPrint, printDialog && i == 0, null);
            }
        }).start();
    }

    public void startPrint(JasperPrint print, boolean showDialog, String printerName) {
        try {
            // JasperPrintManager returns false when the dialog is cancelled, which ends
            // printReport's loop.
            printed = JasperPrintManager.printReport(print, showDialog);
        } catch (JRException ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    static File printsFolder() {
        // Uses the user's home when netbeans.user is not set; mkdirs runs on every call and leaves
        // an existing folder as it is.
        File dir = new File(System.getProperty("netbeans.user", System.getProperty("user.home")), "prints");
        dir.mkdirs();
        return dir;
    }

    final void saveReport() {
        JFileChooser chooser = new JFileChooser(printsFolder());
        // Only the save contributors are offered as formats, and the first one is preselected.
        chooser.setAcceptAllFileFilterUsed(false);
        for (JRSaveContributor contributor : saveContributors) {
            chooser.addChoosableFileFilter(contributor);
        }
        if (!saveContributors.isEmpty()) {
            chooser.setFileFilter(saveContributors.get(0));
        }
        // The selected filter is cast back to its contributor, which writes the print to the
        // chosen file; errors are shown in a dialog.
        if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            try {
                ((JRSaveContributor) chooser.getFileFilter()).save(jasperPrint, chooser.getSelectedFile());
            } catch (JRException ex) {
                JOptionPane.showMessageDialog(this, ex.getMessage());
            }
        }
    }
}
