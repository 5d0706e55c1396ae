/*
 * Carries an entity's id and its aliases as a data object. JAXB maps its fields to XML elements,
 * and Jackson tags it with a "type" name property, falling back to this class when that property
 * is absent. Values arrive through the setters, or by copying any IdItem in the constructor, which
 * wraps each alias in an AliasJSON. wrap skips the copy when the argument already is one. Identity
 * rests on the id alone: equals and hashCode look only at getId.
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

import jetbrains.jetpass.api.Alias;
import jetbrains.jetpass.api.IdItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "uuid")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(
	use = JsonTypeInfo.Id.NAME,
	include = JsonTypeInfo.As.PROPERTY,
	property = "type",
	defaultImpl = UuidJSON.class
)
public class UuidJSON implements IdItem {
	@XmlElement(name = "id")
	private String id;

	@XmlElement(name = "aliasIds")
	private List<String> aliasIds;

	@XmlElement(name = "aliases")
	private List<AliasJSON> aliases;

	public UuidJSON() {
	}

	/**
	 * Aliases are converted one by one into AliasJSON and stay null when the source has none.
	 * aliasIds, by contrast, becomes an empty list even for a null source, because setAliasIds
	 * always allocates.
	 */
	public UuidJSON(@NotNull final IdItem that) {
		this.setId(that.getId());
		this.setAliasIds(that.getAliasIds());

		if (that.getAliases() != null) {
			final List<AliasJSON> aggregated = new ArrayList<AliasJSON>();

			for(Alias it : that.getAliases()) {
				aggregated.add(new AliasJSON(it));
			}
			this.setAliases(aggregated);
		}
	}

	@Override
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

	@XmlTransient
	@SuppressWarnings({"UnusedDeclaration"})
	public void setId(@Nullable final String id) {
		this.id = id;
	}

	@XmlTransient
	@SuppressWarnings({"UnusedDeclaration"})
	public void setAliasIds(@Nullable final Iterable<String> aliasIds) {
		// The list is replaced with a fresh ArrayList filled element by element, so later changes
		// to the caller's iterable do not show here.
		this.aliasIds = new ArrayList<String>();

		if (aliasIds != null) {
			for(String it : aliasIds) {
				this.aliasIds.add(it);
			}
		}
	}

	@XmlTransient
	@SuppressWarnings({"UnusedDeclaration"})
	public void setAliases(@Nullable final Iterable<AliasJSON> aliases) {
		this.aliases = new ArrayList<AliasJSON>();

		if (aliases != null) {
			for(AliasJSON it : aliases) {
				this.aliases.add(it);
			}
		}
	}

	@Override
	@SuppressWarnings({"RedundantIfStatement"})
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		// Any IdItem can match, not only a UuidJSON, as long as it carries the same id.
		if (!(o instanceof IdItem)) {
			return false;
		}

		final IdItem that = (IdItem)o;
		// A null id matches nothing except this same instance, which the identity check above
		// already handled.
		if (this.getId() != null && this.getId().equals(that.getId())) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Without an id the identity hash is used, which agrees with equals treating such objects
		// as equal only to themselves.
		if (this.getId() == null) {
			return System.identityHashCode(this);
		}

		int result = 0;
		// Since result starts at 0, this is just the id's hash: for id "a", 31 * 0 + 97 = 97.
		result = 31 * result + this.getId().hashCode();
		return result;
	}

	@NotNull
	public static UuidJSON wrap(@NotNull final IdItem that) {
		// An existing UuidJSON is returned as is, so the caller shares and can mutate that same
		// instance.
		if (that instanceof UuidJSON) {
			return (UuidJSON)that;
		}
		return new UuidJSON(that);
	}
}
