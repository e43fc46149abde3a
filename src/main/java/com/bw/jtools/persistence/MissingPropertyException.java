package com.bw.jtools.persistence;

import com.bw.jtools.ui.I18N;

/**
 * Thrown if a required property was missing.
 */
public final class MissingPropertyException extends Exception
{

    protected String missingKey_;

    public MissingPropertyException(String keyMissing)
    {
        // Only the message is localized; getKey keeps the raw key, whatever the locale.
        super(I18N.format("missingpropertyexception.message", new Object[]{keyMissing}));
        missingKey_ = keyMissing;
    }

    /**
     * Return the name of the missing key.
     */
    public String getKey()
    {
        return missingKey_;
    }
}
