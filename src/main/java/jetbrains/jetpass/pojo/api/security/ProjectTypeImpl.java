/*
 * Minimal mutable ProjectType with a string id and name, both null until set; unlike the other
 * holders here it extends no base class and keeps its own id.
 */
package jetbrains.jetpass.pojo.api.security;

import jetbrains.jetpass.api.security.ProjectType;

public class ProjectTypeImpl implements ProjectType {

    private String myId;
    private String myName;

    @Override
    public String getId() {
        return myId;
    }

    public void setId(String id) {
        this.myId = id;
    }

    @Override
    public String getName() {
        return myName;
    }

    public void setName(String name) {
        this.myName = name;
    }
}
