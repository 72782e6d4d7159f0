/*
 * Mutable line value filled by InvoiceLineBuilder and written by the service as one Line element,
 * its price already including tax.
 */
package com.as.client.caplink.vo;

public final class InvoiceLine
{
    private long bspId;
    /**
     * Escaped before it is written into LDesc.
     */
    private String description;
    private double quantity;
    /**
     * Written to TSellP with Java's default double formatting.
     */
    private double sellPrice;

    public InvoiceLine() {
    }

    public final double getSellPrice() {
        return this.sellPrice;
    }

    public final void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final long getBspId() {
        return this.bspId;
    }

    public final void setBspId(long bspId) {
        this.bspId = bspId;
    }

    public final double getQuantity() {
        return this.quantity;
    }

    public final void setQuantity(double quantity) {
        this.quantity = quantity;
    }
}
