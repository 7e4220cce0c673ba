/*
 * Animator listener that sets the given view to GONE once the animation ends, so it no longer
 * takes layout space.
 */
package org.lordalix.mobile_app

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HideOnAnimationEnd(
    private val view: View
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
