/*
 * Builds a Swing form that mails a report as an attachment, and holds the state its listener
 * classes read and change. That state is the report name, the MIME type, the JasperPrint with a
 * saved copy of its page references, or an input stream for attachments that are not reports.
 * Callers construct it and then call setPrint before a report send, or setImageMimeType for
 * images. The send listener uses buildRecipients, parsePageRanges, collectPages,
 * exportPdfWithPassword and readStreamBytes. After a page subset is sent, it calls clearPages and
 * restorePages to put the full print back. The package-visible fields are shared directly with the
 * listeners.
 */
package com.as.report;

import com.as.common.messages.CustomerRecord;
import com.as.common.utils.AppSettings;
import com.app.lib.utility.ReflectHelper;
import com.as.interfaces.MessageTextArea;
import com.as.interfaces.UiFiles.AutoCompleteField;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Label;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.engine.export.JRPdfExporterParameter;

public final class MailReportDialog extends JDialog {
    
    private java.awt.Frame parentFrame = null;
    /**
     * reportName becomes the part of the attachment name after the timestamp. mimeType is sent as
     * the attachment type and is set to application/pdf by the report constructor.
     */
    String reportName, mimeType;
    /**
     * When true, the all-pages send mails the bytes of dataStream instead of a PDF export of
     * printJob.
     */
    boolean fromStream;
    /**
     * Set by setPrint. collectPages and clearPages change its page list in place, and restorePages
     * refills it from savedPages.
     */
    JasperPrint printJob;
    /**
     * Page references copied in setPrint, so the full print can be rebuilt after a subset was
     * sent.
     */
    private ArrayList savedPages;
    private InputStream dataStream = null;
    JTextArea messageArea;
    private JButton cancelButton;
    JButton sendButton;
    private ButtonGroup pageRangeGroup;
    JRadioButton allPagesRadio, pagesRadio;
    private JLabel mailToLabel, messageLabel, accountLabel, fromLabel, rangeHelpLabel, passwordLabel;
    private JPanel mailPanel, rangePanel;
    private JScrollPane messageScrollPane;
    private Label dummyLabel;
    JTextField accountField, senderField, recipientField, passwordField, pageRangeField;

    /**
     * Starts with All selected and the range field locked. The range text stays empty until
     * setPrint fills it.
     */
    public MailReportDialog(String reportName) {        
        this.reportName = reportName;
        this.mimeType = "application/pdf";
        initComponents();
        senderField.setText(AppSettings.getSenderName());
        allPagesRadio.setSelected(true);
        pageRangeField.setEditable(false);
        pageRangeField.setEnabled(false);
        pack();
    }

    /**
     * Stream variant: sets fromStream so that sending reads dataStream instead of exporting a
     * print.
     */
    public MailReportDialog(InputStream dataStream, String mimetype, String reportName, boolean fromStream) {        
        this.dataStream = dataStream;
        this.reportName = reportName;
        this.fromStream = true;        
        initComponents();
        senderField.setText(AppSettings.getSenderName());
        allPagesRadio.setSelected(true);
        pageRangeField.setEditable(false);
        pageRangeField.setEnabled(false);
        pack();
    } 

