package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Service;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A payload without "type" is read as ServiceJSON.
 */
@XmlRootElement(name = "service")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = ServiceJSON.class)
public class ServiceJSON extends AuthorityHolderJSON implements Service {

  @XmlElement(name = "apiVersion")
  private String apiVersion;

  public ServiceJSON() {
  }

  public ServiceJSON(@NotNull Service that) {
    super(that);
    setApiVersion(that.getApiVersion());
  }

  @Override
  @Nullable
  public String getApiVersion() {
    return apiVersion;
  }

  @XmlTransient
  public void setApiVersion(@Nullable String apiVersion) {
    this.apiVersion = apiVersion;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Service)) return false;

    Service that = (Service) o;
    if (getId() != null && getId().equals(that.getId())) return true;
    return false;
  }

  @Override
  public int hashCode() {
    if (getId() == null) return System.identityHashCode(this);

    int result = 0;
    result = 31 * result + getId().hashCode();
    return result;
  }

  @NotNull
  public static ServiceJSON wrap(@NotNull Service that) {
    if (that instanceof ServiceJSON)
      return (ServiceJSON) that;
    return new ServiceJSON(that);
  }
}
