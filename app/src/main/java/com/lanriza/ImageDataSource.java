package com.lanriza;

import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * Each element of the vector is given as-is as the "image" field, with no type check.
 */
final class ImageDataSource implements net.sf.jasperreports.engine.JRDataSource {
	private java.util.Iterator iterator;
	private Object currentImage = null;

	public ImageDataSource(Vat15Report vat15Report, Vector v) {
		iterator = v.listIterator();
	}
	public final boolean next()  throws net.sf.jasperreports.engine.JRException 
	{

		if (iterator.hasNext()) 
		{ //Is next data object available ?
			currentImage = iterator.next();  //Yes, Get next data object
			return true;
		}
		else {
			return false; // No, so, no further data to display
		}
	}
	@Override
	public final Object getFieldValue(JRField field)  throws JRException {
		if(field.getName().equals("image"))
		{
			return currentImage;
		}
		return null;
	}
}
