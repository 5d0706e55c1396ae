/*
 * Builds typed trees of named fields for the rest of the client. Each nested class is a BaseField
 * subtype. Its constants are shared leaf fields, and its upper-case static methods wrap child
 * fields of one stated type under a parent name. A call such as Partial.user(User.ID,
 * User.PROFILE(Profile.EMAIL(Email.EMAIL))) builds the innermost Email leaf first, then the
 * Profile and User nodes that carry their children, and finally hands the top-level User fields to
 * Partial, a FieldPartial over one element type. The parameter types of the factories make the
 * compiler reject a child of the wrong kind, and many subclasses redeclare inherited constants and
 * methods so that these come back with the subclass type. The lower-case factories at the end all
 * go through _partial, which returns null instead of a Partial when given null or no fields, while
 * union wraps a combined field collection as a new Partial.
 */
package jetbrains.jetpass.client.accounts;

import java.util.Set;

import jetbrains.jetpass.client.BaseField;
import jetbrains.jetpass.client.FieldPartial;

/**
 * Partial adds no state of its own; whatever holds the fields belongs to FieldPartial. The type
 * parameter fixes one element type for the whole Partial. A Partial<User> can therefore mix User,
 * OrganizationMember or ProjectTeamMember fields, since those extend User, but it cannot hold
 * Project fields. The nested classes below supply the values for T, and the static factories at
 * the end pick T for the caller.
 */
public class Partial<T extends BaseField> extends FieldPartial<T> {
  /**
   * _partial(T...) hands its own array to this constructor unchanged, because an array passed
   * where varargs are expected is not wrapped again. The array FieldPartial receives is therefore
   * the one created at the caller's varargs call. A direct call such as new Partial<User>() skips
   * the emptiness screening that _partial applies, so it reaches FieldPartial with a zero-length
   * array.
   */
  public Partial(T... fields) {
    super(fields);
  }

  /**
   * Java picks this overload over the Iterable one whenever the argument's static type is a Set,
   * because Set is the more specific parameter type. A List, or a Set held in a variable declared
   * as Iterable, lands in the next constructor instead, since overloads are chosen from declared
   * types and not from runtime classes.
   */
  public Partial(Set<T> fields) {
    super(fields);
  }

  /**
   * Every call from _partial(Iterable) arrives here, whatever the runtime class of its argument,
   * because that method's parameter is declared as Iterable. None of the three constructors checks
   * its input. The null and empty guards exist only in _partial, so code that calls a constructor
   * directly has to apply them itself.
   */
  public Partial(Iterable<T> fields) {
    super(fields);
  }

  /**
   * AccessGrantOption is the base type of AddGroupOption, AddNewGroupOption and GrantRoleOption.
   * It declares no constants, so on its own it is built only through its constructors.
   * AccessGrantOptionList.OPTIONS takes this base type, and that is what lets options of all three
   * subclasses sit side by side under one "options" node.
   */
  public static class AccessGrantOption extends BaseField {
    /**
     * Every nested class repeats this trio of constructors and forwards each argument unchanged to
     * its superclass, ending at BaseField: a name alone makes a leaf, and a name plus a Set or an
     * array attaches children. A bare null second argument, as in new AccessGrantOption("x",
     * null), does not compile. Both the Set and the array overloads accept null and neither is
     * more specific, so the caller has to add a cast that picks one.
     */
    public AccessGrantOption(String name) {
      super(name);
    }

    /**
     * The Set form suits callers that have already gathered the children into a collection. The
     * upper-case factories never use it; they always go through the array form below, so a change
     * to this overload does not affect any factory in this file.
     */
    public AccessGrantOption(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    /**
     * The upper-case factories throughout the file reach this overload. A varargs parameter such
     * as UserGroup... arrives as a UserGroup[], which Java accepts where BaseField[] is declared
     * because arrays are covariant. Nothing here stops an empty array, so a factory called with no
     * arguments still yields a named node with zero children.
     */
    public AccessGrantOption(String name, BaseField[] subFields) {
      super(name, subFields);
    }
  }

  /**
   * HAS_ALREADY is a single shared leaf. OPTIONS is a method instead of a constant because a node
   * with children has to be built for each call from the children that caller chooses.
   */
  public static class AccessGrantOptionList extends BaseField {
    public AccessGrantOptionList(String name) {
      super(name);
    }

    public AccessGrantOptionList(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public AccessGrantOptionList(String name, BaseField[] subFields) {
      super(name, subFields);
    }

    /**
     * A static final constant like this is created once, when its class is first initialized, and
     * that same object is then reused in every tree that names it. Two separate trees that both
     * include HAS_ALREADY therefore hold one shared instance.
     */
    public static final AccessGrantOptionList HAS_ALREADY = new AccessGrantOptionList("hasAlready");

    /**
     * Example: OPTIONS(AddNewGroupOption.GROUP_NAME, AddGroupOption.GROUP(UserGroup.ID)) builds a
     * new node named "options" with two children. The first is the shared leaf "groupName"; the
     * second is a "group" node that itself holds the leaf "id". Because the parameter is
     * AccessGrantOption..., passing a Project or User constant here is a compile error, so the
     * mistake never reaches run time.
     */
    public static Partial.AccessGrantOptionList OPTIONS(Partial.AccessGrantOption... subFields) {
      return new Partial.AccessGrantOptionList("options", subFields);
    }
  }

  /**
   * The strings in this class use underscores ("id_token", "expires_in") where most classes here
   * use camel case, so they must stay spelled exactly as written; the upper-case names are only
   * Java handles. No factory methods are declared, so an AccessToken node with children has to be
   * made with the two-argument constructors.
   */
  public static class AccessToken extends BaseField {
    public AccessToken(String name) {
      super(name);
    }

    public AccessToken(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public AccessToken(String name, BaseField[] subFields) {
      super(name, subFields);
    }

    public static final AccessToken ID_TOKEN = new AccessToken("id_token");

    public static final AccessToken ACCESS_TOKEN = new AccessToken("access_token");

    public static final AccessToken TOKEN_TYPE = new AccessToken("token_type");

    public static final AccessToken EXPIRES_IN = new AccessToken("expires_in");

    public static final AccessToken REFRESH_TOKEN = new AccessToken("refresh_token");

    public static final AccessToken SCOPE = new AccessToken("scope");
  }

  /**
   * AddGroupOption's only member of its own is GROUP, which nests group fields under the name
   * "group". It inherits nothing else, because AccessGrantOption declares neither constants nor
   * factories.
   */
  public static class AddGroupOption extends AccessGrantOption {
    public AddGroupOption(String name) {
      super(name);
    }

    public AddGroupOption(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public AddGroupOption(String name, BaseField[] subFields) {
      super(name, subFields);
    }

    /**
     * The UserGroup... parameter keeps this node's children to group fields. GROUP(UserGroup.NAME,
     * UserGroup.USERS(User.LOGIN)) compiles and nests two levels below "group", while
     * GROUP(Project.NAME) is rejected by the compiler. Each call makes a fresh AddGroupOption, so
     * repeated calls never share children.
     */
    public static Partial.AddGroupOption GROUP(Partial.UserGroup... subFields) {
      return new Partial.AddGroupOption("group", subFields);
    }
  }

  /**
   * AddNewGroupOption mixes one shared leaf with two containers built per call, each typed to its
   * own entity. One option can therefore carry project and role fields together, and the compiler
   * still keeps each kind under its matching name.
   */
  public static class AddNewGroupOption extends AccessGrantOption {
    public AddNewGroupOption(String name) {
      super(name);
    }

    public AddNewGroupOption(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public AddNewGroupOption(String name, BaseField[] subFields) {
      super(name, subFields);
    }

    /**
     * GROUP_NAME is a leaf only. A caller who wants the group itself described in detail uses
     * AddGroupOption.GROUP, which is a different class with a container.
     */
    public static final AddNewGroupOption GROUP_NAME = new AddNewGroupOption("groupName");

    /**
     * PROJECT accepts only Project fields, so PROJECT(Project.KEY, Project.TEAM(ProjectTeam.NAME))
     * is valid and two levels deep. Mixing in a Role field here does not compile.
     */
    public static Partial.AddNewGroupOption PROJECT(Partial.Project... subFields) {
      return new Partial.AddNewGroupOption("project", subFields);
    }

    /**
     * Example: ROLE(Role.KEY, Role.PERMISSIONS(Permission.KEY)) returns a "role" node whose
     * children are the leaf "key" and a "permissions" node holding its own "key" leaf. The two
     * "key" leaves are different objects of different classes, Role and Permission, despite
     * carrying the same string.
     */
    public static Partial.AddNewGroupOption ROLE(Partial.Role... subFields) {
      return new Partial.AddNewGroupOption("role", subFields);
    }
  }

  /**
   * AggregationChange redeclares FIELD_NAME and FIELD_TYPE with the same strings as Change so that
   * AggregationChange.FIELD_NAME has the type AggregationChange; a static field of the same name
   * hides the inherited one. Partial.aggregationChange accepts only AggregationChange values, so
   * without these redeclarations the inherited Change constants would not compile there.
   */
  public static class AggregationChange extends Change {
    public AggregationChange(String name) {
      super(name);
    }

    public AggregationChange(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public AggregationChange(String name, BaseField[] subFields) {
      super(name, subFields);
    }

    public static final AggregationChange FIELD_NAME = new AggregationChange("fieldName");

    public static final AggregationChange FIELD_TYPE = new AggregationChange("fieldType");

    /**
     * CHILD_CHANGES takes the base type Change, so its children may be of any Change subclass,
     * including further AggregationChange nodes. For example,
     * CHILD_CHANGES(PrimitiveChange.NEW_VALUE, LinkChange.ADDED(LinkData.ID)) puts a primitive
     * leaf beside an "added" node holding "id". Recursion through CHILD_CHANGES goes exactly as
     * deep as the caller writes the calls.
     */
    public static Partial.AggregationChange CHILD_CHANGES(Partial.Change... subFields) {
      return new Partial.AggregationChange("childChanges", subFields);
    }
  }

  /**
   * Alias is the element type of every ALIASES factory in this file. The two leaves below are the
   * only predefined fields that can sit under an "aliases" node built through those factories; any
   * other name needs the constructors.
   */
  public static class Alias extends BaseField {
    public Alias(String name) {
      super(name);
    }

    public Alias(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public Alias(String name, BaseField[] subFields) {
      super(name, subFields);
    }

    /**
     * ID here is an Alias, distinct from the many other ID constants in this file. It fits only
     * where Alias is expected, for example inside an ALIASES call.
     */
    public static final Alias ID = new Alias("id");

    public static final Alias ACTION = new Alias("action");
  }

  /**
   * The constants are declared ahead of the constructors here. Within a class, static fields are
   * assigned in the order written during class initialization, which finishes before outside code
   * can read any of them. Their placement relative to the constructors therefore has no effect on
   * callers.
   */
  public static class ApplicationPassword extends BaseField {
    public static final ApplicationPassword ID = new ApplicationPassword("id");

    public static final ApplicationPassword NAME = new ApplicationPassword("name");

    public static final ApplicationPassword PASSWORD = new ApplicationPassword("password");

    public static final ApplicationPassword CREATION_TIME = new ApplicationPassword("creationTime");

    public static final ApplicationPassword LAST_ACCESS_TIME = new ApplicationPassword("lastAccessTime");

    public static final ApplicationPassword LAST_ACCESS_ADDRESS = new ApplicationPassword("lastAccessAddress");

    public static final ApplicationPassword LAST_ACCESS_USER_AGENT = new ApplicationPassword("lastAccessUserAgent");

    public ApplicationPassword(String name) {
      super(name);
    }

    public ApplicationPassword(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public ApplicationPassword(String name, BaseField[] subFields) {
      super(name, subFields);
    }

    /**
     * The elements may be any User subtype, such as OrganizationMember.LOGIN, because the varargs
     * array is a User[] and those classes extend User. The resulting node is still an
     * ApplicationPassword named "user", whatever mix of User subclasses its children come from.
     */
    public static ApplicationPassword USER(User... subFields) {
      return new ApplicationPassword("user", subFields);
    }
  }

  /**
   * ApprovedScope's CLIENT and SCOPE both take Service fields, but they nest them under different
   * names. The same Service constants can therefore be requested for two distinct relations of one
   * approved scope in a single tree.
   */
  public static class ApprovedScope extends BaseField {
    public ApprovedScope(String name) {
      super(name);
    }

    public ApprovedScope(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public ApprovedScope(String name, BaseField[] subFields) {
      super(name, subFields);
    }

    /**
     * Example: CLIENT(Service.NAME, Service.HOME_URL) and SCOPE(Service.NAME) can sit together in
     * one Partial<ApprovedScope>. The shared Service.NAME constant then appears under two
     * different parent nodes.
     */
    public static Partial.ApprovedScope CLIENT(Partial.Service... subFields) {
      return new Partial.ApprovedScope("client", subFields);
    }

    public static final ApprovedScope ID = new ApprovedScope("id");

    public static Partial.ApprovedScope SCOPE(Partial.Service... subFields) {
      return new Partial.ApprovedScope("scope", subFields);
    }

    public static Partial.ApprovedScope USER(Partial.User... subFields) {
      return new Partial.ApprovedScope("user", subFields);
    }

    /**
     * EXPIRES_ON is declared after the factory methods. Placing a static field after methods
     * changes nothing for callers, as explained for ApplicationPassword.
     */
    public static final ApprovedScope EXPIRES_ON = new ApprovedScope("expiresOn");
  }

  /**
   * AuthAttempt extends Uuid and redeclares ID and ALIASES with the narrower type. That is what
   * lets Partial.authAttempt(AuthAttempt.ID, AuthAttempt.ALIASES(Alias.ID)) compile, because
   * Uuid.ID is a Uuid and would be rejected by that factory.
   */
  public static class AuthAttempt extends Uuid {
    public static final AuthAttempt ID = new AuthAttempt("id");

    public AuthAttempt(String name) {
      super(name);
    }

    public AuthAttempt(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public AuthAttempt(String name, BaseField[] subFields) {
      super(name, subFields);
    }

    public static AuthAttempt ALIASES(Alias... subFields) {
      return new AuthAttempt("aliases", subFields);
    }

    /**
     * This factory and PERSISTED_USER_DETAILS both take the base Details type, so constants from
     * any Details subclass can be mixed in one call; for example, Ldapdetails.USERID and
     * Githubdetails.LOGIN can go together. The two factories differ only in the name of the node
     * they build.
     */
    public static AuthAttempt EXTERNAL_USER_DETAILS(Details... subFields) {
      return new AuthAttempt("externalUserDetails", subFields);
    }

    public static AuthAttempt PERSISTED_USER_DETAILS(Details... subFields) {
      return new AuthAttempt("persistedUserDetails", subFields);
    }

    /**
     * SIMILAR_USER nests User fields under "similarUser". Subclass constants such as
     * OrganizationMember.BANNED fit here too, because the parameter is the User base type.
     */
    public static AuthAttempt SIMILAR_USER(User... subFields) {
      return new AuthAttempt("similarUser", subFields);
    }

    /**
     * Authmodule... accepts constants from every module subclass in this file, so
     * AUTH_MODULE(Authmodule.NAME, Ldapauthmodule.SERVER_URL) is legal. The typing stops at
     * Authmodule, so the caller decides which subclass fields to list alongside the base ones.
     */
    public static AuthAttempt AUTH_MODULE(Authmodule... subFields) {
      return new AuthAttempt("authModule", subFields);
    }
  }

  /**
   * AuthFoundUser narrows Uuid's ID and ALIASES in the same way AuthAttempt does. Through ATTEMPTS
   * it reaches AuthAttempt, which in turn nests Details, User and Authmodule fields, so a single
   * AuthFoundUser tree can be three levels deep.
   */
  public static class AuthFoundUser extends Uuid {
    public static final AuthFoundUser ID = new AuthFoundUser("id");

    public AuthFoundUser(String name) {
      super(name);
    }

    public AuthFoundUser(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public AuthFoundUser(String name, BaseField[] subFields) {
      super(name, subFields);
    }

    public static AuthFoundUser ALIASES(Alias... subFields) {
      return new AuthFoundUser("aliases", subFields);
    }

    public static AuthFoundUser USER(User... subFields) {
      return new AuthFoundUser("user", subFields);
    }

    /**
     * Example: ATTEMPTS(AuthAttempt.ID, AuthAttempt.SIMILAR_USER(User.LOGIN)) builds an "attempts"
     * node holding the leaf "id" and a "similarUser" node with the leaf "login". A second call
     * with the same arguments builds new container objects but reuses the shared leaves.
     */
    public static AuthFoundUser ATTEMPTS(AuthAttempt... subFields) {
      return new AuthFoundUser("attempts", subFields);
    }
  }

    /**
     * AuthModuleCustomAttributeMapping is the element type of every ATTRIBUTE_MAPPINGS factory on
     * the external module classes. Each of those nodes can therefore hold only MAPPING or an
     * ATTRIBUTE_PROTOTYPE container built here.
     */
    public static class AuthModuleCustomAttributeMapping extends BaseField {
        /**
         * @see BaseField#BaseField(String)
         */
        public AuthModuleCustomAttributeMapping(String fieldName) {
            super(fieldName);
        }

