package com.as.report;

import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.TaxDetails;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

/** What the print tests share: filling server fields, the company session, and reading what the report viewer shows or saves. */
public final class PrintTestSupport {

    private PrintTestSupport() {
    }

    /** A field the server fills, in the object's class or a superclass. */
    public static void set(Object target, String name, Object value) throws Exception {
        Class<?> c = target.getClass();
        while (c != null) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                f.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** A field's value, from the object's class or a superclass. */
    public static Object get(Object target, String name) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The button with this text inside the container, or null. */
    public static JButton button(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof JButton && text.equals(((JButton) child).getText())) {
                return (JButton) child;
            }
            if (child instanceof Container) {
                JButton b = button((Container) child, text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** A fresh user dir (the viewer saves under its prints folder), with plain PDF content streams so the text can be read. */
    public static File userDir() throws Exception {
        File userDir = Files.createTempDirectory("nbuser").toFile();
        System.setProperty("netbeans.user", userDir.getPath());
        System.setProperty("Server.IP", "127.0.0.1");
        com.lowagie.text.Document.compress = false;
        return userDir;
    }

    /** Logs the client cache into a company of this name (mode "A"); the currency is set when not null. */
    public static ClientDataCache company(String name, String currency) throws Exception {
        ClientDataCache cache = ClientDataCache.getInstance();
        set(cache, "mode", "A");
        BranchInfo company = new BranchInfo();
        set(company, "name", name);
        if (currency != null) {
            set(company, "currency", currency);
        }
        company.setTaxDetails(new TaxDetails());
        company.setSettings(new CompanyInfo());
        set(cache, "session", company);
        return cache;
    }

    /** The report viewer on screen, or null. */
    public static ReportViewer shownViewer() {
        ReportViewer viewer = null;
        for (Window w : Window.getWindows()) {
            if (w instanceof ReportViewer && w.isVisible()) {
                viewer = (ReportViewer) w;
            }
        }
        return viewer;
    }

    /** Presses the viewer's PDF button and closes the viewer. */
    public static void savePdf(final ReportViewer viewer) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            button(viewer, "PDF").doClick();
            viewer.dispose();
        });
    }

    /** The saved PDF as text. */
    public static String pdfText(File pdf) throws Exception {
        return new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
    }

    /** The texts of the first page of each open report viewer, each followed by '|'; the viewers are closed. */
    public static String viewerText() throws Exception {
        StringBuilder text = new StringBuilder();
        SwingUtilities.invokeAndWait(() -> {
            for (Frame frame : Frame.getFrames()) {
                if (frame instanceof ReportViewer && frame.isDisplayable()) {
                    JasperPrint print;
                    try {
                        print = findPrint(frame);
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                    assertNotNull(print);
                    text.append(pageText(print));
                    frame.dispose();
                }
            }
        });
        return text.toString();
    }

    /** The texts of the print's first page, each followed by '|'. */
    public static String pageText(JasperPrint print) {
        StringBuilder text = new StringBuilder();
        for (Object o : print.getPages().get(0).getElements()) {
            if (o instanceof JRPrintText) {
                text.append(((JRPrintText) o).getFullText()).append('|');
            }
        }
        return text.toString();
    }

    /** Waits up to a minute for the report viewer to show; a message dialog instead fails the test. */
    public static ReportViewer waitForViewer() throws Exception {
        ReportViewer viewer = null;
        for (int i = 0; i < 600 && viewer == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof ReportViewer && w.isVisible() && ((ReportViewer) w).reportPanel != null) {
                    viewer = (ReportViewer) w;
                }
                if (w instanceof JDialog && w.isVisible()) {
                    throw new AssertionError("print failed with a message dialog");
                }
            }
        }
        return viewer;
    }

    /** The last shown window of the type (a report's period dialog), or null. */
    public static <T extends Window> T shownWindow(Class<T> type) {
        T shown = null;
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isVisible()) {
                shown = type.cast(w);
            }
        }
        return shown;
    }

    /** The first message dialog (a JOptionPane's) shown within ten seconds, or null. */
    public static JDialog shownMessageDialog() throws InterruptedException {
        JDialog[] shown = new JDialog[1];
        for (int i = 0; i < 100 && shown[0] == null; i++) {
            Thread.sleep(100);
            try {
                SwingUtilities.invokeAndWait(() -> {
                    for (Window w : Window.getWindows()) {
                        if (w instanceof JDialog && w.isVisible() && ((JDialog) w).getContentPane().getComponent(0) instanceof javax.swing.JOptionPane) {
                            shown[0] = (JDialog) w;
                        }
                    }
                });
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            }
        }
        return shown[0];
    }

    /** Closes every window. */
    public static void disposeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    /** The print the viewer's panel shows. */
    public static JasperPrint findPrint(Component c) throws Exception {
        for (Class<?> k = c.getClass(); k != null; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (f.getType() == JasperPrint.class) {
                    f.setAccessible(true);
                    if (f.get(c) != null) {
                        return (JasperPrint) f.get(c);
                    }
                }
            }
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                JasperPrint p = findPrint(child);
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    /** What the client writes to the server lands in the returned stream. */
    public static java.io.ByteArrayOutputStream wire() throws Exception {
        Field channel = com.garvira.conn.ConnectionManager.class.getDeclaredField("channel");
        channel.setAccessible(true);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        ((com.as.conn.handlers.Connection) channel.get(com.garvira.conn.ConnectionManager.getInstance())).setOutputStream(out);
        return out;
    }

    /** The last message of the given type the client wrote to the stream {@link #wire()} returned. */
    public static <T> T sent(java.io.ByteArrayOutputStream out, Class<T> type) throws Exception {
        T last = null;
        byte[] bytes = out.toByteArray();
        for (com.as.common.MessageBundle bundle : new com.as.conn.handlers.Decoder().decode(bytes, bytes.length)) {
            if (type.isInstance(bundle.getMessages().get(0))) {
                last = type.cast(bundle.getMessages().get(0));
            }
        }
        return last;
    }
}
