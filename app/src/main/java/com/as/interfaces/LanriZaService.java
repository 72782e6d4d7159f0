package com.as.interfaces;

/**
 * The print service a print module hands to the central client context at start-up
 * (ClientDataCache.register); 039's ReportFacade is one. The forms that print find it among
 * ClientDataCache.getPrintHandlers().
 */
public interface LanriZaService {
}
