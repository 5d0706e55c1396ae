/*
 * Mutable data holder for a permission: key, operation, description, entity type, owning Service,
 * a global flag and lists of implied and dependent permissions. The four-argument constructor
 * routes its values through the setters, and the display name goes to the inherited setName;
 * toString reports only id, name and description.
 */
package jetbrains.jetpass.pojo.api.security;

import java.util.List;

import jetbrains.jetpass.api.Service;
import jetbrains.jetpass.api.security.Permission;
import jetbrains.jetpass.pojo.api.NamedItemImpl;

public class PermissionImpl extends NamedItemImpl implements Permission {
    private String myKey;
    private String myOperation;
    private Service myService;
    private String myDescription;
    private String myEntityType;
    /**
     * Boxed Boolean read by both isGlobal and getGlobal; it stays null until setGlobal runs.
     */
    private Boolean myGlobal;
    /**
     * Both permission lists are stored by reference, so changes the caller makes to a list after
     * setting it show through the getters.
     */
    private List<Permission> myImpliedPermissions;
    private List<Permission> myDependentPermissions;

    public PermissionImpl() {
    }

    public PermissionImpl(String key, String displayName, String description, String operation) {
        setKey(key);
        setName(displayName);
        setDescription(description);
        setOperation(operation);
    }

    @Override
    public Boolean isGlobal() {
        return getGlobal();
    }

    @Override
    public String toString() {
        // Other fields such as key and operation are left out, and null values print as null, so
        // id 7, name Read and no description give Permission{id=7, name=Read, description=null}.
        return "Permission{" +
                "id=" + getId() +
                ", name=" + getName() +
                ", description=" + getDescription() + '}';
    }

    @Override
    public String getKey() {
        return myKey;
    }

    public void setKey(String value) {
        this.myKey = value;
    }

    @Override
    public String getOperation() {
        return myOperation;
    }

    public void setOperation(String value) {
        this.myOperation = value;
    }

    @Override
    public Service getService() {
        return myService;
    }

    public void setService(Service value) {
        this.myService = value;
    }

    @Override
    public String getDescription() {
        return myDescription;
    }

    public void setDescription(String value) {
        this.myDescription = value;
    }

    @Override
    public String getEntityType() {
        return myEntityType;
    }

    public void setEntityType(String value) {
        this.myEntityType = value;
    }

    @Override
    public List<Permission> getImpliedPermissions() {
        return myImpliedPermissions;
    }

    public void setImpliedPermissions(List<Permission> value) {
        this.myImpliedPermissions = value;
    }

    @Override
    public Iterable<? extends Permission> getDependentPermissions() {
        // Returns the list stored by setMyDependentPermissions, typed as an Iterable of Permission
        // subtypes.
        return myDependentPermissions;
    }

    public void setMyDependentPermissions(List<Permission> myDependentPermissions) {
        this.myDependentPermissions = myDependentPermissions;
    }

    public Boolean getGlobal() {
        return myGlobal;
    }

    public void setGlobal(Boolean value) {
        this.myGlobal = value;
    }
}
