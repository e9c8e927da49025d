/*
 * Holds filter model names as compile-time String constants in one singleton object, so other code
 * can refer to a name by symbol instead of repeating the literal. The object has no behavior and
 * no mutable state; every member is a `const val` that Kotlin inlines at each use site, and Java
 * callers read it as a static field. Because the values are inlined, changing a string here only
 * reaches callers that are rebuilt. Any comparison through `==` or `equals` is exact and
 * case-sensitive, so the spelling and casing of each value is what counts, not the constant's
 * name.
 */
package com.facebook.cameracore.litecamera.mediapipeline.iglu.filter.model.util

/** This class defines all the filter model names. */
object FilterModelNames {

  /**
   * Values here follow no single scheme: most are lower snake_case, a few further down are
   * CamelCase, and some differ from their constant names. A caller must use the exact string and
   * cannot derive it from the constant name.
   */
  const val NORMAL: String = "normal"
  const val MASK_FILTER: String = "mask"
  const val VALUE_MAP_FILTER_MODEL: String = "value_map_filter_model"
  const val SURFACE_CROP_FILTER_MODEL: String = "surface_crop"
  /**
   * "igluscript" is a prefix of IGLU_SCRIPT_GRAPH_FILTER's "igluscript_graph". A
   * `startsWith("igluscript")` test matches both names, and only full equality tells them apart.
   */
  const val IGLU_SCRIPT_FILTER: String = "igluscript"

  const val FILTER_GROUP: String = "filter_group"

  /**
   * "gradient_transform" begins with "gradient", the value of GRADIENT_FILTER, and ends with
   * "transform", the value of TRANSFORM_TRANSITION_FILTER. A prefix or substring test on either
   * shorter name also matches this one.
   */
  const val GRADIENT_TRANSFORM_FILTER: String = "gradient_transform"
  const val BLUR_DETECTION_FILTER: String = "blur_detection"
  const val LUT_COLOR_FILTER: String = "lut_color_filter"
  const val GAUSSIAN_FILTER: String = "gaussian_blur"
  const val FILTER_CHAIN: String = "filter_chain"
  const val ALPHA_MASK_FILTER: String = "alpha_mask"
  const val ENHANCE_FILTER: String = "enhance"
  const val BLEND_FILTER: String = "blend"
  const val BASIC_ADJUST_FILTER: String = "basic_adjust"
  const val CUTOUT_THUMBNAIL: String = "cutout_thumbnail"
  const val AUTO_ENHANCE_FILTER: String = "auto_enhance"
  /**
   * "super_resolution" is the tail of FAST_SUPER_RESOLUTION_FILTER's "fast_super_resolution", so
   * an `endsWith` or `contains` test on this value matches both.
   */
  const val SUPER_RESOLUTION_FILTER: String = "super_resolution"
  /**
   * The value is CamelCase, unlike its snake_case neighbors. Under case-sensitive equality,
   * "fastretouchingfilter" or "fast_retouching_filter" would not match it.
   */
  const val FAST_RETOUCHING_FILTER: String = "FastRetouchingFilter"
  const val BOX_BLUR_FILTER: String = "box_blur"
  const val FADE_OUT_TRANSITION_FILTER: String = "fade_out_transition"
  const val IGLU_SCRIPT_GRAPH_FILTER: String = "igluscript_graph"
  const val CLEAR_FILTER: String = "clear"
  /**
   * "flash_color" is the shared prefix of WHITE_FLASH_FILTER ("flash_color_white") and
   * BLACK_FLASH_FILTER ("flash_color_black"). A prefix test on it therefore matches all three
   * values.
   */
  const val FLASH_COLOR_FILTER: String = "flash_color"
  const val EXTERNAL_RENDER_FILTER: String = "external_render"
  const val GRADIENT_FILTER: String = "gradient"
  const val IMAGE_OVERLAY_FILTER: String = "image_overlay"
  const val FRAME_GRADIENT_FILTER: String = "frame_gradient"
  const val COLOR_FILTER: String = "color_filter"
  const val PLAIN_FRAME_FILTER: String = "plain_frame"
  /**
   * The string ends in "2", which the constant name lacks, so a lookup by text must use
   * "rounded_rect2".
   */
  const val ROUNDED_RECT_FILTER: String = "rounded_rect2"
  /**
   * "multi_color_gradient" is a prefix of the next value, "multi_color_gradient_v2", so only
   * equality separates the two.
   */
  const val MULTI_COLOR_GRADIENT_FILTER: String = "multi_color_gradient"
  const val MULTI_COLOR_GRADIENT_V2_FILTER: String = "multi_color_gradient_v2"
  const val S_SHAPE_FILTER: String = "s_shape"

