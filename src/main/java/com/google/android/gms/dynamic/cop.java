package com.google.android.gms.dynamic;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language stored under crj.LANGUAGE (a language tag such as "en"); with none stored
 * the context keeps the system language.
 */
public final class cop
{
    private cop()
    {
    }

    public static Context a(Context base)
    {
        String language = Preferences.getString(crp.preferences(base), crj.LANGUAGE, "");
        if (language.isEmpty())
        {
            // a language picked before may have changed the default: back to the system's
            Locale.setDefault(Resources.getSystem().getConfiguration().locale);
            return base;
        }
        Locale locale = Locale.forLanguageTag(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }
}
