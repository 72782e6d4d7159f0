/*
 * Orders BodyPart objects by passing their names to the owning panel's pricing formatter's
 * compareNames, so the owner must be set before sorting.
 */
package com.renvirio.clinic;

import com.as.common.messages.BodyPart;

import java.util.Comparator;

final class BodyPartComparator implements Comparator {

  private BodyPartReportPanel owner = null;

  BodyPartComparator(BodyPartReportPanel owner) {
    this.owner = owner;
  }

  public final int compare(Object o1, Object o2) {
    BodyPart bp1 = (BodyPart) o1;
    BodyPart bp2 = (BodyPart) o2;
    return owner.pricing.compareNames(bp1.getName(), bp2.getName());
  }

}
