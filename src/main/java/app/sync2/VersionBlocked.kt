package app.sync2

import app.api.AppRelease

/** This version may no longer send captures; [release] is the one to install, when known. */
data class VersionBlocked(val release: AppRelease?) : SyncStatus

/** The server knows of no newer version, or its notice was seen. */
data object NoUpdate : SyncStatus
