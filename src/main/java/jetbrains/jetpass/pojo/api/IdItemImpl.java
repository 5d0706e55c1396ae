package jetbrains.jetpass.pojo.api;

import java.util.List;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.IdItem;

/**
 * Plain id holder. The id and both alias lists stay null until set; lists are kept by reference.
 */
public class IdItemImpl implements IdItem {
    private String myId;
    private List<String> myAliasIds;
    private List<Alias> myAliases;

    @Override
    public String getId() {
        return myId;
    }

    public void setId(String value) {
        myId = value;
    }

    @Override
    public Iterable<String> getAliasIds() {
        return myAliasIds;
    }

    public void setAliasIds(List<String> value) {
        myAliasIds = value;
    }

    @Override
    public List<Alias> getAliases() {
        return myAliases;
    }

    public void setAliases(List<Alias> value) {
        myAliases = value;
    }
}
