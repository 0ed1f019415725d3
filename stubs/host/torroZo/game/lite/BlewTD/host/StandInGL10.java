// Stand-in for the renderer's host part, because Robolectric runs no GL: a GL10 that takes every
// call and draws nothing, hands out increasing texture names and records what a test looks at.
package torroZo.game.lite.BlewTD.host;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class StandInGL10 implements InvocationHandler {
	private final GL10 _gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, this);
	private int _lastTextureName;
	private final ArrayList<Integer> _generatedNames = new ArrayList<Integer>();
	private final ArrayList<Integer> _boundNames = new ArrayList<Integer>();
	private final ArrayList<Integer> _deletedNames = new ArrayList<Integer>();
	/**
	 * The vertex or index count of each glDrawElements / glDrawArrays call, in order.
	 */
	private final ArrayList<Integer> _drawCounts = new ArrayList<Integer>();

	public GL10 get_gl() {
		return _gl;
	}

	public synchronized ArrayList<Integer> get_generatedNames() {
		return new ArrayList<Integer>(_generatedNames);
	}

	public synchronized ArrayList<Integer> get_boundNames() {
		return new ArrayList<Integer>(_boundNames);
	}

	public synchronized ArrayList<Integer> get_deletedNames() {
		return new ArrayList<Integer>(_deletedNames);
	}

	public synchronized ArrayList<Integer> get_drawCounts() {
		return new ArrayList<Integer>(_drawCounts);
	}

	@Override
	public synchronized Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		if (method.getDeclaringClass() == Object.class) {
			return method.invoke(this, args);
		}
		switch (method.getName()) {
			case "glGenTextures":
			case "glDeleteTextures":
				boolean generate = method.getName().equals("glGenTextures");
				int count = (Integer) args[0];
				IntBuffer names = args[1] instanceof IntBuffer ? (IntBuffer) args[1] : IntBuffer.wrap((int[]) args[1], (Integer) args[2], count);
				for (int i = names.position(); i < names.position() + count; i++) {
					if (generate) {
						// A deleted name is never handed out again, unlike GL, which may reuse it.
						names.put(i, ++_lastTextureName);
					}
					(generate ? _generatedNames : _deletedNames).add(names.get(i));
				}
				break;
			case "glBindTexture":
				_boundNames.add((Integer) args[1]);
				break;
			case "glDrawElements":
				_drawCounts.add((Integer) args[1]);
				break;
			case "glDrawArrays":
				_drawCounts.add((Integer) args[2]);
				break;
		}
		// glGetString gives null and glGetIntegerv leaves its buffer untouched here, unlike GL,
		// which fills both.
		return method.getReturnType() == int.class ? (Object) 0 : null;
	}
}
