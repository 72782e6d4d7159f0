package com.daltavo.finance;

import com.as.common.messages.SmsTemplate;
import com.as.common.utils.SettingsStore;

/**
 * The user's due reminder SMS template (the "SMS Template" setting; 004 bill-wise report): load
 * reads it, getTemplate gives it, or null when none is set.
 */
final class SmsTemplateStore {
    private static SmsTemplate template;

    private SmsTemplateStore() {
    }

    static void load() {
        String text = SettingsStore.getInstance().getStringSetting("SMS Template");
        if (text == null || text.trim().isEmpty()) {
            template = null;
        } else {
            template = new SmsTemplate();
            template.setText(text);
        }
    }

    static SmsTemplate getTemplate() {
        return template;
    }
}