  const val GRAIN_FILTER: String = "grain_adjust"
  const val BLUR_TRANSITION_FILTER: String = "blur_transition"
  const val FLARE_TRANSITION_FILTER: String = "flare_transition"
  /**
   * This value drops the "_transition" suffix that its neighbors carry, even though the constant
   * name includes TRANSITION.
   */
  const val CHROMATIC_ABERRATION_TRANSITION_FILTER: String = "chromatic_aberration"
  const val GLITCH_TRANSITION_FILTER: String = "glitch_transition"
  const val AI_TRANSITION_FILTER: String = "ai_transition"
  const val WARP_TRANSITION_FILTER: String = "warp_transition"
  const val TINT_TRANSITION_FILTER: String = "tint_transition"
  const val ZOOM_TRANSITION_FILTER: String = "zoom_transition"
  /**
   * The value is the bare word "transform", with no "transition" in it. It also occurs inside
   * "gradient_transform", so a `contains("transform")` check matches GRADIENT_TRANSFORM_FILTER
   * too.
   */
  const val TRANSFORM_TRANSITION_FILTER: String = "transform"

  const val WHITE_FLASH_FILTER: String = "flash_color_white"
  const val BLACK_FLASH_FILTER: String = "flash_color_black"


  /**
   * This is CamelCase like FAST_RETOUCHING_FILTER. "RetouchingFilter" is also the suffix of
   * "FastRetouchingFilter" and "HighPassRetouchingFilter", so `endsWith` on this value matches
   * three names.
   */
  const val RETOUCHING_FILTER: String = "RetouchingFilter"
  const val MULTI_PASS_BILINEAR_FILTER: String = "multi_pass_bilinear"
  /**
   * "tilt_shift" is a prefix of TILT_SHIFT_OVERLAY_FILTER's "tilt_shift_overlay".
   */
  const val TILT_SHIFT_FILTER: String = "tilt_shift"
  const val FAST_SUPER_RESOLUTION_FILTER: String = "fast_super_resolution"

  const val COLOR_GRADING_FILTER: String = "color_grading"
  const val BRIGHTNESS_TRANSITION_FILTER: String = "brightness_transition"

  /**
   * The text effect values start with "text_" except TEXT_SPARKLE_FILTER, whose value is just
   * "sparkle". Filtering by the "text_" prefix would leave that one out.
   */
  const val TEXT_TV_GLITCH_FILTER: String = "text_tv_glitch"
  const val TEXT_DISTORT_GLOW_FILTER: String = "text_distort_glow"
  /**
   * "text_glitch" is a prefix of "text_glitch_out" and "text_glitch_in" further down.
   */
  const val TEXT_GLITCH_FILTER: String = "text_glitch"
  const val TEXT_STRETCH_FILTER: String = "text_stretch"
  const val TEXT_GLOW_FILTER: String = "text_glow"
  const val TEXT_CHROMATIC_FILTER: String = "text_chromatic"

  const val TEXT_WAVE_LOOP_FILTER: String = "text_wave_loop"
  /**
   * "text_blur" is a prefix of "text_blur_out" and "text_blur_in" further down, so a prefix check
   * matches all three.
   */
  const val TEXT_BLUR_FILTER: String = "text_blur"
  const val TEXT_FLUTTER_FILTER: String = "text_flutter"

  const val TEXT_BALLOON_FILTER: String = "text_balloon"
  const val TEXT_GRADIENT_METAL_FILTER: String = "text_gradient_metal"
  const val TEXT_OFFSET_COLOR_FILTER: String = "text_offset_color"
  /**
   * "text_distorted" shares the prefix "text_distort" with "text_distort_glow" and with every
   * "text_distortion_*" value. A test on "text_distort" matches all of them.
   */
  const val TEXT_DISTORTED_FILTER: String = "text_distorted"
  const val TEXT_MET_GALA_FOUR_FILTER: String = "text_met_gala_four"
  const val TEXT_POOL_PARTY_FILTER: String = "text_pool_party"
  const val TEXT_SCREEN_LEAK_FILTER: String = "text_screen_leak"
  /**
   * "text_extrusion" is a prefix of both "text_extrusion_transparent" and "text_extrusion_3d".
   */
  const val TEXT_EXTRUSION_FILTER: String = "text_extrusion"
  const val TEXT_PARANORMAL_FILTER: String = "text_paranormal"
  const val TEXT_OFFSET_BLACK_FILTER: String = "text_offset_black"

