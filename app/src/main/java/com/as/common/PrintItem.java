package com.as.common;

/**
 * PrintItem: the sticker line 004 BarcodeStickerDialog fills and hands on in its print request;
 * it is the GrnLine that BarcodePrinter.printStickerBatch reads (one line class, the fields and
 * setters are GrnLine's).
 */
public class PrintItem extends GrnLine
{
	private static final long serialVersionUID = 1L;
}
