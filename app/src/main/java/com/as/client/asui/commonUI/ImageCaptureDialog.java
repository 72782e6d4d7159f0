/*
 * Shows a modal dialog through open. The dialog loads an image from a file the user picks,
 * previews it and, on Use, hands it to a Consumer. The image field is the state that choose and
 * use share. Choose sets it from the file, and use checks it, passes it on and disposes. Because
 * the dialog is modal, open does not return until the dialog has been closed.
 */
package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.function.Consumer;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.interfaces.UiFiles.AttachmentChooser;
import com.as.interfaces.UiFiles.IconFactory;

/**
 * Stand-in for the camera (a device, not rebuilt here): takes a picture for a record (the clinic:
 * the patient's photo) by reading an image file the user chooses, shows it, and on Use hands it to
 * the handler.
 */
public final class ImageCaptureDialog extends JDialog {

    /**
     * Receives the picture only through Use with a loaded image; Close and the title-bar close
     * never call it.
     */
    private final Consumer<BufferedImage> handler;
    private final JLabel preview = new JLabel();
    /**
     * Null until a file has been read; a failed read sets it back to null, so Use then refuses.
     */
    private BufferedImage image;

    private ImageCaptureDialog(Consumer<BufferedImage> handler) {
        // The last argument makes the dialog modal, which is why setVisible in open blocks.
        super(ClientDataCache.getInstance().getFrame(), "Capture Image", true);
        this.handler = handler;
        JButton chooseButton = new JButton("Choose...");
        chooseButton.addActionListener(e -> choose());
        JButton useButton = new JButton("Use");
        useButton.addActionListener(e -> use());
        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(chooseButton);
        buttons.add(useButton);
        buttons.add(closeButton);
        preview.setHorizontalAlignment(JLabel.CENTER);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(preview, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(360, 320);
        // Centred after setSize, because the location is worked out from the size just set.
        setLocation(ClientUtils.centerLocation(getSize()));
    }

    /** Opens the dialog; the picture taken goes to the handler. */
    public static ImageCaptureDialog open(Consumer<BufferedImage> handler) {
        ImageCaptureDialog dialog = new ImageCaptureDialog(handler);
        // Blocks until the dialog is disposed, so the returned dialog is already closed.
        dialog.setVisible(true);
        return dialog;
    }

    private void choose() {
        File file = AttachmentChooser.getInstance().chooseImageFile();
        // A null file means the user chose nothing; the previous image and preview are kept.
        if (file == null) {
            return;
        }
        try {
            // ImageIO.read returns null when no installed reader knows the format, so an unknown
            // format and an IOException both reach the error branch below.
            image = ImageIO.read(file);
        } catch (IOException e) {
            image = null;
        }
        if (image == null) {
            MessageDialogs.showError(this, "Cannot read the image " + file.getName());
            return;
        }
        // Only the preview is scaled, to fit 320 by 240; the handler later gets the full-size
        // image.
        preview.setIcon(IconFactory.scaleIcon(new ImageIcon(image), 320, 240));
    }

    private void use() {
        if (image == null) {
            MessageDialogs.showWarning(this, "Choose an image first");
            return;
        }
        // The handler runs before dispose, on the event thread, while the dialog is still open.
        handler.accept(image);
        dispose();
    }
}
