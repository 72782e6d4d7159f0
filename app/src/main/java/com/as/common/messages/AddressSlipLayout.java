/*
 * Describes where each part of an address slip is printed on a page. Each block has an x and y
 * position, a width and height, an alignment text and a visibility flag. The blocks are the name,
 * address, city, state-and-country, pin code, phone and mobile, plus the to-company and to-address
 * blocks. The class also holds the page size, an overall print switch and an id. It has only
 * getters and does no arithmetic, so whatever draws the slip takes each box as stored. Unset ints
 * read 0, booleans false and alignments null.
 */
package com.as.common.messages;

import java.io.Serializable;

/** AddressSlipLayout: plain data carried to and from the server, with the fields its callers set and read. */
public class AddressSlipLayout implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * pageWidth and pageHeight bound the page. Each block's box is its x,y corner plus width and
	 * height, so a block at x 20 with width 150 spans 20 to 170 and fits only while that stays
	 * within pageWidth. This class never makes that check.
	 */
	private int pageWidth;
	private int toCompanyX;
	private int toAddressWidth;
	private int phoneY;
	private boolean toCompanyVisible;
	private int nameY;
	/**
	 * addressPrintEnabled is a switch apart from the per-block visible flags; the class does not
	 * combine them, so a reader decides how they interact.
	 */
	private boolean addressPrintEnabled;
	/**
	 * Alignment is free text rather than an enum, and nothing in the class checks it against a set
	 * of allowed values.
	 */
	private String mobileAlign;
	private int addressX;
	private int cityY;
	private String stateCountryAlign;
	private int addressY;
	private String nameAlign;
	private int mobileX;
	private boolean nameVisible;
	private int stateCountryWidth;
	private int toAddressHeight;
	private String cityAlign;
	private int pincodeY;
	private String addressAlign;
	private int nameHeight;
	private int addressWidth;
	private String toAddressAlign;
	private int phoneWidth;
	private int toCompanyHeight;
	private int mobileHeight;
	private int toCompanyY;
	private int toAddressY;
	private int stateCountryHeight;
	private String pincodeAlign;
	private int phoneHeight;
	private int stateCountryX;
	/**
	 * Visibility of the phone block, read through isToPhoneVisible; its box comes from phoneX,
	 * phoneY, phoneWidth and phoneHeight.
	 */
	private boolean toPhoneVisible;
	private int cityWidth;
	private int addressHeight;
	private int mobileWidth;
	private boolean cityVisible;
	private int pincodeX;
	private int nameWidth;
	private int nameX;
	private int mobileY;
	private boolean stateCountryVisible;
	private int pincodeHeight;
	private boolean pincodeVisible;
	private String toCompanyAlign;
	private boolean addressVisible;
	private boolean toAddressVisible;
	private int phoneX;
	private int pageHeight;
	private int cityHeight;
	private int pincodeWidth;
	private boolean mobileVisible;
	private int toAddressX;
	private String phoneAlign;
	/**
	 * id is an int here, while AddressDetail in the same package keeps a long id.
	 */
	private int id;
	private int cityX;
	private int toCompanyWidth;
	private int stateCountryY;

	public int getPageWidth()
	{
		return pageWidth;
	}

	public int getToCompanyX()
	{
		return toCompanyX;
	}

	public int getToAddressWidth()
	{
		return toAddressWidth;
	}

	public int getPhoneY()
	{
		return phoneY;
	}

	public boolean isToCompanyVisible()
	{
		return toCompanyVisible;
	}

	public int getNameY()
	{
		return nameY;
	}

	public boolean isAddressPrintEnabled()
	{
		return addressPrintEnabled;
	}

	public String getMobileAlign()
	{
		return mobileAlign;
	}

	public int getAddressX()
	{
		return addressX;
	}

	public int getCityY()
	{
		return cityY;
	}

	public String getStateCountryAlign()
	{
		return stateCountryAlign;
	}

	public int getAddressY()
	{
		return addressY;
	}

	public String getNameAlign()
	{
		return nameAlign;
	}

	public int getMobileX()
	{
		return mobileX;
	}

	public boolean isNameVisible()
	{
		return nameVisible;
	}

	public int getStateCountryWidth()
	{
		return stateCountryWidth;
	}

	public int getToAddressHeight()
	{
		return toAddressHeight;
	}

	public String getCityAlign()
	{
		return cityAlign;
	}

	public int getPincodeY()
	{
		return pincodeY;
	}

	public String getAddressAlign()
	{
		return addressAlign;
	}

	public int getNameHeight()
	{
		return nameHeight;
	}

	public int getAddressWidth()
	{
		return addressWidth;
	}

	public String getToAddressAlign()
	{
		return toAddressAlign;
	}

	public int getPhoneWidth()
	{
		return phoneWidth;
	}

	public int getToCompanyHeight()
	{
		return toCompanyHeight;
	}

	public int getMobileHeight()
	{
		return mobileHeight;
	}

	public int getToCompanyY()
	{
		return toCompanyY;
	}

	public int getToAddressY()
	{
		return toAddressY;
	}

	public int getStateCountryHeight()
	{
		return stateCountryHeight;
	}

	public String getPincodeAlign()
	{
		return pincodeAlign;
	}

	public int getPhoneHeight()
	{
		return phoneHeight;
	}

	public int getStateCountryX()
	{
		return stateCountryX;
	}

	public boolean isToPhoneVisible()
	{
		return toPhoneVisible;
	}

	public int getCityWidth()
	{
		return cityWidth;
	}

	public int getAddressHeight()
	{
		return addressHeight;
	}

	public int getMobileWidth()
	{
		return mobileWidth;
	}

	public boolean isCityVisible()
	{
		return cityVisible;
	}

	public int getPincodeX()
	{
		return pincodeX;
	}

	public int getNameWidth()
	{
		return nameWidth;
	}

	public int getNameX()
	{
		return nameX;
	}

	public int getMobileY()
	{
		return mobileY;
	}

	public boolean isStateCountryVisible()
	{
		return stateCountryVisible;
	}

	public int getPincodeHeight()
	{
		return pincodeHeight;
	}

	public boolean isPincodeVisible()
	{
		return pincodeVisible;
	}

	public String getToCompanyAlign()
	{
		return toCompanyAlign;
	}

	public boolean isAddressVisible()
	{
		return addressVisible;
	}

	public boolean isToAddressVisible()
	{
		return toAddressVisible;
	}

	public int getPhoneX()
	{
		return phoneX;
	}

	public int getPageHeight()
	{
		return pageHeight;
	}

	public int getCityHeight()
	{
		return cityHeight;
	}

	public int getPincodeWidth()
	{
		return pincodeWidth;
	}

	public boolean isMobileVisible()
	{
		return mobileVisible;
	}

	public int getToAddressX()
	{
		return toAddressX;
	}

	public String getPhoneAlign()
	{
		return phoneAlign;
	}

	public int getId()
	{
		return id;
	}

	public int getCityX()
	{
		return cityX;
	}

	public int getToCompanyWidth()
	{
		return toCompanyWidth;
	}

	public int getStateCountryY()
	{
		return stateCountryY;
	}
}
