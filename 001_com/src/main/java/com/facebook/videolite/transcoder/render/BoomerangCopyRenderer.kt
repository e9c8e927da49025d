/*
 * Draws an external OES texture, such as a decoded video frame, to the current GL target through
 * one shader program built from the transcode vertex and RGBA fragment shaders. The constructor
 * builds that program via init(). drawFrame binds the texture to unit 0, feeds the caller's
 * texture matrix plus three fixed matrices, draws a full-frame geometry and waits for GL to
 * finish. release() frees the program, and init() may build it again.
 */
package com.facebook.videolite.transcoder.render

import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import com.facebook.R
import com.facebook.gl.Geometry
import com.facebook.gl.Program
import com.facebook.gl.ProgramFactory

class BoomerangCopyRenderer(private val programFactory: ProgramFactory) {
  private lateinit var program: Program
  private val frameGeometry: Geometry = RenderUtil.getFrameGeometry()

  /**
   * These three stay identity, so only stMatrix changes where the texture is sampled.
   */
  private val constMatrix: FloatArray = FloatArray(16)
  private val sceneMatrix: FloatArray = FloatArray(16)
  private val contentTransform: FloatArray = FloatArray(16)

  init {
    Matrix.setIdentityM(constMatrix, 0)
    Matrix.setIdentityM(sceneMatrix, 0)
    Matrix.setIdentityM(contentTransform, 0)
    init()
  }

  fun drawFrame(textureID: Int, stMatrix: FloatArray?) {
    // Clear both color and depth buffers.
    GLES20.glClearColor(1.0f, 0.0f, 0.0f, 1.0f)
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)

    // Bind the input texture.
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureID)

    program.use()
        .setMatrix4("uSTMatrix", stMatrix)
        .setMatrix4("uConstMatrix", constMatrix)
        .setMatrix4("uSceneMatrix", sceneMatrix)
        .setMatrix4("uContentTransform", contentTransform)
        .draw(frameGeometry)

    // Flush the GL command buffer.
    GLES20.glFinish()
  }

  fun init() {
    program = programFactory.create(R.raw.video_transcode_vs, R.raw.video_transcode_fs_rgba)
  }

  fun release() {
    program.release()
  }
}
