/*
 * Serializable change made of child changes, created either empty for deserialization or as a copy
 * of any AggregationChange. The copy constructor carries field name and type into the ChangeJSON
 * base and converts every child. wrap avoids the copy when the input is already this class.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.event.AggregationChange;
import jetbrains.jetpass.api.event.Change;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Jackson writes the type name into a type property and falls back to this class when that
 * property is missing on read.
 */
@XmlRootElement(name = "aggregationChange")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(
  use = JsonTypeInfo.Id.NAME,
  include = JsonTypeInfo.As.PROPERTY,
  property = "type",
  defaultImpl = AggregationChangeJSON.class
)
public class AggregationChangeJSON extends ChangeJSON implements AggregationChange {

  @XmlElement(name = "childChanges")
  private List<ChangeJSON> childChanges;

  public AggregationChangeJSON() {
  }

  public AggregationChangeJSON(@NotNull final AggregationChange that) {
    setFieldName(that.getFieldName());
    setFieldType(that.getFieldType());

    // Children are copied only when the source has a list: a null source list leaves childChanges
    // null, while an empty one gives an empty list.
    if (null != that.getChildChanges()) {
      final List<ChangeJSON> aggregated = new ArrayList<ChangeJSON>();

      for (Change it : that.getChildChanges()) {
        // Each child becomes a new ChangeJSON through its constructor, whatever the child's own
        // class.
        aggregated.add(new ChangeJSON(it));
      }

      setChildChanges(aggregated);
    }
  }

  @Override
  public @Nullable Iterable<ChangeJSON> getChildChanges() {
    return childChanges;
  }

  @XmlTransient
  public void setChildChanges(@Nullable final Iterable<ChangeJSON> childChanges) {
    this.childChanges = new ArrayList<ChangeJSON>();
    if (childChanges != null) {
      for (ChangeJSON it : childChanges) {
        this.childChanges.add(it);
      }
    }
  }

  @NotNull
  public static AggregationChangeJSON wrap(@NotNull final AggregationChange that) {
    if (that instanceof AggregationChangeJSON) {
      return (AggregationChangeJSON) that;
    }
    return new AggregationChangeJSON(that);
  }

}
