/*
 * Builds Swing icons for the UI from images bundled on the classpath beside IconResources, and
 * from image files on disk for user icons. Most getters create a fresh ImageIcon per call from a
 * fixed resource path. Others resize through loadScaledIcon or scaleIcon with smooth scaling, and
 * the path getters only return resource names for callers to resolve themselves. The generic
 * scaleIcon(Icon, ...) rasterises icons that are not ImageIcons into an ARGB buffer, then hands
 * off to the ImageIcon overload, which applies the size fallback. User icons take their base path
 * and size from the shared AppContext instance, and every method is static, so no state is held
 * here.
 */
package com.as.interfaces.UiFiles;

import com.as.common.utils.AppContext;
import com.as.interfaces.cellRenderer.IconResources;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Static helpers that build Swing icons from classpath resources or files, mostly rescaled with
 * SCALE_SMOOTH.
 */
public final class IconFactory {

	/** = scaleIcon(ImageIcon, ..) for any icon (the getXxxIcon icons are Icons; 004 forms scale them). */
	public static ImageIcon scaleIcon(javax.swing.Icon icon, int width, int height) {
		// Null and ImageIcon inputs are cast and passed straight on. Because the cast makes the
		// argument an ImageIcon, the call binds to the more specific overload below rather than
		// recursing here, and a null still reaches that overload's empty-icon branch.
		if (icon == null || icon instanceof ImageIcon) {
			return scaleIcon((ImageIcon) icon, width, height);
		}
		// BufferedImage rejects zero or negative sizes, so each side is clamped to at least 1; an
		// icon reporting 0x10 is painted onto a 1x10 transparent ARGB canvas.
		java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(Math.max(1, icon.getIconWidth()),
				Math.max(1, icon.getIconHeight()), java.awt.image.BufferedImage.TYPE_INT_ARGB);
		java.awt.Graphics g = image.getGraphics();
		// A null component is passed because there is no owning component here; the icon paints at
		// the top-left origin of the buffer.
		icon.paintIcon(null, g, 0, 0);
		// The Graphics context is released before the image is wrapped; the pixels already drawn
		// stay in the buffer.
		g.dispose();
		// The rasterised copy then goes through the same size rules as a real ImageIcon, so a
		// width of 0 still yields 16x16.
		return scaleIcon(new ImageIcon(image), width, height);
	}

	/**
	 * Aspect ratio is not kept: the image is stretched to exactly width by height, so a 100x50
	 * image asked for at 40x40 comes back 40x40.
	 */
	public static ImageIcon scaleIcon(
		 ImageIcon icon
        , int width
        , int height
    ) {
        // A null icon yields an empty ImageIcon; a zero or negative width or height falls back to
        // 16x16. The hint 4 is the value of Image.SCALE_SMOOTH.
        return (icon != null ? (width > 0 && height > 0 ? new ImageIcon(
        		icon.getImage().getScaledInstance(width, height, 4)) :
        			new ImageIcon(icon.getImage().getScaledInstance(16, 16, 4))) :
        				new ImageIcon());
    }

    /**
     * Only the width is tested, so a tall 50x300 image passes the check and is returned at its
     * natural size.
     */
    public static Icon loadThumbnail(String path) {
    	ImageIcon icon;
        // Icons wider than 60 px are scaled to exactly 60x60 whatever their aspect ratio, so a
        // 120x40 image becomes 60x60; narrower ones come back unscaled.
        return (icon = new ImageIcon(IconResources.class.getResource(path))).getIconWidth() > 60 ? new ImageIcon(
        		icon.getImage().getScaledInstance(60, 60, Image.SCALE_SMOOTH)) : icon;
    }

    /**
     * Several getters below rely on this for fixed sizes; w and h go to getScaledInstance
     * unchanged, without the 16x16 fallback that scaleIcon applies to non-positive sizes.
     */
    public static Icon loadScaledIcon(String path, int width, int height) {
        // The resource is resolved relative to IconResources, so a path without a leading slash is
        // looked up under that class's package.
        ImageIcon icon = new ImageIcon(IconResources.class.getResource(path));
        return new ImageIcon(icon.getImage().getScaledInstance(width, height, Image.SCALE_SMOOTH));
    }

    /**
     * Reads a user image from the file system rather than the classpath, so the path is a file
     * name, not a resource name.
     */
    public static Icon loadScaledUserIcon(String path) {
        // With a base path set, the path is joined with a backslash separator, so the result
        // follows Windows path syntax.
        if (AppContext.isUsingBasePath()) {
            // For example, base path "base" and path "a.png" give "base\a.png"; without a base
            // path the given path is used as is.
            path = AppContext.getInstance().getBasePath() + "\\" + path;
        }
        ImageIcon icon = new ImageIcon(path);
        // Width and height both come from the configured icon size, so the result is always
        // square.
        return new ImageIcon(icon.getImage().getScaledInstance(AppContext.getInstance().getIconSize(),
                AppContext.getInstance().getIconSize(), Image.SCALE_SMOOTH));
    }

