package com.as.interfaces.UiFiles;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.openide.util.NbBundle;

import com.as.common.utils.AppContext;

/**
 * Dialog used to display the image attached to any form. One window
 * instance is used to display the image for all calling forms.
 */
public class ImageDisplayDialog extends JDialog {

	/**
	 * Shared dialog; cleared on close so the next getInstance call builds a new one.
	 */
	static ImageDisplayDialog instance = null;
	/** If rotateMode is 0 the rotate normal,1 means rotate left ,2 rotate right. */
	int rotateMode = 0;

	/** rotation angle */
	int rotation = 0;

	/** The zoom index. */
	int zoomIndex = 0;

	/** The zoom labels. */
	private String[] zoomLabels = { "100%", "150%", "200%", "300%", "400%" };

	/** The zoom factors. */
	private float[] zoomFactors = { 100, 150, 200, 300, 400 };

	/** The scaled icon. */
	ImageIcon scaledIcon;

	/** The original icon. */
	ImageIcon originalIcon = null;

	/**
	 * Screen size is read once when the dialog is created; loadImage shrinks it in place by 25 for
	 * oversized images.
	 */
	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	private Double screenHeight = screenSize.getHeight();
	private Double screenWidth = screenSize.getWidth();

	private JButton btnLeft;
	private JButton btnRight;
	private JButton btnZoomIn;
	private JButton btnZoomOut;
	private JComboBox<String> zoomCombo;
	private JLabel displayLabel;
	private JPanel viewPanel;
	private JPanel toolPanel;
	private JScrollPane scrollPane;

	/**
	 * Check the current instance.
	 *
	 * @return the instance
	 */
	public static ImageDisplayDialog getInstance() {
		// Not synchronized, so this must be called on the event dispatch thread only.
		if (instance == null) {
			instance = new ImageDisplayDialog();
		}
		return instance;
	}

	/** Shows the image in the dialog (= setImage; MasterSettingsPanel2's token QR code). */
	public final void showImage(ImageIcon image) {
		setImage(image);
	}

	/** Shows the image at the attachment path in the shared dialog (callers' ImageViewer.showImage). */
	public static void showImage(String attachmentPath) {
		getInstance().loadImage(attachmentPath);
	}

	/**
	 * Creates new form ADCDiaplayImageDialog.
	 */
	public ImageDisplayDialog() {
		initComponents();
		btnLeft.setText("");
		btnRight.setText("");
		btnZoomIn.setText("");
		btnZoomOut.setText("");
		btnLeft.setIcon(IconFactory.scaleIcon(IconFactory.getLeftIcon(), 16,
				16));
		btnRight.setIcon(IconFactory.scaleIcon(IconFactory.getRightIcon(), 16,
				16));
		btnZoomIn.setIcon(IconFactory.getZoomInIcon());
		btnZoomOut.setIcon(IconFactory.getZoomOutIcon());
		// Replaces the placeholder items set in initComponents with the zoom labels; the combo
		// stays hidden.
		zoomCombo.setModel(new javax.swing.DefaultComboBoxModel(zoomLabels));
		zoomCombo.setVisible(false);
		this.pack();

	}

