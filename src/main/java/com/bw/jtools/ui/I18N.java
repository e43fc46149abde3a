package com.bw.jtools.ui;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Localized messages of the library, from its resource bundle.
 */
public final class I18N
{

    /**
     * Looks the key up in the bundle of the default locale and formats the arguments into it.
     * @param key The key of the message.
     * @param args The arguments for {@link MessageFormat}.
     * @return The formatted message.
     */
    public static String format(String key, Object... args)
    {
        return MessageFormat.format(ResourceBundle.getBundle("com.bw.jtools.ui.i18n").getString(key), args);
    }
}
