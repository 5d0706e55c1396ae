/*
 * Implements TokenLoader for an OAuth2 token flow. Each loadAccessToken call copies the fixed form
 * parameters, attaches the client credentials in the way clientAuth selects, posts once, and turns
 * the JSON answer into token data. The loader keeps nothing between calls.
 */
package jetbrains.jetpass.client.oauth2

import com.intellij.hub.auth.basic.BasicAuthToken
import com.intellij.hub.auth.oauth2.consumer.OAuth2TokenLoadException
import com.intellij.hub.auth.oauth2.consumer.TokenLoader
import com.intellij.hub.auth.request.Header
import javax.ws.rs.WebApplicationException
import javax.ws.rs.client.Entity
import javax.ws.rs.client.WebTarget
import javax.ws.rs.core.MediaType
import javax.ws.rs.core.MultivaluedHashMap
import javax.ws.rs.core.MultivaluedMap
import jetbrains.jetpass.client.oauth2.token.OAuth2TokenFlow
import jetbrains.jetpass.client.resource.ErrorHelper
import jetbrains.jetpass.oauth2.rest.dto.AccessTokenJSON

/**
 * Posts the flow's form to the token endpoint, with the client credentials in a Basic header or
 * in the form, and reads the token endpoint's answer.
 */
class SimpleTokenLoader(private val target: WebTarget,
                        private val params: MultivaluedMap<String, String>,
                        private val clientAuth: OAuth2TokenFlow.ClientAuth) : TokenLoader {

    @Throws(OAuth2TokenLoadException::class)
    override fun loadAccessToken(clientCredentials: BasicAuthToken): TokenLoader.TokenData {
        // A fresh copy on each call, so that adding client_id and client_secret in FORM mode never
        // changes params and repeated loads don't pile up duplicate entries.
        val form = MultivaluedHashMap<String, String>(params)
        var request = target.request(MediaType.APPLICATION_JSON_TYPE)
        when (clientAuth) {
            OAuth2TokenFlow.ClientAuth.HEADER -> {
                val header = Header.authorization(clientCredentials)
                request = request.header(header.name, header.value)
            }
            OAuth2TokenFlow.ClientAuth.FORM -> {
                form.add("client_id", clientCredentials.username)
                form.add("client_secret", clientCredentials.password)
            }
        }
        // Any failure status from the endpoint is rethrown as OAuth2TokenLoadException carrying
        // what ErrorHelper.readError extracts from the response.
        val answer = try {
            request.post(Entity.form(form), AccessTokenJSON::class.java)
        } catch (e: WebApplicationException) {
            throw OAuth2TokenLoadException(ErrorHelper.readError(e))
        }
        // An answer without access_token throws NullPointerException here, while a missing
        // refresh_token is passed on as null.
        return TokenLoader.TokenData(answer.access_token!!, answer.refresh_token)
    }
}
