package com.dalnera.common.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import android.view.View.ALPHA
import android.view.View.SCALE_X
import android.view.View.SCALE_Y
import android.view.View.TRANSLATION_X
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.annotation.StringDef
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

object AnimatorUtil {

    const val DEFAULT_DURATION_MS = 200L

  @Retention(AnnotationRetention.RUNTIME)
  @StringDef(ScalePropertyType.SCALE_X, ScalePropertyType.SCALE_Y)
  annotation class ScalePropertyType {
    companion object {
      const val SCALE_X: String = "scaleX"
      const val SCALE_Y: String = "scaleY"
    }
  }

  fun getCommonPulsingAnimation(view: View?): ObjectAnimator {
    // Scale runs from 0.5 to 1 by 53%, holds at 1 until 67%, then falls back to 0.5. At 1500 ms
    // that is about 795 ms growing, 210 ms holding and 495 ms shrinking.
    val scaleKeyframe0 = Keyframe.ofFloat(0f, .5f)
    val scaleKeyframe25 = Keyframe.ofFloat(.53f, 1f)
    scaleKeyframe25.setInterpolator(DecelerateInterpolator(.5f))
    val scaleKeyframe75 = Keyframe.ofFloat(.67f, 1f)
    val scaleKeyframe100 = Keyframe.ofFloat(1f, .5f)
    scaleKeyframe100.setInterpolator(AccelerateInterpolator(.5f))
    // The same keyframes drive both axes, so scaling stays uniform. The animator is returned
    // unstarted and repeats forever, so the caller must start and cancel it.
    val xAnimator: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
        view, PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            scaleKeyframe0,
            scaleKeyframe25,
            scaleKeyframe75,
            scaleKeyframe100
        ), PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            scaleKeyframe0,
            scaleKeyframe25,
            scaleKeyframe75,
            scaleKeyframe100
        )
    )
    xAnimator.setDuration(1500)
    xAnimator.setRepeatCount(ValueAnimator.INFINITE)
    return xAnimator
  }

  @JvmOverloads
  @JvmStatic
  fun animateDrawableToAlpha(
    drawable: Drawable,
    toAlphaPercentage: Float,
    durationMs: Long = DEFAULT_DURATION_MS
  ): ObjectAnimator {
    val fromAlpha: Int = drawable.getAlpha()
    // Maps a 0..1 fraction to 0..255, truncating. For example, 0.5 gives 127.
    val toAlpha = (toAlphaPercentage * 255).toInt()
    return animateDrawableToAlpha(drawable, fromAlpha, toAlpha, durationMs)
  }

  @JvmStatic
  fun animateDrawableToAlpha(
    drawable: Drawable,
    fromAlpha: Int,
    toAlpha: Int,
    durationMs: Long
  ): ObjectAnimator {
    // Mutating first keeps the alpha change from reaching other drawables that share the same
    // constant state.
    drawable.mutate()
    val alphaAnimator: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
        drawable, PropertyValuesHolder.ofInt("alpha", fromAlpha, toAlpha)
    )
    alphaAnimator.setTarget(drawable)
    alphaAnimator.setDuration(durationMs)
    // This animator starts immediately, unlike the pulsing animator.
    alphaAnimator.start()
    return alphaAnimator
  }

  /**
   * Attempts to animate a view to a specific size,
   * but the view will be hidden if the scale/size is 0.
   *
   * @param view: view that needs animated
   * @param targetScale: size to animate the view to
   * @param animationDuration: how long the animation should last, in ms
   * @param endAction: logic to be performed at the end of the animation
   */
  fun animateToTargetSize(
    view: View?,
    targetScale: Float = 1.0f,
    animationDuration: Long = DEFAULT_DURATION_MS,
    endAction: (Float) -> Unit = {}
  ) {
    if (view == null) {
      return
    }
    // Stop any previous animation
    view.animate().cancel()
    view.animate()
        .setDuration(animationDuration)
        .scaleX(targetScale)
        .scaleY(targetScale)
        .withEndAction(
            {
              // Scale is set explicitly at the end so the view rests exactly at the target. A
              // target of 0 also removes the view from layout.
              view.setScaleX(targetScale)
              view.setScaleY(targetScale)
              if (targetScale == 0f) {
                view.visibility = View.GONE
              } else {
                view.visibility = View.VISIBLE
              }
              // This path always passes 0f to endAction.
              endAction(0f)
            }).start()
  }

  /**
   * Attempts to animate a view to a specific scale, and changes the alpha of another view
   *
   * @param containerView: the view that needs animated
   * @param viewTargetScale: the scale to animate the container view to
   * @param originalTranslationX: the original translation X of the container view
   * @param iconView: the target view whose alpha is being changed
   * @param iconTargetScale: the scale to animate the icon view to
   * @param animationDuration: how long the animation should last, in ms
   * @param endAction: logic to be performed at the end of the animation
   */
  fun animateToTargetScaleAndAlpha(
    containerView: View,
    viewTargetScale: Float = 1.0f,
    originalTranslationX: Float = 0.0f,
    iconView: View?,
    iconTargetScale: Float = 1.0f,
    animationDuration: Long = DEFAULT_DURATION_MS,
    endAction: (Float) -> Unit = {}
  ) {
    // The container is forced visible and opaque before either path animates it.
    containerView.visibility = View.VISIBLE
    containerView.alpha = 1.0f
    if (iconView == null) {
      animateToTargetSize(containerView, viewTargetScale, animationDuration, endAction)
    } else {
      // Only an exact 1.0f counts as expanding. Any other icon scale takes the collapsing
      // direction.
      val isExpanding = (iconTargetScale == 1.0f)
      if (isExpanding) {
        // icon should be visible
        iconView.visibility = View.VISIBLE
        iconView.alpha = 0.0f
      }
      val animatorSet = AnimatorSet()
      val left: Int = (containerView.layoutParams as? MarginLayoutParams)?.marginStart ?: 0
      val right: Int = (containerView.layoutParams as? MarginLayoutParams)?.marginEnd ?: 0
      // Uses integer division of the icon width. For example, an icon width of 40 with margins 4
      // and 6 gives 20 - 10 = 10, so expanding shifts the container left by 10.
      val targetTranslationX =
          originalTranslationX + (if (isExpanding) -1 else 1) * (iconView.width / 2 - left - right)
      // The icon's target scale also serves as its target alpha.
      animatorSet.playTogether(
          ObjectAnimator.ofFloat(
              containerView,
              TRANSLATION_X,
              originalTranslationX,
              targetTranslationX
          ),
          ObjectAnimator.ofFloat(containerView, SCALE_X, viewTargetScale),
          ObjectAnimator.ofFloat(containerView, SCALE_Y, viewTargetScale),
          ObjectAnimator.ofFloat(iconView, SCALE_X, iconTargetScale),
          ObjectAnimator.ofFloat(iconView, SCALE_Y, iconTargetScale),
          ObjectAnimator.ofFloat(iconView, ALPHA, iconTargetScale)
      )
      animatorSet.setInterpolator(FastOutSlowInInterpolator())
      animatorSet.setDuration(animationDuration)
      animatorSet.addListener(
          object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
              // A collapsed icon is left INVISIBLE, so it keeps its layout space.
              iconView.visibility = if (isExpanding) View.VISIBLE else View.INVISIBLE
              endAction(targetTranslationX)
            }
          })
      animatorSet.start()
    }
  }

  /**
   * Fades a view in or out. When fading in, the view becomes visible at the start;
   * when fading out, the requested visibility is applied after the fade completes.
   *
   */
  fun animateToVisibility(
    view: View?,
    visibility: Int,
    animationDuration: Long = DEFAULT_DURATION_MS,
    endAction: () -> Unit = {}
  ) {
    if (view == null) {
      return
    }
    // Stop any previous animation
    view.animate().cancel()
    // Fades in only when the view is not already visible, starting from alpha 0.
    if (visibility == View.VISIBLE && view.visibility != visibility) {
      view.alpha = 0.0f
      view.visibility = visibility
      view.animate()
          .setDuration(animationDuration)
          .withEndAction(Runnable { endAction() })
          .alpha(1.0f)
    } else if (view.visibility == View.VISIBLE) {
      view.animate()
          .setDuration(animationDuration)
          .alpha(0.0f)
          .withEndAction(
              {
                view.visibility = visibility
                view.alpha = 1.0f
                endAction()
              })
          .start()
    }
  }

  /**
   * Attempts to change the alpha and visibility of a component
   * At the end of the animation, the visibility will be set
   *
   */
  fun animateVisibilityWithAlpha(
    view: View?,
    visibility: Int,
    animationDuration: Long = DEFAULT_DURATION_MS,
    endAction: () -> Unit = {}
  ) {
    if (view == null) {
      return
    }
    // Any visibility other than VISIBLE targets alpha 0.
    val targetAlpha = if (visibility == View.VISIBLE) 1.0f else 0.0f
    // If the view already has the requested visibility, alpha is snapped without animating and
    // endAction is not called.
    if (view.visibility != visibility) {
      view.animate()
          .setDuration(animationDuration)
          .alpha(targetAlpha)
          .withEndAction(
              {
                view.visibility = visibility
                view.alpha = targetAlpha
                endAction()
              })
          .start()
    } else {
      view.alpha = targetAlpha
    }
  }

  /**
   * Animate the dimensions of a view from the current dimensions to new dimensions.
   *
   * @param newWidth The target pixel width
   * @param newHeight The target pixel height
   */
  fun View.animateTo(newWidth: Int, newHeight: Int) {
    val animator =
        ObjectAnimator.ofPropertyValuesHolder(
                this,
                PropertyValuesHolder.ofInt("width", width, newWidth),
                PropertyValuesHolder.ofInt("height", height, newHeight)
            )
            .apply {
              // Each frame writes the animated size into layoutParams. Reassigning them makes the
              // view lay out again. Both sizes start from the current width and height.
              addUpdateListener { animator ->
                layoutParams =
                    layoutParams.apply {
                      width = animator.getAnimatedValue("width") as Int
                      height = animator.getAnimatedValue("height") as Int
                    }
              }
            }
    animator.duration = DEFAULT_DURATION_MS
    animator.start()
  }
}