    /**
     * The leading slash makes Class.getResource resolve from the classpath root instead of from
     * IconResources' package.
     */
    public static String getUpIconPath() {
        return "/com/as/cellRenderer/icons/up.png";
    }

    public static String getDownIconPath() {
        return "/com/as/cellRenderer/icons/down.png";
    }

    /**
     * These paths have no leading slash, unlike the others, so the two kinds resolve differently
     * when passed to getResource.
     */
    public static String getReportIconPath() {
        return "com/as/cellRenderer/icons/report.png";
    }

    public static String getInputIconPath() {
        return "com/as/cellRenderer/icons/inputicon.png";
    }

    public static String getNationalEmblemPath() {
        return "com/as/cellRenderer/icons/satyamevjayte.png";
    }

    public static String get1NationPath() {
        return "com/as/cellRenderer/icons/1Nation.png";
    }

    /**
     * Absolute like the up and down paths, unlike the four getters just above it.
     */
    public static String getEsignIconPath(){
    	return "/com/as/cellRenderer/icons/esign.png";
    }
    
    
	
    /**
     * Scaled to 25x20, which is not square, so the image is reshaped to that width and height
     * whatever its own proportions.
     */
    public static ImageIcon getRefreshIcon() {
        return new ImageIcon(new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/refresh.png"))
        		.getImage().getScaledInstance(25, 20, Image.SCALE_SMOOTH));
    }

    /**
     * Unscaled getters like this one build a new ImageIcon on every call and nothing is cached, so
     * a caller wanting one shared instance must keep the returned icon.
     */
    public static ImageIcon getClearIcon() {
        return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/clear.png"));
    }

    public static ImageIcon getAddIcon() {
        return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/Add.png"));
    }

    public static ImageIcon getChartIcon() {
        return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/chart.png"));
    }

    /**
     * Unlike the flexible and tree report getters below, this passes the caller's w and h through
     * to loadScaledIcon.
     */
    public static Icon getKb4Icon(int w,int h) {
    	return IconFactory.loadScaledIcon("/com/as/cellRenderer/icons/kb4.jpg",w,h);
    }
    
	public static Icon getExcelIcon(int w, int h) {
		return IconFactory.loadScaledIcon ( "/com/as/cellRenderer/icons/excel.png",w,h);
	}
	
	/**
	 * The w and h arguments are ignored; the icon is always 20x20.
	 */
	public static Icon getFlexibleReportIcon(int w,int h) {
		 return IconFactory.loadScaledIcon("/com/as/cellRenderer/icons/flexibleReport.png",20,20);
	}
	
	/**
	 * The w and h arguments are ignored; the icon is always 25x25.
	 */
	public static Icon getTreeReportIcon(int w, int h) {
		return IconFactory.loadScaledIcon("/com/as/cellRenderer/icons/treeReport.png",25,25);
	}

	/**
	 * The smiley getters return outcome images at their natural size with no scaling, one GIF per
	 * outcome.
	 */
	public static Icon getSmileySuccessIcon() {

		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/smiley-success.gif"));
	}

	public static Icon getSmileyFailIcon() {

		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/smiley-fail.gif"));
	}

	public static Icon getSmileyWarnIcon() {

		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/smiley-warn.gif"));
	}

	public static Icon getSmileyInfoIcon() {

		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/smiley-info.gif"));
	}

	public static Icon getSmileyErrorIcon() {

		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/smiley-error.gif"));
	}

