/*
 * Holds the positions and sizes of the printed parts of a cheque as plain ints, read through
 * getters only; ChequePrintLayout reuses all of them without adding fields. Eight parts each have
 * an X, a Y, a width and a height: account number, account name, amount, amount in words, date,
 * A/C payee, signature and stamp. The date also has a digit spacing. With no setters or
 * constructor here, the values are those carried in the serialized object, and a part never filled
 * in reads as 0 for all four.
 */
package com.as.common.messages;

import java.io.Serializable;

/** ChequeLayout: plain data carried to and from the server, with the fields its callers set and read. */
public class ChequeLayout implements Serializable
{
	/**
	 * Fixed at 1 so that serialized layouts keep matching this class; changing it makes Java
	 * reject streams written with the old value.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The fields are declared in no grouped order, so look a part up by name rather than by its
	 * place among the declarations.
	 */
	private int accountNoY;
	private int amountY;
	private int acPayeeX;
	private int amountWordsY;
	private int stampY;
	private int dateY;
	private int signWidth;
	private int accountNameX;
	private int amountX;
	private int signY;
	private int signHeight;
	private int accountNameY;
	private int amountWordsX;
	private int dateWidth;
	private int amountHeight;
	private int signX;
	private int acPayeeHeight;
	private int stampX;
	private int amountWordsHeight;
	private int stampHeight;
	private int stampWidth;
	private int acPayeeWidth;
	private int amountWidth;
	private int dateHeight;
	private int accountNoWidth;
	private int accountNoX;
	/**
	 * The one value that is not part of an X, Y, width and height set; nothing here ties it to
	 * dateWidth.
	 */
	private int dateDigitSpacing;
	private int accountNameHeight;
	private int amountWordsWidth;
	private int accountNameWidth;
	private int accountNoHeight;
	private int dateX;
	private int acPayeeY;

	public int getAccountNoY()
	{
		return accountNoY;
	}

	public int getAmountY()
	{
		return amountY;
	}

	public int getAcPayeeX()
	{
		return acPayeeX;
	}

	public int getAmountWordsY()
	{
		return amountWordsY;
	}

	public int getStampY()
	{
		return stampY;
	}

	public int getDateY()
	{
		return dateY;
	}

	public int getSignWidth()
	{
		return signWidth;
	}

	public int getAccountNameX()
	{
		return accountNameX;
	}

	public int getAmountX()
	{
		return amountX;
	}

	public int getSignY()
	{
		return signY;
	}

	public int getSignHeight()
	{
		return signHeight;
	}

	public int getAccountNameY()
	{
		return accountNameY;
	}

	public int getAmountWordsX()
	{
		return amountWordsX;
	}

	public int getDateWidth()
	{
		return dateWidth;
	}

	public int getAmountHeight()
	{
		return amountHeight;
	}

	public int getSignX()
	{
		return signX;
	}

	public int getAcPayeeHeight()
	{
		return acPayeeHeight;
	}

	public int getStampX()
	{
		return stampX;
	}

	public int getAmountWordsHeight()
	{
		return amountWordsHeight;
	}

	public int getStampHeight()
	{
		return stampHeight;
	}

	public int getStampWidth()
	{
		return stampWidth;
	}

	public int getAcPayeeWidth()
	{
		return acPayeeWidth;
	}

	public int getAmountWidth()
	{
		return amountWidth;
	}

	public int getDateHeight()
	{
		return dateHeight;
	}

	public int getAccountNoWidth()
	{
		return accountNoWidth;
	}

	public int getAccountNoX()
	{
		return accountNoX;
	}

	public int getDateDigitSpacing()
	{
		return dateDigitSpacing;
	}

	public int getAccountNameHeight()
	{
		return accountNameHeight;
	}

	public int getAmountWordsWidth()
	{
		return amountWordsWidth;
	}

	public int getAccountNameWidth()
	{
		return accountNameWidth;
	}

	public int getAccountNoHeight()
	{
		return accountNoHeight;
	}

	public int getDateX()
	{
		return dateX;
	}

	public int getAcPayeeY()
	{
		return acPayeeY;
	}
}
