/*
 * Keeps one shared array of Hub REST DTO classes and a mapper extension that registers them with
 * Jackson. HubClient uses the same array in two places. JacksonProvider calls registerHubSubtypes
 * while building its ObjectMapper, and JAXBContextResolver adds the requested class to the array
 * each time it creates a JAXBContext. A DTO left out of the array is therefore unknown to the
 * Jackson subtype registry and to every JAXB context the resolver creates, unless it is itself the
 * class being resolved.
 */
package jetbrains.jetpass.client.hub

import com.fasterxml.jackson.databind.ObjectMapper

import jetbrains.jetpass.auth.module.clientcert.dnq.rest.client.json.ClientCertificateAuthModuleJSON
import jetbrains.jetpass.auth.module.core.rest.client.json.CoreauthmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.AzureauthmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.AzuredetailsJSON
import jetbrains.jetpass.auth.module.rest.client.json.BcryptpasswordJSON
import jetbrains.jetpass.auth.module.rest.client.json.CoreuserdetailsJSON
import jetbrains.jetpass.auth.module.rest.client.json.EmailuserdetailsJSON
import jetbrains.jetpass.auth.module.rest.client.json.ExternalauthmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.Externaloauth2moduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.ExternalpasswordauthmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.GithubauthmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.GithubdetailsJSON
import jetbrains.jetpass.auth.module.rest.client.json.GoogleauthmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.GoogledetailsJSON
import jetbrains.jetpass.auth.module.rest.client.json.JbaoauthauthmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.JbaoauthdetailsJSON
import jetbrains.jetpass.auth.module.rest.client.json.JiraauthmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.JiradetailsJSON
import jetbrains.jetpass.auth.module.rest.client.json.LdapauthmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.LdapdetailsJSON
import jetbrains.jetpass.auth.module.rest.client.json.LoginuserdetailsJSON
import jetbrains.jetpass.auth.module.rest.client.json.Md5passwordJSON
import jetbrains.jetpass.auth.module.rest.client.json.Oauth2authmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.Oauth2detailsJSON
import jetbrains.jetpass.auth.module.rest.client.json.OktaAuthmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.OktadetailsJSON
import jetbrains.jetpass.auth.module.rest.client.json.OpenidauthmoduleJSON
import jetbrains.jetpass.auth.module.rest.client.json.OpeniddetailsJSON
import jetbrains.jetpass.auth.module.rest.client.json.PlainpasswordJSON
import jetbrains.jetpass.auth.module.rest.client.json.SamlAuthModuleJSON
import jetbrains.jetpass.auth.module.rest.client.json.SamlUserDetailsJSON
import jetbrains.jetpass.auth.module.rest.client.json.ShapasswordJSON
import jetbrains.jetpass.rest.dto.AddGroupOptionJSON
import jetbrains.jetpass.rest.dto.AddNewGroupOptionJSON
import jetbrains.jetpass.rest.dto.AggregationChangeJSON
import jetbrains.jetpass.rest.dto.AuthAttemptJSON
import jetbrains.jetpass.rest.dto.AuthFoundUserJSON
import jetbrains.jetpass.rest.dto.AvatarJSON
import jetbrains.jetpass.rest.dto.BackupSettingsJSON
import jetbrains.jetpass.rest.dto.BlockedAddressJSON
import jetbrains.jetpass.rest.dto.BlockedAddressesJSON
import jetbrains.jetpass.rest.dto.ChangeJSON
import jetbrains.jetpass.rest.dto.ClientCertAuthSettingsJSON
import jetbrains.jetpass.rest.dto.DashboardJSON
import jetbrains.jetpass.rest.dto.DashboardPermissionJSON
import jetbrains.jetpass.rest.dto.DefaultavatarJSON
import jetbrains.jetpass.rest.dto.EmailJSON
import jetbrains.jetpass.rest.dto.ErrorJSON
import jetbrains.jetpass.rest.dto.GrantRoleOptionJSON
import jetbrains.jetpass.rest.dto.GravatarJSON
import jetbrains.jetpass.rest.dto.GroupProjectRoleSourceJSON
import jetbrains.jetpass.rest.dto.GroupRoleSourceJSON
import jetbrains.jetpass.rest.dto.HubFeatureJSON
import jetbrains.jetpass.rest.dto.InternalSettingsJSON
import jetbrains.jetpass.rest.dto.InvitedUserJSON
import jetbrains.jetpass.rest.dto.LicenseJSON
import jetbrains.jetpass.rest.dto.LinkChangeJSON
import jetbrains.jetpass.rest.dto.OrganizationMemberJSON
import jetbrains.jetpass.rest.dto.OwnProjectRoleSourceJSON
import jetbrains.jetpass.rest.dto.OwnRoleSourceJSON
import jetbrains.jetpass.rest.dto.PrimitiveChangeJSON
import jetbrains.jetpass.rest.dto.ProjectTeamDashboardPermissionJSON
import jetbrains.jetpass.rest.dto.ProjectTeamJSON
import jetbrains.jetpass.rest.dto.ProjectTeamMemberJSON
import jetbrains.jetpass.rest.dto.PublicSettingsJSON
import jetbrains.jetpass.rest.dto.RoleSourceJSON
import jetbrains.jetpass.rest.dto.ScopedFeatureJSON
import jetbrains.jetpass.rest.dto.ServiceJSON
import jetbrains.jetpass.rest.dto.SmtpSettingsJSON
import jetbrains.jetpass.rest.dto.SourcedOrganizationRoleJSON
import jetbrains.jetpass.rest.dto.SourcedProjectRoleJSON
import jetbrains.jetpass.rest.dto.SystemFeatureJSON
import jetbrains.jetpass.rest.dto.TeamProjectRoleSourceJSON
import jetbrains.jetpass.rest.dto.TeamRoleSourceJSON
import jetbrains.jetpass.rest.dto.ThrottlingSettingsJSON
import jetbrains.jetpass.rest.dto.TwoFactorAuthenticationJSON
import jetbrains.jetpass.rest.dto.TwoFactorAuthenticationSecretJSON
import jetbrains.jetpass.rest.dto.UrlavatarJSON
import jetbrains.jetpass.rest.dto.UserCreationAuthModuleJSON
import jetbrains.jetpass.rest.dto.UserDashboardJSON
import jetbrains.jetpass.rest.dto.UserDashboardPermissionJSON
import jetbrains.jetpass.rest.dto.UserGroupDashboardPermissionJSON
import jetbrains.jetpass.rest.dto.UserGroupJSON
import jetbrains.jetpass.rest.dto.UserJSON
import jetbrains.jetpass.rest.dto.WebauthnDeviceJSON
import jetbrains.jetpass.rest.dto.WidgetJSON

