package com.as.dms;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.DocumentMessage;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * Prints the scanned image of a document: the attached file is read from the document's DMS folder
 * over SFTP and printed on one page, scaled to fit the printable area.
 */
final class DocumentImagePrinter {

   private static DocumentImagePrinter instance;

   static DocumentImagePrinter getInstance() {
      if (instance == null) {
         instance = new DocumentImagePrinter();
      }
      return instance;
   }

   /**
    * folder is the document's DMS folder; the file is the attachment's name in it.
    */
   final void printDocumentImage(String folder, DocumentMessage document) {
      String remoteFile = folder + "/" + new File(document.getAttachPath()).getName();
      BufferedImage image = null;
      try (InputStream in = DmsService.getInstance().downloadFile(remoteFile)) {
         if (in != null) {
            image = ImageIO.read(in);
         }
      } catch (IOException ex) {
         ex.printStackTrace();
      }
      if (image == null) {
         MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Document image could not be read.");
         return;
      }
      PrinterJob job = PrinterJob.getPrinterJob();
      job.setJobName(new File(remoteFile).getName());
      job.setPrintable(new ImagePage(image));
      if (job.printDialog()) {
         try {
            job.print();
         } catch (PrinterException ex) {
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), ex.getMessage());
         }
      }
   }

   /** One page holding the image, scaled down (never up) to the printable area. */
   static final class ImagePage implements Printable {
      private final BufferedImage image;

      ImagePage(BufferedImage image) {
         this.image = image;
      }

      @Override
      public int print(Graphics graphics, PageFormat format, int pageIndex) {
         if (pageIndex > 0) {
            return NO_SUCH_PAGE;
         }
         Graphics2D g = (Graphics2D) graphics;
         g.translate(format.getImageableX(), format.getImageableY());
         double scale = Math.min(1.0, Math.min(format.getImageableWidth() / image.getWidth(), format.getImageableHeight() / image.getHeight()));
         g.drawImage(image, 0, 0, (int) (image.getWidth() * scale), (int) (image.getHeight() * scale), null);
         return PAGE_EXISTS;
      }
   }
}