  const val TEXT_DRAWING_BOOK_FILTER: String = "text_drawing_book"
  const val TEXT_CRAFTY_FILTER: String = "text_crafty"
  const val TEXT_HANGRY_MOOD_FILTER: String = "text_hangry_mood"

  const val TEXT_HARD_LAUNCH_FILTER: String = "text_hard_launch"
  const val TEXT_SOFT_LAUNCH_FILTER: String = "text_soft_launch"
  const val TEXT_EXTRUSION_TRANSPARENT_FILTER: String = "text_extrusion_transparent"

  const val TEXT_SILVER_CHROME_FILTER: String = "text_silver_chrome"
  const val TEXT_JAGGED_FILTER: String = "text_jagged"

  const val TEXT_WAVE_TILT_FILTER: String = "text_wave_tilt"
  const val TEXT_STRANGER_THINGS_FILTER: String = "text_stranger_things"

  const val TEXT_OFFSET_TRANSPARENT_FILTER: String = "text_offset_transparent"

  /**
   * "text_bevel" is a prefix of "text_bevel_gradient". That value and "text_gradient_bevel" hold
   * the same words in reverse order, yet they are separate strings.
   */
  const val TEXT_BEVEL_FILTER: String = "text_bevel"
  const val TEXT_GRADIENT_TRIPPY_FILTER: String = "text_gradient_trippy"
  const val TEXT_SOFT_SHADOW_FILTER: String = "text_soft_shadow"
  const val TEXT_HARD_SHADOW_FILTER: String = "text_hard_shadow"

  const val TEXT_COUNTDOWN_FILTER: String = "text_countdown"
  const val TEXT_DISTORTION_CUBE_FILTER: String = "text_distortion_cube"
  const val TEXT_DISTORTION_PINCH_FILTER: String = "text_distortion_pinch"
  const val TEXT_DISTORTION_REFRACT_FILTER: String = "text_distortion_refract"
  const val TEXT_DISTORTION_WHIRL_FILTER: String = "text_distortion_whirl"
  const val TEXT_DISTORTION_ARCH_FILTER: String = "text_distortion_arch"
  const val TEXT_DISTORTION_STATIC_FILTER: String = "text_distortion_static"
  const val TEXT_DISTORTION_FISHEYE_FILTER: String = "text_distortion_fisheye"
  const val TEXT_DISTORTION_WAVE_FILTER: String = "text_distortion_wave"

  const val TEXT_GRADIENT_BEVEL_FILTER: String = "text_gradient_bevel"
  const val TEXT_GLASS_FILTER: String = "text_glass"
  const val TEXT_NEON_FILTER: String = "text_neon"
  const val TEXT_LIGHTSPEED_FILTER: String = "text_lightspeed"

  /**
   * "text_retro" is a prefix of "text_retro_chrome".
   */
  const val TEXT_RETRO_FILTER: String = "text_retro"
  const val TEXT_CANDY_CHROME_FILTER: String = "text_candy_chrome"
  const val TEXT_PIXEL_FILTER: String = "text_pixel"
  const val TEXT_COMIC_FILTER: String = "text_comic"
  const val TEXT_HALFTONE_FILTER: String = "text_halftone"
  const val TEXT_FILM_SCHOOL_FILTER: String = "text_film_school"
  const val TEXT_RETRO_CHROME_FILTER: String = "text_retro_chrome"

  const val TEXT_DISTORTION_CRINKLE_FILTER: String = "text_distortion_crinkle"
  const val TEXT_CRT_FILTER: String = "text_crt"
  const val TEXT_LIQUID_METAL_FILTER: String = "text_liquid_metal"
  const val TEXT_SUPERLATIVE_FILTER: String = "text_superlative"

  const val TEXT_TRANSPARENT_FILTER: String = "text_transparent"
  const val TEXT_DISTORTION_ANGLE_FILTER: String = "text_distortion_angle"
  const val TEXT_BULGE_FILTER: String = "text_bulge"
  const val TEXT_DISTORTION_MARBLED_FILTER: String = "text_distortion_marbled"

  const val TEXT_GRADIENT_DUO_FILTER: String = "text_gradient_duo"
  const val TEXT_GRADIENT_MONO_FILTER: String = "text_gradient_mono"
  const val TEXT_GRADIENT_TRIO_FILTER: String = "text_gradient_trio"
  const val TEXT_GRADIENT_RAINBOW_FILTER: String = "text_gradient_rainbow"

