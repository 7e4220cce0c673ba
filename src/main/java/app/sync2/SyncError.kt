package app.sync2

/** Why linking the phone failed; the link screen shows one message for each. */
interface SyncError

object CodeExpired : SyncError

object BadCredentials : SyncError

object OtpRequired : SyncError

object OtpInvalid : SyncError

object SecondFactorRequired : SyncError

object WrongQr : SyncError

object Offline : SyncError
