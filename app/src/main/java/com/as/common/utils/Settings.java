/*
 * Keeps one shared Properties object that load fills from a file; getInstance is synchronized so
 * concurrent first calls still create one Settings.
 */
package com.as.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Client configuration values; the user's ${netbeans.user}/config file is loaded over them.
 */
public final class Settings
{
	private static Settings instance;
	private final Properties config = new Properties();

	public static synchronized Settings getInstance()
	{
		if (instance == null)
		{
			instance = new Settings();
		}
		return instance;
	}

	public Properties getConfig()
	{
		return config;
	}

	/**
	 * Writes to the Properties passed in, not config; value precedes key in the parameters.
	 */
	public void setValue(Properties properties, String value, String key)
	{
		properties.setProperty(key, value);
	}

	public void load(File file)
	{
		// Loaded keys replace existing ones; an IOException, including a missing file, is only
		// printed, not rethrown.
		try (InputStream in = new FileInputStream(file))
		{
			config.load(in);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
