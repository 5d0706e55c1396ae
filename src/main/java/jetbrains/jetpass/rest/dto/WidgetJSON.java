/*
 * Extends the id-and-alias data object with a widget's descriptive, version and installation
 * fields for XML and JSON mapping. A Widget becomes this class either through the copy constructor
 * or through wrap, which reuses an existing WidgetJSON. The owner and accessible services are
 * carried only as id references. The manifest is kept as JSON text and written raw, so it appears
 * as a nested JSON value rather than a quoted string; on input Jackson routes it through the
 * JsonNode setter. Equality and hashing again depend on the id alone.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRawValue;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.Service;
import jetbrains.jetpass.api.widget.Widget;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "widget")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(
	use = JsonTypeInfo.Id.NAME,
	include = JsonTypeInfo.As.PROPERTY,
	property = "type",
	defaultImpl = WidgetJSON.class
)
public class WidgetJSON extends UuidJSON implements Widget {
	@XmlElement(name = "key")
	private String key;

	@XmlElement(name = "version")
	private String version;

	@XmlElement(name = "installedVersion")
	private String installedVersion;

	@XmlElement(name = "latestVersion")
	private String latestVersion;

	@XmlElement(name = "installedFromRepository")
	private Boolean installedFromRepository;

	@XmlElement(name = "archiveId")
	private String archiveId;

	@XmlElement(name = "manifest")
	@JsonRawValue
	private String manifest;

	@XmlElement(name = "owner")
	private UserJSON owner;

	@XmlElement(name = "disabled")
	private Boolean disabled;

	@XmlElement(name = "applicationNames")
	private List<String> applicationNames;

	@XmlElement(name = "accessibleServices")
	private List<ServiceJSON> accessibleServices;

	@XmlElement(name = "capabilities")
	private List<String> capabilities;

	@XmlElement(name = "repositoryIconUrl")
	private String repositoryIconUrl;

	public WidgetJSON() {
		super();
	}

	/**
	 * Repeats the id and alias copying of UuidJSON(IdItem) instead of calling it, then copies the
	 * widget fields. Nullable scalar values are passed through unchanged.
	 */
	public WidgetJSON(@NotNull final Widget that) {
		this.setId(that.getId());
		this.setAliasIds(that.getAliasIds());

		if (that.getAliases() != null) {
			final List<AliasJSON> aggregated = new ArrayList<AliasJSON>();

			for(Alias it : that.getAliases()) {
				aggregated.add(new AliasJSON(it));
			}
			this.setAliases(aggregated);
		}

		this.setKey(that.getKey());
		this.setVersion(that.getVersion());
		this.setInstalledVersion(that.getInstalledVersion());
		this.setLatestVersion(that.getLatestVersion());
		this.setInstalledFromRepository(that.isInstalledFromRepository());
		this.setArchiveId(that.getArchiveId());
		this.setManifest(that.getManifest());

		// The owner becomes a bare UserJSON holding only the id, so no other user fields travel
		// with the widget. With no owner, the field stays null.
		if (that.getOwner() != null) {
			final UserJSON ref = new UserJSON();
			ref.setId(that.getOwner().getId());
			this.setOwner(ref);
		}

		this.setDisabled(that.isDisabled());
		// setApplicationNames always allocates, so a null source gives an empty list rather than
		// null.
		this.setApplicationNames(that.getApplicationNames());

		// Each service is reduced to an id-only ServiceJSON. A null source leaves
		// accessibleServices null, while an empty one gives an empty list.
		if (that.getAccessibleServices() != null) {
			final List<ServiceJSON> references = new ArrayList<ServiceJSON>();

			for(Service it : that.getAccessibleServices()) {
				final ServiceJSON ref = new ServiceJSON();
				ref.setId(it.getId());
				references.add(ref);
			}
			this.setAccessibleServices(references);
		}

		// Capabilities are gathered into an ArrayList and then passed through setCapabilities,
		// which converts them again with JsonUtils.iterableToList. A null source skips both steps
		// and leaves the field null.
		if (that.getCapabilities() != null) {
			final List<String> capabilities = new ArrayList<String>();

			for(String item : that.getCapabilities()) {
				capabilities.add(item);
			}
			this.setCapabilities(capabilities);
		}

		this.setRepositoryIconUrl(that.getRepositoryIconUrl());
	}

	@Override
	@Nullable
	public String getKey() {
		return key;
	}

	@Override
	@Nullable
	public String getVersion() {
		return version;
	}

	@Override
	@Nullable
	public String getInstalledVersion() {
		return installedVersion;
	}

	@Override
	@Nullable
	public String getLatestVersion() {
		return latestVersion;
	}

	@Override
	@Nullable
	public Boolean isInstalledFromRepository() {
		return installedFromRepository;
	}

	@Override
	@Nullable
	public String getArchiveId() {
		return archiveId;
	}

	@Override
	@Nullable
	public String getManifest() {
		return manifest;
	}

	@Override
	@Nullable
	public UserJSON getOwner() {
		return owner;
	}

	@Override
	@Nullable
	public Boolean isDisabled() {
		return disabled;
	}

	@Override
	@Nullable
	public Iterable<String> getApplicationNames() {
		return applicationNames;
	}

	@Override
	@Nullable
	public Iterable<ServiceJSON> getAccessibleServices() {
		return accessibleServices;
	}

	@Override
	@Nullable
	public List<String> getCapabilities() {
		return capabilities;
	}

	@Override
	@Nullable
	public String getRepositoryIconUrl() {
		return repositoryIconUrl;
	}

	@XmlTransient
	@SuppressWarnings({"UnusedDeclaration"})
	public void setKey(@Nullable final String key) {
		this.key = key;
	}

	@XmlTransient
	@SuppressWarnings({"UnusedDeclaration"})
	public void setVersion(@Nullable final String version) {
		this.version = version;
	}

	@XmlTransient
	@SuppressWarnings({"UnusedDeclaration"})
	public void setInstalledVersion(@Nullable final String installedVersion) {
		this.installedVersion = installedVersion;
	}

	@XmlTransient
	@SuppressWarnings({"UnusedDeclaration"})
	public void setLatestVersion(@Nullable final String latestVersion) {
		this.latestVersion = latestVersion;
	}

	@XmlTransient
	@SuppressWarnings({"UnusedDeclaration"})
	public void setInstalledFromRepository(@Nullable final Boolean installedFromRepository) {
		this.installedFromRepository = installedFromRepository;
	}

	@XmlTransient
	@SuppressWarnings({"UnusedDeclaration"})
	public void setArchiveId(@Nullable final String archiveId) {
		this.archiveId = archiveId;
	}

	@JsonProperty
    public void setManifest(@Nullable final JsonNode manifest) {
	    if (manifest != null) {
            this.manifest = manifest.toString();
        } else {
            this.manifest = "{}";
        }
    }

    /**
     * Stores the text exactly as given, including null, without the "{}" default of the JsonNode
     * overload.
     */
    @SuppressWarnings({"UnusedDeclaration"})
	public void setManifest(@Nullable final String manifest) {
	    this.manifest = manifest;
    }

	@XmlTransient
	@SuppressWarnings({"UnusedDeclaration"})
	public void setOwner(@Nullable final UserJSON owner) {
		this.owner = owner;
	}

	@XmlTransient
	@SuppressWarnings({"UnusedDeclaration"})
	public void setDisabled(@Nullable final Boolean disabled) {
		this.disabled = disabled;
	}

	@XmlTransient
	@SuppressWarnings({"UnusedDeclaration"})
	public void setApplicationNames(@Nullable final Iterable<String> applicationNames) {
		this.applicationNames = new ArrayList<String>();

		if (applicationNames != null) {
			for(String it : applicationNames) {
				this.applicationNames.add(it);
			}
		}
	}

	@XmlTransient
	@SuppressWarnings({"UnusedDeclaration"})
	public void setAccessibleServices(@Nullable final Iterable<ServiceJSON> accessibleServices) {
		this.accessibleServices = new ArrayList<ServiceJSON>();

		if (accessibleServices != null) {
			for(ServiceJSON it : accessibleServices) {
				this.accessibleServices.add(it);
			}
		}
	}

	@XmlTransient
	@SuppressWarnings({"UnusedDeclaration"})
	public void setCapabilities(@Nullable final Iterable<String> capabilities) {
		// Unlike the other list setters, which copy into a new ArrayList themselves, this one
		// delegates the conversion to JsonUtils.iterableToList.
		this.capabilities = JsonUtils.iterableToList(capabilities);
	}

	public void setRepositoryIconUrl(final String repositoryIconUrl) {
		this.repositoryIconUrl = repositoryIconUrl;
	}

	@Override
	@SuppressWarnings({"RedundantIfStatement"})
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		// Only Widget instances can match, and only by id, so a plain UuidJSON with the same id is
		// rejected from this side.
		if (!(o instanceof Widget)) {
			return false;
		}

		final Widget that = (Widget)o;
		if (this.getId() != null && this.getId().equals(that.getId())) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Hashing uses the id alone, as in UuidJSON, so widgets equal by id hash alike. Without an
		// id, the identity hash is used.
		if (this.getId() == null) {
			return System.identityHashCode(this);
		}

		int result = 0;
		result = 31 * result + this.getId().hashCode();
		return result;
	}

	@NotNull
	public static WidgetJSON wrap(@NotNull final Widget that) {
		// An existing WidgetJSON is handed back unchanged rather than copied. Any other Widget
		// goes through the copy constructor.
		if (that instanceof WidgetJSON) {
			return (WidgetJSON)that;
		}
		return new WidgetJSON(that);
	}
}