    /**
     * Creates every widget, wires listeners that each keep a reference to this dialog, and lays
     * the widgets out with GroupLayout. The constructors set field text only after this has
     * created the fields.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        dummyLabel = new Label();
        pageRangeGroup = new ButtonGroup();
        mailPanel = new JPanel();
        mailToLabel = new JLabel();
        fromLabel = new JLabel();
        senderField = new JTextField();
        recipientField = new JTextField();
        messageScrollPane = new JScrollPane();
        // The message area and the account field are built from AppSettings data rather than plain
        // Swing defaults.
        messageArea = new MessageTextArea(AppSettings.getMessageAreaConfig());
        sendButton = new JButton();
        cancelButton = new JButton();
        messageLabel = new JLabel();
        accountLabel = new JLabel();
        accountField =  new AutoCompleteField(AppSettings.getCustomerLookupData());
        rangePanel = new JPanel();
        allPagesRadio = new JRadioButton();
        pagesRadio = new JRadioButton();
        pageRangeField = new JTextField();
        rangeHelpLabel = new JLabel();
        passwordLabel = new JLabel();
        passwordField = new JTextField();

        dummyLabel.setText("label1");

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setIconImage(null);
        setIconImages(null);

        mailPanel.setBorder(BorderFactory.createTitledBorder(null, "Mail Box", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153)));
        mailToLabel.setText("Mail to");

        fromLabel.setText("From");

        messageArea.setColumns(20);
        messageArea.setRows(5);
        messageScrollPane.setViewportView(messageArea);

        sendButton.setText("Send");
        sendButton.addActionListener(new SendButtonListener(this));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new CancelButtonListener(this));

        messageLabel.setFont(new Font("Tahoma", 1, 12));
        messageLabel.setText("Message");

        accountLabel.setText("A/C Name");       
        // Both pressing Enter and leaving the account field fill the recipient and password from
        // the customer record.
        accountField.addActionListener(new AccountActionListener(this));
        accountField.addFocusListener(new AccountFocusListener(this));

        rangePanel.setBorder(BorderFactory.createTitledBorder("Page Range"));

        // The ButtonGroup keeps All and Pages mutually exclusive, so each listener reacts only to
        // its own button being selected.
        pageRangeGroup.add(allPagesRadio);
        allPagesRadio.setText("All");        
        allPagesRadio.addActionListener(new AllPagesListener(this));

        pageRangeGroup.add(pagesRadio);
        pagesRadio.setText("Pages");
        pagesRadio.addActionListener(new PagesOptionListener(this));

        rangeHelpLabel.setText("<html>Enter page numbers and/or page ranges seperated by commas. For Example: 1,3,5-12</html>");

        GroupLayout rangePanelLayout = new GroupLayout(rangePanel);
        rangePanel.setLayout(rangePanelLayout);
        rangePanelLayout.setHorizontalGroup(rangePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rangePanelLayout.createSequentialGroup()
                .addGroup(rangePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(pagesRadio)
                    .addComponent(allPagesRadio))
                .addGap(18, 18, 18)
                .addGroup(rangePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(pageRangeField, GroupLayout.PREFERRED_SIZE, 195, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rangeHelpLabel, GroupLayout.PREFERRED_SIZE, 223, GroupLayout.PREFERRED_SIZE)))
        );
        rangePanelLayout.setVerticalGroup(rangePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, rangePanelLayout.createSequentialGroup()
                .addContainerGap(13, Short.MAX_VALUE)
                .addGroup(rangePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(allPagesRadio, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rangeHelpLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(rangePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(pagesRadio, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pageRangeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        passwordLabel.setText("Password");

        // Locked at start. The account listeners unlock it when the customer has no stored
        // password.
        passwordField.setEditable(false);

        GroupLayout mailPanelLayout = new GroupLayout(mailPanel);
        mailPanel.setLayout(mailPanelLayout);
        mailPanelLayout.setHorizontalGroup(mailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mailPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(messageScrollPane, GroupLayout.PREFERRED_SIZE, 479, GroupLayout.PREFERRED_SIZE)
                    .addGroup(mailPanelLayout.createSequentialGroup()
                        .addGroup(mailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(accountLabel)
                            .addComponent(messageLabel))
                        .addGap(18, 18, 18)
                        .addGroup(mailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(mailPanelLayout.createSequentialGroup()
                                .addComponent(accountField, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(mailToLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(recipientField, GroupLayout.PREFERRED_SIZE, 246, GroupLayout.PREFERRED_SIZE))
                                .addGroup(mailPanelLayout.createSequentialGroup()                                .addComponent(fromLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(senderField, GroupLayout.PREFERRED_SIZE, 371, GroupLayout.PREFERRED_SIZE))
                    ))
                    .addGroup(mailPanelLayout.createSequentialGroup()
                        .addComponent(rangePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(mailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(GroupLayout.Alignment.TRAILING, mailPanelLayout.createSequentialGroup()
                                .addComponent(sendButton, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(cancelButton))
                            .addGroup(mailPanelLayout.createSequentialGroup()
                                .addComponent(passwordLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(passwordField, GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE)                                
                    ))))                
                .addContainerGap())
        );

        // Send and Cancel are given the same width.
        mailPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, sendButton});

        mailPanelLayout.setVerticalGroup(mailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, mailPanelLayout.createSequentialGroup()
                .addGap(0, 11, Short.MAX_VALUE)
                .addGroup(mailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(accountLabel)
                    .addComponent(accountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recipientField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mailToLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(messageLabel)
                    .addComponent(fromLabel)
                    .addComponent(senderField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(messageScrollPane, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mailPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(rangePanel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(mailPanelLayout.createSequentialGroup()
                        .addGap(8, 8, 8)
                        .addGroup(mailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(passwordLabel)
                            .addComponent(passwordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(mailPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(cancelButton)
                            .addComponent(sendButton)))))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mailPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mailPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        pack();
    }    
    
    /**
     * Resets only the recipient and message and re-enables Send. The sender, account, password and
     * page range keep their values.
     */
    final void clearForm() {
        recipientField.setText("");
        messageArea.setText("");
        sendButton.setEnabled(true);
    }

