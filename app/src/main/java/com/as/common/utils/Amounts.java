package com.as.common.utils;

import java.math.BigDecimal;

/**
 * Amount helpers under the name 004's forms import. parseAmount = FormatUtils.parseAmount (the
 * typed amount, grouping commas ignored, 0 when blank or not a number: ActionDialog's manual
 * consumption adjustment amount); compare orders two amounts, a missing one counting as 0
 * (PartImportDialog: "rate above zero").
 */
public final class Amounts {

    private Amounts() {
    }

    public static BigDecimal parseAmount(String text) {
        return FormatUtils.parseAmount(text);
    }

    public static int compare(BigDecimal a, BigDecimal b) {
        return (a == null ? BigDecimal.ZERO : a).compareTo(b == null ? BigDecimal.ZERO : b);
    }

    /**
     * The account group an item's account key names, from the account groups list (the
     * finance context's new item reply: the key is the name of the item's group, as the item's
     * balance row is looked up by it); null when the list holds no group of that name.
     */
    public static com.as.common.messages.AccountGroup resolve(String accountKey, java.util.Vector groups) {
        if (accountKey == null || groups == null) {
            return null;
        }
        for (Object o : groups) {
            if (o instanceof com.as.common.messages.AccountGroup
                    && accountKey.equals(((com.as.common.messages.AccountGroup) o).getName())) {
                return (com.as.common.messages.AccountGroup) o;
            }
        }
        return null;
    }

    /**
     * The id of the group, held in the groups list, that a ledger's or item's group id names
     * (the finance context takes a deleted item's or ledger's opening value out of that group's
     * balance row); 0 when the list holds no such group.
     */
    public static long resolveGroupId(long groupId, java.util.List<? extends com.as.common.messages.ItemGroup> groups) {
        if (groups != null) {
            for (com.as.common.messages.ItemGroup group : groups) {
                if (group != null && group.getId() == groupId) {
                    return group.getId();
                }
            }
        }
        return 0L;
    }

    /**
     * The mask of an item or item-group flag request (004 ActionDialog: item nature 1063, item
     * group 848, parent group 872): the flag type in the high 32 bits and the client's module bits
     * (ClientDataCache.getModuleMask, modules 5001..5032) in the low 32 bits, so the request names
     * both the change and the modules whose records it touches.
     */
    public static long combineItemMask(int flagType, long moduleMask) {
        return combine(flagType, moduleMask);
    }

    /** The same for a ledger flag request (004 ActionDialog: ledger group 854); no file shows a different layout for ledgers. */
    public static long combineLedgerMask(int flagType, long moduleMask) {
        return combine(flagType, moduleMask);
    }

    private static long combine(int flagType, long moduleMask) {
        return ((long) flagType << 32) | (moduleMask & 0xFFFFFFFFL);
    }
    /**
     * A new item's code (004 PartImportDialog, request 814: "The code is built from the group id
     * and the client's code settings"): the next number of the group, one above the highest numeric
     * code among the held items of that group and its sub-groups (ClientDataCache.getItemCodesOfGroup;
     * 1 when none), as 006 PayrollManager makes the next employee code; then, as
     * ValueFormatter.applyCodeMask writes a number under a code mask, wrapped between two random
     * blocks of the length the code settings hold for that group's id (the number as is when none).
     */
    public static String buildCode(long groupId, com.as.client.asui.common.CodeFormats settings) {
        long highest = 0L;
        for (String code : com.as.client.asui.common.ClientDataCache.getInstance().getItemCodesOfGroup(groupId)) {
            String digits = code == null ? "" : code.replaceAll("\\D", "");
            if (!digits.isEmpty() && digits.length() < 19) {
                highest = Math.max(highest, Long.parseLong(digits));
            }
        }
        String number = String.valueOf(highest + 1L);
        int length = settings == null ? 0 : settings.getPrefixLength(String.valueOf(groupId));
        if (length <= 0) {
            return number;
        }
        String blocks = StringUtils.randomString(new java.util.Random(), length << 1, 0);
        return blocks.substring(0, length) + number + blocks.substring(length, length << 1);
    }
}
