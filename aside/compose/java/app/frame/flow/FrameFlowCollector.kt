/*
 * Suspends a caller until a frame callback fires, in one of two modes fixed by the constructor.
 * Mode 0 keeps a Choreographer in frameFlow and a dispatcher in view, and posts a frame callback
 * that resumes the caller. Mode 1 keeps another instance of the same interface in frameFlow and a
 * fresh e6.b0_2 latch in view: B first waits for that latch to open, then forwards to the wrapped
 * instance. The four context methods delegate the same way whatever the mode.
 */
package app.frame.flow

import android.view.Choreographer
import java.util.ArrayList

class FrameFlowCollector : v0.u0_2 {
	@JvmField
	val mode: Int

	@JvmField
	val frameFlow: Any?

	@JvmField
	val view: Any?

	constructor(coroutineLauncher: Choreographer, frameCallback: u0_2) {
		mode = 0
		this.frameFlow = coroutineLauncher
		this.view = frameCallback
	}

	constructor(paywallController: v0.u0_2) {
		this.mode = 1
		this.frameFlow = paywallController
		this.view = e6.b0_2()
	}

	@Suppress("UNCHECKED_CAST")
	override fun B(coroutineCallback: f8.c_2<Any?, Any?>, callbackown: v7.c_2<Any?>): Any? {
		when (mode) {
			0 -> {
				val dispatcher = view as u0_2
				val continuation = r8.g_2<Any?>(1, g.a_2.p(callbackown))
				continuation.v()
				val frameCallback = v0_2(continuation, this, coroutineCallback)
				// If the dispatcher drives this same Choreographer, the callback joins its shared
				// list rather than being posted separately.
				if (g8.k_2.a(dispatcher.d, frameFlow as Choreographer)) {
					synchronized(dispatcher.k) {
						dispatcher.m.add(frameCallback)
						// The flag p makes the first callback added post the dispatcher's own
						// callback q once; later callbacks only join the list.
						if (!dispatcher.p) {
							dispatcher.p = true
							dispatcher.d.postFrameCallback(dispatcher.q)
						}
					}
					continuation.x(b5.j0_2(8, dispatcher, frameCallback))
				} else {
					(frameFlow as Choreographer).postFrameCallback(frameCallback)
					continuation.x(b5.j0_2(9, this, frameCallback))
				}
				return continuation.u()
			}
			else -> {
				// Waits until the latch is open, then hands the frame to the wrapped clock.
				var onFrame: f8.c_2<Any?, Any?>? = coroutineCallback
				val frame: v0.g1_2
				// A frame with the top bit of m set is this method's own frame being resumed, so
				// it is reused and the bit cleared; any other continuation gets a new frame
				// wrapping it.
				if (callbackown is v0.g1_2 && (callbackown.m and Int.MIN_VALUE) != 0) {
					frame = callbackown
					frame.m = frame.m - Int.MIN_VALUE
				} else {
					frame = v0.g1_2(this, callbackown)
				}
				var result = frame.k
				val suspended = w7.a_2.COROUTINE_SUSPENDED
				// Label 0 starts, 1 resumes after the latch wait, and 2 resumes after the wrapped
				// call.
				when (frame.m) {
					0 -> {
						i8.a_2.B(result)
						val latch = view as e6.b0_2
						frame.e = onFrame
						frame.m = 1
						val open = synchronized(latch.b) {
							latch.a
						}
						val awaited: Any?
						if (open) {
							awaited = r7.y_2.a
						} else {
							val continuation = r8.g_2<Any?>(1, g.a_2.p(frame))
							continuation.v()
							synchronized(latch.b) {
								(latch.c as ArrayList<Any?>).add(continuation)
							}
							// After this, the continuation is parked in the latch's list until it
							// is resumed or the call suspends.
							continuation.x(d0.y0_2(8, latch, continuation))
							var value = continuation.u()
							if (value !== suspended) {
								value = r7.y_2.a
							}
							awaited = value
						}
						if (awaited === suspended) {
							return suspended
						}
					}
					1 -> {
						onFrame = frame.e
						i8.a_2.B(result)
					}
					2 -> {
						i8.a_2.B(result)
						return result
					}
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				val clock = frameFlow as v0.u0_2
				frame.e = null
				// Setting label 2 before delegating lets a resumption return the wrapped call's
				// result directly.
				frame.m = 2
				result = clock.B(onFrame, frame)
				if (result !== suspended) {
					return result
				}
				return suspended
			}
		}
	}

	override fun F(key: v7.g_2<*>): v7.h_2 {
		return when (mode) {
			0 -> y1.c_2.w(this, key)
			else -> y1.c_2.w(this, key)
		}
	}

	override fun I(key: v7.g_2<*>): v7.f_2? {
		return when (mode) {
			0 -> y1.c_2.o(this, key)
			else -> y1.c_2.o(this, key)
		}
	}

	override fun a0(context: v7.h_2): v7.h_2 {
		return when (mode) {
			0 -> y1.c_2.A(this, context)
			else -> y1.c_2.A(this, context)
		}
	}

	override fun y(operation: f8.e_2<Any?, Any?, Any?>, initial: Any?): Any? {
		return when (mode) {
			0 -> operation.e(initial, this)
			else -> operation.e(initial, this)
		}
	}
}