        /**
         * @see BaseField#BaseField(String, Set)
         */
        public AuthModuleCustomAttributeMapping(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * @see BaseField#BaseField(String, BaseField[])
         */
        public AuthModuleCustomAttributeMapping(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        /**
         * MAPPING is a shared leaf. ATTRIBUTE_PROTOTYPE beside it is a method, because it has to
         * carry the children the caller picks.
         */
        public static final AuthModuleCustomAttributeMapping MAPPING = new AuthModuleCustomAttributeMapping("mapping");

        /**
         * Example: ATTRIBUTE_PROTOTYPE(ProfileAttributePrototype.NAME,
         * ProfileAttributePrototype.TYPE) gives an "attributePrototype" node with two leaves.
         * Unlike MAPPING, each call returns a new object.
         */
        public static AuthModuleCustomAttributeMapping ATTRIBUTE_PROTOTYPE(ProfileAttributePrototype... fields) {
            return new AuthModuleCustomAttributeMapping("attributePrototype", fields);
        }
    }

    /**
     * AuthModuleGroupMapping is the element type of every GROUP_MAPPINGS factory on the external
     * module classes. It pairs the leaf EXTERNAL_GROUP_NAME with a "group" container of UserGroup
     * fields.
     */
    public static class AuthModuleGroupMapping extends BaseField {
        /**
         * @see BaseField#BaseField(String)
         */
        public AuthModuleGroupMapping(String fieldName) {
            super(fieldName);
        }

        /**
         * @see BaseField#BaseField(String, Set)
         */
        public AuthModuleGroupMapping(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * @see BaseField#BaseField(String, BaseField[])
         */
        public AuthModuleGroupMapping(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static final AuthModuleGroupMapping EXTERNAL_GROUP_NAME = new AuthModuleGroupMapping("externalGroupName");

        /**
         * The UserGroup... parameter admits group fields only, as in GROUP(UserGroup.ID,
         * UserGroup.NAME). A User field here does not compile even though User and UserGroup share
         * the AuthorityHolder supertype, because the parameter names UserGroup itself and not that
         * shared base.
         */
        public static AuthModuleGroupMapping GROUP(UserGroup... fields) {
            return new AuthModuleGroupMapping("group", fields);
        }
    }

  /**
   * AuthRequest has no constants or factories, so all of its fields come from these constructors:
   * new AuthRequest("x") makes a leaf, and new AuthRequest("x", children) makes a node.
   * Partial.authRequest then wraps them. The same holds for the other classes in this file that
   * declare no members.
   */
  public static class AuthRequest extends BaseField {
    public AuthRequest(String name) {
      super(name);
    }
    public AuthRequest(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public AuthRequest(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * AuthResults has the same shape as AuthRequest. Every AuthResults field is whatever name the
   * caller passes in, with no predefined list to choose from and no typed children.
   */
  public static class AuthResults extends BaseField {
    public AuthResults(String name) {
      super(name);
    }
    public AuthResults(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public AuthResults(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Authmodule is the root of the module hierarchy. Coreauthmodule and UserCreationAuthModule
   * extend it directly, and the external module classes extend UserCreationAuthModule. The
   * subclasses hide ALIASES and AUTO_JOIN_GROUPS with static methods of the same signature. Static
   * methods are chosen by the class named at the call, so Ldapauthmodule.ALIASES(...) returns an
   * Ldapauthmodule while Authmodule.ALIASES(...) returns an Authmodule.
   */
  public static class Authmodule extends BaseField {

    public static final Authmodule ID = new Authmodule("id");

    /**
     * Name of authentication module.
     */
    public static final Authmodule NAME = new Authmodule("name");

    public static final Authmodule ORDINAL = new Authmodule("ordinal");

    public static final Authmodule ACCOUNTS_SIZE = new Authmodule("accountsSize");

    /**
     * DISABLED and the other leaves here are typed Authmodule. They fit Partial.authmodule and any
     * parameter typed Authmodule..., such as AuthAttempt.AUTH_MODULE, but they do not fit
     * factories that expect a subclass.
     */
    public static final Authmodule DISABLED = new Authmodule("disabled");

    /**
     * Whether authentication module is default one.
     */
    public static final Authmodule IS_DEFAULT = new Authmodule("isDefault");

    /**
     * Example: ALIASES(Alias.ID, Alias.ACTION) returns a fresh Authmodule named "aliases" that
     * holds both Alias leaves. Two identical calls give two distinct objects with the same
     * content, unlike the shared constants, which are one object each.
     */
    public static Authmodule ALIASES(Alias... fields) {
      return new Authmodule("aliases", fields);
    }

    /**
     * AUTO_JOIN_GROUPS, and every same-named factory on the subclasses, takes UserGroup fields.
     * The groups inside a module tree can therefore be described as deeply as UserGroup allows,
     * for example AUTO_JOIN_GROUPS(UserGroup.NAME, UserGroup.SUBGROUPS(UserGroup.ID)).
     */
    public static Authmodule AUTO_JOIN_GROUPS(UserGroup... fields) {
      return new Authmodule("autoJoinGroups", fields);
    }


    /**
     * The public one-argument constructor also lets callers name a field that no constant covers.
     * For example, new Authmodule("ordinal") makes an object separate from ORDINAL that carries
     * the same string. Nothing in this class compares the name against the listed ones.
     */
    public Authmodule(String name) {
      super(name);
    }

    public Authmodule(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Authmodule(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Common supertype of the entities that can hold roles and be granted access: users, groups,
   * project teams and services.
   */
  public static class AuthorityHolder extends BaseField {
    /**
     * AuthorityHolder declares no fields of its own; Service, User, UserGroup and ProjectTeam
     * extend it and supply them. Factories typed AuthorityHolder..., such as ProjectRole.OWNER,
     * PermanentToken.AUTHOR and ScopedFeature.SCOPES, therefore accept constants from all four of
     * those classes in one call, for example OWNER(User.LOGIN, UserGroup.NAME).
     */
    public AuthorityHolder(String name) {
      super(name);
    }
    public AuthorityHolder(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public AuthorityHolder(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Avatar is the base of Defaultavatar, Gravatar and Urlavatar. User.AVATAR and Profile.AVATAR
   * take Avatar..., so constants of those subclasses, such as Urlavatar.AVATAR_URL, fit there
   * alongside URL and PICTURE_URL.
   */
  public static class Avatar extends BaseField {
    public Avatar(String name) {
      super(name);
    }

    public Avatar(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public Avatar(String name, BaseField[] subFields) {
      super(name, subFields);
    }

    /**
     * URL and PICTURE_URL are the only predefined Avatar fields. Defaultavatar and Urlavatar hide
     * them with copies of their own type.
     */
    public static final Avatar URL = new Avatar("url");

    public static final Avatar PICTURE_URL = new Avatar("pictureUrl");
  }

  /**
   * Azureauthmodule adds nothing to Externaloauth2module, so a name such as
   * Azureauthmodule.CLIENT_ID resolves to the inherited Externaloauth2module.CLIENT_ID, whose
   * static type is Externaloauth2module. That value does not fit
   * Partial.azureauthmodule(Azureauthmodule...), so fields for that factory are built with these
   * constructors, for example new Azureauthmodule("clientId").
   */
  public static class Azureauthmodule extends Externaloauth2module {
    public Azureauthmodule(String name) {
      super(name);
    }
    public Azureauthmodule(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public Azureauthmodule(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Azuredetails is in the same situation as Azureauthmodule. Azuredetails.ID means the inherited
   * Details.ID, typed Details, so Partial.azuredetails needs instances made with these
   * constructors, while Details-typed parameters accept the inherited constants as they are.
   */
  public static class Azuredetails extends Details {
    public Azuredetails(String name) {
      super(name);
    }
    public Azuredetails(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public Azuredetails(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * BackupData declares no members, like AuthRequest. Its fields exist only when constructed here
   * and are then wrapped by Partial.backupData.
   */
  public static class BackupData extends BaseField {
    public BackupData(String name) {
      super(name);
    }
    public BackupData(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public BackupData(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * BackupSettings inherits only Settings.ID and Settings.ALIASES, both typed Settings. They fit
   * wherever Settings is expected but not in Partial.backupSettings, which needs BackupSettings
   * instances built with these constructors.
   */
  public static class BackupSettings extends Settings {
    public BackupSettings(String name) {
      super(name);
    }
    public BackupSettings(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public BackupSettings(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * BackupStatus has two leaves and no containers. Partial.backupStatus(BackupStatus.TIME,
   * BackupStatus.TARGET_VERSION) covers every predefined field of this class in one flat Partial.
   */
  public static class BackupStatus extends BaseField {
    public static final BackupStatus TIME = new BackupStatus("time");

    public static final BackupStatus TARGET_VERSION = new BackupStatus("targetVersion");

    public BackupStatus(String name) {
      super(name);
    }
    public BackupStatus(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public BackupStatus(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Bcryptpassword adds nothing to Password, so Bcryptpassword.OLD_VALUE is Password.OLD_VALUE.
   * That constant still fits Coreuserdetails.PASSWORD(Password...), which takes the base type, but
   * Partial.bcryptpassword requires objects made with these constructors.
   */
  public static class Bcryptpassword extends Password {
    public Bcryptpassword(String name) {
      super(name);
    }
    public Bcryptpassword(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public Bcryptpassword(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * BlockedKey fields come only from these constructors. The class is distinct from BlockedKeys
   * below and shares no supertype with it except BaseField, so a BlockedKey cannot be passed to
   * ThrottlingSettings.BLOCKED_KEYS, whose parameter is BlockedKeys....
   */
  public static class BlockedKey extends BaseField {
    public BlockedKey(String name) {
      super(name);
    }
    public BlockedKey(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public BlockedKey(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Nested under ThrottlingSettings.BLOCKED_KEYS.
   */
  public static class BlockedKeys extends BaseField {
    /**
     * These constructors are the only way to make BlockedKeys fields, since the class declares no
     * constants. The results can also be wrapped at the top level with Partial.blockedKeys.
     */
    public BlockedKeys(String name) {
      super(name);
    }
    public BlockedKeys(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public BlockedKeys(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * GLOBAL is a shared leaf, while PERMISSION and PROJECTS build new containers of Permission and
   * Project fields on each call, for example PROJECTS(Project.ID, Project.KEY).
   */
  public static class CachedPermission extends BaseField {
    public static final CachedPermission GLOBAL = new CachedPermission("global");

    public static CachedPermission PERMISSION(Permission... fields) {
      return new CachedPermission("permission", fields);
    }
    public static CachedPermission PROJECTS(Project... fields) {
      return new CachedPermission("projects", fields);
    }
    public CachedPermission(String name) {
      super(name);
    }
    public CachedPermission(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public CachedPermission(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Besides its two leaves, only ALIASES nests anything here. A Certificate built from these
   * members is therefore at most two levels deep: the Certificate fields and the Alias leaves
   * below them.
   */
  public static class Certificate extends BaseField {
    public static final Certificate ID = new Certificate("id");

    public static final Certificate NAME = new Certificate("name");

    public static Certificate ALIASES(Alias... fields) {
      return new Certificate("aliases", fields);
    }
    public Certificate(String name) {
      super(name);
    }
    public Certificate(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public Certificate(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Nested under KeyStore.CERTIFICATE.
   */
  public static class CertificateInfo extends BaseField {
    /**
     * CertificateInfo declares no constants, so its fields are always constructed by the caller
     * before they are handed to KeyStore.CERTIFICATE as that factory's varargs.
     */
    public CertificateInfo(String name) {
      super(name);
    }
    public CertificateInfo(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public CertificateInfo(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Change is the base of AggregationChange, LinkChange and PrimitiveChange. Event.CHANGES and
   * AggregationChange.CHILD_CHANGES take Change..., so constants of all three subclasses can be
   * mixed under one node. The subclasses repeat FIELD_NAME and FIELD_TYPE only to give them their
   * own static types.
   */
  public static class Change extends BaseField {

    /**
     * FIELD_NAME here is typed Change and fits Partial.change. The subclass copies with the same
     * string fit both their own factories and this one.
     */
    public static final Change FIELD_NAME = new Change("fieldName");

    public static final Change FIELD_TYPE = new Change("fieldType");


    public Change(String name) {
      super(name);
    }

    public Change(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Change(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Confirm2FA fields come only from these constructors, and Partial.confirm2FA wraps them. With
   * no constants, nothing is shared between calls; each field object is the one the caller made.
   */
  public static class Confirm2FA extends BaseField {
    public Confirm2FA(String name) {
      super(name);
    }
    public Confirm2FA(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public Confirm2FA(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Conflict fields come only from these constructors. To wrap them, pass them to
   * Partial._partial, for example Partial._partial(new Conflict("x")), or to a Partial constructor
   * directly.
   */
  public static class Conflict extends BaseField {
    public Conflict(String name) {
      super(name);
    }
    public Conflict(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public Conflict(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Supertype of Email; declares no fields of its own.
   */
  public static class Contact extends BaseField {
    /**
     * Email's constants are typed Email, not Contact, yet Partial.contact(Contact...) still
     * accepts them by subtyping. Partial.contact(Email.EMAIL) compiles and yields a
     * Partial<Contact> whose only element is that shared Email leaf.
     */
    public Contact(String name) {
      super(name);
    }
    public Contact(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public Contact(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

    /**
     * Coreauthmodule extends Authmodule directly, so it has no ALLOWED_CREATE_NEW_USERS. What it
     * adds are the registration, password-restore, captcha and password-strength leaves. Its first
     * six constants repeat Authmodule's strings only to give them the Coreauthmodule type, so they
     * fit Partial.coreauthmodule.
     */
    public static class Coreauthmodule extends Authmodule {

        public Coreauthmodule(String name) {
            super(name);
        }

        public Coreauthmodule(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Coreauthmodule(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final Coreauthmodule ID =
                new Coreauthmodule("id");

        public static final Coreauthmodule NAME =
                new Coreauthmodule("name");

        public static final Coreauthmodule ORDINAL =
                new Coreauthmodule("ordinal");

        public static final Coreauthmodule ACCOUNTS_SIZE =
                new Coreauthmodule("accountsSize");

        public static final Coreauthmodule DISABLED =
                new Coreauthmodule("disabled");

        public static final Coreauthmodule IS_DEFAULT =
                new Coreauthmodule("isDefault");

        public static final Coreauthmodule REGISTRATION_ENABLED =
                new Coreauthmodule("registrationEnabled");

        public static final Coreauthmodule PASSWORD_RESTORE_ENABLED =
                new Coreauthmodule("passwordRestoreEnabled");

        public static final Coreauthmodule CAPTCHA_ENABLED =
                new Coreauthmodule("captchaEnabled");

        public static final Coreauthmodule PASSWORD_STRENGTH_POLICY =
                new Coreauthmodule("passwordStrengthPolicy");

        /**
         * This method hides Authmodule.ALIASES with the same parameter list. Java allows that only
         * because the return type, Coreauthmodule, is a subtype of the hidden method's Authmodule;
         * a return type outside that hierarchy would not compile.
         */
        public static Coreauthmodule ALIASES(Alias... subFields) {
            return new Coreauthmodule("aliases", subFields);
        }

        public static Coreauthmodule AUTO_JOIN_GROUPS(UserGroup... subFields) {
            return new Coreauthmodule("autoJoinGroups", subFields);
        }
    }

    /**
     * Coreuserdetails extends Details and adds PASSWORD_CHANGE_REQUIRED, PASSWORD and
     * ORIGIN_SERVICE. Emailuserdetails and Loginuserdetails extend it and repeat all of these with
     * their own types.
     */
    public static class Coreuserdetails extends Details {

        public Coreuserdetails(String name) {
            super(name);
        }

        public Coreuserdetails(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Coreuserdetails(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final Coreuserdetails ID =
                new Coreuserdetails("id");

        public static final Coreuserdetails AUTH_MODULE_NAME =
                new Coreuserdetails("authModuleName");

        public static final Coreuserdetails LAST_ACCESS_TIME =
                new Coreuserdetails("lastAccessTime");

        public static final Coreuserdetails LAST_ACCESS_ADDRESS =
                new Coreuserdetails("lastAccessAddress");

        public static final Coreuserdetails LAST_ACCESS_USER_AGENT =
                new Coreuserdetails("lastAccessUserAgent");

        public static final Coreuserdetails PASSWORD_CHANGE_REQUIRED =
                new Coreuserdetails("passwordChangeRequired");

        public static Coreuserdetails ALIASES(Alias... subFields) {
            return new Coreuserdetails("aliases", subFields);
        }

        public static Coreuserdetails EMAIL(Email... subFields) {
            return new Coreuserdetails("email", subFields);
        }

        public static Coreuserdetails AUTH_MODULE(Authmodule... subFields) {
            return new Coreuserdetails("authModule", subFields);
        }

        public static Coreuserdetails USER(User... subFields) {
            return new Coreuserdetails("user", subFields);
        }

        /**
         * Password... accepts constants of the four password subclasses as well as of Password
         * itself. For example, PASSWORD(Md5password.SALT, Shapassword.HASHED_VALUE) puts both
         * under one "password" node, even though they come from different subclasses.
         */
        public static Coreuserdetails PASSWORD(Password... subFields) {
            return new Coreuserdetails("password", subFields);
        }

        /**
         * ORIGIN_SERVICE nests Service fields. Service has container factories of its own, so a
         * call such as ORIGIN_SERVICE(Service.NAME, Service.PERMISSIONS(Permission.KEY)) makes the
         * service part of a details tree two levels deep.
         */
        public static Coreuserdetails ORIGIN_SERVICE(Service... subFields) {
            return new Coreuserdetails("originService", subFields);
        }
    }

  /**
   * Counters fields come only from these constructors; Partial._partial(new Counters("x")) wraps
   * them.
   */
  public static class Counters extends BaseField {
    public Counters(String name) {
      super(name);
    }
    public Counters(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public Counters(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

    /**
     * CreateHubDetails has two leaves only. MergeTokens.CREATE_HUB_DETAILS is a plain leaf, not a
     * factory, so putting these under it takes new MergeTokens("createHubDetails", new BaseField[]
     * {CreateHubDetails.IS_ALLOWED}). At the top level, Partial.createHubDetails wraps them
     * instead.
     */
    public static class CreateHubDetails extends BaseField {

        public CreateHubDetails(String name) {
            super(name);
        }

        public CreateHubDetails(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public CreateHubDetails(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final CreateHubDetails IS_ALLOWED =
                new CreateHubDetails("isAllowed");

        public static final CreateHubDetails ERROR_ID =
                new CreateHubDetails("errorId");
    }

    /**
     * USERNAME and PASSWORD are both leaves and there is no container. A Credentials tree built
     * from constants is therefore a flat list of at most these two names.
     */
    public static class Credentials extends BaseField {

        public Credentials(String name) {
            super(name);
        }

        public Credentials(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Credentials(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final Credentials USERNAME =
                new Credentials("username");

        public static final Credentials PASSWORD =
                new Credentials("password");
    }

    /**
     * Dashboard extends Uuid and has its own ID and ALIASES. The leaf PERMISSION ("permission")
     * sits beside the container PERMISSIONS ("permissions"): these are different names, and only
     * the plural one can carry DashboardPermission children.
     */
    public static class Dashboard extends Uuid {

        public Dashboard(String name) {
            super(name);
        }

        public Dashboard(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Dashboard(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final Dashboard ID =
                new Dashboard("id");

        public static final Dashboard NAME =
                new Dashboard("name");

        public static final Dashboard DATA =
                new Dashboard("data");

        public static final Dashboard PERMISSION =
                new Dashboard("permission");

        public static final Dashboard ACCESS =
                new Dashboard("access");

        public static final Dashboard FAVORITE =
                new Dashboard("favorite");

        public static final Dashboard ORDINAL =
                new Dashboard("ordinal");

        public static Dashboard ALIASES(Alias... subFields) {
            return new Dashboard("aliases", subFields);
        }

        /**
         * OWNER nests User fields here, whereas DashboardImport.OWNER is a plain leaf. The same
         * upper-case name has different shapes in different classes, so the class qualifier
         * decides which one a call gets.
         */
        public static Dashboard OWNER(User... subFields) {
            return new Dashboard("owner", subFields);
        }

        /**
         * PERMISSIONS takes DashboardPermission..., so all three of its subclasses fit together.
         * PERMISSIONS(UserDashboardPermission.USER(User.LOGIN),
         * UserGroupDashboardPermission.USER_GROUP(UserGroup.NAME)) builds a "permissions" node
         * with a "user" node and a "userGroup" node under it.
         */
        public static Dashboard PERMISSIONS(DashboardPermission... subFields) {
            return new Dashboard("permissions", subFields);
        }
    }

    /**
     * The children of USER_DASHBOARDS and PERMISSIONS here are import-side types,
     * UserDashboardImport and DashboardPermissionImport, not UserDashboard and
     * DashboardPermission. The two families share no supertype below BaseField, so their constants
     * cannot be mixed in one call.
     */
    public static class DashboardImport extends BaseField {

        public DashboardImport(String name) {
            super(name);
        }

        public DashboardImport(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DashboardImport(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final DashboardImport ID =
                new DashboardImport("id");

        public static final DashboardImport NAME =
                new DashboardImport("name");

        public static final DashboardImport OWNER =
                new DashboardImport("owner");

        public static final DashboardImport JSON =
                new DashboardImport("json");

        /**
         * Example: PERMISSIONS(DashboardPermissionImport.PRINCIPAL,
         * DashboardPermissionImport.PERMISSION) gives a "permissions" node with two leaves. A
         * DashboardPermission constant in that list would not compile.
         */
        public static DashboardImport PERMISSIONS(DashboardPermissionImport... subFields) {
            return new DashboardImport("permissions", subFields);
        }

        public static DashboardImport USER_DASHBOARDS(UserDashboardImport... subFields) {
            return new DashboardImport("userDashboards", subFields);
        }
    }

    /**
     * DashboardImportEvent has three leaves and no containers. They are collected at the top level
     * by Partial.dashboardImportEvent or under a result by DashboardImportResult.EVENTS.
     */
    public static class DashboardImportEvent extends BaseField {

        public DashboardImportEvent(String name) {
            super(name);
        }

        public DashboardImportEvent(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DashboardImportEvent(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final DashboardImportEvent MESSAGE =
                new DashboardImportEvent("message");

        public static final DashboardImportEvent PATH =
                new DashboardImportEvent("path");

        public static final DashboardImportEvent SEVERITY =
                new DashboardImportEvent("severity");
    }

    /**
     * ITEMS is the only member, so a list node always has the shape "items" holding
     * DashboardImport fields, for example ITEMS(DashboardImport.ID, DashboardImport.JSON).
     */
    public static class DashboardImportList extends BaseField {

        public DashboardImportList(String name) {
            super(name);
        }

        public DashboardImportList(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DashboardImportList(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static DashboardImportList ITEMS(DashboardImport... subFields) {
            return new DashboardImportList("items", subFields);
        }
    }

    /**
     * DashboardImportMissingEntity has two leaves, reached from a result through
     * DashboardImportResult.MISSING.
     */
    public static class DashboardImportMissingEntity extends BaseField {

        public DashboardImportMissingEntity(String name) {
            super(name);
        }

        public DashboardImportMissingEntity(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DashboardImportMissingEntity(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final DashboardImportMissingEntity ENTITY_TYPE =
                new DashboardImportMissingEntity("entityType");

        public static final DashboardImportMissingEntity ENTITY_ID =
                new DashboardImportMissingEntity("entityId");
    }

    /**
     * Example: Partial.dashboardImportResult(SUCCESS, EVENTS(DashboardImportEvent.MESSAGE),
     * MISSING(DashboardImportMissingEntity.ENTITY_ID)) yields a Partial of three top-level fields.
     * They are the leaf "success", an "events" node holding "message", and a "missing" node
     * holding "entityId".
     */
    public static class DashboardImportResult extends BaseField {

        public DashboardImportResult(String name) {
            super(name);
        }

        public DashboardImportResult(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DashboardImportResult(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final DashboardImportResult SUCCESS =
                new DashboardImportResult("success");

        public static DashboardImportResult EVENTS(DashboardImportEvent... subFields) {
            return new DashboardImportResult("events", subFields);
        }

        public static DashboardImportResult MISSING(DashboardImportMissingEntity... subFields) {
            return new DashboardImportResult("missing", subFields);
        }
    }

    /**
     * DashboardPermission is the base of ProjectTeamDashboardPermission, UserDashboardPermission
     * and UserGroupDashboardPermission. Each of those adds one container named after a kind of
     * holder, while this base class offers only ID, PERMISSION and ALIASES.
     */
    public static class DashboardPermission extends Uuid {

        public DashboardPermission(String name) {
            super(name);
        }

        public DashboardPermission(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DashboardPermission(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final DashboardPermission ID =
                new DashboardPermission("id");

        public static final DashboardPermission PERMISSION =
                new DashboardPermission("permission");

        public static DashboardPermission ALIASES(Alias... subFields) {
            return new DashboardPermission("aliases", subFields);
        }
    }

    /**
     * DashboardPermissionImport has leaves only. PRINCIPAL and TYPE are plain names here, not
     * containers, so nothing can be nested under them through this class's members.
     */
    public static class DashboardPermissionImport extends BaseField {

        public DashboardPermissionImport(String name) {
            super(name);
        }

        public DashboardPermissionImport(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DashboardPermissionImport(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final DashboardPermissionImport ID =
                new DashboardPermissionImport("id");

        public static final DashboardPermissionImport PRINCIPAL =
                new DashboardPermissionImport("principal");

        public static final DashboardPermissionImport TYPE =
                new DashboardPermissionImport("type");

        public static final DashboardPermissionImport PERMISSION =
                new DashboardPermissionImport("permission");
    }

    /**
     * Database has ten leaves and no containers. Its fields reach a Metrics tree through
     * Metrics.DATABASE, or stand alone through Partial.database.
     */
    public static class Database extends BaseField {

        public Database(String name) {
            super(name);
        }

        public Database(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Database(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final Database LOCATION =
                new Database("location");

        public static final Database DATA_SIZE =
                new Database("dataSize");

        public static final Database TEXT_INDEX_SIZE =
                new Database("textIndexSize");

        public static final Database BLOBS_SIZE =
                new Database("blobsSize");

        public static final Database BACKGROUND_THREADS_COUNT =
                new Database("backgroundThreadsCount");

        public static final Database PENDING_JOBS_COUNT =
                new Database("pendingJobsCount");

        public static final Database ENTITY_ITERABLE_CACHE_SIZE =
                new Database("entityIterableCacheSize");

        public static final Database ENTITY_ITERABLE_CACHE_HIT_RATE =
                new Database("entityIterableCacheHitRate");

        public static final Database TRANSACTIONS_COUNT =
                new Database("transactionsCount");

        public static final Database TRANSACTIONS_PER_SECOND =
                new Database("transactionsPerSecond");
    }

    /**
     * Defaultavatar repeats Avatar's URL and PICTURE_URL with its own type so that they fit
     * Partial.defaultavatar. They remain Avatars, so they also fit User.AVATAR and Profile.AVATAR.
     */
    public static class Defaultavatar extends Avatar {

        public Defaultavatar(String name) {
            super(name);
        }

        public Defaultavatar(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Defaultavatar(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final Defaultavatar URL =
                new Defaultavatar("url");

        public static final Defaultavatar PICTURE_URL =
                new Defaultavatar("pictureUrl");
    }

    /**
     * Details is the base of the per-module details classes; subclasses that want their own types
     * repeat its four factories and five leaves. User.DETAILS, AuthAttempt's two details factories
     * and the DETAILS factories of the User subclasses all take this base type, so any subclass's
     * constants fit there.
     */
    public static class Details extends BaseField {

        public Details(String name) {
            super(name);
        }

        public Details(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Details(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final Details ID =
                new Details("id");

        public static final Details AUTH_MODULE_NAME =
                new Details("authModuleName");

        public static final Details LAST_ACCESS_TIME =
                new Details("lastAccessTime");

        public static final Details LAST_ACCESS_ADDRESS =
                new Details("lastAccessAddress");

        public static final Details LAST_ACCESS_USER_AGENT =
                new Details("lastAccessUserAgent");

        public static Details ALIASES(Alias... subFields) {
            return new Details("aliases", subFields);
        }

        public static Details EMAIL(Email... subFields) {
            return new Details("email", subFields);
        }

        public static Details AUTH_MODULE(Authmodule... subFields) {
            return new Details("authModule", subFields);
        }

        public static Details USER(User... subFields) {
            return new Details("user", subFields);
        }
    }

    /**
     * DuplicateSearchProgress has three leaves. A progress node reaches a search result through
     * DuplicateUserSearchResult.PROGRESS.
     */
    public static class DuplicateSearchProgress extends BaseField {

        public DuplicateSearchProgress(String name) {
            super(name);
        }

        public DuplicateSearchProgress(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DuplicateSearchProgress(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final DuplicateSearchProgress PHASE =
                new DuplicateSearchProgress("phase");

        public static final DuplicateSearchProgress PROGRESS =
                new DuplicateSearchProgress("progress");

        public static final DuplicateSearchProgress TOTAL =
                new DuplicateSearchProgress("total");
    }

    /**
     * REASON_FIELDS is a leaf and USER is a container of User fields. DuplicateUserCluster.USERS
     * collects DuplicateUser nodes into a cluster.
     */
    public static class DuplicateUser extends BaseField {

        public DuplicateUser(String name) {
            super(name);
        }

        public DuplicateUser(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DuplicateUser(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final DuplicateUser REASON_FIELDS =
                new DuplicateUser("reasonFields");

        public static DuplicateUser USER(User... subFields) {
            return new DuplicateUser("user", subFields);
        }
    }

    /**
     * DuplicateUserCluster has four leaves plus USERS, which nests DuplicateUser nodes that in
     * turn nest User fields. For example, USERS(DuplicateUser.USER(User.ID)) is three levels deep
     * from the cluster.
     */
    public static class DuplicateUserCluster extends BaseField {

        public DuplicateUserCluster(String name) {
            super(name);
        }

        public DuplicateUserCluster(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DuplicateUserCluster(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final DuplicateUserCluster LOGIN =
                new DuplicateUserCluster("login");

        public static final DuplicateUserCluster NAME =
                new DuplicateUserCluster("name");

        public static final DuplicateUserCluster EMAIL =
                new DuplicateUserCluster("email");

        public static final DuplicateUserCluster BANNED =
                new DuplicateUserCluster("banned");

        public static DuplicateUserCluster USERS(DuplicateUser... subFields) {
            return new DuplicateUserCluster("users", subFields);
        }
    }

    /**
     * ALL is a shared leaf. CLUSTERS nests DuplicateUserCluster nodes, the same type that
     * DuplicateUserSearchResult.CLUSTERS takes, so one cluster selection can be reused in both
     * places.
     */
    public static class DuplicateUserMergeRequest extends BaseField {

        public DuplicateUserMergeRequest(String name) {
            super(name);
        }

        public DuplicateUserMergeRequest(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DuplicateUserMergeRequest(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final DuplicateUserMergeRequest ALL =
                new DuplicateUserMergeRequest("all");

        public static DuplicateUserMergeRequest CLUSTERS(DuplicateUserCluster... subFields) {
            return new DuplicateUserMergeRequest("clusters", subFields);
        }
    }

    /**
     * ID is the only predefined field of this class.
     */
    public static class DuplicateUserReliablity extends BaseField {

        public DuplicateUserReliablity(String name) {
            super(name);
        }

        public DuplicateUserReliablity(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DuplicateUserReliablity(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final DuplicateUserReliablity ID =
                new DuplicateUserReliablity("id");
    }

    /**
     * Example: Partial.duplicateUserSearchResult(ID, PROGRESS(DuplicateSearchProgress.PROGRESS,
     * DuplicateSearchProgress.TOTAL), CLUSTERS(DuplicateUserCluster.LOGIN)) combines the leaf
     * "id", a "progress" node with two leaves and a "clusters" node with one. Inside the class the
     * factory names need no qualifier, but outside it they do.
     */
    public static class DuplicateUserSearchResult extends BaseField {

        public DuplicateUserSearchResult(String name) {
            super(name);
        }

        public DuplicateUserSearchResult(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public DuplicateUserSearchResult(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final DuplicateUserSearchResult ID =
                new DuplicateUserSearchResult("id");

        public static final DuplicateUserSearchResult CLUSTER_COUNT =
                new DuplicateUserSearchResult("clusterCount");

        public static DuplicateUserSearchResult PROGRESS(DuplicateSearchProgress... subFields) {
            return new DuplicateUserSearchResult("progress", subFields);
        }

        public static DuplicateUserSearchResult CLUSTERS(DuplicateUserCluster... subFields) {
            return new DuplicateUserSearchResult("clusters", subFields);
        }
    }

    /**
     * E-mail address.
     */
    public static class Email extends Contact {
        /**
         * @see BaseField#BaseField(String)
         */
        public Email(String fieldName) {
            // Email.EMAIL is a leaf named "email", while Details.EMAIL, Profile.EMAIL and the
            // subclass EMAIL factories build containers with that same name. For example,
            // Profile.EMAIL(Email.EMAIL, Email.VERIFIED) gives an "email" node whose children are
            // the leaves "email" and "verified".
            super(fieldName);
        }

        /**
         * @see BaseField#BaseField(String, Set)
         */
        public Email(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * @see BaseField#BaseField(String, BaseField[])
         */
        public Email(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static final Email VERIFIED = new Email("verified");
        public static final Email EMAIL = new Email("email");

        /**
         * USER leads back to User, so a type path such as
         * User.PROFILE(Profile.EMAIL(Email.USER(User.ID))) is allowed. Each factory call makes a
         * new object, so the result is a finite tree and not a cycle, however the types loop.
         */
        public static Email USER(User... fields) {
            return new Email("user", fields);
        }
    }

    /**
     * Emailuserdetails repeats every Coreuserdetails member with its own type and adds nothing
     * new. Its constants fit Partial.emailuserdetails and, since they are also Coreuserdetails and
     * Details, any parameter of those types.
     */
    public static class Emailuserdetails extends Coreuserdetails {

        public Emailuserdetails(String name) {
            super(name);
        }

        public Emailuserdetails(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Emailuserdetails(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final Emailuserdetails ID =
                new Emailuserdetails("id");

        public static final Emailuserdetails AUTH_MODULE_NAME =
                new Emailuserdetails("authModuleName");

        public static final Emailuserdetails LAST_ACCESS_TIME =
                new Emailuserdetails("lastAccessTime");

        public static final Emailuserdetails LAST_ACCESS_ADDRESS =
                new Emailuserdetails("lastAccessAddress");

        public static final Emailuserdetails LAST_ACCESS_USER_AGENT =
                new Emailuserdetails("lastAccessUserAgent");

        public static final Emailuserdetails PASSWORD_CHANGE_REQUIRED =
                new Emailuserdetails("passwordChangeRequired");

        public static Emailuserdetails ALIASES(Alias... subFields) {
            return new Emailuserdetails("aliases", subFields);
        }

        public static Emailuserdetails EMAIL(Email... subFields) {
            return new Emailuserdetails("email", subFields);
        }

        public static Emailuserdetails AUTH_MODULE(Authmodule... subFields) {
            return new Emailuserdetails("authModule", subFields);
        }

        public static Emailuserdetails USER(User... subFields) {
            return new Emailuserdetails("user", subFields);
        }

        public static Emailuserdetails PASSWORD(Password... subFields) {
            return new Emailuserdetails("password", subFields);
        }

        public static Emailuserdetails ORIGIN_SERVICE(Service... subFields) {
            return new Emailuserdetails("originService", subFields);
        }
    }

  /**
   * ENABLED is this class's only predefined field. ScopedFeature.ENABLED and SystemFeature.ENABLED
   * carry the same string, but their types differ, so the constants are not interchangeable in
   * typed factories.
   */
  public static class EnabledFeatures extends BaseField {

    public static final EnabledFeatures ENABLED = new EnabledFeatures("enabled");


    public EnabledFeatures(String name) {
      super(name);
    }

    public EnabledFeatures(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public EnabledFeatures(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * EndUserAgreement has six leaves and no containers. It is reached through
   * PublicSettings.END_USER_AGREEMENT or stands alone through Partial.endUserAgreement.
   */
  public static class EndUserAgreement extends BaseField {

    public static final EndUserAgreement ENABLED = new EndUserAgreement("enabled");

    public static final EndUserAgreement TEXT = new EndUserAgreement("text");

    public static final EndUserAgreement MAJOR_VERSION = new EndUserAgreement("majorVersion");

    public static final EndUserAgreement MINOR_VERSION = new EndUserAgreement("minorVersion");

    public static final EndUserAgreement UPDATE_TIME = new EndUserAgreement("updateTime");

    public static final EndUserAgreement REQUIRED_FOR_REST = new EndUserAgreement("requiredForREST");


    public EndUserAgreement(String name) {
      super(name);
    }

    public EndUserAgreement(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public EndUserAgreement(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * EndUserAgreementConsent has six leaves. They are nested under users by the
   * END_USER_AGREEMENT_CONSENT factories of User and its subclasses.
   */
  public static class EndUserAgreementConsent extends BaseField {

    public static final EndUserAgreementConsent ACCEPTED = new EndUserAgreementConsent("accepted");

    public static final EndUserAgreementConsent MAJOR_VERSION = new EndUserAgreementConsent("majorVersion");

    public static final EndUserAgreementConsent MINOR_VERSION = new EndUserAgreementConsent("minorVersion");

    public static final EndUserAgreementConsent TIME = new EndUserAgreementConsent("time");

    public static final EndUserAgreementConsent REVOCATION_TIME = new EndUserAgreementConsent("revocationTime");

    public static final EndUserAgreementConsent ADDRESS = new EndUserAgreementConsent("address");


    public EndUserAgreementConsent(String name) {
      super(name);
    }

    public EndUserAgreementConsent(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public EndUserAgreementConsent(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Inside Partial the simple name Error means this class, not java.lang.Error, because a member
   * type shadows the implicitly imported java.lang name. Code in this file that needs the
   * throwable has to write java.lang.Error in full. The strings here use underscores, like
   * AccessToken's, and must keep that spelling.
   */
  public static class Error extends BaseField {

    public static final Error ERROR = new Error("error");

    public static final Error ERROR_CODE = new Error("error_code");

    public static final Error ERROR_DESCRIPTION = new Error("error_description");

    public static final Error ERROR_DEVELOPER_MESSAGE = new Error("error_developer_message");

    public static final Error ERROR_URI = new Error("error_uri");

    public static final Error ERROR_FIELD = new Error("error_field");

    /**
     * Example: ERROR_PARAMS(NameValue.NAME, NameValue.VALUE) builds an "error_params" node holding
     * the two NameValue leaves. It is the only container in this class; all other Error fields are
     * leaves.
     */
    public static Error ERROR_PARAMS(NameValue... fields) {
      return new Error("error_params", fields);
    }

    public Error(String name) {
      super(name);
    }

    public Error(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Error(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Event has ten leaves plus ALIASES and CHANGES. Only CHANGES can nest deeper, through the
   * Change subclasses and AggregationChange's recursion.
   */
  public static class Event extends BaseField {

    /**
     * Stable identity of event.
     */
    public static final Event ID = new Event("id");

    /**
     * Stable identity of target.
     */
    public static final Event TARGET_ID = new Event("targetId");

    public static final Event TARGET_TYPE = new Event("targetType");

    /**
     * User friendly presentation for target.
     */
    public static final Event TARGET_PRESENTATION = new Event("targetPresentation");

    /**
     * Stable identity of author.
     */
    public static final Event AUTHOR = new Event("author");

    /**
     * User friendly presentation for author.
     */
    public static final Event AUTHOR_PRESENTATION = new Event("authorPresentation");

    public static final Event AUTHOR_TYPE = new Event("authorType");

    public static final Event TYPE = new Event("type");

    public static final Event TIMESTAMP = new Event("timestamp");

    public static final Event ERASE_TIMESTAMP = new Event("eraseTimestamp");

    public static Event ALIASES(Alias... fields) {
      return new Event("aliases", fields);
    }

    /**
     * Example: CHANGES(PrimitiveChange.FIELD_NAME, PrimitiveChange.OLD_VALUE,
     * LinkChange.REMOVED(LinkData.PRESENTATION)) puts two primitive leaves and a "removed" node
     * under "changes". All three are accepted because each extends Change.
     */
    public static Event CHANGES(Change... fields) {
      return new Event("changes", fields);
    }


    public Event(String name) {
      super(name);
    }

    public Event(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Event(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Externalauthmodule extends UserCreationAuthModule, which already carries
   * ALLOWED_CREATE_NEW_USERS. It adds the server connection leaves plus GROUP_MAPPINGS and
   * ATTRIBUTE_MAPPINGS. Externaloauth2module, Externalpasswordauthmodule, Openidauthmodule and
   * SamlAuthModule extend it in turn.
   */
  public static class Externalauthmodule extends UserCreationAuthModule {

    public static final Externalauthmodule ID = new Externalauthmodule("id");

    public static final Externalauthmodule NAME = new Externalauthmodule("name");

    public static final Externalauthmodule ORDINAL = new Externalauthmodule("ordinal");

    public static final Externalauthmodule ACCOUNTS_SIZE = new Externalauthmodule("accountsSize");

    public static final Externalauthmodule DISABLED = new Externalauthmodule("disabled");

    /**
     * Whether authentication module is default one.
     */
    public static final Externalauthmodule IS_DEFAULT = new Externalauthmodule("isDefault");

    /**
     * Whether authentication module allowed to create new users on-the-flight.
     */
    public static final Externalauthmodule ALLOWED_CREATE_NEW_USERS = new Externalauthmodule("allowedCreateNewUsers");

    /**
     * Url of external authorization server.
     */
    public static final Externalauthmodule SERVER_URL = new Externalauthmodule("serverUrl");

    /**
     * Timeout to connect to external authorization server.
     */
    public static final Externalauthmodule CONNECTION_TIMEOUT = new Externalauthmodule("connectionTimeout");

    /**
     * Timeout to read data from external authorization server.
     */
    public static final Externalauthmodule READ_TIMEOUT = new Externalauthmodule("readTimeout");

    /**
     * This method hides UserCreationAuthModule.ALIASES. The static type of the qualifier decides
     * which static method runs, so Externalauthmodule.ALIASES(...) always returns an
     * Externalauthmodule, even when the result is stored in an Authmodule variable.
     */
    public static Externalauthmodule ALIASES(Alias... fields) {
      return new Externalauthmodule("aliases", fields);
    }

    public static Externalauthmodule AUTO_JOIN_GROUPS(UserGroup... fields) {
      return new Externalauthmodule("autoJoinGroups", fields);
    }

    /**
     * Example: GROUP_MAPPINGS(AuthModuleGroupMapping.EXTERNAL_GROUP_NAME,
     * AuthModuleGroupMapping.GROUP(UserGroup.NAME)) gives a "groupMappings" node with one leaf and
     * a "group" node under it.
     */
    public static Externalauthmodule GROUP_MAPPINGS(AuthModuleGroupMapping... fields) {
      return new Externalauthmodule("groupMappings", fields);
    }

    /**
     * The same ATTRIBUTE_MAPPINGS signature recurs on each external subclass; only the return type
     * changes, which keeps each result usable in that subclass's own lower-case factory.
     */
    public static Externalauthmodule ATTRIBUTE_MAPPINGS(AuthModuleCustomAttributeMapping... fields) {
      return new Externalauthmodule("attributeMappings", fields);
    }


    public Externalauthmodule(String name) {
      super(name);
    }

    public Externalauthmodule(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Externalauthmodule(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Externaloauth2module adds six leaves to Externalauthmodule. Azureauthmodule and
   * Googleauthmodule extend it without redeclaring anything, while Githubauthmodule,
   * Jbaoauthauthmodule, Oauth2authmodule and OktaAuthmodule repeat all of its members with their
   * own types.
   */
  public static class Externaloauth2module extends Externalauthmodule {

    public static final Externaloauth2module ID = new Externaloauth2module("id");

    public static final Externaloauth2module NAME = new Externaloauth2module("name");

    public static final Externaloauth2module ORDINAL = new Externaloauth2module("ordinal");

    public static final Externaloauth2module ACCOUNTS_SIZE = new Externaloauth2module("accountsSize");

    public static final Externaloauth2module DISABLED = new Externaloauth2module("disabled");

    /**
     * Whether authentication module is default one.
     */
    public static final Externaloauth2module IS_DEFAULT = new Externaloauth2module("isDefault");

    /**
     * Whether authentication module allowed to create new users on-the-flight.
     */
    public static final Externaloauth2module ALLOWED_CREATE_NEW_USERS = new Externaloauth2module("allowedCreateNewUsers");

    /**
     * Url of external authorization server.
     */
    public static final Externaloauth2module SERVER_URL = new Externaloauth2module("serverUrl");

    /**
     * Timeout to connect to external authorization server.
     */
    public static final Externaloauth2module CONNECTION_TIMEOUT = new Externaloauth2module("connectionTimeout");

    /**
     * Timeout to read data from external authorization server.
     */
    public static final Externaloauth2module READ_TIMEOUT = new Externaloauth2module("readTimeout");

    /**
     * Application identifier
     */
    public static final Externaloauth2module CLIENT_ID = new Externaloauth2module("clientId");

    /**
     * Application secret key.
     */
    public static final Externaloauth2module CLIENT_SECRET = new Externaloauth2module("clientSecret");

    /**
     * Address to redirect user to after authentication.
     */
    public static final Externaloauth2module REDIRECT_URI = new Externaloauth2module("redirectUri");

    /**
     * Url of authentication module icon
     */
    public static final Externaloauth2module ICON_URL = new Externaloauth2module("iconUrl");

    /**
     * OAuth 2.0 Extension Grant Type.
     */
    public static final Externaloauth2module EXTENSION_GRANT_TYPE = new Externaloauth2module("extensionGrantType");

    public static final Externaloauth2module USES_OLD_RETURN_URI = new Externaloauth2module("usesOldReturnUri");

    public static Externaloauth2module ALIASES(Alias... fields) {
      return new Externaloauth2module("aliases", fields);
    }

    public static Externaloauth2module AUTO_JOIN_GROUPS(UserGroup... fields) {
      return new Externaloauth2module("autoJoinGroups", fields);
    }

    public static Externaloauth2module GROUP_MAPPINGS(AuthModuleGroupMapping... fields) {
      return new Externaloauth2module("groupMappings", fields);
    }

    public static Externaloauth2module ATTRIBUTE_MAPPINGS(AuthModuleCustomAttributeMapping... fields) {
      return new Externaloauth2module("attributeMappings", fields);
    }


    public Externaloauth2module(String name) {
      super(name);
    }

    public Externaloauth2module(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Externaloauth2module(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Externalpasswordauthmodule adds two leaves and a KEY_STORE container; Jiraauthmodule and
   * Ldapauthmodule extend it. Unlike Externaloauth2module, it has no CLIENT_ID or REDIRECT_URI.
   */
  public static class Externalpasswordauthmodule extends Externalauthmodule {

    public static final Externalpasswordauthmodule ID = new Externalpasswordauthmodule("id");

    public static final Externalpasswordauthmodule NAME = new Externalpasswordauthmodule("name");

    public static final Externalpasswordauthmodule ORDINAL = new Externalpasswordauthmodule("ordinal");

    public static final Externalpasswordauthmodule ACCOUNTS_SIZE = new Externalpasswordauthmodule("accountsSize");

    public static final Externalpasswordauthmodule DISABLED = new Externalpasswordauthmodule("disabled");

    /**
     * Whether authentication module is default one.
     */
    public static final Externalpasswordauthmodule IS_DEFAULT = new Externalpasswordauthmodule("isDefault");

    /**
     * Whether authentication module allowed to create new users on-the-flight.
     */
    public static final Externalpasswordauthmodule ALLOWED_CREATE_NEW_USERS = new Externalpasswordauthmodule("allowedCreateNewUsers");

    /**
     * Url of external authorization server.
     */
    public static final Externalpasswordauthmodule SERVER_URL = new Externalpasswordauthmodule("serverUrl");

    /**
     * Timeout to connect to external authorization server.
     */
    public static final Externalpasswordauthmodule CONNECTION_TIMEOUT = new Externalpasswordauthmodule("connectionTimeout");

    /**
     * Timeout to read data from external authorization server.
     */
    public static final Externalpasswordauthmodule READ_TIMEOUT = new Externalpasswordauthmodule("readTimeout");

    /**
     * Whether password save is allowed during user authentication.
     */
    public static final Externalpasswordauthmodule ALLOWED_TO_SAVE_PASSWORD = new Externalpasswordauthmodule("allowedToSavePassword");

    /**
     * Url to password change web-page
     */
    public static final Externalpasswordauthmodule CHANGE_PASSWORD_URI = new Externalpasswordauthmodule("changePasswordUri");

    /**
     * KEY_STORE nests KeyStore fields, which can go further through KeyStore.DATA and
     * KeyStore.CERTIFICATE. For example, KEY_STORE(KeyStore.NAME,
     * KeyStore.DATA(KeyStoreData.BYTES)) makes the module tree three levels deep.
     */
    public static Externalpasswordauthmodule KEY_STORE(KeyStore... fields) {
      return new Externalpasswordauthmodule("keyStore", fields);
    }

    public static Externalpasswordauthmodule ALIASES(Alias... fields) {
      return new Externalpasswordauthmodule("aliases", fields);
    }

    public static Externalpasswordauthmodule AUTO_JOIN_GROUPS(UserGroup... fields) {
      return new Externalpasswordauthmodule("autoJoinGroups", fields);
    }

    public static Externalpasswordauthmodule GROUP_MAPPINGS(AuthModuleGroupMapping... fields) {
      return new Externalpasswordauthmodule("groupMappings", fields);
    }

    public static Externalpasswordauthmodule ATTRIBUTE_MAPPINGS(AuthModuleCustomAttributeMapping... fields) {
      return new Externalpasswordauthmodule("attributeMappings", fields);
    }


    public Externalpasswordauthmodule(String name) {
      super(name);
    }

    public Externalpasswordauthmodule(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Externalpasswordauthmodule(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Fingerprint has five leaves named after digest algorithms and no containers.
   * Partial.fingerprint wraps any selection of them as a flat Partial.
   */
  public static class Fingerprint extends BaseField {

    public static final Fingerprint MD5 = new Fingerprint("md5");

    public static final Fingerprint SHA1 = new Fingerprint("sha1");

    public static final Fingerprint SHA256 = new Fingerprint("sha256");

    public static final Fingerprint SHA384 = new Fingerprint("sha384");

    public static final Fingerprint SHA512 = new Fingerprint("sha512");


    public Fingerprint(String name) {
      super(name);
    }

    public Fingerprint(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Fingerprint(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Githubauthmodule repeats every Externaloauth2module member with its own type and adds SCOPE
   * and ALLOWED_ORGANIZATIONS as leaves.
   */
  public static class Githubauthmodule extends Externaloauth2module {

    public static final Githubauthmodule ID = new Githubauthmodule("id");

    public static final Githubauthmodule NAME = new Githubauthmodule("name");

    public static final Githubauthmodule ORDINAL = new Githubauthmodule("ordinal");

    public static final Githubauthmodule ACCOUNTS_SIZE = new Githubauthmodule("accountsSize");

    public static final Githubauthmodule DISABLED = new Githubauthmodule("disabled");

    /**
     * Whether authentication module is default one.
     */
    public static final Githubauthmodule IS_DEFAULT = new Githubauthmodule("isDefault");

    /**
     * Whether authentication module allowed to create new users on-the-flight.
     */
    public static final Githubauthmodule ALLOWED_CREATE_NEW_USERS = new Githubauthmodule("allowedCreateNewUsers");

    /**
     * Url of external authorization server.
     */
    public static final Githubauthmodule SERVER_URL = new Githubauthmodule("serverUrl");

    /**
     * Timeout to connect to external authorization server.
     */
    public static final Githubauthmodule CONNECTION_TIMEOUT = new Githubauthmodule("connectionTimeout");

    /**
     * Timeout to read data from external authorization server.
     */
    public static final Githubauthmodule READ_TIMEOUT = new Githubauthmodule("readTimeout");

    /**
     * Application identifier
     */
    public static final Githubauthmodule CLIENT_ID = new Githubauthmodule("clientId");

    /**
     * Application secret key.
     */
    public static final Githubauthmodule CLIENT_SECRET = new Githubauthmodule("clientSecret");

    /**
     * Address to redirect user to after authentication.
     */
    public static final Githubauthmodule REDIRECT_URI = new Githubauthmodule("redirectUri");

    /**
     * Url of authentication module icon
     */
    public static final Githubauthmodule ICON_URL = new Githubauthmodule("iconUrl");

    /**
     * OAuth 2.0 Extension Grant Type.
     */
    public static final Githubauthmodule EXTENSION_GRANT_TYPE = new Githubauthmodule("extensionGrantType");

    public static final Githubauthmodule USES_OLD_RETURN_URI = new Githubauthmodule("usesOldReturnUri");

    /**
     * Scopes which are used to request access to github.
     */
    public static final Githubauthmodule SCOPE = new Githubauthmodule("scope");

    public static final Githubauthmodule ALLOWED_ORGANIZATIONS = new Githubauthmodule("allowedOrganizations");

    public static Githubauthmodule ALIASES(Alias... fields) {
      return new Githubauthmodule("aliases", fields);
    }

    public static Githubauthmodule AUTO_JOIN_GROUPS(UserGroup... fields) {
      return new Githubauthmodule("autoJoinGroups", fields);
    }

    public static Githubauthmodule GROUP_MAPPINGS(AuthModuleGroupMapping... fields) {
      return new Githubauthmodule("groupMappings", fields);
    }

    public static Githubauthmodule ATTRIBUTE_MAPPINGS(AuthModuleCustomAttributeMapping... fields) {
      return new Githubauthmodule("attributeMappings", fields);
    }


    public Githubauthmodule(String name) {
      super(name);
    }

    public Githubauthmodule(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Githubauthmodule(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * AVATAR here is a plain leaf, while User.AVATAR is a container of Avatar fields. A details tree
   * therefore cannot select avatar subfields through this constant; that needs a two-argument
   * constructor.
   */
  public static class Githubdetails extends Details {

    public static final Githubdetails ID = new Githubdetails("id");

    public static final Githubdetails AUTH_MODULE_NAME = new Githubdetails("authModuleName");

    public static final Githubdetails LAST_ACCESS_TIME = new Githubdetails("lastAccessTime");

    public static final Githubdetails LAST_ACCESS_ADDRESS = new Githubdetails("lastAccessAddress");

    public static final Githubdetails LAST_ACCESS_USER_AGENT = new Githubdetails("lastAccessUserAgent");

    public static final Githubdetails LOGIN = new Githubdetails("login");

    public static final Githubdetails FULL_NAME = new Githubdetails("fullName");

    public static final Githubdetails AVATAR = new Githubdetails("avatar");

    public static Githubdetails ALIASES(Alias... fields) {
      return new Githubdetails("aliases", fields);
    }

    public static Githubdetails EMAIL(Email... fields) {
      return new Githubdetails("email", fields);
    }

    public static Githubdetails AUTH_MODULE(Authmodule... fields) {
      return new Githubdetails("authModule", fields);
    }

    public static Githubdetails USER(User... fields) {
      return new Githubdetails("user", fields);
    }


    public Githubdetails(String name) {
      super(name);
    }

    public Githubdetails(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public Githubdetails(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Googleauthmodule adds nothing, so its inherited constants are typed Externaloauth2module. Only
   * instances made with these constructors fit Partial.googleauthmodule.
   */
  public static class Googleauthmodule extends Externaloauth2module {
    public Googleauthmodule(String name) {
      super(name);
    }
    public Googleauthmodule(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public Googleauthmodule(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Googledetails adds nothing to Details; as with Azuredetails, Partial.googledetails needs
   * constructed instances.
   */
  public static class Googledetails extends Details {
    public Googledetails(String name) {
      super(name);
    }
    public Googledetails(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public Googledetails(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * GrantRoleOption adds nothing to AccessGrantOption. Instances made with these constructors fit
   * both Partial.grantRoleOption and AccessGrantOptionList.OPTIONS.
   */
  public static class GrantRoleOption extends AccessGrantOption {
    public GrantRoleOption(String name) {
      super(name);
    }
    public GrantRoleOption(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public GrantRoleOption(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Gravatar adds nothing to Avatar, so Gravatar.URL resolves to Avatar.URL. That constant fits
   * User.AVATAR but not Partial.gravatar.
   */
  public static class Gravatar extends Avatar {
    public Gravatar(String name) {
      super(name);
    }
    public Gravatar(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public Gravatar(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * GroupProjectRoleSource extends GroupRoleSource, which extends RoleSource, and neither declares
   * fields, so every instance is constructed by the caller. Because SourcedProjectRole.SOURCES and
   * SourcedOrganizationRole.SOURCES take RoleSource..., such instances fit there.
   */
  public static class GroupProjectRoleSource extends GroupRoleSource {
    public GroupProjectRoleSource(String name) {
      super(name);
    }
    public GroupProjectRoleSource(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public GroupProjectRoleSource(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * GroupRoleSource is the member-less middle of the chain RoleSource, GroupRoleSource,
   * GroupProjectRoleSource.
   */
  public static class GroupRoleSource extends RoleSource {
    public GroupRoleSource(String name) {
      super(name);
    }
    public GroupRoleSource(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public GroupRoleSource(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * HeaderItem has three leaves and no containers. HOME_URL carries the same string as
   * Resource.HOME_URL and Service.HOME_URL, but the three are distinct objects of distinct types.
   */
  public static class HeaderItem extends BaseField {
    public static final HeaderItem ID = new HeaderItem("id");

    public static final HeaderItem NAME = new HeaderItem("name");

    public static final HeaderItem HOME_URL = new HeaderItem("homeUrl");

    public HeaderItem(String name) {
      super(name);
    }
    public HeaderItem(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public HeaderItem(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Supertype of SystemFeature and ScopedFeature; declares no fields of its own.
   */
  public static class HubFeature extends BaseField {
    /**
     * HubFeature declares no constants, so in practice its fields come from its subclasses.
     * Partial.hubFeature(HubFeature...) accepts their constants, so ScopedFeature.KEY and
     * SystemFeature.NAME can share one Partial<HubFeature>.
     */
    public HubFeature(String name) {
      super(name);
    }
    public HubFeature(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public HubFeature(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * Import fields come only from these constructors; Partial._partial(new Import("x")) wraps them.
   */
  public static class Import extends BaseField {
    public Import(String name) {
      super(name);
    }
    public Import(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public Import(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * InternalSettings adds nothing to Settings, so InternalSettings.ID is Settings.ID.
   * Partial.internalSettings needs instances built with these constructors.
   */
  public static class InternalSettings extends Settings {
    public InternalSettings(String name) {
      super(name);
    }
    public InternalSettings(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public InternalSettings(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * InviteToken fields come only from these constructors, wrapped by Partial.inviteToken.
   */
  public static class InviteToken extends BaseField {
    public InviteToken(String name) {
      super(name);
    }
    public InviteToken(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public InviteToken(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

  /**
   * InvitedUser adds nothing to User, so InvitedUser.LOGIN is User.LOGIN, typed User. That
   * constant fits Partial.user but not Partial.invitedUser, which needs InvitedUser instances made
   * with these constructors.
   */
  public static class InvitedUser extends User {
    public InvitedUser(String name) {
      super(name);
    }
    public InvitedUser(String name, Set<BaseField> fields) {
      super(name, fields);
    }
    public InvitedUser(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

    /**
     * Jbaoauthauthmodule repeats every Externaloauth2module member with its own type and adds
     * three leaves of its own.
     */
    public static class Jbaoauthauthmodule extends Externaloauth2module {
        /**
         * @see BaseField#BaseField(String)
         */
        public Jbaoauthauthmodule(String fieldName) {
            super(fieldName);
        }

        /**
         * @see BaseField#BaseField(String, Set)
         */
        public Jbaoauthauthmodule(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * @see BaseField#BaseField(String, BaseField[])
         */
        public Jbaoauthauthmodule(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static final Jbaoauthauthmodule ID = new Jbaoauthauthmodule("id");
        public static final Jbaoauthauthmodule NAME = new Jbaoauthauthmodule("name");
        public static final Jbaoauthauthmodule ORDINAL = new Jbaoauthauthmodule("ordinal");
        public static final Jbaoauthauthmodule ACCOUNTS_SIZE = new Jbaoauthauthmodule("accountsSize");
        public static final Jbaoauthauthmodule DISABLED = new Jbaoauthauthmodule("disabled");
        public static final Jbaoauthauthmodule IS_DEFAULT = new Jbaoauthauthmodule("isDefault");
        public static final Jbaoauthauthmodule ALLOWED_CREATE_NEW_USERS = new Jbaoauthauthmodule("allowedCreateNewUsers");
        public static final Jbaoauthauthmodule SERVER_URL = new Jbaoauthauthmodule("serverUrl");
        public static final Jbaoauthauthmodule CONNECTION_TIMEOUT = new Jbaoauthauthmodule("connectionTimeout");
        public static final Jbaoauthauthmodule READ_TIMEOUT = new Jbaoauthauthmodule("readTimeout");
        public static final Jbaoauthauthmodule CLIENT_ID = new Jbaoauthauthmodule("clientId");
        public static final Jbaoauthauthmodule CLIENT_SECRET = new Jbaoauthauthmodule("clientSecret");
        public static final Jbaoauthauthmodule REDIRECT_URI = new Jbaoauthauthmodule("redirectUri");
        public static final Jbaoauthauthmodule ICON_URL = new Jbaoauthauthmodule("iconUrl");
        public static final Jbaoauthauthmodule EXTENSION_GRANT_TYPE = new Jbaoauthauthmodule("extensionGrantType");
        public static final Jbaoauthauthmodule USES_OLD_RETURN_URI = new Jbaoauthauthmodule("usesOldReturnUri");
        /**
         * The three constants from here on are additions not found in Externaloauth2module. Like
         * the rest, they are plain leaves.
         */
        public static final Jbaoauthauthmodule NEW_USER_RESTRICT_DOMAIN = new Jbaoauthauthmodule("newUserRestrictDomain");
        public static final Jbaoauthauthmodule JBA_CUSTOMER_CODE = new Jbaoauthauthmodule("jbaCustomerCode");
        public static final Jbaoauthauthmodule JBA_CUSTOMER_API_TOKEN = new Jbaoauthauthmodule("jbaCustomerApiToken");

        public static Jbaoauthauthmodule ALIASES(Alias... fields) {
            return new Jbaoauthauthmodule("aliases", fields);
        }

        public static Jbaoauthauthmodule AUTO_JOIN_GROUPS(UserGroup... fields) {
            return new Jbaoauthauthmodule("autoJoinGroups", fields);
        }

        public static Jbaoauthauthmodule GROUP_MAPPINGS(AuthModuleGroupMapping... fields) {
            return new Jbaoauthauthmodule("groupMappings", fields);
        }

        public static Jbaoauthauthmodule ATTRIBUTE_MAPPINGS(AuthModuleCustomAttributeMapping... fields) {
            return new Jbaoauthauthmodule("attributeMappings", fields);
        }
    }

    /**
     * Jbaoauthdetails repeats Details' members with its own type and adds LOGIN and FULL_NAME.
     */
    public static class Jbaoauthdetails extends Details {
        /**
         * @see BaseField#BaseField(String)
         */
        public Jbaoauthdetails(String fieldName) {
            super(fieldName);
        }

        /**
         * @see BaseField#BaseField(String, Set)
         */
        public Jbaoauthdetails(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * @see BaseField#BaseField(String, BaseField[])
         */
        public Jbaoauthdetails(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static final Jbaoauthdetails ID = new Jbaoauthdetails("id");
        public static final Jbaoauthdetails AUTH_MODULE_NAME = new Jbaoauthdetails("authModuleName");
        public static final Jbaoauthdetails LAST_ACCESS_TIME = new Jbaoauthdetails("lastAccessTime");
        public static final Jbaoauthdetails LAST_ACCESS_ADDRESS = new Jbaoauthdetails("lastAccessAddress");
        public static final Jbaoauthdetails LAST_ACCESS_USER_AGENT = new Jbaoauthdetails("lastAccessUserAgent");
        public static final Jbaoauthdetails LOGIN = new Jbaoauthdetails("login");
        public static final Jbaoauthdetails FULL_NAME = new Jbaoauthdetails("fullName");

        public static Jbaoauthdetails ALIASES(Alias... fields) {
            return new Jbaoauthdetails("aliases", fields);
        }

        public static Jbaoauthdetails EMAIL(Email... fields) {
            return new Jbaoauthdetails("email", fields);
        }

        public static Jbaoauthdetails AUTH_MODULE(Authmodule... fields) {
            return new Jbaoauthdetails("authModule", fields);
        }

        public static Jbaoauthdetails USER(User... fields) {
            return new Jbaoauthdetails("user", fields);
        }
    }

    /**
     * JIRA module implementation
     */
    public static class Jiraauthmodule extends Externalpasswordauthmodule {
        /**
         * @see BaseField#BaseField(String)
         */
        public Jiraauthmodule(String fieldName) {
            // Jiraauthmodule repeats every Externalpasswordauthmodule member, KEY_STORE included,
            // with its own type and adds nothing else, so its role is only to fit
            // Partial.jiraauthmodule.
            super(fieldName);
        }

        /**
         * @see BaseField#BaseField(String, Set)
         */
        public Jiraauthmodule(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * @see BaseField#BaseField(String, BaseField[])
         */
        public Jiraauthmodule(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static final Jiraauthmodule ID = new Jiraauthmodule("id");
        public static final Jiraauthmodule NAME = new Jiraauthmodule("name");
        public static final Jiraauthmodule ORDINAL = new Jiraauthmodule("ordinal");
        public static final Jiraauthmodule ACCOUNTS_SIZE = new Jiraauthmodule("accountsSize");
        public static final Jiraauthmodule DISABLED = new Jiraauthmodule("disabled");
        public static final Jiraauthmodule IS_DEFAULT = new Jiraauthmodule("isDefault");
        public static final Jiraauthmodule ALLOWED_CREATE_NEW_USERS = new Jiraauthmodule("allowedCreateNewUsers");
        public static final Jiraauthmodule SERVER_URL = new Jiraauthmodule("serverUrl");
        public static final Jiraauthmodule CONNECTION_TIMEOUT = new Jiraauthmodule("connectionTimeout");
        public static final Jiraauthmodule READ_TIMEOUT = new Jiraauthmodule("readTimeout");
        public static final Jiraauthmodule ALLOWED_TO_SAVE_PASSWORD = new Jiraauthmodule("allowedToSavePassword");
        public static final Jiraauthmodule CHANGE_PASSWORD_URI = new Jiraauthmodule("changePasswordUri");

        public static Jiraauthmodule ALIASES(Alias... fields) {
            return new Jiraauthmodule("aliases", fields);
        }

        public static Jiraauthmodule AUTO_JOIN_GROUPS(UserGroup... fields) {
            return new Jiraauthmodule("autoJoinGroups", fields);
        }

        public static Jiraauthmodule GROUP_MAPPINGS(AuthModuleGroupMapping... fields) {
            return new Jiraauthmodule("groupMappings", fields);
        }

        public static Jiraauthmodule ATTRIBUTE_MAPPINGS(AuthModuleCustomAttributeMapping... fields) {
            return new Jiraauthmodule("attributeMappings", fields);
        }

        public static Jiraauthmodule KEY_STORE(KeyStore... fields) {
            return new Jiraauthmodule("keyStore", fields);
        }
    }

    /**
     * Jiradetails adds LOGIN, FULL_NAME and CHANGE_PASSWORD_URL, all leaves, to the Details
     * members.
     */
    public static class Jiradetails extends Details {
        /**
         * @see BaseField#BaseField(String)
         */
        public Jiradetails(String fieldName) {
            super(fieldName);
        }

        /**
         * @see BaseField#BaseField(String, Set)
         */
        public Jiradetails(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * @see BaseField#BaseField(String, BaseField[])
         */
        public Jiradetails(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static final Jiradetails ID = new Jiradetails("id");
        public static final Jiradetails AUTH_MODULE_NAME = new Jiradetails("authModuleName");
        public static final Jiradetails LAST_ACCESS_TIME = new Jiradetails("lastAccessTime");
        public static final Jiradetails LAST_ACCESS_ADDRESS = new Jiradetails("lastAccessAddress");
        public static final Jiradetails LAST_ACCESS_USER_AGENT = new Jiradetails("lastAccessUserAgent");
        public static final Jiradetails LOGIN = new Jiradetails("login");
        public static final Jiradetails FULL_NAME = new Jiradetails("fullName");
        public static final Jiradetails CHANGE_PASSWORD_URL = new Jiradetails("changePasswordUrl");

        public static Jiradetails ALIASES(Alias... fields) {
            return new Jiradetails("aliases", fields);
        }

        public static Jiradetails EMAIL(Email... fields) {
            return new Jiradetails("email", fields);
        }

        public static Jiradetails AUTH_MODULE(Authmodule... fields) {
            return new Jiradetails("authModule", fields);
        }

        public static Jiradetails USER(User... fields) {
            return new Jiradetails("user", fields);
        }
    }

  /**
   * CERTIFICATE_DATA is a leaf named "certificateData", while CERTIFICATE is a container named
   * "certificate" of CertificateInfo fields. They are different names, and only the second can
   * carry children.
   */
  public static class KeyStore extends BaseField {

    public static final KeyStore ID = new KeyStore("id");

    public static final KeyStore NAME = new KeyStore("name");

    public static final KeyStore CERTIFICATE_DATA = new KeyStore("certificateData");

    public static KeyStore ALIASES(Alias... fields) {
      return new KeyStore("aliases", fields);
    }

    /**
     * Example: DATA(KeyStoreData.BYTES, KeyStoreData.PASSWORD) builds a "data" node with the two
     * KeyStoreData leaves.
     */
    public static KeyStore DATA(KeyStoreData... fields) {
      return new KeyStore("data", fields);
    }

    public static KeyStore CERTIFICATE(CertificateInfo... fields) {
      return new KeyStore("certificate", fields);
    }


    public KeyStore(String name) {
      super(name);
    }

    public KeyStore(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public KeyStore(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

    /**
     * KeyStoreData has two leaves, reached from KeyStore.DATA.
     */
    public static class KeyStoreData extends BaseField {
        /**
         * @see BaseField#BaseField(String)
         */
        public KeyStoreData(String fieldName) {
            super(fieldName);
        }

        /**
         * @see BaseField#BaseField(String, Set)
         */
        public KeyStoreData(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * @see BaseField#BaseField(String, BaseField[])
         */
        public KeyStoreData(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static final KeyStoreData BYTES = new KeyStoreData("bytes");
        public static final KeyStoreData PASSWORD = new KeyStoreData("password");

    }

    /**
     * Ldapauthmodule repeats every Externalpasswordauthmodule member and adds many leaves of its
     * own. None of the additions is a container, so the only nesting comes from the factory names
     * it shares with the other modules.
     */
    public static class Ldapauthmodule extends Externalpasswordauthmodule {
        /**
         * @see BaseField#BaseField(String)
         */
        public Ldapauthmodule(String fieldName) {
            super(fieldName);
        }

        /**
         * @see BaseField#BaseField(String, Set)
         */
        public Ldapauthmodule(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * @see BaseField#BaseField(String, BaseField[])
         */
        public Ldapauthmodule(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static final Ldapauthmodule ID = new Ldapauthmodule("id");
        public static final Ldapauthmodule NAME = new Ldapauthmodule("name");
        public static final Ldapauthmodule ORDINAL = new Ldapauthmodule("ordinal");
        public static final Ldapauthmodule ACCOUNTS_SIZE = new Ldapauthmodule("accountsSize");
        public static final Ldapauthmodule DISABLED = new Ldapauthmodule("disabled");
        public static final Ldapauthmodule IS_DEFAULT = new Ldapauthmodule("isDefault");
        public static final Ldapauthmodule ALLOWED_CREATE_NEW_USERS = new Ldapauthmodule("allowedCreateNewUsers");
        public static final Ldapauthmodule SERVER_URL = new Ldapauthmodule("serverUrl");
        public static final Ldapauthmodule CONNECTION_TIMEOUT = new Ldapauthmodule("connectionTimeout");
        public static final Ldapauthmodule READ_TIMEOUT = new Ldapauthmodule("readTimeout");
        public static final Ldapauthmodule ALLOWED_TO_SAVE_PASSWORD = new Ldapauthmodule("allowedToSavePassword");
        public static final Ldapauthmodule CHANGE_PASSWORD_URI = new Ldapauthmodule("changePasswordUri");
        public static final Ldapauthmodule FILTER = new Ldapauthmodule("filter");
        /**
         * The constant name splits the capitals of "formatDN" into separate words. The string
         * passed to the constructor, not the Java name, is what the field carries.
         */
        public static final Ldapauthmodule FORMAT_D_N = new Ldapauthmodule("formatDN");
        public static final Ldapauthmodule EMAIL_ATTRIBUTE_NAME = new Ldapauthmodule("emailAttributeName");
        public static final Ldapauthmodule FULL_NAME_ATTRIBUTE_NAME = new Ldapauthmodule("fullNameAttributeName");
        public static final Ldapauthmodule USER_ID_ATTRIBUTE_NAME = new Ldapauthmodule("userIdAttributeName");
        public static final Ldapauthmodule V_C_S_NAME_ATTRIBUTE_NAME = new Ldapauthmodule("VCSNameAttributeName");
        public static final Ldapauthmodule GROUPS_ATTRIBUTE_NAME = new Ldapauthmodule("groupsAttributeName");
        public static final Ldapauthmodule ACCOUNT_EXPIRES_ATTRIBUTE_NAME = new Ldapauthmodule("accountExpiresAttributeName");
        public static final Ldapauthmodule USER_ACCOUNT_CONTROL_ATTRIBUTE_NAME = new Ldapauthmodule("userAccountControlAttributeName");
        public static final Ldapauthmodule LOCKOUT_THRESHOLD_ATTRIBUTE_NAME = new Ldapauthmodule("lockoutThresholdAttributeName");
        public static final Ldapauthmodule LOCKOUT_TIME_ATTRIBUTE_NAME = new Ldapauthmodule("lockoutTimeAttributeName");
        public static final Ldapauthmodule LOCKOUT_DURATION_ATTRIBUTE_NAME = new Ldapauthmodule("lockoutDurationAttributeName");
        public static final Ldapauthmodule BIND_USER_LOGIN = new Ldapauthmodule("bindUserLogin");
        public static final Ldapauthmodule BIND_USER_PASSWORD = new Ldapauthmodule("bindUserPassword");
        public static final Ldapauthmodule USE_BIND_USER = new Ldapauthmodule("useBindUser");
        public static final Ldapauthmodule REFERRAL_IGNORED = new Ldapauthmodule("referralIgnored");
        public static final Ldapauthmodule USER_STATUS_IGNORED = new Ldapauthmodule("userStatusIgnored");
        public static final Ldapauthmodule SYNC_INTERVAL = new Ldapauthmodule("syncInterval");

        public static Ldapauthmodule ALIASES(Alias... fields) {
            return new Ldapauthmodule("aliases", fields);
        }

        public static Ldapauthmodule AUTO_JOIN_GROUPS(UserGroup... fields) {
            return new Ldapauthmodule("autoJoinGroups", fields);
        }

        public static Ldapauthmodule GROUP_MAPPINGS(AuthModuleGroupMapping... fields) {
            return new Ldapauthmodule("groupMappings", fields);
        }

        public static Ldapauthmodule ATTRIBUTE_MAPPINGS(AuthModuleCustomAttributeMapping... fields) {
            return new Ldapauthmodule("attributeMappings", fields);
        }

        public static Ldapauthmodule KEY_STORE(KeyStore... fields) {
            return new Ldapauthmodule("keyStore", fields);
        }
    }

    /**
     * USERID carries the all-lower-case string "userid", and V_C_S_NAME carries "VCSName". As
     * everywhere in this file, the exact strings are what matter and must keep their spelling.
     */
    public static class Ldapdetails extends Details {
        /**
         * @see BaseField#BaseField(String)
         */
        public Ldapdetails(String fieldName) {
            super(fieldName);
        }

        /**
         * @see BaseField#BaseField(String, Set)
         */
        public Ldapdetails(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * @see BaseField#BaseField(String, BaseField[])
         */
        public Ldapdetails(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static final Ldapdetails ID = new Ldapdetails("id");
        public static final Ldapdetails AUTH_MODULE_NAME = new Ldapdetails("authModuleName");
        public static final Ldapdetails LAST_ACCESS_TIME = new Ldapdetails("lastAccessTime");
        public static final Ldapdetails LAST_ACCESS_ADDRESS = new Ldapdetails("lastAccessAddress");
        public static final Ldapdetails LAST_ACCESS_USER_AGENT = new Ldapdetails("lastAccessUserAgent");
        public static final Ldapdetails USERID = new Ldapdetails("userid");
        public static final Ldapdetails FULL_NAME = new Ldapdetails("fullName");
        public static final Ldapdetails CHANGE_PASSWORD_URL = new Ldapdetails("changePasswordUrl");
        public static final Ldapdetails V_C_S_NAME = new Ldapdetails("VCSName");
        public static final Ldapdetails LDAP_GROUP_NAMES = new Ldapdetails("ldapGroupNames");
        public static final Ldapdetails USER_STATUS = new Ldapdetails("userStatus");

        public static Ldapdetails ALIASES(Alias... fields) {
            return new Ldapdetails("aliases", fields);
        }

        public static Ldapdetails EMAIL(Email... fields) {
            return new Ldapdetails("email", fields);
        }

        public static Ldapdetails AUTH_MODULE(Authmodule... fields) {
            return new Ldapdetails("authModule", fields);
        }

        public static Ldapdetails USER(User... fields) {
            return new Ldapdetails("user", fields);
        }
    }

    /**
     * License extends Settings, repeats its ID and ALIASES, then adds license leaves and four
     * containers. Service.LICENSE_SETTINGS, User.LICENSES and the LICENSES factories of the User
     * subclasses take License..., so License trees can sit inside service and user trees.
     */
    public static class License extends Settings {
        /**
         * @see BaseField#BaseField(String)
         */
        public License(String fieldName) {
            super(fieldName);
        }

        /**
         * @see BaseField#BaseField(String, Set)
         */
        public License(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * @see BaseField#BaseField(String, BaseField[])
         */
        public License(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static final License ID = new License("id");
        public static final License LICENSE_KEY = new License("licenseKey");
        public static final License LICENSE_NAME = new License("licenseName");
        public static final License AVAILABLE_LICENSES = new License("availableLicenses");
        public static final License AVAILABLE_AGENT_LICENSES = new License("availableAgentLicenses");
        public static final License AVAILABLE_REPORTER_LICENSES = new License("availableReporterLicenses");

        public static License ALIASES(Alias... fields) {
            return new License("aliases", fields);
        }

        public static License SERVICE(Service... fields) {
            return new License("service", fields);
        }

        public static License USERS(User... fields) {
            return new License("users", fields);
        }

        public static License AUTO_JOIN_GROUPS(UserGroup... fields) {
            return new License("autoJoinGroups", fields);
        }

        /**
         * Example: LICENSE_INFO(LicenseInfo.USER_COUNT, LicenseInfo.EXPIRATION_DATE) builds a
         * "licenseInfo" node with two leaves.
         */
        public static License LICENSE_INFO(LicenseInfo... fields) {
            return new License("licenseInfo", fields);
        }
    }

    /**
     * LicenseInfo has leaves only. Its constructors mark their parameters final, which changes
     * nothing for callers; they are the same forwarding trio as elsewhere.
     */
    public static class LicenseInfo extends BaseField {
        public static final LicenseInfo PRODUCT = new LicenseInfo("product");
        public static final LicenseInfo LICENSE_TYPE = new LicenseInfo("licenseType");
        public static final LicenseInfo MAJOR_VERSION = new LicenseInfo("majorVersion");
        public static final LicenseInfo MINOR_VERSION = new LicenseInfo("minorVersion");
        public static final LicenseInfo BUILD_NUMBER = new LicenseInfo("buildNumber");
        public static final LicenseInfo USER_COUNT = new LicenseInfo("userCount");
        public static final LicenseInfo AGENT_COUNT = new LicenseInfo("agentCount");
        public static final LicenseInfo REPORTER_COUNT = new LicenseInfo("reporterCount");
        public static final LicenseInfo EXPIRATION_DATE = new LicenseInfo("expirationDate");
        public static final LicenseInfo FREE_UPDATE_END = new LicenseInfo("freeUpdateEnd");
        public static final LicenseInfo HOSTED = new LicenseInfo("hosted");
        public static final LicenseInfo CHANGE_YOU_TRACK_LOGO_FORBIDDEN = new LicenseInfo("changeYouTrackLogoForbidden");
        public static final LicenseInfo GUEST_BAN_FORBIDDEN = new LicenseInfo("guestBanForbidden");
        public static final LicenseInfo INVALIDITY_REASON = new LicenseInfo("invalidityReason");

        public LicenseInfo(final String name) {
            super(name);
        }

        public LicenseInfo(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public LicenseInfo(final String name, final BaseField[] partial) {
            super(name, partial);
        }
    }

    /**
     * LinkChange redeclares Change's two leaves with its own type and adds ADDED and REMOVED,
     * which both nest LinkData.
     */
    public static class LinkChange extends Change {
        public static final LinkChange FIELD_NAME = new LinkChange("fieldName");
        public static final LinkChange FIELD_TYPE = new LinkChange("fieldType");

        public LinkChange(final String name) {
            super(name);
        }

        public LinkChange(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public LinkChange(final String name, final BaseField[] partial) {
            super(name, partial);
        }

        /**
         * Example: REMOVED(LinkData.ID, LinkData.PRESENTATION) gives a "removed" node with two
         * leaves; ADDED builds the same shape under "added".
         */
        public static LinkChange REMOVED(final LinkData... linkData) {
            return new LinkChange("removed", linkData);
        }

        public static LinkChange ADDED(final LinkData... linkData) {
            return new LinkChange("added", linkData);
        }
    }

    /**
     * LinkData has two leaves, reached through LinkChange.ADDED and LinkChange.REMOVED.
     */
    public static class LinkData extends BaseField {
        public static final LinkData ID = new LinkData("id");
        public static final LinkData PRESENTATION = new LinkData("presentation");

        public LinkData(final String name) {
            super(name);
        }

        public LinkData(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public LinkData(final String name, final BaseField[] partial) {
            super(name, partial);
        }
    }

	/**
	 * Inside Partial the simple name Locale refers to this class. Code elsewhere that imports both
	 * java.util.Locale and Partial.Locale by simple name will not compile, so one of the two has
	 * to be written qualified.
	 */
	public static class Locale extends BaseField {

		public static final Locale NAME = new Locale("name");

		public static final Locale LABEL = new Locale("label");

		public static final Locale LANGUAGE = new Locale("language");

		public static final Locale REGION = new Locale("region");

		public static final Locale COMMUNITY = new Locale("community");

		public Locale(String name) {
			super(name);
		}

		public Locale(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public Locale(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

    /**
     * Loginuserdetails repeats every Coreuserdetails member with its own type and adds LOGIN.
     */
    public static class Loginuserdetails extends Coreuserdetails {
        public static final Loginuserdetails ID = new Loginuserdetails("id");
        public static final Loginuserdetails AUTH_MODULE_NAME = new Loginuserdetails("authModuleName");
        public static final Loginuserdetails LAST_ACCESS_TIME = new Loginuserdetails("lastAccessTime");
        public static final Loginuserdetails LAST_ACCESS_ADDRESS = new Loginuserdetails("lastAccessAddress");
        public static final Loginuserdetails LAST_ACCESS_USER_AGENT = new Loginuserdetails("lastAccessUserAgent");
        public static final Loginuserdetails PASSWORD_CHANGE_REQUIRED = new Loginuserdetails("passwordChangeRequired");
        public static final Loginuserdetails LOGIN = new Loginuserdetails("login");

        public Loginuserdetails(final String name) {
            super(name);
        }

        public Loginuserdetails(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public Loginuserdetails(final String name, final BaseField[] partial) {
            super(name, partial);
        }

        public static Loginuserdetails ALIASES(final Alias... alias) {
            return new Loginuserdetails("aliases", alias);
        }

        public static Loginuserdetails EMAIL(final Email... email) {
            return new Loginuserdetails("email", email);
        }

        public static Loginuserdetails AUTH_MODULE(final Authmodule... authmodule) {
            return new Loginuserdetails("authModule", authmodule);
        }

        public static Loginuserdetails USER(final User... user) {
            return new Loginuserdetails("user", user);
        }

        public static Loginuserdetails PASSWORD(final Password... password) {
            return new Loginuserdetails("password", password);
        }

        public static Loginuserdetails ORIGIN_SERVICE(final Service... service) {
            return new Loginuserdetails("originService", service);
        }
    }

    /**
     * Md5password redeclares OLD_VALUE and adds HASHED_VALUE and SALT, the same three names as
     * Shapassword. The two classes are siblings under Password, so their constants share strings
     * but not types.
     */
    public static class Md5password extends Password {
        public static final Md5password OLD_VALUE = new Md5password("oldValue");
        public static final Md5password HASHED_VALUE = new Md5password("hashedValue");
        public static final Md5password SALT = new Md5password("salt");

        public Md5password(final String name) {
            super(name);
        }

        public Md5password(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public Md5password(final String name, final BaseField[] partial) {
            super(name, partial);
        }
    }

    /**
     * Memory has three leaves, reached through Metrics.MEMORY.
     */
    public static class Memory extends BaseField {
        public static final Memory AVAILABLE = new Memory("available");
        public static final Memory ALLOCATED = new Memory("allocated");
        public static final Memory USED = new Memory("used");

        public Memory(final String name) {
            super(name);
        }

        public Memory(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public Memory(final String name, final BaseField[] partial) {
            super(name, partial);
        }
    }

    /**
     * All four MergeTokens members are plain leaves, FOUND_USERS, NO_USER_ATTEMPTS and
     * CREATE_HUB_DETAILS included. To nest children under one of them, call a two-argument
     * constructor, for example new MergeTokens("foundUsers", new BaseField[] {AuthFoundUser.ID}).
     */
    public static class MergeTokens extends BaseField {
        public static final MergeTokens USER_ID = new MergeTokens("userId");
        public static final MergeTokens FOUND_USERS = new MergeTokens("foundUsers");
        public static final MergeTokens NO_USER_ATTEMPTS = new MergeTokens("noUserAttempts");
        public static final MergeTokens CREATE_HUB_DETAILS = new MergeTokens("createHubDetails");

        public MergeTokens(final String name) {
            super(name);
        }

        public MergeTokens(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public MergeTokens(final String name, final BaseField[] partial) {
            super(name, partial);
        }
    }

    /**
     * Metrics has four leaves and three containers. MEMORY and DATABASE lead to leaf-only classes,
     * so a Metrics tree built from these factories is at most two levels deep.
     */
    public static class Metrics extends BaseField {
        public static final Metrics ID = new Metrics("id");
        public static final Metrics AVAILABLE_PROCESSORS = new Metrics("availableProcessors");
        public static final Metrics SERVER_START_TIME = new Metrics("serverStartTime");
        public static final Metrics LOGS_FOLDER = new Metrics("logsFolder");

        public Metrics(final String name) {
            super(name);
        }

        public Metrics(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public Metrics(final String name, final BaseField[] partial) {
            super(name, partial);
        }

        public static Metrics ALIASES(final Alias... alias) {
            return new Metrics("aliases", alias);
        }

        public static Metrics MEMORY(final Memory... memory) {
            return new Metrics("memory", memory);
        }

        public static Metrics DATABASE(final Database... database) {
            return new Metrics("database", database);
        }
    }

    /**
     * APPLIED and ID are leaves, so a Migrations tree stays flat apart from ALIASES.
     */
    public static class Migrations extends BaseField {
        public static final Migrations ID = new Migrations("id");
        public static final Migrations APPLIED = new Migrations("applied");

        public Migrations(final String name) {
            super(name);
        }

        public Migrations(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public Migrations(final String name, final BaseField[] partial) {
            super(name, partial);
        }

        public static Migrations ALIASES(final Alias... alias) {
            return new Migrations("aliases", alias);
        }
    }

  /**
   * NameValue has two leaves, nested under Error.ERROR_PARAMS.
   */
  public static class NameValue extends BaseField {

    /**
     * Name of parameter.
     */
    public static final NameValue NAME = new NameValue("name");

    /**
     * Value of parameter
     */
    public static final NameValue VALUE = new NameValue("value");


    public NameValue(String name) {
      super(name);
    }

    public NameValue(String name, Set<BaseField> fields) {
      super(name, fields);
    }

    public NameValue(String name, BaseField[] fields) {
      super(name, fields);
    }
  }

    /**
     * Oauth2authmodule repeats every Externaloauth2module member and adds a long list of leaves.
     * As with Ldapauthmodule, none of them is a container.
     */
    public static class Oauth2authmodule extends Externaloauth2module {
        public static final Oauth2authmodule ID = new Oauth2authmodule("id");
        public static final Oauth2authmodule NAME = new Oauth2authmodule("name");
        public static final Oauth2authmodule ORDINAL = new Oauth2authmodule("ordinal");
        public static final Oauth2authmodule ACCOUNTS_SIZE = new Oauth2authmodule("accountsSize");
        public static final Oauth2authmodule DISABLED = new Oauth2authmodule("disabled");
        public static final Oauth2authmodule IS_DEFAULT = new Oauth2authmodule("isDefault");
        public static final Oauth2authmodule ALLOWED_CREATE_NEW_USERS = new Oauth2authmodule("allowedCreateNewUsers");
        public static final Oauth2authmodule SERVER_URL = new Oauth2authmodule("serverUrl");
        public static final Oauth2authmodule CONNECTION_TIMEOUT = new Oauth2authmodule("connectionTimeout");
        public static final Oauth2authmodule READ_TIMEOUT = new Oauth2authmodule("readTimeout");
        public static final Oauth2authmodule CLIENT_ID = new Oauth2authmodule("clientId");
        public static final Oauth2authmodule CLIENT_SECRET = new Oauth2authmodule("clientSecret");
        public static final Oauth2authmodule REDIRECT_URI = new Oauth2authmodule("redirectUri");
        public static final Oauth2authmodule ICON_URL = new Oauth2authmodule("iconUrl");
        public static final Oauth2authmodule EXTENSION_GRANT_TYPE = new Oauth2authmodule("extensionGrantType");
        public static final Oauth2authmodule USES_OLD_RETURN_URI = new Oauth2authmodule("usesOldReturnUri");
        public static final Oauth2authmodule SCOPE = new Oauth2authmodule("scope");
        public static final Oauth2authmodule TOKEN_URL = new Oauth2authmodule("tokenUrl");
        public static final Oauth2authmodule FORM_CLIENT_AUTH = new Oauth2authmodule("formClientAuth");
        public static final Oauth2authmodule USER_INFO_URL = new Oauth2authmodule("userInfoUrl");
        public static final Oauth2authmodule JWKS_URL = new Oauth2authmodule("jwksUrl");
        public static final Oauth2authmodule USER_ID_PATH = new Oauth2authmodule("userIdPath");
        public static final Oauth2authmodule USER_EMAIL_URL = new Oauth2authmodule("userEmailUrl");
        public static final Oauth2authmodule USER_AVATAR_URL = new Oauth2authmodule("userAvatarUrl");
        public static final Oauth2authmodule USER_EMAIL_PATH = new Oauth2authmodule("userEmailPath");
        public static final Oauth2authmodule USER_EMAIL_VERIFIED_PATH = new Oauth2authmodule("userEmailVerifiedPath");
        public static final Oauth2authmodule USER_NAME_PATH = new Oauth2authmodule("userNamePath");
        public static final Oauth2authmodule FULL_NAME_PATH = new Oauth2authmodule("fullNamePath");
        public static final Oauth2authmodule USER_PICTURE_ID_PATH = new Oauth2authmodule("userPictureIdPath");
        public static final Oauth2authmodule USER_PICTURE_URL_PATTERN = new Oauth2authmodule("userPictureUrlPattern");
        public static final Oauth2authmodule EMAIL_VERIFIED_BY_DEFAULT = new Oauth2authmodule("emailVerifiedByDefault");
        public static final Oauth2authmodule USER_GROUPS_PATH = new Oauth2authmodule("userGroupsPath");

        public Oauth2authmodule(final String name) {
            super(name);
        }

        public Oauth2authmodule(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public Oauth2authmodule(final String name, final BaseField[] partial) {
            super(name, partial);
        }

        public static Oauth2authmodule ALIASES(final Alias... alias) {
            return new Oauth2authmodule("aliases", alias);
        }

        public static Oauth2authmodule AUTO_JOIN_GROUPS(final UserGroup... userGroup) {
            return new Oauth2authmodule("autoJoinGroups", userGroup);
        }

        public static Oauth2authmodule GROUP_MAPPINGS(final AuthModuleGroupMapping... authModuleGroupMapping) {
            return new Oauth2authmodule("groupMappings", authModuleGroupMapping);
        }

        public static Oauth2authmodule ATTRIBUTE_MAPPINGS(final AuthModuleCustomAttributeMapping... authModuleCustomAttributeMapping) {
            return new Oauth2authmodule("attributeMappings", authModuleCustomAttributeMapping);
        }
    }

    /**
     * Oauth2details adds IDENTIFIER, USER_NAME, FULL_NAME, AVATAR and GROUP_NAMES as leaves to the
     * Details members. AVATAR here is a leaf, not the Avatar container found on User.
     */
    public static class Oauth2details extends Details {
        public static final Oauth2details ID = new Oauth2details("id");
        public static final Oauth2details AUTH_MODULE_NAME = new Oauth2details("authModuleName");
        public static final Oauth2details LAST_ACCESS_TIME = new Oauth2details("lastAccessTime");
        public static final Oauth2details LAST_ACCESS_ADDRESS = new Oauth2details("lastAccessAddress");
        public static final Oauth2details LAST_ACCESS_USER_AGENT = new Oauth2details("lastAccessUserAgent");
        public static final Oauth2details IDENTIFIER = new Oauth2details("identifier");
        public static final Oauth2details USER_NAME = new Oauth2details("userName");
        public static final Oauth2details FULL_NAME = new Oauth2details("fullName");
        public static final Oauth2details AVATAR = new Oauth2details("avatar");
        public static final Oauth2details GROUP_NAMES = new Oauth2details("groupNames");

        public Oauth2details(final String name) {
            super(name);
        }

        public Oauth2details(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public Oauth2details(final String name, final BaseField[] partial) {
            super(name, partial);
        }

        public static Oauth2details ALIASES(final Alias... alias) {
            return new Oauth2details("aliases", alias);
        }

        public static Oauth2details EMAIL(final Email... email) {
            return new Oauth2details("email", email);
        }

        public static Oauth2details AUTH_MODULE(final Authmodule... authmodule) {
            return new Oauth2details("authModule", authmodule);
        }

        public static Oauth2details USER(final User... user) {
            return new Oauth2details("user", user);
        }
    }

    /**
     * OktaAuthmodule repeats every Externaloauth2module member with its own type and adds four
     * leaves.
     */
    public static class OktaAuthmodule extends Externaloauth2module {
        public static final OktaAuthmodule ID = new OktaAuthmodule("id");
        public static final OktaAuthmodule NAME = new OktaAuthmodule("name");
        public static final OktaAuthmodule ORDINAL = new OktaAuthmodule("ordinal");
        public static final OktaAuthmodule ACCOUNTS_SIZE = new OktaAuthmodule("accountsSize");
        public static final OktaAuthmodule DISABLED = new OktaAuthmodule("disabled");
        public static final OktaAuthmodule IS_DEFAULT = new OktaAuthmodule("isDefault");
        public static final OktaAuthmodule ALLOWED_CREATE_NEW_USERS = new OktaAuthmodule("allowedCreateNewUsers");
        public static final OktaAuthmodule SERVER_URL = new OktaAuthmodule("serverUrl");
        public static final OktaAuthmodule CONNECTION_TIMEOUT = new OktaAuthmodule("connectionTimeout");
        public static final OktaAuthmodule READ_TIMEOUT = new OktaAuthmodule("readTimeout");
        public static final OktaAuthmodule CLIENT_ID = new OktaAuthmodule("clientId");
        public static final OktaAuthmodule CLIENT_SECRET = new OktaAuthmodule("clientSecret");
        public static final OktaAuthmodule REDIRECT_URI = new OktaAuthmodule("redirectUri");
        public static final OktaAuthmodule ICON_URL = new OktaAuthmodule("iconUrl");
        public static final OktaAuthmodule EXTENSION_GRANT_TYPE = new OktaAuthmodule("extensionGrantType");
        public static final OktaAuthmodule USES_OLD_RETURN_URI = new OktaAuthmodule("usesOldReturnUri");
        public static final OktaAuthmodule AUTH_URL = new OktaAuthmodule("authUrl");
        public static final OktaAuthmodule OKTA_DOMAIN = new OktaAuthmodule("oktaDomain");
        public static final OktaAuthmodule API_TOKEN = new OktaAuthmodule("apiToken");
        public static final OktaAuthmodule SYNC_INTERVAL = new OktaAuthmodule("syncInterval");

        public OktaAuthmodule(final String name) {
            super(name);
        }

        public OktaAuthmodule(final String name, final Set<BaseField> partial) {
            super(name, partial);
        }

        public OktaAuthmodule(final String name, final BaseField[] partial) {
            super(name, partial);
        }

        public static OktaAuthmodule ALIASES(final Alias... alias) {
            return new OktaAuthmodule("aliases", alias);
        }

        public static OktaAuthmodule AUTO_JOIN_GROUPS(final UserGroup... userGroup) {
            return new OktaAuthmodule("autoJoinGroups", userGroup);
        }

        public static OktaAuthmodule GROUP_MAPPINGS(final AuthModuleGroupMapping... authModuleGroupMapping) {
            return new OktaAuthmodule("groupMappings", authModuleGroupMapping);
        }

        public static OktaAuthmodule ATTRIBUTE_MAPPINGS(final AuthModuleCustomAttributeMapping... authModuleCustomAttributeMapping) {
            return new OktaAuthmodule("attributeMappings", authModuleCustomAttributeMapping);
        }
    }

    /**
     * Oktadetails adds four leaves to the Details members; unlike Oauth2details, it has no AVATAR.
     */
    public static class Oktadetails extends Details {

        public static final Oktadetails ID = new Oktadetails("id");

        public static final Oktadetails AUTH_MODULE_NAME = new Oktadetails("authModuleName");

        public static final Oktadetails LAST_ACCESS_TIME = new Oktadetails("lastAccessTime");

        public static final Oktadetails LAST_ACCESS_ADDRESS = new Oktadetails("lastAccessAddress");

        public static final Oktadetails LAST_ACCESS_USER_AGENT = new Oktadetails("lastAccessUserAgent");

        public static final Oktadetails IDENTIFIER = new Oktadetails("identifier");

        public static final Oktadetails USER_NAME = new Oktadetails("userName");

        public static final Oktadetails FULL_NAME = new Oktadetails("fullName");

        public static final Oktadetails GROUP_NAMES = new Oktadetails("groupNames");

        public Oktadetails(String name) {
            super(name);
        }

        public Oktadetails(String name, Set<BaseField> superSet) {
            super(name, superSet);
        }

        public Oktadetails(String name, BaseField[] fields) {
            super(name, fields);
        }

        public static Oktadetails ALIASES(Alias... fields) {
            return new Oktadetails("aliases", fields);
        }

        public static Oktadetails EMAIL(Email... fields) {
            return new Oktadetails("email", fields);
        }

        public static Oktadetails AUTH_MODULE(Authmodule... fields) {
            return new Oktadetails("authModule", fields);
        }

        public static Oktadetails USER(User... fields) {
            return new Oktadetails("user", fields);
        }
    }

    /**
     * Openidauthmodule extends Externalauthmodule directly, not Externaloauth2module, so it has no
     * CLIENT_ID or REDIRECT_URI. Its additions are all leaves; ICON_URL is declared here anew
     * because Externalauthmodule has none.
     */
    public static class Openidauthmodule extends Externalauthmodule {

        public static final Openidauthmodule ID = new Openidauthmodule("id");

        public static final Openidauthmodule NAME = new Openidauthmodule("name");

        public static final Openidauthmodule ORDINAL = new Openidauthmodule("ordinal");

        public static final Openidauthmodule ACCOUNTS_SIZE = new Openidauthmodule("accountsSize");

        public static final Openidauthmodule DISABLED = new Openidauthmodule("disabled");

        public static final Openidauthmodule IS_DEFAULT = new Openidauthmodule("isDefault");

        public static final Openidauthmodule ALLOWED_CREATE_NEW_USERS = new Openidauthmodule("allowedCreateNewUsers");

        public static final Openidauthmodule SERVER_URL = new Openidauthmodule("serverUrl");

        public static final Openidauthmodule CONNECTION_TIMEOUT = new Openidauthmodule("connectionTimeout");

        public static final Openidauthmodule READ_TIMEOUT = new Openidauthmodule("readTimeout");

        public static final Openidauthmodule EMAIL_SCHEMA = new Openidauthmodule("emailSchema");

        public static final Openidauthmodule FIRST_NAME_SCHEMA = new Openidauthmodule("firstNameSchema");

        public static final Openidauthmodule LAST_NAME_SCHEMA = new Openidauthmodule("lastNameSchema");

        public static final Openidauthmodule FULL_NAME_SCHEMA = new Openidauthmodule("fullNameSchema");

        public static final Openidauthmodule AVATAR_SCHEMA = new Openidauthmodule("avatarSchema");

        public static final Openidauthmodule URL_PATTERN = new Openidauthmodule("urlPattern");

        public static final Openidauthmodule ICON_URL = new Openidauthmodule("iconUrl");

        public static final Openidauthmodule EMAIL_VERIFIED = new Openidauthmodule("emailVerified");

        public Openidauthmodule(String name) {
            super(name);
        }

        public Openidauthmodule(String name, Set<BaseField> superSet) {
            super(name, superSet);
        }

        public Openidauthmodule(String name, BaseField[] fields) {
            super(name, fields);
        }

        public static Openidauthmodule ALIASES(Alias... fields) {
            return new Openidauthmodule("aliases", fields);
        }

        public static Openidauthmodule AUTO_JOIN_GROUPS(UserGroup... fields) {
            return new Openidauthmodule("autoJoinGroups", fields);
        }

        public static Openidauthmodule GROUP_MAPPINGS(AuthModuleGroupMapping... fields) {
            return new Openidauthmodule("groupMappings", fields);
        }

        public static Openidauthmodule ATTRIBUTE_MAPPINGS(AuthModuleCustomAttributeMapping... fields) {
            return new Openidauthmodule("attributeMappings", fields);
        }
    }

    /**
     * Openiddetails adds IDENTIFIER, FULL_NAME and AVATAR as leaves to the Details members.
     */
    public static class Openiddetails extends Details {

        public static final Openiddetails ID = new Openiddetails("id");

        public static final Openiddetails AUTH_MODULE_NAME = new Openiddetails("authModuleName");

        public static final Openiddetails LAST_ACCESS_TIME = new Openiddetails("lastAccessTime");

        public static final Openiddetails LAST_ACCESS_ADDRESS = new Openiddetails("lastAccessAddress");

        public static final Openiddetails LAST_ACCESS_USER_AGENT = new Openiddetails("lastAccessUserAgent");

        public static final Openiddetails IDENTIFIER = new Openiddetails("identifier");

        public static final Openiddetails FULL_NAME = new Openiddetails("fullName");

        public static final Openiddetails AVATAR = new Openiddetails("avatar");

        public Openiddetails(String name) {
            super(name);
        }

        public Openiddetails(String name, Set<BaseField> superSet) {
            super(name, superSet);
        }

        public Openiddetails(String name, BaseField[] fields) {
            super(name, fields);
        }

        public static Openiddetails ALIASES(Alias... fields) {
            return new Openiddetails("aliases", fields);
        }

        public static Openiddetails EMAIL(Email... fields) {
            return new Openiddetails("email", fields);
        }

        public static Openiddetails AUTH_MODULE(Authmodule... fields) {
            return new Openiddetails("authModule", fields);
        }

        public static Openiddetails USER(User... fields) {
            return new Openiddetails("user", fields);
        }
    }

    /**
     * Organization has eleven leaves and seven containers. OWN_USERS and USERS both take User
     * fields under different names, so the same User constants can be requested twice in one
     * organization tree, as in Partial.organization(OWN_USERS(User.ID), USERS(User.LOGIN)).
     */
    public static class Organization extends BaseField {

        public static final Organization ID = new Organization("id");

        public static final Organization KEY = new Organization("key");

        public static final Organization NAME = new Organization("name");

        public static final Organization DESCRIPTION = new Organization("description");

        public static final Organization EMAIL_DOMAIN = new Organization("emailDomain");

        public static final Organization CREATION_TIME = new Organization("creationTime");

        public static final Organization ALL_USERS = new Organization("allUsers");

        public static final Organization PROJECTS_COUNT = new Organization("projectsCount");

        public static final Organization ICON_URL = new Organization("iconUrl");

        public static final Organization ICON = new Organization("icon");

        public static final Organization DEFAULT_ICON = new Organization("defaultIcon");

        public Organization(String name) {
            super(name);
        }

        public Organization(String name, Set<BaseField> superSet) {
            super(name, superSet);
        }

        public Organization(String name, BaseField[] fields) {
            super(name, fields);
        }

        public static Organization ALIASES(Alias... fields) {
            return new Organization("aliases", fields);
        }

        public static Organization PROJECTS(Project... fields) {
            return new Organization("projects", fields);
        }

        public static Organization OWN_USERS(User... fields) {
            return new Organization("ownUsers", fields);
        }

        public static Organization USERS(User... fields) {
            return new Organization("users", fields);
        }

        public static Organization GROUPS(UserGroup... fields) {
            return new Organization("groups", fields);
        }

        public static Organization TEAMS(ProjectTeam... fields) {
            return new Organization("teams", fields);
        }

        /**
         * ORGANIZATION_ROLES nests OrganizationRole, whose ORGANIZATION factory leads back to
         * Organization. Each call builds new nodes, so the loop exists only between the types,
         * never between objects.
         */
        public static Organization ORGANIZATION_ROLES(OrganizationRole... fields) {
            return new Organization("organizationRoles", fields);
        }
    }

    /**
     * OrganizationMember extends User and repeats every User member with its own type, adding the
     * leaf ORGANIZATION_OWN_USER and the container ORGANIZATION_GROUPS. Because it is a User, its
     * constants also fit User-typed parameters such as ApplicationPassword.USER.
     */
    public static class OrganizationMember extends User {

        public static final OrganizationMember ID = new OrganizationMember("id");

        public static final OrganizationMember NAME = new OrganizationMember("name");

        public static final OrganizationMember LOGIN = new OrganizationMember("login");

        public static final OrganizationMember BANNED = new OrganizationMember("banned");

        public static final OrganizationMember BAN_REASON = new OrganizationMember("banReason");

        public static final OrganizationMember BAN_BADGE = new OrganizationMember("banBadge");

        public static final OrganizationMember GUEST = new OrganizationMember("guest");

        public static final OrganizationMember CREATION_TIME = new OrganizationMember("creationTime");

        public static final OrganizationMember LAST_ACCESS_TIME = new OrganizationMember("lastAccessTime");

        public static final OrganizationMember ERASE_TIMESTAMP = new OrganizationMember("eraseTimestamp");

        public static final OrganizationMember REQUIRED_TWO_FACTOR_AUTHENTICATION = new OrganizationMember("requiredTwoFactorAuthentication");

        public static final OrganizationMember PERMISSIONS = new OrganizationMember("permissions");

        public static final OrganizationMember ORGANIZATION_OWN_USER = new OrganizationMember("organizationOwnUser");

        public OrganizationMember(String name) {
            super(name);
        }

        public OrganizationMember(String name, Set<BaseField> superSet) {
            super(name, superSet);
        }

        public OrganizationMember(String name, BaseField[] fields) {
            super(name, fields);
        }

        public static OrganizationMember ALIASES(Alias... fields) {
            return new OrganizationMember("aliases", fields);
        }

        public static OrganizationMember PROJECT_ROLES(ProjectRole... fields) {
            return new OrganizationMember("projectRoles", fields);
        }

        public static OrganizationMember TRANSITIVE_PROJECT_ROLES(ProjectRole... fields) {
            return new OrganizationMember("transitiveProjectRoles", fields);
        }

        public static OrganizationMember SOURCED_PROJECT_ROLES(SourcedProjectRole... fields) {
            return new OrganizationMember("sourcedProjectRoles", fields);
        }

        public static OrganizationMember ORGANIZATION_ROLES(OrganizationRole... fields) {
            return new OrganizationMember("organizationRoles", fields);
        }

        public static OrganizationMember TRANSITIVE_ORGANIZATION_ROLES(OrganizationRole... fields) {
            return new OrganizationMember("transitiveOrganizationRoles", fields);
        }

        public static OrganizationMember SOURCED_ORGANIZATION_ROLES(SourcedOrganizationRole... fields) {
            return new OrganizationMember("sourcedOrganizationRoles", fields);
        }

        public static OrganizationMember AVATAR(Avatar... fields) {
            return new OrganizationMember("avatar", fields);
        }

        public static OrganizationMember PROFILE(Profile... fields) {
            return new OrganizationMember("profile", fields);
        }

        public static OrganizationMember GROUPS(UserGroup... fields) {
            return new OrganizationMember("groups", fields);
        }

        public static OrganizationMember ORGANIZATIONS(Organization... fields) {
            return new OrganizationMember("organizations", fields);
        }

        public static OrganizationMember TRANSITIVE_ORGANIZATIONS(Organization... fields) {
            return new OrganizationMember("transitiveOrganizations", fields);
        }

        public static OrganizationMember TRANSITIVE_GROUPS(UserGroup... fields) {
            return new OrganizationMember("transitiveGroups", fields);
        }

        public static OrganizationMember TEAMS(ProjectTeam... fields) {
            return new OrganizationMember("teams", fields);
        }

        public static OrganizationMember TRANSITIVE_TEAMS(ProjectTeam... fields) {
            return new OrganizationMember("transitiveTeams", fields);
        }

        /**
         * DETAILS takes the base Details type, so constants of any module's details can be listed
         * together, as in DETAILS(Details.ID, Ldapdetails.USERID).
         */
        public static OrganizationMember DETAILS(Details... fields) {
            return new OrganizationMember("details", fields);
        }

        public static OrganizationMember V_C_S_USER_NAMES(VcsUserName... fields) {
            return new OrganizationMember("VCSUserNames", fields);
        }

        public static OrganizationMember SSH_PUBLIC_KEYS(SshPublicKey... fields) {
            return new OrganizationMember("sshPublicKeys", fields);
        }

        public static OrganizationMember LICENSES(License... fields) {
            return new OrganizationMember("licenses", fields);
        }

        public static OrganizationMember HELPDESK_PROJECT_SETTINGS(ProjectHelpdeskSettings... fields) {
            return new OrganizationMember("helpdeskProjectSettings", fields);
        }

        public static OrganizationMember REFRESH_TOKENS(RefreshToken... fields) {
            return new OrganizationMember("refreshTokens", fields);
        }

        public static OrganizationMember PERMANENT_TOKENS(PermanentToken... fields) {
            return new OrganizationMember("permanentTokens", fields);
        }

        public static OrganizationMember APPROVED_SCOPES(ApprovedScope... fields) {
            return new OrganizationMember("approvedScopes", fields);
        }

        public static OrganizationMember APPLICATION_PASSWORDS(ApplicationPassword... fields) {
            return new OrganizationMember("applicationPasswords", fields);
        }

        public static OrganizationMember FAVORITE_PROJECTS(Project... fields) {
            return new OrganizationMember("favoriteProjects", fields);
        }

        public static OrganizationMember END_USER_AGREEMENT_CONSENT(EndUserAgreementConsent... fields) {
            return new OrganizationMember("endUserAgreementConsent", fields);
        }

        public static OrganizationMember TWO_FACTOR_AUTHENTICATION(TwoFactorAuthentication... fields) {
            return new OrganizationMember("twoFactorAuthentication", fields);
        }

        public static OrganizationMember PENDING_TWO_FACTOR_AUTHENTICATION(TwoFactorAuthenticationSecret... fields) {
            return new OrganizationMember("pendingTwoFactorAuthentication", fields);
        }

        public static OrganizationMember WEBAUTHN_DEVICE(WebauthnDevice... fields) {
            return new OrganizationMember("webauthnDevice", fields);
        }

        public static OrganizationMember USER_TYPE(UserType... fields) {
            return new OrganizationMember("userType", fields);
        }

        /**
         * ORGANIZATION_GROUPS is the factory User does not have. Like GROUPS and
         * TRANSITIVE_GROUPS, it nests UserGroup fields, here under the name "organizationGroups".
         */
        public static OrganizationMember ORGANIZATION_GROUPS(UserGroup... fields) {
            return new OrganizationMember("organizationGroups", fields);
        }
    }

    /**
     * OrganizationRole's OWNER takes AuthorityHolder..., so the owners listed here may mix User,
     * UserGroup, ProjectTeam and Service fields. SourcedOrganizationRole extends this class.
     */
    public static class OrganizationRole extends BaseField {

        public static final OrganizationRole ID = new OrganizationRole("id");

        public OrganizationRole(String name) {
            super(name);
        }

        public OrganizationRole(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public OrganizationRole(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static OrganizationRole ALIASES(Alias... subFields) {
            return new OrganizationRole("aliases", subFields);
        }

        public static OrganizationRole ROLE(Role... subFields) {
            return new OrganizationRole("role", subFields);
        }

        public static OrganizationRole ORGANIZATION(Organization... subFields) {
            return new OrganizationRole("organization", subFields);
        }

        public static OrganizationRole OWNER(AuthorityHolder... subFields) {
            return new OrganizationRole("owner", subFields);
        }
    }

    /**
     * OwnProjectRoleSource is the member-less end of the chain RoleSource, OwnRoleSource,
     * OwnProjectRoleSource. Its instances come from these constructors and fit the SOURCES
     * factories.
     */
    public static class OwnProjectRoleSource extends OwnRoleSource {

        public OwnProjectRoleSource(String name) {
            super(name);
        }

        public OwnProjectRoleSource(String name, Set<BaseField> superSet) {
            super(name, superSet);
        }

        public OwnProjectRoleSource(String name, BaseField[] fields) {
            super(name, fields);
        }
    }

    /**
     * OwnRoleSource is member-less; like OwnProjectRoleSource, it is built only through these
     * constructors.
     */
    public static class OwnRoleSource extends RoleSource {

        public OwnRoleSource(String name) {
            super(name);
        }

        public OwnRoleSource(String name, Set<BaseField> superSet) {
            super(name, superSet);
        }

        public OwnRoleSource(String name, BaseField[] fields) {
            super(name, fields);
        }
    }

    /**
     * Password is the base of Bcryptpassword, Md5password, Plainpassword and Shapassword.
     * OLD_VALUE is its only field, and every one of those subclasses that declares fields
     * redeclares it.
     */
    public static class Password extends BaseField {

        public Password(String name) {
            super(name);
        }

        public Password(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Password(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final Password OLD_VALUE =
                new Password("oldValue");
    }

    /**
     * PasswordStrength has seven leaves and no containers, so any Partial<PasswordStrength> built
     * from them is flat.
     */
    public static class PasswordStrength extends BaseField {

        public static final PasswordStrength REFERENCE_SCORE = new PasswordStrength("referenceScore");

        public static final PasswordStrength SCORE = new PasswordStrength("score");

        public static final PasswordStrength MAX_SCORE = new PasswordStrength("maxScore");

        public static final PasswordStrength REFERENCE_ENTROPY = new PasswordStrength("referenceEntropy");

        public static final PasswordStrength ENTROPY = new PasswordStrength("entropy");

        public static final PasswordStrength MAX_ENTROPY = new PasswordStrength("maxEntropy");

        public static final PasswordStrength FEEDBACK_MESSAGE = new PasswordStrength("feedbackMessage");

        public PasswordStrength(String name) {
            super(name);
        }

        public PasswordStrength(String name, Set<BaseField> superSet) {
            super(name, superSet);
        }

        public PasswordStrength(String name, BaseField[] fields) {
            super(name, fields);
        }
    }

    /**
     * SCOPE nests Service fields and AUTHOR takes any AuthorityHolder, so AUTHOR(Service.NAME) and
     * AUTHOR(User.LOGIN) are both legal.
     */
    public static class PermanentToken extends BaseField {

        public static final PermanentToken ID = new PermanentToken("id");

        public static final PermanentToken NAME = new PermanentToken("name");

        public static final PermanentToken TOKEN = new PermanentToken("token");

        public static final PermanentToken CREATION_TIME = new PermanentToken("creationTime");

        public static final PermanentToken LAST_ACCESS_TIME = new PermanentToken("lastAccessTime");

        public PermanentToken(String name) {
            super(name);
        }

        public PermanentToken(String name, Set<BaseField> superSet) {
            super(name, superSet);
        }

        public PermanentToken(String name, BaseField[] fields) {
            super(name, fields);
        }

        public static PermanentToken SCOPE(Service... fields) {
            return new PermanentToken("scope", fields);
        }

        public static PermanentToken USER(User... fields) {
            return new PermanentToken("user", fields);
        }

        public static PermanentToken AUTHOR(AuthorityHolder... fields) {
            return new PermanentToken("author", fields);
        }
    }

  /**
   * IMPLIED_PERMISSIONS and DEPENDENT_PERMISSIONS nest Permission inside Permission. For example,
   * IMPLIED_PERMISSIONS(Permission.KEY, DEPENDENT_PERMISSIONS(Permission.KEY)) is two levels deep,
   * and the depth is set only by how the caller nests the calls.
   */
  public static class Permission extends BaseField {
    public static final Permission ID = new Permission("id");
    public static final Permission KEY = new Permission("key");
    public static final Permission NAME = new Permission("name");
    public static final Permission DESCRIPTION = new Permission("description");
    public static final Permission GLOBAL = new Permission("global");
    public static final Permission ENTITY_TYPE = new Permission("entityType");
    public static final Permission OPERATION = new Permission("operation");

    public Permission(String property) {
      super(property);
    }

    public Permission(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public Permission(String property, BaseField[] fields) {
      super(property, fields);
    }

    public static Permission ALIASES(Alias... fields) {
      return new Permission("aliases", fields);
    }

    public static Permission SERVICE(Service... fields) {
      return new Permission("service", fields);
    }

    public static Permission IMPLIED_PERMISSIONS(Permission... fields) {
      return new Permission("impliedPermissions", fields);
    }

    public static Permission DEPENDENT_PERMISSIONS(Permission... fields) {
      return new Permission("dependentPermissions", fields);
    }
  }

  /**
   * Plainpassword redeclares OLD_VALUE and adds VALUE; these are its only fields.
   */
  public static class Plainpassword extends Password {
    public static final Plainpassword OLD_VALUE = new Plainpassword("oldValue");

    public static final Plainpassword VALUE = new Plainpassword("value");

    public Plainpassword(String name) {
      super(name);
    }

    public Plainpassword(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public Plainpassword(String name, BaseField[] subFields) {
      super(name, subFields);
    }
  }

  /**
   * PrimitiveChange redeclares Change's two leaves and adds OLD_VALUE and NEW_VALUE, all leaves.
   * Event.CHANGES and AggregationChange.CHILD_CHANGES accept them.
   */
  public static class PrimitiveChange extends Change {
    public static final PrimitiveChange FIELD_NAME = new PrimitiveChange("fieldName");

    public static final PrimitiveChange FIELD_TYPE = new PrimitiveChange("fieldType");

    public static final PrimitiveChange OLD_VALUE = new PrimitiveChange("oldValue");

    public static final PrimitiveChange NEW_VALUE = new PrimitiveChange("newValue");

    public PrimitiveChange(String name) {
      super(name);
    }

    public PrimitiveChange(String name, Set<BaseField> subFields) {
      super(name, subFields);
    }

    public PrimitiveChange(String name, BaseField[] subFields) {
      super(name, subFields);
    }
  }

    /**
     * Profile has no leaf constants; every predefined Profile field is a container built per call,
     * so each one carries the children its caller chose.
     */
    public static class Profile extends BaseField {

        public Profile(String name) {
            super(name);
        }

        public Profile(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Profile(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static Profile AVATAR(Avatar... subFields) {
            return new Profile("avatar", subFields);
        }

        public static Profile EMAIL(Email... subFields) {
            return new Profile("email", subFields);
        }

        public static Profile UNVERIFIED_EMAIL(Email... subFields) {
            return new Profile("unverifiedEmail", subFields);
        }

        /**
         * LOCALE nests Partial.Locale, not java.util.Locale, because the parameter type is
         * resolved inside Partial, where the nested class wins.
         */
        public static Profile LOCALE(Locale... subFields) {
            return new Profile("locale", subFields);
        }

        /**
         * Example: ATTRIBUTES(ProfileAttribute.VALUE,
         * ProfileAttribute.PROTOTYPE(ProfileAttributePrototype.NAME)) gives an "attributes" node
         * with the leaf "value" and a "prototype" node holding "name".
         */
        public static Profile ATTRIBUTES(ProfileAttribute... subFields) {
            return new Profile("attributes", subFields);
        }
    }

  public static class ProfileAttribute extends BaseField {
    public static final ProfileAttribute ID = new ProfileAttribute("id");
    public static final ProfileAttribute VALUE = new ProfileAttribute("value");

    public ProfileAttribute(String property) {
      super(property);
    }

    public ProfileAttribute(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public ProfileAttribute(String property, BaseField[] fields) {
      super(property, fields);
    }

    public static ProfileAttribute ALIASES(Alias... fields) {
      return new ProfileAttribute("aliases", fields);
    }

    public static ProfileAttribute PROTOTYPE(ProfileAttributePrototype... fields) {
      return new ProfileAttribute("prototype", fields);
    }
  }

  /**
   * ProfileAttributePrototype has four leaves plus ALIASES. It is the child type of
   * ProfileAttribute.PROTOTYPE and of AuthModuleCustomAttributeMapping.ATTRIBUTE_PROTOTYPE.
   */
  public static class ProfileAttributePrototype extends BaseField {
    public static final ProfileAttributePrototype ID = new ProfileAttributePrototype("id");
    public static final ProfileAttributePrototype NAME = new ProfileAttributePrototype("name");
    public static final ProfileAttributePrototype TYPE = new ProfileAttributePrototype("type");
    public static final ProfileAttributePrototype SHOW_ON_USER_LIST = new ProfileAttributePrototype("showOnUserList");

    public ProfileAttributePrototype(String property) {
      super(property);
    }

    public ProfileAttributePrototype(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public ProfileAttributePrototype(String property, BaseField[] fields) {
      super(property, fields);
    }

    public static ProfileAttributePrototype ALIASES(Alias... fields) {
      return new ProfileAttributePrototype("aliases", fields);
    }
  }

  /**
   * Project has thirteen leaves and nine containers. Many other classes take it as a child type,
   * for example Organization.PROJECTS, ProjectRole.PROJECT and Resource.PROJECT, and its own
   * factories can lead back to Organization, User and ProjectTeam.
   */
  public static class Project extends BaseField {
    public static final Project ID = new Project("id");
    public static final Project KEY = new Project("key");
    public static final Project NAME = new Project("name");
    public static final Project ARCHIVED = new Project("archived");
    public static final Project DESCRIPTION = new Project("description");
    public static final Project CREATION_TIME = new Project("creationTime");
    public static final Project ICON_URL = new Project("iconUrl");
    public static final Project ICON = new Project("icon");
    public static final Project DEFAULT_ICON = new Project("defaultIcon");
    public static final Project MY_FAVORITE = new Project("myFavorite");
    public static final Project GLOBAL = new Project("global");
    public static final Project RESTRICTED = new Project("restricted");
    public static final Project DASHBOARD = new Project("dashboard");

    public Project(String property) {
      super(property);
    }

    public Project(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public Project(String property, BaseField[] fields) {
      super(property, fields);
    }

    public static Project ALIASES(Alias... fields) {
      return new Project("aliases", fields);
    }

    public static Project RESOURCES(Resource... fields) {
      return new Project("resources", fields);
    }

    public static Project PROJECT_ROLES(ProjectRole... fields) {
      return new Project("projectRoles", fields);
    }

    public static Project TRANSITIVE_PROJECT_ROLES(ProjectRole... fields) {
      return new Project("transitiveProjectRoles", fields);
    }

    /**
     * TEAM takes ProjectTeam fields and builds a node named "team", in the singular, while
     * Organization.TEAMS uses the plural. The exact string is fixed by this method.
     */
    public static Project TEAM(ProjectTeam... fields) {
      return new Project("team", fields);
    }

    public static Project OWNER(User... fields) {
      return new Project("owner", fields);
    }

    public static Project ORGANIZATION(Organization... fields) {
      return new Project("organization", fields);
    }

    public static Project PROJECT_TYPE(ProjectType... fields) {
      return new Project("projectType", fields);
    }

    public static Project HELPDESK_SETTINGS(ProjectHelpdeskSettings... fields) {
      return new Project("helpdeskSettings", fields);
    }
  }

  /**
   * In ProjectHelpdeskSettings only ID is a leaf; PARENT nests Project fields and REPORTERS nests
   * User fields.
   */
  public static class ProjectHelpdeskSettings extends BaseField {
    public static final ProjectHelpdeskSettings ID = new ProjectHelpdeskSettings("id");

    public ProjectHelpdeskSettings(String property) {
      super(property);
    }

    public ProjectHelpdeskSettings(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public ProjectHelpdeskSettings(String property, BaseField[] fields) {
      super(property, fields);
    }

    public static ProjectHelpdeskSettings ALIASES(Alias... fields) {
      return new ProjectHelpdeskSettings("aliases", fields);
    }

    public static ProjectHelpdeskSettings PARENT(Project... fields) {
      return new ProjectHelpdeskSettings("parent", fields);
    }

    public static ProjectHelpdeskSettings REPORTERS(User... fields) {
      return new ProjectHelpdeskSettings("reporters", fields);
    }
  }

  /**
   * TEAM_MEMBER is a leaf here. SourcedProjectRole extends this class and adds SOURCES, and OWNER
   * takes AuthorityHolder, as in OrganizationRole.
   */
  public static class ProjectRole extends BaseField {
    public static final ProjectRole ID = new ProjectRole("id");
    public static final ProjectRole TEAM_MEMBER = new ProjectRole("teamMember");

    public ProjectRole(String property) {
      super(property);
    }

    public ProjectRole(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public ProjectRole(String property, BaseField[] fields) {
      super(property, fields);
    }

    public static ProjectRole ALIASES(Alias... fields) {
      return new ProjectRole("aliases", fields);
    }

    public static ProjectRole ROLE(Role... fields) {
      return new ProjectRole("role", fields);
    }

    public static ProjectRole PROJECT(Project... fields) {
      return new ProjectRole("project", fields);
    }

    public static ProjectRole OWNER(AuthorityHolder... fields) {
      return new ProjectRole("owner", fields);
    }
  }

  /**
   * ProjectTeam is an AuthorityHolder, so its constants fit ProjectRole.OWNER and similar
   * parameters. USERS and OWN_USERS both nest User fields under different names, as in
   * Organization.
   */
  public static class ProjectTeam extends AuthorityHolder {
    public static final ProjectTeam ID = new ProjectTeam("id");
    public static final ProjectTeam NAME = new ProjectTeam("name");
    public static final ProjectTeam USER_COUNT = new ProjectTeam("userCount");

    public ProjectTeam(String property) {
      super(property);
    }

    public ProjectTeam(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public ProjectTeam(String property, BaseField[] fields) {
      super(property, fields);
    }

    public static ProjectTeam ALIASES(Alias... fields) {
      return new ProjectTeam("aliases", fields);
    }

    public static ProjectTeam PROJECT_ROLES(ProjectRole... fields) {
      return new ProjectTeam("projectRoles", fields);
    }

    public static ProjectTeam TRANSITIVE_PROJECT_ROLES(ProjectRole... fields) {
      return new ProjectTeam("transitiveProjectRoles", fields);
    }

    public static ProjectTeam SOURCED_PROJECT_ROLES(SourcedProjectRole... fields) {
      return new ProjectTeam("sourcedProjectRoles", fields);
    }

    public static ProjectTeam ORGANIZATION_ROLES(OrganizationRole... fields) {
      return new ProjectTeam("organizationRoles", fields);
    }

    public static ProjectTeam TRANSITIVE_ORGANIZATION_ROLES(OrganizationRole... fields) {
      return new ProjectTeam("transitiveOrganizationRoles", fields);
    }

    public static ProjectTeam SOURCED_ORGANIZATION_ROLES(SourcedOrganizationRole... fields) {
      return new ProjectTeam("sourcedOrganizationRoles", fields);
    }

    public static ProjectTeam GROUPS(UserGroup... fields) {
      return new ProjectTeam("groups", fields);
    }

    public static ProjectTeam USERS(User... fields) {
      return new ProjectTeam("users", fields);
    }

    public static ProjectTeam OWN_USERS(User... fields) {
      return new ProjectTeam("ownUsers", fields);
    }

    public static ProjectTeam PROJECT(Project... fields) {
      return new ProjectTeam("project", fields);
    }

    public static ProjectTeam ORGANIZATIONS(Organization... fields) {
      return new ProjectTeam("organizations", fields);
    }
  }

  /**
   * ProjectTeamDashboardPermission repeats DashboardPermission's members and adds PROJECT_TEAM. It
   * fits Dashboard.PERMISSIONS because it is a DashboardPermission.
   */
  public static class ProjectTeamDashboardPermission extends DashboardPermission {
    public static final ProjectTeamDashboardPermission ID = new ProjectTeamDashboardPermission("id");
    public static final ProjectTeamDashboardPermission PERMISSION = new ProjectTeamDashboardPermission("permission");

    public ProjectTeamDashboardPermission(String property) {
      super(property);
    }

    public ProjectTeamDashboardPermission(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public ProjectTeamDashboardPermission(String property, BaseField[] fields) {
      super(property, fields);
    }

    public static ProjectTeamDashboardPermission ALIASES(Alias... fields) {
      return new ProjectTeamDashboardPermission("aliases", fields);
    }

    public static ProjectTeamDashboardPermission PROJECT_TEAM(ProjectTeam... fields) {
      return new ProjectTeamDashboardPermission("projectTeam", fields);
    }
  }

  /**
   * ProjectTeamMember extends User, repeats all User members with its own type, and adds the leaf
   * TEAM_OWN_USER and the container TEAM_GROUPS; OrganizationMember has the organization
   * counterparts.
   */
  public static class ProjectTeamMember extends User {
    public static final ProjectTeamMember ID = new ProjectTeamMember("id");
    public static final ProjectTeamMember NAME = new ProjectTeamMember("name");
    public static final ProjectTeamMember LOGIN = new ProjectTeamMember("login");
    public static final ProjectTeamMember BANNED = new ProjectTeamMember("banned");
    public static final ProjectTeamMember BAN_REASON = new ProjectTeamMember("banReason");
    public static final ProjectTeamMember BAN_BADGE = new ProjectTeamMember("banBadge");
    public static final ProjectTeamMember GUEST = new ProjectTeamMember("guest");
    public static final ProjectTeamMember CREATION_TIME = new ProjectTeamMember("creationTime");
    public static final ProjectTeamMember LAST_ACCESS_TIME = new ProjectTeamMember("lastAccessTime");
    public static final ProjectTeamMember ERASE_TIMESTAMP = new ProjectTeamMember("eraseTimestamp");
    public static final ProjectTeamMember REQUIRED_TWO_FACTOR_AUTHENTICATION = new ProjectTeamMember("requiredTwoFactorAuthentication");
    public static final ProjectTeamMember PERMISSIONS = new ProjectTeamMember("permissions");
    public static final ProjectTeamMember TEAM_OWN_USER = new ProjectTeamMember("teamOwnUser");

    public ProjectTeamMember(String property) {
      super(property);
    }

    public ProjectTeamMember(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public ProjectTeamMember(String property, BaseField[] fields) {
      super(property, fields);
    }

    public static ProjectTeamMember ALIASES(Alias... fields) {
      return new ProjectTeamMember("aliases", fields);
    }

    public static ProjectTeamMember PROJECT_ROLES(ProjectRole... fields) {
      return new ProjectTeamMember("projectRoles", fields);
    }

    public static ProjectTeamMember TRANSITIVE_PROJECT_ROLES(ProjectRole... fields) {
      return new ProjectTeamMember("transitiveProjectRoles", fields);
    }

    public static ProjectTeamMember SOURCED_PROJECT_ROLES(SourcedProjectRole... fields) {
      return new ProjectTeamMember("sourcedProjectRoles", fields);
    }

    public static ProjectTeamMember ORGANIZATION_ROLES(OrganizationRole... fields) {
      return new ProjectTeamMember("organizationRoles", fields);
    }

    public static ProjectTeamMember TRANSITIVE_ORGANIZATION_ROLES(OrganizationRole... fields) {
      return new ProjectTeamMember("transitiveOrganizationRoles", fields);
    }

    public static ProjectTeamMember SOURCED_ORGANIZATION_ROLES(SourcedOrganizationRole... fields) {
      return new ProjectTeamMember("sourcedOrganizationRoles", fields);
    }

    public static ProjectTeamMember AVATAR(Avatar... fields) {
      return new ProjectTeamMember("avatar", fields);
    }

    public static ProjectTeamMember PROFILE(Profile... fields) {
      return new ProjectTeamMember("profile", fields);
    }

    public static ProjectTeamMember GROUPS(UserGroup... fields) {
      return new ProjectTeamMember("groups", fields);
    }

    public static ProjectTeamMember ORGANIZATIONS(Organization... fields) {
      return new ProjectTeamMember("organizations", fields);
    }

    public static ProjectTeamMember TRANSITIVE_ORGANIZATIONS(Organization... fields) {
      return new ProjectTeamMember("transitiveOrganizations", fields);
    }

    public static ProjectTeamMember TRANSITIVE_GROUPS(UserGroup... fields) {
      return new ProjectTeamMember("transitiveGroups", fields);
    }

    public static ProjectTeamMember TEAMS(ProjectTeam... fields) {
      return new ProjectTeamMember("teams", fields);
    }

    public static ProjectTeamMember TRANSITIVE_TEAMS(ProjectTeam... fields) {
      return new ProjectTeamMember("transitiveTeams", fields);
    }

    public static ProjectTeamMember DETAILS(Details... fields) {
      return new ProjectTeamMember("details", fields);
    }

    public static ProjectTeamMember V_C_S_USER_NAMES(VcsUserName... fields) {
      return new ProjectTeamMember("VCSUserNames", fields);
    }

    public static ProjectTeamMember SSH_PUBLIC_KEYS(SshPublicKey... fields) {
      return new ProjectTeamMember("sshPublicKeys", fields);
    }

    public static ProjectTeamMember LICENSES(License... fields) {
      return new ProjectTeamMember("licenses", fields);
    }

    public static ProjectTeamMember HELPDESK_PROJECT_SETTINGS(ProjectHelpdeskSettings... fields) {
      return new ProjectTeamMember("helpdeskProjectSettings", fields);
    }

    public static ProjectTeamMember REFRESH_TOKENS(RefreshToken... fields) {
      return new ProjectTeamMember("refreshTokens", fields);
    }

    public static ProjectTeamMember PERMANENT_TOKENS(PermanentToken... fields) {
      return new ProjectTeamMember("permanentTokens", fields);
    }

    public static ProjectTeamMember APPROVED_SCOPES(ApprovedScope... fields) {
      return new ProjectTeamMember("approvedScopes", fields);
    }

    public static ProjectTeamMember APPLICATION_PASSWORDS(ApplicationPassword... fields) {
      return new ProjectTeamMember("applicationPasswords", fields);
    }

    public static ProjectTeamMember FAVORITE_PROJECTS(Project... fields) {
      return new ProjectTeamMember("favoriteProjects", fields);
    }

    public static ProjectTeamMember END_USER_AGREEMENT_CONSENT(EndUserAgreementConsent... fields) {
      return new ProjectTeamMember("endUserAgreementConsent", fields);
    }

    public static ProjectTeamMember TWO_FACTOR_AUTHENTICATION(TwoFactorAuthentication... fields) {
      return new ProjectTeamMember("twoFactorAuthentication", fields);
    }

    public static ProjectTeamMember PENDING_TWO_FACTOR_AUTHENTICATION(TwoFactorAuthenticationSecret... fields) {
      return new ProjectTeamMember("pendingTwoFactorAuthentication", fields);
    }

    public static ProjectTeamMember WEBAUTHN_DEVICE(WebauthnDevice... fields) {
      return new ProjectTeamMember("webauthnDevice", fields);
    }

    public static ProjectTeamMember USER_TYPE(UserType... fields) {
      return new ProjectTeamMember("userType", fields);
    }

    /**
     * TEAM_GROUPS is the factory User does not have; it nests UserGroup fields under "teamGroups".
     */
    public static ProjectTeamMember TEAM_GROUPS(UserGroup... fields) {
      return new ProjectTeamMember("teamGroups", fields);
    }
  }

  /**
   * ProjectType has two leaves, reached through Project.PROJECT_TYPE.
   */
  public static class ProjectType extends BaseField {
    public static final ProjectType ID = new ProjectType("id");
    public static final ProjectType NAME = new ProjectType("name");

    public ProjectType(String property) {
      super(property);
    }

    public ProjectType(String property, Set<BaseField> fields) {
      super(property, fields);
    }

    public ProjectType(String property, BaseField[] fields) {
      super(property, fields);
    }
  }

	/**
	 * PublicSettings extends Settings, repeats ID and ALIASES, and adds leaves plus the LOCALE and
	 * END_USER_AGREEMENT containers. Partial.publicSettings(LOCALE(Locale.LANGUAGE),
	 * END_USER_AGREEMENT(EndUserAgreement.TEXT)) gives two top-level nodes with one leaf each.
	 */
	public static class PublicSettings extends Settings {

		public static final PublicSettings ID = new PublicSettings("id");

		public static final PublicSettings HUB_MOTTO_HIDDEN = new PublicSettings("hubMottoHidden");

		public static final PublicSettings COMPANY_LOGO = new PublicSettings("companyLogo");

		public static final PublicSettings LOGIN_MESSAGE = new PublicSettings("loginMessage");

		public static final PublicSettings LOGIN_FIELD_PLACEHOLDER = new PublicSettings("loginFieldPlaceholder");

		public static final PublicSettings SYSTEM_MESSAGE = new PublicSettings("systemMessage");

		public static final PublicSettings INSTALLATION_TYPE = new PublicSettings("installationType");

		public static final PublicSettings EMAIL_VERIFICATION_REQUIRED = new PublicSettings("emailVerificationRequired");

		public static final PublicSettings HOST_SERVICE_NAME = new PublicSettings("hostServiceName");

		public static final PublicSettings HOST_SERVICE_APPLICATION_NAME = new PublicSettings("hostServiceApplicationName");

		public static final PublicSettings HELPDESK_ENABLED = new PublicSettings("helpdeskEnabled");

		public static PublicSettings ALIASES(Alias... baseFieldsArray) {
			return new PublicSettings("aliases", baseFieldsArray);
		}

		public static PublicSettings LOCALE(Locale... baseFieldsArray) {
			return new PublicSettings("locale", baseFieldsArray);
		}

		public static PublicSettings END_USER_AGREEMENT(EndUserAgreement... baseFieldsArray) {
			return new PublicSettings("endUserAgreement", baseFieldsArray);
		}

		public PublicSettings(String name) {
			super(name);
		}

		public PublicSettings(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public PublicSettings(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

	/**
	 * QUERY and CARET are leaves, while STYLE_RANGES and SUGGESTIONS build containers of
	 * QueryStyleRange and QuerySuggestItem. QuerySuggestItem has its own CARET leaf with the same
	 * string, a separate object of a separate type.
	 */
	public static class QueryAssist extends BaseField {

		public static final QueryAssist QUERY = new QueryAssist("query");

		public static final QueryAssist CARET = new QueryAssist("caret");

		public static QueryAssist STYLE_RANGES(QueryStyleRange... baseFieldsArray) {
			return new QueryAssist("styleRanges", baseFieldsArray);
		}

		public static QueryAssist SUGGESTIONS(QuerySuggestItem... baseFieldsArray) {
			return new QueryAssist("suggestions", baseFieldsArray);
		}

		public QueryAssist(String name) {
			super(name);
		}

		public QueryAssist(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public QueryAssist(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

	/**
	 * QueryStyleRange has four leaves, reached through QueryAssist.STYLE_RANGES.
	 */
	public static class QueryStyleRange extends BaseField {

		public static final QueryStyleRange START = new QueryStyleRange("start");

		public static final QueryStyleRange LENGTH = new QueryStyleRange("length");

		public static final QueryStyleRange STYLE = new QueryStyleRange("style");

		public static final QueryStyleRange TITLE = new QueryStyleRange("title");

		public QueryStyleRange(String name) {
			super(name);
		}

		public QueryStyleRange(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public QueryStyleRange(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

	/**
	 * QuerySuggestItem has eleven leaves and no containers, reached through
	 * QueryAssist.SUGGESTIONS.
	 */
	public static class QuerySuggestItem extends BaseField {

		public static final QuerySuggestItem PREFIX = new QuerySuggestItem("prefix");

		public static final QuerySuggestItem OPTION = new QuerySuggestItem("option");

		public static final QuerySuggestItem SUFFIX = new QuerySuggestItem("suffix");

		public static final QuerySuggestItem DESCRIPTION = new QuerySuggestItem("description");

		public static final QuerySuggestItem MATCHING_START = new QuerySuggestItem("matchingStart");

		public static final QuerySuggestItem MATCHING_END = new QuerySuggestItem("matchingEnd");

		public static final QuerySuggestItem CARET = new QuerySuggestItem("caret");

		public static final QuerySuggestItem COMPLETION_START = new QuerySuggestItem("completionStart");

		public static final QuerySuggestItem COMPLETION_END = new QuerySuggestItem("completionEnd");

		public static final QuerySuggestItem GROUP = new QuerySuggestItem("group");

		public static final QuerySuggestItem ICON = new QuerySuggestItem("icon");

		public QuerySuggestItem(String name) {
			super(name);
		}

		public QuerySuggestItem(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public QuerySuggestItem(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

	/**
	 * RefreshToken has four leaves and three containers. CLIENT and SCOPE both nest Service
	 * fields, as in ApprovedScope, while USER nests User fields.
	 */
	public static class RefreshToken extends BaseField {

		public static final RefreshToken ID = new RefreshToken("id");

		public static final RefreshToken CREATION_TIME = new RefreshToken("creationTime");

		public static final RefreshToken LAST_ACCESS_TIME = new RefreshToken("lastAccessTime");

		public static final RefreshToken EXPIRES = new RefreshToken("expires");

		public static RefreshToken CLIENT(Service... baseFieldsArray) {
			return new RefreshToken("client", baseFieldsArray);
		}

		public static RefreshToken SCOPE(Service... baseFieldsArray) {
			return new RefreshToken("scope", baseFieldsArray);
		}

		public static RefreshToken USER(User... baseFieldsArray) {
			return new RefreshToken("user", baseFieldsArray);
		}

		public RefreshToken(String name) {
			super(name);
		}

		public RefreshToken(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public RefreshToken(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

	/**
	 * Resource has five leaves plus ALIASES, SERVICE and PROJECT. Project.RESOURCES and
	 * Service.RESOURCES lead here, so a Resource tree can lead back to either.
	 */
	public static class Resource extends BaseField {

		public static final Resource ID = new Resource("id");

		public static final Resource KEY = new Resource("key");

		public static final Resource NAME = new Resource("name");

		public static final Resource HOME_URL = new Resource("homeUrl");

		public static final Resource TYPE = new Resource("type");

		public static Resource ALIASES(Alias... baseFieldsArray) {
			return new Resource("aliases", baseFieldsArray);
		}

		public static Resource SERVICE(Service... baseFieldsArray) {
			return new Resource("service", baseFieldsArray);
		}

		public static Resource PROJECT(Project... baseFieldsArray) {
			return new Resource("project", baseFieldsArray);
		}

		public Resource(String name) {
			super(name);
		}

		public Resource(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public Resource(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

	/**
	 * Role has five leaves plus ALIASES and PERMISSIONS. It is reached through ProjectRole.ROLE,
	 * OrganizationRole.ROLE, Team.ROLE, Service.DEFAULT_ROLES and AddNewGroupOption.ROLE.
	 */
	public static class Role extends BaseField {

		public static final Role ID = new Role("id");

		public static final Role KEY = new Role("key");

		public static final Role NAME = new Role("name");

		public static final Role DESCRIPTION = new Role("description");

		public static final Role IMMUTABLE = new Role("immutable");

		public static Role ALIASES(Alias... baseFieldsArray) {
			return new Role("aliases", baseFieldsArray);
		}

		public static Role PERMISSIONS(Permission... baseFieldsArray) {
			return new Role("permissions", baseFieldsArray);
		}

		public Role(String name) {
			super(name);
		}

		public Role(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public Role(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

  /**
   * RoleSource is the base of the group, own and team role-source chains. It declares nothing, so
   * its constructors are the only way to make plain RoleSource fields, and the SOURCES factories
   * accept every subclass.
   */
  public static class RoleSource extends BaseField {

    public RoleSource(String value) {
      super(value);
    }

    public RoleSource(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public RoleSource(String value, BaseField[] subFields) {
      super(value, subFields);
    }

  }

	/**
	 * SamlAuthModule extends Externalauthmodule directly, repeats its members, and adds leaves
	 * along with KEY_STORE and CONTACT_USER. Unlike the Externaloauth2module family, it has no
	 * CLIENT_ID.
	 */
	public static class SamlAuthModule extends Externalauthmodule {

		public static final SamlAuthModule ID = new SamlAuthModule("id");

		public static final SamlAuthModule NAME = new SamlAuthModule("name");

		public static final SamlAuthModule ORDINAL = new SamlAuthModule("ordinal");

		public static final SamlAuthModule ACCOUNTS_SIZE = new SamlAuthModule("accountsSize");

		public static final SamlAuthModule DISABLED = new SamlAuthModule("disabled");

		public static final SamlAuthModule IS_DEFAULT = new SamlAuthModule("isDefault");

		public static final SamlAuthModule ALLOWED_CREATE_NEW_USERS = new SamlAuthModule("allowedCreateNewUsers");

		public static final SamlAuthModule SERVER_URL = new SamlAuthModule("serverUrl");

		public static final SamlAuthModule CONNECTION_TIMEOUT = new SamlAuthModule("connectionTimeout");

		public static final SamlAuthModule READ_TIMEOUT = new SamlAuthModule("readTimeout");

		public static final SamlAuthModule SP_ENTITY_ID = new SamlAuthModule("spEntityId");

		public static final SamlAuthModule ASC_URL = new SamlAuthModule("ascUrl");

		public static final SamlAuthModule SP_METADATA_URL = new SamlAuthModule("spMetadataUrl");

		public static final SamlAuthModule IDP_ENTITY_ID = new SamlAuthModule("idpEntityId");

		public static final SamlAuthModule CERTIFICATE_FINGERPRINT = new SamlAuthModule("certificateFingerprint");

		public static final SamlAuthModule CERTIFICATE_FINGERPRINT_ALGORITHM = new SamlAuthModule("certificateFingerprintAlgorithm");

		public static final SamlAuthModule LOGIN_ATTRIBUTE_NAME = new SamlAuthModule("loginAttributeName");

		public static final SamlAuthModule FIRST_NAME_ATTRIBUTE_NAME = new SamlAuthModule("firstNameAttributeName");

		public static final SamlAuthModule LAST_NAME_ATTRIBUTE_NAME = new SamlAuthModule("lastNameAttributeName");

		public static final SamlAuthModule FULL_NAME_ATTRIBUTE_NAME = new SamlAuthModule("fullNameAttributeName");

		public static final SamlAuthModule EMAIL_ATTRIBUTE_NAME = new SamlAuthModule("emailAttributeName");

		public static final SamlAuthModule EMAIL_VERIFIED = new SamlAuthModule("emailVerified");

		public static final SamlAuthModule GROUPS_ATTRIBUTE_NAME = new SamlAuthModule("groupsAttributeName");

		public static final SamlAuthModule ICON_URL = new SamlAuthModule("iconUrl");

		public static SamlAuthModule ALIASES(Alias... baseFieldsArray) {
			return new SamlAuthModule("aliases", baseFieldsArray);
		}

		public static SamlAuthModule AUTO_JOIN_GROUPS(UserGroup... baseFieldsArray) {
			return new SamlAuthModule("autoJoinGroups", baseFieldsArray);
		}

		public static SamlAuthModule GROUP_MAPPINGS(AuthModuleGroupMapping... baseFieldsArray) {
			return new SamlAuthModule("groupMappings", baseFieldsArray);
		}

		public static SamlAuthModule ATTRIBUTE_MAPPINGS(AuthModuleCustomAttributeMapping... baseFieldsArray) {
			return new SamlAuthModule("attributeMappings", baseFieldsArray);
		}

		public static SamlAuthModule KEY_STORE(KeyStore... baseFieldsArray) {
			return new SamlAuthModule("keyStore", baseFieldsArray);
		}

		/**
		 * CONTACT_USER nests User fields under "contactUser"; User subclasses such as
		 * OrganizationMember fit too.
		 */
		public static SamlAuthModule CONTACT_USER(User... baseFieldsArray) {
			return new SamlAuthModule("contactUser", baseFieldsArray);
		}

		public SamlAuthModule(String name) {
			super(name);
		}

		public SamlAuthModule(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public SamlAuthModule(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

	/**
	 * SamlUserDetails adds NAME_ID, LOGIN, FULL_NAME and GROUP_NAMES as leaves to the Details
	 * members.
	 */
	public static class SamlUserDetails extends Details {

		public static final SamlUserDetails ID = new SamlUserDetails("id");

		public static final SamlUserDetails AUTH_MODULE_NAME = new SamlUserDetails("authModuleName");

		public static final SamlUserDetails LAST_ACCESS_TIME = new SamlUserDetails("lastAccessTime");

		public static final SamlUserDetails LAST_ACCESS_ADDRESS = new SamlUserDetails("lastAccessAddress");

		public static final SamlUserDetails LAST_ACCESS_USER_AGENT = new SamlUserDetails("lastAccessUserAgent");

		public static final SamlUserDetails NAME_ID = new SamlUserDetails("nameId");

		public static final SamlUserDetails LOGIN = new SamlUserDetails("login");

		public static final SamlUserDetails FULL_NAME = new SamlUserDetails("fullName");

		public static final SamlUserDetails GROUP_NAMES = new SamlUserDetails("groupNames");

		public static SamlUserDetails ALIASES(Alias... baseFieldsArray) {
			return new SamlUserDetails("aliases", baseFieldsArray);
		}

		public static SamlUserDetails EMAIL(Email... baseFieldsArray) {
			return new SamlUserDetails("email", baseFieldsArray);
		}

		public static SamlUserDetails AUTH_MODULE(Authmodule... baseFieldsArray) {
			return new SamlUserDetails("authModule", baseFieldsArray);
		}

		public static SamlUserDetails USER(User... baseFieldsArray) {
			return new SamlUserDetails("user", baseFieldsArray);
		}

		public SamlUserDetails(String name) {
			super(name);
		}

		public SamlUserDetails(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public SamlUserDetails(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

	/**
	 * SCOPES takes AuthorityHolder..., so a feature's scopes can list user, group, team and
	 * service fields together, as in SCOPES(User.LOGIN, UserGroup.NAME). SystemFeature, its
	 * sibling under HubFeature, has the same six leaves but no SCOPES.
	 */
	public static class ScopedFeature extends HubFeature {

		public static final ScopedFeature ID = new ScopedFeature("id");

		public static final ScopedFeature KEY = new ScopedFeature("key");

		public static final ScopedFeature NAME = new ScopedFeature("name");

		public static final ScopedFeature DESCRIPTION = new ScopedFeature("description");

		public static final ScopedFeature RESTART_REQUIRED = new ScopedFeature("restartRequired");

		public static final ScopedFeature ENABLED = new ScopedFeature("enabled");

		public static ScopedFeature ALIASES(Alias... baseFieldsArray) {
			return new ScopedFeature("aliases", baseFieldsArray);
		}

		public static ScopedFeature SCOPES(AuthorityHolder... baseFieldsArray) {
			return new ScopedFeature("scopes", baseFieldsArray);
		}

		public ScopedFeature(String name) {
			super(name);
		}

		public ScopedFeature(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public ScopedFeature(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

	/**
	 * Service is an AuthorityHolder with the same plain, transitive and sourced role factories as
	 * User and UserGroup, plus many leaves of its own. Its other containers include PERMISSIONS,
	 * DEFAULT_ROLES, VIEWERS and LICENSE_SETTINGS.
	 */
	public static class Service extends AuthorityHolder {

		public static final Service ID = new Service("id");

		public static final Service NAME = new Service("name");

		public static final Service KEY = new Service("key");

		public static final Service HOME_URL = new Service("homeUrl");

		public static final Service BASE_URLS = new Service("baseUrls");

		public static final Service USER_URI_PATTERN = new Service("userUriPattern");

		public static final Service GROUP_URI_PATTERN = new Service("groupUriPattern");

		public static final Service REDIRECT_URIS = new Service("redirectUris");

		public static final Service APPLICATION_NAME = new Service("applicationName");

		public static final Service VENDOR = new Service("vendor");

		public static final Service RELEASE_DATE = new Service("releaseDate");

		public static final Service VERSION = new Service("version");

		public static final Service ICON_URL = new Service("iconUrl");

		/**
		 * VERIFIED is marked deprecated, so javac warns wherever it is used outside Partial. It
		 * still builds the leaf "verified" like any other constant.
		 */
		@Deprecated
		public static final Service VERIFIED = new Service("verified");

		public static final Service TRUSTED = new Service("trusted");

		public static final Service SECRET = new Service("secret");

		public static final Service API_VERSION = new Service("apiVersion");

		public static Service ALIASES(Alias... baseFieldsArray) {
			return new Service("aliases", baseFieldsArray);
		}

		public static Service PROJECT_ROLES(ProjectRole... baseFieldsArray) {
			return new Service("projectRoles", baseFieldsArray);
		}

		public static Service TRANSITIVE_PROJECT_ROLES(ProjectRole... baseFieldsArray) {
			return new Service("transitiveProjectRoles", baseFieldsArray);
		}

		public static Service SOURCED_PROJECT_ROLES(SourcedProjectRole... baseFieldsArray) {
			return new Service("sourcedProjectRoles", baseFieldsArray);
		}

		public static Service ORGANIZATION_ROLES(OrganizationRole... baseFieldsArray) {
			return new Service("organizationRoles", baseFieldsArray);
		}

		public static Service TRANSITIVE_ORGANIZATION_ROLES(OrganizationRole... baseFieldsArray) {
			return new Service("transitiveOrganizationRoles", baseFieldsArray);
		}

		public static Service SOURCED_ORGANIZATION_ROLES(SourcedOrganizationRole... baseFieldsArray) {
			return new Service("sourcedOrganizationRoles", baseFieldsArray);
		}

		/**
		 * UNTRUSTED_REDIRECT_URIS nests UntrustedRedirectURI leaves under "untrustedRedirectUris".
		 * REDIRECT_URIS, with a similar name, is a plain leaf and carries no children.
		 */
		public static Service UNTRUSTED_REDIRECT_URIS(UntrustedRedirectURI... baseFieldsArray) {
			return new Service("untrustedRedirectUris", baseFieldsArray);
		}

		public static Service RESOURCES(Resource... baseFieldsArray) {
			return new Service("resources", baseFieldsArray);
		}

		public static Service PERMISSIONS(Permission... baseFieldsArray) {
			return new Service("permissions", baseFieldsArray);
		}

		public static Service DEFAULT_ROLES(Role... baseFieldsArray) {
			return new Service("defaultRoles", baseFieldsArray);
		}

		/**
		 * VIEWERS takes any AuthorityHolder, so the viewers listed may mix user, group, team and
		 * service fields.
		 */
		public static Service VIEWERS(AuthorityHolder... baseFieldsArray) {
			return new Service("viewers", baseFieldsArray);
		}

		public static Service LICENSE_SETTINGS(License... baseFieldsArray) {
			return new Service("licenseSettings", baseFieldsArray);
		}

		public Service(String name) {
			super(name);
		}

		public Service(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public Service(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

    /**
     * Settings is the base of BackupSettings, InternalSettings, License, PublicSettings,
     * SmtpSettings and ThrottlingSettings. ID and ALIASES are its only members, and every subclass
     * that declares fields repeats both.
     */
    public static class Settings extends BaseField {
        /**
         * @see BaseField#BaseField(String)
         */
        public Settings(String fieldName) {
            super(fieldName);
        }

        /**
         * @see BaseField#BaseField(String, Set)
         */
        public Settings(String fieldName, Set<BaseField> fields) {
            super(fieldName, fields);
        }

        /**
         * @see BaseField#BaseField(String, BaseField[])
         */
        public Settings(String fieldName, BaseField[] fields) {
            super(fieldName, fields);
        }

        public static final Settings ID = new Settings("id");

        public static Settings ALIASES(Alias... fields) {
            return new Settings("aliases", fields);
        }
    }

	/**
	 * CONFIRM is a leaf here. It takes no children, so no Confirm2FA fields can be attached
	 * through it.
	 */
	public static class Setup2FA extends BaseField {

		public static final Setup2FA CONFIRM = new Setup2FA("confirm");

		public Setup2FA(String name) {
			super(name);
		}

		public Setup2FA(String name, Set<BaseField> baseFields) {
			super(name, baseFields);
		}

		public Setup2FA(String name, BaseField[] baseFieldsArray) {
			super(name, baseFieldsArray);
		}
	}

  /**
   * Shapassword has the same three names as Md5password, redeclared with the Shapassword type.
   */
  public static class Shapassword extends Password {

    public static final Shapassword OLD_VALUE = new Shapassword("oldValue");
    public static final Shapassword HASHED_VALUE = new Shapassword("hashedValue");
    public static final Shapassword SALT = new Shapassword("salt");

    public Shapassword(String value) {
      super(value);
    }

    public Shapassword(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public Shapassword(String value, BaseField[] subFields) {
      super(value, subFields);
    }
  }

  /**
   * SmtpMessage has three leaves plus TO, which nests User fields under "to". The string
   * "unsubscribeURL" ends in capitals, unlike most names here, and must keep that spelling.
   */
  public static class SmtpMessage extends BaseField {

    public static final SmtpMessage SUBJECT = new SmtpMessage("subject");
    public static final SmtpMessage HTML_TEXT = new SmtpMessage("htmlText");
    public static final SmtpMessage UNSUBSCRIBE_URL = new SmtpMessage("unsubscribeURL");

    public SmtpMessage(String value) {
      super(value);
    }

    public SmtpMessage(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public SmtpMessage(String value, BaseField[] subFields) {
      super(value, subFields);
    }

    public static SmtpMessage TO(User... subFields) {
      return new SmtpMessage("to", subFields);
    }
  }

  /**
   * SmtpSettings extends Settings and adds connection leaves and a KEY_STORE container. PASSWORD
   * and PASSWORD_DEFINED are two separate leaves with different strings.
   */
  public static class SmtpSettings extends Settings {

    public static final SmtpSettings ID = new SmtpSettings("id");
    public static final SmtpSettings ENABLED = new SmtpSettings("enabled");
    public static final SmtpSettings HOST = new SmtpSettings("host");
    public static final SmtpSettings PORT = new SmtpSettings("port");
    public static final SmtpSettings PROTOCOL = new SmtpSettings("protocol");
    public static final SmtpSettings FROM = new SmtpSettings("from");
    public static final SmtpSettings ENVELOPE_FROM = new SmtpSettings("envelopeFrom");
    public static final SmtpSettings LOGIN = new SmtpSettings("login");
    public static final SmtpSettings PASSWORD = new SmtpSettings("password");
    public static final SmtpSettings PASSWORD_DEFINED = new SmtpSettings("passwordDefined");
    public static final SmtpSettings SMTP_ANONYMOUS = new SmtpSettings("smtpAnonymous");
    public static final SmtpSettings USE_DEFAULT = new SmtpSettings("useDefault");

    public SmtpSettings(String value) {
      super(value);
    }

    public SmtpSettings(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public SmtpSettings(String value, BaseField[] subFields) {
      super(value, subFields);
    }

    public static SmtpSettings ALIASES(Alias... subFields) {
      return new SmtpSettings("aliases", subFields);
    }

    public static SmtpSettings KEY_STORE(KeyStore... subFields) {
      return new SmtpSettings("keyStore", subFields);
    }
  }

  /**
   * SourcedOrganizationRole extends OrganizationRole, repeats its members with its own type, and
   * adds SOURCES, whose RoleSource... parameter accepts every role-source subclass.
   */
  public static class SourcedOrganizationRole extends OrganizationRole {

    public static final SourcedOrganizationRole ID = new SourcedOrganizationRole("id");

    public SourcedOrganizationRole(String value) {
      super(value);
    }

    public SourcedOrganizationRole(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public SourcedOrganizationRole(String value, BaseField[] subFields) {
      super(value, subFields);
    }

    public static SourcedOrganizationRole ALIASES(Alias... subFields) {
      return new SourcedOrganizationRole("aliases", subFields);
    }

    public static SourcedOrganizationRole ROLE(Role... subFields) {
      return new SourcedOrganizationRole("role", subFields);
    }

    public static SourcedOrganizationRole ORGANIZATION(Organization... subFields) {
      return new SourcedOrganizationRole("organization", subFields);
    }

    public static SourcedOrganizationRole OWNER(AuthorityHolder... subFields) {
      return new SourcedOrganizationRole("owner", subFields);
    }

    /**
     * Example: SOURCES(TeamRoleSource.TEAM(ProjectTeam.NAME)) builds a "sources" node holding a
     * "team" node with the leaf "name". Team sources are the only role sources with a factory; the
     * others must be constructed.
     */
    public static SourcedOrganizationRole SOURCES(RoleSource... subFields) {
      return new SourcedOrganizationRole("sources", subFields);
    }
  }

  /**
   * SourcedProjectRole extends ProjectRole, repeats ID, TEAM_MEMBER and the factories with its own
   * type, and adds SOURCES.
   */
  public static class SourcedProjectRole extends ProjectRole {

    public static final SourcedProjectRole ID = new SourcedProjectRole("id");
    public static final SourcedProjectRole TEAM_MEMBER = new SourcedProjectRole("teamMember");

    public SourcedProjectRole(String value) {
      super(value);
    }

    public SourcedProjectRole(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public SourcedProjectRole(String value, BaseField[] subFields) {
      super(value, subFields);
    }

    public static SourcedProjectRole ALIASES(Alias... subFields) {
      return new SourcedProjectRole("aliases", subFields);
    }

    public static SourcedProjectRole ROLE(Role... subFields) {
      return new SourcedProjectRole("role", subFields);
    }

    public static SourcedProjectRole PROJECT(Project... subFields) {
      return new SourcedProjectRole("project", subFields);
    }

    public static SourcedProjectRole OWNER(AuthorityHolder... subFields) {
      return new SourcedProjectRole("owner", subFields);
    }

    public static SourcedProjectRole SOURCES(RoleSource... subFields) {
      return new SourcedProjectRole("sources", subFields);
    }
  }

    /**
     * SshPublicKey has four leaves, nested by User.SSH_PUBLIC_KEYS and its subclasses'
     * counterparts. FINGER_PRINT carries "fingerPrint", with a capital P.
     */
    public static class SshPublicKey extends BaseField {
        public static final SshPublicKey FINGER_PRINT = new SshPublicKey("fingerPrint");
        public static final SshPublicKey DATA = new SshPublicKey("data");
        public static final SshPublicKey OPEN_SSH_KEY = new SshPublicKey("openSshKey");
        public static final SshPublicKey COMMENT = new SshPublicKey("comment");

        public SshPublicKey(String field) {
            super(field);
        }

        public SshPublicKey(String field, Set<BaseField> fs) {
            super(field, fs);
        }

        public SshPublicKey(String field, BaseField[] fs) {
            super(field, fs);
        }
    }

    /**
     * SystemFeature has the same six leaves as ScopedFeature, redeclared with its own type, plus
     * ALIASES; it has no scopes container.
     */
    public static class SystemFeature extends HubFeature {
        public static final SystemFeature ID = new SystemFeature("id");
        public static final SystemFeature KEY = new SystemFeature("key");
        public static final SystemFeature NAME = new SystemFeature("name");
        public static final SystemFeature DESCRIPTION = new SystemFeature("description");
        public static final SystemFeature RESTART_REQUIRED = new SystemFeature("restartRequired");
        public static final SystemFeature ENABLED = new SystemFeature("enabled");

        public SystemFeature(String field) {
            super(field);
        }

        public SystemFeature(String field, Set<BaseField> fs) {
            super(field, fs);
        }

        public SystemFeature(String field, BaseField[] fs) {
            super(field, fs);
        }

        public static SystemFeature ALIASES(Alias... fs) { return new SystemFeature("aliases", fs); }
    }

  /**
   * Team has two count leaves and three containers for roles, users and groups. It is not related
   * by type to ProjectTeam, so Team constants do not fit ProjectTeam parameters.
   */
  public static class Team extends BaseField {

    public static final Team USERS_TOTAL = new Team("usersTotal");
    public static final Team GROUPS_TOTAL = new Team("groupsTotal");

    public Team(String value) {
      super(value);
    }

    public Team(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public Team(String value, BaseField[] subFields) {
      super(value, subFields);
    }

    public static Team ROLE(Role... subFields) {
      return new Team("role", subFields);
    }

    public static Team USERS(User... subFields) {
      return new Team("users", subFields);
    }

    public static Team GROUPS(UserGroup... subFields) {
      return new Team("groups", subFields);
    }
  }

    /**
     * TEAM hides TeamRoleSource.TEAM, returning a TeamProjectRoleSource with the same "team" name
     * and ProjectTeam children.
     */
    public static class TeamProjectRoleSource extends TeamRoleSource {
        public TeamProjectRoleSource(String field) {
            super(field);
        }

        public TeamProjectRoleSource(String field, Set<BaseField> fs) {
            super(field, fs);
        }

        public TeamProjectRoleSource(String field, BaseField[] fs) {
            super(field, fs);
        }

        public static TeamProjectRoleSource TEAM(ProjectTeam... fs) { return new TeamProjectRoleSource("team", fs); }
    }

    /**
     * TeamRoleSource and its subclass are the role sources with a factory: TEAM(ProjectTeam.NAME)
     * builds a "team" node of ProjectTeam fields.
     */
    public static class TeamRoleSource extends RoleSource {
        public TeamRoleSource(String field) {
            super(field);
        }

        public TeamRoleSource(String field, Set<BaseField> fs) {
            super(field, fs);
        }

        public TeamRoleSource(String field, BaseField[] fs) {
            super(field, fs);
        }

        public static TeamRoleSource TEAM(ProjectTeam... fs) { return new TeamRoleSource("team", fs); }
    }

  /**
   * ThrottlingSettings extends Settings and adds leaves plus BLOCKED_KEYS. COOLDOWN_VALUE and
   * COOLDOWN_PERIOD_SEC are separate leaves.
   */
  public static class ThrottlingSettings extends Settings {

    public static final ThrottlingSettings ID = new ThrottlingSettings("id");
    public static final ThrottlingSettings ENABLED = new ThrottlingSettings("enabled");
    public static final ThrottlingSettings WHITE_LIST = new ThrottlingSettings("whiteList");
    public static final ThrottlingSettings MAX_TRACKING_KEYS = new ThrottlingSettings("maxTrackingKeys");
    public static final ThrottlingSettings MAX_FAILURES_PER_KEY = new ThrottlingSettings("maxFailuresPerKey");
    public static final ThrottlingSettings COOLDOWN_VALUE = new ThrottlingSettings("cooldownValue");
    public static final ThrottlingSettings COOLDOWN_PERIOD_SEC = new ThrottlingSettings("cooldownPeriodSec");

    public ThrottlingSettings(String value) {
      super(value);
    }

    public ThrottlingSettings(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public ThrottlingSettings(String value, BaseField[] subFields) {
      super(value, subFields);
    }

    public static ThrottlingSettings ALIASES(Alias... subFields) {
      return new ThrottlingSettings("aliases", subFields);
    }

    public static ThrottlingSettings BLOCKED_KEYS(BlockedKeys... subFields) {
      return new ThrottlingSettings("blockedKeys", subFields);
    }
  }

  /**
   * TokenInfo has four leaves. CLIENT, USER and SCOPE are plain names here, unlike RefreshToken's
   * containers of the same names, so nothing nests under them through this class.
   */
  public static class TokenInfo extends BaseField {

    public static final TokenInfo ID = new TokenInfo("id");
    public static final TokenInfo CLIENT = new TokenInfo("client");
    public static final TokenInfo USER = new TokenInfo("user");
    public static final TokenInfo SCOPE = new TokenInfo("scope");

    public TokenInfo(String value) {
      super(value);
    }

    public TokenInfo(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public TokenInfo(String value, BaseField[] subFields) {
      super(value, subFields);
    }
  }

  /**
   * TwoFactorAuthentication extends TwoFactorAuthenticationSecret, repeats its four leaves and
   * adds ENABLED. User.PENDING_TWO_FACTOR_AUTHENTICATION takes the base type, so these constants,
   * ENABLED included, fit there too.
   */
  public static class TwoFactorAuthentication extends TwoFactorAuthenticationSecret {

    public static final TwoFactorAuthentication SECRET_KEY = new TwoFactorAuthentication("secretKey");
    public static final TwoFactorAuthentication QR_CODE_URI = new TwoFactorAuthentication("qrCodeUri");
    public static final TwoFactorAuthentication SCRATCH_CODES = new TwoFactorAuthentication("scratchCodes");
    public static final TwoFactorAuthentication FAILED_ATTEMPTS_COUNTER = new TwoFactorAuthentication("failedAttemptsCounter");
    public static final TwoFactorAuthentication ENABLED = new TwoFactorAuthentication("enabled");

    public TwoFactorAuthentication(String value) {
      super(value);
    }

    public TwoFactorAuthentication(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public TwoFactorAuthentication(String value, BaseField[] subFields) {
      super(value, subFields);
    }
  }

  /**
   * TwoFactorAuthenticationSecret has four leaves and no containers; it is the base of
   * TwoFactorAuthentication.
   */
  public static class TwoFactorAuthenticationSecret extends BaseField {

    public static final TwoFactorAuthenticationSecret SECRET_KEY = new TwoFactorAuthenticationSecret("secretKey");
    public static final TwoFactorAuthenticationSecret QR_CODE_URI = new TwoFactorAuthenticationSecret("qrCodeUri");
    public static final TwoFactorAuthenticationSecret SCRATCH_CODES = new TwoFactorAuthenticationSecret("scratchCodes");
    public static final TwoFactorAuthenticationSecret FAILED_ATTEMPTS_COUNTER = new TwoFactorAuthenticationSecret("failedAttemptsCounter");

    public TwoFactorAuthenticationSecret(String value) {
      super(value);
    }

    public TwoFactorAuthenticationSecret(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public TwoFactorAuthenticationSecret(String value, BaseField[] subFields) {
      super(value, subFields);
    }
  }

  /**
   * The constant name REDIRECT_U_R_I splits the capitals of "redirectURI"; the string is what the
   * field carries.
   */
  public static class UntrustedRedirectURI extends BaseField {

    public static final UntrustedRedirectURI REDIRECT_U_R_I = new UntrustedRedirectURI("redirectURI");
    public static final UntrustedRedirectURI TRIED_FROM = new UntrustedRedirectURI("triedFrom");
    public static final UntrustedRedirectURI TRIED_AT = new UntrustedRedirectURI("triedAt");

    public UntrustedRedirectURI(String value) {
      super(value);
    }

    public UntrustedRedirectURI(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public UntrustedRedirectURI(String value, BaseField[] subFields) {
      super(value, subFields);
    }
  }

  /**
   * Urlavatar redeclares URL and PICTURE_URL and adds AVATAR_URL.
   */
  public static class Urlavatar extends Avatar {

    public static final Urlavatar URL = new Urlavatar("url");
    public static final Urlavatar PICTURE_URL = new Urlavatar("pictureUrl");
    public static final Urlavatar AVATAR_URL = new Urlavatar("avatarUrl");

    public Urlavatar(String value) {
      super(value);
    }

    public Urlavatar(String value, Set<BaseField> subFields) {
      super(value, subFields);
    }

    public Urlavatar(String value, BaseField[] subFields) {
      super(value, subFields);
    }
  }

    /**
     * User has twelve leaves and many containers reaching roles, groups, organizations, teams,
     * tokens, details and settings. OrganizationMember, ProjectTeamMember and InvitedUser extend
     * it, and every User-typed parameter in this file also accepts their instances.
     */
    public static class User extends AuthorityHolder {

        public static final User ID = new User("id");
        public static final User NAME = new User("name");
        public static final User LOGIN = new User("login");
        public static final User BANNED = new User("banned");
        public static final User BAN_REASON = new User("banReason");
        public static final User BAN_BADGE = new User("banBadge");
        public static final User GUEST = new User("guest");
        public static final User CREATION_TIME = new User("creationTime");
        public static final User LAST_ACCESS_TIME = new User("lastAccessTime");
        public static final User ERASE_TIMESTAMP = new User("eraseTimestamp");
        public static final User REQUIRED_TWO_FACTOR_AUTHENTICATION = new User("requiredTwoFactorAuthentication");
        /**
         * PERMISSIONS is a plain leaf on User, whereas Role.PERMISSIONS and Service.PERMISSIONS
         * nest Permission fields. User offers no typed way to pick permission subfields through
         * this constant.
         */
        public static final User PERMISSIONS = new User("permissions");

        public User(String name) {
            super(name);
        }

        public User(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public User(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static User ALIASES(Alias... subFields) {
            return new User("aliases", subFields);
        }

        /**
         * The role factories come in three kinds: plain and transitive take ProjectRole or
         * OrganizationRole, and sourced takes the Sourced subclass, which alone has SOURCES. A
         * Sourced constant still fits the plain factories because it extends the plain type.
         */
        public static User PROJECT_ROLES(ProjectRole... subFields) {
            return new User("projectRoles", subFields);
        }

        public static User TRANSITIVE_PROJECT_ROLES(ProjectRole... subFields) {
            return new User("transitiveProjectRoles", subFields);
        }

        public static User SOURCED_PROJECT_ROLES(SourcedProjectRole... subFields) {
            return new User("sourcedProjectRoles", subFields);
        }

        public static User ORGANIZATION_ROLES(OrganizationRole... subFields) {
            return new User("organizationRoles", subFields);
        }

        public static User TRANSITIVE_ORGANIZATION_ROLES(OrganizationRole... subFields) {
            return new User("transitiveOrganizationRoles", subFields);
        }

        public static User SOURCED_ORGANIZATION_ROLES(SourcedOrganizationRole... subFields) {
            return new User("sourcedOrganizationRoles", subFields);
        }

        public static User AVATAR(Avatar... subFields) {
            return new User("avatar", subFields);
        }

        /**
         * Example: Partial.user(User.LOGIN, User.PROFILE(Profile.EMAIL(Email.EMAIL),
         * Profile.AVATAR(Avatar.URL))) holds "login" and a "profile" node whose children are an
         * "email" node and an "avatar" node, three levels in all.
         */
        public static User PROFILE(Profile... subFields) {
            return new User("profile", subFields);
        }

        public static User GROUPS(UserGroup... subFields) {
            return new User("groups", subFields);
        }

        public static User ORGANIZATIONS(Organization... subFields) {
            return new User("organizations", subFields);
        }

        public static User TRANSITIVE_ORGANIZATIONS(Organization... subFields) {
            return new User("transitiveOrganizations", subFields);
        }

        public static User TRANSITIVE_GROUPS(UserGroup... subFields) {
            return new User("transitiveGroups", subFields);
        }

        public static User TEAMS(ProjectTeam... subFields) {
            return new User("teams", subFields);
        }

        public static User TRANSITIVE_TEAMS(ProjectTeam... subFields) {
            return new User("transitiveTeams", subFields);
        }

        public static User DETAILS(Details... subFields) {
            return new User("details", subFields);
        }

        public static User V_C_S_USER_NAMES(VcsUserName... subFields) {
            return new User("VCSUserNames", subFields);
        }

        public static User SSH_PUBLIC_KEYS(SshPublicKey... subFields) {
            return new User("sshPublicKeys", subFields);
        }

        public static User LICENSES(License... subFields) {
            return new User("licenses", subFields);
        }

        public static User HELPDESK_PROJECT_SETTINGS(ProjectHelpdeskSettings... subFields) {
            return new User("helpdeskProjectSettings", subFields);
        }

        public static User REFRESH_TOKENS(RefreshToken... subFields) {
            return new User("refreshTokens", subFields);
        }

        public static User PERMANENT_TOKENS(PermanentToken... subFields) {
            return new User("permanentTokens", subFields);
        }

        public static User APPROVED_SCOPES(ApprovedScope... subFields) {
            return new User("approvedScopes", subFields);
        }

        public static User APPLICATION_PASSWORDS(ApplicationPassword... subFields) {
            return new User("applicationPasswords", subFields);
        }

        public static User FAVORITE_PROJECTS(Project... subFields) {
            return new User("favoriteProjects", subFields);
        }

        public static User END_USER_AGREEMENT_CONSENT(EndUserAgreementConsent... subFields) {
            return new User("endUserAgreementConsent", subFields);
        }

        /**
         * TWO_FACTOR_AUTHENTICATION takes only TwoFactorAuthentication, so plain
         * TwoFactorAuthenticationSecret constants are rejected here, though
         * PENDING_TWO_FACTOR_AUTHENTICATION below accepts them.
         */
        public static User TWO_FACTOR_AUTHENTICATION(TwoFactorAuthentication... subFields) {
            return new User("twoFactorAuthentication", subFields);
        }

        public static User PENDING_TWO_FACTOR_AUTHENTICATION(TwoFactorAuthenticationSecret... subFields) {
            return new User("pendingTwoFactorAuthentication", subFields);
        }

        public static User WEBAUTHN_DEVICE(WebauthnDevice... subFields) {
            return new User("webauthnDevice", subFields);
        }

        public static User USER_TYPE(UserType... subFields) {
            return new User("userType", subFields);
        }
    }

    /**
     * UserCreationAuthModule sits between Authmodule and Externalauthmodule. It repeats
     * Authmodule's members with its own type and adds ALLOWED_CREATE_NEW_USERS, which the external
     * module classes inherit.
     */
    public static class UserCreationAuthModule extends Authmodule {

        public static final UserCreationAuthModule ID = new UserCreationAuthModule("id");
        public static final UserCreationAuthModule NAME = new UserCreationAuthModule("name");
        public static final UserCreationAuthModule ORDINAL = new UserCreationAuthModule("ordinal");
        public static final UserCreationAuthModule ACCOUNTS_SIZE = new UserCreationAuthModule("accountsSize");
        public static final UserCreationAuthModule DISABLED = new UserCreationAuthModule("disabled");
        public static final UserCreationAuthModule IS_DEFAULT = new UserCreationAuthModule("isDefault");
        public static final UserCreationAuthModule ALLOWED_CREATE_NEW_USERS = new UserCreationAuthModule("allowedCreateNewUsers");

        public UserCreationAuthModule(String name) {
            super(name);
        }

        public UserCreationAuthModule(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public UserCreationAuthModule(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static UserCreationAuthModule ALIASES(Alias... subFields) {
            return new UserCreationAuthModule("aliases", subFields);
        }

        public static UserCreationAuthModule AUTO_JOIN_GROUPS(UserGroup... subFields) {
            return new UserCreationAuthModule("autoJoinGroups", subFields);
        }
    }

    /**
     * UserDashboard extends Uuid and adds FAVORITE and ORDINAL leaves plus DASHBOARD and USER
     * containers. Dashboard also has FAVORITE and ORDINAL, but as Dashboard-typed constants.
     */
    public static class UserDashboard extends Uuid {

        public static final UserDashboard ID = new UserDashboard("id");
        public static final UserDashboard FAVORITE = new UserDashboard("favorite");
        public static final UserDashboard ORDINAL = new UserDashboard("ordinal");

        public UserDashboard(String name) {
            super(name);
        }

        public UserDashboard(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public UserDashboard(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static UserDashboard ALIASES(Alias... subFields) {
            return new UserDashboard("aliases", subFields);
        }

        public static UserDashboard DASHBOARD(Dashboard... subFields) {
            return new UserDashboard("dashboard", subFields);
        }

        public static UserDashboard USER(User... subFields) {
            return new UserDashboard("user", subFields);
        }
    }

    /**
     * UserDashboardImport has leaves only. USER is a plain name here, unlike UserDashboard.USER,
     * which nests User fields.
     */
    public static class UserDashboardImport extends BaseField {

        public UserDashboardImport(String name) {
            super(name);
        }

        public UserDashboardImport(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public UserDashboardImport(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static final UserDashboardImport ID =
                new UserDashboardImport("id");

        public static final UserDashboardImport USER =
                new UserDashboardImport("user");

        public static final UserDashboardImport FAVORITE =
                new UserDashboardImport("favorite");

        public static final UserDashboardImport ORDINAL =
                new UserDashboardImport("ordinal");
    }

    /**
     * UserDashboardPermission repeats DashboardPermission's members and adds USER. It fits
     * Dashboard.PERMISSIONS because it is a DashboardPermission.
     */
    public static class UserDashboardPermission extends DashboardPermission {

        public static final UserDashboardPermission ID = new UserDashboardPermission("id");
        public static final UserDashboardPermission PERMISSION = new UserDashboardPermission("permission");

        public UserDashboardPermission(String name) {
            super(name);
        }

        public UserDashboardPermission(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public UserDashboardPermission(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static UserDashboardPermission ALIASES(Alias... subFields) {
            return new UserDashboardPermission("aliases", subFields);
        }

        public static UserDashboardPermission USER(User... subFields) {
            return new UserDashboardPermission("user", subFields);
        }
    }

    /**
     * UserGroup has fifteen leaves and many containers. PARENT and SUBGROUPS nest UserGroup inside
     * UserGroup, and, like User, it carries plain, transitive and sourced role factories.
     */
    public static class UserGroup extends AuthorityHolder {

        public static final UserGroup ID = new UserGroup("id");
        public static final UserGroup NAME = new UserGroup("name");
        public static final UserGroup DESCRIPTION = new UserGroup("description");
        public static final UserGroup ICON_URL = new UserGroup("iconUrl");
        public static final UserGroup AUTO_JOIN = new UserGroup("autoJoin");
        public static final UserGroup AUTO_JOIN_DOMAIN = new UserGroup("autoJoinDomain");
        public static final UserGroup REQUIRED_TWO_FACTOR_AUTHENTICATION = new UserGroup("requiredTwoFactorAuthentication");
        public static final UserGroup PARENTS_REQUIRE_TWO_FACTOR_AUTHENTICATION = new UserGroup("parentsRequireTwoFactorAuthentication");
        public static final UserGroup USER_COUNT = new UserGroup("userCount");
        public static final UserGroup ALL_USERS = new UserGroup("allUsers");
        public static final UserGroup REGISTERED_USERS = new UserGroup("registeredUsers");
        public static final UserGroup IMPLICIT = new UserGroup("implicit");
        public static final UserGroup QUERIED_SINGLETON = new UserGroup("queriedSingleton");
        public static final UserGroup REMOVABLE = new UserGroup("removable");
        public static final UserGroup IMMUTABLE = new UserGroup("immutable");

        public UserGroup(String name) {
            super(name);
        }

        public UserGroup(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public UserGroup(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static UserGroup ALIASES(Alias... subFields) {
            return new UserGroup("aliases", subFields);
        }

        public static UserGroup PROJECT_ROLES(ProjectRole... subFields) {
            return new UserGroup("projectRoles", subFields);
        }

        public static UserGroup TRANSITIVE_PROJECT_ROLES(ProjectRole... subFields) {
            return new UserGroup("transitiveProjectRoles", subFields);
        }

        public static UserGroup SOURCED_PROJECT_ROLES(SourcedProjectRole... subFields) {
            return new UserGroup("sourcedProjectRoles", subFields);
        }

        public static UserGroup ORGANIZATION_ROLES(OrganizationRole... subFields) {
            return new UserGroup("organizationRoles", subFields);
        }

        public static UserGroup TRANSITIVE_ORGANIZATION_ROLES(OrganizationRole... subFields) {
            return new UserGroup("transitiveOrganizationRoles", subFields);
        }

        public static UserGroup SOURCED_ORGANIZATION_ROLES(SourcedOrganizationRole... subFields) {
            return new UserGroup("sourcedOrganizationRoles", subFields);
        }

        public static UserGroup USERS(User... subFields) {
            return new UserGroup("users", subFields);
        }

        public static UserGroup OWN_USERS(User... subFields) {
            return new UserGroup("ownUsers", subFields);
        }

        /**
         * Example: PARENT(UserGroup.NAME, PARENT(UserGroup.NAME)) nests a parent inside a parent,
         * two levels deep; the depth of such chains is set only by the caller's nesting.
         */
        public static UserGroup PARENT(UserGroup... subFields) {
            return new UserGroup("parent", subFields);
        }

        public static UserGroup SUBGROUPS(UserGroup... subFields) {
            return new UserGroup("subgroups", subFields);
        }

        public static UserGroup TEAMS(ProjectTeam... subFields) {
            return new UserGroup("teams", subFields);
        }

        public static UserGroup ORGANIZATIONS(Organization... subFields) {
            return new UserGroup("organizations", subFields);
        }

        /**
         * PROJECT nests Project fields under the singular name "project".
         */
        public static UserGroup PROJECT(Project... subFields) {
            return new UserGroup("project", subFields);
        }
    }

    /**
     * UserGroupDashboardPermission repeats DashboardPermission's members and adds USER_GROUP.
     */
    public static class UserGroupDashboardPermission extends DashboardPermission {

        public static final UserGroupDashboardPermission ID = new UserGroupDashboardPermission("id");
        public static final UserGroupDashboardPermission PERMISSION = new UserGroupDashboardPermission("permission");

        public UserGroupDashboardPermission(String name) {
            super(name);
        }

        public UserGroupDashboardPermission(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public UserGroupDashboardPermission(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static UserGroupDashboardPermission ALIASES(Alias... subFields) {
            return new UserGroupDashboardPermission("aliases", subFields);
        }

        public static UserGroupDashboardPermission USER_GROUP(UserGroup... subFields) {
            return new UserGroupDashboardPermission("userGroup", subFields);
        }
    }

    /**
     * UserType has two leaves, reached through the USER_TYPE factories of User and its subclasses.
     */
    public static class UserType extends BaseField {

        public static final UserType ID = new UserType("id");
        public static final UserType NAME = new UserType("name");

        public UserType(String name) {
            super(name);
        }

        public UserType(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public UserType(String name, BaseField[] subFields) {
            super(name, subFields);
        }
    }

    /**
     * Uuid is the base of AuthAttempt, AuthFoundUser, Dashboard, DashboardPermission,
     * UserDashboard and Widget. Each of those redeclares ID and ALIASES, so the shared names come
     * back with the subclass type.
     */
    public static class Uuid extends BaseField {

        public static final Uuid ID = new Uuid("id");

        public Uuid(String name) {
            super(name);
        }

        public Uuid(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Uuid(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static Uuid ALIASES(Alias... subFields) {
            return new Uuid("aliases", subFields);
        }
    }

    /**
     * NAME is VcsUserName's only leaf, nested by the V_C_S_USER_NAMES factories under
     * "VCSUserNames".
     */
    public static class VcsUserName extends BaseField {

        public static final VcsUserName NAME = new VcsUserName("name");

        public VcsUserName(String name) {
            super(name);
        }

        public VcsUserName(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public VcsUserName(String name, BaseField[] subFields) {
            super(name, subFields);
        }
    }

    /**
     * WebauthnDevice has five leaves and no containers, nested under users by the WEBAUTHN_DEVICE
     * factories.
     */
    public static class WebauthnDevice extends BaseField {

        public static final WebauthnDevice ENABLED = new WebauthnDevice("enabled");
        public static final WebauthnDevice NAME = new WebauthnDevice("name");
        public static final WebauthnDevice VENDOR = new WebauthnDevice("vendor");
        public static final WebauthnDevice URL = new WebauthnDevice("url");
        public static final WebauthnDevice ICON_URL = new WebauthnDevice("iconUrl");

        public WebauthnDevice(String name) {
            super(name);
        }

        public WebauthnDevice(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public WebauthnDevice(String name, BaseField[] subFields) {
            super(name, subFields);
        }
    }

    /**
     * Widget extends Uuid with many leaves; ACCESSIBLE_SERVICES nests Service fields. VERSION,
     * INSTALLED_VERSION and LATEST_VERSION are three distinct leaves.
     */
    public static class Widget extends Uuid {

        public static final Widget ID = new Widget("id");
        public static final Widget KEY = new Widget("key");
        public static final Widget VERSION = new Widget("version");
        public static final Widget INSTALLED_VERSION = new Widget("installedVersion");
        public static final Widget LATEST_VERSION = new Widget("latestVersion");
        public static final Widget INSTALLED_FROM_REPOSITORY = new Widget("installedFromRepository");
        public static final Widget ARCHIVE_ID = new Widget("archiveId");
        public static final Widget MANIFEST = new Widget("manifest");
        public static final Widget DISABLED = new Widget("disabled");
        public static final Widget APPLICATION_NAMES = new Widget("applicationNames");
        public static final Widget CAPABILITIES = new Widget("capabilities");
        public static final Widget REPOSITORY_URL = new Widget("repositoryUrl");
        public static final Widget REPOSITORY_ICON_URL = new Widget("repositoryIconUrl");

        public Widget(String name) {
            super(name);
        }

        public Widget(String name, Set<BaseField> subFields) {
            super(name, subFields);
        }

        public Widget(String name, BaseField[] subFields) {
            super(name, subFields);
        }

        public static Widget ALIASES(Alias... subFields) {
            return new Widget("aliases", subFields);
        }

        public static Widget ACCESSIBLE_SERVICES(Service... subFields) {
            return new Widget("accessibleServices", subFields);
        }
    }

  /**
   * union overrides FieldPartial.union to narrow the return type to Partial<T>, so chained calls
   * keep the Partial type. unionFields does the combining, and its result goes to whichever
   * constructor matches that result's static type. Because _partial returns null for empty input,
   * calling union on such a result throws NullPointerException.
   */
  @Override
  public Partial<T> union(FieldPartial<T> that) {
    return new Partial<>(this.unionFields(that));
  }

  /**
   * The lower-case factories from here on all delegate to _partial. Each returns null when called
   * with no arguments or a null array, and otherwise a Partial of the given fields. For example,
   * accessGrantOption() gives null, while accessGrantOption(AddNewGroupOption.GROUP_NAME) gives a
   * one-field Partial<AccessGrantOption>.
   */
  public static Partial<AccessGrantOption> accessGrantOption(Partial.AccessGrantOption... fields) {
    return _partial(fields);
  }

  public static Partial<AccessGrantOptionList> accessGrantOptionList(Partial.AccessGrantOptionList... fields) {
    return _partial(fields);
  }

  /**
   * Partial.accessToken(AccessToken.ACCESS_TOKEN, AccessToken.EXPIRES_IN) is a two-field Partial,
   * and the varargs array handed on keeps the argument order.
   */
  public static Partial<AccessToken> accessToken(Partial.AccessToken... fields) {
    return _partial(fields);
  }

  public static Partial<AddGroupOption> addGroupOption(Partial.AddGroupOption... fields) {
    return _partial(fields);
  }

  public static Partial<AddNewGroupOption> addNewGroupOption(Partial.AddNewGroupOption... fields) {
    return _partial(fields);
  }

  public static Partial<AggregationChange> aggregationChange(Partial.AggregationChange... fields) {
    return _partial(fields);
  }

  /**
   * Partial.Alias in these parameter lists is the same type as plain Alias inside this class; the
   * first group of factories just spells out the qualifier.
   */
  public static Partial<Alias> alias(Partial.Alias... fields) {
    return _partial(fields);
  }

  public static Partial<ApplicationPassword> applicationPassword(Partial.ApplicationPassword... fields) {
    return _partial(fields);
  }

  public static Partial<ApprovedScope> approvedScope(Partial.ApprovedScope... fields) {
    return _partial(fields);
  }

  /**
   * Subclass fields are accepted wherever the parameter is a base type. authAttempt takes
   * AuthAttempt only, but uuid(Uuid...) takes AuthAttempt.ID too, since AuthAttempt extends Uuid.
   */
  public static Partial<AuthAttempt> authAttempt(Partial.AuthAttempt... fields) {
    return _partial(fields);
  }

  public static Partial<AuthFoundUser> authFoundUser(Partial.AuthFoundUser... fields) {
    return _partial(fields);
  }

  public static Partial<AuthModuleCustomAttributeMapping> authModuleCustomAttributeMapping(
      Partial.AuthModuleCustomAttributeMapping... fields) {
    return _partial(fields);
  }

  public static Partial<AuthModuleGroupMapping> authModuleGroupMapping(
      Partial.AuthModuleGroupMapping... fields) {
    return _partial(fields);
  }

  public static Partial<AuthRequest> authRequest(Partial.AuthRequest... fields) {
    return _partial(fields);
  }

  public static Partial<AuthResults> authResults(Partial.AuthResults... fields) {
    return _partial(fields);
  }

  /**
   * authmodule(...) accepts constants from every module subclass, as in
   * authmodule(Authmodule.NAME, Ldapauthmodule.FILTER), and gives a Partial<Authmodule>; narrower
   * factories such as ldapauthmodule accept only their own class.
   */
  public static Partial<Authmodule> authmodule(Partial.Authmodule... fields) {
    return _partial(fields);
  }

  /**
   * authorityHolder mixes user, group, team and service fields in one Partial, since all four
   * extend AuthorityHolder and it has no constants of its own.
   */
  public static Partial<AuthorityHolder> authorityHolder(Partial.AuthorityHolder... fields) {
    return _partial(fields);
  }

  public static Partial<Avatar> avatar(Partial.Avatar... fields) {
    return _partial(fields);
  }

  /**
   * Azureauthmodule declares no constants, so calls here need instances such as new
   * Azureauthmodule("clientId"). The inherited name Azureauthmodule.CLIENT_ID is an
   * Externaloauth2module and is rejected.
   */
  public static Partial<Azureauthmodule> azureauthmodule(Partial.Azureauthmodule... fields) {
    return _partial(fields);
  }

  public static Partial<Azuredetails> azuredetails(Partial.Azuredetails... fields) {
    return _partial(fields);
  }

  public static Partial<BackupData> backupData(Partial.BackupData... fields) {
    return _partial(fields);
  }

  public static Partial<BackupSettings> backupSettings(Partial.BackupSettings... fields) {
    return _partial(fields);
  }

  public static Partial<BackupStatus> backupStatus(Partial.BackupStatus... fields) {
    return _partial(fields);
  }

  public static Partial<Bcryptpassword> bcryptpassword(Partial.Bcryptpassword... fields) {
    return _partial(fields);
  }

  public static Partial<BlockedKey> blockedKey(Partial.BlockedKey... fields) {
    return _partial(fields);
  }

  public static Partial<BlockedKeys> blockedKeys(Partial.BlockedKeys... fields) {
    return _partial(fields);
  }

  public static Partial<CachedPermission> cachedPermission(Partial.CachedPermission... fields) {
    return _partial(fields);
  }

  public static Partial<Certificate> certificate(Partial.Certificate... fields) {
    return _partial(fields);
  }

  public static Partial<CertificateInfo> certificateInfo(Partial.CertificateInfo... fields) {
    return _partial(fields);
  }

  /**
   * change(...) accepts the Change subclasses' constants too, so change(PrimitiveChange.OLD_VALUE,
   * LinkChange.FIELD_NAME) compiles and yields a Partial<Change>.
   */
  public static Partial<Change> change(Partial.Change... fields) {
    return _partial(fields);
  }

  public static Partial<Confirm2FA> confirm2FA(Partial.Confirm2FA... fields) {
    return _partial(fields);
  }

  public static Partial<Contact> contact(Partial.Contact... fields) {
    return _partial(fields);
  }

  public static Partial<Coreauthmodule> coreauthmodule(Partial.Coreauthmodule... fields) {
    return _partial(fields);
  }

  public static Partial<Coreuserdetails> coreuserdetails(Partial.Coreuserdetails... fields) {
    return _partial(fields);
  }

  public static Partial<CreateHubDetails> createHubDetails(Partial.CreateHubDetails... fields) {
    return _partial(fields);
  }

  public static Partial<Credentials> credentials(Partial.Credentials... fields) {
    return _partial(fields);
  }

  /**
   * dashboard(Dashboard.ID, Dashboard.PERMISSIONS(UserDashboardPermission.ID)) is a two-field
   * Partial<Dashboard> whose second field has one child.
   */
  public static Partial<Dashboard> dashboard(Partial.Dashboard... fields) {
    return _partial(fields);
  }

  public static Partial<DashboardImport> dashboardImport(Partial.DashboardImport... fields) {
    return _partial(fields);
  }

  public static Partial<DashboardImportEvent> dashboardImportEvent(
      Partial.DashboardImportEvent... fields) {
    return _partial(fields);
  }

  public static Partial<DashboardImportList> dashboardImportList(
      Partial.DashboardImportList... fields) {
    return _partial(fields);
  }

  public static Partial<DashboardImportMissingEntity> dashboardImportMissingEntity(
      Partial.DashboardImportMissingEntity... fields) {
    return _partial(fields);
  }

  public static Partial<DashboardImportResult> dashboardImportResult(
      Partial.DashboardImportResult... fields) {
    return _partial(fields);
  }

  public static Partial<DashboardPermission> dashboardPermission(
      Partial.DashboardPermission... fields) {
    return _partial(fields);
  }

  public static Partial<DashboardPermissionImport> dashboardPermissionImport(
      Partial.DashboardPermissionImport... fields) {
    return _partial(fields);
  }

  public static Partial<Database> database(Partial.Database... fields) {
    return _partial(fields);
  }

  public static Partial<Defaultavatar> defaultavatar(Partial.Defaultavatar... fields) {
    return _partial(fields);
  }

  public static Partial<Details> details(Partial.Details... fields) {
    return _partial(fields);
  }

  public static Partial<DuplicateSearchProgress> duplicateSearchProgress(
      Partial.DuplicateSearchProgress... fields) {
    return _partial(fields);
  }

  public static Partial<DuplicateUser> duplicateUser(Partial.DuplicateUser... fields) {
    return _partial(fields);
  }

  public static Partial<DuplicateUserCluster> duplicateUserCluster(
      Partial.DuplicateUserCluster... fields) {
    return _partial(fields);
  }

  public static Partial<DuplicateUserMergeRequest> duplicateUserMergeRequest(
      Partial.DuplicateUserMergeRequest... fields) {
    return _partial(fields);
  }

  public static Partial<DuplicateUserReliablity> duplicateUserReliablity(
      Partial.DuplicateUserReliablity... fields) {
    return _partial(fields);
  }

  public static Partial<DuplicateUserSearchResult> duplicateUserSearchResult(
      Partial.DuplicateUserSearchResult... fields) {
    return _partial(fields);
  }

  public static Partial<Email> email(Partial.Email... fields) {
    return _partial(fields);
  }

  public static Partial<Emailuserdetails> emailuserdetails(Partial.Emailuserdetails... fields) {
    return _partial(fields);
  }

  public static Partial<EnabledFeatures> enabledFeatures(Partial.EnabledFeatures... fields) {
    return _partial(fields);
  }

  public static Partial<EndUserAgreement> endUserAgreement(Partial.EndUserAgreement... fields) {
    return _partial(fields);
  }

  public static Partial<EndUserAgreementConsent> endUserAgreementConsent(
      Partial.EndUserAgreementConsent... fields) {
    return _partial(fields);
  }

  public static Partial<Error> error(Partial.Error... fields) {
    return _partial(fields);
  }

  public static Partial<Event> event(Partial.Event... fields) {
    return _partial(fields);
  }

  public static Partial<Externalauthmodule> externalauthmodule(Partial.Externalauthmodule... fields) {
    return _partial(fields);
  }

  public static Partial<Externaloauth2module> externaloauth2module(
      Partial.Externaloauth2module... fields) {
    return _partial(fields);
  }

  public static Partial<Externalpasswordauthmodule> externalpasswordauthmodule(
      Partial.Externalpasswordauthmodule... fields) {
    return _partial(fields);
  }

  public static Partial<Fingerprint> fingerprint(Partial.Fingerprint... fields) {
    return _partial(fields);
  }

  public static Partial<Githubauthmodule> githubauthmodule(Partial.Githubauthmodule... fields) {
    return _partial(fields);
  }

  public static Partial<Githubdetails> githubdetails(Partial.Githubdetails... fields) {
    return _partial(fields);
  }

  public static Partial<Googleauthmodule> googleauthmodule(Partial.Googleauthmodule... fields) {
    return _partial(fields);
  }

  public static Partial<Googledetails> googledetails(Partial.Googledetails... fields) {
    return _partial(fields);
  }

  public static Partial<GrantRoleOption> grantRoleOption(Partial.GrantRoleOption... fields) {
    return _partial(fields);
  }

  public static Partial<Gravatar> gravatar(Partial.Gravatar... fields) {
    return _partial(fields);
  }

  public static Partial<GroupProjectRoleSource> groupProjectRoleSource(
      Partial.GroupProjectRoleSource... fields) {
    return _partial(fields);
  }

  public static Partial<GroupRoleSource> groupRoleSource(Partial.GroupRoleSource... fields) {
    return _partial(fields);
  }

  public static Partial<HeaderItem> headerItem(Partial.HeaderItem... fields) {
    return _partial(fields);
  }

  public static Partial<HubFeature> hubFeature(Partial.HubFeature... fields) {
    return _partial(fields);
  }

  public static Partial<InternalSettings> internalSettings(Partial.InternalSettings... fields) {
    return _partial(fields);
  }

  public static Partial<InviteToken> inviteToken(Partial.InviteToken... fields) {
    return _partial(fields);
  }

  public static Partial<InvitedUser> invitedUser(Partial.InvitedUser... fields) {
    return _partial(fields);
  }

  public static Partial<Jbaoauthauthmodule> jbaoauthauthmodule(Partial.Jbaoauthauthmodule... fields) {
    return _partial(fields);
  }

  public static Partial<Jbaoauthdetails> jbaoauthdetails(Partial.Jbaoauthdetails... fields) {
    return _partial(fields);
  }

  public static Partial<Jiraauthmodule> jiraauthmodule(Partial.Jiraauthmodule... fields) {
    return _partial(fields);
  }

  public static Partial<Jiradetails> jiradetails(Partial.Jiradetails... fields) {
    return _partial(fields);
  }

  public static Partial<KeyStore> keyStore(Partial.KeyStore... fields) {
    return _partial(fields);
  }

  public static Partial<KeyStoreData> keyStoreData(Partial.KeyStoreData... fields) {
    return _partial(fields);
  }

  public static Partial<Ldapauthmodule> ldapauthmodule(Partial.Ldapauthmodule... fields) {
    return _partial(fields);
  }

  public static Partial<Ldapdetails> ldapdetails(Partial.Ldapdetails... fields) {
    return _partial(fields);
  }

  public static Partial<License> license(Partial.License... fields) {
    return _partial(fields);
  }

  public static Partial<LicenseInfo> licenseInfo(Partial.LicenseInfo... fields) {
    return _partial(fields);
  }

  public static Partial<LinkChange> linkChange(Partial.LinkChange... fields) {
    return _partial(fields);
  }

  public static Partial<LinkData> linkData(Partial.LinkData... fields) {
    return _partial(fields);
  }

  public static Partial<Locale> locale(Partial.Locale... fields) {
    return _partial(fields);
  }

  public static Partial<Loginuserdetails> loginuserdetails(Partial.Loginuserdetails... fields) {
    return _partial(fields);
  }

  public static Partial<Md5password> md5password(Partial.Md5password... fields) {
    return _partial(fields);
  }

  public static Partial<Memory> memory(Partial.Memory... fields) {
    return _partial(fields);
  }

  public static Partial<MergeTokens> mergeTokens(Partial.MergeTokens... fields) {
    return _partial(fields);
  }

  public static Partial<Metrics> metrics(Partial.Metrics... fields) {
    return _partial(fields);
  }

  public static Partial<Migrations> migrations(Partial.Migrations... fields) {
    return _partial(fields);
  }

  public static Partial<NameValue> nameValue(Partial.NameValue... fields) {
    return _partial(fields);
  }

  public static Partial<Oauth2authmodule> oauth2authmodule(Partial.Oauth2authmodule... fields) {
    return _partial(fields);
  }

  public static Partial<Oauth2details> oauth2details(Partial.Oauth2details... fields) {
    return _partial(fields);
  }

  public static Partial<OktaAuthmodule> oktaAuthmodule(Partial.OktaAuthmodule... fields) {
    return _partial(fields);
  }

  public static Partial<Oktadetails> oktadetails(Partial.Oktadetails... fields) {
    return _partial(fields);
  }

  public static Partial<Openidauthmodule> openidauthmodule(Partial.Openidauthmodule... fields) {
    return _partial(fields);
  }

  public static Partial<Openiddetails> openiddetails(Partial.Openiddetails... fields) {
    return _partial(fields);
  }

  public static Partial<Organization> organization(Partial.Organization... fields) {
    return _partial(fields);
  }

  public static Partial<OrganizationMember> organizationMember(Partial.OrganizationMember... fields) {
    return _partial(fields);
  }

  public static Partial<OrganizationRole> organizationRole(Partial.OrganizationRole... fields) {
    return _partial(fields);
  }

  public static Partial<OwnProjectRoleSource> ownProjectRoleSource(
      Partial.OwnProjectRoleSource... fields) {
    return _partial(fields);
  }

  public static Partial<OwnRoleSource> ownRoleSource(Partial.OwnRoleSource... fields) {
    return _partial(fields);
  }

  public static Partial<Password> password(Partial.Password... fields) {
    return _partial(fields);
  }

  public static Partial<PasswordStrength> passwordStrength(Partial.PasswordStrength... fields) {
    return _partial(fields);
  }

  public static Partial<PermanentToken> permanentToken(Partial.PermanentToken... fields) {
    return _partial(fields);
  }

  public static Partial<Permission> permission(Partial.Permission... fields) {
    return _partial(fields);
  }

  public static Partial<Plainpassword> plainpassword(Partial.Plainpassword... fields) {
    return _partial(fields);
  }

  public static Partial<PrimitiveChange> primitiveChange(Partial.PrimitiveChange... fields) {
    return _partial(fields);
  }

  public static Partial<Profile> profile(Partial.Profile... fields) {
    return _partial(fields);
  }

  public static Partial<ProfileAttribute> profileAttribute(Partial.ProfileAttribute... fields) {
    return _partial(fields);
  }

  public static Partial<ProfileAttributePrototype> profileAttributePrototype(
      Partial.ProfileAttributePrototype... fields) {
    return _partial(fields);
  }

  public static Partial<Project> project(Partial.Project... fields) {
    return _partial(fields);
  }

  public static Partial<ProjectHelpdeskSettings> projectHelpdeskSettings(
      Partial.ProjectHelpdeskSettings... fields) {
    return _partial(fields);
  }

  public static Partial<ProjectRole> projectRole(Partial.ProjectRole... fields) {
    return _partial(fields);
  }

  public static Partial<ProjectTeam> projectTeam(Partial.ProjectTeam... fields) {
    return _partial(fields);
  }

  public static Partial<ProjectTeamDashboardPermission> projectTeamDashboardPermission(
      Partial.ProjectTeamDashboardPermission... fields) {
    return _partial(fields);
  }

  public static Partial<ProjectTeamMember> projectTeamMember(Partial.ProjectTeamMember... fields) {
    return _partial(fields);
  }

  public static Partial<ProjectType> projectType(Partial.ProjectType... fields) {
    return _partial(fields);
  }

  public static Partial<PublicSettings> publicSettings(Partial.PublicSettings... fields) {
    return _partial(fields);
  }

  public static Partial<QueryAssist> queryAssist(Partial.QueryAssist... fields) {
    return _partial(fields);
  }

  public static Partial<QueryStyleRange> queryStyleRange(Partial.QueryStyleRange... fields) {
    return _partial(fields);
  }

  public static Partial<QuerySuggestItem> querySuggestItem(Partial.QuerySuggestItem... fields) {
    return _partial(fields);
  }

  public static Partial<RefreshToken> refreshToken(Partial.RefreshToken... fields) {
    return _partial(fields);
  }

  public static Partial<Resource> resource(Partial.Resource... fields) {
    return _partial(fields);
  }

  public static Partial<Role> role(Partial.Role... fields) {
    return _partial(fields);
  }

  public static Partial<RoleSource> roleSource(Partial.RoleSource... fields) {
    return _partial(fields);
  }

  public static Partial<SamlAuthModule> samlAuthModule(Partial.SamlAuthModule... fields) {
    return _partial(fields);
  }

  public static Partial<SamlUserDetails> samlUserDetails(Partial.SamlUserDetails... fields) {
    return _partial(fields);
  }

  public static Partial<ScopedFeature> scopedFeature(Partial.ScopedFeature... fields) {
    return _partial(fields);
  }

  public static Partial<Service> service(Partial.Service... fields) {
    return _partial(fields);
  }

  public static Partial<Settings> settings(Partial.Settings... fields) {
    return _partial(fields);
  }

  public static Partial<Setup2FA> setup2FA(Partial.Setup2FA... fields) {
    return _partial(fields);
  }

  public static Partial<Shapassword> shapassword(Partial.Shapassword... fields) {
    return _partial(fields);
  }

  public static Partial<SmtpMessage> smtpMessage(Partial.SmtpMessage... fields) {
    return _partial(fields);
  }

  public static Partial<SmtpSettings> smtpSettings(Partial.SmtpSettings... fields) {
    return _partial(fields);
  }

    public static Partial<SourcedOrganizationRole> sourcedOrganizationRole(SourcedOrganizationRole... fs) {
        return _partial(fs);
    }

    public static Partial<SourcedProjectRole> sourcedProjectRole(SourcedProjectRole... fs) {
        return _partial(fs);
    }

    public static Partial<SshPublicKey> sshPublicKey(SshPublicKey... fs) {
        return _partial(fs);
    }

    public static Partial<SystemFeature> systemFeature(SystemFeature... fs) {
        return _partial(fs);
    }

    public static Partial<Team> team(Team... fs) {
        return _partial(fs);
    }

    public static Partial<TeamProjectRoleSource> teamProjectRoleSource(TeamProjectRoleSource... fs) {
        return _partial(fs);
    }

    public static Partial<TeamRoleSource> teamRoleSource(TeamRoleSource... fs) {
        return _partial(fs);
    }

    public static Partial<ThrottlingSettings> throttlingSettings(ThrottlingSettings... fs) {
        return _partial(fs);
    }

    public static Partial<TokenInfo> tokenInfo(TokenInfo... fs) {
        return _partial(fs);
    }

    public static Partial<TwoFactorAuthentication> twoFactorAuthentication(TwoFactorAuthentication... fs) {
        return _partial(fs);
    }

    public static Partial<TwoFactorAuthenticationSecret> twoFactorAuthenticationSecret(TwoFactorAuthenticationSecret... fs) {
        return _partial(fs);
    }

    public static Partial<UntrustedRedirectURI> untrustedRedirectURI(UntrustedRedirectURI... fs) {
        return _partial(fs);
    }

    public static Partial<Urlavatar> urlavatar(Urlavatar... fs) {
        return _partial(fs);
    }

    public static Partial<User> user(User... fs) {
        return _partial(fs);
    }

    public static Partial<UserCreationAuthModule> userCreationAuthModule(UserCreationAuthModule... fs) {
        return _partial(fs);
    }

    public static Partial<UserDashboard> userDashboard(UserDashboard... fs) {
        return _partial(fs);
    }

    public static Partial<UserDashboardImport> userDashboardImport(UserDashboardImport... fs) {
        return _partial(fs);
    }

    public static Partial<UserDashboardPermission> userDashboardPermission(UserDashboardPermission... fs) {
        return _partial(fs);
    }

    public static Partial<UserGroup> userGroup(UserGroup... fs) {
        return _partial(fs);
    }

    public static Partial<UserGroupDashboardPermission> userGroupDashboardPermission(UserGroupDashboardPermission... fs) {
        return _partial(fs);
    }

    public static Partial<UserType> userType(UserType... fs) {
        return _partial(fs);
    }

    public static Partial<Uuid> uuid(Uuid... fs) {
        return _partial(fs);
    }

    public static Partial<VcsUserName> vcsUserName(VcsUserName... fs) {
        return _partial(fs);
    }

    public static Partial<WebauthnDevice> webauthnDevice(WebauthnDevice... fs) {
        return _partial(fs);
    }

    public static Partial<Widget> widget(Widget... fs) {
        return _partial(fs);
    }

    public static Partial<AccessGrantOption> accessGrantOption(Iterable<AccessGrantOption> fs) {
        return _partial(fs);
    }

    public static Partial<AccessGrantOptionList> accessGrantOptionList(Iterable<AccessGrantOptionList> fs) {
        return _partial(fs);
    }

    public static Partial<AccessToken> accessToken(Iterable<AccessToken> fs) {
        return _partial(fs);
    }

    public static Partial<AddGroupOption> addGroupOption(Iterable<AddGroupOption> fs) {
        return _partial(fs);
    }

    public static Partial<AddNewGroupOption> addNewGroupOption(Iterable<AddNewGroupOption> fs) {
        return _partial(fs);
    }

    public static Partial<AggregationChange> aggregationChange(Iterable<AggregationChange> fs) {
        return _partial(fs);
    }

    public static Partial<Alias> alias(Iterable<Alias> fs) {
        return _partial(fs);
    }

    public static Partial<ApplicationPassword> applicationPassword(Iterable<ApplicationPassword> fs) {
        return _partial(fs);
    }

    public static Partial<ApprovedScope> approvedScope(Iterable<ApprovedScope> fs) {
        return _partial(fs);
    }

    public static Partial<AuthAttempt> authAttempt(Iterable<AuthAttempt> fs) {
        return _partial(fs);
    }

    public static Partial<AuthFoundUser> authFoundUser(Iterable<AuthFoundUser> fs) {
        return _partial(fs);
    }

    public static Partial<AuthModuleCustomAttributeMapping> authModuleCustomAttributeMapping(Iterable<AuthModuleCustomAttributeMapping> fs) {
        return _partial(fs);
    }

    public static Partial<AuthModuleGroupMapping> authModuleGroupMapping(Iterable<AuthModuleGroupMapping> fs) {
        return _partial(fs);
    }

    public static Partial<AuthRequest> authRequest(Iterable<AuthRequest> fs) {
        return _partial(fs);
    }

    public static Partial<AuthResults> authResults(Iterable<AuthResults> fs) {
        return _partial(fs);
    }

    public static Partial<Authmodule> authmodule(Iterable<Authmodule> fs) {
        return _partial(fs);
    }

    public static Partial<AuthorityHolder> authorityHolder(Iterable<AuthorityHolder> fs) {
        return _partial(fs);
    }

    public static Partial<Avatar> avatar(Iterable<Avatar> fs) {
        return _partial(fs);
    }

    public static Partial<Azureauthmodule> azureauthmodule(Iterable<Azureauthmodule> fs) {
        return _partial(fs);
    }

    public static Partial<Azuredetails> azuredetails(Iterable<Azuredetails> fs) {
        return _partial(fs);
    }

    public static Partial<BackupData> backupData(Iterable<BackupData> fs) {
        return _partial(fs);
    }

    public static Partial<BackupSettings> backupSettings(Iterable<BackupSettings> fs) {
        return _partial(fs);
    }

    public static Partial<BackupStatus> backupStatus(Iterable<BackupStatus> fs) {
        return _partial(fs);
    }

    public static Partial<Bcryptpassword> bcryptpassword(Iterable<Bcryptpassword> fs) {
        return _partial(fs);
    }

    public static Partial<BlockedKey> blockedKey(Iterable<BlockedKey> fs) {
        return _partial(fs);
    }

    public static Partial<BlockedKeys> blockedKeys(Iterable<BlockedKeys> fs) {
        return _partial(fs);
    }

    public static Partial<CachedPermission> cachedPermission(Iterable<CachedPermission> fs) {
        return _partial(fs);
    }

    public static Partial<Certificate> certificate(Iterable<Certificate> fs) {
        return _partial(fs);
    }

    public static Partial<CertificateInfo> certificateInfo(Iterable<CertificateInfo> fs) {
        return _partial(fs);
    }

    public static Partial<Change> change(Iterable<Change> fs) {
        return _partial(fs);
    }

    public static Partial<Confirm2FA> confirm2FA(Iterable<Confirm2FA> fs) {
        return _partial(fs);
    }

    public static Partial<Contact> contact(Iterable<Contact> fs) {
        return _partial(fs);
    }

    public static Partial<Coreauthmodule> coreauthmodule(Iterable<Coreauthmodule> fs) {
        return _partial(fs);
    }

    public static Partial<Coreuserdetails> coreuserdetails(Iterable<Coreuserdetails> fs) {
        return _partial(fs);
    }

    public static Partial<CreateHubDetails> createHubDetails(Iterable<CreateHubDetails> fs) {
        return _partial(fs);
    }

    public static Partial<Credentials> credentials(Iterable<Credentials> fs) {
        return _partial(fs);
    }

    public static Partial<Dashboard> dashboard(Iterable<Dashboard> fs) {
        return _partial(fs);
    }

    public static Partial<DashboardImport> dashboardImport(Iterable<DashboardImport> fs) {
        return _partial(fs);
    }

    public static Partial<DashboardImportEvent> dashboardImportEvent(Iterable<DashboardImportEvent> fs) {
        return _partial(fs);
    }

    public static Partial<DashboardImportList> dashboardImportList(Iterable<DashboardImportList> fs) {
        return _partial(fs);
    }

    public static Partial<DashboardImportMissingEntity> dashboardImportMissingEntity(Iterable<DashboardImportMissingEntity> fs) {
        return _partial(fs);
    }

    public static Partial<DashboardImportResult> dashboardImportResult(Iterable<DashboardImportResult> fs) {
        return _partial(fs);
    }

    public static Partial<DashboardPermission> dashboardPermission(Iterable<DashboardPermission> fs) {
        return _partial(fs);
    }

    public static Partial<DashboardPermissionImport> dashboardPermissionImport(Iterable<DashboardPermissionImport> fs) {
        return _partial(fs);
    }

    public static Partial<Database> database(Iterable<Database> fs) {
        return _partial(fs);
    }

    public static Partial<Defaultavatar> defaultavatar(Iterable<Defaultavatar> fs) {
        return _partial(fs);
    }

    public static Partial<Details> details(Iterable<Details> fs) {
        return _partial(fs);
    }

    public static Partial<DuplicateSearchProgress> duplicateSearchProgress(Iterable<DuplicateSearchProgress> fs) {
        return _partial(fs);
    }

    public static Partial<DuplicateUser> duplicateUser(Iterable<DuplicateUser> fs) {
        return _partial(fs);
    }

    public static Partial<DuplicateUserCluster> duplicateUserCluster(Iterable<DuplicateUserCluster> fs) {
        return _partial(fs);
    }

    public static Partial<DuplicateUserMergeRequest> duplicateUserMergeRequest(Iterable<DuplicateUserMergeRequest> fs) {
        return _partial(fs);
    }

    public static Partial<DuplicateUserReliablity> duplicateUserReliablity(Iterable<DuplicateUserReliablity> fs) {
        return _partial(fs);
    }

    public static Partial<DuplicateUserSearchResult> duplicateUserSearchResult(Iterable<DuplicateUserSearchResult> fs) {
        return _partial(fs);
    }

    public static Partial<Email> email(Iterable<Email> fs) {
        return _partial(fs);
    }

    public static Partial<Emailuserdetails> emailuserdetails(Iterable<Emailuserdetails> fs) {
        return _partial(fs);
    }

    public static Partial<EnabledFeatures> enabledFeatures(Iterable<EnabledFeatures> fs) {
        return _partial(fs);
    }

    public static Partial<EndUserAgreement> endUserAgreement(Iterable<EndUserAgreement> fs) {
        return _partial(fs);
    }

    public static Partial<EndUserAgreementConsent> endUserAgreementConsent(Iterable<EndUserAgreementConsent> fs) {
        return _partial(fs);
    }

    public static Partial<Error> error(Iterable<Error> fs) {
        return _partial(fs);
    }

    public static Partial<Event> event(Iterable<Event> fs) {
        return _partial(fs);
    }

    public static Partial<Externalauthmodule> externalauthmodule(Iterable<Externalauthmodule> fs) {
        return _partial(fs);
    }

    public static Partial<Externaloauth2module> externaloauth2module(Iterable<Externaloauth2module> fs) {
        return _partial(fs);
    }

    public static Partial<Externalpasswordauthmodule> externalpasswordauthmodule(Iterable<Externalpasswordauthmodule> fs) {
        return _partial(fs);
    }

    public static Partial<Fingerprint> fingerprint(Iterable<Fingerprint> fs) {
        return _partial(fs);
    }

    public static Partial<Githubauthmodule> githubauthmodule(Iterable<Githubauthmodule> fs) {
        return _partial(fs);
    }

    public static Partial<Githubdetails> githubdetails(Iterable<Githubdetails> fs) {
        return _partial(fs);
    }

    public static Partial<Googleauthmodule> googleauthmodule(Iterable<Googleauthmodule> fs) {
        return _partial(fs);
    }

    public static Partial<Googledetails> googledetails(Iterable<Googledetails> fs) {
        return _partial(fs);
    }

    public static Partial<GrantRoleOption> grantRoleOption(Iterable<GrantRoleOption> fs) {
        return _partial(fs);
    }

    public static Partial<Gravatar> gravatar(Iterable<Gravatar> fs) {
        return _partial(fs);
    }

    public static Partial<GroupProjectRoleSource> groupProjectRoleSource(Iterable<GroupProjectRoleSource> fs) {
        return _partial(fs);
    }

    public static Partial<GroupRoleSource> groupRoleSource(Iterable<GroupRoleSource> fs) {
        return _partial(fs);
    }

    public static Partial<HeaderItem> headerItem(Iterable<HeaderItem> fs) {
        return _partial(fs);
    }

    public static Partial<HubFeature> hubFeature(Iterable<HubFeature> fs) {
        return _partial(fs);
    }

    public static Partial<InternalSettings> internalSettings(Iterable<InternalSettings> fs) {
        return _partial(fs);
    }

    public static Partial<InviteToken> inviteToken(Iterable<InviteToken> fs) {
        return _partial(fs);
    }

    public static Partial<InvitedUser> invitedUser(Iterable<InvitedUser> fs) {
        return _partial(fs);
    }

    public static Partial<Jbaoauthauthmodule> jbaoauthauthmodule(Iterable<Jbaoauthauthmodule> fs) {
        return _partial(fs);
    }

    public static Partial<Jbaoauthdetails> jbaoauthdetails(Iterable<Jbaoauthdetails> fs) {
        return _partial(fs);
    }

    public static Partial<Jiraauthmodule> jiraauthmodule(Iterable<Jiraauthmodule> fs) {
        return _partial(fs);
    }

    public static Partial<Jiradetails> jiradetails(Iterable<Jiradetails> fs) {
        return _partial(fs);
    }

    public static Partial<KeyStore> keyStore(Iterable<KeyStore> fs) {
        return _partial(fs);
    }

    public static Partial<KeyStoreData> keyStoreData(Iterable<KeyStoreData> fs) {
        return _partial(fs);
    }

    public static Partial<Ldapauthmodule> ldapauthmodule(Iterable<Ldapauthmodule> fs) {
        return _partial(fs);
    }

    public static Partial<Ldapdetails> ldapdetails(Iterable<Ldapdetails> fs) {
        return _partial(fs);
    }

    public static Partial<License> license(Iterable<License> fs) {
        return _partial(fs);
    }

    public static Partial<LicenseInfo> licenseInfo(Iterable<LicenseInfo> fs) {
        return _partial(fs);
    }

    public static Partial<LinkChange> linkChange(Iterable<LinkChange> fs) {
        return _partial(fs);
    }

    public static Partial<LinkData> linkData(Iterable<LinkData> fs) {
        return _partial(fs);
    }

    public static Partial<Locale> locale(Iterable<Locale> fs) {
        return _partial(fs);
    }

    public static Partial<Loginuserdetails> loginuserdetails(Iterable<Loginuserdetails> fs) {
        return _partial(fs);
    }

    public static Partial<Md5password> md5password(Iterable<Md5password> fs) {
        return _partial(fs);
    }

    public static Partial<Memory> memory(Iterable<Memory> fs) {
        return _partial(fs);
    }

    public static Partial<MergeTokens> mergeTokens(Iterable<MergeTokens> fs) {
        return _partial(fs);
    }

    public static Partial<Metrics> metrics(Iterable<Metrics> fs) {
        return _partial(fs);
    }

    public static Partial<Migrations> migrations(Iterable<Migrations> fs) {
        return _partial(fs);
    }

    public static Partial<NameValue> nameValue(Iterable<NameValue> fs) {
        return _partial(fs);
    }

    public static Partial<Oauth2authmodule> oauth2authmodule(Iterable<Oauth2authmodule> fs) {
        return _partial(fs);
    }

    public static Partial<Oauth2details> oauth2details(Iterable<Oauth2details> fs) {
        return _partial(fs);
    }

    public static Partial<OktaAuthmodule> oktaAuthmodule(Iterable<OktaAuthmodule> fs) {
        return _partial(fs);
    }

    public static Partial<Oktadetails> oktadetails(Iterable<Oktadetails> fs) {
        return _partial(fs);
    }

    public static Partial<Openidauthmodule> openidauthmodule(Iterable<Openidauthmodule> fs) {
        return _partial(fs);
    }

    public static Partial<Openiddetails> openiddetails(Iterable<Openiddetails> fs) {
        return _partial(fs);
    }

    public static Partial<Organization> organization(Iterable<Organization> fs) {
        return _partial(fs);
    }

    public static Partial<OrganizationMember> organizationMember(Iterable<OrganizationMember> fs) {
        return _partial(fs);
    }

  public static Partial<OrganizationRole> organizationRole(Iterable<OrganizationRole> fields) {
    return _partial(fields);
  }

  public static Partial<OwnProjectRoleSource> ownProjectRoleSource(Iterable<OwnProjectRoleSource> fields) {
    return _partial(fields);
  }

  public static Partial<OwnRoleSource> ownRoleSource(Iterable<OwnRoleSource> fields) {
    return _partial(fields);
  }

  public static Partial<Password> password(Iterable<Password> fields) {
    return _partial(fields);
  }

  public static Partial<PasswordStrength> passwordStrength(Iterable<PasswordStrength> fields) {
    return _partial(fields);
  }

  public static Partial<PermanentToken> permanentToken(Iterable<PermanentToken> fields) {
    return _partial(fields);
  }

  public static Partial<Permission> permission(Iterable<Permission> fields) {
    return _partial(fields);
  }

  public static Partial<Plainpassword> plainpassword(Iterable<Plainpassword> fields) {
    return _partial(fields);
  }

  public static Partial<PrimitiveChange> primitiveChange(Iterable<PrimitiveChange> fields) {
    return _partial(fields);
  }

  public static Partial<Profile> profile(Iterable<Profile> fields) {
    return _partial(fields);
  }

  public static Partial<ProfileAttribute> profileAttribute(Iterable<ProfileAttribute> fields) {
    return _partial(fields);
  }

  public static Partial<ProfileAttributePrototype> profileAttributePrototype(Iterable<ProfileAttributePrototype> fields) {
    return _partial(fields);
  }

  public static Partial<Project> project(Iterable<Project> fields) {
    return _partial(fields);
  }

  public static Partial<ProjectHelpdeskSettings> projectHelpdeskSettings(Iterable<ProjectHelpdeskSettings> fields) {
    return _partial(fields);
  }

  public static Partial<ProjectRole> projectRole(Iterable<ProjectRole> fields) {
    return _partial(fields);
  }

  public static Partial<ProjectTeam> projectTeam(Iterable<ProjectTeam> fields) {
    return _partial(fields);
  }

  public static Partial<ProjectTeamDashboardPermission> projectTeamDashboardPermission(Iterable<ProjectTeamDashboardPermission> fields) {
    return _partial(fields);
  }

  public static Partial<ProjectTeamMember> projectTeamMember(Iterable<ProjectTeamMember> fields) {
    return _partial(fields);
  }

  public static Partial<ProjectType> projectType(Iterable<ProjectType> fields) {
    return _partial(fields);
  }

  public static Partial<PublicSettings> publicSettings(Iterable<PublicSettings> fields) {
    return _partial(fields);
  }

  public static Partial<QueryAssist> queryAssist(Iterable<QueryAssist> fields) {
    return _partial(fields);
  }

  public static Partial<QueryStyleRange> queryStyleRange(Iterable<QueryStyleRange> fields) {
    return _partial(fields);
  }

  public static Partial<QuerySuggestItem> querySuggestItem(Iterable<QuerySuggestItem> fields) {
    return _partial(fields);
  }

  public static Partial<RefreshToken> refreshToken(Iterable<RefreshToken> fields) {
    return _partial(fields);
  }

  public static Partial<Resource> resource(Iterable<Resource> fields) {
    return _partial(fields);
  }

  public static Partial<Role> role(Iterable<Role> fields) {
    return _partial(fields);
  }

  public static Partial<RoleSource> roleSource(Iterable<RoleSource> fields) {
    return _partial(fields);
  }

  public static Partial<SamlAuthModule> samlAuthModule(Iterable<SamlAuthModule> fields) {
    return _partial(fields);
  }

  public static Partial<SamlUserDetails> samlUserDetails(Iterable<SamlUserDetails> fields) {
    return _partial(fields);
  }

  public static Partial<ScopedFeature> scopedFeature(Iterable<ScopedFeature> fields) {
    return _partial(fields);
  }

  public static Partial<Service> service(Iterable<Service> fields) {
    return _partial(fields);
  }

  public static Partial<Settings> settings(Iterable<Settings> fields) {
    return _partial(fields);
  }

  public static Partial<Setup2FA> setup2FA(Iterable<Setup2FA> fields) {
    return _partial(fields);
  }

  public static Partial<Shapassword> shapassword(Iterable<Shapassword> fields) {
    return _partial(fields);
  }

  public static Partial<SmtpMessage> smtpMessage(Iterable<SmtpMessage> fields) {
    return _partial(fields);
  }

  public static Partial<SmtpSettings> smtpSettings(Iterable<SmtpSettings> fields) {
    return _partial(fields);
  }

  public static Partial<SourcedOrganizationRole> sourcedOrganizationRole(Iterable<SourcedOrganizationRole> fields) {
    return _partial(fields);
  }

  public static Partial<SourcedProjectRole> sourcedProjectRole(Iterable<SourcedProjectRole> fields) {
    return _partial(fields);
  }

  public static Partial<SshPublicKey> sshPublicKey(Iterable<SshPublicKey> fields) {
    return _partial(fields);
  }

  public static Partial<SystemFeature> systemFeature(Iterable<SystemFeature> fields) {
    return _partial(fields);
  }

  public static Partial<Team> team(Iterable<Team> fields) {
    return _partial(fields);
  }

  public static Partial<TeamProjectRoleSource> teamProjectRoleSource(Iterable<TeamProjectRoleSource> fields) {
    return _partial(fields);
  }

  public static Partial<TeamRoleSource> teamRoleSource(Iterable<TeamRoleSource> fields) {
    return _partial(fields);
  }

  public static Partial<ThrottlingSettings> throttlingSettings(Iterable<ThrottlingSettings> fields) {
    return _partial(fields);
  }

  public static Partial<TokenInfo> tokenInfo(Iterable<TokenInfo> fields) {
    return _partial(fields);
  }

  public static Partial<TwoFactorAuthentication> twoFactorAuthentication(Iterable<TwoFactorAuthentication> fields) {
    return _partial(fields);
  }

  public static Partial<TwoFactorAuthenticationSecret> twoFactorAuthenticationSecret(Iterable<TwoFactorAuthenticationSecret> fields) {
    return _partial(fields);
  }

  public static Partial<UntrustedRedirectURI> untrustedRedirectURI(Iterable<UntrustedRedirectURI> fields) {
    return _partial(fields);
  }

  public static Partial<Urlavatar> urlavatar(Iterable<Urlavatar> fields) {
    return _partial(fields);
  }

  public static Partial<User> user(Iterable<User> fields) {
    return _partial(fields);
  }

  public static Partial<UserCreationAuthModule> userCreationAuthModule(Iterable<UserCreationAuthModule> fields) {
    return _partial(fields);
  }

  public static Partial<UserDashboard> userDashboard(Iterable<UserDashboard> fields) {
    return _partial(fields);
  }

  public static Partial<UserDashboardImport> userDashboardImport(Iterable<UserDashboardImport> fields) {
    return _partial(fields);
  }

  public static Partial<UserDashboardPermission> userDashboardPermission(Iterable<UserDashboardPermission> fields) {
    return _partial(fields);
  }

  public static Partial<UserGroup> userGroup(Iterable<UserGroup> fields) {
    return _partial(fields);
  }

  public static Partial<UserGroupDashboardPermission> userGroupDashboardPermission(Iterable<UserGroupDashboardPermission> fields) {
    return _partial(fields);
  }

  public static Partial<UserType> userType(Iterable<UserType> fields) {
    return _partial(fields);
  }

  public static Partial<Uuid> uuid(Iterable<Uuid> fields) {
    return _partial(fields);
  }

  public static Partial<VcsUserName> vcsUserName(Iterable<VcsUserName> fields) {
    return _partial(fields);
  }

  public static Partial<WebauthnDevice> webauthnDevice(Iterable<WebauthnDevice> fields) {
    return _partial(fields);
  }

  public static Partial<Widget> widget(Iterable<Widget> fields) {
    return _partial(fields);
  }

  public static <T extends BaseField> Partial<T> _partial(T... fields) {
    return (fields == null || fields.length == 0) ? null : new Partial<T>(fields);
  }

  public static <T extends BaseField> Partial<T> _partial(Iterable<T> fields) {
    return (fields == null || !fields.iterator().hasNext()) ? null : new Partial<T>(fields);
  }
}