/**
 * JAXBContext.newInstance binds the classes it is given plus the classes they statically
 * reference, but not subclasses of a referenced type. Listing a class here is therefore what makes
 * it known to contexts built for other classes. Entries are class literals, so a renamed or
 * removed DTO fails compilation here rather than at runtime. The array is mutable and read on
 * every JAXB getContext call. A mapper that has already called registerHubSubtypes keeps the
 * classes it was given and does not see later changes.
 */
val INHERITED_JSONS: Array<Class<out Any>> = arrayOf(
        ErrorJSON::class.java,
        EmailJSON::class.java,
        AvatarJSON::class.java,
        UrlavatarJSON::class.java,
        GravatarJSON::class.java,
        DefaultavatarJSON::class.java,
        UserCreationAuthModuleJSON::class.java,
        ExternalauthmoduleJSON::class.java,
        ExternalpasswordauthmoduleJSON::class.java,
        Externaloauth2moduleJSON::class.java,
        CoreuserdetailsJSON::class.java,
        LoginuserdetailsJSON::class.java,
        EmailuserdetailsJSON::class.java,
        PlainpasswordJSON::class.java,
        ShapasswordJSON::class.java,
        Md5passwordJSON::class.java,
        BcryptpasswordJSON::class.java,
        CoreauthmoduleJSON::class.java,
        LdapdetailsJSON::class.java,
        LdapauthmoduleJSON::class.java,
        JiradetailsJSON::class.java,
        JiraauthmoduleJSON::class.java,
        JbaoauthdetailsJSON::class.java,
        JbaoauthauthmoduleJSON::class.java,
        OpeniddetailsJSON::class.java,
        OpenidauthmoduleJSON::class.java,
        Oauth2detailsJSON::class.java,
        Oauth2authmoduleJSON::class.java,
        AzuredetailsJSON::class.java,
        AzureauthmoduleJSON::class.java,
        GoogledetailsJSON::class.java,
        GoogleauthmoduleJSON::class.java,
        GithubdetailsJSON::class.java,
        GithubauthmoduleJSON::class.java,
        OktaAuthmoduleJSON::class.java,
        OktadetailsJSON::class.java,
        SamlUserDetailsJSON::class.java,
        SamlAuthModuleJSON::class.java,
        ClientCertificateAuthModuleJSON::class.java,
        AuthAttemptJSON::class.java,
        AuthFoundUserJSON::class.java,
        GrantRoleOptionJSON::class.java,
        AddGroupOptionJSON::class.java,
        AddNewGroupOptionJSON::class.java,
        LicenseJSON::class.java,
        PublicSettingsJSON::class.java,
        InternalSettingsJSON::class.java,
        SmtpSettingsJSON::class.java,
        BackupSettingsJSON::class.java,
        ClientCertAuthSettingsJSON::class.java,
        ThrottlingSettingsJSON::class.java,
        BlockedAddressesJSON::class.java,
        BlockedAddressJSON::class.java,
        UserJSON::class.java,
        UserGroupJSON::class.java,
        ServiceJSON::class.java,
        ProjectTeamJSON::class.java,
        ProjectTeamMemberJSON::class.java,
        OrganizationMemberJSON::class.java,
        InvitedUserJSON::class.java,
        ChangeJSON::class.java,
        PrimitiveChangeJSON::class.java,
        AggregationChangeJSON::class.java,
        LinkChangeJSON::class.java,
        DashboardJSON::class.java,
        DashboardPermissionJSON::class.java,
        UserDashboardPermissionJSON::class.java,
        UserGroupDashboardPermissionJSON::class.java,
        ProjectTeamDashboardPermissionJSON::class.java,
        UserDashboardJSON::class.java,
        HubFeatureJSON::class.java,
        SystemFeatureJSON::class.java,
        ScopedFeatureJSON::class.java,
        WidgetJSON::class.java,
        TwoFactorAuthenticationJSON::class.java,
        TwoFactorAuthenticationSecretJSON::class.java,
        WebauthnDeviceJSON::class.java,
        SourcedOrganizationRoleJSON::class.java,
        SourcedProjectRoleJSON::class.java,
        RoleSourceJSON::class.java,
        OwnRoleSourceJSON::class.java,
        TeamRoleSourceJSON::class.java,
        GroupRoleSourceJSON::class.java,
        OwnProjectRoleSourceJSON::class.java,
        GroupProjectRoleSourceJSON::class.java,
        TeamProjectRoleSourceJSON::class.java
)

/**
 * Jackson consults registered subtypes only for a base type that carries polymorphic type
 * information. For such a type, the type id in the JSON is matched against these classes by the
 * type name the mapper's annotation introspector gives each one. On HubClient's mapper that
 * introspector is the JAXB-then-Jackson pair, so names may come from either annotation family. Any
 * other ObjectMapper that must read Hub polymorphic payloads needs this call too.
 */
fun ObjectMapper.registerHubSubtypes() {
    // The spread operator passes a copy of the array as the vararg, so later writes to
    // INHERITED_JSONS do not reach a mapper that has already been registered.
    registerSubtypes(*INHERITED_JSONS)
}