  const val TEXT_HAUNTED_FILTER: String = "text_haunted"
  const val TEXT_SHIMMER_FILTER: String = "text_shimmer"
  const val TEXT_GLITTER_FILTER: String = "text_glitter"
  const val TEXT_BLUR_OUT_FILTER: String = "text_blur_out"
  const val TEXT_BLUR_IN_FILTER: String = "text_blur_in"
  const val TEXT_GLITCH_OUT_FILTER: String = "text_glitch_out"
  const val TEXT_GLITCH_IN_FILTER: String = "text_glitch_in"
  const val TEXT_DISPLACE_OUT_FILTER: String = "text_displace_out"
  const val TEXT_DISPLACE_IN_FILTER: String = "text_displace_in"

  const val TEXT_BEVEL_GRADIENT_FILTER: String = "text_bevel_gradient"
  const val TEXT_PAINT_FILTER: String = "text_paint"
  const val TEXT_PATH_FILTER: String = "text_path"
  const val TEXT_BOLD_BLEED_FILTER: String = "text_bold_bleed"
  const val TEXT_EXTRUSION_3D_FILTER: String = "text_extrusion_3d"
  const val TEXT_SOFT_MASK_OUT_FILTER: String = "text_soft_mask_out"
  const val TEXT_SOFT_MASK_IN_FILTER: String = "text_soft_mask_in"
  const val TEXT_DEBUG_FILTER: String = "text_debug"
  /**
   * Unlike the other TEXT_ constants, this value carries no "text_" prefix.
   */
  const val TEXT_SPARKLE_FILTER: String = "sparkle"
  const val TEXT_AURA_FILTER: String = "text_aura"
  const val TEXT_HALO_FILTER: String = "text_halo"
  const val TEXT_PLASTIC_FILTER: String = "text_plastic"

  /**
   * This group puts "transition_" first, while earlier constants such as BLUR_TRANSITION_FILTER
   * put "_transition" last. For example, "transition_blur" and "blur_transition" are distinct
   * strings, and the flare, glitch and spin pairs work the same way.
   */
  const val TRANSITION_BLUR_FILTER: String = "transition_blur"
  const val TRANSITION_BLINK_FILTER: String = "transition_blink"
  const val TRANSITION_QUICK_PAN_FILTER: String = "transition_quick_pan"
  const val TRANSITION_PAN_AROUND_FILTER: String = "transition_pan_around"
  const val TRANSITION_PAN_DOWN_FILTER: String = "transition_pan_down"
  const val TRANSITION_PAN_LEFT_FILTER: String = "transition_pan_left"
  const val TRANSITION_PAN_RIGHT_FILTER: String = "transition_pan_right"
  const val TRANSITION_PAN_UP_FILTER: String = "transition_pan_up"
  /**
   * "transition_zoom_in" is a prefix of "transition_zoom_in_out", so only equality distinguishes
   * them.
   */
  const val TRANSITION_ZOOM_IN_FILTER: String = "transition_zoom_in"
  const val TRANSITION_ZOOM_OUT_FILTER: String = "transition_zoom_out"
  const val TRANSITION_ZOOM_IN_OUT_FILTER: String = "transition_zoom_in_out"
  const val TRANSITION_WIPE_DOWN_FILTER: String = "transition_wipe_down"
  const val TRANSITION_WIPE_LEFT_FILTER: String = "transition_wipe_left"
  const val TRANSITION_WIPE_RIGHT_FILTER: String = "transition_wipe_right"
  const val TRANSITION_WIPE_UP_FILTER: String = "transition_wipe_up"
  const val TRANSITION_WIPE_CIRCLE_OUT_FILTER: String = "transition_wipe_circle_out"
  const val TRANSITION_WIPE_CIRCLE_IN_FILTER: String = "transition_wipe_circle_in"
  const val TRANSITION_SLIDE_DOWN_FILTER: String = "transition_slide_down"
  const val TRANSITION_SLIDE_LEFT_FILTER: String = "transition_slide_left"
  const val TRANSITION_SLIDE_RIGHT_FILTER: String = "transition_slide_right"
  const val TRANSITION_SLIDE_UP_FILTER: String = "transition_slide_up"
  const val TRANSITION_ZOOM_WARP_FILTER: String = "transition_zoom_warp"
  const val TRANSITION_DATAMOSH_FILTER: String = "transition_datamosh"
  const val TRANSITION_OVAL_OUT_FILTER: String = "transition_oval_out"
  const val TRANSITION_OVAL_IN_FILTER: String = "transition_oval_in"
  const val TRANSITION_CUBE_FILTER: String = "transition_cube"
  const val TRANSITION_CHECKERBOARD_FILTER: String = "transition_checkerboard"
  /**
   * "transition_stretch" is a prefix of "transition_stretch_vertical".
   */
  const val TRANSITION_STRETCH_FILTER: String = "transition_stretch"
  const val TRANSITION_STRETCH_VERTICAL_FILTER: String = "transition_stretch_vertical"
  const val TRANSITION_WIPE_CLOCK_FILTER: String = "transition_wipe_clock"
  /**
   * "transition_shake" is a prefix of "transition_shake_zoom".
   */
  const val TRANSITION_SHAKE_FILTER: String = "transition_shake"
  const val TRANSITION_FLARE_FILTER: String = "transition_flare"
  const val TRANSITION_FRAMES_FILTER: String = "transition_frames"
  const val TRANSITION_DISSOLVE_FILTER: String = "transition_dissolve"
  const val TRANSITION_MORPH_FILTER: String = "transition_morph"
  const val TRANSITION_ZOOM_BOUNCE_FILTER: String = "transition_zoom_bounce"
  const val TRANSITION_WIPE_TIMELINE_FILTER: String = "transition_wipe_timeline"
  /**
   * "transition_scanner" is a prefix of "transition_scanner_vertical".
   */
  const val TRANSITION_SCANNER_FILTER: String = "transition_scanner"
  const val TRANSITION_FADE_FLICKER_FILTER: String = "transition_fade_flicker"
  const val TRANSITION_ASSET_MASK_FILTER: String = "transition_asset_mask"
  const val TRANSITION_ROTATE_WARP_FILTER: String = "transition_rotate_warp"
  const val TRANSITION_SPIN_FILTER: String = "transition_spin"
  const val TRANSITION_SHAKE_ZOOM_FILTER: String = "transition_shake_zoom"
  const val TRANSITION_GLITCH_FILTER: String = "transition_glitch"
  /**
   * "transition_fade" is a prefix of "transition_fade_flicker". It also differs from
   * FADE_OUT_TRANSITION_FILTER's "fade_out_transition".
   */
  const val TRANSITION_FADE_FILTER: String = "transition_fade"
  const val TRANSITION_RIPPLE_FILTER: String = "transition_ripple"
  const val TRANSITION_LIGHT_WIPE_FILTER: String = "transition_light_wipe"
  const val TRANSITION_SLIDE_BOUNCE_FILTER: String = "transition_slide_bounce"
  const val TRANSITION_EXPOSURE_FILTER: String = "transition_exposure"
  const val TRANSITION_PIXEL_FILTER: String = "transition_pixel"
  const val TRANSITION_SCANNER_VERTICAL_FILTER: String = "transition_scanner_vertical"
  const val TRANSITION_SWIRL_FILTER: String = "transition_swirl"

