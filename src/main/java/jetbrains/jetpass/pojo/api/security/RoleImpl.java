/*
 * Mutable data holder for a role: key, description, permission list and an immutability flag. The
 * one-argument constructor hands the key to the NamedItemImpl constructor as well as storing it as
 * the key, and the two-argument form chains to it and then sets the permission list.
 */
package jetbrains.jetpass.pojo.api.security;

import java.util.List;

import jetbrains.jetpass.api.security.Permission;
import jetbrains.jetpass.api.security.Role;
import jetbrains.jetpass.pojo.api.NamedItemImpl;

public class RoleImpl extends NamedItemImpl implements Role {
    private String myKey;
    private String myDescription;
    private List<Permission> myPermissions;
    private List<String> myAliasIds;
    /**
     * Primitive boolean, so isImmutable returns false until setImmutable(true) is called and is
     * never null.
     */
    private boolean myImmutable;

    public RoleImpl() {
    }

    public RoleImpl(String key) {
        super(key);
        this.myKey = key;
    }

    public RoleImpl(String key, List<Permission> permissions) {
        this(key);
        setPermissions(permissions);
    }

    @Override
    public String getKey() {
        return myKey;
    }

    public void setKey(String value) {
        this.myKey = value;
    }

    @Override
    public String getDescription() {
        return myDescription;
    }

    public void setDescription(String value) {
        this.myDescription = value;
    }

    @Override
    public List<Permission> getPermissions() {
        return myPermissions;
    }

    public void setPermissions(List<Permission> value) {
        this.myPermissions = value;
    }

    @Override
    public boolean isImmutable() {
        return myImmutable;
    }

    public void setImmutable(boolean immutable) {
        myImmutable = immutable;
    }
}
