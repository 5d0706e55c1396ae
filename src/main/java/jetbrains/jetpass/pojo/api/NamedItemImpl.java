/*
 * Adds a name to the plain id holder; the name stays null unless passed to the constructor or the
 * setter.
 */
package jetbrains.jetpass.pojo.api;

import jetbrains.jetpass.api.NamedItem;

public class NamedItemImpl extends IdItemImpl implements NamedItem {
    private String myName;

    public NamedItemImpl() {
    }

    public NamedItemImpl(String name) {
        setName(name);
    }

    @Override
    public String getName() {
        return myName;
    }

    public void setName(String value) {
        myName = value;
    }
}
