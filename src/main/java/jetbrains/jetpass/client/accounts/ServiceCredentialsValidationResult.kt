/*
 * Holds the outcome of checking a service's Hub credentials as a status and a message, where the
 * message falls back to the status text. Three flags are derived from the status, and they nest:
 * verified implies secretValid, which implies registered.
 */
package jetbrains.jetpass.client.accounts

class ServiceCredentialsValidationResult(val status: ServiceCredentialsValidationResult.Status,
                                         message: String? = null,
                                         val cause: Throwable? = null) {
  /**
   * A null message uses the status's own text.
   */
  val message: String = message ?: status.message
  val registered: Boolean
    get() = status == Status.OK || status == Status.SERVICE_WRONG_SECRET || status == Status.SERVICE_NOT_VERIFIED
  val secretValid: Boolean
    get() = status == Status.OK || status == Status.SERVICE_NOT_VERIFIED
  val verified: Boolean
    get() = status == Status.OK

  enum class Status(val message: String) {
    EMPTY_URL("Empty Hub URL"),
    MALFORMED_URL("Malformed Hub URL"),
    UNKNOWN_HOST("Unknown host in Hub URL"),
    CANT_CONNECT("Can't connect to Hub"),
    TIMEOUT("Connection to Hub timed out"),
    WRONG_URL("Wrong Hub URL"),
    SERVICE_CREDENTIALS_UNDEFINED("Service credentials are undefined"),
    SERVICE_NOT_REGISTERED("Service is not registered in Hub"),
    SERVICE_WRONG_SECRET("Service is registered in Hub but with the different client secret"),
    SERVICE_NOT_VERIFIED("Service isn't verified in Hub"),
    /**
     * Unlike the other statuses, OTHER's text points to a message supplied by the caller.
     */
    OTHER("Service responded with unknown response. See message."),
    OK("Service is registered and verified in Hub")
  }
}
