/*
 * Gives the title of a Harmonized System chapter by using the chapter number directly as an index
 * into one fixed array of titles. The first slot is an empty placeholder, so chapter numbers and
 * array positions line up. Any number outside the table's range comes back as an empty string
 * instead of failing. There is no state beyond the constant table, and calls need no order.
 */
package com.as.common.utils;

/**
 * Titles of the chapters of the Harmonized System nomenclature (first two digits of an HSN
 * code), used as the description of an HSN code that has none.
 */
public final class HsnChapters {

    /**
     * Entry i is the title of chapter i, so order is what makes a lookup correct. Adding, removing
     * or reordering an entry shifts every later chapter onto the wrong title. That is why the
     * "(Reserved)" entry keeps its own slot: it holds the chapters after it in their places. The
     * leading "" is never returned for a real chapter, because lookups reject 0.
     */
    private static final String[] CHAPTERS = {"",
        "Live animals", "Meat and edible meat offal", "Fish and crustaceans, molluscs and other aquatic invertebrates",
        "Dairy produce; birds' eggs; natural honey", "Products of animal origin", "Live trees and other plants",
        "Edible vegetables", "Edible fruit and nuts", "Coffee, tea, mate and spices", "Cereals",
        "Products of the milling industry", "Oil seeds and oleaginous fruits", "Lac; gums, resins",
        "Vegetable plaiting materials", "Animal or vegetable fats and oils", "Preparations of meat or fish",
        "Sugars and sugar confectionery", "Cocoa and cocoa preparations", "Preparations of cereals, flour, starch or milk",
        "Preparations of vegetables, fruit or nuts", "Miscellaneous edible preparations", "Beverages, spirits and vinegar",
        "Residues from the food industries; animal fodder", "Tobacco and manufactured tobacco substitutes",
        "Salt; sulphur; earths and stone; lime and cement", "Ores, slag and ash", "Mineral fuels, mineral oils",
        "Inorganic chemicals", "Organic chemicals", "Pharmaceutical products", "Fertilisers",
        "Tanning or dyeing extracts; paints and varnishes; inks", "Essential oils; perfumery, cosmetic or toilet preparations",
        "Soap, washing preparations, lubricants, waxes", "Albuminoidal substances; glues; enzymes",
        "Explosives; matches", "Photographic or cinematographic goods", "Miscellaneous chemical products",
        "Plastics and articles thereof", "Rubber and articles thereof", "Raw hides and skins and leather",
        "Articles of leather; travel goods, handbags", "Furskins and artificial fur", "Wood and articles of wood; wood charcoal",
        "Cork and articles of cork", "Manufactures of straw; basketware", "Pulp of wood; recovered paper",
        "Paper and paperboard", "Printed books, newspapers, pictures", "Silk", "Wool, fine or coarse animal hair",
        "Cotton", "Other vegetable textile fibres", "Man-made filaments", "Man-made staple fibres",
        "Wadding, felt and nonwovens; twine, cordage", "Carpets and other textile floor coverings", "Special woven fabrics; lace; embroidery",
        "Impregnated, coated or laminated textile fabrics", "Knitted or crocheted fabrics",
        "Apparel, knitted or crocheted", "Apparel, not knitted or crocheted", "Other made up textile articles; worn clothing",
        "Footwear", "Headgear", "Umbrellas, walking-sticks, whips", "Prepared feathers; artificial flowers",
        "Articles of stone, plaster, cement, asbestos, mica", "Ceramic products", "Glass and glassware",
        "Pearls, precious stones and metals; jewellery; coin", "Iron and steel", "Articles of iron or steel",
        "Copper and articles thereof", "Nickel and articles thereof", "Aluminium and articles thereof", "(Reserved)",
        "Lead and articles thereof", "Zinc and articles thereof", "Tin and articles thereof", "Other base metals; cermets",
        "Tools, cutlery of base metal", "Miscellaneous articles of base metal", "Machinery and mechanical appliances",
        "Electrical machinery and equipment", "Railway or tramway locomotives and rolling stock",
        "Vehicles other than railway or tramway rolling stock", "Aircraft, spacecraft", "Ships, boats and floating structures",
        "Optical, photographic, measuring, medical instruments", "Clocks and watches", "Musical instruments",
        "Arms and ammunition", "Furniture; bedding; lamps; prefabricated buildings", "Toys, games and sports requisites",
        "Miscellaneous manufactured articles", "Works of art, collectors' pieces and antiques", "Project imports; laboratory chemicals; passenger baggage (national use)", "Miscellaneous services (national use)"};

    /**
     * Only the static lookup is used, so the class is never instantiated.
     */
    private HsnChapters() {
    }

    /** The title of chapter 1 to 99, "" for any other number. */
    public static String getChapterName(long chapter) {
        // The range check rejects zero, negatives and anything at or past the array length, so no
        // index exception can arise. It also makes the cast to int exact. For example, 9 gives
        // CHAPTERS[9], "Coffee, tea, mate and spices". Callers must pass the two-digit chapter,
        // not a whole HSN code: 901 is far past the table's end and yields "".
        return chapter > 0 && chapter < CHAPTERS.length ? CHAPTERS[(int) chapter] : "";
    }
}
