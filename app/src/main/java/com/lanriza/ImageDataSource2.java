/*
 * Feeds a report one object per row from a vector, exposing it only as the "image" field. The
 * viewer argument is not kept.
 */
package com.lanriza;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class ImageDataSource2 implements JRDataSource {

  private Iterator iterator;
  private Object currentItem = null;

  public ImageDataSource2(VatReportViewer vatReportViewer, Vector items) {

    iterator = items.listIterator();

  }

  public final boolean next() {
    if (iterator.hasNext()) {
      currentItem = iterator.next();
      return true;
    } else {
      return false;
    }
  }

  /**
   * Any field other than "image" yields null. The item is returned as stored, with no conversion.
   */
  public final Object getFieldValue(JRField jrfield) {

    if (jrfield.getName().equals("image")) {

      return currentItem;

    } else {
      return null;
    }
  }
}
