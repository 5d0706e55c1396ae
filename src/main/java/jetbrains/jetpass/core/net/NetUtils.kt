/*
 * Validates newline-separated address lists line by line, as URIs with a parseable server
 * authority and, for the URL check, also as java.net.URL.
 */
package jetbrains.jetpass.core.net

import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL

/**
 * Null or blank input gives an empty list, so all returns true.
 */
fun isValidURLs(propertyValue: String?) = UriDecoder.splitAndTrim(propertyValue).all { it.isURI() && it.isURL() }

fun isValidURIs(propertyValue: String?) = UriDecoder.splitAndTrim(propertyValue).all { it.isURI() }

/**
 * Underscores are replaced with dashes before the server authority is parsed.
 */
fun String.isURI() =
    try {
        // Throws URISyntaxException when the authority isn't a valid host and port.
        URI(this.replace("_", "-")).parseServerAuthority()
        true
    } catch (ex: URISyntaxException) {
        false
    }

fun String.isURL() =
    try {
        URL(this)
        true
    } catch (ex: MalformedURLException) {
        false
    }
