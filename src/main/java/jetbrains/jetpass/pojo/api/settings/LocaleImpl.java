/*
 * Holds a locale name fixed at construction; there is no setter, and null is kept as given.
 */
package jetbrains.jetpass.pojo.api.settings;

import jetbrains.jetpass.api.settings.Locale;

public class LocaleImpl implements Locale {
    private final String myName;

    public LocaleImpl(String name) {
        myName = name;
    }

    @Override
    public String getName() {
        return myName;
    }
}