  const val SPLIT_SCREEN_FILTER: String = "split_screen"
  const val STAR_LIGHT_FILTER: String = "star_light"

  const val OPEN_UP_FILTER: String = "open_up"
  const val BLUR_BLINK_FADE_OUT_FILTER: String = "blur_blink_fade_out"
  /**
   * "spin_transition" and TRANSITION_SPIN_FILTER's "transition_spin" are separate values that
   * differ only in word order.
   */
  const val SPIN_TRANSITION_FILTER: String = "spin_transition"
  const val LOCAL_LAPLACIAN_FILTER: String = "local_laplacian"
  /**
   * "gainmap_alpha" starts with "gainmap", the value of GAINMAP_FILTER, so a prefix test on
   * "gainmap" matches both.
   */
  const val GAINMAP_APLHA_FILTER: String = "gainmap_alpha"
  const val TILT_SHIFT_OVERLAY_FILTER: String = "tilt_shift_overlay"
  const val GAINMAP_FILTER: String = "gainmap"
  /**
   * This is a CamelCase value ending in "RetouchingFilter", the value of RETOUCHING_FILTER.
   */
  const val HIGH_PASS_RETOUCHING_FILTER: String = "HighPassRetouchingFilter"
  const val DEFECT_DETECTION_FILTER: String = "defect_detection"
  const val LANCZOS_FILTER: String = "lanczos"
  /**
   * The string lacks the "transition" that the constant name carries. It contains "blend", the
   * value of BLEND_FILTER.
   */
  const val SCREEN_BLEND_WITH_COLOR_TRANSITION_FILTER: String = "screen_blend_with_color"
  /**
   * This contains "gradient", so a `contains` test on GRADIENT_FILTER's value matches this name as
   * well.
   */
  const val LINEAR_GRADIENT_TRANSITION_FILTER: String = "linear_gradient_transition"
}
