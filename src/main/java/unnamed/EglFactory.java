package unnamed;

import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

public interface EglFactory {
  EGLContext createContext(EGLDisplay display, int version, int[] configAttributes);

  /**
   * Unlike the other surface methods, this one returns a GlTextureInfo rather than an EGLSurface.
   */
  androidx.media3.common.GlTextureInfo createPbufferSurface(int width, int height, int format);

  /**
   * Only this method declares the checked ConfigurationException, so callers must catch or rethrow
   * it.
   */
  EGLSurface createWindowSurface(EGLDisplay display, Object surface, int colorTransfer, boolean encoderInput)
      throws ConfigurationException;

  void releaseDisplay(EGLDisplay display);

  EGLSurface makeSurface(EGLContext context, EGLDisplay display);
}
