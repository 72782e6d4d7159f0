package com.as.updater;

import java.awt.Frame;
import java.net.URL;

import javax.swing.JOptionPane;

import org.openide.awt.HtmlBrowser;

/**
 * Client version and the upgrade notice: when the server names a newer client, the user is told
 * and the download page opens in the browser.
 */
public final class Updater
{
	private static final String VERSION = "1.0";
	private static Updater instance;
	private Frame parentFrame;
	private URL updateUrl;

	public static synchronized Updater getInstance()
	{
		if (instance == null)
		{
			instance = new Updater();
		}
		return instance;
	}

	public static String getVersion()
	{
		return VERSION;
	}

	public void setParentFrame(Frame parentFrame)
	{
		this.parentFrame = parentFrame;
	}

	public void setUpdateUrl(URL updateUrl)
	{
		this.updateUrl = updateUrl;
	}

	public void startUpdate()
	{
		JOptionPane.showMessageDialog(parentFrame, "A new version of the client is available"
				+ (updateUrl == null ? "." : " at\n" + updateUrl), "Upgrade", JOptionPane.INFORMATION_MESSAGE);
		if (updateUrl != null)
		{
			HtmlBrowser.URLDisplayer.getDefault().showURL(updateUrl);
		}
	}
}