	public static Icon getSmileyOutIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/smiley-out.gif"));
	}


	public static Icon getCheckIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/check.gif"));
	}

	public static Icon getVehicleIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/vehicle.png"));
	}

	public static Icon getGearsIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/gears.gif"));
	}

	public static Icon getCrosstabIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/smcrosstab.png"));
	}


	public static Icon getChatIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/chat.png"));
	}

	/** The reminder icon as an image icon, for scaling (021 upcoming expiry documents' title). */
	public static ImageIcon getIconImage() {
		// Loads the same warning.png as getWarningIcon; the ImageIcon return type lets callers
		// reach getImage for scaling without a cast.
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/warning.png"));
	}

	public static Icon getWarningIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/warning.png"));
	}

	public static Icon getCaplinkIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/Caplink.png"));
	}


	public static Icon getCaplinkDisabledIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/Caplink_disable.png"));
	}

	public static Icon getSearchIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/Search.png"));
	}

	/**
	 * Fixed at 20x20, the same size getFlexibleReportIcon uses.
	 */
	public static Icon getLocationIcon() {
		return loadScaledIcon("/com/as/cellRenderer/icons/location.png",20,20);
	}

	public static Icon getSingleImageEnableIcon(){
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/SingleImage_Enable.png"));
	}


	/**
	 * The navigation and zoom getters declare ImageIcon, so callers can rescale them or read their
	 * Image directly.
	 */
	public static ImageIcon getLeftIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/left.gif"));
	}

	public static ImageIcon getRightIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/right.gif"));
	}

	public static ImageIcon getPreviousIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/previous.png"));
	}

	public static ImageIcon getNextIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/next.png"));
	}

	public static ImageIcon getZoomInIcon() {
		// The upper-case extension is part of the resource name passed to getResource and has to
		// match the bundled file name.
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/zoomin.GIF"));
	}

	public static ImageIcon getZoomOutIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/zoomout.GIF"));
	}

	public static Icon getInputImageIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/inputicon.png"));
	}

	public static Icon getHistoryIcon() {
		// The history and injection icons share a fixed 32x32 size.
		return loadScaledIcon("/com/as/cellRenderer/icons/History.png", 32, 32);
	}

	public static Icon getInjectionIcon() {
		return loadScaledIcon("/com/as/cellRenderer/icons/injection.png", 32, 32);
	}

	public static Icon getUploadIcon(){
		// At 160x160 this is far larger than the other fixed sizes in this class.
		return loadScaledIcon("/com/as/cellRenderer/icons/upload.png",160,160);
	}

	/**
	 * Scaled through scaleIcon rather than loadScaledIcon; with both sides positive, the result is
	 * the same 150x150 stretched image either would give.
	 */
	public static Icon getWebcamIcon(){
		// Goes through scaleIcon, so a missing resource still fails inside the ImageIcon
		// constructor before the null check there is reached.
		return IconFactory.scaleIcon(new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/webcam.png")),150,150);
	}

	public static Icon getUncheckedIcon(){
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/unchecked.jpeg"));
	}

	public static Icon getBugIcon(){
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/bug.png"));
	}

	public static Icon getBugTrackIcon(){
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/bugTrack.png"));
	}

	public static Icon getFaqIcon(){
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/faq.png"));
	}

	public static Icon getCreditCardIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/Credit_Card.png"));
	}

	public static Icon getQuestionMarkIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/questionMark.png"));
	}

	public static Icon getMicOffIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/mic-off.png"));
	}

	public static Icon getAttachmentIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/attachment.png"));
	}


	/**
	 * The social getters return ImageIcon at natural size, like the navigation ones.
	 */
	public static ImageIcon getYoutubeIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/social-youtube.png"));
	}

	public static ImageIcon getInstagramIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/social-instagram.png"));
	}

	public static ImageIcon getFacebookIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/social-facebook.png"));
	}

	public static ImageIcon getLinkedinIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/social-linkedin.png"));
	}

	public static Icon getRightArrowIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/right-arrow.png"));
	}

	public static Icon getDownArrowIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/down-arrow.png"));
	}

	public static Icon getDotIcon(){
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/dot-icon.png"));
	}

	public static Icon getPasteIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/paste.png"));
	}

	public static Icon getLabTestIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/labTest.png"));
	}

	/**
	 * Each type and status getter maps to one fixed file, and getIconFor can reach the same files
	 * by base name, so "type1" there also loads type1.png.
	 */
	public static Icon getTypeOneIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/type1.png"));
	}

	public static Icon getTypeTwoIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/type2.png"));
	}

	public static Icon getTypeThreeIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/type3.png"));
	}

	public static Icon getRStatusIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/statusR.png"));
	}

	public static Icon getOStatusIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/statusO.png"));
	}

	public static Icon getCStatusIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/statusC.png"));
	}

	/**
	 * This is also the fallback getIconFor returns when no image matches the value.
	 */
	public static Icon getDefaultIcon() {
		return new ImageIcon(IconResources.class.getResource("/com/as/cellRenderer/icons/default.png"));
	}

	/**
	 * The image named after the value (for example a transaction type); values without an image
	 * get the default icon.
	 */
	public static Icon getIconFor(String value) {
		// The value is appended as is between the folder and the extension, so "abc" looks up
		// /com/as/cellRenderer/icons/abc.png and a null value looks up null.png.
		java.net.URL url = IconResources.class.getResource("/com/as/cellRenderer/icons/" + value + ".png");
		// Unlike the fixed getters, this checks getResource's null result before constructing the
		// icon, so a missing image never reaches the ImageIcon constructor.
		return url != null ? new ImageIcon(url) : getDefaultIcon();
	}

}
