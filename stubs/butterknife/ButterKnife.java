// Stand-in for the view-binding library's ButterKnife: bind builds the target's generated
// <target class>_ViewBinding(target, source).
package butterknife;

import android.view.View;

import java.lang.reflect.Constructor;

public final class ButterKnife {
  private ButterKnife() {
  }

  public static Unbinder bind(View target) {
    return bind(target, target);
  }

  public static Unbinder bind(Object target, View source) {
    // The library tries superclass bindings, else returns an empty Unbinder; this stub throws.
    try {
      Class<?> binding = Class.forName(target.getClass().getName() + "_ViewBinding", true,
          target.getClass().getClassLoader());
      Constructor<?> constructor =
          binding.getConstructor(target.getClass(), View.class);
      return (Unbinder) constructor.newInstance(target, source);
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("Unable to bind views for " + target.getClass().getName(), e);
    }
  }
}
