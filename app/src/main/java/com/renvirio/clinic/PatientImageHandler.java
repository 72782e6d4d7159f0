package com.renvirio.clinic;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;

/**
 * Keeps a captured patient photo: written as "<patient id>.png" into the company's image folder
 * (where the diagnose panel reads photos from) and shown on the panel.
 */
final class PatientImageHandler implements Consumer<BufferedImage> {

    private final DiagnoseAppointmentPanel panel;

    PatientImageHandler(final DiagnoseAppointmentPanel panel) {
        this.panel = panel;
    }

    @Override
    public void accept(final BufferedImage image) {
        String path = ClientDataCache.getInstance().getSettings().getImagePath();
        if (path == null || path.trim().isEmpty()) {
            MessageDialogs.showWarning(panel, "Please Select image path Directory from Master Settings");
            return;
        }
        String name = panel.patient.getPatientId() + ".png";
        try {
            ImageIO.write(image, "png", new File(path, name));
        } catch (IOException e) {
            MessageDialogs.showError(panel, "Cannot save the image: " + e.getMessage());
            return;
        }
        panel.loadImage(name);
    }
}
