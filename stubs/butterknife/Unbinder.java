// Stand-in for the view-binding library's Unbinder.
package butterknife;

public interface Unbinder {
  void unbind();
}
