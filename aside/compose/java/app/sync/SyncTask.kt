/*
 * Runs one of five suspending jobs on first and second, chosen by arity. f builds a fresh instance
 * with the same inputs and starts it with r. Each branch of r is a two-step state machine: with
 * label 0 it does its work up to one suspension point, with label 1 it resumes, and any other
 * label throws. Arity 0 shows an action mode on a view until a pending wait ends, then tears it
 * down. Arity 1 posts a submission and maps the HTTP status to an outcome, arity 2 publishes a
 * request into state while it is awaited, arity 3 validates a scanned link and connects the
 * repository, and arity 4 runs a task through the database object.
 */
package app.sync

import android.os.Handler
import android.os.Looper
import android.view.ActionMode
import android.view.View
import app.api.Answered
import app.api.ApiClient
import app.api.ApiException
import app.api.Conflict
import api.ExecuteRequest
import app.api.Refused
import app.api.RequestTask
import app.api.SubmissionRequest
import app.api.SubmissionResult
import i9.u_2
import i9.w_2
import j4.t_2
import app.sync2.LinkQr
import link.SyncError
import app.sync2.SyncException
import n5.u0_2
import app.ui2.PairingViewModel
import r7.y_2
import r8.x_2

class SyncTask(
	@JvmField val first: Any?,
	@JvmField val second: Any?,
	callback: v7.c_2<Any?>?,
	@JvmField val arity: Int,
) : x7.i_2(1, callback), f8.c_2<Any?, Any?> {
	@JvmField
	var label: Int = 0

	@Suppress("UNCHECKED_CAST")
	override fun f(o: Any?): Any? {
		val arity = this.arity
		val continuation = o as v7.c_2<Any?>
		return when (arity) {
			// Each arity casts first and second to the types its branch of r expects, so a wrong
			// pairing fails here with a ClassCastException.
			0 -> SyncTask(first as g_2, second as k0.e_2, continuation, 0).r(y_2.a)
			1 -> SyncTask(first as SubmissionRequest, second as ApiClient, continuation, 1).r(y_2.a)
			2 -> SyncTask(first as k0.c_2, second as k0.b_2, continuation, 2).r(y_2.a)
			3 -> SyncTask(first as PairingViewModel, second as String, continuation, 3).r(y_2.a)
			else -> SyncTask(first as t_2, second as RequestTask, continuation, 4).r(y_2.a)
		}
	}

	public override fun r(o: Any?): Any? {
		when (arity) {
			0 -> {
				val toolbar = first as g_2
				val finisher = toolbar.e
				val view: View = toolbar.a
				val suspended = w7.a_2.COROUTINE_SUSPENDED
				var failure: Throwable? = null
				// Label 1 means the pending wait has resumed, and its failure is captured so
				// cleanup still runs.
				if (label != 0) {
					if (label != 1) {
						throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
					}
					try {
						i8.a_2.B(o)
					} catch (t: Throwable) {
						failure = t
					}
				} else {
					i8.a_2.B(o)
					val pending = e_2()
					val toolbarState = second as k0.e_2
					val firstAction = b_2(toolbar, toolbarState, 0)
					val secondAction = b_2(toolbar, toolbarState, 1)
					var callback = d_2(pending, firstAction, secondAction, view)
					val callbackFactory = toolbar.b
					if (callbackFactory != null) {
						val replaced = callbackFactory.f(callback) as d_2?
						if (replaced != null) {
							callback = replaced
						}
					}
					val looper = Looper.myLooper()
					val handler: Handler? = view.handler
					// The action mode is started directly only on the thread whose looper backs
					// the view's handler; a view with no handler never matches, so it also goes
					// through post.
					if (looper !== (if (handler != null) handler.looper else null)) {
						// Not on the view's thread: start the action mode from a posted runnable.
						var starter = toolbar.i
						if (starter == null) {
							starter = a5.t_2(toolbar, callback, pending, 4)
							toolbar.i = starter
						}
						view.post(starter)
					} else {
						val mode = view.startActionMode(o_2(callback), 1)
						if (mode == null) {
							// When startActionMode returns null, the job ends at once without
							// waiting or running cleanup.
							return y_2.a
						}
						toolbar.h = mode
					}
					try {
						label = 1
						val awaited = pending.a.d(this)
						if ((if (awaited !== suspended) y_2.a else awaited) === suspended) {
							return suspended
						}
					} catch (t: Throwable) {
						failure = t
					}
				}
				// Cleanup runs whether the wait completed or threw, and any captured failure is
				// rethrown afterwards.
				finisher.a()
				val actionMode: ActionMode? = toolbar.h
				if (actionMode != null) {
					actionMode.finish()
				}
				val starter = toolbar.i
				if (starter != null) {
					view.removeCallbacks(starter)
				}
				toolbar.h = null
				if (failure != null) {
					throw failure
				}
				return y_2.a
			}
			1 -> {
				val client = second as ApiClient
				val suspended = w7.a_2.COROUTINE_SUSPENDED
				var value = o
				if (label != 0) {
					if (label != 1) {
						throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
					}
					i8.a_2.B(value)
				} else {
					i8.a_2.B(value)
					// The request body is the serialized SubmissionRequest, posted to the
					// "submissions" path of the client.
					val json = ApiClient.json.b(SubmissionRequest.Companion.serializer(), first as SubmissionRequest)
					val builder = ApiClient.newRequest(client, "submissions")
					builder.r("POST", i8.a_2.i(json, ApiClient.jsonMediaType))
					val request = builder.g()
					label = 1
					value = x_2.D(y8.d_2.d, ExecuteRequest(client, request, null), this)
					if (value === suspended) {
						return suspended
					}
				}
				val response = value as u_2
				var outcome: Any? = null
				try {
					val responseBody: w_2? = response.m
					val code = response.e
					var text: String? = null
					if (responseBody != null) {
						text = responseBody.p()
					}
					// A missing body becomes empty text, so the error parsing below always
					// receives a string.
					if (text == null) {
						text = ""
					}
					// Status mapping: 401 clears the session and throws ApiException, 409 gives
					// Conflict with the parsed message, and any other non-success code except 422
					// gives Refused. For example, 500 gives Refused(500, error, message).
					if (code != 200 && code != 201) {
						if (code == 401) {
							client.session.clear()
							val error = b5.w_2.m(text)
							throw ApiException(401, error.error, error.message)
						}
						if (code == 409) {
							outcome = Conflict(b5.w_2.m(text).message)
						} else if (code != 422) {
							val error = b5.w_2.m(text)
							outcome = Refused(code, error.error, error.message)
						}
					}
					if (outcome == null) {
						// 200, 201 and 422 all carry a submission result body.
						val result = ApiClient.json.a(SubmissionResult.Companion.serializer(), text) as SubmissionResult
						outcome = Answered(code, result)
					}
				} catch (t: Throwable) {
					// On any failure u0_2.k receives the response and the exception before the
					// exception propagates; close is reached only on success.
					try {
						throw t
					} finally {
						u0_2.k(response, t)
					}
				}
				response.close()
				return outcome
			}
			2 -> {
				val request = second as k0.b_2
				val state = (first as k0.c_2).c
				val suspended = w7.a_2.COROUTINE_SUSPENDED
				var failure: Throwable? = null
				if (label != 0) {
					if (label != 1) {
						throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
					}
					try {
						i8.a_2.B(o)
					} catch (t: Throwable) {
						failure = t
					}
				} else {
					i8.a_2.B(o)
					try {
						// The request is visible in state only while it is awaited, and state is
						// reset to null after a normal end or a failure.
						state.setValue(request)
						label = 1
						val awaited = request.b.d(this)
						if ((if (awaited !== suspended) y_2.a else awaited) === suspended) {
							return suspended
						}
					} catch (t: Throwable) {
						failure = t
					}
				}
				state.setValue(null)
				if (failure != null) {
					throw failure
				}
				return y_2.a
			}
			3 -> {
				val suspended = w7.a_2.COROUTINE_SUSPENDED
				var result: Any? = y_2.a
				if (label != 0) {
					if (label != 1) {
						throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
					}
					i8.a_2.B(o)
				} else {
					i8.a_2.B(o)
					val repository = (first as PairingViewModel).repository
					val text = second as String
					// The label is set before parsing, so a thrown SyncException leaves the
					// instance in state 1.
					label = 1
					val companion = LinkQr.Companion
					var link: LinkQr? = null
					try {
						val builder = h4.b_2(27)
						// The text goes through o8.n_2.t0 before being decoded as a LinkQr.
						val parsed = b5.w_2.f(f9.c_2.d, builder)
							.a(companion.serializer(), o8.n_2.t0(text).toString()) as LinkQr
						// Accepted only with type "lordalix-smi-link" and host and token passing
						// neither h0 check. Anything else, including a parse exception, raises
						// mInvalidQr.
						link = if (!g8.k_2.a(parsed.type, "lordalix-smi-link") || o8.n_2.h0(parsed.host)
							|| o8.n_2.h0(parsed.token)) null else parsed
					} catch (e: Exception) {
						// An unparsable payload is treated as an invalid link.
					}
					if (link == null) {
						throw SyncException(SyncError.mInvalidQr)
					}
					val host = link.host
					val token = link.token
					// Connects to the link's host, passing a block built from the token and the
					// repository; a non-suspending result becomes Unit.
					var connected = repository.connect(host, a0.g_2(token, repository, null, 13), this)
					if (connected !== suspended) {
						connected = y_2.a
					}
					if ((if (connected !== suspended) y_2.a else connected) === suspended) {
						result = suspended
					}
				}
				return result
			}
			else -> {
				val suspended = w7.a_2.COROUTINE_SUSPENDED
				var value = o
				if (label != 0) {
					if (label != 1) {
						throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
					}
					i8.a_2.B(value)
				} else {
					i8.a_2.B(value)
					val database = first as t_2
					val task = second as RequestTask
					val block = p4.c_2(database, null, task, 0)
					label = 1
					// The block built from database and task is handed to database.v with false as
					// its first argument, and its result is returned unchanged.
					value = database.v(false, block, this)
					if (value === suspended) {
						value = suspended
					}
				}
				return value
			}
		}
	}
}
