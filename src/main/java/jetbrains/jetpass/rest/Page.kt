package jetbrains.jetpass.rest

/**
 * The Kotlin clients' names for the page types; aliases, so Java and Kotlin pages are one type.
 */
typealias Page<T> = jetbrains.mps.webr.rpc.rest.json.common.runtime.Page<T>

typealias BasePage<T> = jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage<T>
