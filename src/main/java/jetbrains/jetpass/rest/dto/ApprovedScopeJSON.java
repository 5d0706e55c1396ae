/*
 * Serializable approved scope that links a client service, a set of scope services and a user,
 * together with an id and an expiry. The copy constructor keeps the id and expiry values. It
 * reduces the client, each scope entry and the user to new reference objects that carry only their
 * ids, so all other details are dropped. wrap returns the argument itself when it is already this
 * class and copies it otherwise.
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

import jetbrains.jetpass.api.Service;
import jetbrains.jetpass.api.authority.auth.ApprovedScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "approvedScope")
@XmlAccessorType(XmlAccessType.FIELD)
public class ApprovedScopeJSON implements ApprovedScope {

  @XmlElement(name = "id")
  private String id;


  @XmlElement(name = "client")
  private ServiceJSON client;


  @XmlElement(name = "scope")
  private List<ServiceJSON> scope;


  @XmlElement(name = "user")
  private UserJSON user;


  @XmlElement(name = "expiresOn")
  private Calendar expiresOn;

  public ApprovedScopeJSON() {
  }

  public ApprovedScopeJSON(@NotNull final ApprovedScope that) {
    setId(that.getId());

    // Each reference is guarded by a null check because getId is called on the related object; a
    // missing client, scope or user leaves that field null.
    if (null != that.getClient()) {
      final ServiceJSON ref = new ServiceJSON();
      ref.setId(that.getClient().getId());
      setClient(ref);
    }

    if (null != that.getScope()) {
      final List<ServiceJSON> references = new ArrayList<ServiceJSON>();

      for (Service it : that.getScope()) {
        final ServiceJSON ref = new ServiceJSON();
        ref.setId(it.getId());
        references.add(ref);
      }

      setScope(references);
    }

    if (null != that.getUser()) {
      final UserJSON ref = new UserJSON();
      ref.setId(that.getUser().getId());
      setUser(ref);
    }

    // The Calendar is assigned as is, so this object and the source share the same instance.
    setExpiresOn(that.getExpiresOn());
  }

  @Override
  public @Nullable
  String getId() {
    return id;
  }

  @Override
  public @Nullable
  ServiceJSON getClient() {
    return client;
  }

  @Override
  public @Nullable
  Iterable<ServiceJSON> getScope() {
    return scope;
  }

  @Override
  public @Nullable
  UserJSON getUser() {
    return user;
  }

  @Override
  public @Nullable
  Calendar getExpiresOn() {
    return expiresOn;
  }

  @XmlTransient
  public void setId(@Nullable final String id) {
    this.id = id;
  }

  @XmlTransient
  public void setClient(@Nullable final ServiceJSON client) {
    this.client = client;
  }

  @XmlTransient
  public void setScope(@Nullable final Iterable<ServiceJSON> scope) {
    // Replaces any earlier list with a copy; null yields an empty list, which differs from the
    // null left when the constructor skips a missing scope.
    this.scope = new ArrayList<ServiceJSON>();
    if (scope != null) {
      for (ServiceJSON it : scope) {
        this.scope.add(it);
      }
    }
  }

  @XmlTransient
  public void setUser(@Nullable final UserJSON user) {
    this.user = user;
  }

  @XmlTransient
  public void setExpiresOn(@Nullable final Calendar expiresOn) {
    this.expiresOn = expiresOn;
  }

  @NotNull
  public static ApprovedScopeJSON wrap(@NotNull final ApprovedScope that) {
    if (that instanceof ApprovedScopeJSON) {
      return (ApprovedScopeJSON) that;
    }
    return new ApprovedScopeJSON(that);
  }

}