	/**
	 * Creates and lays out the dialog components.
	 */
	private void initComponents() {

		toolPanel = new JPanel();
		btnRight = new JButton();
		btnLeft = new JButton();
		btnZoomIn = new JButton();
		btnZoomOut = new JButton();
		zoomCombo = new JComboBox<>();
		scrollPane = new JScrollPane();
		viewPanel = new JPanel();
		// The label gets this dialog so it can call back into it.
		displayLabel = new ImageLabel(this);

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent evt) {
				formWindowClosed(evt);
			}
		});

		btnRight.setActionCommand(NbBundle.getMessage(ImageDisplayDialog.class,
				"ADCDiaplayImageDialog.btnRight.actionCommand"));
		btnRight.setLabel(NbBundle.getMessage(ImageDisplayDialog.class,
				"ADCDiaplayImageDialog.btnRight.label"));
		btnRight.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnRightActionPerformed(evt);
			}
		});

		btnLeft.setActionCommand(NbBundle.getMessage(ImageDisplayDialog.class,
				"ADCDiaplayImageDialog.btnLeft.actionCommand"));
		btnLeft.setLabel(NbBundle.getMessage(ImageDisplayDialog.class,
				"ADCDiaplayImageDialog.btnLeft.label"));
		btnLeft.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnLeftActionPerformed(evt);
			}
		});

		btnZoomIn.setActionCommand(NbBundle.getMessage(ImageDisplayDialog.class,
				"ADCDiaplayImageDialog.btnZoomIn.actionCommand"));
		btnZoomIn.setLabel(NbBundle.getMessage(ImageDisplayDialog.class,
				"ADCDiaplayImageDialog.btnZoomIn.label"));
		btnZoomIn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnZoomInActionPerformed(evt);
			}
		});

		btnZoomOut.setActionCommand(NbBundle.getMessage(ImageDisplayDialog.class,
				"ADCDiaplayImageDialog.btnZoomOut.actionCommand"));
		btnZoomOut.setLabel(NbBundle.getMessage(ImageDisplayDialog.class,
				"ADCDiaplayImageDialog.btnZoomOut.label"));
		btnZoomOut.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnZoomOutActionPerformed(evt);
			}
		});

		// Placeholder items, replaced by the zoom labels in the constructor.
		zoomCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

		GroupLayout toolPanelLayout = new GroupLayout(toolPanel);
		toolPanel.setLayout(toolPanelLayout);
		toolPanelLayout.setHorizontalGroup(toolPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(toolPanelLayout.createSequentialGroup().addComponent(btnRight)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(btnLeft)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(btnZoomIn)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(btnZoomOut)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(zoomCombo, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(331, Short.MAX_VALUE)));
		toolPanelLayout.setVerticalGroup(toolPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(toolPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(btnLeft)
						.addComponent(btnRight).addComponent(btnZoomIn).addComponent(btnZoomOut)
						.addComponent(zoomCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)));

		viewPanel.setBorder(BorderFactory.createEtchedBorder());

		displayLabel.setBackground(new Color(204, 204, 255));
		displayLabel.setHorizontalAlignment(SwingConstants.CENTER);
		displayLabel.setText(NbBundle.getMessage(ImageDisplayDialog.class,
				"ADCDiaplayImageDialog.displayImgLabel.text"));
		displayLabel.setAutoscrolls(true);
		displayLabel.setHorizontalTextPosition(SwingConstants.CENTER);

		GroupLayout viewPanelLayout = new GroupLayout(viewPanel);
		viewPanel.setLayout(viewPanelLayout);
		viewPanelLayout.setHorizontalGroup(viewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(displayLabel, GroupLayout.DEFAULT_SIZE, 540, Short.MAX_VALUE));
		viewPanelLayout.setVerticalGroup(viewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(displayLabel, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE));

		scrollPane.setViewportView(viewPanel);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(toolPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 546, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addComponent(toolPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 394, Short.MAX_VALUE)));

		pack();
	}

	/**
	 * Resets the dialog state and releases the shared instance.
	 */
	private void formWindowClosed(WindowEvent evt) {
		// Reset so a dialog reached through a stale reference starts unrotated at 100% zoom.
		rotateMode = 0;
		rotation = 0;
		zoomIndex = 0;
		scaledIcon = null;
		originalIcon = null;
		screenSize = null;
		// Releasing the shared reference makes getInstance create a fresh dialog next time.
		instance = null;
	}

	private void btnRightActionPerformed(ActionEvent evt) {
		rotateMode = 2;
		// Right rotation steps back by 90 and wraps into 90..360, e.g. 0 becomes 270 and 90
		// becomes 360, not 0.
		rotation -= 90;
		if (rotation <= 0) {
			rotation = 360 + rotation;
		}
		refreshImage();
	}

	private void btnLeftActionPerformed(ActionEvent evt) {
		rotateMode = 1;
		// Left rotation steps up by 90 and wraps 360 to 0, e.g. 270 becomes 0.
		rotation += 90;
		if (rotation >= 360) {
			rotation = 0;
		}
		refreshImage();
	}

	private void btnZoomInActionPerformed(ActionEvent evt) {
		// refreshImage disables this button at the last zoom factor, which keeps zoomIndex inside
		// zoomFactors.
		zoomIndex++;
		refreshImage();
	}

	private void btnZoomOutActionPerformed(ActionEvent evt) {
		// refreshImage disables this button at index 0, so the index does not go below zero.
		zoomIndex--;
		refreshImage();
	}

	/**
	 * Build the image path from the session.This method returns the current
	 * path,then it concate the filename to it.
	 * 
	 * @param fileName
	 *            the file name
	 * 
	 * @return the string
	 */
	private static String buildImagePath(String fileName) {

		// Mode 2 adds a view folder and the company id, mode 3 joins with "/", and every other
		// mode joins with a backslash.
		int mode = AppContext.getSession().getMode();
		if (mode == 2) {
			try {
				return AppContext.getSession().getBasePath() + "/view/"
						+ AppContext.companyId + "/" + fileName;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else if (mode == 3) {
			try {
				return AppContext.getSession().getBasePath() + "/" + fileName;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		// Reached for any mode other than 2 or 3, and also when building a path in those modes
		// throws.
		return AppContext.getSession().getBasePath() + "\\" + fileName;
	}

	/**
	 * Sets the image.This can be used for those who have one display icon and
	 * want to pass it once.
	 * 
	 * @param image
	 *            the new image
	 */
	public final void setImage(ImageIcon image) {
		// The icon is stored before showing, because refreshImage reads originalIcon.
		this.originalIcon = image;

		this.setTitle("ADC: Image Display");
		this.setVisible(true);
		refreshImage();

	}

	/**
	 * Load image from path.Validate the attachment path,then loads a image from
	 * the attachment path.Then display it.
	 * 
	 * @param attachmentPath
	 *            the attachment path
	 */
	public final void loadImage(String attachmentPath) {
		if (attachmentPath != null && !attachmentPath.isEmpty()) {
			// Plain file names get the session base path; paths already holding it and http paths
			// are left as they are.
			if (!attachmentPath.contains(AppContext.getSession().getBasePath())
					&& !attachmentPath.startsWith("http")) {
				attachmentPath = buildImagePath(attachmentPath);
			}

			// An http path is loaded as a URL without adding the base path.
			if (attachmentPath.startsWith("http")) {
				try {
					URL path = new URL(attachmentPath);
					originalIcon = new ImageIcon(path);
				} catch (MalformedURLException ex) {

					// A malformed URL falls back to loading the string as a file path.
					originalIcon = new ImageIcon(attachmentPath);
				}

			}// Default attachments case
			else {
				originalIcon = new ImageIcon(attachmentPath);
			}

			//If image size exceeds the screen height and width then 
			//reassign the original icon with scaling factor - using resizable dialog
			if(originalIcon.getIconHeight() > screenSize.getHeight() ||
			   originalIcon.getIconWidth() > screenSize.getWidth() )
			{	
				// An image larger than the screen is scaled to the full width and to the height
				// minus 25, e.g. on 1920x1080 to 1920x1055.
				originalIcon = new ImageIcon(originalIcon.getImage()
										.getScaledInstance(new BigDecimal(screenSize.getWidth()).intValue(),
														   new BigDecimal(screenSize.getHeight()).intValue()-25,
														   Image.SCALE_AREA_AVERAGING));
				// The remembered screen size is shrunk too, so each oversized load after that
				// reduces the height by another 25.
				screenSize.setSize(screenWidth, screenHeight - 25);
				setSize(screenSize);
			}
			else
			{
				// Sets the size to itself; the dialog is still sized to the current screenSize.
				screenSize.setSize(screenSize.getWidth(), screenSize.getHeight());
				setSize(screenSize);
			}
			if (originalIcon.getIconWidth() > 0 && originalIcon.getIconHeight() > 0) {
				// Rotation is reset for every new image, but the zoom index is kept.
				rotateMode = 0;
				rotation = 0;
				this.setTitle(attachmentPath);
				this.setVisible(true);
				refreshImage();
			}
		}
	}

	/**
	 * Sets the title.Always the title should be a attachment name.We are
	 * displaying the site name before the title.
	 * 
	 * @param title
	 *            the new title
	 */
	@Override
	public void setTitle(String title) {
		super.setTitle("www.ledgerapp.example : " + title);
	}

	/**
	 * Refresh image.This method resizes the image icon based on the main panel.
	 */
	final void refreshImage() {
		// originalIcon must be set first; a null icon throws here.
		ImageIcon icon = originalIcon;
		if ((icon.getIconWidth() < displayLabel.getWidth())
				&& (icon.getIconHeight() < displayLabel.getHeight())) {
			// An image smaller than the label in both directions is zoomed from its own size, e.g.
			// 200x100 at 150% gives 300x150.
			scaleImage(icon,
					(int) (icon.getIconWidth() * (zoomFactors[zoomIndex] / 100f)),
					(int) (icon.getIconHeight() * (zoomFactors[zoomIndex] / 100f)));
		} else {
			float newW = 0;
			float newH = 0;
			if (icon.getIconWidth() >= displayLabel.getWidth()) {
				// A wide image fits the panel width, and the height keeps the image's aspect
				// ratio.
				newW = viewPanel.getWidth()
						* (zoomFactors[zoomIndex] / 100f);
				newH = newW * (float) ((float) icon.getIconHeight() / (float) icon.getIconWidth());
			} else {

				// Otherwise the panel height is used, and the width keeps the image's aspect
				// ratio.
				newH = viewPanel.getHeight()
						* (zoomFactors[zoomIndex] / 100f);
				newW = newH * (float) ((float) icon.getIconWidth() / (float) icon.getIconHeight());
			}
			scaleImage(icon, (int) newW, (int) newH);
		}
		displayLabel.setIcon(scaledIcon);
		// These two lines keep zoomIndex within 0..zoomFactors.length-1.
		btnZoomIn.setEnabled(zoomIndex != (zoomFactors.length - 1));
		btnZoomOut.setEnabled(zoomIndex != 0);
	}

	/**
	 * Scale image to the given size and apply the current rotation.
	 */
	private void scaleImage(ImageIcon icon, int newW, int newH) {
		// Only multiples of 90 are rotated; a rotation of 360 from right-rotating 90 takes the
		// default branch and shows the image unrotated.
		switch (rotation) {
		case 0:
		case 180:
			scaledIcon = new ImageIcon(icon.getImage().getScaledInstance(newW,
					newH, Image.SCALE_SMOOTH));
			scaledIcon = rotateImage(scaledIcon, rotation, newW, newH);
			break;
		case 90:
		case 270:
			scaledIcon = new ImageIcon(icon.getImage().getScaledInstance(newW,
					newH, Image.SCALE_SMOOTH));
			scaledIcon = rotateImage(scaledIcon, rotation, newW, newH);
			break;
		default:
			scaledIcon = new ImageIcon(icon.getImage().getScaledInstance(newW,
					newH, Image.SCALE_SMOOTH));
		}
	}

	/**
	 * Rotate image to the Label.
	 */
	private ImageIcon rotateImage(ImageIcon source, int angle, int newW,
			int newH) {
		int x, y;
		switch (angle) {
		case 0:
		case 180:
			x = newW;
			y = newH;
			break;
		case 90:
		case 270:
			// For quarter turns the canvas swaps width and height, e.g. 300x150 becomes 150x300.
			x = newH;
			y = newW;
			break;
		default:
			x = newH;
			y = newW;
		}
		// Type RGB has no alpha, so transparent areas are drawn opaque.
		BufferedImage bimage = new BufferedImage(x, y,
				BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bimage.createGraphics();

		// Offsets recentre the rotated image on the swapped canvas; for 180 they double, and for
		// equal sides they are zero.
		double newX = (x - y) / 2.0;
		double newY = (y - x) / 2.0;
		switch (angle) {
		case 0:
			newX = 0.0;
			newY = 0.0;
			break;
		case 90:
			break;
		case 180:
			newX = 2.0 * newX;
			newY = 2.0 * newY;
			break;
		case 270:
			break;
		default:
			newX = (y - x) / 2.0;
			newY = (x - y) / 2.0;
		}
		AffineTransform at = AffineTransform.getTranslateInstance(newX, newY);
		// The pivot uses y/2, x/2, which is the centre of the unrotated image.
		at.rotate(Math.toRadians(angle), y / 2.0, x / 2.0);
		g.drawImage(source.getImage(), at, displayLabel);
		g.dispose();
		ImageIcon newIcon = new ImageIcon(bimage);
		return newIcon;
	}

}
