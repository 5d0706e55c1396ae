/*
 * Gives one remote DAO per item type of a Hub, together with the API version the Hub speaks. Every
 * member is a read-only property, so callers cannot swap a store through this interface, and an
 * implementation may build each one up front or on demand. Code that works with several item types
 * can reach every store from this single object instead of being handed each DAO on its own.
 */
package jetbrains.jetpass.dao.remote.api

import jetbrains.jetpass.api.APIVersion
import jetbrains.jetpass.dao.remote.api.authority.RemoteAuthModuleDAO
import jetbrains.jetpass.dao.remote.api.authority.RemoteProjectTeamDAO
import jetbrains.jetpass.dao.remote.api.authority.RemoteUserDAO
import jetbrains.jetpass.dao.remote.api.authority.RemoteUserDetailsDAO
import jetbrains.jetpass.dao.remote.api.authority.RemoteUserGroupDAO
import jetbrains.jetpass.dao.remote.api.dashboard.RemoteDashboardDAO
import jetbrains.jetpass.dao.remote.api.dashboard.RemoteUserDashboardDAO
import jetbrains.jetpass.dao.remote.api.event.RemoteEventDAO
import jetbrains.jetpass.dao.remote.api.metrics.RemoteMetricsDAO
import jetbrains.jetpass.dao.remote.api.security.RemoteOrganizationDAO
import jetbrains.jetpass.dao.remote.api.security.RemoteOrganizationRoleDAO
import jetbrains.jetpass.dao.remote.api.security.RemotePermissionDAO
import jetbrains.jetpass.dao.remote.api.security.RemoteProjectDAO
import jetbrains.jetpass.dao.remote.api.security.RemoteProjectHelpdeskSettingsDAO
import jetbrains.jetpass.dao.remote.api.security.RemoteProjectRoleDAO
import jetbrains.jetpass.dao.remote.api.security.RemoteResourceDAO
import jetbrains.jetpass.dao.remote.api.security.RemoteRoleDAO
import jetbrains.jetpass.dao.remote.api.settings.RemoteProfileAttributePrototypeDAO
import jetbrains.jetpass.dao.remote.api.settings.RemoteSettingsDAO
import jetbrains.jetpass.dao.remote.api.ssl.RemoteCertificateDAO
import jetbrains.jetpass.dao.remote.api.ssl.RemoteKeyStoreDAO
import jetbrains.jetpass.dao.remote.api.widget.RemoteWidgetDAO

/**
 * The DAOs of a remote Hub, one per item type, and the API version the Hub speaks.
 */
interface API {
    /**
     * Event store, kept apart from the item stores it describes.
     */
    val eventDAO: RemoteEventDAO
    val serviceDAO: RemoteServiceDAO
    val settingsDAO: RemoteSettingsDAO
    val resourceDAO: RemoteResourceDAO
    val keyStoreDAO: RemoteKeyStoreDAO
    val certificateDAO: RemoteCertificateDAO
    val metricsDAO: RemoteMetricsDAO
    /**
     * Project roles and plain roles live in separate stores here, projectRoleDAO and roleDAO, so a
     * caller must pick the store that matches the kind of role it reads.
     */
    val projectRoleDAO: RemoteProjectRoleDAO
    val permissionDAO: RemotePermissionDAO
    val roleDAO: RemoteRoleDAO
    val projectDAO: RemoteProjectDAO
    val userDAO: RemoteUserDAO
    val userGroupDAO: RemoteUserGroupDAO
    /**
     * User details have their own store, distinct from userDAO.
     */
    val userDetailsDAO: RemoteUserDetailsDAO
    val authModuleDAO: RemoteAuthModuleDAO
    val widgetDAO: RemoteWidgetDAO
    /**
     * Shared dashboards and per-user dashboards are kept in two stores, dashboardDAO and
     * userDashboardDAO.
     */
    val dashboardDAO: RemoteDashboardDAO
    val projectTeamDAO: RemoteProjectTeamDAO
    val projectHelpdeskSettingsDAO: RemoteProjectHelpdeskSettingsDAO
    /**
     * Organization roles have their own store, separate from both role stores above.
     */
    val organizationDAO: RemoteOrganizationDAO
    val organizationRoleDAO: RemoteOrganizationRoleDAO
    val profileAttributePrototypeDAO: RemoteProfileAttributePrototypeDAO
    val userDashboardDAO: RemoteUserDashboardDAO

    /**
     * The one member that is not a store.
     */
    val apiVersion: APIVersion
}
