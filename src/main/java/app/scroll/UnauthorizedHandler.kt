package app.scroll

/** Called when the server answers 401 to a request that carried the session token. */
typealias UnauthorizedHandler = () -> Unit
