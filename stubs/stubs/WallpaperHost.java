/*
 * Stand-in for the phone's wallpaper framework and its GL thread (run here only). Like the phone,
 * it creates the Wallpaper service and an engine, gives the engine a surface and makes it
 * visible. GLSurfaceView's own GL thread stops at eglGetDisplay on a JVM, so this plays its part:
 * it calls the backend graphics' onSurfaceCreated, onSurfaceChanged and onDrawFrame, with a GL10
 * that answers glGetString as GlDriver does and ignores the rest.
 */
package stubs;

import android.graphics.PixelFormat;
import android.opengl.GLES20;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService.AndroidWallpaperEngine;
import com.prisanex.hai.meteor2.MyGdxGame;
import com.prisanex.hai.meteor2.Wallpaper;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class WallpaperHost {
	public final Wallpaper service = Robolectric.setupService(Wallpaper.class);
	public final AndroidWallpaperEngine engine = (AndroidWallpaperEngine) service.onCreateEngine();
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] {GL10.class},
			(proxy, method, args) -> method.getName().equals("glGetString")
					? GLES20.glGetString((Integer) args[0]) : null);

	public WallpaperHost(int width, int height) {
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		graphics().onSurfaceCreated(gl, null);
		surfaceChanged(width, height);
		// The framework marks the engine visible before it tells it so.
		ReflectionHelpers.setField(engine, "mReportedVisible", true);
		engine.onVisibilityChanged(true);
	}

	private AndroidGraphics graphics() {
		return (AndroidGraphics) service.getLiveWallpaper().getGraphics();
	}

	public void surfaceChanged(int width, int height) {
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, width, height);
		graphics().onSurfaceChanged(gl, width, height);
	}

	public void drawFrames(int count) {
		for (int i = 0; i < count; i++) {
			graphics().onDrawFrame(gl);
		}
	}

	public MyGdxGame game() {
		return (MyGdxGame) service.getLiveWallpaper().getApplicationListener();
	}
}
