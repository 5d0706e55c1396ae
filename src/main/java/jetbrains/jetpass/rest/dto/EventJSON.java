/*
 * Transfers one recorded change event: what was affected, through target id, type and
 * presentation, which changes were made, when, and by whom. The copy constructor reads any Event
 * through its getters and rebuilds aliases as AliasJSON, while wrap reuses an object that already
 * is an EventJSON. Identity rests on the id: equals and hashCode agree on it, and both fall back
 * to object identity when it is null.
 */
package jetbrains.jetpass.rest.dto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.event.Change;
import jetbrains.jetpass.api.event.Event;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Here "type" is data (the kind of change, see Event.Type), so this class carries no JsonTypeInfo.
 */
@XmlRootElement(name = "event")
@XmlAccessorType(XmlAccessType.FIELD)
public class EventJSON implements Event {

  @XmlElement(name = "id")
  private String id;

  @XmlElement(name = "aliasIds")
  private List<String> aliasIds;

  /**
   * aliasIds and aliases are separate fields, and nothing here keeps one in step with the other.
   */
  @XmlElement(name = "aliases")
  private List<AliasJSON> aliases;

  @XmlElement(name = "targetId")
  private String targetId;

  @XmlElement(name = "targetType")
  private String targetType;

  @XmlElement(name = "targetPresentation")
  private String targetPresentation;

  @XmlElement(name = "changes")
  private List<ChangeJSON> changes;

  @XmlElement(name = "type")
  private String type;

  @XmlElement(name = "timestamp")
  private Calendar timestamp;

  /**
   * This is kept apart from timestamp; either may be null on its own, and nothing checks their
   * order.
   */
  @XmlElement(name = "eraseTimestamp")
  private Calendar eraseTimestamp;

  /**
   * The author is a string, not a UserJSON, so no reference object is built for it during copying.
   * authorType and authorPresentation travel beside it.
   */
  @XmlElement(name = "author")
  private String author;

  @XmlElement(name = "authorPresentation")
  private String authorPresentation;

  @XmlElement(name = "authorType")
  private String authorType;

  public EventJSON() {
  }

  /**
   * Each change is rebuilt as a plain ChangeJSON, whatever its source type.
   */
  public EventJSON(@NotNull Event that) {
    setId(that.getId());
    setAliasIds(that.getAliasIds());
    // getAliases is called twice, once for the check and once for the loop. A null source leaves
    // aliases null rather than empty.
    if (that.getAliases() != null) {
      List<AliasJSON> aggregated = new ArrayList<AliasJSON>();
      for (Alias it : that.getAliases())
        aggregated.add(new AliasJSON(it));
      setAliases(aggregated);
    }
    setTargetId(that.getTargetId());
    setTargetType(that.getTargetType());
    setTargetPresentation(that.getTargetPresentation());
    // This uses the same null guard as aliases: a source with no changes keeps changes null, so
    // readers must check before iterating.
    if (that.getChanges() != null) {
      List<ChangeJSON> aggregated = new ArrayList<ChangeJSON>();
      for (Change it : that.getChanges())
        aggregated.add(new ChangeJSON(it));
      setChanges(aggregated);
    }
    setType(that.getType());
    // Both timestamps are stored as the very Calendar objects the source returns, so they stay
    // shared between source and copy.
    setTimestamp(that.getTimestamp());
    setEraseTimestamp(that.getEraseTimestamp());
    setAuthor(that.getAuthor());
    setAuthorPresentation(that.getAuthorPresentation());
    setAuthorType(that.getAuthorType());
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public Iterable<String> getAliasIds() {
    return aliasIds;
  }

  @Override
  @Nullable
  public Iterable<AliasJSON> getAliases() {
    return aliases;
  }

  @Override
  @Nullable
  public String getTargetId() {
    return targetId;
  }

  @Override
  @Nullable
  public String getTargetType() {
    return targetType;
  }

  @Override
  @Nullable
  public String getTargetPresentation() {
    return targetPresentation;
  }

  @Override
  @Nullable
  public Iterable<ChangeJSON> getChanges() {
    return changes;
  }

  @Override
  @Nullable
  public String getType() {
    return type;
  }

  @Override
  @Nullable
  public Calendar getTimestamp() {
    return timestamp;
  }

  @Override
  @Nullable
  public Calendar getEraseTimestamp() {
    return eraseTimestamp;
  }

  @Override
  @Nullable
  public String getAuthor() {
    return author;
  }

  @Override
  @Nullable
  public String getAuthorPresentation() {
    return authorPresentation;
  }

  @Override
  @Nullable
  public String getAuthorType() {
    return authorType;
  }

  @XmlTransient
  public void setId(@Nullable String id) {
    this.id = id;
  }

  @XmlTransient
  public void setAliasIds(@Nullable Iterable<String> aliasIds) {
    this.aliasIds = JsonUtils.iterableToList(aliasIds);
  }

  @XmlTransient
  public void setAliases(@Nullable Iterable<AliasJSON> aliases) {
    this.aliases = JsonUtils.iterableToList(aliases);
  }

  @XmlTransient
  public void setTargetId(@Nullable String targetId) {
    this.targetId = targetId;
  }

  @XmlTransient
  public void setTargetType(@Nullable String targetType) {
    this.targetType = targetType;
  }

  @XmlTransient
  public void setTargetPresentation(@Nullable String targetPresentation) {
    this.targetPresentation = targetPresentation;
  }

  @XmlTransient
  public void setChanges(@Nullable Iterable<ChangeJSON> changes) {
    this.changes = JsonUtils.iterableToList(changes);
  }

  @XmlTransient
  public void setType(@Nullable String type) {
    this.type = type;
  }

  @XmlTransient
  public void setTimestamp(@Nullable Calendar timestamp) {
    this.timestamp = timestamp;
  }

  @XmlTransient
  public void setEraseTimestamp(@Nullable Calendar eraseTimestamp) {
    this.eraseTimestamp = eraseTimestamp;
  }

  @XmlTransient
  public void setAuthor(@Nullable String author) {
    this.author = author;
  }

  @XmlTransient
  public void setAuthorPresentation(@Nullable String authorPresentation) {
    this.authorPresentation = authorPresentation;
  }

  @XmlTransient
  public void setAuthorType(@Nullable String authorType) {
    this.authorType = authorType;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Any Event is accepted, not only an EventJSON. Two objects with the same non-null id are
    // equal even if their other fields differ.
    if (!(o instanceof Event)) return false;

    Event that = (Event) o;
    // A null id never matches here, so an event without an id equals only itself, through the
    // identity check above.
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    // A null id gets the identity hash, which is consistent with equals, where such an object
    // equals only itself.
    if (getId() == null) return System.identityHashCode(this);

    int result = 0;
    // For an id of "e1" the result is 31 * 0 + "e1".hashCode(), which is just the id's own hash.
    result = 31 * result + getId().hashCode();
    return result;
  }

  @NotNull
  public static EventJSON wrap(@NotNull Event that) {
    // An EventJSON argument comes back as the same object, so changes to the result also reach the
    // caller's instance. Anything else is copied.
    if (that instanceof EventJSON)
      return (EventJSON) that;
    return new EventJSON(that);
  }
}
