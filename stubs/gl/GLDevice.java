// Stand-in for the GL device and the GL thread, which Robolectric does not run: a GL10 that takes
// every call and draws nothing (texture names count up from 1), and the thread's calls to the
// renderer, made by the caller frame by frame so that runs are deterministic.
package gl;

import android.opengl.GLSurfaceView;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class GLDevice {
	private int textures;
	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> {
				if (method.getName().equals("glGenTextures")) {
					int[] names = (int[]) args[1];
					for (int i = 0; i < (int) args[0]; i++)
						names[(int) args[2] + i] = ++textures;
				}
				Class<?> type = method.getReturnType();
				return type == boolean.class ? false : type == int.class ? 0 : null;
			});
	private final GLSurfaceView.Renderer renderer;

	/** The surface is created and sized as the GL thread does when the view is laid out. */
	public GLDevice(GLSurfaceView.Renderer renderer, int width, int height) {
		this.renderer = renderer;
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, width, height);
	}

	/** One frame, as the GL thread draws it. */
	public void frame() {
		renderer.onDrawFrame(gl);
	}
}
