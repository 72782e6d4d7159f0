/*
 * Recognises category names that count as spare parts or as lubricants, by case-insensitive
 * matching against fixed name lists held in each method.
 */
package com.as.headoffice;

import java.util.ArrayList;
import java.util.Iterator;

public final class PartCategories {
    private static PartCategories instance = null;
    public static PartCategories getInstance(){
        if(instance == null){
            instance = new PartCategories();
        }
            return instance;
    }
    /**
     * Builds the six spare names on every call and returns true at the first equalsIgnoreCase
     * match. For example, "spares" matches SPARES, while null or any unlisted name returns false.
     */
    public boolean isSpareCategory(String stringToCompare){
        boolean value = false;
        ArrayList a = new ArrayList();
        a.add("SPARES");
        a.add("Spares & Tools @ 12%");
		a.add("Spares & Tools @ 18%");
		a.add("Spares & Tools @ 28%");
        a.add("SPl MHI Parts @ 18%");
		a.add("SPl MHI Parts @ 28%");
        Iterator iterator = a.iterator();
        while(iterator.hasNext()){
            String s = (String) iterator.next();
            if(s.equalsIgnoreCase(stringToCompare))
                return true;
        }
        return value;
    }

    /**
     * Runs the same check over three lubricant names: "lub @ 28%" gives true, "Lub @ 12%" gives
     * false.
     */
    public boolean isLubCategory(String stringToCompare){
        boolean value = false;
        ArrayList a = new ArrayList();
        a.add("LUB");
        a.add("Lub @ 18%");
		a.add("Lub @ 28%");
        Iterator iterator = a.iterator();
        while(iterator.hasNext()){
            String s = (String) iterator.next();
            if(s.equalsIgnoreCase(stringToCompare))
                return true;
        }
        return value;
    }
}