    /**
     * Runs after a plain export into the same stream. If the password field is not empty, it drops
     * those bytes and re-exports an encrypted PDF that uses the trimmed text as both owner and
     * user password. An empty field leaves the plain PDF in place. A field of only spaces still
     * takes this path and encrypts with the empty trimmed text.
     */
    final void exportPdfWithPassword(JasperPrint jasperPrint, ByteArrayOutputStream output) {
        
        //if password is available then encrypt the pdf
        try {
            if(!passwordField.getText().isEmpty()) {
                // drop the unencrypted export so only the encrypted pdf is sent
                output.reset();
                JRPdfExporter exporter = new JRPdfExporter();
                exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
                exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, output);
                exporter.setParameter(JRPdfExporterParameter.OWNER_PASSWORD, passwordField.getText().trim());
                exporter.setParameter(JRPdfExporterParameter.USER_PASSWORD, passwordField.getText().trim());            
                exporter.setParameter(JRPdfExporterParameter.IS_ENCRYPTED, Boolean.TRUE);            
                exporter.exportReport();
            }
        } catch (Exception e) {
            // Errors are only printed. Because reset has already dropped the plain export, the
            // stream may then hold a partial export or nothing.
            e.printStackTrace();
        }
    }

    final String buildRecipients() {

        String recipients = recipientField.getText() == null? "" : recipientField.getText();
        Vector returnRecords = AppSettings.getRecipientRecords();

        for(int i=0; i< returnRecords.size(); i++) {

            CustomerRecord record = (CustomerRecord) returnRecords.elementAt(i);

            if(record.isSelected() && record.getEmail() != null)
                recipients = recipients + ";" + record.getEmail();
        }
        return recipients;
    }

    /**
     * Turns comma-split tokens into page objects from printJob, in token order, and converts
     * 1-based numbers to list indexes. Repeated tokens add the same page again. With 10 pages, the
     * tokens 1, 3 and 5-12 add pages 1 and 3, while 5-12 is skipped because 12 is greater than 10.
     */
    final ArrayList parsePageRanges(String[] pageNumbers) {
        
        ArrayList pages = new ArrayList();
        
        try {

            if(pageNumbers != null && pageNumbers.length > 0) {

                for(int i=0; i < pageNumbers.length; i++) {

                    //check for page range                
                    if(pageNumbers[i].contains("-")) {                    

                        int start=0;
                        int end=0;

                        // The start is the text before the first dash and the end is the text
                        // after it, so 3-5 gives start 3 and end 5.
                        start = ReflectHelper.toInt(pageNumbers[i].substring(0, pageNumbers[i].indexOf("-")));
                        end = ReflectHelper.toInt(pageNumbers[i].substring(pageNumbers[i].indexOf("-")+1, pageNumbers[i].length()));

                        // Only the end is checked against the page count. A start above the end
                        // makes the loop add nothing.
                        if(end <= printJob.getPages().size()) { //page range is less than or equal to actual print
                            // Subtracting 1 turns the start into an index, and the end serves as
                            // an exclusive index, so 3-5 takes indexes 2, 3 and 4. A start of 0
                            // acts like 1.
                            for(int j= start > 0? start-1:start; j < end; j++) {                            
                                pages.add(printJob.getPages().get(j));
                            }
                        }

                    } else {
                        // Accepts 1 up to the page count. 0 is rejected, and 11 fails with 10
                        // pages because 10 < 10 is false. Integer.parseInt below does not trim, so
                        // a token it cannot parse ends the loop through the catch.
                        if( ReflectHelper.toInt(pageNumbers[i]) != 0 && ReflectHelper.toInt(pageNumbers[i]) - 1 < printJob.getPages().size()) {//Specific page
                            System.out.println("----->"+(Integer.parseInt(pageNumbers[i])-1));
                            pages.add(printJob.getPages().get(Integer.parseInt(pageNumbers[i])-1));
                        }
                    }
                }
            }

        } catch (Exception ex) {
            // Any exception stops parsing. The finally block returns in every case, so the pages
            // gathered before the error are still returned.
            ex.printStackTrace();
        } finally {            
            return pages;
        }
    }

    /**
     * Replaces printJob's pages with the given list and returns printJob itself, not a copy. An
     * empty list leaves the print whole. Afterwards the caller must run clearPages and then
     * restorePages to get the full print back.
     */
    final JasperPrint collectPages(List pages) {

        if(!pages.isEmpty()) {                  
            
            // The page objects in the list stay usable after they are removed from the print,
            // because the list holds its own references to them.
            clearPages();

            for(int i=0; i< pages.size(); i++) {
                printJob.addPage((JRPrintPage) pages.get(i));
            }
        }        
        return printJob;        
    }
    
    /**
     * Appends every saved page. Run clearPages first, or the pages end up doubled. This needs
     * setPrint to have run, since savedPages is null before that.
     */
    final void restorePages() {        
        for(int i=0; i<savedPages.size();i++) {
            printJob.addPage((JRPrintPage) savedPages.get(i));
        }        
    }
    
    /**
     * Removes index 0 once for each page counted at the start. That empties the print without the
     * loop index running past shifting entries.
     */
    final void clearPages() {

        int pageCount = printJob.getPages().size();

        for(int i=0; i< pageCount; i++) {
            printJob.removePage(0);
        }
    }

    /**
     * Must run before any page-range action or report send. It records the page references so
     * restorePages can rebuild the print, reuses the list on later calls, and sets the range text;
     * a 7-page print gives 1-7.
     */
    public final void setPrint(JasperPrint jasperPrint) {

        printJob = jasperPrint;

        //copy printjob pages to saved pages...
        if(savedPages == null) {
            savedPages = new ArrayList();
        } else {
            savedPages.clear();
        }
        
        for(int i=0; i< printJob.getPages().size(); i++) {
            savedPages.add(printJob.getPages().get(i));
        }

        pageRangeField.setText("1-"+printJob.getPages().size());
    }
    
    /**
     * Copies dataStream into a byte array in 1024-byte chunks. An IOException ends the copy and
     * returns whatever was read so far. A null dataStream throws NullPointerException, which the
     * send listener catches.
     */
    final byte[] readStreamBytes() {

        InputStream inputStream = dataStream;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        byte[] buffer = new byte[1024];
        int len;

        try {
            while((len = inputStream.read(buffer)) != -1){
                outputStream.write(buffer, 0, len);
                System.out.println("read "+len+" bytes,");
            }
        } catch (IOException ex) {}

        byte[] attachmentBytes = null;
        return attachmentBytes = outputStream.toByteArray();
    }
    
    /**
     * Uses the text after the last dot as the image subtype. Example: "chart.png" gives
     * "image/png". A name with no dot uses the whole name as the subtype.
     */
    public final void setImageMimeType(String filepathName) {
        
        // A null or empty name leaves the MIME type unchanged.
        if(filepathName != null && !filepathName.isEmpty()) {
        
            // Split drops trailing empty parts, so "file." gives image/file. A name made only of
            // dots splits to an empty array, and the index below throws
            // ArrayIndexOutOfBoundsException.
            String[] mimeString = filepathName.split("\\.");
            this.mimeType = "image/"+mimeString[mimeString.length - 1];
        }
    }
 }
